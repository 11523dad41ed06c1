package Poblacion;

import Utiles.Attribute;
import Utiles.Attributes;

import com.google.common.collect.Lists;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Clase Gen que representa la informacion de cada atributo para cada una de las posiciones del cromosoma,
 * tambien contiene las funciones propias para el manejo de los datos.
 *
 */
public class Gen implements IGen {

    private double infLimit; // Infimo valor que puede tener el atributo

    private double max; // Valor maximo que puede tener el atributo
    private double min; // Valor minimo que puede tener el atributo
    private double supLimit; // Supremo valor que puede tener el atributo
    private double ampMin;
    private double ampMax;


    private int numAtributo;
    private List<Double> valores;

    /**
     * Constructor del  atributo
     *
     */
    public Gen() {
        this.min = 0;
        this.infLimit = 0;
        this.max = 1;
        this.supLimit = 1;
        this.numAtributo = 0;
        this.valores = new ArrayList<Double>();
    }

    /**
     * Crea un nuevo atributo con los datos recibidos.
     *
     * @param numAtributo         numero de atributo
     * @param min         valor minimo que puede tener
     * @param max         valor maximo que puede tener
     * @param infLimit    límite inferior
     * @param supLimit    límite superior
     * @param ampMin      amplitud mínima
     * @param ampMax      amplitud máxima
     * @param valores     en caso de ser nominales, aqui se asigana la lista de valores enteros
     *                    que puede tener
     */
    public Gen(int numAtributo, double min, double max, double infLimit, double supLimit, double ampMin, double ampMax,
               List<Double> valores) {
        super();
        this.numAtributo = numAtributo;
        this.infLimit = infLimit;
        this.supLimit = supLimit;
        this.ampMin = ampMin;
        this.ampMax = ampMax;
        // Bounds are first clamped into [infLimit, supLimit] and then swapped if inverted, so min
        // <= max always holds afterwards.
        this.min = min < infLimit ? infLimit : min;
        this.max = max > supLimit ? supLimit : max;
        if (this.min > this.max) {
            double tmp = this.min;
            this.min = this.max;
            this.max = tmp;
        }
        this.valores = Lists.newArrayList(valores);
        // Type 0 attributes keep their bounds as given. Every other type is widened or narrowed to
        // the configured amplitudes.
        if (Attributes.getAttributes()[numAtributo].getType() != Attribute.NOMINAL) {
            ajustarAtributo();
        } else {
            if (infLimit == supLimit) {
                this.valores.removeIf(x -> x.doubleValue() != infLimit);
            }
        }
    }

    /**
     * De acuerdo a los limites y las amplitudes configuradas se realiza un ajuste de los limites
     * maximo y minimo del limites del atributo
     */
    @Override
    public void ajustarAtributo() {
        // A range narrower than ampMin is widened around its centre and shifted to stay inside the
        // limits. With [0.4,0.5] and ampMin 0.2 this gives [0.35,0.55]. With [0,0.05] it gives
        // [0,0.2].
        if (max - min < ampMin) {
            double mn = min + ((max - min) / 2) - (ampMin / 2.0);
            double mx = min + ((max - min) / 2) + (ampMin / 2.0);
            if (mn < infLimit) {
                min = infLimit;
                max = infLimit + ampMin;
            } else if (mx > supLimit) {
                max = supLimit;
                min = supLimit - ampMin;
            } else {
                min = mn;
                max = mx;
            }
        }

        // Runs after the widening step, so if ampMin exceeds ampMax the final width is ampMax.
        if (max - min > ampMax) {
            double mn = min + ((max - min) / 2) - (ampMax / 2.0);
            double mx = min + ((max - min) / 2) + (ampMax / 2.0);
            if (mn < infLimit) {
                min = infLimit;
                max = infLimit + ampMax;
            } else if (mx > supLimit) {
                max = supLimit;
                min = supLimit - ampMax;
            } else {
                min = mn;
                max = mx;
            }
        }
    }


    @Override
    public Object clone() {
        Gen c = null;
        try {
            c = (Gen) super.clone();
            c.numAtributo = numAtributo;
            // The bounds are copied as they are, so the copy equals the original.
            c.min = min;
            c.max = max;
            c.setInfLimit(infLimit);
            c.setSupLimit(supLimit);
            c.ampMax = ampMax;
            c.ampMin = ampMin;
            c.setValores(Lists.newArrayList(valores));
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return c;
    }

    @Override
    public void desnormalizar(double min, double max) {
        // Maps normalised values onto [min,max] as v*(max-min)+min. With min 10 and max 20, 0.5
        // becomes 15. infLimit and supLimit are not rescaled.
        this.min = this.min * (max - min) + min;
        this.max = this.max * (max - min) + min;
        for (int i = 0; i < valores.size(); i++) {
            valores.set(i, valores.get(i) * (max - min) + min);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The bounds in hundredths, as equals compares them.
        result = prime * result + (int) (max * 100);
        result = prime * result + (int) (min * 100);
        result = prime * result + numAtributo;
        result = prime * result + ((valores == null) ? 0 : valores.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Gen other = (Gen) obj;

        // Bounds are compared after truncating to hundredths, so 0.123 and 0.129 are equal.
        // Truncation goes toward zero, so -0.005 and 0.005 are also equal. infLimit and the
        // amplitudes are not compared.
        Integer nmax = new Integer((int) (max * 100));
        Integer nmin = new Integer((int) (min * 100));
        Integer omax = new Integer((int) (other.max * 100));
        Integer omin = new Integer((int) (other.min * 100));
        if (nmax.intValue() != omax.intValue()) {
            return false;
        }
        if (nmin.intValue() != omin.intValue()) {
            return false;
        }

        if (Double.doubleToLongBits(supLimit) != Double.doubleToLongBits(other.supLimit))
            return false;
        if (numAtributo != other.numAtributo)
            return false;

        if (valores == null) {
            if (other.valores != null)
                return false;
        } else if (!valores.equals(other.valores))
            return false;
        return true;


    }

    @Override
    public double getAmpMax() {
        return ampMax;
    }

    @Override
    public double getAmpMin() {
        return ampMin;
    }

    @Override
    public double getInfLimit() {
        return infLimit;
    }

    @Override
    public double getMax() {
        return max;
    }

    @Override
    public double getMin() {
        return min;
    }

    @Override
    public double getSupLimit() {
        return supLimit;
    }

    public List<Double> getValores() {
        return valores;
    }

    public void setValores(List<Double> valores) {
        this.valores = Lists.newArrayList(valores);
    }

    @Override
    public void moverMax(double max) {
        // Only supLimit clamps the shifted upper bound. A negative shift can drop below min, which
        // the swap then handles.
        this.max = this.max + max > supLimit ? supLimit : this.max + max;
        if (this.min > this.max) {
            double tmp = this.min;
            this.min = this.max;
            this.max = tmp;
        }
        if (Attributes.getAttributes()[numAtributo].getType() != Attribute.NOMINAL) {
            ajustarAtributo();
        }
    }

    @Override
    public void moverMin(double min) {
        this.min = this.min + min < infLimit ? infLimit : this.min + min;
        if (this.min > this.max) {
            double tmp = this.min;
            this.min = this.max;
            this.max = tmp;
        }
        if (Attributes.getAttributes()[numAtributo].getType() != Attribute.NOMINAL) {
            ajustarAtributo();
        }
    }

    @Override
    public void setInfLimit(double infLimit) {
        this.infLimit = infLimit;
    }

    @Override
    public void setMax(double max) {
        this.max = max > supLimit ? supLimit : max;
        if (this.min > this.max) {
            double tmp = this.min;
            this.min = this.max;
            this.max = tmp;
        }
        if (Attributes.getAttributes()[numAtributo].getType() != Attribute.NOMINAL) {
            ajustarAtributo();
        }
    }

    @Override
    public void setMin(double min) {
        this.min = min < infLimit ? infLimit : min;
        if (this.min > this.max) {
            double tmp = this.min;
            this.min = this.max;
            this.max = tmp;
        }
        if (Attributes.getAttributes()[numAtributo].getType() != Attribute.NOMINAL) {
            ajustarAtributo();
        }
    }

    @Override
    public void setSupLimit(double supLimit) {
        this.supLimit = supLimit;
    }

    /**
     * Obtiene el conjunto de etiquetas que puede tener el atributo
     *
     * @return Lista de etiquetas
     */
    public List<String> getEtiquetas() {
        List<String> l = new ArrayList<>();
        // Sorts valores in place. Each value is truncated to an int and used as a nominal label
        // index.
        Collections.sort(valores);
        for (int i = 0; i < valores.size(); i++) {
            l.add(Attributes.getAttribute(numAtributo).getNominalValue(valores.get(i).intValue()));
        }
        return l;
    }

    @Override
    public String toString() {
        String out = "";
        DecimalFormat format = new DecimalFormat("#0.00");
        // A type 0 gene with no values prints "[]". Numeric genes print max before min, as
        // "[0.80,0.20]".
        if (Attributes.getAttribute(numAtributo).getType() == Attribute.NOMINAL) {
            out = "[";
            for (int i = 0; i < valores.size(); i++) {
                out += valores.get(i) + ", ";
            }
            if (!valores.isEmpty())
                out = out.substring(0, out.length() - 2);
            out += "]";
        } else {
            out = "[" + format.format(this.max) + "," + format.format(this.min) + "]";
        }
        return out;
    }

    /**
     * No clamping, swapping or amplitude adjustment is done here, so min may end up above max.
     */
    public void set(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public void setNumAtributo(int numAtributo) {
        this.numAtributo = numAtributo;
    }

}
