/*
 * Builds a filled Excel report and streams it to the given OutputStream. The report definition is
 * looked up by number and a condition helper is derived from it. A result maker then gathers the
 * data, and an Excel maker copies the template workbook named after the report and fills it.
 * downLoad picks the maker pair from the report's format type and logs how long each phase took,
 * while downLoadForMK007 always uses the format-1 pair and passes a brand through to both steps.
 * Both return true only when the workbook was written without a jxl or IO exception.
 */
package com.jalnovia.yjreport.yjreport.gj.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.ReportCondHelp;
import com.jalnovia.yjreport.yjreport.bean.Reports;
import com.jalnovia.yjreport.yjreport.service.RptCondService;
import com.jalnovia.yjreport.yjreport.util.ReportDigesterForGJ;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import jxl.read.biff.BiffException;
import jxl.write.WriteException;

public class DownloadExcel
{
  
  /**
   * Any exception while reading the report definition or building the helper returns false before
   * anything is written to out.
   */
  public boolean downLoad(String reportNo,String date,OutputStream out)
  {
     
    boolean result=false;
    
    long start = System.currentTimeMillis();
    
    Reports rpts=null;
    ReportCondHelp helper=null;
    Report currReport=null;
    
    //读取报表信息
    try{
      
      rpts=ReportDigesterForGJ.digesterObjects();
      currReport=rpts.getReport(reportNo);
      //构造报表查询条件辅助类
      helper=RptCondService.genReportCond(currReport);
    }
    catch(Exception e){
      System.out.println("××××读取报表信息错误××××");
      e.printStackTrace();
      return result;
    }
    
    long afterReport = System.currentTimeMillis();
    // Elapsed milliseconds are split into whole seconds and the remainder, so 2345 ms prints as 2
    // seconds and 345 milliseconds.
    System.out.println("下载前，读取报表信息，耗费时间为："+ (afterReport - start) / 1000+"秒"+((afterReport - start) % 1000)+"毫秒");

    //定义result和excel生成方法接口
    IResultMaker resultMaker=null;
    // The pair is chosen below from getRptFmtType: "2" has its own result maker, while "1", "3"
    // and "4" share ResultMakerForTypes and differ only in the Excel maker that lays out the
    // sheet.
    IExcelMaker excelMaker=null;

    //根据不同报表样式类型使用不同的result生成方法和excel生成方法
    if("2".equals(currReport.getRptFmtType())){
      resultMaker=new ResultMakerForType2();
      excelMaker=new ExcelMakerForType2();
    } 
    else if("1".equals(currReport.getRptFmtType())){
      resultMaker=new ResultMakerForTypes();
      excelMaker=new ExcelMakerForType1();
    }
    else if("3".equals(currReport.getRptFmtType())){
      resultMaker=new ResultMakerForTypes();
      excelMaker=new ExcelMakerForType3();
    }
    else if("4".equals(currReport.getRptFmtType())){
      resultMaker=new ResultMakerForTypes();
      excelMaker=new ExcelMakerForType4();
    }
    
    //生成对应报表类型的结果数据
    HashMap resultMap=resultMaker.getResult(currReport,helper,date);
    long readData = System.currentTimeMillis();
    System.out.println("读取数据，耗费时间为："+ (readData - afterReport) / 1000+"秒"+((readData - afterReport) % 1000)+"毫秒");

    //生成填充的excel文件
    String excelModelFilePath = YJReportConstant.GWHOME + "/ExcelM/"+reportNo+".xls";
    // The template is read from GWHOME/ExcelM/ with the report number as file name, e.g. report
    // GJ001 uses ExcelM/GJ001.xls; the filled copy goes to out, not to disk.
    File sourceFile = new File(excelModelFilePath);
    
    try
    {
      excelMaker.generateFile(sourceFile , out , resultMap , helper,date); 
      long downFile = System.currentTimeMillis();
      System.out.println("下载文件，耗费时间为："+ (downFile - readData) / 1000+"秒"+((downFile - readData) % 1000)+"毫秒");
      // Reached only when generateFile returned normally; each of the three checked exceptions is
      // printed and leaves result false.
      result=true;
    }
    catch (BiffException e)
    {
      e.printStackTrace();
    }
    catch (WriteException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    
    return result;
  }
  
  /**
   * Same flow as downLoad but without timing and fixed to format type 1, with brand passed on to
   * getResult and to the six-argument generateFile.
   */
  public boolean downLoadForMK007(String reportNo,String date,OutputStream out,String brand)
  {
     
    boolean result=false;
    
    Reports rpts=null;
    ReportCondHelp helper=null;
    Report currReport=null;
    
    //读取报表信息
    try{
      
      rpts=ReportDigesterForGJ.digesterObjects();
      currReport=rpts.getReport(reportNo);
      //构造报表查询条件辅助类
      helper=RptCondService.genReportCond(currReport);
    }
    catch(Exception e){
      System.out.println("下载MK007错误");
      e.printStackTrace();
      return result;
    }
    
    //定义result和excel生成方法接口
    ResultMakerForTypes resultMaker=null;
    ExcelMakerForType1 excelMaker=null;
    
    resultMaker=new ResultMakerForTypes();
    excelMaker=new ExcelMakerForType1();
    
    //生成结果数据
    HashMap resultMap=resultMaker.getResult(currReport,helper,date,brand);

    //生成填充的excel文件
    String excelModelFilePath = YJReportConstant.GWHOME + "/ExcelM/"+reportNo+".xls";
    File sourceFile = new File(excelModelFilePath);
    
    try
    {
      excelMaker.generateFile(sourceFile , out , resultMap , helper,date,brand); 
      result=true;
    }
    catch (BiffException e)
    {
      e.printStackTrace();
    }
    catch (WriteException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    
    return result;
  }
}
