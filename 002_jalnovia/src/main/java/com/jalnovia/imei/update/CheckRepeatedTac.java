/*
 * Finds rows in the final TAC-to-device relation table that clash with a given TAC and maps each
 * row into a FinalTacDeviceForm. getRepeatedTacs chooses one of two parameterized queries by TAC
 * length, binds two values and collects every matching row. main is a console driver that calls it
 * with an 8-character sample and prints tac plus brand for each hit. The caller supplies the
 * Connection and keeps it; only the statement and result set are closed here.
 */
package com.jalnovia.imei.update;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.update.form.FinalTacDeviceForm;
import com.jalnovia.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CheckRepeatedTac {
	public CheckRepeatedTac() {
	}
	/**
	 * Returns an empty list, never null, when the TAC length is neither 6 nor 8 or when the query
	 * fails; SQL errors are printed, not thrown.
	 */
	public static List getRepeatedTacs(Connection con,String currentTac){
		List repeatedTacs = new ArrayList();
		String sql = "";
		String firstTac = null;
		String secondTac = null;
		// A 6-character TAC matches itself exactly or any TAC that starts with it, e.g. "350015"
		// binds "350015" and "350015%", so "35001525" is found too.
		if(currentTac.length()==6){			
			sql = new StringBuffer()
				.append("sel * from  ")
				.append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN)
				.append(" a where a.tac = ?")
				.append(" or a.tac like ?").toString();
			firstTac = currentTac;
			secondTac = currentTac + "%";
		}else if(currentTac.length()==8){			
			sql = new StringBuffer()
				.append("sel * from  ")
				.append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN)
				.append(" a where a.tac = ?")
				.append(" or a.tac = ?").toString();
			firstTac = currentTac.substring(0,6);
			secondTac = currentTac;
		}else {
			System.out.println(new StringBuffer()
				.append("  ")
				.append(currentTac)
				.append("：tac 号的格式不正确").toString());
			return repeatedTacs;
		}
		
		ResultSet rs = null;
		PreparedStatement sm = null;
		try {
			sm = con.prepareStatement(sql);
			sm.setString(1, firstTac);
			sm.setString(2, secondTac);
			rs = sm.executeQuery();
			// Columns are read by label, so an SQLException midway ends the loop and the rows read
			// so far are still returned.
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
		} catch (SQLException ex) {
			System.out.print(new StringBuffer()
					.append("Error in CheckRepeatedTac class,")
					.append(ex.getMessage()).toString());
		}finally{
			// Result set is closed before its statement; the connection is left open for the
			// caller.
			try {
				if (rs != null)
					rs.close();
				if (sm != null)
					sm.close();
				sm = null;
				rs = null;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return repeatedTacs;
	}
	public static void main(String[] args){
		String currentTac = "350015";
		String currentTac1 = "35001525";
		Connection con = DBAccess.getConn();
		List list = CheckRepeatedTac.getRepeatedTacs(con,currentTac1);
		if(list.size()!=0){
			System.out.println("not null");
			for(int j=0;j<list.size();j++){
				FinalTacDeviceForm repeatForm = (FinalTacDeviceForm)list.get(j);
				System.out.println(new StringBuffer()
					.append(repeatForm.getTac())
					.append(repeatForm.getTrmnl_brand()).toString());
			}
		}else
			System.out.println("null");
	}
}
