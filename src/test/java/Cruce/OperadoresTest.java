/*
 * Runs crossover and mutation 300 times over a population of 20 random rules built from
 * cultivo.dat, and asserts that every child passes comprobarBienFormada both as crossover leaves
 * it and after mutation. The four parameter rows cover a fixed or free rule structure against the
 * fast or slow rule representation. The parameters and the random generator are static state in
 * Parametros_2 and TalsaTraGeneral, so they are set before any rule is built.
 */
package Cruce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import TalsaTra.TalsaTraGeneral;

import Mutacion.IMutacionGen;
import Mutacion.MutacionAntCon;
import Mutacion.MutacionIntervalo;
import Mutacion.MutacionNoNulo;
import Mutacion.MutacionNulo;
import Mutacion.Mutacion_2;

import Parametros.Parametros_2;

import Poblacion.Cromosoma;
import Poblacion.Fast.ReglaAsociacionFast;
import Poblacion.Gen;
import Poblacion.ICromosoma;
import Poblacion.IReglaAsociacion;
import Poblacion.Slow.ReglaAsociacionSlow;

import Utiles.Auxiliar;
import Utiles.ProcDataset;
import Utiles.TRandom;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Cruce_2 and Mutacion_2 over random rules of cultivo.dat, as a search builds them.
 */
class OperadoresTest {

	@ParameterizedTest
	@CsvSource({ "false, false", "true, false", "false, true", "true, true" })
	void losHijosDelCruceYLaMutacionEstanBienFormados(boolean fija, boolean slow, @TempDir Path dir) throws IOException {
		Parametros_2.leerParamFichAG(Auxiliar.BASE + "parametros.txt");
		String datos = Auxiliar.recurso("cultivo.dat");
		// With a fixed structure an @outputs line naming suelo and cosecha is put just before
		// @data, so those two are registered as outputs and the other attributes as inputs.
		ProcDataset d = Auxiliar.dataset(dir, fija ? datos.replace("@data", "@outputs suelo, cosecha\n@data") : datos);
		// Caps the number of antecedent attributes at the number of inputs the dataset has.
		Parametros_2.setMaxAtrAnt(Math.min(Parametros_2.getMaxAtrAnt(), d.getNentradas()));
		// The fixed structure {1, 1, 2, 2} gives type 1 to the first two positions and type 2 to
		// the last two, which comprobarBienFormada checks each key against; a free structure gets
		// a fresh array of four.
		Parametros_2.setEstructuraRA(fija ? new int[] { 1, 1, 2, 2 } : new int[4]);
		Parametros_2.setEstructuraFija(fija);
		TalsaTraGeneral.rand = new TRandom();
		IReglaAsociacion ra = slow ? new ReglaAsociacionSlow() : new ReglaAsociacionFast();
		List<ICromosoma> poblacion = new ArrayList<ICromosoma>();
		for (int i = 0; i < 20; i++)
			poblacion.add(new Cromosoma(Parametros_2.getEstructuraRA(), fija, d, 1, 0, 1, ra));
		List<IMutacionGen> op = List.of(new MutacionNulo(), new MutacionNoNulo(), new MutacionIntervalo(), new MutacionAntCon());
		Mutacion_2 m = new Mutacion_2(op);

		for (int i = 0; i < 300; i++) {
			ICromosoma p1 = poblacion.get(TalsaTraGeneral.rand.nextInt(20)), p2 = poblacion.get(TalsaTraGeneral.rand.nextInt(20));
			// Each child replaces a random member, so later crossings also mix rules that were
			// themselves bred.
			for (ICromosoma hijo : new Cruce_2().cruzar(p1, p2)) {
				comprobarBienFormada(hijo, fija);
				comprobarBienFormada(m.mutar(hijo), fija);
				poblacion.set(TalsaTraGeneral.rand.nextInt(20), hijo);
			}
		}
	}

	/**
	 * Well formed: the checks of comprobarReglaBienFormada pass, the type counts are those of the
	 * attributes' types, each attribute in the rule has an interval, and with a fixed structure each
	 * keeps the type the structure gives it.
	 */
	static void comprobarBienFormada(ICromosoma c, boolean fija) {
		IReglaAsociacion r = c.getCromosoma();
		// The test takes 3 from comprobarReglaBienFormada as the well-formed result and prints the
		// rule if it differs.
		assertEquals(3, r.comprobarReglaBienFormada(), r.toString());
		int[] cuenta = new int[3];
		for (Integer k : r.getKeyTipoAtributos()) {
			Integer t = r.getTipoAtributo(k);
			// Keys with no type or with type 0 are neither counted nor checked.
			if (t == null || t == 0)
				continue;
			cuenta[t]++;
			Gen g = r.getAtributo(k);
			assertTrue(g.getMin() <= g.getMax(), g + " " + r);
			if (fija)
				assertEquals(Parametros_2.getEstructuraRA()[k], t, r.toString());
		}
		// The counts of types 1 and 2 seen over the keys must equal the counts the rule reports.
		assertEquals(cuenta[1], r.getNumTipoAtributos(1), r.toString());
		assertEquals(cuenta[2], r.getNumTipoAtributos(2), r.toString());
	}
}
