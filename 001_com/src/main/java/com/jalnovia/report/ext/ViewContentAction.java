/*
 * Serves a KPI view built from request parameters. The month range becomes a list of dates, and
 * the "-"-joined province ids become an array. Both drive one KPI data query. The same result list
 * feeds a JFreeChart, whose generated file name goes into the request as "fileName", and
 * getDataTable, which turns it into HTML table rows stored as "table". Control then forwards to
 * "view".
 */
package com.jalnovia.report.ext;

import com.jalnovia.data.KPIBean;
import com.jalnovia.data.KPIConstant;
import com.jalnovia.data.KPIDataSource;
import com.jalnovia.data.KPIDatasetMaker;
import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.MonthsMaker;
import com.jalnovia.util.Utilities;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jfree.chart.JFreeChart;
import org.jfree.data.category.CategoryDataset;

public class ViewContentAction extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws UnsupportedEncodingException {
		String chartType = request.getParameter("chartType");
		String provId = request.getParameter("proId");
		String begin_year = request.getParameter("begin_year");
		String begin_month = request.getParameter("begin_month");
		String end_year = request.getParameter("end_year");
		String end_month = request.getParameter("end_month");	
		String kpiName = Utilities.UnicodeToGBK(request.getParameter("kpiName"));
		String kpiNo = request.getParameter("kpiNo");
		String table = "";
		String fileName = "";
		try {
		// A missing or non-numeric year or month throws inside this try and is rethrown as a
		// RuntimeException, so the attributes and forward below are not reached.
		String[] dates = MonthsMaker.generateMonths(Integer.parseInt(begin_year),Integer.parseInt(begin_month),Integer.parseInt(end_year),Integer.parseInt(end_month));
		String[] provs = provId.split("-");
		List KPIResult = KPIDataSource.getKPIData(kpiNo,provs,dates);
		CategoryDataset dataset = null;
		// The same data is passed to createBarDataset with the province and month keys in swapped
		// order, depending on whether the chart type is TIMESERIESCHART.
		if(chartType.equals(KPIConstant.TIMESERIESCHART)){
			dataset = KPIDatasetMaker.createBarDataset(KPIResult, KPIConstant.PROV, KPIConstant.MONTH);
		}else{
			dataset = KPIDatasetMaker.createBarDataset(KPIResult, KPIConstant.MONTH, KPIConstant.PROV);
		}
		JFreeChart chart = KPIDatasetMaker.generateChart(dataset,kpiName,"月份",kpiName,chartType);
	    // The chart is rendered at 600 by 500, and the returned name is what the view receives as
	    // "fileName".
	    fileName = KPIDatasetMaker.generateChartName(chart, 600, 500, null);
	    table = getDataTable(provs,dates,KPIResult);
		
		}catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		request.setAttribute("table", table);
		request.setAttribute("fileName", fileName);
	    return mapping.findForward("view");
	}
	/**
	 * 根据图形尾部表格的时间类型生成时间数组
	 * @param dateTime 时间类型
	 * @return String[] 时间字符串数组
	 */
	private static String[] getDatesArray(String dateTime) {
		String[] dates = null;
		Calendar calendar = Calendar.getInstance();
		int currYear = calendar.get(Calendar.YEAR);
		int currMon = calendar.get(Calendar.MONTH)+1;
		if(dateTime.equals(KPIConstant.ALLMONTH)){
			dates = MonthsMaker.generateMonths(currYear, 1, currYear,currMon);
		}else if(dateTime.equals(KPIConstant.LASTMONTH)){
			dates = new String[] {String.valueOf(currYear)+MonthsMaker.getStringMonth(currMon)};
		}else if(dateTime.equals(KPIConstant.SIXMONTH)){
			dates = MonthsMaker.generateSizeMonths(currMon, currYear, 6);
		}else if(dateTime.equals(KPIConstant.THREEMONTH)){
			dates = MonthsMaker.generateSizeMonths(currMon, currYear, 3);
		}
		return dates;
	}
	/**
	 * 生成图形数据列表
	 * @param provs 查询的地区条件
	 * @param dates 时间条件
	 * @param KPIResult KPI
	 * @return String 表格
	 * @throws UnsupportedEncodingException
	 */
	private static String getDataTable(String[] provs, String[] dates, List KPIResult) throws UnsupportedEncodingException {
		// Builds the header row: an empty corner cell, then one cell per province name in the
		// order of provs.
		String table = "<tr>";
		table += "<td class=\"font1\" align=\"center\">&nbsp;";
		table += "</td>";
		for(int c=0;c<provs.length;c++){
			table += "<td>";
			table += ExtConstant.getProvNameByProvID(provs[c]);
			table += "</td>";
		}
		table += "</tr>";
    	
		// Adds one row per date: a date label, then one value cell per province, aligned with the
		// header columns.
		for(int i=0;i<dates.length;i++){
			
		    	table += "<tr>";
		    	table += "<td class=\"STYLE3\" align=\"center\">";
		    	String tempDate = dates[i];
				// Only eight-character dates get a label, read as four year digits, two month
				// digits and two day digits. For example, "20090300" becomes 2009年3月 with the day
				// dropped because it is "00", and "20090305" becomes 2009年3月5日. Dates of any other
				// length leave the label cell empty.
				if(tempDate.length()==8){
					String year = tempDate.substring(0,4)+"年";
					String month = tempDate.substring(4,6);
					String date = tempDate.substring(6,8);
					if(month.startsWith("0")){

						month = month.substring(1,2)+"月";
					}else{
						month = month+"月";
					}
					if(date.equals("00")){
						date = "";
					}else if(date.startsWith("0")){
						date = date.substring(1,2)+"日";
					}else{
						date = date+"日";
					}
				table += year+month+date;
				}
				table += "</td>";
				

				for(int j=0;j<provs.length;j++){
					table += "<td class=\"STYLE3\" align=\"center\">";
					int k=0;
		    		// Scans linearly for the first bean whose date and province both match. Later
		    		// duplicates are ignored, and every cell costs one pass over KPIResult.
		    		for(k=0;k<KPIResult.size();k++){
		    			KPIBean bean = (KPIBean)KPIResult.get(k);
		    			if(bean.getDate().equals(dates[i])&&bean.getProvID().equals(provs[j])){
		    				table += bean.getValue();
		    				break;
		    			}
		    		}
		    		// k reaches KPIResult.size() only when the loop ends without a break, meaning
		    		// no bean matched, so the cell gets a non-breaking space.
		    		if(k==KPIResult.size()){
		    			table += "&nbsp;";
		    		}
		    		table += "</td>";
		    	}
		    	table += "</tr>";		
	    	}
	    return table;
	}

}
