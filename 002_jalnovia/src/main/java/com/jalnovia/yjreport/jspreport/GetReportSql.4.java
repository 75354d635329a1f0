/*
 * Builds, as one string, a three-branch UNION ALL query that reports voice and SMS settlement
 * figures for one month and one provider id. It pivots voice service-type codes 10, 21–23 and
 * 24–26 into separate duration and fee column groups, and adds SMS counts and fees through a left
 * outer join. Both parameters are spliced straight into the SQL text, so GetCC004 first passes
 * each through requireNumeric, which throws before any text is built unless the value is digits.
 * The first two branches differ only in how the local or provincial id is tested against the ids
 * that settle against themselves that month. The third branch lists the province's sub-providers
 * from the provider reference table. The method runs nothing; it only returns the text.
 */
package com.jalnovia.yjreport.jspreport;

public class GetReportSql {

	/*
	 * Builds the SQL text of the CC004 report, by month and provider, from the voice and SMS
	 * settlement summary tables.
	 */
	public  String GetCC004( String Mon ,String Prov_id){
		// Both checks must come before any concatenation: Mon and Prov_id are placed unquoted into
		// predicates such as "ac.stlmnt_mon = " + Mon, so only values that pass the digit check
		// ever reach the SQL text. A null or empty argument makes this call throw
		// IllegalArgumentException and no string is returned.
		requireNumeric(Mon);
		requireNumeric(Prov_id);
		// The query is grown by plain concatenation, one clause per statement, so every fragment
		// starts with a space to keep tokens from fusing across statements.
		String sql_01="";
		// The city key joins the provider id to the operator id. When the operator id is null, the
		// CASE substitutes an empty string, so a missing operator id does not null out the whole
		// key under SQL concatenation.
		sql_01 = sql_01 + " select  aa.CMCC_prvd_id||(case when aa.ops_tele_prvd_id is null then ''else aa.ops_tele_prvd_id end)  city,aa.CMCC_prvd_nm, aa.out_dur_10,";
		// Plain addition is used here, so tel_dur_10_sum is null whenever either direction is
		// null. It is not zero-filled like the grand totals further down.
		sql_01 = sql_01 + " aa.in_dur_10, (aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum ,";
		// Fees are scaled down by 1000, and the decimal literal keeps the quotient fractional. For
		// example, pay 2500 and mer 4000 give columns 2.50, 4.00 and a net of (4000-2500)/1000.00
		// = 1.50.
		sql_01 = sql_01 + " aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum ,";
		sql_01 = sql_01 + " aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum ,";
		sql_01 = sql_01 + " aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum,";
		sql_01 = sql_01 + " aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum,";
		sql_01 = sql_01 + " aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum,";
		// SMS columns come from the outer-joined b side, so they are null for voice rows with no
		// matching SMS aggregate.
		sql_01 = sql_01 + " b.actl_out_sms_qty,b.actl_in_sms_qty,";
		sql_01 = sql_01 + " b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms,";
		// Each fee is zero-filled before it is summed, so one absent service group or a missing
		// SMS row does not null the total. With mer_10=5000, mer_2123 null, mer_2456=3000 and no
		// SMS, the total is (5000+0+3000+0)/1000.00 = 8.00.
		sql_01 = sql_01 + " ((case when aa.mer_stlmnt_fee_10 is null then 0 else aa.mer_stlmnt_fee_10 end) +";
		sql_01 = sql_01 + " (case when aa.mer_stlmnt_fee_2123 is null then 0 else aa.mer_stlmnt_fee_2123 end) +";
		sql_01 = sql_01 + " (case when aa.mer_stlmnt_fee_2456 is null then 0 else aa.mer_stlmnt_fee_2456 end) +";
		sql_01 = sql_01 + " (case when b.ner_stlmnt_fee_sms is null then 0 else b.ner_stlmnt_fee_sms end ))/1000.00 mer_stlmnt_sum,";
		sql_01 = sql_01 + " ((case when aa.pay_stlmnt_fee_10 is null then 0 else aa.pay_stlmnt_fee_10 end )+";
		sql_01 = sql_01 + " (case when aa.pay_stlmnt_fee_2123 is null then 0 else aa.pay_stlmnt_fee_2123 end) +";
		sql_01 = sql_01 + " (case when aa.pay_stlmnt_fee_2456 is null then 0 else aa.pay_stlmnt_fee_2456 end) +";
		sql_01 = sql_01 + " (case when b.pay_stlmnt_fee_sms is null then 0 else b.pay_stlmnt_fee_sms end))/1000.00 pay_stlmnt_sum,";
		// stlmnt_sum reuses the two aliases just defined in the same select list, mer_stlmnt_sum
		// minus pay_stlmnt_sum. With 8.00 and 5.50 it gives 2.50. The dialect must accept a
		// reference to a column alias within the same projection.
		sql_01 = sql_01 + " (case when mer_stlmnt_sum is null then 0 else mer_stlmnt_sum end) -";
		sql_01 = sql_01 + " (case when pay_stlmnt_sum is null then 0 else pay_stlmnt_sum end) stlmnt_sum ";
		sql_01 = sql_01 + " from ";
		// This middle level pivots the per-type rows of subquery a into one row per operator and
		// provider.
		sql_01 = sql_01 + " ( select a.ops_tele_prvd_id, a.CMCC_prov_prvd_id,a.CMCC_prvd_nm, a.CMCC_prvd_id,";
		// CASE ... ELSE NULL lets SUM skip rows of other service types. If no row of type 10
		// exists for a group, the sum is null rather than 0.
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10,";
		// Codes 21, 22 and 23 are folded into one bucket, and the same is done for 24–26 below.
		// Adding a new code means extending every CASE in all three branches identically.
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123, ";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 ";
		sql_01 = sql_01 + " from ";
		// The innermost level sums raw voice rows per provincial id, operator and service type.
		// The provider table supplies the name and id by matching c.CMCC_prvd_id to the provincial
		// id.
		sql_01 = sql_01 + " ( select ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ,c.CMCC_prvd_nm CMCC_prvd_nm,";
		sql_01 = sql_01 + " c.CMCC_prvd_id CMCC_prvd_id,";
		sql_01 = sql_01 + " sum(ac.out_dur) out_dur ,sum(ac.in_dur) in_dur,";
		sql_01 = sql_01 + " sum(ac.mer_stlmnt_fee) mer_stlmnt_fee,";
		sql_01 = sql_01 + " sum(ac.pay_stlmnt_fee) pay_stlmnt_fee";
		sql_01 = sql_01 + "  from dwPVIEW.tb_sum_nets_voic_stlmnt ac , dwPPARA.tb_ref_cmcc_provider c ";
		// Month and provider appear unquoted here, so they are compared as numbers.
		sql_01 = sql_01 + "   where ac.stlmnt_mon = " + Mon;
		sql_01 = sql_01 + "  and ac.CMCC_prov_prvd_id=" + Prov_id;
		// The branch keeps only rows whose local provider id is in the set built next. That set
		// holds the provincial ids with at least one row that month where provincial and local ids
		// are equal.
		sql_01 = sql_01 + "  and ac.loc_cmcc_prvd_id  in  ";
		// Here Mon is embedded inside quotes as a string literal, and GROUP BY 1 makes the id list
		// distinct.
		sql_01 = sql_01 + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon='" + Mon + "' ";
		sql_01 = sql_01 + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   ) and ";
		sql_01 = sql_01 + " ac.CMCC_prov_prvd_id=c.CMCC_prvd_id";
		sql_01 = sql_01 + " group by ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ , c.CMCC_prvd_nm,c.CMCC_prvd_id)  a";
		sql_01 = sql_01 + " group by a.ops_tele_prvd_id,a.CMCC_prov_prvd_id, a.CMCC_prvd_nm,a.CMCC_prvd_id ) aa";
		// The left outer join keeps every voice aggregate row even when no SMS aggregate matches
		// it.
		sql_01 = sql_01 + "  LEFT OUTER JOIN ";
		// SMS figures are summed per operator and provider name under the same month, provider and
		// local-id filters as the voice side.
		sql_01 = sql_01 + " ( select ba.ops_tele_prvd_id,c.CMCC_prvd_nm CMCC_prvd_nm,";
		sql_01 = sql_01 + " sum(ba.actl_in_sms_qty) actl_in_sms_qty,";
		sql_01 = sql_01 + " sum(ba.actl_out_sms_qty) actl_out_sms_qty,";
		sql_01 = sql_01 + " sum(ba.mer_stlmnt_fee) ner_stlmnt_fee_sms,";
		sql_01 = sql_01 + " sum(ba.pay_stlmnt_fee) pay_stlmnt_fee_sms";
		sql_01 = sql_01 + " from dwPVIEW.tb_sum_nets_sms_stlmnt ba ,dwPPARA.tb_ref_cmcc_provider c ";
		sql_01 = sql_01 + " where ba.stlmnt_mon = " + Mon;
		sql_01 = sql_01 + " and ba.CMCC_prov_prvd_id=" + Prov_id;
		sql_01 = sql_01 + "  and ba.loc_cmcc_prvd_id   in  ";
		sql_01 = sql_01 + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon='" + Mon + "' ";
		sql_01 = sql_01 + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   ) and ";
		sql_01 = sql_01 + " ba.CMCC_prov_prvd_id=c.CMCC_prvd_id";
		sql_01 = sql_01 + " group by ba.ops_tele_prvd_id ,c.CMCC_prvd_nm) b";
		// Rows pair on operator id and provider name. A null operator id never satisfies the
		// equality, so such a row keeps null SMS columns.
		sql_01 = sql_01 + " on aa.ops_tele_prvd_id = b.ops_tele_prvd_id ";
		sql_01 = sql_01 + " and aa.CMCC_prvd_nm =b.CMCC_prvd_nm";

		// UNION ALL matches columns by position and keeps duplicates, so every branch must list
		// the same columns in the same order.
		sql_01 = sql_01 + "  union all ";


		// The second branch repeats the first column list and pivot exactly. Only the membership
		// test on the provider id changes.
		sql_01 = sql_01 + " select  aa.CMCC_prvd_id||(case when aa.ops_tele_prvd_id is null then ''else aa.ops_tele_prvd_id end)  city,aa.CMCC_prvd_nm, aa.out_dur_10,";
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
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123, ";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456,";
		sql_01 = sql_01 + " sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 ";
		sql_01 = sql_01 + " from ";
		sql_01 = sql_01 + " ( select ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ,c.CMCC_prvd_nm CMCC_prvd_nm,";
		sql_01 = sql_01 + " c.CMCC_prvd_id CMCC_prvd_id,";
		sql_01 = sql_01 + " sum(ac.out_dur) out_dur ,sum(ac.in_dur) in_dur,";
		sql_01 = sql_01 + " sum(ac.mer_stlmnt_fee) mer_stlmnt_fee,";
		sql_01 = sql_01 + " sum(ac.pay_stlmnt_fee) pay_stlmnt_fee";
		sql_01 = sql_01 + "  from dwPVIEW.tb_sum_nets_voic_stlmnt ac , dwPPARA.tb_ref_cmcc_provider c ";
		sql_01 = sql_01 + "   where ac.stlmnt_mon = " + Mon;
		sql_01 = sql_01 + "  and ac.CMCC_prov_prvd_id=" + Prov_id;
		// Unlike the first branch, this tests the provincial id, not the local id, and uses NOT
		// IN. It selects provinces that never settle against themselves in the month.
		sql_01 = sql_01 + "  and ac.cmcc_prov_prvd_id  not in  ";
		sql_01 = sql_01 + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from  dwPVIEW.tb_sum_nets_voic_stlmnt d  where  d.stlmnt_mon='" + Mon + "' ";
		sql_01 = sql_01 + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   ) and ";
		sql_01 = sql_01 + "  ac.CMCC_prov_prvd_id=c.CMCC_prvd_id";
		sql_01 = sql_01 + " group by ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ , c.CMCC_prvd_nm,c.CMCC_prvd_id)  a";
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
		// The SMS side mirrors the NOT IN test so that the joined rows come from the same
		// population as the voice side.
		sql_01 = sql_01 + "  and ba.cmcc_prov_prvd_id  not in  ";
		sql_01 = sql_01 + "  (select d.cmcc_prov_prvd_id  cmcc_prov_prvd_id  from dwpdata.tb_sum_nets_sms_stlmnt d  where  d.stlmnt_mon='" + Mon + "' ";
		sql_01 = sql_01 + "  and  d.cmcc_prov_prvd_id = d.loc_cmcc_prvd_id group by 1   ) and ";
		sql_01 = sql_01 + " ba.CMCC_prov_prvd_id=c.CMCC_prvd_id";
		sql_01 = sql_01 + " group by ba.ops_tele_prvd_id ,c.CMCC_prvd_nm) b";
		sql_01 = sql_01 + " on aa.ops_tele_prvd_id = b.ops_tele_prvd_id ";
		sql_01 = sql_01 + " and aa.CMCC_prvd_nm =b.CMCC_prvd_nm";

		// The third branch works per sub-provider rather than per province. It is keyed on
		// loc_cmcc_prvd_id.
		sql_01 = sql_01 + "  union all ";

		// The city key here is built from the sub-provider id, because c comes from the filtered
		// reference table below.
		sql_01 = sql_01 + "  select aa.cmcc_prvd_id || (case when aa.ops_tele_prvd_id is null then ''else aa.ops_tele_prvd_id end) city,";
		sql_01 = sql_01 + "  aa.cmcc_prvd_nm, aa.out_dur_10,aa.in_dur_10,(aa.out_dur_10+aa.in_dur_10) tel_dur_10_sum,";
		sql_01 = sql_01 + "   aa.pay_stlmnt_fee_10/1000.00,aa.mer_stlmnt_fee_10/1000.00,(aa.mer_stlmnt_fee_10-aa.pay_stlmnt_fee_10)/1000.00 stlmnt_fee_10_sum ,";
		sql_01 = sql_01 + "   aa.out_dur_2123, aa.in_dur_2123,(aa.out_dur_2123+aa.in_dur_2123) tel_dur_2123_sum ,";
		sql_01 = sql_01 + "   aa.pay_stlmnt_fee_2123/1000.00,aa.mer_stlmnt_fee_2123/1000.00,(aa.mer_stlmnt_fee_2123-aa.pay_stlmnt_fee_2123)/1000.00 stlmnt_fee_2123_sum,";
		sql_01 = sql_01 + "   aa.out_dur_2456, aa.in_dur_2456,(aa.out_dur_2456+aa.in_dur_2456) tel_2456_sum,";
		sql_01 = sql_01 + "   aa.pay_stlmnt_fee_2456/1000.00,aa.mer_stlmnt_fee_2456/1000.00,(aa.mer_stlmnt_fee_2456-aa.pay_stlmnt_fee_2456)/1000.00 stlmnt_fee_2456_sum,";
		sql_01 = sql_01 + "   b.actl_out_sms_qty,b.actl_in_sms_qty,";
		sql_01 = sql_01 + "   b.pay_stlmnt_fee_sms/1000.00,b.ner_stlmnt_fee_sms/1000.00,(b.ner_stlmnt_fee_sms-b.pay_stlmnt_fee_sms)/1000.00 stlmnt_fee_sms,";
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
		// loc_cmcc_prvd_id is carried through both levels so the SMS join at the end can match on
		// it.
		sql_01 = sql_01 + "  ( select a.CMCC_prov_prvd_id,a.ops_tele_prvd_id,a.loc_cmcc_prvd_id, a.cmcc_prvd_id,";
		sql_01 = sql_01 + " a.cmcc_prvd_nm,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 10 then a.out_dur else null end) out_dur_10,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 10 then a.in_dur else null end) in_dur_10,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 10 then a.mer_stlmnt_fee  else null end) mer_stlmnt_fee_10,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 10 then a.pay_stlmnt_fee  else null end) pay_stlmnt_fee_10,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 21 then a.out_dur  when 22 then a.out_dur when 23 then a.out_dur else null end) out_dur_2123,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 21 then a.in_dur  when 22 then a.in_dur when 23 then a.in_dur else null end) in_dur_2123,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 21 then a.mer_stlmnt_fee when 22 then a.mer_stlmnt_fee when 23 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2123,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 21 then a.pay_stlmnt_fee when 22 then a.pay_stlmnt_fee when 23 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2123,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 24 then a.out_dur  when 25 then a.out_dur when 26 then a.out_dur else null end) out_dur_2456,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 24 then a.in_dur  when 25 then a.in_dur when 26 then a.in_dur else null end) in_dur_2456,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 24 then a.mer_stlmnt_fee when 25 then a.mer_stlmnt_fee when 26 then a.mer_stlmnt_fee else null end) mer_stlmnt_fee_2456,";
		sql_01 = sql_01 + "  sum(case a.stlmnt_svc_typ when 24 then a.pay_stlmnt_fee when 25 then a.pay_stlmnt_fee when 26 then a.pay_stlmnt_fee else null end) pay_stlmnt_fee_2456 ";
		sql_01 = sql_01 + "  from";
		sql_01 = sql_01 + "  ( select ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ,ac.loc_cmcc_prvd_id, c.cmcc_prvd_nm cmcc_prvd_nm,";
		sql_01 = sql_01 + " c.cmcc_prvd_id cmcc_prvd_id,";
		// in_dur is unqualified here and resolves to the only joined source that has that column.
		sql_01 = sql_01 + "  sum(ac.out_dur) out_dur ,sum(in_dur) in_dur,";
		sql_01 = sql_01 + "  sum(ac.mer_stlmnt_fee) mer_stlmnt_fee,";
		sql_01 = sql_01 + "  sum(ac.pay_stlmnt_fee) pay_stlmnt_fee";
		sql_01 = sql_01 + "  from ";
		// Starting from the reference table makes providers with no voice rows still appear, with
		// null sums.
		sql_01 = sql_01 + " (";
		sql_01 = sql_01 + " select  s.cmcc_prvd_id cmcc_prvd_id, s.cmcc_prvd_nm ";
		sql_01 = sql_01 + " from dwppara.tb_ref_cmcc_provider s";
		// Reference rows are selected when the first three characters of their id plus '00' equal
		// Prov_id. For example, with Prov_id 10100, id 10123 gives '101'||'00' = '10100' and is
		// kept.
		sql_01 = sql_01 + " where substr(s.cmcc_prvd_id,1,3)||'00' = " + Prov_id + " ) c";
		// Putting the month and provider filters in the ON clause rather than WHERE preserves
		// unmatched providers. A WHERE filter would drop them, because their ac columns are null.
		sql_01 = sql_01 + "  LEFT OUTER JOIN   dwPVIEW.tb_sum_nets_voic_stlmnt ac";
		sql_01 = sql_01 + "  on c.cmcc_prvd_id= ac.loc_cmcc_prvd_id";
		sql_01 = sql_01 + "   and   ac.stlmnt_mon = " + Mon;
		sql_01 = sql_01 + "  and ac.CMCC_prov_prvd_id = " + Prov_id;
		sql_01 = sql_01 + "  and ac.loc_cmcc_prvd_id = c.cmcc_prvd_id";
		sql_01 = sql_01 + "  group by ac.CMCC_prov_prvd_id, ac.ops_tele_prvd_id,ac.stlmnt_svc_typ,ac.loc_cmcc_prvd_id,c.cmcc_prvd_nm,c.cmcc_prvd_id )  a";
		// This removes the province's own id, which also satisfies the prefix test (10100 maps to
		// itself). The effect is that only sub-providers remain in this branch.
		sql_01 = sql_01 + " where a.cmcc_prvd_id<> " + Prov_id;
		sql_01 = sql_01 + "  group by a.CMCC_prov_prvd_id, a.ops_tele_prvd_id ,a.loc_cmcc_prvd_id,a.cmcc_prvd_nm ,a.cmcc_prvd_id ";
		sql_01 = sql_01 + " ) aa";
		// The SMS side here is an inner join of the reference table and SMS rows, grouped per
		// local provider and operator. It is then left-joined so voice rows without SMS keep null
		// SMS columns.
		sql_01 = sql_01 + "   LEFT OUTER JOIN ";
		sql_01 = sql_01 + "  ( select ba.CMCC_prov_prvd_id ,ba.ops_tele_prvd_id, c.cmcc_prvd_id,c.cmcc_prvd_nm,";
		sql_01 = sql_01 + "  sum(ba.actl_in_sms_qty) actl_in_sms_qty,";
		sql_01 = sql_01 + "  sum(ba.actl_out_sms_qty) actl_out_sms_qty,";
		sql_01 = sql_01 + "  sum(ba.mer_stlmnt_fee) ner_stlmnt_fee_sms,";
		sql_01 = sql_01 + "  sum(ba.pay_stlmnt_fee) pay_stlmnt_fee_sms";
		sql_01 = sql_01 + "  from  dwppara.tb_ref_cmcc_provider c";
		sql_01 = sql_01 + "    , dwPVIEW.tb_sum_nets_sms_stlmnt ba ";
		sql_01 = sql_01 + "    where  c.cmcc_prvd_id= ba.loc_cmcc_prvd_id";
		sql_01 = sql_01 + "    and ba.stlmnt_mon = " + Mon;
		sql_01 = sql_01 + "  and ba.CMCC_prov_prvd_id = " + Prov_id;
		sql_01 = sql_01 + "   group by ba.CMCC_prov_prvd_id,ba.ops_tele_prvd_id,ba.loc_cmcc_prvd_id,c.cmcc_prvd_id,c.cmcc_prvd_nm) b";
		// Matching on the local id and the operator id ties each sub-provider's voice row to that
		// sub-provider's SMS totals.
		sql_01 = sql_01 + "   on aa.loc_cmcc_prvd_id= b.cmcc_prvd_id";
		sql_01 = sql_01 + "  and aa.ops_tele_prvd_id = b.ops_tele_prvd_id";

		// Only the text is returned. The caller executes it and reads the unnamed scaled fee
		// columns by position.
		return sql_01;
	}

	/**
	 * The guard for every value that GetCC004 concatenates into the SQL.
	 */
	private static void requireNumeric(String value) {
		// String.matches must match the whole string, so the value needs at least one digit with
		// only optional surrounding whitespace. "201501" and " 10100 " pass. "", "10a" and "1 OR
		// 1=1" fail, and null is rejected before matches is called.
		if (value == null || !value.matches("\\s*\\d+\\s*")) {
			// The exception carries the rejected value in its message, which reads "null" for a
			// null argument, and it aborts the report build.
			throw new IllegalArgumentException("Numeric report parameter expected: " + value);
		}
	}

}
