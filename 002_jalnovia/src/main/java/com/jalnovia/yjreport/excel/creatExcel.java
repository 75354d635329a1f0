/*
 * Builds a SQL query against a report content table whose name ends with the caller's date suffix.
 * It passes that query, the report code, the template path GWHOME/ExcelM/<code>.xls, a title and
 * the caller's stream to readExcelData.getsql, whose boolean becomes the result. One cExcel
 * overload filters by brand. The other looks the report up through ReportDigester and picks either
 * the content table or the dimension table. Both reject a suffix that is not purely letters,
 * digits or underscores, and both turn exceptions into false. main drives the second overload with
 * file streams from ops.
 */
package com.jalnovia.yjreport.excel;

import com.jalnovia.yjreport.YJReportConstant;
import com.jalnovia.yjreport.bean.Report;
import com.jalnovia.yjreport.bean.Reports;
import com.jalnovia.yjreport.util.ReportDigester;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class creatExcel {
    /**
     * Reached only through GetOutputStream and SettOutputStream. The cExcel methods write to the
     * stream passed to them instead.
     */
    public OutputStream oos = null;

    public creatExcel() {

    }
    public OutputStream GetOutputStream(){
      return oos;
    }
    public void SettOutputStream(OutputStream oss){
      oos = oss;
    }
    /**
     * Brand export: filters on report code and brand code, and adds the brand's display name to
     * the title.
     */
    public boolean cExcel(String dateS, String repNS, String repBRD,String repHS,OutputStream os) {
        boolean ED = false;
        // The suffix is concatenated into the table name, so it must match the pattern. For
        // example, 200609 gives stat_rep_content_200609, while 2006-09 returns false before any
        // query is built.
        if (dateS == null || !dateS.matches("[A-Za-z0-9_]+")) {
          return false;
        }
        String  ExcelModelFilePath=YJReportConstant.GWHOME+"/ExcelM/"+repNS+".xls";
        String sql_q = "";
        //执行固定sql并输出结果,指定excel的Sheet模板名，和模板所在的位置，运行结果写入指定的输出流
        if (repNS.equals(
                "MK007")) {
            // MK007 alone joins the province reference table, orders by the province code and
            // leaves out one province id. Every other code reads the content table directly,
            // ordered by brand, province and indicator code.
            sql_q = sql_q + "select a.op_time, b.cmcc_prov_prvd_id, a.brand_id, a.zb_value, a.rep_no, a.zb_code "
                    + " from aibview.stat_rep_content_" + dateS +
                    " a ,aippara.ref_dm_cmcc_all_prov_prvd_cd b  "
                    + "where a.rep_no = '" +
                    repNS.replaceAll("'", "''") + "' " +
                    "   and brand_id = '" + repBRD.replaceAll("'", "''") + "' " +
                    "and  b.cmcc_prov_prvd_id<>'30100' and a.prov_id =  b.cmcc_prov_prvd_id " +
                    " order by a.brand_id,b.cmcc_prov_prvd_cd,a.zb_code;";
        }else{
          // Single quotes in the codes are doubled, so a value such as O'K stays inside the SQL
          // literal as O''K.
          sql_q = sql_q +
                    "select * from aibview.stat_rep_content_" + dateS +
                    " where rep_no = '" +
                    repNS.replaceAll("'", "''") + "' " +
                    "   and brand_id = '" + repBRD.replaceAll("'", "''") + "' " +
                    "order by brand_id,prov_id,zb_code;";
        }
        readExcelData kk = new readExcelData();
        try {
          // The title gets the brand label from REP_BRAND_MAP. An unmapped brand appends the text
          // null.
          repHS = repHS + " 品牌:"+ YJReportConstant.REP_BRAND_MAP.get(repBRD);
          // Exceptions from getsql are printed and reported as false.
          ED = kk.getsql(sql_q, repNS, ExcelModelFilePath,os,repHS);
        } catch (Exception ex) {
          System.out.println(ex.toString());
          return false;
        }
        // ED = true:成功 否则不成功
        return ED;
    }
    /**
     * Export without a brand filter, driven by the report's configured format type.
     */
    public boolean cExcel(String dateS, String repNS,String repHS,OutputStream os) {
        boolean ED = false;
        if (dateS == null || !dateS.matches("[A-Za-z0-9_]+")) {
          return false;
        }
      Reports rpts = null;
      ReportDigester rd = new ReportDigester();
      try {
        // Report definitions are loaded again on every call, and a load failure returns false.
        rpts = rd.digesterObjects();
      } catch (Exception ex1) {
        System.out.println(ex1.toString());
        return false;
      }
      Report report = rpts.getReport(repNS);
      // Format type 2 is read from stat_dimrep_content_ in the else branch, ordered by province,
      // indicator code and serial number. Every other type uses stat_rep_content_.
      if(!report.getRptFmtType().equals("2")){
        String  ExcelModelFilePath=YJReportConstant.GWHOME+"/ExcelM/"+repNS+".xls";
        String sql_q = "";
        //執行固定sql並輸出結果,指定excel的Sheet模板名，和模板所在的位置，運行結果寫入指定的輸出流
        String data = dateS;
        // Codes other than GP001 take every row of that code for the suffix.
        if(!repNS.equals("GP001")){
          sql_q = sql_q +
                    "select * from aibview.stat_rep_content_" + data +
                    " where rep_no = '" +
                    repNS + "' " +
                    "   order by brand_id,prov_id,zb_code;";
        }else{
          //月份轉換成季度
          if(data.substring(4).equals("01")){
            // For GP001, a suffix whose month part is 01 to 04 is read as a quarter number and
            // rewritten to that quarter's last month. For example, 200602 becomes 200606, and
            // because the checks are chained, 200603 becomes 200609.
            data = data.substring(0,4)+"03";
          }else if(data.substring(4).equals("02")){
            data = data.substring(0,4)+"06";
          }else if(data.substring(4).equals("03")){
            data = data.substring(0,4)+"09";
          }else if(data.substring(4).equals("04")){
            data = data.substring(0,4)+"12";
          }
          // Only quarter-end suffixes get province-first ordering and the 季度 title suffix. Other
          // months, such as 200605, query without ORDER BY and keep the title unchanged.
          if(data.substring(4).equals("03") || data.substring(4).equals("06") || data.substring(4).equals("09") || data.substring(4).equals("12")){
            sql_q = sql_q +
                      "select * from aibview.stat_rep_content_" + data +
                      " where rep_no = '" +
                      repNS + "' " +
                      "   ";
            sql_q = sql_q + "order by prov_id,brand_id,zb_code;";
            repHS = repHS + "季度";
          }else{
            sql_q = sql_q +
                    "select * from aibview.stat_rep_content_" + data +
                    " where rep_no = '" +
                    "GP001" + "' " +
                    "   ";
          }
        }
        readExcelData kk = new readExcelData();
        try {
          ED = kk.getsql(sql_q,repNS,ExcelModelFilePath,os,repHS);
        } catch (Exception ex) {
          System.out.println(ex.toString());
          return false;
        }
      }else{
        //维度表的处理
              String  ExcelModelFilePath=YJReportConstant.GWHOME+"/ExcelM/"+repNS+".xls";
              String sql_q = "";
              //執行固定sql並輸出結果,指定excel的Sheet模板名，和模板所在的位置，運行結果寫入指定的輸出流
              String data = dateS;
                // Dimension reports use the suffix as given, with no quarter rewriting.
                sql_q = sql_q +
                          "select * from aibview.stat_dimrep_content_" + data +
                          " where rep_no = '" +
                          repNS + "' " +
                          "   ";
                sql_q = sql_q + "order by prov_id,zb_code,zb_serno;";
              readExcelData kk = new readExcelData();
              try {
                ED = kk.getsql(sql_q,repNS,ExcelModelFilePath,os,repHS);
              } catch (Exception ex) {
                System.out.println(ex.toString());
                return false;
              }
      }

        // ED = true:成功 否则不成功
        return ED;
    }
    /**
     * Exports a fixed list of report codes for 200609 through the overload without a brand, each
     * to a local file from ops. The results in bb are not inspected.
     */
    public static void main(String[] args) throws IOException {
        //测试入口，硬编码的本地输出目录
      creatExcel cc = new creatExcel();
      String data = "200609";
      boolean bb = false;
      bb = cc.cExcel(data,"MK001",data+"MK001",cc.ops("MK001"));
      bb = cc.cExcel(data,"MK002",data+"MK002",cc.ops("MK002"));
      bb = cc.cExcel(data,"MK003",data+"MK003",cc.ops("MK003"));
      bb = cc.cExcel(data,"MK004",data+"MK004",cc.ops("MK004"));
      bb = cc.cExcel(data,"MK005",data+"MK005",cc.ops("MK005"));
      bb = cc.cExcel(data,"MK006",data+"MK006",cc.ops("MK006"));
      bb = cc.cExcel(data,"MK011",data+"MK011",cc.ops("MK011"));
      bb = cc.cExcel(data,"MK012",data+"MK012",cc.ops("MK012"));
      bb = cc.cExcel(data,"MK013",data+"MK013",cc.ops("MK013"));
      bb = cc.cExcel(data,"MK014",data+"MK014",cc.ops("MK014"));
      bb = cc.cExcel(data,"MK015",data+"MK015",cc.ops("MK015"));
      bb = cc.cExcel(data,"MK016",data+"MK016",cc.ops("MK016"));
      bb = cc.cExcel(data,"MK017",data+"MK017",cc.ops("MK017"));
      bb = cc.cExcel(data,"MK018",data+"MK018",cc.ops("MK018"));
      bb = cc.cExcel(data,"MK019",data+"MK019",cc.ops("MK019"));
      bb = cc.cExcel(data,"MK020",data+"MK020",cc.ops("MK020"));
      bb = cc.cExcel(data,"MK021",data+"MK021",cc.ops("MK021"));
      bb = cc.cExcel(data,"MK022",data+"MK022",cc.ops("MK022"));
      bb = cc.cExcel(data,"MK023",data+"MK023",cc.ops("MK023"));
      bb = cc.cExcel(data,"MK024",data+"MK024",cc.ops("MK024"));
      bb = cc.cExcel(data,"MK025",data+"MK025",cc.ops("MK025"));

      bb = cc.cExcel(data,"DA001",data+"DA001",cc.ops("DA001"));
      bb = cc.cExcel(data,"DA002",data+"DA002",cc.ops("DA002"));
      bb = cc.cExcel(data,"DA003",data+"DA003",cc.ops("DA003"));
      bb = cc.cExcel(data,"DA004",data+"DA004",cc.ops("DA004"));
      bb = cc.cExcel(data,"DA005",data+"DA005",cc.ops("DA005"));
      bb = cc.cExcel(data,"DA006",data+"DA006",cc.ops("DA006"));
      bb = cc.cExcel(data,"DA007",data+"DA007",cc.ops("DA007"));
      bb = cc.cExcel(data,"DA011",data+"DA011",cc.ops("DA011"));
      bb = cc.cExcel(data,"DA012",data+"DA012",cc.ops("DA012"));

      bb = cc.cExcel(data,"DA011",data+"DA011",cc.ops("DA011"));
      bb = cc.cExcel(data,"DA012",data+"DA012",cc.ops("DA012"));

      bb = cc.cExcel(data,"GP003",data+"GP003",cc.ops("GP003"));
      bb = cc.cExcel(data,"GP004",data+"GP004",cc.ops("GP004"));
      bb = cc.cExcel(data,"GP005",data+"GP005",cc.ops("GP005"));
      bb = cc.cExcel(data,"SM001",data+"SM001",cc.ops("SM001"));


    }
      public OutputStream ops(String rep_no) throws IOException{
        // createNewFile leaves an existing file in place and FileOutputStream then truncates it,
        // so each run overwrites that code's workbook. The directory must already exist, or an
        // IOException is thrown.
        String  ExcelTempFilePath="D:/proj_test/02_aibass_proj_test/yjReport/ExcelT/"+rep_no+".xls";
        File fileWrite = new File(ExcelTempFilePath);
        fileWrite.createNewFile();
        return new FileOutputStream(fileWrite);
      }

}
