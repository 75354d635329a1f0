/*
 * Serializable pair of strings, zbUnitId and zbUnitName, with plain getters and setters; an Indi
 * holds one through its indiUnit field.
 */
package com.jalnovia.yjreport.yjreport.bean;

import java.io.Serializable;

public class IndiUnit implements Serializable {

    private String zbUnitId;

    private String zbUnitName;

    public String getZbUnitId() {
        return zbUnitId;
    }

    public void setZbUnitId(String zbUnitId) {
        this.zbUnitId = zbUnitId;
    }

    public String getZbUnitName() {
        return zbUnitName;
    }

    public void setZbUnitName(String zbUnitName) {
        this.zbUnitName = zbUnitName;
    }
}
