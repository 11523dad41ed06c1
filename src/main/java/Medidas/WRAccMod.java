/*
 * Computes SopMod - SopAMod * SopCMod. getMedida throws unless these keys were put in a map passed
 * to the MedidasCromosoma map constructor.
 */
package Medidas;

import Poblacion.ICromosoma;

import Utiles.ProcDataset;

public class WRAccMod {

	public static double calcular(ICromosoma cromosoma, ProcDataset dtrn) {
		
		return cromosoma.getMedidas().getMedida("SopMod") - cromosoma.getMedidas().getMedida("SopAMod") * cromosoma.getMedidas().getMedida("SopCMod");

	}

}
