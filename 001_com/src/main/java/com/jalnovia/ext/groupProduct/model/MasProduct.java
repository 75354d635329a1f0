/*
 * Holds the service type code and the split of income into unit-paid and non-unit-paid parts as
 * plain stored values; no total is derived here, so any sum of the two is left to the caller.
 */
package com.jalnovia.ext.groupProduct.model;

/**
 * MAS产品
 */
public class MasProduct extends Product{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 单位业务类型代码
	 */
	private String orgSvcTyp;
	
	/**
	 * 单位付费收入
	 */
	private double unitPayIncome;
	
	/**
	 * 非单位付费收入
	 */
	private double nonUnitPayIncome;
	
	public double getNonUnitPayIncome() {
		return nonUnitPayIncome;
	}

	public void setNonUnitPayIncome(double nonUnitPayIncome) {
		this.nonUnitPayIncome = nonUnitPayIncome;
	}

	public String getOrgSvcTyp() {
		return orgSvcTyp;
	}

	public void setOrgSvcTyp(String orgSvcTyp) {
		this.orgSvcTyp = orgSvcTyp;
	}

	public double getUnitPayIncome() {
		return unitPayIncome;
	}

	public void setUnitPayIncome(double unitPayIncome) {
		this.unitPayIncome = unitPayIncome;
	}
	
}
