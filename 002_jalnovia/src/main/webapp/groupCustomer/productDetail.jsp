<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="com.jalnovia.groupCustomer.bean.GroupProductBean" %>
<% String ctx = request.getContextPath(); String curDate = (String) request.getAttribute("curDate"); String productID = (String) request.getAttribute("productID"); %>
<html><head><title>产品详细信息</title></head>
<body>
<%@ include file="menu.jspf" %>
<h3><%= GroupProductBean.productMap.get(productID) %> <%= curDate %></h3>
<form action="productDetail.do" method="post"><input type="hidden" name="productid" value="<%= productID %>">月份 <input name="date" value="<%= curDate %>"> <input type="submit" value="查询"></form>
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("infoIncmProvPic") %>">
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("infoIncmMonPic") %>">
</body></html>
