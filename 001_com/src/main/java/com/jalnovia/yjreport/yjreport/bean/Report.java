/*
 * Serializable settings for one report: rptNo, name, format type, processServlet, rptTempFile, a
 * cycle line range, the td strings, zb row and column counts, and three collections for Param,
 * Indi and repFieldList entries. The int fields arrive as strings and are parsed in their setters,
 * so bad text throws NumberFormatException and leaves the old value in place. params and
 * repFieldList start as empty lists, but indis and indiList stay null until set. Reports keeps
 * Report objects keyed by rptNo and calls toString on each, which prints the scalar fields and
 * then one line per Param.
 */
package com.jalnovia.yjreport.yjreport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Report implements Serializable{

  private String rptNo;
  private String rptName;
  private String rptFmtType;
  private String processServlet;
  /**
   * Both line numbers stay 0 until their string setters are called.
   */
  private int cycleBeginLineNum;
  private int cycleEndLineNum;
  private String rptTempFile;
  
  /**
   * Raw list; addParam puts Param objects in and toString casts every element back to Param, so a
   * list given through setParams must hold only Param objects or toString throws
   * ClassCastException.
   */
  private ArrayList params;
  
  /**
   * Raw map from zbCode to Indi, filled by addIndi.
   */
  private HashMap indis;
  private ArrayList indiList;
  
  private String rptMainParam;
  
  private String tdTitleBegin;
  private String tdTitleEnd;
  private String tdTitleDetail;
  private String tdTemplateBegin;
  private String tdTemplateEnd;
  
  /**
   * Set only from text through setRptZbRows and setRptZbCols; both read 0 before that.
   */
  private int rptZbRows;
  private int rptZbCols;
  
  /**
   * Created at construction like params, so getRepFieldList returns a usable list unless
   * setRepFieldList is handed null.
   */
  private ArrayList repFieldList = new ArrayList();
  
  private String tdBlank;
  
  public Report() {
    // Built here so addParam and toString work on a fresh Report without a prior setParams call.
    params = new ArrayList();
    // An exception from jbInit is printed and does not escape, so construction still completes.
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public int getCycleBeginLineNum() {
    return cycleBeginLineNum;
  }

  public void setCycleBeginLineNum(String cycleBeginLineNum) {
    // Integer.parseInt throws NumberFormatException on null, blank or non-numeric text such as
    // "12a", and the assignment is then skipped, leaving the previous value.
    this.cycleBeginLineNum = Integer.parseInt(cycleBeginLineNum);
  }

  public int getCycleEndLineNum() {
    return cycleEndLineNum;
  }

  public void setCycleEndLineNum(String cycleEndLineNum) {
    this.cycleEndLineNum = Integer.parseInt(cycleEndLineNum);
  }

  public String getProcessServlet() {
    return processServlet;
  }

  public void setProcessServlet(String processServlet) {
    this.processServlet = processServlet;
  }

  public String getRptFmtType() {
    return rptFmtType;
  }

  public void setRptFmtType(String rptFmtType) {
    this.rptFmtType = rptFmtType;
  }

  public String getRptName() {
    return rptName;
  }

  public void setRptName(String rptName) {
    this.rptName = rptName;
  }

  public String getRptNo() {
    return rptNo;
  }

  public void setRptNo(String rptNo) {
    this.rptNo = rptNo;
  }

  public String getRptTempFile() {
    return rptTempFile;
  }

  public void setRptTempFile(String rptFile) {
    this.rptTempFile = rptFile;
  }

  public void addParam(Param param) {
    // A null param is ignored rather than added, so the list holds no null entries through this
    // path.
    if(param != null) {
      params.add(param);
    }
  }
  
  /**
   * Needs indis set beforehand. The indi is recorded under its zbCode, so a repeated code
   * overwrites the earlier entry.
   */
  public void addIndi(Indi indi) {
    if(indi != null) {
      this.indis.put(indi.getZbCode(), indi);
    }
  }
  public void getParam() {

  }
  
  public HashMap getIndis() {
    return indis;
  }

  public ArrayList getParams() {
    return params;
  }

  public void setIndis(HashMap indis) {
    this.indis = indis;
  }

  public void setParams(ArrayList params) {
    this.params = params;
  }
  
  public String toString() {
    StringBuffer sb = new StringBuffer();
    // Output is tab-indented, one field per line; with two params it ends "params has 2 param(s):
    // " followed by lines labelled Param [0] and Param [1].
    sb.append("\n\t\trptNo: " + rptNo)
      .append("\n\t\trptName: " + rptName)
      .append("\n\t\trptFmtType: " + rptFmtType)
      .append("\n\t\tprocessServlet: " + processServlet)
      .append("\n\t\tcycleBeginLineNum: " + cycleBeginLineNum)
      .append("\n\t\tcycleEndLineNum: " + cycleEndLineNum)
      .append("\n\t\trptTempFile: " + rptTempFile)
      .append("\n\t\tparams has " + params.size() + " param(s): ");
    
    // index moves in step with i, so labels count from 0 in list order.
    int len = params.size(), index = 0;
    for(int i = 0; i < len; i ++) {
      Param param = (Param)params.get(i);
      sb.append("\n\t\t\tParam [" + index + "]: " + param.toString());
      index ++;
    }
    
    return sb.toString();
  }

  public static void main(String[] args) {
  }

  private void jbInit() throws Exception {
    
  }

  public ArrayList getIndiList() {
    return indiList;
  }

  public void setIndiList(ArrayList indiList) {
    this.indiList = indiList;
  }

  public String getRptMainParam() {
    return rptMainParam;
  }

  public void setRptMainParam(String rptMainParam) {
    this.rptMainParam = rptMainParam;
  }

  public String getTdTitleBegin() {
    return tdTitleBegin;
  }

  public void setTdTitleBegin(String tdTitleBegin) {
    this.tdTitleBegin = tdTitleBegin;
  }


  public String getTdTitleDetail() {
    return tdTitleDetail;
  }

  public void setTdTitleDetail(String tdTitleDetail) {
    this.tdTitleDetail = tdTitleDetail;
  }

  public String getTdTemplateBegin() {
    return tdTemplateBegin;
  }

  public void setTdTemplateBegin(String tdTemplateBegin) {
    this.tdTemplateBegin = tdTemplateBegin;
  }

  public String getTdTemplateEnd() {
    return tdTemplateEnd;
  }

  public void setTdTemplateEnd(String tdTemplateEnd) {
    this.tdTemplateEnd = tdTemplateEnd;
  }

  public String getTdTitleEnd() {
    return tdTitleEnd;
  }

  public void setTdTitleEnd(String tdTitleEnd) {
    this.tdTitleEnd = tdTitleEnd;
  }

  public int getRptZbRows() {
    return rptZbRows;
  }

  public void setRptZbRows(String rptZbRows) {
    // Same parsing rule as the cycle line setters: non-numeric text throws and keeps the old
    // count.
    this.rptZbRows = Integer.parseInt(rptZbRows);
  }

  public int getRptZbCols() {
    return rptZbCols;
  }

  public void setRptZbCols(String rptZbCols) {
    this.rptZbCols = Integer.parseInt(rptZbCols);
  }

  public ArrayList getRepFieldList() {
    return repFieldList;
  }

  public void setRepFieldList(ArrayList repFieldList) {
    this.repFieldList = repFieldList;
  }

  public String getTdBlank() {
    return tdBlank;
  }

  public void setTdBlank(String tdBlank) {
    this.tdBlank = tdBlank;
  }
}
