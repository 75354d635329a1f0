/*
 * Serializable bean of three Strings (group id, name and province id), each with plain accessors
 * and no checks.
 */
package com.jalnovia.groupCustomer.bean;

import java.io.Serializable;

/** A lower unit that has no group code yet (view waitGroup). */
public class GroupsForWait implements Serializable {

	/**
	 * Fixed version number; changing it breaks deserialization of instances written before the
	 * change.
	 */
	private static final long serialVersionUID = 1L;

	private String groupID;

	private String groupName;

	private String provID;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getProvID() {
		return provID;
	}

	public void setProvID(String provID) {
		this.provID = provID;
	}
}
