/*
 * Holds a set of boolean flags for brand, province, date, busntyp, order and content, a dateType
 * string with a dateTypeNum, a processServlet, an rptName and a pair of date strings. The
 * constructor fills the date pair from the current year so it covers the previous and the current
 * calendar year. The setters replace any field with whatever they are given, unchecked. All flags
 * start false, dateType starts empty and dateTypeNum starts 0.
 */
package com.jalnovia.yjreport.yjreport.bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ReportCondHelp {
    private String lowertime;
    private String uppertime;

    private boolean hasBrand = false;
    private boolean hasProvince = false;
    private boolean hasDate = false;
    private boolean hasbusntyp = false;
    private boolean hasorder = false;
    private boolean hascontent = false;

    private String processServlet;

    /**
     * Package-private; the constructor sets it to Calendar.getInstance(), the current moment in
     * the default time zone and locale.
     */
    Calendar c = null;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

    private String dateType = "";
    private int dateTypeNum = 0;
    private String rptName;

    public ReportCondHelp() {
        c = Calendar.getInstance();

        // Subtraction binds before string concatenation, so for current year Y this is the number
        // Y-1 followed by "/1/1"; month and day are not zero-padded, unlike the yyyy/MM/dd pattern
        // held in sdf.
        lowertime = c.get(Calendar.YEAR) - 1 + "/1/1";
        // With lowertime this spans two whole calendar years, from January 1 of last year to
        // December 31 of this one.
        uppertime = c.get(Calendar.YEAR) + "/12/31";
    }

    public String getLowertime() {
        return lowertime;
    }

    public String getUppertime() {
        return uppertime;
    }

    public boolean isHasBrand() {
        return hasBrand;
    }

    public void setHasBrand(boolean hasBrand) {
        this.hasBrand = hasBrand;
    }

    public boolean isHasProvince() {
        return hasProvince;
    }

    public void setHasProvince(boolean hasProvince) {
        this.hasProvince = hasProvince;
    }

    public boolean isHasDate() {
        return hasDate;
    }

    public void setHasDate(boolean hasDate) {
        this.hasDate = hasDate;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getProcessServlet() {
        return processServlet;
    }

    public void setProcessServlet(String processServlet) {
        this.processServlet = processServlet;
    }

    public int getDateTypeNum() {
        return dateTypeNum;
    }

    public void setDateTypeNum(int dateTypeNum) {
        this.dateTypeNum = dateTypeNum;
    }

    public String getRptName() {
        return rptName;
    }

    public void setRptName(String rptName) {
        this.rptName = rptName;
    }

    public void setUppertime(String uppertime) {
        this.uppertime = uppertime;
    }

    public void setLowertime(String lowertime) {
        this.lowertime = lowertime;
    }

    public boolean isHasOrder() {
        return hasorder;
    }

    public void setHasOrder(boolean hasOrder) {
        this.hasorder = hasOrder;
    }

    public boolean isHasBusnTyp() {
        return hasbusntyp;
    }

    public void setHasBusnTyp(boolean busnTyp) {
        this.hasbusntyp = busnTyp;
    }
    
    public boolean isHasContent() {
        return hascontent;
    }

    public void setHasContent(boolean hascontent) {
        this.hascontent = hascontent;
    }
}
