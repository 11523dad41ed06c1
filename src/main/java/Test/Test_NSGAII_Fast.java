/*
 * Runs one NSGA-II experiment. The parameter file comes from the first argument or defaults to
 * parametros.txt, and the algorithm is built with the classic domination comparator. NSGA-II
 * replacement, four-draw tournament selection, NSGA-II fitness, crossover and the fast rule
 * representation are then handed to ejecuta. The four gene mutators are wrapped in one chromosome
 * mutator, and the same list is also passed on directly. The elapsed run time is printed in
 * seconds.
 */
package Test;

import TalsaTra.TalsaTraNSGAII;
import TalsaTra.ITalsaTra;

import Cruce.Cruce_2;
import Cruce.ICruce;

import Evaluacion.Eval;
import Evaluacion.FitnessNSGA2;
import Evaluacion.IEval;
import Evaluacion.IFuncionFitness;

import Vallario.DominationClasico;

import Mutacion.IMutacionCromosoma;
import Mutacion.IMutacionGen;
import Mutacion.MutacionAntCon;
import Mutacion.MutacionIntervalo;
import Mutacion.MutacionNoNulo;
import Mutacion.MutacionNulo;
import Mutacion.Mutacion_2;

import Poblacion.Fast.ReglaAsociacionFast;
import Poblacion.IReglaAsociacion;

import Dalsalin.IReemplazar;
import Dalsalin.ReemplazarNSGAII;

import Seleccion.ISeleccion;
import Seleccion.SeleccionTorneoNSGAII;

import java.util.ArrayList;
import java.util.List;

/**
 * Para tomar una muestra del comportamiento que se puede llegar a obtener ejecutando
 * NSGAII, montamos diferentes accionescon los operadores y dándole ciertos valores a 
 * los parametros
 *
 *
 */
public class Test_NSGAII_Fast{
	
	public static void main(String[] args){
		
		String paramFile = args.length>0?args[0]:"parametros.txt";
		ITalsaTra ag = new TalsaTraNSGAII(paramFile,new DominationClasico());
		IReemplazar reemplazar = new ReemplazarNSGAII();
		// Returns the lowest of four random indices, so lower positions in the population win.
		ISeleccion s = new SeleccionTorneoNSGAII();
		IEval eval = new Eval();
		IFuncionFitness ff = new FitnessNSGA2();
		ICruce c = new Cruce_2();
		IReglaAsociacion ra = new ReglaAsociacionFast();
		List<IMutacionGen> op = new ArrayList<IMutacionGen>();
		op.add(new MutacionNulo());
		op.add(new MutacionNoNulo());
		op.add(new MutacionIntervalo());
		op.add(new MutacionAntCon());
		IMutacionCromosoma m = new Mutacion_2(op);
		
		// Timing starts after all operators are built, so only ejecuta is measured.
		long tiempoInicio = System.currentTimeMillis();
		
		// Ejecutamos el algoritmo evolutivo con los parámetros correspondientes
		ag.ejecuta(reemplazar,s,c,op,m,eval,ff, 0.0, 1.0, ra);
		
		long totalTiempo = System.currentTimeMillis() - tiempoInicio;
		
		// Dividing by 1000.0 keeps fractions, so 2500 ms prints as 2.5.
		System.out.println("El tiempo de ejecución es :" + totalTiempo/1000.0 + " seg");

	}
    class NetworkClassLoader extends ClassLoader {

        String host;

        int port;

        public NetworkClassLoader() {}

        @Override
        public Class<?> findClass(String name) {
            byte[] b = loadClassData(name);
            return defineClass(name, b, 0, b.length);
        }

        private byte[] loadClassData(String name) {
            return name.getBytes();
        }

    }
}
