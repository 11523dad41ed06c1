package Utiles;

/**
 * Two values kept together, such as the (minimum, maximum) range of an objective in NSGAII.
 */
public class Pair<A, B> {

	private A p1;
	private B p2;

	public Pair(A p1, B p2) {
		this.p1 = p1;
		this.p2 = p2;
	}

	public A getP1() {
		return p1;
	}

	public B getP2() {
		return p2;
	}
}
