/*
 * Scores one candidate rule against the training records of a range of dataset partitions. It
 * counts the rows that match the antecedent, the consequent and both, keeps the set of rows the
 * full rule covers, and stores confidence and support measures on the chromosome. The fitness is 0
 * unless support and confidence both pass the minimums in Parametros_2; otherwise the given
 * IFuncionFitness combines the measures with overlap, mean amplitude and attribute share.
 * calcularRank only repeats the threshold and fitness step on measures already stored, so it needs
 * an earlier calcularFitness on the same chromosome.
 */
package Evaluacion;

import Parametros.Parametros_2;

import Poblacion.ICromosoma;

import Utiles.ConjuntoEnteros;
import Utiles.ProcDataset;

import java.io.PrintStream;
import java.text.DecimalFormat;

public class Eval implements IEval{
    
    
    /**
     * Resets the chromosome's counts, fitness and amplitude sum first, so scoring the same rule
     * again does not add to old totals. Returns a summary line only when mejor is true, otherwise
     * an empty string.
     */
    public String calcularFitness(ICromosoma x,IFuncionFitness funcionFitness,ProcDataset dtrn,PrintStream fichero, int partIni,int partFin,boolean mejor){   
                
        int N;
        boolean pertenece,antecedente,consecuente;
        double atributos, sumaAmplitudes, noNulos, cubiertos, porcRecub;
        Integer nACMod, nAMod,nCMod;
        String s = "";
        int recubiertos;
        ConjuntoEnteros ejemplos;
        int ndatos_subset;
        int nA_sub, nC_sub,nAC_sub;

        //Antes de realizar los calculos reseteamos variables
        N = nC_sub=nA_sub=nAC_sub=0;
        x.setnC(0);x.setnA(0);x.setnAC(0);
        x.setFitness(0.0);x.setVeces(0);
        nACMod 				= 0;
        nAMod 				= 0;
        nCMod = 0;
        x.getCromosoma().setSumaAmplitudes(0.0);
        ejemplos 			= new ConjuntoEnteros(0,dtrn.getNdatos());        
        pertenece = antecedente = consecuente = false;
        cubiertos = 0.0;
	recubiertos = 0;
        
        // partIni to partFin is inclusive, while each partition's records run from getIndiceIni(i)
        // up to but excluding fin.
        for (int i=partIni;i<=partFin;i++)
        {
            int fin;double[][] X;
            X		= dtrn.getX();
            N		= dtrn.getIndiceIni(i);
            fin		= dtrn.getIndiceFin(i);

            while (N<fin)
            {
                // Element 0 is full-rule match, 1 is antecedent match, and 2 is consequent match.
                // The rule adds up its amplitudes once, on the first row of the first partition.
                boolean[] pertenencia = x.getCromosoma().evaluarCromosoma(X[N], dtrn.getIndiceIni(partIni), N);
                pertenece =  pertenencia[0];
                antecedente = pertenencia[1];
                consecuente = pertenencia[2];

                
                // subset marks rows inside the dataset's current limits; only those rows feed the
                // separate _sub counts, while the main counts take every scanned row.
                boolean subset = dtrn.compruebaLimites(N);
                
                if(antecedente){
                    x.setnA(x.getnA()+1);
                    nAMod=nAMod+(1/dtrn.getCubiertos()[N]);
                    if(subset)
                        nA_sub++;
                }
                if(consecuente){ x.setnC(x.getnC()+1);
                    nCMod=nCMod+(1/dtrn.getCubiertos()[N]);
                    if(subset)
                        nC_sub++;
                }
                if(pertenece)
                {   				
                    // A covered row that getCubiertos counts more than once is overlapped, and its
                    // coverage beyond one is added; rows with counts 3 and 2 give cubiertos 2+1=3
                    // and recubiertos 2.
                    if(dtrn.getCubiertos()[N]> 1){
                        recubiertos++;
                        cubiertos+=dtrn.getCubiertos()[N]-1;}					
                    nACMod=nACMod+(1/dtrn.getCubiertos()[N]);
                    x.setnAC(x.getnAC()+1);
                    x.setVeces(x.getVeces()+1);
                    ejemplos.add(N);
                    if(subset)
                        nAC_sub++;

                }
                // Set on every row, so after the loops it holds the total of overlapped rows over
                // all scanned partitions.
                x.setCubiertos(recubiertos);
                N++;
            }
        }                                			

        x.setEjemplos(ejemplos);
        // Confidence is nAC/nA, e.g. 8 of 10 antecedent matches that also match the consequent
        // give 0.8; with no antecedent matches it is set to 0 rather than divided by zero.
        if(x.getnA()!=0){
            x.getMedidas().setMedida("Conf", (x.getnAC()/ (double)x.getnA()));
        }else{
            x.getMedidas().setMedida("Conf",0.0);
        }
        
        // Supports divide by the dataset's full record count, not by the number of rows in the
        // scanned partitions.
        x.getMedidas().setMedida("SopAC", (x.getnAC()/ (double)dtrn.getndatos()));
        x.getMedidas().setMedida("SopA", (x.getnA()/ (double)dtrn.getndatos()));
        x.getMedidas().setMedida("SopC", (x.getnC()/ (double)dtrn.getndatos()));
        
        //Todas las medidas relativas al subset:
        ndatos_subset=dtrn.contarDatosLimites();
        //Soporte:
        x.getMedidas().setMedida("SopAC_sub", (double)nAC_sub / (double)ndatos_subset);
        // These are double divisions, so a zero ndatos_subset gives NaN or infinity rather than an
        // exception.
        x.getMedidas().setMedida("SopA_sub", (double)nA_sub / (double)ndatos_subset);
        x.getMedidas().setMedida("SopC_sub", (double)nC_sub / (double)ndatos_subset);
        
        
        // Share of records that are not overlapped: 100 records with 20 overlapped give 0.8.
        porcRecub = (dtrn.getndatos()-recubiertos)/(double)dtrn.getndatos();
        x.getMedidas().setMedida("ZRecub", porcRecub);
        // Runs after Conf, the supports and ZRecub are stored, so anything it derives from them
        // sees this evaluation's values, and before the fitness step reads the measure store.
        x.getMedidas().calcular(x, dtrn);
        // Mean extra coverage per record, e.g. 3 over 100 records gives 0.03.
        cubiertos /= (double)dtrn.getndatos();

        noNulos = x.getCromosoma().getNumAtrNoNulos();
        // Share of attributes the rule uses, e.g. 3 of 10 gives 0.3; the next line turns the
        // amplitude sum into a mean per used attribute, which is NaN or infinite when no attribute
        // is used.
        atributos = (noNulos/(float)Parametros_2.getNumAtributos());
        sumaAmplitudes = x.getCromosoma().getSumaAmplitudes() / noNulos;
       
        DecimalFormat format = new DecimalFormat("#0.000");                

        // Both tests are strict: a support or confidence exactly equal to its minimum still gives
        // fitness 0.
        if (x.getMedidas().getMedida("SopAC") <= Parametros_2.getSoporteMinimo() || 
        x.getMedidas().getMedida("Conf") <= Parametros_2.getConfianzaMinimo()){
            x.setFitness(0.0);
        }else{
            double fitness = funcionFitness.calcularFitness(x, cubiertos, sumaAmplitudes, atributos);
            x.setFitness(fitness);
        }        
        
        // With "#0.000" a count of 12 prints as "12.000", and an overlap of 0.03 prints as "3.000"
        // once scaled to a percentage.
        if(mejor)
            s= "NUM CUBIERTOS: "+format.format(x.getVeces())+ " SOLAPE: "+format.format(cubiertos*100.0)+ " SUMAM: "+format.format(sumaAmplitudes*100.0)+" ATR: "+(noNulos)+"\r\n";                                              

        return s;
    }    
    
    
    public String calcularRank(ICromosoma x,IFuncionFitness fit,ProcDataset dtrn,PrintStream fichero,boolean mejor){   
                
        String s = "";      
       
        // Reads the SopAC and Conf left by the last calcularFitness and passes zero overlap,
        // amplitude and attribute share. The returned string is always empty.
        if (x.getMedidas().getMedida("SopAC") <= Parametros_2.getSoporteMinimo() || 
            x.getMedidas().getMedida("Conf") <= Parametros_2.getConfianzaMinimo()){
            x.setFitness(0.0);
        }else{
            double fitness = fit.calcularFitness(x, 0, 0, 0);
            x.setFitness(fitness);            
            
        }        
        
        return s;
    }            
}
