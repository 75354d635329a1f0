/*
 * Fills Excel report templates through the jxl library. Each fill method opens the template
 * workbook at mdlEF, writes a copy to the caller's OutputStream and clones template sheet 0 into
 * one or more named sheets. It then replaces template code cells with data values from Indi
 * records and removes sheet 0 before the final write and close. Code cells start with "cn" and are
 * compared with strings built from a record's province ID, getZbCode() or getBaradID(). A "###"
 * cell ends a column, and a "###" at a column's start row ends the sheet; markers are overwritten
 * with a blank. Most fill methods use insertV to turn a value into a formatted Number or Label
 * cell, the DA007 and kind-two fills build the same format inline, and copySheet is a separate
 * file-to-file helper.
 */
package com.jalnovia.yjreport.yjreport.excel;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Indi;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import jxl.CellType;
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
 * Holds no fields, so every call works only on its own locals and one instance can serve any
 * number of calls.
 */
public class ProduceExcel {
	
	  public ProduceExcel() {
	    
	  }
	  
	  /**
	   * Reads the template file modelEF and writes newEF as a copy in which sheet 0 is duplicated
	   * once per name in sheetName. Copy i lands at index i+1, so sheet 0 stays first, is kept,
	   * and the copies follow in list order. The nested finally blocks close the writable workbook
	   * before the template, so the template is released even when write or close fails; a close
	   * WriteException surfaces as an IOException.
	   */
	  public void copySheet(String newEF,String modelEF,ArrayList sheetName) throws BiffException, IOException {
				   Workbook  w1 = Workbook.getWorkbook(new File(modelEF));    
				   WritableWorkbook w2 = Workbook.createWorkbook(new File(newEF),w1);
				   WritableSheet ws=w2.getSheet(0);  
				   String sheetN;
				   for ( int i=0;i<sheetName.size();i++){
					   sheetN=(String)sheetName.get(i);
					   w2.copySheet(0, sheetN, i+1);  
				   }
				   try {
				   w2.write();
				   } finally {
				   try {    
				    w2.close();    
				   } catch (WriteException e) {    
				    throw new IOException(e.toString());
				   } finally {
				   w1.close();
				   }
				   }
	  }	
	
	  /**
	   * 
	   * @param mdlEF   String 路径
	   * @param newEF  OutputStream 保存模板OutputStream
	   * @param sheetAllData   ArrayList<ArrayList>   所有的有效数据 
	   * @param headRN   int  标题所在行
	   * @param headCN   int  标题所在列
	   * @param heads String   标题字符串 
	   * 
	   * @return void   无返回值
	   * 明细非分省版
	   */
	public void inputDataToSheet_STD(String mdlEF ,OutputStream  newEF,ArrayList sheetAllData,int headRN,int headCN,String heads){
		  // Fills one copy of the template sheet, scanning down each column from column 1. Each
		  // code cell has the form cn_<five-character province ID>_<code>, and its value comes
		  // from the sheetAllData list whose first record carries that province ID.
		  WritableWorkbook   excel_MR = null;   
		  Workbook excel_MR1 = null;
		  try {    
			  // A missing or unreadable template fails as an unchecked exception before
			  // createWorkbook is ever called on newEF.
			  excel_MR1 = Workbook.getWorkbook(new File(mdlEF));     
		  } catch (BiffException e) {    
			  throw new RuntimeException(e);
		  } catch (IOException e) {    
			  throw new RuntimeException(e);
		  }    
		 
		  try {
			excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
		   } catch (IOException ex) {
				ex.printStackTrace();
		   }
		   // Sheet 0 stays untouched as the source of the copy and only index 1 is filled; sheet 0
		   // is removed at the end, so the output holds just the filled sheet.
		   excel_MR.copySheet(0, "sheet1", 1);
		   WritableSheet ws = null;
		  WritableCell wc = null;
		   Label label = null;
			try {
				ws = excel_MR.getSheet(1);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
		   if(heads!=null){
			  // The title replaces the cell text only when the template has a label there; any
			  // other cell type makes the cast throw, the exception is printed and the title is
			  // skipped.
			  wc=(WritableCell)ws.getCell(headCN, headRN);
			  try{
				  label=(Label) wc;
				  label.setString(heads);
			  }catch(Exception ex){
				  System.out.println(ex.toString());
			  }
		   }
		   
		   //从第2列第1行开始读取
		   int colN=1;
		   int rowN=0;
		   // zrrN is the position in the selected province's record list where the next match
		   // search begins; old_provid remembers the last province so the list lookup runs only
		   // when the province changes.
		   int zrrN=0;
           String old_provid="";
		   boolean ready=true;//控制是否读到当列的最后一个单元格
		   wc=(WritableCell)ws.getCell(colN,rowN);
		   Indi dataV=null;
		   ArrayList rep_brd_prv_val = null ;
		   String arr_data="";
		   String flag="";
		   while (ready){
			   //wc能代表有效单元格时带出循环
			   while(!wc.getContents().equals("###")){
				   //首先查看内容是否以"c"开头
				   boolean breakflag = false;
	
				    // Skips empty cells and cells whose first character is not "c". A "###" also
				    // fails that test, so this is where the column switch happens: the marker is
				    // blanked, scanning moves to row 0 of the next column, and a "###" there ends
				    // the whole sheet through breakflag.
				    while(wc.getContents().equals("") || !wc.getContents().substring(0, 1).equals("c")){
				    	rowN++;
				    	//换列
				    	if (wc.getContents().equals("###")){
				    		if(wc.getType() == CellType.LABEL){
				    			try{
				    				label=(Label) wc;
				    				label.setString(" ");
				    			}catch(Exception ex){
				    				System.out.println(ex.toString());
				    			}
				    	    }
				    		colN++;rowN=0;
				    		//判断新的一列
				    		wc=(WritableCell)ws.getCell(colN,rowN);
				    		if(!wc.getContents().equals("###")){
				    			wc=(WritableCell)ws.getCell(colN,rowN);
				    		}else {//即为最后一列
				    			if(wc.getType() == CellType.LABEL){
					    			try{
					    				label=(Label) wc;
					    				label.setString(" ");
					    			}catch(Exception ex){
					    				System.out.println(ex.toString());
					    			}
					    	    }
				    			ready=false;
				    			breakflag=true;
				    		}
				    		
				    		//在这里加个break跳出循环
				    		if(breakflag) break;
				    	}
				    	
				    	wc=(WritableCell)ws.getCell(colN,rowN);
				    }
				    // Two breaks are needed, one leaving the skip loop and this one leaving the
				    // column loop; ready=false then stops the outer loop.
				    if(breakflag) break;
				   //cn_300360_60028   获取编码cn_300360_60028
				   String prov_id_row= wc.getContents().substring(3,8);
				   if(!old_provid.equals(prov_id_row)){
                       zrrN = 0;
                       old_provid = prov_id_row;
					   // Picks the list whose first record has this province ID, and the search in
					   // the new list starts again at record 0.
					   for(int i=0;i< sheetAllData.size();i++){
						   rep_brd_prv_val = (ArrayList)sheetAllData.get(i);
						   dataV=(Indi) rep_brd_prv_val.get(0);
						   String cell_prov = dataV.getProvinceID();
						   if (prov_id_row.equals(cell_prov)){
                               break;
						   }
					   }
				   }
				   // flag is the exact text a matching cell must hold: "cn_" + getProvinceID() +
				   // "_" + getZbCode() of record zrrN.
				   if(rep_brd_prv_val.size()>0){
					   dataV=(Indi) rep_brd_prv_val.get(zrrN);
					   flag="cn_"+dataV.getProvinceID()+"_"+dataV.getZbCode();
				   }
				   boolean dublefind=false;//判断zrrN有没有重复查找行
				    // Walks forward from zrrN. On reaching the last record it wraps to 0 once
				    // (dublefind becomes true), and on reaching the end a second time it gives up,
				    // blanks the cell and resets zrrN to 0. With 3 records, zrrN=2 and a cell that
				    // matches none, record 2 fails, the search wraps and tries 0, 1 and 2, and
				    // then the cell is blanked.
				    while(!wc.getContents().equals(flag)){
				    	if(zrrN<rep_brd_prv_val.size()-1){
				    		zrrN++;
				    		dataV=(Indi) rep_brd_prv_val.get(zrrN);
			    			flag="cn_"+dataV.getProvinceID()+"_"+dataV.getZbCode();
				    		continue;
				    	}
				    	else{
				    		//重复查找一次后，zrrN=0时跳出这个循环
				    		zrrN=0;
			    			if(!dublefind) {
			    				dublefind=true;
			    			}
			    			else {
			    				dublefind=false;
			    			}
				    	    if(dublefind) {
				    	    	dataV=(Indi) rep_brd_prv_val.get(zrrN);
				    			flag="cn_"+dataV.getProvinceID()+"_"+dataV.getZbCode();
				    			continue;
				    		}
				    		if(wc.getType() == CellType.LABEL){
				    		    // The unmatched code label becomes a blank formatted Label,
				    		    // because insertV cannot parse " " as a number, so no code text is
				    		    // left in the output.
				    		    wc=insertV(wc, " " ,colN,rowN);
		        				try{
		        					ws.addCell(wc);
		        				}catch(WriteException ex4){
		        					ex4.printStackTrace();
		        				}
				    	    }
				    		dublefind=false;
				    		break;
				    	}
				    }
				    // After a failed search wc is the blank cell and this test fails, so only a
				    // true match writes a value.
				    if(wc.getContents().equals(flag)){
				    	arr_data = dataV.getZbValue();
				    	
				    	if(wc.getType() == CellType.LABEL){
				    		// ws.addCell puts the new cell at the code cell's position, in place
				    		// of the template label.
				    		wc=insertV(wc,arr_data ,colN,rowN);
		        				try{
		        					ws.addCell(wc);
		        				}catch(WriteException ex4){
		        					ex4.printStackTrace();
		        				}
				    	    }
				    }
				    // Continues down the same column; zrrN stays at the matched record, so records
				    // stored in row order are each found in one step.
				    rowN++;
				    wc=(WritableCell)ws.getCell(colN,rowN);
			   }
			   //读到结束标记，循环结束
			   	if(wc.getType() == CellType.LABEL){
		    	    try{
		    	   	   label=(Label) wc;
		    	   	   label.setString(" ");
		    	    }catch(Exception ex){
		    	   	   System.out.println(ex.toString());
		    	    }
				}
			    colN++;
			    rowN=0;
			    // Moves the search start back one record for the next column when the last match
			    // was in the middle of the list, so zrrN=4 of 10 becomes 3; a match at index 0 or
			    // at the last index restarts at 0.
			    if(zrrN<rep_brd_prv_val.size()-1&&zrrN>0) {
			    	zrrN--;
			    }
			    else zrrN=0;
		   	    wc=(WritableCell)ws.getCell(colN,rowN);
		   	    // A "###" at row 0 of the next column means there are no more data columns.
		   	    if(wc.getContents().equals("###")){
		   	   	   if(wc.getType() == CellType.LABEL){
		   	    	    try{
		   	    	   	   label=(Label) wc;
		   	    	   	   label.setString(" ");
		   	    	    }catch(Exception ex){
		   	    	   	   System.out.println(ex.toString());
		   	    	    }
		   			}
		   	   	    ready=false;
		   	    }
		   }//end of while(ready)

		   // The template sheet is removed only after filling, so the sheet index 1 used above
		   // stays valid until here.
		   excel_MR.removeSheet(0);
		   try {    
			// Write and close failures are printed and rethrown unchecked; close is not reached if
			// write throws.
			excel_MR.write();    
			excel_MR.close();    
		   } catch (Exception ex1) {    
				System.out.print(ex1.toString());    
				throw new RuntimeException(ex1);
		   }  
	}
	  /**
	   * 
	   * @param mdlEF   String 路径
	   * @param newEF  OutputStream 保存模板OutputStream
	   * @param sheetAllData   ArrayList<ArrayList>   所有的有效数据 
	   * @param headRN   int  标题所在行
	   * @param headCN   int  标题所在列
	   * @param headS String   标题字符串 
	   * 
	   * @return void   无返回值
	   * 按市 出一个sheet版
	   */
	public void inputDataToSheet_prov(String mdlEF ,OutputStream  newEF,ArrayList sheetAllData,int headRN,int headCN,String headS){
		  // Builds one sheet per entry of sheetAllData, named after the province whose ID is on
		  // the entry's first record. Here codes are cn_<getZbCode()>, with no province part.
		  WritableWorkbook   excel_MR = null;   
		  Workbook excel_MR1 = null;
		  try {    
			  excel_MR1 = Workbook.getWorkbook(new File(mdlEF));     
		  } catch (BiffException e) {    
			  throw new RuntimeException(e);
		  } catch (IOException e) {    
			  throw new RuntimeException(e);
		  }    
		 
		    //复制模板
		  try {    
			excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
		   } catch (IOException ex) {
				ex.printStackTrace();
		   }
		   int sheetNo=0;
		   for ( int ii=1;ii<sheetAllData.size()+1;ii++){
			   //复制sheet页
			   ArrayList rep_brd_prv_val = (ArrayList)sheetAllData.get(ii-1);
			   Indi dataT=(Indi)rep_brd_prv_val.get(0);
			   String flat=dataT.getProvinceID();
			   String prov_N="";
			   // The sheet name comes from the REP_PROVINCE_LIST map whose prov_id equals the
			   // first record's province ID; if none matches, prov_N stays empty.
			   for(int kk=0;kk<YJReportConstant.REP_PROVINCE_LIST.size();kk++){
					   HashMap hMap  = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(kk);
					   if(flat.equals(hMap.get("prov_id").toString())){
						   prov_N=hMap.get("prov_name").toString();
						   break;
					   }
			   }
			   if(rep_brd_prv_val.size()>0){
				   // sheetNo counts only the sheets actually created, so the copies stay
				   // contiguous right after sheet 0.
				   sheetNo++;
				   excel_MR.copySheet(0, prov_N, sheetNo);
				   WritableSheet ws = null;	
				   try {
					   ws = excel_MR.getSheet(sheetNo);
				   } catch (Exception ex) {
					   ex.printStackTrace();
				   }
				  WritableCell wc = null;
				   Label label = null;
				   if(headS!=null){
					  wc=(WritableCell)ws.getCell(headCN, headRN);
					  try{
						  label=(Label) wc;
						  label.setString(headS);
					  }catch(Exception ex){
						  System.out.println(ex.toString());
					  }
				   }
				   
				   //从第2列第1行开始读取
				   int colN=1;
				   int rowN=0;
				   int zrrN=0;
				   boolean ready=true;//控制是否读到当列的最后一个单元格
				   wc=(WritableCell)ws.getCell(colN,rowN);
				   Indi dataV=null;
				   String arr_data="";
				   String flag="";
				   while (ready){
					   //wc能代表有效单元格时带出循环
					   while(!wc.getContents().equals("###")){
						   //首先查看内容是否以"cn"开头
						    while(!wc.getContents().equals("###") && (wc.getContents().equals("") || !wc.getContents().startsWith("cn"))){
						    	rowN++;
						    	//换列
						    	if (wc.getContents().equals("###")){
						    		colN++;rowN=0;
						    		if(wc.getType() == CellType.LABEL){
						    			try{
						    				label=(Label) wc;
						    				label.setString(" ");
						    			}catch(Exception ex){
						    				System.out.println(ex.toString());
						    			}
						    	    }
						    	}
						    	
						    	wc=(WritableCell)ws.getCell(colN,rowN);
						    }
						    if(wc.getContents().equals("###")) break;
						    try{
						    	// Each cell's search starts at record 0, because zrrN is reset to
						    	// 0 after both a match and a miss.
						    	dataV=(Indi) rep_brd_prv_val.get(zrrN);
				    			flag="cn_"+dataV.getZbCode();
						    }catch(Exception ex){ 
						    	flag="cn_000000";
						    }
						    // A linear search to the end of the list, with no wrap-around; a code
						    // that is missing from the data is replaced by a blank cell.
						    while(!wc.getContents().equals(flag)){
						    	if(zrrN<rep_brd_prv_val.size()-1){
						    		zrrN++;
						    		dataV=(Indi) rep_brd_prv_val.get(zrrN);
					    			flag="cn_"+dataV.getZbCode();
						    		continue;
						    	}
						    	else{
						    		zrrN=0;
						    		if(wc.getType() == CellType.LABEL){
						    		    wc=insertV(wc, " " ,colN,rowN);
				        				try{
				        					ws.addCell(wc);
				        				}catch(WriteException ex4){
				        					ex4.printStackTrace();
				        				}
						    	    }
						    		break;
						    	}
						    }
						    if(wc.getContents().equals(flag)){
						    	arr_data = dataV.getZbValue();
						    	
						    	if(wc.getType() == CellType.LABEL){
				    				  wc=insertV(wc,arr_data ,colN,rowN);
				        				try{
				        					ws.addCell(wc);
				        				}catch(WriteException ex4){
				        					ex4.printStackTrace();
				        				}
						    	    }
						    	zrrN=0;
						    }
						    rowN++;
						    wc=(WritableCell)ws.getCell(colN,rowN);
					   }
					   if(wc.getType() == CellType.LABEL){
						   	   try{
							   	   label=(Label) wc;
							   	   label.setString(" ");
							   }catch(Exception ex){
						  		   System.out.println(ex.toString());
						  	   }
					   }
					   colN++;
					   rowN=0;
					   if(zrrN<rep_brd_prv_val.size()-1&&zrrN>0) {
					    	zrrN--;
					    }
					    else zrrN=0;
					   wc=(WritableCell)ws.getCell(colN,rowN);
					   if(wc.getContents().equals("###")){
						   if(wc.getType() == CellType.LABEL){
							   	   try{
								   	   label=(Label) wc;
								   	   label.setString(" ");
								   }catch(Exception ex){
							  		   System.out.println(ex.toString());
							  	   }
						   }
						   ready=false;
					   }
				   }
			   }
		   }

		   // Only the per-province copies remain once the template sheet is removed.
		   excel_MR.removeSheet(0);
		   try {    
			excel_MR.write();    
			excel_MR.close();    
		   } catch (Exception ex1) {    
				System.out.print(ex1.toString());    
				throw new RuntimeException(ex1);
		   }  
	}
	  /**
	   * Builds a replacement for a template label at column i, row j, in Arial 10 non-bold black
	   * text with thin borders on all sides and a white background. The value becomes a Number
	   * cell when Double.parseDouble accepts it ("12.5" gives 12.5) and a Label otherwise ("N/A",
	   * or " ", which trims to an empty string and fails). A non-label cell is returned unchanged,
	   * and the result only reaches the sheet when the caller passes it to addCell.
	   */
	  public WritableCell insertV(WritableCell wc,String arr_data,int i,int j){
		  if(wc.getType() == CellType.LABEL){
			    WritableFont wfc = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,false, 
				UnderlineStyle.NO_UNDERLINE,jxl.format.Colour.BLACK); 
	            WritableCellFormat wcfFC = new WritableCellFormat(wfc);
		  		 try {
						// Format setter failures are only printed, and the cell is still built
						// with whatever settings succeeded.
						wcfFC.setBorder(Border.ALL, BorderLineStyle.THIN);
				   } catch (WriteException ex2) {
						ex2.printStackTrace();
				   }
				   try {
					wcfFC.setBackground(Colour.WHITE);
				   } catch (WriteException ex3) {
						ex3.printStackTrace();
				   }
				   try{
						   double dd = Double.parseDouble(arr_data);
						   wc= new jxl.write.Number(i,j,dd, wcfFC);
				   }catch(Exception ex){ 
						   wc= new Label (i, j,arr_data,wcfFC);
				   }
	    	  }
		  return wc;
	  }
	  
	  
	/**
	   * 
	   * @param mdlEF   String 路径
	   * @param newEF  OutputStream 保存模板OutputStream
	   * @param sheetAllData   ArrayList<ArrayList>   所有的有效数据 
	   * @param headRN   int  标题所在行
	   * @param headCN   int  标题所在列
	   * @param headS String   标题字符串 
	   * 
	   * @return void   无返回值
	   * 其他报表
	   */
	public void inputDataToSheet(String mdlEF ,OutputStream  newEF,ArrayList sheetAllData,int headRN,int headCN,String headS){
		  // Fills four sheets, using sheetAllData entries 0 to 3 as each sheet's data. Each of
		  // those entries is itself a list indexed in REP_PROVINCE_LIST order, and the code cells
		  // are cn_<five-character province ID>_<code>.
		  WritableWorkbook   excel_MR = null;   
		  Workbook excel_MR1 = null;
		  try {    
			  excel_MR1 = Workbook.getWorkbook(new File(mdlEF));     
		  } catch (BiffException e) {    
			  throw new RuntimeException(e);
		  } catch (IOException e) {    
			  throw new RuntimeException(e);
		  }    
		 
		    //创建一个格式为97格式的模板
		  try {    
			excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
		   } catch (IOException ex) {
				ex.printStackTrace();
		   }
		   //复制sheet页
		   ArrayList sheetN=new ArrayList();
		   // The four names pair with sheetAllData entries 0 to 3 by position, so sheetAllData
		   // needs at least four entries or get throws.
		   sheetN.add("全部品牌");
		   sheetN.add("全球通");
		   sheetN.add("神州行");
		   sheetN.add("动感地带");
		   
		   for ( int ii=1;ii<5;ii++){
			   ArrayList sheetData=(ArrayList)sheetAllData.get(ii-1);
			   excel_MR.copySheet(0, sheetN.get(ii-1).toString(), ii);
			   WritableSheet ws = null;	
				try {
					ws = excel_MR.getSheet(ii);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			  WritableCell wc = null;
			   Label label = null;
			   if(headS!=null){
				  wc=(WritableCell)ws.getCell(headCN, headRN);
				  try{
					  label=(Label) wc;
					  label.setString(headS);
				  }catch(Exception ex){
					  System.out.println(ex.toString());
				  }
			   }
			   
			   //从第2列第1行开始读取
			   int colN=1;
			   int rowN=0;
			   int zrrN=0;
			   boolean ready=true;//控制是否读到当列的最后一个单元格
			   wc=(WritableCell)ws.getCell(colN,rowN);
			   Indi dataV=null;
			   ArrayList rep_brd_prv_val = null ;
			   String arr_data="";
			   String flag="";
			   while (ready){
				   //wc能代表有效单元格时带出循环
				   while(!wc.getContents().equals("###")){
					   //首先查看内容是否以"c"开头
				    while(!wc.getContents().equals("###") && (wc.getContents().equals("") || wc.getContents().equals(null) || !wc.getContents().substring(0, 1).equals("c"))){
				    	rowN++;
				    	//换列
				    	if (wc.getContents().equals("###")){
				    		if(wc.getType() == CellType.LABEL){
				   	    	    try{
				   	    	   	   label=(Label) wc;
				   	    	   	   label.setString(" ");
				   	    	    }catch(Exception ex){
				   	    	   	   System.out.println(ex.toString());
				   	    	    }
				   			}
				   	   	    colN++;rowN=0;
				    	}
				    	wc=(WritableCell)ws.getCell(colN,rowN);
				    }
				   if(wc.getContents().equals("###")) break;
				   //cn_300360_60028   获取编码cn_300360_60028
				   String prov_id= wc.getContents().substring(3,8);
				   // The province's position in REP_PROVINCE_LIST indexes sheetData. If that get
				   // throws, the lookup retries against sheetAllData itself (i=-1 restarts the
				   // loop at 0), and sheetData stays switched for the rest of this sheet. If the
				   // retry also throws, an empty list is used and every code of that province is
				   // blanked.
				   for(int i=0;i< YJReportConstant.REP_PROVINCE_LIST.size();i++){
                           HashMap hMap  = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(i);
                           if (prov_id.equals(hMap.get("prov_id").toString())){
                        	   try{
                        		   rep_brd_prv_val = (ArrayList)sheetData.get(i);
                        		   break;
                        	   }catch(Exception e){
                        		   if(sheetData==sheetAllData){rep_brd_prv_val=new ArrayList();break;}
                        		   sheetData=sheetAllData;
                        		   i=-1;
                        	   }
                           }
                   }
				    try{
				    	dataV=(Indi) rep_brd_prv_val.get(zrrN);
		    			flag="cn_"+dataV.getProvinceID()+"_"+dataV.getZbCode();
				    }catch(Exception ex){ 
				    	flag="cn_0000000_00000";
				    } 
				    // A forward search from zrrN with no wrap-around; when it runs past the end
				    // the cell is blanked and zrrN returns to 0.
				    while(!wc.getContents().equals(flag)){
				    		if(zrrN<rep_brd_prv_val.size()-1){
					    		zrrN++;
					    		try{
						    		dataV=(Indi) rep_brd_prv_val.get(zrrN);
					    			flag="cn_"+dataV.getProvinceID()+"_"+dataV.getZbCode();
					    		}catch(Exception ex){ 
							    	flag="cn_0000000_00000";
							    } 
					    		continue;
					    	}
					    	else{
					    		zrrN=0;
					    		if(wc.getType() == CellType.LABEL){
					    		    wc=insertV(wc, " " ,colN,rowN);
			        				try{
			        					ws.addCell(wc);
			        				}catch(WriteException ex4){
			        					ex4.printStackTrace();
			        				}
					    	    }
					    		break;
					    	}
				    }
				    if(wc.getContents().equals(flag)){
				    	arr_data = dataV.getZbValue();
				    
				    	if(wc.getType() == CellType.LABEL){
		    				  wc=insertV(wc,arr_data ,colN,rowN);
		        				try{
		        					ws.addCell(wc);
		        				}catch(WriteException ex4){
		        					ex4.printStackTrace();
		        				}
				    	    }
				    	// After a match the next search starts one record earlier, so a match at
				    	// index 5 of 10 restarts at 4 and a match at index 0 or at the last index
				    	// restarts at 0; a list kept in row order then finds the next record
				    	// within two steps.
				    	if(zrrN<rep_brd_prv_val.size()-1&&zrrN>0) {
					    	zrrN--;
					    }
					    else zrrN=0;
				    }
				    rowN++;
				    wc=(WritableCell)ws.getCell(colN,rowN);
				}
				//读到结束标记，循环结束
					if(wc.getType() == CellType.LABEL){
					    try{
					   	   label=(Label) wc;
					   	   label.setString(" ");
					    }catch(Exception ex){
					   	   System.out.println(ex.toString());
					    }
			   	    }
				    // Column change: scanning resumes at row 0 of the next column, and a "###"
				    // there ends this sheet.
				    colN++;
				    rowN=0;
				    wc=(WritableCell)ws.getCell(colN,rowN);
				    if(wc.getContents().equals("###")){
				   	   if(wc.getType() == CellType.LABEL){
				    	    try{
				    	   	   label=(Label) wc;
				    	   	   label.setString(" ");
				    	    }catch(Exception ex){
				    	   	   System.out.println(ex.toString());
				    	    }
				   	   }
				   	   ready=false;
				    }
			   }//end of while(ready)
		}
		   excel_MR.removeSheet(0);


		   try {    
			excel_MR.write();      
			excel_MR.close();    
		   } catch (Exception ex1) {    
				System.out.print(ex1.toString());    
				throw new RuntimeException(ex1);
		   }
	}
	
	/**
     * DA007 竞争监测报表
     */ 
    public void inputDA007DataTosheet(String mdlEF ,OutputStream  newEF,HashMap sheetAllData,int headRN,int headCN,String headS){	
    	// Builds one sheet per province in REP_PROVINCE_LIST that has records in sheetAllData,
    	// which is keyed by prov_id, and fills each column from row index 4 down. A column is
    	// filled only when the code at its row 4 equals cn_<getZbCode()> of the current record.
    	// Each consecutive record with that same code then goes into the next row, and the first
    	// one overwrites the code cell.
    	WritableWorkbook   excel_MR = null;   
		  Workbook excel_MR1 = null;
		  try {    
			  excel_MR1 = Workbook.getWorkbook(new File(mdlEF));     
		  } catch (BiffException e) {    
			  throw new RuntimeException(e);
		  } catch (IOException e) {    
			  throw new RuntimeException(e);
		  }    
		 
		    //创建一个格式为97格式的模板
		  try {    
			excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
		   } catch (IOException ex) {
				ex.printStackTrace();
		   }
		   //复制sheet页
		   int sheet_N0=0;
		   for (int ii=0;ii<YJReportConstant.REP_PROVINCE_LIST.size();ii++){
			   HashMap hMap  = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(ii);
			   String prov_N=hMap.get("prov_name").toString();
			   // sheetAllData needs a list for every prov_id in REP_PROVINCE_LIST; a missing key
			   // yields null and size() throws.
			   ArrayList rep_brd_prv_val = (ArrayList)sheetAllData.get(hMap.get("prov_id").toString());
			   if(rep_brd_prv_val.size()>0){
				   sheet_N0++;
				   excel_MR.copySheet(0,prov_N , sheet_N0);
				   WritableSheet ws = null;	
					try {
						ws = excel_MR.getSheet(sheet_N0);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				  WritableCell wc = null;
				   Label label = null;
				   if(headS!=null){
					  wc=(WritableCell)ws.getCell(headCN, headRN);
					  try{
						  label=(Label) wc;
						  label.setString(headS);
					  }catch(Exception ex){
						  System.out.println(ex.toString());
					  }
				   }
				   //从第1列第5行开始读取
				   int colN=0;
				   int rowN=4;
				   int zrrN=0;
				   boolean ready=true;//控制是否读到当列的最后一个单元格
				   wc=(WritableCell)ws.getCell(colN,rowN);
				   Indi dataV=null;
				   String flag="";
				   while (ready){
					   
					   // Records must follow the column order: when a column's code does not match
					   // record zrrN, nothing is written and zrrN stays put, so later columns are
					   // compared with the same record.
					   try{
				    	 dataV=(Indi) rep_brd_prv_val.get(zrrN);
		    			flag="cn_"+dataV.getZbCode();
				    }catch(Exception ex){ 
				    	flag="0000000";
				    } 
				    String wcflag=wc.getContents();
				    // wcflag is read once from the column's start row and is not updated inside
				    // the loop, so writing continues only while the next record has the same code.
				    // With records A, A, B and columns cn_A and cn_B, column 0 gets rows 4 and 5,
				    // column 1 gets row 4, and zrrN then returns to 0.
				    while(wcflag.equals(flag)){
				    	//构造单元格
				    	WritableFont wfc = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,false, 
							UnderlineStyle.NO_UNDERLINE,jxl.format.Colour.BLACK); 			
						WritableCellFormat wcfFC = new WritableCellFormat(wfc);
				    	 try {
								wcfFC.setBorder(Border.ALL, BorderLineStyle.THIN);
						   } catch (WriteException ex2) {
								ex2.printStackTrace();
						   }
						   try {
							wcfFC.setBackground(Colour.WHITE);
						   } catch (WriteException ex3) {
								ex3.printStackTrace();
						   }
						  String arr_data=" ";
				          try {
				        	    // getBytes("ISO8859_1") followed by new String(bytes) decodes
				        	    // those bytes again with the platform default charset, so the text
				        	    // is reinterpreted rather than kept as is.
				        	    arr_data= new  String(dataV.getZbValue().toString().getBytes("ISO8859_1"));
						  } catch (UnsupportedEncodingException ex5) {
								ex5.printStackTrace();
						  }
						  try{
						   // Uses the same rule as insertV: a parseable value becomes a Number
						   // cell and anything else a Label, both in the thin-border white format
						   // built above.
						   double dd = Double.parseDouble(arr_data);             
						   wc= new jxl.write.Number(colN,rowN,dd, wcfFC);       
						  }catch(Exception ex){
						  //以控制不是数字的字符串
	    				  wc=new Label(colN,rowN,arr_data, wcfFC);
						  }
						  try{
							  ws.addCell(wc);
						  }catch(WriteException ex4){
						      ex4.printStackTrace();
						  }
				    	rowN++;
				    	if(zrrN<rep_brd_prv_val.size()-1){
				    		zrrN++;
				    		dataV=(Indi) rep_brd_prv_val.get(zrrN);
				    		flag="cn_"+dataV.getZbCode();
				    	}
				    	else{zrrN=0;break;}
				    }
				    // The next column starts again at row index 4, and a "###" there ends this
				    // province's sheet. The marker is cast to Label without a type check, so a
				    // non-label marker only prints the exception, but the loop still stops.
				    colN++;rowN=4;
				    wc=(WritableCell)ws.getCell(colN,rowN);
		   	    if(wc.getContents().equals("###")){
		   	    		try{
			    	   	   label=(Label) wc;
			    	   	   label.setString(" ");
			    	    }catch(Exception ex){
			    	   	   System.out.println(ex.toString());
			    	    }
		   	   	    ready=false;
		   	    }
				   }
			   }
			   // Asks for a garbage collection after each province; the JVM may ignore the
			   // request.
			   System.gc();
		   }
		   excel_MR.removeSheet(0);


		   try {    
			excel_MR.write();      
			excel_MR.close();    
		   } catch (Exception ex1) {    
				System.out.print(ex1.toString());    
				throw new RuntimeException(ex1);
		   }
    }
    
	  /**
	   * 
	   * @param mdlEF   String 路径
	   * @param newEF  OutputStream 保存模板OutputStream
	   * @param sheetAllData   HashMap   所有的有效数据 
	   * @param headRN   int  标题所在行
	   * @param headCN   int  标题所在列
	   * @param headS String   标题字符串 
	   * 
	   * @return void   无返回值
	   * 运营商经营达指监测报表（省公司到地市）
	   */
	public void inputKindTwoDataTosheet(String mdlEF ,OutputStream  newEF,HashMap sheetAllData,int headRN,int headCN,String headS){
	  // Fills a single sheet named "sheet1" from the list stored under
	  // YJReportConstant.REP_PROVINCE_ALL, using the same consecutive-code fill as
	  // inputDA007DataTosheet. When that list is empty no copy is added, so removing sheet 0
	  // leaves no filled sheet.
	  WritableWorkbook   excel_MR = null;   
	  Workbook excel_MR1 = null;
	  try {    
		  excel_MR1 = Workbook.getWorkbook(new File(mdlEF));     
	  } catch (BiffException e) {    
		  throw new RuntimeException(e);
	  } catch (IOException e) {    
		  throw new RuntimeException(e);
	  }    
	  
	    //创建一个格式为97格式的模板
	  try {    
		excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
	   } catch (IOException ex) {
			ex.printStackTrace();
	   }
	   //复制sheet页
	   int sheet_N0=0;
	   ArrayList rep_brd_prv_val = (ArrayList)sheetAllData.get(YJReportConstant.REP_PROVINCE_ALL);
	   if(rep_brd_prv_val.size()>0){
		   sheet_N0++;
		   excel_MR.copySheet(0, "sheet1", sheet_N0);
		   WritableSheet ws = null;	
			try {
				ws = excel_MR.getSheet(sheet_N0);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		  WritableCell wc = null;
		   Label label = null;
		   if(headS!=null){
			  wc=(WritableCell)ws.getCell(headCN, headRN);
			  try{
				  label=(Label) wc;
				  label.setString(headS);
			  }catch(Exception ex){
				  System.out.println(ex.toString());
			  }
		   }
		   //从第1列第5行开始读取
		   int colN=0;
		   // iniR is the first data row of every column; it starts at row index 4 and moves down
		   // to the first "cn" cell found in column 0.
		   int iniR=4;
		   int rowN=iniR;
		   int zrrN=0;
		   boolean ready=true;//控制是否读到当列的最后一个单元格
		   wc=(WritableCell)ws.getCell(colN,rowN);
		   String wcflag=wc.getContents();
		   boolean fl=true;
		   // Walks down column 0 from row 4 to the first non-empty cell whose first two characters
		   // are "cn" and records that row in iniR; reaching "###" first leaves iniR at 4. If the
		   // codes begin at row index 6, for example, every column starts at row 6.
		   while (fl){
			   if (!wcflag.equals(null)&&!wcflag.equals("")&&(wcflag.equals("")||(wcflag.substring(0, 2)).equals("cn"))) {
				   fl=false;
				   iniR=rowN;
				   break;
			   }
			   else {
				   rowN++;
				   wc=(WritableCell)ws.getCell(colN,rowN);
				   wcflag=wc.getContents();
			   }
			   if(wc.getContents().equals("###")) {fl=false;break;}
		   }
		   Indi dataV=null;
		   String flag="";
		   while (ready){
			   try{
		    	 dataV=(Indi) rep_brd_prv_val.get(zrrN);
    			flag="cn_"+dataV.getZbCode();
		    }catch(Exception ex){ 
		    	flag="0000000";
		    } 
		    // As in the DA007 fill, wcflag holds the column's first code and changes only with the
		    // column, so one column takes a run of consecutive records that share its code.
		    while(wcflag.equals(flag)){
		    	//构造单元格
		    	WritableFont wfc = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,false, 
					UnderlineStyle.NO_UNDERLINE,jxl.format.Colour.BLACK); 			
				WritableCellFormat wcfFC = new WritableCellFormat(wfc);
		    	 try {
						wcfFC.setBorder(Border.ALL, BorderLineStyle.THIN);
				   } catch (WriteException ex2) {
						ex2.printStackTrace();
				   }
				   try {
					wcfFC.setBackground(Colour.WHITE);
				   } catch (WriteException ex3) {
						ex3.printStackTrace();
				   }
				  String arr_data=" ";
		          try {
		        	    arr_data= new  String(dataV.getZbValue().toString().getBytes("ISO8859_1"));
				  } catch (UnsupportedEncodingException ex5) {
						ex5.printStackTrace();
				  }
				  try{
				   double dd = Double.parseDouble(arr_data);             
				   wc= new jxl.write.Number(colN,rowN,dd, wcfFC);       
				  }catch(Exception ex){
				  //以控制不是数字的字符串
		   		  wc=new Label(colN,rowN,arr_data, wcfFC);
				  }
				  try{
					  ws.addCell(wc);
				  }catch(WriteException ex4){
				      ex4.printStackTrace();
				  }
				  rowN++;
				  wc=(WritableCell)ws.getCell(colN,rowN);
				  // A "###" directly below the last written row is blanked here, because the
				  // column switch below only checks the start row.
				  if(wc.getContents().equals("###")){
			   	    	try{
				    	   	   label=(Label) wc;
				    	   	   label.setString(" ");
				    	    }catch(Exception ex){
				    	   	   System.out.println(ex.toString());
				    	    }
			   	   }
		    	if(zrrN<rep_brd_prv_val.size()-1){
		    		zrrN++;
		    		dataV=(Indi) rep_brd_prv_val.get(zrrN);
		    		flag="cn_"+dataV.getZbCode();
		    	}
		    	else{zrrN=0;break;}
		    }
		    // Every column restarts at iniR, so all columns share the start row found in column 0.
		    colN++;rowN=iniR;
		    wc=(WritableCell)ws.getCell(colN,rowN);
		    wcflag=wc.getContents();
   	    if(wc.getContents().equals("###")){
   	    		try{
	    	   	   label=(Label) wc;
	    	   	   label.setString(" ");
	    	    }catch(Exception ex){
	    	   	   System.out.println(ex.toString());
	    	    }
   	   	    ready=false;
   	    }
		   }
	   }
	   excel_MR.removeSheet(0);
	   try {    
		excel_MR.write();      
		excel_MR.close();    
	   } catch (Exception ex1) {    
			System.out.print(ex1.toString());    
			throw new RuntimeException(ex1);
	   }
    }
    
	  /**
	   * 
	   * @param mdlEF   String 路径
	   * @param newEF  OutputStream 保存模板OutputStream
	   * @param sheetAllData   HashMap   所有的有效数据 
	   * @param headRN   int  标题所在行
	   * @param headCN   int  标题所在列
	   * @param headS String   标题字符串 
	   * 
	   * @return void   无返回值
	   * 集团客户市场渗透报表后台返回随省中最多数据的那一条结果
	   */
	  public void inputGP001DataToSheet(String mdlEF ,OutputStream  newEF,HashMap sheetAllData,int headRN,int headCN,String headS) throws WriteException{
			  // Builds one sheet for every province in REP_PROVINCE_LIST, whether or not it has
			  // data. sheetAllData maps prov_id to a second map whose keys are the text between
			  // "cn_" and "_GP" in a code cell. Each key leads to a record list matched by
			  // cn_<getBaradID()>_<getZbCode()>.
			  WritableWorkbook   excel_MR = null;   
			  Workbook excel_MR1 = null;
			  ArrayList rep_brd_prv_val = null ;
			  try {    
				  excel_MR1 = Workbook.getWorkbook(new File(mdlEF));     
			  } catch (BiffException ex6) {    
				  // Template read failures are printed and then rethrown unchecked.
				  ex6.printStackTrace();
				  throw new RuntimeException(ex6);
			  } catch (IOException ex6) {    
				  ex6.printStackTrace();
				  throw new RuntimeException(ex6);
			  }    
			  //复制excel_MR1
			  try {
				excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
			   } catch (IOException ex) {
					ex.printStackTrace();
			   }
			   //复制sheet页
			   for ( int ii=1;ii<YJReportConstant.REP_PROVINCE_LIST.size()+1;ii++){
				   HashMap hMap  = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(ii-1);
				   String prov_N = hMap.get("prov_name").toString();
				   String prov_id = hMap.get("prov_id").toString();
				   HashMap grpMap  = (HashMap)sheetAllData.get(prov_id);
				   // Sheets take indexes 1 to N in REP_PROVINCE_LIST order, one per province.
				   excel_MR.copySheet(0, prov_N, ii);
				   WritableSheet ws = null;	
					try {
						ws = excel_MR.getSheet(ii);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				  WritableCell wc = null;
				   Label label = null;
				   if(headS!=null){
					  wc=(WritableCell)ws.getCell(headCN, headRN);
					  try{
						  label=(Label) wc;
						  label.setString(headS);
					  }catch(Exception ex){
						  System.out.println(ex.toString());
					  }
				   }
				   
				   //从第2列第1行开始读取
				   int colN=1;
				   int rowN=0;
				   int zrrN=0;
				   boolean ready=true;//控制是否读到当列的最后一个单元格
				   wc=(WritableCell)ws.getCell(colN,rowN);
				   Indi dataV=null;
				   String arr_data="";
				   String flag="";
				   // The label lets the column switch inside the skip loop leave all three loops
				   // at once when the next column starts with "###".
				   scan:
				   while (ready){
					   //wc能代表有效单元格时带出循环
					   while(!wc.getContents().equals("###")){
						   //首先查看内容是否以"c"开头
						    while(wc.getContents().equals("") || !wc.getContents().substring(0, 1).equals("c")){
						    	rowN++;
						    	//换列
						    	if (wc.getContents().equals("###")){
						    		colN++;rowN=0;
						    		if(wc.getType() == CellType.LABEL){
						    			try{
						    				label=(Label) wc;
						    				label.setString(" ");
						    			}catch(Exception ex){
						    				System.out.println(ex.toString());
						    			}
						    	    }
						    		wc=(WritableCell)ws.getCell(colN,rowN);
						    		if(wc.getContents().equals("###")){
						    			if(wc.getType() == CellType.LABEL){
						    				try{
						    					label=(Label) wc;
						    					label.setString(" ");
						    				}catch(Exception ex){
						    					System.out.println(ex.toString());
						    				}
						    			}
						    			ready=false;
						    			break scan;
						    		}
						    	}
						    	wc=(WritableCell)ws.getCell(colN,rowN);
						    }
						    //cn_baidID_zbcode   获取编码cn_300360_60028
						    rep_brd_prv_val = (ArrayList)grpMap.get(wc.getContents().substring(3,wc.getContents().indexOf("_GP")));
						    // zrrN is 0 here every time, because each match or miss below resets
						    // it, so each cell scans its list from the first record.
						    dataV=(Indi) rep_brd_prv_val.get(zrrN);
				    		flag="cn_"+dataV.getBaradID()+"_"+dataV.getZbCode();
				    		
						    while(!wc.getContents().equals(flag)){
						    	if(zrrN<rep_brd_prv_val.size()-1){
						    		zrrN++;
						    		dataV = (Indi) rep_brd_prv_val.get(zrrN);
						    		flag = "cn_"+dataV.getBaradID()+"_"+dataV.getZbCode();
						    		continue;
						    	}
						    	else{
						    		zrrN=0;
						    		if(wc.getType() == CellType.LABEL){
						    		    // A code with no matching record is replaced by a blank
						    		    // formatted label.
						    		    wc=insertV(wc, " " ,colN,rowN);
				        				try{
				        					ws.addCell(wc);
				        				}catch(WriteException ex4){
				        					ex4.printStackTrace();
				        				}
						    	    }
						    		break;
						    	}
						    }
						    if(wc.getContents().equals(flag)){
						    	arr_data = dataV.getZbValue();
						    	if(wc.getType() == CellType.LABEL){
				    				  wc=insertV(wc,arr_data ,colN,rowN);
				        				try{
				        					ws.addCell(wc);
				        				}catch(WriteException ex4){
				        					ex4.printStackTrace();
				        				}
						    	    }
						    	zrrN=0;
						    }
						    rowN++;
						    wc=(WritableCell)ws.getCell(colN,rowN);
						}
						//读到结束标记，循环结束
						if(wc.getType() == CellType.LABEL){
						   	try{
							   	   label=(Label) wc;
							   	   label.setString(" ");
							}catch(Exception ex){
						  		   System.out.println(ex.toString());
						  	}
					   	}
					    colN++;
					    rowN=0;
					    if(zrrN<rep_brd_prv_val.size()-1&&zrrN>0) {
					    	zrrN--;
					    }
					    else zrrN=0;
					    wc=(WritableCell)ws.getCell(colN,rowN);
					    if(wc.getContents().equals("###")){
					   		if(wc.getType() == CellType.LABEL){
					   	    	try{
					    	   	   label=(Label) wc;
					    	   	   label.setString(" ");
					    	    }catch(Exception ex){
					    	   	   System.out.println(ex.toString());
					    	    }
					   		}
					   		ready=false;
					    }
				   }//end of while(ready)
			   }
			   excel_MR.removeSheet(0);
			   try {    
				excel_MR.write();    
				excel_MR.close();    
			   } catch (Exception ex1) {    
					System.out.print(ex1.toString());    
					throw new RuntimeException(ex1);
			   }  
		}
	/**
	   * 
	   * @param mdlEF   String 路径
	   * @param newEF  OutputStream 保存模板OutputStream
	   * @param sheetAllData   ArrayList<ArrayList>   所有的有效数据 
	   * @param headS String   标题字符串 
	   * 
	   * @return void   无返回值
	   * 	 所有省份写入同一个sheet，每省占30行
	   */
	public void inputDataToSheet_MK007(String mdlEF ,OutputStream  newEF,ArrayList sheetAllData,String headS){
	  // Writes every province into one sheet. Province ii (counted from 1) gets a 30-row band that
	  // starts at row (ii-1)*30-1 with a title in column 0 reading "headS prov_name", and its
	  // codes cn_<province ID>_<code> are filled from column 1 on. sheetAllData needs at least as
	  // many entries as REP_PROVINCE_LIST, with entry ii-1 holding that province's records.
	  int rowN=0;
	  WritableWorkbook   excel_MR = null;   
	  Workbook excel_MR1 = null;
	  try {    
		  excel_MR1 = Workbook.getWorkbook(new File(mdlEF));     
	  } catch (BiffException e) {    
		  throw new RuntimeException(e);
	  } catch (IOException e) {    
		  throw new RuntimeException(e);
	  }    
	  //复制excel_MR1
	  try {
		excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
	   } catch (IOException ex) {
			ex.printStackTrace();
	   }
	   //复制sheet页
	   excel_MR.copySheet(0, "sheet1", 1);
	   WritableSheet ws = null;
		try {
			ws = excel_MR.getSheet(1);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	   for ( int ii=1;ii<YJReportConstant.REP_PROVINCE_LIST.size()+1;ii++){
		   ArrayList rep_brd_prv_val = (ArrayList)sheetAllData.get(ii-1);
		   Indi dataT=(Indi)rep_brd_prv_val.get(0);
		   String flat=dataT.getProvinceID();
		   String prov_N="";
		   for(int kk=0;kk<YJReportConstant.REP_PROVINCE_LIST.size();kk++){
			   HashMap hMap  = (HashMap)YJReportConstant.REP_PROVINCE_LIST.get(kk);
			   if(flat.equals(hMap.get("prov_id").toString())){
				   prov_N=hMap.get("prov_name").toString();
				   break;
			   }
		   }
		   String headSS= headS+" "+prov_N;
		   WritableCell wc = null;
		   Label label = null;
		   int colN=1;
		   // Title row: province 2 uses row 29 and province 3 row 59, while for province 1 the
		   // value -1 becomes 2. Scanning then starts one row lower, at 30, 60 or 3.
		   rowN=(ii-1)*30-1;
		   if(rowN<0)rowN=2;
		   // The title is written only into an existing label cell; headSS joins headS and the
		   // province name with a space.
		   if(headS!=null){
			  wc=(WritableCell)ws.getCell(colN-1,rowN);
			  try{
				  label=(Label) wc;
				  label.setString(headSS);
			  }catch(Exception ex){
				  System.out.println(ex.toString());
			  }
		   }
		   rowN++;
		   
		   int zrrN=0;
		   boolean ready=true;//控制是否读到当列的最后一个单元格
		   boolean breakflag = false;
		   wc=(WritableCell)ws.getCell(colN,rowN);
		   Indi dataV=null;
		   String arr_data="";
		   String flag="";
		   while (ready){
			   //wc能代表有效单元格时带出循环
			   while(!wc.getContents().equals("###")){
				   //首先查看内容是否以"c"开头
				    while(wc.getContents().equals("") || !wc.getContents().substring(0, 1).equals("c")){
				    	rowN++;
				    	//换列
				    	if (wc.getContents().equals("###")){
				    		if(wc.getType() == CellType.LABEL){
				    			try{
				    				label=(Label) wc;
				    				label.setString(" ");
				    			}catch(Exception ex){
				    				System.out.println(ex.toString());
				    			}
				    	    }
				    		// On a column switch the row goes back to (ii-1)*30-1, with a negative
				    		// value clamped to 0, so province 1's later columns start at row 0; a
				    		// "###" there ends this province.
				    		colN++;rowN=(ii-1)*30-1;if(rowN<0) rowN=0;
				    		wc=(WritableCell)ws.getCell(colN,rowN);
				    		if(wc.getContents().equals("###")){
				    			if(wc.getType() == CellType.LABEL){
					   	    	    try{
					    	   	   		label=(Label) wc;
					    	   	   		label.setString(" ");
					    	    		}catch(Exception ex){
					    	   	   			System.out.println(ex.toString());
					    	    		}
					   				}
				    			ready=false;
				    			breakflag=true;
				    			break;
				    		}
				    	}
				    	// breakflag carries the stop out through the skip loop and the column
				    	// loop.
				    	if(breakflag) break;
				    	wc=(WritableCell)ws.getCell(colN,rowN);
				    }
				    if(breakflag) break;
				    // Each cell searches its province's list from record 0, because zrrN is reset
				    // after both a match and a miss.
				    try{
				    	dataV=(Indi) rep_brd_prv_val.get(zrrN);
		    			flag="cn_"+dataV.getProvinceID()+"_"+dataV.getZbCode();
				    }catch(Exception ex){ 
				    	flag="000000";
				    } 
				    while(!wc.getContents().equals(flag)){
				    	if(zrrN<rep_brd_prv_val.size()-1){
				    		zrrN++;
				    		dataV=(Indi) rep_brd_prv_val.get(zrrN);
			    			flag="cn_"+dataV.getProvinceID()+"_"+dataV.getZbCode();
				    		continue;
				    	}
				    	else{
				    		zrrN=0;
				    		if(wc.getType() == CellType.LABEL){
				    		    wc=insertV(wc, " " ,colN,rowN);
		        				try{
		        					ws.addCell(wc);
		        				}catch(WriteException ex4){
		        					ex4.printStackTrace();
		        				}
				    	    }
				    		break;
				    	}
				    }
				    if(wc.getContents().equals(flag)){
				    	arr_data = dataV.getZbValue();
				    	if(wc.getType() == CellType.LABEL){
		    				  wc=insertV(wc,arr_data ,colN,rowN);
		        				try{
		        					ws.addCell(wc);
		        				}catch(WriteException ex4){
		        					ex4.printStackTrace();
		        				}
				    	    }
				    	zrrN=0;
				    }
				    rowN++;
				    wc=(WritableCell)ws.getCell(colN,rowN);
				}
				if(wc.getType() == CellType.LABEL){
				   	try{
					   	   label=(Label) wc;
					   	   label.setString(" ");
					    }catch(Exception ex){
				    	   System.out.println(ex.toString());
				    	}
			   	    }
				    colN++;
				    // The next column restarts at the same band top used for the column switch
				    // inside the skip loop.
				    rowN=(ii-1)*30-1;
				    if(rowN<0)rowN=0;
				    if(zrrN<rep_brd_prv_val.size()-1&&zrrN>0) {
				    	zrrN--;
				    }
				    else zrrN=0;
				    wc=(WritableCell)ws.getCell(colN,rowN);
				    if(wc.getContents().equals("###")){
				   		if(wc.getType() == CellType.LABEL){
				   	    	try{
					    	   	   label=(Label) wc;
					    	   	   label.setString(" ");
					    	    }catch(Exception ex){
					    	   	   System.out.println(ex.toString());
					    	    }
				   		}
				   		ready=false;
				   	}
			   }
		   }
	   
	   // Only the single combined sheet remains once the template is removed.
	   excel_MR.removeSheet(0);
	   try {    
		excel_MR.write();    
		excel_MR.close();    
	   } catch (Exception ex1) {    
			System.out.print(ex1.toString());    
			throw new RuntimeException(ex1);
	   }  
	}

	
  /**
   * The entry point is empty, so running the class does nothing.
   */
  public static void main(String[] args) {
         
  }

}
