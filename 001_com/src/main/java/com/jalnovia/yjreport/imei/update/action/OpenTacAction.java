/*
 * Lists the TACs for a chosen trademark. It cuts the form's trademark ID to its first nine
 * characters and queries QueryDB with the form. The list and the form are placed in the request
 * for the "tacno" page.
 */
package com.jalnovia.yjreport.imei.update.action;

import com.jalnovia.yjreport.imei.query.QueryDB;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 查询品牌对应的TAC列表
 * 
 */
public class OpenTacAction extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response) {
        TerminalPropForm form = (TerminalPropForm) actionForm;

        QueryDB db = QueryDB.getInstance();
        
        // Expects an ID of at least nine characters; the cut runs outside the try, so a shorter ID
        // is not routed to the error page.
        String tradeMarkID = form.getTradeMarkID().substring(0, 9);
		form.setTradeMarkID(tradeMarkID);
		List list = null;
		// A failed query ends on the error page.
		try {
			 list = db.QueryTacList(form);

		} catch (Exception e) {
			return mapping.findForward("error");
		}
		// The trimmed ID stays in the form passed back as model.
		request.setAttribute("list", list);
		request.setAttribute("model", form);

		return mapping.findForward("tacno");
    }
}
