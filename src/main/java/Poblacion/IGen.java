/*
 * Declares a cloneable gene that holds an interval (min, max) with lower and upper limits and
 * amplitude bounds, and can shift, adjust or denormalize it.
 */
package Poblacion;

public interface IGen extends Cloneable {
    void ajustarAtributo();
    Object clone();
    void desnormalizar(double a, double b);
    double getAmpMax();
    double getAmpMin();
    double getInfLimit();
    double getMax();
    double getMin();
    double getSupLimit();
    void moverMax(double salto);
    void moverMin(double salto);
    void setInfLimit(double i);
    void setMax(double max);
    void setMin(double min);
    void setSupLimit(double s);
}
