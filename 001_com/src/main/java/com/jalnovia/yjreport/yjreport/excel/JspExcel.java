/*
 * Builds Excel report files from monthly data. Each public get method fetches rows for the month
 * through ReadReportdata and picks a template workbook named after the report under
 * YJReportConstant.GWHOME/ExcelM. It then passes the template path, the output stream, the data, a
 * header string and a report-specific set of numeric layout values to one of JspProduceExcel's
 * writer methods. Per-province reports loop over YJReportConstant.REP_PROVINCE_LIST and gather one
 * list per province in a map keyed by prov_name, while single-list reports query once for the
 * whole month. No state is kept between calls, and ops and main write reports to local .xls files.
 */
package com.jalnovia.yjreport.yjreport.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.database.DBAccess;
import com.jalnovia.yjreport.yjreport.jspreport.ReadReportdata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import jxl.write.WriteException;

public class JspExcel {

	/**
	 * This is the flow shared by the per-province reports. mon goes unchanged both to the queries
	 * and into the header text. The map is a HashMap, so it does not keep REP_PROVINCE_LIST order,
	 * and two provinces with the same prov_name would leave only the later list. A missing prov_id
	 * or prov_name throws NullPointerException, and a query result that is not an ArrayList throws
	 * ClassCastException.
	 */
	public void getCS001(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		HashMap prvMap = new HashMap();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CS001.xls";
		// The header is a fixed label followed by mon.
		String handS = "时间: "+mon;
		for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			ArrayList DaList_prv = new ArrayList();
			HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			DaList_prv = (ArrayList) RP.GetCS001(mon,hMap.get("prov_id").toString());
			prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
		}
		
		try {
			// The trailing integers are layout values matched to this template. Each report passes
			// its own set, and this class hands them through without reading them.
			JPE.inputDataToSheet_prov(ExcelModelFilePath,os, prvMap, 2,0,handS,5,2,7,3,1);
		} catch (WriteException ex) {
			// A WriteException is only printed, so the method still returns normally and the
			// caller cannot tell whether the sheet was written.
			ex.printStackTrace();
		}
	}
	
	/**
	 * Unlike the other reports, every province query here shares one JDBC connection obtained
	 * below, and the query method receives it as an argument. SQLException from a query or from
	 * close propagates to the caller.
	 */
	public void getCS002(String mon,OutputStream os) throws SQLException{
		 ReadReportdata RP = new ReadReportdata();
		 JspProduceExcel JPE = new JspProduceExcel();
		 HashMap prvMap = new HashMap();
		 String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CS002.xls";
		 String handS = "时间: "+mon;
		 DBAccess db = new DBAccess();
		 Connection cn = db.getJdbcConn();
		 try {
		 for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			 ArrayList DaList_prv = new ArrayList();
			 HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			 DaList_prv = (ArrayList) RP.GetListCS002(mon,hMap.get("prov_id").toString(),cn);
			 prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
		 }
		 } finally {
		 // The finally closes the connection even when a province query throws. It also runs
		 // before the workbook is written, so the connection is not held open during output.
		 cn.close();
		 }
		 try {
			 JPE.inputDataToSheet_prov(ExcelModelFilePath,os, prvMap, 2,0,handS,7,5,74,30,0);
		 } catch (WriteException ex) {
			 ex.printStackTrace();
		    }
	 }
	
	public void getCS003(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		HashMap prvMap = new HashMap();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CS003.xls";
		String handS = "时间: "+mon;
		for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			ArrayList DaList_prv = new ArrayList();
			HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			DaList_prv = (ArrayList) RP.GetListCS003(mon,hMap.get("prov_id").toString());
			prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
		}
		
		try {
			JPE.inputDataToSheet_prov(ExcelModelFilePath,os, prvMap, 2,0,handS,6,3,32,21,0);
		} catch (WriteException ex) {
			ex.printStackTrace();
		}
	}
	
	public void getCS004(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		HashMap prvMap = new HashMap();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CS004.xls";
		String handS = "时间: "+mon;
		for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			ArrayList DaList_prv = new ArrayList();
			HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			DaList_prv = (ArrayList) RP.GetListCS004(mon,hMap.get("prov_id").toString());
			prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
		}
		
		try {
			// This has the same flow as getCS001, with the CS004 template and its own layout
			// values.
			JPE.inputDataToSheet_prov(ExcelModelFilePath,os, prvMap, 2,0,handS,5,3,22,12,1);
		} catch (WriteException ex) {
			ex.printStackTrace();
		}
	}
	
	public void getCS005(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		HashMap prvMap = new HashMap();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CS005.xls";
		String handS = "时间: "+mon;
		for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			ArrayList DaList_prv = new ArrayList();
			HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			DaList_prv = (ArrayList) RP.GetListCS005(mon,hMap.get("prov_id").toString());
			prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
		}
		
		try {
			JPE.inputDataToSheet_prov(ExcelModelFilePath,os, prvMap, 2,0,handS,6,4,57,15,1);
		} catch (WriteException ex) {
			ex.printStackTrace();
		}
	}
	
	public void getCS006(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		HashMap prvMap = new HashMap();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CS006.xls";
		String handS = "时间: "+mon;
		for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			ArrayList DaList_prv = new ArrayList();
			HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			DaList_prv = (ArrayList) RP.GetListCS006(mon,hMap.get("prov_id").toString());
			prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
		}
		
		try {
			JPE.inputDataToSheet_prov(ExcelModelFilePath,os, prvMap, 2,0,handS,5,4,31,3,1);
		} catch (WriteException ex) {
			ex.printStackTrace();
		}
	}

	public void getCS007(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		HashMap prvMap = new HashMap();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CS007.xls";
		String handS = "时间: "+mon;
		for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			ArrayList DaList_prv = new ArrayList();
			HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			DaList_prv = (ArrayList) RP.GetListCS007(mon,hMap.get("prov_id").toString());
			prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
		}
		
		try {
			JPE.inputDataToSheet_prov(ExcelModelFilePath,os, prvMap, 2,0,handS,5,4,53,3,1);
		} catch (WriteException ex) {
			ex.printStackTrace();
		}
	}
	
	public void getCS008(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		HashMap prvMap = new HashMap();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CS008.xls";
		String handS = "时间: "+mon;
		for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			ArrayList DaList_prv = new ArrayList();
			HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			DaList_prv = (ArrayList) RP.GetListCS008(mon,hMap.get("prov_id").toString());
			prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
		}
		
		try {
			JPE.inputDataToSheet_prov(ExcelModelFilePath,os, prvMap, 2,0,handS,5,3,13,21,1);
		} catch (WriteException ex) {
			ex.printStackTrace();
		}
	}
	
	public void getCS009(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		HashMap prvMap = new HashMap();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CS009.xls";
		String handS = "时间: "+mon;
		for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			ArrayList DaList_prv = new ArrayList();
			HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			// The aggregate entry, whose prov_id equals REP_PROVINCE_ALL, is filled by
			// GetListCS009, and every other province by GetListCS010. Both lists go under
			// prov_name, so the writer receives one map mixing results of the two queries.
			if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
				DaList_prv = (ArrayList) RP.GetListCS009(mon,hMap.get("prov_id").toString());
				prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
			}else{
				DaList_prv = (ArrayList) RP.GetListCS010(mon,hMap.get("prov_id").toString());
				prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
			}
			
		}
		
		try {
			// This uses a dedicated writer with three trailing values rather than
			// inputDataToSheet_prov.
			JPE.inputDataToSheet_CS009(ExcelModelFilePath,os, prvMap, 2,0,handS,5,0,0);
		} catch (WriteException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * isOK starts true and is never changed, so every normal return is true. Failures surface only
	 * as exceptions thrown by the query or writer.
	 */
	public boolean getCC001(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CC001.xls";
		String handS = "时间: "+mon;
		ArrayList DaList = new ArrayList();
		DaList = (ArrayList) RP.GetListCC001(mon);
		boolean  isOK = true;
		
		// This is a single-list report: one query for the whole month, no province map, and no
		// WriteException handling in this method.
		JPE.inputDataToSheet(ExcelModelFilePath,os, DaList, 2,0,handS,5,4,48,96,1);
		return isOK;
	}
	
	public void getCC002(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CC002.xls";
		String handS = "时间: "+mon;
		ArrayList DaList = new ArrayList();
		DaList = (ArrayList) RP.GetListCC002(mon);

		// This has the same writer as getCC001, with its own template and a different value in the
		// fourth layout position.
		JPE.inputDataToSheet(ExcelModelFilePath,os, DaList, 2,0,handS,5,4,47,96,1);
	}
	
	public void getCC003(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		HashMap prvMap = new HashMap();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/CC003.xls";
		String handS = "时间: "+mon;
		for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			ArrayList DaList_prv = new ArrayList();
			HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			// For the aggregate entry, GetListCC003 is called with mon only and no province id.
			// Other provinces use GetListCC004 with their own prov_id.
			if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
				DaList_prv = (ArrayList) RP.GetListCC003(mon);
				prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
			}else{
				DaList_prv = (ArrayList) RP.GetListCC004(mon,hMap.get("prov_id").toString());
				prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
			}
			
		}
		
		try {
			JPE.inputDataToSheet_CC003(ExcelModelFilePath,os, prvMap, 2,0,handS,5,0,0);
		} catch (WriteException ex) {
			ex.printStackTrace();
		}
	}
	
	public void getMK013(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		HashMap prvMap = new HashMap();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/MK013.xls";
		String handS = "时间: "+mon;
		for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
			ArrayList DaList_prv = new ArrayList();
			HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			DaList_prv = (ArrayList) RP.GetListMK013(mon,hMap.get("prov_id").toString());
			prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
		}
		
		try {
			// This has the same per-province flow as getCS001, with the MK013 template and its
			// layout values.
			JPE.inputDataToSheet_prov(ExcelModelFilePath,os, prvMap, 2,0,handS,6,2,24,26,1);
		} catch (WriteException ex) {
			ex.printStackTrace();
		}
	}

	public void getMK026(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/MK026.xls";
		String handS = "时间: "+mon;
		ArrayList DaList = new ArrayList();
		DaList = (ArrayList) RP.GetListMK026(mon);
		
		// MK026 and MK027 use the same writer method and identical layout values. They differ only
		// in the template file and the query that supplies DaList.
		JPE.inputDataToSheet_MK026(ExcelModelFilePath,os, DaList, 2,0,handS,4,2,14,32,1);
	}
	
	public void getMK027(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/MK027.xls";
		String handS = "时间: "+mon;
		ArrayList DaList = new ArrayList();
		DaList = (ArrayList) RP.GetListMK027(mon);
		
		JPE.inputDataToSheet_MK026(ExcelModelFilePath,os, DaList, 2,0,handS,4,2,14,32,1);
	}
	
	public void getDA010(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/DA010.xls";
		String handS = "时间: "+mon;
		ArrayList DaList = new ArrayList();
		DaList = (ArrayList) RP.GetListDA010(mon);
		
		// DA010 and DA013 pass identical layout values, but each goes to its own writer method.
		JPE.inputDataToSheet_DA010(ExcelModelFilePath,os, DaList, 2,0,handS,5,2,52,32,1);
	}
	
	public void getDA013(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/DA013.xls";
		String handS = "时间: "+mon;
		ArrayList DaList = new ArrayList();
		DaList = (ArrayList) RP.GetListDA013(mon);
		
		JPE.inputDataToSheet_DA013(ExcelModelFilePath,os, DaList, 2,0,handS,5,2,52,32,1);
	}
	
	
	public void getSD001(String mon,OutputStream os){
		ReadReportdata RP = new ReadReportdata();
		JspProduceExcel JPE = new JspProduceExcel();
		String ExcelModelFilePath = YJReportConstant.GWHOME+"/ExcelM/SD001.xls";
		String handS = "时间: "+mon;
		ArrayList DaList = new ArrayList();
		DaList = (ArrayList) RP.GetListSD001(mon);
		
		// Like CC001 and CC002, this sends one month-wide list to the generic inputDataToSheet
		// writer.
		JPE.inputDataToSheet(ExcelModelFilePath,os, DaList, 2,0,handS,4,3,102,32,1);
	}
	
	
	/**
	 * Opens an output file named rep_no plus ".xls" in a fixed local directory. The result of
	 * createNewFile is ignored, and FileOutputStream truncates an existing file, so rerunning a
	 * report overwrites its earlier output. A missing directory makes this throw IOException. The
	 * returned stream is left open, and nothing in this class closes it.
	 */
	public OutputStream ops(String rep_no) throws IOException{
		 String ExcelTempFilePath = "D:/proj_dev/02_aibass_proj_test/yjReport/ExcelT/"+rep_no+".xls";
		 File fileWrite = new File(ExcelTempFilePath);
		 fileWrite.createNewFile();
		 return new FileOutputStream(fileWrite);
		 }
	
	/**
	 * Runs a series of reports for one fixed month, each into its own file from ops. ops is
	 * evaluated before the report method runs, so an IOException from it ends main at that report
	 * and skips every later one, except around CS002.
	 */
	public static void main(String []args) throws IOException{
		JspExcel cc = new JspExcel();
		String data = "200609";
		cc.getDA013(data, cc.ops("DA013"));
		cc.getCC001(data, cc.ops("CC001"));
		cc.getCC002(data, cc.ops("CC002"));
		cc.getCC003(data, cc.ops("CC003"));
		cc.getCS001(data, cc.ops("CS001"));
		// getCS002 is the only report that declares SQLException. Its failures are printed here
		// so the remaining reports still run.
		try {
			cc.getCS002(data, cc.ops("CS002"));
		} catch (IOException | SQLException e) {
			e.printStackTrace();
		}
		cc.getCS003(data, cc.ops("CS003"));
		cc.getCS005(data, cc.ops("CS005"));
		cc.getCS006(data, cc.ops("CS006"));
		cc.getCS007(data, cc.ops("CS007"));
		cc.getCS008(data, cc.ops("CS008"));
		// The month string passed here reaches both the province queries and the header through
		// getCS009.
		cc.getCS009(data, cc.ops("CS009"));
		
		cc.getMK026(data, cc.ops("MK026"));
		// The last two reports share one writer and layout, so their files differ only in the
		// query data and template.
		cc.getMK027(data, cc.ops("MK027"));
		
	}
}
