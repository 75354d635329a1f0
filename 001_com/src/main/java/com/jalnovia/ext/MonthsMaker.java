package com.jalnovia.ext;

//通过起始月份的年和月生成月的数组
public class MonthsMaker {
	
	/**
	 * 
	 * @param month : 以几个月为基点
	 * @param year : 以几个month为基点的年
	 * @param size : 生成数组的大小
	 * @return
	 */
	public static String[] generateSizeMonths(int month, int year, int size){
		String[] months = new String[size];
		int index = 0;
		// Returns the size months just before month/year, not including it. For example, month 3,
		// year 2024, size 5 gives "20231000" through "20240200". A month outside 1 to 12 leaves
		// every entry null.
		if(month >= 1 && month <= size){//[12-size+month, 12] + [1, month-1] 拼起来就是要的序列
			//[12-size+month, 12] 
			int currYear = year - 1;//故在上一年
			int start = 12 - size + month;//起始月
			for(int i = start; i <= 12; i++, index++){
				months[index] = currYear + getStringMonth(i);//注意格式
			}
			//[1, month-1]
			currYear = year;
			for(int i = 1; i < month; i++, index++){
				months[index] = currYear + getStringMonth(i);//注意格式
			}
			
		}else if(month > size && month <= 12){//[month-size, month-1]所有月份都在同一年
			for(int i = month - size; i < month; i++, index++){
				months[index] = year + getStringMonth(i);
			}
		}
		
		return months;
	}
	
	/**
	 * 
	 * @param iniYear : 起始年
	 * @param iniMonth : 起始月
	 * @param endYear : 结束年
	 * @param endMonth : 结束月
	 * @return
	 */
	public static String[] generateMonths(int iniYear, int iniMonth, int endYear, int endMonth){
		// Both ends are included, so 2023/11 to 2024/2 gives 12 + 2 - 11 + 1 = 4 entries. An end
		// before the start makes size negative and the allocation throws.
		int size = ( endYear - iniYear ) * 12 + endMonth - iniMonth + 1;//总共要多少长度
		String[] months = new String[size];
		
		int iniY = iniYear;
		int iniM = iniMonth;
		
		for(int i = 0; i < size; i++){
			months[i] = iniY + getStringMonth(iniM);
			iniM++;
			if(iniM > 12){
				iniM = 1;
				iniY++;
			}
		}
		
		return months;
	}
	
	
	public static String getStringMonth(int month){
		String str = "";
		// Produces a two-digit month plus "00", for example 3 gives "0300".
		if(month < 1 || month > 12){
			return "";
		}
		if(month > 9){
			str = month + "00";
		}else{
			str = "0" + month + "00";
		}
		return str;
	}
}
