/*
 * Counts how often each distinct line occurs in the file named by args[0] and prints, once each,
 * the lines seen at least args[1] times. The print order follows the HashMap, so it is
 * unspecified.
 */
package Genes;

import iterables.FlujoEntrada;

import java.util.HashMap;
import java.util.Map;

public class contarSif {
	
	public static void main(String[] args) {
		Iterable<String> flujo = new FlujoEntrada(args[0]);
		Map<String,Integer> conteo = new HashMap<String, Integer>(); 
		Integer umbral = new Integer(args[1]);
		
		for (String i : flujo) {
			if (conteo.get(i) == null) {
				conteo.put(i, 1);
			} else {
				conteo.put(i,conteo.get(i)+1);
			}
		}
		
		for (Map.Entry<String, Integer> e : conteo.entrySet()) {
			if (e.getValue() >= umbral) {
				System.out.println(e.getKey());
			}
		}
	}
}
