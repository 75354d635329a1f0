/*
 * Carries the values for inserting TAC batch attributes: an attribute value and its description,
 * an IMEI TAC, a province, an equipment id, an attribute id, and TAC and terminal row numbers. It
 * extends ImeiActionForm, and every field here is a String stored and returned exactly as given.
 */
package com.jalnovia.imei.update.form;

import com.jalnovia.imei.form.ImeiActionForm;

public class InsertTacBatchForm extends ImeiActionForm {  
  
  private String attr_val;
  private String attr_val_des;
  private String imeitac;
  private String prov;
  /**
   * Row numbers are kept as text, so any parsing into numbers is left to whoever reads them.
   */
  private String tacRowNo;
  private String terminalRowNo;
  private String trmnl_eqmnt_id;
  private String attrid_id;
  
  public String getAttr_val() {
    return attr_val;
  }
  public String getAttr_val_des() {
    return attr_val_des;
  }
  public String getImeitac() {
    return imeitac;
  }
  public String getProv() {
    return prov;
  }
  public String getTacRowNo() {
    return tacRowNo;
  }
  public String getTerminalRowNo() {
    return terminalRowNo;
  }
  public String getTrmnl_eqmnt_id() {
    return trmnl_eqmnt_id;
  }
  
  /**
   * This getter and its setter keep the field name unchanged after get/set, so bean introspection
   * exposes the property as attrid_id.
   */
  public String getattrid_id() {
return attrid_id;
}
  public void setAttr_val(String attr_val) {
    this.attr_val = attr_val;
  }
  public void setAttr_val_des(String attr_val_des) {
    this.attr_val_des = attr_val_des;
  }
  public void setImeitac(String imeitac) {
    this.imeitac = imeitac;
  }
  public void setProv(String prov) {
    this.prov = prov;
  }
  public void setTacRowNo(String tacRowNo) {
    this.tacRowNo = tacRowNo;
  }
  public void setTerminalRowNo(String terminalRowNo) {
    this.terminalRowNo = terminalRowNo;
  }
  public void setTrmnl_eqmnt_id(String trmnl_eqmnt_id) {
    this.trmnl_eqmnt_id = trmnl_eqmnt_id;
  }
  public void setattrid_id(String attrid_id) {
  this.attrid_id = attrid_id;
}
}
