/*
 * Builds Excel (.xls) downloads of SMS flow, gateway-opening, industry-port and GPRS query results
 * with the JExcelAPI (jxl) library. doGet reads a prefix from the "pre" parameter, reads every
 * other parameter under that prefix, and sends the request to one export method according to the
 * prefixed "cmd" value. Each export method fills a filter bean or argument list from the request
 * and asks SMSService for a row count first. Above 60000 it answers with an error page or script
 * instead of a file; otherwise it fetches the rows, resets the response, sets an Excel attachment
 * header and streams a workbook. Static header beans carry the column titles and go through the
 * same writeExcel overloads as data rows, so titles and data always share one column order.
 */
package com.jalnovia.ext.portlet.SMS.service;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.portlet.SMS.model.SMSFlowBean;
import com.jalnovia.ext.portlet.SMS.model.SMSGPRS;
import com.jalnovia.ext.portlet.SMS.model.SMSIndusPort;
import com.jalnovia.ext.portlet.SMS.model.SMSShowField;
import com.jalnovia.util.DateUtil;
import com.jalnovia.util.ExcelUtil;
import com.jalnovia.groupCustomer.util.DownExcelUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.apache.log4j.Logger;

public class SMSDownServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Used only to log the row count and whether the export goes ahead.
	 */
	private Logger log = Logger.getLogger(SMSDownServlet.class);
	
	//短信流量明显（下载）定义列名
	private static SMSFlowBean headBean;
	/**
	 * Header row for the industry-port export: its fields hold column titles instead of data, and
	 * it is written through the same writeExcel overload as each result row.
	 */
	private static SMSIndusPort headIndusPort;
	/**
	 * Header row for the GPRS export, written through the GPRS writeExcel overload so its titles
	 * line up with the data columns.
	 */
	private static SMSGPRS headGPRS;
	
	static {
		// Runs once when the class loads; after that the three header beans are only read, so
		// every request shares the same instances.
		headBean = new SMSFlowBean();
		headIndusPort = new SMSIndusPort();
		headGPRS = new SMSGPRS();
		
		// GPRS title texts; the GPRS writeExcel overload decides which of them appear and in what
		// order.
		headGPRS.setApnNetID("APN网络标识");
		headGPRS.setDwn_dat_strm_amt("下行流量(字节)");
		headGPRS.setGroup_cust_id("集团客户标识");
		headGPRS.setMail_dur("通话时长（秒）");
		headGPRS.setMon("月份");
		headGPRS.setProvID("CMCC省公司标识");
		headGPRS.setSINM("SI名称");
		headGPRS.setUp_dat_strm_amt("上行流量(字节)");
		headGPRS.setUser_qty("用户数");
		
		// Industry-port titles; none of the busnType or custType titles match the codes "0" to
		// "3", so the code-to-text mapping in writeExcel leaves them unchanged.
		headIndusPort.setApnNetID("APN网络标识");
		headIndusPort.setBusnType("业务类型");
		headIndusPort.setCustType("客户类型");
		headIndusPort.setGroupCustID("集团客户标识");
		headIndusPort.setIndusAppCD("行业应用代码全码");
		headIndusPort.setMon("月份");
		headIndusPort.setProvID("CMCC省公司标识");
		headIndusPort.setRcdDate("入库数据日期");
		headIndusPort.setSINM("SI名称");
		
		// Titles for the flow and gateway-opening exports; downFile writes them through the
		// SMSFlowBean overload of writeExcel, which picks the columns from an SMSShowField.
		headBean.setBusinessCode("业务代码");
		headBean.setProvName("省份");
		headBean.setGroupName("集团客户名称");
		headBean.setDown19999Tot("全国下行总和");
		headBean.setUp19999Tot("全国上行总和");
		headBean.setServiceCode("服务代码");
		headBean.setLatestMonth("最后有流量的月份");
		
		// Province titles for the downlink block, one per field from Down10100 to Down13100 in
		// steps of 100, 31 columns in all; writeExcel writes them left to right in this same
		// order.
		headBean.setDown10100("北京");
		headBean.setDown10200("上海");
		headBean.setDown10300("天津");
		headBean.setDown10400("重庆");
		headBean.setDown10500("贵州");
		headBean.setDown10600("湖北");
		headBean.setDown10700("陕西");
		headBean.setDown10800("河北");
		headBean.setDown10900("河南");
		headBean.setDown11000("安徽");
		headBean.setDown11100("福建");
		headBean.setDown11200("青海");
		headBean.setDown11300("甘肃");
		headBean.setDown11400("浙江");
		headBean.setDown11500("海南");
		headBean.setDown11600("黑龙江");
		headBean.setDown11700("江苏");
		headBean.setDown11800("吉林");
		headBean.setDown11900("宁夏");
		headBean.setDown12000("山东");
		headBean.setDown12100("山西");
		headBean.setDown12200("新疆");
		headBean.setDown12300("广东");
		headBean.setDown12400("辽宁");
		headBean.setDown12500("广西");
		headBean.setDown12600("湖南");
		headBean.setDown12700("江西");
		headBean.setDown12800("内蒙古");
		headBean.setDown12900("云南");
		headBean.setDown13000("四川");
		headBean.setDown13100("西藏");
		
		// Uplink titles use the same 31 province names in the same order, so the two blocks line
		// up column for column.
		headBean.setUp10100("北京");
		headBean.setUp10200("上海");
		headBean.setUp10300("天津");
		headBean.setUp10400("重庆");
		headBean.setUp10500("贵州");
		headBean.setUp10600("湖北");
		headBean.setUp10700("陕西");
		headBean.setUp10800("河北");
		headBean.setUp10900("河南");
		headBean.setUp11000("安徽");
		headBean.setUp11100("福建");
		headBean.setUp11200("青海");
		headBean.setUp11300("甘肃");
		headBean.setUp11400("浙江");
		headBean.setUp11500("海南");
		headBean.setUp11600("黑龙江");
		headBean.setUp11700("江苏");
		headBean.setUp11800("吉林");
		headBean.setUp11900("宁夏");
		headBean.setUp12000("山东");
		headBean.setUp12100("山西");
		headBean.setUp12200("新疆");
		headBean.setUp12300("广东");
		headBean.setUp12400("辽宁");
		headBean.setUp12500("广西");
		headBean.setUp12600("湖南");
		headBean.setUp12700("江西");
		headBean.setUp12800("内蒙古");
		headBean.setUp12900("云南");
		headBean.setUp13000("四川");
		headBean.setUp13100("西藏");
	}
	
    /**
     * Every parameter name is the value of "pre" followed by a fixed suffix: with pre "p_", the
     * command comes from "p_cmd" and the province from "p_provID". The cmd parameter must be
     * present; any value not matched below leaves the response untouched.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String pre = request.getParameter("pre");
        String cmd = request.getParameter(pre+"cmd");
        
        if (cmd.equals("SMSFlow")) {
        	SMSFlowDown(pre, request, response);
        } else if (cmd.equals("openingQuery")){
        	//短信网关开通情况查询
        	SMSOpeningDown(pre, request, response);
        } else if (cmd.equals("SQLQuery")){
        } else if (cmd.equals("indusPort")){
        	//行业端口表（下载）
			SMSIndusPortDown(pre, request, response);
        } else if (cmd.equals("GPRS")){
        	//GPRS（下载）
			SMSGPRSDown(pre, request, response);
        } 
    }
    
    /**
     * Exports industry-port rows matching province, month, business type, APN and SI name. SINM
     * must be present, since its value is re-decoded without a null check.
     */
    private void SMSIndusPortDown(String pre, HttpServletRequest request, HttpServletResponse response) throws IOException {
        String provID = request.getParameter(pre+"provID");
        String mon = request.getParameter(pre+"mon");
        String busnType = request.getParameter(pre+"busnType");
        String apnNetID = request.getParameter(pre+"apnNetID");
        
        request.setCharacterEncoding("iso-8859-1");
        String sinm = request.getParameter(pre+"SINM");
        // Takes the string's ISO-8859-1 bytes, one byte per char, and reads them again as UTF-8,
        // so a Chinese character that arrived as three separate Latin-1 chars becomes one char
        // again; this only works if the container decoded the parameter as ISO-8859-1.
        sinm = new String(sinm.getBytes("iso-8859-1"),"UTF-8");
        
        SMSIndusPort indusPort = new SMSIndusPort();
        indusPort.setApnNetID(apnNetID);
        indusPort.setProvID(provID);
        indusPort.setMon(mon);
        indusPort.setBusnType(busnType);
        indusPort.setSINM(sinm);
        
        // Counting before fetching means an oversized result is never loaded or written; the same
        // filter bean is used for the fetch so the check matches the rows exported.
        int totalSize = SMSService.getSMSIndusPortSize(indusPort);
        
        if (totalSize>60000){
        	log.info("the totalSize is :"+totalSize+", and is more than 60000,please download this manually.");
        	// Sends only a redirect to the fixed error page; no workbook is produced.
        	response.sendRedirect("/liferay-portal/html/portlet/ext/SMS/error.jsp");
        } else {
        	log.info("the totalSize is :"+totalSize+", and now start to download.");
        	// The two zeros are paging arguments handed to SMSService; the result list is then
        	// written in full.
        	List results = SMSService.getSMSIndusPort(indusPort, 0, 0);
            //download the file
            String monTmp ="";
            // When mon is "299912" the month is left out of the file name; any other value,
            // including null, is appended after the province name.
            if (!"299912".equals(mon)){
            	monTmp = mon;
            }
            String fileName = ExtConstant.getProvNameByProvID(provID)+monTmp+"_号码资源.xls";
            // reset drops buffered content and headers so the binary workbook starts clean; it has
            // to run before getOutputStream is taken.
            response.reset();
            response.setContentType("application/vnd.ms-excel");
            // The file name, passed through DownExcelUtil.toUtf8String, becomes the attachment
            // name the browser saves under.
            response.setHeader("Content-Disposition", "attachment; filename=" + DownExcelUtil.toUtf8String(fileName));
            OutputStream out = response.getOutputStream();
            downIndusPortFile(out, fileName, results, false);
            out.flush();
        }
        
    }
    
    /**
     * Same flow as the industry-port export, with two differences: SINM is URL-decoded instead of
     * byte re-decoded, and an oversized result gets an inline script page instead of a redirect.
     */
    private void SMSGPRSDown(String pre, HttpServletRequest request, HttpServletResponse response) throws IOException {
        String provID = request.getParameter(pre+"provID");
        String mon = request.getParameter(pre+"mon");
        String apnNetID = request.getParameter(pre+"apnNetID");
        
        request.setCharacterEncoding("iso-8859-1");
        String sinm = request.getParameter(pre+"SINM");
        // URLDecoder turns %XX sequences into UTF-8 characters and '+' into a space, so
        // "a%E5%8F%B7" needs to be percent-encoded UTF-8 to come out right; a missing SINM throws
        // here.
        sinm = URLDecoder.decode(sinm,"UTF-8");
        
        SMSGPRS gprs = new SMSGPRS();
        gprs.setApnNetID(apnNetID);
        gprs.setProvID(provID);
        gprs.setMon(mon);
        gprs.setSINM(sinm);
        
        int totalSize = SMSService.getSMSGPRSSize(gprs);
        
        if (totalSize>60000){
        	log.info("the totalSize is :"+totalSize+", and is more than 60000,please download this manually.");
        	// The UTF-8 content type and meta tag let the Chinese alert text display; the script
        	// shows the alert and then goes back one page, leaving the user on the query form.
        	response.setContentType("text/html;charset=UTF-8");
        	PrintWriter out = response.getWriter();
    		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
    		out.println("<script language='javascript'>");
    		out.println("alert('数据太多，不能下载，请联系相关人员手动下载！');");
    		out.println("history.go(-1);");
    		out.println("</script>");
    		out.flush();
        } else {
        	log.info("the totalSize is :"+totalSize+", and now start to download.");
        	List results = SMSService.getSMSGPRS(gprs, 0, 0);
            //download the file
            String monTmp ="";
            if (!"299912".equals(mon)){
            	monTmp = mon;
            }
            // File name is province name, optional month and the "_GPRS.xls" suffix.
            String fileName = ExtConstant.getProvNameByProvID(provID)+monTmp+"_GPRS.xls";
            response.reset();
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment; filename=" + DownExcelUtil.toUtf8String(fileName));
            OutputStream out = response.getOutputStream();
            downGPRSFile(out, fileName, results, false);
            out.flush();
        }
        
    }
    
    /**
     * Writes one sheet named after the file: row 0 stays empty, the header goes in row 1 and data
     * rows follow from row 2, so three results fill rows 2 to 4. IO and write errors are only
     * printed, so the caller still flushes whatever reached the stream.
     */
    private void downIndusPortFile(OutputStream out, String fileName,
            List resultData, boolean flag) {
        WritableWorkbook wwb = null;
        int col = 0;
        int row = 0;
        try {
            wwb = Workbook.createWorkbook(out);
            WritableSheet sheet = wwb.createSheet(fileName, 0);
            col = 0;
            row = 1;
            
            //构造头部颜色格式对象
            WritableCellFormat contentFormat = new WritableCellFormat();
            // Green, thin-bordered, centred format used only for the header row; data rows pass
            // null as their format.
            contentFormat.setBackground(Colour.BRIGHT_GREEN);
            contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            contentFormat.setAlignment(Alignment.CENTRE);
            
            //构造头部列
          //行业端口表
			writeExcel(sheet, headIndusPort, col, row++, contentFormat);
			
			//写入数据
			int size = 0;
			// A null result list is treated as empty, leaving a sheet with only the header.
			if (resultData!=null){
				size = resultData.size();
			}
            for (int j = 0; j < size; j++) {
            	// Every element must be an SMSIndusPort; any other type throws ClassCastException,
            	// which the catch blocks below do not handle.
            	SMSIndusPort curBean = (SMSIndusPort) resultData.get(j);
                col = 0;
                writeExcel(sheet, curBean, col, row++,null);
             }
            
            // jxl only puts the workbook bytes on the stream at write(); close() then finishes the
            // workbook, so the order cannot be swapped.
            wwb.write();
            wwb.close();
        } catch (IOException e) {
            System.out.println("生成下载文件时遇到错误" + e.getMessage());
            e.printStackTrace();
        } catch (WriteException e) {
            System.out.println("关闭下载文件时遇到错误" + e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Same layout as downIndusPortFile (empty row 0, header in row 1, data from row 2) but for
     * SMSGPRS rows and their header.
     */
    private void downGPRSFile(OutputStream out, String fileName,
            List resultData, boolean flag) {
        WritableWorkbook wwb = null;
        int col = 0;
        int row = 0;
        try {
            wwb = Workbook.createWorkbook(out);
            WritableSheet sheet = wwb.createSheet(fileName, 0);
            col = 0;
            row = 1;
            
            //构造头部颜色格式对象
            WritableCellFormat contentFormat = new WritableCellFormat();
            contentFormat.setBackground(Colour.BRIGHT_GREEN);
            contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            contentFormat.setAlignment(Alignment.CENTRE);
            
            //构造头部列
          //GPRS
			writeExcel(sheet, headGPRS, col, row++, contentFormat);
			
			//写入数据
			int size = 0;
			if (resultData!=null){
				size = resultData.size();
			}
            for (int j = 0; j < size; j++) {
            	// Every element must be an SMSGPRS; other types throw ClassCastException, which is
            	// not caught here.
            	SMSGPRS curBean = (SMSGPRS) resultData.get(j);
                col = 0;
                writeExcel(sheet, curBean, col, row++,null);
             }
            
            wwb.write();
            wwb.close();
        } catch (IOException e) {
            System.out.println("生成下载文件时遇到错误" + e.getMessage());
            e.printStackTrace();
        } catch (WriteException e) {
            System.out.println("关闭下载文件时遇到错误" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Writes one industry-port row of eight cells; used for both the header bean and data beans.
     * BusnType and custType must be non-null because they are trimmed first.
     */
    private void writeExcel(WritableSheet sheet, SMSIndusPort indusPort, int col,
			int row, WritableCellFormat contentFormat) throws UnsupportedEncodingException {
		String curBusnType = indusPort.getBusnType().trim();
		// Business type codes become text: "1", "2" and "3" map to the three labels, and any other
		// value, such as a header title, is written as it is.
		if ("1".equals(curBusnType)){
			curBusnType = "行业网关短信";
		} else if ("2".equals(curBusnType)){
			curBusnType = "梦网短信";
		} else if ("3".equals(curBusnType)){
			curBusnType = "GPRS";
		}
		
		String curCustType = indusPort.getCustType().trim();
		// Customer type "0" and "1" become their labels; other values pass through.
		if ("0".equals(curCustType)){
			curCustType = "集团客户";
		} else if ("1".equals(curCustType)){
			curCustType = "SI";
		}
		
		String provID = indusPort.getProvID();
		// Only a five-character ID is replaced by the province name; the header title "CMCC省公司标识"
		// has nine characters and stays as the column title.
		if (provID!=null && provID.length()==5){
			provID = ExtConstant.getProvNameByProvID(provID);
		}
		
		// Post-increment places the cells in consecutive columns: starting at 0, month lands in
		// column 0, province in 1 and so on up to the record date in column 7.
		ExcelUtil.addHead(indusPort.getMon(), sheet, col++, row, contentFormat);
		ExcelUtil.addHead(provID, sheet, col++, row, contentFormat);
		ExcelUtil.addHead(curCustType, sheet, col++, row, contentFormat);
		ExcelUtil.addHead(indusPort.getSINM(), sheet, col++, row, contentFormat);
		ExcelUtil.addHead(curBusnType, sheet, col++, row, contentFormat);
		ExcelUtil.addHead(indusPort.getIndusAppCD(), sheet, col++, row, contentFormat);
		ExcelUtil.addHead(indusPort.getApnNetID(), sheet, col++, row, contentFormat);
		ExcelUtil.addHead(indusPort.getRcdDate(), sheet, col++, row, contentFormat);
			
	}
	
	/**
	 * Writes one GPRS row of eight cells (month, province, APN, SI name, user count, downlink,
	 * uplink, duration) with no code mapping beyond the province name.
	 */
	private void writeExcel(WritableSheet sheet, SMSGPRS gprs, int col,
			int row, WritableCellFormat contentFormat) throws UnsupportedEncodingException {

		String provID = gprs.getProvID();
		// Same rule as the industry-port overload: only a five-character ID becomes a province
		// name.
		if (provID!=null && provID.length()==5){
			provID = ExtConstant.getProvNameByProvID(provID);
		}
		ExcelUtil.addHead(gprs.getMon(), sheet, col++, row, contentFormat);
		ExcelUtil.addHead(provID, sheet, col++, row, contentFormat);
		ExcelUtil.addHead(gprs.getApnNetID(), sheet, col++, row, contentFormat);
		ExcelUtil.addHead(gprs.getSINM(), sheet, col++, row, contentFormat);
		ExcelUtil.addHead(gprs.getUser_qty(), sheet, col++, row, contentFormat);
		ExcelUtil.addHead(gprs.getDwn_dat_strm_amt(), sheet, col++, row, contentFormat);
		ExcelUtil.addHead(gprs.getUp_dat_strm_amt(), sheet, col++, row, contentFormat);
		ExcelUtil.addHead(gprs.getMail_dur(), sheet, col++, row, contentFormat);
			
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException{
        // POST requests are handled exactly like GET.
        doGet(request, response);
    }
    
    /**
     * Exports SMS flow data for a month range. beginDate and endDate must hold a year and a month
     * joined by '-'; a missing part or non-numeric text throws before any output is written.
     */
    public void SMSFlowDown(String pre, HttpServletRequest request, HttpServletResponse response) throws IOException {
        
        String sDate = request.getParameter(pre+"beginDate");
        String eDate = request.getParameter(pre+"endDate");
        String provID = request.getParameter(pre+"provID");
        String[] levelSeg = request.getParameterValues(pre+"levelSeg");
        String serviceCode = request.getParameter(pre+"serviceCode");
        String[] businessCode = request.getParameterValues(pre+"businessCode");
        String[] fields = request.getParameterValues(pre+"showField");
        
        String[] begin = sDate.split("-");
        String[] end = eDate.split("-");
        // The first part of each date is read as the year and the second as the month, and the
        // four numbers go to DateUtil.generateMonths to build the list of months queried.
        String[] months = DateUtil.generateMonths(Integer.parseInt(begin[0]), Integer.parseInt(begin[1]), Integer.parseInt(end[0]),
                Integer.parseInt(end[1]));
        
        //根据用户填写的值设置showField
        SMSShowField showField = new SMSShowField();
        // Each selected showField value switches on one column group; unknown values are ignored,
        // repeats are harmless, and a null array leaves every flag false.
        for (int i=0;fields!=null && i<fields.length;i++){
            String tepField = fields[i];
            if ("province".equals(tepField)){
                showField.setHasProvince(true);
            } else if ("groupName".equals(tepField)){
                showField.setHasGroupName(true);
            } else if ("serviceCode".equals(tepField)){
                showField.setHasServiceCode(true);
            } else if ("allDown".equals(tepField)){
                showField.setHasAllDown(true);
            } else if ("allUp".equals(tepField)){
                showField.setHasAllUp(true);
            } else if ("downFlow".equals(tepField)){
                showField.setHasDownFlow(true);
            } else if ("upFlow".equals(tepField)){
                showField.setHasUpFlow(true);
            }
        }
        // Only the presence of businessCode matters here: any value turns on the business-code
        // column, but the values themselves are not passed on.
        if (businessCode!=null){
            showField.setHasBusinessCode(true);
        } 
        
        // The count and the fetch get identical arguments, so the 60000 check applies to the rows
        // that would be written.
        int totalSize = SMSService.getSMSFlowDataSize(provID,months,levelSeg,serviceCode,showField);
        
        if (totalSize>60000){
        	log.info("the totalSize is :"+totalSize+", and is more than 60000,please download this manually.");
        	response.sendRedirect("/liferay-portal/html/portlet/ext/SMS/error.jsp");
        } else {
        	log.info("the totalSize is :"+totalSize+", and now start to download.");
            List SMSFlowDatas = SMSService.getSMSFlowData(provID,months,levelSeg,serviceCode,showField, 0, 0);
            //download the file
            String fileName = ExtConstant.getProvNameByProvID(provID)+months[0]+(months.length>1?months[months.length-1]:"")+"_集团短信流量.xls";
            response.reset();
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment; filename=" + DownExcelUtil.toUtf8String(fileName));
            OutputStream out = response.getOutputStream();
            // false means the latest-month column is never written for this export.
            downFile(out, fileName, SMSFlowDatas, showField, false);
            out.flush();
        }
        
    }
    
    /**
     * Exports gateway-opening data: province, group name and service code columns are always on
     * and the latest-month column is added.
     */
    public void SMSOpeningDown(String pre, HttpServletRequest request, HttpServletResponse response) throws IOException {
        
        String sDate = request.getParameter(pre+"beginDate");
        String eDate = request.getParameter(pre+"endDate");
        String provID = request.getParameter(pre+"provID");
        String serviceCode = request.getParameter(pre+"serviceCode");
        
        request.setCharacterEncoding("iso-8859-1");
        String[] businessCode = request.getParameterValues(pre+"businessCode");
        boolean busiCode = false;
        String groupName = request.getParameter(pre+"groupName");
        // Re-decodes the group name the same way as SINM; a missing value stays null instead of
        // throwing.
        groupName = groupName==null ? null : new String(groupName.getBytes("iso-8859-1"),"UTF-8");
        String[] gpName = null;
       	// Several group names can be sent in one value joined by '-': "A-B" becomes {"A", "B"}; an
       	// empty value leaves gpName null.
       	if (groupName!=null && groupName.length()>0){
        	gpName = groupName.split("-");
        }
        
        String[] begin = sDate.split("-");
        String[] end = eDate.split("-");
        String[] months = DateUtil.generateMonths(Integer.parseInt(begin[0]), Integer.parseInt(begin[1]), Integer.parseInt(end[0]),
                Integer.parseInt(end[1]));
        // The file name is built before the loop below, so it uses the plain month values rather
        // than the prefixed ones.
        String fileName = ExtConstant.getProvNameByProvID(provID)+months[0]+(months.length>1?months[months.length-1]:"")+"_短信网关.xls";
        
        for (int j=0;j<months.length;j++){
            // Each month m is passed to SMSService as "mon_" + m.
            months[j] = "mon_"+months[j];
        }

        //根据用户填写的值设置showField
        SMSShowField showField = new SMSShowField();
        showField.setHasProvince(true);
        showField.setHasGroupName(true);
        showField.setHasServiceCode(true);
        
        // Any businessCode value turns on both the business-code column and the busiCode flag sent
        // to the query.
        if (businessCode!=null){
            showField.setHasBusinessCode(true);
            busiCode = true;
        } 
        
        int totalSize = SMSService.getSMSQueryDataSize(provID, months, serviceCode, gpName, busiCode);
        
        if (totalSize>60000){
        	log.info("the totalSize is :"+totalSize+", and is more than 60000,please download this manually.");
        	response.sendRedirect("/liferay-portal/html/portlet/ext/SMS/error.jsp");
        } else {
        	log.info("the totalSize is :"+totalSize+", and now start to download.");
            List SMSQueryDatas = SMSService.getSMSQueryData(provID, months, serviceCode, gpName, busiCode, 0, 0);
            response.reset();
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment; filename=" + DownExcelUtil.toUtf8String(fileName));
            OutputStream out = response.getOutputStream();
            // true adds the latest-month column after the business code.
            downFile(out, fileName, SMSQueryDatas, showField, true);
            out.flush();
        }
        
    }
    
    /**
     * Writes the flow sheet: header from row 1, data after it. With a downlink or uplink block the
     * header spans rows 1 and 2 and data starts at row 3; otherwise data starts at row 2.
     */
    private void downFile(OutputStream out, String fileName,
            List resultData, SMSShowField showField, boolean hasLatestMonth) {
        WritableWorkbook wwb = null;
        int col = 0;
        int row = 0;
        try {
            wwb = Workbook.createWorkbook(out);
            WritableSheet sheet = wwb.createSheet(fileName, 0);
            col = 0;
            row = 1;
            
            //构造头部颜色格式对象
            WritableCellFormat contentFormat = new WritableCellFormat();
            contentFormat.setBackground(Colour.BRIGHT_GREEN);
            contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            contentFormat.setAlignment(Alignment.CENTRE);
            
            //构造头部列
            writeExcel(sheet, headBean, col, row++, contentFormat, showField, true, hasLatestMonth);
            
            if (showField.isHasUpFlow() || showField.isHasDownFlow()){
                // Skips the second header row, which holds the province titles under the downlink
                // and uplink captions.
                row++;
            }
            
            //写入数据
            int size = 0;
            if (resultData!=null){
                size = resultData.size();
            }
            SMSFlowBean curBean = null;
            for (int j = 0; j < size; j++) {
                // Each element must be an SMSFlowBean; other types throw ClassCastException, which
                // is not caught here.
                curBean = (SMSFlowBean) resultData.get(j);
                col = 0;
                // Data rows pass isHead false, so no cells are merged and no captions are written.
                writeExcel(sheet, curBean, col, row++,null, showField, false, hasLatestMonth);
            }
            wwb.write();
            wwb.close();
        } catch (IOException e) {
            System.out.println("生成下载文件时遇到错误" + e.getMessage());
            e.printStackTrace();
        } catch (WriteException e) {
            System.out.println("关闭下载文件时遇到错误" + e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Writes one flow row in a fixed column order: province, group, service code, business code,
     * latest month, national down total, national up total, 31 downlink columns, then 31 uplink
     * columns, each only if its flag is set. In the header row, when a flow block is shown, each
     * single column is merged over rows row and row+1 so it sits beside the two-row block header.
     */
    private void writeExcel(WritableSheet sheet, SMSFlowBean bean, int col,
            int row, WritableCellFormat contentFormat, SMSShowField showField, boolean isHead, boolean hasLatestMonth)
            throws RowsExceededException, WriteException {
        if (showField.isHasProvince()){
            if (isHead && (showField.isHasUpFlow()||showField.isHasDownFlow())){
                sheet.mergeCells(col, row, col, row+1);
            }
            ExcelUtil.addHead(bean.getProvName(), sheet, col++, row, contentFormat);
        }
        if (showField.isHasGroupName()){
            if (isHead && (showField.isHasUpFlow()||showField.isHasDownFlow())){
                sheet.mergeCells(col, row, col, row+1);
            }
            ExcelUtil.addHead(bean.getGroupName(), sheet, col++, row, contentFormat);
        }
        if (showField.isHasServiceCode()){
            if (isHead && (showField.isHasUpFlow()||showField.isHasDownFlow())){
                sheet.mergeCells(col, row, col, row+1);
            }
            ExcelUtil.addHead(bean.getServiceCode(), sheet, col++, row, contentFormat);
        }
        if (showField.isHasBusinessCode()){
            if (isHead && (showField.isHasUpFlow()||showField.isHasDownFlow())){
                sheet.mergeCells(col, row, col, row+1);
            }
            ExcelUtil.addHead(bean.getBusinessCode(), sheet, col++, row, contentFormat);
        }
        if (hasLatestMonth){
            if (isHead && (showField.isHasUpFlow()||showField.isHasDownFlow())){
                sheet.mergeCells(col, row, col, row+1);
            }
            ExcelUtil.addHead(bean.getLatestMonth(), sheet, col++, row, contentFormat);
        }
        if (showField.isHasAllDown()){
            if (isHead && (showField.isHasUpFlow()||showField.isHasDownFlow())){
                sheet.mergeCells(col, row, col, row+1);
            }
            ExcelUtil.addHead(bean.getDown19999Tot(), sheet, col++, row, contentFormat);
        }
        if (showField.isHasAllUp()){
            if (isHead && (showField.isHasUpFlow()||showField.isHasDownFlow())){
                sheet.mergeCells(col, row, col, row+1);
            }
            ExcelUtil.addHead(bean.getUp19999Tot(), sheet, col++, row, contentFormat);
        }
        // Header case: merges 31 cells (col to col+30) on the first header row for the downlink
        // caption and writes the province titles one row lower. With province, group and service
        // code shown, the block starts at column 3, merges 3 to 33, and leaves col at 34 for the
        // uplink block.
        if (showField.isHasDownFlow()){
            int tempRow = row;
            if (isHead){
                sheet.mergeCells(col, tempRow, col+30, tempRow);
                ExcelUtil.addHead("下行", sheet, col, tempRow, contentFormat);
                tempRow++;
            }
            // The local addHead is used instead of ExcelUtil.addHead so a data cell holding "0"
            // gets the green format.
            addHead(bean.getDown10100(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown10200(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown10300(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown10400(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown10500(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown10600(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown10700(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown10800(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown10900(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown11000(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown11100(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown11200(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown11300(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown11400(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown11500(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown11600(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown11700(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown11800(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown11900(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown12000(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown12100(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown12200(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown12300(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown12400(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown12500(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown12600(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown12700(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown12800(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown12900(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown13000(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getDown13100(), sheet, col++, tempRow, contentFormat);

        } 
        // Same layout as the downlink block, starting wherever the previous columns ended; for
        // data rows it writes straight into row.
        if (showField.isHasUpFlow()){
            int tempRow = row;
            if (isHead){
                sheet.mergeCells(col, tempRow, col+30, tempRow);
                ExcelUtil.addHead("上行", sheet, col, tempRow, contentFormat);
                tempRow++;
            }    
            addHead(bean.getUp10100(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp10200(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp10300(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp10400(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp10500(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp10600(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp10700(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp10800(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp10900(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp11000(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp11100(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp11200(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp11300(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp11400(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp11500(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp11600(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp11700(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp11800(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp11900(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp12000(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp12100(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp12200(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp12300(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp12400(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp12500(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp12600(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp12700(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp12800(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp12900(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp13000(), sheet, col++, tempRow, contentFormat);
            addHead(bean.getUp13100(), sheet, col++, tempRow, contentFormat);
        }
    }
    
    /**
     * When head is "0" and no format was given (a data cell), uses a green, thin-bordered, centred
     * format; otherwise the given format, including null or the header format, is passed on
     * unchanged. A new format object is built on every call.
     */
    private void addHead(String head, WritableSheet ws, int headCN,
            int headRN, WritableCellFormat format) throws WriteException {
        WritableCellFormat contentFormat = new WritableCellFormat();
        contentFormat.setBackground(Colour.BRIGHT_GREEN);
        contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        contentFormat.setAlignment(Alignment.CENTRE);
        if ("0".equals(head) && format==null){
            format = contentFormat;
        }
        ExcelUtil.addHead(head, ws, headCN, headRN, format);          
    }
    
}
