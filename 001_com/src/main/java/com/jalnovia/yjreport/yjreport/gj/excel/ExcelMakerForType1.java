/*
 * Fills an Excel template whose data area starts at column 1, row 4: cells beginning with "cn" are
 * indicator markers, a "###" cell ends each row, and "###" in column 1 ends the area. generateFile
 * opens the template, writes a copy to the output stream and, depending on the helper's brand and
 * province flags, either fills sheet 0 in place or makes one copy of it per province and then
 * drops the original. For each sheet, fillData writes every indicator value into the cell holding
 * its code, then fillZBCode blanks the leftover markers and removes the end-marker row and column.
 * The five-argument generateFile delegates with the all-brands constant.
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

public class ExcelMakerForType1 implements IExcelMaker
{
  
  public void generateFile(    File sourceFile,
                               OutputStream os,
                               HashMap businessData,
                               ReportCondHelp helper,
                               String date)
      throws BiffException, IOException, WriteException
  {

	  generateFile(sourceFile,os,businessData,helper,date,YJReportConstant.REP_BRAND_ALL);
  }
  
  //填充指标数据
  private void fillData(ArrayList sheetData,WritableSheet ws)
  {
    // The area starts at column 1, row 4 in the (col,row) order used by ExcelUtil; column 1 is
    // also where the area-ending ### must sit.
    int initCol=1,initRow=4;
    int length = sheetData.size();
    
    // Each indicator restarts the scan at the top-left of the area, so the work grows with
    // indicators times scanned cells; an indicator with no matching marker is given up once ### is
    // met in column 1.
    for(int j=0;j<length;j++) {
      Indi indi = (Indi)sheetData.get(j);
      String currZBCode = indi.getZbCode();
      String currZBValue = indi.getZbValue();

      boolean loopMark = true;
      int col = initCol;
      int row = initRow;
      String content = "";

      while(loopMark) {
        content = ExcelUtil.getContent(col,row,ws);

        // Blank cells only move right; a row ends solely at its ### cell.
        if(content == null || content.equals("")){
          col++;
          continue;
        } 
        else if (content.length() > 11 && content.substring(0,2).equals("cn")) {
          // A marker of length 12 or 18 yields its last nine characters as the code, e.g. a
          // 12-character cell ending in GJ0010073 gives GJ0010073; any other length leaves a
          // single space, which matches only an indicator whose code is a single space.
          String zbCode = " ";
          if(content.length() == 12)
            zbCode = content.substring(3,12);
          else if(content.length() == 18)
            zbCode = content.substring(9,18);
  
          if(zbCode.equals(currZBCode)){
            // The first matching marker in reading order takes the value, and the search for this
            // indicator stops there.
            ExcelUtil.replaceData(currZBValue,col,row,ws);
            break;
          } 
          else{
            col++;
            continue;
          }
        } 
        else if (content.equals("###") && col != initCol) {
          // ### past column 1 ends this row, so the scan continues at the start of the next row.
          row++;
          col = initCol;
          continue;
        } 
        else if (col == initCol && content.equals("###")) {
          // ### in column 1 ends the whole area without this indicator being placed.
          loopMark = false;
          continue;
        } 
        else {
          col++;
          continue;
        }
      }
    }
  }
  
  //清除指标编码，并删除结束标记所在的行和列
  private void fillZBCode(WritableSheet ws)
  {
    // Walks the same area as fillData and must run after it: any marker still present had no data
    // and becomes a single space.
    int initCol=1,initRow=4;
    int lastCol=0,lastRow=0;
    int col=initCol;
    int row=initRow;
    boolean loopMark = true;
    String content = "";
    
    while(loopMark){
      content = ExcelUtil.getContent(col,row,ws);

      if(content != null && !content.equals("")){
        if(content.length() > 11 && content.substring(0,2).equals("cn")){
          ExcelUtil.replaceData(" ",col,row,ws);
          col++;
          continue;
        } 
        else if (content.equals("###") && col != initCol) {
          // lastCol keeps the column of the most recent row-end ###, i.e. the one in the last row
          // before the area end.
          lastCol = col;
          row++;
          col = initCol;
          continue;
        } 
        else if (col == initCol && content.equals("###")) {
          lastRow = row;
          loopMark = false;
          continue;
        }                  
        else{
          col++;
          continue;
        }
      }
      else
        col++;
    }
    
    // Both end markers are removed only when a row-end ### and the area-end ### were found; the
    // column is removed first, which leaves the index lastRow unchanged.
    if(lastCol!=0 && lastRow!=0){
      ws.removeColumn(lastCol);
      ws.removeRow(lastRow);
    }
  }

  //测试
  public static void main(String[] args)
  {
    // Test harness: fills sheet 0 of a template with three sample indicators through fillData
    // alone and writes test.xls in the working directory, so leftover markers and end marks stay
    // in that output.
    String excelModelFilePath = "D:/workspace/yjReport/ExcelM/GJ001.xls";
    File sourceFile = new File(excelModelFilePath);
    
    ArrayList data = new ArrayList();
    Indi indi = new Indi();
    indi.setZbCode("GJ0010073");
    indi.setZbValue("test");
    data.add(indi);
    indi = new Indi();
    indi.setZbCode("GJ0010003");
    indi.setZbValue("test");
    data.add(indi);
    indi = new Indi();
    indi.setZbCode("GJ0010001");
    indi.setZbValue("test");
    data.add(indi);
 
    Workbook workBook = null;
    WritableWorkbook wwb = null;
    File testFile = new File("test.xls");
    try{
      workBook = Workbook.getWorkbook(sourceFile);
      wwb = Workbook.createWorkbook(testFile,workBook);
      
      WritableSheet ws = wwb.getSheet(0);
      ExcelMakerForType1 excelMaker = new ExcelMakerForType1(); 

      excelMaker.fillData(data,ws);
      
      wwb.write();
      wwb.close();
      workBook.close();
    }
    catch(BiffException e){
      e.printStackTrace();
    }
    catch(IOException e){
      e.printStackTrace();
    }
    catch(WriteException ex){
      ex.printStackTrace();
    } 
  }
  
  
  /**
   * Errors are printed here and then passed on to the caller.
   */
  public void generateFile(    File sourceFile,
                               OutputStream os,
                               HashMap businessData,
                               ReportCondHelp helper,
                               String date,
                               String brand)
      throws BiffException, IOException, WriteException
  {
    //定义Workbook和WritableWorkbook
    Workbook workBook = null;
    WritableWorkbook wwb = null;
    WritableSheet ws = null;

    try{
      //初始化Workbook和WritableWorkbook
      workBook = Workbook.getWorkbook(sourceFile);
      // The writable copy is built from the template and written straight into os. When a brand
      // split is set without a province split, neither branch below runs and the template is
      // written out unfilled.
      wwb = Workbook.createWorkbook(os, workBook);
      
      //按照品牌、省份维度拆分
      if(helper.isHasBrand() && helper.isHasProvince()){
      	// Each entry of REP_PROVINCE_LIST supplies prov_name for the sheet name and header and
      	// prov_id as the key into businessData.
      	int length = YJReportConstant.REP_PROVINCE_LIST.size();
      	for(int provNo=0; provNo<length; provNo++) {
      		HashMap tempMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(provNo);
      		String provName = (String)tempMap.get("prov_name");
      		String provID = (String)tempMap.get("prov_id");
      		
      		// Copies always come from sheet 0, which is still the unfilled template, and go to
      		// index provNo+1 so the province sheets keep list order behind it.
      		wwb.copySheet(0, provName, provNo+1);
      		WritableSheet currSheet = wwb.getSheet(provNo+1);
      		
            // The brand part of the header is always the fixed all-brands text.
            String sheetHead = "时间："+date+"  "+"省份："+provName+" "+"品牌："+"全部";
            ExcelUtil.addHead(sheetHead,currSheet,0,2);

      		// Provinces without data still go through fillZBCode, so their sheets keep the header
      		// with markers blanked.
      		if(businessData != null && businessData.size() > 0){
      			ArrayList currProvData = (ArrayList) businessData.get(provID);
      			
      			//填充excel表中的数据
      			if(currProvData != null && currProvData.size() > 0)
      				fillData(currProvData,currSheet);
      		}
      		
            //将excel表中的指标编码进行处理
            fillZBCode(currSheet);
      		
      	}
      	
      	// Dropping the template last shifts the province sheets down, so the first province
      	// becomes sheet 0.
      	wwb.removeSheet(0);
      }
      //不按品牌维度拆分
      else if(!helper.isHasBrand()){
     
        //按省份拆分
        if(helper.isHasProvince()){
      	  int length = YJReportConstant.REP_PROVINCE_LIST.size();
      	  for(int provNo=0; provNo<length; provNo++) {
      		HashMap tempMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(provNo);
      		String provName = (String)tempMap.get("prov_name");
      		String provID = (String)tempMap.get("prov_id");
      		
      		wwb.copySheet(0, provName, provNo+1);
      		WritableSheet currSheet = wwb.getSheet(provNo+1);
      		
            String sheetHead = "时间："+date+"  "+"省份："+provName;
            ExcelUtil.addHead(sheetHead,currSheet,0,2);

      		if(businessData != null && businessData.size() > 0){
      			ArrayList currProvData = (ArrayList) businessData.get(provID);
      			
      			//填充excel表中的数据
      			if(currProvData != null && currProvData.size() > 0)
      				fillData(currProvData,currSheet);
      		}
      		
            //将excel表中的指标编码进行处理
            fillZBCode(currSheet);
      		
      	  }
      	
      	  wwb.removeSheet(0);
        }
        else {
          //无品牌维度和省份维度拆分
          ws = wwb.getSheet(0);
          
          // Without any split, sheet 0 is filled in place from the list stored under
          // REP_PROVINCE_ALL.
          String sheetHead = "时间："+date;
          ExcelUtil.addHead(sheetHead,ws,0,2);

          if(businessData != null && businessData.size() > 0){
        	  ArrayList currProvData = (ArrayList) businessData.get(YJReportConstant.REP_PROVINCE_ALL);
          
          	  //填充excel表中的数据
      		  if(currProvData != null && currProvData.size() > 0)
      			  fillData(currProvData,ws);
          }
          
          //将excel表中的指标编码进行处理
          fillZBCode(ws);
          
        }
      }
      
      // 生成新的文件并退出
      wwb.write();
      wwb.close();
      // Nulling the references after a successful close keeps the finally block from closing them
      // a second time.
      wwb = null;
      workBook.close();
      workBook = null;
    }
    catch(BiffException e){
      System.out.println("写excel文件时出错！");
      e.printStackTrace();
      throw e;
    }
    catch(IOException e){
      System.out.println("写excel文件时出错！");
      // Unlike the other two handlers, IO errors are rethrown without printing a stack trace.
      throw e;
    }
    catch(WriteException e){
      System.out.println("写excel文件时出错！");
      e.printStackTrace();
      throw e;
    } 
    finally {
      // wwb is still set here only when an exception interrupted the normal close sequence.
      if(wwb != null) {
        try {
          wwb.close();
        } catch(Exception closeEx) {
          // the original error is already being passed on
        }
      }
      if(workBook != null)
        workBook.close();
    }
  }
}
