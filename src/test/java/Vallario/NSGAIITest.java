/*
 * Checks the domination rules, the fast non-dominated sort into fronts, and the crowding-distance
 * order within a front. regla builds chromosomes whose SopAC and Conf measures equal their two
 * objectives, matching the names passed to setObjetivos.
 */
package Vallario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Medidas.MedidasCromosoma;

import Poblacion.CromosomaNSGAII;
import Poblacion.ICromosoma;

import ZenriLio.crowding_distance_assignment;

import Utiles.Auxiliar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class NSGAIITest {

	/**
	 * A rule whose only measures of interest are SopAC and Conf, with those values as objectives.
	 */
	static CromosomaNSGAII regla(double sopAC, double conf) {
		CromosomaNSGAII c = new CromosomaNSGAII();
		c.setM(new MedidasCromosoma());
		c.getMedidas().setMedida("SopAC", sopAC);
		c.getMedidas().setMedida("Conf", conf);
		c.setObjetivos(new ArrayList<Objetivo>(List.of(new Objetivo(sopAC, 0, 1), new Objetivo(conf, 0, 1))));
		return c;
	}

	@Test
	void dominacionClasicaYPorMayoriaDeObjetivos() {
		IDomination clasica = new DominationClasico();
		IDomination mayoria = new DominationMejorObj();

		// (2, 3) beats (1, 3) on the first objective and ties on the second, so it dominates; the
		// reverse gives -1, and a trade-off or a full tie gives 0.
		assertEquals(1, clasica.domination(Auxiliar.objetivos(2, 3), Auxiliar.objetivos(1, 3)));
		assertEquals(-1, clasica.domination(Auxiliar.objetivos(1, 3), Auxiliar.objetivos(2, 3)));
		assertEquals(0, clasica.domination(Auxiliar.objetivos(2, 1), Auxiliar.objetivos(1, 2)));
		assertEquals(0, clasica.domination(Auxiliar.objetivos(1, 1), Auxiliar.objetivos(1, 1)));

		// Gana en dos objetivos y pierde en uno: no domina, pero gana por mayoría
		assertEquals(0, clasica.domination(Auxiliar.objetivos(2, 2, 1), Auxiliar.objetivos(1, 1, 2)));
		assertEquals(1, mayoria.domination(Auxiliar.objetivos(2, 2, 1), Auxiliar.objetivos(1, 1, 2)));
		assertEquals(-1, mayoria.domination(Auxiliar.objetivos(1, 1, 2), Auxiliar.objetivos(2, 2, 1)));
		// With two objectives and one win each, the result is a tie, so the majority rule also
		// gives 0.
		assertEquals(0, mayoria.domination(Auxiliar.objetivos(2, 1), Auxiliar.objetivos(1, 2)));
	}

	@Test
	void ordenacionPorFrentes() {
		// a and b trade off with each other; b dominates c and d, which trade off with each other;
		// every other rule dominates e, so three fronts result.
		CromosomaNSGAII a = regla(0.5, 0.5), b = regla(0.4, 0.9), c = regla(0.3, 0.3), d = regla(0.2, 0.8),
				e = regla(0.1, 0.1);
		NSGAII nsgaii = new NSGAII(new DominationClasico(), new crowding_distance_assignment());
		nsgaii.setObjetivos("SopAC,Conf");

		// The input order is shuffled, so the fronts cannot simply follow list order.
		nsgaii.fast_nond_dominated_sort(new ArrayList<ICromosoma>(List.of(c, e, a, d, b)));

		List<List<CromosomaNSGAII>> frentes = nsgaii.getFrente();
		assertEquals(4, frentes.size());
		assertEquals(Set.of(a, b), Set.copyOf(frentes.get(0)));
		assertEquals(Set.of(c, d), Set.copyOf(frentes.get(1)));
		assertEquals(List.of(e), frentes.get(2));
		// The list of fronts ends with one empty front after the last filled one.
		assertTrue(frentes.get(3).isEmpty());
		// rank is the index of the chromosome's front.
		assertEquals(2, e.getRank());
		assertEquals(0.5, d.getFitness());
		assertEquals(2, nsgaii.getNumObj());
	}

	@Test
	void losExtremosDeUnFrenteQuedanPrimeros() {
		// All four lie on SopAC + Conf = 1, so none dominates another and they form a single
		// front.
		CromosomaNSGAII a = regla(0.1, 0.9), b = regla(0.4, 0.6), c = regla(0.6, 0.4), d = regla(0.9, 0.1);
		List<ICromosoma> frente = new ArrayList<ICromosoma>(List.of(b, a, d, c));
		crowding_distance_assignment distancia = new crowding_distance_assignment();
		NSGAII nsgaii = new NSGAII(new DominationClasico(), distancia);
		nsgaii.setObjetivos("SopAC,Conf");
		nsgaii.fast_nond_dominated_sort(frente);

		distancia.distance_assignment(nsgaii.getFrente().get(0), nsgaii);
		// Sorting the whole list puts a and d, the extremes with infinite distance, ahead of b and
		// c.
		nsgaii.sort(frente);

		assertEquals(Set.of(a, d), Set.copyOf(frente.subList(0, 2)));
		assertEquals(Double.POSITIVE_INFINITY, a.getCrow_dist());
		assertEquals(1.0, b.getCrow_dist(), 1e-12);	// (0.6 - 0.1) + (0.9 - 0.4)
	}

	@Test
	void dentroDeUnFrenteLasDistanciasVanDeMayorAMenorYLasNaNAlFinal() {
		List<ICromosoma> frente = new ArrayList<ICromosoma>();
		// 40 chromosomes hold each of the five distances eight times, so position i should hold
		// orden[i / 8].
		double[] distancias = { Double.NaN, 0.5, Double.POSITIVE_INFINITY, 0.0, 2.0 };
		for (int i = 0; i < 40; i++) {
			CromosomaNSGAII c = new CromosomaNSGAII();
			c.setCrow_dist(distancias[i % distancias.length]);
			frente.add(c);
		}

		new NSGAII(new DominationClasico(), new crowding_distance_assignment()).sort(frente);

		// Double.compare ranks NaN above positive infinity, so a plain descending Double.compare
		// would not put NaN last as expected here.
		double[] orden = { Double.POSITIVE_INFINITY, 2.0, 0.5, 0.0, Double.NaN };
		for (int i = 0; i < 40; i++)
			assertEquals(orden[i / 8], ((CromosomaNSGAII) frente.get(i)).getCrow_dist(), "" + i);
	}
}
