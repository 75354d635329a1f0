-- Area ext (com.jalnovia.ext): the tables its jobs read and write. AIBVIEW names are views over
-- AIPMART tables; the month tables the code names (dm_sum_iagw_sms_<yyyyMM>) are views of one month.

-- visit log (ext.Log.Logger; the insert is positional)
CREATE TABLE AIPMART.tb_group_log (
  log_date CHAR(10),
  log_time CHAR(8),
  userID VARCHAR(60),
  operate VARCHAR(20),
  resourceName VARCHAR(200),
  resourceID VARCHAR(60),
  parentID VARCHAR(20),
  sessionID VARCHAR(100),
  point INTEGER,
  time_millis BIGINT
);

-- group standard-product income per month (GroupDataService.createZipFile)
CREATE TABLE aibview.tb_sum_ec_org_product_tab (
  vir_id VARCHAR(20),
  CMCC_PROV_PRVD_ID VARCHAR(5),
  GROUP_ID VARCHAR(20),
  GROUP_STD_PRODUCT_ID INTEGER,
  PRODUCT_INFO_INCM DECIMAL(18,2),
  PRODUCT_USER_CNT INTEGER,
  MON VARCHAR(6)
);

-- standard products (GroupDataService.getSql, months up to 201003)
CREATE TABLE aipview.tb_ref_group_std_product (
  group_std_product_cd INTEGER,
  group_std_product_nm VARCHAR(100)
);

-- organisation scales (ProductConstantService.getOrgScl)
CREATE TABLE dwPpara.TB_REF_ORG_SCALE (
  org_scl_cd VARCHAR(10),
  org_scl_nm VARCHAR(60)
);

-- monthly mail usage per group (groupProduct services)
CREATE TABLE AIPMART.fact_mail_mon_usg (
  dat_rcd_dt VARCHAR(8),
  CMCC_prov_prvd_id VARCHAR(5),
  CMCC_prov_prvd_nm VARCHAR(60),
  city_id VARCHAR(10),
  city_nm_short VARCHAR(60),
  org_cust_id VARCHAR(20),
  org_nm VARCHAR(200),
  indus_catg_cd VARCHAR(10),
  indus_catg_nm VARCHAR(60),
  org_scl_cd VARCHAR(10),
  org_scl_nm VARCHAR(60),
  mail_org_qty INTEGER,
  package_28_qty INTEGER,
  package_48_qty INTEGER,
  package_98_qty INTEGER,
  package_148_qty INTEGER,
  sum_dom_strm_amt DECIMAL(18,2),
  sum_intl_strm_amt DECIMAL(18,2),
  unitpay_inc DECIMAL(18,2),
  org_cust_mbr_inc DECIMAL(18,2)
);
CREATE VIEW aibview.fact_mail_mon_usg AS SELECT * FROM AIPMART.fact_mail_mon_usg;

-- monthly BlackBerry usage per group (groupProduct services)
CREATE TABLE AIPMART.fact_blkbery_mon_usg (
  dat_rcd_dt VARCHAR(8),
  CMCC_prov_prvd_id VARCHAR(5),
  CMCC_prov_prvd_nm VARCHAR(60),
  city_id VARCHAR(10),
  city_nm_short VARCHAR(60),
  org_cust_id VARCHAR(20),
  org_nm VARCHAR(200),
  indus_catg_cd VARCHAR(10),
  indus_catg_nm VARCHAR(60),
  org_scl_cd VARCHAR(10),
  org_scl_nm VARCHAR(60),
  cust_blkbery_qty INTEGER,
  package_398_qty INTEGER,
  package_498_qty INTEGER,
  package_598_qty INTEGER,
  sum_dom_strm_amt DECIMAL(18,2),
  sum_intl_strm_amt DECIMAL(18,2),
  unitpay_inc DECIMAL(18,2),
  org_cust_mbr_inc DECIMAL(18,2)
);
CREATE VIEW aibview.fact_blkbery_mon_usg AS SELECT * FROM AIPMART.fact_blkbery_mon_usg;

-- monthly industry leased line usage per group (groupProduct services)
CREATE TABLE AIPMART.fact_spelline_mon_usg (
  dat_rcd_dt VARCHAR(8),
  CMCC_prov_prvd_id VARCHAR(5),
  CMCC_prov_prvd_nm VARCHAR(60),
  org_cust_id VARCHAR(20),
  org_svc_typ VARCHAR(10),
  org_nm VARCHAR(200),
  prt_qty INTEGER,
  tot_qty INTEGER,
  bdwth INTEGER,
  unitpay_inc DECIMAL(18,2),
  subscrb_dt VARCHAR(8)
);
CREATE VIEW aibview.fact_spelline_mon_usg AS SELECT * FROM AIPMART.fact_spelline_mon_usg;

-- monthly MAS usage per group (groupProduct services)
CREATE TABLE AIPMART.fact_MAS_mon_usg (
  dat_rcd_dt VARCHAR(8),
  CMCC_prov_prvd_id VARCHAR(5),
  CMCC_prov_prvd_nm VARCHAR(60),
  org_cust_id VARCHAR(20),
  org_nm VARCHAR(200),
  org_svc_typ VARCHAR(10),
  unitpay_inc DECIMAL(18,2),
  nonunitpay_inc DECIMAL(18,2)
);
CREATE VIEW aibview.fact_MAS_mon_usg AS SELECT * FROM AIPMART.fact_MAS_mon_usg;

-- M2M subscribers and group customer history (M2MService)
CREATE TABLE aipview.tb_svc_cust_org_m2m_subscrb (
  CMCC_prov_prvd_id VARCHAR(5),
  MSISDN VARCHAR(20),
  org_cust_id VARCHAR(20),
  eff_dt VARCHAR(8),
  end_dt VARCHAR(8),
  open_card_tm VARCHAR(8),
  subscrb_stat_typ_cd VARCHAR(2),
  prod_own_indus VARCHAR(10),
  GPRS_conn_mthd VARCHAR(10)
);

CREATE TABLE dwCnstrntView.TB_PRT_ORG_CUST_HIST (
  org_cust_id VARCHAR(20),
  org_nm VARCHAR(200),
  cmcc_prov_prvd_id VARCHAR(5),
  eff_dt VARCHAR(8),
  end_dt VARCHAR(8),
  cust_stat_typ_cd INTEGER
);

-- million plan (marketService; the monthly report rows are AIBVIEW.stat_rep_content_<yyyyMM>)
CREATE TABLE AIPMART.dm_sum_mil_plan (
  cmcc_prov_prvd_id VARCHAR(5),
  org_cust_id VARCHAR(20),
  info_incm DECIMAL(18,2),
  dat_rcd_dt VARCHAR(8)
);
CREATE VIEW aibview.dm_sum_mil_plan AS SELECT * FROM AIPMART.dm_sum_mil_plan;

CREATE TABLE AIPMART.dm_sum_org_mid_nodistinct (
  cmcc_prov_prvd_id VARCHAR(5),
  org_cust_id VARCHAR(20),
  cust_stat_typ_cd INTEGER,
  mon INTEGER,
  flag_01004 INTEGER
);
CREATE VIEW aibview.dm_sum_org_mid_nodistinct AS SELECT * FROM AIPMART.dm_sum_org_mid_nodistinct;

-- SMS gateway traffic per group and month, up/down per province (SMSService; the data query reads one view per month)
CREATE TABLE AIPMART.dm_sum_iagw_sms (
  svc_cd VARCHAR(20),
  busn_cn VARCHAR(20),
  group_cust_id VARCHAR(20),
  group_cust_nm VARCHAR(200),
  cmcc_prov_prvd_id VARCHAR(5),
  cmcc_prov_prvd_nm VARCHAR(60),
  mon VARCHAR(6),
  down_19999_tot_qty BIGINT,
  up_19999_tot_qty BIGINT,
  down_10100_qty BIGINT,
  down_10200_qty BIGINT,
  down_10300_qty BIGINT,
  down_10400_qty BIGINT,
  down_10500_qty BIGINT,
  down_10600_qty BIGINT,
  down_10700_qty BIGINT,
  down_10800_qty BIGINT,
  down_10900_qty BIGINT,
  down_11000_qty BIGINT,
  down_11100_qty BIGINT,
  down_11200_qty BIGINT,
  down_11300_qty BIGINT,
  down_11400_qty BIGINT,
  down_11500_qty BIGINT,
  down_11600_qty BIGINT,
  down_11700_qty BIGINT,
  down_11800_qty BIGINT,
  down_11900_qty BIGINT,
  down_12000_qty BIGINT,
  down_12100_qty BIGINT,
  down_12200_qty BIGINT,
  down_12300_qty BIGINT,
  down_12400_qty BIGINT,
  down_12500_qty BIGINT,
  down_12600_qty BIGINT,
  down_12700_qty BIGINT,
  down_12800_qty BIGINT,
  down_12900_qty BIGINT,
  down_13000_qty BIGINT,
  down_13100_qty BIGINT,
  up_10100_qty BIGINT,
  up_10200_qty BIGINT,
  up_10300_qty BIGINT,
  up_10400_qty BIGINT,
  up_10500_qty BIGINT,
  up_10600_qty BIGINT,
  up_10700_qty BIGINT,
  up_10800_qty BIGINT,
  up_10900_qty BIGINT,
  up_11000_qty BIGINT,
  up_11100_qty BIGINT,
  up_11200_qty BIGINT,
  up_11300_qty BIGINT,
  up_11400_qty BIGINT,
  up_11500_qty BIGINT,
  up_11600_qty BIGINT,
  up_11700_qty BIGINT,
  up_11800_qty BIGINT,
  up_11900_qty BIGINT,
  up_12000_qty BIGINT,
  up_12100_qty BIGINT,
  up_12200_qty BIGINT,
  up_12300_qty BIGINT,
  up_12400_qty BIGINT,
  up_12500_qty BIGINT,
  up_12600_qty BIGINT,
  up_12700_qty BIGINT,
  up_12800_qty BIGINT,
  up_12900_qty BIGINT,
  up_13000_qty BIGINT,
  up_13100_qty BIGINT
);
CREATE VIEW aibview.dm_sum_iagw_sms AS SELECT * FROM AIPMART.dm_sum_iagw_sms;
CREATE VIEW aibview.dm_sum_iagw_sms_201001 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201001';
CREATE VIEW aibview.dm_sum_iagw_sms_201002 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201002';
CREATE VIEW aibview.dm_sum_iagw_sms_201003 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201003';
CREATE VIEW aibview.dm_sum_iagw_sms_201004 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201004';
CREATE VIEW aibview.dm_sum_iagw_sms_201005 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201005';
CREATE VIEW aibview.dm_sum_iagw_sms_201006 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201006';
CREATE VIEW aibview.dm_sum_iagw_sms_201007 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201007';
CREATE VIEW aibview.dm_sum_iagw_sms_201008 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201008';
CREATE VIEW aibview.dm_sum_iagw_sms_201009 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201009';
CREATE VIEW aibview.dm_sum_iagw_sms_201010 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201010';
CREATE VIEW aibview.dm_sum_iagw_sms_201011 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201011';
CREATE VIEW aibview.dm_sum_iagw_sms_201012 AS SELECT * FROM AIPMART.dm_sum_iagw_sms WHERE mon = '201012';

-- services opened: one column per month, blank when the month had no traffic (SMSService.getSMSQueryData)
CREATE TABLE AIPMART.dm_sum_iagw_hist (
  CMCC_prov_prvd_id VARCHAR(5),
  svc_cd VARCHAR(20),
  busn_cn VARCHAR(20),
  group_cust_id VARCHAR(20),
  cmcc_prov_prvd_nm VARCHAR(60),
  group_cust_nm VARCHAR(200),
  last_mon VARCHAR(6),
  mon_201001 VARCHAR(20),
  mon_201002 VARCHAR(20),
  mon_201003 VARCHAR(20),
  mon_201004 VARCHAR(20),
  mon_201005 VARCHAR(20),
  mon_201006 VARCHAR(20),
  mon_201007 VARCHAR(20),
  mon_201008 VARCHAR(20),
  mon_201009 VARCHAR(20),
  mon_201010 VARCHAR(20),
  mon_201011 VARCHAR(20),
  mon_201012 VARCHAR(20)
);
CREATE VIEW aibview.dm_sum_iagw_hist AS SELECT * FROM AIPMART.dm_sum_iagw_hist;

-- services per province and count segment (SMSService.getSMSProvFlow)
CREATE TABLE AIPMART.dm_sum_iagw_cnt_dist (
  CMCC_prov_prvd_id VARCHAR(5),
  sms_seg_cd INTEGER,
  svc_cd_cnt INTEGER,
  mon VARCHAR(6)
);
CREATE VIEW aibview.dm_sum_iagw_cnt_dist AS SELECT * FROM AIPMART.dm_sum_iagw_cnt_dist;

-- industry application ports (SMSService.getSMSIndusPort)
CREATE TABLE AIPVIEW.tb_sum_indus_port (
  mon VARCHAR(6),
  cust_typ VARCHAR(2),
  group_cust_id VARCHAR(20),
  si_nm VARCHAR(200),
  busn_typ VARCHAR(2),
  indus_app_cd VARCHAR(20),
  apn_net_id VARCHAR(60),
  CMCC_prov_prvd_id VARCHAR(5),
  dat_rcd_dt VARCHAR(8)
);

-- GPRS data service per group (SMSService.getSMSGPRS)
CREATE TABLE AIPMART.dm_sum_org_gprs (
  mon VARCHAR(6),
  CMCC_prov_prvd_id VARCHAR(5),
  group_cust_id VARCHAR(20),
  group_cust_nm VARCHAR(200),
  apn_net_id VARCHAR(60),
  up_dat_strm_amt BIGINT,
  dwn_dat_strm_amt BIGINT,
  mail_dur BIGINT,
  user_qty BIGINT
);
CREATE VIEW AIBVIEW.dm_sum_org_gprs AS SELECT * FROM AIPMART.dm_sum_org_gprs;
