/*
 * Fills an Excel template laid out by columns: rows 0 to 10 of a column may hold "cn" indicator
 * markers, values go down the column starting at the marker, and a "###" cell ends the columns.
 * generateFile writes a copy of the template to the output stream and, for reports without a brand
 * split, fills either sheet 0 or one copy of it per province. Each sheet is filled by fillData, or
 * by fillBlankData when its data list is missing or empty. Afterwards fillZBCode removes the ###
 * column.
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

public class ExcelMakerForType2 implements IExcelMaker
{
 
  //生成模板中的excel文件
  public void generateFile(    File sourceFile,
                               OutputStream os,
                               HashMap businessData,
                               ReportCondHelp helper,
                               String date)
      throws BiffException, IOException, WriteException
  {
    //定义Workbook和WritableWorkbook
    Workbook workBook = null;
    WritableWorkbook wwb = null;
    WritableSheet ws = null;

    // Only reports without a brand split are filled; with a brand the template is written out
    // unchanged. Errors are printed and then passed on to the caller.
    try{
      //初始化Workbook和WritableWorkbook
      workBook = Workbook.getWorkbook(sourceFile);
      wwb = Workbook.createWorkbook(os,workBook);

      //不按品牌维度拆分
      if(!helper.isHasBrand()){

        //按省份拆分
        if(helper.isHasProvince()){
          // Each province entry gives prov_name for the sheet name and header and prov_id as the
          // key into businessData.
          int length = YJReportConstant.REP_PROVINCE_LIST.size();
          for(int provNo=0; provNo<length; provNo++) {
            HashMap tempMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(provNo);
            String provName = (String)tempMap.get("prov_name");
            String provID = (String)tempMap.get("prov_id");
            
            // Sheet 0 stays unfilled until every copy is made, so each province copy starts from
            // the template.
            wwb.copySheet(0,provName,provNo+1);
            WritableSheet currSheet = wwb.getSheet(provNo+1);

            // The header is the date, two spaces, a comma and the province name, e.g. date D and
            // province P give "D  ,P".
            String sheetHead = date+"  "+","+provName;
            ExcelUtil.addHead(sheetHead,currSheet,0,2);
            
            // If businessData is empty the markers are blanked, as in the single-sheet branch below.
            if(businessData != null && businessData.size() > 0) {
            	ArrayList currProvData = (ArrayList) businessData.get(provID);    
            	
                //填充excel表中的数据
            	if (currProvData != null && currProvData.size() > 0) {
            		fillData(currProvData,currSheet);
                }
                else
                	fillBlankData(currSheet);

            	currProvData = null;
            }
            else
            	fillBlankData(currSheet);

            //将excel表中的指标编码进行处理
            fillZBCode(currSheet);
          }

          wwb.removeSheet(0);
        }
        else {
          //无品牌维度和省份维度拆分
          ws = wwb.getSheet(0);

          // Without a province split, sheet 0 gets only the date as header and is filled from the
          // REP_PROVINCE_ALL entry.
          String sheetHead = date;
          ExcelUtil.addHead(sheetHead,ws,0,2);

          if(businessData != null && businessData.size() > 0){
        	  ArrayList currProvData = (ArrayList) businessData.get(YJReportConstant.REP_PROVINCE_ALL);
          
          	  //填充excel表中的数据
      		  if(currProvData != null && currProvData.size() > 0)
      			  fillData(currProvData,ws);
      		  else
      			  fillBlankData(ws);
          }
          else 
        	  fillBlankData(ws);
          
          //将excel表中的指标编码进行处理
          fillZBCode(ws);
        }
      }

      // 生成新的文件并退出
      wwb.write(); 
      wwb.close(); 
      // Nulled after a successful close so the finally block does not close again.
      wwb = null;
      workBook.close();
      workBook = null;
    }
    catch (BiffException e) {
      System.out.println("写excel文件时出错！");
      e.printStackTrace();
      throw e;
    }
    catch (IOException e) {
      System.out.println("写excel文件时出错！");
      throw e;
    }
    catch (WriteException e) {
      System.out.println("写excel文件时出错！");
      e.printStackTrace();
      throw e;
    }
    finally {
      if (wwb != null) {
        // A close failure here is only printed, so the exception already being thrown still
        // reaches the caller.
        try { wwb.close(); } catch (Exception e) { e.printStackTrace(); }
      }
      if (workBook != null) {
        workBook.close();
      }
    }
  }

  //填充空行
  private void fillBlankData(WritableSheet ws)
  {
    // Walks down from column 0, row 0 and blanks the first marker met in a column, then restarts
    // at row 0 of the next column. It stops at ### or when a column shows no marker in rows 0 to
    // 9, leaving later columns as they are.
    int col = 0;
    int row = 0;
    int maxLevelRow = 10;
    
    String currcontent = ExcelUtil.getContent(col,row,ws);
    while (!"###".equals(currcontent) && row<maxLevelRow) {
      if(currcontent == null || currcontent.equals("")){
        row++;
        currcontent = ExcelUtil.getContent(col,row,ws);
        continue;
      }
      else {
        if(currcontent.length() > 11 && "cn".equals(currcontent.substring(0,2))) {
          ExcelUtil.replaceData(" ",col,row,ws);
          col++;
          row = 0;
          currcontent = ExcelUtil.getContent(col,row,ws);
          continue;
        } 
        else{
          row++;
          currcontent = ExcelUtil.getContent(col,row,ws);
          continue;
        }
      }
    }
  }
  
  //填充指标数据
  private void fillData(ArrayList sheetData,WritableSheet ws)
  {
    // maxRow records the row just below the last value written and bounds the cleanup pass further
    // down.
    int col=0,row=0;
    int maxRow = 0;
    int maxLevelRow = 10;

    int index=0;
    // index advances once per value written and once more when the scan reaches ###, which skips
    // an indicator whose code has no marker.
    while(index<sheetData.size()){
      Indi currIndi = (Indi) sheetData.get(index);
      String zbCode = currIndi.getZbCode();

      String content = ExcelUtil.getContent(col,row,ws);
      String currZBCode = "";
      
      while(!"###".equals(content)){
        if(content != null && content.length() > 11 && "cn".equals(content.substring(0,2))) {
          // The code is characters 3 to 11 of any marker longer than 11 characters.
          currZBCode = content.substring(3,12);

          if(currZBCode.equals(zbCode)){
            boolean mark = true;
            // Adjacent indicators with the same code fill the marker cell and the cells below it,
            // one row each. E.g. codes A, A, B with A's marker at column 2, row 1 write A's values
            // to rows 1 and 2, then the scan restarts at column 0, row 0 looking for B.
            while(mark && index<sheetData.size()){
              Indi indi = (Indi)sheetData.get(index);
              String indiZBValue = indi.getZbValue();
              String indiZBCode = indi.getZbCode();
            	
              if(indiZBCode.equals(currZBCode)){
                ExcelUtil.replaceData(indiZBValue,col,row++,ws);
                index++;
              } 
              else{
                zbCode = indiZBCode;
                mark=false;
              }
            }
            // maxRow ends up as the row after the last value of the most recently matched code.
            maxRow = row;
            col=0;
          } 
          else col++;
          
          row=0;
        } 
        else row++;
        
        // Only rows 0 to 10 of a column are searched; past that the scan moves to row 0 of the
        // next column.
        if(row > maxLevelRow){
          row = 0;
          col++;
        }
        
        content = ExcelUtil.getContent(col,row,ws);
      }
      
      index++;
      col=0;row=0;      
    }
    
    //填充最后没有数据的指标
    col=0;row=0;
    String curContent = ExcelUtil.getContent(col,row,ws);

    // Walks column 0 only: a marker found there above maxRow is blanked together with every cell
    // below it down to row maxRow - 1. When nothing matched, maxRow is 0 and the pass does
    // nothing.
    while(!"###".equals(curContent) && row<maxRow) {
  	  if(curContent != null && curContent.length() > 11 && "cn".equals(curContent.substring(0,2))) {
        while(row<maxRow) ExcelUtil.replaceData(" ",col,row++,ws);
      } 
  	  else {
  		row++;
  		curContent = ExcelUtil.getContent(col,row,ws);
        continue;
  	  }	
  	  curContent = ExcelUtil.getContent(col,row,ws);
    }

    // Blank any marker still left in rows 0 to 10 of every column before "###".
    col=0;
    curContent = ExcelUtil.getContent(col,0,ws);
    while(!"###".equals(curContent)) {
      // The inner loop reuses curContent, so the ### test depends on the re-read of row 0 after
      // each column.
      for(row=0; row<=maxLevelRow; row++) {
        curContent = ExcelUtil.getContent(col,row,ws);
        if(curContent != null && curContent.length() > 11 && "cn".equals(curContent.substring(0,2)))
          ExcelUtil.replaceData(" ",col,row,ws);
      }
      col++;
      curContent = ExcelUtil.getContent(col,0,ws);
    }
  }

  //删除第一行中结束标记所在的列
  private void fillZBCode(WritableSheet ws)
  {
    int col = 0;
    int row = 0;
    String content = ExcelUtil.getContent(col,row,ws);

    while(!"###".equals(content)) {
      content = ExcelUtil.getContent(col++,row,ws);
    }
   
    // col++ reads a column before moving on, so the loop leaves col one past the ### column; e.g.
    // ### in column 3 leaves col at 4 and column 3 is removed. If column 0 already holds ###, the
    // loop never runs and nothing is removed.
    if(col > 1) {
      ws.removeColumn(col-1);
    }
  }
}
