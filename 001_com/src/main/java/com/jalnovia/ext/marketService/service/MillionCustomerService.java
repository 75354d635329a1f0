/*
 * Assembles one province's customer figures from monthly report tables, each named by a schema
 * prefix plus the month. getMillionIntegerData unions one select per month, groups the sorted rows
 * into one MillionIntegerData per month, derives the saving value, and replaces the ratio for one
 * fixed month with a value from the base class. It then pads a short result to three entries. The
 * other two methods read a single month's table, and getNewCustomerData adds a base-class count
 * taken on a second connection.
 */
package com.jalnovia.ext.marketService.service;

import com.jalnovia.ext.marketService.MarketConstant;
import com.jalnovia.ext.marketService.model.MillionCustomerData;
import com.jalnovia.ext.marketService.model.MillionIntegerData;
import com.jalnovia.util.DateUtil;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MillionCustomerService extends MillionIntegerService {
	private static Logger log = Logger.getLogger(MillionCustomerService.class);

	/**
	 * Expects month as YYYYMM, with four digits of year then two of month, and queries the months
	 * DateUtil.generateMonths returns from month 1 to that month. Month strings go straight into
	 * the SQL text and table names; only provID is bound.
	 */
	@Override
	public List getMillionIntegerData(String month, String provID) {
		int year = Integer.parseInt(month.substring(0, 4));
		int mon = Integer.parseInt(month.substring(4, 6));
		String[] dates = DateUtil.generateMonths(year, 1, year, mon);

		List<MillionIntegerData> millionCustomers = new ArrayList<MillionIntegerData>();

		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		StringBuffer sqlBuffer = new StringBuffer();
		for (int j = 0; j < dates.length; j++) {
			sqlBuffer.append("select '");
			sqlBuffer.append(dates[j]);
			sqlBuffer.append("' as curmonth,prov_id,brand_id,zb_value,rep_no,zb_code");
			sqlBuffer.append(" from ");
			sqlBuffer.append(MarketConstant.PRE_REP_SCHEMA);
			sqlBuffer.append(dates[j]);
			sqlBuffer.append(" where rep_no ='GP031' and zb_code in('GP0310017','GP0310003','GP0310001') and prov_id = ?");
			if (j != dates.length - 1) {
				sqlBuffer.append(" union ");
			}
		}
		// Sorting on column 1 (curmonth) and then column 6 (zb_code) keeps each month's rows
		// together, which the grouping loop below relies on.
		sqlBuffer.append(" order by 1,6");
		String sql = sqlBuffer.toString();
		log.info("getMillionIntegerData:" + sql);
		int curMon = mon;
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			st = ps;
			// one province parameter per unioned month
			for (int j = 0; j < dates.length; j++) {
				ps.setString(j + 1, provID);
			}
			rs = ps.executeQuery();
			String loopMonth = "";

			MillionIntegerData customer;
			// A change in curmonth starts a new entry; any other row updates the last entry added.
			// For example, rows for months 01, 01, 01, 02 produce two entries.
			while (rs.next()) {
				String curMonth = rs.getString("curmonth");
				if (!loopMonth.equals(curMonth)) {
					customer = new MillionIntegerData();
					customer.setMonth(curMonth);
					millionCustomers.add(customer);
					loopMonth = curMonth;
				} else {
					customer = millionCustomers
							.get(millionCustomers.size() - 1);
				}
				String zbCode = rs.getString("zb_code");
				// 百万新增客户
				if ("GP0310017".equals(zbCode)) {
					customer.setNewValue(getDoubleValue(rs
							.getString("zb_value")));
				}
				// 百万新增客户环比
				if ("GP0310003".equals(zbCode)) {
					customer.setIncreaseRatio(getDoubleValue(rs
							.getString("zb_value")));
				}
				// 百万累计客户
				if ("GP0310001".equals(zbCode)) {
					customer.setTotalValue(getDoubleValue(rs
							.getString("zb_value")));
				}
			}
			// Runs only after every row is read, because the total and new codes can arrive in
			// either order within a month. For example, a total of 120 and a new value of 20 give
			// a saving value of 100.
			for (int j = 0; j < millionCustomers.size(); j++) {
				MillionIntegerData tempCustomer = millionCustomers
						.get(j);
				tempCustomer.setSavingValue(tempCustomer.getTotalValue()
						- tempCustomer.getNewValue());
				// For the fixed month, the ratio comes from getCustomerRatioOf201001 when the
				// province has a non-null entry, and a '-' entry becomes 0.
				if ("201001".equals(tempCustomer.getMonth())) {
					Map map = getCustomerRatioOf201001();
					if (map.get(provID) != null)
						tempCustomer
								.setIncreaseRatio(getDoubleValue((String) map
										.get(provID)));
				}
			}
			if (!loopMonth.equals("")) {
				curMon = Integer.parseInt(loopMonth.substring(4, 6));
			}
			// Pads a non-empty list to three entries with zero-valued months that count up from
			// the last month returned. For example, if only month 01 is returned, entries for 02
			// and 03 are added. An empty list stays empty.
			while ((millionCustomers.size() > 0) && millionCustomers.size() < 3) {
				curMon += 1;
				MillionIntegerData tempCust = new MillionIntegerData();
				tempCust.setIncreaseRatio(0d);
				tempCust.setMonth(String.valueOf(year) + DateUtil.formatDate(curMon));
				tempCust.setNewValue(0d);
				tempCust.setTotalValue(0d);
				tempCust.setSavingValue(0d);
				millionCustomers.add(tempCust);
			}

			// The finally block closes the connection, statement and result set after this return
			// value is chosen. On SQLException the partly filled list is returned instead.
			return millionCustomers;
		} catch (SQLException e) {
			e.printStackTrace();
			log.error("getMillionIntegerData:" + e.toString());
		} finally {
			Db.close(con, st, rs);
		}
		return millionCustomers;
	}

	/**
	 * Only digit-only months are queried, because the month becomes part of the table name. Any
	 * other month returns an object that holds just the month.
	 */
	public MillionCustomerData getCTypeCustomerData(String month, String provID) {
		MillionCustomerData data = new MillionCustomerData();
		data.setMonth(month);
		if (!isNumericMonth(month)) {
			log.error("getCTypeCustomerData: invalid month");
			return data;
		}
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select zb_value,zb_code from "
				+ MarketConstant.PRE_REP_SCHEMA + month
				+ " where rep_no ='GP031' and zb_code in('GP0310001','GP0310011') and prov_id = ?");
		sqlBuffer.append(" order by zb_code");
		String sql = sqlBuffer.toString();
		log.info("getCTypeCustomerData:" + sql);
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			st = ps;
			ps.setString(1, provID);
			rs = ps.executeQuery();
			while (rs.next()) {
				String zbCode = rs.getString("zb_code");
				// 百万总客户数
				if ("GP0310011".equals(zbCode)) {
					data.setCustomerOfAll(getDoubleValue(rs
							.getString("zb_value")));
				}
				// 百万计划客户数
				if ("GP0310001".equals(zbCode)) {
					data.setCustomerOfMillionPlan(getDoubleValue(rs
							.getString("zb_value")));
				}
			}
			return data;
		} catch (SQLException e) {
			e.printStackTrace();
			log.error("getCTypeCustomerData:" + e.toString());
		} finally {
			Db.close(con, st, rs);
		}
		return data;
	}

	/**
	 * If several rows match, the plan value comes from the last one read.
	 */
	public MillionCustomerData getNewCustomerData(String month, String provID) {
		MillionCustomerData data = new MillionCustomerData();
		if (!isNumericMonth(month)) {
			log.error("getNewCustomerData: invalid month");
			data.setMonth(month);
			return data;
		}
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select zb_value,zb_code from "
				+ MarketConstant.PRE_REP_SCHEMA + month
				+ " where rep_no ='GP031' and zb_code ='GP0310017' and prov_id = ?");
		sqlBuffer.append(" order by zb_code");
		String sql = sqlBuffer.toString();
		log.info("getNewCustomerData:" + sql);
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			st = ps;
			ps.setString(1, provID);
			rs = ps.executeQuery();
			while (rs.next()) {
				// 这里取得是百万计划新增客户
				data.setCustomerOfMillionPlan(getDoubleValue(rs
						.getString("zb_value")));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			log.error("getCTypeCustomerData:" + e.toString());
		} finally {
			Db.close(con, st, rs);
		}
		// Runs after this method's connection is closed, so getInterNewCustomer opens its own. It
		// also runs after a SQLException, so the result can hold the count without the plan value.
		data.setCustomerOfAll(getInterNewCustomer(month, provID));
		data.setMonth(month);
		return data;
	}

	/**
	 * Accepts one or more ASCII digits of any length and rejects null.
	 */
	private static boolean isNumericMonth(String month) {
		return month != null && month.matches("\\d+");
	}
}
