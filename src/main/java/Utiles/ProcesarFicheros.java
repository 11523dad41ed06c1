package Utiles;

import iterables.FlujoEntrada;

import java.util.ArrayList;
import java.util.List;

public class ProcesarFicheros {

	public static void main(String[] args) {

		// One list of parsed values per file, kept in argument order.
		List< ArrayList<Double> > datos=new ArrayList< ArrayList<Double> >();
		 
		//Recorremos todos los ficheros pasados como argumento  
		for (String fichero:args)
		{
		  ArrayList<Double> aux=new ArrayList<Double>();
		  
		  Iterable<String> flujo_datos = new FlujoEntrada(fichero);

		  //Recorremos las líneas del fichero y guardamos únicamente la última línea del mismo
		  String salida="";
		  for (String linea:flujo_datos)
		    salida=linea;
		  
		  // An empty file leaves salida empty, so split gives one empty token, which fails to
		  // parse and is skipped.
		  String valores[]=salida.split(",");
		  
		  for (String medida : valores) {
				try {
					double dato= new Double(medida); 
					aux.add(dato); 				
				}
				// Los valores que no son numéricos antes del primer número se ignoran; los
				// posteriores ocupan su columna como NaN, para que los siguientes no se desplacen
				catch(NumberFormatException e) {
					if (!aux.isEmpty())
						aux.add(Double.NaN);
				}
			}
		  
		  datos.add(aux);
		}

		List<Double> salida=new ArrayList<Double>();
		Double media;
		// The column count comes from the first file, so every other file needs at least that many
		// values. Example: last lines "1,2" and "3,4" print "2.0 3.0 ".
		for (int j=0; !datos.isEmpty() && j<datos.get(0).size(); j++)
		{
		  media=0.0;
		  for(int i=0; i<datos.size(); i++)
		    media = media +datos.get(i).get(j);
		    
		  salida.add(media/datos.size());
		  System.out.print(""+(media/datos.size())+" ");

		}
		System.out.println("");
	
		
	}

}
