/*
 * Exercises the SMS-gateway part of the test portal. The home page is read by GET. Five commands
 * (traffic, opening, SQL console, industry port and GPRS) are posted to /ext/querySMS.do, and four
 * of them are also exported as Excel from /servlet/SMSDownServlet. Each download repeats the
 * query's fields under a prefix named by the pre parameter (f_, o_, p_ or g_). The returned
 * workbook is parsed with jxl and flattened by xls into one pipe-joined string per row. Tests seed
 * their own rows with PortalServer.sql, using separate provinces, months or service codes.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/** The SMS gateway home, its five queries and their Excel downloads. */
public class ExtSmsTest {

	/** The rows of an xls download, each row's cells joined with "|". */
	static List<String> xls(Response r) throws Exception {
		// A download must come back with an Excel content type before it is parsed, and the type
		// string doubles as the failure message.
		assertTrue(r.contentType, r.contentType.startsWith("application/vnd.ms-excel"));
		// Only the first sheet is read, straight from the response bytes.
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(r.bytes)).getSheet(0);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < sheet.getRows(); i++) {
			StringBuilder row = new StringBuilder();
			// Cells are appended in column order, with | only between them, so an empty row
			// becomes the empty string, as the leading element of the industry-port listing shows.
			for (Cell c : sheet.getRow(i)) row.append(row.length() > 0 ? "|" : "").append(c.getContents());
			rows.add(row.toString());
		}
		return rows;
	}

	static String utf8(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	/**
	 * Tells whether some row begins with the given text. It is used where the order of data rows
	 * is not asserted.
	 */
	static boolean any(List<String> rows, String start) {
		for (String r : rows) if (r.startsWith(start)) return true;
		return false;
	}

	@Test(timeout = 60000)
	public void homeShowsLastMonthsServicesPerProvinceAndSegment() throws Exception {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -1);
		// %tY%<tm formats the same Calendar twice (< reuses the argument), giving last month's
		// year and month as six digits.
		String lastMonth = String.format("%tY%<tm", c);
		// Beijing has 5 services in segment 1 and 2 in segment 2 for last month. The 10200 row is
		// in 200001, so the home page, which shows last month, must not list 上海.
		PortalServer.sql("insert into aipmart.dm_sum_iagw_cnt_dist values ('10100', 1, 5, '" + lastMonth + "'), ('10100', 2, 2, '" + lastMonth + "'), ('10200', 1, 3, '200001')");
		Response r = Browser.signIn("sms", "10100").get("/ext/viewSMS.do");
		assertEquals(200, r.status);
		// segments by code, highest first
		assertTrue(r.body, r.body.contains("<th>1001条以上</th><th>1-1000条</th>") && r.body.contains("<tr><td>北京</td><td>2</td><td>5</td></tr>"));
		assertFalse(r.body, r.body.contains("<td>上海</td>"));
	}

	@Test(timeout = 60000)
	public void trafficQueryAndDownload() throws Exception {
		String cols = "insert into aipmart.dm_sum_iagw_sms (svc_cd, group_cust_id, group_cust_nm, cmcc_prov_prvd_id, cmcc_prov_prvd_nm, mon,"
				+ " down_19999_tot_qty, up_19999_tot_qty, down_10100_qty, down_10200_qty, up_10100_qty) values ";
		// G1 has 600 down in 201003 and 300 in 201004, each inside segment 1 (1-1000). G2 has 5000
		// in 201003. Both service codes start with 1065, so only the segment keeps G2 out.
		PortalServer.sql(cols + "('10657001', 'G1', '甲集团', '10100', '北京', '201003', 600, 100, 500, 100, 100), ('10657001', 'G1', '甲集团', '10100', '北京', '201004', 300, 0, 300, 0, 0),"
				+ " ('10658002', 'G2', '乙集团', '10200', '上海', '201003', 5000, 0, 0, 5000, 0)");
		Browser user = Browser.signIn("sms", "10100");
		// showField repeats once per column to show, and these seven select province, group name,
		// service code, national down and up totals and the two flow groups.
		String[] fields = { "showField", "province", "showField", "groupName", "showField", "serviceCode", "showField", "allDown", "showField", "allUp",
				"showField", "downFlow", "showField", "upFlow" };
		// totalPage is the literal text null on a first query. levelSeg 1 is the 1-1000 segment,
		// and serviceCode 1065 works as a prefix.
		List<String> query = new ArrayList<String>(java.util.Arrays.asList("cmd", "SMSFlow", "beginDate", "2010-03", "endDate", "2010-04", "provID", "19999",
				"levelSeg", "1", "serviceCode", "1065", "totalPage", "null"));
		query.addAll(java.util.Arrays.asList(fields));
		Response r = user.post("/ext/querySMS.do", query.toArray(new String[0]));
		assertEquals(200, r.status);
		// each month of G1 falls in the segment 1-1000; G2's 5000 does not
		assertTrue(r.body, r.body.contains("<td>北京</td><td>甲集团</td><td>10657001</td><td>600</td><td>100</td><td>500</td><td>100</td><td>100</td><td>0</td>")
				&& r.body.contains("<td>北京</td><td>甲集团</td><td>10657001</td><td>300</td><td>0</td><td>300</td><td>0</td>") && !r.body.contains("乙集团</td>"));

		// The download repeats the same query with every name prefixed f_, and pre tells the
		// servlet which prefix to read.
		List<String> down = new ArrayList<String>(java.util.Arrays.asList("pre", "f_", "f_cmd", "SMSFlow", "f_beginDate", "2010-03", "f_endDate", "2010-04",
				"f_provID", "19999", "f_levelSeg", "1", "f_serviceCode", "1065"));
		// Adds one f_showField for each selected column by taking every second element of fields,
		// the values.
		for (int i = 0; i < fields.length; i += 2) down.addAll(java.util.Arrays.asList("f_showField", fields[i + 1]));
		List<String> rows = xls(user.post("/servlet/SMSDownServlet", down.toArray(new String[0])));
		// The header row is row 1, after row 0, and the workbook has five rows in all. The two G1
		// rows are found by prefix because their order is not asserted.
		assertTrue(rows.toString(), rows.get(1).startsWith("省份|集团客户名称|服务代码|全国下行总和|全国上行总和") && rows.size() == 5
				&& any(rows, "北京|甲集团|10657001|600|100|500|100") && any(rows, "北京|甲集团|10657001|300|0|300|0"));
	}

	@Test(timeout = 60000)
	public void trafficQueryPagesCountTheRowsOfEachMonth() throws Exception {
		// G3 has 700 down in 201005 and 400 in 201006, 1100 together, and only allDown is chosen.
		PortalServer.sql("insert into aipmart.dm_sum_iagw_sms (svc_cd, group_cust_id, group_cust_nm, cmcc_prov_prvd_id, cmcc_prov_prvd_nm, mon, down_19999_tot_qty, up_19999_tot_qty)"
				+ " values ('10659003', 'G3', '丙集团', '10100', '北京', '201005', 700, 0), ('10659003', 'G3', '丙集团', '10100', '北京', '201006', 400, 0)");
		Response r = Browser.signIn("sms", "10100").post("/ext/querySMS.do", "cmd", "SMSFlow", "beginDate", "2010-05", "endDate", "2010-06", "provID", "19999",
				"levelSeg", "1", "serviceCode", "10659", "totalPage", "null", "showField", "allDown");
		// each month of G3 is in the segment 1-1000, though the two together are not
		assertTrue(r.body, r.body.contains("<td>700</td>") && r.body.contains("<td>400</td>") && r.body.contains("第 1 / 1 页"));
	}

	@Test(timeout = 60000)
	public void trafficQueryWithNoFieldChecked() throws Exception {
		Browser user = Browser.signIn("sms", "10100");
		// No showField is sent at all. The query must still answer 200, and its download must
		// still be a readable workbook, which xls checks.
		Response r = user.post("/ext/querySMS.do", "cmd", "SMSFlow", "beginDate", "2010-03", "endDate", "2010-03", "provID", "19999", "levelSeg", "1", "totalPage", "null");
		assertEquals(r.body, 200, r.status);
		xls(user.post("/servlet/SMSDownServlet", "pre", "f_", "f_cmd", "SMSFlow", "f_beginDate", "2010-03", "f_endDate", "2010-03", "f_provID", "19999", "f_levelSeg", "1"));
	}

	@Test(timeout = 60000)
	public void openingQueryAndDownload() throws Exception {
		// G1 is marked in mon_201003 and last seen in 201004. G2's month columns are empty and its
		// last month is 201001. G3 is marked, but its service code does not start with 1065.
		PortalServer.sql("insert into aipmart.dm_sum_iagw_hist (CMCC_prov_prvd_id, svc_cd, busn_cn, group_cust_id, cmcc_prov_prvd_nm, group_cust_nm, last_mon, mon_201003, mon_201004) values"
				+ " ('10100', '10657001', 'B1', 'G1', '北京', '中国甲集团', '201004', 'x', ''),"
				+ " ('10200', '10658002', 'B2', 'G2', '上海', '中国甲集团二', '201001', '', ''),"
				+ " ('10100', '20000001', 'B3', 'G3', '北京', '中国甲集团三', '201003', 'x', '')");
		Browser user = Browser.signIn("sms", "10100");
		// The group name 甲-集团 is sent unencoded and carried by postUtf8, and businessCode true
		// brings the B column into the result.
		String[] args = { "beginDate", "2010-03", "endDate", "2010-04", "provID", "19999", "serviceCode", "1065", "businessCode", "true", "groupName", "甲-集团" };
		List<String> query = new ArrayList<String>(java.util.Arrays.asList("cmd", "openingQuery", "totalPage", "null"));
		List<String> down = new ArrayList<String>(java.util.Arrays.asList("pre", "o_", "o_cmd", "openingQuery"));
		// Builds the query and the download form from the same pairs, with the download's names
		// gaining the o_ prefix.
		for (int i = 0; i < args.length; i += 2) {
			query.addAll(java.util.Arrays.asList(args[i], args[i + 1]));
			down.addAll(java.util.Arrays.asList("o_" + args[i], args[i + 1]));
		}
		Response r = PortalServer.postUtf8(user, "/ext/querySMS.do", query.toArray(new String[0]));
		assertEquals(200, r.status);
		// Of the three names that fit 甲-集团, only G1 remains once the month range and the 1065
		// prefix apply.
		assertTrue(r.body, r.body.contains("<tr><td>北京</td><td>10657001</td><td>B1</td><td>G1</td><td>中国甲集团</td><td>201004</td></tr>")
				&& !r.body.contains("G2</td>") && !r.body.contains("G3</td>"));
		List<String> rows = xls(PortalServer.postUtf8(user, "/servlet/SMSDownServlet", down.toArray(new String[0])));
		// Two rows come before the single data row.
		assertEquals(rows.toString(), 3, rows.size());
		// The export puts the name before the service code and leaves out the group id.
		assertEquals("北京|中国甲集团|10657001|B1|201004", rows.get(2));
	}

	@Test(timeout = 60000)
	public void sqlConsoleRunsMappedTables() throws Exception {
		// Two rows in province 13100, which no other test in this class uses.
		PortalServer.sql("insert into aipmart.dm_sum_iagw_hist (CMCC_prov_prvd_id, svc_cd, last_mon) values ('13100', '10690001', '201002'), ('13100', '10690002', '201003')");
		Browser user = Browser.signIn("sql", "10100");
		// Table names are written without a schema, and the console maps them to the real tables.
		// The cross join with segment 2 attaches 1001条以上 to each 13100 row.
		Response r = user.post("/ext/querySMS.do", "cmd", "SQLQuery", "recordNum", "10",
				"sqlContent", "select a.svc_cd, a.last_mon, b.cnt_lvl_seg_nm from dm_sum_iagw_hist a, ref_dm_iamgcnt_lvl_seg_cd b where a.cmcc_prov_prvd_id = '13100' and b.cnt_lvl_seg_cd = 2 order by 1");
		assertEquals(200, r.status);
		// The header row carries the selected column names, and order by 1 puts 10690001 first.
		assertTrue(r.body, r.body.contains("<tr><th>svc_cd</th><th>last_mon</th><th>cnt_lvl_seg_nm</th></tr><tr><td>10690001</td><td>201002</td><td>1001条以上</td></tr><tr><td>10690002</td>"));
	}

	@Test(timeout = 60000)
	public void sqlConsoleChecksItsInput() throws Exception {
		Browser user = Browser.signIn("sql", "10100");
		// select 1 is refused as too short.
		assertTrue(user.post("/ext/querySMS.do", "cmd", "SQLQuery", "recordNum", "10", "sqlContent", "select 1").body.contains("sql语句长度不够"));
		String bad = user.post("/ext/querySMS.do", "cmd", "SQLQuery", "recordNum", "10", "sqlContent", "DELETE from dm_sum_iagw_hist where 1 = 1").body;
		// A statement with a forbidden keyword is refused and the keyword is reported in lower
		// case. No result table appears.
		assertTrue(bad, bad.contains("错误信息，包含非法的关键字：delete") && !bad.contains("<th>1</th>"));
		PortalServer.sql("insert into aipmart.dm_sum_iagw_hist (CMCC_prov_prvd_id, svc_cd) values ('12900', 'a'), ('12900', 'b')");
		String many = user.post("/ext/querySMS.do", "cmd", "SQLQuery", "recordNum", "1", "sqlContent", "select svc_cd from dm_sum_iagw_hist where cmcc_prov_prvd_id = '12900' order by 1").body;
		// With recordNum 1 and two matching rows, the page warns and shows only the first row, a.
		assertTrue(many, many.contains("该查询语句的记录数太多，只取出前1条记录如下：") && many.contains("<td>a</td>") && !many.contains("<td>b</td>"));
		String all = user.post("/ext/querySMS.do", "cmd", "SQLQuery", "recordNum", "2", "sqlContent", "select svc_cd from dm_sum_iagw_hist where cmcc_prov_prvd_id = '12900' order by 1").body;
		// When the row count equals recordNum, no warning is given.
		assertTrue(all, !all.contains("记录数太多") && all.contains("<td>a</td>") && all.contains("<td>b</td>"));
		// the database's message names the table as the user wrote it; each failed query gives its connection back
		for (int i = 0; i < 12; i++) {
			// Twelve failing queries in a row, then one that must succeed: the last query works
			// only if the failures left connections to use.
			String error = user.post("/ext/querySMS.do", "cmd", "SQLQuery", "recordNum", "10", "sqlContent", "select nosuchcolumn from dm_sum_iagw_hist").body;
			assertTrue(error, error.contains("nosuchcolumn") && error.contains("dm_sum_iagw_hist") && !error.contains("aibview.dm_sum_iagw_hist"));
		}
		assertTrue(user.post("/ext/querySMS.do", "cmd", "SQLQuery", "recordNum", "1", "sqlContent", "select svc_cd from dm_sum_iagw_hist order by 1").body.contains("<th>svc_cd</th>"));
	}

	@Test(timeout = 60000)
	public void industryPortQueryAndDownload() throws Exception {
		// G1 is in month 201003, province 10100, and its name contains 甲. G2 is in 10200 and its
		// name lacks 甲. G3 is in 201004.
		PortalServer.sql("insert into AIPVIEW.tb_sum_indus_port values ('201003', '1', 'G1', '甲信息公司', '1', 'A001', 'apn.x', '10100', '20100405'),"
				+ " ('201003', '0', 'G2', '乙公司', '2', 'A002', 'apn.y', '10200', '20100405'), ('201004', '1', 'G3', '甲公司', '1', 'A003', 'apn.z', '10100', '20100505')");
		Browser user = Browser.signIn("sms", "10100");
		// busnType 0, apnNetID apn and SINM 甲 filter together with provID 19999 and month 201003.
		Response r = user.post("/ext/querySMS.do", "cmd", "indusPort", "provID", "19999", "mon", "201003", "busnType", "0", "apnNetID", "apn", "SINM", utf8("甲"), "totalPage", "null");
		assertTrue(r.body, r.body.contains("<tr><td>201003</td><td>1</td><td>G1</td><td>甲信息公司</td><td>1</td><td>A001</td><td>apn.x</td><td>10100</td><td>20100405</td></tr>")
				&& !r.body.contains("G2</td>") && !r.body.contains("G3</td>"));
		// The download sends 甲 raw through postUtf8 under the p_ prefix.
		List<String> rows = xls(PortalServer.postUtf8(user, "/servlet/SMSDownServlet", "pre", "p_", "p_cmd", "indusPort", "p_provID", "19999", "p_mon", "201003",
				"p_busnType", "0", "p_apnNetID", "apn", "p_SINM", "甲"));
		// The export starts with an empty row and drops the group id. It turns codes into names:
		// province 10100 into 北京, customer type 1 into SI and business type 1 into 行业网关短信.
		assertEquals(rows.toString(), "[, 月份|CMCC省公司标识|客户类型|SI名称|业务类型|行业应用代码全码|APN网络标识|入库数据日期, 201003|北京|SI|甲信息公司|行业网关短信|A001|apn.x|20100405]", rows.toString());
	}

	@Test(timeout = 60000)
	public void gprsQueryAndDownload() throws Exception {
		// Both groups are in 201003 and both names contain 甲, so only provID 10100 separates G1
		// from G2.
		PortalServer.sql("insert into aipmart.dm_sum_org_gprs values ('201003', '10100', 'G1', '甲集团', 'apn.g', 1000, 2000, 30, 4), ('201003', '10200', 'G2', '甲集团二', 'apn.h', 1, 2, 3, 4)");
		Browser user = Browser.signIn("sms", "10100");
		// An empty apnNetID applies no APN filter.
		Response r = user.post("/ext/querySMS.do", "cmd", "GPRS", "provID", "10100", "mon", "201003", "apnNetID", "", "SINM", utf8("甲"), "totalPage", "null");
		assertTrue(r.body, r.body.contains("<tr><td>201003</td><td>10100</td><td>G1</td><td>甲集团</td><td>apn.g</td><td>1000</td><td>2000</td><td>30</td><td>4</td></tr>")
				&& !r.body.contains("G2</td>"));
		// Here the download's 甲 is pre-encoded and posted the usual way.
		List<String> rows = xls(user.post("/servlet/SMSDownServlet", "pre", "g_", "g_cmd", "GPRS", "g_provID", "10100", "g_mon", "201003", "g_apnNetID", "", "g_SINM", utf8("甲")));
		assertEquals(rows.toString(), 3, rows.size());
		// The export shows the province by name and puts the APN before the group name.
		assertTrue(rows.toString(), rows.get(2).startsWith("201003|北京|apn.g|甲集团|"));
	}

	@Test(timeout = 60000)
	public void downloadsOfMoreThan60000RowsAreRefused() throws Exception {
		// range(60001) yields 60001 rows per table, one over 60000, in province 10300 and month
		// 209901.
		PortalServer.sql("insert into AIPVIEW.tb_sum_indus_port select '209901', '1', 'G' || i, 'x', '1', 'A', 'apn', '10300', '20990101' from range(60001) t(i)",
				"insert into aipmart.dm_sum_org_gprs select '209901', '10300', 'G' || i, 'x', 'apn', 1, 1, 1, 1 from range(60001) t(i)");
		Browser user = Browser.signIn("sms", "10100");
		// Downloads also accept GET, with the prefixed names in the query string.
		Response r = user.get("/servlet/SMSDownServlet?pre=p_&p_cmd=indusPort&p_provID=10300&p_mon=209901&p_busnType=0&p_apnNetID=&p_SINM=");
		// The industry-port export answers with a redirect to the SMS error page, and that page
		// carries the message.
		assertEquals(302, r.status);
		assertTrue(r.location, r.location.endsWith("/liferay-portal/html/portlet/ext/SMS/error.jsp"));
		assertTrue(user.get("/liferay-portal/html/portlet/ext/SMS/error.jsp").body.contains("数据太多，不能下载"));
		// The GPRS export instead returns a script page that alerts the message and steps back in
		// history.
		String gprs = new String(user.get("/servlet/SMSDownServlet?pre=g_&g_cmd=GPRS&g_provID=10300&g_mon=209901&g_apnNetID=&g_SINM=").bytes, "UTF-8");
		assertTrue(gprs, gprs.contains("alert('数据太多，不能下载") && gprs.contains("history.go(-1);"));
	}
}
