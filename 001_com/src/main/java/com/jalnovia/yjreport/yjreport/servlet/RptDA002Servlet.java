/*
 * Serves the DA002 report view. It runs an access-check JSP, loads the report definition named by
 * the rptNo parameter, and fills its indicator list from the request's date, province and brand
 * conditions. It then forwards to da002.jsp with that list as the zbList attribute. No data, or an
 * exception whose message contains "does not exist", leads to the same JSP through
 * showEmptyReport. Any other exception is collected in a ReportError and sent to error.jsp, and
 * doPost simply delegates to doGet.
 */
package com.jalnovia.yjreport.yjreport.servlet;

import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.ReportCond;
import com.jalnovia.yjreport.yjreport.bean.ReportError;
import com.jalnovia.yjreport.yjreport.bean.Reports;
import com.jalnovia.yjreport.yjreport.log.Log;
import com.jalnovia.yjreport.yjreport.service.RptProcessService;
import com.jalnovia.yjreport.yjreport.util.ReportDigester;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** DA002报表展示servlet */
public class RptDA002Servlet extends HttpServlet {

    private static final String CONTENT_TYPE = "text/html; charset=GBK";
    private Reports rpts = null;

    public void init() throws ServletException {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        ReportError error = new ReportError();
        Report report = null;

        try {
            String rptNo = request.getParameter("rptNo");

            //处理权限问题
            ServletContext sc = getServletContext();
            RequestDispatcher rdispatcher = null;
            rdispatcher = sc.getRequestDispatcher("/yjreport/lib/jsp/checkAIUser.jsp");
            // include writes the check page's output into this response first, and processing then
            // continues here.
            rdispatcher.include(request, response);

            //取出该报表的定义信息
            ReportDigester rd = new ReportDigester();
            // Definitions are parsed anew on every request, and getReport picks this report by its
            // number.
            Reports rpts = rd.digesterObjects();

            int count = 0;//取到多少行数据

            report = rpts.getReport(rptNo);

            //设置查询条件
            ReportCond rptcond = new ReportCond();
            rptcond.setDateType(request.getParameter("dateType"));//日期类型
            rptcond.setDate(request.getParameter("date"));
            rptcond.setProvinceid(request.getParameter("province"));//省
            rptcond.setBrandid(request.getParameter("brand"));//品牌

            RptProcessService rptProcess = new RptProcessService();

            report.setRepFieldList(rptProcess.getRepFieldReport(report));

            // Only format type 4 loads rows here; for any other type count stays 0 and the empty
            // view is shown.
            if ("4".equals(report.getRptFmtType())) {
                report.setIndiList(rptProcess.getZbValueFromDatabaseThree(
                        report, rptcond));
                count = report.getIndiList().size();
            }

            if (count == 0) {//如果没有取到数据
                showEmptyReport(report, request, response);
                return;
            }
            // Runs only when at least one row was loaded, passing "&nbsp;" as the blank value.
            rptProcess.insertBlank(report, rptcond, "&nbsp;");

            //报表展示jsp显示
            sc = getServletContext();

            rdispatcher = null;
            rdispatcher = sc.getRequestDispatcher("/yjreport/reportview/da002.jsp");
            request.setAttribute("zbList", report.getIndiList());
            rdispatcher.forward(request, response);

        } catch (Exception ex) {
            Log.log_jspreport.info("error in RptDA002Servlet :"+ex.getMessage());
            error.addError("出现异常错误:" + ex.getMessage());
            // A message containing "does not exist" is treated as an empty result, so the user
            // sees the empty view rather than the error page.
            if (ex.getMessage() != null && ex.getMessage().indexOf("does not exist") != -1) {
                showEmptyReport(report, request, response);
                return;
            }
            ex.printStackTrace();

        }

        // Errors reach this point only from an exception other than the "does not exist" case,
        // since the empty and forwarded paths have already returned.
        if (error.size() > 0) {
            turnToErrorPage(error, request, response);
            return;
        }

    }

    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        doGet(request, response);

    }

    public void destroy() {
    }

    /**
     * Forwards to error.jsp with the collected messages in the "error" request attribute; if the
     * forward itself fails, that is only logged.
     */
    public void turnToErrorPage(ReportError error, HttpServletRequest request,
            HttpServletResponse response) {
        try {
            ServletContext sc = getServletContext();
            RequestDispatcher rdispatcher = null;
            rdispatcher = sc.getRequestDispatcher("/yjreport/error.jsp");

            request.setAttribute("error", error);

            rdispatcher.forward(request, response);
        } catch (Exception ex) {
            Log.log_jspreport.info("error in RptDA002Servlet :"+ex.getMessage());
            ex.printStackTrace();
        }

    }

    //显示空报表
    public void showEmptyReport(Report report, HttpServletRequest request,HttpServletResponse response) {
        // Forwards to the same view as a full report, with whatever indicator list the report
        // currently holds, which may be empty or never set.
        try {

            ServletContext sc = getServletContext();
            RequestDispatcher rdispatcher = null;
            rdispatcher = sc.getRequestDispatcher("/yjreport/reportview/da002.jsp");
            request.setAttribute("zbList", report.getIndiList());
            rdispatcher.forward(request, response);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
