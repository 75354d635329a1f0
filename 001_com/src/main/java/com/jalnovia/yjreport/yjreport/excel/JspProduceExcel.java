/*
 * Fills an Excel template with report data using jxl and writes the result to an output stream.
 * Each inputDataToSheet variant reads the template file and builds a writable copy of it bound to
 * newEF. It can overwrite a header Label at (headCN, headRN), then passes each value of a list of
 * row lists to insertV or insertVcs009, which write a Number or Label cell at a target position.
 * The per-province variants copy a template sheet for each entry of
 * YJReportConstant.REP_PROVINCE_LIST, fill it from the map keyed by province name, and then remove
 * the template sheets. Every variant finishes with write() and then close(), releases the writable
 * workbook if that fails, and closes the template workbook in finally.
 */
package com.jalnovia.yjreport.yjreport.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import jxl.Workbook;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Has no fields: every method builds its own fonts, formats and workbooks, so calls share no state
 * and can be made in any order.
 */
public class JspProduceExcel {
	
	/**
	 * This writes one value at column i, row j in a fixed format: Arial 10 black, thin border,
	 * white background. A value Double.parseDouble accepts becomes a Number cell. Null or "&nbsp;"
	 * becomes a one-space Label. Anything else, including text ending in "%", is written unchanged
	 * as a Label. It returns the same sheet.
	 */
	public WritableSheet insertVcs009 (WritableSheet ws, WritableCell wc, String arr_data, int i, int j) {
		
		// A new font and format are built on every call, so each written cell gets its own format
		// object and nothing is cached between cells.
		WritableFont wfc = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat wcfFC = new WritableCellFormat(wfc);
		try {
			// A failure in setBorder or setBackground is only printed, and the cell is still
			// written with whatever settings took effect.
			wcfFC.setBorder(Border.ALL, BorderLineStyle.THIN);
		} catch (WriteException e2) {
			e2.printStackTrace();
		}
		try {
			wcfFC.setBackground(Colour.WHITE);
		} catch (WriteException e1) {
			e1.printStackTrace();
		}
		
		// parseDouble throws NumberFormatException for text such as "abc" and NullPointerException
		// for null, and the single catch below takes both: "12.5" becomes the Number 12.5, "abc" a
		// Label and null a one-space Label.
		try{
			double dd = Double.parseDouble(arr_data);
	 		wc = new jxl.write.Number(i, j, dd, wcfFC);//传入数值
	 		try {
	 			// addCell puts the new cell at (i, j) in place of the template's cell there, so
	 			// this method's format is used rather than the template's.
	 			ws.addCell(wc);
	 		} catch (WriteException e) {
	 			e.printStackTrace();
	 		}
	 		return ws;
	 	}catch (Exception ex)
	 	{
	 		if (arr_data != null && !arr_data.equals("&nbsp;")){
	 			// Unlike insertV, a trailing "%" is not turned into a number here: "12%" stays the
	 			// text 12%.
	 			if (arr_data.endsWith("%")){
	 				wc = new Label(i, j, arr_data,wcfFC);
		 		
		 			try {
		 				ws.addCell(wc);
		 			} catch (WriteException e) {
		 				e.printStackTrace();
		 			}
	 				return ws;
	 	 			}else {
	 	 				wc = new Label(i, j, arr_data,wcfFC);//传入字符
	 			 		try {
	 			 			ws.addCell(wc);
	 			 		} catch (WriteException e) {
		 				e.printStackTrace();
		 			}
	 			 		return ws;
	 	 		}
	 	 	}else {
	 	 		arr_data=" ";
	 			wc = new Label(i, j, arr_data,wcfFC);
	 			try {
	 				ws.addCell(wc);
	 			} catch (WriteException e) {
	 				e.printStackTrace();
	 			}
	 			return ws;
	 		}
	 	}
	}
	
	/**
	 * Handles numbers, null, "&nbsp;" and plain text the same way as insertVcs009 and differs only
	 * for text ending in "%", which is stored as a number one hundredth of the text before the
	 * sign. wc is the cell the caller read from the sheet, and it decides how that number is
	 * stored. Example: "12.5%" is written as 0.125.
	 */
	public WritableSheet insertV (WritableSheet ws, WritableCell wc, String arr_data, int i, int j) {
		
		WritableFont wfc = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat wcfFC = new WritableCellFormat(wfc);
		try {
			wcfFC.setBorder(Border.ALL, BorderLineStyle.THIN);
		} catch (WriteException e2) {
			e2.printStackTrace();
		}
		try {
			wcfFC.setBackground(Colour.WHITE);
		} catch (WriteException e1) {
			e1.printStackTrace();
		}
		
		try{
			double dd = Double.parseDouble(arr_data);
	 		wc = new jxl.write.Number(i, j, dd, wcfFC);//传入数值
	 		try {
	 			ws.addCell(wc);
	 		} catch (WriteException e) {
	 			e.printStackTrace();
	 		}
	 		return ws;
	 	}catch (Exception ex)
	 	{
	 		if (arr_data != null && !arr_data.equals("&nbsp;")){
	 			if (arr_data.endsWith("%")){
	 	 			// Only the last character is dropped, so "45%" becomes "45", while "%" alone
	 	 			// becomes the empty string, which parseDouble rejects.
	 	 			arr_data = arr_data.substring(0,arr_data.length()-1);
	 	 			// The percentage is set on the wc passed in when the caller's cell at (i, j) is
	 	 			// already a jxl Number, and it keeps its own format. Any other cell gets a new
	 	 			// Number cell in this method's format.
	 	 			// Text before "%" that is not a number throws NumberFormatException.
	 	 			if (!(wc instanceof jxl.write.Number)) {
	 	 				try {
	 	 					// Example: "45" gives a new Number cell holding 0.45 in this method's
	 	 					// format.
	 	 					ws.addCell(new jxl.write.Number(i, j, Double.parseDouble(arr_data)/100, wcfFC));
	 	 				} catch (WriteException e) {
	 	 					e.printStackTrace();
	 	 				}
	 	 				return ws;
	 	 			}
	 	 			jxl.write.Number NUMBER = (jxl.write.Number)wc;
	 	 			// The cell being changed is the sheet's own cell object, so setting its value
	 	 			// is enough and no addCell follows.
	 	 			double dd = Double.parseDouble(arr_data)/100;
	 	 			NUMBER.setValue(dd);
	 	 			return ws; 
	 	 			}else {
	 	 				// Text that is neither a number nor a percentage, such as "N/A", is
	 	 				// written as a Label.
	 	 				wc = new Label(i, j, arr_data,wcfFC);//传入字符
	 			 		try {
	 			 			ws.addCell(wc);
	 			 		} catch (WriteException e) {
		 				e.printStackTrace();
		 			}
	 			 		return ws;
	 	 		}
	 	 	}else {
	 	 		// Both null and "&nbsp;" end up as a one-space Label, which still carries the
	 	 		// border and background.
	 	 		arr_data=" ";
	 			wc = new Label(i, j, arr_data,wcfFC);
	 			try {
	 				ws.addCell(wc);
	 			} catch (WriteException e) {
	 				e.printStackTrace();
	 			}
	 			return ws;
	 		}
	 	}
	}
	
	
	/**
	 * Makes one sheet for each province whose data list is not empty, in REP_PROVINCE_LIST order,
	 * copying template sheet 0 each time. Each sheet gets a block of rowN rows by colN columns
	 * starting at (startCN, startRN), and row r takes entry r-startRN of the province's list.
	 */
	public void inputDataToSheet_prov(String mdlEF, OutputStream newEF, HashMap sheetAllData, int headRN, int headCN, String headS,int startRN, int startCN, int rowN, int colN, int date_colN) throws WriteException
	{
		WritableWorkbook excel_MR = null;
		Workbook templateWorkbook = null;
		try {
		    try {
				// A template that cannot be read is rethrown at once as IllegalStateException, so
				// the outer IOException catch only sees a createWorkbook failure. In that case
				// excel_MR stays null.
				templateWorkbook = Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			}

		    // The writable workbook starts with all of the template's sheets and writes to newEF.
		    // The template workbook stays open until the finally block after writing.
		    excel_MR = Workbook.createWorkbook(newEF,templateWorkbook);
		}catch(IOException ex) {
		      ex.printStackTrace();
		 }
		// Number of province sheets made so far, which is also the index where the next copy is
		// inserted.
		int SheetNo = 0;     //地区NO
		for(int ii = 1;ii<YJReportConstant.REP_PROVINCE_LIST.size()+1;ii++){
			
			HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(ii-1);
			String prov_N = hMap.get("prov_name").toString();
			
			// A province name with no key in sheetAllData gives null here, and size() then throws
			// NullPointerException.
			ArrayList rep_brd_prv_val = (ArrayList)sheetAllData.get(prov_N);
			if(rep_brd_prv_val.size()>0)
			{
				SheetNo = SheetNo+1;
				// Template sheet 0 stays at index 0 while the loop runs, so the copies go to
				// indexes 1, 2, 3 and so on with no gaps, even when some provinces are skipped.
				excel_MR.copySheet(0, prov_N,SheetNo);  
				
				WritableSheet ws = null;
				try {
					ws = excel_MR.getSheet(SheetNo);
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
			    
				WritableCell wc = null;
				Label label = null;
				
				// SetHeader
				if(headS!=null){
			        // The header cell must already be a Label in the template. Any other cell type
			        // fails the cast, the exception is printed and the header is left as it was. A
			        // null headS leaves it untouched.
			        wc = (WritableCell)ws.getCell(headCN,headRN);
					try {
						label = (Label)wc;
						label.setString(headS);
					  }
				 	catch(Exception ex) {
					  System.out.println(ex.toString());
					 }
				}
				
				
				//填充数据体
				for (int r = startRN; r < rowN+startRN; r++)
				{
					// When the list's first entry is a String rather than a row list, every cell
					// of the block is written as a blank " " instead of data. Entry 0 is checked
					// on each pass.
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   // Reading entry r-startRN means the list needs at least rowN entries, or
					   // get throws IndexOutOfBoundsException.
					   ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(r-startRN);
					   for (int c = startCN; c < colN+startCN; c++)
					   {			   			
						    wc = (WritableCell)ws.getCell(c,r);
				            // date_colN skips leading entries of each row: with startCN=1 and
				            // date_colN=2, sheet column 1 takes rowDate.get(2) and column 2 takes
				            // rowDate.get(3).
				            String cellDate = rowDate.get(c-startCN+date_colN).toString();
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            // wc is the cell at the same (c, r) that insertV writes to, which it
				            // uses for percentage values.
				            ws = insertV(ws, wc, cellDate, c, r);
				           }   
				       }else {
				          for (int c = startCN; c < colN+startCN; c++){
				        	wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = " ";
				            ws = insertV(ws, wc, cellDate, c, r);
				          }
				      }
				  }	
			}
		}
		// The template is removed only after the loop, because every copy is taken from index 0.
		// The province sheets then move down by one index.
		excel_MR.removeSheet(0); //移除模板sheet
		//Write put
		try {
			 // Nothing reaches newEF until write(), and close() follows it. Failures are printed
			 // and rethrown as IllegalStateException.
			 excel_MR.write();
			 excel_MR.close();
			}catch(Exception e)	{
			   System.out.print(e.toString());
			   // Reached when write() or close() throws, so the workbook is closed once more
			   // before the error goes to the caller.
			   releaseQuietly(excel_MR);
			   throw new IllegalStateException("Excel report could not be written", e);
			}finally {
			   // Runs whether or not writing succeeded.
			   templateWorkbook.close();
			}
	}
	
	
	
	//for cs009 sheet
		public void inputDataToSheet_CS009(String mdlEF, OutputStream newEF, HashMap sheetAllData, int headRN, int headCN, String headS,int startRN, int startCN, int date_colN) throws WriteException
		{
			WritableWorkbook excel_MR = null;
			Workbook templateWorkbook = null;
			try {
			    try {
					templateWorkbook = Workbook.getWorkbook(new File(mdlEF));
				} catch (BiffException e) {
					e.printStackTrace();
					throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
				} catch (IOException e) {
					e.printStackTrace();
					throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
				}

			    excel_MR = Workbook.createWorkbook(newEF,templateWorkbook);
			}catch(IOException ex) {
			      ex.printStackTrace();
			 }
			// Unlike inputDataToSheet_prov, every province gets a sheet, even one with an empty
			// list. Copies go to index ii+1, so the first province lands at index 2, after the two
			// template sheets at 0 and 1.
			for(int ii = 1;ii<YJReportConstant.REP_PROVINCE_LIST.size()+1;ii++){
				HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(ii-1);
				String prov_N = hMap.get("prov_name").toString();
				ArrayList rep_brd_prv_val = (ArrayList)sheetAllData.get(prov_N);
				// The province whose prov_id equals REP_PROVINCE_ALL is copied from template sheet
				// 0, and every other province from template sheet 1.
				if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
					excel_MR.copySheet(0, prov_N,ii+1);
				}
				else{
				excel_MR.copySheet(1, prov_N,ii+1);
				}
				WritableSheet ws = null;
				try {
					ws = excel_MR.getSheet(ii+1);
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
			    
				WritableCell wc = null;
				Label label = null;
				
				// SetHeader
				if(headS!=null){
			        wc = (WritableCell)ws.getCell(headCN,headRN);
					try{
						label = (Label)wc;
						label.setString(headS);
					  }
				 	catch(Exception ex) {
					  System.out.println(ex.toString());
					 }
				}
				// The startCN and date_colN arguments are replaced here for each province: the
				// all-provinces sheet starts at column 1 and skips row entry 0, and other sheets
				// start at column 0 and use every entry.
				if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){date_colN = 1;startCN =1;}else{date_colN = 0;startCN =0;}
				// An empty list gives rowN 0, so the loop never runs and get(0) is never called.
				// That sheet keeps only its header.
				int rowN = rep_brd_prv_val.size();
				int colN ;
				//填充数据体
				for (int r = startRN; r < rowN+startRN; r++)
				{
					// There is no else branch here, so a String first entry leaves the template's
					// cells unchanged for that sheet.
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(r-startRN);
					   colN = rowDate.size();
					   // Each row writes all of its entries after the skipped ones. Example: a
					   // 6-entry row on the all-provinces sheet gives colN 5, so c runs 1 to 5 and
					   // reads entries 1 to 5.
					   colN = colN - date_colN;
					   for (int c = startCN; c < colN+startCN; c++)
					   {	
						    wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = rowDate.get(c-startCN+date_colN).toString();
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            //目标列位置
				            int k = 0;
				            // Target column k: columns 0 to 2 keep their place, and any column
				            // above 3 moves one left. Column 3 stays at 3 on the all-provinces
				            // sheet but moves to 6 on other sheets. Example on a province sheet
				            // with 7 entries: c 3 goes to 6, and c 4, 5, 6 go to 3, 4, 5.
				            if(c>2){
				            	if(c==3){
				            		if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL))
				            		{k =c;}
				            		else{k=6;}
				            	}else{ k = c-1;}
				            }else{
				            k = c;
				            }
				            
				            // insertVcs009 keeps text such as "12%" as text, where insertV would
				            // turn it into 0.12.
				            ws = insertVcs009(ws, wc, cellDate, k, r);
				           }   
				       }
				  }	
			}
			// Sheet 1 is removed before sheet 0. Removing 0 first would move the second template
			// to index 0, and removeSheet(1) would then delete a province sheet.
			excel_MR.removeSheet(1); //移除模板sheet
			excel_MR.removeSheet(0); //移除模板sheet
			//Write put
			try {
				 excel_MR.write();
				 excel_MR.close();
				}catch(Exception e)	{
				   System.out.print(e.toString());
				   releaseQuietly(excel_MR);
				   throw new IllegalStateException("Excel report could not be written", e);
				}finally {
				   templateWorkbook.close();
				}
		}

	
	/**
	 * Fills template sheet 0 in place from one list of row lists, with no copies and no sheet
	 * removal. The block layout is the same as in inputDataToSheet_prov.
	 */
	public void inputDataToSheet(String mdlEF, OutputStream newEF, ArrayList sheetAllData, int headRN, int headCN, String headS,int startRN, int startCN, int rowN, int colN, int date_colN)
	{
		WritableWorkbook excel_MR = null;
		Workbook templateWorkbook = null;
		try {
		    try {
				templateWorkbook = Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			}

		    excel_MR = Workbook.createWorkbook(newEF,templateWorkbook);
		}catch(IOException ex) {
		      ex.printStackTrace();
		 }
		
			ArrayList rep_brd_prv_val = sheetAllData;
			
			WritableSheet ws = null;
			try {
				// Sheet 0 of the copy is the template's first sheet, and its cells outside the
				// block keep their template content.
				ws = excel_MR.getSheet(0);
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		    
			WritableCell wc = null;
			Label label = null;
			
			// SetHeader
			if(headS!=null){
		        wc = (WritableCell)ws.getCell(headCN,headRN);
				try{
					label = (Label)wc;
					label.setString(headS);
				  }
			 	catch(Exception ex) {
				  System.out.println(ex.toString());
				 }
			}
			
			//填充数据体
			for (int r = startRN; r < rowN+startRN; r++)
			{
				// With rowN above 0, an empty sheetAllData makes get(0) throw
				// IndexOutOfBoundsException.
				if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
				{
				   ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(r-startRN);
				   for (int c = startCN; c < colN+startCN; c++)
				   {			   			
					    wc = (WritableCell)ws.getCell(c,r);
			            String cellDate = rowDate.get(c-startCN+date_colN).toString();
			            if (cellDate.equals(null)){
			                cellDate = " ";
			            }
			            ws = insertV(ws, wc, cellDate, c, r);
			           }   
			       }else {
			          for (int c = startCN; c < colN+startCN; c++){
			        	wc = (WritableCell)ws.getCell(c,r);
			            String cellDate = " ";
			            ws = insertV(ws, wc, cellDate, c, r);
			          }
			      }
			  }	
		
		
		//Write put
		try {
			 excel_MR.write();
			 excel_MR.close();
			}catch(Exception e)	{
			   System.out.print(e.toString());
			   releaseQuietly(excel_MR);
			   throw new IllegalStateException("Excel report could not be written", e);
			}finally {
			   templateWorkbook.close();
			}
	}
	
	
	/**
	 * Same flow as inputDataToSheet, except that the list entry for each sheet row is chosen by
	 * the fixed row table below rather than by r-startRN.
	 */
	public void inputDataToSheet_MK026(String mdlEF, OutputStream newEF, ArrayList sheetAllData, int headRN, int headCN, String headS,int startRN, int startCN, int rowN, int colN, int date_colN)
	{
		WritableWorkbook excel_MR = null;
		Workbook templateWorkbook = null;
		try {
		    try {
				templateWorkbook = Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			}

		    excel_MR = Workbook.createWorkbook(newEF,templateWorkbook);
		}catch(IOException ex) {
		      ex.printStackTrace();
		 }
		
			ArrayList rep_brd_prv_val = sheetAllData;
			
			WritableSheet ws = null;
			try {
				ws = excel_MR.getSheet(0);
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		    
			WritableCell wc = null;
			Label label = null;
			
			// SetHeader
			if(headS!=null){
		        wc = (WritableCell)ws.getCell(headCN,headRN);
				try{
					label = (Label)wc;
					label.setString(headS);
				  }
			 	catch(Exception ex) {
				  System.out.println(ex.toString());
				 }
			}
			
			//填充数据体
			for (int r = startRN; r < rowN+startRN; r++)
			{
				if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
				{
				   ArrayList rowDate = null;
				   // Sheet rows 4 to 17 take fixed entries of the list as GetListMK026 and
				   // GetListMK027 order it (each subtotal row before its rows): row 4 takes entry 0,
				   // row 5 entry 4 and row 7 entry 6. Entries 1-3 and 11-13 are never written, so
				   // the list needs at least 20 entries. startRN through startRN+rowN-1 must stay
				   // within rows 4-17, or rowDate stays null.
				   if(r == 4){rowDate = (ArrayList)rep_brd_prv_val.get(0);}
				   if(r == 5){rowDate = (ArrayList)rep_brd_prv_val.get(4);}
				   if(r == 6){rowDate = (ArrayList)rep_brd_prv_val.get(5);}
				   if(r == 7){rowDate = (ArrayList)rep_brd_prv_val.get(6);}
				   if(r == 8){rowDate = (ArrayList)rep_brd_prv_val.get(7);}
				   if(r == 9){rowDate = (ArrayList)rep_brd_prv_val.get(8);}
				   if(r == 10){rowDate = (ArrayList)rep_brd_prv_val.get(9);}
				   if(r == 11){rowDate = (ArrayList)rep_brd_prv_val.get(10);}
				   if(r == 12){rowDate = (ArrayList)rep_brd_prv_val.get(14);}
				   if(r == 13){rowDate = (ArrayList)rep_brd_prv_val.get(15);}
				   if(r == 14){rowDate = (ArrayList)rep_brd_prv_val.get(16);}
				   if(r == 15){rowDate = (ArrayList)rep_brd_prv_val.get(17);}
				   if(r == 16){rowDate = (ArrayList)rep_brd_prv_val.get(18);}
				   if(r == 17){rowDate = (ArrayList)rep_brd_prv_val.get(19);}
				   for (int c = startCN; c < colN+startCN; c++)
				   {			   			
					    wc = (WritableCell)ws.getCell(c,r);
			            String cellDate = rowDate.get(c-startCN+date_colN).toString();
			            if (cellDate.equals(null)){
			                cellDate = " ";
			            }
			            ws = insertV(ws, wc, cellDate, c, r);
			           }   
			       }else {
			          for (int c = startCN; c < colN+startCN; c++){
			        	wc = (WritableCell)ws.getCell(c,r);
			            String cellDate = " ";
			            ws = insertV(ws, wc, cellDate, c, r);
			          }
			      }
			  }	
		
		
		//Write put
		try {
			 excel_MR.write();
			 excel_MR.close();
			}catch(Exception e)	{
			   System.out.print(e.toString());
			   releaseQuietly(excel_MR);
			   throw new IllegalStateException("Excel report could not be written", e);
			}finally {
			   templateWorkbook.close();
			}
	}
	
	
	/**
	 * Fills five blocks by column: sheet column c takes one list entry, and that entry's values
	 * run down the block's rows. The blocks use entries offset by 0, 32, 64, 128 and 96, on rows
	 * startRN to startRN+8, then 15-23, 25-33, 35-46 and 48-56. The list therefore needs at least
	 * 128+colN entries.
	 */
	public void inputDataToSheet_DA010(String mdlEF, OutputStream newEF, ArrayList sheetAllData, int headRN, int headCN, String headS,int startRN, int startCN, int rowN, int colN, int date_colN)
	{
		WritableWorkbook excel_MR = null;
		Workbook templateWorkbook = null;
		try {
		    try {
				templateWorkbook = Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			}

		    excel_MR = Workbook.createWorkbook(newEF,templateWorkbook);
		}catch(IOException ex) {
		      ex.printStackTrace();
		 }
		
			ArrayList rep_brd_prv_val = sheetAllData;
			
			WritableSheet ws = null;
			try {
				ws = excel_MR.getSheet(0);
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		    
			WritableCell wc = null;
			Label label = null;
			
			// SetHeader
			if(headS!=null){
		        wc = (WritableCell)ws.getCell(headCN,headRN);
				try{
					label = (Label)wc;
					label.setString(headS);
				  }
			 	catch(Exception ex) {
				  System.out.println(ex.toString());
				 }
			}
			//填充数据体,第1个模块
				for (int c = startCN; c < colN+startCN; c++)
				{
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   ArrayList rowDate =null;
					   // Example with startCN=1: column 3 reads entry 2 here, entry 34 in block 2
					   // and entry 130 in block 4.
					   rowDate = (ArrayList)rep_brd_prv_val.get(c-startCN);
					   for (int r = startRN; r < 9+startRN; r++)
					   {
						    wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = "";
				            // Only this first block tolerates a short entry: a missing index
				            // becomes " ". The other blocks throw IndexOutOfBoundsException
				            // instead.
				            try{
				              cellDate = rowDate.get(r-startRN+date_colN).toString();
				            }catch(Exception ex) {
							  cellDate = " ";
							 }
				            
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            ws = insertV(ws, wc, cellDate, c, r);
				           }   
				       }else {
				          for (int r = startRN; r < rowN+startRN; r++){
				        	wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = " ";
				            ws = insertV(ws, wc, cellDate, c, r);
				          }
				      }
				  }	
				//填充数据体,第2个模块
				for (int c = startCN; c < colN+startCN; c++)
				{
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   ArrayList rowDate = null;
					   // Block 2 reads entries from 32, and sheet row 15 takes element date_colN
					   // of each entry.
					   rowDate = (ArrayList)rep_brd_prv_val.get(c-startCN+32);
					   for (int r = 15; r < 24; r++)
					   {		   			
						    wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = rowDate.get(r-15+date_colN).toString();
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            ws = insertV(ws, wc, cellDate, c, r);
				           }   
				       }else {
				          for (int r = startRN; r < rowN+startRN; r++){
				        	wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = " ";
				            ws = insertV(ws, wc, cellDate, c, r);
				          }
				      }
				  }	
				
				//填充数据体,第3个模块
				for (int c = startCN; c < colN+startCN; c++)
				{
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   ArrayList rowDate = null;
					   rowDate = (ArrayList)rep_brd_prv_val.get(c-startCN+64);
					   for (int r = 25; r < 34; r++)
					   {		   			
						    wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = rowDate.get(r-25+date_colN).toString();
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            ws = insertV(ws, wc, cellDate, c, r);
				           }   
				       }else {
				          for (int r = startRN; r < rowN+startRN; r++){
				        	wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = " ";
				            ws = insertV(ws, wc, cellDate, c, r);
				          }
				      }
				  }
				//填充数据体,第4个模块
				for (int c = startCN; c < colN+startCN; c++)
				{
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   ArrayList rowDate = null;
					   // Block 4 covers 12 rows, 35 to 46, so its entries need at least
					   // 12+date_colN elements, while the other blocks read 9.
					   rowDate = (ArrayList)rep_brd_prv_val.get(c-startCN+128);
					   for (int r = 35; r < 47; r++)
					   {		   			
						    wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = rowDate.get(r-35+date_colN).toString();
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            ws = insertV(ws, wc, cellDate, c, r);
				           }   
				       }else {
				          for (int r = startRN; r < rowN+startRN; r++){
				        	wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = " ";
				            ws = insertV(ws, wc, cellDate, c, r);
				          }
				      }
				  }
				//填充数据体,第5个模块
				for (int c = startCN; c < colN+startCN; c++)
				{
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   ArrayList rowDate = null;
					   // Block 5 reads entries from 96 even though it comes after the block that
					   // starts at 128.
					   rowDate = (ArrayList)rep_brd_prv_val.get(c-startCN+96);
					   for (int r = 48; r < 57; r++)
					   {		   			
						    wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = rowDate.get(r-48+date_colN).toString();
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            ws = insertV(ws, wc, cellDate, c, r);
				           }   
				       }else {
				          for (int r = startRN; r < rowN+startRN; r++){
				        	wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = " ";
				            ws = insertV(ws, wc, cellDate, c, r);
				          }
				      }
				  }
		
		
		//Write put
		try {
			 excel_MR.write();
			 excel_MR.close();
			}catch(Exception e)	{
			   System.out.print(e.toString());
			   releaseQuietly(excel_MR);
			   throw new IllegalStateException("Excel report could not be written", e);
			}finally {
			   templateWorkbook.close();
			}
	}
	
	
	/**
	 * Same column-wise filling as inputDataToSheet_DA010, but with four blocks. They use entry
	 * offsets 0, 32, 96 and 64, on rows startRN to startRN+8, then 15-23, 25-36 and 38-46. Block 1
	 * has no fallback for short entries here.
	 */
	public void inputDataToSheet_DA013(String mdlEF, OutputStream newEF, ArrayList sheetAllData, int headRN, int headCN, String headS,int startRN, int startCN, int rowN, int colN, int date_colN)
	{
		WritableWorkbook excel_MR = null;
		Workbook templateWorkbook = null;
		try {
		    try {
				templateWorkbook = Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			}

		    excel_MR = Workbook.createWorkbook(newEF,templateWorkbook);
		}catch(IOException ex) {
		      ex.printStackTrace();
		 }
		
			ArrayList rep_brd_prv_val = sheetAllData;
			
			WritableSheet ws = null;
			try {
				ws = excel_MR.getSheet(0);
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		    
			WritableCell wc = null;
			Label label = null;
			
			// SetHeader
			if(headS!=null){
		        wc = (WritableCell)ws.getCell(headCN,headRN);
				try{
					label = (Label)wc;
					label.setString(headS);
				  }
			 	catch(Exception ex) {
				  System.out.println(ex.toString());
				 }
			}
			//填充数据体,第1个模块
				for (int c = startCN; c < colN+startCN; c++)
				{
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   ArrayList rowDate =null;
					   rowDate = (ArrayList)rep_brd_prv_val.get(c-startCN);
					   for (int r = startRN; r < 9+startRN; r++)
					   {
						    wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = rowDate.get(r-startRN+date_colN).toString();
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            ws = insertV(ws, wc, cellDate, c, r);
				           }   
				       }else {
				          for (int r = startRN; r < rowN+startRN; r++){
				        	wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = " ";
				            ws = insertV(ws, wc, cellDate, c, r);
				          }
				      }
				  }	
				//填充数据体,第2个模块
				for (int c = startCN; c < colN+startCN; c++)
				{
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   ArrayList rowDate = null;
					   rowDate = (ArrayList)rep_brd_prv_val.get(c-startCN+32);
					   for (int r = 15; r < 24; r++)
					   {		   			
						    wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = rowDate.get(r-15+date_colN).toString();
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            ws = insertV(ws, wc, cellDate, c, r);
				           }   
				       }else {
				          for (int r = startRN; r < rowN+startRN; r++){
				        	wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = " ";
				            ws = insertV(ws, wc, cellDate, c, r);
				          }
				      }
				  }	
				
				//填充数据体,第3个模块
				for (int c = startCN; c < colN+startCN; c++)
				{
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   ArrayList rowDate = null;
					   // Block 3 covers 12 rows, 25 to 36, so its entries need at least
					   // 12+date_colN elements.
					   rowDate = (ArrayList)rep_brd_prv_val.get(c-startCN+96);
					   for (int r = 25; r < 37; r++)
					   {		   			
						    wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = rowDate.get(r-25+date_colN).toString();
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            ws = insertV(ws, wc, cellDate, c, r);
				           }   
				       }else {
				          for (int r = startRN; r < rowN+startRN; r++){
				        	wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = " ";
				            ws = insertV(ws, wc, cellDate, c, r);
				          }
				      }
				  }
				//填充数据体,第4个模块
				for (int c = startCN; c < colN+startCN; c++)
				{
					if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
					{
					   ArrayList rowDate = null;
					   rowDate = (ArrayList)rep_brd_prv_val.get(c-startCN+64);
					   for (int r = 38; r < 47; r++)
					   {		   			
						    wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = rowDate.get(r-38+date_colN).toString();
				            if (cellDate.equals(null)){
				                cellDate = " ";
				            }
				            ws = insertV(ws, wc, cellDate, c, r);
				           }   
				       }else {
				          for (int r = startRN; r < rowN+startRN; r++){
				        	wc = (WritableCell)ws.getCell(c,r);
				            String cellDate = " ";
				            ws = insertV(ws, wc, cellDate, c, r);
				          }
				      }
				  }
				
		
		//Write put
		try {
			 excel_MR.write();
			 excel_MR.close();
			}catch(Exception e)	{
			   System.out.print(e.toString());
			   releaseQuietly(excel_MR);
			   throw new IllegalStateException("Excel report could not be written", e);
			}finally {
			   templateWorkbook.close();
			}
	}
	
	
	//for CC003 sheet
	public void inputDataToSheet_CC003(String mdlEF, OutputStream newEF, HashMap sheetAllData, int headRN, int headCN, String headS,int startRN, int startCN, int date_colN) throws WriteException
	{
		WritableWorkbook excel_MR = null;
		Workbook templateWorkbook = null;
		try {
		    try {
				templateWorkbook = Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new IllegalStateException("Template workbook could not be read: " + mdlEF, e);
			}

		    excel_MR = Workbook.createWorkbook(newEF,templateWorkbook);
		}catch(IOException ex) {
		      ex.printStackTrace();
		 }
		// Sheet layout is the same as in inputDataToSheet_CS009: the all-provinces sheet is copied
		// from template 0, other provinces from template 1, each at index ii+1, and both templates
		// are removed at the end.
		for(int ii = 1;ii<YJReportConstant.REP_PROVINCE_LIST.size()+1;ii++){
			HashMap hMap = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(ii-1);
			String prov_N = hMap.get("prov_name").toString();
			ArrayList rep_brd_prv_val = (ArrayList)sheetAllData.get(prov_N);
			if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
				excel_MR.copySheet(0, prov_N,ii+1);
			}
			else{
			excel_MR.copySheet(1, prov_N,ii+1);
			}
			WritableSheet ws = null;
			try {
				ws = excel_MR.getSheet(ii+1);
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		    
			WritableCell wc = null;
			Label label = null;
			
			// SetHeader
			if(headS!=null){
		        wc = (WritableCell)ws.getCell(headCN,headRN);
				try{
					label = (Label)wc;
					label.setString(headS);
				  }
			 	catch(Exception ex) {
				  System.out.println(ex.toString());
				 }
			}
			// The all-provinces sheet starts writing at column 2 and skips row entry 0. Province
			// sheets start at column 0.
			if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){date_colN = 1;startCN =2;}else{date_colN = 0;startCN =0;}
			int rowN = rep_brd_prv_val.size();
			int colN ;
			//填充数据体
			for (int r = startRN; r < rowN+startRN; r++)
			{
				if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
				{
				   ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(r-startRN);
				   // Each row writes all of its entries after the skipped ones, so rows may differ
				   // in length.
				   colN = rowDate.size();
				   colN = colN - date_colN;
				   for (int c = startCN; c < colN+startCN; c++)
				   {
					    wc = (WritableCell)ws.getCell(c,r);
			            String cellDate = rowDate.get(c-startCN+date_colN).toString();
			            int t = c-startCN+date_colN;
			            if (cellDate.equals(null)){
			                cellDate = " ";
			            }
			            int k = 0;
			            k = c;
			            //非汇总sheet:第0、1列互换,第0列转换为账单名称
			            if (!hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
			            	// On province sheets, entries 0 and 1 swap places: entry 1 goes to
			            	// column 0, and entry 0 goes to column 1 after being replaced by its
			            	// REP_BILL_MAP value.
			            	if(c == 0 ){
			            		k =1;
			            		// The key is characters 6 to 10 of the value, so a value shorter
			            		// than 11 characters throws StringIndexOutOfBoundsException. A key
			            		// missing from the map gives null, which insertV writes as a blank
			            		// cell.
			            		cellDate =(String)YJReportConstant.REP_BILL_MAP.get(cellDate.substring(6, 11));
			            	}
			            	if(c == 1 ){k =0;}
			            }
			            ws = insertV(ws, wc, cellDate, k, r);
			           }   
			       }
			  }	
		}
		// The order matters for the same reason as in inputDataToSheet_CS009: removing index 0
		// first would shift the second template to index 0.
		excel_MR.removeSheet(1); //移除模板sheet
		excel_MR.removeSheet(0); //移除模板sheet
		//Write put
		try {
			 excel_MR.write();
			 excel_MR.close();
			}catch(Exception e)	{
			   System.out.print(e.toString());
			   releaseQuietly(excel_MR);
			   throw new IllegalStateException("Excel report could not be written", e);
			}finally {
			   templateWorkbook.close();
			}
	}
	
	/**
	 * This closes a workbook whose writing did not complete, so its resources are released. A
	 * second error here is only printed; the first one is the one reported.
	 */
	private static void releaseQuietly(WritableWorkbook workbook) {
		try {
			workbook.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

}
