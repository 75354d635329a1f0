/*
 * Builds SQL query text for monthly customer-service report figures, comparing the month given as
 * Mon with the month getLmon returns for it. Each public method first passes Mon through numeric,
 * which rejects anything but digits, and then concatenates Mon and the getLmon value into the
 * query. The province filter is added only when Prov_id is not REP_PROVINCE_ALL, except in
 * GetCS001_02, which always filters on Prov_id as a quoted string. Every change-ratio column
 * follows one pattern: nulls count as 0 in the difference, and a null or zero previous value
 * becomes a divisor of 1.
 */
package com.jalnovia.yjreport.jspreport;

import com.jalnovia.yjreport.YJReportConstant;

/**
 * Has no fields, so one instance can serve any number of calls; each method only returns text and
 * never runs a query.
 */
public class GetReportSql 
{

    //客服相关总量指标（当月与环比）
	public String GetCS001(String Mon,String Prov_id)
	{
		// Validation runs before any text is built, so a non-digit month throws
		// IllegalArgumentException and never reaches the query.
		Mon = numeric(Mon);
		String sql = "";
		sql = sql + " select a.cust_svc_callin_idx_cd," ;
		// Turns the two months into two columns: a row counts toward item_value_C only when its
		// mon equals Mon. The string 'NULL' in item_value is turned into a real null, so sum skips
		// it.
		sql = sql + " sum(CASE a.mon WHEN " +  Mon + " THEN (case a.item_value when 'NULL' then null else a.item_value end) ELSE null end) item_value_C,"; 
		sql = sql + " sum(CASE a.mon WHEN " + getLmon(Mon)  + " THEN (case a.item_value when 'NULL' then null else a.item_value end) ELSE null end) item_value_L,"; 
		// Example: C=120 and L=100 give (120-100)*1.0000/100 = 0.2, while C=50 with L null or 0
		// gives 50/1 = 50. A missing previous month therefore yields the raw current value instead
		// of a division error. The 1.0000 factor keeps the division out of integer arithmetic.
		sql = sql + " ((case when item_value_C is null then 0 else item_value_C end)-" ; 
		sql = sql + " (case when item_value_L is null then 0 else item_value_L end))*1.0000 / " ; 
		sql = sql + " (case when item_value_L is null then 1 when item_value_L=0 then 1 else item_value_L end) item_value_per" ; 
		sql = sql + " FROM AIPVIEW.tb_sum_cust_svc_callin_mon a " ; 
		// Reading only the two months keeps all other months out of both sums.
		sql = sql + " where mon in (" +  Mon + "," + getLmon(Mon) + ") " ;
		// Prov_id.equals throws NullPointerException on a null Prov_id; otherwise numeric rejects
		// a non-digit province before it is appended.
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) sql = sql + " and CMCC_Prov_prvd_id = " + numeric(Prov_id) ;
		sql = sql + " group by  a.cust_svc_callin_idx_cd" ;
		sql = sql + " order by a.cust_svc_callin_idx_cd;" ;
		
		return sql;
	}
	
	/**
	 * Returns exactly one row. Each subquery is an aggregate without group by, so it yields one
	 * row even when no record matches (sum then gives null), and the cross join of two one-row
	 * results is one row.
	 */
	public String GetCS001_02(String Mon,String Prov_id)
	{
		Mon = numeric(Mon);
		// Doubling single quotes keeps a quote inside Prov_id from ending the string literal it is
		// placed in; a null Prov_id throws NullPointerException here.
		Prov_id = Prov_id.replace("'", "''");
		String sql_01 = "";
		sql_01 = " select aa.zb_value item_value_C, bb.zb_value item_value_L," ;
		sql_01 = sql_01 + " ((case when item_value_C is null then 0 else item_value_C end)- (case when item_value_L is null then 0 else item_value_L end))*1.0000 /  (case when item_value_L is null then 1 when item_value_L=0 then 1 else item_value_L end) item_value_per ";
		sql_01 = sql_01 + "  from " ;
		// The month chooses the table itself, so Mon must already be digits-only when it is
		// appended to the table name.
		sql_01 = sql_01 + " (select  sum(zb_value) zb_value  from  AIBVIEW.stat_rep_content_" + Mon + " a where  a.zb_code = 'MK0180001' and a.prov_id='" + Prov_id + "' ) aa,";				  
		sql_01 = sql_01 + " (select  sum(zb_value) zb_value  from  AIBVIEW.stat_rep_content_" + getLmon(Mon) + " b where  b.zb_code = 'MK0180001' and b.prov_id='" + Prov_id + "' ) bb" ;		
		return sql_01;
	}
	
	//客户相关操作指标（当月与环比）
	public String GetCS002(String Mon,String Prov_id)
	{
		Mon = numeric(Mon);
		String sql ="";
		sql = sql + " select " ;
		sql = sql + " b.cust_consult_typ_cd," ;
		sql = sql + "  a.auto_1_7,a.man_1_7," ;
		// Subtotals treat null as 0, so a brand with data of only one style still gets a subtotal;
		// for example, auto null and man 7 give subt_1_7 = 7.
		sql = sql + "  ((case when a.auto_1_7 is null then 0 else a.auto_1_7 end)+" ;
		sql = sql + "   (case when a.man_1_7 is null then 0 else a.man_1_7 end)) subt_1_7," ;
		sql = sql + "  a.auto_2_7,a.man_2_7," ;
		sql = sql + "  ((case when a.auto_2_7 is null then 0 else a.auto_2_7 end)+" ;
		sql = sql + "   (case when a.man_2_7 is null then 0 else a.man_2_7 end))" ;
		sql = sql + "  subt_2_7, " ;
		sql = sql + " a.auto_3_7,a.man_3_7," ;
		sql = sql + " ((case when a.auto_3_7 is null then 0 else a.auto_3_7 end)+" ;
		sql = sql + "   (case when a.man_3_7 is null then 0 else a.man_3_7 end))" ;
		sql = sql + "  subt_3_7," ;
		// sum_m_C adds the three Mon subtotals; sum_m_L below does the same for the getLmon month.
		sql = sql + " subt_1_7+subt_2_7+subt_3_7 sum_m_C," ;
		sql = sql + " a.auto_1_6,a.man_1_6," ;
		sql = sql + "  ((case when a.auto_1_6 is null then 0 else a.auto_1_6 end)+" ;
		sql = sql + "   (case when a.man_1_6 is null then 0 else a.man_1_6 end))" ;
		sql = sql + " subt_1_6," ;
		sql = sql + " a.auto_2_6,a.man_2_6," ;
		sql = sql + " ((case when a.auto_2_6 is null then 0 else a.auto_2_6 end)+" ;
		sql = sql + "   (case when a.man_2_6 is null then 0 else a.man_2_6 end))" ;
		sql = sql + " subt_2_6," ;
		sql = sql + " a.auto_3_6,a.man_3_6," ;
		sql = sql + " ((case when a.auto_3_6 is null then 0 else a.auto_3_6 end)+" ;
		sql = sql + "   (case when a.man_3_6 is null then 0 else a.man_3_6 end))" ;
		sql = sql + " subt_3_6," ;
		sql = sql + " subt_1_6+subt_2_6+subt_3_6 sum_m_L," ;
		sql = sql + " ((case when a.auto_1_7 is null then 0 else a.auto_1_7 end)*1.0000-" ;
		sql = sql + " (case when a.auto_1_6 is null then 0 else a.auto_1_6 end))/" ;
		sql = sql + " (case when a.auto_1_6 is null then 1 when a.auto_1_6=0 then 1 else a.auto_1_6 end) auto_1_per, " ;
		sql = sql + " ((case when a.man_1_7 is null then 0 else a.man_1_7 end)*1.0000-" ;
		sql = sql + " (case when a.man_1_6 is null then 0 else a.man_1_6 end))/" ;
		sql = sql + " (case  when a.man_1_6 is null then 1 when a.man_1_6=0 then 1 else a.man_1_6 end) man_1_per," ;
		sql = sql + " (subt_1_7-subt_1_6)*1.0000/(case  when subt_1_6 is null then 1 when subt_1_6=0 then 1 else subt_1_6 end) subt_1_per," ;
		sql = sql + " ((case when a.auto_2_7 is null then 0 else a.auto_2_7 end)*1.0000-" ;
		sql = sql + " (case when a.auto_2_6 is null then 0 else a.auto_2_6 end))/" ;
		sql = sql + " (case  when a.auto_2_6 is null then 1 when a.auto_2_6= 0 then 1 else a.auto_2_6 end) auto_2_per," ;
		sql = sql + " ((case when a.man_2_7 is null then 0 else a.man_2_7 end)*1.0000-" ;
		sql = sql + " (case when a.man_2_6 is null then 0 else a.man_2_6 end))/" ;
		sql = sql + " (case  when a.man_2_6 is null then 1 when a.man_2_6=0 then 1 else a.man_2_6 end) man_2_per," ;
		sql = sql + " (subt_2_7-subt_2_6)*1.0000/(case  when subt_2_6 is null then 1 when subt_2_6=0 then 1 else subt_2_6 end) subt_2_per," ;
		sql = sql + " ((case when a.auto_3_7 is null then 0 else a.auto_3_7 end)*1.0000-" ;
		sql = sql + " (case when a.auto_3_6 is null then 0 else a.auto_3_6 end))/" ;
		sql = sql + " (case  when a.auto_3_6 is null then 1 when a.auto_3_6=0 then 1 else a.auto_3_6 end) auto_3_per," ;
		sql = sql + " ((case when a.man_3_7 is null then 0 else a.man_3_7 end)*1.0000-" ;
		sql = sql + " (case when a.man_3_6 is null then 0 else a.man_3_6 end))/" ;
		sql = sql + " (case  when a.man_3_6 is null then 1 when a.man_3_6=0 then 1 else a.man_3_6 end) man_3_per, " ;
		sql = sql + " (subt_3_7-subt_3_6)*1.0000/(case  when subt_3_6 is null then 1 when subt_3_6=0 then 1 else subt_3_6 end) subt_3_per," ;
		sql = sql + " (sum_m_C-sum_m_L)*1.0000/(case  when sum_m_L is null then 1 when sum_m_L=0 then 1 else sum_m_L end) sum_m_per  " ;
		// The left outer join starts from the reference table, so a listed type with no data in
		// either month still appears, with null counts and subtotals of 0.
		sql = sql + "  from AIPPARA.tb_ref_cust_cnslt_type b left outer join" ; 
		sql = sql + " (select cust_consult_typ_cd a_cd," ;
		// Suffix _7 marks the Mon month and _6 the getLmon month; the sum over each case picks out
		// one month per column within each consult type.
		sql = sql + " sum(case mon when " + Mon + " then auto_1 else null end) auto_1_7," ;
		sql = sql + " sum(case mon when " + Mon + " then man_1 else null end) man_1_7," ;
		sql = sql + " sum(case mon when " + Mon + " then auto_2 else null end) auto_2_7," ;
		sql = sql + " sum(case mon when " + Mon + " then man_2 else null end) man_2_7," ;
		sql = sql + " sum(case mon when " + Mon + " then auto_3 else null end) auto_3_7," ;
		sql = sql + " sum(case mon when " + Mon + " then man_3 else null end) man_3_7," ;
		sql = sql + " sum(case mon when " + getLmon(Mon) + " then auto_1 else null end) auto_1_6," ;
		sql = sql + " sum(case mon when " + getLmon(Mon) + " then man_1 else null end) man_1_6," ;
		sql = sql + " sum(case mon when " + getLmon(Mon) + " then auto_2 else null end) auto_2_6," ;
		sql = sql + " sum(case mon when " + getLmon(Mon) + " then man_2 else null end) man_2_6," ;
		sql = sql + " sum(case mon when " + getLmon(Mon) + " then auto_3 else null end) auto_3_6," ;
		sql = sql + " sum(case mon when " + getLmon(Mon) + " then man_3 else null end) man_3_6" ;
		sql = sql + " from( select CMCC_prov_prvd_id, cust_consult_typ_cd , mon," ;
		// Spreads each row's auto and man values into the columns for its cust_brnd_cd of 1, 2 or
		// 3; any other brand code fills no column and drops out of every sum.
		sql = sql + "  case cust_brnd_cd when 1 then  auto else null end auto_1," ;
		sql = sql + "  case cust_brnd_cd when 1 then  man else null end man_1," ;
		sql = sql + "  case cust_brnd_cd when 2 then  auto else null end auto_2," ;
		sql = sql + "  case cust_brnd_cd when 2 then  man else null end man_2," ;
		sql = sql + "  case cust_brnd_cd when 3 then  auto else null end auto_3," ;
		sql = sql + "  case cust_brnd_cd when 3 then  man else null end man_3" ;
		sql = sql + " from  (select a.CMCC_prov_prvd_id, a.cust_consult_typ_cd,   a.mon ,a.cust_brnd_cd ," ;
		// cust_consult_style_cd 1 counts as man and 2 as auto; any other style code gives null in
		// both.
		sql = sql + "  case a.cust_consult_style_cd when 1 then a.cnslt_qty else null end man," ;
		sql = sql + " case a.cust_consult_style_cd when 2 then a.cnslt_qty else null end  auto" ;
		sql = sql + " from   AIPVIEW.tb_sum_cust_svc_cnslt_mon a " ;
		sql = sql + " where mon in (" + Mon + "," + getLmon(Mon) + ") " ;
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) sql = sql + " and CMCC_Prov_prvd_id = " + numeric(Prov_id) ;
		sql = sql + " ) my_temp ) my_temp2 " ;
		sql = sql + " group by cust_consult_typ_cd) a " ;
		sql = sql + " on b.cust_consult_typ_cd=a.a_cd " ;
		// Only these type codes are reported, in ascending code order.
		sql = sql + " where b.cust_consult_typ_cd  in (101000,102000,103000,104000,105001," ;
		sql = sql + " 105002,105003,105004,105005,105006,105007,105008,105009,105010,105011," ;
		sql = sql + " 105012,105013,105014,201001,201002,201003,201004,201005,201006,201007," ;
		sql = sql + " 201008,201009,201010,201011,201012,201013,202011,202012,202013,202021," ;
		sql = sql + " 202022,202023,202031,202032,202040,202050,202060,202070,202080,202090," ;
		sql = sql + " 202100,202110,202120,203010,203020,203030,203041,203042,203043," ;
		sql = sql + " 203050,300000,400000,500000,600000,700000,800000,900000)" ;
		sql = sql + " order by b.cust_consult_typ_cd ;" ;
		return sql;
	}

	/**
	 * Accepts only a non-empty string of ASCII digits, since matches requires \d+ to cover the
	 * whole value. "123" passes, while null, "", "-1" or "1 2" throw IllegalArgumentException.
	 * Leading zeros and any length pass unchanged.
	 */
	private static String numeric(String value)
	{
		if (value == null || !value.matches("\\d+"))
			throw new IllegalArgumentException("not a number: " + value);
		return value;
	}

}
