<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CC003", title = "CC003 网间结算"; boolean byProv = false, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCC003(mon); %>
<%@ include file="rows.jspf" %>
