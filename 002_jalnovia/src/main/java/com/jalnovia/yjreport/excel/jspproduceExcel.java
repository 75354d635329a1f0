/*
 * Fills Excel (.xls) report templates with data using the JExcelApi (jxl) library, and writes the
 * result to an output stream. Each fill method opens the template file named by mdlEF and makes a
 * writable copy that is bound to newEF. It may then put a heading string into one cell, and it
 * passes every value to insertV or insertVcs009, which decide whether the cell becomes a number or
 * a text label. The single-sheet methods write into sheet 0. The per-province methods copy
 * template sheets once for each entry of YJReportConstant.REP_PROVINCE_LIST, fill each copy from
 * the sheetAllData entry under that province's name, and remove the template sheets before
 * writing. The class has no fields, so each call runs alone, ending with write, then closing the
 * copy and then the template.
 */
package com.jalnovia.yjreport.excel;

import com.jalnovia.yjreport.YJReportConstant;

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

public class jspproduceExcel
{
	
	
  /**
   * Fills sheet 0 of the copy row by row. Data row r−startRN of sheetAllData goes to sheet row r,
   * and its entries from index date_colN onward go to columns startCN through startCN+colN−1. Here
   * a failure to read the template or to open the copy is rethrown as a RuntimeException, not only
   * printed as in the other fill methods.
   */
  public void inputDataToSheet(String mdlEF,OutputStream newEF,ArrayList sheetAllData,int headRN,int headCN,String headS,int startRN,int startCN,int rowN,int colN,int date_colN)
  {
	  WritableWorkbook excel_MR=null;
	  jxl.Workbook Wb=null;
		try {
			try {
				Wb=Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException ex6) {
				ex6.printStackTrace();
				throw new RuntimeException(ex6);
			} catch (IOException ex6) {
				ex6.printStackTrace();
				throw new RuntimeException(ex6);
			}
			// createWorkbook copies every sheet of the read-only template into a new writable
			// workbook, whose bytes go to newEF when write is called. Wb is closed only after the
			// copy has been written.
			excel_MR=Workbook.createWorkbook(newEF, Wb);
		} catch (IOException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
		ArrayList rep_brd_prv_val = sheetAllData;
      WritableSheet ws = null;
      
      try
      {
       // getSheet(0) targets the first sheet of the copy. A failure here is only printed, which
       // leaves ws null for the code below.
       ws=excel_MR.getSheet(0);
      }catch(Exception e){
    	  e.printStackTrace();
      }
      
      WritableCell wc = null;

      Label label = null;
      //定义统计地市
      if(headS!=null)
      {
    	 // jxl's getCell takes the column first and the row second, so the heading goes to column
    	 // headCN, row headRN. The cast to Label works only when the template already holds text
    	 // in that cell. Otherwise the exception is printed and the cell keeps what the template
    	 // had.
    	 wc = (WritableCell)ws.getCell(headCN, headRN);
    	 try
  	    {
  	      label = (Label)wc;
  	      label.setString(headS);
  	    }
  	    catch (Exception e)
  	    {
  	      System.out.println(e.toString());
  	    }

      }
      //定义数据
       for (int r = startRN; r < (rowN+startRN); r++)
      {//行循环
        // The type of the first list element decides the mode for every row. If it is a String,
        // all rowN×colN cells are written as single-space labels; otherwise each element is read
        // as a row list. With rowN of 0 the loop body never runs, so the list is not read at all.
        if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
        {
           // Example: with startRN 4, sheet row 6 takes list element 2.
           ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(r-startRN);
           for(int c=startCN; c<(colN+startCN); c++)
    	    {//列循环
    	      wc = (WritableCell)ws.getCell( c, r);

              // date_colN skips leading entries of each row list. With startCN 1 and date_colN 2,
              // column 1 takes entry 2 and column 3 takes entry 4, so each row list needs at least
              // colN+date_colN entries.
              Object cellItem =rowDate.get(c-startCN+date_colN);
              String cellDate =cellItem==null ? null : cellItem.toString();
              if(cellDate==null)
              {
            	// A null entry becomes a single space, which insertV cannot parse as a number and
            	// so writes as a blank label.
            	cellDate =" ";
              }
              //插入数据
              ws=insertV(ws,wc,cellDate,c,r);
    	    }//列循环
        }
        else
        {
        	// In blank mode every cell of the range gets a single-space label, and addCell
        	// replaces whatever the template held there.
        	for(int c=startCN; c<(colN+startCN); c++)
      	    {//列循环
      	      wc = (WritableCell)ws.getCell( c, r);
                String cellDate =" ";
                //插入数据
                ws=insertV(ws,wc,cellDate,c,r);
      	    }//列循环
        }
      }//行循环
       try{
         // write puts the copy onto newEF and must come before close. A failure in either one is
         // only printed, so the caller gets no exception.
         excel_MR.write();
         excel_MR.close();
      }
     catch(Exception e){
     System.out.print(e.toString());
     }
     // The template is closed even when writing failed, because that exception was caught above.
     Wb.close();
   }
    
	
  //CC003 分省
  @SuppressWarnings("rawtypes")
public void inputDataToSheet_CC003(String mdlEF,OutputStream newEF,HashMap sheetAllData,int headRN,int headCN,String headS,int startRN,int startCN,int date_colN) throws WriteException
  {
	  // Builds one sheet for each entry of REP_PROVINCE_LIST from two template sheets. Sheet 0 is
	  // the model for the entry whose prov_id equals REP_PROVINCE_ALL, and sheet 1 is the model
	  // for every other entry. Each sheetAllData entry, looked up by prov_name, is a list of row
	  // lists. Row and column counts come from the data, and the startCN and date_colN arguments
	  // are replaced for each province.
	  WritableWorkbook excel_MR=null;
	  jxl.Workbook Wb=null;
		try {
			try {
				Wb=Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException ex6) {
				ex6.printStackTrace();
			} catch (IOException ex6) {
				ex6.printStackTrace();
			}
			excel_MR=Workbook.createWorkbook(newEF, Wb);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
      // ii runs from 1 to the list size, so ii−1 indexes the province list and ii+1 is the target
      // sheet index.
      for(int ii=1;ii<YJReportConstant.REP_PROVINCE_LIST.size()+1;ii++)
		{
			// Province entries are read as maps with prov_name and prov_id keys. Calling toString
			// on a missing key's value throws a NullPointerException.
			HashMap hMap=(HashMap)YJReportConstant.REP_PROVINCE_LIST.get(ii-1);
			String prov_N=hMap.get("prov_name").toString();
			
			ArrayList rep_brd_prv_val = (ArrayList)sheetAllData.get(prov_N);
			if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
				// Copies are inserted at ii+1, after the two templates, in list order. With three
				// provinces they land at indexes 2, 3 and 4.
				excel_MR.copySheet(0, prov_N, ii+1);
			}else{
				excel_MR.copySheet(1, prov_N, ii+1);
			}
		      WritableSheet ws = null;
		      
		      try
		      {
		       ws=excel_MR.getSheet(ii+1);
		      }catch(Exception e){
		    	  e.printStackTrace();
		      }
		      
		      WritableCell wc = null;
		      Label label = null;
		      //定义统计地市
		      if(headS!=null)
		      {
		    	 wc = (WritableCell)ws.getCell(headCN, headRN);
		    	 try
		  	    {
		  	      label = (Label)wc;
		  	      label.setString(headS);
		  	    }
		  	    catch (Exception e)
		  	    {
		  	      System.out.println(e.toString());
		  	    }

		      }
		      
		      // The all-provinces sheet skips entry 0 of each row and starts writing at column 2.
		      // Other provinces write every entry, starting at column 0.
		      if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
					date_colN=1;
					startCN=2;
				}else{
					date_colN=0;
					startCN=0;
				}
		      
		      //定义数据
		      int rowN=rep_brd_prv_val.size();
		       for (int r = startRN; r < (rowN+startRN); r++)
		      {//行循环
		        // A String first element skips writing here. There is no blank-fill branch, so the
		        // copied template rows stay as they are.
		        if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
		        {
		           ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(r-startRN);
		           // Example: an all-provinces row of 10 entries gives colN 9, so columns 2
		           // through 10 take entries 1 through 9.
		           int colN=rowDate.size();
		           colN=colN-date_colN;
		           for(int c=startCN; c<(colN+startCN); c++)
		    	    {//列循环
		    	      wc = (WritableCell)ws.getCell( c, r);
		              String cellDate =rowDate.get(c-startCN+date_colN).toString();
		              int t=c-startCN+date_colN;
		              if(cellDate.equals(null))
		              {
		            	cellDate =" ";
		              }
		              // k is the column actually written. For provinces other than the
		              // all-provinces entry, the first two entries swap places. Entry 0 goes to
		              // column 1 after being replaced by the REP_BILL_MAP value keyed by its
		              // characters 6 through 10, and entry 1 goes to column 0. That substring
		              // needs at least 11 characters. A key missing from the map gives null, which
		              // insertV writes as a blank label.
		              int k=0;
		              k=c;
		              if(!hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
		            	  if(c==0){
		            		  k=1;
		            		  cellDate=(String) YJReportConstant.REP_BILL_MAP.get(cellDate.substring(6, 11));
		            	  }
		            	  if(c==1){
		            		  k=0;
		            	  }
		            	  
		              }
		              //插入数据
		              ws=insertV(ws,wc,cellDate,k,r);
		    	    }
		        }
		      }
		}
      // Sheet 1 is removed before sheet 0 so that index 0 still names the first template. In the
      // other order, the second removal would delete the first province copy. Afterwards the
      // copies from the example above sit at 0, 1 and 2.
      excel_MR.removeSheet(1);
      excel_MR.removeSheet(0);
       try{
         excel_MR.write();
         excel_MR.close();
      }
     catch(Exception e){
     System.out.print(e.toString());
     }
     Wb.close();
   }
  
  //CS009
  @SuppressWarnings("rawtypes")
public void inputDataToSheet_CS009(String mdlEF,OutputStream newEF,HashMap sheetAllData,int headRN,int headCN,String headS,int startRN,int startCN,int date_colN) throws WriteException
  {
	  // Uses the same sheet-copying flow as the CC003 method, with different column placement. It
	  // writes through insertVcs009, so percent strings stay as text.
	  WritableWorkbook excel_MR=null;
	  jxl.Workbook Wb=null;
		try {
			try {
				Wb=Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException ex6) {
				ex6.printStackTrace();
			} catch (IOException ex6) {
				ex6.printStackTrace();
			}
			excel_MR=Workbook.createWorkbook(newEF, Wb);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
      for(int ii=1;ii<YJReportConstant.REP_PROVINCE_LIST.size()+1;ii++)
		{
			HashMap hMap=(HashMap)YJReportConstant.REP_PROVINCE_LIST.get(ii-1);
			String prov_N=hMap.get("prov_name").toString();
			ArrayList rep_brd_prv_val = (ArrayList)sheetAllData.get(prov_N);
			if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
				excel_MR.copySheet(0, prov_N, ii+1);
			}else{
				excel_MR.copySheet(1, prov_N, ii+1);
			}
		      WritableSheet ws = null;
		      
		      try
		      {
		       ws=excel_MR.getSheet(ii+1);
		      }catch(Exception e){
		    	  e.printStackTrace();
		      }
		      
		      WritableCell wc = null;
		      Label label = null;
		      //定义统计地市
		      if(headS!=null)
		      {
		    	 wc = (WritableCell)ws.getCell(headCN, headRN);
		    	 try
		  	    {
		  	      label = (Label)wc;
		  	      label.setString(headS);
		  	    }
		  	    catch (Exception e)
		  	    {
		  	      System.out.println(e.toString());
		  	    }

		      }
		      
		      // Here the all-provinces sheet skips entry 0 and starts at column 1. Other provinces
		      // start at column 0 and write every entry.
		      if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
					date_colN=1;
					startCN=1;
				}else{
					date_colN=0;
					startCN=0;
				}
		      
		      //定义数据
		      int rowN=rep_brd_prv_val.size();
		       for (int r = startRN; r < (rowN+startRN); r++)
		      {//行循环
		        // This method has the same String-first check and also has no blank-fill branch.
		        if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
		        {
		           ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(r-startRN);
		           int colN=rowDate.size();
		           colN=colN-date_colN;
		           for(int c=startCN; c<(colN+startCN); c++)
		    	    {//列循环
		    	      wc = (WritableCell)ws.getCell( c, r);
		              String cellDate =rowDate.get(c-startCN+date_colN).toString();
		              if(cellDate.equals(null))
		              {
		            	cellDate =" ";
		              }
		              // k remaps columns for provinces other than the all-provinces entry. Columns
		              // 0 to 2 stay, column 3 moves to column 6, and each later column shifts left
		              // by one. Example with 7 entries: c values 3, 4, 5 and 6 write to columns 6,
		              // 3, 4 and 5. On the all-provinces sheet k always equals c.
		              int k=0;
		              if(c>2){
		            	  if(c==3){
		            		  if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
		            			  k=c;
		            		  }else{
		            			  k=6;
		            		  }
		            	  }else if(hMap.get("prov_id").toString().equals(YJReportConstant.REP_PROVINCE_ALL)){
		            		  k=c;
		            	  }else{
		            		  k=c-1;
		            	  }
		              }else{
		            	  k=c;
		              }
		              //插入数据
		              ws=insertVcs009(ws,wc,cellDate,k,r);
		    	    }
		        }
		      }
		}
      // Uses the same removal order as the CC003 method, so index 0 still names the first template
      // when it is removed.
      excel_MR.removeSheet(1);
      excel_MR.removeSheet(0);
       try{
         excel_MR.write();
         excel_MR.close();
      }
     catch(Exception e){
     System.out.print(e.toString());
     }
     Wb.close();
   }
  
	/**
	 * Fills sheet 0 column by column. Each element of sheetAllData holds one column's data, and
	 * five blocks copy these elements into fixed row bands. Elements from offsets 0, 32, 64, 128
	 * and 96 feed rows startRN to startRN+8, 15 to 23, 25 to 33, 35 to 46 and 48 to 56, one
	 * element per column from startCN. rowN is used only when the first element is a String.
	 */
	@SuppressWarnings("rawtypes")
    public void inputDataToSheet_DA010(String mdlEF,OutputStream newEF,ArrayList sheetAllData,int headRN,int headCN,String headS,int startRN,int startCN,int rowN,int colN,int date_colN)
	{
		 WritableWorkbook excel_MR=null;
			jxl.Workbook Wb=null;
			try {

				try {
					Wb=Workbook.getWorkbook(new File(mdlEF));
				} catch (BiffException ex6) {
					ex6.printStackTrace();
				} catch (IOException ex6) {
					ex6.printStackTrace();
				}
				excel_MR=Workbook.createWorkbook(newEF, Wb);

			} catch (IOException ex) {
				ex.printStackTrace();
			}
	   
	
			ArrayList rep_brd_prv_val = sheetAllData;
		      WritableSheet ws = null;
		      
		      try
		      {
		       ws=excel_MR.getSheet(0);
		      }catch(Exception e){
		    	  e.printStackTrace();
		      }
		      
		      WritableCell wc = null; 
		      Label label = null;
		      //定义统计地市
		      if(headS!=null)
		      {
		    	 wc = (WritableCell)ws.getCell(headCN, headRN);
		    	 try
		  	    {
		  	      label = (Label)wc;
		  	      label.setString(headS);
		  	    }
		  	    catch (Exception e)
		  	    {
		  	      System.out.println(e.toString());
		  	    }

		      }
		      //定义数据
	    	  String cellDate="";
		       for(int c = startCN; c < (colN + startCN); c++)
			   {
		    	   if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
			        {
		    		   	// Example: the third column (c = startCN+2) reads list element 2 here, and
		    		   	// list element 34 in the second block.
		    		   	ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(c - startCN);
			    	    for (int r = startRN; r < (9 + startRN); r++)
			    	    {
			    	         
			               wc = (WritableCell)ws.getCell(c, r);
			    	       // Only this first block guards the lookup. A missing or null entry
			    	       // becomes a single space instead of ending the method.
			    	       try{
			    	        cellDate =rowDate.get(r-startRN+date_colN).toString();
			    	       }catch(Exception e){
			    	    	   cellDate =" ";
			    	       }

			             if(cellDate.equals(null))
			              {
			            	cellDate =" ";
			              }
			            ws=insertV(ws,wc,cellDate,c,r);
		    	      }  
			        }else
			        {
			        	// In blank mode each block writes rowN single-space labels from row
			        	// startRN down, in every column of the range.
			        	for(int r=startRN; r<(rowN+startRN); r++)
			      	    {//行循环
			      	      wc = (WritableCell)ws.getCell( c, r);
			                String cellDate_p =" ";
			                //插入数据
			      	        ws=insertV(ws,wc,cellDate_p,c,r);
			      	    }//行循环
			        }
		      }
		       for(int c = startCN; c < (colN + startCN); c++)
			   {
		    	   if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
			        {
		    		   	// Offset 32 means the list needs at least colN+32 elements. Row 15+n takes
		    		   	// entry n+date_colN of that element.
		    		   	ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(c - startCN + 32);
			    	    for (int r = 15; r < (24); r++)
			    	    {
			    	         
			               wc = (WritableCell)ws.getCell(c, r);

			              cellDate =rowDate.get(r-15+date_colN).toString();

			             if(cellDate.equals(null))
			              {
			            	cellDate =" ";
			              }
			            ws=insertV(ws,wc,cellDate,c,r);
		    	      }  
			        }else
			        {
			        	for(int r=startRN; r<(rowN+startRN); r++)
			      	    {//行循环
			      	      wc = (WritableCell)ws.getCell( c, r);
			                String cellDate_p =" ";
			                //插入数据
			      	        ws=insertV(ws,wc,cellDate_p,c,r);
			      	    }//行循环
			        }
		      }
		       for(int c = startCN; c < (colN + startCN); c++)
			   {
		    	   if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
			        {
		    		   	// The third band takes elements from offset 64 onward for rows 25 to 33,
		    		   	// nine entries per element.
		    		   	ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(c - startCN + 64);
			    	    for (int r = 25; r < (34); r++)
			    	    {
			    	         
			               wc = (WritableCell)ws.getCell(c, r);

			              cellDate =rowDate.get(r-25+date_colN).toString();

			             if(cellDate.equals(null))
			              {
			            	cellDate =" ";
			              }
			            ws=insertV(ws,wc,cellDate,c,r);
		    	      }  
			        }else
			        {
			        	for(int r=startRN; r<(rowN+startRN); r++)
			      	    {//行循环
			      	      wc = (WritableCell)ws.getCell( c, r);
			                String cellDate_p =" ";
			                //插入数据
			      	        ws=insertV(ws,wc,cellDate_p,c,r);
			      	    }//行循环
			        }
		      } 
		       
		       for(int c = startCN; c < (colN + startCN); c++)
			   {
		    	   if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
			        {
		    		   	// The fourth band reads from offset 128 and the fifth from offset 96, so
		    		   	// element order in the list does not follow sheet row order. Here rows 35
		    		   	// to 46 take twelve entries per element.
		    		   	ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(c - startCN + 128);
			    	    for (int r = 35; r < (47); r++)
			    	    {
			    	         
			               wc = (WritableCell)ws.getCell(c, r);

			              cellDate =rowDate.get(r-35+date_colN).toString();

			             if(cellDate.equals(null))
			              {
			            	cellDate =" ";
			              }
			            ws=insertV(ws,wc,cellDate,c,r);
		    	      }  
			        }else
			        {
			        	for(int r=startRN; r<(rowN+startRN); r++)
			      	    {//行循环
			      	      wc = (WritableCell)ws.getCell( c, r);
			                String cellDate_p =" ";
			                //插入数据
			      	        ws=insertV(ws,wc,cellDate_p,c,r);
			      	    }//行循环
			        }
		      }
		       
		       for(int c = startCN; c < (colN + startCN); c++)
			   {
		    	   if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
			        {
		    		   	// The fifth band fills rows 48 to 56 from elements starting at offset 96.
		    		   	ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(c - startCN + 96);
			    	    for (int r = 48; r < (57); r++)
			    	    {
			    	         
			               wc = (WritableCell)ws.getCell(c, r);

			              cellDate =rowDate.get(r-48+date_colN).toString();

			             if(cellDate.equals(null))
			              {
			            	cellDate =" ";
			              }
			            ws=insertV(ws,wc,cellDate,c,r);
		    	      }  
			        }else
			        {
			        	for(int r=startRN; r<(rowN+startRN); r++)
			      	    {//行循环
			      	      wc = (WritableCell)ws.getCell( c, r);
			                String cellDate_p =" ";
			                //插入数据
			      	        ws=insertV(ws,wc,cellDate_p,c,r);
			      	    }//行循环
			        }
		      } 
		       
		      
		       try{
		         excel_MR.write();
		         excel_MR.close();
		      }
		     catch(Exception e){
		     System.out.print(e.toString());
		     }
		     Wb.close();
	}

	/**
	 * Uses the same column-by-column fill as the DA010 method, with four bands. Elements from
	 * offsets 0, 32, 96 and 64 feed rows startRN to startRN+8, 15 to 23, 25 to 36 and 38 to 46. No
	 * block guards the entry lookup, so a short row list or a null entry throws out of the method
	 * before the workbook is written.
	 */
	@SuppressWarnings("rawtypes")
    public void inputDataToSheet_DA013(String mdlEF,OutputStream newEF,ArrayList sheetAllData,int headRN,int headCN,String headS,int startRN,int startCN,int rowN,int colN,int date_colN)
	{
		WritableWorkbook excel_MR=null;
		jxl.Workbook Wb=null;
		try {

			try {
				Wb=Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException ex6) {
				ex6.printStackTrace();
			} catch (IOException ex6) {
				ex6.printStackTrace();
			}
			excel_MR=Workbook.createWorkbook(newEF, Wb);

		} catch (IOException ex) {
			ex.printStackTrace();
		}

			ArrayList rep_brd_prv_val = sheetAllData;
		      WritableSheet ws = null;
		      
		      try
		      {
		       ws=excel_MR.getSheet(0);
		      }catch(Exception e){
		    	  e.printStackTrace();
		      }
		      
		      WritableCell wc = null; 
		      Label label = null;
		      //定义统计地市
		      if(headS!=null)
		      {
		    	 wc = (WritableCell)ws.getCell(headCN, headRN);
		    	 try
		  	    {
		  	      label = (Label)wc;
		  	      label.setString(headS);
		  	    }
		  	    catch (Exception e)
		  	    {
		  	      System.out.println(e.toString());
		  	    }

		      }
		      //定义数据
		       for(int c = startCN; c < (colN + startCN); c++)
			   {
		    	   if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
			        {
		    		   	ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(c - startCN);
			    	    for (int r = startRN; r < (9 + startRN); r++)
			    	    {
			    	         
			               wc = (WritableCell)ws.getCell(c, r);

			              String cellDate =rowDate.get(r-startRN+date_colN).toString();

			             if(cellDate.equals(null))
			              {
			            	cellDate =" ";
			              }
			            ws=insertV(ws,wc,cellDate,c,r);
		    	      }  
			        }
		    	   else
			        {
			        	for(int r=startRN; r<(rowN+startRN); r++)
			      	    {//行循环
			      	      wc = (WritableCell)ws.getCell( c, r);
			                String cellDate_p =" ";
			                //插入数据
			      	        ws=insertV(ws,wc,cellDate_p,c,r);
			      	    }//行循环
			        }
		      }
		       for(int c = startCN; c < (colN + startCN); c++)
			   {
		    	   if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
			        {
		    		   	ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(c - startCN + 32);
			    	    for (int r = 15; r < (24); r++)
			    	    {
			    	         
			               wc = (WritableCell)ws.getCell(c, r);

			              String cellDate =rowDate.get(r-15+date_colN).toString();

			             if(cellDate.equals(null))
			              {
			            	cellDate =" ";
			              }
			            ws=insertV(ws,wc,cellDate,c,r);
		    	      }  
			        }else
			        {
			        	for(int r=startRN; r<(rowN+startRN); r++)
			      	    {//行循环
			      	      wc = (WritableCell)ws.getCell( c, r);
			                String cellDate_p =" ";
			                //插入数据
			      	        ws=insertV(ws,wc,cellDate_p,c,r);
			      	    }//行循环
			        }
		      }
		       for(int c = startCN; c < (colN + startCN); c++)
			   {
		    	   if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
			        {
		    		   	// Example: the first column of this band reads list element 96, and row 30
		    		   	// takes its entry 5+date_colN.
		    		   	ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(c - startCN + 96);
			    	    for (int r = 25; r < (37); r++)
			    	    {
			    	         
			               wc = (WritableCell)ws.getCell(c, r);

			              String cellDate =rowDate.get(r-25+date_colN).toString();

			             if(cellDate.equals(null))
			              {
			            	cellDate =" ";
			              }
			            ws=insertV(ws,wc,cellDate,c,r);
		    	      }  
			        }else
			        {
			        	for(int r=startRN; r<(rowN+startRN); r++)
			      	    {//行循环
			      	      wc = (WritableCell)ws.getCell( c, r);
			                String cellDate_p =" ";
			                //插入数据
			      	        ws=insertV(ws,wc,cellDate_p,c,r);
			      	    }//行循环
			        }
		      } 
		       
		       for(int c = startCN; c < (colN + startCN); c++)
			   {
		    	   if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
			        {
		    		   	// Example: row 40 takes entry 2+date_colN of list element c−startCN+64.
		    		   	ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(c - startCN + 64);
			    	    for (int r = 38; r < (47); r++)
			    	    {
			    	         
			               wc = (WritableCell)ws.getCell(c, r);

			              String cellDate =rowDate.get(r-38+date_colN).toString();

			             if(cellDate.equals(null))
			              {
			            	cellDate =" ";
			              }
			            ws=insertV(ws,wc,cellDate,c,r);
		    	      }  
			        }else
			        {
			        	for(int r=startRN; r<(rowN+startRN); r++)
			      	    {//行循环
			      	      wc = (WritableCell)ws.getCell( c, r);
			                String cellDate_p =" ";
			                //插入数据
			      	        ws=insertV(ws,wc,cellDate_p,c,r);
			      	    }//行循环
			        }
		      } 
		       		       
		       try{
		         excel_MR.write();
		         excel_MR.close();
		      }
		     catch(Exception e){
		     System.out.print(e.toString());
		     }
		     Wb.close();
	}
	
	/**
	 * Fills one sheet per province from a single template sheet. Each province with a non-empty
	 * list in sheetAllData gets a copy of sheet 0, named after it and filled row by row as in
	 * inputDataToSheet. The caller's rowN and colN apply to every province, so each non-empty list
	 * needs at least rowN row lists, each with at least colN+date_colN entries.
	 */
	public void inputDataToSheet_prov(String mdlEF,OutputStream newEF,HashMap sheetAllData,int headRN,int headCN,String headS,int startRN,int startCN,int rowN,int colN,int date_colN) throws WriteException
	{
		WritableWorkbook excel_MR=null;
		jxl.Workbook Wb=null;
		try {
			try {
				Wb=Workbook.getWorkbook(new File(mdlEF));
			} catch (BiffException ex6) {
				ex6.printStackTrace();
			} catch (IOException ex6) {
				ex6.printStackTrace();
			}
			excel_MR=Workbook.createWorkbook(newEF, Wb);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// SheetNo counts only provinces that have data, so the copies are packed with no gaps.
		// With provinces A (3 rows), B (empty) and C (2 rows), A lands at index 1 and C at index
		// 2. They become 0 and 1 once the template is removed.
		int SheetNo=0;
		for(int ii=1;ii<YJReportConstant.REP_PROVINCE_LIST.size()+1;ii++)
		{
			HashMap hMap=(HashMap)YJReportConstant.REP_PROVINCE_LIST.get(ii-1);
			String prov_N=hMap.get("prov_name").toString();
			ArrayList rep_brd_prv_val = (ArrayList)sheetAllData.get(prov_N);
			// A province with no list under its name throws here, because size is called on null.
			if(rep_brd_prv_val.size()>0)
			{				
				SheetNo=SheetNo+1;
				excel_MR.copySheet(0, prov_N, SheetNo);
			
				WritableSheet ws = null;
			      
			      try
			      {
			       ws=excel_MR.getSheet(SheetNo);
			      }catch(Exception e){
			    	  e.printStackTrace();
			      }
			      
			      WritableCell wc = null; 
			      Label label = null;
			      //定义统计地市
			      if(headS!=null)
			      {
			    	 wc = (WritableCell)ws.getCell(headCN, headRN);
			    	 try
			  	    {
			  	      label = (Label)wc;
			  	      label.setString(headS);
			  	    }
			  	    catch (Exception e)
			  	    {
			  	      System.out.println(e.toString());
			  	    }
	
			      }
			      //定义数据
			       for(int r=startRN; r<(rowN+startRN); r++)
			      {//行循环
			        if(!rep_brd_prv_val.get(0).getClass().toString().equals("class java.lang.String"))
			        {
			           ArrayList rowDate = (ArrayList)rep_brd_prv_val.get(r-startRN);
			           for(int c=startCN; c<(colN+startCN); c++)
			    	    {//列循环
			    	      wc = (WritableCell)ws.getCell( c, r);
			              String cellDate =rowDate.get(c-startCN+date_colN).toString();
			              if(cellDate.equals(null))
			              {
			            	cellDate =" ";
			              }
			              
			              //插入数据
			              ws=insertV(ws,wc,cellDate,c,r);
			    	    }//列循环
			        }
			        else
			        {
			        	for(int c=startCN; c<(colN+startCN); c++)
			      	    {//列循环
			      	      wc = (WritableCell)ws.getCell( c, r);
			                String cellDate_p =" ";
			                //插入数据
			                ws=insertV(ws,wc,cellDate_p,c,r);
			      	    }//列循环
			        }
			      }//行循环
			      
			}
		}
		// Only the single template sheet at index 0 needs removing, since every copy was inserted
		// after it.
		excel_MR.removeSheet(0);
		 try{
	         excel_MR.write();
	         excel_MR.close();
	      }
	     catch(Exception e){
	     System.out.print(e.toString());
	     }
	     Wb.close();
	}

	/**
	 * Writes one value at column i, row j of ws and returns the same sheet. Each call builds its
	 * own format: Arial 10, black, thin border on all sides, white background. Text that
	 * Double.parseDouble accepts, such as "3.5" or " 42 ", becomes a Number cell, and addCell
	 * replaces whatever the template held at that position.
	 */
	public WritableSheet insertV(WritableSheet ws, WritableCell wc,String arr_data,int i,int j)
	{
		 WritableFont wfc = new WritableFont(WritableFont.ARIAL,
			10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
			jxl.format.Colour.BLACK);
		 WritableCellFormat wcfFC = new WritableCellFormat(wfc);
		 try {
			wcfFC.setBorder(Border.ALL, BorderLineStyle.THIN);
			} catch (WriteException e2) {
			e2.printStackTrace();
			}
			try {
				wcfFC.setBackground(Colour.WHITE);
				} catch (WriteException e3) {
				e3.printStackTrace();
				}
			try
		      {
		        double dd = Double.parseDouble(arr_data);  
		        wc = new jxl.write.Number(i,j,dd,wcfFC);
		        try {
					ws.addCell(wc);
				} catch (WriteException e4) {
					e4.printStackTrace();
				}
		        return ws;
		      }
		      catch (Exception ex)
		      {//不是整数或小数
		        // Reached when arr_data is not a plain number, including null, because parseDouble
		        // throws on null. Null and "&nbsp;" become a single-space label. Any other text is
		        // written as a label.
		        if ((arr_data!=null) && (!arr_data.equals("&nbsp;")))
		        {
		        	// A percent string is stored as a fraction: "12.5%" sets the value 0.125. The
		        	// value is set on the cell passed in when it is a Number cell; otherwise a
		        	// new Number cell is written at this position.
		        	if(arr_data.endsWith("%"))
		          	{//出现%
		        		// The text left after removing the sign must still parse. "abc%" makes
		        		// parseDouble throw from inside this catch block, so the exception reaches
		        		// the caller.
		        		arr_data=arr_data.substring(0,arr_data.length()-1);
		        		// When the cell passed in is already a Number, its value is set in place
		        		// and it keeps its own format rather than wcfFC.
		        		if(!(wc instanceof jxl.write.Number))
		        		{
		        		  try {
		        			  ws.addCell(new jxl.write.Number(i,j,Double.parseDouble(arr_data) / 100,wcfFC));
		        		  } catch (WriteException e5) {
		        			  e5.printStackTrace();
		        		  }
		        		  return ws;
		        		}
		        	  jxl.write.Number NUMBER = (jxl.write.Number)wc;	
		        	  double dd = Double.parseDouble(arr_data) / 100;
		        	  NUMBER.setValue(dd);	
		        	   return ws;
		          	}
		           // Any other non-numeric text, such as "N/A", is written unchanged as a label.
		           wc = new Label(i,j,arr_data, wcfFC);
		           try {
		        	   ws.addCell(wc);
				        } catch (WriteException e6) {
							e6.printStackTrace();
						}
		        	return ws;
		        }
		        else
		        {
		          arr_data = " ";
		          wc = new jxl.write.Label(i,j,arr_data, wcfFC);
		          try {
		        	  ws.addCell(wc);
				        } catch (WriteException e7) {
							e7.printStackTrace();
						}
					return ws;
		        }
		      }
	}
	
	/**
	 * Works like insertV, with the same format and number handling. The difference is that text
	 * ending in "%" is written unchanged as a label rather than divided by 100, so "12.5%" shows
	 * as text.
	 */
	public WritableSheet insertVcs009(WritableSheet ws, WritableCell wc,String arr_data,int i,int j)
	{
		 WritableFont wfc = new WritableFont(WritableFont.ARIAL,
			10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
			jxl.format.Colour.BLACK);
		 WritableCellFormat wcfFC = new WritableCellFormat(wfc);
		 try {
			wcfFC.setBorder(Border.ALL, BorderLineStyle.THIN);
			} catch (WriteException e2) {
			e2.printStackTrace();
			}
			try {
				wcfFC.setBackground(Colour.WHITE);
				} catch (WriteException e3) {
				e3.printStackTrace();
				}
			try
		      {
		        double dd = Double.parseDouble(arr_data);  
		        wc = new jxl.write.Number(i,j,dd,wcfFC);
		        try {
					ws.addCell(wc);
				} catch (WriteException e4) {
					e4.printStackTrace();
				}
		        return ws;
		      }
		      catch (Exception ex)
		      {//不是整数或小数
		        // As in insertV, null and "&nbsp;" end up as a single-space label, and all other
		        // non-numeric text is written unchanged.
		        if ((arr_data!=null) && (!arr_data.equals("&nbsp;")))
		        {
		        	if(arr_data.endsWith("%"))
		          	{//出现%
			           wc = new Label(i,j,arr_data, wcfFC);
			           try {
			        	   ws.addCell(wc);
			        	   
					        } catch (WriteException e6) {
								e6.printStackTrace();
							}
			        	   return ws;
		          	}
		           wc = new Label(i,j,arr_data, wcfFC);
		           try {
		        	   ws.addCell(wc);
				        } catch (WriteException e6) {
							e6.printStackTrace();
						}
		        	return ws;
		        }
		        else
		        {
		          arr_data = " ";
		          wc = new jxl.write.Label(i,j,arr_data, wcfFC);
		          try {
		        	  ws.addCell(wc);
				        } catch (WriteException e7) {
							e7.printStackTrace();
						}
					return ws;
		        }
		      }
	}
}
