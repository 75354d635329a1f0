/*
 * Static helpers for month lengths, for re-encoding strings between charsets, and for the row
 * bounds of a page; none of them keeps state.
 */
package com.jalnovia.util;

/**
 * <p>Title: 通用工具 </p>
 */


public class Utilities {

    //取得月份最后一天
    public static int getLastDayOfMonth(int year, int month) {
        // Indexed by month - 1, so month must be 1 to 12 or the lookup throws
        // ArrayIndexOutOfBoundsException.
        int[] days = {
                31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // && binds tighter than ||, which gives the Gregorian rule: 2024 and 2000 get 29 days,
        // while 1900 keeps 28.
        if ( ( (year % 4 == 0) && (year % 100 != 0)) || (year % 100 == 0) && (year % 400 == 0))
            days[1] = 29;
        return days[month - 1];
    }

    //取得月份最后一天，参数格式为yyyyMM
    public static int getLastDayOfMonth(String yearmonthh) {
        // Reads the first six characters, e.g. "200702" gives year 2007 and month 2, so the result
        // is 28; shorter input throws StringIndexOutOfBoundsException.
        int year = Integer.parseInt(yearmonthh.substring(0, 4));
        int month = Integer.parseInt(yearmonthh.substring(4, 6));
        return getLastDayOfMonth(year, month);
    }

    //按默认编码取字节后再以默认编码解码
    public static String GBKToUnicode(String s) {
        // Null input throws inside the try and so returns null, as it does in the three methods
        // below.
        try {
            byte ab[] = s.getBytes();
            return new String(ab);
        } catch (Exception exception) {
            return null;
        }
    }

    //按默认编码取字节后以ISO8859_1解码
    public static String UnicodeToUTF8(String s) {
        try {
            byte ab[] = s.getBytes();
            return new String(ab, "ISO8859_1");
        } catch (Exception exception) {
            return null;
        }
    }

    //ISO字符转GBK
    public static String UnicodeToGBK(String s) {
        try {
            byte ab[] = s.getBytes("ISO8859_1");
            return new String(ab);
        } catch (Exception exception) {
            return null;
        }
    }

    //按GB2312取字节后以默认编码解码
    public static String UnicodeToGBK2(String s) {
        try {
            byte ab[] = s.getBytes("GB2312");
            return new String(ab);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * First row number of a page, counting from 1: size 10 and page 3 give 21.
     */
    public static int getBeginRow(String pgsize, String pageno) {
        return (Integer.parseInt(pgsize) * (Integer.parseInt(pageno) - 1) + 1);
    }

    /**
     * Begin row plus size, one past the page's last row: size 10 and page 3 give 31 for rows 21 to
     * 30.
     */
    public static int getEndRow(String pgsize, String pageno) {
        return (Integer.parseInt(pgsize) * (Integer.parseInt(pageno) - 1) + 1) +
                Integer.parseInt(pgsize);
    }
}
