package ZenriLio;

import Vallario.NSGAII;

import Poblacion.CromosomaNSGAII;

import java.util.List;

/**
 * Stores for each front member the largest fuzzy Pareto-dominance value it has over any other
 * member, in crow_dist, and ranks larger values first.
 */
public class FPDominance implements IZenriLio{
    
    /**
     * Product of per-objective ratios of iind over jind. For example, (2, 3) against (1, 6) gives
     * 2/1 * 3/6 = 1. A zero objective in jind makes this Infinity or NaN.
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

          // Because the start value is 0, a single-element list or all-negative products leave 0.
          if(iind.getCrow_dist() < v)
          {
            iind.setCrow_dist(v);
          }

        }
      }
    }
  }
    
    public int compare(Double Obj1,Double Obj2)
  {
    // function to allow sorting of the population on the basis of distance.
    /*
    if Obj1 > Obj2 then the comparison is positive if Obj1 is farther from
    origin than Obj2. So Obj1 is better than Obj2 in this case.
     */
    //This comparison function is used to sort the elements of the population in the HIGH to LOW manner.
    return Obj2.compareTo(Obj1);
  }
    
}
