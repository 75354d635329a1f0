<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*" %>
<%
  List list = (List) session.getAttribute("listCoolMap");
  String[] keys = { "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten" };
%>
<html><head><title>集团客户明细</title></head>
<body>
<table border="1" id="detail">
<tr><th>集团名称</th><th>成员数</th><th>信息化收入</th><th>门牌号</th><th>城市</th><th>电话</th><th>邮编</th><th>行业</th><th>行业类别</th><th>总收入</th></tr>
<% for (int i = 0; list != null && i < list.size(); i++) { Map row = (Map) list.get(i); %>
<tr><% for (int k = 0; k < keys.length; k++) { %><td><%= row.get(keys[k]) == null ? "" : row.get(keys[k]) %></td><% } %></tr>
<% } %>
</table>
</body></html>
