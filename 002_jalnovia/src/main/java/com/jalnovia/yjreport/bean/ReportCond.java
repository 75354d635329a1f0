/*
 * Plain mutable holder of a report query's brand, province, date and date type; all four are
 * Strings that start null, and no parsing or checking happens here, so their format is whatever
 * the caller supplies.
 */
package com.jalnovia.yjreport.bean;

public class ReportCond {
       private String brandid;
       private String date;
       private String dateType;
       private String provinceid;

       public ReportCond() {
       }

       public String getBrandid() {
              return brandid;
       }

       public String getDate() {
              return date;
       }

       public String getDateType() {
              return dateType;
       }

       public String getProvinceid() {
              return provinceid;
       }

       public void setBrandid(String brandid) {
              this.brandid = brandid;
       }

       public void setDate(String date) {
              this.date = date;
       }

       public void setDateType(String dateType) {
              this.dateType = dateType;
       }

       public void setProvinceid(String provinceid) {
              this.provinceid = provinceid;
       }
}
