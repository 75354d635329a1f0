/*
 * Struts action that loads brand and device-type choices for the query condition page. It fetches
 * grouped trademark and device-type lists from a new QueryDB, takes the first form of each group
 * into the brand list, and puts both lists on the request before forwarding to queryCondition.
 */
package com.jalnovia.yjreport.imei.query.action;

import com.jalnovia.yjreport.imei.query.QueryDB;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
*查询条件对应action
*/
public class QueryConditionAction extends Action
{
	public QueryConditionAction()
	{
		
	}
	
	public ActionForward  execute(ActionMapping mapping,ActionForm form,HttpServletRequest  request,   HttpServletResponse httpServletResponse)
	{
		TerminalPropForm terminalPropForm = (TerminalPropForm)form;
		QueryDB querydb = new QueryDB();
		List brand=null;
		ArrayList trademakeDevicetype=null;
		try{
			trademakeDevicetype=querydb.QueryTrademarkDevicetypeList();
			brand=new ArrayList();
			for(int i = 0 ; i < trademakeDevicetype.size() ; i++)
			{
				ArrayList tmparr = (ArrayList)trademakeDevicetype.get(i);
				// This reuses the terminalPropForm variable; the incoming form is not read after
				// the cast.
				terminalPropForm  = (TerminalPropForm)tmparr.get(0);
				brand.add(terminalPropForm);
			}
			
			
		}
		catch(Exception ex)
		{
			// On failure the error is only printed: brand may be null or partly filled and
			// devicetype may be null, yet the forward still happens.
			ex.printStackTrace();	
		}
		request.setAttribute("brand",brand);
		request.setAttribute("devicetype",trademakeDevicetype);

		return mapping.findForward("queryCondition");
	}
}
