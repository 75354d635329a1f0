/*
 * Walks IMEI change batches through the approval pages as a signed-in user and checks both the
 * pages and the warehouse tables that approval writes. Before each test ImeiData.seed resets the
 * IMEI tables to one brand with two final terminals, and the user signs in as 张三 for province
 * 10100. Changes are first submitted through the update and alert actions, which fill the trade
 * tables and give a batch code. The approval methods then move those rows into the final and
 * result tables and write report counts. The whole-queue tests start approval of every pending
 * task and poll the task list until it is back and empty of their models, with a timeout bounding
 * the wait.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** IMEI approval: the task list, batch details, decisions on terminals and TACs, TAC conflicts, the whole queue. */
public class ImeiApproveTest {

	/**
	 * Set fresh for each test by seed, so no session is shared between tests.
	 */
	private Browser user;

	@Before
	public void seed() throws Exception {
		// Resets the tables before signing in, so each test starts from the same two final
		// terminals and empty trade tables.
		ImeiData.seed();
		user = Browser.signIn("张三", "10100");
	}

	/** Submits a change of N95 (OS Symbian, TACs 35001525 and 35001526) and gives its batch code. */
	private String submitUpdate() throws Exception {
		// The brand value carries its enum code in front of the name, and the TAC list is
		// comma-terminated.
		user.post("/imei/update.do", "action", "updateprop", "tradeMarkID", "006010023诺基亚", "deviceType", "N95",
				"terminalID", "3000000000000001", "terminalTypeCd", "006099001", "osCdArr", "003001003", "poc", "是",
				"tac", "35001525,35001526,", "reason", "改", "prov", "北京");
		// Seed empties the trade table, so this update's batch should be the only one; more
		// batches would come back joined with "|".
		return ImeiData.rows("select distinct batch_code from aipmart.tb_imei_trade_device_profile");
	}

	@Test
	public void approveAChangedTerminal() throws Exception {
		String batch = submitUpdate();
		Response r = user.get("/imei/approveManage.do?method=queryTask");
		// The task list shows the batch as a link followed by its province, and the brand and
		// model.
		assertTrue(r.body, r.body.contains(">" + batch + "</a></td><td>北京</td>") && r.body.contains("<td>诺基亚</td><td>N95</td>"));
		r = user.get("/imei/approveManage.do?method=batchDetail&datatype=2&batch_code=" + batch);
		// The batch detail page for terminals (datatype 2) holds a form whose hidden fields name
		// the batch, serial 0 and source type 4, the same values posted next.
		assertTrue(r.body, r.body.contains("value=\"updateTerminalDetail\"><input type=\"hidden\" name=\"batch_code\" value=\"" + batch
				+ "\"><input type=\"hidden\" name=\"serial_number\" value=\"0\"><input type=\"hidden\" name=\"source_type\" value=\"4\">"));
		r = user.post("/imei/approveManage.do", "method", "updateTerminalDetail", "batch_code", batch, "serial_number", "0", "source_type", "4",
				"trmnl_brand", "诺基亚", "trmnl_style", "N95", "datatype", "2");
		// The detail shows the submitted TACs as one list.
		assertTrue(r.body, r.body.contains("<span class=\"tacs\">35001525,35001526,</span>"));
		// The new OS shows as [Symbian] and the old one as [] because the seeded terminal has no
		// OS row.
		assertTrue(r.body, r.body.contains("<td>操作系统</td><td>[Symbian]</td>") && r.body.contains("<td>操作系统</td><td>[]</td>"));
		assertTrue(r.body, r.body.contains("<span class=\"changes\">10 "));
		r = user.post("/imei/approveManage.do", "method", "commitApproveTrmnl", "batch_code", batch, "serial_number", "0", "datatype", "2",
				"source_type", "4", "trmnl_brand", "诺基亚", "trmnl_style", "N95", "trmnl_eqpmt_id", "3000000000000001", "prov", "北京",
				"admin", "u1", "result_type", "B1", "remark", "好");
		assertEquals(r.body, 200, r.status);
		// After approval the task list comes back without this batch.
		assertTrue(r.body, r.body.contains("审批任务") && !r.body.contains(batch));
		// B1 writes the new OS code to the final profile of the terminal.
		assertEquals("003001003", ImeiData.rows("select attr_val from aipmart.tb_imei_final_device_profile where trim(attrid_id) = '003001' and trmnl_eqpmt_id = '3000000000000001'"));
		// Both submitted TACs become final for N95; 35001525 was already there from the seed.
		assertEquals("35001525|35001526", ImeiData.rows("select tac from aipmart.tb_imei_final_tac_device_rltn where trmnl_style = 'N95' order by tac"));
		assertEquals("0", ImeiData.rows("select count(*) from aipmart.tb_imei_trade_device_profile"));
		// Result rows keep the decision code and the admin field posted.
		assertEquals("B1 u1", ImeiData.rows("select distinct result_type||' '||admin_man from aipmart.tb_imei_result_device_profile"));
		// Data type 1 counts TACs (2) and data type 2 counts terminals (1) for the B1 decision.
		assertEquals("1 2|2 1", ImeiData.rows("select data_type||' '||quantity from aipmart.tb_imei_trade_report where result_type = 'B1' order by data_type"));
	}

	@Test
	public void rejectATerminalAndApproveNewTacs() throws Exception {
		String batch = submitUpdate();
		// Same terminal, but with decision B2.
		user.post("/imei/approveManage.do", "method", "commitApproveTrmnl", "batch_code", batch, "serial_number", "0", "datatype", "2",
				"source_type", "4", "trmnl_brand", "诺基亚", "trmnl_style", "N95", "trmnl_eqpmt_id", "3000000000000001", "prov", "北京",
				"result_type", "B2", "remark", "不");
		// Rejection writes no OS row to the final profile.
		assertEquals("", ImeiData.rows("select attr_val from aipmart.tb_imei_final_device_profile where trim(attrid_id) = '003001'"));
		// The trade profile and trade TAC tables are both emptied, so nothing stays pending.
		assertEquals("0|0", ImeiData.rows("select count(*) from aipmart.tb_imei_trade_device_profile union all select count(*) from aipmart.tb_imei_trade_tac_device_rltn"));
		// The report records the signed-in user as stored in the warehouse's text form.
		assertEquals(ImeiData.db("张三"), ImeiData.rows("select distinct admin_man from aipmart.tb_imei_trade_report where result_type = 'B2'"));

		// deviceType joins the model and the terminal id with "##" to add a TAC to an existing
		// terminal.
		user.post("/imei/tacAlert.do", "action", "inserttac", "tradeMarkID", "诺基亚", "deviceType", "6300##3000000000000002",
				"tac", "35002001,", "reason", "补", "prov", "北京");
		String tacBatch = ImeiData.rows("select batch_code from aipmart.tb_imei_trade_tac_device_rltn");
		Response r = user.get("/imei/approveManage.do?method=batchDetail&datatype=1&batch_code=" + tacBatch);
		// The checkbox value built from the serial, brand, terminal id, a source digit and the
		// model; the same value is posted back as serial_number.
		String value = "0_" + "诺基亚" + "_3000000000000002_3_6300";
		assertTrue(r.body, r.body.contains("value=\"" + value + "\""));
		r = user.post("/imei/approveManage.do", "method", "commitApproveTac", "batch_code", tacBatch, "datatype", "1", "prov", "北京",
				"serial_number", value, "result_type", "B1", "remark", "好");
		assertEquals(r.body, 200, r.status);
		// The approved TAC joins the one the seed gave this terminal.
		assertEquals("35002000|35002001", ImeiData.rows("select tac from aipmart.tb_imei_final_tac_device_rltn where trmnl_eqpmt_id = '3000000000000002' order by tac"));
	}

	@Test
	public void conflictingTacReplacesTheOldOne() throws Exception {
		// Asks for TAC 35001525 on terminal 3000000000000002 while the seed already gives it to
		// N95 (3000000000000001).
		user.post("/imei/tacAlert.do", "action", "inserttac", "tradeMarkID", "诺基亚", "deviceType", "6300##3000000000000002",
				"tac", "35001525,", "reason", "补", "prov", "北京");
		// Sends the pending TAC on past the conflict check, so it reaches the approval queue.
		user.post("/imei/repeatedTacUpdate.do");
		String batch = ImeiData.rows("select batch_code from aipmart.tb_imei_trade_tac_device_rltn");
		Response r = user.get("/imei/approveManage.do?method=batchDetail&datatype=1&batch_code=" + batch);
		// The batch page warns that some TACs may be in conflict.
		assertTrue(r.body, r.body.contains("alert(\"本页面中，以下的TAC号可能存在冲突"));
		r = user.get("/imei/approveManage.do?method=conflictDetail&batch_code=" + batch + "&serial_number=0");
		// Identifies the current owner: serial, the seed batch code, terminal id, a source digit,
		// model and TAC.
		String old = "0_3200801010000_3000000000000001_3_N95_35001525";
		assertTrue(r.body, r.body.contains("value=\"" + old + "\""));
		// A1 on the conflict moves the TAC from the old terminal to the new one.
		r = user.post("/imei/approveManage.do", "method", "commitRepeatedApproveTac", "tac", "35001525", "dataType", "1",
				"batch_code", batch, "curserial_number", "0", "serial_number", old, "result_type", "A1");
		assertEquals(r.body, 200, r.status);
		assertEquals("3000000000000002", ImeiData.rows("select trmnl_eqpmt_id from aipmart.tb_imei_final_tac_device_rltn where tac = '35001525'"));
	}

	@Test
	public void newAndDeletedTerminalsThroughTheAlertActions() throws Exception {
		// A new brand and model, with a type code and one TAC.
		user.post("/imei/tacAlert.do", "action", "insertterminal", "tradeMarkID", "Moto", "deviceType", "V3",
				"terminalTypeCd", "006099001", "tac", "35009999,", "reason", "新", "prov", "北京");
		String batch = ImeiData.rows("select distinct batch_code from aipmart.tb_imei_trade_device_profile");
		Response r = user.post("/imei/approveManage.do", "method", "insertTerminalDetail", "batch_code", batch, "serial_number", "0",
				"source_type", "3", "trmnl_brand", "Moto", "trmnl_style", "V3", "datatype", "2");
		// The new-terminal detail shows the model and the TACs to add.
		assertTrue(r.body, r.body.contains("<td>型号</td><td>V3</td>") && r.body.contains("<span class=\"tacs\">35009999,</span>"));
		// Committed through approveAlert.do rather than approveManage.do, with an empty terminal
		// id because approval assigns one.
		r = user.post("/imei/approveAlert.do", "method", "commitApproveTrmnl", "batch_code", batch, "serial_number", "0", "datatype", "2",
				"source_type", "3", "trmnl_brand", "Moto", "trmnl_style", "V3", "trmnl_eqpmt_id", "", "prov", "北京", "result_type", "B1", "remark", "好");
		assertTrue(r.body, r.body.contains("终端批次 " + batch));
		// The new brand gets exactly one enum code, the one after the seeded 006010023.
		assertEquals("006010024 1", ImeiData.rows("select attr_enum_val_cd||' '||count(*) from aipdata.tb_imei_enum_value_code where attr_enum_val = 'Moto' group by attr_enum_val_cd"));
		String id = ImeiData.rows("select distinct trmnl_eqpmt_id from aipmart.tb_imei_final_device_profile where trmnl_style = 'V3'");
		// The assigned id is 16 digits starting with 3 and differs from both seeded terminals.
		assertTrue(id, id.matches("3\\d{15}") && !id.equals("3000000000000001") && !id.equals("3000000000000002"));
		// The TAC is tied to the newly assigned id.
		assertEquals("35009999 " + id, ImeiData.rows("select tac||' '||trmnl_eqpmt_id from aipmart.tb_imei_final_tac_device_rltn where trmnl_style = 'V3'"));

		// Asks for the deletion of the seeded 6300 terminal.
		user.post("/imei/update.do", "action", "deleteterminal", "tradeMarkID", "诺基亚", "deviceType", "6300",
				"terminalID", "3000000000000002", "reason", "停产", "prov", "北京");
		batch = ImeiData.rows("select distinct batch_code from aipmart.tb_imei_trade_device_profile");
		r = user.post("/imei/approveManage.do", "method", "deleteTerminalDetail", "batch_code", batch, "serial_number", "0",
				"source_type", "5", "trmnl_brand", "诺基亚", "trmnl_style", "6300", "datatype", "2");
		assertTrue(r.body, r.body.contains("<td>终端编号</td><td>3000000000000002</td>"));
		user.post("/imei/approveManage.do", "method", "commitApproveTrmnl", "batch_code", batch, "serial_number", "0", "datatype", "2",
				"source_type", "5", "trmnl_brand", "诺基亚", "trmnl_style", "6300", "trmnl_eqpmt_id", "3000000000000002", "prov", "北京",
				"result_type", "B1", "remark", "好");
		// Approving the deletion removes both the profile rows and the TAC rows of the terminal.
		assertEquals("0|0", ImeiData.rows("select count(*) from aipmart.tb_imei_final_device_profile where trmnl_eqpmt_id = '3000000000000002'"
				+ " union all select count(*) from aipmart.tb_imei_final_tac_device_rltn where trmnl_eqpmt_id = '3000000000000002'"));
	}

	@Test
	public void editBeforeApproval() throws Exception {
		String batch = submitUpdate();
		// Opens the pending change for editing instead of deciding on it.
		Response r = user.post("/imei/approveManage.do", "method", "approvUpdateDetail", "batch_code", batch, "serial_number", "0",
				"source_type", "4", "trmnl_brand", "诺基亚", "trmnl_style", "N95", "datatype", "2");
		// The form posts action approveupdate and preselects the pending OS.
		assertTrue(r.body, r.body.contains("value=\"approveupdate\"") && r.body.contains("<option value=\"003001003\" selected>Symbian</option>"));
		// The edit replaces the pending OS with 003001001 and the TAC list with 35001525 alone.
		r = user.post("/imei/update.do", "action", "approveupdate", "tradeMarkID", "006010023诺基亚", "deviceType", "N95",
				"terminalID", "3000000000000001", "osCdArr", "003001001", "tac", "35001525,", "reason", "改", "prov", "北京");
		assertTrue(r.body, r.body.contains("终端属性更新已提交"));
		// The trade rows now hold the edited values, not the first submission.
		assertEquals("003001001", ImeiData.rows("select attr_val from aipmart.tb_imei_trade_device_profile where trim(attrid_id) = '003001'"));
		assertEquals("35001525", ImeiData.rows("select tac from aipmart.tb_imei_trade_tac_device_rltn"));

		user.post("/imei/tacAlert.do", "action", "insertterminal", "tradeMarkID", "Moto", "deviceType", "V3",
				"terminalTypeCd", "006099001", "tac", "35009999,", "reason", "新", "prov", "北京");
		batch = ImeiData.rows("select distinct batch_code from aipmart.tb_imei_trade_device_profile where trmnl_style = 'V3'");
		// A pending new terminal opens its own edit form.
		r = user.post("/imei/approveManage.do", "method", "approvNewDetail", "batch_code", batch, "serial_number", "0",
				"source_type", "3", "trmnl_brand", "Moto", "trmnl_style", "V3", "datatype", "2");
		// Its type code from the submission is preselected.
		assertTrue(r.body, r.body.contains("value=\"approvenewupdate\"") && r.body.contains("<option value=\"006099001\" selected>"));
	}

	@Test(timeout = 60000)
	public void approveTheWholeQueue() throws Exception {
		user.post("/imei/tacAlert.do", "action", "insertterminal", "tradeMarkID", "Moto", "deviceType", "V8",
				"terminalTypeCd", "006099001", "tac", "35017777,", "reason", "新", "prov", "北京");
		// Loads the approval conditions before the whole-queue run.
		user.get("/imei/refreshCondition.do");
		Response r = user.get("/imei/approveManage.do?method=allTaskApprove");
		assertTrue(r.body, r.body.contains("全部审批"));
		// Polls every 200 ms until the task list page returns; the test timeout ends the wait if
		// it never does.
		while (!(r = user.get("/imei/approveManage.do?method=queryTask")).body.contains("审批任务"))
			Thread.sleep(200);
		assertTrue(r.body, !r.body.contains("V8"));
		assertEquals("35017777", ImeiData.rows("select tac from aipmart.tb_imei_final_tac_device_rltn where trmnl_style = 'V8'"));
		assertEquals("0|0", ImeiData.rows("select count(*) from aipmart.tb_imei_trade_device_profile union all select count(*) from aipmart.tb_imei_trade_tac_device_rltn"));
	}

	@Test(timeout = 60000)
	public void theWholeQueueCoversARepeatedTerminalWithItsTacs() throws Exception {
		// One pending terminal row pattern: brand, model, attribute id, terminal id, value, text
		// and batch B9. The same model as the seeded N95 under a new id 3000000000000009.
		String row = "('" + ImeiData.NOKIA + "', 'N95', '%s', '3000000000000009', '%s', '%s', '1', 'B9', 0, '3', '', '" + ImeiData.db("北京") + "')";
		// Three profile rows (brand, model and type) and one pending TAC, written straight into
		// the trade tables.
		PortalServer.sql("insert into aipmart.tb_imei_trade_device_profile values " + String.format(row, "006010", "006010023", "") + ", "
				+ String.format(row, "006002", "", "N95") + ", " + String.format(row, "006099", "006099001", ""),
				"insert into aipmart.tb_imei_trade_tac_device_rltn values ('35001999', '" + ImeiData.NOKIA + "', 'N95', '3000000000000009', '1', 'B9', 0, '3', '', '" + ImeiData.db("北京") + "')");
		user.get("/imei/refreshCondition.do");
		user.get("/imei/approveManage.do?method=allTaskApprove");
		// Waits until the task list is back and no longer shows N95.
		for (String page = ""; !page.contains("审批任务") || page.contains("N95"); Thread.sleep(200))
			page = user.get("/imei/approveManage.do?method=queryTask").body;
		// The seeded TAC 35001525 moves to the repeated terminal along with the new TAC 35001999.
		assertEquals("35001525 3000000000000009|35001999 3000000000000009", ImeiData.rows("select tac||' '||trmnl_eqpmt_id from aipmart.tb_imei_final_tac_device_rltn where trmnl_style = 'N95' order by tac"));
		// the terminal's TACs go with it, so the batch log counts one TAC
		assertEquals("1 1|2 1", ImeiData.rows("select data_type||' '||quantity from aipmart.tb_imei_trade_report where batch_code = 'B9' order by 1"));
	}

	@Test(timeout = 60000)
	public void theWholeQueueTakesOneModelNameOfTwoBrands() throws Exception {
		user.post("/imei/tacAlert.do", "action", "insertterminal", "tradeMarkID", "Moto", "deviceType", "V8",
				"terminalTypeCd", "006099001", "tac", "35017777,", "reason", "新", "prov", "北京");
		user.post("/imei/tacAlert.do", "action", "insertterminal", "tradeMarkID", "Sony", "deviceType", "V8",
				"terminalTypeCd", "006099001", "tac", "35018888,", "reason", "新", "prov", "北京");
		user.get("/imei/refreshCondition.do");
		user.get("/imei/approveManage.do?method=allTaskApprove");
		// the Sony V8 stays in the queue for ever if it is taken for a conflict with the Moto V8
		for (String page = ""; !page.contains("审批任务") || page.contains("V8"); Thread.sleep(200))
			page = user.get("/imei/approveManage.do?method=queryTask").body;
		// Both models named V8 end up final, each with its own TAC.
		assertEquals("35017777|35018888", ImeiData.rows("select tac from aipmart.tb_imei_final_tac_device_rltn where trmnl_style = 'V8' order by tac"));
	}

	@Test
	public void approvalErrorsAreListed() throws Exception {
		// The seeded final batch code has no pending rows and the request lacks source type and
		// names, so an error page comes back.
		Response r = user.post("/imei/approveManage.do", "method", "insertTerminalDetail", "batch_code", "3200801010000", "serial_number", "0");
		assertTrue(r.body, r.body.contains("<p class=\"error\">出现异常错误:"));
		r = user.post("/imei/approveManage.do", "method", "commitApproveTrmnl", "batch_code", "3200801010000", "serial_number", "0", "datatype", "2",
				"source_type", "4", "trmnl_brand", "诺基亚", "trmnl_style", "N95", "trmnl_eqpmt_id", "3000000000000001", "result_type", "B2");
		// A B2 decision on nothing pending still returns to the task list.
		assertTrue(r.body, r.body.contains("审批任务"));
		// No result or report rows are written.
		assertEquals("0|0", ImeiData.rows("select count(*) from aipmart.tb_imei_result_device_profile union all select count(*) from aipmart.tb_imei_trade_report"));
	}

	@Test
	public void anErrorPageShowsOnlyItsOwnError() throws Exception {
		// The first error request is made so that a second one can show whether errors pile up.
		user.post("/imei/approveManage.do", "method", "insertTerminalDetail", "batch_code", "3200801010000", "serial_number", "0");
		Response r = user.post("/imei/approveManage.do", "method", "insertTerminalDetail", "batch_code", "3200801010000", "serial_number", "0");
		// The split with limit -1 keeps trailing empty parts, so the part count minus one is the
		// number of error messages.
		assertEquals(r.body, 1, r.body.split("出现异常错误:", -1).length - 1);
	}
}
