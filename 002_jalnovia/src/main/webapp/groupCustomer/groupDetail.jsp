<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="com.jalnovia.groupCustomer.bean.GroupDetailBean" %>
<% GroupDetailBean b = (GroupDetailBean) request.getAttribute("bean"); %>
<html><head><title>集团详细信息</title></head>
<body>
<%@ include file="menu.jspf" %>
<h3>集团详细信息</h3>
<table border="1" id="detail">
<tr><th>集团名称</th><td><%= b.getGroupName() %></td></tr>
<tr><th>集团编号</th><td><%= b.getGroupEntityID() %></td></tr>
<tr><th>省份</th><td><%= b.getGroupProvID() %></td></tr>
<tr><th>法人代表</th><td><%= b.getLawer() %></td></tr>
<tr><th>行业</th><td><%= b.getIndustry() %></td></tr>
<tr><th>企业类型</th><td><%= b.getFirmType() %></td></tr>
<tr><th>企业规模</th><td><%= b.getFirmScale() %></td></tr>
<tr><th>员工数</th><td><%= b.getEmployeeNum() %></td></tr>
<tr><th>地市</th><td><%= b.getLocalCityID() %></td></tr>
<tr><th>地址</th><td><%= b.getAddress() %></td></tr>
<tr><th>邮编</th><td><%= b.getPostalcode() %></td></tr>
<tr><th>人均月费用</th><td><%= b.getFeeOfMonth() %></td></tr>
<tr><th>生效日期</th><td><%= b.getEffDateTime() %></td></tr>
</table>
</body></html>
