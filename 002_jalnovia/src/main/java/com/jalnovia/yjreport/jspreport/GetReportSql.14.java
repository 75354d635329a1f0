/*
 * Builds the SQL text for a roaming billed-duration report and returns it unexecuted. The method
 * reads the static Str array as shared state, so Str must be filled before any call. Str entries 1
 * through 31 each become one per-province column, both as the value compared against and as the
 * column-name suffix. The query is two grouped selects over the same table and month joined by
 * UNION ALL: one sums mon_bas_bill_dur and one sums year_bas_bill_dur. Their rows are told apart
 * by a 'monn' or 'year' prefix on the key.
 */
package com.jalnovia.yjreport.jspreport;

public class GetReportSql
{
	/**
	 * Static, so every instance and every caller sees the same values. It needs at least 32
	 * entries, because indices 1 to 31 are read and index 0 is not. If it is null or shorter,
	 * building the query throws before any SQL exists. Each entry is pasted in verbatim, so it
	 * must read as a valid SQL literal and as a valid column-name suffix.
	 */
	static String[] Str;

	// Builds the monthly and yearly roaming duration summary SQL, one column per province id in Str[1..31].
	public String GetMK026(String mon){
		// Parsing to long and back strips surrounding blanks and leading zeros, so " 0202301"
		// becomes "202301". Non-numeric input throws NumberFormatException, and null throws
		// NullPointerException on trim.
		mon = String.valueOf(Long.parseLong(mon.trim()));
		String sql ="";
		// Builds the group key from three parts: the 'monn' tag, the call type with 03 folded into
		// 02, and the long-distance type with 051 and 052 folded into 050. For example, a row with
		// call type 03 and type 052 lands in the same group as a row with call type 02 and type
		// 050.
		sql =sql+" select 'monn' || trim((case call_type_code when 03 then 02 else call_type_code end)) || trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
		// The all-province total carries the fixed suffix 19999, while every other column takes
		// its suffix from Str.
		sql =sql+" sum( mon_bas_bill_dur) mon_bas_bill_dur_19999,";

		// The CASE yields the duration only for rows of the matching province and null otherwise.
		// SUM skips nulls, so the column holds that province's total, or null rather than 0 when
		// the group has no such rows. Two equal Str entries would produce two columns with the
		// same name.
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[1]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[1]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[2]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[2]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[3]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[3]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[4]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[4]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[5]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[5]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[6]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[6]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[7]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[7]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[8]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[8]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[9]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[9]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[10]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[10]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[11]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[11]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[12]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[12]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[13]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[13]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[14]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[14]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[15]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[15]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[16]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[16]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[17]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[17]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[18]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[18]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[19]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[19]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[20]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[20]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[21]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[21]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[22]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[22]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[23]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[23]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[24]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[24]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[25]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[25]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[26]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[26]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[27]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[27]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[28]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[28]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[29]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[29]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[30]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[30]+",";
		// The last column has no trailing comma because FROM follows directly. Adding a column
		// means moving the comma.
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  mon_bas_bill_dur else null end ) mon_bas_bill_dur_"+Str[31]+" ";
		sql =sql+" from   AIPVIEW.tb_sum_prov_roamin_mon ";
		// The month is spliced in unquoted. The type list still includes 051 and 052, which the
		// key above merges into 050.
		sql =sql+" where call_mon="+mon+" and Long_Typ_cd in(010,021,022,040,050,051,052)";
		// Groups by the select-list alias instead of repeating the CASE expression, which relies
		// on the database accepting aliases in GROUP BY.
		sql =sql+" group by flagg ";
		// UNION ALL keeps both halves without removing duplicates. Both selects must have the same
		// column count and order, and the result takes its column names from the first select.
		// Both prefixes are four characters, so the call-type code starts at the same position in
		// every key.
		sql =sql+" union all ";
		// Mirrors the monthly key exactly except for the 'year' tag, so each monthly group has a
		// matching yearly group when data exists.
		sql =sql+" select 'year'  || trim((case call_type_code when 03 then 02 else call_type_code end))  || trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
		sql =sql+" sum( year_bas_bill_dur) year_bas_bill_dur_19999,";

		// The yearly columns follow the same Str order as the monthly ones, so the UNION lines up
		// province by province.
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[1]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[1]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[2]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[2]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[3]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[3]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[4]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[4]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[5]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[5]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[6]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[6]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[7]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[7]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[8]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[8]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[9]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[9]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[10]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[10]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[11]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[11]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[12]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[12]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[13]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[13]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[14]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[14]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[15]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[15]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[16]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[16]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[17]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[17]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[18]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[18]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[19]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[19]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[20]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[20]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[21]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[21]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[22]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[22]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[23]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[23]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[24]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[24]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[25]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[25]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[26]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[26]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[27]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[27]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[28]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[28]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[29]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[29]+",";
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[30]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[30]+",";
		// As in the first half, the final column has no comma before FROM.
		sql =sql+" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  year_bas_bill_dur else null end ) year_bas_bill_dur_"+Str[31]+" ";
	    sql =sql+" from  AIPVIEW.tb_sum_prov_roamin_mon";
		// Filters on the same call_mon, so the yearly figures are read from that single month's
		// rows and not summed across months.
		sql =sql+" where call_mon="+mon+" and Long_Typ_cd in(010,021,022,040,050,051,052)";
		sql =sql+" group by flagg";
		// The string has no terminating semicolon. Executing it is left to the caller.
		return sql;
	}

}
