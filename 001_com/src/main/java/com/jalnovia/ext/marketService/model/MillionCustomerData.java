/*
 * Mutable holder for one month's customer counts. ChartService draws it as a pie whose slices are
 * customerOfAll minus customerOfMillionPlan and customerOfMillionPlan, so a plan count above the
 * total gives a negative first slice.
 */
package com.jalnovia.ext.marketService.model;

public class MillionCustomerData {
    /**
     * 月份
     */
    private  String month;
    
    /**
     * 百万级产品用户数
     */
    private double customerOfMillionPlan;
    
    /**
     * 全部用户数
     */
    private double customerOfAll;

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}
	
	public double getCustomerOfAll() {
		return customerOfAll;
	}

	public void setCustomerOfAll(double customerOfAll) {
		this.customerOfAll = customerOfAll;
	}

	public double getCustomerOfMillionPlan() {
		return customerOfMillionPlan;
	}

	public void setCustomerOfMillionPlan(double customerOfMillionPlan) {
		this.customerOfMillionPlan = customerOfMillionPlan;
	}
    
    
}
