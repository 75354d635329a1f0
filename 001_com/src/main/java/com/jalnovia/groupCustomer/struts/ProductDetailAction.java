/*
 * Builds the product detail page for one product id from two charts: a monthly line chart over all
 * months and a per-province income bar chart for the requested month. Both are rendered to files
 * whose names go to the view. Nothing is cached in the session, so data is fetched on every
 * request, and a missing productid parameter sends the request to the error forward.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.bean.GroupProductBean;
import com.jalnovia.groupCustomer.chart.GroupChartUtil;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProductDetailAction extends Action {
	private Logger logger = Logger.getLogger(ProductDetailAction.class);
	
	public ActionForward execute(ActionMapping Mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		HttpSession session = request.getSession();
		// 获得当前月份，productID
		String curDate = request.getParameter("date");// 当前月份
		String productID = request.getParameter("productid");// 产品id

		// Trimming matters because the same id is also the lookup key into
		// GroupProductBean.productMap for the bar chart title.
		if (productID != null) {
			productID = productID.trim();
			// 全部月份
			String[] months = DateUtil.getAllDates();
			// 加载" 集团产品月到达份额" 数据
			String infoIncmMonPic = GroupChartUtil.generateChartName(months, productID, 845, 300, session);
			
			// Unlike the other actions, curDate is not defaulted here, so a missing date parameter
			// reaches the service and the page as null.
			List provProductDatas = GroupService.getProductDatas(curDate,productID);
			// 动态构造产品按省份对应的柱状图收入
			String infoIncmProvPic = GroupChartUtil.generateChartNameForProduct(provProductDatas,
							GroupConstant.productProvIncm, 845, 300, session,
							(String) GroupProductBean.productMap.get(productID));
			
			// "集团客户月到达份额"柱状图
			request.setAttribute("infoIncmProvPic",infoIncmProvPic);
			// 页面展示曲线图
			request.setAttribute("infoIncmMonPic",infoIncmMonPic);
			
			request.setAttribute("curDate",curDate);
			request.setAttribute("productID",productID);
			
			return Mapping.findForward("productDetail");

		} else {
			logger.debug("没有得到productID,产品ID信息");
			return Mapping.findForward("error");
		}
	}
}
