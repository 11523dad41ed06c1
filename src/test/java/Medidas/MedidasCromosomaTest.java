/*
 * Sets the three supports and the confidence of a bare Cromosoma, lets MedidasCromosoma.calcular
 * derive the other measures, and checks them for one rule above and one below independence, where
 * SopA times SopC is 0.2.
 */
package Medidas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Poblacion.Cromosoma;

import org.junit.jupiter.api.Test;

class MedidasCromosomaTest {

	/**
	 * Conf is set to SopAC / SopA before calcular runs, so the derived measures see a consistent
	 * confidence.
	 */
	static Cromosoma conSoportes(double sopA, double sopC, double sopAC) {
		Cromosoma c = new Cromosoma();
		c.setM(new MedidasCromosoma());
		c.getMedidas().setMedida("SopA", sopA);
		c.getMedidas().setMedida("SopC", sopC);
		c.getMedidas().setMedida("SopAC", sopAC);
		c.getMedidas().setMedida("Conf", sopAC / sopA);
		c.getMedidas().calcular(c, null);
		return c;
	}

	@Test
	void medidasDeUnaReglaMejorQueElAzar() {
		MedidasCromosoma m = conSoportes(0.4, 0.5, 0.3).getMedidas();	// Conf 0.75

		// Lift 0.75 / 0.5 = 1.5, Conv (1 - 0.5) / (1 - 0.75) = 2 and Gain 0.75 - 0.5 = 0.25.
		assertEquals(1.5, m.getMedida("Lift"), 1e-12);
		assertEquals(2.0, m.getMedida("Conv"), 1e-12);
		assertEquals(0.25, m.getMedida("Gain"), 1e-12);
		assertEquals(0.5, m.getMedida("CF"), 1e-12);		// (0.75 - 0.5) / (1 - 0.5)
		assertEquals(0.1, m.getMedida("WRacc"), 1e-12);	// 0.3 - 0.4 * 0.5
		assertEquals(0.7, m.getMedida("Accuracy"), 1e-12);	// 0.3 + 1 - (0.4 + 0.5 - 0.3)
		assertEquals(0.6, m.getMedida("Cov"), 1e-12);
	}

	@Test
	void medidasDeUnaReglaPeorQueElAzar() {
		MedidasCromosoma m = conSoportes(0.4, 0.5, 0.1).getMedidas();	// Conf 0.25

		// Below chance CF, Gain and WRacc turn negative, while Lift 0.25 / 0.5 = 0.5 stays
		// positive but under 1.
		assertEquals(-0.5, m.getMedida("CF"), 1e-12);		// (0.25 - 0.5) / 0.5
		assertEquals(-0.25, m.getMedida("Gain"), 1e-12);
		assertEquals(-0.1, m.getMedida("WRacc"), 1e-12);
		assertEquals(0.5, m.getMedida("Lift"), 1e-12);
	}
}
