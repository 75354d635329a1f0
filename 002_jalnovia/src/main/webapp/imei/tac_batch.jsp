<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.approve.form.ApproveActionForm" %>
<% List list = (List) request.getAttribute("list"); ApproveActionForm model = (ApproveActionForm) request.getAttribute("model");
   String conflict = (String) request.getAttribute("conflict"); %>
<html><head><title>TAC批次</title></head><body>
<% if (conflict != null && conflict.length() > 0) { %><script type="text/javascript">alert("<%= conflict %>");</script><% } %>
<h3>TAC批次 <%= model.getBatch_code() %></h3>
<form method="post" action="approveManage.do">
<input type="hidden" name="method" value="commitApproveTac">
<input type="hidden" name="batch_code" value="<%= model.getBatch_code() %>">
<input type="hidden" name="datatype" value="<%= model.getDatatype() %>">
<input type="hidden" name="prov" value="<%= model.getProv() == null ? "" : model.getProv() %>">
<table border="1">
<tr><th></th><th>省份</th><th>TAC</th><th>品牌</th><th>型号</th><th>来源</th><th>序号</th><th>终端编号</th><th>备注</th><th>冲突</th></tr>
<% for (int i = 0; list != null && i < list.size(); i++) { ApproveActionForm a = (ApproveActionForm) list.get(i); %>
<tr class="tac"><td><input type="checkbox" name="serial_number" value="<%= a.getSerial_number() %>_<%= a.getTrmnl_brand() %>_<%= a.getTrmnl_eqpmt_id() %>_<%= a.getSource_type() %>_<%= a.getTrmnl_style() %>"></td>
<td><%= a.getProv() %></td><td><%= a.getTac() %></td><td><%= a.getTrmnl_brand() %></td><td><%= a.getTrmnl_style() %></td><td><%= a.getSource_type() %></td><td><%= a.getSerial_number() %></td><td><%= a.getTrmnl_eqpmt_id() %></td><td><%= a.getRemark() %></td>
<td><a href="approveManage.do?method=conflictDetail&batch_code=<%= model.getBatch_code() %>&serial_number=<%= a.getSerial_number() %>">冲突</a></td></tr>
<% } %>
</table>
<p>结果: <select name="result_type"><option value="B1">通过</option><option value="B2">不通过</option><option value="B3">修改后通过</option></select>
备注: <input name="remark"> <input type="submit" value="提交"></p>
</form>
<p><a href="approveManage.do?method=queryTask">返回任务</a></p>
</body></html>
