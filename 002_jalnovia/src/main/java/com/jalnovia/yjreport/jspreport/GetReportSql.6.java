/*
 * Builds the SQL text for a monthly comparison of accepted quantities, one row per service type
 * code, with intercept paths 01, 11, 02, 08, 13 and 99 spread into separate current-month and
 * previous-month columns. The innermost query tags each row's quantity as current or previous
 * month, the middle query sums those per path and service type, and the outer query adds null-safe
 * totals and month-over-month ratios. Month and province values are checked as digits before they
 * are concatenated into the text.
 */
package com.jalnovia.yjreport.jspreport;

import com.jalnovia.yjreport.YJReportConstant;

public class GetReportSql {

  // Builds the SQL text for the CS003 report, which compares monthly accepted quantities by intercept
  // path for the current and previous month.
  public  String GetCS003(String Mon ,String Prov_id)
  {
	  String sql_01="";
	  String sp_code="";
	  // Validating before any concatenation means a malformed month never reaches the SQL; it
	  // throws IllegalArgumentException instead.
	  requireNumeric(Mon);
	  // These codes are written unquoted, so the database reads them as numbers and 0318 compares
	  // equal to 318.
	  sp_code="(0318,0319,0320,0327,0321,0328,0322,0329,0323,0330,0324,0331,0325,0332, "
	          +" 0326,0333,0113,0114,0115,0116,0117,0118,0308,0309,0119,0103,0310,0313,0314,0112,0102,0315,0316, "
	          +" 0317,0208,9999)";
	  
		  sql_01="select a.so_typ_cd, ";
		  sql_01=sql_01+" a.qty_C_01,a.qty_C_11,a.qty_C_02,a.qty_C_08,a.qty_C_13,a.qty_C_99, ";  //当月
		  // A path with no rows sums to null, so each term is mapped to 0 first; otherwise one
		  // missing path would make the whole total null.
		  sql_01=sql_01+" (case when qty_C_01 is null then 0 else qty_C_01 end )+(case when qty_C_11 is null then 0 else qty_C_11 end )+";
		  sql_01=sql_01+" (case when qty_C_02 is null then 0 else qty_C_02 end )+(case when qty_C_08 is null then 0 else qty_C_08 end )+";
		  sql_01=sql_01+" (case when qty_C_13 is null then 0 else qty_C_13 end )+(case when qty_C_99 is null then 0 else qty_C_99 end ) sum_qty_C, ";  //当月总计值
		  sql_01=sql_01+" a.qty_L_01,a.qty_L_11,a.qty_L_02,a.qty_L_08,a.qty_L_13,a.qty_L_99, "; //前一月
		  sql_01=sql_01+" (case when qty_L_01 is null then 0 else qty_L_01 end )+(case when qty_L_11 is null then 0 else qty_L_11 end )+";
		  sql_01=sql_01+" (case when qty_L_02 is null then 0 else qty_L_02 end )+(case when qty_L_08 is null then 0 else qty_L_08 end)+";
		  sql_01=sql_01+" (case when qty_L_13 is null then 0 else qty_L_13 end)+(case when qty_L_99 is null then 0 else qty_L_99 end) sum_qty_L, ";  //前一月总计值
		  
		  // The divisor falls back to 1 when last month is null or 0, e.g. current 120 and
		  // previous 100 give (120-100)/100 = 0.2, while current 50 and previous 0 give 50.0; the
		  // 1.0000 factor keeps integer quantities from dividing as integers.
		  sql_01=sql_01+" ((case when qty_C_01 is null then 0 else qty_C_01 end)-(case when qty_L_01 is null then 0 else qty_L_01 end))*1.0000/(case  when qty_L_01 is null then 1 when qty_L_01=0 then 1 else qty_L_01 end) qty_P_01, ";  //环比
		  sql_01=sql_01+" ((case when qty_C_11 is null then 0 else qty_C_11 end )-(case when qty_L_11 is null then 0 else qty_L_11 end))*1.0000/(case  when qty_L_11 is null then 1 when qty_L_11=0 then 1 else qty_L_11 end) qty_P_11, ";
		  sql_01=sql_01+" ((case when qty_C_02 is null then 0 else qty_C_02 end )-(case when qty_L_02 is null then 0 else qty_L_02 end))*1.0000/(case  when qty_L_02 is null then 1 when qty_L_02=0 then 1 else qty_L_02 end) qty_P_02, ";
		  sql_01=sql_01+" ((case when qty_C_08 is null then 0 else qty_C_08 end )-(case when qty_L_08 is null then 0 else qty_L_08 end))*1.0000/(case  when qty_L_08 is null then 1 when qty_L_08=0 then 1 else qty_L_08 end) qty_P_08, ";
		  sql_01=sql_01+" ((case when qty_C_13 is null then 0 else qty_C_13 end)-(case when qty_L_13 is null then 0 else qty_L_13 end))*1.0000/(case  when qty_L_13 is null then 1 when qty_L_13=0 then 1 else qty_L_13 end) qty_P_13, ";
		  sql_01=sql_01+" ((case when qty_C_99 is null then 0 else qty_C_99 end)-(case when qty_L_99 is null then 0 else qty_L_99 end))*1.0000/(case  when qty_L_99 is null then 1 when qty_L_99=0 then 1 else qty_L_99 end) qty_P_99, ";
		  sql_01=sql_01+" (sum_qty_C-sum_qty_L)*1.0000/(case  when sum_qty_L is null then 1 when sum_qty_L=0 then 1 else sum_qty_L end) sum_qty_P ";
		  sql_01=sql_01+" from ";
		  sql_01=sql_01+" (select a.so_typ_cd, ";   
		  // Rows on other paths yield null, which SUM ignores, so each column totals only its own
		  // path.
		  sql_01=sql_01+" sum(case a.intct_path_cd when 01 then a.qty_C else null end) qty_C_01, ";   //当月
		  sql_01=sql_01+" sum(case a.intct_path_cd when 11 then a.qty_C else null end) qty_C_11, ";
		  sql_01=sql_01+" sum(case a.intct_path_cd when 02 then a.qty_C else null end) qty_C_02, ";
		  sql_01=sql_01+" sum(case a.intct_path_cd when 08 then a.qty_C else null end) qty_C_08, ";
		  sql_01=sql_01+" sum(case a.intct_path_cd when 13 then a.qty_C else null end) qty_C_13, ";
		  sql_01=sql_01+" sum(case a.intct_path_cd when 99 then a.qty_C else null end) qty_C_99, ";
		  sql_01=sql_01+" sum(case a.intct_path_cd when 01 then a.qty_L else null end) qty_L_01, ";
		  sql_01=sql_01+" sum(case a.intct_path_cd when 11 then a.qty_L else null end) qty_L_11, ";
		  sql_01=sql_01+" sum(case a.intct_path_cd when 02 then a.qty_L else null end) qty_L_02, ";
		  sql_01=sql_01+" sum(case a.intct_path_cd when 08 then a.qty_L else null end) qty_L_08, ";
		  sql_01=sql_01+" sum(case a.intct_path_cd when 13 then a.qty_L else null end) qty_L_13, ";
		  sql_01=sql_01+" sum(case a.intct_path_cd when 99 then a.qty_L else null end) qty_L_99 ";
		  sql_01=sql_01+" from ";
		  sql_01=sql_01+" (select  a.so_typ_cd so_typ_cd,a.intct_path_cd intct_path_cd, ";
		  // Each row's quantity lands in qty_C or qty_L depending on whether its month equals Mon
		  // or the getLmon value, so one scan feeds both months.
		  sql_01=sql_01+" case a.mon  when "+Mon+" then a.acpt_qty else null end qty_C, ";  //当月
		  sql_01=sql_01+" case a.mon  when "+getLmon(Mon)+" then a.acpt_qty else null end qty_L ";  //前一月
		  sql_01=sql_01+" from AIPVIEW.tb_sum_busn_acpt_mon a   ";
		  sql_01=sql_01+" where mon in ("+Mon+","+getLmon(Mon)+") "; //此处为当月和前一月
		  // A null Prov_id throws NullPointerException here, and the province filter is added only
		  // for values other than the all-province constant.
		  if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) //19999 为全网查询,不按省过滤
		  {
			  requireNumeric(Prov_id);
			  sql_01=sql_01+" and CMCC_Prov_prvd_id = "+Prov_id;
		  }
		  sql_01=sql_01+" and  a.so_typ_cd in"+sp_code+""; //限定业务类型
		  // Closes the inner and middle subqueries, both aliased a, so the outer select reads the
		  // grouped per-type sums.
		  sql_01=sql_01+" ) a group by so_typ_cd )a ;"; //---------------------最后汇总相同业务类型的数据  别名为a

	  return sql_01;

  }

  // Month and province codes are written into the SQL text as numeric literals.
  private static void requireNumeric(String value)
  {
	  // Trimming lets surrounding spaces pass, but signs, decimals or any other character fail the
	  // digits-only match.
	  if (value == null || !value.trim().matches("\\d+"))
	  {
		  throw new IllegalArgumentException("Expected a numeric value: " + value);
	  }
  }
  
}
