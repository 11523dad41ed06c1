package Utiles;

/**
 * One data row of a dataset, split into its input and output values in the column order of
 * Attributes. A missing value ("?") is flagged, and its numeric value is the one
 * Attribute.valorNumerico gives it.
 */
public class Instance {

	private double[] entradas;
	private double[] salidas;
	private boolean[] faltanEntradas;
	private boolean[] faltanSalidas;

	Instance(double[] entradas, double[] salidas, boolean[] faltanEntradas, boolean[] faltanSalidas) {
		this.entradas = entradas;
		this.salidas = salidas;
		this.faltanEntradas = faltanEntradas;
		this.faltanSalidas = faltanSalidas;
	}

	double getInputNumericValue(int j) {
		return entradas[j];
	}

	double getOutputNumericValue(int j) {
		return salidas[j];
	}

	public boolean getInputMissingValues(int j) {
		return faltanEntradas[j];
	}

	public boolean getOutputMissingValues(int j) {
		return faltanSalidas[j];
	}
}
