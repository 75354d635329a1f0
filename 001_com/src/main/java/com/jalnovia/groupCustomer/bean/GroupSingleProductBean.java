/*
 * Serializable value holder for one product's figures: product code, month, province, information
 * and total income, member user count and group count. It has only plain getters and setters, so
 * callers fill and read it directly.
 */
package com.jalnovia.groupCustomer.bean;

import java.io.Serializable;

public class GroupSingleProductBean implements Serializable {

	
	private static final long serialVersionUID = 1L;
	private String productNo;//产品编号
	private String mon;//收入月份
	private String infoIncm;//集团信息化收入
	private String totIncm;//集团总收入
	private String provID;
	/**
	 * The counts are int and read 0 until set, while the String fields read null until set.
	 */
	private int userCnt;//集团综合编码下所有成员的用户数量
	private int groupNum;//集团数

	public int getGroupNum() {
		return groupNum;
	}

	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}

	public String getInfoIncm() {
		return infoIncm;
	}

	public void setInfoIncm(String infoIncm) {
		this.infoIncm = infoIncm;
	}

	public String getMon() {
		return mon;
	}

	public void setMon(String mon) {
		this.mon = mon;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getTotIncm() {
		return totIncm;
	}

	public void setTotIncm(String totIncm) {
		this.totIncm = totIncm;
	}

	public int getUserCnt() {
		return userCnt;
	}

	public void setUserCnt(int userCnt) {
		this.userCnt = userCnt;
	}

	public String getProvID() {
		return provID;
	}

	public void setProvID(String provID) {
		this.provID = provID;
	}
}
