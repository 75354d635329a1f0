/*
 * Loads the options of one enumerated attribute from the device enum-code table as label/value
 * beans for a selection list. A single lazily created instance serves every caller. Each call
 * takes a pooled connection and closes it, with the statement and result set, in the finally
 * block.
 */
package com.jalnovia.imei.query;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.util.Utilities;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class QueryExtDB {

	private static QueryExtDB extDB = null;

	private QueryExtDB(){
		
	}

	public static QueryExtDB getInstance(){
		if(null == extDB){
			extDB = new QueryExtDB();
		}
		return extDB;
	}
	
	public List getTerminalType(){
		List list = new ArrayList();
		// Only rows of the one attribute id in the filter are read, and ordering by code fixes the
		// order of the options.
		String sql = "select * from "+ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE+" where attrid_id = '006099' order by attr_enum_val_cd ";
		Connection conn = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try{
			st = conn.createStatement();
			rs = st.executeQuery(sql);
			while(rs.next()){					
				String enumcd = rs.getString("attr_enum_val_cd"); 
				if(enumcd != null) enumcd = enumcd.trim();
				String enumvalue = rs.getString("attr_enum_val");				
				// Labels are trimmed and then passed through UnicodeToGBK; a null label or code
				// stays null in the bean.
				if(enumvalue != null) enumvalue = Utilities.UnicodeToGBK(enumvalue.trim());
				LabelValueBean  value = new LabelValueBean(enumvalue,enumcd);
				list.add(value);
			}
		}catch(SQLException e){
			e.printStackTrace();
		}finally{
			Db.close(conn,st,rs);
		}
		return list;
	}
}
