/*
 * Contract for mutating gene position i of a chromosome; the implementations shown return null
 * when they make no change.
 */
package Mutacion;

import Poblacion.ICromosoma;

public interface IMutacionGen {
	
	public ICromosoma mutar(ICromosoma c,int i);
	
}
