/*
 * Runs the single-objective fast program end to end on the crop dataset through a parameter file
 * in a temporary folder. It then checks the result files, and that javalog.txt, read from the
 * working directory, reports the run time.
 */
package Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Utiles.Auxiliar;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Test_MonoObjetivo_FastTest {

	@Test
	void encuentraReglasYEscribeElLog(@TempDir Path dir) throws IOException {
		String p = Auxiliar.parametros(dir, Auxiliar.recurso("cultivo.dat"));

		Test_MonoObjetivo_Fast.main(new String[] { p });

		Auxiliar.comprobarResultados(dir, List.of("riego", "temp", "suelo", "cosecha"));
		assertTrue(Files.readString(Path.of("javalog.txt")).contains("El tiempo de ejecución es :"));
	}
}
