/*
 * Holds the text labels for a combined bar-and-line chart: the two bar series names, the line
 * series name, the category-axis label, the left and right value-axis labels and the title. The
 * values are fixed by the constructor and only read afterwards, by ChartService.
 */
package com.jalnovia.ext.marketService.chart;

public class BaseChart {
	private String savingStr;
	private String newStr;
	private String increaseRatioStr;
	private String domainAxisStr;
	private String rangeAxisStr;
	private String rangeAxis1Str;
	private String title;

	/**
	 * The sixth argument, rangeAxisStr1, becomes the label of the secondary axis that carries the
	 * ratio line.
	 */
	public BaseChart(String savingStr,String newStr,String increaseRatioStr,String domainAxisStr,String rangeAxisStr,String rangeAxisStr1,String Title) {
		super();
		this.savingStr=savingStr;
		this.newStr=newStr;
		this.increaseRatioStr=increaseRatioStr;
		this.domainAxisStr=domainAxisStr;
		this.rangeAxisStr=rangeAxisStr;
		this.rangeAxis1Str=rangeAxisStr1;
		this.title=Title;
	}
	public String getDomainAxisStr() {
		return domainAxisStr;
	}
	public String getIncreaseRatioStr() {
		return increaseRatioStr;
	}
	public String getNewStr() {
		return newStr;
	}
	public String getRangeAxis1Str() {
		return rangeAxis1Str;
	}
	public String getRangeAxisStr() {
		return rangeAxisStr;
	}
	public String getSavingStr() {
		return savingStr;
	}
	public String getTitle() {
		return title;
	}

}
