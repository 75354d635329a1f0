<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.ext.ExtConstant,com.jalnovia.report.ext.portlet.aireports.model.AIReports" %>
<%@ page import="com.jalnovia.report.ext.portlet.aireports.service.AIReportsServiceUtil,com.jalnovia.report.ext.portlet.aiolap.service.AIOLAPServiceUtil" %>
<%@ page import="com.jalnovia.report.ext.portlet.aidyreports.service.AIDyReportsServiceUtil,com.jalnovia.report.ext.portlet.aikpi.service.AIKPIServiceUtil" %>
<%
  String userID = (String) session.getAttribute("userID");
  String provID = (String) session.getAttribute("provID");
  String[] titles = { "报表", "OLAP分析", "动态报表", "KPI" };
  List[] menus = new List[4];
  if (session.getAttribute("j_username") != null) {
    menus[0] = AIReportsServiceUtil.getUserReports(userID, provID);
    menus[1] = AIOLAPServiceUtil.getUserOLAP(userID, provID);
    menus[2] = AIDyReportsServiceUtil.getUserDyReports(userID, provID);
    menus[3] = AIKPIServiceUtil.getUserKPI(userID, provID);
  }
%>
<html><head><title>经营分析门户</title></head>
<body>
<p>用户: <%= session.getAttribute("userName") == null ? "" : session.getAttribute("userName") %>
 <%= provID == null ? "" : ExtConstant.getProvNameByProvID(provID) %>
 <a href="<%= request.getContextPath() %>/signin">登录</a></p>
<% for (int m = 0; m < menus.length; m++) { if (menus[m] == null) continue; %>
<h3><%= titles[m] %></h3>
<% for (int g = 0; g < menus[m].size(); g++) { List group = (List) menus[m].get(g); if (group.isEmpty()) continue; %>
<div><b><%= ((AIReports) group.get(0)).getRep_no() %></b><ul>
<% for (int i = 0; i < group.size(); i++) { AIReports r = (AIReports) group.get(i); %>
<li><a href="<%= r.getRep_link() %>"><%= r.getRep_Name() %></a></li>
<% } %>
</ul></div>
<% } } %>
<h3>功能</h3>
<%@ include file="/WEB-INF/links/imei.jspf" %>
<%@ include file="/WEB-INF/links/yjreport.jspf" %>
<%@ include file="/WEB-INF/links/groupCustomer.jspf" %>
<%@ include file="/WEB-INF/links/ext.jspf" %>
<%@ include file="/WEB-INF/links/kpi.jspf" %>
<%@ include file="/WEB-INF/links/importantCust.jspf" %>
<%@ include file="/WEB-INF/links/gj.jspf" %>
<%@ include file="/WEB-INF/links/ziyou.jspf" %>
</body></html>
