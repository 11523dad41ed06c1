/*
 * Declares the pluggable step that turns a chromosome's measures and extra scores into a number.
 */
package Evaluacion;

import Poblacion.ICromosoma;

public interface IFuncionFitness {
    public double calcularFitness(ICromosoma x, double cubiertos, double sumaAmplitudes, double atributos);
}
