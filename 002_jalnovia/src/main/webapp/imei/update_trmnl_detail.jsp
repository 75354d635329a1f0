<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.query.form.TerminalPropForm,com.jalnovia.imei.approve.form.ApproveActionForm" %>
<% TerminalPropForm t = (TerminalPropForm) request.getAttribute("model"); ApproveActionForm f = (ApproveActionForm) request.getAttribute("form");
   String conflict = (String) request.getAttribute("conflict"); %>
<html><head><title>审批：修改终端</title></head><body>
<% if (conflict != null && conflict.length() > 0) { %><script type="text/javascript">alert("<%= conflict %>");</script><% } %>
<h3>审批：修改终端</h3>
<h4>提交的终端</h4>
<%@ include file="terminal.jspf" %>
<p>TAC: <span class="tacs"><%= t.getTac() %></span></p>
<h4>库中的终端</h4>
<% { TerminalPropForm t0 = t; t = (TerminalPropForm) request.getAttribute("old_model"); %>
<%@ include file="terminal.jspf" %>
<% t = t0; } List marks = (List) request.getAttribute("list"); %>
<p>不同之处: <span class="changes"><% for (int i = 0; marks != null && i < marks.size(); i++) { %><%= "<font color='red'>*</font>".equals(marks.get(i)) ? i + " " : "" %><% } %></span></p>
<form method="post" action="approveManage.do">
<input type="hidden" name="method" value="updateTerminalDetail">
<input type="hidden" name="batch_code" value="<%= f.getBatch_code() %>"><input type="hidden" name="serial_number" value="<%= f.getSerial_number() %>">
<input type="hidden" name="source_type" value="<%= f.getSource_type() %>"><input type="hidden" name="trmnl_brand" value="<%= f.getTrmnl_brand() %>">
<input type="hidden" name="trmnl_style" value="<%= f.getTrmnl_style() %>"><input type="hidden" name="curCompare" value="compare">
与品牌编码 <input name="curTrademarkid"> 型号 <input name="curStyle"> 的终端 <input type="submit" value="比较">
</form>
<%@ include file="commitTrmnl.jspf" %>
<p><a href="approveManage.do?method=queryTask">返回任务</a></p>
</body></html>
