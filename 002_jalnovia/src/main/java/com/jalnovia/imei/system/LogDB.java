/*
 * Writes one row per call into the trade report table over a JDBC connection that the caller
 * supplies and keeps open. getInstance hands out one shared instance. insertLog reads eleven
 * values from a LogDBForm, rejects the call when required fields are missing, and binds the values
 * into a parameterized insert.
 */
package com.jalnovia.imei.system;

import com.jalnovia.imei.system.form.LogDBForm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class LogDB {
	/**
	 * Fully qualified target table, set once in the static block and spliced into the insert text.
	 */
	private static String LogTableName;
	static {
		LogTableName = "AIPMART.tb_imei_trade_report";
	}
	private Connection con;
	private static LogDB db = new LogDB();
	private Statement st;
	public static LogDB getInstance(){
		if(db==null){
			db = new LogDB();
		}
		return db;
	}
	
	/**
	 * Returns true only after execute completes; any failure surfaces as an exception rather than
	 * as false.
	 */
	public boolean insertLog(LogDBForm form,Connection con) throws Exception {
		boolean insert = false;
		String ent_date      	= form.getEnt_date();
		String source_type    	= form.getSource_type();
		String batch_code    	= form.getBatch_code();
		String data_type    	= form.getData_type();
		int quantity			= form.getQuantity();
		String proposer  		= form.getProposer();
		String proposer_add  	= form.getProposer_add();
		String result_type  	= form.getResult_type();
		String admin_man 		= form.getAdmin_man();
		String remark 			= form.getRemark();
		String prov 			= form.getProv();
		// ent_date must be non-empty, while the five fields checked next only need to be non-null,
		// so empty strings pass and the remaining fields may be null.
		if(ent_date==null||ent_date.equals("")){
			throw new Exception("数据入库时间不能为空！");
		}
		
		// 验证
		if (source_type == null || batch_code == null || data_type == null
				|| proposer == null || result_type == null) {
			throw new Exception("字段不能为空！");
		}
		
		// 构造SQL
		String insertSql = (new StringBuffer()).append("insert into ")
			.append(LogTableName)
			.append("(Source_type,Batch_code,Data_type,quantity,proposer,Proposer_add,result_type,Ent_date,Admin_man,remark,prov) values(?,?,?,?,?,?,?,?,?,?,?)")
			.toString();

		try {
			PreparedStatement ps = con.prepareStatement(insertSql);
			st = ps;
			try {
				// The index order must match the column list in insertSql; quantity is bound with
				// setInt and every other value as a string.
				ps.setString(1, source_type);
				ps.setString(2, batch_code);
				ps.setString(3, data_type);
				ps.setInt(4, quantity);
				ps.setString(5, proposer);
				ps.setString(6, proposer_add);
				ps.setString(7, result_type);
				ps.setString(8, ent_date);
				ps.setString(9, admin_man);
				ps.setString(10, remark);
				ps.setString(11, prov);
				ps.execute();
				insert = true;
			} finally {
				ps.close();
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
			System.out.println("logDb");
			// SQL errors are printed, then rethrown wrapped, so the caller sees a plain Exception.
			throw new Exception(ex);
			
		}
		
		return insert;
		
	}
	public void insertLog(Connection conn){
		
	}
	
	public void updateLog(Connection conn,String batchCode){
		
	}
}
