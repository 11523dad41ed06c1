/*
 * Removes an attribute from a rule. The counts must allow one fewer of its type and one more of
 * type 0; then the gene and its type entry are deleted and the chromosome is marked unevaluated.
 * Null means nothing was removed.
 */
package Mutacion;

import Parametros.Parametros_2;

import Poblacion.ICromosoma;

public class MutacionNulo implements IMutacionGen {

	@Override
	public ICromosoma mutar(ICromosoma c,int atr) {
		
		int atrSelec = atr;
		Integer tipoAtributo =0;
		// With a fixed structure, a type-2 attribute is kept when the number of type-2 attributes
		// is at or below Parametros_2.getMinAtrConsec().
		if (Parametros_2.isEstructuraFija()) {
			tipoAtributo = c.getCromosoma().getTipoAtributo(atrSelec);

			// No esta en la regla, no hacemos nada
			if (tipoAtributo == null || tipoAtributo==0 ||(tipoAtributo == 2 && 
					c.getCromosoma().getNumTipoAtributos()[2] <= Parametros_2.getMinAtrConsec())) {
				return null;
			}
		} else {
			tipoAtributo = c.getCromosoma().getTipoAtributo(atrSelec);
			if (tipoAtributo == null || tipoAtributo==0) {
				return null;
			}

		}
		// El atributo existe y eliminamos ese atributo
		int numTipoAtributo = c.getCromosoma().getNumTipoAtributos(
				tipoAtributo);
		if (c.getCromosoma().compruebaNumAtributos(tipoAtributo,
				numTipoAtributo - 1)
				&& c.getCromosoma().compruebaNumAtributos(0,
						c.getCromosoma().getNumTipoAtributos(0) + 1)) {
			// Only the count of the removed type is written here; the type-0 count is checked but
			// not updated.
			if (c.getCromosoma().actualizaNumAtributos(tipoAtributo,
					numTipoAtributo - 1)) {

				c.getCromosoma().borrarAtributo(atrSelec);
				c.getCromosoma().removeTipoAtributo(atrSelec);
				c.setEvaluado(false);
			} else {
				return null;
			}
			if(c.getCromosoma().comprobarReglaBienFormada() < 3){
				System.out.println("Mutacion nula mal");
			}
		} else {
			return null;
		}
		return c;
	}
}
