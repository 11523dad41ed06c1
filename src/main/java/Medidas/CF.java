/*
 * Scales Conf - SopC by 1 - SopC when Conf exceeds SopC, and by SopC otherwise. Conf 0.8 with SopC
 * 0.5 gives 0.6, and Conf 0.3 gives -0.4; equal values give 0.
 */
package Medidas;

import Poblacion.ICromosoma;

import Utiles.ProcDataset;

public class CF {
	
	public static double calcular(ICromosoma cromosoma, ProcDataset dtrn){
		if (cromosoma.getMedidas().getMedida("Conf")>cromosoma.getMedidas().getMedida("SopC")) 
			return (cromosoma.getMedidas().getMedida("Conf")-cromosoma.getMedidas().getMedida("SopC"))/(1-cromosoma.getMedidas().getMedida("SopC"));
		else
			return (cromosoma.getMedidas().getMedida("Conf")-cromosoma.getMedidas().getMedida("SopC"))/(cromosoma.getMedidas().getMedida("SopC"));
	}
	

}
