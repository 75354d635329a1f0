/*
 * Serializable holder for one Indi record: zbCode, zbName, an IndiUnit, a zbValue kept as text,
 * provinceID and baradID strings and an int zbSerno, each read and written through a plain
 * getter/setter pair with no checks.
 */
package com.jalnovia.yjreport.yjreport.bean;

import java.io.Serializable;

public class Indi implements Serializable {

    /**
     * Report.addIndi uses this value as the map key, so two Indi objects with the same zbCode
     * cannot both sit in one Report's indis map.
     */
    private String zbCode;

    private String zbName;
    
    /**
     * setIndiUnit stores the given object itself, so later changes to that IndiUnit show through
     * getIndiUnit.
     */
    private IndiUnit indiUnit;
    
    /**
     * Kept as a String; nothing here parses it, so any number format is up to the caller.
     */
    private String zbValue;
    
    private String provinceID;
    
    private String baradID;
    
    /**
     * A primitive, so it reads 0 until setZbSerno is called, while the String fields start as
     * null.
     */
    private int zbSerno;

    public String getZbCode() {
        return zbCode;
    }

    public void setZbCode(String zbCode) {
        this.zbCode = zbCode;
    }

    public String getZbName() {
        return zbName;
    }

    public void setZbName(String zbName) {
        this.zbName = zbName;
    }

    public IndiUnit getIndiUnit() {
        return indiUnit;
    }

    public String getZbValue() {
        return zbValue;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public String getBaradID() {
        return baradID;
    }

    public int getZbSerno() {
        return zbSerno;
    }

    public void setIndiUnit(IndiUnit indiUnit) {
        this.indiUnit = indiUnit;
    }

    public void setZbValue(String zbValue) {
        this.zbValue = zbValue;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public void setBaradID(String baradID) {
        this.baradID = baradID;
    }

    public void setZbSerno(int zbSerno) {
        this.zbSerno = zbSerno;
    }
}
