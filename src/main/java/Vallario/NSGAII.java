/*
 * Ranks a population into Pareto fronts. Objective values are read from each chromosome's measures
 * for the names given to setObjetivos, and each is paired with fixed bounds from maxMin.
 * fast_nond_dominated_sort compares every pair with the injected IDomination, peels off the
 * fronts, and stores each chromosome's rank and a fitness of 1/(rank+1). sort(List) orders by that
 * rank and then by crowding distance, while the static sort orders chromosomes by a single
 * objective. Only the first constructor fills the names list and the bounds, so with the second
 * one cargaObjetivos and setObjetivos must be called before objectives are computed.
 */
package Vallario;

import ZenriLio.IZenriLio;

import Poblacion.CromosomaNSGAII;
import Poblacion.ICromosoma;

import Utiles.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NSGAII {
	/**
	 * Fronts by rank: index 0 holds the non-dominated chromosomes, and after sorting the last list
	 * is always empty.
	 */
	private List<List<CromosomaNSGAII>> frente;
	/**
	 * Objective count of the last chromosome processed by calcularObjetivos.
	 */
	private int numObj;
	private IDomination domination;
	private IZenriLio dist;
	private List<String> objetivos;
	/**
	 * Bounds (min, max) for each measure name; calcularObjetivos throws a NullPointerException for
	 * a non-null measure whose name is missing here.
	 */
	Map<String, Pair<Double,Double>> maxMin;

	public NSGAII(IDomination d ,IZenriLio c) {
		frente = new ArrayList<List<CromosomaNSGAII>>();
		numObj = 0;
		domination = d;
		dist = c;
		objetivos = new ArrayList<String>();
		cargaObjetivos();
	}
	public void cargaObjetivos(){
		maxMin = new HashMap<String, Pair<Double,Double>>();
		maxMin.put("SopAC",new Pair<Double, Double>(0d, 1d));
		maxMin.put("SopA",new Pair<Double, Double>(0d, 1d));
		maxMin.put("SopC",new Pair<Double, Double>(0d, 1d));
		maxMin.put("Conf",new Pair<Double, Double>(0d, 1d));
		maxMin.put("Lift",new Pair<Double, Double>(0d, Double.POSITIVE_INFINITY ));
		maxMin.put("Conv",new Pair<Double, Double>(0d, 1d ));
		maxMin.put("Gain",new Pair<Double, Double>( -0.5d,1d));
		maxMin.put("CF",new Pair<Double, Double>( -1d,1d));
		maxMin.put("WRacc",new Pair<Double, Double>( -0.25d,0.25d));
		maxMin.put("Accuracy",new Pair<Double, Double>( 0d, 1d));
		maxMin.put("Cov",new Pair<Double, Double>( 0d, 1d));
		maxMin.put("ZRecub",new Pair<Double, Double>( 0d,1d));	
	}
	
	/**
	 * Splits on commas without trimming, so "Conf, Lift" yields " Lift", which matches no bound;
	 * the names are appended to any already set.
	 */
	public void setObjetivos(String objetivos){
		String[] s = objetivos.split(",");
		for(int i = 0;i<s.length;i++){
			this.objetivos.add(s[i]);
		}
	}

	public NSGAII(List<List<CromosomaNSGAII>> frente, int numObj, IDomination d) {
		this.frente = frente;
		this.numObj = numObj;
		domination = d;
	}
	
	public List<String> getObjetivos() {
		return objetivos;
	}

	public void setObjetivos(List<String> objetivos) {
		this.objetivos = objetivos;
	}

	/**
	 * Rebuilds the objective list in the order of the names and skips any measure that returns
	 * null, so chromosomes can end up with different objective counts.
	 */
	public void calcularObjetivos(ICromosoma c) {
		((CromosomaNSGAII) c).getObjetivos().clear();
		for (String s: objetivos) {
			Double d = c.getMedidas().getMedida(s);
			if(d != null){
			Pair<Double,Double> p = maxMin.get(s);
			((CromosomaNSGAII) c).getObjetivos().add(
					new Objetivo(d.doubleValue()
							, p.getP1().doubleValue(), p.getP2().doubleValue()));
			}
		}
		numObj = ((CromosomaNSGAII) c).getObjetivos().size();
	}

	public void calcularObjetivos(List<ICromosoma> p) {
		for (int i = 0; i < p.size(); i++) {
			calcularObjetivos(p.get(i));
		}
	}

	/**
	 * Compares every ordered pair, which is O(n²) calls: Sp collects the chromosomes that p
	 * dominates, and Np counts those that dominate p.
	 */
	public void fast_nond_dominated_sort(List<ICromosoma> m) {
		int nivelFrente = 0; // or rank

		calcularObjetivos(m);
		frente = new ArrayList<List<CromosomaNSGAII>>();
		frente.add(new ArrayList<CromosomaNSGAII>());

		ICromosoma p,q;
		
		for (int i = 0; i < m.size(); i++) {
			p = m.get(i);
			((CromosomaNSGAII)p).setSp(new ArrayList<CromosomaNSGAII>());
			((CromosomaNSGAII)p).setNp(0);
			for (int j = 0; j < m.size(); j++) {
				if (i != j) {
					q = m.get(j);

					int dom = domination.domination(p, q);
					if(dom == 1){ // p es mejor, q peor
						((CromosomaNSGAII)p).getSp().add((CromosomaNSGAII)q);
					}else if (dom == -1) { // q es mejor, p peor
						((CromosomaNSGAII)p).setNp(((CromosomaNSGAII)p).getNp() + 1);
					}
				}
			}

			// Nadie domina a p: pertenece al primer frente
			if (((CromosomaNSGAII)p).getNp() == 0) {
				((CromosomaNSGAII)p).setRank(nivelFrente);
				frente.get(nivelFrente).add((CromosomaNSGAII) p);
			}
		}

		// Each member of the current front gets fitness 1/(level+1), for example 0.5 on the second
		// front; lowering Np of the chromosomes it dominates moves those that reach 0 into the
		// next front.
		while(!frente.get(nivelFrente).isEmpty()){			
			List<CromosomaNSGAII> Q = new ArrayList<CromosomaNSGAII>();
			for(int i = 0; i < frente.get(nivelFrente).size();i++){
				
			frente.get(nivelFrente).get(i).setFitness(1d/(nivelFrente+1));
			for(int j = 0; j < frente.get(nivelFrente).get(i).getSp().size();j++){
				CromosomaNSGAII r = frente.get(nivelFrente).get(i).getSp().get(j);
				r.setNp(r.getNp() - 1);
				if (r.getNp() == 0) {
					r.setRank(nivelFrente + 1);
					Q.add(r);
				}
			}
			}
			nivelFrente++;
			// A new list is always appended, so the loop ends on the first empty front, and that
			// empty front stays in frente.
			frente.add(new ArrayList<CromosomaNSGAII>());
			frente.get(nivelFrente).addAll(Q);
		}
		
	}

	public Map<String, Pair<Double, Double>> getMaxMin() {
		return maxMin;
	}
	public List<List<CromosomaNSGAII>> getFrente() {
		return frente;
	}

	public int contarFrente() {
		int total = 0;
		for (int i = 0; i < frente.size(); i++) {
			total += frente.get(i).size();
		}
		return total;
	}

	public int getNumObj() {
		return numObj;
	}

	public void setFrente(List<List<CromosomaNSGAII>> frente) {
		this.frente = frente;
	}

	
	public void setNumObj(int numObj) {
		this.numObj = numObj;
	}
	/**
	 * Sorts by rank ascending, then by crowding distance descending, so within a front the more
	 * isolated chromosomes come first. The negated distances compare as Double.compare orders them:
	 * the infinite distances of the ends are equal to each other, and a NaN distance comes last.
	 */
	public void sort(List<ICromosoma> p){

		Collections.sort(p, new Comparator<ICromosoma>() {

			@Override
			public int compare(ICromosoma argi, ICromosoma argj) {
				int res = (((CromosomaNSGAII) argi).getRank()
						- ((CromosomaNSGAII) argj).getRank());
				if (res == 0) {
					res = Double.compare(-((CromosomaNSGAII) argi).getCrow_dist(),
							-((CromosomaNSGAII) argj).getCrow_dist());
				}
				return res;
			}

		});
	}
	
	/**
	 * Sorts ascending by the value of objective obj; only the sign of the difference is used, so a
	 * NaN difference counts as equal.
	 */
	public static void sort(List<CromosomaNSGAII> list, final int obj) {
		Collections.sort(list, new Comparator<ICromosoma>() {

			@Override
			public int compare(ICromosoma argi, ICromosoma argj) {
				double res = (((CromosomaNSGAII) argi).getObjetivos(obj).getValor()
						- ((CromosomaNSGAII) argj).getObjetivos(obj).getValor());
					if(res < 0){
						return -1;
					}else if(res > 0){
						return 1;
					}
				return 0;
			}
		});
	}
	
	public String toString() {
		return "Frente :" + frente + "Num Object: " + numObj;
	}
}
