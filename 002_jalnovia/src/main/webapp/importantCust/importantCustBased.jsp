<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.util.PaginationSupport,com.jalnovia.ImportantCust.bean.EsopSumVipOrgCust" %>
<%
  PaginationSupport ps = (PaginationSupport) request.getAttribute("ps");
  int pageNo = request.getParameter("page") == null || "".equals(request.getParameter("page")) || "0".equals(request.getParameter("page")) ? 1 : Integer.parseInt(request.getParameter("page"));
  String[] fields = { "group1", "group2", "name", "searchDate552" };
%>
<html><head><title>总部集团直管客户</title>
<script type="text/javascript">
function splitpage(n) { document.form.page.value = n; document.form.submit(); }
</script>
</head>
<body>
<h3><%= request.getAttribute("reportName552") %></h3>
<table border="1" id="list">
<tr><th>集团</th><th>分支集团数</th><th>成员数</th><th>总收入</th><th>信息化收入</th><th>成员离网数</th></tr>
<% for (int i = 0; ps != null && i < ps.getItems().size(); i++) { EsopSumVipOrgCust c = (EsopSumVipOrgCust) ps.getItems().get(i); %>
<tr><td><%= c.getGroupNm() %></td><td><%= c.getIdCnt() %></td><td><%= c.getOrgMembQty() %></td><td><%= c.getTotInc() %></td><td><%= c.getInfoInc() %></td><td><%= c.getMemberOffCnt() %></td></tr>
<% } %>
</table>
<form name="form" method="post" action="<%= request.getContextPath() %>/importantCustBased.do">
<% for (int i = 0; i < fields.length; i++) { %><input type="hidden" name="<%= fields[i] %>" value="<%= request.getParameter(fields[i]) == null ? "" : new String(request.getParameter(fields[i]).getBytes("ISO-8859-1"), "GBK") %>"><% } %>
<input type="hidden" name="page" value="<%= pageNo %>">
</form>
<p id="paging">共<%= ps == null ? 0 : ps.getTotalCount() %>个, 第<%= pageNo %>/<%= ps == null ? 0 : ps.getPages() %>页
<% if (pageNo > 1) { %><a href="#" onclick="splitpage('<%= pageNo - 1 %>')">上一页</a><% } %>
<% if (ps != null && pageNo < ps.getPages()) { %><a href="#" onclick="splitpage('<%= pageNo + 1 %>')">下一页</a><% } %>
</p>
</body></html>
