/*
 * Counts how often each type-1 attribute is paired with a type-2 attribute across a list of
 * chromosomes, and keeps only the chromosomes whose pairs are all frequent enough. filtrar builds
 * the count table with calculaRelaciones from the same list it then filters, so every pair it
 * looks up has a count of at least 1. calculaRelacionesSigno fills its table by the same scan.
 */
package Genes;

import Poblacion.CromosomaNSGAII;
import Poblacion.ICromosoma;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.List;

public class ProcesamientoGenes {
	
	/**
	 * Recibe una lista de cromosomas y calcula la frecuencia de los 
	 * diferentes tipos de pares de un solo sentido (aguas arriba, aguas abajo)
	 * que se pueden formar
	 */
	@SuppressWarnings("unchecked")
	public static Table<Integer,Integer,Integer> calculaRelaciones(List<CromosomaNSGAII> genes){
		// Rows are type-1 attributes and columns are type-2 attributes; a missing cell means the
		// pair was never seen.
		Table<Integer,Integer,Integer> matrizContador = HashBasedTable.create();
		
		for(ICromosoma cromosoma : genes){
			for(Integer atributoI : cromosoma.getCromosoma().getKeyAtributos()){
				// 1: Aguas arriba, 2: Aguas abajo
				if (cromosoma.getCromosoma().getTipoAtributo(atributoI)==1){
					// A chromosome with 2 type-1 and 3 type-2 attributes adds 6 counts; one
					// lacking either type adds none.
					for(Integer atributoJ : cromosoma.getCromosoma().getKeyAtributos()){
						if (cromosoma.getCromosoma().getTipoAtributo(atributoJ)==2){
							Integer valor = matrizContador.get(atributoI, atributoJ);
							if (valor!=null){
								matrizContador.put(atributoI, atributoJ,valor+1);
							} else {
								matrizContador.put(atributoI, atributoJ, 1);
							}
						}
					}
				}
			}
		}
		
		return matrizContador;
	}
	
	@SuppressWarnings("unchecked")
	public static List<CromosomaNSGAII> filtrar(List<CromosomaNSGAII> genes,Integer umbral){
		// Given counts (4,7)=2 and (4,9)=5 with umbral 3, a chromosome holding 4, 7 and 9 is
		// dropped and one holding only 4 and 9 is kept. A chromosome with no such pair is always
		// kept, because res starts true.
		List<CromosomaNSGAII> genesfiltrados = new ArrayList<CromosomaNSGAII>();
		Table<Integer,Integer,Integer> matrizContador = calculaRelaciones(genes);
		
		for (ICromosoma cromosoma : genes){
			Boolean res = true;
			for(Integer atributoI : cromosoma.getCromosoma().getKeyAtributos()){
				// 1: Aguas arriba, 2: Aguas abajo
				if (cromosoma.getCromosoma().getTipoAtributo(atributoI)==1){
					for(Integer atributoJ : cromosoma.getCromosoma().getKeyAtributos()){
						if (cromosoma.getCromosoma().getTipoAtributo(atributoJ)==2){
							Integer valor = matrizContador.get(atributoI, atributoJ);
							
							res  = res && (valor>=umbral);
							// One pair below umbral is enough to reject the chromosome, so both
							// loops stop here.
							if (!res) break;
						}
					}
				}
				if (!res) break;
			}
			
			if (res){
				genesfiltrados.add((CromosomaNSGAII)cromosoma);
			}
		}
		
		return genesfiltrados;
	}
	
	@SuppressWarnings("unchecked")
	public static Table<Integer,Integer,Integer> calculaRelacionesSigno(List<CromosomaNSGAII> genes){
		Table<Integer,Integer,Integer> matrizContador = HashBasedTable.create();
		
		for(ICromosoma cromosoma : genes){
			for(Integer atributoI : cromosoma.getCromosoma().getKeyAtributos()){
				// 1: Aguas arriba, 2: Aguas abajo
				if (cromosoma.getCromosoma().getTipoAtributo(atributoI)==1){
					for(Integer atributoJ : cromosoma.getCromosoma().getKeyAtributos()){
						if (cromosoma.getCromosoma().getTipoAtributo(atributoJ)==2){
							Integer valor = matrizContador.get(atributoI, atributoJ);
							if (valor!=null){
								matrizContador.put(atributoI, atributoJ,valor+1);
							} else {
								matrizContador.put(atributoI, atributoJ, 1);
							}
						}
					}
				}
			}
		}
		
		return matrizContador;
	}

}
