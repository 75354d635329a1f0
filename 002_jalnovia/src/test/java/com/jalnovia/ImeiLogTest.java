/*
 * Checks the IMEI submission log pages against four report rows inserted after ImeiData.seed()
 * before each test, with 张三 signed in for province 10100. queryTheLog reads the whole log, then
 * narrows it by year and month, by the signed-in user and by proposer name. backupWritesTheLogFile
 * triggers the backup and reads the written file back.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** IMEI submission log: the query by user and month, and the backup to a file. */
public class ImeiLogTest {

	private Browser user;

	@Before
	public void seed() throws Exception {
		ImeiData.seed();
		String zhang = ImeiData.db("张三"), bj = ImeiData.db("北京");
		// Three rows share the id 420080115103000: two by 张三 with result D1, and one B1 row with
		// an empty proposer. The fourth row is lisi's, dated February 2008. Proposer and province
		// go in as ImeiData.db gives them.
		PortalServer.sql("insert into aipmart.tb_imei_trade_report values"
				+ " ('4', '420080115103000', '2', 1, '" + zhang + "', 'null', 'D1', '20080115103000', 'null', 'x', '" + bj + "'),"
				+ " ('4', '420080115103000', '1', 2, '" + zhang + "', 'null', 'D1', '20080115103000', 'null', 'x', '" + bj + "'),"
				+ " ('4', '420080115103000', '2', 1, '', '', 'B1', '20080116090000', 'u1', 'ok', '" + bj + "'),"
				+ " ('3', '320080220090000', '2', 1, 'lisi', 'null', 'D1', '20080220090000', 'null', 'y', '" + bj + "')");
		user = Browser.signIn("张三", "10100");
	}

	@Test
	public void queryTheLog() throws Exception {
		Response r = user.get("/imei/queryLog.do?method=queryLog");
		assertTrue(r.body, r.body.contains("<td>北京</td><td>320080220090000</td><td>20080220090000</td>"));
		assertTrue(r.body, r.body.contains("<td>420080115103000</td><td>20080115103000</td><td>"));
		assertTrue(r.body, r.body.contains("<td>2</td><td>1</td><td>正在审批</td>") && r.body.contains("<td>0</td><td>1</td><td>待审批</td>"));
		// February 2008 holds only the lisi row, so the 420080115103000 rows must drop out.
		r = user.post("/imei/queryLog.do", "method", "queryLog", "queryType", "queryLogbyYM", "syear", "2008", "smonth", "02");
		assertTrue(r.body, r.body.contains("320080220090000") && !r.body.contains("420080115103000"));
		r = user.get("/imei/queryLog.do?method=queryUserLog");
		assertTrue(r.body, r.body.contains("420080115103000") && !r.body.contains("320080220090000"));
		r = user.post("/imei/queryLog.do", "method", "queryLog", "proposer", "张三");
		assertTrue(r.body, r.body.contains("420080115103000") && !r.body.contains("320080220090000"));
	}

	@Test
	public void backupWritesTheLogFile() throws Exception {
		Response r = user.get("/imei/backupLog.do");
		assertTrue(r.body, r.body.contains("日志表已备份"));
		// The name uses today's date, so the backup must have been written on the same day this
		// line runs.
		File file = new File("target/LogRecord/Log" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log");
		String text = new String(Files.readAllBytes(file.toPath()), "GBK");
		assertTrue(text, text.contains(" 4 | 420080115103000 | 2 | 1 |  |  | B1 | 20080116090000 | u1 | ok\n"));
		// split drops trailing empty strings, so a final newline adds no line, and four lines
		// means one per inserted row.
		assertEquals(4, text.split("\n").length);
		assertTrue(text, text.contains(" 4 | 420080115103000 | 2 | 1 | 张三 | null | D1 | "));
	}
}
