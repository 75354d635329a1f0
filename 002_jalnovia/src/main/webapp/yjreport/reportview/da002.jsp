<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,java.util.Map,com.jalnovia.yjreport.yjreport.bean.Indi" %>
<%
  List zbList = (List) request.getAttribute("zbList");
  String[] codes = { "DA0020001", "DA0020002" };
  String[] names = { "用户数", "收入" };
%>
<html><head><title>分省用户月报</title></head>
<body><h3>分省用户月报</h3>
<table border="1">
<tr><th>省份</th><% for (int c = 0; c < names.length; c++) { %><th><%= names[c] %></th><% } %></tr>
<% for (int i = 0; zbList != null && i < zbList.size(); i++) { Map row = (Map) zbList.get(i); Indi head = (Indi) row.get("prov_id"); %>
<tr><td><%= head == null ? "&nbsp;" : head.getZbValue() %></td>
<% for (int c = 0; c < codes.length; c++) { Indi v = (Indi) row.get(codes[c]); %><td><%= v == null ? "&nbsp;" : v.getZbValue() %></td><% } %>
</tr>
<% } %>
</table></body></html>
