/*
 * Looks up a group's name and its waiting groups by groupID through GroupService, then passes both
 * to the "waitGroup" view. Nothing is cached, and the ID is used as sent, including null.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.service.GroupService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 行业信息--机构列表
 */
public class GroupWaitAction extends Action {

	private Logger log = Logger.getLogger(GroupWaitAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String groupID = request.getParameter("groupID");// 需要查询的集团ID
		String groupName = GroupService.getGroupName(groupID);

		log.debug("groupID :" + groupID + "groupName :" + groupName);

		// The raw list is passed on unchanged, so the view depends on whatever element type the
		// service returns.
		List waitGroups = GroupService.getGroupForWait(groupID);

		request.setAttribute("groupName", groupName);
		request.setAttribute("waitGroups", waitGroups);

		return mapping.findForward("waitGroup");
	}
}
