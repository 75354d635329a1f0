/*
 * Holds the schema-qualified table names that GroupDataService splices into its report and
 * province queries. The fields are public static but not final, so any code can reassign them at
 * run time.
 */
package com.jalnovia.ext.GroupCustomer.service;

public class GroupConstant {

	 public static String GROUP_PRODUCT_TAB="aibview.tb_sum_ec_org_product_tab";
 
	 public static String GROUP_REF_STD_PRODUCT="aipview.tb_ref_group_std_product";
	 
	 public static String GROUP_ORG_BASE_TAB="aibview.TB_SUM_EC_ORG_BASE_TAB";
	 
	 public static String GROUP_ORG_RELATION_TAB="aibview.TB_SUM_EC_ORG_RELATION_TAB";
		/**
		 *  省份标识id的表
		 */
		public static String PROV_SCHEME="dwppara.ref_dm_cmcc_prov_prvd_cd";
 
		public static String GROUP_BASE_SCHENEM="AIBVIEW.TB_SUM_EC_ORG_BASE_TAB";
}
