package com.jalnovia.yjreport.yjreport.jspreport;

public class GetReportSql
{
	static String[] Str;

	public String GetMK013(String Mon, String Prov_id) {
		
		String sql_01 = "";
		
		
		sql_01 = sql_01+ "select aa.chnl_typ_cd,bb.net_pnt_qty,";//网点数量
		sql_01 = sql_01+ "  aa.mon_new_cust_qty_1/10000.00,aa.tot_cmsn_1/1000000.00, aa.mon_off_cust_qty_1/10000.00,";//互联网
		sql_01 = sql_01+ "  aa.mon_new_cust_qty_3/10000.00,aa.tot_cmsn_3/1000000.00, aa.mon_off_cust_qty_3/10000.00,";//营销专区
		sql_01 = sql_01+ "  aa.mon_new_cust_qty_2/10000.00,aa.tot_cmsn_2/1000000.00, aa.mon_off_cust_qty_2/10000.00,";//合作伙伴
		sql_01 = sql_01+ " bb.cstmz_term_sale_qty, bb.cstmz_term_sale_incm/1000000.00,bb.std_card_sale_incm/1000000.00,";//定制机及社会渠道
		sql_01 = sql_01+ "  bb.std_card_sale_qty,bb.std_card_sale_agnt_fee/1000000.00,bb.busn_prcs_rcv_cfee/1000000.00,";//业务及社会渠道
		sql_01 = sql_01+ "  bb.busn_prcs_rcv_cfee_amnt,bb.busn_prcs_rcv_cfee_cmsn/1000000.00,bb.busn_prcs_nb_open,";//业务及社会渠道
		sql_01 = sql_01+ "  bb.busn_prcs_nb_agnt_fee/1000000.00,bb.busn_prcs_bsc_svc,bb.busn_prcs_bsc_svc_agnt_fee/1000000.00,";//业务及社会渠道
		sql_01 = sql_01+ "  bb.chk_award/1000000.00,aa.mon_new_cust_qty_sum/10000.00,aa.tot_cmsn_sum/1000000.00,aa.mon_off_cust_qty_sum/10000.00";//其他指标
		sql_01 = sql_01+ "  from ";
		
		//---------互联网、营销专区、合作伙伴
		sql_01 = sql_01+ " (select a.chnl_typ_cd chnl_typ_cd,";
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 1 then a.mon_new_cust_qty else null end) mon_new_cust_qty_1,";//互联网_新客户数
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 1 then a.tot_cmsn  else null end) tot_cmsn_1,";//互联网_佣金
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 1 then a.mon_off_cust_qty else null end) mon_off_cust_qty_1,";//互联网 _下线用户数
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 3 then a.mon_new_cust_qty else null end) mon_new_cust_qty_3,";//营销专区_新客户数
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 3 then a.tot_cmsn else null end) tot_cmsn_3,";//营销专区_佣金
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 3 then a.mon_off_cust_qty else null end) mon_off_cust_qty_3,";//营销专区_下线用户数
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 2 then a.mon_new_cust_qty else null end) mon_new_cust_qty_2,";//合作伙伴_新客户数
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 2 then a.tot_cmsn         else null end) tot_cmsn_2,";//合作伙伴_佣金
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 2 then a.mon_off_cust_qty else null end) mon_off_cust_qty_2,";//合作伙伴_下线用户数
		sql_01 = sql_01+ "  mon_new_cust_qty_1+mon_new_cust_qty_3+mon_new_cust_qty_2 mon_new_cust_qty_sum,";//合计_新客户数
		sql_01 = sql_01+ "  tot_cmsn_1+tot_cmsn_2+tot_cmsn_3 tot_cmsn_sum,";//合计_佣金
		sql_01 = sql_01+ "  mon_off_cust_qty_1+mon_off_cust_qty_3+mon_off_cust_qty_2 mon_off_cust_qty_sum";//合计_下线用户数
		sql_01 = sql_01+ "  from AIPVIEW.tb_sum_chnl_statis_1 a";
		sql_01 = sql_01+ "  where a.mon in (" + Mon + ") " ;
		
		if(!Prov_id.equals("19999"))
		{
			sql_01 = sql_01+ " and a.CMCC_Prov_prvd_id = "+Prov_id;
		}
		
		sql_01 = sql_01+ "  and a.chnl_typ_cd in(110201, 110202,110203,110101,110102,210203,210204,210205,210202,210201,";
		sql_01 = sql_01+ "  210206, 210207,210208,210209,210210,210211,120101,120200,1"+Str[20]+",120300)";
		sql_01 = sql_01+ "  group by a.chnl_typ_cd";
		sql_01 = sql_01+ ")aa";
		
		sql_01 = sql_01+"  ,";
		sql_01 = sql_01+"  (select b.chnl_typ_cd chnl_typ_cd, ";
		sql_01 = sql_01+"  sum(b.net_pnt_qty) net_pnt_qty,";
		sql_01 = sql_01+"  sum(b.cstmz_term_sale_qty) cstmz_term_sale_qty,";
		sql_01 = sql_01+"  sum(b.cstmz_term_sale_incm) cstmz_term_sale_incm,";
		sql_01 = sql_01+"  sum(b.std_card_sale_incm) std_card_sale_incm,";
		sql_01 = sql_01+"  sum(b.std_card_sale_qty) std_card_sale_qty,";
		sql_01 = sql_01+"  sum(b.std_card_sale_agnt_fee) std_card_sale_agnt_fee,";
		sql_01 = sql_01+"  sum(b.busn_prcs_rcv_cfee) busn_prcs_rcv_cfee,";
		sql_01 = sql_01+"  sum(b.busn_prcs_rcv_cfee_amnt) busn_prcs_rcv_cfee_amnt,";
		sql_01 = sql_01+"  sum(b.busn_prcs_rcv_cfee_cmsn) busn_prcs_rcv_cfee_cmsn,";
		sql_01 = sql_01+"  sum(b.busn_prcs_nb_open) busn_prcs_nb_open,";
		sql_01 = sql_01+"  sum(b.busn_prcs_nb_agnt_fee) busn_prcs_nb_agnt_fee,";
		sql_01 = sql_01+"  sum(b.busn_prcs_bsc_svc) busn_prcs_bsc_svc,";
		sql_01 = sql_01+"  sum(b.busn_prcs_bsc_svc_agnt_fee) busn_prcs_bsc_svc_agnt_fee,";
		sql_01 = sql_01+"  sum(b.chk_award) chk_award";
		sql_01 = sql_01+"  from AIPVIEW.tb_sum_chnl_statis_2 b";
		sql_01 = sql_01+"  where b.mon in (" + Mon + ")" ;
		
		if(!Prov_id.equals("19999"))
		{
			sql_01 = sql_01+ " and b.CMCC_Prov_prvd_id = "+Prov_id;
		}
		
		sql_01 = sql_01+"  and chnl_typ_cd in(110201, 110202,110203,110101,110102,210203,210204,210205,210202,210201,";
		sql_01 = sql_01+"           210206, 210207,210208,210209,210210,210211,120101,120200,1"+Str[20]+",120300)";
		sql_01 = sql_01+"  group by chnl_typ_cd";
	 	sql_01 = sql_01+") bb";
	 	sql_01 = sql_01+ "  where aa.chnl_typ_cd=bb.chnl_typ_cd ;";
		
		return sql_01;
		
	}
}
