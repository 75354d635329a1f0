-- Own-business charts (ziyou): Fetion and wireless music indicator values, their names, provinces.

-- one indicator value per province and month-end (19999 = national)
CREATE TABLE AITTEMP.valueadded_zb_value (
  dat_rcd_dt DATE,
  cmcc_prov_prvd_id VARCHAR(10),
  zb_code VARCHAR(20),
  rep_no VARCHAR(20),
  cur_zb_value DECIMAL(18,2),
  pre_zb_value DECIMAL(18,2),
  year_acum_zb_value DECIMAL(18,2),
  txt_zb_value VARCHAR(200),
  month_on_month DECIMAL(18,4),
  year_on_year DECIMAL(18,4),
  acum_year_on_year DECIMAL(18,4)
);

-- indicator names
CREATE TABLE AITTEMP.stat_rep_def_valueadded (
  zb_code VARCHAR(20),
  zb_nm VARCHAR(100),
  rep_nm VARCHAR(100)
);

-- province names
CREATE TABLE AIPPARA.tb_ref_prov_cd (
  CMCC_prov_prvd_id VARCHAR(10),
  CMCC_prov_prvd_nm VARCHAR(60)
);
