package Utiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Vallario.Objetivo;

import Parametros.Parametros_2;

import Poblacion.CromosomaNSGAII;
import Poblacion.Fast.ReglaAsociacionFast;
import Poblacion.Gen;
import Poblacion.IReglaAsociacion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared setup of the tests: datasets and parameter files as the program reads them, the checks
 * on the result files of a run, and rules built gene by gene.
 */
public class Auxiliar {

	public static final String BASE = System.getProperty("basedir", ".") + "/";
	public static final String RECURSOS = BASE + "src/test/resources/";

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
	 * Writes the dataset and the shipped parametros.txt with its data and result files in dir and
	 * the given lines ("clave = valor") replaced.
	 *
	 * @return the path of the parameter file
	 */
	public static String parametros(Path dir, String contenido, String... cambios) throws IOException {
		Path datos = Files.writeString(dir.resolve("datos.dat"), contenido);
		List<String> lineas = Files.readAllLines(Path.of(BASE + "parametros.txt"));
		lineas.set(1, "inputData = \"" + datos + "\"");
		lineas.set(2, "outputData = \"" + dir.resolve("res.trn") + "\"");
		for (String c : cambios)
			lineas.replaceAll(l -> l.startsWith(c.split(" ")[0] + " ") ? c : l);
		return Files.write(dir.resolve("parametros.txt"), lineas).toString();
	}

	/**
	 * Runs a main and returns what it prints, with "\n" line ends.
	 */
	public static String salida(Consumer<String[]> main, String... args) {
		PrintStream consola = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true));
		try {
			main.accept(args);
		} finally {
			System.setOut(consola);
		}
		return salida.toString().replace(System.lineSeparator(), "\n");
	}

	public static String recurso(String nombre) throws IOException {
		return Files.readString(Path.of(RECURSOS + nombre));
	}

	/**
	 * Checks the files a run writes: at least one rule in .reglas, each naming attributes of the
	 * dataset; support and confidence of every rule in [0, 1] in .out, whose last line is the
	 * comma-separated summary; .rango and .reglas.tex.
	 *
	 * @return the rules
	 */
	public static List<String> comprobarResultados(Path dir, List<String> atributos) throws IOException {
		List<String> reglas = Files.readAllLines(dir.resolve("res.reglas"));
		assertFalse(reglas.isEmpty());
		for (String regla : reglas) {
			assertTrue(regla.matches("IF .+ THEN .+"), regla);
			Matcher m = Pattern.compile("(\\w+) \\[").matcher(regla);
			while (m.find())
				assertTrue(atributos.contains(m.group(1)), regla);
		}
		List<String> out = Files.readAllLines(dir.resolve("res.out"));
		for (String linea : out)
			if (linea.matches("(SopAC|SopA|SopC|Conf) .*")) {
				double v = Double.parseDouble(linea.split(" ")[1]);
				assertTrue(v >= 0 && v <= 1, linea);
			}
		String[] resumen = out.get(out.size() - 1).split(",");
		assertEquals(18, resumen.length);
		assertEquals(reglas.size(), Double.parseDouble(resumen[13]));
		assertTrue(Files.readString(dir.resolve("res.rango")).contains(atributos.get(0) + "["));
		assertTrue(Files.readString(dir.resolve("res.reglas.tex")).endsWith("\\end{document}\n"));
		return reglas;
	}

	/**
	 * Every rule has only inputs as antecedents and only outputs as consequents.
	 */
	public static void comprobarEstructuraFija(List<String> reglas, List<String> salidas) {
		for (String regla : reglas) {
			String[] partes = regla.split(" THEN ");
			Matcher m = Pattern.compile("(\\w+) \\[").matcher(regla);
			while (m.find())
				assertEquals(m.start() > partes[0].length(), salidas.contains(m.group(1)), regla);
		}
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
	 * A chromosome with only these objective values.
	 */
	public static CromosomaNSGAII objetivos(double... valores) {
		CromosomaNSGAII c = new CromosomaNSGAII();
		c.setObjetivos(new ArrayList<Objetivo>());
		for (double v : valores)
			c.addObjetivos(new Objetivo(v, 0, 1));
		return c;
	}
}
