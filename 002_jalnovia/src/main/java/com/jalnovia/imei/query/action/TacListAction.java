/*
 * Struts action that loads one terminal's details and TAC codes, then picks the view from the
 * form's action value. For the update action, QueryManager fills the form, including its
 * comma-joined TAC string and array, and the request also gets each property-code list from
 * ImeiConstant for the edit page. Every other action gets the TAC codes back as a list. Any query
 * failure forwards to "error"; otherwise the list and form are stored as "list" and "model" before
 * forwarding.
 */
package com.jalnovia.imei.query.action;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.query.QueryManager;
import com.jalnovia.imei.query.form.TerminalPropForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TacListAction extends Action {

    /**
     * execute:
     *
     * @param mapping ActionMapping
     * @param actionForm ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward
     */

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm actionForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response) {

        TerminalPropForm form = (TerminalPropForm) actionForm;
        // A null action throws NullPointerException at the first comparison below.
        String action = form.getAction();
        QueryManager manager = QueryManager.getInstance();
        List list = null;
        if (action.equals(ImeiConstant.action_updateprop)) {
            try {

                // This overload returns nothing, so list stays null on this path and the TAC
                // values reach the view only through the form.
                manager.QueryDetail(form, action);
                // Each attribute is named after the ImeiConstant field it carries, one per
                // property code.
                request.setAttribute("propcdNetfrequency",
                                     ImeiConstant.propcdNetfrequency);

                request.setAttribute("propcdScreenPara",
                                     ImeiConstant.propcdScreenPara);

                request.setAttribute("propcdColorDegree",
                                     ImeiConstant.propcdColorDegree);

                request.setAttribute("propcdCarrierFrequency",
                                     ImeiConstant.propcdCarrierFrequency);

                request.setAttribute("propcdIsCustomize",
                                     ImeiConstant.propcdIsCustomize);

                request.setAttribute("propcdNetMode",
                                     ImeiConstant.propcdNetMode);
                request.setAttribute("propcdChordNum",
                                     ImeiConstant.propcdChordNum);

                request.setAttribute("propcdOs", ImeiConstant.propcdOs);
                request.setAttribute("propcdWap",
                                     ImeiConstant.propcdWap);

                request.setAttribute("propcdCameras",
                                     ImeiConstant.propcdCameras);
                request.setAttribute("propcdJavaVersion",
                                     ImeiConstant.propcdJavaVersion);
                request.setAttribute("propcdRadio",
                                     ImeiConstant.propcdRadio);
                request.setAttribute("propcdSMediaType",
                                     ImeiConstant.propcdSMediaType);
                request.setAttribute("propcdMediaFormat",
                                     ImeiConstant.propcdMediaFormat);
                request.setAttribute("propcdStyle",
                                     ImeiConstant.propcdStyle);
                request.setAttribute("propcdTradeMark",
                                     ImeiConstant.propcdTradeMark);
                request.setAttribute("propcdConnectMode",
                                     ImeiConstant.propcdConnectMode);

            } catch (Exception ex1) {
                ex1.printStackTrace();
                // Returning here skips setting "list" and "model", so the error page gets neither.
                return mapping.findForward("error");
            }
        } else {
            try {
                // The delete action also comes through here, so its page receives the TAC codes as
                // "list".
                list = manager.QueryDetail(form);
            } catch (Exception ex) {
                ex.printStackTrace();
                return mapping.findForward("error");

            }
        }
        request.setAttribute("list", list);
        request.setAttribute("model", form);

        // Delete shares the list branch above with plain listing and differs only in the page
        // chosen here.
        if (action.equals(ImeiConstant.action_updateprop))
            return mapping.findForward("updateData");
        else if (action.equals(ImeiConstant.action_deleteprop))
            return mapping.findForward("deleteData");
        else
            return mapping.findForward("taclist");
    }
}
