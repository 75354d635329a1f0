/*
 * Plain holder for one TAC device record: batch code, province, serial number, source type, TAC,
 * and the terminal's brand, equipment id and style, each read and written through its own getter
 * and setter with no checks or conversion.
 */
package com.jalnovia.imei.update.form;

public class FinalTacDeviceForm {


  private String batch_code;
  private String prov;
  /**
   * Primitive int, so an instance whose setter is never called reports 0 here, while every String
   * field reports null.
   */
  private int serial_number;
  private String source_type;
  private String tac;
  private String trmnl_brand;
  private String trmnl_eqpmt_id;
  private String trmnl_style;  
  
  public String getBatch_code() {
    return batch_code;
  }
  public String getProv() {
    return prov;
  }
  public int getSerial_number() {
    return serial_number;
  }
  public String getSource_type() {
    return source_type;
  }
  public String getTac() {
    return tac;
  }
  public String getTrmnl_brand() {
    return trmnl_brand;
  }
  public String getTrmnl_eqpmt_id() {
    return trmnl_eqpmt_id;
  }
  public String getTrmnl_style() {
    return trmnl_style;
  }
  public void setBatch_code(String batch_code) {
    this.batch_code = batch_code;
  }
  public void setProv(String prov) {
    this.prov = prov;
  }
  public void setSerial_number(int serial_number) {
    this.serial_number = serial_number;
  }
  public void setSource_type(String source_type) {
    this.source_type = source_type;
  }
  public void setTac(String tac) {
    this.tac = tac;
  }
  public void setTrmnl_brand(String trmnl_brand) {
    this.trmnl_brand = trmnl_brand;
  }
  public void setTrmnl_eqpmt_id(String trmnl_eqpmt_id) {
    this.trmnl_eqpmt_id = trmnl_eqpmt_id;
  }
  public void setTrmnl_style(String trmnl_style) {
    this.trmnl_style = trmnl_style;
  }
  
  
  
}
