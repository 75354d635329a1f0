/*
 * Looks up rows in the final TAC–device table whose TAC could clash with a TAC being added or
 * changed, and returns them as FinalTacDeviceForm objects. The single static method builds one of
 * two two-parameter queries from the length of the given TAC. It runs the query on a connection
 * the caller supplies and maps each row into a form. Any other length, or an SQLException, yields
 * an empty or partly filled list rather than an error.
 */
package com.jalnovia.yjreport.imei.update;

import com.jalnovia.yjreport.imei.ImeiConstant;
import com.jalnovia.yjreport.imei.update.form.FinalTacDeviceForm;
import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于检查插入的TAC号是否已经存在<br>
 * 如果存在返回可能重复的TAC号的内容信息
 * */
public class CheckRepeatedTac {
	
	/**
	 * 获取可能重复的TAC号对应的终端及其属性信息
	 * param con：数据库连接
	 * param currentTac：当前验证的TAC号
	 * return 返回重复TAC号对应的终端及其属性信息
	 * */
	public static List getRepeatedTacs(Connection con,String currentTac){
		// Returned as is on every path, so callers get an empty list rather than null when nothing
		// matches or the input is rejected.
		ArrayList repeatedTacs = new ArrayList();
		
		String sql = "";
		String firstParam;
		String secondParam;
		// A 6-digit TAC matches itself exactly or any TAC it prefixes; for example, "350015" binds
		// "350015" and "350015%", which also finds "35001525".
		if(currentTac.length() == 6){//查询前6位等于修改前6位或8位tac号
			sql = "sel * from  " + ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN + " a where a.tac = ? or a.tac like ?"; 
			firstParam = currentTac;
			secondParam = currentTac + "%";
		}else if(currentTac.length() == 8){//查询tac号等于前6位或修改后的8位tac号
			// An 8-digit TAC matches its own 6-digit prefix or itself exactly; for example,
			// "35001525" binds "350015" and "35001525".
			sql = "sel * from  " + ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN + " a where a.tac = ? or a.tac = ?";  
			firstParam = currentTac.substring(0,6);
			secondParam = currentTac;
		}else{
			System.out.println(	"  " +currentTac+"：tac 号的格式不正确");

			// Lengths other than 6 or 8 never reach the database.
			return repeatedTacs;
		}
		
		PreparedStatement sm = null;
		ResultSet rs = null;
		try{
			// Only the statement and result set are closed below; the connection stays open for
			// the caller.
			sm = con.prepareStatement(sql);
			sm.setString(1, firstParam);
			sm.setString(2, secondParam);
			rs = sm.executeQuery();
			while(rs.next()){
				FinalTacDeviceForm form = new FinalTacDeviceForm();
				form.setBatch_code(rs.getString("Batch_code"));
				form.setProv(rs.getString("prov"));
				form.setSerial_number(rs.getInt("Serial_number"));
				form.setSource_type(rs.getString("Source_type"));
				form.setTac(rs.getString("TAC"));
				form.setTrmnl_brand(rs.getString("Trmnl_Brand"));
				form.setTrmnl_eqpmt_id(rs.getString("trmnl_eqpmt_id"));
				form.setTrmnl_style(rs.getString("Trmnl_style"));
				repeatedTacs.add(form);
			}
		}catch(SQLException ex){
			// The error is printed and swallowed, so rows read before the failure are still
			// returned.
			System.out.print("Error in CheckRepeatedTac class,"+ex.getMessage());
		}finally{
			try {
				if (rs != null) {
					rs.close();
				}
				if (sm != null) {
					sm.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return repeatedTacs;
	}
	
	 /**
	  * Manual check that runs the 8-digit lookup against a connection from DBAccess and prints
	  * each match's TAC and brand.
	  */
	 public static void main(String[] args){
		 String currentTac = "350015";
		 String currentTac1 = "35001525";
		 Connection con = DBAccess.getConn();
		 List list = CheckRepeatedTac.getRepeatedTacs(con,currentTac1);
		 if(list.size()==0){
			 System.out.println("null");
			 return;
		 }
		 System.out.println("not null");
		 for(int j=0;j<list.size();j++){
			 FinalTacDeviceForm repeatForm = (FinalTacDeviceForm)list.get(j);
			 System.out.println(repeatForm.getTac()+repeatForm.getTrmnl_brand());
		 }
	 }
}
