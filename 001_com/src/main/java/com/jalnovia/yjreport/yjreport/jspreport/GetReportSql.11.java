package com.jalnovia.yjreport.yjreport.jspreport;

/**
 * Builds the SQL text returned by GetMK026, which sums monthly and yearly
 * bill durations per province.
 */
public class GetReportSql
{
    /**
     * Indexes 1 to 31 are read, so this array must hold at least 32 entries before GetMK026 runs.
     * Each value is inserted twice, as the compared id and as the column alias suffix, so it must
     * be valid SQL in both places.
     */
    static String[] Str;

    public String GetMK026(String Mon)
    {
        // Mon is concatenated unquoted into both WHERE clauses, so it is checked and trimmed
        // before any SQL is built. A non-digit value throws here and no SQL is returned.
        Mon = monthLiteral(Mon);
        String sql_01="";

  		// Call type 03 is grouped with 02, and long types 051 and 052 are grouped with 050. The
  		// 'monn' prefix keeps these rows apart from the 'year' rows after the union.
  		sql_01+=" select 'monn' || trim((case call_type_code when 03 then 02 else call_type_code end)) || trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
  		// The total over every province comes first, and one column per Str entry follows.
  		sql_01+=" sum( mon_bas_bill_dur) "     +       "mon_bas_bill_dur_19999,";
  		// Rows from other provinces yield null, which sum ignores. A province with no matching
  		// rows gives null rather than 0.
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 1]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[ 1]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 2]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[ 2]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 3]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[ 3]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 4]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[ 4]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 5]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[ 5]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 6]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[ 6]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 7]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[ 7]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 8]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[ 8]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 9]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[ 9]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[10]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[10]+",";

  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[11]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[11]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[12]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[12]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[13]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[13]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[14]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[14]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[15]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[15]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[16]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[16]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[17]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[17]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[18]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[18]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[19]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[19]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[20]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[20]+",";

  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[21]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[21]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[22]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[22]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[23]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[23]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[24]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[24]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[25]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[25]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[26]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[26]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[27]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[27]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[28]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[28]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[29]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[29]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[30]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[30]+",";

  		// The last column has no trailing comma because the FROM clause comes next.
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  mon_bas_bill_dur else null end ) " +          "mon_bas_bill_dur_"+Str[31]+" ";
        sql_01+=" from   AIPVIEW.tb_sum_prov_roamin_mon ";
        // 051 and 052 stay in this filter even though the flag folds them into 050, so their
        // durations are added to the 050 group.
        sql_01+=" where call_mon="+Mon+"and Long_Typ_cd in(010,021,022,040,050,051,052)";
        sql_01+=" group by flagg ";

        // Both branches must list the same number of columns in the same order. A province added
        // to one half must also be added to the other. union all keeps every row, and flagg's
        // prefix tells the halves apart.
        sql_01+=" union all ";

   		// This mirrors the monthly select column for column, using the year_ durations under a
   		// 'year' prefix.
   		sql_01+=" select 'year'  || trim((case call_type_code when 03 then 02 else call_type_code end))  || trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
   		sql_01+=" sum( year_bas_bill_dur) "     +             "year_bas_bill_dur_19999,";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 1]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[ 1]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 2]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[ 2]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 3]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[ 3]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 4]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[ 4]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 5]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[ 5]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 6]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[ 6]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 7]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[ 7]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 8]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[ 8]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[ 9]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[ 9]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[10]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[10]+",";

   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[11]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[11]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[12]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[12]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[13]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[13]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[14]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[14]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[15]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[15]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[16]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[16]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[17]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[17]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[18]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[18]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[19]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[19]+",";
   		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[20]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[20]+",";

  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[21]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[21]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[22]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[22]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[23]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[23]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[24]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[24]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[25]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[25]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[26]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[26]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[27]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[27]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[28]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[28]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[29]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[29]+",";
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[30]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[30]+",";

  		// The last column has no trailing comma because the FROM clause comes next.
  		sql_01+=" sum( case CMCC_prov_prvd_id when "+Str[31]+" then  year_bas_bill_dur else null end ) " +          "year_bas_bill_dur_"+Str[31]+" ";
   		sql_01+=" from  AIPVIEW.tb_sum_prov_roamin_mon";
        sql_01+=" where call_mon=" + Mon+ " and Long_Typ_cd in(010,021,022,040,050,051,052)";

   		sql_01+=" group by flagg";
		// The full SQL text is written to standard output on every call.
		System.out.println("GetSql,MK026:"+sql_01);
   		return sql_01;
    }

    /**
     * Accepts only one or more ASCII digits after trimming. A null, empty or blank value, a sign,
     * or a decimal point all throw IllegalArgumentException. There is no length limit, and leading
     * zeros are kept, so " 0042 " becomes "0042".
     */
    private static String monthLiteral(String mon)
    {
        if (mon == null || !mon.trim().matches("\\d+"))
        {
            throw new IllegalArgumentException("Invalid month: " + mon);
        }
        return mon.trim();
    }

}
