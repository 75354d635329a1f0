/*
 * Holds one row of the log table as string fields plus an int quantity. BackupLogAction reads its
 * getters to build each line of the daily backup file.
 */
package com.jalnovia.yjreport.imei.system.form;

/**
 * <p>
 * Title: 日志表的内部实体类
 * </p>
 * <p>
 * Description: 日志表的内部实体类
 * </p>
 */
public class LogDBForm {
	private String source_type;
	private String batch_code;
	private String data_type;
	/**
	 * As an int, quantity is 0 until set and is never null.
	 */
	private int quantity;
	private String proposer_add;
	private String result_type;
	private String ent_date;
	private String remark;
	private String proposer;
	private String admin_man;

	/**
	 * prov has accessors but is not among the fields BackupLogAction writes to the backup line.
	 */
	private String prov;

	public String getResult_type() {
		return result_type;
	}

	public LogDBForm() {
	}

	public String getData_type() {
		return data_type;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getEnt_date() {
		return ent_date;
	}

	public String getRemark() {
		return remark;
	}

	public String getProposer_add() {
		return proposer_add;
	}

	public String getSource_type() {
		return source_type;
	}

	public String getBatch_code() {
		return batch_code;
	}

	public String getProposer() {
		return proposer;
	}

	public void setAdmin_man(String admin_man) {
		// admin_man, remark and proposer_add are the only fields whose setters turn null into an
		// empty string. The other string fields keep a null as given, and trim on such a null in
		// BackupLogAction throws.
		if (admin_man == null) {
			admin_man = "";
		}
		this.admin_man = admin_man;
	}

	public void setResult_type(String result_type) {
		this.result_type = result_type;
	}

	public void setData_type(String data_type) {
		this.data_type = data_type;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setEnt_date(String ent_date) {
		this.ent_date = ent_date;
	}

	public void setRemark(String remark) {
		if (remark == null) {
			remark = "";
		}
		this.remark = remark;
	}

	public void setProposer_add(String proposer_add) {
		if (proposer_add == null) {
			proposer_add = "";
		}
		this.proposer_add = proposer_add;
	}

	public void setSource_type(String source_type) {
		this.source_type = source_type;
	}

	public void setBatch_code(String batch_code) {
		this.batch_code = batch_code;
	}

	public void setProposer(String proposer) {
		this.proposer = proposer;
	}

	public void setProv(String prov) {
		this.prov = prov;
	}

	public String getAdmin_man() {
		return admin_man;
	}

	public String getProv() {
		return prov;
	}
}
