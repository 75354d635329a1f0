/*
 * Dispatches KPI chart requests on the type parameter. Type 1 builds customer columns, type 2
 * builds business lines and columns, and type 3 builds the income pie, value and columns; each
 * builder is handed the request and the month.
 */
package com.jalnovia.gj;

import com.belvavo.db.utils.DateUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Hands the request to the KPI chart builders chosen by type. Only type 3 writes to resp: the
 * total income.
 */
public class GjIndexServlet extends HttpServlet {
	protected void doGet(HttpServletRequest request,HttpServletResponse resp) throws ServletException, IOException {
		String type = request.getParameter("type");
		String mon = request.getParameter("mon");
		if(mon==null){
			mon = DateUtil.makLastMonth(-2);
		}
		// Any other or missing type does nothing and leaves the response empty.
		if("1".equals(type)){
			KpiCustomerFunc kcf = new KpiCustomerFunc();
			kcf.createColumn(request, mon,"1");
			kcf.createColumn(request, mon,"3");
		}else if("2".equals(type)){
			new KpiIncomeFunc();
			KpiBusinessFunc kb = new KpiBusinessFunc();
			kb.createLineYuyin(request, mon);
			kb.createLineSms(request, mon);
			kb.createColumn(request, mon,"2");
			kb.createColumn(request, mon,"3");
		}else if("3".equals(type)){
			KpiIncomeFunc kf = new KpiIncomeFunc();
			kf.createPie(request, mon,"1");
			resp.getWriter().print(kf.createValue(mon,"1"));
			kf.createColumn(request, mon,"2");
			kf.createColumn(request, mon,"3");
		}
	}

	/**
	 * POST is handled exactly as GET and reads the same parameters.
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		this.doGet(req, resp);
	}
}
