/*
 * Reads indicator rows from valueadded_zb_value and returns them as DynaBean lists keyed by the
 * SQL aliases. The rows are joined to a definition table for indicator and report names and to the
 * province reference table for province names. Three queryValueaddedZbValue overloads build the
 * SQL by appending optional filters after WHERE 1=1, covering indicator code, date range, exact
 * date and province. In those filters, provId 31 means every province except the national id, and
 * each overload logs a SQLException and returns null. The pie, per-province and monthly methods
 * only choose dates and province before delegating to an overload, and getProvNameByProvId maps a
 * province id to its name.
 */
package com.jalnovia.ziyou.dao;

import com.jalnovia.ziyou.ZiYouConstant;
import com.belvavo.db.utils.BaseDaoSupport;
import com.belvavo.db.utils.DateUtil;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 自由报表-自有业务-省份
 *
 */
public class OwnBusiPrefectureDaoImpl extends BaseDaoSupport {

	private static final Log log = LogFactory
			.getLog(OwnBusiPrefectureDaoImpl.class);


	/**
	 * 自由报表-自有业务-省份-查询饼式图的数据值
	 * @param zbCode
	 * @param month
	 * @param provId
	 * @return
	 */
	public List<DynaBean> queryValueaddedZbForPieView(String[] zbCode, String month, String provId) {
		// provId must be a decimal integer string, or parseInt throws NumberFormatException. The
		// month goes through DateUtil.getLastDateOfMonth and becomes an exact dat_rcd_dt match,
		// and no range is applied.
		return queryValueaddedZbValue(null, null, Integer.parseInt(provId),
				zbCode, DateUtil.getLastDateOfMonth(month));
	}

	/**
	 * 自由报表-自有业务-省份-查询条形图-各省指标情况的数据值
	 * @param zbCode
	 * @param month
	 * @return
	 */
	public List<DynaBean> queryValueaddedZbOfProv(String zbCode, String month) {
		// Passing a String zbCode selects the single-code overload. provId 31 returns rows for
		// every province id except ZiYouConstant.CMCC_PROV_ID_NATIONAL, all for that one date.
		return queryValueaddedZbValue(null, null, 31, zbCode, DateUtil.getLastDateOfMonth(month));
	}

	/**
	 * 自由报表-自有业务-省份-查询条形图-指标月度情况的数据值
	 * @param zbCode
	 * @param provId
	 * @return
	 */
	public List<DynaBean> queryValueaddedZbOfMonth(String zbCode, String provId) {
		//获取上个月最后一天
		Calendar cal = Calendar.getInstance();
		// Example for a run on 15 March 2011: setting day 1 gives 1 March, and subtracting one day
		// gives 28 February, so enDate is 20110228.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.DATE, -1);
		String enDate = DateUtil.date2Str(cal.getTime(), "yyyyMMdd");
		//获取10个月前的上个月最后一天
		cal.set(Calendar.DAY_OF_MONTH, 1);
		// Resetting to day 1 first matters, because subtracting months from 28 February would land
		// on 28 April, which is not a month end. In the example, 1 February minus ten months is 1
		// April 2010, and minus one day is 31 March 2010, so stDate is 20100331.
		cal.add(Calendar.MONTH, -10);
		cal.add(Calendar.DATE, -1);
		String stDate = DateUtil.date2Str(cal.getTime(), "yyyyMMdd");

		// The BETWEEN range then covers twelve month-end dates, from March 2010 through February
		// 2011. month is null here, so no exact-date filter is added.
		return queryValueaddedZbValue(stDate, enDate, Integer.parseInt(provId), zbCode, null);
	}

	/**
	 * 自由报表-自有扩展业务-省份视图-查询数据
	 * @param zbCode
	 * @param month
	 * @param provId
	 * @return
	 */
	public List<DynaBean> queryValueaddedZbValue(String stDate, String enDate,
			int provId, String[] zbCode, String month) {
		String sql = " SELECT " +
				"	ta.dat_rcd_dt AS dat_rcd_dt, " +
						"				ta.cmcc_prov_prvd_id AS prov_id, " +
						"				prov_tb.CMCC_prov_prvd_nm AS prov_nm, " +
						"				ta.zb_code AS zb_code, " +
						"				tb.zb_nm AS zb_nm, " +
						"				ta.rep_no AS rep_no, " +
						"				tb.rep_nm AS rep_nm, " +
						"				ta.cur_zb_value AS cur_zb_value, " +
						"				ta.pre_zb_value AS pre_zb_value, " +
						"				ta.year_acum_zb_value AS year_acum_zb_value, " +
						"				ta.txt_zb_value AS txt_zb_value, " +
						"				ta.month_on_month AS month_on_month, " +
						"				ta.year_on_year AS year_on_year, " +
						"				ta.acum_year_on_year AS acum_year_on_year " +
						" FROM " +
						"	AITTEMP.valueadded_zb_value AS ta " +
						" 			LEFT JOIN AITTEMP.stat_rep_def_valueadded AS tb ON ta.zb_code = tb.zb_code" +
						" 			LEFT JOIN AIPPARA.tb_ref_prov_cd AS prov_tb ON prov_tb.CMCC_prov_prvd_id = ta.cmcc_prov_prvd_id " +
						" WHERE 1=1 ";
		// A null or empty array adds no code filter. Each code is single-quoted with its inner
		// quotes doubled, and the loop leaves the last code for the closing parenthesis. For
		// example, {"A","B"} becomes in ('A', 'B'). A null element becomes the text null through
		// String.valueOf.
		if(zbCode!=null && zbCode.length>0){
			sql += " AND ta.zb_code in (";
			for(int i=0;i<zbCode.length-1;i++){
				sql +="'" +String.valueOf(zbCode[i]).replace("'", "''")+"', ";
			}
			sql += "'" +String.valueOf(zbCode[zbCode.length-1]).replace("'", "''") + "')";
		}
		// The range is applied only when both bounds are set, and a single bound on its own is
		// ignored.
		if (stDate!=null&&enDate!=null) {
			sql += "			AND ta.dat_rcd_dt BETWEEN '"+stDate.replace("'", "''")+"' AND '"+enDate.replace("'", "''")+"' ";
		}
		// 31 turns the province test into an exclusion of the national id, and 0 means no province
		// filter. Any other value is compared unquoted as a number.
		if (provId == 31) {
			sql += "			AND ta.cmcc_prov_prvd_id <> '"+ZiYouConstant.CMCC_PROV_ID_NATIONAL+"' ";
		}else if(provId!=0){
			sql += "			AND ta.cmcc_prov_prvd_id = " + provId;
		}
		// This exact-date test can be combined with a range, and then both conditions must hold.
		if (month!=null) {
			sql += "			AND ta.dat_rcd_dt = '"+month.replace("'", "''")+"' ";
		}
		sql = sql +" ORDER BY ta.dat_rcd_dt ";
		List<DynaBean> result = null;
		try {
			// On SQLException the error is logged and null is returned, so callers must check for
			// null before using the list.
			result = query(sql);
		} catch (SQLException e) {
			log.error("queryValueaddedZbValue ERROR", e);
		}
		return result;
	}


	/**
	 * This is the single-code counterpart of the array overload above. It has the same filters,
	 * province rules, ordering and null-on-error result, with an equality test in place of IN.
	 */
	public List<DynaBean> queryValueaddedZbValue(String stDate, String enDate,
			int provId, String zbCode, String month) {
		String sql = " SELECT " +
				"	ta.dat_rcd_dt AS dat_rcd_dt, " +
						"				ta.cmcc_prov_prvd_id AS prov_id, " +
						"				prov_tb.CMCC_prov_prvd_nm AS prov_nm, " +
						"				ta.zb_code AS zb_code, " +
						"				tb.zb_nm AS zb_nm, " +
						"				ta.rep_no AS rep_no, " +
						"				tb.rep_nm AS rep_nm, " +
						"				ta.cur_zb_value AS cur_zb_value, " +
						"				ta.pre_zb_value AS pre_zb_value, " +
						"				ta.year_acum_zb_value AS year_acum_zb_value, " +
						"				ta.txt_zb_value AS txt_zb_value, " +
						"				ta.month_on_month AS month_on_month, " +
						"				ta.year_on_year AS year_on_year, " +
						"				ta.acum_year_on_year AS acum_year_on_year " +
						" FROM " +
						"	AITTEMP.valueadded_zb_value AS ta " +
						" 			LEFT JOIN AITTEMP.stat_rep_def_valueadded AS tb ON ta.zb_code = tb.zb_code" +
						" 			LEFT JOIN AIPPARA.tb_ref_prov_cd AS prov_tb ON prov_tb.CMCC_prov_prvd_id = ta.cmcc_prov_prvd_id " +
						" WHERE 1=1 ";
		if(zbCode!=null){
			sql += "			AND ta.zb_code = '"+zbCode.replace("'", "''")+"' ";
		}
		if (stDate!=null&&enDate!=null) {
			sql += "			AND ta.dat_rcd_dt BETWEEN '"+stDate.replace("'", "''")+"' AND '"+enDate.replace("'", "''")+"' ";
		}
		if (provId == 31) {
			sql += "			AND ta.cmcc_prov_prvd_id <> '"+ZiYouConstant.CMCC_PROV_ID_NATIONAL+"' ";
		}else if(provId!=0){
			sql += "			AND ta.cmcc_prov_prvd_id = " + provId;
		}
		if (month!=null) {
			sql += "			AND ta.dat_rcd_dt = '"+month.replace("'", "''")+"' ";
		}
		sql = sql +" ORDER BY ta.dat_rcd_dt ";
		List<DynaBean> result = null;
		try {
			result = query(sql);
		} catch (SQLException e) {
			log.error("queryValueaddedZbValue ERROR", e);
		}
		return result;
	}

	/**
	 * 自由报表-自有扩展业务-查询数据
	 * @param zbCodeStr
	 * @param provId
	 * @return
	 */
	public List<DynaBean> queryValueaddedZbValue(String stDate, String enDate,
			int provId, String zbCodeStr) {
		String sql = " SELECT " +
				"	ta.dat_rcd_dt AS dat_rcd_dt, " +
						"				ta.cmcc_prov_prvd_id AS prov_id, " +
						"				prov_tb.CMCC_prov_prvd_nm AS prov_nm, " +
						"				ta.zb_code AS zb_code, " +
						"				tb.zb_nm AS zb_nm, " +
						"				ta.rep_no AS rep_no, " +
						"				tb.rep_nm AS rep_nm, " +
						"				ta.cur_zb_value AS cur_zb_value, " +
						"				ta.pre_zb_value AS pre_zb_value, " +
						"				ta.year_acum_zb_value AS year_acum_zb_value, " +
						"				ta.txt_zb_value AS txt_zb_value, " +
						"				ta.month_on_month AS month_on_month, " +
						"				ta.year_on_year AS year_on_year, " +
						"				ta.acum_year_on_year AS acum_year_on_year " +
						" FROM " +
						"	AITTEMP.valueadded_zb_value AS ta " +
						" 			LEFT JOIN AITTEMP.stat_rep_def_valueadded AS tb ON ta.zb_code = tb.zb_code" +
						" 			LEFT JOIN AIPPARA.tb_ref_prov_cd AS prov_tb ON prov_tb.CMCC_prov_prvd_id = ta.cmcc_prov_prvd_id " +
						" WHERE 1=1 ";
		// zbCodeStr is an already formatted SQL list of codes
		if(zbCodeStr!=null){
			// The text is inserted verbatim, so the caller supplies the quotes and commas, as in
			// 'A','B'. A null value leaves codes unfiltered.
			sql += "			AND ta.zb_code in ("+zbCodeStr+") ";
		}
		if (stDate!=null&&enDate!=null) {
			sql += "			AND ta.dat_rcd_dt BETWEEN '"+stDate.replace("'", "''")+"' AND '"+enDate.replace("'", "''")+"' ";
		}
		// Unlike the other overloads, 0 has no special meaning here and adds a filter for province
		// id 0.
		if (provId == 31) {
			sql += "			AND ta.cmcc_prov_prvd_id <> '"+ZiYouConstant.CMCC_PROV_ID_NATIONAL+"' ";
		}else{
			sql += "			AND ta.cmcc_prov_prvd_id = " + provId;
		}
		// Sorting by date, then province, then code keeps each date's rows together in a fixed
		// order.
		sql = sql +" ORDER BY ta.dat_rcd_dt,prov_id,ta.zb_code ";
		List<DynaBean> result = null;
		try {
			result = query(sql);
		} catch (SQLException e) {
			log.error("queryValueaddedZbValue ERROR", e);
		}
		return result;
	}

	/**
	 * 根据省代码获取省名称
	 * @param provId
	 * @return
	 */
	public String getProvNameByProvId(String provId) {
		String provNm = null;
		// The national id is answered with the fixed name 全国 without running a query. A null
		// provId fails this equals test and then the digit check, so it gets null.
		if(ZiYouConstant.CMCC_PROV_ID_NATIONAL.equals(provId)){
			provNm = "全国";
		}else{
			// provId is put into the SQL unquoted, so only digits are accepted
			if(provId==null||!provId.matches("\\d+")){
				return null;
			}

			String sql = " select CMCC_prov_prvd_nm as prov_nm from AIPPARA.tb_ref_prov_cd " +
					" where AIPPARA.tb_ref_prov_cd.CMCC_prov_prvd_id = "+provId;

			log.info(sql);
			List<DynaBean> result = null;

			try {
				result = query(sql);
				// Only the first row's prov_nm is used, and an id with no row returns null.
				if(result!=null&&result.size()>0){
					provNm = (String)result.get(0).get("prov_nm");
				}else{
					return null;
				}
			} catch (Exception e) {
				// Any failure leaves provNm null, so callers see the same null as for an unknown
				// id.
				log.error("getProvNameByProvId ERROR", e);
			}
		}
		return provNm;
	}


	/**
	 * For Test
	 * @param args
	 */
	public static void main(String[] args) {
		// This is a manual check that queries three codes for the date derived from 201103 under
		// the national province id. It prints each row's columns on one line.
		OwnBusiPrefectureDaoImpl dao = new OwnBusiPrefectureDaoImpl();

		List list = dao.queryValueaddedZbValue(null, null, Integer
				.parseInt(ZiYouConstant.CMCC_PROV_ID_NATIONAL),
				new String[]{"VA0010003",
				"VA0010004",
				"VA0010005"}, DateUtil.getLastDateOfMonth("201103"));
		System.out.println("resultSet size : "+list.size());
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			DynaBean dynaBean = (DynaBean) iterator.next();
			System.out.print("dat_rcd_dt "+dynaBean.get("dat_rcd_dt"));
			System.out.print("prov_id "+dynaBean.get("prov_id"));
			System.out.print("prov_nm "+dynaBean.get("prov_nm"));
			System.out.print("zb_code "+dynaBean.get("zb_code"));
			System.out.print("zb_nm "+dynaBean.get("zb_nm"));
			System.out.print("rep_no "+dynaBean.get("rep_no"));
			System.out.print("rep_nm "+dynaBean.get("rep_nm"));
			System.out.print("cur_zb_value "+dynaBean.get("cur_zb_value"));
			System.out.print("pre_zb_value "+dynaBean.get("pre_zb_value"));
			System.out.print("year_acum_zb_value "+dynaBean.get("year_acum_zb_value"));
			System.out.print("txt_zb_value "+dynaBean.get("txt_zb_value"));
			System.out.print("month_on_month "+dynaBean.get("month_on_month"));
			System.out.print("year_on_year "+dynaBean.get("year_on_year"));
			System.out.println("acum_year_on_year "+dynaBean.get("acum_year_on_year"));
		}
	}

}
