package TalsaTra;

import Cruce.ICruce;

import ZenriLio.IZenriLio;
import ZenriLio.crowding_distance_assignment;

import Evaluacion.IEval;
import Evaluacion.IFuncionFitness;

import Vallario.DominationMejorObj;
import Vallario.IDomination;
import Vallario.NSGAII;

import Mutacion.IMutacionCromosoma;
import Mutacion.IMutacionGen;

import Parametros.Parametros_2;

import Poblacion.CromosomaNSGAII;
import Poblacion.ICromosoma;
import Poblacion.IPoblacion;
import Poblacion.IReglaAsociacion;
import Poblacion.Poblacion_NSGAII;

import Dalsalin.IReemplazar;

import Seleccion.ISeleccion;

import Utiles.ConjuntoEnteros;
import Utiles.TRandom;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * NSGA-II driver. It runs getNumReglas() independent searches. Rules accepted from every search
 * build up in mejoresReglasEncontradas, and only the first Pareto front of that list is printed at
 * the end.
 */
public class TalsaTraNSGAII extends TalsaTraGeneral implements ITalsaTra {
	NSGAII nsgaii;
	IZenriLio d;
	/**
	 * This list is never cleared inside ejecuta, so rules accepted by one search take part in the
	 * subset, coverage and dominance checks of later searches.
	 */
	List<CromosomaNSGAII> mejoresReglasEncontradas = new ArrayList<CromosomaNSGAII> ();

	public TalsaTraNSGAII(String paramFile, IDomination d) {
		super(paramFile);
		dom = d;
	}

	@Override
	public void ejecuta(IReemplazar reemplazar, ISeleccion s, ICruce c, List<IMutacionGen> op, IMutacionCromosoma m, IEval eval, IFuncionFitness ff, double infLimit, double supLimit, IReglaAsociacion ra) {	
		long tiempoInicio = System.currentTimeMillis();
		rand = new TRandom();
		this.ff = ff;
		this.eval = eval;
		this.ra = ra;
		nsgaii = new NSGAII(dom, d);
		procesarFicheros(infLimit, supLimit);
		
		nsgaii.setObjetivos(Parametros_2.getObjetivos());
		
		// This must run before inicializarPoblacion, because fastCrowdingSort calls
		// d.distance_assignment.
		d = (IZenriLio) TalsaTraGeneral.cargaClase("ZenriLio."+Parametros_2.getDistancia());
		medidas = "";
		format = new DecimalFormat("#0.00");

		inicializarMedias();
		long totalTiempo = System.currentTimeMillis() - tiempoInicio;

		System.out.println("El tiempo de ejecución antes de la regla es :"+(double)totalTiempo/1000.0+" seg");
		for(int i=0; i<Parametros_2.getNumReglas(); i++)
		{
			if(Parametros_2.getNumberWindow() > 1)
			{
				dtrn.randomizeX();
			}
			// Window bests belong to a single search; leftovers would be injected into the next
			// population.
			mejoresIndividuosVentanas.clear();
			tiempoInicio = System.currentTimeMillis();
			imprimirFicherosIniciales(i);
			inicializarPoblacion(infLimit, supLimit);
			// Only getNumGeneraciones()-1 generations run here. The last one runs below with
			// isFinal set. For example, 100 generations gives j = 0..98 here and j = 99 below.
			for(int j=0; j<Parametros_2.getNumGeneraciones()-1; j++)
			{
				procesarGeneracion(infLimit, supLimit, j, j, j, reemplazar, s, c, m, false);
				CromosomaNSGAII q = null;
				// The population is already sorted. This takes the first individual with a finite
				// crowding distance. If all are infinite, the last one examined is kept.
				if(d instanceof crowding_distance_assignment)
				{
					//Coger cualquiera
					q = null;
					int cc = 0;
					do
					{
						q = (CromosomaNSGAII) poblacion.getCromosoma(cc);
						cc++;
					}while(q.getCrow_dist() == Double.POSITIVE_INFINITY && cc<(poblacion.getReglasAsociacion().size()));
					// Cloned so that later changes to the population do not change the stored
					// window best.
					q = (CromosomaNSGAII) q.clone();
				}
				else
				{
					q = (CromosomaNSGAII) poblacion.getBestCromosoma().clone();  // Mejor Medida
				}                                   
                                        //Actualiza el mejor individuo de la ventana
                                if(mejoresIndividuosVentanas.size()<=(j%Parametros_2.getNumberWindow()))
                                {
                                    mejoresIndividuosVentanas.add(q);
                                }
                                else
                                {
                                    CromosomaNSGAII p=(CromosomaNSGAII) mejoresIndividuosVentanas.get(j%Parametros_2.getNumberWindow());                                    
                                    // The stored best is replaced only when domination returns -1.
                                    // A result of 0 keeps the older individual.
                                    if(dom.domination(p, q)==-1)
                                    {
                                    	mejoresIndividuosVentanas.set(j%Parametros_2.getNumberWindow(), q);
                                    }
                                }
			}
			// The final generation evaluates over windows 0..numberWindow-1 and forces a re-sort,
			// so getFrente(0) matches the final population for the Pareto selection.
			procesarGeneracion(infLimit, supLimit, Parametros_2.getNumGeneraciones()-1, 0, Parametros_2.getNumberWindow()-1, reemplazar, s, c, m, true);
			//Decidir solo los mejores individuos teniendo en cuenta los objetivos
			if(!Parametros_2.getPareto())
			{
				procesarPoblacionFinal_Best(mejoresReglasEncontradas);
			}
			else
			{
				procesarPoblacionFinal_Pareto(mejoresReglasEncontradas);
			}
			totalTiempo = System.currentTimeMillis() - tiempoInicio;
			tiempoMediaReglas+=totalTiempo;
			System.out.println("El tiempo de ejecución por regla es :"+(double)totalTiempo/1000.0+" seg");	
		}
		// Double division, so zero rules gives NaN instead of an exception.
		System.out.println("El tiempo medio de ejecución por regla es :"+((double)tiempoMediaReglas /(double)Parametros_2.getNumReglas())/1000.0+" seg");

		System.out.println("El tiempo medio de ejecución por generación es :"+((double)tiempoMediaGeneracion /((double)Parametros_2.getNumGeneraciones()*Parametros_2.getNumReglas()))/1000.0+" seg");

		// Orders by SopAC, highest first, before denormalising and printing.
		ordenarPareto(mejoresReglasEncontradas);
		procesarIndividuosFinales(mejoresReglasEncontradas);
		imprimirFicherosFinales(format);
		dtrn.clear();
	}
	
	/**
	 * Offspring Q are evaluated. Clones of Q and of the window bests are added to the population,
	 * which is then sorted and cut back to getTamPoblacion(). jini and jfin select the window
	 * range passed to calcularFitness.
	 */
	public void procesarGeneracion(double infLimit, double supLimit, int j, int jini, int jfin, IReemplazar reemplazar, ISeleccion s, ICruce c, IMutacionCromosoma m, boolean isFinal)
	{
		long iniTiempoGen = System.currentTimeMillis();
		//Tengo actualizados el crow-dist de los individuos de la poblacion
		//Si la ventana es diferente a uno hay que calcular las médidas de Poblacion antes del dalsalin
		if(Parametros_2.getNumberWindow()>1)
		{
			// With several windows, parent fitness depends on the current window, so it must be
			// recomputed before replacement selects on it.
			for(int t=0; t<poblacion.getReglasAsociacion().size(); t++)
			{
				eval.calcularFitness(((Poblacion_NSGAII)poblacion).getCromosoma(t), ff, dtrn, fichOut, jini%Parametros_2.getNumberWindow(), jfin%Parametros_2.getNumberWindow(), false);
			}
		fastCrowdingSort(poblacion.getReglasAsociacion());	
		}
		IPoblacion Q = reemplazar.reemplazarIndividuos(poblacion, s, c, m);
		//si la ventana de longitud es distinta de a uno, hay que calcular todas las medidas incluido ajustados cubiertos
		//Hay que calcular: Medidas y Crow_dist.
		for(int t=0; t<Q.getReglasAsociacion().size(); t++)
		{
			eval.calcularFitness((CromosomaNSGAII)Q.getCromosoma(t), ff, dtrn, fichOut, jini%Parametros_2.getNumberWindow(), jfin%Parametros_2.getNumberWindow(), false);
		}
		//Por último evalúo el mejor individuo como si estuviera en la poblacion
		for(int t=0; t<mejoresIndividuosVentanas.size(); t++)
		{
			eval.calcularFitness(mejoresIndividuosVentanas.get(t), ff, dtrn, fichOut,jini%Parametros_2.getNumberWindow(), jfin%Parametros_2.getNumberWindow(), false);
		}
		//Para añadir Q a la poblacion inicial, tengo que clonar los elementos de Q ya que si no se produce un alias
		//entre acceder a P o a Q.
		for(ICromosoma cc:Q.getReglasAsociacion())
		{
			poblacion.getReglasAsociacion().add((CromosomaNSGAII)cc.clone());
		}
		for(ICromosoma cc:mejoresIndividuosVentanas)
		{
			// The window bests re-enter every generation, so they cannot be lost through
			// truncation.
			poblacion.getReglasAsociacion().add((CromosomaNSGAII)cc.clone());
		}

		fastCrowdingSort(poblacion.getReglasAsociacion());
		// After sorting, the tail holds the worst fronts and the lowest crowding distances, so
		// removing from the end keeps the best.
		while(poblacion.getReglasAsociacion().size()>poblacion.getTamPoblacion())
		{
			poblacion.getReglasAsociacion().remove(poblacion.getReglasAsociacion().size()-1);
		}
		// Fronts and distances are recomputed for the survivors. With several windows this is left
		// to the start of the next generation, except in the final one.
		if(Parametros_2.getNumberWindow() == 1 || isFinal)
		{
			fastCrowdingSort(poblacion.getReglasAsociacion());
		}
		long finTiempoGen = System.currentTimeMillis() - iniTiempoGen;
		tiempoMediaGeneracion+=finTiempoGen;
	}
	public CromosomaNSGAII mejorIndividuoPareto(List<CromosomaNSGAII> list)
	{
		return (CromosomaNSGAII) poblacion.getCromosoma(0);
	}

	public void ordenarPareto(List<CromosomaNSGAII> p)
	{
		// Descending by SopAC. A NaN difference is neither below nor above zero, so it compares as
		// equal.
		Collections.sort(p, 
	              new Comparator<CromosomaNSGAII>(){	                	  
	            	public int compare(CromosomaNSGAII argi, CromosomaNSGAII argj)
	                 {                                                      
	                      double res=0.0;
	                      res= argj.getMedidas().getMedida("SopAC")-argi.getMedidas().getMedida("SopAC");
	                      if(res<0.0)
	                    	  return -1;
	                      if(res>0.0)
	                    	  return 1;
	                      return 0;
	                 }
	         }
	   );
	}
	public void inicializarPoblacion(double infLimit, double supLimit)
	{
		dtrn.actualizaJerarquia();
		poblacion = new Poblacion_NSGAII(dtrn, infLimit, supLimit, true, ra);
		// With one window, the population is evaluated and sorted here. Otherwise
		// procesarGeneracion evaluates it before the first replacement.
		if (Parametros_2.getNumberWindow()==1)
		{
			for(ICromosoma ic:poblacion)
			{
				eval.calcularFitness((CromosomaNSGAII)ic, ff, dtrn, fichOut, 0%Parametros_2.getNumberWindow(), 0%Parametros_2.getNumberWindow(), false);

			}
			fastCrowdingSort(poblacion.getReglasAsociacion());
			return;
		}
	}	
	/**
	 * This changes the stored rules in place (desnormalizar, ajustarReglaOriginales). It removes
	 * duplicates with contains, re-sorts using DominationMejorObj, and prints and sums only the
	 * first front.
	 */
	public void procesarIndividuosFinales(List<CromosomaNSGAII> mejoresReglasEncontradas)
	{
		List<ICromosoma> m = new ArrayList<ICromosoma>();
		for(int i=0; i<mejoresReglasEncontradas.size(); i++)
		{
			CromosomaNSGAII mj= mejoresReglasEncontradas.get(i);
			mj.getCromosoma().desnormalizar(dtrn);            
            mj.getCromosoma().ajustarReglaOriginales(dtrn);
            //Ahora en este momento puedo tener reglas ajustadas replicadas, solo se van a imprimir una, eliminar repetidas
            if(!m.contains(mj))
            {
            	m.add(mj);
            }
		}
	            
          // ahora creamos una nueva clase NSGAII que incuya una clase de Dominación para el mejor objetivo
          nsgaii=new NSGAII(new DominationMejorObj(), d);
          nsgaii.setObjetivos(Parametros_2.getObjetivos());
          //vamos a imprimir todos los que estan en el frente pareto de la lista m
          fastCrowdingSort(m);
          
          //Ahora el mejor individuo es el primero del frente 1 de nuevo
	            
		for(int i=0; i<nsgaii.getFrente().get(0).size(); i++)
		{
			CromosomaNSGAII mj = nsgaii.getFrente().get(0).get(i);

			Double am     = mj.getCromosoma().calculaAmplitud();
			Double amAn   = mj.getCromosoma().calculaAmplitudAnt();
			Double amC    = mj.getCromosoma().calculaAmplitudCon();
			Double ampporc= mj.getCromosoma().calculaAmplitud();
	                
			System.out.println(ampporc);
	                
			// Amplitudes are summed only when all three are non-negative, but numeroReglas counts
			// every printed rule.
			if(am >= 0.0 && amAn>=0 && amC>=0) 
			{
				mediasGlobalesAmp    += am;
				mediasGlobalesAmpAn  += amAn;
				mediasGlobalesAmpCon += amC;
			}
			numeroReglas++;
			medidas=medidas+i+" "+mj.getMedidas().toStringLatex2(ampporc); 
			latex.imprimirReglaLatex2(mj.getCromosoma(), atributos, mj.getMedidas(), i);
			fichOut2.println(mj.getCromosoma().imprimirRegla(atributos));
			fichOut.println(mj.getCromosoma().imprimirRegla(atributos));
			String salidaFinal="\r\n"+"AMPLITUD: "+format.format(mj.getCromosoma().calculaAmplitud())+"\r\n"+"EJEMPLOS CUBIERTOS:"+" "
			+mj.getnAC()+"\r\n"+mj.getMedidas()+"Ejemplos: "+mj.getEjemplos().toString()+"\r\n";
			fichOut.println(salidaFinal);

			mediasGlobalesSop+=mj.getMedidas().getMedida("SopAC");
			mediasGlobalesSopA+=mj.getMedidas().getMedida("SopA");
			mediasGlobalesSopC+=mj.getMedidas().getMedida("SopC");
			mediasGlobalesConf+=mj.getMedidas().getMedida("Conf");
			mediasGlobalesLift+=mj.getMedidas().getMedida("Lift");
			mediasGlobalesLeverage+=mj.getMedidas().getMedida("WRacc");
			mediasGlobalesAcc+=mj.getMedidas().getMedida("Accuracy");
			mediasGlobalesGain+=mj.getMedidas().getMedida("Gain");
			mediasGlobalesCF+=mj.getMedidas().getMedida("CF");
			mediasGlobalesConv+=mj.getMedidas().getMedida("Conv"); 
			mediasGlobalesNumAn+=mj.getCromosoma().getNumTipoAtributos(1);
			mediasGlobalesNumCon+=mj.getCromosoma().getNumTipoAtributos(2);
			mediasGlobalesNum+=mj.getCromosoma().getNumAtrNoNulos();
		}
	}
	/**
	 * Checks one candidate against the minimum SopAC, Conf and Accuracy, positive CF and Gain, and
	 * being new. Then it rebuilds dtrn coverage from the accepted list.
	 */
	public void procesarPoblacionFinal_Best(List<CromosomaNSGAII> mejoresReglasEncontradas)
	{
		CromosomaNSGAII mj =(CromosomaNSGAII) poblacion.getBestCromosoma();
		if(d instanceof crowding_distance_assignment)
		{
			//Coger cualquiera
			int c = 0;
			// Stops at the first individual with a finite crowding distance, at the first that
			// meets all three minimums, or at the end of the population.
			do
			{

				mj = (CromosomaNSGAII) poblacion.getCromosoma(c);
				c++;
			}while(mj.getCrow_dist() == Double.POSITIVE_INFINITY && c<(poblacion.getReglasAsociacion().size()) && (mj.getMedidas().getMedida("SopAC")<Parametros_2.getSoporteMinimo()||
					mj.getMedidas().getMedida("Conf")<Parametros_2.getConfianzaMinimo()||mj.getMedidas().getMedida("Accuracy")<Parametros_2.getAccuracyMinimo()));
		}
		// The loop removes from mejoresReglasEncontradas, so it iterates a copy to avoid
		// ConcurrentModificationException.
		List<CromosomaNSGAII> mejoresAux = new ArrayList<CromosomaNSGAII> (mejoresReglasEncontradas);
		//si no he procesado ya mj y tiene el soporte, confianza, accuracy, CF y ganancia adecuados, lo añado

		if (mj.getMedidas().getMedida("SopAC")>=Parametros_2.getSoporteMinimo() && mj.getMedidas().getMedida("Conf")>=Parametros_2.getConfianzaMinimo() && mj.getMedidas().getMedida("Accuracy")>=Parametros_2.getAccuracyMinimo() && mj.getMedidas().getMedida("CF")>0
				&& mj.getMedidas().getMedida("Gain")>0 && !mejoresReglasEncontradas.contains(mj))
		{
			boolean aniade = true;
			for(CromosomaNSGAII aux:mejoresAux)
			{
				CromosomaNSGAII p=aux;
				CromosomaNSGAII q=mj;
				//reglas
				if(p.isSubset(q))
				{
					// An existing rule that is a subset of the new one rejects it.
					aniade=false;
					break;
				}
				//La nueva regla mj es más general que alguna regla, y quiero eliminar esas reglas que están cubiertas con mayor coste computacional que mirando si en la lista esta cubierto.
				else if(q.isSubset(p))
				{
					mejoresReglasEncontradas.remove(p);
				}
				//Si los ejemplos de la nueva regla ya están cubiertos por las reglas encontradas no se añade
				ConjuntoEnteros res =  calculaCubiertos(mejoresReglasEncontradas);
				// Coverage is recomputed after any removal, so a rule dropped just above no longer
				// counts as covering.
				if(res.containsAll(q.getEjemplos()))
				{
					aniade = false;
					break;
				}
			}
			if(aniade)
			{
				mejoresReglasEncontradas.add(mj);
			}
		}

		//Actualizar el cubrimiento
		dtrn.reiniciaCubiertos();

		// Coverage is rebuilt from scratch so that it matches only the rules kept.
		for(CromosomaNSGAII mjr:mejoresReglasEncontradas)
		{
			dtrn.actualizaDatosCubiertos(mjr);
		}
		return;
	}
	public void procesarPoblacionFinal_Pareto(List<CromosomaNSGAII> mejoresReglasEncontradas)
	{
		// getFrente(0) holds the front from the last fastCrowdingSort, which is the final
		// generation's.
		for(CromosomaNSGAII mj:nsgaii.getFrente().get(0))
		{
			//si no he procesado ya mj y tiene el soporte, confianza, accuracy, CF y ganancia adecuados, lo añado
			List<CromosomaNSGAII> mejoresAux = new ArrayList<CromosomaNSGAII> (mejoresReglasEncontradas);
			
			if (mj.getMedidas().getMedida("SopAC")>=Parametros_2.getSoporteMinimo() && mj.getMedidas().getMedida("Conf")>=Parametros_2.getConfianzaMinimo() && mj.getMedidas().getMedida("Accuracy")>=Parametros_2.getAccuracyMinimo() && mj.getMedidas().getMedida("CF")>0
					&& mj.getMedidas().getMedida("Gain")>0 && !mejoresReglasEncontradas.contains(mj))
			{

				boolean aniade = true;
				for(CromosomaNSGAII aux:mejoresAux)
				{					
					
					CromosomaNSGAII p=aux;
					CromosomaNSGAII q=mj;

					//Si p Domina a Q		
					int domination = dom.domination(p, q);
					// A new rule dominated by an accepted one is rejected. A rule it dominates is
					// removed, and the scan continues.
					if(domination == 1)
					{
						aniade = false;
						break;
					}
					//Si q Domina a p
					else if(domination == -1)
					{
						mejoresReglasEncontradas.remove(p);
					}					
					else
					{
						/////////////////////////////////////////////SUBCONJUNTO Y EJEMPLOS///////////////////////
						//reglas
						if(p.isSubset(q))
						{
						
							aniade=false;
							break;

						}
						//La nueva regla mj es más general que alguna regla, y quiero eliminar esas reglas que están cubiertas con mayor coste computacional que mirando si en la lista esta cubierto.
						else if(q.isSubset(p))
						{
							mejoresReglasEncontradas.remove(p);
						}
						//Si los ejemplos de la nueva regla ya están cubiertos por las reglas encontradas no se añade
						ConjuntoEnteros res =  calculaCubiertos(mejoresReglasEncontradas);
						
						if(res.containsAll(q.getEjemplos()))
						{
						
							aniade = false; 
							break;
						}
						
						///////////////////////////////////////ELIMINACION DE REGLAS SIN VALOR A SU SUBESPACIO/////////////////////
						/*
						 * Si la nueva es del mismo subespacio, pero tiene peor confianza entonces no la añado
						 */
						if(p.getCromosoma().getNumAtrNoNulos()==q.getCromosoma().getNumAtrNoNulos() && 
							p.getCromosoma().getKeyAtributos().equals(q.getCromosoma().getKeyAtributos()))
						{
							Double confp=p.getMedidas().getMedida("Conf");
							Double confq=q.getMedidas().getMedida("Conf");
						
							// Within the same attribute subspace, confidences differing by at most
							// 0.001 count as equal, and the existing rule is kept. For example,
							// 0.8505 against 0.8510 differ by 0.0005, so the new rule is rejected.
							if(Math.abs(confp-confq)<=0.001)
							{
								aniade = false;
								break;
							}
							else if(confp>confq)
							{
								aniade=false;
								break;
							}
							else
							{
								mejoresReglasEncontradas.remove(p);
							}

						}
					}
				}
				if(aniade)
				{
					mejoresReglasEncontradas.add(mj);
				}
			}

		}
		//Actualizar el cubrimiento
		dtrn.reiniciaCubiertos();
		for(CromosomaNSGAII mj:mejoresReglasEncontradas)
		{
			dtrn.actualizaDatosCubiertos(mj);
		}
		return;

	}
	/**
	 * Union of the examples covered by the given rules, over the range 0..getNdatos(). An empty
	 * list gives an empty set.
	 */
	public ConjuntoEnteros calculaCubiertos(List<CromosomaNSGAII> mejoresReglasEncontradas)
	{
		ConjuntoEnteros res = new ConjuntoEnteros(0, dtrn.getNdatos());
		for(CromosomaNSGAII c: mejoresReglasEncontradas)
		{
			res.addAll(c.getEjemplos());
		}
		return res;
	}

	public void imprimirFrentePareto(int numregla)
	{
		fichPareto.println("Numero Regla "+numregla);
		for(CromosomaNSGAII c:nsgaii.getFrente().get(0))
		{
			fichPareto.println(c.getObjetivos());
		}
		fichPareto.println("");
	}
	/**
	 * Overwrites Sp and Np on every element, and returns the first element dominated by the fewest
	 * others. An empty list gives null.
	 */
	public CromosomaNSGAII mejorIndividuoParetoDominMayorObj(List<ICromosoma> list)
	{
        IDomination dd =  new DominationMejorObj();
                
        CromosomaNSGAII mejorCromosoma = null;
        int npMax = 10000000;
        for(int i=0; i<list.size(); i++)
        {
        	CromosomaNSGAII p = (CromosomaNSGAII) list.get(i);
            p.setSp(new ArrayList<CromosomaNSGAII>());
            p.setNp(0);
        	for(int j=0; j<list.size(); j++)
        	{
        		if(i!=j)
        		{
        			ICromosoma q = list.get(j);
        			int dom = dd.domination(p, q);
        			// Si p domina a q
        			if(dom==-1)
        			{
        				p.setNp(p.getNp()+1);
        			}
        		}
        	}
        	if(p.getNp()<npMax)
        	{
        		mejorCromosoma=p;
        		npMax=p.getNp();
        	}
        }
		return mejorCromosoma;
	}

	/**
	 * Reorders p in place. getFrente() must end with an empty front, because the distance loop
	 * stops at the first empty one.
	 */
	public void fastCrowdingSort(List<ICromosoma> p)
	{
		// fast nondominated sorting and crowding distance assignement
		nsgaii.fast_nond_dominated_sort(p);
		//Por cada frente asigno la distancia a cada uno de ellos
		int ii=0;
		while(!nsgaii.getFrente().get(ii).isEmpty())
		{
			d.distance_assignment(nsgaii.getFrente().get(ii),nsgaii);
			ii++;
		}
		//Returna la población P re-ordenada
		nsgaii.sort(p);
	}
	public void imprimirMedias()
	{
		CromosomaNSGAII mejorInd = null;
		// Same choice as in ejecuta: the first individual with a finite crowding distance,
		// otherwise the best one.
		if(d instanceof crowding_distance_assignment)
		{
			//Coger cualquiera
			int c = 0;
			do
			{
	
				mejorInd = (CromosomaNSGAII) poblacion.getCromosoma(c);
				c++;
			}while(mejorInd.getCrow_dist() == Double.POSITIVE_INFINITY && c<(poblacion.getReglasAsociacion().size()));
		}
		else
		{
			 mejorInd =(CromosomaNSGAII) poblacion.getBestCromosoma();
		}
		String objetiv= mejorInd.getObjetivos().toString();
		// substring strips the brackets of the list text, for example "[0.5, 0.7]" becomes "0.5,
		// 0.7".
		fichFitness.println(mejorInd.getCromosoma().toString()+" "+objetiv.substring(1, objetiv.length()-1)+" "+dtrn.getCubTotal());		
	}	

}
