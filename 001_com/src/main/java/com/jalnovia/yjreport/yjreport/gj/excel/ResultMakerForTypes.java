/*
 * Loads the indicator values of one report from a per-month content table and groups them by
 * province. The three-argument getResult delegates with REP_BRAND_ALL. The four-argument form
 * picks one of three queries, pre-fills province lists according to the helper's brand and
 * province flags, and appends one Indi per row. A row whose province has no list yet gets a new
 * one, so the map may hold keys beyond REP_PROVINCE_LIST. A missing month table gives an empty
 * result; other SQL errors are rethrown as IllegalStateException.
 */
package com.jalnovia.yjreport.yjreport.gj.excel;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Indi;
import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.ReportCondHelp;
import com.jalnovia.yjreport.yjreport.bean.Reports;
import com.jalnovia.yjreport.yjreport.database.DBAccess;
import com.jalnovia.yjreport.yjreport.service.RptCondService;
import com.jalnovia.yjreport.yjreport.util.ReportDigesterForGJ;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>结果HashMap的key为地区编号, value值为该地区下全部的指标</p>
 *
 */
public class ResultMakerForTypes implements IResultMaker{
	
	/**
	 * @see com.jalnovia.yjreport.yjreport.gj.excel.IResultMaker#getResult(Report, ReportCondHelp, String)
	 */
  @Override
  public HashMap getResult(Report report, ReportCondHelp helper, String date){
    // Passes REP_BRAND_ALL as the brand.
    return getResult(report, helper, date, YJReportConstant.REP_BRAND_ALL);
	}
	
  	/**
  	 * Runs getResult for report GJ007 with a fixed month string and prints how many province keys
  	 * the map holds.
  	 */
  	public static void main(String[] args) {
    	Reports rpts = null;
    	ReportCondHelp helper = null;
    	Report currReport = null;
    	try{
        rpts = ReportDigesterForGJ.digesterObjects(); 
        currReport = rpts.getReport("GJ007");
        helper = RptCondService.genReportCond(currReport);
    	}catch(Exception e){
    		System.out.println("××××读取报表信息错误××××");
    		e.printStackTrace();
    	}
	
    	HashMap hm = new ResultMakerForTypes().getResult(currReport,helper, "200704");
    	System.out.print("hello"+hm.size());
	}
	
  	public HashMap getResult(Report report, ReportCondHelp helper, String date, String brand){
  		String sql = "";
  		String opTime = null;
  		
  	// Report MK007 joins the province code table, leaves out one fixed provider id and keeps one
  	// fixed brand_id. It has no op_time filter, so opTime stays null and only rep_no is bound.
  	if (report.getRptNo().equals("MK007")){
  		sql = "select a.op_time, b.cmcc_prov_prvd_id prov_id, a.brand_id, a.zb_value zb_value, a.rep_no, a.zb_code zb_code "
  			+" from aibview.stat_rep_content_"+date+" a ,aippara.ref_dm_cmcc_all_prov_prvd_cd b "
  			+" where a.rep_no = ? "
  			+" and  b.cmcc_prov_prvd_id<>'30100' and a.prov_id =  b.cmcc_prov_prvd_id "
  			+" and a.brand_id='99' order by a.brand_id,b.cmcc_prov_prvd_cd,a.zb_code;";
  		
  	}else{
	  	// Other reports read one day or one month. A RepDay date uses its first six characters for
	  	// the table name and is matched whole against op_time. A RepMonth date names the table and
	  	// is matched with the last day of the month appended.
	  	if ("RepDay".equals(helper.getDateType())){
	  		sql = "select * from aibview.stat_rep_content_"+date.substring(0,6)+" where rep_no = ?"
				+" and  cast(op_time as char(8))=?"
				+"   order by brand_id,prov_id,zb_code;";
	  		opTime = date;
	  	} else if ("RepMonth".equals(helper.getDateType())){
	    	sql = "select * from aibview.stat_rep_content_"+date+" where rep_no = ?"
	    	    +" and  cast(op_time as char(8))=?"
	    	    +"   order by brand_id,prov_id,zb_code;";
	    	opTime = date+Utilities.getLastDayOfMonth(date);
  		}
  	}
  	
  		Connection con = null;
    	PreparedStatement sm = null;
    	ResultSet rs = null;
    	HashMap temp = new HashMap();
    	HashMap tempMap = null;
    	
    	//初始化地区代码的HashMap
    	if (helper.isHasBrand() && helper.isHasProvince()){
	    	// Provinces are pre-filled with empty lists unless the report has brands but no
	    	// province. In that case, the map holds only provinces that return rows.
	    	int length = YJReportConstant.REP_PROVINCE_LIST.size();
	    	for (int provNo = 0; provNo < length; provNo ++){
		  	  tempMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(provNo);
		  	  String provID = (String)tempMap.get("prov_id"); //地区编号
		  	  ArrayList provList = new ArrayList();
		  	  temp.put(provID, provList);
		  	}
    	}else if (!helper.isHasBrand()){
	    	int length = YJReportConstant.REP_PROVINCE_LIST.size();
	    	for (int provNo = 0; provNo < length; provNo ++){
		  	  tempMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(provNo);
		  	  String provID = (String)tempMap.get("prov_id"); //地区编号
		  	  ArrayList provList = new ArrayList();
		  	  temp.put(provID, provList);
		  	}
    	}
    	    	
    	con=DBAccess.getConn();
    	try {
			sm = con.prepareStatement(sql);
			// rep_no is always bound, and op_time only when a date filter was added.
			sm.setString(1, report.getRptNo());
			if (opTime != null) {
				sm.setString(2, opTime);
			}
			rs = sm.executeQuery();
			ArrayList list = null;
			while(rs.next()){
				Indi currIndi = new Indi();
				currIndi.setProvinceID(rs.getString("prov_id"));
				currIndi.setZbCode(rs.getString("zb_code"));
				currIndi.setZbValue(rs.getString("zb_value"));
				list = (ArrayList)temp.get(currIndi.getProvinceID());
				// Provinces absent from the pre-filled map get their list here, which covers every
				// province when nothing was pre-filled.
				if (list == null) {
					list = new ArrayList();
					temp.put(currIndi.getProvinceID(), list);
				}
				list.add(currIndi);
			}
		} catch (SQLException e) {
			// A "does not exist" message means the month's table is absent, so the error is only
			// printed and the report comes back empty. Any other SQL error is rethrown after
			// finally frees the resources.
			System.out.println("查询报表指标值时出现错误");
			e.printStackTrace();
			// 没有该月的表时照旧给出空报表
			if (e.getMessage() == null || e.getMessage().indexOf("does not exist") == -1)
				throw new IllegalStateException("查询报表指标值时出现错误", e);
		} finally{
			DBAccess.freeDB(con,sm,rs);
		}	   	    	
    	// Each list keeps the query order: brand, then province, then indicator code.
    	return temp;
  		
  	}

}
