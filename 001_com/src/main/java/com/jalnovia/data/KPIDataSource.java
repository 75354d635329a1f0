package com.jalnovia.data;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.MonthsMaker;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * KPI is an abbreviation of "Key performance indicator" Here ,this class is
 * used to query the kpi data in the database then encapsulate the data
 */

public class KPIDataSource {

	/**
	 * in this method ,we get the KPI data with the dates and branches 
	 * @param kpiNo
	 * @param provIDs
	 * @param dates
	 * @return List
	 */
	public static List getKPIData(String kpiNo, String[] provIDs, String[] dates) {
		// Returns an empty list, never null, when there is nothing to query.
		List result = new ArrayList();

		int provLength = 0; //need the length of provIDs
		int datesLength = 0; //need the length of dates

		//当provIDs 和 dates 都为空时直接返回空结果
		if (provIDs != null)
			provLength = provIDs.length;
		if (dates != null)
			datesLength = dates.length;
		// The early return happens only when both lists are empty. If just one is empty, its
		// filter is dropped and the query spans all provinces or all dates.
		if (provLength == 0 && datesLength == 0)
			return result;

		String provString = null;
		//将 provIDs[] 转换一个字符串，做为查询的sql语句的一部分，
		//比如 provIDs[]={10100,10200}, 转换的结果为：provString="'10100','10200'"
		if (provLength > 0) {
			StringBuffer provBuffer = new StringBuffer();
			for (int j = 0; j < provLength - 1; j++) {
				// Each ID is escaped and quoted, so {"10100","10200"} becomes "'10100','10200'".
				provBuffer.append("'" + escapeSql(provIDs[j]) + "',");
			}
			provBuffer.append("'" + escapeSql(provIDs[provLength - 1]) + "'");
			provString = provBuffer.toString();
		}

		String datesString = null;
		//将dates 转换成一个字符串， 做为查询的sql语句的一部分.
		//比如 dates[]={"200803","200804"},转换的结果为：datesString="'200803','200804'"
		if (datesLength > 0) {
			StringBuffer dateBuffer = new StringBuffer();
			for (int j = 0; j < datesLength - 1; j++) {
				dateBuffer.append("'" + escapeSql(dates[j]) + "',");
			}
			dateBuffer.append("'" + escapeSql(dates[datesLength - 1]) + "'");
			datesString = dateBuffer.toString();
		}

		StringBuffer querySql = getQuerySql(kpiNo, provString, datesString);

		// The pooled connection is released in the finally block on every path.
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;

		try {
			st = con.createStatement();
			rs = st.executeQuery(querySql.toString());
			if (rs != null) {
				while (rs.next()) {
					KPIBean bufferBean = new KPIBean();
					// A NULL in any of these columns makes trim throw NullPointerException, which
					// escapes the SQLException handler.
					String date = rs.getString("kpidate").trim();
					bufferBean.setDate(date);
					bufferBean.setKpiNo(rs.getString("kpiNo").trim());
					// kpidate needs at least six characters, otherwise substring throws.
					bufferBean.setMonth(date.substring(0, 6));
					bufferBean.setProvID(rs.getString("provID").trim());
					bufferBean.setValue(new Double(rs.getDouble("kpiValue")));
					result.add(bufferBean);
				}
			}
		} catch (SQLException e) {
			// On a SQL error the rows read so far are dropped, so an empty list is returned,
			// and the error is logged.
			result.clear();
			System.out.println("Error when query the kpi value of the " + kpiNo);
		} finally {
			Db.close(con, st, rs);
		}
		return result;
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value) {
		// Doubles single quotes, so O'Neil becomes O''Neil. A null stays null and then
		// concatenates as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * provString = '10000','10100', 'datesString = '20080701','20080702'
	 * @param kpiNo
	 * @param provString
	 * @param datesString
	 * @return
	 */
	private static StringBuffer getQuerySql(String kpiNo, String provString,String datesString) {
		StringBuffer querySql = new StringBuffer("select process_date kpidate,branch_no provID,kpi_no kpiNo,kpi_value kpiValue");
		querySql.append(" from ");
		querySql.append(ExtConstant.KPIValueScheme);
		querySql.append(" where ");
		querySql.append(" kpi_no='");
		querySql.append(escapeSql(kpiNo));
		querySql.append("' ");

		if (provString != null) {
			querySql.append(" and branch_no in (");
			querySql.append(provString);
			querySql.append(") ");
		}

		if (datesString != null) {
			querySql.append(" and process_date in (");
			querySql.append(datesString);
			querySql.append(") ");
		}
		
		//如果查询条件里有19999（全国）的prov_id, 则再查询出各省KPI值的总和；
		//然后两个查询with union
		if (provString != null && provString.indexOf("19999") != -1) {
			querySql.append(" union ");
			// The national sum ignores the province filter and adds every branch stored for each
			// date.
			querySql.append(" select process_date kpidate,19999 as provID,kpi_no kpiNo,sum(kpi_value) kpiValue  ");
			querySql.append(" from ");
			querySql.append(ExtConstant.KPIValueScheme);
			querySql.append(" where ");
			querySql.append(" kpi_no='");
			querySql.append(escapeSql(kpiNo));
			querySql.append("' ");

			if (datesString != null) {
				querySql.append(" and process_date in (");
				querySql.append(datesString);
				querySql.append(") ");
			}
			querySql.append(" group by process_date,kpi_no");
		}

		//sort by date descending, then by province
		querySql.append(" order by 1 desc,2");
		return querySql;
	}

	/**传入最后一个月份，取12个月份
	 * 
	 * @param kpiNo
	 * @param provIDs
	 * @param dates
	 * @return String[]
	 */
	public static String[] getLatestDate(String kpiNo, String[] provIDs, String[] dates) {
		// Returns the caller's dates unchanged when no row is found or the query fails.
		String[] latestDate = dates;
		int provLength = 0;
		int datesLength = 0;

		if (provIDs != null)
			provLength = provIDs.length;

		String provString = null;
		if (provLength > 0) {
			StringBuffer provBuffer = new StringBuffer();
			for (int j = 0; j < (provLength - 1); j++)
				provBuffer.append("'" + escapeSql(provIDs[j]) + "'" + ",");
			provBuffer.append("'" + escapeSql(provIDs[provLength - 1]) + "'");
			provString = provBuffer.toString();
		}

		// dates[0] must start with yyyymm, so "200807" gives month 7 and year 2008, with 12 months
		// asked for. A null or shorter value throws before any query runs.
		dates = MonthsMaker.generateSizeMonths(Integer.parseInt(dates[0].substring(4, 6)), Integer.parseInt(dates[0].substring(0, 4)), 12);

		String datesString = null;
		if (dates != null)
			datesLength = dates.length;

		if (datesLength > 0) {
			StringBuffer dateBuffer = new StringBuffer();
			for (int j = 0; j < (datesLength - 1); j++)
				dateBuffer.append("'" + escapeSql(dates[j]) + "'" + ",");
			dateBuffer.append("'" + escapeSql(dates[datesLength - 1]) + "'");
			datesString = dateBuffer.toString();
		}
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;

		StringBuffer querySql = getQuerySql(kpiNo, provString, datesString);

		try {
			st = con.createStatement();
			rs = st.executeQuery(querySql.toString());
			// Only the first row is read, which is the newest date that has data.
			if (rs != null && rs.next()) {
				String date = rs.getString("kpidate").trim();
				latestDate = new String[] { date };
			}
		} catch (SQLException e) {
			return latestDate;
		} finally {
			Db.close(con, st, rs);
		}
		return latestDate;
	}

	/**
	 * 按指标编码汇总指定月份的收入数据
	 */
	public static List getIncmData(String yyyymm) {
		List result = new ArrayList();
		// the month is part of the table name, so only digits are accepted
		if (yyyymm == null || !yyyymm.matches("\\d+"))
			return result;
		StringBuffer querySql = new StringBuffer("SELECT ZB_CODE,SUM(ZB_VALUE) FROM AIBVIEW.STAT_REP_CONTENT_");
		querySql.append(yyyymm);
		// One sum is returned per code that has rows, ordered by code. A code with no rows is
		// absent, which shifts later positions.
		querySql.append(" WHERE ZB_CODE IN('GP0030081','GP0030083','GP0030084','GP0030085')");
		querySql.append(" GROUP BY ZB_CODE");
		querySql.append(" ORDER BY 1 ");

		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;

		try {
			st = con.createStatement();
			rs = st.executeQuery(querySql.toString());
			if (rs != null) {
				while (rs.next()) {
					result.add(rs.getObject(2));
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			Db.close(con, st, rs);
		}
		return result;
	}

	/**
	 * 条状图数据源， 计算各省各个业务的排名前5位的值
	 * 不计算总值
	 */
	public static List getBarData(String yyyymm, String zbcode) {
		List result = new ArrayList();
		List provs = new ArrayList();
		List values = new ArrayList();
		// the month is part of the table name, so only digits are accepted
		if (yyyymm == null || !yyyymm.matches("\\d+"))
			return result;

		// QUALIFY RANK(mm)<=5 keeps the highest values. Ties share a rank, so more than five rows
		// can come back.
		StringBuffer querySql = new StringBuffer("SELECT  b.cmcc_prov_prvd_nm,cast(zb_value  as int) as mm FROM AIBVIEW.STAT_REP_CONTENT_");
		querySql.append(yyyymm);
		querySql.append(" A,AIBVIEW.ref_cmcc_prov_prvd_cd B");
		querySql.append(" WHERE A.ZB_CODE='");
		querySql.append(escapeSql(zbcode));
		// 19999 rows are excluded so the national total is not ranked with the provinces.
		querySql.append("' and A.prov_id <>19999");
		querySql.append(" AND A.prov_id=B.cmcc_prov_prvd_id QUALIFY RANK(mm)<=5 ");
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;

		try {
			st = con.createStatement();
			rs = st.executeQuery(querySql.toString());
			if (rs != null) {
				while (rs.next()) {
					provs.add(rs.getObject(1));
					values.add(rs.getObject(2));
				}
				// The result is two parallel lists: [province names, values]. It stays empty if
				// the query fails.
				result.add(provs);
				result.add(values);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			Db.close(con, st, rs);
		}
		return result;
	}

}
