-- IMEI terminal library (com.jalnovia.imei): the final library, the pending submissions (trade),
-- the approval results and the submission log. AIPDATA.tb_imei_enum_value_code is in common.sql.
-- Column order is the physical order the column-less INSERTs of UpdateDB rely on.
-- Text columns hold the bytes of GBK text as Latin-1 characters, as the code writes them.

-- the approved terminal library: one row per attribute of a terminal
CREATE TABLE aipmart.tb_imei_final_device_profile (
  Trmnl_Brand VARCHAR(100),
  Trmnl_style VARCHAR(100),
  attrid_id CHAR(16),
  trmnl_eqpmt_id VARCHAR(16),
  attr_val VARCHAR(16),
  attr_val_desc VARCHAR(200),
  Source_type CHAR(1),
  Batch_code VARCHAR(20),
  Serial_number INTEGER,
  prov VARCHAR(60)
);

-- the approved TACs of the terminals
CREATE TABLE aipmart.tb_imei_final_tac_device_rltn (
  TAC VARCHAR(10),
  Trmnl_Brand VARCHAR(100),
  Trmnl_style VARCHAR(100),
  trmnl_eqpmt_id VARCHAR(16),
  Source_type CHAR(1),
  Batch_code VARCHAR(20),
  Serial_number INTEGER,
  prov VARCHAR(60)
);

-- submitted terminal attributes waiting for approval (Status_type '3')
CREATE TABLE aipmart.tb_imei_trade_device_profile (
  Trmnl_Brand VARCHAR(100),
  Trmnl_style VARCHAR(100),
  attrid_id CHAR(16),
  trmnl_eqpmt_id VARCHAR(16),
  attr_val VARCHAR(16),
  attr_val_desc VARCHAR(200),
  Source_type CHAR(1),
  Batch_code VARCHAR(20),
  Serial_number INTEGER,
  Status_type CHAR(1),
  Remark VARCHAR(400),
  prov VARCHAR(60)
);

-- submitted TACs waiting for approval; prov last (the deletetac INSERT gives the first nine)
CREATE TABLE aipmart.tb_imei_trade_tac_device_rltn (
  TAC VARCHAR(10),
  Trmnl_Brand VARCHAR(100),
  Trmnl_style VARCHAR(100),
  trmnl_eqpmt_id VARCHAR(16),
  Source_type CHAR(1),
  Batch_code VARCHAR(20),
  Serial_number INTEGER,
  Status_type CHAR(1),
  Remark VARCHAR(400),
  prov VARCHAR(60)
);

-- approval decisions
CREATE TABLE aipmart.tb_imei_result_device_profile (
  Trmnl_Brand VARCHAR(100),
  Trmnl_style VARCHAR(100),
  attrid_id CHAR(16),
  trmnl_eqpmt_id VARCHAR(16),
  attr_val VARCHAR(16),
  attr_val_desc VARCHAR(200),
  Source_type CHAR(1),
  Batch_code VARCHAR(20),
  Serial_number INTEGER,
  result_type VARCHAR(2),
  admin_man VARCHAR(60),
  remark VARCHAR(400),
  deal_time VARCHAR(14),
  prov VARCHAR(60)
);

CREATE TABLE aipmart.tb_imei_result_tac_device_rltn (
  TAC VARCHAR(10),
  Trmnl_Brand VARCHAR(100),
  Trmnl_style VARCHAR(100),
  trmnl_eqpmt_id VARCHAR(16),
  Source_type CHAR(1),
  Batch_code VARCHAR(20),
  Serial_number INTEGER,
  result_type VARCHAR(2),
  admin_man VARCHAR(60),
  remark VARCHAR(400),
  deal_time VARCHAR(14),
  prov VARCHAR(60)
);

-- the submission and approval log (LogDB, LogQueryDB)
CREATE TABLE aipmart.tb_imei_trade_report (
  Source_type CHAR(1),
  Batch_code VARCHAR(20),
  Data_type CHAR(1),
  quantity INTEGER,
  proposer VARCHAR(60),
  Proposer_add VARCHAR(100),
  result_type VARCHAR(2),
  Ent_date VARCHAR(14),
  Admin_man VARCHAR(60),
  remark VARCHAR(400),
  prov VARCHAR(60)
);

-- AIBVIEW: plain views, so a read sees the writes of the same transaction
CREATE VIEW aibview.tb_imei_final_device_profile AS SELECT * FROM aipmart.tb_imei_final_device_profile;
CREATE VIEW aibview.tb_imei_final_tac_device_rltn AS SELECT * FROM aipmart.tb_imei_final_tac_device_rltn;
CREATE VIEW aibview.tb_imei_trade_device_profile AS SELECT * FROM aipmart.tb_imei_trade_device_profile;
CREATE VIEW aibview.tb_imei_trade_tac_device_rltn AS SELECT * FROM aipmart.tb_imei_trade_tac_device_rltn;
CREATE VIEW aibview.tb_imei_result_device_profile AS SELECT * FROM aipmart.tb_imei_result_device_profile;
CREATE VIEW aibview.tb_imei_result_tac_device_rltn AS SELECT * FROM aipmart.tb_imei_result_tac_device_rltn;
