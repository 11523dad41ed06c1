/*
 * Turns a text file into an Iterable of its lines for for-each loops, with each iterator reading
 * one line ahead so hasNext only checks the buffered line. I/O failures surface as the unchecked
 * SituacionIlegal.
 */
package iterables;

import excepciones.SituacionIlegal;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

/**
 * Each iterator() call reopens the file, so one FlujoEntrada can be traversed more than once. The
 * file is closed when its end is reached or a read fails.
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
        lector=new BufferedReader(new FileReader(nombreFichero));
        // Reading ahead here lets hasNext answer without I/O; an empty file is closed at once.
        linea=lector.readLine();
        if (linea==null)
          cerrar();
      }
      catch (IOException e) {
        cerrar();
        throw new SituacionIlegal("No se puede acceder al fichero de entrada");
      }
    }

    private void cerrar() {
      try {
        // lector stays null when FileReader fails to open the file.
        if (lector!=null)
          lector.close();
      }
      catch (IOException e) {
        throw new SituacionIlegal("No se puede cerrar el fichero de entrada");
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
        // Fetches the following line before returning the current one, closing the reader once it
        // runs out; calling next past the end reads the closed reader and throws SituacionIlegal.
        linea=lector.readLine();
        if (linea==null)
          cerrar();
      }
      catch (IOException e) {
        cerrar();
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
