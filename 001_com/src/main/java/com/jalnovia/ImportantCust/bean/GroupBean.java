package com.jalnovia.ImportantCust.bean;

import java.util.List;

/** One group and its KPI values (Strings), in column order. */
public class GroupBean {

	private String groupName;

	private List kpiList;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public List getKpiList() {
		return kpiList;
	}

	public void setKpiList(List kpiList) {
		this.kpiList = kpiList;
	}
}
