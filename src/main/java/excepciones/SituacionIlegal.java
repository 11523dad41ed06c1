/*
 * Unchecked exception that FlujoEntrada throws when its file cannot be opened, read or closed.
 */
package excepciones;

public class SituacionIlegal extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SituacionIlegal() {
		super();
	}
	
	public SituacionIlegal(String s) {
		super(s);
	}

}
