/*
 * Seeds the IMEI brand-code, device-profile and TAC tables with a known set of terminals, empties
 * the three IMEICacheData caches so they reload from those rows, and runs the IMEITest class
 * through JUnitCore inside this JUnit 4 test. All nine of that class's tests must pass. The caches
 * are emptied again afterwards, whether the run passed or failed.
 */
package com.jalnovia;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import com.jalnovia.imei.cache.IMEICacheData;
import com.jalnovia.imei.test.IMEITest;

/** The IMEI JUnit 3 suite (IMEITest.suite()) on the rows it expects. */
public class DevprogImeiTest {

	/** Text as the code reads it back (Utilities.UnicodeToGBK: the default charset's bytes as Latin-1). */
	private static String db(String s) throws Exception {
		// Each byte of the default-charset encoding becomes one char, so under UTF-8 a Chinese
		// character turns into three chars.
		return new String(s.getBytes(), "ISO-8859-1");
	}

	/** Both attribute rows (brand code, style) of one final terminal. */
	private static String terminal(String brand, String code, String style, String id, String prov) throws Exception {
		String row = "('" + brand + "', '" + style + "', '%s', '" + id + "', '%s', '%s', '3', '3200801010000', 0, '" + db(prov) + "')";
		// The three %s slots take the attribute id, brand code and style: the 006010 row holds the
		// brand code with an empty style, and the 006002 row holds the style with an empty code.
		return String.format(row, "006010", code, "") + ", " + String.format(row, "006002", "", style);
	}

	@Test
	public void imeiSuitePasses() throws Exception {
		String samsung = db("三星");
		// Empties both mart tables and the brand-code enum rows first, so the suite sees only the
		// rows inserted here; other enum attributes stay untouched.
		PortalServer.sql("delete from aipmart.tb_imei_final_device_profile", "delete from aipmart.tb_imei_final_tac_device_rltn",
				"delete from aipdata.tb_imei_enum_value_code where attrid_id = '006010'",
				"insert into aipdata.tb_imei_enum_value_code values ('006010', '006010001', 'LG'), ('006010', '006010002', '" + samsung
						+ "'), ('006010', '006010003', 'AEGMobileComms')",
				"insert into aipmart.tb_imei_final_device_profile values "
						+ terminal("LG", "006010001", "6268", "3000000000000184", "集团公司") + ", "
						+ terminal("LG", "006010001", "C600", "3000000000000185", "广东") + ", "
						+ terminal("LG", "006010001", "C600A", "3000000000000186", "北京") + ", "
						+ terminal("LG", "006010001", "KC600", "3000000000000187", "上海") + ", "
						+ terminal(samsung, "006010002", "SGH-2100", "3000000000000301", "北京") + ", "
						+ terminal(samsung, "006010002", "2100", "3000000000000302", "北京") + ", "
						+ terminal(samsung, "006010002", "SGH-2100C", "3000000000000303", "北京") + ", "
						+ terminal("AEGMobileComms", "006010003", "AT901", "3000000000000401", "北京") + ", "
						+ terminal("AEGMobileComms", "006010003", "AT-901", "3000000000000402", "北京"),
				// 78 more LG styles (82 in all) that match none of the styles looked up
				"insert into aipmart.tb_imei_final_device_profile select 'LG', 'Z' || (1000 + i), a, cast(3000000000000500 + i as varchar),"
						+ " case a when '006010' then '006010001' else '' end, case a when '006002' then 'Z' || (1000 + i) else '' end,"
						+ " '3', '3200801010000', 0, 'x' from range(1, 79) r(i), (values ('006010'), ('006002')) v(a)",
				"insert into aipmart.tb_imei_final_tac_device_rltn values ('05337800', 'LG', 'C600', '3000000000000185', '3', '3200801010000', 0, 'x')");
		// Clearing before the run makes the caches reload from the rows just inserted instead of
		// keeping values from earlier queries.
		IMEICacheData.clearTrademakeDevicetype();
		IMEICacheData.clearBrand();
		IMEICacheData.clearBrandStyles();
		try {
			Result result = JUnitCore.runClasses(IMEITest.class);
			// The failure list is the message, so a failed run shows which tests broke; a run
			// count other than nine also fails.
			assertTrue(result.getFailures().toString(), result.wasSuccessful() && result.getRunCount() == 9);
		} finally { // the next user of the caches reads its own rows
			IMEICacheData.clearTrademakeDevicetype();
			IMEICacheData.clearBrand();
			IMEICacheData.clearBrandStyles();
		}
	}
}
