/*
 * Signs in as kpiuser and seeds actual and planned values of KPI X01 for two provinces. It then
 * checks the home link, the query form, the result grid, the chart image behind DisplayChart and
 * the row written to tb_group_log. Later requests on the same session re-sort the 201002 grid by
 * done value and repeat eleven views, all of which must answer 200. A second post within ten
 * seconds must leave the log point at one.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** The multi-province KPI chart with its grid and column sort, and the visit log it writes. */
public class ExtKpiTest {

	@Test(timeout = 60000)
	public void kpiChartGridSortAndVisitLog() throws Exception {
		// Creates the two KPI tables if absent. Actual values use yyyyMM00 process dates, while
		// the plan is keyed by year only: 300 for 2010.
		PortalServer.sql(
				"create table if not exists aipmart.dm_kpi_value (process_date varchar(8), branch_no varchar(5), kpi_no varchar(20), kpi_value decimal(18,2))",
				"create table if not exists aipmart.dm_kpi_plan_value (process_date varchar(8), branch_no varchar(5), kpi_no varchar(20), kpi_value decimal(18,2), unit varchar(20))",
				"insert into aipmart.dm_kpi_value (process_date, branch_no, kpi_no, kpi_value) values ('20091200', '10100', 'X01', 100),"
						+ " ('20100100', '10100', 'X01', 120), ('20100200', '10100', 'X01', 150), ('20100100', '10200', 'X01', 80), ('20100200', '10200', 'X01', 60)",
				"insert into aipmart.dm_kpi_plan_value (process_date, branch_no, kpi_no, kpi_value, unit) values ('2010', '10100', 'X01', 300, 'yuan')");
		// The home page must link to the KPI page, and that page must post its form to viewKPI.do.
		Browser user = Browser.signIn("kpiuser", "10100");
		assertTrue(user.get("/").body.contains("<a href=\"ext/viewKPI.jsp\">"));
		assertTrue(user.get("/ext/viewKPI.jsp").body.contains("<form method=\"post\" action=\"viewKPI.do\">"));
		// proId joins two province codes with "-", asking for both 10100 and 10200 over 201001 to
		// 201002.
		Response r = user.post("/ext/viewKPI.do", "kpiNo", "X01", "kpiName", "收入", "proId", "10100-10200",
				"begin_year", "2010", "begin_month", "1", "end_year", "2010", "end_month", "2");
		assertEquals(r.body, 200, r.status);
		// 201001 in Beijing: 120 done of a plan of 300 (40%), 20% up on 200912
		assertTrue(r.body, r.body.contains("<td>120.00</td><td>300.00</td><td>40"));
		// The growth cell: (120 - 100) / 100 shown as a percent with two decimals.
		assertTrue(r.body, r.body.contains("<td>20.00</td>"));
		// The grid page embeds a DisplayChart link; bytes 1 to 3 of a PNG file read "PNG" after
		// the first signature byte.
		Matcher png = Pattern.compile("DisplayChart\\?filename=([^\"]+)\"").matcher(r.body);
		assertTrue(r.body, png.find());
		Response chart = user.get("/servlet/DisplayChart?filename=" + png.group(1));
		assertEquals(200, chart.status);
		assertEquals("PNG", new String(chart.bytes, 1, 3, "ISO-8859-1"));
		// The expected log row has today's date, "view", the posted kpiName and kpiNo, then the
		// parentID and point values shown.
		assertEquals("[" + java.time.LocalDate.now() + "|view|收入|X01|33|1]", PortalServer.rows("select log_date, operate, resourceName, resourceID, parentID, point"
				+ " from AIPMART.tb_group_log where userID = 'kpiuser'").toString());

		// sorting 201002 by the done value: descending first (Beijing 150 before Shanghai 60), then ascending
		String desc = user.get("/ext/viewKPI.do?condition=comValue&curDate=201002&sortType=0").body;
		assertTrue(desc, desc.indexOf("<td>北京</td>") < desc.indexOf("<td>上海</td>"));
		String asc = user.get("/ext/viewKPI.do?condition=comValue&curDate=201002&sortType=1").body;
		// indexOf > 0 also requires Beijing to be present, since two missing names would both give
		// -1.
		assertTrue(asc, asc.indexOf("<td>上海</td>") < asc.indexOf("<td>北京</td>") && asc.indexOf("<td>北京</td>") > 0);
		// each view gives back the connection its log took (the pool holds ten)
		for (int i = 0; i < 11; i++)
			assertEquals(200, user.get("/ext/viewKPI.do?condition=percent&curDate=201002&sortType=" + i).status);
		// a view again within ten seconds counts once
		user.post("/ext/viewKPI.do", "kpiNo", "X01", "kpiName", "income", "proId", "10100", "begin_year", "2010", "begin_month", "2", "end_year", "2010", "end_month", "2");
		// Only X01 rows are selected; a single row with point 1 shows the repeat view added
		// neither a row nor a point.
		assertEquals("[1]", PortalServer.rows("select point from AIPMART.tb_group_log where userID = 'kpiuser' and resourceID = 'X01'").toString());
	}
}
