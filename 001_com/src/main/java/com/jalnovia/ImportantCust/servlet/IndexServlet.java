package com.jalnovia.ImportantCust.servlet;

import com.jalnovia.common.ParamUtil;
import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.KPI.struts.ActionUtil;
import com.jalnovia.ext.marketService.chart.BaseChart;
import com.jalnovia.ext.marketService.service.ChartService;
import com.jalnovia.ext.marketService.service.MillionCustomerService;
import com.jalnovia.ext.marketService.service.MillionIntegerService;
import com.jalnovia.groupCustomer.bean.GroupMonthData;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.json.JSONObject;

@SuppressWarnings("serial")
public class IndexServlet extends HttpServlet {

	/**
	 * The doGet method of the servlet. <br>
	 *
	 * This method is called when a form has its tag value method equals to get.
	 * 
	 * @param request the request send by the client to the server
	 * @param response the response send by the server to the client
	 * @throws ServletException if an error occurred
	 * @throws IOException if an error occurred
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Each flag writes one JSON object; an unknown or missing flag writes an empty response.
		String flag = request.getParameter("flag");
		if("1".equals(flag)){
			ActionUtil.getFileName(request,response);
			PrintWriter out = response.getWriter();
			JSONObject json = new JSONObject();
			try {
				// The result is always success once getFileName returns normally.
				json.put("result", "success");
				JSONObject r = new JSONObject(json.toString());
				out.write(r.toString());
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if("2".equals(flag)){
			ChartService chartService = new ChartService();
			// chartProv falls back to "19999" when absent.
			String prov = ParamUtil.getString(request, "chartProv", "19999");
			MillionIntegerService millCustomerService = new MillionCustomerService();
			// The data is fetched for the current date on every request; nothing here caches it.
			List datas =  millCustomerService.getMillionIntegerData(DateUtil.getCurDate(), prov);
			BaseChart chart3 = new BaseChart("百万计划存量客户","百万计划累计新增客户","客户增长率","月份","家","增长率(%)","百万计划客户发展情况-"+ExtConstant.getProvNameByProvID(prov));
			String fileName1 = chartService.getChartName(datas,chart3,400,200,2);	
			
			PrintWriter out = response.getWriter();
			JSONObject json = new JSONObject();
			try {
				json.put("fileName1", fileName1);
				JSONObject r = new JSONObject(json.toString());
				out.write(r.toString());
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if("3".equals(flag)){
			String curDate = DateUtil.getCurDate();
			HttpSession session = request.getSession();
			// The month list is cached in the session under the current date plus "MonthDatas", so
			// it is reloaded once that date string changes.
			List groupMonthDatas = (List)session.getAttribute(curDate+"MonthDatas");
			if(groupMonthDatas == null){
				groupMonthDatas = GroupService.getGroupMonthData();
				session.setAttribute(curDate+"MonthDatas", groupMonthDatas);
			}
			Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
			int month = ca.get(Calendar.MONTH); //得到月
			// Calendar.MONTH counts from 0, so index is the previous month as a 0-based index. In
			// March MONTH is 2 and index is 1; in January it wraps to 11. The list must hold an
			// entry at that index.
			int index = month-1;
			if(month <= 0){
				index = 11;
			}
			GroupMonthData monthData = (GroupMonthData)groupMonthDatas.get(index);
			// This changes the cached object, so the session copy carries the latest provs as
			// well.
			monthData.setProvs(GroupService.getProvsNotFinished(curDate));
			
			response.setContentType("text/html;charset=UTF-8");
			PrintWriter out = response.getWriter();
			JSONObject json = new JSONObject();
			try {
				json.put("monthData", new JSONObject(monthData));
				JSONObject r = new JSONObject(json.toString());
				out.write(r.toString());
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The doPost method of the servlet. <br>
	 *
	 * This method is called when a form has its tag value method equals to post.
	 * 
	 * @param request the request send by the client to the server
	 * @param response the response send by the server to the client
	 * @throws ServletException if an error occurred
	 * @throws IOException if an error occurred
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doGet(request, response);
	}

	/**
	 * Initialization of the servlet. <br>
	 *
	 * @throws ServletException if an error occurs
	 */
	public void init() throws ServletException {
	}

}
