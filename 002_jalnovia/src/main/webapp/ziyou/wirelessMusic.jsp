<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>无线音乐</title>
<%@ include file="chart.jspf" %>
<script type="text/javascript">
// A chart is three methods: national 12 months, all provinces of one month, one province's 12 months.
var one = null, two = null, flag = "1";
function trend(chart) { one = chart; show("one", "wirelessMusic.do?method=" + chart[0]); }
// from a 12-month chart: the month; from the province comparison: the province (and its date)
function loadingLevelTwo(x) {
  if (one == null) show("one", "wirelessMusic.do?method=provinceTwo&flag=" + flag + "&provId=" + x);
  else show("one", "wirelessMusic.do?method=" + one[1] + "&month=" + x);
}
function loadingLevelThree(provId) { show("one", "wirelessMusic.do?method=" + one[2] + "&provId=" + provId); }
function trend2(chart) { two = chart; show("two", "wirelessMusic.do?method=" + chart[0]); }
function loadLevel2(month) { show("two", "wirelessMusic.do?method=" + two[1] + "&month=" + month); }
function loadLevel3(provId) { show("two", "wirelessMusic.do?method=" + two[2] + "&provId=" + provId); }
function province(f) {
  one = null; flag = f.flag.value;
  show("one", "wirelessMusic.do?method=province&flag=" + flag + "&provId=" + f.provId.value);
  return false;
}
function pie(method, f) { show("pie", "wirelessMusic.do?method=" + method + "&provId=" + f.provId.value); }
</script>
</head>
<body>
<h3>无线音乐</h3>
<p>全国近12个月；点月份看各省，点省份看该省近12个月。</p>
<p>
<a href="javascript:trend(['wapAccMemberNumNation','wapAccMemberNumProvsOneMonth','wapAccMemberNumProv'])">WAP帐号用户数</a>
<a href="javascript:trend(['wapAccNumNation','wapAccNumProvsOneMonth','wapAccNumProv'])">WAP新用户开通数</a>
<a href="javascript:trend(['fullsongIncomeNation','fullsongIncomeProvsOneMonth','fullsongIncomeProv'])">全曲分成收入</a>
<a href="javascript:trend(['fullsongDlNumNation','fullsongDlNumProvsOneMonth','fullsongDlNumProv'])">全曲下载</a>
<a href="javascript:trend(['numOfClubUsersNation','numOfClubUsersProvsOneMonth','numOfClubUsersProv'])">俱乐部用户数</a>
<a href="javascript:trend(['numOfUsersNation','numOfUsersProvsOneMonth','numOfUsersProv'])">使用用户数</a>
<a href="javascript:trend(['dlInfoNation','dlInfoProvsOneMonth','dlInfoProv'])">下载</a>
<a href="javascript:trend(['incomeTrendNational','allProvIncomeOneMonth','incomeTrendProvince'])">信息费收入</a>
</p>
<form onsubmit="return province(this)">业务域:
<select name="flag">
<option value="1">中央业务平台音乐业务收入</option>
<option value="2">下载情况</option>
<option value="3">用户数与收费用户数</option>
<option value="4">俱乐部会员数</option>
</select>
省份编码 <input name="provId" value="19999"> <input type="submit" value="各省对比">
<a href="../data/BillLine.xml">BillLine.xml</a>
</form>
<div id="one"></div>
<p>
<a href="javascript:trend2(['incomeVibraterTrendNational','allProvIncomeVibraterOneMonth','incomeVibraterTrendProvince'])">进账</a>
<a href="javascript:trend2(['dlVibraterNation','dlVibraterProvsOneMonth','dlVibraterProv'])">振铃下载</a>
<a href="javascript:trend2(['numOfVibraterUsersNation','numOfVibraterUsersProvsOneMonth','numOfVibraterUsersProv'])">振铃下载用户数</a>
<a href="javascript:trend2(['incomeColorringTrendNational','allProvIncomeColorringOneMonth','incomeColorringTrendProvince'])">彩铃收入</a>
<a href="javascript:trend2(['dlColorringNation','dlColorringProvsOneMonth','dlColorringProv'])">彩铃下载</a>
<a href="javascript:trend2(['numOfColorringUsersNation','numOfColorringUsersProvsOneMonth','numOfColorringUsersProv'])">彩铃下载用户数</a>
</p>
<div id="two"></div>
<form onsubmit="return false">上月下载渠道占比，省份编码 <input name="provId" value="19999">
<input type="button" value="全曲" onclick="pie('dlFullsongTypeNation', this.form)">
<input type="button" value="振铃" onclick="pie('dlVibraterTypeNation', this.form)">
<input type="button" value="彩铃" onclick="pie('dlColorringTypeNation', this.form)">
</form>
<div id="pie"></div>
</body></html>
