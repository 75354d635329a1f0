/*
 * Builds the row lists for a set of named reports that a page layer displays. Each report method
 * asks GetReportSql for its SQL, often builds a list of single-key rows with iniList, and passes
 * both to an overload of GetReportdata.GetRpDataList. It then reshapes the result: it moves
 * appended rows into place, overwrites cells, or adds computed rows. When a step throws, the
 * method logs it and usually returns a list whose only element is the String "NO DATA". Several
 * methods spot that sentinel by testing whether element 0 is a String before they touch row
 * indices. The static Str key set, copied from YJReportConstant by the constructor, is shared by
 * every instance.
 */
package com.jalnovia.yjreport.yjreport.jspreport;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.log.Log;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state, so an instance can be made just to reach these methods; several
 * methods create a fresh instance only to call iniList.
 */
public class ReadReportdata {
	/**
	 * Static, so each construction reassigns it for all instances. GetListDA013, GetListDA010,
	 * GetListCC003 and GetListCS009 read it as their key series; GetListMK013 declares a local of
	 * the same name instead.
	 */
	static String[] Str; 
	/**
	 * Any instance method runs only after at least one construction, so Str is set from
	 * YJReportConstant by the time a report method reads it.
	 */
	public ReadReportdata(){		
		Str=YJReportConstant.Str;
	}
	/**
	 * Wraps each string in its own one-element list, in input order; for example, {"a","b"} gives
	 * [[a],[b]]. A null array throws NullPointerException here, while an empty array gives an
	 * empty list.
	 */
	public List iniList(String[] str){
		List arr_f_01=new ArrayList();
		int k=0;
		k=str.length;
		for (int i = 0; i < k; i++) {
			ArrayList arr_f_02=new ArrayList();
			arr_f_02.add(str[i]);
			arr_f_01.add(arr_f_02);
		}
		return arr_f_01;
	}
	/**
	 * Builds the cross product of the two arrays, with str as the outer loop and st as the inner
	 * loop, and makes each key st[i] followed by str[t]. For example, str={"X","Y"} and
	 * st={"1","2"} give [[1X],[2X],[1Y],[2Y]].
	 */
	public List iniList(String[] str,String[] st){		
		List arr_f_01=new ArrayList();
		int k_01=0; 
		int k_02=0;
		// If either array is null, the exception is logged and the length not yet read stays 0, so
		// the loops add nothing and the result is an empty list.
		try {
			k_01=str.length;
			k_02=st.length;
		} catch (Exception ex) {
			Log.log_jspreport.info("iniList2 is err "+ex.getMessage());
		}
		for (int t = 0; t < k_01; t++) {
			for (int i = 0; i < k_02; i++) {
				ArrayList arr_f_02=new ArrayList();
				String yyy=st[i].toString()+str[t].toString();
				arr_f_02.add(yyy);
				arr_f_01.add(arr_f_02);
			}
		}
		return arr_f_01;
	}
	/**
	 * Runs two queries and appends the first row of the second query to the first result. It then
	 * derives two quotients from rows 4 and 5 plus their relative change, appends these as a new
	 * row, and finally reorders the rows.
	 */
	public List GetCS001(String Mon,String Prov_id){
		List arr_01=new ArrayList();
		//业务量条数和部分指标名称
		String[] Strr={"00040001","00040002","00040003"};
		// Constructing a new instance here also rewrites the static Str; the three codes become
		// one key row each.
		List arr_f_01=new ReadReportdata().iniList(Strr);
		try {
			String sql_01=new GetReportSql().GetCS001(Mon, Prov_id);
			ArrayList subtotal_list=new ArrayList();
			GetReportdata kk=new GetReportdata();
			subtotal_list.add("2");
			arr_01=kk.GetRpDataList("CS001", sql_01, 3, subtotal_list, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, true);
			String sql_02=new GetReportSql().GetCS001_02(Mon, Prov_id);
			ArrayList arr_02 = null;
			try {
				// A failure in this second query alone also yields the "NO DATA" list, and it
				// returns before the rows are reshaped.
				arr_02=(ArrayList)kk.GetRpDataList("cs001", sql_02, 2, 1);
			} catch (Exception ex) {			
				Log.log_jspreport.info("GetCS001 arr_02 is error "+ex);
				arr_01.clear();
				arr_01.add("NO DATA");
				return arr_01;
			}		
			arr_01.add(arr_02.get(0));
			// Row 5 supplies the divisors and row 4 the dividends, at offset k+1. The list must
			// therefore hold at least six rows after the append, or the outer catch returns "NO
			// DATA".
			ArrayList arr_03=(ArrayList)arr_01.get(5);
			ArrayList arr_05=(ArrayList)arr_01.get(4);
			float[] arg_out=new float[3];
			for (int k = 0; k < 2; k++) {
				//存储本月数据
				String arr_data=arr_03.get(k).toString();
				// An unparsable cell counts as 0, which also skips the division below and leaves
				// the output at 0.
				try {
					arg_out[k]=Float.parseFloat(arr_data);
				} catch (Exception e) {
					arg_out[k]=0;
				}	
				//存储上月数据
				arr_data=arr_05.get(k+1).toString();
				// Only this parse of row 4 is unguarded, so a bad value in that row falls to the
				// outer catch. For example, row 5 cell "4" with row 4 cell "10" gives 10/4 = 2.5.
				if(arg_out[k]!=0){
					arg_out[k]=Float.parseFloat(arr_data)/arg_out[k];
				}
			}
			//计算比例
			if(arg_out[1]!=0){
				// This is the relative change of the first quotient against the second, with the
				// divisor treated as 1 when the second quotient is 0. For example, 2.5 and 2.0
				// give 0.25; 2.5 and 0 give 2.5.
				arg_out[2]=(arg_out[0]-arg_out[1])/arg_out[1];
			}else {
				arg_out[2]=(arg_out[0]-arg_out[1])/1;
			}
			ArrayList arr_06=new ArrayList();
			arr_06.add(GetReportdata.FormatFloat(2.0, 2));
			arr_06.add(GetReportdata.FormatFloat(arg_out[0], 2));
			arr_06.add(GetReportdata.FormatFloat(arg_out[1], 2));
			arr_06.add(GetReportdata.FormatFloat(arg_out[2], "2"));
			arr_01.add(arr_06);
		} catch (Exception ex) {
			Log.log_jspreport.info("GetCS001 is error "+ex);
			arr_01.clear();
			arr_01.add("NO DATA");
			return arr_01;
		}
		//将第四行移到第三行，第六行首列填写000
		ArrayList arr_tmp=(ArrayList)arr_01.get(3);
		// Removing index 3 and inserting at 2 swaps rows 2 and 3 and leaves rows 4 and up in
		// place. Row 5 is therefore still the divisor row, and "000" goes in front of its cells,
		// shifting them right by one.
		arr_01.remove(3);
		arr_01.add(2, arr_tmp);
		arr_tmp=(ArrayList)arr_01.get(5);
		arr_tmp.add(0, "000");
		return arr_01;
	}
	/**
	 * The connection Cn is passed straight to GetRpDataList. The four string lists carry row
	 * positions for that call and are not read again here.
	 */
	public List GetListCS002(String Mon,String Prov_id,Connection Cn){
		
		String sql_01=new GetReportSql().GetCS002(Mon, Prov_id);
		GetReportdata kk=new GetReportdata();
		ArrayList subtotal_num=new ArrayList();
		ArrayList subcount_num=new ArrayList();
		ArrayList clear_subtotal=new ArrayList();
		ArrayList clear_subcount=new ArrayList();
		subtotal_num.add("4");
		subtotal_num.add("18");
		subtotal_num.add("31");
		subtotal_num.add("34");
		subtotal_num.add("37");
		subtotal_num.add("39");
		clear_subtotal.add("51");
		subtotal_num.add("54");
		subcount_num.add("18");
		clear_subcount.add("31");
		subcount_num.add("48");
		subcount_num.add("55");
		List arr_01=new ArrayList();
		try {
			arr_01=kk.GetRpDataList("CS002", sql_01, 21, subtotal_num, 2, clear_subtotal, subcount_num, clear_subcount, Cn);
		} catch (Exception ex) {
			Log.log_jspreport.info("CS002 List is error",ex);
			arr_01.clear();
			arr_01.add("NO DATA");
		}
		// This is skipped when the "NO DATA" sentinel is present, since the fixed row indices
		// below would not exist.
		if(!arr_01.get(0).getClass().toString().equals("class java.lang.String")){
			// The array has one slot more than row 0 has cells; only the first row.size() slots
			// are used to build the output.
			int arr_num=((ArrayList)arr_01.get(0)).size()+1;
			float[] subcount=new float[arr_num];
			for (int i = 0; i < arr_num; i++) {
				subcount[i]=0;
			}
			// These three rows are summed cell by cell into subcount. Only cells 0 to 20 are
			// added.
			int[] t={34,55,64};
			for (int z = 0; z < t.length; z++) {
				ArrayList arr_02=(ArrayList)arr_01.get(t[z]);
				int k = 0;
				try {
					for (; k < arr_02.size(); k++) {
						//去掉数字中的逗号后累加
						String arr_data=arr_02.get(k).toString();
						// Thousands separators are removed before parsing; for example, "1,234"
						// becomes "1234" and adds 1234.0.
						String ar_data="";
						for (int tt = 0; tt < arr_data.toCharArray().length; tt++) {
							if(arr_data.toCharArray()[tt]!=','){
								ar_data+=arr_data.toCharArray()[tt];
							}
						}
						// An unparsable cell ends the loop for its row through the empty catch.
						// Cells before it stay added, and the next row in t is still processed.
						if(k<=20){
							subcount[k]+=Float.parseFloat(ar_data);							
						}					
					}				
				} catch (Exception ex) {
				}				
			}
			ArrayList arr_03=new ArrayList();
			// Cells 0 to 19 of the new row are the formatted sums. Each cell from 20 on is the
			// relative change between sum k-20 and sum k-10. For example, sums 120 and 100 give
			// 0.2, and a zero divisor is replaced by 1.
			for (int k = 0; k < arr_num-1; k++) {
				if(k>=20){
					double numerator=(subcount[k-20]-subcount[k-10]);
					double denominator = 0.0;
					if (subcount[k-10] == 0) {
						denominator = 1.0;
					} else {
						denominator = (double) subcount[k-10];
					}
					try {
						double pre_data=numerator/(denominator);
						String strr = GetReportdata.FormatFloat(pre_data, "2");
						arr_03.add(strr);
					} catch (Exception ex) {
						Log.log_jspreport.info("GetListCS002"+ex.toString());
					}
				}else {
					arr_03.add(GetReportdata.FormatFloat(subcount[k]));
				}
			}
			arr_01.add(arr_03);
			// If GetRpDataList returned 73 rows, index 73 is the row just appended. It is moved up
			// to position 65.
			ArrayList tmp=(ArrayList)arr_01.get(73);
			arr_01.remove(73);
			arr_01.add(65, tmp);
		}
		return arr_01;
	}
	public List GetListDA013(String Mon){
		List arr_01=new ArrayList();
		GetReportdata kk=new GetReportdata();
		String[] St = {"yea_cos","yea_qty","off_qty"};	
		String sql_01=new GetReportSql().GetDA013_1(Mon);
		// The keys are each Str entry joined to each column name, with the outer loop over the
		// three column names.
		List arr_f_01=new ReadReportdata().iniList(St, Str);
		try {
			arr_01=kk.GetRpDataList("DA013", sql_01, 27, null, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, false);
		} catch (Exception ex) {
			Log.log_jspreport.info("GetListDA013_1 is error "+ex.getMessage());
			arr_01.clear();
			arr_01.add("NO DATA");
			return arr_01;
		}
		// The second query runs only if the first succeeded, and its rows are appended after the
		// first result. A failure in either query discards everything and returns the sentinel.
		String sql_02=new GetReportSql().GetDA013_2(Mon);
		List arr_f_02=new ReadReportdata().iniList(Str);
		try {
			
			List arr_02=kk.GetRpDataList("DA013", sql_02, 27, null, 2, null, null, null, arr_f_02.size(), arr_f_02, 1, false);
			
			for (int i = 0; i < arr_02.size(); i++) {
				arr_01.add(arr_02.get(i));
			}
		} catch (Exception ex) {
			Log.log_jspreport.info("GetListDA013_2 is error"+ex.getMessage());
			arr_01.clear();
			arr_01.add("NO DATA");
			return arr_01;
		}
		return arr_01;
	}
	
	public List GetListDA010(String Mon){
		List arr_01=new ArrayList();
		GetReportdata kk=new GetReportdata();
		String[] St = {"mon_cos","mon_qty","arv_qty","off_qty"};
		String sql_01=new GetReportSql().GetDA010_1(Mon);
		// This follows the same two-query pattern as GetListDA013 but uses four column names, so
		// it yields four key blocks over Str.
		List arr_f_01=new ReadReportdata().iniList(St, Str);
		try {
			arr_01=kk.GetRpDataList("DA010", sql_01, 27, null, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, false);
		} catch (Exception ex) {
			Log.log_jspreport.info("GetListDA010 is error"+ex.getMessage());
			arr_01.clear();
			arr_01.add("NO DATA");
			return arr_01;
		}
		String sql_02=new GetReportSql().GetDA010_2(Mon);
		List arr_f_02=new ReadReportdata().iniList(Str);
		try {			
			List arr_02=kk.GetRpDataList("DA010", sql_02, 27, null, 2, null, null, null,arr_f_02.size(), arr_f_02, 1, false);
			for (int i = 0; i < arr_02.size(); i++) {
				arr_01.add(arr_02.get(i));
			}
		} catch (Exception ex) {
			Log.log_jspreport.info("GetListDA010_2 is error"+ex.getMessage());
			arr_01.clear();
			arr_01.add("NO DATA");
			return arr_01;
		}
		return arr_01;
	}
	//附件-梦网短信统计表SD001附表
		public List GetListSD001(String Date){
			// The date string is passed only to GetReportSql.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			String sql_01=new GetReportSql().GetSD001(Date);
			// Six measure prefixes are each joined to the same series of code suffixes, giving one
			// key row per measure and code.
			String[] strr ={"call_qty132000","call_qty123000","call_qty140000","call_qty150000","call_qty110000","call_qty120000","call_qty181000","call_qty183000","call_qty1990000","call_qty232000","call_qty223000","call_qty240000","call_qty250000","call_qty210000","call_qty220000","call_qty280000","call_qty2990000","call_dur132000","call_dur123000","call_dur140000","call_dur150000","call_dur110000","call_dur120000","call_dur181000","call_dur183000","call_dur1990000","call_dur232000","call_dur223000","call_dur240000","call_dur250000","call_dur210000","call_dur220000","call_dur280000","call_dur2990000","bill_dur132000","bill_dur123000","bill_dur140000","bill_dur150000","bill_dur110000","bill_dur120000","bill_dur181000","bill_dur183000","bill_dur1990000","bill_dur232000","bill_dur223000","bill_dur240000","bill_dur250000","bill_dur210000","bill_dur220000","bill_dur280000","bill_dur2990000","cfee_fee132000","cfee_fee123000","cfee_fee140000","cfee_fee150000","cfee_fee110000","cfee_fee120000","cfee_fee181000","cfee_fee183000","cfee_fee1990000","cfee_fee232000","cfee_fee223000","cfee_fee240000","cfee_fee250000","cfee_fee210000","cfee_fee220000","cfee_fee280000","cfee_fee2990000","long_fee132000","long_fee123000","long_fee140000","long_fee150000","long_fee110000","long_fee120000","long_fee181000","long_fee183000","long_fee1990000","long_fee232000","long_fee223000","long_fee240000","long_fee250000","long_fee210000","long_fee220000","long_fee280000","long_fee2990000","ttot_fee132000","ttot_fee123000","ttot_fee140000","ttot_fee150000","ttot_fee110000","ttot_fee120000","ttot_fee181000","ttot_fee183000","ttot_fee1990000","ttot_fee232000","ttot_fee223000","ttot_fee240000","ttot_fee250000","ttot_fee210000","ttot_fee220000","ttot_fee280000","ttot_fee2990000"};
			List arr_f_01=new ReadReportdata().iniList(strr);
			try {
				arr_01=kk.GetRpDataList("SD001", sql_01, 100, null, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, false);			
			} catch (Exception ex) {
				Log.log_jspreport.info("GetListSD001 is error："+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");				
			}
			if(!arr_01.get(0).getClass().toString().equals("class java.lang.String")){			
				// Rows 0 to 50 must exist. In each of these rows, every cell after column 0 that
				// is not "&nbsp;" loses its last three characters; for example, "123.000" becomes
				// "123". A cell shorter than three characters throws
				// StringIndexOutOfBoundsException, which is not caught here.
				for (int w = 0; w < 51; w++) {
					ArrayList tt=(ArrayList)arr_01.get(w);
					for (int q = 1; q < tt.size(); q++) {
						if(!tt.get(q).toString().equals("&nbsp;")){
							String yy=tt.get(q).toString().substring(0, tt.get(q).toString().length()-3);
							tt.set(q, yy);
						}									
					}				
				}
			}
			return arr_01;
		}
		//梦网短信指标分析表（日）
		public List GetListSM001(String Mon){
			// This makes a single query with no key list or post-processing, returning either the
			// rows or the sentinel.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			String sql_01=new GetReportSql().GetSM001(Mon);
			try {
				arr_01=kk.GetRpDataList("SM001", sql_01, 33, 1);	
			} catch (Exception ex) {
				Log.log_jspreport.info("GetListSM001 is error："+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");									
			}			
			return arr_01;
		}	
		/*
		 * 梦网业务发展监控表
		 * */
		
		public List GetListMK027(String Mon){
			// The sixteen keys and the four positions in subtotal_num drive the call. The rows
			// that follow the keyed rows are then moved into place.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			ArrayList subtotal_num=new ArrayList();
			String[] strr={"monn110", "monn121", "monn122", "monn140", "monn150", "monn210", "monn221", "monn222","year110","year121","year122","year140","year150","year210","year221","year222"};
			String sql_01=new GetReportSql().GetMK027(Mon);
			List arr_f_01=new ReadReportdata().iniList(strr);
			subtotal_num.add("5");
			subtotal_num.add("8");
			subtotal_num.add("13");
			subtotal_num.add("16");
			try {
				arr_01=kk.GetRpDataList("MK027", sql_01, 100, subtotal_num, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, true);
				
			} catch (Exception ex) {
				Log.log_jspreport.info("GetListMK027 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");	
			}
			if(!arr_01.get(0).getClass().toString().equals("class java.lang.String")){
				// Rows 16 to 19 end at positions 0, 6, 10 and 16. Each move removes from a higher
				// index and inserts lower, which leaves later indices unchanged, so each get reads
				// the next original row. The insert positions rise, so earlier moves keep their
				// place.
				ArrayList tempList=(ArrayList)arr_01.get(16);
				arr_01.remove(16);
				arr_01.add(0, tempList);
				tempList=(ArrayList)arr_01.get(17);
				arr_01.remove(17);
				arr_01.add(6, tempList);
				tempList=(ArrayList)arr_01.get(18);
				arr_01.remove(18);
				arr_01.add(10, tempList);
				tempList=(ArrayList)arr_01.get(19);
				arr_01.remove(19);
				arr_01.add(16, tempList);
			}
			return arr_01;
		}
		/**
		 * Identical in shape to GetListMK027, including the keys, positions and row moves; only
		 * the SQL and report name differ.
		 */
		public List GetListMK026(String Mon){
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			ArrayList subtotal_num=new ArrayList();
			String sql_01=new GetReportSql().GetMK026(Mon);
			String[] str={"monn110", "monn121", "monn122", "monn140", "monn150", "monn210", "monn221", "monn222","year110","year121","year122","year140","year150","year210","year221","year222"};
			List arr_f_01=new ReadReportdata().iniList(str);
			subtotal_num.add("5");
			subtotal_num.add("8");
			subtotal_num.add("13");
			subtotal_num.add("16");
			try {
				arr_01=kk.GetRpDataList("MK026", sql_01, 100, subtotal_num, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, true);
				
			} catch (Exception ex) {
				Log.log_jspreport.info("GetListMK026 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");	
			}
			if(!arr_01.get(0).getClass().toString().equals("class java.lang.String")){
				ArrayList tempList=(ArrayList)arr_01.get(16);
				arr_01.remove(16);
				arr_01.add(0, tempList);
				tempList=(ArrayList)arr_01.get(17);
				arr_01.remove(17);
				arr_01.add(6, tempList);
				tempList=(ArrayList)arr_01.get(18);
				arr_01.remove(18);
				arr_01.add(10, tempList);
				tempList=(ArrayList)arr_01.get(19);
				arr_01.remove(19);
				arr_01.add(16, tempList);
			}
			return arr_01;
		}
		/*
		 * MK013(P)梦网互联网业务收入及增长变化
		 * */
		public List GetListMK013(String Mon,String Prov_id){
			// This builds twenty keyed rows, moves three trailing rows up, then overwrites with
			// "---" the cells that do not apply.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			ArrayList subtotal_num=new ArrayList();
			// This local shadows the static Str field for the rest of the method.
			String[] Str={"110201", "110202", "110203", "110101", "110102", "210203", "210204", "210205","210202","210201","210206","210207","210208","210209","210210","210211","120101","120200","110700","120300"};
			String sql_01=new GetReportSql().GetMK013(Mon, Prov_id);
			subtotal_num.add("3");
			subtotal_num.add("5");
			subtotal_num.add("16");
			subtotal_num.add("20");
			List arr_f_01=new ReadReportdata().iniList(Str);
			try {
				arr_01=kk.GetRpDataList("MK013", sql_01, 27, subtotal_num, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, true);	
			} catch (Exception ex) {
				Log.log_jspreport.info("GetListMK013 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}
			if(!arr_01.get(0).getClass().toString().equals("class java.lang.String")){
				/*
				 * 把三个小计行移到对应位置，并把不适用的单元格置为---
				 */
				ArrayList arr_tmp=new ArrayList();
				// Rows 20, 21 and 22 go to positions 3, 6 and 18. Each take follows the previous
				// insert point, so the original rows are read in order.
				arr_tmp=(ArrayList)arr_01.get(20);
				arr_01.remove(20);
				arr_01.add(3, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(21);
				arr_01.remove(21);
				arr_01.add(6, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(22);
				arr_01.remove(22);
				arr_01.add(18, arr_tmp);
				// The cell indices below refer to the order after the moves. Each target row needs
				// at least 26 cells.
				arr_tmp=(ArrayList)arr_01.get(0);
				arr_tmp.set(3, "---");
				arr_tmp.set(6, "---");
				arr_tmp.set(9, "---");			
				arr_tmp.set(23, "---");			
				arr_tmp.set(25, "---");	
				arr_tmp=(ArrayList)arr_01.get(4);
				arr_tmp.set(3, "---");
				arr_tmp.set(6, "---");
				arr_tmp.set(9, "---");			
				arr_tmp.set(23, "---");			
				arr_tmp.set(25, "---");	
				arr_tmp=(ArrayList)arr_01.get(19);
				arr_tmp.set(1, "---");
				arr_tmp.set(3, "---");
				arr_tmp.set(6, "---");
				arr_tmp.set(9, "---");
				arr_tmp.set(14, "---");
				arr_tmp.set(25, "---");	
				arr_tmp=(ArrayList)arr_01.get(20);
				arr_tmp.set(1, "---");
				arr_tmp.set(3, "---");
				arr_tmp.set(6, "---");
				arr_tmp.set(9, "---");
				arr_tmp.set(14, "---");
				arr_tmp.set(25, "---");	
				arr_tmp=(ArrayList)arr_01.get(21);
				arr_tmp.set(3, "---");
				arr_tmp.set(6, "---");
				arr_tmp.set(9, "---");
				arr_tmp.set(14, "---");
				arr_tmp.set(25, "---");	
				arr_tmp=(ArrayList)arr_01.get(22);
				arr_tmp.set(1, "---");
				arr_tmp.set(3, "---");
				arr_tmp.set(6, "---");
				arr_tmp.set(9, "---");
				arr_tmp.set(14, "---");
				arr_tmp.set(25, "---");
				arr_tmp=(ArrayList)arr_01.get(23);
				arr_tmp.set(3, "---");
				arr_tmp.set(6, "---");
				arr_tmp.set(9, "---");
				arr_tmp.set(14, "---");
				arr_tmp.set(25, "---");	
			}
			return arr_01;
		}
		/*
		 * CC004 互联网业务用户大类统计表
		 * */
		public List GetListCC004(String Mon,String Prov_id){
			// Keys are built per province from a lookup query. Each province row yields five keys,
			// and each key carries the province name as a second element.
			List arr_01=new ArrayList();
			List arr_00=new ArrayList();
			GetReportdata kk=new GetReportdata();
			String[] Strr ={"030000","020000","040000","050000","060000"};
			// Prov_id is concatenated into the SQL text, and the lookup runs only when it is all
			// digits.
			String sql_00="select cmcc_prvd_id, cmcc_prvd_nm from dwPPARA.tb_ref_cmcc_provider ";
			sql_00+=" where substr(cmcc_prvd_id,1,3)||'00'="+Prov_id;
			sql_00+=" order by cmcc_prvd_id;";
			try {
				//省份编码直接拼进SQL，只接受纯数字
				if(Prov_id!=null && Prov_id.matches("\\d+")){
					// When Prov_id is null or not all digits, arr_00 stays empty, so no keys are
					// built. The main query still runs with an empty key list.
					arr_00=kk.GetRpDataList("CC004", sql_00, 22, 100);
				}
			} catch (Exception ex) {
				Log.log_jspreport.info("CC004 is error: "+ex.getMessage());
			}
			List arr_f_01=new ArrayList();
			// The last row of the lookup result is not used. With an empty result, the bound is -1
			// and the loop does nothing.
			for (int i = 0; i < arr_00.size()-1; i++) {
				ArrayList yy=(ArrayList)arr_00.get(i);
				for (int t = 0; t < Strr.length; t++) {
					ArrayList arr_f_02=new ArrayList();
					// A row ["P","N"] gives ["P030000","N"], ["P020000","N"] and so on, one for
					// each code in Strr.
					String zz=yy.get(0)+Strr[t];
					arr_f_02.add(zz);
					arr_f_02.add(yy.get(1));
					arr_f_01.add(arr_f_02);
				}
			}		
			String sql_01=new GetReportSql().GetCC004(Mon, Prov_id);	
			try {
				// Unlike the other keyed calls, this one passes 3 where they pass 2 and 1.
				arr_01=kk.GetRpDataList("CC004", sql_01,30, null, 3, null, null, null,  arr_f_01.size(), arr_f_01, 3, false);
				
			} catch (Exception ex) {
				Log.log_jspreport.info("CC004 is error: "+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}
			
			return arr_01;
		}
		/*
		 * 互联网业务用户大类统计表CC003(P)
		 * */
		public List GetListCC003(String Mon){
			// This uses the static Str key series crossed with five codes.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			String[] St = {"030000","020000","040000","050000","060000"};	
			String sql_01=new GetReportSql().GetCC003(Mon);
			// The keys are each code followed by a Str entry, with the outer loop over Str. For
			// example, Str={"A","B"} gives "030000A" through "060000A", then the same for "B".
			List arr_f_01=new ReadReportdata().iniList(Str,St);
			try {		
				arr_01=kk.GetRpDataList("CC003", sql_01, 50, null, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, false);
				
			} catch (Exception ex) {
				Log.log_jspreport.info("CC003 is error: "+ex.getMessage());
				arr_01.size();
				arr_01.clear();
				arr_01.add("NO DATA");
			}
			
			return arr_01;
		}
		/*
		 * 固定宽带接入详单统计表CC002
		 * */
		public List GetListCC002(String Mon){
			// This makes a single query through the four-argument overload, with no keys and no
			// reshaping.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			String sql_01=new GetReportSql().GetCC002(Mon);
			try {
				// The log text in the catch names a different method, so search the logs for that
				// text rather than for CC002.
				arr_01=kk.GetRpDataList("CC002", sql_01, 100, 2);
			} catch (Exception ex) {
				Log.log_jspreport.info("GetListNOConn_2 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}		
			return arr_01;
		}
		//CC001
		public List GetListCC001(String Mon){
			// This is the same pattern as GetListCC002; the report name passed in is descriptive
			// text rather than a short code.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			String sql_01=new GetReportSql().GetCC001(Mon);			
			try {
				arr_01=kk.GetRpDataList("互联互通 去话业务统计报表CC001", sql_01, 100, 2);
				
			} catch (Exception ex) {
				Log.log_jspreport.info("CC001 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}	
			return arr_01;
		}
		//CS010
		public List GetListCS010(String Mon,String Prov_id){
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			// This value is passed as the fourth argument of the four-argument overload.
			int calcCol=5;
			String sql_01=new GetReportSql().GetCS010(Mon, Prov_id);
			try {
				arr_01=kk.GetRpDataList("1860 SP投诉统计表 （分表)CS010", sql_01, 6, calcCol);	
			} catch (Exception ex) {
				Log.log_jspreport.info("CS010 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}
			// The last row is relabelled as the grand total: the first four cells are overwritten,
			// so that row needs at least four cells.
			if(!arr_01.get(0).getClass().toString().equals("class java.lang.String")){
				ArrayList ar=(ArrayList)arr_01.get(arr_01.size()-1);
				ar.set(0, "*");
				ar.set(1, "*");
				ar.set(2, "总计");
				ar.set(3, " ");			
			}		
			return arr_01;
		}
		//CS009
		public List GetListCS009(String Mon,String Prov_id){
			// This keys the rows with the static Str series and does no post-processing.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			String sql_01=new GetReportSql().GetCS009(Mon, Prov_id);
			
			List arr_f_01=new ReadReportdata().iniList(Str);
			try {
				arr_01=kk.GetRpDataList("1860 SP投诉统计表 （总表）CS009", sql_01, 3, null, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, true);		
			} catch (Exception ex) {
				Log.log_jspreport.info("CS009 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}	
			return arr_01;
		}
	
		//CS008
		public List GetListCS008(String Mon,String Prov_id){
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			ArrayList subtotal_num=new ArrayList();
			// These ten codes become one key row each. The two positions in subtotal_num go with
			// the call.
			String[] Strr ={"20301","20302","20303","20304","20305","70801","70802","10800","41000","999999"};
			String sql_01=new GetReportSql().GetCS008(Mon, Prov_id);
			subtotal_num.add("5");
			subtotal_num.add("7");
			List arr_f_01=new ReadReportdata().iniList(Strr);
			try {
				arr_01=kk.GetRpDataList("1860 梦网业务投诉表 5-3 CS008", sql_01, 15, subtotal_num, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, true);
			} catch (Exception ex) {
				Log.log_jspreport.info("CS008 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");			
			}	
			if(!arr_01.get(0).getClass().toString().equals("class java.lang.String")){			
				ArrayList arr_tmp=new ArrayList();
				// Row 10 moves to 5; index 11 is untouched by that move, so the next move takes
				// original row 11 and inserts it at 8.
				arr_tmp=(ArrayList)arr_01.get(10);
				arr_01.remove(10);
				arr_01.add(5, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(11);
				arr_01.remove(11);
				arr_01.add(8,arr_tmp);
			}
			return arr_01;
		}
		//CS007
		public List GetListCS007(String Mon,String Prov_id){
			// This uses forty-two keys plus position lists for the call, then moves ten appended
			// rows into place.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			ArrayList subtotal_num=new ArrayList();
			ArrayList subcount_num=new ArrayList();
			ArrayList clear_subcount=new ArrayList();
			ArrayList clear_subtotal=new ArrayList();
			String[] Strr = {"40101","40102","40103","40701","40702","40703","40704","40705","40901","40902","40903","40904","40999","40601","40602","40603","40699","41101","41102","41104","41103","41199","42011","42012","42015","42013","42014","42020","42060","42070","42030","42040","42050","42999","43001","43002","43003","43101","43102","43103","43199","49900"};
			String sql_01=new GetReportSql().GetCS007(Mon, Prov_id);
			subtotal_num.add("3");
			subtotal_num.add("8");
			subtotal_num.add("13");
			subtotal_num.add("17");
			subtotal_num.add("22");
			subtotal_num.add("27");
			clear_subtotal.add("34");
			subtotal_num.add("37");
			subtotal_num.add("41");
			subcount_num.add("17");
			clear_subcount.add("22");
			subcount_num.add("34");
			List arr_f_01=new ReadReportdata().iniList(Strr);
			try {
				arr_01=kk.GetRpDataList("1860 网络类投诉分表 5-2 CS007", sql_01, 3, subtotal_num, 2, clear_subtotal, subcount_num, clear_subcount, arr_f_01.size(), arr_f_01, 1,true);
						
			} catch (Exception ex) {
				Log.log_jspreport.info("CS007 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}	
			if(!arr_01.get(0).getClass().toString().equals("class java.lang.String")){
				ArrayList arr_tmp=new ArrayList();
				// Rows 42 to 51 end at positions 3, 9, 15, 20, 21, 27, 33, 41, 45 and 50. Each is
				// taken from just past the previous source index and inserted at a rising
				// position, so earlier placements are not shifted.
				arr_tmp=(ArrayList)arr_01.get(42);
				arr_01.remove(42);
				arr_01.add(3, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(43);
				arr_01.remove(43);
				arr_01.add(9, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(44);
				arr_01.remove(44);
				arr_01.add(15, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(45);
				arr_01.remove(45);
				arr_01.add(20, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(46);
				arr_01.remove(46);
				arr_01.add(21, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(47);
				arr_01.remove(47);
				arr_01.add(27, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(48);
				arr_01.remove(48);
				arr_01.add(33, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(49);
				arr_01.remove(49);
				arr_01.add(41, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(50);
				arr_01.remove(50);
				arr_01.add(45, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(51);
				arr_01.remove(51);
				arr_01.add(50, arr_tmp);
			}
			return arr_01;
		}	
		//CS006
		public List GetListCS006(String Mon,String Prov_id){
			// This uses twenty-six keys; three appended rows are moved into place afterwards.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			ArrayList subtotal_num=new ArrayList();
			ArrayList subcount_num=new ArrayList();
			ArrayList clear_subtotal=new ArrayList();
			ArrayList clear_subcount=new ArrayList();
			String[] Strr ={"20101","20102","20105","20106","20111","20103","20112","20199","20402","20401","20499","20500","20601","20602","20603","20606","20604","20605","20607","20608","20609","20610","20611","20612","20613","20614"};
			String Sql_01=new GetReportSql().GetCS006(Mon, Prov_id);
			subtotal_num.add("8");
			subtotal_num.add("11");
			subtotal_num.add("14");
			clear_subtotal.add("12");
			subcount_num.add("26");
			clear_subcount.add("12");
			List arr_f_01=new ReadReportdata().iniList(Strr);
			try {
				arr_01=kk.GetRpDataList("1860 话费类投诉分表 5-1 CS006", Sql_01, 3, subtotal_num, 2, clear_subtotal, subcount_num, clear_subcount, arr_f_01.size(), arr_f_01, 1, true);
			} catch (Exception ex) {
				Log.log_jspreport.info("CS006 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}	
			if(!arr_01.get(0).getClass().toString().equals("class java.lang.String")){
				ArrayList arr_tmp=new ArrayList();
				// Rows 26, 27 and 28 go to positions 8, 12 and 16 in turn.
				arr_tmp=(ArrayList)arr_01.get(26);
				arr_01.remove(26);
				arr_01.add(8, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(27);
				arr_01.remove(27);
				arr_01.add(12, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(28);
				arr_01.remove(28);
				arr_01.add(16, arr_tmp);
			}
			return arr_01;
		}	
		//CS005
		public List GetListCS005(String Mon,String Prov_id){
			// This uses forty-five keys, and position lists mark where the call places rows.
			List arr_01=new ArrayList();
			GetReportdata kk=new GetReportdata();
			ArrayList subtotal_num=new ArrayList();
			ArrayList subcount_num=new ArrayList();
			ArrayList clear_subtotal=new ArrayList();
			ArrayList clear_subcount=new ArrayList();
			String[] Strr ={"20000","40000","10100","70100","70202","70201","70299","70702","70703","70704","70705","70706","70701","70799","70500","70402","70403","70401","50201","50202","50203","50206","50204","50205","50207","50208","50209","50299","50101","50102","50103","50105","50104","50199","83010","83020","83030","81010","81020","81030","81099","10800","82010","82020","999999"};
			clear_subtotal.add("4");
			clear_subtotal.add("42");
			subtotal_num.add("7");
			subtotal_num.add("14");
			subtotal_num.add("18");
			subtotal_num.add("28");
			subtotal_num.add("34");
			subtotal_num.add("37");
			subtotal_num.add("41");
			subtotal_num.add("44");
			clear_subcount.add("3");
			clear_subcount.add("37");
			subcount_num.add("18");
			subcount_num.add("34");
			subcount_num.add("42");
			String sql_01=new GetReportSql().GetCS005(Mon, Prov_id);
			// This calls iniList on this instance instead of a new one; the result is the same.
			List arr_f_01=iniList(Strr);
			try {
				arr_01=kk.GetRpDataList("1860 客户投诉总表 CS005", sql_01, 11, subtotal_num, 2, clear_subtotal, subcount_num, clear_subcount, arr_f_01.size(), arr_f_01, 1, true);
			} catch (Exception ex) {
				Log.log_jspreport.info("CS005 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}	
			if(!arr_01.get(0).getClass().toString().equals("class java.lang.String")){
				ArrayList arr_tmp=new ArrayList();
				// Rows 45 to 55 end at positions 7, 15, 20, 21, 32, 39, 40, 44, 49, 51 and 54. The
				// inserts rise, so each row keeps the position it was given.
				arr_tmp=(ArrayList)arr_01.get(45);
				arr_01.remove(45);
				arr_01.add(7, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(46);
				arr_01.remove(46);
				arr_01.add(15, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(47);
				arr_01.remove(47);
				arr_01.add(20, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(48);
				arr_01.remove(48);
				arr_01.add(21, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(49);
				arr_01.remove(49);
				arr_01.add(32, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(50);
				arr_01.remove(50);
				arr_01.add(39, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(51);
				arr_01.remove(51);
				arr_01.add(40, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(52);
				arr_01.remove(52);
				arr_01.add(44, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(53);
				arr_01.remove(53);
				arr_01.add(49, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(54);
				arr_01.remove(54);
				arr_01.add(51, arr_tmp);
				arr_tmp=(ArrayList)arr_01.get(55);
				arr_01.remove(55);
				arr_01.add(54, arr_tmp);
			}
			return arr_01;
		}	
		//CS004
		public List GetListCS004(String Mon,String Prov_id){
			// This makes two queries and appends the first element of the second result to the
			// first result.
			List arr_01=new ArrayList();
			List arr_02=new ArrayList();
			String sql_01=new GetReportSql().GetCS004(Mon, Prov_id);
			GetReportdata kk=new GetReportdata();
			// Seven numbered groups each have three counters, giving one key row per counter.
			String[] strr ={"1expt_qty","1arri_qty","1succ_qty","2expt_qty","2arri_qty","2succ_qty","3expt_qty","3arri_qty","3succ_qty","4expt_qty","4arri_qty","4succ_qty","5expt_qty","5arri_qty","5succ_qty","6expt_qty","6arri_qty","6succ_qty","7expt_qty","7arri_qty","7succ_qty"};
			List arr_f_01=iniList(strr);
			try {
				arr_01=kk.GetRpDataList("cs004", sql_01, 9, null, 2, null, null, null, arr_f_01.size(), arr_f_01, 1, true);
			} catch (Exception ex) {
				Log.log_jspreport.info("CS004 is error"+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}
			
			// This runs even when the first query failed. In that case the result stays led by the
			// "NO DATA" sentinel.
			sql_01=new GetReportSql().GetCS004_2(Mon, Prov_id);
			try {
				// If this query fails, arr_02 becomes the sentinel, and the String "NO DATA" is
				// then appended as the last element of arr_01 instead of a row.
				arr_02=kk.GetRpDataList("CS004", sql_01, 16, 3);
			} catch (Exception ex) {
				Log.log_jspreport.info("CS004 is error"+ex.getMessage());
				arr_02.clear();
				arr_02.add("NO DATA");
			}
			arr_01.add(arr_02.get(0));
	
			return arr_01;
		}
		//CS003(P)
		public List GetListCS003(String Mon,String Prov_id) {
			// All row handling for this report is done inside GetReportdata.GetListCS003; here
			// only the SQL is built and failures are mapped to the sentinel.
			List arr_01=new ArrayList();
			String sql_01=new GetReportSql().GetCS003(Mon, Prov_id);
			GetReportdata kk=new GetReportdata();
			try {
				arr_01=kk.GetListCS003(sql_01);		
			} catch (Exception ex) {
				Log.log_jspreport.info("CS003 is error "+ex.getMessage());
				arr_01.clear();
				arr_01.add("NO DATA");
			}
			return arr_01;
		}
}
