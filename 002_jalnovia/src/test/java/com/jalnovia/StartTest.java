package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** The program starts; LoginFilter lets a signed-in user in from a localhost page only. */
public class StartTest {

	@Test
	public void signedInUserReachesThePages() throws Exception {
		Browser user = Browser.signIn("张三", "10100");
		Response home = user.get("/index.jsp");
		assertEquals(200, home.status);
		assertTrue(home.body, home.body.contains("张三"));
		Response chart = user.get("/servlet/DisplayChart?filename=none.png");
		assertTrue(chart.location == null || !chart.location.endsWith("/info.jsp"));
	}

	@Test
	public void loginFilterTurnsAwayStrangers() throws Exception {
		Browser stranger = new Browser();
		Response r = stranger.get("/any.do");
		assertEquals(302, r.status);
		assertTrue(r.location, r.location.endsWith("/info.jsp"));
		assertTrue(stranger.get("/info.jsp").body.contains("您还没有登陆"));

		Browser elsewhere = Browser.signIn("李四", "10100");
		elsewhere.referer = "http://example.org/page";
		r = elsewhere.get("/any.do");
		assertTrue(r.location, r.location.endsWith("/info.jsp"));
		assertTrue(elsewhere.get("/info.jsp").body.contains("非法访问"));
	}
}
