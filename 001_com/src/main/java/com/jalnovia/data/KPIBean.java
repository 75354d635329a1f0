/*
 * Holds one KPI result row, with its date, month, province ID, KPI number and value, through plain
 * getters and setters.
 */
package com.jalnovia.data;

import java.io.Serializable;

/**
 * 封装KPI查询的结果
 */
public class KPIBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * The month is stored separately rather than derived from the date here, so whoever fills the
	 * bean must keep the two consistent.
	 */
	private String date;
	private String month;
	private String provID;
	/**
	 * This is a boxed Double, so an unset value is null; ChartUtil adds it to the dataset as is.
	 */
	private Double value;
	private String kpiNo;
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getProvID() {
		return provID;
	}
	public void setProvID(String provID) {
		this.provID = provID;
	}
	public Double getValue() {
		return value;
	}
	public void setValue(Double value) {
		this.value = value;
	}
	public String getKpiNo() {
		return kpiNo;
	}
	public void setKpiNo(String kpiNo) {
		this.kpiNo = kpiNo;
	}
}
