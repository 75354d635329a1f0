/*
 * Shared string keys for pivot axes, value and percent fields, sort direction, chart types and
 * date ranges. Two maps link the chart-type and date-range keys to display labels, and a static
 * block fills both maps when the class loads.
 */
package com.jalnovia.data;

import java.util.HashMap;
import java.util.Map;

public class KPIConstant {

    public static String PROV = "PROV";
    public static String MONTH = "MONTH";
    /**
     * A raw HashMap keyed by the chart-type strings below; the static block fills it during class
     * loading, before any code can read it.
     */
    public static Map chartType = new HashMap();
    public static Map monthDates = new HashMap();
    public static String comValue = "comValue";
    public static String planValue = "planValue";
    public static String percent = "percent";
    public static String monPercent = "monPercent";
    public static String sortDesc = "sortDesc";
    public static String sortAsc = "sortAsc";
    /**
     * ChartUtil.generateChart compares against these values; any other string there produces a
     * horizontal bar chart.
     */
    public static String BARCHART = "barChart";
    public static String TIMESERIESCHART = "timeSeriesChart";
    public static String PIECHART = "pieChart";
    public static String AREACHART = "areaChart";

    //表示统计日期
    public static String LASTMONTH="lastMonth";  //最后一个有数值的月份
    /**
     * These date-range keys are also the keys of monthDates, so adding a range needs a matching
     * put in the static block.
     */
    public static String THREEMONTH="threeMonth";  //最近3个月
    public static String SIXMONTH="sixMonth";      //最近6个月
    public static String ALLMONTH="allMonth";      //从年初到现在


    static {
        chartType.put(BARCHART, "柱状图");
        chartType.put(TIMESERIESCHART, "折线图");
        chartType.put(PIECHART, "饼图");
        chartType.put(AREACHART, "区域图");
        monthDates.put(LASTMONTH, "最后一个有数值的月份");
        monthDates.put(THREEMONTH, "最近3个月");
        monthDates.put(SIXMONTH, "最近6个月");
        monthDates.put(ALLMONTH, "从年初到现在");
    }


}
