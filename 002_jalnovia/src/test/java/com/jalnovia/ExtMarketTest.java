package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** EXT-10: the million-plan market charts of a month and province, with their month tables. */
public class ExtMarketTest {

	@Test(timeout = 60000)
	public void millionPlanChartsAndTables() throws Exception {
		for (String m : new String[] { "201001", "201002" })
			PortalServer.sql("create table if not exists AIBVIEW.stat_rep_content_" + m + " (prov_id varchar(5), brand_id varchar(10), zb_value varchar(40), rep_no varchar(10), zb_code varchar(20))");
		String cols = " (prov_id, rep_no, zb_code, zb_value) values ";
		PortalServer.sql("insert into " + ExtGroupCustomerTest.table("AIBVIEW.stat_rep_content_201001") + cols + "('10100', 'GP031', 'GP0310001', '120'), ('10100', 'GP031', 'GP0310017', '20'), ('10100', 'GP031', 'GP0310003', '5'),"
				+ " ('10100', 'GP032', 'GP0320001', '1000'), ('10100', 'GP032', 'GP0320005', '200'), ('10100', 'GP032', 'GP0320002', '7'),"
				+ " ('19999', 'GP032', 'GP0320002', '3')",
				"insert into " + ExtGroupCustomerTest.table("AIBVIEW.stat_rep_content_201002") + cols + "('10100', 'GP031', 'GP0310001', '150'), ('10100', 'GP031', 'GP0310017', '30'), ('10100', 'GP031', 'GP0310003', '25'),"
				+ " ('10100', 'GP031', 'GP0310011', '400'), ('10100', 'GP032', 'GP0320001', '1100'), ('10100', 'GP032', 'GP0320005', '300'), ('10100', 'GP032', 'GP0320002', '-'),"
				+ " ('10200', 'GP031', 'GP0310001', '90'), ('10200', 'GP032', 'GP0320001', '900')",
				// 201001 growth from the plan table: 3 customers against 2 (50%), income against none ("-", shown as 0)
				"insert into aipmart.dm_sum_mil_plan values ('10100', 'X1', 0, '20091231'), ('10100', 'X2', 0, '20091231'),"
				+ " ('10100', 'X1', 50, '20100131'), ('10100', 'X2', 50, '20100131'), ('10100', 'X3', 50, '20100131')",
				"insert into aipmart.dm_sum_org_mid_nodistinct values ('10100', 'X1', 20, 200912, 1), ('10100', 'X1', 20, 201002, 1), ('10100', 'X3', 20, 201002, 1)");
		Browser user = Browser.signIn("mp", "10100");
		// from the home page: last month, the whole country, with no month tables of that year yet
		assertEquals(200, user.get("/ext/marketService.do").status);
		Response r = user.post("/ext/marketService.do", "chartTime", "201002", "chartProv", "10100");
		assertEquals(200, r.status);
		String[] customers = r.body.substring(0, r.body.indexOf("百万计划信息化收入情况</h4>")).split("百万计划客户发展情况</h4>");
		assertTrue(r.body, customers.length == 2 && customers[1].contains("<td>201001</td><td>100.0</td><td>20.0</td><td>50.0</td><td>120.0</td>")
				&& customers[1].contains("<td>201002</td><td>120.0</td><td>30.0</td><td>25.0</td><td>150.0</td>")
				&& customers[1].contains("<td>201003</td><td>0.0</td><td>0.0</td><td>0.0</td><td>0.0</td>"));
		String income = r.body.substring(r.body.indexOf("百万计划信息化收入情况</h4>"));
		assertTrue(income, income.contains("<td>201001</td><td>1000.0</td><td>200.0</td><td>0.0</td>")
				&& income.contains("<td>201002</td><td>1100.0</td><td>300.0</td><td>0.0</td>"));
		Matcher png = Pattern.compile("DisplayChart\\?filename=([^\"]+)\"").matcher(r.body);
		int charts = 0;
		for (; png.find(); charts++) {
			Response chart = user.get("/servlet/DisplayChart?filename=" + png.group(1));
			assertEquals("PNG", new String(chart.bytes, 1, 3, "ISO-8859-1"));
		}
		assertEquals(6, charts);
		// the whole country's 201001 income growth is "-" as well
		r = user.post("/ext/marketService.do", "chartTime", "201002", "chartProv", "19999");
		assertEquals(r.body, 200, r.status);
	}
}
