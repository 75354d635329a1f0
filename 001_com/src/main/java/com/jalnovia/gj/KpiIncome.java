/*
 * Builds SQL text for international KPI figures from a month string in yyyymm form and a type
 * code, runs it through the inherited query method, and copies each row's val column into doubles.
 * Each of the three static methods first rejects a month that is not all digits, because the month
 * is pasted straight into table names and where clauses. The pie and column methods fill
 * fixed-size arrays in row order, so the SQL's order by clause fixes which slot holds which
 * figure. Any query or conversion exception is logged and the values gathered so far are returned,
 * with untouched slots left at 0.
 */
package com.jalnovia.gj;

import com.belvavo.db.utils.BaseDaoSupport;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KpiIncome extends BaseDaoSupport {

	private static final Log log = LogFactory.getLog(KpiIncome.class);
	
	/**
	 * 饼图取值
	 * @param mon
	 * @return
	 */
	public static double[] pieValueArr(String mon,String type){
		// Three slots, one per union branch; slots with no matching row and the all-zero result
		// for a bad month both stay 0.
		double[] values = new double[3];
		String sql_str="";
		int num=0;
		//月份直接拼入SQL，只接受数字
		if (mon == null || !mon.matches("\\d+")){
			return values;
		}
		// Only types "1" and "3" build a query; for any other type sql_str stays empty before
		// reaching the try block.
		if("1".equals(type)){
			// Each branch is one aggregate row with a fixed id of 1, 2 or 3, and ordering by id
			// puts the three sums into values[0], values[1] and values[2] in that order.
			sql_str = new StringBuilder("select name,val from(")
				.append("select 1 as id,'漫游来出访收入' as name,sum(case when kpi_nm in ")
				.append(" ('KPI010101','KPI010102','KPI010201','KPI010202','KPI010301','KPI010302','KPI010601','KPI010602')")
				.append(" then kpi_value else 0 end) as val")
				.append(" from aibview.kpi_inter where mon=").append(mon)
				.append(" union ")
				.append(" select 2 as id,'短信彩信收入' as name,")
				.append(" sum(case when kpi_nm in ('KPI010701','KPI010702','KPI010801','KPI010802') then kpi_value else 0 end) as val")
				.append(" from aibview.kpi_inter where mon=").append(mon)
				.append(" union ")
				.append(" select 3 as id,'IDD/VOIP收入' as name,")
				.append("sum(case when kpi_nm in ('KPI010401','KPI010402','KPI010501','KPI010502') then kpi_value else 0 end) as val")
				.append(" from aibview.kpi_inter where mon=").append(mon)
				.append(" ) a ")
				.append(" order by id asc").toString();
		} else
		if("3".equals(type)){
			sql_str = new StringBuilder(" select name,val from (")
				.append("select 1 as id,'漫游来出访客户数' as name,sum(case when kpi_nm in ")
				.append(" ('KPI030101','KPI030102','KPI030201','KPI030202','KPI030301','KPI030302','KPI030601','KPI030602')")
				.append(" then kpi_value else 0 end) as val")
				.append(" from aibview.kpi_inter where mon=").append(mon)
				.append(" union ")
				.append(" select 2 as id,'短信彩信客户数' as name,")
				.append(" sum(case when kpi_nm in ('KPI030701','KPI030702','KPI030801','KPI030802') then kpi_value else 0 end) as val")
				.append(" from aibview.kpi_inter where mon=").append(mon)
				.append(" union ")
				.append(" select 3 as id,'IDD/VOIP客户数' as name,")
				.append("sum(case when zb_code in ('GJ0010025','GJ0010037') then ZB_VALUE else 0 end) as val")
				.append(" from aibview.stat_rep_content_")
				.append(mon)
				.append("  where op_time/100+190000 =").append(mon)
				.append(") a ")
				.append(" order by id asc").toString();
		}
		try{
			KpiIncome kpiIncome = new KpiIncome();
			List pieValueList = kpiIncome.query(sql_str);
			Iterator itr=pieValueList.iterator();
			while(itr.hasNext()){
				DynaBean dBean = (DynaBean)itr.next();
				// num advances once per row, so row order from the SQL decides the slot.
				values[num] = (Double)PropertyUtils.getSimpleProperty(dBean, "val");
				num++;
			}
			
			return values;
		}catch(Exception e){
			log.error("pievalue查询异常",e);
		}
		return values;
	}

	/**
	 * 总收入\客户数\MOU 真实值
	 * @param mon
	 * @return
	 */
	public static double getValue(String mon,String type){
		// Stays 0 for a non-digit month, an unknown type or a failed query.
		double value=0;
		String sql_str="";
		//月份直接拼入SQL，只接受数字
		if (mon == null || !mon.matches("\\d+")){
			return value;
		}
		if ("1".equals(type)){//总收入
			// Types 1 and 4 divide the sum by 10000.00, while types 3 and 5 return the raw sum;
			// coalesce turns an empty match into 0 instead of null.
			sql_str= new StringBuilder(" select coalesce(sum(zb_value)/10000.00,0) as val")
				.append(" from aibview.stat_rep_content_").append(mon)
				.append(" where zb_code='GJ0040001'")
				.append(" and prov_id='19999'").toString();
		}else if ("3".equals(type)){//客户数
			sql_str= new StringBuilder(" select coalesce(sum(kpi_value),0) as val ")
				.append(" from aibview.kpi_inter where mon = ").append(mon)
				.append(" and kpi_nm in(")
				.append("'KPI030101','KPI030102','KPI030201','KPI030202','KPI030301','KPI030302','KPI030601','KPI030602',")
				.append(" 'KPI030401','KPI030402','KPI030501','KPI030502','KPI030701','KPI030702','KPI030801','KPI030802') ").toString();
		}else if ("4".equals(type)){//IDD
			sql_str= new StringBuilder(" select coalesce(sum(kpi_value)/10000.00,0) as val ")
				.append(" from aibview.kpi_inter where mon = ").append(mon)
				.append(" and kpi_nm in('KPI020101','KPI020102','KPI020401','KPI020402','KPI020501','KPI020502') ").toString();
		}else if ("5".equals(type)){//Voip
			sql_str= new StringBuilder(" select coalesce(sum(kpi_value),0) as val ")
				.append(" from aibview.kpi_inter where mon = ").append(mon)
				.append(" and kpi_nm in('KPI020201','KPI020202','KPI020301','KPI020302','KPI020701','KPI020702','KPI020801','KPI020802') ").toString();
		}
		try{
			KpiIncome kpiIncome = new KpiIncome();
			List rows = kpiIncome.query(sql_str);
			Iterator itr=rows.iterator();
			// Each query is a single aggregate, so the loop normally runs once; if more rows came
			// back only the last one would be kept.
			while(itr.hasNext()){
				DynaBean dBean = (DynaBean)itr.next();
				value = (Double)PropertyUtils.getSimpleProperty(dBean, "val");
			}
			return value;
		}catch(Exception e){
			log.error("getValue查询异常"+type,e);
		}
		return value;
	}
	
	/**
	 * 柱状图按月取值
	 * @param mon
	 * @param type
	 * @return
	 */
	public static double[] GetColumnValue(String mon,String type){
		// 24 slots hold two series of up to 12 months each: series 1 first, then series 2.
		double[] values = new double[24];
		int m = 0;
		int num=0;
		// For "201103" year is "2011" and mon1 is "03"; mon1 is appended unquoted, so the SQL
		// compares month_of_year with the number 3.
		String year = mon.substring(0,4);
		String mon1 = mon.substring(4,6);
		String sql_str="";
		//月份直接拼入SQL，只接受数字
		if (!mon.matches("\\d+")){
			return values;
		}
		if ("1".equals(type)){
			// The calendar subquery lists every month of the year up to mon1, and the right outer
			// join keeps months with no KPI rows, which the outer coalesce turns into 0.
			// calendar_date/100+190000 turns a date such as 2011-03-15, stored as 1110315, into
			// 11103+190000 = 201103. The three types differ only in their kpi_nm lists.
			sql_str= new StringBuilder("  select typ, mon ,coalesce(val,0) as val from (")
				.append("  select 1 as typ ,b.mon  as mon ,a.val  as val from ")
				.append(" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ")
				.append(" where substr(mon,1,4) =").append(year).append(" and mon <=").append(mon)
				.append(" and kpi_nm in ('KPI010101','KPI010201','KPI010301','KPI010601') ")
				.append(" group by mon) a ")
				.append("  right outer join ( ")
				.append(" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ")
				.append(" where year_of_calendar=").append(year).append("   ")
				.append(" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ")
				.append(" on a.mon=b.mon  ")
				.append(" union")
				.append(" select 2 as typ, b.mon ,a.val as val from ")
				.append(" (select  mon ,coalesce(sum(kpi_value),0) as val ")
				.append(" from aibview.kpi_inter ")
				.append(" where substr(mon,1,4) =").append(year).append(" and mon <=").append(mon)
				.append(" and kpi_nm in ('KPI010102','KPI010202','KPI010302','KPI010602')")
				.append(" group by mon ) a ")
				.append("  right outer join ( ")
				.append(" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ")
				.append(" where year_of_calendar=").append(year).append("   ")
				.append(" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ")
				.append(" on a.mon=b.mon ) cc ")
				.append(" order by 1,2").toString();
		}else if ("2".equals(type)){
			sql_str=new StringBuilder("  select typ, mon ,coalesce(val,0) as val from (")
				.append("  select 1 as typ ,b.mon  as mon ,a.val  as val from ")
				.append(" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ")
				.append(" where substr(mon,1,4) =").append(year).append(" and mon <=").append(mon)
				.append(" and kpi_nm in ('KPI010401','KPI010501') ")
				.append(" group by mon) a ")
				.append("  right outer join ( ")
				.append(" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ")
				.append(" where year_of_calendar=").append(year).append("   ")
				.append(" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ")
				.append(" on a.mon=b.mon  ")
				.append(" union")
				.append(" select 2 as typ, b.mon ,a.val as val from ")
				.append(" (select  mon ,coalesce(sum(kpi_value),0) as val ")
				.append(" from aibview.kpi_inter ")
				.append(" where substr(mon,1,4) =").append(year).append(" and mon <=").append(mon)
				.append(" and kpi_nm in ('KPI010402','KPI010502') ")
				.append(" group by mon ) a ")
				.append("  right outer join ( ")
				.append(" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ")
				.append(" where year_of_calendar=").append(year).append("   ")
				.append(" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ")
				.append(" on a.mon=b.mon ) cc ")
				.append(" order by 1,2").toString();
		}else if ("3".equals(type)){
			sql_str=new StringBuilder("  select typ, mon ,coalesce(val,0) as val from (")
				.append("  select 1 as typ ,b.mon  as mon ,a.val  as val from ")
				.append(" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter ")
				.append(" where substr(mon,1,4) =").append(year).append(" and mon <=").append(mon)
				.append(" and kpi_nm in ('KPI010701','KPI010801') ")
				.append(" group by mon) a ")
				.append("  right outer join ( ")
				.append(" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ")
				.append(" where year_of_calendar=").append(year).append("   ")
				.append(" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ")
				.append(" on a.mon=b.mon  ")
				.append(" union")
				.append(" select 2 as typ, b.mon ,a.val as val from ")
				.append(" (select  mon ,coalesce(sum(kpi_value),0) as val ")
				.append(" from aibview.kpi_inter ")
				.append(" where substr(mon,1,4) =").append(year).append(" and mon <=").append(mon)
				.append(" and kpi_nm in ('KPI010702','KPI010802') ")
				.append(" group by mon ) a ")
				.append("  right outer join ( ")
				.append(" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar ")
				.append(" where year_of_calendar=").append(year).append("   ")
				.append(" and    month_of_year <=").append(mon1).append("    ")
				.append(" ) b  ")
				.append(" on a.mon=b.mon ) cc ")
				.append(" order by 1,2").toString();
		}
		try{
			KpiIncome kpiIncome = new KpiIncome();
			List rows = kpiIncome.query(sql_str);
			Iterator itr=rows.iterator();
			while(itr.hasNext()){
				DynaBean dBean = (DynaBean)itr.next();
				values[num] = (Double)PropertyUtils.getSimpleProperty(dBean, "val");
				num++;
			}
			
			return values;
		}catch(Exception e){
			log.error("pievalue查询异常",e);
		}
		return values;
	}

	/**
	 * Prints all 24 slots for March 2011, type "1"; slots past the sixth stay 0.
	 */
	public static void main(String[] args) {
		KpiIncome kpiIncome = new KpiIncome();
		double[] intarr=kpiIncome.GetColumnValue("201103","1");
		for (int i=0;i < intarr.length;i++){
			System.out.println(intarr[i]);
		}
	}


}
