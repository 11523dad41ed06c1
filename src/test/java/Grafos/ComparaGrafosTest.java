package Grafos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ComparaGrafosTest {

	@Test
	void comparaUnGrafoEstimadoConElReal(@TempDir Path dir) throws IOException {
		Path real = Files.writeString(dir.resolve("real.txt"), "g1\tg2\t1\ng1\tg3\t0\ng2\tg3\t1\ng3\tg1\t0\nmal formada\n");
		Path estimado = Files.writeString(dir.resolve("estimado.txt"), "g1\tg2\t1\ng1\tg3\t1\n");
		PrintStream consola = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true));

		try {
			ComparaGrafos.ComparaGrafos(estimado.toString(), real.toString());
		} finally {
			System.setOut(consola);
		}

		// TP g1-g2; FP g1-g3 (0 en el real); FN g2-g3; TN g3-g1
		assertEquals(String.join(System.lineSeparator(), "TP: 1", "TN: 1", "FP: 1", "FN: 1", "Accuracy: 0.5",
				"Precision: 0.5", "Sensibilidad: 0.5", "Especifidad: 0.5", ""), salida.toString());
	}
}
