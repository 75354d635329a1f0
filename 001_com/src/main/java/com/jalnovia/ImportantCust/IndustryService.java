/*
 * Reads the aibview.esop_sum_vip_org_cust summary table for one data date and turns the results
 * into forms for display. One set of methods builds a two-level group1/group2 KPI table and
 * renders it as an HTML string. Another returns a page of per-group_nm totals, or the
 * per-organisation detail for one group_nm, which is then formatted into CoolMap rows. A third set
 * feeds per-group2 values of one chosen KPI into a chart XML file. Most queries go through
 * queryRows, which binds string parameters in order and returns detached DynaBean rows.
 */
package com.jalnovia.ImportantCust;

import com.jalnovia.ImportantCust.bean.EsopSumVipCustDetail;
import com.jalnovia.ImportantCust.bean.EsopSumVipOrgCust;
import com.jalnovia.ImportantCust.bean.GroupBean;
import com.jalnovia.gj.KpiIncome;
import com.jalnovia.util.CoolMap;
import com.jalnovia.util.DateUtil;
import com.jalnovia.util.PaginationSupport;
import com.belvavo.db.utils.BaseDaoSupport;
import com.belvavo.db.utils.Db;
import com.belvavo.db.utils.XmlUtil;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.beanutils.RowSetDynaClass;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IndustryService extends BaseDaoSupport {
	private static final Log log = LogFactory.getLog(IndustryService.class);

	/**
	 * Binds each element of args as a string to placeholders 1..n, in list order. RowSetDynaClass
	 * copies every row into memory, so the returned list is still usable after the finally block
	 * has closed the connection, statement and result set.
	 */
	private static List queryRows(String sql, List<String> args)
			throws SQLException {
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			conn = Db.getC3p0Con();
			stmt = conn.prepareStatement(sql);
			for (int i = 0; i < args.size(); i++)
				stmt.setString(i + 1, args.get(i));
			rs = stmt.executeQuery();
			return new RowSetDynaClass(rs).getRows();
		} finally {
			Db.close(conn, stmt, rs);
		}
	}

	/**
	 * Groups the summary rows by group1 and then group2 for one data_dt. Incomes are divided by
	 * 10000.00 in SQL, so a tot_inc sum of 1,250,000 comes back as 125.00, in units of ten
	 * thousand. The inner query first collapses rows to one per group_nm, so org_cnt counts
	 * distinct group_nm values within each group2.
	 */
	public HashMap<String, List<GroupBean>> getTableListByDate(String queryDt)
			throws Exception {
		List list1 = new ArrayList();
		HashMap<String, List<GroupBean>> map = new HashMap();

		String sql = new String();
		sql = "sel group1,group2,count(distinct group_nm) as org_cnt,"
				+ "sum(id_cnt) id_cnt,sum(org_memb_qty) org_memb_qty,"
				+ "sum(tot_inc)/10000.00 tot_inc,sum(info_inc)/10000.00 info_inc,sum(member_off_cnt) member_off_cnt"
				+ " from( "
				+ "sel group1,group2,group_nm,count(distinct id) as id_cnt,sum(org_memb_qty) org_memb_qty,"
				+ "sum(tot_inc) tot_inc,sum(info_inc) info_inc,sum(member_off_cnt) member_off_cnt"
				+ "	from aibview.esop_sum_vip_org_cust where data_dt = ? "
				+ "group by group1,group2,group_nm)a"
				+ "	group by group1,group2 order by 1 DESC,2 DESC";

		List rows = queryRows(sql, Arrays.asList(queryDt));
		Iterator itr = rows.iterator();

		while (itr.hasNext()) {
			DynaBean dBean = (DynaBean) itr.next();

			String group1 = (String) PropertyUtils.getSimpleProperty(dBean,
					"group1");

			// The first row seen for a group1 creates its list. Later rows with the same group1
			// append to it, in the SQL order of group2 descending.
			if (map.get(group1) == null)
				map.put(group1, new ArrayList());
			ArrayList<GroupBean> list2 = (ArrayList) map.get(group1);

			GroupBean e = new GroupBean();
			e.setGroupName((String) PropertyUtils.getSimpleProperty(dBean,
					"group2"));

			// The order of these six values must match the six KPI header columns in createTable:
			// org_cnt, id_cnt, tot_inc, info_inc, org_memb_qty, member_off_cnt.
			List kpiList = new ArrayList();
			kpiList.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean,
					"org_cnt")));

			kpiList.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean,
					"id_cnt")));

			kpiList.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean,
					"tot_inc")));

			kpiList.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean,
					"info_inc")));

			kpiList.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean,
					"org_memb_qty")));
			kpiList.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean,
					"member_off_cnt")));

			e.setKpiList(kpiList);
			list2.add(e);
			map.put(group1, list2);
		}

		return map;
	}

	/**
	 * Emits one HTML row per GroupBean, preceded by a fixed header. The group1 order follows the
	 * HashMap key set, so it is not the descending SQL order. On any exception, the markup built
	 * so far is returned without the closing table tag.
	 */
	public String createTable(HashMap<String, List<GroupBean>> map) {
		StringBuffer sb = new StringBuffer();
		sb.append("<table width='100%' border='0' cellpadding='0' cellspacing='0' class='BINormal'>");
		sb.append("<tr><th width='80'>组别一</th><th >组别二</th><th width='130'>集团客户数(家)</th><th width='130'>分支集团数(家)</th><th width='150'>总收入(万元)</th><th "
				+ " width='150'>信息化收入(万元)</th><th width='150'>成员数(户)</th><th width='150'>成员离网数(户)</th></tr>");
		System.out.println(sb.toString());
		try {
			Iterator itr = map.keySet().iterator();

			while (itr.hasNext()) {
				String group1 = String.valueOf(itr.next());

				List<GroupBean> list = (ArrayList) map.get(group1);

				for (int i = 0; i < list.size(); i++) {
					sb.append("<tr onMouseOut=\"this.bgColor=''\" onMouseOver= \"this.bgColor='efefef'\" onmousedown=\"this.bgColor='dfe8f6'\">");
					// Only the first row of each group1 gets the group1 cell. Its rowspan equals
					// the number of group2 rows, so a group1 with three group2 entries spans three
					// rows and the next two rows start directly with group2.
					if (i == 0)
						sb.append("<td rowspan='").append(list.size())
								.append("' bgColor='ffffff' class='center'>")
								.append(group1).append("</td>");
					sb.append("<td class='center'>")
							.append(list.get(i).getGroupName())
							.append("</td>");

					for (int j = 0; j < list.get(i).getKpiList()
							.size(); j++) {
						sb.append("<td class='right'>")
								.append((String) list.get(i)
										.getKpiList().get(j)).append("</td>");
					}
					sb.append("</tr>");
				}

			}

			sb.append("</table>");
		} catch (Exception e) {
			log.error("", e);
		}
		return sb.toString();
	}

	/**
	 * Here param[0] is the data date, and param[1] to param[3] are optional filters on group1,
	 * group2 and group_nm. Any exception is logged, and the empty PaginationSupport created first
	 * is returned instead.
	 */
	public PaginationSupport<EsopSumVipOrgCust> getEsopSumVipOrgCust(
			String[] param, int page, int pageSize) {
		PaginationSupport<EsopSumVipOrgCust> ps = new PaginationSupport();
		try {
			String tmpSQL = "";
			List<String> args = new ArrayList();
			args.add(param[0]);

			// An empty filter adds no condition. A non-empty one is trimmed and wrapped in % for a
			// substring LIKE match, so " east " becomes "%east%". Conditions and args are appended
			// in the same order, keeping args aligned with the placeholders after data_dt.
			if (param[1].equals(""))
				tmpSQL = " ";
			else {
				tmpSQL = " and group1 like ?";
				args.add("%" + param[1].trim() + "%");
			}
			if (param[2].equals(""))
				tmpSQL = tmpSQL;
			else {
				tmpSQL = tmpSQL + " and group2 like ?";
				args.add("%" + param[2].trim() + "%");
			}
			if (param[3].equals(""))
				tmpSQL = tmpSQL;
			else {
				tmpSQL = tmpSQL + " and group_nm like ?";
				args.add("%" + param[3].trim() + "%");
			}

			// The page is 1-based and chosen by the row_number window: with page 3 and pageSize
			// 20, only RN 41 to 60 are kept.
			String sql = "select group_nm,count(distinct id) as id_cnt,sum(org_memb_qty) org_memb_qty,"
					+ "sum(tot_inc) tot_inc,sum(info_inc) info_inc,sum(member_off_cnt) member_off_cnt,"
					+ "row_number() OVER(ORDER BY group_nm DESC) RN from aibview.esop_sum_vip_org_cust QUALIFY RN >"
					+ (page - 1)
					* pageSize
					+ " AND RN<="
					+ page
					* pageSize
					+ " where data_dt= ? "
					+ tmpSQL + " group by group_nm order by group_nm DESC";

			// This is the zero-based offset of the first row on the page, 40 in the example above,
			// which PaginationSupport takes as its start.
			int begin = (page - 1) * pageSize;

			// Counts distinct group_nm under the same date and filters, so the total matches the
			// grouping of the page query. It reuses the same args list.
			String countsql = " select count(distinct(group_nm)) as row_cnt from aibview.esop_sum_vip_org_cust where data_dt= ? "
					+ tmpSQL;

			List countRows = queryRows(countsql, args);
			int rowCount = countRows.isEmpty() ? 0 : ((Number) ((DynaBean) countRows
					.get(0)).get("row_cnt")).intValue();
			List rows = queryRows(sql, args);

			Iterator itr = rows.iterator();

			List<EsopSumVipOrgCust> cust = new ArrayList();
			while (itr.hasNext()) {
				DynaBean dBean = (DynaBean) itr.next();
				EsopSumVipOrgCust i = new EsopSumVipOrgCust();

				i.setGroupNm(String.valueOf(PropertyUtils.getSimpleProperty(
						dBean, "group_nm")));

				i.setIdCnt(String.valueOf(PropertyUtils.getSimpleProperty(
						dBean, "id_cnt")));

				// The sums are read as BigDecimal. A null sum is turned into the text "null" by
				// String.valueOf.
				i.setOrgMembQty(String.valueOf((BigDecimal) PropertyUtils
						.getSimpleProperty(dBean, "org_memb_qty")));

				i.setTotInc(String.valueOf((BigDecimal) PropertyUtils.getSimpleProperty(
						dBean, "tot_inc")));

				i.setInfoInc(String.valueOf((BigDecimal) PropertyUtils.getSimpleProperty(
						dBean, "info_inc")));

				i.setMemberOffCnt(String.valueOf((BigDecimal) PropertyUtils
						.getSimpleProperty(dBean, "member_off_cnt")));

				cust.add(i);
			}

			log.info("总部直管客户 size=" + cust.size());

			ps = new PaginationSupport(cust, rowCount, begin, pageSize);
		} catch (Exception e) {
			log.error("", e);
		}
		return ps;
	}

	/**
	 * Here para[0] is the data date, bound to placeholders 1 and 3, and para[1] is the exact
	 * group_nm, bound to placeholder 2.
	 */
	public List<EsopSumVipCustDetail> findEsopZbValuesCustomerDetail(
			String[] para) {
		StringBuilder sql = new StringBuilder();

		// The coalesce calls replace null numbers with 0 and null texts with ''. This lets
		// setEsopZbValuesCustomerDetail call setScale without checking for null.
		sql.append("sel org_nm,coalesce(org_memb_qty ,0 ) as org_memb_qty ,coalesce(info_inc     ,0 ) as info_inc,");
		sql.append("coalesce(door_num     ,0 ) as door_num ,coalesce(city_nm      ,'') as city_nm,coalesce(telph1       ,'') as telph1,");
		sql.append("coalesce(pst_cd       ,'') as pst_cd,coalesce(cdr_indus_nm ,'') as cdr_indus_nm,coalesce(indus_catg_nm,'') as indus_catg_nm, coalesce(tot_inc     ,0 ) as tot_inc,");
		sql.append("coalesce(member_off_cnt,0 ) as member_off_cnt from (");
		sql.append(
				"sel cmcc_prov_prvd_id,id,org_memb_qty,tot_inc,info_inc,member_off_cnt from aibview.esop_sum_vip_org_cust where data_dt = ?")
				.append(" and group_nm = ?")
				.append(" and ");
		sql.append("id is not null )a ");
		sql.append("left outer join ");
		sql.append(
				"(sel * from aipview.tb_prt_org_tgt_rltn where (cmcc_prov_prvd_id,ID) in(sel cmcc_prov_prvd_id,ID ")
				.append("from aibview.esop_sum_vip_org_cust ")
				.append("where data_dt = ?").append("))b ");
		sql.append("on a.cmcc_prov_prvd_id = b.cmcc_prov_prvd_id and a.id = b.id ");
		sql.append("left outer join (sel * from aippara.tb_ref_cdr_indus_typ)c ");
		sql.append("on b.indus_type_cd = c.cdr_indus_cd ");
		sql.append("left outer join (sel * from aippara.tb_ref_indus_catg)d ");
		// The left joins leave org_nm null when no matching tb_prt_org_tgt_rltn row exists. A
		// comparison with NULL is not true, so this condition also drops those rows, along with
		// empty names.
		sql.append("on b.indus_catg_cd = d.indus_catg_cd where org_nm <> ''");

		log.info(sql.toString());

		ResultSet rs = null;
		PreparedStatement stmt = null;
		List list = null;
		Connection conn = null;

		List<EsopSumVipCustDetail> esopSumVipCustDetaiList = new ArrayList();
		try {
			conn = Db.getC3p0Con();

			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, para[0]);
			stmt.setString(2, para[1]);
			stmt.setString(3, para[0]);

			rs = stmt.executeQuery();
			// Columns are read by position in the select list: tot_inc is column 10, after
			// indus_catg_nm. Column 11, member_off_cnt, is not read.
			while (rs.next()) {
				EsopSumVipCustDetail esopSumVipCustDetail = new EsopSumVipCustDetail();

				esopSumVipCustDetail.setOrgNm(rs.getString(1));

				esopSumVipCustDetail.setOrgMembQty(rs.getBigDecimal(2));

				esopSumVipCustDetail.setTotInc(rs.getBigDecimal(10));

				esopSumVipCustDetail.setInfoInc(rs.getBigDecimal(3));

				esopSumVipCustDetail.setDoorNum(rs.getString(4));

				esopSumVipCustDetail.setCityNm(rs.getString(5));

				esopSumVipCustDetail.setTelph1(rs.getString(6));

				esopSumVipCustDetail.setPstCd(rs.getString(7));

				esopSumVipCustDetail.setCdrIndusNm(rs.getString(8));

				esopSumVipCustDetail.setIndusCatgNm(rs.getString(9));

				esopSumVipCustDetaiList.add(esopSumVipCustDetail);
			}
		} catch (SQLException e) {
			log.error("executeQuery", e);
			// If a row fails partway through, the rows already read are returned.
			return esopSumVipCustDetaiList;
		} finally {
			Db.close(conn, stmt, rs);
		}
		return esopSumVipCustDetaiList;
	}

	/**
	 * Maps each detail bean to a CoolMap keyed "one" to "ten", in the order org name, member
	 * quantity, info income, then the text fields, and finally total income.
	 */
	public List<CoolMap> setEsopZbValuesCustomerDetail(
			List<EsopSumVipCustDetail> listEsopSumVipCustDetail,
			String searchDate, String name) {
		List<CoolMap> listCoolMap = new ArrayList();
		NumberFormat Num = NumberFormat.getNumberInstance();

		for (int i = 0; i < listEsopSumVipCustDetail.size(); i++) {
			CoolMap coolMapRef = new CoolMap();
			coolMapRef
					.add("one",
							listEsopSumVipCustDetail
									.get(i).getOrgNm().trim())
					.add("two",
							Num.format(listEsopSumVipCustDetail
									.get(i).getOrgMembQty().setScale(2, 4)))
					.add("three",
							Num.format(listEsopSumVipCustDetail
									.get(i).getInfoInc().setScale(2, 4)))
					.add("four",
							listEsopSumVipCustDetail
									.get(i).getDoorNum())
					.add("five",
							listEsopSumVipCustDetail
									.get(i).getCityNm())
					.add("six",
							listEsopSumVipCustDetail
									.get(i).getTelph1())
					.add("seven",
							listEsopSumVipCustDetail
									.get(i).getPstCd())
					.add("eight",
							listEsopSumVipCustDetail
									.get(i).getCdrIndusNm())
					.add("nine",
							listEsopSumVipCustDetail
									.get(i).getIndusCatgNm())
					.add("ten",
							Num.format(listEsopSumVipCustDetail
									.get(i).getTotInc()));

			listCoolMap.add(coolMapRef);
		}
		return listCoolMap;
	}

	/**
	 * Writes a chart XML file comparing the group2 values of the KPI named by type, within one
	 * group1, for the month mon. Every call writes to the same path under the web root.
	 */
	public void createComparKpi(HttpServletRequest request, String mon,
			String type, String group1) {
		log.info("组别一与组别二对同一指标的比较，接受参数：mon=" + mon + ";type=" + type
				+ ";group1=" + group1);

		HashMap mapColumn = new HashMap();
		mapColumn.put("formatNumberScale", "0");
		mapColumn.put("shownames", "1");
		mapColumn.put("baseFont", "宋体");
		mapColumn.put("baseFontSize", "12");

		mapColumn.put("showvalues", "0");

		mapColumn.put("decimals", "2");

		mapColumn.put("imageSave", "1");
		mapColumn.put("imageSaveURL", "FusionCharts/FusionChartsSave.jsp");

		HashMap mapColumn1 = new HashMap();
		mapColumn1.put("color", "226DDD");
		mapColumn1.put("showValues", "0");

		List list1 = new ArrayList();

		// mon is replaced with the result of DateUtil.getLastDayOfMonth, and that value is then
		// matched against data_dt.
		mon = DateUtil.getLastDayOfMonth(mon);

		List intarr = GetColumnValue(mon, type, group1);

		// GetColumnValue puts the list of group2 names as its last element, and it is used here as
		// the chart categories.
		List listGroup = (List) intarr.get(intarr.size() - 1);
		DecimalFormat del = new DecimalFormat("#.##");
		for (int i = 0; i < intarr.size(); i++) {
			list1.add(intarr.get(i));
		}

		String webpath = request.getRealPath("/");
		XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn, listGroup,
				mapColumn1, list1, null, null, null, null),
				webpath + "/data/importantCust/comparKPI.xml");
	}

	/**
	 * Returns one value per group2 for the KPI named by type, followed by one final element
	 * holding the group2 names. If type matches none of the six names, only that final list is
	 * returned. On a query error, whatever was gathered so far is returned.
	 */
	public static List GetColumnValue(String mon, String type, String group1) {
		List values = new ArrayList();
		List listColumn = new ArrayList();
		String sql_str = "";

		sql_str = "sel group2 ,count(distinct group_nm) as group_cnt ,sum(tot_inc) as tot_inc ,sum(info_inc) as info_inc ,"
				+ "count(distinct id) as id_cnt ,sum(org_memb_qty) as org_memb_qty ,"
				+ "sum(member_off_cnt) as member_off_cnt  from aibview.esop_sum_vip_org_cust where data_dt = ? "
				+ "and group1 = ? "
				+ "group by group2 order by group2";
		try {
			List rows = queryRows(sql_str, Arrays.asList(mon, group1));

			Iterator itr = rows.iterator();

			while (itr.hasNext()) {
				DynaBean dBean = (DynaBean) itr.next();

				listColumn.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean,
						"group2")));

				// The type text must equal one of these Chinese KPI names exactly. Each name
				// selects one aggregated column, for example "总收入" selects tot_inc.
				if ("重点集团客户数".equals(type))
					values.add(String.valueOf(PropertyUtils.getSimpleProperty(
							dBean, "group_cnt")));
				else if ("总收入".equals(type))
					values.add(String.valueOf(PropertyUtils.getSimpleProperty(
							dBean, "tot_inc")));
				else if ("信息化收入".equals(type))
					values.add(String.valueOf(PropertyUtils.getSimpleProperty(
							dBean, "info_inc")));
				else if ("分支集团客户数".equals(type))
					values.add(String.valueOf(PropertyUtils.getSimpleProperty(
							dBean, "id_cnt")));
				else if ("集团成员到达数".equals(type))
					values.add(String.valueOf(PropertyUtils.getSimpleProperty(
							dBean, "org_memb_qty")));
				else if ("成员离网数".equals(type))
					values.add(String.valueOf(PropertyUtils.getSimpleProperty(
							dBean, "member_off_cnt")));
			}
		} catch (Exception e) {
			log.error("pievalue查询异常", e);
		}
		// The name list is appended even when the query fails, so callers can always take the last
		// element.
		values.add(listColumn);
		return values;
	}
}
