package com.jalnovia.ext.marketService;

import java.io.Serializable;

/**
 * Holds schema-qualified aibview table names; PRE_REP_SCHEMA ends with an underscore, so it is a
 * prefix rather than a full name.
 */
public class MarketConstant implements Serializable{
	private static final long serialVersionUID = 1L;

	public static String PRE_REP_SCHEMA = "AIBVIEW.stat_rep_content_" ;
	
	/**
	 * 用aibview的
	 */
	public static String DM_SUM_MIL_PLAN = "aibview.dm_sum_mil_plan";
	public static String DM_SUM_ORG_MID_NODISTINCT = "aibview.dm_sum_org_mid_nodistinct";
}
