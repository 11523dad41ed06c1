/*
 * Subtracts SopA * SopC from SopAC, e.g. 0.3 - 0.4 * 0.5 = 0.1; MedidasCromosoma stores the result
 * under WRacc.
 */
package Medidas;

import Poblacion.ICromosoma;

import Utiles.ProcDataset;

public class Leverage {

	public static double calcular(ICromosoma cromosoma, ProcDataset dtrn) {

		return cromosoma.getMedidas().getMedida("SopAC")
				- cromosoma.getMedidas().getMedida("SopA")
				* cromosoma.getMedidas().getMedida("SopC");
	}
	
}
