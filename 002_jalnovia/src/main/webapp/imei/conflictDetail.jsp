<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.approve.form.ApproveActionForm,com.jalnovia.imei.update.form.FinalTacDeviceForm,com.jalnovia.util.Utilities" %>
<% ApproveActionForm c = (ApproveActionForm) request.getAttribute("currTac"); List tacs = (List) request.getAttribute("conflictTacs"); %>
<html><head><title>TAC冲突</title></head><body>
<h3>TAC <%= c.getTac() %> 的冲突</h3>
<p>提交的TAC: <span class="curr"><%= c.getTac() %> <%= c.getTrmnl_brand() %> <%= c.getTrmnl_style() %> <%= c.getProv() %></span></p>
<form method="post" action="approveManage.do">
<input type="hidden" name="method" value="commitRepeatedApproveTac">
<input type="hidden" name="tac" value="<%= c.getTac() %>">
<input type="hidden" name="dataType" value="1">
<input type="hidden" name="batch_code" value="<%= c.getBatch_code() %>">
<input type="hidden" name="curserial_number" value="<%= c.getSerial_number() %>">
<table border="1">
<tr><th>替换</th><th>TAC</th><th>品牌</th><th>型号</th><th>终端编号</th><th>省份</th></tr>
<% for (int i = 0; tacs != null && i < tacs.size(); i++) { FinalTacDeviceForm f = (FinalTacDeviceForm) tacs.get(i); %>
<tr class="conflict"><td><input type="checkbox" name="serial_number" value="<%= f.getSerial_number() %>_<%= f.getBatch_code() %>_<%= f.getTrmnl_eqpmt_id() %>_<%= f.getSource_type() %>_<%= f.getTrmnl_style() %>_<%= f.getTac() %>"></td>
<td><%= f.getTac() %></td><td><%= Utilities.UnicodeToGBK(f.getTrmnl_brand()) %></td><td><%= Utilities.UnicodeToGBK(f.getTrmnl_style()) %></td><td><%= f.getTrmnl_eqpmt_id() %></td><td><%= f.getProv() == null ? "" : Utilities.UnicodeToGBK(f.getProv()) %></td></tr>
<% } %>
</table>
<p>结果: <select name="result_type"><option value="B1">通过</option><option value="B2">不通过</option><option value="A1">通过并替换所选</option></select>
<input type="submit" value="提交"></p>
</form>
<p><a href="approveManage.do?method=tacConflictBack">返回任务</a></p>
</body></html>
