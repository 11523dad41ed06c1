/*
 * Holds an association rule as two insertion-ordered maps keyed by attribute index. One map gives
 * each attribute's group type and the other its Gen, and evaluarCromosoma tests a data row against
 * both. inicializaRA returns a new rule with empty maps. inicializaAtributos then gives every
 * index already in the type map a fresh Gen. clone and equals walk the gene keys and copy or
 * compare the matching types, and evaluarCromosoma adds gene widths to the inherited
 * sumaAmplitudes when N equals ini.
 */
package Poblacion.Fast;

import Poblacion.Gen;

import Utiles.Attribute;
import Utiles.Attributes;
import Utiles.ProcDataset;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReglaAsociacionFast extends
		ReglaAsociacion implements
		IReglaAsociacionFast{
	
	/**
	 * Group type per attribute index; in evaluarCromosoma a type of 0 never clears a flag, while 1
	 * and 2 each clear their own flag. Its entry count is what numAtributosRegla reports.
	 */
	Map<Integer, Integer> tipoAtributos;
	/**
	 * Gene per attribute index; its keys need not match tipoAtributos, because borrarAtributo and
	 * removeTipoAtributo each change only one of the two maps.
	 */
	Map<Integer, Gen> atributos;
	
	

	public ReglaAsociacionFast(int[] estructuraRA, boolean estructuraFija,
			ProcDataset dtrn, double amplitudMaxima, int sizeGrupos,
			double infLimit, double supLimit) {
		super(estructuraRA, estructuraFija, dtrn, amplitudMaxima, sizeGrupos, infLimit, supLimit);
	}
	
	public ReglaAsociacionFast() {

	}

	public int numAtributosRegla(){
		return tipoAtributos.keySet().size();
	}

	@Override
	public Object inicializaRA() {
		// The new rule comes from the no-argument constructor rather than being copied from this
		// one; only its two empty maps and three zeroed counters are set here.
		ReglaAsociacionFast reglaAsociacion = new ReglaAsociacionFast();
		
		
		reglaAsociacion.atributos = new LinkedHashMap<Integer, Gen>();
		reglaAsociacion.tipoAtributos = new LinkedHashMap<Integer, Integer>();
		
		reglaAsociacion.numTipoAtributos = new int[3];
		
		return reglaAsociacion;
	}
	
	@Override
	public Object clone(){
		ReglaAsociacionFast reglaAsociacion = null;
		
		try {
			reglaAsociacion = (ReglaAsociacionFast) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		// super.clone leaves both maps shared, so fresh maps are made and filled, and each Gen is
		// cloned so changing the copy's genes leaves this rule unchanged. Only keys of atributos
		// are walked, so a type with no gene is not copied.
		reglaAsociacion.atributos = new LinkedHashMap<Integer, Gen>();
		reglaAsociacion.tipoAtributos = new LinkedHashMap<Integer, Integer>();
		
		reglaAsociacion.numTipoAtributos = new int[3];
		
		for (Integer i : atributos.keySet()) {
			reglaAsociacion.atributos.put(i, (Gen) atributos.get(i).clone());
			reglaAsociacion.tipoAtributos.put(i, tipoAtributos.get(i));
		}
		
		// The three counters go into a new array so the two rules never share it.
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
		
		ReglaAsociacionFast other = (ReglaAsociacionFast) obj;
		
		boolean iguales = true;
		
		// The keys of both rules are checked, so a rule with extra attributes is never equal. When
		// the type lookup gives null, the genes are not compared.
		for (Integer i : atributos.keySet()) {	
			if(tipoAtributos.get(i) == other.tipoAtributos.get(i)) {
				if(tipoAtributos.get(i) != null && !atributos.get(i).equals(other.atributos.get(i)))
					iguales = false;
			}
			else
				iguales = false;
		}
		for (Integer i : other.atributos.keySet())
			if (tipoAtributos.get(i) != other.tipoAtributos.get(i))
				iguales = false;
		
		return iguales;
	}
	
	@Override
	public Map<Integer, Gen> getAtributos() {
		return atributos;
	}
	
	
	@Override
	public Map<Integer, Integer> getTipoAtributos() {
		return tipoAtributos;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the types, which equals compares, take part.
		result = prime * result + tipoAtributos.hashCode();
		return result;
	}
	
	@Override
	public void inicializaAtributos() { // Crea un gen vacío para cada atributo con tipo asignado.
		// Overwrites any gene already stored at each typed key; keys present only in atributos
		// keep their gene.
		for (Integer i : tipoAtributos.keySet()) {
			atributos.put(i, new Gen());
		}
	}
		
	@Override
	public void removeTipoAtributo(Integer k) {
		// Drops only the type; the gene at k stays in atributos.
		this.getTipoAtributos().remove(k);
	}
	
	@Override
	public Gen borrarAtributo(int i) {
		// Removes only the gene and returns it, or null when none was stored; the type stays, so
		// numAtributosRegla still counts the index.
		return atributos.remove(i);
	}
	
	@Override
	public void setAtributos(Map<Integer, Gen> atributos) {
		this.atributos = atributos;
	}
	
	@Override
	public void setTipoAtributos(Map<Integer, Integer> tipoAtributos) {
		this.tipoAtributos = tipoAtributos;
	}
	
	@Override
	public String toString() {
		return "TReglaAsociacion [atributos=" + atributos.values() + ", numTipoAtributos="
				+ Arrays.toString(numTipoAtributos) + ", tipoAtributos="
				+ tipoAtributos.values() + "]";
	}
	
	@Override
	public Integer insertarAtributo(int i, int tipo, Gen g) { // Sustituye atributo en cierta posición por otro atributo.
		atributos.put(i, g);
		// Returns the type previously stored at i, or null when i was new to the map.
		Integer r = tipoAtributos.put(i, tipo);
		return r;
	}

	@Override

	public Integer getTipoAtributo(Integer i) {
		return tipoAtributos.get(i);
	}
	
	@Override
	public void setTipoAtributo(Integer i, int v) {
		tipoAtributos.put(i, v);
	}
	
	@Override
	public Gen getAtributo(int i) {
		return atributos.get(i);
	}
	
	@Override
	public void setAtributo(Integer i, Gen v) {
		atributos.put(i, v);
	}
	
	@Override
	public Collection<Integer> getKeyTipoAtributos() {
		// Both key collections are live keySet views, so removing through them changes the rule.
		return tipoAtributos.keySet();
	}
	
	@Override
	public Collection<Integer> getKeyAtributos() {
		return atributos.keySet();
	}

	@Override
	public void createAtributos() {
		atributos = new LinkedHashMap<Integer, Gen>();
	}

	@Override
	public void createTipoAtributos() {
		tipoAtributos = new LinkedHashMap<Integer, Integer>();
	}

	
	/**
	 * Returns for each class represented by the array positions if it belongs or not to it.
	 */
	@Override
	public boolean[] evaluarCromosoma (double[] ds, int ini, int N) {
		// Flag 0 stays true while every attribute with a nonzero type matches the row, flag 1
		// while every type-1 attribute matches, and flag 2 while every type-2 attribute matches.
		boolean[] pertenencia = new boolean[3];
		
		pertenencia[0] = true;
		pertenencia[1] = true;
		pertenencia[2] = true;
			
		for (Integer k : getKeyAtributos()) {	// Para el ejemplo, verifica que atributo cumple y cual no.
			Gen g = getAtributo(k);
			Integer t = getTipoAtributo(k);
			
			// When N equals ini, each visited gene with a nonzero type adds max - min to
			// sumaAmplitudes, e.g. a range of [2, 5] adds 3. Attributes after an early break add
			// nothing.
			if (N == ini  && t != 0) {
				double diferencia = g.getMax() - g.getMin();
				sumaAmplitudes += diferencia;
			}
			
			// k indexes both the attribute registry and the row ds. Numeric values match inside
			// [min, max] inclusive: with [1, 5], a value of 5 matches and 5.01 does not.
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
			else {
				// A nominal gene with an empty value set matches any value; otherwise ds[k] is
				// boxed and looked up among the gene's values.
				if(! g.getValores().contains(ds[k]) && !g.getValores().isEmpty()) {
					
					if (t != 0)
						pertenencia[0] = false;
					if (t == 1)
						pertenencia[1] = false;
					if (t == 2)
						pertenencia[2] = false;
				}
			}
			
			// Example: with types {0:1, 3:2}, a row failing gene 0 leaves [false, false, true],
			// and failing gene 3 as well makes all three false and ends the loop.
			if(!pertenencia[0] && !pertenencia[1] && !pertenencia[2])
				break; // No es parte del target
		}
			
		return pertenencia;
	}
	
}
