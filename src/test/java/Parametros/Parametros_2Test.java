/*
 * Checks two readers of Parametros_2: the limits string, parsed into one (lower, upper) entry per
 * attribute, and the parameter file, which cannot be read with its last line left out.
 */
package Parametros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Utiles.Auxiliar;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.AbstractMap.SimpleEntry;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Parametros_2Test {

	@Test
	void losLimitesSeLeenPorAtributo() {
		// Entries are separated by ';', each an attribute index, '-', then the two bounds
		// separated by a comma; attribute 0 appears twice.
		Parametros_2.setLimites("0-1.5,3;2-0,10;0-0.2,0.4");

		assertEquals(new SimpleEntry<Double, Double>(0.2, 0.4), Parametros_2.getLimites(0));	// el último gana
		assertEquals(new SimpleEntry<Double, Double>(0.0, 10.0), Parametros_2.getLimites(2));
		// An attribute with no entry yields null, and getLimitesTodo holds one entry per distinct
		// attribute, here 0 and 2.
		assertEquals(null, Parametros_2.getLimites(1));
		assertEquals(2, Parametros_2.getLimitesTodo().size());
	}

	@Test
	void unFicheroDeParametrosSinUnaLineaNoSeLee(@TempDir Path dir) throws IOException {
		List<String> lineas = Files.readAllLines(Path.of(Auxiliar.BASE + "parametros.txt"));
		Parametros_2.leerParamFichAG(Auxiliar.BASE + "parametros.txt");
		assertEquals("crowding_distance_assignment", Parametros_2.getDistancia());
		assertEquals(false, Parametros_2.getPareto());

		Path incompleto = Files.write(dir.resolve("p.txt"), lineas.subList(0, lineas.size() - 1));
		// The same file without its last line must throw NullPointerException.
		assertThrows(NullPointerException.class, () -> Parametros_2.leerParamFichAG(incompleto.toString()));
	}
}
