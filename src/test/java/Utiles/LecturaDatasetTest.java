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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The dataset reader, through ProcDataset as TalsaTraGeneral.procesarFicheros uses it.
 */
class LecturaDatasetTest {

	static ProcDataset leer(String fichero) throws IOException {
		ProcDataset d = new ProcDataset(fichero, true, new PrintStream(OutputStream.nullOutputStream()), 1);
		d.processModelDataset(0.0, 1.0);
		return d;
	}

	@Test
	void leeTiposDireccionesYOrdenEntradasSalidas() throws IOException {
		ProcDataset d = leer(Auxiliar.RECURSOS + "tiempo_salida.dat");

		assertEquals(3, d.getNdatos());
		assertEquals(2, d.getNentradas());
		assertEquals(1, d.getNclases());
		assertEquals("tiempo", Attributes.getRelationName());
		// Entradas primero (temp, viento) y la salida (cielo) después, aunque se declare en medio
		assertEquals(java.util.List.of("temp", "viento", "cielo"), d.names());
		assertArrayEquals(new int[] { 2, 1, 0 }, new int[] { Attributes.getAttribute(0).getType(),
				Attributes.getAttribute(1).getType(), Attributes.getAttribute(2).getType() });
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

	@Test
	void leeElFicheroQueEscribeTFichero(@TempDir Path dir) throws IOException {
		TalsaTraGeneral.rand = new TRandom();
		String fichero = dir.resolve("series.dat").toString();
		new TFichero(fichero, 0).generarFicheroSoftComputing2();

		ProcDataset d = leer(fichero);

		assertEquals(100, d.getNdatos());
		assertEquals(3, d.getNentradas());
		assertEquals(0, d.getNclases());
		assertEquals(1.0, d.getEminimo()[0]);
		assertEquals(100.0, d.getEmaximo()[0]);
		assertTrue(d.getEminimo()[1] >= 1 && d.getEmaximo()[1] <= 40);
		assertTrue(d.getEminimo()[2] >= 30 && d.getEmaximo()[2] <= 80);
	}

	@Test
	void unFicheroQueFaltaOUnaFilaMalFormadaLanzanError(@TempDir Path dir) throws IOException {
		assertThrows(IOException.class, () -> new InstanceSet().readSet(dir.resolve("no.dat").toString(), true));

		String cabecera = "@relation r\n@attribute a real [0, 1]\n@attribute c {x, y}\n@data\n0.5, x\n";
		for (String fila : new String[] { "0.5\n", "0.5, z\n", "abc, x\n" }) {
			Path f = Files.writeString(dir.resolve("mal.dat"), cabecera + fila);
			assertThrows(IOException.class, () -> new InstanceSet().readSet(f.toString(), true), fila);
		}
	}
}
