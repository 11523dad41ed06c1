/*
 * Subtracts SopC from Conf, e.g. 0.8 - 0.5 = 0.3; the result is negative when Conf is below SopC.
 */
package Medidas;

import Poblacion.ICromosoma;

import Utiles.ProcDataset;

public class Gain {
	
	public static double calcular(ICromosoma cromosoma, ProcDataset dtrn){
		return (cromosoma.getMedidas().getMedida("Conf")-cromosoma.getMedidas().getMedida("SopC"));
	}
	

}
