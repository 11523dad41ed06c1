/*
 * Swaps the type of an attribute already in a rule, and only when the rule structure is not fixed:
 * type 1 becomes 2, and any other non-zero type becomes 1. It checks that both type counts stay
 * allowed after one attribute moves across, then updates both counts, retypes the attribute and
 * marks the chromosome unevaluated. Null means no mutation happened.
 */
package Mutacion;

import Parametros.Parametros_2;

import Poblacion.ICromosoma;

public class MutacionAntCon implements IMutacionGen {

	@Override
	public ICromosoma mutar(ICromosoma c, int atr) {
		int atrSelec = atr;
		if (!Parametros_2.isEstructuraFija()) {
			Integer tipoAtributo = c.getCromosoma().getTipoAtributo(atrSelec);

			if (tipoAtributo == null || tipoAtributo == 0) {
				return null;
			}
			Integer tipoAtrSelec = (tipoAtributo==1)?2:1;
			// El atributo existe y cambiamos el tipo de atributo
			int numTipoAtributo = c.getCromosoma().getNumTipoAtributos(
					tipoAtributo);
			// The four calls short-circuit in order, so both limits are checked before either
			// count is written, and a failed check leaves the counts untouched.
			if (c.getCromosoma().compruebaNumAtributos(tipoAtributo,
					numTipoAtributo - 1)
					&& c.getCromosoma().compruebaNumAtributos(tipoAtrSelec,
							c.getCromosoma().getNumTipoAtributos(tipoAtrSelec) + 1)
					&& c.getCromosoma().actualizaNumAtributos(tipoAtributo,
							numTipoAtributo - 1)
					&& c.getCromosoma().actualizaNumAtributos(tipoAtrSelec,
							c.getCromosoma().getNumTipoAtributos(tipoAtrSelec) + 1)) {
				c.getCromosoma().setTipoAtributo(atrSelec, tipoAtrSelec);
				c.setEvaluado(false);
			}else{
				return null;
			}
			// Diagnostic only: a result below 3 prints a message, but the mutated chromosome is
			// still returned.
			if(c.getCromosoma().comprobarReglaBienFormada() < 3){
				System.out.println("Mutacion no nula mal");
			}
		} else {
			return null;
		}
		return c;
	}
}
