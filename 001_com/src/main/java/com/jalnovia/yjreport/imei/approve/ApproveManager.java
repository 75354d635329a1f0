/*
 * Acts as the approval service layer: list and detail queries go to the ApproveDB singleton, and
 * approval decisions are written in one JDBC transaction together with their log rows. The two
 * list queries have ApproveDB store a total row count on the form before the rows are fetched. The
 * commit method owns its connection from start to finish: it turns auto-commit off, writes every
 * approval and log row, commits, rolls back on any error, and frees the connection in all cases.
 * compareTwoTerminal builds a fixed-order list of change markers, one for each checked property of
 * two TerminalPropForm objects.
 */
package com.jalnovia.yjreport.imei.approve;

import com.jalnovia.yjreport.imei.approve.form.ApproveActionForm;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;
import com.jalnovia.yjreport.imei.system.LogDB;
import com.jalnovia.yjreport.imei.system.form.LogDBForm;
import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * 终端审核业务层逻辑
 */

public class ApproveManager {
	/**
	 * The single shared instance. It is created lazily by getInstance and stays null until the
	 * first call.
	 */
	private static ApproveManager manager = null;

	/** 
	 * 终端审核业务层逻辑  构造函数 
	 */
	private ApproveManager() {
		// Any exception from jbInit is printed and swallowed, so construction always succeeds.
		// jbInit is empty, so nothing can fail here at present.
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** 
	 * 获取终端审核业务层逻辑对象
	 * @return ApproveManager
	 */
	public static ApproveManager getInstance() {
		// The first call creates the instance, and every later call returns that same object.
		if (manager == null) {
			manager = new ApproveManager();
		}
		return manager;
	}

	/** 
	 * 查询审核任务
	 * @param form ActionForm
	 * @throws Exception
	 * @return List
	 */
	public List queryApproveTask(ApproveActionForm form) throws Exception {
		ApproveDB db = ApproveDB.getInstance();
		// The total row count is set on the form before the query runs, so the form carries both
		// the count and the row list for paging.
		db.setTotalRow1(form);
		return db.queryApproveTask(form);
	}

	/** 
	 * 查询批次记录详细信息
	 * @param form ActionForm
	 * @throws Exception
	 * @return List
	 */
	public List queryApproveBatchDetail(ApproveActionForm form) throws Exception {
		ApproveDB db = ApproveDB.getInstance();
		// Same order as in queryApproveTask: count first, then the detail rows. It uses the second
		// count routine, which matches queryBatchDetail.
		db.setTotalRow2(form);
		return db.queryBatchDetail(form);
	}

	/** 
	 * 查询TerminalPropForm
	 * @param form ApproveActionForm
	 * @throws Exception
	 * @return TerminalPropForm
	 */
	public TerminalPropForm queryTerminalDetail(ApproveActionForm form) throws Exception {
		// This is a plain delegation with no count step, because it returns a single
		// TerminalPropForm and not a list.
		ApproveDB db = ApproveDB.getInstance();
		return db.queryTerminalDetail(form);
	}

	/** 
	 * 保存审批结果
	 * @param form ApproveActionForm[]
	 * @param logform LogDBForm
	 * @throws Exception
	 * @return int
	 */
	public int commitApproveResult(ApproveActionForm form[], LogDBForm logform)
			throws Exception {
		// stat is never assigned, so freeDB always receives null for the statement. Only the
		// connection is really released.
		Connection conn = null;
		Statement stat = null;
		ApproveDB db = ApproveDB.getInstance();
		LogDB logdb = LogDB.getInstance();
		try {
			conn = DBAccess.getConn();
			// With auto-commit off, every commitApprove and insertLog call shares one transaction
			// on conn. Either all of them persist at the commit below, or none do after the
			// rollback.
			conn.setAutoCommit(false);
			int tac_num = 0;
			// Only form[0] decides the branch for the whole array. An empty array throws here, and
			// the catch block then rolls back and rethrows it wrapped.
			if ("2".equals(form[0].getDatatype())) {
				// tac_num is read on the same connection before any approval row is written. It
				// therefore reflects the state before this batch's own changes.
				tac_num = db.getTacNum(form, conn);
				int count = 0;
				// count adds up what commitApprove returns for each form. Example: three forms
				// returning 1, 0 and 1 give count = 2.
				for (int n = 0; n < form.length; n++) {
					count = count + db.commitApprove(form[n], conn);
				}
				// If no form reports a change, no log row is written. The empty transaction is
				// still committed.
				if (count > 0) {
					// One timestamp is taken and reused for both log rows, because the second
					// insert only changes data_type and quantity.
					logform.setEnt_date(ApproveDB.getDealTime());
					// In this branch the first log row records the number of submitted forms, not
					// count. In the example above it logs 3, not 2.
					logform.setQuantity(form.length);
					logdb.insertLog(logform, conn);
					// logform is changed in place and keeps data_type "1" and quantity tac_num
					// afterwards. A caller that reuses the same LogDBForm will see these values.
					logform.setData_type("1");
					logform.setQuantity(tac_num);
					logdb.insertLog(logform, conn);
				}
			} else {
				// For any datatype other than "2", there is no TAC count and only one log row is
				// written.
				int count = 0;
				for (int n = 0; n < form.length; n++) {
					count = count + db.commitApprove(form[n], conn);
				}
				if (count > 0) {
					logform.setEnt_date(ApproveDB.getDealTime());
					// Here the logged quantity is the summed result, so the same 1, 0, 1 example
					// logs 2.
					logform.setQuantity(count);
					logdb.insertLog(logform, conn);
				}
			}
			// The commit comes only after all approvals and logs are written. A failure anywhere
			// before this point leaves nothing persisted, because the catch block rolls back.
			conn.commit();
		} catch (Exception e) {
			// conn is null only if getConn itself failed, and in that case there is nothing to
			// roll back.
			try {
				if (conn != null) {
					conn.rollback();
				}
			} catch (SQLException e1) {
				e1.printStackTrace();
				// If the rollback fails, its exception is wrapped and thrown here. The original
				// failure e is then neither printed nor thrown.
				throw new Exception(e1);
			}
			e.printStackTrace();
			// The original exception is rethrown as its cause, so callers always see a plain
			// Exception whatever the underlying type was.
			throw new Exception(e);
		} finally {
			// The finally block runs on success and on failure, so the connection is freed after
			// either the commit or the rollback.
			DBAccess.freeDB(conn, stat);
		}
		// The method always returns 1 when it completes. Every failure reaches the caller as an
		// exception, never as a different return value.
		return 1;
	}

	/** 
	 * 比较两个TerminalPropForm
	 * @param prop TerminalPropForm
	 * @param old_prop TerminalPropForm
	 * @return List
	 */
	public List compareTwoTerminal(TerminalPropForm prop, //用标记区分
			TerminalPropForm old_prop) {
		// The result gets one entry for each check below, in a fixed order: a red asterisk when
		// the property differs, otherwise a single space. Both DeviceType and NetFrequency are
		// checked twice, so the list has 39 entries. Adding or reordering a check shifts the index
		// of every later entry. prop and old_prop must both be non-null.
		List list = new ArrayList();
		// trademark
		if ((prop.getTradeMark() == null && old_prop.getTradeMark() != null)
				|| (prop.getTradeMark() != null && !prop.getTradeMark().equals(
						old_prop.getTradeMark()))) {
			// A value counts as changed when prop's value is null but old_prop's is not, or when
			// prop's value is non-null and not equal to old_prop's. Two nulls count as unchanged.
			// A non-null new value against a null old value counts as changed, because
			// equals(null) returns false.
			list.add("<font color='red'>*</font>");
		} else {
			// Unchanged properties still add an entry, a space, so that every position in the list
			// stays aligned with its check.
			list.add(" ");
		}
		// device_type
		if ((prop.getDeviceType() == null && old_prop.getDeviceType() != null)
				|| (prop.getDeviceType() != null && !prop.getDeviceType()
						.equals(old_prop.getDeviceType()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// net_frequency
		if ((prop.getNetFrequency() == null && old_prop.getNetFrequency() != null)
				|| (prop.getNetFrequency() != null && !prop.getNetFrequency()
						.equals(old_prop.getNetFrequency()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// screen_para
		if ((prop.getScreenPara() == null && old_prop.getScreenPara() != null)
				|| (prop.getScreenPara() != null && !prop.getScreenPara()
						.equals(old_prop.getScreenPara()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// color_degree
		if ((prop.getColorDegree() == null && old_prop.getColorDegree() != null)
				|| (prop.getColorDegree() != null && !prop.getColorDegree()
						.equals(old_prop.getColorDegree()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// carrier_frequency
		if ((prop.getCarrierFrequency() == null && old_prop
				.getCarrierFrequency() != null)
				|| (prop.getCarrierFrequency() != null && !prop
						.getCarrierFrequency().equals(
								old_prop.getCarrierFrequency()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// is_customize
		if ((prop.getIsCustomize() == null && old_prop.getIsCustomize() != null)
				|| (prop.getIsCustomize() != null && !prop.getIsCustomize()
						.equals(old_prop.getIsCustomize()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// u_aprofile
		if ((prop.getUAprofile() == null && old_prop.getUAprofile() != null)
				|| (prop.getUAprofile() != null && !prop.getUAprofile().equals(
						old_prop.getUAprofile()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// net_mode
		if ((prop.getNetMode() == null && old_prop.getNetMode() != null)
				|| (prop.getNetMode() != null && !prop.getNetMode().equals(
						old_prop.getNetMode()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// chord_num
		if ((prop.getChordNum() == null && old_prop.getChordNum() != null)
				|| (prop.getChordNum() != null && !prop.getChordNum().equals(
						old_prop.getChordNum()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// os
		if ((prop.getOs() == null && old_prop.getOs() != null)
				|| (prop.getOs() != null && !prop.getOs()
						.equals(old_prop.getOs()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// WAP
		if ((prop.getWap() == null && old_prop.getWap() != null)
				|| (prop.getWap() != null && !prop.getWap()
						.equals(old_prop.getWap()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// GPRS
		if ((prop.getGprs() == null && old_prop.getGprs() != null)
				|| (prop.getGprs() != null && !prop.getGprs().equals(
						old_prop.getGprs()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// camera
		if ((prop.getCamera() == null && old_prop.getCamera() != null)
				|| (prop.getCamera() != null && !prop.getCamera().equals(
						old_prop.getCamera()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// java_version
		if ((prop.getJavaVersion() == null && old_prop.getJavaVersion() != null)
				|| (prop.getJavaVersion() != null && !prop.getJavaVersion()
						.equals(old_prop.getJavaVersion()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// memory
		if ((prop.getMemory() == null && old_prop.getMemory() != null)
				|| (prop.getMemory() != null && !prop.getMemory().equals(
						old_prop.getMemory()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// connect_mode
		if ((prop.getConnectMode() == null && old_prop.getConnectMode() != null)
				|| (prop.getConnectMode() != null && !prop.getConnectMode()
						.equals(old_prop.getConnectMode()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// hand_input
		if ((prop.getHandInput() == null && old_prop.getHandInput() != null)
				|| (prop.getHandInput() != null && !prop.getHandInput().equals(
						old_prop.getHandInput()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// radio
		if ((prop.getRadio() == null && old_prop.getRadio() != null)
				|| (prop.getRadio() != null && !prop.getRadio().equals(
						old_prop.getRadio()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// media_type
		if ((prop.getMediaType() == null && old_prop.getMediaType() != null)
				|| (prop.getMediaType() != null && !prop.getMediaType().equals(
						old_prop.getMediaType()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// mms
		if ((prop.getMms() == null && old_prop.getMms() != null)
				|| (prop.getMms() != null && !prop.getMms().equals(
						old_prop.getMms()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// ussd
		if ((prop.getUssd() == null && old_prop.getUssd() != null)
				|| (prop.getUssd() != null && !prop.getUssd().equals(
						old_prop.getUssd()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// poc
		if ((prop.getPoc() == null && old_prop.getPoc() != null)
				|| (prop.getPoc() != null && !prop.getPoc()
						.equals(old_prop.getPoc()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// wlan
		if ((prop.getWlan() == null && old_prop.getWlan() != null)
				|| (prop.getWlan() != null && !prop.getWlan().equals(
						old_prop.getWlan()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// stream_media
		if ((prop.getStreamMedia() == null && old_prop.getStreamMedia() != null)
				|| (prop.getStreamMedia() != null && !prop.getStreamMedia()
						.equals(old_prop.getStreamMedia()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// imps
		if ((prop.getImps() == null && old_prop.getImps() != null)
				|| (prop.getImps() != null && !prop.getImps().equals(
						old_prop.getImps()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// sync_ml
		if ((prop.getSyncML() == null && old_prop.getSyncML() != null)
				|| (prop.getSyncML() != null && !prop.getSyncML().equals(
						old_prop.getSyncML()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// media_format
		if ((prop.getMediaFormat() == null && old_prop.getMediaFormat() != null)
				|| (prop.getMediaFormat() != null && !prop.getMediaFormat()
						.equals(old_prop.getMediaFormat()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// drm
		if ((prop.getDrm() == null && old_prop.getDrm() != null)
				|| (prop.getDrm() != null && !prop.getDrm()
						.equals(old_prop.getDrm()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// speaker
		if ((prop.getSpeaker() == null && old_prop.getSpeaker() != null)
				|| (prop.getSpeaker() != null && !prop.getSpeaker().equals(
						old_prop.getSpeaker()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// style
		if ((prop.getStyle() == null && old_prop.getStyle() != null)
				|| (prop.getStyle() != null && !prop.getStyle().equals(
						old_prop.getStyle()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// edge
		if ((prop.getEdge() == null && old_prop.getEdge() != null)
				|| (prop.getEdge() != null && !prop.getEdge()
						.equals(old_prop.getEdge()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// gps
		if ((prop.getGps() == null && old_prop.getGps() != null)
				|| (prop.getGps() != null && !prop.getGps().equals(
						old_prop.getGps()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// producer
		if ((prop.getProducer() == null && old_prop.getProducer() != null)
				|| (prop.getProducer() != null && !prop.getProducer().equals(
						old_prop.getProducer()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// device_type
		if ((prop.getDeviceType() == null && old_prop.getDeviceType() != null)
				|| (prop.getDeviceType() != null && !prop.getDeviceType()
						.equals(old_prop.getDeviceType()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// start_date
		if ((prop.getStartDate() == null && old_prop.getStartDate() != null)
				|| (prop.getStartDate() != null && !prop.getStartDate().equals(
						old_prop.getStartDate()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// end_date
		if ((prop.getEndDate() == null && old_prop.getEndDate() != null)
				|| (prop.getEndDate() != null && !prop.getEndDate().equals(
						old_prop.getEndDate()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// state
		if ((prop.getState() == null && old_prop.getState() != null)
				|| (prop.getState() != null && !prop.getState().equals(
						old_prop.getState()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// net_frequency
		if ((prop.getNetFrequency() == null && old_prop.getNetFrequency() != null)
				|| (prop.getNetFrequency() != null && !prop.getNetFrequency()
						.equals(old_prop.getNetFrequency()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}

		// The list returned always has the same length and order, whatever the inputs.
		return list;
	}

	/** 
	 * 初始化
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
	}
}
