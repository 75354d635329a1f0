package com.jalnovia.yjreport.yjreport.jspreport;

import com.jalnovia.yjreport.yjreport.YJReportConstant;

public class GetReportSql {
	
	static String[] Str;	
	
	public GetReportSql(){		
		Str = YJReportConstant.Str;
	}
	
	/**根据月份计算上月月份**/
	public static String getLmon(String Mon){
	    int tt = Integer.parseInt(Mon);
	    String Mon_b;
	    tt = tt-1;
	    if (tt%100 != 0){
	    	Mon_b = String.valueOf(tt);
	    }else{
	    	Mon_b = String.valueOf(tt - 100 + 12);
	    }
		return Mon_b;
	}
	
	private static String numericLiteral(String value){
		return String.valueOf(Long.parseLong(value.trim()));
	}
	
	private static String quoteLiteral(String value){
		return "'" + value.replace("'", "''") + "'";
	}
	
	/**查询CS001项目SQL**/
	public String GetCS001(String Mon,String Prov_id){
	    String sql = "";
	    sql += " select a.cust_svc_callin_idx_cd,";
	    sql += " sum(CASE a.mon WHEN "+Mon+" THEN (case a.item_value when 'NULL' then null else a.item_value end)" +
	    		" ELSE null end) item_value_C,";
	    sql += " sum(CASE a.mon WHEN "+getLmon(Mon)+" THEN (case a.item_value when 'NULL' then null else a.item_value end)" +
	    		" ELSE null end) item_value_L,";
	    sql += " ((case when item_value_C is null then 0 else item_value_C end)-";
	    sql += " (case when item_value_L is null then 0 else item_value_L end))*1.0000 / "; 
	    sql += " (case when item_value_L is null then 1 when item_value_L=0 then 1 else item_value_L end) item_value_per";
	    sql += " FROM AIPVIEW.tb_sum_cust_svc_callin_mon a ";
	    sql += " where mon in ("+Mon+","+getLmon(Mon)+") ";
	    if(!Prov_id.equals("19999")){
	    	sql += " and CMCC_Prov_prvd_id = "+numericLiteral(Prov_id);
	    }
	    sql += " group by  a.cust_svc_callin_idx_cd";	    
    	sql += " order by a.cust_svc_callin_idx_cd;";
	    return sql;
	}
	
	/**查询CS001项目SQL(第二版)**/
	public String GetCS001_02(String Mon,String Prov_id){
		String sql_01 = "";
	    sql_01 = " select aa.zb_value item_value_C, bb.zb_value item_value_L,";
		sql_01 += " ((case when item_value_C is null then 0 else item_value_C end)-" +
			" (case when item_value_L is null then 0 else item_value_L end))*1.0000 / " +
			 " (case when item_value_L is null then 1 when item_value_L=0 then 1 else item_value_L end) item_value_per ";
		sql_01 += "  from ";
		sql_01 += " (select  sum(zb_value) zb_value  from  AIBVIEW.stat_rep_content_"+Mon+
			" a where  a.zb_code = 'MK0180001' and a.prov_id="+quoteLiteral(Prov_id)+" ) aa,";
		sql_01 += " (select  sum(zb_value) zb_value  from  AIBVIEW.stat_rep_content_"+getLmon(Mon)+
			" b where  b.zb_code = 'MK0180001' and b.prov_id="+quoteLiteral(Prov_id)+" ) bb";
	    return sql_01;
	}
	
	/**查询CS002项目SQL**/
	public String GetCS002(String Mon,String Prov_id){
	    String sql = "";
	    sql += " select ";
	    sql += " b.cust_consult_typ_cd,";
	    // MON统计值
	    sql += "  a.auto_1_7,a.man_1_7,";
	    sql += "  ((case when a.auto_1_7 is null then 0 else a.auto_1_7 end)+";
	    sql +="   (case when a.man_1_7 is null then 0 else a.man_1_7 end)) subt_1_7,";
	    sql += "  a.auto_2_7,a.man_2_7,";
	    sql += "  ((case when a.auto_2_7 is null then 0 else a.auto_2_7 end)+";
	    sql +="   (case when a.man_2_7 is null then 0 else a.man_2_7 end))";
	    sql += "  subt_2_7, ";
	    sql += " a.auto_3_7,a.man_3_7,";
	    sql += " ((case when a.auto_3_7 is null then 0 else a.auto_3_7 end)+";
	    sql +="   (case when a.man_3_7 is null then 0 else a.man_3_7 end))";
	    sql += "  subt_3_7,";
	    sql += " subt_1_7+subt_2_7+subt_3_7 sum_m_C,";
	    // 上月统计值
	    sql += " a.auto_1_6,a.man_1_6,";
	    sql += "  ((case when a.auto_1_6 is null then 0 else a.auto_1_6 end)+";
	    sql +="   (case when a.man_1_6 is null then 0 else a.man_1_6 end))";
	    sql += " subt_1_6,";
	    sql += " a.auto_2_6,a.man_2_6,";
	    sql += " ((case when a.auto_2_6 is null then 0 else a.auto_2_6 end)+";
	    sql +="   (case when a.man_2_6 is null then 0 else a.man_2_6 end))";
	    sql += " subt_2_6,";
	    sql += " a.auto_3_6,a.man_3_6,";
	    sql += " ((case when a.auto_3_6 is null then 0 else a.auto_3_6 end)+";
	    sql +="   (case when a.man_3_6 is null then 0 else a.man_3_6 end))";
	    sql += " subt_3_6,";
	    sql += " subt_1_6+subt_2_6+subt_3_6 sum_m_L,";
	    // 环比
	    sql += " ((case when a.auto_1_7 is null then 0 else a.auto_1_7 end)*1.0000-";
	    sql +=" (case when a.auto_1_6 is null then 0 else a.auto_1_6 end))/";
	    sql +=" (case when a.auto_1_6 is null then 1 when a.auto_1_6=0 then 1 else a.auto_1_6 end) auto_1_per, ";
	    sql += " ((case when a.man_1_7 is null then 0 else a.man_1_7 end)*1.0000-";
	    sql +=" (case when a.man_1_6 is null then 0 else a.man_1_6 end))/";
	    sql +=" (case  when a.man_1_6 is null then 1 when a.man_1_6=0 then 1 else a.man_1_6 end) man_1_per,";
	    sql +=" (subt_1_7-subt_1_6)*1.0000/(case  when subt_1_6 is null then 1 when subt_1_6=0 then 1 else subt_1_6 end) subt_1_per,";
	    sql += " ((case when a.auto_2_7 is null then 0 else a.auto_2_7 end)*1.0000-";
	    sql +=" (case when a.auto_2_6 is null then 0 else a.auto_2_6 end))/";
	    sql +=" (case  when a.auto_2_6 is null then 1 when a.auto_2_6= 0 then 1 else a.auto_2_6 end) auto_2_per,";
	    sql += " ((case when a.man_2_7 is null then 0 else a.man_2_7 end)*1.0000-";
	    sql +=" (case when a.man_2_6 is null then 0 else a.man_2_6 end))/";
	    sql +=" (case  when a.man_2_6 is null then 1 when a.man_2_6=0 then 1 else a.man_2_6 end) man_2_per,";
	    sql +=" (subt_2_7-subt_2_6)*1.0000/(case  when subt_2_6 is null then 1 when subt_2_6=0 then 1 else subt_2_6 end) subt_2_per,";
	    sql += " ((case when a.auto_3_7 is null then 0 else a.auto_3_7 end)*1.0000-";
	    sql +=" (case when a.auto_3_6 is null then 0 else a.auto_3_6 end))/";
	    sql +=" (case  when a.auto_3_6 is null then 1 when a.auto_3_6=0 then 1 else a.auto_3_6 end) auto_3_per,";
	    sql += " ((case when a.man_3_7 is null then 0 else a.man_3_7 end)*1.0000-";
	    sql +=" (case when a.man_3_6 is null then 0 else a.man_3_6 end))/";
	    sql +=" (case  when a.man_3_6 is null then 1 when a.man_3_6=0 then 1 else a.man_3_6 end) man_3_per, ";
	    sql +=" (subt_3_7-subt_3_6)*1.0000/(case  when subt_3_6 is null then 1 when subt_3_6=0 then 1 else subt_3_6 end) subt_3_per,";	   
	    sql +=" (sum_m_C-sum_m_L)*1.0000/(case  when sum_m_L is null then 1 when sum_m_L=0 then 1 else sum_m_L end) sum_m_per  ";	   
	    sql += "  from AIPPARA.tb_ref_cust_cnslt_type b left outer join";
	    sql += " (select cust_consult_typ_cd a_cd,";
	    sql += " sum(case mon when "+Mon+" then auto_1 else null end) auto_1_7,";
	    sql += " sum(case mon when "+Mon+" then man_1 else null end) man_1_7,";
	    sql += " sum(case mon when "+Mon+" then auto_2 else null end) auto_2_7,";
	    sql += " sum(case mon when "+Mon+" then man_2 else null end) man_2_7,";
	    sql += " sum(case mon when "+Mon+" then auto_3 else null end) auto_3_7,";
	    sql += " sum(case mon when "+Mon+" then man_3 else null end) man_3_7,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then auto_1 else null end) auto_1_6,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then man_1 else null end) man_1_6,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then auto_2 else null end) auto_2_6,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then man_2 else null end) man_2_6,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then auto_3 else null end) auto_3_6,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then man_3 else null end) man_3_6";
	    sql += " from( select CMCC_prov_prvd_id, cust_consult_typ_cd , mon,";
	    sql += "  case cust_brnd_cd when 1 then  auto else null end auto_1,";
	    sql += "  case cust_brnd_cd when 1 then  man else null end man_1,";
	    sql += "  case cust_brnd_cd when 2 then  auto else null end auto_2,";
	    sql += "  case cust_brnd_cd when 2 then  man else null end man_2,";
	    sql += "  case cust_brnd_cd when 3 then  auto else null end auto_3,";
	    sql += "  case cust_brnd_cd when 3 then  man else null end man_3";
	    sql += " from  (select a.CMCC_prov_prvd_id, a.cust_consult_typ_cd,   a.mon ,a.cust_brnd_cd ,";
	    sql += "  case a.cust_consult_style_cd when 1 then a.cnslt_qty else null end man,";
	    sql += " case a.cust_consult_style_cd when 2 then a.cnslt_qty else null end  auto";
	    sql += " from   AIPVIEW.tb_sum_cust_svc_cnslt_mon a ";
	    sql += " where mon in ("+Mon+","+getLmon(Mon)+") ";
	    if(!Prov_id.equals("19999")){
	    	sql += " and CMCC_Prov_prvd_id = "+numericLiteral(Prov_id);
	    }
	    sql += " ) my_temp ) my_temp2 ";
	    sql += " group by cust_consult_typ_cd) a ";
	    sql += " on b.cust_consult_typ_cd=a.a_cd ";
	    sql += " where b.cust_consult_typ_cd  in (101000,102000,103000,104000,105001,";
	    sql += " 105002,105003,105004,105005,105006,105007,105008,105009,105010,105011,";
	    sql += " 105012,105013,105014,201001,201002,201003,201004,201005,201006,201007,";
	    sql += " 201008,201009,201010,201011,201012,201013,202011,202012,202013,202021,";
	    sql += " 202022,202023,202031,202032,202040,202050,202060,202070,202080,202090,";
	    sql += " 202100,202110,202120,203010,203020,203030,203041,203042,203043,";
	    sql += " 203050,300000,400000,500000,600000,700000,800000,900000)";
	    sql += " order by b.cust_consult_typ_cd ;";
	    
	    return sql;
	}
	
}
