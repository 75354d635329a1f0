/*
 * Plain holder for four query strings, dateType, provinceid, brandid and date, each with an
 * unchecked getter and setter; the empty constructor sets nothing, so all four start null.
 */
package com.jalnovia.yjreport.yjreport.bean;

public class ReportCond {
    private String dateType;

    private String provinceid;

    private String brandid;

    private String date;

    public ReportCond() {
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
