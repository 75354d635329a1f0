/*
 * Runs the SMS portlet queries for QuerySMSAction. Each method reads filters from the request,
 * calls SMSService and publishes the results plus the submitted filters as request attributes.
 * Four of the five methods page the same way. A count query runs only when the page posts no
 * usable totalPage, and the page count is rounded up using ExtConstant.pageNum. A start/end record
 * window for the requested page then goes to the data query along with the same filters.
 * SMSSqlQuery instead runs a statement typed by the user, after keyword checks and table-name
 * rewriting through SMSUtil.
 */
package com.jalnovia.ext.portlet.SMS.action;

import com.jalnovia.common.ParamUtil;
import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.portlet.SMS.model.SMSGPRS;
import com.jalnovia.ext.portlet.SMS.model.SMSIndusPort;
import com.jalnovia.ext.portlet.SMS.model.SMSShowField;
import com.jalnovia.ext.portlet.SMS.service.SMSService;
import com.jalnovia.ext.portlet.SMS.util.SMSUtil;
import com.jalnovia.util.DateUtil;

import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class SMSActionUtil {
	
	private static final Logger log = Logger.getLogger(SMSActionUtil.class);
	
	/** 
	 * 集团短信流量查询
	 */
	public static void SMSFlowQuery(HttpServletRequest req, HttpServletResponse res) throws Exception{
		   // Both dates must split on "-" into at least a year and a month. Only those two parts
		   // reach generateMonths, so any day part is ignored.
		   String sDate = ParamUtil.getString(req, "beginDate");
	       String eDate = ParamUtil.getString(req, "endDate");
	       String provID = ParamUtil.getString(req, "provID");
	       String[] levelSeg = req.getParameterValues("levelSeg");
	       String serviceCode = ParamUtil.getString(req, "serviceCode");
	       // Only the presence of at least one bsnCode value is tested, and that turns on the
	       // business-code column below.
	       String[] bsnCode = req.getParameterValues("bsnCode");
	       boolean businessCode = bsnCode!=null && bsnCode.length>=1;
	       
	       String[] fields = req.getParameterValues("showField"); //要显示的域
	       
	       String[] begin = sDate.split("-");
	       String[] end = eDate.split("-");
	       String[] months = DateUtil.generateMonths(Integer.parseInt(begin[0]), Integer.parseInt(begin[1]), Integer.parseInt(end[0]), Integer.parseInt(end[1]));	
	       
	       // Each recognised showField name turns on one column flag, and unknown names are
	       // ignored. The same flag object goes to both the count and the data query.
	       SMSShowField showField = new SMSShowField();
	       for(int i = 0; fields != null && i < fields.length; i++){
	        	String tepField = fields[i];
	        	if("province".equals(tepField))
	        		showField.setHasProvince(true);
	        	else if("groupName".equals(tepField))
	        		showField.setHasGroupName(true);
	        	else if("serviceCode".equals(tepField))
	        		showField.setHasServiceCode(true);
	        	else if("allDown".equals(tepField))
	        		showField.setHasAllDown(true);
	        	else if("allUp".equals(tepField))
	        		showField.setHasAllUp(true);
	        	else if("downFlow".equals(tepField))
	        		showField.setHasDownFlow(true);
	        	else if("upFlow".equals(tepField))
	        		showField.setHasUpFlow(true);
			}						
	       if(businessCode) //选中了业务代码时也显示该列
	    	   showField.setHasBusinessCode(true);
	        
	       //当前页数
           String  curPage = ParamUtil.getString(req, "pageNo");
           // A missing, empty or literal "null" pageNo all mean page 1.
           if(curPage==null || "null".equals(curPage) || "".equals(curPage))
	    	   curPage = "1";
           //总页数
           String totalPage = ParamUtil.getString(req, "totalPage");  //是否第一次进入，第一次进入时总页数为null, 要重新求出。
           // With pageNum 10 and 41 rows, 41 / 10 = 4 with remainder 1, so totalPage is 5. Later
           // page requests send that value back and skip the count.
           if(totalPage==null || "null".equals(totalPage)){ //若页面上没有 该隐藏域 totalPage
        	   int totalSize = SMSService.getSMSFlowDataSize(provID, months, levelSeg, serviceCode, showField);
               int totalP = totalSize / Integer.parseInt(ExtConstant.pageNum);
               int surplus = totalSize % Integer.parseInt(ExtConstant.pageNum); //余数
               totalPage = (surplus>0?(totalP+1):totalP)+"";
           }
           log.info("totalPage is:" + totalPage);
           
           // Page 5 with pageNum 10 gives startRecord 40 and endRecord 50.
           int startRecord = (Integer.parseInt(curPage)-1)*Integer.parseInt(ExtConstant.pageNum); //求出需要查询的记录范围
           int endRecord = startRecord+Integer.parseInt(ExtConstant.pageNum);
           
           req.setAttribute("curPage", curPage);
           req.setAttribute("totalPage", totalPage);

           List SMSFlowDatas = SMSService.getSMSFlowData(provID, months, levelSeg, serviceCode, showField, startRecord, endRecord);
           req.setAttribute("SMSFlowDatas", SMSFlowDatas);
           req.setAttribute("provID", provID);
           // The raw date strings and filters are set as attributes next to the results. A request
           // for another page must send them again, together with totalPage, to repeat the same
           // query.
           req.setAttribute("beginDate", sDate);
           req.setAttribute("endDate", eDate);
           req.setAttribute("showField", showField);
           req.setAttribute("serviceCode", serviceCode);
           req.setAttribute("levelSeg", levelSeg);
	       
	}
	
	/** 
	 * 集团业务开通情况查询
	 */
	public static void SMSOpeningQuery(HttpServletRequest req, HttpServletResponse res) throws Exception{
		   String sDate = ParamUtil.getString(req, "beginDate");
	       String eDate = ParamUtil.getString(req, "endDate");
		   String provID = ParamUtil.getString(req, "provID");
	       String serviceCode = ParamUtil.getString(req, "serviceCode");
		   boolean businessCode = ParamUtil.getBoolean(req, "businessCode");
		   // groupName is read raw and turned back into bytes with ISO-8859-1, which maps each
		   // char to exactly one byte. Those bytes are then decoded as UTF-8, which recovers UTF-8
		   // text that arrived decoded as Latin-1.
		   req.setCharacterEncoding("iso-8859-1");
	       String groupName = req.getParameter("groupName");
	       if(groupName != null)
	           groupName = new String(groupName.getBytes("iso-8859-1"), "UTF-8");
	       
	       String[] gpName = null;
	       // Several group names may be sent joined by "-". A missing or empty name leaves gpName
	       // null for the service.
	       if(groupName != null && groupName.length()>0)
	           gpName = groupName.split("-");
	       
	       String[] begin = sDate.split("-");
	       String[] end = eDate.split("-");
	       String[] months = DateUtil.generateMonths(Integer.parseInt(begin[0]), Integer.parseInt(begin[1]), Integer.parseInt(end[0]), Integer.parseInt(end[1]));
	       // Each generated month string gets a "mon_" prefix before it goes to the service.
	       // SMSFlowQuery passes its months without a prefix.
	       for(int j = 0; j < months.length; j++)
	    	   months[j] = "mon_" + months[j];

	       //当前页数
           String curPage = ParamUtil.getString(req, "pageNo");
           if(curPage==null || "null".equals(curPage) || "".equals(curPage))
        	   curPage = "1";
	       
	       //总页数
           String totalPage = ParamUtil.getString(req, "totalPage");  //是否第一次进入，第一次进入时总页数为null, 要重新求出。
           log.info("the totalPage is:" + totalPage);
           if(totalPage==null || "null".equals(totalPage)){ //若页面上没有 该隐藏域 totalPage
        	   int totalSize = SMSService.getSMSQueryDataSize(provID, months, serviceCode, gpName, businessCode);
               int totalP = totalSize / Integer.parseInt(ExtConstant.pageNum);
               int surplus = totalSize % Integer.parseInt(ExtConstant.pageNum); //余数
               totalPage = (surplus>0?(totalP+1):totalP)+"";
           }
           log.info("totalPage is:" + totalPage);
           
           int startRecord = (Integer.parseInt(curPage)-1)*Integer.parseInt(ExtConstant.pageNum); //求出需要查询的记录范围
           int endRecord = startRecord+Integer.parseInt(ExtConstant.pageNum);
           
           List openingQueryData = SMSService.getSMSQueryData(provID, months, serviceCode, gpName, businessCode, startRecord, endRecord);
           
           req.setAttribute("queryData", openingQueryData);
           req.setAttribute("groupName", groupName);
           // businessCode is stored as the string "true" or "false".
           req.setAttribute("businessCode", String.valueOf(businessCode));
           req.setAttribute("curPage", curPage);
           req.setAttribute("totalPage", totalPage);
           req.setAttribute("beginDate", sDate);
           req.setAttribute("endDate", eDate);
           req.setAttribute("provID", provID);
           req.setAttribute("serviceCode", serviceCode);
	}
	
	/** 
	 * 集团短信/彩信SQL语句查询
	 */
	public static void SMSSqlQuery(HttpServletRequest req, HttpServletResponse res){
		// QuerySMSAction calls this only when cmd is SQLQuery, so sqlContent is read. Any other
		// cmd would leave it empty and produce the length error.
		String cmd = ParamUtil.getString(req, "cmd");
		String sqlContent = "";
		String errorMsg = "";
		String sql = "";
		SMSService service = new SMSService();
		// recordNum must be numeric. A missing or non-numeric value throws here, before any other
		// check runs.
		int maxRecord = Integer.parseInt(ParamUtil.getString(req, "recordNum"));
		
		//前台传过来的参数
		if(cmd.equals("SQLQuery")){
			sqlContent = ParamUtil.getString(req, "sqlContent");

		}
		
		//查词是否合法，并处理
		if(sqlContent.length()<20)
			errorMsg = "sql语句长度不够";
		else{			
			// This branch is reached only for statements of at least 20 characters. The text is
			// lowercased through SMSUtil first, so the keyword check and the table rewrite both
			// work on that form.
			sql = SMSUtil.getLowerString(sqlContent);
			String illegalKeys =SMSUtil.checkIllegalKeys(sql); //查词  是否包含非法的关键字
			// checkIllegalKeys returns null when it finds nothing forbidden. Otherwise its
			// returned text goes into the error message and no query runs.
			if(illegalKeys == null){
				sql = SMSUtil.replaceLegalTable(sql);  //替换正确的表名
			    List result = null;
			    try {
				    result = service.getSqlResult(sql, maxRecord);  //查询表得到结果
				    int rSize = result.size();
					// If the service returns more rows than maxRecord + 1, errorMsg gets a notice
					// that only the first maxRecord rows are listed, and the row at index
					// maxRecord + 1 is removed from the list.
					if(rSize > maxRecord + 1){
						errorMsg = "该查询语句的记录数太多，只取出前"+maxRecord+"条记录如下：";
						result.remove(maxRecord + 1);
					}
				}catch (SQLException e) {
					// The database message goes through replaceTableInErrorMsg before it reaches
					// errorMsg.
					errorMsg = e.getMessage();
					errorMsg = SMSUtil.replaceTableInErrorMsg(errorMsg); //错误信息中表名！！
				}
			    // result is set even when the query failed. In that case it stays null and
			    // errorMsg carries the database message.
			    req.setAttribute("result", result);
			}		
			else{
				errorMsg = "错误信息，包含非法的关键字："+illegalKeys;
			}
		}
		// These three attributes are set on every path, including statements rejected for length
		// or keywords.
		req.setAttribute("recordNum", String.valueOf(maxRecord));
		req.setAttribute("sqlContent", sqlContent);
        req.setAttribute("errorMsg", errorMsg);			
	}
	
	/** 
	 * 行业应用端口
	 */
	public static void SMSIndusPort(HttpServletRequest req, HttpServletResponse res)throws Exception{
		   String provID = ParamUtil.getString(req, "provID");
		   String mon = ParamUtil.getString(req, "mon");
		   String busnType = ParamUtil.getString(req, "busnType");
		   String apnNetID = ParamUtil.getString(req, "apnNetID");
		   // SINM must be present: it is URL-decoded as UTF-8, and a missing value makes decode
		   // throw out of this method.
		   req.setCharacterEncoding("iso-8859-1");
		   String sinm = req.getParameter("SINM");
		   sinm = URLDecoder.decode(sinm,"UTF-8");
	       
		   // The filter object is set as an attribute before paging, and it is the only argument
		   // to both the count and the page query.
		   SMSIndusPort indusPort = new SMSIndusPort();
		   indusPort.setApnNetID(apnNetID);
		   indusPort.setProvID(provID);
		   indusPort.setMon(mon);
		   indusPort.setBusnType(busnType);
		   indusPort.setSINM(sinm);
		   req.setAttribute("indusPort", indusPort);
		   
		   //当前页数
		   String curPage = ParamUtil.getString(req, "pageNo");
		   // Paging matches SMSFlowQuery: a missing, empty or "null" pageNo means page 1, and the
		   // count runs only when no totalPage is posted.
		   if(curPage == null || "null".equals(curPage) || "".equals(curPage))
			   curPage = "1";
	       
	       //总页数
           String totalPage = ParamUtil.getString(req, "totalPage");  //是否第一次进入，第一次进入时总页数为null, 要重新求出。
           log.info("the totalPage is:" + totalPage);
           if(totalPage==null || "null".equals(totalPage)){ //若页面上没有 该隐藏域 totalPage
        	   int totalSize = SMSService.getSMSIndusPortSize(indusPort);
               int totalP = totalSize / Integer.parseInt(ExtConstant.pageNum);
               int surplus = totalSize % Integer.parseInt(ExtConstant.pageNum); //余数
               totalPage = (surplus>0?(totalP+1):totalP)+"";
           }
           log.info("totalPage is:" + totalPage);
           
           int startRecord = (Integer.parseInt(curPage) - 1) * Integer.parseInt(ExtConstant.pageNum); //求出需要查询的记录范围
           int endRecord = startRecord + Integer.parseInt(ExtConstant.pageNum);

           req.setAttribute("curPage", curPage);
           req.setAttribute("totalPage", totalPage);
           
		   List results = SMSService.getSMSIndusPort(indusPort, startRecord, endRecord);
		   req.setAttribute("indusPortResult", results);
	}

	/** 
	 * GPRS数据业务
	 */
	public static void SMSGPRS(HttpServletRequest req, HttpServletResponse res)throws Exception{
		   // Follows the same flow as SMSIndusPort without busnType. SINM is decoded the same way,
		   // and one SMSGPRS object drives both the count and the page query.
		   String provID = ParamUtil.getString(req, "provID");
		   String mon = ParamUtil.getString(req, "mon");
		   String apnNetID = ParamUtil.getString(req, "apnNetID");
		   req.setCharacterEncoding("iso-8859-1");
		   String sinm = req.getParameter("SINM");
		   sinm = URLDecoder.decode(sinm,"UTF-8");

		   SMSGPRS gprs = new SMSGPRS();
		   gprs.setApnNetID(apnNetID);
		   gprs.setProvID(provID);
		   gprs.setMon(mon);
		   gprs.setSINM(sinm);
		   req.setAttribute("gprs", gprs);
		   
		   //当前页数
		   String curPage = ParamUtil.getString(req, "pageNo");
		   if(curPage == null || "null".equals(curPage) || "".equals(curPage))
			   curPage = "1";
	       
	       //总页数
           String totalPage = ParamUtil.getString(req, "totalPage");  //是否第一次进入，第一次进入时总页数为null, 要重新求出。
           log.info("the totalPage is:" + totalPage);
           if(totalPage==null || "null".equals(totalPage)){ //若页面上没有 该隐藏域 totalPage
        	   // A count of exactly 20 with pageNum 10 leaves remainder 0, giving 2 pages, not 3.
        	   int totalSize = SMSService.getSMSGPRSSize(gprs);
               int totalP = totalSize / Integer.parseInt(ExtConstant.pageNum);
               int surplus = totalSize % Integer.parseInt(ExtConstant.pageNum); //余数
               totalPage = (surplus>0?(totalP+1):totalP)+"";
           }
           log.info("totalPage is:" + totalPage);
           
           int startRecord = (Integer.parseInt(curPage) - 1) * Integer.parseInt(ExtConstant.pageNum); //求出需要查询的记录范围
           int endRecord = startRecord + Integer.parseInt(ExtConstant.pageNum);

           req.setAttribute("curPage", curPage);
           req.setAttribute("totalPage", totalPage);
		   
		   List results = SMSService.getSMSGPRS(gprs, startRecord, endRecord);
		   req.setAttribute("gprsResult", results);
	}
}
