/*
 * Compares an estimated gene graph with a real one, each written as tab-separated lines of source,
 * target and a 0 or 1 flag, and checks the printed confusion counts and the four rates derived
 * from them.
 */
package Grafos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Utiles.Auxiliar;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ComparaGrafosTest {

	@Test
	void comparaUnGrafoEstimadoConElReal(@TempDir Path dir) throws IOException {
		// The malformed last line of the real graph must leave every count unchanged.
		Path real = Files.writeString(dir.resolve("real.txt"), "g1\tg2\t1\ng1\tg3\t0\ng2\tg3\t1\ng3\tg1\t0\nmal formada\n");
		Path estimado = Files.writeString(dir.resolve("estimado.txt"), "g1\tg2\t1\ng1\tg3\t1\ng2\tg3\t0\ng3\tg1\t0\n");

		// TP g1-g2; FP g1-g3 (0 en el real); FN g2-g3 (0 en el estimado); TN g3-g1 (0 en ambos)
		assertEquals("TP: 1\nTN: 1\nFP: 1\nFN: 1\nAccuracy: 0.5\nPrecision: 0.5\nSensibilidad: 0.5\nEspecifidad: 0.5\n",
				Auxiliar.salida(a -> ComparaGrafos.ComparaGrafos(a[0], a[1]), estimado.toString(), real.toString()));
	}
}
