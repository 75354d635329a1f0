/*
 * Reads monthly figures for fixed groups of KPI codes from aibview.kpi_inter and from
 * aibview.stat_rep_content_ followed by mon, and shapes them for reports and JFreeChart charts.
 * Every query method checks that mon is all digits, builds one SQL string with mon (or its year
 * and month parts) pasted in, gets a connection from DBAccess, copies the val column row by row
 * into an int array or a single value, and passes connection, statement and result set to
 * DBAccess.freeDB in its finally block. Linedataset and Bardataset call the month-series queries
 * and cut the flat arrays into an interval dataset with one category per month. No state is kept
 * between calls.
 */
package com.jalnovia.yjreport.entity;

import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.jfree.data.category.DefaultIntervalCategoryDataset;

public class InterEntity {
	/**
	 * Rejects a mon holding any character outside '0'..'9', so the value pasted unquoted into SQL
	 * literals and table names is a run of digits. Length is not checked: the callers that take
	 * substring(0, 4) and substring(4, 6) still throw StringIndexOutOfBoundsException for a mon
	 * shorter than six characters after this check passes.
	 */
	private static void requireDigits(String mon) {
		for (int i = 0; i < mon.length(); i++) {
			char c = mon.charAt(i);
			if (c < '0' || c > '9') {
				throw new IllegalArgumentException("invalid mon: " + mon);
			}
		}
	}

	/**
	 * Returns three sums for the single month mon. Type "1" uses the first three code lists and
	 * type "3" the matching lists of the other code family. Each list is one UNION branch tagged
	 * with a fixed id 1, 2 or 3, and ordering by id puts branch 1 in values[0], branch 2 in
	 * values[1] and branch 3 in values[2]. The CASE inside SUM lets each branch scan all of the
	 * month's rows and add only the listed codes, so a branch with no matching rows still yields
	 * one row.
	 */
	public static int[] pievalue(String mon, String type) {
		requireDigits(mon);
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		// Three slots, one per UNION branch; m is the next slot to fill.
		int[] values = new int[3];
		int m = 0;
		String sql_str = "";
		if ("1".equals(type)) {
			// UNION drops duplicate rows, but the distinct id in each branch keeps all three rows
			// apart.
			sql_str = new StringBuffer(
					"select name,val from(").append(
					"select 1 as id,'漫游来出访收入' as name,"
							).append("sum(case when kpi_nm in  (")
					.append("'KPI010101','KPI010102','KPI010201','KPI010202','KPI010301','KPI010302','KPI010601','KPI010602'")
					.append(") then kpi_value else 0 end) as val from aibview.kpi_inter where mon=")
					.append(mon).append(" ").append(" union ").append(
							" select 2 as id,'短信彩信收入' as name, ").append(
							"sum(case when kpi_nm in (").append(
							"'KPI010701','KPI010702','KPI010801','KPI010802'")
							.append(") then kpi_value else 0 end) as val from aibview.kpi_inter where mon=").append(
									mon).append(" ").append(" union ").append(
									" select 3 as id,'IDD/VOIP收入' as name,").append(
									"sum(case when kpi_nm in (").append(
											"'KPI010401','KPI010402','KPI010501','KPI010502'").append(") then kpi_value else 0 end) as val from aibview.kpi_inter where mon=").append(
											mon).append(" ) a ").append(" order by id asc").toString();

		} else if ("3".equals(type)) {
			// Same three-branch layout as type "1", so the slots hold the matching groups in the
			// same id order.
			sql_str = new StringBuffer(" select name,val from (").append(
					"select 1 as id,'漫游来出访客户数' as name,").append(
					"sum(case when kpi_nm in  ('KPI030101','KPI030102','KPI030201','KPI030202','KPI030301','KPI030302','KPI030601','KPI030602') then kpi_value else 0 end) as val from aibview.kpi_inter where mon=").append(mon).append(" ").append(" union ").append(
					" select 2 as id,'短信彩信客户数' as name, ").append(
					"sum(case when kpi_nm in (").append(
					"'KPI030701','KPI030702','KPI030801','KPI030802'").append(
							") then kpi_value else 0 end) as val from aibview.kpi_inter where mon=")
					.append(mon).append(" ")
					.append(" union ").append(
							" select 3 as id,'IDD/VOIP客户数' as name,").append(
							"sum(case when kpi_nm in (").append(
									"'KPI030401','KPI030402','KPI030501','KPI030502'").append(
											") then kpi_value else 0 end) as val from aibview.kpi_inter where mon=").append(
											mon).append(" ) a ").append(
											" order by id asc").toString();
		}

		try {
			conn = DBAccess.getConn();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql_str);
			// Printed only after executeQuery returns, so the text of a query that fails is not
			// echoed here.
			System.out.println(new StringBuffer("SQL:").append(sql_str).toString());
			while (rs.next()) {
				// getInt returns 0 for a NULL sum, which happens when the month has no rows at
				// all.
				values[m] = rs.getInt("val");
				System.out.println(values[m]);
				m++;
			}
			return values;
		} catch (SQLException e) {
			// Only SQLException is caught here. It is passed on to the caller rather than
			// returning zeros or the sums read before the failure.
			System.err.print("SQLException :");
			System.err.print(e.getMessage());
			throw new IllegalStateException(e);
		} finally {
			// Runs on both the return and the rethrow paths; any of the three may still be null if
			// getConn, createStatement or executeQuery did not complete.
			DBAccess.freeDB(conn, stmt, rs);
		}
	}

	/**
	 * Returns two series of monthly sums for mon's year up to mon's month. Each UNION branch
	 * totals kpi_inter per month for one code list and right-outer-joins that total to month
	 * values derived from Sys_calendar.Calendar for the same year with month_of_year up to mon1.
	 * The calendar side decides which rows appear, and the outer coalesce turns a month without
	 * KPI rows into 0. Ordering by typ and then month puts every typ 1 row before every typ 2 row.
	 */
	static int[] GetIcmValue(String mon, String type) {
		requireDigits(mon);
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		// Room for two series of up to twelve months each; slots past the rows read stay 0.
		int[] value = new int[2 * 12];
		int m = 0;
		// The first four characters are pasted as the year filter and the calendar year, and the
		// next two as the month_of_year bound.
		String year = mon.substring(0, 4);
		String mon1 = mon.substring(4, 6);
		String sql_str = "";
		// Types "1", "2" and "3" choose different code sets. Each set is split into two lists that
		// become typ 1 and typ 2.
		if ("1".equals(type)) {
			sql_str = new StringBuffer(" ").append(
					" select typ, mon ,coalesce(val,0) as val from (").append(
					" "
							).append(
							" select 1 as typ ,b.mon  as mon ,a.val  as val from ").append(
									" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ").append(
											" where substr(mon,1,4) =").append(
													year).append(" and mon <=")
					.append(mon)
					.append(
							" and kpi_nm in ('KPI010101','KPI010201','KPI010301','KPI010601') ").append(" group by mon) a ").append(
							"  right outer join ( ").append(
							" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
							" where year_of_calendar=").append(year).append("   ").append(
							" and    month_of_year <=").append(mon1).append("    ")
					.append(" ) b  ").append(
							" on a.mon=b.mon  ").append(" union").append(
							" select 2 as typ, b.mon ,a.val as val from ").append(
							" (select  mon ,coalesce(sum(kpi_value),0) as val ").append(
									" from aibview.kpi_inter ").append(
											" where substr(mon,1,4) =").append(
													year).append(" and mon <=")
					.append(mon).append(" and kpi_nm in ('KPI010102','KPI010202','KPI010302','KPI010602')").append(" group by mon ) a ").append(
							"  right outer join ( ").append(
							" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
							" where year_of_calendar=").append(year).append("   ").append(
							" and    month_of_year <=").append(mon1).append("    ")
					.append(" ) b  ").append(" on a.mon=b.mon ) cc ").append(" order by 1,2").toString();

		} else if ("2".equals(type)){sql_str = new StringBuffer(" ").append(
				" select typ, mon ,coalesce(val,0) as val from (").append(
				" "
						).append(
						" select 1 as typ ,b.mon  as mon ,a.val  as val from ").append(
								" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ").append(
										" where substr(mon,1,4) =").append(
												year).append(" and mon <=").append(
														mon).append(
														" and kpi_nm in ('KPI010401','KPI010501') ")
				.append(" group by mon) a ").append(
						"  right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("   ").append(
						" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ").append(
						" on a.mon=b.mon  ").append(" union").append(
						" select 2 as typ, b.mon ,a.val as val from ").append(
						" (select  mon ,coalesce(sum(kpi_value),0) as val ").append(
								" from aibview.kpi_inter ").append(
										" where substr(mon,1,4) =").append(
												year).append(" and mon <=")
				.append(mon).append(" and kpi_nm in ('KPI010402','KPI010502') ").append(" group by mon ) a ").append(
						"  right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("   ").append(
						" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ").append(" on a.mon=b.mon ) cc ").append(" order by 1,2").toString();
		}

		else if ("3".equals(type)){sql_str = new StringBuffer(" ").append(
				" select typ, mon ,coalesce(val,0) as val from (").append(
				" "
						).append(
						" select 1 as typ ,b.mon  as mon ,a.val  as val from ").append(
								" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ").append(
										" where substr(mon,1,4) =").append(
												year).append(" and mon <=").append(mon)
				.append(
						" and kpi_nm in ('KPI010701','KPI010801') ").append(" group by mon) a ").append(
						"  right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("   ").append(
						" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ").append(
						" on a.mon=b.mon  ").append(" union").append(
						" select 2 as typ, b.mon ,a.val as val from ").append(
						" (select  mon ,coalesce(sum(kpi_value),0) as val ").append(
								" from aibview.kpi_inter ").append(
										" where substr(mon,1,4) =").append(
												year).append(" and mon <=")
				.append(mon).append(" and kpi_nm in ('KPI010702','KPI010802') ").append(" group by mon ) a ").append(
						"  right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("   ").append(
						" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ").append(" on a.mon=b.mon ) cc ").append(" order by 1,2").toString();
		}

		try {
			conn = DBAccess.getConn();
			if(conn==null)System.out.println("SQL111ddddddd");
			stmt = conn.createStatement();
			System.out.println(new StringBuffer("SQL111:").append(sql_str).toString());
			rs = stmt.executeQuery(sql_str);
			while (rs.next()) {
				// Rows arrive in typ-then-month order, so with k rows per typ the typ 1 values
				// fill slots 0..k-1 and the typ 2 values fill k..2k-1.
				value[m] = rs.getInt("val");
				m++;
			}
			return value;
		} catch (Exception e) {
			System.err.print("SQLException :");
			System.err.print(e.getMessage());
		} finally {
			DBAccess.freeDB(conn, stmt, rs);
		}
		return value;
	}
/**
 * Same query shape, slot layout and failure handling as GetIcmValue, but over the KPI02 lists.
 * Bardataset calls it when type1 is "2".
 */
static int[] GetSumValue(String mon, String type) {
		requireDigits(mon);
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		int[] value = new int[2 * 12];
		int m = 0;
		String year = mon.substring(0, 4);
		String mon1 = mon.substring(4, 6);
		String sql_str = "";
		if ("1".equals(type)) {
			sql_str = new StringBuffer(" ").append(
					" select typ, mon ,coalesce(val,0) as val from (").append(
					" "
							).append(
							" select 1 as typ ,b.mon  as mon ,a.val  as val from ").append(
									" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ").append(
											" where substr(mon,1,4) =").append(
													year).append(" and mon <=")
					.append(mon)
					.append(
							" and kpi_nm in ('KPI020101','KPI020201','KPI020301','KPI020601') ").append(" group by mon) a ").append(
							"  right outer join ( ").append(
							" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
							" where year_of_calendar=").append(year).append("   ").append(
							" and    month_of_year <=").append(mon1).append("    ")
					.append(" ) b  ").append(
							" on a.mon=b.mon  ").append(" union").append(
							" select 2 as typ, b.mon ,a.val as val from ").append(
							" (select  mon ,coalesce(sum(kpi_value),0) as val ").append(
									" from aibview.kpi_inter ").append(
											" where substr(mon,1,4) =").append(
													year).append(" and mon <=").append(mon)
					.append(
							" and kpi_nm in ('KPI020102','KPI020202','KPI020302','KPI020602')").append(
							" group by mon ) a ").append(
							"  right outer join ( ").append(
							" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
							" where year_of_calendar=").append(year).append("   ").append(
							" and    month_of_year <=").append(mon1).append("    ")
					.append(" ) b  ").append(
							" on a.mon=b.mon ) cc ").append(
							" order by 1,2").toString();

		} else if ("2".equals(type)){sql_str = new StringBuffer(" ").append(
				" select typ, mon ,coalesce(val,0) as val from (").append(
				" "
						).append(
						" select 1 as typ ,b.mon  as mon ,a.val  as val from ").append(
								" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ").append(
										" where substr(mon,1,4) =").append(
												year).append(" and mon <=").append(mon).append(" and kpi_nm in ('KPI020401','KPI020501') ").append(" group by mon) a ").append(
						"  right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("   ").append(
						" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ").append(
						" on a.mon=b.mon  ").append(" union").append(
						" select 2 as typ, b.mon ,a.val as val from ").append(
						" (select  mon ,coalesce(sum(kpi_value),0) as val ").append(
								" from aibview.kpi_inter ").append(
										" where substr(mon,1,4) =").append(
												year).append(" and mon <=").append(mon)
				.append(" and kpi_nm in ('KPI020402','KPI020502') ").append(" group by mon ) a ").append(
						"  right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("   ").append(
						" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ").append(" on a.mon=b.mon ) cc ").append(" order by 1,2").toString();
		}

		else if ("3".equals(type)){sql_str = new StringBuffer(
				" select typ, mon ,coalesce(val,0) as val from (").append(
				" "
						).append(
						" select 1 as typ ,b.mon  as mon ,a.val  as val from ").append(
								" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ").append(
										" where substr(mon,1,4) =").append(
												year).append(" and mon <=").append(mon).append(" and kpi_nm in ('KPI020701','KPI020801') ").append(" group by mon) a ").append(
						"  right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("   ").append(
						" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ").append(
						" on a.mon=b.mon  ").append(" union").append(
						" select 2 as typ, b.mon ,a.val as val from ").append(
						" (select  mon ,coalesce(sum(kpi_value),0) as val ").append(
								" from aibview.kpi_inter ").append(
										" where substr(mon,1,4) =").append(
												year).append(" and mon <=").append(mon).append(" and kpi_nm in ('KPI020702','KPI020802') ").append(" group by mon ) a ").append(
						"  right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("   ").append(
						" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ").append(" on a.mon=b.mon ) cc ").append(" order by 1,2").toString();
		}

		try {
			conn = DBAccess.getConn();
			stmt = conn.createStatement();
			// Printed before executeQuery, so the text is logged even when the query fails.
			System.out.println(new StringBuffer("SQL112:").append(sql_str).toString());
			rs = stmt.executeQuery(sql_str);
			while (rs.next()) {
				value[m] = rs.getInt("val");
				m++;
			}
			return value;
		} catch (Exception e) {
			System.err.print("SQLException :");
			System.err.print(e.getMessage());
		} finally {
			DBAccess.freeDB(conn, stmt, rs);
		}
		return value;
	}
/**
 * Same query shape and two-series slot layout as GetIcmValue, but over the KPI03 lists. Bardataset
 * calls it when type1 is "3".
 */
static int[] GetSubValue(String mon, String type) {
	requireDigits(mon);
	Connection conn = null;
	Statement stmt = null;
	ResultSet rs = null;
	int[] value = new int[2 * 12];
	int m = 0;
	String year = mon.substring(0, 4);
	String mon1 = mon.substring(4, 6);
	String sql_str = "";
	if ("1".equals(type)) {
		sql_str = new StringBuffer(" ").append(
				" select typ, mon ,coalesce(val,0) as val from (").append(
				" "
						).append(
						" select 1 as typ ,b.mon  as mon ,a.val  as val from ").append(
								" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ").append(
										" where substr(mon,1,4) =").append(
												year).append(" and mon <=").append(mon)
				.append(
						" and kpi_nm in ('KPI030101','KPI030201','KPI030301','KPI030601') ").append(" group by mon) a ").append(
						"  right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("   ").append(
						" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ").append(
						" on a.mon=b.mon  ").append(" union").append(
						" select 2 as typ, b.mon ,a.val as val from ").append(
						" (select  mon ,coalesce(sum(kpi_value),0) as val ").append(
								" from aibview.kpi_inter ").append(
										" where substr(mon,1,4) =").append(
												year).append(" and mon <=").append(mon)
				.append(
						" and kpi_nm in ('KPI030102','KPI030202','KPI030302','KPI030602')").append(
						" group by mon ) a ").append(
						"  right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("   ").append(
						" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ").append(
						" on a.mon=b.mon ) cc ").append(
						" order by 1,2").toString();

	} else if ("2".equals(type)){sql_str = new StringBuffer(
			" select typ, mon ,coalesce(val,0) as val from (").append(
			" "
					).append(
					" select 1 as typ ,b.mon  as mon ,a.val  as val from ").append(
							" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ").append(
									" where substr(mon,1,4) =").append(
											year).append(" and mon <=").append(mon).append(" and kpi_nm in ('KPI030401','KPI030501') ").append(" group by mon) a ").append(
					"  right outer join ( ").append(
					" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
					" where year_of_calendar=").append(year).append("   ").append(
					" and    month_of_year <=").append(mon1).append("    ")
			.append(" ) b  ").append(
					" on a.mon=b.mon  ").append(" union").append(
					" select 2 as typ, b.mon ,a.val as val from ").append(
					" (select  mon ,coalesce(sum(kpi_value),0) as val ").append(
							" from aibview.kpi_inter ").append(
									" where substr(mon,1,4) =").append(
											year).append(" and mon <=").append(mon)
			.append(" and kpi_nm in ('KPI030402','KPI030502') ").append(" group by mon ) a ").append(
					"  right outer join ( ").append(
					" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
					" where year_of_calendar=").append(year).append("   ").append(
					" and    month_of_year <=").append(mon1).append("    ")
			.append(" ) b  ").append(" on a.mon=b.mon ) cc ").append(" order by 1,2").toString();
	}

	else if ("3".equals(type)){sql_str = new StringBuffer(
			" select typ, mon ,coalesce(val,0) as val from (").append(
			" "
					).append(
					" select 1 as typ ,b.mon  as mon ,a.val  as val from ").append(
							" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ").append(
									" where substr(mon,1,4) =").append(
											year).append(" and mon <=").append(mon).append(" and kpi_nm in ('KPI030701','KPI030801') ").append(" group by mon) a ").append(
					"  right outer join ( ").append(
					" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
					" where year_of_calendar=").append(year).append("   ").append(
					" and    month_of_year <=").append(mon1).append("    ")
			.append(" ) b  ").append(
					" on a.mon=b.mon  ").append(" union").append(
					" select 2 as typ, b.mon ,a.val as val from ").append(
					" (select  mon ,coalesce(sum(kpi_value),0) as val ").append(
							" from aibview.kpi_inter ").append(
									" where substr(mon,1,4) =").append(
											year).append(" and mon <=").append(mon)
			.append(" and kpi_nm in ('KPI030702','KPI030802') ").append(" group by mon ) a ").append(
					"  right outer join ( ").append(
					" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
					" where year_of_calendar=").append(year).append("   ").append(
					" and    month_of_year <=").append(mon1).append("    ")
			.append(" ) b  ").append(" on a.mon=b.mon ) cc ").append(" order by 1,2").toString();
	}

	
	try {
		conn = DBAccess.getConn();
		stmt = conn.createStatement();
		// Printed before executeQuery, so a failing query's text is still logged.
		System.out.println(new StringBuffer("SQL113:").append(sql_str).toString());
		rs = stmt.executeQuery(sql_str);
		while (rs.next()) {
			value[m] = rs.getInt("val");
			m++;
		}
		return value;
	} catch (Exception e) {
		System.err.print("SQLException :");
		System.err.print(e.getMessage());
	} finally {
		DBAccess.freeDB(conn, stmt, rs);
	}
	return value;
}



	/**
	 * Builds Linedataset's three series from one UNION of three branches, tagged 1, 2 and 3 in the
	 * column name. Each branch sums a fixed KPI02 list per month and right-outer-joins it to the
	 * calendar months of mon's year up to mon1. Ordering by name and then month gives series 0
	 * first, then series 1, then series 2. With k rows per branch they occupy slots 0..k-1,
	 * k..2k-1 and 2k..3k-1 of the 3 * 12 array.
	 */
	static int[] GetValue(String mon) {
		requireDigits(mon);
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		int[] value = new int[3 * 12];
		int m = 0;
		String year = mon.substring(0, 4);
		String mon1 = mon.substring(4, 6);
		// UNION removes duplicate rows, but each row carries a distinct pair of name and month, so
		// none are merged.
		String sql_str = new StringBuffer(
				"select name,mon,coalesce(val,0) as val from (")
				.append("   ").append(
						"select 1 as name,b.mon as mon,a.val as val from")
				.append(" (select mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ")
				.append(" where kpi_nm in ('KPI020101','KPI020102','KPI020201','KPI020202' ").append(
						" ,'KPI020301','KPI020302','KPI020601','KPI020602' ) ")
				.append(" and substr(mon,1,4) = ").append(year).append(
						" and mon <=").append(mon).append(" ").append(
						" group  by mon  )  a ").append(" right outer join ( ")
				.append(" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ")
				.append(" where year_of_calendar=").append(year).append(" ")
				.append(" and    month_of_year <=").append(mon1).append(" ")
				.append(" ) b ").append(" on a.mon=b.mon ").append(" union ")
				.append(" select 2 as name,b.mon as mon,a.val as val from ").append(
						" (select mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ").append(
								" where kpi_nm in(").append(
										"'KPI020401','KPI020402','KPI020501','KPI020502') ").append(
										" and substr(mon,1,4) =").append(year).append(
												" and mon <=").append(mon).append(" ").append(" group  by mon ) a ").append(
												" right outer join ( ").append(
												" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
												" where year_of_calendar=").append(year).append(" ").append(
												" and    month_of_year <=").append(mon1).append(" ").append(" ) b ").append(
												" on a.mon=b.mon ").append(" union  ").append(
												" select 3 as name,b.mon as mon,a.val as val from ").append(
														" (select mon, coalesce(sum(kpi_value),0) as val from aibview.kpi_inter where kpi_nm in(")
				.append("'KPI020701','KPI020702','KPI020801','KPI020802')").append(
						" and substr(mon,1,4) =").append(year).append(
						" and mon <=").append(mon).append("  ").append(
						" group  by mon ").append(" ) a ").append(
						" right outer join ( ").append(
						" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ").append(
						" where year_of_calendar=").append(year).append("  ").append(
						" and    month_of_year <=").append(mon1).append("  ").append(
						" ) b ").append(" on a.mon=b.mon ) cc ").append(
						" order by 1,2  ").toString();

		// Logged before the try block, so the text appears even if getting the connection fails.
		System.out.println(new StringBuffer("SQL11:").append(sql_str).toString());
		
		
		try {
			conn = DBAccess.getConn();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql_str);
			while (rs.next()) {
				value[m] = rs.getInt("val");
				m++;
			}
			return value;
		} catch (Exception e) {
			System.err.print("SQLException :");
			System.err.print(e.getMessage());
		} finally {
			DBAccess.freeDB(conn, stmt, rs);
		}
		return value;
	}

	/**
	 * Builds the three-series line dataset. k is the month number taken from characters 4..5 of
	 * mon. It sets how many of the twelve labels are kept, and each series takes the next k values
	 * of GetValue's array. Example: mon "202403" gives k = 3 and labels for months 1 to 3, and
	 * series 0, 1 and 2 read values[0..2], values[3..5] and values[6..8].
	 */
	public static DefaultIntervalCategoryDataset Linedataset(String mon) {
		String date1 = mon.substring(4, 6);
		// parseInt runs before GetValue's digit check, so a non-digit month part throws
		// NumberFormatException here.
		int k = Integer.parseInt(date1);
		final int[] values = GetValue(mon);
		int n = 0;
		String[] categories = new String[] { "1月", "2月", "3月", "4月", "5月", "6月",
				"7月", "8月", "9月", "10月", "11月", "12月" };
		final String[] seriesNames = new String[] { "普通漫游", "IDD和VOIP", "短信和彩信" };
		// Keeps only the first k labels, so the chart shows January through the requested month.
		String[] categories1 = new String[k];
		for (int i = 0; i < k; i++) {
			categories1[i] = categories[i];
		}
		Integer[][] startValues = new Integer[seriesNames.length][categories1.length];
		Integer[][] endValues = new Integer[seriesNames.length][categories1.length];
		// values hold one entry per month for each series in turn
		for (int series = 0; series < seriesNames.length; series++) {
			for (int i = 0; i < categories1.length; i++) {
				// The start value is just the category index; only endValues carries the monthly
				// sums.
				startValues[series][i] = new Integer(i);
				endValues[series][i] = new Integer(values[n++]);
			}
		}
		return new DefaultIntervalCategoryDataset(
				seriesNames, categories1, startValues, endValues);
	}
	/**
	 * type1 picks the source: "1" is GetIcmValue, "2" is GetSumValue and "3" is GetSubValue. type2
	 * is passed on to that method as its type. The two series read values[0..k-1] and
	 * values[k..2k-1], matching the typ 1 then typ 2 order of those queries. Example: for mon
	 * "202406", k = 6, so series 0 takes slots 0..5 and series 1 takes slots 6..11.
	 */
	public static DefaultIntervalCategoryDataset Bardataset(String mon,String type1,String type2) {
		String date1 = mon.substring(4, 6);
		int n = 0;
		int k = Integer.parseInt(date1);
		int [] values=null;
		if("1".equals(type1))values=GetIcmValue(mon,type2);
		else if("2".equals(type1))values=GetSumValue(mon,type2);
		else if("3".equals(type1))values=GetSubValue(mon,type2);
		String[] categories = new String[] { "1月", "2月", "3月", "4月", "5月", "6月",
				"7月", "8月", "9月", "10月", "11月", "12月" };
		final String[] seriesNames = new String[] { "出访", "来访" };
		String[] categories1 = new String[k];
		for (int i = 0; i < k; i++) {
			categories1[i] = categories[i];
		}
		Integer[][] startValues = new Integer[seriesNames.length][categories1.length];
		Integer[][] endValues = new Integer[seriesNames.length][categories1.length];
		for (int series = 0; series < seriesNames.length; series++) {
			for (int i = 0; i < categories1.length; i++) {
				startValues[series][i] = new Integer(i);
				// n runs on across both series, so series 1 starts at slot k.
				endValues[series][i] = new Integer(values[n++]);
			}
		}
		return new DefaultIntervalCategoryDataset(
				seriesNames, categories1, startValues, endValues);
	}
	/**
	 * Returns one total for the month. Type "1" sums zb_value for zb_code GJ0040001 in the table
	 * named aibview.stat_rep_content_ followed by mon, scaled by 10000.00. Types "3", "4" and "5"
	 * sum fixed kpi_inter code lists where mon equals mon. Each query is a bare aggregate with
	 * coalesce, so it yields one row. The result is 0 only when no row is read or an exception is
	 * caught.
	 */
	public static int GetValue1(String mon,String type) {
		requireDigits(mon);
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		int value = 0;
		String sql_str = "";
		// For type "1", mon becomes part of the table name rather than a filter value.
		if ("1".equals(type))sql_str = new StringBuffer(
											" select coalesce(sum(zb_value)*10000.00,0) as val from aibview.stat_rep_content_").append(mon).append(
											" where zb_code='GJ0040001'").toString();
		else if ("3".equals(type))sql_str = new StringBuffer(
								" select coalesce(sum(kpi_value),0) as val  from aibview.kpi_inter where mon = ").append(mon).append(
								" ").append(
								" and kpi_nm in('KPI030101','KPI030102','KPI030201','KPI030202','KPI030301','KPI030302','KPI030601','KPI030602',").append(
								" 'KPI030401','KPI030402','KPI030501','KPI030502','KPI030701','KPI030702','KPI030801','KPI030802') ").toString();
		else if ("4".equals(type))sql_str = new StringBuffer(
							" select coalesce(sum(kpi_value),0) as val  from aibview.kpi_inter where mon = ").append(mon).append(
							" ").append(" and kpi_nm in('KPI020101','KPI020102') ").toString();
		else if ("5".equals(type))sql_str = new StringBuffer(
								" select coalesce(sum(kpi_value),0) as val  from aibview.kpi_inter where mon = ").append(mon).append(
								" ").append(
								" and kpi_nm in('KPI020201','KPI020202','KPI020301','KPI020302','KPI020701','KPI020702','KPI020801','KPI020802') ").toString();

		try {
			conn = DBAccess.getConn();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql_str);
			while (rs.next()) {
				// The value is read by position because each query selects a single column. getInt
				// converts the scaled decimal of type "1" under the driver's rules.
				value = rs.getInt(1);
			}
			return value;
		} catch (Exception e) {
			System.err.print("Exception :");
			System.err.print(e.getMessage());
		} finally {
			DBAccess.freeDB(conn, stmt, rs);
		}
		return value;
	}
	/**
	 * Reads zb_value for zb_code GJ0040002 from aibview.stat_rep_content_ followed by mon, as
	 * text. Unlike the int overload it does not aggregate. With several matching rows the last one
	 * the driver returns wins, and with none, or after an exception, the empty string is returned.
	 */
	public static String GetValue1(String mon) {
		requireDigits(mon);
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		String value = "";	
				String sql_str = new StringBuffer(
						" select coalesce(zb_value,0) as val from aibview.stat_rep_content_").append(mon).append(
						" where zb_code='GJ0040002'").toString();
		try {
			conn = DBAccess.getConn();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql_str);
			while (rs.next()) {
				// getString returns the column's value as text; a NULL zb_value has already been
				// replaced by coalesce in the query.
				value = rs.getString(1);
			}
			return value;
		} catch (Exception e) {
			System.err.print("Exception :");
			System.err.print(e.getMessage());
		} finally {
			// Released on every path, including after a caught exception.
			DBAccess.freeDB(conn, stmt, rs);
		}
		return value;
	}
}
