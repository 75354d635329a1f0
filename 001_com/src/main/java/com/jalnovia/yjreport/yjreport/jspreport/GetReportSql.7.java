package com.jalnovia.yjreport.yjreport.jspreport;

public class GetReportSql {
	static String [] Str;
	public String GetCC002(String oper_month){
		String sql="";
	    sql=" select b.conn_in_idx_cd,";
	    sql=sql + " sum(a.call_qty) call_qty_19999,";
	    sql=sql + " sum(a.call_dur) call_dur_19999,";
	    sql=sql + " sum(a.bas_bill_dur) bas_bill_dur_19999,";

	// one group of sums per province code in Str[1..31]
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[1] + " then a.call_qty else null end) call_qty_" + Str[1] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[1] + " then a.call_dur else null end) call_dur_" + Str[1] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[1] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[1] + ",";
    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[2] + " then a.call_qty else null end) call_qty_" + Str[2] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[2] + " then a.call_dur else null end) call_dur_" + Str[2] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[2] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[2] + ",";
    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[3] + " then a.call_qty else null end) call_qty_" + Str[3] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[3] + " then a.call_dur else null end) call_dur_" + Str[3] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[3] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[3] + ",";
    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[4] + " then a.call_qty else null end) call_qty_" + Str[4] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[4] + " then a.call_dur else null end) call_dur_" + Str[4] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[4] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[4] + ",";
    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[5] + " then a.call_qty else null end) call_qty_" + Str[5] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[5] + " then a.call_dur else null end) call_dur_" + Str[5] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[5] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[5] + ",";
    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[6] + " then a.call_qty else null end) call_qty_" + Str[6] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[6] + " then a.call_dur else null end) call_dur_" + Str[6] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[6] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[6] + ",";
    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[7] + " then a.call_qty else null end) call_qty_" + Str[7] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[7] + " then a.call_dur else null end) call_dur_" + Str[7] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[7] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[7] + ",";
    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[8] + " then a.call_qty else null end) call_qty_" + Str[8] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[8] + " then a.call_dur else null end) call_dur_" + Str[8] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[8] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[8] + ",";
    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[9] + " then a.call_qty else null end) call_qty_" + Str[9] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[9] + " then a.call_dur else null end) call_dur_" + Str[9] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[9] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[9] + ",";
    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[10] + " then a.call_qty else null end) call_qty_" + Str[10] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[10] + " then a.call_dur else null end) call_dur_" + Str[10] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[10] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[10] + ",";    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[11] + " then a.call_qty else null end) call_qty_" + Str[11] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[11] + " then a.call_dur else null end) call_dur_" + Str[11] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[11] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[11] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[12] + " then a.call_qty else null end) call_qty_" + Str[12] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[12] + " then a.call_dur else null end) call_dur_" + Str[12] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[12] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[12] + ",";    
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[13] + " then a.call_qty else null end) call_qty_" + Str[13] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[13] + " then a.call_dur else null end) call_dur_" + Str[13] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[13] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[13] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[14] + " then a.call_qty else null end) call_qty_" + Str[14] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[14] + " then a.call_dur else null end) call_dur_" + Str[14] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[14] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[14] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[15] + " then a.call_qty else null end) call_qty_" + Str[15] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[15] + " then a.call_dur else null end) call_dur_" + Str[15] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[15] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[15] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[16] + " then a.call_qty else null end) call_qty_" + Str[16] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[16] + " then a.call_dur else null end) call_dur_" + Str[16] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[16] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[16] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[17] + " then a.call_qty else null end) call_qty_" + Str[17] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[17] + " then a.call_dur else null end) call_dur_" + Str[17] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[17] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[17] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[18] + " then a.call_qty else null end) call_qty_" + Str[18] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[18] + " then a.call_dur else null end) call_dur_" + Str[18] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[18] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[18] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[19] + " then a.call_qty else null end) call_qty_" + Str[19] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[19] + " then a.call_dur else null end) call_dur_" + Str[19] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[19] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[19] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[20] + " then a.call_qty else null end) call_qty_" + Str[20] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[20] + " then a.call_dur else null end) call_dur_" + Str[20] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[20] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[20] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[21] + " then a.call_qty else null end) call_qty_" + Str[21] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[21] + " then a.call_dur else null end) call_dur_" + Str[21] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[21] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[21] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[22] + " then a.call_qty else null end) call_qty_" + Str[22] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[22] + " then a.call_dur else null end) call_dur_" + Str[22] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[22] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[22] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[23] + " then a.call_qty else null end) call_qty_" + Str[23] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[23] + " then a.call_dur else null end) call_dur_" + Str[23] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[23] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[23] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[24] + " then a.call_qty else null end) call_qty_" + Str[24] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[24] + " then a.call_dur else null end) call_dur_" + Str[24] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[24] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[24] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[25] + " then a.call_qty else null end) call_qty_" + Str[25] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[25] + " then a.call_dur else null end) call_dur_" + Str[25] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[25] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[25] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[26] + " then a.call_qty else null end) call_qty_" + Str[26] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[26] + " then a.call_dur else null end) call_dur_" + Str[26] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[26] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[26] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[27] + " then a.call_qty else null end) call_qty_" + Str[27] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[27] + " then a.call_dur else null end) call_dur_" + Str[27] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[27] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[27] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[28] + " then a.call_qty else null end) call_qty_" + Str[28] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[28] + " then a.call_dur else null end) call_dur_" + Str[28] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[28] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[28] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[29] + " then a.call_qty else null end) call_qty_" + Str[29] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[29] + " then a.call_dur else null end) call_dur_" + Str[29] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[29] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[29] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[30] + " then a.call_qty else null end) call_qty_" + Str[30] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[30] + " then a.call_dur else null end) call_dur_" + Str[30] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[30] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[30] + ","; 
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[31] + " then a.call_qty else null end) call_qty_" + Str[31] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[31] + " then a.call_dur else null end) call_dur_" + Str[31] + ",";
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[31] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[31];

	    sql=sql+" from AIPPARA.tb_ref_conn_in_index b ";	    
	    sql=sql+" LEFT OUTER JOIN AIPVIEW.tb_sum_conn_in_mon_usg a ON a.conn_in_idx_cd=b.conn_in_idx_cd";
	    sql=sql+" and a.call_mon in ("+oper_month+")";
	    sql=sql+" group by b.conn_in_idx_cd order by b.conn_in_idx_cd";
		return sql;
	}

}
