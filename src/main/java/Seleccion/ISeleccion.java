package Seleccion;

import Poblacion.IPoblacion;

import java.util.List;

/**
 * Interfaz para definir los métodos de selección como parte de los objetos que cooperan con el algoritmo evolutivo.
 * 
 *
 */
public interface ISeleccion {

	/**
	 * Returns an index into poblacion. libres may be null for implementations that ignore it.
	 * SeleccionTorneoNSGAII_SinReempl needs it non-null and non-empty.
	 */
	public int seleccionar (IPoblacion poblacion, List<Integer> libres);
}
