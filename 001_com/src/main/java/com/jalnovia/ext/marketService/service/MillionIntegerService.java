/*
 * Shared base for the monthly services, holding the query helpers they call. Subclasses supply
 * getMillionIntegerData and use getDoubleValue to turn report strings into numbers.
 * getInterNewCustomer counts customers present in a month but absent from a fixed baseline month.
 * The two ratio builders compute per-province percent changes between two fixed record dates, then
 * add a total under the key "19999" from a second, ungrouped query. Every query opens its own
 * pooled connection and closes it in finally.
 */
package com.jalnovia.ext.marketService.service;

import com.jalnovia.ext.marketService.MarketConstant;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class MillionIntegerService {

	private static Logger log = Logger.getLogger(MillionIntegerService.class);

	/**
	 * Returns one entry per month of the requested year up to the given month, in month order.
	 */
	public abstract List getMillionIntegerData(String month, String provID);

	/**
	 * 取得全国新增客户数
	 */
	public int getInterNewCustomer(String month, String provID) {
		// Returns 0 without querying for a month that is not all digits, because the month is
		// concatenated into the SQL.
		int interNewCustomer = 0;
		if (!isNumericMonth(month)) {
			log.error("getInterNewCustomer: invalid month");
			return interNewCustomer;
		}
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		StringBuffer sql = new StringBuffer(
				"select cmcc_prov_prvd_id,count(distinct org_cust_id) custs");
		sql.append(" from " + MarketConstant.DM_SUM_ORG_MID_NODISTINCT);
		sql.append(" where\tcust_stat_typ_cd=20");
		sql.append(" and mon=" + month + " and flag_01004 = 1");
		// For "19999" both province filters are left out, so every province group is counted and
		// summed. For any other ID, the outer query and the subquery each get one placeholder.
		boolean byProvince = !"19999".equals(provID);
		if (byProvince) {
			sql.append(" and cmcc_prov_prvd_id=?");
		}
		// Excludes (province, customer) pairs that also appear in the fixed baseline month, so
		// only customers absent from that month are counted.
		sql.append(" and (cmcc_prov_prvd_id, org_cust_id) not in (");
		sql.append(" select\tcmcc_prov_prvd_id,org_cust_id");
		sql.append(" from " + MarketConstant.DM_SUM_ORG_MID_NODISTINCT);
		sql.append(" where\tcust_stat_typ_cd=20");
		if (byProvince) {
			sql.append(" and cmcc_prov_prvd_id=?");
		}
		sql.append(" and mon=200912\tand flag_01004 = 1)");
		sql.append(" group by CMCC_prov_prvd_id");
		sql.append(" order by cmcc_prov_prvd_id");
		log.info("getInterNewCustomer:" + sql);
		try {
			PreparedStatement ps = con.prepareStatement(sql.toString());
			st = ps;
			// The two placeholders are bound in text order: the outer filter first, then the
			// subquery's.
			if (byProvince) {
				ps.setString(1, provID);
				ps.setString(2, provID);
			}
			rs = ps.executeQuery();
			// Sums the per-province counts. For example, groups of 5 and 7 give 12, and with a
			// single province filter there is at most one group.
			while (rs.next()) {
				interNewCustomer += rs.getInt("custs");
			}
			return interNewCustomer;
		} catch (SQLException e) {
			e.printStackTrace();
			log.error("getInterNewCustomer:" + e.toString());
		} finally {
			Db.close(con, st, rs);
		}
		return interNewCustomer;
	}

	private static boolean isNumericMonth(String month) {
		return month != null && month.matches("\\d+");
	}

	public double getDoubleValue(Double curValue) {
		if (curValue == null)
			return new Double(0);
		return curValue;
	}

	/**
	 * Maps null and "-" (what the ratio queries return for a zero base) to 0. Any other
	 * non-numeric text makes the Double constructor throw NumberFormatException.
	 */
	public double getDoubleValue(String curValue) {
		if ((curValue == null) || "-".equals(curValue))
			return new Double(0);
		return new Double(curValue);
	}

	/**
	 * 当日数据只有201001一个月，所以一些价值指标为空的
	 * 对于这个几个指标的值，等于0的情况下，显示为“-”； >0时，显示为(m2-m1)/m1；<0时，显示为(m2-m1)/m1）
	 */
	public Map getCustomerRatioOf201001() {
		// Percent change in distinct customers per province. For example, 110 now against 100
		// before gives (110-100)*100.00/100 = 10.
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select a.cmcc_prov_prvd_id,");
		sqlBuffer.append(" case when b.org_cust_num = 0 then '-'");
		sqlBuffer.append(" else (a.org_cnt - b.org_cust_num)*100.00/b.org_cust_num end as ratioValue");
		sqlBuffer.append(" from ");
		sqlBuffer.append(" (");
		sqlBuffer.append(" select cmcc_prov_prvd_id,");
		sqlBuffer.append(" coalesce(count(distinct org_cust_id),0) as org_cnt");
		sqlBuffer.append(" from " + MarketConstant.DM_SUM_MIL_PLAN);
		sqlBuffer.append(" where dat_rcd_dt = '20100131'");
		sqlBuffer.append(" group by cmcc_prov_prvd_id");
		sqlBuffer.append(" )a");
		// The left join keeps provinces with no earlier row; their ratio comes back null, and
		// callers skip null entries.
		sqlBuffer.append(" left outer join");
		sqlBuffer.append(" (");
		sqlBuffer.append(" select cmcc_prov_prvd_id,");
		sqlBuffer
				.append(" coalesce(count(distinct org_cust_id),0) as org_cust_num");
		sqlBuffer.append(" from " + MarketConstant.DM_SUM_MIL_PLAN);
		sqlBuffer.append(" where dat_rcd_dt = '20091231'");
		sqlBuffer.append(" group by cmcc_prov_prvd_id");
		sqlBuffer.append(" )b ");
		sqlBuffer.append(" on a.cmcc_prov_prvd_id = b.cmcc_prov_prvd_id");

		Map map = getRatioOf201001(sqlBuffer.toString());
		// The returned map is a mutable HashMap, so the all-province ratio is added under "19999"
		// after the grouped rows are read.
		map.put("19999", get19999CustomerRatioOf201001());
		return map;
	}

	/**
	 * Runs the same comparison over all provinces without grouping; each side yields one row, so
	 * joining on 1=1 gives exactly one result row.
	 */
	public String get19999CustomerRatioOf201001() {
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select ");
		sqlBuffer.append(" case when b.org_cust_num = 0 then '-'");
		sqlBuffer.append(" else (a.org_cnt - b.org_cust_num)*100.00/b.org_cust_num end as ratioValue");
		sqlBuffer.append(" from ");
		sqlBuffer.append(" (");
		sqlBuffer.append(" select ");
		sqlBuffer.append(" coalesce(count(distinct org_cust_id),0) as org_cnt");
		sqlBuffer.append(" from " + MarketConstant.DM_SUM_MIL_PLAN);
		sqlBuffer.append(" where dat_rcd_dt = '20100131'");
		sqlBuffer.append(" )a");
		sqlBuffer.append(" left outer join");
		sqlBuffer.append(" (");
		sqlBuffer.append(" select ");
		sqlBuffer
				.append(" coalesce(count(distinct org_cust_id),0) as org_cust_num");
		sqlBuffer.append(" from " + MarketConstant.DM_SUM_MIL_PLAN);
		sqlBuffer.append(" where dat_rcd_dt = '20091231'");
		sqlBuffer.append(" )b ");
		sqlBuffer.append(" on 1=1");
		return getRatioOf19999(sqlBuffer.toString());
	}

	public String get19999IncomeRatioOf201001() {
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select ");
		sqlBuffer.append(" case when b.info_incm = 0 then '-'");
		sqlBuffer.append(" else (a.info_incm - b.info_incm)*100/b.info_incm end as ratioValue");
		sqlBuffer.append(" from");
		sqlBuffer.append(" (select ");
		sqlBuffer.append(" coalesce(sum(info_incm),0) as info_incm");
		sqlBuffer.append(" from " + MarketConstant.DM_SUM_MIL_PLAN);
		sqlBuffer.append(" where dat_rcd_dt = '20100131'");
		sqlBuffer.append(" )a");
		sqlBuffer.append(" left outer join");
		sqlBuffer.append(" (select ");
		sqlBuffer.append(" coalesce(sum(info_incm),0) as info_incm");
		sqlBuffer.append(" from " + MarketConstant.DM_SUM_MIL_PLAN);
		sqlBuffer.append(" where dat_rcd_dt = '20091231'");
		sqlBuffer.append(" )b ");
		sqlBuffer.append(" on 1=1");
		return getRatioOf19999(sqlBuffer.toString());
	}

	/**
	 * Percent change in summed income per province, with the same left join, '-' on a zero base,
	 * and "19999" total as the customer version.
	 */
	public Map getIncomeRatioOf201001() {
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select a.cmcc_prov_prvd_id,");
		sqlBuffer.append(" case when b.info_incm = 0 then '-'");
		sqlBuffer.append(" else (a.info_incm - b.info_incm)*100/b.info_incm end as ratioValue");
		sqlBuffer.append(" from");
		sqlBuffer.append(" (select cmcc_prov_prvd_id,");
		sqlBuffer.append(" coalesce(sum(info_incm),0) as info_incm");
		sqlBuffer.append(" from " + MarketConstant.DM_SUM_MIL_PLAN);
		sqlBuffer.append(" where dat_rcd_dt = '20100131'");
		sqlBuffer.append(" group by cmcc_prov_prvd_id");
		sqlBuffer.append(" )a");
		sqlBuffer.append(" left outer join");
		sqlBuffer.append(" (select cmcc_prov_prvd_id,");
		sqlBuffer.append(" coalesce(sum(info_incm),0) as info_incm");
		sqlBuffer.append(" from " + MarketConstant.DM_SUM_MIL_PLAN);
		sqlBuffer.append(" where dat_rcd_dt = '20091231'");
		sqlBuffer.append(" group by cmcc_prov_prvd_id");
		sqlBuffer.append(" )b ");
		sqlBuffer.append(" on a.cmcc_prov_prvd_id = b.cmcc_prov_prvd_id");
		Map map = getRatioOf201001(sqlBuffer.toString());
		map.put("19999", get19999IncomeRatioOf201001());
		return map;
	}

	/**
	 * Reads only the first row. No row, or a SQLException, returns the initial value, and a SQL
	 * null comes back as null.
	 */
	public String getRatioOf19999(String sql) {
		String value = "";
		log.info("the sql get19999Ratio of 201001:" + sql);
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(sql);
			if (rs.next()) {
				return rs.getString("ratioValue");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			log.error("getInterNewCustomer:" + e.toString());
		} finally {
			Db.close(con, st, rs);
		}
		return value;
	}

	/**
	 * Builds a map from province ID to ratio string; if a province appears twice, the later row
	 * overwrites the earlier. On failure the map holds whatever was read before the exception.
	 */
	public Map getRatioOf201001(String sql) {
		Map map = new HashMap();
		log.info("the sql getRatio of 201001:" + sql);
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(sql);
			while (rs.next()) {
				map.put(rs.getString("cmcc_prov_prvd_id"),
						rs.getString("ratioValue"));
			}
			return map;
		} catch (SQLException e) {
			e.printStackTrace();
			log.error("getInterNewCustomer:" + e.toString());
		} finally {
			Db.close(con, st, rs);
		}
		return map;
	}
}
