package Seleccion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import TalsaTra.TalsaTraGeneral;

import Poblacion.Poblacion_2;

import Utiles.TRandom;

import org.junit.jupiter.api.Test;

class SeleccionTorneoTest {

	/**
	 * The population is ordered best-first, so the better of the two drawn is the lower index.
	 */
	@Test
	void ganaElMejorDeLosDosSorteados() {
		Poblacion_2 poblacion = new Poblacion_2();
		poblacion.setTamPoblacion(10);
		TalsaTraGeneral.rand = new TRandom();
		TalsaTraGeneral.rand.setSeed(7);
		TRandom sorteo = new TRandom();
		sorteo.setSeed(7);

		for (int i = 0; i < 100; i++) {
			int a = sorteo.generarAleatorio(0, 10), b = sorteo.generarAleatorio(0, 10);
			assertEquals(Math.min(a, b), new SeleccionTorneo().seleccionar(poblacion, null));
		}
	}
}
