<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.groupCustomer.bean.GroupProvinceBean" %>
<% String curDate = (String) request.getAttribute("curDate"); List rows = (List) request.getAttribute("provinceOrgDatas"); %>
<html><head><title>各省集团数</title></head>
<body>
<%@ include file="menu.jspf" %>
<h3>各省集团数 <%= curDate %></h3>
<form action="provinceOrg.do" method="post">月份 <input name="date" value="<%= curDate %>"> <input type="submit" value="查询"></form>
<table border="1" id="provinces">
<tr><th>省份</th><th>集团数</th><th>下属单位数</th></tr>
<% for (int i = 0; i < rows.size(); i++) { GroupProvinceBean b = (GroupProvinceBean) rows.get(i); %>
<tr><td><%= b.getCmccProvPrvdNM() %></td><td><%= b.getProvGroupCnt() %></td><td><%= b.getProvBranchCnt() %></td></tr>
<% } %>
</table>
</body></html>
