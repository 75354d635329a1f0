/*
 * Struts form for a new TAC batch request: the proposer, the province, and two uploaded files, one
 * of TAC data and one of terminal data. Struts fills it through the setters, and neither reset nor
 * validate changes or checks anything.
 */
package com.jalnovia.imei.update.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class NewTacBatchActionForm extends ActionForm {
  // 申请人
  private String proposer;
  // 省份
  private String prov;
  // tac数据文件
  private FormFile tacFile;
  // 终端数据文件
  private FormFile terminalFile;

  public String getProposer() {
    return this.proposer;
  }

  public String getProv() {
    return this.prov;
  }

  public FormFile getTacFile() {
    return this.tacFile;
  }

  public FormFile getTerminalFile() {
    return this.terminalFile;
  }

  /**
   * Empty body: no field is cleared here, so each value stays as last set until a setter replaces
   * it.
   */
  public void reset(ActionMapping actionMapping,
      HttpServletRequest request) {

  }
  public void setProposer(String proposer) {
    this.proposer = proposer;
  }
  public void setProv(String prov) {
    this.prov = prov;
  }
  public void setTacFile(FormFile tacFile) {
    this.tacFile = tacFile;
  }
  public void setTerminalFile(FormFile terminalFile) {
    this.terminalFile = terminalFile;
  }
  public ActionErrors validate(ActionMapping actionMapping,
      HttpServletRequest request) {
    // Struts treats a null result as no errors, so every submission goes on to the action whatever
    // the fields hold.
    return null;
  }
}
