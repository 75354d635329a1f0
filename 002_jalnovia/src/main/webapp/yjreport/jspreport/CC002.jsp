<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CC002", title = "CC002 互联互通入网话务"; boolean byProv = false, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCC002(mon); %>
<%@ include file="rows.jspf" %>
