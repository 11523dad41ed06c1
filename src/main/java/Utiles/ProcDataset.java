package Utiles;

import TalsaTra.TalsaTraGeneral;

import Parametros.Parametros_2;

import Poblacion.Cromosoma;
import Poblacion.ICromosoma;
import Poblacion.IReglaAsociacion;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Clase encargada de procesar conjuntos de datos
 *
 *
 */
public class ProcDataset {

	/**
	 * The start value 1 means no rule covers the row. Every counter compares against 1, so
	 * starting at 0 would count every row as covered.
	 */
	private int[] cubiertos;        // Para cada dato, 1 más el número de reglas (cromosomas) que lo cubren
	private double[] emaximo;       // Máximos valores para cada variable incluyendo las clases
	private double[] emaxNorm;      // Máximos valores normalizados
	private double[] eminimo;       // Mínimos valores para cada variable
	private double[] eminNorm;      // Mínimos valores normalizados
	private InstanceSet IS;         // InstanceSet con los datos leídos
	private SortedMap<Integer, ArrayList<double[]>> jerarquia;      // Agrupa los registros según el número de
	// reglas que los cubren.
	private boolean[][] missing;    // true si en el dato no se conoce el valor y false en caso contrario
	private int nclases;            // Número de variables de salida
	private int ndatos;             // Número de instancias de los datos
	private int ndatos_subset = 0;  // Número de datos que cumplen los límites tras normalizar
	private int nentradas;          // Número de variables de entrada.
	private double X[][];           // Variables numéricas del problema
	private double[][] originales;  // Mantiene los datos originales sin normalizar.
	private int nVars;              // Tamaño del cromosoma
	/**
	 * This is set by the constructor. getIndiceIni, getIndiceFin and getParts all divide by it.
	 */
	int numberWindow=0;			// Número de ventanas X.length = numberWindow * (X.length / numberWindow)
	
	/**
	 * These are the rows used by actualizaJerarquia_Clase and seleccionaRegistro(double, double).
	 * They must be set with setXred before either method runs.
	 */
	private double[][] Xred;
	
	double cubTotal=0.0;

	/**
	 * Constructor de la clase a partir de un fichero de entrada.
	 *
	 * @param nfejemplos:   fichero con la información sobre la instancia
	 * @param train:        si el fichero es de entrenamiento
	 * @param fichOut:      salida donde se informa del dataset leído
	 * @param numberWindow: número de ventanas en las que se dividen los datos
	 * @throws IOException
	 */
	public ProcDataset(String nfejemplos, boolean train, PrintStream fichOut, Integer numberWindow) throws IOException {
		// If reading fails, the exception is printed and reaches the caller as IOException.
		try {
			IS = new InstanceSet();
			IS.readSet(nfejemplos, train);
			jerarquia = new TreeMap<Integer, ArrayList<double[]>>();
			
			System.out.println("Dataset analyzed: " + Attributes.getRelationName());
			fichOut.println("Dataset analyzed: " + Attributes.getRelationName());
			
			this.numberWindow=numberWindow;
		} catch (Exception e) {
			System.out.println("Exception in readSet");
			e.printStackTrace();
			throw new IOException(e);
		}
	}

	/**
	 * Recorre los datos y actualiza el número de reglas que cubren cada datos. Para ello necesita que se le pase
	 * un cromosoma
	 *
	 * @param mejorIndividuo: individuo a evaluar
	 * @return lista con los datos cubiertos por la última regla definida por el nuevo individuo
	 */
	public List<Integer> actualizaDatosCubiertos(ICromosoma mejorIndividuo) {
		List<Integer> ejemplosCubiertos = new ArrayList<>();
		int contadorTotal = 0;
		// A row is covered only if every active attribute matches. Numeric values must lie inside
		// [min, max], and nominal values must be in the list. An attribute of type 0 in the rule
		// is ignored.
		for (int i = 0; i < X.length; i++) {            // Para cada dato
			boolean pertenece = true;                   // A priori pertenece
			for (Integer j : mejorIndividuo.getCromosoma().getKeyAtributos()) {
				if (mejorIndividuo.getCromosoma().getTipoAtributo(j) != 0) {    // 0: atributo inactivo
					if (Attributes.getAttribute(j).getType() != Attribute.NOMINAL) {    // Si el atributo no es nominal
						if ((X[i][j] < mejorIndividuo.getCromosoma().getAtributo(j).getMin())    // si el valor X está fuera
								    || (X[i][j] > mejorIndividuo.getCromosoma().getAtributo(j).getMax())) {       // del limite no pertenece
							pertenece = false;
							break;
						}
					} else { // Si el atributo es nominal y el listado debe cumplirse
						// An empty list places no condition on this attribute, so any value
						// matches.
						if (!mejorIndividuo.getCromosoma().getAtributo(j).getValores().isEmpty()      // Para que no cumpla no puede ser vacía
								    && !mejorIndividuo.getCromosoma().getAtributo(j).getValores().contains(X[i][j])) {
							pertenece = false;
							break;
						}
					}
				}
				if (!pertenece)
					break;
			}

			if (pertenece) {            // Si pertenece a esta nueva regla, aumenta por uno el número de reglas
				cubiertos[i]++;         // que cubren este dato y a la lista de datos que pertenecen a dicha regla
				// le agrega el identificador
				ejemplosCubiertos.add(Integer.valueOf(i));
			}

			// This counts rows covered by this rule or any earlier one, which is why it checks
			// cubiertos rather than pertenece.
			if (cubiertos[i] != 1)
				contadorTotal++;
		}

		System.out.println("TOTAL EJEMPLOS/CUBIERTOS por una regla: " + ndatos + "/" + ejemplosCubiertos.size());
		System.out.println("TOTAL EJEMPLOS/CUBIERTOS por todas: " + ndatos + "/" + contadorTotal);

		// cubiertos has just changed, so the groups built from it must be rebuilt before another
		// seed is taken from them.
		jerarquia = actualizaJerarquia();    // Tengo que volver a calcular la jerarquia porque se han actualizado
		// los datos cubiertos
		setCubTotal((double)contadorTotal/(double)ndatos);
		return ejemplosCubiertos;   // A la clase que necesite los datos afectados por este individuo se le
		// suministra en este array. NOTA: Es una copia que se usa solamente
		// en la clase que la solicita. Si se quiere utilizar en otra clase
		// se debe recoger el retorno y distribuirlo por las clases
		// sucesivamente.
	}

	/**
	 * Actualiza la jerarquía de datos: agrupa los registros que cumplen los límites según el número de reglas
	 * que los cubren.
	 *
	 * @return la jerarquía actualizada
	 */
	public SortedMap<Integer, ArrayList<double[]>> actualizaJerarquia() {
		// Keys are cubiertos values, and the TreeMap keeps them ascending, so key 1 (rows no rule
		// covers) comes first. The lists hold the rows of X themselves, not copies. Only rows that
		// pass compruebaLimites are grouped.
		jerarquia = new TreeMap<>();
		for (int i = 0; i < X.length; i++) {
			if (compruebaLimites(i)) {
				if (!jerarquia.containsKey(cubiertos[i])) {
					jerarquia.put(cubiertos[i], new ArrayList<>());
				}
				jerarquia.get(cubiertos[i]).add(X[i]);          // Se agrega el registro al grupo de su número
				// de reglas que lo cubren
			}
		}
		return jerarquia;
	}
	
	
	/**
	 * Actualiza la jerarquía de datos. Es igual que el método anterior pero solo con los registros
	 * que también aparecen en Xred.
	 *
	 * @return la jerarquía actualizada
	 */
	public SortedMap<Integer, ArrayList<double[]>> actualizaJerarquia_Clase() {

		jerarquia = new TreeMap<>();
		for (int i = 0; i < X.length; i++) {
			// Rows are matched by exact value, so a row containing NaN is never found, because NaN
			// never equals itself. The row added to the group comes from Xred, not from X.
			int index=contains(Xred,X[i]);
			if (index!=-1) {
				if (!jerarquia.containsKey(cubiertos[i])) {
					jerarquia.put(cubiertos[i], new ArrayList<>());
				}
				jerarquia.get(cubiertos[i]).add(Xred[index]);
			}
		}
		return jerarquia;
	}
	
	/**
	 * Busca la fila X dentro de Xred.
	 *
	 * @param Xred conjunto de filas donde buscar
	 * @param X    fila buscada
	 * @return índice de la primera fila igual a X, o -1 si no está
	 */
	public int contains(double[][] Xred, double[] X){
		boolean cont=false;
		// Only the first equal row is returned. X must have at least as many columns as each row
		// of Xred.
		for (int i=0;i<Xred.length;i++){
			cont=true;
			for (int j=0;j<Xred[i].length;j++){
				if (Xred[i][j]!=X[j])
					cont=false;
			}
			if (cont)
				return i;
		}
		return -1;
	}

	/**
	 * Recorre el array de la clase 'cubiertos' y cuenta aquellos que están cubiertos por una regla
	 *
	 * @return número de datos cubiertos
	 */
	public int contarDatosCubiertos() {
		int contador = 0;
		for (int i = 0; i < ndatos; i++)    // inicíalmente cada dato cubierto tiene un valor inicial a 1; si
			// el valor es superior entonces hay al menos una regla que lo cubre
			if (cubiertos[i] != 1)          // por tanto se incrementa el contador
				contador++;
		return contador;
	}

	/**
	 * Cuenta los datos cubiertos que están dentro de los limites dados por los parámetros de entrada
	 *
	 * @return numero de datos cubiertos y dentro de los límites
	 */
	public int contarDatosCubiertosLimites() {
		int contador = 0;
		for (int i = 0; i < ndatos; i++)
			if ((cubiertos[i] != 1) && compruebaLimites(i))
				contador++;
		return contador;
	}

	/**
	 * Cuenta los datos que cumplen los límites dados por los parámetros de entrada.
	 *
	 * @return número de datos que cumplen los límites
	 */
	public int contarDatosLimites() {
		int contador = 0;
		// ndatos_subset stays 0 until normalizarDatos runs, so before that the rows are checked
		// one by one. Afterwards the stored count is returned without checking again, so it does
		// not follow later changes to the limits.
		if (ndatos_subset == ndatos)    // Si todos los datos cumplen los límites,
			// devuelve todos los datos.
			return contador = ndatos;
		else {
			if (ndatos_subset == 0) {       // En caso contrario, revisa los registros
				for (int i = 0; i < ndatos; i++)
					if (compruebaLimites(i))
						contador++;
				return contador;
			}
		}
		return contador = ndatos_subset;
	}

	/**
	 * Determina cuántos datos cubre un cromosoma. Para ello dado un cromosoma, se obtienen sus atributos y el valor
	 * para cada uno de ellos. Ahora una regla debe cumplir todos ellos por un AND.
	 *
	 * @param iC:      cromosoma cuya regla se evalúa
	 * @param limites: si solo se cuentan los datos que cumplen los límites
	 * @return número de datos cumplen el criterio
	 */
	public int contarDatosCubiertos(ICromosoma iC, boolean limites) {
		int contador = 0;
		IReglaAsociacion iCromosoma = iC.getCromosoma();
		// La lógica de este método es la misma que la utilizada en actualizaDatos.
		for (int i = 0; i < X.length; i++) {        // Se mira cada dato si cumple o no con el criterio en cada uno de los atributos de la Regla.
			// With limites false, every row is counted. With limites true, only rows that pass
			// compruebaLimites are counted.
			if (!limites || (limites && compruebaLimites(i))) {
				boolean pertenece = true;
				for (Integer j : iCromosoma.getKeyAtributos()) {
					if (iCromosoma.getTipoAtributo(j) != 0) {        // Solo los atributos activos
						if (Attributes.getAttribute(j).getType() != Attribute.NOMINAL) {   // Atributo no nominal
							if ((X[i][j] < iCromosoma.getAtributo(j).getMin())
									    || (X[i][j] > iCromosoma.getAtributo(j).getMax())) {
								pertenece = false;
								break;
							}
						} else {        // Si el atributo es nominal y el listado debe cumplirse
							if (!iCromosoma.getAtributo(j).getValores().isEmpty()
									    && !iCromosoma.getAtributo(j).getValores().contains(X[i][j])) {
								pertenece = false;
								break;
							}
						}
					}
				}
				if (pertenece)
					contador++;
			}
		}
		return contador;
	}

	/**
	 * Igual que el método anterior pero ahora teniendo solo en cuenta el consecuente
	 *
	 * @param iC
	 * @param limites
	 * @return número de datos que cumplen el consecuente
	 */
	public int contarDatosCubiertosConsecuente(ICromosoma iC, boolean limites) {
		int contador = 0;
		IReglaAsociacion iCromosoma = iC.getCromosoma();
		for (int i = 0; i < ndatos; i++) {
			if (!limites || (limites && compruebaLimites(i))) {
				boolean pertenece = true;
				for (Integer j : iCromosoma.getKeyAtributos()) {
					// Only consequent attributes (type 2) are checked, so a rule without any
					// consequent covers every row.
					if (iCromosoma.getTipoAtributo(j) != 2)    // 2: consecuente
						continue;
					if (Attributes.getAttribute(j).getType() != Attribute.NOMINAL) {
						if ((X[i][j] < iCromosoma.getAtributo(j).getMin())
								    || (X[i][j] > iCromosoma.getAtributo(j).getMax())
								) {
							pertenece = false;
							break;
						}
					} else {
						if (!iCromosoma.getAtributo(j).getValores().isEmpty()
								    && !iCromosoma.getAtributo(j).getValores().contains(X[i][j])) {
							pertenece = false;
							break;
						}
					}
				}
				if (pertenece)
					contador++;
			}
		}
		return contador;
	}

	/**
	 * Igual que el método anterior pero ahora teniendo en cuenta todo, consecuente, antecedentes y toda la regla
	 *
	 * @param iC
	 * @param limites
	 * @return datos cubiertos por toda la regla, por los antecedentes y por el consecuente
	 */
	public int[] contarDatosCubiertosTodo(ICromosoma iC, boolean limites) {
		// Index 0 counts rows covered by the whole rule, index 1 by the antecedents, and index 2
		// by the consequent.
		int[] resultados = new int[3];
		resultados[0] = 0;
		resultados[1] = 0;
		resultados[2] = 0;
		IReglaAsociacion iCromosoma = iC.getCromosoma();
		for (int i = 0; i < ndatos; i++) {
			if (!limites || (limites && compruebaLimites(i))) {
				boolean[] pertenece = new boolean[3];
				pertenece[0] = true;
				pertenece[1] = true;
				pertenece[2] = true;
				// Every active attribute is checked, so a failing antecedent does not hide a failing
				// consequent.
				for (Integer j : iCromosoma.getKeyAtributos()) {
					if (iCromosoma.getTipoAtributo(j) == 0)    // 0: atributo inactivo
						continue;
					if (Attributes.getAttribute(j).getType() != Attribute.NOMINAL) {
						if ((X[i][j] < iCromosoma.getAtributo(j).getMin())
								    || (X[i][j] > iCromosoma.getAtributo(j).getMax())
								) {
							pertenece[0] = false;
							if (iCromosoma.getTipoAtributo(j) == 1)    // 1: antecedente
								pertenece[1] = false;
							if (iCromosoma.getTipoAtributo(j) == 2)    // 2: consecuente
								pertenece[2] = false;
						}
					} else {
						if (!iCromosoma.getAtributo(j).getValores().isEmpty()
								    && !iCromosoma.getAtributo(j).getValores().contains(X[i][j])) {
							pertenece[0] = false;
							if (iCromosoma.getTipoAtributo(j) == 1)
								pertenece[1] = false;
							if (iCromosoma.getTipoAtributo(j) == 2)
								pertenece[2] = false;
						}
					}
				}
				if (pertenece[0])
					resultados[0]++;
				if (pertenece[1])
					resultados[1]++;
				if (pertenece[2])
					resultados[2]++;
			}
		}
		return resultados;
	}

	/**
	 * Igual que el método anterior pero ahora teniendo solo en cuenta los antecedentes
	 *
	 * @param iC
	 * @param limites
	 * @return número de datos que cumplen los antecedentes
	 */
	public int contarDatosCubiertosAntecedentes(ICromosoma iC, boolean limites) {
		int contador = 0;
		IReglaAsociacion iCromosoma = iC.getCromosoma();
		for (int i = 0; i < ndatos; i++) {
			if (!limites || (limites && compruebaLimites(i))) {
				boolean pertenece = true;
				for (Integer j : iCromosoma.getKeyAtributos()) {
					// Only antecedent attributes (type 1) are checked, so a rule without any
					// antecedent covers every row.
					if (iCromosoma.getTipoAtributo(j) != 1)    // 1: antecedente
						continue;
					if (Attributes.getAttribute(j).getType() != Attribute.NOMINAL) {
						if ((X[i][j] < iCromosoma.getAtributo(j).getMin())
								    || (X[i][j] > iCromosoma.getAtributo(j).getMax())
								) {
							pertenece = false;
							break;
						}
					} else {
						if (!iCromosoma.getAtributo(j).getValores().isEmpty()
								    && !iCromosoma.getAtributo(j).getValores().contains(X[i][j])) {
							pertenece = false;
							break;
						}
					}
				}
				if (pertenece)
					contador++;
			}
		}
		return contador;
	}

	/**
	 * Copia en el objeto PrintStream la cabecera de un dataset de datos
	 *
	 * @param p
	 */
	private void CopiaCabecera(PrintStream p) {
		p.println("@relation " + Attributes.getRelationName());
		p.print(Attributes.getInputAttributesHeader());
		p.print(Attributes.getOutputAttributesHeader());
		p.println(Attributes.getInputHeader());
		p.println(Attributes.getOutputHeader());
		p.println("@data");
	}

	/**
	 * Crea un fichero con la cabecera del dataset asociado al modelo creado.
	 *
	 * @param Fsalida     nombre del fichero
	 * @param mejorIndividuo cromosoma solución (conjunto de reglas)
	 *
	 */
	public void creaResultadosModelado(String Fsalida, Cromosoma mejorIndividuo) {
		try {
			FileOutputStream out = new FileOutputStream(Fsalida);
			PrintStream p = new PrintStream(out);

			CopiaCabecera(p);

			// Todavía no se escribe ningún registro
			for (int i = 0; i < this.getX().length; i++) {
			}
			// The file gets only the header. No data row is written yet.
			p.close();
		} catch (Exception e) {
			System.err.println("Error creando fichero de resultados " + Fsalida);
			return;
		}
	}

	/**
	 * Devuelve el tipo de dataset que se ha cargado
	 *
	 * @return 1 clasificación, 0 regresión, 2 descubrimiento de subgrupos
	 */
	public int datasetType() {
		int tipo;
		// If there is any output attribute, the dataset counts as classification when nominal
		// attributes are present and as regression otherwise. With no output attribute, it counts
		// as subgroup discovery.
		if (Attributes.getOutputNumAttributes() >= 1) {
			if (Attributes.hasNominalAttributes())
				tipo = 1;
			else
				tipo = 0;
		} else {
			tipo = 2;
		}
		return tipo;
	}

	/**
	 * Desnormaliza los datos de this.x[][]
	 */
	public void desNormalizarDatos() {
		for (int i = 0; i < this.getNdatos(); i++)
			for (int j = 0; j < nVars; j++) {
				// This is the inverse of normalizarDatos: with min 10 and max 30, 0.25 returns to
				// 15. For a constant column, the normalized 0 gives back the minimum, which is the
				// original value. Running this on data that is not normalized would scale the
				// values a second time.
				getX()[i][j] = getX()[i][j] * (this.getEmaximo()[j] - this.getEminimo()[j]) + this.getEminimo()[j];
			}
	}

	public int[] getCubiertos() {
		return cubiertos;
	}

	public double[] getemaximo() {
		return getEmaximo();
	}

	public double[] getEmaximo() {
		return emaximo;
	}

	public double[] getEmaxNorm() {
		return emaxNorm;
	}

	public double[] geteminimo() {
		return getEminimo();
	}

	public double[] getEminimo() {
		return eminimo;
	}

	public double[] getEminNorm() {
		return eminNorm;
	}

	public InstanceSet getIS() {
		return IS;
	}

	public SortedMap<Integer, ArrayList<double[]>> getJerarquia() {
		return jerarquia;
	}

	public boolean[][] getMissing() {
		return missing;
	}

	public int getnclases() {
		return getNclases();
	}

	public int getNclases() {
		return nclases;
	}

	public int getndatos() {
		return getNdatos();
	}

	/**
	 * Devuelve el número de datos.
	 *
	 * @return numero de los datos
	 */
	public int getNdatos() {
		return ndatos;
	}

	public int getnentradas() {
		return getNentradas();
	}

	public int getNentradas() {
		return nentradas;
	}

	public double[][] getX() {
		return X;
	}

	public double[][] getOriginales() {
		return originales;
	}
	
	public double[][] getXred() {
		return Xred;
	}

	public void imprimirDatos(String nomFich) {
		try {
			PrintStream fichero = new PrintStream(new FileOutputStream(nomFich));

			for (int i = 0; i < this.getX().length; i++) {
				for (int j = 0; j < nVars; j++) {
					fichero.print(X[i][j] + " ");
				}
				fichero.println();
			}
			fichero.close();
		} catch (Exception e) {
			System.err.println("Error creando fichero de datos");
			return;
		}
	}

	public void imprimirRangos(PrintStream p, List<String> nombreAtributos) {
		for (int i = 0; i < nVars; i++) {
			p.println(nombreAtributos.get(i) + "[" + this.getEminimo()[i] + ", " + this.getEmaximo()[i] + "]");
		}
	}

	/**
	 * Devuelve si para un dato en un número de columna en concreto tiene un
	 * valor perdido (true) o no (false)
	 *
	 * @param i fila donde está el dato
	 * @param j columna donde está el dato
	 * @return true: dato perdido, false: dato no perdido
	 */
	public boolean isMissing(int i, int j) {
		return getMissing()[i][j];
	}

	/**
	 * Normaliza los datos de this.x[][] y cuenta los datos que cumplen los límites
	 */
	public void normalizarDatos() {
		int contarSubSet = 0;
		for (int i = 0; i < this.getNdatos(); i++) {
			boolean cumple = true;
			// Incluye las variables de entrada y salida
			for (int j = 0; j < getNentradas() + getNclases(); j++) {
				// A column whose maximum equals its minimum would divide by zero. Dividing by 1
				// instead maps every value in that column to 0 rather than NaN. In the normal
				// case, with min 10 and max 30, the value 15 becomes 0.25.
				double div = this.getEmaximo()[j] - this.getEminimo()[j];
				div = (div == 0) ? 1.0 : div;
				getX()[i][j] = (getX()[i][j] - this.getEminimo()[j]) / div;
			}
			// The limits are on the 0 to 1 scale, so the row is checked once all its columns are
			// normalized.
			if (!compruebaLimites(i)) {
				cumple = false;
			}
			if (cumple)
				contarSubSet++;
		}
		// contarDatosLimites reuses this count instead of checking every row again.
		this.ndatos_subset = contarSubSet;
	}

	public List<String> names() {
		List<String> nombres = new ArrayList<>();
		for (int i = 0; i < this.nentradas; i++)
			nombres.add(Attributes.getInputAttribute(i).getName());
		for (int i = 0; i < this.nclases; i++)
			nombres.add(Attributes.getOutputAttribute(i).getName());
		return nombres;
	}

	/**
	 * Inicilizar, para un cromosoma que ya se ha generado, los datos que cubre.
	 */
	public void reiniciaCubiertos() {
		for (int i = 0; i < this.getNdatos(); i++)
			this.getCubiertos()[i] = 1;
	}

	/**
	 * Lee un dataset para generar un modelo
	 *
	 * @throws IOException
	 */
	public void processModelDataset(double infLimit, double supLimit) throws IOException {
		try {
			int i, j;

			// The order matters. The sizes must be set before the arrays are built. Min and max
			// need every row before normalizarDatos runs. The hierarchy needs the normalized X and
			// cubiertos set to 1.
			this.setNdatos(getIS().getNumInstances());
			this.setNentradas(Attributes.getInputNumAttributes());
			this.setNclases(Attributes.getOutputNumAttributes());

			nVars = nentradas + nclases;

			this.X = new double[ndatos][nVars];
			this.originales = new double[ndatos][nVars];
			this.missing = new boolean[ndatos][nVars];
			this.cubiertos = new int[ndatos];

			this.setEmaximo(new double[nVars]);
			this.setEminimo(new double[nVars]);

			// The infinities are only start values. The i == 0 test below makes the first row seed
			// both the maximum and the minimum.
			for (i = 0; i < nVars; i++) {
				this.getEmaximo()[i] = Double.NEGATIVE_INFINITY;
				this.getEminimo()[i] = Double.POSITIVE_INFINITY;
			}

			for (i = 0; i < this.getNdatos(); i++) {
				Instance inst = getIS().getInstance(i);
				// 1 means no rule covers this row yet.
				this.getCubiertos()[i] = 1;

				for (j = 0; j < this.getNentradas(); j++) {
					this.getX()[i][j] = getIS().getInputNumericValue(i, j);
					// X is normalized in place, so this array keeps the values as read.
					this.originales[i][j] = getIS().getInputNumericValue(i, j);
					this.getMissing()[i][j] = inst.getInputMissingValues(j);

					if ((this.getX()[i][j] > this.getEmaximo()[j]) || (i == 0))
						this.getEmaximo()[j] = this.getX()[i][j];

					if ((this.getX()[i][j] < this.getEminimo()[j]) || (i == 0))
						this.getEminimo()[j] = this.getX()[i][j];
				}

				for (j = 0; j < nclases; j++) {        // Las variables de salida se almacenan en el array x[][]
					// justo después de las de entrada, de ahí sumar 'nentradas'
					this.getX()[i][j + nentradas] = getIS().getOutputNumericValue(i, j);
					this.originales[i][j + nentradas] = getIS().getOutputNumericValue(i, j);
					this.getMissing()[i][j + nentradas] = inst.getOutputMissingValues(j);

					if ((this.getX()[i][j + nentradas] > this.getEmaximo()[j + nentradas]) || (i == 0)) {
						this.getEmaximo()[j + nentradas] = this.getX()[i][j + nentradas];
					}

					if ((this.getX()[i][j + nentradas] < this.getEminimo()[j + nentradas]) || (i == 0))
						this.getEminimo()[j + nentradas] = this.getX()[i][j + nentradas];
				}
			}
			this.normalizarDatos();
			jerarquia = actualizaJerarquia();

		} catch (Exception e) {
			System.out.println("DBG: Exception in readSet");
			e.printStackTrace();
			throw new IOException(e);
		}
	}

	/**
	 * Determina si un registro concreto cae dentro de alguno de los límites definidos en los parámetros
	 *
	 * @param registroSelec: registro a evaluar
	 * @return Si cumple o no hay límites, true; en caso contrario, false.
	 */
	public boolean compruebaLimites(int registroSelec) {
		// A row passes when any single limit entry holds, not all of them: with limits on columns
		// 2 and 5, being inside the range for column 2 alone is enough. Both bounds are inclusive.
		// They are compared with the current values of X, so after normalization they are on the 0
		// to 1 scale. With no limits at all, every row passes.
		boolean encontrado = false;

		Map<Integer, Map.Entry<Double, Double>> e = Parametros_2.getLimitesTodo();

		if (e.entrySet().isEmpty())
			encontrado = true;
		for (Map.Entry<Integer, Map.Entry<Double, Double>> ee : e.entrySet())
			if ((this.getX()[registroSelec][ee.getKey()] >= ee.getValue().getKey())
					    && (this.getX()[registroSelec][ee.getKey()] <= ee.getValue().getValue()))
				encontrado = true;

		return encontrado;
	}

	/**
	 * Selecciona un registro cualquiera como semilla para generar un cromosoma sobre él.
	 * @return devuelve todas las variables de un registro con formato de fila (VectorReal)
	 */
	public List<double[]> seleccionaRegistro() {
		// Arrays.asList on a double[] yields a list of one element: the row array itself, not a
		// copy and not its separate values.
		int registroSelec = TalsaTraGeneral.rand.generarAleatorio(0, this.getndatos());    // coge un registro aleatoriamente
		// NOTA: La lista se utiliza para tener un
		// identificador del registro donde se inicializa
		// los parámetros que cubre la regla
		// que deduzca
		return Arrays.asList(this.getX()[registroSelec]);
	}

	/**
	 * Selecciona un registro cualquiera cumpliendo los límites del método 'compruebaLimites(int)'
	 * @return devuelve todas las variables de un registro con formato de fila (VectorReal)
	 */
	public double[] seleccionaRegistro(double limInf, double limSup) {
		int registroSelec;
		double[] x=null;
		boolean encontrado = false;
		
		// Both bounds must lie within 0 to 1, the normalized range. Anything outside that range
		// throws UnsupportedOperationException.
		if (limInf<0.0)
			throw new UnsupportedOperationException("seleccionaRegistro: limInf < 0");
		
		if (limSup>1.0)
			throw new UnsupportedOperationException("seleccionaRegistro: limSup > 1");
		
		while (!encontrado) {
			registroSelec = TalsaTraGeneral.rand.generarAleatorio(0, getXred().length);    // coge un registro aleatoriamente
	
			x=getXred()[registroSelec];
			// The limits are checked on the row of X that equals the chosen row of Xred.
			encontrado = compruebaLimites(contains(getX(), x));
		}
		return x;
	}

	/**
	 * Selecciona como semilla un registro de la jerarquía, favoreciendo los menos cubiertos.
	 * Se utiliza para seleccionar una semilla inicial.
	 *
	 * @return registro seleccionado
	 */
	public double[] seleccionaRegistro_jerarquia() {

		double suma = 0;
		Integer individuoSelec = 0;

		// Each group weighs 1 / (key + 1), so the groups covered by fewer rules are likelier.
		for (Integer i : jerarquia.keySet())        // Primero se obtiene la suma total
			suma += (1.0 / (i + 1));

		double sumaAleatoria = 0;
		if (suma != 0)
			sumaAleatoria = TalsaTraGeneral.rand.generarAleatorio(0.0, suma);

		double sumaAcumulada = 0;
		for (Integer i : jerarquia.keySet()) {
			sumaAcumulada += (1.0 / (i + 1));
			if (sumaAleatoria <= sumaAcumulada) {
				individuoSelec = i;
				break;
			}
		}

		ArrayList<double[]> valor = jerarquia.get(individuoSelec);

		if (valor.size() == 0)
			System.out.println("mal 0");

		int registroSelec = 0;
		if (valor.size() > 0) {

			registroSelec = TalsaTraGeneral.rand.generarAleatorio(0, valor.size());
		} else System.out.println("mal");
		return jerarquia.get(individuoSelec).get(registroSelec);
	}

	/**
	 * Selecciona un registro al azar del primer nivel de la jerarquía que tenga registros,
	 * empezando por los no cubiertos.
	 */
	public double[] seleccionaRegistro_jerarquia_noCubierto() {
		// The search starts at key 1 (rows no rule covers) and moves up one key at a time, past
		// absent or empty groups. At least one group must hold rows, or the loop does not end.
		Integer individuoSelec = 1;        // 1: registros que ninguna regla cubre
		ArrayList<double[]> valor= new ArrayList<>();

		do {
			valor = jerarquia.get(individuoSelec); // Busco el primer nivel con registros...
			if ((valor == null) || (valor.size() == 0)) individuoSelec++;
		}while ((valor == null) || (valor.size() == 0));

		if (valor.size() == 0) System.out.println("mal 0");
		int registroSelec = 0;

		if (valor.size() > 0) {
			registroSelec = TalsaTraGeneral.rand.generarAleatorio(0, valor.size());    // Se elige un registro
		} else System.out.println("mal");
		return jerarquia.get(individuoSelec).get(registroSelec);
	}

	public void setCubiertos(int[] cubiertos) {
		this.cubiertos = cubiertos;
	}

	public void setEmaximo(double[] emaximo) {
		this.emaximo = emaximo;
	}

	public void setEmaxNorm(double[] emaxNorm) {
		this.emaxNorm = emaxNorm;
	}

	public void setEminimo(double[] eminimo) {
		this.eminimo = eminimo;
	}

	public void setEminNorm(double[] eminNorm) {
		this.eminNorm = eminNorm;
	}

	public void setIS(InstanceSet IS) {
		this.IS = IS;
	}

	public void setJerarquia(SortedMap<Integer, ArrayList<double[]>> jerarquia) {
		this.jerarquia = jerarquia;
	}

	public void setMissing(boolean[][] missing) {
		this.missing = missing;
	}

	public void setNclases(int nclases) {
		this.nclases = nclases;
	}

	public void setNdatos(int ndatos) {
		this.ndatos = ndatos;
	}

	public void setNentradas(int nentradas) {
		this.nentradas = nentradas;
	}

	public void setX(double[][] X) {
		this.X = X;
	}

	public void setXred(double[][] xred) {
		Xred = xred;
	}

	
	/**
	 * Reorder the X array
	 */
	public void randomizeX() {
		// Each row of X is swapped together with its count in cubiertos, so the count stays with
		// its row. originales and missing are not reordered, so after this their indexes no longer
		// line up with X.
		for (int i=0;i<X.length;i++) {
			int j = TalsaTraGeneral.rand.generarAleatorio(0, X.length);
			int k = TalsaTraGeneral.rand.generarAleatorio(0, X.length);
			double[] aux=X[j];
			int auxCub=cubiertos[j];
			X[j]=X[k];
			cubiertos[j]=cubiertos[k];
			X[k]=aux;
			cubiertos[k]=auxCub;
		}
	}
	
	/**
	 * Get index number of init for part i
	 * @param i part number
	 * @return first index of the part
	 */
	public int getIndiceIni(int i) {
		// Every window has X.length / numberWindow rows, and the division happens before the
		// multiplication. With 103 rows and 4 windows, each window holds 25 rows, so window 2
		// starts at 50. If numberWindow is 0, this integer division throws ArithmeticException.
		return X.length / numberWindow*i;
	}

	/**
	 * Get index number of final for part i
	 * @param i part number
	 * @return index after the last one of the part
	 */
	public int getIndiceFin(int i) {
		// The last window runs to ndatos, so it also takes the rows that the integer division
		// leaves over. With 103 rows and 4 windows, window 3 covers 75 up to 103.
		if (i==numberWindow-1)
			return ndatos;
		else
			return X.length / numberWindow*(i+1);
	}
	
	/**
	 * Get array of parts from i to j both included
	 * @param i first part
	 * @param j last part
	 * @return copy of the rows, or null if i > j
	 */
	public double[][] getParts(int i, int j) {
		if (i<=j) {
			int ini, fin;
			// Rows ini up to fin minus one are copied value by value, so changing the result
			// leaves X untouched. With 100 rows and 4 windows, getParts(1, 2) returns rows 25 to
			// 74. As in getIndiceFin, the last window also takes the rows the division leaves over.
			ini = getIndiceIni(i);
			fin = getIndiceFin(j);
			double[][] aux = new double[fin-ini][X[0].length];
			for (int m = ini;m<fin;m++) {
				aux[m-ini]=new double[X[m].length];
				for (int k=0;k<X[m].length;k++)
					aux[m-ini][k]=X[m][k];
			}
			return aux;
		}
		else
			return null;
	}


	public void setCubTotal(double d) {
		cubTotal=d;
	}
	
	
	public double getCubTotal() {
		return cubTotal;
	}

	/**
	 * Attributes is used through static calls, so this clears the attribute data seen by every
	 * ProcDataset, not only this one.
	 */
	public void clear() {
		Attributes.clearAll();
	}
}
