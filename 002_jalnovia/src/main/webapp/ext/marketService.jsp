<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.ext.ExtConstant,com.jalnovia.ext.marketService.model.MillionIntegerData" %>
<%@ include file="paging.jspf" %>
<%
  String[] chartMonths = (String[]) request.getAttribute("chartMonths");
  String month = (String) request.getAttribute("month");
  String provID = (String) request.getAttribute("provID");
  String[] datasNames = { "datas", "datas2" };
  String[] datasTitles = { "百万计划客户发展情况", "百万计划信息化收入情况" };
%>
<html><head><title>百万计划</title></head>
<body>
<h3>百万计划 <%= h(month) %> <%= h(ExtConstant.getProvNameByProvID(provID)) %></h3>
<form method="post" action="marketService.do">
<input type="hidden" name="tabs1" value="millionPlan"><input type="hidden" name="tabs2" value="chartView">
月份 <input name="chartTime" size="6" value="<%= h(month) %>">
<% if (chartMonths != null) { for (int i = 0; i < chartMonths.length; i++) { %><a href="marketService.do?chartTime=<%= chartMonths[i] %>&chartProv=<%= h(provID) %>"><%= chartMonths[i] %></a> <% } } %>
省份 <select name="chartProv"><% for (int i = 0; i < ExtConstant.prov_ids.length; i++) { String p = String.valueOf(ExtConstant.prov_ids[i]); %><option value="<%= p %>" <%= p.equals(provID) ? "selected" : "" %>><%= h(ExtConstant.getProvNameByProvID(p)) %> <%= p %></option><% } %></select>
<input type="submit" value="查看">
</form>
<% for (int i = 1; i <= 6; i++) { String f = (String) request.getAttribute("fileName" + i); if (f == null) continue; %>
<img src="<%= request.getContextPath() %>/servlet/DisplayChart?filename=<%= f %>">
<% } %>
<% for (int d = 0; d < datasNames.length; d++) { List datas = (List) request.getAttribute(datasNames[d]); if (datas == null) continue; %>
<h4><%= datasTitles[d] %></h4>
<table border="1"><tr><th>月份</th><th>存量</th><th>新增</th><th>增长率(%)</th><th>合计</th></tr>
<% for (int i = 0; i < datas.size(); i++) { MillionIntegerData m = (MillionIntegerData) datas.get(i); %>
<tr><td><%= h(m.getMonth()) %></td><td><%= m.getSavingValue() %></td><td><%= m.getNewValue() %></td><td><%= m.getIncreaseRatio() %></td><td><%= m.getTotalValue() %></td></tr>
<% } %></table>
<% } %>
</body></html>
