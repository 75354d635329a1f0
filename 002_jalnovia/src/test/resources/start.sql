-- Rows the constants load once, at start-up or on first use, before any test can add its own.
insert into aipmart.prov_order values ('10100', '北京', 1), ('10200', '上海', 2), ('19999', '全国', 0);
-- IMEI terminal types (ImeiConstant.terminalType, loaded once when the class loads): 手机 as the code stores text
insert into aipdata.tb_imei_enum_value_code values ('006099', '006099001', 'ÊÖ»ú');
