/*
 * Seeds international roaming KPI rows for 2012 and one month table, then checks the figures, the
 * monthly table rows and the chart images on the KPI page. Each chart link found in the page is
 * fetched with the same session and decoded to check its width.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** The international roaming KPI charts: InterEntity's figures and datasets, drawn as PNGs. */
public class YjreportInterTest {

	@Test
	public void kpiPageShowsFiguresAndMonthlySeriesAsCharts() throws Exception {
		// Clearing 2012 first keeps reruns from doubling values; the March row with 99 must stay
		// out of a February view.
		PortalServer.sql("delete from aibview.kpi_inter where mon like '2012%'",
				"insert into aibview.kpi_inter values ('201201', 'KPI020101', 10), ('201202', 'KPI020101', 20), ('201202', 'KPI020202', 5),"
						+ " ('201202', 'KPI020401', 7), ('201203', 'KPI020101', 99), ('201202', 'KPI030101', 3), ('201202', 'KPI030701', 4)",
				"create or replace table aibview.stat_rep_content_201202 as select * from aibview.stat_rep_content_ where 1=0",
				"insert into aibview.stat_rep_content_201202 values (date '2012-02-29', '19999', '99', 1.5, 'GJ004', 'GJ0040001'),"
						+ " (date '2012-02-29', '19999', '99', 12.5, 'GJ004', 'GJ0040002')");
		Browser user = Browser.signIn("王五", "10100");
		assertTrue(user.get("/").body.contains("/yjreport/inter.jsp\">国际漫游KPI</a>"));
		Response r = user.post("/yjreport/inter.jsp", "mon", "201202");
		assertEquals(200, r.status);
		assertTrue(r.body, r.body.contains("<td id=\"v1\">15000</td>"));
		// v3 and v4 are the February values of KPI020401 and KPI020101.
		assertTrue(r.body, r.body.contains("<td id=\"v3\">7</td>"));
		assertTrue(r.body, r.body.contains("<td id=\"v4\">20</td>"));
		// GJ0040002's 12.5 is shown with two decimals.
		assertTrue(r.body, r.body.contains("<td id=\"v0\">12.50</td>"));
		// months up to February, the empty one as 0; KPI020202 counts with its pair
		assertTrue(r.body, r.body.contains("<tr><td>普通漫游</td><td>10</td><td>25</td></tr>"));
		// February's IDD value is KPI020401's 7; January has none, so it shows 0.
		assertTrue(r.body, r.body.contains("<tr><td>IDD和VOIP</td><td>0</td><td>7</td></tr>"));
		Matcher img = Pattern.compile("<img src=\"(/servlet/DisplayChart\\?filename=[^\"]+)\">").matcher(r.body);
		int charts = 0;
		while (img.find()) {
			Response png = user.get(img.group(1));
			assertEquals(200, png.status);
			// The first six charts are 600 pixels wide, the rest 400.
			assertEquals(charts < 6 ? 600 : 400, ImageIO.read(new ByteArrayInputStream(png.bytes)).getWidth());
			charts++;
		}
		// Exactly eight chart images are expected.
		assertEquals(8, charts);
	}

	@Test(timeout = 60000)
	public void kpiPageCanBeViewedMoreOftenThanThePoolHasConnections() throws Exception {
		// Month 201205 has no seeded KPI rows, so the charts draw from empty results; six views
		// mean twelve pie draws.
		Browser user = Browser.signIn("王五", "10100");
		// each view draws two pies through pievalue; the pool holds 10 connections
		for (int i = 0; i < 6; i++)
			assertEquals(200, user.post("/yjreport/inter.jsp", "mon", "201205").status);
	}
}
