/*
 * Checks Eval.calcularFitness on a two-column dataset of four rows, rebuilt before each test with
 * minimum support 0.1, minimum confidence 0.5 and fixed weights in Parametros_2. Each rule is IF a
 * in [minA, 1] THEN b in [0.9, 1], built by Auxiliar.regla, and the tests check the counts,
 * supports and confidence it gets, its fitness under several functions, the examples it covers and
 * the subset comparison between two rules.
 */
package Evaluacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Parametros.Parametros_2;

import Poblacion.CromosomaNSGAII;

import Utiles.Auxiliar;
import Utiles.ProcDataset;

import java.io.IOException;
import java.io.OutputStream;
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
	Path dir;

	@BeforeEach
	void datos(@TempDir Path dir) throws IOException {
		this.dir = dir;
		d = Auxiliar.dataset(dir, "@relation r\n@attribute a real [0, 10]\n@attribute b real [0, 10]\n@data\n"
				+ "0, 0\n5, 10\n10, 10\n10, 0\n");
		Parametros_2.setSoporteMinimo(0.1);
		Parametros_2.setConfianzaMinimo(0.5);
		Parametros_2.setFSop(1);
		Parametros_2.setFCub(0);
		Parametros_2.setFA(1);
		Parametros_2.setFATR(0);
		Parametros_2.setFCONF(1);
	}

	/**
	 * IF a in [0.4, 1] THEN b in [0.9, 1] (general) or IF a in [0.9, 1] THEN b in [0.9, 1].
	 */
	CromosomaNSGAII evaluar(double minA) {
		// Attribute a (index 0) goes with code 1 and attribute b (index 1) with code 2; the last
		// two values of each array are the interval.
		CromosomaNSGAII c = Auxiliar.regla(new double[] { 0, 1, minA, 1 }, new double[] { 1, 2, 0.9, 1 });
		new Eval().calcularFitness(c, new FitnessBasico(), d, (PrintStream) null, 0, 0, false);
		return c;
	}

	@Test
	void cuentaAntecedenteConsecuenteYRegla() {
		CromosomaNSGAII c = evaluar(0.4);

		// a >= 0.4 holds for rows 1, 2 and 3 (nA 3), b >= 0.9 for rows 1 and 2 (nC 2), and both
		// for rows 1 and 2 (nAC 2), so SopAC is 2/4, SopA 3/4 and Conf 2/3.
		assertEquals(3, c.getnA());
		assertEquals(2, c.getnC());
		assertEquals(2, c.getnAC());
		assertEquals(0.5, c.getMedidas().getMedida("SopAC"));
		assertEquals(0.75, c.getMedidas().getMedida("SopA"));
		assertEquals(2 / 3.0, c.getMedidas().getMedida("Conf"), 1e-12);
		// FitnessBasico: SopAC + Conf - amplitud media ((0.6 + 0.1) / 2)
		assertEquals(0.5 + 2 / 3.0 - 0.35, c.getFitness(), 1e-12);
	}

	@Test
	void conDosVentanasLaAmplitudCuentaUnaVez() throws IOException {
		double unaVentana = evaluar(0.4).getFitness();
		// The same file is read again with a last argument of 2 and the rule is evaluated with 0
		// and 1 as the last two window arguments; its fitness must equal the single-window one.
		d = new ProcDataset(dir.resolve("datos.dat").toString(), true, new PrintStream(OutputStream.nullOutputStream()), 2);
		d.processModelDataset(0, 1);
		CromosomaNSGAII c = Auxiliar.regla(new double[] { 0, 1, 0.4, 1 }, new double[] { 1, 2, 0.9, 1 });

		new Eval().calcularFitness(c, new FitnessBasico(), d, (PrintStream) null, 0, 1, false);

		assertEquals(2, c.getnAC());
		assertEquals(unaVentana, c.getFitness(), 1e-12);
	}

	@Test
	void fitnessWraccYLiftWracc() {
		Parametros_2.setFCub(0);
		Parametros_2.setFATR(0.5);
		CromosomaNSGAII c = evaluar(0.4);	// WRacc 0.5 - 0.75 * 0.5, Lift (2/3) / 0.5

		assertEquals(0.125, new FitnessWracc().calcularFitness(c, 0, 0, 1), 1e-12);
		assertEquals(4 / 3.0 * 0.00001 + 0.125 * 5 + 0.5, new FitnessLiftWracc().calcularFitness(c, 0, 0, 1), 1e-12);
	}

	@Test
	void bajoLosMinimosElFitnessEsCero() {
		Parametros_2.setSoporteMinimo(0.5);	// SopAC igual al mínimo no basta
		assertEquals(0.0, evaluar(0.4).getFitness());

		Parametros_2.setSoporteMinimo(0.1);
		// Conf 2/3 is below 0.7, so the fitness must again be zero.
		Parametros_2.setConfianzaMinimo(0.7);
		assertEquals(0.0, evaluar(0.4).getFitness());
	}

	@Test
	void losEjemplosCubiertosSeGuardanYSeComparan() {
		CromosomaNSGAII general = evaluar(0.4);
		CromosomaNSGAII concreta = evaluar(0.9);

		// The general rule covers rows 1 and 2; the specific one, needing a >= 0.9, covers only
		// row 2, since row 3 has b = 0.
		assertEquals("{1, 2}", general.getEjemplos().toString());
		assertEquals("{2}", concreta.getEjemplos().toString());
		// isSubset is true here when the argument's covered examples, {2}, lie within this rule's,
		// {1, 2}.
		assertTrue(general.isSubset(concreta));
		assertFalse(concreta.isSubset(general));
	}
}
