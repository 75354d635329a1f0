/*
 * Stand-in for the warehouse's stored procedures of the IMEI terminal library (no Teradata here):
 * aipmart.get_eqpmt_id(brand, eqpmt_id OUT, isnew OUT) and aiptemp.IMEI_cmp_data(batch_code,
 * source_type), worked out from their callers (ApproveDB.commitApprove, UpdateDB.insertTacBatchProp).
 * OUT values come back as a one-row result set, as the callers read them.
 */
package com.ncr.teradata;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

final class ImeiProcedures {

	private ImeiProcedures() {
	}

	static void register() {
		TeradataSql.PROCEDURES.put("aipmart.get_eqpmt_id", ImeiProcedures::getEqpmtId);
		TeradataSql.PROCEDURES.put("aiptemp.imei_cmp_data", ImeiProcedures::cmpData);
	}

	/**
	 * The brand code (attribute 006010) of a brand name: its code and isnew '0' when the brand is
	 * in the enum table (names compare as Teradata does: trimmed, not case specific), else the next
	 * free code (highest 006010 code + 1) and isnew '1'; the caller then inserts the enum row.
	 */
	private static ResultSet getEqpmtId(Connection duck, List<String> args) throws SQLException {
		String brand = args.isEmpty() || args.get(0) == null ? "" : args.get(0).trim();
		try (PreparedStatement ps = duck.prepareStatement("select max(trim(attr_enum_val_cd)) from aipdata.tb_imei_enum_value_code"
				+ " where trim(attrid_id) = '006010' and lower(trim(attr_enum_val)) = lower(?)")) {
			ps.setString(1, brand);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next() && rs.getString(1) != null)
					return duck.createStatement().executeQuery("select '" + rs.getString(1) + "' as eqpmt_id, '0' as isnew");
			}
		}
		return duck.createStatement().executeQuery("select lpad(cast(coalesce(max(cast(trim(attr_enum_val_cd) as bigint)), 6010000) + 1 as varchar), 9, '0')"
				+ " as eqpmt_id, '1' as isnew from aipdata.tb_imei_enum_value_code where trim(attrid_id) = '006010'");
	}

	/**
	 * Compares an uploaded batch with the final library: the number of the batch's TACs (of the
	 * given source type) that the final library already holds, as one row (err_num).
	 */
	private static ResultSet cmpData(Connection duck, List<String> args) throws SQLException {
		PreparedStatement ps = duck.prepareStatement("select cast(count(*) as integer) as err_num"
				+ " from aipmart.tb_imei_trade_tac_device_rltn t where t.batch_code = ? and trim(t.source_type) = trim(?)"
				+ " and exists (select 1 from aipmart.tb_imei_final_tac_device_rltn f where f.tac = t.tac)");
		ps.setString(1, args.size() > 0 ? args.get(0) : null);
		ps.setString(2, args.size() > 1 ? args.get(1) : null);
		return ps.executeQuery();
	}
}
