/*
 * Runs the single-objective slow program with a fixed rule structure and checks that rules put
 * only declared outputs after THEN.
 */
package Test;

import Utiles.Auxiliar;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class Test_MonoObjetivo_SlowTest {

	/**
	 * Two outputs and at most one consequent: rule structures are redrawn until one fits.
	 */
	@Test
	@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void conEstructuraFijaLosConsecuentesSonSalidas(@TempDir Path dir) throws IOException {
		// Inserting an @outputs line before @data makes suelo and cosecha outputs; each other
		// change replaces the shipped line that has the same key.
		String p = Auxiliar.parametros(dir, Auxiliar.recurso("cultivo.dat").replace("@data", "@outputs suelo, cosecha\n@data"),
				"maxAtrConsec = 1", "numberWindow = 2", "numReglas = 10");

		Test_MonoObjetivo_Slow.main(new String[] { p });

		Auxiliar.comprobarEstructuraFija(Auxiliar.comprobarResultados(dir, List.of("riego", "temp", "suelo", "cosecha")),
				List.of("suelo", "cosecha"));
	}
}
