/*
 * Writes synthetic datasets and LaTeX reports of association rules through one PrintStream opened
 * by the constructor, plus a static helper that reads words from a text file. Each generator first
 * prints a header naming the attributes and their bounds, then prints space-separated rows drawn
 * from TalsaTraGeneral.rand in fixed bands, and closes the stream at the end. The LaTeX methods
 * share the same stream: a header method opens a long table, the rule printers append rows,
 * crearfinalreglas closes that table, imprimirTabla adds a measures table, and crearfinalLatex
 * ends the document and closes the stream. Because generators and crearfinalLatex close the
 * stream, one TFichero yields one finished file, and nothing can be written to it afterwards.
 */
package Utiles;

import TalsaTra.TalsaTraGeneral;

import Medidas.MedidasCromosoma;

import Poblacion.IReglaAsociacion;

import iterables.FlujoEntrada;
import iterables.IterableDeCadena;

import excepciones.FicheroNoExistente;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class TFichero {
	
	/**
	 * Both constructors open it; a file that cannot be opened reaches the caller as an exception.
	 */
	private PrintStream fichero;

	/**
	 * Rows written per block by the generators that loop on it. Only the two-argument constructor
	 * sets it; after the one-argument constructor it stays 0, so those generators print just the
	 * header and close the file.
	 */
	int numReglas;
	
	/**
	 * Collects every word of every line of file f into one list, in reading order; line breaks are
	 * not kept, so a caller gets a flat sequence of tokens.
	 */
	public static List<String> leerFicheroAtributos(String f){
	
		List<String> lista = new LinkedList<String>();
		Iterable<String> fe = new FlujoEntrada(f);
		for(String s: fe){
			// Each line is split on single spaces, and its pieces are appended after those of
			// earlier lines.
			Iterable<String> ic = new IterableDeCadena(s," ");
			for(String s2: ic){
				lista.add(s2);
			}
			// Prints the running total of tokens after each line, not the count for that line
			// alone.
			System.out.println(lista.size());
		}
		return lista;
	}
	
	/**
	 * FileOutputStream without append truncates an existing file. An open failure reaches the
	 * caller as FicheroNoExistente.
	 */
	public TFichero(String nomFichero)
	{
		try {
			this.fichero = new PrintStream(new FileOutputStream(nomFichero));
		} 
		catch (FileNotFoundException e) {
			throw new FicheroNoExistente(e);
		}
	}
	
	
	/**
	 * A file that cannot be opened reaches the caller as FileNotFoundException.
	 */
	public TFichero(String nomFichero,int numReglas) throws IOException
	{
		this.fichero = new PrintStream(new FileOutputStream(nomFichero));
		this.numReglas = numReglas;
	}
	
	
	public void crearCabecera() throws IOException {
		try {
			String inputs = "";
			fichero.println("@relation : Puntos");
			
			//Añadimos variables normales
			for(int i = 0; i < 2; i++)
			{	
				fichero.println("@attribute X"+i+" real ["+"0"+" , "+"57"+"]");
				inputs = inputs + "X"+i+",";
			}
			// X2 gets its own bound of 47, unlike the 57 used for X0 and X1 in the loop, so it is
			// written outside it.
			fichero.println("@attribute X2 real [0 , 47]");
			inputs = inputs + "X2";
			
			//Definimos cuales son los atributos entradas
			fichero.println("@inputs "+inputs);

			//Generamos datas, limite de atributos
			fichero.println("@data");
		} 
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Same layout as crearCabecera but for four attributes, X0 to X2 bounded by 100 and X3 by 125;
	 * used by the generators that print four values per row.
	 */
	public void crearCabecera3() throws IOException {
		try {
			String inputs = "";
			fichero.println("@relation : Puntos");
			
			//Añadimos variables normales
			for(int i = 0; i < 3; i++)
			{	
				fichero.println("@attribute X"+i+" real ["+"0"+" , "+"100"+"]");
				inputs = inputs + "X"+i+",";
			}
			fichero.println("@attribute X3 real [0 , 125]");
			inputs = inputs + "X3";
			
			//Definimos cuales son los atributos entradas
			fichero.println("@inputs "+inputs);

			//Generamos datas, limite de atributos
			fichero.println("@data");
		} 
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Three-attribute header with its own bounds for each attribute, used by
	 * generarFicheroGENARSol.
	 */
	public void crearCabecera4() throws IOException {
		try {
			String inputs = "";
			fichero.println("@relation : Puntos Overlapping");
				
			//Añadimos variables normales
			fichero.println("@attribute X0 real [1 , 33]");
			inputs = inputs + "X0,";
			fichero.println("@attribute X1 real [7 , 57]");
			inputs = inputs + "X1,";
			fichero.println("@attribute X2 real [0 , 47]");
			inputs = inputs + "X2";
			
			//Definimos cuales son los atributos entradas
			fichero.println("@inputs "+inputs);

			//Generamos datas, limite de atributos
			fichero.println("@data");
		} 
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Header for a time column t followed by A1 to A3, matching the four values per row written by
	 * generarFicheroSoftComputing.
	 */
	public void crearCabecera5() throws IOException {
		try {
			String inputs = "";
			fichero.println("@relation : Series Temporales Sintéticas 1");
				
			//Añadimos variables normales
			fichero.println("@attribute t  real [1 , 100]");
			inputs = inputs + "t,";
			fichero.println("@attribute A1 real [0 , 100]");
			inputs = inputs + "A1,";
			fichero.println("@attribute A2 real [0 , 100]");
			inputs = inputs + "A2,";
			fichero.println("@attribute A3 real [0 , 100]");
			inputs = inputs + "A3";
			
			//Definimos cuales son los atributos entradas
			fichero.println("@inputs "+inputs);

			//Generamos datas, limite de atributos
			fichero.println("@data");
		} 
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Header for t, A1 and A2, matching the three values per row written by
	 * generarFicheroSoftComputing2.
	 */
	public void crearCabecera6() throws IOException {
		try {
			String inputs = "";
			fichero.println("@relation : Series Temporales Sintéticas 2");
				
			//Añadimos variables normales
			fichero.println("@attribute t  real [1 , 100]");
			inputs = inputs + "t,";
			fichero.println("@attribute A1 real [0 , 100]");
			inputs = inputs + "A1,";
			fichero.println("@attribute A2 real [0 , 100]");
			inputs = inputs + "A2";
			
			//Definimos cuales son los atributos entradas
			fichero.println("@inputs "+inputs);

			//Generamos datas, limite de atributos
			fichero.println("@data");
		} 
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
    /**
     * Starts a LaTeX document and opens a two-column long table (ID, Rules) that
     * imprimirReglaLatex2 fills row by row and crearfinalreglas closes.
     */
    public void crearCabeceraLatex(){
    	String s = "\\documentclass{article} \r\n";
    	s += "\\usepackage[T1]{fontenc} \r\n";
    	s += "\\usepackage[spanish]{babel}\r\n";
    	s += "\\usepackage[latin1]{inputenc}\r\n";
    	s += "\\usepackage[dvips]{graphicx}\r\n";
    	s += "\\usepackage{amsmath,amsthm,amsfonts,amssymb}\r\n";
    	s += "%\\usepackage[a4paper,left=3cm,right=3cm]{geometry}\r\n";
    	s += "\\usepackage{subfigure}\r\n";
    	s += "\\usepackage{longtable}\r\n";
    	s += "\\def\\R{{\\rm I}\\hskip -0.85mm {\\rm R}}\r\n";
    	s += "\\usepackage{anysize}\r\n";
    	s += "\\marginsize{2cm}{2cm}{2cm}{2cm}\r\n";
    	s += "\\begin{document}\r\n";
    	s += "\\section{Reglas}\r\n";
    	s += "\\begin{scriptsize}\r\n";
    	// The header row is written twice, once before \endfirsthead and once before \endhead, so
    	// it appears on the first page and again on each later page of the table.
    	s += "\\begin{longtable}{p{1cm}|p{15cm}}\\hline\r\n";
    	s += "\\multicolumn{1}{l}{ID}&{Rules} \\\\\\hline\\hline\r\n";
    	s += "\\endfirsthead\\hline";
    	s += "\\multicolumn{1}{l}{ID}&{Rules} \\\\\\hline\\hline\r\n";
    	s += "\\endhead\\hline";
    	fichero.println(s);
    }
    
    /**
     * Starts a LaTeX document with a table whose header has a Rules column followed by ten measure
     * columns.
     */
    public void crearCabeceraLatex2(){
    	String s = "\\documentclass{IOS-Book-Article} \r\n";
    	s += "\\usepackage[T1]{fontenc} \r\n";
    	s += "\\usepackage[spanish]{babel}\r\n";
    	s += "\\usepackage[latin1]{inputenc}\r\n";
    	s += "\\usepackage[dvips]{graphicx}\r\n";
    	s += "\\usepackage{amsmath,amsthm,amsfonts,amssymb}\r\n";
    	s += "%\\usepackage[a4paper,left=3cm,right=3cm]{geometry}\r\n";
    	s += "\\usepackage{subfigure}\r\n";
    	s += "\\def\\R{{\\rm I}\\hskip -0.85mm {\\rm R}}\r\n";
    	s += "\\begin{document}\r\n";
    	s += "\\section{Reglas de Asociación}\r\n";
    	s += "\\begin{table}[tbh]\r\n";
    	s += "\\vspace*{-0.5cm}\r\n";
    	s += "\\centering\r\n";
    	s += "\\caption{Reglas encontradas por el algoritmo propuesto GA.}\\label{tab:rulesGA}\r\n";
    	s += "\\begin{scriptsize}\r\n";
    	s += "\\begin{tabular}{l|lllllllllll}\\hline\r\n";
    	s += "Rules &CF&Conf&Conv&Gain&Lift&SopA&SopAC&SopC&WRacc&WraccMod\\\\\\hline\\hline\r\n";
    	fichero.println(s);
    }
    
    /**
     * Must be the last call on this object: after the stream is closed nothing more can be
     * written.
     */
    public void crearfinalLatex(){
    	fichero.println("\\end{document}");
    	fichero.close();
    }
    
    /**
     * Ends the long table opened by crearCabeceraLatex, leaving the stream open so that
     * imprimirTabla or crearfinalLatex can follow.
     */
    public void crearfinalreglas(){
    	fichero.println("\\end{longtable}");
    	fichero.println("\\end{scriptsize}");
    	fichero.println("          ");
    }
    
    
	/**
	 * Writes three blocks of numReglas rows, each row holding three values drawn from that block's
	 * own bands, so the file has 3 × numReglas data rows under crearCabecera.
	 */
	public void generarFichero2() throws IOException{
		crearCabecera();
		
		// Rows are printed in block order, so all rows of one band group are contiguous; with
		// numReglas 5 the first five rows come from this block.
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(18, 33)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(40, 57)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(35, 47)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(1, 15)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(7, 30)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(0, 20)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(10, 25)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(20, 40)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 35)) + "\n");
		}
		
		
		// Closing here flushes the data and ends this object's use; a later write on the same
		// object does not reach the file.
		fichero.close();
	}
	
	/**
	 * Four blocks of numReglas rows with four values each, under crearCabecera3. Some values come
	 * straight from one band, others from rejection loops that redraw until the value misses given
	 * closed intervals.
	 */
	public void generarFichero3() throws IOException{
		crearCabecera3();
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(1, 11)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 31)) + " ");
			
			int a3 = 0;
			
			// Redraws while a3 lies in 60–75 or 80–100, both ends included, so a printed a3 is
			// never in either interval.
			do{
				a3 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a3>=60 && a3<=75) || (a3>=80 && a3<=100));
			
			fichero.print(a3 + " ");
			
			int a4 = 0;
			
			do{
				a4 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a4>=15 && a4<=45) || (a4>=80 && a4<=100));
			
			fichero.print(a4 + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 46)) + " ");
			
			int a2 = 0;
			
			// Same rejection scheme for a2, which is never printed within 15–30 or 65–90.
			do{
				a2 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a2>=15 && a2<=30) || (a2>=65 && a2<=90));
			
			fichero.print(a2 + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(60, 76)) + " ");
			
			int a4 = 0;
			
			do{
				a4 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a4>=15 && a4<=45) || (a4>=80 && a4<=100));
			
			fichero.print(a4 + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			
			int a1 = 0;
			
			// a1 is redrawn while it lies in 1–10 or 15–45, so a printed a1 avoids both intervals.
			do{
				a1 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a1>=1 && a1<=10) || (a1>=15 && a1<=45));
			
			fichero.print(a1 + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(65, 91)) + " ");
			
			int a3 = 0;
			
			do{
				a3 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a3>=60 && a3<=75) || (a3>=80 && a3<=100));
			
			fichero.print(a3 + " ");
			
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 46)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			
			int a1 = 0;
			
			do{
				a1 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a1>=1 && a1<=10) || (a1>=15 && a1<=45));
			
			fichero.print(a1 + " ");
			
			int a2 = 0;
			
			do{
				a2 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a2>=15 && a2<=30) || (a2>=65 && a2<=90));
			
			fichero.print(a2 + " ");
			
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(80, 101)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(80, 101)) + "\n");
		}
		
		
		// The stream is closed after 4 × numReglas rows.
		fichero.close();
	}
	
	/**
	 * Five blocks of numReglas rows, four values each, under crearCabecera3; every value is a
	 * single draw from a fixed band, with no rejection loops.
	 */
	public void generarFicheroGAR() throws IOException{
		crearCabecera3();
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(1, 16)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(7, 36)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(60, 76)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(0, 26)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(5, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(25, 41)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(10, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(25, 51)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(45, 61)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(55, 86)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(20, 26)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(50, 76)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(75, 77)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(0, 40)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(58, 60)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(75, 101)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(10, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(0, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(65, 70)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(100, 126)) + "\n");
		}
		
		fichero.close();
	}
	
	
	
	/**
	 * Same five-block layout as generarFicheroGAR, but the third, fourth and fifth blocks use
	 * different bands for some attributes.
	 */
	public void generarFicheroGENAR() throws IOException{
		crearCabecera3();
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(1, 16)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(7, 36)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(60, 76)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(0, 26)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(5, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(25, 41)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(10, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(25, 51)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(45, 61)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(55, 86)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(20, 36)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(25, 76)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(75, 101)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(0, 21)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(40, 61)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(75, 101)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(10, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(0, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(75, 101)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(100, 126)) + "\n");
		}
		
		fichero.close();
	}
	
	
	/**
	 * Three blocks of numReglas rows with three values each, written under crearCabecera4.
	 */
	public void generarFicheroGENARSol() throws IOException{
		crearCabecera4();
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(18, 34)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(40, 58)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(35, 48)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(1, 16)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(7, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(0, 21)) + "\n");
		}
		
		for(int i=0; i<numReglas; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(10, 26)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(20, 41)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 36)) + "\n");
		}
		
		
		fichero.close();
	}
	
	/**
	 * Builds the four groups of generarFichero3, each split into clean rows and noisy rows. In
	 * each group's noisy rows one attribute is drawn by rejection so that it avoids the interval
	 * that attribute is drawn from in that group's clean rows. Row counts are ceilings because the
	 * int counter is compared with a double: with numReglas 10 and ruido 0.25, 10 × 0.75 = 7.5
	 * gives rows 0–7 (8 rows) and 10 × 0.25 = 2.5 gives 3 rows, so 11 rows per group and 44 in
	 * all.
	 */
	public void generarFicheroRuido(double ruido) throws IOException{
		crearCabecera3();
		
		// Clean rows of the first group, the same as the first block of generarFichero3.
		for(int i=0; i<numReglas*(1-ruido); i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(1, 11)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 31)) + " ");
			
			int a3 = 0;
			
			do{
				a3 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a3>=60 && a3<=75) || (a3>=80 && a3<=100));
			
			fichero.print(a3 + " ");
			
			int a4 = 0;
			
			do{
				a4 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a4>=15 && a4<=45) || (a4>=80 && a4<=100));
			
			fichero.print(a4 + "\n");
		}
		
		// Noisy rows of the first group: a2 is redrawn while in 15–30, whereas clean rows take a2
		// from the band starting at 15.
		for(int i=0; i<numReglas*ruido; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(1, 11)) + " ");
			
			int a2 = 0;
			
			// Only the single interval 15–30 is rejected here, so any other value the draw returns
			// is kept.
			do{
				a2 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a2>=15 && a2<=30));
			
			fichero.print(a2 + " ");
			
			int a3 = 0;
			
			do{
				a3 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a3>=60 && a3<=75) || (a3>=80 && a3<=100));
			
			fichero.print(a3 + " ");
			
			int a4 = 0;
			
			do{
				a4 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a4>=15 && a4<=45) || (a4>=80 && a4<=100));
			
			fichero.print(a4 + "\n");
		}
		
		// Clean rows of the second group, the same as the second block of generarFichero3.
		for(int i=0; i<numReglas*(1-ruido); i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 46)) + " ");
			
			int a2 = 0;
			
			do{
				a2 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a2>=15 && a2<=30) || (a2>=65 && a2<=90));
			
			fichero.print(a2 + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(60, 76)) + " ");
			
			int a4 = 0;
			
			do{
				a4 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a4>=15 && a4<=45) || (a4>=80 && a4<=100));
			
			fichero.print(a4 + "\n");
		}
		
		for(int i=0; i<numReglas*ruido; i++){
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 46)) + " ");
			
			int a2 = 0;
			
			do{
				a2 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a2>=15 && a2<=30) || (a2>=65 && a2<=90));
			
			fichero.print(a2 + " ");
			
			int a3 = 0;
			
			// In the noisy rows of the second group a3 only has to miss 60–75, the interval that
			// clean rows of this group draw a3 from.
			do{
				a3 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a3>=60 && a3<=75));
			
			fichero.print(a3 + " ");
			
			int a4 = 0;
			
			do{
				a4 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a4>=15 && a4<=45) || (a4>=80 && a4<=100));
			
			fichero.print(a4 + "\n");
		}
		
		for(int i=0; i<numReglas*(1-ruido); i++){
			
			int a1 = 0;
			
			do{
				a1 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a1>=1 && a1<=10) || (a1>=15 && a1<=45));
			
			fichero.print(a1 + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(65, 91)) + " ");
			
			int a3 = 0;
			
			do{
				a3 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a3>=60 && a3<=75) || (a3>=80 && a3<=100));
			
			fichero.print(a3 + " ");
			
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 46)) + "\n");
		}
		
		// Noisy rows of the third group: a4 is redrawn while in 15–45 instead of being drawn from
		// the 15-based band used by clean rows.
		for(int i=0; i<numReglas*ruido; i++){
			
			int a1 = 0;
			
			do{
				a1 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a1>=1 && a1<=10) || (a1>=15 && a1<=45));
			
			fichero.print(a1 + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(65, 91)) + " ");
			
			int a3 = 0;
			
			do{
				a3 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a3>=60 && a3<=75) || (a3>=80 && a3<=100));
			
			fichero.print(a3 + " ");
			
			int a4 = 0;
			
			do{
				a4 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a4>=15 && a4<=45));
			
			fichero.print(a4 + "\n");
		}
		
		for(int i=0; i<numReglas*(1-ruido); i++){
			
			int a1 = 0;
			
			do{
				a1 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a1>=1 && a1<=10) || (a1>=15 && a1<=45));
			
			fichero.print(a1 + " ");
			
			int a2 = 0;
			
			do{
				a2 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a2>=15 && a2<=30) || (a2>=65 && a2<=90));
			
			fichero.print(a2 + " ");
			
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(80, 101)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(80, 101)) + "\n");
		}
		
		// Noisy rows of the fourth group: a4 is redrawn while in 80–100, whereas clean rows draw
		// it from the band starting at 80.
		for(int i=0; i<numReglas*ruido; i++){
			
			int a1 = 0;
			
			do{
				a1 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a1>=1 && a1<=10) || (a1>=15 && a1<=45));
			
			fichero.print(a1 + " ");
			
			int a2 = 0;
			
			do{
				a2 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a2>=15 && a2<=30) || (a2>=65 && a2<=90));
			
			fichero.print(a2 + " ");
			
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(80, 101)) + " ");
			
			int a4 = 0;
			
			do{
				a4 = TalsaTraGeneral.rand.generarAleatorio(0, 101);
			}while(	(a4>=80 && a4<=100));
			
			fichero.print(a4 + "\n");
		}
		
		
		// Closed once all eight clean and noisy runs are written.
		fichero.close();
	}
	
	/**
	 * Ignores numReglas and always writes exactly 100 rows under crearCabecera5: the first value
	 * is the row index t from 1 to 100, then three values from bands that change every 25 rows.
	 */
	public void generarFicheroSoftComputing() throws IOException{
		crearCabecera5();
		
		// The index keeps counting across the four loops, so t runs 1–25, 26–50, 51–75 and 76–100
		// without gaps or repeats.
		for(int i = 1; i <= 25; i++){
			fichero.print(i + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(1, 16)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(7, 36)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(60, 76)) + "\n");
		}
		
		for(int i = 26; i <= 50; i++){
			fichero.print(i + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(5, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(25, 41)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(10, 31)) + "\n");
		}
		
		for(int i = 51; i <= 75; i++){
			fichero.print(i + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(45, 61)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(55, 86)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(20, 36)) + "\n");
		}
		
		for(int i = 76; i <= 100; i++){
			fichero.print(i + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(75, 101)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(0, 21)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(40, 61)) + "\n");
		}
		
		fichero.close();
		
	}
	
	/**
	 * Also writes exactly 100 indexed rows, under crearCabecera6, with two values per row; in the
	 * later quarters a coin flip picks between two bands for a value, so that attribute mixes two
	 * ranges within one quarter.
	 */
	public void generarFicheroSoftComputing2() throws IOException{
		crearCabecera6();
		
		for(int i = 1; i <= 25; i++){
			fichero.print(i + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(20, 31)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(50, 81)) + "\n");
		}
		
		for(int i = 26; i <= 50; i++){
			fichero.print(i + " ");
			// One nextBoolean per row chooses the band for A1; A2 always comes from a single band
			// in this quarter.
			Boolean b = TalsaTraGeneral.rand.nextBoolean();
			if(b)
				fichero.print((TalsaTraGeneral.rand.generarAleatorio(10, 21)) + " ");
			else
				fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 36)) + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(40, 61)) + "\n");
		}
		
		for(int i = 51; i <= 75; i++){
			fichero.print(i + " ");
			fichero.print((TalsaTraGeneral.rand.generarAleatorio(1, 16)) + " ");
			Boolean b = TalsaTraGeneral.rand.nextBoolean();
			if(b)
				fichero.print((TalsaTraGeneral.rand.generarAleatorio(40, 51)) + "\n");
			else
				fichero.print((TalsaTraGeneral.rand.generarAleatorio(60, 71)) + "\n");
		}
		
		for(int i = 76; i <= 100; i++){
			fichero.print(i + " ");
			
			Boolean b = TalsaTraGeneral.rand.nextBoolean();
			if(b)
				fichero.print((TalsaTraGeneral.rand.generarAleatorio(15, 26)) + " ");
			else
				fichero.print((TalsaTraGeneral.rand.generarAleatorio(30, 41)) + " ");
			
			// A second independent flip for A2, so in the last quarter all four combinations of A1
			// and A2 bands can occur.
			b = TalsaTraGeneral.rand.nextBoolean();
			if(b)
				fichero.print((TalsaTraGeneral.rand.generarAleatorio(30, 46)) + "\n");
			else
				fichero.print((TalsaTraGeneral.rand.generarAleatorio(40, 51)) + "\n");
		}
		
		fichero.close();
		
	}
	
	
	/**
	 * Writes one rule as a LaTeX line: attributes of type 1 joined by \wedge on the left of
	 * \Longrightarrow, attributes of type 2 on the right, each shown as name \in [min, max]. The
	 * rule line is followed by the measures from m and a horizontal rule; the rule text without
	 * the line break is returned.
	 */
	public String imprimirReglaLatex(IReglaAsociacion r, List<String> nombreAtributos, MedidasCromosoma m){
		
		String output = "";
		// Changes the JVM-wide default locale so that the formatters below use a dot as decimal
		// separator; this stays in effect for all later formatting in the program.
		Locale.setDefault(Locale.ENGLISH);
    	NumberFormat nf = NumberFormat.getInstance();
    	// Left-side bounds use nf (up to three decimals, with grouping under the English locale,
    	// 1234.5 as "1,234.5") and right-side bounds use this pattern (up to two decimals, no
    	// grouping), so 12.3456 prints as 12.346 on the left and 12.35 on the right.
    	DecimalFormat format = new DecimalFormat("#0.##");
    	for (Integer i : r.getKeyAtributos()) {
    		if(r.getTipoAtributo(i) == 1){
				output += "$" + nombreAtributos.get(i) + "$" + " $\\in$ " + "["+ 
						nf.format(r.getAtributo(i.intValue()).getMin()) + ", "
						+ nf.format(r.getAtributo(i.intValue()).getMax()) + "] $\\wedge$ ";
    		}
		}
		
    	// Cuts the last 9 characters, removing the final " $\wedge$" but keeping the trailing
    	// space. If no attribute has type 1 the string is empty and substring throws
    	// StringIndexOutOfBoundsException.
    	output = output.substring(0, output.length() - 9);
    	output += " $\\Longrightarrow$ ";
    	for (Integer i : r.getKeyAtributos()) {
    		if(r.getTipoAtributo(i)==2){
				output += "$" +nombreAtributos.get(i) + "$" + " $\\in$ " + "["+format.format(r.getAtributo(i.intValue()).getMin())  + ", "+ 
						 format.format(r.getAtributo(i.intValue()).getMax()) + "] $\\wedge$";
    		}
		}
    	
		// Right-side pieces end in "] $\wedge$" without a trailing space, so removing 9 characters
		// leaves the string ending at "]"; an empty consequent makes substring throw.
		output = output.substring(0, output.length() - 9);
		// Appends the LaTeX line break \\ to the rule before the measures line.
		fichero.println(output+"\\\\");
		
		// The measures text is written as given by MedidasCromosoma, on its own line after the
		// rule.
		fichero.println(m.toStringLatex());
		
		fichero.println("\\\\\\hline");
		
		
		return output;
	}
	
	
	/**
	 * Writes one row of the ID/Rules long table: id, an ampersand, then the rule. Each attribute
	 * is checked through Attributes: integer or real ones print as an interval, or as a single
	 * value when min equals max, while other types print their labels. Unlike imprimirReglaLatex
	 * it writes no measures line and uses nf on both sides.
	 */
	public String imprimirReglaLatex2(IReglaAsociacion r, List<String> nombreAtributos, MedidasCromosoma m,int id){
		Attribute ia[] = Attributes.getAttributes();
		// The id and the ampersand fill the ID column opened by crearCabeceraLatex.
		String output = id + "&";
		Locale.setDefault(Locale.ENGLISH);
    	NumberFormat nf = NumberFormat.getInstance();
    	for (Integer i : r.getKeyAtributos()) {
    		if(r.getTipoAtributo(i) == 1){
    			if(i==10)
					System.out.println(r.getAtributo(i.intValue()).getMax()+"-"+r.getAtributo(i.intValue()).getMin());
    			// Integer and real attributes take the interval form; any other type falls through
    			// to the label form below.
    			if(ia[i].getType() == Attribute.INTEGER || ia[i].getType() == Attribute.REAL){//Continuo
    				// An interval that has collapsed to one point prints as "[5]" rather than "[5,
    				// 5]".
    				if(r.getAtributo(i.intValue()).getMin()!= r.getAtributo(i.intValue()).getMax()){
	    				output += "$" + nombreAtributos.get(i) + "$" + " $\\in$ " + "["+ 
	    						nf.format(r.getAtributo(i.intValue()).getMin()) + ", "
	    						+ nf.format(r.getAtributo(i.intValue()).getMax()) + "] $\\wedge$ ";
    				}else{
    					output += "$" + nombreAtributos.get(i) + "$" + " $\\in$ " + "["+ 
	    						nf.format(r.getAtributo(i.intValue()).getMin()) + "] $\\wedge$ ";
    				}
    			}
    			else{//Categorico
					// Labels are printed through the toString of whatever getEtiquetas returns,
					// and only in this branch are underscores in the name escaped for LaTeX.
					String etiquetas = r.getAtributo(i).getEtiquetas().toString();
					output += "$" + nombreAtributos.get(i).replace("_","\\_") + "$" + " $\\in$ " + "["+ 
							etiquetas + "] $\\wedge$ ";
    			}
    		}
		}
    	
		// Removes the last " $\wedge$", as in imprimirReglaLatex; an antecedent with no type-1
		// attribute leaves an empty string and substring throws.
		output = output.substring(0, output.length() - 9);
    	output += " $\\Longrightarrow$ ";
    	for (Integer i : r.getKeyAtributos()) {
    		if(r.getTipoAtributo(i)==2){
    			if(ia[i].getType() == Attribute.INTEGER || ia[i].getType() == Attribute.REAL){//Continuo
    				// The interval branch on this side ends without a trailing space, while the
    				// single-value and label branches add one, so after trimming 9 characters the
    				// consequent ends in "]" or "] " depending on its last attribute.
    				if(r.getAtributo(i.intValue()).getMin()!= r.getAtributo(i.intValue()).getMax()){
						output += "$" +nombreAtributos.get(i) + "$" + " $\\in$ " + "["+nf.format(r.getAtributo(i.intValue()).getMin())  + ", "+ 
								 nf.format(r.getAtributo(i.intValue()).getMax()) + "] $\\wedge$";
    				}else{
    					output += "$" +nombreAtributos.get(i) + "$" + " $\\in$ " + "[" + 
    							 nf.format(r.getAtributo(i.intValue()).getMin()) + "] $\\wedge$ ";
    				}
    			}
    			else{//Categorico
					String etiquetas = r.getAtributo(i).getEtiquetas().toString();
					output += "$" + nombreAtributos.get(i).replace("_","\\_") + "$" + " $\\in$ " + "["+ 
							etiquetas + "] $\\wedge$ ";
    			}
    		}
		}
    	
		// An empty consequent still has the 19-character " $\Longrightarrow$ " to cut from, so
		// this trim does not throw; it eats into the arrow instead.
		output = output.substring(0, output.length() - 9);
		// Prints the rule followed by two LaTeX line breaks; the returned string has neither.
		fichero.println(output+"\\\\\\\\");
		
		fichero.println("\r\n");
		
		
		return output;
	}
	
	/**
	 * Adds a section with a second long table of per-rule measures: m must already hold the data
	 * rows, in LaTeX row form, matching the ID column and the fifteen measure columns of the
	 * header.
	 */
	public void imprimirTabla(String m){
		String s = "";
		s += "\\section{Medidas de las Reglas}\r\n";
		s += "\\begin{scriptsize}\r\n";
		// The header row is repeated before \endfirsthead and \endhead so that it reprints on
		// every page of the table.
		s += "\\begin{longtable}{{p{1,35cm}|llllllllllllllll}}\\hline\r\n";
    	s += "\\multicolumn{1}{l}{ID}&{Acc}&{CF}&{Conf}&{Conv}&{Cov}&{Gain}&{Lift}&{SopA}&{SopAC}&{SopAC-s}&{SopA-s}&{SopC}&{SopC-s}&{WRacc}&{Amp}\\\\\\hline\\hline\r\n";
    	s += "\\endfirsthead\\hline";
    	s += "\\multicolumn{1}{l}{ID}&{Acc}&{CF}&{Conf}&{Conv}&{Cov}&{Gain}&{Lift}&{SopA}&{SopAC}&{SopAC-s}&{SopA-s}&{SopC}&{SopC-s}&{WRacc}&{Amp}\\\\\\hline\\hline\r\n";
    	
    	
    	s += "\\endhead\\hline";
    	// The caller's rows are inserted unchanged between the header and the table end.
    	s += m;
    	
    	fichero.println(s);
    	
    	// The table is closed here but the stream is left open, so crearfinalLatex must still be
    	// called to end the document and close the file.
    	fichero.println("\\end{longtable}");
		fichero.println("\\end{scriptsize}");
		fichero.println("          ");
	}
	
	
	
}
