/*
 * Serializable holder for one traffic level segment: a code, a name and a description, an integer
 * lower and upper bound, and a selected flag that callers set and read. The class only stores
 * values, computing nothing from them.
 */
package com.jalnovia.ext.portlet.SMS.model;

/**
 * GPRS流量级别表
 */
public class SMSLevelSeg implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String levelSegCode;
	
	private String levelSegName;
	
	/**
	 * Starts at 0 until setLevelSegMin is called, and levelSegMax does the same.
	 */
	private int levelSegMin;
	
	private int levelSegMax;
	
	private String levelSegDesc;
	
	/**
	 * Starts false, Java's default for a boolean field, until setSelected(true) is called.
	 */
	private boolean selected;
	


	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getLevelSegCode() {
		return levelSegCode;
	}

	public void setLevelSegCode(String levelSegCode) {
		this.levelSegCode = levelSegCode;
	}

	public String getLevelSegDesc() {
		return levelSegDesc;
	}

	public void setLevelSegDesc(String levelSegDesc) {
		this.levelSegDesc = levelSegDesc;
	}

	public int getLevelSegMax() {
		return levelSegMax;
	}

	public void setLevelSegMax(int levelSegMax) {
		this.levelSegMax = levelSegMax;
	}

	public int getLevelSegMin() {
		return levelSegMin;
	}

	public void setLevelSegMin(int levelSegMin) {
		this.levelSegMin = levelSegMin;
	}

	public String getLevelSegName() {
		return levelSegName;
	}

	public void setLevelSegName(String levelSegName) {
		this.levelSegName = levelSegName;
	}
	
}
