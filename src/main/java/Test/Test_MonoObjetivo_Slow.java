package Test;

import TalsaTra.TalsaTraMonoObjetivo;
import TalsaTra.ITalsaTra;

import Cruce.Cruce_2;
import Cruce.ICruce;

import Evaluacion.Eval;
import Evaluacion.FitnessBasico;
import Evaluacion.IEval;
import Evaluacion.IFuncionFitness;

import Mutacion.IMutacionCromosoma;
import Mutacion.IMutacionGen;
import Mutacion.MutacionAntCon;
import Mutacion.MutacionIntervalo;
import Mutacion.MutacionNoNulo;
import Mutacion.MutacionNulo;
import Mutacion.Mutacion_2;

import Poblacion.IReglaAsociacion;
import Poblacion.Slow.ReglaAsociacionSlow;

import Dalsalin.IReemplazar;
import Dalsalin.Reemplazar;

import Seleccion.ISeleccion;
import Seleccion.SeleccionTorneo;

import java.util.ArrayList;
import java.util.List;

/**
 * Esta clase representa los ejemplos de ejecución del algoritmo evolutivo, mediante la
 * implementación posible de distintos operadores genéticos, se trata de una implementación
 * para el caso de MonoObjetivo, es decir con una sola función de fitness.
 * 
 *
 */
public class Test_MonoObjetivo_Slow{
	
	/**
	 * Same configuration as Test_MonoObjetivo_Fast but with ReglaAsociacionSlow, and output stays
	 * on the console.
	 */
	public static void main(String[] args){
		
		// The first argument, if present, overrides the default parameter file name.
		String paramFile = args.length>0?args[0]:"parametros.txt";
		
		// declaración de variables
		ITalsaTra ag = new TalsaTraMonoObjetivo(paramFile);
		IReemplazar reemplazar = new Reemplazar();
		ISeleccion s = new SeleccionTorneo();
		IEval eval = new Eval();
		IFuncionFitness ff = new FitnessBasico();
		ICruce c = new Cruce_2();
		IReglaAsociacion ra = new ReglaAsociacionSlow();
		List<IMutacionGen> op = new ArrayList<IMutacionGen>();
		op.add(new MutacionNulo());
		op.add(new MutacionNoNulo());
		op.add(new MutacionIntervalo());
		op.add(new MutacionAntCon());
		// The same op list is given to Mutacion_2 and to ejecuta, so both see the same gene
		// mutation operators in this order.
		IMutacionCromosoma m = new Mutacion_2(op);
		
		long tiempoInicio = System.currentTimeMillis();
		
		// Ejecutamos el algoritmo evolutivo con los parámetros correspondientes
		ag.ejecuta(reemplazar,s,c,op,m,eval,ff, 0.0, 1.0,ra);
		
		long totalTiempo = System.currentTimeMillis() - tiempoInicio;
		// Dividing by 1000.0 keeps the fraction. For example, 2500 ms prints 2.5 seg.
		System.out.println("El tiempo de ejecución es :" + totalTiempo/1000.0 + " seg");
		

	}
}
