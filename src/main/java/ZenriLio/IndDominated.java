package ZenriLio;

import Vallario.NSGAII;

import Poblacion.CromosomaNSGAII;

import java.util.List;

/**
 * The distance is the size of each member's getSp() collection, and larger counts rank first.
 */
public class IndDominated implements IZenriLio{
    
    public void distance_assignment(List<CromosomaNSGAII> I,NSGAII nsgaii)
  {
  /*
  This method takes the Pareto front address as input and assigns the
  individual-dominated distance measure (idd) to all its elements.
   */

    int l = I.size();
    for(int i=0;i<l;i++)
    {
      I.get(i).setCrow_dist(0);
      CromosomaNSGAII ind = I.get(i);
      // Overwrites the 0 written just above, so the result never depends on an earlier distance.
      I.get(i).setCrow_dist(ind.getSp().size());
    }

  }
    
    /**
     * Reversed order, so larger counts sort first.
     */
    public int compare(Double obj1,Double obj2)
  {
    /*
    if Obj1 > Obj2 then the comparison is positive if Obj1 is farther from
    origin than Obj2. So Obj1 is better than Obj2 in this case.
     */
    //This comparison function is used to sort the elements of the population in the HIGH to LOW manner.
    return obj2.compareTo(obj1);
  }
    
}
