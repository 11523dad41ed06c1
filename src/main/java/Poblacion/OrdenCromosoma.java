/*
 * Sorts chromosomes in the reverse of their own compareTo order.
 */
package Poblacion;

import java.util.Comparator;

public class OrdenCromosoma implements Comparator<ICromosoma> {

	@Override
	public int compare(ICromosoma c1, ICromosoma c2) {
                
		return c2.compareTo(c1);
	}

}
