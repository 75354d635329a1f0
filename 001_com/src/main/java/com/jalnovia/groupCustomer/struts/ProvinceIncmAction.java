/*
 * Builds the province income ranking page by loading per-province figures for one month and
 * caching the list in the session. It then produces two bar charts, one ordered by total income
 * and one by information income. Two lists are kept because each chart and its table need their
 * own order.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.chart.GroupChartUtil;
import com.jalnovia.groupCustomer.service.GroupComparator;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.util.ArrayList;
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
 * @决定传递到 ProvinceIncm页面中值
 * 
 */

public class ProvinceIncmAction extends Action {
	private Logger logger = Logger.getLogger(ProvinceIncmAction.class);
	
	public ActionForward execute(ActionMapping Mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		String curDate = request.getParameter("date");// 当前月份
		if (curDate == null) {
			curDate = DateUtil.getCurDate();
		}
		
		HttpSession session = request.getSession();

		List groupProvinceDatas = (List) session.getAttribute(curDate
			+ "ProvinceDatas");
		if (groupProvinceDatas == null) {
			
			// 各省收入排名
			groupProvinceDatas = GroupService.getProvinceData(curDate);
			
			session.setAttribute(curDate + "ProvinceDatas",
					groupProvinceDatas);
		}
		
		// 排序后的集团 。
		GroupComparator comparator = new GroupComparator("totIncm");
		// The sort happens in place on the list held in the session, so the cached list is left in
		// total-income order for later requests.
		Collections.sort(groupProvinceDatas, comparator);
		// 展示各省收入排名柱状图
		String totFilePic = GroupChartUtil.generateChartNameForProduct(groupProvinceDatas,
				GroupConstant.totIncm, 845, 300, session,
				"各省份整体收入排名展示(单位：亿元)");
		
		// 排序后的集团 。
		List groupProvinceDatas2 = new ArrayList();
		// This is a shallow copy: both lists hold the same element objects. Sorting the copy by
		// infoIncm reorders only the copy and leaves groupProvinceDatas in total-income order for
		// the first chart.
		for (int i = 0; i < groupProvinceDatas.size(); i++) {
			groupProvinceDatas2.add(groupProvinceDatas.get(i));	
		}
		
		GroupComparator comparator1 = new GroupComparator("infoIncm");
		Collections.sort(groupProvinceDatas2, comparator1);
		String infoFilePic = GroupChartUtil.generateChartNameForProduct(groupProvinceDatas2,
				GroupConstant.infoIncm, 845, 300, session,
				"各省份信息化收入排名展示(单位:万元)");
		
		request.setAttribute("totIncmProvPic", totFilePic);// 总体收入
		request.setAttribute("infoIncmProvPic", infoFilePic);// 信息化收入
		// The view receives both orderings, one for each ranking table.
		request.setAttribute("groupProvinceDatas1", groupProvinceDatas);
		request.setAttribute("groupProvinceDatas2", groupProvinceDatas2);
		request.setAttribute("curDate", curDate);
		return Mapping.findForward("provinceIncm");
	}
}
