/*
 * Fills a report template with indicator values. parseReport reads the template file at reportPath
 * plus the report's template name and substitutes values in one of four ways chosen by the format
 * type; parseEmptyReport reads the same file and blanks the fields instead. getZbNo supplies the
 * four-digit cell numbers that format 4 appends to the report number. Errors are printed and
 * logged, never thrown, and the caller gets the last text assigned, or null if the file could not
 * be read.
 */
package com.jalnovia.yjreport.yjreport;

import com.jalnovia.util.StringFunc;
import com.jalnovia.yjreport.yjreport.bean.Indi;
import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.Reports;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class YJReportParser {

	private static Log log = LogFactory.getLog( YJReportParser.class );
	private static Reports rpts; //存放所有报表对象

	public String parseReport(Report report, String reportPath){
		
		String rptFileContent = null;
		try{
			String rptFileName = reportPath + report.getRptTempFile();
			File rptFile = new File(rptFileName);
			BufferedReader reader = new BufferedReader(new FileReader(rptFile));
			// Reads the whole template in 4000-character chunks, appending only the characters
			// actually read, so the last partial chunk adds no padding.
			char content[] = new char[4000];
			StringBuffer rptFileSb = new StringBuffer();
			int chars;
			while((chars = reader.read(content)) != -1){
				rptFileSb.append(content, 0, chars);
				content = new char[4000];
			}
			reader.close();
			rptFileContent = rptFileSb.toString();

			//判断报表格式类型
			if( "1".equals(report.getRptFmtType())){

				Iterator it = report.getIndis().keySet().iterator();
				while(it.hasNext()){
					
					String zbCode = (String)it.next();
					Indi indi = (Indi)report.getIndis().get(zbCode);
					rptFileContent = StringFunc.replace2(rptFileContent, zbCode, indi.getZbValue());
				}
				return rptFileContent;

			}else if( "2".equals(report.getRptFmtType()) || "3".equals(report.getRptFmtType())){

				// Formats 2 and 3 share this path: the template is split into head, repeated body
				// and tail by 1-based line number.
				ArrayList list = report.getIndiList();

				StringReader input = new StringReader(rptFileContent);
				BufferedReader br = new BufferedReader(input);
				int count = 0;
				String s = br.readLine();

				StringBuffer sb_head = new StringBuffer();
				StringBuffer sb_body = new StringBuffer();
				StringBuffer sb_tail = new StringBuffer();
				StringBuffer sb_result = new StringBuffer();

				while(s != null){
					count ++;
					if(count < report.getCycleBeginLineNum()){
						sb_head.append(s);
					}else if(count > report.getCycleEndLineNum()){
						sb_tail.append(s);
					}else{
						sb_body.append(s);
					}
					s = br.readLine();
				}
				br.close();
				
				// One copy of the body is made per entry of getIndiList, each filled from that
				// entry's map; an empty list leaves just head and tail.
				for(int i = 0; i < list.size(); i++){

					rptFileContent = sb_body.toString();

					HashMap tmpMap = (HashMap)list.get(i);
					
					Iterator it = tmpMap.keySet().iterator();
					while(it.hasNext()){
						String zbCode = (String)it.next();
						
						Indi indi = (Indi)tmpMap.get(zbCode);

						rptFileContent = StringFunc.replace2(rptFileContent, zbCode, indi.getZbValue());
					}
					sb_result.append(rptFileContent);
				}
				rptFileContent = sb_head.append(sb_result.toString()).append(sb_tail).toString();
			}else if("4".equals(report.getRptFmtType())){

				String zbCode = null;

				// Format 4: tmpMap collects, for each row slot, the cells of every entry and
				// column in order, keyed by report number plus slot number.
				HashMap tmpMap = new HashMap();
				String tmpStr = null;
				
				StringBuffer sb_title = new StringBuffer();
				StringBuffer sb_titledetail = new StringBuffer();
				StringBuffer sb_tdblank = new StringBuffer();
				
				ArrayList list = report.getIndiList();
				for(int k = 0; k < list.size(); k++){

					HashMap indiMap = (HashMap)list.get(k);
					
					// Cells fold onto row slots: j is i mod rows, with 0 mapped to rows. With 3
					// rows and 2 columns, i = 1..6 gives j = 1,2,3,1,2,3, so cell 0004 is appended
					// after cell 0001. A missing indicator gives an &nbsp; cell.
					for(int i = 1; i <= report.getRptZbRows() * report.getRptZbCols(); i++){
						int j = i % report.getRptZbRows();
						if(j == 0){
							j = report.getRptZbRows();
						}
						zbCode = report.getRptNo() + getZbNo(i);
						tmpStr = (String)tmpMap.get(report.getRptNo() + getZbNo(j));
						
						if(tmpStr == null){
							tmpStr = "";
						}
						
						Indi indi = (Indi)indiMap.get(zbCode);
						
						if(indi != null){
							tmpStr += report.getTdTemplateBegin() + indi.getZbValue() + report.getTdTemplateEnd();
						}else{
							tmpStr += report.getTdTemplateBegin() + "&nbsp;" + report.getTdTemplateEnd();
						}
						
						tmpMap.put(report.getRptNo() + getZbNo(j), tmpStr);
					}
					
					// Every entry must contain the main-parameter indicator; if one lacks it, the
					// exception is caught below and the unfilled template is returned.
					Indi indi = (Indi)indiMap.get(report.getRptMainParam());
					
					sb_title.append(report.getTdTitleBegin() + indi.getZbValue() + report.getTdTitleEnd());
					
					sb_titledetail.append(report.getTdTitleDetail());
					
					sb_tdblank.append(report.getTdBlank());
				}
				
				
				// The single title placeholder, built from the title markers around the
				// main-parameter name, is replaced by one title cell per entry.
				rptFileContent = StringFunc.replace2(rptFileContent, report.getTdTitleBegin() + report.getRptMainParam() +  
																		report.getTdTitleEnd(), sb_title.toString());
				// Detail and blank markers are skipped when null or empty, so each is optional in
				// the report definition.
				if(report.getTdTitleDetail() != null && report.getTdTitleDetail().length() > 0){
					rptFileContent = StringFunc.replace2(rptFileContent, report.getTdTitleDetail(), sb_titledetail.toString());
				}
				
				if(report.getTdBlank() != null && report.getTdBlank().length() > 0){
					rptFileContent = StringFunc.replace2(rptFileContent, report.getTdBlank(), sb_tdblank.toString());	
				}
				
				// Placeholders 1 to rows receive their slot's collected cells; the rest are erased
				// because their values already sit in a slot. With 3 rows and 2 columns, 0004 to
				// 0006 become empty.
				for(int i = 1; i <= report.getRptZbRows() * report.getRptZbCols(); i++){
					
					zbCode = report.getRptNo() + getZbNo(i);

					if(i > report.getRptZbRows()){
						rptFileContent = StringFunc.replace2(rptFileContent, report.getTdTemplateBegin() + zbCode + report.getTdTemplateEnd(), "");
					}else{
						rptFileContent = StringFunc.replace2(rptFileContent, report.getTdTemplateBegin() + zbCode + report.getTdTemplateEnd(), (String)tmpMap.get(zbCode));
					}
				}

				return rptFileContent;
			}
		}catch(Exception e){
			e.printStackTrace();
			log.error("",e);
		}
		return rptFileContent;
	}

	//生成空报表
		public String parseEmptyReport(Report report, String reportPath){
			
		String rptFileContent = null;
		try{
			String rptFileName = reportPath + report.getRptTempFile();
			
			File rptFile = new File(rptFileName);
			BufferedReader reader = new BufferedReader(new FileReader(rptFile));
			char content[] = new char[4000];
			StringBuffer rptFileSb = new StringBuffer();
			int chars;
			while((chars = reader.read(content)) != -1){
				rptFileSb.append(content, 0, chars);
				content = new char[4000];
			}
			reader.close();
			rptFileContent = rptFileSb.toString();
		// Every code in getRepFieldList becomes &nbsp;, so each cell still has content.
		for(int i=0;i<report.getRepFieldList().size();i++){
			String zbCode = (String)report.getRepFieldList().get(i);
			rptFileContent = StringFunc.replace2(rptFileContent, zbCode, "&nbsp;");
		}
			      // After the fields are blanked, the province, brand and group dimension names
			      // are replaced by their Chinese labels.
			      rptFileContent = StringFunc.replace2(rptFileContent, YJReportConstant.REP_PROVINCE, "省份");
			      rptFileContent = StringFunc.replace2(rptFileContent, YJReportConstant.REP_BRAND, "品牌");
			      rptFileContent = StringFunc.replace2(rptFileContent, YJReportConstant.REP_GROUP, "集团");
			      
			return rptFileContent;
		}catch(Exception e){
			e.printStackTrace();
			log.error("",e);
		}
		return rptFileContent;
	}
	

	/**
	 * Maps each comma-separated token to a zero Double; a repeated token keeps one entry.
	 */
	private HashMap getRptIndiValue(String indis) throws Exception {
		HashMap indiValueMap = new HashMap();
		StringTokenizer st = new StringTokenizer(indis, ",");
		while (st.hasMoreTokens()) {
			indiValueMap.put(st.nextToken(), new Double(0));
		}
		return indiValueMap;
	}
	
	/**
	 * Left-pads i with zeros to four digits based on its decimal length: 7 gives 0007, 42 gives
	 * 0042, and 12345 stays 12345.
	 */
	public String getZbNo(int i){
		if(new StringBuilder().append(i).toString().length() == 1){
			return "000" + i;
		}else if(new StringBuilder().append(i).toString().length() == 2){
			return "00" + i;
		}else if(new StringBuilder().append(i).toString().length() == 3){
			return "0" + i;
		}else{
			return new StringBuilder().append(i).toString();
		}
	}

	public static void main( String[] args ){
		YJReportParser rptParser = new YJReportParser();
	}
}
