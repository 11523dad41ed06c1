package Utiles;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reader of datasets in KEEL format:
 *
 * <pre>
 * &#64;relation tiempo
 * &#64;attribute temp real [0.0, 40.0]
 * &#64;attribute cielo {sol, nubes, lluvia}
 * &#64;inputs temp
 * &#64;outputs cielo
 * &#64;data
 * 21.5, sol
 * </pre>
 *
 * Keywords are read in any case and with any spacing. The attributes named in @outputs are
 * outputs and all the others inputs. Values are separated by commas and/or blanks, and "?" is a
 * missing value.
 */
public class InstanceSet {

	private List<Instance> instancias = new ArrayList<Instance>();

	/**
	 * Reads the dataset into this set and registers its attributes in Attributes, which is first
	 * emptied. Training and test files are read alike.
	 *
	 * @throws IOException if the file cannot be read or a header line or data row is malformed
	 */
	public void readSet(String fichero, boolean train) throws IOException {
		Attributes.clearAll();
		instancias = new ArrayList<Instance>();
		List<Attribute> declarados = new ArrayList<Attribute>();
		Set<String> salidas = new HashSet<String>();
		boolean datos = false;
		int numLinea = 0;

		try (BufferedReader lector = new BufferedReader(new FileReader(fichero))) {
			for (String linea = lector.readLine(); linea != null; linea = lector.readLine()) {
				numLinea++;
				linea = linea.trim();
				if (linea.isEmpty())
					continue;
				if (datos) {
					instancias.add(leerFila(linea, declarados, numLinea));
					continue;
				}
				String[] partes = linea.split("\\s+", 2);
				String resto = partes.length > 1 ? partes[1].trim() : "";
				switch (partes[0].toLowerCase()) {
				case "@relation":
					Attributes.setRelationName(resto);
					break;
				case "@attribute":
					declarados.add(leerAtributo(resto, linea, numLinea));
					break;
				case "@inputs":	// Las entradas son todos los atributos que no son salidas
					break;
				case "@outputs":
					salidas.addAll(Arrays.asList(resto.split("[,\\s]+")));
					break;
				case "@data":
					for (Attribute a : declarados)
						if (salidas.remove(a.getName()))
							a.setDirectionAttribute(Attribute.OUTPUT);
					if (!salidas.isEmpty())
						throw new IOException(fichero + ":" + numLinea + ": salida no declarada " + salidas);
					Attributes.addAttributes(declarados);
					datos = true;
					break;
				default:
					throw new IOException(fichero + ":" + numLinea + ": línea de cabecera no reconocida: " + linea);
				}
			}
		}
		if (!datos)
			throw new IOException(fichero + ": falta @data");
	}

	/**
	 * Reads the declaration that follows "@attribute": "name integer|real [min, max]" or
	 * "name {v1, v2, ...}".
	 */
	private Attribute leerAtributo(String resto, String linea, int numLinea) throws IOException {
		int llave = resto.indexOf('{');
		String[] t = (llave >= 0 ? resto.substring(0, llave) : resto).trim().split("\\s+");
		if (llave >= 0) {
			int cierre = resto.lastIndexOf('}');
			if (cierre < llave)
				throw new IOException("línea " + numLinea + ": falta '}' en " + linea);
			Attribute a = new Attribute(t[0], Attribute.NOMINAL, 0, linea);
			for (String v : resto.substring(llave + 1, cierre).split(","))
				a.getNominalValuesList().add(v.trim());
			return a;
		}
		if (t.length < 2 || !(t[1].equalsIgnoreCase("integer") || t[1].equalsIgnoreCase("real")))
			throw new IOException("línea " + numLinea + ": tipo de atributo no reconocido en " + linea);
		double minimo = 0;
		int corchete = resto.indexOf('[');
		try {
			if (corchete >= 0)
				minimo = Double.parseDouble(resto.substring(corchete + 1, resto.indexOf(',', corchete)).trim());
		} catch (RuntimeException e) {
			throw new IOException("línea " + numLinea + ": rango mal formado en " + linea);
		}
		return new Attribute(t[0], t[1].equalsIgnoreCase("integer") ? Attribute.INTEGER : Attribute.REAL, minimo, linea);
	}

	/**
	 * Reads a data row, whose values follow the declared order, into the inputs-then-outputs
	 * order of Attributes.
	 */
	private Instance leerFila(String linea, List<Attribute> declarados, int numLinea) throws IOException {
		String[] campos = linea.split("\\s*[,\\s]\\s*");
		if (campos.length != declarados.size())
			throw new IOException("línea " + numLinea + ": " + campos.length + " valores donde se esperaban "
					+ declarados.size());
		int nEntradas = Attributes.getInputNumAttributes();
		double[] valores = new double[campos.length];
		boolean[] faltan = new boolean[campos.length];
		int entrada = 0, salida = nEntradas;
		for (int k = 0; k < campos.length; k++) {
			Attribute a = declarados.get(k);
			int j = a.getDirectionAttribute() == Attribute.OUTPUT ? salida++ : entrada++;
			try {
				valores[j] = a.valorNumerico(campos[k]);
			} catch (NumberFormatException e) {
				throw new IOException("línea " + numLinea + ": valor no válido '" + campos[k] + "' para " + a.getName());
			}
			faltan[j] = campos[k].equals("?");
		}
		return new Instance(Arrays.copyOfRange(valores, 0, nEntradas), Arrays.copyOfRange(valores, nEntradas, valores.length),
				Arrays.copyOfRange(faltan, 0, nEntradas), Arrays.copyOfRange(faltan, nEntradas, faltan.length));
	}

	public int getNumInstances() {
		return instancias.size();
	}

	public Instance getInstance(int i) {
		return instancias.get(i);
	}

	public double getInputNumericValue(int i, int j) {
		return instancias.get(i).getInputNumericValue(j);
	}

	public double getOutputNumericValue(int i, int j) {
		return instancias.get(i).getOutputNumericValue(j);
	}
}
