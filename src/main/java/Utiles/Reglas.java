/*
 * Reads a rules file line by line through FlujoEntrada and splits each line at every occurrence of
 * IF.
 */
package Utiles;

import iterables.FlujoEntrada;

public class Reglas {

	public static void main(String[] args) {

	}

	public static void cargarReglas(String fich){
		Iterable<String> flujo_datos = new FlujoEntrada(fich);


		  for (String linea:flujo_datos)
		  {
		    String reglas[] = linea.split("IF");
		    
		    
		  }		
	}
}
