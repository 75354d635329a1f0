/*
 * Reads KPI figures from per-month statistics tables, whose name is tablePre plus the first six
 * digits of a date. Each query method validates an eight-digit date with isDateValid, binds its
 * filters as parameters, borrows a pooled connection from Db and releases it in finally. A
 * SQLException is logged, and whatever was collected so far is returned. getKPIRatio turns two
 * numeric strings into a percentage change.
 */
package com.jalnovia.data;

import com.jalnovia.ext.MonthsMaker;
import com.belvavo.db.utils.Db;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 这个类通过直接查询统计表返回需要的数据
 *
 */
public class KPIDataUtil {
	private static Logger log = Logger.getLogger(KPIDataUtil.class);
	private static String tablePre = "aibview.stat_rep_content_";
	
	/**
	 * 根据省份id,日期，查询数组获得对应的kpi查询结果
	 * @param provID
	 * @param curDate
	 * @param kpiNos
	 * @return
	 */
	public static Map getKPIValue(String provID,String curDate,String[] kpiNos){
		Map map = new HashMap();
		if (!isDateValid(curDate)) {
			return map;
		}
		int length = 0;
		if(kpiNos==null || (length = kpiNos.length)==0){
			log.error("kpiNos is null or the length is 0");
			return map;
		}
		// kpis is only used for the error log; the query binds each code through a ? placeholder
		// from marks, e.g. three codes give marks "?,?,?".
		String kpis="";
		String marks="";
		for(int j=0;j<length;j++){
			kpis += "'"+kpiNos[j]+"'";
			marks += "?";
			if(j!=length-1){
				kpis +=",";
				marks +=",";
			}
		}
		
		String sql = "select zb_code,zb_value from "+tablePre+curDate.substring(0,6)+" where zb_code in ("+marks+")"
		+" and op_time=?"
		+" and prov_id = ?"
		+" order by "+"zb_code";
		log.debug("sql:"+sql);
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;
		try{
			st = con.prepareStatement(sql);
			// Placeholders are bound in SQL order: the n codes at 1..n, then op_time at n+1 and
			// prov_id at n+2.
			int index = 1;
			for(int j=0;j<length;j++)
				st.setString(index++, kpiNos[j]);
			st.setString(index++, curDate);
			st.setString(index, provID);
			rs = st.executeQuery();
			if(rs !=null){
				// A repeated zb_code keeps the last value read, and values stay as strings.
				while(rs.next())
					map.put(rs.getString("zb_code"),rs.getString("zb_value")); 
			}
		}catch(SQLException e){
			log.error(e.getMessage()+"provID:"+provID+",curDate :"+curDate+"kpis:"+kpis);
		}finally{
			Db.close(con, st, rs);
		}
		return map;
	}
	/**
	 * 根据日期和kpi选取值最小的前5条记录
	 * @param curDate
	 * @param kpiNo
	 * @return
	 */
	public static List getFiveKpiResult(String curDate,String kpiNo){
		List result = new ArrayList();
		if (!isDateValid(curDate)) {
			return result;
		}
		// Rows come in ascending zb_value order, and the read loop stops once five beans are
		// collected, so the list holds the first five rows or fewer. prov_id is trimmed, and a
		// null zb_value is read as 0.
		String sql = "select zb_code,zb_value,prov_id from "+tablePre+curDate.substring(0,6)+" where zb_code =?"
		+" and op_time=?"
		+" order by "+"zb_value asc";
		log.debug("sql:"+sql);
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;
		try{
			st = con.prepareStatement(sql);
			st.setString(1, kpiNo);
			st.setString(2, curDate);
			rs = st.executeQuery();
			if(rs !=null){
				while(rs.next()&&result.size()<5){
					KPIBean bufferBean = new KPIBean();
					bufferBean.setDate(curDate);
					bufferBean.setKpiNo(kpiNo);
					bufferBean.setMonth(curDate.substring(0,6));
					bufferBean.setProvID(rs.getString("prov_id").trim());
					bufferBean.setValue(new Double(rs.getString("zb_value")==null?"0":rs.getString("zb_value")));
					result.add(bufferBean);
				}
			}
		}catch(SQLException e){
			log.error(e.getMessage()+"curDate :"+curDate+"kpi is:"+kpiNo);
		}finally{
			Db.close(con, st, rs);
		}
		return result;
	}
	/**
	 * 获得截至到curDate的钻取图的数据
	 * @param kpiNo
	 * @param curDate
	 * @param provID
	 * @return
	 */
	public static List getKPIVaueUntilCurDate(String kpiNo,String curDate,String provID){
		List result = new ArrayList();
		if (!isDateValid(curDate)) {
			return result;
		}
		// Builds the month list with MonthsMaker from the year and month of curDate and a start
		// month of 1. One SELECT per listed month is chained with union, which also drops
		// duplicate rows, and the whole result is ordered by op_time.
		int currYear = Integer.parseInt(curDate.substring(0,4));
		int currMon  = Integer.parseInt(curDate.substring(4,6));
		String[] dates = MonthsMaker.generateMonths(currYear,1,currYear,currMon);
		
		StringBuffer sql  =new StringBuffer();
		for(int j=0;j<dates.length;j++){
			sql.append(" select op_time,zb_code,zb_value,prov_id from "+tablePre+dates[j].substring(0,6));
			sql.append(" where zb_code =? and prov_id=?");
			if(j!=dates.length-1)
				sql.append(" union ");
		}
		sql.append(" order by 1");
		log.debug("sql:"+sql.toString());
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;
		try{
			st = con.prepareStatement(sql.toString());
			// Each SELECT has two placeholders, so month j binds the kpi at 2j+1 and the province
			// at 2j+2, e.g. the third month uses 5 and 6.
			for(int j=0;j<dates.length;j++){
				st.setString(2*j+1, kpiNo);
				st.setString(2*j+2, provID);
			}
			rs = st.executeQuery();
			if(rs !=null){
				while(rs.next()){
					KPIBean bufferBean = new KPIBean();
					String tempDate = rs.getString("op_time").trim();
					bufferBean.setDate(tempDate);
					bufferBean.setKpiNo(kpiNo);
					bufferBean.setMonth(tempDate.substring(0,6));
					bufferBean.setProvID(provID);
					bufferBean.setValue(new Double(rs.getString("zb_value")==null?"0":rs.getString("zb_value")));
					result.add(bufferBean);
				}
			}
		}catch(SQLException e){
			log.error(e.getMessage()+"curDate :"+curDate+"kpi is:"+kpiNo);
		}finally{
			Db.close(con, st, rs);
		}
		return result;
	}
	/**
	 * Accepts only exactly eight ASCII digits; null or anything else is logged and rejected, which
	 * lets callers take substring(0,6) without further checks.
	 */
	private static boolean isDateValid(String curDate){
		if(curDate==null||curDate.length()!=8||!isDigits(curDate)){
			log.error("the curDate format is not right,curDate :"+curDate);
			return false;
		}
		return true;
	}
	private static boolean isDigits(String value){
		for(int i=0;i<value.length();i++){
			char c = value.charAt(i);
			if(c<'0'||c>'9')
				return false;
		}
		return true;
	}
	/**
	 * Both arguments must parse as BigDecimal. Returns "-" when the previous value is zero instead
	 * of dividing, and otherwise rounds half-up.
	 */
	public static String getKPIRatio(String preValue,String curValue){
		BigDecimal pre = new BigDecimal(preValue);
		BigDecimal cur = new BigDecimal(curValue);
		if(pre.signum()==0)
			return "-";
		// Returns (cur - pre) * 100 / pre to two decimals with a percent sign, e.g. pre 100 and
		// cur 120 give "20.00%", pre 13 and cur 17 give "30.77%".
		return String.valueOf(cur.subtract(pre).multiply(new BigDecimal(100.00)).divide(pre, 2, BigDecimal.ROUND_HALF_UP))+"%";
		
	}
}
