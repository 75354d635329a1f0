/*
 * Lists the TACs of a chosen brand: the submitted trademark id is cut to its first nine characters
 * and stored back on the form, the TAC list is queried through QueryDB, and both the list and the
 * form go to the "tacno" view as request attributes.
 */
package com.jalnovia.imei.update.action;

import com.jalnovia.imei.query.QueryDB;
import com.jalnovia.imei.query.form.TerminalPropForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OpenTacAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm actionForm, 
            HttpServletRequest request, HttpServletResponse response) {
		TerminalPropForm form = (TerminalPropForm)actionForm;
		QueryDB db = QueryDB.getInstance();
		// substring(0,9) throws for ids shorter than nine characters, so the submitted value must
		// have at least that many; anything after the ninth is dropped.
		String tradeMarkID = form.getTradeMarkID().substring(0,9);
		
		form.setTradeMarkID(tradeMarkID);
		
		List list = null;
		try {
			list = db.QueryTacList(form);
		} catch (Exception ex) {
			return mapping.findForward("error");
		}
		
		request.setAttribute("list",list);
		request.setAttribute("model",form);
		return mapping.findForward("tacno");
	}
}
