/*
 * Turns report SQL results into lists of rows whose cells are display strings, with "&nbsp;"
 * marking blank cells. GetListCS003 and the first GetRpDataList overload fill rows keyed by an
 * item code in element 0. The other two GetRpDataList overloads build one row per result row.
 * Every path adds running sums as subtotal and total rows. In those rows, columns past a pre_num
 * boundary become growth percentages: (earlier block − later block) / later block, with a zero
 * divisor replaced by 1. Each method opens its statement through DataStmt, reads everything,
 * closes the statement and result and then the connection. The GetRpDataList overloads can return
 * a single "NO ROW RETURN" string instead of rows. The FormatFloat overloads do all number-to-text
 * conversion.
 */
package com.jalnovia.yjreport.jspreport;

import com.jalnovia.yjreport.log.Log;
import com.jalnovia.yjreport.share.DataConnect;
import com.jalnovia.yjreport.share.DataStmt;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
   取报表程序
 */
public class GetReportdata {
  public GetReportdata() {

  }
  /**
   * Rounds to a whole number with rounding mode 5 (HALF_DOWN), applied to the exact binary value
   * of the double, and prints it with no grouping and no decimals. For example, 2.5 gives "2",
   * 2.51 gives "3" and -2.5 gives "-2".
   */
  public static String FormatFloat(double ff)
  {
	  DecimalFormat myformat_N = new DecimalFormat("######");
	  BigDecimal n =new BigDecimal(ff);
	  BigDecimal n2 = n.setScale(0, 5);
	  return myformat_N.format(n2);
  }

	/**
	 * Percent form used for growth columns. The value is first set to six decimals with HALF_DOWN;
	 * the percent pattern then multiplies by 100 and keeps two decimals. For example, 0.123456
	 * prints "12.35%" and -0.05 prints "-5.00%".
	 */
	public static String FormatFloat(double ff, String str){
		DecimalFormat myformat_N = new DecimalFormat();
	    DecimalFormat myformat_P = (DecimalFormat)DecimalFormat.getPercentInstance();
	    myformat_P.applyPattern("#####0.00%");
		BigDecimal n =new BigDecimal(ff);
		BigDecimal n2 = n.setScale(6, 5);
		  
		return myformat_P.format(n2);
	}
	/**
	 * Two-decimal form without a percent sign, after rounding to two places with HALF_DOWN. For
	 * example, 3.14159 gives "3.14" and 7 gives "7.00".
	 */
	public static String FormatFloat(double ff, int i)
	  {
		  DecimalFormat myformat_P = new DecimalFormat();
		  myformat_P.applyPattern("#####0.00");
		  BigDecimal n =new BigDecimal(ff);
		  BigDecimal n2 = n.setScale(2, 5);
		  
		  return myformat_P.format(n2);
	  }
 /**
  * Builds report CS003 as a new list of string rows, leaving the code list itself as a work area.
  * Query rows are matched to fixed item codes. The codes are then walked in order: some rows are
  * copied, adjacent pairs are merged into one line, block subtotals follow positions 2, 16, 18, 20
  * and 22, and a grand total follows position 35. Output columns 15 and up are growth percentages
  * comparing column s-14 with column s-7.
  */
 public List GetListCS003(String sql_01) throws Exception
                          
 {
   DataStmt tt = new DataStmt ();
   DataConnect ww = new DataConnect();
   Connection cn = ww.getODBC_Connection();
   Statement stm = tt.GetSta(cn);
   // Only this list is returned; the code rows in arr_01 are just a source.
   List arr_04 = new ArrayList();
   ResultSetMetaData rsmd = null ;
   // All six arrays are indexed by row-list position. sum_rs is the block sum reset after each
   // subtotal row. subtotal_01 is the sum over all copied and merged rows and is never reset.
   // sum_rs_01 keeps the last subtotal's values. flg_OP holds the first half of a pair. flg_OP_01
   // keeps the last merged pair's values for its percent columns.
   double rs[] = new double[23];
   double sum_rs[] = new double[23];
   double sum_rs_01[] = new double[23];
   double subtotal_01[] = new double[23];
   double flg_OP[] = new double[23];
   double flg_OP_01[] = new double[23];
   int i;
   for (i = 0; i < 23; i++) {
	 sum_rs[i] = 0;
	 subtotal_01[i] = 0;
     flg_OP[i] = 0;
     flg_OP_01[i] = 0;
     sum_rs_01[i]= 0;
   }
   // Order matters: the later walk picks each row's role by its position here. Neighbouring codes
   // with the same note are the two halves of one merged output line.
   String str[] = {
		   "318",//1	即月用户数
		   		 "319",//1	即月用户数
		   		 "320",//2	累计用户数
		   		 "327",//2	累计用户数
		   		 "321",//3	丢失用户数
		   		 "328",//3	丢失用户数
		   		 "322",//4	净增用户数
		   		 "329",//4	净增用户数
		   		 "323",//5	赠送用户数
		   		 "330",//5	赠送用户数
		   		 "324",//6	测试期用户数
		   		 "331",//6	测试期用户数
		   		 "325",//7	计费用户数
		   		 "332",//7	计费用户数
		   		 "326",//8	计费户数（包括月租安全费和费用全减免用户）
		   		 "333",//8	计费户数（包括月租安全费和费用全减免用户）
		   		 "113",//9	出账用户数
		   		 "114",//9	出账用户数
		   		 "115",//10	出账通信费
		   		 "116",//10	出账通信费
		   		 "117",//11	出账系统1平均质差率
		   		 "118",//11	出账系统1平均质差率
		   		 "308",//12	欠费停机用户
		   		 "309",//12	欠费停机用户
		   		 "119",//13	欠费停机费用
		   		 "103",//14	缴费用户数
		   		 "313",//15	缴费额
		   		 "314",//16	结余额
		   		 "112",//17	违章处理收入
		   		 "102",//18	营业厅内用户数
		   		 "315",//19	营业厅收入
		   		 "316",//20	特殊用户数
		   		 "317",//21	特殊用户收入
		   		 "208",//22	在网帐本数
                 "9999"//预留字段
                 };
   // Each entry of arr_01 is read below as a list whose element 0 is the item code; extra values
   // are appended to it.
   List arr_01 = new ReadReportdata ().iniList(str);
   ResultSet RS;
   int numCols= 0 , n_i = 0;
   ArrayList arr_02;
   boolean more = false;
   String flag_col ;
   RS = tt.GetRes(sql_01,stm,"CS003");
   try
   {
    // If the metadata call fails, numCols stays 0, so no value columns are read and no blanks are
    // padded.
    rsmd = RS.getMetaData();            //取列数
    numCols = rsmd.getColumnCount();
   }
   catch( SQLException ex )
   {
    Log.log_jspreport.info("GetListCS003 rsmd 异常" + ex.getMessage());
   }
   try
   {
    // If the first next() throws, more stays false and every code row keeps only its code until
    // padded.
    more = RS.next();
   }
   catch (SQLException ex3) {
	      Log.log_jspreport.info("CS003 SQL is error: " + ex3.getMessage());
	    }
   try
   {
       while (more) {
           flag_col = "";
           try
           {
            // A null code makes trim() throw; flag_col then stays empty.
            flag_col = RS.getString(1).trim(); //项目编号

           }
           catch (Exception ex) {
        	   Log.log_jspreport.info("RS is error: " + ex.getMessage());
               flag_col = "";
           }
           // Linear search that stops on the last entry when nothing matches, so the equality test
           // after it decides. Rows with unknown codes are dropped, and a code returned twice
           // appends its values twice to the same row.
           n_i = 0;
           arr_02 = (ArrayList) arr_01.get(n_i);
           while ( !arr_02.get(0).toString().equals(flag_col) && n_i<(arr_01.size()-1) )
           {
            n_i++;
            arr_02 = (ArrayList) arr_01.get(n_i);
           }
             if ( arr_02.get(0).toString().equals(flag_col) ) //如果还在这个区域
             {
               // Column 1 is the code, so values start at column 2. Numbers are stored as Double,
               // text as a trimmed string, and blank or unreadable cells as "&nbsp;"; later loops
               // tell them apart by that marker.
               for (int h = 2; h <= numCols; h++) {
                 String st = "";
                 try {
                   rs[h] = RS.getBigDecimal(h).doubleValue();
                   arr_02.add(Double.valueOf(Double.toString(rs[h])));
                 }
                 catch (Exception ex) {
                   try {
                     st = RS.getString(h).trim();
                     if (st.equals(""))
                       st = "&nbsp;";
                     arr_02.add(st);
                   }
                   catch (Exception ex1) {
                	   arr_02.add("&nbsp;");
                   }
                   rs[h] = 0;
                 }
               } //for
             }
          more = RS.next();
       } //while
   }
   catch (Exception ex2) {
       Log.log_jspreport.info("RS is error: " + ex2.getMessage());
   }
   // Results are closed before any calculation; everything after this works only on arr_01.
   tt.ColseRes();
   tt.ColseStmt();
   new DataConnect().close_Connection();

   // Codes the query never returned still hold just their code; padding them with numCols blanks
   // keeps the reads of positions 1 to numCols-1 below in range.
   for ( int i1 = 0;i1 < arr_01.size();i1++)   //将汇总行的空格赋值
   {
    arr_02 = (ArrayList) arr_01.get(i1);
        if (arr_02.size() == 1 ) {
             for (int t = 0;t < numCols;t++)
             {
             arr_02.add("&nbsp;");
             }
        }
   }
// 计算累计
   int t = 0;
   for ( int q = 0;q < arr_01.size();q++)
   {
     t++;
     arr_02 = (ArrayList) arr_01.get(q);

// 输出累计

     if ((t <= 2) || ((t >= 17) && (t <= 22)) || ((t >= 25) && (t <=29)) || (t >=32)) {
       //累计行
       ArrayList arr_03 = new ArrayList();

       // Positions 1-2, 17-22, 25-29 and 32 onward are copied. Positions 1 to numCols-1 are
       // output, dropping the code. Positions above 14 are printed as a percent of the raw value,
       // the others as integers. "&nbsp;" fails to parse, so it is printed as a blank and counts
       // as 0.
       for (int y = 1; y <numCols; y++) {
         String st = "";
         String strr = "";
         try {
           rs[y] = Double.parseDouble(arr_02.get(y).toString());
           if(y>14){
               strr = FormatFloat(rs[y],"2");
               arr_03.add(strr);
           }
           else{
        	   st = FormatFloat(rs[y]);
        	   arr_03.add(st);
           }
         }
         catch (Exception ex) {
           st = "&nbsp;";
           rs[y] = 0;
           arr_03.add(st);
         }
         // A copied row feeds both the current block subtotal and the grand total.
         sum_rs[y] += rs[y];
         subtotal_01[y] +=rs[y];
       }
       arr_04.add(arr_03);
     }

    // Paired positions are 3-16 as (3,4) … (15,16), then (23,24) and (30,31). Because 30 is even,
    // it is first decremented so that it takes the odd, first-half branch.
    if (((t > 2) && (t < 17)) || ((t > 22) && (t < 25)) || ((t>29) && (t<32))) {
      if ((t == 30) || (t == 31))
        t--;
      // First half: its values wait in flg_OP. A blank cell leaves -1 there as a marker, since -1
      // plus 0 stays -1.
      if (t % 2 == 1) {
        for (int k = 1; k < numCols; k++) {
          //奇数行的值
          if ((arr_02.get(k) == null) || (arr_02.get(k).toString().equals("&nbsp;"))) {
            rs[k] = 0;
            flg_OP[k] = -1;
          }
          else
            rs[k] = Double.parseDouble(arr_02.get(k).toString());
        flg_OP[k] += rs[k];
       }
      }
      //偶数行
      if (t % 2 == 0) {
        // Second half: its values are added to the waiting first half and one merged line is
        // output.
        ArrayList arr_03 = new ArrayList();
        for (int s = 1; s < numCols; s++) {
          //偶数行的值
          if ((arr_02.get(s) == null) || (arr_02.get(s).toString().equals("&nbsp;")))
            rs[s] = 0;
          else
            rs[s] = Double.parseDouble(arr_02.get(s).toString());
          String tr = "";
          // A blank first half is reset to 0, so the merged value equals the second half alone.
          if (flg_OP[s] == -1) {
            flg_OP[s] = 0;
            tr = "&nbsp;";
          }
          flg_OP[s] += rs[s];

          tr = FormatFloat(flg_OP[s]);
          // The merged value, not the two halves, goes into the block and grand sums.
          sum_rs[s] += flg_OP[s];
          subtotal_01[s] +=flg_OP[s];
          // flg_OP_01 for columns s-14 and s-7 was stored earlier in this same pass, because s
          // rises. For example, 120 in column 1 and 100 in column 8 give (120-100)/100 = 0.2, so
          // column 15 shows "20.00%". A base of 0 with 30 gives 30/1, which shows "3000.00%".
          if(s>14)
          {
          int t1 = s- 14;
          int t2 = s-7;
          double A=flg_OP_01[t1]-flg_OP_01[t2] ;
          double B=0;
          if (flg_OP_01[t2]==0) {
         	 B=1;
          } else{
         	 B=flg_OP_01[t2];
          }
          try{
              	double pre_data = A / B;
              	String strr = FormatFloat(pre_data,"2");
              	arr_03.add(strr);
          }
          catch(Exception ex){
           Log.log_jspreport.info("GetListCS003 取pre_data1 异常" + ex.getMessage());
          }
      }
          else{
        	  arr_03.add(tr);
        	  flg_OP_01[s]=flg_OP[s];
          }
          // Cleared so that the next pair starts from zero.
          flg_OP[s] = 0;
        }
        // Undoes the decrement for original position 31, which was processed as 30.
        if (t == 30)
          t++;
        arr_04.add(arr_03);
      }
      // Reached only for original position 30, which was processed as 29. Raising t here means the
      // next increment gives 31, which is again decremented to 30, the even half.
      if (t == 29) {
    	  t++;

      }
    }

    // Subtotal rows cover rows since the last reset: 1-2, merged 3-16, 17-18, 19-20 and 21-22.
    // Position 2 is both copied and then summed, because the copy branch runs first in the same
    // pass.
    if ((t == 2) || (t == 16) || (t == 18) || (t == 20) || (t == 22)) {
      //累计行
      ArrayList arr_03 = new ArrayList();

      for (int k1 = 1; k1 < numCols; k1++) {
        if(k1>14){
      	  // The percent is computed on this subtotal's own values, saved in sum_rs_01 a few
      	  // columns earlier in the same loop.
      	  double A=sum_rs_01[k1-14]-sum_rs_01[k1-7];
      	  double B=0;
      	  if (sum_rs_01[k1-7]==0) {
      		  B=1;
          } else{
      		  B=sum_rs_01[k1-7];
          }
      	  try{
          	double pre_data = A / B;
          	String strr = FormatFloat(pre_data,"2");
          	arr_03.add(strr);
          }
          catch(Exception ex){
          	Log.log_jspreport.info("GetListCS003 取pre_data2 异常" + ex.getMessage());
          }
        }
        else{
      	  arr_03.add(FormatFloat(sum_rs[k1]));
      	  sum_rs_01[k1] = sum_rs[k1];
        }

        // Starts the next block. Sums from positions 23 onward accumulate here, but no later
        // subtotal prints them.
        sum_rs[k1] = 0;
      }
      arr_04.add(arr_03);
    }
    // Grand total over every copied and merged row, excluding subtotal rows. It is added only when
    // the counter reaches 35; str lists 35 codes.
    if (t == 35) {
        //累计行
        ArrayList arr_03 = new ArrayList();

        for (int k1 = 1; k1 < numCols; k1++) {
          if(k1>14){
        	  double A=subtotal_01[k1-14]-subtotal_01[k1-7];
        	  double B=0;
        	  if (subtotal_01[k1-7]==0)
        	  {
        		  B=1;
        	  }
        	  else
        	  {	  B=subtotal_01[k1-7];}
        	  try{
              	double pre_data = A / B;
              	String strr = FormatFloat(pre_data,"2");
              	arr_03.add(strr);
              }
              catch(Exception ex){
               Log.log_jspreport.info("GetListCS003 取pre_data3 异常" + ex.getMessage());
              }
          }
          else
        	  arr_03.add(FormatFloat(subtotal_01[k1]));
        }
        arr_04.add(arr_03);
    }
   }

  // A close failure is ignored; the built list is returned either way.
  try {
    if (!cn.isClosed())
      cn.close();
  }
  catch (SQLException ex4) {}

  return arr_04;

 }
 /**
   读取数据成报表LIST

 */
 public List GetRpDataList(String reportNO, String sql_q,
							int pre_num,
 							ArrayList subtotal_list,
 							int datacol_start,
 							ArrayList clear_subtotal,
 							ArrayList subcount_list ,
 							ArrayList clear_subcount,
 							int numRow,
							List arr_01,
							int calcNum,
							boolean calcAble)
 { //报表编号，SQL语句
  // Fills the caller's arr_01 in place and returns it. Its first numRow entries are code-keyed
  // rows. Query values are appended from column datacol_start. With calcAble set, subtotal, count
  // and grand-total rows are appended after all data rows. Finally every numeric cell is
  // formatted. On any read failure, or when no row comes back, the list is replaced by a single
  // "NO ROW RETURN" string.
  DataStmt tt = new DataStmt ();
  DataConnect ww = new DataConnect();
  Connection cn = ww.getODBC_Connection();
  Statement stm = tt.GetSta(cn);
  ResultSet  RS= tt.GetRes(sql_q,stm,reportNO);
  ResultSetMetaData rsmd = null ;
  boolean more;
  int numCols=0, monCols =0;
  try {
	  // Half the width of the value block. For example, pre_num 15 and calcNum 1 give 14/2 = 7, so
	  // the percent column s compares position s-14 with s-7.
	  monCols = Integer.parseInt(FormatFloat( (pre_num-calcNum)/2));
	  }	  catch (Exception ex) {		  monCols = (pre_num-calcNum)/2;	  }
  try  {
    rsmd = RS.getMetaData();             //取列数
    numCols = rsmd.getColumnCount();
  }  catch (SQLException ex) {
    Log.log_jspreport.info(reportNO + " is error in GetRpDataList_03 at get numCols: " + ex.toString());
  }

  // Sized numCols+1 so that positions up to numCols fit; the arrays are indexed by row-list
  // position, not by column number.
  int arr_num = numCols + 1;
  double rs[] = new double[arr_num];
  double sum_rs[] = new double[arr_num];
  double subtotal[] = new double[arr_num];
  double subcount[] = new double[arr_num];
  double subtotal_01[] = new double[arr_num];
  double subcount_01[] = new double[arr_num];
  int n_i ;
  for (int i = 0; i < arr_num; i++) {
	 sum_rs[i] = 0;
	 subtotal[i] = 0;
	 subcount[i] = 0;
	 subtotal_01[i] = 0;
     subcount_01[i] = 0;
   }

  String flag_col;
  ArrayList arr_02;
  more = false ;

  try {
    more = RS.next();
  }
  catch (SQLException ex3) {
    Log.log_jspreport.info(reportNO + " is error in GetRpDataList_03 at get more: " + ex3);
    tt.ColseRes();
    tt.ColseStmt();
    try { if (!cn.isClosed()) cn.close(); } catch (SQLException ex4) { }
    // The caller's own list is emptied, so after this it holds a String, not rows.
    arr_01.clear();
    arr_01.add("NO ROW RETURN");
    return arr_01;
  }
  if (!more) {
	  Log.log_jspreport.info(reportNO + " is error in GetRpDataList_03::NO ROW RETURN");
	  tt.ColseRes();
	  tt.ColseStmt();
	  try { if (!cn.isClosed()) cn.close(); } catch (SQLException ex4) { }
	  int s = arr_01.size();
	  for(int kk=s;kk>1;kk--){
		arr_01.remove(kk-1);
	  }
	  arr_01.clear();
	  arr_01.add("NO ROW RETURN");
	  return arr_01;
  }
  try   {
      while (more) {
          flag_col = "";
          try
          {
           flag_col = RS.getString(1).trim(); //项目编号

          }
          catch (Exception ex) {
             Log.log_jspreport.info(reportNO + " is error in GetRpDataList_03 at flag_col: " + ex);
             flag_col = "";
          }
          // Same matching as in GetListCS003: unknown codes are dropped and a repeated code
          // appends twice.
          n_i = 0;
          arr_02 = (ArrayList) arr_01.get(n_i);
          while ( !arr_02.get(0).toString().equals(flag_col)  && n_i<(arr_01.size()-1))
          {
           n_i++;
           arr_02 = (ArrayList) arr_01.get(n_i);
          }
            if ( arr_02.get(0).toString().equals(flag_col) ) //如果还在这个区域
            {
              // Values line up with column numbers only if each preset row holds exactly
              // datacol_start-1 cells before this point.
              for (int h = datacol_start; h <= numCols; h++) {
                String st = "";
                try {
                  rs[h] = RS.getBigDecimal(h).doubleValue();
                  arr_02.add(Double.valueOf(Double.toString(rs[h])));
                }
                catch (Exception ex) {
                  try {
                    st = RS.getString(h).trim();
                    if (st.equals(""))
                      st = "&nbsp;";
                    arr_02.add(st);
                  }
                  catch (Exception ex1) {
                 	 arr_02.add("&nbsp;");
                  }
                  rs[h] = 0;
                }
              } //for
            }
         more = RS.next();
      } //while
  }  catch (Exception ex2) {
      Log.log_jspreport.info(reportNO + " is error in GetRpDataList_03: " + ex2);
      tt.ColseRes();
      tt.ColseStmt();
      try { if (!cn.isClosed()) cn.close(); } catch (SQLException ex4) { }
      arr_01.clear();
      arr_01.add("NO ROW RETURN");
      return arr_01;
  }
  tt.ColseRes();
  tt.ColseStmt();
  // Rows the query did not touch still have datacol_start-1 cells; padding them gives every row
  // numCols cells. numRow must not exceed the list size.
  for (int k = 0; k < numRow; k++) {
                arr_02 = (ArrayList)arr_01.get(k);
                if (arr_02.size()==datacol_start-1)
                	for (int h = datacol_start; h <= numCols; h++) arr_02.add("&nbsp;");
  }
// When this is false, values are only formatted and no summary rows are added.
if (calcAble){//是否需要计算
  double y = 0;
  for (int i = 0; i < numRow; i++) {
              arr_02 = (ArrayList) arr_01.get(i);

                 // Each position from calcNum feeds three sums: the grand total, the subtotal and
                 // the count.
                 for (int h = calcNum; h < arr_02.size(); h++) {
                   // Only Double cells count; strings, including "&nbsp;", add 0.
                   try  { y = ((Double)arr_02.get(h)).doubleValue(); }
                   catch(Exception ex) { y  = 0 ;       	}
                 	sum_rs[h] += y;
                 	subtotal[h] += y;
                 	subcount[h] += y;
                 	}

                 // clear_subtotal holds 1-based row numbers. The reset runs after row i was added,
                 // so the next subtotal starts with the following row. For example, "3" clears
                 // after index 2.
                 if (clear_subtotal!=null) {
                   for (int h = 0; h < clear_subtotal.size(); h++) {
               		int k = Integer.parseInt(clear_subtotal.get(h).toString()) - 1;

             	  	if (i == k ) {
             	  		for (int s =calcNum ; s <=arr_02.size(); s++) {
             			   	subtotal[s] = 0;
             	 	  		}
             	  	}
                   }
                 }

                // subtotal_list must hold at least one entry because get(0) is read first. A match
                // appends the subtotal row to the end of arr_01; the loop stops at numRow, so
                // appended rows are never summed themselves.
                if (subtotal_list!=null) {
                 	int h = 0;
                 	int k = Integer.parseInt(subtotal_list.get(h).toString()) - 1;

                 	while  (!(i == k) && h<subtotal_list.size()-1 ) {
                		h++;
                 	 	k = Integer.parseInt(subtotal_list.get(h).toString()) - 1;
                 	}
                 	if (i == k ) {
                 		ArrayList arr_03 = new ArrayList();
						 // The "000" cells fill the leading positions so that summary values sit
						 // at the same positions as in data rows.
						 for (int x1 = 0; x1 <calcNum; x1++) {
                            arr_03.add("000");
                         }
                 		for (int s = calcNum  ; s < arr_02.size(); s++) {
                 		  // With monCols 7 and s 15, the row compares subtotal_01[1] with
                 		  // subtotal_01[8]. For example, 150 and 120 give 0.25, which shows
                 		  // "25.00%".
                 		  if (s>=pre_num){

                    			 	double A= subtotal_01[s-monCols*2]-subtotal_01[s-monCols];
                    			 	double B=0;
                    			 	if (subtotal_01[s-monCols]==0) B=1;
                    				else B=subtotal_01[s-monCols];
                        			 try {
                               	        double pre_data=A/B;
                               	        String str = FormatFloat(pre_data,"2");
                               	        arr_03.add(str);
                              	     }
                              	     catch(Exception ex){
                               	        Log.log_jspreport.info("GetRpDataList3 计算小计%异常" + ex.getMessage());

                              	     }
                    		  }
                 		  else{
                 			 	// Kept as a Double for the final formatting loop, and saved in
                 			 	// subtotal_01 so that this row's percent columns can read it.
                 			 	arr_03.add(Double.valueOf(Double.toString(subtotal[s])));
                 			 	subtotal_01[s] = subtotal[s];
                 			 	subtotal[s] = 0;
                 	 	  }
                 	    }
                 		arr_01.add(arr_03);
                 	}
                } //结束小计处理

                // A second, independent level of grouping, with its own reset rows and its own
                // sums.
                if (clear_subcount!=null) {
                	for (int h = 0; h < clear_subcount.size(); h++) {
                		int k = Integer.parseInt(clear_subcount.get(h).toString()) - 1;
                		if (i == k ) {
                			for (int s =calcNum ; s <= numCols; s++) {
                			   subcount[s] = 0;
                	 		}
                 		}
                	}
                }
                try  	{
                	// Same row shape as the subtotal row. Any exception here, such as a
                	// non-numeric list entry, is logged and only the count row is skipped.
                	if (subcount_list!=null) {
                     	int h = 0;
                     	int k = Integer.parseInt(subcount_list.get(h).toString()) - 1;
                      	while  (!(i == k) && h<subcount_list.size()-1 ) {
                    			h++;
                         	     if (h<subcount_list.size())
                     	 	         k = Integer.parseInt(subcount_list.get(h).toString()) - 1;
                     	}
                     	if (i == k ) 	{
                        		ArrayList arr_03 = new ArrayList();
                            	  for (int x1 = 0; x1 <calcNum; x1++) {
                                       arr_03.add("000");
								    }
                        		for (int s = calcNum  ; s < arr_02.size(); s++)
								{
                    		 	  if (s>=pre_num) {
                                		double A= (subcount_01[s-monCols*2]-subcount_01[s-monCols]);
                                		double B=0;
                                		if (subcount_01[s-monCols]==0) B=1; else B=subcount_01[s-monCols];
                    			 	         try {
                        			       	        double pre_data=A/B;
                        			       	        String str = FormatFloat(pre_data,"2");
                               	        			arr_03.add(str);
                               	     		 }
                               	     		 catch(Exception ex){
                                	        		Log.log_jspreport.info("GetRpDataList3 计算合计%异常" + ex.getMessage());
                               	     		 }
                              		  	}
                    			 	else{
                    			 		arr_03.add(Double.valueOf(Double.toString(subcount[s])));
                    			 		subcount_01[s] = subcount[s];
                    			 		subcount[s] = 0;
                    		    	}
                    	 		}
                    	 		arr_01.add(arr_03);
                    	        //计算合计%结束
                        	}
                	}
                } //结束合计处理
           	    catch(Exception ex){
           	       Log.log_jspreport.info(reportNO + " error in GetRpDataList_03 at subcount: " + ex);

           	    }
                try  	{ //计算总计%
                    // After the last data row, grand totals are built from sum_rs, which is never
                    // reset.
                    if (i == (numRow-1) ) { //最后一行
                		ArrayList arr_03 = new ArrayList();
                        for (int x1 = 0; x1 <calcNum; x1++) {
                            arr_03.add("000");
						}
                		for (int s = calcNum ; s < arr_02.size(); s++) {
                		  if (s>=pre_num) {
                			   double A= (sum_rs[s-monCols*2]-sum_rs[s-monCols]);
			                	double B=0;
			                	if (sum_rs[s-monCols]==0) B=1;
			                	else B=sum_rs[s-monCols];
			                	try  	{
				                 	    double pre_data=A/B;
				                 	    String str = FormatFloat(pre_data,"2");
		                 		        arr_03.add(str);
		                          	}
		                          	catch(Exception ex){
		                           		  Log.log_jspreport.info("GetRpDataList3 计算总计%异常" + ex.getMessage());

		                          	}
                		    }
                		    else{
                			     arr_03.add(Double.valueOf(Double.toString(sum_rs[s])));
                			}
                	    }
                	    arr_01.add(arr_03);
                     }
                } //结束计算总计%
           	    catch(Exception ex){
                	Log.log_jspreport.info(reportNO + " error in GetRpDataList_03 at sum_count: " + ex);
        	    }
          } // for i = 0 ; i < numRow
	} //if
  //外循环结束
	for (int i = 0; i < arr_01.size(); i++) //将数值格式化为字符串
  	{
		// Covers data rows and appended summary rows alike. String cells ("&nbsp;", "000" and
		// percent text) stay as they are. Other cells are formatted: positions from pre_num as
		// percents, and the rest with two decimals for the six listed report codes or as integers
		// for all others.
		arr_02 = (ArrayList) arr_01.get(i); //读取行的数据
		for (int v = 0;v < arr_02.size(); v++) {
          if (!(arr_02.get(v).getClass().toString().equals("class java.lang.String") ))
          {
            if (v>=pre_num)
            {
            	String format = FormatFloat(Double.parseDouble(arr_02.get(v).toString()),"2");
                arr_02.set(v, format);
            }
            else
            {
                if (reportNO.equals("MK013")||reportNO.equals("DA010")||reportNO.equals("DA013")
                		||reportNO.equals("CC003")||reportNO.equals("CC004")||reportNO.equals("SD001")){
                  String format = FormatFloat(Double.parseDouble(arr_02.get(v).toString()),2);
                  arr_02.set(v, format);
  	    	    }
  	    	    else{
                  String format = FormatFloat(Double.parseDouble(arr_02.get(v).toString()));
                  arr_02.set(v, format);
                }

            }
          }
        }//for(int v
 	}
		// The connection is closed only here, after all processing; statement and result were
		// closed earlier.
		try  	{
		  if (!cn.isClosed())
		    cn.close();
		 }
		 catch (SQLException ex4) {	}

 return arr_01;
}

 /**
   读取数据成报表LIST

 */
 public List GetRpDataList(String reportNO, String sql_q,
							int pre_num,
 							ArrayList subtotal_list,
 							int datacol_start,
 							ArrayList clear_subtotal,
 							ArrayList subcount_list ,
 							ArrayList clear_subcount,
 							Connection Cn)
 { //报表编号，SQL语句
  // Builds a new list on the caller's connection and closes that connection at the end. Each
  // result row gives one row of formatted cells for columns datacol_start to numCols. Subtotal and
  // count rows are inserted directly after the row whose 1-based number matches, and a grand total
  // follows the last row.
  DataStmt tt = new DataStmt ();

  Statement stm = tt.GetSta(Cn);
  List arr_01 = new ArrayList();

  int i;
  ResultSet RS;
  ResultSetMetaData rsmd = null ;
  boolean more;
  int numCols=0, t = 0, monCols =0;

  RS = tt.GetRes(sql_q,stm,reportNO);
  try
  {
    rsmd = RS.getMetaData();
    numCols = rsmd.getColumnCount();
  }
  catch( SQLException ex )
  {
	  Log.log_jspreport.info("取报表数据LIST二 get rsmd,numCols is error: "+ ex.getMessage());
  }
  int arr_num = numCols + 1;
  double rs[] = new double[arr_num];
  String rs_01[] = new String[arr_num];
  double sum_rs[] = new double[arr_num];
  double subtotal[] = new double[arr_num];
  double subtotal_01[] = new double[arr_num];
  double subcount[] = new double[arr_num];
  double subcount_01[] = new double[arr_num];

  for (i = 0; i < arr_num; i++) {
	 sum_rs[i] = 0;
	 subtotal[i] = 0;
	 subtotal_01[i] = 0;
	 subcount[i] = 0;
     subcount_01[i] = 0;
   }
  // For example, pre_num 15 and datacol_start 2 give 13/2 = 6, plus 1 = 7. Percent column 16 then
  // compares column 2 with column 9.
  monCols = (Integer.parseInt(FormatFloat( (pre_num-datacol_start)/2)))+1;

  try   {
       more = RS.next();
       // An empty result returns the marker after closing the result and statement.
       if (!more) {
    	   Log.log_jspreport.info(reportNO + " is error in GetRpDataList_02"+":NO ROW RETURN");
    	   tt.ColseRes();
    	   tt.ColseStmt();
    	   arr_01.clear();
           arr_01.add("NO ROW RETURN");
           return arr_01;
       }
       while (more) {
          t++;
          ArrayList arr_02 = new ArrayList(); //读取行的数据
          // Here the sums are indexed by column number, while a cell's list position is
          // i-datacol_start.
          for (i = datacol_start; i <= numCols; i++) {
	           try  {
	             rs[i] = RS.getBigDecimal(i).doubleValue();
	             rs_01[i] = FormatFloat(rs[i]);
	            }
	           catch (Exception ex) {
	                   rs_01[i] = "&nbsp;";
	                   rs[i]= 0;
	            }
	           sum_rs[i] += rs[i];
	           subtotal[i] += rs[i];
	           subcount[i] += rs[i];
	           // Columns past pre_num show the raw value as a percent; the others show integers or
	           // "&nbsp;".
	           if (i>pre_num){
                    double pre_data= rs[i];
                	String str = FormatFloat(pre_data,"2");
              		arr_02.add(str);
	           }
	           else
	        	   arr_02.add(rs_01[i]);
          }
	      // The row is added before the summary checks, so a summary row lands right after the row
	      // that triggers it.
	      arr_01.add(arr_02);
	      if (clear_subtotal!=null) {
	      	for (int h = 0; h < clear_subtotal.size(); h++) {
	      		// The listed numbers are compared directly with the 1-based t, without subtracting
	      		// 1.
	      		int k = Integer.parseInt(clear_subtotal.get(h).toString());
	      		if (t == k ) {
	      			for (int s = datacol_start; s <= numCols; s++) {
	      			   subtotal[s] = 0;
	            		}
	      	   	}
	      	}
	      }
	      if (subtotal_list!=null)
	      	for (int h = 0; h < subtotal_list.size(); h++) {
	      		int k = Integer.parseInt(subtotal_list.get(h).toString());
	      		if (t == k ) {
	      		    //计算小计%
	      		    ArrayList arr_03 = new ArrayList();
                    for (int s = datacol_start; s <= numCols; s++) {
                        if (s>pre_num){
                        	// Reads the values saved by this same subtotal row earlier in the
                        	// loop. A zero base is replaced by 1, so the result is the plain
                        	// difference.
                        	double A= subtotal_01[s-monCols*2]-subtotal_01[s-monCols];
    			        	double B=0;
    			        	if (subtotal_01[s-monCols]==0) B=1;
    		              	else B=subtotal_01[s-monCols];
    			        	try{
    				            double pre_data=A/B;
    				            String str = FormatFloat(pre_data,"2");
    				            arr_03.add(str);
    			        	}
    			        	catch(Exception ex){
    			        		Log.log_jspreport.info("取报表数据LIST二 计算小计%有误: "+ ex.getMessage());
                        	}
                        }
                        else{
                           		arr_03.add(FormatFloat(subtotal[s]));
                           		subtotal_01[s] =subtotal[s];
                        }
                        // Cleared for every column, percent ones included, so the next subtotal
                        // starts fresh.
                        subtotal[s] = 0;
	            	}
                    arr_01.add(arr_03);
            	}
            }
            if (clear_subcount!=null){

            	for (int h = 0; h < clear_subcount.size(); h++) {
                		int k = Integer.parseInt(clear_subcount.get(h).toString());

            		if (t == k ) {
            		 for (int s = datacol_start; s <= numCols; s++) {
                		   subcount[s] = 0;
                       	}
                    }
                }
            }
            if (subcount_list!=null) {
                for (int h = 0; h < subcount_list.size(); h++) {
                    // Count rows work like subtotal rows but use their own sums and reset list.
                    int k = Integer.parseInt(subcount_list.get(h).toString());
                    if (t == k ) {
                       //计算合计%
                       ArrayList arr_03 = new ArrayList();
                       for (int s = datacol_start; s <= numCols; s++) {
                            if (s>pre_num){
                            	double A= subcount_01[s-monCols*2]-subcount_01[s-monCols];
              	        	   double B=0;
              	        	   if (subcount_01[s-monCols]==0) B=1;
            	                else B=subcount_01[s-monCols];
            		        	try{
            			           double pre_data=A/B;
            			           String str = FormatFloat(pre_data,"2");
            			           arr_03.add(str);
            		        	}
            		        	catch(Exception ex){
            		           	 	Log.log_jspreport.info("取报表数据LIST二 计算合计%异常: "+ ex.getMessage());

            		        	}
                            }
                            else{
                                arr_03.add(FormatFloat(subcount[s]));
                                subcount_01[s] =subcount[s];
               	            }
            	   		 	subcount[s] = 0;
            	   	 	}
               	 	arr_01.add(arr_03);
                	//计算合计%结束
            	}
            }
        }
       more = RS.next();
       // The grand total is added once, right after the last row is read; sum_rs is never reset.
       if (!more) {
    		//计算总计%
    		ArrayList arr_03 = new ArrayList();
    		for (int s = datacol_start;s <= numCols; s++) {
    		  if (s>pre_num) {
    			   double A= sum_rs[s-monCols*2]-sum_rs[s-monCols];
    			   double B= 0;
    			   if (sum_rs[s-monCols]==0) B=1;
                   else B=sum_rs[s-monCols];
                   try
                   {
                       double pre_data=A/B;
                       String str = FormatFloat(pre_data,"2");
                       arr_03.add(str);
                    }
                    catch(Exception ex)
                    {
                       Log.log_jspreport.info("取报表数据LIST二 计算最后总计值%异常: "+ ex.getMessage());
                    }
                  }
                  else{
                      arr_03.add(FormatFloat(sum_rs[s]));
                  }
    	      }
    	      arr_01.add(arr_03);

           }
       }
  }
  catch (SQLException ex3)
  {
    // A read error ends the loop; rows added so far are still returned.
    Log.log_jspreport.info("取报表数据LIST二 :" + ex3.getMessage());
  }

  tt.ColseRes();
  tt.ColseStmt();
  try {
    if (!Cn.isClosed())
      Cn.close();
  }
  catch (SQLException ex4) {
  }

 return arr_01;
 }

 /**
   读取数据成报表LIST

 */
 public List GetRpDataList(String reportNO, String sql_q,
                                      int pre_num,
                                      int calcCol)
 {
    // Builds a new list on its own connection. Columns below calcCol are treated as text and
    // columns from calcCol as numbers. One total row is added after the last data row. If GetRes
    // throws or the result is empty, a single "NO ROW RETURN" string is returned instead.
    DataStmt tt = new DataStmt ();
    DataConnect ww = new DataConnect();
   Connection cn = ww.getODBC_Connection();
    Statement stm = tt.GetSta(cn);
                    tt = new DataStmt ();
    List arr_01 = new ArrayList();
    int i;
    ResultSet RS;
    ResultSetMetaData rsmd = null ;
    boolean more;
    int numCols=0, t = 0 ,monthCols =0;
    // If running the query throws, the statement and connection are closed before returning the
    // marker.
    try {   RS = tt.GetRes(sql_q,stm,reportNO);	}  catch ( Exception ex ) {
       Log.log_jspreport.info("error in GetReportdata LIST一 at RS"+ ex);
       try { stm.close(); } catch (Exception ex4) { }
       try { cn.close(); } catch (Exception ex4) { }
       arr_01.clear();
       arr_01.add("NO ROW RETURN");
	   Log.log_jspreport.info(reportNO +
	                         " is error in GetRpDataList_01:NO ROW RETURN");
	   return arr_01;
    }
    try {
      rsmd = RS.getMetaData();
      numCols = rsmd.getColumnCount();
    }
    catch( SQLException ex ) {
       Log.log_jspreport.info("error in GetReportdata LIST一" + ex );
    }
    int arr_num = numCols + 1;
    double rs[] = new double[arr_num];
    double sum_rs[] = new double[arr_num];
    for (i = 0; i < arr_num; i++)
    {
       sum_rs[i] = 0;
    }
    double pre_sum=0;
    try
    {
      more = RS.next();
      if (!more) {
        tt.ColseRes();
        try { stm.close(); } catch (Exception ex4) { }
        try { cn.close(); } catch (Exception ex4) { }
        arr_01.clear();
        arr_01.add("NO ROW RETURN");
        Log.log_jspreport.info(reportNO +
                               " is error in GetRpDataList_01:NO ROW RETURN");
        return arr_01;
      }
      while (more)
      {
         t++;
         ArrayList arr_02 = new ArrayList(); //读取行的数据
         for (i = 1; i <= numCols; i++) {
           String tr = "";
           String str = null;
           // Numeric columns print as integers; an unreadable or null value shows "&nbsp;" and
           // adds 0 to the total.
           if (i>= calcCol) {
             try {
               rs[i] = RS.getBigDecimal(i).doubleValue();
               tr = FormatFloat(rs[i]);
             }
             catch (Exception ex)
             {
               tr = "&nbsp;";
               rs[i] = 0;
             }

             sum_rs[i] += rs[i];

             // Beyond pre_num, the row shows the raw value as a percent, without the growth
             // formula.
             if (i > pre_num) {
               double pre_data = rs[i];
               String str1 = FormatFloat(pre_data, "2");
               arr_02.add(str1);
             }
             else
               arr_02.add(tr);
           }
           else {
             try {
               str = RS.getString(i).trim();
             }
             catch (Exception ex) {str="&nbsp;";          }
             // A null or unreadable value becomes "&nbsp;" through the catch above, and so does an
             // empty one.
             if (str.equals(""))
               str = "&nbsp;";
             try {
               // Each character is taken back as one ISO-8859-1 byte and the bytes are decoded as
               // GBK, so a multi-byte text stored as single-byte characters is rebuilt.
               arr_02.add(new String(str.getBytes("iso8859-1"),"GBK"));
             }
             catch (UnsupportedEncodingException ex1) {
               Log.log_jspreport.info("取报表数据LIST一 字符转换错误" + ex1.toString());
             }
           }
         } //for
         arr_01.add(arr_02);
         more = RS.next();
         try {
           //计算总计%
           if (!more) { //最后一行
             // For example, pre_num 15 and calcCol 2 give 13/2 = 6, plus 1 = 7. Percent column 16
             // then compares the sums of columns 2 and 9.
             monthCols = Integer.parseInt(FormatFloat( (pre_num-calcCol)/2))+1;
             pre_sum=0;
             ArrayList arr_03 = new ArrayList();
             // The total row starts at column 1, like the data rows, and
             // text columns never add to sum_rs. If s-2*monthCols drops below 0, the catch below
             // logs it and no total row is added.
             for (int s = 1; s <= numCols; s++) {
               if (s > pre_num) {
                 double A = sum_rs[s - (monthCols * 2)] -
                     sum_rs[s - (monthCols)];
                 double B = 0;
                 if (sum_rs[s - (monthCols)] == 0)
                   B = 1;
                 else
                   B = sum_rs[s - (monthCols)];
                 // A zero base is replaced by 1, so the value is the plain difference. For
                 // example, sums 0 and 30 give 30, shown as "3000.00%".
                 pre_sum = A / B;
                 String str = FormatFloat(pre_sum, "2");
                 arr_03.add(str);
               }
               else {
                 arr_03.add(FormatFloat(sum_rs[s]));
               }
             }
             arr_01.add(arr_03);
           }
         }
         catch (Exception ex)
         {
           Log.log_jspreport.info("取报表数据LIST一 calc sum is error: " + reportNO + ex.getMessage()) ;
         }
       } //while
    }
    catch(NumberFormatException ex3) {
   	  Log.log_jspreport.info("取报表数据LIST一 NumberFormatException: "+ ex3.getMessage());
    }
    catch (SQLException ex3)
    {
    	Log.log_jspreport.info("取报表数据LIST一 SQLException: " + ex3.getMessage());
    };


    // The result and statement are closed first, then the connection opened at the start.
    tt.ColseRes();
    tt.ColseStmt();
    new DataConnect().close_Connection();
    tt = new DataStmt ();
    try {
      if (!cn.isClosed())
        cn.close();
    }
    catch (SQLException ex4) {
    }
    return arr_01;
 }
}
