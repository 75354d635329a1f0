/*
 * Loads three lookup tables (service type, organisation scale, industry category) and returns each
 * as a code-to-name map. Each loader also fills a static list with the codes in the table's sort
 * order. The static getters return those lists, which are null until the matching loader has run.
 */
package com.jalnovia.ext.groupProduct.service;

import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductConstantService {
	public static List orgSvcTypCd = null;
	public static List orgSclCd = null;
	public static List indusCatgCd = null;

	public ProductConstantService() {
	}

	public static List getIndusCatgCd() {
		return indusCatgCd;
	}

	public static List getOrgSclCd() {
		return orgSclCd;
	}

	public static List getOrgSvcTypCd() {
		return orgSvcTypCd;
	}

	/**
	 * A HashMap loses the sort order, so orgSvcTypCd keeps the codes in order. A duplicate code
	 * keeps the last name in the map but appears twice in the list.
	 */
	public static Map getOrgSvcTyp() {
		Map result = new HashMap();
		orgSvcTypCd = new ArrayList();
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		String sql = "select org_busn_typ_nm,org_svc_typ from AIPPARA.tb_ref_org_busn_typ order by org_svc_typ";
		try {
			st = con.createStatement();
			rs = st.executeQuery(sql);
			while (rs.next()) {
				String typ = rs.getString("org_svc_typ");
				result.put(typ, rs.getString("org_busn_typ_nm"));
				orgSvcTypCd.add(typ);
			}
		} catch (SQLException e) {
			// Here an SQL error is printed, not thrown. The map and list hold whatever rows were
			// read before the error.
			e.printStackTrace();
		} finally {
			Db.close(con, st, rs);
		}
		return result;
	}

	public static Map getOrgScl() {
		Map result = new HashMap();
		orgSclCd = new ArrayList();
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		String sql = "sel org_scl_cd,org_scl_nm from dwPpara.TB_REF_ORG_SCALE order by org_scl_cd";
		try {
			st = con.createStatement();
			rs = st.executeQuery(sql);
			while (rs.next()) {
				String cd = rs.getString("org_scl_cd");
				result.put(cd, rs.getString("org_scl_nm"));
				orgSclCd.add(cd);
			}
		} catch (SQLException e) {
			// On failure the list is reset to null and the error is rethrown, so the getter shows
			// that nothing was loaded.
			orgSclCd = null;
			throw new RuntimeException(e);
		} finally {
			Db.close(con, st, rs);
		}
		return result;
	}

	public static Map getIndusCatg() {
		Map result = new HashMap();
		indusCatgCd = new ArrayList();
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		String sql = "select indus_catg_cd,indus_catg_nm from dwPpara.TB_REF_INDUS_CATG order by indus_catg_cd";
		try {
			st = con.createStatement();
			rs = st.executeQuery(sql);
			while (rs.next()) {
				String cd = rs.getString("indus_catg_cd");
				result.put(cd, rs.getString("indus_catg_nm"));
				indusCatgCd.add(cd);
			}
		} catch (SQLException e) {
			// As in getOrgScl, a failure leaves indusCatgCd null and throws.
			indusCatgCd = null;
			throw new RuntimeException(e);
		} finally {
			Db.close(con, st, rs);
		}
		return result;
	}

}
