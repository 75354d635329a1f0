/*
 * Drives the IMEI terminal library pages with 张三 signed in, after ImeiData.seed() runs before each
 * test, and checks the HTML they return. The tests cover the brand and model lists of the query
 * page and search by brand and model, by TAC and by ticked properties. They also cover one
 * terminal's detail page, paging through the whole library, and the error line shown for searches
 * that cannot run.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** IMEI terminal library: the query page, terminal search, terminal detail and TAC lists. */
public class ImeiQueryTest {

	private Browser user;

	@Before
	public void seed() throws Exception {
		ImeiData.seed();
		user = Browser.signIn("张三", "10100");
	}

	@Test
	public void queryPageListsBrandsAndModels() throws Exception {
		Response r = user.get("/imei/refreshCondition.do");
		assertEquals(r.body, 200, r.status);
		assertTrue(r.body, r.body.contains("<option value=\"006010023\">诺基亚</option>"));
		// A model option's value joins the model and its terminal id with ##, the form the search
		// posts back as deviceType.
		assertTrue(r.body, r.body.contains("<option value=\"N95##3000000000000001\">诺基亚 N95</option>"));
		assertTrue(user.get("/index.jsp").body.contains("imei/queryCondition.do"));
		assertTrue(user.get("/imei/queryCondition.do").body.contains("<option value=\"N95##3000000000000001\">诺基亚 N95</option>"));
	}

	@Test
	public void searchByBrandAndModel() throws Exception {
		Response r = user.post("/imei/queryList.do", "queryType", "queryTypeBrandOrDevice", "tradeMarkID", "006010023",
				"deviceType", "N95##3000000000000001");
		assertTrue(r.body, r.body.contains("<td>3000000000000001</td><td>诺基亚</td><td>N95</td><td>诺基亚公司</td>"));
		assertFalse(r.body, r.body.contains("3000000000000002"));
		assertTrue(r.body, r.body.contains("共 1 个终端"));
	}

	@Test
	public void searchByTacAndByProperty() throws Exception {
		Response r = user.post("/imei/queryList.do", "queryType", "queryTypeTacOrImei", "tac", "35002000");
		assertTrue(r.body, r.body.contains("<td>3000000000000002</td>") && !r.body.contains("3000000000000001"));
		// The ticked property code is padded with spaces to a fixed width, and its value comes in
		// a parameter of its own, here poc.
		r = user.post("/imei/queryList.do", "queryType", "queryTypeTerminalProp", "queryTypecheck", "003013          ", "poc", "是");
		assertTrue(r.body, r.body.contains("<td>3000000000000001</td>") && !r.body.contains("3000000000000002"));
		assertTrue(r.body, r.body.contains("共 1 个终端"));
	}

	@Test
	public void aTickedPropertyWithNoValueIsLeftOut() throws Exception {
		// 003003 is ticked with no value parameter, yet the result equals the poc-only search, so
		// a bare tick does not narrow it.
		Response r = user.post("/imei/queryList.do", "queryType", "queryTypeTerminalProp", "queryTypecheck", "003013          ", "poc", "是",
				"queryTypecheck", "003003          ");
		assertTrue(r.body, r.body.contains("<td>3000000000000001</td>") && !r.body.contains("3000000000000002"));
	}

	@Test
	public void terminalDetailShowsItsTacs() throws Exception {
		Response r = user.get("/imei/tacList.do?action=detailprop&terminalID=3000000000000002");
		assertTrue(r.body, r.body.contains("<li class=\"tac\">35002000</li>") && !r.body.contains("35001525"));
		assertTrue(r.body, r.body.contains("<td>型号</td><td>6300</td>"));
	}

	@Test
	public void pagesOfTheWholeLibrary() throws Exception {
		Response r = user.post("/imei/queryList.do", "queryType", "all", "pageSize", "1");
		// choosing page 2 in the pager: the browser posts the form's hidden fields, then the pager's select
		List<String> form = new ArrayList<String>();
		// Collects every hidden input's name and value in page order, so the second post repeats
		// the first query's type and page size.
		for (Matcher m = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(r.body); m.find();)
			form.addAll(Arrays.asList(m.group(1), m.group(2)));
		form.addAll(Arrays.asList("pageNo", "2"));
		r = user.post("/imei/queryList.do", form.toArray(new String[0]));
		// With a page size of 1 and two terminals, page 2 holds 3000000000000001, and the pager
		// offers a link back to page 1.
		assertTrue(r.body, r.body.contains("<td>3000000000000001</td>") && !r.body.contains("<td>3000000000000002</td>"));
		assertTrue(r.body, r.body.contains("共 2 个终端") && r.body.contains("splitpage('1')"));
	}

	@Test
	public void searchesTheCodeCannotRunGiveTheErrorLine() throws Exception {
		// A four-digit TAC, shorter than the eight-digit TACs used elsewhere in these tests, shows
		// 查询出错 in the page.
		assertTrue(user.post("/imei/queryList.do", "queryType", "queryTypeTacOrImei", "tac", "3500").body.contains("查询出错"));
		// A property value with no ticked property code gives the same error line.
		assertTrue(user.post("/imei/queryList.do", "queryType", "queryTypeTerminalProp", "poc", "是").body.contains("查询出错"));
	}
}
