/*
 * Crossover contract: combines two parent chromosomes into a list of offspring.
 */
package Cruce;

import Poblacion.ICromosoma;

import java.util.List;

public interface ICruce {
	List<ICromosoma> cruzar(ICromosoma padre1, ICromosoma padre2);
}
