/*
 * Struts action that gets the current date from DateUtil and the province list that
 * GroupDataService.getProvsNotFinished returns for that date. It puts both in the request as
 * "provs" and "curDate" and forwards to "groupCustomerView".
 */
package com.jalnovia.ext.GroupCustomer.struts;

import com.jalnovia.ext.GroupCustomer.service.GroupDataService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 查看对大客户数据上报情况的action
 * 
 */
public class ViewAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		GroupDataService service = new GroupDataService();
		String curDate = DateUtil.getCurDate();
		List provs = service.getProvsNotFinished(curDate);
		request.setAttribute("provs", provs);
		request.setAttribute("curDate", curDate);
		return mapping.findForward("groupCustomerView");
	}
}
