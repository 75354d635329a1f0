/*
 * Builds chart XML files under data/gj in the web root from monthly figures up to a yyyymm month.
 * Each public method counts months from the digits after the year and labels them 1月 up to that
 * month. It then takes a double array from a new KpiBusiness, splits it into one or two series of
 * formatted strings, and passes settings, labels and series to XmlUtil, which writes a fixed file
 * name. The two line-chart methods share the mapLine field and rebuild it on every call;
 * createColumn keeps its settings local and picks the series pair and file by type.
 */
package com.jalnovia.gj;

import com.belvavo.db.utils.XmlUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KpiBusinessFunc {

	private static final Log log = LogFactory.getLog(KpiBusinessFunc.class);

	/**
	 * Chart-level settings for the line charts; each line method replaces it with a fresh map, so
	 * after a call it holds only the last chart's settings.
	 */
	HashMap mapLine = null;

	/**
	 * Captions for createColumn, indexed by type minus one.
	 */
	final String[] categoreColumnArr = { "漫游来和出访业务量(万分钟)",
			"IDD和VOIP业务量(万分钟)", "短信和彩信业务量(万条)" };

	/**
	 * 生成语音业务量折线图的XML文件
	 */
	public void createLineYuyin(HttpServletRequest request, String mon) {
		List listMonth = new ArrayList();
		List list1 = new ArrayList();
		List list2 = new ArrayList();
		KpiBusiness kpiBusiness = new KpiBusiness();
		mapLine = new HashMap();

		mapLine.put("formatNumberScale", "0");
		mapLine.put("baseFont", "宋体");
		mapLine.put("caption", "业务量");
		mapLine.put("subcaption", "语音（万分钟）");
		mapLine.put("baseFontSize", "12");
		mapLine.put("showValues", "0");// 是否显示节点数值
		mapLine.put("decimals", "2");
		mapLine.put("anchorRadius", "2");
		mapLine.put("lineThickness", "1");
		mapLine.put("divLineAlpha", "20");
		mapLine.put("divLineColor", "CC3300");
		mapLine.put("bgColor", "FFFFFF,CC3300");
		mapLine.put("bgAngle", "270");
		mapLine.put("showBorder", "1");
		mapLine.put("bgAlpha", "10,10");
		mapLine.put("imageSave", "1");
		mapLine.put("imageSaveURL", "FusionCharts/FusionChartsSave.jsp");

		// Read as two back-to-back runs of times values: indexes 0 to times-1 feed list1 and times
		// to 2*times-1 feed list2, so it needs at least 2*times entries.
		double[] intarr = kpiBusiness.lineYuYinValueArr(mon);
		// 初始化月份list
		int times = Integer.parseInt(mon.substring(4));
		for (int i = 0; i < times; i++) {
			listMonth.add((i + 1) + "月");
		}
		HashMap mapLine1 = new HashMap();
		mapLine1.put("seriesName", "普通漫游");
		mapLine1.put("color", "1D8BD1");
		mapLine1.put("showValues", "0");
		mapLine1.put("anchorBorderColor", "1D8BD1");
		mapLine1.put("anchorBgColor", "1D8BD1");
		HashMap mapLine2 = new HashMap();
		mapLine2.put("seriesName", "IDD和VOIP");
		mapLine2.put("color", "2AD62A");
		mapLine2.put("showValues", "0");
		mapLine2.put("anchorBorderColor", "2AD62A");
		mapLine2.put("anchorBgColor", "2AD62A");
		// Keeps at most two decimals and drops trailing zeros, e.g. 1234.5678 becomes "1234.57"
		// and 2.0 becomes "2".
		DecimalFormat formater = new DecimalFormat("#.##");
		// With times 3, i runs 1 to 6: i 1-3 read intarr[0..2] into list1, i 4-6 read intarr[3..5]
		// into list2.
		for (int i = 1; i <= (times * 2); i++) {
			if (i <= times) {
				list1.add(formater.format(intarr[i - 1]));// 普通漫游
			} else {
				list2.add(formater.format(intarr[i - 1])); // IDD和VoIP
			}
		}
		// The path is the real web root plus a fixed name, so each call overwrites the previous
		// BusinessLine1.xml.
		String webpath = request.getRealPath("/");
		XmlUtil.writeDocument(XmlUtil.createDocument(mapLine, listMonth,
				mapLine1, list1, mapLine2, list2, null, null), webpath
				+ "/data/gj/BusinessLine1.xml");
	}

	/**
	 * 生成短信和彩信业务量折线图的XML文件
	 */
	public void createLineSms(HttpServletRequest request, String mon) {
		List listMonth = new ArrayList();
		List list1 = new ArrayList();
		KpiBusiness kpiBusiness = new KpiBusiness();
		mapLine = new HashMap();

		mapLine.put("formatNumberScale", "0");
		mapLine.put("baseFont", "宋体");
		mapLine.put("caption", "业务量");
		mapLine.put("subcaption", "短信和彩信（万条）");
		mapLine.put("baseFontSize", "12");
		mapLine.put("yAxisMaxValue", "14000");
		mapLine.put("decimals", "2");
		mapLine.put("anchorRadius", "2");
		mapLine.put("lineThickness", "1");
		mapLine.put("divLineAlpha", "20");
		mapLine.put("divLineColor", "CC3300");
		mapLine.put("bgColor", "FFFFFF,CC3300");
		mapLine.put("bgAngle", "270");
		mapLine.put("showBorder", "1");
		mapLine.put("bgAlpha", "10,10");
		mapLine.put("imageSave", "1");
		mapLine.put("imageSaveURL", "FusionCharts/FusionChartsSave.jsp");

		// Only the first times entries are used, as a single series.
		double[] intarr = kpiBusiness.lineSmsValueArr(mon);
		// 初始化月份list
		int times = Integer.parseInt(mon.substring(4));
		for (int i = 0; i < times; i++) {
			listMonth.add((i + 1) + "月");
		}
		HashMap mapLine1 = new HashMap();
		mapLine1.put("seriesName", "短信和彩信");
		mapLine1.put("color", "DBDC25");
		mapLine1.put("showValues", "0");
		mapLine1.put("anchorBorderColor", "DBDC25");
		mapLine1.put("anchorBgColor", "DBDC25");

		DecimalFormat formater = new DecimalFormat("#.##");
		for (int i = 1; i <= times; i++) {
			list1.add(formater.format(intarr[i - 1]));// 短信和彩信
		}
		String webpath = request.getRealPath("/");
		XmlUtil.writeDocument(XmlUtil.createDocument(mapLine, listMonth,
				mapLine1, list1, null, null, null, null), webpath
				+ "/data/gj/BusinessLine2.xml");
	}

	/**
	 * 生成柱状图的XML文件
	 * 
	 * @param request
	 */
	public void createColumn(HttpServletRequest request, String mon, String type) {
		HashMap mapColumn = new HashMap();
		mapColumn.put("formatNumberScale", "0");
		mapColumn.put("shownames", "1");
		mapColumn.put("baseFont", "宋体");
		// type must parse to 1, 2 or 3; anything else throws here, before any query runs.
		mapColumn.put("caption", categoreColumnArr[Integer.parseInt(type) - 1]);
		mapColumn.put("baseFontSize", "12");
		mapColumn.put("showvalues", "0");
		mapColumn.put("decimals", "2");
		mapColumn.put("imageSave", "1");
		mapColumn.put("imageSaveURL", "FusionCharts/FusionChartsSave.jsp");
		// All six series maps are built on every call, but only the pair for type is passed on: 1
		// and 2 for "1", 3 and 4 for "2", 5 and 6 otherwise.
		HashMap mapColumn1 = new HashMap();
		mapColumn1.put("seriesName", "出访");
		mapColumn1.put("color", "AF66F8");
		mapColumn1.put("showValues", "0");
		HashMap mapColumn2 = new HashMap();
		mapColumn2.put("seriesName", "来访");
		mapColumn2.put("color", "6666F8");
		mapColumn2.put("showValues", "0");
		HashMap mapColumn3 = new HashMap();
		mapColumn3.put("seriesName", "去话");
		mapColumn3.put("color", "66D8F8");
		mapColumn3.put("showValues", "0");
		HashMap mapColumn4 = new HashMap();
		mapColumn4.put("seriesName", "来话");
		mapColumn4.put("color", "6666F8");
		mapColumn4.put("showValues", "0");
		HashMap mapColumn5 = new HashMap();
		mapColumn5.put("seriesName", "出境");
		mapColumn5.put("color", "AFD866");
		mapColumn5.put("showValues", "0");
		HashMap mapColumn6 = new HashMap();
		mapColumn6.put("seriesName", "入境");
		mapColumn6.put("color", "AF6666");
		mapColumn6.put("showValues", "0");

		List listMonth = new ArrayList();
		List list1 = new ArrayList();
		List list2 = new ArrayList();
		KpiBusiness kpiBusiness = new KpiBusiness();
		double[] intarr = kpiBusiness.GetBusinessValue(mon, type);
		// 初始化月份list
		int times = Integer.parseInt(mon.substring(4));
		for (int i = 0; i < times; i++) {
			listMonth.add((i + 1) + "月");
		}
		// 业务值的list，保留2位小数
		DecimalFormat formater = new DecimalFormat("#.##");
		for (int i = 1; i <= (times * 2); i++) {
			if (i <= times) {
				list1.add(formater.format(intarr[i - 1]));
			} else {
				list2.add(formater.format(intarr[i - 1]));
			}
		}
		String webpath = request.getRealPath("/");
		if (type.equals("1")) {
			XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn, listMonth,
					mapColumn1, list1, mapColumn2, list2, null, null), webpath
					+ "/data/gj/businessColumn1.xml");
		} else if (type.equals("2")) {
			XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn, listMonth,
					mapColumn3, list1, mapColumn4, list2, null, null), webpath
					+ "/data/gj/businessColumn2.xml");
		} else {
			// Reached by any type other than "1" and "2" that passed the caption lookup.
			XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn, listMonth,
					mapColumn5, list1, mapColumn6, list2, null, null), webpath
					+ "/data/gj/businessColumn3.xml");
		}
	}
}
