/*
 * Struts action that draws a multi-province KPI chart and hands its data to the "viewKPI" page.
 * When a sort condition and curDate arrive, it reuses the results, dates, provinces and KPI name
 * cached in the session and only reorders the provinces. Otherwise it clears that cache, fetches
 * fresh data for the requested month range and caches it again. Sorting therefore depends on an
 * earlier unsorted request in the same session. Both paths render a 600x300 chart to a file name,
 * copy the data into request attributes and log the view through Logger.saveLog.
 */
package com.jalnovia.ext.KPI.struts;

import com.jalnovia.data.KPIConstant;
import com.jalnovia.data.KPIDataSources;
import com.jalnovia.data.KPIDatasetMakers;
import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.Log.Logger;
import com.jalnovia.ext.MonthsMaker;
import com.jalnovia.util.Utilities;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jfree.chart.JFreeChart;

public class ViewKPIAction extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws UnsupportedEncodingException {
		// 设置默认显示的map
		String provId = request.getParameter("proId");
		String begin_year = request.getParameter("begin_year");
		String begin_month = request.getParameter("begin_month");
		String end_year = request.getParameter("end_year");
		String end_month = request.getParameter("end_month");
		String kpiName = Utilities.UnicodeToGBK(request.getParameter("kpiName"));
		// When no comvalue boxes are submitted, "0" and "1" are used. Each selected value maps to
		// "checked" so the page can redraw the checkboxes.
		String[] firstLengeds = { "0", "1" };
		String[] lengeds = request.getParameterValues("comvalue") == null ? firstLengeds
				: request.getParameterValues("comvalue");
		Map lengedmap = new HashMap();
		for (int i = 0; i < lengeds.length; i++) {
			lengedmap.put(lengeds[i], "checked");
		}

		String kpiNo = request.getParameter("kpiNo");
		String filename = null;
		//动态表格的参数
		String condition=request.getParameter("condition");
		String curDate = request.getParameter("curDate");
		String sortType =request.getParameter("sortType");
		// Parity of the incremented value picks the order: sortType "0" becomes 1 (descending) and
		// goes back as "1", so the next click gives 2 (ascending).
		int sort=0;
		if(sortType!=null){
			sort=Integer.parseInt(sortType)+1;
			sortType=String.valueOf(sort);
		}
		Map KPIResult = null;
		String[] sortProvs = null;
		String[] dates = null;
		String[]provs = null;
		//session
		HttpSession session = request.getSession();
		//动态表格的条件存在,按条件排序后重新生成图表
		if(condition!=null && !("null".equals(condition)) && curDate != null){
			KPIResult = (Map)session.getAttribute("KPIResult");
			dates = (String[])session.getAttribute("dates");
			// In sort mode the kpiName from the request is replaced by the cached one.
			kpiName=(String)session.getAttribute("kpiName");
			provs=(String[])session.getAttribute("provs");
			sortProvs = KPIDataSources.getSortMap(KPIResult,condition,curDate,provs,(sort%2==0)?(KPIConstant.sortAsc):(KPIConstant.sortDesc));
			
			
			
			
			JFreeChart chart = KPIDatasetMakers.generateMutiChart(KPIResult,sortProvs,dates,lengeds,kpiName);
			// 图形对象的处理
			filename = KPIDatasetMakers.generateChartName(chart, 600, 300, null);
		}else{
			// 移除session.
			session.removeAttribute("dates");
			session.removeAttribute("provs");
			session.removeAttribute("KPIResult");
			session.removeAttribute("kpiName");
			// 生成新的session值.
			int beginM = Integer.parseInt(begin_month), beginY = Integer
					.parseInt(begin_year);
			// 把起始时间向前移一个月
			if (--beginM == 0) {
				beginM = 12;
				beginY--;
			}
			// proId is a dash-separated list of province codes, and the fresh path keeps the order
			// as given.
			provs = provId.split("-");
			sortProvs = provs;
			try {
				dates = MonthsMaker.generateMonths(beginY, beginM, Integer
						.parseInt(end_year), Integer.parseInt(end_month));
				KPIResult = KPIDataSources.getKPIData(kpiNo, provs, dates);
				JFreeChart chart = KPIDatasetMakers.generateMutiChart(KPIResult,sortProvs,
						dates, lengeds, kpiName);
				// 图形对象的处理
				filename = KPIDatasetMakers.generateChartName(chart, 600, 300,
						null);

			} catch (Exception e) {
				System.out.println("展示KPI时出错," + kpiName);
				e.printStackTrace();
				// Any failure while fetching or charting is rethrown unchecked, so the session
				// cache below is not refilled.
				throw new RuntimeException("展示KPI时出错," + kpiName, e);
			}
			session.setAttribute("dates", dates);
			session.setAttribute("provs", provs);
			session.setAttribute("KPIResult", KPIResult);
			session.setAttribute("kpiName",kpiName);
			
		}
		// sortProvs goes into the session on both paths.
		session.setAttribute("sortProvs", sortProvs);
		request.setAttribute("KPIResult", KPIResult);
		request.setAttribute("sortProvs", sortProvs);
		request.setAttribute("dates", dates);
		request.setAttribute("kpiName", kpiName);
		request.setAttribute("sortType",sortType);
		request.setAttribute("fileName", filename);
		request.setAttribute("lengedMap", lengedmap);
		request.setAttribute("condition",condition);		

		String userID = (String) session.getAttribute("userID");
		String sessionID = (String) session.getAttribute("sessionID");
		Logger.saveLog(userID, sessionID,
				ExtConstant.OPERATION_VIEW, kpiNo,
				ExtConstant.OLD_KPI, kpiName);

		return mapping.findForward("viewKPI");
	}
}
