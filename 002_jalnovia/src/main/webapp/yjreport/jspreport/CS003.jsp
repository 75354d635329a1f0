<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS003", title = "CS003 业务受理"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCS003(mon, prov); %>
<%@ include file="rows.jspf" %>
