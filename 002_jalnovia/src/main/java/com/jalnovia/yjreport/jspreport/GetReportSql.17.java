/*
 * Builds report SQL text and does month arithmetic on yyyymm strings. GetSM001 reads the static
 * Str array, so Str must be filled before it is called, and every instance shares the same array.
 * The query it returns sums item_value per busn_oprt_idx_cd, both across all rows and split into
 * one column per entry of Str. getLmon is static, reads no shared state and can be called on its
 * own.
 */
package com.jalnovia.yjreport.jspreport;

public class GetReportSql {

	/**
	 * Shared by every instance; GetSM001 reads only indexes 1 to 31, so the array needs at least
	 * 32 elements. A null array or a shorter one makes GetSM001 throw before any SQL is returned.
	 */
	static String[]  Str;


	
	
	
	
	// Builds the monthly summary query: the overall sum plus one column per province code in Str[1]..Str[31],
	// for the months listed in Mon.
	public String GetSM001(String Mon){
		// The converted value is pasted as is between the parentheses of the in clause below, so
		// it must already be valid SQL list text.
		Mon = toInList(Mon);
		String sql_01="";
		sql_01=sql_01+" select busn_oprt_idx_cd ,";
		// The '*' marker counts as 0 in every sum, so such rows still add nothing to the total.
		// This total covers every provider id in the selected months, including ids not listed in
		// Str.
		sql_01=sql_01+" sum(case when item_value='*' then 0 else item_value end  ) item_value_10000,";
		// Each Str entry is used twice: once as the value matched against CMCC_prov_prvd_id and
		// once as the suffix of the column alias. For example, an entry of 100 yields a column
		// named item_value_100. Rows of other providers give null, which sum ignores, so the
		// column sums only that provider.
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[1]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[1]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[2]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[2]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[3]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[3]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[4]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[4]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[5]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[5]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[6]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[6]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[7]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[7]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[8]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[8]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[9]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[9]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[10]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[10]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[11]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[11]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[12]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[12]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[13]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[13]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[14]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[14]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[15]+"then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[15]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[16]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[16]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[17]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[17]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[18]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[18]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[19]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[19]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[20]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[20]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[21]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[21]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[22]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[22]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[23]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[23]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[24]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[24]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[25]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[25]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[26]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[26]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[27]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[27]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[28]+"then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[28]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[29]+"then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[29]+",";
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[30]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[30]+",";
		// The last column has no trailing comma, because the from clause follows directly.
		sql_01=sql_01+" sum(case CMCC_prov_prvd_id when "+Str[31]+" then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_"+Str[31]+"";
		sql_01=sql_01+" from AIPVIEW.tb_sum_busn_oprt_mon";
		sql_01=sql_01+" where mon in ("+Mon+")";
		// Each busn_oprt_idx_cd yields one row, sorted by that code. The pivoted columns sit side
		// by side in that row.
		sql_01=sql_01+" group by busn_oprt_idx_cd order by busn_oprt_idx_cd;";
		return sql_01;
	}

	
	
	
   // Returns the month before Mon (yyyymm), rolling January back to December of the previous year.
   public static String getLmon(String Mon){
	    // Mon must be a yyyymm number; text that cannot be parsed throws NumberFormatException.
	    int tt=Integer.parseInt(Mon);
	    String Mon_b="";
	    tt=tt-1;
	    // After the decrement, a remainder of 0 means Mon was January. For example, 202401 becomes
	    // 202400, and 202400 - 100 + 12 gives 202312. A month such as 202403 just becomes 202402.
	    if(tt%100!=0){
	    	Mon_b=String.valueOf(tt);
	    }else{
	    	Mon_b=String.valueOf(tt-100+12);
	    }

		return Mon_b;
		
   }	
	
	
	
	
}
