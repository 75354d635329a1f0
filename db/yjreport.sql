-- Report engine (yjreport): indicator contents, report fields, permissions, KPI and the tables of the JSP reports.
-- stat_rep_content_<yyyymm> / stat_dimrep_content_<yyyymm> are one table per month, laid out as the
-- suffix-less tables (the yearly form the engine reads for RepYear; aibview.stat_rep_content_ is in
-- common.sql); a month is made with
-- "create table aibview.stat_rep_content_200904 as select * from aibview.stat_rep_content_ where 1=0".

-- by position: prov_id 2, zb_value 3, zb_code 6
CREATE TABLE aibview.stat_dimrep_content_ (
  op_time DATE FORMAT 'YYYYMMDD',
  prov_id VARCHAR(5),
  zb_value DECIMAL(18,2),
  zb_serno INTEGER,
  rep_no VARCHAR(10),
  zb_code VARCHAR(20)
);

CREATE TABLE aipmart.stat_repfield_def (
  zb_code VARCHAR(20),
  zb_name VARCHAR(100),
  zb_alias VARCHAR(100),
  min_val DECIMAL(18,2),
  max_val DECIMAL(18,2),
  zb_unit_id INTEGER,
  rep_no VARCHAR(10),
  percent_val DECIMAL(18,2),
  abs_val DECIMAL(18,2),
  percent_flag INTEGER,
  abs_flag INTEGER
);

CREATE TABLE aippara.ref_dm_cmcc_all_prov_prvd_cd (
  cmcc_prov_prvd_id VARCHAR(5),
  cmcc_prov_prvd_cd VARCHAR(10)
);

CREATE TABLE dwportal.rep2005_role_menu (
  role_id VARCHAR(20),
  module_id INTEGER
);

CREATE TABLE dwportal.rep2005_module_define (
  module_id INTEGER,
  module_url VARCHAR(400)
);

-- international roaming KPIs (InterEntity): aibview.kpi_inter, in gj.sql

-- JSP reports (ReadReportdata / GetReportSql)
CREATE TABLE aipview.tb_sum_cust_svc_callin_mon (
  cust_svc_callin_idx_cd VARCHAR(8), mon INTEGER, cmcc_prov_prvd_id INTEGER, item_value VARCHAR(20)
);
CREATE TABLE aippara.tb_ref_cust_cnslt_type (
  cust_consult_typ_cd INTEGER
);
CREATE TABLE aipview.tb_sum_cust_svc_cnslt_mon (
  cmcc_prov_prvd_id INTEGER, cust_consult_typ_cd INTEGER, mon INTEGER, cust_brnd_cd INTEGER,
  cust_consult_style_cd INTEGER, cnslt_qty DECIMAL(18,2)
);
CREATE TABLE aipview.tb_sum_busn_acpt_mon (
  so_typ_cd INTEGER, intct_path_cd INTEGER, mon INTEGER, acpt_qty DECIMAL(18,2), cmcc_prov_prvd_id INTEGER
);
CREATE TABLE aipview.tb_sum_cust_svc_callout_mon (
  cmcc_prov_prvd_id INTEGER, cust_brnd_cd INTEGER, call_cust_purpose_cd INTEGER, call_cust_chnl_cd INTEGER,
  mon INTEGER, expt_qty DECIMAL(18,2), arri_qty DECIMAL(18,2), succ_qty DECIMAL(18,2)
);
CREATE TABLE aipview.tb_sum_cust_cmplnt_mon (
  cmpln_typ_cd INTEGER, intct_path_cd INTEGER, mon INTEGER, cmpln_cnt DECIMAL(18,2), cmcc_prov_prvd_id INTEGER
);
CREATE TABLE aipview.tb_sum_feenet_cmpln_mon (
  cmpln_typ_cd INTEGER, mon INTEGER, cmpln_cnt DECIMAL(18,2), cmcc_prov_prvd_id INTEGER
);
CREATE TABLE aipview.tb_sum_data_busn_cmplnt_mon (
  cmpln_typ_cd INTEGER, cmpln_data_busn_cd INTEGER, mon INTEGER, cmpln_cnt DECIMAL(18,2), cmcc_prov_prvd_id INTEGER
);
CREATE TABLE aipview.tb_sum_sp_cmplnt_mon (
  cmcc_prov_prvd_id INTEGER, mon INTEGER, cmpln_cnt DECIMAL(18,2), sp_svc_cd VARCHAR(20), sp_nm VARCHAR(100),
  sp_typ_cd INTEGER, remark VARCHAR(200)
);
CREATE TABLE aippara.tb_ref_conn_out_index (
  conn_out_idx_cd INTEGER
);
CREATE TABLE aipview.tb_sum_conn_out_mon_usg (
  conn_out_idx_cd INTEGER, call_mon INTEGER, cmcc_prov_prvd_id INTEGER, call_qty DECIMAL(18,2),
  call_dur DECIMAL(18,2), bas_bill_dur DECIMAL(18,2)
);
CREATE TABLE aippara.tb_ref_conn_in_index (
  conn_in_idx_cd INTEGER
);
CREATE TABLE aipview.tb_sum_conn_in_mon_usg (
  conn_in_idx_cd INTEGER, call_mon INTEGER, cmcc_prov_prvd_id INTEGER, call_qty DECIMAL(18,2),
  call_dur DECIMAL(18,2), bas_bill_dur DECIMAL(18,2)
);
CREATE TABLE dwpview.tb_sum_nets_voic_stlmnt (
  cmcc_prov_prvd_id INTEGER, ops_tele_prvd_id VARCHAR(6), stlmnt_svc_typ INTEGER, out_dur DECIMAL(18,2),
  in_dur DECIMAL(18,2), mer_stlmnt_fee DECIMAL(18,2), pay_stlmnt_fee DECIMAL(18,2), stlmnt_mon INTEGER,
  loc_cmcc_prvd_id INTEGER
);
CREATE TABLE dwpview.tb_sum_nets_sms_stlmnt (
  cmcc_prov_prvd_id INTEGER, ops_tele_prvd_id VARCHAR(6), actl_in_sms_qty DECIMAL(18,2), actl_out_sms_qty DECIMAL(18,2),
  mer_stlmnt_fee DECIMAL(18,2), pay_stlmnt_fee DECIMAL(18,2), stlmnt_mon INTEGER, loc_cmcc_prvd_id INTEGER
);
CREATE TABLE dwpdata.tb_sum_nets_sms_stlmnt (
  cmcc_prov_prvd_id INTEGER, ops_tele_prvd_id VARCHAR(6), actl_in_sms_qty DECIMAL(18,2), actl_out_sms_qty DECIMAL(18,2),
  mer_stlmnt_fee DECIMAL(18,2), pay_stlmnt_fee DECIMAL(18,2), stlmnt_mon INTEGER, loc_cmcc_prvd_id INTEGER
);
CREATE TABLE dwppara.tb_ref_cmcc_provider (
  cmcc_prvd_id VARCHAR(10), cmcc_prvd_nm VARCHAR(100)
);
CREATE TABLE aipview.tb_sum_chnl_statis_1 (
  chnl_typ_cd INTEGER, cust_brnd_cd INTEGER, mon_new_cust_qty DECIMAL(18,2), tot_cmsn DECIMAL(18,2),
  mon_off_cust_qty DECIMAL(18,2), mon INTEGER, cmcc_prov_prvd_id INTEGER
);
CREATE TABLE aipview.tb_sum_chnl_statis_2 (
  chnl_typ_cd INTEGER, net_pnt_qty DECIMAL(18,2), cstmz_term_sale_qty DECIMAL(18,2), cstmz_term_sale_incm DECIMAL(18,2),
  std_card_sale_incm DECIMAL(18,2), std_card_sale_qty DECIMAL(18,2), std_card_sale_agnt_fee DECIMAL(18,2),
  busn_prcs_rcv_cfee DECIMAL(18,2), busn_prcs_rcv_cfee_amnt DECIMAL(18,2), busn_prcs_rcv_cfee_cmsn DECIMAL(18,2),
  busn_prcs_nb_open DECIMAL(18,2), busn_prcs_nb_agnt_fee DECIMAL(18,2), busn_prcs_bsc_svc DECIMAL(18,2),
  busn_prcs_bsc_svc_agnt_fee DECIMAL(18,2), chk_award DECIMAL(18,2), mon INTEGER, cmcc_prov_prvd_id INTEGER
);
CREATE TABLE aipview.tb_sum_prov_roamin_mon (
  call_mon INTEGER, call_type_code INTEGER, long_typ_cd INTEGER, cmcc_prov_prvd_id INTEGER,
  mon_bas_bill_dur DECIMAL(18,2), year_bas_bill_dur DECIMAL(18,2), mon_long_bill_dur DECIMAL(18,2),
  year_long_bill_dur DECIMAL(18,2)
);
CREATE TABLE aipview.tb_sum_inter_roamin_daily (
  call_dt VARCHAR(8), call_type_code INTEGER, prvd_brnd_cd INTEGER, cmcc_prov_prvd_id INTEGER,
  call_qty DECIMAL(18,2), call_dur DECIMAL(18,2), bas_bill_dur DECIMAL(18,2), cfee DECIMAL(18,2),
  long_fee DECIMAL(18,2), tot_fee DECIMAL(18,2)
);
CREATE TABLE aipview.tb_sum_busn_oprt_mon (
  busn_oprt_idx_cd INTEGER, mon INTEGER, cmcc_prov_prvd_id INTEGER, item_value VARCHAR(20)
);
CREATE TABLE aipview.tb_sum_mobile_sunsidy_2 (
  cmcc_prov_prvd_id INTEGER, cust_brnd_cd INTEGER, mobile_sunsidy_typ_cd INTEGER, mon INTEGER,
  mon_sunsidy_cost DECIMAL(18,2), mon_sunsidy_incm DECIMAL(18,2), mon_sunsidy_qty DECIMAL(18,2),
  mon_sunsidy_arvl_qty DECIMAL(18,2), mon_sunsidy_off_qty DECIMAL(18,2), year_acum_sunsidy_cost DECIMAL(18,2),
  year_acum_sunsidy_incm DECIMAL(18,2), year_acum_sunsidy_qty DECIMAL(18,2), year_acum_sunsidy_off_qty DECIMAL(18,2)
);
CREATE TABLE aipview.tb_sum_mobile_sunsidy_1 (
  cmcc_prov_prvd_id INTEGER, cust_brnd_cd INTEGER, mon INTEGER, mon_nbusn_incm DECIMAL(18,2),
  year_acum_nbusn_incm DECIMAL(18,2), year_acum_tot_incm DECIMAL(18,2)
);
