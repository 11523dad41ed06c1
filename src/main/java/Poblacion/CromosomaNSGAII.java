/*
 * Extends Cromosoma with a list of Objetivo values, a rank, crow_dist, a counter np and a list sp
 * of other chromosomes. The full constructor starts rank at -1 with empty lists, while
 * inicializaCromosomaNSGAII starts a fresh individual at rank 0. clone deep-copies the objectives
 * but gives the copy an empty sp. The printing methods put the names of type 1 attributes before "
 * pp " and the names of type 2 attributes after it. Equality and hashing come unchanged from
 * Cromosoma.
 */
package Poblacion;

import Medidas.MedidasCromosoma;

import Vallario.Objetivo;

import Poblacion.Fast.ReglaAsociacionFast;
import Poblacion.Slow.ReglaAsociacionSlow;

import Utiles.ProcDataset;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * Clase que extiende la clase Cromosoma y agrega las caracteristicas propias
 * de los algoritmos Vallario
 *
 */
public class CromosomaNSGAII extends Cromosoma {

    private double crow_dist;
    private int np;
    /**
     * Reached by position; getObjetivos(int) and setObjetivos(int, Objetivo) never grow the list,
     * so entries must first come from addObjetivos or setObjetivos(List).
     */
    private List<Objetivo> objetivos;
    private int rank;
    private List<CromosomaNSGAII> sp;


    public CromosomaNSGAII(int[] estructuraRA, boolean estructuraFija, ProcDataset dtrn, int numGrupos,
                           double infLimit, double supLimit, IReglaAsociacion ra) {
        super(estructuraRA, estructuraFija, dtrn, numGrupos, infLimit, supLimit, ra);
        setObjetivos(new ArrayList<Objetivo>());
        setSp(new ArrayList<CromosomaNSGAII>());
        setCrow_dist(0.0);
        setRank(-1);
        setNp(0);
    }

    /**
     * Leaves objetivos and sp null, and addObjetivos and toString need both set first.
     */
    public CromosomaNSGAII() {
    }

    public void addObjetivos(Objetivo objetivos) {
        this.objetivos.add(objetivos);
    }

    @Override
    public Object clone() {
        // The objectives are cloned one by one, so editing the copy's Objetivo values leaves the
        // original's unchanged. sp becomes a new empty list while np keeps its value, so in the
        // copy np need not match sp.size().
        CromosomaNSGAII c = (CromosomaNSGAII) super.clone();
        c.setObjetivos(new ArrayList<Objetivo>());
        for (Objetivo o : this.objetivos) {
            c.addObjetivos((Objetivo) o.clone());
        }
        c.setSp(new ArrayList<CromosomaNSGAII>());
        c.setCrow_dist(this.crow_dist);
        c.setRank(this.rank);
        c.setNp(this.np);
        return c;
    }

    public Object inicializaCromosomaNSGAII() {
        // Repeats the base resets instead of calling inicializaCromosoma, and never assigns the
        // example set.
        CromosomaNSGAII c = new CromosomaNSGAII();
        if (this.getRa() instanceof ReglaAsociacionFast) {
            c.setRa((IReglaAsociacion) ((ReglaAsociacionFast) this.getRa()).inicializaRA());
        }
        if (this.getRa() instanceof ReglaAsociacionSlow) {
            c.setRa((IReglaAsociacion) ((ReglaAsociacionSlow) this.getRa()).inicializaRA());
        }
        c.setFitness(0);
        c.setNumEjecucion(0);
        c.setEvaluado(false);
        c.setnA(0);
        c.setnC(0);
        c.setnAC(0);
        c.setCubiertos(0);
        c.setVeces(0);
        c.setM(new MedidasCromosoma());
        c.setObjetivos(new ArrayList<Objetivo>());
        c.setSp(new ArrayList<CromosomaNSGAII>());
        c.setCrow_dist(0);
        c.setRank(0);
        c.setNp(0);
        return c;
    }

    public double getCrow_dist() {
        return crow_dist;
    }

    public int getNp() {
        return np;
    }

    public List<Objetivo> getObjetivos() {
        return objetivos;
    }

    public Objetivo getObjetivos(int i) {
        // A negative i passes this check and List.get throws IndexOutOfBoundsException; an i at or
        // past the size throws UnsupportedOperationException.
        if (i < this.objetivos.size()) {
            return this.objetivos.get(i);
        } else {
            throw new UnsupportedOperationException("Posici\ufffdn objetivo no v\ufffdlida");
        }
    }

    public int getRank() {
        return rank;
    }

    public List<CromosomaNSGAII> getSp() {
        return sp;
    }

    public void setCrow_dist(double crow_dist) {
        this.crow_dist = crow_dist;
    }

    public void setNp(int np) {
        this.np = np;
    }

    public void setObjetivos(int i, Objetivo objetivos) {
        if (i < this.objetivos.size()) {
            this.objetivos.set(i, objetivos);
        } else {
            throw new UnsupportedOperationException("Posici\ufffdn objetivo no v\ufffdlida");
        }
    }

    public void setObjetivos(List<Objetivo> objetivos) {
        this.objetivos = objetivos;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSp(List<CromosomaNSGAII> sp) {
        this.sp = sp;
    }

    @Override
    public String toString() {
        return super.toString() + "Crow dist: " + crow_dist + " Np: " + np + " Objetivos: " + objetivos + " rank: "
                + rank + " Sp : " + sp.size() + " np: " + np + "\n\n";
    }

    public String imprimirNodo(List<String> nombreAtributos) {
        String output = "";
        for (Integer i : this.getCromosoma().getKeyAtributos()) {
            if (this.getCromosoma().getTipoAtributo(i) == 1) {
                output += nombreAtributos.get(i) + " , ";
            }
        }
        // Cutting two characters leaves the space before the last comma, so type 1 x and z with
        // type 2 y give "x , z  pp y ". With no type 1 attribute the string is empty here and
        // substring throws StringIndexOutOfBoundsException.
        output = output.substring(0, output.length() - 2);
        output += " pp ";
        for (Integer i : this.getCromosoma().getKeyAtributos()) {
            if (this.getCromosoma().getTipoAtributo(i) == 2) {
                output += nombreAtributos.get(i) + " , ";
            }
        }
        output = output.substring(0, output.length() - 2);
        return output;
    }

    public String imprimirNodoSeparados(List<String> nombreAtributos) {
        // Writes one line for every pairing of a type 1 with a type 2 attribute, so two and three
        // such attributes give six lines.
        String output = "";
        for (Integer i : this.getCromosoma().getKeyAtributos()) {
            if (this.getCromosoma().getTipoAtributo(i) == 1) {
                String ant = nombreAtributos.get(i);
                for (Integer j : this.getCromosoma().getKeyAtributos()) {
                    if (this.getCromosoma().getTipoAtributo(j) == 2) {
                        output += ant + " pp " + nombreAtributos.get(j) + "\n";
                    }
                }
            }
        }
        return output;
    }

    public Set<String> NodoSeparados(List<String> nombreAtributos) {
        Set<String> s = new HashSet<String>();
        for (Integer i : this.getCromosoma().getKeyAtributos()) {
            if (this.getCromosoma().getTipoAtributo(i) == 1) {
                String ant = nombreAtributos.get(i);
                for (Integer j : this.getCromosoma().getKeyAtributos()) {
                    // Only pairs whose type 2 index is greater are kept: with key 1 of type 1 and
                    // keys 0 and 3 of type 2, only the pair with 3 remains. The set also drops
                    // repeated lines and keeps no order.
                    if (j > i && this.getCromosoma().getTipoAtributo(j) == 2) {
                        s.add(ant + " pp " + nombreAtributos.get(j) + "\n");
                    }
                }
            }
        }
        return s;
    }


    /**
     * Only the fields equals compares, those of Cromosoma, take part.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Objectives, rank, crow_dist, np and sp are not compared.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        return true;
    }
}
