package Utiles;

import java.util.Vector;

/**
 * One attribute declared in the header of a dataset: its name, its type (0 nominal, 1 integer,
 * 2 real), its direction (1 input, 2 output), the declared minimum of a numeric attribute and the
 * list of values of a nominal one.
 */
public class Attribute {

	public static final int NOMINAL = 0;
	public static final int INTEGER = 1;
	public static final int REAL = 2;
	public static final int INPUT = 1;
	public static final int OUTPUT = 2;

	private String nombre;
	private int tipo;
	private int direccion = INPUT;
	private double minimo;			// Mínimo del rango declarado; 0 si no se declara
	private String declaracion;		// Línea @attribute tal como se leyó
	private Vector<String> valoresNominales = new Vector<String>();

	Attribute(String nombre, int tipo, double minimo, String declaracion) {
		this.nombre = nombre;
		this.tipo = tipo;
		this.minimo = minimo;
		this.declaracion = declaracion;
	}

	public String getName() {
		return nombre;
	}

	public int getType() {
		return tipo;
	}

	public int getDirectionAttribute() {
		return direccion;
	}

	void setDirectionAttribute(int direccion) {
		this.direccion = direccion;
	}

	/**
	 * @return the value at index i of the declared list of a nominal attribute
	 */
	public String getNominalValue(int i) {
		return valoresNominales.get(i);
	}

	public Vector<String> getNominalValuesList() {
		return valoresNominales;
	}

	/**
	 * Numeric value of a field of a data row: the index in the declared list for a nominal
	 * attribute, the number itself otherwise. A missing value ("?") reads as the declared minimum
	 * of a numeric attribute and as index 0 of a nominal one.
	 *
	 * @throws NumberFormatException if the field is not a number, or not a declared nominal value
	 */
	double valorNumerico(String campo) {
		if (campo.equals("?"))
			return tipo == NOMINAL ? 0 : minimo;
		if (tipo != NOMINAL)
			return Double.parseDouble(campo);
		int indice = valoresNominales.indexOf(campo);
		if (indice < 0)
			throw new NumberFormatException("Valor nominal no declarado en " + nombre + ": " + campo);
		return indice;
	}

	/**
	 * @return the attribute's line as the dataset header declared it
	 */
	String cabecera() {
		return declaracion;
	}
}
