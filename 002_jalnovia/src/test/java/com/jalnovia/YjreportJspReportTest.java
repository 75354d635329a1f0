/*
 * Checks the JSP reports and their Excel workbooks against rows seeded into the reporting views.
 * Before the class runs, the webapp is made to load YJReportConstant, and slots 3 onward of its
 * shared Str array are filled with province codes from 10300 upward, so reports that key a row on
 * every slot have codes to show; after the class those slots go back to null. Because PortalServer
 * gives the test classpath priority, the webapp reads this same array.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;
import com.jalnovia.yjreport.yjreport.YJReportConstant;

/** The JSP reports and their Excel downloads. */
public class YjreportJspReportTest {

	@BeforeClass
	public static void seed() throws Exception {
		// Rows are code, month, count and province; 200711 against 200710 drives CS006's
		// month-on-month checks.
		PortalServer.sql("delete from aipview.tb_sum_feenet_cmpln_mon where mon in (200710, 200711)",
				"insert into aipview.tb_sum_feenet_cmpln_mon values (20101, 200711, 5, 10100), (20101, 200710, 4, 10100), (20102, 200711, 3, 10200)");
		// DA013 and CC003 key a row on each of the 32 province slots; the start seeds 3 provinces
		Browser.signIn("王五", "10100").get("/yjreport/jspreport/CS006.jsp"); // the webapp loads them
		// Example: slot 3 gets 10300 and slot 31 gets 13100; slots 0 to 2 keep what they were
		// loaded with.
		for (int i = 3; i < YJReportConstant.Str.length; i++) YJReportConstant.Str[i] = String.valueOf(10000 + i * 100);
	}

	@AfterClass
	public static void threeProvincesAgain() {
		// Puts null back in the same slots, so later test classes see only the first three.
		for (int i = 3; i < YJReportConstant.Str.length; i++) YJReportConstant.Str[i] = null;
	}

	@Test
	public void da013ShowsTheYearsIncome() throws Exception {
		PortalServer.sql("insert into aipview.tb_sum_mobile_sunsidy_2 (cmcc_prov_prvd_id, cust_brnd_cd, mobile_sunsidy_typ_cd, mon, year_acum_sunsidy_incm) values (10100, 1, 1, 200711, 12345)",
				"insert into aipview.tb_sum_mobile_sunsidy_1 (cmcc_prov_prvd_id, cust_brnd_cd, mon, year_acum_tot_incm) values (10100, 1, 200711, 50000)");
		Response r = Browser.signIn("王五", "10100").post("/yjreport/jspreport/DA013.jsp", "mon", "200711");
		// The seeded 12345 and 50000 come out divided by 100 as 123.45 and 500.00, on the 19999
		// row.
		assertTrue(r.body, r.body.contains("<tr><td>19999</td><td>123.45</td><td>123.45</td><td>123.45</td><td>&nbsp;</td><td>500.00</td>"));
	}

	@Test
	public void da013ProvinceRowsShowTheTotalIncomeAsTheTotalRowDoes() throws Exception {
		// Month 200712 keeps this data apart from the previous test's 200711 rows.
		PortalServer.sql("insert into aipview.tb_sum_mobile_sunsidy_2 (cmcc_prov_prvd_id, cust_brnd_cd, mobile_sunsidy_typ_cd, mon, year_acum_sunsidy_incm) values (10100, 1, 1, 200712, 12345)",
				"insert into aipview.tb_sum_mobile_sunsidy_1 (cmcc_prov_prvd_id, cust_brnd_cd, mon, year_acum_nbusn_incm, year_acum_tot_incm) values (10100, 1, 200712, 100, 50000)");
		Response r = Browser.signIn("王五", "10100").post("/yjreport/jspreport/DA013.jsp", "mon", "200712");
		// The 10100 row must also show 500.00, the total income, not the 100 seeded beside it.
		assertTrue(r.body, r.body.contains("<tr><td>10100</td><td>123.45</td><td>123.45</td><td>123.45</td><td>&nbsp;</td><td>500.00</td>"));
	}

	@Test
	public void cs006PageShowsThisAndLastMonthWithSubtotals() throws Exception {
		Browser user = Browser.signIn("王五", "10100");
		Response r = user.post("/yjreport/jspreport/CS006.jsp", "mon", "200711", "prov", "19999");
		// 25.00% is (5 − 4) / 4.
		assertTrue(r.body, r.body.contains("<tr><td>20101</td><td>5</td><td>4</td><td>25.00%</td></tr>"));
		// With no October row the last-month cell is blank, yet the rate shows 300.00%.
		assertTrue(r.body, r.body.contains("<tr><td>20102</td><td>3</td><td>&nbsp;</td><td>300.00%</td></tr>"));
		// The 000 subtotal is 5 + 3 = 8 against 4, so (8 − 4) / 4 = 100%.
		assertTrue(r.body, r.body.contains("<tr><td>000</td><td>8</td><td>4</td><td>100.00%</td></tr>"));
		assertTrue(r.body, r.body.contains("<a href=\"../download/jspExcel.jsp?rep=CS006&mon=200711\">"));
		Response beijing = user.post("/yjreport/jspreport/CS006.jsp", "mon", "200711", "prov", "10100");
		// 20102 has only a 10200 row, so Beijing's line for it is blank throughout.
		assertTrue(beijing.body, beijing.body.contains("<tr><td>20102</td><td>&nbsp;</td><td>&nbsp;</td><td>&nbsp;</td></tr>"));
	}

	@Test
	public void cs001SumsTheTextFiguresOfThisAndLastMonth() throws Exception {
		// Figures are stored as text; 00040001 sums to 30 + 10 = 40 for November and 20 for
		// October, while the 'NULL' text row belongs to another code.
		PortalServer.sql("insert into aipview.tb_sum_cust_svc_callin_mon values ('00040001', 200711, 10100, '30'), ('00040001', 200711, 10200, '10'), ('00040001', 200710, 10100, '20'), ('00040002', 200711, 10100, 'NULL')");
		// The page also reads the month tables of both months, so each is created and given one
		// MK0180001 row.
		for (String mon : new String[] { "200710", "200711" })
			PortalServer.sql("create table if not exists aibview.stat_rep_content_" + mon + " as select * from aibview.stat_rep_content_ where 1=0",
					"insert into aibview.stat_rep_content_" + mon + " (prov_id, zb_code, zb_value) values ('19999', 'MK0180001', " + (mon.equals("200711") ? 8 : 4) + ")");
		Response r = Browser.signIn("王五", "10100").post("/yjreport/jspreport/CS001.jsp", "mon", "200711", "prov", "19999");
		assertTrue(r.body, r.body.contains("<tr><td>00040001</td><td>40</td><td>20</td>"));
	}

	@Test
	public void cs006WorkbookHasASheetPerProvince() throws Exception {
		Browser user = Browser.signIn("王五", "10100");
		Response r = user.get("/yjreport/download/jspExcel.jsp?rep=CS006&mon=200711");
		assertEquals(200, r.status);
		Workbook book = Workbook.getWorkbook(new ByteArrayInputStream(r.bytes));
		assertEquals("[全国, 北京, 上海]", java.util.Arrays.toString(book.getSheetNames()));
		Sheet beijing = book.getSheet("北京");
		assertEquals("时间: 200711", beijing.getCell(0, 2).getContents());
		// Cells (4,5) and (6,5) hold Beijing's 5 and its rate, the latter stored as the number
		// 0.25 rather than a percent string.
		assertEquals("5", beijing.getCell(4, 5).getContents());
		assertEquals(0.25, ((jxl.NumberCell) beijing.getCell(6, 5)).getValue(), 1e-9);
		// The 全国 sheet holds 10200's 3 on row 6.
		assertEquals("3", book.getSheet("全国").getCell(4, 6).getContents());
	}

	@Test(timeout = 60000)
	public void emptyReportsSayNoRowsAndGiveTheirConnectionsBack() throws Exception {
		Browser user = Browser.signIn("王五", "10100");
		// Twelve rounds of CS009 on a month with no rows and CS001 on a month with no table; the
		// CS006 check after the loop must still answer with data.
		for (int i = 0; i < 12; i++) {
			Response r = user.post("/yjreport/jspreport/CS009.jsp", "mon", "199001", "prov", "19999");
			assertTrue(r.body, r.body.contains("<tr><td>NO ROW RETURN</td></tr>"));
			user.post("/yjreport/jspreport/CS001.jsp", "mon", "199001", "prov", "19999"); // no table for that month
		}
		assertTrue(user.post("/yjreport/jspreport/CS006.jsp", "mon", "200711", "prov", "10100").body.contains("<td>25.00%</td>"));
	}

	@Test
	public void olderMk026WorkbookOfAMonthWithoutRows() throws Exception {
		// 199001 has no rows; the workbook must still come back with its date header and a blank
		// figure cell.
		Response r = Browser.signIn("王五", "10100").get("/yjreport/download/oldJspExcel.jsp?rep=MK026&mon=199001");
		assertEquals(200, r.status);
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(r.bytes)).getSheet(0);
		assertEquals("时间: 199001", sheet.getCell(0, 2).getContents());
		assertEquals("", sheet.getCell(2, 4).getContents().trim());
	}

	@Test
	public void cc003ShowsTheSettlementOfEachOperatorAndProvince() throws Exception {
		PortalServer.sql("insert into dwpview.tb_sum_nets_voic_stlmnt values (10100, '030000', 10, 40, 2, 5000, 2000, 200711, 10100)");
		Response r = Browser.signIn("王五", "10100").post("/yjreport/jspreport/CC003.jsp", "mon", "200711");
		// The row key joins operator code and province, 030000 then 10100; 42.00 is 40.00 + 2.00
		// and 3.00 is 5.00 − 2.00.
		assertTrue(r.body, r.body.contains("<tr><td>03000010100</td><td>40.00</td><td>2.00</td><td>42.00</td><td>2.00</td><td>5.00</td><td>3.00</td>"));
	}

	@Test
	public void cs002WorkbookReadsEveryProvinceOverTheSharedConnection() throws Exception {
		// The reference table is replaced by a fixed list of codes through unnest; the single fact
		// row is for 10200, code 101000, value 6.
		PortalServer.sql("delete from aippara.tb_ref_cust_cnslt_type", "insert into aippara.tb_ref_cust_cnslt_type select unnest([101000,102000,103000,104000,"
				+ "105001,105002,105003,105004,105005,105006,105007,105008,105009,105010,105011,105012,105013,105014,201001,201002,201003,201004,201005,"
				+ "201006,201007,201008,201009,201010,201011,201012,201013,202011,202012,202013,202021,202022,202023,202031,202032,202040,202050,202060,"
				+ "202070,202080,202090,202100,202110,202120,203010,203020,203030,203041,203042,203043,203050,300000,400000,500000,600000,700000,800000,900000])",
				"insert into aipview.tb_sum_cust_svc_cnslt_mon values (10200, 101000, 200711, 1, 1, 6)");
		Response r = Browser.signIn("王五", "10100").get("/yjreport/download/jspExcel.jsp?rep=CS002&mon=200711");
		assertEquals(200, r.status);
		// That 6 lands on the 上海 sheet at column 6, row 7.
		assertEquals("6", Workbook.getWorkbook(new ByteArrayInputStream(r.bytes)).getSheet("上海").getCell(6, 7).getContents());
	}

	@Test
	public void mk026WorkbookHoldsEachFigureInItsTemplateRow() throws Exception {
		// Two November rows of type 1 for 10100, carrying 100 and 20 in the fifth column.
		PortalServer.sql("insert into aipview.tb_sum_prov_roamin_mon values (200711, 1, 40, 10100, 100, 1000, 0, 0), (200711, 1, 10, 10100, 20, 200, 0, 0)");
		Response r = Browser.signIn("王五", "10100").get("/yjreport/download/jspExcel.jsp?rep=MK026&mon=200711");
		// Cell (2,4) must hold 120, the 100 and 20 summed.
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(r.bytes)).getSheet(0);
		assertEquals("120 100", sheet.getCell(2, 4).getContents() + " " + sheet.getCell(2, 5).getContents()); // the type-1 month subtotal, then 140
	}

	@Test
	public void cc001SumsEachProvince() throws Exception {
		// Index codes 1 and 2 are the only ones; November usage rows are cleared so reruns do not
		// add up.
		PortalServer.sql("delete from aippara.tb_ref_conn_out_index", "insert into aippara.tb_ref_conn_out_index values (1), (2)",
				"delete from aipview.tb_sum_conn_out_mon_usg where call_mon = 200711",
				"insert into aipview.tb_sum_conn_out_mon_usg values (1, 200711, 10100, 5, 60, 30), (1, 200711, 10200, 2, 10, 5)");
		Response r = Browser.signIn("王五", "10100").post("/yjreport/jspreport/CC001.jsp", "mon", "200711");
		// Cuts out code 1's row, from its first cell up to its closing tag.
		String row = r.body.substring(r.body.indexOf("<tr><td>1</td>"));
		row = row.substring(0, row.indexOf("</tr>"));
		// After the code come the totals 7, 70 and 35 (5+2, 60+10, 30+5), then 10100's three
		// figures, then 10200's.
		assertTrue(row, row.startsWith("<tr><td>1</td><td>7</td><td>70</td><td>35</td><td>5</td><td>60</td><td>30</td><td>2</td><td>10</td><td>5</td>"));
		assertEquals(1 + 3 + 31 * 3, row.split("<td>").length - 1); // the code, all provinces, then each of the 31
		// The total row is keyed 0 and repeats the same sums.
		assertTrue(r.body, r.body.contains("<tr><td>0</td><td>7</td><td>70</td><td>35</td><td>5</td><td>60</td>")); // the total row
	}
}
