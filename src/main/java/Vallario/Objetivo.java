/*
 * Holds one objective value together with its min and max bounds. Equality and hashing use only
 * the value, so two objectives with the same value but different bounds are equal.
 */
package Vallario;

public class Objetivo implements Cloneable{
	private double valor;
	private double max;
	private double min;
	public Objetivo(double valor, double min, double max) {
		super();
		this.valor = valor;
		this.min = min;
		this.max = max;
	}
@Override
public boolean equals(Object obj) {
	if (this == obj)
		return true;
	if (obj == null)
		return false;
	if (getClass() != obj.getClass())
		return false;
	Objetivo other = (Objetivo) obj;
	// doubleToLongBits makes NaN equal to NaN and keeps 0.0 and -0.0 distinct, which matches
	// hashCode.
	if (Double.doubleToLongBits(valor) != Double.doubleToLongBits(other.valor))
		return false;
	return true;
}
public double getValor() {
	return valor;
}
public double getMax() {
	return max;
}
public double getMin() {
	return min;
}

@Override
public int hashCode() {
	final int prime = 31;
	int result = 1;
	long temp;
	temp = Double.doubleToLongBits(valor);
	result = prime * result + (int) (temp ^ (temp >>> 32));
	return result;
}

public void setValor(double valor) {
	this.valor = valor;
}

public String toString() {
	return " "+valor +" ";
}

/**
 * super.clone copies valor, min and max, which are all primitives, so the copy shares no state
 * with the original.
 */
public Object clone(){
	Objetivo o = null;
	try{
		o = (Objetivo)super.clone();
	}catch (CloneNotSupportedException e) {
		e.printStackTrace();
	}
	o.valor = new Double(valor);
	return o;
}
}
