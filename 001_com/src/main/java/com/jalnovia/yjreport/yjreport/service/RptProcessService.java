/*
 * Reads indicator values for a report from monthly content tables and shapes them by report
 * format: format one gives a map keyed by indicator code, format two a list of row maps split by
 * serial number, and format three a list of row maps split by the report's main parameter, each
 * headed by a name cell. getTableNameMonth supplies both the table suffix and the quarter end
 * month, and setParams binds the collected values in the order they were added. insertBlank later
 * fills missing or blank indicators in the report's loaded maps and logs their codes.
 */
package com.jalnovia.yjreport.yjreport.service;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Indi;
import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.ReportCond;
import com.jalnovia.yjreport.yjreport.database.DBAccess;
import com.jalnovia.yjreport.yjreport.log.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class RptProcessService
{
	
    /**
     * 第一种格式获得报表数据
     * @param rptcond
     * @param report
     * @return
     * @throws Exception
     */
    public HashMap getZbValueFromDatabaseOne(Report report,ReportCond rptcond) throws Exception{
	 	Connection conn = null;
		PreparedStatement stat = null;
		ResultSet rs = null;
		Indi indi = null;
		HashMap zbMap = new HashMap();
		ArrayList params = new ArrayList();
		
		String sql = "";
	
        //加库名
        String tableName = "AIBVIEW.stat_rep_content_";
		// The suffix is yyyyMM from getTableNameMonth, so a day date yyyyMMdd reads
		// stat_rep_content_yyyyMM; RepYear gives an empty suffix, leaving the bare prefix as the
		// table name.
		tableName+=getTableNameMonth(rptcond.getDateType(),rptcond.getDate());
        
        // The inner join with PROV_ORDER drops content rows whose prov_id has no PROV_ORDER entry;
        // rep_no is always the first bound value.
        sql = "select a.* from " + tableName + " a, aipmart.PROV_ORDER b" +
        		" where  a.prov_id = b.prov_id and a.rep_no=?";
        params.add(report.getRptNo());
        
		// Brand and province filters are added only for non-null, non-empty values, and each value
		// is queued in the same order as its placeholder.
		if (!"".equals(rptcond.getBrandid()) && rptcond.getBrandid() != null) {
			sql += " and a.brand_id=?";
			params.add(rptcond.getBrandid());
		}

		if (!"".equals(rptcond.getProvinceid()) && rptcond.getProvinceid() != null) {
			sql += " and a.prov_id=?";
			params.add(rptcond.getProvinceid());
		}
		
		if ("RepDay".equals(rptcond.getDateType())) {
			sql += " and  cast(a.op_time as char(8))=?";
			params.add(rptcond.getDate());
		}
		else if ("RepMonth".equals(rptcond.getDateType())) {
			sql += " and  cast(a.op_time as char(8))=?";
			params.add(rptcond.getDate() + Utilities.getLastDayOfMonth(rptcond.getDate()));
		}
		else if ("RepQua".equals(rptcond.getDateType())) {
			sql += " and  cast(a.op_time as char(8))=?";
			params.add(getTableNameMonth(rptcond.getDateType(), rptcond.getDate()) 
			+ Utilities.getLastDayOfMonth(getTableNameMonth(rptcond.getDateType(), rptcond.getDate())));
		}
		else if ("RepYear".equals(rptcond.getDateType())) {
		}
        
        sql += " order by a.zb_code";
                
		try
		{
			conn = DBAccess.getConn();
			stat = conn.prepareStatement(sql);
			setParams(stat, params);
			rs = stat.executeQuery();
			while (rs.next()){
				indi = new Indi();
				indi.setZbCode(rs.getString("zb_code").trim());
				indi.setProvinceID(rs.getString("Prov_id"));
				indi.setBaradID(rs.getString("Brand_id"));
				indi.setZbValue(rs.getString("zb_value"));
				// One Indi per code is kept: when rows from several provinces or brands share a
				// code, the last row read replaces the earlier ones.
				zbMap.put(indi.getZbCode(), indi);				
				}
			
		}
		catch(Exception e)
		{
			// Errors are printed and rethrown wrapped; the finally block frees the connection,
			// statement and result set in either case.
			e.printStackTrace();
			zbMap.clear();
			throw new Exception(e);
		}
		finally
		{
			DBAccess.freeDB(conn, stat, rs);
		}
	
		return zbMap;

    }
    
    
    /**
     * 获得报表数据
     * @param rptcond
	 * @param report
     * @return
     * @throws Exception
     */
    public ArrayList getZbValueFromDatabaseTwo(Report report,ReportCond rptcond) throws Exception{
        Connection conn = null;
		PreparedStatement stat = null;
		ResultSet rs = null;
		Indi indi = null;
		ArrayList zbList= new ArrayList();
		HashMap zbMap = null;
		ArrayList params = new ArrayList();
		String sql = "select a.* from ";
		// Serial number of the current row map; -1 before any row has been read.
		int serno = -1;
		
		//加库名
		String tableName = "AIBVIEW.stat_dimrep_content_";
		tableName+=getTableNameMonth(rptcond.getDateType(),rptcond.getDate());
		
		sql = "select a.* from " + tableName + " a , aipmart.PROV_ORDER b" +
				" where  a.prov_id = b.prov_id and a.rep_no=?";
		params.add(report.getRptNo());
		
		// Unlike formats one and three, no brand filter is applied here.
		if (!"".equals(rptcond.getProvinceid()) && rptcond.getProvinceid() != null) {
			sql += " and a.prov_id=?";
			params.add(rptcond.getProvinceid());
		}
		
		if ("RepDay".equals(rptcond.getDateType())) {
			sql += " and  cast(a.op_time as char(8))=?";
			params.add(rptcond.getDate());
		}
		else if ("RepMonth".equals(rptcond.getDateType())) {
			sql += " and  cast(a.op_time as char(8))=?";
			params.add(rptcond.getDate() + Utilities.getLastDayOfMonth(rptcond.getDate()));
		}
		else if ("RepQua".equals(rptcond.getDateType())) {
			sql += " and  cast(a.op_time as char(8))=?";
			params.add(getTableNameMonth(rptcond.getDateType(), rptcond.getDate()) 
			+ Utilities.getLastDayOfMonth(getTableNameMonth(rptcond.getDateType(), rptcond.getDate())));
		}
		else if ("RepYear".equals(rptcond.getDateType())) {
		}
		
		// Sorting by Zb_serno keeps equal serials adjacent, which the grouping below relies on;
		// e.g. serials 1,1,2 give two maps, the first holding two codes, while an unsorted 1,2,1
		// would give three.
		sql += " order by a.Zb_serno";
        try
		{
			conn = DBAccess.getConn();
			stat = conn.prepareStatement(sql);
			setParams(stat, params);
			System.out.println("RptProcessService type 2:"+sql);
			rs = stat.executeQuery();
			
			while (rs.next()){
				indi = new Indi();
				indi.setZbCode(rs.getString("zb_code").trim());
				indi.setProvinceID(rs.getString("Prov_id"));
				String zbValue = rs.getString("zb_value");
				
				indi.setZbValue(zbValue);
				// getInt returns 0 for a NULL Zb_serno, so such rows share serial 0.
				indi.setZbSerno(rs.getInt("Zb_serno"));
				// 序号变化时开始新的一行
				if (serno != indi.getZbSerno()) {
					zbMap = new HashMap();
					zbList.add(zbMap);
					serno = indi.getZbSerno();
				}
				zbMap.put(indi.getZbCode(), indi);
			}			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			zbList.clear();
			throw new Exception(e);
		}
		finally
		{
			DBAccess.freeDB(conn, stat, rs);
		}
    
    return zbList;
    }
    
    /**
     * 第三种报表格式所查询的数据
     * @param report
     * @param rptcond
     * @return
     * @throws Exception
     */
    public ArrayList getZbValueFromDatabaseThree(Report report,ReportCond rptcond) throws Exception{
        Connection conn = null;
		PreparedStatement stat = null;
		ResultSet rs = null;
		Indi indi = null;
		ArrayList zbList= new ArrayList();
		// zbMap starts as a detached empty map; the grouping branches below replace it and add it
		// to zbList when a new main-parameter value appears.
		HashMap zbMap = new HashMap();
		ArrayList params = new ArrayList();
		String sql = "select a.* from ";
		// Main-parameter value of the current row map; the empty start value lets the first
		// non-empty value open a map.
		String zbFlag = "";
        
		//加库名
		String tableName = "AIBVIEW.stat_rep_content_";
		tableName+=getTableNameMonth(rptcond.getDateType(),rptcond.getDate());
        sql = "select a.* from " + tableName + " a , aipmart.PROV_ORDER b" +
			  " where  a.prov_id = b.prov_id and a.rep_no=?";
        params.add(report.getRptNo());
        
		if (!"".equals(rptcond.getBrandid()) && rptcond.getBrandid() != null) {
			sql += " and a.brand_id=?";
			params.add(rptcond.getBrandid());
		}

		if (!"".equals(rptcond.getProvinceid()) && rptcond.getProvinceid() != null) {
			sql += " and a.prov_id=?";
			params.add(rptcond.getProvinceid());
		}		
		
		if ("RepDay".equals(rptcond.getDateType())) {
			sql += " and  cast(a.op_time as char(8))=?";
			params.add(rptcond.getDate());
		}
		else if ("RepMonth".equals(rptcond.getDateType())) {
			sql += " and  cast(a.op_time as char(8))=?";
			params.add(rptcond.getDate() + Utilities.getLastDayOfMonth(rptcond.getDate()));
		}
		else if ("RepQua".equals(rptcond.getDateType())) {
			sql += " and  cast(a.op_time as char(8))=?";
			params.add(getTableNameMonth(rptcond.getDateType(), rptcond.getDate()) 
			+ Utilities.getLastDayOfMonth(getTableNameMonth(rptcond.getDateType(), rptcond.getDate())));
		}
		else if ("RepYear".equals(rptcond.getDateType())) {
		}
		
		// The order by must keep rows with the same grouping value together: group_id groups by
		// brand_id and sorts by it, prov_id sorts by PROV_ORDER's prov_order, and any other main
		// parameter is appended as a content-table column and sorted directly.
		if ("group_id".equals(report.getRptMainParam()))// 集团级别下钻
			sql += " order by a.brand_id";
		else if (report.getRptMainParam().equals("prov_id")) {
			// 按照各省的顺序按
			sql += " order by b.prov_order";
		}
		else {
			sql += " order by a." + report.getRptMainParam();
		}
        
        try
		{
			conn = DBAccess.getConn();
			stat = conn.prepareStatement(sql);
			setParams(stat, params);
			System.out.println(sql);		
			rs = stat.executeQuery();
			while (rs.next()){
				indi = new Indi();
				indi.setZbCode(rs.getString("zb_code").trim());
				indi.setProvinceID(rs.getString("Prov_id"));
				indi.setBaradID(rs.getString("Brand_id"));
				indi.setZbValue(rs.getString("zb_value"));
				
				// 按其他主参数分行
				if (!"prov_id".equals(report.getRptMainParam()) && !"brand_id".equals(report.getRptMainParam())
						&& !"group_id".equals(report.getRptMainParam())) {
					// String.valueOf turns a NULL column into the text null, so such rows group
					// together.
					String mainValue = String.valueOf(rs.getString(report.getRptMainParam()));
					if (!zbFlag.equals(mainValue)) {
						zbMap = new HashMap();
						zbList.add(zbMap);
						zbFlag = mainValue;
					}
				}
				// 按省的///////////////////////////////////////////////////////////////////////////
				if ("prov_id".equals(report.getRptMainParam())) {
					if (!zbFlag.equals(indi.getProvinceID())) {
						zbMap = new HashMap();
						zbFlag = indi.getProvinceID();
						// The REP_PROVINCE_ALL row is inserted at index 0, so it leads the list
						// whatever its position in prov_order.
						if (zbFlag.equals(YJReportConstant.REP_PROVINCE_ALL))
							zbList.add(0, zbMap);
						else
							zbList.add(zbMap);
						// 向下层加维名称
						// 包含总维度的单元描述
						Indi indihead = new Indi();
						indihead.setZbCode("prov_id");
						// Looks up the province name in REP_PROVINCE_LIST: t++ yields the old
						// index, so index 0 is read twice before the scan advances; a prov_id not
						// in the list runs past its end and the IndexOutOfBoundsException goes to
						// the catch.
						int t = 0;
						HashMap hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST
								.get(t);
						while (!(indi.getProvinceID().equals(hMap.get("prov_id")
								.toString())))
							hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST
									.get(t++);
						indihead.setZbValue(hMap.get("prov_name").toString());
						// The header cell is stored under the key prov_id beside the indicator
						// codes; its province and brand IDs are left unset.
						zbMap.put(indihead.getZbCode(),indihead);
					}					
				}
				// 按品牌///////////////////////////////////////////////////////////////////////////
				if ("brand_id".equals(report.getRptMainParam())) {
					if (!zbFlag.equals(indi.getBaradID())) {
						zbMap = new HashMap();
						zbList.add(zbMap);
						zbFlag = indi.getBaradID();
						// 向下层加维名称包含总维度的单元描述
						Indi indihead = new Indi();
						indihead.setZbCode("brand_id");
						// A brand id missing from REP_BRAND_MAP gives a header cell with a null
						// value.
						indihead.setZbValue((String) YJReportConstant.REP_BRAND_MAP
								.get(indi.getBaradID()));
						zbMap.put(indihead.getZbCode(),indihead);
					}		
				}
				// 按集团////////////////////////////////////////////////////
				if ("group_id".equals(report.getRptMainParam())) {
					// Group rows split on brand id too, and take their header text from
					// REP_GROUP_MAP.
					if (!zbFlag.equals(indi.getBaradID())) {
						zbMap = new HashMap();
						zbList.add(zbMap);
						zbFlag = indi.getBaradID();
						Indi indihead = new Indi();
						indihead.setZbCode("group_id");
						indihead.setZbValue((String) YJReportConstant.REP_GROUP_MAP
								.get(indi.getBaradID()));
						zbMap.put(indihead.getZbCode(), indihead);
					}				
				}
				// Each row's Indi goes into the current row map; for main parameters other than
				// province, brand and group no header cell is added.
				zbMap.put(indi.getZbCode(), indi);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			zbList.clear();
			throw new Exception(e);
		}
		finally
		{
			DBAccess.freeDB(conn, stat, rs);
		}
        
        return zbList;
    }
    
    
    /**
     * 根据时间得到表的表名的月份
     */
    public String getTableNameMonth(String dateType,String date){
        // Stays empty for RepYear and for unknown date types.
        String tableMonth = "";
        if("RepMonth".equals(dateType)||"RepDay".equals(dateType)){
        	// A date shorter than six characters throws StringIndexOutOfBoundsException.
        	tableMonth =date.substring(0, 6); // 不分年月，直接返回6位整数串 ，yyyyMM
        }else if("RepQua".equals(dateType)){
            // The quarter digit at index 5 times 3 gives the quarter's last month: 1 gives yyyy03,
            // 2 gives yyyy06, 3 gives yyyy09, and 4 gives 12, which exceeds 10 and so needs no
            // leading zero.
            int month = Integer.parseInt(date.substring(5, 6))*3;
            if(month>10)
                tableMonth = date.substring(0, 4) + month;
            else
                tableMonth = date.substring(0, 4) + "0" + month;
        }else if("RepYear".equals(dateType)){
            
        }
        return tableMonth;
    }

    
    /**
     * 得到报表哪些字段需要显示
     * @param report
     * @return
     * @throws Exception
     */
    public ArrayList getRepFieldReport(Report report) throws Exception{
	Connection conn = null;
    PreparedStatement stat = null;
    ResultSet rs = null;
    ArrayList list = new ArrayList();
    String sql = "";
    //加库名
    String tableName = "AIPMART.stat_repfield_def";
	sql = "select a.* from " + tableName + " a  where a.rep_no=?";
	//加修改条件order by
	sql += "order by a.zb_code";
	System.out.println(sql);
        try
	{
		conn = DBAccess.getConn();
		stat = conn.prepareStatement(sql);
		stat.setString(1, report.getRptNo());
		rs = stat.executeQuery();
		while (rs.next()){				
			// One trimmed zb_code per definition row, in zb_code order; the list is empty when the
			// report has none.
			list.add(rs.getString("zb_code").trim());				
			}
	}
	catch(Exception e)
	{
		e.printStackTrace();
		list.clear();
		throw new Exception(e);
	}
	finally
	{
		DBAccess.freeDB(conn, stat, rs);
	}
	return list;
    }        
    
    
    /**
     * 测试代码
     * @param args
     */
    public static void main(String[] args)
    {        
	// Runs the same field query for one fixed report number with a plain Statement and prints the
	// row count; errors are printed and not rethrown.
	Connection conn = null;
    	Statement stat = null;
    	ResultSet rs = null;
    	ArrayList list = new ArrayList();
    	String sql = "";
    	//加库名
    	String tableName = "AIPMART.stat_repfield_def";
    	sql = "select a.* from " + tableName + " a  where a.rep_no='DA001'";
    	//加修改条件order by
    	sql += "order by a.zb_code";
    	System.out.println(sql);
            try
    	{
    		conn = DBAccess.getConn();
    		stat = conn.createStatement();			
    		rs = stat.executeQuery(sql);
    		while (rs.next()){				
    			list.add(rs.getString("zb_code").trim());				
    			}
    		System.out.println("list.size()"+list.size());
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		list.clear();
    		
    	}
    	finally
    	{
    		DBAccess.freeDB(conn, stat, rs);
    	}
    }
    
    /**
     * 补充空格
     * @param report
     * @throws Exception
     */
    public void insertBlank(Report report,ReportCond rptcond,String blank) throws Exception{
    	String zb_code = null;
    	// Used as a set: each filled code is stored once as its own key and value.
    	HashMap logMap = new HashMap();

    	// Format 1 fills the single map from getIndis; formats 2, 3 and 4 fill every row map in
    	// getIndiList for each field code; other format types change nothing and log nothing.
    	if("1".equals(report.getRptFmtType()) && report.getRepFieldList().size()>0){
            	for(int i=0;i<report.getRepFieldList().size();i++){
            		zb_code = (String)report.getRepFieldList().get(i);
            		appendZbCode(logMap,zb_code,report.getIndis(),blank);
            	}
        }else if("2".equals(report.getRptFmtType()) || "3".equals(report.getRptFmtType()) || "4".equals(report.getRptFmtType())){
            	for(int i=0;i<report.getRepFieldList().size();i++){
            		zb_code = (String)report.getRepFieldList().get(i);
            		for(int j=0;j<report.getIndiList().size();j++){
						HashMap map = (HashMap)report.getIndiList().get(j);
						appendZbCode(logMap,zb_code,map,blank);
					}
            	}
        }

		// Logs only when at least one code was added; codes are joined with ; in HashMap iteration
		// order, which is not sorted.
		if(logMap.size() > 0)
		{
			StringBuffer sb_log = new StringBuffer();
			Collection c = logMap.values(); 				
			Iterator iter = c.iterator();
			while(iter.hasNext()){				
				sb_log.append((String) iter.next()+";");				
			}
			Log.log_insertbalnk.info("[补充空格] Date:"+ rptcond.getDate() 
					+ " rptNo=" + report.getRptNo() + ";zb_code=["+sb_log.toString()+"]");
		}
    }
    
    public void appendZbCode(HashMap logMap,String zb_code,HashMap indiMap,String blank){
		// An absent code gets a new Indi with empty province and brand IDs and the blank text as
		// value, and is recorded for the log; a present whitespace-only value gets blank appended,
		// e.g. two spaces with blank - become two spaces then -, and a null value becomes blank.
		// Present codes are never logged.
		if(indiMap.get(zb_code) == null){
			Indi indi2 = new Indi();
			indi2.setZbCode(zb_code);
			indi2.setProvinceID("");
			indi2.setBaradID("");
			indi2.setZbValue(blank);
			indiMap.put(indi2.getZbCode(), indi2);
			if(logMap.get(zb_code)== null){
				logMap.put(zb_code, zb_code);
			}
			
		}else{	    				
			Indi indi2 = (Indi)indiMap.get(zb_code);
			if (indi2.getZbValue() != null && indi2.getZbValue().trim().equals(""))
				indi2.setZbValue(indi2.getZbValue() + blank);
			else if (indi2.getZbValue() == null)
				indi2.setZbValue(blank);
		}
	}

    // 按顺序绑定查询参数
    private void setParams(PreparedStatement stat, ArrayList params) throws SQLException {
		// Binds each value as a string at positions 1 to n, so params must be added in the same
		// order as the ? placeholders appear in the SQL.
		for (int i = 0; i < params.size(); i++) {
			stat.setString(i + 1, (String) params.get(i));
		}
    }
}
