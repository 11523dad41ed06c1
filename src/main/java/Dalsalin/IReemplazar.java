package Dalsalin;

import Cruce.ICruce;

import Mutacion.IMutacionCromosoma;

import Poblacion.IPoblacion;

import Seleccion.ISeleccion;

/**
 * Interfaz para definir los métodos de reemplazo como parte de los objetos que cooperan con el algoritmo evolutivo.
 * 
 *
 */
public interface IReemplazar {
	/**
	 * Builds and returns the population for the next generation from the current one, using the
	 * given selection, crossover and mutation operators.
	 */
	public IPoblacion reemplazarIndividuos (IPoblacion poblacion,  ISeleccion seleccion, ICruce cruce, IMutacionCromosoma mutador);
}
