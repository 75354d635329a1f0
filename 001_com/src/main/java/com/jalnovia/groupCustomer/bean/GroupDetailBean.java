/*
 * Holds descriptive details of one group, namely name, entity and province ids, lawer, industry,
 * firm type and scale, city, address, postal code, employee count, monthly fee and an effective
 * date-time, as plain get/set pairs. Every string field starts as empty text, so its getter
 * returns "" rather than null until set, though a setter can still store null.
 */
package com.jalnovia.groupCustomer.bean;

import java.io.Serializable;

public class GroupDetailBean implements Serializable 
{    
    private static final long serialVersionUID = 1L;
    
    private String groupName = ""; 
    
    private String groupEntityID = ""; 

    private String groupProvID = "";
    
    private String lawer = ""; 
    
    private String industry = ""; 
    
    private String firmType = ""; 
    
    private String firmScale = ""; 
    
    private String localCityID = "";
    
    private String address = "";

    private String postalcode = "";

    /**
     * A primitive int defaults to 0, so an employee count that was never set cannot be told apart
     * from a real zero.
     */
    private int employeeNum;

    /**
     * Held as a long, so a monthly fee above 2147483647 still fits; it also reads 0 when never
     * set.
     */
    private long feeOfMonth;
    
    /**
     * Held as text; no date format is parsed or checked when it is set.
     */
    private String effDateTime = "";

    public String getEffDateTime() 
    {
        return effDateTime;
    }

    public void setEffDateTime(String effDateTime) 
    {
        this.effDateTime = effDateTime;
    }
    
    public String getAddress() 
    {
        return address;
    }
    
    public void setAddress(String address) 
    {
        this.address = address;
    }
    
    public int getEmployeeNum() 
    {
        return employeeNum;
    }
    
    public void setEmployeeNum(int employeeNum) 
    {
        this.employeeNum = employeeNum;
    }
    
    public long getFeeOfMonth() 
    {
        return feeOfMonth;
    }
    
    public void setFeeOfMonth(long feeOfMonth) 
    {
        this.feeOfMonth = feeOfMonth;
    }
    
    public String getFirmScale() 
    {
        return firmScale;
    }
    
    public void setFirmScale(String firmScale) 
    {
        this.firmScale = firmScale;
    }
    
    public String getFirmType() 
    {
        return firmType;
    }
    
    public void setFirmType(String firmType) 
    {
        this.firmType = firmType;
    }
    
    public String getGroupEntityID() 
    {
        return groupEntityID;
    }
    
    public void setGroupEntityID(String groupEntityID) 
    {
        this.groupEntityID = groupEntityID;
    }
    
    public String getGroupName() 
    {
        return groupName;
    }
    
    public void setGroupName(String groupName) 
    {
        this.groupName = groupName;
    }
    
    public String getGroupProvID() 
    {
        return groupProvID;
    }
    
    public void setGroupProvID(String groupProvID) 
    {
        this.groupProvID = groupProvID;
    }
    
    public String getIndustry() 
    {
        return industry;
    }
    
    public void setIndustry(String industry) 
    {
        this.industry = industry;
    }
    
    public String getLawer() 
    {
        return lawer;
    }
    
    public void setLawer(String lawer) 
    {
        this.lawer = lawer;
    }
    
    public String getLocalCityID() 
    {
        return localCityID;
    }
    
    public void setLocalCityID(String localCityID) 
    {
        this.localCityID = localCityID;
    }
    
    public String getPostalcode() 
    {
        return postalcode;
    }
    
    public void setPostalcode(String postalcode) 
    {
        this.postalcode = postalcode;
    }
}
