package Utiles;

import iterables.FlujoEntrada;

public class ProcesarFicherosCopiarTiempos {

	public static void main(String[] args) {

		// Emptied for each file, so a file lacking a matching line shows an empty time.
		String tiempoIni="";
		String tiempoRegla="";
		String tiempoGen="";
		String tiempoEje="";

		//Recorremos todos los ficheros pasados como argumento  
		for (String fichero:args)
		{
		  tiempoIni=tiempoRegla=tiempoGen=tiempoEje="";
		  Iterable<String> flujo_datos = new FlujoEntrada(fichero);

		  //Recorremos las líneas del fichero y guardamos los tiempos inicial, medios y de ejecución
		  for (String linea:flujo_datos){
		    if(linea.contains("antes de la regla"))  tiempoIni=linea.split(":")[1];
		    if(linea.contains("medio") && linea.contains("regla") )  tiempoRegla=linea.split(":")[1];
		    if(linea.contains("medio") && linea.contains("gener"))  tiempoGen=linea.split(":")[1];
		    if(linea.contains("ejec"))  tiempoEje=(linea).split(":")[1];
		  }
		  
		  // Keeps the text before " seg", in the order initial, generation, rule, execution.
		  String salida=tiempoIni.split(" seg")[0]+" "+tiempoGen.split(" seg")[0]+" "+tiempoRegla.split(" seg")[0]+" "+tiempoEje.split(" seg")[0];
		  System.out.println(salida);
		}
	
	}

}
