/*
 * Changes one attribute already present in a rule and returns null if it is absent (type null or
 * 0). A nominal attribute randomly loses or gains one stored value, where values are category
 * indices scaled into [0,1]. A numeric attribute has its lower bound, its upper bound or both
 * shifted by a random amount up to Parametros_2.getAmplitudMax(), in a random direction. Each
 * applied change clears the evaluated flag so that fitness is recomputed.
 */
package Mutacion;

import TalsaTra.TalsaTraGeneral;

import Parametros.Parametros_2;

import Poblacion.ICromosoma;

import Utiles.Attribute;
import Utiles.Attributes;

import java.util.Vector;

public class MutacionIntervalo implements IMutacionGen {

	@Override
	public ICromosoma mutar(ICromosoma c, int atr) {
		int atrSelec = atr;
		Integer tipoAtributo = c.getCromosoma().getTipoAtributo(atrSelec);
			
		if (tipoAtributo==null  || tipoAtributo == 0) {
		return null;
		}

		if(Attributes.getAttribute(atr).getType() == Attribute.NOMINAL){
			// Chooses between removing (0) and adding (1) a value; any other result leaves the
			// gene and the evaluated flag unchanged but still returns c.
			int anade =  TalsaTraGeneral.rand.generarAleatorio(0, 2);
			switch (anade) {
			case 0:
//Borrar un caso nominal existente
			int atrE = c.getCromosoma().getAtributo(atrSelec).getValores().isEmpty() ?
				-1 : TalsaTraGeneral.rand.generarAleatorio(0, c.getCromosoma().getAtributo(atrSelec).getValores().size());
			if(atrE>-1){
				// Removing the last value would leave an empty set, so the whole attribute is
				// dropped from the rule instead, and only if its type count can be lowered.
				if(c.getCromosoma().getAtributo(atrSelec).getValores().size() == 1 ){
					int numTipoAtributo = c.getCromosoma().getNumTipoAtributos(
							tipoAtributo);
					if (c.getCromosoma().actualizaNumAtributos(tipoAtributo,
							numTipoAtributo - 1)) {

						c.getCromosoma().borrarAtributo(atrSelec);
						c.getCromosoma().removeTipoAtributo(atrSelec);
						
					}
				}else{
					// atrE is an int, so List.remove deletes by position, not by value.
					c.getCromosoma().getAtributo(atrSelec).getValores().remove( atrE);
				}
			}
			c.setEvaluado(false);
			break;
			case 1:
//Añadir caso nominal
				Vector<String> valoresPosibles = Attributes.getAttribute(atrSelec).getNominalValuesList();
				int v = TalsaTraGeneral.rand.generarAleatorio(0,
						valoresPosibles.size());
				
				// Scales the index into [0,1]: with 3 categories div is 2, so v=1 gives 0.5; a
				// single category uses div 1 to avoid dividing by zero.
				int div = (valoresPosibles.size() - 1 > 0) ? valoresPosibles.size() - 1 : 1;
				double vNorm = v / (double)(div);
				if(!c.getCromosoma().getAtributo(atrSelec).getValores().contains(vNorm)){
					// When the lower and upper limits are equal, the new value is added only if it
					// equals that limit; otherwise any value not yet stored is added.
					if(!(c.getCromosoma().getAtributo(atrSelec).getInfLimit() == c.getCromosoma().getAtributo(atrSelec).getSupLimit()) ||
							(c.getCromosoma().getAtributo(atrSelec).getInfLimit() == vNorm)){
				    c.getCromosoma().getAtributo(atrSelec).getValores().add(vNorm);
					}
				}
				c.setEvaluado(false);
				break;
			}
			
		}else{

			// 0 mueve el limite inferior, 1 el superior, 2 ambos
			int intervaloSelec = TalsaTraGeneral.rand.generarAleatorio(0, 3);
			// Magnitude and sign are drawn separately, so the shift lies between minus and plus
			// the maximum amplitude.
			double amplitudSelec = TalsaTraGeneral.rand.generarAleatorio(0d, Parametros_2
					.getAmplitudMax());
			boolean signoSelec = TalsaTraGeneral.rand.nextBoolean();

			switch (intervaloSelec) {
			case 0:
				if(signoSelec){
					c.getCromosoma().getAtributo(atrSelec).moverMin(amplitudSelec);
				}else{
					c.getCromosoma().getAtributo(atrSelec).moverMin(-amplitudSelec);
				}
				c.setEvaluado(false);
				break;
			case 1:
				if(signoSelec){
					c.getCromosoma().getAtributo(atrSelec).moverMax(amplitudSelec);
				}else{
					c.getCromosoma().getAtributo(atrSelec).moverMax(-amplitudSelec);
				}
				c.setEvaluado(false);
				break;
			case 2:
				if(signoSelec){
					c.getCromosoma().getAtributo(atrSelec).moverMin(amplitudSelec);
				}else{
					c.getCromosoma().getAtributo(atrSelec).moverMin(-amplitudSelec);
				}
				// The upper bound gets its own amplitude and sign, so the two ends move
				// independently.
				amplitudSelec = TalsaTraGeneral.rand.generarAleatorio(0d, Parametros_2
						.getAmplitudMax());
				signoSelec = TalsaTraGeneral.rand.nextBoolean();
				if(signoSelec){
					c.getCromosoma().getAtributo(atrSelec).moverMax(amplitudSelec);
				}else{
					c.getCromosoma().getAtributo(atrSelec).moverMax(-amplitudSelec);
				}
				c.setEvaluado(false);
				break;
			default:
				return null;

			}
		}
		return c;
	}

}
