/*
 * Runs the transactional write operations behind the TAC and terminal screens through one shared
 * instance. Each method follows the same steps. It opens a connection with auto-commit off and
 * delegates the data change to UpdateDB. It then takes the LogDBForm from UpdateDB, marks it with
 * result type "D1" and inserts it through LogDB on the same connection, then commits. So the
 * change and its log rows succeed or roll back together. Failures are rolled back, printed and
 * rethrown wrapped in a new Exception.
 */
package com.jalnovia.yjreport.imei.update;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;
import com.jalnovia.yjreport.imei.system.LogDB;
import com.jalnovia.yjreport.imei.system.form.LogDBForm;
import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

public class UpdateManager {

	/**
	 * Created eagerly, so the null check in getInstance only matters if this field is ever
	 * cleared.
	 */
	private static UpdateManager manager = new UpdateManager();

	public static UpdateManager getInstance() {
		if (manager == null) {
			manager = new UpdateManager();
		}
		return manager;
	}

	/**
	 * 更改属性值
	 * 
	 * @param form
	 * @param proposer
	 *            提案者
	 * @throws Exception
	 */
	public int updateProp(TerminalPropForm form, String proposer)
			throws Exception {
		// Returns 0 on success; failures surface only as exceptions.
		UpdateDB db = UpdateDB.getInstance();
		LogDB logDB = LogDB.getInstance();
		Connection conn = null;
		Statement stat = null;
		try {
			conn = DBAccess.getConn();
			// With auto-commit off, nothing written by UpdateDB or LogDB is visible until the
			// commit below.
			conn.setAutoCommit(false);

			db.updateProp(conn, form);

			// Read after the update call, on the shared UpdateDB instance, so it describes the
			// update just made.
			LogDBForm lf = db.getLogDBForm();
			lf.setResult_type("D1");
			if (proposer == null) {
				// A missing proposer is logged as a fixed placeholder instead of null.
				proposer = "未知";
			}
			lf.setProposer(Utilities.UnicodeToUTF8(proposer));
			lf.setProv(form.getProv());

			logDB.insertLog(lf, conn);
			// For these two actions a second log row is inserted, with the quantity set to the
			// number of TACs in the form and data type "1"; together with the first insert this
			// makes two log rows.
			if ("insertterminal".equals(form.getAction())) {
				lf.setQuantity(form.getTacArr().size());
				lf.setData_type("1");

				logDB.insertLog(lf, conn);
			}
			if ("updateprop".equals(form.getAction())) {
				lf.setQuantity(form.getTacArr().size());
				lf.setData_type("1");

				logDB.insertLog(lf, conn);
			}

			conn.commit();

		} catch (Exception e) {
			conn.rollback();
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			// stat is never assigned here, so only the connection is released.
			DBAccess.freeDB(conn, stat);
		}

		return 0;
	}

	/**
	 * 删除终端
	 * 
	 * @param form
	 * @throws Exception
	 */
	public int deleteTerminal(TerminalPropForm form, String proposer)
			throws Exception {
		// Unlike updateProp, the proposer is passed to UpdateDB as well as to the log and gets no
		// null default.
		UpdateDB db = UpdateDB.getInstance();
		LogDB logDB = LogDB.getInstance();
		Connection conn = null;
		Statement stat = null;
		try {
			conn = DBAccess.getConn();
			conn.setAutoCommit(false);

			db.deleteProp(conn, form, Utilities.UnicodeToUTF8(proposer));

			LogDBForm lf = db.getLogDBForm();
			lf.setResult_type("D1");
			lf.setProv(form.getProv());
			lf.setProposer(Utilities.UnicodeToUTF8(proposer));
			logDB.insertLog(lf, conn);
			conn.commit();
		} catch (Exception e) {
			e.printStackTrace();

			conn.rollback();
			throw new Exception(e);
		} finally {
			DBAccess.freeDB(conn, stat);
		}
		return 0;
	}

	/**
	 * 批量导入
	 * */
	public int insertTacBatch(ArrayList terminalArr, ArrayList tacArr,
			HashMap tradeMarkArr, HashMap deviceTypeArr, String proposer,
			String Prov) throws Exception {
		// The count returned by UpdateDB.insertTacBatchProp is passed back to the caller;
		// NewTacBatchAction reports it as errnumber.
		UpdateDB db = UpdateDB.getInstance();
		LogDB logDB = LogDB.getInstance();
		Connection conn = null;
		Statement stat = null;
		int result = 0;
		try {
			conn = DBAccess.getConn();
			conn.setAutoCommit(false);
			result = db.insertTacBatchProp(conn, terminalArr, tacArr,
					tradeMarkArr, deviceTypeArr, proposer, Prov);

			// Only the result type is set here, unlike the other methods, which also set proposer
			// and province on the log form.
			LogDBForm lf = db.getLogDBForm();
			lf.setResult_type("D1");
			logDB.insertLog(lf, conn);
			conn.commit();
		} catch (Exception e) {
			conn.rollback();
			e.printStackTrace();

			throw new Exception(e);
		} finally {
			DBAccess.freeDB(conn, stat);
		}
		return result;
	}
}
