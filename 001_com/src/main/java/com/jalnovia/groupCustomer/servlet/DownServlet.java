/*
 * Streams group-customer statistics to the browser as an Excel workbook built with the JXL
 * library. doGet reads the date, layer and downMark parameters and picks one of three writers: an
 * industry list, a first-level group list, or the sub-groups of one first-level group. Each writer
 * fills one sheet in the same way: a merged title in row 0, a label row built by getModel in row
 * 1, then one data row per group from row 2. addGroupData decides the columns of both the label
 * row and the data rows, based on the layer or mark string passed through. Only the sub-group
 * download reads and fills cached data in the HTTP session.
 */
package com.jalnovia.groupCustomer.servlet;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.bean.GroupAllInfoBean;
import com.jalnovia.groupCustomer.bean.GroupIndusBean;
import com.jalnovia.groupCustomer.bean.GroupMonthResult;
import com.jalnovia.groupCustomer.bean.GroupRelationBean;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;
import com.jalnovia.groupCustomer.util.DownExcelUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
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
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.log4j.Logger;

/**
 * Servlet with no instance state other than its logger, so each request uses only its own
 * parameters and session.
 */
public class DownServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private Logger log = Logger.getLogger(DownServlet.class);
	
	/**
	 * 页面下载请求
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// With no date parameter the current date from DateUtil is used. The date is then part of
		// the sheet name, the title, the file name and the session cache keys.
		String curDate  = request.getParameter("date");
		if(curDate==null) {
			curDate = DateUtil.getCurDate();
		}
		String layer = request.getParameter("layer");
		log.debug("start to download the datas,curDate is:"+curDate+"  layer:"+layer);
		
		//行业或者集团客户分级查询标志
		String mark = request.getParameter("downMark");
		
		// The output stream is taken once, and whichever branch runs writes its workbook straight
		// into it.
		OutputStream out = response.getOutputStream();
		response.setContentType("application/vnd.ms-excel");
		/**
		 * 设置生成的excel的名字
		 */
		if("industry".equals(mark)) {
			List groupIndusDatas = GroupService.getIndusData(curDate);
			String name = "按行业集团客户"; 
			// The file name is the date plus the fixed name plus ".xls", passed through
			// DownExcelUtil.toUtf8String before it goes into the Content-Disposition header.
			response.addHeader("Content-Disposition", "attachment; filename=" + DownExcelUtil.toUtf8String(curDate + name + ".xls"));
			downIndusFile(out, groupIndusDatas, name,curDate,mark);
		}
		if(GroupConstant.FIRST.equals(layer)){
			Map groups = GroupService.getGroupsDetailInfo(curDate,GroupConstant.FIRST,null);
			String name = "一级集团客户"; 
			response.addHeader("Content-Disposition", "attachment; filename=" + DownExcelUtil.toUtf8String(curDate + name + ".xls"));
			// The layer value is passed on as the column selector, so addGroupData writes the
			// first-level column set.
			downFile(out, groups, name,curDate,layer);
		}else if(GroupConstant.SECOND.equals(layer)) { //如果下载的是二级集团客户，下载的是一级集团对应的各级子集团客户
			String firGroupID = request.getParameter("firGroupID");
			HttpSession session = request.getSession();
			// The session cache keys join the attribute name, the first-level group ID and the
			// date. A new date or group therefore misses the cache and loads fresh data, while
			// repeat downloads in one session reuse it.
			Map allGroupData = (Map)session.getAttribute("allGroupData"+firGroupID+curDate);
			GroupRelationBean gpRelationBean = (GroupRelationBean)session.getAttribute("gpRelationBean"+firGroupID+curDate);
			if(allGroupData == null) {
				allGroupData = GroupService.getGroupsDetailInfo(curDate,layer,firGroupID);
				session.setAttribute("allGroupData"+firGroupID+curDate, allGroupData);
			}
			// The relation bean holds the tree used by downDivisionFile: the first-level group,
			// its second-level ID list, and maps from second-level IDs to their third-level IDs
			// and from third-level IDs to their fourth-level IDs.
			if(gpRelationBean == null) {
				gpRelationBean = new GroupRelationBean();
				gpRelationBean.setCurrLayer(layer);
				Map firGroups = GroupService.getGroupsDetailInfo(curDate,GroupConstant.FIRST,firGroupID);
				if(firGroups!=null)
					gpRelationBean.setFirGroup((GroupMonthResult)firGroups.get(firGroupID));
				List secList = GroupService.getGroupIDList(GroupConstant.FIRST,firGroupID);
				gpRelationBean.setSecList(secList);
			    gpRelationBean.setTrdList(GroupService.getGroupIDMap(GroupConstant.SECOND,firGroupID));
			    gpRelationBean.setForList(GroupService.getGroupIDMap(GroupConstant.THIRD,firGroupID));
				// The bean is cached only when the first-level group was found. A lookup that
				// fails is tried again on the next request instead of being kept in the session.
				if(gpRelationBean.getFirGroup() != null)
					session.setAttribute("gpRelationBean"+firGroupID+curDate, gpRelationBean);
			}
			GroupMonthResult firGroup = gpRelationBean.getFirGroup();
			// Without the first-level group there is no name for the file or the title, so the
			// request ends with 404. This happens before any header or byte of the workbook is
			// written.
			if(firGroup == null) {
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			String name = firGroup.getGroupName(); 
			// Unlike the other downloads, this file name has no date prefix and is just the group
			// name plus ".xls".
			response.addHeader("Content-Disposition", "attachment; filename=" + DownExcelUtil.toUtf8String(name + ".xls"));
			downDivisionFile(out,gpRelationBean,allGroupData,name,curDate,layer);
		}
	}
	/**
	 * 集团客户按行业下载
	 * @param out
	 * @param groups
	 * @param name
	 */
	public void downIndusFile(OutputStream out,List groups,String name,String curDate,String mark) {
		WritableWorkbook wwb = null;
		int col = 0;
		int row = 0;
		try {
			wwb = Workbook.createWorkbook(out);
			WritableSheet sheet = wwb.createSheet(curDate + name, 0);
			col = 0;
			row = 0;
			WritableCellFormat contentFormat = new WritableCellFormat();
			contentFormat.setBackground(Colour.BRIGHT_GREEN);
			contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			contentFormat.setAlignment(Alignment.CENTRE);
			// mergeCells(0,0,5,0) joins cells A1 to F1 for the title. The title is then written
			// into the first cell, and row moves on to 1.
			sheet.mergeCells(col, row, col + 5, row);
			DownExcelUtil.addHead(("时间：" + curDate + "       按行业集团客户"), sheet, col, row++, contentFormat);
			
			GroupAllInfoBean indusBean = new GroupAllInfoBean();
			// getModel fills every column with its label text. Setting the industry name then
			// gives the industry column its label, so this row matches the data rows column for
			// column.
			indusBean = getModel(indusBean);
			indusBean.setIndusName("行业名称");
			indusBean.setIndusId("行业分类编码");
			log.debug("indusBean :"+indusBean.getGroupName());
			// The label row gets the green, bordered, centred format. Data rows below are written
			// with a null format.
			addGroupData(indusBean,col,row++,sheet,contentFormat,mark);
			for (int j = 0; j < groups.size(); j++) {
				GroupIndusBean bean = (GroupIndusBean) groups.get(j);
				addGroupData(bean,col,row++,sheet,null,mark);
			}
			// write() sends the workbook to the response stream and close() ends it. An
			// IOException or WriteException is only logged by its message and never rethrown, so
			// the client gets whatever bytes already went out.
			wwb.write();
			wwb.close();
		} catch (IOException e) {
			log.error(e.getMessage());
		}catch (WriteException e1) {
			log.error(e1.getMessage());
		}
		
		
	}
	
	/**
	 * 一级集团客户下载
	 * @param out
	 * @param groups
	 * @param name
	 */
	public void downFile(OutputStream out,Map groups,String name ,String curDate,String layer) {
		WritableWorkbook wwb = null;
		int col = 0;
		int row = 0;
		try {
			wwb = Workbook.createWorkbook(out);
			WritableSheet sheet = wwb.createSheet(curDate + name, 0);
			col = 0;
			row = 0;
			WritableCellFormat contentFormat = new WritableCellFormat();
			contentFormat.setBackground(Colour.BRIGHT_GREEN);
			contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			contentFormat.setAlignment(Alignment.CENTRE);
			sheet.mergeCells(col, row, col + 5, row);
			DownExcelUtil.addHead(("时间：" + curDate + "       一级集团客户列表"), sheet, col, row++, contentFormat);
			
			GroupAllInfoBean model = new GroupAllInfoBean();
			model = getModel(model);
			// The entity ID and virtual ID labels are set, but addGroupData writes the entity ID
			// only for the second layer, so neither label appears in this sheet.
			model.setGroupEntityID("集团客户编码");
			model.setGroupID("集团客户虚拟编码");
			model.setGroupName("集团客户名称");
			model.setGroupUserCnt("集团成员到达数");
			addGroupData(model,col,row++,sheet,contentFormat,layer);
			
			System.out.println("6");
			// Each value is looked up again by its key and cast to GroupMonthResult, which
			// compiles because that type is accepted as a GroupAllInfoBean. Each value takes the
			// next row, starting at 2.
			for(Iterator it=groups.keySet().iterator();it.hasNext();) {
				GroupMonthResult groupDetail = (GroupMonthResult)groups.get(it.next());
				addGroupData(groupDetail,col,row++,sheet,null,layer);
			}
			wwb.write();
			wwb.close();
		} catch (IOException e) {
			log.error(e.getMessage());
		}catch (WriteException e1) {
			log.error(e1.getMessage());
		}
		
	}
	
	/**
	 * 二级集团客户-一级集团对应的各级子集团客户下载
	 * @param out
	 * @param bean
	 * @param allGroupData
	 * @param name
	 */
	public void downDivisionFile(OutputStream out,GroupRelationBean bean,Map allGroupData,String name, String curDate,String layer) {
		WritableWorkbook wwb = null;
		List secList = bean.getSecList();
	    Map trdMap =bean.getTrdList();
	    Map forMap = bean.getForList();
		int col = 0;
		int row = 0;
		try {
			wwb = Workbook.createWorkbook(out);
			WritableSheet sheet = wwb.createSheet(curDate + name, 0);
			col = 0;
			row = 0;
			WritableCellFormat contentFormat = new WritableCellFormat();
			contentFormat.setBackground(Colour.BRIGHT_GREEN);
			contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			contentFormat.setAlignment(Alignment.CENTRE);
			// The title here is merged over sixteen cells (columns 0 to 15), wider than the six
			// used by the other downloads.
			sheet.mergeCells(col, row, col + 15, row);
			DownExcelUtil.addHead(("时间：" + curDate + "  " + name +"  的子集团客户"), sheet, col, row++, contentFormat);
			
			GroupAllInfoBean model = new GroupAllInfoBean();
			model = getModel(model);
			model.setGroupEntityID("集团客户编码");
			model.setGroupID("集团客户虚拟编码");
			model.setGroupName("集团客户名称");
			model.setGroupUserCnt("集团成员到达数");
			addGroupData(model,col,row++,sheet,contentFormat,layer);
			
			for(int j=0;j<secList.size();j++) {
				GroupMonthResult groupDetail = (GroupMonthResult)allGroupData.get(secList.get(j));
				if(groupDetail==null)
					continue;
				addGroupData(groupDetail,col,row++,sheet,null,layer);
				// The child maps are keyed by the parent's group ID, taken from the detail record
				// rather than from the secList entry. A parent with no entry gives length 0, so
				// its children are skipped.
				List trdList = (List)trdMap.get(groupDetail.getGroupID());
				int length = ((trdList==null)?0:trdList.size());
				for (int i = 0; i < length; i++) {
					GroupMonthResult trdDetail = (GroupMonthResult)allGroupData.get(trdList.get(i));
					if(trdDetail==null)
						continue;
					addGroupData(trdDetail,col,row++,sheet,null,layer);
					List forList = (List)forMap.get(trdDetail.getGroupID());
					int forLength = ((forList==null)?0:forList.size());
					for (int f = 0; f < forLength; f++) {
						// A missing fourth-level detail is skipped. Fourth-level IDs are not
						// looked up any further, so the tree stops at this depth.
						GroupMonthResult forDetail = (GroupMonthResult)allGroupData.get(forList.get(f));
						if(forDetail!=null)
						addGroupData(forDetail,col,row++,sheet,null,layer);
					}
				}
			}
			wwb.write();
			wwb.close();
		} catch (IOException e) {
			log.error(e.getMessage());
		}catch (WriteException e1) {
			log.error(e1.getMessage());
		}
		
	}
	
	/**
	 * Fills the label text for every column that addGroupData can write and returns the same
	 * instance it was given, so callers can reassign or ignore the result. Putting the labels in
	 * the same bean type as the data lets one writer produce both the label row and the data rows.
	 * The province field gets its label here as well, which becomes the province column header in
	 * the second-layer download.
	 */
	private GroupAllInfoBean getModel(GroupAllInfoBean model) {
		model.setADCIncm("ADC总收入");
		model.setAreaSmsCnt("小区短信用户数");
		model.setAreaSmsInfoIncm("小区短信信息化收入");
		model.setAreaSmsTotIncm("小区短信整体收入");
		model.setBankIncm("银信通收入");
		model.setBlackBerryCnt("BLACKBERRY用户数");
		model.setBlackBerryInfoIncm("BLACKBERRY信息化收入");
		model.setBlackBerryTotIncm("BLACKBERRY整体收入");
		model.setCallcenterCnt("呼叫中心直联用户数");
		model.setCallcenterInfoIncm("呼叫中心直联信息化收入");
		model.setCallcenterTotIncm("呼机中心直联整体收入");
		model.setCardCnt("行业应用卡用户数");
		model.setCardInfoIncm("行业应用卡信息化收入");
		model.setCardTotIncm("行业应用卡整体收入");
		model.setCityIncm("城管通收入");
		model.setCmccProvPrvdID("省份");
		model.setECnt("企业随E行用户数");
		model.setEInfoIncm("企业随E行信息化收入");
		model.setETotIncm("企业随E行整体收入");
		model.setFarmIncm("农信通收入");
		model.setIdcCnt("IDC用户数");
		model.setIdcInfoIncm("IDC信息化收");
		model.setIdcTotIncm("IDC整体收入");
		model.setInfoCnt("企业信息机用户数");
		model.setInfoIncm("信息化收入");
		model.setInfoInfoIncm("企业信息机信息化收入");
		model.setInfoTotIncm("企业信息机整体收入");
		model.setIntegVpmnCnt("综合VPMN用户数");
		model.setIntegVpmnInfoIncm("综合VPMN信息化收入");
		model.setIntegVpmnTotIncm("综合VPMN整体收入");
		model.setIpCnt("帐户绑定的IP直通车用户数");
		model.setIpInfoIncm("帐户绑定的IP直通车信息化收入");
		model.setIpTotIncm("帐户绑定的IP直通车整体收");		
		model.setMailCnt("企业邮箱用户数");
		model.setMailInfoIncm("企业邮箱信息化收入");
		model.setMailTotIncm("企业邮箱整体收入");
		model.setMASIncm("MAS总收入");		
		model.setMeetingCnt("移动会议电话用户数");
		model.setMeetingInfoIncm("移动会议电话信息化收入");
		model.setMeetingTotIncm("移动会议电话整体收入");
		model.setMobile800Cnt("移动800用户数");
		model.setMobile800InfoIncm("移动800信息化收入");
		model.setMobile800TotIncm("移动800整体收入");
		model.setMobileMailCnt("手机邮箱企业版用户数");
		model.setMobileMailInfoIncm("手机邮箱企业版信息化收入");
		model.setMobileMailTotIncm("手机邮箱企业版整体收入");
		model.setMobileWholeCnt("移动总机分机总用户数");
		model.setMobileWholeInfoIncm("移动总机信息化收入");
		model.setMobileWholeSubsCnt("移动总机转分机总次数");
		model.setMobileWholeTotIncm("移动总机整体收入");
		model.setMoneyIncm("财信通收入");
		model.setNormalVpmnCnt("普通VPMN用户数");
		model.setNormalVpmnInfoIncm("普通VPMN信息化收入");
		model.setNormalVpmnTotIncm("普通VPMN整体收入");
		model.setOrgAddrCnt("集团通信录用户数");
		model.setOrgAddrInfoIncm("集团通信录信息化收入");
		model.setOrgAddrTotIncm("集团通信录整体收入");
		model.setOrgECnt("集团E网用户数");
		model.setOrgEInfoIncm("集团E网信息化收入");
		model.setOrgETotIncm("集团E网整体收入");
		model.setOrgMmsCnt("集团彩信用户数");
		model.setOrgMmsInfoIncm("集团彩信信息化收入");
		model.setOrgMmsTotIncm("集团彩信整体收入");
		model.setOrgRingCnt("集团彩铃用户数");
		model.setOrgRingInfoIncm("集团彩铃信息化收入");
		model.setOrgRingTotIncm("集团彩铃整体收入");
		model.setOrgSmsCnt("集团短信用户数");
		model.setOrgSmsInfoIncm("集团短信信息化收入");
		model.setOrgSmsTotIncm("集团短信整体收入");
		model.setPoliceIncm("警务通收入");
		model.setSchoolIncm("校讯通收入");
		model.setShortSmsCnt("短号短信用户数");
		model.setShortSmsInfoIncm("短号短信信息化收入");
		model.setShortSmsTotIncm("短号短信整体收入");
		model.setTotIncm("整体收入");
		model.setUserOffCnt("成员离网数");
		model.setUserOffRate("成员离网率");
		model.setVideoCnt("视频会议用户数");
		model.setVideoInfoIncm("视频会议信息化收入");
		model.setVideoTotIncm("视频会议整体收入");
		
		return model;
	}
	
	/**
	 * 把信息写入excel
	 * @param ws
	 * @param col
	 * @param row
	 */
	private void addGroupData(GroupAllInfoBean group,int col,int row,WritableSheet ws,WritableCellFormat format,String layer) {
		if(GroupConstant.SECOND.equals(layer)) { //显示省份只针对二级及以下集团客户
			//省份名称查询
			String provStr = GroupConstant.getProvNameByProvID(group.getCmccProvPrvdID());
			if(group.getCmccProvPrvdID() != null && provStr == null) {
				DownExcelUtil.addHead(group.getCmccProvPrvdID(),ws,col++,row,format);
			} else {
				DownExcelUtil.addHead(provStr,ws,col++,row,format);
			}
			
		}
		if(GroupConstant.SECOND.equals(layer)) {
			DownExcelUtil.addHead(group.getGroupEntityID(),ws,col++,row,format);
		}
		if(GroupConstant.FIRST.equals(layer) || GroupConstant.SECOND.equals(layer)) {
			DownExcelUtil.addHead(group.getGroupName(),ws,col++,row,format);
			DownExcelUtil.addHead(group.getGroupUserCnt(),ws,col++,row,format);
		}
		if("industry".equals(layer)) {
			DownExcelUtil.addHead(group.getIndusName(),ws,col++,row,format);
		}
		// The columns from here on are written for every layer. Keep the order in step with the
		// labels in getModel, because the label row is produced by this same sequence.
		DownExcelUtil.addHead(group.getTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getUserOffCnt(),ws,col++,row,format);
		// The off rate column comes only for the first layer, which moves every later column one
		// place to the right compared with the other layers.
		if(GroupConstant.FIRST.equals(layer)) { //只有一级显示离网率
			DownExcelUtil.addHead(group.getUserOffRate(),ws,col++,row,format);
		}
		DownExcelUtil.addHead(group.getMASIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getADCIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMoneyIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getSchoolIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getPoliceIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getCityIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getFarmIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getBankIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getNormalVpmnCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getNormalVpmnInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getNormalVpmnTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getIntegVpmnCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getIntegVpmnInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getIntegVpmnTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getIpCnt(),ws,col++,row,format);		
		DownExcelUtil.addHead(group.getIpInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getIpTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getShortSmsCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getShortSmsInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getShortSmsTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getAreaSmsCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getAreaSmsInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getAreaSmsTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getInfoCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getInfoInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getInfoTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgMmsCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgMmsInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgMmsTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgSmsCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgSmsInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgSmsTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgECnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgEInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgETotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMobileWholeCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMobileWholeSubsCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMobileWholeInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMobileWholeTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgRingCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgRingInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgRingTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMobile800Cnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMobile800InfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMobile800TotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getCallcenterCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getCallcenterInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getCallcenterTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMeetingCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMeetingInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMeetingTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getVideoCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getVideoInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getVideoTotIncm(),ws,col++,row,format);		
		DownExcelUtil.addHead(group.getOrgAddrCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgAddrInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getOrgAddrTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getIdcCnt(),ws,col++,row,format);		
		DownExcelUtil.addHead(group.getIdcInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getIdcTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getECnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getEInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getETotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMobileMailCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMobileMailInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMobileMailTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getBlackBerryCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getBlackBerryInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getBlackBerryTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMailCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMailInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getMailTotIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getCardCnt(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getCardInfoIncm(),ws,col++,row,format);
		DownExcelUtil.addHead(group.getCardTotIncm(),ws,col++,row,format);
	}
}
