/*
 * Dispatches SMS portlet commands to SMSActionUtil based on the cmd parameter. After the command,
 * it loads the current month's per-province flow map for the Flash chart and forwards to the SMS
 * view. A cmd that matches nothing still gets the chart data, the same pair that ViewSMSAction
 * sets.
 */
package com.jalnovia.ext.portlet.SMS.action;

import com.jalnovia.common.ParamUtil;
import com.jalnovia.ext.portlet.SMS.service.SMSService;
import com.jalnovia.util.DateUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class QuerySMSAction extends Action{

	    public ActionForward execute(
	            ActionMapping mapping,
	            ActionForm form,
	            HttpServletRequest req,
	            HttpServletResponse res)
	            throws Exception {
	    	   
	    	 // Action 中处理 集团短信/彩信 业务

	    	 String cmd = ParamUtil.getString(req, "cmd");
	    	 //用移动业务查询
	    	 if(cmd.equals("SMSFlow")) //集团短信流量查询
	    		 SMSActionUtil.SMSFlowQuery(req, res);
	    	 else if(cmd.equals("openingQuery")) //集团业务开通情况查询
	    		 SMSActionUtil.SMSOpeningQuery(req, res);
	    	 else if(cmd.equals("SQLQuery"))   //集团短信/彩信SQL语句查询
	    		 SMSActionUtil.SMSSqlQuery(req, res);
	    	 //用行业应用查询
	    	 else if(cmd.equals("indusPort"))  //行业应用端口
	    		 SMSActionUtil.SMSIndusPort(req, res);
	    	 //用GPRS数据业务
	    	 else if(cmd.equals("GPRS"))  //GPRS数据业务
	    		 SMSActionUtil.SMSGPRS(req, res);
	    	 
	         // Runs after the command, so the chart attributes are present on every query response
	         // and not only on the first view. If the command throws, this step is skipped.
	         String curMon = DateUtil.getCurDate(); 
	    	 Map provFlow = SMSService.getSMSProvFlow(curMon); //用于Flash中显示
	    	 req.setAttribute("provFlow", provFlow);			
	    	 req.setAttribute("curMon", curMon);	 
	        
	        return mapping.findForward("portlet.ext.SMS.view");
	    }


}
