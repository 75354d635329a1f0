-- Rows the constants load once, at start-up or on first use, before any test can add its own.
insert into aipmart.prov_order values ('10100', '北京', 1), ('10200', '上海', 2), ('19999', '全国', 0);
insert into aippara.ref_dm_iamgcnt_lvl_seg_cd values (1, '1-1000条', 1, 1000, '月流量1到1000条'), (2, '1001条以上', 1001, 999999999, '月流量1000条以上');
