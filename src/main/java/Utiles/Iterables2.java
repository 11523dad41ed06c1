package Utiles;

import java.util.stream.IntStream;

/**
 * Iterables that are computed rather than stored.
 */
public class Iterables2 {

	/**
	 * @return inicio, inicio + paso, ... while below fin
	 */
	public static Iterable<Integer> fromArithmeticSequence(int inicio, int fin, int paso) {
		return () -> IntStream.iterate(inicio, i -> i < fin, i -> i + paso).iterator();
	}
}
