<%@ page contentType="application/vnd.ms-excel" trimDirectiveWhitespaces="true" import="java.io.OutputStream,com.jalnovia.yjreport.yjreport.td.excel.TDDownExcel" %><%--
 TD report rptNo of date (yyyyMMdd, or a table suffix) as a workbook.
--%><%
  String rptNo = request.getParameter("rptNo");
  response.setHeader("Content-Disposition", "attachment; filename=" + rptNo + ".xls");
  OutputStream os = response.getOutputStream();
  new TDDownExcel().downLoad(rptNo, request.getParameter("date"), os);
  os.flush();
%>
