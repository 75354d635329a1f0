/*
 * Builds, as one SQL string, a network settlement report for one month that combines voice figures
 * and SMS figures per pair of provider ids. The voice rows are summed per pair, with service types
 * split into three groups: type 10 alone, types 21 to 23 together, and types 24 to 26 together.
 * The SMS rows are summed per pair and left-joined onto the voice figures. The statement runs two
 * filtered variants of that query twice. The first run is rolled up under a shortened key, and the
 * second is appended below it unchanged as one row per pair. GetCC003 checks the month with
 * checkMonth before putting it into the text.
 */
package com.jalnovia.yjreport.jspreport;

/**
 * Holds no fields. Each GetCC003 call builds a new string, so calls share no state and can run in
 * any order.
 */
public class GetReportSql {

  /**
   * Builds the SQL text of the CC003 report for the given settlement month.
   */
  public String GetCC003(String Mon)
  {
    // Runs before any text is built, so a null, empty or non-numeric month throws
    // IllegalArgumentException and no partial SQL is ever returned.
    checkMonth(Mon);
    String sql_01 = "";
        // Outer select over the union of the first two branches: column 1 is the rolled-up key,
        // followed by 26 sums whose positions match the 26 columns after city in every branch. The
        // key takes the leading part of city as substr(city,0,7) returns it and appends '19999',
        // so several cities sharing that prefix fold into one row.
        sql_01 += " select substr(city,0,7)||'19999', " ;
        // SQL sum skips nulls, so a group returns null here only when every merged row had null in
        // that column.
        sql_01 += " sum(yy.out_dur_10), " ;
        sql_01 += " sum(yy.in_dur_10), " ;
        sql_01 += " sum(yy.tel_dur_10_sum), " ;
        sql_01 += " sum(yy.pay_stlmnt_fee_10 ), " ;
        sql_01 += " sum(yy.mer_stlmnt_fee_10), " ;
        sql_01 += " sum(yy.stlmnt_fee_10_sum), " ;
        sql_01 += " sum(yy.out_dur_2123), " ;
        sql_01 += " sum(yy.in_dur_2123), " ;
        sql_01 += " sum(yy.tel_dur_2123_sum)," ;
        sql_01 += " sum(yy.pay_stlmnt_fee_2123), " ;
        sql_01 += " sum(yy.mer_stlmnt_fee_2123), " ;
        sql_01 += " sum(yy.stlmnt_fee_2123_sum), " ;
        sql_01 += " sum(yy.out_dur_2456), " ;
        sql_01 += " sum(yy.in_dur_2456), " ;
        sql_01 += " sum(yy.tel_2456_sum), " ;
        sql_01 += " sum(yy.pay_stlmnt_fee_2456), " ;
        sql_01 += " sum(yy.mer_stlmnt_fee_2456), " ;
        sql_01 += " sum(yy.stlmnt_fee_2456_sum), " ;
        sql_01 += " sum(yy.actl_out_sms_qty), " ;
        sql_01 += " sum(yy.actl_in_sms_qty), " ;
        sql_01 += " sum(yy.pay_stlmnt_fee_sms), " ;
        sql_01 += " sum(yy.ner_stlmnt_fee_sms), " ;
        sql_01 += " sum(yy.stlmnt_fee_sms), " ;

        // Three totals that come last in each branch: merged fees, paid fees and their difference.
        sql_01 += " sum(yy.mer_stlmnt_sum), " ;
        sql_01 += " sum(yy.pay_stlmnt_sum)," ;
        sql_01 += " sum(yy.stlmnt_sum) " ;

        // The derived table yy holds only the first two branches, up to the closing "yy group by
        // 1"; the later branches sit outside it and are not rolled up.
        sql_01 += "  from ( " ;

        // The city key joins the two provider ids with trim removing padding from the second; for
        // example '12' and '345 ' give '12345'.
        sql_01 += "  select aa.ops_tele_prvd_id || trim(aa.CMCC_prov_prvd_id) city, aa.out_dur_10 out_dur_10,aa.in_dur_10 in_dur_10," ;
        // Plain addition, so a pair with no type-10 rows has null out_dur_10 and this sum is then
        // null as well; only the three totals further down turn nulls into 0.
        sql_01 += "  (aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum," ;
        // Fees are divided by the decimal literal 1000.00, so a stored 12345 is reported as
        // 12.345. Each per-group difference subtracts the paid fee from the merged fee before
        // dividing.
        sql_01 += "  aa.pay_stlmnt_fee_10/1000.00 pay_stlmnt_fee_10,aa.mer_stlmnt_fee_10/1000.00 mer_stlmnt_fee_10," ;
        sql_01 += "  (aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum , " ;

        sql_01 += "  aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum , " ;
        sql_01 += "  aa.pay_stlmnt_fee_2123/1000.00 pay_stlmnt_fee_2123,aa.mer_stlmnt_fee_2123/1000.00 mer_stlmnt_fee_2123," ;
        sql_01 += " (aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum," ;

        sql_01 += "  aa.out_dur_2456 out_dur_2456, aa.in_dur_2456 in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum," ;
        sql_01 += "  aa.pay_stlmnt_fee_2456/1000.00 pay_stlmnt_fee_2456,aa.mer_stlmnt_fee_2456/1000.00 mer_stlmnt_fee_2456," ;
        sql_01 += " (aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum," ;

        // These columns come from b, so they are null whenever the left join found no SMS row for
        // the pair.
        sql_01 += "  b.actl_out_sms_qty actl_out_sms_qty,b.actl_in_sms_qty actl_in_sms_qty," ;
        sql_01 += "  b.pay_stlmnt_fee_sms/1000.00 pay_stlmnt_fee_sms,b.ner_stlmnt_fee_sms/1000.00 ner_stlmnt_fee_sms,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms, " ;

        // Each term is mapped from null to 0 before adding, so the total exists even when a group
        // is missing. For example, 5000 + null + 3000 + null becomes (5000+0+3000+0)/1000.00 =
        // 8.00.
        sql_01 += "((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end ) +" ;
        sql_01 += " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +" ;
        sql_01 += " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end ) +" ;
        sql_01 += " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum," ;

        // Same null-to-0 total for paid fees; for example, 2000 + null + null + null gives 2.00,
        // which with the 8.00 above gives a stlmnt_sum of 6.00.
        sql_01 += " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end) +" ;
        sql_01 += " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end ) +" ;
        sql_01 += " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end ) +" ;
        sql_01 += " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end ))/1000.00 pay_stlmnt_sum, " ;

        // Refers to the mer_stlmnt_sum and pay_stlmnt_sum aliases defined just above in the same
        // select list, so the statement depends on the database resolving those aliases.
        sql_01 += " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -" ;
        sql_01 += " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum " ;

        sql_01 += " from " ;
        // The middle query pivots the per-type rows of a into columns, giving one row per provider
        // pair in aa.
        sql_01 += " ( select a.CMCC_prov_prvd_id,a.ops_tele_prvd_id," ;
        // The case yields null for other types, so sum keeps only type-10 values, and the result
        // is null if the pair has no type-10 row at all.
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10," ;

        // Types 21, 22 and 23 are pooled into one set of columns; a type outside 10 and 21 to 26
        // contributes to none of the voice columns.
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123," ;

        // Types 24, 25 and 26 are pooled the same way.
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456, " ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 " ;
        sql_01 += " from " ;

        // The innermost query sums voice rows of the month per provider pair and service type, so
        // the pivot above sees at most one row per type.
        sql_01 += " ( select CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ," ;
        sql_01 += " sum(out_dur) out_dur ,sum(in_dur) in_dur," ;
        sql_01 += " sum(mer_stlmnt_fee) mer_stlmnt_fee," ;
        sql_01 += " sum(pay_stlmnt_fee) pay_stlmnt_fee" ;
        // The month is written as a bare numeric literal here and as a quoted literal in the
        // subquery below. checkMonth limits it to digits so that both forms stay a plain value.
        sql_01 += " from dwPVIEW.tb_sum_nets_voic_stlmnt where stlmnt_mon = " + Mon + "" ;
        // Keeps only rows whose loc_cmcc_prvd_id is in the set of cmcc_prov_prvd_id values that
        // have, in this month, at least one row where the two ids are equal; group by 1 reduces
        // the set to distinct values.
        sql_01 += "  and loc_cmcc_prvd_id  in  " ;
        sql_01 += "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon='" + Mon + "' " ;
        sql_01 += "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;
        sql_01 += " group by CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ)  a" ;

        // aa holds one row per (CMCC_prov_prvd_id, ops_tele_prvd_id) pair.
        sql_01 += " group by a.CMCC_prov_prvd_id, a.ops_tele_prvd_id ) aa" ;

        // The voice side drives the join: pairs with voice rows but no SMS keep their voice
        // figures with null SMS columns, and pairs that have only SMS rows do not appear.
        sql_01 += "  LEFT OUTER JOIN " ;

        // The SMS side, grouped by the same two ids so that at most one b row matches each aa row.
        sql_01 += " ( select CMCC_prov_prvd_id ,ops_tele_prvd_id," ;
        sql_01 += " sum(actl_in_sms_qty) actl_in_sms_qty," ;
        sql_01 += " sum(actl_out_sms_qty) actl_out_sms_qty," ;
        // mer_stlmnt_fee is renamed ner_stlmnt_fee_sms here, and the select lists above read it
        // under that name.
        sql_01 += " sum(mer_stlmnt_fee) ner_stlmnt_fee_sms," ;
        sql_01 += " sum(pay_stlmnt_fee) pay_stlmnt_fee_sms" ;
        sql_01 += " from dwPVIEW.tb_sum_nets_sms_stlmnt" ;
        sql_01 += " where stlmnt_mon = " + Mon + "" ;
        sql_01 += "  and loc_cmcc_prvd_id   in  " ;
        // The id set for the SMS filter is read from dwpdata.tb_sum_nets_sms_stlmnt, while the
        // rows themselves come from dwPVIEW.tb_sum_nets_sms_stlmnt.
        sql_01 += "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon='" + Mon + "' " ;
        sql_01 += "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;
        sql_01 += " group by CMCC_prov_prvd_id,ops_tele_prvd_id) b" ;
        // The join requires both ids to be equal, which matches the grouping keys on each side.
        sql_01 += " on aa.CMCC_prov_prvd_id=b.CMCC_prov_prvd_id " ;
        sql_01 += " and aa.ops_tele_prvd_id = b.ops_tele_prvd_id" ;

        // UNION ALL keeps duplicate rows, so a pair that passes the filters of both branches is
        // counted twice in the sums.
        sql_01 += " union all" ;
        sql_01 += " " ;

        // Second branch: the same shape as the first, with some columns left unnamed. The union
        // matches columns by position and takes its column names from the first branch, so the
        // order of columns here must stay aligned with it.
        sql_01 += "  select aa.ops_tele_prvd_id || trim(aa.CMCC_prov_prvd_id) city, aa.out_dur_10,aa.in_dur_10,(aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum," ;
        sql_01 += "  aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum , " ;
        sql_01 += "  aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum , " ;
        sql_01 += "  aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum," ;
        sql_01 += "  aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum," ;
        sql_01 += "  aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum," ;
        sql_01 += "  b.actl_out_sms_qty,b.actl_in_sms_qty," ;
        sql_01 += "  b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms, " ;

        sql_01 += "((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end ) +" ;
        sql_01 += " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +" ;
        sql_01 += " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end ) +" ;
        sql_01 += " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum," ;

        sql_01 += " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end) +" ;
        sql_01 += " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end ) +" ;
        sql_01 += " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end ) +" ;
        sql_01 += " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end ))/1000.00 pay_stlmnt_sum, " ;

        sql_01 += " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -" ;
        sql_01 += " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum " ;

        sql_01 += " from " ;
        sql_01 += " ( select a.CMCC_prov_prvd_id,a.ops_tele_prvd_id," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10," ;

        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123," ;

        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456, " ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 " ;
        sql_01 += " from " ;

        sql_01 += " ( select CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ," ;
        sql_01 += " sum(out_dur) out_dur ,sum(in_dur) in_dur," ;
        sql_01 += " sum(mer_stlmnt_fee) mer_stlmnt_fee," ;
        sql_01 += " sum(pay_stlmnt_fee) pay_stlmnt_fee" ;
        sql_01 += " from dwPVIEW.tb_sum_nets_voic_stlmnt where stlmnt_mon = " + Mon + "" ;
        // Complement filter on cmcc_prov_prvd_id: keeps rows whose own id is not in the set
        // described for the first branch. If that set contains a null, NOT IN matches no rows.
        sql_01 += "  and cmcc_prov_prvd_id not in  " ;
        sql_01 += "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon=" + Mon + "" ;
        sql_01 += "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;
        sql_01 += " group by CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ)  a" ;

        sql_01 += " group by a.CMCC_prov_prvd_id, a.ops_tele_prvd_id ) aa" ;

        sql_01 += "  LEFT OUTER JOIN " ;

        sql_01 += " ( select CMCC_prov_prvd_id ,ops_tele_prvd_id," ;
        sql_01 += " sum(actl_in_sms_qty) actl_in_sms_qty," ;
        sql_01 += " sum(actl_out_sms_qty) actl_out_sms_qty," ;
        sql_01 += " sum(mer_stlmnt_fee) ner_stlmnt_fee_sms," ;
        sql_01 += " sum(pay_stlmnt_fee) pay_stlmnt_fee_sms" ;
        sql_01 += " from dwPVIEW.tb_sum_nets_sms_stlmnt" ;
        sql_01 += " where stlmnt_mon = " + Mon + "" ;
        sql_01 += "  and cmcc_prov_prvd_id not  in  " ;
        // Like the other SMS filter, this set is read from the dwpdata table.
        sql_01 += "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon= " + Mon + "" ;
        sql_01 += "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;
        sql_01 += " group by CMCC_prov_prvd_id,ops_tele_prvd_id) b" ;
        sql_01 += " on aa.CMCC_prov_prvd_id=b.CMCC_prov_prvd_id " ;
        sql_01 += " and aa.ops_tele_prvd_id = b.ops_tele_prvd_id" ;


        // Closes yy and groups by its first column, the rolled-up key, which merges rows from both
        // branches that share the key prefix.
        sql_01 += " ) yy group by 1 " ;
        // From here, the two branches are repeated outside yy, so the result also lists each city
        // row ungrouped after the rolled-up rows in the same 27-column layout.
        sql_01 += " union all" ;
        sql_01 += " " ;

        // Third branch: the first branch again, with the loc_cmcc_prvd_id filter, giving per-city
        // detail rows.
        sql_01 += "  select aa.ops_tele_prvd_id || trim(aa.CMCC_prov_prvd_id) city, aa.out_dur_10,aa.in_dur_10,(aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum," ;
        sql_01 += "  aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum , " ;
        sql_01 += "  aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum , " ;
        sql_01 += "  aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum," ;
        sql_01 += "  aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum," ;
        sql_01 += "  aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum," ;
        sql_01 += "  b.actl_out_sms_qty,b.actl_in_sms_qty," ;
        sql_01 += "  b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms, " ;

        sql_01 += "((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end ) +" ;
        sql_01 += " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +" ;
        sql_01 += " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end ) +" ;
        sql_01 += " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum," ;

        sql_01 += " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end) +" ;
        sql_01 += " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end ) +" ;
        sql_01 += " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end ) +" ;
        sql_01 += " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end ))/1000.00 pay_stlmnt_sum, " ;

        sql_01 += " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -" ;
        sql_01 += " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum " ;

        sql_01 += " from " ;
        sql_01 += " ( select a.CMCC_prov_prvd_id,a.ops_tele_prvd_id," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10," ;

        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123," ;

        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456, " ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 " ;
        sql_01 += " from " ;

        sql_01 += " ( select CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ," ;
        sql_01 += " sum(out_dur) out_dur ,sum(in_dur) in_dur," ;
        sql_01 += " sum(mer_stlmnt_fee) mer_stlmnt_fee," ;
        sql_01 += " sum(pay_stlmnt_fee) pay_stlmnt_fee" ;
        sql_01 += " from dwPVIEW.tb_sum_nets_voic_stlmnt where stlmnt_mon = " + Mon + "" ;
        // Same loc_cmcc_prvd_id filter as the first branch, so the detail rows here match what was
        // rolled up.
        sql_01 += "  and loc_cmcc_prvd_id  in  " ;
        sql_01 += "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon='" + Mon + "' " ;
        sql_01 += "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;
        sql_01 += " group by CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ)  a" ;

        sql_01 += " group by a.CMCC_prov_prvd_id, a.ops_tele_prvd_id ) aa" ;

        sql_01 += "  LEFT OUTER JOIN " ;

        sql_01 += " ( select CMCC_prov_prvd_id ,ops_tele_prvd_id," ;
        sql_01 += " sum(actl_in_sms_qty) actl_in_sms_qty," ;
        sql_01 += " sum(actl_out_sms_qty) actl_out_sms_qty," ;
        sql_01 += " sum(mer_stlmnt_fee) ner_stlmnt_fee_sms," ;
        sql_01 += " sum(pay_stlmnt_fee) pay_stlmnt_fee_sms" ;
        sql_01 += " from dwPVIEW.tb_sum_nets_sms_stlmnt" ;
        sql_01 += " where stlmnt_mon = " + Mon + "" ;
        sql_01 += "  and loc_cmcc_prvd_id   in  " ;
        sql_01 += "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon='" + Mon + "' " ;
        sql_01 += "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;
        sql_01 += " group by CMCC_prov_prvd_id,ops_tele_prvd_id) b" ;
        sql_01 += " on aa.CMCC_prov_prvd_id=b.CMCC_prov_prvd_id " ;
        sql_01 += " and aa.ops_tele_prvd_id = b.ops_tele_prvd_id" ;
        // The fourth branch follows, as a repeat of the second branch with the not-in filter.
        sql_01 += " union all" ;
        sql_01 += " " ;

        // The city column appears here as the full key rather than the shortened one, so detail
        // and rolled-up rows can be told apart by key length.
        sql_01 += "  select aa.ops_tele_prvd_id || trim(aa.CMCC_prov_prvd_id) city, aa.out_dur_10,aa.in_dur_10,(aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum," ;
        sql_01 += "  aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum , " ;
        sql_01 += "  aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum , " ;
        sql_01 += "  aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum," ;
        sql_01 += "  aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum," ;
        sql_01 += "  aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum," ;
        sql_01 += "  b.actl_out_sms_qty,b.actl_in_sms_qty," ;
        sql_01 += "  b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms, " ;

        sql_01 += "((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end ) +" ;
        sql_01 += " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +" ;
        sql_01 += " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end ) +" ;
        sql_01 += " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum," ;

        sql_01 += " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end) +" ;
        sql_01 += " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end ) +" ;
        sql_01 += " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end ) +" ;
        sql_01 += " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end ))/1000.00 pay_stlmnt_sum, " ;

        sql_01 += " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -" ;
        sql_01 += " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum " ;

        sql_01 += " from " ;
        sql_01 += " ( select a.CMCC_prov_prvd_id,a.ops_tele_prvd_id," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10," ;

        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123," ;

        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456, " ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456," ;
        sql_01 += " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 " ;
        sql_01 += " from " ;

        sql_01 += " ( select CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ," ;
        sql_01 += " sum(out_dur) out_dur ,sum(in_dur) in_dur," ;
        sql_01 += " sum(mer_stlmnt_fee) mer_stlmnt_fee," ;
        sql_01 += " sum(pay_stlmnt_fee) pay_stlmnt_fee" ;
        sql_01 += " from dwPVIEW.tb_sum_nets_voic_stlmnt where stlmnt_mon = " + Mon + "" ;
        // Same complement filter as the second branch.
        sql_01 += "  and cmcc_prov_prvd_id not in  " ;
        sql_01 += "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon=" + Mon + "" ;
        sql_01 += "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;
        sql_01 += " group by CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ)  a" ;

        sql_01 += " group by a.CMCC_prov_prvd_id, a.ops_tele_prvd_id ) aa" ;

        sql_01 += "  LEFT OUTER JOIN " ;

        sql_01 += " ( select CMCC_prov_prvd_id ,ops_tele_prvd_id," ;
        sql_01 += " sum(actl_in_sms_qty) actl_in_sms_qty," ;
        sql_01 += " sum(actl_out_sms_qty) actl_out_sms_qty," ;
        sql_01 += " sum(mer_stlmnt_fee) ner_stlmnt_fee_sms," ;
        sql_01 += " sum(pay_stlmnt_fee) pay_stlmnt_fee_sms" ;
        sql_01 += " from dwPVIEW.tb_sum_nets_sms_stlmnt" ;
        sql_01 += " where stlmnt_mon = " + Mon + "" ;
        sql_01 += "  and cmcc_prov_prvd_id not  in  " ;
        sql_01 += "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon= " + Mon + "" ;
        sql_01 += "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;
        sql_01 += " group by CMCC_prov_prvd_id,ops_tele_prvd_id) b" ;
        sql_01 += " on aa.CMCC_prov_prvd_id=b.CMCC_prov_prvd_id " ;
        // The string ends with a semicolon, so the returned text is one whole statement that has
        // been terminated.
        sql_01 += " and aa.ops_tele_prvd_id = b.ops_tele_prvd_id;";

        // The union of all four branches returns the rolled-up rows and the detail rows together.
        // The statement sets no ORDER BY, so the order of rows is left to the database.
        return sql_01;
  }

  /**
   * The settlement month is written into the SQL text as a numeric literal.
   */
  private static void checkMonth(String Mon)
  {
    // Accepts only one or more ASCII digits: "202401" passes, while null, "" and "2024-01" throw.
    // Leading zeros and any length are accepted as they are.
    if (Mon == null || !Mon.matches("[0-9]+"))
    {
      throw new IllegalArgumentException("Invalid settlement month: " + Mon);
    }
  }

}
