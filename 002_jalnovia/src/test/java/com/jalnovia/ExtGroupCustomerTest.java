/*
 * Drives the portal through PortalServer's Browser in three tests. The status page must list the
 * provinces with no base-table row for last month. The DataDownServlet export must answer a zip
 * holding one GBK text file of income rows. An export whose query fails must answer 500 and leave
 * no zip behind. Rows are written straight into the database first; base and relation rows go
 * through table(), which picks the AIPMART table when the AIBVIEW name is a view.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** The group-customer report status page and the zip export of standard-product income. */
public class ExtGroupCustomerTest {

	/** Where rows of an AIBVIEW name go: the AIPMART table when the name is a view over it. */
	static String table(String aibview) throws Exception {
		// Strips the schema prefix and asks information_schema, ignoring case, whether aibview
		// holds a view of that name; a name with no dot is used whole, since indexOf then returns
		// -1 and substring starts at 0.
		String name = aibview.substring(aibview.indexOf('.') + 1);
		return PortalServer.rows("select table_type from information_schema.tables where lower(table_schema) = 'aibview' and lower(table_name) = lower('" + name + "')")
				.contains("VIEW") ? "AIPMART." + name : aibview;
	}

	@Test(timeout = 60000)
	public void statusListsTheProvincesNotReportedLastMonth() throws Exception {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -1);
		// yyyyMM of the month before now; %<tm reuses the same calendar argument for the two-digit
		// month.
		String lastMonth = String.format("%tY%<tm", c);
		// Adds provinces 10300 and 10400. 10100 gets a row for last month and 10300 only an old
		// one, so 10300 and 10400 both count as not reported while 10100 must not be listed.
		PortalServer.sql("insert into dwppara.ref_dm_cmcc_prov_prvd_cd values ('10300', '天津'), ('10400', '重庆')",
				"insert into " + table("aibview.TB_SUM_EC_ORG_BASE_TAB") + " (vir_id, CMCC_PROV_PRVD_ID, GROUP_ID, MON) values ('V0', '10100', 'G0', '" + lastMonth + "'), ('V0', '10300', 'G0', '200001')");
		Response r = Browser.signIn("gc", "10100").get("/ext/groupCustomer.do");
		assertEquals(200, r.status);
		assertTrue(r.body, r.body.contains(lastMonth) && r.body.contains("<li>天津</li>") && r.body.contains("<li>重庆</li>"));
		assertFalse(r.body, r.body.contains("<li>北京</li>"));
	}

	@Test(timeout = 60000)
	public void zipExportHoldsProductAndDerivedIncomeRows() throws Exception {
		PortalServer.sql("insert into aibview.tb_sum_ec_org_product_tab values ('V1', '10100', 'G1', 1, 50, 5, '201002'), ('V1', '10100', 'G1', 1000, 7, 2, '201002')",
				"insert into aipview.tb_ref_group_std_product values (1, 'PA'), (1000, 'PB')",
				"insert into " + table("aibview.TB_SUM_EC_ORG_BASE_TAB") + " (vir_id, CMCC_PROV_PRVD_ID, GROUP_ID, MON, INFO_INCM, MAS_INCM, ADC_INCM, MONEY_INCM, SCHOOL_INCM, POLICE_INCM, CITY_INCM, FARM_INCM, BANK_INCM)"
						+ " values ('V1', '10100', 'G1', '201002', 100, 10, 5, 3, 2, 0, 0, 0, 0)",
				"insert into " + table("aibview.TB_SUM_EC_ORG_RELATION_TAB") + " (FIR_GROUP_PROV, FIR_GROUP_NM, SEC_GROUP_PROV, SEC_GROUP_ID, SEC_GROUP_NM, sec_id)"
						+ " values ('10100', 'F1', '10100', 'G1', 'S1', 'V1')");
		// Deleted first so the run starts with no 201002 zip on disk.
		new File("target/test-webapp/ext/201002.zip").delete();
		// Year 2010 and month 2 select month 201002, which names both the zip and its text entry.
		Response r = Browser.signIn("gc", "10100").post("/servlet/DataDownServlet", "year", "2010", "mon", "2", "filePath", "/ext/");
		assertEquals(200, r.status);
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(r.bytes));
		ZipEntry entry = zip.getNextEntry();
		assertEquals("201002.txt", entry.getName());
		String text = new String(zip.readAllBytes(), "GBK");
		// The entry is decoded as GBK; its header line lists the eight tab-separated columns.
		assertTrue(text, text.startsWith("一级集团省份\t一级集团名称\t省份\t集团编码\t二级集团名称\t集团标准化产品类型名称\t集团标准化产品收入\t使用用户数\n"));
		String group = "10100\tF1\t10100\tG1\tS1\t";
		// Each product row shows its income with two decimals and then its user count: PA 50 from
		// 5 users, PB 7 from 2.
		assertTrue(text, text.contains(group + "PA\t50.00\t5\n") && text.contains(group + "PB\t7.00\t2\n"));
		// the rest of the information income (100 - 10 - 5 - 3 - 2 - 50), then MAS, ADC and industry applications
		for (String rest : new String[] { "\t标准化产品非统付\t30.00\t0\n", "\tMAS收入\t10.00\t0\n", "\tADC收入\t5.00\t0\n", "\t行业应用收入\t5.00\t0\n" })
			assertTrue(text, text.contains(rest));
		// The header, two product rows and four derived rows; split drops the empty string after
		// the last newline.
		assertEquals(1 + 6, text.split("\n").length);
	}

	@Test(timeout = 60000)
	public void zipExportWhoseQueryFailsAnswersAnErrorAndKeepsNoFile() throws Exception {
		// Renaming the product reference table makes the export query fail; finally renames it
		// back so later tests find it.
		PortalServer.sql("alter table aipview.tb_ref_group_std_product rename to tb_ref_group_std_product_gone");
		try {
			new File("target/test-webapp/ext/201001.zip").delete();
			Response r = Browser.signIn("gc", "10100").post("/servlet/DataDownServlet", "year", "2010", "mon", "1", "filePath", "/ext/");
			assertEquals(500, r.status);
			// The failed export must answer 500 and leave no 201001.zip on disk.
			assertFalse(new File("target/test-webapp/ext/201001.zip").exists());
		} finally {
			PortalServer.sql("alter table aipview.tb_ref_group_std_product_gone rename to tb_ref_group_std_product");
		}
	}
}
