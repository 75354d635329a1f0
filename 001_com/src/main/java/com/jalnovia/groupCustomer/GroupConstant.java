/*
 * Holds table names, request keys and lookup maps for group-customer reporting, and fills the maps
 * once when the class is first initialized. The static block first fills the sort labels and the
 * layer codes. It then reads province ids and names, and industry codes and names, from the
 * database into maps that callers read. The layer helpers move between the layer numbers "1" to
 * "4" and their three-letter codes from groupLayer. Most fields are public static and not final,
 * so any caller can replace them for every user of this class.
 */
package com.jalnovia.groupCustomer;

import com.belvavo.db.utils.Db;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class GroupConstant implements Serializable {

	private static final long serialVersionUID = 1L;
	public static String GROUP_M_SCHEME_PREFIX = "AIBVIEW.TB_SUM_EC_ORG_GROUP";
	public static String PROV_SCHEME = "dwppara.ref_dm_cmcc_prov_prvd_cd";
	public static String GROUP_BASE_SCHENEM = "AIBVIEW.TB_SUM_EC_ORG_BASE_TAB";
	public static String GROUP_RELATION_SCHENEM = "AIBVIEW.TB_SUM_EC_ORG_RELATION_TAB";
	public static String ProvOrderScheme = "aipmart.prov_order";
	public static String GROUP_INDUS_TAB_SCHEME = "AIPMART.TB_SUM_EC_ORG_INDUS_TAB";
	public static String INDUSTRY_CATG_SCHEME = "aippara.tb_ref_group_indus_catg";
	public static String GROUP_PRODUCT_SCHENEM = "AIPMART.TB_SUM_EC_ORG_PRODUCT_TAB";
	public static String Group_M_SCHEME = "AIPMART.TB_SUM_EC_ORG_GROUP";
	public static String Group_ORG_BUSN_TYP = "AIPPARA.tb_ref_org_busn_typ";

	public static String groupNum = "groupNum";
	public static String organizationNum = "organizationNum";
	public static String totIncm = "totIncm";
	public static String infoIncm = "infoIncm";
	public static String indusInfoIncm = "indusInfoIncm";
	public static String indusTotIncm = "indusTotIncm";
	public static String fiveProdIncm = "fiveProdIncm";
	public static String fiveProdPerc = "fiveProdPerc";

	public static String provinceProdIncm = "provinceProdIncm";
	public static String provinceProdPerc = "provinceProdPerc";

	public static String productProvIncm = "productProvIncm";
	public static String productMonIncm = "productMonIncm";

	public final static String INDUSTRY = "industry";

	public static String FIRST = "1";
	public static String SECOND = "2";
	public static String THIRD = "3";
	public static String FORTH = "4";

	/**
	 * Maps layer numbers "1" to "4" to the codes "FIR", "SEC", "TRD" and "FOR"; getPreLayer reads
	 * it.
	 */
	public static Map groupLayer = new HashMap();

	/**
	 * Filled from PROV_SCHEME in id order; if a province id repeats, the last row read wins.
	 */
	public static Map provIDNameMap = new HashMap();

	/**
	 * Filled from INDUSTRY_CATG_SCHEME, with trimmed names keyed by industry code.
	 */
	public static Map industryNameMap = new HashMap();

	public static String MASIncm = "MASIncm";
	public static String ADCIncm = "ADCIncm";
	public static String orgMmsInfoIncm = "orgMmsInfoIncm";
	public static String orgSmsInfoIncm = "orgSmsInfoIncm";
	public static String blackBerryInfoIncm = "blackBerryInfoIncm";

	public static String provinceRegion = "provinceRegion";
	public static String cmccProvPrvdID = "cmccProvPrvdID";

	/**
	 * Maps each sort key to the label shown for that sort choice.
	 */
	public static Map sortTypeMap = new HashMap();

	public static String[] provinceRegionArray = { "12300", "11400", "11700",
			"10100", "10200", "12000", "13000", "12400", "10900", "10800",
			"11100", "12600", "10600", "11000", "12500", "12700", "10700",
			"12100", "12900", "11600", "11800", "10300", "10400", "10500",
			"11500", "12800", "11300", "11200", "11900", "12200", "13100" };

	static {
		sortTypeMap.put(INDUSTRY, "按行业排序(默认)");
		sortTypeMap.put(totIncm, "按整体收入排序");
		sortTypeMap.put(infoIncm, "按信息化收入排序");
		sortTypeMap.put(MASIncm, "按MAS总收入排序");
		sortTypeMap.put(ADCIncm, "按ADC总收入排序");
		sortTypeMap.put(orgMmsInfoIncm, "按集团彩信信息化收入排序");
		sortTypeMap.put(orgSmsInfoIncm, "按集团短信信息化收入排序");
		sortTypeMap.put(blackBerryInfoIncm, "按BLACKBERRY信息化收入排序");
		sortTypeMap.put(provinceRegion, "按省份片区排序(默认)");
		sortTypeMap.put(cmccProvPrvdID, "按省代码排序");

		groupLayer.put(FIRST, "FIR");
		groupLayer.put(SECOND, "SEC");
		groupLayer.put(THIRD, "TRD");
		groupLayer.put(FORTH, "FOR");

		// The connection is obtained outside the try, so an exception thrown here escapes the
		// static block and fails class initialization.
		Connection cn = Db.getC3p0Con();
		Statement stm = null;
		ResultSet rs = null;
		String sql = new StringBuilder("select cmcc_prov_prvd_id,")
				.append("cmcc_prov_prvd_nm from ").append(PROV_SCHEME)
				.append("  order by cmcc_prov_prvd_id").toString();

		String indusSql = new StringBuilder("select * from ")
				.append(INDUSTRY_CATG_SCHEME).append(" order by indus_cd")
				.toString();

		// Both lookups share one connection. Any exception ends loading with its trace printed,
		// leaving the maps with only the rows read so far.
		try {
			stm = cn.createStatement();
			rs = stm.executeQuery(sql);
			while (rs.next()) {
				String provID = rs.getString("cmcc_prov_prvd_id");
				String provName = rs.getString("cmcc_prov_prvd_nm");

				provIDNameMap.put(provID, provName);
			}

			// The first statement is closed before the second query; nulling both means the
			// finally block hands Db.close only the objects of the second query.
			rs.close();
			stm.close();
			stm = null;
			rs = null;

			stm = cn.createStatement();
			rs = stm.executeQuery(indusSql);
			while (rs.next()) {
				String indusId = rs.getString("indus_cd");
				// Rows with a null code are all stored under "-1", so only the last such row is
				// kept.
				indusId = indusId == null ? "-1" : indusId;
				String indus_nm = rs.getString("indus_nm");

				industryNameMap.put(indusId, indus_nm == null ? null : indus_nm.trim());
			}

		} catch (Exception e) {
			// the lookup maps keep what was read so far
			e.printStackTrace();
		} finally {
			Db.close(cn, stm, rs);
		}

	}

	/**
	 * Returns "" for a null id, but null for an id with no entry in the map.
	 */
	public static String getProvNameByProvID(String provid) {
		if (provid == null) {
			return "";
		} else {
			return (String) provIDNameMap.get(provid);
		}
	}

	/**
	 * Returns the code of the layer above: "3" gives "SEC" and "4" gives "TRD". Any other value,
	 * including "1", "2" and null, gives "FIR".
	 */
	public static String getPreLayer(String layer) {
		if (THIRD.equals(layer)) {
			return (String) groupLayer.get(SECOND);
		} else if (FORTH.equals(layer)) {
			return (String) groupLayer.get(THIRD);
		} else {
			return (String) groupLayer.get(FIRST);
		}
	}

	/**
	 * Same mapping as getPreLayer but returns the layer number: "3" gives "2", "4" gives "3",
	 * anything else gives "1".
	 */
	public static String getPreLayerNum(String layer) {
		if (THIRD.equals(layer)) {
			return SECOND;
		} else if (FORTH.equals(layer)) {
			return THIRD;
		} else {
			return FIRST;
		}
	}

	/**
	 * Returns the next layer number: "1" gives "2" and "2" gives "3". Any other value, including
	 * "3", "4" and null, gives "4".
	 */
	public static String getAftLayer(String layer) {
		if (FIRST.equals(layer)) {
			return SECOND;
		} else if (SECOND.equals(layer)) {
			return THIRD;
		} else {
			return FORTH;
		}
	}

}
