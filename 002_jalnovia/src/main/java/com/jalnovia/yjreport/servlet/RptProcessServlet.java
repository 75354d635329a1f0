/*
 * Renders a report as HTML and writes it straight to the response. After including the user-check
 * page, it loads the report definitions, picks the report from the rptNo parameter and fills a
 * ReportCond from dateType, date, province and brand. It then loads indicator data through the
 * RptProcessService method that matches the report's format type. YJReportParser turns the filled
 * report and the definitions' report path into HTML, and an empty result or a "does not exist"
 * failure produces the parser's empty report instead. An unknown format type or any other
 * exception forwards a ReportError to the shared error JSP, and doPost delegates to doGet.
 */
package com.jalnovia.yjreport.servlet;

import com.jalnovia.yjreport.YJReportParser;
import com.jalnovia.yjreport.bean.Report;
import com.jalnovia.yjreport.bean.ReportCond;
import com.jalnovia.yjreport.bean.ReportError;
import com.jalnovia.yjreport.bean.Reports;
import com.jalnovia.yjreport.service.RptProcessService;
import com.jalnovia.yjreport.util.ReportDigester;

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
  private static final String CONTENT_TYPE = "text/html; charset=GBK";
  /**
   * Commons Logging logger shared by all instances, used to record exceptions with their stack
   * traces.
   */
  private static Log log = LogFactory.getLog(RptProcessServlet.class);
  private Reports rpts = null;
  public void init() throws ServletException {

      // Records the initialisation time in the static start field, which every instance of the
      // class shares.
      start = System.currentTimeMillis();

  }
 /**
  * Public and static, so any code can read the time stored by init; it stays 0 until init runs.
  */
 public static long start=0;

  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
          IOException {
      // Set before the include and before getWriter is called, so the writer obtained below
      // encodes in GBK.
      response.setContentType(CONTENT_TYPE);

      ReportError error = new ReportError();
      Report report = null;
      // Declared outside the try so the catch block can check it before attempting the empty
      // report.
      Reports rpts = null;
      Date tt = new Date();
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
      boolean showEmptyReport = false;
      try{

          String rptNo = request.getParameter("rptNo");

          ServletContext sc = getServletContext();
          RequestDispatcher rdispatcher = null;
          // 检查用户
          rdispatcher = sc.getRequestDispatcher("/lib/jsp/checkAIUser.jsp");
          rdispatcher.include(request,response);

          // count holds the number of loaded rows and decides between normal rendering and the
          // empty report.
          int count = 0;
          ReportDigester rd = new ReportDigester();
          rpts = rd.digesterObjects();
          report = rpts.getReport(rptNo);

          ReportCond rptcond = new ReportCond();
          rptcond.setDateType(request.getParameter("dateType"));
          rptcond.setDate(request.getParameter("date"));
          rptcond.setProvinceid(request.getParameter("province"));
          rptcond.setBrandid(request.getParameter("brand"));
          RptProcessService rptProcess = new RptProcessService();
          // for all report
          report.setRepFieldList(rptProcess.getRepFieldReport(report));
          // Format "1" fills the report's indis collection, while "2" and "3" fill indiList
          // through different service methods and "4" reuses the format-3 query. For example, type
          // "4" with three returned rows gives count 3 and takes the normal HTML path.
          if("1".equals(report.getRptFmtType())){
              report.setIndis(rptProcess.getZbValueFromDatabaseOne(report, rptcond)); //一维表
              count = report.getIndis().size();
          } else if("2".equals(report.getRptFmtType())){
              report.setIndiList(rptProcess.getZbValueFromDatabaseTwo(report, rptcond)); //二维表
              count = report.getIndiList().size();
          } else if ("3".equals(report.getRptFmtType())) { //三维表
              report.setIndiList(rptProcess.getZbValueFromDatabaseThree(report,
                      rptcond));
              count = report.getIndiList().size();
          } else if("4".equals(report.getRptFmtType())){
                report.setIndiList(rptProcess.getZbValueFromDatabaseThree(report,rptcond));
                count = report.getIndiList().size();
          } else {
              // Any other format type, including a null one, ends the request on the error page
              // without running a query.
              error.addError("报表类型错误");
              turnToErrorPage(error, request, response);
              return ;
          }
          // no found data in database, if count==0
          if(count==0){
              showEmptyReport(report,rpts.getReportPath(),response);
              return ;
          }
          // Blanks are inserted only after the empty check, with the HTML non-breaking-space
          // entity as the filler.
          rptProcess.insertBlank(report,rptcond,"&nbsp;");



          YJReportParser rptParser = new YJReportParser();
          String htmlReport = rptParser.parseReport(report,rpts.getReportPath());

          // The finished HTML is printed in one call and the writer is closed, which ends the
          // output for this request.
          PrintWriter out = response.getWriter();
          out.println(htmlReport);
          out.close();
          tt = new Date();
      }catch(Exception ex){
          error.addError("出现异常错误:"+ex.getMessage());
          // The empty report needs both the report and the definitions' path, so it is only
          // attempted when both were loaded before the failure and the message contains "does not
          // exist".
          if(report!=null && rpts!=null && ex.getMessage()!=null && ex.getMessage().indexOf("does not exist")!=-1){// display empty report
            showEmptyReport(report,rpts.getReportPath(),response);
            return ;
          }
          ex.printStackTrace();
          log.error("", ex);
        // error always holds the entry added at the top of this block, so every other exception
        // reaches the error page.
        if (error.size() > 0) {
            turnToErrorPage(error, request, response);
            return;
        }
      }
  }


  public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
          IOException {
    doGet(request,response);
  }

  public void destroy() {
  }

  /**
   * Writes the parser's empty-report HTML for the given report and path, then closes the writer;
   * an IOException is only printed.
   */
  public void showEmptyReport(Report report, String reportPath, HttpServletResponse response){
     YJReportParser rptParser = new YJReportParser();
     String htmlReport = rptParser.parseEmptyReport(report,reportPath);

     try{
         PrintWriter out = response.getWriter();
         out.println(htmlReport);
         out.close();
     }catch(IOException ex){
         ex.printStackTrace();
     }
  }

  /**
   * Stores the errors as the "error" request attribute and forwards to the error JSP; a failed
   * forward is logged with its stack trace.
   */
  public void turnToErrorPage(ReportError error, HttpServletRequest request, HttpServletResponse response){
      try{
          ServletContext sc = getServletContext();
          RequestDispatcher rdispatcher = null;
          rdispatcher = sc.getRequestDispatcher("/yjreport/error.jsp");
          request.setAttribute("error",error);
          rdispatcher.forward(request,response);
      }catch(Exception ex){
          log.error("error at RptProcessServlet",ex);

          ex.printStackTrace();
      }
  }
}
