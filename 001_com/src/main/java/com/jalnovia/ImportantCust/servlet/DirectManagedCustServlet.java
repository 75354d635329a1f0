/*
 * Answers a customer query in one of two ways, chosen by the flag parameter. Flag 1 reads group
 * filters, a name, a month and a page, fetches one page of EsopSumVipOrgCust rows from
 * IndustryService and writes it as JSON with a report title. Flag 2 runs customer552Detail for
 * detail rows, stores them in the session and redirects to a JSP. POST follows the same path as
 * GET.
 */
package com.jalnovia.ImportantCust.servlet;

import com.jalnovia.ImportantCust.IndustryService;
import com.jalnovia.ImportantCust.bean.EsopSumVipCustDetail;
import com.jalnovia.ImportantCust.bean.EsopSumVipOrgCust;
import com.jalnovia.common.Constant;
import com.jalnovia.util.CoolMap;
import com.jalnovia.util.DateUtil;
import com.jalnovia.util.PaginationSupport;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;
import net.sf.json.JSONSerializer;

@SuppressWarnings("serial")
public class DirectManagedCustServlet extends HttpServlet {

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
		response.setCharacterEncoding("utf-8");
		String flagString = request.getParameter("flag");
		// A missing or empty flag means 1, and a non-numeric one throws NumberFormatException.
		// Values other than 1 and 2 send back an empty response.
		int flag = (flagString == null || "".equals(flagString)) ? 1 :Integer.parseInt(flagString);
		String name = request.getParameter("name");
		if(name != null && !"".equals("name"))
			name = URLDecoder.decode(name,"UTF-8");
		String searchDate552 = request.getParameter("searchDate552");
		if(flag == 1){
			// The first two characters of each decoded group are dropped, so "abXYZ" becomes
			// "XYZ". A missing group makes decode throw NullPointerException, and a value shorter
			// than two characters throws StringIndexOutOfBoundsException.
			String group1 = URLDecoder.decode(request.getParameter("group1"),"UTF-8").substring(2);
			String group2 = URLDecoder.decode(request.getParameter("group2"),"UTF-8").substring(2);
			String pageStr = request.getParameter("page");
			// A missing, empty or "0" page means page 1. Any other text must parse as an int.
			int page = pageStr == null || "0".equals(pageStr)||"".equals(pageStr) ? 1 : Integer.parseInt(pageStr);
			int pageSize = Constant.pageSize;
			
			// After the prefix is cut, the literal "Null" becomes an empty string before it
			// reaches the service.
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
		
			// The title reads the request's own digits before they are converted below: the first
			// four characters give the year and the next two the month. searchDate552 must
			// therefore be non-null and at least six characters long.
			String reportName552 = "总部集团直管客户(" + searchDate552.substring(0,4) + "年" + searchDate552.substring(4,6) + "月)";
			searchDate552 = DateUtil.getLastDayOfMonth(searchDate552);
			// The service reads its filters by position, in the order date, group1, group2, name.
			ps = new IndustryService().getEsopSumVipOrgCust(new String[]{searchDate552,group1,group2,name}, page, pageSize);
				
			PrintWriter out = response.getWriter();
			JSONObject json = new JSONObject();
			try {
				// ps is serialized with json-lib, then re-parsed into an org.json object before
				// writing. Any exception is only printed, which leaves a partial or empty body and
				// the writer unclosed.
				json.put("ps", (JSONObject) JSONSerializer.toJSON(ps));
				json.put("pages", ps.getPages());
				json.put("reportName552", reportName552);
				org.json.JSONObject r = new org.json.JSONObject(json.toString());
				out.write(r.toString());
			
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(flag == 2){
			List<CoolMap> listCoolMap = customer552Detail(request,searchDate552,name);
			// The list goes into the session rather than the request because the browser makes a
			// new request after the redirect, and request attributes would be lost.
			request.getSession().setAttribute("listCoolMap", listCoolMap);
			response.sendRedirect(request.getContextPath()+"/importantCust/customer552Detail.jsp");
		}
		
	}

	/**
	 * Builds the detail rows for one month and an optional name. An empty date falls back to
	 * DateUtil.makLastMonth(-2) and is then moved to the last day of its month. A null or empty
	 * name becomes "", and any other name is trimmed. The rows found are then passed back through
	 * setEsopZbValuesCustomerDetail, which produces the returned CoolMap list.
	 */
	public List<CoolMap> customer552Detail(HttpServletRequest request, String searchDate552,String name){
		if(searchDate552 == null || searchDate552.equals("")){
			searchDate552 = com.belvavo.db.utils.DateUtil.makLastMonth(-2);
		}
		searchDate552 = DateUtil.getLastDayOfMonth(searchDate552);
		
		if(name != null && !name.equals("")){
			// name arrives already decoded, so it is only trimmed here.
			name = name.trim();
		}else{
			name="";
		}
		
		IndustryService industryService = new IndustryService();
		
		List<EsopSumVipCustDetail> listEsopSumVipCustDetail = industryService.findEsopZbValuesCustomerDetail(new String []{searchDate552,name});
		return industryService.setEsopZbValuesCustomerDetail(listEsopSumVipCustDetail,searchDate552,name);
	}
	
	
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doGet(request, response);
	
	}

	
	public void init() throws ServletException {
	}

}
