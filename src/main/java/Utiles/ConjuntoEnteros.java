package Utiles;

import java.util.BitSet;

/**
 * Set of integers in [inicio, fin), such as the indexes of the examples a rule covers.
 */
public class ConjuntoEnteros implements Cloneable {

	private BitSet elementos;	// Bit i: i pertenece al conjunto

	public ConjuntoEnteros(int inicio, int fin) {
		this.elementos = new BitSet(fin);
	}

	public void add(int i) {
		elementos.set(i);
	}

	public void addAll(ConjuntoEnteros c) {
		elementos.or(c.elementos);
	}

	public boolean containsAll(ConjuntoEnteros c) {
		BitSet fuera = (BitSet) c.elementos.clone();
		fuera.andNot(elementos);
		return fuera.isEmpty();
	}

	@Override
	public ConjuntoEnteros clone() {
		ConjuntoEnteros c = new ConjuntoEnteros(0, 0);
		c.elementos = (BitSet) elementos.clone();
		return c;
	}

	/**
	 * @return the members in ascending order, as in {0, 3, 7}
	 */
	@Override
	public String toString() {
		return elementos.toString();
	}
}
