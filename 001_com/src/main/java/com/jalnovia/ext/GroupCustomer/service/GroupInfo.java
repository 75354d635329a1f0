/*
 * Holds one report row as eight strings, with income and user count also kept as text.
 * createZipFile fills one instance with the Chinese column captions, each setter taking the
 * caption for the matching query column, such as setFirProv for FIR_PROV and setProductUserCNT for
 * PRODUCT_USER_CNT.
 */
package com.jalnovia.ext.GroupCustomer.service;

public class GroupInfo {
    private String firProv;
    private String firNM;
    private String provID;
    private String groupID;
    private String groupNM;
    private String productNM;
    private String productInfoIncm;
    private String productUserCNT;
	public String getFirNM() {
		return firNM;
	}
	public void setFirNM(String firNM) {
		this.firNM = firNM;
	}
	public String getFirProv() {
		return firProv;
	}
	public void setFirProv(String firProv) {
		this.firProv = firProv;
	}
	public String getGroupID() {
		return groupID;
	}
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
	public String getGroupNM() {
		return groupNM;
	}
	public void setGroupNM(String groupNM) {
		this.groupNM = groupNM;
	}
	public String getProductInfoIncm() {
		return productInfoIncm;
	}
	public void setProductInfoIncm(String productInfoIncm) {
		this.productInfoIncm = productInfoIncm;
	}
	public String getProductNM() {
		return productNM;
	}
	public void setProductNM(String productNM) {
		this.productNM = productNM;
	}
	public String getProductUserCNT() {
		return productUserCNT;
	}
	public void setProductUserCNT(String productUserCNT) {
		this.productUserCNT = productUserCNT;
	}
	public String getProvID() {
		return provID;
	}
	public void setProvID(String provID) {
		this.provID = provID;
	}
    
}
