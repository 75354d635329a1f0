/*
 * Assembles one province's income figures month by month, using the same union-per-month query and
 * grouping as the customer service but reading a different report and code set. The ratio for one
 * fixed month comes from the base class's income ratio map rather than from the row. A short,
 * non-empty result is padded to three zero-valued months.
 */
package com.jalnovia.ext.marketService.service;

import com.jalnovia.ext.marketService.MarketConstant;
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

public class MillionIncomeService extends MillionIntegerService {
	private static Logger log = Logger.getLogger(MillionIncomeService.class);

	/**
	 * Month must be YYYYMM; it is parsed into year and month and written unescaped into table
	 * names, while provID is bound once per unioned select.
	 */
	@Override
	public List getMillionIntegerData(String month, String provID) {
		int year = Integer.parseInt(month.substring(0, 4));
		int mon = Integer.parseInt(month.substring(4, 6));
		String[] dates = DateUtil.generateMonths(year, 1, year, mon);

		List<MillionIntegerData> millionIncomes = new ArrayList<MillionIntegerData>();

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
			sqlBuffer.append(" where rep_no ='GP032' and zb_code in('GP0320001','GP0320005','GP0320002') and prov_id = ?");
			if (j != dates.length - 1) {
				sqlBuffer.append(" union ");
			}
		}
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
			// Rows are sorted by month and then by code, so a change in curmonth starts a new
			// entry and any other row updates the last entry.
			while (rs.next()) {
				String curMonth = rs.getString("curmonth");
				if (!loopMonth.equals(curMonth)) {
					customer = new MillionIntegerData();
					customer.setMonth(curMonth);
					millionIncomes.add(customer);
					loopMonth = curMonth;
				} else {
					customer = millionIncomes
							.get(millionIncomes.size() - 1);
				}
				String zbCode = rs.getString("zb_code");
				if ("GP0320001".equals(zbCode)) {
					customer.setSavingValue(getDoubleValue(rs
							.getString("zb_value")));
				}
				if ("GP0320005".equals(zbCode)) {
					customer.setNewValue(getDoubleValue(rs
							.getString("zb_value")));
				}
				if ("GP0320002".equals(zbCode)) {
					// In the fixed month the row's own value is ignored. If the province has no
					// non-null entry in getIncomeRatioOf201001, the ratio is left unset.
					if ("201001".equals(curMonth)) {
						Map map = getIncomeRatioOf201001();
						if (map.get(provID) != null)
							customer.setIncreaseRatio(getDoubleValue((String) map
									.get(provID)));
					} else
						customer.setIncreaseRatio(getDoubleValue(rs
								.getString("zb_value")));
				}
			}
			if (!loopMonth.equals("")) {
				curMon = Integer.parseInt(loopMonth.substring(4, 6));
			}
			// Padding entries get zero for ratio, new value and saving value, but no total value.
			// Months count up from the last month returned, and an empty list stays empty.
			while ((millionIncomes.size() > 0) && millionIncomes.size() < 3) {
				curMon += 1;
				MillionIntegerData tempCust = new MillionIntegerData();
				tempCust.setIncreaseRatio(0d);
				tempCust.setMonth(String.valueOf(year) + DateUtil.formatDate(curMon));
				tempCust.setNewValue(0d);
				tempCust.setSavingValue(0d);
				millionIncomes.add(tempCust);
			}

			// The finally block still closes the resources. On SQLException the partly filled list
			// is returned.
			return millionIncomes;
		} catch (SQLException e) {
			e.printStackTrace();
			log.error("getMillionIntegerData:" + e.toString());
		} finally {
			Db.close(con, st, rs);
		}
		return millionIncomes;
	}

}
