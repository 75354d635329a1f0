/*
 * Serves the company detail page. It reads the checked conditions, the date, the company name and
 * the company code from the request, then asks GroupService for a first-layer map of group
 * results. That map is cached in the session and reused only while it is non-null and non-empty.
 * The map and the filter values go into request attributes for the "companies" view.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.bean.GroupMonthResult;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;
import com.jalnovia.groupCustomer.util.Utilities;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 集团客户详细--集团客户信息
 * 
 */
public class GroupCompaniesAction extends Action {
	private static Logger logger = Logger
			.getLogger(GroupCompaniesAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String income = "";
		String user = "";
		String name = "";
		String code = "";
		// 取出查询条件
		String[] condition = request.getParameterValues("condition");
		// With no condition parameter, both flags stay as empty strings. A repeated value does no
		// harm, because each match just sets the same text again.
		if (condition != null) {
			for (int j = 0; j < condition.length; j++) {
				if (condition[j].equals("income")) {
					income = "income";
				}
				if (condition[j].equals("user")) {
					user = "user";
				}
			}
		}
		String curDate = request.getParameter("date");
		if (curDate == null) {
			curDate = DateUtil.getCurDate();
		}
		String mark = request.getParameter("mark");
		// A mark of "first" turns income on even when no condition boxes were sent, so the first
		// view of the page shows income.
		if ("first".equals(mark)) {
			income = "income";
		}
		name = request.getParameter("name");// 企业名
		// Only a non-null name is trimmed and converted. A null name is passed unchanged to the
		// service and to the cache key.
		if (name != null)
			name = Utilities.UnicodeToGBK(name.trim());
		code = request.getParameter("code");// 企业编码
		if (code != null)
			code = code.trim();
		logger.debug("name is:" + name + " code is:" + code + " curDate:"
				+ curDate + "income:" + income + "user:" + user);
		HttpSession session = request.getSession();
		// Session cache keyed by date, name and code joined together. The name is prefixed with its
		// length so that name and code cannot run into each other; an absent name or code adds the text "null".
		String cacheKey = curDate + ":"
				+ (name == null ? "null" : name.length() + ":" + name) + code;
		@SuppressWarnings("unchecked")
		Map<String, GroupMonthResult> groups = (Map<String, GroupMonthResult>) session
				.getAttribute(cacheKey);
		// An empty map counts as a cache miss. A search that returns no companies is therefore
		// fetched again on every request instead of being served from the session.
		if (groups == null || groups.size() == 0) {
			groups = GroupService.getGroupsDetailInfo(curDate,
					GroupConstant.FIRST, null, name, code);
			session.setAttribute(cacheKey, groups);
		}
		request.setAttribute("income", income);
		request.setAttribute("user", user);
		request.setAttribute("curDate", curDate);
		request.setAttribute("groups", groups);
		request.setAttribute("name", name);
		request.setAttribute("code", code);
		return mapping.findForward("companies");
	}
}
