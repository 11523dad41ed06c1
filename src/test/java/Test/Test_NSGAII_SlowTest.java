/*
 * Runs the slow NSGA-II program with cosecha as the only declared output, two windows and
 * distancia set to eDominance, then checks that only cosecha appears after THEN.
 */
package Test;

import Utiles.Auxiliar;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Test_NSGAII_SlowTest {

	@Test
	void conEstructuraFijaVentanasYOtraDistancia(@TempDir Path dir) throws IOException {
		String p = Auxiliar.parametros(dir, Auxiliar.recurso("cultivo.dat").replace("@data", "@outputs cosecha\n@data"),
				"numberWindow = 2", "distancia = eDominance");

		Test_NSGAII_Slow.main(new String[] { p });

		Auxiliar.comprobarEstructuraFija(Auxiliar.comprobarResultados(dir, List.of("riego", "temp", "suelo", "cosecha")),
				List.of("cosecha"));
	}
}
