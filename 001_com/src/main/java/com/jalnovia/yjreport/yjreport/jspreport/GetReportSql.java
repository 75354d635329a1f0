/*
 * Assembles the SQL text of monthly and daily report queries and returns it as a String; nothing
 * here opens a connection or runs a statement. Most public builders take a month, a month list or
 * a date and, for many reports, a province id, pass these through a private check or escape that
 * throws IllegalArgumentException, NumberFormatException or NullPointerException on unusable
 * input, and then concatenate fixed SQL fragments around the values. The comparison reports pivot
 * two months side by side, taking the earlier month from getLmon, and derive change ratios that
 * divide by 1 when the earlier value is null or zero. The per-province pivots read entries 1 to 31
 * of the static Str array, which the constructor sets from YJReportConstant.Str; each entry is
 * used both as a compared value and as a column alias suffix. Comparing Prov_id with
 * REP_PROVINCE_ALL decides whether a province filter is added at all.
 */
package com.jalnovia.yjreport.yjreport.jspreport;

import com.jalnovia.yjreport.yjreport.YJReportConstant;

/**
 * Has no per-instance fields. Every builder reads only its arguments, the static Str and
 * YJReportConstant, and returns a new String, so one instance can build any number of reports and
 * calls do not affect each other except through Str.
 */
public class GetReportSql {
	
	/**
	 * Static and package-private, so all instances and any class in this package share one
	 * reference, and each constructor call assigns it again. The per-province builders read
	 * entries 1 to 31, and one channel list reads entry 20, so the array needs at least 32
	 * elements or those builders throw ArrayIndexOutOfBoundsException. Entries are pasted
	 * unquoted, both as compared values and inside alias names.
	 */
	static String[] Str;	
	
	/**
	 * Runs before any builder can be called on this instance, so Str is assigned by the time a
	 * per-province builder reads it. A null YJReportConstant.Str would make those builders throw
	 * NullPointerException at their first index.
	 */
	public GetReportSql(){		
		// Assigns the array reference, not a copy, so later writes to elements of
		// YJReportConstant.Str are seen by every builder that reads Str afterwards.
		Str = YJReportConstant.Str;
	}
	
	/**根据月份计算上月月份**/
	public static String getLmon(String Mon){
	    // Integer.parseInt throws NumberFormatException for null, empty, space-padded or non-digit
	    // text, and accepts one leading '+' or '-'. Leading zeros are lost, so '0201103' yields
	    // '201102'.
	    int tt = Integer.parseInt(Mon);
	    String Mon_b;
	    // Subtracting first makes a value whose last two digits are 01 end in 00: 201101 becomes
	    // 201100, which the test below detects.
	    tt = tt-1;
	    // The last two digits are read as the month. A remainder other than 0 means the
	    // subtraction stayed in the same year, so 201103 - 1 = 201102 has remainder 2 and '201102'
	    // is returned.
	    if (tt%100 != 0){
	    	Mon_b = String.valueOf(tt);
	    }else{
	    	// Steps back one year and sets the last two digits to 12: 201100 - 100 + 12 = 201012.
	    	// An argument that already ends in 00, such as 201100, becomes 201099 and takes the
	    	// first branch, so the argument must end in a month from 01 to 12.
	    	Mon_b = String.valueOf(tt - 100 + 12);
	    }
		// Returned as plain decimal text with no padding, so the caller can paste it into SQL as
		// an unquoted numeric literal beside Mon.
		return Mon_b;
	}
	
	/**
	 * Round-trips the value through Long.parseLong, so only an optionally signed whole number
	 * within the long range gets through. Surrounding spaces are trimmed and leading zeros
	 * dropped: ' 0042 ' becomes '42', '+7' becomes '7' and '-3' stays '-3'. Null throws
	 * NullPointerException from trim, and any other text throws NumberFormatException.
	 */
	private static String numericLiteral(String value){
		return String.valueOf(Long.parseLong(value.trim()));
	}
	
	/**
	 * Produces a single-quoted SQL string literal by doubling each embedded quote, so a'b becomes
	 * 'a''b'. Null throws NullPointerException from replace. No other character is altered.
	 */
	private static String quoteLiteral(String value){
		return "'" + value.replace("'", "''") + "'";
	}
	
	/**查询CS001项目SQL**/
	public String GetCS001(String Mon,String Prov_id){
	    // Result has one row per cust_svc_callin_idx_cd, with the sum for Mon, the sum for the
	    // month before and their change ratio. Mon is written unquoted, and getLmon(Mon) runs
	    // twice while the text is built, so a non-numeric Mon throws NumberFormatException from
	    // getLmon and no SQL is returned.
	    String sql = "";
	    sql += " select a.cust_svc_callin_idx_cd,";
	    // Two nested CASE expressions: the outer one keeps only rows of Mon, the inner one turns
	    // the text 'NULL' into SQL null. Both kinds of null are skipped by sum, so a code with no
	    // usable rows for Mon gets a null item_value_C rather than 0.
	    sql += " sum(CASE a.mon WHEN "+Mon+" THEN (case a.item_value when 'NULL' then null else a.item_value end)" +
	    		" ELSE null end) item_value_C,";
	    sql += " sum(CASE a.mon WHEN "+getLmon(Mon)+" THEN (case a.item_value when 'NULL' then null else a.item_value end)" +
	    		" ELSE null end) item_value_L,";
	    // These reuse item_value_C and item_value_L from the same select list, so both sums must
	    // stay ahead of this expression. A missing value counts as 0 in the numerator, and a null
	    // or zero previous value makes the divisor 1: C=12, L=10 gives 0.2, while C=5 with no
	    // previous rows gives 5.0. The 1.0000 factor keeps the division decimal.
	    sql += " ((case when item_value_C is null then 0 else item_value_C end)-";
	    sql += " (case when item_value_L is null then 0 else item_value_L end))*1.0000 / "; 
	    sql += " (case when item_value_L is null then 1 when item_value_L=0 then 1 else item_value_L end) item_value_per";
	    sql += " FROM AIPVIEW.tb_sum_cust_svc_callin_mon a ";
	    // Both months are read in one scan, and the CASE inside each sum assigns every row to one
	    // column or the other. getLmon is called again here and yields the same text as before.
	    sql += " where mon in ("+Mon+","+getLmon(Mon)+") ";
	    // A null Prov_id throws NullPointerException on equals. A Prov_id equal to
	    // REP_PROVINCE_ALL adds no filter, so every province is summed into each row.
	    if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)){
	    	// numericLiteral throws for anything but a whole number and prints it without leading
	    	// zeros or spaces, so ' 0042' is compared as 42.
	    	sql += " and CMCC_Prov_prvd_id = "+numericLiteral(Prov_id);
	    }
	    // Grouping only by the index code merges all provinces that pass the filter into one row
	    // per code.
	    sql += " group by  a.cust_svc_callin_idx_cd";	    
    	// Rows come back in code order, and this text ends with a semicolon.
    	sql += " order by a.cust_svc_callin_idx_cd;";
	    return sql;
	}
	
	/**查询CS001项目SQL(第二版)**/
	public String GetCS001_02(String Mon,String Prov_id){
		// Yields exactly one row: aa and bb are single-row aggregates with no group by, joined by
		// the comma in the from clause, so the row appears even when neither month has data.
		String sql_01 = "";
	    // item_value_C and item_value_L are the two monthly totals; the ratio that follows refers
	    // to them by these aliases, so they must come first in the list.
	    sql_01 = " select aa.zb_value item_value_C, bb.zb_value item_value_L,";
		// A null total counts as 0 in the difference, and a null or zero previous total divides by
		// 1, so 150 against 120 gives 0.25.
		sql_01 += " ((case when item_value_C is null then 0 else item_value_C end)-" +
			" (case when item_value_L is null then 0 else item_value_L end))*1.0000 / " +
			 " (case when item_value_L is null then 1 when item_value_L=0 then 1 else item_value_L end) item_value_per ";
		sql_01 += "  from ";
		// Each month reads its own table: Mon is appended to the table name, so the table for that
		// month has to exist when the text is run. Only rows with the fixed zb_code are summed,
		// and prov_id is compared with a quoted literal from quoteLiteral; a null Prov_id throws
		// NullPointerException there.
		sql_01 += " (select  sum(zb_value) zb_value  from  AIBVIEW.stat_rep_content_"+Mon+
			" a where  a.zb_code = 'MK0180001' and a.prov_id="+quoteLiteral(Prov_id)+" ) aa,";
		// The previous month's table name comes from getLmon(Mon), so a non-numeric Mon throws
		// NumberFormatException here. With no matching rows, bb.zb_value is null and the ratio
		// falls back to dividing by 1.
		sql_01 += " (select  sum(zb_value) zb_value  from  AIBVIEW.stat_rep_content_"+getLmon(Mon)+
			" b where  b.zb_code = 'MK0180001' and b.prov_id="+quoteLiteral(Prov_id)+" ) bb";
	    return sql_01;
	}
	
	/**查询CS002项目SQL**/
	public String GetCS002(String Mon,String Prov_id){
	    // Builds one row per consult type from the reference table, with automatic and manual
	    // counts for brands 1 to 3 in Mon (the _7 columns) and in the month before (the _6
	    // columns), per-brand subtotals, month totals and a change ratio for every measure.
	    String sql = "";
	    sql += " select ";
	    sql += " b.cust_consult_typ_cd,";
	    // MON统计值
	    sql += "  a.auto_1_7,a.man_1_7,";
	    // Each subtotal maps a null automatic or manual sum to 0 before adding, so a brand with
	    // only one kind still gets a number, and a brand with neither gets 0.
	    sql += "  ((case when a.auto_1_7 is null then 0 else a.auto_1_7 end)+";
	    sql +="   (case when a.man_1_7 is null then 0 else a.man_1_7 end)) subt_1_7,";
	    sql += "  a.auto_2_7,a.man_2_7,";
	    sql += "  ((case when a.auto_2_7 is null then 0 else a.auto_2_7 end)+";
	    sql +="   (case when a.man_2_7 is null then 0 else a.man_2_7 end))";
	    sql += "  subt_2_7, ";
	    sql += " a.auto_3_7,a.man_3_7,";
	    sql += " ((case when a.auto_3_7 is null then 0 else a.auto_3_7 end)+";
	    sql +="   (case when a.man_3_7 is null then 0 else a.man_3_7 end))";
	    sql += "  subt_3_7,";
	    // sum_m_C adds the three subtotal aliases defined earlier in this select list. They are
	    // sums of coalesced terms and never null, so the month total is never null either.
	    sql += " subt_1_7+subt_2_7+subt_3_7 sum_m_C,";
	    // 上月统计值
	    sql += " a.auto_1_6,a.man_1_6,";
	    sql += "  ((case when a.auto_1_6 is null then 0 else a.auto_1_6 end)+";
	    sql +="   (case when a.man_1_6 is null then 0 else a.man_1_6 end))";
	    sql += " subt_1_6,";
	    sql += " a.auto_2_6,a.man_2_6,";
	    sql += " ((case when a.auto_2_6 is null then 0 else a.auto_2_6 end)+";
	    sql +="   (case when a.man_2_6 is null then 0 else a.man_2_6 end))";
	    sql += " subt_2_6,";
	    sql += " a.auto_3_6,a.man_3_6,";
	    sql += " ((case when a.auto_3_6 is null then 0 else a.auto_3_6 end)+";
	    sql +="   (case when a.man_3_6 is null then 0 else a.man_3_6 end))";
	    sql += " subt_3_6,";
	    // sum_m_L is built like sum_m_C and is likewise never null.
	    sql += " subt_1_6+subt_2_6+subt_3_6 sum_m_L,";
	    // 环比
	    sql += " ((case when a.auto_1_7 is null then 0 else a.auto_1_7 end)*1.0000-";
	    sql +=" (case when a.auto_1_6 is null then 0 else a.auto_1_6 end))/";
	    sql +=" (case when a.auto_1_6 is null then 1 when a.auto_1_6=0 then 1 else a.auto_1_6 end) auto_1_per, ";
	    sql += " ((case when a.man_1_7 is null then 0 else a.man_1_7 end)*1.0000-";
	    sql +=" (case when a.man_1_6 is null then 0 else a.man_1_6 end))/";
	    sql +=" (case  when a.man_1_6 is null then 1 when a.man_1_6=0 then 1 else a.man_1_6 end) man_1_per,";
	    // The subtotal ratio uses the subtotal aliases directly; they cannot be null, so only a
	    // zero previous subtotal changes the divisor. A subtotal of 15 against 10 gives 0.5.
	    sql +=" (subt_1_7-subt_1_6)*1.0000/(case  when subt_1_6 is null then 1 when subt_1_6=0 then 1 else subt_1_6 end) subt_1_per,";
	    sql += " ((case when a.auto_2_7 is null then 0 else a.auto_2_7 end)*1.0000-";
	    sql +=" (case when a.auto_2_6 is null then 0 else a.auto_2_6 end))/";
	    sql +=" (case  when a.auto_2_6 is null then 1 when a.auto_2_6= 0 then 1 else a.auto_2_6 end) auto_2_per,";
	    sql += " ((case when a.man_2_7 is null then 0 else a.man_2_7 end)*1.0000-";
	    sql +=" (case when a.man_2_6 is null then 0 else a.man_2_6 end))/";
	    sql +=" (case  when a.man_2_6 is null then 1 when a.man_2_6=0 then 1 else a.man_2_6 end) man_2_per,";
	    sql +=" (subt_2_7-subt_2_6)*1.0000/(case  when subt_2_6 is null then 1 when subt_2_6=0 then 1 else subt_2_6 end) subt_2_per,";
	    sql += " ((case when a.auto_3_7 is null then 0 else a.auto_3_7 end)*1.0000-";
	    sql +=" (case when a.auto_3_6 is null then 0 else a.auto_3_6 end))/";
	    sql +=" (case  when a.auto_3_6 is null then 1 when a.auto_3_6=0 then 1 else a.auto_3_6 end) auto_3_per,";
	    sql += " ((case when a.man_3_7 is null then 0 else a.man_3_7 end)*1.0000-";
	    sql +=" (case when a.man_3_6 is null then 0 else a.man_3_6 end))/";
	    sql +=" (case  when a.man_3_6 is null then 1 when a.man_3_6=0 then 1 else a.man_3_6 end) man_3_per, ";
	    sql +=" (subt_3_7-subt_3_6)*1.0000/(case  when subt_3_6 is null then 1 when subt_3_6=0 then 1 else subt_3_6 end) subt_3_per,";	   
	    // Overall ratio from the two month totals, for example 330 against 300 gives 0.1.
	    sql +=" (sum_m_C-sum_m_L)*1.0000/(case  when sum_m_L is null then 1 when sum_m_L=0 then 1 else sum_m_L end) sum_m_per  ";	   
	    // The left outer join starts from the reference table, so every listed consult type is
	    // returned even with no rows in either month. Its count columns are then null, and its
	    // subtotals, totals and ratios are all 0.
	    sql += "  from AIPPARA.tb_ref_cust_cnslt_type b left outer join";
	    // Derived table a aggregates per consult type: a_cd is the join key, and each of the
	    // twelve sums keeps one month, one brand and one kind through its CASE.
	    sql += " (select cust_consult_typ_cd a_cd,";
	    // Rows of the other month give null here and are ignored, so auto_1_7 is the Mon total for
	    // brand 1 automatic consultations only.
	    sql += " sum(case mon when "+Mon+" then auto_1 else null end) auto_1_7,";
	    sql += " sum(case mon when "+Mon+" then man_1 else null end) man_1_7,";
	    sql += " sum(case mon when "+Mon+" then auto_2 else null end) auto_2_7,";
	    sql += " sum(case mon when "+Mon+" then man_2 else null end) man_2_7,";
	    sql += " sum(case mon when "+Mon+" then auto_3 else null end) auto_3_7,";
	    sql += " sum(case mon when "+Mon+" then man_3 else null end) man_3_7,";
	    // The previous-month columns call getLmon(Mon) once per column, six times in all, each
	    // returning the same text.
	    sql += " sum(case mon when "+getLmon(Mon)+" then auto_1 else null end) auto_1_6,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then man_1 else null end) man_1_6,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then auto_2 else null end) auto_2_6,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then man_2 else null end) man_2_6,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then auto_3 else null end) auto_3_6,";
	    sql += " sum(case mon when "+getLmon(Mon)+" then man_3 else null end) man_3_6";
	    // Middle level routes each automatic and manual value to a brand column by cust_brnd_cd;
	    // brand codes other than 1, 2 and 3 are null in all six columns and add nothing.
	    sql += " from( select CMCC_prov_prvd_id, cust_consult_typ_cd , mon,";
	    sql += "  case cust_brnd_cd when 1 then  auto else null end auto_1,";
	    sql += "  case cust_brnd_cd when 1 then  man else null end man_1,";
	    sql += "  case cust_brnd_cd when 2 then  auto else null end auto_2,";
	    sql += "  case cust_brnd_cd when 2 then  man else null end man_2,";
	    sql += "  case cust_brnd_cd when 3 then  auto else null end auto_3,";
	    sql += "  case cust_brnd_cd when 3 then  man else null end man_3";
	    // Innermost level splits cnslt_qty by cust_consult_style_cd: style 1 becomes man and style
	    // 2 becomes auto. Rows of any other style are null in both and are left out of every sum.
	    sql += " from  (select a.CMCC_prov_prvd_id, a.cust_consult_typ_cd,   a.mon ,a.cust_brnd_cd ,";
	    sql += "  case a.cust_consult_style_cd when 1 then a.cnslt_qty else null end man,";
	    sql += " case a.cust_consult_style_cd when 2 then a.cnslt_qty else null end  auto";
	    sql += " from   AIPVIEW.tb_sum_cust_svc_cnslt_mon a ";
	    // Only Mon and the previous month are read, so every surviving row feeds one of the two
	    // sets of columns.
	    sql += " where mon in ("+Mon+","+getLmon(Mon)+") ";
	    // A null Prov_id throws here; REP_PROVINCE_ALL skips the filter and sums every province
	    // into each consult type.
	    if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)){
	    	sql += " and CMCC_Prov_prvd_id = "+numericLiteral(Prov_id);
	    }
	    // Closes the innermost and middle derived tables, in that order.
	    sql += " ) my_temp ) my_temp2 ";
	    // Grouping by cust_consult_typ_cd gives the joined table one row per type, so the join
	    // cannot multiply reference rows.
	    sql += " group by cust_consult_typ_cd) a ";
	    sql += " on b.cust_consult_typ_cd=a.a_cd ";
	    // The type filter sits in WHERE on the reference side, after the join; it limits which
	    // types are listed and does not remove listed types that have no data.
	    sql += " where b.cust_consult_typ_cd  in (101000,102000,103000,104000,105001,";
	    sql += " 105002,105003,105004,105005,105006,105007,105008,105009,105010,105011,";
	    sql += " 105012,105013,105014,201001,201002,201003,201004,201005,201006,201007,";
	    sql += " 201008,201009,201010,201011,201012,201013,202011,202012,202013,202021,";
	    sql += " 202022,202023,202031,202032,202040,202050,202060,202070,202080,202090,";
	    sql += " 202100,202110,202120,203010,203020,203030,203041,203042,203043,";
	    sql += " 203050,300000,400000,500000,600000,700000,800000,900000)";
	    sql += " order by b.cust_consult_typ_cd ;";
	    
	    return sql;
	}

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
        // The outer level reads the pivoted row of each so_typ_cd and adds totals and ratios; the
        // qty_C_ and qty_L_ columns pass through unchanged, so a path with no rows stays null
        // here.
        String sql_01="select a.so_typ_cd, ";
        sql_01+=" a.qty_C_01,a.qty_C_11,a.qty_C_02,a.qty_C_08,a.qty_C_13,a.qty_C_99, ";
        // Missing paths count as zero here, so one absent path does not make the whole total null.
        sql_01+=" (case when qty_C_01 is null then 0 else qty_C_01 end )+(case when qty_C_11 is null then 0 else qty_C_11 end )+";
        sql_01+=" (case when qty_C_02 is null then 0 else qty_C_02 end )+(case when qty_C_08 is null then 0 else qty_C_08 end )+";
        sql_01+=" (case when qty_C_13 is null then 0 else qty_C_13 end )+(case when qty_C_99 is null then 0 else qty_C_99 end ) sum_qty_C, ";
        // Previous-month columns and total, built the same way as the current ones above.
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
        // The totals come from coalesced terms and are never null, so only a zero previous total
        // is replaced by 1: 44 against 40 gives 0.1.
        sql_01+=" (sum_qty_C-sum_qty_L)*1.0000/(case  when sum_qty_L is null then 1 when sum_qty_L=0 then 1 else sum_qty_L end) sum_qty_P ";
        sql_01+=" from ";
        // Middle level groups only by so_typ_cd, folding every path and both months into one row
        // of twelve pivot columns per business type.
        sql_01+=" (select a.so_typ_cd, ";
        // Yielding null rather than 0 keeps a path with no rows for a month null in the qty
        // columns, while the totals still treat it as zero.
        sql_01+=" sum(case a.intct_path_cd when 01 then a.qty_C else null end) qty_C_01, ";
        sql_01+=" sum(case a.intct_path_cd when 11 then a.qty_C else null end) qty_C_11, ";
        sql_01+=" sum(case a.intct_path_cd when 02 then a.qty_C else null end) qty_C_02, ";
        sql_01+=" sum(case a.intct_path_cd when 08 then a.qty_C else null end) qty_C_08, ";
        sql_01+=" sum(case a.intct_path_cd when 13 then a.qty_C else null end) qty_C_13, ";
        sql_01+=" sum(case a.intct_path_cd when 99 then a.qty_C else null end) qty_C_99, ";
        // The previous-month pivot mirrors the current one. The path literals are unquoted
        // numbers, so 01 and 1 compare as the same value.
        sql_01+=" sum(case a.intct_path_cd when 01 then a.qty_L else null end) qty_L_01, ";
        sql_01+=" sum(case a.intct_path_cd when 11 then a.qty_L else null end) qty_L_11, ";
        sql_01+=" sum(case a.intct_path_cd when 02 then a.qty_L else null end) qty_L_02, ";
        sql_01+=" sum(case a.intct_path_cd when 08 then a.qty_L else null end) qty_L_08, ";
        sql_01+=" sum(case a.intct_path_cd when 13 then a.qty_L else null end) qty_L_13, ";
        sql_01+=" sum(case a.intct_path_cd when 99 then a.qty_L else null end) qty_L_99 ";
        sql_01+=" from ";
        // Innermost level returns one row per source row, keeping its type and path and placing
        // acpt_qty in qty_C or qty_L according to its month.
        sql_01+=" (select  a.so_typ_cd so_typ_cd,a.intct_path_cd intct_path_cd, ";
        // Each row feeds either the current or the previous column, depending on its month.
        sql_01+=" case a.mon  when "+Mon+" then a.acpt_qty else null end qty_C, ";
        sql_01+=" case a.mon  when "+getLmon(Mon)+" then a.acpt_qty else null end qty_L ";
        sql_01+=" from AIPVIEW.tb_sum_busn_acpt_mon a   ";
        // Only the two compared months are read, so each row has a value in exactly one of qty_C
        // and qty_L.
        sql_01+=" where mon in ("+Mon+","+getLmon(Mon)+") ";
        // A null Prov_id throws here. Any value other than "19999" must be all digits, because it
        // is also pasted unquoted.
        if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL))
        {
                sql_01+=" and CMCC_Prov_prvd_id = "+requireNumeric(Prov_id)+"";
        }
        // The business type codes are unquoted numbers, so leading zeros carry no weight: 0318
        // matches 318. Types outside the list never reach the pivot.
        sql_01+=" and  a.so_typ_cd in(0318,0319,0320,0327,0321,0328,0322,0329,0323,0330,0324,0331,0325,0332, ";
        sql_01+=" 0326,0333,0113,0114,0115,0116,0117,0118,0308,0309,0119,0103,0310,0313,0314,0112,0102,0315,0316, ";
        sql_01+=" 0317,0208,9999)";
        // Closes the innermost table, groups it by so_typ_cd into the middle table, also aliased
        // a, which the outer select reads. The statement ends with a semicolon.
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
        // Each char is compared with '0' to '9', so Unicode digits that Character.isDigit would
        // accept are rejected. There is no length limit.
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

/**
 * Builds the SQL text for the reports.
 */
	/**
	 * SQL for the CS004 report: current and last-month call-out quantities
	 * (expected, arrived, succeeded) per call purpose, by brand and in total,
	 * with the change rate against last month. Province "19999" means all provinces.
	 */
	public String GetCS004(String Mon,String Prov_id) {
		
		// Mon and Prov_id are pasted into the SQL text unquoted, so both are checked before any
		// SQL is built. A null or non-digit value throws IllegalArgumentException.
		Mon = requireDigits(Mon, "Mon");
		Prov_id = requireDigits(Prov_id, "Prov_id");
		// The result is three union branches, one per measure (expt, arri and succ), each
		// returning thirteen columns: the qty_type key, three brand sums and a total for Mon, the
		// same for the previous month, and four change ratios.
		String sql_01 = "";
		sql_01 = "select call_cust_purpose_cd || 'expt_qty' qty_type, ";
		sql_01 += " sum(expt_qty_1_C) qty_1_C, sum(expt_qty_2_C) qty_2_C, sum(expt_qty_3_C) qty_3_C,";
		// This reuses the aliases qty_1_C to qty_3_C defined earlier in the same select list, so
		// these columns must stay after the sums. A brand with no rows counts as 0, so one missing
		// brand does not make the total null.
		sql_01 += " (case when qty_1_C is null then 0 else qty_1_C end)+(case when qty_2_C is null then 0 else qty_2_C end)+(case when qty_3_C is null then 0 else qty_3_C end) qty_sum_C,";
		// Previous-month sums and total, built like the current ones; qty_1_L to qty_3_L are
		// referenced by the expressions that follow, so they must come first.
		sql_01 += " sum(expt_qty_1_L) qty_1_L,  sum(expt_qty_2_L) qty_2_L,sum(expt_qty_3_L) qty_3_L,";
		sql_01 += " (case when qty_1_L is null then 0 else qty_1_L end)+(case when qty_2_L is null then 0 else qty_2_L end)+(case when qty_3_L is null then 0 else qty_3_L end) qty_sum_L,";
		// The change rate is (current - previous) / previous. A null or zero previous value is
		// replaced by 1 so the division never fails. Multiplying by 1.0000 keeps integer
		// quantities from truncating. Example: 120 now and 100 before gives 0.2, while 5 now and 0
		// before gives 5.0 rather than a rate.
		sql_01 += " ( (case when qty_1_C is null then 0 else qty_1_C end) - (case when qty_1_L is null then 0 else qty_1_L end))*1.0000/(case when qty_1_L is null then 1 when qty_1_L=0 then 1 else qty_1_L end) qty_1_pre,";
		sql_01 += " ( (case when qty_2_C is null then 0 else qty_2_C end) - (case when qty_2_L is null then 0 else qty_2_L end))*1.0000/(case when qty_2_L is null then 1 when qty_2_L=0 then 1 else qty_2_L end) qty_2_pre,";
		sql_01 += " ( (case when qty_3_C is null then 0 else qty_3_C end) - (case when qty_3_L is null then 0 else qty_3_L end))*1.0000/(case when qty_3_L is null then 1 when qty_3_L=0 then 1 else qty_3_L end) qty_3_pre, ";
		// The numerator needs no null check because both totals are built only from coalesced
		// terms.
		sql_01 += " ( qty_sum_C - qty_sum_L)*1.0000/(case when qty_sum_L is null then 1 when qty_sum_L=0 then 1 else qty_sum_L end) qty_sum_pre";
		sql_01 += " from ";
		// Middle level returns one row per source row, fanned out into eighteen columns by
		// measure, brand and month; the outer select then sums them per purpose.
		sql_01 += " (select call_cust_purpose_cd,";
        // Pivots by brand: a row's quantity lands in the column for its brand code 1, 2 or 3 and
        // is null elsewhere, so rows with any other brand code drop out of every sum. All nine
        // measures are produced, although each union branch sums only three of them.
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_C else null end expt_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_C else null end arri_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_C else null end succ_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_C else null end expt_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_C else null end arri_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_C else null end succ_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_C else null end expt_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_C else null end arri_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_C else null end succ_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_L else null end expt_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_L else null end arri_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_L else null end succ_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_L else null end expt_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_L else null end arri_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_L else null end succ_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_L else null end expt_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_L else null end arri_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_L else null end succ_qty_3_L";
        sql_01 += " from ";
        // Innermost level reads the callout table directly; each measure is split into a Mon
        // column and a previous-month column.
        sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, call_cust_purpose_cd,call_cust_chnl_cd,";
        // Splits each row by month: values for Mon go to the _C columns and values for
        // getLmon(Mon) go to the _L columns. The month is an unquoted numeric literal, so mon is
        // compared as a number.
        sql_01 += " case mon when "+Mon+" then expt_qty else null end expt_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then expt_qty else null end expt_qty_L,";
        sql_01 += " case mon when "+Mon+" then arri_qty else null end arri_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then arri_qty else null end arri_qty_L,";
        sql_01 += " case mon when "+Mon+" then succ_qty else null end succ_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then succ_qty else null end succ_qty_L";
        // Only the two months are read; the case expressions above separate them into current and
        // previous columns.
        sql_01 += " from AIPVIEW.tb_sum_cust_svc_callout_mon  where mon in ("+Mon+","+getLmon(Mon)+")";
        // Only the exact string "19999" skips the province filter. A value such as "019999" is
        // used as a province id.
        if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) {
            // Prov_id has passed requireDigits, so it is pasted as an unquoted number, with any
            // leading zeros still in the text.
            sql_01 += " and CMCC_Prov_prvd_id = "+ Prov_id;
        }
        // Call purpose 9 is left out of all three branches. The closing parentheses end the
        // derived tables a and aa.
        sql_01 += " and call_cust_purpose_cd<>9 ) a )aa ";
        // qty_type joins the purpose code and the measure name, so purpose 1 gives '1expt_qty'.
        // Each purpose therefore yields one row per branch.
        sql_01 += " group by call_cust_purpose_cd,qty_type";
        // Rows from different branches differ in qty_type, so the union removes nothing across
        // branches. All three branches must keep the same column count and order.
        sql_01 += " union";
        // Second branch: the derived tables are the same, but the sums read the arri_ columns and
        // the key ends in 'arri_qty'.
        sql_01 += " select call_cust_purpose_cd||'arri_qty' qty_type,";
        sql_01 += " sum(arri_qty_1_C) qty_1_C,  sum(arri_qty_2_C) qty_2_C,sum(arri_qty_3_C) qty_3_C,";
        sql_01 += " (case when qty_1_C is null then 0 else qty_1_C end)+(case when qty_2_C is null then 0 else qty_2_C end)+(case when qty_3_C is null then 0 else qty_3_C end) qty_sum_C,";
        sql_01 += " sum(arri_qty_1_L) qty_1_L,  sum(arri_qty_2_L) qty_2_L,sum(arri_qty_3_L) qty_3_L,";
        sql_01 += " (case when qty_1_L is null then 0 else qty_1_L end)+(case when qty_2_L is null then 0 else qty_2_L end)+(case when qty_3_L is null then 0 else qty_3_L end) qty_sum_L,";
        sql_01 += " ( (case when qty_1_C is null then 0 else qty_1_C end) - (case when qty_1_L is null then 0 else qty_1_L end))*1.0000/(case when qty_1_L is null then 1 when qty_1_L=0 then 1 else qty_1_L end) qty_1_pre,";
        sql_01 += " ( (case when qty_2_C is null then 0 else qty_2_C end) - (case when qty_2_L is null then 0 else qty_2_L end))*1.0000/(case when qty_2_L is null then 1 when qty_2_L=0 then 1 else qty_2_L end) qty_2_pre,";
        sql_01 += " ( (case when qty_3_C is null then 0 else qty_3_C end) - (case when qty_3_L is null then 0 else qty_3_L end))*1.0000/(case when qty_3_L is null then 1 when qty_3_L=0 then 1 else qty_3_L end) qty_3_pre,";
        sql_01 += " ( qty_sum_C - qty_sum_L)*1.0000/(case when qty_sum_L is null then 1 when qty_sum_L=0 then 1 else qty_sum_L end) qty_sum_pre ";
        sql_01 += " from ";
        sql_01 += " (select call_cust_purpose_cd,";
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_C else null end expt_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_C else null end arri_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_C else null end succ_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_C else null end expt_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_C else null end arri_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_C else null end succ_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_C else null end expt_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_C else null end arri_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_C else null end succ_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_L else null end expt_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_L else null end arri_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_L else null end succ_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_L else null end expt_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_L else null end arri_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_L else null end succ_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_L else null end expt_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_L else null end arri_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_L else null end succ_qty_3_L";
        sql_01 += " from";
        sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, call_cust_purpose_cd,call_cust_chnl_cd,";
        sql_01 += " case mon when "+Mon+" then expt_qty else null end expt_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then expt_qty else null end expt_qty_L,";
        sql_01 += " case mon when "+Mon+" then arri_qty else null end arri_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then arri_qty else null end arri_qty_L,";
        sql_01 += " case mon when "+Mon+" then succ_qty else null end succ_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then succ_qty else null end succ_qty_L";
        sql_01 += " from AIPVIEW.tb_sum_cust_svc_callout_mon  where mon in ("+Mon+","+getLmon(Mon)+") ";
        if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) {
            // Each branch repeats the same province filter, so all three measures are built from
            // the same rows.
            sql_01 += " and CMCC_Prov_prvd_id = "+ Prov_id;
        }
        sql_01 += " and call_cust_purpose_cd<>9  ) a )aa ";
        sql_01 += " group by call_cust_purpose_cd,qty_type";
        sql_01 += " union ";
        // Third branch sums the succ_ columns under keys ending in 'succ_qty'.
        sql_01 += " select call_cust_purpose_cd || 'succ_qty' qty_type,";
        sql_01 += " sum(succ_qty_1_C) qty_1_C, sum(succ_qty_2_C) qty_2_C,sum(succ_qty_3_C) qty_3_C,";
        sql_01 += " (case when qty_1_C is null then 0 else qty_1_C end)+(case when qty_2_C is null then 0 else qty_2_C end)+(case when qty_3_C is null then 0 else qty_3_C end) qty_sum_C,";
        sql_01 += " sum(succ_qty_1_L) qty_1_L, sum(succ_qty_2_L) qty_2_L,  sum(succ_qty_3_L) qty_3_L,";
        sql_01 += " (case when qty_1_L is null then 0 else qty_1_L end)+(case when qty_2_L is null then 0 else qty_2_L end)+(case when qty_3_L is null then 0 else qty_3_L end) qty_sum_L,";
        sql_01 += " ( (case when qty_1_C is null then 0 else qty_1_C end) - (case when qty_1_L is null then 0 else qty_1_L end))*1.0000/(case when qty_1_L is null then 1 when qty_1_L=0 then 1 else qty_1_L end) qty_1_pre, ";
        sql_01 += " ((case when qty_2_C is null then 0 else qty_2_C end) - (case when qty_2_L is null then 0 else qty_2_L end))*1.0000/(case when qty_2_L is null then 1 when qty_2_L=0 then 1 else qty_2_L end) qty_2_pre,";
        sql_01 += " ( (case when qty_3_C is null then 0 else qty_3_C end) - (case when qty_3_L is null then 0 else qty_3_L end))*1.0000/(case when qty_3_L is null then 1 when qty_3_L=0 then 1 else qty_3_L end) qty_3_pre,";
        sql_01 += " ( qty_sum_C - qty_sum_L)*1.0000/(case when qty_sum_L is null then 1 when qty_sum_L=0 then 1 else qty_sum_L end) qty_sum_pre ";
        sql_01 += " from ";
        sql_01 += " (select call_cust_purpose_cd,";
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_C else null end expt_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_C else null end arri_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_C else null end succ_qty_1_C,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_C else null end expt_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_C else null end arri_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_C else null end succ_qty_2_C,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_C else null end expt_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_C else null end arri_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_C else null end succ_qty_3_C,";
        sql_01 += " case cust_brnd_cd when 1 then expt_qty_L else null end expt_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then arri_qty_L else null end arri_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 1 then succ_qty_L else null end succ_qty_1_L,";
        sql_01 += " case cust_brnd_cd when 2 then expt_qty_L else null end expt_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then arri_qty_L else null end arri_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 2 then succ_qty_L else null end succ_qty_2_L,";
        sql_01 += " case cust_brnd_cd when 3 then expt_qty_L else null end expt_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then arri_qty_L else null end arri_qty_3_L,";
        sql_01 += " case cust_brnd_cd when 3 then succ_qty_L else null end succ_qty_3_L";
        sql_01 += " from";
        sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, call_cust_purpose_cd,call_cust_chnl_cd,";
        sql_01 += " case mon when "+Mon+" then expt_qty else null end expt_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then expt_qty else null end expt_qty_L,";
        sql_01 += " case mon when "+Mon+" then arri_qty else null end arri_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then arri_qty else null end arri_qty_L,";
        sql_01 += " case mon when "+Mon+" then succ_qty else null end succ_qty_C,";
        sql_01 += " case mon when "+getLmon(Mon)+" then succ_qty else null end succ_qty_L";
        sql_01 += " from AIPVIEW.tb_sum_cust_svc_callout_mon  where mon in ("+Mon+","+getLmon(Mon)+") ";
        if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) {
            sql_01 += " and CMCC_Prov_prvd_id = "+ Prov_id;
        }
        sql_01 += " and call_cust_purpose_cd<>9 ) a )aa ";
        sql_01 += " group by call_cust_purpose_cd,qty_type";
        // Only the final branch ends with a semicolon, closing the whole union.
        sql_01 += " ;";
		return sql_01;
	}

	/**
	 * Month and province id are numeric literals in the report SQL.
	 */
	private static String requireDigits(String value, String name) {
		// matches requires the whole string to be digits, so an empty string, a sign, spaces or a
		// decimal point are rejected. Leading zeros are kept.
		if (value == null || !value.matches("\\d+")) {
			throw new IllegalArgumentException(name + " must be numeric: " + value);
		}
		// The value is returned unchanged, so leading zeros survive and callers must use the
		// returned string.
		return value;
	}

/**
 * Builds SQL text for report queries, each filtered by month and province.
 */
	/**
	 * Only ASCII digits pass, because the value is pasted straight into SQL text; null and ""
	 * throw, and leading zeros are kept ("007" stays "007").
	 */
	private static String numeric(String value) {
		if (value == null || !value.matches("\\d+")) {
			throw new IllegalArgumentException("not a number: " + value);
		}
		return value;
	}

	/**
	 * 
	 * @param Mon 统计月
	 * @param Prov_id 地区标识，19999 表示不按地区过滤
	 * @return 查询语句
	 */
	public String GetCS004_2(String Mon,String Prov_id){
		// Both parameters are checked before any SQL is built, so invalid input never yields a
		// partial statement.
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		
		// Prov_id is checked by numeric even when it equals REP_PROVINCE_ALL, so the all-provinces
		// value also has to be all digits to reach the comparison below.
		String sql_01="";
		// There is no GROUP BY at this level, so the outer query always returns exactly one row:
		// the brand 1 to 3 sums of call_cust_chnl_cd for Mon, a '---' filler, then the same three
		// sums for the previous month.
		sql_01+=" select sum( call_cust_chnl_cd_C_1),sum(call_cust_chnl_cd_C_2),sum(call_cust_chnl_cd_C_3),'---' hhh,";
		
		sql_01+=" sum(call_cust_chnl_cd_L_1), sum(call_cust_chnl_cd_L_2),sum(call_cust_chnl_cd_L_3),'---' kkk,";
		
		// The '---' columns keep the result at 12 columns.
		sql_01+=" '---' kkk,'---' kkk,'---' kkk,'---' kkk";
		
		// The outer select reads derived table b, which pivots by brand; b reads derived table a,
		// which pivots by month.
		sql_01+=" from (";
		
		// 按品牌拆分当月和上月
		
		sql_01+=" select";
		
		//当月
		
	    sql_01+=" case cust_brnd_cd when 1 then  call_cust_chnl_cd_C  else null end call_cust_chnl_cd_C_1,";
		
		// Brand 2 of Mon; as with brand 1, rows of other brands give null and are skipped by sum.
		sql_01+=" case cust_brnd_cd when 2 then  call_cust_chnl_cd_C  else null end call_cust_chnl_cd_C_2,";
		
		sql_01+=" case cust_brnd_cd when 3 then  call_cust_chnl_cd_C  else null end call_cust_chnl_cd_C_3,";
		
		// Previous-month columns for brands 1 to 3, filled from call_cust_chnl_cd_L.
		sql_01+=" case cust_brnd_cd when 1 then  call_cust_chnl_cd_L  else null end call_cust_chnl_cd_L_1,";
		
		sql_01+=" case cust_brnd_cd when 2 then  call_cust_chnl_cd_L else null end call_cust_chnl_cd_L_2,";
		
		sql_01+=" case cust_brnd_cd when 3 then  call_cust_chnl_cd_L  else null end call_cust_chnl_cd_L_3";
		
		
		// 累计用户
		
		sql_01+=" from (";
		
		// Innermost table a keeps the brand and splits call_cust_chnl_cd into a Mon column and a
		// previous-month column.
		sql_01+=" select  cust_brnd_cd,";
		
		// 当月用户
		
		sql_01+=" case mon  when "+Mon+" then call_cust_chnl_cd else null end  call_cust_chnl_cd_C ,";
		
		// 上月用户
		
		sql_01+=" case mon  when "+this.getLmon(Mon)+" then call_cust_chnl_cd else null end call_cust_chnl_cd_L";
		
		// There is no month filter here. Rows from other months get null in both the _C and _L
		// columns, which sum() ignores.
		sql_01+=" from AIPVIEW.tb_sum_cust_svc_callout_mon ";
		
		//判断地区
		
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL) )
	    {
	    	// This uses "where", not "and", because this query has no other condition.
	    	sql_01+=" where CMCC_Prov_prvd_id = "+Prov_id ;
	    }
		
		
		// This closes both derived tables, a and b.
		sql_01+=" ) a) b;";
		return sql_01;
	}
	
//	投诉案件数统计（按受理渠道，当月与上月对比）
	public String GetCS005(String Mon,String Prov_id){
		// Both parameters are checked by numeric first; a non-digit or null Mon or Prov_id throws
		// IllegalArgumentException and no SQL is built.
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		String sql_01="";
		
		// One row per complaint type, with counts for intake paths 01, 08, 11 and 99 in Mon (_C)
		// and the previous month (_L), their totals, and a change ratio for each path and for the
		// total.
		sql_01+=" select cmpln_typ_cd,";
		// Each pivot sum keeps one path of the Mon column; rows of other paths and of the previous
		// month are null and ignored.
		sql_01+=" sum(case intct_path_cd when 01 then cmpln_cnt_C else null end) cmpln_cnt_01_C , ";
		sql_01+=" sum(case intct_path_cd when 08 then cmpln_cnt_C else null end) cmpln_cnt_08_C , ";
		sql_01+=" sum(case intct_path_cd when 11 then cmpln_cnt_C else null end) cmpln_cnt_11_C , ";
		sql_01+=" sum(case intct_path_cd when 99 then cmpln_cnt_C else null end) cmpln_cnt_99_C , ";
		// A channel with no rows sums to null, so each part is mapped to 0 before adding.
		// Otherwise one empty channel would make the total null.
		sql_01+=" ( (case when cmpln_cnt_01_C is null then 0 else cmpln_cnt_01_C end) +";
		sql_01+=" (case when cmpln_cnt_08_C is null then 0 else cmpln_cnt_08_C end) +";
		sql_01+=" (case when cmpln_cnt_11_C is null then 0 else cmpln_cnt_11_C end)+";
		sql_01+="(case when cmpln_cnt_99_C is null then 0 else cmpln_cnt_99_C end)) cmpl_cnt_sum_C,";
		
		// Previous-month pivot, built like the current one; its aliases feed cmpl_cnt_sum_L and
		// the ratios below.
		sql_01+=" sum(case intct_path_cd when 01 then cmpln_cnt_L else null end) cmpln_cnt_01_L , ";
		sql_01+=" sum(case intct_path_cd when 08 then cmpln_cnt_L else null end) cmpln_cnt_08_L , ";
		sql_01+=" sum(case intct_path_cd when 11 then cmpln_cnt_L else null end) cmpln_cnt_11_L , ";
		sql_01+=" sum(case intct_path_cd when 99 then cmpln_cnt_L else null end) cmpln_cnt_99_L , ";
		sql_01+=" ( (case when cmpln_cnt_01_L is null then 0 else cmpln_cnt_01_L end) +";
		sql_01+=" (case when cmpln_cnt_08_L is null then 0 else cmpln_cnt_08_L end) +";
		sql_01+=" (case when cmpln_cnt_11_L is null then 0 else cmpln_cnt_11_L end)+";
		sql_01+="(case when cmpln_cnt_99_L is null then 0 else cmpln_cnt_99_L end)) cmpl_cnt_sum_L,";
		
		// The *1.0000 keeps the division from being integer. A last-month value of null or 0
		// divides by 1, so this month 5 against last month 0 gives 5.0, and 6 against 4 gives 0.5.
		sql_01+=" ((case when cmpln_cnt_01_C is null then 0 else cmpln_cnt_01_C end )-(case when cmpln_cnt_01_L is null then 0 else cmpln_cnt_01_L end ))*1.0000/(case when cmpln_cnt_01_L is null then 1 when cmpln_cnt_01_L= 0 then 1 else cmpln_cnt_01_L end) cmpln_cnt_01_per,";
		sql_01+=" ((case when cmpln_cnt_08_C is null then 0 else cmpln_cnt_08_C end)-(case when cmpln_cnt_08_L is null then 0 else cmpln_cnt_08_L end ))*1.0000/(case when cmpln_cnt_08_L is null then 1 when cmpln_cnt_08_L= 0 then 1 else cmpln_cnt_08_L end) cmpln_cnt_08_per,";
		sql_01+=" ((case when cmpln_cnt_11_C is null then 0 else cmpln_cnt_11_C end )-(case when cmpln_cnt_11_L is null then 0 else cmpln_cnt_11_L end ))*1.0000/(case when cmpln_cnt_11_L is null then 1 when cmpln_cnt_11_L= 0 then 1 else cmpln_cnt_11_L end) cmpln_cnt_11_per,";
		sql_01+=" ((case when cmpln_cnt_99_C is null then 0 else cmpln_cnt_99_C end )-(case when cmpln_cnt_99_L is null then 0 else cmpln_cnt_99_L end ))*1.0000/(case when cmpln_cnt_99_L is null then 1 when cmpln_cnt_99_L= 0 then 1 else cmpln_cnt_99_L end) cmpln_cnt_99_per,";
		// Here the sums are used without mapping null to 0, unlike the per-channel ratios above.
		sql_01+=" (cmpl_cnt_sum_C-cmpl_cnt_sum_L)*1.0000/(case when cmpl_cnt_sum_L is null then 1 when cmpl_cnt_sum_L= 0 then 1 else cmpl_cnt_sum_L end) cmpl_cnt_sum_per ";
		sql_01+="   from ";
		// Inner table a returns one row per source row, splitting cmpln_cnt by month into
		// cmpln_cnt_C and cmpln_cnt_L.
		sql_01+=" (Select cmpln_typ_cd, intct_path_cd , ";
		sql_01+=" case mon when "+Mon+" then cmpln_cnt else null end cmpln_cnt_C,";
		sql_01+=" case mon when "+this.getLmon(Mon)+" then cmpln_cnt else null end cmpln_cnt_L";
		sql_01+="   from";
		sql_01+=" AIPVIEW.tb_sum_cust_cmplnt_mon ";
		// Rows of any other path are dropped here, so each row feeds exactly one of the four pivot
		// columns.
		sql_01+=" where intct_path_cd in(01,08,11,99)";
		// Only these two months are read, so every row feeds either the _C or the _L column.
		sql_01+=" and mon in ("+Mon+","+this.getLmon(Mon)+") ";
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL) )
	    {
	    	// This uses "and" because the where clause already exists.
	    	sql_01+=" and CMCC_Prov_prvd_id = "+Prov_id ;
	    }
		// Complaint type codes are unquoted numbers, so 020000 matches 20000; types outside the
		// list are not reported.
		sql_01+=" and cmpln_typ_cd in (020000,040000,010100,070100,070202,070201,070299,070702,070703,070704,";
		sql_01+=" 070705,070706,070701,070799,070500,070402,070403,070401,050201,050202,050203,050206,";
		sql_01+=" 050204,050205 ,050207 ,050208 ,050209 ,050299 ,050101 ,050102 ,050103 ,050105 ,050104 ,050199,";
		// The closing parentheses end the type list and the inner table a.
		sql_01+=" 083010,083020 ,083030 ,081010 ,081020 ,081030 ,081099 ,010800 ,082010 ,082020 ,999999 ))a";
		// One output row per complaint type that has at least one row in either month; types with
		// no rows do not appear.
		sql_01+=" group by cmpln_typ_cd;";
		
		return sql_01;
	}
	
//	投诉类型统计（当月、上月及环比）
	public String GetCS006(String Mon,String Prov_id){
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		
		String Sql_01="";
		
		// Single-level query: one row per complaint type with the Mon count, the previous-month
		// count and the change ratio, which is returned under the alias cmpln_cnt_sum.
		Sql_01="Select cmpln_typ_cd, ";
		// Each sum keeps one month; a type with rows only in the other month gets null here.
		Sql_01+=" sum(case mon when "+Mon+" then cmpln_cnt else null end) cmpln_cnt_C,";
		Sql_01+=" sum(case mon when "+this.getLmon(Mon)+" then cmpln_cnt else null end) cmpln_cnt_L,";
		// Reuses cmpln_cnt_C and cmpln_cnt_L from the same select list, so they must be listed
		// first; a null count is read as 0 in the difference.
		Sql_01+=" ((case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end)- ";
		Sql_01+=" (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end))*1.0000/";
		// The denominator uses the same null/zero-to-1 rule as GetCS005: 3 this month against null
		// last month gives 3.0.
		Sql_01+=" (case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_sum";
		Sql_01+=" from";
		// Reads the same complaint summary table as GetCS007; only the type list differs between
		// the two builders.
		Sql_01+=" AIPVIEW.tb_sum_feenet_cmpln_mon ";
		Sql_01+=" where mon in ("+Mon+","+this.getLmon(Mon)+")";
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL) )
	    {
			Sql_01+=" and CMCC_Prov_prvd_id = "+Prov_id ;
	    }
		// Unquoted type codes, so leading zeros carry no weight: 020101 matches 20101.
		Sql_01+=" and cmpln_typ_cd in (020101 ,020102 ,020105 ,020106 ,020111 ,020103 ,020112 ,020199,";
		Sql_01+=" 020402, 020401, 020499, 020500, 020601, 020602, 020603, 020606,";
		Sql_01+=" 020604,020605, 020607, 020608, 020609, 020610, 020611, 020612, 020613, 020614)";
		// A type with no rows in either month is absent from the result.
		Sql_01+=" group by cmpln_typ_cd;";
		
		
		return Sql_01;
	}
	
//	投诉类型统计（当月、上月及环比）
	public String GetCS007(String Mon,String Prov_id){
		Mon = numeric(Mon);
		Prov_id = numeric(Prov_id);
		
		String sql_01="";
		
		// Same shape as GetCS006 over the same table: per complaint type, the two monthly counts
		// and the change ratio under cmpln_cnt_sum.
		sql_01=" Select cmpln_typ_cd,";
		sql_01+=" sum(case mon when "+Mon+" then cmpln_cnt else null end) cmpln_cnt_C,";
		sql_01+="  sum(case mon when "+this.getLmon(Mon)+" then cmpln_cnt else null end) cmpln_cnt_L,";
		
		// A null or zero previous count divides by 1, so 7 against no rows gives 7.0 and 6 against
		// 3 gives 1.0.
		sql_01+="  ( (case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end)-";
		sql_01+=" (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end) )*1.0000/(case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_sum";
		sql_01+="  from ";
		// The table is shared with GetCS006, so both reports read the same complaint counts.
		sql_01+="  AIPVIEW.tb_sum_feenet_cmpln_mon";
		sql_01+="  where mon in ("+Mon+","+this.getLmon(Mon)+") ";
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL) )
	    {
			sql_01+=" and CMCC_Prov_prvd_id = "+Prov_id ;
	    }
		// The type list is unquoted, so each code is compared as a number and leading zeros do not
		// matter.
		sql_01+="  and cmpln_typ_cd in (040101,040102,040103,040701,040702,040703, 040704, 040705,";
		sql_01+="  040901,040902, 040903, 040904,040999,040601,040602,040603,040699,041101,041102,";
		sql_01+="  041104,041103,041199,042011,042012,042015,042013,042014,042020,042060,042070,";
		sql_01+="  042030,042040,042050,042999,043001,043002,043003,043101,043102,043103,43199,049900)";
		// One row per listed type that has rows in either month.
		sql_01+="  group by cmpln_typ_cd;";
		
		return sql_01;
	}

	

// Builds SQL query strings for the reports.
	/******************************************************************
	 * 功能描述:运营商集团投诉统计（按投诉业务类型）
	 *****************************************************************/
	public String GetCS008(String Mon, String Prov_id) {
		// Both parameters are concatenated straight into the SQL, so they must be checked here
		// before any use; the result of getLmon(Mon) is not passed through numeric.
		Mon = signedNumeric(Mon);
		Prov_id = signedNumeric(Prov_id);
		String sql_01 = "";
		// One row per complaint type with counts for six data business codes in Mon (_C) and the
		// previous month (_L), the two totals, and a change ratio for each code and for the total.
		sql_01 = "select cmpln_typ_cd,";
		// Each sum keeps one business code of the Mon column; rows with other codes pass the where
		// clause but add to no column.
		sql_01 += " sum(case cmpln_data_busn_cd when 252 then  cmpln_cnt_C else null end) cmpln_cnt_252_C,";
		sql_01 += " sum(case cmpln_data_busn_cd when 283 then  cmpln_cnt_C else null end) cmpln_cnt_283_C,";
		sql_01 += " sum(case cmpln_data_busn_cd when 310 then  cmpln_cnt_C else null end) cmpln_cnt_310_C,";
		sql_01 += " sum(case cmpln_data_busn_cd when 370 then  cmpln_cnt_C else null end) cmpln_cnt_370_C,";
		sql_01 += " sum(case cmpln_data_busn_cd when 340 then  cmpln_cnt_C else null end) cmpln_cnt_340_C,";
		sql_01 += " sum(case cmpln_data_busn_cd when 410 then  cmpln_cnt_C else null end) cmpln_cnt_410_C,";
		// The total refers to the aliases summed just above in the same select list, so those sums
		// must stay ahead of it. A type with no rows for a period sums to null and counts as 0
		// here.
		sql_01 += " (case when cmpln_cnt_252_C is null then 0 else cmpln_cnt_252_C end ) +";
		sql_01 += " (case when  cmpln_cnt_283_C is null then 0 else cmpln_cnt_283_C end )+ ";
		sql_01 += " (case when cmpln_cnt_310_C is null then 0 else cmpln_cnt_310_C end ) +";
		sql_01 += " (case when cmpln_cnt_370_C is null then 0 else cmpln_cnt_370_C end) +";
		sql_01 += "(case when cmpln_cnt_340_C is null then 0 else cmpln_cnt_340_C end) +";
		sql_01 += " (case when cmpln_cnt_410_C is null then 0 else cmpln_cnt_410_C end) cmpln_cnt_sum_C,";// --本期投诉合计总数

		// Previous-month pivot; these aliases feed cmpln_cnt_sum_L and every ratio below.
		sql_01 += " sum(case cmpln_data_busn_cd when 252 then  cmpln_cnt_L else null end) cmpln_cnt_252_L,";
		sql_01 += " sum(case cmpln_data_busn_cd when 283 then  cmpln_cnt_L else null end) cmpln_cnt_283_L,";
		sql_01 += " sum(case cmpln_data_busn_cd when 310 then  cmpln_cnt_L else null end) cmpln_cnt_310_L,";
		sql_01 += " sum(case cmpln_data_busn_cd when 370 then  cmpln_cnt_L else null end) cmpln_cnt_370_L,";
		sql_01 += " sum(case cmpln_data_busn_cd when 340 then  cmpln_cnt_L else null end) cmpln_cnt_340_L,";
		sql_01 += " sum(case cmpln_data_busn_cd when 410 then  cmpln_cnt_L else null end) cmpln_cnt_410_L,";
		sql_01 += " (case when cmpln_cnt_252_L is null then 0 else cmpln_cnt_252_L end) +";
		sql_01 += " (case when  cmpln_cnt_283_L is null then 0 else cmpln_cnt_283_L end) +";
		sql_01 += " (case when cmpln_cnt_310_L is null then 0 else cmpln_cnt_310_L end )+";
		sql_01 += " (case when cmpln_cnt_370_L is null then 0 else cmpln_cnt_370_L end) +";
		sql_01 += " (case when cmpln_cnt_340_L is null then 0 else cmpln_cnt_340_L end) +";
		sql_01 += " (case when cmpln_cnt_410_L is null then 0 else cmpln_cnt_410_L end) cmpln_cnt_sum_L,";// --上期投诉合计总数
		// Multiplying by 1.0000 keeps the division from truncating to an integer. A null or zero
		// earlier-period count divides by 1 instead, so C=5, L=0 gives 5.0000, while C=12, L=10
		// gives 0.2000.
		sql_01 += " ((case when cmpln_cnt_252_C is null then 0 else cmpln_cnt_252_C end )-";
		sql_01 += " (case when cmpln_cnt_252_L is null then 0 else cmpln_cnt_252_L end ))*1.0000/(case when cmpln_cnt_252_L is null then 1 when cmpln_cnt_252_L= 0 then 1 else cmpln_cnt_252_L end) cmpln_cnt_252_per,";

		// Same ratio rule for the remaining codes: 9 against 3 gives 2.0.
		sql_01 += " ((case when cmpln_cnt_283_C is null then 0 else cmpln_cnt_283_C end)-";
		sql_01 += " (case when cmpln_cnt_283_L is null then 0 else cmpln_cnt_283_L end ) )*1.0000/(case when cmpln_cnt_283_L is null then 1 when cmpln_cnt_283_L= 0 then 1 else cmpln_cnt_283_L end) cmpln_cnt_283_per,";

		sql_01 += " ((case when cmpln_cnt_310_C is null then 0 else cmpln_cnt_310_C end) -";
		sql_01 += " (case when cmpln_cnt_310_L is null then 0 else cmpln_cnt_310_L end) )*1.0000/";
		sql_01 += " (case when cmpln_cnt_310_L is null then 1 when cmpln_cnt_310_L= 0 then 1 else cmpln_cnt_310_L end) cmpln_cnt_310_per,";

		sql_01 += " ((case when cmpln_cnt_370_C is null then 0 else cmpln_cnt_370_C end ) -";
		sql_01 += " (case when cmpln_cnt_370_L is null then 0 else cmpln_cnt_370_L end))*1.0000/";
		sql_01 += " (case when cmpln_cnt_370_L is null then 1 when cmpln_cnt_370_L= 0 then 1 else cmpln_cnt_370_L end) cmpln_cnt_370_per,";

		sql_01 += " ((case when cmpln_cnt_340_C is null then 0 else cmpln_cnt_340_C end) -";
		sql_01 += " (case when cmpln_cnt_340_L is null then 0 else cmpln_cnt_340_L end))*1.0000/";
		sql_01 += " (case when cmpln_cnt_340_L is null then 1 when cmpln_cnt_340_L= 0 then 1 else cmpln_cnt_340_L end) cmpln_cnt_340_per,";

		sql_01 += " ((case when cmpln_cnt_410_C is null then 0 else cmpln_cnt_410_C end) -";
		sql_01 += " (case when cmpln_cnt_410_L is null then 0 else cmpln_cnt_410_L end) )*1.0000/";
		sql_01 += " (case when cmpln_cnt_410_L is null then 1 when cmpln_cnt_410_L= 0 then 1 else cmpln_cnt_410_L end) cmpln_cnt_410_per,";

		// The totals are built from coalesced terms and cannot be null; a zero previous total
		// gives divisor 1, and 20 against 16 gives 0.25.
		sql_01 += " ((case when cmpln_cnt_sum_C is null then 0 else cmpln_cnt_sum_C end) -";
		sql_01 += " (case when cmpln_cnt_sum_L is null then 0 else cmpln_cnt_sum_L end))*1.0000/";
		sql_01 += " (case when cmpln_cnt_sum_L is null then 1 when cmpln_cnt_sum_L= 0 then 1 else cmpln_cnt_sum_L end) cmpln_cnt_sum_per";
		sql_01 += " from ";

		// Inner table aa returns one row per source row, with cmpln_cnt split by month.
		sql_01 += " (Select cmpln_typ_cd, cmpln_data_busn_cd,";
		// Each row's count goes into either the C or the L column according to its month, so the
		// outer sums split the two periods apart.
		sql_01 += " case mon when " + Mon + " then cmpln_cnt else null end cmpln_cnt_C,";
		sql_01 += " case mon when " + getLmon(Mon) + " then cmpln_cnt else null end cmpln_cnt_L";
		sql_01 += " from";
		sql_01 += " AIPVIEW.tb_sum_data_busn_cmplnt_mon";
		// Only Mon and the previous month are read, so each row feeds one of the two count
		// columns.
		sql_01 += " where mon in (" + Mon + "," + getLmon(Mon) + ")";
		if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) // 19999则查询全国
		{
			sql_01 += " and CMCC_Prov_prvd_id = " + Prov_id + "";
		}
		// Unquoted type codes, so leading zeros such as in 020301 do not matter; types outside the
		// list are not reported.
		sql_01 += " and cmpln_typ_cd in (020301, 020302,";
		sql_01 += "020303,";
		sql_01 += "020304,";
		sql_01 += "020305,";
		sql_01 += "070801,";
		sql_01 += "070802,";
		sql_01 += "010800,";
		sql_01 += "041000,";
		sql_01 += "999999))aa";
		// A type appears only if it has rows in either month.
		sql_01 += " group by cmpln_typ_cd;";
		return sql_01;

	}

	/******************************************************************
	 * 功能描述:运营商集团各省服务商投诉统计
	 *****************************************************************/
	public String GetCS009(String Mon, String Prov_id) {
		Mon = signedNumeric(Mon);
		Prov_id = signedNumeric(Prov_id);
		String sql_01 = "";
		// One row per province that has rows in either month: its Mon count, its previous-month
		// count and the change ratio.
		sql_01 = " select CMCC_prov_prvd_id,";
		// Sums use else null, so a province with no rows for one of the months gets null for it
		// rather than 0. The ratio below treats that null as 0.
		sql_01 += " sum(case mon when " + Mon + " then cmpln_cnt else null end) cmpln_cnt_C,";
		sql_01 += " sum(case mon when " + getLmon(Mon) + " then cmpln_cnt else null end) cmpln_cnt_L,";
		// Ratio rule: null reads as 0 and a null or zero previous count becomes 1, so 50 against
		// 40 gives 0.25.
		sql_01 += " ((case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end )-";
		sql_01 += "  (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end ) )*1.0000/(case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_per";
		// Reads the service provider complaint summary; GetCS010 reads the same table per provider
		// instead of per province.
		sql_01 += " from AIPVIEW.tb_sum_sp_cmplnt_mon";
		sql_01 += " where ";
		sql_01 += " mon in (" + Mon + "," + getLmon(Mon) + ")";
		if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) // 19999则查询全国
		{
			sql_01 += " and CMCC_Prov_prvd_id = " + Prov_id + "";
		}
		// Grouping by province keeps each province on its own row even when no province filter is
		// added.
		sql_01 += " group by CMCC_prov_prvd_id;";
		return sql_01;

	}
	/******************************************************************
	 * 功能描述:运营商集团服务商投诉统计
	 *****************************************************************/
	public String GetCS010(String Mon, String Prov_id) {
		Mon = signedNumeric(Mon);
		Prov_id = signedNumeric(Prov_id);
		String sql_01 = "";
		// Type 2 is shown as 0, but grouping is on the raw code, so type 2 and type 0 rows stay
		// separate groups with the same displayed value.
		sql_01 = " select sp_svc_cd, sp_nm,case sp_typ_cd when 2 then 0 else sp_typ_cd end sp_typ_cd, remark,";
		// Each sum keeps one month. Rows whose cmpln_cnt is not above 0 are filtered out, so a
		// provider's month sums are either positive or null.
		sql_01 += " sum(case mon when " + Mon + " then cmpln_cnt else null end) cmpln_cnt_C,";
		sql_01 += " sum(case mon when " + getLmon(Mon) + " then cmpln_cnt else null end) cmpln_cnt_L,";
		// Ratio rule as elsewhere: 3 against no rows gives 3.0, and 8 against 4 gives 1.0.
		sql_01 += " ((case when cmpln_cnt_C is null then 0 else cmpln_cnt_C end)- (case when cmpln_cnt_L is null then 0 else cmpln_cnt_L end ))*1.0000/(case when cmpln_cnt_L is null then 1 when cmpln_cnt_L= 0 then 1 else cmpln_cnt_L end) cmpln_cnt_per";
		sql_01 += "  from AIPVIEW.tb_sum_sp_cmplnt_mon ";
		sql_01 += " where ";
		// The month filter and the positive-count filter are both in WHERE, so they apply before
		// grouping.
		sql_01 += "  mon in (" + Mon + "," + getLmon(Mon) + ") ";
		// A provider whose count is not positive in either month is left out of the result
		// entirely.
		sql_01 += "  and cmpln_cnt>0 ";
		if (!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL)) // 19999则查询全国
		{
			sql_01 += " and CMCC_Prov_prvd_id = " + Prov_id + "";
		}
		// Grouping includes sp_nm and remark, so one sp_svc_cd with two different names or remarks
		// yields two rows; rows are ordered by sp_svc_cd.
		sql_01 += " group by sp_svc_cd,sp_nm,sp_typ_cd,remark order by sp_svc_cd; ";
		return sql_01;
	}

	// Report parameters are written into the SQL as numeric literals.
	private static String signedNumeric(String value) {
		// Allows one optional leading minus followed by ASCII digits: '-12' passes, while '+12', '
		// 12' and '1.2' throw. Null also throws, and the value is returned unchanged.
		if (value == null || !value.matches("-?\\d+")) {
			throw new IllegalArgumentException("Invalid numeric parameter: " + value);
		}
		return value;
	}

 // Builds the SQL text for the connection-out usage report, summed in total and per
 // province id from Str, grouped by connection index code.
 public String GetCC001(String Mon){
    // Mon is a month list checked by checkMonList further down; the province columns come from
    // Str.
    String sql_01   =    "";
    // i never changes, so Str[i] to Str[i+30] read entries 1 to 31 of Str.
    int i = 1;
    // The outer query starts from the index reference table and returns one row per
    // conn_out_idx_cd.
    sql_01   =  " select b.conn_out_idx_cd,";
    // Total columns, summed over every joined usage row regardless of province.
    sql_01   =  sql_01  + " sum(a.call_qty) call_qty_19999," ;
    sql_01   =  sql_01  + " sum(a.call_dur) call_dur_19999," ;
    sql_01   =  sql_01  + " sum(a.bas_bill_dur) bas_bill_dur_19999," ;
    
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i] + " then a.call_qty else null end) call_qty_12300," ;
    // Each province group uses its Str entry twice, as the compared id and as the alias suffix; a
    // province with no rows gets null, not 0.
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
    // The last province column has no trailing comma because FROM follows.
    sql_01   =  sql_01  + " sum(case a.CMCC_prov_prvd_id when " +  Str[i+30] + " then a.bas_bill_dur else null end) bas_bill_dur_"     + Str[i+30] + "" ;
    // The left outer join from the reference table keeps every index code, even one with no usage
    // rows.
    sql_01   =  sql_01  + " from AIPPARA.tb_ref_conn_out_index b  LEFT OUTER JOIN AIPVIEW.tb_sum_conn_out_mon_usg a ON a.conn_out_idx_cd=b.conn_out_idx_cd" ;
    // The month condition is part of ON rather than WHERE, so index codes with no usage in the
    // listed months still appear, with null sums. checkMonList throws IllegalArgumentException on
    // a malformed list, and a null list is concatenated as the word null.
    sql_01   =  sql_01  + " and a.call_mon in (" + checkMonList(Mon) + ")" ;
    // Grouped and sorted by the reference table's code; the text has no trailing semicolon.
    sql_01   =  sql_01  + " group by b.conn_out_idx_cd order by b.conn_out_idx_cd";

              
        return sql_01;
 }

	public String GetCC002(String oper_month){
		// Same layout as GetCC001 for incoming connections: one row per conn_in_idx_cd with totals
		// and three sums per Str entry.
		String sql="";
	    sql=" select b.conn_in_idx_cd,";
	    // Totals over every joined usage row regardless of province.
	    sql=sql + " sum(a.call_qty) call_qty_19999,";
	    sql=sql + " sum(a.call_dur) call_dur_19999,";
	    sql=sql + " sum(a.bas_bill_dur) bas_bill_dur_19999,";

	// one group of sums per province code in Str[1..31]
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[1] + " then a.call_qty else null end) call_qty_" + Str[1] + ",";
	// Each province uses its Str entry twice, as compared id and alias suffix, so the entry must
	// be valid in both positions.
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
	// Last province column, with no trailing comma because FROM follows.
	sql = sql + " sum(case a.CMCC_prov_prvd_id when " + Str[31] + " then a.bas_bill_dur else null end) bas_bill_dur_" + Str[31];

	    sql=sql+" from AIPPARA.tb_ref_conn_in_index b ";	    
	    // A left join from the reference table: every conn_in_idx_cd appears, with null sums when
	    // it has no usage rows.
	    sql=sql+" LEFT OUTER JOIN AIPVIEW.tb_sum_conn_in_mon_usg a ON a.conn_in_idx_cd=b.conn_in_idx_cd";
	    // The month list is an ON condition, so it filters usage rows without removing index
	    // codes; checkMonList throws on a malformed list.
	    sql=sql+" and a.call_mon in ("+checkMonList(oper_month)+")";
	    sql=sql+" group by b.conn_in_idx_cd order by b.conn_in_idx_cd";
		return sql;
	}

/**
 * Holds no state; each method only assembles SQL text and returns it without running it.
 */
    // Builds the SQL text for the CC003 report for the given settlement month.
    public String GetCC003(String Mon){
        // Mon is pasted into the SQL text, both bare and inside quotes. Accepting only one or more
        // ASCII digits keeps both forms valid literals. Null or empty input is rejected before any
        // text is built.
        if (Mon == null || !Mon.matches("\\d+")) {
            throw new IllegalArgumentException("Invalid settlement month: " + Mon);
        }
        String sql = "";

            // The output key is a prefix of the city value produced by the branches, with the
            // constant suffix appended. The value itself is ops_tele_prvd_id followed by the
            // trimmed CMCC_prov_prvd_id. Rows whose prefixes match are merged by the group by 1 at
            // the end of the derived table.
            sql = sql + " select substr(city,0,7)||'19999', ";

            // Every UNION ALL branch lines up with this list by position. The list is 27 columns:
            // 1 key, 6 for type 10, 6 for types 21-23, 6 for types 24-26, 2 sms quantities, 3 sms
            // fees and 3 totals. Adding or moving a column means doing the same in every branch.
            sql = sql + " sum(yy.out_dur_10), ";
            sql = sql + " sum(yy.in_dur_10), ";
            sql = sql + " sum(yy.tel_dur_10_sum), ";
            sql = sql + " sum(yy.pay_stlmnt_fee_10 ), ";
            sql = sql + " sum(yy.mer_stlmnt_fee_10), ";
            sql = sql + " sum(yy.stlmnt_fee_10_sum), ";



            sql = sql + " sum(yy.out_dur_2123), ";
            sql = sql + " sum(yy.in_dur_2123), ";
            sql = sql + " sum(yy.tel_dur_2123_sum),";
            sql = sql + " sum(yy.pay_stlmnt_fee_2123), ";
            sql = sql + " sum(yy.mer_stlmnt_fee_2123), ";
            sql = sql + " sum(yy.stlmnt_fee_2123_sum), ";



            sql = sql + " sum(yy.out_dur_2456), ";
            sql = sql + " sum(yy.in_dur_2456), ";
            sql = sql + " sum(yy.tel_2456_sum), ";
            sql = sql + " sum(yy.pay_stlmnt_fee_2456), ";
            sql = sql + " sum(yy.mer_stlmnt_fee_2456), ";
            sql = sql + " sum(yy.stlmnt_fee_2456_sum), ";


            // SMS quantities come from the left-joined b table and are null for pairs without SMS
            // rows; sum skips those nulls.
            sql = sql + " sum(yy.actl_out_sms_qty), ";
            sql = sql + " sum(yy.actl_in_sms_qty), ";

            sql = sql + " sum(yy.pay_stlmnt_fee_sms), ";
            sql = sql + " sum(yy.ner_stlmnt_fee_sms), ";
            sql = sql + " sum(yy.stlmnt_fee_sms), ";

            // Grand totals across voice and SMS. Inside each branch these are built from coalesced
            // parts and are never null.
            sql = sql + " sum(yy.mer_stlmnt_sum), ";
            sql = sql + " sum(yy.pay_stlmnt_sum),";
            sql = sql + " sum(yy.stlmnt_sum) ";

            sql = sql + "  from ( ";

                // UNION ALL takes its column names from its first branch. The aliases here,
                // including tel_2456_sum and ner_stlmnt_fee_sms, are the names the outer select
                // reads through yy. Renaming one here means renaming it in the outer list as well.
                sql = sql + "  select aa.ops_tele_prvd_id || trim(aa.CMCC_prov_prvd_id) city, aa.out_dur_10 out_dur_10,aa.in_dur_10 in_dur_10,";
                // SQL addition yields null if either duration is null, so a pair with only
                // outgoing type 10 traffic gets a null sum here.
                sql = sql + "  (aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum," ;
                // The stored fee is divided by 1000.00, a decimal literal, so the fraction is
                // kept. Example: 123456 becomes 123.456.
                sql = sql + "  aa.pay_stlmnt_fee_10/1000.00 pay_stlmnt_fee_10,aa.mer_stlmnt_fee_10/1000.00 mer_stlmnt_fee_10,";
                // Unlike the totals below, this difference is not null-guarded. If either fee is
                // null, the result is null. Example: mer 5000 and pay 2000 give 3.0.
                sql = sql + "  (aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum , " ;

                // Types 21 to 23 follow the same pattern as type 10: durations added, fees scaled
                // by 1000.00, and a fee difference that is null when either fee is null.
                sql = sql + "  aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum , " ;
                sql = sql + "  aa.pay_stlmnt_fee_2123/1000.00 pay_stlmnt_fee_2123,aa.mer_stlmnt_fee_2123/1000.00 mer_stlmnt_fee_2123,";
                sql = sql + " (aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum," ;

                // The alias tel_2456_sum does not follow the tel_dur_ pattern of the other groups.
                // The outer select refers to it by this exact name.
                sql = sql + "  aa.out_dur_2456 out_dur_2456, aa.in_dur_2456 in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum," ;
                sql = sql + "  aa.pay_stlmnt_fee_2456/1000.00 pay_stlmnt_fee_2456,aa.mer_stlmnt_fee_2456/1000.00 mer_stlmnt_fee_2456," ;
                sql = sql + " (aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum," ;

                // These come from the LEFT-joined sms subquery and are null when the pair has no
                // sms rows.
                sql = sql + "  b.actl_out_sms_qty actl_out_sms_qty,b.actl_in_sms_qty actl_in_sms_qty," ;
                sql = sql + "  b.pay_stlmnt_fee_sms/1000.00 pay_stlmnt_fee_sms,b.ner_stlmnt_fee_sms/1000.00 ner_stlmnt_fee_sms,";
                sql = sql + "(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms, " ;

                // Each part is mapped to 0 when null, so the total still exists when a service
                // type is absent or the LEFT join found no sms row. Example: 4000, null, 1000 and
                // null give (4000+0+1000+0)/1000.00 = 5.0.
                sql = sql + "((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end ) +" ;
                sql = sql + " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +" ;
                sql = sql + " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end ) +" ;
                sql = sql + " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum," ;



                sql = sql + " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end) +" ;
                sql = sql + " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end ) +" ;
                sql = sql + " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end ) +" ;
                sql = sql + " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end ))/1000.00 pay_stlmnt_sum, " ;

                // These read mer_stlmnt_sum and pay_stlmnt_sum from earlier in the same select
                // list. Both are sums of coalesced parts and never null, so the result is their
                // plain difference: 5.0 and 2.0 give 3.0.
                sql = sql + " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -" ;
                sql = sql + " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum " ;

                sql = sql + " from " ;

                // Pivots one row per provider pair and service type into one row per provider
                // pair. Type 10 goes to the _10 columns, 21 to 23 to the _2123 columns and 24 to
                // 26 to the _2456 columns. Any other type matches no CASE arm and adds nothing.
                // SUM over only nulls gives null, so a pair with no type 10 rows has null
                // out_dur_10.
                sql = sql + " ( select a.CMCC_prov_prvd_id,a.ops_tele_prvd_id," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10," ;
                // A CASE with three WHEN arms sends types 21, 22 and 23 into the same column, so
                // their values add together: 10, 20 and 30 give 60.
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456, " ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 " ;
                sql = sql + " from " ;

                // Collapses the detail rows to one row per CMCC_prov_prvd_id, ops_tele_prvd_id and
                // stlmnt_svc_typ before the pivot above.
                sql = sql + " ( select CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ," ;
                // The innermost grouping adds all detail rows of one provider pair and service
                // type for the month.
                sql = sql + " sum(out_dur) out_dur ,sum(in_dur) in_dur," ;
                sql = sql + " sum(mer_stlmnt_fee) mer_stlmnt_fee," ;
                sql = sql + " sum(pay_stlmnt_fee) pay_stlmnt_fee" ;

                // Mon is bare here but quoted in the subquery below. The digits-only check above
                // keeps both forms well formed.
                sql = sql + " from dwPVIEW.tb_sum_nets_voic_stlmnt where stlmnt_mon = "+Mon ;
                // This branch keeps only rows whose loc_cmcc_prvd_id is a province id that, in the
                // same month, appears with cmcc_prov_prvd_id equal to loc_cmcc_prvd_id. The branch
                // after the union applies NOT IN to cmcc_prov_prvd_id against that same id set.
                sql = sql + "  and loc_cmcc_prvd_id  in  " ;
                sql = sql + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon='"+Mon+"' ";
                sql = sql + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;


                // Closes the innermost derived table a.
                sql = sql + " group by CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ)  a" ;

                // The second grouping collapses the service types of each provider pair into one
                // pivoted row of aa.
                sql = sql + " group by a.CMCC_prov_prvd_id, a.ops_tele_prvd_id ) aa" ;

                // A LEFT join keeps every voice pair, even one with no sms rows; its b columns are
                // then null. A pair that has sms rows but no voice rows does not appear.
                sql = sql + "  LEFT OUTER JOIN " ;

                sql = sql + " ( select CMCC_prov_prvd_id ,ops_tele_prvd_id," ;
                sql = sql + " sum(actl_in_sms_qty) actl_in_sms_qty," ;
                sql = sql + " sum(actl_out_sms_qty) actl_out_sms_qty," ;
                // The mer_stlmnt_fee sum from the sms table is exposed under the alias
                // ner_stlmnt_fee_sms, and the select lists above read it by that name.
                sql = sql + " sum(mer_stlmnt_fee) ner_stlmnt_fee_sms," ;
                sql = sql + " sum(pay_stlmnt_fee) pay_stlmnt_fee_sms" ;
                // SMS rows are summed per provider pair, with the same month and location filter
                // as the voice rows of this branch.
                sql = sql + " from dwPVIEW.tb_sum_nets_sms_stlmnt" ;

                sql = sql + " where stlmnt_mon = "+Mon ;
                sql = sql + "  and loc_cmcc_prvd_id   in  " ;
                sql = sql + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon='"+Mon+"' ";
                sql = sql + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;

                sql = sql + " group by CMCC_prov_prvd_id,ops_tele_prvd_id) b" ;
                // The SMS totals are matched on both provider ids, so each voice pair gets at most
                // one SMS row.
                sql = sql + " on aa.CMCC_prov_prvd_id=b.CMCC_prov_prvd_id " ;
                sql = sql + " and aa.ops_tele_prvd_id = b.ops_tele_prvd_id" ;

                // The second branch has the same columns and source tables; only the province
                // condition differs.
                sql = sql + " union all" ;

                sql = sql + " " ;

                sql = sql + "  select aa.ops_tele_prvd_id || trim(aa.CMCC_prov_prvd_id) city, aa.out_dur_10,aa.in_dur_10,(aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum," ;
                // Aliases in later UNION ALL branches are ignored, and columns are matched by
                // position only. This branch must keep the first branch's column count and order.
                sql = sql + "  aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum , " ;

                sql = sql + "  aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum , " ;
                sql = sql + "  aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum," ;

                sql = sql + "  aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum," ;
                sql = sql + "  aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum," ;

                sql = sql + "  b.actl_out_sms_qty,b.actl_in_sms_qty," ;
                sql = sql + "  b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms, " ;

                sql = sql + "((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end ) +" ;
                sql = sql + " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +" ;
                sql = sql + " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end ) +" ;
                sql = sql + " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum," ;



                sql = sql + " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end) +" ;
                sql = sql + " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end ) +" ;
                sql = sql + " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end ) +" ;
                sql = sql + " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end ))/1000.00 pay_stlmnt_sum, " ;

                sql = sql + " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -" ;
                sql = sql + " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum " ;

                sql = sql + " from " ;

                sql = sql + " ( select a.CMCC_prov_prvd_id,a.ops_tele_prvd_id," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456, " ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 " ;
                sql = sql + " from " ;

                sql = sql + " ( select CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ," ;
                sql = sql + " sum(out_dur) out_dur ,sum(in_dur) in_dur," ;
                sql = sql + " sum(mer_stlmnt_fee) mer_stlmnt_fee," ;
                sql = sql + " sum(pay_stlmnt_fee) pay_stlmnt_fee" ;

                sql = sql + " from dwPVIEW.tb_sum_nets_voic_stlmnt where stlmnt_mon = "+Mon ;
                // The subquery keeps only ids where cmcc_prov_prvd_id equals loc_cmcc_prvd_id, and
                // a null never satisfies that equality. So the id set never holds a null, and NOT
                // IN is not emptied by one. A row whose own cmcc_prov_prvd_id is null still fails
                // NOT IN and is dropped.
                sql = sql + "  and cmcc_prov_prvd_id not in  " ;
                sql = sql + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon="+Mon ;
                sql = sql + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;


                sql = sql + " group by CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ)  a" ;

                sql = sql + " group by a.CMCC_prov_prvd_id, a.ops_tele_prvd_id ) aa" ;

                sql = sql + "  LEFT OUTER JOIN " ;

                sql = sql + " ( select CMCC_prov_prvd_id ,ops_tele_prvd_id," ;
                sql = sql + " sum(actl_in_sms_qty) actl_in_sms_qty," ;
                sql = sql + " sum(actl_out_sms_qty) actl_out_sms_qty," ;
                sql = sql + " sum(mer_stlmnt_fee) ner_stlmnt_fee_sms," ;
                sql = sql + " sum(pay_stlmnt_fee) pay_stlmnt_fee_sms" ;
                sql = sql + " from dwPVIEW.tb_sum_nets_sms_stlmnt" ;

                sql = sql + " where stlmnt_mon = "+Mon ;
                sql = sql + "  and cmcc_prov_prvd_id not  in  " ;
                sql = sql + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon= "+Mon ;
                sql = sql + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;

                sql = sql + " group by CMCC_prov_prvd_id,ops_tele_prvd_id) b" ;
                sql = sql + " on aa.CMCC_prov_prvd_id=b.CMCC_prov_prvd_id " ;
                sql = sql + " and aa.ops_tele_prvd_id = b.ops_tele_prvd_id" ;

            // group by 1 groups by the first select expression, the derived key. That sums all
            // rows in yy that share a key prefix.
            sql = sql + " ) yy group by 1 " ;

                // These branches are joined by position to the 27-column grouped result above.
                // Each must keep the same 27 columns in the same order.
                sql = sql + " union all" ;

                sql = sql + " " ;

                // This third branch repeats the first one outside the grouped yy, so its rows come
                // back one per provider pair with the full city value instead of being merged by
                // key prefix.
                sql = sql + "  select aa.ops_tele_prvd_id || trim(aa.CMCC_prov_prvd_id) city, aa.out_dur_10,aa.in_dur_10,(aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum," ;
                sql = sql + "  aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum , " ;

                sql = sql + "  aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum , " ;
                sql = sql + "  aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum," ;

                sql = sql + "  aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum," ;
                sql = sql + "  aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum," ;

                sql = sql + "  b.actl_out_sms_qty,b.actl_in_sms_qty," ;
                sql = sql + "  b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms, " ;

                sql = sql + "((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end ) +" ;
                sql = sql + " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +" ;
                sql = sql + " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end ) +" ;
                sql = sql + " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum," ;


                sql = sql + " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end) +" ;
                sql = sql + " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end ) +" ;
                sql = sql + " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end ) +" ;
                sql = sql + " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end ))/1000.00 pay_stlmnt_sum, " ;

                sql = sql + " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -" ;
                sql = sql + " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum " ;

                sql = sql + " from " ;

                sql = sql + " ( select a.CMCC_prov_prvd_id,a.ops_tele_prvd_id," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456, " ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 " ;
                sql = sql + " from " ;

                sql = sql + " ( select CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ," ;
                sql = sql + " sum(out_dur) out_dur ,sum(in_dur) in_dur," ;
                sql = sql + " sum(mer_stlmnt_fee) mer_stlmnt_fee," ;
                sql = sql + " sum(pay_stlmnt_fee) pay_stlmnt_fee" ;

                sql = sql + " from dwPVIEW.tb_sum_nets_voic_stlmnt where stlmnt_mon = "+Mon ;
                sql = sql + "  and loc_cmcc_prvd_id  in  " ;
                sql = sql + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon='"+Mon+"' ";
                sql = sql + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;


                sql = sql + " group by CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ)  a" ;

                sql = sql + " group by a.CMCC_prov_prvd_id, a.ops_tele_prvd_id ) aa" ;

                sql = sql + "  LEFT OUTER JOIN " ;

                sql = sql + " ( select CMCC_prov_prvd_id ,ops_tele_prvd_id," ;
                sql = sql + " sum(actl_in_sms_qty) actl_in_sms_qty," ;
                sql = sql + " sum(actl_out_sms_qty) actl_out_sms_qty," ;
                sql = sql + " sum(mer_stlmnt_fee) ner_stlmnt_fee_sms," ;
                sql = sql + " sum(pay_stlmnt_fee) pay_stlmnt_fee_sms" ;
                sql = sql + " from dwPVIEW.tb_sum_nets_sms_stlmnt" ;

                sql = sql + " where stlmnt_mon = "+Mon ;
                sql = sql + "  and loc_cmcc_prvd_id   in  " ;
                sql = sql + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon='"+Mon+"' ";
                sql = sql + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;

                sql = sql + " group by CMCC_prov_prvd_id,ops_tele_prvd_id) b" ;
                sql = sql + " on aa.CMCC_prov_prvd_id=b.CMCC_prov_prvd_id " ;
                sql = sql + " and aa.ops_tele_prvd_id = b.ops_tele_prvd_id" ;

                // The fourth branch likewise repeats the second, also outside the grouping.
                sql = sql + " union all" ;

                sql = sql + " " ;

                sql = sql + "  select aa.ops_tele_prvd_id || trim(aa.CMCC_prov_prvd_id) city, aa.out_dur_10,aa.in_dur_10,(aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum," ;
                sql = sql + "  aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum , " ;

                sql = sql + "  aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum , " ;
                sql = sql + "  aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum," ;

                sql = sql + "  aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum," ;
                sql = sql + "  aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum," ;

                sql = sql + "  b.actl_out_sms_qty,b.actl_in_sms_qty," ;
                sql = sql + "  b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms, " ;

                sql = sql + "((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end ) +" ;
                sql = sql + " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +" ;
                sql = sql + " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end ) +" ;
                sql = sql + " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum," ;


                sql = sql + " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end) +" ;
                sql = sql + " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end ) +" ;
                sql = sql + " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end ) +" ;
                sql = sql + " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end ))/1000.00 pay_stlmnt_sum, " ;

                sql = sql + " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -" ;
                sql = sql + " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum " ;

                sql = sql + " from " ;

                sql = sql + " ( select a.CMCC_prov_prvd_id,a.ops_tele_prvd_id," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456, " ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456," ;
                sql = sql + " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 " ;
                sql = sql + " from " ;

                sql = sql + " ( select CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ," ;
                sql = sql + " sum(out_dur) out_dur ,sum(in_dur) in_dur," ;
                sql = sql + " sum(mer_stlmnt_fee) mer_stlmnt_fee," ;
                sql = sql + " sum(pay_stlmnt_fee) pay_stlmnt_fee" ;

                sql = sql + " from dwPVIEW.tb_sum_nets_voic_stlmnt where stlmnt_mon = "+Mon ;
                sql = sql + "  and cmcc_prov_prvd_id not in  " ;
                sql = sql + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon="+Mon ;
                sql = sql + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;


                sql = sql + " group by CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ)  a" ;

                sql = sql + " group by a.CMCC_prov_prvd_id, a.ops_tele_prvd_id ) aa" ;

                sql = sql + "  LEFT OUTER JOIN " ;

                sql = sql + " ( select CMCC_prov_prvd_id ,ops_tele_prvd_id," ;
                sql = sql + " sum(actl_in_sms_qty) actl_in_sms_qty," ;
                sql = sql + " sum(actl_out_sms_qty) actl_out_sms_qty," ;
                sql = sql + " sum(mer_stlmnt_fee) ner_stlmnt_fee_sms," ;
                sql = sql + " sum(pay_stlmnt_fee) pay_stlmnt_fee_sms" ;
                sql = sql + " from dwPVIEW.tb_sum_nets_sms_stlmnt" ;

                sql = sql + " where stlmnt_mon = "+Mon ;
                sql = sql + "  and cmcc_prov_prvd_id not  in  " ;
                sql = sql + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon= "+Mon ;
                sql = sql + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;

                sql = sql + " group by CMCC_prov_prvd_id,ops_tele_prvd_id) b" ;
                sql = sql + " on aa.CMCC_prov_prvd_id=b.CMCC_prov_prvd_id " ;
                // Only this last branch ends with a semicolon, closing the whole statement.
                sql = sql + " and aa.ops_tele_prvd_id = b.ops_tele_prvd_id;" ;

        // The text is returned as built, and the caller is responsible for executing it.
        return sql;
    }

    /**
     * Builds the SQL text for the monthly voice and SMS settlement report of one province.
     */
    public String GetCC004(String Mon, String Prov_id) {
        // Both parameters must be all ASCII digits; requireDigits throws IllegalArgumentException
        // before any SQL is built and returns the values unchanged, leading zeros included.
        Mon = requireDigits(Mon, "Mon");
        Prov_id = requireDigits(Prov_id, "Prov_id");
        String sql_01 = "";

        // Three union all branches return 28 columns each. The first column joins the provider id
        // and the operator id; a null operator id is replaced by '', so the key still holds the
        // provider id. The second column is the provider name from the reference table.
        sql_01 = sql_01 + " select  aa.CMCC_prvd_id||(case when aa.ops_tele_prvd_id is null then ''else aa.ops_tele_prvd_id end)  city,"
                + "aa.CMCC_prvd_nm, aa.out_dur_10,";
        // The duration sum is null when either direction is null, and fees are scaled by 1000.00,
        // so 2500 becomes 2.5.
        sql_01 = sql_01 + " aa.in_dur_10, (aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum ,";
        sql_01 = sql_01 + " aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum ,";
        sql_01 = sql_01 + " aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum ,";
        sql_01 = sql_01 + " aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum,";
        sql_01 = sql_01 + " aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum,";
        sql_01 = sql_01 + " aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum,";
        sql_01 = sql_01 + " b.actl_out_sms_qty,b.actl_in_sms_qty,";
        sql_01 = sql_01 + " b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms,";
        // The three totals coalesce each part to 0, so they exist even without type 10 traffic or
        // SMS rows; stlmnt_sum reuses the two aliases defined just before it.
        sql_01 = sql_01 + " ((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end) +";
        sql_01 = sql_01 + " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +";
        sql_01 = sql_01 + " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end) +";
        sql_01 = sql_01 + " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum,";
        sql_01 = sql_01 + " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end )+";
        sql_01 = sql_01 + " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end) +";
        sql_01 = sql_01 + " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end) +";
        sql_01 = sql_01 + " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end))/1000.00 pay_stlmnt_sum,";
        sql_01 = sql_01 + " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -";
        sql_01 = sql_01 + " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum ";
        sql_01 = sql_01 + " from ";
        // Middle level: one row per operator and province, with the service types pivoted into the
        // _10, _2123 and _2456 columns; other types add nothing.
        sql_01 = sql_01 + " ( select a.ops_tele_prvd_id, a.CMCC_prov_prvd_id,a.CMCC_prvd_nm, a.CMCC_prvd_id,";
        sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10,";
        sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10,";
        sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10,";
        sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10,";

        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123, ";

        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 ";
        sql_01 = sql_01 + " from ";
        // Inner level sums voice detail per province, operator and service type for the month,
        // attaching the provider name and id from the reference table.
        sql_01 = sql_01
                + " ( select ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ,c.CMCC_prvd_nm CMCC_prvd_nm,";
        sql_01 = sql_01 + " c.CMCC_prvd_id CMCC_prvd_id,";
        sql_01 = sql_01 + " sum(ac.out_dur) out_dur ,sum(ac.in_dur) in_dur,";
        sql_01 = sql_01 + " sum(ac.mer_stlmnt_fee) mer_stlmnt_fee,";
        sql_01 = sql_01 + " sum(ac.pay_stlmnt_fee) pay_stlmnt_fee";
        // Comma join; its matching condition is the last where term, so only voice rows whose
        // province id appears as a provider id in the reference table are kept.
        sql_01 = sql_01 + "  from dwPVIEW.tb_sum_nets_voic_stlmnt ac , dwPPARA.tb_ref_cmcc_provider c ";
        sql_01 = sql_01 + "   where ac.stlmnt_mon = " + Mon;
        // Restricts the voice rows to the requested province.
        sql_01 = sql_01 + "  and ac.CMCC_prov_prvd_id=" + Prov_id;

        // Keeps only rows whose loc_cmcc_prvd_id is an id that appears, in the same month, with
        // equal province and location ids.
        sql_01 = sql_01 + "  and ac.loc_cmcc_prvd_id  in  ";
        sql_01 = sql_01
                + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon='"
                + Mon + "' ";
        sql_01 = sql_01 + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   ) and ";

        sql_01 = sql_01 + " ac.CMCC_prov_prvd_id=c.CMCC_prvd_id";
        sql_01 = sql_01
                + " group by ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ , c.CMCC_prvd_nm,c.CMCC_prvd_id)  a";
        // Groups by operator and province, carrying the provider name and id through to the outer
        // select.
        sql_01 = sql_01 + " group by a.ops_tele_prvd_id,a.CMCC_prov_prvd_id, a.CMCC_prvd_nm,a.CMCC_prvd_id ) aa";
        sql_01 = sql_01 + "  LEFT OUTER JOIN ";
        // SMS totals per operator and provider name for the province and month; the province id
        // itself is not returned.
        sql_01 = sql_01 + " ( select ba.ops_tele_prvd_id,c.CMCC_prvd_nm CMCC_prvd_nm,";
        sql_01 = sql_01 + " sum(ba.actl_in_sms_qty) actl_in_sms_qty,";
        sql_01 = sql_01 + " sum(ba.actl_out_sms_qty) actl_out_sms_qty,";
        sql_01 = sql_01 + " sum(ba.mer_stlmnt_fee) ner_stlmnt_fee_sms,";
        sql_01 = sql_01 + " sum(ba.pay_stlmnt_fee) pay_stlmnt_fee_sms";
        sql_01 = sql_01 + " from dwPVIEW.tb_sum_nets_sms_stlmnt ba ,dwPPARA.tb_ref_cmcc_provider c ";
        sql_01 = sql_01 + " where ba.stlmnt_mon = " + Mon;
        sql_01 = sql_01 + " and ba.CMCC_prov_prvd_id=" + Prov_id;

        sql_01 = sql_01 + "  and ba.loc_cmcc_prvd_id   in  ";
        sql_01 = sql_01
                + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon='"
                + Mon + "' ";
        sql_01 = sql_01 + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   ) and ";
        sql_01 = sql_01 + " ba.CMCC_prov_prvd_id=c.CMCC_prvd_id";
        sql_01 = sql_01 + " group by ba.ops_tele_prvd_id ,c.CMCC_prvd_nm) b";
        // Joined on operator id and provider name rather than province id; a voice row whose
        // operator has no SMS rows keeps null SMS columns.
        sql_01 = sql_01 + " on aa.ops_tele_prvd_id = b.ops_tele_prvd_id ";
        sql_01 = sql_01 + " and aa.CMCC_prvd_nm =b.CMCC_prvd_nm";

        // The second branch keeps the same 28 columns and differs only in the province condition.
        sql_01 = sql_01 + "  union all ";

        sql_01 = sql_01 + " select  aa.CMCC_prvd_id||(case when aa.ops_tele_prvd_id is null then ''else aa.ops_tele_prvd_id end)  city,"
                + "aa.CMCC_prvd_nm, aa.out_dur_10,";
        sql_01 = sql_01 + " aa.in_dur_10, (aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum ,";
        sql_01 = sql_01 + " aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum ,";
        sql_01 = sql_01 + " aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum ,";
        sql_01 = sql_01 + " aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum,";
        sql_01 = sql_01 + " aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum,";
        sql_01 = sql_01 + " aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum,";
        sql_01 = sql_01 + " b.actl_out_sms_qty,b.actl_in_sms_qty,";
        sql_01 = sql_01 + " b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms,";
        sql_01 = sql_01 + " ((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end) +";
        sql_01 = sql_01 + " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +";
        sql_01 = sql_01 + " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end) +";
        sql_01 = sql_01 + " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum,";
        sql_01 = sql_01 + " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end )+";
        sql_01 = sql_01 + " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end) +";
        sql_01 = sql_01 + " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end) +";
        sql_01 = sql_01 + " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end))/1000.00 pay_stlmnt_sum,";
        sql_01 = sql_01 + " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -";
        sql_01 = sql_01 + " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum ";
        sql_01 = sql_01 + " from ";
        sql_01 = sql_01 + " ( select a.ops_tele_prvd_id, a.CMCC_prov_prvd_id,a.CMCC_prvd_nm, a.CMCC_prvd_id,";
        sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10,";
        sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10,";
        sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10,";
        sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10,";

        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123, ";

        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456,";
        sql_01 = sql_01
                + " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 ";
        sql_01 = sql_01 + " from ";
        sql_01 = sql_01
                + " ( select ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ,c.CMCC_prvd_nm CMCC_prvd_nm,";
        sql_01 = sql_01 + " c.CMCC_prvd_id CMCC_prvd_id,";
        sql_01 = sql_01 + " sum(ac.out_dur) out_dur ,sum(ac.in_dur) in_dur,";
        sql_01 = sql_01 + " sum(ac.mer_stlmnt_fee) mer_stlmnt_fee,";
        sql_01 = sql_01 + " sum(ac.pay_stlmnt_fee) pay_stlmnt_fee";
        sql_01 = sql_01 + "  from dwPVIEW.tb_sum_nets_voic_stlmnt ac , dwPPARA.tb_ref_cmcc_provider c ";
        sql_01 = sql_01 + "   where ac.stlmnt_mon = " + Mon;
        sql_01 = sql_01 + "  and ac.CMCC_prov_prvd_id=" + Prov_id;

        // NOT IN against the same id set the first branch uses with IN. Because
        // ac.CMCC_prov_prvd_id is fixed to Prov_id, this branch returns rows only when Prov_id
        // itself is outside that set.
        sql_01 = sql_01 + "  and ac.cmcc_prov_prvd_id  not in  ";
        sql_01 = sql_01
                + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon='"
                + Mon + "' ";
        sql_01 = sql_01 + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   ) and ";

        sql_01 = sql_01 + "  ac.CMCC_prov_prvd_id=c.CMCC_prvd_id";
        sql_01 = sql_01
                + " group by ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ , c.CMCC_prvd_nm,c.CMCC_prvd_id)  a";
        sql_01 = sql_01 + " group by a.ops_tele_prvd_id,a.CMCC_prov_prvd_id, a.CMCC_prvd_nm,a.CMCC_prvd_id ) aa";
        sql_01 = sql_01 + "  LEFT OUTER JOIN ";
        sql_01 = sql_01 + " ( select ba.ops_tele_prvd_id,c.CMCC_prvd_nm CMCC_prvd_nm,";
        sql_01 = sql_01 + " sum(ba.actl_in_sms_qty) actl_in_sms_qty,";
        sql_01 = sql_01 + " sum(ba.actl_out_sms_qty) actl_out_sms_qty,";
        sql_01 = sql_01 + " sum(ba.mer_stlmnt_fee) ner_stlmnt_fee_sms,";
        sql_01 = sql_01 + " sum(ba.pay_stlmnt_fee) pay_stlmnt_fee_sms";
        sql_01 = sql_01 + " from dwPVIEW.tb_sum_nets_sms_stlmnt ba ,dwPPARA.tb_ref_cmcc_provider c ";
        sql_01 = sql_01 + " where ba.stlmnt_mon = " + Mon;
        sql_01 = sql_01 + " and ba.CMCC_prov_prvd_id=" + Prov_id;

        // The SMS side applies the same NOT IN condition, so it also yields rows only when Prov_id
        // is outside its set.
        sql_01 = sql_01 + "  and ba.cmcc_prov_prvd_id  not in  ";
        sql_01 = sql_01
                + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon='"
                + Mon + "' ";
        sql_01 = sql_01 + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   ) and ";
        sql_01 = sql_01 + " ba.CMCC_prov_prvd_id=c.CMCC_prvd_id";
        sql_01 = sql_01 + " group by ba.ops_tele_prvd_id ,c.CMCC_prvd_nm) b";
        sql_01 = sql_01 + " on aa.ops_tele_prvd_id = b.ops_tele_prvd_id ";
        sql_01 = sql_01 + " and aa.CMCC_prvd_nm =b.CMCC_prvd_nm";

        // The third branch lists providers by location id rather than by province id.
        sql_01 = sql_01 + "  union all ";
        sql_01 = sql_01
                + "  select aa.cmcc_prvd_id || (case when aa.ops_tele_prvd_id is null then ''else aa.ops_tele_prvd_id end) city,";
        sql_01 = sql_01
                + "  aa.cmcc_prvd_nm, aa.out_dur_10,aa.in_dur_10,(aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum,";
        sql_01 = sql_01
                + "   aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum ,";
        sql_01 = sql_01
                + "   aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum ,";
        sql_01 = sql_01
                + "   aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum,";
        sql_01 = sql_01
                + "   aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum,";
        sql_01 = sql_01
                + "   aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum,";
        sql_01 = sql_01 + "   b.actl_out_sms_qty,b.actl_in_sms_qty,";
        sql_01 = sql_01
                + "   b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms,";
        sql_01 = sql_01 + " ((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end) +";
        sql_01 = sql_01 + " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +";
        sql_01 = sql_01 + " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end) +";
        sql_01 = sql_01 + " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum,";
        sql_01 = sql_01 + " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end )+";
        sql_01 = sql_01 + " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end) +";
        sql_01 = sql_01 + " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end) +";
        sql_01 = sql_01 + " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end))/1000.00 pay_stlmnt_sum,";
        sql_01 = sql_01 + " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -";
        sql_01 = sql_01 + " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum ";

        sql_01 = sql_01 + "  from";
        // This middle level also keeps loc_cmcc_prvd_id, because the SMS join below matches on it.
        sql_01 = sql_01
                + "  ( select a.CMCC_prov_prvd_id,a.ops_tele_prvd_id,a.loc_cmcc_prvd_id, a.cmcc_prvd_id,";
        sql_01 = sql_01 + " a.cmcc_prvd_nm,";

        sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10,";
        sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10,";
        sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10,";
        sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10,";
        sql_01 = sql_01
                + "  sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123,";
        sql_01 = sql_01
                + "  sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123,";
        sql_01 = sql_01
                + "  sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123,";
        sql_01 = sql_01
                + "  sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123,";
        sql_01 = sql_01
                + "  sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456,";
        sql_01 = sql_01
                + "  sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456,";
        sql_01 = sql_01
                + "  sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456,";
        sql_01 = sql_01
                + "  sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 ";
        sql_01 = sql_01 + "  from";
        sql_01 = sql_01
                + "  ( select ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ,ac.loc_cmcc_prvd_id, c.cmcc_prvd_nm cmcc_prvd_nm,";
        sql_01 = sql_01 + " c.cmcc_prvd_id cmcc_prvd_id,";
        // in_dur is unqualified but refers to the voice table, since derived table c selects only
        // the provider id and name.
        sql_01 = sql_01 + "  sum(ac.out_dur) out_dur ,sum(in_dur) in_dur,";
        sql_01 = sql_01 + "  sum(ac.mer_stlmnt_fee) mer_stlmnt_fee,";
        sql_01 = sql_01 + "  sum(ac.pay_stlmnt_fee) pay_stlmnt_fee";
        sql_01 = sql_01 + "  from ";
        sql_01 = sql_01 + " (";
        // Derived table c holds reference providers whose id, cut to its first three characters
        // with '00' appended, equals Prov_id; for example 45678 gives 45600 and matches Prov_id
        // 45600.
        sql_01 = sql_01 + " select  s.cmcc_prvd_id cmcc_prvd_id, s.cmcc_prvd_nm ";
        sql_01 = sql_01 + " from dwppara.tb_ref_cmcc_provider s";
        sql_01 = sql_01 + " where substr(s.cmcc_prvd_id,1,3)||'00' = " + Prov_id + " ) c";
        // The left join from c keeps every such provider, even one with no voice rows; its voice
        // columns and operator id are then null.
        sql_01 = sql_01 + "  LEFT OUTER JOIN   dwPVIEW.tb_sum_nets_voic_stlmnt ac";
        sql_01 = sql_01 + "  on c.cmcc_prvd_id= ac.loc_cmcc_prvd_id";
        // Month and province conditions are in ON, so they limit which voice rows attach without
        // removing providers.
        sql_01 = sql_01 + "   and   ac.stlmnt_mon = " + Mon;
        sql_01 = sql_01 + "  and ac.CMCC_prov_prvd_id = " + Prov_id;
        sql_01 = sql_01 + "  and ac.loc_cmcc_prvd_id = c.cmcc_prvd_id";
        sql_01 = sql_01
                + "  group by ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ,ac.loc_cmcc_prvd_id,c.cmcc_prvd_nm,c.cmcc_prvd_id )  a";
        // Drops the provider whose id equals Prov_id itself; the test uses c's id, so providers
        // without voice rows still pass.
        sql_01 = sql_01 + " where a.cmcc_prvd_id<> " + Prov_id;
        sql_01 = sql_01
                + "  group by a.CMCC_prov_prvd_id, a.ops_tele_prvd_id ,a.loc_cmcc_prvd_id,a.cmcc_prvd_nm ,a.cmcc_prvd_id ";
        sql_01 = sql_01 + " ) aa";
        sql_01 = sql_01 + "   LEFT OUTER JOIN ";
        // SMS totals per province, operator and location provider, from an inner comma join with
        // the reference table on location id.
        sql_01 = sql_01
                + "  ( select ba.CMCC_prov_prvd_id ,ba.ops_tele_prvd_id, c.cmcc_prvd_id,c.cmcc_prvd_nm,";
        sql_01 = sql_01 + "  sum(ba.actl_in_sms_qty) actl_in_sms_qty,";
        sql_01 = sql_01 + "  sum(ba.actl_out_sms_qty) actl_out_sms_qty,";
        sql_01 = sql_01 + "  sum(ba.mer_stlmnt_fee) ner_stlmnt_fee_sms,";
        sql_01 = sql_01 + "  sum(ba.pay_stlmnt_fee) pay_stlmnt_fee_sms";
        sql_01 = sql_01 + "  from  dwppara.tb_ref_cmcc_provider c";
        sql_01 = sql_01 + "    , dwPVIEW.tb_sum_nets_sms_stlmnt ba ";
        sql_01 = sql_01 + "    where  c.cmcc_prvd_id= ba.loc_cmcc_prvd_id";
        sql_01 = sql_01 + "    and ba.stlmnt_mon = " + Mon;
        sql_01 = sql_01 + "  and ba.CMCC_prov_prvd_id = " + Prov_id;
        sql_01 = sql_01
                + "   group by ba.CMCC_prov_prvd_id,ba.ops_tele_prvd_id,ba.loc_cmcc_prvd_id,c.cmcc_prvd_id,c.cmcc_prvd_nm) b";
        // Matched on location provider and operator. A provider with no voice rows has a null
        // operator id, which never compares equal, so its SMS columns are null.
        sql_01 = sql_01 + "   on aa.loc_cmcc_prvd_id= b.cmcc_prvd_id";
        sql_01 = sql_01 + "  and aa.ops_tele_prvd_id = b.ops_tele_prvd_id";

        // No semicolon follows the last branch.
        return sql_01;
    }

	public String GetMK013(String Mon, String Prov_id) {
		
		// Mon is a month list checked inline by checkMonList. Prov_id goes through numeric only
		// when it differs from REP_PROVINCE_ALL, and a null Prov_id throws NullPointerException on
		// equals.
		String sql_01 = "";
		
		
		// Per channel type: a network point count, then three brand groups and a total. Customer
		// counts are divided by 10000.00 and amounts by 1000000.00, so 25000 new customers become
		// 2.5 and 3000000 becomes 3.0.
		sql_01 = sql_01+ "select aa.chnl_typ_cd,bb.net_pnt_qty,";//网点数量
		sql_01 = sql_01+ "  aa.mon_new_cust_qty_1/10000.00,aa.tot_cmsn_1/1000000.00, aa.mon_off_cust_qty_1/10000.00,";//互联网
		sql_01 = sql_01+ "  aa.mon_new_cust_qty_3/10000.00,aa.tot_cmsn_3/1000000.00, aa.mon_off_cust_qty_3/10000.00,";//营销专区
		sql_01 = sql_01+ "  aa.mon_new_cust_qty_2/10000.00,aa.tot_cmsn_2/1000000.00, aa.mon_off_cust_qty_2/10000.00,";//合作伙伴
		// The remaining columns come from bb, the second summary table, scaled the same way where
		// they are amounts.
		sql_01 = sql_01+ " bb.cstmz_term_sale_qty, bb.cstmz_term_sale_incm/1000000.00,bb.std_card_sale_incm/1000000.00,";//定制机及社会渠道
		sql_01 = sql_01+ "  bb.std_card_sale_qty,bb.std_card_sale_agnt_fee/1000000.00,bb.busn_prcs_rcv_cfee/1000000.00,";//业务及社会渠道
		sql_01 = sql_01+ "  bb.busn_prcs_rcv_cfee_amnt,bb.busn_prcs_rcv_cfee_cmsn/1000000.00,bb.busn_prcs_nb_open,";//业务及社会渠道
		sql_01 = sql_01+ "  bb.busn_prcs_nb_agnt_fee/1000000.00,bb.busn_prcs_bsc_svc,bb.busn_prcs_bsc_svc_agnt_fee/1000000.00,";//业务及社会渠道
		sql_01 = sql_01+ "  bb.chk_award/1000000.00,aa.mon_new_cust_qty_sum/10000.00,aa.tot_cmsn_sum/1000000.00,aa.mon_off_cust_qty_sum/10000.00";//其他指标
		sql_01 = sql_01+ "  from ";
		
		//---------互联网、营销专区、合作伙伴
		sql_01 = sql_01+ " (select a.chnl_typ_cd chnl_typ_cd,";
		// Brand 1, 3 and 2 values go to the _1, _3 and _2 columns; rows with other brand codes add
		// nothing. The outer select lists the brands in the order 1, 3, 2.
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 1 then a.mon_new_cust_qty else null end) mon_new_cust_qty_1,";//互联网_新客户数
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 1 then a.tot_cmsn  else null end) tot_cmsn_1,";//互联网_佣金
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 1 then a.mon_off_cust_qty else null end) mon_off_cust_qty_1,";//互联网 _下线用户数
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 3 then a.mon_new_cust_qty else null end) mon_new_cust_qty_3,";//营销专区_新客户数
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 3 then a.tot_cmsn else null end) tot_cmsn_3,";//营销专区_佣金
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 3 then a.mon_off_cust_qty else null end) mon_off_cust_qty_3,";//营销专区_下线用户数
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 2 then a.mon_new_cust_qty else null end) mon_new_cust_qty_2,";//合作伙伴_新客户数
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 2 then a.tot_cmsn         else null end) tot_cmsn_2,";//合作伙伴_佣金
		sql_01 = sql_01+ "  sum(case cust_brnd_cd when 2 then a.mon_off_cust_qty else null end) mon_off_cust_qty_2,";//合作伙伴_下线用户数
		// The totals reuse the brand aliases from this select list, each coalesced to 0, so a
		// channel with one brand missing still gets a total.
		sql_01 = sql_01+ "  (case when mon_new_cust_qty_1 is null then 0 else mon_new_cust_qty_1 end)+(case when mon_new_cust_qty_3 is null then 0 else mon_new_cust_qty_3 end)+(case when mon_new_cust_qty_2 is null then 0 else mon_new_cust_qty_2 end) mon_new_cust_qty_sum,";//合计_新客户数
		sql_01 = sql_01+ "  (case when tot_cmsn_1 is null then 0 else tot_cmsn_1 end)+(case when tot_cmsn_2 is null then 0 else tot_cmsn_2 end)+(case when tot_cmsn_3 is null then 0 else tot_cmsn_3 end) tot_cmsn_sum,";//合计_佣金
		sql_01 = sql_01+ "  (case when mon_off_cust_qty_1 is null then 0 else mon_off_cust_qty_1 end)+(case when mon_off_cust_qty_3 is null then 0 else mon_off_cust_qty_3 end)+(case when mon_off_cust_qty_2 is null then 0 else mon_off_cust_qty_2 end) mon_off_cust_qty_sum";//合计_下线用户数
		sql_01 = sql_01+ "  from AIPVIEW.tb_sum_chnl_statis_1 a";
		// checkMonList throws IllegalArgumentException on a malformed list; all listed months are
		// added together.
		sql_01 = sql_01+ "  where a.mon in (" + checkMonList(Mon) + ") " ;
		
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL))
		{
			// numeric rejects anything but ASCII digits, so a non-digit province id throws
			// IllegalArgumentException.
			sql_01 = sql_01+ " and a.CMCC_Prov_prvd_id = "+numeric(Prov_id);
		}
		
		sql_01 = sql_01+ "  and a.chnl_typ_cd in(110201, 110202,110203,110101,110102,210203,210204,210205,210202,210201,";
		// One list entry is the digit 1 followed by Str[20], so the channel list depends on Str's
		// contents; this list must match the one used for bb.
		sql_01 = sql_01+ "  210206, 210207,210208,210209,210210,210211,120101,120200,1"+Str[20]+",120300)";
		sql_01 = sql_01+ "  group by a.chnl_typ_cd";
		sql_01 = sql_01+ ")aa";
		
		// aa and bb are combined with a comma and matched on channel type in the final WHERE.
		sql_01 = sql_01+"  ,";
		sql_01 = sql_01+"  (select b.chnl_typ_cd chnl_typ_cd, ";
		// Per-channel sums from the second summary table for the same months and province.
		sql_01 = sql_01+"  sum(b.net_pnt_qty) net_pnt_qty,";
		sql_01 = sql_01+"  sum(b.cstmz_term_sale_qty) cstmz_term_sale_qty,";
		sql_01 = sql_01+"  sum(b.cstmz_term_sale_incm) cstmz_term_sale_incm,";
		sql_01 = sql_01+"  sum(b.std_card_sale_incm) std_card_sale_incm,";
		sql_01 = sql_01+"  sum(b.std_card_sale_qty) std_card_sale_qty,";
		sql_01 = sql_01+"  sum(b.std_card_sale_agnt_fee) std_card_sale_agnt_fee,";
		sql_01 = sql_01+"  sum(b.busn_prcs_rcv_cfee) busn_prcs_rcv_cfee,";
		sql_01 = sql_01+"  sum(b.busn_prcs_rcv_cfee_amnt) busn_prcs_rcv_cfee_amnt,";
		sql_01 = sql_01+"  sum(b.busn_prcs_rcv_cfee_cmsn) busn_prcs_rcv_cfee_cmsn,";
		sql_01 = sql_01+"  sum(b.busn_prcs_nb_open) busn_prcs_nb_open,";
		sql_01 = sql_01+"  sum(b.busn_prcs_nb_agnt_fee) busn_prcs_nb_agnt_fee,";
		sql_01 = sql_01+"  sum(b.busn_prcs_bsc_svc) busn_prcs_bsc_svc,";
		sql_01 = sql_01+"  sum(b.busn_prcs_bsc_svc_agnt_fee) busn_prcs_bsc_svc_agnt_fee,";
		sql_01 = sql_01+"  sum(b.chk_award) chk_award";
		sql_01 = sql_01+"  from AIPVIEW.tb_sum_chnl_statis_2 b";
		sql_01 = sql_01+"  where b.mon in (" + checkMonList(Mon) + ")" ;
		
		if(!Prov_id.equals(YJReportConstant.REP_PROVINCE_ALL))
		{
			sql_01 = sql_01+ " and b.CMCC_Prov_prvd_id = "+numeric(Prov_id);
		}
		
		// The unqualified chnl_typ_cd refers to b, the only table in this subquery.
		sql_01 = sql_01+"  and chnl_typ_cd in(110201, 110202,110203,110101,110102,210203,210204,210205,210202,210201,";
		sql_01 = sql_01+"           210206, 210207,210208,210209,210210,210211,120101,120200,1"+Str[20]+",120300)";
		sql_01 = sql_01+"  group by chnl_typ_cd";
	 	sql_01 = sql_01+") bb";
	 	// Inner join on channel type: a channel present in only one of the two summaries is left
	 	// out of the result.
	 	sql_01 = sql_01+ "  where aa.chnl_typ_cd=bb.chnl_typ_cd ;";
		
		return sql_01;
		
	}

/**
 * Builds the SQL text returned by GetMK026, which sums monthly and yearly
 * bill durations per province.
 */
    /**
     * Indexes 1 to 31 are read, so this array must hold at least 32 entries before GetMK026 runs.
     * Each value is inserted twice, as the compared id and as the column alias suffix, so it must
     * be valid SQL in both places.
     */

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
        // Reads the province summary table; the yearly half reads the same table and month.
        sql_01+=" from   AIPVIEW.tb_sum_prov_roamin_mon ";
        // 051 and 052 stay in this filter even though the flag folds them into 050, so their
        // durations are added to the 050 group.
        sql_01+=" where call_mon="+Mon+"and Long_Typ_cd in(010,021,022,040,050,051,052)";
        // Grouping on the flagg alias merges rows whose codes fold to the same flag into one row.
        sql_01+=" group by flagg ";

        // Both branches must list the same number of columns in the same order. A province added
        // to one half must also be added to the other. union all keeps every row, and flagg's
        // prefix tells the halves apart.
        sql_01+=" union all ";

   		// This mirrors the monthly select column for column, using the year_ durations under a
   		// 'year' prefix.
   		sql_01+=" select 'year'  || trim((case call_type_code when 03 then 02 else call_type_code end))  || trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
   		// Yearly total over all provinces, ahead of the per-province columns.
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
        // Same month and long-type filter as the monthly half, so both halves cover the same rows.
        sql_01+=" where call_mon=" + Mon+ " and Long_Typ_cd in(010,021,022,040,050,051,052)";

   		sql_01+=" group by flagg";
		// The full SQL text is written to standard output on every call.
		System.out.println("GetSql,MK026:"+sql_01);
   		// The text has no trailing semicolon.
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
        // Returns the trimmed text, so callers must use the returned value rather than the
        // original argument.
        return mon.trim();
    }

    //按省份统计当月及全年的长途计费时长
    public String GetMK027(String Mon) {
        // monthLiteral trims Mon and rejects anything but digits; the trimmed value replaces Mon
        // and is pasted unquoted into both where clauses.
        Mon = monthLiteral(Mon);
        String sql_01 = "";
        // The flag is 'monn', then the call type with 03 folded into 02, then the long type with
        // 051 and 052 folded into 050. Rows whose codes fold to the same pair share one flag and
        // are summed together.
        sql_01 += " select 'monn' || trim((case call_type_code when 03 then 02 else call_type_code end)) || ";
        sql_01 += "trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
        // Total across every province, before the per-province columns.
        sql_01 += " sum( mon_long_bill_dur) mon_long_bill_dur_19999,";
        // One column per Str entry from 1 to 31; the entry is both the compared id and the alias
        // suffix, and a province with no rows gets null.
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[1] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[1] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[2] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[2] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[3] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[3] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[4] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[4] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[5] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[5] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[6] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[6] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[7] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[7] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[8] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[8] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[9] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[9] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[10] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[10] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[11] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[11] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[12] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[12] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[13] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[13] + ",";

        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[14] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[14] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[15] +
                "then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[15] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[16] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[16] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[17] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[17] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[18] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[18] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[19] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[19] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[20] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[20] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[21] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[21] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[22] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[22] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[23] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[23] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[24] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[24] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[25] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[25] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[26] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[26] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[27] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[27] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[28] +
                "then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[28] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[29] +
                "then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[29] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[30] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[30] + ",";
        // The last monthly column has no trailing comma because FROM follows.
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[31] +
                " then  mon_long_bill_dur else null end ) mon_long_bill_dur_" +
                Str[31];

        sql_01 += " from  AIPVIEW.tb_sum_prov_roamin_mon";
        // Only the listed long types are read; 051 and 052 are included so their durations join
        // the 050 flag.
        sql_01 += " where call_mon=" + Mon +
                " and Long_Typ_cd in(010,021,022,040,051,052,050)";
        // Grouping uses the flagg alias, giving one row per flag.
        sql_01 += " group by flagg";

        // union all keeps the rows of both halves; the 'monn' and 'year' prefixes keep their flags
        // apart.
        sql_01 += " union all ";

        // The yearly half mirrors the monthly one column for column, reading year_long_bill_dur.
        sql_01 += " select 'year' || trim((case call_type_code when 03 then 02 else call_type_code end)) || trim((case long_Typ_Cd when 051 then 050 when 052 then 050 else long_Typ_Cd end )) flagg,";
        // Yearly total over every province.
        sql_01 += " sum( year_long_bill_dur) year_long_bill_dur_19999,";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[1] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[1] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[2] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[2] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[3] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[3] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[4] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[4] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[5] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[5] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[6] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[6] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[7] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[7] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[8] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[8] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[9] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[9] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[10] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[10] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[11] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[11] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[12] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[12] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[13] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[13] + ",";

        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[14] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[14] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[15] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[15] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[16] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[16] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[17] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[17] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[18] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[18] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[19] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[19] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[20] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[20] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[21] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[21] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[22] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[22] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[23] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[23] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[24] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[24] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[25] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[25] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[26] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[26] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[27] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[27] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[28] +
                "then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[28] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[29] +
                "then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[29] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[30] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[30] + ",";
        sql_01 += " sum( case CMCC_prov_prvd_id when " + Str[31] +
                " then  year_long_bill_dur else null end ) year_long_bill_dur_" +
                Str[31];

        sql_01 += " from  AIPVIEW.tb_sum_prov_roamin_mon";
        sql_01 += " where call_mon=" + Mon +
                " and Long_Typ_cd in(010,021,022,040,050,051,052)";
        sql_01 += " group by flagg";

        // The text has no trailing semicolon and no ordering.
        return sql_01;
    }

/**
 * Holds the text of a report query. The provider list comes from the static array Str, and the
 * date is passed per call.
 */
    /**
     * Shared by every instance and never set in this class, so it must be filled before GetSD001
     * runs. Entries 1 to 31 are read and entry 0 never is, so the array needs at least 32
     * elements. Each entry is pasted into the SQL twice, unquoted: once as the value compared with
     * CMCC_prov_prvd_id and once as an alias suffix. Each value must therefore be valid both as a
     * bare literal and as part of an identifier.
     */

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
        // Like the total column above, these divide by 60, so each provider is rounded up to whole
        // units of 60 too.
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
        sql_01=sql_01+" (sum( case CMCC_prov_prvd_id when "+Str[31]+" then  call_dur else null end )+59)/60 call_dur_"+Str[31]+" ";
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
        // Same table and date filter as the other branches, so cfee rows line up with the call
        // counts of each flagg.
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
        // The long_fee branch reads the same rows as every other branch.
        sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily";
        sql_01=sql_01+" where call_dt='"+Date+"'";
        sql_01=sql_01+" group by flagg";
        sql_01=sql_01+" union all";
        // The last branch repeats the grouping and per-provider split for tot_fee.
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
        // Same source and date as the other five branches.
        sql_01=sql_01+" from  AIPVIEW.tb_sum_inter_roamin_daily";
        sql_01=sql_01+" where call_dt='"+Date+"'";
        sql_01=sql_01+" group by flagg";
        // The returned text has no trailing semicolon or ordering. Rows come back in whatever
        // order the database returns them across the six branches.
        return sql_01;
    }

  // Builds a query that sums item values per business operation index, in total and pivoted by
  // province identifier, for the given month list.
  public String GetSM001(String Mon)
  {
    // Mon is a month list passed through checkMonList further down; the provider columns come from
    // Str entries 1 to 31.
    String sql = "";
    sql = sql + " select busn_oprt_idx_cd ,";
    // An item_value of '*' counts as 0 in the total and in each provider column; any other value
    // is summed as it is.
    sql = sql + " sum(case when item_value='*' then 0 else item_value end  ) item_value_10000,";

    // Each Str entry is both the compared id and the alias suffix; a provider with no rows gets
    // null rather than 0.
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
    // The last column has no trailing comma because FROM follows.
    sql = sql + " sum(case CMCC_prov_prvd_id when " + Str[31] + " then (case when item_value='*' then 0 else item_value end  ) else null end) item_value_" + Str[31];

    sql = sql + " from AIPVIEW.tb_sum_busn_oprt_mon";
    // checkMonList throws IllegalArgumentException for a malformed list; all listed months are
    // added together.
    sql = sql + " where mon in (" + checkMonList(Mon) + ")";
    // One row per index code, in code order; the text ends with a semicolon.
    sql = sql + " group by busn_oprt_idx_cd order by busn_oprt_idx_cd;";
    return sql;
  }

	
	public String GetDA010_1(String Mon){//移动补贴汇总
		// The list is checked once and the same text is reused in all eight month filters; a null
		// list passes unchanged and is concatenated as the word null.
		Mon = checkMonList(Mon);
		String sql_01="";
		// Eight branches joined by UNION, each with ten columns: the key (province id plus a block
		// suffix), a brand total, then brand 1 with its type 1 and 3 parts, brand 2 with its type
		// 2 part, and brand 3 with its type 1 and 2 parts. The suffixes 'mon_cos', 'mon_qty',
		// 'arv_qty' and 'off_qty' keep the blocks apart.
		sql_01 += " select aa.CMCC_prov_prvd_id ||'mon_cos' , ";
		sql_01 += " ((case when aa.mon_sunsidy_cost_1 is null then 0 else aa.mon_sunsidy_cost_1 end )+";
		sql_01 += " (case when aa.mon_sunsidy_cost_2 is null then 0 else aa.mon_sunsidy_cost_2 end )+";
		sql_01 += " (case when aa.mon_sunsidy_cost_3  is null then 0 else aa.mon_sunsidy_cost_3  end )";
		// Costs are divided by 100.00, so 12345 becomes 123.45. The total maps each missing brand
		// to 0, but the single-brand columns stay null.
		sql_01 += " )/100.00 mon_sunsidy_cost_sum,";
		sql_01 += " aa.mon_sunsidy_cost_1/100.00,";
		sql_01 += " aa.mon_sunsidy_cost_1_1/100.00,aa.mon_sunsidy_cost_1_3/100.00,";
		sql_01 += " aa.mon_sunsidy_cost_2/100.00,aa.mon_sunsidy_cost_2_2/100.00,";
		sql_01 += " aa.mon_sunsidy_cost_3/100.00,aa.mon_sunsidy_cost_3_1/100.00,aa.mon_sunsidy_cost_3_2/100.00";
		sql_01 += " from";
		sql_01 += " (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
		// Middle level: per province, the brand totals plus the type splits; rows of other subsidy
		// types count only in the brand totals.
		sql_01 += "   sum(a.mon_sunsidy_cost_1) mon_sunsidy_cost_1,";
		sql_01 += " sum(a.mon_sunsidy_cost_2) mon_sunsidy_cost_2,";
		sql_01 += " sum(a.mon_sunsidy_cost_3) mon_sunsidy_cost_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_cost_1 else null end) mon_sunsidy_cost_1_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_cost_1 else null end) mon_sunsidy_cost_1_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_cost_2 else null end) mon_sunsidy_cost_2_2,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_cost_3 else null end) mon_sunsidy_cost_3_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_cost_3 else null end) mon_sunsidy_cost_3_2";
		sql_01 += " from";
		// Innermost level splits mon_sunsidy_cost by brand 1, 2 or 3; other brand codes are null
		// in all three columns and drop out.
		sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,  case cust_brnd_cd when 1 then mon_sunsidy_cost else null end   mon_sunsidy_cost_1,";
		sql_01 += " case cust_brnd_cd when 2 then mon_sunsidy_cost else null end  mon_sunsidy_cost_2,";
		sql_01 += " case cust_brnd_cd when 3 then mon_sunsidy_cost else null end  mon_sunsidy_cost_3";
		sql_01 += " from AIPVIEW.tb_sum_mobile_sunsidy_2";
		// All months in the list are added together.
		sql_01 += " where mon in ("+Mon+") ";
		sql_01 += " ) a";
		sql_01 += " group by a.CMCC_prov_prvd_id ) aa ";
		//全国汇总
		sql_01 += " union";
		sql_01 += " select aa.CMCC_prov_prvd_id ||'mon_cos' , ";
		sql_01 += " ((case when aa.mon_sunsidy_cost_1 is null then 0 else aa.mon_sunsidy_cost_1 end )+";
		sql_01 += " (case when aa.mon_sunsidy_cost_2 is null then 0 else aa.mon_sunsidy_cost_2 end )+";
		sql_01 += " (case when aa.mon_sunsidy_cost_3  is null then 0 else aa.mon_sunsidy_cost_3  end )";
		sql_01 += " )/100.00 mon_sunsidy_cost_sum,";
		sql_01 += " aa.mon_sunsidy_cost_1/100.00,";
		sql_01 += " aa.mon_sunsidy_cost_1_1/100.00,aa.mon_sunsidy_cost_1_3/100.00,";
		sql_01 += " aa.mon_sunsidy_cost_2/100.00,aa.mon_sunsidy_cost_2_2/100.00,";
		sql_01 += " aa.mon_sunsidy_cost_3/100.00,aa.mon_sunsidy_cost_3_1/100.00,aa.mon_sunsidy_cost_3_2/100.00";
		sql_01 += " from";
		// Fixed key '19999' with no GROUP BY: the sums run over all provinces and exactly one row
		// is returned, even if no month matches.
		sql_01 += " (select '19999' CMCC_prov_prvd_id,";
		sql_01 += "   sum(a.mon_sunsidy_cost_1) mon_sunsidy_cost_1,";
		sql_01 += " sum(a.mon_sunsidy_cost_2) mon_sunsidy_cost_2,";
		sql_01 += " sum(a.mon_sunsidy_cost_3) mon_sunsidy_cost_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_cost_1 else null end) mon_sunsidy_cost_1_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_cost_1 else null end) mon_sunsidy_cost_1_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_cost_2 else null end) mon_sunsidy_cost_2_2,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_cost_3 else null end) mon_sunsidy_cost_3_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_cost_3 else null end) mon_sunsidy_cost_3_2";
		sql_01 += " from";
		sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,  case cust_brnd_cd when 1 then mon_sunsidy_cost else null end   mon_sunsidy_cost_1,";
		sql_01 += " case cust_brnd_cd when 2 then mon_sunsidy_cost else null end  mon_sunsidy_cost_2,";
		sql_01 += " case cust_brnd_cd when 3 then mon_sunsidy_cost else null end  mon_sunsidy_cost_3";
		sql_01 += " from AIPVIEW.tb_sum_mobile_sunsidy_2";
		sql_01 += " where mon in ("+Mon+") ";
		sql_01 += " ) a";
		sql_01 += " ) aa ";
		//补贴数量
		sql_01 += " union";
		// Quantity block: same layout as the cost block, but the values are counts and are not
		// divided.
		sql_01 += " select aa.CMCC_prov_prvd_id || 'mon_qty',";
		sql_01 += " ((case when aa.mon_sunsidy_qty_1 is null then 0 else aa.mon_sunsidy_qty_1 end )+";
		sql_01 += " (case when aa.mon_sunsidy_qty_2 is null then 0 else aa.mon_sunsidy_qty_2 end )+";
		sql_01 += " (case when aa.mon_sunsidy_qty_3  is null then 0 else aa.mon_sunsidy_qty_3  end )";
		sql_01 += " ) mon_sunsidy_qty_sum,";
		sql_01 += " aa.mon_sunsidy_qty_1,";
		sql_01 += " aa.mon_sunsidy_qty_1_1,aa.mon_sunsidy_qty_1_3,";
		sql_01 += " aa.mon_sunsidy_qty_2,aa.mon_sunsidy_qty_2_2,";
		sql_01 += " aa.mon_sunsidy_qty_3,aa.mon_sunsidy_qty_3_1,aa.mon_sunsidy_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id, ";
		sql_01 += " sum(a.mon_sunsidy_qty_1) mon_sunsidy_qty_1,";
		sql_01 += " sum(a.mon_sunsidy_qty_2) mon_sunsidy_qty_2,";
		sql_01 += " sum(a.mon_sunsidy_qty_3) mon_sunsidy_qty_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_qty_1 else null end) mon_sunsidy_qty_1_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_qty_1 else null end) mon_sunsidy_qty_1_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_qty_2 else null end) mon_sunsidy_qty_2_2,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_qty_3 else null end) mon_sunsidy_qty_3_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_qty_3 else null end) mon_sunsidy_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,  case cust_brnd_cd when 1 then mon_sunsidy_qty else null end   mon_sunsidy_qty_1,";
		sql_01 += " case cust_brnd_cd when 2 then mon_sunsidy_qty else null end  mon_sunsidy_qty_2,";
		sql_01 += " case cust_brnd_cd when 3 then mon_sunsidy_qty else null end  mon_sunsidy_qty_3";
		sql_01 += " from AIPVIEW.tb_sum_mobile_sunsidy_2";
		sql_01 += " where mon in ("+Mon+") ";
		sql_01 += " ) a";
		sql_01 += " group by a.CMCC_prov_prvd_id ) aa ";
		//全国数据
		sql_01 += " union";
		sql_01 += " select aa.CMCC_prov_prvd_id || 'mon_qty',";
		sql_01 += " ((case when aa.mon_sunsidy_qty_1 is null then 0 else aa.mon_sunsidy_qty_1 end )+";
		sql_01 += " (case when aa.mon_sunsidy_qty_2 is null then 0 else aa.mon_sunsidy_qty_2 end )+";
		sql_01 += " (case when aa.mon_sunsidy_qty_3  is null then 0 else aa.mon_sunsidy_qty_3  end )";
		sql_01 += " ) mon_sunsidy_qty_sum,";
		sql_01 += " aa.mon_sunsidy_qty_1,";
		sql_01 += " aa.mon_sunsidy_qty_1_1,aa.mon_sunsidy_qty_1_3,";
		sql_01 += " aa.mon_sunsidy_qty_2,aa.mon_sunsidy_qty_2_2,";
		sql_01 += " aa.mon_sunsidy_qty_3,aa.mon_sunsidy_qty_3_1,aa.mon_sunsidy_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select '19999' CMCC_prov_prvd_id, ";
		sql_01 += " sum(a.mon_sunsidy_qty_1) mon_sunsidy_qty_1,";
		sql_01 += " sum(a.mon_sunsidy_qty_2) mon_sunsidy_qty_2,";
		sql_01 += " sum(a.mon_sunsidy_qty_3) mon_sunsidy_qty_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_qty_1 else null end) mon_sunsidy_qty_1_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_qty_1 else null end) mon_sunsidy_qty_1_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_qty_2 else null end) mon_sunsidy_qty_2_2,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_qty_3 else null end) mon_sunsidy_qty_3_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_qty_3 else null end) mon_sunsidy_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,  case cust_brnd_cd when 1 then mon_sunsidy_qty else null end   mon_sunsidy_qty_1,";
		sql_01 += " case cust_brnd_cd when 2 then mon_sunsidy_qty else null end  mon_sunsidy_qty_2,";
		sql_01 += " case cust_brnd_cd when 3 then mon_sunsidy_qty else null end  mon_sunsidy_qty_3";
		sql_01 += " from AIPVIEW.tb_sum_mobile_sunsidy_2";
		sql_01 += " where mon in ("+Mon+") ";
		sql_01 += " ) a";
		sql_01 += " ) aa ";
		//进网数
		sql_01 += " union";
		// Same layout for mon_sunsidy_arvl_qty, keyed with the 'arv_qty' suffix.
		sql_01 += " select aa.CMCC_prov_prvd_id || 'arv_qty' , ";
		sql_01 += " ((case when aa.mon_sunsidy_arvl_qty_1 is null then 0 else aa.mon_sunsidy_arvl_qty_1 end )+";
		sql_01 += " (case when aa.mon_sunsidy_arvl_qty_2 is null then 0 else aa.mon_sunsidy_arvl_qty_2 end )+";
		sql_01 += " (case when aa.mon_sunsidy_arvl_qty_3  is null then 0 else aa.mon_sunsidy_arvl_qty_3  end )";
		sql_01 += " ) mon_sunsidy_arvl_qty_sum,";
		sql_01 += "aa.mon_sunsidy_arvl_qty_1,";
		sql_01 += " aa.mon_sunsidy_arvl_qty_1_1,aa.mon_sunsidy_arvl_qty_1_3,";
		sql_01 += " aa.mon_sunsidy_arvl_qty_2,aa.mon_sunsidy_arvl_qty_2_2,";
		sql_01 += " aa.mon_sunsidy_arvl_qty_3,aa.mon_sunsidy_arvl_qty_3_1,aa.mon_sunsidy_arvl_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
		sql_01 += " sum(a.mon_sunsidy_arvl_qty_1) mon_sunsidy_arvl_qty_1,";
		sql_01 += " sum(a.mon_sunsidy_arvl_qty_2) mon_sunsidy_arvl_qty_2,";
		sql_01 += " sum(a.mon_sunsidy_arvl_qty_3) mon_sunsidy_arvl_qty_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_arvl_qty_1 else null end) mon_sunsidy_arvl_qty_1_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_arvl_qty_1 else null end) mon_sunsidy_arvl_qty_1_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_arvl_qty_2 else null end) mon_sunsidy_arvl_qty_2_2,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_arvl_qty_3 else null end) mon_sunsidy_arvl_qty_3_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_arvl_qty_3 else null end) mon_sunsidy_arvl_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,  case cust_brnd_cd when 1 then mon_sunsidy_arvl_qty else null end   mon_sunsidy_arvl_qty_1,";
		sql_01 += " case cust_brnd_cd when 2 then mon_sunsidy_arvl_qty else null end  mon_sunsidy_arvl_qty_2,";
		sql_01 += " case cust_brnd_cd when 3 then mon_sunsidy_arvl_qty else null end  mon_sunsidy_arvl_qty_3";
		sql_01 += " from AIPVIEW.tb_sum_mobile_sunsidy_2";
		sql_01 += " where mon in ("+Mon+")";
		sql_01 += " ) a";
		sql_01 += " group by a.CMCC_prov_prvd_id ) aa ";
		//全国数据
		sql_01 += " union";
		sql_01 += " select aa.CMCC_prov_prvd_id || 'arv_qty' , ";
		sql_01 += " ((case when aa.mon_sunsidy_arvl_qty_1 is null then 0 else aa.mon_sunsidy_arvl_qty_1 end )+";
		sql_01 += " (case when aa.mon_sunsidy_arvl_qty_2 is null then 0 else aa.mon_sunsidy_arvl_qty_2 end )+";
		sql_01 += " (case when aa.mon_sunsidy_arvl_qty_3  is null then 0 else aa.mon_sunsidy_arvl_qty_3  end )";
		sql_01 += " ) mon_sunsidy_arvl_qty_sum,";
		sql_01 += "aa.mon_sunsidy_arvl_qty_1,";
		sql_01 += " aa.mon_sunsidy_arvl_qty_1_1,aa.mon_sunsidy_arvl_qty_1_3,";
		sql_01 += " aa.mon_sunsidy_arvl_qty_2,aa.mon_sunsidy_arvl_qty_2_2,";
		sql_01 += " aa.mon_sunsidy_arvl_qty_3,aa.mon_sunsidy_arvl_qty_3_1,aa.mon_sunsidy_arvl_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select '19999' CMCC_prov_prvd_id,";
		sql_01 += " sum(a.mon_sunsidy_arvl_qty_1) mon_sunsidy_arvl_qty_1,";
		sql_01 += " sum(a.mon_sunsidy_arvl_qty_2) mon_sunsidy_arvl_qty_2,";
		sql_01 += " sum(a.mon_sunsidy_arvl_qty_3) mon_sunsidy_arvl_qty_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_arvl_qty_1 else null end) mon_sunsidy_arvl_qty_1_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_arvl_qty_1 else null end) mon_sunsidy_arvl_qty_1_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_arvl_qty_2 else null end) mon_sunsidy_arvl_qty_2_2,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_arvl_qty_3 else null end) mon_sunsidy_arvl_qty_3_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_arvl_qty_3 else null end) mon_sunsidy_arvl_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,  case cust_brnd_cd when 1 then mon_sunsidy_arvl_qty else null end   mon_sunsidy_arvl_qty_1,";
		sql_01 += " case cust_brnd_cd when 2 then mon_sunsidy_arvl_qty else null end  mon_sunsidy_arvl_qty_2,";
		sql_01 += " case cust_brnd_cd when 3 then mon_sunsidy_arvl_qty else null end  mon_sunsidy_arvl_qty_3";
		sql_01 += " from AIPVIEW.tb_sum_mobile_sunsidy_2";
		sql_01 += " where mon in ("+Mon+")";
		sql_01 += " ) a";
		sql_01 += " ) aa ";
		//离网数
		sql_01 += " union";
		// Same layout for mon_sunsidy_off_qty, keyed with the 'off_qty' suffix.
		sql_01 += " select aa.CMCC_prov_prvd_id || 'off_qty' , ";
		sql_01 += " ((case when aa.mon_sunsidy_off_qty_1 is null then 0 else aa.mon_sunsidy_off_qty_1 end )+";
		sql_01 += " (case when aa.mon_sunsidy_off_qty_2 is null then 0 else aa.mon_sunsidy_off_qty_2 end )+";
		sql_01 += " (case when aa.mon_sunsidy_off_qty_3  is null then 0 else aa.mon_sunsidy_off_qty_3  end )";
		sql_01 += " ) mon_sunsidy_off_qty_sum,";
		sql_01 += " aa.mon_sunsidy_off_qty_1,";
		sql_01 += " aa.mon_sunsidy_off_qty_1_1,aa.mon_sunsidy_off_qty_1_3,";
		sql_01 += " aa.mon_sunsidy_off_qty_2,aa.mon_sunsidy_off_qty_2_2,";
		sql_01 += " aa.mon_sunsidy_off_qty_3,aa.mon_sunsidy_off_qty_3_1,aa.mon_sunsidy_off_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
		sql_01 += " sum(a.mon_sunsidy_off_qty_1) mon_sunsidy_off_qty_1,";
		sql_01 += " sum(a.mon_sunsidy_off_qty_2) mon_sunsidy_off_qty_2,";
		sql_01 += " sum(a.mon_sunsidy_off_qty_3) mon_sunsidy_off_qty_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_off_qty_1 else null end) mon_sunsidy_off_qty_1_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_off_qty_1 else null end) mon_sunsidy_off_qty_1_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_off_qty_2 else null end) mon_sunsidy_off_qty_2_2,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_off_qty_3 else null end) mon_sunsidy_off_qty_3_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_off_qty_3 else null end) mon_sunsidy_off_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,  case cust_brnd_cd when 1 then mon_sunsidy_off_qty else null end   mon_sunsidy_off_qty_1,";
		sql_01 += " case cust_brnd_cd when 2 then mon_sunsidy_off_qty else null end  mon_sunsidy_off_qty_2,";
		sql_01 += " case cust_brnd_cd when 3 then mon_sunsidy_off_qty else null end  mon_sunsidy_off_qty_3";
		sql_01 += " from AIPVIEW.tb_sum_mobile_sunsidy_2";
		sql_01 += " where mon in ("+Mon+") ";
		sql_01 += " ) a";
		sql_01 += " group by a.CMCC_prov_prvd_id ) aa ";
		//全国数据
		sql_01 += " union";
		sql_01 += " select aa.CMCC_prov_prvd_id || 'off_qty' , ";
		sql_01 += " ((case when aa.mon_sunsidy_off_qty_1 is null then 0 else aa.mon_sunsidy_off_qty_1 end )+";
		sql_01 += " (case when aa.mon_sunsidy_off_qty_2 is null then 0 else aa.mon_sunsidy_off_qty_2 end )+";
		sql_01 += " (case when aa.mon_sunsidy_off_qty_3  is null then 0 else aa.mon_sunsidy_off_qty_3  end )";
		sql_01 += " ) mon_sunsidy_off_qty_sum,";
		sql_01 += " aa.mon_sunsidy_off_qty_1,";
		sql_01 += " aa.mon_sunsidy_off_qty_1_1,aa.mon_sunsidy_off_qty_1_3,";
		sql_01 += " aa.mon_sunsidy_off_qty_2,aa.mon_sunsidy_off_qty_2_2,";
		sql_01 += " aa.mon_sunsidy_off_qty_3,aa.mon_sunsidy_off_qty_3_1,aa.mon_sunsidy_off_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select '19999' CMCC_prov_prvd_id,";
		sql_01 += " sum(a.mon_sunsidy_off_qty_1) mon_sunsidy_off_qty_1,";
		sql_01 += " sum(a.mon_sunsidy_off_qty_2) mon_sunsidy_off_qty_2,";
		sql_01 += " sum(a.mon_sunsidy_off_qty_3) mon_sunsidy_off_qty_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_off_qty_1 else null end) mon_sunsidy_off_qty_1_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_off_qty_1 else null end) mon_sunsidy_off_qty_1_3,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_off_qty_2 else null end) mon_sunsidy_off_qty_2_2,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_off_qty_3 else null end) mon_sunsidy_off_qty_3_1,";
		sql_01 += " sum(case a.mobile_sunsidy_typ_cd when 2 then a.mon_sunsidy_off_qty_3 else null end) mon_sunsidy_off_qty_3_2";
		sql_01 += " from";
		sql_01 += " (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,  case cust_brnd_cd when 1 then mon_sunsidy_off_qty else null end   mon_sunsidy_off_qty_1,";
		sql_01 += " case cust_brnd_cd when 2 then mon_sunsidy_off_qty else null end  mon_sunsidy_off_qty_2,";
		sql_01 += " case cust_brnd_cd when 3 then mon_sunsidy_off_qty else null end  mon_sunsidy_off_qty_3";
		sql_01 += " from AIPVIEW.tb_sum_mobile_sunsidy_2";
		sql_01 += " where mon in ("+Mon+") ";
		sql_01 += " ) a";
		sql_01 += " ) aa ";
		
		
		// The text has no trailing semicolon and no ordering.
		return sql_01;
	}

	
	/**
	 * 获取报表数据
	 * Builds the SQL text for the DA010_2 report: per-province rows plus a '19999' total row.
	 * @param Mon comma-separated month list placed inside "mon in (...)"
	 * @return the SQL text
	 */
	public String GetDA010_2(String Mon)
	{
		
		// Two UNION branches of thirteen columns each: the per-province rows and a total row keyed
		// '19999'.
		String sql_02="";
			   sql_02 += " select";
			   // trim removes padding from the province id in this branch; the total branch
			   // returns its constant key untrimmed.
			   sql_02 += " trim(aa.CMCC_prov_prvd_id) , ";
			   sql_02 += " ((case when aa.mon_sunsidy_incm_1 is null then 0 else aa.mon_sunsidy_incm_1 end )+";
			   sql_02 += " (case when aa.mon_sunsidy_incm_2 is null then 0 else aa.mon_sunsidy_incm_2 end )+";
			   sql_02 += " (case when aa.mon_sunsidy_incm_3  is null then 0 else aa.mon_sunsidy_incm_3  end )";
			   // Subsidy income summed over brands 1 to 3, each missing brand counted as 0, then
			   // divided by 100.00: 1000, null and 250 give 12.5.
			   sql_02 += " )/100.00 mon_sunsidy_off_qty_sum,";
			   // Each brand's income and its type splits are followed by that brand's figure from
			   // cc, the second table, all divided by 100.00.
			   sql_02 += "aa.mon_sunsidy_incm_1/100.00, aa.mon_sunsidy_incm_1_1/100.00,";
			   sql_02 += " aa.mon_sunsidy_incm_1_3/100.00, cc.mon_nbusn_incm_1/100.00, aa.mon_sunsidy_incm_2/100.00,";
			   sql_02 += " aa.mon_sunsidy_incm_2_3/100.00, cc.mon_nbusn_incm_2/100.00, aa.mon_sunsidy_incm_3/100.00,";
			   sql_02 += " aa.mon_sunsidy_incm_3_1/100.00, aa.mon_sunsidy_incm_3_3/100.00, cc.mon_nbusn_incm_3/100.00";
			   sql_02 += " from";
			   sql_02 += " (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
			   sql_02 += " sum(a.mon_sunsidy_incm_1) mon_sunsidy_incm_1,";
			   sql_02 += " sum(a.mon_sunsidy_incm_2) mon_sunsidy_incm_2,";
			   sql_02 += " sum(a.mon_sunsidy_incm_3) mon_sunsidy_incm_3,";
			   // The type splits differ per brand: brand 1 by types 1 and 3, brand 2 by type 3,
			   // brand 3 by types 1 and 3.
			   sql_02 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_incm_1 else null end) mon_sunsidy_incm_1_1,";
			   sql_02 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_1 else null end) mon_sunsidy_incm_1_3,";
			   sql_02 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_2 else null end) mon_sunsidy_incm_2_3,";
			   sql_02 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_incm_3 else null end) mon_sunsidy_incm_3_1,";
			   sql_02 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_3 else null end) mon_sunsidy_incm_3_3";
			   sql_02 += " from";
			   // Innermost level pivots mon_sunsidy_incm by brand; other brand codes drop out.
			   sql_02 += "  (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,";
			   sql_02 += "   case cust_brnd_cd when 1 then mon_sunsidy_incm else null end   mon_sunsidy_incm_1,";
			   sql_02 += "   case cust_brnd_cd when 2 then mon_sunsidy_incm else null end  mon_sunsidy_incm_2,";
			   sql_02 += "   case cust_brnd_cd when 3 then mon_sunsidy_incm else null end  mon_sunsidy_incm_3";
			   sql_02 += "   from AIPVIEW.tb_sum_mobile_sunsidy_2";
			   // checkMonList throws IllegalArgumentException on a malformed list before the text
			   // is returned.
			   sql_02 += "   where mon in ("+checkMonList(Mon)+")) a";
			   sql_02 += "   group by a.CMCC_prov_prvd_id ) aa ,";
			   // cc sums mon_nbusn_incm from the second table per province, split by brand.
			   sql_02 += " (select CMCC_prov_prvd_id,sum(mon_nbusn_incm_1) mon_nbusn_incm_1,";
			   sql_02 += "  sum(mon_nbusn_incm_2) mon_nbusn_incm_2 ,sum(mon_nbusn_incm_3) mon_nbusn_incm_3";
			   sql_02 += "  from (select CMCC_prov_prvd_id,cust_brnd_cd,";
			   sql_02 += "  case cust_brnd_cd when 1 then mon_nbusn_incm else null end   mon_nbusn_incm_1,";
			   sql_02 += "  case cust_brnd_cd when 2 then mon_nbusn_incm else null end  mon_nbusn_incm_2,";
			   sql_02 += "  case cust_brnd_cd when 3 then mon_nbusn_incm else null end  mon_nbusn_incm_3";
			   sql_02 += "  from AIPVIEW.tb_sum_mobile_sunsidy_1";
			   sql_02 += "   where mon in ("+Mon+")) c ";
			   sql_02 += "  group by CMCC_prov_prvd_id ) cc";
			   // Inner join: a province missing from either table has no row.
			   sql_02 += " where  aa.CMCC_prov_prvd_id=cc.CMCC_prov_prvd_id ";
			   // The total branch must keep the same thirteen columns in the same order.
			   sql_02 += "union ";
			   sql_02 += " select";
			   sql_02 += " aa.CMCC_prov_prvd_id , ";
			   sql_02 += " ((case when aa.mon_sunsidy_incm_1 is null then 0 else aa.mon_sunsidy_incm_1 end )+";
			   sql_02 += " (case when aa.mon_sunsidy_incm_2 is null then 0 else aa.mon_sunsidy_incm_2 end )+";
			   sql_02 += " (case when aa.mon_sunsidy_incm_3  is null then 0 else aa.mon_sunsidy_incm_3  end )";
			   sql_02 += " )/100.00 mon_sunsidy_off_qty_sum,";
			   sql_02 += "aa.mon_sunsidy_incm_1/100.00, aa.mon_sunsidy_incm_1_1/100.00,";
			   sql_02 += " aa.mon_sunsidy_incm_1_3/100.00, cc.mon_nbusn_incm_1/100.00, aa.mon_sunsidy_incm_2/100.00,";
			   sql_02 += " aa.mon_sunsidy_incm_2_3/100.00, cc.mon_nbusn_incm_2/100.00, aa.mon_sunsidy_incm_3/100.00,";
			   sql_02 += " aa.mon_sunsidy_incm_3_1/100.00, aa.mon_sunsidy_incm_3_3/100.00, cc.mon_nbusn_incm_3/100.00";
			   sql_02 += " from";
			   // A constant key with no GROUP BY gives exactly one total row on this side.
			   sql_02 += " (select '19999' CMCC_prov_prvd_id,";
			   sql_02 += " sum(a.mon_sunsidy_incm_1) mon_sunsidy_incm_1,";
			   sql_02 += " sum(a.mon_sunsidy_incm_2) mon_sunsidy_incm_2,";
			   sql_02 += " sum(a.mon_sunsidy_incm_3) mon_sunsidy_incm_3,";
			   sql_02 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_incm_1 else null end) mon_sunsidy_incm_1_1,";
			   sql_02 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_1 else null end) mon_sunsidy_incm_1_3,";
			   sql_02 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_2 else null end) mon_sunsidy_incm_2_3,";
			   sql_02 += " sum(case a.mobile_sunsidy_typ_cd when 1 then a.mon_sunsidy_incm_3 else null end) mon_sunsidy_incm_3_1,";
			   sql_02 += " sum(case a.mobile_sunsidy_typ_cd when 3 then a.mon_sunsidy_incm_3 else null end) mon_sunsidy_incm_3_3";
			   sql_02 += " from";
			   sql_02 += "  (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,";
			   sql_02 += "   case cust_brnd_cd when 1 then mon_sunsidy_incm else null end   mon_sunsidy_incm_1,";
			   sql_02 += "   case cust_brnd_cd when 2 then mon_sunsidy_incm else null end  mon_sunsidy_incm_2,";
			   sql_02 += "   case cust_brnd_cd when 3 then mon_sunsidy_incm else null end  mon_sunsidy_incm_3";
			   sql_02 += "   from AIPVIEW.tb_sum_mobile_sunsidy_2";
			   sql_02 += "   where mon in ("+Mon+")) a";
			   sql_02 += "  ) aa ,";
			   // cc uses the same constant key, so the final condition pairs the two total rows.
			   sql_02 += " (select '19999' CMCC_prov_prvd_id,sum(mon_nbusn_incm_1) mon_nbusn_incm_1,";
			   sql_02 += "  sum(mon_nbusn_incm_2) mon_nbusn_incm_2 ,sum(mon_nbusn_incm_3) mon_nbusn_incm_3";
			   sql_02 += "  from (select CMCC_prov_prvd_id,cust_brnd_cd,";
			   sql_02 += "  case cust_brnd_cd when 1 then mon_nbusn_incm else null end   mon_nbusn_incm_1,";
			   sql_02 += "  case cust_brnd_cd when 2 then mon_nbusn_incm else null end  mon_nbusn_incm_2,";
			   sql_02 += "  case cust_brnd_cd when 3 then mon_nbusn_incm else null end  mon_nbusn_incm_3";
			   sql_02 += "  from AIPVIEW.tb_sum_mobile_sunsidy_1";
			   sql_02 += "   where mon in ("+Mon+")) c ";
			   sql_02 += " ) cc";
			   // The statement ends with a semicolon.
			   sql_02 += " where  aa.CMCC_prov_prvd_id=cc.CMCC_prov_prvd_id;";
		
		return sql_02;
	}

// Builds the SQL text for the yearly mobile subsidy report.
	
	/**
	 * 取得sql(da013_1)
	 * @param Mon comma separated list of months, inserted into the "mon in (...)" clause
	 * @return the SQL text
	 */
	public String GetDA013_1 (String Mon){
	    // Mon is pasted verbatim into six "mon in (...)" lists, so it is validated before any text
	    // is built. A null Mon passes unchanged and is concatenated as the word null.
	    Mon = checkMonList(Mon);
	    // The result is six SELECTs joined by UNION: per-province rows and then one grand-total
	    // row, for cost ('yea_cos'), purchase quantity ('yea_qty') and no-discount quantity
	    // ('off_qty'). UNION pairs columns by position, so every branch must keep the same eleven
	    // columns in the same order.
	    String sql_01="";
	    
		//终端补贴总费用	   
	    sql_01=sql_01+" select aa.CMCC_prov_prvd_id ||'yea_cos' ,";
	    
	    
	    // A brand with no rows gives a null column, so each part is turned into 0 before adding.
	    // That way one missing brand does not make the total null. For example, 500, null and 200
	    // add up to 700. The per-brand columns after this stay null.
	    sql_01=sql_01+" ((case when aa.year_acum_sunsidy_cost_1 is null then 0 else aa.year_acum_sunsidy_cost_1 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_2 is null then 0 else aa.year_acum_sunsidy_cost_2 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_3  is null then 0 else aa.year_acum_sunsidy_cost_3  end )";
	    // 100.00 is a decimal literal, so the database does not truncate integer division. For
	    // example, 12345 becomes 123.45. Only the cost columns are divided.
	    sql_01=sql_01+" )/100.00 year_acum_sunsidy_cost_sum,";
	    sql_01=sql_01+" aa.year_acum_sunsidy_cost_1/100.00,";
	    sql_01=sql_01+" aa.year_acum_sunsidy_cost_1_1/100.00,aa.year_acum_sunsidy_cost_1_3/100.00,";
     
	    sql_01=sql_01+" aa.year_acum_sunsidy_cost_2/100.00,aa.year_acum_sunsidy_cost_2_2/100.00,";
        
	    sql_01=sql_01+" aa.year_acum_sunsidy_cost_3/100.00,aa.year_acum_sunsidy_cost_3_1/100.00,aa.year_acum_sunsidy_cost_3_2/100.00";
	    sql_01=sql_01+" from";
        // Middle level: per province, the brand totals and the type splits.
        sql_01=sql_01+" (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_1) year_acum_sunsidy_cost_1,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_2) year_acum_sunsidy_cost_2,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_3) year_acum_sunsidy_cost_3,";

        // Each brand is split only by the listed subsidy types: brand 1 by types 1 and 3, brand 2
        // by type 2, brand 3 by types 1 and 2. Rows with any other type count only in the brand
        // total, so a brand total can exceed the sum of its split columns.
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_cost_1 else null end) year_acum_sunsidy_cost_1_1,";
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_cost_1 else null end) year_acum_sunsidy_cost_1_3,";
       

        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_cost_2 else null end) year_acum_sunsidy_cost_2_2,";
 

        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_cost_3 else null end) year_acum_sunsidy_cost_3_1,";
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_cost_3 else null end) year_acum_sunsidy_cost_3_2";

        sql_01=sql_01+" from";
        sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
        sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
        // This pivots the single amount into three columns by cust_brnd_cd 1, 2 and 3. A row with
        // any other brand code is null in all three and drops out of every sum.
        sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+"  year_acum_sunsidy_cost_1,";
        sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+" year_acum_sunsidy_cost_2,";
        sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+" year_acum_sunsidy_cost_3";
        sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
        // Only rows of the listed months are read, and all of them are added together.
        sql_01=sql_01+" where mon in ("+Mon+")) a";
        // Grouping by province gives one row per province that has data.
        sql_01=sql_01+" group by a.CMCC_prov_prvd_id ) aa ";      
        // The first column is the province id followed by a block suffix, for example '19999' ||
        // 'yea_cos' gives '19999yea_cos'. This keeps rows from different blocks distinct, so UNION
        // does not merge them.
        sql_01=sql_01+" union";
        
        
        
        
        //总计
        sql_01=sql_01+" select aa.CMCC_prov_prvd_id ||'yea_cos' ,";       
	    sql_01=sql_01+" ((case when aa.year_acum_sunsidy_cost_1 is null then 0 else aa.year_acum_sunsidy_cost_1 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_2 is null then 0 else aa.year_acum_sunsidy_cost_2 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_cost_3  is null then 0 else aa.year_acum_sunsidy_cost_3  end )";
	    sql_01=sql_01+" )/100.00 year_acum_sunsidy_cost_sum,";
        sql_01=sql_01+" aa.year_acum_sunsidy_cost_1/100.00,";
        sql_01=sql_01+" aa.year_acum_sunsidy_cost_1_1/100.00,aa.year_acum_sunsidy_cost_1_3/100.00,";
     
        sql_01=sql_01+" aa.year_acum_sunsidy_cost_2/100.00,aa.year_acum_sunsidy_cost_2_2/100.00,";
        
        sql_01=sql_01+" aa.year_acum_sunsidy_cost_3/100.00,aa.year_acum_sunsidy_cost_3_1/100.00,aa.year_acum_sunsidy_cost_3_2/100.00";
        sql_01=sql_01+" from";
        // The constant '19999' stands in place of the province id. Because there is no GROUP BY,
        // the sums run over all provinces at once.
        sql_01=sql_01+" (select '19999' CMCC_prov_prvd_id,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_1) year_acum_sunsidy_cost_1,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_2) year_acum_sunsidy_cost_2,";
        sql_01=sql_01+" sum(a.year_acum_sunsidy_cost_3) year_acum_sunsidy_cost_3,";
        
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_cost_1 else null end) year_acum_sunsidy_cost_1_1,";
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_cost_1 else null end) year_acum_sunsidy_cost_1_3,";
        
        
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_cost_2 else null end) year_acum_sunsidy_cost_2_2,";
        
        
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_cost_3 else null end) year_acum_sunsidy_cost_3_1,";
        sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_cost_3 else null end) year_acum_sunsidy_cost_3_2";
        
        sql_01=sql_01+" from";
        sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
        sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
        sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+"  year_acum_sunsidy_cost_1,";
        sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+" year_acum_sunsidy_cost_2,";
        sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_cost else null end ";
        sql_01=sql_01+" year_acum_sunsidy_cost_3";
        sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
        sql_01=sql_01+" where mon in ("+Mon+")) a";
        // An aggregate with no GROUP BY always returns exactly one row. The total row therefore
        // appears even when no month matches: its split columns are null and its summed column is
        // 0.
        sql_01=sql_01+"  ) aa "; 
        sql_01=sql_01+" union";
        
        
        
        //终端补贴购机数量
        sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'yea_qty', ";
        
        
        sql_01=sql_01+" ((case when aa.year_acum_sunsidy_qty_1 is null then 0 else aa.year_acum_sunsidy_qty_1 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_2 is null then 0 else aa.year_acum_sunsidy_qty_2 end )+";
	    sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_3  is null then 0 else aa.year_acum_sunsidy_qty_3  end )";
        // Quantities are counts and are not divided by 100.00, unlike the cost block.
        sql_01=sql_01+" ) year_acum_sunsidy_qty_sum,";
        
        
        
        
	    // Per-brand quantities and their type splits, unscaled.
	    sql_01=sql_01+" aa.year_acum_sunsidy_qty_1,";        
	    sql_01=sql_01+" aa.year_acum_sunsidy_qty_1_1,aa.year_acum_sunsidy_qty_1_3,";	  
    

	    sql_01=sql_01+" aa.year_acum_sunsidy_qty_2,aa.year_acum_sunsidy_qty_2_2,";
	 

	    sql_01=sql_01+" aa.year_acum_sunsidy_qty_3,aa.year_acum_sunsidy_qty_3_1,aa.year_acum_sunsidy_qty_3_2";
	    sql_01=sql_01+" from";
    // Same brand and type structure as the cost block, over year_acum_sunsidy_qty.
    sql_01=sql_01+" (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id, ";
    sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_1) year_acum_sunsidy_qty_1,";
    sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_2) year_acum_sunsidy_qty_2,";
    sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_3) year_acum_sunsidy_qty_3,";


    sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_qty_1 else null end) year_acum_sunsidy_qty_1_1,";
    sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_qty_1 else null end) year_acum_sunsidy_qty_1_3,";
   



    sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_qty_2 else null end) year_acum_sunsidy_qty_2_2,";
   


    sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_qty_3 else null end) year_acum_sunsidy_qty_3_1,";
    sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_qty_3 else null end) year_acum_sunsidy_qty_3_2";

    sql_01=sql_01+" from";
    sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
    sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
    sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_qty else null end ";
    sql_01=sql_01+"  year_acum_sunsidy_qty_1,";
    sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_qty else null end ";
    sql_01=sql_01+" year_acum_sunsidy_qty_2,";
    sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_qty else null end ";
    sql_01=sql_01+" year_acum_sunsidy_qty_3";
    sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
    sql_01=sql_01+" where mon in ("+Mon+")) a";
    sql_01=sql_01+" group by a.CMCC_prov_prvd_id ) aa ";   
    
    sql_01=sql_01+" union";
    
    //总计
    sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'yea_qty', ";
    
    
    sql_01=sql_01+" ((case when aa.year_acum_sunsidy_qty_1 is null then 0 else aa.year_acum_sunsidy_qty_1 end )+";
    sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_2 is null then 0 else aa.year_acum_sunsidy_qty_2 end )+";
    sql_01=sql_01+" (case when aa.year_acum_sunsidy_qty_3  is null then 0 else aa.year_acum_sunsidy_qty_3  end )";
    sql_01=sql_01+" ) year_acum_sunsidy_qty_sum,";
    
    
    
    
    sql_01=sql_01+" aa.year_acum_sunsidy_qty_1,";        
    sql_01=sql_01+" aa.year_acum_sunsidy_qty_1_1,aa.year_acum_sunsidy_qty_1_3,";	  
    

    sql_01=sql_01+" aa.year_acum_sunsidy_qty_2,aa.year_acum_sunsidy_qty_2_2,";
 

    sql_01=sql_01+" aa.year_acum_sunsidy_qty_3,aa.year_acum_sunsidy_qty_3_1,aa.year_acum_sunsidy_qty_3_2";
    sql_01=sql_01+" from";
// Total row for quantities, returned once regardless of data.
sql_01=sql_01+" (select '19999' CMCC_prov_prvd_id, ";
sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_1) year_acum_sunsidy_qty_1,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_2) year_acum_sunsidy_qty_2,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_qty_3) year_acum_sunsidy_qty_3,";


sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_qty_1 else null end) year_acum_sunsidy_qty_1_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_qty_1 else null end) year_acum_sunsidy_qty_1_3,";




sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_qty_2 else null end) year_acum_sunsidy_qty_2_2,";



sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_qty_3 else null end) year_acum_sunsidy_qty_3_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_qty_3 else null end) year_acum_sunsidy_qty_3_2";

sql_01=sql_01+" from";
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_qty else null end ";
sql_01=sql_01+"  year_acum_sunsidy_qty_1,";
sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_qty_2,";
sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_qty_3";
sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
sql_01=sql_01+" where mon in ("+Mon+")) a";
sql_01=sql_01+" ) aa "; 
sql_01=sql_01+" union";



//终端补贴无优惠购机数量
sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'off_qty' ,";


// The off_qty block has the same layout again, over year_acum_sunsidy_off_qty.
sql_01=sql_01+" ((case when aa.year_acum_sunsidy_off_qty_1 is null then 0 else aa.year_acum_sunsidy_off_qty_1 end )+";
sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_2 is null then 0 else aa.year_acum_sunsidy_off_qty_2 end )+";
sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_3  is null then 0 else aa.year_acum_sunsidy_off_qty_3  end )";
sql_01=sql_01+" ) year_acum_sunsidy_off_qty_sum,";



sql_01=sql_01+"  aa.year_acum_sunsidy_off_qty_1,";        
sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_1_1,aa.year_acum_sunsidy_off_qty_1_3,";	  


sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_2,aa.year_acum_sunsidy_off_qty_2_2,";


sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_3,aa.year_acum_sunsidy_off_qty_3_1,aa.year_acum_sunsidy_off_qty_3_2";
sql_01=sql_01+" from";
sql_01=sql_01+" (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_1) year_acum_sunsidy_off_qty_1,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_2) year_acum_sunsidy_off_qty_2,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_3) year_acum_sunsidy_off_qty_3,";


sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_off_qty_1 else null end) year_acum_sunsidy_off_qty_1_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_off_qty_1 else null end) year_acum_sunsidy_off_qty_1_3,";



sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_off_qty_2 else null end) year_acum_sunsidy_off_qty_2_2,";



sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_off_qty_3 else null end) year_acum_sunsidy_off_qty_3_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_off_qty_3 else null end) year_acum_sunsidy_off_qty_3_2";

sql_01=sql_01+" from";
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+"  year_acum_sunsidy_off_qty_1,";
sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_off_qty_2,";
sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_off_qty_3";
sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
sql_01=sql_01+" where mon in ("+Mon+")) a";
sql_01=sql_01+" group by a.CMCC_prov_prvd_id ) aa ";  
sql_01=sql_01+" union";

//总计
sql_01=sql_01+" select aa.CMCC_prov_prvd_id || 'off_qty' ,";


sql_01=sql_01+" ((case when aa.year_acum_sunsidy_off_qty_1 is null then 0 else aa.year_acum_sunsidy_off_qty_1 end )+";
sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_2 is null then 0 else aa.year_acum_sunsidy_off_qty_2 end )+";
sql_01=sql_01+" (case when aa.year_acum_sunsidy_off_qty_3  is null then 0 else aa.year_acum_sunsidy_off_qty_3  end )";
sql_01=sql_01+" ) year_acum_sunsidy_off_qty_sum,";



sql_01=sql_01+"  aa.year_acum_sunsidy_off_qty_1,";        
sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_1_1,aa.year_acum_sunsidy_off_qty_1_3,";	  


sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_2,aa.year_acum_sunsidy_off_qty_2_2,";


sql_01=sql_01+" aa.year_acum_sunsidy_off_qty_3,aa.year_acum_sunsidy_off_qty_3_1,aa.year_acum_sunsidy_off_qty_3_2";
sql_01=sql_01+" from";
// Total row for the off_qty block.
sql_01=sql_01+" (select '19999' CMCC_prov_prvd_id,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_1) year_acum_sunsidy_off_qty_1,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_2) year_acum_sunsidy_off_qty_2,";
sql_01=sql_01+" sum(a.year_acum_sunsidy_off_qty_3) year_acum_sunsidy_off_qty_3,";


sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_off_qty_1 else null end) year_acum_sunsidy_off_qty_1_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_off_qty_1 else null end) year_acum_sunsidy_off_qty_1_3,";



sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_off_qty_2 else null end) year_acum_sunsidy_off_qty_2_2,";



sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_off_qty_3 else null end) year_acum_sunsidy_off_qty_3_1,";
sql_01=sql_01+" sum(case a.mobile_sunsidy_typ_cd when 2 then a.year_acum_sunsidy_off_qty_3 else null end) year_acum_sunsidy_off_qty_3_2";

sql_01=sql_01+" from";
sql_01=sql_01+" (select CMCC_prov_prvd_id,cust_brnd_cd,";
sql_01=sql_01+" mobile_sunsidy_typ_cd, ";
sql_01=sql_01+" case cust_brnd_cd when 1 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+"  year_acum_sunsidy_off_qty_1,";
sql_01=sql_01+" case cust_brnd_cd when 2 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_off_qty_2,";
sql_01=sql_01+" case cust_brnd_cd when 3 then year_acum_sunsidy_off_qty else null end ";
sql_01=sql_01+" year_acum_sunsidy_off_qty_3";
sql_01=sql_01+" from AIPVIEW.tb_sum_mobile_sunsidy_2";
sql_01=sql_01+" where mon in ("+Mon+")) a";
// The last branch closes the statement without a semicolon.
sql_01=sql_01+" ) aa "; 



		return sql_01;
	}
	
	/**
	 * Accepts a comma separated list whose items are numbers or quoted SQL string literals.
	 */
	private static String checkMonList(String mon) {
		// Null is returned unchanged without any check.
		if (mon == null) {
			return mon;
		}
		// The limit -1 keeps trailing empty items, so "201101," or an empty string yields an empty
		// item that fails both patterns and is rejected.
		for (String item : mon.split(",", -1)) {
			String v = item.trim();
			// An item must be either only digits or a single-quoted literal whose inner quotes are
			// doubled. Surrounding spaces are ignored by trim, so " 201101 , '201102' " passes. An
			// item like 'a'b' fails because its inner quote is not doubled. The whole original
			// string is returned, not the trimmed items.
			if (!v.matches("\\d+") && !v.matches("'(?:[^']|'')*'")) {
				throw new IllegalArgumentException("Invalid month list: " + mon);
			}
		}
		// Returns the original string unchanged, spaces included, so the caller pastes exactly
		// what was checked.
		return mon;
	}
	
	

// Builds the DA013_2 report SQL for the given month: one row per province, plus a '19999' row with the totals over all provinces.
public String GetDA013_2(String yearandmon){
// The month goes into quoted SQL literals, so embedded quotes are doubled.
if (yearandmon != null) yearandmon = yearandmon.replace("'", "''");
String sql_02="";
sql_02=sql_02+" select";
// trim removes padding from the province id; the total branch returns its constant key untrimmed.
sql_02=sql_02+" trim(aa.CMCC_prov_prvd_id), ";
// Each brand total is null-coalesced to 0 so one missing brand does not make the whole sum null;
// dividing by 100.00 scales, e.g. 12345 to 123.45.
sql_02=sql_02+" ((case when aa.year_acum_sunsidy_incm_1 is null then 0 else aa.year_acum_sunsidy_incm_1 end )+";
sql_02=sql_02+" (case when aa.year_acum_sunsidy_incm_2 is null then 0 else aa.year_acum_sunsidy_incm_2 end )+";
sql_02=sql_02+" (case when aa.year_acum_sunsidy_incm_3  is null then 0 else aa.year_acum_sunsidy_incm_3  end ) )/100.00 year_acum_sunsidy_incm_sum,";
// The single-brand columns are not coalesced and stay null when a province has no rows for that
// brand.
sql_02=sql_02+" aa.year_acum_sunsidy_incm_1/100.00, aa.year_acum_sunsidy_incm_1_1/100.00,";
// Each brand's income and splits are followed by that brand's year_acum_tot_incm from cc.
sql_02=sql_02+" aa.year_acum_sunsidy_incm_1_3/100.00, cc.year_acum_tot_incm_1/100.00, aa.year_acum_sunsidy_incm_2/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_2_3/100.00, cc.year_acum_tot_incm_2/100.00, aa.year_acum_sunsidy_incm_3/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_3_1/100.00, aa.year_acum_sunsidy_incm_3_3/100.00, cc.year_acum_tot_incm_3/100.00";
sql_02=sql_02+" from";
sql_02=sql_02+" (select a.CMCC_prov_prvd_id CMCC_prov_prvd_id,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_1) year_acum_sunsidy_incm_1,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_2) year_acum_sunsidy_incm_2,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_3) year_acum_sunsidy_incm_3,";
// The else null branch leaves rows of other subsidy types out of the sum, so a province with no
// type 1 or type 3 rows gets null here, not 0.
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_1,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_3,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_2 else null end) year_acum_sunsidy_incm_2_3,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_1,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_3";
sql_02=sql_02+" from";
sql_02=sql_02+"  (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,";
// Pivots cust_brnd_cd 1, 2 and 3 into separate columns; rows with any other brand code yield only
// nulls, which the sums ignore.
sql_02=sql_02+"   case cust_brnd_cd when 1 then year_acum_sunsidy_incm else null end   year_acum_sunsidy_incm_1,";
sql_02=sql_02+"   case cust_brnd_cd when 2 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_2,";
sql_02=sql_02+"   case cust_brnd_cd when 3 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_3";
// A null month is concatenated as the text null, so the filter becomes mon = 'null'.
sql_02=sql_02+"   from AIPVIEW.tb_sum_mobile_sunsidy_2 where mon = '"+yearandmon+"' ) a";
sql_02=sql_02+"   group by a.CMCC_prov_prvd_id ) aa ,";
// cc sums year_acum_tot_incm per province from the second table, pivoted by brand.
sql_02=sql_02+" (select CMCC_prov_prvd_id,sum(year_acum_tot_incm_1) year_acum_tot_incm_1,";
sql_02=sql_02+"  sum(year_acum_tot_incm_2) year_acum_tot_incm_2 ,sum(year_acum_tot_incm_3) year_acum_tot_incm_3";
sql_02=sql_02+"  from (select CMCC_prov_prvd_id,cust_brnd_cd,";
sql_02=sql_02+"  case cust_brnd_cd when 1 then year_acum_tot_incm else null end   year_acum_tot_incm_1,";
sql_02=sql_02+"  case cust_brnd_cd when 2 then year_acum_tot_incm else null end  year_acum_tot_incm_2,";
sql_02=sql_02+"  case cust_brnd_cd when 3 then year_acum_tot_incm else null end  year_acum_tot_incm_3";
// Same month filter as aa, using the value with its quotes doubled.
sql_02=sql_02+"  from AIPVIEW.tb_sum_mobile_sunsidy_1 where mon = '"+yearandmon+"')a";
sql_02=sql_02+"  group by CMCC_prov_prvd_id ) cc";
// Inner join: a province present in only one of the two tables gets no row in the report.
sql_02=sql_02+" where  aa.CMCC_prov_prvd_id=cc.CMCC_prov_prvd_id  ";
// The second branch must keep the same column count and order as the first; union also drops exact
// duplicate rows.
sql_02=sql_02+"union ";
sql_02=sql_02+" select";
// The total branch's key is the constant '19999' and is not trimmed.
sql_02=sql_02+" aa.CMCC_prov_prvd_id , ";
sql_02=sql_02+" ((case when aa.year_acum_sunsidy_incm_1 is null then 0 else aa.year_acum_sunsidy_incm_1 end )+";
sql_02=sql_02+" (case when aa.year_acum_sunsidy_incm_2 is null then 0 else aa.year_acum_sunsidy_incm_2 end )+";
sql_02=sql_02+" (case when aa.year_acum_sunsidy_incm_3  is null then 0 else aa.year_acum_sunsidy_incm_3  end ) )/100.00 year_acum_sunsidy_incm_sum,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_1/100.00, aa.year_acum_sunsidy_incm_1_1/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_1_3/100.00, cc.year_acum_tot_incm_1/100.00, aa.year_acum_sunsidy_incm_2/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_2_3/100.00, cc.year_acum_tot_incm_2/100.00, aa.year_acum_sunsidy_incm_3/100.00,";
sql_02=sql_02+" aa.year_acum_sunsidy_incm_3_1/100.00, aa.year_acum_sunsidy_incm_3_3/100.00, cc.year_acum_tot_incm_3/100.00";
sql_02=sql_02+" from";
// Without group by this aggregates every row of the month into exactly one row, even when the
// month has no data, in which case all sums are null.
sql_02=sql_02+" (select '19999' CMCC_prov_prvd_id,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_1) year_acum_sunsidy_incm_1,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_2) year_acum_sunsidy_incm_2,";
sql_02=sql_02+" sum(a.year_acum_sunsidy_incm_3) year_acum_sunsidy_incm_3,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_1,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_1 else null end) year_acum_sunsidy_incm_1_3,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_2 else null end) year_acum_sunsidy_incm_2_3,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 1 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_1,";
sql_02=sql_02+" sum(case a.mobile_sunsidy_typ_cd when 3 then a.year_acum_sunsidy_incm_3 else null end) year_acum_sunsidy_incm_3_3";
sql_02=sql_02+" from";
sql_02=sql_02+"  (select CMCC_prov_prvd_id,cust_brnd_cd, mobile_sunsidy_typ_cd,";
sql_02=sql_02+"   case cust_brnd_cd when 1 then year_acum_sunsidy_incm else null end   year_acum_sunsidy_incm_1,";
sql_02=sql_02+"   case cust_brnd_cd when 2 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_2,";
sql_02=sql_02+"   case cust_brnd_cd when 3 then year_acum_sunsidy_incm else null end  year_acum_sunsidy_incm_3";
sql_02=sql_02+"   from AIPVIEW.tb_sum_mobile_sunsidy_2 where mon = '"+yearandmon+"' ) a";
sql_02=sql_02+"   ) aa ,";
// Uses the same constant key as the subquery above so the join on the last line pairs the two
// single total rows.
sql_02=sql_02+" (select '19999' CMCC_prov_prvd_id,sum(year_acum_tot_incm_1) year_acum_tot_incm_1,";
sql_02=sql_02+"  sum(year_acum_tot_incm_2) year_acum_tot_incm_2 ,sum(year_acum_tot_incm_3) year_acum_tot_incm_3";
sql_02=sql_02+"  from (select CMCC_prov_prvd_id,cust_brnd_cd,";
sql_02=sql_02+"  case cust_brnd_cd when 1 then year_acum_tot_incm else null end   year_acum_tot_incm_1,";
sql_02=sql_02+"  case cust_brnd_cd when 2 then year_acum_tot_incm else null end  year_acum_tot_incm_2,";
sql_02=sql_02+"  case cust_brnd_cd when 3 then year_acum_tot_incm else null end  year_acum_tot_incm_3";
sql_02=sql_02+"  from AIPVIEW.tb_sum_mobile_sunsidy_1 where mon = '"+yearandmon+"')a";
sql_02=sql_02+"  ) cc";
// The statement ends with a semicolon after the total branch.
sql_02=sql_02+" where  aa.CMCC_prov_prvd_id=cc.CMCC_prov_prvd_id;";
return sql_02;
}
}
