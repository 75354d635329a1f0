/*
 * Loads province ids and per-service counts from the database and writes them into copies of an
 * Excel template with jxl. Each sheet method opens sourceFile read-only, makes a writable copy at
 * desFile, edits sheet 0 rows 2 to 33 and sheet 1 rows 2 to 176 (only sheet 0 in replaceProv_id),
 * then writes the copy. In those sheets, column 0 holds a service code and row 1 holds a province
 * id in each of columns 2 to 32. getBusinessDatas builds the nested map that fillBusinessData
 * reads, and fillProvID zeroes the same cell block beforehand.
 */
package com.jalnovia.yjreport.business;

import com.jalnovia.yjreport.yjreport.database.DBAccess;
import com.jalnovia.yjreport.yjreport.gj.excel.ExcelUtil;
import com.jalnovia.yjreport.yjreport.share.DataStmt;
import com.belvavo.db.utils.Db;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class BusinessExcel {
	
	/**
	 * The three path fields are set only by main; no instance method reads them.
	 */
	String modelFile="";
	
	String generateFilePath = "";
	
	String generateFileName="";
	
	//获取各省的id
	public String[] getProvData(){
		// Holds at most 33 ids, in prov_order order. More rows throw
		// ArrayIndexOutOfBoundsException and fewer leave trailing nulls. An SQLException is
		// rethrown as a RuntimeException.
		String []ids = new String[33];
		
		
		DataStmt tt = new DataStmt();
		new DBAccess();
		Connection cn = DBAccess.getJdbcConn();
		Statement stm = tt.GetSta(cn);
		ResultSet RS;
		String sql = "select * from aipmart.prov_order order by prov_order";
		RS=tt.GetRes(sql);
		try {
			if (RS != null) {
			String id=" ";
			int index = 0;
			while (RS.next()) {
			id = RS.getString("prov_id");
			
			System.out.println("id is:"+id+"index is: "+index);
			ids[index++] = id;
			}			
			}
		}
		catch (SQLException e) {
			throw new RuntimeException(e);
		}
		finally {
			Db.close(cn, stm);
		}
		return ids;
	}
	
	
	/**
	 * Writes provids[1] to provids[31] across row 2 of sheet 0, columns 2 to 32, so j=1 lands in
	 * column 2 and j=31 in column 32; provids[0] is never written and the array needs at least 32
	 * slots.
	 */
	public void replaceProv_id(File sourceFile,File desFile,String[] provids){
		
		Workbook workBook = null;  //需要操作的工作薄
		
		WritableWorkbook wwb = null; //可写的工作薄
		
		WritableSheet ws = null;      //可写的工作表
		
		try {
			
			workBook =  Workbook.getWorkbook(sourceFile);
			
			wwb = jxl.Workbook.createWorkbook(desFile,workBook);
			
			
			
			
			ws = wwb.getSheet(0);
			
			int col = 2;
			
			int row = 2;
		  
			for(int j = 1; j < 32; j++){
				
				 			
				ExcelUtil.replaceData(provids[j],col++,row,ws);
				
				
			}
			
			wwb.write();
			//注意关闭顺序
			workBook.close();
			// Nulling the references after a successful close makes closeWorkbooks in the finally
			// block skip them, so they are closed only once.
			workBook = null;
			wwb.close();
			wwb = null;

			
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			
			// Every IOException is reduced to this fixed message, and the exception itself is not
			// printed.
			System.out.println("请确保该excel文件未被使用！");
			
		} catch (WriteException e) {
			e.printStackTrace();
		} finally {
			closeWorkbooks(workBook, wwb);
		}

		
	}
	public void fillProvID(File sourceFile,File desFile){
		
		Workbook workBook = null;  //需要操作的工作薄
		
		WritableWorkbook wwb = null; //可写的工作薄
		
		WritableSheet ws = null;      //可写的工作表

		WritableCell wc = null;
		
		try {
			
			workBook =  Workbook.getWorkbook(sourceFile);
			
			wwb = jxl.Workbook.createWorkbook(desFile,workBook);
			
			
			
			
			ws = wwb.getSheet(0);
			
			int col = 2;
			
			int row = 2;
		  
			// row has no initializer in the inner loop, so it must be reset to 2 after each
			// column; without that reset only column 2 would be zeroed. Sheet 0 gets 31 columns by
			// 32 rows, which is 992 cells.
			for(;col<33;col++){
				for(;row<34;row++){
					ExcelUtil.replaceData("0",col,row,ws);
				}
				row = 2;
			}

			
			ws = wwb.getSheet(1);
		  col = 2;
		  
			row = 2;
		  
			for(;col<33;col++){
				for(;row<177;row++){
					ExcelUtil.replaceData("0",col,row,ws);
				}
				row = 2;
			}
			
			wwb.write();
			//注意关闭顺序
			workBook.close();
			wwb.close();

			
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			
			System.out.println("请确保该excel文件未被使用！");
			
		} catch (WriteException e) {
			e.printStackTrace();
		}

		
	}
	
	/**
	 * Returns a map from trimmed service code to a map from trimmed province id to its count as
	 * text. For example, rows (P1,S1,5) and (P2,S1,7) give {S1:{P1:"5",P2:"7"}}. A repeated code
	 * and province pair overwrites the earlier count.
	 */
	public HashMap getBusinessDatas(){
		
		HashMap businessData = new HashMap();
		
		DataStmt tt = new DataStmt();
		new DBAccess();
		Connection cn = DBAccess.getJdbcConn();
		Statement stm = tt.GetSta(cn);
		ResultSet RS;
		String sql = "sel cmcc_prov_prvd_id,sp_svc_cd,count(*)from aiptemp.feng_20070629 group by cmcc_prov_prvd_id,sp_svc_cd";
			
			RS=tt.GetRes(sql);
			try {
				if (RS != null) {
				
				while (RS.next()) {
				// The labels differ in case from the query; JDBC matches column labels
				// case-insensitively. Rows with a null code or province id are skipped.
				String key = RS.getString("SP_svc_cd");
				String prov_id = RS.getString("CMCC_prov_prvd_id");
				if (key == null || prov_id == null)
					continue;
				key = key.trim();
				prov_id = prov_id.trim();
				// The count column has no alias, so it is read by position.
				String count = RS.getString(3).trim();
				 
				System.out.println(prov_id+"  "+key+"  "+count);
				
				// A new inner map is stored only for a code not seen before; otherwise it is
				// replaced by the map already stored, so later rows add to it.
				HashMap subProvs = new HashMap();
				if(!businessData.containsKey(key)){
					
					businessData.put(key,subProvs);
				}
				else
					subProvs =  (HashMap)businessData.get(key);
				
				subProvs.put(prov_id,count);
				
					
				} 
		} 
			}
			catch (SQLException e) {
				throw new RuntimeException(e);
		}
		finally {
			Db.close(cn, stm);
		}
		
		
		return businessData;
	}
	
	public void fillBusinessData(File sourceFile,File desFile,HashMap businessData){
		
		Workbook workBook = null;  //需要操作的工作薄
		
		WritableWorkbook wwb = null; //可写的工作薄
		
		WritableSheet ws = null;      //可写的工作表
		
		
		try {
			
			workBook =  Workbook.getWorkbook(sourceFile);
			
			wwb = jxl.Workbook.createWorkbook(desFile,workBook);
			
			
			
			
			ws = wwb.getSheet(0);
			
			int col = 2;
			
			int row = 2;
		  
			while(row < 34){
				
				// Column 0 text must equal a map key exactly; map keys were trimmed, so a padded
				// cell finds no data.
				String port = ExcelUtil.getContent(0,row,ws); 			
				
				
				HashMap provsData = null;
				
				if(businessData.containsKey(port)){
					provsData = (HashMap)businessData.get(port);
					
					if(provsData!= null){
						
						for(col = 2;col<33;col++){
							String provID = ExcelUtil.getContent(col,1,ws);
							// A province with no count leaves its cell unchanged, for example the
							// zero that fillProvID wrote.
							if(provsData.containsKey(provID))
								ExcelUtil.replaceData((String)provsData.get(provID),col,row,ws);
						}
						
					}
				}
				row++;
				col = 2;
			}
			
// The sheet switch and the row reset both sit in the for initializer; the same lookup then runs
// over rows 2 to 176 of sheet 1.
for(ws = wwb.getSheet(1),row = 2;row <177;row++){
				
				String port = ExcelUtil.getContent(0,row,ws); 			
				
				
				HashMap provsData = null;
				
				if(businessData.containsKey(port)){
					provsData = (HashMap)businessData.get(port);
					
					if(provsData!= null){
						
						for(col = 2;col<33;col++){
							String provID = ExcelUtil.getContent(col,1,ws);
							if(provsData.containsKey(provID))
								ExcelUtil.replaceData((String)provsData.get(provID),col,row,ws);
						}
						
					}
				}

			}
			
			
			wwb.write();
			//注意关闭顺序
			workBook.close();
			workBook = null;
			wwb.close();
			wwb = null;

			
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			
			System.out.println("请确保该excel文件未被使用！");
			
		} catch (WriteException e) {
			e.printStackTrace();
		} finally {
			closeWorkbooks(workBook, wwb);
		}

		
	}
	
	//去除重复数据
	public void removeRepeatData(File sourceFile,File desFile){
		
		Workbook workBook = null;  //需要操作的工作薄
		
		WritableWorkbook wwb = null; //可写的工作薄
		
		WritableSheet ws = null;      //可写的工作表
		
		try {
			
			workBook =  Workbook.getWorkbook(sourceFile);
			
			wwb = jxl.Workbook.createWorkbook(desFile,workBook);
			

			ws = wwb.getSheet(0);
			
			int col = 2;
			
			int row = 2;
			
			
			// The first row carrying each column-0 text is recorded in results; every later row
			// with the same text goes into repeatRows in ascending order.
			ArrayList repeatRows = new ArrayList();
			
			HashMap results = new HashMap();
				
			while(row < 34){
  			    
				String content = ExcelUtil.getContent(0,row,ws);
               
				
				if(results.containsKey(content))
				{
					System.out.println("repeat row is:"+results.get(content));
				repeatRows.add(new Integer(row));	
				}
				else {

					results.put(content,new Integer(row));
			
				}
				
				row++; 
				
			}
			
		System.out.println("sheet 1 ,size is:"+repeatRows.size());
			
		
		// Rows are removed from the highest index down, because removing a row shifts the later
		// ones up. With duplicates at rows 5 and 9, removing 5 first would leave the original row
		// 9 at index 8.
		for(int j = repeatRows.size()-1;j>= 0;j--)
		{
			int value =(Integer)repeatRows.get(j); 
	System.out.println(value+"  ");
			ws.removeRow(value);
			
		}			

	ws = wwb.getSheet(1);
	col = 2;
			
	row = 2;
			
			
	repeatRows = new ArrayList();
			
	results = new HashMap();
				
	while(row < 177){
  			    
				String content = ExcelUtil.getContent(0,row,ws);

                 
				if(results.containsKey(content))
				{
					System.out.println("repeat row is:"+results.get(content));	
				repeatRows.add(new Integer(row));	
				}
				else {

					results.put(content,new Integer(row));
			
				}
				
				row++; 
				
			}
			
	System.out.println("sheet 2 ,size is:"+repeatRows.size());
			
		
	for(int j = repeatRows.size()-1;j>= 0;j--)
	{
		int value =(Integer)repeatRows.get(j); 
	    System.out.println(value+"  ");
		ws.removeRow(value);
			
	}			


			
			wwb.write();
			//注意关闭顺序
			workBook.close();
			wwb.close();

			
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			
			System.out.println("请确保该excel文件未被使用！");
			
		} catch (WriteException e) {
			e.printStackTrace();
		}
		
	}
	
	
	
	/**
	 * Null-safe cleanup for the failure paths; a close error is printed rather than thrown, so it
	 * cannot replace the exception already being handled.
	 */
	private void closeWorkbooks(Workbook workBook, WritableWorkbook wwb) {
		if (workBook != null)
			workBook.close();
		if (wwb != null) {
			try {
				wwb.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Only builds the template and output File objects with backslash-separated paths and prints
	 * start and end; it calls none of the processing methods.
	 */
	public static void main(String[] args) {
		
		
		System.out.println("start");
		
		BusinessExcel demo = new BusinessExcel();
		
		demo.modelFile= ".\\file\\test3.xls"; 
	
		demo.generateFilePath = ".\\file";
	
		demo.generateFileName = "test4.xls";
		
		File modelFile = new File(demo.modelFile);
		
		File generateFile = new File(demo.generateFilePath+"\\"+demo.generateFileName);
		
		System.out.println("end");
	}

}
