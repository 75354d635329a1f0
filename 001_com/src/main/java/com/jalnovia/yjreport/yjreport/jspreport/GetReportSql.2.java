package com.jalnovia.yjreport.yjreport.jspreport;

public class GetReportSql {

    /**
     * Builds the CS003 query: per so_typ_cd, the acceptance counts of the given month (qty_C_*)
     * and of the previous month (qty_L_*) for each intct_path_cd, their totals and the growth ratios.
     * Prov_id "19999" means all provinces.
     */
    public String GetCS003(String Mon,String Prov_id)
    {
        // Mon is pasted into the SQL unquoted, so it must be digits only; anything else throws
        // before any SQL is built.
        requireNumeric(Mon);
        String sql_01="select a.so_typ_cd, ";
        sql_01+=" a.qty_C_01,a.qty_C_11,a.qty_C_02,a.qty_C_08,a.qty_C_13,a.qty_C_99, ";
        // Missing paths count as zero here, so one absent path does not make the whole total null.
        sql_01+=" (case when qty_C_01 is null then 0 else qty_C_01 end )+(case when qty_C_11 is null then 0 else qty_C_11 end )+";
        sql_01+=" (case when qty_C_02 is null then 0 else qty_C_02 end )+(case when qty_C_08 is null then 0 else qty_C_08 end )+";
        sql_01+=" (case when qty_C_13 is null then 0 else qty_C_13 end )+(case when qty_C_99 is null then 0 else qty_C_99 end ) sum_qty_C, ";
        sql_01+=" a.qty_L_01,a.qty_L_11,a.qty_L_02,a.qty_L_08,a.qty_L_13,a.qty_L_99, ";
        sql_01+=" (case when qty_L_01 is null then 0 else qty_L_01 end )+(case when qty_L_11 is null then 0 else qty_L_11 end )+";
        sql_01+=" (case when qty_L_02 is null then 0 else qty_L_02 end )+(case when qty_L_08 is null then 0 else qty_L_08 end)+";
        sql_01+=" (case when qty_L_13 is null then 0 else qty_L_13 end)+(case when qty_L_99 is null then 0 else qty_L_99 end) sum_qty_L, ";
        // A null or zero previous-month count divides by 1, so the ratio becomes the plain
        // difference: 12 now and 10 before gives 0.2, while 5 now and none before gives 5.0. The
        // 1.0000 factor keeps integer counts from truncating the ratio.
        sql_01+=" ((case when qty_C_01 is null then 0 else qty_C_01 end)-(case when qty_L_01 is null then 0 else qty_L_01 end))*1.0000/(case  when qty_L_01 is null then 1 when qty_L_01=0 then 1 else qty_L_01 end) qty_P_01, ";
        sql_01+=" ((case when qty_C_11 is null then 0 else qty_C_11 end )-(case when qty_L_11 is null then 0 else qty_L_11 end))*1.0000/(case  when qty_L_11 is null then 1 when qty_L_11=0 then 1 else qty_L_11 end) qty_P_11, ";
        sql_01+=" ((case when qty_C_02 is null then 0 else qty_C_02 end )-(case when qty_L_02 is null then 0 else qty_L_02 end))*1.0000/(case  when qty_L_02 is null then 1 when qty_L_02=0 then 1 else qty_L_02 end) qty_P_02, ";
        sql_01+=" ((case when qty_C_08 is null then 0 else qty_C_08 end )-(case when qty_L_08 is null then 0 else qty_L_08 end))*1.0000/(case  when qty_L_08 is null then 1 when qty_L_08=0 then 1 else qty_L_08 end) qty_P_08, ";
        sql_01+=" ((case when qty_C_13 is null then 0 else qty_C_13 end)-(case when qty_L_13 is null then 0 else qty_L_13 end))*1.0000/(case  when qty_L_13 is null then 1 when qty_L_13=0 then 1 else qty_L_13 end) qty_P_13, ";
        sql_01+=" ((case when qty_C_99 is null then 0 else qty_C_99 end)-(case when qty_L_99 is null then 0 else qty_L_99 end))*1.0000/(case  when qty_L_99 is null then 1 when qty_L_99=0 then 1 else qty_L_99 end) qty_P_99, ";
        sql_01+=" (sum_qty_C-sum_qty_L)*1.0000/(case  when sum_qty_L is null then 1 when sum_qty_L=0 then 1 else sum_qty_L end) sum_qty_P ";
        sql_01+=" from ";
        sql_01+=" (select a.so_typ_cd, ";
        // Yielding null rather than 0 keeps a path with no rows for a month null in the qty
        // columns, while the totals still treat it as zero.
        sql_01+=" sum(case a.intct_path_cd when 01 then a.qty_C else null end) qty_C_01, ";
        sql_01+=" sum(case a.intct_path_cd when 11 then a.qty_C else null end) qty_C_11, ";
        sql_01+=" sum(case a.intct_path_cd when 02 then a.qty_C else null end) qty_C_02, ";
        sql_01+=" sum(case a.intct_path_cd when 08 then a.qty_C else null end) qty_C_08, ";
        sql_01+=" sum(case a.intct_path_cd when 13 then a.qty_C else null end) qty_C_13, ";
        sql_01+=" sum(case a.intct_path_cd when 99 then a.qty_C else null end) qty_C_99, ";
        sql_01+=" sum(case a.intct_path_cd when 01 then a.qty_L else null end) qty_L_01, ";
        sql_01+=" sum(case a.intct_path_cd when 11 then a.qty_L else null end) qty_L_11, ";
        sql_01+=" sum(case a.intct_path_cd when 02 then a.qty_L else null end) qty_L_02, ";
        sql_01+=" sum(case a.intct_path_cd when 08 then a.qty_L else null end) qty_L_08, ";
        sql_01+=" sum(case a.intct_path_cd when 13 then a.qty_L else null end) qty_L_13, ";
        sql_01+=" sum(case a.intct_path_cd when 99 then a.qty_L else null end) qty_L_99 ";
        sql_01+=" from ";
        sql_01+=" (select  a.so_typ_cd so_typ_cd,a.intct_path_cd intct_path_cd, ";
        // Each row feeds either the current or the previous column, depending on its month.
        sql_01+=" case a.mon  when "+Mon+" then a.acpt_qty else null end qty_C, ";
        sql_01+=" case a.mon  when "+getLmon(Mon)+" then a.acpt_qty else null end qty_L ";
        sql_01+=" from AIPVIEW.tb_sum_busn_acpt_mon a   ";
        sql_01+=" where mon in ("+Mon+","+getLmon(Mon)+") ";
        // A null Prov_id throws here. Any value other than "19999" must be all digits, because it
        // is also pasted unquoted.
        if (!Prov_id.equals("19999"))
        {
                sql_01+=" and CMCC_Prov_prvd_id = "+requireNumeric(Prov_id)+"";
        }
        sql_01+=" and  a.so_typ_cd in(0318,0319,0320,0327,0321,0328,0322,0329,0323,0330,0324,0331,0325,0332, ";
        sql_01+=" 0326,0333,0113,0114,0115,0116,0117,0118,0308,0309,0119,0103,0310,0313,0314,0112,0102,0315,0316, ";
        sql_01+=" 0317,0208,9999)";
        sql_01+=" ) a group by so_typ_cd )a ;";
        return sql_01;
    }

    /**
     * Accepts only ASCII digits, with no sign, space or decimal point. Null or empty input is
     * rejected, and the value is returned unchanged so the call can sit inline.
     */
    private static String requireNumeric(String value)
    {
        if (value == null || value.length() == 0)
        {
            throw new IllegalArgumentException("numeric value expected");
        }
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c < '0' || c > '9')
            {
                throw new IllegalArgumentException("numeric value expected: " + value);
            }
        }
        return value;
    }

}
