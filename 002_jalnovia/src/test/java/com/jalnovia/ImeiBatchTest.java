/*
 * Uploads a terminal file and a TAC file through two batch actions and checks the pages and the
 * trade tables they fill. newTacBatch.do writes the upload straight away, while tacBatchAlert.do
 * stops on a TAC that a final terminal already has and keeps the upload until tacBatchUpdate.do
 * continues it. Each test starts from ImeiData.seed, so the seeded TAC 35001525 of N95 can serve
 * as the conflicting one.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** IMEI batch upload of a terminal file and a TAC file (fixed-width lines), with and without the TAC-conflict check. */
public class ImeiBatchTest {

	/** Terminal 3000000000000009: brand 诺基亚 and model N96. */
	private static final String TERMINALS = "0000001 3000000000000009006010006010023诺基亚\n0000002 3000000000000009006002         N96\n";

	/**
	 * Signed in anew for each test after seed.
	 */
	private Browser user;

	@Before
	public void seed() throws Exception {
		ImeiData.seed();
		user = Browser.signIn("张三", "10100");
	}

	private Response upload(String action, String terminals, String tacs) throws Exception {
		// Both files go in as multipart parts with the "file:" prefix on their content, plus the
		// province.
		return PortalServer.postMultipart(user, "/imei/" + action, "terminalFile", "file:" + terminals, "tacFile", "file:" + tacs, "prov", "北京");
	}

	@Test
	public void uploadWithoutCheck() throws Exception {
		// 35001525 is already used by the seeded N95, yet this action takes it without a check.
		Response r = upload("newTacBatch.do", TERMINALS, "0000001 35009991 3000000000000009\n0000002 35001525 3000000000000009\n");
		assertTrue(r.body, r.body.contains("终端数 1，出错数 0"));
		assertEquals("35001525|35009991", ImeiData.rows("select tac from aipmart.tb_imei_trade_tac_device_rltn where source_type = '7' and trmnl_style = 'N96' order by tac"));
		assertEquals(ImeiData.NOKIA + " N96 006002", ImeiData.rows("select trmnl_brand||' '||trmnl_style||' '||attrid_id from aipmart.tb_imei_trade_device_profile where attr_val_desc = 'N96'"));
		// One terminal (data type 2, quantity 1) is reported with result D1.
		assertEquals("2 1 D1", ImeiData.rows("select data_type||' '||quantity||' '||result_type from aipmart.tb_imei_trade_report where source_type = '7'"));
		assertEquals(ImeiData.db("北京"), ImeiData.rows("select distinct prov from aipmart.tb_imei_trade_tac_device_rltn"));
	}

	@Test
	public void uploadWithCheckStopsOnAUsedTacUntilContinued() throws Exception {
		// A first upload with an unused TAC goes through under the check.
		assertTrue(upload("tacBatchAlert.do", TERMINALS, "0000001 35009991 3000000000000009 \n").body.contains("终端数 1，出错数 0"));
		Response r = upload("tacBatchAlert.do", TERMINALS.replace("N96", "N97"), "0000001 35001525 3000000000000009 \n");
		// The second upload's TAC belongs to N95, so the page lists the owner and offers a form to
		// tacBatchUpdate.do.
		assertTrue(r.body, r.body.contains("<td>35001525</td><td>诺基亚</td><td>N95</td>") && r.body.contains("action=\"tacBatchUpdate.do\""));
		assertEquals("", ImeiData.rows("select tac from aipmart.tb_imei_trade_tac_device_rltn where trmnl_style = 'N97'"));
		// Posted with no fields, so the held upload must be kept by the server between the two
		// requests.
		r = user.post("/imei/tacBatchUpdate.do");
		assertTrue(r.body, r.body.contains("出错数 0"));
		assertEquals("35001525", ImeiData.rows("select tac from aipmart.tb_imei_trade_tac_device_rltn where trmnl_style = 'N97'"));
	}

	@Test
	public void badFilesGetTheirErrorPages() throws Exception {
		// A line too short for the fixed-width format is quoted in the error.
		assertTrue(upload("tacBatchAlert.do", "0000001 3000000000000009006010\n", "").body.contains("终端文件第 \"0000001 3000000000000009006010\" 行格式出错"));
		assertTrue(upload("tacBatchAlert.do", "0000001 3000000000000009006010006010023  \n", "").body.contains("品牌名称为空"));
		// A TAC line naming a terminal absent from the terminal file is refused by both actions.
		assertTrue(upload("tacBatchAlert.do", TERMINALS, "0000001 35009991 3000000000000008 \n").body.contains("没有品牌"));
		assertTrue(upload("newTacBatch.do", TERMINALS, "0000001 35009991 3000000000000008\n").body.contains("没有品牌"));
		// None of the bad uploads wrote a TAC row.
		assertEquals("", ImeiData.rows("select tac from aipmart.tb_imei_trade_tac_device_rltn"));
	}
}
