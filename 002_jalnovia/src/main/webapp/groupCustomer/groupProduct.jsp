<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.groupCustomer.bean.GroupSingleProductBean,com.jalnovia.groupCustomer.bean.GroupProductBean" %>
<% String ctx = request.getContextPath(); String curDate = (String) request.getAttribute("curDate");
   String productID = (String) request.getAttribute("productID"); List rows = (List) request.getAttribute("ProductDatas"); %>
<html><head><title>各产品信息</title>
<%@ include file="productChart.jspf" %>
</head>
<body>
<%@ include file="menu.jspf" %>
<h3>各产品信息 <%= curDate %></h3>
<form action="groupProduct.do" method="post">月份 <input name="date" value="<%= curDate %>"> <input type="submit" value="查询"></form>
<table border="1" id="products">
<tr><th>产品</th><th>用户数</th><th>集团数</th><th>信息化收入</th><th>整体收入</th></tr>
<% for (int i = 0; i < rows.size(); i++) { GroupSingleProductBean b = (GroupSingleProductBean) rows.get(i); %>
<tr><td><a href="productDetail.do?productid=<%= b.getProductNo() %>&date=<%= curDate %>"><%= GroupProductBean.productMap.get(b.getProductNo()) %></a></td>
<td><%= b.getUserCnt() %></td><td><%= b.getGroupNum() %></td><td><%= b.getInfoIncm() %></td><td><%= b.getTotIncm() %></td></tr>
<% } %>
</table>
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("infoIncmFilePic") %>">
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("infoIncmPiePic") %>">
<p>产品 <select name="productID" onchange="changeProduct(this.value, 'null', 'NULL', '<%= curDate %>')">
<% for (int i = 0; i < rows.size(); i++) { String id = ((GroupSingleProductBean) rows.get(i)).getProductNo(); %><option value="<%= id %>"<%= id.equals(productID) ? " selected" : "" %>><%= GroupProductBean.productMap.get(id) %></option><% } %>
</select></p>
<img id="productFile" src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("productFilePic") %>">
</body></html>
