/*
 * Checks, through PortalServer, that a signed-in user's home page lists links built from the four
 * seeded menu tables, and that the request filter redirects visitors who have no session or come
 * from another host.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** The program starts, LoginFilter lets a signed-in user in from a localhost page only, and the home page is the user's portal menu. */
public class StartTest {

	@Test(timeout = 60000)
	public void homePageShowsTheFourMenus() throws Exception {
		// Only the second row of each pair carries a code, and that row's name and code are the
		// ones the expected links use.
		PortalServer.sql("insert into aireports values (1, 0, '经营报表', '经营报表', ''), (2, 1, '经营报表', '客服月报', 'CS001')",
				"insert into aiolap values ('集团分析', 'olap.jsp?a=1&b=2')",
				"insert into aidynamicreport values (5, 0, '动态', '动态', ''), (6, 5, '动态', '渠道日报', 'DY7')",
				"insert into aikpi values (8, 0, '收入', '收入', ''), (9, 8, '收入', '总收入', 'K01')");
		Browser user = Browser.signIn("张三", "10100");
		Response home = user.get("/");
		assertEquals(200, home.status);
		assertTrue(home.body, home.body.contains("张三") && home.body.contains("北京"));
		// Link names are GBK percent-encoded in the href while the link text stays plain.
		assertTrue(home.body, home.body.contains("<a href=\"bodyFrame.jsp?rptNo=CS001&rptName=" + URLEncoder.encode("客服月报", "GBK") + "\">客服月报</a>"));
		// The stored link's & is expected as @ inside the href.
		assertTrue(home.body, home.body.contains("<a href=\"../olap/olapFrame.jsp?olapName=" + URLEncoder.encode("集团分析", "GBK") + "&olapLink=olap.jsp?a=1@b=2\">集团分析</a>"));
		assertTrue(home.body, home.body.contains("<a href=\"../dyreport/dyreportConn.jsp?rptNo=DY7&rptName=" + URLEncoder.encode("渠道日报", "GBK") + "\">渠道日报</a>"));
		assertTrue(home.body, home.body.contains("<a href=\"../kpi/kpiFrame.jsp?kpiNo=K01&kpiName=" + URLEncoder.encode("总收入", "GBK") + "\">总收入</a>"));
		Response kpi = user.get("/kpi/kpiFrame.jsp?kpiNo=K01&kpiName=" + URLEncoder.encode("总收入", "GBK"));
		assertTrue(kpi.body, kpi.status == 200 && kpi.body.contains("总收入"));
		// Repeated views must all keep answering 200 within the test's timeout.
		for (int i = 0; i < 12; i++) {
			assertEquals(200, user.get("/index.jsp").status);
		}
	}

	@Test
	public void loginFilterTurnsAwayStrangers() throws Exception {
		Browser stranger = new Browser();
		// Without a session any path is redirected to info.jsp.
		Response r = stranger.get("/any.do");
		assertEquals(302, r.status);
		assertTrue(r.location, r.location.endsWith("/info.jsp"));
		assertTrue(stranger.get("/info.jsp").body.contains("您还没有登陆"));

		Browser elsewhere = Browser.signIn("李四", "10100");
		// Signed in and sending the default localhost Referer, the request is not redirected.
		assertEquals(null, elsewhere.get("/any.do").location);
		// Only the Referer changes; the same session is now redirected, and info.jsp shows a
		// different message than it did for the stranger.
		elsewhere.referer = "http://example.org/page";
		r = elsewhere.get("/any.do");
		assertTrue(r.location, r.location.endsWith("/info.jsp"));
		assertTrue(elsewhere.get("/info.jsp").body.contains("非法访问"));
	}
}
