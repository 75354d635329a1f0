/*
 * Builds the group customer overview page. It loads the list of monthly data once per session for
 * each current date, then picks one entry by month index and attaches the provinces not yet
 * finished for that date. It then renders four 850x300 charts from the whole list, one per measure
 * constant. The chart file names, the chosen month's data and the date go into request attributes
 * for the "index" view.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.bean.GroupMonthData;
import com.jalnovia.groupCustomer.chart.GroupChartUtil;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.util.Calendar;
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
 * 集团客户概况
 * </p>
 * 
 */
public class GroupCustomerAction extends Action {

	private Logger logger = Logger.getLogger(GroupCustomerAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// The start time is used only by the elapsed-millisecond debug lines below.
		long start = System.currentTimeMillis();
		String curDate = DateUtil.getCurDate();
		logger.debug(System.currentTimeMillis() - start + "毫秒");
		HttpSession session = request.getSession();
		@SuppressWarnings("unchecked")
		List<GroupMonthData> groupMonthDatas = (List<GroupMonthData>) session
				.getAttribute(curDate + "MonthDatas");
		// The key is the date followed by "MonthDatas". On a new date a fresh entry is fetched and
		// stored, and earlier entries stay in the session.
		if (groupMonthDatas == null) {
			groupMonthDatas = GroupService.getGroupMonthData();
			session.setAttribute(curDate + "MonthDatas", groupMonthDatas);
		}
		logger.debug(System.currentTimeMillis() - start + "毫秒");
		Calendar ca = Calendar.getInstance();//得到一个Calendar的实例 
		int month = ca.get(Calendar.MONTH);//程序中month取值为(0~11)
		// Calendar.MONTH counts from zero, so the index trails it by one. In March, month is 2 and
		// index is 1. In January, month is 0 and index wraps to 11.
		int index = month - 1;
		if(month<=0){//一月份时
			index = 11;
		}
		// The list must hold at least index+1 entries, which means 12 in January, or get throws.
		GroupMonthData monthData = groupMonthDatas.get(index);
		// monthData is an element of the list held in the session. The provinces set here stay on
		// that cached element and are overwritten on the next request.
		monthData.setProvs(GroupService.getProvsNotFinished(curDate));
		logger.debug("index:" + index + ",size:" + groupMonthDatas.size());
		logger.debug("totalIncome:" + monthData.getTotIncm() + ",infoIncome:"
				+ monthData.getInfoIncm());
		// All four charts use the same list, size and session. Only the measure constant changes
		// between them.
		String groupNumFileName = GroupChartUtil.generateChartName(
				groupMonthDatas, GroupConstant.groupNum, 850, 300, session);
		String orgNumFileName = GroupChartUtil.generateChartName(
				groupMonthDatas, GroupConstant.organizationNum, 850, 300,
				session);
		String totIncomeFileName = GroupChartUtil.generateChartName(
				groupMonthDatas, GroupConstant.totIncm, 850, 300, session);
		String infoIncomeFileName = GroupChartUtil.generateChartName(
				groupMonthDatas, GroupConstant.infoIncm, 850, 300, session);
		logger.debug(System.currentTimeMillis() - start + "毫秒");
		request.setAttribute("groupNumFileName", groupNumFileName);
		request.setAttribute("orgNumFileName", orgNumFileName);
		request.setAttribute("totIncomeFileName", totIncomeFileName);
		request.setAttribute("infoIncomeFileName", infoIncomeFileName);
		request.setAttribute("monthData", monthData);
		request.setAttribute("curDate", curDate);
		return mapping.findForward("index");
	}
}
