package com.jalnovia.yjreport.yjreport.jspreport;

// Builds SQL query strings for the reports.
public class GetReportSql {
	/******************************************************************
	 * 功能描述:运营商集团投诉统计（按投诉业务类型）
	 *****************************************************************/
	public String GetCS008(String Mon, String Prov_id) {
		// Both parameters are concatenated straight into the SQL, so they must be checked here
		// before any use; the result of getLmon(Mon) is not passed through numeric.
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		String sql_01 = "";
		sql_01 = "select cmpln_typ_cd,";
		sql_01 += " sum(case cmpln_data_busn_cd when 252 then  cmpln_cnt_C else null end) cmpln_cnt_252_C,";
		sql_01 += " sum(case cmpln_data_busn_cd when 283 then  cmpln_cnt_C else null end) cmpln_cnt_283_C,";
		sql_01 += " sum(case cmpln_data_busn_cd when 310 then  cmpln_cnt_C else null end) cmpln_cnt_310_C,";
		sql_01 += " sum(case cmpln_data_busn_cd when 370 then  cmpln_cnt_C else null end) cmpln_cnt_370_C,";
		sql_01 += " sum(case cmpln_data_busn_cd when 340 then  cmpln_cnt_C else null end) cmpln_cnt_340_C,";
		sql_01 += " sum(case cmpln_data_busn_cd when 410 then  cmpln_cnt_C else null end) cmpln_cnt_410_C,";
		// The total refers to the aliases summed just above in the same select list, so those sums
		// must stay ahead of it. A type with no rows for a period sums to null and counts as 0
		// here.
		sql_01 += " (case when cmpln_cnt_252_C is null then 0 else cmpln_cnt_252_C end ) +";
		sql_01 += " (case when  cmpln_cnt_283_C is null then 0 else cmpln_cnt_283_C end )+ ";
		sql_01 += " (case when cmpln_cnt_310_C is null then 0 else cmpln_cnt_310_C end ) +";
		sql_01 += " (case when cmpln_cnt_370_C is null then 0 else cmpln_cnt_370_C end) +";
		sql_01 += "(case when cmpln_cnt_340_C is null then 0 else cmpln_cnt_340_C end) +";
		sql_01 += " (case when cmpln_cnt_410_C is null then 0 else cmpln_cnt_410_C end) cmpln_cnt_sum_C,";// --本期投诉合计总数

		sql_01 += " sum(case cmpln_data_busn_cd when 252 then  cmpln_cnt_L else null end) cmpln_cnt_252_L,";
		sql_01 += " sum(case cmpln_data_busn_cd when 283 then  cmpln_cnt_L else null end) cmpln_cnt_283_L,";
		sql_01 += " sum(case cmpln_data_busn_cd when 310 then  cmpln_cnt_L else null end) cmpln_cnt_310_L,";
		sql_01 += " sum(case cmpln_data_busn_cd when 370 then  cmpln_cnt_L else null end) cmpln_cnt_370_L,";
		sql_01 += " sum(case cmpln_data_busn_cd when 340 then  cmpln_cnt_L else null end) cmpln_cnt_340_L,";
		sql_01 += " sum(case cmpln_data_busn_cd when 410 then  cmpln_cnt_L else null end) cmpln_cnt_410_L,";
		sql_01 += " (case when cmpln_cnt_252_L is null then 0 else cmpln_cnt_252_L end) +";
		sql_01 += " (case when  cmpln_cnt_283_L is null then 0 else cmpln_cnt_283_L end) +";
		sql_01 += " (case when cmpln_cnt_310_L is null then 0 else cmpln_cnt_310_L end )+";
		sql_01 += " (case when cmpln_cnt_370_L is null then 0 else cmpln_cnt_370_L end) +";
		sql_01 += " (case when cmpln_cnt_340_L is null then 0 else cmpln_cnt_340_L end) +";
		sql_01 += " (case when cmpln_cnt_410_L is null then 0 else cmpln_cnt_410_L end) cmpln_cnt_sum_L,";// --上期投诉合计总数
		// Multiplying by 1.0000 keeps the division from truncating to an integer. A null or zero
		// earlier-period count divides by 1 instead, so C=5, L=0 gives 5.0000, while C=12, L=10
		// gives 0.2000.
		sql_01 += " ((case when cmpln_cnt_252_C is null then 0 else cmpln_cnt_252_C end )-";
		sql_01 += " (case when cmpln_cnt_252_L is null then 0 else cmpln_cnt_252_L end ))*1.0000/(case when cmpln_cnt_252_L is null then 1 when cmpln_cnt_252_L= 0 then 1 else cmpln_cnt_252_L end) cmpln_cnt_252_per,";

		sql_01 += " ((case when cmpln_cnt_283_C is null then 0 else cmpln_cnt_283_C end)-";
		sql_01 += " (case when cmpln_cnt_283_L is null then 0 else cmpln_cnt_283_L end ) )*1.0000/(case when cmpln_cnt_283_L is null then 1 when cmpln_cnt_283_L= 0 then 1 else cmpln_cnt_283_L end) cmpln_cnt_283_per,";

		sql_01 += " ((case when cmpln_cnt_310_C is null then 0 else cmpln_cnt_310_C end) -";
		sql_01 += " (case when cmpln_cnt_310_L is null then 0 else cmpln_cnt_310_L end) )*1.0000/";
		sql_01 += " (case when cmpln_cnt_310_L is null then 1 when cmpln_cnt_310_L= 0 then 1 else cmpln_cnt_310_L end) cmpln_cnt_310_per,";

		sql_01 += " ((case when cmpln_cnt_370_C is null then 0 else cmpln_cnt_370_C end ) -";
		sql_01 += " (case when cmpln_cnt_370_L is null then 0 else cmpln_cnt_370_L end))*1.0000/";
		sql_01 += " (case when cmpln_cnt_370_L is null then 1 when cmpln_cnt_370_L= 0 then 1 else cmpln_cnt_370_L end) cmpln_cnt_370_per,";

		sql_01 += " ((case when cmpln_cnt_340_C is null then 0 else cmpln_cnt_340_C end) -";
		sql_01 += " (case when cmpln_cnt_340_L is null then 0 else cmpln_cnt_340_L end))*1.0000/";
		sql_01 += " (case when cmpln_cnt_340_L is null then 1 when cmpln_cnt_340_L= 0 then 1 else cmpln_cnt_340_L end) cmpln_cnt_340_per,";

		sql_01 += " ((case when cmpln_cnt_410_C is null then 0 else cmpln_cnt_410_C end) -";
		sql_01 += " (case when cmpln_cnt_410_L is null then 0 else cmpln_cnt_410_L end) )*1.0000/";
		sql_01 += " (case when cmpln_cnt_410_L is null then 1 when cmpln_cnt_410_L= 0 then 1 else cmpln_cnt_410_L end) cmpln_cnt_410_per,";

		sql_01 += " ((case when cmpln_cnt_sum_C is null then 0 else cmpln_cnt_sum_C end) -";
		sql_01 += " (case when cmpln_cnt_sum_L is null then 0 else cmpln_cnt_sum_L end))*1.0000/";
		sql_01 += " (case when cmpln_cnt_sum_L is null then 1 when cmpln_cnt_sum_L= 0 then 1 else cmpln_cnt_sum_L end) cmpln_cnt_sum_per";
		sql_01 += " from ";

		sql_01 += " (Select cmpln_typ_cd, cmpln_data_busn_cd,";
		// Each row's count goes into either the C or the L column according to its month, so the
		// outer sums split the two periods apart.
		sql_01 += " case mon when " + Mon + " then cmpln_cnt else null end cmpln_cnt_C,";
		sql_01 += " case mon when " + getLmon(Mon) + " then cmpln_cnt else null end cmpln_cnt_L";
		sql_01 += " from";
		sql_01 += " AIPVIEW.tb_sum_data_busn_cmplnt_mon";
		sql_01 += " where mon in (" + Mon + "," + getLmon(Mon) + ")";
		if (!Prov_id.equals("19999")) // 19999则查询全国
		{
			sql_01 += " and CMCC_Prov_prvd_id = " + Prov_id + "";
		}
		sql_01 += " and cmpln_typ_cd in (020301, 020302,";
		sql_01 += "020303,";
		sql_01 += "020304,";
		sql_01 += "020305,";
		sql_01 += "070801,";
		sql_01 += "070802,";
		sql_01 += "010800,";
		sql_01 += "041000,";
		sql_01 += "999999))aa";
		sql_01 += " group by cmpln_typ_cd;";
		return sql_01;

	}

	/******************************************************************
	 * 功能描述:运营商集团各省服务商投诉统计
	 *****************************************************************/
	public String GetCS009(String Mon, String Prov_id) {
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		String sql_01 = "";
		sql_01 = " select CMCC_prov_prvd_id,";
		// Sums use else null, so a province with no rows for one of the months gets null for it
		// rather than 0. The ratio below treats that null as 0.
		sql_01 += " sum(case mon when " + Mon + " then cmpln_cnt else null end) cmpln_cnt_C,";
		sql_01 += " sum(case mon when " + getLmon(Mon) + " then cmpln_cnt else null end) cmpln_cnt_L,";
		sql_01 += " ((case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end )-";
		sql_01 += "  (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end ) )*1.0000/(case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_per";
		sql_01 += " from AIPVIEW.tb_sum_sp_cmplnt_mon";
		sql_01 += " where ";
		sql_01 += " mon in (" + Mon + "," + getLmon(Mon) + ")";
		if (!Prov_id.equals("19999")) // 19999则查询全国
		{
			sql_01 += " and CMCC_Prov_prvd_id = " + Prov_id + "";
		}
		sql_01 += " group by CMCC_prov_prvd_id;";
		return sql_01;

	}
	/******************************************************************
	 * 功能描述:运营商集团服务商投诉统计
	 *****************************************************************/
	public String GetCS010(String Mon, String Prov_id) {
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		String sql_01 = "";
		// Type 2 is shown as 0, but grouping is on the raw code, so type 2 and type 0 rows stay
		// separate groups with the same displayed value.
		sql_01 = " select sp_svc_cd, sp_nm,case sp_typ_cd when 2 then 0 else sp_typ_cd end sp_typ_cd, remark,";
		sql_01 += " sum(case mon when " + Mon + " then cmpln_cnt else null end) cmpln_cnt_C,";
		sql_01 += " sum(case mon when " + getLmon(Mon) + " then cmpln_cnt else null end) cmpln_cnt_L,";
		sql_01 += " ((case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end)- (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end ))*1.0000/(case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_per";
		sql_01 += "  from AIPVIEW.tb_sum_sp_cmplnt_mon ";
		sql_01 += " where ";
		sql_01 += "  mon in (" + Mon + "," + getLmon(Mon) + ") ";
		// A provider whose count is not positive in either month is left out of the result
		// entirely.
		sql_01 += "  and cmpln_cnt>0 ";
		if (!Prov_id.equals("19999")) // 19999则查询全国
		{
			sql_01 += " and CMCC_Prov_prvd_id = " + Prov_id + "";
		}
		sql_01 += " group by sp_svc_cd,sp_nm,sp_typ_cd,remark order by sp_svc_cd; ";
		return sql_01;
	}

	// Report parameters are written into the SQL as numeric literals.
	private static String numeric(String value) {
		if (value == null || !value.matches("-?\\d+")) {
			throw new IllegalArgumentException("Invalid numeric parameter: " + value);
		}
		return value;
	}
}
