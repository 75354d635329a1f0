/*
 * Static helpers behind the KPI pages. getDatesArray turns a period constant into an array of date
 * strings. getDataTable renders those dates against provinces as HTML table rows. getFileName
 * fetches one fixed KPI for five fixed province codes over the three-month period and passes the
 * data to createColumn. createColumn groups the values by month, converts them to 亿元 and writes a
 * FusionCharts XML file under the web root.
 */
package com.jalnovia.ext.KPI.struts;

import com.jalnovia.data.KPIBean;
import com.jalnovia.data.KPIConstant;
import com.jalnovia.data.KPIDataSource;
import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.MonthsMaker;
import com.belvavo.db.utils.XmlUtil;

import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ActionUtil {
	public static void getKPIQueryList(HttpServletRequest request)
			throws NumberFormatException, RemoteException {
	}

	public static void getKPIList(HttpServletRequest request) throws Exception {
		HttpSession session = request.getSession();
		String userid = (String) session.getAttribute("j_username");
		String provID = (String) session.getAttribute("provID");
		List result = null;
	}

	/**
	 * The current month is 1-based here. A dateTime that matches none of the four constants
	 * returns null, and a null dateTime throws NullPointerException.
	 */
	public static String[] getDatesArray(String dateTime) {
		String[] dates = null;

		Calendar ca = Calendar.getInstance();
		int currYear = ca.get(Calendar.YEAR);
		int currMon = ca.get(Calendar.MONTH) + 1;

		if (dateTime.equals(KPIConstant.ALLMONTH)) { // 今年以来的指标
			dates = MonthsMaker.generateMonths(currYear, 1, currYear, currMon);
		} else if (dateTime.equals(KPIConstant.LASTMONTH)) { // 上月
			// LASTMONTH yields one entry built from the current year and getStringMonth of the
			// current month.
			dates = new String[] { String.valueOf(currYear)
					+ MonthsMaker.getStringMonth(currMon) };
		} else if (dateTime.equals(KPIConstant.SIXMONTH)) { // 最近六月
			dates = MonthsMaker.generateSizeMonths(currMon, currYear, 6);
		} else if (dateTime.equals(KPIConstant.THREEMONTH)) { // 最近三月
			dates = MonthsMaker.generateSizeMonths(currMon, currYear, 3);
		}

		return dates;
	}

	/**
	 * Returns rows only, with no enclosing table tag. The header row starts with a blank cell and
	 * then has one cell per province name.
	 */
	public static String getDataTable(String[] provs, String[] dates,
			List KPIResult) throws UnsupportedEncodingException {
		// ********************填出table显示的内容，内容来自KPIResult及dates***********************//
		String table = "<tr>";
		table += "<td class=\"font1\" align=\"center\">" + "&nbsp;";
		table += "</td>";
		for (int c = 0; c < provs.length; c++) {
			table += "<td>";
			table += ExtConstant.getProvNameByProvID(provs[c]);
			table += "</td>";
		}
		table += "</tr>";

		for (int i = 0; i < dates.length; i++) {
			table += "<tr>";
			table += "<td class=\"STYLE3\" align=\"center\">";

			String tempDate = dates[i];

			// Only 8-character values get a label: month "03" becomes "3月", day "00" is dropped
			// and day "15" becomes "15日". Values of any other length leave the cell empty.
			if (tempDate.length() == 8) {
				String year = tempDate.substring(0, 4) + "年";
				String month = tempDate.substring(4, 6);
				String date = tempDate.substring(6, 8);
				if (month.startsWith("0")) {
					month = month.substring(1, 2) + "月";
				} else {
					month += "月";
				}
				if (date.equals("00")) {
					date = "";
				} else if (date.startsWith("0")) {
					date = date.substring(1, 2) + "日";
				} else {
					date += "日";
				}

				table += year + month + date;
			}

			table += "</td>";

			for (int j = 0; j < provs.length; j++) {
				table += "<td class=\"STYLE3\" align=\"center\">";
				int k = 0;
				// Linear search for the first bean matching both date and province; k equals the
				// list size only when nothing matched, which produces a blank cell.
				for (k = 0; k < KPIResult.size(); k++) {
					KPIBean bean = (KPIBean) KPIResult.get(k);
					if (bean.getDate().equals(dates[i])
							&& bean.getProvID().equals(provs[j])) {
						// A matched value is shown with exactly two decimals, for example 3 as
						// "3.00".
						DecimalFormat format = new DecimalFormat("0.00");
						table += format.format(bean.getValue());
						break;
					}
				}
				if (k == KPIResult.size()) {
					table += "&nbsp;";
				}
				table += "</td>";
			}
			table += "</tr>";
		}
		return table;
	}
	/**
	 * Every exception is printed and swallowed, so callers get no sign that the chart file was not
	 * written.
	 */
	public static void getFileName(HttpServletRequest req,HttpServletResponse res){
		try {
			String KPINo = "GP0009";
			String provs ="10100-10200-12300-10300-10400";//全部本省地市
			String dateTime = KPIConstant.THREEMONTH;
			// 取得dateTime的类型，抽取出时间的模式(年月日）
			String[] dates = getDatesArray(dateTime);
			String []provsArr = provs.split("-");
			// ************判断是否取当月的值********************//
			if (dates.length == 1) {
				dates = KPIDataSource.getLatestDate(KPINo, provsArr, dates);
			}

			// ************准备打印图表中的集合*********************//
			List KPIResult = KPIDataSource.getKPIData(KPINo,provsArr, dates);
			createColumn(req, dates,KPIResult, provsArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * dates needs at least three entries, or indexing dates[2] throws
	 * ArrayIndexOutOfBoundsException. The series are labelled in reverse order: dates[2], then
	 * dates[1], then dates[0].
	 */
	public static void createColumn(HttpServletRequest request,String[] dates,List KPIResult, String [] provsArr){
		HashMap mapColumn = new HashMap();
		mapColumn.put("formatNumberScale", "0");
		mapColumn.put("shownames", "1");
		mapColumn.put("baseFont","宋体");
		mapColumn.put("caption", "信息化收入(亿元)");
		mapColumn.put("baseFontSize", "12");
		mapColumn.put("showvalues", "0");
		mapColumn.put("decimals", "2");
		mapColumn.put("imageSave", "1");// 保存图表
		mapColumn.put("imageSaveURL", "FusionCharts/FusionChartsSave.jsp");// 保存图表相应的jsp
 
		
		HashMap mapColumn1 = new HashMap();
		mapColumn1.put("seriesName", dates[2]);
		mapColumn1.put("showValues", "0");
		
		HashMap mapColumn2 = new HashMap();
		mapColumn2.put("seriesName", dates[1]);
		mapColumn2.put("showValues", "0");
		
		HashMap mapColumn3 = new HashMap();
		mapColumn3.put("seriesName", dates[0]);
		mapColumn3.put("showValues", "0");

		List listProv = new ArrayList(); 
		List list1 = new ArrayList();
		List list2 = new ArrayList();
		List list3 = new ArrayList();

		
		
		// 每5条记录为一个月份的数据，单位换算为亿元
		DecimalFormat formater = new DecimalFormat ( "#.##" );
		// Results are taken five at a time: indices 0-4 go to list1 and also supply the province
		// names, 5-9 go to list2 and 10-14 go to list3. Anything after index 14 is ignored.
		// Dividing by 100000000 gives 亿元, so 250000000 becomes "2.5".
		for (int k = 0; k < KPIResult.size(); k++) {
			KPIBean kBean = null;
			if (k/5==0) {
				kBean = (KPIBean) KPIResult.get(k);
				list1.add(formater.format(kBean.getValue().doubleValue()/100000000));
				listProv.add(ExtConstant.getProvNameByProvID(kBean
						.getProvID()));
			}else if (k/5==1) {
				kBean = (KPIBean) KPIResult.get(k);
				list2.add(formater.format(kBean.getValue().doubleValue()/100000000));
			}else if (k/5==2) {
				kBean = (KPIBean) KPIResult.get(k);
				list3.add(formater.format(kBean.getValue().doubleValue()/100000000));
			}

		}

		// Every call overwrites the same data/kpi/kpiColumn1.xml file under the web root.
		String webpath=request.getRealPath("/");
		XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn, listProv, mapColumn1, list1,mapColumn2, list2, mapColumn3, list3), webpath+"/data/kpi/kpiColumn1.xml");
		
	}	
	
}
