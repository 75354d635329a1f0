/*
 * Produces the MK026 and MK027 workbooks. Each method loads the month's rows through
 * ReadReportdata and passes them, with os, a template path under GWHOME/ExcelM and a "时间: "
 * header, to OldJspProduceExcel.inputDataToSheet_MK026.
 */
package com.jalnovia.yjreport.yjreport.gj.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.jspreport.ReadReportdata;

import java.io.OutputStream;
import java.util.ArrayList;

public class OldJspExcel {
	
	public void getMK026(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		OldJspProduceExcel  JPE = new OldJspProduceExcel();
		
		String ExcelModelFilePath = YJReportConstant.GWHOME + "/ExcelM/MK026.xls";
		String handS = "时间: " + mon;
		ArrayList DaList = new ArrayList();
		DaList =  (ArrayList)RP.GetListMK026(mon);
		JPE.inputDataToSheet_MK026(ExcelModelFilePath, os, DaList,2, 0,handS,4,2,14,32,1);
		
		
	}
	
	public void getMK027(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		OldJspProduceExcel  JPE = new OldJspProduceExcel();
		
		String ExcelModelFilePath = YJReportConstant.GWHOME + "/ExcelM/MK027.xls";
		String handS = "时间: " + mon;
		ArrayList DaList = new ArrayList();
		DaList =  (ArrayList)RP.GetListMK027(mon);
		// MK027 reuses the MK026 fill routine with identical layout arguments, so the two reports
		// differ only in template file and data source.
		JPE.inputDataToSheet_MK026(ExcelModelFilePath, os, DaList,2, 0,handS,4,2,14,32,1);
		
		
	}

}
