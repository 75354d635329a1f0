/*
 * Carries one row of figures for the product: city, industry category and unit scale as code and
 * name pairs, per-package counts, data traffic fees as both averages and sums, and two income
 * amounts. Every field is a plain stored value; unlike MailProduct, the averages are not derived
 * from the sums, so whoever fills the object must set both and keep them consistent.
 */
package com.jalnovia.ext.groupProduct.model;

/**
 * 黑莓手机
 */
public class BlackberryProduct extends Product{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each code field has a matching name field set separately; nothing here ties one to the
	 * other.
	 */
	private String cityID;
	
	private String cityName;
	
	private String indusCatgCd;
	
	private String indusCatgName;
	
	private String orgSclCD;
	
	private String orgSclName;
	
	private int custBlkBeryQty;
	
	/**
	 * One count per package, named by the number in the field name.
	 */
	private int package398Qty;
	
	private int package498Qty;
	
	private int package598Qty;
	
	private double avgDomStrmAmt;//国内数据流量费
	
	private double avgIntlStrmAmt;//国际数据流量费
	
	/**
	 * Sums and averages are independent: setting sumDomStrmAmt to 300 leaves avgDomStrmAmt at
	 * whatever was set, 0.0 by default.
	 */
	private double sumDomStrmAmt;//国内数据流量费
	
	private double sumIntlStrmAmt;//国际数据流量费
	
	/**
	 * Income amounts stay 0.0 until set.
	 */
	private double unitPayIncome;
	
	private double orgCustMbrIncome;

	public double getAvgDomStrmAmt() {
		return avgDomStrmAmt;
	}

	public void setAvgDomStrmAmt(double avgDomStrmAmt) {
		this.avgDomStrmAmt = avgDomStrmAmt;
	}

	public double getAvgIntlStrmAmt() {
		return avgIntlStrmAmt;
	}

	public void setAvgIntlStrmAmt(double avgIntlStrmAmt) {
		this.avgIntlStrmAmt = avgIntlStrmAmt;
	}

	public String getCityID() {
		return cityID;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getCustBlkBeryQty() {
		return custBlkBeryQty;
	}

	public void setCustBlkBeryQty(int custBlkBeryQty) {
		this.custBlkBeryQty = custBlkBeryQty;
	}

	public String getIndusCatgCd() {
		return indusCatgCd;
	}

	public void setIndusCatgCd(String indusCatgCd) {
		this.indusCatgCd = indusCatgCd;
	}

	public String getIndusCatgName() {
		return indusCatgName;
	}

	public void setIndusCatgName(String indusCatgName) {
		this.indusCatgName = indusCatgName;
	}

	public double getOrgCustMbrIncome() {
		return orgCustMbrIncome;
	}

	public void setOrgCustMbrIncome(double orgCustMbrIncome) {
		this.orgCustMbrIncome = orgCustMbrIncome;
	}

	public String getOrgSclCD() {
		return orgSclCD;
	}

	public void setOrgSclCD(String orgSclCD) {
		this.orgSclCD = orgSclCD;
	}

	public String getOrgSclName() {
		return orgSclName;
	}

	public void setOrgSclName(String orgSclName) {
		this.orgSclName = orgSclName;
	}

	public int getPackage398Qty() {
		return package398Qty;
	}

	public void setPackage398Qty(int package398Qty) {
		this.package398Qty = package398Qty;
	}

	public int getPackage498Qty() {
		return package498Qty;
	}

	public void setPackage498Qty(int package498Qty) {
		this.package498Qty = package498Qty;
	}

	public int getPackage598Qty() {
		return package598Qty;
	}

	public void setPackage598Qty(int package598Qty) {
		this.package598Qty = package598Qty;
	}

	public double getSumDomStrmAmt() {
		return sumDomStrmAmt;
	}

	public void setSumDomStrmAmt(double sumDomStrmAmt) {
		this.sumDomStrmAmt = sumDomStrmAmt;
	}

	public double getSumIntlStrmAmt() {
		return sumIntlStrmAmt;
	}

	public void setSumIntlStrmAmt(double sumIntlStrmAmt) {
		this.sumIntlStrmAmt = sumIntlStrmAmt;
	}

	public double getUnitPayIncome() {
		return unitPayIncome;
	}

	public void setUnitPayIncome(double unitPayIncome) {
		this.unitPayIncome = unitPayIncome;
	}
	
	
}
