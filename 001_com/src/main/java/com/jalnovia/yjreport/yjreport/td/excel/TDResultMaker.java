package com.jalnovia.yjreport.yjreport.td.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Indi;
import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.ReportCondHelp;
import com.jalnovia.yjreport.yjreport.database.DBAccess;
import com.jalnovia.yjreport.yjreport.gj.excel.IResultMaker;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class TDResultMaker implements IResultMaker {

	/*
	 * (non-Javadoc)
	 * @see
	 * com.jalnovia.yjreport.yjreport.gj.excel.IResultMaker#getResult(com.jalnovia
	 * .yjreport.yjreport.bean.Report,
	 * com.jalnovia.yjreport.yjreport.bean.ReportCondHelp,
	 * java.lang.String)
	 */
	public HashMap getResult(Report report, ReportCondHelp helper, String date) {
		// 按照接口查询需求，build SQL
		String sql = "";
		String tableSuffix;
		// An 8+ character date (yyyyMMdd) picks the yyyyMM monthly table and filters op_time on
		// the full date. A shorter date is used whole as the suffix, with no op_time filter.
		if (date.length() >= 8) {
			tableSuffix = date.substring(0,6);
			sql = "select * from aibview.stat_rep_content_" + tableSuffix
					+ " where rep_no = ? and cast(op_time as char(8))=? "+
					"  order by brand_id,prov_id,zb_code;";
		} else {
			tableSuffix = date;
			sql = "select * from aibview.stat_rep_content_" + tableSuffix
					+ " where rep_no = ? "+
					"  order by brand_id,prov_id,zb_code;";
		}
		Connection con = null;
		PreparedStatement sm = null;
		ResultSet rs = null;
		HashMap resultMap = new HashMap();
		/*
		 * 按照模型说明，该是返回 { 地市编码，[指标1，指标2，...] ...}.
		 */
		// 地市维
		if (!helper.isHasBrand()) {
			String provID;
			int length = YJReportConstant.REP_PROVINCE_LIST.size();
			for (int provNo = 0; provNo < length; provNo++) {
				HashMap tempMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST
						.get(provNo);
				provID = (String) tempMap.get("prov_id");
				ArrayList resultList = new ArrayList();
				resultMap.put(provID, resultList);
			}
		}

		// 表名后缀只能由数字组成，不能拼入其他内容
		if (!tableSuffix.matches("\\d+")) {
			System.out.println("查询报表指标值时出现错误");
			return resultMap;
		}

		/*
		 * 查询数据
		 */
		con = DBAccess.getConn();
		try {
			sm = con.prepareStatement(sql);
			sm.setString(1, report.getRptNo());
			// The second placeholder exists only in the 8+ character query.
			if (date.length() >= 8) {
				sm.setString(2, date);
			}
			rs = sm.executeQuery();
			Indi currIndi;
			ArrayList tempList = null;
			while (rs.next()) {
				currIndi = new Indi();
				currIndi.setProvinceID(rs.getString("prov_id"));
				currIndi.setZbCode(rs.getString("zb_code"));
				currIndi.setZbValue(rs.getString("zb_value"));

				// A row whose prov_id is not yet a key gets a new list; lists are created in
				// advance only for listed provinces when there is no brand dimension.
				tempList = (ArrayList) resultMap.get(currIndi.getProvinceID());
				if (tempList == null) {
					tempList = new ArrayList();
					resultMap.put(currIndi.getProvinceID(), tempList);
				}
				tempList.add(currIndi);
			}
			return resultMap;
		} catch (SQLException e) {
			System.out.println("查询报表指标值时出现错误");
			e.printStackTrace();
			// 没有该月的表时照旧给出空报表
			if (e.getMessage() == null || e.getMessage().indexOf("does not exist") == -1)
				throw new IllegalStateException("查询报表指标值时出现错误", e);
		} finally {
			// Runs on both the normal return and after an SQLException; the empty map is returned
			// only when the month's table does not exist.
			DBAccess.freeDB(con, sm, rs);
		}
		return resultMap;
	}

}
