/*
 * Checks how ProcDataset counts rows against limits and rule parts, and how it draws seed rows, on
 * a four-row dataset. The limits and the random source are static, so both are reset before each
 * test.
 */
package Utiles;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import TalsaTra.TalsaTraGeneral;

import Parametros.Parametros_2;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rows ProcDataset counts and draws, on four rows whose b normalises to 0, 0.25, 1 and 0.5.
 */
class ProcDatasetTest {

	/**
	 * b is normalised over its observed range 0.2 to 1.0, e.g. (0.4 − 0.2) / 0.8 = 0.25, not over
	 * the declared [0, 1]; a, normalised the same way, gives 0, 1/3, 2/3 and 1.
	 */
	static final String DATOS = "@relation r\n@attribute a real [0, 10]\n@attribute b real [0, 1]\n@data\n1, 0.2\n2, 0.4\n3, 1.0\n4, 0.6\n";

	@TempDir
	Path dir;

	@BeforeEach
	void sinLimites() {
		Parametros_2.getLimitesTodo().clear();
		TalsaTraGeneral.rand = new TRandom();
	}

	@Test
	void losLimitesSeCompruebanSobreLaFilaNormalizada() throws IOException {
		Parametros_2.setLimites("1-0.0,0.5");

		// Three of b's normalised values (0, 0.25, 1, 0.5) are at most 0.5, whereas the raw value
		// 0.6 would exceed it.
		assertEquals(3, Auxiliar.dataset(dir, DATOS).contarDatosLimites());
	}

	@Test
	void unaReglaCuentaCadaParteAunqueFalleElAntecedente() throws IOException {
		ProcDataset d = Auxiliar.dataset(dir, DATOS);

		// Solo la fila 0 cumple el antecedente y solo la 2 el consecuente
		assertArrayEquals(new int[] { 0, 1, 1 },
				d.contarDatosCubiertosTodo(Auxiliar.regla(new double[] { 0, 1, 0, 0.3 }, new double[] { 1, 2, 0.6, 1 }), false));
	}

	@Test
	void laSemillaPuedeSalirDeUnGrupoYaCubierto() throws IOException {
		ProcDataset d = Auxiliar.dataset(dir, DATOS);
		d.setCubiertos(new int[] { 1, 1, 2, 2 });
		d.actualizaJerarquia();

		// double[] uses identity equality, so the set records which row arrays were drawn.
		Set<double[]> semillas = new HashSet<double[]>();
		for (int i = 0; i < 200; i++)
			semillas.add(d.seleccionaRegistro_jerarquia());
		assertTrue(semillas.contains(d.getX()[2]) || semillas.contains(d.getX()[3]));
	}

	@Test
	void elRegistroDeXredCumpleLosLimites() throws IOException {
		ProcDataset d = Auxiliar.dataset(dir, DATOS);
		Parametros_2.setLimites("1-0.0,0.5");
		// Xred holds rows 2 and 0; only row 0 fits the limit, so every draw must return it.
		d.setXred(new double[][] { d.getX()[2], d.getX()[0] });

		for (int i = 0; i < 50; i++)
			assertSame(d.getX()[0], d.seleccionaRegistro(0.0, 1.0));
	}
}
