/*
 * Runs the fast NSGA-II program with pareto = true on the crop dataset and checks its result files
 * with the shared checks of Auxiliar.comprobarResultados.
 */
package Test;

import Utiles.Auxiliar;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Test_NSGAII_FastTest {

	@Test
	void encuentraReglasDelFrenteDePareto(@TempDir Path dir) throws IOException {
		String p = Auxiliar.parametros(dir, Auxiliar.recurso("cultivo.dat"), "pareto = true");

		Test_NSGAII_Fast.main(new String[] { p });

		Auxiliar.comprobarResultados(dir, List.of("riego", "temp", "suelo", "cosecha"));
	}
}
