/*
 * Reads monthly BlackBerry usage rows for group customers from aibview.fact_blkbery_mon_usg and
 * turns each row into a BlackberryProduct. getQueryStr builds one filtered select that both public
 * methods share. getData can wrap it in a row_number window to return a single page, and getSize
 * counts the same select, so the total and the pages agree. Each call takes its own pooled
 * connection and gives it back in finally.
 */
package com.jalnovia.ext.groupProduct.service;

import com.jalnovia.ext.groupProduct.model.BlackberryProduct;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BlackberryService implements ProductService {
	private static Logger log = Logger.getLogger(BlackberryService.class);

	/**
	 * Returns the rows for the filters. When paging is requested, it returns only the slice
	 * between startRecord and endRecord.
	 */
	public List getData(String queryDate, String provID, String groupCode,
			String[] gpName, String indusCd, String orgSclCd,String orgSvcTypCd, int startRecord,
			int endRecord) {
		List queryDatas = new ArrayList();
		StringBuffer querySql = new StringBuffer();

		querySql.append(getQueryStr(queryDate, provID, groupCode, gpName, indusCd, orgSclCd,orgSvcTypCd));
		// Paging applies when either bound is nonzero. startRecord is exclusive and endRecord
		// inclusive, so 20 and 40 keep rows 21 to 40, and 0 and 10 keep rows 1 to 10. With both 0
		// the whole result is returned, and no ordering is imposed.
		if (startRecord != 0 || endRecord != 0) {
			querySql
					.append(" qualify row_number() over (order by cmcc_prov_prvd_id,city_id ");
			querySql.append(",indus_catg_cd,org_scl_cd,org_cust_id) between ");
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
			// Each row becomes a new product. Every column name read below must be in the select
			// list built by getQueryStr.
			while (rs.next()) {
				BlackberryProduct product = new BlackberryProduct();
				product.setSumDomStrmAmt(rs.getDouble("sum_dom_strm_amt"));
				product.setSumIntlStrmAmt(rs.getDouble("sum_intl_strm_amt"));
				product.setCityID(rs.getString("city_id"));
				product.setCityName(rs.getString("city_nm_short"));
				product.setGroupCode(rs.getString("org_cust_id"));
				product.setGroupName(rs.getString("org_nm"));
				product.setIndusCatgCd(rs.getString("indus_catg_cd"));
				product.setIndusCatgName(rs.getString("indus_catg_nm"));
				product.setCustBlkBeryQty(rs.getInt("cust_blkbery_qty"));
				product.setMon(rs.getString("dat_rcd_dt"));
				product.setOrgCustMbrIncome(rs.getDouble("org_cust_mbr_inc"));
				product.setOrgSclCD(rs.getString("org_scl_cd"));
				product.setOrgSclName(rs.getString("org_scl_nm"));
				product.setPackage398Qty(rs.getInt("package_398_qty"));
				product.setPackage498Qty(rs.getInt("package_498_qty"));
				product.setPackage598Qty(rs.getInt("package_598_qty"));
				product.setProvID(rs.getString("CMCC_prov_prvd_id"));
				product.setProvName(rs.getString("CMCC_prov_prvd_nm"));
				product.setUnitPayIncome(rs.getDouble("unitpay_inc"));
				queryDatas.add(product);
			}
		} catch (Exception e) {
			// A failure is logged and rethrown, so the caller never gets a partial list.
			log.error(e);
			throw new RuntimeException(e);
		} finally {
			// The connection, statement and result set go to Db.close whether the query finished
			// or threw.
			Db.close(con, st, rs);
		}
		return queryDatas;
	}

	/**
	 * Counts the rows for the same filters, ignoring paging. getQueryStr's select runs as a
	 * derived table aliased c, so the count is the total that getData's pages divide up.
	 */
	public int getSize(String queryDate, String provID, String groupCode,
			String[] gpName, String indusCd,String orgSclCd, String orgSvcTypCd) {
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
			// count(*) yields a single row. If no row came back, the method returns 0.
			while (rs.next()) {
				queryDataSize = rs.getInt(1);
			}
		} catch (SQLException e) {
			// On failure the method logs and rethrows instead of returning a count.
			log.error(e);
			throw new RuntimeException(e);
		} finally {
			Db.close(con, st, rs);
		}
		return queryDataSize;
	}


	/**
	 * Builds the unpaged select. Date and province always filter, except that the province code
	 * 19999 skips the province test. Group code, industry, scale and name filter only when they
	 * are non-null and non-empty. Each value passes through escapeSql before it is quoted.
	 */
	private StringBuffer getQueryStr(String queryDate, String provID,
			String groupCode, String[] gpName, String indusCd,String orgSclCd, String orgSvcTypCd) {
		StringBuffer querySql = new StringBuffer(" select ");
		querySql.append(" dat_rcd_dt         ");
		querySql.append(" ,CMCC_prov_prvd_id ");
		querySql.append(" ,CMCC_prov_prvd_nm ");
		querySql.append(" ,city_id           ");
		querySql.append(" ,city_nm_short     ");
		querySql.append(" ,org_cust_id       ");
		querySql.append(" ,org_nm            ");
		querySql.append(" ,indus_catg_cd     ");
		querySql.append(" ,indus_catg_nm     ");
		querySql.append(" ,org_scl_cd        ");
		querySql.append(" ,org_scl_nm        ");
		querySql.append(" ,cust_blkbery_qty  ");
		querySql.append(" ,package_398_qty   ");
		querySql.append(" ,package_498_qty   ");
		querySql.append(" ,package_598_qty   ");
		querySql.append(" ,sum_dom_strm_amt  ");
		querySql.append(" ,sum_intl_strm_amt ");
		querySql.append(" ,unitpay_inc       ");
		querySql.append(" ,org_cust_mbr_inc  ");
		querySql.append(" from ");
		querySql.append("aibview.fact_blkbery_mon_usg");
		querySql.append(" where 1=1                            ");
		querySql.append(" and dat_rcd_dt = ")
				.append("'" + escapeSql(queryDate) + "'   ");
		// 如果省份为19999，则省份就不做限制
		if (!"19999".equals(provID))
			querySql.append(" and cmcc_prov_prvd_id = '" + escapeSql(provID) +"'");
		// The group code matches as a substring, so 123 yields org_cust_id like '%123%'.
		if (groupCode != null && !"".equals(groupCode))
			querySql.append(" and org_cust_id like ")
					.append("'%" + escapeSql(groupCode) + "%'  ");
		if (indusCd != null && !"".equals(indusCd))
			querySql.append(" and indus_catg_cd = ")
					.append("'" + escapeSql(indusCd) + "'  ");
		if (orgSclCd != null && !"".equals(orgSclCd))
			querySql.append(" and org_scl_cd = ")
					.append("'" + escapeSql(orgSclCd) + "'  ");
		// Each non-null name part is followed by %, so {"ab","cd"} yields org_nm like '%ab%cd%'.
		// An empty array yields like '%'.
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
		// Doubling each quote keeps the value inside one literal, so a'b is written as 'a''b'.
		return value == null ? null : value.replace("'", "''");
	}


}
