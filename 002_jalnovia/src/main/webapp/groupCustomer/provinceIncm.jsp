<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.groupCustomer.bean.GroupProvinceBean" %>
<% String ctx = request.getContextPath(); String curDate = (String) request.getAttribute("curDate");
   List[] lists = { (List) request.getAttribute("groupProvinceDatas1"), (List) request.getAttribute("groupProvinceDatas2") }; %>
<html><head><title>各省收入排名</title></head>
<body>
<%@ include file="menu.jspf" %>
<h3>各省收入排名 <%= curDate %></h3>
<form action="provinceIncm.do" method="post">月份 <input name="date" value="<%= curDate %>"> <input type="submit" value="查询"></form>
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("totIncmProvPic") %>">
<img src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("infoIncmProvPic") %>">
<% for (int t = 0; t < 2; t++) { %>
<table border="1" id="<%= t == 0 ? "totIncm" : "infoIncm" %>">
<tr><th>排名</th><th>省份</th><th><%= t == 0 ? "整体收入" : "信息化收入" %></th></tr>
<% for (int i = 0; i < lists[t].size(); i++) { GroupProvinceBean b = (GroupProvinceBean) lists[t].get(i); %>
<tr><td><%= i + 1 %></td><td><%= b.getCmccProvPrvdNM() %></td><td><%= t == 0 ? b.getTotIncm() : b.getInfoIncm() %></td></tr>
<% } %>
</table>
<% } %>
</body></html>
