package com.jalnovia.yjreport.yjreport.jspreport;

public class GetReportSql
{
static String[] Str;

 // Builds the SQL text for the connection-out usage report, summed in total and per
 // province id from Str, grouped by connection index code.
 public String GetCC001(String Mon){
    String sql_01   =    "";
    int i = 1;
    sql_01   =  " select b.conn_out_idx_cd,";
    sql_01   =  sql_01  + " sum(a.call_qty) call_qty_19999," ;
    sql_01   =  sql_01  + " sum(a.call_dur) call_dur_19999," ;
    sql_01   =  sql_01  + " sum(a.bas_bill_dur) bas_bill_dur_19999," ;
    
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i] + " then a.call_qty else null end) call_qty_12300," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i] + " then a.call_dur else null end) call_dur_"     + Str[i] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i] + "," ;
                                                                                                                  
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+1] + " then a.call_qty else null end) call_qty_"     + Str[i+1] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+1] + " then a.call_dur else null end) call_dur_"     + Str[i+1] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+1] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+1] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+2] + " then a.call_qty else null end) call_qty_"     + Str[i+2] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+2] + " then a.call_dur else null end) call_dur_"     + Str[i+2] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+2] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+2] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+3] + " then a.call_qty else null end) call_qty_"     + Str[i+3] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+3] + " then a.call_dur else null end) call_dur_"     + Str[i+3] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+3] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+3] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+4] + " then a.call_qty else null end) call_qty_"     + Str[i+4] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+4] + " then a.call_dur else null end) call_dur_"     + Str[i+4] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+4] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+4] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+5] + " then a.call_qty else null end) call_qty_"     + Str[i+5] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+5] + " then a.call_dur else null end) call_dur_"     + Str[i+5] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+5] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+5] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+6] + " then a.call_qty else null end) call_qty_"     + Str[i+6] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+6] + " then a.call_dur else null end) call_dur_"     + Str[i+6] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+6] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+6] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+7] + " then a.call_qty else null end) call_qty_"     + Str[i+7] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+7] + " then a.call_dur else null end) call_dur_"     + Str[i+7] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+7] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+7] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+8] + " then a.call_qty else null end) call_qty_"     + Str[i+8] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+8] + " then a.call_dur else null end) call_dur_"     + Str[i+8] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+8] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+8] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+9] + " then a.call_qty else null end) call_qty_"     + Str[i+9] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+9] + " then a.call_dur else null end) call_dur_"     + Str[i+9] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+9] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+9] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+10] + " then a.call_qty else null end) call_qty_"     + Str[i+10] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+10] + " then a.call_dur else null end) call_dur_"     + Str[i+10] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+10] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+10] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+11] + " then a.call_qty else null end) call_qty_"     + Str[i+11] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+11] + " then a.call_dur else null end) call_dur_"     + Str[i+11] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+11] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+11] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+12] + " then a.call_qty else null end) call_qty_"     + Str[i+12] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+12] + " then a.call_dur else null end) call_dur_"     + Str[i+12] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+12] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+12] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+13] + " then a.call_qty else null end) call_qty_"     + Str[i+13] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+13] + " then a.call_dur else null end) call_dur_"     + Str[i+13] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+13] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+13] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+14] + " then a.call_qty else null end) call_qty_"     + Str[i+14] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+14] + " then a.call_dur else null end) call_dur_"     + Str[i+14] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+14] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+14] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+15] + " then a.call_qty else null end) call_qty_"     + Str[i+15] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+15] + " then a.call_dur else null end) call_dur_"     + Str[i+15] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+15] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+15] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+16] + " then a.call_qty else null end) call_qty_"     + Str[i+16] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+16] + " then a.call_dur else null end) call_dur_"     + Str[i+16] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+16] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+16] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+17] + " then a.call_qty else null end) call_qty_"     + Str[i+17] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+17] + " then a.call_dur else null end) call_dur_"     + Str[i+17] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+17] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+17] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+18] + " then a.call_qty else null end) call_qty_"     + Str[i+18] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+18] + " then a.call_dur else null end) call_dur_"     + Str[i+18] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+18] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+18] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+19] + " then a.call_qty else null end) call_qty_"     + Str[i+19] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+19] + " then a.call_dur else null end) call_dur_"     + Str[i+19] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+19] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+19] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+20] + " then a.call_qty else null end) call_qty_"     + Str[i+20] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+20] + " then a.call_dur else null end) call_dur_"     + Str[i+20] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+20] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+20] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+21] + " then a.call_qty else null end) call_qty_"     + Str[i+21] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+21] + " then a.call_dur else null end) call_dur_"     + Str[i+21] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+21] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+21] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+22] + " then a.call_qty else null end) call_qty_"     + Str[i+22] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+22] + " then a.call_dur else null end) call_dur_"     + Str[i+22] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+22] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+22] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+23] + " then a.call_qty else null end) call_qty_"     + Str[i+23] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+23] + " then a.call_dur else null end) call_dur_"     + Str[i+23] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+23] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+23] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+24] + " then a.call_qty else null end) call_qty_"     + Str[i+24] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+24] + " then a.call_dur else null end) call_dur_"     + Str[i+24] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+24] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+24] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+25] + " then a.call_qty else null end) call_qty_"     + Str[i+25] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+25] + " then a.call_dur else null end) call_dur_"     + Str[i+25] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+25] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+25] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+26] + " then a.call_qty else null end) call_qty_"     + Str[i+26] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+26] + " then a.call_dur else null end) call_dur_"     + Str[i+26] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+26] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+26] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+27] + " then a.call_qty else null end) call_qty_"     + Str[i+27] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+27] + " then a.call_dur else null end) call_dur_"     + Str[i+27] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+27] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+27] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+28] + " then a.call_qty else null end) call_qty_"     + Str[i+28] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+28] + " then a.call_dur else null end) call_dur_"     + Str[i+28] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+28] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+28] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+29] + " then a.call_qty else null end) call_qty_"     + Str[i+29] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+29] + " then a.call_dur else null end) call_dur_"     + Str[i+29] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+29] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+29] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+30] + " then a.call_qty else null end) call_qty_"     + Str[i+30] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+30] + " then a.call_dur else null end) call_dur_"     + Str[i+30] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+30] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+30] + "," ;

    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+31] + " then a.call_qty else null end) call_qty_"     + Str[i+31] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+31] + " then a.call_dur else null end) call_dur_"     + Str[i+31] + "," ;
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+31] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+31] + "" ;
    sql_01   =  sql_01  + " from AIPPARA.tb_ref_conn_out_index b  LEFT OUTER JOIN AIPVIEW.tb_sum_conn_out_mon_usg a ON a.conn_out_idx_cd=b.conn_out_idx_cd" ;
    sql_01   =  sql_01  + " and a.call_mon in (" + Mon + ")" ;
    sql_01   =  sql_01  + " group by b.conn_out_idx_cd order by b.conn_out_idx_cd";

              
        return sql_01;
 }
}
