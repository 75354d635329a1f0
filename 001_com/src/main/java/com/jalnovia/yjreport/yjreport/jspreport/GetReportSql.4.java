package com.jalnovia.yjreport.yjreport.jspreport;

/**
 * Builds SQL text for report queries, each filtered by month and province.
 */
public class GetReportSql {

	/**
	 * Only ASCII digits pass, because the value is pasted straight into SQL text; null and ""
	 * throw, and leading zeros are kept ("007" stays "007").
	 */
	private static String numeric(String value) {
		if (value == null || !value.matches("\\d+")) {
			throw new IllegalArgumentException("not a number: " + value);
		}
		return value;
	}

	/**
	 * 
	 * @param Mon 统计月
	 * @param Prov_id 地区标识，19999 表示不按地区过滤
	 * @return 查询语句
	 */
	public String GetCS004_2(String Mon,String Prov_id){
		// Both parameters are checked before any SQL is built, so invalid input never yields a
		// partial statement.
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		
		String sql_01="";
		sql_01+=" select sum( call_cust_chnl_cd_C_1),sum(call_cust_chnl_cd_C_2),sum(call_cust_chnl_cd_C_3),'---' hhh,";
		
		sql_01+=" sum(call_cust_chnl_cd_L_1), sum(call_cust_chnl_cd_L_2),sum(call_cust_chnl_cd_L_3),'---' kkk,";
		
		// The '---' columns keep the result at 12 columns.
		sql_01+=" '---' kkk,'---' kkk,'---' kkk,'---' kkk";
		
		sql_01+=" from (";
		
		// 按品牌拆分当月和上月
		
		sql_01+=" select distinct";
		
		//当月
		
	    sql_01+=" case cust_brnd_cd when 1 then  call_cust_chnl_cd_C  else null end call_cust_chnl_cd_C_1,";
		
		sql_01+=" case cust_brnd_cd when 2 then  call_cust_chnl_cd_C  else null end call_cust_chnl_cd_C_2,";
		
		sql_01+=" case cust_brnd_cd when 3 then  call_cust_chnl_cd_C  else null end call_cust_chnl_cd_C_3,";
		
		sql_01+=" case cust_brnd_cd when 1 then  call_cust_chnl_cd_L  else null end call_cust_chnl_cd_L_1,";
		
		sql_01+=" case cust_brnd_cd when 2 then  call_cust_chnl_cd_L else null end call_cust_chnl_cd_L_2,";
		
		sql_01+=" case cust_brnd_cd when 3 then  call_cust_chnl_cd_L  else null end call_cust_chnl_cd_L_3";
		
		
		// 累计用户
		
		sql_01+=" from (";
		
		sql_01+=" select  cust_brnd_cd,";
		
		// 当月用户
		
		sql_01+=" case mon  when "+Mon+" then call_cust_chnl_cd else null end  call_cust_chnl_cd_C ,";
		
		// 上月用户
		
		sql_01+=" case mon  when "+this.getLmon(Mon)+" then call_cust_chnl_cd else null end call_cust_chnl_cd_L";
		
		// There is no month filter here. Rows from other months get null in both the _C and _L
		// columns, which sum() ignores.
		sql_01+=" from AIPVIEW.tb_sum_cust_svc_callout_mon ";
		
		//判断地区
		
		if(!Prov_id.equals("19999") )
	    {
	    	// This uses "where", not "and", because this query has no other condition.
	    	sql_01+=" where CMCC_Prov_prvd_id = "+Prov_id ;
	    }
		
		
		// This closes both derived tables, a and b.
		sql_01+=" ) a) b;";
		return sql_01;
	}
	
//	投诉案件数统计（按受理渠道，当月与上月对比）
	public String GetCS005(String Mon,String Prov_id){
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		String sql_01="";
		
		sql_01+=" select cmpln_typ_cd,";
		sql_01+=" sum(case intct_path_cd when 01 then cmpln_cnt_C else null end) cmpln_cnt_01_C , ";
		sql_01+=" sum(case intct_path_cd when 08 then cmpln_cnt_C else null end) cmpln_cnt_08_C , ";
		sql_01+=" sum(case intct_path_cd when 11 then cmpln_cnt_C else null end) cmpln_cnt_11_C , ";
		sql_01+=" sum(case intct_path_cd when 99 then cmpln_cnt_C else null end) cmpln_cnt_99_C , ";
		// A channel with no rows sums to null, so each part is mapped to 0 before adding.
		// Otherwise one empty channel would make the total null.
		sql_01+=" ( (case when cmpln_cnt_01_C is null then 0 else cmpln_cnt_01_C end) +";
		sql_01+=" (case when cmpln_cnt_08_C is null then 0 else cmpln_cnt_08_C end) +";
		sql_01+=" (case when cmpln_cnt_11_C is null then 0 else cmpln_cnt_11_C end)+";
		sql_01+="(case when cmpln_cnt_99_C is null then 0 else cmpln_cnt_99_C end)) cmpl_cnt_sum_C,";
		
		sql_01+=" sum(case intct_path_cd when 01 then cmpln_cnt_L else null end) cmpln_cnt_01_L , ";
		sql_01+=" sum(case intct_path_cd when 08 then cmpln_cnt_L else null end) cmpln_cnt_08_L , ";
		sql_01+=" sum(case intct_path_cd when 11 then cmpln_cnt_L else null end) cmpln_cnt_11_L , ";
		sql_01+=" sum(case intct_path_cd when 99 then cmpln_cnt_L else null end) cmpln_cnt_99_L , ";
		sql_01+=" ( (case when cmpln_cnt_01_L is null then 0 else cmpln_cnt_01_L end) +";
		sql_01+=" (case when cmpln_cnt_08_L is null then 0 else cmpln_cnt_08_L end) +";
		sql_01+=" (case when cmpln_cnt_11_L is null then 0 else cmpln_cnt_11_L end)+";
		sql_01+="(case when cmpln_cnt_99_L is null then 0 else cmpln_cnt_99_L end)) cmpl_cnt_sum_L,";
		
		// The *1.0000 keeps the division from being integer. A last-month value of null or 0
		// divides by 1, so this month 5 against last month 0 gives 5.0, and 6 against 4 gives 0.5.
		sql_01+=" ((case when cmpln_cnt_01_C is null then 0 else cmpln_cnt_01_C end )-(case when cmpln_cnt_01_L is null then 0 else cmpln_cnt_01_L end ))*1.0000/(case when cmpln_cnt_01_L is null then 1 when cmpln_cnt_01_L= 0 then 1 else cmpln_cnt_01_L end) cmpln_cnt_01_per,";
		sql_01+=" ((case when cmpln_cnt_08_C is null then 0 else cmpln_cnt_08_C end)-(case when cmpln_cnt_08_L is null then 0 else cmpln_cnt_08_L end ))*1.0000/(case when cmpln_cnt_08_L is null then 1 when cmpln_cnt_08_L= 0 then 1 else cmpln_cnt_08_L end) cmpln_cnt_08_per,";
		sql_01+=" ((case when cmpln_cnt_11_C is null then 0 else cmpln_cnt_11_C end )-(case when cmpln_cnt_11_L is null then 0 else cmpln_cnt_11_L end ))*1.0000/(case when cmpln_cnt_11_L is null then 1 when cmpln_cnt_11_L= 0 then 1 else cmpln_cnt_11_L end) cmpln_cnt_11_per,";
		sql_01+=" ((case when cmpln_cnt_99_C is null then 0 else cmpln_cnt_99_C end )-(case when cmpln_cnt_99_L is null then 0 else cmpln_cnt_99_L end ))*1.0000/(case when cmpln_cnt_99_L is null then 1 when cmpln_cnt_99_L= 0 then 1 else cmpln_cnt_99_L end) cmpln_cnt_99_per,";
		// Here the sums are used without mapping null to 0, unlike the per-channel ratios above.
		sql_01+=" (cmpl_cnt_sum_C-cmpl_cnt_sum_L)*1.0000/(case when cmpl_cnt_sum_L is null then 1 when cmpl_cnt_sum_L= 0 then 1 else cmpl_cnt_sum_L end) cmpl_cnt_sum_per ";
		sql_01+="   from ";
		sql_01+=" (Select cmpln_typ_cd, intct_path_cd , ";
		sql_01+=" case mon when "+Mon+" then cmpln_cnt else null end cmpln_cnt_C,";
		sql_01+=" case mon when "+this.getLmon(Mon)+" then cmpln_cnt else null end cmpln_cnt_L";
		sql_01+="   from";
		sql_01+=" AIPVIEW.tb_sum_cust_cmplnt_mon ";
		sql_01+=" where intct_path_cd in(01,08,11,99)";
		// Only these two months are read, so every row feeds either the _C or the _L column.
		sql_01+=" and mon in ("+Mon+","+this.getLmon(Mon)+") ";
		if(!Prov_id.equals("19999") )
	    {
	    	// This uses "and" because the where clause already exists.
	    	sql_01+=" and CMCC_Prov_prvd_id = "+Prov_id ;
	    }
		sql_01+=" and cmpln_typ_cd in (020000,040000,010100,070100,070202,070201,070299,070702,070703,070704,";
		sql_01+=" 070705,070706,070701,070799,070500,070402,070403,070401,050201,050202,050203,050206,";
		sql_01+=" 050204,050205 ,050207 ,050208 ,050209 ,050299 ,050101 ,050102 ,050103 ,050105 ,050104 ,050199,";
		sql_01+=" 083010,083020 ,083030 ,081010 ,081020 ,081030 ,081099 ,010800 ,082010 ,082020 ,999999 ))a";
		sql_01+=" group by cmpln_typ_cd;";
		
		return sql_01;
	}
	
//	投诉类型统计（当月、上月及环比）
	public String GetCS006(String Mon,String Prov_id){
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		
		String Sql_01="";
		
		Sql_01="Select cmpln_typ_cd, ";
		Sql_01+=" sum(case mon when "+Mon+" then cmpln_cnt else null end) cmpln_cnt_C,";
		Sql_01+=" sum(case mon when "+this.getLmon(Mon)+" then cmpln_cnt else null end) cmpln_cnt_L,";
		Sql_01+=" ((case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end)- ";
		Sql_01+=" (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end))*1.0000/";
		// The denominator uses the same null/zero-to-1 rule as GetCS005: 3 this month against null
		// last month gives 3.0.
		Sql_01+=" (case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_sum";
		Sql_01+=" from";
		Sql_01+=" AIPVIEW.tb_sum_feenet_cmpln_mon ";
		Sql_01+=" where mon in ("+Mon+","+this.getLmon(Mon)+")";
		if(!Prov_id.equals("19999") )
	    {
			Sql_01+=" and CMCC_Prov_prvd_id = "+Prov_id ;
	    }
		Sql_01+=" and cmpln_typ_cd in (020101 ,020102 ,020105 ,020106 ,020111 ,020103 ,020112 ,020199,";
		Sql_01+=" 020402, 020401, 020499, 020500, 020601, 020602, 020603, 020606,";
		Sql_01+=" 020604,020605, 020607, 020608, 020609, 020610, 020611, 020612, 020613, 020614)";
		Sql_01+=" group by cmpln_typ_cd;";
		
		
		return Sql_01;
	}
	
//	投诉类型统计（当月、上月及环比）
	public String GetCS007(String Mon,String Prov_id){
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		
		String sql_01="";
		
		sql_01=" Select cmpln_typ_cd,";
		sql_01+=" sum(case mon when "+Mon+" then cmpln_cnt else null end) cmpln_cnt_C,";
		sql_01+="  sum(case mon when "+this.getLmon(Mon)+" then cmpln_cnt else null end) cmpln_cnt_L,";
		
		sql_01+="  ( (case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end)-";
		sql_01+=" (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end) )*1.0000/(case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_sum";
		sql_01+="  from ";
		sql_01+="  AIPVIEW.tb_sum_feenet_cmpln_mon";
		sql_01+="  where mon in ("+Mon+","+this.getLmon(Mon)+") ";
		if(!Prov_id.equals("19999") )
	    {
			sql_01+=" and CMCC_Prov_prvd_id = "+Prov_id ;
	    }
		sql_01+="  and cmpln_typ_cd in (040101,040102,040103,040701,040702,040703, 040704, 040705,";
		sql_01+="  040901,040902, 040903, 040904,040999,040601,040602,040603,040699,041101,041102,";
		sql_01+="  041104,041103,041199,042011,042012,042015,042013,042014,042020,042060,042070,";
		sql_01+="  042030,042040,042050,042999,043001,043002,043003,043101,043102,043103,43199,049900)";
		sql_01+="  group by cmpln_typ_cd;";
		
		return sql_01;
	}

	
}
