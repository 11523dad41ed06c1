/*
 * Defines the contract for running an evolutionary search: one call receives all operators,
 * fitness evaluation, value limits and a rule type, with accessors for the random generator.
 */
package TalsaTra;

import Cruce.ICruce;

import Evaluacion.IEval;
import Evaluacion.IFuncionFitness;

import Mutacion.IMutacionCromosoma;
import Mutacion.IMutacionGen;

import Poblacion.IReglaAsociacion;

import Dalsalin.IReemplazar;

import Seleccion.ISeleccion;

import Utiles.TRandom;

import java.util.List;

public interface ITalsaTra {
	/**
	 * Ejecuta el algoritmo evolutivo
	 */	
    public abstract void ejecuta(IReemplazar reemplazar, ISeleccion s, ICruce c, List<IMutacionGen> op, IMutacionCromosoma m, IEval eval, IFuncionFitness ff, 
    		double infLimit, double supLimit, IReglaAsociacion ra);
	
	public TRandom getRand();

	/**
	 * TalsaTraNSGAII.ejecuta assigns a new TRandom to its rand field on every call.
	 */
	public void setRand(TRandom rand);
    
}
