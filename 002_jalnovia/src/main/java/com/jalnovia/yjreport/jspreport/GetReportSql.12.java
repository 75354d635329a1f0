/*
 * Assembles one SQL text from six SELECT branches joined by UNION, all reading
 * AIPVIEW.tb_sum_mobile_sunsidy_2 for the months passed in. The branches come in pairs, a
 * per-CMCC_prov_prvd_id branch and a single '19999' branch over all rows, for three measures:
 * cost, quantity and off quantity. Each branch nests three levels. The innermost pivots rows by
 * cust_brnd_cd 1 to 3, the middle sums them with further splits by mobile_sunsidy_typ_cd, and the
 * outer builds a keyed row with a null-safe total. The method only builds and returns the string;
 * it keeps no state and runs nothing.
 */
package com.jalnovia.yjreport.jspreport;

// Builds report SQL texts. GetDA013_1 gathers yearly mobile subsidy cost and quantity
// figures for the given month list, per province and as a '19999' total.
public class GetReportSql
{
  /**
   * Returns the statement text without running it. mon is pasted verbatim inside all six 'in
   * (...)' lists, so it must already be valid SQL list content, such as comma-separated literals;
   * an empty mon leaves 'in ()', which standard SQL rejects. Every union branch yields ten
   * columns: a text key, a total, then brand 1 with its type 1 and type 3 splits, brand 2 with its
   * type 2 split, and brand 3 with its type 1 and type 2 splits.
   */
  public String GetDA013_1(String mon)
  {
     // Grown by plain concatenation. Every fragment begins with a space so adjacent keywords and
     // aliases never fuse, for example ') aa ' followed by ' union'.
     String sql_01 = "";
 
 
  	// The first column tags each row with its measure: a CMCC_prov_prvd_id of 100 gives
  	// '100yea_cos'. The suffix is what separates this province's cost row from its 'yea_qty' and
  	// 'off_qty' rows in the combined result.
  	sql_01=sql_01+" select aa.CMCC_prov_prvd_id ||'yea_cos' ,";
 		// Null brand sums become 0 only inside this total, so a province missing one brand still
 		// gets a number: 500, null and 300 add to 800, and dividing by 100.00 gives 8.00. The
 		// separate brand columns that follow keep their nulls.
 		sql_01=sql_01+" ((case when aa.year_acum_sunsidy_cost_1 is null then 0 else aa.year_acum_sunsidy_cost_1 end )+";
        sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_2 is null then 0 else aa.year_acum_sunsidy_cost_2 end )+"; 
     	sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_3  is null then 0 else aa.year_acum_sunsidy_cost_3  end )" ;
 sql_01=sql_01+" )/100.00 year_acum_sunsidy_cost_sum,";
        
  // Each cost column is divided by 100.00, which makes the result decimal: a stored 12345 comes
  // out as 123.45. The quantity and off-quantity branches below skip this division.
  sql_01=sql_01+" aa.year_acum_sunsidy_cost_1/100.00,";
  sql_01=sql_01+" aa.year_acum_sunsidy_cost_1_1/100.00,aa.year_acum_sunsidy_cost_1_3/100.00,";

  sql_01=sql_01+" aa.year_acum_sunsidy_cost_2/100.00,aa.year_acum_sunsidy_cost_2_2/100.00,";
  sql_01=sql_01+" aa.year_acum_sunsidy_cost_3/100.00,aa.year_acum_sunsidy_cost_3_1/100.00,aa.year_acum_sunsidy_cost_3_2/100.00";

        
  sql_01=sql_01+" from"; 

  // Middle level, one row per CMCC_prov_prvd_id. SUM ignores nulls, so each brand sum adds only
  // that brand's rows. A province with no rows for a brand gets null there, not 0.
  sql_01=sql_01+" (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
  sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_1) year_acum_sunsidy_cost_1,";
  sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_2) year_acum_sunsidy_cost_2,";
  sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_3) year_acum_sunsidy_cost_3,";


// Conditional sums split a brand by mobile_sunsidy_typ_cd, but only for the listed pairs: brand 1
// with types 1 and 3, brand 2 with type 2, and brand 3 with types 1 and 2. Rows of any other type
// still count toward the brand column but fall into no split, so the splits need not add up to it.
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_cost_1 else null end) year_acum_sunsidy_cost_1_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_cost_1 else null end) year_acum_sunsidy_cost_1_3,";

sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_cost_2 else null end) year_acum_sunsidy_cost_2_2,";


sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_cost_3 else null end) year_acum_sunsidy_cost_3_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_cost_3 else null end) year_acum_sunsidy_cost_3_2";


sql_01=sql_01+" from";
// The innermost level pivots each source row. Its year_acum_sunsidy_cost lands in exactly one of
// three columns chosen by cust_brnd_cd, and the other two stay null. A row whose brand code is not
// 1, 2 or 3 is null in all three columns and drops out of every sum.
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd, "; 
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_cost else null end   year_acum_sunsidy_cost_1,";

sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_cost else null end  year_acum_sunsidy_cost_2,";

sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_cost else null end  year_acum_sunsidy_cost_3";

sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
// Closes the IN list and the innermost subquery, which is aliased a. The month filter is the only
// row filter anywhere in the statement.
sql_01=sql_01+" where mon in (" +mon+"))"+" a";

// Grouping by CMCC_prov_prvd_id yields no rows at all when no source row matches the months.
sql_01=sql_01+" group by a.CMCC_prov_prvd_id ) aa ";

// UNION needs the same column count in every branch (ten here), so a change to one select list has
// to be made in all six. UNION also removes exact duplicate rows.
sql_01=sql_01+" union";

       //全国合计（省份编码 19999）的优惠金额
     sql_01=sql_01+" select aa.CMCC_prov_prvd_id ||'yea_cos' ,";
       sql_01=sql_01+" ((case when aa.year_acum_sunsidy_cost_1 is null then 0 else aa.year_acum_sunsidy_cost_1 end )+";
       sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_2 is null then 0 else aa.year_acum_sunsidy_cost_2 end )+";
       sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_3  is null then 0 else aa.year_acum_sunsidy_cost_3  end )" ;
sql_01=sql_01+" )/100.00 year_acum_sunsidy_cost_sum,";

sql_01=sql_01+" aa.year_acum_sunsidy_cost_1/100.00,";
sql_01=sql_01+" aa.year_acum_sunsidy_cost_1_1/100.00,aa.year_acum_sunsidy_cost_1_3/100.00,";

sql_01=sql_01+" aa.year_acum_sunsidy_cost_2/100.00,aa.year_acum_sunsidy_cost_2_2/100.00,";
sql_01=sql_01+" aa.year_acum_sunsidy_cost_3/100.00,aa.year_acum_sunsidy_cost_3_1/100.00,aa.year_acum_sunsidy_cost_3_2/100.00";      
sql_01=sql_01+" from";

// The constant '19999' replaces the province column, and the branch has no group by. The sums
// therefore run over all rows and return exactly one row even when no month matches; in that case
// the brand sums are null and the total is 0.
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
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd, "; 
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_cost else null end   year_acum_sunsidy_cost_1,";

sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_cost else null end  year_acum_sunsidy_cost_2,";

sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_cost else null end  year_acum_sunsidy_cost_3";

sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
// Reuses the same mon as the province branch, so the national row covers exactly the rows summed
// per province above.
sql_01=sql_01+" where mon in (" +mon+"))"+" a" ;   

// Unlike the province branch, this one has no group by, which is what collapses the whole filtered
// set into a single national row.
sql_01=sql_01+"  ) aa ";
       

       sql_01=sql_01+" union";
       
       //优惠量
       sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'yea_qty', ";

       sql_01=sql_01+" ((case when aa.year_acum_sunsidy_qty_1 is null then 0 else aa.year_acum_sunsidy_qty_1 end )+";
       sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_2 is null then 0 else aa.year_acum_sunsidy_qty_2 end )+";
       sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_3  is null then 0 else aa.year_acum_sunsidy_qty_3  end )" ;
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
 sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd, "; 
 sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_qty else null end   year_acum_sunsidy_qty_1,";

 sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_qty else null end  year_acum_sunsidy_qty_2,";

 sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_qty else null end  year_acum_sunsidy_qty_3";

 sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
 sql_01=sql_01+" where mon in (" +mon+"))"+" a";
 
        // Per-province quantity rows; like the cost branch, this produces nothing for provinces
        // with no matching rows.
        sql_01=sql_01+" group by a.CMCC_prov_prvd_id ) aa ";

       
       
       //全国合计（省份编码 19999）的优惠量
       sql_01=sql_01+" union";
       
     sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'yea_qty', ";
       sql_01=sql_01+" ((case when aa.year_acum_sunsidy_qty_1 is null then 0 else aa.year_acum_sunsidy_qty_1 end )+";
       sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_2 is null then 0 else aa.year_acum_sunsidy_qty_2 end )+";
       sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_3  is null then 0 else aa.year_acum_sunsidy_qty_3  end )" ;
sql_01=sql_01+" ) year_acum_sunsidy_qty_sum,";

sql_01=sql_01+" aa.year_acum_sunsidy_qty_1,";
sql_01=sql_01+" aa.year_acum_sunsidy_qty_1_1,aa.year_acum_sunsidy_qty_1_3,";

sql_01=sql_01+" aa.year_acum_sunsidy_qty_2,aa.year_acum_sunsidy_qty_2_2,";
sql_01=sql_01+" aa.year_acum_sunsidy_qty_3,aa.year_acum_sunsidy_qty_3_1,aa.year_acum_sunsidy_qty_3_2";
sql_01=sql_01+" from";

// National quantity row, again keyed '19999' with no grouping, so it always appears once.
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
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd, "; 
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_qty else null end   year_acum_sunsidy_qty_1,";

sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_qty else null end  year_acum_sunsidy_qty_2,";

sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_qty else null end  year_acum_sunsidy_qty_3";

sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
sql_01=sql_01+" where mon in (" +mon+"))"+" a" ;

sql_01=sql_01+" ) aa ";
       
        
       sql_01=sql_01+" union";
        
  	// Third measure, keyed 'off_qty'. It reads year_acum_sunsidy_off_qty through the same brand
  	// pivot and type splits and, like the quantities, is not scaled.
  	sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'off_qty' ,";
 		sql_01=sql_01+" ((case when aa.year_acum_sunsidy_off_qty_1 is null then 0 else aa.year_acum_sunsidy_off_qty_1 end )+";
        sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_2 is null then 0 else aa.year_acum_sunsidy_off_qty_2 end )+"; 
     	sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_3  is null then 0 else aa.year_acum_sunsidy_off_qty_3  end )" ;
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
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd, "; 
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_off_qty else null end   year_acum_sunsidy_off_qty_1,";

sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_off_qty else null end  year_acum_sunsidy_off_qty_2,";

sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_off_qty else null end  year_acum_sunsidy_off_qty_3";

// All six branches read this same view, so a change of source means editing six from clauses.
sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
sql_01=sql_01+" where mon in (" +mon+"))"+" a";

sql_01=sql_01+" group by a.CMCC_prov_prvd_id ) aa ";

       sql_01=sql_01+" union";
       
       //全国合计（省份编码 19999）的 off_qty
       sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'off_qty' ,";
       sql_01=sql_01+" ((case when aa.year_acum_sunsidy_off_qty_1 is null then 0 else aa.year_acum_sunsidy_off_qty_1 end )+";
       sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_2 is null then 0 else aa.year_acum_sunsidy_off_qty_2 end )+";
       sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_3  is null then 0 else aa.year_acum_sunsidy_off_qty_3  end )" ;
sql_01=sql_01+" ) year_acum_sunsidy_off_qty_sum,";

sql_01=sql_01+"  aa.year_acum_sunsidy_off_qty_1,";
sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_1_1,aa.year_acum_sunsidy_off_qty_1_3,";

sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_2,aa.year_acum_sunsidy_off_qty_2_2,";
sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_3,aa.year_acum_sunsidy_off_qty_3_1,aa.year_acum_sunsidy_off_qty_3_2";
sql_01=sql_01+" from";

// National off-quantity row, produced once whether or not any data matches.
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
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd, "; 
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_off_qty else null end   year_acum_sunsidy_off_qty_1,";

sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_off_qty else null end  year_acum_sunsidy_off_qty_2,";

sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_off_qty else null end  year_acum_sunsidy_off_qty_3";

sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
sql_01=sql_01+" where mon in (" +mon+"))"+" a" ;

// Closes the last subquery. No further union or statement terminator follows the final branch.
sql_01=sql_01+" ) aa ";
       

	// The result holds per-province and '19999' rows for cost, quantity and off quantity. Each
	// CMCC_prov_prvd_id can therefore appear up to three times, distinguished only by the key
	// suffix.
	return sql_01;
}
}
