/*
 * Comparator for KPIObj items that orders them by a percentage held as a string, either the month
 * percentage or the plain percentage, in ascending or descending order.
 */
package com.jalnovia.data;

import com.jalnovia.ext.KPI.KPIObj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

public class CompareByPercent implements Comparator,Serializable {
  /**
   * Only KPIConstant.sortAsc gives ascending order; any other string sorts in descending order.
   */
  public String sortType;
  /**
   * KPIConstant.monPercent selects getMonthPercent; any other value selects getPercent.
   */
  public String percentType;
	private static final long serialVersionUID = 1L;

    /**
     * sort Type :   descending ascending
     * percent Type: monPercent (month percent) or percent
     */
    public  CompareByPercent(String sortType,String percentType){
        this.sortType=sortType;
        this.percentType=percentType;
    }
    public int compare(Object o1, Object o2) {
        int result=0;
        String obj1,obj2=null;
        obj1=percentType.equals(KPIConstant.monPercent)?((KPIObj)o1).getMonthPercent():((KPIObj)o1).getPercent();
        obj2=percentType.equals(KPIConstant.monPercent)?((KPIObj)o2).getMonthPercent():((KPIObj)o2).getPercent();
        // The strings are parsed as BigDecimal, so they must be plain numbers such as "12.5"; a
        // "%" sign, an empty string or null throws an exception.
        BigDecimal ob1 = new BigDecimal(obj1);
        BigDecimal ob2 = new BigDecimal(obj2);
        // compareTo ignores scale, so "1.0" and "1.00" compare equal and result stays 0.
        if(ob1.compareTo(ob2)>0){
            if(sortType.equals(KPIConstant.sortAsc))
                result=1;
            else
               result=-1;
        }
        else if(ob1.compareTo(ob2)<0){
             if(sortType.equals(KPIConstant.sortAsc))
                result=-1;
             else
               result=1;
        }
        return result;
    }



}
