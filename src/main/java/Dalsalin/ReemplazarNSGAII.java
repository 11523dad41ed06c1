package Dalsalin;

import TalsaTra.TalsaTraGeneral;

import Cruce.ICruce;

import Mutacion.IMutacionCromosoma;

import Parametros.Parametros_2;

import Poblacion.ICromosoma;
import Poblacion.IPoblacion;
import Poblacion.Poblacion_NSGAII;

import Seleccion.ISeleccion;

import java.util.List;

/**
 * Operador de reemplazo para el NSGAII, que cruza los padres seleccionados,
 * coloca los hijos en una nueva población y los muta.
 * 
 *
 */
public class ReemplazarNSGAII implements IReemplazar {

	/**
	 * Generational replacement without elitism: every slot of the returned population is a child.
	 * The input population is not modified here.
	 */
	public IPoblacion reemplazarIndividuos (IPoblacion poblacion,  ISeleccion seleccion, ICruce cruce, IMutacionCromosoma mutador){

		IPoblacion nuevaPoblacion = poblacion.copiaPoblacionInicializada();
		
		// Counts only the children actually added. The loop stops once tamPoblacion children exist
		// and never ends if crossover always returns an empty list.
		int pob = 0;
		while(pob < Parametros_2.getTamPoblacion()){
			int padre1 = seleccion.seleccionar(poblacion, null);
			int padre2 = seleccion.seleccionar(poblacion, null);
		
			// poblacion must be a Poblacion_NSGAII, otherwise the cast throws ClassCastException.
			List<ICromosoma> li = cruce.cruzar(((Poblacion_NSGAII) poblacion).getCromosoma(padre1), ((Poblacion_NSGAII) poblacion).getCromosoma(padre2));
			if(!li.isEmpty()){
				// Only the first child is kept. It is added without cloning, so it is the object
				// built by the crossover.
				nuevaPoblacion.getReglasAsociacion().add(li.get(0));
				pob = pob+1;
			}
		}
		//mutar individuos de la siguiente poblacion
		for(int i=0;i<nuevaPoblacion.getTamPoblacion();i++){
			double mutacion = TalsaTraGeneral.rand.generarAleatorio(0.0, 1.0);
			if(mutacion<Parametros_2.getProbMutacion()){
				mutador.mutar(nuevaPoblacion.getCromosoma(i));
			}
		}

		// A new object is returned, unlike Reemplazar, which returns its input.
		return nuevaPoblacion;
	}
}
