/*
 * Holds one per-province report row as fourteen strings. It is built either from explicit values
 * or from a DynaBean keyed by snake_case column names. Apart from getters and setters, it derives
 * month labels from datRcdDt: getMonth and getMonthId pass it to DateUtil.getYearMonth, and
 * getMonthNm takes its middle dash-separated part.
 */
package com.jalnovia.ziyou.vo;

import com.belvavo.db.utils.DateUtil;

import org.apache.commons.beanutils.DynaBean;

public class OwnBusiPrefecture {
	
	private String datRcdDt;
	private String provId;
	private String provNm;
	private String zbCode;
	private String zbNm;
	private String repNo;
	private String repNm;
	private String curZbValue;
	private String preZbValue;
	private String yearAcumZbValue;
	private String txtZbValue;
	private String monthOnMonth;
	private String yearOnYear;
	private String acumYearOnYear;

	public OwnBusiPrefecture(String datRcdDt, String provId, String provNm,
		String zbCode, String zbNm, String repNo, String repNm,
		String curZbValue, String preZbValue, String yearAcumZbValue,
		String txtZbValue, String monthOnMonth, String yearOnYear,
		String acumYearOnYear) {
		this.datRcdDt = datRcdDt;
		this.provId = provId;
		this.provNm = provNm;
		this.zbCode = zbCode;
		this.zbNm = zbNm;
		this.repNo = repNo;
		this.repNm = repNm;
		this.curZbValue = curZbValue;
		this.preZbValue = preZbValue;
		this.yearAcumZbValue = yearAcumZbValue;
		this.txtZbValue = txtZbValue;
		this.monthOnMonth = monthOnMonth;
		this.yearOnYear = yearOnYear;
		this.acumYearOnYear = acumYearOnYear;
	}

	/**
	 * A NULL column value is kept as a Java null rather than the text "null".
	 */
	public OwnBusiPrefecture(DynaBean dynaBean) {
		// Each key must match the column name exactly as the DynaBean reports it, and each value
		// goes into the camelCase field of the same meaning.
		this.datRcdDt =str(dynaBean.get("dat_rcd_dt"));
		this.provId = str(dynaBean.get("prov_id"));
		this.provNm = str(dynaBean.get("prov_nm"));
		this.zbCode = str(dynaBean.get("zb_code"));
		this.zbNm = str(dynaBean.get("zb_nm"));
		this.repNo = str(dynaBean.get("rep_no"));
		this.repNm = str(dynaBean.get("rep_nm"));
		this.curZbValue = str(dynaBean.get("cur_zb_value"));
		this.preZbValue = str(dynaBean.get("pre_zb_value"));
		this.yearAcumZbValue = str(dynaBean.get("year_acum_zb_value"));
		this.txtZbValue = str(dynaBean.get("txt_zb_value"));
		this.monthOnMonth = str(dynaBean.get("month_on_month"));
		this.yearOnYear = str(dynaBean.get("year_on_year"));
		this.acumYearOnYear =str(dynaBean.get("acum_year_on_year"));
	 
	}
	
	/**
	 * A non-null value goes through String.valueOf, so an Integer 42 becomes "42" and a BigDecimal
	 * 12.50 becomes "12.50". Without the null check, String.valueOf would return the four-letter
	 * text "null".
	 */
	private static String str(Object value) {
		return value == null ? null : String.valueOf(value);
	}
	
	/**
	 * datRcdDt is passed as stored, which may be null when the DynaBean column was NULL. The
	 * result format is whatever DateUtil.getYearMonth produces.
	 */
	public String getMonth(){
		return DateUtil.getYearMonth(this.datRcdDt);
	}
	
	/**
	 * An alias of getMonth, so both always return the same value.
	 */
	public String getMonthId(){
		return this.getMonth();
	}
	
	/**
	 * Splits on "-": "2011-05-31" gives three parts and returns "05月", keeping the leading zero.
	 * "2011-05" gives two parts and "201105" gives one, so both return null. A null datRcdDt
	 * throws NullPointerException here.
	 */
	public String getMonthNm() {
		String[] date = this.datRcdDt.split("-");
		if(date.length>2){
			return date[1]+"月";
		}else{
			return null;
		}
	}
	 
	/**
	 * The three month methods read datRcdDt on every call, so setDatRcdDt changes what they
	 * return.
	 */
	public String getDatRcdDt() {
		return datRcdDt;
	}
	public void setDatRcdDt(String datRcdDt) {
		this.datRcdDt = datRcdDt;
	}
	public String getProvId() {
		return provId;
	}
	public void setProvId(String provId) {
		this.provId = provId;
	}
	public String getProvNm() {
		return provNm;
	}
	public void setProvNm(String provNm) {
		this.provNm = provNm;
	}
	public String getZbCode() {
		return zbCode;
	}
	public void setZbCode(String zbCode) {
		this.zbCode = zbCode;
	}
	public String getZbNm() {
		return zbNm;
	}
	public void setZbNm(String zbNm) {
		this.zbNm = zbNm;
	}
	public String getRepNo() {
		return repNo;
	}
	public void setRepNo(String repNo) {
		this.repNo = repNo;
	}
	public String getRepNm() {
		return repNm;
	}
	public void setRepNm(String repNm) {
		this.repNm = repNm;
	}
	public String getCurZbValue() {
		return curZbValue;
	}
	public void setCurZbValue(String curZbValue) {
		this.curZbValue = curZbValue;
	}
	public String getPreZbValue() {
		return preZbValue;
	}
	public void setPreZbValue(String preZbValue) {
		this.preZbValue = preZbValue;
	}
	public String getYearAcumZbValue() {
		return yearAcumZbValue;
	}
	public void setYearAcumZbValue(String yearAcumZbValue) {
		this.yearAcumZbValue = yearAcumZbValue;
	}
	public String getTxtZbValue() {
		return txtZbValue;
	}
	public void setTxtZbValue(String txtZbValue) {
		this.txtZbValue = txtZbValue;
	}
	public String getMonthOnMonth() {
		return monthOnMonth;
	}
	public void setMonthOnMonth(String monthOnMonth) {
		this.monthOnMonth = monthOnMonth;
	}
	public String getYearOnYear() {
		return yearOnYear;
	}
	public void setYearOnYear(String yearOnYear) {
		this.yearOnYear = yearOnYear;
	}
	public String getAcumYearOnYear() {
		return acumYearOnYear;
	}
	public void setAcumYearOnYear(String acumYearOnYear) {
		this.acumYearOnYear = acumYearOnYear;
	}

}
