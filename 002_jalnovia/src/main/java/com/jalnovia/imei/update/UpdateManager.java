/*
 * Runs the database writes for terminal and TAC maintenance, each in one manual transaction that
 * pairs the data change made by UpdateDB with an audit row from LogDB. Each of the three
 * operations takes a fresh connection, turns auto-commit off, lets UpdateDB do the work, then
 * reads the LogDBForm that UpdateDB prepared, fills in result type and other fields, inserts it on
 * the same connection and commits. Any exception rolls back and is rethrown wrapped, and the
 * connection is released in finally through DBAccess.freeDB. Callers obtain the shared instance
 * from getInstance.
 */
package com.jalnovia.imei.update;

import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.imei.system.LogDB;
import com.jalnovia.imei.system.form.LogDBForm;
import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

public class UpdateManager {
	/**
	 * Created eagerly, so the null check in getInstance matters only if this field is cleared.
	 */
	private static UpdateManager manager = new UpdateManager();
	public int deleteTerminal(TerminalPropForm form,String proposer)throws Exception{
		UpdateDB db = UpdateDB.getInstance();
		LogDB logDB = LogDB.getInstance();
		Connection conn = null;
		Statement stat = null;
		try {
			conn = DBAccess.getConn();
			
			conn.setAutoCommit(false);
			
			db.deleteProp(conn,form,Utilities.UnicodeToUTF8(proposer));
			// Read after deleteProp so it carries whatever that call set on db; the log insert
			// below shares the transaction and is undone with it.
			LogDBForm lf = db.getLogDBForm();
			lf.setResult_type("D1");
			lf.setProv(form.getProv());
			lf.setProposer(Utilities.UnicodeToUTF8(proposer));
			logDB.insertLog(lf,conn);
			
			conn.commit();
		} catch (Exception e) {
			e.printStackTrace();
			// conn is still null only when getConn itself threw, in which case there is nothing to
			// roll back.
			if(conn!=null)
				conn.rollback();
			throw new Exception(e);
		} finally {
			DBAccess.freeDB(conn, stat);
		}
		
		// Always 0; failure is reported only through the exception.
		return 0;
	}
	public static UpdateManager getInstance(){
		if(manager==null)
			manager = new UpdateManager();
		return manager;
	}
	
	/**
	 * 批量插入 tac和终端配置表
	 */
	public int insertTacBatch(ArrayList terminalArr,ArrayList tacArr,HashMap tradeMarkArr,HashMap deviceTypeArr, String proposer,String Prov) throws Exception {
		UpdateDB db = UpdateDB.getInstance();
		LogDB logDB = LogDB.getInstance();
		Connection conn = null;
		Statement stat = null;
		int result = 0;
		try {
			conn = DBAccess.getConn();
			
			conn.setAutoCommit(false);
			
			// result is whatever insertTacBatchProp returns; NewTacBatchAction shows it to the
			// user as the error count.
			result =db.insertTacBatchProp(conn,terminalArr, tacArr,tradeMarkArr,deviceTypeArr,proposer,Prov);
			LogDBForm lf = db.getLogDBForm();
			lf.setResult_type("D1");
			logDB.insertLog(lf,conn);
			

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

	
	
	public int updateProp(TerminalPropForm form,String proposer) throws Exception {
		UpdateDB db = UpdateDB.getInstance();
		LogDB logDB = LogDB.getInstance();
		Connection conn = null;
		Statement stat = null;
		try {
			conn = DBAccess.getConn();
			
			conn.setAutoCommit(false);
			
			db.updateProp(conn,form);
			LogDBForm lf = db.getLogDBForm();
			lf.setResult_type("D1");
			// A missing proposer is logged as a fixed placeholder instead of null.
			if(proposer==null)
				proposer="未知";
			lf.setProposer(Utilities.UnicodeToUTF8(proposer));
			lf.setProv(form.getProv());
			logDB.insertLog(lf,conn);
			
			// For these two actions the same log form is inserted a second time, now with quantity
			// set to the number of TACs on the form and data type "1".
			if("insertterminal".equals(form.getAction())){
				lf.setQuantity(form.getTacArr().size());
				lf.setData_type("1");
				logDB.insertLog(lf,conn);
			}
			if("updateprop".equals(form.getAction())){
				lf.setQuantity(form.getTacArr().size());
				lf.setData_type("1");
				logDB.insertLog(lf,conn);
			}

			
			conn.commit();
		} catch (Exception e) {
			conn.rollback();
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			DBAccess.freeDB(conn, stat);
		}
		return 0;
	}	
}
