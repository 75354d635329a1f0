/*
 * Builds a monthly Excel report from a template and streams it out. generateFile copies the
 * template into a writable workbook on the output stream. It fills either one copied sheet per
 * province or template sheet 0 for the whole country, taking provinces in
 * YJReportConstant.REP_PROVINCE_LIST order. fillData puts each Indi value into the cell whose "cn"
 * code text matches, walking rows that end in "###". fillZBCode, run after filling, blanks
 * leftover codes and deletes the marker row and column.
 */
package com.jalnovia.yjreport.yjreport.gj.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Indi;
import com.jalnovia.yjreport.yjreport.bean.ReportCondHelp;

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

/**
 * 生成Excel负责类
 */
public class ExcelMakerForType4 implements IExcelMaker {

    /**
     * 生成报表
     * @param sourceFile
     * @param os 输出流守护类
     * @param data 数据
     * @param help 条件
     */
    @Override
    public void generateFile(File sourceFile, OutputStream os, HashMap data,
            ReportCondHelp help, String month) throws BiffException, IOException, WriteException {
        Workbook workBook = null;
        WritableWorkbook wwb = null;
        try {
            workBook = Workbook.getWorkbook(sourceFile);
            // wwb is a writable copy of the read-only template bound to os; nothing reaches the
            // stream until write().
            wwb = Workbook.createWorkbook(os, workBook);
            if (help.isHasBrand() && help.isHasProvince()) {//三个品牌和多个省份
                
            } else if (help.isHasBrand()) {//500和2被品牌集团报表
            
            } else if (help.isHasProvince()) {//全网或多个省份
                int length = YJReportConstant.REP_PROVINCE_LIST.size();
                for (int provNo = 0; provNo < length; provNo++) {
                    HashMap tempMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(provNo);
                    String provName = (String)tempMap.get("prov_name");
                    String provID = (String)tempMap.get("prov_id");
                    // Copies land at index provNo+1 named after the province, so index 0 remains
                    // the template to copy from until removeSheet(0).
                    wwb.copySheet(0, provName, provNo+1);
                    WritableSheet currSheet = wwb.getSheet(provNo+1);
                    String sheetHead = "时间：" + month + "  省份：" + provName;
                    // The header goes to column 0, row 2, zero-based, i.e. cell A3.
                    ExcelUtil.addHead(sheetHead, currSheet, 0, 2);
                    if (data != null && data.size() > 0) {
                        // A province absent from data, or with an empty list, still yields a sheet
                        // whose codes are blanked.
                        ArrayList currProvData = (ArrayList)data.get(provID);
                        if (currProvData != null && currProvData.size() > 0)
                            fillData(currProvData, currSheet);
                    }
                    fillZBCode(currSheet);//清除模板中存在的指标编码
                }
                wwb.removeSheet(0);//删除模板
            } else {//全国报表
                WritableSheet currSheet = wwb.getSheet(0);
                String sheetHead = "时间：" + month;
                ExcelUtil.addHead(sheetHead, currSheet, 0, 2);
                int length = YJReportConstant.REP_PROVINCE_LIST.size();
                for (int provNo = 0; provNo < length; provNo++) {
                    HashMap tempMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(provNo);
                    String provID = (String)tempMap.get("prov_id");
                    if (data != null && data.size() > 0) {
                        // Every province passes offset 0, so each scan covers the table from row 4
                        // and only the province id inside each code cell decides where a value
                        // goes.
                        ArrayList currProvData = (ArrayList)data.get(provID);
                        if (currProvData != null && currProvData.size() > 0)
                            fillData(currProvData, currSheet, 0);
                    }
                }
                fillZBCode(currSheet);//清除模板中存在的指标编码
            }
            // Closing is left to the finally block for both success and failure.
            wwb.write();
        } catch (BiffException e) {
            // BiffException and IOException are logged and rethrown; a WriteException passes to
            // the caller unlogged.
            System.out.println("写excel文件时出错！");
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            System.out.println("写excel文件时出错！");
            throw e;
        } finally {
            // The nested finally closes the template even if wwb.close() throws; that exception
            // then propagates and replaces any earlier one.
            try {
                if (wwb != null) {
                    wwb.close();
                }
            } finally {
                if (workBook != null) {
                    workBook.close();
                }
            }
        }
    }
    
    /**
     * 填充到同一个sheet中
     * @param sheetData
     * @param ws
     */
    private void fillData(ArrayList sheetData, WritableSheet ws) {
        // This version runs once per province sheet. From column 1, row 4, each indicator restarts
        // at the top and fills only the first cell with its code, with no province check since
        // each sheet holds one province.
        int initCol = 1, initRow = 4;
        int length = sheetData.size();
        //循环查找指标编码
        for (int j=0; j<length; j++) {
            Indi indi = (Indi)sheetData.get(j);
            String currZBCode = indi.getZbCode();
            String currZBValue = indi.getZbValue();
            int col = initCol, row = initRow;
            boolean loopMark = true;
            String content = "";
            // The search ends only on a match or on "###" in column 1, so the template must mark
            // row ends and the table end with "###".
            while (loopMark) {
                content = ExcelUtil.getContent(col, row, ws);
                if (content == null || content.equals("")) {//只移动列标
                    col++;
                    continue;
                } else if (content.length() > 17 && content.substring(0, 2).equals("cn")) {//包含指标编码
                    // substring(9, 18) is the nine-character indicator code; a code cell is at
                    // least 18 characters with "cn" at the front.
                    String zbCode = content.substring(9, 18);
                    if (zbCode.equals(currZBCode)) {//如果指标编码匹配，则将对应的指标值填入模板相应单元格
                        ExcelUtil.replaceData(currZBValue, col, row, ws);
                        break;
                    } else {
                        col++;
                        continue;
                    }
                } else if (content.equals("###") && col != initCol) {//遇到###换行
                    row++;
                    col = initCol;
                    continue;
                } else if (col == initCol && content.equals("###")) {//如果该行第一列为###停止查找
                    loopMark = false;
                    continue;
                } else {//其它情况
                    col++;
                    continue;
                }
            }
        }
    }
    
    /**
     * 填充到Sheet中
     * @param sheetData
     * @param ws
     */
    private void fillData(ArrayList sheetData, WritableSheet ws, int provNo) {
        // With generateFile passing 0, initRow is always 4 here; a nonzero provNo would skip the
        // rows above 4+provNo.
        int initCol = 1, initRow = 4 + provNo;
        int length = sheetData.size();
        //循环查找指标编码
        for (int j=0; j<length; j++) {
            Indi indi = (Indi)sheetData.get(j);
            String currZBCode = indi.getZbCode();
            String currZBValue = indi.getZbValue();
            String currProvID = indi.getProvinceID();
            int col = initCol, row = initRow;
            boolean loopMark = true;
            String content = "";
            while (loopMark) {
                content = ExcelUtil.getContent(col, row, ws);
                if (content == null || content.equals("")) {//只移动列标
                    col++;
                    continue;
                } else if (content.length() > 17 && content.substring(0, 2).equals("cn")) {//包含指标编码
                    String zbCode = content.substring(9, 18);
                    // Characters 3 to 7 are the province id, compared with the Indi's
                    // getProvinceID() along with the indicator code.
                    String provID = content.substring(3, 8);
                    if (zbCode.equals(currZBCode) && currProvID.equals(provID)) {//如果指标编码和省份编码匹配，则将对应的指标值填入模板相应单元格
                        ExcelUtil.replaceData(currZBValue, col, row, ws);
                        break;
                    } else {
                        col++;
                        continue;
                    }
                } else if (content.equals("###") && col != initCol) {//遇到###换行
                    // At a row-end marker the scan returns to column 1 of the next row.
                    row++;
                    col = initCol;
                    continue;
                } else if (col == initCol && content.equals("###")) {//如果该行第一列为###停止查找
                    loopMark = false;
                    continue;
                } else {//其它情况
                    col++;
                    continue;
                }
            }
        }
    }
    
    /**
     * 清空模板中存在的指标编码，同时移除单元格中含有###的行、列
     * @param ws
     */
    private void fillZBCode(WritableSheet ws) {
        // Repeats the fill scan, turning every leftover code cell into a blank via replaceData("
        // "); lastCol notes the latest row-end marker column, lastRow the closing marker row.
        int initCol = 1, initRow = 4;
        int lastCol = 0, lastRow = 0;
        int col = initCol, row = initRow;
        boolean loopMark = true;
        String content = "";
        while (loopMark) {
            content = ExcelUtil.getContent(col, row, ws);
            if (content == null || content.equals("")) {//只移动列标
                col++;
                continue;
            } else if (content.length() > 17 && content.substring(0, 2).equals("cn")) {//包含指标编码
                ExcelUtil.replaceData(" ", col, row, ws);
                col++;
                continue;
            } else if (content.equals("###") && col != initCol) {//遇到###换行
                lastCol = col;
                row++;
                col = initCol;
                continue;
            } else if (col == initCol && content.equals("###")) {//如果该行第一列为###停止查找
                lastRow = row;
                loopMark = false;
                continue;
            } else {//其它情况
                col++;
                continue;
            }
        }
        // lastRow is always set once the loop exits, so removal happens whenever a row-end marker
        // was met; the column goes first, which shifts no rows.
        if (lastCol != 0 && lastRow != 0) {
            ws.removeColumn(lastCol);
            ws.removeRow(lastRow);
        }
    }
}
