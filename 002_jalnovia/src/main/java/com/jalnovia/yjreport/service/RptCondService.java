/*
 * Builds a ReportCondHelp that records which query conditions a report's definition asks for. The
 * report definitions are loaded by ReportDigester, the report is fetched by its number, and each
 * Param ID in it switches on a matching flag. Date IDs also set the date type and a code, from 1
 * for day up to 4 for year.
 */
package com.jalnovia.yjreport.service;

import com.jalnovia.yjreport.bean.Param;
import com.jalnovia.yjreport.bean.Report;
import com.jalnovia.yjreport.bean.ReportCondHelp;
import com.jalnovia.yjreport.bean.Reports;
import com.jalnovia.yjreport.util.ReportDigester;

import java.util.ArrayList;

public class RptCondService {
	public RptCondService() {
	}
	public static ReportCondHelp genReportCond(String rptNo) throws Exception {
		ReportCondHelp helper = null ;
		try {
			ReportDigester rd = new ReportDigester() ;
			Reports rpts = rd.digesterObjects() ;
			Report report = rpts.getReport(rptNo) ;
			ArrayList list = report.getParams() ;
			helper = new ReportCondHelp() ;
			helper.setProcessServlet(report.getProcessServlet()) ;
			helper.setRptName(report.getRptName()) ;
			for (int i = 0 ; i < list.size() ; i++) {
				Param param = (Param)list.get(i) ;
				// Date parameters overwrite one another, so if several are defined the last one in
				// list order decides the date type and code.
				if ("RepDay".equals(param.getParamId())) {
					helper.setHasDate(true) ;
					helper.setDateType("RepDay") ;
					helper.setDateTypeNum(1) ;
				} else if ("RepMonth".equals(param.getParamId())) {
					helper.setHasDate(true) ;
					helper.setDateType("RepMonth") ;
					helper.setDateTypeNum(2) ;
				} else if ("RepQua".equals(param.getParamId())) {
					helper.setHasDate(true) ;
					helper.setDateType("RepQua") ;
					helper.setDateTypeNum(3) ;
				} else if ("RepYear".equals(param.getParamId())) {
					helper.setHasDate(true) ;
					helper.setDateType("RepYear") ;
					helper.setDateTypeNum(4) ;
				} else if ("brand_id".equals(param.getParamId())) {
					helper.setHasBrand(true) ;
				} else if ("prov_id".equals(param.getParamId())) {
					helper.setHasProvince(true) ;
				} else if ("busn_type".equals(param.getParamId())) {
					helper.setHasBusnTyp(true) ;
				} else if ("order".equals(param.getParamId())) {
					helper.setHasOrder(true) ;
				} else if ("content".equals(param.getParamId())) {
					helper.setHasContent(true) ;
				} 
			}
		} catch (Exception e) {
			e.printStackTrace() ;
			throw new Exception(e) ;
		}
		return helper ;
	}
	
	public static String getDateCondHtml(String type) {
		StringBuffer sb = new StringBuffer() ;

		return sb.toString() ;
	}
}
