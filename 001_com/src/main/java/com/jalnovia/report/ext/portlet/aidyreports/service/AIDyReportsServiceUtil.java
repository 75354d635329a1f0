/*
 * Builds a two-level list of dynamic reports from the aidynamicreport table: top-level row ids
 * come first, then each id's child rows become AIReports entries linking to dyreportConn.jsp. Each
 * query takes its own pooled connection and closes it in finally.
 */
package com.jalnovia.report.ext.portlet.aidyreports.service;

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

public class AIDyReportsServiceUtil {
    /**
     * Returns one inner list per top-level row, in query order; an inner list is empty when that
     * row has no children or its query failed.
     */
    public static List getUserDyReports(String userID,String provID){
        List list = new ArrayList();
        List parent = getParentDyReports();
        int parentNo = 0;
        if (parent != null){
            for (int j = 0; j < parent.size(); j++) {
                parentNo = ((Integer)parent.get(j)).intValue();
                List dyrep = getDyReportsByParentNo(parentNo);
                
                list.add(dyrep);
            }
        } else {
            return list;
        }
        
        return list;
    }
    
    private static List getDyReportsByParentNo(int parentNo){
    	List list = new ArrayList();
		String dySql = "select * from aidynamicreport where parent_no="+parentNo;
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
					parentName=rs.getString("repParent_name");
					reportName=rs.getString("rep_Name");
					// The report number goes in as is and the name is GBK URL-encoded, so reportNo
					// 7 gives ../dyreport/dyreportConn.jsp?rptNo=7&rptName= followed by the
					// encoded name.
					param="../dyreport/dyreportConn.jsp?rptNo="+rs.getString("reportNo")+"&rptName="+URLEncoder.encode(reportName, "GBK");
					list.add(generateReport(parentName,reportName,param));
				}
			} else {
				return list;
			}
		} catch (SQLException e) {
			// A failure part-way leaves the rows already added in the returned list, and finally
			// still closes the connection.
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} finally { Db.close(con); }
        return list;
    }
    
    
    private static List getParentDyReports(){
    	List list = new ArrayList();
		String dySql = "select * from aidynamicreport where parent_no=0";
		Connection con = Db.getC3p0Con();
		ResultSet rs;
        try {
        	Statement st = con.createStatement();
			rs = st.executeQuery(dySql);
			if(rs!=null){
				int parentID;
				while(rs.next()){
					parentID=rs.getInt("id_");
					// These ids are the parent numbers getUserDyReports passes to
					// getDyReportsByParentNo.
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
     * Every entry gets id 1 and groupId 14; callers pass the parent name as no, so it lands in
     * rep_no.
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
     * Code "19999" expands to every ExtConstant.prov_ids value as a string; any other value, null
     * included, comes back as a one-element list; reportNO and userID don't change the result.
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
