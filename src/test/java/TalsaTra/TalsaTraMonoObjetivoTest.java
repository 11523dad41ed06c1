package TalsaTra;

import Cruce.Cruce_2;

import Evaluacion.Eval;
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

import Utiles.Auxiliar;

import java.io.IOException;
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
}
