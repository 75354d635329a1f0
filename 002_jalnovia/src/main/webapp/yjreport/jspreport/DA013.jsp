<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "DA013", title = "DA013 手机补贴年报"; boolean byProv = false, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListDA013(mon); %>
<%@ include file="rows.jspf" %>
