/*
 * Drives the IMEI approval workflow as a single lazily created manager that hands queries to
 * ApproveDB and writes approval results together with LogDB log rows. Read methods pass the
 * caller's ApproveActionForm straight to ApproveDB and return its lists or forms. Commit methods
 * get a pooled connection, turn auto-commit off, approve through ApproveDB, insert log rows with
 * LogDB on that same connection, then commit or roll back and close it. The LogDBForm passed in is
 * changed in place (entry date, quantity, data type), so callers that reuse it see the last values
 * written. compareTwoTerminal builds an HTML change-marker list, one entry per compared field.
 */
package com.jalnovia.imei.approve;

import com.jalnovia.imei.approve.form.ApproveActionForm;
import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.imei.system.LogDB;
import com.jalnovia.imei.system.form.LogDBForm;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Imei化管理系统
 * 主要实现：
 * 1、对imei化管理系统的imei的审核功能
 */
public class ApproveManager {
	
	/**
	 * Holds the one shared instance; stays null until the first getInstance call creates it.
	 */
	private static ApproveManager manager = null;
	
	/**
	 * Private so instances come only from getInstance; jbInit has an empty body, and any exception
	 * it raised would be printed, not thrown.
	 */
	private ApproveManager()
	  {
	    try
	    {
	      jbInit();
	    }
	    catch (Exception ex)
	    {
	      ex.printStackTrace();
	    }
	  }

	  /**
	   * Creates the manager on the first call and returns that same object on every later call.
	   */
	  public static ApproveManager getInstance()
	  {
	    if (manager == null)
	    {
	      manager = new ApproveManager();
	    }

	    return manager;
	  }
	  
	// 查询送审任务
	public List queryApproveTask(ApproveActionForm form)throws Exception{
		ApproveDB db = ApproveDB.getInstance();
		// 设置待审核任务查询时的总行数
		db.setTotalRow1(form);
		
		// The total row count is stored on the form before this query runs, and the query gets
		// that same form object, so the two calls keep this order.
		return db.queryApproveTask(form);
		
	}
	
	// 查询审核批次信息
	public List queryApproveBatchDetail(ApproveActionForm form)throws Exception{
		ApproveDB db = ApproveDB.getInstance();
		// 设置待审批次详细查询时的总行数
		db.setTotalRow2(form);
		
		// Same pattern as queryApproveTask: setTotalRow2 updates the form first, then
		// queryBatchDetail runs with it.
		return db.queryBatchDetail(form);
		
	}
	
	//通过tac入库ID查询终端具体信息
	public TerminalPropForm queryTerminalDetail(ApproveActionForm form)throws Exception{
			ApproveDB db = ApproveDB.getInstance();
			// Returns whatever ApproveDB finds for the ID carried on the form; nothing is added
			// here.
			return db.queryTerminalDetail(form);
	}
	
	// 提交审核
	public int commitApproveResult(ApproveActionForm[] form, LogDBForm logform)throws Exception{
		
		// Returns 1 when the transaction commits; any failure is rethrown wrapped in a new
		// Exception after a rollback. With an empty array nothing is approved or logged, and the
		// method still commits and returns 1.
		Connection conn = null;
		Statement stat = null;
		
		ApproveDB db = ApproveDB.getInstance();
		LogDB logdb = LogDB.getInstance();
		
		try {	
			conn = Db.getC3p0Con();
			conn.setAutoCommit(false);
			// Stays 0 unless the first form has data type "2"; only the first element's data type
			// is checked, for this count and for the second log row.
			int tac_num = 0;
			// the batch's TACs are counted before the approval takes them out of the trade table
			if(form.length > 0 && "2".equals(form[0].getDatatype()))
				tac_num = db.getTacNum(form);
			
			//插入审核通过相关数据
			int count = 0;
			// Adds up the counts that commitApprove returns, so three forms that each report 1
			// give count = 3, and that becomes the logged quantity.
			for(int n=0; n<form.length;n++){
				count += db.commitApprove(form[n]);
			}
			
			// 记录操作日志
			if(count > 0){
				// These setters write into the caller's logform, and insertLog runs on this
				// method's connection, so the log row commits or rolls back with conn.
				logform.setEnt_date(ApproveDB.getDealTime());
				logform.setQuantity(count);
				logdb.insertLog(logform, conn);
				
				// 更新批次
				if("2".equals(form[0].getDatatype())){
					// Reuses the same logform for a second row: data type becomes "1" and quantity
					// becomes the TAC count taken before approval. For example, count = 3 and
					// tac_num = 12 give one row of 3 and one row of 12.
					logform.setData_type("1");
					logform.setQuantity(tac_num);
					logdb.insertLog(logform, conn);
				}
			}
			conn.commit();
			// Success is signalled only by this constant; the number of approved rows is not
			// returned.
			return 1;
		} catch (Exception e) {
			try {
				// conn can still be null if getC3p0Con threw, hence the check. If the rollback
				// itself fails, that SQLException is what gets thrown, not the first error.
				if (conn != null) conn.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
				throw new Exception(e1);
			}
			e.printStackTrace();
			throw new Exception(e); 
		} finally{
			Db.close(conn, stat);
		}
	}
	  
	// 比较修改信息
	public List compareTwoTerminal(TerminalPropForm prop, TerminalPropForm old_prop){
		// The order of entries follows the order of the checks below, so callers must read the
		// list by position to match each marker to its field.
		List list = new ArrayList();
		
		// A field counts as changed when exactly one side is null or both values differ by equals.
		// Both null gives " ", new "A" with old null gives the red star. old_prop itself must be
		// non-null because its getters are called in every check.
		if((prop.getTradeMark() == null && old_prop.getTradeMark() != null) ||
				(prop.getTradeMark() != null && !prop.getTradeMark().equals(old_prop.getTradeMark()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getDeviceType() == null && old_prop.getDeviceType() != null) ||
				(prop.getDeviceType() != null && !prop.getDeviceType().equals(old_prop.getDeviceType()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getNetFrequency() == null && old_prop.getNetFrequency() != null) ||
				(prop.getNetFrequency() != null && !prop.getNetFrequency().equals(old_prop.getNetFrequency()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getScreenPara() == null && old_prop.getScreenPara() != null) ||
				(prop.getScreenPara() != null && !prop.getScreenPara().equals(old_prop.getScreenPara()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getColorDegree() == null && old_prop.getColorDegree() != null) ||
				(prop.getColorDegree() != null && !prop.getColorDegree().equals(old_prop.getColorDegree()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getCarrierFrequency() == null && old_prop.getCarrierFrequency() != null) ||
				(prop.getCarrierFrequency() != null && !prop.getCarrierFrequency().equals(old_prop.getCarrierFrequency()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getIsCustomize() == null && old_prop.getIsCustomize() != null) ||
				(prop.getIsCustomize() != null && !prop.getIsCustomize().equals(old_prop.getIsCustomize()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getUAprofile() == null && old_prop.getUAprofile() != null) ||
				(prop.getUAprofile() != null && !prop.getUAprofile().equals(old_prop.getUAprofile()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getNetMode() == null && old_prop.getNetMode() != null) ||
				(prop.getNetMode() != null && !prop.getNetMode().equals(old_prop.getNetMode()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getChordNum() == null && old_prop.getChordNum() != null) ||
				(prop.getChordNum() != null && !prop.getChordNum().equals(old_prop.getChordNum()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getOs() == null && old_prop.getOs() != null) ||
				(prop.getOs() != null && !prop.getOs().equals(old_prop.getOs()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getWap() == null && old_prop.getWap() != null) ||
				(prop.getWap() != null && !prop.getWap().equals(old_prop.getWap()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getGprs() == null && old_prop.getGprs() != null) ||
				(prop.getGprs() != null && !prop.getGprs().equals(old_prop.getGprs()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getCamera() == null && old_prop.getCamera() != null) ||
				(prop.getCamera() != null && !prop.getCamera().equals(old_prop.getCamera()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getJavaVersion() == null && old_prop.getJavaVersion() != null) ||
				(prop.getJavaVersion() != null && !prop.getJavaVersion().equals(old_prop.getJavaVersion()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getMemory() == null && old_prop.getMemory() != null) ||
				(prop.getMemory() != null && !prop.getMemory().equals(old_prop.getMemory()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getConnectMode() == null && old_prop.getConnectMode() != null) ||
				(prop.getConnectMode() != null && !prop.getConnectMode().equals(old_prop.getConnectMode()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getHandInput() == null && old_prop.getHandInput() != null) ||
				(prop.getHandInput() != null && !prop.getHandInput().equals(old_prop.getHandInput()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getRadio() == null && old_prop.getRadio() != null) ||
				(prop.getRadio() != null && !prop.getRadio().equals(old_prop.getRadio()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getMediaType() == null && old_prop.getMediaType() != null) ||
				(prop.getMediaType() != null && !prop.getMediaType().equals(old_prop.getMediaType()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getMms() == null && old_prop.getMms() != null) ||
				(prop.getMms() != null && !prop.getMms().equals(old_prop.getMms()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getUssd() == null && old_prop.getUssd() != null) ||
				(prop.getUssd() != null && !prop.getUssd().equals(old_prop.getUssd()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getPoc() == null && old_prop.getPoc() != null) ||
				(prop.getPoc() != null && !prop.getPoc().equals(old_prop.getPoc()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getWlan() == null && old_prop.getWlan() != null) ||
				(prop.getWlan() != null && !prop.getWlan().equals(old_prop.getWlan()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getStreamMedia() == null && old_prop.getStreamMedia() != null) ||
				(prop.getStreamMedia() != null && !prop.getStreamMedia().equals(old_prop.getStreamMedia()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getImps() == null && old_prop.getImps() != null) ||
				(prop.getImps() != null && !prop.getImps().equals(old_prop.getImps()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getSyncML() == null && old_prop.getSyncML() != null) ||
				(prop.getSyncML() != null && !prop.getSyncML().equals(old_prop.getSyncML()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getMediaFormat() == null && old_prop.getMediaFormat() != null) ||
				(prop.getMediaFormat() != null && !prop.getMediaFormat().equals(old_prop.getMediaFormat()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getDrm() == null && old_prop.getDrm() != null) ||
				(prop.getDrm() != null && !prop.getDrm().equals(old_prop.getDrm()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getSpeaker() == null && old_prop.getSpeaker() != null) ||
				(prop.getSpeaker() != null && !prop.getSpeaker().equals(old_prop.getSpeaker()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getStyle() == null && old_prop.getStyle() != null) ||
				(prop.getStyle() != null && !prop.getStyle().equals(old_prop.getStyle()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getEdge() == null && old_prop.getEdge() != null) ||
				(prop.getEdge() != null && !prop.getEdge().equals(old_prop.getEdge()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getGps() == null && old_prop.getGps() != null) ||
				(prop.getGps() != null && !prop.getGps().equals(old_prop.getGps()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getProducer() == null && old_prop.getProducer() != null) ||
				(prop.getProducer() != null && !prop.getProducer().equals(old_prop.getProducer()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		// DeviceType is compared a second time here, so it fills two positions in the list with
		// the same marker.
		if((prop.getDeviceType() == null && old_prop.getDeviceType() != null) ||
				(prop.getDeviceType() != null && !prop.getDeviceType().equals(old_prop.getDeviceType()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getStartDate() == null && old_prop.getStartDate() != null) ||
				(prop.getStartDate() != null && !prop.getStartDate().equals(old_prop.getStartDate()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getEndDate() == null && old_prop.getEndDate() != null) ||
				(prop.getEndDate() != null && !prop.getEndDate().equals(old_prop.getEndDate()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		
		if((prop.getState() == null && old_prop.getState() != null) ||
				(prop.getState() != null && !prop.getState().equals(old_prop.getState()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		

		// NetFrequency is also checked again, taking a second position as well. Together with the
		// repeated DeviceType, the list ends up with 40 entries.
		if((prop.getNetFrequency() == null && old_prop.getNetFrequency() != null) ||
				(prop.getNetFrequency() != null && !prop.getNetFrequency().equals(old_prop.getNetFrequency()))){
			list.add("<font color='red'>*</font>");
		}else{
			list.add(" ");
		}
		if((prop.getTerminalType()== null && old_prop.getTerminalType() != null) ||
				(prop.getTerminalType() != null && !prop.getTerminalType().equals(old_prop.getTerminalType()))){
			list.add("<font color='red'>*</font>");
		}
		else{
			list.add(" ");
		}
		// The list holds one entry for each of the 40 checks above, either a red-star font tag or
		// a single space.
		return list;
	}
	
	// 通过TAC入库ID返回相对应TAC对象
	public ApproveActionForm getApprovedTac(String tac, String batch_code,
			String serial_number){
		ApproveDB db = ApproveDB.getInstance();
		
		// Looks up the TAC by the three-part key of tac, batch code and serial number; no
		// connection or transaction is opened here.
		return db.getApprovedTac(tac, batch_code, serial_number);
	}
	
	// 对单个TAC审批 并更新日志表
	public void approveTac(ApproveActionForm form, LogDBForm logform)throws Exception{
		ApproveDB db = ApproveDB.getInstance();
		LogDB logdb = LogDB.getInstance();
		// The connection is obtained before the try, so if that fails the exception leaves the
		// method with nothing to roll back or close.
		Connection conn = Db.getC3p0Con();
		try {
			conn.setAutoCommit(false);
			
			db.commitApprove(form);

			logform.setEnt_date(ApproveDB.getDealTime());
			logform.setQuantity(1);
			logdb.insertLog(logform, conn);
			conn.commit();
		} catch (SQLException e) {
			e.printStackTrace();
			// Only SQLException gets this explicit rollback before the same exception is rethrown;
			// other exceptions go straight out, and finally still closes the connection.
			conn.rollback();
			throw e;
		} finally {
			Db.close(conn);
		}
	}
	
	// 替换原有的TAC并对tac进行审批
	public void approveAndReplaceTac(ApproveActionForm form, LogDBForm logform,
			ApproveActionForm[] oldforms)throws Exception {
		ApproveDB db = ApproveDB.getInstance();
		LogDB logdb = LogDB.getInstance();
		Connection conn = Db.getC3p0Con();
		Statement st = null;
		try {
			conn.setAutoCommit(false);
			st = conn.createStatement();
			
			// The new TAC is approved first, then every old entry in oldforms is removed with a
			// statement from this connection. The log records a quantity of 1 whatever the length
			// of oldforms.
			db.commitApprove(form);

			// With an empty oldforms array no deletions happen, and the method only approves and
			// logs.
			for (int j = 0; j < oldforms.length; j++) {
				db.delFinalTac(st, oldforms[j]);
			}
			logform.setEnt_date(ApproveDB.getDealTime());
			logform.setQuantity(1);
			logdb.insertLog(logform, conn);
			conn.commit();
		} catch (SQLException e) {
			e.printStackTrace();
			conn.rollback();
			throw e;
		} finally {
			Db.close(conn);
		}
	}

	private void jbInit() throws Exception {
	}

	/**
	 * 逐个提交审批通过的TerminalProp对象 并更新日志表
	 */
	public void commitRepeatedTrmnl(ApproveActionForm form, LogDBForm logform,
			String[] cur_trmnl_eqpmt_ids) throws Exception {
		// The original data type is saved once, because each batch call may set it to "1" when the
		// form's data type is "2". Restoring it on every pass makes every ID start from the
		// caller's value.
		String data_type = logform.getData_type();
		// Each ID is committed in its own transaction, so if the third ID fails, the first two
		// stay committed.
		for (int j = 0; j < cur_trmnl_eqpmt_ids.length; j++) {
			logform.setData_type(data_type);
			this.commitRepeatedTrmnlBatch(form, logform, cur_trmnl_eqpmt_ids[j]);
		}
	}
	/**
	 * 提交一批审批通过的的TerminalProp对象 并更新日志表
	 */
	public void commitRepeatedTrmnlBatch(ApproveActionForm form,
			LogDBForm logform, String cur_trmnl_eqpmt_id) throws Exception {
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		ApproveDB db = ApproveDB.getInstance();
		LogDB logdb = LogDB.getInstance();

		try {
			conn = Db.getC3p0Con();
			conn.setAutoCommit(false);
			stat = conn.createStatement();
			int tac_num = 0;

			// Order: commit the terminal, commit its TACs and keep their count, then delete the
			// replaced terminal for cur_trmnl_eqpmt_id. All three go through the same connection,
			// and the statement comes from it.
			db.commitTrmnl(conn, form);
			tac_num = db.commitTrmnlTac(stat, form);          // 提交该设备型号下相关的tac,返回其数量
			db.delFinalTrmnl(stat, form, cur_trmnl_eqpmt_id);

			// 记录操作日志,数据量为1
			logform.setEnt_date(ApproveDB.getDealTime());
			// The first log row counts one terminal; the TAC count is logged only in the data type
			// "2" branch below.
			logform.setQuantity(1);
			logdb.insertLog(logform, conn);

			// 更新批次审核相关状态,同时更新批次内处理数 为终端审核数
			if ("2".equals(form.getDatatype())) {
				// Overwrites the caller's logform data type with "1", which the array overload of
				// commitRepeatedTrmnl restores before its next iteration.
				logform.setData_type("1");
				logform.setQuantity(tac_num);
				logdb.insertLog(logform, conn);
			}

			conn.commit();
		} catch (Exception e) {
			try {
				// The rollback undoes all three database steps and both log inserts together,
				// since they share conn.
				conn.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
				throw new Exception(e1);
			}
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			Db.close(conn, stat, rs);
		}

	}
	
	
	/**
	 * 提交一个 tac审批通过的TerminalProp对象, 并删除相同的tac与设备序列号(此设备序列号对应的设备型号为被替换的型号) ,并更新日志表
	 */
	public void commitRepeatedTrmnl(ApproveActionForm form,
			LogDBForm logform,String cur_trmnl_eqpmt_id)throws Exception{
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		ApproveDB db = ApproveDB.getInstance();
		LogDB logdb = LogDB.getInstance();

		try {
			conn = Db.getC3p0Con();
			conn.setAutoCommit(false);
			stat = conn.createStatement();
			int tac_num = 0;

			// Performs the same steps in the same order as commitRepeatedTrmnlBatch: terminal
			// commit, TAC commit with count, deletion of the replaced terminal, then one or two
			// log rows.
			db.commitTrmnl(conn, form);
			tac_num = db.commitTrmnlTac(stat, form);          // 提交该设备型号下相关的tac,返回其数量
			db.delFinalTrmnl( stat, form,cur_trmnl_eqpmt_id); // 删除被替换的设备

			// 记录操作日志,数据量为1
			logform.setEnt_date(ApproveDB.getDealTime());
			logform.setQuantity(1);
			logdb.insertLog(logform, conn);

			// 更新批次审核相关状态,同时更新批次内处理数 为终端审核数
			if ("2".equals(form.getDatatype())) {
				logform.setData_type("1");
				logform.setQuantity(tac_num);
				logdb.insertLog(logform, conn);
			}

			conn.commit();
		} catch (Exception e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
				throw new Exception(e1);
			}
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			Db.close(conn, stat, rs);
		}
	}
	
	// 利用送审ID返回对应项tac
	public void setTac(ApproveActionForm form) throws Exception{
		ApproveDB db = ApproveDB.getInstance();
		
		String batch_code = form.getBatch_code();
		String serial_number = form.getSerial_number();
		String tac = db.getTac(batch_code, serial_number);
		
		// Relies on getTac returning a non-null value, since trim is called on it directly;
		// surrounding spaces are stripped before the TAC is stored on the form.
		form.setTac(tac.trim());
	}
	
	// 返回重复的终端信息
	public List getTradeTerminals(){
		ApproveDB db = ApproveDB.getInstance();
		
		// Returns ApproveDB's list unchanged; no connection or transaction is managed here.
		return db.getTradeTerminals();
	}
	
	// 返回与终端对应的tac
	public List getTradeTacsNotInFinal(List conflictTerminalBatch_code){
		ApproveDB db = ApproveDB.getInstance();
		
		// Passes the caller's list of conflicting batch codes straight to ApproveDB and returns
		// its result as is.
		return db.getTradeTacsNotInFinal(conflictTerminalBatch_code);
	}
}
