/*
 * Coordinates the approval of terminal records: it applies batches of approval results through
 * ApproveDB in one JDBC transaction and writes matching log entries through LogDB on the same
 * connection. It also builds a list of per-field change markers that compares two terminal
 * property forms, and passes task, batch-detail and terminal-detail queries on to ApproveDB. The
 * class is a lazily created singleton reached through getInstance and keeps no other state.
 * ApproveDB and LogDB instances are fetched again through their own getInstance calls on each
 * method call.
 */
package com.jalnovia.imei.approve;

import com.jalnovia.imei.approve.form.ApproveActionForm;
import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.imei.system.LogDB;
import com.jalnovia.imei.system.form.LogDBForm;
import com.jalnovia.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ApproveManager {

	/**
	 * The single shared instance, created on the first getInstance call and returned by every
	 * later call.
	 */
	private static ApproveManager manager = null;

	/**
	 * Private, so instances come only from getInstance; any exception from jbInit is printed and
	 * swallowed, so construction itself never throws.
	 */
	private ApproveManager() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Applies every approval form in one transaction and logs the outcome; returns 1 whenever it
	 * completes and otherwise throws after a rollback. The array must hold at least one element
	 * because form[0] chooses the branch; an empty array makes that access throw, which is caught,
	 * rolled back and rethrown wrapped.
	 */
	public int commitApproveResult(ApproveActionForm[] form, LogDBForm logform)
			throws Exception {

		Connection conn = null;
		Statement stat = null;
		ApproveDB db = ApproveDB.getInstance();
		LogDB logdb = LogDB.getInstance();
		try {
			conn = DBAccess.getConn();
			// Auto-commit is off so that the approve updates and the log inserts are committed
			// together at the end, or are all undone by the rollback in the catch block.
			conn.setAutoCommit(false);
			int tac_num = 0;
			// Only the first form's data type decides the branch for the whole array; the other
			// forms are not checked.
			if ("2".equals(form[0].getDatatype())) {
				// The TAC count is read before any commitApprove call and on the same connection
				// as the updates.
				tac_num = db.getTacNum(form, conn);
				int count = 0;
				for (int n = 0; n < form.length; n++) {
					// The return values are summed, but in this branch the sum only decides
					// whether any log is written, because the logged quantity below is the array
					// length.
					count = count + db.commitApprove(form[n], conn);
				}
				if (count > 0) {
					// The entry date comes from db.getDealTime(), read after all the updates have
					// run.
					logform.setEnt_date(db.getDealTime());
					logform.setQuantity(form.length);
					logdb.insertLog(logform, conn);
					// 添加整个TAC记录数的日志
					logform.setData_type("1");
					logform.setQuantity(tac_num);
					logdb.insertLog(logform, conn);
					
				}
			} else {
				int count = 0;
				for (int n = 0; n < form.length; n++) {
					count = count + db.commitApprove(form[n], conn);
				}
				// When every commitApprove returns 0, no log is written, but the transaction is
				// still committed and 1 is returned.
				if (count > 0) {
					logform.setEnt_date(db.getDealTime());
					// Here the quantity is the summed return values: three forms returning 1, 0
					// and 1 log a quantity of 2.
					logform.setQuantity(count);
					logdb.insertLog(logform, conn);
				}
			}

			conn.commit();
		} catch (Exception e) {
			// Rollback is tried only when a connection was obtained. If the rollback itself fails,
			// that SQLException is wrapped and thrown instead, and the original exception is
			// neither printed nor rethrown.
			try {
				if (conn != null) {
					conn.rollback();
				}
			} catch (SQLException e1) {
				e1.printStackTrace();
				throw new Exception(e1);
			}
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			// Runs on success and on failure; stat is never assigned, so it is passed as null.
			DBAccess.freeDB(conn, stat);
		}
		return 1;

	}

	// One entry per compared field: a red asterisk where the values differ, a blank otherwise
	public List compareTwoTerminal(TerminalPropForm prop,TerminalPropForm old_prop) {
		// A marker's position in the list is the only link to its field, so callers must read
		// entries by index in this fixed order; 39 entries are added in all.
		List list = new ArrayList();
		// Each test is an inequality that handles null: both values null gives a blank, exactly
		// one null gives an asterisk, and otherwise equals decides. For example, "A" against "A"
		// gives a blank, and null against "B" gives an asterisk. Neither form may itself be null,
		// since its getters are called directly.
		if ((prop.getTradeMark() == null && old_prop.getTradeMark() != null)
		|| (prop.getTradeMark() != null && !prop.getTradeMark().equals(
						old_prop.getTradeMark()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getDeviceType() == null && old_prop.getDeviceType() != null)
				|| (prop.getDeviceType() != null && !prop.getDeviceType()
						.equals(old_prop.getDeviceType()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getNetFrequency() == null && old_prop.getNetFrequency() != null)
				|| (prop.getNetFrequency() != null && !prop.getNetFrequency()
						.equals(old_prop.getNetFrequency()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getScreenPara() == null && old_prop.getScreenPara() != null)
				|| (prop.getScreenPara() != null && !prop.getScreenPara()
						.equals(old_prop.getScreenPara()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getColorDegree() == null && old_prop.getColorDegree() != null)
				|| (prop.getColorDegree() != null && !prop.getColorDegree()
						.equals(old_prop.getColorDegree()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getCarrierFrequency() == null && old_prop
				.getCarrierFrequency() != null)
				|| (prop.getCarrierFrequency() != null && !prop
						.getCarrierFrequency().equals(
								old_prop.getCarrierFrequency()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getIsCustomize() == null && old_prop.getIsCustomize() != null)
				|| (prop.getIsCustomize() != null && !prop.getIsCustomize()
						.equals(old_prop.getIsCustomize()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getUAprofile() == null && old_prop.getUAprofile() != null)
				|| (prop.getUAprofile() != null && !prop.getUAprofile().equals(
						old_prop.getUAprofile()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getNetMode() == null && old_prop.getNetMode() != null)
				|| (prop.getNetMode() != null && !prop.getNetMode().equals(
						old_prop.getNetMode()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getChordNum() == null && old_prop.getChordNum() != null)
				|| (prop.getChordNum() != null && !prop.getChordNum().equals(
						old_prop.getChordNum()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getOs() == null && old_prop.getOs() != null)
				|| (prop.getOs() != null && !prop.getOs().equals(
						old_prop.getOs()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getWap() == null && old_prop.getWap() != null)
				|| (prop.getWap() != null && !prop.getWap().equals(
						old_prop.getWap()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getGprs() == null && old_prop.getGprs() != null)
				|| (prop.getGprs() != null && !prop.getGprs().equals(
						old_prop.getGprs()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getCamera() == null && old_prop.getCamera() != null)
				|| (prop.getCamera() != null && !prop.getCamera().equals(
						old_prop.getCamera()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getJavaVersion() == null && old_prop.getJavaVersion() != null)
				|| (prop.getJavaVersion() != null && !prop.getJavaVersion()
						.equals(old_prop.getJavaVersion()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getMemory() == null && old_prop.getMemory() != null)
				|| (prop.getMemory() != null && !prop.getMemory().equals(
						old_prop.getMemory()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getConnectMode() == null && old_prop.getConnectMode() != null)
				|| (prop.getConnectMode() != null && !prop.getConnectMode()
						.equals(old_prop.getConnectMode()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getHandInput() == null && old_prop.getHandInput() != null)
				|| (prop.getHandInput() != null && !prop.getHandInput().equals(
						old_prop.getHandInput()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getRadio() == null && old_prop.getRadio() != null)
				|| (prop.getRadio() != null && !prop.getRadio().equals(
						old_prop.getRadio()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getMediaType() == null && old_prop.getMediaType() != null)
				|| (prop.getMediaType() != null && !prop.getMediaType().equals(
						old_prop.getMediaType()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getMms() == null && old_prop.getMms() != null)
				|| (prop.getMms() != null && !prop.getMms()
						.equals(old_prop.getMms()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getUssd() == null && old_prop.getUssd() != null)
				|| (prop.getUssd() != null && !prop.getUssd().equals(
						old_prop.getUssd()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getPoc() == null && old_prop.getPoc() != null)
				|| (prop.getPoc() != null && !prop.getPoc().equals(
						old_prop.getPoc()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getWlan() == null && old_prop.getWlan() != null)
				|| (prop.getWlan() != null && !prop.getWlan().equals(
						old_prop.getWlan()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getStreamMedia() == null && old_prop.getStreamMedia() != null)
				|| (prop.getStreamMedia() != null && !prop.getStreamMedia()
						.equals(old_prop.getStreamMedia()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getImps() == null && old_prop.getImps() != null)
				|| (prop.getImps() != null && !prop.getImps().equals(
						old_prop.getImps()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getSyncML() == null && old_prop.getSyncML() != null)
				|| (prop.getSyncML() != null && !prop.getSyncML().equals(
						old_prop.getSyncML()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getMediaFormat() == null && old_prop.getMediaFormat() != null)
				|| (prop.getMediaFormat() != null && !prop.getMediaFormat()
						.equals(old_prop.getMediaFormat()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getDrm() == null && old_prop.getDrm() != null)
				|| (prop.getDrm() != null && !prop.getDrm().equals(
						old_prop.getDrm()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getSpeaker() == null && old_prop.getSpeaker() != null)
				|| (prop.getSpeaker() != null && !prop.getSpeaker().equals(
						old_prop.getSpeaker()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getStyle() == null && old_prop.getStyle() != null)
				|| (prop.getStyle() != null && !prop.getStyle().equals(
						old_prop.getStyle()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getEdge() == null && old_prop.getEdge() != null)
				|| (prop.getEdge() != null && !prop.getEdge().equals(
						old_prop.getEdge()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getGps() == null && old_prop.getGps() != null)
				|| (prop.getGps() != null && !prop.getGps().equals(
						old_prop.getGps()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getProducer() == null && old_prop.getProducer() != null)
				|| (prop.getProducer() != null && !prop.getProducer().equals(
						old_prop.getProducer()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getDeviceType() == null && old_prop.getDeviceType() != null)
				|| (prop.getDeviceType() != null && !prop.getDeviceType()
						.equals(old_prop.getDeviceType()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getStartDate() == null && old_prop.getStartDate() != null)
				|| (prop.getStartDate() != null && !prop.getStartDate().equals(
						old_prop.getStartDate()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getEndDate() == null && old_prop.getEndDate() != null)
				|| (prop.getEndDate() != null && !prop.getEndDate().equals(
						old_prop.getEndDate()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getState() == null && old_prop.getState() != null)
				|| (prop.getState() != null && !prop.getState().equals(
						old_prop.getState()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		if ((prop.getNetFrequency() == null && old_prop.getNetFrequency() != null)
				|| (prop.getNetFrequency() != null && !prop.getNetFrequency()
						.equals(old_prop.getNetFrequency()))) {
			list.add("<font color='red'>*</font>");
		} else {
			list.add(" ");
		}
		// The list is created anew on each call and holds only the marker strings, never the
		// compared values.
		return list;
	}

	/**
	 * Lazy creation: the first call builds the instance and stores it in manager, and later calls
	 * return that same object.
	 */
	public static ApproveManager getInstance() {
		if (manager == null) {
			manager = new ApproveManager();
		}
		return manager;
	}

	/**
	 * Called once, from the private constructor; its body is empty, so the constructor's catch
	 * block has nothing from it to catch.
	 */
	private void jbInit() throws Exception {
	}

	/**
	 * setTotalRow2 is given the form before queryBatchDetail, and both calls receive the same
	 * object, so keep this order when changing either call. Exceptions from either call pass to
	 * the caller unchanged.
	 */
	public List queryApproveBatchDetail(ApproveActionForm form)
			throws Exception {

		ApproveDB db = ApproveDB.getInstance();
		db.setTotalRow2(form);
		return db.queryBatchDetail(form);
	}

	/**
	 * The same pattern as the batch query: setTotalRow1 runs on the form first, then
	 * queryApproveTask runs on that same form, and its list is returned as is.
	 */
	public List queryApproveTask(ApproveActionForm form) throws Exception {

		ApproveDB db = ApproveDB.getInstance();
		db.setTotalRow1(form);
		return db.queryApproveTask(form);
	}

	/**
	 * A single call to ApproveDB with no count step, unlike the two list queries; the form is
	 * returned exactly as ApproveDB builds it.
	 */
	public TerminalPropForm queryTerminalDetail(ApproveActionForm form)
			throws Exception {

		ApproveDB db = ApproveDB.getInstance();
		return db.queryTerminalDetail(form);

	}
}
