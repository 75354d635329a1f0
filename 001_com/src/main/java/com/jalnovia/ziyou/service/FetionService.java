/*
 * Builds chart XML documents for four groups of indicator codes, each at three drill-down levels.
 * Every method constructs an OwnBusiService, which queries and shapes its data during
 * construction. The method then passes that object's chart attributes, category list and data sets
 * to XmlUtil.createDocumentWithLink. Step1 charts the national id by month, with points linking to
 * loadingLevelTwo(month). Step2 charts one month by province, with points linking to
 * loadingLevelThree(provId). Step3 charts one province by month with no point links, and checked
 * reflection failures are rethrown as IllegalStateException.
 */
package com.jalnovia.ziyou.service;

import com.jalnovia.ziyou.ZiYouConstant;
import com.belvavo.db.utils.XmlUtil;

import org.dom4j.Document;

public class FetionService {

	/* 自由业务收入用户总计 */
	public Document general1Step1() {
		OwnBusiService obs = null;
		try {
			// TYPE_PROV holds "Month", so OwnBusiService calls the DAO's queryValueaddedZbOfMonth
			// with each code and the national id. The categories are months, and params {"Month"}
			// makes each point's link javascript:loadingLevelTwo(<getMonth value>).
			obs = new OwnBusiService(OwnBusiPieService.TYPE_PROV, new String[] {
					ZiYouConstant.ZB_CODE_FETION_USER_NUM,
					ZiYouConstant.ZB_CODE_FETION_USER_NUM_ACTIVE,
			}, ZiYouConstant.CMCC_PROV_ID_NATIONAL, "loadingLevelTwo",
					new String[] { "Month" });
		} catch (Exception e) {
			// Wrapping keeps the method free of checked exceptions, and it means obs is never null
			// when the return line runs. A DAO lacking the reflected queryValueaddedZbOf method is
			// reported through this path.
			throw new IllegalStateException(e);
		}
		// The three collections are the OwnBusiService fields already filled during construction,
		// so no further call is needed before reading them.
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}

	public Document general1Step2(String month) {
		OwnBusiService obs = null;
		try {
			// TYPE_MONTH holds "Prov", so the DAO's queryValueaddedZbOfProv is called with each
			// code and the month. The categories become provinces, and each link is
			// javascript:loadingLevelThree(<getProvId value>).
			obs = new OwnBusiService(OwnBusiPieService.TYPE_MONTH,
					new String[] {
					ZiYouConstant.ZB_CODE_FETION_USER_NUM,
					ZiYouConstant.ZB_CODE_FETION_USER_NUM_ACTIVE, }, month,
					"loadingLevelThree", new String[] { "ProvId" });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}
	
	public Document general1Step3(String provId) {
		OwnBusiService obs = null;
		try {
			// Uses the same query type as step one but for the given province. With a null method
			// name, getJavascriptLink returns an empty string before it reads params, so the null
			// params array is never touched and no point carries a link.
			obs = new OwnBusiService(OwnBusiService.TYPE_PROV, new String[] {
					ZiYouConstant.ZB_CODE_FETION_USER_NUM,
					ZiYouConstant.ZB_CODE_FETION_USER_NUM_ACTIVE,
			}, provId, null, null);		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}
	
	
	/* 自由业务收入 */
	public Document general2Step1() {
		OwnBusiService obs = null;
		try {
			// A single code gives a single data set. If the DAO returns no rows for it, no
			// categories are produced and the set has no seriesName.
			obs = new OwnBusiService(OwnBusiPieService.TYPE_PROV, new String[] {
					ZiYouConstant.ZB_CODE_FETION_INCOME,
			}, ZiYouConstant.CMCC_PROV_ID_NATIONAL, "loadingLevelTwo",
					new String[] { "Month" });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}

	public Document general2Step2(String month) {
		OwnBusiService obs = null;
		try {
			// The month string is passed unchanged as the second argument of the DAO query, once
			// per code.
			obs = new OwnBusiService(OwnBusiPieService.TYPE_MONTH,
					new String[] {
					ZiYouConstant.ZB_CODE_FETION_INCOME,}, month,
					"loadingLevelThree", new String[] { "ProvId" });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}
	
	public Document general2Step3(String provId) {
		OwnBusiService obs = null;
		try {
			obs = new OwnBusiService(OwnBusiService.TYPE_PROV, new String[] {
					ZiYouConstant.ZB_CODE_FETION_INCOME,
			}, provId, null, null);		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}
	
	
	
	
	/* 短信、IVR呼叫及通话时长 */
	public Document general3Step1() {
		OwnBusiService obs = null;
		try {
			// Three codes yield three data sets in this order, and the categories follow the
			// months of the first code. The other two sets get an empty entry for any month the
			// first code lacks, and months that only they have are dropped.
			obs = new OwnBusiService(OwnBusiPieService.TYPE_PROV, new String[] {
					ZiYouConstant.ZB_CODE_FETION_SMS,		    
					ZiYouConstant.ZB_CODE_FETION_IVR_CALL,
					ZiYouConstant.ZB_CODE_FETION_CALL_TIME,
			}, ZiYouConstant.CMCC_PROV_ID_NATIONAL, "loadingLevelTwo",
					new String[] { "Month" });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}

	public Document general3Step2(String month) {
		OwnBusiService obs = null;
		try {
			obs = new OwnBusiService(OwnBusiPieService.TYPE_MONTH,
					new String[] {
							ZiYouConstant.ZB_CODE_FETION_SMS,		    
							ZiYouConstant.ZB_CODE_FETION_IVR_CALL,
							ZiYouConstant.ZB_CODE_FETION_CALL_TIME, }, month,
					"loadingLevelThree", new String[] { "ProvId" });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}
	
	public Document general3Step3(String provId) {
		OwnBusiService obs = null;
		try {
			obs = new OwnBusiService(OwnBusiService.TYPE_PROV, new String[] {
					ZiYouConstant.ZB_CODE_FETION_SMS,		    
					ZiYouConstant.ZB_CODE_FETION_IVR_CALL,
					ZiYouConstant.ZB_CODE_FETION_CALL_TIME,
			}, provId, null, null);		} catch (Exception e) {
			throw new IllegalStateException(e);
		}

		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}
	
	
	
	/* 自由业务使用量 */
	public Document general4Step1() {
		OwnBusiService obs = null;
		try {
			// Links are built from each code's own row, so points of either series for the same
			// month call loadingLevelTwo with that row's month value.
			obs = new OwnBusiService(OwnBusiPieService.TYPE_PROV, new String[] {
					ZiYouConstant.ZB_CODE_FETION_ONLINE,
					ZiYouConstant.ZB_CODE_FETION_LOGIN,
			}, ZiYouConstant.CMCC_PROV_ID_NATIONAL, "loadingLevelTwo",
					new String[] { "Month" });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}

	public Document general4Step2(String month) {
		OwnBusiService obs = null;
		try {
			obs = new OwnBusiService(OwnBusiPieService.TYPE_MONTH,
					new String[] {
							ZiYouConstant.ZB_CODE_FETION_ONLINE,
							ZiYouConstant.ZB_CODE_FETION_LOGIN,
					}, month,
					"loadingLevelThree", new String[] { "ProvId" });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}
	
	public Document general4Step3(String provId) {
		OwnBusiService obs = null;
		try {
			obs = new OwnBusiService(OwnBusiService.TYPE_PROV, new String[] {
					ZiYouConstant.ZB_CODE_FETION_ONLINE,
					ZiYouConstant.ZB_CODE_FETION_LOGIN,
			}, provId, null, null);		} catch (Exception e) {
			throw new IllegalStateException(e);
		}

		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs
				.getCategoriesMap(), obs.getDataSetsList());
	}

}
