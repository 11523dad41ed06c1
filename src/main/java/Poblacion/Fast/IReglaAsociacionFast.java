/*
 * Extends the rule contract with map access to genes and attribute types, both keyed by attribute
 * index, and makes implementations Cloneable.
 */
package Poblacion.Fast;

import Poblacion.Gen;
import Poblacion.IReglaAsociacion;

import java.util.Map;

public interface IReglaAsociacionFast extends Cloneable, IReglaAsociacion {
	Map<Integer, Gen> getAtributos();
	Map<Integer, Integer> getTipoAtributos();
	void setAtributos(Map<Integer, Gen> atributos);
	void setTipoAtributos(Map<Integer, Integer> tipoAtributos);
}
