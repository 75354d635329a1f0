<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.groupCustomer.bean.GroupMonthData" %>
<% String ctx = request.getContextPath(); GroupMonthData d = (GroupMonthData) request.getAttribute("monthData"); List provs = d.getProvs(); %>
<html><head><title>集团客户概况</title></head>
<body>
<%@ include file="menu.jspf" %>
<h3>集团客户概况 <%= request.getAttribute("curDate") %></h3>
<table border="1">
<tr><th>集团客户数</th><th>下属单位数</th><th>总收入(亿元)</th><th>信息化收入(万元)</th></tr>
<tr><td id="groupNum"><%= d.getGroupNum() %></td><td id="organizationNum"><%= d.getOrganizationNum() %></td>
<td id="totIncm"><%= d.getTotIncm() %></td><td id="infoIncm"><%= d.getInfoIncm() %></td></tr>
</table>
<p>未完成数据的省份: <% for (int i = 0; provs != null && i < provs.size(); i++) { %><span class="prov"><%= provs.get(i) %></span> <% } %></p>
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("groupNumFileName") %>">
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("orgNumFileName") %>">
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("totIncomeFileName") %>">
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("infoIncomeFileName") %>">
</body></html>
