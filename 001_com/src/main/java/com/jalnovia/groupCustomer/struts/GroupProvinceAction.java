/*
 * Lists per-region data for a date. Province rows and a lookup map built from them are cached in
 * the session under date-based keys, each loaded independently when missing. The default
 * "provinceRegion" sort picks rows from the map in the fixed order of provinceRegionArray. Any
 * other sort type sorts the cached list with a GroupComparator. Flags, sort type, date and the
 * isFirst marker go to the "groupProvince" view.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.service.GroupComparator;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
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
 *各地市分析
 * 
 */
public class GroupProvinceAction extends Action {
	private Logger logger = Logger.getLogger(GroupProvinceAction.class);
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String income="";
		String user="";
		// 取出查询条件
		String[] condition = request.getParameterValues("condition");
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
			// When no condition boxes were sent, the flags come from the plain income and user
			// parameters and may be null.
			income = request.getParameter("income");
			user = request.getParameter("user");
		}
		String curDate = request.getParameter("date");
		if (curDate == null) {
			curDate = DateUtil.getCurDate();
		}
		String isFirst = request.getParameter("isfirst");
		if (isFirst == null) {
			 // A missing isfirst parameter is passed on as "1".
			 isFirst = "1";
		}
		HttpSession session = request.getSession();
		List groupProvinceDatas = (List)session.getAttribute(curDate+"ProvinceDatas");
		Map groupProvinceDatasMap = (Map)session.getAttribute(curDate+"ProvinceDatasMap");
	    if(groupProvinceDatas==null){
	    	 groupProvinceDatas = GroupService.getProvinceData(curDate);
	    	 session.setAttribute(curDate+"ProvinceDatas", groupProvinceDatas);
	    }
	    if(groupProvinceDatasMap==null){
	    	// The map is built from the list in hand, whether that list came from the session or
	    	// was just fetched.
	    	groupProvinceDatasMap = GroupService.getProvinceDataMap(groupProvinceDatas);
	    	session.setAttribute(curDate+"ProvinceDatasMap", groupProvinceDatasMap);
	    }
		String sortType  = request.getParameter("sortType");
		if(sortType==null){
			 sortType = GroupConstant.provinceRegion;
		}
		//按分区排序
		if(GroupConstant.provinceRegion.equals(sortType)){
			List sortedList = new ArrayList();
			for(int j=0;j<GroupConstant.provinceRegionArray.length;j++){
				if(groupProvinceDatasMap.get(GroupConstant.provinceRegionArray[j])!=null)
					sortedList.add(groupProvinceDatasMap.get(GroupConstant.provinceRegionArray[j]));
			}
			// Only the local variable is replaced here, so the cached list keeps its previous
			// order.
			groupProvinceDatas = sortedList;
		}
		//按其他方式排序
		else{
			GroupComparator comparator = new GroupComparator(sortType);
			// This sort reorders the cached list in place.
			Collections.sort(groupProvinceDatas,comparator);
		}
		request.setAttribute("provinceDatas", groupProvinceDatas);
		request.setAttribute("curDate", curDate);
		request.setAttribute("income",income);
		request.setAttribute("user",user);
		request.setAttribute("sortType", sortType);
		request.setAttribute("isFirst", isFirst);
		return mapping.findForward("groupProvince");
	}
}
