package Utiles;

import Parametros.Parametros_2;

import Poblacion.Cromosoma;
import Poblacion.CromosomaNSGAII;
import Poblacion.Fast.ReglaAsociacionFast;
import Poblacion.Gen;
import Poblacion.IReglaAsociacion;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/**
 * Shared setup of the tests: a dataset read as the program reads it, and rules built gene by gene.
 */
public class Auxiliar {

	/**
	 * Writes the dataset, reads it through ProcDataset and sets the attribute count, as
	 * TalsaTraGeneral.procesarFicheros does.
	 */
	public static ProcDataset dataset(Path dir, String contenido) throws IOException {
		Path f = Files.writeString(dir.resolve("datos.dat"), contenido);
		ProcDataset d = LecturaDatasetTest.leer(f.toString());
		Parametros_2.setNumAtributos(d.getNentradas() + d.getNclases());
		return d;
	}

	/**
	 * A rule with one gene per row {atributo, tipo (1 antecedente, 2 consecuente), min, max} on the
	 * normalised scale.
	 */
	public static CromosomaNSGAII regla(double[]... genes) {
		CromosomaNSGAII plantilla = new CromosomaNSGAII();
		plantilla.setRa(new ReglaAsociacionFast());
		CromosomaNSGAII c = (CromosomaNSGAII) plantilla.inicializaCromosomaNSGAII();
		IReglaAsociacion r = c.getCromosoma();
		r.inicializaNumTipoAtributos();
		for (double[] g : genes) {
			r.insertarAtributo((int) g[0], (int) g[1], new Gen((int) g[0], g[2], g[3], 0, 1, 0, 1, new ArrayList<Double>()));
			r.actualizaNumAtributos((int) g[1], r.getNumTipoAtributos((int) g[1]) + 1);
		}
		return c;
	}

	/**
	 * The same rule as a mono-objective chromosome.
	 */
	public static Cromosoma reglaMono(double[]... genes) {
		Cromosoma plantilla = new Cromosoma();
		plantilla.setRa(new ReglaAsociacionFast());
		Cromosoma c = (Cromosoma) plantilla.inicializaCromosoma();
		c.setRa(regla(genes).getCromosoma());
		return c;
	}
}
