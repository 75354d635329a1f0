/*
 * Registry of Report objects keyed by rptNo, plus the path prefix that YJReportParser puts before
 * each template file name. addReport skips null and replaces any report with the same number, and
 * getReport returns null for an unknown number.
 */
package com.jalnovia.yjreport.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class Reports implements Serializable {
	private HashMap rptMaps = new HashMap();

	private String reportPath;

	public Reports() {

	}

	public void addReport(Report rpt) {
		if (rpt != null) {
			this.rptMaps.put(rpt.getRptNo(), rpt);
		}
	}

	public Report getReport(String rptNo) {
		return (Report) this.rptMaps.get(rptNo);
	}

	public String getReportPath() {
		return reportPath;
	}

	public static void main(String[] args) {

	}

	public void setReportPath(String reportPath) {
		this.reportPath = reportPath;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Reports are listed in HashMap iteration order, not in the order they were added.
		Iterator it = rptMaps.keySet().iterator();
		int index = 0;
		sb.append("ReportPath: " + reportPath).append(
				"\nReports has " + rptMaps.keySet().size() + " Report(s): ");
		while (it.hasNext()) {
			String key = (String) it.next();
			Report rpt = (Report) rptMaps.get(key);
			sb.append("\n\tReport [" + index + "]: " + rpt.toString() + "\n");
			index = index + 1;
		}
		return sb.toString();
	}
}
