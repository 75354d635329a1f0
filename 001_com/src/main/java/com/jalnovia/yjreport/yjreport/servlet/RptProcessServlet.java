/*
 * Renders a report as HTML written straight into the response. It looks up the report definition
 * by rptNo, builds query conditions from the request, and chooses how to load indicator values by
 * the report's format type. Loaded rows go through insertBlank and are turned into HTML by
 * YJReportParser, and the page starts with the province completion notice from RptRunUtil. Empty
 * results and exceptions mentioning "does not exist" produce the parser's empty report. Other
 * failures go to error.jsp, and doPost delegates to doGet.
 */
package com.jalnovia.yjreport.yjreport.servlet;

import com.jalnovia.yjreport.yjreport.YJReportParser;
import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.ReportCond;
import com.jalnovia.yjreport.yjreport.bean.ReportError;
import com.jalnovia.yjreport.yjreport.bean.Reports;
import com.jalnovia.yjreport.yjreport.service.RptProcessService;
import com.jalnovia.yjreport.yjreport.service.RptRunUtil;
import com.jalnovia.yjreport.yjreport.util.ReportDigester;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RptProcessServlet extends HttpServlet {

    private static Log log = LogFactory.getLog(RptProcessServlet.class);

    private static final String CONTENT_TYPE = "text/html; charset=GBK";

    private Reports rpts = null;

    /**
     * Static, so it holds the time of the latest init call across instances of this servlet, in
     * milliseconds since the epoch.
     */
    public static long start;

    public void init() throws ServletException {
        start = System.currentTimeMillis();
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        // Set before any output so that the GBK charset applies to the writer obtained later.
        response.setContentType(CONTENT_TYPE);

        ReportError error = new ReportError();
        Report report = null;
        Reports rpts = null;

        Date d = new Date();
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                DateFormat.MEDIUM);

        boolean showEmptyReport = false;

        try {
            String rptNo = request.getParameter("rptNo");

            int count = 0;

            // 取出该报表的定义信息
            ReportDigester rd = new ReportDigester();
            rpts = rd.digesterObjects();

            report = rpts.getReport(rptNo);

            // 获得查询条件参数
            ReportCond rptcond = new ReportCond();
            rptcond.setDateType(request.getParameter("dateType"));// 日期类型
            rptcond.setDate(request.getParameter("date"));
            rptcond.setProvinceid(request.getParameter("province"));// 地区
            rptcond.setBrandid(request.getParameter("brand"));// 品牌

            // 设置查询条件
            RptProcessService rptProcess = new RptProcessService();

            report.setRepFieldList(rptProcess.getRepFieldReport(report));// 取报表必须字段

            // Format 1 stores its values in indis and format 2 in indiList, while formats 3 and 4
            // share the third loader; any other value ends at the error page.
            if ("1".equals(report.getRptFmtType())) {
                report.setIndis(rptProcess.getZbValueFromDatabaseOne(report,
                        rptcond));
                count = report.getIndis().size();

            } else if ("2".equals(report.getRptFmtType())) {
                report.setIndiList(rptProcess.getZbValueFromDatabaseTwo(report,
                        rptcond));
                count = report.getIndiList().size();

            } else if ("3".equals(report.getRptFmtType())) {
                report.setIndiList(rptProcess.getZbValueFromDatabaseThree(
                        report, rptcond));
                count = report.getIndiList().size();

            } else if ("4".equals(report.getRptFmtType())) {
                report.setIndiList(rptProcess.getZbValueFromDatabaseThree(
                        report, rptcond));
                count = report.getIndiList().size();

            } else {
                error.addError("报表类型错误");
                turnToErrorPage(error, request, response);
                return;
            }

            // Zero rows skips insertBlank and the parser and prints the empty report instead.
            if (count == 0) {// 如果没有取到数据
                showEmptyReport(report, rpts.getReportPath(), response);
                return;
            }

            rptProcess.insertBlank(report, rptcond, "&nbsp;");

            YJReportParser rptParser = new YJReportParser();
            String htmlReport = rptParser.parseReport(report, rpts
                    .getReportPath());
            PrintWriter out = response.getWriter();
            //提示全国各省调度完成情况
            String rptType = report.getRptFmtType();
            String dateType = rptcond.getDateType();
            String curDate = rptcond.getDate();
            String reportNo = report.getRptNo();
            RptRunUtil.showRunningProv(out, rptType, dateType, curDate,
                    reportNo);
            // The notice is written first so it appears above the report, and closing the writer
            // ends the response.
            out.println(htmlReport);
            out.close();
        } catch (Exception ex) {
            error.addError("出现异常错误:" + ex.getMessage());
            // The null checks limit this fallback to failures that happen after the definition was
            // found; earlier failures fall through to the error page.
            if (report != null && rpts != null && ex.getMessage() != null && ex.getMessage().indexOf("does not exist") != -1) {
                showEmptyReport(report, rpts.getReportPath(), response);
                return;
            }
            ex.printStackTrace();
            log.error("", ex);
        }

        // Only the catch above adds errors that get here, since the report-type error path returns
        // after its own forward.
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

    public void turnToErrorPage(ReportError error, HttpServletRequest request,
            HttpServletResponse response) {
        try {
            ServletContext sc = getServletContext();
            RequestDispatcher rdispatcher = null;

            rdispatcher = sc.getRequestDispatcher("/yjreport/error.jsp");
            request.setAttribute("error", error);

            rdispatcher.forward(request, response);
        } catch (Exception ex) {
            log.error("error at RptProcessServlet", ex);
            ex.printStackTrace();
        }

    }

    /**
     * Builds the empty layout from the report and the definition path, then writes the province
     * notice followed by that HTML.
     */
    public void showEmptyReport(Report report, String reportPath,
            HttpServletResponse response) {
        YJReportParser rptParser = new YJReportParser();

        String htmlReport = rptParser.parseEmptyReport(report, reportPath);
        PrintWriter out;
        try {
            out = response.getWriter();
            // Passing null for both the date type and the date makes RptRunUtil use the overload
            // that reads every province name, without filtering by run status.
            RptRunUtil.showRunningProv(out, report.getRptFmtType(),
                    null, null, report.getRptNo());
            out.println(htmlReport);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
