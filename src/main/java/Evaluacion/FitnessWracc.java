/*
 * Returns the chromosome's stored WRacc measure as its fitness and writes it back; the other
 * arguments do not change the result.
 */
package Evaluacion;

import Poblacion.ICromosoma;

public class FitnessWracc implements IFuncionFitness{
        
    public double calcularFitness(ICromosoma x, double cubiertos, double sumaAmplitudes, double atributos){
        
        double fitness = x.getMedidas().getMedida("WRacc");
                
        x.setFitness(fitness);

        return fitness;
            
    }
}
