/*
 * Checks the group-product charts served by /groupProduct/index.do, where each method named in the
 * query returns chart XML. The tests seed report tables for dates relative to the current day.
 * Weekly Mobile 400 and M2M figures come from aibview.stat_rep_content_yyyymm, the monthly M2M pie
 * folds the smallest provinces into 其他, and the WLAN chart sums users per operator.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;
import com.jalnovia.util.DateUtil;

/** The group-product charts: FusionCharts XML reached from the group-product page. */
public class GroupCustomerProductTest {

	/**
	 * Returns the yyyyMMdd text of the day daysAgo days back, where 0 means today.
	 */
	static String day(int daysAgo) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -daysAgo);
		return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
	}

	/** A yyyymmdd day as a DATE literal (op_time). */
	static String date(String day) {
		// For example, 20100228 becomes date '2010-02-28'.
		return "date '" + day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) + "'";
	}

	static String xml(Browser user, String method) throws Exception {
		Response r = user.get("/groupProduct/index.do?method=" + method);
		assertEquals(r.body, 200, r.status);
		// The body is decoded from the raw bytes as UTF-8 before the XML declaration and the chart
		// element are checked.
		String body = new String(r.bytes, "UTF-8");
		assertTrue(body, body.startsWith("<?xml") && body.contains("<chart "));
		return body;
	}

	@Test
	public void weeklyFiguresOfMobile400AndM2M() throws Exception {
		// statRepMonth runs for each month that DateUtil.getRecentMonth lists from the
		// recent-Thursday date, before today's rows go into the current month's table.
		List<String> months = DateUtil.getRecentMonth(DateUtil.getRecentTHURSDAY(8, "yyyyMMdd"), "yyyyMMdd", "yyyyMM");
		for (String mon : months) PortalServer.statRepMonth(mon);
		String today = day(0), mon = today.substring(0, 6), d = date(today);
		// National rows are 5000 for GP0390001, 1000 for GP0390009, 800 for GP0410002 and 200 for
		// GP0410004. The 10100 row of 7000 is not what the chart shows.
		PortalServer.sql("insert into aibview.stat_rep_content_" + mon + " (op_time, rep_no, zb_code, zb_value, prov_id) values "
				+ "(" + d + ", 'GP039', 'GP0390001', 5000.00, '19999'), (" + d + ", 'GP039', 'GP0390009', 1000.00, '19999'), "
				+ "(" + d + ", 'GP039', 'GP0390001', 7000.00, '10100'), "
				+ "(" + d + ", 'GP041', 'GP0410002', 800.00, '19999'), (" + d + ", 'GP041', 'GP0410004', 200.00, '19999')");
		Browser user = Browser.signIn("gp", "10100");
		assertTrue(user.get("/groupCustomer/groupProductCharts.jsp").body.contains("/groupProduct/index.do?method=queryMobile400"));
		String x = xml(user, "queryMobile400");
		// op_time is a DATE: the bean holds a java.sql.Date, whose text is yyyy-mm-dd
		assertTrue(x, x.contains("<category label=\"" + today.substring(0, 4) + "-" + today.substring(4, 6) + "-" + today.substring(6) + "\"/>"));
		// 5000 is shown as 5, and the share 20 is 1000 as a percentage of 5000.
		assertTrue(x, x.matches("(?s).*seriesName=\"移动400订购集团数\"[^>]*><set value=\"5(\\.0+)?\"/>.*"));
		assertTrue(x, x.matches("(?s).*seriesName=\"净增移动400订购集团数占比\"[^>]*><set value=\"20(\\.0+)?\"/>.*"));

		x = xml(user, "queryM2MWeekly");
		// The share 25 is 200 as a percentage of 800.
		assertTrue(x, x.matches("(?s).*seriesName=\"终端数\"[^>]*><set value=\"800(\\.0+)?\"/>.*"));
		assertTrue(x, x.matches("(?s).*seriesName=\"终端数占比\"[^>]*><set value=\"25(\\.0+)?\"/>.*"));
	}

	@Test
	public void monthlyM2MTopProvincesAndTheRestAsOthers() throws Exception {
		Calendar c = Calendar.getInstance();
		// From the 14th on, the month before is used; earlier in the month, the one before that.
		c.add(Calendar.MONTH, c.get(Calendar.DATE) > 13 ? -1 : -2);
		String mon = new SimpleDateFormat("yyyyMM").format(c.getTime());
		PortalServer.statRepMonth(mon);
		String d = date(mon + "01");
		// One national row of 1000, then eleven provinces 10000 + i·100 with values i·10, that is
		// 10100..11100 holding 10..110.
		StringBuilder rows = new StringBuilder("(" + d + ", 'GP004', 'GP0040149', 1000.00, '19999')");
		for (int i = 1; i <= 11; i++)
			rows.append(", (" + d + ", 'GP004', 'GP0040149', " + (i * 10) + ".00, '" + (10000 + i * 100) + "')");
		PortalServer.sql("insert into aibview.stat_rep_content_" + mon + " (op_time, rep_no, zb_code, zb_value, prov_id) values " + rows);
		String x = xml(Browser.signIn("gp", "10100"), "queryM2MMonthly");
		assertTrue(x, x.contains("caption=\"M2M月报\""));
		// Nine sets go to the largest provinces (30..110) and one to 其他, which sums the two
		// smallest, 10 + 20 = 30. Beijing's 10 is folded into 其他, which makes ten sets in all.
		assertTrue(x, x.contains("<set label=\"其他\" value=\"30\"/>"));
		assertTrue(x, x.contains("<set label=\"北京\" value=\"10\"/>") == false);
		assertEquals(x, 10, x.split("<set ").length - 1);
	}

	@Test
	public void wlanUsersOfTheThreeOperatorsOnEvenDays() throws Exception {
		// Uses today when its last digit is even and yesterday otherwise, and takes the other of
		// the two as the odd day.
		String even = day(0).matches(".*[02468]") ? day(0) : day(1), odd = even.equals(day(0)) ? day(1) : day(0);
		// On the even day operator 0 has 70 and 5, operator 1 has 20 and operator 2 has 9. The
		// odd-day row must not appear.
		PortalServer.sql("insert into aipmart.dm_sum_org_wlan_show values ('" + even + "', '0', 70), ('" + even + "', '0', 5), ('" + even + "', '1', 20), "
				+ "('" + even + "', '2', 9), ('" + odd + "', '0', 1)");
		String x = xml(Browser.signIn("gp", "10100"), "queryWlan");
		assertTrue(x, x.contains("<categories><category label=\"" + even + "\"/></categories>"));
		// Operator 0's two rows are summed to 75.
		assertTrue(x, x.contains("seriesName=\"中国移动用户数\"") && x.contains("<set value=\"75\"/>"));
		assertTrue(x, x.contains("<set value=\"20\"/>") && x.contains("<set value=\"9\"/>"));
	}
}
