/*
 * Shows the M2M page without running a query: execute forwards straight to the same view that
 * QueryM2MAction renders, so no list, paging or date attributes are set.
 */
package com.jalnovia.ext.portlet.M2M.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewM2MAction extends Action{
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest req, HttpServletResponse res) throws Exception {
		return render(mapping, form, req, res);
	}
	
	public ActionForward render(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest req,
            HttpServletResponse res)
            throws Exception {
		
	   return mapping.findForward("portlet.ext.M2M.view");
	}
	
}
