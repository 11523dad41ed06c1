package ZenriLio;

import Vallario.NSGAII;

import Poblacion.CromosomaNSGAII;

import java.util.List;

/**
 * Uses the same ratio product as FPDominance: each member keeps its largest value over the others.
 * Unlike FPDominance, it sorts from low to high.
 */
public class SODDominance implements IZenriLio{
    
    /**
     * For example, (4, 1) against (2, 2) gives 4/2 * 1/2 = 1. A zero objective in jind yields
     * Infinity or NaN.
     */
    private double fpd(CromosomaNSGAII iind,CromosomaNSGAII jind,NSGAII nsgaii)
    {
  /*
  This method calculates the fuzzy Pareto-dominance measure of the two input
  individuals.
 */
        double cv=1;

        for(int i=0;i<nsgaii.getNumObj();i++)
        {
          cv=cv*(iind.getObjetivos(i).getValor()/jind.getObjetivos(i).getValor());
        }

        return(cv);

    }

    
     public void distance_assignment(List<CromosomaNSGAII> I,NSGAII nsgaii)
  {
    //this function is used to assign fp-dominance distance values
    int l = I.size();

    for(int i=0;i<l;i++)
      I.get(i).setCrow_dist(0);
    for(int i=0;i<l;i++)
    {
      I.get(i).setCrow_dist(0);
      CromosomaNSGAII iind = I.get(i);
      for(int j=0;j<l;j++)
      {
        CromosomaNSGAII jind = I.get(j);
        if(i!=j)
        {
          double v = fpd(iind,jind,nsgaii);

          // Because the start value is 0, a single-element list keeps 0.
          if(iind.getCrow_dist() < v)
          {
            iind.setCrow_dist(v);
          }

        }
      }
    }
  }
     
    /**
     * Natural order, so smaller values sort first.
     */
    public int compare(Double obj1,Double obj2)
  {
    // function to allow sorting of the population on the basis of distance.
    /*
    if Obj1 > Obj2 then the comparison is positive if Obj1 is farther from
    origin than Obj2. So Obj1 is better than Obj2 in this case.
     */
    //This comparison function is used to sort the elements of the population in the LOW to HIGH manner.
    return obj1.compareTo(obj2);
  }
}
