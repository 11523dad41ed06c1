/*
 * Majority comparison: counts the objectives where each chromosome has the larger value and
 * favours the one that wins more; for example, p winning 2 and q winning 1 gives 1, and equal
 * counts give 0.
 */
package Vallario;

import Poblacion.CromosomaNSGAII;
import Poblacion.ICromosoma;

public class DominationMejorObj implements IDomination {

	@Override
	public int domination(ICromosoma p, ICromosoma q) {
		int flag1 = 0;
		int flag2 = 0;
		for(int i = 0;i<((CromosomaNSGAII)p).getObjetivos().size() ;i++){
			if(((CromosomaNSGAII)p).getObjetivos().get(i).getValor()>((CromosomaNSGAII)q).getObjetivos().get(i).getValor()){
				flag1++;
			}else if(((CromosomaNSGAII)p).getObjetivos().get(i).getValor()<((CromosomaNSGAII)q).getObjetivos().get(i).getValor()){
				flag2++;
			}
		}
		if(flag1 == flag2){
			return 0;
		}
		if(flag1 > flag2){
			return 1;
		}
		if(flag1 < flag2){
			return -1;
		}
		return 0;
	}
}
