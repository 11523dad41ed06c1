/*
 * Divides SopAC by SopC, e.g. 0.3 / 0.5 = 0.6.
 */
package Medidas;

import Poblacion.ICromosoma;

import Utiles.ProcDataset;

public class Coverage {
	
	public static double calcular(ICromosoma cromosoma, ProcDataset dtrn){
		return cromosoma.getMedidas().getMedida("SopAC") / cromosoma.getMedidas().getMedida("SopC");
	}

}
