/*
 * Reads every row of the aiolap table into AIReports entries that share one fixed group title and
 * link to olapFrame.jsp, carrying the stored OLAP link as a single query parameter.
 */
package com.jalnovia.report.ext.portlet.aiolap.service;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.report.ext.portlet.aireports.model.AIReports;
import com.belvavo.db.utils.Db;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class AIOLAPServiceUtil {
    /**
     * Wraps the single flat list in an outer list, giving the same list-of-lists shape as the KPI
     * and dynamic-report lists.
     */
    public static List getUserOLAP(String userID,String provID){
    	List list = new ArrayList();
        list.add(getAllOLAP());
        
        return list;
    }
    
    private static List getAllOLAP(){
    	List list = new ArrayList();
		String dySql = "select * from aiolap";
		Connection con = Db.getC3p0Con();
		ResultSet rs;
        try {
        	Statement st = con.createStatement();
			rs = st.executeQuery(dySql);
			if(rs!=null){
				String reportName;
				String parentName;
				String param;
				String link;
				while(rs.next()){
					parentName="集团客户OLAP分析";
					reportName=rs.getString("OLAPName");
					// A null OLAPLink makes replaceAll throw NullPointerException, which neither
					// catch handles, so it leaves the method after finally closes the connection.
					link=rs.getString("OLAPLink");
					// 将链接中的&替换为@，使其整体作为olapLink参数传递
					link = link.replaceAll("&","@");
					// Only the name is GBK-encoded; the link is added as is, so a.jsp?x=1&y=2
					// arrives as olapLink=a.jsp?x=1@y=2.
					param="../olap/olapFrame.jsp?olapName="+URLEncoder.encode(reportName, "GBK")+"&olapLink="+link;
					list.add(generateReport(parentName,reportName,param));
				}
			} else {
				return list;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} finally { Db.close(con); }
        return list;
    }
    

    
    public static AIReports generateReport(String no,String name,String link){
        AIReports report = new AIReports();
        report.setId(1);
        report.setRep_no(no);
        report.setRep_Name(name);
        report.setGroupId(14);
        report.setRep_link(link);
        return report;
    }
 
    /**
     * Same province expansion as the other services: "19999" yields all ExtConstant.prov_ids as
     * strings, anything else a one-element list.
     */
    public static List getUserPermission(String reportNO,String userID,String provID){
    	List list2 = new ArrayList();
    	if ("19999".equals(provID)) {
    		for (int j = 0; j < ExtConstant.prov_ids.length; j++) {
                list2.add(String.valueOf(ExtConstant.prov_ids[j]));
            }
    	} else {
    		list2.add(provID);
    	}
    	return list2;
    }
}
