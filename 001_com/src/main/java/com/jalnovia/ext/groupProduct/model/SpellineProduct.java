/*
 * Holds per-row figures for the product: service type code, port, bandwidth and user counts,
 * unit-paid income and the order date. Every value is stored exactly as set, with no derived
 * fields.
 */
package com.jalnovia.ext.groupProduct.model;

/**
 * 行业拼线
 */
public class SpellineProduct extends Product{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 单位业务类型
	 */
	private String orgSvcTyp;
	
	/**
	 * 端口数
	 */
	private int portQty;
	
	/**
	 * 带宽数
	 */
	private int bdwth;
	
	/**
	 * 用户数
	 */
	private int totQty;
	
	/**
	 * 单位付费收入
	 */
	private double unitPayIncome;
	
	/**
	 * 订购日期
	 */
	private String subScrbDt;

	public int getBdwth() {
		return bdwth;
	}

	public void setBdwth(int bdwth) {
		this.bdwth = bdwth;
	}

	public String getOrgSvcTyp() {
		return orgSvcTyp;
	}

	public void setOrgSvcTyp(String orgSvcTyp) {
		this.orgSvcTyp = orgSvcTyp;
	}

	public int getPortQty() {
		return portQty;
	}

	public void setPortQty(int portQty) {
		this.portQty = portQty;
	}

	/**
	 * The order date is kept as text; nothing here parses or checks its format.
	 */
	public String getSubScrbDt() {
		return subScrbDt;
	}

	public void setSubScrbDt(String subScrbDt) {
		this.subScrbDt = subScrbDt;
	}

	public int getTotQty() {
		return totQty;
	}

	public void setTotQty(int totQty) {
		this.totQty = totQty;
	}

	public double getUnitPayIncome() {
		return unitPayIncome;
	}

	public void setUnitPayIncome(double unitPayIncome) {
		this.unitPayIncome = unitPayIncome;
	}
	
	
}
