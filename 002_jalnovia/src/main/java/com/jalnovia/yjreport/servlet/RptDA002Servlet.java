/*
 * Serves report views for a single report format. It first includes a user-check page, then loads
 * the report definitions and picks the report named by the rptNo parameter. It builds query
 * conditions from the dateType, date, province and brand parameters and asks RptProcessService for
 * field and indicator data. Only format type "4" is queried; the loaded list is padded and
 * forwarded to the da002 JSP as the zbList request attribute. When no rows come back, or an
 * exception message contains "does not exist", the same JSP is shown through showEmptyReport,
 * while other exceptions are collected in a ReportError and forwarded to the shared error page.
 */
package com.jalnovia.yjreport.servlet;

import com.jalnovia.yjreport.bean.Report;
import com.jalnovia.yjreport.bean.ReportCond;
import com.jalnovia.yjreport.bean.ReportError;
import com.jalnovia.yjreport.bean.Reports;
import com.jalnovia.yjreport.log.Log;
import com.jalnovia.yjreport.service.RptProcessService;
import com.jalnovia.yjreport.util.ReportDigester;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RptDA002Servlet extends HttpServlet {
  private static final String CONTENT_TYPE = "text/html; charset=GBK";
  private Reports rpts = null;
  public void init() throws ServletException {
  }



  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
          IOException {
      ReportError error = new ReportError();
      Report report = null;
      try{
          String rptNo = request.getParameter("rptNo");

          ServletContext sc = getServletContext();
          RequestDispatcher rdispatcher = null;
          // 检查用户
          rdispatcher = sc.getRequestDispatcher("/lib/jsp/checkAIUser.jsp");
          // The check page is included, not forwarded, so its output and any request changes come
          // first and processing then continues here.
          rdispatcher.include(request,response);

          ReportDigester rd = new ReportDigester();
          // Report definitions are read afresh through ReportDigester on every request.
          Reports rpts = rd.digesterObjects();
          // count stays 0 unless a query runs below, and it decides between the data view and the
          // empty view.
          int count = 0;
          report = rpts.getReport(rptNo);

          ReportCond rptcond = new ReportCond();
          rptcond.setDateType(request.getParameter("dateType"));
          rptcond.setDate(request.getParameter("date"));
          rptcond.setProvinceid(request.getParameter("province"));
          rptcond.setBrandid(request.getParameter("brand"));

          RptProcessService rptProcess = new RptProcessService();
          // for all report
          report.setRepFieldList(rptProcess.getRepFieldReport(report));


              // Only format type "4" is loaded here; for "1", "3" or any other value count stays 0
              // and the request ends in the empty view.
              if("4".equals(report.getRptFmtType())){
                    report.setIndiList(rptProcess.getZbValueFromDatabaseThree(report,rptcond));
                    count = report.getIndiList().size();
              }

          // no found data in database, if count==0
          if(count==0){
              showEmptyReport(report,request,response);
              return ;
          }
          // Asks the service to insert blanks, passing the HTML non-breaking-space entity as the
          // filler value, and only after the empty check has passed.
          rptProcess.insertBlank(report,rptcond,"&nbsp;");

          sc = getServletContext();
          rdispatcher = null;
          rdispatcher = sc.getRequestDispatcher("/yjreport/reportview/da002.jsp");
          request.setAttribute("zbList",report.getIndiList());
          rdispatcher.forward(request,response);
      }catch(Exception ex){
          Log.log_jspreport.info("error in RptDA002Servlet :"+ex.getMessage());
          error.addError("出现异常错误:"+ex.getMessage());
          // A message containing "does not exist" is treated as missing data rather than an error,
          // so the empty view is shown and the error page is skipped.
          if(ex.getMessage()!=null && ex.getMessage().indexOf("does not exist")!=-1){// display empty report
            showEmptyReport(report,request,response);
            return ;
          }
          ex.printStackTrace();
      }

      // error only receives entries in the catch block, so the error page appears only after an
      // exception outside the "does not exist" case.
      if(error.size()>0){
          turnToErrorPage(error,request,response);
      }
  }

  public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
          IOException {
    doGet(request,response);
  }

  public void destroy() {
  }

  /**
   * Forwards to the same JSP as the data path, passing whatever indicator list the report
   * currently holds; exceptions during the forward are only printed.
   */
  public void showEmptyReport(Report report, HttpServletRequest request, HttpServletResponse response){
        try {
            ServletContext sc = getServletContext();
            RequestDispatcher rdispatcher = sc.
                    getRequestDispatcher("/yjreport/reportview/da002.jsp");
            request.setAttribute("zbList", report.getIndiList());
            rdispatcher.forward(request, response);
        }
        catch (Exception ex2) {
           ex2.printStackTrace();
        }
    }

  /**
   * Puts the collected errors in the request under "error" and forwards to the error JSP; a failed
   * forward is logged and printed, and the response is left as it is.
   */
  public void turnToErrorPage(ReportError error, HttpServletRequest request, HttpServletResponse response){
      try{
          ServletContext sc = getServletContext();
          RequestDispatcher rdispatcher = null;
          rdispatcher = sc.getRequestDispatcher("/yjreport/error.jsp");
          request.setAttribute("error",error);
          rdispatcher.forward(request,response);
      }catch(Exception ex){
          Log.log_jspreport.info("error in RptDA002Servlet :"+ex.getMessage());
          ex.printStackTrace();
      }
  }
}
