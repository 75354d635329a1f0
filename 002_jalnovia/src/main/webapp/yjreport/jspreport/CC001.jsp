<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CC001", title = "CC001 互联互通出网话务"; boolean byProv = false, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCC001(mon); %>
<%@ include file="rows.jspf" %>
