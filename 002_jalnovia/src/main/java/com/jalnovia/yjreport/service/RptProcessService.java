/*
 * Loads a report's indicator values (Indi objects) from month-suffixed content tables and pads
 * missing indicators with a blank value. Each query method builds its WHERE clause and a matching
 * parameter list side by side. It filters on report number, optional brand and province, and the
 * period's end date derived from the date type, then opens its own DBAccess connection and frees
 * it in finally. Type-1 reports yield one map of code to Indi. Comparison reports yield a list of
 * such maps, one per province, brand, group or indicator serial number.
 */
package com.jalnovia.yjreport.service;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.YJReportConstant;
import com.jalnovia.yjreport.bean.Indi;
import com.jalnovia.yjreport.bean.Report;
import com.jalnovia.yjreport.bean.ReportCond;
import com.jalnovia.yjreport.database.DBAccess;
import com.jalnovia.yjreport.log.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RptProcessService {
	public RptProcessService() {
	}
	
	/**
	 * Binds every parameter as a string at positions 1..n, so params must be in the same order as
	 * the ? marks appended to the SQL.
	 */
	private static void bindParams(PreparedStatement stat, ArrayList params) throws SQLException {
		for (int i = 0; i < params.size(); i++) {
			stat.setString(i + 1, (String) params.get(i));
		}
	}
	
	/**
	 * Ensures indiMap has an entry for zb_code. A missing code gets a new Indi with empty province
	 * and brand IDs and blank as its value, and is recorded once in logMap. For an existing entry,
	 * a null value becomes blank and a value that trims to empty gets blank appended. A non-empty
	 * value is left untouched, and only newly created entries are logged.
	 */
	public void appendZbCode(HashMap logMap,String zb_code,HashMap indiMap,String blank) {
		if(indiMap.get(zb_code) == null){
			Indi indi = new Indi();
			indi.setZbCode(zb_code);
			indi.setProvinceID("");
			indi.setBaradID("");
			indi.setZbValue(blank);
			indiMap.put(indi.getZbCode(), indi);
			if(logMap.get(zb_code) == null){
				logMap.put(zb_code,zb_code);
			}
		}else{
			Indi indi = (Indi)indiMap.get(zb_code);
			if(indi.getZbValue() != null && indi.getZbValue().trim().equals("")){
				indi.setZbValue(new StringBuffer().append(indi.getZbValue()).append(blank).toString());
			}else if(indi.getZbValue() == null){
				indi.setZbValue(blank);
			}
		}
	}
	
	//获得报表需要补充的指标
	public ArrayList getRepFieldReport(Report report) throws Exception {
		Connection conn = null ;
		PreparedStatement stat = null ;
		ResultSet rs = null ;
		ArrayList list = new ArrayList() ;
		String sql = "" ;

		String tableName = "AIPMART.stat_repfield_def";
		
		sql = new StringBuffer().append("select a.* from ").append(tableName).append(" a ")
								.append(" where a.rep_no=?")
								.append(" order by a.zb_code").toString();
	
		try {
			conn = DBAccess.getConn() ;
			stat = conn.prepareStatement(sql) ;
			stat.setString(1, report.getRptNo()) ;
			rs = stat.executeQuery() ;
			while (rs.next()) {
				list.add(rs.getString("zb_code").trim()) ;
			}
		} catch (Exception e) {
			e.printStackTrace() ;
			list.clear() ;
			throw new Exception(e) ;
		} finally {
			DBAccess.freeDB(conn, stat, rs) ;
		}
		return list ;
	}
	
	//从日表、月表、季表、年表中获得组装报表的月份值
	public String getTableNameMonth(String dateType,String date) {
		String tableMonth = "";
		
		if ("RepMonth".equals(dateType) || "RepDay".equals(dateType)) {
			tableMonth = date.substring(0,6);
		} else if ("RepQua".equals(dateType)) {
			int month = Integer.parseInt(date.substring(5,6)) * 3;
			// This path can only produce 3, 6, 9 or 12, so the test against 10 separates the
			// single-digit months.
			if (month > 10) {
				tableMonth = new StringBuffer().append(date.substring(0,4)).append(month).toString();
			} else {
				tableMonth = new StringBuffer().append(date.substring(0,4)).append("0").append(month).toString();
			}
		} else if ("RepYear".equals(dateType)) {
			
		}
		return tableMonth;
	}
	
	//对于1类报表从数据表中读取指标值
	public HashMap getZbValueFromDatabaseOne(Report report,ReportCond rptcond) throws Exception {
		Connection conn = null ;
		PreparedStatement stat = null ;
		ArrayList params = new ArrayList() ;
		ResultSet rs = null ;
		Indi indi = null ;
        HashMap zbMap = new HashMap() ;
		String sql = "" ;

		String tableName = "AIBVIEW.stat_rep_content_";
		 
		tableName = new StringBuffer().append(tableName).append(getTableNameMonth(rptcond.getDateType(),rptcond.getDate())).toString();
		 
		// The join to PROV_ORDER keeps only rows whose province appears in that table.
		sql = new StringBuffer().append("select a.* from ").append(tableName).append(" a, aipmart.PROV_ORDER b where ")
		                         .append(" a.prov_id = b.prov_id and a.rep_no=?").toString();
		params.add(report.getRptNo());
	
		// Empty and null brand IDs both leave the brand filter out.
		if (!"".equals(rptcond.getBrandid()) && null != rptcond.getBrandid()) {
			sql = new StringBuffer().append(sql).append(" and a.brand_id=?").toString();
			params.add(rptcond.getBrandid());
		}

		if (!"".equals(rptcond.getProvinceid()) && null != rptcond.getProvinceid()) {
			sql = new StringBuffer().append(sql).append(" and a.prov_id=?").toString();
			params.add(rptcond.getProvinceid());
		}
		
		// op_time is compared as an 8-character string, so each branch binds a full day. A day
		// date is bound as given, a month date gets its last day from Utilities appended, and a
		// quarter uses the derived closing month plus that month's last day. A year adds no date
		// filter.
		if ("RepDay".equals(rptcond.getDateType())) {
			sql = new StringBuffer().append(sql).append(" and  cast(a.op_time as char(8))=?").toString();
			params.add(rptcond.getDate());
		} else if ("RepMonth".equals(rptcond.getDateType())) {
			sql = new StringBuffer().append(sql).append(" and  cast(a.op_time as char(8))=?").toString();
			params.add(new StringBuffer().append(rptcond.getDate()).append(Utilities.getLastDayOfMonth(rptcond.getDate())).toString());
		} else if ("RepQua".equals(rptcond.getDateType())) {
			sql = new StringBuffer().append(sql).append(" and  cast(a.op_time as char(8))=?").toString();
			params.add(new StringBuffer().append(getTableNameMonth(rptcond.getDateType(),rptcond.getDate())).append(Utilities.getLastDayOfMonth(getTableNameMonth(rptcond.getDateType(),rptcond.getDate()))).toString());
		} else if ("RepYear".equals(rptcond.getDateType())) {
			
		}
		
		sql = new StringBuffer().append(sql).append(" order by a.zb_code").toString();
		
		try {
			conn = DBAccess.getConn() ;
			stat = conn.prepareStatement(sql) ;
			bindParams(stat, params) ;
			rs = stat.executeQuery() ;
			while (rs.next()) {
				indi = new Indi() ;
				indi.setZbCode(rs.getString("zb_code").trim()) ;
				indi.setProvinceID(rs.getString("Prov_id")) ;
				indi.setBaradID(rs.getString("Brand_id")) ;	
				indi.setZbValue(Utilities.UnicodeToGBK(rs.getString("zb_value"))) ;	
				// Rows are keyed by zb_code, so when the filters leave several rows for one code
				// (for example when no province is chosen), the last row read wins.
				zbMap.put(indi.getZbCode(), indi) ;
			}
		} catch (Exception e) {
			e.printStackTrace() ;
			zbMap.clear() ;
			throw new Exception(e) ;
		} finally {
			DBAccess.freeDB(conn, stat, rs) ;
		}
		return zbMap ;
	}
	
	//对于2类中周期汇总报表、累计汇总报表、累计对比报表，从数据表中读取指标值
	public ArrayList getZbValueFromDatabaseThree(Report report,ReportCond rptcond) throws Exception {
		Connection conn = null ;
		PreparedStatement stat = null ;
		ArrayList params = new ArrayList() ;
		ResultSet rs = null ;
		Indi indi = null ;
		ArrayList zbList = new ArrayList() ;
        HashMap zbMap = new HashMap() ;
		String sql = "select a.* from " ;
		String zbFlag="";
	
		String tableName = "AIBVIEW.stat_rep_content_";

		tableName = new StringBuffer().append(tableName).append(getTableNameMonth(rptcond.getDateType(),rptcond.getDate())).toString();
		sql = new StringBuffer().append("select a.* from ").append(tableName).append(" a , aipmart.PROV_ORDER b where ")
		                         .append(" a.prov_id = b.prov_id and a.rep_no=?").toString();
		params.add(report.getRptNo());
	
		if (!"".equals(rptcond.getBrandid()) && null != rptcond.getBrandid()) {
			sql = new StringBuffer().append(sql).append(" and a.brand_id=?").toString();
			params.add(rptcond.getBrandid());
		}

		if (!"".equals(rptcond.getProvinceid()) && null != rptcond.getProvinceid()) {
			sql = new StringBuffer().append(sql).append(" and a.prov_id=?").toString();
			params.add(rptcond.getProvinceid());
		}
		

		if ("RepDay".equals(rptcond.getDateType())) {
			sql = new StringBuffer().append(sql).append(" and  cast(a.op_time as char(8))=?").toString();
			params.add(rptcond.getDate());
		} else if ("RepMonth".equals(rptcond.getDateType())) {
			sql = new StringBuffer().append(sql).append(" and  cast(a.op_time as char(8))=?").toString();
			params.add(new StringBuffer().append(rptcond.getDate()).append(Utilities.getLastDayOfMonth(rptcond.getDate())).toString());
		} else if ("RepQua".equals(rptcond.getDateType())) {
			sql = new StringBuffer().append(sql).append(" and  cast(a.op_time as char(8))=?").toString();
			params.add(new StringBuffer().append(getTableNameMonth(rptcond.getDateType(),rptcond.getDate())).append(Utilities.getLastDayOfMonth(getTableNameMonth(rptcond.getDateType(),rptcond.getDate()))).toString());
		} else if ("RepYear".equals(rptcond.getDateType())) {
			
		}
		
		// Groups are held in the brand_id column, hence the brand_id sort, and provinces sort by
		// PROV_ORDER's prov_order. Any other main parameter name goes into the ORDER BY as a
		// column of a. getRptMainParam must not be null here, because the else branch calls equals
		// on it.
		if ("group_id".equals(report.getRptMainParam())){
				sql = new StringBuffer().append(sql).append(" order by a.brand_id").toString();
		}else{
			 if (report.getRptMainParam().equals("prov_id")){
				sql = new StringBuffer().append(sql).append(" order by b.prov_order").toString();
			}else {
				sql = new StringBuffer().append(sql).append(" order by a.").append(report.getRptMainParam()).toString();
			}

		}
		try {
			conn = DBAccess.getConn() ;
			stat = conn.prepareStatement(sql) ;
			bindParams(stat, params) ;
			rs = stat.executeQuery() ;
			while (rs.next()) {
				indi = new Indi() ;
				indi.setZbCode(rs.getString("zb_code").trim()) ;
				indi.setProvinceID(rs.getString("Prov_id")) ;
				indi.setBaradID(rs.getString("Brand_id")) ;	
				indi.setZbValue(Utilities.UnicodeToGBK(rs.getString("zb_value"))) ;	
				
				// zbFlag starts as an empty string, so the first row with a non-empty province
				// opens a group. The nationwide-total province (REP_PROVINCE_ALL) is inserted at
				// index 0 so it leads the list, and the others follow in sort order. Each map gets
				// a header Indi under the key prov_id that holds the province name.
				if ("prov_id".equals(report.getRptMainParam()) && !zbFlag.equals(indi.getProvinceID())){//省份比较
					zbMap = new HashMap() ;
					zbFlag = indi.getProvinceID() ;
					if (zbFlag.equals(YJReportConstant.REP_PROVINCE_ALL)){//全国汇总
						zbList.add(0,zbMap) ;
					} else {
					    zbList.add(zbMap) ;
					}
					
					Indi indihead = new Indi() ;
					indihead.setZbCode("prov_id") ;
					// The name is found by scanning REP_PROVINCE_LIST from the start. A province
					// missing from that list drives the index past the end, and the resulting
					// exception reaches the catch below, which clears the list and rethrows.
					int t = 0 ;
					HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(t);
					while(!indi.getProvinceID().equals(hMap.get("prov_id").toString())){
					  t++;
					  hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(t);
					}
					indihead.setZbValue(hMap.get("prov_name").toString());
					zbMap.put(indihead.getZbCode(), indihead) ;
				}
				// For brands the header value comes from REP_BRAND_MAP, and it is null when the
				// brand ID has no entry there.
				if ("brand_id".equals(report.getRptMainParam()) &&  !zbFlag.equals(indi.getBaradID())){//品牌比较
					zbMap = new HashMap() ;
					zbList.add(zbMap) ;
					zbFlag = indi.getBaradID() ;
					Indi indihead = new Indi() ;
					indihead.setZbCode("brand_id") ;
					indihead.setZbValue((String)YJReportConstant.REP_BRAND_MAP.get(indi.getBaradID())) ;
					zbMap.put(indihead.getZbCode(), indihead) ;
				}
				// Groups take their ID from the brand_id column and their header name from
				// REP_GROUP_MAP.
				if ("group_id".equals(report.getRptMainParam()) && !zbFlag.equals(indi.getBaradID())) {//客户群比较
					zbMap = new HashMap() ;
					zbList.add(zbMap) ;
					zbFlag = indi.getBaradID() ;
					Indi indihead = new Indi() ;
					indihead.setZbCode("group_id") ;
					indihead.setZbValue((String)YJReportConstant.REP_GROUP_MAP.get(indi.getBaradID())) ;
					zbMap.put(indihead.getZbCode(), indihead) ;
				}
				
				// The row goes into whichever map is current, keyed by code, so a repeated code
				// inside one group replaces the earlier row.
				zbMap.put(indi.getZbCode(), indi) ;
			}
		} catch (Exception e) {
			e.printStackTrace() ;
			zbList.clear() ;
			throw new Exception(e) ;
		} finally {
			DBAccess.freeDB(conn, stat, rs) ;
		}
		for (int i=0;i<zbList.size();i++){
			HashMap aMap = (HashMap)zbList.get(i) ;
			int mapsize = aMap.size();
			Iterator keyValuePairs1 = aMap.entrySet().iterator() ;
			for (int t=0;t<mapsize;t++)
		    {
				Map.Entry entry = (Map.Entry) keyValuePairs1.next();
		    }
		}
		return zbList ;
	}
	
	//对于2类中的年度对比表,从数据表中读取指标值
	public ArrayList getZbValueFromDatabaseTwo(Report report,ReportCond rptcond) throws Exception {
		Connection conn = null ;
		PreparedStatement stat = null ;
		ArrayList params = new ArrayList() ;
		ResultSet rs = null ;
		Indi indi = null ;
		ArrayList zbList = new ArrayList() ;
        HashMap zbMap = null ;
		String sql = "select a.* from " ;
		int serno = -1;
	
		String tableName = "AIBVIEW.stat_dimrep_content_";

		tableName = new StringBuffer().append(tableName).append(getTableNameMonth(rptcond.getDateType(),rptcond.getDate())).toString();

		sql = new StringBuffer().append("select a.* from ").append(tableName).append(" a , aipmart.PROV_ORDER b where ")
			                     .append(" a.prov_id = b.prov_id and a.rep_no=?").toString();
		params.add(report.getRptNo());
	
		if (!"".equals(rptcond.getProvinceid()) && null != rptcond.getProvinceid()) {
			sql = new StringBuffer().append(sql).append(" and a.prov_id=?").toString();
			params.add(rptcond.getProvinceid());
		}
		

		if ("RepDay".equals(rptcond.getDateType())) {
			sql = new StringBuffer().append(sql).append(" and  cast(a.op_time as char(8))=?").toString();
			params.add(rptcond.getDate());
		} else if ("RepMonth".equals(rptcond.getDateType())) {
			sql = new StringBuffer().append(sql).append(" and  cast(a.op_time as char(8))=?").toString();
			params.add(new StringBuffer().append(rptcond.getDate()).append(Utilities.getLastDayOfMonth(rptcond.getDate())).toString());
		} else if ("RepQua".equals(rptcond.getDateType())) {
			sql = new StringBuffer().append(sql).append(" and  cast(a.op_time as char(8))=?").toString();
			params.add(new StringBuffer().append(getTableNameMonth(rptcond.getDateType(),rptcond.getDate())).append(Utilities.getLastDayOfMonth(getTableNameMonth(rptcond.getDateType(),rptcond.getDate()))).toString());
		} else if ("RepYear".equals(rptcond.getDateType())) {
			
		}
		
		sql = new StringBuffer().append(sql).append(" order by a.Zb_serno").toString();
		
		try {
			conn = DBAccess.getConn() ;
			stat = conn.prepareStatement(sql) ;
			bindParams(stat, params) ;
			rs = stat.executeQuery() ;
			while (rs.next()) {
				indi = new Indi() ;
				indi.setZbCode(rs.getString("zb_code").trim()) ;
				indi.setProvinceID(rs.getString("Prov_id")) ;
				indi.setZbValue(Utilities.UnicodeToGBK(rs.getString("zb_value"))) ;	
				indi.setZbSerno(rs.getInt("Zb_serno")) ;
				
				if (serno != indi.getZbSerno()) {//指标序号比较
					zbMap = new HashMap() ;
					zbList.add(zbMap) ;
					serno = indi.getZbSerno() ;
				}
				
				// Within one serial number, rows are keyed by code, so a later row with the same
				// code replaces an earlier one.
				zbMap.put(indi.getZbCode(), indi) ;
			}
		} catch (Exception e) {
			e.printStackTrace() ;
			zbList.clear() ;
			throw new Exception(e) ;
		} finally {
			DBAccess.freeDB(conn, stat, rs) ;
		}
		return zbList ;
	}
	
	//报表指标补充空格
	public void insertBlank(Report report, ReportCond rptcond,String blank) throws Exception {
		String zb_code = null;
		HashMap logMap = new HashMap();
		if ("1".equals(report.getRptFmtType()) && report.getRepFieldList().size() > 0) {
			for (int i = 0; i < report.getRepFieldList().size(); i++) {
				zb_code = (String) report.getRepFieldList().get(i);
				appendZbCode(logMap,zb_code,report.getIndis(),blank);
			}
		} else if ("2".equals(report.getRptFmtType()) || "3".equals(report.getRptFmtType())
			|| "4".equals(report.getRptFmtType())) {
			for (int i = 0; i < report.getRepFieldList().size(); i++) {
				zb_code = (String) report.getRepFieldList().get(i);
				for (int j = 0; j < report.getIndiList().size(); j++) {
					HashMap map = (HashMap)report.getIndiList().get(j);
					appendZbCode(logMap,zb_code,map,blank);
				}
			}
		} 
		// One info line goes to the insertbalnk logger only when at least one code was created.
		// The codes are joined with ";" in HashMap iteration order, which has no fixed order.
		if(logMap.size() > 0){
			StringBuffer sb_log = new StringBuffer();  
			Collection c = logMap.values();
			Iterator iter = c.iterator();   
			while (iter.hasNext()){
				sb_log.append(new StringBuffer().append((String)iter.next()).append(";").toString());
			}
			Log.log_insertbalnk.info(new StringBuffer().append("[补充空格] Date:").append(rptcond.getDate()).append(" rptNo=").append(report.getRptNo()).append(";zb_code=[").append(sb_log.toString()).append("]").toString()); 
		}
	}
}
