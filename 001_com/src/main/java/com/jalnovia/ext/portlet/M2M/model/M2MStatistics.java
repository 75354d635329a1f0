/*
 * Serializable bean holding three subscriber counts together with the province, industry and group
 * they belong to. Every field is a String with a plain getter and setter, so the counts stay text
 * and any arithmetic on them must parse them first.
 */
package com.jalnovia.ext.portlet.M2M.model;

import java.io.Serializable;

/** M2M subscriber counts (all, new, left) of one province, industry or group. */
public class M2MStatistics implements Serializable {

	/**
	 * Fixed version number; changing it breaks deserialization of instances written before the
	 * change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A count kept as text exactly as set; a never-set field reads back as null.
	 */
	private String allMSISDN;

	private String newMSISDN;

	private String offMSISDN;

	private String province;

	private String industry;

	private String groupName;

	private String groupCode;

	public String getAllMSISDN() {
		return allMSISDN;
	}

	public void setAllMSISDN(String allMSISDN) {
		this.allMSISDN = allMSISDN;
	}

	public String getNewMSISDN() {
		return newMSISDN;
	}

	public void setNewMSISDN(String newMSISDN) {
		this.newMSISDN = newMSISDN;
	}

	public String getOffMSISDN() {
		return offMSISDN;
	}

	public void setOffMSISDN(String offMSISDN) {
		this.offMSISDN = offMSISDN;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
}
