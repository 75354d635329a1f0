/*
 * Mutable holder for one row of bar-and-line chart data, keyed by month or by province ID.
 * ChartService stacks savingValue and newValue as bars and plots increaseRatio as a line on a
 * second axis.
 */
package com.jalnovia.ext.marketService.model;

public class MillionIntegerData {
	/**
	 * createProvChart builds its category label from provID through ExtConstant, not from provNm.
	 */
	private String provID;
	 private String provNm;
	 
	 /**
     * 月份
     */
    private  String month;
    
    /**
     * 存量
     */
    private  double savingValue;
    
    /**
     * 新发展值
     */
    private double newValue;
    
    /**
     * 增长率
     */
    private double increaseRatio;
    
    /**
     * 总值
     */
    private double totalValue;

	public double getIncreaseRatio() {
		return increaseRatio;
	}

	/**
	 * Plotted on the secondary axis, so its scale is independent of savingValue and newValue.
	 */
	public void setIncreaseRatio(double increaseRatio) {
		this.increaseRatio = increaseRatio;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public double getNewValue() {
		return newValue;
	}

	public void setNewValue(double newCustomer) {
		this.newValue = newCustomer;
	}

	public double getSavingValue() {
		return savingValue;
	}

	public void setSavingValue(double savingValue) {
		this.savingValue = savingValue;
	}

	public String getProvID() {
		return provID;
	}

	public void setProvID(String provID) {
		this.provID = provID;
	}

	public String getProvNm() {
		return provNm;
	}

	public void setProvNm(String provNm) {
		this.provNm = provNm;
	}

	public double getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(double totalValue) {
		this.totalValue = totalValue;
	}
}
