/*
 * Redraws the KPI chart from the results, sorted provinces, dates and name that ViewKPIAction
 * leaves in the session, so that action must have run first in the same session. The proportion
 * parameter carries the legend selection. The response body is just the context-relative
 * DisplayChart path for the newly generated chart file.
 */
package com.jalnovia.report.ext.kpi.servlet;

import com.jalnovia.data.KPIDatasetMakers;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.jfree.chart.JFreeChart;

/**
 * 重新生成图形的Servlet
 */
public class ChartChangeServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		HttpSession session = request.getSession();
		String proportion = request.getParameter("proportion");
	    Map result = (Map)session.getAttribute("KPIResult");
	    String[] provs = (String[])session.getAttribute("sortProvs");//地区
	    String[] dates = (String[])session.getAttribute("dates");
	    String kpiName = (String)session.getAttribute("kpiName");//图形名称
		 // Drops the first character and splits the rest on "-": "-0-1" gives legends "0" and "1".
		 // A missing proportion throws here.
		 String[] lengeds = proportion.substring(1,proportion.length()).split("-");
		 JFreeChart chart = KPIDatasetMakers.generateMutiChart(result,provs,dates,lengeds,kpiName);
		 String filename = KPIDatasetMakers.generateChartName(chart, 600, 300, null);
		 String chartPath = request.getContextPath() + "/servlet/DisplayChart?filename=" + filename;
		 response.setContentType("text/xml");
		 response.getWriter().write(chartPath);
	}
}
