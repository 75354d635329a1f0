<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CC004", title = "CC004 分省网间结算"; boolean byProv = true, excel = false; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCC004(mon, prov); %>
<%@ include file="rows.jspf" %>
