/*
 * Drives the KPI pages and servlets with 王五 signed in, mostly for province 10100, against monthly
 * K01 values and yearly plans seeded once for the class. The helpers build the shared query (March
 * to April 2011), pull the chart file name and a province's table row out of a page, and re-post a
 * download link whose query holds GBK text. Each chart found is fetched from DisplayChart to check
 * that it is a PNG. The download is parsed with jxl as an Excel sheet.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** The KPI jobs: the page the KPI menu opens, the chart and table with re-sorting, the legend redraw, the Excel download and the content chart. */
public class KpiTest {

	@BeforeClass
	public static void seed() throws Exception {
		// Month keys are yyyymm00; the plans are 1200 for 10100 and 400 for 10200, both in 万元.
		PortalServer.sql("insert into aipmart.dm_kpi_value values ('20110200','10100','K01',100), ('20110200','10200','K01',50),"
				+ " ('20110300','10100','K01',120), ('20110300','10200','K01',40), ('20110400','10100','K01',90), ('20110400','10200','K01',60)",
				"insert into aipmart.dm_kpi_plan_value values ('K01','2011','10100',1200,'万元'), ('K01','2011','10200',400,'万元')");
	}

	private static String[] query(String kpiNo, String proId, String... more) {
		String[] base = { "kpiNo", kpiNo, "kpiName", "总收入", "proId", proId, "begin_year", "2011", "begin_month", "3", "end_year", "2011", "end_month", "4" };
		// Extra pairs go after the base pairs, so the result stays a flat name, value, name, value
		// list.
		String[] all = new String[base.length + more.length];
		System.arraycopy(base, 0, all, 0, base.length);
		System.arraycopy(more, 0, all, base.length, more.length);
		return all;
	}

	private static String chart(Response r) {
		// Captures the file name up to the closing quote of the chart link; the assert fails the
		// test when the page has no chart.
		Matcher m = Pattern.compile("/servlet/DisplayChart\\?filename=([^\"]+)\"").matcher(r.body);
		assertTrue(r.body, m.find());
		return m.group(1);
	}

	private static String row(Response r, String prov) {
		// DOTALL and the lazy .*? take one row even across lines, ending at its first </tr>.
		// Whitespace is then removed, so only the cells are compared.
		Matcher m = Pattern.compile("<tr><td>" + prov + "</td>(.*?)</tr>", Pattern.DOTALL).matcher(r.body);
		assertTrue(r.body, m.find());
		return m.group(1).replaceAll("\\s+", "");
	}

	/** Follows a link whose query holds GBK text: posted, as the test server takes only UTF-8 in a query. */
	private static Response follow(Browser user, String link) throws Exception {
		// Each pair is split at its first =, so a value holding further = signs stays whole; a
		// pair without = would throw.
		String[] pairs = link.substring(link.indexOf('?') + 1).split("&");
		String[] params = new String[pairs.length * 2];
		for (int i = 0; i < pairs.length; i++) {
			params[2 * i] = pairs[i].substring(0, pairs[i].indexOf('='));
			params[2 * i + 1] = URLDecoder.decode(pairs[i].substring(pairs[i].indexOf('=') + 1), "GBK");
		}
		// The path before ? is posted with the decoded values, so the server receives them as form
		// data.
		return user.post(link.substring(0, link.indexOf('?')), params);
	}

	@Test(timeout = 60000)
	public void kpiMenuPageShowsTheKpiServices() throws Exception {
		String cols = " (op_time, prov_id, zb_value, zb_code) values ";
		// March holds 300 and 200 for the provinces, 500 under 19999 (全国), and 7 under GP0030083.
		PortalServer.sql("insert into aibview.stat_rep_content_201101" + cols + "(date '2011-01-31', '10100', 200, 'GP0030081')",
				"insert into aibview.stat_rep_content_201102" + cols + "(date '2011-02-28', '10100', 250, 'GP0030081'), (date '2011-02-28', '10200', 150, 'GP0030081')",
				"insert into aibview.stat_rep_content_201103" + cols + "(date '2011-03-31', '10100', 300, 'GP0030081'), (date '2011-03-31', '10200', 200, 'GP0030081'),"
						+ " (date '2011-03-31', '19999', 500, 'GP0030081'), (date '2011-03-31', '10100', 7, 'GP0030083')",
				"insert into aibview.ref_cmcc_prov_prvd_cd values ('10100', '北京'), ('10200', '上海'), ('19999', '全国')");
		Browser user = Browser.signIn("王五", "10100");
		Response r = user.post("/kpi/kpiFrame.jsp", "kpiNo", "GP0030081", "kpiName", "总收入", "curDate", "20110331");
		assertEquals(200, r.status);
		String body = r.body.replaceAll("\\s+", "");
		assertTrue(body, body.contains("<h3>总收入(GP0030081)</h3>"));
		// 300 against February's 250 gives (300-250)/250 = 20.00%.
		assertTrue(body, body.contains("指标值</th><td>300.00</td>") && body.contains("环比</th><td>20.00%</td>"));
		assertTrue(body, body.contains("<td>20110131</td><td>200.0</td></tr><tr><td>20110228</td><td>250.0</td></tr><tr><td>20110331</td><td>300.0</td>"));
		// The provinces appear in ascending value order, 全国 included.
		assertTrue(body, body.contains("<td>上海</td><td>200.0</td></tr><tr><td>北京</td><td>300.0</td></tr><tr><td>全国</td><td>500.0</td>"));
		// The top list leaves out 19999 and shows integers.
		assertTrue(body, body.contains("前5省</th><th>值</th></tr><tr><td>北京</td><td>300</td></tr><tr><td>上海</td><td>200</td></tr></table>"));
		// 1000.00 is 300+200+500, the three March GP0030081 rows, and 7.00 is the GP0030083 row.
		assertTrue(body, body.contains("201103收入</th><td>1000.00</td><td>7.00</td>"));
		assertTrue(body, body.contains(">柱状图</option>") && body.contains(">最近3个月</option>"));
		assertTrue(body, body.contains("action=\"/viewKPI.do\"") && body.contains("action=\"/viewContent.do\""));
		// a change that does not divide evenly (150 to 200)
		body = Browser.signIn("王五", "10200").post("/kpi/kpiFrame.jsp", "kpiNo", "GP0030081", "kpiName", "总收入", "curDate", "20110331").body.replaceAll("\\s+", "");
		// 150 to 200 is 33.333...%, shown rounded to 33.33%.
		assertTrue(body, body.contains("环比</th><td>33.33%</td>"));

		// a date the services do not take (not yyyymmdd) gives them nothing to show
		body = user.get("/kpi/kpiFrame.jsp?kpiNo=GP0030081&curDate=201103").body.replaceAll("\\s+", "");
		// A six-digit curDate leaves the value cell and both province lists empty.
		assertTrue(body, body.contains("指标值</th><td></td>") && body.contains("<th>值</th></tr></table><tableborder=\"1\"id=\"five\"><tr><th>最低5省</th><th>值</th></tr></table>"));
	}

	@Test(timeout = 60000)
	public void kpiChartAndTableResortByAColumn() throws Exception {
		Browser user = Browser.signIn("王五", "10100");
		// proId joins provinces with -, and the rows are listed in that order, 上海 first.
		Response r = user.post("/viewKPI.do", query("K01", "10200-10100"));
		assertEquals(200, r.status);
		assertTrue(r.body, r.body.contains("<h3>总收入</h3>"));
		// For 北京, March 120 of a 1200 plan is 10.0%, and (120-100)/100 = 20.00 against February.
		// April 90 is 7.5%, and (90-120)/120 = -25.00.
		assertEquals("<td>120.00万元</td><td>1200.00</td><td>10.0</td><td>20.00</td><td>90.00万元</td><td>1200.00</td><td>7.5</td><td>-25.00</td>", row(r, "北京"));
		// For 上海, 40/400 = 10.0 and (40-50)/50 = -20.00, then 60/400 = 15.0 and (60-40)/40 =
		// 50.00.
		assertEquals("<td>40.00万元</td><td>400.00</td><td>10.0</td><td>-20.00</td><td>60.00万元</td><td>400.00</td><td>15.0</td><td>50.00</td>", row(r, "上海"));
		assertTrue(r.body.indexOf("<td>上海</td>") < r.body.indexOf("<td>北京</td>"));
		// The query is logged under the posted kpiName.
		assertEquals("[总收入]", PortalServer.rows("select distinct resourceName from AIPMART.tb_group_log where resourceID = 'K01'").toString());
		Response png = user.get("/servlet/DisplayChart?filename=" + chart(r));
		assertEquals(200, png.status);
		assertEquals("image/png", png.contentType);

		// the column links sort by that column of that month, descending first, then ascending
		r = user.get("/viewKPI.do?kpiNo=K01&comvalue=0&comvalue=1&sortType=0&curDate=201104&condition=comValue");
		assertTrue(r.body.indexOf("<td>北京</td>") < r.body.indexOf("<td>上海</td>"));
		assertTrue(r.body, r.body.contains("sortType=1&curDate=201104&condition=comValue"));
		r = user.get("/viewKPI.do?kpiNo=K01&comvalue=0&comvalue=1&sortType=1&curDate=201104&condition=comValue");
		assertTrue(r.body.indexOf("<td>上海</td>") < r.body.indexOf("<td>北京</td>"));
		// Sorting by percent puts 上海's April 15.0 above 北京's 7.5.
		r = user.get("/viewKPI.do?kpiNo=K01&comvalue=0&comvalue=1&sortType=2&curDate=201104&condition=percent");
		assertTrue(r.body.indexOf("<td>上海</td>") < r.body.indexOf("<td>北京</td>"));
		assertEquals(200, user.get("/servlet/DisplayChart?filename=" + chart(r)).status);
	}

	@Test(timeout = 60000)
	public void legendRedrawGivesANewChart() throws Exception {
		Browser user = Browser.signIn("王五", "10100");
		user.post("/viewKPI.do", query("K01", "10100-10200"));
		// Each proportion value is a list of numbers, each led by -; every redraw answers the path
		// of a new chart.
		for (String proportion : new String[] { "-0", "-0-1-2", "-1-3" }) {
			Response r = user.get("/servlet/ChartChangeServlet?proportion=" + proportion);
			assertTrue(r.body, r.body.startsWith("/servlet/DisplayChart?filename="));
			Response png = user.get(r.body);
			assertEquals(200, png.status);
			assertEquals("image/png", png.contentType);
		}
	}

	@Test(timeout = 60000)
	public void downloadGivesTheChartAndOneColumnGroupPerMonth() throws Exception {
		Browser user = Browser.signIn("王五", "10100");
		Response r = user.post("/servlet/DownKPIServlet", query("K01", "10100-10200", "proportion", "-0-1"));
		assertEquals(200, r.status);
		assertEquals("application/vnd.ms-excel", r.contentType);
		Workbook book = Workbook.getWorkbook(new ByteArrayInputStream(r.bytes));
		Sheet sheet = book.getSheet(0);
		// The sheet carries the chart as its one image, and the header row is row 15, counting
		// from 0 as jxl does.
		assertEquals(1, sheet.getNumberOfImages());
		assertEquals("总收入", sheet.getName());
		// 201103 spans three columns, so two blank header cells follow it; the units in brackets
		// are empty.
		String[] head = { "省份", "指标值()", "201103", "", "", "201104" };
		for (int c = 0; c < head.length; c++)
			assertEquals(head[c], sheet.getCell(c, 15).getContents());
		String[] sub = { "完成值()", "完成比例(%)", "环比(%)", "完成值()", "完成比例(%)", "环比(%)" };
		for (int c = 0; c < sub.length; c++)
			assertEquals(sub[c], sheet.getCell(c + 2, 16).getContents());
		// The 北京 row starts with the plan, 1200.00, then each month's value, percent and change,
		// without the unit the HTML page adds.
		String[] beijing = { "北京", "1200.00", "120.00", "10.0", "20.00", "90.00", "7.5", "-25.00" };
		for (int c = 0; c < beijing.length; c++)
			assertEquals(beijing[c], sheet.getCell(c, 17).getContents());
		assertEquals("上海", sheet.getCell(0, 18).getContents());
		// Column 7 of 上海's row is April's change, 50.00.
		assertEquals("50.00", sheet.getCell(7, 18).getContents());

		// from a sorted page the download keeps its order (ascending by April's value here)
		r = user.get("/viewKPI.do?kpiNo=K01&comvalue=0&sortType=1&curDate=201104&condition=comValue");
		Matcher down = Pattern.compile("href=\"(/servlet/DownKPIServlet[^\"]+)\"").matcher(r.body);
		assertTrue(r.body, down.find());
		// The link carries the page's condition and month, with sortType=2 and the proportion -0.
		assertTrue(down.group(1), down.group(1).contains("&condition=comValue&curDate=201104&sortType=2&proportion=-0"));
		sheet = Workbook.getWorkbook(new ByteArrayInputStream(follow(user, down.group(1)).bytes)).getSheet(0);
		// The sheet keeps the ascending April order: 上海's 60 above 北京's 90.
		assertEquals("上海", sheet.getCell(0, 17).getContents());
		assertEquals("北京", sheet.getCell(0, 18).getContents());
	}

	@Test(timeout = 60000)
	public void contentChartByTypeWithItsTable() throws Exception {
		Browser user = Browser.signIn("王五", "10100");
		// other is a type outside the four named ones, and it still gives a PNG chart.
		for (String type : new String[] { "barChart", "timeSeriesChart", "pieChart", "areaChart", "other" }) {
			Response r = user.post("/viewContent.do", query("K01", "10100-10200", "chartType", type));
			assertEquals(200, r.status);
			String body = r.body.replaceAll("\\s+", "");
			assertTrue(body, body.contains("<td>北京</td><td>上海</td></tr>"));
			// The table shows March as 2011年3月, with 北京 at 120.0 and 上海 at 40.0.
			assertTrue(body, body.contains("2011年3月</td><tdclass=\"STYLE3\"align=\"center\">120.0</td><tdclass=\"STYLE3\"align=\"center\">40.0</td>"));
			assertEquals(type, "image/png", user.get("/servlet/DisplayChart?filename=" + chart(r)).contentType);
		}
	}

	@Test(timeout = 60000)
	public void nationalRowSumsTheProvincesAndAMonthWithoutItsPredecessorHasNoChange() throws Exception {
		// K02 has March values for both provinces but April only for 10100, and this test inserts
		// no February row.
		PortalServer.sql("insert into aipmart.dm_kpi_value values ('20110300','10100','K02',30), ('20110300','10200','K02',10), ('20110400','10100','K02',20)",
				"insert into aipmart.dm_kpi_plan_value values ('K02','2011','10100',100,'户'), ('K02','2011','10200',100,'户')");
		Browser user = Browser.signIn("王五", "10100");
		Response r = user.post("/viewKPI.do", query("K02", "10100-10200-19999"));
		// 全国 (19999) sums the provinces. March is 30+10 = 40 against plans of 100+100 = 200, so
		// 20.0%, and with no February its change is 0.00. April has only 20, giving 10.0% and
		// (20-40)/40 = -50.00.
		assertEquals("<td>40.00户</td><td>200.00</td><td>20.0</td><td>0.00</td><td>20.00户</td><td>200.00</td><td>10.0</td><td>-50.00</td>", row(r, "全国"));
		// 上海 has no April value, so those four cells are empty.
		assertEquals("<td>10.00户</td><td>100.00</td><td>10.0</td><td>0.00</td><td></td><td></td><td></td><td></td>", row(r, "上海"));

		// an end before the beginning gives no months: the page shows no table and no chart
		r = user.post("/viewKPI.do", "kpiNo", "K02", "kpiName", "x", "proId", "10100", "begin_year", "2011", "begin_month", "5", "end_year", "2011", "end_month", "2");
		assertEquals(200, r.status);
		assertFalse(r.body, r.body.contains("kpiTable") || r.body.contains("DisplayChart?filename"));
	}
}
