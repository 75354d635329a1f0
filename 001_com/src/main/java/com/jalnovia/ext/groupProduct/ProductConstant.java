/*
 * Holds table name constants plus lookup lists and maps for unit service types, scale codes and
 * industry categories, kept in static fields shared by every caller. Each list or map getter loads
 * its data from ProductConstantService on the first call that finds the field null, then returns
 * the cached object. Setters replace the cached value; setting one to null makes the next getter
 * call load it again.
 */
package com.jalnovia.ext.groupProduct;

import com.jalnovia.ext.groupProduct.service.ProductConstantService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 产品常量
 */
public class ProductConstant implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 电子邮箱schema
	 */
	public static final String MAILSchema = "aibview.fact_mail_mon_usg";
	
	/**
	 * 黑莓手机schema
	 */
	public static final String BlackberrySchema = "aibview.fact_blkbery_mon_usg";
	
	/**
	 * 行业拼线schema
	 */
	public static final String SpellineSchema = "aibview.fact_spelline_mon_usg";

	/**
	 * MAS schema
	 */
	public static final String MASSchema = "aibview.fact_MAS_mon_usg";
	
	/**
	 * 单位业务类型参数
	 */
	public static final String OrgSvcTypSchema = "AIPPARA.tb_ref_org_busn_typ";
	
	/**
	 * 单位规模代码参数
	 */
	public static final String OrgSclCdSchema = "dwPpara.TB_REF_ORG_SCALE";
	
	/**
	 * 单位分类代码参数
	 */
	public static final String IndusCatgCdSchema = "dwPpara.TB_REF_INDUS_CATG";
	
	/**
	 * 单位业务类型代码
	 */
	public static List orgSvcTypCd = null;
	
	/**
	 * 单位规模代码
	 */
	public static List orgSclCd = null;
	
	/**
	 * 单位分类代码
	 */
	public static List indusCatgCd = null;
	
	/**
	 * 行业拼线有效的单位业务类型代码
	 */
	public static List orgSvcTypCdForSpellline = null;
	
	/**
	 * 单位业务类型参数
	 */
	public static Map orgSvcTyp = null;
	
	/**
	 * 单位规模代码参数
	 */
	public static Map orgScl = null;
	
	/**
	 * 单位分类参数
	 */
	public static Map indusCatg = null;

	/**
	 * 获取可用于页面显示的字符串
	 */
	public static String getHtmlStrValue(String content){
		// Null or empty content becomes "&nbsp;" so the cell still renders in the page.
		if(null != content && !"".equals(content)){
			return content;
		}else{
			return "&nbsp;";
		}
	}

	/**
	 * Later calls return the same map object, so a change made by one caller is seen by all.
	 */
	public static Map getIndusCatg() {
		if (indusCatg == null) {
			indusCatg = ProductConstantService.getIndusCatg();
		}
		return indusCatg;
	}

	public static void setIndusCatg(Map indusCatg) {
		ProductConstant.indusCatg = indusCatg;
	}

	public static Map getOrgScl() {
		if (orgScl == null) {
			orgScl = ProductConstantService.getOrgScl();
		}
		return orgScl;
	}

	public static void setOrgScl(Map orgScl) {
		ProductConstant.orgScl = orgScl;
	}

	public static Map getOrgSvcTyp() {
		if (orgSvcTyp == null) {
			orgSvcTyp = ProductConstantService.getOrgSvcTyp();
		}
		return orgSvcTyp;
	}

	public static void setOrgSvcTyp(Map orgSvcTyp) {
		ProductConstant.orgSvcTyp = orgSvcTyp;
	}

	/**
	 * Lists load the same way as the maps above; until a load succeeds with a non-null result,
	 * each call asks ProductConstantService again.
	 */
	public static List getIndusCatgCd() {
		if (indusCatgCd == null) {
			indusCatgCd = ProductConstantService.getIndusCatgCd();
		}
		return indusCatgCd;
	}

	public static void setIndusCatgCd(List indusCatgCd) {
		ProductConstant.indusCatgCd = indusCatgCd;
	}

	public static List getOrgSclCd() {
		if (orgSclCd == null) {
			orgSclCd = ProductConstantService.getOrgSclCd();
		}
		return orgSclCd;
	}

	public static void setOrgSclCd(List orgSclCd) {
		ProductConstant.orgSclCd = orgSclCd;
	}

	public static List getOrgSvcTypCd() {
		if (orgSvcTypCd == null) {
			orgSvcTypCd = ProductConstantService.getOrgSvcTypCd();
		}
		return orgSvcTypCd;
	}

	public static void setOrgSvcTypCd(List orgSvcTypCd) {
		ProductConstant.orgSvcTypCd = orgSvcTypCd;
	}
	
	/**
	 * 该方法用于获得行业拼线有效的单位
	 * 业务类型代码列表 目前包括 1160、1170、1180
	 */
	public static List getOrgSvcTypCdForSpellline(){
		// These three codes are built here instead of loaded from ProductConstantService, and the
		// same list object is returned on every call, so a caller adding or removing codes changes
		// what every later caller sees.
		if (orgSvcTypCdForSpellline == null) {
			orgSvcTypCdForSpellline = new ArrayList();
			orgSvcTypCdForSpellline.add("1160");
			orgSvcTypCdForSpellline.add("1170");
			orgSvcTypCdForSpellline.add("1180");
		}
		return orgSvcTypCdForSpellline;
	}
	
	/**
	 * 该方法用于设置行业拼线有效的单位
	 * 业务类型
	 */
	public static void setOrgSvcTypCdForSpellline(List orgSvcTypCdForSpellline){
		// Passing null makes the next getter call rebuild the default three codes.
		ProductConstant.orgSvcTypCdForSpellline = orgSvcTypCdForSpellline;
	}
}
