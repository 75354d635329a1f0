/*
 * Exports a KPI chart and table as an Excel download. Like ViewKPIAction, doGet either re-sorts
 * the session's stored query or runs a fresh one that starts a month early. It then renders the
 * chart, logs the download and sets attachment headers. downFile writes one sheet with the chart
 * image above a per-province table: plan value first, then, for each month, the completed value,
 * completion ratio and month-on-month ratio. toUtf8String percent-encodes characters above 255 in
 * the download name, and the addHead overloads write single label cells.
 */
package com.jalnovia.report.ext.kpi.servlet;

import com.jalnovia.data.KPIConstant;
import com.jalnovia.data.KPIDataSources;
import com.jalnovia.data.KPIDatasetMakers;
import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.KPI.KPIObj;
import com.jalnovia.ext.Log.Logger;
import com.jalnovia.ext.MonthsMaker;
import com.jalnovia.util.Utilities;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.jfree.chart.JFreeChart;

public class DownKPIServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		
		String provId = request.getParameter("proId");
		String begin_year = request.getParameter("begin_year");
		String begin_month = request.getParameter("begin_month");
		String end_year = request.getParameter("end_year");
		String end_month = request.getParameter("end_month");
		String kpiName = Utilities.UnicodeToGBK(request.getParameter("kpiName"));
		String proportion = request.getParameter("proportion");
		// Uses the same legend format as ChartChangeServlet: the leading character is dropped and
		// the rest split on "-". A missing proportion makes this line throw.
		String[] lengeds = proportion.substring(1, proportion.length())
				.split("-");
		Map lengedmap = new HashMap();
		for (int i = 0; i < lengeds.length; i++) {
			lengedmap.put(lengeds[i], "checked");
		}
		String kpiNo = request.getParameter("kpiNo");
		JFreeChart chart = null;
		String filename = null;
		String condition = request.getParameter("condition");
		String curDate = request.getParameter("curDate");
		String sortType = request.getParameter("sortType");
		int sort = 0;
		// Unlike ViewKPIAction, sortType is not incremented here, so its own parity chooses the
		// order: even gives ascending, odd gives descending.
		if (sortType != null) {
			sort = Integer.parseInt(sortType);
			sortType = String.valueOf(sort);
		}
		Map KPIResult = null;// 查询结果
		String[] sortProvs = null;// 查询的地区，经过一定的排序规则排序
		String[] dates = null;// 查询结果中的时间序列
		String[] provs = null;// 查询的地区，未经过任何规则排序
		HttpSession session = request.getSession();
		// 如果是请求排序
		if (condition != null && !("null".equals(condition)) && curDate != null) {

			// Re-sorting reuses the session data saved by an earlier fresh query, including its
			// stored kpiName.
			KPIResult = (Map) session.getAttribute("KPIResult");
			dates = (String[]) session.getAttribute("dates");
			kpiName = (String) session.getAttribute("kpiName");
			provs = (String[]) session.getAttribute("provs");
			sortProvs = KPIDataSources.getSortMap(KPIResult, condition, curDate,
					provs, (sort % 2 == 0) ? KPIConstant.sortAsc
							: KPIConstant.sortDesc);
			
		    chart = KPIDatasetMakers.generateMutiChart(KPIResult, sortProvs,
					dates, lengeds, kpiName);
			filename = KPIDatasetMakers.generateChartName(chart, 600, 300,
					null);
		} else {
			session.removeAttribute("dates");
			session.removeAttribute("provs");
			session.removeAttribute("KPIResult");
			session.removeAttribute("kpiName");

			int beginM = Integer.parseInt(begin_month);
			int beginY = Integer.parseInt(begin_year);
			// Uses the same one-month-early start as ViewKPIAction: a begin of 2009/1 becomes
			// 2008/12.
			beginM--;
			if (beginM == 0) {
				beginM = 12;
				beginY--;
			}
			provs = provId.split("-");
			sortProvs = provs;
			try {
				dates = MonthsMaker.generateMonths(beginY, beginM, Integer
						.parseInt(end_year), Integer.parseInt(end_month));
				KPIResult = KPIDataSources.getKPIData(kpiNo, provs, dates);
				chart = KPIDatasetMakers.generateMutiChart(KPIResult, sortProvs,
						dates, lengeds, kpiName);
				filename = KPIDatasetMakers.generateChartName(chart, 600, 300,
						null);
			} catch (Exception e) {
				// A failed fresh query answers 500 and returns before any headers or workbook are
				// written. The session attributes cleared above stay unset.
				System.out.println("展示KPI时出错," + kpiName);
				e.printStackTrace();
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				return;
			}
			session.setAttribute("dates", dates);
			session.setAttribute("provs", provs);
			session.setAttribute("KPIResult", KPIResult);
			session.setAttribute("kpiName", kpiName);

		}

		String userID = (String) session.getAttribute("userID");
		String sessionID = (String) session.getAttribute("sessionID");
		Logger.saveLog(userID, sessionID, ExtConstant.OPERATION_DOWNLOAD, kpiNo,
				ExtConstant.OLD_KPI, kpiName);

		// The file name is the first six characters of the last date, an underscore and the KPI
		// name. For example, a last date of "20090300" with name N gives "200903_N.xls", passed
		// through toUtf8String.
		response.setContentType("application/vnd.ms-excel");
		response.addHeader("Content-Disposition", "attachment; filename="
				+ toUtf8String(dates[dates.length - 1].substring(0, 6) + "_"
						+ kpiName + ".xls"));
		OutputStream out = response.getOutputStream();
		downFile(out, filename, sortProvs, KPIResult, kpiName, dates);
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		doGet(request, response);
	}

	/**
	 * 把图形下载到Excel中
	 */
	public void downFile(OutputStream out, String filename, String[] provs,
			Map KPIResult, String kpiName, String[] dates) {
		
		// The chart image is read from the system temp directory under the name generated in
		// doGet.
		File file = new File(System.getProperty("java.io.tmpdir"), filename);
		jxl.write.WritableWorkbook wwb = null;
		int col = 0;
		int row = 0;
		
		try {
			wwb = Workbook.createWorkbook(out);
			jxl.write.WritableSheet sheet = wwb.createSheet(kpiName, 0);
            //画出图片
            jxl.write.WritableImage image = new jxl.write.WritableImage(0,0,10,15,file);
            // The image is anchored at cell (0,0) and spans 10 columns and 15 rows, so the table
            // header starts at row 15, just below it.
            sheet.addImage(image);
            col = 0;
			row = 15;
			WritableCellFormat contentFormat=new WritableCellFormat();
			contentFormat.setBackground(Colour.BRIGHT_GREEN);
			contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			contentFormat.setAlignment(Alignment.CENTRE);
			// The province and plan-value headers each merge two rows so they line up with the
			// two-row month headers.
			sheet.mergeCells(col, row, col, row+1);
			addHead("省份", sheet, col, row,contentFormat);
			sheet.mergeCells(col+1, row, col+1, row+1);
			addHead("指标值()", sheet, col+1, row,contentFormat);
			// Month j occupies columns 3j-1 to 3j+1, so j=1 uses columns 2 to 4 and j=2 uses 5 to
			// 7. The loop starts at 1, so the first entry of dates gets no column.
			for (int j = 1; j <= (dates.length - 1); j++) {
				String tempMon = dates[j].substring(0, 6);
				sheet.mergeCells(col+3*j-1, row, col+3*j+1, row);
				addHead(tempMon, sheet, col+3*j-1, row,contentFormat);
				addHead("完成值()", sheet, col+3*j-1, row+1,contentFormat);
				addHead("完成比例(%)", sheet, col+3*j, row+1,contentFormat);
				addHead("环比(%)", sheet, col+3*j+1, row+1,contentFormat);
			}
			// Data rows start at row 17, one per province in the order of provs.
			row+=2;
			WritableCellFormat lineFormat=new WritableCellFormat();
			lineFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			for (int count = 0; count < provs.length; count++) {
				
				// Results are keyed by the first six characters of a date, "_" and the province
				// id. The plan value comes from the last date's entry, and a missing entry leaves
				// its cell blank.
				KPIObj lastObj = (KPIObj)KPIResult.get(dates[dates.length-1].substring(0, 6)+"_"+provs[count]);
				addHead(ExtConstant.getProvNameByProvID(provs[count]), sheet, col, row+count,lineFormat);
				addHead((lastObj==null)?"":String.valueOf(lastObj.getPlanValue()),sheet, col+1, row+count,lineFormat);
					// Each month's completed value, percent and month percent go into the same
					// three columns as that month's header.
					for(int k=1;k<=dates.length-1;k++){
					KPIObj tempObj = (KPIObj)KPIResult.get(dates[k].substring(0,6)+"_"+provs[count]);
					addHead((tempObj==null)?"":String.valueOf(tempObj.getComValue()),sheet, col+3*k-1, row+count,lineFormat);
					addHead((tempObj==null)?"":String.valueOf(tempObj.getPercent()),sheet, col+3*k, row+count,lineFormat);
					addHead((tempObj==null)?"":String.valueOf(tempObj.getMonthPercent()),sheet, col+3*k+1, row+count,lineFormat);
				}
			}
			wwb.write();
			wwb.close();
			} catch (IOException e) {
				System.out.println("生成下载文件时遇到错误"+e.getMessage());
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (WriteException e) {
				System.out.println("关闭下载文件时遇到错误"+e.getMessage());
				e.printStackTrace();
				throw new RuntimeException(e);
			} 
		
	}

	/**
	 * Writes head as an unformatted label at column headCN, row headRN. A null head writes
	 * nothing, and write errors are printed rather than thrown, so one failed cell does not stop
	 * the sheet.
	 */
	public static void addHead(String head, WritableSheet ws, int headCN,
			int headRN) {
		if (head != null) {
			WritableCell wc = new Label(headCN, headRN, head);
			try {
				ws.addCell(wc);
			} catch (RowsExceededException e) {
				System.out.println("添加报表头时出现错误");
				e.printStackTrace();
			} catch (WriteException e) {
				System.out.println("添加报表头时出现错误");
				e.printStackTrace();
			}
		}
	}
	public static void addHead(String head, WritableSheet ws, int headCN,
			int headRN, WritableCellFormat format) {
		if(format == null){
			addHead(head, ws, headCN, headRN);
		}else{
		if (head != null) {
			WritableCell wc = new Label(headCN, headRN, head,format);
			try {
				ws.addCell(wc);
			} catch (RowsExceededException e) {
				System.out.println("添加报表头时出现错误");
				e.printStackTrace();
			} catch (WriteException e) {
				System.out.println("添加报表头时出现错误");
				e.printStackTrace();
			}
		}
		}
	}
	/**
	 * Keeps characters 0 to 255 as they are and replaces every other character with its UTF-8
	 * bytes, each written as %XX in upper-case hex, for the Content-Disposition file name.
	 */
	public String toUtf8String(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c >= 0 && c <= 255) {
				sb.append(c);
			} else {
				byte[] b;
				try {
					b = Character.toString(c).getBytes("utf-8");
				} catch (Exception ex) {
					b = new byte[0];
				}
				for (int j = 0; j < b.length; j++) {
					int k = b[j];
					// Java bytes are signed, so a byte of -30 becomes 226 and is written as %E2.
					if (k < 0)
						k += 256;
					sb.append("%" + Integer.toHexString(k).toUpperCase());
				}
			}
		}
		return sb.toString();
	}
}
