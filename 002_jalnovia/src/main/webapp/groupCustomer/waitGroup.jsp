<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.groupCustomer.GroupConstant,com.jalnovia.groupCustomer.bean.GroupsForWait" %>
<% List rows = (List) request.getAttribute("waitGroups"); %>
<html><head><title>机构列表</title></head>
<body>
<%@ include file="menu.jspf" %>
<h3><%= request.getAttribute("groupName") %> 未关联集团编号的下级单位</h3>
<table border="1" id="units">
<tr><th>编号</th><th>名称</th><th>省份</th></tr>
<% for (int i = 0; i < rows.size(); i++) { GroupsForWait w = (GroupsForWait) rows.get(i); %>
<tr><td><%= w.getGroupID() %></td><td><%= w.getGroupName() %></td><td><%= GroupConstant.getProvNameByProvID(w.getProvID()) %></td></tr>
<% } %>
</table>
</body></html>
