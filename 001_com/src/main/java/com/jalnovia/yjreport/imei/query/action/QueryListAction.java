/*
 * Struts action for the query result page: it passes the submitted TerminalPropForm to
 * QueryManager.QueryTerminalList and forwards to result, with the rows as list and the form as
 * model.
 */
package com.jalnovia.yjreport.imei.query.action;

import com.jalnovia.yjreport.imei.query.QueryManager;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
*查询列表对应action
*/
public class QueryListAction extends Action
{
	public QueryListAction()
	{
		
	}
	
	public ActionForward  execute(ActionMapping mapping,ActionForm form,HttpServletRequest  request,   HttpServletResponse httpServletResponse)
	{
		TerminalPropForm terminalPropForm = (TerminalPropForm)form;
		QueryManager manager = QueryManager.getInstance();
		List list =null;
		try{
			list = manager.QueryTerminalList(terminalPropForm);
		}
		catch(Exception ex)
		{
			// A failed query is only printed; the page still gets the model and a null list.
			ex.printStackTrace();	
		}
		request.setAttribute("list",list);
		request.setAttribute("model",terminalPropForm);
		return mapping.findForward("result");
	}
}
