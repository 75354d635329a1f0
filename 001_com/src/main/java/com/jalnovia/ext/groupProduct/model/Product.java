/*
 * Plain serializable bean of five String fields, each with a getter and setter. Nothing checks or
 * converts a value, so mon keeps whatever text the caller sets.
 */
package com.jalnovia.ext.groupProduct.model;

import java.io.Serializable;

/** What every group product row has: the group, the month and the province. */
public class Product implements Serializable {

	/**
	 * Fixed version number; changing it makes instances serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String groupCode;

	private String groupName;

	private String mon;

	private String provID;

	private String provName;

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getMon() {
		return mon;
	}

	public void setMon(String mon) {
		this.mon = mon;
	}

	public String getProvID() {
		return provID;
	}

	public void setProvID(String provID) {
		this.provID = provID;
	}

	public String getProvName() {
		return provName;
	}

	public void setProvName(String provName) {
		this.provName = provName;
	}
}
