package TalsaTra;

import Cruce.Cruce_2;

import Evaluacion.Eval;
import Evaluacion.FitnessBasico;
import Evaluacion.FitnessWracc;

import Mutacion.IMutacionGen;
import Mutacion.MutacionAntCon;
import Mutacion.MutacionIntervalo;
import Mutacion.MutacionNoNulo;
import Mutacion.MutacionNulo;
import Mutacion.Mutacion_2;

import Poblacion.Fast.ReglaAsociacionFast;

import Dalsalin.Reemplazar;

import Seleccion.SeleccionRuleta;
import Seleccion.SeleccionTorneo;

import Utiles.Auxiliar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TalsaTraMonoObjetivoTest {

	/**
	 * Other operators a caller may hand to ejecuta: WRAcc as the fitness and roulette selection.
	 */
	@Test
	void buscaConOtrosOperadores(@TempDir Path dir) throws IOException {
		ITalsaTra ag = new TalsaTraMonoObjetivo(Auxiliar.parametros(dir, Auxiliar.recurso("cultivo.dat")));
		List<IMutacionGen> op = List.of(new MutacionNulo(), new MutacionNoNulo(), new MutacionIntervalo(), new MutacionAntCon());

		ag.ejecuta(new Reemplazar(), new SeleccionRuleta(), new Cruce_2(), op, new Mutacion_2(op), new Eval(), new FitnessWracc(),
				0.0, 1.0, new ReglaAsociacionFast());

		Auxiliar.comprobarResultados(dir, List.of("riego", "temp", "suelo", "cosecha"));
	}

	/**
	 * A second run of the same instance: the means in the last line of .out are those of the rules
	 * it prints, not sums carried over from the first run.
	 */
	@Test
	void lasMediasSonDeLaUltimaEjecucion(@TempDir Path dir) throws IOException {
		ITalsaTra ag = new TalsaTraMonoObjetivo(Auxiliar.parametros(dir, Auxiliar.recurso("cultivo.dat")));
		List<IMutacionGen> op = List.of(new MutacionNulo(), new MutacionNoNulo(), new MutacionIntervalo(), new MutacionAntCon());
		for (int i = 0; i < 2; i++)
			ag.ejecuta(new Reemplazar(), new SeleccionTorneo(), new Cruce_2(), op, new Mutacion_2(op), new Eval(), new FitnessBasico(),
					0.0, 1.0, new ReglaAsociacionFast());

		List<String> out = Files.readAllLines(dir.resolve("res.out"));
		String[] resumen = out.get(out.size() - 1).split(",");
		// Campo del resumen, medida de cada regla y escala
		Object[][] medias = { { 2, "SopA", 100.0 }, { 3, "SopC", 100.0 }, { 4, "Lift", 1.0 }, { 6, "Accuracy", 100.0 },
				{ 14, "WRacc", 1.0 }, { 15, "CF", 1.0 }, { 16, "Gain", 1.0 } };
		for (Object[] m : medias) {
			double media = out.stream().filter(l -> l.startsWith(m[1] + " "))
					.mapToDouble(l -> Double.parseDouble(l.split(" ")[1])).average().getAsDouble();
			assertEquals(media * (double) m[2], Double.parseDouble(resumen[(int) m[0]]), 0.001 * (double) m[2], (String) m[1]);
		}
	}
}
