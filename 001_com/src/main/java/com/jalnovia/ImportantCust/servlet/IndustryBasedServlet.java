package com.jalnovia.ImportantCust.servlet;

import com.jalnovia.ImportantCust.ImportantCustLineFunc;
import com.jalnovia.ImportantCust.IndustryBased;
import com.jalnovia.ImportantCust.bean.GroupBean;
import com.belvavo.db.utils.DateUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@SuppressWarnings("serial")
public class IndustryBasedServlet extends HttpServlet {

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
		response.setContentType("text/html;charset=UTF-8");
		String group1 = request.getParameter("group1");
		String kpiName = request.getParameter("kpiName");
		String mon = request.getParameter("mon");
		if(mon==null||"".equals(mon))
			mon = DateUtil.makLastMonth(-2);
		String groupValue = request.getParameter("groupValue");
		String monSt = request.getParameter("monSt");
		String monEnd = request.getParameter("monEnd");
		String zhibiao = request.getParameter("zhibiao");
		
		
		// flag is required; a missing or non-numeric value throws NumberFormatException before
		// anything is written.
		int flag = Integer.parseInt(request.getParameter("flag"));
		
		if(groupValue !=null&& !"".equals(groupValue)){
			groupValue = URLDecoder.decode(groupValue,"UTF-8");
		}
		
		if(zhibiao !=null&& !"".equals(zhibiao)){
			zhibiao =  URLDecoder.decode(zhibiao,"UTF-8");
		}
		
		if(group1 !=null&& !"".equals(group1)){
			// The literal "Null", like a missing value, means no group filter; only other values
			// are URL-decoded.
			if(!group1.equals("Null")){
				group1 = URLDecoder.decode(group1,"UTF-8");
			}else{
				group1="";
			}
		}else{
			group1="";
		}
		
		if(kpiName !=null&& !"".equals(kpiName)){
			kpiName = URLDecoder.decode(kpiName,"UTF-8");
		}
		// Every branch writes plain text through this writer; flags other than 0 to 4 send an
		// empty body.
		PrintWriter out = response.getWriter();
		if(flag==1){
			
			//集团大客户指标表
			IndustryBased ib = new IndustryBased();
			// flag 1 returns HTML markup for the table rather than a status word.
			HashMap<String, List<GroupBean>> map = ib.getHashMap(request,mon);
			out.print(ib.getTableHtmlByMap(map));
			
		}else if(flag==2){
			IndustryBased ib = new IndustryBased();
			ib.createPercent20LineBar(request,mon,kpiName);
			// "success" is written once the chart call returns; the caller gets no other status.
			out.print("success");
		} else if(flag==3){
			IndustryBased ib = new IndustryBased();
			ib.createComparKpi(request,mon,kpiName,group1);
			out.print("success");
		}else if(flag==4){
			ImportantCustLineFunc imLine = new ImportantCustLineFunc();
			imLine.createGroupLine(request, groupValue, monSt, monEnd, zhibiao);
			out.print("success");
		}else if(flag==0){
			IndustryBased ib = new IndustryBased();
			ib.createPercentCustomerImportant(request,mon,kpiName);
			out.print("success");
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

	
	public void init() throws ServletException {
	}

}
