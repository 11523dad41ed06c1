package TalsaTra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Evaluacion.Eval;
import Evaluacion.FitnessNSGA2;

import Poblacion.CromosomaNSGAII;
import Poblacion.ICromosoma;

import ZenriLio.crowding_distance_assignment;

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
		t.d = new crowding_distance_assignment();
		t.format = new DecimalFormat("#0.00");
		// Riego bajo (arcilla) da cosecha alta; riego alto (arena), cosecha baja
		CromosomaNSGAII buena = Auxiliar.regla(new double[] { 0, 1, 0, 0.3 }, new double[] { 3, 2, 0.6, 1 });
		CromosomaNSGAII dominada = Auxiliar.regla(new double[] { 0, 1, 0.7, 1 }, new double[] { 3, 2, 0.6, 1 });
		for (CromosomaNSGAII c : List.of(buena, dominada))
			new Eval().calcularFitness(c, new FitnessNSGA2(), t.dtrn, null, 0, 0, false);

		t.procesarIndividuosFinales(new ArrayList<CromosomaNSGAII>(List.of(dominada, buena)));
		t.imprimirFicherosFinales(t.format);

		List<String> reglas = Files.readAllLines(dir.resolve("res.reglas"));
		assertEquals(1, reglas.size());
		assertTrue(reglas.get(0).startsWith("IF riego [0 - "), reglas.get(0));
	}

	@Test
	void elMejorEsElDominadoPorMenosReglas() {
		TalsaTraNSGAII t = new TalsaTraNSGAII("parametros.txt", null);
		CromosomaNSGAII mejor = Auxiliar.objetivos(3, 3), peor = Auxiliar.objetivos(1, 1), media = Auxiliar.objetivos(2, 2);

		assertSame(mejor, t.mejorIndividuoParetoDominMayorObj(new ArrayList<ICromosoma>(List.of(mejor, peor, media))));
	}
}
