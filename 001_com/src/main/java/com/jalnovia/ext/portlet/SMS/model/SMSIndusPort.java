package com.jalnovia.ext.portlet.SMS.model;

/**
 * One industry-application record per GGSN address, province, APN and group customer. Every value
 * is an unchecked String.
 */
public class SMSIndusPort implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String mon; // 月份
	
	/**
	 * Kept beside mon with no check that the date falls in that month.
	 */
	private String rcdDate; // 记录日期
	
	private String SINM; // GGSN地址
	
	private String provID; // 省编码
	
	private String busnType; // 数据业务类型
	
	private String custType;// 客户类型
	
	private String apnNetID; // APN域名标识

	private String indusAppCD; // 行业应用编码
	
	private String groupCustID; // 集团客户标识编码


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
	 * returns the rcdDate
	 */
	public String getRcdDate() {
		return rcdDate;
	}

	/**
	 * Sets the rcdDate
	 */
	public void setRcdDate(String rcdDate) {
		this.rcdDate = rcdDate;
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
		// This works only because the parameter's case differs from the field name SINM.
		SINM = sINM;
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
	 * returns the indusAppCD
	 */
	public String getIndusAppCD() {
		return indusAppCD;
	}

	/**
	 * Sets the indusAppCD
	 */
	public void setIndusAppCD(String indusAppCD) {
		this.indusAppCD = indusAppCD;
	}

	/**
	 * returns the groupCustID
	 */
	public String getGroupCustID() {
		return groupCustID;
	}

	/**
	 * Sets the groupCustID
	 */
	public void setGroupCustID(String groupCustID) {
		this.groupCustID = groupCustID;
	}

	/**
	 * These two accessors come after the others and carry no doc comment. They expose the
	 * properties busnType and custType.
	 */
	public String getBusnType() {
		return busnType;
	}

	public void setBusnType(String busnType) {
		this.busnType = busnType;
	}

	public String getCustType() {
		return custType;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

}
