/*
 * Handles the group product page. The lookup commands province, industry, groupName and groupCode
 * are delegated to M2MActionUtil with a date range, and any other cmd value selects a
 * ProductService from ProductServiceFactory to fetch one page of product rows. For the product
 * query it converts the month into a day through DateUtil, splits the group name into LIKE
 * fragments, computes the page count once and then the record window, and echoes every filter back
 * as request attributes. Every branch finishes by setting curMon and forwarding to
 * groupProduct.view.
 */
package com.jalnovia.ext.groupProduct.struts;

import com.jalnovia.common.ParamUtil;
import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.groupProduct.service.ProductService;
import com.jalnovia.ext.groupProduct.service.ProductServiceFactory;
import com.jalnovia.ext.portlet.M2M.action.M2MActionUtil;
import com.jalnovia.util.DateUtil;

import java.net.URLDecoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class QueryProductAction extends Action
{
	
	private static Logger log = Logger.getLogger(QueryProductAction.class) ;
	
  public ActionForward execute(ActionMapping mapping, ActionForm form, 
		  HttpServletRequest req, HttpServletResponse res)
  throws Exception
  {
	  
	  // 查询标志
	  String cmd = ParamUtil.getString(req, "cmd") ; 
	  String sDate = ParamUtil.getString(req, "beginDate") ;
	  String eDate = ParamUtil.getString(req, "endDate") ;
	  // Dates arrive as yyyy-MM-dd, so "2010-01-05" becomes "20100105" for the attributes, while
	  // the sDate passed on is the value getPreDayFormat1 builds from the numeric year, month and
	  // day.
	  if(sDate != null && eDate != null && !"".equals(sDate) && !"".equals(eDate) ){
		  String [] s = sDate.split("-");
		  sDate = s[0]+s[1]+s[2];
		  String [] e = eDate.split("-");
		  eDate = e[0]+e[1]+e[2];
		  req.setAttribute("sDate",sDate);
		  req.setAttribute("eDate",eDate);
		  sDate = DateUtil.getPreDayFormat1(Integer.parseInt(s[0]),Integer.parseInt(s[1]),Integer.parseInt(s[2]));
	  }
	  // cmd must be present, because it is compared before any null check.
	  if (cmd.equals("province"))//查询地市信息
	  {
		  M2MActionUtil.queryProvince(req,res,sDate,eDate);
	  }
	  else if (cmd.equals("industry"))//查询行业信息
	  {
          M2MActionUtil.queryIndustry(req,res,sDate,eDate);
	  }else if(cmd.equals("groupName")){//查询集团客户名称
		  M2MActionUtil.queryGroupName(req,res,sDate,eDate);
	  }else if(cmd.equals("groupCode")){//查询集团客户代码
		  M2MActionUtil.queryGroupCode(req,res,sDate,eDate);
	  }else
	  {
//		  获取查询条件
		  String queryDate = ParamUtil.getString(req, "queryDate");
		  String provID = ParamUtil.getString(req, "provID") ;
		  String groupCode = ParamUtil.getString(req, "groupCode") ;
		  String indusCd = ParamUtil.getString(req, "indusCd") ;
  		  String orgSclCd = ParamUtil.getString(req, "orgSclCd") ;
  		  String orgSvcTypCd = ParamUtil.getString(req, "orgSvcTypCd") ;
  		  log.info("queryDate:"+queryDate +",provID: " + provID +",groupCode: " + groupCode +"indusCd:"+indusCd+"orgSclCd:"+orgSclCd+"orgSvcTypCd:"+orgSvcTypCd+".");
		  String groupName = ParamUtil.getString(req, "groupName");
		  // The name arrives URL-encoded as UTF-8 and is decoded before it is split or echoed.
		  groupName = URLDecoder.decode(groupName,"UTF-8") ;
//		  分离年月
		  String [] dates = queryDate.split("-");
		  String queryDay = DateUtil.getLastDay(Integer.parseInt(dates[0]), Integer.parseInt(dates[1])) ;
		  log.info("queryDay:"+ queryDay + ",groupName:" + groupName);
		  String []gpName = null;
		  // Hyphen-separated pieces must appear in this order within the name, because the service
		  // joins them into one ordered pattern.
		  if(groupName != null && groupName.length() > 0){
			  gpName=groupName.split("-");
		  }
		  
//		  获取当前页面数
		  String curPage = ParamUtil.getString(req, "pageNo");
		  if(curPage == null || "null".equals(curPage) || "".equals(curPage)){
			  curPage = "1";
		  }
//		  获取总页数
		  String totalPage = ParamUtil.getString(req, "totalPage");
		  
		  ProductService service = ProductServiceFactory.getProductService(cmd) ;
		  
		  // The count query runs only when the page does not send totalPage back. With pageNum 20
		  // and 45 rows, 45/20 is 2 with remainder 5, so there are 3 pages.
		  if(totalPage == null || "null".equals(totalPage) || "".equals(totalPage)){
			  int totalSize = service.getSize(queryDay, provID, groupCode, gpName, indusCd, orgSclCd, orgSvcTypCd);
//			  获取总共条数
			  int totalP = totalSize/Integer.parseInt(ExtConstant.pageNum);
			  int surplus = totalSize%Integer.parseInt(ExtConstant.pageNum);
			  totalPage = surplus >0?(totalP+1)+"" : totalP + "" ;
		  }
		  
//		  startRecord和endRecord用于分页
		  int startRecord = (Integer.parseInt(curPage) - 1) * Integer.parseInt(ExtConstant.pageNum);
		  int endRecord = startRecord + Integer.parseInt(ExtConstant.pageNum);
//		  获取展示数据
		  List queryData = service.getData(queryDay, provID, groupCode, gpName, indusCd, orgSclCd, orgSvcTypCd, startRecord, endRecord);
		  log.info("queryData size:"+queryData.size());
		  req.setAttribute("curPage", curPage);
		  req.setAttribute("totalPage", totalPage);
		  req.setAttribute("queryData", queryData);
		  req.setAttribute("queryDate", queryDate);
		  req.setAttribute("provID", provID);
		  req.setAttribute("groupCode", groupCode);
		  req.setAttribute("groupName", groupName) ;
		  req.setAttribute("indusCd", indusCd);
		  req.setAttribute("orgSclCd", orgSclCd);
		  req.setAttribute("orgSvcTypCd", orgSvcTypCd);
	  }
	  
	  String curMon = DateUtil.getCurDate();
	  req.setAttribute("curMon", curMon);
	  
    return mapping.findForward("groupProduct.view");
  }
}
