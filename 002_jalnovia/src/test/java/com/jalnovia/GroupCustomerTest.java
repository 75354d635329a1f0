/*
 * Drives the group-customer pages and downloads through a signed-in browser against seeded
 * warehouse rows, then checks the HTML, the charts and the Excel sheets they return. Each test
 * inserts rows for its own month, signs in as "gc" for province 10100 and requests pages in the
 * order a user would follow links. The helper page fetches a page and every chart it embeds, has
 * checks text fragments, and sheet and find open and search downloaded workbooks. The helpers
 * indus and tree build the industry rows and a small group tree that several tests reuse.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;
import com.jalnovia.groupCustomer.util.DateUtil;

/**
 * The group-customer pages with their charts, the Excel downloads and the
 * product chart redraw, each requested as a user would. Each test keeps to its own months.
 */
public class GroupCustomerTest {

	/**
	 * The month DateUtil gives as current, used where the code under test reads "now", such as the
	 * overview page and the product chart redraw servlet.
	 */
	static final String MON = DateUtil.getCurDate();

	/** The page answers 200 and every chart it shows is a PNG that DisplayChart serves. */
	static Response page(Browser user, String path) throws Exception {
		Response r = user.get(path);
		// The body goes in as the failure message, so a failing status shows the error page
		// itself.
		assertEquals(r.body, 200, r.status);
		// Captures each chart path exactly as written in an img src attribute, and every match is
		// then fetched.
		Matcher m = Pattern.compile("src=\"(/servlet/DisplayChart\\?filename=[^\"]+)\"").matcher(r.body);
		while (m.find()) png(user, m.group(1));
		return r;
	}

	/**
	 * Fails unless the chart path answers 200 with content type image/png; the path is the failure
	 * message.
	 */
	static void png(Browser user, String path) throws Exception {
		Response png = user.get(path);
		assertEquals(path, 200, png.status);
		assertEquals(path, "image/png", png.contentType);
	}

	/**
	 * Checks each fragment in turn and reports the first one missing, together with the whole
	 * body.
	 */
	static void has(Response r, String... parts) {
		for (String p : parts) assertTrue(p + " in\n" + r.body, r.body.contains(p));
	}

	/**
	 * Checks for a 200 answer with the Excel content type, then parses the raw bytes with
	 * JExcelAPI and returns the first sheet.
	 */
	static Sheet sheet(Browser user, String path) throws Exception {
		Response r = user.get(path);
		assertEquals(r.body, 200, r.status);
		assertEquals("application/vnd.ms-excel", r.contentType);
		return Workbook.getWorkbook(new ByteArrayInputStream(r.bytes)).getSheet(0);
	}

	/** Industry rows of a month: industry, province, total and information income, users, users gone. */
	static void indus(String mon, String... rows) throws Exception {
		// Each row string supplies every column after mon, in the order listed: industry,
		// province, total income, information income, users, users gone, then ip_cnt, ip_infoincm,
		// ip_totincm and idc_infoincm.
		for (String row : rows)
			PortalServer.sql("insert into aipmart.tb_sum_ec_org_indus_tab (mon, indus_catg, cmcc_prov_prvd_id, tot_incm, info_incm, group_user_cnt, user_off_cnt, ip_cnt, ip_infoincm, ip_totincm, idc_infoincm) values ('" + mon + "', " + row + ")");
	}

	/** The group tree F1 (北京): units S1 (with group code GS1) and S2 (none), T1 under S1. */
	static void tree(String mon) throws Exception {
		// Relation rows give F1 a first-level unit S1 with T1 under it and a second unit S2 with
		// an empty group code; F2 has no units. Group rows carry data_catg 1 for F1 and F2, 2 for
		// S1 and 3 for T1, and S2 gets no group row.
		PortalServer.sql("insert into aipmart.tb_sum_ec_org_relation_tab values "
				+ "('F1', '甲集团', '10100', 'S1', 'GS1', '甲北京分公司', '10100', 'T1', 'GT1', '甲朝阳支局', '10100', '', '', '', ''), "
				+ "('F1', '甲集团', '10100', 'S2', '', '甲上海办事处', '10200', '', '', '', '', '', '', '', ''), "
				+ "('F2', '乙集团', '10200', '', '', '', '', '', '', '', '', '', '', '', '')",
				"insert into aipmart.tb_sum_ec_org_group (mon, data_catg, group_vir_id, cmcc_prov_prvd_id, tot_incm, info_incm, group_user_cnt, user_off_cnt) values "
				+ "('" + mon + "', '1', 'F1', '10100', 900.00, 90.00, 40, 3), ('" + mon + "', '1', 'F2', '10200', 100.00, 10.00, 10, 0), "
				+ "('" + mon + "', '2', 'S1', '10100', 600.00, 60.00, 30, 2), ('" + mon + "', '3', 'T1', '10100', 200.00, 20.00, 8, 1)");
	}

	@Test
	public void overviewShowsTheMonthAndTheProvincesStillMissing() throws Exception {
		// G1 and G2 are data_catg 1 rows and G1-1 and G1-2 are data_catg 2 and 3 rows, all in
		// province 10100 for the current month, plus one base row for G1.
		PortalServer.sql("insert into aipmart.tb_sum_ec_org_group (mon, data_catg, group_vir_id, cmcc_prov_prvd_id, tot_incm, info_incm) values "
				+ "('" + MON + "', '1', 'G1', '10100', 300000000.00, 20000.00), ('" + MON + "', '1', 'G2', '10100', 100000000.00, 10000.00), "
				+ "('" + MON + "', '2', 'G1-1', '10100', 5.00, 1.00), ('" + MON + "', '3', 'G1-2', '10100', 5.00, 1.00)",
				"insert into aipmart.tb_sum_ec_org_base_tab (mon, cmcc_prov_prvd_id, group_id, person_ave_fee) values ('" + MON + "', '10100', 'G1', 80.00)");
		Browser user = Browser.signIn("gc", "10100");
		// The portal home page must link to the overview for this user.
		assertTrue(user.get("/").body.contains("/groupCustomer/groupCustomer.do\">集团客户概况</a>"));
		Response r = page(user, "/groupCustomer/groupCustomer.do");
		// groupNum counts the two data_catg 1 rows and organizationNum the other two. Total income
		// 300000000 + 100000000 shows as 4.0, and information income 20000 + 10000 shows as 3.0,
		// so the two figures are scaled differently.
		has(r, "<td id=\"groupNum\">2</td><td id=\"organizationNum\">2</td>", "<td id=\"totIncm\">4.0", "<td id=\"infoIncm\">3.0",
				"<span class=\"prov\">上海</span>");
		// 北京 (10100) has rows for the month, so it must not be listed among the missing provinces
		// while 上海 is.
		assertTrue(r.body, !r.body.contains("<span class=\"prov\">北京</span>"));
	}

	@Test
	public void industriesSortedByInformationIncomeAndOneIndustryByProvince() throws Exception {
		// Industry 1 has one row in 北京; industry 2 has rows in 北京 and 上海.
		indus("201001", "'1', '10100', 100.00, 10.00, 20, 1, 0, 0, 0, 0", "'2', '10100', 50.00, 40.00, 10, 0, 0, 0, 0, 0",
				"'2', '10200', 30.00, 5.00, 10, 2, 0, 0, 0, 0");
		Browser user = Browser.signIn("gc", "10100");
		Response r = page(user, "/groupCustomer/groupIndus.do?date=201001&sortType=infoIncm&condition=income&condition=user");
		// Industry 2 sums to total 50 + 30 = 80.00 and information 40 + 5 = 45.00; users gone 0 +
		// 2 = 2 of 10 + 10 = 20 users gives 10.0.
		has(r, "indusDetail.do?indusid=2&date=201001\">政府</a></td>\n<td>80.00</td><td>45.00</td>", "<td>45.00</td><td>0.00</td><td>0.00</td><td>0.00</td><td>0.00</td><td>0.00</td>\n<td>2</td><td>10.0");
		// Sorted by information income, 政府 (45.00) must come before 金融 (10.00).
		assertTrue(r.body, r.body.indexOf(">政府<") < r.body.indexOf(">金融<"));

		// One industry split by province shows each province's own row.
		r = page(user, "/groupCustomer/indusDetail.do?indusid=2&date=201001");
		has(r, "<h3>政府 201001</h3>", "<tr><td>北京</td><td>50.00</td><td>40.00</td>", "<tr><td>上海</td><td>30.00</td><td>5.00</td>");
	}

	@Test
	public void provincesByRegionRankedByIncomeAndCountedByGroups() throws Exception {
		indus("201005", "'1', '10200', 300.00, 20.00, 20, 1, 0, 0, 0, 0", "'1', '10100', 100.00, 30.00, 10, 0, 0, 0, 0, 0");
		// 北京 gets one data_catg 1 group (A) and two other rows (A1, A2); 上海 gets one data_catg 1
		// group (B) only.
		PortalServer.sql("insert into aipmart.tb_sum_ec_org_group (mon, data_catg, group_vir_id, cmcc_prov_prvd_id) values "
				+ "('201005', '1', 'A', '10100'), ('201005', '2', 'A1', '10100'), ('201005', '4', 'A2', '10100'), ('201005', '1', 'B', '10200')");
		Browser user = Browser.signIn("gc", "10100");
		Response r = page(user, "/groupCustomer/groupProvince.do?date=201005");
		has(r, "provinceDetail.do?provinceid=10100&date=201005\">北京</a></td>\n<td>100.00</td><td>30.00</td>");
		// 北京 is listed first even though 上海 has the larger total income (300 against 100); 北京 has
		// the larger information income (30 against 20).
		assertTrue(r.body, r.body.indexOf(">北京<") < r.body.indexOf(">上海<"));

		r = page(user, "/groupCustomer/provinceIncm.do?date=201005");
		// Each province ranks first in a different list: 上海 by total income 300.00, 北京 by
		// information income 30.00.
		has(r, "<tr><td>1</td><td>上海</td><td>300.00</td></tr>", "<tr><td>1</td><td>北京</td><td>30.00</td></tr>");

		r = page(user, "/groupCustomer/provinceOrg.do?date=201005");
		// Columns are the province, its data_catg 1 groups, then its other rows: 北京 1 and 2, 上海 1
		// and 0.
		has(r, "<tr><td>北京</td><td>1</td><td>2</td></tr>", "<tr><td>上海</td><td>1</td><td>0</td></tr>");
	}

	@Test
	public void productsOfAProvinceAndOfTheCountryWithTheTrendRedrawn() throws Exception {
		// Product 1000 has three rows in 201003 (two in 10100 and one in 10200) and product 2004
		// one; the last row puts product 1000 in the current month for the chart redraw.
		PortalServer.sql("insert into aipmart.tb_sum_ec_org_product_tab values "
				+ "('201003', '10100', '1000', 'A', 5, 20000.00, 30000.00), ('201003', '10100', '1000', 'B', 3, 10000.00, 10000.00), "
				+ "('201003', '10100', '2004', 'A', 2, 50000.00, 60000.00), ('201003', '10200', '1000', 'C', 1, 40000.00, 40000.00), "
				+ "('" + MON + "', '10100', '1000', 'A', 5, 20000.00, 30000.00)");
		Browser user = Browser.signIn("gc", "10100");
		Response r = page(user, "/groupCustomer/provinceDetail.do?provinceid=10100&date=201003");
		// Province 10100 income per product: 20000 + 10000 = 30000 shows as 3.0 for 普通VPMN (1000),
		// and 50000 shows as 5.0 for 集团彩信 (2004).
		has(r, "<h3>北京 201003</h3>", "<tr><td>普通VPMN</td><td>3.0", "<tr><td>集团彩信</td><td>5.0");

		r = page(user, "/groupCustomer/groupProduct.do?date=201003");
		// Country totals for product 1000: count 5 + 3 + 1 = 9 over 3 rows, incomes 20000 + 10000
		// + 40000 = 70000.00 and 30000 + 10000 + 40000 = 80000.00. The current-month row is left
		// out because the date is 201003.
		has(r, "productDetail.do?productid=1000&date=201003\">普通VPMN</a></td>\n<td>9</td><td>3</td><td>70000.00</td><td>80000.00</td>",
				"productDetail.do?productid=2004&date=201003\">集团彩信</a></td>\n<td>2</td><td>1</td><td>50000.00</td><td>60000.00</td>");

		r = page(user, "/groupCustomer/productDetail.do?productid=1000&date=201003");
		has(r, "<h3>普通VPMN 201003</h3>");

		// The redraw is asked once for one province and once with the text "null" in place of a
		// province id.
		for (String province : new String[] { "10100", "null" }) {
			r = user.get("/servlet/ProductChartChangeServlet?productID=1000&provinceId=" + province + "&indusId=NULL&curDate=" + MON);
			assertEquals(200, r.status);
			// The servlet answers with the chart path as the plain body, and that path must then
			// serve a PNG.
			assertTrue(r.body, r.body.startsWith("/servlet/DisplayChart?filename="));
			png(user, r.body);
		}
	}

	@Test
	public void groupsFoundByNameWithTheirTreeProfileAndUnitsWithoutCode() throws Exception {
		tree("201004");
		PortalServer.sql("insert into dwpview.tb_prt_org_cust_hist values "
				+ "('GS1', '甲北京分公司', '10100', '张三', '11', '2', '3', 120, '10101', '北京东路1号', '100000', 20, '20090101', '20991231')",
				"insert into dwppara.tb_ref_indus_catg values ('11', '制造业')", "insert into dwppara.tb_ref_cust_rgn_chrt values ('3', '大型')",
				"insert into dwppara.tb_ref_org_prop_type values ('2', '国有')", "insert into aipmart.tb_sum_ec_org_base_tab (mon, cmcc_prov_prvd_id, group_id, person_ave_fee) values ('201004', '10100', 'GS1', 56.00)");
		Browser user = Browser.signIn("gc", "10100");
		// The name "甲" should match only F1; both condition values turn on the income and user
		// columns.
		Response r = user.post("/groupCustomer/groupCompanies.do", "date", "201004", "name", "甲", "condition", "income", "condition", "user");
		assertEquals(200, r.status);
		// F1's own group row: incomes 900.00 and 90.00, 40 users with 3 gone, and 3 of 40 gives
		// 7.5.
		has(r, "groupLayers.do?firGroupID=F1&date=201004\">甲集团</a>", "<td>900.00</td><td>90.00</td>", "<td>40</td><td>3</td><td>7.5");
		assertTrue(r.body, !r.body.contains("乙集团"));

		r = user.get("/groupCustomer/groupLayers.do?firGroupID=F1&date=201004");
		has(r, "<h3>甲集团 201004</h3>", "甲北京分公司</a></td><td>北京</td><td>600.00</td>", "甲朝阳支局</a></td><td>北京</td><td>200.00</td>");
		// Cuts the page down to the href of the link labelled 2级 and follows it, so the level view
		// is reached as a user would reach it.
		r = user.get("/groupCustomer/" + r.body.replaceAll("(?s).*href=\"(groupLayers\\.do[^\"]*)\">2级.*", "$1"));
		// At level 2, S1 is listed but T1, which sits a level deeper, is not.
		assertTrue(r.body, r.body.contains("甲北京分公司</a>") && !r.body.contains("甲朝阳支局"));

		r = user.get("/groupCustomer/groupDetail.do?groupEntityID=GS1&provID=10100&curDate=201004");
		// Name and contact come from the history row for GS1; 制造业, 国有 and 大型 are looked up from
		// codes 11, 2 and 3 in the reference tables; 56 comes from person_ave_fee.
		has(r, "<td>甲北京分公司</td>", "<td>张三</td>", "<td>制造业</td>", "<td>国有</td>", "<td>大型</td>", "<td>120</td>", "<td>56</td>");

		r = user.get("/groupCustomer/groupWait.do?groupID=F1");
		// S2 is listed because its group code is empty, while S1, which has GS1, is not.
		has(r, "<h3>甲集团 ", "<tr><td>S2</td><td>甲上海办事处</td><td>上海</td></tr>");
		assertTrue(r.body, !r.body.contains("甲北京分公司"));
	}

	@Test
	public void downloadsByIndustryFirstLevelAndOneGroupsUnits() throws Exception {
		// The last four values give the IP and IDC columns that the sheet must show after the
		// income columns.
		indus("201006", "'1', '10100', 100.00, 10.00, 20, 1, 7, 3.00, 4.00, 9.00");
		tree("201006");
		Browser user = Browser.signIn("gc", "10100");
		Sheet s = sheet(user, "/servlet/DownServlet?downMark=industry&date=201006");
		// Row index 2 is the first data row, under two header rows.
		assertEquals("金融", s.getCell(0, 2).getContents());
		assertEquals("100.00", s.getCell(1, 2).getContents());
		jxl.Cell ip = find(s, "帐户绑定的IP直通车信息化收入");
		// The IP information income (3.00) sits under its header, and the IP total income (4.00)
		// is in the next column.
		assertEquals("3.00", s.getCell(ip.getColumn(), 2).getContents());
		assertEquals("4.00", s.getCell(ip.getColumn() + 1, 2).getContents());

		s = sheet(user, "/servlet/DownServlet?layer=1&date=201006");
		jxl.Cell f1 = find(s, "甲集团");
		// On the F1 row, users (40) are one column right of the name and the gone rate 7.5 (3 of
		// 40) is five columns right.
		assertEquals("40", s.getCell(f1.getColumn() + 1, f1.getRow()).getContents());
		assertEquals("7.5", s.getCell(f1.getColumn() + 5, f1.getRow()).getContents());

		s = sheet(user, "/servlet/DownServlet?layer=2&firGroupID=F1&date=201006");
		// At layer 2, S1's row holds the province, the group code, the name in column 2 and income
		// 600.00 in column 4; T1 follows on the next row.
		int r = find(s, "甲北京分公司").getRow();
		assertEquals("北京", s.getCell(0, r).getContents());
		assertEquals("GS1", s.getCell(1, r).getContents());
		assertEquals("600.00", s.getCell(4, r).getContents());
		assertEquals("甲朝阳支局", s.getCell(2, r + 1).getContents());
		assertEquals("上海", s.getCell(0, find(s, "甲上海办事处").getRow()).getContents());
	}

	static jxl.Cell find(Sheet s, String text) {
		// JExcelAPI's findCell returns null when no cell matches; the assert turns that into a
		// failure named after the missing text.
		jxl.Cell c = s.findCell(text);
		assertTrue(text, c != null);
		return c;
	}

	@Test
	public void aMonthWithoutRowsGivesEmptyPages() throws Exception {
		Browser user = Browser.signIn("gc", "10100");
		// 199901 has no rows, so each page must still answer 200 and every chart it embeds must
		// still be a valid PNG.
		for (String path : new String[] { "groupIndus.do?sortType=totIncm&date=", "indusDetail.do?indusid=1&date=", "groupProvince.do?sortType=infoIncm&date=",
				"provinceIncm.do?date=", "provinceOrg.do?date=", "provinceDetail.do?provinceid=10100&date=", "groupProduct.do?date=",
				"productDetail.do?productid=1000&date=", "groupCompanies.do?date=" })
			page(user, "/groupCustomer/" + path + "199901");
		Sheet s = sheet(user, "/servlet/DownServlet?downMark=industry&date=199901");
		// Two rows means the header alone, with no data rows.
		assertEquals(2, s.getRows());
	}

	@Test
	public void searchByCodeExpansionByLayerAndAProductMissing() throws Exception {
		tree("201007");
		Browser user = Browser.signIn("gc", "10100");
		// Search by group code with mark=first; without condition values the user columns stay
		// out, so F2's 10 users must not appear.
		Response r = user.get("/groupCustomer/groupCompanies.do?date=201007&code=F2&mark=first");
		has(r, "firGroupID=F2&date=201007\">乙集团</a>", "<td>100.00</td><td>10.00</td>");
		assertTrue(r.body, !r.body.contains("甲集团") && !r.body.contains("<td>10</td>"));

		// Asks for layer 3 with expansion on; S1 must show but T1 must not.
		r = user.get("/groupCustomer/groupLayers.do?firGroupID=F1&date=201007&layer=3&expansion=true");
		has(r, "甲北京分公司</a></td><td>北京</td><td>600.00</td>");
		assertTrue(r.body, !r.body.contains("甲朝阳支局"));

		// Without productid the product page must show an error block rather than fail.
		r = user.get("/groupCustomer/productDetail.do?date=201007");
		has(r, "class=\"error\"");
	}
}
