/*
 * String constants, each equal to its own field name, used as keys for adding links and for
 * report-page view permissions.
 */
package com.jalnovia.report.ext.portal.util;

public class ExtActionKeys {
    /**
     * Because every value repeats its field name, a key can be matched by plain string equality
     * with no lookup table.
     */
    public static final String ADD_YJREPORT = "ADD_YJREPORT";
    // OLAP链接
	public static final String ADD_OLAP = "ADD_OLAP";
    // KPI链接
	public static final String ADD_KPI = "ADD_KPI";
	public static final String ADD_DYYJREPORT = "ADD_DYYJREPORT";
	
	// 报表页面权限
	public static final String VIEW_ALL = "VIEW_ALL";
	/**
	 * Has the same digits as the "19999" code that getUserPermission in the report service classes
	 * expands to every entry of ExtConstant.prov_ids.
	 */
	public static final String VIEW_19999 = "VIEW_19999";
	/**
	 * The numbered keys run from 10100 to 13100 in steps of 100, thirty-one keys in all, each line
	 * adding exactly 100 to the previous one.
	 */
	public static final String VIEW_10100 = "VIEW_10100";
	public static final String VIEW_10200 = "VIEW_10200";
	public static final String VIEW_10300 = "VIEW_10300";
	public static final String VIEW_10400 = "VIEW_10400";
	public static final String VIEW_10500 = "VIEW_10500";
	public static final String VIEW_10600 = "VIEW_10600";
	public static final String VIEW_10700 = "VIEW_10700";
	public static final String VIEW_10800 = "VIEW_10800";
	public static final String VIEW_10900 = "VIEW_10900";
	public static final String VIEW_11000 = "VIEW_11000";
	public static final String VIEW_11100 = "VIEW_11100";
	public static final String VIEW_11200 = "VIEW_11200"; 
	public static final String VIEW_11300 = "VIEW_11300";
	public static final String VIEW_11400 = "VIEW_11400";
	public static final String VIEW_11500 = "VIEW_11500";
	public static final String VIEW_11600 = "VIEW_11600";
	public static final String VIEW_11700 = "VIEW_11700";
	public static final String VIEW_11800 = "VIEW_11800";
	public static final String VIEW_11900 = "VIEW_11900";
	public static final String VIEW_12000 = "VIEW_12000";
	public static final String VIEW_12100 = "VIEW_12100";
	public static final String VIEW_12200 = "VIEW_12200";
	public static final String VIEW_12300 = "VIEW_12300";
	public static final String VIEW_12400 = "VIEW_12400";
	public static final String VIEW_12500 = "VIEW_12500";
	public static final String VIEW_12600 = "VIEW_12600";
	public static final String VIEW_12700 = "VIEW_12700";
	public static final String VIEW_12800 = "VIEW_12800";
	public static final String VIEW_12900 = "VIEW_12900";
	public static final String VIEW_13000 = "VIEW_13000";
	public static final String VIEW_13100 = "VIEW_13100";
	
	/**
	 * Public and empty, so instances can be made, but every member is static and an instance
	 * carries no state.
	 */
	public ExtActionKeys(){
		;
	}
}
