<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.groupCustomer.GroupConstant,com.jalnovia.groupCustomer.bean.GroupProductBean" %>
<% String ctx = request.getContextPath(); String curDate = (String) request.getAttribute("curDate");
   String provinceId = (String) request.getAttribute("provinceId"); String productID = (String) request.getAttribute("productID");
   Map incmStra = (Map) request.getAttribute("incmStra"); %>
<html><head><title>省份产品信息</title>
<%@ include file="productChart.jspf" %>
</head>
<body>
<%@ include file="menu.jspf" %>
<h3><%= GroupConstant.getProvNameByProvID(provinceId) %> <%= curDate %></h3>
<form action="provinceDetail.do" method="post"><input type="hidden" name="provinceid" value="<%= provinceId %>">月份 <input name="date" value="<%= curDate %>"> <input type="submit" value="查询"></form>
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("straFilePic") %>">
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("CircFilePic") %>">
<table border="1" id="products">
<tr><th>产品</th><th>信息化收入(万元)</th></tr>
<% for (Iterator it = incmStra.entrySet().iterator(); it.hasNext();) { Map.Entry e = (Map.Entry) it.next(); %>
<tr><td><%= GroupProductBean.productMap.get(e.getKey()) %></td><td><%= e.getValue() %></td></tr>
<% } %>
</table>
<p>产品 <select name="productID" onchange="changeProduct(this.value, '<%= provinceId %>', 'NULL', '<%= curDate %>')">
<% for (Iterator it = incmStra.keySet().iterator(); it.hasNext();) { Object id = it.next(); %><option value="<%= id %>"<%= id.equals(productID) ? " selected" : "" %>><%= GroupProductBean.productMap.get(id) %></option><% } %>
</select></p>
<img id="productFile" src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("productFile") %>">
</body></html>
