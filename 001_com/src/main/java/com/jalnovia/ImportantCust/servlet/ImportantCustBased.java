/*
 * Serves the same paged group listing as flag 1 of DirectManagedCustServlet as a Struts action. It
 * reads group filters, name, month and page, fetches one page of EsopSumVipOrgCust rows from
 * IndustryService, and forwards to the view with the page and report title as request attributes.
 */
package com.jalnovia.ImportantCust.servlet;

import com.jalnovia.ImportantCust.IndustryService;
import com.jalnovia.ImportantCust.bean.EsopSumVipOrgCust;
import com.jalnovia.common.Constant;
import com.jalnovia.util.DateUtil;
import com.jalnovia.util.PaginationSupport;
import com.jalnovia.util.Utilities;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title:重点客户战略发展面板 </p>
 * <p>Description:集团客户战略发展底层页面 </p>
 */
public class ImportantCustBased extends Action{
	
	/**
	 * group1, group2 and name are re-decoded as GBK. group1, group2 and searchDate552 are required,
	 * and a missing one throws NullPointerException.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse res) throws Exception {
		
		// The first two characters of each decoded group are dropped, so a value shorter than two
		// characters throws StringIndexOutOfBoundsException.
		String group1 = Utilities.UnicodeToGBK(request.getParameter("group1")).substring(2);
		String group2 = Utilities.UnicodeToGBK(request.getParameter("group2")).substring(2);
		String name = Utilities.UnicodeToGBK(request.getParameter("name"));
		String searchDate552 = request.getParameter("searchDate552");
		
		String pageStr = request.getParameter("page");
		// A missing, empty or "0" page means page 1, and non-numeric text throws
		// NumberFormatException.
		int page = pageStr == null || "0".equals(pageStr)||"".equals(pageStr) ? 1 : Integer.parseInt(pageStr);
		int pageSize = Constant.pageSize;
		
		// A group equal to "Null" after the prefix is cut is sent to the service as an empty
		// string.
		if(group1=="Null"||group1.equals("Null")){
			group1 = "";
		}
		
		if(group2=="Null"||group2.equals("Null")){
			group2 ="";
		}
		if(name==null||name.equals("")){
			name="";
		}
		PaginationSupport<EsopSumVipOrgCust> ps = null;
	
		// The year and month in the title come from the first six characters, read before the date
		// is moved to its month's last day. A shorter date throws StringIndexOutOfBoundsException.
		String reportName552 = "总部集团直管客户(" + searchDate552.substring(0,4) + "年" + searchDate552.substring(4,6) + "月)";
		searchDate552 = DateUtil.getLastDayOfMonth(searchDate552);
		// The filter array is positional: date, group1, group2, name.
		ps = new IndustryService().getEsopSumVipOrgCust(new String[]{searchDate552,group1,group2,name}, page, pageSize);
		
		// The query result is printed and handed to the view of the importantCustBased
		// forward.
		System.out.print("success=="+ps.getTotalCount());
		// The attribute names ps and reportName552 are what the importantCustBased view has to
		// read.
		request.setAttribute("ps", ps);
		request.setAttribute("reportName552", reportName552);
		return mapping.findForward("importantCustBased");
	}
	
}
