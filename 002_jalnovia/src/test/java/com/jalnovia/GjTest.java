/*
 * Checks the international-business chart export. GjIndexServlet, called with a chart type and a
 * yyyyMM month, writes chart XML files under /data/gj, which the same signed-in browser then
 * fetches. Monthly KPI values, seeded once in aibview.kpi_inter, become dataset values with one
 * entry per month from January to the requested month. Type 3 also answers with an income total.
 * Each call rewrites the files, so every test calls the servlet before reading them.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** The international business charts: the servlet writes data/gj/*.xml and the page loads them. */
public class GjTest {

	/**
	 * One browser session, signed in once in seed and shared by all tests.
	 */
	private static Browser user;

	@BeforeClass
	public static void seed() throws Exception {
		// Rows from 201101 to 201103 fill the three chart months, and the 201104 row lies past the
		// requested month. The 201103 report row GJ0040001 feeds the income total.
		PortalServer.sql("insert into aibview.kpi_inter values ('201101','KPI030101',1234567.89), ('201103','KPI030102',4), ('201102','KPI030701',6),"
				+ " ('201101','KPI020101',10), ('201103','KPI020401',2), ('201102','KPI020701',9),"
				+ " ('201103','KPI010101',12.5), ('201102','KPI010401',5), ('201103','KPI010402',7), ('201101','KPI010701',1.25), ('201104','KPI010701',99)",
				"insert into aibview.stat_rep_content_201103 (op_time, prov_id, zb_value, zb_code) values (date '2011-03-31', '19999', 123456, 'GJ0040001')");
		user = Browser.signIn("赵六", "10100");
	}

	/** The chart file the page loads, as a user's browser gets it. */
	static String file(Browser user, String path) throws Exception {
		Response r = user.get(path);
		assertEquals(path, 200, r.status);
		// Each chart file must start with the UTF-8 byte order mark, which is skipped before
		// decoding.
		assertTrue(path, r.bytes[0] == (byte) 0xEF && r.bytes[1] == (byte) 0xBB && r.bytes[2] == (byte) 0xBF);
		return new String(r.bytes, 3, r.bytes.length - 3, "UTF-8");
	}

	/**
	 * Asserts that a dataset with this series name holds exactly these set values, in order. The
	 * name enters the pattern unquoted, so it must contain no regex metacharacters.
	 */
	static void series(String xml, String name, String... values) {
		StringBuilder sets = new StringBuilder();
		for (String v : values)
			sets.append("<set value=\"").append(v).append("\"/>");
		assertTrue(name + ": " + xml, Pattern.compile("<dataset[^>]*seriesName=\"" + name + "\"[^>]*>" + Pattern.quote(sets.toString()) + "</dataset>").matcher(xml).find());
	}

	/**
	 * For mon=201103 the categories run from January to March.
	 */
	private static final String MONTHS = "<categories><category label=\"1月\"/><category label=\"2月\"/><category label=\"3月\"/></categories>";

	@Test(timeout = 60000)
	public void customerColumns() throws Exception {
		assertEquals(200, user.get("/servlet/GjIndexServlet?type=1&mon=201103").status);
		String xml = file(user, "/data/gj/customerColumn1.xml");
		assertTrue(xml, xml.contains(MONTHS) && xml.contains("caption=\"漫游来和出访(户)\""));
		// KPI030101 from 201101 lands in the first month with its decimals kept.
		series(xml, "出访", "1234567.89", "0", "0");
		series(xml, "来访", "0", "0", "4");
		series(file(user, "/data/gj/customerColumn3.xml"), "出境", "0", "6", "0");
	}

	@Test(timeout = 60000)
	public void businessLinesAndColumns() throws Exception {
		assertEquals(200, user.get("/servlet/GjIndexServlet?type=2&mon=201103").status);
		String xml = file(user, "/data/gj/BusinessLine1.xml");
		assertTrue(xml, xml.contains(MONTHS));
		series(xml, "普通漫游", "10", "0", "0");
		series(xml, "IDD和VOIP", "0", "0", "2");
		series(file(user, "/data/gj/BusinessLine2.xml"), "短信和彩信", "0", "9", "0");
		series(file(user, "/data/gj/businessColumn2.xml"), "去话", "0", "0", "2");
		series(file(user, "/data/gj/businessColumn3.xml"), "出境", "0", "9", "0");
	}

	@Test(timeout = 60000)
	public void incomePieColumnsAndTotal() throws Exception {
		// The total 12.35 is 123456 from stat_rep_content_201103 divided by 10000 and rounded to
		// two places.
		Response r = user.get("/servlet/GjIndexServlet?type=3&mon=201103");
		assertEquals("12.35", r.body);
		String pie = file(user, "/data/gj/Pie3D.xml");
		// The pie uses the requested month only: KPI010101 gives 12.5, KPI010402 gives 7, and a
		// slice with no row shows 0.
		assertTrue(pie, pie.contains("<set label=\"漫游来出访\" value=\"12.5\"/><set label=\"短信和彩信\" value=\"0\"/><set label=\"VOIP和IDD\" value=\"7\"/>"));
		assertTrue(pie, pie.contains("caption=\"收入结构（万元）\""));
		series(file(user, "/data/gj/incomeColumn2.xml"), "去话", "0", "5", "0");
		series(file(user, "/data/gj/incomeColumn2.xml"), "来话", "0", "0", "7");
		// KPI010701's value 99 in 201104 falls after March and is left out.
		series(file(user, "/data/gj/incomeColumn3.xml"), "出境", "1.25", "0", "0");
	}

	@Test(timeout = 60000)
	public void aMissingMonthIsTwoMonthsAgoAndAMonthNotOfDigitsQueriesNothing() throws Exception {
		Calendar c = Calendar.getInstance();
		// Only the month is compared, so the day is pinned to 1 before going back two months.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, -2);
		Response r = user.get("/servlet/GjIndexServlet?type=3");
		// With no mon the servlet uses the month two months back, which has no data. The total is
		// 0, and the categories run from January to that month, so their count equals its month
		// number.
		assertEquals("0", r.body);
		String xml = file(user, "/data/gj/incomeColumn3.xml");
		assertTrue(xml, xml.contains("<category label=\"" + (c.get(Calendar.MONTH) + 1) + "月\"/></categories>"));
		assertEquals(xml, c.get(Calendar.MONTH) + 1, xml.split("<category ").length - 1);

		// A month with a hyphen yields a total of 0 and a zero pie rather than an error.
		r = user.get("/servlet/GjIndexServlet?type=3&mon=2011-3");
		assertEquals("0", r.body);
		assertTrue(file(user, "/data/gj/Pie3D.xml").contains("<set label=\"漫游来出访\" value=\"0\"/>"));
		// The index page links the pie file relative to its own path.
		assertTrue(user.get("/gj/index.jsp").body.contains("<a href=\"../data/gj/Pie3D.xml\">"));
	}
}
