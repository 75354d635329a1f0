/*
 * Exercises the important-customer servlets and pages, each as its page calls it, with 孙七 signed
 * in once for the whole class. The seed writes March and February 2011 rows for three groups,
 * whole-network totals, and one branch with its industry codes; some tests add rows of their own.
 * Chart jobs answer success and write an XML file, which GjTest.file fetches and GjTest.series
 * checks. Table and list jobs return HTML or JSON, read from UTF-8 bytes.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;
import com.jalnovia.ext.MonthsMaker;

/** The important-customer jobs, each as its page calls it. */
public class ImportantCustTest {

	/**
	 * Static and signed in once in seed, so every test shares one session.
	 */
	private static Browser user;

	@BeforeClass
	public static void seed() throws Exception {
		// In March 2011, 金融 has 甲行 (A1 and A2) under 银行 and 乙保 under 保险, and 政府 has 丙局. Only A1
		// also has a February row, which the monthly line uses.
		PortalServer.sql("insert into aibview.esop_sum_vip_org_cust values"
				+ " (date '2011-03-31','金融','银行','甲行','A1','10100',10,100000,50000,1), (date '2011-03-31','金融','银行','甲行','A2','10200',5,20000,10000,0),"
				+ " (date '2011-03-31','金融','保险','乙保','B1','10100',20,200000,60000,2), (date '2011-03-31','政府','政务','丙局','C1','10100',30,300000,70000,3),"
				+ " (date '2011-02-28','金融','银行','甲行','A1','10100',8,80000,40000,1)",
				"insert into aibview.dm_sum_org_mid values ('201103','10','X1',500000,0,0,0), ('201103','19','X2',700000,0,0,0), ('201102','19','X3',1,0,0,0)",
				"insert into aipview.tb_prt_org_tgt_rltn values ('10100','A1','甲行北京分行',12,'北京','010-1','100000','T1','C1')",
				"insert into aippara.tb_ref_cdr_indus_typ values ('T1','银行业')", "insert into aippara.tb_ref_indus_catg values ('C1','金融业')");
		user = Browser.signIn("孙七", "10100");
	}

	/** A text as the page sends it: encodeURIComponent twice. */
	private static String enc(String s) throws Exception {
		// The second pass turns each % into %25, so one standard decoding of the query still
		// leaves a layer of UTF-8 %XX escapes.
		return URLEncoder.encode(URLEncoder.encode(s, "UTF-8"), "UTF-8");
	}

	private static String utf8(Response r) throws Exception {
		// Decodes the raw bytes as UTF-8 rather than relying on r.body.
		return new String(r.bytes, "UTF-8");
	}

	@Test(timeout = 60000)
	public void industryTable() throws Exception {
		Response r = user.get("/servlet/IndustryBasedServlet?flag=1&mon=201103");
		String body = utf8(r);
		assertTrue(body, body.startsWith("<table") && body.contains("<th width='80'>组别一</th>"));
		// For 金融/银行, 甲行's two March rows give 1 and 2. The income columns, 100000+20000 and
		// 50000+10000, show divided by 10000 as 12.0 and 6.0. The counts show as 10+5 = 15.00 and
		// 1+0 = 1.00. The rowspan of 2 covers 金融's two second-level groups.
		assertTrue(body, body.contains("<td rowspan='2' bgColor='ffffff' class='center'>金融</td><td class='center'>银行</td><td class='right'>1</td>"
				+ "<td class='right'>2</td><td class='right'>12.0</td><td class='right'>6.0</td><td class='right'>15.00</td><td class='right'>1.00</td></tr>"));
		assertTrue(body, body.contains("<td class='center'>保险</td><td class='right'>1</td><td class='right'>1</td><td class='right'>20.0</td>"));
		// 政府 has one second-level group, so its cell spans one row.
		assertTrue(body, body.contains("<td rowspan='1' bgColor='ffffff' class='center'>政府</td><td class='center'>政务</td>"));
	}

	@Test(timeout = 60000)
	public void withoutAMonthTheTableIsOfTwoMonthsAgo() throws Exception {
		Calendar c = Calendar.getInstance();
		// Day 1, back one month, back one day: run on 15 March, this gives 31 January, the last
		// day of the month two before the current one.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, -1);
		c.add(Calendar.DAY_OF_MONTH, -1);
		PortalServer.sql("insert into aibview.esop_sum_vip_org_cust values (date '" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime())
				+ "','建筑','施工','丁建','D1','10100',1,10000,10000,0)");
		// A missing mon and an empty one both fall back to that month, which holds only the 建筑
		// row.
		for (String mon : new String[] { "", "&mon=" }) {
			String body = utf8(user.get("/servlet/IndustryBasedServlet?flag=1" + mon));
			assertTrue(body, body.contains("class='center'>建筑</td><td class='center'>施工</td><td class='right'>1</td>") && !body.contains("金融"));
		}
	}

	@Test(timeout = 60000)
	public void top20PercentShare() throws Exception {
		assertEquals("success", user.get("/servlet/IndustryBasedServlet?flag=2&mon=201103&kpiName=" + enc("总收入")).body);
		String xml = GjTest.file(user, "/data/importantCust/percent20.xml");
		assertTrue(xml, xml.contains("<categories><category label=\"政府\"/><category label=\"金融\"/></categories>"));
		GjTest.series(xml, "总收入整体收入后80%集团", "0.00", "0.00");
		// 金融's top-20% figure is 100000+20000+200000 = 320000, and 政府's is 丙局's 300000. With
		// nothing in the bottom 80%, both shares are 100.0.
		GjTest.series(xml, "总收入整体收入前20%集团", "300000.00", "320000.00");
		GjTest.series(xml, "总收入整体收入前20%集团占比", "100.0", "100.0");
	}

	@Test(timeout = 60000)
	public void kpiOfEachGroup2OfOneGroup1TakesTheDropdownNames() throws Exception {
		// Each case is a kpiName with its expected 保险 and 银行 values. For example, 20.00 against
		// 10+5 = 15.00 for the first, and 1 against 2 (A1 and A2) for the third.
		String[][] cases = { { "集团成员到达数", "20.00", "15.00" }, { "重点集团客户数", "1", "1" }, { "分支集团客户数", "1", "2" }, { "成员离网数", "2.00", "1.00" } };
		for (String[] c : cases) {
			assertEquals("success", user.get("/servlet/IndustryBasedServlet?flag=3&mon=201103&group1=" + enc("金融") + "&kpiName=" + enc(c[0])).body);
			String xml = GjTest.file(user, "/data/importantCust/comparKPI.xml");
			assertTrue(xml, xml.contains("<categories><category label=\"保险\"/><category label=\"银行\"/></categories>"));
			assertTrue(c[0] + xml, xml.contains("<set value=\"" + c[1] + "\"/><set value=\"" + c[2] + "\"/></dataset>"));
		}
	}

	@Test(timeout = 60000)
	public void monthlyLineOfEachRequestedGroup() throws Exception {
		// groupValue lists groups separated by spaces; the months 201102 to 201103 become the two
		// categories.
		assertEquals("success", user.get("/servlet/IndustryBasedServlet?flag=4&groupValue=" + enc("建筑 金融 政府") + "&monSt=201102&monEnd=201103&zhibiao=" + enc("总收入")).body);
		String xml = GjTest.file(user, "/data/gj/GroupLine.xml");
		assertTrue(xml, xml.contains("caption=\"总收入\"") && xml.contains("<categories><category label=\"201102\"/><category label=\"201103\"/></categories>"));
		// An empty expected value stands for a month with no row for that group: 建筑 has none in
		// these months, and 政府 none in February.
		GjTest.series(xml, "建筑", "", "");
		GjTest.series(xml, "金融", "80000.00", "320000.00");
		GjTest.series(xml, "政府", "", "300000.00");
	}

	@Test(timeout = 60000)
	public void importantCustomersAgainstTheWholeNetwork() throws Exception {
		assertEquals("success", user.get("/servlet/IndustryBasedServlet?flag=0&mon=201103&kpiName=" + enc("信息化收入")).body);
		String xml = GjTest.file(user, "/data/importantCust/percentCustomer552Important.xml");
		assertTrue(xml, xml.contains("<categories><category label=\"政府\"/><category label=\"金融\"/></categories>"));
		// The March whole-network rows of 700000 and 500000 show as 政府 and 金融.
		GjTest.series(xml, "全网集团客户信息化收入", "700000.00", "500000.00");
		GjTest.series(xml, "重点集团客户信息化收入", "70000.00", "120000.00");
		// Each share is important over whole network: 70000/700000 = 10.0, and
		// (50000+10000+60000)/500000 = 24.0.
		GjTest.series(xml, "重点集团客户信息化收入占比", "10.0", "24.0");
	}

	@Test(timeout = 60000)
	public void directlyManagedCustomersAsJson() throws Exception {
		// Group values carry a 00 prefix before the group name.
		Response r = user.get("/servlet/DirectManagedCustServlet?flag=1&searchDate552=201103&group1=" + enc("00金融") + "&group2=" + enc("00Null") + "&name=&page=1");
		JSONObject json = new JSONObject(utf8(r));
		assertEquals("总部集团直管客户(2011年03月)", json.getString("reportName552"));
		assertEquals(1, json.getInt("pages"));
		assertEquals(2, json.getJSONObject("ps").getInt("totalCount"));
		JSONArray items = json.getJSONObject("ps").getJSONArray("items");
		assertEquals(2, items.length());
		assertEquals("甲行", items.getJSONObject(0).getString("groupNm"));
		// 甲行's two customer rows, A1 and A2, count as 2, and their 100000+20000 make totInc
		// 120000.00.
		assertEquals("2", items.getJSONObject(0).getString("idCnt"));
		assertEquals("120000.00", items.getJSONObject(0).getString("totInc"));
		assertEquals("乙保", items.getJSONObject(1).getString("groupNm"));

		// "Null" is no filter, a name filters by part of it
		json = new JSONObject(utf8(user.get("/servlet/DirectManagedCustServlet?searchDate552=201103&group1=" + enc("00Null") + "&group2=" + enc("00Null") + "&name=" + enc("局") + "&page=0")));
		assertEquals(1, json.getJSONObject("ps").getInt("totalCount"));
		assertEquals("丙局", json.getJSONObject("ps").getJSONArray("items").getJSONObject(0).getString("groupNm"));
	}

	@Test(timeout = 60000)
	public void customerDetailOfOneGroup() throws Exception {
		Response r = user.get("/servlet/DirectManagedCustServlet?flag=2&searchDate552=201103&name=" + enc("甲行"));
		// The servlet redirects instead of answering. The detail page is then read with no
		// parameters, so the result must be kept for this session.
		assertEquals(302, r.status);
		assertTrue(r.location, r.location.endsWith("/importantCust/customer552Detail.jsp"));
		String body = user.get("/importantCust/customer552Detail.jsp").body;
		// The branch row joins tb_prt_org_tgt_rltn with the names of T1 and C1 and with A1's March
		// figures; the larger numbers are printed with thousands separators.
		assertTrue(body, body.contains("<tr><td>甲行北京分行</td><td>10</td><td>50,000</td><td>12</td><td>北京</td><td>010-1</td><td>100000</td><td>银行业</td><td>金融业</td><td>100,000</td></tr>"));
		// Counts the <tr> tags; two means the one branch row plus one more, so no other branch
		// appears.
		assertEquals(body, 2, body.split("<tr>").length - 1);
	}

	@Test(timeout = 60000)
	public void directlyManagedCustomersPage() throws Exception {
		Response r = user.post("/importantCustBased.do", "group1", "00Null", "group2", "00Null", "name", "", "searchDate552", "201103");
		assertEquals(200, r.status);
		assertTrue(r.body, r.body.contains("<h3>总部集团直管客户(2011年03月)</h3>"));
		assertTrue(r.body, r.body.indexOf("<td>甲行</td><td>2</td><td>15.00</td><td>120000.00</td>") < r.body.indexOf("<td>乙保</td>"));
		assertTrue(r.body, r.body.indexOf("<td>乙保</td>") < r.body.indexOf("<td>丙局</td>"));
		assertTrue(r.body, r.body.contains("共3个, 第1/1页"));
		r = user.post("/importantCustBased.do", "group1", "00金融", "group2", "00Null", "name", "", "searchDate552", "201103");
		assertTrue(r.body, r.body.contains("共2个, 第1/1页"));
	}

	@Test(timeout = 60000)
	public void homeKpiColumnOfTheLastThreeMonths() throws Exception {
		Calendar now = Calendar.getInstance();
		// The month keys come from MonthsMaker for the current month, so the inserted rows fall in
		// the months the home chart reads.
		String[] months = MonthsMaker.generateSizeMonths(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR), 3);
		String[] provs = { "10100", "10200", "12300", "10300", "10400" };
		StringBuilder rows = new StringBuilder();
		for (int m = 0; m < 3; m++)
			for (int p = 0; p < 5; p++)
				rows.append(rows.length() == 0 ? "" : ",").append("('").append(months[m]).append("','").append(provs[p]).append("','GP0009',").append((m + 1) * 100000000L).append(")");
		PortalServer.sql("insert into aipmart.dm_kpi_value values " + rows);
		Response r = user.get("/servlet/IndexServlet?flag=1");
		assertEquals("success", new JSONObject(r.body).getString("result"));
		String xml = GjTest.file(user, "/data/kpi/kpiColumn1.xml");
		assertTrue(xml, xml.contains("<category label=\"北京\"/><category label=\"上海\"/>"));
		// The first month's 100000000 shows as 1 and a series of 3s follows, so the column values
		// are divided by 100000000.
		GjTest.series(xml, months[0], "1", "1", "1", "1", "1");
		assertTrue(xml, xml.contains("<set value=\"3\"/><set value=\"3\"/><set value=\"3\"/><set value=\"3\"/><set value=\"3\"/></dataset>"));
	}

	@Test(timeout = 60000)
	public void millionPlanChartAndGroupMonthData() throws Exception {
		Response r = user.get("/servlet/IndexServlet?flag=2&chartProv=10100");
		assertEquals(200, r.status);
		String png = new JSONObject(r.body).getString("fileName1");
		assertEquals("image/png", user.get("/servlet/DisplayChart?filename=" + png).contentType);
		r = user.get("/servlet/IndexServlet?flag=3");
		assertEquals(200, r.status);
		assertTrue(r.body, new JSONObject(utf8(r)).getJSONObject("monthData").getJSONArray("provs").toString().contains("上海"));
	}

	@Test(timeout = 60000)
	public void importantCustomerPageCallsEachJob() throws Exception {
		String body = user.get("/importantCust/index.jsp").body;
		// Each job call the tests make must appear in the page.
		for (String call : new String[] { "/servlet/IndustryBasedServlet?flag=", "/servlet/DirectManagedCustServlet?flag=1", "/servlet/DirectManagedCustServlet?flag=2",
				"/importantCustBased.do", "/servlet/IndexServlet?flag=1", "/servlet/IndexServlet?flag=2", "/servlet/IndexServlet?flag=3", "../data/gj/GroupLine.xml" })
			assertTrue(call, body.contains(call));
		assertTrue(user.get("/").body.contains("/importantCust/index.jsp"));
	}
}
