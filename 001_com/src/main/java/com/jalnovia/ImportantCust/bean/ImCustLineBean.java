/*
 * Pairs a date with an index value held as text, one point of a dated series, with no checks on
 * either field.
 */
package com.jalnovia.ImportantCust.bean;

public class ImCustLineBean {
	private java.util.Date valueDate;
	private String indexValue;
	public java.util.Date getValueDate() {
		return valueDate;
	}
	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
	public String getIndexValue() {
		return indexValue;
	}
	public void setIndexValue(String indexValue) {
		this.indexValue = indexValue;
	}
	
}
