/*
 * Carries one dated summary: group and organization counts as numbers, total and info income as
 * strings, and a raw list of provinces whose element type is not declared. A caller fills it
 * through the setters and reads it back through the getters; no value is derived from another.
 */
package com.jalnovia.groupCustomer.bean;

import java.io.Serializable;
import java.util.List;

public class GroupMonthData implements Serializable 
{    
    private static final long serialVersionUID = 1L;
    
    private String date;
    
    private int groupNum = 0;
    
    /**
     * A long, while groupNum is an int, so an organization count above 2147483647 still fits.
     */
    private long organizationNum = 0;

    private String  totIncm;
    
    private String infoIncm;
    
    /**
     * Starts null, so getProvs returns null rather than an empty list until setProvs runs; the
     * list is kept by reference, so later changes made through the caller's list show through.
     */
    private List provs = null; 
    

    public String getDate() 
    {
        return date;
    }

    public void setDate(String date) 
    {
        this.date = date;
    }
    
    public int getGroupNum() 
    {
        return groupNum;
    }
    
    public void setGroupNum(int groupNum) 
    {
        this.groupNum = groupNum;
    }
    
    public String getInfoIncm() 
    {
        return infoIncm;
    }
    
    public void setInfoIncm(String incm) 
    {
        this.infoIncm = incm;
    }
    
    public long getOrganizationNum() 
    {
        return organizationNum;
    }
    
    public void setOrganizationNum(long organizationNum) 
    {
        this.organizationNum = organizationNum;
    }
    
    public List getProvs() 
    {
        return provs;
    }
    
    public void setProvs(List provs) 
    {
        this.provs = provs;
    }
    
    public String getTotIncm() 
    {
        return totIncm;
    }
    
    public void setTotIncm(String totIncm) 
    {
        this.totIncm = totIncm;
    }
    
}
