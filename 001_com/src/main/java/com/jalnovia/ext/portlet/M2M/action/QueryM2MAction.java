/*
 * Handles the M2M query form. processAction reads cmd and the two dates, stores compact copies of
 * the dates for the view and dispatches to the matching M2MActionUtil query. render then forwards
 * to the M2M view. A cmd that matches none of the four branches fills no list, but the view is
 * still shown.
 */
package com.jalnovia.ext.portlet.M2M.action;

import com.jalnovia.common.ParamUtil;
import com.jalnovia.util.DateUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class QueryM2MAction extends Action{

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest req, HttpServletResponse res) throws Exception {
		processAction(mapping, form, req, res);
		return render(mapping, form, req, res);
	}

	public void processAction(ActionMapping mapping, ActionForm form, HttpServletRequest req, HttpServletResponse res) throws Exception {
	      String cmd = ParamUtil.getString(req, "cmd");
	      String sDate = ParamUtil.getString(req, "beginDate");
	      String eDate = ParamUtil.getString(req, "endDate");
	   
	       // Each date must have three "-"-separated parts, or indexing throws. The parts are
	       // joined, so yyyy-MM-dd becomes yyyyMMdd, and the view receives these joined forms as
	       // sDate and eDate.
	       String[] s = sDate.split("-");
	       sDate = s[0]+s[1]+s[2];
	       String[] e = eDate.split("-");
	       eDate = e[0]+e[1]+e[2];
	       
	       req.setAttribute("sDate", sDate);
	       req.setAttribute("eDate", eDate);
	       
	       // The start date passed to the queries is replaced by the result of
	       // DateUtil.getPreDayFormat1 for the parsed year, month and day. The attribute set above
	       // keeps the joined form, and the end date is used as joined.
	       sDate  = DateUtil.getPreDayFormat1(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
	       
	       if(cmd.equals("province"))
	    	   M2MActionUtil.queryProvince(req, res, sDate, eDate);  //根据省份查询
	       else if(cmd.equals("industry"))
	    	   M2MActionUtil.queryIndustry(req, res, sDate, eDate); //根据行业
	       else if(cmd.equals("groupName"))
	    	   M2MActionUtil.queryGroupName(req, res, sDate, eDate);  //根据集团客户名
	       else if(cmd.equals("groupCode"))
	    	   M2MActionUtil.queryGroupCode(req, res, sDate, eDate);  //根据集团客户代码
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
