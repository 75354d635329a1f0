<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.approve.form.ApproveActionForm" %>
<% List list = (List) request.getAttribute("list"); ApproveActionForm model = (ApproveActionForm) request.getAttribute("model"); %>
<html><head><title>终端批次</title></head><body>
<h3>终端批次 <%= model.getBatch_code() %></h3>
<table border="1">
<tr><th>序号</th><th>品牌</th><th>型号</th><th>来源</th><th>详细</th></tr>
<% for (int i = 0; list != null && i < list.size(); i++) { ApproveActionForm a = (ApproveActionForm) list.get(i);
     String method = "4".equals(a.getSource_type()) ? "updateTerminalDetail" : "5".equals(a.getSource_type()) ? "deleteTerminalDetail" : "insertTerminalDetail";
     String edit = "3".equals(a.getSource_type()) ? "approvNewDetail" : "approvUpdateDetail";
     String fields = "<input type=\"hidden\" name=\"batch_code\" value=\"" + model.getBatch_code() + "\"><input type=\"hidden\" name=\"serial_number\" value=\"" + a.getSerial_number()
         + "\"><input type=\"hidden\" name=\"source_type\" value=\"" + a.getSource_type() + "\"><input type=\"hidden\" name=\"trmnl_brand\" value=\"" + a.getTrmnl_brand()
         + "\"><input type=\"hidden\" name=\"trmnl_style\" value=\"" + a.getTrmnl_style() + "\"><input type=\"hidden\" name=\"datatype\" value=\"2\">"; %>
<tr class="terminal"><td><%= a.getSerial_number() %></td><td><%= a.getTrmnl_brand() %></td><td><%= a.getTrmnl_style() %></td><td><%= a.getSource_type() %></td>
<td><form method="post" action="approveManage.do"><input type="hidden" name="method" value="<%= method %>"><%= fields %><input type="submit" value="审批"></form>
 <form method="post" action="approveManage.do"><input type="hidden" name="method" value="<%= edit %>"><%= fields %><input type="submit" value="修改后提交"></form></td></tr>
<% } %>
</table>
<p><a href="approveManage.do?method=queryTask">返回任务</a></p>
</body></html>
