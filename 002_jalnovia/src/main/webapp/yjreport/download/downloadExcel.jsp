<%@ page contentType="application/vnd.ms-excel" trimDirectiveWhitespaces="true" import="java.io.OutputStream,com.jalnovia.yjreport.yjreport.gj.excel.DownloadExcel" %><%--
 Indicator report rptNo of date (yyyyMMdd or yyyyMM) as a workbook; with brand, MK007 by brand.
--%><%
  String rptNo = request.getParameter("rptNo");
  String brand = request.getParameter("brand");
  response.setHeader("Content-Disposition", "attachment; filename=" + rptNo + ".xls");
  OutputStream os = response.getOutputStream();
  if (brand == null)
    new DownloadExcel().downLoad(rptNo, request.getParameter("date"), os);
  else
    new DownloadExcel().downLoadForMK007(rptNo, request.getParameter("date"), os, brand);
  os.flush();
%>
