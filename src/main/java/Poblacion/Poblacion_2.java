/*
 * Holds a population of association-rule chromosomes on top of ConjuntoRA, along with its training
 * dataset, elite rate and size, all taken from Parametros_2. Unless nsga2 is true, the constructor
 * fills the reglasAsociacion list with tamPoblacion Cromosoma objects, which lets a subclass
 * supply its own kind instead. ordenar sorts the chromosomes by fitness in descending order, so
 * getBestCromosoma then returns the top one, and it also lowers the shared
 * TalsaTraGeneral.maxfitness. medias, sumaFitness, mostrarFitnessOrdenados and ordenar each loop
 * up to tamPoblacion, so the list must hold at least that many chromosomes.
 */
package Poblacion;

import TalsaTra.TalsaTraGeneral;

import Parametros.Parametros_2;

import Utiles.ProcDataset;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.Iterator;

/**
 * Almacena el conjunto completo de reglas de asociación.
 */
public class Poblacion_2 extends ConjuntoRA implements IPoblacion {

	private ProcDataset dtrn; //conjunto de entrenamiento
	private double eliteRate; //Tasa de elitismo
	private int tamPoblacion; //tamaño de la polación

	/**
	 * Leaves dtrn null and the rate and size at 0; copiaPoblacionInicializada sets them right
	 * after.
	 */
	public Poblacion_2() {}

	/**
	 * Crea un conjunto de reglas; si nsga2 es cierto no se crea ningún cromosoma.
	 */
	public Poblacion_2(ProcDataset dtrn, double infLimit, double supLimit, boolean nsga2, IReglaAsociacion ra) {
		// The population size and rule-shape limits come from Parametros_2, and the attribute
		// count comes from dtrn.
		super(Parametros_2.getTamPoblacion(), dtrn.getNentradas(), Parametros_2.getMaxAnulados(),
				Parametros_2.getMaxAtrConsec(), Parametros_2.getMinAtrConsec(), Parametros_2.getMaxAtrAnt(), dtrn);
		this.tamPoblacion = Parametros_2.getTamPoblacion();
		this.eliteRate = Parametros_2.getEliteRate();
		this.dtrn = dtrn;
		if (!nsga2) {
			for (int i = 0; i < tamPoblacion; i++) {
                                //crea un cromosoma con los parametros actuales
				reglasAsociacion
						.add(new Cromosoma(Parametros_2.getEstructuraRA(), Parametros_2.isEstructuraFija(), dtrn, 
								Parametros_2.getSizeGroup(), infLimit, supLimit, 
                        ra));
			}
		}
	}

	@Override
	public IPoblacion copiaPoblacionInicializada() {
		// Copies no chromosomes, only the size, elite rate and dataset.
		IPoblacion poblacion = new Poblacion_2();
		poblacion.setTamPoblacion(this.tamPoblacion);
		poblacion.setEliteRate(this.eliteRate);
		poblacion.setDtrn(this.dtrn);
		return poblacion;
	}
	
	@Override
	public Object clone() {
		IPoblacion poblacion = null;
                try {
                      // If this throws, the stack trace is printed and poblacion is still null
                      // when the setters below run.
                      poblacion = (IPoblacion) super.clone();      
                    } catch(CloneNotSupportedException e) {
                      e.printStackTrace();
                    }

		poblacion.setTamPoblacion(tamPoblacion);
		poblacion.setEliteRate(eliteRate);
		poblacion.setDtrn(dtrn);
		return poblacion;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares only dtrn, eliteRate and tamPoblacion, not the chromosomes; doubleToLongBits
		// makes NaN equal to NaN but 0.0 unequal to -0.0.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Poblacion_2))
			return false;
		Poblacion_2 other = (Poblacion_2) obj;
		if (dtrn == null) {
			if (other.dtrn != null)
				return false;
		} else if (!dtrn.equals(other.dtrn))
			return false;
		if (Double.doubleToLongBits(eliteRate) != Double.doubleToLongBits(other.eliteRate))
			return false;
		if (tamPoblacion != other.tamPoblacion)
			return false;
		return true;
	}

	@Override
	public ICromosoma getBestCromosoma() {
		// Index 0 holds the highest fitness only after ordenar has run.
		return reglasAsociacion.get(0);
	}

	@Override
	public ICromosoma getCromosoma(int i) {
		return reglasAsociacion.get(i);
	}

	@Override
	public ProcDataset getDtrn() {
		return dtrn;
	}

	@Override
	public double getEliteRate() {
		return eliteRate;
	}

	@Override
	public int getTamPoblacion() {
		return tamPoblacion;
	}

	@Override
	public int hashCode() {
		// Built from the same fields as equals, so equal populations give equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((dtrn == null) ? 0 : dtrn.hashCode());
		long temp;
		temp = Double.doubleToLongBits(eliteRate);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(eliteRate);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + tamPoblacion;
		return result;
	}

	@Override
	public Iterator<ICromosoma> iterator() {
		return getReglasAsociacion().iterator();
	}

	@Override
	public double[] medias() {
		// Slots are mean SopAC, mean Conf and mean fitness; for example, fitness values 0.2, 0.4
		// and 0.6 with size 3 give media[2] = 0.4, and a size of 0 gives NaN.
		double[] media = new double[3];
		double sop = 0;
		double conf = 0;
		double fit = 0;
		for (int i = 0; i < tamPoblacion; i++) {

			sop = sop + getCromosoma(i).getMedidas().getMedida("SopAC");
			conf = conf + getCromosoma(i).getMedidas().getMedida("Conf");
			fit = fit + getCromosoma(i).getFitness();

		}
		media[0] = sop / tamPoblacion;
		media[1] = conf / tamPoblacion;
		media[2] = fit / tamPoblacion;

		return media;
	}

	@Override
	public void mostrarFitnessOrdenados(int tam, PrintStream fichOut) {
		fichOut.println("Poblacion ordenada");
		DecimalFormat format2 = new DecimalFormat("#0.000");
		// Prints the smaller of tam and tamPoblacion entries; for example, tam 5 with size 3
		// prints 3.
		for (int i = 0; i < (tamPoblacion > tam ? tam : tamPoblacion); i++) {
			fichOut.println("Individuo " + i);
			fichOut.println("Fitness: " + format2.format(getCromosoma(i).getFitness()));

		}

	}

	@Override
	public void ordenar() {
		ICromosoma tmp;
		// Exchange sort: each later chromosome with higher fitness is swapped into position i; for
		// example, 1,3,2 becomes 3,1,2 when i is 0 and 3,2,1 when i is 1.
		for (int i = 0; i < tamPoblacion; i++) {
			for (int j = i + 1; j < tamPoblacion; j++) {
				if (getCromosoma(i).getFitness() < getCromosoma(j).getFitness()) {
					tmp = getCromosoma(i);
					setCromosoma(i, getCromosoma(j));
					setCromosoma(j, tmp);
				}
				// Records the smallest nonzero fitness seen at position i in the shared static
				// field, which this code can only decrease.
				if (getCromosoma(i).getFitness() != 0.0 && getCromosoma(i).getFitness() < TalsaTraGeneral.maxfitness) {
					TalsaTraGeneral.maxfitness = getCromosoma(i).getFitness();
				}
			}
		}
	}

	@Override
	public void setCromosoma(int i, ICromosoma individuo) {
		// List.set replaces in place, so the index must already exist.
		super.getReglasAsociacion().set(i, individuo);
	}

	@Override
	public void setDtrn(ProcDataset dtrn) {
		this.dtrn = dtrn;
	}

	@Override
	public void setEliteRate(double eliteRate) {
		this.eliteRate = eliteRate;
	}

	@Override
	public void setTamPoblacion(int tamPoblacion) {
		this.tamPoblacion = tamPoblacion;
	}

	@Override
	public double sumaFitness() {
		// getFitness returns a Double, so a null fitness would throw on unboxing here.
		double fitnessAcumulado = 0;
		for (int i = 0; i < tamPoblacion; i++) {
			fitnessAcumulado = fitnessAcumulado + getCromosoma(i).getFitness();
		}
		return fitnessAcumulado;
	}

	@Override
	public String toString() {
		return "TPoblacion [dtrn=" + dtrn + ", eliteRate=" + eliteRate + ", tamPoblacion=" + tamPoblacion + "]";
	}

}
