/*
 * Declares two evaluation entry points that return text: one scores a chromosome over a range of
 * partitions of a dataset, the other scores it without a range.
 */
package Evaluacion;

import Poblacion.ICromosoma;

import Utiles.ProcDataset;

import java.io.PrintStream;

public interface IEval {
            
    public String calcularFitness(ICromosoma x,IFuncionFitness funcionFitness,ProcDataset dtrn,PrintStream fichero, int partIni,int partFin,boolean mejor);
    
    public String calcularRank(ICromosoma x,IFuncionFitness funcionFitness,ProcDataset dtrn,PrintStream fichero,boolean mejor);  
        
}
