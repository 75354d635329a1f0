/*
 * Calls the get_eqpmt_id database procedure with a brand name and checks the equipment id and flag
 * in the first result row: the first two cases expect flag "0" and the third expects "1". isNew
 * opens its own pooled connection. It closes the result set, the statement and the connection in
 * nested finally blocks, so each one is still closed when an earlier close throws.
 */
package com.jalnovia.imei.test;

import com.jalnovia.imei.ImeiConstant;
import com.belvavo.db.utils.Db;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import junit.framework.TestCase;

public class TrmnlIDTest extends TestCase {
	public void testIsNew() throws SQLException, UnsupportedEncodingException{
		isNew("Pantech","006010003","0");
		// The name's bytes in the platform default charset are reread as ISO-8859-1 before the
		// brand is placed into the call text.
		isNew(new String("易丰展业".getBytes(),"iso-8859-1"),"006010195","0");
		isNew(new String("测试".getBytes(),"iso-8859-1"),"006010801","1");
	}
	
	public static void isNew(String trmnl_brand,String final_code,String final_isnew)throws SQLException{
		Connection conn = Db.getC3p0Con();
		
		ResultSet rs=null;
		String brand_code=null,isnew=null;
		PreparedStatement cstmt = null;
		try {
		cstmt = conn.prepareStatement("call "+ImeiConstant.Schema_prefix + ".get_eqpmt_id('"+trmnl_brand+"',eqpmt_id,isnew)");
		cstmt.executeQuery();
		rs = cstmt.getResultSet();
		// If no row comes back, both values stay null and the assertions fail.
		if (rs.next()) {
			brand_code=rs.getString(1);
			isnew=rs.getString(2);
		}
		assertEquals(final_code, brand_code);
		assertEquals(final_isnew, isnew);
		} finally {
			try {
				if (rs != null) rs.close();
			} finally {
				try {
					if (cstmt != null) cstmt.close();
				} finally {
					conn.close();
				}
			}
		}
	}
}
