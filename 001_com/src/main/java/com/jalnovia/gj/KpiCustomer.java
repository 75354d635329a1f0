/*
 * Queries monthly KPI sums for one year up to a yyyymm month and returns them as two consecutive
 * series in a 24-slot array. type "1", "2" or "3" selects the kpi_nm code sets behind the two
 * series. Each half of the SQL sums kpi_value per month and right-joins the calendar's months, so
 * months without data still appear, as 0. Rows are ordered by series then month and copied in that
 * order.
 */
package com.jalnovia.gj;

import com.belvavo.db.utils.BaseDaoSupport;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KpiCustomer extends BaseDaoSupport {

	private static final Log log = LogFactory.getLog(KpiCustomer.class);

	public static double[] getCustomerValue(String mon, String type) {
		// Two series of up to 12 months each; unfilled slots stay 0.0, which is also what rejected
		// input returns.
		double[] values = new double[24];

		// mon is concatenated into the SQL below, so only digits are accepted
		if (!mon.matches("\\d+")) {
			return values;
		}

		int m = 0;
		// mon needs at least six characters: "201103" gives year "2011" and mon1 "03"; a shorter
		// value throws here, outside the try.
		String year = mon.substring(0,4);
		String mon1 = mon.substring(4,6);
		
		String sql_str = "";
		
		if ("1".equals(type)) {
			// 普通漫游
			sql_str = "  select typ, mon ,coalesce(val,0) as val from (  select 1 as typ ,b.mon  as mon ,a.val  as val from "
					+" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter "
					+" where substr(mon,1,4) ="
					+ year
					+ " and mon <="+mon
					+" and kpi_nm in ('KPI030101') "
					+" group by mon) a "
					+"  right outer join ( "
					+" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "
					+" where year_of_calendar="+year+"   "
					+" and    month_of_year <="+mon1+"    "
					+" ) b  "
					+" on a.mon=b.mon  "
									
					+" union"
								
					+" select 2 as typ, b.mon ,a.val as val from "
					+" (select  mon ,coalesce(sum(kpi_value),0) as val "
					+" from aibview.kpi_inter "
					+" where substr(mon,1,4) ="
					+ year
					+" and mon <="+mon
					+" and kpi_nm in ('KPI030102')"
					+" group by mon ) a "
					+"  right outer join ( "
					+" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "
					+" where year_of_calendar="+year+"   "
					+" and    month_of_year <="+mon1+"    "
					+" ) b  "
					+" on a.mon=b.mon ) cc "
					+" order by 1,2";		
				}
		// VOIP和IDD
		else if("2".equals(type)){
			sql_str = " select typ, mon ,coalesce(val,0) as val from (  select 1 as typ ,b.mon  as mon ,a.val  as val from "
					+" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter "
					+" where substr(mon,1,4) =" +
					""+year+" and mon <="+mon+" and kpi_nm in ('KPI030401','KPI030501') "
					+" group by mon) a "
					+"  right outer join ( "
					+" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "
					+" where year_of_calendar="+year+"   "
					+" and    month_of_year <="+mon1+"    "
					+" ) b  "
					+" on a.mon=b.mon  "
									
					+" union"
								
					+" select 2 as typ, b.mon ,a.val as val from "
					+" (select  mon ,coalesce(sum(kpi_value),0) as val "
					+" from aibview.kpi_inter "
					+" where substr(mon,1,4) ="
					+ year
					+" and mon <="+mon
					+" and kpi_nm in ('KPI030402','KPI030502') "
					+" group by mon ) a "
					+"  right outer join ( "
					+" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "
					+" where year_of_calendar="+year+"   "
					+" and    month_of_year <="+mon1+"    "
					+" ) b  "
					+" on a.mon=b.mon ) cc "
					+" order by 1,2";
				}
		// 短信和彩信
		else if("3".equals(type)){
		
			sql_str = " select typ, mon ,coalesce(val,0) as val from (  select 1 as typ ,b.mon  as mon ,a.val  as val from "
					+" (select  mon ,coalesce(sum(kpi_value),0) as val from aibview.kpi_inter "
					+" where substr(mon,1,4) =" +
					""+year+" and mon <="+mon+" and kpi_nm in ('KPI030701','KPI030801') "
					+" group by mon) a "
					+"  right outer join ( "
					+" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "
					+" where year_of_calendar="+year+"   "
					+" and    month_of_year <="+mon1+"    "
					+" ) b  "
					+" on a.mon=b.mon  "
									
					+" union"
								
					+" select 2 as typ, b.mon ,a.val as val from "
					+" (select  mon ,coalesce(sum(kpi_value),0) as val "
					+" from aibview.kpi_inter "
					+" where substr(mon,1,4) ="
					+ year
					+" and mon <="+mon
					+" and kpi_nm in ('KPI030702','KPI030802') "
					+" group by mon ) a "
					+"  right outer join ( "
					+" select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "
					+" where year_of_calendar="+year+"   "
					+" and    month_of_year <="+mon1+"    "
					+" ) b  "
					+" on a.mon=b.mon ) cc "
					+" order by 1,2";
				}
		
		
		try {
			KpiIncome kpiIncome =new KpiIncome();
			// With a type outside "1" to "3", sql_str is still empty when passed here.
			List rows = kpiIncome.query(sql_str);
			Iterator itr = rows.iterator();
			while (itr.hasNext()) {

				DynaBean dBean = (DynaBean) itr.next();
				// m fills series 1 months first and series 2 right after; for "201103" slots 0-2
				// are series 1 and slots 3-5 series 2. val must come back as a Double, or the cast
				// throws.
				values[m] = ((Double) PropertyUtils.getSimpleProperty(
						dBean, "val")).doubleValue();
				m++;
			}
			return values;
		} catch (Exception e) {
			// Any failure, including more than 24 rows, is logged and the array filled so far is
			// returned instead of thrown.
			log.error("getCustomerValue查询异常", e);
		}
		return values;
	}
	public static void main(String[] args){
		KpiCustomer kpiCustomer = new KpiCustomer();
		// getCustomerValue is static, so the instance is only the call target; all 24 slots are
		// printed.
		double[] intarr = kpiCustomer.getCustomerValue("201103","1");
		for(int i=0;i<intarr.length;i++ ){
			System.out.println(intarr[i]);
		}
	}

}
