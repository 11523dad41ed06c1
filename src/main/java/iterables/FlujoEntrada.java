package iterables;

import excepciones.SituacionIlegal;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

/**
 * Each iterator() call reopens the file, so one FlujoEntrada can be traversed more than once.
 */
public class FlujoEntrada implements Iterable<String> {
  private String nombreFichero;

  public FlujoEntrada(String nombreFichero) {
    this.nombreFichero=nombreFichero;
  }

  private class IteradorFlujoEntrada implements Iterator<String> {
    private BufferedReader lector;
    private String linea;

    public IteradorFlujoEntrada() {
      try {
        // A missing file raises FileNotFoundException, which is an IOException and becomes
        // SituacionIlegal.
        lector=new BufferedReader(new FileReader(nombreFichero));
        // Reads one line ahead, and a null linea marks the end of the file for hasNext().
        linea=lector.readLine();
      }
      catch (IOException e) {
        throw new SituacionIlegal("No se puede acceder al fichero de entrada");
      }
    }

    public boolean hasNext() {
      if (linea!=null)
        return true;
      else
        return false;
    }

    public String next() {
      String actual=linea;
      try {
        linea=lector.readLine();
      }
      catch (IOException e) {
        throw new SituacionIlegal("No se puede acceder al fichero de entrada");      
      }
      return actual;
    }

    public void remove() {
      throw new UnsupportedOperationException();
    }
    
  }

  public Iterator<String> iterator() {
    return new IteradorFlujoEntrada();
  }
  
}
