/*
 * Declares a cloneable association rule built from keyed attributes, where each key maps to a Gen
 * and to an integer type, with a count kept for each type. Implementations insert, remove and look
 * up attributes and their types, adjust or denormalize the rule against a ProcDataset, and compute
 * amplitudes for the antecedent, the consequent and the whole rule. They also print the rule with
 * or without attribute names and evaluate it on one example row.
 */
package Poblacion;

import Utiles.ProcDataset;

import java.util.List;

public interface IReglaAsociacion extends Cloneable {

    boolean actualizaNumAtributos(Integer campoClave, int valor);

    boolean actualizaNumTipoAtributos(int tipo, int campoClave, int valor);

    void ajustarRegla(ProcDataset dtrn);

    int comprobarReglaBienFormada();

    boolean compruebaNumAtributos(Integer campoClave, int valor);

    void desnormalizar(ProcDataset dtrn);

    /**
     * Type counts can be read and set either as a whole array or one type index at a time.
     */
    int[] getNumTipoAtributos();

    int getNumTipoAtributos(int tipo);

    String imprimirRegla();

    String imprimirRegla(List<String> names);

    void inicializaAtributos();

    void inicializaNumTipoAtributos();

    void rellenarEstructuraFija2();

    void setNumTipoAtributos(int tipo, int cont);

    void setNumTipoAtributos(int[] numTipoAtributos);

    Integer insertarAtributo(int tipo, int campoClave, Gen valor);

    Gen borrarAtributo(int campoClave);

    void setTipoAtributo(Integer campoClave, int valor);

    void removeTipoAtributo(Integer campoClave);

    Iterable<Integer> getKeyTipoAtributos();

    Iterable<Integer> getKeyAtributos();

    Integer getTipoAtributo(Integer campoClave);

    void setAtributo(Integer campoClave, Gen valor);

    Gen getAtributo(int campoClave);

    /**
     * The amplitude results can be stored with setSumaAmplitudes and read back with
     * getSumaAmplitudes.
     */
    double calculaAmplitudAnt();

    double calculaAmplitud();

    double calculaAmplitudCon();

    void ajustarReglaOriginales(ProcDataset dtrn);

    int getNumAtrNoNulos();

    void createAtributos();

    void createTipoAtributos();

    double getSumaAmplitudes();

    boolean[] evaluarCromosoma(double[] ejemplo, int nextCons, int totalClases);

    void setSumaAmplitudes(double sumatoria);

    Object inicializaRA();

}
