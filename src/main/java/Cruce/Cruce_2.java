/*
 * Builds at most one child rule from two parent rules by merging their attribute keys in ascending
 * order, like a sorted-list merge. An attribute held by both parents is blended or taken from one
 * parent. An attribute held by only one parent is inherited with probability one half. Before each
 * insertion, the child's per-type counters are asked whether one more attribute of that type is
 * allowed. A repair loop then adds or retypes attributes until the child has type-1 attributes and
 * enough type-2 attributes, and the child is returned only if its well-formedness code is 3 or
 * more.
 */
package Cruce;

import TalsaTra.TalsaTraGeneral;

import Parametros.Parametros_2;

import Poblacion.CromosomaNSGAII;
import Poblacion.Fast.ReglaAsociacionFast;
import Poblacion.Gen;
import Poblacion.ICromosoma;
import Poblacion.Slow.ReglaAsociacionSlow;

import Utiles.Attribute;
import Utiles.Attributes;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Holds no fields; randomness comes from TalsaTraGeneral.rand and limits and rule structure from
 * static Parametros_2 settings.
 */
public class Cruce_2 implements ICruce {

	@Override
	public List<ICromosoma> cruzar(ICromosoma padre1, ICromosoma padre2) {
		boolean mal=false;

		List<ICromosoma> descendientes = new ArrayList<ICromosoma>();
		ICromosoma nuevoIndividuo=null;
		// The child is created from padre1, so an NSGA-II parent yields a child of the same
		// NSGA-II kind.
		if(padre1 instanceof CromosomaNSGAII) nuevoIndividuo=(ICromosoma) ((CromosomaNSGAII)padre1).inicializaCromosomaNSGAII();
		else nuevoIndividuo = (ICromosoma) padre1.inicializaCromosoma();
		nuevoIndividuo.getCromosoma().createAtributos(); // Generar primera lista de atributos
		nuevoIndividuo.getCromosoma().createTipoAtributos();	// Generar primera lista de tipos de atributos (vacia)
		nuevoIndividuo.getCromosoma().inicializaNumTipoAtributos();
		Iterator<Integer> p1, p2;
		if(padre1.getCromosoma() instanceof ReglaAsociacionFast) {
			// The merge compares keys by size, so both sequences must be ascending; Fast rules
			// copy their keys into TreeSets to sort them.
			Set<Integer> aux1 = new TreeSet<>(); padre1.getCromosoma().getKeyAtributos().forEach(aux1::add); p1 = aux1.iterator();
			Set<Integer> aux2 = new TreeSet<>(); padre2.getCromosoma().getKeyAtributos().forEach(aux2::add); p2 = aux2.iterator();	
		}
		else {
			p1 = padre1.getCromosoma().getKeyAtributos().iterator();
			p2 = padre2.getCromosoma().getKeyAtributos().iterator();
		}
		// A true flag means that parent's current key is handled and the next must be read; once a
		// parent is exhausted its flag stays true and its last key stays put.
		boolean usop1 = true, usop2 = true;
		// With padre2 empty, ip2 stays -1 and usop2 stays true, so every padre1 key falls into the
		// padre1-only branch.
		int ip1 = -1, ip2 = -1;
		boolean res = false;
		// Example: keys {1,4} and {4,6} give 1 only in padre1, then 4 in both, then 6 only in
		// padre2.
		while(p1.hasNext() || p2.hasNext()) {
			boolean comprueba = false;
			if(usop1 && p1.hasNext()) {
				ip1 = p1.next();
				usop1 = false;
			}
			if(usop2 && p2.hasNext()) {
				ip2 = p2.next();
				usop2 = false;
			}
			if(ip1 == ip2) {
				usop1 = true; usop2 = true;	
				double minA = padre1.getCromosoma().getAtributo(ip1).getMin(); // Supongo que si el atributo ip1 esta en el padre2 tambien lo esta. Porque si no estuviese nunca iba a haber un OR 
				double minB = padre2.getCromosoma().getAtributo(ip1).getMin();
				double maxA = padre1.getCromosoma().getAtributo(ip1).getMax();
				double maxB = padre2.getCromosoma().getAtributo(ip1).getMax();
				// Same type in both parents: min is drawn between minA and minB and max between
				// maxA and maxB.
				if(padre2.getCromosoma().getTipoAtributo(ip1) == padre1.getCromosoma().getTipoAtributo(ip1)) {
					// compruebaNumAtributos gets the count the type would reach with this gene; if
					// it refuses, nothing is inserted here.
					comprueba = nuevoIndividuo.getCromosoma().compruebaNumAtributos(padre1.getCromosoma().getTipoAtributo(ip1), nuevoIndividuo.getCromosoma().getNumTipoAtributos()[padre1.getCromosoma().getTipoAtributo(ip1)]+1);
					if(comprueba) {
						List<Double> valores = new ArrayList<Double>();
						// Shared nominal values come first, then those in only one parent:
						// {0.0,0.5} and {0.5,1.0} give [0.5,0.0,1.0]; numeric attributes keep an
						// empty list.
						if(Attributes.getAttribute(ip1).getType() == Attribute.NOMINAL) {
							List<Double> valP1 = Lists.newArrayList(padre1.getCromosoma().getAtributo(ip1).getValores());
							List<Double> valP2 = Lists.newArrayList(padre2.getCromosoma().getAtributo(ip1).getValores());
							valP1.retainAll(valP2);
							valores.addAll(valP1); // valores comunes
							
							valP1 = Lists.newArrayList(padre1.getCromosoma().getAtributo(ip1).getValores());							
							valP1.addAll(valP2);
							valP1.removeAll(valores); // valores no comunes de ambos padres
							valores.addAll(valP1);
						}
						nuevoIndividuo.getCromosoma().setAtributo(ip1,new Gen(ip1, TalsaTraGeneral.rand.generarAleatorio(minA,minB),
								TalsaTraGeneral.rand.generarAleatorio(maxA, maxB),
								padre1.getCromosoma().getAtributo(ip1).getInfLimit(), padre1.getCromosoma().getAtributo(ip1).getSupLimit(), Parametros_2.getAmpGenMin(), Parametros_2.getAmpGenMax(), valores));
						nuevoIndividuo.getCromosoma().setTipoAtributo(ip1, padre2.getCromosoma().getTipoAtributo(ip1));
						res = nuevoIndividuo.getCromosoma().actualizaNumAtributos(padre1.getCromosoma().getTipoAtributo(ip1),nuevoIndividuo.getCromosoma().getNumTipoAtributos()[padre1.getCromosoma().getTipoAtributo(ip1)]+1);
						if(res==false) System.out.println("NO ACTUALIZA NUMERO");
					}
				} else {
					// Types differ: a coin flip tries padre1's gene and type; if padre1 loses the
					// flip or its type is full, padre2's gene and type are tried.
					boolean aleatorio = TalsaTraGeneral.rand.nextBoolean();
					if(aleatorio) {
						comprueba = nuevoIndividuo.getCromosoma().compruebaNumAtributos(padre1.getCromosoma().getTipoAtributo(ip1), nuevoIndividuo.getCromosoma().getNumTipoAtributos()[padre1.getCromosoma().getTipoAtributo(ip1)]+1);
						if(comprueba) {
							nuevoIndividuo.getCromosoma().setAtributo(ip1,new Gen(ip1, minA, maxA,
									padre1.getCromosoma().getAtributo(ip1).getInfLimit(), padre1.getCromosoma().getAtributo(ip1).getSupLimit(), Parametros_2.getAmpGenMin(), Parametros_2.getAmpGenMax(),padre1.getCromosoma().getAtributo(ip1).getValores()));
							nuevoIndividuo.getCromosoma().setTipoAtributo(ip1, padre1.getCromosoma().getTipoAtributo(ip1));
							nuevoIndividuo.getCromosoma().actualizaNumAtributos(padre1.getCromosoma().getTipoAtributo(ip1),nuevoIndividuo.getCromosoma().getNumTipoAtributos()[padre1.getCromosoma().getTipoAtributo(ip1)]+1);
						} else aleatorio = false;
					}
					if(!aleatorio) {
						comprueba = nuevoIndividuo.getCromosoma().compruebaNumAtributos(padre2.getCromosoma().getTipoAtributo(ip1), nuevoIndividuo.getCromosoma().getNumTipoAtributos()[padre2.getCromosoma().getTipoAtributo(ip1)]+1);
						if(comprueba) {
							nuevoIndividuo.getCromosoma().setAtributo(ip1,new Gen(ip1, minB, maxB,
									padre2.getCromosoma().getAtributo(ip1).getInfLimit(), padre2.getCromosoma().getAtributo(ip1).getSupLimit(), Parametros_2.getAmpGenMin(), Parametros_2.getAmpGenMax(), padre2.getCromosoma().getAtributo(ip1).getValores()));
							nuevoIndividuo.getCromosoma().setTipoAtributo(ip1, padre2.getCromosoma().getTipoAtributo(ip1));
							nuevoIndividuo.getCromosoma().actualizaNumAtributos(padre2.getCromosoma().getTipoAtributo(ip1),nuevoIndividuo.getCromosoma().getNumTipoAtributos()[padre2.getCromosoma().getTipoAtributo(ip1)]+1);
						}
					}
				}
				// For Slow rules a shared attribute is never dropped: if no typed copy fitted,
				// padre1's gene is kept with type 0 and the type-0 count rises.
				if(!comprueba && nuevoIndividuo.getCromosoma() instanceof ReglaAsociacionSlow) {
					nuevoIndividuo.getCromosoma().setAtributo(ip1,new Gen(ip1, minA, maxA,
							padre1.getCromosoma().getAtributo(ip1).getInfLimit(), padre1.getCromosoma().getAtributo(ip1).getSupLimit(), Parametros_2.getAmpGenMin(), Parametros_2.getAmpGenMax(), padre1.getCromosoma().getAtributo(ip1).getValores()));
					nuevoIndividuo.getCromosoma().setTipoAtributo(ip1, 0);
					nuevoIndividuo.getCromosoma().actualizaNumAtributos(0,nuevoIndividuo.getCromosoma().getNumTipoAtributos()[0]+1);
				}
			} else if((ip1<ip2 && usop1==false) || (ip1>ip2 && usop1 == false && usop2 == true)){
				usop1 = true;
				boolean aleatorio = TalsaTraGeneral.rand.nextBoolean();
				if(aleatorio) {
					aleatorio = nuevoIndividuo.getCromosoma().compruebaNumAtributos(padre1.getCromosoma().getTipoAtributo(ip1), nuevoIndividuo.getCromosoma().getNumTipoAtributos()[padre1.getCromosoma().getTipoAtributo(ip1)]+1);
				}
				if(aleatorio) {
					double minA = padre1.getCromosoma().getAtributo(ip1).getMin();
					double maxA = padre1.getCromosoma().getAtributo(ip1).getMax();
					nuevoIndividuo.getCromosoma().setAtributo(ip1,new Gen(ip1, minA, maxA,
							padre1.getCromosoma().getAtributo(ip1).getInfLimit(), padre1.getCromosoma().getAtributo(ip1).getSupLimit(), Parametros_2.getAmpGenMin(), Parametros_2.getAmpGenMax(),padre1.getCromosoma().getAtributo(ip1).getValores()));
					nuevoIndividuo.getCromosoma().setTipoAtributo(ip1, padre1.getCromosoma().getTipoAtributo(ip1));
					nuevoIndividuo.getCromosoma().actualizaNumAtributos(padre1.getCromosoma().getTipoAtributo(ip1),nuevoIndividuo.getCromosoma().getNumTipoAtributos()[padre1.getCromosoma().getTipoAtributo(ip1)]+1);
				}
			}else { // esta en p2 solo
				usop2 = true;
				double minA = padre2.getCromosoma().getAtributo(ip2).getMin();
				double maxA = padre2.getCromosoma().getAtributo(ip2).getMax();
				// Also reached once padre1 is exhausted; the same one-half chance and type check
				// apply to padre2's key.
				boolean aleatorio = TalsaTraGeneral.rand.nextBoolean();
				if(aleatorio) {
					aleatorio = nuevoIndividuo.getCromosoma().compruebaNumAtributos(padre2.getCromosoma().getTipoAtributo(ip2), nuevoIndividuo.getCromosoma().getNumTipoAtributos()[padre2.getCromosoma().getTipoAtributo(ip2)]+1);
				}

				if(aleatorio) {
					nuevoIndividuo.getCromosoma().setAtributo(ip2,new Gen(ip2, minA, maxA,
							padre2.getCromosoma().getAtributo(ip2).getInfLimit(), padre2.getCromosoma().getAtributo(ip2).getSupLimit(), Parametros_2.getAmpGenMin(), Parametros_2.getAmpGenMax(),padre2.getCromosoma().getAtributo(ip2).getValores()));
					nuevoIndividuo.getCromosoma().setTipoAtributo(ip2, padre2.getCromosoma().getTipoAtributo(ip2));
					nuevoIndividuo.getCromosoma().actualizaNumAtributos(padre2.getCromosoma().getTipoAtributo(ip2),nuevoIndividuo.getCromosoma().getNumTipoAtributos()[padre2.getCromosoma().getTipoAtributo(ip2)]+1);
				}
			}
		}
		int tipo;
		// Completar la regla hasta que tenga atributos de tipo 1 y suficientes de tipo 2
		while(Iterables.size(nuevoIndividuo.getCromosoma().getKeyTipoAtributos())>1 && (nuevoIndividuo.getCromosoma().getNumTipoAtributos()[1] == 0 || nuevoIndividuo.getCromosoma().getNumTipoAtributos()[2] == 0 || nuevoIndividuo.getCromosoma().getNumTipoAtributos()[2]<Parametros_2.getMinAtrConsec())) {
			int at = -1;
			// Too few type-2 attributes: take the first index that is free or type 0, only
			// structure-2 slots under a fixed structure; without one, index 0 is taken whenever no
			// type-0 attribute exists.
			if(nuevoIndividuo.getCromosoma().getNumTipoAtributos()[2]<Parametros_2.getMinAtrConsec()) {
				for(int i=0;i<Parametros_2.getEstructuraRA().length && at == -1;i++) {
					int v = Parametros_2.getEstructuraRA()[i];
					if(Parametros_2.isEstructuraFija() == true) {
						if(v == 2 && (nuevoIndividuo.getCromosoma().getTipoAtributo(i) == null || nuevoIndividuo.getCromosoma().getTipoAtributo(i) == 0))
							at = i;
					} else {
						if(nuevoIndividuo.getCromosoma().getTipoAtributo(i) == null || nuevoIndividuo.getCromosoma().getTipoAtributo(i) == 0
								|| nuevoIndividuo.getCromosoma().getNumTipoAtributos()[0] == 0) {
							at = i;
						}
					}
				}
			} else {
				// Otherwise any random index is picked for possible retyping.
				at = TalsaTraGeneral.rand.generarAleatorio(0, Parametros_2.getNumAtributos());
			}
			if(at == -1) System.out.println("PARA");
			// The type comes from the fixed structure slot, or else is 1 while the child lacks
			// type-1 attributes and 2 otherwise.
			if(Parametros_2.isEstructuraFija() == true) {
				tipo = Parametros_2.getEstructuraRA()[at];
			}
			else {
				tipo = 2;
				if(nuevoIndividuo.getCromosoma().getNumTipoAtributos()[1] == 0){
					tipo = 1;
				}
			}
			Integer anterior = nuevoIndividuo.getCromosoma().getTipoAtributo(at);
			// An absent attribute gets a new gene; one already typed goes to the retyping branch.
			if(anterior== null && (anterior==null || anterior == 0)) {
				double il = 0.0, sl = 1.0;

				List<Double> valores = new ArrayList<>();
				// A random number of random value indices, repeats allowed, each scaled by size-1:
				// with 3 values index 2 becomes 1.0 and index 1 becomes 0.5; a single value
				// divides by 1.
				if(Attributes.getAttribute(at).getType() == Attribute.NOMINAL) {
					Vector<String> valoresPosibles = Attributes.getAttribute(at).getNominalValuesList();
					int numeroValores =TalsaTraGeneral.rand.generarAleatorio(1, valoresPosibles.size()+1);
					for(int i=0;i<numeroValores;i++) {
						int v = TalsaTraGeneral.rand.generarAleatorio(0, valoresPosibles.size());
						int div=valoresPosibles.size()-1>0?valoresPosibles.size()-1:1;
						valores.add(v/((double)(div)));
					}
				} else {
					// Numeric limits come from Parametros_2.getLimites, keeping 0.0 and 1.0 when
					// none are stored.
					Map.Entry<Double, Double> e = Parametros_2.getLimites(at);
					if(e!=null){
						il  = e.getKey();
						sl = e.getValue();
					}
				}

				double min, max;
				// Bounds are copied from whichever parent has the attribute, padre1 first;
				// otherwise min and max are drawn independently between the limits.
				if(padre1.getCromosoma().getTipoAtributo(at) != null) {
					min = padre1.getCromosoma().getAtributo(at).getMin();
					max = padre1.getCromosoma().getAtributo(at).getMax();
				}else if(padre2.getCromosoma().getTipoAtributo(at) != null) {
					min = padre2.getCromosoma().getAtributo(at).getMin();
					max = padre2.getCromosoma().getAtributo(at).getMax();
				}else {
					min = TalsaTraGeneral.rand.generarAleatorio(il, sl);
					max = TalsaTraGeneral.rand.generarAleatorio(il, sl);
				}

				nuevoIndividuo.getCromosoma().setAtributo(at,new Gen(at,min , max,
						il, sl, Parametros_2.getAmpGenMin(), Parametros_2.getAmpGenMax(),valores));
				nuevoIndividuo.getCromosoma().setTipoAtributo(at, tipo);
				res = nuevoIndividuo.getCromosoma().actualizaNumAtributos(tipo,nuevoIndividuo.getCromosoma().getNumTipoAtributos()[nuevoIndividuo.getCromosoma().getTipoAtributo(at)]+1);
				if(res== false) System.out.println("NO ACTUALIZA");
			} else {
				// The old type's count is lowered and the new type set only if that type may drop
				// by one; otherwise the loop makes a new choice.
				if(nuevoIndividuo.getCromosoma().compruebaNumAtributos(nuevoIndividuo.getCromosoma().getTipoAtributo(at), nuevoIndividuo.getCromosoma().getNumTipoAtributos()[nuevoIndividuo.getCromosoma().getTipoAtributo(at)]-1)) {
					nuevoIndividuo.getCromosoma().actualizaNumAtributos(nuevoIndividuo.getCromosoma().getTipoAtributo(at),nuevoIndividuo.getCromosoma().getNumTipoAtributos()[nuevoIndividuo.getCromosoma().getTipoAtributo(at)]-1);
					if((at == 17 || at == 18) && tipo == 1)
						System.out.println(at+" "+tipo);
					nuevoIndividuo.getCromosoma().setTipoAtributo(at, tipo);
					nuevoIndividuo.getCromosoma().actualizaNumAtributos(tipo,nuevoIndividuo.getCromosoma().getNumTipoAtributos()[nuevoIndividuo.getCromosoma().getTipoAtributo(at)]+1);
				}
			}
		}

		// A code below 3 discards the child, leaving the returned list empty.
		int cod = nuevoIndividuo.getCromosoma().comprobarReglaBienFormada();
		mal  = cod<3;

		if(mal==false) 	descendientes.add(nuevoIndividuo);
		return descendientes;
	}

}
