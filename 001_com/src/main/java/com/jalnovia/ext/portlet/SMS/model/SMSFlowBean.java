package com.jalnovia.ext.portlet.SMS.model;

/**
 * One row of monthly SMS flow figures for a province, service type, business type and group
 * customer. Every value is a String: nothing here parses, range-checks or null-checks it, and
 * unset fields stay null.
 */
public class SMSFlowBean implements java.io.Serializable {

	/**
	 * The UID is fixed, so copies serialized before a field was added still read back. The new
	 * field comes back null and removed fields are dropped. Changing this value makes older
	 * serialized copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String prov; // 省编码
	private String provName; // 省名称
	private String serviceCode; // 服务类型编码
	private String businessCode; // 业务类型编码
	private String groupID; // 集团客户标识编码
	private String groupName; // 集团客户名称
	/**
	 * Kept exactly as given; no month format is enforced here.
	 */
	private String latestMonth; // 月份
	
	/**
	 * The two totals are set on their own. Nothing in this class recomputes them or checks that
	 * they equal the sum of the segment fields.
	 */
	private String up19999Tot; // 上行总流量
	private String down19999Tot; // 下行总流量
	
	// 分段上下行流量，后缀 10100-13100 为段序号
	private String up10100;
	/**
	 * Each segment is an up/down pair. The suffix steps by 100 from 10100 to 13100, which gives
	 * (13100 - 10100) / 100 + 1 = 31 pairs.
	 */
	private String down10100;
	
	/**
	 * The suffix is the only link between a segment's fields. For example, up10300 and down10300
	 * form the third pair.
	 */
	private String up10200;
	private String down10200;
	
	private String up10300;
	private String down10300;
	
	private String up10400;
	private String down10400;
	
	private String up10500;
	private String down10500;
	
	private String up10600;
	private String down10600;
	
	private String up10700;
	private String down10700;
	
	private String up10800;
	private String down10800;
	
	private String up10900;
	private String down10900;
	
	private String up11000;
	private String down11000;
	
	private String up11100;
	private String down11100;
	
	private String up11200;
	private String down11200;
	
	private String up11300;
	private String down11300;
	
	private String up11400;
	private String down11400;
	
	private String up11500;
	private String down11500;
	
	private String up11600;
	private String down11600;
	
	private String up11700;
	private String down11700;
	
	private String up11800;
	private String down11800;
	
	private String up11900;
	private String down11900;
	
	private String up12000;
	private String down12000;
	
	private String up12100;
	private String down12100;
	
	private String up12200;
	private String down12200;
	
	private String up12300;
	private String down12300;
	
	private String up12400;
	private String down12400;
	
	private String up12500;
	private String down12500;
	
	private String up12600;
	private String down12600;
	
	private String up12700;
	private String down12700;
	
	private String up12800;
	private String down12800;
	
	private String up12900;
	private String down12900;
	
	private String up13000;
	private String down13000;
	
	/**
	 * This is the last segment. Nothing iterates over the segments, so adding one means adding
	 * both fields and all four accessors by hand.
	 */
	private String up13100;
	private String down13100;
	
	/**
	 * returns the businessCode
	 */
	public String getBusinessCode() {
		// The getters return null until the matching setter has run.
		return businessCode;
	}

	/**
	 * Sets the businessCode
	 */
	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	/**
	 * returns the down10100
	 */
	public String getDown10100() {
		return down10100;
	}

	/**
	 * Sets the down10100
	 */
	public void setDown10100(String down10100) {
		// The setters store the reference as passed. Null, empty or non-numeric text is accepted
		// unchanged.
		this.down10100 = down10100;
	}

	/**
	 * returns the down10200
	 */
	public String getDown10200() {
		return down10200;
	}

	/**
	 * Sets the down10200
	 */
	public void setDown10200(String down10200) {
		this.down10200 = down10200;
	}

	/**
	 * returns the down10300
	 */
	public String getDown10300() {
		return down10300;
	}

	/**
	 * Sets the down10300
	 */
	public void setDown10300(String down10300) {
		this.down10300 = down10300;
	}

	/**
	 * returns the down10400
	 */
	public String getDown10400() {
		return down10400;
	}

	/**
	 * Sets the down10400
	 */
	public void setDown10400(String down10400) {
		this.down10400 = down10400;
	}

	/**
	 * returns the down10500
	 */
	public String getDown10500() {
		return down10500;
	}

	/**
	 * Sets the down10500
	 */
	public void setDown10500(String down10500) {
		this.down10500 = down10500;
	}

	/**
	 * returns the down10600
	 */
	public String getDown10600() {
		return down10600;
	}

	/**
	 * Sets the down10600
	 */
	public void setDown10600(String down10600) {
		this.down10600 = down10600;
	}

	/**
	 * returns the down10700
	 */
	public String getDown10700() {
		return down10700;
	}

	/**
	 * Sets the down10700
	 */
	public void setDown10700(String down10700) {
		this.down10700 = down10700;
	}

	/**
	 * returns the down10800
	 */
	public String getDown10800() {
		return down10800;
	}

	/**
	 * Sets the down10800
	 */
	public void setDown10800(String down10800) {
		this.down10800 = down10800;
	}

	/**
	 * returns the down10900
	 */
	public String getDown10900() {
		return down10900;
	}

	/**
	 * Sets the down10900
	 */
	public void setDown10900(String down10900) {
		this.down10900 = down10900;
	}

	/**
	 * returns the down11000
	 */
	public String getDown11000() {
		return down11000;
	}

	/**
	 * Sets the down11000
	 */
	public void setDown11000(String down11000) {
		this.down11000 = down11000;
	}

	/**
	 * returns the down11100
	 */
	public String getDown11100() {
		return down11100;
	}

	/**
	 * Sets the down11100
	 */
	public void setDown11100(String down11100) {
		this.down11100 = down11100;
	}

	/**
	 * returns the down11200
	 */
	public String getDown11200() {
		return down11200;
	}

	/**
	 * Sets the down11200
	 */
	public void setDown11200(String down11200) {
		this.down11200 = down11200;
	}

	/**
	 * returns the down11300
	 */
	public String getDown11300() {
		return down11300;
	}

	/**
	 * Sets the down11300
	 */
	public void setDown11300(String down11300) {
		this.down11300 = down11300;
	}

	/**
	 * returns the down11400
	 */
	public String getDown11400() {
		return down11400;
	}

	/**
	 * Sets the down11400
	 */
	public void setDown11400(String down11400) {
		this.down11400 = down11400;
	}

	/**
	 * returns the down11500
	 */
	public String getDown11500() {
		return down11500;
	}

	/**
	 * Sets the down11500
	 */
	public void setDown11500(String down11500) {
		this.down11500 = down11500;
	}

	/**
	 * returns the down11600
	 */
	public String getDown11600() {
		return down11600;
	}

	/**
	 * Sets the down11600
	 */
	public void setDown11600(String down11600) {
		this.down11600 = down11600;
	}

	/**
	 * returns the down11700
	 */
	public String getDown11700() {
		return down11700;
	}

	/**
	 * Sets the down11700
	 */
	public void setDown11700(String down11700) {
		this.down11700 = down11700;
	}

	/**
	 * returns the down11800
	 */
	public String getDown11800() {
		return down11800;
	}

	/**
	 * Sets the down11800
	 */
	public void setDown11800(String down11800) {
		this.down11800 = down11800;
	}

	/**
	 * returns the down11900
	 */
	public String getDown11900() {
		return down11900;
	}

	/**
	 * Sets the down11900
	 */
	public void setDown11900(String down11900) {
		this.down11900 = down11900;
	}

	/**
	 * returns the down12000
	 */
	public String getDown12000() {
		return down12000;
	}

	/**
	 * Sets the down12000
	 */
	public void setDown12000(String down12000) {
		this.down12000 = down12000;
	}

	/**
	 * returns the down12100
	 */
	public String getDown12100() {
		return down12100;
	}

	/**
	 * Sets the down12100
	 */
	public void setDown12100(String down12100) {
		this.down12100 = down12100;
	}

	/**
	 * returns the down12200
	 */
	public String getDown12200() {
		return down12200;
	}

	/**
	 * Sets the down12200
	 */
	public void setDown12200(String down12200) {
		this.down12200 = down12200;
	}

	/**
	 * returns the down12300
	 */
	public String getDown12300() {
		return down12300;
	}

	/**
	 * Sets the down12300
	 */
	public void setDown12300(String down12300) {
		this.down12300 = down12300;
	}

	/**
	 * returns the down12400
	 */
	public String getDown12400() {
		return down12400;
	}

	/**
	 * Sets the down12400
	 */
	public void setDown12400(String down12400) {
		this.down12400 = down12400;
	}

	/**
	 * returns the down12500
	 */
	public String getDown12500() {
		return down12500;
	}

	/**
	 * Sets the down12500
	 */
	public void setDown12500(String down12500) {
		this.down12500 = down12500;
	}

	/**
	 * returns the down12600
	 */
	public String getDown12600() {
		return down12600;
	}

	/**
	 * Sets the down12600
	 */
	public void setDown12600(String down12600) {
		this.down12600 = down12600;
	}

	/**
	 * returns the down12700
	 */
	public String getDown12700() {
		return down12700;
	}

	/**
	 * Sets the down12700
	 */
	public void setDown12700(String down12700) {
		this.down12700 = down12700;
	}

	/**
	 * returns the down12800
	 */
	public String getDown12800() {
		return down12800;
	}

	/**
	 * Sets the down12800
	 */
	public void setDown12800(String down12800) {
		this.down12800 = down12800;
	}

	/**
	 * returns the down12900
	 */
	public String getDown12900() {
		return down12900;
	}

	/**
	 * Sets the down12900
	 */
	public void setDown12900(String down12900) {
		this.down12900 = down12900;
	}

	/**
	 * returns the down13000
	 */
	public String getDown13000() {
		return down13000;
	}

	/**
	 * Sets the down13000
	 */
	public void setDown13000(String down13000) {
		this.down13000 = down13000;
	}

	/**
	 * returns the down13100
	 */
	public String getDown13100() {
		return down13100;
	}

	/**
	 * Sets the down13100
	 */
	public void setDown13100(String down13100) {
		this.down13100 = down13100;
	}

	/**
	 * returns the down19999Tot
	 */
	public String getDown19999Tot() {
		return down19999Tot;
	}

	/**
	 * Sets the down19999Tot
	 */
	public void setDown19999Tot(String down19999Tot) {
		// Setting a total leaves the segment fields untouched, and setting a segment leaves the
		// totals untouched.
		this.down19999Tot = down19999Tot;
	}

	/**
	 * returns the groupID
	 */
	public String getGroupID() {
		return groupID;
	}

	/**
	 * Sets the groupID
	 */
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	/**
	 * returns the groupName
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * Sets the groupName
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * returns the prov
	 */
	public String getProv() {
		return prov;
	}

	/**
	 * Sets the prov
	 */
	public void setProv(String prov) {
		this.prov = prov;
	}

	/**
	 * returns the provName
	 */
	public String getProvName() {
		return provName;
	}

	/**
	 * Sets the provName
	 */
	public void setProvName(String provName) {
		this.provName = provName;
	}

	/**
	 * returns the serviceCode
	 */
	public String getServiceCode() {
		return serviceCode;
	}

	/**
	 * Sets the serviceCode
	 */
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	/**
	 * returns the up10100
	 */
	public String getUp10100() {
		return up10100;
	}

	/**
	 * Sets the up10100
	 */
	public void setUp10100(String up10100) {
		this.up10100 = up10100;
	}

	/**
	 * returns the up10200
	 */
	public String getUp10200() {
		return up10200;
	}

	/**
	 * Sets the up10200
	 */
	public void setUp10200(String up10200) {
		this.up10200 = up10200;
	}

	/**
	 * returns the up10300
	 */
	public String getUp10300() {
		return up10300;
	}

	/**
	 * Sets the up10300
	 */
	public void setUp10300(String up10300) {
		this.up10300 = up10300;
	}

	/**
	 * returns the up10400
	 */
	public String getUp10400() {
		return up10400;
	}

	/**
	 * Sets the up10400
	 */
	public void setUp10400(String up10400) {
		this.up10400 = up10400;
	}

	/**
	 * returns the up10500
	 */
	public String getUp10500() {
		return up10500;
	}

	/**
	 * Sets the up10500
	 */
	public void setUp10500(String up10500) {
		this.up10500 = up10500;
	}

	/**
	 * returns the up10600
	 */
	public String getUp10600() {
		return up10600;
	}

	/**
	 * Sets the up10600
	 */
	public void setUp10600(String up10600) {
		this.up10600 = up10600;
	}

	/**
	 * returns the up10700
	 */
	public String getUp10700() {
		return up10700;
	}

	/**
	 * Sets the up10700
	 */
	public void setUp10700(String up10700) {
		this.up10700 = up10700;
	}

	/**
	 * returns the up10800
	 */
	public String getUp10800() {
		return up10800;
	}

	/**
	 * Sets the up10800
	 */
	public void setUp10800(String up10800) {
		this.up10800 = up10800;
	}

	/**
	 * returns the up10900
	 */
	public String getUp10900() {
		return up10900;
	}

	/**
	 * Sets the up10900
	 */
	public void setUp10900(String up10900) {
		this.up10900 = up10900;
	}

	/**
	 * returns the up11000
	 */
	public String getUp11000() {
		return up11000;
	}

	/**
	 * Sets the up11000
	 */
	public void setUp11000(String up11000) {
		this.up11000 = up11000;
	}

	/**
	 * returns the up11100
	 */
	public String getUp11100() {
		return up11100;
	}

	/**
	 * Sets the up11100
	 */
	public void setUp11100(String up11100) {
		this.up11100 = up11100;
	}

	/**
	 * returns the up11200
	 */
	public String getUp11200() {
		return up11200;
	}

	/**
	 * Sets the up11200
	 */
	public void setUp11200(String up11200) {
		this.up11200 = up11200;
	}

	/**
	 * returns the up11300
	 */
	public String getUp11300() {
		return up11300;
	}

	/**
	 * Sets the up11300
	 */
	public void setUp11300(String up11300) {
		this.up11300 = up11300;
	}

	/**
	 * returns the up11400
	 */
	public String getUp11400() {
		return up11400;
	}

	/**
	 * Sets the up11400
	 */
	public void setUp11400(String up11400) {
		this.up11400 = up11400;
	}

	/**
	 * returns the up11500
	 */
	public String getUp11500() {
		return up11500;
	}

	/**
	 * Sets the up11500
	 */
	public void setUp11500(String up11500) {
		this.up11500 = up11500;
	}

	/**
	 * returns the up11600
	 */
	public String getUp11600() {
		return up11600;
	}

	/**
	 * Sets the up11600
	 */
	public void setUp11600(String up11600) {
		this.up11600 = up11600;
	}

	/**
	 * returns the up11700
	 */
	public String getUp11700() {
		return up11700;
	}

	/**
	 * Sets the up11700
	 */
	public void setUp11700(String up11700) {
		this.up11700 = up11700;
	}

	/**
	 * returns the up11800
	 */
	public String getUp11800() {
		return up11800;
	}

	/**
	 * Sets the up11800
	 */
	public void setUp11800(String up11800) {
		this.up11800 = up11800;
	}

	/**
	 * returns the up11900
	 */
	public String getUp11900() {
		return up11900;
	}

	/**
	 * Sets the up11900
	 */
	public void setUp11900(String up11900) {
		this.up11900 = up11900;
	}

	/**
	 * returns the up12000
	 */
	public String getUp12000() {
		return up12000;
	}

	/**
	 * Sets the up12000
	 */
	public void setUp12000(String up12000) {
		this.up12000 = up12000;
	}

	/**
	 * returns the up12100
	 */
	public String getUp12100() {
		return up12100;
	}

	/**
	 * Sets the up12100
	 */
	public void setUp12100(String up12100) {
		this.up12100 = up12100;
	}

	/**
	 * returns the up12200
	 */
	public String getUp12200() {
		return up12200;
	}

	/**
	 * Sets the up12200
	 */
	public void setUp12200(String up12200) {
		this.up12200 = up12200;
	}

	/**
	 * returns the up12300
	 */
	public String getUp12300() {
		return up12300;
	}

	/**
	 * Sets the up12300
	 */
	public void setUp12300(String up12300) {
		this.up12300 = up12300;
	}

	/**
	 * returns the up12400
	 */
	public String getUp12400() {
		return up12400;
	}

	/**
	 * Sets the up12400
	 */
	public void setUp12400(String up12400) {
		this.up12400 = up12400;
	}

	/**
	 * returns the up12500
	 */
	public String getUp12500() {
		return up12500;
	}

	/**
	 * Sets the up12500
	 */
	public void setUp12500(String up12500) {
		this.up12500 = up12500;
	}

	/**
	 * returns the up12600
	 */
	public String getUp12600() {
		return up12600;
	}

	/**
	 * Sets the up12600
	 */
	public void setUp12600(String up12600) {
		this.up12600 = up12600;
	}

	/**
	 * returns the up12700
	 */
	public String getUp12700() {
		return up12700;
	}

	/**
	 * Sets the up12700
	 */
	public void setUp12700(String up12700) {
		this.up12700 = up12700;
	}

	/**
	 * returns the up12800
	 */
	public String getUp12800() {
		return up12800;
	}

	/**
	 * Sets the up12800
	 */
	public void setUp12800(String up12800) {
		this.up12800 = up12800;
	}

	/**
	 * returns the up12900
	 */
	public String getUp12900() {
		return up12900;
	}

	/**
	 * Sets the up12900
	 */
	public void setUp12900(String up12900) {
		this.up12900 = up12900;
	}

	/**
	 * returns the up13000
	 */
	public String getUp13000() {
		return up13000;
	}

	/**
	 * Sets the up13000
	 */
	public void setUp13000(String up13000) {
		this.up13000 = up13000;
	}

	/**
	 * returns the up13100
	 */
	public String getUp13100() {
		return up13100;
	}

	/**
	 * Sets the up13100
	 */
	public void setUp13100(String up13100) {
		this.up13100 = up13100;
	}

	/**
	 * returns the up19999Tot
	 */
	public String getUp19999Tot() {
		return up19999Tot;
	}

	/**
	 * Sets the up19999Tot
	 */
	public void setUp19999Tot(String up19999Tot) {
		this.up19999Tot = up19999Tot;
	}

	/**
	 * Unlike the accessors above, these two have no doc comment. They still follow the get/set
	 * naming, so they expose the property latestMonth.
	 */
	public String getLatestMonth() {
		return latestMonth;
	}

	public void setLatestMonth(String latestMonth) {
		this.latestMonth = latestMonth;
	}
}
