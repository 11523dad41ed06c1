package Utiles;

import iterables.FlujoEntrada;

/**
 * Prints each file's last line in argument order. An empty file prints an empty line.
 */
public class ProcesarFicherosCopiar {

	public static void main(String[] args) {

		//Recorremos todos los ficheros pasados como argumento  
		for (String fichero:args)
		{
		  Iterable<String> flujo_datos = new FlujoEntrada(fichero);

		  //Recorremos las líneas del fichero y guardamos únicamente la última línea del mismo
		  String salida="";
		  for (String linea:flujo_datos)
		    salida=linea;
		  
		  System.out.println(salida);
		}
	
	}

}
