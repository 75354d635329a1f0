package com.jalnovia.yjreport.yjreport.jspreport;

/**
 * Holds no state; each method only assembles SQL text and returns it without running it.
 */
public class GetReportSql {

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


            sql = sql + " sum(yy.actl_out_sms_qty), ";
            sql = sql + " sum(yy.actl_in_sms_qty), ";

            sql = sql + " sum(yy.pay_stlmnt_fee_sms), ";
            sql = sql + " sum(yy.ner_stlmnt_fee_sms), ";
            sql = sql + " sum(yy.stlmnt_fee_sms), ";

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


                sql = sql + " group by CMCC_prov_prvd_id, ops_tele_prvd_id,stlmnt_svc_typ)  a" ;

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
                sql = sql + " from dwPVIEW.tb_sum_nets_sms_stlmnt" ;

                sql = sql + " where stlmnt_mon = "+Mon ;
                sql = sql + "  and loc_cmcc_prvd_id   in  " ;
                sql = sql + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon='"+Mon+"' ";
                sql = sql + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   )  " ;

                sql = sql + " group by CMCC_prov_prvd_id,ops_tele_prvd_id) b" ;
                sql = sql + " on aa.CMCC_prov_prvd_id=b.CMCC_prov_prvd_id " ;
                sql = sql + " and aa.ops_tele_prvd_id = b.ops_tele_prvd_id" ;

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
                sql = sql + " and aa.ops_tele_prvd_id = b.ops_tele_prvd_id;" ;

        // The text is returned as built, and the caller is responsible for executing it.
        return sql;
    }
}
