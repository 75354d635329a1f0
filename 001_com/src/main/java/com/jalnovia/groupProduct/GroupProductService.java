/*
 * Produces chart XML documents for group-product views. Each create method fills attribute maps
 * for the chart and its series, then calls a Get method that runs SQL through the inherited query.
 * It passes the returned lists to XmlUtil.createDocument. The Get methods return a flat list whose
 * last element is the category label list (dates or province ids). The two-value queries
 * interleave a count and a ratio per row, which the create methods split by index parity. Query
 * errors are logged, and the result keeps whatever rows were read before the error.
 */
package com.jalnovia.groupProduct;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.util.DateUtil;
import com.belvavo.db.utils.BaseDaoSupport;
import com.belvavo.db.utils.Vo;
import com.belvavo.db.utils.XmlUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;

/**
 * 集团产品展示service
 */

public class GroupProductService extends BaseDaoSupport{
	
	public static final Logger log = Logger.getLogger(GroupProductService.class);
	
	/**
	 * Pie chart attributes, first filled by the constructor; createM2MMonthly replaces the map
	 * with a new one on every call, and that new map is what it renders.
	 */
	HashMap mapPie = null;
	
	public GroupProductService()
    {
       
		mapPie = new HashMap();
		mapPie.put("formatNumberScale", "0");
		mapPie.put("baseFont", "宋体");
		mapPie.put("baseFontSize", "12");
		mapPie.put("sYAxisValuesDecimals", "$");
		mapPie.put("baseFontSize", "12");
		mapPie.put("numDivLines", "3");
		mapPie.put("palette", "4");
		mapPie.put("decimals", "2");
		mapPie.put("enableRotation", "0");
		mapPie.put("imageSave", "1");
		mapPie.put("imageSaveURL","FusionCharts/FusionChartsSave.jsp");
    }

    /**
     * 移动400用户数ajax
     */ 
    public Document createColumn400Mobile(HttpServletRequest request)
	{
    	// Chart-level attributes; series attributes go in separate maps, one per series.
    	HashMap mapColumn = new HashMap();
    	mapColumn.put("formatNumberScale", "0");
    	mapColumn.put("shownames", "1");
    	mapColumn.put("baseFont", "宋体");
    	mapColumn.put("baseFontSize", "12");
    	mapColumn.put("limitsDecimalPrecision", "0");
    	mapColumn.put("caption", "集团客户数（千家）");
    	mapColumn.put("divLineDecimalPrecision", "1");
    	mapColumn.put("showvalues", "0");
    	mapColumn.put("decimals", "2");
    	mapColumn.put("imageSave", "1");
		mapColumn.put("imageSaveURL","FusionCharts/FusionChartsSave.jsp");
    	
		HashMap mapColumn1 = new HashMap();
		mapColumn1.put("seriesName", "移动400订购集团数");
		mapColumn1.put("color", "AFD8F8");
		mapColumn1.put("showValues", "0");
		
		HashMap mapColumn3 = new HashMap();
		mapColumn3.put("seriesName", "净增移动400订购集团数占比");
		mapColumn3.put("showValues", "1");
		// The ratio series is bound to the secondary axis ("S") with 0% to 100% bounds, apart from
		// the count columns.
		mapColumn3.put("parentYAxis", "S");
		mapColumn3.put("numberSuffix", "%25");
		mapColumn3.put("yAxisMinValue", "0%");
		mapColumn3.put("yAxisMaxValue", "100%");
		
		List list1 = new ArrayList<String>();
		List list3 = new ArrayList<String>();
		// mon is a yyyyMMdd date string that becomes the lower op_time bound in the SQL and picks
		// the monthly tables.
		String mon = DateUtil.getRecentTHURSDAY(4, "yyyyMMdd");
		List intarr = GetColumnValue(mon);
		DecimalFormat   df   =   new   DecimalFormat("#.##");
		// The last element of intarr is the op_time label list, so the loop below stops before it.
		List listMonth = (List)intarr.get(intarr.size()-1);
		
		// intarr holds one org_cnt, new_stat pair per row. With two dates it is [c0, p0, c1, p1,
		// labels]: indices 0 and 2 go to list1 and indices 1 and 3 go to list3. After a failed
		// query only the empty label list is present, so both series stay empty.
		for(int i=0;i<intarr.size()-1;i++)
		{
			if(i%2 == 0)
		    {
			    list1.add(intarr.get(i));
		    }
		   else if(i%2 == 1)
		    {
			   list3.add(intarr.get(i));
		    }
		}
		// The middle series arguments are null here, whereas createWlan fills that slot with a
		// third series.
		return XmlUtil.createDocument(mapColumn, listMonth, mapColumn1, list1, null, null, mapColumn3, list3);
	}

    /**
     * 集团M2M业务数ajax
     */
    public Document createM2M(HttpServletRequest request)
	{
		HashMap mapColumn = new HashMap();
		mapColumn.put("formatNumberScale", "0");
		mapColumn.put("shownames", "1");
		mapColumn.put("baseFont", "宋体");
		mapColumn.put("sYAxisValuesDecimals", "$");
		mapColumn.put("baseFontSize", "12");
		mapColumn.put("caption", "M2M周报");
		mapColumn.put("showvalues", "0");
		mapColumn.put("decimals", "2");
		mapColumn.put("imageSave", "1");
		mapColumn.put("imageSaveURL","FusionCharts/FusionChartsSave.jsp");
		
		HashMap mapColumn1 = new HashMap();
		mapColumn1.put("color", "0099FF");
		mapColumn1.put("seriesName", "终端数");
		mapColumn1.put("color", "1874CD");
		mapColumn1.put("showValues", "0");

		HashMap mapColumn3 = new HashMap();
		mapColumn3.put("seriesName", "终端数占比");
		mapColumn3.put("color", "#6622F8");
		mapColumn3.put("showValues", "1");
		mapColumn3.put("parentYAxis", "S");
		mapColumn3.put("numberSuffix", "%25");
		mapColumn3.put("yAxisMinValue", "0%");
		mapColumn3.put("yAxisMaxValue", "100%");
		
		List list1 = new ArrayList<String>();
		List list3 = new ArrayList<String>();
		// Follows the createColumn400Mobile flow, but passes 8 to getRecentTHURSDAY and reads the
		// M2M query, whose counts are not scaled.
		String mon = DateUtil.getRecentTHURSDAY(8, "yyyyMMdd");
		List intarr = GetColumnValueM2MWeek(mon);
		DecimalFormat   df   =   new   DecimalFormat("#.##");
		List listMonth = (List)intarr.get(intarr.size()-1);
		
		for(int i=0;i<intarr.size()-1;i++)
		{
			if(i%2 == 0)
			{
				list1.add(intarr.get(i));
			}
			else if(i%2 == 1)
			{
			    list3.add(intarr.get(i));
			}
 		}
		String path = request.getRealPath("/");
		
		return XmlUtil.createDocument(mapColumn, listMonth, mapColumn1, list1, null, null, mapColumn3, list3);
	}

    /**
     * 集团M2M业务月报分省数ajax，只显示前10个省
     */
    public Document createM2MMonthly(HttpServletRequest request)
	{
		HashMap mapColumn = new HashMap();
		mapPie = new HashMap();
		mapPie.put("formatNumberScale", "0");
		mapPie.put("baseFont", "宋体");
		mapPie.put("baseFontSize", "12");
		mapPie.put("palette", "4");
		mapPie.put("animate", "1");
		mapPie.put("decimals", "2");
		mapPie.put("enableRotation", "0");
		mapPie.put("caption", "M2M月报");
		mapPie.put("imageSave", "1");
		mapPie.put("imageSaveURL","FusionCharts/FusionChartsSave.jsp");
		
		Calendar calendar = Calendar.getInstance();
		// From day 14 on, the previous month is used; on days 1 to 13 the month two back is used.
		// On May 20, mon ends in "04"; on May 5, it ends in "03".
		if(calendar.get(Calendar.DATE)>13)
		{
			 calendar.add(Calendar.MONTH, -1);
		}
		else
		{
			 calendar.add(Calendar.MONTH, -2);
		}
		 
		String mon = DateUtil.dateFormat(calendar.getTime(), "yyyyMM");
		List list = GetM2MMonthValue(mon);
		// pie1 is the province-id list that GetM2MMonthValue appends last; value i pairs with id
		// i.
		List pie1 = (List)list.get(list.size()-1);
		List resList = new ArrayList();
		for(int i = 0; i<list.size()-1; i++)
		{
			Vo vo = new Vo();
			String provId = (String)pie1.get(i);
			// 10000 is the id the query gives to the summed bucket of provinces ranked below the
			// top nine, and it is labelled "其他". Other ids are turned into names through
			// ExtConstant.
			if("10000".equals(provId))
				vo.setLabel("其他");
			else
				vo.setLabel(ExtConstant.getProvNameByProvID(provId));
			
			// Values stay strings as read from the query.
			vo.setValue((String)list.get(i));
		    resList.add(vo);
		}
		
		return XmlUtil.createDocument(mapPie, resList);
	}

    /**
     * WLAN用户数ajax
     */
    public Document createWlan(HttpServletRequest request)
	{
		HashMap mapColumn = new HashMap();
		mapColumn.put("formatNumberScale", "0");
		mapColumn.put("shownames", "1");
		mapColumn.put("baseFont", "宋体");
		mapColumn.put("sYAxisValuesDecimals", "$");
		mapColumn.put("baseFontSize", "12");
		mapColumn.put("showvalues", "0");
		mapColumn.put("decimals", "2");
		mapColumn.put("imageSave", "1");
		mapColumn.put("imageSaveURL","FusionCharts/FusionChartsSave.jsp");
		
		HashMap mapColumn1 = new HashMap();
		mapColumn1.put("color", "0099FF");
		mapColumn1.put("seriesName", "中国移动用户数");
		mapColumn1.put("showValues", "0");
		
		HashMap mapColumn2 = new HashMap();
		mapColumn2.put("color", "3366DD");
		mapColumn2.put("seriesName", "联通用户数");
		mapColumn2.put("showValues", "0");		
		
		HashMap mapColumn3 = new HashMap();
		mapColumn3.put("seriesName", "电信用户数");
		mapColumn3.put("showValues", "0");
		
		List list1 = new ArrayList<String>();
		List list2 = new ArrayList<String>();
		List list3 = new ArrayList<String>();
		Calendar calendar = Calendar.getInstance();
		// The window runs from 30 days before today through today, both as yyyyMMdd.
		String endDt = DateUtil.dateFormat(calendar.getTime(), "yyyyMMdd");
		calendar.add(Calendar.DAY_OF_MONTH, -30);
		String startDt = DateUtil.dateFormat(calendar.getTime(), "yyyyMMdd");
		SortedMap<String,List<String>> sortedMap = GetWlanValue(startDt,endDt);
		
		DecimalFormat   df   =   new   DecimalFormat("#.##");
		List<String> listMonth = new ArrayList<String>();
		
		// sortedMap iterates in ascending yyyyMMdd order, which is date order. Indices 0, 1 and 2
		// of each value list (user_typ 0, 1, 2) feed list1, list2 and list3, so the three series
		// stay aligned with listMonth.
		Iterator<String> iterator = sortedMap.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			listMonth.add(key);
			list1.add(sortedMap.get(key).get(0));
			list2.add(sortedMap.get(key).get(1));			
			list3.add(sortedMap.get(key).get(2));
		}
		
		return XmlUtil.createDocument(mapColumn, listMonth, mapColumn1,list1,mapColumn2,list2, mapColumn3, list3);
	}
	
    /**
     * 生成移动400用户数查询sql
     */
    public String createMobile400Sql(String mon,String format,String tablePre) {
    	
    	// Each string from DateUtil.getRecentMonth, prefixed with tablePre, names one table, and
    	// one select is emitted per table.
    	List<String> tableList = DateUtil.getRecentMonth(mon, format, "yyyyMM");
    	StringBuffer sql = new StringBuffer();
    	for(int i=0;i<tableList.size();i++){
    		// org_cnt and the new count are both divided by 1000, so new_stat is GP0390009 as a
    		// percentage of GP0390001.
    		sql.append("sel op_time,sum(case when zb_code = 'GP0390001' then zb_value else 0 end)/1000" +
			" as org_cnt,");
    		sql.append("(sum(case when zb_code = 'GP0390009' then zb_value else 0 end)/1000)" +
    				"*100.00/org_cnt as new_stat from  ");
    		// An entry such as "202403" with the prefix "aibview.stat_rep_content_" names
    		// aibview.stat_rep_content_202403.
    		sql.append(tablePre+ tableList.get(i) );
    		// Keeps only the prov_id 19999 rows of report GP039 from op_time mon onward.
    		sql.append(" where prov_id = 19999	and rep_no = 'GP039' and op_time >='" ).append(mon).append("'" );
    		sql.append(" group by 1");
    		
    		// Selects are joined with union all, with no joiner after the last one; an empty table
    		// list yields an empty string.
    		if(i != tableList.size()-1){
    			sql.append(" union all ");
    		}
		}
    	
    	return sql.toString();
    }
    
    /**
     *  生成M2M周报查询sql
     */
    public String createM2MSql(String mon,String format,String tablePre) {
    	
    	List<String> tableList = DateUtil.getRecentMonth(mon, format, "yyyyMM");
    	StringBuffer sql = new StringBuffer();
    	for(int i=0;i<tableList.size();i++){
    		// Unlike the 400 query, counts are not divided by 1000 here, and new_stat is GP0410004
    		// as a percentage of GP0410002.
    		sql.append("sel op_time,sum(case when zb_code = 'GP0410002' then zb_value else 0 end)" +
			" as org_cnt,");
    		sql.append("sum(case when zb_code = 'GP0410004' then zb_value else 0 end)" +
    				"*100.00/org_cnt as new_stat from  ");
    		sql.append(tablePre+ tableList.get(i) );
    		sql.append(" where prov_id = 19999	and rep_no = 'GP041' and op_time >='" ).append(mon).append("'" );
    		sql.append(" group by 1");
    		
    		if(i != tableList.size()-1){
    			sql.append(" union all ");
    		}
		}
    	
    	return sql.toString();
    }
    
    /**
     * 查询M2M月报分省数据，数值依次放在list中，最后一项为省份id的list
     * @param mon
     * @return
     */
	public List GetM2MMonthValue(String mon)
    {
    	List values = new ArrayList();
    	List listColumn = new ArrayList();
    	// Ranks provinces other than 19999 by their GP0040149 value and keeps ranks 1 to 9 as
    	// separate rows. The rest are summed into one row with prov_id 10000. The 19999 row is
    	// joined as b, so v2 is each value as a percentage of it. Rows are ordered by value,
    	// ascending.
    	String sql_str = "sel prov_id,a.zb_value1 v1,a.zb_value1 *100.00/b.zb_value1 v2 " +
    			" from (sel prov_id," +
    			"cast(zb_value as integer) as zb_value1," +
    			"rank(zb_value1) as link " +
    			"from aibview.stat_rep_content_" + mon +" where zb_code = 'GP0040149' " +
    					" and prov_id <> 19999" +
    			" qualify rank(zb_value1) <= 9 "+
    					" union all"+
    			" sel 10000,sum(zb_value1) as zb_value1,10 as link" +
    			" from "+
    					" (sel prov_id,cast(zb_value as integer) as zb_value1,rank(zb_value1) as link"+
    			" from aibview.stat_rep_content_" + mon +" where zb_code = 'GP0040149' " +
    			" and prov_id <> 19999 "+
    			" qualify rank(zb_value1) > 9"+
    			" )t"+
    					" )a"+
    			" left outer join" +
    					" (sel cast(zb_value as integer) as zb_value1"+
    			" from aibview.stat_rep_content_" + mon +" where zb_code = 'GP0040149'" +
    			" and prov_id = 19999"+
    			" )b on 1 = 1"+
    					" order by a.zb_value1";
    	
    	 
    	log.info(sql_str);
    	  try{
    		  Iterator itr = super.query(sql_str).iterator();
              while(itr.hasNext()) {
            	  DynaBean dBean = (DynaBean)itr.next();
            	  // Only prov_id and v1 are read back: the id goes to the label list and the value
            	  // to values, at matching positions.
            	  listColumn.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "prov_id")));
            	  values.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "v1")));
              }
          }
          catch(Exception e){
        	  log.error("pievalue查询异常", e);
          }
          // The id list goes last, after all values, which is where createM2MMonthly reads it.
          values.add(listColumn);
          return values;
    }
    
	/**
     * 查询移动400数据，org_cnt、new_stat依次放在list中，最后一项为日期的list
     * @param mon
     * @return
     */
	public List GetColumnValue(String mon)
    {
    	List values = new ArrayList();
    	List listColumn = new ArrayList();
    	// The result is [org_cnt, new_stat] per row followed by the op_time list, and
    	// createColumn400Mobile splits it by index parity.
    	String sql_str = createMobile400Sql(mon, "yyyyMMdd", "aibview.stat_rep_content_");
    	 
    	log.info(sql_str);
    	  try{
    		  // Rows come back as DynaBeans read by property name, so the names read below must
    		  // match the aliases in createMobile400Sql.
    		  Iterator itr = super.query(sql_str).iterator();
              while(itr.hasNext()) {
            	  DynaBean dBean = (DynaBean)itr.next();
            	  listColumn.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "op_time")));
            	  values.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "org_cnt")));
            	  values.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "new_stat")));
              }
          }
          catch(Exception e){
        	  log.error("pievalue查询异常", e);
          }
          values.add(listColumn);
          return values;
    }
	
	public List GetColumnValueM2MWeek(String mon)
    {
    	List values = new ArrayList();
    	List listColumn = new ArrayList();
    	// Same layout as GetColumnValue, but built from createM2MSql.
    	String sql_str = createM2MSql(mon, "yyyyMMdd", "aibview.stat_rep_content_");
    	 
    	log.info(sql_str);
    	  try{
    		  Iterator itr = super.query(sql_str).iterator();
              while(itr.hasNext()) {
            	  DynaBean dBean = (DynaBean)itr.next();
            	  listColumn.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "op_time")));
            	  values.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "org_cnt")));
            	  values.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "new_stat")));
              }
          }
          catch(Exception e){
        	  log.error("pievalue查询异常", e);
          }
          values.add(listColumn);
          return values;
    }
	
	
	
	/**
	 * 按日期汇总各运营商WLAN用户数
	 */
	public SortedMap<String,List<String>> GetWlanValue(String startDt,String endDt)
    {
    	// A TreeMap keyed by the date string, so iteration follows ascending dat_rcd_dt whatever
    	// order the rows arrive in.
    	SortedMap<String,List<String>> sortedMap = new TreeMap<String,List<String>>();
    	// Sums usd_usr_cnt per dat_rcd_dt for user_typ '0', '1' and '2' between startDt and endDt.
    	// substr(dat_rcd_dt,8,1) is the last digit of a yyyyMMdd date, so only even days remain:
    	// 20240116 passes and 20240115 does not.
    	String sql = "select  dat_rcd_dt "+
			",sum(case when user_typ='0' then usd_usr_cnt else 0 end) usd_usr_cnt0 "+
			" ,sum(case when user_typ='1' then usd_usr_cnt else 0 end) usd_usr_cnt1"+
			" ,sum(case when user_typ='2' then usd_usr_cnt else 0 end) usd_usr_cnt2"+
    			" from aibview.dm_sum_org_wlan_show where dat_rcd_dt between '"+startDt+"' " +
    			"and '"+endDt+"' "+
    	"and substr(dat_rcd_dt,8,1) in (2,4,6,8,0)" +
    			" group by dat_rcd_dt order by dat_rcd_dt";
    	 
    	  try{
    		  Iterator itr = super.query(sql).iterator();
              while(itr.hasNext()) {
            	  DynaBean dBean = (DynaBean)itr.next();
            	  List<String> ll = new ArrayList<String>();
            	  // The three sums are stored in user_typ order 0, 1, 2, the order createWlan
            	  // reads by index.
            	  ll.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "usd_usr_cnt0")));
            	 
            	  ll.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "usd_usr_cnt1")));
            	  ll.add(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "usd_usr_cnt2")));
            	  // group by dat_rcd_dt yields one row per date, so each key is put once.
            	  sortedMap.put(String.valueOf(PropertyUtils.getSimpleProperty(dBean, "dat_rcd_dt")),ll);
              }
          }
          catch(Exception e){
        	  // On error the map holds only the dates read before the failure.
        	  log.error("pievalue查询异常", e);
          }
          return sortedMap;
    }
}
