/*
 * Creates the monthly report tables for 201001 and 201002 and fills them, along with the plan
 * tables, with GP031 and GP032 figures for province 10100 and others. It then signs in and posts a
 * month and province to marketService.do. It checks the customer and income month tables, cut out
 * of the page by their h4 headings, and fetches each chart image the page links. Finally it asks
 * for province 19999 and checks only that the page answers 200.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** The million-plan market charts of a month and province, with their month tables. */
public class ExtMarketTest {

	@Test(timeout = 60000)
	public void millionPlanChartsAndTables() throws Exception {
		// statRepMonth runs for each month before the inserts that target AIBVIEW.stat_rep_content
		// of that month.
		for (String m : new String[] { "201001", "201002" })
			PortalServer.statRepMonth(m);
		// Shared column list for both month tables: time, province, value, report number and
		// indicator code.
		String cols = " (op_time, prov_id, zb_value, rep_no, zb_code) values ";
		PortalServer.sql("insert into AIBVIEW.stat_rep_content_201001" + cols + "(date '2010-01-31', '10100', 120, 'GP031', 'GP0310001'), (date '2010-01-31', '10100', 20, 'GP031', 'GP0310017'),"
				+ " (date '2010-01-31', '10100', 5, 'GP031', 'GP0310003'), (date '2010-01-31', '10100', 1000, 'GP032', 'GP0320001'), (date '2010-01-31', '10100', 200, 'GP032', 'GP0320005'),"
				+ " (date '2010-01-31', '10100', 7, 'GP032', 'GP0320002'), (date '2010-01-31', '19999', 3, 'GP032', 'GP0320002')",
				// 201002's income growth of 10100 has no figure (NULL, shown as 0)
				"insert into AIBVIEW.stat_rep_content_201002" + cols + "(date '2010-02-28', '10100', 150, 'GP031', 'GP0310001'), (date '2010-02-28', '10100', 30, 'GP031', 'GP0310017'),"
				+ " (date '2010-02-28', '10100', 25, 'GP031', 'GP0310003'), (date '2010-02-28', '10100', 400, 'GP031', 'GP0310011'), (date '2010-02-28', '10100', 1100, 'GP032', 'GP0320001'),"
				+ " (date '2010-02-28', '10100', 300, 'GP032', 'GP0320005'), (date '2010-02-28', '10100', NULL, 'GP032', 'GP0320002'),"
				+ " (date '2010-02-28', '10200', 90, 'GP031', 'GP0310001'), (date '2010-02-28', '10200', 900, 'GP032', 'GP0320001')",
				// 201001 growth from the plan table: 3 customers against 2 (50%), income against none ("-", shown as 0)
				"insert into aipmart.dm_sum_mil_plan values ('10100', 'X1', 0, '20091231'), ('10100', 'X2', 0, '20091231'),"
				+ " ('10100', 'X1', 50, '20100131'), ('10100', 'X2', 50, '20100131'), ('10100', 'X3', 50, '20100131')",
				"insert into aipmart.dm_sum_org_mid_nodistinct values ('10100', 'X1', 20, 200912, 1), ('10100', 'X1', 20, 201002, 1), ('10100', 'X3', 20, 201002, 1)");
		// All requests below share this signed-in session.
		Browser user = Browser.signIn("mp", "10100");
		// from the home page: last month, the whole country, with no month tables of that year yet
		assertEquals(200, user.get("/ext/marketService.do").status);
		Response r = user.post("/ext/marketService.do", "chartTime", "201002", "chartProv", "10100");
		assertEquals(200, r.status);
		// Cutting before the income heading and splitting at the customer heading leaves only the
		// customer table in customers[1]; length 2 shows that heading appears once, with text
		// after it.
		String[] customers = r.body.substring(0, r.body.indexOf("百万计划信息化收入情况</h4>")).split("百万计划客户发展情况</h4>");
		// 201003 comes after the chosen month and has no rows, so every column reads 0.0.
		assertTrue(r.body, customers.length == 2 && customers[1].contains("<td>201001</td><td>100.0</td><td>20.0</td><td>50.0</td><td>120.0</td>")
				&& customers[1].contains("<td>201002</td><td>120.0</td><td>30.0</td><td>25.0</td><td>150.0</td>")
				&& customers[1].contains("<td>201003</td><td>0.0</td><td>0.0</td><td>0.0</td><td>0.0</td>"));
		String income = r.body.substring(r.body.indexOf("百万计划信息化收入情况</h4>"));
		// 1000 and 200 in 201001 and 1100 and 300 in 201002 come straight from GP0320001 and
		// GP0320005; the growth column reads 0.0 in both months.
		assertTrue(income, income.contains("<td>201001</td><td>1000.0</td><td>200.0</td><td>0.0</td>")
				&& income.contains("<td>201002</td><td>1100.0</td><td>300.0</td><td>0.0</td>"));
		Matcher png = Pattern.compile("DisplayChart\\?filename=([^\"]+)\"").matcher(r.body);
		int charts = 0;
		for (; png.find(); charts++) {
			Response chart = user.get("/servlet/DisplayChart?filename=" + png.group(1));
			assertEquals("PNG", new String(chart.bytes, 1, 3, "ISO-8859-1"));
		}
		// Six chart links are expected, and each must serve PNG bytes.
		assertEquals(6, charts);
		// the whole country's 201001 income growth is "-" as well
		r = user.post("/ext/marketService.do", "chartTime", "201002", "chartProv", "19999");
		// Only the status is checked for province 19999, whose only row is a 201001 GP0320002
		// value of 3.
		assertEquals(r.body, 200, r.status);
	}
}
