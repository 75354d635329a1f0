/*
 * Struts action that shows the query-condition page, filling its brand and device-type choices
 * from QueryDB.QueryTrademarkDevicetypeList. Errors are printed and swallowed, so the page is
 * forwarded to in every case, possibly with null or partial lists.
 */
package com.jalnovia.imei.query.action;

import com.jalnovia.imei.query.QueryDB;
import com.jalnovia.imei.query.form.TerminalPropForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class QueryConditionAction extends Action {

    /**
     * execute:
     *
     * @param mapping ActionMapping
     * @param form ActionForm
     * @param request HttpServletRequest
     * @param httpServletResponse HttpServletResponse
     * @return ActionForward
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse httpServletResponse) {

        TerminalPropForm terminalPropForm2 = (TerminalPropForm) form;
        // A fresh QueryDB is built here; the form cast above is overwritten in the loop and not
        // used for the query.
        QueryDB querydb = new QueryDB();
        List brand = null;
        ArrayList trademakeDevicetype = null;
        try {

            trademakeDevicetype = querydb.QueryTrademarkDevicetypeList();

            brand = new ArrayList();
            // A null result from the query throws here and lands in the catch; each group's
            // element 0 is cast to TerminalPropForm and kept as that group's brand entry.
            for (int i = 0; i < trademakeDevicetype.size(); i++) {
                ArrayList tmparr = (ArrayList) trademakeDevicetype.get(i);
                terminalPropForm2 = (TerminalPropForm) tmparr.get(0);
                brand.add(terminalPropForm2);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Both attributes are set even after a failure.
        request.setAttribute("brand", brand);
        request.setAttribute("devicetype", trademakeDevicetype);
        return mapping.findForward("queryCondition");
    }
}
