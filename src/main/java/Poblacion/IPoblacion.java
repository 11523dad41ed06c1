/*
 * Declares a population of chromosomes on top of IConjuntoRA: indexed access, training dataset,
 * elite rate and size, sorting, fitness sums and averages, and a copy that carries settings only.
 */
package Poblacion;

import Utiles.ProcDataset;

import java.io.PrintStream;

public interface IPoblacion extends IConjuntoRA{

	Object clone();

	ICromosoma getBestCromosoma();

	ICromosoma getCromosoma(int i);

	ProcDataset getDtrn();

	double getEliteRate();

	int getTamPoblacion();

	double[] medias();

	void mostrarFitnessOrdenados(int tam, PrintStream fichOut);

	void ordenar();

	void setCromosoma(int i, ICromosoma individuo);

	void setDtrn(ProcDataset dtrn);

	void setEliteRate(double eliteRate);

	void setTamPoblacion(int tamPoblacion);

	double sumaFitness();

	IPoblacion copiaPoblacionInicializada();

}
