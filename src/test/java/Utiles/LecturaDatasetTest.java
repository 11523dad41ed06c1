/*
 * Reads fixture datasets and generated ones with the same ProcDataset calls the program uses. It
 * checks counts, attribute order, types and directions, raw and normalised values, and missing
 * flags. Files that are absent or have bad rows must throw IOException. leer is shared with
 * Auxiliar.dataset.
 */
package Utiles;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import TalsaTra.TalsaTraGeneral;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The dataset reader, through ProcDataset as TalsaTraGeneral.procesarFicheros uses it.
 */
class LecturaDatasetTest {

	static ProcDataset leer(String fichero) throws IOException {
		// Messages from the reader go to a stream that discards them; values are read only after
		// processModelDataset has run.
		ProcDataset d = new ProcDataset(fichero, true, new PrintStream(OutputStream.nullOutputStream()), 1);
		d.processModelDataset(0.0, 1.0);
		return d;
	}

	@Test
	void leeTiposDireccionesYOrdenEntradasSalidas() throws IOException {
		// Attributes is queried through static methods, so it describes the file read last.
		ProcDataset d = leer(Auxiliar.RECURSOS + "tiempo_salida.dat");

		assertEquals(3, d.getNdatos());
		assertEquals(2, d.getNentradas());
		assertEquals(1, d.getNclases());
		assertEquals("tiempo", Attributes.getRelationName());
		// Entradas primero (temp, viento) y la salida (cielo) después, aunque se declare en medio
		assertEquals(java.util.List.of("temp", "viento", "cielo"), d.names());
		assertArrayEquals(new int[] { 2, 1, 0 }, new int[] { Attributes.getAttribute(0).getType(),
				Attributes.getAttribute(1).getType(), Attributes.getAttribute(2).getType() });
		// Inputs carry direction 1 and the output 2, matching the inputs-first order of names().
		assertArrayEquals(new int[] { 1, 1, 2 }, new int[] { Attributes.getAttributes()[0].getDirectionAttribute(),
				Attributes.getAttributes()[1].getDirectionAttribute(), Attributes.getAttributes()[2].getDirectionAttribute() });
		// Un valor nominal vale su índice en la lista declarada
		assertArrayEquals(new double[] { 21.5, 3, 2 }, d.getOriginales()[0]);
		assertArrayEquals(new double[] { 30.0, 0, 0 }, d.getOriginales()[1]);
		assertEquals("lluvia", Attributes.getAttribute(2).getNominalValue(2));
		assertTrue(d.isMissing(2, 0));
		assertEquals(1.0, d.getX()[0][2]);	// lluvia normalizado: 2 / 2
		assertEquals("@outputs cielo", Attributes.getOutputHeader());
	}

	/**
	 * Declared because the generators throw IOException, which Consumer cannot.
	 */
	interface Generador {
		void generar(TFichero f) throws IOException;
	}

	/**
	 * Each generator of TFichero writes a file the reader reads: {rows, attributes} with 10 rows a
	 * group.
	 */
	@Test
	void leeLosFicherosQueGeneraTFichero(@TempDir Path dir) throws IOException {
		// Resets the shared static random source before any generator runs.
		TalsaTraGeneral.rand = new TRandom();
		// Map.of gives no iteration order, which does no harm here because each entry rewrites and
		// rereads the same file. With groups of 10 rows, 30 rows means three groups, and 44 noisy
		// rows means four groups of 8 + 3.
		Map<Generador, int[]> generadores = Map.of(TFichero::generarFichero2, new int[] { 30, 3 },
				TFichero::generarFichero3, new int[] { 40, 4 }, TFichero::generarFicheroGAR, new int[] { 50, 4 },
				TFichero::generarFicheroGENAR, new int[] { 50, 4 }, TFichero::generarFicheroGENARSol, new int[] { 30, 3 },
				f -> f.generarFicheroRuido(0.25), new int[] { 44, 4 },	// 8 limpias y 3 con ruido en cada grupo
				TFichero::generarFicheroSoftComputing, new int[] { 100, 4 },
				TFichero::generarFicheroSoftComputing2, new int[] { 100, 3 });
		for (Map.Entry<Generador, int[]> g : generadores.entrySet()) {
			String fichero = dir.resolve("generado.dat").toString();
			g.getKey().generar(new TFichero(fichero, 10));

			ProcDataset d = leer(fichero);

			assertEquals(g.getValue()[0], d.getNdatos());
			assertEquals(g.getValue()[1], d.getNentradas());
			// None of the generated files declares an output.
			assertEquals(0, d.getNclases());
		}
		// Series 2: t de 1 a 100, A1 en [1, 40] y A2 en [30, 80]
		new TFichero(dir.resolve("generado.dat").toString(), 10).generarFicheroSoftComputing2();
		ProcDataset d = leer(dir.resolve("generado.dat").toString());
		// The time column is checked exactly; the two random series are checked only within their
		// bounds.
		assertEquals(1.0, d.getEminimo()[0]);
		assertEquals(100.0, d.getEmaximo()[0]);
		assertTrue(d.getEminimo()[1] >= 1 && d.getEmaximo()[1] <= 40);
		assertTrue(d.getEminimo()[2] >= 30 && d.getEmaximo()[2] <= 80);
	}

	@Test
	void unFicheroQueFaltaOUnaFilaMalFormadaLanzanError(@TempDir Path dir) throws IOException {
		// A missing file fails both in the raw InstanceSet reader and in the ProcDataset path.
		assertThrows(IOException.class, () -> new InstanceSet().readSet(dir.resolve("no.dat").toString(), true));
		assertThrows(IOException.class, () -> leer(dir.resolve("no.dat").toString()));

		// The header and first row are valid; the bad rows have, in turn, a missing field, an
		// undeclared nominal value and a non-number in a real attribute.
		String cabecera = "@relation r\n@attribute a real [0, 1]\n@attribute c {x, y}\n@data\n0.5, x\n";
		for (String fila : new String[] { "0.5\n", "0.5, z\n", "abc, x\n" }) {
			Path f = Files.writeString(dir.resolve("mal.dat"), cabecera + fila);
			assertThrows(IOException.class, () -> new InstanceSet().readSet(f.toString(), true), fila);
		}
	}
}
