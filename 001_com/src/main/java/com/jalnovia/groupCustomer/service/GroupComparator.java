/*
 * Orders GroupAllInfoBean objects by one field, picked by the sortType passed to the constructor.
 * Both values are parsed as BigDecimal and ranked largest first. The province-ID case swaps its
 * operands, which turns the order into smallest first.
 */
package com.jalnovia.groupCustomer.service;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.bean.GroupAllInfoBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

/**
 *功能说明：集团业务相关比较类
 *
 */
public class GroupComparator implements Comparator,Serializable{
    
	private static final long serialVersionUID = 1L;
	
	/**
	 * Public and read on every compare, so changing it during a sort changes the ordering part-way
	 * through.
	 */
	public String sortType;
    public GroupComparator(String sortType){
        this.sortType = sortType;
    }

    //按数值降序比较；省份编号按升序
    public int compare(Object o1, Object o2){
        // Stays 0 when the two values are numerically equal, e.g. "1.0" and "1.00" compare equal
        // under BigDecimal.compareTo.
        int result = 0;
        String value1 ="";
        String value2 ="";
        if(GroupConstant.totIncm.equals(this.sortType)){
        	value1 = ((GroupAllInfoBean)o1).getTotIncm();
        	value2 = ((GroupAllInfoBean)o2).getTotIncm();
        }else if(GroupConstant.infoIncm.equals(this.sortType)){
        	value1 = ((GroupAllInfoBean)o1).getInfoIncm();
        	value2 = ((GroupAllInfoBean)o2).getInfoIncm();
        }else if(GroupConstant.MASIncm.equals(this.sortType)){
        	value1 = ((GroupAllInfoBean)o1).getMASIncm();
        	value2 = ((GroupAllInfoBean)o2).getMASIncm();
        }else if(GroupConstant.ADCIncm.equals(this.sortType)){
        	value1 = ((GroupAllInfoBean)o1).getADCIncm();
        	value2 = ((GroupAllInfoBean)o2).getADCIncm();
        }else if(GroupConstant.orgMmsInfoIncm.equals(this.sortType)){
        	value1 = ((GroupAllInfoBean)o1).getOrgMmsInfoIncm();
        	value2 = ((GroupAllInfoBean)o2).getOrgMmsInfoIncm();
        }else if(GroupConstant.orgSmsInfoIncm.equals(this.sortType)){
        	value1 = ((GroupAllInfoBean)o1).getOrgSmsInfoIncm();
        	value2 = ((GroupAllInfoBean)o2).getOrgSmsInfoIncm();
        }else if(GroupConstant.blackBerryInfoIncm.equals(this.sortType)){
        	value1 = ((GroupAllInfoBean)o1).getBlackBerryInfoIncm();
        	value2 = ((GroupAllInfoBean)o2).getBlackBerryInfoIncm();
        }else if("industry".equals(this.sortType)){
        	value1 =((GroupAllInfoBean)o1).getIndusId();
        	value2 =((GroupAllInfoBean)o2).getIndusId();
        }else if(GroupConstant.cmccProvPrvdID.equals(this.sortType)){
        	// Operands are swapped. For IDs "2" (o1) and "10" (o2), value1 is "10" and the result
        	// is -1, so "2" sorts first in ascending order.
        	value1 = ((GroupAllInfoBean)o2).getCmccProvPrvdID();
            value2 = ((GroupAllInfoBean)o1).getCmccProvPrvdID();

        }
        // A null or blank value counts as 0. Non-numeric text makes BigDecimal throw
        // NumberFormatException out of compare. An unmatched sortType leaves both values "", so
        // every pair compares equal.
        BigDecimal obj1 =new BigDecimal((value1==null||value1.trim().equals(""))?"0":value1.trim());
        BigDecimal obj2 =new BigDecimal((value2==null||value2.trim().equals(""))?"0":value2.trim());
        
        
        if (obj1.compareTo(obj2) >0){
        	result = -1;
        }else if (obj1.compareTo(obj2) < 0){
        	result = 1;
        }
       
        return result;
    }
}
