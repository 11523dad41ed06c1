/*
 * Compares two chromosomes; the implementations shown return 1 when p is better, -1 when q is, and
 * 0 otherwise.
 */
package Vallario;

import Poblacion.ICromosoma;

public interface IDomination {
	
	public int domination(ICromosoma p,ICromosoma q);
}
