package com.belvavo.db.utils;

import java.util.Calendar;
import java.util.Date;

/** Month helpers of the DAOs; months are "yyyyMM", days "yyyyMMdd". */
public class DateUtil {

	/** The month n months from the current one, as yyyyMM (n = -1 is last month). */
	public static String makLastMonth(int n) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.MONTH, n);
		return date2Str(calendar.getTime(), "yyyyMM");
	}

	/** The last day of the month yyyyMM, as yyyyMMdd. */
	public static String getLastDateOfMonth(String month) {
		return com.jalnovia.util.DateUtil.getLastDayOfMonth(month);
	}

	public static String date2Str(Date date, String pattern) {
		return com.jalnovia.util.DateUtil.dateFormat(date, pattern);
	}

	/** The yyyyMM of a date text such as "2011-04-30" or "20110430". */
	public static String getYearMonth(String datRcdDt) {
		return datRcdDt.replaceAll("\\D", "").substring(0, 6);
	}
}
