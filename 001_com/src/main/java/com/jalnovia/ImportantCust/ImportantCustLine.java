/*
 * Fetches one chosen indicator per industry group and month from a monthly summary view, returning
 * the values grouped by group name. getImCustDataList converts both month bounds with
 * DateUtil.getLastDayOfMonth and turns the space-separated group names into a quoted IN list. It
 * maps the indicator label to an aggregated column alias, runs the SQL through the inherited query
 * method, and files each returned row into a list keyed by its group1 value. escapeSql doubles
 * single quotes in each value that is concatenated into the statement.
 */
package com.jalnovia.ImportantCust;

import com.jalnovia.ImportantCust.bean.ImCustLineBean;
import com.jalnovia.util.DateUtil;
import com.belvavo.db.utils.BaseDaoSupport;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ImportantCustLine extends BaseDaoSupport{
	private static final Log log=LogFactory.getLog(ImportantCustLine.class);
	public ImportantCustLine(){
	}
	/**
	 * 按行业分组查询起止月份内的指标值，以 group1 为键归类
	 * @return
	 */
	public HashMap<String,List<ImCustLineBean>> getImCustDataList(String stDate, String endDate,String groupValue,String zhibiao)throws Exception{	
		HashMap<String,List<ImCustLineBean>> map = new HashMap<String,List<ImCustLineBean>>();
		String sql = new String();	
		stDate = DateUtil.getLastDayOfMonth(stDate);
		endDate = DateUtil.getLastDayOfMonth(endDate);
		// Group names are split on single spaces, the same split the caller uses, so the group1
		// keys in the result match the caller's series names.
		String[] sinleValue  = groupValue.split(" ");	
		String group1_range = "";
		for(int i = 0; i < sinleValue.length; i ++)
		{
			group1_range += "'"+escapeSql(sinleValue[i])+"',";
		}
		// Drops the trailing comma, so "A B" becomes 'A','B'.
		group1_range = group1_range.substring(0, group1_range.length() - 1);
		
		// Six indicator labels each select one column alias from the inner query; a label matching
		// none of them leaves target null.
		String target = null;
		if(zhibiao.equals("\u91cd\u70b9\u96c6\u56e2\u5ba2\u6237\u6570") )
		{
			target = "group_cnt";
		}else if(zhibiao.equals("\u5206\u652f\u96c6\u56e2\u5ba2\u6237\u6570"))
		{
			target = "id_cnt";
		}else if(zhibiao.equals("\u4fe1\u606f\u5316\u6536\u5165"))
		{
			target = "info_inc";
		}else if(zhibiao.equals("\u603b\u6536\u5165"))
		{
			target = "tot_inc";
		}else if(zhibiao.equals("\u96c6\u56e2\u6210\u5458\u5230\u8fbe\u6570"))
		{
			target = "org_memb_qty";
		}else if(zhibiao.equals("\u6210\u5458\u79bb\u7f51\u6570"))
		{
			target = "member_off_cnt";
		}

		// The inner query aggregates per data_dt and group1 (distinct counts of group_nm and id,
		// sums of four amounts), and the outer query keeps only group1, the date and the chosen
		// column.
		sql = "sel group1,data_dt,"+target+" from "
			+"( sel data_dt,group1,count(distinct group_nm) as group_cnt, "
			+"count(distinct id) as id_cnt, "
			+"sum(info_inc) as info_inc, "
			+"sum(tot_inc) as tot_inc, "
			+"sum(org_memb_qty) as org_memb_qty, "
			+"sum(member_off_cnt) as member_off_cnt "
			+"from aibview.esop_sum_vip_org_cust "
			+"where data_dt >='"+escapeSql(stDate)+"' and data_dt<='"+escapeSql(endDate)+"' "
			+"and group1 in("+group1_range+") "
			+"group by data_dt,group1 "
			+")a group by group1,data_dt,"+target;
		
		List rows = query(sql);
		Iterator itr = rows.iterator();
		while(itr.hasNext())
		{
			DynaBean dBean = (DynaBean)itr.next();
			String group1 = (String)PropertyUtils.getSimpleProperty(dBean, "group1");
			// The first row seen for a group creates its list, so each list keeps the order in
			// which rows come back.
			if(map.get(group1) == null)
			{
				map.put(group1, new ArrayList<ImCustLineBean>());
			}
			ArrayList<ImCustLineBean> list2 = (ArrayList<ImCustLineBean>) map.get(group1);
			ImCustLineBean imBean = new ImCustLineBean();
			imBean.setValueDate((Date)PropertyUtils.getSimpleProperty(dBean, "data_dt"));
			// String.valueOf stores a null column value as the text "null" instead of failing.
			imBean.setIndexValue(String.valueOf(PropertyUtils.getSimpleProperty(dBean, target)));
			list2.add(imBean);
			map.put(group1, list2);
		}
		return map;
	}	

	// 转义单引号，防止拼接 SQL 时被注入
	private static String escapeSql(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
