/*
 * Builds report SQL as plain strings, one method per report, each comparing a month against the
 * previous-period month supplied by getLmon(Mon). Each public method first passes both arguments
 * through requireDigits and then concatenates them directly into the text. It splits every count
 * into a current (C) and a previous (L) column with CASE on mon, sums those columns, and derives
 * growth rates from them. The province filter is added only when Prov_id differs from
 * YJReportConstant.REP_PROVINCE_ALL. Every returned string ends with a semicolon, and nothing here
 * runs a query.
 */
package com.jalnovia.yjreport.jspreport;

import com.jalnovia.yjreport.YJReportConstant;

// Builds SQL query strings for the reports, filtered by month and province
// (province code 19999 means all provinces).
public class GetReportSql {

	//按品牌汇总当期与上期的外呼量
	//C_1,C_2,C_3分别为当期品牌1到3的值(call_cust_chnl_cd_C)
	//L_1,L_2,L_3分别为上期品牌1到3的值(上期call_cust_chnl_cd_L)
	//hhh,kkk为占位列（'---'）
  public String GetCS004_2(String Mon,String Prov_id)
  {
    // Validation comes before any concatenation, so a non-numeric month or province throws
    // IllegalArgumentException instead of reaching the SQL text.
    Mon = requireDigits(Mon);
    Prov_id = requireDigits(Prov_id);
    String sql_01 = "";

    // SUM skips the nulls left by the CASE pivots, so each column totals only its own brand and
    // period; if no row matches, the sum is null rather than 0. The result has twelve columns:
    // three current, one placeholder, three previous, then five placeholders.
    sql_01 = sql_01 + " select sum( call_cust_chnl_cd_C_1),sum(call_cust_chnl_cd_C_2),sum(call_cust_chnl_cd_C_3),'---' hhh,";
    sql_01 = sql_01 + " sum(call_cust_chnl_cd_L_1), sum(call_cust_chnl_cd_L_2),sum(call_cust_chnl_cd_L_3),'---' kkk,";
    sql_01 = sql_01 + " '---' kkk,'---' kkk,'---' kkk,'---' kkk";

    sql_01 = sql_01 + " from (";

    // Every row is kept, so rows with identical values each add to the outer sums.
    sql_01 = sql_01 + " select";
    //C
    sql_01 = sql_01 + " case cust_brnd_cd when 1 then  call_cust_chnl_cd_C  else null end call_cust_chnl_cd_C_1,";
    sql_01 = sql_01 + " case cust_brnd_cd when 2 then  call_cust_chnl_cd_C  else null end call_cust_chnl_cd_C_2,";
    sql_01 = sql_01 + " case cust_brnd_cd when 3 then  call_cust_chnl_cd_C  else null end call_cust_chnl_cd_C_3,";
    //L
    sql_01 = sql_01 + " case cust_brnd_cd when 1 then  call_cust_chnl_cd_L  else null end call_cust_chnl_cd_L_1,";
    sql_01 = sql_01 + " case cust_brnd_cd when 2 then  call_cust_chnl_cd_L else null end call_cust_chnl_cd_L_2,";
    sql_01 = sql_01 + " case cust_brnd_cd when 3 then  call_cust_chnl_cd_L  else null end call_cust_chnl_cd_L_3";

    // The innermost level has no mon filter, so it reads every month; rows whose mon is neither
    // Mon nor getLmon(Mon) become null in both columns and add nothing to the sums.
    sql_01 = sql_01 + " from (";
    sql_01 = sql_01 + " select  cust_brnd_cd,";
    sql_01 = sql_01 + " case mon  when " + Mon + " then call_cust_chnl_cd else null end  call_cust_chnl_cd_C ,";
    //上期为getLmon(Mon)
    sql_01 = sql_01 + " case mon  when " + getLmon(Mon) + " then call_cust_chnl_cd else null end call_cust_chnl_cd_L";


    sql_01 = sql_01 + " from AIPVIEW.tb_sum_cust_svc_callout_mon ";

    // This table has no other condition, so the province test is introduced with where; the other
    // methods append it with and after their mon filter.
    if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL))
    {
      sql_01 = sql_01 + " where CMCC_Prov_prvd_id = " + Prov_id;
    }

    sql_01 = sql_01 + " ) a) b;";
    return sql_01;
  }


  //客户申诉量（合计）
  public String GetCS005(String Mon,String Prov_id)
  {
    Mon = requireDigits(Mon);
    Prov_id = requireDigits(Prov_id);
	//人工（01），手机（08），自助（11），短信（99）
    String sql_01 = "";
    // Grouping by cmpln_typ_cd gives one row per complaint type, with its counts pivoted into four
    // path columns for each period.
    sql_01 = sql_01 + " select cmpln_typ_cd,";
    //当期（人工，手机，自助，短信）——C
    sql_01 = sql_01 + " sum(case intct_path_cd when 01 then cmpln_cnt_C else null end) cmpln_cnt_01_C , ";
    sql_01 = sql_01 + " sum(case intct_path_cd when 08 then cmpln_cnt_C else null end) cmpln_cnt_08_C , ";
    sql_01 = sql_01 + " sum(case intct_path_cd when 11 then cmpln_cnt_C else null end) cmpln_cnt_11_C , ";
    sql_01 = sql_01 + " sum(case intct_path_cd when 99 then cmpln_cnt_C else null end) cmpln_cnt_99_C , ";

    // The total reuses aliases defined earlier in this same select list, which the target database
    // must allow. Null counts become 0, so a type seen on only one path still gets a numeric
    // total.
    sql_01 = sql_01 + " ( (case when cmpln_cnt_01_C is null then 0 else cmpln_cnt_01_C end) +";
    sql_01 = sql_01 + " (case when cmpln_cnt_08_C is null then 0 else cmpln_cnt_08_C end) +";
    sql_01 = sql_01 + " (case when cmpln_cnt_11_C is null then 0 else cmpln_cnt_11_C end)+";
    sql_01 = sql_01 + "(case when cmpln_cnt_99_C is null then 0 else cmpln_cnt_99_C end)) cmpl_cnt_sum_C,";
    

    //上期（人工，手机，自助，短信）——L
    sql_01 = sql_01 + " sum(case intct_path_cd when 01 then cmpln_cnt_L else null end) cmpln_cnt_01_L , ";
    sql_01 = sql_01 + " sum(case intct_path_cd when 08 then cmpln_cnt_L else null end) cmpln_cnt_08_L , ";
    sql_01 = sql_01 + " sum(case intct_path_cd when 11 then cmpln_cnt_L else null end) cmpln_cnt_11_L , ";
    sql_01 = sql_01 + " sum(case intct_path_cd when 99 then cmpln_cnt_L else null end) cmpln_cnt_99_L , ";

    sql_01 = sql_01 + " ( (case when cmpln_cnt_01_L is null then 0 else cmpln_cnt_01_L end) +";
    sql_01 = sql_01 + " (case when cmpln_cnt_08_L is null then 0 else cmpln_cnt_08_L end) +";
    sql_01 = sql_01 + " (case when cmpln_cnt_11_L is null then 0 else cmpln_cnt_11_L end)+";
    sql_01 = sql_01 + "(case when cmpln_cnt_99_L is null then 0 else cmpln_cnt_99_L end)) cmpl_cnt_sum_L,";
    //增长率

    //人工
    sql_01 = sql_01 + " ((case when cmpln_cnt_01_C is null then 0 else cmpln_cnt_01_C end )-(case when cmpln_cnt_01_L is null then 0 else cmpln_cnt_01_L end ))*1.0000/(case when cmpln_cnt_01_L is null then 1 when cmpln_cnt_01_L= 0 then 1 else cmpln_cnt_01_L end) cmpln_cnt_01_per,";
    //手机
    sql_01 = sql_01 + " ((case when cmpln_cnt_08_C is null then 0 else cmpln_cnt_08_C end)-(case when cmpln_cnt_08_L is null then 0 else cmpln_cnt_08_L end ))*1.0000/(case when cmpln_cnt_08_L is null then 1 when cmpln_cnt_08_L= 0 then 1 else cmpln_cnt_08_L end) cmpln_cnt_08_per,";
    //自助
    sql_01 = sql_01 + " ((case when cmpln_cnt_11_C is null then 0 else cmpln_cnt_11_C end )-(case when cmpln_cnt_11_L is null then 0 else cmpln_cnt_11_L end ))*1.0000/(case when cmpln_cnt_11_L is null then 1 when cmpln_cnt_11_L= 0 then 1 else cmpln_cnt_11_L end) cmpln_cnt_11_per,";
    //短信
    sql_01 = sql_01 + " ((case when cmpln_cnt_99_C is null then 0 else cmpln_cnt_99_C end )-(case when cmpln_cnt_99_L is null then 0 else cmpln_cnt_99_L end ))*1.0000/(case when cmpln_cnt_99_L is null then 1 when cmpln_cnt_99_L= 0 then 1 else cmpln_cnt_99_L end) cmpln_cnt_99_per,";
    //合计
    sql_01 = sql_01 + " (cmpl_cnt_sum_C-cmpl_cnt_sum_L)*1.0000/(case when cmpl_cnt_sum_L is null then 1 when cmpl_cnt_sum_L= 0 then 1 else cmpl_cnt_sum_L end) cmpl_cnt_sum_per ";

    sql_01 = sql_01 + "   from ";
    //以下是子查询
    //子查询1，定义一个“人工（01），手机（08），自助（11），短信（99）”当期与上期申诉量
    sql_01 = sql_01 + " (Select cmpln_typ_cd, intct_path_cd , ";
    // Subquery a tags each row's count as current or previous. The where clause limits mon to just
    // these two values, so exactly one of the two columns is null on each row.
    sql_01 = sql_01 + " case mon when " + Mon + " then cmpln_cnt else null end cmpln_cnt_C,";
    //根据月份取前一个月代码
    sql_01 = sql_01 + " case mon when " + getLmon(Mon) + " then cmpln_cnt else null end cmpln_cnt_L";
    sql_01 = sql_01 + "   from";
    sql_01 = sql_01 + " AIPVIEW.tb_sum_cust_cmplnt_mon ";

    sql_01 = sql_01 + " where intct_path_cd in(01,08,11,99)";

    sql_01 = sql_01 + " and mon in (" + Mon + "," + getLmon(Mon) + ") ";

    if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL))
    {
      sql_01 = sql_01 + " and CMCC_Prov_prvd_id = " + Prov_id;
    }
    // Only the listed complaint types are reported; a type with no rows in either month produces
    // no output row at all.
    sql_01 = sql_01 + " and cmpln_typ_cd in (020000,040000,010100,070100,070202,070201,070299,070702,070703,070704,";
    sql_01 = sql_01 + " 070705,070706,070701,070799,070500,070402,070403,070401,050201,050202,050203,050206,";
    sql_01 = sql_01 + " 050204,050205 ,050207 ,050208 ,050209 ,050299 ,050101 ,050102 ,050103 ,050105 ,050104 ,050199,";
    sql_01 = sql_01 + " 083010,083020 ,083030 ,081010 ,081020 ,081030 ,081099 ,010800 ,082010 ,082020 ,999999 ))a";

    sql_01 = sql_01 + " group by cmpln_typ_cd;";

    return sql_01;
  }


  //投诉登记量（合计）
  public String GetCS006(String Mon,String Prov_id)
  {
    Mon = requireDigits(Mon);
    Prov_id = requireDigits(Prov_id);
    String Sql_01 = "";
    // No subquery is needed here because the pivot is only by month, summed per complaint type
    // directly over AIPVIEW.tb_sum_feenet_cmpln_mon.
    Sql_01 = "Select cmpln_typ_cd, ";
    Sql_01 = Sql_01 + " sum(case mon when " + Mon + " then cmpln_cnt else null end) cmpln_cnt_C,";
    Sql_01 = Sql_01 + " sum(case mon when " + getLmon(Mon) + " then cmpln_cnt else null end) cmpln_cnt_L,";
    // This uses the same growth formula as GetCS005, reading cmpln_cnt_C and cmpln_cnt_L back as
    // aliases from the same select list.
    Sql_01 = Sql_01 + " ((case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end)- ";
    Sql_01 = Sql_01 + " (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end))*1.0000/";
    Sql_01 = Sql_01 + " (case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_sum";

    Sql_01 = Sql_01 + " from";
    Sql_01 = Sql_01 + " AIPVIEW.tb_sum_feenet_cmpln_mon ";
    Sql_01 = Sql_01 + " where mon in (" + Mon + "," + getLmon(Mon) + ")";
    if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL))
    {
      Sql_01 = Sql_01 + " and CMCC_Prov_prvd_id = " + Prov_id;
    }
    // This type list differs from the one in GetCS007, which queries the same table, so changing
    // one leaves the other report unaffected.
    Sql_01 = Sql_01 + " and cmpln_typ_cd in (020101 ,020102 ,020105 ,020106 ,020111 ,020103 ,020112 ,020199,";
    Sql_01 = Sql_01 + " 020402, 020401, 020499, 020500, 020601, 020602, 020603, 020606,";
    Sql_01 = Sql_01 + " 020604,020605, 020607, 020608, 020609, 020610, 020611, 020612, 020613, 020614)";
    Sql_01 = Sql_01 + " group by cmpln_typ_cd;";
    return Sql_01;
  }


  /**
   *  客户申诉业务明细
   *
   * @param Mon 月份
   * @param Prov_id 省份编码，19999表示全部
   * @return String
   */
  public String GetCS007(String Mon, String Prov_id)
  {
    Mon = requireDigits(Mon);
    Prov_id = requireDigits(Prov_id);
    String sql_01 = "";
    //本期
    sql_01 = " Select cmpln_typ_cd,";
    sql_01 = sql_01 + " sum(case mon when " + Mon + " then cmpln_cnt else null end) cmpln_cnt_C,";
    //上期
    sql_01 = sql_01 + "  sum(case mon when " + getLmon(Mon) + " then cmpln_cnt else null end) cmpln_cnt_L,";
    //增长率
    sql_01 = sql_01 + "  ( (case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end)-";
    sql_01 = sql_01 + " (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end) )*1.0000/(case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_sum";
    sql_01 = sql_01 + "  from ";
    sql_01 = sql_01 + "  AIPVIEW.tb_sum_feenet_cmpln_mon";
    // Restricting mon to the two compared months keeps all other months out of the group sums.
    sql_01 = sql_01 + "  where mon in (" + Mon + "," + getLmon(Mon) + ") ";


    if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL))
    {
      sql_01 = sql_01 + " and CMCC_Prov_prvd_id = " + Prov_id;
    }
    // A type with rows in neither month is left out of the result rather than shown as zero.
    sql_01 = sql_01 + "  and cmpln_typ_cd in (040101,040102,040103,040701,040702,040703, 040704, 040705,";
    sql_01 = sql_01 + "  040901,040902, 040903, 040904,040999,040601,040602,040603,040699,041101,041102,";
    sql_01 = sql_01 + "  041104,041103,041199,042011,042012,042015,042013,042014,042020,042060,042070,";
    sql_01 = sql_01 + "  042030,042040,042050,042999,043001,043002,043003,043101,043102,043103,43199,049900)";
    sql_01 = sql_01 + "  group by cmpln_typ_cd;";

    return sql_01;
  }

  /**
   * Accepts only a whole string of one or more ASCII digits, so null and the empty string both
   * throw. For example, "12a" throws and "12" is returned unchanged. Returning the argument lets
   * callers validate and reassign in one statement.
   */
  private static String requireDigits(String value)
  {
    if (value == null || !value.matches("\\d+"))
    {
      throw new IllegalArgumentException("numeric value expected: " + value);
    }
    return value;
  }
}
