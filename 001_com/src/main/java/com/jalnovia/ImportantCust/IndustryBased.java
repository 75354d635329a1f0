/*
 * Serves as a facade in which each method creates a fresh service object and delegates to it.
 * getHashMap converts the query date with DateUtil.getLastDayOfMonth and returns per-group bean
 * lists. getTableHtmlByMap renders such a map as a table string, and the three create methods
 * forward the request, month and indicator name to chart builders.
 */
package com.jalnovia.ImportantCust;

import com.jalnovia.ImportantCust.bean.GroupBean;
import com.jalnovia.util.DateUtil;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IndustryBased {
	private static final Log log=LogFactory.getLog(IndustryBased.class);
	public IndustryBased(){
	}
	
	public HashMap<String,List<GroupBean>> getHashMap(HttpServletRequest request,String queryDt){
		HashMap<String,List<GroupBean>> map=new HashMap<String,List<GroupBean>>();
		try{
			queryDt = DateUtil.getLastDayOfMonth(queryDt);
			IndustryService industryService = new IndustryService();
			map = industryService.getTableListByDate(queryDt);
		}
		catch(Exception e){
			log.error("",e);
		}
		return map;
	}
	
	public String getTableHtmlByMap(HashMap<String,List<GroupBean>> map){
		return new IndustryService().createTable(map);
	}
	
	public void createPercent20LineBar(HttpServletRequest request,String mon,String kpiName) {
		new Percent20Service().createColumn(request, mon, kpiName);
	}
	public void createComparKpi(HttpServletRequest request,String mon,String kpiName,String group1) {
		new IndustryService().createComparKpi(request, mon, kpiName,group1);
	}
	public void createPercentCustomerImportant(HttpServletRequest request,String mon,String kpiName) {
		new Percent20Service().createColumnForImportantCustomer(request, mon, kpiName);
	}
}
