package Grafos;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Clases que, utilizando la métrica DREAM, compara grafos dados por fichero
 *
 */
public class ComparaGrafos {
	/**
	 * 
	 * @param rutaEstimado Ruta del grafo generado
	 * @param rutaReal Ruta del grafo real de referencia
	 */
	public static void ComparaGrafos(String rutaEstimado, String rutaReal) {
		// Sets drop duplicate lines from each file.
		Set<Arista> estimado = new HashSet<Arista>(LeerGrafo.leerFichero(rutaEstimado));
		Set<Arista> real = new HashSet<Arista>(LeerGrafo.leerFichero(rutaReal));

		Map<String, Integer> cmp = compararDREAM(estimado, real);

		Integer TP = cmp.get("TP");
		Integer TN = cmp.get("TN");
		Integer FP = cmp.get("FP");
		Integer FN = cmp.get("FN");

		// Double division never throws: a zero denominator gives NaN or Infinity, e.g. precision
		// is NaN when TP and FP are both 0.
		double accuracy = (TP + TN) / (double) (TP + TN + FP + FN);
		double precision = TP / (double) (TP + FP);
		double sensibilidad = TP / (double) (TP + FN);
		double especifidad = TN / (double) (TN + FP);

		System.out.println("TP: " + TP);
		System.out.println("TN: " + TN);
		System.out.println("FP: " + FP);
		System.out.println("FN: " + FN);
		System.out.println("Accuracy: " + accuracy);
		System.out.println("Precision: " + precision);
		System.out.println("Sensibilidad: " + sensibilidad);
		System.out.println("Especifidad: " + especifidad);
	}

	/**
	 * Calculo de las métricas
	 * @param calculado
	 * @param real
	 * @return mapa con los resultados
	 */
	public static Map<String, Integer> compararDREAM(Set<Arista> calculado, Set<Arista> real) {
		Integer FP = 0; // 1 en calculado y 0 en real
		Integer FN = 0; // 0 en calculado y 1 en real
		Integer TP = 0; // 1 en calculado y 1 en real
		Integer TN = 0; // 0 en calculado y 0 real

		int numUnos = 0;
		int numCeros = 0;

		// Contar unos y ceros en real
		for (Arista arista : real) {
			// Any pertenencia other than 1 counts as a zero.
			if (arista.getPertenencia() == 1) {
				numUnos++;
			} else {
				numCeros++;
			}
		}
		// Contar TP y FP en calculado
		for (Arista arista : calculado) {
			// Only computed edges with pertenencia 1 are counted here; a computed 0 is left to TN
			// or FN below. Matching uses Arista.equals, so a computed edge counts as TP only if
			// the real one has pertenencia 1 too.
			if (arista.getPertenencia() != 1)
				continue;
			if (real.contains(arista)) {
				TP++;
			} else {
				FP++;
			}
		}

		// Example: real has 10 ones and 90 zeros, calculado has 7 matched and 3 unmatched edges,
		// giving TP 7, FP 3, FN 3, TN 87.
		FN = numUnos - TP;

		TN = numCeros - FP;

		Map<String, Integer> m = new HashMap<String, Integer>();
		m.put("FP", FP);
		m.put("FN", FN);
		m.put("TP", TP);
		m.put("TN", TN);

		return m;
	}
}
