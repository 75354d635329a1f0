/*
 * Builds SQL text for two report queries, returning it as a string for the caller to run.
 * GetDA013_2 totals yearly subsidy income per province and brand for one month, then adds a
 * nationwide row labeled '19999'. GetMK013 totals monthly channel customer counts, commissions and
 * sales per channel type across one or more months, optionally for one province. The static Str
 * array is read only by GetMK013, so it must be filled before that method is called.
 */
package com.jalnovia.yjreport.jspreport;

import com.jalnovia.yjreport.YJReportConstant;

public class GetReportSql {
    
    /**
     * Shared by every instance because it is static. GetMK013 reads element 20, so the array must
     * be non-null and hold at least 21 entries, or Java throws NullPointerException or
     * ArrayIndexOutOfBoundsException.
     */
    static String[] Str ;

    /**
     * Builds a UNION of per-province rows and one nationwide row for month Mon. Each branch
     * comma-joins subsidy income (aa, from tb_sum_mobile_sunsidy_2) with total income (cc, from
     * tb_sum_mobile_sunsidy_1) on province id, so a province present in only one table gets no
     * row. All amounts are divided by 100.00.
     */
    public String GetDA013_2(String Mon){
        String sql_02="";
        // Doubling each single quote keeps Mon inside the quoted mon literal it is embedded in
        // four times below. A null Mon throws NullPointerException here.
        Mon = Mon.replace("'", "''");
        sql_02 = sql_02 + " select";
        sql_02 = sql_02 + " trim(aa.CMCC_prov_prvd_id), ";
        // Null brand totals count as 0 in this sum, so a province missing one brand still gets a
        // total. For example, 150, null and 250 give (150+0+250)/100.00 = 4.00. The single-brand
        // columns that follow are not defaulted and can come out null.
        sql_02 = sql_02 + " ((case when aa.year_acum_sunsidy_incm_1 is null then 0 else aa.year_acum_sunsidy_incm_1 end )+";
        sql_02 = sql_02 + " (case when aa.year_acum_sunsidy_incm_2 is null then 0 else aa.year_acum_sunsidy_incm_2 end )+";
        sql_02 = sql_02 + " (case when aa.year_acum_sunsidy_incm_3  is null then 0 else aa.year_acum_sunsidy_incm_3  end )";
        sql_02 = sql_02 + " )/100.00 year_acum_sunsidy_incm_sum,";
        sql_02 = sql_02 + " aa.year_acum_sunsidy_incm_1/100.00, aa.year_acum_sunsidy_incm_1_1/100.00,";
        sql_02 = sql_02 + " aa.year_acum_sunsidy_incm_1_3/100.00, cc.year_acum_tot_incm_1/100.00, aa.year_acum_sunsidy_incm_2/100.00,";
        sql_02 = sql_02 + " aa.year_acum_sunsidy_incm_2_3/100.00, cc.year_acum_tot_incm_2/100.00, aa.year_acum_sunsidy_incm_3/100.00,";
        sql_02 = sql_02 + " aa.year_acum_sunsidy_incm_3_1/100.00, aa.year_acum_sunsidy_incm_3_3/100.00, cc.year_acum_tot_incm_3/100.00";
        sql_02 = sql_02 + " from";
        sql_02 = sql_02 + " (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
        sql_02 = sql_02 + " sum(a.year_acum_sunsidy_incm_1) year_acum_sunsidy_incm_1,";
        sql_02 = sql_02 + " sum(a.year_acum_sunsidy_incm_2) year_acum_sunsidy_incm_2,";
        sql_02 = sql_02 + " sum(a.year_acum_sunsidy_incm_3) year_acum_sunsidy_incm_3,";
        // Splits each brand's income by mobile_sunsidy_typ_cd 1 or 3. Only the brand and type
        // pairs listed here become columns. Any other type code is counted in the brand totals
        // above but in none of these split columns.
        sql_02 = sql_02 + " sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_1,";
        sql_02 = sql_02 + " sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_3,";
        sql_02 = sql_02 + " sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_2 else null end) year_acum_sunsidy_incm_2_3,";
        sql_02 = sql_02 + " sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_1,";
        sql_02 = sql_02 + " sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_3";
        sql_02 = sql_02 + " from";
        sql_02 = sql_02 + "  (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,";
        // Pivots one row per brand into three columns. cust_brnd_cd 1, 2 and 3 each fill one
        // column and leave the others null, so the outer sum adds only that brand's income.
        sql_02 = sql_02 + "   case cust_brnd_cd when 1 then year_acum_sunsidy_incm else null end   year_acum_sunsidy_incm_1,";
        sql_02 = sql_02 + "   case cust_brnd_cd when 2 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_2,";
        sql_02 = sql_02 + "   case cust_brnd_cd when 3 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_3";
        // The mon filter is applied inside the pivot, before grouping, so only the requested month
        // is summed.
        sql_02 = sql_02 + "   from AIPVIEW.tb_sum_mobile_sunsidy_2 where mon = '"+Mon+"' ) a";
        sql_02 = sql_02 + "   group by a.CMCC_prov_prvd_id ) aa ,";
        sql_02 = sql_02 + " (select CMCC_prov_prvd_id,sum(year_acum_tot_incm_1) year_acum_tot_incm_1,";
        sql_02 = sql_02 + "  sum(year_acum_tot_incm_2) year_acum_tot_incm_2 ,sum(year_acum_tot_incm_3) year_acum_tot_incm_3";
        sql_02 = sql_02 + "  from (select CMCC_prov_prvd_id,cust_brnd_cd,";
        sql_02 = sql_02 + "  case cust_brnd_cd when 1 then year_acum_tot_incm else null end   year_acum_tot_incm_1,";
        sql_02 = sql_02 + "  case cust_brnd_cd when 2 then year_acum_tot_incm else null end  year_acum_tot_incm_2,";
        sql_02 = sql_02 + "  case cust_brnd_cd when 3 then year_acum_tot_incm else null end  year_acum_tot_incm_3";
        sql_02 = sql_02 + "  from AIPVIEW.tb_sum_mobile_sunsidy_1 where mon = '"+Mon+"')a";
        sql_02 = sql_02 + "  group by CMCC_prov_prvd_id ) cc";
        sql_02 = sql_02 + " where  aa.CMCC_prov_prvd_id=cc.CMCC_prov_prvd_id  ";
        // second branch: nationwide totals under the pseudo province id 19999
        sql_02 = sql_02 + "union ";
        sql_02 = sql_02 + " select";
        sql_02 = sql_02 + " aa.CMCC_prov_prvd_id , ";
        sql_02 = sql_02 + " ((case when aa.year_acum_sunsidy_incm_1 is null then 0 else aa.year_acum_sunsidy_incm_1 end )+";
        sql_02 = sql_02 + " (case when aa.year_acum_sunsidy_incm_2 is null then 0 else aa.year_acum_sunsidy_incm_2 end )+";
        sql_02 = sql_02 + " (case when aa.year_acum_sunsidy_incm_3  is null then 0 else aa.year_acum_sunsidy_incm_3  end )";
        sql_02 = sql_02 + " )/100.00 year_acum_sunsidy_incm_sum,";
        sql_02 = sql_02 + " aa.year_acum_sunsidy_incm_1/100.00, aa.year_acum_sunsidy_incm_1_1/100.00,";
        sql_02 = sql_02 + " aa.year_acum_sunsidy_incm_1_3/100.00, cc.year_acum_tot_incm_1/100.00, aa.year_acum_sunsidy_incm_2/100.00,";
        sql_02 = sql_02 + " aa.year_acum_sunsidy_incm_2_3/100.00, cc.year_acum_tot_incm_2/100.00, aa.year_acum_sunsidy_incm_3/100.00,";
        sql_02 = sql_02 + " aa.year_acum_sunsidy_incm_3_1/100.00, aa.year_acum_sunsidy_incm_3_3/100.00, cc.year_acum_tot_incm_3/100.00";
        sql_02 = sql_02 + " from";
        // The constant '19999' replaces the province id and there is no group by, so this subquery
        // sums every province into a single row. The same constant in cc lets the join below pair
        // the two nationwide rows.
        sql_02 = sql_02 + " (select '19999' CMCC_prov_prvd_id,";
        sql_02 = sql_02 + " sum(a.year_acum_sunsidy_incm_1) year_acum_sunsidy_incm_1,";
        sql_02 = sql_02 + " sum(a.year_acum_sunsidy_incm_2) year_acum_sunsidy_incm_2,";
        sql_02 = sql_02 + " sum(a.year_acum_sunsidy_incm_3) year_acum_sunsidy_incm_3,";
        sql_02 = sql_02 + " sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_1,";
        sql_02 = sql_02 + " sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_3,";
        sql_02 = sql_02 + " sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_2 else null end) year_acum_sunsidy_incm_2_3,";
        sql_02 = sql_02 + " sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_1,";
        sql_02 = sql_02 + " sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_3";
        sql_02 = sql_02 + " from";
        sql_02 = sql_02 + "  (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,";
        sql_02 = sql_02 + "   case cust_brnd_cd when 1 then year_acum_sunsidy_incm else null end   year_acum_sunsidy_incm_1,";
        sql_02 = sql_02 + "   case cust_brnd_cd when 2 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_2,";
        sql_02 = sql_02 + "   case cust_brnd_cd when 3 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_3";
        sql_02 = sql_02 + "   from AIPVIEW.tb_sum_mobile_sunsidy_2 where mon = '"+Mon+"' ) a";
        sql_02 = sql_02 + "   ) aa ," ;
        sql_02 = sql_02 + " (select '19999' CMCC_prov_prvd_id,sum(year_acum_tot_incm_1) year_acum_tot_incm_1,";
        sql_02 = sql_02 + "  sum(year_acum_tot_incm_2) year_acum_tot_incm_2 ,sum(year_acum_tot_incm_3) year_acum_tot_incm_3";
        sql_02 = sql_02 + "  from (select CMCC_prov_prvd_id,cust_brnd_cd,";
        sql_02 = sql_02 + "  case cust_brnd_cd when 1 then year_acum_tot_incm else null end   year_acum_tot_incm_1,";
        sql_02 = sql_02 + "  case cust_brnd_cd when 2 then year_acum_tot_incm else null end  year_acum_tot_incm_2,";
        sql_02 = sql_02 + "  case cust_brnd_cd when 3 then year_acum_tot_incm else null end  year_acum_tot_incm_3";
        sql_02 = sql_02 + "  from AIPVIEW.tb_sum_mobile_sunsidy_1 where mon = '"+Mon+"')a";
        sql_02 = sql_02 + "  ) cc";
        // The trailing semicolon is part of the returned text, so whatever runs this string must
        // accept a statement terminator.
        sql_02 = sql_02 + " where  aa.CMCC_prov_prvd_id=cc.CMCC_prov_prvd_id;";
        return sql_02;
    }

	/**
	 * Returns one row per channel type. It joins brand-split customer and commission figures (aa,
	 * from tb_sum_chnl_statis_1) with sales and agent-fee figures (bb, from tb_sum_chnl_statis_2)
	 * on chnl_typ_cd. Mon goes through toInList into an IN list, so several months can be summed
	 * together. Prov_id is compared with .equals, so a null Prov_id throws NullPointerException.
	 */
	public String GetMK013(String Mon,String Prov_id){
        String sql_01="";
        sql_01 = sql_01+ "select aa.chnl_typ_cd,bb.net_pnt_qty,";
		// Column order is brand 1, then 3, then 2, with the all-brand sums last. Callers that read
		// by position depend on this order. Counts are divided by 10000.00 and money by
		// 1000000.00, so 25000 new customers reads as 2.50 and 3000000 in commission as 3.00.
		sql_01 = sql_01+ "  aa.mon_new_cust_qty_1/10000.00,aa.tot_cmsn_1/1000000.00, aa.mon_off_cust_qty_1/10000.00,";
		sql_01 = sql_01+ "  aa.mon_new_cust_qty_3/10000.00,aa.tot_cmsn_3/1000000.00, aa.mon_off_cust_qty_3/10000.00,";
		sql_01 = sql_01+ "  aa.mon_new_cust_qty_2/10000.00,aa.tot_cmsn_2/1000000.00, aa.mon_off_cust_qty_2/10000.00,";
		sql_01 = sql_01+ " bb.cstmz_term_sale_qty, bb.cstmz_term_sale_incm/1000000.00,bb.std_card_sale_incm/1000000.00,";
		sql_01 = sql_01+ "  bb.std_card_sale_qty,bb.std_card_sale_agnt_fee/1000000.00,bb.busn_prcs_rcv_cfee/1000000.00,";
		sql_01 = sql_01+ "  bb.busn_prcs_rcv_cfee_amnt,bb.busn_prcs_rcv_cfee_cmsn/1000000.00,bb.busn_prcs_nb_open,";
		sql_01 = sql_01+ "  bb.busn_prcs_nb_agnt_fee/1000000.00,bb.busn_prcs_bsc_svc,bb.busn_prcs_bsc_svc_agnt_fee/1000000.00,";
		sql_01 = sql_01+ "  bb.chk_award/1000000.00,aa.mon_new_cust_qty_sum/10000.00,aa.tot_cmsn_sum/1000000.00,aa.mon_off_cust_qty_sum/10000.00";
		sql_01 = sql_01+ "  from ";
		sql_01 = sql_01+ " (select a.chnl_typ_cd chnl_typ_cd,";
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 1 then a.mon_new_cust_qty else null end) mon_new_cust_qty_1,";
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 1 then a.tot_cmsn  else null end) tot_cmsn_1,";
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 1 then a.mon_off_cust_qty else null end) mon_off_cust_qty_1,";
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 3 then a.mon_new_cust_qty else null end) mon_new_cust_qty_3,";
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 3 then a.tot_cmsn else null end) tot_cmsn_3,";
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 3 then a.mon_off_cust_qty else null end) mon_off_cust_qty_3,";
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 2 then a.mon_new_cust_qty else null end) mon_new_cust_qty_2,";
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 2 then a.tot_cmsn         else null end) tot_cmsn_2,";
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 2 then a.mon_off_cust_qty else null end) mon_off_cust_qty_2,";
		// These totals combine the brand 1, 3 and 2 figures with coalesce, so a brand with no rows
		// adds 0 instead of making the total null.
		sql_01 = sql_01+ "  coalesce(mon_new_cust_qty_1,0)+coalesce(mon_new_cust_qty_3,0)+coalesce(mon_new_cust_qty_2,0) mon_new_cust_qty_sum,";
		sql_01 = sql_01+ "  coalesce(tot_cmsn_1,0)+coalesce(tot_cmsn_2,0)+coalesce(tot_cmsn_3,0) tot_cmsn_sum,";
		sql_01 = sql_01+ "  coalesce(mon_off_cust_qty_1,0)+coalesce(mon_off_cust_qty_3,0)+coalesce(mon_off_cust_qty_2,0) mon_off_cust_qty_sum";
		sql_01 = sql_01+ "  from AIPVIEW.tb_sum_chnl_statis_1 a";
		sql_01 = sql_01+ "  where a.mon in ("+toInList(Mon)+") ";
		// 19999 stands for all provinces: no province filter
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)){
			// Prov_id goes through numeric and is appended unquoted, so the province column is
			// compared as a number here. In GetDA013_2, province ids appear only in joins and as
			// the quoted '19999'.
			sql_01 = sql_01+ " and a.CMCC_Prov_prvd_id = " + numeric(Prov_id);
		}
		// The channel type list must stay the same as the one in bb. Because aa and bb are
		// inner-joined on chnl_typ_cd, a type filtered out of either side drops out of the result.
		// One entry is "1" followed by Str[20], built at call time from the static array.
		sql_01 = sql_01+ "  and a.chnl_typ_cd in(110201, 110202,110203,110101,110102,210203,210204,210205,210202,210201,";
		sql_01 = sql_01+ "  210206, 210207,210208,210209,210210,210211,120101,120200,1"+Str[20]+",120300)";
		sql_01 = sql_01+ "  group by a.chnl_typ_cd)aa";
        sql_01 = sql_01+ "  ,";
        sql_01 = sql_01+ "  (select b.chnl_typ_cd chnl_typ_cd, ";
        sql_01 = sql_01+ "  sum(b.net_pnt_qty) net_pnt_qty,";
        sql_01 = sql_01+ "  sum(b.cstmz_term_sale_qty) cstmz_term_sale_qty,";
        sql_01 = sql_01+ "  sum(b.cstmz_term_sale_incm) cstmz_term_sale_incm,";
        sql_01 = sql_01+ "  sum(b.std_card_sale_incm) std_card_sale_incm,";
        sql_01 = sql_01+ "  sum(b.std_card_sale_qty) std_card_sale_qty,";
        sql_01 = sql_01+ "  sum(b.std_card_sale_agnt_fee) std_card_sale_agnt_fee,";
        sql_01 = sql_01+ "  sum(b.busn_prcs_rcv_cfee) busn_prcs_rcv_cfee,";
        sql_01 = sql_01+ "  sum(b.busn_prcs_rcv_cfee_amnt) busn_prcs_rcv_cfee_amnt,";
        sql_01 = sql_01+ "  sum(b.busn_prcs_rcv_cfee_cmsn) busn_prcs_rcv_cfee_cmsn,";
        sql_01 = sql_01+ "  sum(b.busn_prcs_nb_open) busn_prcs_nb_open,";
        sql_01 = sql_01+ "  sum(b.busn_prcs_nb_agnt_fee) busn_prcs_nb_agnt_fee,";
        sql_01 = sql_01+ "  sum(b.busn_prcs_bsc_svc) busn_prcs_bsc_svc,";
        sql_01 = sql_01+ "  sum(b.busn_prcs_bsc_svc_agnt_fee) busn_prcs_bsc_svc_agnt_fee,";
        sql_01 = sql_01+ "  sum(b.chk_award) chk_award";
        sql_01 = sql_01+ "  from AIPVIEW.tb_sum_chnl_statis_2 b";
        // Repeats the month and province filters of aa so both sides cover the same months and
        // province before they are joined.
        sql_01 = sql_01+ "  where b.mon in ("+toInList(Mon)+")" ;
        if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)){
			sql_01 = sql_01+ " and b.CMCC_Prov_prvd_id = " + numeric(Prov_id);
		}
        // This chnl_typ_cd has no alias prefix, unlike the a.chnl_typ_cd filter above. It refers
        // to tb_sum_chnl_statis_2 through alias b, the only table in this subquery.
        sql_01 = sql_01+ "  and chnl_typ_cd in(110201, 110202,110203,110101,110102,210203,210204,210205,210202,210201,";
        sql_01 = sql_01+ "           210206, 210207,210208,210209,210210,210211,120101,120200,1"+Str[20]+",120300)";
        sql_01 = sql_01+ "  group by chnl_typ_cd) bb";
        // Channel types that exist in only one of the two tables are dropped by this join. As in
        // GetDA013_2, the returned text ends with a semicolon.
        sql_01 = sql_01+ "  where aa.chnl_typ_cd=bb.chnl_typ_cd" +" ;";
		return sql_01;
	}

}
