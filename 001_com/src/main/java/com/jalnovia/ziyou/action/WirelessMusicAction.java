/*
 * Serves chart data for wireless music statistics through Struts DispatchAction: the request
 * parameter named in the action mapping picks one public handler. The handler reads month or
 * provId (and flag in province and provinceTwo) from the query string, asks a newly created
 * WirelessMusicService for a dom4j Document, and prints that document's XML text to the response
 * under a text/json UTF-8 content type. Most handlers fit one of three shapes: a one-month
 * per-province breakdown keyed by month, a twelve-month trend for one province keyed by provId, or
 * the same trend for the whole country using ZiYouConstant.CMCC_PROV_ID_NATIONAL. Handlers share
 * no state apart from the static logger, so they can be called in any order, and each returns null
 * so Struts performs no forward.
 */
package com.jalnovia.ziyou.action;

import com.jalnovia.ziyou.ZiYouConstant;
import com.jalnovia.ziyou.service.WirelessMusicService;
import com.belvavo.db.utils.DateUtil;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.dom4j.Document;

/**
 * Keeps no instance fields. Each handler builds its own service object, so concurrent requests on
 * the one action instance Struts reuses do not share data through this class.
 */
public class WirelessMusicAction extends DispatchAction {

	/**
	 * Only sink for the IOException a handler can hit while writing its body. The exception is
	 * logged and not rethrown, so the client may get a partial or empty body while the handler
	 * still returns null.
	 */
	private static final Log log = LogFactory.getLog(WirelessMusicAction.class);
	
	/**
	 * 全国以上省无线音乐WAP帐号用户数<br>
	 * 以饼图显示某月中国移动各省（自治区、直辖市）渠道渠道WAP帐号用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward wapAccMemberNumProvsOneMonth(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// A new service per request, so nothing computed for one chart is cached for the next.
		WirelessMusicService service = new WirelessMusicService();
		// Taken as-is from the query string. If absent it is null and goes to the service
		// unchanged, since this handler applies no default month.
		String mon = request.getParameter("month");
		// The service builds the whole chart document; this handler only serializes it, so chart
		// content and format changes belong in the service method.
		Document xmlDom = service.wapMemeberAccNumForProvsOneMonth(mon);
		try {
			// The content type with its charset is set before getWriter is called, which the
			// servlet API needs for the writer to encode as UTF-8. The body printed next is the
			// document's XML text, whatever type the header names.
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			// The error is logged and swallowed, so the method still falls through to the null
			// return.
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		// A null ActionForward tells Struts the response is already complete, so no forward or
		// view rendering follows.
		return null;
	}
	
	/**
	 * 某省无线音乐WAP帐号用户数<br>
	 * 以柱状图显示某省（自治区、直辖市）最近12个月渠道WAP帐号用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward wapAccMemberNumProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Same pattern as the one-month handler, but keyed by province instead of month.
		WirelessMusicService service = new WirelessMusicService();
		// Null when the parameter is missing. Unlike dlFullsongTypeNation, this handler does not
		// fall back to the national id.
		String provId = request.getParameter("provId");
		// The national handler calls this same service method; only the id passed in differs.
		Document xmlDom = service.wapMemeberAccNumForProvs12Month(provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国WAP帐号用户数<br>
	 * 以柱状图显示中国移动最近12个月WAP帐号用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward wapAccMemberNumNation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Reuses the province trend path with the fixed national id, so the national and
		// single-province WAP account charts are built by one service method.
		WirelessMusicService service = new WirelessMusicService();
		Document xmlDom = service.wapMemeberAccNumForProvs12Month(
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	
	/**
	 * 全国以上省无线音乐WAP臻彩用户数<br>
	 * 以饼图显示某月中国移动各省（自治区、直辖市）渠道渠道WAP臻彩用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward wapAccNumProvsOneMonth(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Same read–build–print flow as wapAccMemberNumProvsOneMonth; only the service method
		// differs.
		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		// The month string goes to wapAccNumForProvsOneMonth, the counterpart of the
		// account-member pie above.
		Document xmlDom = service.wapAccNumForProvsOneMonth(mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 某省无线音乐WAP臻彩用户数<br>
	 * 以柱状图显示某省（自治区、直辖市）最近12个月渠道WAP臻彩用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward wapAccNumProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// The twelve-month counterpart of wapAccNumProvsOneMonth. The national version below
		// passes the national constant to this same method.
		Document xmlDom = service.wapAccNumForProvs12Month(provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国WAP臻彩用户数<br>
	 * 以柱状图显示中国移动最近12个月WAP臻彩用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward wapAccNumNation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		// Identical to wapAccNumProv apart from the fixed national id.
		Document xmlDom = service.wapAccNumForProvs12Month(
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国全曲下载类型分布
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward dlFullsongTypeNation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// One of three type-breakdown handlers (fullsong here, then vibrate and colorring later)
		// that differ only in the indicator-code array they pass.
		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		
		// A missing or empty provId falls back to the national id. Because of this fallback, one
		// handler serves both the national pie and any single province's pie.
		if(provId == null || "".equals(provId)) {
			provId = ZiYouConstant.CMCC_PROV_ID_NATIONAL;
		}
		
		// The month is computed here through DateUtil.makLastMonth with offset -1, not read from
		// the request, so callers cannot pick the month for this chart.
		String month = DateUtil.makLastMonth(-1);
		// The array of indicator codes defines the pie's slices; publicPieForAnalyze is generic
		// and receives its content only through this array.
		String[] zbCodeList = ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_ANALYZE_;
		// The argument order is code list, then province, then month.
		Document xmlDom = service.publicPieForAnalyze(zbCodeList, provId, month);
		
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlColorringTypeNation ERROR", e);
		}
		return null;
	}
	
	
	/**
	 * 全国以上省无线音乐全曲下载用户收入占比<br>
	 * 以饼图显示某月中国移动各省（自治区、直辖市）渠道渠道全曲下载用户收入占比
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward fullsongIncomeProvsOneMonth(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Income-share pie across provinces for the requested month. The flow matches the other
		// one-month handlers.
		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		Document xmlDom = service.fullsongIncomeForProvsOneMonth(mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 某省无线音乐全曲下载用户收入占比<br>
	 * 以柱状图显示某省（自治区、直辖市）最近12个月渠道全曲下载用户收入占比
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward fullsongIncomeProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// The twelve-month income trend for one province; fullsongIncomeNation reuses this method
		// with the national id.
		Document xmlDom = service.fullsongIncomeForProvs12Month(provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国全曲下载用户收入占比<br>
	 * 以柱状图显示中国移动最近12个月全曲下载用户收入占比
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward fullsongIncomeNation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		// The national income trend is the province trend fed the national constant.
		Document xmlDom = service.fullsongIncomeForProvs12Month(
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国以上省无线音乐全曲下载次数<br>
	 * 以饼图显示某月中国移动各省（自治区、直辖市）渠道渠道全曲下载次数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward fullsongDlNumProvsOneMonth(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		// Download-count pie across provinces for one month; note the service method's create
		// prefix, unlike the account and income methods above.
		Document xmlDom = service.createFullsongDlForProvsOneMonth(mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	/**
	 * 某省无线音乐全曲下载次数<br>
	 * 以柱状图显示某省（自治区、直辖市）最近12个月渠道全曲下载次数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward fullsongDlNumProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// Per-province twelve-month download trend; the national handler below calls the same
		// method.
		Document xmlDom = service.createFullsongDlForProvs12Month(provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国全曲下载次数<br>
	 * 以柱状图显示中国移动最近12个月全曲下载次数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward fullsongDlNumNation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		// The national download trend differs from fullsongDlNumProv only by this constant.
		Document xmlDom = service.createFullsongDlForProvs12Month(
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	
	/**
	 * 全国以上省无线音乐俱乐部用户数<br>
	 * 以饼图显示某月中国移动各省（自治区、直辖市）渠道渠道的音乐俱乐部用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward numOfClubUsersProvsOneMonth(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		// This service method and the later create* user, download and income builders also take
		// the raw request, so they can read the request beyond the month passed explicitly.
		Document xmlDom = service.createClubUsersInfoForProvsOneMonth(request, mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 俱乐部会员用户数
	 * 全国俱乐部会员用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward numOfClubUsersNation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		// The national club-member trend uses the province builder with the national id and passes
		// the request along as well.
		Document xmlDom = service.createClubUsersInfoForProv12Month(request, 
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersNation ERROR", e);
		}
		return null;
	}
	
	/**
	 * 某省俱乐部用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward numOfClubUsersProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// provId may be null if the parameter is absent; it is forwarded with the request to the
		// same builder the national handler uses.
		Document xmlDom = service.createClubUsersInfoForProv12Month(request, 
				provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfClubUsersProv ERROR", e);
		}
		return null;
	}
	
	/**
	 * 无线音乐各省（自治区、直辖市）月度用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward numOfUsersProvsOneMonth(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		// Monthly per-province user counts. The month parameter is passed unchanged, along with
		// the request.
		Document xmlDom = service.createUsersInfoForProvsOneMonth(request, mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward numOfUsersNation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		// The national twelve-month user trend reuses createUsersInfoForProv12Month.
		Document xmlDom = service.createUsersInfoForProv12Month(request, 
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfUsersNation ERROR", e);
		}
		return null;
	}
	
	/**
	 * 某省用户数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward numOfUsersProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// The single-province user trend; only the id source differs from numOfUsersNation.
		Document xmlDom = service.createUsersInfoForProv12Month(request, 
				provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfUsersProv ERROR", e);
		}
		return null;
	}
	

	/**
	 * 某省无线音乐下载情况柱状图
	 * 
	 * @return
	 */
	public ActionForward dlInfoProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// The province download trend. dlInfoNation calls the same method with the national
		// constant.
		Document xmlDom = service.createDLInfoForProv12Month(request, provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlInfoProv ERROR", e);
		}
		return null;
	}

	/**
	 * 每月各省（自治区、直辖市）下载次数，饼图
	 * 
	 * @return
	 */
	public ActionForward dlInfoProvsOneMonth(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		// Per-province download pie for the requested month, via the request-taking builder.
		Document xmlDom = service.createDLInfoForProvsOneMonth(request, mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlInfoProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	
	/**
	 * 全国月下载次数，基地下载柱状图，彩铃下载柱状图
	 * 
	 * @return
	 */
	public ActionForward dlInfoNation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// Same builder as dlInfoProv, fixed to the national id.
		Document xmlDom = service.createDLInfoForProv12Month(request,
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlInfoNation ERROR", e);
		}
		return null;
	}

	/**
	 * 音乐收入分布趋势，全国，一年
	 * 
	 * @return
	 */
	public ActionForward incomeTrendNational(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// 以当前日期作为统计日期
		String mon = DateUtil.date2Str(new Date(), "yyyyMMdd");

		// This column builder takes both a reference date and a province id; incomeTrendProvince
		// uses it with a request-supplied id.
		Document xmlDom = service.createColumnForProv12Month(request, mon,
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("incomeTrendNational ERROR", e);
		}
		return null;
	}

	/**
	 * 每月各省（自治区、直辖市）收入分布，饼图
	 * 
	 * @return
	 */
	public ActionForward allProvIncomeOneMonth(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// 从request中获取月份
		String mon = request.getParameter("month");
		// Same shape as the other one-month pies. Here the service method is
		// createColumnForProvOneMonth, despite the pie output the doc comment describes.
		Document xmlDom = service.createColumnForProvOneMonth(request, mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("allProvIncomeOneMonth ERROR", e);
		}
		return null;
	}

	/**
	 * 音乐收入分布趋势，省，一年
	 * 
	 * @return
	 */
	public ActionForward incomeTrendProvince(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// 以当前日期作为统计日期，从request中获取省
		String mon = DateUtil.date2Str(new Date(), "yyyyMMdd");
		String provId = request.getParameter("provId");
		Document xmlDom = service.createColumnForProv12Month(request, mon,
				provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("incomeTrendProvince ERROR", e);
		}
		return null;
	}

	//业务域下拉列表菜单
	public ActionForward province(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		// Builds a single-date snapshot for the chosen indicator group. provinceTwo builds a
		// twelve-month span for the same groups.
		WirelessMusicService service = new WirelessMusicService();
		// Number of months stepped back before taking the month's last day; the computed end date
		// lands two months before the current one.
		int count = 1;
		// Selects the indicator group: 1 income, 2 colorring/vibrate/fullsong downloads, 3 users
		// and paying users, 4 junior and senior club members. Any other value leaves every setting
		// at its default below.
		String flag = request.getParameter("flag");
		// These defaults (empty strings, empty map, xFlag 0) reach createMap unchanged when flag
		// is missing or not 1–4, so the service then gets no indicators and no dates.
		String startDt = new String();
		String endDt = new String();
		String caption = new String();
		
		String provId = request.getParameter("provId");
		// A TreeMap orders indicators by code string, so series reach createMap sorted by code,
		// not in the order of the put calls.
		SortedMap<String, String> zbMap = new TreeMap<String, String>();
		int xFlag = 0;
		if("1".equals(flag))
		{
			// Each branch below repeats the same date arithmetic. Run in month 5, stepping back
			// one month gives month 4, setting day 1 gives its first day, and going back one day
			// gives the last day of month 3.
			Calendar cal = Calendar.getInstance();
			//获取某月最后一天day
			cal.add(Calendar.MONTH, -count);
			// Setting day 1 before going back a day makes the result independent of today's day
			// number, including month-length clamping on the 29th–31st.
			cal.set(Calendar.DATE, 1);
			cal.add(Calendar.DATE, -1);
			endDt = DateUtil.date2Str(cal.getTime(), "yyyyMMdd");
			// Start equals end, so this handler asks for one day, the month-end snapshot, not a
			// range.
			startDt = endDt;
			
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC, "中央业务平台音乐业务收入");
			caption="中央业务平台音乐业务收入";
			// Income uses xFlag 2 while the three other groups use 1; the value is passed to
			// createMap as-is.
			xFlag=2;
		}
		else if ("2".equals(flag))
		{
			Calendar cal = Calendar.getInstance();
			//获取某月最后一天day
			cal.add(Calendar.MONTH, -count);
			cal.set(Calendar.DATE, 1);
			cal.add(Calendar.DATE, -1);
			endDt = DateUtil.date2Str(cal.getTime(), "yyyyMMdd");
			startDt = endDt;
			
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_COLORRING, "中央业务平台音乐业务彩铃下载次数");
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_VIBRATERING, "中央业务平台音乐业务振铃下载次数");
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_FULLSONG, "中央业务平台音乐业务全曲下载次数");
			caption="下载情况柱状图";
			// The three download indicators become three series in one chart under the shared
			// caption.
			xFlag=1;
		}
		else if ("3".equals(flag))
		{
			Calendar cal = Calendar.getInstance();
			//获取某月最后一天day
			cal.add(Calendar.MONTH, -count);
			cal.set(Calendar.DATE, 1);
			cal.add(Calendar.DATE, -1);
			endDt = DateUtil.date2Str(cal.getTime(), "yyyyMMdd");
			startDt = endDt;
			
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_USERS, "中央音乐平台用户数");
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_CHARGEUSERS, "中央音乐平台收费用户数");
			caption="中央音乐平台用户数与收费用户数";
			xFlag=1;
		}else if ("4".equals(flag))
		{
			Calendar cal = Calendar.getInstance();
			//获取某月最后一天day
			cal.add(Calendar.MONTH, -count);
			cal.set(Calendar.DATE, 1);
			cal.add(Calendar.DATE, -1);
			endDt = DateUtil.date2Str(cal.getTime(), "yyyyMMdd");
			startDt = endDt;
			
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_JUNIORMEMBERS, "无线音乐俱乐部普通会员数");
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_SENIORMEMBERS, "无线音乐俱乐部高级会员数");
			caption="无线音乐俱乐部会员数";
			xFlag=1;
		}
		// The last argument is the fixed string loadingLevelTwo here and an empty string in
		// provinceTwo; these differ along with the date span and xFlag values.
		Document xmlDom = service.createMap(request, startDt, endDt , zbMap, provId, caption, xFlag, "loadingLevelTwo");
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			// The logged label is the one shared with incomeTrendProvince, so the message text
			// does not identify this handler.
			log.error("incomeTrendProvince ERROR", e);
		}
		return null;
	}
	
	//二层关联菜单
	public ActionForward provinceTwo(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		// Same flag-to-indicator mapping as province, but over a twelve-month range and with xFlag
		// 0 for every group.
		WirelessMusicService service = new WirelessMusicService();
		int count = 1;
		String flag = request.getParameter("flag");
		String startDt = new String();
		String endDt = new String();
		String caption = new String();
		
		String provId = request.getParameter("provId");
		SortedMap<String, String> zbMap = new TreeMap<String, String>();
		int xFlag = 0;
		
		// Unlike province, the dates are computed once, before the flag is checked, so even an
		// unknown flag gets a valid range with an empty indicator map.
		Calendar cal = Calendar.getInstance();
		//获取某月最后一天day
		cal.add(Calendar.MONTH, -count);
		cal.set(Calendar.DATE, 1);
		cal.add(Calendar.DATE, -1);
		// End date is the last day of the month two months back. Run in month 12, that is the last
		// day of month 10.
		endDt = DateUtil.date2Str(cal.getTime(), "yyyyMMdd");
		// Resetting to day 1 keeps the ten-month step below from clamping. In the example, day 1
		// of month 10 minus 10 months is day 1 of month 12 of the previous year.
		cal.set(Calendar.DATE, 1);
		cal.add(Calendar.MONTH, -10);
		// One day back gives the last day of month 11 of the previous year. Month-ends from there
		// through month 10 inclusive are 12 values, matching a one-year trend.
		cal.add(Calendar.DATE, -1);
		startDt = DateUtil.date2Str(cal.getTime(), "yyyyMMdd");
		
		if("1".equals(flag))
		{

			// Indicator codes and captions match province flag 1; only xFlag and the dates differ.
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC, "中央业务平台音乐业务收入");
			caption="中央业务平台音乐业务收入";
			xFlag=0;
		}
		else if ("2".equals(flag))
		{
			
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_COLORRING, "中央业务平台音乐业务彩铃下载次数");
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_VIBRATERING, "中央业务平台音乐业务振铃下载次数");
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_FULLSONG, "中央业务平台音乐业务全曲下载次数");
			caption="下载情况柱状图";
			xFlag=0;
		}
		else if ("3".equals(flag))
		{

			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_USERS, "中央音乐平台用户数");
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_CHARGEUSERS, "中央音乐平台收费用户数");
			caption="中央音乐平台用户数与收费用户数";
			xFlag=0;
		}else if ("4".equals(flag))
		{

			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_JUNIORMEMBERS, "无线音乐俱乐部普通会员数");
			zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_SENIORMEMBERS, "无线音乐俱乐部高级会员数");
			caption="无线音乐俱乐部会员数";
			xFlag=0;
		}
		// An empty final argument, where province passes loadingLevelTwo.
		Document xmlDom = service.createMap(request, startDt, endDt , zbMap, provId, caption, xFlag, "");
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("incomeTrendProvince ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国振铃下载收益分布趋势，全国，一年
	 * 
	 * @return
	 */
	public ActionForward incomeVibraterTrendNational(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// The national vibrate-ring income trend uses the province builder with the national id;
		// incomeVibraterTrendProvince supplies a request id instead.
		Document xmlDom = service.createVibraterIncomeForProv12Month(request, ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("incomeVibraterTrendNational ERROR", e);
		}
		return null;
	}
	
	
	
	/**
	 *  全国每月各省（自治区、直辖市）振铃下载收益情况，饼图
	 * 
	 * @return
	 */
	public ActionForward allProvIncomeVibraterOneMonth(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		// Per-province vibrate income for the requested month; month is passed unchanged and may
		// be null.
		Document xmlDom = service.createVibraterIncomeForProvsOneMonth(request, mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("allProvIncomeVibraterOneMonth ERROR", e);
		}
		return null;
	}
	
	
	/**
	 * 振铃下载收益分布趋势，省，一年
	 * 
	 * @return
	 */
	public ActionForward incomeVibraterTrendProvince(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// The request-supplied provId goes to the same builder as the national vibrate income
		// trend.
		Document xmlDom = service.createVibraterIncomeForProv12Month(request,
				 provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("incomeVibraterTrendProvince ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国振铃下载次数情况，以柱状图的形式显示
	 * 
	 * @return
	 */
	public ActionForward dlVibraterNation(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// The method name says Nation but it takes a province id; dlVibraterProv calls it with a
		// request-supplied id.
		Document xmlDom = service.createDLVibraterForNation12Month(request,
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlVibraterNation ERROR", e);
		}
		return null;
	}
	
	
	/**
	 * 下载情况，饼图
	 * 
	 * @return
	 */
	public ActionForward dlVibraterProvsOneMonth(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		
		// Monthly per-province vibrate download counts, with the request passed along.
		Document xmlDom = service.createDLVibraterForProvsOneMonth(request, mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlVibraterProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	
	
	/**
	 * 某省振铃下载次数情况，柱状图
	 * 
	 * @return
	 */
	public ActionForward dlVibraterProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// Reuses the Nation-named builder, so the province chart is the national chart logic
		// applied to one province id.
		Document xmlDom = service.createDLVibraterForNation12Month(request, provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlVibraterProv ERROR", e);
		}
		return null;
	}
	
	/**
	 * 振铃下载用户数、累积振铃下载用户数分布趋势，全国，一年
	 * 
	 * @return
	 */
	public ActionForward numOfVibraterUsersNation(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// The national vibrate-user trend uses the province builder with the national constant.
		Document xmlDom = service.createVibraterUsersInfoForProv12Month(request,
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfVibraterUsersNation ERROR", e);
		}
		return null;
	}
	
	
	
	/**
	 * 全国每月各省（自治区、直辖市）用户数，振铃下载用户数情况
	 * 
	 * @return
	 */
	public ActionForward numOfVibraterUsersProvsOneMonth(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// 从request中获取月份
		String mon = request.getParameter("month");
		// Per-province vibrate-user counts for the requested month.
		Document xmlDom = service.createVibraterUsersInfoForProvsOneMonth(request, mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfVibraterUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	/**
	 * 振铃下载用户数、累积振铃下载用户数分布趋势，省，一年
	 * 
	 * @return
	 */
	public ActionForward numOfVibraterUsersProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// The province vibrate-user trend; null provId is forwarded unchanged when the parameter
		// is missing.
		Document xmlDom = service.createVibraterUsersInfoForProv12Month(request, 
				provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfVibraterUsersProv ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国振铃下载分类占比
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward dlVibraterTypeNation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		
		// The same empty-or-missing fallback to the national id as dlFullsongTypeNation.
		if(provId == null || "".equals(provId)) {
			provId = ZiYouConstant.CMCC_PROV_ID_NATIONAL;
		}
		
		String month = DateUtil.makLastMonth(-1);
		// The vibrate-ring breakdown codes; swapping this array is the only difference from the
		// fullsong and colorring type handlers.
		String[] zbCodeList = ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_ANALYZE_;
		// The month is again DateUtil.makLastMonth(-1), so this pie is fixed to that month
		// regardless of request parameters.
		Document xmlDom = service.publicPieForAnalyze(zbCodeList, provId, month);
		
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlVibraterTypeNation ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国彩铃下载收益分布趋势，全国，一年
	 * 
	 * @return
	 */
	public ActionForward incomeColorringTrendNational(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// The colorring counterpart of incomeVibraterTrendNational: the province builder with the
		// national id.
		Document xmlDom = service.createColorringIncomeForProv12Month(request, ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("incomeColorringTrendNational ERROR", e);
		}
		return null;
	}
	
	
	
	/**
	 *  全国每月各省（自治区、直辖市）彩铃下载收益情况，饼图
	 * 
	 * @return
	 */
	public ActionForward allProvIncomeColorringOneMonth(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		// Per-province colorring income for the requested month, with no default month.
		Document xmlDom = service.createColorringIncomeForProvsOneMonth(request, mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("allProvIncomeColorringOneMonth ERROR", e);
		}
		return null;
	}
	
	
	/**
	 * 彩铃下载收益分布趋势，省，一年
	 * 
	 * @return
	 */
	public ActionForward incomeColorringTrendProvince(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// The province colorring income trend, sharing its builder with the national handler
		// above.
		Document xmlDom = service.createColorringIncomeForProv12Month(request,
				 provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("incomeColorringTrendProvince ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国彩铃下载次数情况，以柱状图的形式显示
	 * 
	 * @return
	 */
	public ActionForward dlColorringNation(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// Like the vibrate version, this Nation-named builder takes a province id and also serves
		// dlColorringProv.
		Document xmlDom = service.createDLColorringForNation12Month(request,
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlColorringNation ERROR", e);
		}
		return null;
	}
	
	
	/**
	 * 下载情况，饼图
	 * 
	 * @return
	 */
	public ActionForward dlColorringProvsOneMonth(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		
		// The monthly per-province colorring download pie; the request is passed through with the
		// month.
		Document xmlDom = service.createDLColorringForProvsOneMonth(request, mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlColorringProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	
	
	/**
	 * 某省彩铃下载次数情况，柱状图
	 * 
	 * @return
	 */
	public ActionForward dlColorringProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// Uses the same builder as dlColorringNation, with the id read from the request.
		Document xmlDom = service.createDLColorringForNation12Month(request, provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlColorringProv ERROR", e);
		}
		return null;
	}
	
	/**
	 * 彩铃下载用户数、累积彩铃下载用户数分布趋势，全国，一年
	 * 
	 * @return
	 */
	public ActionForward numOfColorringUsersNation(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		// The national colorring-user trend via the province builder and the national constant.
		Document xmlDom = service.createColorringUsersInfoForProv12Month(request,
				ZiYouConstant.CMCC_PROV_ID_NATIONAL);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfColorringUsersNation ERROR", e);
		}
		return null;
	}
	
	
	
	/**
	 * 全国每月各省（自治区、直辖市）用户数，彩铃下载用户数情况
	 * 
	 * @return
	 */
	public ActionForward numOfColorringUsersProvsOneMonth(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String mon = request.getParameter("month");
		// Per-province colorring-user counts for the requested month.
		Document xmlDom = service.createColorringUsersInfoForProvsOneMonth(request, mon);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfColorringUsersProvsOneMonth ERROR", e);
		}
		return null;
	}
	
	
	/**
	 * 彩铃下载用户数、累积彩铃下载用户数分布趋势，省，一年
	 * 
	 * @return
	 */
	public ActionForward numOfColorringUsersProv(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		// The province colorring-user trend; provId is forwarded even when null.
		Document xmlDom = service.createColorringUsersInfoForProv12Month(request, 
				provId);
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("numOfColorringUsersProv ERROR", e);
		}
		return null;
	}
	
	/**
	 * 全国彩铃下载分类占比
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward dlColorringTypeNation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		WirelessMusicService service = new WirelessMusicService();
		String provId = request.getParameter("provId");
		
		// The same national fallback as the other type-breakdown handlers, so an absent provId
		// yields the national pie.
		if(provId == null || "".equals(provId)) {
			provId = ZiYouConstant.CMCC_PROV_ID_NATIONAL;
		}
		
		String month = DateUtil.makLastMonth(-1);
		// The colorring breakdown codes select the slices; the shared publicPieForAnalyze does the
		// rest with the month from DateUtil.makLastMonth(-1).
		String[] zbCodeList = ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_ANALYZE_;
		Document xmlDom = service.publicPieForAnalyze(zbCodeList, provId, month);
		
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlColorringTypeNation ERROR", e);
		}
		return null;
	}
}
