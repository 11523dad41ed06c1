/*
 * Holds one directed edge from antecedente to consecuente with an integer pertenencia, and gives
 * it value semantics so edges can be matched in hash sets. equals and hashCode both use all three
 * fields, so the same endpoints with pertenencia 1 and 0 are different edges. toString ends in a
 * newline, so a printed collection shows one edge per line.
 */
package Grafos;

/**
 * Clase que modela una arista de un grafo
 *
 */
public class Arista {
	String antecedente;
	String consecuente;
	Integer pertenencia;

	public Arista(String antecedente, String consecuente, Integer pertenencia) {
		this.antecedente = antecedente;
		this.consecuente = consecuente;
		this.pertenencia = pertenencia;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Fields feed the hash in the same order equals compares them, with null fields
		// contributing 0, so equal edges always hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((antecedente == null) ? 0 : antecedente.hashCode());
		result = prime * result
				+ ((consecuente == null) ? 0 : consecuente.hashCode());
		result = prime * result
				+ ((pertenencia == null) ? 0 : pertenencia.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Arista other = (Arista) obj;
		if (antecedente == null) {
			if (other.antecedente != null)
				return false;
		} else if (!antecedente.equals(other.antecedente))
			return false;
		if (consecuente == null) {
			if (other.consecuente != null)
				return false;
		} else if (!consecuente.equals(other.consecuente))
			return false;
		if (pertenencia == null) {
			if (other.pertenencia != null)
				return false;
		} else if (!pertenencia.equals(other.pertenencia))
			return false;
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Arista [antecedente=" + antecedente + ", consecuente="
				+ consecuente + ", pertenencia=" + pertenencia + "]"+"\n";
	}

	public String getAntecedente() {
		return antecedente;
	}

	/**
	 * Every setter changes a field used by hashCode, so an edge must not be modified while it sits
	 * in a HashSet, or it can no longer be found.
	 */
	public void setAntecedente(String antecedente) {
		this.antecedente = antecedente;
	}

	public String getConsecuente() {
		return consecuente;
	}

	public void setConsecuente(String consecuente) {
		this.consecuente = consecuente;
	}

	public Integer getPertenencia() {
		return pertenencia;
	}

	public void setPertenencia(Integer pertenencia) {
		this.pertenencia = pertenencia;
	}

}
