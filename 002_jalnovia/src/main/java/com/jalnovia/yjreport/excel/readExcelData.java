/*
 * Reads report indicator rows from the database and reshapes them into nested lists or maps, which
 * produceExcel then writes into an Excel template and out to a stream. getsql reads the report's
 * conditions and format type, then picks one loader and one sheet writer. Each loader opens its
 * own JDBC connection through DBAccess and runs the query through data_stmt with repNo. Each
 * returns null when the query yields no rows, and most branches of getsql then rebuild the query
 * from the field definitions crossed with the province table so that every province and indicator
 * gets a blank row. The loaders read column 2 as the province id, column 6 as the indicator code,
 * and column 3 or 4 as the value, brand or group.
 */
package com.jalnovia.yjreport.excel;

import com.jalnovia.yjreport.YJReportConstant;
import com.jalnovia.yjreport.bean.Indi;
import com.jalnovia.yjreport.bean.Report;
import com.jalnovia.yjreport.bean.ReportCondHelp;
import com.jalnovia.yjreport.bean.Reports;
import com.jalnovia.yjreport.database.DBAccess;
import com.jalnovia.yjreport.service.RptCondService;
import com.jalnovia.yjreport.share.data_stmt;
import com.jalnovia.yjreport.util.ReportDigester;

import java.io.OutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

public class readExcelData{
	public readExcelData(){
	}
	/**
	 * Builds a list indexed by brand slot, then by province position, whose leaves are lists of
	 * Indi. The brand slot comes from column 3. The province position is the index of the
	 * REP_PROVINCE_LIST entry whose prov_id equals the trimmed column 2. An SQLException on the
	 * first fetch, or while reading the brand, frees the connection, statement and result set
	 * before it is rethrown.
	 */
	public ArrayList brandDo(String sql_q,String repNo) throws SQLException{
		//rep_list ------> rep_brd_list---------->rep_brd_prv_val
		ArrayList rep_list = new ArrayList();
		ArrayList rep_brd_list = null;
		ArrayList rep_brd_prv_val = null;
		data_stmt tt = new data_stmt();
		new DBAccess();
		Connection cn = DBAccess.getJdbcConn();
		Statement stm = tt.GetSta(cn);
		ResultSet RS = tt.GetRes(sql_q, stm, repNo);
		boolean more = false;
		try {
			more = RS.next();
		} catch (SQLException ex) {
			DBAccess.freeDB(cn,stm,RS);
			throw ex;
		}
		if (!more) {
			DBAccess.freeDB(cn,stm,RS);
			return null;
		}
		// Pre-allocates 4 brand slots with 32 province lists each. Column 3 must therefore be 0 to
		// 3 or 99, and the matched province position must be below 32, or get throws
		// IndexOutOfBoundsException.
		for (int brandNO = 0; brandNO < 4; brandNO++) {
			rep_brd_list = new ArrayList();
			rep_list.add(rep_brd_list);
			for (int prvNO = 0; prvNO < 32; prvNO++) {
				rep_brd_prv_val = new ArrayList();
				rep_brd_list.add(rep_brd_prv_val);
			}
		}
		// 开始填充各品牌、各省份的数值
		int brndid;
		int y = 0;
		while (more) {
			rep_brd_list = null;
			try {
				brndid = RS.getInt(3);
				// Rows with brand 99 share slot 0 with brand 0.
				if(brndid==99){
					/* 品牌id为99时按0处理 */
					brndid=0;
				}
				rep_brd_list = (ArrayList) rep_list.get(brndid); 
			} catch (SQLException ex1) {
				DBAccess.freeDB(cn,stm,RS);
				throw ex1;
			}
			rep_brd_prv_val = null;
			int prov_size = (YJReportConstant.REP_PROVINCE_LIST).size();
			// This is a linear search that stops at the first matching prov_id. The entry's
			// position in REP_PROVINCE_LIST, not the id's value, decides the slot.
			for (int i = 0; i < prov_size; i++) {
				HashMap hMap = (HashMap) (YJReportConstant.REP_PROVINCE_LIST).
							   get(i);
				if (RS.getString(2).trim().equals(hMap.get("prov_id").toString())) {
					rep_brd_prv_val = (ArrayList) rep_brd_list.get(i);
					break;
				}
			}
			Indi dataV = new Indi();
			dataV.setZbCode(RS.getString(6).trim());
			String temp = RS.getString(4);
			// A null value makes trim throw a NullPointerException, so the value becomes a single
			// space. y counts only the rows whose value was present.
			try{
				dataV.setZbValue(RS.getString(4).trim());
				y++;
			}catch(Exception ex2) {
				dataV.setZbValue(" ");
			}
			dataV.setProvinceID(RS.getString(2).trim());
			if (rep_brd_prv_val == null) {
				DBAccess.freeDB(cn,stm,RS);
			}
			rep_brd_prv_val.add(dataV);
			more = RS.next();
		}
		RS.close();
		stm.close();
		cn.close();
		// Every province list that got no rows receives two " " placeholders, so no slot reaches
		// the sheet writer empty.
		for (int k = 0; k < rep_list.size(); k++) {
			ArrayList tmp = (ArrayList) rep_list.get(k);
			for (int j = 0; j < tmp.size(); j++) {
				ArrayList tmp1 = (ArrayList) tmp.get(j);
				if (tmp1.size()==0) {
					tmp1.add(" ");
					tmp1.add(" ");
				}
			}
		}
		DBAccess.freeDB(cn,stm,RS);
		return rep_list;
	}
	/**
	 * Returns false only when the report conditions cannot be read. Every other failure
	 * propagates, and any branch that writes the workbook to os returns true. The path chosen
	 * depends first on the format type, then on the report numbers GP001 and MK007, and then on
	 * the brand and province flags.
	 */
	public boolean getsql(String sql_q,String repNo,String ExcelModelFilePath
			,OutputStream os,String repHS) throws Exception {
		ArrayList arr =null;
		ReportCondHelp helper=null;
		produceExcel pp=new produceExcel();
		try{
			helper=RptCondService.genReportCond(repNo);
		}catch(Exception e){
			System.out.println("读取配置文件出错：\n");
			System.out.println("<br>");
			System.out.println(e.getMessage());
			return false;
		} 
		 //获取汇总类型level
		 Reports rpts = null;
		 ReportDigester rd = new ReportDigester();
		 Report report = null;
		 try {
		      rpts = rd.digesterObjects();
		   } catch (Exception ex1) {
		       throw ex1;
		   }
		    // The report definition is looked up by repNo in the configuration parsed by
		    // ReportDigester. A format type of "2" selects the province-keyed map layout.
		    report=rpts.getReport(repNo);
		if(report.getRptFmtType().equals("2")){
			HashMap arrMAP=stdrepDoDA007(sql_q,repNo);
			if(arrMAP==null){
			    // Fallback when the report query is empty: one row per province and field
			    // definition with a blank value, ordered by province then indicator
			    // code.
			    sql_q=new StringBuffer().append(
			              "select 'N',b.cmcc_prov_prvd_id,' ',' ', '") 
					  .append(sqlLiteral(repNo))
					  .append("',a.zb_code from  AIPMART.stat_repfield_def a, aippara.ref_dm_cmcc_all_prov_prvd_cd b where rep_no='")
					  .append(sqlLiteral(repNo))
					  .append("' and b.cmcc_prov_prvd_id<>'30100'    order by 2,6").toString();
				// The fallback fills column 3 with ' '. Because stdrepDoDA007 reads its value from
				// column 3, each indicator gets an empty value after trim.
				arrMAP=stdrepDoDA007(sql_q,repNo);
			}
		pp.inputDA007DataTosheet(ExcelModelFilePath,os,arrMAP,2,0,repHS);
		return true;
		}else{
			// GP001 uses the province and group map from stdrepDoGP001 together with its own sheet
			// writer.
			if(repNo.equals("GP001")) {
				HashMap aMap=stdrepDoGP001(sql_q,repNo);
				if(aMap==null){
					sql_q=new StringBuffer().append(
								"select 'N',b.cmcc_prov_prvd_id,'99',' ', '")
						  .append(sqlLiteral(repNo))
						  .append("',a.zb_code from  AIPMART.stat_repfield_def a, aippara.ref_dm_cmcc_all_prov_prvd_cd b where rep_no='")
						  .append(sqlLiteral(repNo))
						  .append("'  order by 2,6").toString();
					arr=stdrepDo(sql_q,repNo);
				}
			pp.inputGP001DataToSheet(ExcelModelFilePath,os,aMap,2,0,repHS);
			return true;
			}
			if (repNo.equals("MK007")) {
				arr = stdrepDo(sql_q,repNo);
				if (arr == null) {
					sql_q = new StringBuffer().append(
						"select 'N',b.cmcc_prov_prvd_id,'99',' ', '")
						.append(sqlLiteral(repNo))
						.append(
						"',a.zb_code from  AIPMART.stat_repfield_def a, aippara.ref_dm_cmcc_all_prov_prvd_cd b where rep_no='")
						.append(
						sqlLiteral(repNo))
						.append("'     order by 2,6").toString();
					arr = stdrepDo(sql_q,repNo);
				}
				pp.inputDataToSheet_MK007(ExcelModelFilePath,os,arr,repHS);
				return true;
			}
			//获取品牌和省份条件hasBrnd,hasProv;
			boolean hasBrnd=helper.isHasBrand();
			boolean hasProv=helper.isHasProvince();
			if(hasBrnd&&hasProv){
			//list	省-品牌
				arr=brandDo(sql_q,repNo);
				if (arr == null) {
					sql_q = new StringBuffer().append(
						"select 'N',b.cmcc_prov_prvd_id,'99',' ', '")
						.append(sqlLiteral(repNo))
						.append(
						"',a.zb_code from  AIPMART.stat_repfield_def a, aippara.ref_dm_cmcc_all_prov_prvd_cd b where rep_no='")
						.append(
						sqlLiteral(repNo))
						.append("'     order by 2,6").toString();
					arr = stdrepDo(sql_q,repNo);
				}
				pp.inputDataToSheet(ExcelModelFilePath,os,arr,2,0,repHS);
				return true;
			}else if(hasBrnd){
				arr=brandDo(sql_q,repNo);
				if (arr == null) {
					sql_q = new StringBuffer().append(
						"select 'N',b.cmcc_prov_prvd_id,'99',' ', '")
						.append(sqlLiteral(repNo))
						.append(
						"',a.zb_code from  AIPMART.stat_repfield_def a, aippara.ref_dm_cmcc_all_prov_prvd_cd b where rep_no='")
						.append(
						sqlLiteral(repNo))
						.append("'     order by 2,6").toString();
					arr = stdrepDo(sql_q,repNo);
				}
				pp.inputDataToSheet(ExcelModelFilePath,os,arr,2,0,repHS);
				return true;
			}else if(hasProv){
				arr=stdrepDo(sql_q,repNo);
				if (arr == null) {
					sql_q = new StringBuffer().append(
						"select 'N',b.cmcc_prov_prvd_id,'99',' ', '")
						.append(sqlLiteral(repNo))
						.append(
						"',a.zb_code from  AIPMART.stat_repfield_def a, aippara.ref_dm_cmcc_all_prov_prvd_cd b where rep_no='")
						.append(
						sqlLiteral(repNo))
						.append("'     order by 2,6").toString();
					arr = stdrepDo(sql_q,repNo);
				}
				pp.inputDataToSheet_prov(ExcelModelFilePath,os,arr,2,0,repHS);
				return true;
			}else{
				arr=stdrepDo(sql_q,repNo);
				if (arr == null) {
					sql_q = new StringBuffer().append(
						"select 'N',b.cmcc_prov_prvd_id,'99',' ', '")
						.append(sqlLiteral(repNo))
						.append(
						"',a.zb_code from  AIPMART.stat_repfield_def a, aippara.ref_dm_cmcc_all_prov_prvd_cd b where rep_no='")
						.append(
						sqlLiteral(repNo))
						.append("'     order by 2,6").toString();
					arr = stdrepDo(sql_q,repNo);
				}
				pp.inputDataToSheet_STD(ExcelModelFilePath,os,arr,2,0,repHS);
				return true;
			}
		}
	}



	/**
	 * Doubles each single quote so the value can sit inside an SQL string literal. For example,
	 * A'B becomes A''B. A null value stays null, and StringBuffer.append then inserts the text
	 * "null".
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public static void main(String[] args) {
	}
	/**
	 * Returns a list of Indi lists and starts a new inner list each time the trimmed column 2
	 * differs from the previous row. The query must therefore be ordered by province, as the
	 * fallback's "order by 2,6" is. For example, provinces 100, 100, 200, 100 yield three lists.
	 * An SQLException on the first fetch is swallowed, and the method returns null as if the query
	 * had no rows.
	 */
	public ArrayList stdrepDo(String sql_q,String repNo) throws SQLException{
		//rep_list --> rep_brd_prv_val 
		ArrayList rep_list = new ArrayList();
		ArrayList rep_brd_prv_val =null;
		data_stmt tt = new data_stmt();
		new DBAccess();
		Connection cn = DBAccess.getJdbcConn();
		Statement stm = tt.GetSta(cn);
		ResultSet RS = tt.GetRes(sql_q, stm, repNo);
		boolean more = false;
		try {	
			more = RS.next();
		} catch (SQLException ex) {
		}
		if (!more) {
			DBAccess.freeDB(cn,stm,RS);
			return null;
		}
		// Starts from an empty string, so the first row with a non-blank province always opens the
		// first list.
		String old_prov = "";
		while(more){
			if(!RS.getString(2).trim().equals(old_prov)){
				ArrayList newArry=new ArrayList();
				rep_list.add(newArry);
				rep_brd_prv_val = (ArrayList)rep_list.get(rep_list.size()-1);
				old_prov = RS.getString(2).trim();
			}
			Indi dataV=new Indi();	
			dataV.setZbCode(RS.getString(6).trim());
			try{
				dataV.setZbValue(RS.getString(4).trim());
			}catch(Exception ex){
				dataV.setZbValue(" ");
			}
		    dataV.setProvinceID(RS.getString(2).trim());
			rep_brd_prv_val.add(dataV);
			more = RS.next();
		}
		DBAccess.freeDB(cn,stm,RS);
		return rep_list;
	}
	/**
	 * Returns a map from each configured prov_id to its Indi list. Every configured province is
	 * present even when it has no rows. Column 2 must be a configured prov_id, or the lookup
	 * yields null and the add fails. The value is read from column 3, not column 4 as in the other
	 * loaders.
	 */
	public HashMap stdrepDoDA007(String sql_q,String repNo) throws SQLException{
		//key:prid<String> --> rep_prv_val_list<ArrayList>
		HashMap rep_Map = new HashMap();
		data_stmt tt = new data_stmt();
		new DBAccess();
		Connection cn = DBAccess.getJdbcConn();
		Statement stm = tt.GetSta(cn);
		ResultSet RS = tt.GetRes(sql_q, stm, repNo);
		boolean more = false;
		try {
			more = RS.next();
		} catch (SQLException ex) {
		}
		if (!more) {
			DBAccess.freeDB(cn,stm,RS);
			return null;
		}
		for (int prvNO = 0; prvNO < (YJReportConstant.REP_PROVINCE_LIST).size(); prvNO++) {
			HashMap hMap = (HashMap)(YJReportConstant.REP_PROVINCE_LIST).get(prvNO);
			rep_Map.put(hMap.get("prov_id").toString() , new ArrayList());	
		}
		while (more) {
		ArrayList rep_brd_prv_val=null;
		rep_brd_prv_val = (ArrayList) rep_Map.get(RS.getString(2).trim()); 
		Indi dataV = new Indi();
		dataV.setZbCode(RS.getString(6).trim());
		try {
			dataV.setZbValue(RS.getString(3).trim());
		} catch (Exception ex2) {
		    dataV.setZbValue(" ");
		}
		dataV.setProvinceID(RS.getString(2).trim());
		rep_brd_prv_val.add(dataV);
		more = RS.next();
		}
		DBAccess.freeDB(cn,stm,RS);
		return rep_Map;
	}
	/*******************************************************************
	  * returnHashMap ==> prvMap(String): grpMap(HashMap) --> rep_grp_val_list(ArrayList)
	*********************************************************************/
	public HashMap stdrepDoGP001(String sql_q,String repNo) throws SQLException{
		//外层key=省份id,值为分组map;内层key=分组号,值为指标列表
		HashMap prvMap  = new HashMap();
		data_stmt tt = new data_stmt();
		new DBAccess();
		Connection cn = DBAccess.getJdbcConn();
		Statement stm = tt.GetSta(cn);
		ResultSet RS = tt.GetRes(sql_q, stm, repNo);
		boolean more = false;
		try {
			more = RS.next();
		} catch (SQLException ex) {}
		if (!more) {
			DBAccess.freeDB(cn,stm,RS);
			return null;
		}
		for (int prvNO = 0; prvNO < (YJReportConstant.REP_PROVINCE_LIST).size(); prvNO++) {
			ArrayList rep_prv_val_list = new ArrayList();
			HashMap hMap = (HashMap)(YJReportConstant.REP_PROVINCE_LIST).get(prvNO); 
			HashMap grpMap = new HashMap();		
			//set the map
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
			prvMap.put(hMap.get("prov_id").toString(), grpMap);	
		}
		ArrayList rep_prv_grp_val=null;
		HashMap grpMapp=null;
		while (more) {
			rep_prv_grp_val = null;
			// Column 2 must be one of the prov_id keys filled in above, or grpMapp is null.
			grpMapp=(HashMap)prvMap.get(RS.getString(2).trim());
	    	rep_prv_grp_val = (ArrayList) grpMapp.get(RS.getString(3).trim()); 
			Indi dataV = new Indi();
			dataV.setZbCode(RS.getString(6).trim());
			try {
				dataV.setZbValue(RS.getString(4).trim());
			} catch (Exception ex2) {
				dataV.setZbValue(" ");
			}
			dataV.setBaradID(RS.getString(3).trim());
			dataV.setProvinceID(RS.getString(2).trim());
			rep_prv_grp_val.add(dataV);
			more = RS.next();	
		}
		DBAccess.freeDB(cn,stm,RS);
		return prvMap;
	}
}
