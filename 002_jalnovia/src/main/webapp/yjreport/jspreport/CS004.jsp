<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS004", title = "CS004 外呼"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCS004(mon, prov); %>
<%@ include file="rows.jspf" %>
