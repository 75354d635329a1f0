/*
 * Builds chart XML data files that compare group-customer indicators. Each public create method
 * sets up a chart attribute map and three series attribute maps, then calls its static query
 * method. It splits the returned flat list into three series and writes the document under the web
 * root's data/importantCust folder. Both query methods return the same shape: three value strings
 * per result row, in row order, followed by one last element that is the list of category labels.
 * The create methods depend on that shape: they take the labels from the last index and deal the
 * rest out by index modulo three.
 */
package com.jalnovia.ImportantCust;

import com.jalnovia.gj.KpiIncome;
import com.jalnovia.util.DateUtil;
import com.belvavo.db.utils.XmlUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

public class Percent20Service {
    public static final Logger log = Logger.getLogger(Percent20Service.class);
    public Percent20Service() {
    }
    /**
     * Filled by the instance initializer below each time the service is constructed, so every
     * instance holds its own map.
     */
    HashMap mapPie = null;

    {
        mapPie = new HashMap();
		mapPie.put("formatNumberScale", "0");
		mapPie.put("baseFont","宋体");
		mapPie.put("baseFontSize","12");
		mapPie.put("sYAxisValuesDecimals","$");
		mapPie.put("baseFontSize","12");
		mapPie.put("numDivLines","3");
		mapPie.put("palette","4");
		mapPie.put("decimals","2");
		mapPie.put("enableRotation","0");
		mapPie.put("imageSave","1");
		mapPie.put("imageSaveURL","FusionCharts/FusionChartsSave.jsp");
	}

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

    /**
     * Writes percent20.xml. type must be one of the six indicator names that GetColumnValue
     * recognises, and it also appears in the series labels.
     */
    public void createColumn(HttpServletRequest request, String mon, String type) {
		log.info("重点客户kpi占比，接受参数：mon="+mon+";type="+type);
		HashMap mapColumn = new HashMap();
		mapColumn.put("formatNumberScale","0");
		mapColumn.put("shownames","1");
		mapColumn.put("baseFont","宋体");
		mapColumn.put("sYAxisValuesDecimals","$");
		mapColumn.put("baseFontSize","12");
		mapColumn.put("showvalues","0");
		mapColumn.put("decimals","2");
		mapColumn.put("imageSave","1");
		mapColumn.put("imageSaveURL","FusionCharts/FusionChartsSave.jsp");
		HashMap mapColumn1 = new HashMap();
		mapColumn1.put("seriesName",type+"整体收入后80%集团");
		mapColumn1.put("showValues","0");
		mapColumn1.put("color","1874CD");
		HashMap mapColumn2 = new HashMap();
		mapColumn2.put("seriesName",type+"整体收入前20%集团");
		mapColumn2.put("color","FF8C00");
		mapColumn2.put("showValues","0");
		HashMap mapColumn3 = new HashMap();
		mapColumn3.put("showValues","1");
		mapColumn3.put("parentYAxis","S");
		// %25 is the percent-encoded form of %, so the ratio series, placed on the axis named S,
		// shows values such as 70% within the fixed 0 to 100 range.
		mapColumn3.put("numberSuffix","%25");
		mapColumn3.put("seriesName",type+"整体收入前20%集团占比");
		mapColumn3.put("yAxisMinValue","0%");
		mapColumn3.put("yAxisMaxValue","100%");
		List list1 = new ArrayList();
		List list2 = new ArrayList();
		List list3 = new ArrayList();
		// mon is replaced before the query, so the SQL filters data_dt on the month's last day
		// rather than on the value passed in.
		mon = DateUtil.getLastDayOfMonth(mon);
		List intarr = GetColumnValue(mon, type);
		DecimalFormat df = new DecimalFormat("#.##");
		// The label list is always the last element, even for an empty result, so size is at least
		// 1 and the loop below may simply run zero times.
		List listGroup = (List)intarr.get(intarr.size()-1);
		// values come in triples: series 1, series 2, ratio
		for (int i = 0; i < intarr.size() - 1; i++) {
			// With two rows intarr has seven entries: indices 0 and 3 go to list1, 1 and 4 to
			// list2, 2 and 5 to list3, and index 6, the label list, is excluded by the loop bound.
			if (i % 3 == 0) {
				list1.add(intarr.get(i));
			} else if (i % 3 == 1) {
				list2.add(intarr.get(i));
			} else {
				list3.add(intarr.get(i));
			}
		}
		// The request is used only to find the web root on disk.
		String webpath = request.getRealPath("/");
		XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn, listGroup, mapColumn1, list1,mapColumn2, list2, mapColumn3, list3), webpath +"/data/importantCust/percent20.xml");
	}

    /**
     * For each group1, ordered ascending, returns three strings: the indicator total for groups
     * ranked 108 and above, the total for groups ranked below 108, and the percent share of the
     * latter.
     */
    public static List GetColumnValue(String mon,String zhibiao){
		List values = new ArrayList();
		List listColumn = new ArrayList();
		String sql_str = "";
		String target1 = null;
		String target2 = null;
		// zhibiao chooses the aggregate for each side. For any other name both targets stay null,
		// and a null zhibiao throws here, before the try block.
		if(zhibiao.equals("重点集团客户数")){
			// Counting distinct names means a pair with no t1 match after the left join adds
			// nothing, while the sum variants use coalesce to treat a missing side as 0.
			target1 = "count(distinct t1.group_nm)";
			target2 = "count(distinct t2.group_nm)";
		}else if(zhibiao.equals("分支集团客户数")){
			target1 = "sum(coalesce(t1.id_cnt,0))";
			target2 = "sum(coalesce(t2.id_cnt,0))";
		}else if(zhibiao.equals("信息化收入")){
			target1 = "sum(coalesce(t1.info_inc,0))";
			target2 = "sum(coalesce(t2.info_inc,0))";
		}else if(zhibiao.equals("总收入")){
			target1 = "sum(coalesce(t1.tot_inc,0))";
			target2 = "sum(coalesce(t2.tot_inc,0))";
		}else if(zhibiao.equals("集团成员到达数")){
			target1 = "sum(coalesce(t1.org_memb_qty,0))";
			target2 = "sum(coalesce(t2.org_memb_qty,0))";
		}else if(zhibiao.equals("成员离网数")){
			target1 = "sum(coalesce(t1.member_off_cnt,0))";
			target2 = "sum(coalesce(t2.member_off_cnt,0))";
		}
		String safeMon = escapeSql(mon);
		
		// t0 lists every group1/group_nm pair for the day. t1 and t2 aggregate the same table per
		// pair, and their qualify rank(tot_inc) conditions, below 108 and 108 or more, are
		// complements. As a result, each pair joins to at most one side. The outer query groups by
		// group1, giving one row per label.
		sql_str = "sel t0.group1 as t2_group1," + target2 + " as little_tot_inc\t," 
		+ target1 + " as more_tot_inc" 
		+ " from (sel group1,group_nm from aibview.esop_sum_vip_org_cust "
		+ "where data_dt = '"+safeMon+"' "
		+ "group by group1,group_nm\t)t0\t"
		+"left outer join ("
		+ "sel group1,group_nm,tot_inc,info_inc,id_cnt,org_memb_qty,member_off_cnt "
		+ "from (sel group1,group_nm,sum(tot_inc) as tot_inc,"
		+ "sum(info_inc) as info_inc, "
		+ "count(distinct id) as id_cnt,"
		+ "sum(org_memb_qty) as org_memb_qty,\t"
		+ "sum(member_off_cnt) as member_off_cnt\t"
		+ "from aibview.esop_sum_vip_org_cust "
		+ "where data_dt = '"+safeMon+"'"
		+ "group by group1,group_nm) a\t"
		+ "qualify rank(tot_inc) < 108\t)t1\t"
		+ "on t0.group1 = t1.group1 and t0.group_nm = t1.group_nm "
		+ "left outer join\t(\t"
		+ "sel group1,group_nm,tot_inc,info_inc,id_cnt,org_memb_qty,member_off_cnt\t"
		+ "from\t(sel group1,group_nm,sum(tot_inc) as tot_inc,"
		+ "sum(info_inc) as info_inc, "
		+ "count(distinct id) as id_cnt,"
		+ "sum(org_memb_qty) as org_memb_qty,\t"
		+ "sum(member_off_cnt) as member_off_cnt\t"
		+ "from aibview.esop_sum_vip_org_cust\t"
		+ "where data_dt = '"+safeMon+"'" 
		+ "group by group1,group_nm)a\tqualify rank(tot_inc) >= 108\t)t2\t"
		+ "on t0.group1 = t2.group1  and t0.group_nm = t2.group_nm "
		+ " group by 1 order by 1";
		log.info(sql_str);
		try {
			KpiIncome kpiIncome = new KpiIncome();
			// Each row is a DynaBean whose properties are read by the same names as the column
			// aliases in sql_str.
			List rows = kpiIncome.query(sql_str);
			Iterator itr = rows.iterator();
			while (itr.hasNext()) {
				DynaBean dBean = (DynaBean) itr.next();
				// Each row adds one label and three values, which keeps the labels parallel to the
				// triples.
				listColumn.add("" +PropertyUtils.getSimpleProperty(dBean,"t2_group1"));
				// These strings are parsed below, which works because count and the coalesced sums
				// over a non-empty group do not come back null.
				String s1 = "" + PropertyUtils.getSimpleProperty(dBean,"little_tot_inc");
				values.add(s1);
				String s2 = ""+PropertyUtils.getSimpleProperty(dBean,"more_tot_inc");
				values.add(s2);
				// The share of the below-108 side is a percent, as the series' "%" suffix shows:
				// s1=30 and s2=70 give 70. When the sum is zero or less, the share is set to 100
				// instead of dividing.
				if(Double.parseDouble(s1) + Double.parseDouble(s2) > 0){
                    values.add( String.valueOf(Double.parseDouble(s2)*100/(Double.parseDouble(s1)+Double.parseDouble(s2))) );
				}else{
					values.add("100");
				}
			}
		} catch (Exception e) {
			// Failures are logged and not rethrown. Values already added are kept, and the label
			// list is still appended afterwards.
			log.error("pievalue查询异常", e);
		}
		values.add(listColumn);
		return values;
	}

	/**
	 * Writes percentCustomer552Important.xml, comparing important-customer and whole-network
	 * totals per industry label. mon is passed on unchanged, because the query method derives the
	 * last day itself.
	 */
	public void createColumnForImportantCustomer(HttpServletRequest request, String mon, String type) {
		log.info("重点集团客户kpi与全网集团客户kpi占比，接受参数：mon=" + mon +";type=" + type);
		HashMap mapColumn = new HashMap();
		mapColumn.put("formatNumberScale", "0");
		mapColumn.put("shownames","1");
		mapColumn.put("baseFont","宋体");
		mapColumn.put("sYAxisValuesDecimals","$");
		mapColumn.put("baseFontSize","12");
		mapColumn.put("showvalues","0");
		mapColumn.put("decimals","2");
		mapColumn.put("imageSave","1");
		mapColumn.put("imageSaveURL","FusionCharts/FusionChartsSave.jsp");
		HashMap mapColumn1 = new HashMap();
		mapColumn1.put("seriesName","全网集团客户"+type);
		mapColumn1.put("showValues","0");
		mapColumn1.put("color","1874CD");
		HashMap mapColumn2 = new HashMap();
		mapColumn2.put("seriesName","重点集团客户"+type);
		mapColumn2.put("showValues","0");
		mapColumn2.put("color","FF8C00");
		HashMap mapColumn3 = new HashMap();
		mapColumn3.put("seriesName","重点集团客户"+type+"占比");
		mapColumn3.put("showValues","1");
		mapColumn3.put("parentYAxis","S");
		mapColumn3.put("numberSuffix","%25");
		mapColumn3.put("yAxisMinValue","0%");
		mapColumn3.put("yAxisMaxValue","100%");
		List list1 = new ArrayList();
		List list2 = new ArrayList();
		List list3 = new ArrayList();
		List intarr = GetColumnValueForImportantCustomer(mon, type);
		List listGroup = (List)intarr.get(intarr.size()-1);
		DecimalFormat df = new DecimalFormat("#.##");
		// Here list1 receives bii, the whole-network value, and list2 receives aii, the
		// important-customer value, matching the order of mapColumn1 and mapColumn2.
		for (int i = 0; i < intarr.size() - 1; i++) {
			if (i % 3 == 0) {
				list1.add(intarr.get(i));
			} else if (i % 3 == 1) {
				list2.add(intarr.get(i));
			} else {
				list3.add(intarr.get(i));
			}
		}
		String webpath = request.getRealPath("/");
		XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn, listGroup, mapColumn1, list1,mapColumn2, list2, mapColumn3, list3), webpath +"/data/importantCust/percentCustomer552Important.xml");
	}

	/**
	 * mon filters dm_sum_org_mid directly, while its last day filters esop_sum_vip_org_cust, so
	 * mon must suit both the month column and DateUtil.
	 */
	public static List GetColumnValueForImportantCustomer(String mon,String type){
		String lastDay = DateUtil.getLastDayOfMonth(mon);
		List values = new ArrayList();
		List listColumn = new ArrayList();
		String sql_str = "";
		// The b side maps eight industry codes to labels so it can join to a on group1. Rows with
		// other codes are filtered out, and any a label without a b match gets null bii and stat.
		String safeType = escapeSql(type);
		String safeMon = escapeSql(mon);
		String safeLastDay = escapeSql(lastDay);
		// The CASE compares literal indicator names with type inside the SQL; any value that
		// matches none of them falls to the else branch and sums member quantities. stat is
		// a*100/b, and nullif turns a zero b into null instead of dividing: a=30 and b=120 give
		// 25.
		sql_str = "sel a.group1 as ag,\ta.info_inc as aii, b.info_inc as bii, "
				+ "a.info_inc*100/nullif(b.info_inc,0) as stat from ( "
				+ "sel group1,"
				+ "case when '集团客户数' = '"+safeType+"' then count(distinct id) "
				+ "when '信息化收入' = '"+safeType+"' then sum(info_inc) "
				+ "when '总收入' = '"+safeType+"' then sum(tot_inc) "
				+ "when '成员离网数' = '"+safeType+"' then sum(member_off_cnt) "
				+ "else sum(org_memb_qty) end as info_inc "
				+ "from aibview.esop_sum_vip_org_cust "
				+ "where data_dt = '"+safeLastDay+"' "
				+ "group by group1 "
				+ ")a "
				+ "left outer join "
				+ "( "
				+ "sel case when indus_catg_cd = '03' then '制造' "
				+ "when indus_catg_cd = '19' then '政府' "
				+ "when indus_catg_cd = '08' then '商贸服务' "
				+ "when indus_catg_cd = '02' then '能源化工' "
				+ "when indus_catg_cd = '10' then '金融' "
				+ "when indus_catg_cd = '06' then '交通物流' "
				+ "when indus_catg_cd = '05' then '建筑' "
				+ "when indus_catg_cd = '07' then 'IT' "
				+ "else '其他' end as  group1, "
				+ "\t\t\tcase when '集团客户数' = '"+safeType+"' then count(distinct org_cust_id) "
				+ "when '信息化收入' = '"+safeType+"' then sum(info_incm) "
				+ "when '总收入' = '"+safeType+"' then sum(whole_incm) "
				+ "when '成员离网数' = '"+safeType+"' then sum(member_off_cnt) "
				+ "else sum(member_cnt) end as info_inc "
				+ "from aibview.dm_sum_org_mid "
				+ "where mon = '"+safeMon+"' "
				+ "and indus_catg_cd in ('03','19','08','02','10','06','05','07') "
				+ "group by group1 "
				+ ")b "
				+ "on a.group1 = b.group1 order by ag";
		try {
			KpiIncome kpiIncome = new KpiIncome();
			List rows = kpiIncome.query(sql_str);
			Iterator itr = rows.iterator();
			while (itr.hasNext()) {
				DynaBean dBean = (DynaBean) itr.next();
				listColumn.add(""+PropertyUtils.getSimpleProperty(dBean,"ag"));
				// The order bii, aii, stat fixes the triple layout. A null column becomes the text
				// null and is passed on unchanged.
				values.add("" + PropertyUtils.getSimpleProperty(dBean,"bii"));
				values.add("" + PropertyUtils.getSimpleProperty(dBean,"aii"));
				values.add("" + PropertyUtils.getSimpleProperty(dBean,"stat"));
				
			}
		} catch (Exception e) {
			// As in GetColumnValue, the error is logged and a partial list is returned with the
			// labels still last.
			log.error("pievalue查询异常", e);
		}
		values.add(listColumn);
		return values;
	}		
}
