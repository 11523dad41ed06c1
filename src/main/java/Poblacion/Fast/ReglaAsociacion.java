/*
 * Models an association rule over the dataset attributes: each attribute is null (type 0),
 * antecedent (1) or consequent (2), and each typed attribute holds a Gen with an interval or a
 * nominal value list. The counting constructor draws a type structure, fixed or variable, until
 * its counts pass comprobarReglaBienFormada, then builds genes around one record taken from the
 * dataset. numTipoAtributos keeps per-type counts in step through actualizaNumAtributos, while
 * subclasses store the type and gene maps behind the abstract accessors. ajustarRegla and
 * ajustarReglaOriginales shrink genes to the records they cover, desnormalizar maps them back with
 * dataset bounds, and the print and amplitude methods read the result.
 */
package Poblacion.Fast;

import TalsaTra.TalsaTraGeneral;

import Parametros.Parametros_2;

import Poblacion.Gen;
import Poblacion.IReglaAsociacion;

import Utiles.Attribute;
import Utiles.Attributes;
import Utiles.ProcDataset;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public abstract class ReglaAsociacion implements IReglaAsociacion {
	// ATRIBUTOS

	protected int[] numTipoAtributos;
	/**
	 * Allocated in the counting constructor with numAtributos / sizeGrupos + 1 slots, e.g. 10
	 * attributes in groups of 3 give 4 slots.
	 */
	protected int[] numGrupos;
	protected int sizeGrupos;
	/**
	 * Changed only through its setter; calculaAmplitud computes into a local of the same name and
	 * leaves this field untouched.
	 */
	protected double sumaAmplitudes;

	public ReglaAsociacion(int[] estructuraRA, boolean estructuraFija, ProcDataset dtrn, double amplitudMaxima, int sizeGrupos, double infLimit, double supLimit) {
		// Counts per type: index 0 null, 1 antecedent, 2 consequent.
		numTipoAtributos = new int[3];
		this.sizeGrupos = sizeGrupos;
		// sizeGrupos must be non-zero or this integer division throws ArithmeticException.
		numGrupos = new int[Parametros_2.getNumAtributos() / sizeGrupos + 1];

		// Subclass hook run once before the structure loop, whereas createTipoAtributos runs again
		// on every draw.
		createAtributos();

		// Redraws the structure until comprobarReglaBienFormada returns 3, the only value meaning
		// every check passed. Each draw starts from no types and zero counts.
		do {
			createTipoAtributos();
			inicializaNumTipoAtributos();
			if (estructuraFija) {
				// Convertir estructuraRA a atributos tipo atributo
				for (int i = 0; i < estructuraRA.length; i++) {
					if (estructuraRA[i] != 0) { // Los atributos nulos no se añaden a tipoAtributos
						// Each nonzero entry of estructuraRA fixes that attribute's type and bumps
						// its counter, which for types 1 and 2 also recomputes the null count.
						setTipoAtributo(i, estructuraRA[i]);
						actualizaNumAtributos(estructuraRA[i], numTipoAtributos[estructuraRA[i]] + 1);
					}
				}

				// Rellenar los tipos de los atributos sin determinar
				rellenarEstructuraFija2();
			}
			else {
				// Rellenar los tipos de los atributos sin determinar
				rellenarEstructuraVariable2();
			}
		} while (comprobarReglaBienFormada() < 3);

		// The seed record x anchors every gene and is indexed by attribute number.
		double[] x = dtrn.seleccionaRegistro_jerarquia_noCubierto();

		// Only attributes that received a type get a gene; null attributes stay without one.
		for (Integer i : getKeyTipoAtributos()) {
			// Bounds default to 0 and 1 when Parametros_2 has no limits for the attribute.
			double il = 0;
			double sl = 1;

			if (Attributes.getAttribute(i).getType() != Attribute.NOMINAL) {
				Map.Entry<Double, Double> e = Parametros_2.getLimites(i);
				if (e != null) {
					il = e.getKey();
					sl = e.getValue();
				}

				// Crear los atributos iniciales
				double amplitudInf = TalsaTraGeneral.rand.generarAleatorio(0.0, amplitudMaxima);
				double amplitudSup = amplitudInf;

				double min = x[i] - amplitudInf < il ? il : x[i] - amplitudInf;
				double max = x[i] + amplitudSup > sl ? sl : x[i] + amplitudSup;

				// Passes the smaller end first; a zero half-width gives equal ends and takes the
				// else branch with the same values.
				if (min < max) {
					setAtributo(i, new Gen(i, min, max, il, sl, Parametros_2.getAmpGenMin(), Parametros_2.getAmpGenMax(), new ArrayList<Double>()));
				}
				else {
					setAtributo(i, new Gen(i, max, min, il, sl, Parametros_2.getAmpGenMin(), Parametros_2.getAmpGenMax(), new ArrayList<Double>()));
				}
			}
			else {
				// A nominal attribute starts as the single seed value, both as a degenerate
				// interval and as its one-element value list.
				double min = x[i];
				double max = x[i];

				List<Double> valores = Lists.newArrayList(x[i]);

				Map.Entry<Double, Double> e = Parametros_2.getLimites(i);
				if (e != null) {
					il = e.getKey();
					sl = e.getValue();
				}

				setAtributo(i, new Gen(i, max, min, il, sl, Parametros_2.getAmpGenMin(), Parametros_2.getAmpGenMax(), valores));
			}
		}
	}

	public abstract void createAtributos();

	public abstract void createTipoAtributos();

	/**
	 * Leaves numTipoAtributos null; it has to be supplied, e.g. with setNumTipoAtributos, before
	 * any counting method dereferences it.
	 */
	public ReglaAsociacion() {};

	/**
	 * Turns some typed attributes back to null. The random consequent and antecedent counts drawn
	 * here only decide how many to remove: 10 attributes, 2 consequents and 3 antecedents mean 5
	 * removals. Types themselves come from what is already set.
	 */
	public void rellenarEstructuraFija2() {
		Vector<Integer> libres = new Vector<Integer>(Parametros_2.getNumAtributos()); // Creamos un vector libres donde meter todos los atributos que no se le asigna ningún tipo
		for (int i = 0; i < Parametros_2.getNumAtributos(); i++)
			libres.add(i);

		// Determinar cuáles serán atributos nulos
		int atrConsec = TalsaTraGeneral.rand.generarAleatorio(Parametros_2.getMinAtrConsec(), Parametros_2.getMaxAtrConsec() + 1);
		int atrAnt = TalsaTraGeneral.rand.generarAleatorio(1, Parametros_2.getMaxAtrAnt() + 1);

		// El resto de atributos eran nulos
		int atrNulos = Parametros_2.getNumAtributos() - atrConsec - atrAnt;
		// Exceeding the limit is only printed; the removals still go ahead.
		if (atrNulos > Parametros_2.getMaxAnulados())
			System.out.println("El n\ufffdmero de atributos nulos excede el m\ufffdximo permitido");

		// Seleccionar atributos nulos y quitarlos del vector
		for (int i = atrNulos; i > 0; i--) {
			int posAtr = -1;

			boolean hecho = false;
			while (!hecho) {
				// Draws a position in libres, not an attribute number; libres.get maps it to the
				// attribute.
				posAtr = TalsaTraGeneral.rand.generarAleatorio(0, libres.size());

				// Comprobar si es un consecuente y si quedan suficientes consecuentes
				if (getTipoAtributo(libres.get(posAtr)) == 2) {
					// A consequent is removed only while more than the minimum remain, so its
					// count never drops below the minimum; otherwise the pick is redrawn.
					if (getNumTipoAtributos(2) > Parametros_2.getMinAtrConsec()) {
						removeTipoAtributo(libres.get(posAtr));
						// Removing the position from libres keeps the same attribute from being
						// picked again.
						libres.remove(posAtr);
						hecho = true;
						actualizaNumAtributos(2, getNumTipoAtributos()[2] - 1);
					}
				}
				else {
					// Comprobar si es un antecedente
					if (getNumTipoAtributos(1) > 1) {
						// Se puede eliminar?
						removeTipoAtributo(libres.get(posAtr));
						libres.remove(posAtr);
						hecho = true;
						actualizaNumAtributos(1, getNumTipoAtributos()[1] - 1);
					}
				}
			}
		}
	}

	/**
	 * Assigns types from scratch: first a random number of consequents, then antecedents, each
	 * picked without repetition from libres; every attribute left over stays null.
	 */
	public void rellenarEstructuraVariable2() {
		Vector<Integer> libres = new Vector<Integer>(Parametros_2.getNumAtributos()); // Creamos un vector libres donde meter todos los atributos que no se le asigna ningún tipo
		for (int i = 0; i < Parametros_2.getNumAtributos(); i++)
			libres.add(i);

		// Elegir num atributos consecuentes
		int atrConsec = TalsaTraGeneral.rand.generarAleatorio(Parametros_2.getMinAtrConsec(), Parametros_2.getMaxAtrConsec() + 1);
		for (int i = atrConsec; i > 0; i--) {
			int posAtr = TalsaTraGeneral.rand.generarAleatorio(0, libres.size());
			setTipoAtributo(libres.get(posAtr), 2);
			libres.remove(posAtr);
			actualizaNumAtributos(2, numTipoAtributos[2] + 1);
		}

		// Elegir num atributos antecedentes
		int atrAnt = TalsaTraGeneral.rand.generarAleatorio(1, Parametros_2.getMaxAtrAnt() + 1);
		// Shrinks the antecedent count until at least one attribute stays null: 5 attributes and 2
		// consequents cap antecedents at 2. If it reaches zero, the constructor check rejects the
		// draw.
		while (atrAnt + atrConsec >= Parametros_2.getNumAtributos())
			atrAnt--;
		for (int i = atrAnt; i > 0; i--) {
			int posAtr = TalsaTraGeneral.rand.generarAleatorio(0, libres.size());
			setTipoAtributo(libres.get(posAtr), 1);
			libres.remove(posAtr);
			actualizaNumAtributos(1, numTipoAtributos[1] + 1);
		}

		// El resto de atributos eran nulos
		int atrNulos = Parametros_2.getNumAtributos() - atrConsec - atrAnt;
		// Same value the counter updates above already derived, written directly.
		numTipoAtributos[0] = atrNulos;

		if (atrNulos > Parametros_2.getMaxAnulados())
			System.out.println("El n\ufffdmero de atributos nulos excede el m\ufffdximo permitido");
	}

	public abstract Integer insertarAtributo(int indice, int tipoAtributo, Gen gen);

	public abstract Gen borrarAtributo(int indice);

	public abstract void setTipoAtributo(Integer atributo, int tipoAtributo);

	public abstract void removeTipoAtributo(Integer atributo);

	/**
	 * Keys of attributes that currently have a type; the constructor builds genes from these.
	 */
	public abstract Iterable<Integer> getKeyTipoAtributos();

	/**
	 * Keys of attributes holding a gene; adjustment, printing and amplitude methods iterate these.
	 */
	public abstract Iterable<Integer> getKeyAtributos();

	public abstract Integer getTipoAtributo(Integer atributo);

	public abstract void setAtributo(Integer atributo, Gen gen);

	public abstract Gen getAtributo(int indice);

	// OPERACIONES

	// Gestionar num primer tipo atributos
	public boolean actualizaNumAtributos(Integer tipoAtributo, int valor) {
		// A null type is counted as the null type 0.
		if (tipoAtributo == null)
			tipoAtributo = 0;

		// Null-count updates only check the upper bound and touch index 0 alone; antecedent and
		// consequent updates require at least 1 and recompute the null count as the remainder,
		// e.g. 10 attributes with 3 antecedents and 2 consequents leave 5. A rejected value leaves
		// the counters unchanged and returns false.
		switch (tipoAtributo) {
			case 0:
				if (valor > Parametros_2.getMaxAnulados())
					return false;

				numTipoAtributos[0] = valor;
				break;
			case 1:
				if (valor < 1)
					return false;

				numTipoAtributos[1] = valor;
				numTipoAtributos[0] = Parametros_2.getNumAtributos() - numTipoAtributos[1] - numTipoAtributos[2];
				break;
			case 2:
				if (valor < 1)
					return false;

				numTipoAtributos[2] = valor;
				numTipoAtributos[0] = Parametros_2.getNumAtributos() - numTipoAtributos[1] - numTipoAtributos[2];
				break;
			// Any type other than 0, 1 or 2 is refused.
			default:
				return false;
		}

		return true;
	}

	// Gestiona número de atributos globales de la regla
	public boolean actualizaNumTipoAtributos(int numAnulados, int numAntecedentes, int numConsecuentes) {
		// Applied in order and short-circuited, so an earlier accepted update stays if a later one
		// fails. Because the antecedent and consequent updates recompute index 0, numAnulados ends
		// up acting only as a bounds check.
		if (actualizaNumAtributos(0, numAnulados) && actualizaNumAtributos(1, numAntecedentes) && actualizaNumAtributos(2, numConsecuentes))
			return true;

		return false;
	}

	// Comprueba si la regla está bien formada
	public int comprobarReglaBienFormada() {
		// Returns a code: 0 too many nulls, 2 consequents outside the min-max range, 1 no
		// antecedent, 3 well formed; checks run in that order, so only the first failure is
		// reported. It reads the counters, not the type map.
		int bienFormada = 3;
		int numConsecuentes = 0;
		int numAnulados = 0, numAntecedentes = 0; // otros

		for (int i = 0; i < numTipoAtributos.length; i++) {
			switch (i) {
				case 0:
					break;
				case 1:
					numAntecedentes = numTipoAtributos[i];
					break;
				case 2:
					numConsecuentes = numTipoAtributos[i];
					break;
			}
		}

		// The null count is rederived from the total instead of read from index 0.
		numAnulados = Parametros_2.getNumAtributos() - numAntecedentes - numConsecuentes;

		// Si hay muchos atributos anulados rechazamos la regla
		if (numAnulados > Parametros_2.getMaxAnulados())
			return 0;
		// Si el número de atributos consecuentes es demasiado grande [o demasiado pequeño] se rechaza la regla
		if (numConsecuentes > Parametros_2.getMaxAtrConsec() || numConsecuentes < Parametros_2.getMinAtrConsec())
			return 2;
		// Si no hay ningún antecedente, se rechaza la regla
		if (numAntecedentes < 1)
			return 1;

		return bienFormada;
	}

	// Comprueba si cumple límites sobre tipos de atributos.
	public boolean compruebaNumAtributos(Integer tipoAtributo, int valor) {
		// Mirrors actualizaNumAtributos without changing any counter, and additionally caps
		// consequents at the maximum.
		if (tipoAtributo == null)
			tipoAtributo = 0;

		switch (tipoAtributo) {
			case 0:
				if (valor > Parametros_2.getMaxAnulados())
					return false;
				break;
			case 1:
				if (valor < 1)
					return false;
				break;
			case 2:
				if (valor > Parametros_2.getMaxAtrConsec() || valor < 1)
					return false;
				break;
			default:
				return false;
		}

		return true;
	}

	// Ajustar rango de los atributos continuos al mínimo que contenga uno de los datos de la base de datos.
	public void ajustarRegla(ProcDataset dtrn) {
		// Sized by the total attribute count and indexed by attribute number; only entries of gene
		// attributes are set to the infinities.
		double[] min = new double[Parametros_2.getNumAtributos()];
		double[] max = new double[Parametros_2.getNumAtributos()];
		Map<Integer, List<Double>> valores = new HashMap<Integer, List<Double>>();
		boolean perteneceAlguno = false;

		// Inicializar valores de min y max globales para la reglas
		for (Integer i : getKeyAtributos()) {
			min[i] = Double.POSITIVE_INFINITY;
			max[i] = Double.NEGATIVE_INFINITY;

			if (Attributes.getAttribute(i).getType() == Attribute.NOMINAL)
				valores.put(i, new ArrayList<Double>());
		}

		// A record is covered when every numeric gene holds its value within [min, max] and every
		// nominal gene either has an empty value list, which matches anything, or contains the
		// value.
		for (int i = 0; i < dtrn.getX().length; i++) {
			boolean pertenece = true; // Resetear la pertenencia para cada registro de la base de datos

			for (int j : getKeyAtributos()) {
				Gen g = getAtributo(j);
				double dato = dtrn.getX()[i][j];

				if (Attributes.getAttribute(j).getType() != Attribute.NOMINAL) {
					if (dato < g.getMin() || dato > g.getMax()) {
						pertenece = false;
						break;
					}
				}
				else {
					pertenece = g.getValores().isEmpty() || g.getValores().contains(dato);
					if (!pertenece)
						break;
				}
			}

			// Each covered record widens the running bounds of every gene attribute and appends
			// nominal values, so the result is the bounding box of the covered records.
			if (pertenece) {
				perteneceAlguno = perteneceAlguno || pertenece;

				for (int k : getKeyAtributos()) {
					min[k] = dtrn.getX()[i][k] < min[k] ? dtrn.getX()[i][k] : min[k];
					max[k] = dtrn.getX()[i][k] > max[k] ? dtrn.getX()[i][k] : max[k];

					if (Attributes.getAttribute(k).getType() == Attribute.NOMINAL)
						valores.get(k).add(dtrn.getX()[i][k]);
				}
			}
		}

		// Si algun registro de la base de datos entraba en el hiperrectangulo de la regla, ajustar su tamaño
		if (perteneceAlguno) {
			// Without any covered record the genes stay as they were. Nominal lists are
			// intersected with the values seen: {1,2,3} against seen {2,3,2} gives {2,3}; an empty
			// list stays empty and so still matches anything.
			for (int i : getKeyAtributos()) {
				getAtributo(i).setMin(min[i]);
				getAtributo(i).setMax(max[i]);

				if (Attributes.getAttribute(i).getType() == Attribute.NOMINAL) {
					Set<Double> aux = Sets.newHashSet(getAtributo(i).getValores());
					aux.retainAll(valores.get(i));
					getAtributo(i).setValores(Lists.newArrayList(aux));
				}
			}
		}

	}

	/**
	 * Same shrinking as ajustarRegla, but over dtrn.getOriginales() and writing both bounds
	 * through one set call.
	 */
	public void ajustarReglaOriginales(ProcDataset dtrn) {
		double[] min = new double[Parametros_2.getNumAtributos()];
		double[] max = new double[Parametros_2.getNumAtributos()];
		Map<Integer, List<Double>> valores = new HashMap<Integer, List<Double>>();
		boolean perteneceAlguno = false;

		// Inicializar valores de min y max globales para la reglas
		for (Integer i : getKeyAtributos()) {
			min[i] = Double.POSITIVE_INFINITY;
			max[i] = Double.NEGATIVE_INFINITY;

			if (Attributes.getAttribute(i).getType() == Attribute.NOMINAL)
				valores.put(i, new ArrayList<Double>());
		}

		for (int i = 0; i < dtrn.getOriginales().length; i++) {
			boolean pertenece = true; // Resetear la pertenencia para cada registro de la base de datos

			for (int j : getKeyAtributos()) {
				Gen g = getAtributo(j);
				double dato = dtrn.getOriginales()[i][j];

				if (Attributes.getAttribute(j).getType() != Attribute.NOMINAL) {
					if (dato < g.getMin() || dato > g.getMax()) {
						pertenece = false;
						break;
					}
				}
				else {
					pertenece = g.getValores().isEmpty() || g.getValores().contains(dato);
					if (!pertenece)
						break;
				}
			}

			if (pertenece) {
				perteneceAlguno = perteneceAlguno || pertenece;

				for (int k : getKeyAtributos()) {
					min[k] = dtrn.getOriginales()[i][k] < min[k] ? dtrn.getOriginales()[i][k] : min[k];
					max[k] = dtrn.getOriginales()[i][k] > max[k] ? dtrn.getOriginales()[i][k] : max[k];

					if (Attributes.getAttribute(k).getType() == Attribute.NOMINAL)
						valores.get(k).add(dtrn.getOriginales()[i][k]);
				}
			}
		}

		// Si algun registro de la base de datos entraba en el hiperrectangulo de la regla, ajustar su tamaño
		if (perteneceAlguno) {
			for (int i : getKeyAtributos()) {
				getAtributo(i).set(min[i], max[i]);

				if (Attributes.getAttribute(i).getType() == Attribute.NOMINAL) {
					Set<Double> aux = Sets.newHashSet(getAtributo(i).getValores());
					aux.retainAll(valores.get(i));
					getAtributo(i).setValores(Lists.newArrayList(aux));
				}
			}
		}

	}

	// Desnormalizar regla
	public void desnormalizar(ProcDataset dtrn) {
		// Each gene is mapped with its own attribute's minimum and maximum from the dataset.
		for (Integer i : getKeyAtributos())
			getAtributo(i).desnormalizar(dtrn.getEminimo()[i], dtrn.getEmaximo()[i]);
	}

	/**
	 * Builds "IF A<i> [min - max] AND ... THEN ..." with three decimals, listing antecedents then
	 * consequents in key order.
	 */
	public String imprimirRegla() {
		String output = "IF ";
		DecimalFormat format = new DecimalFormat("#0.000");

		for (Integer i : getKeyAtributos()) {
			if (getTipoAtributo(i) == 1) {
				output += "A" + i + " " + "[" + format.format(getAtributo(i).getMin()) + " - " + format.format(getAtributo(i).getMax()) + "] AND ";
			}
		}

		// Cuts the last four characters, the "AND " of the final " AND ", leaving a trailing
		// space; with no antecedent the string is just "IF ", the end index is -1 and substring
		// throws.
		output = output.substring(0, output.length() - 4);

		output += " THEN ";

		for (Integer i : getKeyAtributos()) {
			if (getTipoAtributo(i) == 2) {
				output += "A" + i + " " + "[" + format.format(getAtributo(i).getMin()) + " - " + format.format(getAtributo(i).getMax()) + "] AND ";
			}
		}

		output = output.substring(0, output.length() - 4);

		return output;
	}

	public String imprimirRegla(List<String> nombreAtributos) {
		String output = "IF ";
		// Changes the JVM-wide default locale so that NumberFormat.getInstance below uses a dot as
		// the decimal separator; later locale-dependent code in the process sees it too.
		Locale.setDefault(Locale.ENGLISH);

		Attribute[] ia = Attributes.getAttributes();

		for (Integer i : getKeyAtributos()) {
			if (getTipoAtributo(i) == 1) {
				NumberFormat format = NumberFormat.getInstance();

				if (ia[i].getType() != Attribute.NOMINAL) {
					// A degenerate interval prints as one value; nominal attributes print their
					// labels instead of bounds.
					if (getAtributo(i).getMin() != getAtributo(i).getMax())
						output += nombreAtributos.get(i) + " " + "[" + format.format(getAtributo(i).getMin()) + " - " + format.format(getAtributo(i).getMax()) + "] AND ";
					else
						output += nombreAtributos.get(i) + " " + "[" + format.format(getAtributo(i).getMin()) + "] AND ";
				}
				else
					output += nombreAtributos.get(i) + " " + "[" + getAtributo(i).getEtiquetas().toString() + "] AND ";
			}
		}

		output = output.substring(0, output.length() - 4);

		output += " THEN ";

		for (Integer i : getKeyAtributos()) {
			if (getTipoAtributo(i) == 2) {
				NumberFormat format = NumberFormat.getInstance();

				if (ia[i].getType() != Attribute.NOMINAL) {
					if (getAtributo(i).getMin() != getAtributo(i).getMax())
						output += nombreAtributos.get(i) + " " + "[" + format.format(getAtributo(i).getMin()) + " - " + format.format(getAtributo(i).getMax()) + "] AND ";
					else
						output += nombreAtributos.get(i) + " " + "[" + format.format(getAtributo(i).getMin()) + "] AND ";
				}
				else
					output += nombreAtributos.get(i) + " " + "[" + getAtributo(i).getEtiquetas().toString() + "] AND ";
			}
		}

		output = output.substring(0, output.length() - 4);

		return output;
	}

	// GETTERS

	// Devuelve el numero de atributos no nulos (antecedentes y consecuentes)
	public int getNumAtrNoNulos() {
		int atrNoNulos = 0;
		// Adds the antecedent and consequent counters, trusting them to match the types rather
		// than counting the map.
		for (int i = 1; i < numTipoAtributos.length; i++)
			atrNoNulos += numTipoAtributos[i];

		return atrNoNulos;
	}

	/**
	 * Averages max - min over typed genes, dividing by the counter sum; a negative width adds
	 * nothing but still counts in the divisor, so widths 0.2 and 0.4 over two attributes give 0.3.
	 */
	public double calculaAmplitud() {
		double sumaAmplitudes = 0.0;
		double diferencia;

		for (Integer j : getKeyAtributos())
			if (getTipoAtributo(j) != null) {
				diferencia = getAtributo(j).getMax() - getAtributo(j).getMin();
				if (diferencia >= 0)
					sumaAmplitudes = sumaAmplitudes + diferencia;
			}

		if (getNumAtrNoNulos() > 0)
			return (sumaAmplitudes / getNumAtrNoNulos());
		else
			return sumaAmplitudes;
	}

	/**
	 * Same average restricted to antecedents, with its own count of antecedent genes as divisor;
	 * returns 0 when there are none.
	 */
	public double calculaAmplitudAnt() {
		double sumaAmplitudes = 0.0;
		double diferencia;
		int numAnt = 0;

		for (Integer j : getKeyAtributos())
			if (getTipoAtributo(j) == 1) {
				diferencia = getAtributo(j).getMax() - getAtributo(j).getMin();
				if (diferencia >= 0)
					sumaAmplitudes = sumaAmplitudes + diferencia;
				numAnt++;
			}

		if (numAnt > 0)
			return (sumaAmplitudes / numAnt);
		else
			return sumaAmplitudes;
	}

	/**
	 * Consequent counterpart of calculaAmplitudAnt.
	 */
	public double calculaAmplitudCon() {
		double sumaAmplitudes = 0.0;
		double diferencia;
		int numCon = 0;

		for (Integer j : getKeyAtributos())
			if (getTipoAtributo(j) == 2) {
				diferencia = getAtributo(j).getMax() - getAtributo(j).getMin();
				if (diferencia >= 0)
					sumaAmplitudes = sumaAmplitudes + diferencia;
				numCon++;
			}

		if (numCon > 0)
			return (sumaAmplitudes / numCon);
		else
			return sumaAmplitudes;
	}

	/**
	 * One tab-separated line with weight 1 per antecedent-consequent pair: 2 antecedents and 3
	 * consequents give 6 lines.
	 */
	public String imprimirNodoDream(List<String> nombreAtributos) {
		String output = "";

		for (Integer i : getKeyAtributos())
			if (getTipoAtributo(i) == 1) {
				String ant = nombreAtributos.get(i);

				for (Integer j : getKeyAtributos())
					if (getTipoAtributo(j) == 2)
						output += ant + "\t" + nombreAtributos.get(j) + "\t" + 1 + "\n";
			}

		return output;
	}
	
	/**
	 * Ignores types and emits each unordered pair of gene attributes once, since j must exceed i:
	 * 3 genes give 3 lines.
	 */
	public String imprimirNodoDream2(List<String> nombreAtributos) {
		String output = "";

		for (Integer i : getKeyAtributos()) {
			String ant = nombreAtributos.get(i);

			for (Integer j : getKeyAtributos())
				if (j > i)
					output += ant + "\t" + nombreAtributos.get(j) + "\t" + 1 + "\n";
		}

		return output;
	}

	/**
	 * Returns the internal array itself, so writes through it change this rule's counters.
	 */
	public int[] getNumTipoAtributos() {
		return numTipoAtributos;
	}

	public int getNumTipoAtributos(int tipoAtributo) {
		return numTipoAtributos[tipoAtributo];
	}

	/**
	 * Start of each draw: every attribute null, no antecedents or consequents.
	 */
	public void inicializaNumTipoAtributos() {
		numTipoAtributos[0] = Parametros_2.getNumAtributos();

		for (int i = 1; i < numTipoAtributos.length; i++)
			numTipoAtributos[i] = 0;
	}

	// SETTERS

	public void setNumTipoAtributos(int numTipoAtributos, int valor) {
		this.numTipoAtributos[numTipoAtributos] = valor;
	}

	/**
	 * Keeps the given array reference rather than a copy.
	 */
	public void setNumTipoAtributos(int[] numTipoAtributos) {
		this.numTipoAtributos = numTipoAtributos;
	}

	public double getSumaAmplitudes() {
		return sumaAmplitudes;
	}

	public void setSumaAmplitudes(double sumaAmplitudes) {
		this.sumaAmplitudes = sumaAmplitudes;
	}
	
	public abstract void inicializaAtributos();

}
