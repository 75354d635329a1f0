-- Rows the constants load once, at start-up or on first use, before any test can add its own.
insert into aipmart.prov_order values ('10100', '北京', 1), ('10200', '上海', 2), ('19999', '全国', 0);
-- provinces and group industries (GroupConstant)
insert into dwppara.ref_dm_cmcc_prov_prvd_cd values ('10100', '北京'), ('10200', '上海');
insert into aippara.tb_ref_group_indus_catg values ('1', '金融'), ('2', '政府');
-- IMEI terminal types (ImeiConstant.terminalType, loaded once when the class loads): 手机 as the code stores text
insert into aipdata.tb_imei_enum_value_code values ('006099', '006099001', 'ÊÖ»ú');
-- SMS count segments (ExtConstant.SMSLevelSegList)
insert into aippara.ref_dm_iamgcnt_lvl_seg_cd values (1, '1-1000条', 1, 1000, '月流量1到1000条'), (2, '1001条以上', 1001, 999999999, '月流量1000条以上');
