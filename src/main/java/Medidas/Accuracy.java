/*
 * Adds SopAC to the share where neither A nor C holds, found by inclusion-exclusion: SopA 0.4,
 * SopC 0.5 and SopAC 0.3 give 0.3 + 0.4 = 0.7.
 */
package Medidas;

import Poblacion.ICromosoma;

import Utiles.ProcDataset;

public class Accuracy {

	public static double calcular(ICromosoma cromosoma, ProcDataset dtrn) {
		
		Double PnoAnoC = 1-(cromosoma.getMedidas().getMedida("SopA")+cromosoma.getMedidas().getMedida("SopC")-cromosoma.getMedidas().getMedida("SopAC"));
		
		return cromosoma.getMedidas().getMedida("SopAC") + PnoAnoC;

	}

}
