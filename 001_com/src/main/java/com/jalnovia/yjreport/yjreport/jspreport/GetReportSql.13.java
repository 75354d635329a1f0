package com.jalnovia.yjreport.yjreport.jspreport;

/**
 * Holds the text of a report query. The provider list comes from the static array Str, and the
 * date is passed per call.
 */
public class GetReportSql {
    /**
     * Shared by every instance and never set in this class, so it must be filled before GetSD001
     * runs. Entries 1 to 31 are read and entry 0 never is, so the array needs at least 32
     * elements. Each entry is pasted into the SQL twice, unquoted: once as the value compared with
     * CMCC_prov_prvd_id and once as an alias suffix. Each value must therefore be valid both as a
     * bare literal and as part of an identifier.
     */
    static String[] Str;

    /**
     * Builds one statement of six union all branches over the same table and date. Each branch
     * returns one row per flagg with a total and a per-provider breakdown. Callers must fill Str
     * beforehand, or the first read of Str throws. The method does not run the query; it only
     * returns the text.
     */
    public String GetSD001(String Date)//生成日入漫接口报表查询SQL语句
    {
        // escape single quotes so the date cannot break out of the SQL literal
        Date = Date == null ? null : Date.replace("'", "''");
        // Every fragment begins with a space, so adjoining pieces do not run together when
        // concatenated.
        String sql_01="";
        // The prefixes call_qty, call_dur, bill_dur, cfee_fee, long_fee and ttot_fee are all eight
        // characters long. The call type therefore always starts at the ninth character of flagg,
        // followed by the trimmed brand code.
        sql_01=sql_01+" select 'call_qty' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
        // Dividing by 1.00 turns the integer count into a decimal value; 7 calls become 7.00.
        sql_01=sql_01+" sum(call_qty)/1.00 call_qty,";
        // The case yields null for rows of other providers, and sum skips nulls. A provider with
        // no rows for a given flagg therefore gets null, not 0.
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
        // Every branch must produce the same 33 columns: flagg, the overall total, then one column
        // per entry Str[1] to Str[31], in that order. Adding or removing a provider means changing
        // all six branches alike.
        sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  call_qty else null end )/1.00 call_qty_"+Str[31]+" ";
        // All six branches read the same table with the same date filter. Changing the source or
        // filter in one branch alone would make rows from different data sets appear side by side.
        sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily";
        // The date is compared as a quoted string literal. Its text must match the way call_dt is
        // stored exactly, or the branch returns no rows. The same value is reused in all six where
        // clauses.
        sql_01=sql_01+" where call_dt='"+Date+"'";
        // Groups on the computed alias flagg rather than on the source columns. This relies on the
        // database accepting a select alias in group by. The 03 to 02 mapping only merges rows
        // because the grouping uses the alias.
        sql_01=sql_01+" group by flagg";
        // Union all takes its column names from the first branch, so every row comes back under
        // the call_qty and call_qty_<Str[i]> names. The rows are told apart only by the prefix in
        // flagg.
        sql_01=sql_01+" union all";
        sql_01=sql_01+" select 'call_dur' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
        // Adding 59 before dividing by 60 rounds up to the next whole unit of 60 when the division
        // is integral. For example, 61 gives 120/60 = 2, 120 gives 179/60 = 2, and 0 gives 59/60 =
        // 0.
        sql_01=sql_01+" (sum(call_dur)+59)/60 call_dur,";
        // Here the divisor is 60.00, so the result keeps its fraction. For example, 61 gives
        // 120/60.00 = 2.00.
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[1]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[1]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[2]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[2]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[3]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[3]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[4]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[4]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[5]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[5]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[6]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[6]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[7]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[7]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[8]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[8]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[9]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[9]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[10]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[10]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[11]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[11]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[12]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[12]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[13]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[13]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[14]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[14]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[15]+"then  call_dur else null end )+59)/60.00 call_dur_"+Str[15]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[16]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[16]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[17]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[17]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[18]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[18]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[19]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[19]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[20]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[20]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[21]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[21]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[22]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[22]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[23]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[23]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[24]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[24]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[25]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[25]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[26]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[26]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[27]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[27]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[28]+"then  call_dur else null end )+59)/60.00 call_dur_"+Str[28]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[29]+"then  call_dur else null end )+59)/60.00 call_dur_"+Str[29]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[30]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[30]+",";
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[31]+" then  call_dur else null end )+59)/60.00 call_dur_"+Str[31]+" ";
        // The second branch covers durations. It is grouped the same way as the first, so each
        // flagg gets a matching row in both.
        sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily";
        sql_01=sql_01+" where call_dt='"+Date+"'";
        sql_01=sql_01+" group by flagg ";
        // Union all keeps duplicate rows. This does no harm here because each branch's flagg
        // prefix differs, so no two branches can yield the same key.
        sql_01=sql_01+" union all";
        sql_01=sql_01+" select 'bill_dur' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
        // This branch is summed without any division, so the values stay in the units stored in
        // bas_bill_dur.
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
        // This from clause ends with a trailing space, and the where clause also begins with one.
        // The doubled space has no effect on the statement.
        sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily ";
        sql_01=sql_01+" where call_dt='"+Date+"'";
        sql_01=sql_01+" group by flagg ";
        sql_01=sql_01+" union all";
        // cfee is reported per flagg, with the same grouping and per-provider split as the other
        // branches.
        sql_01=sql_01+" select 'cfee_fee' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
        // Dividing by 100.00 converts the stored amount from hundredths into whole units with two
        // decimals. For example, 12345 becomes 123.45.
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
        sql_01=sql_01+" select 'long_fee' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
        // long_fee uses the same scale as cfee, in hundredths, and is divided by 100.00 the same
        // way.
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
        sql_01=sql_01+" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  long_fee else null end )/100.00 long_fee_"+Str[31]+" ";
        sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily";
        sql_01=sql_01+" where call_dt='"+Date+"'";
        sql_01=sql_01+" group by flagg";
        sql_01=sql_01+" union all";
        sql_01=sql_01+" select 'ttot_fee' || trim(case call_type_code when 03 then 02 else call_type_code end) || trim(prvd_brnd_cd) flagg,";
        // tot_fee is scaled like the other fee branches. Its flagg prefix is ttot_fee, which keeps
        // it eight characters long like the rest.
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
        sql_01=sql_01+" group by flagg";
        // The returned text has no trailing semicolon or ordering. Rows come back in whatever
        // order the database returns them across the six branches.
        return sql_01;
    }

}
