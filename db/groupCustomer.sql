-- Group customers and group products (area groupCustomer). All read-only for the portal.
-- Measures are DECIMAL (the charts scale by the value's own scale: money carries 2 decimals); the
-- monthly load writes 0, never NULL, for a measure with nothing in a month.

-- month sums per group and unit (data_catg 1 = group, 2..4 = its branches)
CREATE TABLE aipmart.tb_sum_ec_org_group (
  mon CHAR(6),
  data_catg CHAR(1),
  group_vir_id VARCHAR(30),
  cmcc_prov_prvd_id CHAR(5),
  info_incm DECIMAL(18,2) DEFAULT 0,
  tot_incm DECIMAL(18,2) DEFAULT 0,
  group_user_cnt DECIMAL(18,0) DEFAULT 0,
  user_off_cnt DECIMAL(18,0) DEFAULT 0,
  mas_incm DECIMAL(18,2) DEFAULT 0,
  adc_incm DECIMAL(18,2) DEFAULT 0,
  money_incm DECIMAL(18,2) DEFAULT 0,
  school_incm DECIMAL(18,2) DEFAULT 0,
  police_incm DECIMAL(18,2) DEFAULT 0,
  farm_incm DECIMAL(18,2) DEFAULT 0,
  bank_incm DECIMAL(18,2) DEFAULT 0,
  city_incm DECIMAL(18,2) DEFAULT 0,
  Normal_vpmn_cnt DECIMAL(18,0) DEFAULT 0,
  Normal_vpmn_infoincm DECIMAL(18,2) DEFAULT 0,
  Normal_vpmn_totincm DECIMAL(18,2) DEFAULT 0,
  Integ_vpmn_cnt DECIMAL(18,0) DEFAULT 0,
  Integ_vpmn_infoincm DECIMAL(18,2) DEFAULT 0,
  Integ_vpmn_totincm DECIMAL(18,2) DEFAULT 0,
  Ip_cnt DECIMAL(18,0) DEFAULT 0,
  Ip_infoincm DECIMAL(18,2) DEFAULT 0,
  Ip_totincm DECIMAL(18,2) DEFAULT 0,
  Short_sms_cnt DECIMAL(18,0) DEFAULT 0,
  Short_sms_infoincm DECIMAL(18,2) DEFAULT 0,
  Short_sms_totincm DECIMAL(18,2) DEFAULT 0,
  Area_sms_cnt DECIMAL(18,0) DEFAULT 0,
  Area_sms_infoincm DECIMAL(18,2) DEFAULT 0,
  Area_sms_totincm DECIMAL(18,2) DEFAULT 0,
  Info_cnt DECIMAL(18,0) DEFAULT 0,
  Info_infoincm DECIMAL(18,2) DEFAULT 0,
  Info_totincm DECIMAL(18,2) DEFAULT 0,
  Org_mms_cnt DECIMAL(18,0) DEFAULT 0,
  Org_mms_infoincm DECIMAL(18,2) DEFAULT 0,
  Org_mms_totincm DECIMAL(18,2) DEFAULT 0,
  Org_sms_cnt DECIMAL(18,0) DEFAULT 0,
  Org_sms_infoincm DECIMAL(18,2) DEFAULT 0,
  Org_sms_totincm DECIMAL(18,2) DEFAULT 0,
  Org_e_cnt DECIMAL(18,0) DEFAULT 0,
  Org_e_infoincm DECIMAL(18,2) DEFAULT 0,
  Org_e_totincm DECIMAL(18,2) DEFAULT 0,
  Mobile_whole_cnt DECIMAL(18,0) DEFAULT 0,
  Mobile_whole_subs_cnt DECIMAL(18,0) DEFAULT 0,
  Mobile_whole_infoincm DECIMAL(18,2) DEFAULT 0,
  Mobile_whole_totincm DECIMAL(18,2) DEFAULT 0,
  Org_ring_cnt DECIMAL(18,0) DEFAULT 0,
  Org_ring_infoincm DECIMAL(18,2) DEFAULT 0,
  Org_ring_totincm DECIMAL(18,2) DEFAULT 0,
  Mobile_800_cnt DECIMAL(18,0) DEFAULT 0,
  Mobile_800_infoincm DECIMAL(18,2) DEFAULT 0,
  Mobile_800_totincm DECIMAL(18,2) DEFAULT 0,
  Callcenter_cnt DECIMAL(18,0) DEFAULT 0,
  Callcenter_infoincm DECIMAL(18,2) DEFAULT 0,
  Callcenter_totincm DECIMAL(18,2) DEFAULT 0,
  Meeting_cnt DECIMAL(18,0) DEFAULT 0,
  Meeting_infoincm DECIMAL(18,2) DEFAULT 0,
  Meeting_totincm DECIMAL(18,2) DEFAULT 0,
  Video_cnt DECIMAL(18,0) DEFAULT 0,
  Video_infoincm DECIMAL(18,2) DEFAULT 0,
  Video_totincm DECIMAL(18,2) DEFAULT 0,
  Org_addr_cnt DECIMAL(18,0) DEFAULT 0,
  Org_addr_infoincm DECIMAL(18,2) DEFAULT 0,
  Org_addr_totincm DECIMAL(18,2) DEFAULT 0,
  Idc_cnt DECIMAL(18,0) DEFAULT 0,
  Idc_infoincm DECIMAL(18,2) DEFAULT 0,
  Idc_totincm DECIMAL(18,2) DEFAULT 0,
  E_cnt DECIMAL(18,0) DEFAULT 0,
  E_infoincm DECIMAL(18,2) DEFAULT 0,
  E_totincm DECIMAL(18,2) DEFAULT 0,
  Mobile_mail_cnt DECIMAL(18,0) DEFAULT 0,
  Mobile_mail_infoincm DECIMAL(18,2) DEFAULT 0,
  Mobile_mail_totincm DECIMAL(18,2) DEFAULT 0,
  Blackberry_cnt DECIMAL(18,0) DEFAULT 0,
  Blackberry_infoincm DECIMAL(18,2) DEFAULT 0,
  Blackberry_totincm DECIMAL(18,2) DEFAULT 0,
  Mail_cnt DECIMAL(18,0) DEFAULT 0,
  Mail_infoincm DECIMAL(18,2) DEFAULT 0,
  Mail_totincm DECIMAL(18,2) DEFAULT 0,
  Card_cnt DECIMAL(18,0) DEFAULT 0,
  Card_infoincm DECIMAL(18,2) DEFAULT 0,
  Card_totincm DECIMAL(18,2) DEFAULT 0
);

-- month sums per industry and province
CREATE TABLE aipmart.tb_sum_ec_org_indus_tab (
  mon CHAR(6),
  indus_catg VARCHAR(10),
  cmcc_prov_prvd_id CHAR(5),
  info_incm DECIMAL(18,2) DEFAULT 0,
  tot_incm DECIMAL(18,2) DEFAULT 0,
  group_user_cnt DECIMAL(18,0) DEFAULT 0,
  user_off_cnt DECIMAL(18,0) DEFAULT 0,
  mas_incm DECIMAL(18,2) DEFAULT 0,
  adc_incm DECIMAL(18,2) DEFAULT 0,
  money_incm DECIMAL(18,2) DEFAULT 0,
  school_incm DECIMAL(18,2) DEFAULT 0,
  police_incm DECIMAL(18,2) DEFAULT 0,
  farm_incm DECIMAL(18,2) DEFAULT 0,
  bank_incm DECIMAL(18,2) DEFAULT 0,
  city_incm DECIMAL(18,2) DEFAULT 0,
  Normal_vpmn_cnt DECIMAL(18,0) DEFAULT 0,
  Normal_vpmn_infoincm DECIMAL(18,2) DEFAULT 0,
  Normal_vpmn_totincm DECIMAL(18,2) DEFAULT 0,
  Integ_vpmn_cnt DECIMAL(18,0) DEFAULT 0,
  Integ_vpmn_infoincm DECIMAL(18,2) DEFAULT 0,
  Integ_vpmn_totincm DECIMAL(18,2) DEFAULT 0,
  Ip_cnt DECIMAL(18,0) DEFAULT 0,
  Ip_infoincm DECIMAL(18,2) DEFAULT 0,
  Ip_totincm DECIMAL(18,2) DEFAULT 0,
  Short_sms_cnt DECIMAL(18,0) DEFAULT 0,
  Short_sms_infoincm DECIMAL(18,2) DEFAULT 0,
  Short_sms_totincm DECIMAL(18,2) DEFAULT 0,
  Area_sms_cnt DECIMAL(18,0) DEFAULT 0,
  Area_sms_infoincm DECIMAL(18,2) DEFAULT 0,
  Area_sms_totincm DECIMAL(18,2) DEFAULT 0,
  Info_cnt DECIMAL(18,0) DEFAULT 0,
  Info_infoincm DECIMAL(18,2) DEFAULT 0,
  Info_totincm DECIMAL(18,2) DEFAULT 0,
  Org_mms_cnt DECIMAL(18,0) DEFAULT 0,
  Org_mms_infoincm DECIMAL(18,2) DEFAULT 0,
  Org_mms_totincm DECIMAL(18,2) DEFAULT 0,
  Org_sms_cnt DECIMAL(18,0) DEFAULT 0,
  Org_sms_infoincm DECIMAL(18,2) DEFAULT 0,
  Org_sms_totincm DECIMAL(18,2) DEFAULT 0,
  Org_e_cnt DECIMAL(18,0) DEFAULT 0,
  Org_e_infoincm DECIMAL(18,2) DEFAULT 0,
  Org_e_totincm DECIMAL(18,2) DEFAULT 0,
  Mobile_whole_cnt DECIMAL(18,0) DEFAULT 0,
  Mobile_whole_infoincm DECIMAL(18,2) DEFAULT 0,
  Mobile_whole_totincm DECIMAL(18,2) DEFAULT 0,
  Org_ring_cnt DECIMAL(18,0) DEFAULT 0,
  Org_ring_infoincm DECIMAL(18,2) DEFAULT 0,
  Org_ring_totincm DECIMAL(18,2) DEFAULT 0,
  Mobile_800_cnt DECIMAL(18,0) DEFAULT 0,
  Mobile_800_infoincm DECIMAL(18,2) DEFAULT 0,
  Mobile_800_totincm DECIMAL(18,2) DEFAULT 0,
  Callcenter_cnt DECIMAL(18,0) DEFAULT 0,
  Callcenter_infoincm DECIMAL(18,2) DEFAULT 0,
  Callcenter_totincm DECIMAL(18,2) DEFAULT 0,
  Meeting_cnt DECIMAL(18,0) DEFAULT 0,
  Meeting_infoincm DECIMAL(18,2) DEFAULT 0,
  Meeting_totincm DECIMAL(18,2) DEFAULT 0,
  Video_cnt DECIMAL(18,0) DEFAULT 0,
  Video_infoincm DECIMAL(18,2) DEFAULT 0,
  Video_totincm DECIMAL(18,2) DEFAULT 0,
  Org_addr_cnt DECIMAL(18,0) DEFAULT 0,
  Org_addr_infoincm DECIMAL(18,2) DEFAULT 0,
  Org_addr_totincm DECIMAL(18,2) DEFAULT 0,
  Idc_cnt DECIMAL(18,0) DEFAULT 0,
  Idc_infoincm DECIMAL(18,2) DEFAULT 0,
  Idc_totincm DECIMAL(18,2) DEFAULT 0,
  E_cnt DECIMAL(18,0) DEFAULT 0,
  E_infoincm DECIMAL(18,2) DEFAULT 0,
  E_totincm DECIMAL(18,2) DEFAULT 0,
  Mobile_mail_cnt DECIMAL(18,0) DEFAULT 0,
  Mobile_mail_infoincm DECIMAL(18,2) DEFAULT 0,
  Mobile_mail_totincm DECIMAL(18,2) DEFAULT 0,
  Blackberry_cnt DECIMAL(18,0) DEFAULT 0,
  Blackberry_infoincm DECIMAL(18,2) DEFAULT 0,
  Blackberry_totincm DECIMAL(18,2) DEFAULT 0,
  Mail_cnt DECIMAL(18,0) DEFAULT 0,
  Mail_infoincm DECIMAL(18,2) DEFAULT 0,
  Mail_totincm DECIMAL(18,2) DEFAULT 0,
  Card_cnt DECIMAL(18,0) DEFAULT 0,
  Card_infoincm DECIMAL(18,2) DEFAULT 0,
  Card_totincm DECIMAL(18,2) DEFAULT 0
);

-- month sums per group and standard product
CREATE TABLE aipmart.tb_sum_ec_org_product_tab (
  mon CHAR(6),
  cmcc_prov_prvd_id CHAR(5),
  group_std_product_id VARCHAR(10),
  group_id VARCHAR(30),
  product_user_cnt DECIMAL(18,0) DEFAULT 0,
  product_info_incm DECIMAL(18,2) DEFAULT 0,
  product_tot_incm DECIMAL(18,2) DEFAULT 0
);

-- the group tree: first-level group and its units on levels 2..4 ('' or NULL: none)
CREATE TABLE aipmart.tb_sum_ec_org_relation_tab (
  fir_group_id VARCHAR(30), fir_group_nm VARCHAR(200), fir_group_prov VARCHAR(10),
  sec_id VARCHAR(30), sec_group_id VARCHAR(30), sec_group_nm VARCHAR(200), sec_group_prov VARCHAR(10),
  trd_id VARCHAR(30), trd_group_id VARCHAR(30), trd_group_nm VARCHAR(200), trd_group_prov VARCHAR(10),
  for_id VARCHAR(30), for_group_id VARCHAR(30), for_group_nm VARCHAR(200), for_group_prov VARCHAR(10)
);
CREATE VIEW aibview.tb_sum_ec_org_relation_tab AS SELECT * FROM aipmart.tb_sum_ec_org_relation_tab;

-- month fee per person of a group; incomes by industry application (ext's status page and export)
CREATE TABLE aipmart.tb_sum_ec_org_base_tab (
  mon CHAR(6),
  cmcc_prov_prvd_id CHAR(5),
  group_id VARCHAR(30),
  person_ave_fee DECIMAL(18,2) DEFAULT 0,
  vir_id VARCHAR(30),
  info_incm DECIMAL(18,2), mas_incm DECIMAL(18,2), adc_incm DECIMAL(18,2), money_incm DECIMAL(18,2),
  school_incm DECIMAL(18,2), police_incm DECIMAL(18,2), city_incm DECIMAL(18,2), farm_incm DECIMAL(18,2),
  bank_incm DECIMAL(18,2)
);
CREATE VIEW aibview.tb_sum_ec_org_base_tab AS SELECT * FROM aipmart.tb_sum_ec_org_base_tab;

-- product names (GroupProductBean.productMap)
CREATE TABLE aippara.tb_ref_org_busn_typ (
  org_svc_typ VARCHAR(10) NOT NULL,
  org_busn_typ_nm VARCHAR(100)
);

-- customer history and its lookups (one group's profile)
CREATE TABLE dwpview.tb_prt_org_cust_hist (
  org_cust_id VARCHAR(30),
  org_nm VARCHAR(200),
  cmcc_prov_prvd_id CHAR(5),
  ceo_nm VARCHAR(60),
  indus_catg_cd VARCHAR(10),
  org_prop_typ_cd VARCHAR(10),
  org_cust_rgn_chrt_cd VARCHAR(10),
  org_emp_qty INTEGER,
  cmcc_prvd_id VARCHAR(10),
  mail_addr VARCHAR(200),
  pst_cd VARCHAR(10),
  cust_stat_typ_cd INTEGER,
  eff_dt CHAR(8),
  end_dt CHAR(8)
);

CREATE TABLE dwppara.tb_ref_indus_catg (
  indus_catg_cd VARCHAR(10),
  indus_catg_nm VARCHAR(100)
);

CREATE TABLE dwppara.tb_ref_cust_rgn_chrt (
  org_cust_rgn_chrt_cd VARCHAR(10),
  org_cust_rgn_chrt_nm VARCHAR(100)
);

CREATE TABLE dwppara.tb_ref_org_prop_type (
  org_prop_typ_cd VARCHAR(10),
  org_prop_typ_nm VARCHAR(100)
);

-- WLAN users per day and operator (user_typ 0 = 中国移动, 1 = 联通, 2 = 电信)
CREATE TABLE aipmart.dm_sum_org_wlan_show (
  dat_rcd_dt CHAR(8),
  user_typ CHAR(1),
  usd_usr_cnt INTEGER
);
CREATE VIEW aibview.dm_sum_org_wlan_show AS SELECT * FROM aipmart.dm_sum_org_wlan_show;

-- Report figures are kept one table per month, aibview.stat_rep_content_<yyyymm>, made by the
-- monthly load with the layout of aibview.stat_rep_content_ (common.sql).
