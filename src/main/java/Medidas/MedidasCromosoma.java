package Medidas;

import Poblacion.ICromosoma;

import Utiles.ProcDataset;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Estructura de medidas del cumplimiento del antecedente del cromosoma y
 * medidas de calidad de las reglas.
 */
public class MedidasCromosoma implements Cloneable {
	/**
	 * TreeMap keeps keys sorted, so every toString variant lists measures in alphabetical key
	 * order, not insertion order.
	 */
	private Map<String, Double> m; // Contiene todas las medidas calculadas

	/**
	 * Inicializa el mapa de medidas con todas las medidas a cero
	 */
	public MedidasCromosoma() {
		// setMedida rejects unknown keys, so every measure written later must be seeded here
		// first.
		this.m = new TreeMap<String,Double>();
		this.m.put("SopAC", 0.0);
		this.m.put("SopA", 0.0);
		this.m.put("SopC", 0.0);
		this.m.put("SopAC_sub", 0.0);
		this.m.put("SopA_sub", 0.0);
		this.m.put("SopC_sub", 0.0);
		this.m.put("Conf", 0.0);
		this.m.put("Lift", 0.0);
		this.m.put("Conv", 0.0);
		this.m.put("Gain", 0.0);
		this.m.put("CF", 0.0);
		this.m.put("WRacc", 0.0);
		this.m.put("Accuracy", 0.0);
		this.m.put("Cov", 0.0);
		this.m.put("ZRecub", 0.0);
	}
	/**
	 * Mapa de entrada del que se toman las medidas
	 * 
	 * @param m
	 *            mapa de medidas
	 */
	public MedidasCromosoma(Map<String, Double> m) {
		// The map is kept as given, not copied: later changes by the caller show through, and any
		// key it lacks makes getMedida and setMedida throw.
		this.m = m;
	}

	/**
	 * Insertar en la estructura las medidas de calidad del cromosoma calculadas
	 * a partir del conjunto de entrenamiento
	 * 
	 * @param cromo
	 *            cromosoma del que se toman las medidas
	 * @param dtrn
	 *            conjunto de entrenamiento
	 */
	public void calcular(ICromosoma cromo, ProcDataset dtrn) {
		/* Medidas de calidad de las reglas */
		this.setMedida("Lift", Lift.calcular(cromo, dtrn));
		// These measures read only the supports and Conf, never each other, so their order is free
		// but those inputs must be set beforehand. WRacc stores the Leverage value.
		this.setMedida("Conv", Conviction.calcular(cromo, dtrn));
		this.setMedida("Gain", Gain.calcular(cromo, dtrn));
		this.setMedida("CF", CF.calcular(cromo, dtrn));
		this.setMedida("WRacc", Leverage.calcular(cromo, dtrn));
		this.setMedida("Accuracy", Accuracy.calcular(cromo, dtrn));
		this.setMedida("Cov", Coverage.calcular(cromo, dtrn));
	}

	/**
	 * Copia profunda de las medidas
	 */
	@Override
	public Object clone() {
		MedidasCromosoma medidas = null;
		try {
			medidas = (MedidasCromosoma) super.clone();
			// super.clone shares the map reference, so a fresh map is needed or both copies would
			// write the same entries.
			medidas.setM(new TreeMap<String,Double>());
			for (Map.Entry<String, Double> entrada : this.m.entrySet()) {
				medidas.getM().put(new String(entrada.getKey()), new Double(entrada.getValue()));
			}
		} catch (CloneNotSupportedException e) {
			// Returns null on failure; the class implements Cloneable, so super.clone does not
			// throw here.
			e.printStackTrace();
		}
		return medidas;
	}

	/**
	 * Equality depends only on the map contents, matching hashCode.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MedidasCromosoma other = (MedidasCromosoma) obj;
		if (this.m == null) {
			if (other.m != null)
				return false;
		} else if (!this.m.equals(other.m))
			return false;
		return true;
	}

	/**
	 * Devuelve el mapa de medidas
	 * 
	 * @return mapa de medidas
	 */
	public Map<String, Double> getM() {
		return m;
	}

	/**
	 * Obtener el valor de la medida cuyo nombre es el valor pasado como
	 * parámetro
	 * 
	 * @param key
	 *            Nombre de la medida a devolver. Esta necesita ser una de las
	 *            claves de las que se obtienen en el Mapa m.
	 * @return el valor de la medida solicitada
	 */
	public Double getMedida(String key) {
		// A missing key throws instead of returning null.
		if (!this.m.containsKey(key))
			throw new UnsupportedOperationException("No existe clave");
		return this.m.get(key);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((m == null) ? 0 : m.hashCode());
		return result;
	}

	public void setM(Map<String, Double> m) {
		this.m = m;
	}

	/**
	 * Almacenar la medida en la estructura de medidas
	 * 
	 * @param key
	 *            Clave del mapa en la que se va a guardar la medida.
	 * @param medida
	 *            Medida a guardar.
	 */
	public void setMedida(String key, Double medida) {
		if (!this.m.containsKey(key))
			throw new UnsupportedOperationException("No existe clave");
		this.m.put(key, medida);
	}

	@Override
	public String toString() {
		DecimalFormat format = new DecimalFormat("#0.0000"); // Formato de las
																// medidas a
																// mostrar
		String s = "";
		for (Map.Entry<String, Double> e : this.m.entrySet())
			s = new StringBuilder(s).append(e.getKey()).append(" ")
					.append(format.format(e.getValue())).append("\r\n")
					.toString();
		return s;
	}

	public String toStringLatex() {
		DecimalFormat format = new DecimalFormat("#0.0000"); // Formato de las
																// medidas a
																// mostrar
		String s = "";
		for (Map.Entry<String, Double> e : this.m.entrySet())
			s = new StringBuilder(s).append(e.getKey()).append(" ")
					.append(format.format(e.getValue())).append(" ").toString();
		return s;
	}

	public String toStringLatex2(Double am) {
		// This changes the default locale of the whole JVM, and it stays changed after the call.
		Locale.setDefault(Locale.ENGLISH); // Cambiar a inglés para usar el .
												// como separador
		NumberFormat nf = NumberFormat.getInstance(); // Formato de las medidas
														// a mostrar
		String s = "&";

		for (Map.Entry<String, Double> e : this.m.entrySet()) {
			// NaN values are written as INF.
			String val = e.getValue().isNaN() ? "INF" : nf.format(e.getValue());
			s = new StringBuilder(s).append(val).append("&").toString();
		}

		// am is the last column; each earlier value is followed by &, and the row ends with a
		// LaTeX line break, hline and CRLF.
		s = new StringBuilder(s).append(nf.format(am)).toString(); // Obtener
																	// amplitud
																	// media
		s = new StringBuilder(s).append("\\\\\\hline").toString();
		s = new StringBuilder(s).append("\r\n").toString();
		return s;
	}

}
