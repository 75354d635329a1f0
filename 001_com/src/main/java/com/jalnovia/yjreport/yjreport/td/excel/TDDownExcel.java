/*
 * Builds an Excel download for one report and date. It loads the report definitions, picks
 * reportNo, derives its condition helper, queries values with TDResultMaker and writes a filled
 * copy of the template GWHOME/ExcelM/<reportNo>.xls to out with TDExcelMaker. It returns false
 * when the report definitions cannot be read or when writing fails with a jxl or I/O error.
 * Runtime exceptions, such as the IllegalStateException a failed query throws, propagate to the
 * caller.
 */
package com.jalnovia.yjreport.yjreport.td.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.ReportCondHelp;
import com.jalnovia.yjreport.yjreport.bean.Reports;
import com.jalnovia.yjreport.yjreport.gj.excel.IExcelMaker;
import com.jalnovia.yjreport.yjreport.gj.excel.IResultMaker;
import com.jalnovia.yjreport.yjreport.service.RptCondService;
import com.jalnovia.yjreport.yjreport.util.ReportDigesterForGJ;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import jxl.read.biff.BiffException;
import jxl.write.WriteException;

public class TDDownExcel {

	
	public boolean downLoad(String reportNo, String date, OutputStream out)
	{
		boolean result = false;
		
		Reports rpts = null;
		ReportCondHelp helper = null;
		Report currReport = null;
		
		try
		{
	        rpts = ReportDigesterForGJ.digesterObjects();
	        currReport = rpts.getReport(reportNo);
	        helper = RptCondService.genReportCond(currReport);
		} catch(Exception e)
		{
        	System.out.println("××××读取报表信息错误××××");
        	e.printStackTrace();	
        	return result;
		}
		
		IResultMaker resultMaker = null;
		IExcelMaker excelMaker = null;
		
			resultMaker = new TDResultMaker();
			excelMaker = new TDExcelMaker();
		
		
		// resultMap maps a province id to a list of Indi, and the Excel maker reads only the
		// REP_PROVINCE_ALL entry.
		HashMap resultMap = resultMaker.getResult(currReport, helper, date);
		// Example: reportNo R01 uses GWHOME/ExcelM/R01.xls, and the filled copy goes to out while
		// the template file is only read.
		String excelModelFilePath = YJReportConstant.GWHOME + "/ExcelM/" +
									reportNo + ".xls";
		File sourceFile = new File(excelModelFilePath);
		try
		{
			excelMaker.generateFile(sourceFile, out, resultMap, helper, date);
			// Becomes true only when generateFile returns; TDExcelMaker passes its jxl and I/O
			// errors on, and they leave result false.
			result = true;
		} catch(BiffException e)
		{
			e.printStackTrace();
		} catch(WriteException e)
		{
			e.printStackTrace();
		} catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return result;
	}

}
