/*
 * Lets a StringTokenizer be walked with for-each; every iterator shares the tokenizer's position,
 * so tokens consumed once, by any iterator or nextToken call, are not seen again.
 */
package iterables;

import java.util.Iterator;
import java.util.StringTokenizer;

public class IterableDeCadena extends StringTokenizer implements Iterable<String> {

  public IterableDeCadena(String cadena, String delimitadores) {
    super(cadena,delimitadores); 
  }
  
  public IterableDeCadena(String cadena, String delimitadores, boolean devolverDelimitadores) {
    super(cadena,delimitadores,devolverDelimitadores); 
  }
  
  private class IteradorTokens implements Iterator<String> {
    public boolean hasNext() {
      return IterableDeCadena.this.hasMoreTokens();
    }
    
    public String next() {
      return IterableDeCadena.this.nextToken();
    }
    
    /**
     * Does nothing, since tokens cannot be removed from the source string.
     */
    public void remove() {
    }
  }

  public Iterator<String> iterator() {
    return new IteradorTokens();   
  }

}
