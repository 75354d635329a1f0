/*
 * Shows the detail of one group. The group ID, region ID and date are passed straight from the
 * request to GroupService.getGroupDetail. The resulting bean is exposed as "bean" for the
 * "groupDetail" view.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.bean.GroupDetailBean;
import com.jalnovia.groupCustomer.service.GroupService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * 行业信息--集团详细信息
 * </p>
 * 
 */
public class GroupDetailAction extends Action {
	private static Logger log = Logger.getLogger(GroupDetailAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String groupEntityID = request.getParameter("groupEntityID"); // 集团ID
		String provID = request.getParameter("provID"); // 地市ID
		// This date has no default, so a missing curDate reaches the service as null.
		String curDate = request.getParameter("curDate");

		log.debug("groupEntityID is:" + groupEntityID + "provID:" + provID
				+ "curDate :" + curDate);
		GroupDetailBean bean = GroupService.getGroupDetail(curDate,
				groupEntityID, provID);
		request.setAttribute("bean", bean);

		return mapping.findForward("groupDetail");
	}
}
