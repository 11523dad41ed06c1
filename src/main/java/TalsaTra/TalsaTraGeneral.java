/*
 * Prepares a genetic rule-mining run and reports its results. procesarFicheros reads the parameter
 * file, opens result streams named after the training result file, and loads and preprocesses the
 * training dataset. From each attribute's direction it builds a digit string, and stores the
 * parsed structure and a fixed-structure flag in Parametros_2. imprimirFicherosFinales must come
 * after procesarFicheros, because it reads dtrn, the accumulated sums and the streams, and closes
 * those streams. The generator, the streams and the antecedent and consequent index lists are
 * static, so every instance shares them.
 */
package TalsaTra;

import Cruce.ICruce;

import Evaluacion.IEval;
import Evaluacion.IFuncionFitness;

import Vallario.IDomination;

import Mutacion.IMutacionGen;
import Mutacion.Mutacion_2;

import Parametros.Parametros_2;

import Poblacion.ICromosoma;
import Poblacion.IPoblacion;
import Poblacion.IReglaAsociacion;

import Dalsalin.Reemplazar;

import Seleccion.ISeleccion;

import Utiles.Attribute;
import Utiles.Attributes;
import Utiles.ProcDataset;
import Utiles.TFichero;
import Utiles.TRandom;

import excepciones.FicheroNoExistente;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class TalsaTraGeneral implements ITalsaTra {

	static PrintStream fichFitness;
	static PrintStream fichOut;
	static PrintStream fichOut2; // reglas
	static PrintStream fichRangos;
	public static double maxfitness;
	/**
	 * Shared by all instances, and replaced both by each constructor call and by setRand.
	 */
	public static TRandom rand;
	public String paramFile;
	public String paramIntFile;
	IReglaAsociacion ra;
	ProcDataset dtrn;
	ProcDataset dtst;
	IPoblacion poblacion;
	// Ficheros del algoritmo genético
	static PrintStream fichGenetico;
	static PrintStream fichGenetico2;
	static PrintStream fichGeneticoDream;
	static PrintStream fichGeneticoTest;
	static PrintStream fichPareto;
	IDomination dom = null;
	PrintStream fichSoporte;
	PrintStream fichConfianza;
	TFichero latex;
	
	IFuncionFitness ff;
	IEval eval;
	List<String> atributos;
	List<ICromosoma> mejoresIndividuosVentanas = new ArrayList<ICromosoma>();
	
	// Medias globales de las medidas de las reglas
	double mediasGlobalesSop = 0, mediasGlobalesAmp = 0;
	/**
	 * Running sums of rule measures, one per measure. imprimirFicherosFinales divides each by
	 * numeroReglas, so with numeroReglas at zero every mean comes out NaN, since the division is
	 * on doubles.
	 */
	double mediasGlobalesConf = 0, mediasGlobalesAmpAn = 0,
			mediasGlobalesAmpCon = 0, mediasGlobalesNumAn = 0,
			mediasGlobalesNumCon = 0, mediasGlobalesNum = 0, numeroReglas = 0;
	double mediasGlobalesAcc = 0, mediasGlobalesSopA = 0,
			mediasGlobalesSopC = 0;
	double mediasGlobalesLift = 0, mediasGlobalesLeverage = 0,
			mediasGlobalesGain = 0, mediasGlobalesCF = 0, mediasGlobalesConv = 0;
	DecimalFormat format;
	/**
	 * Passed unchanged to the LaTeX table at the end of the run.
	 */
	String medidas = "";

	long tiempoMediaReglas = 0;
	long tiempoMediaGeneracion = 0;
	// Cuales de los atributos son de Antecedentes y de Consecuentes
	static List<Integer> attAntecedentes = new ArrayList<Integer>();
	static List<Integer> attConsecuentes = new ArrayList<Integer>();
	// Lista Genes del fichero de EA - search
	static List<String> genes = new LinkedList<String>();

	/**
	 * Building an instance resets the shared generator and the static maxfitness for every
	 * instance.
	 */
	public TalsaTraGeneral(String paramFile) {
		rand = new TRandom();
		maxfitness = 1000000;
		this.paramFile = paramFile;
	}

	public void ejecuta(Reemplazar reemplazar, ISeleccion s, ICruce c,
			List<IMutacionGen> op, Mutacion_2 m, IEval eval, IFuncionFitness ff, double infLimit, double supLimit, IReglaAsociacion ar) {
	}

	/**
	 * @return the paramIntFile
	 */
	public String getParamIntFile() {
		return paramIntFile;
	}

	/* (non-Javadoc)
	 * @see TalsaTra.ITalsaTra#getRand()
	 */
	@Override
	public TRandom getRand() {
		return rand;
	}


	/**
	 * @param infLimit
	 * @param supLimit
	 */
	public void procesarFicheros(double infLimit, double supLimit){
		try {
			Parametros_2.leerParamFichAG(paramFile);
		} catch (IOException e1) {
			// A missing or unreadable parameter file is rethrown unchecked, so the run cannot
			// continue with default parameters.
			throw new FicheroNoExistente(e1);
		}
		try {
			// Output names keep the part of the result file name before ".trn" and add a new
			// extension, so "res.trn" gives "res.out". Parameters must already be read, because
			// the name comes from them. A file that cannot be read or created stops the run.
			fichOut = new PrintStream(new FileOutputStream(Parametros_2.getResultTrnFile().split("\\.trn")[0]+".out"));
		} catch (FileNotFoundException e1) {
			throw new FicheroNoExistente(e1);
		}
		try {
			// The same naming rule gives "res.reglas" for the rules and "res.rango" for the ranges
			// written by imprimirRangos.
			fichOut2 = new PrintStream(new FileOutputStream(Parametros_2.getResultTrnFile().split("\\.trn")[0]+".reglas"));

		} catch (FileNotFoundException e1) {
			throw new FicheroNoExistente(e1);
		}
		try {
			fichRangos = new PrintStream(new FileOutputStream(Parametros_2.getResultTrnFile().split("\\.trn")[0]+".rango"));

		} catch (FileNotFoundException e1) {
			throw new FicheroNoExistente(e1);
		}
		// These two streams are not opened here; code that writes to them must open them first.
		fichSoporte = null;
		fichConfianza = null;
		
		System.out.println("  - Parametros fichero: "+paramFile);
		
		/* Preprocesar el dataset de entrenamiento */
		dtrn = null;
		dtst = null;
		
		// Cargar los datasets
		try {
			// fichOut must already be open, because the dataset receives it at construction.
			dtrn = new ProcDataset(Parametros_2.getTrnFile(), true, fichOut,
					Parametros_2.getNumberWindow());
		} catch (IOException e) {
			// If the training set cannot be loaded, the run stops here.
			throw new UncheckedIOException(e);
		}
		
		try {
			// The limits come unchanged from the caller of procesarFicheros.
			dtrn.processModelDataset(infLimit, supLimit);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		

		atributos = new ArrayList<String>(dtrn.names());
		// Inputs plus classes, e.g. 3 inputs and 1 class give 4, which procesaEstructura then uses
		// as the structure length.
		Parametros_2.setNumAtributos(dtrn.getnentradas() + dtrn.getnclases());

		// Caps the antecedent size at the number of inputs: a configured maximum of 5 with 3
		// inputs becomes 3.
		Parametros_2.setMaxAtrAnt(Math.min(Parametros_2.getMaxAtrAnt(),
				dtrn.getnentradas()));
		// With no class attributes the configured consequent maximum is left as it is.
		if (dtrn.getnclases() != 0)
			Parametros_2.setMaxAtrConsec(Math.min(Parametros_2.getMaxAtrConsec(),
					dtrn.getnclases()));
		// Informacion de las medidas para el fichero latex
        latex = new TFichero(Parametros_2.getResultTrnFile().split("\\.trn")[0]+".reglas.tex");
		latex.crearCabeceraLatex();
		dtrn.imprimirRangos(fichRangos, atributos);
		Attribute[] at = Attributes.getAttributes();
		String estructura = "";
		// With no output attributes the structure is all zeros. The loop runs to numAtributos
		// inclusive, so 4 attributes give "00000", and procesaEstructura reads only the first 4
		// characters.
		if (Attributes.getOutputAttributes() == null
				|| Attributes.getOutputAttributes().length == 0){
			for (int i = 0; i <= Parametros_2.getNumAtributos(); i++) {
				estructura += "0";
			}
		}
		else{
			int type;
			Integer numAt = 0;
			// Each direction value is appended as text. procesaEstructura parses one character per
			// attribute, so the string lines up only when every value prints as one digit.
			for (Attribute a : at) {
				type = a.getDirectionAttribute();
				estructura += type;
				if (type == Attribute.INPUT)
					attAntecedentes.add(numAt);
				else
					attConsecuentes.add(numAt);
				numAt++;
			}
		}

		// A structure counts as fixed only if no attribute wrote a '0'.
		Parametros_2.setEstructuraFija(estructuraFija(estructura));
		int[] estructuraRA = procesaEstructura(estructura);
		Parametros_2.setEstructuraRA(estructuraRA);
	}
	
	/**
	 * @param i número de la regla
	 */
	public void imprimirFicherosIniciales(int i) {
		System.out.println();
		System.out.println("Numero Regla " + i
				+ " ----------------------------------------------------------------------------");
	}

	/**
	 * @param format formato de los valores medios
	 */
	public void imprimirFicherosFinales( DecimalFormat format) {
		// Covered rows over all rows, and covered rows within the limits over all rows within the
		// limits; both ratios use double division.
		double cub = dtrn.contarDatosCubiertos(), cubMod = dtrn
				.contarDatosCubiertosLimites(), totalMod = dtrn
				.contarDatosLimites();
		// finalresultados del periodo
		String sfinal = "";
		System.out.println("TOTAL CUBIERTOS:" + cub + "/" + dtrn.getndatos());
		fichOut.println("TOTAL CUBIERTOS:" + cub + "/" + dtrn.getndatos() + "="
				+ cub / dtrn.getndatos());
		// sfinal gathers the same values as the MEDIA lines into one comma-separated line, in the
		// same order, with the rule count in the middle and no trailing comma. Support,
		// confidence, accuracy and amplitude values are multiplied by 100; the counts, lift,
		// leverage, CF, gain and conviction are not. For example, a support sum of 1.5 over 3
		// rules gives 50.0.
		sfinal += (cub / dtrn.getndatos()) * 100 + ",";
		System.out.println("TOTAL CUBIERTOS SUBSET:" + cubMod + "/" + totalMod);
		fichOut.println("TOTAL CUBIERTOS SUBSET:" + cubMod + "/" + totalMod
				+ "=" + cubMod / totalMod);
		fichOut.println("MEDIA SOP: "
				+ format.format((mediasGlobalesSop / numeroReglas) * 100));
		sfinal += (mediasGlobalesSop / numeroReglas) * 100 + ",";
		fichOut.println("MEDIA SOPA: "
				+ format.format((mediasGlobalesSopA / numeroReglas) * 100));
		sfinal += (mediasGlobalesSopA / numeroReglas) * 100 + ",";
		fichOut.println("MEDIA SOPC: "
				+ format.format((mediasGlobalesSopC / numeroReglas) * 100));
		sfinal += (mediasGlobalesSopC / numeroReglas) * 100 + ",";
		fichOut.println("MEDIA LIFT: "
				+ format.format(mediasGlobalesLift / numeroReglas));
		sfinal += (mediasGlobalesLift / numeroReglas) + ",";
		fichOut.println("MEDIA CONF: "
				+ format.format((mediasGlobalesConf / numeroReglas) * 100));
		sfinal += (mediasGlobalesConf / numeroReglas) * 100 + ",";
		fichOut.println("MEDIA Acc: "
				+ format.format((mediasGlobalesAcc / numeroReglas) * 100));
		sfinal += (mediasGlobalesAcc / numeroReglas) * 100 + ",";
		fichOut.println("MEDIA Amp: "
				+ format.format((mediasGlobalesAmp / numeroReglas) * 100));
		sfinal += (mediasGlobalesAmp / numeroReglas) * 100 + ",";
		fichOut.println("MEDIA Amp Ant: "
				+ format.format((mediasGlobalesAmpAn / numeroReglas) * 100));
		sfinal += (mediasGlobalesAmpAn / numeroReglas) * 100 + ",";
		fichOut.println("MEDIA Amp Con: "
				+ format.format((mediasGlobalesAmpCon / numeroReglas) * 100));
		sfinal += (mediasGlobalesAmpCon / numeroReglas) * 100 + ",";
		fichOut.println("MEDIA Num an: "
				+ format.format((mediasGlobalesNumAn / numeroReglas)));
				
		sfinal += (mediasGlobalesNumAn / numeroReglas) + ",";
		fichOut.println("MEDIA Num con: "
				+ format.format((mediasGlobalesNumCon / numeroReglas)));
		sfinal += (mediasGlobalesNumCon / numeroReglas) + ",";
		fichOut.println("MEDIA Num: "
				+ format.format((mediasGlobalesNum / numeroReglas)));
		sfinal += (mediasGlobalesNum / numeroReglas) + ",";
		fichOut.println("NUM REGLAS BUENAS " + numeroReglas);
		sfinal += numeroReglas + ",";
		fichOut.println("MEDIA LEV: "
				+ format.format(mediasGlobalesLeverage / numeroReglas));
		sfinal += (mediasGlobalesLeverage / numeroReglas) + ",";
		fichOut.println("MEDIA CF: "
				+ format.format(mediasGlobalesCF / numeroReglas));
		sfinal += (mediasGlobalesCF / numeroReglas) + ",";
		fichOut.println("MEDIA GAIN: "
				+ format.format(mediasGlobalesGain / numeroReglas));
		sfinal += (mediasGlobalesGain / numeroReglas) + ",";
		fichOut.println("MEDIA CONV: "
				+ format.format(mediasGlobalesConv / numeroReglas));
		sfinal += (mediasGlobalesConv / numeroReglas);
		fichOut.println(sfinal);

		
		latex.crearfinalreglas();
		latex.imprimirTabla(medidas);
		latex.crearfinalLatex();
		

		// The streams are static, so closing them here affects every instance until
		// procesarFicheros opens new ones.
		fichOut.close();
		fichOut2.close();
		fichRangos.close();
	
	}

	/**
	 * Resets every global sum and the rule count, so the means of a run do not mix with an earlier
	 * one.
	 */
	public void inicializarMedias() {
		mediasGlobalesSop = 0;
		mediasGlobalesSopA = 0;
		mediasGlobalesSopC = 0;
		mediasGlobalesAcc = 0;
		mediasGlobalesLift = 0;
		mediasGlobalesLeverage = 0;
		mediasGlobalesGain = 0;
		mediasGlobalesCF = 0;
		mediasGlobalesConv = 0;
		mediasGlobalesAmp = 0;
		mediasGlobalesConf = 0;
		mediasGlobalesAmpAn = 0;
		mediasGlobalesAmpCon = 0;
		mediasGlobalesNumAn = 0;
		mediasGlobalesNumCon = 0;
		mediasGlobalesNum = 0;
		numeroReglas = 0;
	}

	//Metodos para tratar la estructura fija
	/**
	 * @param estructuraRA
	 * @return true si la estructura no contiene ningún "0"
	 */
	public boolean estructuraFija(String estructuraRA) {
		// "1212" gives true and "1202" gives false; an empty string gives true.
		if (estructuraRA.indexOf("0") != -1)
			return false;
		else
			return true;
	}

	/**
	 * @param estructuraRA
	 * @return un entero por atributo, tomado de cada carácter de la cadena
	 */
	public int[] procesaEstructura(String estructuraRA) {
		// Each of the first numAtributos characters becomes one int, so "0120" with 4 attributes
		// gives {0,1,2,0}. A shorter string throws StringIndexOutOfBoundsException, and a
		// non-digit character throws NumberFormatException.
		int numAtributos = Parametros_2.getNumAtributos();
		int[] estructuraNueva = new int[numAtributos];
		for (int i = 0; i < numAtributos; i++)
			estructuraNueva[i] = new Integer(estructuraRA.substring(i, i + 1));
		return estructuraNueva;
	}

	/**
	 * @param paramIntFile
	 *            the paramIntFile to set
	 */
	public void setParamIntFile(String paramIntFile) {
		this.paramIntFile = paramIntFile;
	}

	/* (non-Javadoc)
	 * @see TalsaTra.ITalsaTra#setRand(Utiles.TRandom)
	 */
	@Override
	public void setRand(TRandom rand) {
		// Assigns the static field, so the new generator is seen by every instance.
		TalsaTraGeneral.rand = rand;
	}
	
	//Carga de las clases en modo reflexión
	/**
	 * @param nombre
	 * @return
	 */
	public static Object cargaClase(String nombre) {
		// Creates an object from a fully qualified class name through its public no-argument
		// constructor. An unknown name throws IllegalArgumentException. A missing constructor only
		// prints a stack trace and leaves constructor null, so the newInstance call then throws
		// NullPointerException. Failures inside newInstance print a stack trace and return null,
		// so callers casting the result must allow for null.
		Class<?> claseJava = null;
		try {
			claseJava = Class.forName(nombre);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Clase no encontrada: " + nombre, e);
		}
		Constructor<?> constructor = null;
		Object d = null;
		try {
			constructor = claseJava.getConstructor();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			d = constructor.newInstance();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return d;
	}
	
}
