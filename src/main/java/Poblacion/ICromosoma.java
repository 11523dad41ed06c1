/*
 * Declares a cloneable chromosome that wraps an association rule (getCromosoma), computes its
 * measures against a ProcDataset, and carries a fitness, an evaluated flag and several integer
 * counters read and written through paired getters and setters.
 */
package Poblacion;

import Medidas.MedidasCromosoma;

import Utiles.ConjuntoEnteros;
import Utiles.ProcDataset;

public interface ICromosoma extends Cloneable {
	void calcularMedidas(ProcDataset dtrn);

	/**
	 * OrdenCromosoma calls this with its arguments reversed, so sorting with it gives the reverse
	 * of this order.
	 */
	int compareTo(ICromosoma cromosoma2);

	IReglaAsociacion getCromosoma();

	int getCubiertos();

	Double getFitness();

	MedidasCromosoma getMedidas();

	int getnA();

	int getnAC();

	int getnC();

	int getNumEjecucion();

	int getVeces();

	boolean isEvaluado();

	void setCubiertos(int x);

	void setEvaluado(boolean e);

	void setFitness(double fitness);

	void setM(MedidasCromosoma medidas);

	void setnA(int x);

	void setnAC(int x);

	void setnC(int x);

	void setNumEjecucion(int numEjecucion);

	void setVeces(int veces);

	Object clone();

	Object inicializaCromosoma();

	void setEjemplos(ConjuntoEnteros ejemplos);

}
