package com.jalnovia.yjreport.yjreport.jspreport;

public class GetReportSql
{
  static String[] Str;

  // Builds a query that sums item values per business operation index, in total and pivoted by
  // province identifier, for the given month list.
  public String GetSM001(String Mon)
  {
    String sql = "";
    sql = sql + " select busn_oprt_idx_cd ,";
    sql = sql + " sum(case when item_value='*' then 0 else item_value end  ) item_value_10000,";

    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[1] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[1] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[2] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[2] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[3] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[3] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[4] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[4] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[5] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[5] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[6] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[6] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[7] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[7] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[8] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[8] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[9] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[9] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[10] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[10] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[11] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[11] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[12] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[12] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[13] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[13] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[14] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[14] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[15] + "then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[15] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[16] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[16] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[17] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[17] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[18] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[18] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[19] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[19] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[20] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[20] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[21] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[21] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[22] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[22] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[23] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[23] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[24] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[24] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[25] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[25] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[26] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[26] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[27] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[27] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[28] + "then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[28] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[29] + "then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[29] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[30] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[30] + ",";
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[31] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[31];

    sql = sql + " from AIPVIEW.tb_sum_busn_oprt_mon";
    sql = sql + " where mon in (" + Mon + ")";
    sql = sql + " group by busn_oprt_idx_cd order by busn_oprt_idx_cd;";
    return sql;
  }
}
