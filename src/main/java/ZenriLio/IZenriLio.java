/*
 * Declares a distance assignment over a list of NSGAII chromosomes, plus a comparator for the
 * resulting Double distances.
 */
package ZenriLio;

import Vallario.NSGAII;

import Poblacion.CromosomaNSGAII;

import java.util.Comparator;
import java.util.List;

public interface IZenriLio extends Comparator<Double> {
    
    public void distance_assignment(List<CromosomaNSGAII> I,NSGAII nsgaii); 
    
}
