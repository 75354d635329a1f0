-- KPI reports (com.jalnovia.data, report.ext): KPI values and plans, and the monthly statistics tables.

-- KPI values: process_date 'yyyymm00', branch_no a province id
CREATE TABLE aipmart.dm_kpi_value (
  process_date VARCHAR(8),
  branch_no VARCHAR(5),
  kpi_no VARCHAR(20),
  kpi_value DECIMAL(18,2)
);

-- KPI plans: process_date is the year 'yyyy'
CREATE TABLE aipmart.dm_kpi_plan_value (
  kpi_no VARCHAR(20),
  process_date VARCHAR(8),
  branch_no VARCHAR(5),
  kpi_value DECIMAL(18,2),
  unit VARCHAR(20)
);

CREATE TABLE aibview.ref_cmcc_prov_prvd_cd (
  cmcc_prov_prvd_id VARCHAR(5),
  cmcc_prov_prvd_nm VARCHAR(60)
);

-- statistics of one month each, aibview.stat_rep_content_<yyyymm> (common.sql); the months of 2011
CREATE TABLE aibview.stat_rep_content_201101 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201102 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201103 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201104 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201105 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201106 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201107 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201108 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201109 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201110 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201111 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
CREATE TABLE aibview.stat_rep_content_201112 AS SELECT * FROM aibview.stat_rep_content_ WHERE 1=0;
