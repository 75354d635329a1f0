package com.jalnovia.yjreport.yjreport.jspreport;

public class GetReportSql {
    static String[] Str;

    //按省份统计当月及全年的长途计费时长
    public String GetMK027(String Mon) {
        String sql_01 = "";
        sql_01 += " select 'monn' || trim((case call_type_code when 03 then 02 else call_type_code end)) || ";
        sql_01 += "trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
        sql_01 += " sum( mon_long_bill_dur) mon_long_bill_dur_19999,";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[1] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[1] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[2] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[2] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[3] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[3] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[4] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[4] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[5] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[5] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[6] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[6] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[7] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[7] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[8] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[8] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[9] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[9] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[10] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[10] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[11] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[11] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[12] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[12] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[13] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[13] + ",";

        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[14] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[14] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[15] +
                "then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[15] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[16] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[16] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[17] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[17] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[18] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[18] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[19] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[19] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[20] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[20] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[21] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[21] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[22] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[22] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[23] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[23] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[24] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[24] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[25] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[25] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[26] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[26] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[27] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[27] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[28] +
                "then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[28] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[29] +
                "then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[29] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[30] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[30] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[31] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[31];

        sql_01 += " from  AIPVIEW.tb_sum_prov_roamin_mon";
        sql_01 += " where call_mon=" + Mon +
                " and Long_Typ_cd in(010,021,022,040,051,052,050)";
        sql_01 += " group by flagg";

        sql_01 += " union all ";

        sql_01 += " select 'year' || trim((case call_type_code when 03 then 02 else call_type_code end)) || trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
        sql_01 += " sum( year_long_bill_dur) year_long_bill_dur_19999,";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[1] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[1] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[2] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[2] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[3] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[3] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[4] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[4] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[5] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[5] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[6] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[6] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[7] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[7] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[8] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[8] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[9] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[9] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[10] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[10] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[11] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[11] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[12] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[12] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[13] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[13] + ",";

        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[14] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[14] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[15] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[15] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[16] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[16] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[17] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[17] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[18] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[18] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[19] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[19] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[20] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[20] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[21] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[21] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[22] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[22] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[23] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[23] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[24] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[24] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[25] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[25] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[26] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[26] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[27] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[27] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[28] +
                "then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[28] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[29] +
                "then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[29] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[30] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[30] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[31] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[31];

        sql_01 += " from  AIPVIEW.tb_sum_prov_roamin_mon";
        sql_01 += " where call_mon=" + Mon +
                " and Long_Typ_cd in(010,021,022,040,050,051,052)";
        sql_01 += " group by flagg";

        return sql_01;
    }


}
