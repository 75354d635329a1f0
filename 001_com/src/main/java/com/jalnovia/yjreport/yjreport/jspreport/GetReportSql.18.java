package com.jalnovia.yjreport.yjreport.jspreport;

public class GetReportSql {

// Builds the DA013_2 report SQL for the given month: one row per province, plus a '19999' row with the totals over all provinces.
public String GetDA013_2(String yearandmon){
// The month goes into quoted SQL literals, so embedded quotes are doubled.
if (yearandmon != null) yearandmon = yearandmon.replace("'", "''");
String sql_02="";
sql_02=sql_02+" select";
sql_02=sql_02+" trim(aa.CMCC_prov_prvd_id), ";
// Each brand total is null-coalesced to 0 so one missing brand does not make the whole sum null;
// dividing by 100.00 scales, e.g. 12345 to 123.45.
sql_02=sql_02+" ((case when aa.year_acum_sunsidy_incm_1 is null then 0 else aa.year_acum_sunsidy_incm_1 end )+";
sql_02=sql_02+" (case when aa.year_acum_sunsidy_incm_2 is null then 0 else aa.year_acum_sunsidy_incm_2 end )+";
sql_02=sql_02+" (case when aa.year_acum_sunsidy_incm_3  is null then 0 else aa.year_acum_sunsidy_incm_3  end ) )/100.00 year_acum_sunsidy_incm_sum,";
// The single-brand columns are not coalesced and stay null when a province has no rows for that
// brand.
sql_02=sql_02+" aa.year_acum_sunsidy_incm_1/100.00, aa.year_acum_sunsidy_incm_1_1/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_1_3/100.00, cc.year_acum_tot_incm_1/100.00, aa.year_acum_sunsidy_incm_2/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_2_3/100.00, cc.year_acum_tot_incm_2/100.00, aa.year_acum_sunsidy_incm_3/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_3_1/100.00, aa.year_acum_sunsidy_incm_3_3/100.00, cc.year_acum_tot_incm_3/100.00";
sql_02=sql_02+" from";
sql_02=sql_02+" (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_1) year_acum_sunsidy_incm_1,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_2) year_acum_sunsidy_incm_2,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_3) year_acum_sunsidy_incm_3,";
// The else null branch leaves rows of other subsidy types out of the sum, so a province with no
// type 1 or type 3 rows gets null here, not 0.
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_1,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_3,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_2 else null end) year_acum_sunsidy_incm_2_3,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_1,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_3";
sql_02=sql_02+" from";
sql_02=sql_02+"  (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,";
// Pivots cust_brnd_cd 1, 2 and 3 into separate columns; rows with any other brand code yield only
// nulls, which the sums ignore.
sql_02=sql_02+"   case cust_brnd_cd when 1 then year_acum_sunsidy_incm else null end   year_acum_sunsidy_incm_1,";
sql_02=sql_02+"   case cust_brnd_cd when 2 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_2,";
sql_02=sql_02+"   case cust_brnd_cd when 3 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_3";
// A null month is concatenated as the text null, so the filter becomes mon = 'null'.
sql_02=sql_02+"   from AIPVIEW.tb_sum_mobile_sunsidy_2 where mon = '"+yearandmon+"' ) a";
sql_02=sql_02+"   group by a.CMCC_prov_prvd_id ) aa ,";
sql_02=sql_02+" (select CMCC_prov_prvd_id,sum(year_acum_tot_incm_1) year_acum_tot_incm_1,";
sql_02=sql_02+"  sum(year_acum_tot_incm_2) year_acum_tot_incm_2 ,sum(year_acum_tot_incm_3) year_acum_tot_incm_3";
sql_02=sql_02+"  from (select CMCC_prov_prvd_id,cust_brnd_cd,";
sql_02=sql_02+"  case cust_brnd_cd when 1 then year_acum_nbusn_incm else null end   year_acum_tot_incm_1,";
sql_02=sql_02+"  case cust_brnd_cd when 2 then year_acum_nbusn_incm else null end  year_acum_tot_incm_2,";
sql_02=sql_02+"  case cust_brnd_cd when 3 then year_acum_nbusn_incm else null end  year_acum_tot_incm_3";
sql_02=sql_02+"  from AIPVIEW.tb_sum_mobile_sunsidy_1 where mon = '"+yearandmon+"')a";
sql_02=sql_02+"  group by CMCC_prov_prvd_id ) cc";
// Inner join: a province present in only one of the two tables gets no row in the report.
sql_02=sql_02+" where  aa.CMCC_prov_prvd_id=cc.CMCC_prov_prvd_id  ";
// The second branch must keep the same column count and order as the first; union also drops exact
// duplicate rows.
sql_02=sql_02+"union ";
sql_02=sql_02+" select";
sql_02=sql_02+" aa.CMCC_prov_prvd_id , ";
sql_02=sql_02+" ((case when aa.year_acum_sunsidy_incm_1 is null then 0 else aa.year_acum_sunsidy_incm_1 end )+";
sql_02=sql_02+" (case when aa.year_acum_sunsidy_incm_2 is null then 0 else aa.year_acum_sunsidy_incm_2 end )+";
sql_02=sql_02+" (case when aa.year_acum_sunsidy_incm_3  is null then 0 else aa.year_acum_sunsidy_incm_3  end ) )/100.00 year_acum_sunsidy_incm_sum,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_1/100.00, aa.year_acum_sunsidy_incm_1_1/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_1_3/100.00, cc.year_acum_tot_incm_1/100.00, aa.year_acum_sunsidy_incm_2/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_2_3/100.00, cc.year_acum_tot_incm_2/100.00, aa.year_acum_sunsidy_incm_3/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_3_1/100.00, aa.year_acum_sunsidy_incm_3_3/100.00, cc.year_acum_tot_incm_3/100.00";
sql_02=sql_02+" from";
// Without group by this aggregates every row of the month into exactly one row, even when the
// month has no data, in which case all sums are null.
sql_02=sql_02+" (select '19999' CMCC_prov_prvd_id,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_1) year_acum_sunsidy_incm_1,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_2) year_acum_sunsidy_incm_2,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_3) year_acum_sunsidy_incm_3,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_1,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_3,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_2 else null end) year_acum_sunsidy_incm_2_3,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_1,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_3";
sql_02=sql_02+" from";
sql_02=sql_02+"  (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,";
sql_02=sql_02+"   case cust_brnd_cd when 1 then year_acum_sunsidy_incm else null end   year_acum_sunsidy_incm_1,";
sql_02=sql_02+"   case cust_brnd_cd when 2 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_2,";
sql_02=sql_02+"   case cust_brnd_cd when 3 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_3";
sql_02=sql_02+"   from AIPVIEW.tb_sum_mobile_sunsidy_2 where mon = '"+yearandmon+"' ) a";
sql_02=sql_02+"   ) aa ,";
// Uses the same constant key as the subquery above so the join on the last line pairs the two
// single total rows.
sql_02=sql_02+" (select '19999' CMCC_prov_prvd_id,sum(year_acum_tot_incm_1) year_acum_tot_incm_1,";
sql_02=sql_02+"  sum(year_acum_tot_incm_2) year_acum_tot_incm_2 ,sum(year_acum_tot_incm_3) year_acum_tot_incm_3";
sql_02=sql_02+"  from (select CMCC_prov_prvd_id,cust_brnd_cd,";
sql_02=sql_02+"  case cust_brnd_cd when 1 then year_acum_tot_incm else null end   year_acum_tot_incm_1,";
sql_02=sql_02+"  case cust_brnd_cd when 2 then year_acum_tot_incm else null end  year_acum_tot_incm_2,";
sql_02=sql_02+"  case cust_brnd_cd when 3 then year_acum_tot_incm else null end  year_acum_tot_incm_3";
sql_02=sql_02+"  from AIPVIEW.tb_sum_mobile_sunsidy_1 where mon = '"+yearandmon+"')a";
sql_02=sql_02+"  ) cc";
sql_02=sql_02+" where  aa.CMCC_prov_prvd_id=cc.CMCC_prov_prvd_id;";
return sql_02;
}
}
