/*
 * Struts form bean extending ImeiActionForm that carries batch and terminal approval fields
 * between pages, ApproveAlertAction and ApproveManager. Most members are plain accessors.
 * setTac_list appends to a list instead of replacing a value, and getData_date derives its result
 * from batch_code rather than from a stored field.
 */
package com.jalnovia.imei.approve.form;

import com.jalnovia.imei.form.ImeiActionForm;

import java.util.ArrayList;

public class ApproveActionForm extends ImeiActionForm {
	private String terminalType;
	private String batch_code;
	private String serial_number;
	private String source_type;
	private String tac;

	private String trmnl_brand;
	private String brandName;
	private String trmnl_style;
	private String status_type;
	private String result_type;
	private String datatype;
	private String admin;
	private String trmnl_eqpmt_id;
	/**
	 * getData_date does not read this field; it derives its value from batch_code.
	 */
	private String data_date;
	/**
	 * jbInit is empty, and any exception it raised would only be printed, so construction never
	 * fails here.
	 */
	public ApproveActionForm() {
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Field initializers run before the constructor body, so the list is non-null from
	 * construction.
	 */
	private ArrayList tac_list = new ArrayList();
	private String dataTypeName;
	private String sourceTypeName;
	private String remark;
	private String prov;

	
	public String getBatch_code() {
		return batch_code;
	}
	public void setBatch_code(String batch_code) {
		this.batch_code = batch_code;
	}
	public String getSerial_number() {
		return serial_number;
	}
	public void setSerial_number(String serial_number) {
		this.serial_number = serial_number;
	}
	public String getSource_type() {
		return source_type;
	}
	public void setSource_type(String source_type) {
		this.source_type = source_type;
	}



	public String getStatus_type() {
		return status_type;
	}
	public void setStatus_type(String status_type) {
		this.status_type = status_type;
	}
	public String getTac() {
		return tac;
	}
	public void setTac(String tac) {
		this.tac = tac;
	}
	public String getTrmnl_brand() {
		return trmnl_brand;
	}
	public void setTrmnl_brand(String trmnl_brand) {
		this.trmnl_brand = trmnl_brand;
	}
	public String getTrmnl_style() {
		return trmnl_style;
	}
	public void setTrmnl_style(String trmnl_style) {
		this.trmnl_style = trmnl_style;
	}
	public String getDatatype() {
		return datatype;
	}
	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getResult_type() {
		return result_type;
	}
	public void setResult_type(String result_type) {
		this.result_type = result_type;
	}
	public String getAdmin() {
		return admin;
	}
	public void setAdmin(String admin) {
		this.admin = admin;
	}
	public String getTrmnl_eqpmt_id() {
		return trmnl_eqpmt_id;
	}
	public void setTrmnl_eqpmt_id(String trmnl_eqpmt_id) {
		this.trmnl_eqpmt_id = trmnl_eqpmt_id;
	}
	public void setDataTypeName(String dataTypeName) {
		this.dataTypeName = dataTypeName;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setProv(String prov) {
		this.prov = prov;
	}
	public ArrayList getTac_list() {
		return tac_list;
	}
	/**
	 * Each call appends one value and this class never clears the list, so values accumulate for
	 * the life of the form.
	 */
	public void setTac_list(String tac_list) {
		this.tac_list.add(tac_list);
	}
	/**
	 * Returns the twelve characters at indexes 1 to 12. For example, "X123456789012Y" gives
	 * "123456789012". batch_code must be non-null and at least 13 characters long, otherwise this
	 * throws.
	 */
	public String getData_date() {
		return batch_code.substring(1, 13);
	}
	public String getDataTypeName() {
		return dataTypeName;
	}
	public String getRemark() {
		return remark;
	}
	public String getProv() {
		return prov;
	}
	private void jbInit() throws Exception {
	}
	public String getSourceTypeName() {
		return sourceTypeName;
	}
	public void setSourceTypeName(String sourceTypeName) {
		this.sourceTypeName = sourceTypeName;
	}
	public String getTerminalType() {
		return terminalType;
	}
	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}
}
