/*
 * Struts action that runs a paged terminal search through QueryManager.QueryTerminalList and
 * forwards to "result" with the rows as "list" and the form as "model". The form goes in after the
 * query, so the view sees any device-type and terminal-ID values the manager split out of it.
 */
package com.jalnovia.imei.query.action;

import com.jalnovia.imei.query.QueryManager;
import com.jalnovia.imei.query.form.TerminalPropForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class QueryListAction extends Action {

     /**
      * execute:
      *
      * @param mapping ActionMapping
      * @param form ActionForm
      * @param request HttpServletRequest
      * @param response HttpServletResponse
      * @return ActionForward
      */
     public ActionForward execute(ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) {
         TerminalPropForm terminalPropForm = (TerminalPropForm) form;
         QueryManager manager = QueryManager.getInstance();
         List list = null;
        try {
            list = manager.QueryTerminalList(terminalPropForm);
        } catch (Exception ex) {
            // Failure is only printed; "result" is still shown with a null list.
            ex.printStackTrace();

        }
        request.setAttribute("list", list);
         request.setAttribute("model", terminalPropForm);
         return mapping.findForward("result");
     }
 }
