/*
 * Builds, without running it, the text of one report query over
 * AIPVIEW.tb_sum_cust_svc_callout_mon that compares the month Mon with a second month supplied by
 * getLmon. GetCS004 first checks both arguments through requireNumeric, then concatenates three
 * nearly identical SELECT blocks joined by UNION, one each for the expected, arrived and succeeded
 * quantities. Each block nests three levels: the innermost splits rows by month into C and L
 * columns, the middle one splits those by brand code 1, 2 or 3, and the outer one sums per purpose
 * code and derives totals and relative changes. No state is kept between calls.
 */
package com.jalnovia.yjreport.jspreport;

import com.jalnovia.yjreport.YJReportConstant;

public class GetReportSql
{
  
  
  /**
   * Returns the full SQL text for the given month and province. Mon is spliced in as a bare
   * numeric literal in every month comparison, and Prov_id is spliced in only when it differs from
   * YJReportConstant.REP_PROVINCE_ALL. Each result row is keyed by qty_type, the purpose code with
   * the quantity name appended, so purpose 2 yields rows 2expt_qty, 2arri_qty and 2succ_qty.
   */
  public String GetCS004(String Mon,String Prov_id){
        // Both checks run before any text is built, so a null, empty or non-digit argument throws
        // IllegalArgumentException and no SQL is returned; this also means Prov_id is never null
        // at the equals calls below.
        requireNumeric(Mon);
        requireNumeric(Prov_id);
        String sql_01 = "";
        // First block, the expected quantities; the || operator joins the purpose code with the
        // literal, giving values such as 1expt_qty.
        sql_01 = "select call_cust_purpose_cd || 'expt_qty' qty_type, ";
        sql_01 = sql_01 + " sum(expt_qty_1_C) qty_1_C, sum(expt_qty_2_C) qty_2_C, sum(expt_qty_3_C) qty_3_C,";
        // A per-brand sum is null when that brand has no rows for the purpose, so each is mapped
        // to 0 before adding; e.g. qty_1_C=5, qty_2_C null and qty_3_C=7 give qty_sum_C=12. This
        // select list reuses the aliases defined just before it.
        sql_01 = sql_01 + " (case when qty_1_C is null then 0 else qty_1_C end)+(case when qty_2_C is null then 0 else qty_2_C end)+(case when qty_3_C is null then 0 else qty_3_C end) qty_sum_C,";
        sql_01 = sql_01 + " sum(expt_qty_1_L) qty_1_L,  sum(expt_qty_2_L) qty_2_L,sum(expt_qty_3_L) qty_3_L,";
        sql_01 = sql_01 + " (case when qty_1_L is null then 0 else qty_1_L end)+(case when qty_2_L is null then 0 else qty_2_L end)+(case when qty_3_L is null then 0 else qty_3_L end) qty_sum_L,";
        // Relative change per brand is (C - L) / L, with a null counted as 0 in the numerator and
        // a null or zero L replaced by 1 in the divisor so the division never fails; multiplying
        // by 1.0000 keeps it decimal. For example C=120, L=100 gives 0.2, while C=5, L=0 gives 5.
        sql_01 = sql_01 + " ( (case when qty_1_C is null then 0 else qty_1_C end) - (case when qty_1_L is null then 0 else qty_1_L end))*1.0000/(case when qty_1_L is null then 1 when qty_1_L=0 then 1 else qty_1_L end) qty_1_pre,";
        sql_01 = sql_01 + " ( (case when qty_2_C is null then 0 else qty_2_C end) - (case when qty_2_L is null then 0 else qty_2_L end))*1.0000/(case when qty_2_L is null then 1 when qty_2_L=0 then 1 else qty_2_L end) qty_2_pre,";
        sql_01 = sql_01 + " ( (case when qty_3_C is null then 0 else qty_3_C end) - (case when qty_3_L is null then 0 else qty_3_L end))*1.0000/(case when qty_3_L is null then 1 when qty_3_L=0 then 1 else qty_3_L end) qty_3_pre, ";
        // The total change reads qty_sum_C and qty_sum_L directly, which the expressions above
        // already made non-null.
        sql_01 = sql_01 + " ( qty_sum_C - qty_sum_L)*1.0000/(case when qty_sum_L is null then 1 when qty_sum_L=0 then 1 else qty_sum_L end) qty_sum_pre";
        sql_01 = sql_01 + " from ";
        // Middle level: each measure for both months is copied into one of three brand columns
        // chosen by cust_brnd_cd and left null for the other brands, so each later SUM totals only
        // one brand. A row whose brand code is not 1, 2 or 3 is null in every column and adds
        // nothing.
        sql_01 = sql_01 + " (select call_cust_purpose_cd,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then expt_qty_C else null end expt_qty_1_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then arri_qty_C else null end arri_qty_1_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then succ_qty_C else null end succ_qty_1_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then expt_qty_C else null end expt_qty_2_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then arri_qty_C else null end arri_qty_2_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then succ_qty_C else null end succ_qty_2_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then expt_qty_C else null end expt_qty_3_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then arri_qty_C else null end arri_qty_3_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then succ_qty_C else null end succ_qty_3_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then expt_qty_L else null end expt_qty_1_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then arri_qty_L else null end arri_qty_1_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then succ_qty_L else null end succ_qty_1_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then expt_qty_L else null end expt_qty_2_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then arri_qty_L else null end arri_qty_2_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then succ_qty_L else null end succ_qty_2_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then expt_qty_L else null end expt_qty_3_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then arri_qty_L else null end arri_qty_3_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then succ_qty_L else null end succ_qty_3_L";
        sql_01 = sql_01 + " from ";
        // Innermost level: each source row belongs to one month, so for each measure it fills only
        // its C or its L column and leaves the other null.
        sql_01 = sql_01 + " (select CMCC_prov_prvd_id,cust_brnd_cd, call_cust_purpose_cd,call_cust_chnl_cd,";
        sql_01 = sql_01 + " case mon when "+Mon+" then expt_qty else null end expt_qty_C,";
        // The value returned by getLmon(Mon) is the second month literal and fills the L columns;
        // it is called again at each place it is needed.
        sql_01 = sql_01 + " case mon when "+GetReportSql.getLmon(Mon)+" then expt_qty else null end expt_qty_L,";
        sql_01 = sql_01 + " case mon when "+Mon+" then arri_qty else null end arri_qty_C,";
        sql_01 = sql_01 + " case mon when "+GetReportSql.getLmon(Mon)+" then arri_qty else null end arri_qty_L,";
        sql_01 = sql_01 + " case mon when "+Mon+" then succ_qty else null end succ_qty_C,";
        sql_01 = sql_01 + " case mon when "+GetReportSql.getLmon(Mon)+" then succ_qty else null end succ_qty_L";
        // Only the two compared months are read, which the CASE expressions above rely on, since a
        // row from any other month would be null in both columns.
        sql_01 = sql_01 + " from AIPVIEW.tb_sum_cust_svc_callout_mon  where mon in ("+Mon+","+GetReportSql.getLmon(Mon)+")";
        // When the province argument equals the all-provinces constant, no province condition is
        // added and all provinces are summed together.
        if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) 
        	sql_01 = sql_01 + " and CMCC_Prov_prvd_id = "+Prov_id;
        // Purpose code 9 is left out; the two closing aliases name the inner and middle derived
        // tables.
        sql_01 = sql_01 + " and call_cust_purpose_cd<>9 ) a )aa ";
        // Grouping by purpose code gives one row per purpose in this block; qty_type depends only
        // on that code, so adding it to the grouping does not split any group.
        sql_01 = sql_01 + " group by call_cust_purpose_cd,qty_type";
        // Second block, the arrived quantities, built as the first except that the outer sums read
        // the arri columns. All three blocks must keep the same column list and order for UNION to
        // combine them, and because qty_type differs in its suffix between blocks, UNION's removal
        // of duplicate rows never merges rows across blocks.
        sql_01 = sql_01 + " union";
        sql_01 = sql_01 + " select call_cust_purpose_cd||'arri_qty' qty_type,";
        sql_01 = sql_01 + " sum(arri_qty_1_C) qty_1_C,  sum(arri_qty_2_C) qty_2_C,sum(arri_qty_3_C) qty_3_C,";
        sql_01 = sql_01 + " (case when qty_1_C is null then 0 else qty_1_C end)+(case when qty_2_C is null then 0 else qty_2_C end)+(case when qty_3_C is null then 0 else qty_3_C end) qty_sum_C,";
        sql_01 = sql_01 + " sum(arri_qty_1_L) qty_1_L,  sum(arri_qty_2_L) qty_2_L,sum(arri_qty_3_L) qty_3_L,";
        sql_01 = sql_01 + " (case when qty_1_L is null then 0 else qty_1_L end)+(case when qty_2_L is null then 0 else qty_2_L end)+(case when qty_3_L is null then 0 else qty_3_L end) qty_sum_L,";
        sql_01 = sql_01 + " ( (case when qty_1_C is null then 0 else qty_1_C end) - (case when qty_1_L is null then 0 else qty_1_L end))*1.0000/(case when qty_1_L is null then 1 when qty_1_L=0 then 1 else qty_1_L end) qty_1_pre,";
        sql_01 = sql_01 + " ( (case when qty_2_C is null then 0 else qty_2_C end) - (case when qty_2_L is null then 0 else qty_2_L end))*1.0000/(case when qty_2_L is null then 1 when qty_2_L=0 then 1 else qty_2_L end) qty_2_pre,";
        sql_01 = sql_01 + " ( (case when qty_3_C is null then 0 else qty_3_C end) - (case when qty_3_L is null then 0 else qty_3_L end))*1.0000/(case when qty_3_L is null then 1 when qty_3_L=0 then 1 else qty_3_L end) qty_3_pre,";
        sql_01 = sql_01 + " ( qty_sum_C - qty_sum_L)*1.0000/(case when qty_sum_L is null then 1 when qty_sum_L=0 then 1 else qty_sum_L end) qty_sum_pre ";
        sql_01 = sql_01 + " from ";
        sql_01 = sql_01 + " (select call_cust_purpose_cd,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then expt_qty_C else null end expt_qty_1_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then arri_qty_C else null end arri_qty_1_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then succ_qty_C else null end succ_qty_1_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then expt_qty_C else null end expt_qty_2_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then arri_qty_C else null end arri_qty_2_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then succ_qty_C else null end succ_qty_2_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then expt_qty_C else null end expt_qty_3_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then arri_qty_C else null end arri_qty_3_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then succ_qty_C else null end succ_qty_3_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then expt_qty_L else null end expt_qty_1_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then arri_qty_L else null end arri_qty_1_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then succ_qty_L else null end succ_qty_1_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then expt_qty_L else null end expt_qty_2_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then arri_qty_L else null end arri_qty_2_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then succ_qty_L else null end succ_qty_2_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then expt_qty_L else null end expt_qty_3_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then arri_qty_L else null end arri_qty_3_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then succ_qty_L else null end succ_qty_3_L";
        sql_01 = sql_01 + " from";
        sql_01 = sql_01 + " (select CMCC_prov_prvd_id,cust_brnd_cd, call_cust_purpose_cd,call_cust_chnl_cd,";
        sql_01 = sql_01 + " case mon when "+Mon+" then expt_qty else null end expt_qty_C,";
        sql_01 = sql_01 + " case mon when "+GetReportSql.getLmon(Mon)+" then expt_qty else null end expt_qty_L,";
        sql_01 = sql_01 + " case mon when "+Mon+" then arri_qty else null end arri_qty_C,";
        sql_01 = sql_01 + " case mon when "+GetReportSql.getLmon(Mon)+" then arri_qty else null end arri_qty_L,";
        sql_01 = sql_01 + " case mon when "+Mon+" then succ_qty else null end succ_qty_C,";
        sql_01 = sql_01 + " case mon when "+GetReportSql.getLmon(Mon)+" then succ_qty else null end succ_qty_L";
        sql_01 = sql_01 + " from AIPVIEW.tb_sum_cust_svc_callout_mon  where mon in ("+Mon+","+GetReportSql.getLmon(Mon)+") ";
        // The province filter is repeated in each block; all three must stay alike or the blocks
        // would cover different provinces.
        if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) 
        	sql_01 = sql_01 + " and CMCC_Prov_prvd_id = "+Prov_id;
        sql_01 = sql_01 + " and call_cust_purpose_cd<>9  ) a )aa ";
        sql_01 = sql_01 + " group by call_cust_purpose_cd,qty_type";
        sql_01 = sql_01 + " union ";
        // Third block, the succeeded quantities, the same shape again with the outer sums reading
        // the succ columns.
        sql_01 = sql_01 + " select call_cust_purpose_cd || 'succ_qty' qty_type,";
        sql_01 = sql_01 + " sum(succ_qty_1_C) qty_1_C, sum(succ_qty_2_C) qty_2_C,sum(succ_qty_3_C) qty_3_C,";
        sql_01 = sql_01 + " (case when qty_1_C is null then 0 else qty_1_C end)+(case when qty_2_C is null then 0 else qty_2_C end)+(case when qty_3_C is null then 0 else qty_3_C end) qty_sum_C,";
        sql_01 = sql_01 + " sum(succ_qty_1_L) qty_1_L, sum(succ_qty_2_L) qty_2_L,  sum(succ_qty_3_L) qty_3_L,";
        sql_01 = sql_01 + " (case when qty_1_L is null then 0 else qty_1_L end)+(case when qty_2_L is null then 0 else qty_2_L end)+(case when qty_3_L is null then 0 else qty_3_L end) qty_sum_L,";
        sql_01 = sql_01 + " ( (case when qty_1_C is null then 0 else qty_1_C end) - (case when qty_1_L is null then 0 else qty_1_L end))*1.0000/(case when qty_1_L is null then 1 when qty_1_L=0 then 1 else qty_1_L end) qty_1_pre, ";
        sql_01 = sql_01 + " ((case when qty_2_C is null then 0 else qty_2_C end) - (case when qty_2_L is null then 0 else qty_2_L end))*1.0000/(case when qty_2_L is null then 1 when qty_2_L=0 then 1 else qty_2_L end) qty_2_pre,";
        sql_01 = sql_01 + " ( (case when qty_3_C is null then 0 else qty_3_C end) - (case when qty_3_L is null then 0 else qty_3_L end))*1.0000/(case when qty_3_L is null then 1 when qty_3_L=0 then 1 else qty_3_L end) qty_3_pre,";
        sql_01 = sql_01 + " ( qty_sum_C - qty_sum_L)*1.0000/(case when qty_sum_L is null then 1 when qty_sum_L=0 then 1 else qty_sum_L end) qty_sum_pre ";
        sql_01 = sql_01 + " from ";
        sql_01 = sql_01 + " (select call_cust_purpose_cd,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then expt_qty_C else null end expt_qty_1_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then arri_qty_C else null end arri_qty_1_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then succ_qty_C else null end succ_qty_1_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then expt_qty_C else null end expt_qty_2_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then arri_qty_C else null end arri_qty_2_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then succ_qty_C else null end succ_qty_2_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then expt_qty_C else null end expt_qty_3_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then arri_qty_C else null end arri_qty_3_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then succ_qty_C else null end succ_qty_3_C,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then expt_qty_L else null end expt_qty_1_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then arri_qty_L else null end arri_qty_1_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 1 then succ_qty_L else null end succ_qty_1_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then expt_qty_L else null end expt_qty_2_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then arri_qty_L else null end arri_qty_2_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 2 then succ_qty_L else null end succ_qty_2_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then expt_qty_L else null end expt_qty_3_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then arri_qty_L else null end arri_qty_3_L,";
        sql_01 = sql_01 + " case cust_brnd_cd when 3 then succ_qty_L else null end succ_qty_3_L";
        sql_01 = sql_01 + " from";
        sql_01 = sql_01 + " (select CMCC_prov_prvd_id,cust_brnd_cd, call_cust_purpose_cd,call_cust_chnl_cd,";
        sql_01 = sql_01 + " case mon when "+Mon+" then expt_qty else null end expt_qty_C,";
        sql_01 = sql_01 + " case mon when "+GetReportSql.getLmon(Mon)+" then expt_qty else null end expt_qty_L,";
        sql_01 = sql_01 + " case mon when "+Mon+" then arri_qty else null end arri_qty_C,";
        sql_01 = sql_01 + " case mon when "+GetReportSql.getLmon(Mon)+" then arri_qty else null end arri_qty_L,";
        sql_01 = sql_01 + " case mon when "+Mon+" then succ_qty else null end succ_qty_C,";
        sql_01 = sql_01 + " case mon when "+GetReportSql.getLmon(Mon)+" then succ_qty else null end succ_qty_L";
        sql_01 = sql_01 + " from AIPVIEW.tb_sum_cust_svc_callout_mon  where mon in ("+Mon+","+GetReportSql.getLmon(Mon)+") ";
        if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) 
        	sql_01 = sql_01 + " and CMCC_Prov_prvd_id = "+Prov_id;
        sql_01 = sql_01 + " and call_cust_purpose_cd<>9 ) a )aa ";
        sql_01 = sql_01 + " group by call_cust_purpose_cd,qty_type";
        // The statement is closed with a semicolon, which is part of the returned string.
        sql_01 = sql_01 + " ;";
        return sql_01;
  	}

  /**
   * Accepts only non-empty strings made wholly of the digits 0 to 9, since matches tests the whole
   * string; null, empty, signed, decimal or space-padded values throw IllegalArgumentException
   * carrying the rejected value, so "123" passes and "12a" fails.
   */
  private static void requireNumeric(String value) {
        if (value == null || !value.matches("\\d+")) {
            throw new IllegalArgumentException("Numeric value expected: " + value);
        }
  }

}
