/*
 * Computes SopA * (1 - SopC) / (SopA - SopAC): 0.4, 0.5 and 0.3 give 0.2 / 0.1 = 2.0. When SopAC
 * equals SopA the division is by zero, giving infinity or NaN.
 */
package Medidas;

import Poblacion.ICromosoma;

import Utiles.ProcDataset;

public class Conviction {

	public static double calcular(ICromosoma cromosoma, ProcDataset dtrn){
		
		double sopNoC = 1 - cromosoma.getMedidas().getMedida("SopC");
		double sopA = cromosoma.getMedidas().getMedida("SopA");
		double sopANoC = cromosoma.getMedidas().getMedida("SopA")-cromosoma.getMedidas().getMedida("SopAC");
		
		return (sopA * sopNoC) / sopANoC;
		
	}
}
