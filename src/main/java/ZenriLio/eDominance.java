package ZenriLio;

import Vallario.NSGAII;

import Poblacion.CromosomaNSGAII;

import java.util.List;

/**
 * Each member gets the smallest maximin e-dominance value it has against any other member, and
 * larger values rank first.
 */
public class eDominance implements IZenriLio{
    
    /**
     * The largest amount by which iind exceeds jind in any objective, or 0 if it exceeds it in
     * none. For example, (5, 2) against (3, 4) gives 2.
     */
    private double mepsd(CromosomaNSGAII iind,CromosomaNSGAII jind,NSGAII nsgaii)
  {
    /*
    This method returns the maximin e-Dominance distance measure between
    two elements of the Pareto front.
     */
        double max=0;
        
        for(int i =0;i<nsgaii.getNumObj();i++)
        {
          if(iind.getObjetivos(i).getValor()>jind.getObjetivos(i).getValor())
            max=Math.max(iind.getObjetivos(i).getValor()-jind.getObjetivos(i).getValor(),max);
        }

        return max;
  }
    
    public void distance_assignment(List<CromosomaNSGAII> I,NSGAII nsgaii)
  {
  /*
  This method takes the Pareto front address as input and assigns the
  maximin e-Dominance distance measure (MEPSD) to all its elements.
   */

    int l = I.size();
    for(int i=0;i<l;i++)
      I.get(i).setCrow_dist(0);
    for(int i =0;i<l;i++)
    {
      // Starts at +Infinity so that min picks the first real value. A single-element list keeps
      // Infinity.
      I.get(i).setCrow_dist(Double.POSITIVE_INFINITY);
      CromosomaNSGAII iind = I.get(i);
      for(int j =0;j<l;j++)
      {
        CromosomaNSGAII jind = I.get(j);
        if(i != j)
        {
          double v = mepsd(iind,jind,nsgaii);
          iind.setCrow_dist(Math.min(iind.getCrow_dist(),v));
        }

      }
    }
  }
    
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
