package Seleccion;

import TalsaTra.TalsaTraGeneral;

import Poblacion.IPoblacion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hacemos una selección por torneo, representado usando crowded comparison. En este caso se le debe pasar la lista
 * de indices de los individuos que no hayan sido utilizados para la selección.
 * 
 *
 */
public class SeleccionTorneoNSGAII_SinReempl implements ISeleccion{

	/**
	 * Same tournament, but candidates come from libres. It must be non-null and non-empty. The
	 * winner is not removed from libres; the caller tracks used indices.
	 */
	@Override
	public int seleccionar(IPoblacion poblacion,List<Integer> libres)
	{

		int individuoSelec=0;
		List<Integer> rnd_chrs = new ArrayList<Integer>();
		for (int cnt = 0; cnt < 2; cnt ++ )
		{
			individuoSelec = TalsaTraGeneral.rand.generarAleatorio(0, libres.size()); // obtiene un valor aleatorio
			// The draw picks a position in libres; the stored value is the population index.
			rnd_chrs.add(libres.get(individuoSelec));
		}

		Collections.sort(rnd_chrs);
		return rnd_chrs.get(0);
		
	}

}
