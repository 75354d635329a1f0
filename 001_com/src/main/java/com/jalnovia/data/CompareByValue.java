/*
 * Comparator for KPIObj items that orders them by a BigDecimal value, taken from either
 * getComValue or getPlanValue, in ascending or descending order.
 */
package com.jalnovia.data;

import com.jalnovia.ext.KPI.KPIObj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

 public class CompareByValue implements Comparator,Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Only KPIConstant.sortAsc gives ascending order; any other string sorts in descending order.
	 */
	public String sortType;
	 /**
	  * KPIConstant.comValue selects getComValue; any other value selects getPlanValue.
	  */
	 public String valueType;
    public int compare(Object o1, Object o2) {
        int result=0;
        BigDecimal obj1,obj2=null;
        obj1=valueType.equals(KPIConstant.comValue)?((KPIObj)o1).getComValue():((KPIObj)o1).getPlanValue();
        obj2=valueType.equals(KPIConstant.comValue)?((KPIObj)o2).getComValue():((KPIObj)o2).getPlanValue();
        // A null value throws NullPointerException. Equal values, including ones that differ only
        // in scale, return 0, so a stable sort keeps their original order.
        if(obj1.compareTo(obj2)>0){
            if(sortType.equals(KPIConstant.sortAsc))
                result=1;
            else
               result=-1;
        }
        else if(obj1.compareTo(obj2)<0){
             if(sortType.equals(KPIConstant.sortAsc))
                result=-1;
             else
               result=1;
        }
        return result;
    }
    public CompareByValue(String sortType,String valueType){
        this.sortType=sortType;
        this.valueType=valueType;
    }
}
