package Grafos;

import iterables.FlujoEntrada;

import java.io.PrintStream;
import java.util.LinkedList;
import java.util.List;

/**
 * Clase que lee grafos de fichero (de un formato concreto)
 *
 */
public class LeerGrafo {
	private PrintStream fichero;
	
	/**
	 * Cada línea del fichero debe tener la forma: antecedente\tconsecuente\tpertenencia
	 * @param ruta Ruta del fichero que se lee
	 * @return lista de aristas leídas
	 */
	public static List<Arista> leerFichero(String ruta) {
		List<Arista> lista = new LinkedList<Arista>();
		
		Iterable<String> flujo = new FlujoEntrada(ruta);
		for (String linea : flujo) {
			String[] campos = linea.split("\t");
			// Lines without exactly three tab-separated fields are skipped; a non-numeric third
			// field throws NumberFormatException.
			if (campos.length == 3) {
				Arista arista = new Arista(campos[0], campos[1], new Integer(
						campos[2]));
				lista.add(arista);
			}
		}
		
		return lista;
	}
}
