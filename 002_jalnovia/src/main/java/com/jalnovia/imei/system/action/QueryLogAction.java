/*
 * Two DispatchAction handlers fetch backup log records for the search form: queryLog searches by
 * the proposer the user typed, and queryUserLog by the name held in the session. Both call
 * LogQueryDB.setLogTotalRow and then QueryLogList on the same QueryLogForm. They store the list as
 * "rstlog" and the form as "model" in the request, then forward to "log_result". Any exception is
 * printed and sends the user to "error".
 */
package com.jalnovia.imei.system.action;

import com.jalnovia.imei.system.LogQueryDB;
import com.jalnovia.imei.system.form.QueryLogForm;
import com.jalnovia.util.Utilities;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * <p>Title: 根据条件 综合查询备份日志</p>
 *
 * <p>Description: 根据条件 综合查询备份日志</p>
 */
public class QueryLogAction
    extends DispatchAction {
    /**
     * 按条件综合查询
     * @param mapping ActionMapping
     * @param form ActionForm
     * @param request HttpServletRequest
     * @param httpServletResponse HttpServletResponse
     * @return ActionForward
     */
    public ActionForward queryLog(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse httpServletResponse) {
        QueryLogForm queryLogForm = (QueryLogForm) form;
        // The typed name arrives as stored text; LogQueryDB converts it as it does the session's name.
        queryLogForm.setProposer(Utilities.UnicodeToGBK(queryLogForm.getProposer()));
        LogQueryDB logquerydb = new LogQueryDB();
        ArrayList tradelog = null;

        try {
            // setLogTotalRow runs first with the same form, so whatever it records on the form is
            // present when QueryLogList reads it and when the view reads "model".
            logquerydb.setLogTotalRow(queryLogForm);
            tradelog = logquerydb.QueryLogList(queryLogForm);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return mapping.findForward("error");
        }

        request.setAttribute("rstlog", tradelog);
        request.setAttribute("model", queryLogForm);

        return mapping.findForward("log_result");
    }

    /**
     *  终端厂商自助查询备份日志
     * @param mapping ActionMapping
     * @param form ActionForm
     * @param request HttpServletRequest
     * @param httpServletResponse HttpServletResponse
     * @return ActionForward
     */
    public ActionForward queryUserLog(ActionMapping mapping, ActionForm form,
                                      HttpServletRequest request,
                                      HttpServletResponse httpServletResponse) {
        QueryLogForm queryLogForm = (QueryLogForm) form;
        LogQueryDB logquerydb = new LogQueryDB();
        HttpSession session = request.getSession();
        String currentUser = (String) session.getAttribute("userName");
        // The session's userName overwrites any proposer sent with the request, so a submitted
        // value has no effect. If the session holds no userName, the proposer becomes null.
        queryLogForm.setProposer(currentUser);
        ArrayList tradelog = null;

        try {
            logquerydb.setLogTotalRow(queryLogForm);
            // Same order as in queryLog: the total-row call comes before the list query, both on
            // the form whose proposer was just replaced.
            tradelog = logquerydb.QueryLogList(queryLogForm);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return mapping.findForward("error");
        }

        request.setAttribute("rstlog", tradelog);
        request.setAttribute("model", queryLogForm);

        return mapping.findForward("log_result");
    }

}
