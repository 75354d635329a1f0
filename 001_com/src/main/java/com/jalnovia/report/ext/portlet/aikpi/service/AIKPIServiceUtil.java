/*
 * Reads KPI links from the aikpi table in two levels: ids of rows with parentNo 0, then for each
 * id the rows under it, each turned into an AIReports entry pointing at kpiFrame.jsp. Each query
 * uses its own pooled connection, closed in finally.
 */
package com.jalnovia.report.ext.portlet.aikpi.service;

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

public class AIKPIServiceUtil {
    /**
     * The result is a list of lists, one per top-level row; a group whose query fails or finds
     * nothing still contributes an empty inner list.
     */
    public static List getUserKPI(String userID,String provID){
        List list = new ArrayList();
        List parent = getParentKPI();
        int parentNo = 0;
        if (parent != null){
            for (int j = 0; j < parent.size(); j++) {
                parentNo = ((Integer)parent.get(j)).intValue();
                List dyrep = getKPIByParentNo(parentNo);
                
                list.add(dyrep);
            }
        } else {
            return list;
        }
        
        return list;
    }
    
    private static List getKPIByParentNo(int parentNo){
    	List list = new ArrayList();
		String dySql = "select * from aikpi where parentNo="+parentNo;
		Connection con = Db.getC3p0Con();
		ResultSet rs;
        try {
        	Statement st = con.createStatement();
			rs = st.executeQuery(dySql);
			if(rs!=null){
				String reportName;
				String parentName;
				String param;
				while(rs.next()){
					parentName=rs.getString("KPIParentName");
					reportName=rs.getString("KPIName");
					// For example KPINo K01 gives ../kpi/kpiFrame.jsp?kpiNo=K01&kpiName= plus the
					// GBK-encoded name; only the name is encoded.
					param="../kpi/kpiFrame.jsp?kpiNo="+rs.getString("KPINo")+"&kpiName="+URLEncoder.encode(reportName, "GBK");
					list.add(generateReport(parentName,reportName,param));
				}
			} else {
				return list;
			}
		} catch (SQLException e) {
			// Rows read before an exception stay in the returned list.
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} finally { Db.close(con); }
        return list;
    }
    
    
    private static List getParentKPI(){
    	List list = new ArrayList();
		String dySql = "select * from aikpi where parentNo=0";
		Connection con = Db.getC3p0Con();
		ResultSet rs;
        try {
        	Statement st = con.createStatement();
			rs = st.executeQuery(dySql);
			if(rs!=null){
				int parentID;
				while(rs.next()){
					parentID=rs.getInt("id_");
					// Boxed into Integer because the raw List holds objects; getUserKPI casts back
					// and calls intValue.
					list.add(new Integer(parentID));
				}
			} else {
				return list;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally { Db.close(con); }
        return list;
    }
    

    
    /**
     * Fixed id 1 and groupId 14 on every entry; the KPI parent name is stored as rep_no.
     */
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
     * Province "19999" becomes the full ExtConstant.prov_ids list as strings; any other code, null
     * included, is returned alone; the other two arguments do not affect the result.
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
