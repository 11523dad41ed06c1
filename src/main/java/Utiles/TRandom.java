/*
 * Random seeded from the current time, returning values in half-open ranges whose ends may come in
 * either order.
 */
package Utiles;

import java.util.Date;
import java.util.Random;
import java.util.Vector;

public class TRandom extends Random {

	private static final long serialVersionUID = 1L;

	public TRandom() {
		super();
		setSeed(new Date().getTime());
	}
	
	public double generarAleatorio(double a, double b){
		if (a<b) return nextDouble()*(b-a)+a;
		else return nextDouble()*(a-b)+b;
	}
	
	public int generarAleatorio(int a, int b){
		  // Equal ends pass zero to nextInt, which throws IllegalArgumentException; (5,2) yields
		  // 2, 3 or 4.
		  if (a<b) return nextInt(b-a)+a;
		  else return nextInt(a-b)+b;
	}
	
	public Vector<Integer> generarVectorAleatorio(int a,int b,int tam){
		  Vector<Integer> vectorAleatorio=new Vector<Integer>();
		  // Needs a below b, unlike generarAleatorio.
		  for (int i=0;i<tam;i++) vectorAleatorio.add(nextInt(b-a)+a);
		  return vectorAleatorio;
	}
}
