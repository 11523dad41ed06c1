/*
 * Contract for mutating a whole chromosome and reaching its gene-level operators, one by index or
 * all as a list.
 */
package Mutacion;

import Poblacion.ICromosoma;

import java.util.List;

public interface IMutacionCromosoma {
	
	public ICromosoma mutar(ICromosoma c);
	
	public IMutacionGen getOperador(int i);
	
	public List<IMutacionGen> getOperador();
}
