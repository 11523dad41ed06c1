/*
 * Registers the attributes of cultivo.dat once for the class, then builds rules from fixed gene
 * arrays and checks their equality: rank and crowding distance play no part in it, while an extra
 * attribute makes two rules differ whichever side is compared.
 */
package Poblacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import Utiles.Auxiliar;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Equality of rules, as the search uses it to drop repeated rules.
 */
class CromosomaNSGAIITest {

	@BeforeAll
	static void atributos(@TempDir Path dir) throws IOException {
		Auxiliar.dataset(dir, Auxiliar.recurso("cultivo.dat"));
	}

	/**
	 * Each array is attribute index, code and interval; RIEGO and TEMP carry code 1 and COSECHA
	 * code 2.
	 */
	static final double[] RIEGO = { 0, 1, 0, 0.3 }, COSECHA = { 3, 2, 0.6, 1 }, TEMP = { 1, 1, 0.2, 0.4 };

	@Test
	void dosReglasIgualesCuentanUnaVezEnUnConjunto() {
		CromosomaNSGAII a = Auxiliar.regla(RIEGO, COSECHA), b = Auxiliar.regla(RIEGO, COSECHA);
		a.setRank(0);
		b.setRank(1);
		a.setCrow_dist(0.5);
		b.setCrow_dist(Double.POSITIVE_INFINITY);

		assertEquals(a, b);
		// The HashSet keeps only one of the two, so hashCode agrees with equals for these rules.
		assertEquals(1, new HashSet<CromosomaNSGAII>(List.of(a, b)).size());
	}

	@Test
	void unaReglaConOtroAtributoMasNoEsIgual() {
		CromosomaNSGAII corta = Auxiliar.regla(RIEGO, COSECHA), larga = Auxiliar.regla(RIEGO, TEMP, COSECHA);

		assertNotEquals(corta, larga);
		assertNotEquals(larga, corta);
	}
}
