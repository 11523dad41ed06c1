/*
 * Holds one association rule, either the Fast or the Slow variant, together with its fitness, the
 * counters nA, nC, nAC, cubiertos and veces, a MedidasCromosoma and a ConjuntoEnteros of examples.
 * The full constructor builds the rule, and calcularMedidas passes this chromosome and the dataset
 * to MedidasCromosoma. clone gives an independent copy of the rule, the measures and the example
 * set. inicializaCromosoma instead builds a fresh individual from the rule's inicializaRA, with
 * its counters reset. Chromosomes are ordered by fitness, but equality and hashing use the
 * measures, nA, nAC, nC and the rule.
 */
package Poblacion;

import Medidas.MedidasCromosoma;

import Parametros.Parametros_2;

import Poblacion.Fast.ReglaAsociacionFast;
import Poblacion.Slow.ReglaAsociacionSlow;

import Utiles.ConjuntoEnteros;
import Utiles.ProcDataset;

/**
 * Clase Cromosoma, implementacion del individuo que contiene una regla de asociacion
 * y sus medidas.
 *
 */

public class Cromosoma implements ICromosoma, Comparable<ICromosoma> {

	private int cubiertos;

	/**
	 * Created by the full constructor with bounds 0 and dtrn.getndatos(); isSubset compares these
	 * sets between chromosomes.
	 */
	private ConjuntoEnteros ejemplos;

	private boolean evaluado;
	private double fitness;
	private IReglaAsociacion ra;
	private MedidasCromosoma m;
	private int nA;
	private int nAC;
	private int nC;
	private int numEjecucion;
	private int veces;

	public ConjuntoEnteros getEjemplos() {
		return ejemplos;
	}

	@Override
	public void setEjemplos(ConjuntoEnteros ejemplos) {
		this.ejemplos = ejemplos;
	}

	public Cromosoma(int[] estructuraRA, boolean estructuraFija, ProcDataset dtrn, int sizeGrupos, double infLimit,
			double supLimit, IReglaAsociacion ra) {
		// The ra argument only selects which variant to build, and its contents are not copied. If
		// ra is neither ReglaAsociacionFast nor ReglaAsociacionSlow, the rule stays null.
		if (ra instanceof ReglaAsociacionFast)
			this.setRa(new ReglaAsociacionFast(estructuraRA, estructuraFija, dtrn,
					Parametros_2.getAmplitudMax(), sizeGrupos, infLimit, supLimit));
		else if (ra instanceof ReglaAsociacionSlow)
			this.setRa(new ReglaAsociacionSlow(estructuraRA, estructuraFija, dtrn,
					Parametros_2.getAmplitudMax(), sizeGrupos, infLimit, supLimit));
		this.m = new MedidasCromosoma();
		this.fitness = 0;
		this.evaluado = false;
		this.nA = 0;
		this.nC = 0;
		this.nAC = 0;
		this.cubiertos = 0;
		this.veces = 0;
		this.ejemplos=new ConjuntoEnteros(0, dtrn.getndatos());

	}

	/**
	 * Leaves the rule, the measures and the example set null; callers fill them through the
	 * setters.
	 */
	public Cromosoma() {

	}

	@Override
	public void calcularMedidas(ProcDataset dtrn) {
		m.calcular(this, dtrn);
	}

	@Override
	public Object clone() {
		// super.clone copies field references only, so the rule, the measures and the example set
		// are replaced with clones below; otherwise the copy would share and change them with the
		// original.
		ICromosoma c = null;
		try {
			c = (ICromosoma) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		if (this.getRa() instanceof ReglaAsociacionFast) {
			((Cromosoma) c).setRa((IReglaAsociacion) ((ReglaAsociacionFast) this.getRa()).clone());
		}
		if (this.getRa() instanceof ReglaAsociacionSlow) {
			((Cromosoma) c).setRa((IReglaAsociacion) ((ReglaAsociacionSlow) this.getRa()).clone());
		}
		c.setFitness(fitness);
		c.setNumEjecucion(numEjecucion);
		c.setEvaluado(evaluado);
		c.setnA(nA);
		c.setnC(nC);
		c.setnAC(nAC);
		c.setCubiertos(cubiertos);
		c.setVeces(veces);
		c.setM((MedidasCromosoma) m.clone());
		c.setEjemplos(ejemplos.clone());
		return c;
	}

	@Override
	public Object inicializaCromosoma() {
		// Builds the rule through inicializaRA instead of copying it, and resets the fitness,
		// counters, flag and measures. The example set is never assigned here, so it stays null.
		Cromosoma c = new Cromosoma();
		if (this.getRa() instanceof ReglaAsociacionFast) {
			c.setRa((IReglaAsociacion) ((ReglaAsociacionFast) this.getRa()).inicializaRA());
		}
		if (this.getRa() instanceof ReglaAsociacionSlow) {
			c.setRa((IReglaAsociacion) ((ReglaAsociacionSlow) this.getRa()).inicializaRA());
		}
		c.setFitness(0);
		c.setNumEjecucion(0);
		c.setEvaluado(false);
		c.setnA(0);
		c.setnC(0);
		c.setnAC(0);
		c.setCubiertos(0);
		c.setVeces(0);
		c.setM(new MedidasCromosoma());
		return c;
	}

	@Override
	public int compareTo(ICromosoma c2) {
		// Ascending by fitness, so a chromosome with 0.3 sorts before one with 0.7. Since equals
		// ignores fitness, this can return 0 for chromosomes that are not equal.
		return (this.getFitness().compareTo(c2.getFitness()));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Cromosoma other = (Cromosoma) obj;
		// Fitness, cubiertos, veces, evaluado, numEjecucion and the example set take no part in
		// the comparison.
		if (m == null) {
			if (other.m != null)
				return false;
		} else if (!m.equals(other.m))
			return false;
		if (nA != other.nA)
			return false;
		if (nAC != other.nAC)
			return false;
		if (nC != other.nC)
			return false;
		if (this.getRa() == null) {
			if (other.getRa() != null)
				return false;
		} else if (!this.getRa().equals(other.getRa()))
			return false;
		return true;
	}

	@Override
	public int getCubiertos() {
		return cubiertos;
	}

	@Override
	public Double getFitness() {
		return fitness;
	}

	public MedidasCromosoma getM() {
		return m;
	}

	@Override
	public MedidasCromosoma getMedidas() {
		return this.m;
	}

	@Override
	public int getnA() {
		return nA;
	}

	/**
	 * Upper-case alias of getnA; nAC and nC have the same pairs of getters and setters, all on the
	 * same fields.
	 */
	public int getNA() {
		return nA;
	}

	@Override
	public int getnAC() {
		return nAC;
	}

	public int getNAC() {
		return nAC;
	}

	@Override
	public int getnC() {
		return nC;
	}

	public int getNC() {
		return nC;
	}

	@Override
	public int getNumEjecucion() {
		return numEjecucion;
	}

	@Override
	public int getVeces() {
		return veces;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The fitness is not compared by equals, so it takes no part here either.
		result = prime * result + ((m == null) ? 0 : m.hashCode());
		result = prime * result + nA;
		result = prime * result + nAC;
		result = prime * result + nC;
		result = prime * result + ((this.getRa() == null) ? 0 : this.getRa().hashCode());
		return result;
	}

	@Override
	public boolean isEvaluado() {
		return evaluado;
	}

	@Override
	public void setCubiertos(int cubiertos) {
		this.cubiertos = cubiertos;
	}

	@Override
	public void setEvaluado(boolean evaluado) {
		this.evaluado = evaluado;
	}

	@Override
	public void setFitness(double fitness) {
		this.fitness = fitness;
	}

	@Override
	public void setM(MedidasCromosoma m) {
		this.m = m;
	}

	@Override
	public void setnA(int nA) {
		this.nA = nA;
	}

	public void setNA(int nA) {
		this.nA = nA;
	}

	@Override
	public void setnAC(int nAC) {
		this.nAC = nAC;
	}

	public void setNAC(int nAC) {
		this.nAC = nAC;
	}

	@Override
	public void setnC(int nC) {
		this.nC = nC;
	}

	public void setNC(int nC) {
		this.nC = nC;
	}

	@Override
	public void setNumEjecucion(int numEjecucion) {
		this.numEjecucion = numEjecucion;
	}

	@Override
	public void setVeces(int veces) {
		this.veces = veces;
	}

	@Override
	public String toString() {
		return "\nCromosoma " + this.getRa().toString() + "\n" + " cubiertos=" + cubiertos + ", fitness=" + fitness
				+ " ";
	}

	@Override
	public IReglaAsociacion getCromosoma() {
		// Returns the rule object itself, so changes made through it affect this chromosome.
		return this.getRa();
	}

	public void setRa(IReglaAsociacion ra) {
		this.ra = ra;
	}

	public IReglaAsociacion getRa() {
		return ra;
	}

	public boolean isSubset(Cromosoma c){
		// Calls containsAll on this chromosome's set, passing c's set as the argument.
		return this.ejemplos.containsAll(c.ejemplos);
	}
}
