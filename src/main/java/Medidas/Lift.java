/*
 * Divides Conf by SopC, e.g. 0.8 / 0.5 = 1.6; the result is above 1 when Conf exceeds SopC.
 */
package Medidas;

import Poblacion.ICromosoma;

import Utiles.ProcDataset;

public class Lift {

	public static double calcular(ICromosoma cromosoma, ProcDataset dtrn) {
		return cromosoma.getMedidas().getMedida("Conf")
				/ cromosoma.getMedidas().getMedida("SopC");
	}

}
