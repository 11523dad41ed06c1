package Poblacion;

import Utiles.ProcDataset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Conjunto de reglas de asociacion, cada una representada por un cromosoma.
 *
 */
public class ConjuntoRA implements IConjuntoRA {

	protected List<ICromosoma> reglasAsociacion = new ArrayList<>();

	/**
	 *
	 * Crea un conjunto vacio
	 *
	 */
	public ConjuntoRA() {
		super();
	}

	/**
	 * Crea un conjunto vacio; los parametros recibidos no se utilizan.
	 *
	 */
	public ConjuntoRA(int numReglas, int numAtributos, int maxAnulados,
                      int numAtrConsec, int minAtrConsec, int maxAtrAntecedente, ProcDataset dtrn) {

	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		ConjuntoRA c = (ConjuntoRA) super.clone();
		// no copia por referencia
		c.setReglasAsociacion(new ArrayList<ICromosoma>());
		// Each rule is cloned, so changing the copy's chromosomes never changes this set's rules.
		for (int i = 0; i < getReglasAsociacion().size(); i++) {
			c.getReglasAsociacion().add((ICromosoma) getReglasAsociacion().get(i).clone());
		}
		return c;
	}

	@Override
	public List<ICromosoma> getReglasAsociacion() {
		return reglasAsociacion;
	}

	@Override
	public Iterator<ICromosoma> iterator() {
		return this.reglasAsociacion.iterator();
	}

	@Override
	public void setReglasAsociacion(List<ICromosoma> reglasAsociacion) {
		// The list is stored as given, so the caller and this set share it.
		this.reglasAsociacion = reglasAsociacion;
	}

}
