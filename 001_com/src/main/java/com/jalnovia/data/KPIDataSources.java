/*
 * Loads KPI actual and plan figures from the database and reshapes them for display. getKPIData
 * quotes the province and date filters, runs the SQL built by getNewQuerySql, stores one KPIObj
 * per row under a "date_prov" key, and then genarateResult adds month-over-month percentages to
 * those same objects. getSortMap reads that keyed map back to order provinces, and getLatestDate
 * reuses the same SQL to pick one process date. getIncmData and getBarData query monthly report
 * tables directly. Each query method takes a pooled connection from Db and hands it back through
 * Db.close in its finally block.
 */
package com.jalnovia.data;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.KPI.KPIObj;
import com.jalnovia.ext.MonthsMaker;
import com.belvavo.db.utils.Db;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KPIDataSources {
	
	/**
	 * Returns an empty map when both filters are null or empty; otherwise a null or empty array
	 * only drops that filter from the WHERE clause. Keys are process_date + "_" + prov, so a later
	 * row with the same month and province replaces an earlier one. A SQLException is rethrown
	 * unchecked after the connection is released.
	 */
	public static Map getKPIData( String kpiNo,String[] provIDs ,String[] dates)  {
		
		Map result = new HashMap();
		int provLength = 0 ,datesLength =0;
		if(provIDs!=null){
			provLength = provIDs.length;
		}
		if(dates!=null){
			datesLength = dates.length;
		}
		if(provLength ==0 && datesLength ==0)
			return result;
		String provString =null;
		if(provLength > 0){
			StringBuffer provBuffer = new StringBuffer();
			// Builds a quoted, comma-separated list with quotes doubled inside each value, e.g.
			// {"A'B","C"} becomes 'A''B','C'; the last element is appended after the loop so no
			// trailing comma is left.
			for(int j=0;j<provLength-1;j++){
				provBuffer.append("'"+ escape(provIDs[j]) + "',");
			}
			provBuffer.append("'"+ escape(provIDs[provLength-1]) + "'");
			provString = provBuffer.toString();
		}
		
		String datesString = null;
		if(datesLength > 0){
			StringBuffer dateBuffer = new StringBuffer();
			for(int j=0;j<datesLength-1;j++){
				dateBuffer.append("'"+escape(dates[j])+"',");
			}
			dateBuffer.append("'"+ escape(dates[datesLength-1]) + "'");
			datesString = dateBuffer.toString();
		}
		
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		StringBuffer querySql = getQuerySql(kpiNo, provString, datesString);
		System.out.println("query sql of kpi "+kpiNo+" is:"+querySql.toString());
		try{
			st = con.createStatement();
			rs = st.executeQuery(querySql.toString());
			if(rs !=null){
				while(rs.next()){
					KPIObj bufferBean = new KPIObj();
				
					// Null columns become empty text, zero or "0.00", so each KPIObj receives
					// those defaults instead of null.
					String date = rs.getString("process_date")==null?"":rs.getString("process_date");
					String tempKPINo = rs.getString("kpi_no")==null?"":rs.getString("kpi_no");
					String tempProv = rs.getString("prov")==null?"":rs.getString("prov");
					BigDecimal planValue = rs.getBigDecimal("plan_value") == null?new BigDecimal("0"):rs.getBigDecimal("plan_value");
					BigDecimal comValue =rs.getBigDecimal("com_value")==null?new BigDecimal("0"):rs.getBigDecimal("com_value");
					String complePercent = rs.getString("comple_percent")==null?"0.00":rs.getString("comple_percent");
					String unit = rs.getString("unit")==null?"":rs.getString("unit");
					bufferBean.setComValue(comValue);
					bufferBean.setKpiNo(tempKPINo);
					bufferBean.setPercent(complePercent);
					bufferBean.setPlanValue(planValue);
					bufferBean.setUnit(unit);
					bufferBean.setProv(tempProv);
					// The key must match the form genarateResult builds: the first six characters
					// of a requested date, an underscore, then the province id.
					String key = date+"_"+tempProv;
					result.put(key, bufferBean);
				}
			}
				
		}catch(SQLException e){
			System.out.println("Error when query the kpi value of the "+kpiNo);
			throw new RuntimeException("Error when query the kpi value of the "+kpiNo, e);
		}finally{
			Db.close(con, st, rs);
			Db.close(con, st,rs);
		}
		// Runs after the connection is released; it changes the KPIObj values already in result
		// rather than replacing them.
		genarateResult(result,provIDs,dates);
		
		return result;
	}
	/**
	 * The inner b query filters actual values by kpi, province list and date list, and is
	 * left-joined to plan values on kpi, branch and a shortened date, so rows with no plan still
	 * appear. comple_percent divides actual by plan times 100 and is 0 when the plan is 0. The kpi
	 * number is spliced in directly; provString and datesString must already be quoted lists.
	 */
	private static StringBuffer getNewQuerySql(String kpiNo, String provString,	String datesString){
		StringBuffer querySql = new StringBuffer();
		querySql.append("select b.kpi_no as kpi_no,b.process_date as process_date,b.prov as prov,b.com_value as com_value,a.plan_value as plan_value,");
		querySql.append(" (case when a.plan_value=0 then 0 else (b.com_value/a.plan_value*100(format 'ZZ9%')) end)  as comple_percent,a.unit as unit");
		querySql.append(" from (");
		querySql.append(" select kpi_no as kpi_no, substr(process_date,0,7) as process_date,branch_no as prov,");
		querySql.append(" kpi_value as com_value from ");
		querySql.append(ExtConstant.KPIValueScheme);
		querySql.append(" where kpi_no='");
		querySql.append(kpiNo);
		querySql.append("' ");
		if(provString!=null){
			querySql.append(" and branch_no in (");
			querySql.append(provString);
			querySql.append(") ");
		}
		if(datesString!=null){
			querySql.append(" and process_date in (");
			querySql.append(datesString);
			querySql.append(") ");
		}
		querySql.append(" )b left join");
		querySql.append(" (select kpi_value as plan_value,unit as unit,kpi_no,process_date,branch_no");
		querySql.append(" from ");
		querySql.append(ExtConstant.KPIPlanValueScheme);
		querySql.append(" where kpi_no='");
		querySql.append(kpiNo);
		querySql.append("') a  ");
		querySql.append(" on a.kpi_no=b.kpi_no and a.branch_no=b.prov and trim(a.process_date)=substr(b.process_date,0,5)");
		// With no province filter, or a list that does not contain 19999, the query is ordered and
		// returned. Otherwise a second SELECT is unioned in that sums values and plans over every
		// branch of the kpi for each month and labels the row with prov 19999.
		if(provString==null||provString.indexOf("19999")==-1){
			querySql.append(" order by 1,2,3");
			return querySql;
		}else{
			querySql.append(" union");
			querySql.append(" select a.kpi_no as kpi_no,a.yyyymm as process_date,19999 as prov,a.value1 as com_value,b.value2 as plan_value,(case when b.value2=0 then 0 else (a.value1/b.value2*100(format 'ZZ9%')) end)  as comple_percent,b.unit as unit");
			querySql.append(" from ");
			querySql.append(" (select process_date ,substr(process_date,0,7) as yyyymm,kpi_no,sum(kpi_value) as value1 from ");
			querySql.append(ExtConstant.KPIValueScheme);
			querySql.append(" where kpi_no='");
			querySql.append(kpiNo);
			querySql.append("'");
			if(datesString!=null){
				querySql.append(" and process_date in (");
				querySql.append(datesString);
				querySql.append(") ");
			}
			querySql.append(" group by 1,2,3) a  ");
			querySql.append(" left join  ");
			querySql.append(" (select process_date,kpi_no,unit, sum(kpi_value) as value2 from ");
			querySql.append(ExtConstant.KPIPlanValueScheme);
			querySql.append(" where kpi_no='");
			querySql.append(kpiNo);
			querySql.append("'");
			querySql.append(" group by 1,2,3) b  ");
			querySql.append(" on substr(a.yyyymm,0,5)=b.process_date ");
			querySql.append(" and a.kpi_no=b.kpi_no ");
			querySql.append(" order by 1,2,3");
		
			return querySql;
		}
		
	}
	/**
	 * Escapes only the kpi number; the province and date lists that reach this point are built by
	 * the callers.
	 */
	private static StringBuffer getQuerySql(String kpiNo, String provString,	String datesString){
		return getNewQuerySql(escape(kpiNo), provString, datesString);
	}
	/**
	 * Doubles each single quote so the value can sit inside a single-quoted SQL literal, e.g. O'K
	 * becomes O''K; null passes through as null.
	 */
	private static String escape(String value){
		return value==null?null:value.replaceAll("'", "''");
	}
	/**
	 * True only for a non-empty string of ASCII digits, so "123456" passes while null, "", "12-34"
	 * and "-1" fail; the month is concatenated into a table name in getIncmData and getBarData, so
	 * it is checked here first.
	 */
	private static boolean isNumeric(String value){
		if(value==null||value.length()==0)
			return false;
		for(int i=0;i<value.length();i++){
			char c = value.charAt(i);
			if(c<'0'||c>'9')
				return false;
		}
		return true;
	}
	/**
	 * Returns the dates array passed in when the query yields no row or throws a SQLException.
	 * Otherwise only the first row's process_date is read; since every row carries the same
	 * kpi_no, order by 1,2,3 makes that the smallest process_date returned.
	 */
	public static String[] getLatestDate(String kpiNo,String[] provIDs ,String[] dates){
		String[] latestDate = dates;
		int provLength = 0 ,datesLength =0;
		if(provIDs!=null){
			provLength = provIDs.length;
		}
		String provString =null;
		if(provLength > 0){
			StringBuffer provBuffer = new StringBuffer();
			for(int j=0;j<provLength-1;j++){
				provBuffer.append("'"+ escape(provIDs[j]) + "',");
			}
			provBuffer.append("'"+ escape(provIDs[provLength-1]) + "'");
			provString = provBuffer.toString();
		}
		// Replaces the caller's date list with a 12-month list from MonthsMaker, using the month
		// from characters 4-5 and the year from characters 0-3 of dates[0], so dates must be
		// non-null with a first element at least six characters long; latestDate still holds the
		// original array.
		dates = MonthsMaker.generateSizeMonths(Integer.parseInt(dates[0].substring(4,6)), Integer.parseInt(dates[0].substring(0,4)), 12);
		String datesString = null;
		if(dates!=null){
			datesLength = dates.length;
		}
		if(datesLength > 0){
			StringBuffer dateBuffer = new StringBuffer();
			for(int j=0;j<datesLength-1;j++){
				dateBuffer.append("'"+dates[j]+"',");
			}
			dateBuffer.append("'"+ dates[datesLength-1] + "'");
			datesString = dateBuffer.toString();
		}
		
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		StringBuffer querySql = getQuerySql(kpiNo, provString, datesString);
		System.out.println(querySql);
		try{
			st = con.createStatement();
			rs = st.executeQuery(querySql.toString());
			if(rs !=null&&rs.next()){
				String date = rs.getString("process_date");
				latestDate = new String[]{date};
			}
				
		}catch(SQLException e){
			return latestDate;
		}finally{
			Db.close(con, st, rs);
		}
		return latestDate;
	}
	
	/**
	 * Returns the summed ZB_VALUE of each of four fixed ZB_CODEs from the monthly table named by
	 * yyyymm, in ZB_CODE order. Codes with no rows are absent, so the list can hold fewer than
	 * four entries; a non-numeric month gives an empty list, and a SQLException returns whatever
	 * was read so far.
	 */
	public static List getIncmData(String yyyymm){
		List result = new ArrayList();
		if(!isNumeric(yyyymm))
			return result;
		
		StringBuffer querySql = new StringBuffer();
		querySql.append("SELECT ZB_CODE,SUM(ZB_VALUE) FROM AIBVIEW.STAT_REP_CONTENT_");
		querySql.append(yyyymm);
		querySql.append(" WHERE ZB_CODE IN('GP0030081','GP0030083','GP0030084','GP0030085')");
		querySql.append(" GROUP BY ZB_CODE");
		querySql.append(" ORDER BY 1 ");
		
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try{
			st = con.createStatement();
			rs = st.executeQuery(querySql.toString());
			if(rs !=null){
				while(rs.next()){
					result.add(rs.getObject(2));
				}
			}
				
		}catch(SQLException e){
		}finally{
			Db.close(con, st, rs);
		}
		
		return result;
	}
	
	/**
	 * Returns a two-element list, province names then values, aligned by index in result-set
	 * order. Rows with prov_id 19999 are left out, and QUALIFY RANK(mm)<=5 keeps rows by rank of
	 * the integer value. A SQLException leaves the result empty, because the inner lists are added
	 * only after the loop finishes.
	 */
	public static List getBarData(String yyyymm,String zbcode){
		List result = new ArrayList();
		if(!isNumeric(yyyymm))
			return result;
		List provs = new ArrayList();
		List values = new ArrayList();
		
		StringBuffer querySql = new StringBuffer();
		querySql.append("SELECT  b.cmcc_prov_prvd_nm,cast(zb_value  as int) as mm FROM AIBVIEW.STAT_REP_CONTENT_");
		querySql.append(yyyymm);
		querySql.append(" A,AIBVIEW.ref_cmcc_prov_prvd_cd B");
		querySql.append(" WHERE A.ZB_CODE=?");
		querySql.append(" and A.prov_id <>19999");
		querySql.append(" AND A.prov_id=B.cmcc_prov_prvd_id QUALIFY RANK(mm)<=5 ");
		
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;
		try{
			st = con.prepareStatement(querySql.toString());
			st.setString(1, zbcode);
			rs = st.executeQuery();
			if(rs !=null){
				while(rs.next()){
					provs.add(rs.getObject(1));
					values.add(rs.getObject(2));
				}
				result.add(provs);
				result.add(values);
			}
				
		}catch(SQLException e){
		}finally{
			Db.close(con, st, rs);
		}
				
		return result;
	}
	/**
	 * Returns one province id per entry in provs, reordered by the chosen comparator, including
	 * provinces with no entry for date. date must match the prefix used in the map's keys. Returns
	 * null when condition matches none of the four KPIConstant names.
	 */
	public static String[] getSortMap(Map map,String condition,String date,String[] provs,String sortType ){
		List curDateList = new ArrayList();
		for(int i=0;i<provs.length;i++){
			String provID = provs[i];
			Object ob = map.get(date+"_"+provID);
			if(ob!=null){
				curDateList.add(map.get(date+"_"+provID));
			}else{
				// A missing entry gets -1 in every numeric field so it can still be compared with
				// the rest.
				KPIObj tempObj = new KPIObj();
				tempObj.setProv(provs[i]);
				tempObj.setComValue(new BigDecimal("-1"));
				tempObj.setMonthPercent("-1");
				tempObj.setPercent("-1");
				tempObj.setPlanValue(new BigDecimal("-1"));
				tempObj.setUnit("");
				curDateList.add(tempObj);
			}
		}
		Comparator compare;
		if(condition.equals(KPIConstant.comValue)||condition.equals(KPIConstant.planValue))
			compare = new CompareByValue(sortType,condition);
		else if(condition.equals(KPIConstant.monPercent)||condition.equals(KPIConstant.percent))
			compare = new CompareByPercent(sortType,condition);
		else {
			System.out.print("condition is: "+condition+",找不到合适的比较器!");
			return null;
		}
		// Collections.sort is stable, so provinces that compare equal keep their order from provs.
		Collections.sort(curDateList , compare);
		int length = curDateList.size();
		String[] result = new String[length];
		for(int j=0;j<length;j++){
			KPIObj obj = (KPIObj)curDateList.get(j);
			result[j] = obj.getProv();
		}
		return result;
	}
	/**
	 * Sets each entry's month percent to the change in comValue against the entry for the previous
	 * requested date, with two decimals: previous 200 and current 250 give (250-200)/200*100 =
	 * "25.00". Dates are paired in the order given, and each must be at least six characters long.
	 * The first date is never assigned here; a zero previous value, or no previous entry, gives
	 * "0.00".
	 */
	private static Map genarateResult(Map resultmap,String[] provs,String[] dates){
		if(dates==null)
			return resultmap;
		String[] newdates = new String[dates.length];
		for(int i=0;i<newdates.length;i++){
			newdates[i] = dates[i].substring(0,6);
		}
		// When provs is null this loop is skipped and only the 19999 pass below runs.
		for(int i=0;provs!=null&&i<provs.length;i++){
			for(int j=1;j<dates.length;j++){
				if(resultmap.containsKey(newdates[j]+"_"+provs[i])
						&&resultmap.containsKey(newdates[j-1]+"_"+provs[i])){
					  double comvalue1 = ((KPIObj)resultmap.get(newdates[j]+"_"+provs[i])).getComValue().doubleValue();
					  double comvalue2 = ((KPIObj)resultmap.get(newdates[j-1]+"_"+provs[i])).getComValue().doubleValue();
					  String month_percent;
					  if(comvalue2==0){
						  month_percent ="0.00";
					  }else{
						  month_percent = new DecimalFormat("0.00").format((comvalue1-comvalue2)/comvalue2*100);
					  }
					  ((KPIObj)resultmap.get(newdates[j]+"_"+provs[i])).setMonthPercent(month_percent);
				}else if(resultmap.containsKey(newdates[j]+"_"+provs[i])
						&&!resultmap.containsKey(newdates[j-1]+"_"+provs[i]))
					((KPIObj)resultmap.get(newdates[j]+"_"+provs[i])).setMonthPercent("0.00");
				
			}
		}
		
		//集团处理

		//19999
		for(int j=1;j<dates.length;j++){
			// Repeats the same comparison for key 19999, whose rows come from the union query;
			// when provs also contains 19999, the same value is computed a second time.
			if(resultmap.containsKey(newdates[j]+"_19999")&&resultmap.containsKey(newdates[j-1]+"_19999")){
				double comvalue1 = ((KPIObj)resultmap.get(newdates[j]+"_19999")).getComValue().doubleValue();
				double comvalue2 = ((KPIObj)resultmap.get(newdates[j-1]+"_19999")).getComValue().doubleValue();
				String month_percent;
				if(comvalue2==0){
					month_percent ="0.00";
				}else{
					month_percent = new DecimalFormat("0.00").format((comvalue1-comvalue2)/comvalue2*100);
				}
				((KPIObj)resultmap.get(newdates[j]+"_19999")).setMonthPercent(month_percent);
			}else if(resultmap.containsKey(newdates[j]+"_19999")&&!resultmap.containsKey(newdates[j-1]+"_19999"))
				((KPIObj)resultmap.get(newdates[j]+"_19999")).setMonthPercent("0.00");
		}
		return resultmap;
	}
}
