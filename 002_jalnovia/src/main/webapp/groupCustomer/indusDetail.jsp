<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.groupCustomer.bean.GroupIndusBean,com.jalnovia.groupCustomer.bean.GroupProductBean" %>
<% String ctx = request.getContextPath(); List rows = (List) request.getAttribute("indusDetailDatas");
   String curDate = (String) request.getAttribute("curDate"); String indusId = (String) request.getAttribute("indusId");
   String productID = (String) request.getAttribute("productID");
   Map products = new TreeMap(GroupProductBean.productMap); %>
<html><head><title>行业详细信息</title>
<%@ include file="productChart.jspf" %>
</head>
<body>
<%@ include file="menu.jspf" %>
<h3><%= rows.isEmpty() ? indusId : ((GroupIndusBean) rows.get(0)).getIndusName() %> <%= curDate %></h3>
<form action="indusDetail.do" method="post"><input type="hidden" name="indusid" value="<%= indusId %>">月份 <input name="date" value="<%= curDate %>"> <input type="submit" value="查询"></form>
<table border="1" id="provinces">
<tr><th>省份</th><th>整体收入</th><th>信息化收入</th><th>离网用户数</th><th>离网率(%)</th></tr>
<% for (int i = 0; i < rows.size(); i++) { GroupIndusBean b = (GroupIndusBean) rows.get(i); %>
<tr><td><%= b.getCmccProvPrvdID() %></td><td><%= b.getTotIncm() %></td><td><%= b.getInfoIncm() %></td><td><%= b.getUserOffCnt() %></td><td><%= b.getUserOffRate() %></td></tr>
<% } %>
</table>
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("infoFile") %>">
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("totFile") %>">
<p>产品 <select name="productID" onchange="changeProduct(this.value, 'null', '<%= indusId %>', '<%= curDate %>')">
<% for (Iterator it = products.entrySet().iterator(); it.hasNext();) { Map.Entry e = (Map.Entry) it.next(); %><option value="<%= e.getKey() %>"<%= e.getKey().equals(productID) ? " selected" : "" %>><%= e.getValue() %></option><% } %>
</select></p>
<img id="productFile" src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("productFile") %>">
</body></html>
