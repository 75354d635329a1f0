<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.query.form.TerminalPropForm,com.jalnovia.imei.approve.form.ApproveActionForm" %>
<% TerminalPropForm t = (TerminalPropForm) request.getAttribute("model"); ApproveActionForm f = (ApproveActionForm) request.getAttribute("form");
   String conflict = (String) request.getAttribute("conflict"); %>
<html><head><title>审批：新增终端</title></head><body>
<% if (conflict != null && conflict.length() > 0) { %><script type="text/javascript">alert("<%= conflict %>");</script><% } %>
<h3>审批：新增终端</h3>
<h4>提交的终端</h4>
<%@ include file="terminal.jspf" %>
<p>TAC: <span class="tacs"><%= t.getTac() %></span></p>
<%@ include file="commitTrmnl.jspf" %>
<p><a href="approveManage.do?method=queryTask">返回任务</a></p>
</body></html>
