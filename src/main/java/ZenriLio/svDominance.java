package ZenriLio;

import Vallario.NSGAII;

import Poblacion.CromosomaNSGAII;

import java.util.List;

/**
 * Each member gets the largest number of objectives in which it is strictly lower than some other
 * member. The range is 0 to getNumObj(), and smaller values sort first.
 */
public class svDominance implements IZenriLio{
    
    private double svd(CromosomaNSGAII iind,CromosomaNSGAII jind,NSGAII nsgaii)
{
  double count=0;//number of objectives in which iind has a lower value than jind
  
  for(int i =0;i<nsgaii.getNumObj();i++)
  {
    // Ties are not counted. For example, (1, 5) against (2, 5) counts 1.
    if(iind.getObjetivos(i).getValor()<jind.getObjetivos(i).getValor())
      count++;
    
    
  }
  
  return count;

}
    
    public void distance_assignment(List<CromosomaNSGAII> I,NSGAII nsgaii)
{
  
  /*
  This method takes the Pareto front as argument and assigns the State Vector
  distance measure to all the elements of the frontier
   */

  int l = I.size();
  for(int i=0;i<l;i++)
    I.get(i).setCrow_dist(0);

  for(int i=0;i<l;i++)
  {
    I.get(i).setCrow_dist(0);
    CromosomaNSGAII iind = I.get(i);
    for(int j = 0;j<l;j++)
    {
      CromosomaNSGAII jind = I.get(j);
      if(i!=j)
      {
        double v = svd(iind,jind,nsgaii);
        iind.setCrow_dist(Math.max(iind.getCrow_dist(), v));
      }
    }

  }
}

    /**
     * Natural order, so smaller counts sort first.
     */
    public int compare(Double obj1,Double obj2)
{
  /*
  if Obj1 > Obj2 then the comparison is positive if Obj1 is farther from
  origin than Obj2. So Obj1 is better than Obj2 in this case.
   */
  //This comparison function is used to sort the elements of the population in the LOW to HIGH manner.
  return obj1.compareTo(obj2);
}


    
}
