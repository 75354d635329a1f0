/*
 * Month and day string helpers producing yyyyMM, yyyyMMdd, yyyy-MM and yyyy-MM-dd text. Several
 * methods take integer year, month and day and roll back across month and year boundaries, using
 * getMaxDays for month lengths and formatDate for two-digit padding. The methods that read the
 * current date from Calendar use the previous month as their reference, treating January as
 * December of the year before. StringToDate and dateFormat convert between text and Date, and
 * getRecentMonth combines them to list months backward from now.
 */
package com.jalnovia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {

    /**
     * Read once when the class loads, so _year, _month and _day hold the load date, not the date
     * of a later call; _month is 1-based.
     */
    private static Calendar curDate = Calendar.getInstance();

    public static int _year = curDate.get(Calendar.YEAR);
    public static int _month = curDate.get(Calendar.MONTH) + 1;
    public static int _day = curDate.get(Calendar.DATE);

    /**
     * @return 200608
     */
    public static String getCurDate() {
      Calendar curDate = Calendar.getInstance();
      int year = curDate.get(Calendar.YEAR);
      // Calendar.MONTH is 0-based, so the raw value is already the previous month as a 1-based
      // number; January (0) becomes month 12 of the previous year. E.g. in March it returns the
      // year followed by 02.
      int month = curDate.get(Calendar.MONTH);
      if (month == 0) {
        year -= 1;
        month = 12;
      }
      return year + formatDate(month);
    }

    /**
     * @return  {200601, 200602, ...}
     */
    public static String[] getDates() {
      Calendar curDate = Calendar.getInstance();
      int year = curDate.get(Calendar.YEAR);
      int month = curDate.get(Calendar.MONTH);
      if (month == 0) {
        year -= 1;
        month = 12;
      }
      // The array length equals the previous month's number: in March it holds months 01 and 02,
      // and in January it holds all twelve months of the previous year.
      String[] dates = new String[month];
      for (int j = 1; j < (month + 1); j++) {
        dates[j - 1] = year + formatDate(j);
      }
      return dates;
    }

    public static String[] getAllDates(){
         Calendar curDate = Calendar.getInstance();
         int year = curDate.get(Calendar.YEAR);
         int month = curDate.get(Calendar.MONTH);
	     // Only the year is rolled back in January; all twelve months of the chosen year are
	     // always listed.
	     if (month == 0) {
	         year -= 1;
	      }
	     String[] dates = new String[12];
	     for (int j = 1; j < 13; j++) {
	       dates[j - 1] = year + formatDate(j);
	     }
	     return dates;
     }

    /**
     * Pads single digits with one zero, e.g. 3 gives 03 while 12 stays 12.
     */
    public static String formatDate(int date) {
      if (date < 10) {
        return "0" + date;
      } else {
        return String.valueOf(date);
      }
    }


    /**
     *  根据传入的参数（开始日期，结束日期）产生月份信息
     * @param beginY
     * @param beginM
     * @param endY
     * @param endM
     * @return
     */
    public static String[] generateMonths(int beginY, int beginM, int endY, int endM) {
        // Inclusive count of months: from month 11 of one year to month 2 of the next gives
        // 12+(2-11)+1 = 4. An end before the start gives a length of zero or less, and a negative
        // length throws NegativeArraySizeException.
        int length = (endY - beginY) * 12 + (endM - beginM) + 1;
        String[] months = new String[length];
        int iniY = beginY;
        int iniM = beginM;
        for(int j = 0; j < length; j++) {
            months[j] = iniY + formatDate(iniM);
            iniM++;
            // Wraps to month 1 of the next year after month 12.
            if(iniM > 12) {
                iniM = 1;
                iniY++;
            }
        }
        return months;
    }

    // 返回格式 2010-06-30
    public static String getCurDay(int year, int month, int day) {
        return year + "-" + formatDate(month) + "-" + formatDate(day);
    }

    // 返回格式 2010-06-30
    public static String getPreDay(int year, int month, int day) {
        // Day 1 steps back to the last day of the previous month: month 3 day 1 gives month 2 day
        // 28 or 29, depending on leap year, and month 1 day 1 gives month 12 day 31 of the
        // previous year.
        day = day - 1;
        if (day == 0) {
            month = month - 1;
            if (month == 0) {
              month = 12;
              year -= 1;
            }
            day = getMaxDays(year, month);
          }
        return year + "-" + formatDate(month) + "-" + formatDate(day);
    }


    // 返回指定月份的最后一天，year为年份，month为月份
    // 返回格式 20100331
    public static String getLastDay(int year, int month) {
        // month must be 1 to 12, because getMaxDays indexes its table with month - 1.
        int day = getMaxDays(year, month);
        return year + formatDate(month) + formatDate(day);
    }

    // 返回某天的前一天
    // e.g. 当前时间是2010年3月1号，需要得到2010年2月28号(2月从28天，闰月29天)
    // 返回格式 20100630
    public static String getPreDayFormat1(int year, int month, int day) {
        // Same rollback as getPreDay, but the parts are joined without separators as yyyyMMdd.
        day = day - 1;
        if (day == 0) {
            month = month - 1;
            if (month == 0) {
              month = 12;
              year -= 1;
            }
            day = getMaxDays(year, month);
          }
        return year + formatDate(month) + formatDate(day);
    }

    // 返回前一个月的同一天.
    // e.g. 当前时间是2008年3月31号，需要得到2008年2月29号(2008年是闰年，所以2月29天)
    // 返回格式 2010-06-30
    public static String getPreMonDay(int year, int month, int day) {
        month = month - 1;
        if (month == 0) {
          month = 12;
          year -= 1;
        }
        // The day is clamped to the length of the previous month: day 31 of month 3 gives day 28
        // or 29 of month 2.
        day = (day>getMaxDays(year, month)) ? getMaxDays(year, month) : day;
        return year + "-" + formatDate(month) + "-" + formatDate(day);
    }



    // 返回当前月信息
    // e.g. 当前月是2010年4月，返回2010-04.
    // year为当前年份，month为当前月份
    // 返回格式 yyyy-MM
    public static String getCurMonth(int year, int month) {
        return year + "-" + formatDate(month);
    }

    // 返回上一个月的信息
    // e.g. 当前月是2010年4月，返回2010-03.
    // year为当前年份，month为当前月份
    // 返回格式 yyyy-MM
    public static String getPreMonth(int year, int month) {
        month = month - 1;
        if (month == 0) {
          month = 12;
          year -= 1;
        }
        return year + "-" + formatDate(month);
    }

    /**
     * String是"YYYYMM"格式，返回该月的最后一天
     *
     * @param queryDt
     *            200908
     * @return
     */
    public static String getLastDayOfMonth(String queryDt) {

        Calendar calendar = Calendar.getInstance();

        if (queryDt != null && !"".equals(queryDt)) {
            // Setting Calendar's 0-based MONTH to the 1-based month selects the following month;
            // day 1 of that month minus one day is the last day of the requested one. E.g. month
            // 02 in a non-leap year gives the 28th, and month 12 rolls into January of the next
            // year and back to the 31st.
            int mon = Integer.parseInt(queryDt.substring(4, 6));
            int year = Integer.parseInt(queryDt.substring(0, 4));
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, mon);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        // A null or empty queryDt skips the adjustment and returns today as yyyyMMdd.
        return dateFormat(calendar.getTime(), "yyyyMMdd");

    }

    /**
     * 将一个日期Date对象转换为一个String对象。
     *
     * @param srcDate
     *            日期Date对象。
     * @param destFormat
     *            格式化样式。如"yyyy-MM-dd"，"yyyyMM"等。
     *
     * @return 返回一个String型适当格式为日期对象。srcDate为null时返回空串
     */
    public static String dateFormat(Date srcDate, String destFormat) {
        if (srcDate == null)
            return "";
        if (destFormat == null || destFormat.equals(""))
            destFormat = "yyyyMMdd";// 默认格式
        return new SimpleDateFormat(destFormat).format(srcDate);
    }

    /**
     * Same month of the previous year as yyyy-MM; no month rollover is needed.
     */
    public static String getPreCycleMonth(int year, int month) {
        year = year - 1;
        return year + "-" + formatDate(month);
    }


	/**
	 * 通过String 年月来返回格式为yyyyMM 去年的当月
	 *
	 * @param selectDate
	 * @return
	 */
	public static String getPreYearPreMonth(String selectDate) {

		int year = Integer.parseInt(selectDate.substring(0, 4));
		// Everything after the first four characters is read as the month, so both yyyyMM and
		// yyyyM input work; the last formatDate restores two digits.
		int mon = Integer.parseInt(selectDate.substring(4));
		int tempMon = Integer.parseInt(formatDate(mon));
		return year - 1 + formatDate(tempMon) + "";
	}


	public static void  main(String[] args){
		Calendar calendar=Calendar.getInstance();
		System.out.println(DateUtil.dateFormat(calendar.getTime(),"MM"));
	}

	/**
	 * 返回离当前周的几周前的周四,作为这一周的提数截至时间.
	 *
	 * @param period
	 *            离当前周的几周前.
	 * @return
	 */
	public static String getRecentTHURSDAY(int period,String format) {
		Calendar calendar = Calendar.getInstance();
		// Moves to Thursday of the current Sunday-first week: on a Friday (6) it goes back one
		// day, and on a Monday (2) it goes forward three. Then period weeks are subtracted, so
		// early in the week period 0 gives a date in the future.
		calendar.add(Calendar.DAY_OF_MONTH, Calendar.THURSDAY
				- calendar.get((Calendar.DAY_OF_WEEK)));
		int days = period * 7;
		calendar.add(Calendar.DAY_OF_MONTH, -days);
		return DateUtil.dateFormat(calendar.getTime(), format);
	}

	/**
	 * 从当前月开始倒序获取直到指定日期所在月的各月份
	 *
	 * @param resultFormat
	 *            需要显示的日期格式
	 * @return
	 */
	public static List<String> getRecentMonth(String date, String srcFormat,
			String resultFormat) {
		List<String> list = new ArrayList<String>();
		// An empty or unparseable date becomes the current moment, which yields just the current
		// month.
		Date limitDate = StringToDate(date, srcFormat);
		Calendar calendar2 = Calendar.getInstance();
		calendar2.setTime(limitDate);
		// Both calendars are moved to day 1 so that year and month decide the loop; a parsed date
		// without a time is at midnight, so the limit month itself is included.
		calendar2.set(Calendar.DATE, 1);
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DATE, 1);
		calendar.getTime();
		// Walks back one month at a time from the current month; a limit in a later month gives an
		// empty list.
		while (!calendar.before(calendar2)) {
			list.add(DateUtil.dateFormat(calendar.getTime(), resultFormat));
			calendar.add(Calendar.MONTH, -1);
		}

		return list;
	}

	/**
	 * 将一个String日期转换为一个Date对象。
	 *
	 * @param srcDate
	 *            String型日期。
	 * @param srcFormat
	 *            格式化样式。如"yyyy-MM-dd"，"yyyyMM"等.
	 * @return 返回一个日期对象。失败时返回当前日期
	 */

	public static Date StringToDate(String srcDate, String srcFormat) {

		// srcDate=转换日期,srcFormat=格式化样式

		if (srcDate == null || srcDate.equals(""))
			return new Date();
		if (srcFormat == null || srcFormat.equals(""))
			srcFormat = "yyyy-MM-dd"; // 默认格式

		Calendar cal = Calendar.getInstance();
		Date currentTime = null;
		try {
			currentTime = new SimpleDateFormat(srcFormat).parse(srcDate);
		} catch (ParseException e) {
			currentTime = new Date();
		}
		// Date 类型的 currentTime ，转换为 Calendar 类型的 cal
		cal.setTime(currentTime);
		return cal.getTime();

	}

	private static int getMaxDays(int year, int month) {
        int daysInMonth[] = null;
        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; e.g. 1900 is
        // not a leap year and 2000 is.
        if (((year % 4 == 0) && (year % 100 != 0))
            || (year % 400 == 0)) {
          daysInMonth = new int[] {
              31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        } else {
          daysInMonth = new int[] {
              31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        }
        // month is 1-based; a value outside 1 to 12 throws ArrayIndexOutOfBoundsException.
        return daysInMonth[(month - 1)];

    }
}
