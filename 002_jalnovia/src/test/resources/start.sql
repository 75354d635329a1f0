-- Rows the constants load once, at start-up or on first use, before any test can add its own.
insert into aipmart.prov_order values ('10100', '北京', 1), ('10200', '上海', 2), ('19999', '全国', 0);
