/*
 * Builds one SQL statement, as a string, that summarises a single day of rows from
 * AIPVIEW.tb_sum_inter_roamin_daily into six measures: call count, call duration in rounded-up
 * minutes, raw billed duration, and three fees scaled down by 100. Each measure is a SELECT that
 * labels rows by measure, call type and brand, then gives a total column plus 31 columns. Each of
 * those 31 columns sums only the rows of one province id, read from the static Str array at
 * indexes 1 to 31. The six SELECTs are joined with UNION ALL. Str must be filled before GetSD001
 * is called, and the method only returns text; it runs nothing.
 */
package com.jalnovia.yjreport.jspreport;

/**
 * Builds the summary SQL for the daily inter-roaming report: call counts,
 * call durations, billed durations and fees, grouped by call type and brand,
 * with one column per province identifier taken from the Str array.
 */
public class GetReportSql {
	/**
	 * Province ids. The field is static, so every instance shares it, and it is read at each call
	 * rather than copied. Nothing in this class assigns it, so it must be set before GetSD001
	 * runs. A null array throws NullPointerException, and one with fewer than 32 entries throws
	 * ArrayIndexOutOfBoundsException, since indexes 1 to 31 are read and index 0 never is. Each
	 * entry is pasted unquoted into the SQL twice: as the value compared with CMCC_prov_prvd_id
	 * and as the suffix of a column alias. Duplicate ids give two columns with the same name and
	 * sums.
	 */
	static String[] Str;

	/**
	 * Returns the SQL for the given day; the value is placed between quotes and compared with
	 * call_dt. Every row of the result has 33 columns: flagg, the total and one per Str entry.
	 * Rows exist only for label groups that have data on that date, so a day with no rows gives an
	 * empty result, not zeros.
	 */
	public  String  GetSD001(String Date){
		// the date is embedded in a quoted SQL literal, so single quotes are doubled
		if (Date != null) Date = Date.replace("'", "''");
		// The statement is built by appending fragments in order. Each fragment starts with a
		// space so that its first token never joins the last token of the fragment before it, for
		// example the alias before from, or union all before select.
		String sql_01="";
		// The row label flagg is the measure prefix joined with the call type code and the trimmed
		// brand code. The case turns code 03 into 02, so a 03 row and an 02 row with the same
		// brand get the same label ending in 02 plus the brand, and they are summed together.
		// Every prefix in the six blocks is eight characters long, so the measure always takes the
		// first eight characters of flagg.
		sql_01=sql_01+" select 'call_qty' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
		// Dividing the count sum by 1.00 gives a decimal value rather than an integer. UNION ALL
		// takes its column names from the first SELECT, so every row of the final result is read
		// under the names flagg, call_qty and call_qty_ plus each id. That includes the fee and
		// duration rows.
		sql_01=sql_01+" sum(call_qty)/1.00 call_qty,";
		// Each province column uses the same pattern. Rows whose CMCC_prov_prvd_id equals that Str
		// entry contribute their value, and all other rows contribute null, which sum skips. A
		// group with no rows for that province therefore gets null in the column, not 0. The
		// province columns need not add up to the total when some rows carry an id that is not in
		// Str.
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[1]+" then  call_qty else null end )/1.00 call_qty_"+Str[1]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[2]+" then  call_qty else null end )/1.00 call_qty_"+Str[2]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[3]+" then  call_qty else null end )/1.00 call_qty_"+Str[3]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[4]+" then  call_qty else null end )/1.00 call_qty_"+Str[4]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[5]+" then  call_qty else null end )/1.00 call_qty_"+Str[5]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[6]+" then  call_qty else null end )/1.00 call_qty_"+Str[6]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[7]+" then  call_qty else null end )/1.00 call_qty_"+Str[7]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[8]+" then  call_qty else null end )/1.00 call_qty_"+Str[8]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[9]+" then  call_qty else null end )/1.00 call_qty_"+Str[9]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[10]+" then  call_qty else null end )/1.00 call_qty_"+Str[10]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[11]+" then  call_qty else null end )/1.00 call_qty_"+Str[11]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[12]+" then  call_qty else null end )/1.00 call_qty_"+Str[12]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[13]+" then  call_qty else null end )/1.00 call_qty_"+Str[13]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[14]+" then  call_qty else null end )/1.00 call_qty_"+Str[14]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[15]+"then  call_qty else null end )/1.00 call_qty_"+Str[15]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[16]+" then  call_qty else null end )/1.00 call_qty_"+Str[16]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[17]+" then  call_qty else null end )/1.00 call_qty_"+Str[17]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[18]+" then  call_qty else null end )/1.00 call_qty_"+Str[18]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[19]+" then  call_qty else null end )/1.00 call_qty_"+Str[19]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[20]+" then  call_qty else null end )/1.00 call_qty_"+Str[20]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[21]+" then  call_qty else null end )/1.00 call_qty_"+Str[21]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[22]+" then  call_qty else null end )/1.00 call_qty_"+Str[22]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[23]+" then  call_qty else null end )/1.00 call_qty_"+Str[23]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[24]+" then  call_qty else null end )/1.00 call_qty_"+Str[24]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[25]+" then  call_qty else null end )/1.00 call_qty_"+Str[25]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[26]+" then  call_qty else null end )/1.00 call_qty_"+Str[26]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[27]+" then  call_qty else null end )/1.00 call_qty_"+Str[27]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[28]+"then  call_qty else null end )/1.00 call_qty_"+Str[28]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[29]+"then  call_qty else null end )/1.00 call_qty_"+Str[29]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[30]+" then  call_qty else null end )/1.00 call_qty_"+Str[30]+",";
		// The last column ends with a space instead of a comma, so the from clause follows a
		// complete select list. Adding a column after it means putting a comma here as well.
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  call_qty else null end )/1.00 call_qty_"+Str[31]+" ";
		// Each block repeats the same from and where clauses, so a change to the source table or
		// the filter has to be made in all six.
		sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily";
		// For example, a value a'b has already become a''b and stays one SQL literal. If Date is
		// null, the replace was skipped and Java concatenation writes the text null, giving
		// call_dt='null'.
		sql_01=sql_01+" where call_dt='"+Date+"'";
		// Grouping by the computed label collapses all rows with the same measure, merged call
		// type and brand into one output row. Within one block the prefix is constant, so in
		// effect this groups by type and brand.
		sql_01=sql_01+" group by flagg";
		// UNION ALL appends the next block's rows without removing duplicates, and labels from
		// different blocks cannot collide because their prefixes differ. No order by is added at
		// the end, so row order is not fixed and rows are found by flagg.
		sql_01=sql_01+" union all";

		// Duration rows use the same label scheme with the prefix call_dur, so code 03 again joins
		// code 02.
		sql_01=sql_01+" select 'call_dur' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
		// Adding 59 before dividing by 60 rounds up under integer division: 61 s gives 120/60 = 2,
		// exactly 60 s gives 119/60 = 1, and 0 s gives 59/60 = 0.
		sql_01=sql_01+" (sum(call_dur)+59)/60 call_dur,";
		// Like the total column above, these divide by 60, so each province is rounded up to whole
		// minutes. For example, 30 s gives 89/60 = 1.
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[1]+" then  call_dur else null end )+59)/60 call_dur_"+Str[1]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[2]+" then  call_dur else null end )+59)/60 call_dur_"+Str[2]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[3]+" then  call_dur else null end )+59)/60 call_dur_"+Str[3]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[4]+" then  call_dur else null end )+59)/60 call_dur_"+Str[4]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[5]+" then  call_dur else null end )+59)/60 call_dur_"+Str[5]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[6]+" then  call_dur else null end )+59)/60 call_dur_"+Str[6]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[7]+" then  call_dur else null end )+59)/60 call_dur_"+Str[7]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[8]+" then  call_dur else null end )+59)/60 call_dur_"+Str[8]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[9]+" then  call_dur else null end )+59)/60 call_dur_"+Str[9]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[10]+" then  call_dur else null end )+59)/60 call_dur_"+Str[10]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[11]+" then  call_dur else null end )+59)/60 call_dur_"+Str[11]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[12]+" then  call_dur else null end )+59)/60 call_dur_"+Str[12]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[13]+" then  call_dur else null end )+59)/60 call_dur_"+Str[13]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[14]+" then  call_dur else null end )+59)/60 call_dur_"+Str[14]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[15]+"then  call_dur else null end )+59)/60 call_dur_"+Str[15]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[16]+" then  call_dur else null end )+59)/60 call_dur_"+Str[16]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[17]+" then  call_dur else null end )+59)/60 call_dur_"+Str[17]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[18]+" then  call_dur else null end )+59)/60 call_dur_"+Str[18]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[19]+" then  call_dur else null end )+59)/60 call_dur_"+Str[19]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[20]+" then  call_dur else null end )+59)/60 call_dur_"+Str[20]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[21]+" then  call_dur else null end )+59)/60 call_dur_"+Str[21]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[22]+" then  call_dur else null end )+59)/60 call_dur_"+Str[22]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[23]+" then  call_dur else null end )+59)/60 call_dur_"+Str[23]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[24]+" then  call_dur else null end )+59)/60 call_dur_"+Str[24]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[25]+" then  call_dur else null end )+59)/60 call_dur_"+Str[25]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[26]+" then  call_dur else null end )+59)/60 call_dur_"+Str[26]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[27]+" then  call_dur else null end )+59)/60 call_dur_"+Str[27]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[28]+"then  call_dur else null end )+59)/60 call_dur_"+Str[28]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[29]+"then  call_dur else null end )+59)/60 call_dur_"+Str[29]+",";
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[30]+" then  call_dur else null end )+59)/60 call_dur_"+Str[30]+",";
		// When no row of the group matches a province, the sum is null and null + 59 stays null,
		// so the minute column is null rather than 0 or 1.
		sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[31]+" then  call_dur else null end )+59)/60 call_dur_"+Str[31]+" ";
		sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily";
		// The same Date string goes into all six where clauses, so every measure covers the same
		// day.
		sql_01=sql_01+" where call_dt='"+Date+"'";
		sql_01=sql_01+" group by flagg ";
		sql_01=sql_01+" union all";

		// The billed duration block uses the prefix bill_dur with the same merged type and brand.
		sql_01=sql_01+" select 'bill_dur' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
		// Unlike the two blocks above, billed duration is summed with no scaling or rounding, so
		// these rows keep the stored unit. The alias bas_bil_dur here, like every alias after the
		// first block, does not appear in the result, because the union uses the names from the
		// first SELECT.
		sql_01=sql_01+" sum( bas_bill_dur) bas_bil_dur,";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[1]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[1]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[2]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[2]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[3]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[3]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[4]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[4]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[5]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[5]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[6]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[6]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[7]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[7]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[8]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[8]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[9]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[9]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[10]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[10]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[11]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[11]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[12]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[12]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[13]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[13]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[14]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[14]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[15]+"then  bas_bill_dur else null end ) bas_bill_dur_"+Str[15]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[16]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[16]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[17]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[17]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[18]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[18]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[19]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[19]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[20]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[20]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[21]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[21]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[22]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[22]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[23]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[23]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[24]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[24]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[25]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[25]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[26]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[26]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[27]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[27]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[28]+"then  bas_bill_dur else null end ) bas_bill_dur_"+Str[28]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[29]+"then  bas_bill_dur else null end ) bas_bill_dur_"+Str[29]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[30]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[30]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  bas_bill_dur else null end ) bas_bill_dur_"+Str[31]+" ";
		sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily ";
		sql_01=sql_01+" where call_dt='"+Date+"'";
		sql_01=sql_01+" group by flagg ";
		sql_01=sql_01+" union all";

		// The charge block uses the prefix cfee_fee, which keeps the measure part at eight
		// characters.
		sql_01=sql_01+" select 'cfee_fee' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
		// Fees are divided by 100.00, so a summed cfee of 12345 is reported as 123.45. The decimal
		// divisor keeps the fraction, and a null sum stays null.
		sql_01=sql_01+" sum(cfee)/100.00 cfee,";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[1]+" then  cfee else null end )/100.00 cfee_"+Str[1]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[2]+" then  cfee else null end )/100.00 cfee_"+Str[2]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[3]+" then  cfee else null end )/100.00 cfee_"+Str[3]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[4]+" then  cfee else null end )/100.00 cfee_"+Str[4]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[5]+" then  cfee else null end )/100.00 cfee_"+Str[5]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[6]+" then  cfee else null end )/100.00 cfee_"+Str[6]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[7]+" then  cfee else null end )/100.00 cfee_"+Str[7]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[8]+" then  cfee else null end )/100.00 cfee_"+Str[8]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[9]+" then  cfee else null end )/100.00 cfee_"+Str[9]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[10]+" then  cfee else null end )/100.00 cfee_"+Str[10]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[11]+" then  cfee else null end )/100.00 cfee_"+Str[11]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[12]+" then  cfee else null end )/100.00 cfee_"+Str[12]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[13]+" then  cfee else null end )/100.00 cfee_"+Str[13]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[14]+" then  cfee else null end )/100.00 cfee_"+Str[14]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[15]+"then  cfee else null end )/100.00 cfee_"+Str[15]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[16]+" then  cfee else null end )/100.00 cfee_"+Str[16]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[17]+" then  cfee else null end )/100.00 cfee_"+Str[17]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[18]+" then  cfee else null end )/100.00 cfee_"+Str[18]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[19]+" then  cfee else null end )/100.00 cfee_"+Str[19]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[20]+" then  cfee else null end )/100.00 cfee_"+Str[20]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[21]+" then  cfee else null end )/100.00 cfee_"+Str[21]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[22]+" then  cfee else null end )/100.00 cfee_"+Str[22]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[23]+" then  cfee else null end )/100.00 cfee_"+Str[23]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[24]+" then  cfee else null end )/100.00 cfee_"+Str[24]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[25]+" then  cfee else null end )/100.00 cfee_"+Str[25]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[26]+" then  cfee else null end )/100.00 cfee_"+Str[26]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[27]+" then  cfee else null end )/100.00 cfee_"+Str[27]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[28]+"then  cfee else null end )/100.00 cfee_"+Str[28]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[29]+"then  cfee else null end )/100.00 cfee_"+Str[29]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[30]+" then  cfee else null end )/100.00 cfee_"+Str[30]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  cfee else null end )/100.00 cfee_"+Str[31]+" ";
		sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily";
		sql_01=sql_01+" where call_dt='"+Date+"'";
		sql_01=sql_01+" group by flagg";
		sql_01=sql_01+" union all";

		// The long_fee block follows the same layout and scaling as the cfee block, so a stored
		// sum of 250 becomes 2.50.
		sql_01=sql_01+" select 'long_fee' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
		sql_01=sql_01+" sum( long_fee)/100.00 long_fee,";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[1]+" then  long_fee else null end )/100.00 long_fee_"+Str[1]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[2]+" then  long_fee else null end )/100.00 long_fee_"+Str[2]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[3]+" then  long_fee else null end )/100.00 long_fee_"+Str[3]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[4]+" then  long_fee else null end )/100.00 long_fee_"+Str[4]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[5]+" then  long_fee else null end )/100.00 long_fee_"+Str[5]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[6]+" then  long_fee else null end )/100.00 long_fee_"+Str[6]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[7]+" then  long_fee else null end )/100.00 long_fee_"+Str[7]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[8]+" then  long_fee else null end )/100.00 long_fee_"+Str[8]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[9]+" then  long_fee else null end )/100.00 long_fee_"+Str[9]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[10]+" then  long_fee else null end )/100.00 long_fee_"+Str[10]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[11]+" then  long_fee else null end )/100.00 long_fee_"+Str[11]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[12]+" then  long_fee else null end )/100.00 long_fee_"+Str[12]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[13]+" then  long_fee else null end )/100.00 long_fee_"+Str[13]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[14]+" then  long_fee else null end )/100.00 long_fee_"+Str[14]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[15]+"then  long_fee else null end )/100.00 long_fee_"+Str[15]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[16]+" then  long_fee else null end )/100.00 long_fee_"+Str[16]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[17]+" then  long_fee else null end )/100.00 long_fee_"+Str[17]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[18]+" then  long_fee else null end )/100.00 long_fee_"+Str[18]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[19]+" then  long_fee else null end )/100.00 long_fee_"+Str[19]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[20]+" then  long_fee else null end )/100.00 long_fee_"+Str[20]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[21]+" then  long_fee else null end )/100.00 long_fee_"+Str[21]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[22]+" then  long_fee else null end )/100.00 long_fee_"+Str[22]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[23]+" then  long_fee else null end )/100.00 long_fee_"+Str[23]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[24]+" then  long_fee else null end )/100.00 long_fee_"+Str[24]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[25]+" then  long_fee else null end )/100.00 long_fee_"+Str[25]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[26]+" then  long_fee else null end )/100.00 long_fee_"+Str[26]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[27]+" then  long_fee else null end )/100.00 long_fee_"+Str[27]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[28]+"then  long_fee else null end )/100.00 long_fee_"+Str[28]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[29]+"then  long_fee else null end )/100.00 long_fee_"+Str[29]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[30]+" then  long_fee else null end )/100.00 long_fee_"+Str[30]+",";
		// As in every block, the final province column uses Str[31]. UNION ALL needs the same
		// column count in each branch, so a province column has to be added to all six blocks in
		// the same position.
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  long_fee else null end )/100.00 long_fee_"+Str[31]+" ";
		sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily";
		sql_01=sql_01+" where call_dt='"+Date+"'";
		sql_01=sql_01+" group by flagg";
		sql_01=sql_01+" union all";

		// The ttot_fee block sums tot_fee. It is the last branch, so its select has no union all
		// after it.
		sql_01=sql_01+" select 'ttot_fee' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
		// Same scaling by 100.00 as the other fee blocks. This query sums tot_fee on its own and
		// does not compare it with cfee plus long_fee.
		sql_01=sql_01+" sum(tot_fee)/100.00 tot_fee,";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[1]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[1]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[2]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[2]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[3]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[3]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[4]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[4]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[5]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[5]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[6]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[6]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[7]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[7]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[8]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[8]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[9]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[9]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[10]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[10]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[11]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[11]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[12]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[12]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[13]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[13]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[14]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[14]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[15]+"then  tot_fee else null end )/100.00 tot_fee_"+Str[15]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[16]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[16]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[17]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[17]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[18]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[18]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[19]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[19]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[20]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[20]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[21]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[21]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[22]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[22]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[23]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[23]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[24]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[24]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[25]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[25]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[26]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[26]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[27]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[27]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[28]+"then  tot_fee else null end )/100.00 tot_fee_"+Str[28]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[29]+"then  tot_fee else null end )/100.00 tot_fee_"+Str[29]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[30]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[30]+",";
		sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  tot_fee else null end )/100.00 tot_fee_"+Str[31]+" ";
		sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily";
		sql_01=sql_01+" where call_dt='"+Date+"'";
		// The statement ends here, with no union all and no semicolon; a trailing union all would
		// leave the statement incomplete.
		sql_01=sql_01+" group by flagg";
		// Only the text is returned. Running it and mapping the 33 columns is left to the caller,
		// and each call builds a fresh string from the current contents of Str.
		return  sql_01; 
	}

}
