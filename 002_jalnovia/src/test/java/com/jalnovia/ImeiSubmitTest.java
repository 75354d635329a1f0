/*
 * Submits IMEI changes through the edit, delete, new-terminal and new-TAC forms with 张三 signed in,
 * and reads the trade tables back with ImeiData.rows, which joins rows with |. Submissions write
 * device-profile, TAC-relation and report rows. A new terminal whose TAC is already held shows the
 * conflict first and writes nothing until repeatedTacUpdate.do is posted in the same session. A
 * failed submission must leave all three tables empty.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** IMEI submissions: changes, new and deleted terminals and TACs go to the trade tables and the log. */
public class ImeiSubmitTest {

	private Browser user;

	@Before
	public void seed() throws Exception {
		ImeiData.seed();
		user = Browser.signIn("张三", "10100");
	}

	@Test
	public void updateTerminalFromItsEditPage() throws Exception {
		Response page = user.get("/imei/tacList.do?action=updateprop&terminalID=3000000000000001");
		// On the edit page a brand option's value is its code followed directly by its name, the
		// form posted back as tradeMarkID.
		assertTrue(page.body, page.body.contains("<option value=\"006010023诺基亚\" selected>诺基亚</option>"));
		// The terminal's TACs come in one field, each followed by a comma, the same form the
		// update posts.
		assertTrue(page.body, page.body.contains("name=\"tac\" value=\"35001525,\""));
		Response r = user.post("/imei/update.do", "action", "updateprop", "tradeMarkID", "006010023诺基亚", "deviceType", "N95",
				"terminalID", "3000000000000001", "terminalTypeCd", "006099001", "osCdArr", "003001003", "gprs", "是",
				"memory", "64M", "tac", "35001525,35001526,", "reason", "改", "prov", "北京");
		assertTrue(r.body, r.body.contains("终端属性更新已提交"));
		// The posted osCdArr value lands under attribute 003001; the id is trimmed before
		// comparing.
		assertEquals("003001003", ImeiData.rows("select attr_val from aipmart.tb_imei_trade_device_profile where trim(attrid_id) = '003001'"));
		// gprs 是 is stored as attribute 003003 with value 1, source type 4 and status 3.
		assertEquals("1|4|3", ImeiData.rows("select attr_val||'|'||source_type||'|'||status_type from aipmart.tb_imei_trade_device_profile where trim(attrid_id) = '003003'"));
		assertEquals("35001525|35001526", ImeiData.rows("select tac from aipmart.tb_imei_trade_tac_device_rltn where trmnl_style = 'N95' order by tac"));
		// Two report rows result: data type 2 with quantity 1 for the one terminal, and data type
		// 1 with quantity 2, matching the two TACs posted.
		assertEquals("2 1 " + ImeiData.db("张三") + "|1 2 " + ImeiData.db("张三"),
				ImeiData.rows("select data_type||' '||quantity||' '||proposer from aipmart.tb_imei_trade_report where result_type = 'D1' order by data_type desc"));
	}

	@Test
	public void deleteTerminalAndDeleteTac() throws Exception {
		Response page = user.get("/imei/tacList.do?action=deleteprop&terminalID=3000000000000002");
		assertTrue(page.body, page.body.contains("name=\"tac\" value=\"35002000,\""));
		Response r = user.post("/imei/update.do", "action", "deleteterminal", "tradeMarkID", "诺基亚", "deviceType", "6300",
				"terminalID", "3000000000000002", "reason", "停产", "prov", "北京");
		assertTrue(r.body, r.body.contains("终端删除已提交"));
		// distinct returns only 5, so every profile row of the deleted terminal carries source
		// type 5.
		assertEquals("5", ImeiData.rows("select distinct source_type from aipmart.tb_imei_trade_device_profile where trmnl_eqpmt_id = '3000000000000002'"));
		// Its one TAC, 35002000, is the only relation row written, also with source type 5.
		assertEquals("35002000 5", ImeiData.rows("select tac||' '||source_type from aipmart.tb_imei_trade_tac_device_rltn"));
		r = user.post("/imei/update.do", "action", "deletetac", "tradeMarkID", "006010023诺基亚", "deviceType", "N95",
				"terminalID", "3000000000000001", "tac", "35001525,", "reason", "错", "prov", "北京");
		assertTrue(r.body, r.body.contains("TAC删除已提交"));
		// The brand is stored as ImeiData.NOKIA, not as the posted code-and-name text.
		assertEquals("35001525 " + ImeiData.NOKIA + " 5", ImeiData.rows("select tac||' '||trmnl_brand||' '||source_type from aipmart.tb_imei_trade_tac_device_rltn where tac = '35001525'"));
		assertEquals(ImeiData.db("北京"), ImeiData.rows("select prov from aipmart.tb_imei_trade_tac_device_rltn where tac = '35001525'"));
		// Removing one TAC gives a report row of data type 1, quantity 1 and source type 5.
		assertEquals("1 1 5", ImeiData.rows("select data_type||' '||quantity||' '||source_type from aipmart.tb_imei_trade_report where source_type = '5' and data_type = '1'"));
	}

	@Test
	public void newTerminalWithoutAndWithTacConflict() throws Exception {
		Response page = user.get("/imei/newTerminal.do");
		// The new-terminal form posts to tacAlert.do, and its brand options carry the name alone
		// as value, unlike the edit page.
		assertTrue(page.body, page.body.contains("action=\"tacAlert.do\"") && page.body.contains("<option value=\"诺基亚\">诺基亚</option>")
				&& page.body.contains("<select name=\"terminalTypeCd\"><option value=\"006099001\">手机</option>"));
		Response r = user.post("/imei/tacAlert.do", "action", "insertterminal", "tradeMarkID", "诺基亚", "deviceType", "E71",
				"terminalTypeCd", "006099001", "tac", "35009999,", "reason", "新", "prov", "北京");
		assertTrue(r.body, r.body.contains("新终端已提交"));
		// A new terminal's profile rows carry source type 3.
		assertEquals("3", ImeiData.rows("select distinct source_type from aipmart.tb_imei_trade_device_profile where trmnl_style = 'E71'"));
		// 35001525 already belongs to N95, terminal 3000000000000001, so the response lists that
		// holder instead of submitting, and E72 gets no relation row yet.
		r = user.post("/imei/tacAlert.do", "action", "insertterminal", "tradeMarkID", "诺基亚", "deviceType", "E72",
				"tac", "35001525,", "reason", "新", "prov", "北京");
		assertTrue(r.body, r.body.contains("<td>35001525</td><td>诺基亚</td><td>N95</td><td>3000000000000001</td><td>北京</td>"));
		assertEquals("", ImeiData.rows("select tac from aipmart.tb_imei_trade_tac_device_rltn where trmnl_style = 'E72'"));
		// The post carries no parameters, so the pending E72 submission must be held for this
		// browser between the two requests.
		r = user.post("/imei/repeatedTacUpdate.do");
		assertTrue(r.body, r.body.contains("新终端已提交"));
		assertEquals("35001525", ImeiData.rows("select tac from aipmart.tb_imei_trade_tac_device_rltn where trmnl_style = 'E72'"));
	}

	@Test
	public void newTacOfAModel() throws Exception {
		assertTrue(user.get("/imei/queryNewTac.do").body.contains("<option value=\"6300##3000000000000002\">诺基亚 6300##3000000000000002</option>"));
		Response r = user.post("/imei/tacAlert.do", "action", "inserttac", "tradeMarkID", "诺基亚", "deviceType", "6300##3000000000000002",
				"tac", "35002001,", "reason", "补", "prov", "北京");
		assertTrue(r.body, r.body.contains("新TAC已提交"));
		// The posted model##id is split into trmnl_style and trmnl_eqpmt_id, and the new TAC gets
		// source type 3.
		assertEquals("35002001 6300 3000000000000002 3", ImeiData.rows("select tac||' '||trmnl_style||' '||trmnl_eqpmt_id||' '||source_type from aipmart.tb_imei_trade_tac_device_rltn"));
		r = user.post("/imei/openTac.do", "action", "tacnoprop", "tradeMarkID", "006010023诺基亚", "deviceType", "6300");
		assertTrue(r.body, r.body.contains("<li class=\"tac\">35002000</li>") && !r.body.contains("35001525"));
	}

	@Test
	public void failedSubmissionShowsTheErrorAndWritesNothing() throws Exception {
		Response r = user.post("/imei/update.do", "action", "updateprop", "tradeMarkID", "006010023诺基亚", "deviceType", "N95",
				"terminalID", "3000000000000001", "tac", "35001525,", "reason", "it's", "prov", "北京");
		assertTrue(r.body, r.body.contains("<h3>出错</h3>") && r.body.contains("<p class=\"error\">"));
		// Zero rows in each of the three tables shows that no write of the failed submission
		// remains.
		assertEquals("0|0|0", ImeiData.rows("select count(*) from aipmart.tb_imei_trade_device_profile union all select count(*) from aipmart.tb_imei_trade_tac_device_rltn"
				+ " union all select count(*) from aipmart.tb_imei_trade_report"));
	}

	@Test
	public void failedNewTerminalShowsTheErrorAndWritesNothing() throws Exception {
		Response r = user.post("/imei/tacAlert.do", "action", "insertterminal", "tradeMarkID", "诺基亚", "deviceType", "E71",
				"terminalTypeCd", "006099001", "tac", "35009999,", "reason", "it's", "prov", "北京");
		assertTrue(r.body, r.body.contains("<h3>出错</h3>") && !r.body.contains("新终端已提交"));
		assertEquals("0|0|0", ImeiData.rows("select count(*) from aipmart.tb_imei_trade_device_profile union all select count(*) from aipmart.tb_imei_trade_tac_device_rltn"
				+ " union all select count(*) from aipmart.tb_imei_trade_report"));
	}

	@Test
	public void continueWithNothingPendingShowsTheError() throws Exception {
		Response r = user.post("/imei/repeatedTacUpdate.do");
		// With nothing pending, the error comes back as a normal page with status 200.
		assertEquals(200, r.status);
		assertTrue(r.body, r.body.contains("<h3>出错</h3>"));
	}
}
