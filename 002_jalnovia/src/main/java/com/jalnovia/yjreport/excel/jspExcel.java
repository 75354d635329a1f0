/*
 * Builds monthly Excel reports by pairing a template workbook under YJReportConstant.GWHOME/ExcelM
 * with rows read through ReadReportdata, then passing both, with the caller's OutputStream, to one
 * jspproduceExcel writer call. Every get method builds the template path and the "时间: " heading
 * from the month, loads its data, then writes. Single-list reports pass one ArrayList.
 * Per-province reports loop over the shared YJReportConstant.REP_PROVINCE_LIST, query each entry
 * and collect the lists in a HashMap keyed by prov_name before a single write. main drives a batch
 * run, with ops opening one output file per report number.
 */
package com.jalnovia.yjreport.excel;

import com.jalnovia.yjreport.YJReportConstant;
import com.jalnovia.yjreport.database.DBAccess;
import com.jalnovia.yjreport.jspreport.ReadReportdata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import jxl.write.WriteException;

/**
 * @ClassName jspExcel
 * @Description 帮助创建excel中间类
 */

public class jspExcel {
    

   
  /**创建一张Excel,报表号为CC001
   * @param mon  统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public boolean getCC001(String mon, OutputStream os){
    // RP and JPE are created fresh on every call and jspExcel declares no fields, so nothing is
    // carried over from one report to the next.
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CC001.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    ArrayList DaList = new ArrayList();
    // The List returned by the query is cast to ArrayList; if it were any other List
    // implementation the cast would throw ClassCastException before the template is touched.
    DaList = (ArrayList) RP.GetListCC001(mon);
    // The trailing numeric arguments are positional and specific to the CC001 template; CC002
    // passes the same ones except 47 in place of 48, so each call must stay matched to its own
    // .xls file.
    JPE.inputDataToSheet(ExcelModelFilePath,os,DaList,2,0,handS,5,4,48,96,1) ;
    // Only true is ever returned; any failure from the query or the writer leaves as an exception
    // instead of a false result.
    return true;
  } 
  
  /**创建一张Excel,报表号是CC002
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getCC002(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CC002.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    ArrayList DaList = new ArrayList();
    // Same flow as getCC002's sibling getCC001, but with no return value, so completion is the
    // only success signal.
    DaList = (ArrayList) RP.GetListCC002(mon);
    JPE.inputDataToSheet(ExcelModelFilePath,os,DaList,2,0,handS,5,4,47,96,1) ;
  }

   /**创建一张Excel,报表号是CC003
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getCC003(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    // prvMap maps prov_name to that province's row list; HashMap.put replaces on a repeated name,
    // so two entries with the same prov_name keep only the later list, and the map gives the
    // writer no ordering.
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CC003.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    //获得省份List

    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        // Each REP_PROVINCE_LIST element must be a HashMap holding prov_id and prov_name; a
        // missing key makes toString() throw NullPointerException.
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
        // The entry whose prov_id equals REP_PROVINCE_ALL is loaded by GetListCC003 with the month
        // alone, while every other province goes to GetListCC004 with its prov_id; both land in
        // the same map.
        if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
            DaList_prv = (ArrayList) RP.GetListCC003(mon);
            prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
        }
        else{
            DaList_prv = (ArrayList) RP.GetListCC004(mon,hMap.get("prov_id").toString());
            prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
        }
    }

    try {
        // A WriteException is printed and rethrown unchecked, so the caller sees that the sheet failed.
        JPE.inputDataToSheet_CC003(ExcelModelFilePath,os,prvMap,2,0,handS,5,0,0) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
        throw new RuntimeException(ex);
    }
  }

  /**创建一张Excel,报表号是CS001
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getCS001(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CS001.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    //获得省份List
    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
        // Unlike getCC003, every entry, including an all-province one if present, goes through the
        // same GetCS001 query with its prov_id.
        DaList_prv = (ArrayList) RP.GetCS001(mon,hMap.get("prov_id").toString());
        prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
    }
    try {
        // A WriteException is printed and not rethrown, so getCS001 returns normally even when the
        // sheet was not produced; unchecked exceptions still propagate.
        JPE.inputDataToSheet_prov(ExcelModelFilePath,os,prvMap,2,0,handS,5,2,7,3,1) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
    }
  }

  /**创建一张Excel,报表号是CS002
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getCS002(String mon, OutputStream os) throws SQLException {
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CS002.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    
    //打开数据库连接
    DBAccess DB = new DBAccess();
    // One connection serves every GetListCS002 call in the loop; getCS002 is the only generator
    // here that opens and passes its own JDBC connection.
    Connection cn = DB.getJdbcConn();
    
    try {
    // A query that throws ends the loop with prvMap partly filled; the exception skips the write
    // step entirely, so os receives nothing from this call.
    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
        DaList_prv = (ArrayList) RP.GetListCS002(mon,hMap.get("prov_id").toString(),cn);
        prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
    }
    } finally {
    // Closed once every province list is loaded or a query fails, since the write step below gets
    // no connection. An SQLException from close() propagates to the caller before anything is written to os.
    cn.close();
    }
    try {
        // Writes through the shared inputDataToSheet_prov writer, as CS001 does, with its own
        // numeric arguments; a WriteException is printed and the method still returns normally.
        JPE.inputDataToSheet_prov(ExcelModelFilePath,os,prvMap,2,0,handS,7,5,74,30,0) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
    }
  }

  /**创建一张Excel,报表号是CS003
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getCS003(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CS003.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    //获得省份List
    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
        // GetListCS003 is called once per REP_PROVINCE_LIST entry, so the number of database reads
        // grows with the province list.
        DaList_prv = (ArrayList) RP.GetListCS003(mon,hMap.get("prov_id").toString());
        prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
    }
    try {
        // As in getCS001, a WriteException is only printed, so the caller cannot tell a failed
        // write from a successful one.
        JPE.inputDataToSheet_prov(ExcelModelFilePath,os,prvMap,2,0,handS,6,3,32,21,0) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
    }
  }

/** 创建一张Excel报表号是CS004
 * @param mon 统计月份
 * @param os OutputStream
 */
  public  void getCS004(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CS004.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    //获得省份List

    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
        // Each province, all-province entry included, is read with GetListCS004 and its prov_id.
        DaList_prv = (ArrayList) RP.GetListCS004(mon,hMap.get("prov_id").toString());
        prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
    }
    try {
        // Same writer and failure handling as getCS003; only the template name, query and numeric
        // arguments differ.
        JPE.inputDataToSheet_prov(ExcelModelFilePath,os,prvMap,2,0,handS,5,3,22,12,1) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
    }
  }

  /**创建一张Excel,报表号是CS005
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getCS005(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CS005.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    //获得省份List
    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
        DaList_prv = (ArrayList) RP.GetListCS005(mon,hMap.get("prov_id").toString());
        // GetListCS005 supplies the per-province lists; map keys follow prov_name, so duplicate
        // names collapse as in getCC003.
        prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
    }
    try {
        // A WriteException is printed and swallowed here as well.
        JPE.inputDataToSheet_prov(ExcelModelFilePath,os,prvMap,2,0,handS,6,4,57,15,1) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
    }
  }

  /**创建一张Excel,报表号是CS006
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getCS006(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CS006.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    //获得省份List

    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
        // Per-province lists come from GetListCS006, one query per entry.
        DaList_prv = (ArrayList) RP.GetListCS006(mon,hMap.get("prov_id").toString());
        prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
    }
    try {
        // CS006 and CS007 pass the same numeric arguments apart from 31 versus 53, so each
        // template must line up with its own values.
        JPE.inputDataToSheet_prov(ExcelModelFilePath,os,prvMap,2,0,handS,5,4,31,3,1) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
    }
  }

  /**创建一张Excel,报表号是CS007
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getCS007(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CS007.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    //获得省份List

    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
        // Per-province lists come from GetListCS007.
        DaList_prv = (ArrayList) RP.GetListCS007(mon,hMap.get("prov_id").toString());
        prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
    }
    try {
        // WriteException is printed and not rethrown.
        JPE.inputDataToSheet_prov(ExcelModelFilePath,os,prvMap,2,0,handS,5,4,53,3,1) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
    }
  }

  /**创建一张Excel,报表号是CS008
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getCS008(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CS008.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    //获得省份List

    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
        // Per-province lists come from GetListCS008, keyed by prov_name.
        DaList_prv = (ArrayList) RP.GetListCS008(mon,hMap.get("prov_id").toString());
        prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
    }
    try {
        // Same inputDataToSheet_prov path and swallowed WriteException as the other CS reports.
        JPE.inputDataToSheet_prov(ExcelModelFilePath,os,prvMap,2,0,handS,5,3,13,21,1) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
    }
  }

  /**创建一张Excel,报表号是CS009
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getCS009(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/CS009.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    //获得省份List
    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);

        // Like getCC003, the all-province entry and the single provinces take different queries,
        // but here both receive prov_id: GetListCS009 for the REP_PROVINCE_ALL entry, GetListCS010
        // for the rest.
        if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
            DaList_prv = (ArrayList) RP.GetListCS009(mon,hMap.get("prov_id").toString());
            prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
        }
        else{
            DaList_prv = (ArrayList) RP.GetListCS010(mon,hMap.get("prov_id").toString());
            prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
        }

     }
    try {
        // Uses the dedicated inputDataToSheet_CS009 writer rather than the shared _prov writer,
        // and, as in getCC003, wraps a WriteException in RuntimeException, so a batch run in main
        // stops here.
        JPE.inputDataToSheet_CS009(ExcelModelFilePath,os,prvMap,2,0,handS,5,0,0) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
        throw new RuntimeException(ex);
    }
  }

  /**创建一张Excel,报表号是DA010
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getDA010(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/DA010.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    ArrayList DaList = new ArrayList();
    // The List from GetListDA010 is cast to ArrayList, so another List implementation would throw
    // ClassCastException.
    DaList = (ArrayList) RP.GetListDA010(mon);
    // DA010 and DA013 pass identical numeric arguments but call separate writers; neither method
    // catches anything, so writer exceptions reach the caller unchanged.
    JPE.inputDataToSheet_DA010(ExcelModelFilePath,os,DaList,2,0,handS,5,2,52,32,1) ;
  }

  /**创建一张Excel,报表号是DA013
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getDA013(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/DA013.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    ArrayList DaList = new ArrayList();
    // GetListDA013 takes only the month, so this report has no per-province split.
    DaList = (ArrayList) RP.GetListDA013(mon);
    JPE.inputDataToSheet_DA013(ExcelModelFilePath,os,DaList,2,0,handS,5,2,52,32,1) ;
  }

  /**创建一张Excel,报表号是MK013
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getMK013(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    HashMap prvMap = new HashMap();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/MK013.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    //获得省份List
    for(int i=0;i<YJReportConstant.REP_PROVINCE_LIST.size();i++){
        ArrayList DaList_prv = new ArrayList();
        HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
        // MK013 follows the per-province pattern: one GetListMK013 call per REP_PROVINCE_LIST
        // entry, collected by prov_name.
        DaList_prv = (ArrayList) RP.GetListMK013(mon,hMap.get("prov_id").toString());
        prvMap.put(hMap.get("prov_name").toString(), DaList_prv);
    }
    try {
        // A WriteException is printed and the method returns normally.
        JPE.inputDataToSheet_prov(ExcelModelFilePath,os,prvMap,2,0,handS,6,2,24,26,1) ;
    } catch (WriteException ex) {
        ex.printStackTrace();
    }
  }

  /**创建一张Excel,报表号是MK026
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getMK026(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/MK026.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    ArrayList DaList = new ArrayList();
    // MK026 and MK027 differ only in template name and query method; their numeric arguments are
    // identical.
    DaList = (ArrayList) RP.GetListMK026(mon);
    JPE.inputDataToSheet(ExcelModelFilePath,os,DaList,2,0,handS,4,2,20,32,1) ;
  }

  /**创建一张Excel,报表号是MK027
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getMK027(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/MK027.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    ArrayList DaList = new ArrayList();
    DaList = (ArrayList) RP.GetListMK027(mon);
    // Uses the plain inputDataToSheet writer, like getCC001 and getCC002, with one flat list for
    // the month.
    JPE.inputDataToSheet(ExcelModelFilePath,os,DaList,2,0,handS,4,2,20,32,1) ;
  }

  /**创建一张Excel,报表号是SD001
   * @param mon 统计月份
   * @param os  生成的EXCEL文件输出流
   */
  public  void getSD001(String mon, OutputStream os){
    ReadReportdata RP = new ReadReportdata();
    jspproduceExcel JPE = new jspproduceExcel();
    //模版所在路径
    String ExcelModelFilePath= new  StringBuffer().append ( YJReportConstant.GWHOME).append("/ExcelM/SD001.xls").toString() ;
    //表头
    String  handS = new  StringBuffer().append("时间: ").append(mon).toString() ;
    ArrayList DaList = new ArrayList();
    DaList = (ArrayList) RP.GetListSD001(mon);
    // SD001 is a single-list report written through the plain inputDataToSheet writer with its own
    // numeric arguments.
    JPE.inputDataToSheet(ExcelModelFilePath,os,DaList,2,0,handS,4,3,102,32,1) ;
  }
  
  /**
   * Runs a batch of generators for one fixed month string, each writing to a file opened by ops
   * for its report number. An IOException from an ops call outside the try, or a RuntimeException
   * from getCC003 or getCS009, ends the run and skips every report after it.
   */
  public static void main(String[] args) throws IOException {
      jspExcel cc = new jspExcel();
      String data = "200609";
      // The argument cc.ops("DA013") is evaluated before getDA013 runs, so the output file is
      // created or truncated even if the generator then fails.
      cc.getDA013(data,cc.ops("DA013"));
      cc.getCC001(data,cc.ops("CC001"));
      cc.getCC002(data,cc.ops("CC002"));
      cc.getCC003(data,cc.ops("CC003"));
      cc.getCS001(data,cc.ops("CS001"));
      // getCS002 is the only generator that declares SQLException. This try also covers the
      // IOException from ops for CS002. Both are printed, and the later reports still
      // run.
      try {
        cc.getCS002(data,cc.ops("CS002"));
    } catch (IOException ex) {
        ex.printStackTrace();
    } catch (SQLException ex) {
        ex.printStackTrace();
    }
      cc.getCS003(data,cc.ops("CS003"));
      cc.getCS005(data,cc.ops("CS005"));
      cc.getCS006(data,cc.ops("CS006"));
      cc.getCS007(data,cc.ops("CS007"));
      cc.getCS008(data,cc.ops("CS008"));
      cc.getCS009(data,cc.ops("CS009"));
      cc.getMK026(data,cc.ops("MK026"));
      cc.getMK027(data,cc.ops("MK027"));
  }
  /**
   * Returns a stream on <fixed directory>/<rep_no>.xls, so each report number maps to one file
   * that a rerun overwrites.
   */
  public OutputStream ops(String rep_no)throws IOException{
      //生成的EXCEL文件路径
      String ExcelTempFilePath = new StringBuffer().append("D:/proj_dev/02_aibass_proj_test/yjReport/ExcelT/").append(rep_no).append ( ".xls").toString() ;
      File fileWrite = new File(ExcelTempFilePath);
      // createNewFile returns false without error when the file already exists, and the
      // FileOutputStream constructor then truncates it; a missing parent directory makes
      // createNewFile throw IOException instead.
      fileWrite.createNewFile();
      // The stream is not closed here; closing it is left to whoever receives it.
      return new FileOutputStream(fileWrite);
  }
}
