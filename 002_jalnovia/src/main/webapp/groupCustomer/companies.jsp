<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.groupCustomer.GroupConstant,com.jalnovia.groupCustomer.bean.GroupMonthResult" %>
<% String ctx = request.getContextPath(); String curDate = (String) request.getAttribute("curDate");
   Map groups = (Map) request.getAttribute("groups");
   String name = (String) request.getAttribute("name"), code = (String) request.getAttribute("code");
   boolean income = "income".equals(request.getAttribute("income")), user = "user".equals(request.getAttribute("user")); %>
<html><head><title>集团客户详细</title></head>
<body>
<%@ include file="menu.jspf" %>
<h3>一级集团客户 <%= curDate %></h3>
<form action="groupCompanies.do" method="post">
月份 <input name="date" value="<%= curDate %>">
集团名称 <input name="name" value="<%= name == null ? "" : name %>">
集团编码 <input name="code" value="<%= code == null ? "" : code %>">
<input type="checkbox" name="condition" value="income"<%= income ? " checked" : "" %>>收入
<input type="checkbox" name="condition" value="user"<%= user ? " checked" : "" %>>用户
<input type="submit" value="查询">
<a href="<%= ctx %>/servlet/DownServlet?layer=1&date=<%= curDate %>">下载</a>
</form>
<table border="1" id="groups">
<tr><th>集团名称</th><th>集团编码</th><th>省份</th><% if (income) { %><th>整体收入</th><th>信息化收入</th><% } %>
<% if (user) { %><th>集团用户数</th><th>离网用户数</th><th>离网率(%)</th><% } %><th></th></tr>
<% for (Iterator it = groups.values().iterator(); it.hasNext();) { GroupMonthResult g = (GroupMonthResult) it.next(); %>
<tr><td><a href="groupLayers.do?firGroupID=<%= g.getGroupID() %>&date=<%= curDate %>"><%= g.getGroupName() %></a></td>
<td><a href="groupDetail.do?groupEntityID=<%= g.getGroupEntityID() %>&provID=<%= g.getCmccProvPrvdID() %>&curDate=<%= curDate %>"><%= g.getGroupID() %></a></td>
<td><%= GroupConstant.getProvNameByProvID(g.getCmccProvPrvdID()) %></td>
<% if (income) { %><td><%= g.getTotIncm() %></td><td><%= g.getInfoIncm() %></td><% } %>
<% if (user) { %><td><%= g.getGroupUserCnt() %></td><td><%= g.getUserOffCnt() %></td><td><%= g.getUserOffRate() %></td><% } %>
<td><a href="groupWait.do?groupID=<%= g.getGroupID() %>">机构列表</a></td></tr>
<% } %>
</table>
</body></html>
