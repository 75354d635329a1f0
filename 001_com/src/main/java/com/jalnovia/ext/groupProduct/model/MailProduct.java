/*
 * Carries one row of figures for the product: city, industry category and unit scale as code and
 * name pairs, per-package counts, summed data traffic fees and income. The per-user averages have
 * no fields of their own; getAvgDomStrmAmt and getAvgIntlStrmAmt divide the stored sums by
 * mailOrgQty at each call, so they always follow the current sums and count.
 */
package com.jalnovia.ext.groupProduct.model;

/**
 * 电子邮箱
 */
public class MailProduct extends Product{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 地市代码
	 */
	private String cityID;
	
	/**
	 * 地市名称
	 */
	private String cityName;
	
	/**
	 * 单位分类代码
	 */
	private String indusCatgCd;
	
	/**
	 * 单位分类
	 */
	private String indusCatgName;
	
	/**
	 * 电子邮箱用户数
	 */
	private int mailOrgQty;
	
	/**
	 * 28套餐用户数
	 */
	private int package28Qty;
	
	/**
	 * 48套餐用户数
	 */
	private int package48Qty;
	
	/**
	 * 98套餐用户数
	 */
	private int package98Qty;
	
	/**
	 * 148套餐用户数
	 */
	private int package148Qty;
	
	/**
	 * 数据流量费
	 */
	private double sumDomStrmAmt;
	
	/**
	 * 数据流量费（国际漫游）
	 */
	private double sumIntlStrmAmt;
	
	/**
	 * 单位付费收入
	 */
	private double unitPayIncome;
	
	/**
	 * Stored as set and not used by any calculation here.
	 */
	private double orgCustIncome;
	
	/**
	 * Unit scale code and name are set separately, like the city and category pairs.
	 */
	private String orgSclCd;
	
	private String orgSclName;
	
	/**
	 * Divides as double, so fractions are kept: a sum of 300.0 over 4 users gives 75.0, and any
	 * sum over 0 users returns 0 instead of Infinity or NaN.
	 */
	public double getAvgDomStrmAmt() {
		if(this.getMailOrgQty() == 0){
			return 0;
		}else{
			return sumDomStrmAmt/this.getMailOrgQty();
		}
	}

	/**
	 * Same rule for the international fee: 50.0 over 3 users gives about 16.67, and 0 users gives
	 * 0.
	 */
	public double getAvgIntlStrmAmt() {
		if(this.getMailOrgQty() == 0){
			return 0;
		}else{
			return sumIntlStrmAmt/this.getMailOrgQty();
		}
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

	public int getMailOrgQty() {
		return mailOrgQty;
	}

	public void setMailOrgQty(int mailOrgQty) {
		this.mailOrgQty = mailOrgQty;
	}

	public double getOrgCustIncome() {
		return orgCustIncome;
	}

	public void setOrgCustIncome(double orgCustIncome) {
		this.orgCustIncome = orgCustIncome;
	}

	public String getOrgSclCd() {
		return orgSclCd;
	}

	public void setOrgSclCd(String orgSclCd) {
		this.orgSclCd = orgSclCd;
	}

	public String getOrgSclName() {
		return orgSclName;
	}

	public void setOrgSclName(String orgSclName) {
		this.orgSclName = orgSclName;
	}

	public int getPackage148Qty() {
		return package148Qty;
	}

	public void setPackage148Qty(int package148Qty) {
		this.package148Qty = package148Qty;
	}

	public int getPackage28Qty() {
		return package28Qty;
	}

	public void setPackage28Qty(int package28Qty) {
		this.package28Qty = package28Qty;
	}

	public int getPackage48Qty() {
		return package48Qty;
	}

	public void setPackage48Qty(int package48Qty) {
		this.package48Qty = package48Qty;
	}

	public int getPackage98Qty() {
		return package98Qty;
	}

	public void setPackage98Qty(int package98Qty) {
		this.package98Qty = package98Qty;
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
