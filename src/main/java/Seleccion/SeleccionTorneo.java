package Seleccion;

import TalsaTra.TalsaTraGeneral;

import Poblacion.IPoblacion;

import java.util.ArrayList;
import java.util.List;

/**
 * Realiza la selección de un individuo por el método de Torneo.
 * 
 *
 */
public class SeleccionTorneo implements ISeleccion{

	/**
	 * Returns the lower of two indices drawn with TalsaTraGeneral.rand over the population size.
	 * libres is ignored, so null is accepted.
	 */
	public int seleccionar (IPoblacion poblacion, List<Integer> libres)
	{
		int individuoSelec=0;
		List<Integer> rnd_chrs = new ArrayList<Integer>();
		for (int cnt = 0; cnt < 2; cnt ++ )
		{
			individuoSelec = TalsaTraGeneral.rand.generarAleatorio(0, poblacion.getTamPoblacion()); // obtiene un valor aleatorio
			rnd_chrs.add(individuoSelec);
		}

		// The population is ordered best-first, so the better of the two draws is the lower index.
		return Math.min(rnd_chrs.get(0), rnd_chrs.get(1));
	}

}
