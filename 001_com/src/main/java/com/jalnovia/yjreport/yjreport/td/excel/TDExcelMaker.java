/*
 * Copies an .xls template into a writable workbook on the output stream. For reports with neither
 * brand nor province dimension it fills sheet 0 with a time header and the nationwide indicator
 * values, then blanks the code cells that are left. The template marks each value cell with a code
 * string starting with cn, and ### ends each row and the whole block. fillData and fillZBCode both
 * scan from column 1, row 4 by these markers, so fillData must run first, before fillZBCode erases
 * the codes. jxl and I/O errors are printed and rethrown.
 */
package com.jalnovia.yjreport.yjreport.td.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Indi;
import com.jalnovia.yjreport.yjreport.bean.ReportCondHelp;
import com.jalnovia.yjreport.yjreport.gj.excel.ExcelUtil;
import com.jalnovia.yjreport.yjreport.gj.excel.IExcelMaker;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class TDExcelMaker implements IExcelMaker {

	
	public void generateFile(File sourceFile, OutputStream os, HashMap businessData, ReportCondHelp helper, String date) throws BiffException, IOException, WriteException {
		Workbook workBook = null;
		WritableWorkbook wwb = null;
		try
		{
			workBook = Workbook.getWorkbook(sourceFile);
			wwb = Workbook.createWorkbook( os, workBook);
			
			// Templates with a brand or province dimension are copied unchanged.
			if( !helper.isHasBrand() && !helper.isHasProvince()) {
				//报表的sheet页为 0 页
				WritableSheet currSheet = wwb.getSheet(0);
				//填写头文件
				String sheetHead = "时间："+date;
				ExcelUtil.addHead(sheetHead, currSheet, 0,
							2);
				
				//填充全国数据 
				if (businessData != null && businessData.size() > 0) {
					ArrayList currProvData = (ArrayList) businessData.get(YJReportConstant.REP_PROVINCE_ALL);
					if (currProvData != null && currProvData.size() > 0) {
						fillData(currProvData, currSheet);
					}
				}
				
				//替换指标编码中文描述，若没有可以的则置空，之前要留4行空行才行
				fillZBCode(currSheet);
					
				
			}
			
			// The copy reaches os only through write, which must come before close.
			wwb.write();
			wwb.close();
			workBook.close();
		} catch (BiffException e) {
			System.out.println("写excel文件时出错！");
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			System.out.println("写excel文件时出错！");
			throw e;
		}catch (WriteException e) {
			System.out.println("写excel文件时出错！");
			e.printStackTrace();
			throw e;
		}
		
		
		
	}	
	
	//填充数据到sheet页
	private void fillData(ArrayList sheetData, WritableSheet ws) {
		int initCol = 1;
		int initRow = 4;
		
		int length = sheetData.size();
		for (int j = 0 ;j < length ;j++) {
			Indi indi = (Indi) sheetData.get(j);
			String currZBCode = indi.getZbCode(); 
			String currZBValue = indi.getZbValue();	
			
			int col = initCol;
			int row = initRow;
			boolean loopMark = true;
			String content = "";
			
			// Each indicator restarts the scan at column 1, row 4 and moves right past empty cells
			// and non-matching codes.
			while(loopMark) {
				content = ExcelUtil.getContent(col,row,ws);
				if(content == null || content.equals("")) {//下一列找
					col++;
					continue;
				} else if(content.length() > 11 
						&& content.substring(0,2).equals("cn")) {
					//该列含指标编码，进一步判断
					String zbCode = " ";
					// Example: a 12-character cell such as cn_123456789 gives code 123456789
					// (characters 3 to 11). An 18-character cell gives characters 9 to 17, and any
					// other length leaves a blank code that matches no indicator.
					if (content.length() == 12) {
						zbCode = content.substring(3,12);
					} else if(content.length() == 18) {
						zbCode = content.substring(9,18);
					}
					if(zbCode.equals(currZBCode)) {//找到，写走人
						// The value overwrites the code cell itself, so that cell no longer starts
						// with cn for later indicators.
						ExcelUtil.replaceData(currZBValue, col, row, ws);
						break;//找到，跳出
					} else {//没找到，所以进入下一列
						col++;
						continue;
					}
				} else { //全国那列，或是其他非指标备注
					// ### after column 1 ends a row and scanning resumes at column 1 of the next
					// row. ### in column 1 ends the block, so an indicator whose code is not found
					// is skipped.
					if(content.equals("###") && col != initCol) {
						//一行的尽头的###,换行重新找
						row ++;
						col = initCol;
					} else if(col == initCol && content.equals("###")) {
						//###位于该行第一个，即通常的 记录一 末尾，break
						break;
					} else {
						//无###，继续找下一个
						col++;
					}
				}
			}//while
			
		}//for(全量数据)
	}//方法
	
	//替换指标编码中文描述，若没有可以的则置空，之前要留4行空行才行
	private void fillZBCode(WritableSheet ws) {
		int initCol = 1;
		int initRow = 4;
		
		
		// lastCol holds the column of the last row-end ### seen, and lastRow the row of the
		// closing ### in column 1.
		int lastCol = 0;//记录记录一行结束列数，从01开始算
		int lastRow = 0;//记录记录一列结束行数，04开始算
		
		int col = initCol;
		int row = initRow;
		boolean loopMark = true;
		String content = "";
		
		while(loopMark) {
			content = ExcelUtil.getContent(col,row,ws);
			if(content == null || content.equals("")) {//下一列找
				col++;
				continue;
			} else if(content.length() > 11 
					&& content.substring(0,2).equals("cn")) {
				//该列含指标编码，进行替换为空格操作
				ExcelUtil.replaceData(" ", col, row, ws);
				col++;
				continue;
			} else { //全国那列，或是其他非指标备注
				if(content.equals("###") && col != initCol) {
					//一行的尽头的###,换行重新找
					lastCol = col;//记录，待删除
					row ++;
					col = initCol;
				} else if(col == initCol && content.equals("###")) {
					//###位于该行第一个，即通常的 记录一 末尾，break
					lastRow = row;//记录，待删除
					// Unlike fillData, every code cell is blanked, so only the closing ### stops
					// the scan.
					loopMark = false;
				} else {
					//无###，继续找下一个
					col++;
				}
			}
		}//while
		
		//进行行、列删除操作
		if(lastCol != 0 && lastRow !=0) {
			// Removes the marker column and the closing row so no ### shows. Nothing is removed
			// unless a row-end ### was found.
			ws.removeColumn(lastCol);
			ws.removeRow(lastRow);
		}
		
	}//方法
	

}//TDExcelMaker
