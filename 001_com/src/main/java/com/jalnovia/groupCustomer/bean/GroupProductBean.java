/*
 * Holds a product-income row and resolves a product code to the matching income figure inherited
 * from GroupAllInfoBean. The shared static productMap starts as the map returned by
 * GroupService.getProductIDName() and is then filled with 22 fixed code-to-name entries when the
 * class loads. getProduceIncome compares the code against the same 22 codes and calls the matching
 * inherited getter. Empty or unknown codes fall back to "0".
 */
package com.jalnovia.groupCustomer.bean;

import com.jalnovia.groupCustomer.service.GroupService;

import java.util.Map;

/**
 *功能说明：产品收入表
 *
 */
public class GroupProductBean extends GroupAllInfoBean{

	/**
	 * Shared by every instance and filled once at class load; the service must hand back a
	 * non-null map that accepts put, or the static block fails and the class cannot load.
	 */
	public static final Map productMap = GroupService.getProductIDName();
	static {
		// put replaces any name the service already returned for the same code, so these fixed
		// names win.
		productMap.put("1000", "普通VPMN");
		productMap.put("1001", "综合VPMN");
		productMap.put("1009", "帐户绑定的IP直通车");
		productMap.put("2000", "短号短信");
		productMap.put("2002", "小区短信");
		productMap.put("2003", "企业信息机");
		productMap.put("2004", "集团彩信");
		productMap.put("2001", "集团短信");
		productMap.put("2005", "集团E网");
		productMap.put("1005", "移动总机");
		productMap.put("2006", "集团彩铃");
		productMap.put("1004", "移动800");
		productMap.put("1006", "呼叫中心直联");
		productMap.put("1007", "移动会议电话");
		productMap.put("2012", "视频会议");
		productMap.put("2007", "集团通信录");
		productMap.put("2010", "IDC");
		productMap.put("2011", "企业随E行");
		productMap.put("2014", "手机邮箱企业版");
		productMap.put("2015", "BLACKBERRY");
		productMap.put("2013", "企业邮箱");
		productMap.put("2016", "行业应用卡");
	}


	//通过产品编号计算相应产品的收入
	public String getProduceIncome(String produceID){
		// Income is returned as text, so a missing code yields the string "0" rather than null.
		if(produceID == null || "".equals(produceID)){
			return "0";
		}else if("2016".equals(produceID)){
			// Each branch returns the inherited getter for that code, e.g. "2016" gives
			// getCardInfoIncm().
			return getCardInfoIncm();
		}else if("2013".equals(produceID)){
			return getMailInfoIncm();
		}else if("2015".equals(produceID)){
			return getBlackBerryInfoIncm();
		}else if("2014".equals(produceID)){
			return getMobileMailInfoIncm();
		}else if("2011".equals(produceID)){
			return getEInfoIncm();
		}else if("2010".equals(produceID)){
			return getIdcInfoIncm();
		}else if("2007".equals(produceID)){
			return getOrgAddrInfoIncm();
		}else if("2012".equals(produceID)){
			return getVideoInfoIncm();
		}else if("1007".equals(produceID)){
			return getMeetingInfoIncm();
		}else if("1006".equals(produceID)){
			return getCallcenterInfoIncm();
		}else if("1004".equals(produceID)){
			return getMobile800InfoIncm();
		}else if("2006".equals(produceID)){
			return getOrgRingInfoIncm();
		}else if("1005".equals(produceID)){
			return getMobileWholeInfoIncm();
		}else if("2005".equals(produceID)){
			return getOrgEInfoIncm();
		}else if("2001".equals(produceID)){
			return getOrgSmsInfoIncm();
		}else if("2004".equals(produceID)){
			return getOrgMmsInfoIncm();
		}else if("2003".equals(produceID)){
			return getInfoInfoIncm();
		}else if("2002".equals(produceID)){
			return getAreaSmsInfoIncm();
		}else if("2000".equals(produceID)){
			return getShortSmsInfoIncm();
		}else if("1009".equals(produceID)){
			return getIpInfoIncm();
		}else if("1001".equals(produceID)){
			return getIntegVpmnInfoIncm();
		}else if("1000".equals(produceID)){
			return getNormalVpmnInfoIncm();
		}
		// A code with no branch, such as "9999", also gives "0", so callers cannot tell an unknown
		// product from one with zero income.
		return "0";
	}
}
