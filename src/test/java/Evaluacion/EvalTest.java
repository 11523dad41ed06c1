package Evaluacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Parametros.Parametros_2;

import Poblacion.CromosomaNSGAII;

import Utiles.Auxiliar;
import Utiles.ProcDataset;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Eval.calcularFitness over a dataset of four rows, normalised to a = {0, .5, 1, 1} and
 * b = {0, 1, 1, 0}.
 */
class EvalTest {

	ProcDataset d;

	@BeforeEach
	void datos(@TempDir Path dir) throws IOException {
		d = Auxiliar.dataset(dir, "@relation r\n@attribute a real [0, 10]\n@attribute b real [0, 10]\n@data\n"
				+ "0, 0\n5, 10\n10, 10\n10, 0\n");
		Parametros_2.setSoporteMinimo(0.1);
		Parametros_2.setConfianzaMinimo(0.5);
	}

	CromosomaNSGAII evaluar(double[]... genes) {
		CromosomaNSGAII c = Auxiliar.regla(genes);
		new Eval().calcularFitness(c, new FitnessBasico(), d, (PrintStream) null, 0, 0, false);
		return c;
	}

	@Test
	void losEjemplosCubiertosSeGuardanYSeComparan() {
		CromosomaNSGAII general = evaluar(new double[] { 0, 1, 0.4, 1 }, new double[] { 1, 2, 0.9, 1 });
		CromosomaNSGAII concreta = evaluar(new double[] { 0, 1, 0.9, 1 }, new double[] { 1, 2, 0.9, 1 });

		assertEquals("{1, 2}", general.getEjemplos().toString());
		assertEquals("{2}", concreta.getEjemplos().toString());
		assertTrue(general.isSubset(concreta));
		assertFalse(concreta.isSubset(general));
	}
}
