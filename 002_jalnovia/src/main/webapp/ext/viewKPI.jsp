<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.Map,com.jalnovia.ext.ExtConstant,com.jalnovia.ext.KPI.KPIObj" %>
<%@ include file="paging.jspf" %>
<%
  Map result = (Map) request.getAttribute("KPIResult");
  String[] provs = (String[]) request.getAttribute("sortProvs");
  String[] dates = (String[]) request.getAttribute("dates");
  Map lenged = (Map) request.getAttribute("lengedMap");
  String fileName = (String) request.getAttribute("fileName");
  String sortType = request.getAttribute("sortType") == null ? "0" : (String) request.getAttribute("sortType");
  String[] conds = { "comValue", "planValue", "percent", "monPercent" };
  String[] condNames = { ExtConstant.Compl_value, "计划值", ExtConstant.Compl_percent, ExtConstant.Compare_percent };
%>
<html><head><title>KPI 多省份图表</title></head>
<body>
<h3>KPI 多省份图表 <%= h(request.getAttribute("kpiName")) %></h3>
<form method="post" action="viewKPI.do">
KPI编号 <input name="kpiNo" value="<%= h(request.getParameter("kpiNo")) %>">
KPI名称 <input name="kpiName" value="<%= h(request.getAttribute("kpiName")) %>">
省份(以-分隔) <input name="proId" value="<%= h(request.getParameter("proId")) %>"><br>
从 <input name="begin_year" size="4" value="<%= h(request.getParameter("begin_year")) %>">年<input name="begin_month" size="2" value="<%= h(request.getParameter("begin_month")) %>">月
到 <input name="end_year" size="4" value="<%= h(request.getParameter("end_year")) %>">年<input name="end_month" size="2" value="<%= h(request.getParameter("end_month")) %>">月<br>
<input type="checkbox" name="comvalue" value="0" <%= lenged == null || lenged.get("0") != null ? "checked" : "" %>><%= ExtConstant.Compl_value %>
<% for (int i = 1; i <= 4; i++) { String k = String.valueOf(i); %>
<input type="checkbox" name="comvalue" value="<%= k %>" <%= lenged != null && lenged.get(k) != null ? "checked" : "" %>><%= ExtConstant.KPILenged.get(k) %>
<% } %>
<input type="submit" value="查询">
</form>
<% if (fileName != null) { %>
<p><img src="<%= request.getContextPath() %>/servlet/DisplayChart?filename=<%= fileName %>" width="600" height="300"></p>
<% } %>
<% if (result != null && provs != null && dates != null) { %>
<table border="1">
<tr><th rowspan="2">省份</th><% for (int j = 0; j < dates.length; j++) { %><th colspan="4"><%= dates[j].substring(0, 6) %></th><% } %></tr>
<tr><% for (int j = 0; j < dates.length; j++) { for (int c = 0; c < conds.length; c++) { %>
<th><a href="viewKPI.do?condition=<%= conds[c] %>&curDate=<%= dates[j].substring(0, 6) %>&sortType=<%= sortType %>"><%= condNames[c] %></a></th>
<% } } %></tr>
<% for (int i = 0; i < provs.length; i++) { %>
<tr><td><%= h(ExtConstant.getProvNameByProvID(provs[i])) %></td>
<% for (int j = 0; j < dates.length; j++) { KPIObj o = (KPIObj) result.get(dates[j].substring(0, 6) + "_" + provs[i]); %>
<td><%= o == null ? "" : h(o.getComValue()) %></td><td><%= o == null ? "" : h(o.getPlanValue()) %></td><td><%= o == null ? "" : h(o.getPercent()) %></td><td><%= o == null || o.getMonthPercent() == null ? "" : h(o.getMonthPercent()) %></td>
<% } %></tr>
<% } %>
</table>
<% } %>
</body></html>
