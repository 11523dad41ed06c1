/*
 * Runs each command-line utility through its main, with input files written to a temporary folder,
 * and compares what it prints. The cases cover column means, copies of last lines, times pulled
 * from a log and repeated rule lines. They also cover closed file handles and the error raised for
 * a missing file.
 */
package Utiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Genes.contarSif;

import excepciones.SituacionIlegal;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command-line utilities, through their main with files made in a temporary folder.
 */
class ProcesarFicherosTest {

	@TempDir
	Path dir;

	String fichero(String nombre, String contenido) throws IOException {
		return Files.writeString(dir.resolve(nombre), contenido).toString();
	}

	@Test
	void mediasDeLaUltimaLineaDeCadaFichero() throws IOException {
		String a = fichero("a.out", "MEDIA SOP: 10\nx,1.0,2.0\n"), b = fichero("b.out", "MEDIA SOP: 30\ny,3.0,4.0\n");

		// Only the last lines count: their numeric columns average to (1.0 + 3.0) / 2 = 2.0 and
		// (2.0 + 4.0) / 2 = 3.0.
		assertEquals("2.0 3.0 \n", Auxiliar.salida(ProcesarFicheros::main, a, b));
		assertEquals("2.0 3.0 \n", Auxiliar.salida(ProcesarFicherosMedias::main, a, b));

		// Un campo no numérico en medio no desplaza los siguientes
		String c = fichero("c.out", "1.0,x,2.0\n"), d = fichero("d.out", "3.0,5.0,4.0\n");
		assertEquals("2.0 NaN 3.0 \n", Auxiliar.salida(ProcesarFicheros::main, c, d));
		assertEquals("2.0 NaN 3.0 \n", Auxiliar.salida(ProcesarFicherosMedias::main, c, d));
	}

	@Test
	void cadaRecorridoCierraElFichero() throws IOException {
		String a = fichero("a.out", "1.0,2.0\n");
		for (int i = 0; i < 20; i++)
			Auxiliar.salida(ProcesarFicherosCopiar::main, a);

		// On Linux, /proc/self/fd lists this process's open descriptors as links to their files;
		// after the 20 runs, none may point to a.
		try (Stream<Path> descriptores = Files.list(Path.of("/proc/self/fd"))) {
			assertEquals(0, descriptores.filter(f -> {
				try {
					return Files.readSymbolicLink(f).toString().equals(a);
				} catch (IOException e) {
					// A link that cannot be read is counted as not pointing to a.
					return false;
				}
			}).count());
		}
	}

	@Test
	void copiaLaUltimaLineaDeCadaFichero() throws IOException {
		String a = fichero("a.out", "MEDIA SOP: 10\n1.0,2.0\n"), b = fichero("b.out", "3.0,4.0\n");

		assertEquals("1.0,2.0\n3.0,4.0\n", Auxiliar.salida(ProcesarFicherosCopiar::main, a, b));
	}

	@Test
	void sacaLosTiemposDeUnLog() throws IOException {
		String log = fichero("log.txt", "  - Parametros fichero: parametros.txt\nDataset analyzed: tiempo\n"
				+ "El tiempo de ejecución antes de la regla es :0.055 seg\n\nNumero Regla 0 ------\n"
				+ "El tiempo de ejecución por regla es :0.156 seg\n"
				+ "El tiempo medio de ejecución por regla es :0.07775 seg\n"
				+ "El tiempo medio de ejecución por generación es :0.003225 seg\n19.6\n"
				+ "TOTAL CUBIERTOS:60.0/80\nEl tiempo de ejecución es :0.409 seg\n");

		// The printed order is before-rule time, mean per generation, mean per rule, then total;
		// the per-rule time 0.156 is left out.
		assertEquals("0.055 0.003225 0.07775 0.409\n", Auxiliar.salida(ProcesarFicherosCopiarTiempos::main, log));
	}

	@Test
	void lineasQueSeRepitenAlMenosNVeces() throws IOException {
		String reglas = fichero("r.reglas", "IF a THEN b\nIF c THEN d\nIF a THEN b\nIF e THEN f\nIF c THEN d\nIF a THEN b\n");

		// Threshold 2 keeps the lines seen three and two times, each printed once, and compares
		// them as a set since the order is not asserted.
		assertEquals(Set.of("IF a THEN b", "IF c THEN d"), Set.of(Auxiliar.salida(contarSif::main, reglas, "2").split("\n")));
		assertEquals("IF a THEN b\n", Auxiliar.salida(contarSif::main, reglas, "3"));
	}

	@Test
	void unFicheroQueNoExisteLanzaSituacionIlegal() {
		// A missing file surfaces as SituacionIlegal, not as IOException.
		assertThrows(SituacionIlegal.class, () -> ProcesarFicherosCopiar.main(new String[] { dir.resolve("no.out").toString() }));
	}
}
