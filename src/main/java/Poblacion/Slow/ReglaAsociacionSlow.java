/*
 * Holds an association rule as two parallel arrays indexed by attribute position, one of Gen
 * objects and one of group types, both sized by Parametros_2.getNumAtributos(). A type of 0 marks
 * a position as outside the rule; removal only zeroes the type and leaves the gene in place.
 * inicializaRA returns a rule with null genes and zero types. Every position therefore needs a
 * gene, through inicializaAtributos or setAtributo, before clone or evaluarCromosoma, which both
 * dereference each gene. evaluarCromosoma matches a data row against the genes and reports
 * membership in three flags.
 */
package Poblacion.Slow;

import Parametros.Parametros_2;

import Poblacion.Fast.ReglaAsociacion;
import Poblacion.Gen;
import Poblacion.IGen;

import Utiles.Attribute;
import Utiles.Attributes;
import Utiles.Iterables2;
import Utiles.ProcDataset;

import com.google.common.collect.Lists;

import java.util.Arrays;

public class ReglaAsociacionSlow extends ReglaAsociacion implements IReglaAsociacionSlow{
	
	
	/*************
	* ATRIBUTOS *
	*************/

	/**
	 * Grupo de atributos de la regla de asociacion.
	 */
	protected IGen[] atributos;

	/**
	 * Tipos de cada uno de los grupos que conforman la clase regla de asociacion.
	 */
	protected int[] tipoAtributos;
	
	
	/*************
	* CONSTRUCTORES *
	*************/
	
	/**
	 * @param dtrn Dataset del problema.
	 */
	public ReglaAsociacionSlow(int[] estructuraRA, boolean estructuraFija, ProcDataset dtrn, double amplitudMaxima,
			int sizeGrupos, double infLimit, double supLimit) {
		super(estructuraRA, estructuraFija, dtrn, amplitudMaxima, sizeGrupos, infLimit, supLimit);
	}
	
	public ReglaAsociacionSlow() {
		
	}
	
	/******************
	* GETTERS & SETTERS *
	******************/
	
	/**
	 * @return numero de atributos de los que se compone la regla de asociacion.
	 */
	public int numAtributosRegla(){
		// Counts every slot, including those of type 0.
		return this.tipoAtributos.length;
	}
	

	
	@Override
	public Object clone(){
		ReglaAsociacionSlow reglaAsociacion = null;
		
		try {
			reglaAsociacion = (ReglaAsociacionSlow) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		// The copy is sized by the configured attribute count, not by this rule's array lengths.
		// Both arrays must therefore hold at least that many entries, and every gene slot must be
		// non-null because each one is cloned.
		int numAtributos = Parametros_2.getNumAtributos();

		reglaAsociacion.atributos = new Gen[numAtributos];
		reglaAsociacion.tipoAtributos = new int[numAtributos];
		
		reglaAsociacion.numTipoAtributos = new int[3];

		for (int i = 0; i < numAtributos; i++) {
			if(atributos[i] == null) {
				System.out.println("NULO");
			}
			reglaAsociacion.atributos[i] = (Gen) atributos[i].clone();
			reglaAsociacion.tipoAtributos[i] = tipoAtributos[i];
		}
		
		
		// The counters go into a new array so the copy never shares them.
		for (int i = 0; i < 3; i++) {
			reglaAsociacion.numTipoAtributos[i] = numTipoAtributos[i];
		}

		return reglaAsociacion;
	}
	
	@Override
	public boolean equals(Object obj) { // Retorna true si son iguales, cuando el gen y el tipoAtributo son iguales.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		
		ReglaAsociacionSlow other = (ReglaAsociacionSlow) obj;
		boolean iguales = true;
		// Positions with type 0 on both sides count as equal whatever their genes, so a gene left
		// behind by borrarAtributo does not affect equality. The loop runs over this rule's length
		// and reads the other rule at the same indices.
		for (int i = 0; i < atributos.length; i++) {	
			if(tipoAtributos[i] == other.tipoAtributos[i]) {
				if(tipoAtributos[i] != 0 && ! atributos[i].equals(other.atributos[i]))
					iguales = false;
			}
			else
				iguales = false;
		}
		return iguales;
	}
	
	@Override
	public IGen[] getAtributos() {
		return atributos;
	}
	
	@Override
	public int getNumTipoAtributos(int tipoAtributo) {
		// tipoAtributo selects one of the three counters, 0 to 2.
		return numTipoAtributos[tipoAtributo];
	}
	
	@Override
	public int[] getTipoAtributos() {
		return tipoAtributos;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the types, which equals compares, take part.
		result = prime * result + Arrays.hashCode(tipoAtributos);
		return result;
	}
	
	@Override
	public void inicializaAtributos() { // Crea un gen vacío para cada atributo.
		// The bound is the type array's length, so atributos must be at least that long; every
		// slot, whatever its type, gets a new empty Gen.
		for (int i = 0; i < this.numAtributosRegla(); i++)
			atributos[i] = new Gen();
	}
	
	public void inicializaTipoAtributos() { // Pone todos los tipos de atributo a -1 y los contadores a 0.
		// -1 is not 0, so evaluarCromosoma treats such a position as typed, and a failing gene
		// there clears flag 0.
		for (int i = 0; i < atributos.length; i++)
			tipoAtributos[i] = -1;
		for (int i = 0; i < numTipoAtributos.length; i++)
			numTipoAtributos[i] = 0;
	}
	
	@Override
	public void setAtributos(IGen[] atributos) {
		this.atributos = atributos;
	}
	
	@Override
	public String toString() {
		return "TReglaAsociacion [atributos=" + Arrays.toString(atributos) + ", numTipoAtributos="
				+ Arrays.toString(numTipoAtributos) + ", tipoAtributos="
				+ Arrays.toString(tipoAtributos) + "]";
	}
	
	@Override
	public Integer insertarAtributo(int i, int tipo, Gen g) { // Sustituye atributo en cierta posición por otro atributo.
		// Overwrites both slots at i; the value returned is the type just written.
		atributos[i] = g;
		tipoAtributos[i] = tipo;
		
		return tipo;
	}
	
	@Override
	public Gen borrarAtributo(int i) {
		// Only the type is reset to 0; the gene stays in the array and is returned, so equals
		// ignores it while clone still copies it.
		tipoAtributos[i] = 0;
		return (Gen) atributos[i];
	}
	 
	@Override
	public Integer getTipoAtributo(Integer i) {
		Integer tipo = tipoAtributos[i];
		return tipo;
	}
	
	@Override
	public void setTipoAtributo(Integer i, int v) {
		tipoAtributos[i] = v;
	}
	
	@Override
	public Gen getAtributo(int i) {
		return (Gen) atributos[i];
	}
	
	@Override
	public void setAtributo(Integer i, Gen v) {
		atributos[i] = v;
	}
	
	@Override
	public void setTipoAtributos(int[] hashMap) {
		tipoAtributos = hashMap;
	}
	
	@Override
	public Iterable<Integer> getKeyTipoAtributos() {
		// Keys are built from the array length alone, so positions of type 0 are included.
		return Iterables2.fromArithmeticSequence(0, tipoAtributos.length, 1);
	}

	
	@Override
	public Iterable<Integer> getKeyAtributos() {
		return Iterables2.fromArithmeticSequence(0, atributos.length, 1);
	}

	@Override
	public void removeTipoAtributo(Integer i) {
		// Same effect on the type as borrarAtributo, without returning the gene.
		tipoAtributos[(int) i] = 0;
	}

	@Override
	public void createAtributos() {
		atributos = new Gen[Parametros_2.getNumAtributos()];
	}

	
	@Override
	public void createTipoAtributos() {
		tipoAtributos = new int[Parametros_2.getNumAtributos()];
	}
	@Override
	public boolean[] evaluarCromosoma(double[] ds, int ini, int N) {
		boolean[] pertenencia = new boolean[3];
		
		pertenencia[0] = true;
		pertenencia[1] = true;
		pertenencia[2] = true;
			
		// The loop ends once all three flags are false. Example: with types [1, 0, 2] and a row
		// whose value at position 1 lies outside gene 1's range, no flag changes because that
		// position's type is 0.
		for (int k = 0; k < atributos.length && (pertenencia[0] || pertenencia[1] || pertenencia[2]) ; k++) {	// Para el ejemplo, verifica que atributo cumple y cual no.
			Gen g = getAtributo(k);
			Integer t = getTipoAtributo(k);
			
			// On the row where N equals ini, each gene with a nonzero type adds max - min to
			// sumaAmplitudes, e.g. a range of [0.5, 2] adds 1.5.
			if (N == ini  && t != 0) {
				double diferencia = g.getMax() - g.getMin();
				sumaAmplitudes += diferencia;
			}
			
			if (g == null) {
				System.out.println(Lists.newArrayList(getAtributos()).toString());
			}
			// Numeric positions match within [min, max] inclusive, and nominal genes with an empty
			// value set match any value.
			if (Attributes.getAttribute(k).getType() != Attribute.NOMINAL) {
				
				
				if(ds[k] < g.getMin() || ds[k] > g.getMax()) {

					
					if (t != 0)
						pertenencia[0] = false;
					if (t == 1)
						pertenencia[1] = false;
					if (t == 2)
						pertenencia[2] = false;
				}
			} 
			else if(! g.getValores().contains(ds[k]) && !g.getValores().isEmpty()) {
					
					if (t != 0)
						pertenencia[0] = false;
					if (t == 1)
						pertenencia[1] = false;
					if (t == 2)
						pertenencia[2] = false;
				}
		}
			
		return pertenencia;
	}
	
	
	@Override
	public Object inicializaRA() {
		ReglaAsociacionSlow reglaAsociacion = new ReglaAsociacionSlow();
		// The arrays start with every type 0 and every gene null, and the rule comes from the
		// no-argument constructor, so no setting is copied from this rule.
		int numAtributos = Parametros_2.getNumAtributos();

		reglaAsociacion.atributos = new Gen[numAtributos];
		reglaAsociacion.tipoAtributos = new int[numAtributos];
		
		reglaAsociacion.numTipoAtributos = new int[3];
		
		return reglaAsociacion;
	}
}
