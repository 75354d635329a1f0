package com.jalnovia.yjreport.imei.approve.form;

import com.jalnovia.yjreport.imei.form.ImeiActionForm;

import java.util.ArrayList;

/**
 * Struts form for the approval pages. Paging fields (pageNo, pageSize, totalRow) come from
 * ImeiActionForm. Every field is a plain String filled from the request parameter of the same
 * property name.
 */
public class ApproveActionForm extends ImeiActionForm {
	
	private String source_type;
	private String serial_number;
	private String batch_code;
	private String tac;
	private String trmnl_brand;
	private String brandName;
	private String trmnl_style;
	private String status_type;
	private String result_type;
	private String datatype;
	private String admin;
	private String trmnl_eqpmt_id;
	private String data_date;
	
	/**
	 * jbInit is empty. Any exception it throws is printed and swallowed, so construction itself
	 * never fails.
	 */
	public ApproveActionForm() {
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * @return Returns the batch_code.
	 */
	public String getBatch_code() {
		return batch_code;
	}
	/**
	 * @param batch_code The batch_code to set.
	 */
	public void setBatch_code(String batch_code) {
		this.batch_code = batch_code;
	}
	/**
	 * @return Returns the serial_number.
	 */
	public String getSerial_number() {
		return serial_number;
	}
	/**
	 * @param serial_number The serial_number to set.
	 */
	public void setSerial_number(String serial_number) {
		this.serial_number = serial_number;
	}
	/**
	 * @return Returns the source_type.
	 */
	public String getSource_type() {
		return source_type;
	}
	/**
	 * @param source_type The source_type to set.
	 */
	public void setSource_type(String source_type) {
		this.source_type = source_type;
	}
	/**
	 * @return Returns the status_type.
	 */
	public String getStatus_type() {
		return status_type;
	}
	/**
	 * @param status_type The status_type to set.
	 */
	public void setStatus_type(String status_type) {
		this.status_type = status_type;
	}
	/**
	 * @return Returns the tac.
	 */
	public String getTac() {
		return tac;
	}
	/**
	 * @param tac The tac to set.
	 */
	public void setTac(String tac) {
		this.tac = tac;
	}
	/**
	 * @return Returns the trmnl_brand.
	 */
	public String getTrmnl_brand() {
		return trmnl_brand;
	}
	/**
	 * @param trmnl_brand The trmnl_brand to set.
	 */
	public void setTrmnl_brand(String trmnl_brand) {
		this.trmnl_brand = trmnl_brand;
	}
	/**
	 * @return Returns the trmnl_style.
	 */
	public String getTrmnl_style() {
		return trmnl_style;
	}
	/**
	 * @param trmnl_style The trmnl_style to set.
	 */
	public void setTrmnl_style(String trmnl_style) {
		this.trmnl_style = trmnl_style;
	}
	/**
	 * @return Returns the datatype.
	 */
	public String getDatatype() {
		return datatype;
	}
	/**
	 * @param datatype The datatype to set.
	 */
	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}
	/**
	 * @return Returns the brandName.
	 */
	public String getBrandName() {
		return brandName;
	}
	/**
	 * @param brandName The brandName to set.
	 */
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	/**
	 * @return Returns the result_type.
	 */
	public String getResult_type() {
		return result_type;
	}
	/**
	 * @param result_type The result_type to set.
	 */
	public void setResult_type(String result_type) {
		this.result_type = result_type;
	}
	/**
	 * @return Returns the admin.
	 */
	public String getAdmin() {
		return admin;
	}
	/**
	 * @param admin The admin to set.
	 */
	public void setAdmin(String admin) {
		this.admin = admin;
	}
	/**
	 * @return Returns the trmnl_eqpmt_id.
	 */
	public String getTrmnl_eqpmt_id() {
		return trmnl_eqpmt_id;
	}
	/**
	 * @param trmnl_eqpmt_id The trmnl_eqpmt_id to set.
	 */
	public void setTrmnl_eqpmt_id(String trmnl_eqpmt_id) {
		this.trmnl_eqpmt_id = trmnl_eqpmt_id;
	}

	/**
	 * Starts as an empty list, so getTac_list never returns null even if setTac_list was never
	 * called.
	 */
	private ArrayList tac_list = new ArrayList();

	public void setDataTypeName(String dataTypeName) {
		this.dataTypeName = dataTypeName;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setProv(String prov) {
		this.prov = prov;
	}
	/**
	 * @return Returns the tac_list.
	 */
	public ArrayList getTac_list() {
		return tac_list;
	}
	/**
	 * @param tac_list The tac_list to set.
	 */
	public void setTac_list(String tac_list) {
		// Each call appends one entry rather than replacing the list. Nothing in this class clears
		// it, so entries build up for the life of the form instance.
		this.tac_list.add(tac_list);
	}
	/**
	 * @return Returns the data_date.
	 */
	public String getData_date() {
		// Built from batch_code when it is long enough: it returns characters 1 through 12,
		// skipping the first. For "ABCDEFGHIJKLMN" it returns "BCDEFGHIJKLM". For a null batch_code
		// or one shorter than 13 characters it returns the data_date field.
		if (batch_code == null || batch_code.length() < 13) {
			return data_date;
		}
		return batch_code.substring(1,13);
	}
	private String dataTypeName;
	private String remark;
	private String prov;

	/**
	 * @return Returns the dataTypeName.
	 */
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
}
