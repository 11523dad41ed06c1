/*
 * Builds a population of CromosomaNSGAII in place of the plain Cromosoma used by Poblacion_2, and
 * adds rank, crowding distance and objectives to its reports. The parent is called with nsga2
 * true, so it creates no chromosomes, and this constructor refills the list only when nueva is
 * true; otherwise the list stays empty for the caller to fill. The printing and averaging methods
 * cast every chromosome to CromosomaNSGAII, so the list must hold only that type.
 */
package Poblacion;

import Vallario.Objetivo;

import Parametros.Parametros_2;

import Utiles.ProcDataset;

import java.io.PrintStream;
import java.text.DecimalFormat;

public class Poblacion_NSGAII extends Poblacion_2{
	
	public Poblacion_NSGAII(ProcDataset dtrn, double infLimit, double supLimit, boolean nueva, IReglaAsociacion ra) {
		super(dtrn, infLimit, supLimit, true, ra);
		// Clearing here makes the list start empty whatever the superclass constructors left in
		// it.
		reglasAsociacion.clear();
		if (nueva) {
			for (int i = 0; i < getTamPoblacion(); i++) {
				reglasAsociacion.add(
                                        new CromosomaNSGAII(Parametros_2.getEstructuraRA(), Parametros_2.isEstructuraFija(), dtrn,
                                                        Parametros_2.getSizeGroup(), infLimit, supLimit, 
                                                ra));
			}
		}
	}

	@Override
	public void mostrarFitnessOrdenados(int tam, PrintStream f) {
		f.println("Poblacion ordenada");
		DecimalFormat format2 = new DecimalFormat("#0.000");
		for (int i = 0; i < (getTamPoblacion() > tam ? tam : getTamPoblacion()); i++) {
			f.println("Individuo " + i);
			f.println("Fitness: " + format2.format(getCromosoma(i).getFitness()));
			// Rank and crowding distance are printed after the fitness of each individual.
			f.println("Rank "+((CromosomaNSGAII)getCromosoma(i)).getRank());
			f.println("CrowDist "+((CromosomaNSGAII)getCromosoma(i)).getCrow_dist());

		}
	}
	
	@Override
	public double[] medias() {
		// The fourth slot holds the sum of every objective value divided by the size; for example,
		// objectives (0.2, 0.4) and (0.6, 0.8) over two chromosomes give 2.0 / 2 = 1.0.
		double[] media = new double[4];
		double sop = 0;
		double conf = 0;
		double fit = 0;
		double obj = 0;
		for (int i = 0; i < getTamPoblacion(); i++) {

			sop = sop + getCromosoma(i).getMedidas().getMedida("SopAC");
			conf = conf + getCromosoma(i).getMedidas().getMedida("Conf");
			fit = fit + getCromosoma(i).getFitness();
			for(Objetivo o : ((CromosomaNSGAII)getCromosoma(i)).getObjetivos())
				obj += o.getValor();
		}
		media[0] = sop / getTamPoblacion();
		media[1] = conf / getTamPoblacion();
		media[2] = fit / getTamPoblacion();
		media[3] = obj / getTamPoblacion();

		return media;
	}

}
