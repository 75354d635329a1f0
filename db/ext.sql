-- Portal extensions (area ext). Start-up (ExtConstant) reads the two tables below.
CREATE TABLE aipmart.prov_order (
  prov_id VARCHAR(10),
  prov_name VARCHAR(60),
  prov_order INTEGER
);

CREATE TABLE aippara.ref_dm_iamgcnt_lvl_seg_cd (
  cnt_lvl_seg_cd INTEGER,
  cnt_lvl_seg_nm VARCHAR(60),
  cnt_lvl_seg_min INTEGER,
  cnt_lvl_seg_max INTEGER,
  cnt_lvl_seg_desc VARCHAR(200)
);
