/*
 * Serializable holder for one KPI entry: its number, completed and planned values as BigDecimal,
 * percent and month-percent as preformatted strings, a unit and a province. Every field is public
 * and also has a getter and setter, so callers may read and write it either way.
 */
package com.jalnovia.ext.KPI;

import java.io.Serializable;
import java.math.BigDecimal;

public class KPIObj implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	public String kpiNo;
	public BigDecimal comValue;
	public BigDecimal planValue;
	/**
	 * The percentages are stored as strings and are never computed from comValue and planValue in
	 * this class.
	 */
	public String percent;
	public String unit;
    public String monthPercent;
    public String prov;  
	public String getProv() {
		return prov;
	}

	public void setProv(String prov) {
		this.prov = prov;
	}

	public BigDecimal getComValue() {
		return comValue;
	}

	public void setComValue(BigDecimal comValue) {
		this.comValue = comValue;
	}

	public String getKpiNo() {
		return kpiNo;
	}

	public void setKpiNo(String kpiNo) {
		this.kpiNo = kpiNo;
	}

	public String getMonthPercent() {
		return monthPercent;
	}

	public void setMonthPercent(String monthPercent) {
		this.monthPercent = monthPercent;
	}


	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public BigDecimal getPlanValue() {
		return planValue;
	}

	public void setPlanValue(BigDecimal planValue) {
		this.planValue = planValue;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
