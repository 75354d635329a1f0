package com.jalnovia;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/** Rows of the IMEI terminal library for the Imei*Test classes, stored as the code stores text. */
final class ImeiData {

	/** Text as the code writes it to the warehouse (Utilities.UnicodeToUTF8: GBK bytes as Latin-1). */
	static String db(String s) throws Exception {
		return new String(s.getBytes("GBK"), "ISO-8859-1");
	}

	/** Brand 诺基亚 as the warehouse holds it. */
	static final String NOKIA;
	static {
		try {
			NOKIA = db("诺基亚");
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Empties the IMEI tables and seeds brand 诺基亚 (006010023) with two final terminals. */
	static void seed() throws Exception {
		PortalServer.sql("delete from aipmart.tb_imei_final_device_profile", "delete from aipmart.tb_imei_final_tac_device_rltn",
				"delete from aipmart.tb_imei_trade_device_profile", "delete from aipmart.tb_imei_trade_tac_device_rltn",
				"delete from aipmart.tb_imei_result_device_profile", "delete from aipmart.tb_imei_result_tac_device_rltn",
				"delete from aipmart.tb_imei_trade_report", "delete from aipdata.tb_imei_enum_value_code where attrid_id <> '006099'",
				"insert into aipdata.tb_imei_enum_value_code values ('006010', '006010023', '" + NOKIA + "'), ('003001', '003001003', 'Symbian')",
				terminal("3000000000000001", "N95", "1", "35001525"), terminal("3000000000000002", "6300", "0", "35002000"));
	}

	/** A final 诺基亚 terminal: brand, model, type, producer and POC (1/0) rows, and one TAC. */
	static String terminal(String id, String style, String poc, String tac) throws Exception {
		String row = "('" + NOKIA + "', '" + style + "', '%s', '" + id + "', '%s', '%s', '3', '3200801010000', 0, '" + db("北京") + "')";
		return "insert into aipmart.tb_imei_final_device_profile values " + String.format(row, "006010", "006010023", "")
				+ ", " + String.format(row, "006002", "", style) + ", " + String.format(row, "006099", "006099001", "")
				+ ", " + String.format(row, "006001", "", db("诺基亚公司")) + ", " + String.format(row, "003013", poc, "")
				+ "; insert into aipmart.tb_imei_final_tac_device_rltn values ('" + tac + "', '" + NOKIA + "', '" + style + "', '" + id
				+ "', '3', '3200801010000', 0, '" + db("北京") + "')";
	}

	/** The first column of the rows a query gives, joined with "|". */
	static String rows(String sql) throws Exception {
		PortalServer.start();
		StringBuilder b = new StringBuilder();
		try (Connection c = DriverManager.getConnection("jdbc:teradata://localhost/portal", "portal", "portal");
				Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			while (rs.next())
				b.append(b.length() > 0 ? "|" : "").append(rs.getString(1));
		}
		return b.toString();
	}
}
