<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS001", title = "CS001 客服热线呼入"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetCS001(mon, prov); %>
<%@ include file="rows.jspf" %>
