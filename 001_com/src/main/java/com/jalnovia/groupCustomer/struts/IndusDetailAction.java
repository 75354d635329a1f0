/*
 * Prepares the industry detail page by reading which of the two drop-down options are selected and
 * resolving the month and industry id. It then loads the industry's detail rows and two all-month
 * income series, caching each in the HTTP session so later requests skip the service calls. Chart
 * file names are regenerated on every request from the cached arrays and passed to the view
 * through request attributes along with the raw data.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.chart.GroupChartUtil;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.math.BigDecimal;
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
 * @决定传递到IndusDetail页面中值
 * 
 */
public class IndusDetailAction extends Action {
	private Logger logger = Logger.getLogger(IndusDetailAction.class);
	
	public ActionForward execute(ActionMapping Mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		//页面两个下拉列表的初始值
		String income = "";
		// Selections arrive either as a repeated condition parameter or as separate income and
		// user parameters. In the repeated form only the values income and user are recognised,
		// and if both appear both flags are set.
		String user = "";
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
			} else {
				// Without condition, each flag takes its parameter's value as sent, so a missing
				// parameter replaces the empty-string default with null.
				income = request.getParameter("income");
				user = request.getParameter("user");

			}
		
		
		HttpSession session = request.getSession();
		//获得当前月份，indusid
		String curDate = request.getParameter("date");
		String indusId = request.getParameter("indusid");

		//全部月份
		String[] months = DateUtil.getAllDates();

		
		//行业整体信息化收入
		BigDecimal[] infoIncm = (BigDecimal[]) session.getAttribute(indusId
				+ "infoIncm");
		// 行业总体收入
		BigDecimal[] totIncm = (BigDecimal[]) session.getAttribute(indusId
				+ "totIncm");
		
		//未指定月份时取当前月份
		if (curDate == null) {
			curDate = DateUtil.getCurDate();
		}
		// Detail rows are cached per month and industry because the key joins curDate, indusId and
		// the suffix. Switching months for one industry therefore fetches and stores a separate
		// list.
		List indusDetailDatas = (List) session.getAttribute(curDate + indusId
				+ "indusDetailDatas");
		//第一次进入页面,加载当前月份的数据
		if (indusDetailDatas == null) {		
			// 整理行业分布信息
			indusDetailDatas = GroupService.getSingleIndusData(curDate,indusId);
			
			session.setAttribute(curDate + indusId + "indusDetailDatas",indusDetailDatas);
		}
		
		//如果进入页面首次加载，那么初始化的值加载到session中。
		if (infoIncm == null) {
			// The income series spans every month from DateUtil.getAllDates, so its key holds only
			// indusId and one fetch serves all months viewed for that industry.
			infoIncm = GroupService.getIndusIncm(months,	GroupConstant.indusInfoIncm, indusId);
			session.setAttribute(indusId + "infoIncm", infoIncm);
		}
		// 加载" 行业整体信息化收入" 数据				
		String infoFilePic = GroupChartUtil.generateChartName(infoIncm, months,
				GroupConstant.indusInfoIncm, 845, 300, session);
		
		// The total-income series follows the same rule as the information-income series above,
		// with its own key suffix.
		if (totIncm == null) {
			// 加载" 行业总体收入" 数据
			totIncm = GroupService.getIndusIncm(months,
					GroupConstant.indusTotIncm, indusId);
			session.setAttribute(indusId + "totIncm", totIncm);
		}
		
		String totFilePic = GroupChartUtil.generateChartName(totIncm, months,
				GroupConstant.indusTotIncm, 845, 300, session);
		
		// The monthly share chart is always built for product 1000, and the same id is handed to
		// the page.
		String productID = "1000";
		
		// 加载" 集团产品月到达份额" 数据
		String productFilePic = GroupChartUtil.generateChartName(months,
				productID, 845, 300, session);
		
		logger.debug(curDate+indusId.trim()+"Map");
		request.setAttribute("indusDetailDatas", indusDetailDatas);
		request.setAttribute("curDate", curDate);
		request.setAttribute("indusId", indusId);
		request.setAttribute("income", income);
		request.setAttribute("user", user);
		
		// "行业整体信息化收入- 行业总体收入- year"
		request.setAttribute("infoFile", infoFilePic);
		request.setAttribute("totFile", totFilePic);
		request.setAttribute("productID", productID);
		// 集团产品月到达份额图
		request.setAttribute("productFile", productFilePic);
		
		return Mapping.findForward("indusDetail");
	}
}
