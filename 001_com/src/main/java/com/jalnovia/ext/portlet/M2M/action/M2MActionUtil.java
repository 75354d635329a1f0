/*
 * Runs the M2M statistics queries for a date range and puts the results into request attributes
 * for the view. Each method calls an M2MService lookup and stores its list under "list". The two
 * group lookups also page their results. They count all matches only when the page sends no
 * totalPage, then fetch just the record window of the requested page. The caller has already
 * converted sDate and eDate, so these methods pass them on unchanged.
 */
package com.jalnovia.ext.portlet.M2M.action;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.portlet.M2M.service.M2MService;

import java.net.URLDecoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class M2MActionUtil {
	
	private static Logger log = Logger.getLogger(M2MActionUtil.class);
	
	/**
	 * Province and industry results are not paged: the whole list for the range goes into "list",
	 * and no curPage or totalPage attribute is set.
	 */
	public static void queryProvince(HttpServletRequest req, HttpServletResponse res, String sDate, String eDate){
		List provList = M2MService.getListByProv(sDate, eDate);
		req.setAttribute("list", provList);
	}	
	
	public static void queryIndustry(HttpServletRequest req, HttpServletResponse res, String sDate, String eDate){
    	List indusList = M2MService.getListByIndus(sDate, eDate);
    	req.setAttribute("list", indusList);
	}
		
	public static void queryGroupName(HttpServletRequest req, HttpServletResponse res, String sDate, String eDate){
		try{
	       String groupName = req.getParameter("groupName");
	       // If groupName is missing, decode throws, and the catch below only logs it, so the view
	       // then gets no list and no groupName.
	       groupName = URLDecoder.decode(groupName,"UTF-8");
	       
	       // Only a missing pageNo means page 1. A non-numeric value fails in parseInt further
	       // down and is caught and logged.
	       String curPage = req.getParameter("pageNo")==null?"1":req.getParameter("pageNo");
	       
	       //总页数
	       String totalPage = req.getParameter("totalPage");  //是否第一次进入，第一次进入时总页数为null, 要重新求出。
	       log.info("in queryGroupName the M2MActionUtil,first ,the totalPage is:" + totalPage);
	       // The literal string "null" counts as missing, so the count query runs whenever the
	       // page sends back an unset totalPage. Pages are rounded up: with pageNum 10 and 25
	       // matches, 25 / 10 = 2 with remainder 5, giving 3 pages. Zero matches gives "0".
	       if(totalPage==null || "null".equals(totalPage)){ //若页面上没有 该隐藏域 totalPage
	           int totalSize = M2MService.getListSizeByGroupName(sDate, eDate, groupName);
	           int totalP = totalSize / Integer.parseInt(ExtConstant.pageNum);
	           int surplus = totalSize % Integer.parseInt(ExtConstant.pageNum); //余数
	           totalPage = (surplus>0?(totalP+1):totalP)+"";
	       }
	       log.info("in queryGroupName the M2MActionUtil,totalPage is:" + totalPage);
	       // Page 3 with pageNum 10 gives startRecord 20 and endRecord 30, and both go to the data
	       // query together with the same filters the count used.
	       int startRecord = (Integer.parseInt(curPage)-1)*Integer.parseInt(ExtConstant.pageNum); //求出需要查询的记录范围
	       int endRecord = startRecord+Integer.parseInt(ExtConstant.pageNum);
	       req.setAttribute("curPage", curPage);
	       req.setAttribute("totalPage", totalPage);
	     
	       log.info("groupName is:" + groupName);

	       List groupList = M2MService.getListByGroupName(sDate, eDate, groupName, startRecord, endRecord);
	       req.setAttribute("groupName",groupName);
	       req.setAttribute("list", groupList);			
		}catch(Exception e){
			log.error("in queryGroupName the M2MActionUtil, query failed", e);
		}

	}
	
	/**
	 * Uses the same paging as queryGroupName, but the code is used as sent, without URL decoding.
	 * Exceptions are not caught here, so they propagate to the Struts action.
	 */
	public static void queryGroupCode(HttpServletRequest req, HttpServletResponse res, String sDate, String eDate){

    	String groupCode = req.getParameter("groupCode");
	       
	    String curPage = req.getParameter("pageNo")==null?"1":req.getParameter("pageNo");
	       
	    //总页数
	    String totalPage = req.getParameter("totalPage");  //是否第一次进入，第一次进入时总页数为null, 要重新求出。
	    if(totalPage==null || "null".equals(totalPage)){ //若页面上没有 该隐藏域 totalPage
	        int totalSize = M2MService.getListSizeByGroupCode(sDate, eDate, groupCode);
	        int totalP = totalSize / Integer.parseInt(ExtConstant.pageNum);
	        int surplus = totalSize % Integer.parseInt(ExtConstant.pageNum); //余数
	        totalPage = (surplus>0?(totalP+1):totalP)+"";
	    }
	    int startRecord = (Integer.parseInt(curPage)-1)*Integer.parseInt(ExtConstant.pageNum); //求出需要查询的记录范围
	    int endRecord = startRecord+Integer.parseInt(ExtConstant.pageNum);
	    req.setAttribute("curPage", curPage);
	    req.setAttribute("totalPage", totalPage);
	
	    log.info("grouCode is:" + groupCode);
	    List groupCodeList = M2MService.getListByGroupCode(sDate, eDate, groupCode, startRecord, endRecord);
	    req.setAttribute("groupCode", groupCode);
	    req.setAttribute("list", groupCodeList);			
	}
}
