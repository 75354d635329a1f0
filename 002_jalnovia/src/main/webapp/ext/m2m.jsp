<%@ page contentType="text/html; charset=GBK" %>
<%-- The M2M statistics are shown by the group product page. --%>
<jsp:forward page="groupProduct.jsp"/>
