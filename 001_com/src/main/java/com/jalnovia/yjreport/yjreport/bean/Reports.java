/*
 * Serializable registry of Report objects keyed by rptNo, plus a reportPath string. addReport
 * ignores null and replaces an earlier report with the same rptNo. getReport returns null for an
 * unknown number. toString lists every report in HashMap iteration order, which has no set
 * sequence.
 */
package com.jalnovia.yjreport.yjreport.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class Reports implements Serializable{
  private  String reportPath;
  
  /**
   * Public, so callers can fill it directly; toString then casts each key to String and each value
   * to Report.
   */
  public HashMap rptMaps = new HashMap();
  
  public void addReport(Report rpt) {
    if(rpt != null) {
      rptMaps.put(rpt.getRptNo(), rpt); 
    }
  }

  public Report getReport(String rptNo) {
    return (Report)rptMaps.get(rptNo);
  }

  public String getReportPath() {
    return reportPath;
  }

  public void setReportPath(String reportPath) {
    this.reportPath = reportPath;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    
    Iterator it = rptMaps.keySet().iterator();
    int index = 0;
    
    sb.append("ReportPath: " + reportPath);
    sb.append("\nReports has " + rptMaps.keySet().size() + " Report(s): ");
    while(it.hasNext()) {
      String key = (String)it.next();
      Report rpt = (Report)rptMaps.get(key);
      sb.append("\n\tReport [" + index + "]: " + rpt.toString() + "\n");
    
      index ++;
    }
    
    return sb.toString();
  }
  public static void main(String[] args) {

  }
}
