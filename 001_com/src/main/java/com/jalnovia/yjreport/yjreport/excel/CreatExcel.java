/*
 * Builds Excel reports by choosing a template under GWHOME/ExcelM and an SQL query over per-period
 * content tables, then passing both to ReadExcelData.getsql along with the caller's output stream
 * and header text. The four-argument and province overloads of cExcel first load the report
 * catalogue through ReportDigester and branch on the report's format type. The brand overload
 * skips the catalogue and always uses the MK007_brand template, and the four-argument overload
 * sends MK007 to it with REP_BRAND_ALL. The ops helpers create the .xls file and open the stream
 * that callers pass in as os, and main runs twelve months for each brand through them.
 */
package com.jalnovia.yjreport.yjreport.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.Reports;
import com.jalnovia.yjreport.yjreport.util.ReportDigester;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CreatExcel{

    /**
     * Read and written only through GetOutputStream and SettOutputStream; every cExcel overload
     * writes to its own os parameter instead.
     */
    public OutputStream oos = null;

    /**
     * Method cExcel
     *
     * @param dateS  日期
     * @param repNS  报表标示
     * @param repHS  报表期头
     * @param os   输出流
     *
     * @return boolean 执行成功标识
     *
     */
    public boolean cExcel(String dateS,String repNS,String repHS,OutputStream os){
        // dateS is spliced directly into a table name such as aibview.stat_rep_content_200601, so
        // null or any character other than a letter, digit or underscore ends the call with false
        // before any lookup.
        if(dateS==null || !dateS.matches("[A-Za-z0-9_]+")) return false;
        // MK007 is always handled by the brand overload with every brand, so it never reaches the
        // catalogue lookup; e.g. ("200601","MK007",h,os) becomes
        // cExcel("200601","MK007",REP_BRAND_ALL,h,os).
        if(repNS.equals("MK007")) return cExcel(dateS,repNS,YJReportConstant.REP_BRAND_ALL,repHS,os);
        boolean ED = false;
        
       	Reports rpts = null;
       	ReportDigester rd = new ReportDigester();
       	// If the catalogue cannot be read, the error is printed and false is returned, so no query
       	// runs.
       	try {		
       		rpts = rd.digesterObjects();	
       	} catch (Exception e) {
       		System.out.println(e.toString());
       		return false;

       	}     
       	Report report = rpts.getReport(repNS);
       	// Format type "2" selects the dimension layout read from stat_dimrep_content_; every other
       	// value reads stat_rep_content_, and both use the template named after the report number.
       	if(!report.getRptFmtType().equals("2")){
       		 
       	 	String ExcelModelFilePath = YJReportConstant.GWHOME + "/ExcelM/"+repNS+".xls";           	

            String sql_q = "";

            // Only GP001 gets quarter handling; every other report reads all its rows for the
            // period, ordered by brand, province and indicator code.
            if(!repNS.equals("GP001")){
                sql_q += "select * from aibview.stat_rep_content_"+dateS+" where rep_no = '"+repNS+"'    order by brand_id,prov_id,zb_code;";
            }else{
                //季度编号01~04换算为季末月份
                if(dateS.substring(4).equals("01")){
                    // GP001 takes a quarter number 01 to 04 after a four-character year and
                    // rewrites it to the quarter's closing month, e.g. "200602" becomes "200606";
                    // substring(4) needs dateS to have at least four characters, and the resulting
                    // exception is thrown outside any try.
                    dateS = dateS.substring(0,4)+"03";
                }else if(dateS.substring(4).equals("02")){
                    dateS = dateS.substring(0,4)+"06";
                }else if(dateS.substring(4).equals("03")){
                    dateS = dateS.substring(0,4)+"09";
                }else if(dateS.substring(4).equals("04")){
                    dateS = dateS.substring(0,4)+"12";
                }
                
                // After the rewrite, a closing-month suffix selects the quarterly query ordered by
                // province first and adds the quarter suffix to the header; any other suffix falls
                // through to a plain GP001 query with no ORDER BY.
                if(dateS.substring(4).equals("03")||dateS.substring(4).equals("06")||dateS.substring(4).equals("09")||
                        dateS.substring(4).equals("12")){//如果是季度报表
                    
                    sql_q += "select * from aibview.stat_rep_content_"+dateS+" where rep_no = '"+repNS+"'    ";
                    sql_q += "order by prov_id,brand_id,zb_code;";
                    
                    //报表期头
                    repHS += "季度";
                    
                }else{//如果不是季度
                    
                    //查询指标值的SQL语句
                    sql_q += "select * from aibview.stat_rep_content_"+dateS+" where rep_no = 'GP001'    ";
                }            
            }
            
            ReadExcelData kk = new ReadExcelData();
            try{
                // getsql receives the query, report number, template path, the caller's stream and
                // the possibly extended header; its boolean becomes the method's result, and any
                // exception it throws is printed and turned into false.
                ED =  kk.getsql(sql_q,repNS,ExcelModelFilePath,os,repHS);
            }catch(Exception ex){
                System.out.println(ex.toString());
                return false;
            }

       	}else{//维度表
       		
	       	String ExcelModelFilePath = YJReportConstant.GWHOME + "/ExcelM/"+repNS+".xls";  
	       
	       	String sql_q = "";
	       	
	       	// Dimension rows are ordered by province, indicator code and serial number, keeping
	       	// the rows of one indicator together within a province.
	       	sql_q += "select * from aibview.stat_dimrep_content_"+dateS+" where rep_no = '"+repNS+"'  ";
	       	sql_q += "order by prov_id,zb_code,zb_serno;";
	       		
	       	ReadExcelData kk = new ReadExcelData();
	       	try{
	       		ED =  kk.getsql(sql_q,repNS,ExcelModelFilePath,os,repHS);
	       	}catch(Exception ex){
	           System.out.println(ex.toString());
	           return false;
	       	}
       	} 
  
        return ED;
    }
    
    //维度表按省份输出
    public boolean cExcel(String dateS,String repNS,String repHS,OutputStream os, String province){
        // Follows the same flow as the four-argument overload, except that MK007 is not redirected
        // and province reaches getsql only on the dimension path; for other format types it is
        // ignored.
        if(dateS==null || !dateS.matches("[A-Za-z0-9_]+")) return false;
        boolean ED = false;
        
       	Reports rpts = null;
       	ReportDigester rd = new ReportDigester();
       	try {		
       		rpts = rd.digesterObjects();	
       	} catch (Exception e) {
       		System.out.println(e.toString());
       		return false;

       	}     
       	Report report = rpts.getReport(repNS);
       	if(!report.getRptFmtType().equals("2")){
       		
           		String ExcelModelFilePath = YJReportConstant.GWHOME + "/ExcelM/"+repNS+".xls";           

                String sql_q = "";

                if(!repNS.equals("GP001")){
                    sql_q += "select * from aibview.stat_rep_content_"+dateS+" where rep_no = '"+repNS+"'    order by brand_id,prov_id,zb_code;";
                }else{
                    //季度编号01~04换算为季末月份
                    if(dateS.substring(4).equals("01")){
                        dateS = dateS.substring(0,4)+"03";
                    }else if(dateS.substring(4).equals("02")){
                        dateS = dateS.substring(0,4)+"06";
                    }else if(dateS.substring(4).equals("03")){
                        dateS = dateS.substring(0,4)+"09";
                    }else if(dateS.substring(4).equals("04")){
                        dateS = dateS.substring(0,4)+"12";
                    }
                    
                    if(dateS.substring(4).equals("03")||dateS.substring(4).equals("06")||dateS.substring(4).equals("09")||
                            dateS.substring(4).equals("12")){//如果是季度报表
                        
                        sql_q += "select * from aibview.stat_rep_content_"+dateS+" where rep_no = '"+repNS+"'    ";
                        sql_q += "order by prov_id,brand_id,zb_code;";
                        
                        //报表期头
                        repHS += "季度";
                        
                    }else{//如果不是季度
                        
                        //查询指标值的SQL语句
                        sql_q += "select * from aibview.stat_rep_content_"+dateS+" where rep_no = 'GP001'    ";
                    }            
                }
                
                ReadExcelData kk = new ReadExcelData();
                try{
                    ED =  kk.getsql(sql_q,repNS,ExcelModelFilePath,os,repHS);
                }catch(Exception ex){
                    System.out.println(ex.toString());
                    return false;
                }
        	      		
       	}else{//维度表
       		
	       	String ExcelModelFilePath = YJReportConstant.GWHOME + "/ExcelM/"+repNS+".xls";  
	       
	       	String sql_q = "";
	       	
	       	sql_q += "select * from aibview.stat_dimrep_content_"+dateS+" where rep_no = '"+repNS+"'   ";
	       	sql_q += "order by prov_id,zb_code,zb_serno;";
	       		
	       	ReadExcelData kk = new ReadExcelData();
	       	try{
	       		// Only this call passes province, so narrowing the output to one province depends
	       		// on the six-argument getsql.
	       		ED =  kk.getsql(sql_q,repNS,ExcelModelFilePath,os,repHS,province);
	       	}catch(Exception ex){
	           System.out.println(ex.toString());
	           return false;
	       	}
       	}        
        return ED;
    }    

    public OutputStream GetOutputStream(){
        return oos;
    }

    public void SettOutputStream(OutputStream oss){
        oos = oss;
    }
 
    /**
     * Builds a brand-filtered report without consulting the report catalogue, so format type and
     * the GP001 quarter rewrite play no part, and the template is MK007_brand.xls whatever repNS
     * is.
     */
    public boolean cExcel(String dateS,String repNS,String repBRD,String repHS,OutputStream os){
        if(dateS==null || !dateS.matches("[A-Za-z0-9_]+")) return false;
        boolean ED = false;
        
        String ExcelModelFilePath = YJReportConstant.GWHOME + "/ExcelM/MK007_brand.xls";   //模板文件的路径
        
        String sql_q = "";
 
        if(repNS.equals("MK007")){
            // 跨表查询
            sql_q += "select a.op_time, b.cmcc_prov_prvd_id, a.brand_id, a.zb_value, a.rep_no, a.zb_code ";
            sql_q += " from aibview.stat_rep_content_"+dateS+" a ";
            sql_q += ",aippara.ref_dm_cmcc_all_prov_prvd_cd b ";
            // Single quotes in repNS and repBRD are doubled so each value stays inside its SQL
            // string literal, e.g. a brand O'X becomes 'O''X'.
            sql_q += " where a.rep_no = '"+repNS.replaceAll("'", "''")+"'    ";
            sql_q += "and brand_id = '"+repBRD.replaceAll("'", "''")+"' ";
            sql_q += "and  b.cmcc_prov_prvd_id<>'30100' ";
            sql_q += "and a.prov_id =  b.cmcc_prov_prvd_id ";
            sql_q += " order by a.brand_id,b.cmcc_prov_prvd_cd,a.zb_code;";
        }else{
            sql_q += "select * from aibview.stat_rep_content_"+dateS+" where rep_no = '"+repNS.replaceAll("'", "''")+"'    ";
            sql_q += "and brand_id = '"+repBRD.replaceAll("'", "''")+"' ";
            sql_q += "order by brand_id,prov_id,zb_code;";
        }

        ReadExcelData kk = new ReadExcelData();
        try{
            // Appending to repHS rebinds only this method's parameter, so the caller's header
            // string is unchanged; the brand name comes from REP_BRAND_MAP keyed by the brand
            // code.
            repHS += " 品牌:"+YJReportConstant.REP_BRAND_MAP.get(repBRD);
            ED =  kk.getsql(sql_q,repNS,ExcelModelFilePath,os,repHS);
        }catch(Exception ex){
            System.out.println(ex.toString());
            return false;
        }

        return ED;
    }

    /**
     * Opens file_path/rep_no.xls for writing; mkdir makes only the last directory level, so if a
     * parent is missing the directory stays absent and createNewFile throws IOException.
     */
    public OutputStream ops(String rep_no,String file_path) throws IOException
    {
        String ExcelTempFilePath = file_path+"/"+rep_no+".xls";
        File filePath = new File(file_path);
        if(!filePath.exists())
        {
            filePath.mkdir();
            
        }        
        File fileWrite = new File(ExcelTempFilePath);
        // createNewFile returns false for an existing file and the FileOutputStream then truncates
        // it, so a rerun overwrites the earlier report; the caller owns the returned stream and
        // must close it.
        fileWrite.createNewFile();
        return new FileOutputStream(fileWrite);
    }

    public OutputStream ops(String rep_no) throws IOException
    {
        // This overload writes into a fixed directory that it never creates, so the directory must
        // already exist or createNewFile throws IOException.
        String ExcelTempFilePath = "D:/proj_demo/02_aibass_proj_test/yjReport/ExcelT/"+rep_no+".xls";
        
        File fileWrite = new File(ExcelTempFilePath);
        fileWrite.createNewFile();
        return new FileOutputStream(fileWrite);
       
    }

    /**
     * Runs the MK007 brand report for each month of one year across four brand values, opening one
     * output file per date and brand.
     */
    public static void main(String[] args) throws IOException
    {

        CreatExcel cc = new CreatExcel();
        
        String data = null;
        boolean bb;

        
        data = "200601"; 
        
        // Built once before the runs; the brand suffix cExcel adds to its own copy does not
        // accumulate here between calls because strings are immutable.
        String hands = "日期: "+data; //报表期头
        
            String brand = YJReportConstant.REP_BRAND_ALL;
            // Each call's result in bb is overwritten by the next call, and an IOException from
            // ops ends main at that call.
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
 

            data = "200602"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200603"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200604"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200605"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200606"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200607"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200608"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200609"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200610"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200611"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200612"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            

            data = "200601"; 
            brand = "1";
            // The file name joins prefix, date and brand, e.g. "MK007" + "200601" + "1" gives
            // MK0072006011.xls.
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));

            data = "200602"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200603"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200604"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200605"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200606"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200607"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200608"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200609"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200610"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200611"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));
            data = "200612"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK007"+data+brand));

            data = "200601"; 
            brand = "2";
            // Files for brands "2" and "3" carry the MK001 prefix, e.g. MK0012006012.xls, while
            // the query still runs MK007.
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));

            data = "200602"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200603"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200604"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200605"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200606"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200607"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200608"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200609"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200610"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200611"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200612"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            

            data = "200601"; 
            brand = "3";
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));

            data = "200602"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200603"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200604"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200605"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200606"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200607"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200608"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200609"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200610"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200611"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));
            data = "200612"; 
            bb = cc.cExcel(data,"MK007",brand,hands,cc.ops("MK001"+data+brand));


        
    }

}
