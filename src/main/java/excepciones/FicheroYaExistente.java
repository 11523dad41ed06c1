/*
 * Unchecked exception whose four constructors hand any message and cause straight to
 * RuntimeException, so throwing it needs no throws clause.
 */
package excepciones;

public class FicheroYaExistente extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public FicheroYaExistente() {
		super();
	}

	public FicheroYaExistente(String mensaje) {
		super(mensaje);
	}

	public FicheroYaExistente(String mensaje, Throwable causa) {
		super(mensaje,causa);
	}

	public FicheroYaExistente(Throwable causa) {
		super(causa);
	}

}
