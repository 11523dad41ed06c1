/*
 * Inserts an attribute that was absent from a rule. The index passed in is ignored and one is
 * picked at random instead. The target type comes from the fixed structure table when the
 * structure is fixed and is otherwise drawn at random; counts are checked and updated before a new
 * Gen is built and inserted. Nominal genes get a random list of scaled category indices, and
 * numeric genes get random limits within the attribute's configured range. Null means the chosen
 * attribute was already present or the counts did not allow the insertion.
 */
package Mutacion;

import TalsaTra.TalsaTraGeneral;

import Parametros.Parametros_2;

import Poblacion.Gen;
import Poblacion.ICromosoma;

import Utiles.Attribute;
import Utiles.Attributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class MutacionNoNulo implements IMutacionGen {

	@Override
	public ICromosoma mutar(ICromosoma c, int atr) {
		// The atr argument is not used; the attribute is drawn from the configured attribute
		// count.
		Integer atrSelec = TalsaTraGeneral.rand
				.generarAleatorio(0, Parametros_2.getNumAtributos());
		Integer tipoAtrSelec;
		Integer tipoAtributo;
		if (Parametros_2.isEstructuraFija()) {
			tipoAtrSelec = Parametros_2
					.getEstructuraRA()[atrSelec];
			tipoAtributo = c.getCromosoma().getTipoAtributo(atrSelec);
		} else {
			tipoAtrSelec = TalsaTraGeneral.rand
					.generarAleatorio(1, 3);
			tipoAtributo = c.getCromosoma().getTipoAtributo(atrSelec);
		}
		// Only an attribute missing from the rule, with type null or 0, can be added; a null type
		// is treated as type 0 in the count calls below.
		if (tipoAtributo == null || tipoAtributo == 0) {
			int numTipoAtributo = c.getCromosoma().getNumTipoAtributos(
					tipoAtributo == null ? 0 : tipoAtributo);
			if (c.getCromosoma().compruebaNumAtributos(
					tipoAtributo == null ? 0 : tipoAtributo,
					numTipoAtributo - 1)
					&& c.getCromosoma().compruebaNumAtributos(
							tipoAtrSelec,
							c.getCromosoma().getNumTipoAtributos(tipoAtrSelec) + 1)
					&& c.getCromosoma().actualizaNumAtributos(
							tipoAtributo == null ? 0 : tipoAtributo,
							numTipoAtributo - 1)
					&& c.getCromosoma().actualizaNumAtributos(
							tipoAtrSelec,
							c.getCromosoma().getNumTipoAtributos(tipoAtrSelec) + 1)) {

				double liminf = TalsaTraGeneral.rand.generarAleatorio(0d,1d);
				double limsup = TalsaTraGeneral.rand.generarAleatorio(0d,1d);

				List<Double> valores = new ArrayList<Double>();
	
				Double il = 0d;
				Double sl = 1d;
					if (Attributes.getAttribute(atrSelec).getType() == Attribute.NOMINAL) {
					Vector<String> valoresPosibles = Attributes.getAttribute(atrSelec).getNominalValuesList();
					// Draws how many values to add, then draws each value independently, so the
					// list can hold repeats; for example, 4 categories give values among 0, 1/3,
					// 2/3 and 1.
					int numeroValores = TalsaTraGeneral.rand.generarAleatorio(1, valoresPosibles.size() + 1);
					for(int i = 0; i < numeroValores; i++){
						int v = TalsaTraGeneral.rand.generarAleatorio(0,valoresPosibles.size());
						int div = (valoresPosibles.size() - 1 > 0) ? valoresPosibles
								.size() - 1 : 1;
						valores.add(v / (double)(div));
					}
					
				} else {
					// Without configured limits the range stays [0,1] and the limits drawn above
					// are kept; the two limits are always drawn independently of each other.
					Map.Entry<Double, Double> e = Parametros_2.getLimites(atrSelec);
					if (e != null) {
						il = e.getKey();
						sl = e.getValue();
						liminf = TalsaTraGeneral.rand.generarAleatorio(il,sl);
						limsup = TalsaTraGeneral.rand.generarAleatorio(il,sl);
					}
				}

				c.getCromosoma().insertarAtributo(
						atrSelec,
						tipoAtrSelec,
						new Gen(atrSelec, liminf, limsup, il, sl, Parametros_2
								.getAmpGenMin(), Parametros_2.getAmpGenMax(),valores));
				c.setEvaluado(false);
			
			} else {
				return null;
			}
			// A result below 3 only prints a message; c is still returned.
			if(c.getCromosoma().comprobarReglaBienFormada() < 3){
				System.out.println("Mutacion no nula mal");
			}
		} else {
			return null;
		}
	return c;
}

}
