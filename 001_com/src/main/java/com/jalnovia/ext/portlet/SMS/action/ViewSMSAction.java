/*
 * Serves the first SMS page. It loads the per-province flow map for the current month from
 * SMSService, sets it with the month for the Flash chart, then forwards to the SMS view. No
 * command runs, so only these two attributes are set. QuerySMSAction sets the same pair after each
 * command.
 */
package com.jalnovia.ext.portlet.SMS.action;

import com.jalnovia.ext.portlet.SMS.service.SMSService;
import com.jalnovia.util.DateUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewSMSAction extends Action {
	    public ActionForward execute(
	            ActionMapping mapping,
	            ActionForm form,
	            HttpServletRequest req,
	            HttpServletResponse res)
	            throws Exception {
	    	
	       String curMon = DateUtil.getCurDate(); 
	       Map provFlow = SMSService.getSMSProvFlow(curMon);  //用于Flash中显示
	       req.setAttribute("provFlow", provFlow);  //用于Flash中显示，provFlow是表示各省份流量的Map
	       req.setAttribute("curMon", curMon);  //用于Flash中显示，表示当前月份
	        
	        return mapping.findForward("portlet.ext.SMS.view");
	    }

}
