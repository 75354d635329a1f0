/*
 * Builds nested report menus from the aireports table. getUserReports first reads the ids of the
 * top-level rows (parent_no 0) through getParentReports. For each id it then fetches the child
 * rows through getReportsByParentNo and adds that child list as one element, so the result is a
 * list of lists of AIReports. generateReport turns each child row into an AIReports whose link
 * points at bodyFrame.jsp with the report number and a GBK URL-encoded name. Each query takes a
 * pooled connection from Db and closes it in a finally block, and getUserPermission separately
 * returns the province ids a caller may see.
 */
package com.jalnovia.report.ext.portlet.aireports.service;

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

public class AIReportsServiceUtil {

    public static List getUserReports(String userID, String provID) {
        List result = new ArrayList();
        List subList = null;

        // Parent ids come back in query order; an empty list gives an empty result.
        List parentNos = getParentReports();
        if (parentNos != null) {
            int parentNo;
            for (int j = 0; j < parentNos.size(); j++) {
                parentNo = ((Integer) parentNos.get(j)).intValue();

                subList = getReportsByParentNo(parentNo);
                // One inner list per parent, in the same order as the parent ids; a parent with no
                // child rows adds an empty list.
                result.add(subList);
            }
            return result;
        }else{
            return result;
       }
    }

    private static List getReportsByParentNo(int parentNo) {
        List result = new ArrayList();
        String dySql = "select * from aireports where parent_no=" + parentNo;
        Connection con=Db.getC3p0Con();
        Statement st;
		try {
			st = con.createStatement();
			ResultSet rs = st.executeQuery(dySql);
			if (rs != null) {
			while (rs.next()) {
				String parentName=rs.getString("repParent_name");
				String name=rs.getString("rep_Name");
				// The repParent_name column goes into the report's rep_no slot through
				// generateReport's first parameter, and the name is URL-encoded as GBK so
				// non-ASCII names survive in the query string.
				result.add(generateReport(parentName,name,"bodyFrame.jsp?rptNo=" + rs.getString("reportNo")+
						"&rptName="+URLEncoder.encode(name, "GBK")));
							}
				return result;
			}
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} finally { Db.close(con); }
        return result;
    }

    private static List getParentReports() {
        List result = new ArrayList();
        String dySql = "select * from aireports where parent_no=0";
        Connection con=Db.getC3p0Con();
        Statement st;
		try {
			st = con.createStatement();
			ResultSet rs = st.executeQuery(dySql);
			if (rs != null) {
			while (rs.next()) {
				// Only the id_ column is kept, and getUserReports passes each one to
				// getReportsByParentNo to match the parent_no of child rows.
				int id=rs.getInt("id_");
				result.add(new Integer(id));
				}
				return result;
			}
			} catch (SQLException e) {
			e.printStackTrace();
			} finally { Db.close(con); }
        return result;
    }

    /**
     * Every report gets id 1 and group id 14, so these two fields do not tell reports apart; no,
     * name and link are stored as given.
     */
    public static AIReports generateReport(String no, String name, String link) {
        AIReports report = new AIReports();
        report.setId(1L);
        report.setRep_no(no);
        report.setRep_Name(name);
        report.setGroupId(14L);
        report.setRep_link(link);
        return report;
    }

    public static List getUserPermission(String reportNO,  String userID, String provID) {
            // 返回所有省份ID
            List subList = new ArrayList();
            // Province id 19999 yields every entry of ExtConstant.prov_ids converted to strings;
            // any other value, including null, yields a one-element list holding provID itself.
            if ("19999".equals(provID)) {
                for (int j = 0; j < ExtConstant.prov_ids.length; j++) {
                        subList.add(String.valueOf(ExtConstant.prov_ids[j]));
                }
                return subList;
            }
            // 返回本省ID
            subList.add(provID);
            return subList;
    }
}
