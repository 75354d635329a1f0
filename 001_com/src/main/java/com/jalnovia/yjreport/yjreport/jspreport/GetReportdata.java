/*
 * Turns SQL query results into lists of table rows for report pages. Each row is an ArrayList of
 * display cells, where blank cells are "&nbsp;", value cells are whole numbers and ratio cells are
 * percentages. The static FormatFloat overloads do all number-to-text conversion. Each
 * GetRpDataList variant runs its query through DataStmt, walks the ResultSet once while summing
 * numeric columns by position, and can then append total rows. In those total rows each ratio cell
 * compares two equal blocks of value columns as (a - b) / b, read from the accumulated totals. The
 * GetRpDataList variants return a list holding only "NO ROW RETURN" when the query yields no rows,
 * while GetListCS003 fills a fixed keyed row list for one report and adds merged, group and
 * overall rows by row position.
 */
package com.jalnovia.yjreport.yjreport.jspreport;

import com.jalnovia.yjreport.yjreport.database.DBAccess;
import com.jalnovia.yjreport.yjreport.log.Log;
import com.jalnovia.yjreport.yjreport.share.DataConnect;
import com.jalnovia.yjreport.yjreport.share.DataStmt;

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
 * Holds no fields; every method works only on its arguments and locals, so nothing carries over
 * between calls.
 */
public class GetReportdata {

	/**
	 * Rounds to two decimals with BigDecimal rounding mode 5 (ROUND_HALF_DOWN) and prints without
	 * grouping, e.g. 1234.567 gives "1234.57" and -0.5 gives "-0.50"; only the third GetRpDataList
	 * uses it, for a few report numbers.
	 */
	public static String FormatFloat(double ff,int i) {
		DecimalFormat myformat_P= new DecimalFormat();
		myformat_P.applyPattern("#####0.00");

		// new BigDecimal(double) keeps the exact binary value, so a decimal tie such as 2.675 is
		// really slightly below the tie and rounds down to "2.67".
		BigDecimal n = new BigDecimal(ff);
		BigDecimal n2=n.setScale(2,5);
		return myformat_P.format(n2);
	}

	// 其他格式化
	public static String FormatFloat(double ff, String str) {
		DecimalFormat myformat_N = new DecimalFormat();
		// 百分比格式化
		myformat_N = (DecimalFormat) DecimalFormat.getPercentInstance();
		// The percent pattern multiplies by 100 when formatting, so 0.123456 gives "12.35%" and
		// -0.05 gives "-5.00%".
		myformat_N.applyPattern("#####0.00%");

		BigDecimal n = new BigDecimal(ff);
		// The value is first cut to six decimals with half-down rounding; DecimalFormat then
		// rounds the scaled result to two places with its default HALF_EVEN mode.
		BigDecimal n2 = n.setScale(6, 5);
		return myformat_N.format(n2);
	}

	// 其他格式化
	public static String FormatFloat(double ff) {

		// Prints a whole number with no grouping or decimal point; it serves plain value cells and
		// also turns int arithmetic back into text for Integer.parseInt.
		DecimalFormat myformat_N = new DecimalFormat("######");
		BigDecimal n = new BigDecimal(ff);
		// Half-down rounding at scale 0: 2.5 gives "2", 2.6 gives "3", -2.5 gives "-2" and -0.4
		// gives "0".
		BigDecimal n2 = n.setScale(0, 5);
		return myformat_N.format(n2);
	}

	/**
	 * Runs sql_q and returns one ArrayList of strings per result row followed by one totals row.
	 * Columns before calcCol are text, columns from calcCol up to pre_num print as whole numbers
	 * and columns above pre_num print as percentages; pre_num and calcCol count 1-based JDBC
	 * columns. The connection is opened here and handed back in the finally block on every path.
	 */
	public List GetRpDataList(String reportNO, String sql_q, int pre_num, int calcCol) {
		DataStmt stmt = new DataStmt();
		Connection cn = (new DataConnect()).getODBC_Connection();
		try {
		Statement stm = stmt.GetSta(cn);
		int numCols = 0;// 声明变量备用

		// From here on the result and the close calls go through this second DataStmt, while stm
		// still comes from the first one.
		stmt = new DataStmt();

		List arr_01 = new ArrayList(); // 定义result array对象

		ResultSetMetaData rsmd = null;
		int i, t;
		ResultSet RS = null;

		try {
			// If the query throws, the caller gets a list holding only "NO ROW RETURN", the same
			// marker used for an empty result.
			RS = stmt.GetRes(sql_q, stm, reportNO);
		} catch (Exception ex) {
			Log.log_jspreport.info("error in GetReportdata LIST一 at RS" + ex);
			arr_01.clear();
			arr_01.add("NO ROW RETURN");
			Log.log_jspreport.info(reportNO + " is error in GetRpDataList_01:NO ROW RETURN");
			return arr_01;
		}

		try {
			rsmd = RS.getMetaData();
			numCols = rsmd.getColumnCount();
		} catch (SQLException ex) {
			Log.log_jspreport.info("error in GetReportdata LIST一" + ex);
		}

		// Arrays are sized numCols + 1 so they can be indexed directly by the 1-based column
		// number. If the metadata call fails, numCols stays 0 and every row comes out as an empty
		// list.
		i = numCols + 1;
		double[] rs = new double[i]; // 从数据库获取的当前行的字段(列)
		double[] sum_rs = new double[i]; // 累计值

		// 初始化累计值
		for (i = 0; i < sum_rs.length; i++) {
			sum_rs[i] = 0;
		}
		t = 0; // 行数

		//取所有记录的记录集
		try {
			boolean more = RS.next();
			if (!more) {
				arr_01.clear();
				arr_01.add("NO ROW RETURN");
				Log.log_jspreport.info(reportNO + " is error in GetRpDataList_01:NO ROW RETURN");
				return arr_01;
			}
			// 取数据并计算打印到表格行中
			while (more) {
				t++;
				ArrayList arr_02 = new ArrayList(); //存储该行即记录的所有值

				// Each data row gets exactly numCols cells, one per column, so data rows and the
				// totals row line up.
				for (i = 1; i <= numCols; i++) {
					// Columns from calcCol on are numeric. A null or non-numeric value shows
					// "&nbsp;" and counts as 0 in the totals.
					if (i >= calcCol) {
						//把数值字段进行格式化
						String tr = "";
						try {
							// getBigDecimal yields null for SQL NULL, and the resulting
							// NullPointerException takes the same catch path as a non-numeric
							// value.
							rs[i] = RS.getBigDecimal(i).doubleValue();
							tr = FormatFloat(rs[i]);
						} catch (Exception ex) {
							tr = "&nbsp;";
							rs[i] = 0;
						}
						//累加
						sum_rs[i] += rs[i];
						//判断是否为计算变换.
						if (i > pre_num) {
							// A cell above pre_num is shown as a ratio, so 0.0525 prints as
							// "5.25%"; the rounded text tr is used only at or below pre_num, but
							// the raw value enters sum_rs in both cases.
							String str = FormatFloat(rs[i], "2");
							arr_02.add(str);
						} else {
							arr_02.add(tr);
						}
					} else {
						//获取第一列值，即月份,地市等
						String str = null;
						try {
							// getString yields null for SQL NULL, so trim throws and the cell
							// becomes "&nbsp;"; an empty string is caught by the check after it.
							str = RS.getString(i).trim();
						} catch (Exception ex) {
							str = "&nbsp;";
						}

						if (str.equals("")) {
							str = "&nbsp;";
						}
						try {
							// The chars are taken back as ISO-8859-1 bytes and decoded again as
							// GBK, which gives readable text only when each char carries one byte
							// of GBK-encoded text. If the conversion throws, the cell is not added
							// and the row is one cell short.
							arr_02.add(new String(str.getBytes("iso8859-1"), "GBK"));
						} catch (UnsupportedEncodingException ex1) {
							Log.log_jspreport.info("取报表数据LIST一 字符转换错误" + ex1.toString());
						}
					}
				}
				arr_01.add(arr_02);
				// The totals row is built only once next() reports no more rows, so it follows the
				// last data row.
				more = RS.next();
				try {
					// monthCols is the width of one block of value columns: (pre_num - calcCol) /
					// 2 in int arithmetic, plus 1. With calcCol = 2 and pre_num = 7 it is 3, so
					// columns 2-4 and 5-7 form two blocks and columns 8 onward hold their ratios.
					if (!more) {
						//保留原始行数据
						int monthCols = Integer.parseInt(FormatFloat((pre_num-calcCol)/2))+1;

						double pre_sum=0;
						ArrayList arr_03 = new ArrayList();
						// One cell per column, as in the data rows. Columns before calcCol total to
						// "0".
						for (i = 1; i <= numCols; i++) {
							// Ratio column i compares the totals in columns i - 2m and i - m as (a
							// - b) / b, with b replaced by 1 when it is zero. For m = 3 and i = 8,
							// totals 120 and 100 in sum_rs[2] and sum_rs[5] give "20.00%". A
							// negative index throws, the catch below logs it, and no totals row is
							// added.
							if (i > pre_num) {
								//累计增降比的计算公式
								pre_sum = (sum_rs[i-monthCols*2]-sum_rs[i-monthCols])/((sum_rs[i-monthCols]==0)?1:sum_rs[i-monthCols]);
								String str = FormatFloat(pre_sum, "2");
								arr_03.add(str);
							} else {
								arr_03.add(FormatFloat(sum_rs[i]));
							}
						}
						arr_01.add(arr_03);
					}
				} catch (Exception ex) {
					Log.log_jspreport.info("取报表数据LIST一 calc sum is error: " + reportNO + ex.getMessage());
				}
			}
		} catch (NumberFormatException ex3) {
			Log.log_jspreport.info("取报表数据LIST一 NumberFormatException: " + ex3.getMessage());
		} catch (SQLException ex3) {
			Log.log_jspreport.info("取报表数据LIST一 SQLException: " + ex3.getMessage());
		}

		// The result set and statement are closed before the connection is handed back in the
		// finally block.
		stmt.ColseRes();
		stmt.ColseStmt();

		// close_Connection is called on a fresh DataConnect, not on the object that opened cn; cn
		// itself is released by DBAccess.freeConnection in the finally block.
		DataConnect dcn = new DataConnect();
		dcn.close_Connection();

		stmt = new DataStmt();

		return arr_01;
		} finally {
			DBAccess.freeConnection(cn);
		}
	}


	/**
	 * Variant that runs on the caller's connection and reads only columns datacol_start..numCols,
	 * all as numbers, so its rows carry no label cells. Besides the grand total, it inserts a
	 * subtotal row right after data row t when t is in subtotal_list, and a subcount row when t is
	 * in subcount_list. List entries are 1-based data row numbers whose toString must parse as an
	 * int; a NumberFormatException is not caught here.
	 */
	public List GetRpDataList(String reportNO, String sql_q, int pre_num,
							  ArrayList subtotal_list, int datacol_start,
							  ArrayList clear_subtotal, ArrayList subcount_list,
							  ArrayList clear_subcount,Connection Cn) {
		DataStmt tt = new DataStmt();

		Statement stm = tt.GetSta(Cn);
		List arr_01 = new ArrayList(); //定义result array对象

		ResultSetMetaData rsmd = null;
		int numCols = 0; //声明变量备用

		// The connection belongs to the caller, who closes it.
		ResultSet RS = tt.GetRes(sql_q, stm, reportNO);
		try {
			rsmd = RS.getMetaData();
			numCols = rsmd.getColumnCount();
		} catch (SQLException ex) {
			Log.log_jspreport.info("取报表数据LIST二 get rsmd,numCols is error: " + ex.getMessage());
		}

		// Every accumulator is indexed by column number. sum_rs never resets, subtotal and
		// subcount restart after each row they emit, and subtotal_01 and subcount_01 keep the last
		// emitted values that the ratio cells read.
		int i = numCols + 1;
		double[] rs = new double[i]; //从数据库获取的当前行的字段(列)
		String[] rs_01 = new String[i]; //读取数据库当前行值做空值或数值判断
		double[] sum_rs = new double[i]; //计算累计值
		double[] subtotal = new double[i]; //定义计算小计值
		double[] subtotal_01 = new double[i]; //定义各小计累计值
		double[] subcount = new double[i]; //定义计算合计值
		double[] subcount_01 = new double[i]; //定义各合计累计值
		//对各个数组进行初始化
		for (i = 0; i < sum_rs.length; i++) {
			sum_rs[i] = 0;
			subtotal[i] = 0;
			subtotal_01[i] = 0;
			subcount[i] = 0;
			subcount_01[i] = 0;
		}
		int t = 0; //行数

		// Block width as in the first variant: pre_num = 7 and datacol_start = 2 give 5 / 2 = 2,
		// plus 1, which is 3.
		int monCols = Integer.parseInt(FormatFloat((pre_num-datacol_start)/2))+1;
		//取所有记录的记录集
		try {
			// On an empty result the result set and statement are closed before the marker list is
			// returned.
			boolean more = RS.next();
			if (!more) {
				Log.log_jspreport.info(reportNO + " is error in GetRpDataList_02:NO ROW RETURN");
				tt.ColseRes();
				tt.ColseStmt();
				arr_01.clear();
				arr_01.add("NO ROW RETURN");
				return arr_01;
			}
			//取数据并计算打印到表格行中
			while (more) {
				t++;
				ArrayList arr_02 = new ArrayList(); //存储该行即记录的所有值
				// Each row gets numCols - datacol_start + 1 cells; a column holding text rather
				// than a number shows "&nbsp;" and adds 0.
				for (i = datacol_start; i <= numCols; i++) {
					//把数值字段进行格式化
					try {
						rs[i] = RS.getBigDecimal(i).doubleValue();
						rs_01[i] = FormatFloat(rs[i]);
					} catch (Exception ex) {
						rs_01[i] = "&nbsp;";
						rs[i] = 0;
					}

					//累加
					sum_rs[i] += rs[i];
					subtotal[i] += rs[i];
					subcount[i] += rs[i];

					//判断是否为计算变换.
					if (i > pre_num) {
						String str = FormatFloat(rs[i], "2");
						arr_02.add(str);
					} else {
						arr_02.add(rs_01[i]);
					}
				}
				arr_01.add(arr_02);
				//产生小计情况：判断该行中取得的i是否为可产生小计的行

				//清空不应有小计累计值的小计行
				if (clear_subtotal != null) {
					// The clear runs after row t has already been added, so the next subtotal
					// starts with row t + 1 and row t is left out of every subtotal. If t is also
					// in subtotal_list, that subtotal row is all zeros.
					for (i = 0; i < clear_subtotal.size(); i++) {
						int k = Integer.parseInt(clear_subtotal.get(i).toString());
						if (t == k) {
							for (int s = datacol_start; s <= numCols; s++) {
								subtotal[s] = 0;
							}
						}
					}
				}
				//产生小计
				if (subtotal_list != null) {
					//指定产生小计行号并根据小计行号产生小计累计值和同比,环比值,最后清空已往月份累计值
					for (i = 0; i < subtotal_list.size(); i++) {
						int k = Integer.parseInt(subtotal_list.get(i).toString());
						if (t == k) {
							ArrayList arr_03 = new ArrayList();
							// Columns are visited in ascending order, so each value column at or
							// below pre_num stores its subtotal in subtotal_01 before a ratio
							// column reads s - monCols and s - 2*monCols. When those indexes fall
							// inside the value columns, both readings come from this same
							// subtotal.
							for (int s = datacol_start; s <= numCols; s++) {
								//取当月值和去年同期值所在行的列,当前月份保留本月值,去年同期为上月累计值-上月本月值
								if (s > pre_num) {
									// With monCols = 3, column 8 reads subtotal_01[2] = 50 and
									// subtotal_01[5] = 40 and prints (50 - 40) / 40 as "25.00%". A
									// zero divisor becomes 1, so 50 against 0 prints "5000.00%".
									double numerator = subtotal_01[s - (monCols*2)] - subtotal_01[s -monCols];
									double denominator = 0;
									if (subtotal_01[s - monCols] == 0)
										denominator = 1;
									else
										denominator = subtotal_01[s - monCols];
									try {
										double pre_data = (numerator) / denominator;
										String str = FormatFloat(pre_data, "2");
										arr_03.add(str);
									} catch (Exception ex) {
										Log.log_jspreport.info("取报表数据LIST二 计算小计%有误: " + ex.getMessage());
									}

								} else {
									arr_03.add(FormatFloat(subtotal[s]));
									subtotal_01[s] = subtotal[s];
								}
								// Resetting every column, ratio columns included, starts the next
								// subtotal from zero; a row number listed twice in subtotal_list
								// therefore emits a second row built from these zeros.
								subtotal[s] = 0;
							}
							arr_01.add(arr_03);
						}
					}
				}
				//合计行数
				if (clear_subcount != null) {
					// Works like clear_subtotal but on subcount, so subtotals and subcounts can
					// group different row ranges in the same report.
					for (i = 0; i < clear_subcount.size(); i++) {
						int z = Integer.parseInt(clear_subcount.get(i).toString());
						if (t == z) {
							for (int s = datacol_start; s <= numCols; s++) {
								subcount[s] = 0;
							}
						}
					}
				}
				// Built the same way as a subtotal row; when row t ends both a subtotal and a
				// subcount, the subtotal row comes first.
				if (subcount_list != null) {
					for (i = 0; i < subcount_list.size(); i++) {
						int k = Integer.parseInt(subcount_list.get(i).toString());
						if (t == k) {
							ArrayList arr_03 = new ArrayList();
							for (int s = datacol_start; s <= numCols; s++) {
								//取当月合计值和去年同期值所在行的列，存入当前行，并清除合计值
								if (s > pre_num) {
									double numerator = subcount_01[s - monCols*2] - subcount_01[s - monCols];
									double denominator = 0;
									if (subcount_01[s - monCols] == 0)
										denominator = 1;
									else
										denominator = subcount_01[s - monCols];
									try {
										double pre_data = (numerator) /denominator;
										String str = FormatFloat(pre_data, "2");
										arr_03.add(str);
									} catch (Exception ex) {
										Log.log_jspreport.info("取报表数据LIST二 计算合计%异常: " + ex.getMessage());
									}
								} else {
									arr_03.add(FormatFloat(subcount[s]));
									subcount_01[s] = subcount[s];
								}
								subcount[s] = 0;
							}

							arr_01.add(arr_03);
						}
					}
				}
				//判断是否已到最后一行. 小计代表本月数,累计代表累计值,本月-累计是上月值
				more = RS.next();
				// The grand total row comes after the last data row and after any subtotal or
				// subcount row for it, and sum_rs covers every data row whatever the clear lists
				// say.
				if (!more) {
					ArrayList arr_03 = new ArrayList();
					for (int s = datacol_start; s <= numCols; s++) {
						if (s > pre_num) {
							// Same (a - b) / b rule as the subtotal rows, but on sum_rs, so the
							// ratio compares whole-report block totals.
							double numerator = sum_rs[s - monCols*2] - sum_rs[s -monCols];
							double denominator = 0;
							if (sum_rs[s - monCols] == 0)
								denominator = 1;
							else
								denominator = sum_rs[s - monCols];
							try {
								double pre_data = (numerator) /denominator;
								String str = FormatFloat(pre_data, "2");
								arr_03.add(str);
							} catch (Exception ex) {
								Log.log_jspreport.info("取报表数据LIST二 计算最后总计值%异常: " + ex.getMessage());
							}
						} else {
							arr_03.add(FormatFloat(sum_rs[s]));
						}

					}
					arr_01.add(arr_03);
				}
			}
		} catch (SQLException ex3) {
			Log.log_jspreport.info("取报表数据LIST二 :" + ex3.getMessage());
		}

		tt.ColseRes();
		tt.ColseStmt();
		return arr_01;
	}

	//该方法对于满足相应表格指定列的计算(即将统计过的放在不应统计的列中)或重算已统计值
	public List GetRpDataList(String reportNO, String sql_q, int pre_num,
							  ArrayList subtotal_list, int datacol_start,
							  ArrayList clear_subtotal, ArrayList subcount_list,
							  ArrayList clear_subcount,
							  int numRow, List arr_01, int calcNum,boolean calcAble) {
		// Fills the caller's rows in place and returns the same list. Each result row whose column
		// 1 equals a row's cell 0 appends columns datacol_start..numCols to it, as Double for
		// numbers or as text otherwise. Here pre_num and calcNum are 0-based list indexes counted
		// from the key cell. With calcAble, subtotal, subcount and total rows are appended after
		// the rows, and a last pass turns every Double cell into text.
		DataStmt tt = new DataStmt();
		Connection cn = (new DataConnect()).getODBC_Connection();
		try {

		Statement stm = tt.GetSta(cn);
		ResultSetMetaData rsmd = null;

		ResultSet RS = tt.GetRes(sql_q, stm, reportNO);
		int i=0;
		int monCols;

		try {
			// Unlike the other variants there is no +1 here: pre_num = 7 and calcNum = 1 give
			// monCols = 3, so cells 1-3 and 4-6 are the blocks and cell 7 compares them.
			monCols = Integer.parseInt(FormatFloat((pre_num-calcNum)/2));
		} catch (Exception ex) {
			monCols = (pre_num-calcNum)/2;
		}

		int numCols = 0;
		try {
			rsmd = RS.getMetaData();
			numCols = rsmd.getColumnCount();
		} catch (SQLException ex) {
			ex.printStackTrace();
			Log.log_jspreport.info(reportNO + " is error in GetRpDataList_03 at get numCols: "+ex.toString());
		}
		i = numCols + 1;

		double[] rs = new double[i]; //存储从数据库获取的当前行的字段(列) 
		double[] sum_rs = new double[i]; //接受累计值 
		double[] subtotal = new double[i]; //定义计算小计值
		double[] subcount = new double[i]; //定义计算合计值
		double[] subtotal_01 = new double[i]; //定义各小计累计值
		double[] subcount_01 = new double[i]; //定义各合计累计值
		//对各个数组进行初始化
		for (i = 0; i < sum_rs.length; i++) {
			sum_rs[i] = 0;
			subtotal[i] = 0;
			subcount[i] = 0;
			subtotal_01[i] = 0;
			subcount_01[i] = 0;
		}

		boolean more = false;
		//取所有记录的记录集
		try {
			// A failed next() discards the caller's rows and leaves only the "NO ROW RETURN"
			// marker.
			more = RS.next();
		} catch (SQLException ex3) {
			ex3.printStackTrace();
			Log.log_jspreport.info(reportNO + " is error in GetRpDataList_03 at get more: "+ex3);
			arr_01.clear();
			arr_01.add("NO ROW RETURN");
			return arr_01;
		}

		if (!more) {
			Log.log_jspreport.info(reportNO + " is error in GetRpDataList_03::NO ROW RETURN");
			// The caller's rows are dropped and the list ends up holding only the marker, which is
			// also printed to standard output.
			int s=arr_01.size();
			for(i=s;i>1;i--){
				arr_01.remove(i-1);
			}
			arr_01.clear();
			arr_01.add("NO ROW RETURN");
			System.out.println("NO ROW RETURN");
			return arr_01;
		}

		//取数据并计算打印到表格行中
		try {
			while (more) {
				String flag_col = "";
				try {
					// Column 1 of each result row is the lookup key; a null key is caught and
					// becomes an empty string.
					flag_col = RS.getString(1).trim();
				} catch (Exception ex) {
					ex.printStackTrace();
					Log.log_jspreport.info(reportNO + " is error in GetRpDataList_03 at flag_col: "+ex);
					flag_col = "";
				}

				int NO_t=0;
				ArrayList arr_02=(ArrayList)arr_01.get(NO_t);
				// Linear search that stops at the first row whose cell 0 equals the key, or at the
				// last row; only the database side is trimmed. A key with no matching row adds
				// nothing, and a key that appears in two result rows appends both sets of cells to
				// the same row. An empty arr_01 makes get(0) throw, which ends in the marker path
				// below.
				while(!arr_02.get(0).toString().equals(flag_col)&&NO_t<arr_01.size()-1){
					NO_t++;
					arr_02=(ArrayList)arr_01.get(NO_t);
				}

				if(arr_02.get(0).toString().equals(flag_col)){
					for (i = datacol_start; i <= numCols; i++) {
						try {
							rs[i] = RS.getBigDecimal(i).doubleValue();
							// Numbers are stored as Double so the calc loop can add them and the
							// last pass can tell them apart from text by class.
							arr_02.add(Double.valueOf(Double.toString(rs[i])));
						} catch (Exception ex) {
							try{
								// Non-numeric columns keep their trimmed text, and a null becomes
								// "&nbsp;" through the inner catch.
								String st=RS.getString(i).trim();
								if (st.equals("")) {
									st="&nbsp;";
								}
								arr_02.add(st);
							}catch(Exception ex1){
								arr_02.add("&nbsp;");
							}
							rs[i] = 0;
						}
					}
				}

				more = RS.next();
			}

		} catch (Exception ex2) {
			// Any other failure while reading replaces the caller's rows with the marker; the
			// finally block still releases cn.
			ex2.printStackTrace();
			Log.log_jspreport.info(reportNO + " is error in GetRpDataList_03: "+ex2);
			arr_01.clear();
			arr_01.add("NO ROW RETURN");
			return arr_01;
		}
		tt.ColseRes();
		tt.ColseStmt();

		//对符合条件的数据进行相应计算

		for (i = 0; i < numRow; i++) {
			ArrayList arr_02 = (ArrayList)arr_01.get(i);
			// A row among the first numRow that still has datacol_start - 1 cells found no result
			// row. It is padded with one "&nbsp;" per column datacol_start..numCols, so it reaches
			// the same width, numCols, as a filled row.
			if(arr_02.size()==datacol_start-1){
				for (int h = datacol_start; h <= numCols; h++) {
					arr_02.add("&nbsp;");
				}
			}
		}
		if(calcAble){
			// Only the first numRow rows are summed; rows appended below are never visited,
			// because the bound stays numRow while arr_01 grows.
			for (i = 0; i < numRow; i++) {
				double y = 0.00;
				ArrayList arr_02 = (ArrayList)arr_01.get(i);
				// Accumulators are indexed by cell position; a non-Double cell such as "&nbsp;" or
				// text counts as 0 through the failed cast.
				for(int h=calcNum;h<arr_02.size();h++){
					try{
						y=((Double)arr_02.get(h)).doubleValue();
					}catch(Exception ex){
						y=0.00;
					}
					sum_rs[h]+=y;
					subtotal[h]+=y;
					subcount[h]+=y;
				}

				if(clear_subtotal!=null){
					for(int h=0;h<clear_subtotal.size();h++){
						// Row numbers in the clear and emit lists are 1-based, hence the -1 to
						// compare them with the 0-based index i.
						int k=Integer.parseInt(clear_subtotal.get(h).toString())-1;
						if(i==k){
							for(int s=calcNum;s<=arr_02.size();s++){
								subtotal[s]=0;
							}
						}
					}
				}

				if(subtotal_list!=null){
					// Scans subtotal_list for the first entry equal to i + 1 and stops on the last
					// entry, so a number listed twice yields only one subtotal row here.
					int h=0, k=Integer.parseInt(subtotal_list.get(h).toString())-1;
					for(;i!=k&&h<subtotal_list.size()-1;h++,k=Integer.parseInt(subtotal_list.get(h).toString())-1);
					if(i==k){
						int x=0;
						ArrayList arr_03 = new ArrayList();
						// The first calcNum cells hold the string "000" so value and ratio cells
						// keep the same positions as in data rows; being strings, they pass the
						// final formatting untouched.
						for (x=0;x<calcNum;x++){
							arr_03.add("000");                                           
						}
						for (int s = calcNum; s < arr_02.size(); s++) {  
							// Cells at pre_num and above are ratios. Lower cells store their
							// subtotal in subtotal_01 and reset it before the ratio cells, visited
							// later in this loop, read it.
							if (s >= pre_num) { 
								//累计同比的计算公式
								double numerator = subtotal_01[s - (monCols*2)] - subtotal_01[s - monCols];
								double denominator = 0;
								if (subtotal_01[s - monCols] == 0) 
									denominator = 1; 
								else 
									denominator = subtotal_01[s - monCols]; 
								try { 
									double pre_data = (numerator) / denominator; 
									String str = FormatFloat(pre_data, "2"); 
									arr_03.add(str); 
								} catch (Exception ex) { 
									Log.log_jspreport.info("GetRpDataList3 计算小计%异常" + ex.getMessage());
								}          
							} else {
								// Kept as a Double rather than text, so the final pass formats it
								// like a data cell.
								arr_03.add(Double.valueOf(Double.toString(subtotal[s])));
								subtotal_01[s] = subtotal[s];
								subtotal[s] = 0;
							}
							}
						arr_01.add(arr_03);
					}   
				}

				if(clear_subcount!=null){
					for(int h=0;h<clear_subcount.size();h++){
						int k=Integer.parseInt(clear_subcount.get(h).toString())-1;
						if(i==k){
							for(int s=calcNum;s<=numCols;s++){
								subcount[s]=0;
							}                   
						}
					}          
				}

				try {
					if(subcount_list!=null){
						int h=0;
						// Same search as for subtotals, written as a while loop. Any exception in
						// this block, such as from an empty subcount_list, is logged and the row
						// gets no subcount.
						int k = Integer.parseInt(subcount_list.get(h).toString())-1;
						while (i != k && h < subcount_list.size() - 1) {
							h++;
							if(h<subcount_list.size()){
								k = Integer.parseInt(subcount_list.get(h).toString())-1;   
							}
						}
						if(i==k){
							int x=0;
							ArrayList arr_03 = new ArrayList();
							for (x=0;x<calcNum;x++)
								arr_03.add("000");

							for (int s = calcNum; s < arr_02.size(); s++) {
								if (s >= pre_num) {
									//累计同比的计算公式
									double numerator = subcount_01[s - (monCols*2)] - subcount_01[s - monCols];
									double denominator = 0;
									if (subcount_01[s - monCols] == 0) 
										denominator = 1;
									else 
										denominator = subcount_01[s - monCols]; 
									try { 
										double pre_data = (numerator) / denominator; 
										String str = FormatFloat(pre_data, "2"); 
										arr_03.add(str); 
									} catch (Exception ex) { 
										Log.log_jspreport.info("GetRpDataList3 计算合计%异常" + ex.getMessage());
									}                       
								} else {
									arr_03.add(Double.valueOf(Double.toString(subcount[s])));    
									subcount_01[s] = subcount[s];  
									subcount[s] = 0;
								}
								}
							arr_01.add(arr_03); 
						}
					}	
				} catch (Exception ex) {
					Log.log_jspreport.info(reportNO + " error in GetRpDataList_03 at subcount: "+ex);
				}

				try {
					// The grand total follows row numRow - 1 and uses sum_rs, which no clear list
					// touches; with numRow = 0 the loop never runs and no total is added.
					if (i == numRow - 1) {
						int x=0;
						ArrayList arr_03 = new ArrayList();
						for (x=0;x<calcNum;x++)
							arr_03.add("000");

						for (int s = calcNum; s < arr_02.size(); s++) {
							if (s >= pre_num) {
								
								//累计同比的计算公式 
								double numerator = sum_rs[s - (monCols*2)] - sum_rs[s - monCols]; 
								double denominator = 0; 
								if (sum_rs[s - monCols] == 0) 
									denominator = 1;
								else
									denominator = sum_rs[s - monCols];
								try { 
									double pre_data = (numerator)/ denominator; 
									String str = FormatFloat(pre_data, "2");
									arr_03.add(str);
								} catch (Exception ex) {
									Log.log_jspreport.info("GetRpDataList3 计算总计%异常" + ex.getMessage());
								}  
							} else {   
								arr_03.add(Double.valueOf(Double.toString(sum_rs[s])));  
							}
						}
						arr_01.add(arr_03);
					}
				} catch (Exception ex) {
					Log.log_jspreport.info(reportNO + " error in GetRpDataList_03 at sum_count: "+ex);
				}
			}
		}

		//对各行数据进行教验格式化
		for (i = 0; i < arr_01.size(); i++) {
			ArrayList arr_02 = (ArrayList)arr_01.get(i);
			// The final pass covers every row, appended total rows included.
			for (int k = 0; k < arr_02.size(); k++) {

				// Only non-String cells, the Doubles added above, are formatted. "&nbsp;" and
				// computed percent strings pass through unchanged.
				if(!arr_02.get(k).getClass().toString().equals("class java.lang.String")){
					//判断是否为计算变换.
					if (k >= pre_num) {

						// Ratio positions use the percent form, so a raw value of 0.0525 in such a
						// cell shows "5.25%".
						String format = FormatFloat(Double.parseDouble(arr_02.get(k).toString()), "2");
						arr_02.set(k, format);
					} else {
						// Value cells print as whole numbers, except in the six listed reports,
						// which keep two decimals through the int overload.
						if((!reportNO.equals("MK013"))&&(!reportNO.equals("DA010"))&&(!reportNO.equals("DA013"))&&(!reportNO.equals("CC003"))&&(!reportNO.equals("CC004"))&&(!reportNO.equals("SD001"))){
							String format = FormatFloat(Double.parseDouble(arr_02.get(k).toString()));
							arr_02.set(k, format);
						}else{
							String format = FormatFloat(Double.parseDouble(arr_02.get(k).toString()),2);
							arr_02.set(k, format);
						}
					}
				}
			}
		}

		return arr_01;
		} finally {
			DBAccess.freeConnection(cn);
		}
	}

	/**
	 * Builds report CS003 from a fixed row layout in which the keys in str set the row order, and
	 * the row position then decides how each row is handled. Column 1 of the query is the row key.
	 * Row cells 1-7 and 8-14 are two blocks of values and cells 15 onward hold their ratios. The
	 * method opens its own connection, closes it at the end and returns a new list rather than
	 * arr_01.
	 */
	public List GetListCS003(String sql_01) throws Exception {
		DataStmt tt = new DataStmt();
		Connection cn = (new DataConnect()).getODBC_Connection();

		Statement stm = tt.GetSta(cn);
		List arr_04 = new ArrayList(); //定义result array对象
		ResultSetMetaData rsmd = null;
		int i, t, q;

		// Arrays hold 23 slots and rs is indexed by the column number up to numCols, so the query
		// may return at most 22 columns.
		double[] rs = new double[23]; //从数据库获取的当前行的字段(列)
		double[] sum_rs = new double[23]; //计算累计值 
		double[] sum_rs_01 = new double[23]; //计算各累计值 
		double[] subtotal_01 = new double[23]; //定义各小计累计值
		double[] flg_OP = new double[23]; //计算总计值 
		double[] flg_OP_01 = new double[23]; //定义各总计累计值
		//对各个数组进行初始化
		for (i = 0; i < 23; i++) {
			sum_rs[i] = 0;
			subtotal_01[i] = 0;
			flg_OP[i] = 0;
			flg_OP_01[i] = 0;
			sum_rs_01[i] = 0;
		}

		// 35 row keys in display order; the position of each key, not its text, selects the
		// handling below.
		String[] str = {"318", "319", "320", "327", "321", "328", "322", "329",
					   "323", "330", "324", "331", "325", "332", "326", "333",
					   "113", "114", "115", "116", "117", "118", "308", "309",
					   "119", "103", "313", "314", "112", "102", "315", "316",
					   "317", "208", "9999"};
		ReadReportdata RR = new ReadReportdata();
		// The lookup below compares each row's cell 0 with column 1 of the result, so these rows
		// must start with their key.
		List arr_01 = RR.iniList(str);

		ResultSet RS = tt.GetRes(sql_01, stm, "CS003");
		int numCols = 0;
		try {
			rsmd = RS.getMetaData();
			numCols = rsmd.getColumnCount();
		} catch (SQLException ex) {
			Log.log_jspreport.info("GetListCS003 rsmd 异常" + ex.getMessage());
		}

		t = 0; //行数
		boolean more = false;
		try {
			more = RS.next();
		} catch (SQLException ex3) {
			Log.log_jspreport.info("CS003 SQL is error: " + ex3.getMessage());
		}

		//取数据并计算打印到表格行中
		try {
			while (more) {
				String flag_col = "";
				try {
					flag_col = RS.getString(1).trim();
				} catch (Exception ex) {
					Log.log_jspreport.info("RS is error: " + ex.getMessage());
					flag_col = "";
				}

				t = 0;
				// Same first-match linear search as in GetRpDataList; a result row whose key
				// matches no row is dropped.
				ArrayList arr_02 = (ArrayList) arr_01.get(t);
				while (!arr_02.get(0).toString().equals(flag_col) &&
						t < arr_01.size() - 1) {
					t++;
					arr_02 = (ArrayList) arr_01.get(t);
				}

				if (arr_02.get(0).toString().equals(flag_col)) {
					// Columns 2..numCols are appended, so a matched row ends up with numCols
					// cells, key included.
					for (i = 2; i <= numCols; i++) {
						try {
							rs[i] = RS.getBigDecimal(i).doubleValue();
							arr_02.add(Double.valueOf(Double.toString(rs[i])));
						} catch (Exception ex) {
							try {
								String st = RS.getString(i).trim();
								if (st.equals("")) {
									st = "&nbsp;";
								}
								arr_02.add(st);
							} catch (Exception ex1) {
								arr_02.add("&nbsp;");
							}
							rs[i] = 0;
						}
					}
				}

				more = RS.next();
			}

		} catch (Exception ex2) {
			Log.log_jspreport.info("RS is error: " + ex2.getMessage());
		}

		// The result set and statement are closed once reading ends; cn itself is closed at the
		// end of the method.
		tt.ColseRes();
		tt.ColseStmt();
		DataConnect dcn = new DataConnect();
		dcn.close_Connection();

		//未取到数据的行补空值
		for (i = 0; i < arr_01.size(); i++) {
			ArrayList arr_02 = (ArrayList) arr_01.get(i);
			// A row still holding only its key gets numCols "&nbsp;" cells, so the later reads of
			// cells 1..numCols - 1 stay in range.
			if (arr_02.size() == 1) {
				for (t = 0; t < numCols; t++) {
					arr_02.add("&nbsp;");
				}
			}
		}

		t = 0; //行数
		for (q = 0; q < arr_01.size(); q++) {
			t++;
			// t is the 1-based row position. Rows 1-2, 17-22, 25-29 and 32 onward are printed as
			// they are and added to both sum_rs and subtotal_01, with cells above 14 shown as
			// percentages.
			ArrayList arr_02 = (ArrayList) arr_01.get(q);
			//对可直接相加取累计同比,环比的数据进行处理
			if ( (t <= 2) || (t >= 17 && t <= 22) ||
				(t >= 25 && t <= 29) || (t >= 32)) {
				ArrayList arr_03 = new ArrayList();
				for (i = 1; i < numCols; i++) {
					String st = "";
					String strr = "";
					try {
						// A "&nbsp;" cell fails to parse, prints as "&nbsp;" and adds 0.
						rs[i] = Double.parseDouble(arr_02.get(i).toString());
						if (i > 14) {
							strr = FormatFloat(rs[i], "2");
							arr_03.add(strr);
						} else {
							st = FormatFloat(rs[i]);
							arr_03.add(st);
						}
					} catch (Exception ex) {
						st = "&nbsp;";
						rs[i] = 0;
						arr_03.add(st);
					}
					sum_rs[i] += rs[i];
					subtotal_01[i] += rs[i];
				}
				arr_04.add(arr_03);
			}
			//对特殊处理数据进行处理(先取流出,流入值累计,再依次累计金额)
			if ( (t > 2 && t < 17) || (t > 22 && t < 25) || (t > 29 && t < 32)) {
				// Rows 3-16, 23-24 and 30-31 come in pairs: the odd row is held in flg_OP, and the
				// even row adds to it and emits one combined row. Rows 30 and 31 are shifted down
				// by one so that 30 acts as odd and 31 as even; the t++ steps below restore t, so
				// the group checks see the real position.
				if (t == 30 || t == 31) {
					t--;
				}
				if (t % 2 == 1) {
					for (i = 1; i < numCols; i++) {
						if ( (arr_02.get(i) != null) &&
							!arr_02.get(i).toString().equals("&nbsp;")) {
							rs[i] = Double.parseDouble(arr_02.get(i).toString());
						} else {
							rs[i] = 0;
							// -1 marks a blank cell in the odd row; the even row resets it to 0
							// before adding its own value, so the blank counts as 0.
							flg_OP[i] = -1;
						}
						flg_OP[i] += rs[i];
					}
				}
				if (t % 2 == 0) {
					ArrayList arr_03 = new ArrayList();
					for (i = 1; i < numCols; i++) {
						if ( (arr_02.get(i) != null) &&
							!arr_02.get(i).toString().equals("&nbsp;")) {
							rs[i] = Double.parseDouble(arr_02.get(i).toString());
						} else {
							rs[i] = 0;
						}
						String tr = "";
						if (flg_OP[i] == -1) {
							flg_OP[i] = 0;
							tr = "&nbsp;";
						}
						flg_OP[i] += rs[i];
						// tr is overwritten here in every case, so the combined cell always prints
						// the pair's sum as a whole number; e.g. 30 and 12 give "42".
						tr = FormatFloat(flg_OP[i]);
						sum_rs[i] += flg_OP[i];
						subtotal_01[i] += flg_OP[i];
						if (i > 14) {
							//累计同比,环比的计算公式
							int t1 = i - 14;
							// Ratio cell i compares the pair's values stored in cells i - 14 and i
							// - 7 earlier in this same loop; e.g. cell 15 reads cells 1 and 8, and
							// 90 against 60 gives "50.00%".
							int t2 = i - 7;
							double numerator = flg_OP_01[t1] - flg_OP_01[t2];
							double denominator = 0;
							if (flg_OP_01[t2] == 0)
								denominator = 1;
							else
								denominator = flg_OP_01[t2];
							try {
								double pre_data = (numerator) / denominator;
								String strr = FormatFloat(pre_data, "2");
								arr_03.add(strr);
							} catch (Exception ex) {
								Log.log_jspreport.info("GetListCS003 取pre_data1 异常" + ex.getMessage());
							}
						} else {
							arr_03.add(tr);
							flg_OP_01[i] = flg_OP[i];
						}
						// flg_OP is cleared after each even row so the next pair starts from zero.
						flg_OP[i] = 0;
					}
					if (t == 30) {
						t++;
					}
					arr_04.add(arr_03);
				}
				if (t == 29) {
					t++;
				}
			}

			//对跳过的分组总计数据进行特殊处理,同上
			if (t == 2 || t == 16 || t == 18 || t == 20 || t == 22) {
				// After rows 2, 16, 18, 20 and 22 a group row is added from sum_rs, which is then
				// reset; its ratio cells read sum_rs_01, filled by the value cells earlier in the
				// same loop.
				ArrayList arr_03 = new ArrayList();
				for (i = 1; i < numCols; i++) {
					if (i > 14) {
						//累计同比,环比的计算公式
						double numerator = sum_rs_01[i - 14] - sum_rs_01[i - 7];
						double denominator = 0;
						if (sum_rs_01[i - 7] == 0)
							denominator = 1;
						else
							denominator = sum_rs_01[i - 7];
						try {
							double pre_data = (numerator) / denominator;
							String strr = FormatFloat(pre_data, "2");
							arr_03.add(strr);
						} catch (Exception ex) {
							Log.log_jspreport.info("GetListCS003 取pre_data2 异常" + ex.getMessage());
						}
					} else {
						arr_03.add(FormatFloat(sum_rs[i]));
						sum_rs_01[i] = sum_rs[i];
					}
					sum_rs[i] = 0;
				}
				arr_04.add(arr_03);
			}
			//对跳过的电路总和数据进行特殊处理,同上
			if (t == 35) {
				// After row 35 the overall row is added from subtotal_01, which has collected
				// every direct row and every pair and is never reset; a list shorter than 35 rows
				// gets no such row.
				ArrayList arr_03 = new ArrayList();
				for (i = 1; i < numCols; i++) {
					if (i > 14) {
						//累计同比,环比的计算公式
						double numerator = subtotal_01[i - 14] - subtotal_01[i - 7];
						double denominator = 0;
						if (subtotal_01[i - 7] == 0)
							denominator = 1;
						else
							denominator = subtotal_01[i - 7];
						try {
							double pre_data = (numerator) / denominator;
							String strr = FormatFloat(pre_data, "2");
							arr_03.add(strr);
						} catch (Exception ex) {
							Log.log_jspreport.info("GetListCS003 取pre_data3 异常" + ex.getMessage());
						}
					} else {
						arr_03.add(FormatFloat(subtotal_01[i]));
					}
				}
				arr_04.add(arr_03);
			}
		}
		// An SQLException from the final close is ignored, and the built list is returned either
		// way.
		try {
			if(!cn.isClosed())
				cn.close();
		} catch (SQLException ex2) {
		}
		return arr_04;
	}
}
