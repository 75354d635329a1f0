/*
 * Loads a report's indicator rows from the database and hands them to ProduceExcel to fill an
 * Excel template written to a stream. getsql reads the report's condition flags and definition,
 * then picks a loader by format type, report number and brand/province flags. When a loader
 * returns null because its query found no rows, getsql reruns a query that lists each indicator
 * code of the report per province with a blank value. Loaders read result columns by position:
 * province id in 2, indicator code in 6, and the value in 3 or 4 depending on the loader.
 */
package com.jalnovia.yjreport.yjreport.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Indi;
import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.ReportCondHelp;
import com.jalnovia.yjreport.yjreport.bean.Reports;
import com.jalnovia.yjreport.yjreport.database.DBAccess;
import com.jalnovia.yjreport.yjreport.service.RptCondService;
import com.jalnovia.yjreport.yjreport.share.DataStmt;
import com.jalnovia.yjreport.yjreport.util.ReportDigester;

import java.io.OutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Declares no fields; each call creates its own ProduceExcel, DataStmt and DBAccess, so separate
 * calls share only the static province list in YJReportConstant.
 */
public class ReadExcelData {
	
	/**
	 * 有省、地市，和省，和地市的判断
	 */
	
	public boolean getsql(String sql_q, String repNo, String ExcelModelFilePath,OutputStream os,String repHS,String province) throws Exception{
		// Returns false only when the report condition cannot be built; a failure to load report
		// definitions is rethrown, loader exceptions propagate, and every other path returns true,
		// including branches that only print a message and write no sheet.
		ArrayList arr = null;
		ReportCondHelp helper = null;
		ProduceExcel pp = new ProduceExcel();
		
		try{
			helper = RptCondService.genReportCond(repNo);
		}catch(Exception e){
			System.out.println("读取配置文件出错：\n");
			System.out.println("<br>");
			System.out.println(e.getMessage());
			return false;
		}
		
		//申明报表实体类资料
        Reports rpts = null;
        ReportDigester rd = new ReportDigester();
        try {
            rpts = rd.digesterObjects();
        }
        catch (Exception exception) {
            throw exception;
        }
        // repNo must name a report in the digested definitions, because its format type is read
        // directly from this lookup result.
        Report report = rpts.getReport(repNo);
		// 按报表类型判断
		if(report.getRptFmtType().equals("2")){
			// Format type 2 reports are read as a map keyed by province id; with both brand and
			// province flags set, nothing is read or written.
			if(helper.isHasBrand()&&helper.isHasProvince()){
				System.out.println("按品牌、省份读取数据");	
				return true;
			}else if(!helper.isHasProvince()&&province==null){
				// Reached only when the report has no province flag and no province argument was
				// passed; the province argument is tested only for null and its value is never
				// read.
				if(helper.isHasBrand()){
					System.out.println("按品牌读取数据");	
					return true;
				}
				HashMap arrMAP =stdrepDoDA007OrDefs(sql_q,repNo);
				pp.inputKindTwoDataTosheet(ExcelModelFilePath,os,arrMAP,2,0,repHS);
				return true;
			}else{
				//提取数据表的原始数据
				HashMap arrMAP =stdrepDoDA007(sql_q,repNo);
				// Reached when the province flag is set or a province argument is given. On an
				// empty result the fallback selects every indicator code for every province except
				// the one id excluded in its WHERE clause, with a blank in column 3, the column
				// stdrepDoDA007 reads as the value.
				if(arrMAP==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,' ',' ', '"+repNo+"',a.zb_code from " +
					         " AIPMART.stat_repfield_def a," +
					         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
					         " where rep_no='"+repNo+"'" +
					         " and  b.cmcc_prov_prvd_id<>'30100'   order by 2,6";
					arrMAP =stdrepDoDA007(sql_q,repNo);
				}
				pp.inputDA007DataTosheet(ExcelModelFilePath,os,arrMAP,2,0,repHS);
				return true;
			}
		
		}
		else{
			// GP001 and MK007 are matched by report number before the brand and province flags are
			// consulted, so those flags do not affect them.
			if(repNo.equals("GP001")){
				HashMap aMap =stdrepDoGP001(sql_q,repNo);
				if(aMap==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "  order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				pp.inputGP001DataToSheet(ExcelModelFilePath,os,aMap,2,0,repHS);
				return true;
			}else if(repNo.equals("MK007")){
				arr =stdrepDo(sql_q,repNo);
				// Fallback for an empty result: one row per province and indicator code, column 3
				// fixed at '99' and column 4 blank, ordered by province then code so stdrepDo
				// groups it into one list per province.
				if(arr==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "     order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				//转到excel操作
				pp.inputDataToSheet_MK007(ExcelModelFilePath,os,arr,repHS);
				return true;
			}else if(helper.isHasBrand()&&helper.isHasProvince()){
				arr =brandDo(sql_q,repNo);
				if(arr==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "     order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				//转到excel操作
				pp.inputDataToSheet(ExcelModelFilePath,os,arr,2,0,repHS);
				return true;
			}else if(helper.isHasBrand()){
				arr =brandDo(sql_q,repNo);
				if(arr==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "     order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				//转到excel操作
				pp.inputDataToSheet(ExcelModelFilePath,os,arr,2,0,repHS);
				return true;
			}else if(helper.isHasProvince()){
				//执行sql语句，取得查询结果
				arr =stdrepDo(sql_q,repNo);
				// Province-only reports pass the per-province lists from stdrepDo to the province
				// sheet writer.
				if(arr==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "     order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				//转到excel操作
				pp.inputDataToSheet_prov(ExcelModelFilePath,os,arr,2,0,repHS);	
				return true;
			}else{
				// With neither flag set, the same per-province list shape goes to the standard
				// sheet writer.
				arr =stdrepDo(sql_q,repNo);
				if(arr==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "     order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				//转到excel操作
				pp.inputDataToSheet_STD(ExcelModelFilePath,os,arr,2,0,repHS);
				return true;
			}
	 }

	}
	/**
	 * Same dispatch as the overload above, minus the province argument. For format type 2 the
	 * order differs: the province flag selects stdrepDoDA007, a brand flag alone only prints, and
	 * neither flag falls through to stdrepDoDA007OrDefs.
	 */
	public boolean getsql(String sql_q, String repNo, String ExcelModelFilePath,OutputStream os,String repHS) throws Exception{
		ArrayList arr = null;
		ReportCondHelp helper = null;
		ProduceExcel pp = new ProduceExcel();
		
		try{
			helper = RptCondService.genReportCond(repNo);
		}catch(Exception e){
			System.out.println("读取配置文件出错：\n");
			System.out.println("<br>");
			System.out.println(e.getMessage());
			return false;
		}
		//申明报表实体类资料
        Reports rpts = null;
        ReportDigester rd = new ReportDigester();
        try {
            rpts = rd.digesterObjects();
        }
        catch (Exception exception) {
            throw exception;
        }
        Report report = rpts.getReport(repNo);
		// 按报表类型判断
		if(report.getRptFmtType().equals("2")){
			if(helper.isHasBrand()&&helper.isHasProvince()){
				System.out.println("按品牌、省份读取数据");	
				return true;
			}else if(helper.isHasProvince()){
			
				//提取数据表的原始数据
				HashMap arrMAP =stdrepDoDA007(sql_q,repNo);
				// Same fallback as in the province overload: all provinces except the excluded id,
				// blank values in column 3.
				if(arrMAP==null){
				sql_q= "select 'N',b.cmcc_prov_prvd_id,' ',' ', '"+repNo+"',a.zb_code from " +
				         " AIPMART.stat_repfield_def a," +
				         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
				         " where rep_no='"+repNo+"'" +
				         " and  b.cmcc_prov_prvd_id<>'30100'   order by 2,6";
				arrMAP =stdrepDoDA007(sql_q,repNo);}
				pp.inputDA007DataTosheet(ExcelModelFilePath,os,arrMAP,2,0,repHS);
				return true;
			}else if(helper.isHasBrand()){
				System.out.println("按品牌读取数据");	
				return true;
			}else{

				
				HashMap arrMAP =stdrepDoDA007OrDefs(sql_q,repNo);
				Iterator it = arrMAP.values().iterator();
				while (it.hasNext()) {
					ArrayList list = (ArrayList) it.next();
				}
				pp.inputKindTwoDataTosheet(ExcelModelFilePath,os,arrMAP,2,0,repHS);
				return true;
			}
		
		}
		else{
			// From here on, the non-type-2 dispatch matches the province overload branch for
			// branch.
			if(repNo.equals("GP001")){
				HashMap aMap =stdrepDoGP001(sql_q,repNo);
				if(aMap==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "  order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				pp.inputGP001DataToSheet(ExcelModelFilePath,os,aMap,2,0,repHS);
				return true;
			}else if(repNo.equals("MK007")){
				arr =stdrepDo(sql_q,repNo);
				if(arr==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "     order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				//转到excel操作
				pp.inputDataToSheet_MK007(ExcelModelFilePath,os,arr,repHS);
				return true;
			}else if(helper.isHasBrand()&&helper.isHasProvince()){
				arr =brandDo(sql_q,repNo);
				if(arr==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "     order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				//转到excel操作
				pp.inputDataToSheet(ExcelModelFilePath,os,arr,2,0,repHS);
				return true;
			}else if(helper.isHasBrand()){
				arr =brandDo(sql_q,repNo);
				if(arr==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "     order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				//转到excel操作
				pp.inputDataToSheet(ExcelModelFilePath,os,arr,2,0,repHS);
				return true;
			}else if(helper.isHasProvince()){
				arr =stdrepDo(sql_q,repNo);
				if(arr==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "     order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				//转到excel操作
				pp.inputDataToSheet_prov(ExcelModelFilePath,os,arr,2,0,repHS);	
				return true;
			}else{
				arr =stdrepDo(sql_q,repNo);
				if(arr==null){
					sql_q= "select 'N',b.cmcc_prov_prvd_id,'99',' ', '"+repNo+"',a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         "     order by 2,6";
					arr =stdrepDo(sql_q,repNo);
				}
				//转到excel操作
				pp.inputDataToSheet_STD(ExcelModelFilePath,os,arr,2,0,repHS);
				return true;
			}
     }

	}
	
	
	
	/**
	 * 读取excel需要数据
	 */
	public ArrayList stdrepDo(String sql_q, String repNo) throws SQLException{

		// Produces a list of per-province lists of Indi in query order. It returns null rather
		// than an empty list when the query yields no row, which is what makes getsql run its
		// fallback query.
		ArrayList rep_list = new ArrayList();
		DataStmt tt = new DataStmt();
	    
		DBAccess da = new DBAccess();
	    Connection cn = da.getJdbcConn();
	    Statement stm = tt.GetSta(cn);
	    ResultSet RS = tt.GetRes(sql_q,stm, repNo);
	    boolean more=false;
		// The outer try makes freeDB run on every exit, including the null return and a failing
		// next().
		try {
		try {
			more = RS.next();
		} catch (SQLException e1) {	
			throw e1;
		}
	    
		if (!more) {
			return null;
		}
	    ArrayList rep_brd_prv_val = null;
	    String old_prov = "";
	    while (more) {

	    	// Rows are grouped by runs of the same province id, so the query must be ordered by
	    	// column 2. Provinces A, A, B give [[A1, A2], [B1]], while A, B, A give three lists.
	    	// old_prov starts empty, so the first row with a non-empty id opens the first list.
	    	if (!RS.getString(2).trim().equals(old_prov)) {
	    		ArrayList newArry = new ArrayList();
				rep_list.add(newArry);
				
				//取出没有品牌时的列表 rep_brd_list
		        rep_brd_prv_val = (ArrayList) rep_list.get(rep_list.size()-1);
		        old_prov=RS.getString(2).trim();
			}
	    	
	    	Indi dataV = new Indi();
	    	dataV.setZbCode(RS.getString(6).trim());
			
			try{
				// SQL NULL makes trim throw, which is caught and stored as a single space; the
				// value comes from column 4 here, not column 3 as in stdrepDoDA007.
				dataV.setZbValue(RS.getString(4).trim());
			}catch(Exception e){
				dataV.setZbValue(" ");
			}
					
			dataV.setProvinceID(RS.getString(2).trim());
			rep_brd_prv_val.add(dataV);
			more = RS.next();
		}	 
		
		} finally {
		da.freeDB(cn, stm, RS);
		}
		
	    
	    return rep_list;
	 
	}
	
	
	/**
	 * 读取excel需要数据//VERSION把数据读成MAP形式
	 */
	/** stdrepDoDA007, or with no rows the report's indicator definitions for 19999 with blank values. */
	private HashMap stdrepDoDA007OrDefs(String sql_q, String repNo) throws SQLException{
		HashMap arrMAP =stdrepDoDA007(sql_q,repNo);
		if(arrMAP==null){
			// The substitute query puts a blank in column 3, the column read as the value, and
			// sorts by province and code; if it is empty too, null is returned.
			sql_q= "select 'N',b.cmcc_prov_prvd_id,' ', '"+repNo+"','1', a.zb_code from " +
			         " AIPMART.stat_repfield_def a," +
			         " aippara.ref_dm_cmcc_all_prov_prvd_cd b" +
			         " where rep_no='"+repNo+"'" +
			         " and  b.cmcc_prov_prvd_id='19999'   order by 2,6";
			arrMAP =stdrepDoDA007(sql_q,repNo);
		}
		return arrMAP;
	}

	/**
	 * Returns a map from province id to that province's list of Indi, or null when the query
	 * yields no row. Unlike stdrepDo it needs no ordering, because each row is appended to the
	 * list of its own province.
	 */
	public HashMap stdrepDoDA007(String sql_q, String repNo) throws SQLException{

		HashMap rep_Map = new HashMap();
		DataStmt tt = new DataStmt();
	    
		DBAccess da = new DBAccess();
	    Connection cn = da.getJdbcConn();
	    Statement stm = tt.GetSta(cn);
	    // The SQL text and the JVM's maximum heap are printed only as diagnostics.
	    System.out.println("sql :"+ sql_q);
	    long maxMemory = Runtime.getRuntime().maxMemory();
	    System.out.println("the maxMemory in jvm is: "+ maxMemory/(1024*1024)+ "M");
	    ResultSet RS = tt.GetRes(sql_q,stm, repNo);
	    boolean more=false;
	    int num =0;
		try {
			more = RS.next();
		} catch (SQLException e1) {	
			// Resources are freed on these early exits and once after the loop.
			da.freeDB(cn, stm, RS);
			throw e1;
		}
	    
		if (!more) {
			da.freeDB(cn, stm, RS);
			return null;
		}
	    
		// Every province in REP_PROVINCE_LIST first gets an empty list, so provinces without rows
		// still appear and the map size equals that list's size. Each row's province id must be
		// one of these keys for its list to exist.
		for(int prvNO=0; prvNO < YJReportConstant.REP_PROVINCE_LIST.size();  prvNO++){
			//取出指定省份的行ArrayList
	        HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(prvNO);
	        ArrayList prv_list = new ArrayList();
	        rep_Map.put(hMap.get("prov_id").toString(),prv_list);
	    }

	    while (more) {
	    	ArrayList rep_brd_prv_val = null;
	    	rep_brd_prv_val = (ArrayList) rep_Map.get(RS.getString(2).trim());
	    	Indi dataV = new Indi();
	    	dataV.setZbCode(RS.getString(6).trim());
			
			try{
				// The value comes from column 3; SQL NULL is stored as a single space.
				dataV.setZbValue(RS.getString(3).trim());
			}catch(Exception e){
				dataV.setZbValue(" ");
			}
					
			dataV.setProvinceID(RS.getString(2).trim());
			rep_brd_prv_val.add(dataV);
			more = RS.next();
			num ++;
			// At three fixed row counts the count and heap figures are printed after a
			// garbage-collection request; the returned map is unaffected.
			if(num == 200000||num==300000||num==560000){
				System.out.println(num);
				System.gc();
				long totalMemory    = Runtime.getRuntime().totalMemory();
			    long freeMemory   = Runtime.getRuntime().freeMemory();

			    System.out.println("totalMemory is :"+ totalMemory/(1024*1024)+ "M ,and the freeMemory is :"+ freeMemory/(1024*1024)+ "M");
				
			}
		}	 
		
		da.freeDB(cn, stm, RS);
		
	    
	    return rep_Map;
	 
	}
	/**
	 * 读取GP001excel需要数据//VERSION把数据读成MAP形式
	 */
	public HashMap stdrepDoGP001(String sql_q, String repNo) throws SQLException{

		// Builds province id, then group key, then list of Indi, or returns null when the query
		// yields no row so getsql can fall back.
		HashMap prvMap = new HashMap();
		DataStmt tt = new DataStmt();
	    
		DBAccess da = new DBAccess();
	    Connection cn = da.getJdbcConn();
	    Statement stm = tt.GetSta(cn);
	    ResultSet RS = tt.GetRes(sql_q,stm, repNo);
	    boolean more=false;
		try {
			more = RS.next();
		} catch (SQLException e1) {	
			da.freeDB(cn, stm, RS);
			throw e1;
		}
	    
		if (!more) {
			da.freeDB(cn, stm, RS);
			return null;
		}
	    
		for(int prvNO=0; prvNO < YJReportConstant.REP_PROVINCE_LIST.size();  prvNO++){
			//每个省份按分组初始化列表
	        new ArrayList();
	        // Each province gets ten group lists keyed by the strings 1 to 9 and 999. A row's
	        // trimmed column 3 must equal one of these keys, and its province id must be in
	        // REP_PROVINCE_LIST.
	        HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(prvNO);
	        HashMap grpMap = new HashMap();
	        grpMap.put("1",new ArrayList());
	        grpMap.put("2",new ArrayList());
	        grpMap.put("3",new ArrayList());
	        grpMap.put("4",new ArrayList());
	        grpMap.put("5",new ArrayList());
	        grpMap.put("6",new ArrayList());
	        grpMap.put("7",new ArrayList());
	        grpMap.put("8",new ArrayList());
	        grpMap.put("9",new ArrayList());
	        grpMap.put("999",new ArrayList());
	        prvMap.put(hMap.get("prov_id").toString(),grpMap);
	    }

	    while (more) {
	    	ArrayList rep_prv_grp_val = null;
	    	HashMap grpMapp = (HashMap) prvMap.get(RS.getString(2).trim());
	    	
	    	// Column 3 is both the group key and the value given to setBaradID; column 4 is the
	    	// indicator value, with SQL NULL stored as a space.
	    	rep_prv_grp_val = (ArrayList) grpMapp.get(RS.getString(3).trim());

	    	Indi dataV = new Indi();
	    	dataV.setZbCode(RS.getString(6).trim());
			
			try{
				dataV.setZbValue(RS.getString(4).trim());
			}catch(Exception e){
				dataV.setZbValue(" ");
			}
			
			dataV.setBaradID(RS.getString(3).trim());	
			dataV.setProvinceID(RS.getString(2).trim());
			rep_prv_grp_val.add(dataV);
			more = RS.next();
		}
		
		
		da.freeDB(cn, stm, RS);
		
	    
	    return prvMap;
	 
	}
	
	

	//读取excel需要数据
	public ArrayList brandDo(String sql_q, String repNo) throws SQLException{
		
		
	
		 //为附加了品牌excel数据的arrylist
		ArrayList rep_list = new ArrayList();
		int y=0;
	    DataStmt tt = new DataStmt();
		DBAccess da = new DBAccess();
	    Connection cn = da.getJdbcConn();
	    Statement stm = tt.GetSta(cn);
	    ResultSet RS = tt.GetRes(sql_q,stm, repNo);
	    
	    boolean more=false;
		try {
			more = RS.next();
		} catch (SQLException e1) {	
			da.freeDB(cn, stm, RS);
			throw e1;
		}
	    
		// An empty result returns null so getsql can run its fallback query.
		if (!more) {
			da.freeDB(cn, stm, RS);
			return null;
		}
			    
		// Pre-allocates four brand slots, each with 32 province slots addressed by position in
		// REP_PROVINCE_LIST. That list must therefore hold at most 32 provinces, and brand ids in
		// column 3 must be 0 to 3 or 99.
		for(int brandNO=0; brandNO < 4; brandNO++){
	        //初始化制定品牌的ArrayList
	        ArrayList rep_brd_list = new ArrayList();
	        rep_list.add(rep_brd_list);
	        for(int prvNO=0; prvNO < 32;  prvNO++){
				//取出指定省份的行ArrayList
		        rep_brd_list.add(new ArrayList());
		    }
	    }
	    
	    while(more){	
	    	
	    	ArrayList rep_brd_list = null;
			     		
			//取出制定品牌ArrayList
	    	try{
	    	// Brand id 99 shares slot 0. For example, a row with brand 99 for the province at
	    	// position 5 of REP_PROVINCE_LIST is added to rep_list[0][5].
	    	int brndid= RS.getInt(3);
	    	if(brndid==99)
	    	{
	    		brndid=0;
	    	}
		    rep_brd_list = (ArrayList) rep_list.get( brndid);
	    	}catch(SQLException e){da.freeDB(cn, stm, RS);throw e;}	
			 
			//取出没有品牌时的列表 rep_brd_list 
		    ArrayList rep_brd_prv_val = null;

			int prov_size=YJReportConstant.REP_PROVINCE_LIST.size();
			// A linear search matches the row's province id against REP_PROVINCE_LIST, and the
			// match's position is used as the slot index.
			for(int i=0;i < prov_size;i++){
				
				HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);
			    if (RS.getString(2).trim().equals(hMap.get("prov_id").toString())){
			    	rep_brd_prv_val = (ArrayList) rep_brd_list.get(i);
			    	break;
			    }
			}
			
		
			Indi dataV = new Indi();
			dataV.setZbCode(RS.getString(6).trim());
			RS.getString(4);
			try{
				dataV.setZbValue(RS.getString(4).trim());
				y=y+1;
			}catch(Exception e){
				dataV.setZbValue(" ");
			}
					
			dataV.setProvinceID(RS.getString(2).trim());
			if(rep_brd_prv_val==null) da.freeDB(cn, stm, RS);
			rep_brd_prv_val.add(dataV);
			
			more = RS.next();
	    }
	    
	    
	    
	    RS.close();
	    stm.close();
	    cn.close();
	   
	    // Province slots that received no row are padded with two single-space Strings, not Indi
	    // objects, so every slot handed to the sheet writer is non-empty.
	    for(int k=0;k<rep_list.size();k++){
	    	ArrayList tmp = (ArrayList) rep_list.get(k);
			for(int j=0;j<tmp.size();j++){
				ArrayList tmp1 = (ArrayList) tmp.get(j);
				if(tmp1.size()==0){
					tmp1.add(" ");
					tmp1.add(" ");

				}
			}
		}	
	    da.freeDB(cn, stm, RS);
	    return rep_list;
	 
	}
	
	/**
	 * Runs stdrepDoDA007 on a sample query for report MN043 ordered by province, code and serial
	 * number. It prints the heap limit and the number of province keys, or an error line when the
	 * query fails or finds nothing.
	 */
	public static void main(String[] args) {
		
		
		//查询报表
		  String sql_q = "";
		   sql_q = sql_q +
		   		"select * from aibview.stat_dimrep_content_200702  " +
		   		"where rep_no = 'MN043' and zb_value not in ('0')  "
		   		+ " ";

		   //此处对查询报表语句增加order by排序条件。
			sql_q = sql_q + " order by prov_id,zb_code,zb_serno;";
			HashMap map =null;
			
			long maxMemory = Runtime.getRuntime().maxMemory();
		    System.out.println("the maxMemory in jvm is: "+ maxMemory/(1024*1024)+ "M");
			
			try {
				map = new ReadExcelData().stdrepDoDA007(sql_q, "MN043");
			} catch (SQLException ex) {
				System.out.println("error!");
			}
			if(map==null){
				System.out.println("error!NULL");
			}
			else{
				System.out.println("size of map is:"+map.size());
			}

	}

}
