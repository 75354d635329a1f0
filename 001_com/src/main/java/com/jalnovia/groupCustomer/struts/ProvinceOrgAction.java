/*
 * Builds the province organization page for one month. It loads the group count per province as a
 * list and turns that list into a map, caching both in the session under month-specific keys. It
 * then emits the map's values in the fixed regional order of GroupConstant.provinceRegionArray.
 */
package com.jalnovia.groupCustomer.struts;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.service.GroupService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * @决定传递到 ProvinceOrg页面中值
 *  
 */

public class ProvinceOrgAction extends Action {
	private Logger logger = Logger.getLogger(ProvinceOrgAction.class);

	public ActionForward execute(ActionMapping Mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		String curDate = request.getParameter("date");
		if (curDate == null) {
			curDate = DateUtil.getCurDate();
		}
		HttpSession session = request.getSession();
		List groupProvinceDatas = (List) session.getAttribute(curDate
				+ "ProvinceOrgDatas");
		Map groupProvinceDatasMap = (Map) session.getAttribute(curDate
				+ "ProvinceOrgDatasMap");

		if (groupProvinceDatas == null) {
			// 各省集团数
			groupProvinceDatas = GroupService.getProvGroupNum(curDate);
			session.setAttribute(curDate + "ProvinceOrgDatas",
					groupProvinceDatas);

		}

		// The map is cached separately from the list, so when only the list is missing, the stored
		// map is reused and not rebuilt from the freshly fetched list.
		if (groupProvinceDatasMap == null) {
			groupProvinceDatasMap = GroupService
					.getProvinceDataMap(groupProvinceDatas);
			session.setAttribute(curDate + "ProvinceOrgDatasMap",
					groupProvinceDatasMap);

		}
		// 按区域顺序排列各省数据
		List sortedList = new ArrayList();
		// Order comes from the array, not the map. Array entries with no map value are skipped,
		// and map entries not named in the array are dropped. For example, an array of five
		// provinces with data for three yields a list of three.
		for (int j = 0; j < GroupConstant.provinceRegionArray.length; j++) {
			if (groupProvinceDatasMap.get(GroupConstant.provinceRegionArray[j]) != null) {
				sortedList.add(groupProvinceDatasMap
						.get(GroupConstant.provinceRegionArray[j]));
			}

		}
		logger.debug("list's length:" + sortedList.size());
		request.setAttribute("provinceOrgDatas", sortedList);
		request.setAttribute("curDate", curDate);

		return Mapping.findForward("provinceOrg");
	}
}
