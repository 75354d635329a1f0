/*
 * Shows the layered structure under one top-level group. Two session entries are cached per group
 * and date. One is the detail map fetched for the requested layer. The other is a
 * GroupRelationBean holding the top group's own result and the ID lists for the lower levels. On
 * every request the level is worked out from the layer and expansion parameters and written onto
 * the bean before forwarding to "companyLayer".
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.bean.GroupMonthResult;
import com.jalnovia.groupCustomer.bean.GroupRelationBean;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.util.List;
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
 * 行业信息--集团结构信息
 * 
 */
public class GroupLayersAction extends Action {
	private Logger log = Logger.getLogger(GroupCompaniesAction.class);

	@SuppressWarnings("unchecked")
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Both flags end up switched on regardless of the request.
		String income = "";
		String user = "";
		income = "income";
		user = "user";
		String curDate = request.getParameter("date");
		if (curDate == null) {
			curDate = DateUtil.getCurDate();
		}
		HttpSession session = request.getSession();
		String expansion = request.getParameter("expansion");
		String firGroupID = request.getParameter("firGroupID");// 一级集团ID
		String layer = request.getParameter("layer");// 取得具体层数信息
		// With no layer parameter, the page starts at the fourth level.
		if (layer == null)
			layer = GroupConstant.FORTH;
		// When expansion is "true", the layer is replaced by getPreLayerNum before it is used for
		// the fetch and for setCurrLayer.
		if (expansion != null && expansion.equals("true")) {
			layer = GroupConstant.getPreLayerNum(layer);// 某集团向下展开
		}
		// Both caches are keyed by firGroupID and curDate, not by layer. So layer affects the fetch
		// only on a cache miss; the level shown is set from it on every request. A missing
		// firGroupID adds "null" to the keys.
		Map<String, GroupMonthResult> allGroupData = (Map<String, GroupMonthResult>) session
				.getAttribute("allGroupData" + firGroupID + curDate);// 数据库中取得的信息(单个集团的所有信息)
		// 解析后的信息(数据库信息解析)
		GroupRelationBean gpRelationBean = (GroupRelationBean) session
				.getAttribute("gpRelationBean" + firGroupID + curDate);
		if (allGroupData == null) {
			allGroupData = GroupService.getGroupsDetailInfo(curDate, layer,
					firGroupID);
			session.setAttribute("allGroupData" + firGroupID + curDate,
					allGroupData);
		}
		if (gpRelationBean == null) {
			gpRelationBean = new GroupRelationBean();
			Map<String, GroupMonthResult> firGroups = GroupService
					.getGroupsDetailInfo(curDate, GroupConstant.FIRST,
							firGroupID);
			// If firGroups is null, firGroup stays unset. If the map lacks firGroupID, firGroup is
			// set to null.
			if (firGroups != null) {
				gpRelationBean.setFirGroup(firGroups.get(firGroupID));
			}
			// Each list is fetched with the level above its name: secList with FIRST, trdList with
			// SECOND, and forList with THIRD.
			List<String> secList = GroupService.getGroupIDList(
					GroupConstant.FIRST, firGroupID);
			gpRelationBean.setSecList(secList);
			gpRelationBean.setTrdList(GroupService.getGroupIDMap(
					GroupConstant.SECOND, firGroupID));
			gpRelationBean.setForList(GroupService.getGroupIDMap(
					GroupConstant.THIRD, firGroupID));
			session.setAttribute("gpRelationBean" + firGroupID + curDate,
					gpRelationBean);
		}
		// The bean lives in the session, so this also updates the cached copy that later requests
		// read.
		gpRelationBean.setCurrLayer(layer);// 当前显示的级别
		request.setAttribute("gpRelationBean", gpRelationBean);
		request.setAttribute("allGroupData", allGroupData);
		request.setAttribute("curDate", curDate);
		request.setAttribute("income", income);
		request.setAttribute("user", user);
		return mapping.findForward("companyLayer");
	}
}
