/*
 * Exercises the NSGA-II search on a small crop dataset. It checks the final steps that keep only
 * the first Pareto front of given rules and print them, and the pick of a best chromosome from
 * domination counts. It also checks that a full run consults the domination handed to the
 * constructor. Each test builds its own instance from a parameter file: one written to a temporary
 * folder by Auxiliar.parametros, or the shipped parametros.txt.
 */
package TalsaTra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Evaluacion.Eval;
import Evaluacion.FitnessNSGA2;

import Poblacion.CromosomaNSGAII;
import Poblacion.ICromosoma;

import ZenriLio.crowding_distance_assignment;

import Cruce.Cruce_2;

import Mutacion.IMutacionGen;
import Mutacion.MutacionAntCon;
import Mutacion.MutacionIntervalo;
import Mutacion.MutacionNoNulo;
import Mutacion.MutacionNulo;
import Mutacion.Mutacion_2;

import Poblacion.Fast.ReglaAsociacionFast;

import Dalsalin.ReemplazarNSGAII;

import Seleccion.SeleccionTorneoNSGAII;

import Vallario.DominationClasico;
import Vallario.IDomination;

import Utiles.Auxiliar;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TalsaTraNSGAIITest {

	/**
	 * Of the rules found, only the first front on the run's objectives (SopAC, Conf, Lift) is
	 * printed.
	 */
	@Test
	void seImprimeSoloElPrimerFrenteDeLasReglasEncontradas(@TempDir Path dir) throws IOException {
		TalsaTraNSGAII t = new TalsaTraNSGAII(Auxiliar.parametros(dir, Auxiliar.recurso("cultivo.dat")), null);
		t.procesarFicheros(0, 1);
		// The test drives the final steps without calling ejecuta, so it supplies a
		// crowding-distance assigner and a two-decimal format itself.
		t.d = new crowding_distance_assignment();
		t.format = new DecimalFormat("#0.00");
		// Riego bajo (arcilla) da cosecha alta; riego alto (arena), cosecha baja
		CromosomaNSGAII buena = Auxiliar.regla(new double[] { 0, 1, 0, 0.3 }, new double[] { 3, 2, 0.6, 1 });
		// Same consequent as buena, but riego in [0.7, 1] instead of [0, 0.3], so only buena's
		// line starts with "IF riego [0 - ".
		CromosomaNSGAII dominada = Auxiliar.regla(new double[] { 0, 1, 0.7, 1 }, new double[] { 3, 2, 0.6, 1 });
		// Fitness is computed on the training data loaded by procesarFicheros, giving both rules
		// their objective values.
		for (CromosomaNSGAII c : List.of(buena, dominada))
			new Eval().calcularFitness(c, new FitnessNSGA2(), t.dtrn, null, 0, 0, false);

		// The dominated rule comes first in the list, so its absence from the output shows that
		// the front filter, not the list order, decides what is printed.
		t.procesarIndividuosFinales(new ArrayList<CromosomaNSGAII>(List.of(dominada, buena)));
		t.imprimirFicherosFinales(t.format);

		List<String> reglas = Files.readAllLines(dir.resolve("res.reglas"));
		assertEquals(1, reglas.size());
		assertTrue(reglas.get(0).startsWith("IF riego [0 - "), reglas.get(0));
	}

	@Test
	void elMejorEsElDominadoPorMenosReglas() {
		TalsaTraNSGAII t = new TalsaTraNSGAII("parametros.txt", null);
		// Every pair is ordered by domination: mejor is dominated by none, media by one and peor
		// by two.
		CromosomaNSGAII mejor = Auxiliar.objetivos(3, 3), peor = Auxiliar.objetivos(1, 1), media = Auxiliar.objetivos(2, 2);

		assertSame(mejor, t.mejorIndividuoParetoDominMayorObj(new ArrayList<ICromosoma>(List.of(mejor, peor, media))));
	}

	/**
	 * The search sorts its fronts with the domination the caller hands to the constructor.
	 */
	@Test
	void usaLaDominacionQueRecibe(@TempDir Path dir) throws IOException {
		// A one-element array lets the lambda increment a count it captures.
		int[] llamadas = { 0 };
		IDomination contada = (p, q) -> {
			llamadas[0]++;
			return new DominationClasico().domination(p, q);
		};
		ITalsaTra ag = new TalsaTraNSGAII(Auxiliar.parametros(dir, Auxiliar.recurso("cultivo.dat")), contada);
		List<IMutacionGen> op = List.of(new MutacionNulo(), new MutacionNoNulo(), new MutacionIntervalo(), new MutacionAntCon());

		ag.ejecuta(new ReemplazarNSGAII(), new SeleccionTorneoNSGAII(), new Cruce_2(), op, new Mutacion_2(op), new Eval(),
				new FitnessNSGA2(), 0.0, 1.0, new ReglaAsociacionFast());

		assertTrue(llamadas[0] > 0);
	}
}
