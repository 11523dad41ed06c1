package ZenriLio;

import Vallario.NSGAII;

import Poblacion.CromosomaNSGAII;

import java.util.List;

/**
 * Adds up, over every objective, the normalised gap between each member's two neighbours after
 * sorting by that objective. The two ends of each sort get an infinite distance. Larger totals rank
 * first.
 */
public class crowding_distance_assignment implements IZenriLio{
    
    public  void distance_assignment (List<CromosomaNSGAII> poblacion,NSGAII nsgaii){
    int l = poblacion.size();
    
    for(int i=0;i<l;i++)
      poblacion.get(i).setCrow_dist(0);
    
    for(int i=0;i<nsgaii.getNumObj();i++)
    {
      // Reorders the list itself, so the neighbours at j-1 and j+1 change with each objective.
      NSGAII.sort(poblacion,i);
      poblacion.get(0).setCrow_dist(Double.POSITIVE_INFINITY);
      poblacion.get(l-1).setCrow_dist(Double.POSITIVE_INFINITY);
      // Lists with fewer than three members have no interior points and get only the end values.
      // An empty list fails at get(0).
      for(int j=1;j<l-1;j++)
      {
        double dist = poblacion.get(j).getCrow_dist();
        double distii = poblacion.get(j-1).getObjetivos(i).getValor();
        double distiii = poblacion.get(j+1).getObjetivos(i).getValor();
        double mxmn = poblacion.get(j).getObjetivos(i).getMax()-poblacion.get(j).getObjetivos(i).getMin();
        
        
        // For example, neighbours at 2 and 6 with max - min = 10 add 0.4. Equal max and min make
        // this Infinity or NaN.
        poblacion.get(j).setCrow_dist(dist+(Math.abs(distiii-distii)/mxmn));
     
      }
    }
  }
   
  
    @Override
  public int compare(Double obj1,Double obj2)
  {
    // function to allow sorting of the population on the basis of distance.
    /*
    if Obj1 > Obj2 then the comparison is positive if Obj1 is farther from
    origin than Obj2. So Obj1 is better than Obj2 in this case.
     */
    
    return obj2.compareTo(obj1);
  }
}
