/*
 * Handles the statistics page. When the tabs select the million-plan chart view, it fetches six
 * datasets for the chosen month and province, has ChartService render each one to a chart file,
 * and puts the file names in request attributes fileName1 to fileName6. It also stores the month,
 * the province, the selectable months and the first two raw lists for the view. Any other tab
 * combination skips all data work. Every request forwards to the same marketService.view mapping.
 */
package com.jalnovia.ext.marketService.struts;

import com.jalnovia.common.ParamUtil;
import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.marketService.chart.BaseChart;
import com.jalnovia.ext.marketService.chart.PieChart;
import com.jalnovia.ext.marketService.model.MillionCustomerData;
import com.jalnovia.ext.marketService.service.ChartService;
import com.jalnovia.ext.marketService.service.MillionCustomerService;
import com.jalnovia.ext.marketService.service.MillionIncomeService;
import com.jalnovia.ext.marketService.service.MillionIntegerService;
import com.jalnovia.ext.marketService.service.MillionProvCustomerService;
import com.jalnovia.ext.marketService.service.MillionProvIncomeService;
import com.jalnovia.util.DateUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 统计表显示
 */

public class ViewAction extends Action {

	private static Logger log = Logger.getLogger(ViewAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest req, HttpServletResponse res) throws Exception {
		String tabs1 = ParamUtil.getString(req,"tabs1");
		String tabs2 = ParamUtil.getString(req,"tabs2");
		// Missing or empty tab parameters fall back to the million-plan chart view, so a bare
		// request shows the charts. The two checks are independent even though they share a line.
		if(tabs1==null || "".equals(tabs1)) {
			tabs1 = "millionPlan";
		}if(tabs2==null || "".equals(tabs2)) {
			tabs2 = "chartView";
		}
		
		if("millionPlan".equals(tabs1) && "chartView".equals(tabs2)) {
			// The month defaults to the current date from DateUtil. The services return empty
			// lists unless the month is all digits.
			String month = ParamUtil.getString(req,"chartTime",DateUtil.getCurDate());
			ChartService chartService = new ChartService();
			// The province defaults to 19999. It also labels the chart titles through
			// getProvNameByProvID.
			String prov = ParamUtil.getString(req,"chartProv","19999");
			//百万计划客户发展情况
			MillionIntegerService millCustomerService = new MillionCustomerService();
			
			List datas = millCustomerService.getMillionIntegerData(month,prov);
			BaseChart chart = new BaseChart("百万计划存量客户","百万计划累计新增客户","客户增长率","月份","家","增长率(%)","百万计划客户发展情况-"+ExtConstant.getProvNameByProvID(prov));
			// The list chart is drawn at 400 by 200 and gets its file name from ChartService.
			String fileName1 = chartService.getChartName(datas,chart,400,200,2);
			req.setAttribute("fileName1", fileName1);

			//百万计划收入情况
			MillionIntegerService millIncomeService = new MillionIncomeService();
			
			List datas2 = millIncomeService.getMillionIntegerData(month,prov);
			BaseChart chart2 = new BaseChart("当月信息化收入","当月新增信息化收入","收入增长率","月份","元","增长率(%)","百万计划信息化收入情况-"+ExtConstant.getProvNameByProvID(prov));
			String fileName2 = chartService.getChartName(datas2,chart2,400,200,1);
			req.setAttribute("fileName2", fileName2);
			
			// The two pie charts are set up here, but their data comes from the
			// MillionCustomerService calls below.
			PieChart chart3 = new PieChart("C类集团客户到达数-百万计划有效客户到达数","百万计划有效客户到达数","家","百万计划客户与C类集团客户到达数-"+ExtConstant.getProvNameByProvID(prov));
			PieChart chart4 = new PieChart("整体新增集团客户-百万计划新增有效客户到达数","百万计划新增有效客户到达数","家","百万计划新增客户与整体新增客户到达数-"+ExtConstant.getProvNameByProvID(prov));

			MillionCustomerService millCustomerService1 = new MillionCustomerService();
			// The pie charts take a single MillionCustomerData rather than a list, and use the
			// getChartName overload without a trailing number.
			MillionCustomerData data3 = millCustomerService1.getCTypeCustomerData(month,prov);
			String fileName3 = chartService.getChartName(data3,chart3,400,200);
			req.setAttribute("fileName3", fileName3);

			MillionCustomerData data4 = millCustomerService1.getNewCustomerData(month,prov);
			String fileName4 = chartService.getChartName(data4,chart4,400,200);
			req.setAttribute("fileName4", fileName4);
			
			MillionIntegerService service = new MillionProvCustomerService();
			// These province-level lists hold a record for each province the query returns. That
			// is why they are drawn wider, at 800 by 300, through getProvChartName.
			List datas5 = service.getMillionIntegerData(month,prov);
			BaseChart chart5 = new BaseChart("存量客户","累计新增客户","增长率","省份","家","增长率","百万计划各省客户发展情况");
			String fileName5 = chartService.getProvChartName(datas5,chart5,800,300,3);
			req.setAttribute("fileName5", fileName5);
			
			MillionIntegerService incomeService = new MillionProvIncomeService();
			List datas6 = incomeService.getMillionIntegerData(month,prov);
			BaseChart chart6 = new BaseChart("存量客户收入","当月新增收入","增长率","省份","元","增长率","百万计划各省收入情况");
			String fileName6 = chartService.getProvChartName(datas6,chart6,800,300,4);
			req.setAttribute("fileName6", fileName6);
			
			// The selected month and province are sent back so the view can keep them selected in
			// its controls.
			req.setAttribute("month", month);
			req.setAttribute("provID", prov);
			String[] chartMonths = DateUtil.getDates();
			req.setAttribute("chartMonths", chartMonths);
			// Only the first two lists are exposed in raw form. The other datasets reach the view
			// only as chart files.
			req.setAttribute("datas", datas);
			req.setAttribute("datas2",datas2);
		}
			
		return mapping.findForward("marketService.view");
	}
}
