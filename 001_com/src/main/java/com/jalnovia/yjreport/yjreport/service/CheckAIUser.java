/*
 * Checks report access by counting role-menu rows that link any of the semicolon-separated role
 * IDs to a module whose URL carries rptNo=<report number>; zero means no match, empty input or a
 * query error.
 */
package com.jalnovia.yjreport.yjreport.service;

import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class CheckAIUser
{
	
	/**
	 * 判断roleID是否能看RPTNO的报表。
	 * 返回角色菜单中匹配该报表的记录数；参数为空或查询出错时返回0
	 */
	public static int checkAIUser(String roleID, String reportNo)
	{
		Connection conn = null;
		PreparedStatement stat = null;
		ResultSet rs = null;
		int count=0;
		
		if (roleID==null || reportNo==null || roleID.equals("") || reportNo.equals("")) return count;
		
		// Escapes !, % and _ with ! so the report number matches literally under ESCAPE '!'; e.g.
		// A_1 becomes rptNo=A!_1.
		String subURL = "rptNo=" + reportNo.replace("!", "!!").replace("%", "!%").replace("_", "!_");
		String tempRoleID = "";
		String[] roleIDArray = roleID.split(";");
		String[] roleIDValues = new String[roleIDArray.length];
		String roleIDAry = "";
		for(int i=0;i<roleIDArray.length;i++)
		{
			// A role containing an underscore loses its first character before trimming; each role
			// adds one ? placeholder.
			if(roleIDArray[i].indexOf("_")>-1)
				tempRoleID = roleIDArray[i].substring(1,roleIDArray[i].length());
			else
				tempRoleID = roleIDArray[i];
			roleIDValues[i] = tempRoleID.trim();
			roleIDAry += "?,";
		}
		String rolePlaceholders = roleIDAry.substring(0,roleIDAry.length()-1);
		String sql = "SELECT COUNT(*) ROLECOUNT FROM dwportal.rep2005_role_menu "+
						 "WHERE ROLE_ID IN ("+rolePlaceholders+")"+
					   " AND MODULE_ID IN ("+
						"SELECT MODULE_ID FROM dwportal.rep2005_module_define "+
						"WHERE (MODULE_URL LIKE ? ESCAPE '!' OR MODULE_URL LIKE ? ESCAPE '!'))";
		try
		{
			conn = DBAccess.getCheckConn();
			stat = conn.prepareStatement(sql);
			int idx = 1;
			for(int i=0;i<roleIDValues.length;i++)
			{
				stat.setString(idx++, roleIDValues[i]);
			}
			// The two patterns match URLs that end with the parameter or continue with &, so
			// rptNo=A1 does not match a URL holding rptNo=A12.
			stat.setString(idx++, "%" + subURL);
			stat.setString(idx, "%" + subURL + "&%");
			rs = stat.executeQuery();
			while (rs.next()){
				count = rs.getInt("ROLECOUNT");				
				}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			DBAccess.freeDB(conn, stat, rs);
		}
		
		return count;
		
	}
}
