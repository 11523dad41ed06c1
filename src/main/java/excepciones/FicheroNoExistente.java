/*
 * Unchecked exception offering the usual RuntimeException constructors, which pass message and
 * cause unchanged to the superclass, so callers need not declare it.
 */
package excepciones;

public class FicheroNoExistente extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public FicheroNoExistente() {
		super();
	}

	public FicheroNoExistente(String mensaje) {
		super(mensaje);
	}

	public FicheroNoExistente(String mensaje, Throwable causa) {
		super(mensaje,causa);
	}

	public FicheroNoExistente(Throwable causa) {
		super(causa);
	}

}
