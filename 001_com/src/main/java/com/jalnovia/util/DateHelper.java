/*
 * Date helpers built on Calendar in the default time zone and SimpleDateFormat, with yyyyMMdd as
 * the default text form. getDate and getDateStr shift a date by a day count given as a string.
 * str2Date and date2Str convert between yyyyMMdd text and Date, and DatePattern chains them to
 * drop the time of day. constractDate builds a weekly series of yyyyMMdd strings up to now, and
 * constructDate writes an HTML select listing the Thursdays of one month.
 */
package com.jalnovia.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateHelper {

    // 默认的时间格式
    private final static String DEFAULT_PATTERN = "yyyyMMdd";

    public static String getDateStr(String interval, Date starttime, String pattern) {

        Calendar temp = Calendar.getInstance(TimeZone.getDefault());
        temp.setTime(starttime);
        // interval may be negative to move back; a non-numeric value throws NumberFormatException.
        temp.add(Calendar.DATE, Integer.parseInt(interval));

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(temp.getTime());

    }

    public static Date getDate(String interval, Date starttime) {

        Calendar temp = Calendar.getInstance(TimeZone.getDefault());
        temp.setTime(starttime);
        temp.add(Calendar.DATE, Integer.parseInt(interval));

        return temp.getTime();

    }
    public static Date str2Date(String str){
        Date d = null;
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_PATTERN);
        try {
            // On a parse failure the exception is printed and null is returned.
            d = sdf.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }
    /**
     * Formatting to yyyyMMdd and parsing back yields midnight of the same day.
     */
    public static Date DatePattern(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_PATTERN);
        try {
            String dd = sdf.format(date);
            date = str2Date(dd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
    public static String date2Str(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_PATTERN);
        return sdf.format(date);
    }
    /**
     * startStr start the specific day and fill weekly till now.
     *
     */
    public static List constractDate(String startStr){

        Calendar c = Calendar.getInstance();
        Date nowDate = c.getTime();
        Date tmpDate = null;
        String strTmp = null;
        List list = new ArrayList();
        // The start string is added as given, not reformatted; each later entry is 7 days after
        // the one before it.
        list.add(startStr);
        System.out.println(startStr);
        tmpDate = getDate("7", str2Date(startStr));
        // Stops at the first date after the current moment; the dates are at midnight, so today is
        // included when it falls on a step.
        while(!tmpDate.after(nowDate)){
            strTmp = date2Str(tmpDate);
            list.add(strTmp);
            System.out.println(strTmp);
            tmpDate = getDate("7", tmpDate);
        }
        return list;
    }
    
    /**
     * 根据年和月构造并返回包含这个月每周四的打印出来结果 
     * @param year 获取这年的这个月的数据
     * @param month 获取这个月数据，取值01-12
     * @return
     */
    public static String constructDate(String year,String month) {
    	StringBuffer result=new StringBuffer();
    	result.append("<select name='tTime' id='tTime'>");
        System.out.println(year+">>"+month);
        Calendar calendar=Calendar.getInstance();
    	calendar.set(Calendar.YEAR, Integer.parseInt(year));
    	calendar.set(Calendar.MONTH, Integer.parseInt(month)-1);
    	calendar.set(Calendar.DAY_OF_MONTH, 1);
    	// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, with Thursday=5. The offset to the first
    	// Thursday is 5 minus the weekday of the 1st, plus 7 when negative: if the 1st is a
    	// Saturday (7), 5-7=-2 becomes 5, so the first Thursday is the 6th.
    	int count=calendar.get(Calendar.DAY_OF_WEEK);
    	count=Calendar.THURSDAY-count;
    	count=count<0?7+count:count;
    	calendar.add(Calendar.DATE, count);
    	// Stops once adding 7 days leaves the month, giving four or five options.
    	while((calendar.get(Calendar.MONTH)+1)==Integer.parseInt(month)){
    		// The day is zero-padded, so the option value is year, month and day joined together;
    		// it matches yyyyMMdd only when month is passed with two digits.
    		String day=calendar.get(Calendar.DAY_OF_MONTH)<10?"0"+calendar.get(Calendar.DAY_OF_MONTH):calendar.get(Calendar.DAY_OF_MONTH)+"";
    		result.append("<option value='").append(year).append(month).append(day).append("'>")
    			.append(day).append("日");
    		result.append("</option>");
    		calendar.add(Calendar.DATE, 7);
    	}
    	result.append("</select>");
    	return result.toString();
    }
    
    public static void main(String[] args){
    	System.out.println(constructDate("2011","06"));
    }
}
