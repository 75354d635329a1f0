/*
 * Drives the report engine over HTTP and checks the HTML it renders. The class-level seed loads
 * indicator definitions (indicator code to report number), month value tables named with a yyyyMM
 * suffix, and a menu grant of the DA002 servlet to role 7. Because the seed runs once, every test
 * reads the same rows, and some tests add their own rows before posting. Each test signs in a
 * browser session and posts a report number, date type, date and, for some reports, province and
 * brand. It then looks for exact table rows, where a value shows two decimals and an empty cell
 * shows as &nbsp;.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** The indicator reports of the report engine: HTML report, DA002 view, permission, condition page, menu. */
public class YjreportReportTest {

	/**
	 * Runs once before all tests. Each insert is preceded by a delete of the same keys, so a rerun
	 * against the same database does not duplicate rows.
	 */
	@BeforeClass
	public static void seed() throws Exception {
		// "create or replace ... where 1=0" copies the template table's columns without its rows,
		// so each month table starts empty. The 200711 rows put DA001 values on the 30th and the
		// 29th, DA002 values for provinces 10100 and 19999, and DA004 values for brands 1 and 2.
		// The dimensional table carries a row number (1 or 2) for DA007.
		PortalServer.sql("delete from aipmart.stat_repfield_def where rep_no in ('DA001','DA002','DA003','DA004','DA007')",
				"insert into aipmart.stat_repfield_def (zb_code, rep_no) values ('DA0010001','DA001'), ('DA0010002','DA001'),"
						+ " ('DA0020001','DA002'), ('DA0020002','DA002'), ('DA0030001','DA003'), ('DA0040001','DA004'), ('DA0040002','DA004'), ('DA0070001','DA007'), ('DA0070002','DA007')",
				"create or replace table aibview.stat_rep_content_200711 as select * from aibview.stat_rep_content_ where 1=0",
				"insert into aibview.stat_rep_content_200711 values (date '2007-11-30', '10100', '99', 123, 'DA001', 'DA0010001'),"
						+ " (date '2007-11-29', '10100', '99', 7, 'DA001', 'DA0010002'),"
						+ " (date '2007-11-30', '10100', '99', 55, 'DA002', 'DA0020001'), (date '2007-11-30', '19999', '99', 88, 'DA002', 'DA0020001'),"
						+ " (date '2007-11-30', '19999', '1', 31, 'DA004', 'DA0040001'), (date '2007-11-30', '19999', '2', 32, 'DA004', 'DA0040002')",
				"create or replace table aibview.stat_dimrep_content_200711 as select * from aibview.stat_dimrep_content_ where 1=0",
				"insert into aibview.stat_dimrep_content_200711 values (date '2007-11-30', '10100', 5, 1, 'DA007', 'DA0070001'),"
						+ " (date '2007-11-30', '10100', 6, 1, 'DA007', 'DA0070002'), (date '2007-11-30', '10100', 8, 2, 'DA007', 'DA0070001')",
				"create or replace table aibview.stat_rep_content_200712 as select * from aibview.stat_rep_content_ where 1=0",
				"insert into aibview.stat_rep_content_200712 values (date '2007-12-31', '10200', '99', 9, 'DA003', 'DA0030001'),"
						+ " (date '2007-12-31', '10100', '99', 4, 'DA003', 'DA0030001')",
				"delete from dwportal.rep2005_role_menu where role_id in ('1', '7')",
				"delete from dwportal.rep2005_module_define where module_id = 902",
				"insert into dwportal.rep2005_module_define values (902, '/servlet/RptDA002Servlet?rptNo=DA002')",
				"insert into dwportal.rep2005_role_menu values ('7', 902)");
	}

	@Test
	public void htmlReportFillsTheTemplateAndShowsTheRunningProvinces() throws Exception {
		// Names the two provinces that the missing-data notice compares; only 10100 has a DA001
		// row on the requested day.
		PortalServer.sql("delete from dwppara.ref_dm_cmcc_prov_prvd_cd where cmcc_prov_prvd_id in ('10100','10200')",
				"insert into dwppara.ref_dm_cmcc_prov_prvd_cd values ('10100', '北京'), ('10200', '上海')");
		Browser user = Browser.signIn("王五", "10100");
		// Day report for the 30th, answered from the 200711 table.
		Response r = user.post("/servlet/RptProcessServlet", "rptNo", "DA001", "dateType", "RepDay", "date", "20071130",
				"province", "10100", "brand", "99");
		assertEquals(200, r.status);
		// DA0010001's value 123 is rendered with two decimals.
		assertTrue(r.body, r.body.contains("<tr><td>新增用户</td><td>123.00</td></tr>"));
		assertTrue(r.body, r.body.contains("<tr><td>通话时长</td><td>&nbsp;</td></tr>")); // the 29th's row is not the day asked
		// (?s) lets .* cross line breaks, so the whole body is replaced by the text inside the red
		// font after 尚缺, which is the list of provinces still without data.
		String missing = r.body.replaceAll("(?s).*尚缺<font color='red'>([^<]*)</font>.*", "$1");
		// 上海 (10200) has no row for the day and must be listed; 北京 has one and must not be.
		assertTrue(r.body, missing.contains("上海") && !missing.contains("北京"));
	}

	@Test
	public void gjReportFillsItsOwnTemplate() throws Exception {
		// Sets up three GJ reports for 200802. GJ001 and GJ003 read the plain value table and
		// GJ002 reads the dimensional one, and each report has a value for only one of its
		// indicators.
		PortalServer.sql("delete from aipmart.stat_repfield_def where rep_no in ('GJ001', 'GJ002', 'GJ003')", "insert into aipmart.stat_repfield_def (zb_code, rep_no) values ('GJ0010001', 'GJ001'),"
						+ " ('GJ0020001', 'GJ002'), ('GJ0020002', 'GJ002'), ('GJ0030001', 'GJ003'), ('GJ0030002', 'GJ003')",
				"create or replace table aibview.stat_rep_content_200802 as select * from aibview.stat_rep_content_ where 1=0",
				"insert into aibview.stat_rep_content_200802 values (date '2008-02-29', '10100', '99', 12, 'GJ001', 'GJ0010001'), (date '2008-02-29', '10100', '99', 14, 'GJ003', 'GJ0030002')",
				"create or replace table aibview.stat_dimrep_content_200802 as select * from aibview.stat_dimrep_content_ where 1=0",
				"insert into aibview.stat_dimrep_content_200802 values (date '2008-02-29', '10100', 13, 1, 'GJ002', 'GJ0020002')");
		Browser user = Browser.signIn("王五", "10100");
		Response r = user.post("/servlet/RptProcessServlet", "rptNo", "GJ001", "dateType", "RepMonth", "date", "200802", "province", "10100");
		assertTrue(r.body, r.body.contains("<tr><td>指标1</td><td>12.00</td></tr>"));
		r = user.post("/servlet/RptProcessServlet", "rptNo", "GJ002", "dateType", "RepMonth", "date", "200802", "province", "10100");
		// GJ002's value 13 belongs to its second indicator, so row 1 shows it in the second cell
		// and leaves the first blank.
		assertTrue(r.body, r.body.contains("<tr><td>&nbsp;</td><td>13.00</td></tr>"));
		r = user.post("/servlet/RptProcessServlet", "rptNo", "GJ003", "dateType", "RepMonth", "date", "200802", "province", "10100");
		// GJ003 gives a province row for 北京, with the first indicator blank and the second as
		// 14.00.
		assertTrue(r.body, r.body.contains("<tr><td>北京</td><td>&nbsp;</td><td>14.00</td></tr>"));
	}

	/**
	 * Format two lays DA007 out as a grid: the dimensional row number picks the line and the
	 * indicator picks the column. So 5 and 6 share row 1, while 8 stands alone in row 2.
	 */
	@Test
	public void reportFormatsTwoThreeAndFour() throws Exception {
		Browser user = Browser.signIn("王五", "10100");
		Response two = user.post("/servlet/RptProcessServlet", "rptNo", "DA007", "dateType", "RepMonth", "date", "200711", "province", "10100");
		assertTrue(two.body, two.body.contains("<tr><td>5.00</td><td>6.00</td></tr><tr><td>8.00</td><td>&nbsp;</td></tr></table>"));
		// A quarter request with date 200704 is answered from the 200712 table, which holds the
		// only DA003 rows. 北京 (10100) is expected before 上海, although its row was inserted second.
		Response three = user.post("/servlet/RptProcessServlet", "rptNo", "DA003", "dateType", "RepQua", "date", "200704");
		assertTrue(three.body, three.body.contains("<tr><td>北京</td><td>4.00</td></tr><tr><td>上海</td><td>9.00</td></tr></table>"));
		Response four = user.post("/servlet/RptProcessServlet", "rptNo", "DA004", "dateType", "RepMonth", "date", "200711");
		// Format four puts brands across as columns and indicators down as rows. 31 sits under
		// brand 1 for the first indicator and 32 under brand 2 for the second, and every other
		// cell is blank.
		assertTrue(four.body, four.body.contains("<tr><td>品牌</td><th>全球通</th><th>神州行</th></tr>\n"
				+ "<tr><td>用户数</td><td>31.00</td><td>&nbsp;</td></tr>\n<tr><td>收入</td><td>&nbsp;</td><td>32.00</td></tr>"));
	}

	@Test
	public void missingMonthShowsTheEmptyReportAndUnknownReportAnError() throws Exception {
		Browser user = Browser.signIn("王五", "10100");
		// No 199001 table is seeded, yet the report still renders its template with an empty cell.
		Response empty = user.post("/servlet/RptProcessServlet", "rptNo", "DA003", "dateType", "RepMonth", "date", "199001");
		assertTrue(empty.body, empty.body.contains("<tr><td>省份</td><td>&nbsp;</td></tr>"));
		// The 200711 table exists but has no DA001 row for 10200 on the 1st, so the indicator row
		// stays blank.
		Response none = user.post("/servlet/RptProcessServlet", "rptNo", "DA001", "dateType", "RepDay", "date", "20071101",
				"province", "10200", "brand", "99");
		assertTrue(none.body, none.body.contains("<tr><td>新增用户</td><td>&nbsp;</td></tr>"));
		// An unknown report number yields an error list item in the page.
		Response error = user.post("/servlet/RptProcessServlet", "rptNo", "XX999", "dateType", "RepMonth", "date", "200711");
		assertTrue(error.body, error.body.contains("<li>出现异常错误:"));
	}

	@Test
	public void da002ShowsProvinceRowsToARoleThatHasTheReport() throws Exception {
		// A sign-in without role 7 is refused DA002, with a permission message in the body.
		Browser user = Browser.signIn("赵六", "10100");
		Response denied = user.post("/servlet/RptDA002Servlet", "rptNo", "DA002", "dateType", "RepMonth", "date", "200711");
		assertTrue(denied.body, denied.body.contains("没有查看报表DA002的权限"));
		Browser allowed = new Browser();
		// Signs in by hand to choose the role string. With '9;_7' access is granted, so role 7,
		// which holds module 902, is recognised inside that value.
		allowed.post("/signin", "userName", "赵六", "userID", "zl", "provID", "10100", "roleID", "9;_7");
		Response r = allowed.post("/servlet/RptDA002Servlet", "rptNo", "DA002", "dateType", "RepMonth", "date", "200711");
		assertEquals(200, r.status);
		// The DA002 servlet answers in GBK.
		assertTrue(r.contentType, r.contentType.contains("GBK"));
		// The national row (19999) shows 88 and 北京 shows 55. DA0020002 has no value, so the second
		// cell is blank.
		assertTrue(r.body, r.body.contains("<tr><td>全国</td>\n<td>88.00</td><td>&nbsp;</td>"));
		assertTrue(r.body, r.body.contains("<tr><td>北京</td>\n<td>55.00</td><td>&nbsp;</td>"));
	}

	@Test
	public void da002IsDeniedToARoleThatHasOnlyAReportWhoseNumberBeginsLikeIt() throws Exception {
		// Role 8 gets a module whose rptNo is DA0021, a number that begins with DA002.
		PortalServer.sql("delete from dwportal.rep2005_role_menu where role_id = '8'", "delete from dwportal.rep2005_module_define where module_id = 903",
				"insert into dwportal.rep2005_module_define values (903, '/servlet/RptDA002Servlet?rptNo=DA0021')",
				"insert into dwportal.rep2005_role_menu values ('8', 903)");
		Browser user = new Browser();
		user.post("/signin", "userName", "赵六", "userID", "zl", "provID", "10100", "roleID", "8");
		// The grant must match the report number as a whole, so role 8 is refused DA002.
		Response r = user.post("/servlet/RptDA002Servlet", "rptNo", "DA002", "dateType", "RepMonth", "date", "200711");
		assertTrue(r.body, r.body.contains("没有查看报表DA002的权限"));
	}

	@Test
	public void conditionPagePostsToTheReportServlet() throws Exception {
		Browser user = Browser.signIn("王五", "10100");
		// DA001 is a day report, so its condition form carries dateType RepDay as a hidden field
		// and posts to the generic report servlet.
		Response r = user.get("/yjreport/reportCond.jsp?rptNo=DA001");
		assertTrue(r.body, r.body.contains("<form method=\"post\" action=\"/servlet/RptProcessServlet\">"));
		assertTrue(r.body, r.body.contains("<input type=\"hidden\" name=\"dateType\" value=\"RepDay\">"));
		// Province options pair each code with its name from the province code table.
		assertTrue(r.body, r.body.contains("<option value=\"10100\">北京</option>"));
		assertTrue(r.body, r.body.contains("<option value=\"3\">动感地带</option>"));
		Response da002 = user.get("/yjreport/reportCond.jsp?rptNo=DA002");
		// DA002's form posts to its own servlet and offers no brand selector.
		assertTrue(da002.body, da002.body.contains("action=\"/servlet/RptDA002Servlet\"") && !da002.body.contains("name=\"brand\""));
		// The condition page also offers an Excel download form that passes the report number on.
		assertTrue(r.body, r.body.contains("<form method=\"post\" action=\"download/downloadExcel.jsp\"><input type=\"hidden\" name=\"rptNo\" value=\"DA001\">"));
	}

	@Test
	public void menuFromTheHomePage() throws Exception {
		// The home page links to the report menu. The menu lists DA002 under the indicator reports
		// heading, pointing at its condition page, and lists SD001 as a JSP report.
		Browser user = Browser.signIn("王五", "10100");
		assertTrue(user.get("/").body.contains("/yjreport/menu.jsp\">报表菜单</a>"));
		Response menu = user.get("/yjreport/menu.jsp");
		assertTrue(menu.body, menu.body.contains("<b>指标报表</b>"));
		assertTrue(menu.body, menu.body.contains("<li><a href=\"reportCond.jsp?rptNo=DA002\">分省用户月报</a></li>"));
		assertTrue(menu.body, menu.body.contains("<li><a href=\"jspreport/SD001.jsp\">SD001</a></li>"));
	}
}
