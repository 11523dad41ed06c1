/*
 * Pareto dominance where larger objective values are better: returns 1 if p is at least as good
 * everywhere and better somewhere, -1 for the reverse, and 0 when the two are equal or each wins
 * somewhere.
 */
package Vallario;

import Poblacion.CromosomaNSGAII;
import Poblacion.ICromosoma;

public class DominationClasico implements IDomination {
	
	public DominationClasico(){
		
	}
	
	@Override
	public int domination(ICromosoma p, ICromosoma q) {
		boolean flag1 = false;
		boolean flag2 = false;
		// Stops once both flags are set, because the answer is then 0; both arguments must be
		// CromosomaNSGAII, and q must have at least as many objectives as p.
		for(int i = 0;i<((CromosomaNSGAII)p).getObjetivos().size() && !(flag1 && flag2) ;i++){
			if(((CromosomaNSGAII)p).getObjetivos().get(i).getValor()>((CromosomaNSGAII)q).getObjetivos().get(i).getValor()){
				flag1 = true;
			}else if(((CromosomaNSGAII)p).getObjetivos().get(i).getValor()<((CromosomaNSGAII)q).getObjetivos().get(i).getValor()){
				flag2 = true;
			}
		}
		if(flag1 && !flag2){
			return 1;
		}
		if(!flag1 && flag2){
			return -1;
		}
		return 0;
	}

}
