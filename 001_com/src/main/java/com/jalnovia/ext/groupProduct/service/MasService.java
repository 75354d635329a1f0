/*
 * Reads monthly MAS usage rows for group customers from aibview.fact_MAS_mon_usg into MasProduct
 * objects, covering unit-pay income, non-unit-pay income and service type. getQueryStr builds the
 * shared select. getData adds an optional row_number page window, and getSize counts the unpaged
 * select. Each call uses its own pooled connection, which is closed in finally.
 */
package com.jalnovia.ext.groupProduct.service;

import com.jalnovia.ext.groupProduct.model.MasProduct;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class MasService implements ProductService {
	private static Logger log = Logger.getLogger(MasService.class);

	/**
	 * Returns the matching rows, or just the page between startRecord exclusive and endRecord
	 * inclusive.
	 */
	public List getData(String queryDate, String provID, String groupCode,
			String[] gpName, String indusCd, String orgSclCd,
			String orgSvcTypCd, int startRecord, int endRecord) {
		List queryDatas = new ArrayList();
		StringBuffer querySql = new StringBuffer();

		querySql.append(getQueryStr(queryDate, provID, groupCode, gpName, indusCd,
						orgSclCd, orgSvcTypCd));
		// Here the window orders only by province and customer id, so startRecord 10 and endRecord
		// 20 keeps rows 11 to 20 of that order. When both bounds are 0, every row is returned
		// unordered.
		if (startRecord != 0 || endRecord != 0) {
			querySql
					.append(" qualify row_number() over (order by cmcc_prov_prvd_id ");
			querySql.append(",org_cust_id) between ");
			querySql.append(startRecord + 1);
			querySql.append(" and ");
			querySql.append(endRecord);
		}
		log.info(querySql.toString());
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(querySql.toString());
			// Only eight columns are read, and each must appear in the select built below.
			while (rs.next()) {
				MasProduct product = new MasProduct();
				product.setGroupCode(rs.getString("org_cust_id"));
				product.setGroupName(rs.getString("org_nm"));
				product.setMon(rs.getString("dat_rcd_dt"));
				product.setProvID(rs.getString("CMCC_prov_prvd_id"));
				product.setProvName(rs.getString("CMCC_prov_prvd_nm"));
				product.setUnitPayIncome(rs.getDouble("unitpay_inc"));
				product.setNonUnitPayIncome(rs.getDouble("nonunitpay_inc"));
				product.setOrgSvcTyp(rs.getString("org_svc_typ"));
				queryDatas.add(product);
			}
		} catch (Exception e) {
			// Failures are logged and rethrown, so no partial list is returned.
			log.error(e);
			throw new RuntimeException(e);
		} finally {
			Db.close(con, st, rs);
		}
		return queryDatas;
	}

	/**
	 * The filters are date, province (unless the code is 19999), a group-code substring, service
	 * type and group-name parts. All filters except date and province apply only when they have a
	 * value. Each value passes through escapeSql before it is quoted.
	 */
	private StringBuffer getQueryStr(String queryDate, String provID,
			String groupCode, String[] gpName, String indusCd,String orgSclCd, String orgSvcTypCd) {
		StringBuffer querySql = new StringBuffer(" select ");
		querySql.append(" dat_rcd_dt         ");
		querySql.append(" ,CMCC_prov_prvd_id ");
		querySql.append(" ,CMCC_prov_prvd_nm ");
		querySql.append(" ,org_cust_id       ");
		querySql.append(" ,org_nm            ");
		querySql.append(" ,unitpay_inc       ");
		querySql.append(" ,nonunitpay_inc  ");
		querySql.append(" ,org_svc_typ ");
		querySql.append(" from ");
		querySql
				.append("aibview.fact_MAS_mon_usg");
		querySql.append(" where 1=1                            ");
		querySql.append(" and dat_rcd_dt = ").append("'" + escapeSql(queryDate) + "'   ");
		// 如果省份为19999，则省份就不做限制
		if (!"19999".equals(provID))
			querySql.append(" and cmcc_prov_prvd_id = '" + escapeSql(provID) +"'");
		if (groupCode != null && !"".equals(groupCode))
			querySql.append(" and org_cust_id like ")
					.append("'%" + escapeSql(groupCode) + "%'  ");
		// Service type is an exact match on org_svc_typ.
		if (orgSvcTypCd != null && !"".equals(orgSvcTypCd))
			querySql.append(" and org_svc_typ = ")
					.append("'" + escapeSql(orgSvcTypCd) + "'  ");

		// Non-null name parts are each followed by %, so {"ab","cd"} gives org_nm like '%ab%cd%'.
		if (gpName != null) {
			querySql.append(" and org_nm like '%");
			for (int g = 0; g < gpName.length; g++) {
				if (gpName[g] != null && gpName.length > 0) {
					querySql.append(escapeSql(gpName[g]));
					querySql.append("%");
				}
			}
			querySql.append("'");
		}
		return querySql;
	}

	// 转义单引号，防止拼接进 SQL 字面量时被注入
	private static String escapeSql(String value) {
		// Doubled quotes keep a value such as a'b inside one literal, as 'a''b'.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Total row count for the same filters, with no paging. The select runs as a derived table
	 * aliased c.
	 */
	public int getSize(String queryDate, String provID, String groupCode,
			String[] gpName, String indusCd,  String orgSclCd, String orgSvcTypCd) {
		int queryDataSize = 0;
		StringBuffer querySql = new StringBuffer("select count(*) from (");
		querySql.append(getQueryStr(queryDate, provID, groupCode, gpName, indusCd, orgSclCd,orgSvcTypCd));
		querySql.append(" ) c");
		log.info(querySql.toString());
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(querySql.toString());
			while (rs.next()) {
				queryDataSize = rs.getInt(1);
			}
		} catch (SQLException e) {
			// A failed count is logged and rethrown.
			log.error(e);
			throw new RuntimeException(e);
		} finally {
			Db.close(con, st, rs);
		}
		return queryDataSize;
	}
}
