<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "MK013", title = "MK013 渠道统计"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListMK013(mon, prov); %>
<%@ include file="rows.jspf" %>
