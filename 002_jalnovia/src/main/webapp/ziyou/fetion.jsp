<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>飞信</title>
<%@ include file="chart.jspf" %>
<script type="text/javascript">
// general<n>: the chart shown; each level's set links call the next level.
var n = 1;
function loadingLevelOne(chart) { n = chart; show("chart", "fetion.do?method=general" + n + "Step1"); }
function loadingLevelTwo(month) { show("chart", "fetion.do?method=general" + n + "Step2&month=" + month); }
function loadingLevelThree(provId) { show("chart", "fetion.do?method=general" + n + "Step3&provId=" + provId); }
</script>
</head>
<body>
<h3>飞信</h3>
<p>
<a href="javascript:loadingLevelOne(1)">用户总计</a>
<a href="javascript:loadingLevelOne(2)">收入</a>
<a href="javascript:loadingLevelOne(3)">短信、IVR呼叫及通话时长</a>
<a href="javascript:loadingLevelOne(4)">使用量</a>
</p>
<p>全国近12个月；点月份看各省，点省份看该省近12个月。</p>
<div id="chart"></div>
</body></html>
