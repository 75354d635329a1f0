/*
 * Runs terminal updates, deletions and batch TAC inserts, each in its own transaction. A pooled
 * connection with auto-commit off goes to UpdateDB for the data change. The LogDBForm that
 * UpdateDB then exposes gets result type D1 and is written through LogDB on the same connection.
 * On success the work is committed; on failure it is rolled back and rethrown wrapped in a new
 * Exception. getLogDBForm is read from the UpdateDB instance right after the change call, not
 * taken from that call's result.
 */
package com.jalnovia.imei.update;

import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.imei.system.LogDB;
import com.jalnovia.imei.system.form.LogDBForm;
import com.jalnovia.util.Utilities;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

public class UpdateManager {
	/**
	 * Created when the class loads, so getInstance normally returns this object.
	 */
	private static UpdateManager manager= new UpdateManager();

	public static UpdateManager getInstance() {
		if (manager == null) {
			manager = new UpdateManager();
		}
		return manager;
	}
	
	public int updateProp(TerminalPropForm form,String proposer) throws Exception{
		UpdateDB db=UpdateDB.getInstance();
		LogDB db2 = LogDB.getInstance();
		Connection conn = null;
		Statement stat=null;
		try {
			conn = Db.getC3p0Con();
			conn.setAutoCommit(false);
			db.updateProp(conn,form);
			LogDBForm  lf  = db.getLogDBForm();
	       
			lf.setResult_type("D1");
			// A null proposer is logged under a fixed placeholder name and then converted with
			// UnicodeToUTF8.
			if (proposer == null) {
				proposer = "未知";
			}
			lf.setProposer(Utilities.UnicodeToUTF8(proposer));
			lf.setProv(form.getProv());
			db2.insertLog(lf, conn);
			
			// For these actions the same form is logged a second time, with the TAC count as
			// quantity and data type "1". Each action string matches at most one branch, so such
			// an update writes two log rows, and any other action writes one.
			if ("insertterminal".equals(form.getAction())) {
				lf.setQuantity(form.getTacArr().size());
				lf.setData_type("1");
				db2.insertLog(lf, conn);
			}
			if ("updateprop".equals(form.getAction())) {
				lf.setQuantity(form.getTacArr().size());
				lf.setData_type("1");
				db2.insertLog(lf, conn);
			}
			if ("approveupdate".equals(form.getAction()) || "approvenewupdate".equals(form.getAction())) {
				lf.setQuantity(form.getTacArr().size());
				lf.setData_type("1");
				db2.insertLog(lf, conn);
			}
			conn.commit();
		} catch(Exception e){
			if (conn != null) {
				conn.rollback();
			}
			e.printStackTrace();
			throw new Exception(e);
		}finally {
			Db.close(conn,stat);
		}		
		// Returns 0 on success; a failure shows up only as the thrown exception.
		return 0;
	}
	
	public int deleteTerminal(TerminalPropForm form,String proposer) throws Exception{
		UpdateDB db=UpdateDB.getInstance();
		LogDB db2 = LogDB.getInstance();
		Connection conn = null;
		Statement stat = null;
		try {
			conn = Db.getC3p0Con();
			conn.setAutoCommit(false);
			
			db.deleteProp(conn,form,Utilities.UnicodeToUTF8(proposer));
			LogDBForm  lf  = db.getLogDBForm();
	       
			lf.setResult_type("D1");
			lf.setProv(form.getProv());
			lf.setProposer(Utilities.UnicodeToUTF8(proposer));
			db2.insertLog(lf, conn);
		
			conn.commit();
		} catch (Exception e) {
			e.printStackTrace();
			conn.rollback();
			throw new Exception(e);
		} finally {
			Db.close(conn,stat);
		}			
		return 0;
	}
	
	/**
	 * 插入一批tac数据
	 */
	public int insertTacBatch(ArrayList terminalArr,ArrayList tacArr,HashMap tradeMarkArr,HashMap deviceTypeArr, String proposer,String Prov) throws Exception{
		UpdateDB db=UpdateDB.getInstance();
		LogDB db2 = LogDB.getInstance();
		Connection conn = null;
		Statement stat = null;
		
		int result=0;
		try {
			conn = Db.getC3p0Con();
			conn.setAutoCommit(false);
			
			// The count from insertTacBatchProp is returned unchanged after the commit.
			result=db.insertTacBatchProp(conn,terminalArr,tacArr,tradeMarkArr,deviceTypeArr,proposer,Prov);
			LogDBForm  lf  = db.getLogDBForm();
	       
			lf.setResult_type("D1");
			db2.insertLog(lf, conn);
		
			conn.commit();
		} catch (Exception e) {
			conn.rollback();
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			Db.close(conn,stat);
		}		
		return result;
	}
}
