/*
 * Reports which provinces have not yet delivered data for a report run, and prints an HTML notice
 * about it. showRunningProv picks one of two getUnFinishedProv overloads. With a date type or a
 * date, it queries the province reference table for provinces absent from that month's content
 * table. Otherwise it takes every province name. Each query gets a connection from DBAccess and
 * returns it through freeDB in a finally block. A SQL failure yields null, which showRunningProv
 * turns into printing nothing.
 */
package com.jalnovia.yjreport.yjreport.service;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RptRunUtil {
    /**
     * Builds the content table name from the report type and the first six characters of curDate,
     * so curDate needs at least six characters; e.g. rptType "2" with "200904" gives
     * AIBVIEW.stat_dimrep_content_200904, and any other type gives the stat_rep_content_ table.
     */
    public static List getUnFinishedProv(String rptType, String dateType,
            String curDate, String rptNo) {
        List unFinished = new ArrayList();
        String provName = null;
        String tableName = "AIBVIEW";
        if ("2".equals(rptType)) {// 多维
            tableName += ".stat_dimrep_content_";
        } else {// 非多维
            tableName += ".stat_rep_content_";
        }
        String yearMonth = curDate.substring(0, 6);
        if (!yearMonth.matches("\\d{6}")) {// 表名无法参数化，只接受数字年月
            // A non-numeric prefix returns an empty list, which showRunningProv reads as every
            // province being done.
            return unFinished;
        }
        tableName += yearMonth;

        String sql = "select cmcc_prov_prvd_nm provName from dwppara.ref_dm_cmcc_prov_prvd_cd where cmcc_prov_prvd_id not in( select distinct prov_id from "
                + tableName + " where rep_no=?";
        // Only RepDay and RepMonth add the op_time condition and a second bind value; any other
        // date type filters on rep_no alone.
        if ("RepDay".equals(dateType)) {
            sql += " and  cast(op_time as char(8))=?";
        } else if ("RepMonth".equals(dateType)) {
            sql += " and  cast(op_time as char(8))=?";
        }
        sql += ")";

        Connection con = DBAccess.getConn();
        PreparedStatement st = null;
        ResultSet rs = null;

        try {

            st = con.prepareStatement(sql);
            st.setString(1, rptNo);
            if ("RepDay".equals(dateType)) {
                st.setString(2, curDate);
            } else if ("RepMonth".equals(dateType)) {
                // For months, the date is completed with the value getLastDayOfMonth returns, so
                // it can be compared with the eight-character op_time.
                st.setString(2, curDate + Utilities.getLastDayOfMonth(curDate));
            }
            rs = st.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    provName = rs.getString("provName");
                    unFinished.add(provName);
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            DBAccess.freeDB(con, st, rs);
        }

        return unFinished;
    }

    /**
     * Both arguments are ignored; the list holds every province name in the reference table, so
     * the caller counts all of them as unfinished.
     */
    public static List getUnFinishedProv(String rptType, String rptNo) {
        List unFinished = new ArrayList();
        String provName = null;

        String sql = "select cmcc_prov_prvd_nm provName from dwppara.ref_dm_cmcc_prov_prvd_cd";

        Connection con = DBAccess.getConn();
        PreparedStatement st = null;
        ResultSet rs = null;

        try {

            st = con.prepareStatement(sql);
            rs = st.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    provName = rs.getString("provName");
                    unFinished.add(provName);
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            DBAccess.freeDB(con, st, rs);
        }

        return unFinished;
    }

    public static void showRunningProv(PrintWriter out, String rptType,
            String dateType, String curDate, String reportNo) {

        List provs = null;
        if (dateType == null && curDate == null) {//不按条件查询
            provs = getUnFinishedProv(rptType, reportNo);
        } else {//按时间有单位查询
            provs = getUnFinishedProv(rptType, dateType, curDate, reportNo);
        }

        if (provs == null) {// 调度情况查不到时不提示
            return;
        }
        // The total is fixed at 31 provinces, so finished is 31 minus the missing names; e.g. 3
        // missing gives 28, plus an extra line naming those 3.
        int finished = 31;
        String provStr = "";
        if (provs != null) {
            finished = 31 - provs.size();
            for (int j = 0; j < provs.size(); j++) {
                provStr += provs.get(j) + ",";
            }
        }
        // Drops the trailing comma, turning "a,b," into "a,b"; with no names there is no comma and
        // the string stays empty.
        if (provStr.indexOf(",") != -1) {
            provStr = provStr.substring(0, provStr.length() - 1);
        }
        out
                .println("<font size='3'><strong>&nbsp;&nbsp;全国数据已完成调度<span style='color:#FE8F00;'>"
                        + finished + "</span>个省</strong></font>");
        if (finished != 31) {
            out
                    .println("<font size='3'><strong>，尚缺<font color='red'>"
                            + provStr + "</font>省。</strong></font>");
        }
    }

    public static void main(String args[]) {

        getUnFinishedProv("1", "RepMonth", "200904", "GP021");

    }

}
