<%@ page contentType="application/vnd.ms-excel" trimDirectiveWhitespaces="true" import="java.io.OutputStream,com.jalnovia.yjreport.yjreport.gj.excel.OldJspExcel" %><%--
 MK026 or MK027 of month mon in the older layout: OldJspExcel.get<rep>(mon, out).
--%><%
  String rep = request.getParameter("rep");
  response.setHeader("Content-Disposition", "attachment; filename=" + rep + ".xls");
  OutputStream os = response.getOutputStream();
  OldJspExcel.class.getMethod("get" + rep, String.class, OutputStream.class).invoke(new OldJspExcel(), request.getParameter("mon"), os);
  os.flush();
%>
