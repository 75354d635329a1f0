/*
 * Fills HTML report templates read from disk with indicator values held in a Report. The file name
 * is the Report's rptTempFile appended to a path prefix, and the whole file is read into a string
 * before any substitution. parseEmptyReport swaps every code in the report's field list for a
 * non-breaking space and the prov_id, brand_id and group_id placeholders for fixed Chinese labels.
 * parseReport branches on rptFmtType: type 1 replaces codes from the indis map, types 2 and 3
 * repeat a marked block of lines once per map in indiList, and type 4 assembles a grid row by row.
 * Both methods log every exception and return whatever string they had built, null if reading
 * failed.
 */
package com.jalnovia.yjreport;

import com.jalnovia.util.StringFunc;
import com.jalnovia.yjreport.bean.Indi;
import com.jalnovia.yjreport.bean.Report;
import com.jalnovia.yjreport.bean.Reports;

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
	private static Log log = LogFactory.getLog(YJReportParser.class);

	private static Reports rpts;

	/**
	 * Maps each comma-separated token to a zero Double; repeated tokens collapse to one key and an
	 * empty string gives an empty map.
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
	 * Left-pads with zeros to four characters to form the numeric suffix of a code: 7 gives
	 * "0007", 42 gives "0042", and 12345 stays "12345". A minus sign counts toward the length, so
	 * -5 gives "00-5".
	 */
	public String getZbNo(int i) {
		if ((i + "").length() == 1) {
			return "000" + i;
		} else if ((i + "").length() == 2) {
			return "00" + i;
		} else if ((i + "").length() == 3) {
			return "0" + i;
		} else {
			return i + "";
		}
	}

	public static void main(String[] args) {
		new YJReportParser();
	}

	/**
	 * 读取报表模板文件，把其中的指标代码替换为空白
	 * 
	 * @param report
	 *            Report
	 * @param reportPath
	 *            String
	 * @return String
	 */
	public String parseEmptyReport(Report report, String reportPath) {
		String rptFileContent = null;
		try {
			// No separator is inserted, so reportPath must already end with one.
			String rptFileName = reportPath
					+ report.getRptTempFile();
			File rptFile = new File(rptFileName);
			// A missing file makes the FileReader constructor throw FileNotFoundException, which
			// the generic catch logs, leaving the result null.
			BufferedReader reader = new BufferedReader(new FileReader(rptFile));
			if (reader == null) {
				throw new YJReportException(
						"找不到rptNo="
								+ report.getRptNo()
								+ " 的报表定义文件："
								+ rptFile);
			}
			char[] content = new char[4000];
			StringBuffer rptFileSb = new StringBuffer();
			int readLen;
			while ((readLen = reader.read(content)) != -1) {
				// Only readLen characters are appended, so a short final read adds no leftover
				// characters from an earlier chunk.
				rptFileSb.append(content, 0, readLen);
				content = new char[4000];
			}
			reader.close();
			rptFileContent = rptFileSb.toString();
			// Blanking with &nbsp; rather than an empty string keeps the HTML cell from
			// collapsing.
			for (int i = 0; i < report.getRepFieldList().size(); i++) {
				String zbCode = (String) report.getRepFieldList().get(i);
				rptFileContent = StringFunc.replace2(rptFileContent, zbCode,
						"&nbsp;");
			}
			rptFileContent = StringFunc.replace2(rptFileContent,
					"prov_id", "省份");
			rptFileContent = StringFunc.replace2(rptFileContent,
					"brand_id", "品牌");
			rptFileContent = StringFunc.replace2(rptFileContent,
					"group_id", "集团");
			return rptFileContent;
		} catch (YJReportException yje) {
			yje.printStackTrace();
			log.error("", yje);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("", e);
		}
		// Reached only after an exception: null if the failure came before the file was read,
		// otherwise the partly substituted text.
		return rptFileContent;
	}

	/**
	 * Description:解析report，把指标取到的值 放到报表模板文件中
	 * rptType==1 按指标代码直接替换
	 * rptType==2、3 列table，循环行之间的内容按每组指标重复输出
	 * rptType==4 行列table
	 * 
	 * @param report
	 *            Report
	 * @param reportPath
	 *            String
	 * @return String
	 */

	public String parseReport(Report report, String reportPath) {
		String rptFileContent = null;
		try {
			String rptFileName = reportPath
					+ report.getRptTempFile();
			File rptFile = new File(rptFileName);
			BufferedReader reader = new BufferedReader(new FileReader(rptFile));
			if (reader == null) {
				throw new YJReportException(
						"找不到rptNo="
								+ report.getRptNo()
								+ " 的报表定义文件："
								+ rptFile);
			}
			char[] content = new char[4000];
			StringBuffer rptFileSb = new StringBuffer();
			int readLen;
			while ((readLen = reader.read(content)) != -1) {
				rptFileSb.append(content, 0, readLen);
				content = new char[4000];
			}
			reader.close();
			// From here rptFileContent holds the raw template, which is what gets returned if a
			// later step throws.
			rptFileContent = rptFileSb.toString();

			// Type 1: every key of the indis map is replaced by the zbValue of its Indi, with no
			// repetition of any part of the template.
			if ("1".equals(report.getRptFmtType())) {

				Iterator it = report.getIndis().keySet().iterator();
				while (it.hasNext()) {
					String zbCode = (String) it.next();
					Indi indi = (Indi) report.getIndis().get(zbCode);

					rptFileContent = StringFunc.replace2(rptFileContent,
							zbCode, indi.getZbValue());
				}
			} else if ("2".equals(report.getRptFmtType())
					|| "3".equals(report.getRptFmtType())) {

				// Each element is a HashMap from code to Indi that supplies the values for one
				// copy of the repeated block.
				ArrayList list = report.getIndiList();

				StringReader input = new StringReader(rptFileContent);
				BufferedReader br = new BufferedReader(input);

				int count = 0;
				String s = br.readLine();

				StringBuffer sb_head = new StringBuffer();
				StringBuffer sb_body = new StringBuffer();
				StringBuffer sb_tail = new StringBuffer();

				StringBuffer sb_result = new StringBuffer();

				while (s != null) {
					count++;
					if (count < report.getCycleBeginLineNum()) {
						sb_head.append(s);
					} else if (count > report.getCycleEndLineNum()) {
						sb_tail.append(s);
					} else {
						sb_body.append(s);
					}
					s = br.readLine();
				}
				br.close();

				// The body is copied once per map in list order; an empty list drops the body and
				// leaves only head plus tail.
				for (int i = 0; i < list.size(); i++) {

					rptFileContent = sb_body.toString();

					HashMap tmpMap = (HashMap) list.get(i);
					Iterator it = tmpMap.keySet().iterator();
					while (it.hasNext()) {
						String zbCode = (String) it.next();
						Indi indi = (Indi) tmpMap.get(zbCode);
						rptFileContent = StringFunc.replace2(rptFileContent,
								zbCode, indi.getZbValue());
					}
					sb_result.append(rptFileContent);
				}

				rptFileContent = sb_head.append(sb_result.toString()).append(
						sb_tail).toString();

			} else if ("4".equals(report.getRptFmtType())) {
				String tmpStr = null;
				String zbCode = null;
				HashMap tmpMap = new HashMap(); // 放中间结果
				Indi indi = null;
				StringBuffer sb_title = new StringBuffer();
				StringBuffer sb_titledetail = new StringBuffer();
				StringBuffer sb_tdblank = new StringBuffer();

				// Type 4: each map in indiList contributes one cell per grid position, and cells
				// for the same row are accumulated across all maps.
				ArrayList list = report.getIndiList();
				for (int k = 0; k < list.size(); k++) {
					HashMap indiMap = (HashMap) list.get(k);
					// Codes run column by column: with 2 rows and 3 columns, i = 1, 3, 5 fall in
					// row 1 and i = 2, 4, 6 in row 2. When rptZbRows is 0 the bound is 0, the body
					// never runs, and the modulo is never evaluated.
					for (int i = 1; i <= report.getRptZbRows()
							* report.getRptZbCols(); i++) {
						// 第i个指标归入第j行
						int j = i % report.getRptZbRows();
						// A remainder of 0 marks the last row, so it is mapped back to rptZbRows
						// instead of a non-existent row 0.
						if (j == 0) {
							j = report.getRptZbRows();
						}
						zbCode = report.getRptNo() + getZbNo(i);

						// tmpMap is created outside the map loop, so row j keeps growing: with two
						// maps and three columns, row 1 ends with six cells, the first map's three
						// followed by the second's.
						tmpStr = (String) tmpMap.get(report.getRptNo()
								+ getZbNo(j));
						if (tmpStr == null) {
							tmpStr = "";
						}
						indi = (Indi) indiMap.get(zbCode);

						// A code absent from the map still produces a cell, filled with &nbsp;, so
						// every row keeps the same number of cells.
						if (null != indi) {
							tmpStr = tmpStr
									+ report.getTdTemplateBegin()
									+ indi.getZbValue()
									+ report.getTdTemplateEnd();
						} else {
							tmpStr = tmpStr + report.getTdTemplateBegin()
									+ "&nbsp;" + report.getTdTemplateEnd();
						}

						// 存中间结果，每一行的td不断累积，存入tmpMap中
						tmpMap.put(report.getRptNo() + getZbNo(j), tmpStr);
					}
					// 处理第一列
					indi = (Indi) indiMap.get(report.getRptMainParam());
					sb_title.append(report.getTdTitleBegin()
							+ indi.getZbValue() + report.getTdTitleEnd());
					sb_titledetail.append(report.getTdTitleDetail());
					sb_tdblank.append(report.getTdBlank());
				}

				// The template's single title cell, whose text is the rptMainParam name itself, is
				// replaced by one title cell per map.
				rptFileContent = StringFunc.replace2(rptFileContent,
						report.getTdTitleBegin() + report.getRptMainParam()
								+ report.getTdTitleEnd(), sb_title.toString());
				// The detail and blank pieces are used as search patterns only when non-null and
				// non-empty.
				if (null != report.getTdTitleDetail()
						&& report.getTdTitleDetail().length() > 0) {
					rptFileContent = StringFunc.replace2(rptFileContent, report
							.getTdTitleDetail(), sb_titledetail.toString());
				}
				if (null != report.getTdBlank()
						&& report.getTdBlank().length() > 0) {
					rptFileContent = StringFunc.replace2(rptFileContent, report
							.getTdBlank(), sb_tdblank.toString());
				}

				// Placeholder cells of the first column receive a whole accumulated row: with 2
				// rows and 3 columns, cell 0001 gets row 1, cell 0002 gets row 2, and cells 0003
				// to 0006 are removed because their values already sit in those rows.
				for (int i = 1; i <= report.getRptZbRows()
						* report.getRptZbCols(); i++) {

					zbCode = report.getRptNo() + getZbNo(i); // 带前缀的code
					if (i > report.getRptZbRows()) {
						rptFileContent = StringFunc.replace2(rptFileContent,
								report.getTdTemplateBegin()
										+ zbCode + report.getTdTemplateEnd(),
								"");
					} else {
						rptFileContent = StringFunc.replace2(rptFileContent,
								report.getTdTemplateBegin()
										+ zbCode + report.getTdTemplateEnd(),
								(String) tmpMap.get(zbCode));
					}
				}
			}

		} catch (YJReportException yje) {
			yje.printStackTrace();
			log.error("", yje);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("", e);
		}
		// For an rptFmtType other than 1 to 4 the template comes back unchanged.
		return rptFileContent;
	}
}
