package Poblacion;

import java.util.List;

/**
 * Interface de un conjunto iterable y clonable de reglas de asociacion.
 *
 */
public interface IConjuntoRA extends Iterable<ICromosoma>, Cloneable {

    /**
     * In ConjuntoRA this returns the stored list itself, not a copy.
     */
    List<ICromosoma> getReglasAsociacion();

    void setReglasAsociacion(List<ICromosoma> reglasAsociacion);

}
