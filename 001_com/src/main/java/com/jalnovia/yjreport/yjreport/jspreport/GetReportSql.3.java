package com.jalnovia.yjreport.yjreport.jspreport;

/**
 * Builds the SQL text for the reports.
 */
public class GetReportSql {

	/**
	 * SQL for the CS004 report: current and last-month call-out quantities
	 * (expected, arrived, succeeded) per call purpose, by brand and in total,
	 * with the change rate against last month. Province "19999" means all provinces.
	 */
	public String GetCS004(String Mon,String Prov_id) {
		
		// Mon and Prov_id are pasted into the SQL text unquoted, so both are checked before any
		// SQL is built. A null or non-digit value throws IllegalArgumentException.
		Mon = requireDigits(Mon, "Mon");
		Prov_id = requireDigits(Prov_id, "Prov_id");
		String sql_01 = "";
		sql_01 = "select call_cust_purpose_cd || 'expt_qty' qty_type, ";
		sql_01 += " sum(expt_qty_1_C) qty_1_C, sum(expt_qty_2_C) qty_2_C, sum(expt_qty_3_C) qty_3_C,";
		// This reuses the aliases qty_1_C to qty_3_C defined earlier in the same select list, so
		// these columns must stay after the sums. A brand with no rows counts as 0, so one missing
		// brand does not make the total null.
		sql_01 += " (case when qty_1_C is null then 0 else qty_1_C end)+(case when qty_2_C is null then 0 else qty_2_C end)+(case when qty_3_C is null then 0 else qty_3_C end) qty_sum_C,";
		sql_01 += " sum(expt_qty_1_L) qty_1_L,  sum(expt_qty_2_L) qty_2_L,sum(expt_qty_3_L) qty_3_L,";
		sql_01 += " (case when qty_1_L is null then 0 else qty_1_L end)+(case when qty_2_L is null then 0 else qty_2_L end)+(case when qty_3_L is null then 0 else qty_3_L end) qty_sum_L,";
		// The change rate is (current - previous) / previous. A null or zero previous value is
		// replaced by 1 so the division never fails. Multiplying by 1.0000 keeps integer
		// quantities from truncating. Example: 120 now and 100 before gives 0.2, while 5 now and 0
		// before gives 5.0 rather than a rate.
		sql_01 += " ( (case when qty_1_C is null then 0 else qty_1_C end) - (case when qty_1_L is null then 0 else qty_1_L end))*1.0000/(case when qty_1_L is null then 1 when qty_1_L=0 then 1 else qty_1_L end) qty_1_pre,";
		sql_01 += " ( (case when qty_2_C is null then 0 else qty_2_C end) - (case when qty_2_L is null then 0 else qty_2_L end))*1.0000/(case when qty_2_L is null then 1 when qty_2_L=0 then 1 else qty_2_L end) qty_2_pre,";
		sql_01 += " ( (case when qty_3_C is null then 0 else qty_3_C end) - (case when qty_3_L is null then 0 else qty_3_L end))*1.0000/(case when qty_3_L is null then 1 when qty_3_L=0 then 1 else qty_3_L end) qty_3_pre, ";
		// The numerator needs no null check because both totals are built only from coalesced
		// terms.
		sql_01 += " ( qty_sum_C - qty_sum_L)*1.0000/(case when qty_sum_L is null then 1 when qty_sum_L=0 then 1 else qty_sum_L end) qty_sum_pre";
		sql_01 += " from ";
		sql_01 += " (select call_cust_purpose_cd,";
        // Pivots by brand: a row's quantity lands in the column for its brand code 1, 2 or 3 and
        // is null elsewhere, so rows with any other brand code drop out of every sum. All nine
        // measures are produced, although each union branch sums only three of them.
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_C else null end expt_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_C else null end arri_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_C else null end succ_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_C else null end expt_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_C else null end arri_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_C else null end succ_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_C else null end expt_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_C else null end arri_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_C else null end succ_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_L else null end expt_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_L else null end arri_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_L else null end succ_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_L else null end expt_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_L else null end arri_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_L else null end succ_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_L else null end expt_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_L else null end arri_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_L else null end succ_qty_3_L";
        sql_01 += " from ";
        sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, call_cust_purpose_cd,call_cust_chnl_cd,";
        // Splits each row by month: values for Mon go to the _C columns and values for
        // getLmon(Mon) go to the _L columns. The month is an unquoted numeric literal, so mon is
        // compared as a number.
        sql_01 += " case mon when "+Mon+" then expt_qty else null end expt_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then expt_qty else null end expt_qty_L,";
        sql_01 += " case mon when "+Mon+" then arri_qty else null end arri_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then arri_qty else null end arri_qty_L,";
        sql_01 += " case mon when "+Mon+" then succ_qty else null end succ_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then succ_qty else null end succ_qty_L";
        // Only the two months are read; the case expressions above separate them into current and
        // previous columns.
        sql_01 += " from AIPVIEW.tb_sum_cust_svc_callout_mon  where mon in ("+Mon+","+getLmon(Mon)+")";
        // Only the exact string "19999" skips the province filter. A value such as "019999" is
        // used as a province id.
        if (!Prov_id.equals("19999")) {
            sql_01 += " and CMCC_Prov_prvd_id = "+ Prov_id;
        }
        // Call purpose 9 is left out of all three branches. The closing parentheses end the
        // derived tables a and aa.
        sql_01 += " and call_cust_purpose_cd<>9 ) a )aa ";
        // qty_type joins the purpose code and the measure name, so purpose 1 gives '1expt_qty'.
        // Each purpose therefore yields one row per branch.
        sql_01 += " group by call_cust_purpose_cd,qty_type";
        // Rows from different branches differ in qty_type, so the union removes nothing across
        // branches. All three branches must keep the same column count and order.
        sql_01 += " union";
        sql_01 += " select call_cust_purpose_cd||'arri_qty' qty_type,";
        sql_01 += " sum(arri_qty_1_C) qty_1_C,  sum(arri_qty_2_C) qty_2_C,sum(arri_qty_3_C) qty_3_C,";
        sql_01 += " (case when qty_1_C is null then 0 else qty_1_C end)+(case when qty_2_C is null then 0 else qty_2_C end)+(case when qty_3_C is null then 0 else qty_3_C end) qty_sum_C,";
        sql_01 += " sum(arri_qty_1_L) qty_1_L,  sum(arri_qty_2_L) qty_2_L,sum(arri_qty_3_L) qty_3_L,";
        sql_01 += " (case when qty_1_L is null then 0 else qty_1_L end)+(case when qty_2_L is null then 0 else qty_2_L end)+(case when qty_3_L is null then 0 else qty_3_L end) qty_sum_L,";
        sql_01 += " ( (case when qty_1_C is null then 0 else qty_1_C end) - (case when qty_1_L is null then 0 else qty_1_L end))*1.0000/(case when qty_1_L is null then 1 when qty_1_L=0 then 1 else qty_1_L end) qty_1_pre,";
        sql_01 += " ( (case when qty_2_C is null then 0 else qty_2_C end) - (case when qty_2_L is null then 0 else qty_2_L end))*1.0000/(case when qty_2_L is null then 1 when qty_2_L=0 then 1 else qty_2_L end) qty_2_pre,";
        sql_01 += " ( (case when qty_3_C is null then 0 else qty_3_C end) - (case when qty_3_L is null then 0 else qty_3_L end))*1.0000/(case when qty_3_L is null then 1 when qty_3_L=0 then 1 else qty_3_L end) qty_3_pre,";
        sql_01 += " ( qty_sum_C - qty_sum_L)*1.0000/(case when qty_sum_L is null then 1 when qty_sum_L=0 then 1 else qty_sum_L end) qty_sum_pre ";
        sql_01 += " from ";
        sql_01 += " (select call_cust_purpose_cd,";
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_C else null end expt_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_C else null end arri_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_C else null end succ_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_C else null end expt_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_C else null end arri_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_C else null end succ_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_C else null end expt_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_C else null end arri_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_C else null end succ_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_L else null end expt_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_L else null end arri_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_L else null end succ_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_L else null end expt_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_L else null end arri_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_L else null end succ_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_L else null end expt_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_L else null end arri_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_L else null end succ_qty_3_L";
        sql_01 += " from";
        sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, call_cust_purpose_cd,call_cust_chnl_cd,";
        sql_01 += " case mon when "+Mon+" then expt_qty else null end expt_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then expt_qty else null end expt_qty_L,";
        sql_01 += " case mon when "+Mon+" then arri_qty else null end arri_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then arri_qty else null end arri_qty_L,";
        sql_01 += " case mon when "+Mon+" then succ_qty else null end succ_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then succ_qty else null end succ_qty_L";
        sql_01 += " from AIPVIEW.tb_sum_cust_svc_callout_mon  where mon in ("+Mon+","+getLmon(Mon)+") ";
        if (!Prov_id.equals("19999")) {
            sql_01 += " and CMCC_Prov_prvd_id = "+ Prov_id;
        }
        sql_01 += " and call_cust_purpose_cd<>9  ) a )aa ";
        sql_01 += " group by call_cust_purpose_cd,qty_type";
        sql_01 += " union ";
        sql_01 += " select call_cust_purpose_cd || 'succ_qty' qty_type,";
        sql_01 += " sum(succ_qty_1_C) qty_1_C, sum(succ_qty_2_C) qty_2_C,sum(succ_qty_3_C) qty_3_C,";
        sql_01 += " (case when qty_1_C is null then 0 else qty_1_C end)+(case when qty_2_C is null then 0 else qty_2_C end)+(case when qty_3_C is null then 0 else qty_3_C end) qty_sum_C,";
        sql_01 += " sum(succ_qty_1_L) qty_1_L, sum(succ_qty_2_L) qty_2_L,  sum(succ_qty_3_L) qty_3_L,";
        sql_01 += " (case when qty_1_L is null then 0 else qty_1_L end)+(case when qty_2_L is null then 0 else qty_2_L end)+(case when qty_3_L is null then 0 else qty_3_L end) qty_sum_L,";
        sql_01 += " ( (case when qty_1_C is null then 0 else qty_1_C end) - (case when qty_1_L is null then 0 else qty_1_L end))*1.0000/(case when qty_1_L is null then 1 when qty_1_L=0 then 1 else qty_1_L end) qty_1_pre, ";
        sql_01 += " ((case when qty_2_C is null then 0 else qty_2_C end) - (case when qty_2_L is null then 0 else qty_2_L end))*1.0000/(case when qty_2_L is null then 1 when qty_2_L=0 then 1 else qty_2_L end) qty_2_pre,";
        sql_01 += " ( (case when qty_3_C is null then 0 else qty_3_C end) - (case when qty_3_L is null then 0 else qty_3_L end))*1.0000/(case when qty_3_L is null then 1 when qty_3_L=0 then 1 else qty_3_L end) qty_3_pre,";
        sql_01 += " ( qty_sum_C - qty_sum_L)*1.0000/(case when qty_sum_L is null then 1 when qty_sum_L=0 then 1 else qty_sum_L end) qty_sum_pre ";
        sql_01 += " from ";
        sql_01 += " (select call_cust_purpose_cd,";
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_C else null end expt_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_C else null end arri_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_C else null end succ_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_C else null end expt_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_C else null end arri_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_C else null end succ_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_C else null end expt_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_C else null end arri_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_C else null end succ_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_L else null end expt_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_L else null end arri_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_L else null end succ_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_L else null end expt_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_L else null end arri_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_L else null end succ_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_L else null end expt_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_L else null end arri_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_L else null end succ_qty_3_L";
        sql_01 += " from";
        sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, call_cust_purpose_cd,call_cust_chnl_cd,";
        sql_01 += " case mon when "+Mon+" then expt_qty else null end expt_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then expt_qty else null end expt_qty_L,";
        sql_01 += " case mon when "+Mon+" then arri_qty else null end arri_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then arri_qty else null end arri_qty_L,";
        sql_01 += " case mon when "+Mon+" then succ_qty else null end succ_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then succ_qty else null end succ_qty_L";
        sql_01 += " from AIPVIEW.tb_sum_cust_svc_callout_mon  where mon in ("+Mon+","+getLmon(Mon)+") ";
        if (!Prov_id.equals("19999")) {
            sql_01 += " and CMCC_Prov_prvd_id = "+ Prov_id;
        }
        sql_01 += " and call_cust_purpose_cd<>9 ) a )aa ";
        sql_01 += " group by call_cust_purpose_cd,qty_type";
        sql_01 += " ;";
		return sql_01;
	}

	/**
	 * Month and province id are numeric literals in the report SQL.
	 */
	private static String requireDigits(String value, String name) {
		// matches requires the whole string to be digits, so an empty string, a sign, spaces or a
		// decimal point are rejected. Leading zeros are kept.
		if (value == null || !value.matches("\\d+")) {
			throw new IllegalArgumentException(name + " must be numeric: " + value);
		}
		return value;
	}

}
