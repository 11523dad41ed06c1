/*
 * Runs a single-objective evolutionary search that finds association rules one at a time over the
 * training data held in dtrn. For each rule, ejecuta builds a fresh population and evolves it
 * through procesarGeneracion. The best individual seen for each data window is kept as an elite,
 * rescored and reinserted every generation. After the last generation, procesarPoblacionFinal
 * keeps the best individual only if it reaches the minimum measures. When all rules are searched,
 * procesarIndividuosFinales denormalises the kept rules, writes them out and adds their measures
 * to the inherited global totals.
 */
package TalsaTra;

import Cruce.ICruce;

import Evaluacion.IEval;
import Evaluacion.IFuncionFitness;

import Mutacion.IMutacionCromosoma;
import Mutacion.IMutacionGen;

import Parametros.Parametros_2;

import Poblacion.Cromosoma;
import Poblacion.ICromosoma;
import Poblacion.IReglaAsociacion;
import Poblacion.Poblacion_2;

import Dalsalin.IReemplazar;

import Seleccion.ISeleccion;

import Utiles.TRandom;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TalsaTraMonoObjetivo extends
		TalsaTraGeneral implements ITalsaTra {

	public TalsaTraMonoObjetivo(String paramFile) {
		super(paramFile);
	}

	/*******************************************************************
	 * METHOD: ejecuta ARGUMENTOS: - TIPO: DESCRIPCION: INICIA EJECUCION DEL
	 * ALGORITMO EVOLUTIVO
	 *******************************************************************/

	@Override
	public void ejecuta(IReemplazar reemplazar, ISeleccion s, ICruce c,
			List<IMutacionGen> op, IMutacionCromosoma m, IEval eval,
			IFuncionFitness ff, double infLimit, double supLimit,
			IReglaAsociacion ra) {
		long tiempoInicio = System.currentTimeMillis();
		rand = new TRandom();
		this.ff = ff;
		this.eval = eval;
		this.ra = ra;

		procesarFicheros(infLimit, supLimit);

		// VARIABLES
		medidas = "";
		format = new DecimalFormat("#0.00");

		// Inicializamos medidas y latex
		inicializarMedias();

		List<Cromosoma> mejoresReglasEncontradas = new ArrayList<Cromosoma>();

		// Only setup time is measured here; tiempoInicio is reset at the start of each rule, so
		// per-rule times exclude setup.
		long totalTiempo = System.currentTimeMillis() - tiempoInicio;
		System.out.println("El tiempo de ejecuci\ufffdn antes de la regla es :"
				+ (totalTiempo / 1000.0) + " seg");
		// ITERAR POR CADA REGLA
		for (int i = 0; i < Parametros_2.getNumReglas(); i++) {

			// With more than one window the training data is randomised again before each rule's
			// search; with a single window this is skipped.
			if (Parametros_2.getNumberWindow() > 1)
				dtrn.randomizeX();

			// Elites belong to one rule's search, so those kept for the previous rule must not
			// enter this rule's population.
			mejoresIndividuosVentanas.clear();
			tiempoInicio = System.currentTimeMillis();
			// ABRIR FICHEROS
			imprimirFicherosIniciales(i);

			// Inicializar Poblacion
			inicializarPoblacion(infLimit, supLimit);

			// Every generation but the last passes j as both jini and jfin, so generation j is
			// scored only on window j % W, where W is getNumberWindow.
			for (int j = 0; j < Parametros_2.getNumGeneraciones() - 1; j++) {
				procesarGeneracion(infLimit, supLimit, j, j, j, reemplazar, s,
						c, m, false);
				// Guardar el mejor individuo de cada ventana
				Cromosoma q = (Cromosoma) poblacion.getBestCromosoma().clone();
				// Slot j % W holds the best individual seen for that window. Since j counts up
				// from 0, the list gains one slot per generation until it holds W entries; later
				// generations compete for an existing slot. With W = 3, generations 0, 1 and 2
				// fill slots 0, 1 and 2, and generation 3 competes for slot 0.
				if (mejoresIndividuosVentanas.size() <= j
						% Parametros_2.getNumberWindow()) {
					mejoresIndividuosVentanas.add(q);
				} else {
					Cromosoma p = (Cromosoma) mejoresIndividuosVentanas.get(j
							% Parametros_2.getNumberWindow());
					// The stored elite is replaced only when its fitness compares lower than q's,
					// so on a tie the older elite stays.
					if (p.getFitness().compareTo(q.getFitness()) < 0)
						mejoresIndividuosVentanas.set(j
								% Parametros_2.getNumberWindow(), q);
				}
			}

			// The last generation scores over windows 0 to W-1, so the individual chosen
			// afterwards is judged on every window together. With W = 1 both bounds are 0.
			procesarGeneracion(infLimit, supLimit,
					Parametros_2.getNumGeneraciones() - 1, 0,
					Parametros_2.getNumberWindow() - 1, reemplazar, s, c, m, true);

			// Procesar poblacion final
			procesarPoblacionFinal(mejoresReglasEncontradas);
			totalTiempo = System.currentTimeMillis() - tiempoInicio;
			// Per-rule times are summed here and divided by the rule count only when printed.
			tiempoMediaReglas += totalTiempo;
			System.out.println("El tiempo de ejecuci\ufffdn por regla es :"
					+ (totalTiempo / 1000.0) + " seg");
		}

		System.out.println("El tiempo medio de ejecuci\ufffdn por regla es :"
				+ ((double) tiempoMediaReglas / (double) Parametros_2
						.getNumReglas()) / 1000.0 + " seg");
		// Each rule makes getNumGeneraciones calls to procesarGeneracion (all but one in the loop,
		// plus the last), so dividing by generations times rules gives the time per call.
		System.out
				.println("El tiempo medio de ejecuci\ufffdn por generaci\ufffdn es :"
						+ ((double) tiempoMediaGeneracion / (double) (Parametros_2
								.getNumGeneraciones() * Parametros_2
								.getNumReglas())) / 1000.0 + " seg");
		// Procesar los individuos encontrados
		procesarIndividuosFinales(mejoresReglasEncontradas);
		imprimirFicherosFinales(format);
	}

	/*******************************************************************
	 * METHOD: procesarGeneracion ARGUMENTOS: - TIPO: DESCRIPCION:
	 * infLimit,suplimit: límites de los datos para desnormalizarlos j:
	 * contador generaciones
	 *******************************************************************/
	public void procesarGeneracion(double infLimit, double supLimit, int j,
			int jini, int jfin, IReemplazar reemplazar, ISeleccion s,
			ICruce c, IMutacionCromosoma m, boolean isFinal) {

		long iniTiempoGen = System.currentTimeMillis();

		// With several windows the current fitness was computed on the previous window, so the
		// population is rescored on this generation's window and sorted before replacement uses
		// it.
		if (Parametros_2.getNumberWindow() > 1) {
			for (int t = 0; t < poblacion.getReglasAsociacion().size(); t++)
				eval.calcularFitness(poblacion.getCromosoma(t), ff, dtrn,
						fichOut, jini % Parametros_2.getNumberWindow(), jfin
								% Parametros_2.getNumberWindow(), false);
			poblacion.ordenar();
		}

		// The field is overwritten with the population returned by the replacement strategy, which
		// is given the selection, crossover and chromosome mutation.
		poblacion = reemplazar.reemplazarIndividuos(poblacion, s, c, m);

		// The new individuals are scored on the same window range as the elites, so that the sort
		// below compares like with like.
		for (int t = 0; t < poblacion.getReglasAsociacion().size(); t++)
			eval.calcularFitness(poblacion.getCromosoma(t), ff, dtrn, fichOut,
					jini % Parametros_2.getNumberWindow(), jfin
							% Parametros_2.getNumberWindow(), false);

		// Añadimos los elites
		for (int t = 0; t < mejoresIndividuosVentanas.size(); t++)
			eval.calcularFitness(mejoresIndividuosVentanas.get(t), ff, dtrn,
					fichOut, jini % Parametros_2.getNumberWindow(), jfin
							% Parametros_2.getNumberWindow(), false);

		// Clones of the elites are appended, so the population can briefly exceed its size.
		for (ICromosoma cc : mejoresIndividuosVentanas)
			poblacion.getReglasAsociacion().add((ICromosoma) cc.clone());

		poblacion.ordenar();

		// Entries are removed from the end of the sorted list until getTamPoblacion is reached, so
		// whatever ordenar places last is dropped, elites included.
		while (poblacion.getReglasAsociacion().size() > poblacion
				.getTamPoblacion()) {
			poblacion.getReglasAsociacion().remove(
					poblacion.getReglasAsociacion().size() - 1);
		}

		long finTiempoGen = System.currentTimeMillis() - iniTiempoGen;

		tiempoMediaGeneracion += finTiempoGen;
	}

	/*******************************************************************
	 * METHOD: inicializarPoblacion ARGUMENTOS: - TIPO: DESCRIPCION:
	 * infLimit,suplimit: límites de los datos para desnormalizarlos
	 *******************************************************************/
	public void inicializarPoblacion(double infLimit, double supLimit) {

		// Actualiza la jerarquia justo después de la generación de la rama de
		// datos de entrenamiento
		// antes de la generación de la población
		dtrn.actualizaJerarquia();

		// With one window the population is scored and sorted here. With more windows,
		// procesarGeneracion rescores it on its first window before any replacement, so scoring
		// here would be repeated.
		poblacion = new Poblacion_2(dtrn, infLimit, supLimit, false, ra);

		// Si solo hay una ventana
		if (Parametros_2.getNumberWindow() == 1) {

			// Calculamos el Fitness para cada individuo
			for (ICromosoma ic : poblacion)
				eval.calcularFitness(ic, ff, dtrn, fichOut, 0
						% Parametros_2.getNumberWindow(), 0
						% Parametros_2.getNumberWindow(), false);

			// Ordenamos la poblacion si solo hay 1 ventana(!)
			poblacion.ordenar();

		}

	}

	/*******************************************************************
	 * METHOD: procesarIndividuosFinales ARGUMENTOS: - TIPO: DESCRIPCION:
	 *******************************************************************/
	public void procesarIndividuosFinales(List<Cromosoma> mejoresReglasEncontradas) {
		// m holds rules already written, so a rule equal to an earlier one is still denormalised
		// but is neither printed nor counted.
		List<Cromosoma> m = new ArrayList<Cromosoma>();
		for (int i = 0; i < mejoresReglasEncontradas.size(); i++) {

			Cromosoma mj = mejoresReglasEncontradas.get(i);
			// These amplitudes are taken before desnormalizar, so they are on normalised values.
			// The one printed after AMPLITUD below is taken afterwards.
			Double am = mj.getCromosoma().calculaAmplitud();
			Double amAn = mj.getCromosoma().calculaAmplitudAnt();
			Double amC = mj.getCromosoma().calculaAmplitudCon();
			// ampporc repeats the amplitude call made for am; it is printed to standard output and
			// later passed to toStringLatex2.
			Double ampporc = mj.getCromosoma().calculaAmplitud();
			System.out.println(ampporc);
			// DESNORMALIZAR
			mj.getCromosoma().desnormalizar(dtrn);
			// Rules are converted using dtrn before the duplicate check, so equality is tested on
			// the converted rules.
			mj.getCromosoma().ajustarReglaOriginales(dtrn);

			if (!m.contains(mj)) {
				m.add(mj);

				// Amplitude totals take only rules whose three amplitudes are all non-negative,
				// while numeroReglas and the other totals count every distinct rule.
				if (am >= 0 && amAn >= 0 && amC >= 0) {
					mediasGlobalesAmp += am;
					mediasGlobalesAmpAn += amAn;
					mediasGlobalesAmpCon += amC;
				}

				numeroReglas++;
				// Each row is labelled with the rule's index i in the input list, so labels skip
				// numbers where duplicates were left out.
				medidas += i + " " + mj.getMedidas().toStringLatex2(ampporc);
				latex.imprimirReglaLatex2(mj.getCromosoma(), atributos,
						mj.getMedidas(), i);

				fichOut2.println(mj.getCromosoma().imprimirRegla(atributos));

				fichOut.println(mj.getCromosoma().imprimirRegla(atributos));
				String salidaFinal = "" + "\r\n" + "AMPLITUD: "
						+ format.format(mj.getCromosoma().calculaAmplitud())
						+ "" + "" + "EJEMPLOS CUBIERTOS: " + "" + "\r\n"
						+ mj.getMedidas() + "Ejemplos: " + "\r\n";

				fichOut.println(salidaFinal);

				mediasGlobalesSop += mj.getMedidas().getMedida(
						"SopAC");
				mediasGlobalesSopA += mj.getMedidas().getMedida("SopA");
				mediasGlobalesSopC += mj.getMedidas().getMedida("SopC");
				mediasGlobalesConf += mj.getMedidas().getMedida("Conf");
				mediasGlobalesLift += mj.getMedidas().getMedida("Lift");
				// The WRacc measure is added to mediasGlobalesLeverage.
				mediasGlobalesLeverage += mj.getMedidas().getMedida("WRacc");
				mediasGlobalesAcc += mj.getMedidas().getMedida("Accuracy");
				mediasGlobalesGain += mj.getMedidas().getMedida("Gain");
				mediasGlobalesCF += mj.getMedidas().getMedida("CF");
				mediasGlobalesConv += mj.getMedidas().getMedida("Conv");

				// Attribute type 1 is counted into mediasGlobalesNumAn and type 2 into
				// mediasGlobalesNumCon; mediasGlobalesNum counts the non-null attributes.
				mediasGlobalesNumAn += mj.getCromosoma().getNumTipoAtributos(1);
				mediasGlobalesNumCon += mj.getCromosoma().getNumTipoAtributos(2);
				mediasGlobalesNum += mj.getCromosoma().getNumAtrNoNulos();
			}
		}
	}

	/*******************************************************************
	 * METHOD: procesarPoblacionFinal ARGUMENTOS: - TIPO: DESCRIPCION:
	 *******************************************************************/
	public void procesarPoblacionFinal(
			List<Cromosoma> mejoresReglasEncontradas) {
		// GUARDAR LA MEJOR REGLA DE LA ULTIMA GENERACIÓN y
		// actualizar datoscubiertos si es válida
		Cromosoma mj = (Cromosoma) poblacion.getBestCromosoma().clone();
		// The best individual is cloned and kept only when SopAC, Conf and Accuracy all reach
		// their minimums and no equal rule is already held. Otherwise dtrn and the list stay
		// unchanged, and this rule's search adds nothing.
		if (mj.getMedidas().getMedida("SopAC") >= Parametros_2
				.getSoporteMinimo()
				&& mj.getMedidas().getMedida("Conf") >= Parametros_2
						.getConfianzaMinimo()
				&& mj.getMedidas().getMedida("Accuracy") >= Parametros_2
						.getAccuracyMinimo()
				&& !mejoresReglasEncontradas.contains(mj)) {

			// Covered examples are recorded in dtrn only for rules that are kept.
			dtrn.actualizaDatosCubiertos(mj);

			mejoresReglasEncontradas.add(mj);

		}
	}

	/*******************************************************************
	 * METHOD: imprimirMedias ARGUMENTOS: - TIPO:
	 * DESCRIPCION:
	 *******************************************************************/
	public void imprimirMedias() {
		// Writes one line to fichFitness: the best chromosome, the string of getM with its first
		// and last characters removed, and getCubTotal from dtrn. poblacion must already be set,
		// so it can run only after inicializarPoblacion.
		Cromosoma mejorInd = (Cromosoma) poblacion.getBestCromosoma();
		String objetiv = mejorInd.getM().toString();
		fichFitness.println(mejorInd.getCromosoma().toString()
				+ " "
				+ objetiv.substring(1, objetiv.length() - 1)
				+ " "
				+ dtrn.getCubTotal());

	}

}
