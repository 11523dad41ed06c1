/*
 * Holds every run setting of the genetic algorithm in static fields, so the whole process shares
 * one configuration that callers such as Mutacion_2 read through static getters. leerParamFichAG
 * fills almost all of these fields from a text file that has one setting per line in a fixed
 * order. Until the loader runs, the getters return Java field defaults: zero, false or null. The
 * exception is seed, which starts from the clock. numAtributos, estructuraRA and estructuraFija
 * are never read from the file and keep their defaults unless set directly. Instances carry no
 * state of their own.
 */
package Parametros;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public class Parametros_2 implements Cloneable {

	private static double eliteRate;
	private static int[] estructuraRA;
	private static int maxAnulados;
	private static int maxAtrAnt; 
	private static int minAtrAnt;
	private static int maxAtrConsec;
	private static int minAtrConsec;
	private static String nombre;
	private static int numAtributos;
	private static int numGeneraciones;
	private static int numReglas;
	private static double probMutacion;
	/**
	 * Read as relative weights together with probMutNoNulo, probMutNulo and probAntCons.
	 * Mutacion_2 draws in [0, their sum], so scaling all four by the same factor leaves operator
	 * choice unchanged.
	 */
	private static double probMutIntervalo;
	private static double probMutNoNulo;
	private static double probMutNulo;
	private static double probAntCons;
	private static String resultTrnFile;
	private static String resultTstFile;
	private static int tamPoblacion;
	private static String trnFile;
	private static String tstFile;
	/**
	 * Set from the clock at class load, then replaced by the value on the seed line whenever
	 * leerParamFichAG succeeds that far.
	 */
	private static long seed = System.currentTimeMillis();
	private static String distancia;
	private static double probCruce;
	private static int numberWindow;
	private static int sizeGroup;
	private static boolean estructuraFija;

	private static boolean pareto;
	
	/**
	 * Bounds per attribute number, filled only by setLimites and never cleared. A second load adds
	 * new keys and overwrites existing ones, but keeps keys that the new text omits.
	 */
	private static Map<Integer,Map.Entry<Double, Double>> limites = new HashMap<Integer,Map.Entry<Double, Double>>();

	private static double amplitudMax;
	private static double confianzaMinimo;
	private static double accuracyMinimo;
	private static double FA;
	private static double FATR;
	private static double FCONF;
	private static double FCUB;
	private static double FSOP;
	private static double soporteMinimo;
	private static String objetivos;
	
	
	private static double ampGenMin;
	private static double ampGenMax;
	
	public static double getAccuracyMinimo() {
		return accuracyMinimo;
	}

	public static void setAccuracyMinimo(double accuracyMinimo) {
		Parametros_2.accuracyMinimo = accuracyMinimo;
	}

	public static double getEliteRate() {
		return eliteRate;
	}
	public static int getMaxAnulados() {
		return maxAnulados;
	}
	public static int getMaxAtrConsec() {
		return maxAtrConsec;
	}
	public static int getMinAtrConsec() {
		return minAtrConsec;
	}
	/**
	 * Unlike most accessors this is an instance method, so calling it needs an object even though
	 * it reads the shared static field.
	 */
	public String getNombre() {
		return nombre;
	}
	public static int getNumAtributos() {
		return numAtributos;
	}
	public static int getNumGeneraciones() {
		return numGeneraciones;
	}

	public static int getNumReglas() {
		return numReglas;
	}
	public static double getProbMutacion() {
		return probMutacion;
	}
	public static double getProbMutIntervalo() {
		return probMutIntervalo;
	}
	public static double getProbMutNoNulo() {
		return probMutNoNulo;
	}
	public static double getProbMutNulo() {
		return probMutNulo;
	}
	public static String getResultTrnFile() {
		return resultTrnFile;
	}
	/**
	 * Instance method like getNombre; it still returns the single static value.
	 */
	public String getResultTstFile() {
		return resultTstFile;
	}
	public static int getTamPoblacion() {
		return tamPoblacion;
	}
	public static String getTrnFile() {
		return trnFile;
	}

	public String getTstFile() {
		return tstFile;
	}
	
	/**
	 * Boxed overload. Unboxing into the primitive field means a null argument throws
	 * NullPointerException.
	 */
	public static void setSeed(Long seed) {
		Parametros_2.seed = seed;
	}
	

	/**
	 * Reads the settings strictly by line position, not by name, so lines that are reordered or
	 * added put values into the wrong fields. Each line is split on single spaces and token 2 is
	 * taken. A line of the form key = value therefore yields value, but an extra space or a value
	 * containing spaces shifts the tokens.
	 */
	public static void leerParamFichAG(String nomFich) throws IOException {
		BufferedReader fichParam = new BufferedReader(new FileReader(nomFich));
		try {
			String tmp[] = fichParam.readLine().split(" ");
			Parametros_2.setNombre(tmp[2]);
			tmp = fichParam.readLine().split(" ");
			// Token 2 is split on double quotes and the piece after the first quote is kept, so a
			// quoted name like "datos.dat" gives datos.dat. Training and test names both come from
			// this same line.
			Parametros_2.setTrnFile(tmp[2].split("\"")[1]);
			Parametros_2.setTstFile(tmp[2].split("\"")[1]);
			tmp = fichParam.readLine().split(" ");
			// Same quote handling as the input-file line; both result names are set from this one
			// line.
			Parametros_2.setResultTrnFile(tmp[2].split("\"")[1]);
			Parametros_2.setResultTstFile(tmp[2].split("\"")[1]);
			// The first of these two reads is discarded; it only moves the reader past that line.
			tmp = fichParam.readLine().split(" ");
			tmp = fichParam.readLine().split(" ");
			// new Long yields a Long, so overload resolution picks setSeed(Long), which needs no
			// boxing, over setSeed(long).
			Parametros_2.setSeed(new Long(tmp[2]));
			// Fixed at 10000 rather than read; no line is consumed, so the next read is the
			// minimum-consequent line.
			Parametros_2.setMaxAnulados(10000);
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setMinAtrConsec(new Integer(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setMaxAtrConsec(new Integer(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setMinAtrAnt(new Integer(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setMaxAtrAnt(new Integer(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setTamPoblacion(new Integer(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setNumGeneraciones(new Integer(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setNumReglas(new Integer(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setProbMutacion(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setProbMutNulo(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setProbMutNoNulo(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setProbMutIntervalo(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setProbAntCons(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setEliteRate(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setProbCruce(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setAmplitudMax(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setSoporteMinimo(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setConfianzaMinimo(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setAccuracyMinimo(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setFSop(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setFCub(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setFA(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setFATR(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setFCONF(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setNumberWindow(new Integer(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setSizeGroup(new Integer(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setObjetivos(tmp[2]);			
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setAmpGenMin(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setAmpGenMax(Double.valueOf(tmp[2]));
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setDistancia(tmp[2]);
			tmp = fichParam.readLine().split(" ");
			// The bounds line must use the attribute-min,max;... format parsed by setLimites.
			Parametros_2.setLimites(tmp[2]);	
			tmp = fichParam.readLine().split(" ");
			Parametros_2.setPareto(tmp[2]);
			
		} catch (IOException ioe) {
			System.out.println("Exception in readParametersFile");
		} finally {
			// Runs on every path out of the try, so the reader is closed even when parsing throws.
			fichParam.close();
		}
	}
	
	public static void setEliteRate(double eliteRate) {
		Parametros_2.eliteRate = eliteRate;
	}
	public static void setMaxAnulados(int maxAnulados) {
		Parametros_2.maxAnulados = maxAnulados;
	}

	public static void setMaxAtrConsec(int maxAtrConsec) {
		Parametros_2.maxAtrConsec = maxAtrConsec;
	}

	public static void setMinAtrConsec(int minAtrConsec) {
		Parametros_2.minAtrConsec = minAtrConsec;
	}
	
	public static void setNombre(String nombre) {
		Parametros_2.nombre = nombre;
	}
	
	public static void setNumAtributos(int numAtributos) {
		Parametros_2.numAtributos = numAtributos;
	}
	
	public static void setNumGeneraciones(int numGeneraciones) {
		Parametros_2.numGeneraciones = numGeneraciones;
	}

	public static void setNumReglas(int numReglas) {
		Parametros_2.numReglas = numReglas;
	}

	public static void setProbMutacion(double probMutacion) {
		Parametros_2.probMutacion = probMutacion;
	}
	
	public static void setProbMutIntervalo(double probMutIntervalo) {
		Parametros_2.probMutIntervalo = probMutIntervalo;
	}
	
	public static void setProbMutNoNulo(double probMutNoNulo) {
		Parametros_2.probMutNoNulo = probMutNoNulo;
	}

	public static void setProbMutNulo(double probMutNulo) {
		Parametros_2.probMutNulo = probMutNulo;
	}

	public static void setResultTrnFile(String resultTrnFile) {
		Parametros_2.resultTrnFile = resultTrnFile;
	}

	public static void setResultTstFile(String resultTstFile) {
		Parametros_2.resultTstFile = resultTstFile;
	}

	public static void setTamPoblacion(int tamPoblacion) {
		Parametros_2.tamPoblacion = tamPoblacion;
	}
	public static void setTrnFile(String trnFile) {
		Parametros_2.trnFile = trnFile;
	}

	public static void setTstFile(String tstFile) {
		Parametros_2.tstFile = tstFile;
	}

	
	public static double getAmplitudMax() {
		return amplitudMax;
	}

	public static double getConfianzaMinimo() {
		return confianzaMinimo;
	}

	public static double getFA() {
		return FA;
	}

	public static double getFATR() {
		return FATR;
	}

	public static double getFCONF() {
		return FCONF;
	}

	public static double getFCub() {
		return FCUB;
	}

	public static double getFSop() {
		return FSOP;
	}

	public static double getSoporteMinimo() {
		return soporteMinimo;
	}

	public static void setAmplitudMax(double amplitudMax) {
		Parametros_2.amplitudMax = amplitudMax;
	}

	public static void setConfianzaMinimo(double confianzaMinimo) {
		Parametros_2.confianzaMinimo = confianzaMinimo;
	}

	public static void setFA(double FA) {
		Parametros_2.FA = FA;
	}

	public static void setFATR(double FATR) {
		Parametros_2.FATR = FATR;
	}

	public static void setFCONF(double FCONF) {
		Parametros_2.FCONF = FCONF;
	}

	/**
	 * The parameter name differs in case from the field, so the bare name FCUB already refers to
	 * the static field.
	 */
	public static void setFCub(double fCub) {
		FCUB = fCub;
	}

	public static void setFSop(double fSop) {
		FSOP = fSop;
	}

	public static void setSoporteMinimo(double soporteMinimo) {
		Parametros_2.soporteMinimo = soporteMinimo;
	}

	public static long getSeed() {
		return seed;
	}

	public static void setSeed(long seed) {
		Parametros_2.seed = seed;
	}

	public static double getProbCruce() {
		return Parametros_2.probCruce;
	}

	public static void setProbCruce(double probCruce) {
		Parametros_2.probCruce = probCruce;
	}

	public static int getNumberWindow() {
		return numberWindow;
	}

	public static void setNumberWindow(int numberWindow) {
		Parametros_2.numberWindow = numberWindow;
	}

	public static int getSizeGroup() {
		return sizeGroup;
	}

	public static void setSizeGroup(int sizeGroup) {
		Parametros_2.sizeGroup = sizeGroup;
	}

	public static void setMaxAtrAnt(int maxAtrAnt) {
		Parametros_2.maxAtrAnt = maxAtrAnt;
	}

	public static int getMaxAtrAnt() {
		return Parametros_2.maxAtrAnt;
	}

	public static void setObjetivos(String objetivos) {
		Parametros_2.objetivos = objetivos;
	}

	public static String getObjetivos() {
		return objetivos;
	}

	public static void setAmpGenMin(double ampGenMin) {
		Parametros_2.ampGenMin = ampGenMin;
	}
	
	public static double getAmpGenMin() {
		return Parametros_2.ampGenMin;
	}
	
	public static void setAmpGenMax(double ampGenMax) {
		Parametros_2.ampGenMax = ampGenMax;
	}
	
	public static double getAmpGenMax() {
		return Parametros_2.ampGenMax;
	}
	
	
	public static void setProbAntCons(double probAntCons) {
		Parametros_2.probAntCons = probAntCons;
	}
	
	public static double getProbAntCons() {
		return Parametros_2.probAntCons;
	}

	
	public static void setDistancia(String distancia) {
		Parametros_2.distancia = distancia;
	}

	public static String getDistancia() {
		return Parametros_2.distancia;
	}

	public static boolean isEstructuraFija() {
		return estructuraFija;
	}

	public static void setEstructuraFija(boolean estructuraFija) {
		Parametros_2.estructuraFija = estructuraFija;
	}

	public static void setEstructuraRA(int[] estructuraRA) {
		Parametros_2.estructuraRA = estructuraRA;
	}

	public static int[] getEstructuraRA() {
		return Parametros_2.estructuraRA;
	}

	// Formato: "atributo-min,max;atributo-min,max;..."
	public static void setLimites(String t) {
		// Example: 0-1.5,3.0;2-0,10 stores key 0 with (1.5, 3.0) and key 2 with (0.0, 10.0).
		String[] s = t.split(";");
		for (int i = 0; i < s.length; i++) {
			// Splitting on the minus sign means a negative bound such as 1--2,3 produces an empty
			// piece, and parsing it throws NumberFormatException. A pair without a dash or comma
			// throws ArrayIndexOutOfBoundsException.
			String[] aux = s[i].split("-");
			String[] lim = aux[1].split(",");
			Map.Entry<Double, Double> e = new AbstractMap.SimpleEntry<Double, Double>(new Double(lim[0]),new Double(lim[1]));
			// A key repeated in the text keeps the last pair given.
			Parametros_2.limites.put(new Integer(aux[0]), e);
		}
	}
	
	/**
	 * Returns null for an attribute with no configured bounds.
	 */
	public static Map.Entry<Double, Double> getLimites(Integer i) {
		return Parametros_2.limites.get(i);
	}
	
	/**
	 * Returns the live static map, so any change a caller makes affects every later lookup.
	 */
	public static Map<Integer, Map.Entry<Double, Double>> getLimitesTodo() {
		return Parametros_2.limites;
	}

	public static int getMinAtrAnt() {
		return Parametros_2.minAtrAnt;
	}

	public static void setMinAtrAnt(int minAtrAnt) {
		Parametros_2.minAtrAnt = minAtrAnt;
	}

	public static void setPareto(String string) {
		// Boolean parsing gives true only for the text true in any letter case; any other text,
		// including null, gives false.
		Parametros_2.pareto = new Boolean(string);
	}

	public static boolean getPareto() {
		return Parametros_2.pareto;
	}
	

}
