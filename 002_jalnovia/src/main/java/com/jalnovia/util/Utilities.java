/*
 * Static helpers used across the application: four string re-encoders, first and end row numbers
 * for a page, and the last day of a month. Each re-encoder turns a string into bytes with one
 * charset and back with another, and returns null when anything throws, a null input included.
 */
package com.jalnovia.util;

public class Utilities {
	
	static public String GBKToUnicode(String str) {
		String result = null;
		try {
			// Encodes and decodes with the platform default charset on both sides.
			result = new String(str.getBytes());
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
	
	static public String UnicodeToGBK(String str) {		
		String result = null;
		try {
			// Takes each char's ISO8859_1 byte and decodes the bytes with the platform default
			// charset.
			result = new String(str.getBytes("ISO8859_1"));			
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	static public String UnicodeToGBK2(String str) {
		String result = null;
		try {
			result = new String(str.getBytes("GB2312"));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
	
	static public String UnicodeToUTF8(String str) {
		String result = null;
		try {
			// Encodes with the platform default charset, then reads each byte as one ISO8859_1
			// char.
			result = new String(str.getBytes(), "ISO8859_1");
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
	
	static public int getBeginRow(String strPageSize, String strCurrPageNo)
	{
		int pageSize = Integer.parseInt(strPageSize);
		int currPageNo = Integer.parseInt(strCurrPageNo);
		// Example: page size 10, page 3 gives 10*2+1 = 21.
		return pageSize * (currPageNo - 1) + 1;
	}
	
	static public int getEndRow(String strPageSize, String strCurrPageNo)
	{
		int pageSize = Integer.parseInt(strPageSize);
		int currPageNo = Integer.parseInt(strCurrPageNo);
		// Example: page size 10, page 3 gives 31, one more than the page's last row 30 (21 + 10 -
		// 1).
		return pageSize * (currPageNo - 1) + 1 + pageSize;
	}
	
    public static int getLastDayOfMonth(String yearmonthh){
        // Expects at least six leading digits as yyyyMM, e.g. "200402" gives year 2004, month 2,
        // so 29; shorter input makes substring throw.
        int year = Integer.parseInt(yearmonthh.substring(0,4));
        int month =  Integer.parseInt(yearmonthh.substring(4,6));
        return getLastDayOfMonth(year,month);		
    }


    /**
     * 获取指定年月的月末
     * @param int year : 年份 ex: 2003
     * @param int month : 月份 01 - 12
     * @return int 
     */
    public static int getLastDayOfMonth(int year,int month) {

    	// A new array per call keeps the February change below from carrying into later calls.
    	int[] dayArray = new int[] {31,28,31,30,31,30,31,31,30,31,30,31};

    	// Leap when divisible by 4 but not 100, or divisible by 400: 1900 gives 28, 2000 gives 29.
    	if(year%4==0&&year%100!=0||year%100==0&&year%400==0)

    	dayArray[1]=29;

    	// A month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
    	return dayArray[month-1];

    	}	   
}
