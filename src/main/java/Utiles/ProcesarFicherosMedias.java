package Utiles;

import iterables.FlujoEntrada;

import java.util.ArrayList;
import java.util.List;

public class ProcesarFicherosMedias {

	public static void main(String[] args) {

		// Holds one list of numeric values per file, in argument order.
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
		  
		  // An empty last line gives a single empty token, which fails to parse and is ignored.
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
		// The first file sets how many columns are averaged, so every file needs at least that
		// many values. Example: "2,4" and "6,8" print "4.0 6.0 ".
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
