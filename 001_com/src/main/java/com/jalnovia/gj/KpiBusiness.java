/*
 * Builds monthly KPI series for charts by summing kpi_value from aibview.kpi_inter for each month
 * of mon's year, up to and including mon. Each public method checks that mon is six digits, splits
 * it into year and month, and splices them into SQL text. It runs that SQL through a KpiIncome
 * instance and copies each row's val, in result order, into a fixed-size double array. Rows come
 * ordered by series then month, so each series takes consecutive slots and unused slots stay 0. A
 * query or conversion failure is logged and the partly filled array is returned.
 */
package com.jalnovia.gj;

import com.belvavo.db.utils.BaseDaoSupport;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KpiBusiness extends BaseDaoSupport {
	/**
	 * Shared logger for query failures in the static methods.
	 */
	private final static Log log = LogFactory.getLog(KpiBusiness.class);
	
	public KpiBusiness(){
		super();
	}

	/**
	 * Returns series 1 (KPI020101, KPI020102) followed by series 2 (KPI020401, KPI020402,
	 * KPI020501, KPI020502) in one array sized for twelve months each. Series 2 starts right after
	 * series 1's rows, so with mon 201103 series 1 fills values[0..2], series 2 fills
	 * values[3..5], and values[6..23] stay 0.
	 */
	public static double[] lineYuYinValueArr(String mon) {//（12）*2
		double[] values = new double[24];
		int m=0;
		//mon拼入SQL，只接受yyyyMM格式
		if(!mon.matches("\\d{6}")){
			// Anything but six digits returns the all-zero array without touching the database; a
			// null mon throws at matches.
			return values;
		}
		// For 201103, year is 2011 and mon1 is 03, so the calendar side covers months 1 to 3 of
		// 2011.
		String year = mon.substring(0,4);
		String mon1 = mon.substring(4,6);
		// Each branch right-joins the summed KPI values onto one row per calendar month of the
		// year up to mon1, so a month with no KPI rows still yields a row, and the outer coalesce
		// turns its val into 0. The constant name column keeps the branches apart and drives order
		// by 1,2.
		String sql_str = "select name,mon,coalesce(val,0) as val from " +
						 "(   select 1 as name,b.mon as mon,a.val as val from " +
						 "(select mon ,coalesce(sum(kpi_value),0) as val " +
						 "from aibview.kpi_inter  " +
						 "where kpi_nm in ('KPI020101','KPI020102' ) " +
						 " and substr(mon,1,4) = "+year+" and mon <="+mon+" group  by mon " +
						 " )  a " +
						 " right outer join ( " +
						 " select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar " +
						 " where year_of_calendar="+year+" and    month_of_year <="+mon1+"" +
						 " ) b " +
						 " on a.mon=b.mon " +
						 " union " +
						 " select 2 as name,b.mon as mon,a.val as val from " +
						 " (select mon ,coalesce(sum(kpi_value),0) as val" +
						 " from aibview.kpi_inter " +
						 " where kpi_nm in('KPI020401','KPI020402','KPI020501','KPI020502') " +
						 " and substr(mon,1,4) ="+year+" and mon <="+mon+"" +
						 " group  by mon" +						 
						 " ) a " +
						 " right outer join ( " +
						 " select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar " +
						 " where year_of_calendar="+year+" and    month_of_year <="+mon1+"" +
						 " ) b " +
						 " on a.mon=b.mon " +
						 " ) cc " +
						 " order by 1,2  ";
		System.out.println("SQLlineYuYinValueArr:" + sql_str);
		try {
			// The query runs through a new KpiIncome object, which supplies query.
			KpiIncome kpiIncome = new KpiIncome();
			List rows = kpiIncome.query(sql_str);
			Iterator itr = rows.iterator();
			DynaBean dBean;
			while (itr.hasNext()) {
				dBean = (DynaBean) itr.next();
				// m tracks the next free slot. A row beyond the array's length, or a val not
				// returned as Double, throws and lands in the catch, and the values already copied
				// are kept.
				values[m] = (Double)PropertyUtils.getSimpleProperty(dBean, "val");
				m++;
			}
		} catch (Exception e) {
			log.error("lineValueArr查询异常", e);
		}
		return values;
	}
	
	/**
	 * Returns one series (name 3: KPI020701, KPI020702, KPI020801, KPI020802) with one slot per
	 * month of the year through mon; with 201103, values[0..2] are filled and values[3..11] stay
	 * 0.
	 */
	public static double[] lineSmsValueArr(String mon) {
		double[] values = new double[12];
		int m=0;
		//mon拼入SQL，只接受yyyyMM格式
		if(!mon.matches("\\d{6}")){
			return values;
		}
		String year = mon.substring(0,4);
		String mon1 = mon.substring(4,6);
		String sql_str = "select name,mon,coalesce(val,0) as val from " +
						 "(   select 3 as name,b.mon as mon,a.val as val from " +
						 " (select mon, coalesce(sum(kpi_value),0) as val" +
						 " from aibview.kpi_inter" +
						 " where kpi_nm in('KPI020701','KPI020702','KPI020801','KPI020802')" +
						 " and substr(mon,1,4) ="+year+" and mon <="+mon+"" +
						 " group  by mon " +
						 " ) a " +
						 " right outer join ( " +
						 " select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar " +
						 " where year_of_calendar="+year+"  " +
						 " and    month_of_year <="+mon1+"  " +
						 " ) b " +
						 " on a.mon=b.mon" +
						 " ) cc " +
						 " order by 1,2  ";
		System.out.println("SQLlineSmsValueArr:" + sql_str);
		try {
			KpiIncome kpiIncome = new KpiIncome();
			List rows = kpiIncome.query(sql_str);
			Iterator itr = rows.iterator();
			DynaBean dBean;
			while (itr.hasNext()) {
				dBean = (DynaBean) itr.next();
				values[m] = (Double)PropertyUtils.getSimpleProperty(dBean, "val");
				m++;
			}
		} catch (Exception e) {
			log.error("SmsGetValue查询异常", e);
		}
		return values;
	}
	
	/**
	 * Returns two series chosen by type. Type 1 splits KPI020101 from KPI020102, type 2 splits
	 * KPI020401+KPI020501 from KPI020402+KPI020502, and type 3 splits KPI020701+KPI020801 from
	 * KPI020702+KPI020802. Rows are ordered by typ then month, so the typ 2 values begin right
	 * after typ 1's months.
	 */
	public static double[] GetBusinessValue(String mon,String type){
		double[] values = new double[24];
		int m=0;
		//mon拼入SQL，只接受yyyyMM格式
		if(!mon.matches("\\d{6}")){
			return values;
		}
		String year = mon.substring(0,4);
		String mon1 = mon.substring(4,6);
		// Any type other than 1, 2 or 3 leaves this empty string as the SQL handed to query.
		String sql_str ="";
		if("1".equals(type)){
			sql_str = "  select typ, mon ,coalesce(val,0) as val from" +
					  " ("+
					  "  select 1 as typ ,b.mon  as mon ,a.val  as val from" +
					  "  ("+
					  "select  mon ,coalesce(sum(kpi_value),0) as val"+
					  " from aibview.kpi_inter "+
					  " where substr(mon,1,4) ="+year+" and mon <="+mon+" and kpi_nm in ('KPI020101') "+
					  " group by mon) a "+
					  "  right outer join ( "+
					  " select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "+
					  " where year_of_calendar="+year+"   "+
					  " and    month_of_year <="+mon1+"    "+
					  " ) b  "+
					  " on a.mon=b.mon  "+
					  
					  " union"+
					  " select 2 as typ, b.mon ,a.val as val from "+
					  " (select  mon ,coalesce(sum(kpi_value),0) as val "+
					  " from aibview.kpi_inter "+
					  " where substr(mon,1,4) ="+year+" and mon <="+mon+
					  " and kpi_nm in ('KPI020102')"+
					  " group by mon ) a "+
					  "  right outer join ( "+
					  " select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "+
					  " where year_of_calendar="+year+"   "+
					  " and    month_of_year <="+mon1+"    "+
					  " ) b  "+
					  " on a.mon=b.mon"+
					  " ) cc "+
					  " order by 1,2";
		}else if("2".equals(type)){
			sql_str = "  select typ, mon ,coalesce(val,0) as val from" +
			  " ("+
			  "  select 1 as typ ,b.mon  as mon ,a.val  as val from" +
			  "  ("+
			  "select  mon ,coalesce(sum(kpi_value),0) as val"+
			  " from aibview.kpi_inter "+
			  " where substr(mon,1,4) ="+year+" and mon <="+mon+" and kpi_nm in ('KPI020401','KPI020501') "+
			  " group by mon) a "+
			  "  right outer join ( "+
			  " select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "+
			  " where year_of_calendar="+year+"   "+
			  " and    month_of_year <="+mon1+"    "+
			  " ) b  "+
			  " on a.mon=b.mon  "+
			  
			  " union"+
			  " select 2 as typ, b.mon ,a.val as val from "+
			  " (select  mon ,coalesce(sum(kpi_value),0) as val "+
			  " from aibview.kpi_inter "+
			  " where substr(mon,1,4) ="+year+" and mon <="+mon+
			  " and kpi_nm in ('KPI020402','KPI020502') "+
			  " group by mon ) a "+
			  "  right outer join ( "+
			  " select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "+
			  " where year_of_calendar="+year+"   "+
			  " and    month_of_year <="+mon1+"    "+
			  " ) b  "+
			  " on a.mon=b.mon"+
			  " ) cc "+
			  " order by 1,2";
		}else if("3".equals(type)){
			sql_str =" select typ, mon ,coalesce(val,0) as val from" +
			  " ("+
			  "  select 1 as typ ,b.mon  as mon ,a.val  as val from" +
			  "  ("+
			  "select  mon ,coalesce(sum(kpi_value),0) as val"+
			  " from aibview.kpi_inter "+
			  " where substr(mon,1,4) ="+year+" and mon <="+mon+" and kpi_nm in ('KPI020701','KPI020801') "+
			  " group by mon) a "+
			  "  right outer join ( "+
			  " select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "+
			  " where year_of_calendar="+year+"   "+
			  " and    month_of_year <="+mon1+"    "+
			  " ) b  "+
			  " on a.mon=b.mon  "+
			  
			  " union"+
			  " select 2 as typ, b.mon ,a.val as val from "+
			  " (select  mon ,coalesce(sum(kpi_value),0) as val "+
			  " from aibview.kpi_inter "+
			  " where substr(mon,1,4) ="+year+" and mon <="+mon+
			  " and kpi_nm in ('KPI020702','KPI020802') "+
			  " group by mon ) a "+
			  "  right outer join ( "+
			  " select distinct calendar_date/100+190000  as mon from Sys_calendar.Calendar "+
			  " where year_of_calendar="+year+"   "+
			  " and    month_of_year <="+mon1+"    "+
			  " ) b  "+
			  " on a.mon=b.mon"+
			  " ) cc "+
			  " order by 1,2";
		}
		try {
			KpiIncome kpiIncome = new KpiIncome();
			List rows = kpiIncome.query(sql_str);
			Iterator itr = rows.iterator();
			DynaBean dBean;
			while (itr.hasNext()) {
				dBean = (DynaBean) itr.next();
				values[m] = (Double)PropertyUtils.getSimpleProperty(dBean, "val");
				m++;
			}
		} catch (Exception e) {
			log.error("lineValueArr查询异常", e);
		}
		return values;
	}
	
	/**
	 * Prints the twelve slots that lineSmsValueArr returns for 201103, calling the static method
	 * through an instance.
	 */
	public static void main(String[] args) {
		KpiBusiness kin = new KpiBusiness();
		
		double[] intarr = kin.lineSmsValueArr("201103");
		for(int i=0;i<intarr.length;i++){
			System.out.println(intarr[i]);
		}
		
	}

}
