/*
 * Mutates a rule chromosome in place, one attribute at a time. Each attribute key is picked with a
 * fixed chance of 0.2 and passed to one of four gene operators, chosen by the weights stored in
 * Parametros_2. The operator list must hold at least four entries, in the same order as the
 * weights probMutNulo, probMutNoNulo, probMutIntervalo and probAntCons.
 */
package Mutacion;

import TalsaTra.TalsaTraGeneral;

import Parametros.Parametros_2;

import Poblacion.ICromosoma;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

public class Mutacion_2 implements IMutacionCromosoma {

	List<IMutacionGen> op;
	
	public Mutacion_2(List<IMutacionGen> op) { this.op = op; }
	
	@Override
	public ICromosoma mutar(ICromosoma c) {
		
		// Loops over a copied list of keys, so an operator that adds or removes attributes does
		// not disturb the iteration.
		Collection<Integer> cc = Lists.newArrayList(c.getCromosoma().getKeyAtributos());
		for (Integer i : cc) {
			double prob =  TalsaTraGeneral.rand.generarAleatorio(0.0, 1.0);
			if(prob <= 0.2) {
			
			// Se elige el operador de mutacion segun las probabilidades configuradas
			double probMutNulo = Parametros_2.getProbMutNulo();
			double probMutNoNulo = Parametros_2.getProbMutNoNulo();
			double probMutAntCons = Parametros_2.getProbAntCons();
			double probMutIntervalo = Parametros_2.getProbMutIntervalo();
			double probTotalMutacion = probMutNulo + probMutNoNulo + probMutAntCons + probMutIntervalo;			
			// The draw in [0, total] is checked against running sums in the order nulo, no nulo,
			// intervalo, then anything left. For example, weights 0.1, 0.2, 0.3 and 0.4 sum to
			// 1.0; a draw of 0.45 fails 0.1 and 0.3 but passes 0.6, so op 2 runs.
			double probMutSelec = TalsaTraGeneral.rand.generarAleatorio(0.0, probTotalMutacion);
			if(probMutSelec <= probMutNulo) {
				op.get(0).mutar(c, i); // Mutación de nulo
			} else if ( probMutSelec <= (probMutNulo+probMutNoNulo)) {
					op.get(1).mutar(c, i); // Mutación de no nulo
				}
				else if(probMutSelec <= (probMutNulo+probMutNoNulo+probMutIntervalo) ) {
					op.get(2).mutar(c, i); // Mutación en el intervalo			
				}
			   else {
					op.get(3).mutar(c, i); // Mutacion antecedentes consecuente
				}
			}
		}	
		return c;
	}

	@Override
	public IMutacionGen getOperador(int i) {
		// An index outside the list gives null, not an exception.
		if (i>=0 && i<op.size()) return op.get(i);
		else return null;
	}

	@Override
	public List<IMutacionGen> getOperador() {
		return this.op;
	}

}
