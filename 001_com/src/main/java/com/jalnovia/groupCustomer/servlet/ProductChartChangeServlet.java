/*
 * Handles a GET request that redraws a product's income trend chart for all months from
 * DateUtil.getAllDates(). With a province ID it fetches that province's monthly income from
 * GroupService and charts it. Otherwise it charts the product from session data. The reply is the
 * DisplayChart URL for the new chart file, written as text.
 */
package com.jalnovia.groupCustomer.servlet;

import com.jalnovia.groupCustomer.chart.GroupChartUtil;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 *功能说明：产品详情表的省、产品、月份切换时动态改变趋势图
 * 
 */
public class ProductChartChangeServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(ProductChartChangeServlet.class);


	public void doGet(HttpServletRequest request,HttpServletResponse response)
			throws ServletException, IOException {
		HttpSession session = request.getSession();
		String productID = request.getParameter("productID");// 产品ID；
		String indusId = request.getParameter("indusId");// 行业ID；
		String provinceId = request.getParameter("provinceId");// 省份ID；
		// The industry check is case-sensitive "NULL", while provinceId is upper-cased before its
		// comparison.
		if(indusId==null || "NULL".equals(indusId)){
			indusId="";
		}
		String curDate=request.getParameter("curDate");
		Map map=null;
		
		String[] months = DateUtil.getAllDates();
		String productFilePic;
		
		if(provinceId!=null && !"NULL".equals(provinceId.toUpperCase())){//计算该省的所有月份
			map = GroupService.getProductIncmOfProvince(provinceId,productID,months);
			
			productFilePic = GroupChartUtil
			.generateChartNameProv(months, map, productID,845, 300, session);
			
		}else{
			
			// The session key joins curDate, indusId and "Map". For example, curDate "abc" with no
			// industry gives the key "abcMap".
			map=(Map)session.getAttribute(curDate+indusId+"Map");
	
			productFilePic = GroupChartUtil
			.generateChartName(months, productID, 830, 300, session);
			
		}
		// The response body is just this path string, which the page then uses to load the chart
		// image.
		String chartPath = request.getContextPath() + "/servlet/DisplayChart?filename="
				+ productFilePic;
		response.setContentType("text/xml");
		response.getWriter().write(chartPath);

	}
}
