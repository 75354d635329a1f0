/*
 * Answers log-table queries through Struts DispatchAction, which picks queryLog or queryUserLog by
 * a request parameter named in the action mapping. Both methods hand the submitted QueryLogForm to
 * LogQueryDB, calling setLogTotalRow first and then QueryLogList. They put the list in request
 * attribute "rstlog" and the form in "model", then forward to "log_result". Any exception prints
 * its stack trace and forwards to "error" with neither attribute set.
 */
package com.jalnovia.yjreport.imei.system.action;

import com.jalnovia.yjreport.imei.system.LogQueryDB;
import com.jalnovia.yjreport.imei.system.form.QueryLogForm;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * <p>
 * Title: 日志查询Action
 * </p>
 * <p>
 * Description: 日志查询Action
 * </p>
 */
public class QueryLogAction extends DispatchAction
{
     /**
      * 用来查询日志表中的数据
      */
     public ActionForward queryLog(ActionMapping Mapping,
               ActionForm form,
               HttpServletRequest request,
               HttpServletResponse httpServletResponse)
     {
          QueryLogForm queryLogForm = (QueryLogForm) form;
          LogQueryDB logquerydb = new LogQueryDB();
          ArrayList tradelog = null;
          //查询日志表中的信息列表
          try
          {
               // setLogTotalRow runs on the same form before QueryLogList, so whatever it stores
               // on the form is present both for the list query and for the page that renders
               // "model".
               logquerydb.setLogTotalRow(queryLogForm);
               tradelog = logquerydb.QueryLogList(queryLogForm);
          }catch (Exception ex)
          {
               ex.printStackTrace();
               return Mapping.findForward("error");
          }
          request.setAttribute("rstlog", tradelog);
          request.setAttribute("model", queryLogForm);
          return Mapping.findForward("log_result");
     }
     
     /**
      * 用户只能查询自己上传的日志信息
      */
     public ActionForward queryUserLog(ActionMapping Mapping,
               ActionForm form,
               HttpServletRequest request,
               HttpServletResponse httpServletResponse)
     {
          QueryLogForm queryLogForm = (QueryLogForm) form;
          LogQueryDB logquerydb = new LogQueryDB();
          // getSession creates a session if the request has none; in that case userName is absent
          // and the proposer set below is null.
          HttpSession session = request.getSession();
          String currentUser = (String)session.getAttribute("userName");
          // The session's user name replaces any proposer sent with the request, so the filter
          // value comes from the session rather than from the submitted form.
          queryLogForm.setProposer(currentUser);
          ArrayList tradelog = null;
          //查询日志表中的信息列表
          try
          {
               logquerydb.setLogTotalRow(queryLogForm);
               tradelog = logquerydb.QueryLogList(queryLogForm);
          }catch (Exception ex)
          {
               ex.printStackTrace();
               return Mapping.findForward("error");
          }
          request.setAttribute("rstlog", tradelog);
          request.setAttribute("model", queryLogForm);
          return Mapping.findForward("log_result");
     }
}
