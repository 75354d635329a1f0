<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS005", title = "CS005 客户投诉"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCS005(mon, prov); %>
<%@ include file="rows.jspf" %>
