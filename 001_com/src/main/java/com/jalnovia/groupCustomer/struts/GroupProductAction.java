/*
 * Builds the product page for a date. Product rows are loaded once per date per session. The first
 * five rows, or all rows when there are five or fewer, feed a 410x300 bar chart, and a pie chart
 * is drawn from all rows. An 830x300 chart across all months is drawn for the first product of
 * that subset. The charts, the rows, the product ID and the subset go to the "groupProduct" view.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.bean.GroupSingleProductBean;
import com.jalnovia.groupCustomer.chart.GroupChartUtil;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.util.ArrayList;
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
 * 各产品信息
 * 
 */
public class GroupProductAction extends Action {
	private Logger logger = Logger.getLogger(GroupIndusAction.class);
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String curDate = request.getParameter("date");
		if (curDate == null) {
			curDate = DateUtil.getCurDate();
		}
		HttpSession session = request.getSession();
	    @SuppressWarnings("unchecked")
		List<GroupSingleProductBean> groupProductDatas = (List<GroupSingleProductBean>)session.getAttribute(curDate+"ProductDatas");
	    if(groupProductDatas==null){
	    	groupProductDatas = GroupService.getProductDatas(curDate);
	    	session.setAttribute(curDate+"ProductDatas", groupProductDatas);
	    }
	    List<GroupSingleProductBean> incomeDatas=new ArrayList<GroupSingleProductBean>();//集团信息收入集团前5
	    //generate barChart for <<infoincm>>
			int size=groupProductDatas.size();
			// Rows are taken in the order the service returned them. With 8 rows, rows 0 to 4 are
			// used. With 3 rows, the else branch is taken.
			if(size>5){
				for(int j=0;j<5;j++){
					incomeDatas.add(groupProductDatas.get(j));//集团信息收入集团前5
				}
			}else{
				// Here incomeDatas becomes the same list object as the session cache, not a copy
				// of it.
				incomeDatas=groupProductDatas;
			}
			// Both product charts get null for the last argument, while the month chart below gets
			// the session.
			String infoIncmFilePic = GroupChartUtil.generateBarChartNameForProduct(incomeDatas,curDate, 410, 300, null);
	    //generate piechart for <<infoincm>>
			String infoIncmPiePic = GroupChartUtil.generatePieChartNameForProduct(groupProductDatas,curDate, 410, 300, null);
	    //generate barchart for <<IS>>
	    String[] months=DateUtil.getAllDates();
	    String productID = "";
	    String productFilePic="";	    
	    // When there are no rows, productID and productFilePic stay empty strings.
	    if(incomeDatas != null && incomeDatas.size() > 0){
	    	productID = incomeDatas.get(0).getProductNo();
	        productFilePic = GroupChartUtil.generateChartName(months, productID, 830, 300, session);
	    }
		request.setAttribute("ProductDatas", groupProductDatas);//方便排序
		request.setAttribute("curDate", curDate);
		request.setAttribute("infoIncmFilePic", infoIncmFilePic);
		request.setAttribute("infoIncmPiePic", infoIncmPiePic);
		request.setAttribute("productFilePic", productFilePic);
		request.setAttribute("productID", productID);
		request.setAttribute("incomeDatas", incomeDatas);//方便查询参数传递	        
		return mapping.findForward("groupProduct");
	}
}
