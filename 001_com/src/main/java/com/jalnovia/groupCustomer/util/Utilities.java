/*
 * Static helpers for month lengths, string charset round-trips and page row bounds. Each charset
 * converter catches every exception and returns null instead. This includes a null input, whose
 * getBytes call throws inside the try.
 */
package com.jalnovia.groupCustomer.util;

/**
 * @description Java工具类
 */
public class Utilities {
    
    /**
     * 根据年份和月份，得到该月的最后一天
     * @param year    年份
     * @param month   月份
     * @return        返回该月的最后一天
     */
    public static int getLastDayOfMonth(int year , int month)   
    {           
      int dayArray[] = {31,28,31,30,31,30,31,31,30,31,30, 31};
      // Gregorian leap rule: 2024 and 2000 give February 29 days, while 1900 gives 28.
      if((year%4 == 0 && year%100 != 0)||(year%100 == 0 && year%400 == 0))
      dayArray[1] = 29;
      // month must be 1 to 12; any other value throws ArrayIndexOutOfBoundsException.
      return dayArray[month-1];
    }
    
    
    public static int getLastDayOfMonth(String yearmonthh)   
    {      
      // Expects yyyyMM in the first six characters; "202402" yields 29.
      int year = Integer.parseInt(yearmonthh.substring(0,4));
      int month = Integer.parseInt(yearmonthh.substring(4,6));
      return getLastDayOfMonth(year,month);
    }
    

    /**
     * 由GBK字符串转换成Unicode代码字符串,针对过滤条件
     * @param unicode
     * @return
     */
    public static String GBKToUnicode(String unicode)
    {
        String gb = null;
        try
        {
            // Both steps use the JVM default charset, so the result depends on that setting.
            byte[] bytes = unicode.getBytes();
            gb = new String(bytes);
        }
        catch (Exception e)
        {

        }
        return gb;
    }

 
    /**
     * 由Unicode代码字符串转换成UTF-8字符串,针对过滤条件
     * @param unicode
     * @return
     */
    public static String UnicodeToUTF8(String unicode)
    {
        String gb = null;
        try
        {
            byte[] bytes = unicode.getBytes();
            // ISO8859_1 maps each byte to exactly one char, so the result has one char per byte of
            // the default-charset encoding.
            gb = new String(bytes, "ISO8859_1");
        }
        catch (Exception e)
        {
        }
        return gb;
    }
    
    public static String UnicodeToGBK(String unicode)
    {
        String gb = null;
        try
        {
            // The reverse of UnicodeToUTF8: each char up to 0xFF becomes one byte, and the bytes
            // are then decoded with the default charset.
            byte[] bytes = unicode.getBytes("ISO8859_1");
            gb = new String(bytes);
        }
        catch (Exception e)
        {
        }
        return gb;
    }
    
    
    /**
     * 由GB2312代码字符串转换成UTF-8字符串,针对过滤条件
     * @param unicode
     * @return
     */
    public static String UnicodeToGBK2(String unicode)
    {
        String gb = null;
        try
        {
            // Encodes as GB2312 but decodes with the default charset.
            byte[] bytes = unicode.getBytes("GB2312");
            gb = new String(bytes);
        }
        catch (Exception e)
        {
        }
        return gb;
    }

    
    
    /**
     * 获到展示页面的起始行列
     * @param pageSize          每页的行数
     * @param pageNo            页码
     * @return                  返回要展示最初的行数
     */
    public static int getBeginRow(String pageSize,String pageNo)
    {
    	// With pageSize 10 and pageNo 3 this gives 10*2+1 = 21, the first row of page 3, counting
    	// from 1.
    	return (Integer.parseInt(pageSize) * (Integer.parseInt(pageNo) - 1)) + 1;
    }

    
    
    /**
     * 获到展示页面的最后行列
     * @param pageSize          每页的行数
     * @param pageNo            页码
     * @return                  返回要展示最后的行数
     */
    public static int getEndRow(String pageSize,String pageNo)
    {
    	// The same inputs give 21+10 = 31, which equals getBeginRow for page 4.
    	return (Integer.parseInt(pageSize) * (Integer.parseInt(pageNo) - 1)) + 1 + Integer.parseInt(pageSize);
    }

}
