/*
 * Lists industry data for a date, sorted by the requested field. The industry rows are fetched
 * once per date per session and then sorted in place with a GroupComparator, so the session copy
 * keeps the last order used. The filter flags, the date and the sort type are passed to the
 * "groupIndus" view.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.service.GroupComparator;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * 行业信息
 * </p>
 * 
 */
public class GroupIndusAction extends Action {
	private Logger logger = Logger.getLogger(GroupIndusAction.class);
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String income="";
		String user="";
		// 取出查询条件
		String[] condition = request.getParameterValues("condition");
		// Checkbox values set the flags when they are present. Otherwise the flags come from the
		// plain income and user parameters, which are null when absent.
		if (condition != null) {
			for (int j = 0; j < condition.length; j++) {
				if (condition[j].equals("income")) {
					income = "income";
				}
				if (condition[j].equals("user")) {
					user = "user";
				}
			}
		}else{
			income = request.getParameter("income");
			user = request.getParameter("user");
		}
		String curDate = request.getParameter("date");
		if (curDate == null) {
			curDate = DateUtil.getCurDate();
		}
	    HttpSession session = request.getSession();
		List groupIndusDatas = (List)session.getAttribute(curDate+"IndusDatas");
	    if(groupIndusDatas==null){
	    	 groupIndusDatas = GroupService.getIndusData(curDate);//获取行业数据
	    	 session.setAttribute(curDate+"IndusDatas", groupIndusDatas);
	    }
		String sortType= request.getParameter("sortType");
		// Without a sortType parameter, rows are ordered by "industry".
		if(sortType==null){
			sortType="industry";
		}
		GroupComparator comparator = new GroupComparator(sortType);
		// The sort changes the cached list itself. The list is raw, so the comparator must handle
		// whatever element type the service stored.
		Collections.sort(groupIndusDatas,comparator);
		request.setAttribute("indusData", groupIndusDatas);
		request.setAttribute("curDate", curDate);
		request.setAttribute("income",income);
		request.setAttribute("user",user);
		request.setAttribute("sortType", sortType);
		return mapping.findForward("groupIndus");
	}
}
