/*
 * Inserts indicator-definition rows into stat_repfield_def for one report number, one row per
 * index from start to end inclusive. All rows go through a single batched PreparedStatement on a
 * connection from Db.getC3p0Con, and each code comes from getZBCode. The method returns 0 after
 * the batch runs and -1 if any SQLException occurs.
 */
package com.jalnovia.yjreport.business;

import com.jalnovia.yjreport.yjreport.share.DataStmt;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class InsertData {

	
	public static int insert(String reportNo,int start,int end){
		
		int result = 0; 
		
		DataStmt tt = new DataStmt();
		Connection cn = Db.getC3p0Con();

		PreparedStatement ps = null;
		
		String insertSQL = "insert into AIPMART.stat_repfield_def(zb_code,zb_name,zb_alias,min_val,max_val, zb_unit_id,rep_no,percent_val,abs_val,percent_flag,abs_flag) "
				+ "values(?,null,null,null,null,0,?,null,null,null,null);";
			try {
				
				
				ps = cn.prepareStatement(insertSQL);
				
			// end is inclusive: start 1 and end 3 give three rows, and end below start gives an
			// empty batch.
			for(int i = start;i<end+1;i++){
				
				
				String zbCode = getZBCode(reportNo,i);
				ps.setString(1,zbCode);
				ps.setString(2,reportNo);
				ps.addBatch();
				
			}	
			// The update counts are only printed; result stays 0 whatever they contain.
			int[] results = ps.executeBatch();
			
			for(int j = 0; j<results.length; j++)
				System.out.println(results[j]);
				
			}
			catch (SQLException e) {
				e.printStackTrace();
				
				result = -1;
			}
			finally {
				
				Db.close(cn,ps);
			}
		
		return result;
		
	}
	
	public static String getZBCode(String reportNo,int index){
		
		
		// Pads index to four digits after the report number: "R01" with 5 gives "R010005", with 42
		// gives "R010042", and with 123 gives "R010123". An index of 1000 or more still gets one
		// zero, so 1234 gives "R0101234".
		if (index > 99)
			return reportNo + "0" + index;
		else if(index > 9)
			return reportNo + "00" + index;
		else 
			return reportNo + "000" + index;
		
		
	}
	
	public static void main(String[] args) {
	}
	
}
