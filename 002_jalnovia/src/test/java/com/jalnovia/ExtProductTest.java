/*
 * Drives the group-product usage pages of the test portal with a signed-in browser. Lookup tables
 * are seeded once, and each test inserts its own fact rows through PortalServer.sql. The tests
 * then post forms to /ext/queryProduct.do, where the cmd value picks the report, and check the
 * HTML rows that come back. The product test covers paging, the name and code filters and each
 * product command. The M2M test checks total, new and ended counts by province, industry, group
 * name and group code, and that /ext/queryM2M.do gives the same national totals.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** Group product usage (mail, BlackBerry, leased line, MAS) and the M2M statistics, all through QueryProductAction. */
public class ExtProductTest {

	/** The choice lists are loaded once, on the page's first view. */
	@BeforeClass
	public static void lookups() throws Exception {
		// The service-type names for 1160 and 1190 are what the special-line and MAS results later
		// print beside their codes, and the A1 scale row becomes the 大型 option checked on the
		// page.
		PortalServer.sql("create table if not exists AIPPARA.tb_ref_org_busn_typ (org_svc_typ varchar(10), org_busn_typ_nm varchar(100))",
				"create table if not exists dwPpara.TB_REF_INDUS_CATG (indus_catg_cd varchar(10), indus_catg_nm varchar(60))",
				"insert into AIPPARA.tb_ref_org_busn_typ (org_svc_typ, org_busn_typ_nm) values ('1160', '行业专线'), ('1190', '行业短信')",
				"insert into dwPpara.TB_REF_INDUS_CATG (indus_catg_cd, indus_catg_nm) values ('05', '金融业')",
				"insert into dwPpara.TB_REF_ORG_SCALE values ('A1', '大型')");
	}

	/**
	 * Percent-encodes form values as UTF-8 so that Chinese text such as 中国-公司 reaches the action
	 * intact.
	 */
	static String utf8(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	@Test(timeout = 60000)
	public void productUsagePagedFilteredAndByProduct() throws Exception {
		// range(1, 16) yields i = 1..15, so there are fifteen matching mail rows, M01..M15 (lpad
		// pads to two digits), named 中国甲公司1..15. M99 has another name and no industry or scale,
		// and M98 is in January, so neither may appear for 2010-02.
		PortalServer.sql("insert into aipmart.fact_mail_mon_usg select '20100228', '10100', '北京', 'C1', '东城', 'M' || lpad(i::varchar, 2, '0'),"
				+ " '中国甲公司' || i, '05', '金融业', 'A1', '大型', i, 1, 2, 3, 4, 10.5, 0.5, 100, 20 from range(1, 16) t(i)",
				"insert into aipmart.fact_mail_mon_usg (dat_rcd_dt, CMCC_prov_prvd_id, org_cust_id, org_nm) values ('20100228', '10100', 'M99', '乙公司'), ('20100131', '10100', 'M98', '中国甲公司')",
				"insert into aipmart.fact_blkbery_mon_usg values ('20100228', '10200', '上海', 'C2', '黄浦', 'B01', '黑莓公司', '05', '金融业', 'A1', '大型', 7, 1, 2, 4, 1.5, 2.5, 398, 77)",
				"insert into aipmart.fact_spelline_mon_usg values ('20100228', '10100', '北京', 'S01', '1160', '专线公司', 3, 9, 2048, 1234.5, '20090101')",
				"insert into aipmart.fact_MAS_mon_usg values ('20100228', '10100', '北京', 'A01', 'MAS公司', '1190', 66, 44)");
		Browser user = Browser.signIn("gp", "10100");
		assertTrue(user.get("/ext/groupProduct.jsp").body.contains("<option value=\"A1\">大型</option>"));
		// provID 19999 reaches the 10100 rows, the filter 中国-公司 is expected to match names such as
		// 中国甲公司1 that have text between 中国 and 公司, and orgSvcTypCd is sent empty.
		Response first = user.post("/ext/queryProduct.do", "cmd", "mail", "queryDate", "2010-02", "provID", "19999", "groupCode", "M",
				"groupName", utf8("中国-公司"), "indusCd", "05", "orgSclCd", "A1", "orgSvcTypCd", "");
		assertEquals(200, first.status);
		// Count columns print as stored, while the last two amounts gain a trailing .0 (100
		// becomes 100.0) and 10.5 stays 10.5. A line break separates the name cell from the
		// industry cell.
		String row1 = "<tr><td>20100228</td><td>北京</td><td>M01</td><td>中国甲公司1</td>\n<td>金融业</td><td>大型</td><td>1</td><td>1</td><td>2</td><td>3</td><td>4</td><td>10.5</td><td>0.5</td><td>100.0</td><td>20.0</td>";
		// Fifteen rows make two pages, and the industry choices are rendered again on the result
		// page.
		assertTrue(first.body, first.body.contains(row1) && first.body.contains("第 1 / 2 页") && first.body.contains("<option value=\"05\">金融业</option>"));
		assertFalse(first.body, first.body.contains("M15") || first.body.contains("M99") || first.body.contains("M98"));
		// The second page repeats the filters and adds pageNo together with the totalPage the
		// first page showed. It holds M15 but not M14, so page one ends at M14.
		Response second = user.post("/ext/queryProduct.do", "cmd", "mail", "queryDate", "2010-02", "provID", "19999", "groupCode", "M",
				"groupName", utf8("中国-公司"), "indusCd", "05", "orgSclCd", "A1", "pageNo", "2", "totalPage", "2");
		assertTrue(second.body, second.body.contains("<td>M15</td>") && !second.body.contains("<td>M14</td>") && second.body.contains("第 2 / 2 页"));

		// Only provID narrows the BlackBerry query, and B01 is the single row in 10200.
		String bb = user.post("/ext/queryProduct.do", "cmd", "blackberry", "queryDate", "2010-02", "provID", "10200").body;
		assertTrue(bb, bb.contains("<td>B01</td><td>黑莓公司</td>\n<td>金融业</td><td>大型</td><td>7</td><td>1</td><td>2</td><td>4</td><td>1.5</td><td>2.5</td><td>398.0</td><td>77.0</td>"));
		// The service type is shown as its lookup name followed by its code, and the start date
		// 20090101 is printed as stored.
		String line = user.post("/ext/queryProduct.do", "cmd", "spelline", "queryDate", "2010-02", "provID", "10100", "orgSvcTypCd", "1160").body;
		assertTrue(line, line.contains("<td>S01</td><td>专线公司</td>\n<td>行业专线 1160</td><td>3</td><td>9</td><td>2048</td><td>1234.5</td><td>20090101</td>"));
		// The name filter MAS alone finds MAS公司, and its two amounts print as 66.0 and 44.0.
		String mas = user.post("/ext/queryProduct.do", "cmd", "mas", "queryDate", "2010-02", "provID", "19999", "groupName", utf8("MAS")).body;
		assertTrue(mas, mas.contains("<td>A01</td><td>MAS公司</td>\n<td>行业短信 1190</td><td>66.0</td><td>44.0</td>"));
	}

	@Test(timeout = 60000)
	public void m2mSubscribersByProvinceIndustryGroupNameAndCode() throws Exception {
		// Start date, end date, third date and flag values shared by subscriptions that run
		// through the whole of February 2010.
		String active = "'20100101', '20991231', '20100101', '1'";
		// The expected counts per row, in the order total, new, ended: row 2 starts on 20100215,
		// so it is in the total and new. Row 3 ends on 20100210, so it is ended and missing from
		// the total. Rows 1 and 4 count only in the total.
		PortalServer.sql("insert into aipview.tb_svc_cust_org_m2m_subscrb values"
				+ " ('10100', '1', 'O1', " + active + ", '1', 'g'),"
				+ " ('10100', '2', 'O1', '20100215', '20991231', '20100101', '1', '1', 'g')," // new
				+ " ('10200', '3', 'O2', '20100101', '20100210', '20100101', '1', '1', 'g')," // off
				+ " ('10200', '4', 'O2', " + active + ", '2', 'g'),"
				+ " ('10200', '5', 'O2', " + active + ", '', 'g')", // no industry: not counted
				"insert into dwCnstrntView.TB_PRT_ORG_CUST_HIST values ('O1', '中国甲公司', '10100', '20000101', '20991231', 20), ('O2', '乙公司', '10200', '20000101', '20991231', 20)");
		Browser user = Browser.signIn("m2m", "10100");
		String[] dates = { "beginDate", "2010-02-01", "endDate", "2010-02-28" };
		// Beijing has rows 1 and 2, giving 2, 1, 0. Shanghai has row 4 plus the ended row 3,
		// giving 1, 0, 1. 全国 holds the column sums 3, 1, 1.
		String prov = user.post("/ext/queryProduct.do", "cmd", "province", dates[0], dates[1], dates[2], dates[3]).body;
		assertTrue(prov, prov.contains("<tr><td>北京</td><td>2</td><td>1</td><td>0</td></tr>") && prov.contains("<tr><td>上海</td><td>1</td><td>0</td><td>1</td></tr>")
				&& prov.contains("<tr><td>全国</td><td>3</td><td>1</td><td>1</td></tr>"));
		// Industry 1 is expected as 电力 with rows 1 to 3 and industry 2 as 交通运输 with row 4. 合计
		// equals the national row.
		String indus = user.post("/ext/queryProduct.do", "cmd", "industry", dates[0], dates[1], dates[2], dates[3]).body;
		assertTrue(indus, indus.contains("<tr><td>电力</td><td>2</td><td>1</td><td>1</td></tr>") && indus.contains("<tr><td>交通运输</td><td>1</td><td>0</td><td>0</td></tr>")
				&& indus.contains("<tr><td>合计</td><td>3</td><td>1</td><td>1</td></tr>"));
		// 甲 matches only O1's name in TB_PRT_ORG_CUST_HIST, so a single page holds O1's counts 2,
		// 1, 0.
		String name = user.post("/ext/queryProduct.do", "cmd", "groupName", "groupName", utf8("甲"), dates[0], dates[1], dates[2], dates[3]).body;
		assertTrue(name, name.contains("<td>O1</td><td>中国甲公司</td><td>2</td><td>1</td><td>0</td></tr>") && name.contains("第 1 / 1 页") && !name.contains("乙公司</td>"));
		// The code report puts the province name before the group code.
		String code = user.post("/ext/queryProduct.do", "cmd", "groupCode", "groupCode", "O2", dates[0], dates[1], dates[2], dates[3]).body;
		assertTrue(code, code.contains("<tr><td>上海</td><td>O2</td><td>乙公司</td><td>1</td><td>0</td><td>1</td></tr>"));
		// the M2M actions of the portal show the same statistics
		String m2m = user.post("/ext/queryM2M.do", "cmd", "province", dates[0], dates[1], dates[2], dates[3]).body;
		assertTrue(m2m, m2m.contains("<tr><td>全国</td><td>3</td><td>1</td><td>1</td></tr>"));
		// The M2M view page is reached with a plain GET and must show its title.
		assertTrue(user.get("/ext/viewM2M.do").body.contains("M2M 用户统计"));
	}
}
