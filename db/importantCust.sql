-- Important customers (com.jalnovia.ImportantCust): the month-end summary of the group customers and its lookups.

CREATE TABLE aibview.esop_sum_vip_org_cust (
  data_dt DATE,
  group1 VARCHAR(60),
  group2 VARCHAR(60),
  group_nm VARCHAR(200),
  id VARCHAR(20),
  cmcc_prov_prvd_id VARCHAR(5),
  org_memb_qty DECIMAL(18,2),
  tot_inc DECIMAL(18,2),
  info_inc DECIMAL(18,2),
  member_off_cnt DECIMAL(18,2)
);

-- the whole network by industry category, mon 'yyyymm'
CREATE TABLE aibview.dm_sum_org_mid (
  mon VARCHAR(6),
  indus_catg_cd VARCHAR(2),
  org_cust_id VARCHAR(20),
  info_incm DECIMAL(18,2),
  whole_incm DECIMAL(18,2),
  member_off_cnt DECIMAL(18,2),
  member_cnt DECIMAL(18,2)
);

CREATE TABLE aipview.tb_prt_org_tgt_rltn (
  cmcc_prov_prvd_id VARCHAR(5),
  id VARCHAR(20),
  org_nm VARCHAR(200),
  door_num INTEGER,
  city_nm VARCHAR(60),
  telph1 VARCHAR(30),
  pst_cd VARCHAR(10),
  indus_type_cd VARCHAR(10),
  indus_catg_cd VARCHAR(10)
);

CREATE TABLE aippara.tb_ref_cdr_indus_typ (
  cdr_indus_cd VARCHAR(10),
  cdr_indus_nm VARCHAR(60)
);

CREATE TABLE aippara.tb_ref_indus_catg (
  indus_catg_cd VARCHAR(10),
  indus_catg_nm VARCHAR(60)
);
