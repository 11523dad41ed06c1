package Utiles;

import java.util.ArrayList;
import java.util.List;

/**
 * Static registry of the attributes of the last dataset read by InstanceSet.readSet. Every
 * position j used by the callers is a column of ProcDataset.X: the inputs come first and the
 * outputs after them, whatever order the header declares them in.
 */
public class Attributes {

	private static String nombreRelacion = "";
	private static List<Attribute> entradas = new ArrayList<Attribute>();
	private static List<Attribute> salidas = new ArrayList<Attribute>();
	private static Attribute[] todos = new Attribute[0];	// Entradas y salidas, en orden de columna

	/**
	 * Empties the registry.
	 */
	public static void clearAll() {
		nombreRelacion = "";
		entradas.clear();
		salidas.clear();
		todos = new Attribute[0];
	}

	static void setRelationName(String nombre) {
		nombreRelacion = nombre;
	}

	public static String getRelationName() {
		return nombreRelacion;
	}

	/**
	 * Registers the attributes in their column order: inputs, then outputs.
	 */
	static void addAttributes(List<Attribute> declarados) {
		for (Attribute a : declarados)
			(a.getDirectionAttribute() == Attribute.OUTPUT ? salidas : entradas).add(a);
		List<Attribute> columnas = new ArrayList<Attribute>(entradas);
		columnas.addAll(salidas);
		todos = columnas.toArray(new Attribute[0]);
	}

	/**
	 * @return the registry's own array, which Gen reads on every bound change: not to be modified
	 */
	public static Attribute[] getAttributes() {
		return todos;
	}

	public static Attribute getAttribute(int i) {
		return todos[i];
	}

	public static Attribute getInputAttribute(int i) {
		return entradas.get(i);
	}

	public static Attribute getOutputAttribute(int i) {
		return salidas.get(i);
	}

	public static Attribute[] getOutputAttributes() {
		return salidas.toArray(new Attribute[0]);
	}

	public static int getInputNumAttributes() {
		return entradas.size();
	}

	public static int getOutputNumAttributes() {
		return salidas.size();
	}

	public static boolean hasNominalAttributes() {
		for (Attribute a : getAttributes())
			if (a.getType() == Attribute.NOMINAL)
				return true;
		return false;
	}

	/**
	 * @return the @attribute lines of the inputs, each ending in a line break
	 */
	public static String getInputAttributesHeader() {
		return cabeceras(entradas);
	}

	/**
	 * @return the @attribute lines of the outputs, each ending in a line break
	 */
	public static String getOutputAttributesHeader() {
		return cabeceras(salidas);
	}

	public static String getInputHeader() {
		return "@inputs " + nombres(entradas);
	}

	public static String getOutputHeader() {
		return "@outputs " + nombres(salidas);
	}

	private static String cabeceras(List<Attribute> atributos) {
		StringBuilder s = new StringBuilder();
		for (Attribute a : atributos)
			s.append(a.cabecera()).append(System.lineSeparator());
		return s.toString();
	}

	private static String nombres(List<Attribute> atributos) {
		List<String> nombres = new ArrayList<String>();
		for (Attribute a : atributos)
			nombres.add(a.getName());
		return String.join(", ", nombres);
	}
}
