/*
 * Scores a rule from the chromosome's stored Lift and WRacc measures together with overlap and
 * attribute share, then stores the score.
 */
package Evaluacion;

import Parametros.Parametros_2;

import Poblacion.ICromosoma;

public class FitnessLiftWracc implements IFuncionFitness{
        
    public double calcularFitness(ICromosoma x, double cubiertos, double sumaAmplitudes, double atributos){
        
        /*Calculo de la funcion de fitness vallario:
		f(x)= Lift(x)*0.00001 - OVERLAP(x) + WRacc(x)*5 + ATR(x)*/
		
		double fitness = x.getMedidas().getMedida("Lift") * 0.00001;// 1/100000
		fitness -= cubiertos * Parametros_2.getFCub();		
		// WRacc has weight 5 while Lift is scaled by 0.00001, so a Lift of 2 adds only 0.00002.
		fitness += x.getMedidas().getMedida("WRacc") * 5;
		fitness += atributos * Parametros_2.getFATR();
		
		x.setFitness(fitness);

        return fitness;
            
    }
}
