/*
 * Declares getters and setters for one run's configuration of the genetic algorithm: data and
 * result file names, population, generation and rule counts, crossover and gene-mutation weights,
 * minimum support, confidence and accuracy thresholds, fitness weights, and lower/upper bounds per
 * attribute. Parametros_2 offers matching members as statics and is not declared to implement this
 * interface, so the code shown reads settings from that class directly.
 */
package Parametros;

import java.io.IOException;
import java.util.Map;

public interface IParametros {
	
	public double getEliteRate();

	public int[] getEstructuraRA();

    public int getMaxAnulados();

	public int getMaxAtrConsec();
	
	public int getMinAtrConsec();

	/**
	 * Interface methods are implicitly public, so those written without the modifier are exposed
	 * the same way as the rest.
	 */
	String getNombre();

	public int getNumAtributos();
	
	public int getNumGeneraciones();
	
	public int getNumReglas();
	
	/**
	 * The null, non-null and interval weights here and the antecedent/consequent weight below are
	 * the four operator weights. Mutacion_2 reads the Parametros_2 copies as relative weights, so
	 * they need not sum to 1.
	 */
	public double getProbMutacion();
	
	public double getProbMutIntervalo();
	
	public double getProbMutNoNulo();
	
	public double getProbMutNulo();

	public String getResultTrnFile();

	public String getResultTstFile();

	public int getTamPoblacion();

	public String getTrnFile();
	
	public String getTstFile();
	
	void setEliteRate(double eliteRate);

	public void setEstructuraRA(int[] estructuraRA);

	public void setMaxAnulados(int maxAnulados);
	
	public void setMaxAtrConsec(int maxAtrConsec);
	
	public void setMinAtrConsec(int minAtrConsec);
	
	void setNombre(String nombre);
	
	public void setNumAtributos(int numAtributos);
	
	public void setNumGeneraciones(int numGeneraciones);
	
	public void setNumReglas(int numReglas);
	
	public void setProbMutacion(double probMutacion);

	public void setProbMutIntervalo(double probMutIntervalo);

	public void setProbMutNoNulo(double probMutNoNulo);
	public void setProbMutNulo(double probMutNulo);
	
	public void setResultTrnFile(String resultTrnFile);

	public void setResultTstFile(String resultTstFile);
	
	public void setTamPoblacion(int tamPoblacion);

	public void setTrnFile(String trnFile);

	public void setTstFile(String tstFile);

	double getAmplitudMax();

	public double getConfianzaMinimo();

	double getAccuracyMinimo();
	
	public double getFA();
	
	public double getFATR();
	
	public double getFCONF();
	
	public double getFCub();
	
	public double getFSop();

	public double getSoporteMinimo();

	/**
	 * A static interface method is not inherited by implementing classes. It can only be called as
	 * IParametros.leerParamFichAG and never dispatches to an implementation's own loader.
	 */
	static void leerParamFichAG(String nomFich) throws IOException {
	}

	void setAmplitudMax(double amplitudMax);

	void setConfianzaMinimo(double confianzaMinimo);

	public void setFA(double FA);
	
	public void setFATR(double FATR);

	public void setFCONF(double FCONF);
	
	public void setFCub(double FCUB);

	public void setFSop(double FSOP);
	
	public void setSoporteMinimo(double soporteMinimo);

	public void setSeed(long seed);
	
	public long getSeed();
	
	public int getNumberWindow();
	
	// Probabilidad operador de Cruce
	public double getProbCruce();

	public int getSizeGroup();

	public int getMaxAtrAnt();

	public String getObjetivos();

	public void setObjetivos(String objetivos);

	public void setAmpGenMin(double ampGenMin);
	public double getAmpGenMin();

	public void setAmpGenMax(double ampGenMax);
	public double getAmpGenMax();

	public void setUmbral(int umbral);
	public int getUmbral();
	
	public void setProbAntCons(double probAntCons);
	public double getProbAntCons();
	
	public String getDistancia();
	/**
	 * The rule-structure array and this flag are declared here, but the Parametros_2 file loader
	 * fills neither.
	 */
	public boolean isEstructuraFija();
	public void setEstructuraFija(boolean estructuraFija);

	/**
	 * Returns the (lower, upper) pair for one attribute key, using the attribute number as it
	 * appears in the configuration.
	 */
	public Map.Entry<Double, Double> getLimites(Integer key);

	/**
	 * Returns every such pair, keyed by attribute number.
	 */
	public Map<Integer, Map.Entry<Double, Double>> getLimitesTodo();

	public void setMaxAtrAnt(int maxAtrAnt);

	/**
	 * Takes the flag as text; getPareto returns the parsed boolean.
	 */
	public void setPareto(String string);
	public boolean getPareto();
}
