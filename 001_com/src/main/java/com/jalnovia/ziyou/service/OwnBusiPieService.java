/*
 * Builds pie-chart data: a fixed set of chart attributes plus one slice per row returned by the
 * DAO's pie-view query for the given codes, month and province. All the work happens in the
 * constructor, which sets the attributes, stores the click-handler name and parameter getter
 * names, and then calls initData. Afterwards callers read the attribute map and the slice list.
 * Each slice carries the row's indicator name as its label, its current value, and a javascript:
 * link built by reflection from the row's getters.
 */
package com.jalnovia.ziyou.service;

import com.jalnovia.ziyou.dao.OwnBusiPrefectureDaoImpl;
import com.jalnovia.ziyou.vo.OwnBusiPrefecture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.beanutils.DynaBean;

public class OwnBusiPieService {
	private static String LINK_PRE_FIX = "javascript:";
	/**
	 * TYPE_PROV holds "Month" and TYPE_MONTH holds "Prov". It is the value, not the constant's
	 * name, that forms reflected getter names such as getMonthId.
	 */
	public static String TYPE_PROV = "Month";
	public static String TYPE_MONTH = "Prov";
	/**
	 * Read only by getModelNm and getModelId, which build getter names from it.
	 */
	private String queryType;
	private String methodName;
	private String[] params;

	private HashMap charsMap = new HashMap();
	private List<HashMap<String, Object>> setsList = new ArrayList<HashMap<String, Object>>();
	
	@SuppressWarnings("unchecked")
	public OwnBusiPieService(String queryType, String[] zbCodeList, String provId, String month, String methodName,
			String[] params) throws SecurityException,
			IllegalArgumentException, NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		this.queryType = queryType;
		// 设置图表显示格式
		charsMap.put("formatNumberScale", "0");
		// 显示name
		charsMap.put("shownames", "1");
		// 设置字体
		charsMap.put("baseFont", "宋体");
		charsMap.put("baseFontSize", "12");
		charsMap.put("showvalues", "0");
		charsMap.put("decimals", "2");

		charsMap.put("imageSave", "1");
		charsMap.put("imageSaveURL", "FusionCharts/FusionChartsSave.jsp");

		this.methodName = methodName;
		this.params = params;
		// initData must run after methodName and params are assigned, because it builds each
		// slice's link from them.
		initData( zbCodeList, provId,  month);
	}

	// 从数据库中取数据，生成map
	private void initData( String[] zbCodeList, String provId, String month) throws SecurityException,
			NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {

		OwnBusiPrefectureDaoImpl dao = new OwnBusiPrefectureDaoImpl();

		List<OwnBusiPrefecture> dataList = new ArrayList<OwnBusiPrefecture>();
		// Rows keep the DAO's order, and each becomes exactly one slice; an empty result leaves
		// setsList empty.
		for (DynaBean dynaBean : dao.queryValueaddedZbForPieView(zbCodeList, month, provId)) {
			dataList.add(new OwnBusiPrefecture(dynaBean));
		}
		
		OwnBusiPrefecture obp = null;
		HashMap<String,Object> set = null;
		for (int i = 0; i < dataList.size(); i++) {
			obp = dataList.get(i);
			set = new HashMap<String, Object>();
			set.put("label", obp.getZbNm());
			set.put("value", obp.getCurZbValue());
			// The link is an empty string when no click method name was given.
			set.put("link", getJavascriptLink(obp));
			setsList.add(set);
		}
	}

	private String getModelNm(OwnBusiPrefecture temp) {
		Class c = OwnBusiPrefecture.class;
		Method method;
		try {
			// The getter name is get + queryType + Nm, e.g. getMonthNm for "Month". A failed
			// lookup prints the trace and yields null, and a null getter result becomes the string
			// "null".
			method = c.getMethod("get" + queryType + "Nm");
			return String.valueOf(method.invoke(temp));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private String getModelId(OwnBusiPrefecture temp) {
		Class c = OwnBusiPrefecture.class;
		Method method;
		try {
			method = c.getMethod("get" + queryType + "Id");
			return String.valueOf(method.invoke(temp));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getJavascriptLink(OwnBusiPrefecture temp) {
		// With methodName "loadingLevelThree" and params {"ProvId"}, the result is
		// javascript:loadingLevelThree(<getProvId value>). With params {A, B}, it is
		// javascript:m(<getA value>, <getB value>): values are unquoted and joined by ", ".
		if (methodName == null || "".equals(methodName)) {// 如果未指明点击某一点所触发的JS方法的名称
			return "";
		}
		Class c = OwnBusiPrefecture.class;
		Method method = null;
		StringBuffer sb = new StringBuffer();
		sb.append(LINK_PRE_FIX);
		sb.append(methodName + "(");
		try {
			if (params.length > 0) {// 如果指明了点击某一点所触发的JS方法的参数
				for (int i = 0; i < params.length - 1; i++) {
					method = c.getMethod("get" + params[i]);
					sb.append(String.valueOf(method.invoke(temp)) + ", ");
				}
				method = c.getMethod("get" + params[params.length - 1]);
				sb.append(String.valueOf(method.invoke(temp)));
			}
		} catch (Exception e) {
			// Any exception, including a missing getter or a null params array, is printed, and
			// the link is still closed with whatever arguments were appended so far.
			e.printStackTrace();
		}
		sb.append(")");

		return sb.toString();
	}

	public HashMap getCharsMap() {
		// Returns the live map, so a caller's edits change this instance.
		return charsMap;
	}

	@SuppressWarnings("unchecked")
	public void setCharsMap(HashMap charsMap) {
		// Merges into the defaults instead of replacing them, so keys the caller omits keep their
		// constructor values.
		this.charsMap.putAll(charsMap);
	}

	public List<HashMap<String, Object>> getSetsList() {
		return setsList;
	}

	
}
