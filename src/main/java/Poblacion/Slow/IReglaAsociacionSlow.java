package Poblacion.Slow;

import Poblacion.IGen;
import Poblacion.IReglaAsociacion;

/**
 * Array-based rule: index i of the type array belongs to the gene at index i of the attribute
 * array.
 */
public interface IReglaAsociacionSlow extends Cloneable, IReglaAsociacion{

	/*********************
	 * GETTERS & SETTERS *
	 *********************/

	/**
	 * @return conjunto de atributos de la regla de asociacion.
	 */
	public abstract IGen[] getAtributos();

	/**
	 * @return tipo de grupo al que pertenece cada uno de los atributos.
	 */
	public abstract int[] getTipoAtributos();

	/**
	 * @param atributos conjunto de atributos a establecer para la regla de asociacion.
	 */
	public abstract void setAtributos(IGen[] atributos);

	/**
	 * @param tipoAtributos conjunto de tipos de grupo de atributos de la regla de asociacion.
	 */
	public abstract void setTipoAtributos(int[] tipoAtributos);

}
