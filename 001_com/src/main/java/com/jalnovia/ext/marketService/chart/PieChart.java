/*
 * Holds the two slice names, the unit text and the title for a two-slice pie chart; ChartService
 * reads them when it builds the pie and its slice labels.
 */
package com.jalnovia.ext.marketService.chart;

public class PieChart {
	 private String title;
	 private String section1Name;
	 private String section2Name;
	 private String unit;
	 
	 public PieChart(String section1Name,String section2Name,String unit,String title) {
		 this.title=title;
		 this.section1Name=section1Name;
		 this.section2Name=section2Name;
		 this.unit=unit;
	 }
	
	public String getSection1Name() {
		return section1Name;
	}
	public String getSection2Name() {
		return section2Name;
	}
	public String getTitle() {
		return title;
	}
	public String getUnit() {
		return unit;
	}
	 
}
