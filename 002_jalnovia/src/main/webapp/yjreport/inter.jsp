<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="com.jalnovia.yjreport.entity.InterEntity,org.jfree.chart.*,org.jfree.chart.plot.PlotOrientation,org.jfree.chart.servlet.ServletUtilities,org.jfree.data.category.CategoryDataset,org.jfree.data.general.DefaultPieDataset" %>
<%-- International roaming KPIs of a month (yyyyMM): figures, and the InterEntity datasets drawn as PNG charts. --%>
<%
  String mon = request.getParameter("mon");
  String chart = request.getContextPath() + "/servlet/DisplayChart?filename=";
%>
<html><head><title>国际漫游KPI</title></head>
<body><h3>国际漫游KPI</h3>
<form method="post" action="inter.jsp">月份(yyyyMM): <input name="mon" value="<%= mon == null ? "" : mon %>"> <input type="submit" value="查询"></form>
<% if (mon != null) { %>
<table border="1">
<tr><td>国际漫游收入</td><td id="v1"><%= InterEntity.GetValue1(mon, "1") %></td></tr>
<tr><td>国际漫游客户数</td><td id="v3"><%= InterEntity.GetValue1(mon, "3") %></td></tr>
<tr><td>普通漫游业务量</td><td id="v4"><%= InterEntity.GetValue1(mon, "4") %></td></tr>
<tr><td>其他业务量</td><td id="v5"><%= InterEntity.GetValue1(mon, "5") %></td></tr>
<tr><td>国际漫游收入增幅</td><td id="v0"><%= InterEntity.GetValue1(mon) %></td></tr>
</table>
<%
  CategoryDataset line = InterEntity.Linedataset(mon);
  String[] bars = { "1", "1", "1", "2", "1", "3", "2", "1", "3", "1" }; // (type1, type2) pairs
  String[] barTitles = { "漫游收入", "IDD/VOIP收入", "短信彩信收入", "业务量", "客户数" };
  String[] pieTitles = { "收入构成", "客户构成" };
  String[][] pieNames = { { "漫游来出访收入", "短信彩信收入", "IDD/VOIP收入" }, { "漫游来出访客户数", "短信彩信客户数", "IDD/VOIP客户数" } };
%>
<p><img src="<%= chart + ServletUtilities.saveChartAsPNG(ChartFactory.createLineChart("业务量趋势", "月份", "业务量", line, PlotOrientation.VERTICAL, true, false, false), 600, 300, session) %>"></p>
<table border="1" id="line">
<% for (int s = 0; s < line.getRowCount(); s++) { %>
<tr><td><%= line.getRowKey(s) %></td><% for (int c = 0; c < line.getColumnCount(); c++) { %><td><%= line.getValue(s, c) %></td><% } %></tr>
<% } %>
</table>
<% for (int b = 0; b < barTitles.length; b++) { CategoryDataset bar = InterEntity.Bardataset(mon, bars[2 * b], bars[2 * b + 1]); %>
<p><img src="<%= chart + ServletUtilities.saveChartAsPNG(ChartFactory.createBarChart(barTitles[b], "月份", "", bar, PlotOrientation.VERTICAL, true, false, false), 600, 300, session) %>"></p>
<% } %>
<% for (int p = 0; p < pieTitles.length; p++) { int[] v = InterEntity.pievalue(mon, p == 0 ? "1" : "3"); DefaultPieDataset pie = new DefaultPieDataset(); for (int i = 0; i < v.length; i++) pie.setValue(pieNames[p][i], v[i]); %>
<p><img src="<%= chart + ServletUtilities.saveChartAsPNG(ChartFactory.createPieChart(pieTitles[p], pie, true, false, false), 400, 300, session) %>"></p>
<% } %>
<% } %>
</body></html>
