<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,java.util.Map,com.jalnovia.imei.update.form.FinalTacDeviceForm,com.jalnovia.util.Utilities" %>
<% List tacs = (List) request.getAttribute("repeatedTacs"); Map result = (Map) request.getAttribute("repeatedResult"); %>
<html><head><title>TAC冲突</title></head><body>
<h3>以下TAC已被其它终端使用</h3>
<table border="1">
<tr><th>TAC</th><th>品牌</th><th>型号</th><th>终端编号</th><th>省份</th><th>批次</th><th>来源</th></tr>
<% for (int i = 0; tacs != null && i < tacs.size(); i++) { List rows = (List) result.get(tacs.get(i));
     for (int j = 0; j < rows.size(); j++) { FinalTacDeviceForm f = (FinalTacDeviceForm) rows.get(j); %>
<tr class="conflict"><td><%= tacs.get(i) %></td><td><%= Utilities.UnicodeToGBK(f.getTrmnl_brand()) %></td><td><%= Utilities.UnicodeToGBK(f.getTrmnl_style()) %></td><td><%= f.getTrmnl_eqpmt_id() %></td><td><%= f.getProv() == null ? "" : Utilities.UnicodeToGBK(f.getProv()) %></td><td><%= f.getBatch_code() %></td><td><%= f.getSource_type() %></td></tr>
<% } } %>
</table>
<form method="post" action="<%= "tacBatch".equals(request.getAttribute("tacType")) ? "tacBatchUpdate.do" : "repeatedTacUpdate.do" %>">
<input type="submit" value="继续提交">
</form>
<p><a href="queryCondition.do">取消</a></p>
</body></html>
