/*
 * Checks the chart XML answered by the own-business actions and the pages that link to them.
 * Before every test, seed empties the value, indicator-name and province tables, reloads the
 * provinces and signs in a fresh session under province 19999. Rows are dated relative to the
 * current month through end() and month(), so the expectations hold on whatever day the tests run.
 * Each test inserts names and values, requests an action whose method parameter names the chart,
 * and reads categories, series names and set attributes out of the parsed document with the helper
 * methods.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Before;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/**
 * Own-business charts: the Fetion and wireless-music actions answer FusionCharts
 * XML whose set links name the page's next-level functions. Months count back from today.
 */
public class ZiyouChartsTest {

	/**
	 * Session of the current test, replaced by seed before each one.
	 */
	private Browser user;

	/**
	 * Runs before each test, so values inserted by one test never reach another. 19999 is the
	 * national row (全国), which the by-province charts leave out.
	 */
	@Before
	public void seed() throws Exception {
		PortalServer.sql("delete from AITTEMP.valueadded_zb_value", "delete from AITTEMP.stat_rep_def_valueadded",
				"delete from AIPPARA.tb_ref_prov_cd",
				"insert into AIPPARA.tb_ref_prov_cd values ('10100', '北京'), ('10200', '上海'), ('19999', '全国')");
		user = Browser.signIn("张三", "19999");
	}

	/** The month-end of monthsAgo months before this one, yyyy-MM-dd. */
	private static String end(int monthsAgo) {
		// YearMonth handles month lengths, so end(1) is the last day of the previous month, leap
		// Februaries included; toString gives the form that the SQL date literal needs.
		return YearMonth.now().minusMonths(monthsAgo).atEndOfMonth().toString();
	}

	/**
	 * The yyyyMM form is used in month parameters and link arguments. Its substring(4) is the
	 * two-digit month that, followed by 月, forms a category label.
	 */
	private static String month(int monthsAgo) {
		return YearMonth.now().minusMonths(monthsAgo).format(DateTimeFormatter.ofPattern("yyyyMM"));
	}

	/** One value row: month-end monthsAgo, province, code, current and previous value. */
	private static String row(int monthsAgo, String prov, String code, int cur, int pre) {
		// Numbers go into the SQL unquoted, in the order of the column list used by values.
		return "(date '" + end(monthsAgo) + "', '" + prov + "', '" + code + "', " + cur + ", " + pre + ")";
	}

	/**
	 * Sends all rows in a single insert. The list must not be empty, since the statement would end
	 * right after "values".
	 */
	private static void values(List<String> rows) throws Exception {
		PortalServer.sql("insert into AITTEMP.valueadded_zb_value (dat_rcd_dt, cmcc_prov_prvd_id, zb_code, cur_zb_value, pre_zb_value) values "
				+ String.join(", ", rows));
	}

	/**
	 * Takes code and name in pairs, so an odd count throws at i + 1. Every name goes into the 自有业务
	 * group, and the insert relies on the table's column order.
	 */
	private static void names(String... codeAndName) throws Exception {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < codeAndName.length; i += 2)
			rows.add("('" + codeAndName[i] + "', '" + codeAndName[i + 1] + "', '自有业务')");
		PortalServer.sql("insert into AITTEMP.stat_rep_def_valueadded values " + String.join(", ", rows));
	}

	/**
	 * Decodes the raw bytes as UTF-8 before parsing. The path serves as the assertion message, so
	 * a failing request is named.
	 */
	private Document chart(String path) throws Exception {
		Response r = user.get(path);
		assertEquals(path, 200, r.status);
		return DocumentHelper.parseText(new String(r.bytes, "UTF-8"));
	}

	/**
	 * Collects each category's label in document order. A document without a categories element
	 * throws a NullPointerException here.
	 */
	private static List<String> categories(Document doc) {
		List<String> out = new ArrayList<String>();
		for (Object c : doc.getRootElement().element("categories").elements("category"))
			out.add(((Element) c).attributeValue("label"));
		return out;
	}

	/** Attribute attr of every set of dataset i (-1: the chart's own sets, as in a pie). */
	private static List<String> sets(Document doc, int i, String attr) {
		// A negative index reads the sets placed directly under the root, as pie charts have them.
		// A set without the attribute contributes null, which tests use to check for no link or no
		// value.
		Element parent = i < 0 ? doc.getRootElement() : (Element) doc.getRootElement().elements("dataset").get(i);
		List<String> out = new ArrayList<String>();
		for (Object s : parent.elements("set"))
			out.add(((Element) s).attributeValue(attr));
		return out;
	}

	private static String series(Document doc, int i) {
		return ((Element) doc.getRootElement().elements("dataset").get(i)).attributeValue("seriesName");
	}

	/** From the home page to the Fetion page, then national trend, one month by province, one province. */
	@Test(timeout = 120000)
	public void fetionDrillsDownThreeLevels() throws Exception {
		names("VA0050001", "飞信用户数", "VA0050004", "飞信活跃用户数");
		List<String> rows = new ArrayList<String>();
		// Rows run from this month back to 13 months ago, one month beyond each side of the
		// window. The values 1000 + m and 500 + m record how many months ago each value lies.
		for (int m = 0; m <= 13; m++) { // the window is the 12 month-ends before this month
			rows.add(row(m, "19999", "VA0050001", 1000 + m, 0));
			rows.add(row(m, "19999", "VA0050004", 500 + m, 0));
		}
		// Both provinces have rows for last month, but only 10100 has rows for two months ago.
		rows.addAll(Arrays.asList(row(1, "10100", "VA0050001", 30, 0), row(1, "10100", "VA0050004", 20, 0),
				row(1, "10200", "VA0050001", 40, 0), row(1, "10200", "VA0050004", 25, 0),
				row(2, "10100", "VA0050001", 31, 0), row(2, "10100", "VA0050004", 21, 0)));
		values(rows);

		assertTrue(user.get("/").body.contains("<a href=\"ziyou/fetion.jsp\">飞信</a>"));
		String page = user.get("/ziyou/fetion.jsp").body;
		// The page's script builds the step-two URL from the level number n and the clicked month;
		// the assertion matches that script text.
		assertTrue(page, page.contains("fetion.do?method=general\" + n + \"Step2&month=\" + month"));

		Document nation = chart("/ziyou/fetion.do?method=general1Step1");
		List<String> months = new ArrayList<String>(), links = new ArrayList<String>();
		// Expected categories run oldest first, from 12 months ago to last month, and each link
		// passes its month as yyyyMM.
		for (int m = 12; m >= 1; m--) {
			months.add(month(m).substring(4) + "月");
			links.add("javascript:loadingLevelTwo(" + month(m) + ")");
		}
		assertEquals(months, categories(nation));
		assertEquals("飞信用户数", series(nation, 0));
		assertEquals("飞信活跃用户数", series(nation, 1));
		// Category 0 is 12 months ago, so the first users value is 1000 + 12. Index 11 of the
		// active series is last month, so its value is 500 + 1.
		assertEquals("1012.00", sets(nation, 0, "value").get(0));
		assertEquals("501.00", sets(nation, 1, "value").get(11));
		assertEquals(links, sets(nation, 1, "link"));

		// For last month only 10100 and 10200 appear, because the national row is left out. Their
		// order is not fixed, so positions go through indexOf.
		Document provinces = chart("/ziyou/fetion.do?method=general1Step2&month=" + month(1));
		List<String> labels = categories(provinces);
		assertEquals(2, labels.size());
		int bj = labels.indexOf("北京");
		// With two labels, 1 - bj is the index of the other one.
		assertEquals(Arrays.asList("上海", "北京"), Arrays.asList(labels.get(1 - bj), labels.get(bj)));
		// Dataset 1 holds the active users, and 北京 has 20 of them last month. Its users set links
		// to level three with its province code.
		assertEquals("20.00", sets(provinces, 1, "value").get(bj));
		assertEquals("javascript:loadingLevelThree(10100)", sets(provinces, 0, "link").get(bj));

		// The last level lists only the months that have rows for 10100, two months ago before
		// last month, and its sets carry no link.
		Document one = chart("/ziyou/fetion.do?method=general1Step3&provId=10100");
		assertEquals(Arrays.asList(month(2).substring(4) + "月", month(1).substring(4) + "月"), categories(one));
		assertEquals(Arrays.asList("31.00", "30.00"), sets(one, 0, "value"));
		assertEquals(Arrays.asList(null, null), sets(one, 0, "link"));
	}

	/** A 12-month trend of one province; the vibrate/colour-ring group links loadLevel2. */
	@Test(timeout = 120000)
	public void wirelessMusicTrendOfOneProvince() throws Exception {
		names("VA0010036", "WAP普通帐号用户数", "VA0010037", "WAP高级帐号用户数", "VA0010004", "振铃下载次数");
		// Only 10200's rows belong in its trend, so 10100's 99 values must not show up.
		values(Arrays.asList(row(2, "10200", "VA0010036", 7, 0), row(2, "10200", "VA0010037", 3, 0),
				row(1, "10200", "VA0010036", 8, 0), row(1, "10200", "VA0010037", 4, 0),
				row(1, "10100", "VA0010036", 99, 0), row(1, "10100", "VA0010037", 99, 0),
				row(1, "10200", "VA0010004", 600, 0)));
		assertTrue(user.get("/").body.contains("<a href=\"ziyou/wirelessMusic.jsp\">无线音乐</a>"));
		assertTrue(user.get("/ziyou/wirelessMusic.jsp").body.contains("wapAccMemberNumProv"));

		// The advanced-account code is dataset 0 and the plain one is dataset 1, the reverse of
		// the order in which the names were inserted. The last plain set links to level two with
		// last month.
		Document doc = chart("/ziyou/wirelessMusic.do?method=wapAccMemberNumProv&provId=10200");
		assertEquals(Arrays.asList(month(2).substring(4) + "月", month(1).substring(4) + "月"), categories(doc));
		assertEquals("WAP高级帐号用户数", series(doc, 0));
		assertEquals(Arrays.asList("3.00", "4.00"), sets(doc, 0, "value"));
		assertEquals(Arrays.asList("7.00", "8.00"), sets(doc, 1, "value"));
		assertEquals("javascript:loadingLevelTwo(" + month(1) + ")", sets(doc, 1, "link").get(1));

		// The download group links with loadLevel2 rather than loadingLevelTwo.
		doc = chart("/ziyou/wirelessMusic.do?method=dlVibraterProv&provId=10200");
		assertEquals(Arrays.asList("600.00"), sets(doc, 0, "value"));
		assertEquals(Arrays.asList("javascript:loadLevel2(" + month(1) + ")"), sets(doc, 0, "link"));
	}

	/** One month across the provinces (no national row); links loadingLevelThree or loadLevel3. */
	@Test(timeout = 120000)
	public void wirelessMusicOneMonthAcrossProvinces() throws Exception {
		names("VA0010007", "音乐用户数", "VA0010008", "音乐收费用户数", "VA0010029", "彩铃收入");
		// Three months ago, 10100 and the national 19999 both have user rows, while 10200 has only
		// a colour-ring income row. The rows of two months ago lie outside the requested month.
		values(Arrays.asList(row(3, "10100", "VA0010007", 50, 0), row(3, "10100", "VA0010008", 5, 0),
				row(3, "19999", "VA0010007", 900, 0), row(3, "19999", "VA0010008", 90, 0),
				row(2, "10100", "VA0010007", 51, 0), row(2, "10100", "VA0010008", 6, 0),
				row(3, "10200", "VA0010029", 77, 0)));

		// The national value of 900 is left out, so 北京 is the only category.
		Document doc = chart("/ziyou/wirelessMusic.do?method=numOfUsersProvsOneMonth&month=" + month(3));
		assertEquals(Arrays.asList("北京"), categories(doc));
		assertEquals(Arrays.asList("音乐用户数", "音乐收费用户数"), Arrays.asList(series(doc, 0), series(doc, 1)));
		assertEquals(Arrays.asList("50.00"), sets(doc, 0, "value"));
		assertEquals(Arrays.asList("5.00"), sets(doc, 1, "value"));
		assertEquals(Arrays.asList("javascript:loadingLevelThree(10100)"), sets(doc, 1, "link"));

		// Colour-ring income has a value only for 上海, which is linked with loadLevel3.
		doc = chart("/ziyou/wirelessMusic.do?method=allProvIncomeColorringOneMonth&month=" + month(3));
		assertEquals(Arrays.asList("上海"), categories(doc));
		assertEquals(Arrays.asList("javascript:loadLevel3(10200)"), sets(doc, 0, "link"));
	}

	/** A province that has no row for the second code keeps its place, with an empty set there. */
	@Test(timeout = 120000)
	public void oneMonthAcrossProvincesWithAMissingValue() throws Exception {
		names("VA0010007", "音乐用户数", "VA0010008", "音乐收费用户数");
		// 10200 has no VA0010008 row.
		values(Arrays.asList(row(3, "10100", "VA0010007", 50, 0), row(3, "10100", "VA0010008", 5, 0),
				row(3, "10200", "VA0010007", 40, 0)));

		Document doc = chart("/ziyou/wirelessMusic.do?method=numOfUsersProvsOneMonth&month=" + month(3));
		int bj = categories(doc).indexOf("北京");
		assertEquals(Arrays.asList("音乐用户数", "音乐收费用户数"), Arrays.asList(series(doc, 0), series(doc, 1)));
		assertEquals("5.00", sets(doc, 1, "value").get(bj));
		// 上海's set is still present in dataset 1, which keeps both series aligned by position, but
		// the set carries no value attribute.
		assertEquals(null, sets(doc, 1, "value").get(1 - bj));
	}

	/** Last month's download channels of a province as pie slices; the channel total is no slice. */
	@Test(timeout = 120000)
	public void downloadChannelPie() throws Exception {
		names("VA0030001", "WWW", "VA0030002", "WAP", "VA0030018", "合计");
		// Only last month's national rows count. The value 1 from two months ago and the 合计 total
		// of 100 must not become slices.
		values(Arrays.asList(row(1, "19999", "VA0030001", 30, 0), row(1, "19999", "VA0030002", 70, 0),
				row(1, "19999", "VA0030018", 100, 0), row(2, "19999", "VA0030001", 1, 0),
				row(1, "10100", "VA0030001", 9, 0)));

		Document doc = chart("/ziyou/wirelessMusic.do?method=dlFullsongTypeNation");
		// Slice order is not fixed, so the label=value pairs are sorted before comparing.
		List<String> slices = new ArrayList<String>();
		for (int i = 0; i < sets(doc, -1, "label").size(); i++)
			slices.add(sets(doc, -1, "label").get(i) + "=" + sets(doc, -1, "value").get(i));
		slices.sort(null);
		assertEquals(Arrays.asList("WAP=70.00", "WWW=30.00"), slices);

		// With provId, the pie is built from that province's rows.
		doc = chart("/ziyou/wirelessMusic.do?method=dlFullsongTypeNation&provId=10100");
		assertEquals(Arrays.asList("9.00"), sets(doc, -1, "value"));
	}

	/** The month before last by province, with the previous values as a second series; also in data/BillLine.xml. */
	@Test(timeout = 120000)
	public void provinceComparisonWritesBillLine() throws Exception {
		// No names are inserted; the caption and series names come from the action itself. Two
		// months ago, each province has its cur and pre values. Last month's 999 lies outside the
		// compared month, and VA0010003 is a different code.
		values(Arrays.asList(row(2, "10100", "VA0010001", 120, 100), row(2, "10200", "VA0010001", 80, 90),
				row(2, "19999", "VA0010001", 200, 190), row(2, "10100", "VA0010003", 5, 5),
				row(1, "10100", "VA0010001", 999, 999)));

		// Read without chart(), so the status is not asserted.
		Response r = user.get("/ziyou/wirelessMusic.do?method=province&flag=1&provId=19999");
		Document doc = DocumentHelper.parseText(new String(r.bytes, "UTF-8"));
		assertEquals("中央业务平台音乐业务收入", doc.getRootElement().attributeValue("caption"));
		// The national row is left out, and 北京 comes before 上海.
		assertEquals(Arrays.asList("北京", "上海"), categories(doc));
		// Series 0 is labelled with the month-end three months ago and carries the pre values.
		// Series 1 is labelled with two months ago and carries the cur values. For example, 10100
		// shows 100 and 120.
		assertEquals(end(3), series(doc, 0));
		assertEquals(Arrays.asList("100.00", "90.00"), sets(doc, 0, "value"));
		assertEquals(end(2), series(doc, 1));
		assertEquals(Arrays.asList("120.00", "80.00"), sets(doc, 1, "value"));
		// Links of the current series pass the province code and the quoted month-end date.
		assertEquals("javascript:loadingLevelTwo(10100,'" + end(2) + "')", sets(doc, 1, "link").get(0));

		byte[] file = user.get("/data/BillLine.xml").bytes;
		// The response is also written to data/BillLine.xml. The file's first three bytes are
		// skipped before parsing, and both documents are compared as serialised by asXML.
		assertEquals(doc.asXML(), DocumentHelper.parseText(new String(file, 3, file.length - 3, "UTF-8")).asXML());
	}

	/** One province over the 12 month-ends up to the month before last, dates in order; also in data/BillLine.xml. */
	@Test(timeout = 120000)
	public void provinceTwelveMonths() throws Exception {
		List<String> rows = new ArrayList<String>();
		// Rows for months 1 to 14 straddle the window from 13 down to 2 months ago. 10200's single
		// row must stay out.
		for (int m = 1; m <= 14; m++) {
			rows.add(row(m, "10100", "VA0010007", 100 + m, 0));
			rows.add(row(m, "10100", "VA0010008", 10 + m, 0));
		}
		rows.add(row(5, "10200", "VA0010007", 1, 0));
		values(rows);

		Document doc = chart("/ziyou/wirelessMusic.do?method=provinceTwo&flag=3&provId=10100");
		List<String> dates = new ArrayList<String>();
		for (int m = 13; m >= 2; m--)
			dates.add(end(m));
		// Categories are full month-end dates, oldest first.
		assertEquals(dates, categories(doc));
		assertEquals(Arrays.asList("中央音乐平台用户数", "中央音乐平台收费用户数"), Arrays.asList(series(doc, 0), series(doc, 1)));
		// Index 0 is 13 months ago, so its value is 100 + 13. Index 11 of the paying series is two
		// months ago, so its value is 10 + 2. This level has no links.
		assertEquals("113.00", sets(doc, 0, "value").get(0));
		assertEquals("12.00", sets(doc, 1, "value").get(11));
		assertEquals(null, sets(doc, 0, "link").get(0));
		byte[] file = user.get("/data/BillLine.xml").bytes;
		// The file holds this request's chart, as its oldest label shows.
		assertTrue(new String(file, "UTF-8").contains("label=\"" + end(13) + "\""));
	}

	/** The comparison with no rows answers an empty document and leaves data/BillLine.xml as it was. */
	@Test(timeout = 120000)
	public void comparisonWithoutRowsIsEmpty() throws Exception {
		// Only the club codes have rows, so the flag 4 chart is built and written to the file
		// first, which gives the file known content.
		values(Arrays.asList(row(2, "10100", "VA0010010", 3, 0), row(2, "10100", "VA0010011", 4, 0)));
		assertTrue(chart("/ziyou/wirelessMusic.do?method=province&flag=4&provId=19999").asXML().contains("无线音乐俱乐部会员数"));

		// Flag 2 finds no rows. The answer is still 200 but holds no chart element, and the file
		// keeps the flag 4 chart.
		Response r = user.get("/ziyou/wirelessMusic.do?method=province&flag=2&provId=19999");
		assertEquals(200, r.status);
		assertFalse(r.body, r.body.contains("<chart"));
		assertTrue(new String(user.get("/data/BillLine.xml").bytes, "UTF-8").contains("无线音乐俱乐部会员数"));
	}
}
