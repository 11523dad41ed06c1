/*
 * Roulette selection: each fitness is divided by the total and summed until the running share
 * reaches a uniform draw in [0,1), while a zero total falls back to a uniform index.
 */
package Seleccion;

import TalsaTra.TalsaTraGeneral;

import Poblacion.IPoblacion;

import java.util.List;

/**
 * Selecciona un individuo utilizando el método de la ruleta
 * 
 *
 */
public class SeleccionRuleta implements ISeleccion{
	
	public int seleccionar (IPoblacion poblacion, List<Integer> libres){ 
		
		double fitnessTotal = poblacion.sumaFitness();
		double fitnessAleatorio = TalsaTraGeneral.rand.generarAleatorio(0.0, 1.0);
		int individuoSelec=0;
		double fitnessAcumulado = 0;
		boolean enc = false;
		
		if(fitnessTotal==0){
			individuoSelec = TalsaTraGeneral.rand.generarAleatorio(0, poblacion.getTamPoblacion());
			return individuoSelec;
		}
		
		while(individuoSelec<poblacion.getTamPoblacion() && !enc){
			fitnessAcumulado += poblacion.getCromosoma(individuoSelec).getFitness()/fitnessTotal;
			if (fitnessAcumulado>=fitnessAleatorio)
				enc = true;
			individuoSelec = individuoSelec + 1;
		}
		
		// Minus one undoes the step taken after the match; with fitness 1 and 3 and draw 0.5,
		// shares 0.25 then 1.0 stop at index 1.
		return individuoSelec-1;
	}

}
