/*
 * Carries one summary row per group for the paged direct-managed customer listing.
 * DirectManagedCustServlet and ImportantCustBased get pages of these from
 * IndustryService.getEsopSumVipOrgCust and pass them on to JSON or to a view.
 */
package com.jalnovia.ImportantCust.bean;

import java.util.Date;

public class EsopSumVipOrgCust {
	private Date dataDt;
	private String groupNm;
	/**
	 * All counts and amounts are text, so sums or comparisons need parsing first, and blank or
	 * non-numeric values pass through as stored.
	 */
	private String idCnt;
	private String orgMembQty;
	private String totInc;
	private String infoInc;
	private String memberOffCnt;
	
	public Date getDataDt() {
		return dataDt;
	}
	public void setDataDt(Date dataDt) {
		this.dataDt = dataDt;
	}
	public String getOrgMembQty() {
		return orgMembQty;
	}
	public void setOrgMembQty(String orgMembQty) {
		this.orgMembQty = orgMembQty;
	}
	public String getTotInc() {
		return totInc;
	}
	public void setTotInc(String totInc) {
		this.totInc = totInc;
	}
	public String getInfoInc() {
		return infoInc;
	}
	public void setInfoInc(String infoInc) {
		this.infoInc = infoInc;
	}
	public String getGroupNm() {
		return groupNm;
	}
	public void setGroupNm(String groupNm) {
		this.groupNm = groupNm;
	}
	public String getIdCnt() {
		return idCnt;
	}
	public void setIdCnt(String idCnt) {
		this.idCnt = idCnt;
	}
	public String getMemberOffCnt() {
		return memberOffCnt;
	}
	public void setMemberOffCnt(String memberOffCnt) {
		this.memberOffCnt = memberOffCnt;
	}
}
