/*
 * Rebuilds the cached query-condition data and then shows the condition page. Three caches are
 * cleared, and the device type and brand lists are loaded back through IMEICacheData. Both lists
 * go on the request as "devicetype" and "brand" before the forward to "queryCondition".
 */
package com.jalnovia.imei.query.action;

import com.jalnovia.imei.cache.IMEICacheData;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/*
 * Description:写入缓存管理,缓存基础数据查询条件内容
 * 
 */
public class RefreshConditionAction extends Action {

	public ActionForward execute(ActionMapping map, ActionForm form, HttpServletRequest req, HttpServletResponse res)  throws Exception {

		// 清空缓存
		IMEICacheData.clearBrand();
        IMEICacheData.clearTrademakeDevicetype();
		IMEICacheData.clearBrandStyles();
		
		List brand = null;
		List trademakeDevicetype = null;
		// A load failure is only printed, and the page still renders with null for any list not
		// loaded. Device types load first, so a brand failure leaves the device types set.
		try {
			trademakeDevicetype = IMEICacheData.getTrademakeDevicetype();
			brand = IMEICacheData.getBrand();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		req.setAttribute("brand", brand);
		req.setAttribute("devicetype", trademakeDevicetype);
		return map.findForward("queryCondition");
	}

}
