/*
 * Builds multi-series chart data for a list of indicator codes along one axis, months or
 * provinces, chosen by queryType. The constructor fills default chart attributes, stores the
 * click-handler name and parameter getter names, then runs initData. initData picks the DAO query
 * by reflection, calls it once per code and aligns every code's rows to the first code's keys.
 * Results are read through getCharsMap, getCategoriesMap and getDataSetsList, which hold the
 * category labels and one data set per code in code order.
 */
package com.jalnovia.ziyou.service;

import com.jalnovia.ziyou.dao.OwnBusiPrefectureDaoImpl;
import com.jalnovia.ziyou.vo.OwnBusiPrefecture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.DynaBean;

public class OwnBusiService {
	private static String LINK_PRE_FIX = "javascript:";
	public static String TYPE_PROV = "Month";
	public static String TYPE_MONTH = "Prov";
	private String queryType;
	private String methodName;
	private String[] params;

	private HashMap charsMap = new HashMap();
	private HashMap<String, Object> categoriesMap = new HashMap<String, Object>();
	private List<HashMap<String, Object>> dataSetsList = new ArrayList<HashMap<String, Object>>();

	@SuppressWarnings( { "unchecked" })
	public OwnBusiService(String queryType, String[] zbCodeList, String para,
			String methodName, String[] params) throws SecurityException,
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

		// initData needs queryType, methodName and params already set. The first picks the DAO
		// method and the id and name getters; the other two build the point links.
		initData( zbCodeList, para);
	}

	private void initData( String[] zbCodeList, String para)
			throws SecurityException, NoSuchMethodException,
			IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {

		OwnBusiPrefectureDaoImpl dao = new OwnBusiPrefectureDaoImpl();
		Class c = OwnBusiPrefectureDaoImpl.class;

		// 按查询类型调用对应的DAO查询方法
		Method method = c
				.getMethod("queryValueaddedZbOf" + queryType, String.class, String.class);

		
		
		int numOfzbs = zbCodeList.length;
		
		List<DynaBean> list;
		HashMap<String, OwnBusiPrefecture> map;
		List<HashMap<String, OwnBusiPrefecture>> dataList =  new ArrayList<HashMap<String, OwnBusiPrefecture>>();
		
		for (int i = 0; i < numOfzbs; i++) {
			// Each call takes one code plus para, which is a province id or a month depending on
			// the query type.
			list = (List<DynaBean>) method.invoke(dao, zbCodeList[i], para);
			// LinkedHashMap keeps the DAO's row order for the category axis. A repeated id
			// replaces the earlier row but keeps its original position, and a failed id lookup
			// stores the row under a null key.
			map = new LinkedHashMap<String, OwnBusiPrefecture>();
			
			OwnBusiPrefecture temp;
			for (DynaBean dynaBean : list) {
				temp = new OwnBusiPrefecture(dynaBean);
				map.put(getModelId(temp), temp);
			}
			
			dataList.add(map);
		}
		
		// 生成图表数据
		List<String> categoryList = new ArrayList<String>();
		
		// There is one set list per code, filled in category order, so index k in every list
		// matches category k.
		List<List<HashMap<String, String>>> setsList = new ArrayList<List<HashMap<String, String>>>();
		for (int i = 0; i < zbCodeList.length; i++) {
			setsList.add(new ArrayList<HashMap<String, String>>());
		}
		
		HashMap<String,String> set = null;
		// Prov以地市为横轴
		// Month以月份为横轴
		Set<String> keySet = dataList.get(0).keySet();
		// Categories follow the first code's rows in query order (months in date order).
		// zbCodeList must be non-empty. A code with no row for a key gets an empty set for it.
		for (String keys : keySet) {
			categoryList.add(getModelNm(dataList.get(0).get(keys)));
			for (int i=0; i< zbCodeList.length; i++) {
				set = new HashMap<String, String>();
				// For example, with codes A and B, if A has months 01 and 02 and B has only 02,
				// the categories are 01 and 02 and B's list is [{}, {value, link}].
				OwnBusiPrefecture row = dataList.get(i).get(keys);
				if (row != null) {
					set.put("value", row.getCurZbValue());
					set.put("link", getJavascriptLink(row));
				}
				setsList.get(i).add(set);
			}
		}
		// The series name comes from the code's first row. A code with no rows, or without a
		// name row, gets no seriesName.
		for (int i=0;i<zbCodeList.length;i++) {
			HashMap<String, Object> dataSet = new HashMap<String, Object>();
			// Checking isEmpty first avoids a NoSuchElementException from next() on a code with no
			// rows.
			OwnBusiPrefecture first = dataList.get(i).isEmpty() ? null : dataList.get(i)
					.values().iterator().next();
			if (first != null && first.getZbNm() != null) {
				dataSet.put("seriesName", first.getZbNm().trim());
			}
			dataSet.put("showValues", "0");
			dataSet.put("setList", setsList.get(i));
			
			dataSetsList.add(dataSet);
		}
		// Set once, after the loop, with the full label list; an empty first code leaves the list
		// empty.
		categoriesMap.put("categoryList", categoryList);

	}

	private String getModelNm(OwnBusiPrefecture temp) {
		Class c = OwnBusiPrefecture.class;
		Method method;
		try {
			// Resolves get + queryType + Nm, e.g. getProvNm for "Prov". A failure prints the trace
			// and returns null as the label.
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
			// This value is the alignment key across codes, so rows for the same month or province
			// must return equal ids, compared as strings, in every code's result.
			method = c.getMethod("get" + queryType + "Id");
			return String.valueOf(method.invoke(temp));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getJavascriptLink(OwnBusiPrefecture temp) {
		// The Step3 calls in FetionService pass null here, so their points get empty links and
		// params is never read.
		if (methodName == null || "".equals(methodName)) {// 如果未指明点击某一点所触发的JS方法的名称
			return "";
		}
		Class c = OwnBusiPrefecture.class;
		Method method = null;
		StringBuffer sb = new StringBuffer();
		sb.append(LINK_PRE_FIX);
		sb.append(methodName + "(");
		try {
			// For example, params {"Month"} yields javascript:loadingLevelTwo(<getMonth value>),
			// with values inserted unquoted and joined by ", ".
			if (params.length > 0) {// 如果指明了点击某一点所触发的JS方法的参数
				for (int i = 0; i < params.length - 1; i++) {
					method = c.getMethod("get" + params[i]);
					sb.append(String.valueOf(method.invoke(temp)) + ", ");
				}
				method = c.getMethod("get" + params[params.length - 1]);
				sb.append(String.valueOf(method.invoke(temp)));
			}
		} catch (Exception e) {
			// A missing getter or a null params array is printed, and the link still gets its
			// closing parenthesis after the arguments appended so far.
			e.printStackTrace();
		}
		sb.append(")");

		return sb.toString();
	}

	public HashMap getCharsMap() {
		return charsMap;
	}

	@SuppressWarnings("unchecked")
	public void setCharsMap(HashMap charsMap) {
		// Merges into the existing attributes rather than replacing them, so the defaults survive
		// unless overridden.
		this.charsMap.putAll(charsMap);
	}

	public HashMap<String, Object> getCategoriesMap() {
		// Holds only "categoryList", the label list built in initData.
		return categoriesMap;
	}

	public void setCategoriesMap(HashMap<String, Object> categoriesMap) {
		this.categoriesMap.putAll(categoriesMap);
	}

	public List<HashMap<String, Object>> getDataSetsList() {
		// Holds one map per code, in zbCodeList order, with seriesName when found, showValues "0",
		// and setList.
		return dataSetsList;
	}

}
