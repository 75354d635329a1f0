/*
 * Reads monthly mail-product usage rows for group customers from aibview.fact_mail_mon_usg and
 * maps them to MailProduct objects, including the counts for the 28, 48, 98 and 148 packages.
 * getData and getSize both use the select built by getQueryStr. getData adds an optional
 * row_number page window, and getSize wraps the select in count(*), so page counts match the data.
 * Every call opens a pooled connection and releases it in finally.
 */
package com.jalnovia.ext.groupProduct.service;

import com.jalnovia.ext.groupProduct.model.MailProduct;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class MailService implements ProductService {
	private static Logger log = Logger.getLogger(MailService.class);

	/**
	 * Returns the matching rows, or just one page of them when either bound is nonzero.
	 */
	public List getData(String queryDate, String provID, String groupCode,
			String[] gpName, String indusCd, String orgSclCd,
			String orgSvcTypCd, int startRecord, int endRecord) {
		List queryDatas = new ArrayList();
		StringBuffer querySql = new StringBuffer();

		querySql.append(getQueryStr(queryDate, provID, groupCode, gpName, indusCd,
						orgSclCd, orgSvcTypCd));
		// The window orders by province, city, industry, scale and customer. The bounds run from
		// startRecord+1 to endRecord, so startRecord 0 and endRecord 15 returns the first 15 rows.
		// When both are 0 there is no window and no ordering.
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
			// One MailProduct per row, filled from the columns in getQueryStr's select list.
			while (rs.next()) {
				MailProduct product = new MailProduct();
				product.setSumDomStrmAmt(rs.getDouble("sum_dom_strm_amt"));
				product.setSumIntlStrmAmt(rs.getDouble("sum_intl_strm_amt"));
				product.setCityID(rs.getString("city_id"));
				product.setCityName(rs.getString("city_nm_short"));
				product.setGroupCode(rs.getString("org_cust_id"));
				product.setGroupName(rs.getString("org_nm"));
				product.setIndusCatgCd(rs.getString("indus_catg_cd"));
				product.setIndusCatgName(rs.getString("indus_catg_nm"));
				// Every name read here must appear in the select list from getQueryStr. A missing
				// column ends the loop, and the method throws instead of returning partial rows.
				product.setMailOrgQty(rs.getInt("mail_org_qty"));
				product.setMon(rs.getString("dat_rcd_dt"));
				product.setOrgCustIncome(rs.getDouble("org_cust_mbr_inc"));
				product.setOrgSclCd(rs.getString("org_scl_cd"));
				product.setOrgSclName(rs.getString("org_scl_nm"));
				product.setPackage148Qty(rs.getInt("package_148_qty"));
				product.setPackage28Qty(rs.getInt("package_28_qty"));
				product.setPackage48Qty(rs.getInt("package_48_qty"));
				product.setPackage98Qty(rs.getInt("package_98_qty"));
				product.setProvID(rs.getString("CMCC_prov_prvd_id"));
				product.setProvName(rs.getString("CMCC_prov_prvd_nm"));
				product.setUnitPayIncome(rs.getDouble("unitpay_inc"));
				queryDatas.add(product);
			}
		} catch (Exception e) {
			// Errors are logged and passed on to the caller as an unchecked exception.
			log.error(e);
			throw new RuntimeException(e);
		} finally {
			// Db.close receives all three resources, on both the success path and the error path.
			Db.close(con, st, rs);
		}
		return queryDatas;
	}

	/**
	 * Builds the unpaged select used by both queries. The date filter is always applied. The
	 * province filter is applied unless the code is 19999. Group code, industry and scale apply
	 * only when non-null and non-empty, and the name filter applies when gpName is non-null.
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
		querySql.append(" ,mail_org_qty      ");
		querySql.append(" ,package_28_qty    ");
		querySql.append(" ,package_48_qty    ");
		querySql.append(" ,package_98_qty    ");
		querySql.append(" ,package_148_qty   ");
		querySql.append(" ,sum_dom_strm_amt  ");
		querySql.append(" ,sum_intl_strm_amt ");
		querySql.append(" ,unitpay_inc       ");
		querySql.append(" ,org_cust_mbr_inc  ");
		querySql.append(" from ");
		querySql
				.append("aibview.fact_mail_mon_usg");
		querySql.append(" where 1=1                            ");
		// Each value passes through escapeSql before it is placed between quotes. A null value
		// appears as the text null.
		querySql.append(" and dat_rcd_dt = ").append("'" + escapeSql(queryDate) + "'   ");
		// 如果省份为19999，则省份就不做限制
		if (!"19999".equals(provID))
			querySql.append(" and cmcc_prov_prvd_id = '" + escapeSql(provID) +"'");
		// A substring match on the customer id, so 45 yields like '%45%'.
		if (groupCode != null && !"".equals(groupCode))
			querySql.append(" and org_cust_id like ")
					.append("'%" + escapeSql(groupCode) + "%'  ");
		if (indusCd != null && !"".equals(indusCd))
			querySql.append(" and indus_catg_cd = ")
					.append("'" + escapeSql(indusCd) + "'  ");
		if (orgSclCd != null && !"".equals(orgSclCd))
			querySql.append(" and org_scl_cd = ")
					.append("'" + escapeSql(orgSclCd) + "'  ");
		// Non-null name parts are joined in order, each followed by %. {"ab","cd"} becomes org_nm
		// like '%ab%cd%', and null entries are skipped.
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
		// Single quotes are doubled, so a'b becomes a''b and stays inside one SQL literal.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Counts every row the filters match, without paging, by running getQueryStr's select as a
	 * derived table aliased c.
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
				// The count query yields one row. If nothing is read, the method returns 0.
				queryDataSize = rs.getInt(1);
			}
		} catch (SQLException e) {
			// On an SQL error the failure is passed on to the caller.
			log.error(e);
			throw new RuntimeException(e);
		} finally {
			Db.close(con, st, rs);
		}
		return queryDataSize;
	}
}
