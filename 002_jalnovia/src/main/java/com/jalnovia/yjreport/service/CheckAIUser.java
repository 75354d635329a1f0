/*
 * Counts the role-menu grants that link any of a user's roles to a module whose URL contains
 * "rptNo=" plus the report number. The semicolon-separated role IDs are rewritten as a comma list
 * for an IN clause. Null or empty input gives 0, and so does any database error.
 */
package com.jalnovia.yjreport.service;

import com.jalnovia.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class CheckAIUser {
	
    //验证登录用户是否具备访问引用客户榜单指标的权限 
	public static int checkAIUser(String roleID, String reportNo){
	    Connection conn = null;
	    PreparedStatement stat = null;
	    ResultSet rs = null;
        int count = 0;
	    
	    if (roleID == null || reportNo == null || roleID.equals("") || reportNo.equals("")){
    		return count;
    	}
    	
	    //引用客户榜单指标报表URL
	    String subURL = new StringBuffer().append("rptNo=").append(reportNo).toString(); 
	    
        String tempRoleID = "";
    	String[] roleIDArray = roleID.split(";");
    	
	    String roleIDAry = "";
    	for (int i=0;i<roleIDArray.length;i++){
    		if(roleIDArray[i].indexOf("_") > -1){
    			// A segment with an underscore anywhere in it loses its first character. So
    			// "10;_20" ends up as "10,20" once the trailing comma is cut below.
    			tempRoleID = roleIDArray[i].substring(1,roleIDArray[i].length());
    		}else{
    			tempRoleID = roleIDArray[i];
    		}
    		roleIDAry = new StringBuffer().append(roleIDAry).append(tempRoleID).append(",").toString();
    	}

    	roleID = roleIDAry.substring(0,roleIDAry.length()-1);
        
		String sql = new StringBuffer().append("SELECT COUNT(*) ROLECOUNT FROM dwportal.rep2005_role_menu WHERE ROLE_ID IN (").append(roleID).append(")")
			.append(" AND MODULE_ID IN (SELECT MODULE_ID FROM dwportal.rep2005_module_define WHERE MODULE_URL")
			.append(" LIKE ?)").toString();
        
        try{
			conn = DBAccess.getCheckConn();
			stat = conn.prepareStatement(sql);
			// Wrapping the URL text in % signs makes LIKE match it as a substring.
			stat.setString(1, new StringBuffer().append("%").append(subURL).append("%").toString());
			rs = stat.executeQuery();
		    
		    while (rs.next())
		    	count = rs.getInt("ROLECOUNT");
		    
        }catch(Exception e){
        	e.printStackTrace();
        }finally{
        	DBAccess.freeDB(conn,stat,rs);
        }
        
        return count;
    }
        
}
