/*
 * Holds one detail row of a customer record: an organisation name, income amounts and a member
 * quantity as BigDecimal, address and phone text, two industry names and a data date. It has no
 * logic of its own. Each getter returns what its setter last stored, and every field starts null.
 */
package com.jalnovia.ImportantCust.bean;

import java.math.BigDecimal;
import java.util.Date;

public class EsopSumVipCustDetail {
	private String orgNm;
	/**
	 * The income and quantity fields are BigDecimal here, while EsopSumVipOrgCust keeps fields of
	 * the same names as String, so values need converting to move between the two beans.
	 */
	private BigDecimal totInc;
	private BigDecimal orgMembQty;
	private BigDecimal infoInc;
	private String doorNum;
	private String cityNm;
	private String telph1;
	private String pstCd;
	private String cdrIndusNm;
	private String indusCatgNm;
	/**
	 * Date is mutable and the accessors pass the same instance in and out, so a caller that
	 * changes a returned Date changes this bean too.
	 */
	private Date dataDt;
	
	public String getOrgNm() {
		return orgNm;
	}
	public void setOrgNm(String orgNm) {
		this.orgNm = orgNm;
	}
	public BigDecimal getOrgMembQty() {
		return orgMembQty;
	}
	public void setOrgMembQty(BigDecimal orgMembQty) {
		this.orgMembQty = orgMembQty;
	}
	
	public BigDecimal getInfoInc() {
		return infoInc;
	}
	public void setInfoInc(BigDecimal infoInc) {
		this.infoInc = infoInc;
	}
	public String getDoorNum() {
		return doorNum;
	}
	public void setDoorNum(String doorNum) {
		this.doorNum = doorNum;
	}
	public String getCityNm() {
		return cityNm;
	}
	public void setCityNm(String cityNm) {
		this.cityNm = cityNm;
	}
	public String getTelph1() {
		return telph1;
	}
	public void setTelph1(String telph1) {
		this.telph1 = telph1;
	}
	public String getPstCd() {
		return pstCd;
	}
	public void setPstCd(String pstCd) {
		this.pstCd = pstCd;
	}
	public String getCdrIndusNm() {
		return cdrIndusNm;
	}
	public void setCdrIndusNm(String cdrIndusNm) {
		this.cdrIndusNm = cdrIndusNm;
	}
	public String getIndusCatgNm() {
		return indusCatgNm;
	}
	public void setIndusCatgNm(String indusCatgNm) {
		this.indusCatgNm = indusCatgNm;
	}
	public Date getDataDt() {
		return dataDt;
	}
	public void setDataDt(Date dataDt) {
		this.dataDt = dataDt;
	}
	public BigDecimal getTotInc() {
		return totInc;
	}
	public void setTotInc(BigDecimal totInc) {
		this.totInc = totInc;
	}
	
}
