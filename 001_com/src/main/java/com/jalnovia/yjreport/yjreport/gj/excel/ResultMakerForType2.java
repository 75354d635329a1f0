/*
 * Loads the indicator values of one report for one day or month from a per-month dimension table
 * and groups them by province. getResult builds the query from the helper's date type and creates
 * an empty list for every province in YJReportConstant.REP_PROVINCE_LIST. It then appends one Indi
 * per row to that province's list. A missing month table yields the map with empty lists; other
 * SQL errors become an IllegalStateException.
 */
package com.jalnovia.yjreport.yjreport.gj.excel;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Indi;
import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.ReportCondHelp;
import com.jalnovia.yjreport.yjreport.bean.Reports;
import com.jalnovia.yjreport.yjreport.database.DBAccess;
import com.jalnovia.yjreport.yjreport.service.RptCondService;
import com.jalnovia.yjreport.yjreport.util.ReportDigesterForGJ;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>结果HashMap的key为地区编号, value值为该地区下全部的指标</p>
 *
 * @see HashMap
 */
public class ResultMakerForType2 implements IResultMaker {

    /**
     * @see com.jalnovia.yjreport.yjreport.gj.excel.IResultMaker#getResult(Report, ReportCondHelp, String)
     */
    @Override
    public HashMap getResult(Report report, ReportCondHelp helper, String date) {
        String sql = "";
        String opTime = null;


        // The table name carries the month: a RepDay date keeps only its first six characters in
        // the name, while a RepMonth date is used whole.
        if ("RepDay".equals(helper.getDateType())) {
            sql = "select * from aibview.stat_dimrep_content_" + date.substring(0, 6) + " where rep_no=? ";
        } else if ("RepMonth".equals(helper.getDateType())) {
            sql = "select * from aibview.stat_dimrep_content_" + date + " where rep_no=? ";
        }

        if ("RepDay".equals(helper.getDateType())) {
            sql = sql + " and  cast(op_time as char(8))=?";
            opTime = date;

        } else if ("RepMonth".equals(helper.getDateType())) {
            sql = sql + " and  cast(op_time as char(8))=?";
            // For a month, op_time is matched against the month string followed by what
            // Utilities.getLastDayOfMonth returns, so only the month's closing day is read.
            opTime = date + Utilities.getLastDayOfMonth(date);
        }

        // Rows arrive ordered by province, indicator code and serial number, and each province
        // list keeps that order.
        sql = sql + " order by prov_id,zb_code,zb_serno";


        Connection con = null;
        PreparedStatement sm = null;
        ResultSet rs = null;
        HashMap temp = new HashMap();
        HashMap tempMap = null;

        //初始化地区代码的HashMap
        int length = YJReportConstant.REP_PROVINCE_LIST.size();
        // Every province gets an empty list up front, so provinces without rows still appear in
        // the result.
        for (int provNo = 0; provNo < length; provNo++) {
            tempMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(provNo);
            String provID = (String) tempMap.get("prov_id"); //地区编号
            ArrayList provList = new ArrayList();
            temp.put(provID, provList);
        }
        con = DBAccess.getConn();
        int sum = 0;
        try {
            sm = con.prepareStatement(sql);
            // Both parameters are bound only when the date type has set opTime.
            if (opTime != null) {
                sm.setString(1, report.getRptNo());
                sm.setString(2, opTime);
            }
            rs = sm.executeQuery();
            ArrayList list = null;
            while (rs.next()) {
                sum++;
                Indi currIndi = new Indi();
                currIndi.setProvinceID(rs.getString("prov_id"));
                currIndi.setZbCode(rs.getString("zb_code"));
                currIndi.setZbValue(rs.getString("zb_value"));
                list = (ArrayList) temp.get(currIndi.getProvinceID());
                // The row is added to the list created above for its prov_id.
                list.add(currIndi);
            }

        } catch (SQLException e) {
            // An error whose message contains "does not exist" is only printed, so a month with no
            // table gives an empty report.
            System.out.println("查询报表指标值时出现错误");
            e.printStackTrace();
            // 没有该月的表时照旧给出空报表
            if (e.getMessage() == null || e.getMessage().indexOf("does not exist") == -1)
                throw new IllegalStateException("查询报表指标值时出现错误", e);
        } finally {
            // Prints the row count and frees the connection, statement and result set in every
            // case.
            System.out.println("总记录条数：" + sum);
            DBAccess.freeDB(con, sm, rs);
        }
        return temp;
    }


    /**
     * Runs getResult for report GJ008 with the month string in the call and prints the number of
     * indicators stored under REP_PROVINCE_ALL.
     */
    public static void main(String[] args) {
        Reports rpts = null;
        ReportCondHelp helper = null;
        Report currReport = null;
        try {
            rpts = ReportDigesterForGJ.digesterObjects();
            currReport = rpts.getReport("GJ008");
            helper = RptCondService.genReportCond(currReport);
        } catch (Exception e) {
            System.out.println("××××读取报表信息错误××××");
            e.printStackTrace();
        }


        HashMap hm = new ResultMakerForType2().getResult(currReport, helper, "200704");
        ArrayList list = (ArrayList) hm.get(YJReportConstant.REP_PROVINCE_ALL);
        System.out.print("hello" + list.size());
    }

}
