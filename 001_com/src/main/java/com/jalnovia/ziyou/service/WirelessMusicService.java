/*
 * Builds dom4j chart documents for wireless music indicators. Most public methods come in pairs. A
 * trend method builds an OwnBusiService with TYPE_PROV, a province id and the "Month" parameter. A
 * single-month method uses TYPE_MONTH, a month string and "ProvId". Both hand the service's chart
 * map, categories map and dataset list to XmlUtil.createDocumentWithLink. publicPieForAnalyze
 * works the same way through OwnBusiPieService and XmlUtil.createPieDocument. createMap queries
 * the DAO directly, groups rows by date or province name, builds series with random colours from
 * getRanColor, and writes the result under the web root.
 */
package com.jalnovia.ziyou.service;

import com.jalnovia.util.DateUtil;
import com.jalnovia.ziyou.ZiYouConstant;
import com.jalnovia.ziyou.dao.OwnBusiPrefectureDaoImpl;
import com.jalnovia.ziyou.vo.OwnBusiPrefecture;
import com.belvavo.db.utils.XmlUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.DynaBean;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;

/**
 * 无线音乐
 */
public class WirelessMusicService {
	//声明数据实例
	private OwnBusiPrefectureDaoImpl dao = null;
	
	public WirelessMusicService() {
		// The DAO is created once per instance. Among the shown methods only createMap reads it;
		// the other builders get their data through OwnBusiService or OwnBusiPieService.
		dao = new OwnBusiPrefectureDaoImpl();
	}
	
	
	/**
	 * 客户经理分析构造饼图的xml
	 * @param zbCodeList  指标编码列表
	 * @param provId      省份编码
	 * @param month       月份
	 * @return
	 */
	public Document publicPieForAnalyze(String[] zbCodeList, String provId,String month) {
		OwnBusiPieService obps = null;
		try {
			// Nulls go in the first and last two constructor positions, so the indicator codes,
			// province id and month are the only values supplied.
			obps = new OwnBusiPieService(null, zbCodeList, provId, month, null, null);
		} catch (Exception e) {
			// A checked failure in the constructor is rethrown unchecked. Callers need no throws
			// clause, and obs is never null on the return line.
			throw new RuntimeException(e);
		}
		// The pie document is built from the chart attributes and sets list only; no categories
		// map is passed, unlike the line and column builders.
		return XmlUtil.createPieDocument(obps.getCharsMap(), obps.getSetsList());
	}
	
	/**
	 * 获取 ||会员客户经理|| 蓝领/白领 12月趋势图[省公司工作空间]
	 * @param provId
	 * @return
	 */
	public Document wapMemeberAccNumForProvs12Month(String provId) {
		OwnBusiService obs = null;
        try {
        	// TYPE_PROV is paired with provId, "loadingLevelTwo" and the "Month" parameter name;
        	// the two WAP account codes are passed senior first, then junior.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_PROV,
                    new String[] { 
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_WAP_SENIOR_ACC_NUM,
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_WAP_JUNIOR_ACC_NUM},
                    provId, "loadingLevelTwo",new String[]{"Month"});
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		// The argument order for createDocumentWithLink is chart attributes, then categories, then
		// datasets. createMap uses the same call shape with maps it builds itself.
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
	}
	
	/**
	 * 蓝领/白领 	单月各省[市县]报表[省公司工作空间]
	 * @param mon [月份]
	 * @return
	 */
	public Document wapMemeberAccNumForProvsOneMonth(String mon) {
		OwnBusiService obs = null;
        try {
        	// Same two codes as the trend above, but TYPE_MONTH is keyed by mon with
        	// "loadingLevelThree" and "ProvId". Every OneMonth method in this class follows this
        	// pattern.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_MONTH,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_WAP_SENIOR_ACC_NUM,
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_WAP_JUNIOR_ACC_NUM},
                    		mon, "loadingLevelThree",new String[]{"ProvId"});
        } catch (Exception e) {
            // As in every builder here, the exception is wrapped rather than logged, so a failed
            // query surfaces to the caller as a RuntimeException.
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
	}
	
	/**
	 * 新用户开通数 12月趋势图[省公司工作空间]
	 * @param provId
	 * @return
	 */
	public Document wapAccNumForProvs12Month(String provId) {
		OwnBusiService obs = null;
        try {
        	// One indicator code only; apart from the array length, the call matches the two-code
        	// trend builders.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_PROV,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_WAP_ACC_NUM },
                    		provId, "loadingLevelTwo",new String[]{"Month"});
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
	}
	
	/**
	 * 新用户开通数 	单月各省[市县]报表[省公司工作空间]
	 * @param mon [月份]
	 * @return
	 */
	public Document wapAccNumForProvsOneMonth(String mon) {
		OwnBusiService obs = null;
        try {
        	// Single-month counterpart of the new-account trend, with the same single code.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_MONTH,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_WAP_ACC_NUM },
                    		mon, "loadingLevelThree",new String[]{"ProvId"});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
	}
	
	/**
	 * 全曲分成收入	 12月趋势图[省公司工作空间]
	 * @param provId
	 * @return
	 */
	public Document fullsongIncomeForProvs12Month(String provId) {
		OwnBusiService obs = null;
        try {
        	// The province income code drives this trend; a different code array is the only
        	// difference from the neighbouring builders.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_PROV,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_PROV_INCOME},
                    		provId, "loadingLevelTwo",new String[]{"Month"});
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
	}
	
	/**
	 * 全曲分成收入   单月各省[市县]报表[省公司工作空间]
	 * @param mon [月份]
	 * @return
	 */
	public Document fullsongIncomeForProvsOneMonth(String mon) {
		OwnBusiService obs = null;
        try {
        	// Single-month view of the same income code, keyed by mon.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_MONTH,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_PROV_INCOME},
                    		mon, "loadingLevelThree",new String[]{"ProvId"});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
	}
	
	/**
	 * 全曲下载	 单月各省[市县]报表 [省公司工作空间]
	 * @return
	 */
    public Document createFullsongDlForProvsOneMonth(String mon) {
    	OwnBusiService obs = null;
        try {
        	// Full-song downloads for one month. The create prefix does not change the pattern:
        	// TYPE_MONTH, mon, "loadingLevelThree", "ProvId".
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_MONTH,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_FULLSONG},
                    		mon, "loadingLevelThree",new String[]{"ProvId"});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }
	
	/**
	 * 全曲下载	 12月趋势图 [省公司工作空间]
	 * @return
	 */
    public Document createFullsongDlForProvs12Month(String provId) {
        OwnBusiService obs = null;
        try {
        	// Trend counterpart of the full-song download report, keyed by provId.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_PROV,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_FULLSONG},
                    		provId, "loadingLevelTwo",new String[]{"Month"});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }
	
    /**
	 * 俱乐部用户数   单月各省[市县]报表[省公司工作空间]
	 * @param request
	 * @return
	 */
    public Document createClubUsersInfoForProvsOneMonth(HttpServletRequest request,String mon) {
    	OwnBusiService obs = null;
        try {
        	// Codes go in array order: junior members before senior. That is the reverse of the
        	// senior-then-junior order used by the WAP account builders.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_MONTH,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_JUNIORMEMBERS,
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_SENIORMEMBERS},
                    		mon, "loadingLevelThree",new String[]{"ProvId"});
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }
    
    /**
	 * 俱乐部用户数       12月趋势图[省公司工作空间]
	 * @param request
	 * @return
	 */
    public Document createClubUsersInfoForProv12Month(HttpServletRequest request,String provId) {
    	OwnBusiService obs = null;
        try {
        	// Same junior-then-senior code order as the single-month club report, keyed by provId
        	// with the "Month" parameter.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_PROV,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_JUNIORMEMBERS,
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_SENIORMEMBERS},
                    		provId, "loadingLevelTwo",new String[]{"Month"});
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }
    
    
    /**
	 * 无线音乐使用用户数     单月各省[市县]报表[省公司工作空间]
	 * @param request
	 * @return
	 */
    public Document createUsersInfoForProvsOneMonth(HttpServletRequest request,String mon) {
    	OwnBusiService obs = null;
        try {
        	// Two codes, all users then charging users, for one month.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_MONTH,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_USERS,
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_CHARGEUSERS},
                    		mon, "loadingLevelThree",new String[]{"ProvId"});
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }
    
    /**
	 * 无线音乐使用用户数     12月趋势图[省公司工作空间]
	 * @param request
	 * @return
	 */
    public Document createUsersInfoForProv12Month(HttpServletRequest request,String provId) {
    	OwnBusiService obs = null;
        try {
        	// Trend version of the user counts, keyed by provId.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_PROV,
                    new String[] {
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_USERS,
                    		ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_NUM_CHARGEUSERS},
                    		provId, "loadingLevelTwo",new String[]{"Month"});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }
    
    /**
     *  无线音乐下载   单月各省[市县]报表 [省公司工作空间] 
    */
	public Document createDLInfoForProvsOneMonth(HttpServletRequest request,String mon) {
		OwnBusiService obs = null;
        try {
        	// Three download codes are passed, colour ring, vibrate ring and full song, in that
        	// order.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_MONTH,
                    new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_COLORRING,
                    			   ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_VIBRATERING,
                                   ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_FULLSONG},
                                   				mon, "loadingLevelThree",new String[]{"ProvId"});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
	}
	
	/**
     *  无线音乐下载趋势图   12月趋势图 [省公司工作空间] 
    */
	public Document createDLInfoForProv12Month(HttpServletRequest request, String provId) {
		OwnBusiService obs = null;
        try {
        	// Trend version with the same three download codes in the same order.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_PROV,
                    new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_COLORRING,
                    			   ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_VIBRATERING,
                    			   ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_FULLSONG},
                                   provId, "loadingLevelTwo",new String[]{"Month"});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
	}
	
	/**
     *  无线音乐信息费收入趋势图   12月趋势图 [省公司工作空间] 
    */
	public Document createColumnForProv12Month(HttpServletRequest request,String mon,String provId) {
		OwnBusiService obs = null;
        try {
        	// The general wireless music code is passed with TYPE_PROV and provId; the month
        	// argument is not part of this constructor call.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_PROV,
                    new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC},
                     provId, "loadingLevelTwo",new String[]{"Month"});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
	}
	
	/**
     *  无线音乐信息费收入   单月各省[市县]报表 [省公司工作空间]
    */
	public Document createColumnForProvOneMonth(HttpServletRequest request,String mon) {
		OwnBusiService obs = null;
        try {
        	// Single-month counterpart using the same general code.
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_MONTH,
                    new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC}, 
                    			   mon, "loadingLevelThree",new String[]{"ProvId"});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
	}
	

	
	
	/*************************************************汇聚新模块构造xml程序*****************************************************************/
    /**
     * 同环比趋势图展示
     * @param request
     * @param startDt
     * @param endDt
     * @param zbMap Key为指标编码；Value为指标名称
     * @param provId
     * @param caption
     * @param xFlag :标识X轴
     * 								0 代表X轴为时间;
     * 								1 代表X轴为省份;
     * 								2 代表X轴为省份时，并且计算同环比;
     * @param jsMethod 指标下钻时，需要连接到的Js方法名称
     * @return
     */
    public Document createMap(HttpServletRequest request, String startDt, String endDt, SortedMap<String, String> zbMap,
			String provId,String caption,int xFlag,String jsMethod) {
		// 指标编码
		List<String> zbCodeList = new ArrayList<String>();

		// SortedMap keys iterate in ascending order, so zbCodeList, and with it the dataset order,
		// follows the sorted codes rather than the caller's insertion order. For example, keys B
		// then A give the list [A, B].
		Iterator<String> iterator = zbMap.keySet().iterator();
		while (iterator.hasNext()) {
			zbCodeList.add(iterator.next());
		}

		// 构造数据说明
		HashMap mapColumn = new HashMap();
		// Chart-level attributes become the first map passed to createDocumentWithLink. The
		// caption is the only value taken from the caller.
		mapColumn.put("formatNumberScale", "0");
		mapColumn.put("shownames", "1");
		mapColumn.put("baseFont", "宋体");
		mapColumn.put("caption", caption);
		mapColumn.put("baseFontSize", "12");
		mapColumn.put("showvalues", "0");
		mapColumn.put("decimals", "2");
		mapColumn.put("imageSave", "1");
		mapColumn.put("imageSaveURL", "FusionCharts/FusionChartsSave.jsp");

		// The national province id is replaced by the fixed id "31" before it is parsed to an int
		// for the query. A null or non-numeric provId makes Integer.parseInt throw
		// NumberFormatException.
		if (ZiYouConstant.CMCC_PROV_ID_NATIONAL.equals(provId)) {
			provId = "31";
		}
		
		// 指标编码拼装关联数据源
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < zbCodeList.size(); i++) {
			// Each code is wrapped in single quotes, with any embedded quote doubled, and entries
			// are joined with commas. Codes A and B'C become 'A','B''C'. An empty map yields an
			// empty string.
			sb.append("'").append(String.valueOf(zbCodeList.get(i)).replace("'", "''")).append("'");
			
			if (i != zbCodeList.size() - 1) {
				sb.append(",");
			}
		}
		
		// 获取数据
		List<DynaBean> list = dao.queryValueaddedZbValue(startDt, endDt,
				Integer.parseInt(provId), sb.toString());
		// 构造数据
		HashMap<String, List<OwnBusiPrefecture>> resultHashMap = new LinkedHashMap<String, List<OwnBusiPrefecture>>();
		// Rows are grouped in a LinkedHashMap, so groups keep the order in which the query first
		// returns each key. Each group holds the rows for one x-axis point.
		for (DynaBean dynaBean : list) {
			String key = new String();
			OwnBusiPrefecture temp = new OwnBusiPrefecture(dynaBean);
			// xFlag 0 keys rows by record date, and xFlag 1 or 2 by province name. Any other value
			// leaves the key empty, so every row falls into one group.
			if (xFlag == 0) {
				key = temp.getDatRcdDt();
			}
			else if (xFlag == 1 || xFlag == 2){
				key = temp.getProvNm();
			}
			
			// The first row for a key creates its list; later rows with the same key are appended
			// to it.
			List<OwnBusiPrefecture> list2 = resultHashMap.get(key);
			if (list2 == null) {
				list2 = new ArrayList<OwnBusiPrefecture>();
				resultHashMap.put(key, list2);
			}
			list2.add(temp);
			resultHashMap.put(key, list2);
		}

		// 构建报表数据
		List<HashMap<String, Object>> dataSetsList = null;
		// 是否有数据
		if (!resultHashMap.isEmpty()) {
			// Categories come in query order: dates, or provinces by id.
			List<String> categoryList = new ArrayList<String>();
			
			Set<String> keySet = resultHashMap.keySet();
			Object[] keyArray = keySet.toArray();
			// The keys are copied into a list so categories can be read by index j in the loops
			// below.
			for (int i = 0; i < keyArray.length; i++) {
				String xAxis = (String) keyArray[i];
				categoryList.add(xAxis);
			}
			
			// 每个指标编码对应结果集
			dataSetsList = new ArrayList<HashMap<String, Object>>();

			// One pass is made per indicator, in zbCodeList order. Within a group, the row at
			// index i is read as indicator i. Each group must therefore hold at least
			// zbCodeList.size() rows, ordered like the sorted codes. Otherwise get(i) throws
			// IndexOutOfBoundsException.
			for (int i = 0; i < zbCodeList.size(); i++) {
				List<HashMap<String, String>> subResult = new ArrayList<HashMap<String, String>>();
				
				// 同比值的设置:
				List<HashMap<String, String>> subResult2 = new ArrayList<HashMap<String,String>>();
				
				// 上月末日期
				String serialName2 = new String();
				// When xFlag is 2, serialName is overwritten for each category and ends as the
				// record date of the last category. For other flags it is replaced by the
				// indicator name after the loop.
				String serialName = new String();
				
				for (int j = 0; j < categoryList.size(); j++) {
					
					//确定同比日期
					if(xFlag == 2){
						// The record date must be in yyyy-MM-dd form, the pattern passed to
						// DateUtil.StringToDate below.
						String date = resultHashMap.get(categoryList.get(j)).get(i).getDatRcdDt();
						serialName = date;
						
						//当X轴为省份并且计算省份的同比(XFlag = 2 时)
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(DateUtil.StringToDate(date, "yyyy-MM-dd"));
						// Setting day 1 and then stepping back one day gives the last day of the
						// previous month, whatever that month's length. A January date becomes the
						// last day of December a year earlier.
						calendar.set(Calendar.DAY_OF_MONTH, 1);
						calendar.add(Calendar.DAY_OF_MONTH, -1);
						date = DateUtil.dateFormat(calendar.getTime(), "yyyy-MM-dd");
						// Like serialName, serialName2 ends as the value for the last category. It
						// names the whole comparison series.
						serialName2 = date;
						String jsStr = new String();
						// The comparison point's link carries the previous month-end date rather
						// than the row's own record date.
						jsStr = new StringBuilder("javascript:").append(jsMethod).append("(").append(resultHashMap.get(categoryList.get(j)).get(i).getProvId())
																  .append(",'").append(date).append("'")
																  .append(")").toString();
						HashMap<String, String> map2 = new HashMap<String, String>();
						//获取同比值
						map2.put("value", resultHashMap.get(categoryList.get(j)).get(i).getPreZbValue());
						// The link string is always built, but it is attached only when jsMethod
						// is non-null and non-empty. Without a method name, the points have no
						// drill-down link.
						if (null != jsMethod && !"".equals(jsMethod)) {   //能够下钻分析
							map2.put("link", jsStr);
						}
						subResult2.add(map2);
					}
					
					HashMap<String, String> map = new HashMap<String, String>();
					// Each category contributes exactly one point per indicator, so every set list
					// has categoryList.size() entries in category order.
					map.put("value", resultHashMap.get(categoryList.get(j)).get(i).getCurZbValue());
					
					String jsStr = new String();
					// The link has the form javascript:method(provId,'date'). The date is inserted
					// in single quotes.
					jsStr = new StringBuilder("javascript:").append(jsMethod).append("(").append(resultHashMap.get(categoryList.get(j)).get(i).getProvId())
															  .append(",'").append(resultHashMap.get(categoryList.get(j)).get(i).getDatRcdDt()).append("'")
															  .append(")").toString();
					
					if (null != jsMethod && !"".equals(jsMethod)) {   //能够下钻分析
						map.put("link", jsStr);
					}
					subResult.add(map);
				}
				// With xFlag 2, the comparison dataset is appended before the current one, so each
				// indicator yields two datasets. Two indicators give four, in the order prior A,
				// current A, prior B, current B.
				if(xFlag == 2){
					HashMap<String, Object> dataSet2 = new HashMap<String, Object>();
					dataSet2.put("seriesName", serialName2);
					dataSet2.put("color", getRanColor());  //这个方法是获得一个随机颜色的字符串
					dataSet2.put("showValues", "0");
					dataSet2.put("setList", subResult2);
					dataSetsList.add(dataSet2);
				} else {
					// For any flag other than 2, the series is named by the indicator's name from
					// zbMap.
					serialName = zbMap.get(zbCodeList.get(i));
				}
				HashMap<String, Object> dataSet = new HashMap<String, Object>();
				dataSet.put("seriesName", serialName);
				// Colours are drawn afresh on every call, so a series can change colour between
				// requests, and two series can even receive the same colour.
				dataSet.put("color", getRanColor());  //这个方法是获得一个随机颜色的字符串
				dataSet.put("showValues", "0");
				dataSet.put("setList", subResult);
				dataSetsList.add(dataSet);
			}
		
			HashMap<String, Object> categoriesMap = new HashMap<String, Object>();
			// The x-axis labels go under the "categoryList" key, the form createDocumentWithLink
			// receives here.
			categoriesMap.put("categoryList", categoryList);
			
			Document dom = XmlUtil.createDocumentWithLink(mapColumn, categoriesMap, dataSetsList);
			// The document is also written to data/BillLine.xml under the application's real root
			// path. Every call uses this same path, whatever chart it builds.
			XmlUtil.writeDocument(dom, new StringBuilder(String.valueOf(request.getRealPath("/"))).append("/data/BillLine.xml").toString());
			return dom;
		}
		// With no rows, the caller gets a new empty dom4j Document without a root element, and
		// nothing is written to disk.
		return DocumentHelper.createDocument();
	} 
    
    
    /**
     *  得到一个颜色随机数。
     */
      public String getRanColor(){
        char[] base = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        // A new Random is created on each call rather than shared across calls.
        Random ran = new Random();
        StringBuffer strBuf = new StringBuffer();
        // Six draws from the sixteen hex digits give a string such as 3FA90C, one of 16^6 =
        // 16,777,216 values. No leading # is added.
        for ( int i = 0; i < 6; i++ ){
          int tmpIndex = ran.nextInt(base.length);
          strBuf.append(base[tmpIndex]);
        }
        return strBuf.toString();
      }
    
    // 【无线音乐进账分析】	 12月趋势图 [省公司工作空间] 
    public Document createVibraterIncomeForProv12Month(HttpServletRequest request,String provId) {
        // This group names the JS method "loadLevel2" and the parameter "Month" in locals before
        // building, where the earlier builders pass "loadingLevelTwo" inline.
        String[] jsParams = new String[] { "Month" };
        String jsMethodName = "loadLevel2"; 
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_INCOME_ALL };
        OwnBusiService obs = null;
        try {
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_PROV,
                    zbCodeList,provId,
        			jsMethodName, jsParams);
        } catch (Exception e) {
            // Failure handling is the same as in the earlier builders: constructor exceptions are
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
        return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    // 【无线音乐进账分析】单月各省[市县]报表[省公司工作空间]
    public Document createVibraterIncomeForProvsOneMonth(HttpServletRequest request,String mon) {
        // Single-month counterpart using "loadLevel3" and "ProvId" with the same all-income code.
        String[] jsParams = new String[] { "ProvId" };
        String jsMethodName = "loadLevel3";    
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_INCOME_ALL };
        OwnBusiService obs = null;
        try {
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_MONTH,
        			zbCodeList,mon, 
        			jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    // 【振铃下载分析】全国振铃下载 12月趋势图 [全国工作空间] 
    public Document createDLVibraterForNation12Month(HttpServletRequest request,String provId) {
        // Despite the national wording, this builds TYPE_PROV data for the given provId, exactly
        // as the provincial trends do.
        String[] jsParams = new String[] { "Month" };
        String jsMethodName = "loadLevel2";
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_VIBRATERING };
        OwnBusiService obs = null;
        try {
        	obs = new OwnBusiService(
        			OwnBusiService.TYPE_PROV,
        			zbCodeList,
                    provId, jsMethodName, jsParams);
			
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    // 全国振铃下载 单月各省[市县]报表 [省公司工作空间]
    public Document createDLVibraterForProvsOneMonth(HttpServletRequest request,String mon) {
        // Vibrate-ring downloads for one month, TYPE_MONTH keyed by mon.
        String[] jsParams = new String[] { "ProvId" };
        String jsMethodName = "loadLevel3"; 
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_VIBRATERING };
        OwnBusiService obs = null;
        try {
			obs = new OwnBusiService(
					OwnBusiService.TYPE_MONTH,
					zbCodeList, mon,
					jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    // 振铃下载用户数	12月趋势图 [省公司工作空间] 
    public Document createVibraterUsersInfoForProv12Month(HttpServletRequest request, String provId) {
        String[] jsParams = new String[] { "Month" };
        String jsMethodName = "loadLevel2";    
        // The vibrate-ring download user-count code drives this trend.
        String[] zbCodeList = new String[] {ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_NUM_VIBRATERING};
        OwnBusiService obs = null;
        try {
			obs = new OwnBusiService(OwnBusiService.TYPE_PROV, 
									zbCodeList,provId, 
									jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    //振铃下载用户数	单月各省[市县]报表
    public Document createVibraterUsersInfoForProvsOneMonth(HttpServletRequest request,String mon) {
        String[] jsParams = new String[] { "ProvId" };
        String jsMethodName = "loadLevel3";    
        // Single-month counterpart of the vibrate-ring user trend.
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_NUM_VIBRATERING };
        OwnBusiService obs = null;
        try {
			obs = new OwnBusiService(OwnBusiService.TYPE_MONTH, 
									zbCodeList,mon, 
									jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }
    
    
    // 【振铃下载量 分类】	12月趋势图 [省公司工作空间] 
    public Document createDlVibraterTypeProv12Month(HttpServletRequest request, String provId) {
        String[] jsParams = new String[] { "Month" };
        String jsMethodName = "loadLevel2"; 
        // One code covers the vibrate-ring download types; any split into several series would
        // come from the service, not from this array.
        String[] zbCodeList = new String[] {ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_TYPE_VIBRATERING_ALL};
        OwnBusiService obs = null;
        try {
        	obs = new OwnBusiService(OwnBusiService.TYPE_PROV, 
									 zbCodeList,provId, 
        							 jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    // 【振铃下载量分类】单月各省[市县]报表[省公司工作空间]
    public Document createDlVibraterTypeProvsOneMonth(HttpServletRequest request, String mon) {
        String[] jsParams = new String[] { "ProvId" };
        String jsMethodName = "loadLevel3";    
        // Single-month counterpart of the vibrate-ring type trend.
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_TYPE_VIBRATERING_ALL };
        OwnBusiService obs = null;
        try {
		    obs = new OwnBusiService(OwnBusiService.TYPE_MONTH, 
		    						 zbCodeList, mon, 
		    						 jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }


    // 【彩铃收入分析】彩铃收入 12月趋势图	[省公司工作空间] 
    public Document createColorringIncomeForProv12Month(HttpServletRequest request, String provId) {
        String[] jsParams = new String[] { "Month" };
        String jsMethodName = "loadLevel2";     
        // The all colour-ring income code is passed with TYPE_PROV and provId.
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_INCOME_COLORRING_ALL };
        OwnBusiService obs = null;
        try {
			obs = new OwnBusiService(OwnBusiService.TYPE_PROV, 
											zbCodeList,provId, 
											jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    // 【彩铃收入分析】彩铃收入	单月各省[市县]报表[省公司工作空间]
    public Document createColorringIncomeForProvsOneMonth(HttpServletRequest request, String mon) {
        String[] jsParams = new String[] { "ProvId" };
        String jsMethodName = "loadLevel3";     
        // Single-month view of the same colour-ring income code.
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_INCOME_COLORRING_ALL };
        OwnBusiService obs = null;
        try {
			obs = new OwnBusiService(OwnBusiService.TYPE_MONTH, 
											zbCodeList,mon, 
											jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }


    // 全国彩铃下载	12月趋势图	[全国工作空间] 
    public Document createDLColorringForNation12Month(HttpServletRequest request,String provId) {
        String[] jsParams = new String[] { "Month" };
        String jsMethodName = "loadLevel2";    
        // As with the vibrate-ring national trend, this uses TYPE_PROV with the supplied provId.
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_COLORRING };
        OwnBusiService obs = null;
        try {
			obs = new OwnBusiService(OwnBusiService.TYPE_PROV,
									zbCodeList,provId,
									jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    // 全国彩铃下载	单月各省[市县]报表[省公司工作空间]
    public Document createDLColorringForProvsOneMonth(HttpServletRequest request,String mon) {
        String[] jsParams = new String[] { "ProvId" };
        String jsMethodName = "loadLevel3";    
        // Colour-ring downloads for one month, keyed by mon.
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_COLORRING };
        OwnBusiService obs = null;
        try {
			obs = new OwnBusiService(OwnBusiService.TYPE_MONTH, 
											zbCodeList, mon,
											jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    //彩铃下载用户数	12月趋势图[省公司工作空间] 
    public Document createColorringUsersInfoForProv12Month(HttpServletRequest request, String provId) {
        String[] jsParams = new String[] { "Month" };
        String jsMethodName = "loadLevel2";    
        // The colour-ring download user-count code, as a trend keyed by provId.
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_NUM_COLORRING_ALL };
        OwnBusiService obs = null;
        try {
			obs = new OwnBusiService(OwnBusiService.TYPE_PROV, 
											zbCodeList, provId, 
											jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    // 彩铃下载用户数 	单月各省[市县]报表[省公司工作空间] 
    public Document createColorringUsersInfoForProvsOneMonth(HttpServletRequest request, String mon) {
        String[] jsParams = new String[] { "ProvId" };
        String jsMethodName = "loadLevel3";    
        // Single-month counterpart of the colour-ring user trend.
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_NUM_COLORRING_ALL};
        OwnBusiService obs = null;
        try {
        	obs = new OwnBusiService(OwnBusiService.TYPE_MONTH, 
        							zbCodeList,mon,
        							jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }
		
    
    // 【彩铃下载分析】彩铃下载分类	12月趋势图[省公司工作空间]
    public Document createDlColorringTypeProv12Month(HttpServletRequest request, String provId) {
        String[] jsParams = new String[] { "Month" };
        String jsMethodName = "loadLevel2";    
        // The colour-ring download type code, as a trend with "loadLevel2" and "Month".
        String[] zbCodeList = new String[] {ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_TYPE_COLORRING_ALL};
        OwnBusiService obs = null;
        try {
			obs = new OwnBusiService(OwnBusiService.TYPE_PROV, 
													zbCodeList,provId, 
													jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }

    // 【彩铃下载分析】彩铃下载分类	单月各省[市县]报表[省公司工作空间]
    public Document createDlColorringTypeProvsOneMonth(HttpServletRequest request, String mon) {
        String[] jsParams = new String[] { "ProvId" };
        String jsMethodName = "loadLevel3";    
        // Single-month counterpart of the colour-ring type trend, with "loadLevel3" and "ProvId".
        String[] zbCodeList = new String[] { ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_TYPE_COLORRING_ALL };
        OwnBusiService obs = null;
        try {
			obs = new OwnBusiService(OwnBusiService.TYPE_MONTH, 
													zbCodeList, mon,
													jsMethodName, jsParams);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		return XmlUtil.createDocumentWithLink(obs.getCharsMap(), obs.getCategoriesMap(), obs.getDataSetsList());
    }	
}
