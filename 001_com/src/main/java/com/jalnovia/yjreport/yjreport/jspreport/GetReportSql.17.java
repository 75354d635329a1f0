package com.jalnovia.yjreport.yjreport.jspreport;

// Builds the SQL text for the yearly mobile subsidy report.
public class GetReportSql {
	
	/**
	 * 取得sql(da013_1)
	 * @param Mon comma separated list of months, inserted into the "mon in (...)" clause
	 * @return the SQL text
	 */
	public String GetDA013_1 (String Mon){
	    // Mon is pasted verbatim into six "mon in (...)" lists, so it is validated before any text
	    // is built. A null Mon passes unchanged and is concatenated as the word null.
	    Mon = checkMonList(Mon);
	    // The result is six SELECTs joined by UNION: per-province rows and then one grand-total
	    // row, for cost ('yea_cos'), purchase quantity ('yea_qty') and no-discount quantity
	    // ('off_qty'). UNION pairs columns by position, so every branch must keep the same eleven
	    // columns in the same order.
	    String sql_01="";
	    
		//终端补贴总费用	   
	    sql_01=sql_01+" select aa.CMCC_prov_prvd_id ||'yea_cos' ,";
	    
	    
	    // A brand with no rows gives a null column, so each part is turned into 0 before adding.
	    // That way one missing brand does not make the total null. For example, 500, null and 200
	    // add up to 700. The per-brand columns after this stay null.
	    sql_01=sql_01+" ((case when aa.year_acum_sunsidy_cost_1 is null then 0 else aa.year_acum_sunsidy_cost_1 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_2 is null then 0 else aa.year_acum_sunsidy_cost_2 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_3  is null then 0 else aa.year_acum_sunsidy_cost_3  end )";
	    // 100.00 is a decimal literal, so the database does not truncate integer division. For
	    // example, 12345 becomes 123.45. Only the cost columns are divided.
	    sql_01=sql_01+" )/100.00 year_acum_sunsidy_cost_sum,";
	    sql_01=sql_01+" aa.year_acum_sunsidy_cost_1/100.00,";
	    sql_01=sql_01+" aa.year_acum_sunsidy_cost_1_1/100.00,aa.year_acum_sunsidy_cost_1_3/100.00,";
     
	    sql_01=sql_01+" aa.year_acum_sunsidy_cost_2/100.00,aa.year_acum_sunsidy_cost_2_2/100.00,";
        
	    sql_01=sql_01+" aa.year_acum_sunsidy_cost_3/100.00,aa.year_acum_sunsidy_cost_3_1/100.00,aa.year_acum_sunsidy_cost_3_2/100.00";
	    sql_01=sql_01+" from";
        sql_01=sql_01+" (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_1) year_acum_sunsidy_cost_1,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_2) year_acum_sunsidy_cost_2,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_3) year_acum_sunsidy_cost_3,";

        // Each brand is split only by the listed subsidy types: brand 1 by types 1 and 3, brand 2
        // by type 2, brand 3 by types 1 and 2. Rows with any other type count only in the brand
        // total, so a brand total can exceed the sum of its split columns.
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_cost_1 else null end) year_acum_sunsidy_cost_1_1,";
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_cost_1 else null end) year_acum_sunsidy_cost_1_3,";
       

        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_cost_2 else null end) year_acum_sunsidy_cost_2_2,";
 

        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_cost_3 else null end) year_acum_sunsidy_cost_3_1,";
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_cost_3 else null end) year_acum_sunsidy_cost_3_2";

        sql_01=sql_01+" from";
        sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
        sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
        // This pivots the single amount into three columns by cust_brnd_cd 1, 2 and 3. A row with
        // any other brand code is null in all three and drops out of every sum.
        sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+"  year_acum_sunsidy_cost_1,";
        sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+" year_acum_sunsidy_cost_2,";
        sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+" year_acum_sunsidy_cost_3";
        sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
        sql_01=sql_01+" where mon in ("+Mon+")) a";
        sql_01=sql_01+" group by a.CMCC_prov_prvd_id ) aa ";      
        // The first column is the province id followed by a block suffix, for example '19999' ||
        // 'yea_cos' gives '19999yea_cos'. This keeps rows from different blocks distinct, so UNION
        // does not merge them.
        sql_01=sql_01+" union";
        
        
        
        
        //总计
        sql_01=sql_01+" select aa.CMCC_prov_prvd_id ||'yea_cos' ,";       
	    sql_01=sql_01+" ((case when aa.year_acum_sunsidy_cost_1 is null then 0 else aa.year_acum_sunsidy_cost_1 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_2 is null then 0 else aa.year_acum_sunsidy_cost_2 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_3  is null then 0 else aa.year_acum_sunsidy_cost_3  end )";
	    sql_01=sql_01+" )/100.00 year_acum_sunsidy_cost_sum,";
        sql_01=sql_01+" aa.year_acum_sunsidy_cost_1/100.00,";
        sql_01=sql_01+" aa.year_acum_sunsidy_cost_1_1/100.00,aa.year_acum_sunsidy_cost_1_3/100.00,";
     
        sql_01=sql_01+" aa.year_acum_sunsidy_cost_2/100.00,aa.year_acum_sunsidy_cost_2_2/100.00,";
        
        sql_01=sql_01+" aa.year_acum_sunsidy_cost_3/100.00,aa.year_acum_sunsidy_cost_3_1/100.00,aa.year_acum_sunsidy_cost_3_2/100.00";
        sql_01=sql_01+" from";
        // The constant '19999' stands in place of the province id. Because there is no GROUP BY,
        // the sums run over all provinces at once.
        sql_01=sql_01+" (select '19999' CMCC_prov_prvd_id,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_1) year_acum_sunsidy_cost_1,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_2) year_acum_sunsidy_cost_2,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_3) year_acum_sunsidy_cost_3,";
        
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_cost_1 else null end) year_acum_sunsidy_cost_1_1,";
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_cost_1 else null end) year_acum_sunsidy_cost_1_3,";
        
        
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_cost_2 else null end) year_acum_sunsidy_cost_2_2,";
        
        
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_cost_3 else null end) year_acum_sunsidy_cost_3_1,";
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_cost_3 else null end) year_acum_sunsidy_cost_3_2";
        
        sql_01=sql_01+" from";
        sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
        sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
        sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+"  year_acum_sunsidy_cost_1,";
        sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+" year_acum_sunsidy_cost_2,";
        sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+" year_acum_sunsidy_cost_3";
        sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
        sql_01=sql_01+" where mon in ("+Mon+")) a";
        // An aggregate with no GROUP BY always returns exactly one row. The total row therefore
        // appears even when no month matches: its split columns are null and its summed column is
        // 0.
        sql_01=sql_01+"  ) aa "; 
        sql_01=sql_01+" union";
        
        
        
        //终端补贴购机数量
        sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'yea_qty', ";
        
        
        sql_01=sql_01+" ((case when aa.year_acum_sunsidy_qty_1 is null then 0 else aa.year_acum_sunsidy_qty_1 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_2 is null then 0 else aa.year_acum_sunsidy_qty_2 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_3  is null then 0 else aa.year_acum_sunsidy_qty_3  end )";
        // Quantities are counts and are not divided by 100.00, unlike the cost block.
        sql_01=sql_01+" ) year_acum_sunsidy_qty_sum,";
        
        
        
        
	    sql_01=sql_01+" aa.year_acum_sunsidy_qty_1,";        
	    sql_01=sql_01+" aa.year_acum_sunsidy_qty_1_1,aa.year_acum_sunsidy_qty_1_3,";	  
    

	    sql_01=sql_01+" aa.year_acum_sunsidy_qty_2,aa.year_acum_sunsidy_qty_2_2,";
	 

	    sql_01=sql_01+" aa.year_acum_sunsidy_qty_3,aa.year_acum_sunsidy_qty_3_1,aa.year_acum_sunsidy_qty_3_2";
	    sql_01=sql_01+" from";
    sql_01=sql_01+" (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id, ";
    sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_1) year_acum_sunsidy_qty_1,";
    sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_2) year_acum_sunsidy_qty_2,";
    sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_3) year_acum_sunsidy_qty_3,";


    sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_qty_1 else null end) year_acum_sunsidy_qty_1_1,";
    sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_qty_1 else null end) year_acum_sunsidy_qty_1_3,";
   



    sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_qty_2 else null end) year_acum_sunsidy_qty_2_2,";
   


    sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_qty_3 else null end) year_acum_sunsidy_qty_3_1,";
    sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_qty_3 else null end) year_acum_sunsidy_qty_3_2";

    sql_01=sql_01+" from";
    sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
    sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
    sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_qty else null end ";
    sql_01=sql_01+"  year_acum_sunsidy_qty_1,";
    sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_qty else null end ";
    sql_01=sql_01+" year_acum_sunsidy_qty_2,";
    sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_qty else null end ";
    sql_01=sql_01+" year_acum_sunsidy_qty_3";
    sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
    sql_01=sql_01+" where mon in ("+Mon+")) a";
    sql_01=sql_01+" group by a.CMCC_prov_prvd_id ) aa ";   
    
    sql_01=sql_01+" union";
    
    //总计
    sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'yea_qty', ";
    
    
    sql_01=sql_01+" ((case when aa.year_acum_sunsidy_qty_1 is null then 0 else aa.year_acum_sunsidy_qty_1 end )+";
    sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_2 is null then 0 else aa.year_acum_sunsidy_qty_2 end )+";
    sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_3  is null then 0 else aa.year_acum_sunsidy_qty_3  end )";
    sql_01=sql_01+" ) year_acum_sunsidy_qty_sum,";
    
    
    
    
    sql_01=sql_01+" aa.year_acum_sunsidy_qty_1,";        
    sql_01=sql_01+" aa.year_acum_sunsidy_qty_1_1,aa.year_acum_sunsidy_qty_1_3,";	  
    

    sql_01=sql_01+" aa.year_acum_sunsidy_qty_2,aa.year_acum_sunsidy_qty_2_2,";
 

    sql_01=sql_01+" aa.year_acum_sunsidy_qty_3,aa.year_acum_sunsidy_qty_3_1,aa.year_acum_sunsidy_qty_3_2";
    sql_01=sql_01+" from";
sql_01=sql_01+" (select '19999' CMCC_prov_prvd_id, ";
sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_1) year_acum_sunsidy_qty_1,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_2) year_acum_sunsidy_qty_2,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_3) year_acum_sunsidy_qty_3,";


sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_qty_1 else null end) year_acum_sunsidy_qty_1_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_qty_1 else null end) year_acum_sunsidy_qty_1_3,";




sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_qty_2 else null end) year_acum_sunsidy_qty_2_2,";



sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_qty_3 else null end) year_acum_sunsidy_qty_3_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_qty_3 else null end) year_acum_sunsidy_qty_3_2";

sql_01=sql_01+" from";
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_qty else null end ";
sql_01=sql_01+"  year_acum_sunsidy_qty_1,";
sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_qty_2,";
sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_qty_3";
sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
sql_01=sql_01+" where mon in ("+Mon+")) a";
sql_01=sql_01+" ) aa "; 
sql_01=sql_01+" union";



//终端补贴无优惠购机数量
sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'off_qty' ,";


sql_01=sql_01+" ((case when aa.year_acum_sunsidy_off_qty_1 is null then 0 else aa.year_acum_sunsidy_off_qty_1 end )+";
sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_2 is null then 0 else aa.year_acum_sunsidy_off_qty_2 end )+";
sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_3  is null then 0 else aa.year_acum_sunsidy_off_qty_3  end )";
sql_01=sql_01+" ) year_acum_sunsidy_off_qty_sum,";



sql_01=sql_01+"  aa.year_acum_sunsidy_off_qty_1,";        
sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_1_1,aa.year_acum_sunsidy_off_qty_1_3,";	  


sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_2,aa.year_acum_sunsidy_off_qty_2_2,";


sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_3,aa.year_acum_sunsidy_off_qty_3_1,aa.year_acum_sunsidy_off_qty_3_2";
sql_01=sql_01+" from";
sql_01=sql_01+" (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_1) year_acum_sunsidy_off_qty_1,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_2) year_acum_sunsidy_off_qty_2,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_3) year_acum_sunsidy_off_qty_3,";


sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_off_qty_1 else null end) year_acum_sunsidy_off_qty_1_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_off_qty_1 else null end) year_acum_sunsidy_off_qty_1_3,";



sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_off_qty_2 else null end) year_acum_sunsidy_off_qty_2_2,";



sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_off_qty_3 else null end) year_acum_sunsidy_off_qty_3_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_off_qty_3 else null end) year_acum_sunsidy_off_qty_3_2";

sql_01=sql_01+" from";
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+"  year_acum_sunsidy_off_qty_1,";
sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_off_qty_2,";
sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_off_qty_3";
sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
sql_01=sql_01+" where mon in ("+Mon+")) a";
sql_01=sql_01+" group by a.CMCC_prov_prvd_id ) aa ";  
sql_01=sql_01+" union";

//总计
sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'off_qty' ,";


sql_01=sql_01+" ((case when aa.year_acum_sunsidy_off_qty_1 is null then 0 else aa.year_acum_sunsidy_off_qty_1 end )+";
sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_2 is null then 0 else aa.year_acum_sunsidy_off_qty_2 end )+";
sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_3  is null then 0 else aa.year_acum_sunsidy_off_qty_3  end )";
sql_01=sql_01+" ) year_acum_sunsidy_off_qty_sum,";



sql_01=sql_01+"  aa.year_acum_sunsidy_off_qty_1,";        
sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_1_1,aa.year_acum_sunsidy_off_qty_1_3,";	  


sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_2,aa.year_acum_sunsidy_off_qty_2_2,";


sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_3,aa.year_acum_sunsidy_off_qty_3_1,aa.year_acum_sunsidy_off_qty_3_2";
sql_01=sql_01+" from";
sql_01=sql_01+" (select '19999' CMCC_prov_prvd_id,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_1) year_acum_sunsidy_off_qty_1,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_2) year_acum_sunsidy_off_qty_2,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_3) year_acum_sunsidy_off_qty_3,";


sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_off_qty_1 else null end) year_acum_sunsidy_off_qty_1_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_off_qty_1 else null end) year_acum_sunsidy_off_qty_1_3,";



sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_off_qty_2 else null end) year_acum_sunsidy_off_qty_2_2,";



sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_off_qty_3 else null end) year_acum_sunsidy_off_qty_3_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_off_qty_3 else null end) year_acum_sunsidy_off_qty_3_2";

sql_01=sql_01+" from";
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+"  year_acum_sunsidy_off_qty_1,";
sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_off_qty_2,";
sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_off_qty_3";
sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
sql_01=sql_01+" where mon in ("+Mon+")) a";
sql_01=sql_01+" ) aa "; 



		return sql_01;
	}
	
	/**
	 * Accepts a comma separated list whose items are numbers or quoted SQL string literals.
	 */
	private static String checkMonList(String mon) {
		// Null is returned unchanged without any check.
		if (mon == null) {
			return mon;
		}
		// The limit -1 keeps trailing empty items, so "201101," or an empty string yields an empty
		// item that fails both patterns and is rejected.
		for (String item : mon.split(",", -1)) {
			String v = item.trim();
			// An item must be either only digits or a single-quoted literal whose inner quotes are
			// doubled. Surrounding spaces are ignored by trim, so " 201101 , '201102' " passes. An
			// item like 'a'b' fails because its inner quote is not doubled. The whole original
			// string is returned, not the trimmed items.
			if (!v.matches("\\d+") && !v.matches("'(?:[^']|'')*'")) {
				throw new IllegalArgumentException("Invalid month list: " + mon);
			}
		}
		return mon;
	}
	
	
}
