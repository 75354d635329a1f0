/*
 * Serializable set of eight on/off flags named for the columns province, service type, business
 * type, group customer, total up and down traffic, and up and down flow. Public String constants
 * give one key for each of these names. Nothing in the class links a key to its flag, so any
 * pairing happens in the code that uses both.
 */
package com.jalnovia.ext.portlet.SMS.model;

public class SMSShowField  implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each key's text is the same as its constant's name; for example, province holds "province".
	 * Comparing against these constants therefore means matching that exact lowercase-first text.
	 */
	public static final String province = "province";//省分
	public static final String serviceCode = "serviceCode";//服务类型
	public static final String businessCode = "businessCode";//业务类型
	public static final String groupName = "groupName";//集团客户
	public static final String allUp = "allUp";//上行总流量
	public static final String allDown = "allDown";//下行总流量
	public static final String upFlow = "upFlow";//上行流量
	public static final String downFlow = "downFlow";//下行流量
	
	/**
	 * All eight flags start false, so a new instance returns false from every isHas getter until
	 * the matching setter is called.
	 */
	private boolean hasProvince;
	private boolean hasServiceCode;
	private boolean hasBusinessCode;
	private boolean hasGroupName;
	private boolean hasAllUp;
	private boolean hasAllDown;
	private boolean hasUpFlow;
	private boolean hasDownFlow;
	
	/**
	 * Because the getters use the isHasX form, JavaBeans introspection reports boolean properties
	 * named hasAllDown, hasAllUp and so on.
	 */
	public boolean isHasAllDown() {
		return hasAllDown;
	}
	public void setHasAllDown(boolean hasAllDown) {
		this.hasAllDown = hasAllDown;
	}
	public boolean isHasAllUp() {
		return hasAllUp;
	}
	public void setHasAllUp(boolean hasAllUp) {
		this.hasAllUp = hasAllUp;
	}
	public boolean isHasDownFlow() {
		return hasDownFlow;
	}
	public void setHasDownFlow(boolean hasDownFlow) {
		this.hasDownFlow = hasDownFlow;
	}
	public boolean isHasGroupName() {
		return hasGroupName;
	}
	public void setHasGroupName(boolean hasGroupName) {
		this.hasGroupName = hasGroupName;
	}
	public boolean isHasProvince() {
		return hasProvince;
	}
	public void setHasProvince(boolean hasProvince) {
		this.hasProvince = hasProvince;
	}
	public boolean isHasServiceCode() {
		return hasServiceCode;
	}
	public void setHasServiceCode(boolean hasServiceCode) {
		this.hasServiceCode = hasServiceCode;
	}
	public boolean isHasUpFlow() {
		return hasUpFlow;
	}
	public void setHasUpFlow(boolean hasUpFlow) {
		this.hasUpFlow = hasUpFlow;
	}
	public boolean isHasBusinessCode() {
		return hasBusinessCode;
	}
	public void setHasBusinessCode(boolean hasBusinessCode) {
		this.hasBusinessCode = hasBusinessCode;
	}
	
	
}
