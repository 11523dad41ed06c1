/*
 * Uses the stored WRaccMod measure as the fitness and writes it onto the chromosome, so that
 * measure must already be in the store.
 */
package Evaluacion;

import Poblacion.ICromosoma;

public class FitnessWraccMod implements IFuncionFitness{
        
    public double calcularFitness(ICromosoma x, double cubiertos, double sumaAmplitudes, double atributos){
        
        double fitness = x.getMedidas().getMedida("WRaccMod");
                
        x.setFitness(fitness);

        return fitness;
            
    }
}
