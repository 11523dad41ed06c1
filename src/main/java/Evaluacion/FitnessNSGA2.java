/*
 * Turns a CromosomaNSGAII's Pareto rank into a score: rank 0 gives 1, rank 1 gives 0.5, rank 3
 * gives 0.25.
 */
package Evaluacion;

import Poblacion.CromosomaNSGAII;
import Poblacion.ICromosoma;

public class FitnessNSGA2 implements IFuncionFitness{
        
    public double calcularFitness(ICromosoma x, double cubiertos, double sumaAmplitudes, double atributos){
        
        return 1.0/(((CromosomaNSGAII)x).getRank()+1);
    }
    
}
