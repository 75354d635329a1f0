/*
 * Assembles one SQL query string reporting subsidy income and non-business income for a set of
 * months. The subsidy income is reported per province code, split by customer brand code (1, 2, 3)
 * and by subsidy type code (1 or 3). The month argument passes through toInList and is spliced
 * into four IN clauses, two in each half of a UNION. The first half groups by province. The second
 * half repeats the same column list but folds every matching row into one row carrying a fixed
 * code. All amounts are divided by 100.00 in the outer select.
 */
package com.jalnovia.yjreport.jspreport;

/**
 * Builds the SQL text for the GetDA010_2 report query, combining mobile subsidy income figures
 * with non-business income figures by province, with a union for the summary row.
 */
public class GetReportSql {

    /**
     * The method only builds and returns the text; nothing here runs it against a database.
     */
    public String GetDA010_2(String Mon){
        // The converted value is reused verbatim in all four IN clauses, so both union halves
        // filter on the same months, and whatever toInList returns must already be valid SQL list
        // content.
        Mon = toInList(Mon);
        String sql_02="";
        sql_02=sql_02+" select";
        // The province code is trimmed here but not in the summary branch, where it is a literal.
        sql_02=sql_02+" trim(aa.CMCC_prov_prvd_id) , ";
        // Each null brand total becomes 0 before adding, because one null operand would make the
        // whole sum null; for example brand sums 500, null and 300 give (500+0+300)/100.00 = 8.00.
        sql_02=sql_02+" ((case when aa.mon_sunsidy_incm_1 is null then 0 else aa.mon_sunsidy_incm_1 end )+";
        sql_02=sql_02+" (case when aa.mon_sunsidy_incm_2 is null then 0 else aa.mon_sunsidy_incm_2 end )+";
        sql_02=sql_02+" (case when aa.mon_sunsidy_incm_3  is null then 0 else aa.mon_sunsidy_incm_3  end )";
        sql_02=sql_02+" )/100.00 mon_sunsidy_off_qty_sum,";
        // Only the total column has an alias, so readers of the result must go by position, and
        // this order must match the second branch column for column for the union to line up.
        sql_02=sql_02+"aa.mon_sunsidy_incm_1/100.00, aa.mon_sunsidy_incm_1_1/100.00,";

        sql_02=sql_02+" aa.mon_sunsidy_incm_1_3/100.00, cc.mon_nbusn_incm_1/100.00, aa.mon_sunsidy_incm_2/100.00,";

        sql_02=sql_02+" aa.mon_sunsidy_incm_2_3/100.00, cc.mon_nbusn_incm_2/100.00, aa.mon_sunsidy_incm_3/100.00,";
        sql_02=sql_02+" aa.mon_sunsidy_incm_3_1/100.00, aa.mon_sunsidy_incm_3_3/100.00, cc.mon_nbusn_incm_3/100.00";
        sql_02=sql_02+" from";
        sql_02=sql_02+" (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
        sql_02=sql_02+" sum(a.mon_sunsidy_incm_1) mon_sunsidy_incm_1,";
        sql_02=sql_02+" sum(a.mon_sunsidy_incm_2) mon_sunsidy_incm_2,";
        sql_02=sql_02+" sum(a.mon_sunsidy_incm_3) mon_sunsidy_incm_3,";
        // Each _x_y column keeps brand x amounts only where the subsidy type code is y; sum skips
        // the nulls from other types and yields null when no row matches.
        sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_incm_1 else null end) mon_sunsidy_incm_1_1,";
        sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_1 else null end) mon_sunsidy_incm_1_3,";
        sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_2 else null end) mon_sunsidy_incm_2_3,";
        sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_incm_3 else null end) mon_sunsidy_incm_3_1,";
        sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_3 else null end) mon_sunsidy_incm_3_3";
        sql_02=sql_02+" from";
        sql_02=sql_02+"  (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,";
        // Pivots one amount column into three by brand code; a row with any other brand code puts
        // null in all three and adds nothing to any brand sum.
        sql_02=sql_02+"   case cust_brnd_cd when 1 then mon_sunsidy_incm else null end   mon_sunsidy_incm_1,";
        sql_02=sql_02+"   case cust_brnd_cd when 2 then mon_sunsidy_incm else null end  mon_sunsidy_incm_2,";
        sql_02=sql_02+"   case cust_brnd_cd when 3 then mon_sunsidy_incm else null end  mon_sunsidy_incm_3";
        sql_02=sql_02+"   from AIPVIEW.tb_sum_mobile_sunsidy_2";
        sql_02=sql_02+"   where mon in ("+Mon+")) a";
        sql_02=sql_02+"   group by a.CMCC_prov_prvd_id ) aa ,";
        sql_02=sql_02+" (select CMCC_prov_prvd_id,sum(mon_nbusn_incm_1) mon_nbusn_incm_1,";
        sql_02=sql_02+"  sum(mon_nbusn_incm_2) mon_nbusn_incm_2 ,sum(mon_nbusn_incm_3) mon_nbusn_incm_3";
        sql_02=sql_02+"  from (select CMCC_prov_prvd_id,cust_brnd_cd,";
        sql_02=sql_02+"  case cust_brnd_cd when 1 then mon_nbusn_incm else null end   mon_nbusn_incm_1,";
        sql_02=sql_02+"  case cust_brnd_cd when 2 then mon_nbusn_incm else null end  mon_nbusn_incm_2,";
        sql_02=sql_02+"  case cust_brnd_cd when 3 then mon_nbusn_incm else null end  mon_nbusn_incm_3";
        sql_02=sql_02+"  from AIPVIEW.tb_sum_mobile_sunsidy_1";
        sql_02=sql_02+"   where mon in ("+Mon+")) c ";
        sql_02=sql_02+"  group by CMCC_prov_prvd_id ) cc";
        // The comma join with this equality keeps only provinces present in both aggregated sets,
        // so a province with subsidy rows but no non-business rows is dropped.
        sql_02=sql_02+" where  aa.CMCC_prov_prvd_id=cc.CMCC_prov_prvd_id ";

//合计数据，全国合计
        sql_02=sql_02+"union ";
        // UNION, unlike UNION ALL, removes duplicate rows from the combined result.
        sql_02=sql_02+" select";
        sql_02=sql_02+" aa.CMCC_prov_prvd_id , ";
        sql_02=sql_02+" ((case when aa.mon_sunsidy_incm_1 is null then 0 else aa.mon_sunsidy_incm_1 end )+";
        sql_02=sql_02+" (case when aa.mon_sunsidy_incm_2 is null then 0 else aa.mon_sunsidy_incm_2 end )+";
        sql_02=sql_02+" (case when aa.mon_sunsidy_incm_3  is null then 0 else aa.mon_sunsidy_incm_3  end )";
        sql_02=sql_02+" )/100.00 mon_sunsidy_off_qty_sum,";
        sql_02=sql_02+"aa.mon_sunsidy_incm_1/100.00, aa.mon_sunsidy_incm_1_1/100.00,";

        sql_02=sql_02+" aa.mon_sunsidy_incm_1_3/100.00, cc.mon_nbusn_incm_1/100.00, aa.mon_sunsidy_incm_2/100.00,";

        sql_02=sql_02+" aa.mon_sunsidy_incm_2_3/100.00, cc.mon_nbusn_incm_2/100.00, aa.mon_sunsidy_incm_3/100.00,";
        sql_02=sql_02+" aa.mon_sunsidy_incm_3_1/100.00, aa.mon_sunsidy_incm_3_3/100.00, cc.mon_nbusn_incm_3/100.00";
        sql_02=sql_02+" from";
        // With no GROUP BY this aggregate yields exactly one row even when no month matches, and
        // the same literal code in both subqueries lets the final equality join those two rows.
        sql_02=sql_02+" (select '19999' CMCC_prov_prvd_id,";
        sql_02=sql_02+" sum(a.mon_sunsidy_incm_1) mon_sunsidy_incm_1,";
        sql_02=sql_02+" sum(a.mon_sunsidy_incm_2) mon_sunsidy_incm_2,";
        sql_02=sql_02+" sum(a.mon_sunsidy_incm_3) mon_sunsidy_incm_3,";
        sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_incm_1 else null end) mon_sunsidy_incm_1_1,";
        sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_1 else null end) mon_sunsidy_incm_1_3,";
        sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_2 else null end) mon_sunsidy_incm_2_3,";
        sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_incm_3 else null end) mon_sunsidy_incm_3_1,";
        sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_3 else null end) mon_sunsidy_incm_3_3";
        sql_02=sql_02+" from";
        sql_02=sql_02+"  (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,";
        sql_02=sql_02+"   case cust_brnd_cd when 1 then mon_sunsidy_incm else null end   mon_sunsidy_incm_1,";
        sql_02=sql_02+"   case cust_brnd_cd when 2 then mon_sunsidy_incm else null end  mon_sunsidy_incm_2,";
        sql_02=sql_02+"   case cust_brnd_cd when 3 then mon_sunsidy_incm else null end  mon_sunsidy_incm_3";
        sql_02=sql_02+"   from AIPVIEW.tb_sum_mobile_sunsidy_2";
        sql_02=sql_02+"   where mon in ("+Mon+")) a";
        sql_02=sql_02+"  ) aa ,";
        sql_02=sql_02+" (select '19999' CMCC_prov_prvd_id,sum(mon_nbusn_incm_1) mon_nbusn_incm_1,";
        sql_02=sql_02+"  sum(mon_nbusn_incm_2) mon_nbusn_incm_2 ,sum(mon_nbusn_incm_3) mon_nbusn_incm_3";
        sql_02=sql_02+"  from (select CMCC_prov_prvd_id,cust_brnd_cd,";
        sql_02=sql_02+"  case cust_brnd_cd when 1 then mon_nbusn_incm else null end   mon_nbusn_incm_1,";
        sql_02=sql_02+"  case cust_brnd_cd when 2 then mon_nbusn_incm else null end  mon_nbusn_incm_2,";
        sql_02=sql_02+"  case cust_brnd_cd when 3 then mon_nbusn_incm else null end  mon_nbusn_incm_3";
        sql_02=sql_02+"  from AIPVIEW.tb_sum_mobile_sunsidy_1";
        sql_02=sql_02+"   where mon in ("+Mon+")) c ";
        sql_02=sql_02+" ) cc";
        sql_02=sql_02+" where  aa.CMCC_prov_prvd_id=cc.CMCC_prov_prvd_id;";

        return sql_02;
    }
}
