/*
 * Builds three rules over three genes and checks that calculaRelaciones counts each
 * antecedent-to-consequent gene pair over all the rules, that calculaRelacionesSigno gives the
 * same table for these rules, and which rules filtrar keeps at thresholds 2 and 1.
 */
package Genes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Poblacion.CromosomaNSGAII;

import Utiles.Auxiliar;

import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Table;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProcesamientoGenesTest {

	@Test
	void cuentaYFiltraLosParesAntecedenteConsecuente(@TempDir Path dir) throws IOException {
		Auxiliar.dataset(dir, "@relation genes\n@attribute g0 real [0, 1]\n@attribute g1 real [0, 1]\n"
				+ "@attribute g2 real [0, 1]\n@data\n0 0 0\n");
		CromosomaNSGAII r1 = Auxiliar.regla(new double[] { 0, 1, 0, 1 }, new double[] { 2, 2, 0, 1 });
		CromosomaNSGAII r2 = Auxiliar.regla(new double[] { 0, 1, 0, 1 }, new double[] { 1, 1, 0, 1 }, new double[] { 2, 2, 0, 1 });
		CromosomaNSGAII r3 = Auxiliar.regla(new double[] { 1, 1, 0, 1 }, new double[] { 0, 2, 0, 1 });
		List<CromosomaNSGAII> reglas = List.of(r1, r2, r3);

		// r1 gives pair 0 to 2, r2 gives 0 to 2 and 1 to 2, and r3 gives 1 to 0, so the table
		// holds (0, 2) = 2, (1, 2) = 1 and (1, 0) = 1.
		Table<Integer, Integer, Integer> pares = ProcesamientoGenes.calculaRelaciones(reglas);

		assertEquals(ImmutableTable.builder().put(0, 2, 2).put(1, 2, 1).put(1, 0, 1).build(), pares);
		assertEquals(pares, ProcesamientoGenes.calculaRelacionesSigno(reglas));
		// r2 y r3 tienen un par que solo aparece una vez
		assertEquals(List.of(r1), ProcesamientoGenes.filtrar(reglas, 2));
		// With threshold 1 every pair qualifies, so the whole list comes back in its order.
		assertEquals(reglas, ProcesamientoGenes.filtrar(reglas, 1));
	}
}
