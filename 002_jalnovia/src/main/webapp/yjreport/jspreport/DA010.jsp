<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "DA010", title = "DA010 手机补贴月报"; boolean byProv = false, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListDA010(mon); %>
<%@ include file="rows.jspf" %>
