/*
 * Builds yyyyMM strings for the billing period, which is the month before the current one.
 * getCurDate, getDates and getAllDates each apply the same January rollover and pad the month
 * through formatDate.
 */
package com.jalnovia.groupCustomer.util;

import java.util.Calendar;

public class DateUtil {
	
	/**
	 * 取当前账期
	 * @return
	 */
	public static String getCurDate(){
        Calendar cal = Calendar.getInstance();
        int yearC = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so its value read as a one-based month already names the
        // previous month. In March it is 2, giving "YYYY02"; in January it is 0, which becomes
        // December of the previous year.
        int monthC = cal.get(Calendar.MONTH);
        if(monthC == 0){
        	yearC = yearC - 1;
        	monthC = 12;
        }
        return new StringBuilder(String.valueOf(yearC)).append(formatDate(monthC)).toString();
	}
	
	/**
	 * 取账期所在年份从一月到账期月的月份
	 * @return
	 */
	public static String[] getDates(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        if(month == 0){
        	year = year - 1;
        	month = 12;
        }
        // One entry per month from January through the billing month, so in March the array is
        // {"YYYY01","YYYY02"}.
        String dates[] = new String[month];
        for(int j = 1; j < month + 1; j++)
            dates[j - 1] = new StringBuilder(String.valueOf(year)).append(formatDate(j)).toString();
        return dates;
	}
	
	/**
	 * 取所有的月份
	 * @return
	 */
	public static String[] getAllDates(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Only the year rolls back here, and all twelve months of that year are returned.
        if(month == 0){
        	year = year - 1;
        }
        String dates[] = new String[12];
        for(int j = 1; j < 13; j++)
            dates[j - 1] = new StringBuilder(String.valueOf(year)).append(formatDate(j)).toString();
        return dates;
	}

	/**
	 * 取月份
	 * @param date
	 * @return
	 */
	public static String formatDate(int date){
        // Pads single digits, so 3 becomes "03" and 11 stays "11".
        if(date < 10)
            return new StringBuilder("0").append(date).toString();
        else
            return String.valueOf(date);		
	}
}
