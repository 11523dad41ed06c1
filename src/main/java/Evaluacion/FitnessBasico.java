/*
 * Scores a rule as a weighted sum, with each weight read from Parametros_2. Support, confidence
 * and attribute share raise the score; overlap and mean amplitude lower it.
 */
package Evaluacion;

import Parametros.Parametros_2;

import Poblacion.ICromosoma;

public class FitnessBasico implements IFuncionFitness{
        
    public double calcularFitness(ICromosoma x, double cubiertos, double sumaAmplitudes, double atributos){
        
        double fitness = x.getMedidas().getMedida("SopAC") * Parametros_2.getFSop();
        fitness -= cubiertos * Parametros_2.getFCub();
        fitness -= sumaAmplitudes * Parametros_2.getFA();			
        fitness += atributos * Parametros_2.getFATR();		
        fitness += x.getMedidas().getMedida("Conf")*Parametros_2.getFCONF();
        // The score is also stored on the chromosome before it is returned.
        x.setFitness(fitness);

        return fitness;
            
    }
}
