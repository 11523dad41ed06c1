/*
 * Checks tournament and roulette selection over a Poblacion_2. The tournament test replays the
 * shared generator's draws with a second TRandom of the same seed to know which two indexes were
 * drawn; the roulette test counts picks over 400 draws, first with fitness on two members and then
 * with none.
 */
package Seleccion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import TalsaTra.TalsaTraGeneral;

import Poblacion.Cromosoma;
import Poblacion.ICromosoma;
import Poblacion.Poblacion_2;

import Utiles.TRandom;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SeleccionTest {

	/**
	 * The population is ordered best-first, so the better of the two drawn is the lower index.
	 */
	@Test
	void ganaElMejorDeLosDosSorteados() {
		Poblacion_2 poblacion = new Poblacion_2();
		poblacion.setTamPoblacion(10);
		TalsaTraGeneral.rand = new TRandom();
		// The test relies on each call of seleccionar drawing two indexes with generarAleatorio(0,
		// 10), in step with sorteo from the same seed 7.
		TalsaTraGeneral.rand.setSeed(7);
		TRandom sorteo = new TRandom();
		sorteo.setSeed(7);

		for (int i = 0; i < 100; i++) {
			int a = sorteo.generarAleatorio(0, 10), b = sorteo.generarAleatorio(0, 10);
			// No rules are added here; only the population size of 10 is set.
			assertEquals(Math.min(a, b), new SeleccionTorneo().seleccionar(poblacion, null));
		}
	}

	@Test
	void laRuletaSoloEligeIndividuosConFitnessYSinFitnessEligeCualquiera() {
		Poblacion_2 poblacion = new Poblacion_2();
		poblacion.setTamPoblacion(4);
		// With fitness 0, 3, 0 and 1, members 0 and 2 must never be chosen, and member 1, with
		// three times the fitness of member 3, more often than it.
		for (double f : new double[] { 0, 3, 0, 1 }) {
			Cromosoma c = new Cromosoma();
			c.setFitness(f);
			poblacion.getReglasAsociacion().add(c);
		}
		TalsaTraGeneral.rand = new TRandom();
		int[] veces = new int[4];

		for (int i = 0; i < 400; i++)
			veces[new SeleccionRuleta().seleccionar(poblacion, null)]++;

		assertEquals(0, veces[0] + veces[2]);
		assertTrue(veces[1] > veces[3], veces[1] + " " + veces[3]);

		// With every fitness at zero, members 0 and 2 must now be picked at least once.
		for (ICromosoma c : poblacion)
			c.setFitness(0);
		veces = new int[4];
		for (int i = 0; i < 400; i++)
			veces[new SeleccionRuleta().seleccionar(poblacion, null)]++;
		assertTrue(veces[0] > 0 && veces[2] > 0, Arrays.toString(veces));
	}
}
