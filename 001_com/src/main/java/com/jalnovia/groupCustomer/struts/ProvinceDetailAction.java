/*
 * Builds the province detail page for one province and month. It loads product income, cached in
 * the session, and renders a stacked income chart and a share pie chart from it. It then picks one
 * product and charts that product's data for the province across all months. Every chart here is
 * generated with a null session argument, unlike the other actions.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.chart.GroupChartUtil;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.util.Iterator;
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
 * @决定传递到ProvinceDetail页面中值
 * 
 */

public class ProvinceDetailAction extends Action {
	private Logger logger = Logger.getLogger(ProvinceDetailAction.class);
	
	public ActionForward execute(ActionMapping Mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		HttpSession session = request.getSession();
		
		//获得当前月份，provinceId
		String curDate = request.getParameter("date");
		String provinceId = request.getParameter("provinceid");
		
		// 全部月份
		String[] months = DateUtil.getAllDates();
		
		// The lookup key is built from the raw date parameter before the default month is applied
		// below, while the store uses the resolved month. With no date parameter, the two keys
		// therefore differ.
		Map incmStra = (Map) session.getAttribute(provinceId + curDate+ "incmStra");
		if (curDate == null) {
			curDate = DateUtil.getCurDate();
		}
		if (incmStra == null) {
			
			incmStra = GroupService.getProductIncmOfProvince(curDate, provinceId);
			
			session.setAttribute(provinceId + curDate + "incmStra", incmStra);
		}
		
		// 加载" 各省产品收入" 数据
		String straFilePic = GroupChartUtil.generateChartName(incmStra,
				GroupConstant.provinceProdIncm, 410, 300,
				null);
		// 加载" 各省产品到达份额" 数据
		String CircFilePic = GroupChartUtil.generatePieChartNameForProduct(
				incmStra, 410, 300,null);
		// 取第一个产品ID
		String productID = null;
		// The loop runs at most once and takes the first key the map's iterator returns as the
		// product to chart. An empty map leaves productID null, and that null is passed on to the
		// service and the page.
		Iterator iter = incmStra.keySet().iterator();
		for (int i = 0; iter.hasNext() && incmStra.size() >= 1
				&& i < 1; i++) {
			productID = (String) iter.next();
		}
		
		// This overload takes the province, the chosen product and all months, unlike the
		// month-and-province call above, and its result feeds the monthly chart.
		Map map = GroupService.getProductIncmOfProvince(provinceId,productID, months);
 
		// 加载" 集团产品月到达份额" 数据
		String productFilePic = GroupChartUtil.generateChartNameProv(months,
				map, productID, 845, 300, null);
		
		request.setAttribute("curDate", curDate);
		request.setAttribute("provinceId", provinceId);
		// 页面构造各省产品收入堆积图
		request.setAttribute("straFilePic", straFilePic);
		// 页面构造各省产品到达份额饼图
		request.setAttribute("CircFilePic", CircFilePic);
		request.setAttribute("incmStra", incmStra);
		
		request.setAttribute("productID", productID);
		// 页面展示月份折线图，暂时为曲线图
		request.setAttribute("productFile", productFilePic);
		
		return Mapping.findForward("provinceDetail");
	}
}
