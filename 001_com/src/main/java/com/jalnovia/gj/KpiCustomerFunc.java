/*
 * Writes a two-series column chart XML of customer counts for a yyyymm month and a type. Values
 * come from KpiCustomer.getCustomerValue. Months are labeled 1月 up to the month in mon, and the
 * first times values and the next times values become the two series. type picks the caption,
 * series settings and output file.
 */
package com.jalnovia.gj;

import com.belvavo.db.utils.XmlUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class KpiCustomerFunc {
	
	final String[] categoreColumnArr = { "漫游来和出访(户)",
			"VOIP和IDD(户)", "短信和彩信(户)" };
	
	public void createColumn(HttpServletRequest request, String mon,String type) {
		HashMap mapColumn = new HashMap();
		mapColumn.put("formatNumberScale", "0");
		mapColumn.put("shownames", "1");
		mapColumn.put("baseFont", "宋体");
		// A type that does not parse to 1, 2 or 3 throws at this lookup, before any query.
		mapColumn.put("caption", categoreColumnArr[Integer.parseInt(type) - 1]);
		mapColumn.put("baseFontSize", "12");
		mapColumn.put("showvalues", "0");
		mapColumn.put("decimals", "2");
		mapColumn.put("imageSave", "1");
		mapColumn.put("imageSaveURL", "FusionCharts/FusionChartsSave.jsp");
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
		KpiCustomer kpiCustomer = new KpiCustomer();
		// A rejected or failed query leaves this array all zeros, so the bars then show 0.
		double[] intarr = kpiCustomer.getCustomerValue(mon,type);
		// 初始化月份list
		int times = Integer.parseInt(mon.substring(4));
		for (int i = 0; i < times; i++) {
			listMonth.add((i + 1) + "月");
		}
		// 业务值的list，保留2位小数
		DecimalFormat formater = new DecimalFormat("#.##");
		// For mon ending in 05, i 1-5 fill list1 from slots 0-4 and i 6-10 fill list2 from slots
		// 5-9.
		for (int i = 1; i <= (times * 2); i++) {
			if (i <= times) {
				list1.add(formater.format(intarr[i - 1]));
			} else {
				list2.add(formater.format(intarr[i - 1]));
			}
		}
		// customerColumn1, customerColumn2 and customerColumn3 are written here. Each call
		// overwrites the previous file.
		String webpath = request.getRealPath("/");
		if (type.equals("1")) {
			XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn, listMonth,
					mapColumn1, list1, mapColumn2, list2, null, null), webpath
					+ "/data/gj/customerColumn1.xml");
		} 
		else if (type.equals("2")) {
			XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn, listMonth,
					mapColumn3, list1, mapColumn4, list2, null, null), webpath
					+ "/data/gj/customerColumn2.xml");
		}
		else if (type.equals("3")) {
			// Only an exact "3" reaches here; a type such as "03" passes the caption lookup but
			// writes no file.
			XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn, listMonth,
					mapColumn5, list1, mapColumn6, list2, null, null), webpath
					+ "/data/gj/customerColumn3.xml");
		}
		
	}
}
