<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List" %>
<%@ include file="paging.jspf" %>
<%
  List provs = (List) request.getAttribute("provs");
  String curDate = (String) request.getAttribute("curDate");
%>
<html><head><title>集团客户数据上报情况</title></head>
<body>
<h3>集团客户数据上报情况 <%= h(curDate) %></h3>
<% if (provs != null) { %>
<p>未上报的省份 (<%= provs.size() %>):</p>
<ul><% for (int i = 0; i < provs.size(); i++) { %><li><%= h(provs.get(i)) %></li><% } %></ul>
<% } %>
<h3>集团标准化产品收入下载</h3>
<form method="post" action="<%= request.getContextPath() %>/servlet/DataDownServlet">
<input name="year" size="4" value="<%= curDate == null ? "" : curDate.substring(0, 4) %>">年
<input name="mon" size="2" value="<%= curDate == null ? "" : curDate.substring(4, 6) %>">月
<input type="hidden" name="filePath" value="/ext/">
<input type="submit" value="下载">
</form>
</body></html>
