/*
 * Builds SQL text for three complaint statistics reports, each comparing the month Mon with a
 * second month obtained from getLmon(Mon). Every public method first passes Mon and Prov_id
 * through numericLiteral, then appends clauses to one string: per-group sums for each month, a
 * relative change column, a filter on both months, and an optional province filter. The province
 * filter is dropped when Prov_id equals YJReportConstant.REP_PROVINCE_ALL. The methods share no
 * state, and each returns a query string for its caller to run.
 */
package com.jalnovia.yjreport.jspreport;

import com.jalnovia.yjreport.YJReportConstant;

public class GetReportSql {

	/*
	  *投诉统计报表(类别)
	*/
	public String GetCS008(String Mon, String Prov_id){
		// Validation happens before any concatenation, so a non-digit month or province throws
		// IllegalArgumentException and no SQL is built.
		Mon = numericLiteral(Mon);
		Prov_id = numericLiteral(Prov_id);
		String sql_01 = "";
			sql_01 = "select cmpln_typ_cd,";
			// Pivots the inner rows into one column per business code (252, 283, 310, 370, 340,
			// 410). A code with no rows in the month sums to null rather than 0, because SUM
			// ignores the nulls supplied by the other codes.
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 252 then  cmpln_cnt_C else null end) cmpln_cnt_252_C,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 283 then  cmpln_cnt_C else null end) cmpln_cnt_283_C,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 310 then  cmpln_cnt_C else null end) cmpln_cnt_310_C,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 370 then  cmpln_cnt_C else null end) cmpln_cnt_370_C,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 340 then  cmpln_cnt_C else null end) cmpln_cnt_340_C,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 410 then  cmpln_cnt_C else null end) cmpln_cnt_410_C,";
			// The total maps each null code sum to 0 before adding, since a single null term would
			// make the whole total null.
			sql_01 = sql_01+" (case when cmpln_cnt_252_C is null then 0 else cmpln_cnt_252_C end ) +";
			sql_01 = sql_01+" (case when  cmpln_cnt_283_C is null then 0 else cmpln_cnt_283_C end )+ ";
			sql_01 = sql_01+" (case when cmpln_cnt_310_C is null then 0 else cmpln_cnt_310_C end ) +";
			sql_01 = sql_01+" (case when cmpln_cnt_370_C is null then 0 else cmpln_cnt_370_C end) +";
			sql_01 = sql_01+"(case when cmpln_cnt_340_C is null then 0 else cmpln_cnt_340_C end) +";
			sql_01 = sql_01+" (case when cmpln_cnt_410_C is null then 0 else cmpln_cnt_410_C end) cmpln_cnt_sum_C,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 252 then  cmpln_cnt_L else null end) cmpln_cnt_252_L,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 283 then  cmpln_cnt_L else null end) cmpln_cnt_283_L,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 310 then  cmpln_cnt_L else null end) cmpln_cnt_310_L,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 370 then  cmpln_cnt_L else null end) cmpln_cnt_370_L,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 340 then  cmpln_cnt_L else null end) cmpln_cnt_340_L,";
			sql_01 = sql_01+" sum(case cmpln_data_busn_cd when 410 then  cmpln_cnt_L else null end) cmpln_cnt_410_L,";
			sql_01 = sql_01+" (case when cmpln_cnt_252_L is null then 0 else cmpln_cnt_252_L end) +";
			sql_01 = sql_01+" (case when  cmpln_cnt_283_L is null then 0 else cmpln_cnt_283_L end) +";
			sql_01 = sql_01+" (case when cmpln_cnt_310_L is null then 0 else cmpln_cnt_310_L end )+";
			sql_01 = sql_01+" (case when cmpln_cnt_370_L is null then 0 else cmpln_cnt_370_L end) +";
			sql_01 = sql_01+" (case when cmpln_cnt_340_L is null then 0 else cmpln_cnt_340_L end) +";
			sql_01 = sql_01+" (case when cmpln_cnt_410_L is null then 0 else cmpln_cnt_410_L end) cmpln_cnt_sum_L,";
			// Relative change is (current − other) / other, with a null or zero divisor replaced
			// by 1. For example, 30 and 20 give 10/20 = 0.5, while 5 and null give 5/1 = 5. The
			// 1.0000 factor keeps integer counts from being divided as integers.
			sql_01 = sql_01+" ((case when cmpln_cnt_252_C is null then 0 else cmpln_cnt_252_C end )-";
			sql_01 = sql_01+" (case when cmpln_cnt_252_L is null then 0 else cmpln_cnt_252_L end ))*1.0000/(case when cmpln_cnt_252_L is null then 1 when cmpln_cnt_252_L= 0 then 1 else cmpln_cnt_252_L end) cmpln_cnt_252_per,";
			sql_01 = sql_01+" ((case when cmpln_cnt_283_C is null then 0 else cmpln_cnt_283_C end)-";
			sql_01 = sql_01+" (case when cmpln_cnt_283_L is null then 0 else cmpln_cnt_283_L end ) )*1.0000/(case when cmpln_cnt_283_L is null then 1 when cmpln_cnt_283_L= 0 then 1 else cmpln_cnt_283_L end) cmpln_cnt_283_per,";
			sql_01 = sql_01+" ((case when cmpln_cnt_310_C is null then 0 else cmpln_cnt_310_C end) -";
			sql_01 = sql_01+" (case when cmpln_cnt_310_L is null then 0 else cmpln_cnt_310_L end) )*1.0000/";
			sql_01 = sql_01+" (case when cmpln_cnt_310_L is null then 1 when cmpln_cnt_310_L= 0 then 1 else cmpln_cnt_310_L end) cmpln_cnt_310_per,";
			sql_01 = sql_01+" ((case when cmpln_cnt_370_C is null then 0 else cmpln_cnt_370_C end ) -";
			sql_01 = sql_01+" (case when cmpln_cnt_370_L is null then 0 else cmpln_cnt_370_L end))*1.0000/";
			sql_01 = sql_01+" (case when cmpln_cnt_370_L is null then 1 when cmpln_cnt_370_L= 0 then 1 else cmpln_cnt_370_L end) cmpln_cnt_370_per,";
			sql_01 = sql_01+" ((case when cmpln_cnt_340_C is null then 0 else cmpln_cnt_340_C end) -";
			sql_01 = sql_01+" (case when cmpln_cnt_340_L is null then 0 else cmpln_cnt_340_L end))*1.0000/";
			sql_01 = sql_01+" (case when cmpln_cnt_340_L is null then 1 when cmpln_cnt_340_L= 0 then 1 else cmpln_cnt_340_L end) cmpln_cnt_340_per,";
			sql_01 = sql_01+" ((case when cmpln_cnt_410_C is null then 0 else cmpln_cnt_410_C end) -";
			sql_01 = sql_01+" (case when cmpln_cnt_410_L is null then 0 else cmpln_cnt_410_L end) )*1.0000/";
			sql_01 = sql_01+" (case when cmpln_cnt_410_L is null then 1 when cmpln_cnt_410_L= 0 then 1 else cmpln_cnt_410_L end) cmpln_cnt_410_per,";
			sql_01 = sql_01+" ((case when cmpln_cnt_sum_C is null then 0 else cmpln_cnt_sum_C end) -";
			sql_01 = sql_01+" (case when cmpln_cnt_sum_L is null then 0 else cmpln_cnt_sum_L end))*1.0000/";
			sql_01 = sql_01+" (case when cmpln_cnt_sum_L is null then 1 when cmpln_cnt_sum_L= 0 then 1 else cmpln_cnt_sum_L end) cmpln_cnt_sum_per";
			sql_01 = sql_01+" from ";
			sql_01 = sql_01+" (Select cmpln_typ_cd, cmpln_data_busn_cd,";
			// Each source row feeds only one of the two month columns: a Mon row fills cmpln_cnt_C
			// and a getLmon row fills cmpln_cnt_L, with the other left null. This lets the outer
			// SUMs total each month separately from a single scan.
			sql_01 = sql_01+" case mon when "+Mon+" then cmpln_cnt else null end cmpln_cnt_C,";
			sql_01 = sql_01+" case mon when "+getLmon(Mon)+" then cmpln_cnt else null end cmpln_cnt_L";
			sql_01 = sql_01+" from";
			sql_01 = sql_01+" AIPVIEW.tb_sum_data_busn_cmplnt_mon";
			// Only rows for the two compared months are read.
			sql_01 = sql_01+" where mon in ("+Mon+","+getLmon(Mon)+")";
			// With the all-provinces constant no province condition is added, so every province is
			// summed together.
			if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)){
				sql_01 = sql_01+" and CMCC_Prov_prvd_id = "+Prov_id;
			}
			// Restricts the report to a fixed list of complaint type codes, giving one output row
			// per listed code that has data.
			sql_01 = sql_01+" and cmpln_typ_cd in (020301, 020302,020303,020304,020305,070801,070802,010800,041000,999999))aa";
			sql_01 = sql_01+" group by cmpln_typ_cd;";
		return sql_01;
	}
	
/*   投诉统计报表(省份)
 * 
 */
public String GetCS009(String Mon, String Prov_id){
	// Same validation as GetCS008, applied before either value reaches the SQL text.
	Mon = numericLiteral(Mon);
	Prov_id = numericLiteral(Prov_id);
	String sql_01 = "";
		sql_01 = " select CMCC_prov_prvd_id,";
		// Per province, the two conditional sums split one table scan into a total for each month.
		sql_01 = sql_01+" sum(case mon when "+Mon+" then cmpln_cnt else null end) cmpln_cnt_C,";
		sql_01 = sql_01+" sum(case mon when "+getLmon(Mon)+" then cmpln_cnt else null end) cmpln_cnt_L,";
		sql_01 = sql_01+" ((case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end )-";
		// Uses the same change formula as GetCS008: a null or zero other-month total becomes a
		// divisor of 1.
		sql_01 = sql_01+"  (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end ) )*1.0000/(case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_per";
		sql_01 = sql_01+" from AIPVIEW.tb_sum_sp_cmplnt_mon";
		sql_01 = sql_01+" where ";
		sql_01 = sql_01+" mon in ("+Mon+","+getLmon(Mon)+")";
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)){
			sql_01 = sql_01+" and CMCC_Prov_prvd_id = "+Prov_id;
		}
		sql_01 = sql_01+" group by CMCC_prov_prvd_id;";
	return sql_01;
}
/*   投诉统计报表(服务商)
 * 
 */
public String GetCS010(String Mon, String Prov_id){
	Mon = numericLiteral(Mon);
	Prov_id = numericLiteral(Prov_id);
	String sql_01 = "";
		// Providers with type code 2 are reported as type 0, and other type codes pass through
		// unchanged.
		sql_01 = " select sp_svc_cd, sp_nm,case sp_typ_cd when 2 then 0 else sp_typ_cd end sp_typ_cd, remark,";
		sql_01 = sql_01+" sum(case mon when "+Mon+" then cmpln_cnt else null end) cmpln_cnt_C,";
		sql_01 = sql_01+" sum(case mon when "+getLmon(Mon)+" then cmpln_cnt else null end) cmpln_cnt_L,";
		sql_01 = sql_01+" ((case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end)- (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end ))*1.0000/(case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_per";
		sql_01 = sql_01+"  from AIPVIEW.tb_sum_sp_cmplnt_mon ";
		sql_01 = sql_01+" where ";
		sql_01 = sql_01+"  mon in ("+Mon+","+getLmon(Mon)+") ";
		// Rows with zero or negative counts are excluded before summing. A provider therefore
		// appears only if it had a positive count in at least one of the two months.
		sql_01 = sql_01+"  and cmpln_cnt>0 ";
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)){
			sql_01 = sql_01+" and CMCC_Prov_prvd_id = "+Prov_id;	
		}
		// Groups by the raw sp_typ_cd even though the select list remaps it, then orders rows by
		// service code.
		sql_01 = sql_01+" group by sp_svc_cd,sp_nm,sp_typ_cd,remark order by sp_svc_cd; ";
		
	return sql_01;
}

/**
 * Returns the input unchanged only when it is a non-empty run of digits 0–9. Leading zeros are
 * kept, so "07" comes back as "07", while null, "", "-5" and "12a" all throw
 * IllegalArgumentException.
 */
private static String numericLiteral(String value){
	// String.matches must match the whole string, so any sign, space or other trailing character
	// fails the check. The null test comes first so that matches is never called on null.
	if(value == null || !value.matches("\\d+")){
		throw new IllegalArgumentException("Invalid numeric value: " + value);
	}
	return value;
}

}
