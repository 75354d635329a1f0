<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.yjreport.yjreport.YJReportConstant,com.jalnovia.yjreport.yjreport.bean.ReportCondHelp,com.jalnovia.yjreport.yjreport.service.RptCondService" %>
<%
  String rptNo = request.getParameter("rptNo");
  ReportCondHelp cond = RptCondService.genReportCond(rptNo);
  String[] dateHints = { "", "yyyyMMdd", "yyyyMM", "yyyy0q", "yyyy" };
%>
<html><head><title><%= cond.getRptName() %></title></head>
<body><h3><%= cond.getRptName() %></h3>
<form method="post" action="<%= request.getContextPath() + cond.getProcessServlet() %>">
<input type="hidden" name="rptNo" value="<%= rptNo %>">
<% if (cond.isHasDate()) { %>
<input type="hidden" name="dateType" value="<%= cond.getDateType() %>">
日期(<%= dateHints[cond.getDateTypeNum()] %>): <input name="date"><br>
<% } %>
<% if (cond.isHasProvince()) { %>
省份: <select name="province">
<% for (int i = 0; i < YJReportConstant.REP_PROVINCE_LIST.size(); i++) { Map p = (Map) YJReportConstant.REP_PROVINCE_LIST.get(i); %>
<option value="<%= p.get("prov_id") %>"><%= p.get("prov_name") %></option>
<% } %>
</select><br>
<% } %>
<% if (cond.isHasBrand()) { %>
品牌: <select name="brand">
<% for (Iterator it = new TreeMap(YJReportConstant.REP_BRAND_MAP).entrySet().iterator(); it.hasNext();) { Map.Entry e = (Map.Entry) it.next(); %>
<option value="<%= e.getKey() %>"><%= e.getValue() %></option>
<% } %>
</select><br>
<% } %>
<input type="submit" value="查询">
</form>
<h4>Excel下载</h4>
<form method="post" action="download/downloadExcel.jsp"><input type="hidden" name="rptNo" value="<%= rptNo %>">
日期(yyyyMM或yyyyMMdd): <input name="date"><% if (cond.isHasBrand()) { %> 品牌: <input name="brand"><% } %> <input type="submit" value="下载"></form>
<form method="post" action="download/tdDownExcel.jsp"><input type="hidden" name="rptNo" value="<%= rptNo %>">
TD日期(yyyyMMdd): <input name="date"> <input type="submit" value="下载"></form>
<form method="post" action="download/creatExcel.jsp"><input type="hidden" name="rptNo" value="<%= rptNo %>">
月份(yyyyMM): <input name="date"> 表头: <input name="head" value="<%= cond.getRptName() %>"> <input type="submit" value="下载"></form>
</body></html>
