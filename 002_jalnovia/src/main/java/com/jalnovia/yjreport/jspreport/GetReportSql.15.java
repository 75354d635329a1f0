/*
 * Builds the text of one SQL statement that sums long-distance roaming billed duration by a flag
 * made from call type and long-distance type, once for monthly figures and once for yearly ones,
 * joined with union all. Each half has an all-province total column and one column for each of the
 * province ids held in the shared static array Str, entries 1 through 31. Str must be filled with
 * at least 32 elements before GetMK027 is called. The month argument is checked as numeric by
 * monthLiteral before it is placed into both where clauses.
 */
package com.jalnovia.yjreport.jspreport;

/**
 * Instances hold no state of their own; every call to GetMK027 reads the same static Str, so
 * changing Str changes the columns of every query built afterwards.
 */
public class GetReportSql {

	// Builds the SQL text for the monthly and yearly long-distance roaming summary,
	// with one column per province.
	public String GetMK027(String Mon) {

		// The statement is built by repeated string concatenation; each appended piece starts with
		// a space so the fragments do not run together.
		String sql_01 = "";
		
		// The flag prefixes 'monn' to the call type and long type, folding call type 03 into 02
		// and long types 051 and 052 into 050. For example, a row with call type 03 and long type
		// 052 gets the same flag as a row with call type 02 and long type 050, so their durations
		// sum into one group.
		sql_01 = sql_01 + " select 'monn' || trim((case call_type_code when 03 then 02 else call_type_code end)) || trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
		// This total has no province condition, so it covers every row passing the where clause,
		// including provinces not listed in Str.
		sql_01 = sql_01 + " sum( mon_long_bill_dur) mon_long_bill_dur_19999,";
		// Each province column sums only the rows whose CMCC_prov_prvd_id equals that Str entry;
		// the else null branch means a province with no matching rows yields NULL rather than 0.
		// The Str value is both the compared id and the column-name suffix, so it must be a valid
		// SQL literal and identifier fragment.
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[1]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[1] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[2]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[2] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[3]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[3] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[4]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[4] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[5]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[5] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[6]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[6] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[7]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[7] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[8]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[8] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[9]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[9] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[10]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[10] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[11]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[11] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[12]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[12] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[13]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[13] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[14]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[14] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[15]
				+ "then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[15] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[16]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[16] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[17]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[17] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[18]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[18] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[19]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[19] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[20]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[20] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[21]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[21] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[22]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[22] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[23]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[23] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[24]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[24] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[25]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[25] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[26]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[26] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[27]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[27] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[28]
				+ "then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[28] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[29]
				+ "then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[29] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[30]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[30] + ",";
		// The last province column ends without a comma because the from clause comes next; adding
		// a column after it requires adding the comma here.
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[31]
				+ " then  mon_long_bill_dur else null end ) mon_long_bill_dur_"
				+ Str[31] + "";
		// Both halves read the same summary table, so monthly and yearly totals come from the same
		// rows.
		sql_01 = sql_01 + " from  AIPVIEW.tb_sum_prov_roamin_mon";
		// Only long types 010, 021, 022, 040, 050, 051 and 052 are kept, which matches the codes
		// the flag expression is built around.
		sql_01 = sql_01 + " where call_mon=" + monthLiteral(Mon)
				+ " and Long_Typ_cd in(010,021,022,040,051,052,050)";
		// Grouping is by the flag alias, so each output row is one distinct prefix, call type and
		// long type combination.
		sql_01 = sql_01 + " group by flagg";
		// The union result takes its column names from the monthly half, so the yearly rows appear
		// under the mon_long_bill_dur names. Both halves must keep the same column count and
		// order, 33 each: flag, total and 31 province columns.
		sql_01 = sql_01 + " union all ";
		// Same flag rule as the monthly half but with the 'year' prefix, so monthly and yearly
		// rows stay distinct in the combined result.
		sql_01 = sql_01 + " select 'year' || trim((case call_type_code when 03 then 02 else call_type_code end)) || trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
		// Sums the yearly duration field over all provinces, mirroring the monthly total.
		sql_01 = sql_01 + " sum( year_long_bill_dur) year_long_bill_dur_19999,";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[1]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[1] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[2]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[2] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[3]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[3] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[4]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[4] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[5]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[5] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[6]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[6] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[7]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[7] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[8]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[8] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[9]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[9] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[10]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[10] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[11]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[11] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[12]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[12] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[13]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[13] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[14]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[14] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[15]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[15] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[16]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[16] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[17]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[17] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[18]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[18] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[19]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[19] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[20]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[20] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[21]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[21] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[22]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[22] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[23]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[23] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[24]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[24] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[25]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[25] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[26]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[26] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[27]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[27] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[28]
				+ "then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[28] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[29]
				+ "then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[29] + ",";
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[30]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[30] + ",";
		// Last yearly province column; like the monthly half it has no trailing comma, and its
		// index range must match the monthly half.
		sql_01 = sql_01 + " sum( case CMCC_prov_prvd_id when " + Str[31]
				+ " then  year_long_bill_dur else null end ) year_long_bill_dur_"
				+ Str[31] + "";
		sql_01 = sql_01 + " from  AIPVIEW.tb_sum_prov_roamin_mon";
		// The yearly half filters on the same single call_mon value, so the yearly figures are
		// those stored on that month's rows. The long type list holds the same seven codes as the
		// monthly half, only in a different order.
		sql_01 = sql_01 + " where call_mon=" + monthLiteral(Mon)
				+ " and Long_Typ_cd in(010,021,022,040,050,051,052)";
		sql_01 = sql_01 + " group by flagg";
		// The caller receives only the SQL text; nothing here runs it.
		return sql_01;

	}
	
	/**
	 * Shared province id list read by index; entry 0 is never used by GetMK027, and an array
	 * shorter than 32 makes the call fail with ArrayIndexOutOfBoundsException.
	 */
	static String[] Str;

	// call_mon is compared as a numeric literal, so the month must be a number.
	private static String monthLiteral(String mon) {
		// The parsed value is discarded; the call exists only to make a non-numeric month throw
		// NumberFormatException before it can enter the SQL. A null month throws
		// NullPointerException at trim. Values with more digits than a long can hold also throw,
		// while a leading minus sign passes.
		Long.parseLong(mon.trim());
		// The original string is returned, not the trimmed or parsed one, so surrounding spaces
		// from the caller reach the SQL unchanged; for example " 7 " passes the check and is
		// inserted with its spaces.
		return mon;
	}

}
