/*
 * Builds the next generation and writes it back into the population object it was given. It copies
 * the first individual, then adds selected copies until the elite share is filled, and fills the
 * remaining places up to the configured size with crossover children. Each individual except index
 * 0 may then be mutated. The new rule list replaces the incoming population's list, and that same
 * object is returned.
 */
package Dalsalin;

import TalsaTra.TalsaTraGeneral;

import Cruce.ICruce;

import Mutacion.IMutacionCromosoma;

import Parametros.Parametros_2;

import Poblacion.ICromosoma;
import Poblacion.IPoblacion;

import Seleccion.ISeleccion;

import com.google.common.collect.Iterables;

import java.util.List;

/**
 * Operador de reemplazo para calcular la siguiente población.
 * 
 *
 */
public class Reemplazar implements IReemplazar{

	public IPoblacion reemplazarIndividuos (IPoblacion poblacion,  ISeleccion seleccion, ICruce cruce, IMutacionCromosoma mutador){
		
		IPoblacion nuevaPoblacion = poblacion.copiaPoblacionInicializada();
		//Elistismo
		nuevaPoblacion.getReglasAsociacion().add((ICromosoma) poblacion.getCromosoma(0).clone());
		// Starts at 1 because index 0 is already copied; with size 100 and elite rate 0.1 this
		// loop adds nine more, giving ten elite places.
		for (int i=1;i<(int)(Parametros_2.getTamPoblacion()*Parametros_2.getEliteRate());i++){
			int individuoSelec = seleccion.seleccionar(poblacion, null);
			nuevaPoblacion.getReglasAsociacion().add((ICromosoma) poblacion.getCromosoma(individuoSelec).clone());
		}
		int pob = (int)(Parametros_2.getTamPoblacion()*Parametros_2.getEliteRate()) <= 0 
						  				? 1  //el primer individuo ya se ha copiado siempre
						  				: (int)(Parametros_2.getTamPoblacion()*Parametros_2.getEliteRate());
		// Only the first child is kept, and an empty crossover result adds nothing, so the loop
		// repeats until a child is produced.
		while(pob < Parametros_2.getTamPoblacion()){
			int padre1 = seleccion.seleccionar(poblacion, null);
			int padre2 = seleccion.seleccionar(poblacion, null);
			List<ICromosoma> li = cruce.cruzar(poblacion.getCromosoma(padre1), poblacion.getCromosoma(padre2));
			if(!li.isEmpty()){
				nuevaPoblacion.getReglasAsociacion().add(li.get(0));
				pob = pob+1;
			}
		}
		//mutar individuos de la siguiente poblacion
		for(int i=1;i<poblacion.getTamPoblacion();i++){
			if(Iterables.size(nuevaPoblacion.getCromosoma(i).getCromosoma().getKeyAtributos())==0){
				System.out.println("Individuo antes de mutar vac\ufffdo");
			}
			double mutacion = TalsaTraGeneral.rand.generarAleatorio(0.0, 1.0);
			if(mutacion<Parametros_2.getProbMutacion()){
				mutador.mutar(nuevaPoblacion.getCromosoma(i));
				if(Iterables.size(nuevaPoblacion.getCromosoma(i).getCromosoma().getKeyAtributos())==0)
					System.out.println("Individuo despu\ufffds de mutar vac\ufffdo");
			}
		}
		poblacion.setReglasAsociacion(nuevaPoblacion.getReglasAsociacion());
		return poblacion;
	}

}
