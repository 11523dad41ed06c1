package Seleccion;

import TalsaTra.TalsaTraGeneral;

import Poblacion.IPoblacion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Selección por el método de tornéo, mediante los operadores crowded comparison.
 * 
 *
 */
public class SeleccionTorneoNSGAII implements ISeleccion{

	/**
	 * Returns the smallest of four randomly drawn indices. This is the best candidate only when
	 * the population is ordered best-first. libres is ignored.
	 */
	@Override
	public int seleccionar(IPoblacion poblacion, List<Integer> libres)
	{

		int individuoSelec=0;
		List<Integer> rnd_chrs = new ArrayList<Integer>();
		for (int cnt = 0; cnt < 4; cnt ++ )
		{
			individuoSelec = TalsaTraGeneral.rand.generarAleatorio(0, poblacion.getTamPoblacion()); // obtiene un valor aleatorio
			rnd_chrs.add(individuoSelec);
		}

		// Ascending sort puts the lowest index first.
		Collections.sort(rnd_chrs);
		return rnd_chrs.get(0);
		
	}

}
