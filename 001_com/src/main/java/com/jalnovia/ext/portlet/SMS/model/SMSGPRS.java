package com.jalnovia.ext.portlet.SMS.model;

/**
 * One monthly GPRS row per group customer and APN. Counts and amounts are kept as Strings without
 * parsing, so arithmetic on them has to convert first.
 */
public class SMSGPRS implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String mon; // 月份
	
	private String SINM; // GGSN地址
	
	private String provID; // 省编码
	
	private String group_cust_id; // 集团客户标识编码
	
	private String group_cust_nm; // 集团客户名称
	
	private String apnNetID; // APN域名标识

	/**
	 * This field has no description. Like the others, it is stored as an unchecked String.
	 */
	private String mail_dur;
	
	private String user_qty; // 用户数量
	
	private String up_dat_strm_amt; // 上传总量
	
	private String dwn_dat_strm_amt; // 下载总量


	/**
	 * returns the group_cust_id
	 */
	public String getGroup_cust_id() {
		return group_cust_id;
	}

	/**
	 * Sets the group_cust_id
	 */
	public void setGroup_cust_id(String group_cust_id) {
		this.group_cust_id = group_cust_id;
	}

	/**
	 * returns the group_cust_nm
	 */
	public String getGroup_cust_nm() {
		return group_cust_nm;
	}

	/**
	 * Sets the group_cust_nm
	 */
	public void setGroup_cust_nm(String group_cust_nm) {
		this.group_cust_nm = group_cust_nm;
	}

	/**
	 * returns the apnNetID
	 */
	public String getApnNetID() {
		return apnNetID;
	}

	/**
	 * Sets the apnNetID
	 */
	public void setApnNetID(String apnNetID) {
		this.apnNetID = apnNetID;
	}

	/**
	 * returns the dwn_dat_strm_amt
	 */
	public String getDwn_dat_strm_amt() {
		return dwn_dat_strm_amt;
	}

	/**
	 * Sets the dwn_dat_strm_amt
	 */
	public void setDwn_dat_strm_amt(String dwn_dat_strm_amt) {
		this.dwn_dat_strm_amt = dwn_dat_strm_amt;
	}

	/**
	 * returns the mail_dur
	 */
	public String getMail_dur() {
		return mail_dur;
	}

	/**
	 * Sets the mail_dur
	 */
	public void setMail_dur(String mail_dur) {
		this.mail_dur = mail_dur;
	}

	/**
	 * returns the mon
	 */
	public String getMon() {
		return mon;
	}

	/**
	 * Sets the mon
	 */
	public void setMon(String mon) {
		this.mon = mon;
	}

	/**
	 * returns the provID
	 */
	public String getProvID() {
		return provID;
	}

	/**
	 * Sets the provID
	 */
	public void setProvID(String provID) {
		this.provID = provID;
	}

	/**
	 * returns the sINM
	 */
	public String getSINM() {
		return SINM;
	}

	/**
	 * Sets the sINM
	 */
	public void setSINM(String sINM) {
		// The parameter differs from the field only in case, so this assigns the field. Renaming
		// the parameter to SINM would turn the line into a self-assignment.
		SINM = sINM;
	}

	/**
	 * returns the up_dat_strm_amt
	 */
	public String getUp_dat_strm_amt() {
		return up_dat_strm_amt;
	}

	/**
	 * Sets the up_dat_strm_amt
	 */
	public void setUp_dat_strm_amt(String up_dat_strm_amt) {
		this.up_dat_strm_amt = up_dat_strm_amt;
	}

	/**
	 * returns the user_qty
	 */
	public String getUser_qty() {
		return user_qty;
	}

	/**
	 * Sets the user_qty
	 */
	public void setUser_qty(String user_qty) {
		this.user_qty = user_qty;
	}

}
