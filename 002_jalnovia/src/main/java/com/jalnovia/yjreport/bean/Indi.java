/*
 * Serializable bean for one indicator: code, name, serial number, value, unit, and the province
 * and brand fields. YJReportParser reads only zbValue, substituting it wherever the indicator's
 * code appears in a template, while Report.addIndi files each indicator under its zbCode.
 */
package com.jalnovia.yjreport.bean;

import java.io.Serializable;

public class Indi implements Serializable{
       private String baradID;
       private IndiUnit indiUnit;
       private String provinceID;
       /**
        * Serves as the map key in Report.addIndi, so two indicators with the same code cannot
        * coexist in one Report.
        */
       private String zbCode;
       private String zbName;
       /**
        * Starts at 0 when never set.
        */
       private int zbSerno;
       /**
        * Kept as a String and pasted into the template as is, so any number formatting must happen
        * before it is set.
        */
       private String zbValue;

       public Indi() {
       }

       public String getBaradID() {
              return baradID;
       }

       public IndiUnit getIndiUnit() {
              return indiUnit;
       }

       public String getProvinceID() {
              return provinceID;
       }

       public String getZbCode() {
              return zbCode;
       }

       public String getZbName() {
              return zbName;
       }

       public int getZbSerno() {
              return zbSerno;
       }

       public String getZbValue() {
              return zbValue;
       }

       public void setBaradID(String baradID) {
              this.baradID = baradID;
       }

       /**
        * The whole IndiUnit is stored, not just its id.
        */
       public void setIndiUnit(IndiUnit indiUnit) {
              this.indiUnit = indiUnit;
       }

       public void setProvinceID(String provinceID) {
              this.provinceID = provinceID;
       }

       public void setZbCode(String zbCode) {
              this.zbCode = zbCode;
       }

       public void setZbName(String zbName) {
              this.zbName = zbName;
       }

       public void setZbSerno(int zbSerno) {
              this.zbSerno = zbSerno;
       }

       public void setZbValue(String zbValue) {
              this.zbValue = zbValue;
       }
}
