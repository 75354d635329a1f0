-- Tables several areas and the start share: lookups the constants load, and the portal menus.

-- provinces (ExtConstant, YJReportConstant: id, name, order)
CREATE TABLE aipmart.prov_order (
  prov_id VARCHAR(10),
  prov_name VARCHAR(60),
  prov_order INTEGER
);

-- SMS count segments (ExtConstant.SMSLevelSegList)
CREATE TABLE aippara.ref_dm_iamgcnt_lvl_seg_cd (
  cnt_lvl_seg_cd INTEGER,
  cnt_lvl_seg_nm VARCHAR(60),
  cnt_lvl_seg_min INTEGER,
  cnt_lvl_seg_max INTEGER,
  cnt_lvl_seg_desc VARCHAR(200)
);

-- provinces and industries (GroupConstant)
CREATE TABLE dwppara.ref_dm_cmcc_prov_prvd_cd (
  cmcc_prov_prvd_id VARCHAR(10),
  cmcc_prov_prvd_nm VARCHAR(60)
);

CREATE TABLE aippara.tb_ref_group_indus_catg (
  indus_cd VARCHAR(10),
  indus_nm VARCHAR(60)
);

-- IMEI attribute values (ImeiConstant.terminalType through QueryExtDB)
CREATE TABLE aipdata.tb_imei_enum_value_code (
  attrid_id CHAR(16),
  attr_enum_val_cd VARCHAR(16),
  attr_enum_val VARCHAR(100)
);

-- portal menus: rows with parent number 0 are the groups
CREATE TABLE aireports (
  id_ INTEGER,
  parent_no INTEGER,
  repParent_name VARCHAR(100),
  rep_Name VARCHAR(100),
  reportNo VARCHAR(20)
);

CREATE TABLE aidynamicreport (
  id_ INTEGER,
  parent_no INTEGER,
  repParent_name VARCHAR(100),
  rep_Name VARCHAR(100),
  reportNo VARCHAR(20)
);

CREATE TABLE aikpi (
  id_ INTEGER,
  parentNo INTEGER,
  KPIParentName VARCHAR(100),
  KPIName VARCHAR(100),
  KPINo VARCHAR(20)
);

CREATE TABLE aiolap (
  OLAPName VARCHAR(100),
  OLAPLink VARCHAR(400)
);

-- Report figures (yjreport, kpi, gj, groupCustomer, ext): one table per month,
-- aibview.stat_rep_content_<yyyymm>, made by the monthly load from this suffix-less table (also the
-- yearly table the report engine reads) with
-- "create table aibview.stat_rep_content_200904 as select * from aibview.stat_rep_content_ where 1=0".
-- op_time is a DATE FORMAT 'YYYYMMDD' (the code compares it with and reads it as yyyymmdd text); prov_id 19999 is
-- the whole country. Column order is read by position (ReadExcelData): op_time, prov_id, brand_id,
-- zb_value, rep_no, zb_code
CREATE TABLE aibview.stat_rep_content_ (
  op_time DATE FORMAT 'YYYYMMDD',
  prov_id VARCHAR(5),
  brand_id VARCHAR(3),
  zb_value DECIMAL(18,2),
  rep_no VARCHAR(10),
  zb_code VARCHAR(20)
);
