package Poblacion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Utiles.Auxiliar;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GenTest {

	@BeforeAll
	static void atributos(@TempDir Path dir) throws IOException {
		Auxiliar.dataset(dir, "@relation r\n@attribute x real [0, 1]\n@attribute c {a, b, c}\n@data\n0.5, a\n");
	}

	static Gen gen(double min, double max, double infLimit, double supLimit, double ampMin, double ampMax) {
		return new Gen(0, min, max, infLimit, supLimit, ampMin, ampMax, new ArrayList<Double>());
	}

	static void assertIntervalo(double min, double max, Gen g) {
		assertEquals(min, g.getMin(), 1e-12, "min");
		assertEquals(max, g.getMax(), 1e-12, "max");
	}

	@Test
	void losLimitesRecortanYOrdenanElIntervalo() {
		assertIntervalo(0.1, 0.9, gen(-0.2, 1.3, 0.1, 0.9, 0, 1));
		assertIntervalo(0.3, 0.8, gen(0.8, 0.3, 0, 1, 0, 1));

		Gen g = gen(0.3, 0.6, 0.1, 0.9, 0, 1);
		g.moverMin(-0.5);
		g.moverMax(0.5);
		assertIntervalo(0.1, 0.9, g);
		g.setMax(0.05);	// por debajo del mínimo: se intercambian
		assertIntervalo(0.05, 0.1, g);
	}

	@Test
	void ajustarAtributoLlevaLaAmplitudEntreSusLimites() {
		assertIntervalo(0.35, 0.55, gen(0.4, 0.5, 0, 1, 0.2, 0.5));	// se ensancha en torno al centro
		assertIntervalo(0.0, 0.2, gen(0.0, 0.05, 0, 1, 0.2, 0.5));		// sin salirse por abajo
		assertIntervalo(0.8, 1.0, gen(0.95, 1.0, 0, 1, 0.2, 0.5));		// ni por arriba
		assertIntervalo(0.25, 0.75, gen(0.0, 1.0, 0, 1, 0.2, 0.5));		// se estrecha en torno al centro
	}

	@Test
	void unGenNominalConservaSusLimitesAlClonarse() {
		Gen g = new Gen(1, 0.5, 0.5, 0, 1, 0.2, 0.5, new ArrayList<Double>(List.of(0.5)));

		Gen copia = (Gen) g.clone();

		assertIntervalo(0.5, 0.5, copia);
		assertEquals(g, copia);
	}

	@Test
	void unGenSinAmplitudesConservaSusLimitesAlClonarse() {
		assertIntervalo(0, 1, (Gen) new Gen().clone());
	}

	/**
	 * With equal limits a nominal gene keeps only that value, and the caller's list is left as it
	 * was. A gene left with no value prints as "[]".
	 */
	@Test
	void unGenNominalConLimitesIgualesSoloGuardaEseValor() {
		List<Double> valores = new ArrayList<Double>(List.of(0.0, 0.5, 1.0));

		assertEquals(List.of(0.5), new Gen(1, 0.5, 0.5, 0.5, 0.5, 0, 1, valores).getValores());
		assertEquals(List.of(0.0, 0.5, 1.0), valores);
		assertEquals("[]", new Gen(1, 0.5, 0.5, 0, 1, 0, 1, new ArrayList<Double>()).toString());
	}
}
