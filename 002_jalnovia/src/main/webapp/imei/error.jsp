<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="com.jalnovia.yjreport.yjreport.bean.ReportError" %>
<html><head><title>IMEI</title></head><body>
<h3>出错</h3>
<% Object error = request.getAttribute("error");
   if (error instanceof ReportError) { java.util.List l = ((ReportError) error).getErrorList();
     for (int i = 0; l != null && i < l.size(); i++) { %><p class="error"><%= l.get(i) %></p><% }
   } else if (error != null) { %><p class="error"><%= error %></p><% }
   if (request.getAttribute("e") != null) { %><p class="error"><%= request.getAttribute("e") %></p><% } %>
<p><a href="queryCondition.do">返回查询</a></p>
</body></html>
