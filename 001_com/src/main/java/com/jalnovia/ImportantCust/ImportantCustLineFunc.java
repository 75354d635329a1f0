/*
 * Writes a multi-series line-chart XML file comparing one indicator across industry groups over a
 * month range. createGroupLine fills in default groups and indicator and builds the chart
 * attributes in mapLine. It then fetches values through ImportantCustLine.getImCustDataList and
 * lists the months with getlistMonth. Each group gets a series with a color from getRanColor, and
 * its values are aligned to the month list before XmlUtil writes the document under the web root.
 */
package com.jalnovia.ImportantCust;

import com.jalnovia.ImportantCust.bean.ImCustLineBean;
import com.jalnovia.util.DateUtil;
import com.belvavo.db.utils.XmlUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ImportantCustLineFunc{
	
	/**
	 * Pie-chart attribute strings, filled once per instance by the constructor.
	 */
	HashMap mapPie=null;
	/**
	 * Line-chart attributes, replaced by a new map on every createGroupLine call.
	 */
	HashMap mapLine=null;
	private static final Log log=LogFactory.getLog(ImportantCustLineFunc.class);
	public ImportantCustLineFunc(){
		mapPie = new HashMap();
		mapPie.put("formatNumberScale", "0");
		mapPie.put("baseFont", "\u5b8b\u4f53");
		mapPie.put("baseFontSize", "12");
		mapPie.put("palette", "4");
		mapPie.put("decimals", "2");
		mapPie.put("enableSmartLabels", "1");
		mapPie.put("enableRotation", "0");
		mapPie.put("bgColor", "99CCFF,FFFFFF");
		mapPie.put("bgAlpha", "40,100");
		mapPie.put("bgRatio", "0,100");
		mapPie.put("bgAngle", "360");
		mapPie.put("showBorder", "1");
		mapPie.put("startingAngle", "70");	
		mapPie.put("imageSave", "1");	
		mapPie.put("imageSaveURL", "FusionCharts/FusionChartsSave.jsp");			
	}
	
	public void createGroupLine(HttpServletRequest request, String groupValue, String monSt, String monEnd,String zhibiao)
	{
		log.info("\u91cd\u70b9\u96c6\u56e2\u5ba2\u6237\u7ebf\u56fe\u4f20\u53c2\uff0c\u63a5\u53d7\u53c2\u6570\uff1agroupValue="+groupValue+";monSt="+monSt+";monEnd="+monEnd+";zhibiao="+zhibiao);
		// A null or empty selection falls back to a fixed list of eight space-separated group
		// names.
		if(groupValue == null || groupValue.equals(""))
		{
			groupValue = "\u5546\u8d38\u670d\u52a1 \u653f\u5e9c \u5efa\u7b51 IT \u5236\u9020 \u4ea4\u901a\u7269\u6d41 \u80fd\u6e90\u5316\u5de5 \u91d1\u878d";	
		}
		// The default label is the same one getImCustDataList maps to the group_cnt column.
		if(zhibiao == null)
		{
			zhibiao = "\u91cd\u70b9\u96c6\u56e2\u5ba2\u6237\u6570";
		}
		// The order of these names sets the series order and the integer keys of mapLine2.
		String[] sinleValue  = groupValue.split(" ");
		List<HashMap> lineList = new ArrayList();
		List listMonth = new ArrayList();
		HashMap<Integer, List<String>> mapLine2 = new HashMap<Integer, List<String>>();
		HashMap<String,List<ImCustLineBean>> map = new HashMap<String,List<ImCustLineBean>>();
		List<ImCustLineBean> list = new ArrayList<ImCustLineBean>();
		ImportantCustLine ImCust = new ImportantCustLine();
		
		mapLine = new HashMap();
		mapLine.put("formatNumberScale", "0");
		mapLine.put("baseFont", "\u5b8b\u4f53");
		// The chart caption is the indicator label itself.
		mapLine.put("caption", zhibiao);
		mapLine.put("subcaption", "\u5404\u7c7b\u6307\u6807\u503c");
		mapLine.put("baseFontSize", "12");
		mapLine.put("showValues", "0");
		mapLine.put("decimals", "2");
		mapLine.put("anchorRadius", "2");
		mapLine.put("lineThickness", "1");
		mapLine.put("divLineAlpha", "20");
		mapLine.put("divLineColor", "CC3300");
		mapLine.put("bgColor", "FFFFFF,CC3300");
		mapLine.put("bgAngle", "270");
		mapLine.put("showBorder", "1");	
		mapLine.put("bgAlpha", "10,10");
		mapLine.put("imageSave", "1");
		mapLine.put("imageSaveURL", "FusionCharts/FusionChartsSave.jsp");		

		try {
			map = ImCust.getImCustDataList(monSt,monEnd,groupValue,zhibiao);
		} catch (Exception e) {
			// A failed query is logged and rethrown unchecked, so no XML file is written.
			log.error("getImCustDataList failed: monSt="+monSt+";monEnd="+monEnd+";zhibiao="+zhibiao, e);
			throw new RuntimeException(e);
		}
		listMonth = getlistMonth(monSt, monEnd);
		// 为每条曲线设置名称和随机颜色
		for(int i = 0; i < sinleValue.length; i ++)
		{
			HashMap mapLine1 = new HashMap();	
			String color = getRanColor();
			mapLine1.put("seriesName",sinleValue[i]);
			mapLine1.put("color", color);
			mapLine1.put("showValues","0");
			mapLine1.put("anchorBorderColor", color);
			mapLine1.put("anchorBgColor", color);
			lineList.add(mapLine1);
		}
		
		DecimalFormat df = new DecimalFormat("#.##");
		int len =		listMonth.size();
		// Builds one value per month for each group in series order; a group missing from the
		// result gets an all-empty row.
		for(int i = 0; i < sinleValue.length; i ++)
		{
			list = map.get(sinleValue[i]) == null ? new ArrayList<ImCustLineBean>() : map.get(sinleValue[i]);
			List<String> list1 = new ArrayList<String>();
			for(int m = 0; m < len; m ++)
			{
				// Each month starts as "" and is overwritten by any bean whose date formats to the
				// same yyyyMM; if several match, the last one wins. Example: months [202301,
				// 202302, 202303] with values for 202301 and 202303 give ["v1", "", "v3"].
				list1.add("");
				for(int j = 0; j < list.size(); j ++)
					if(DateUtil.dateFormat(list.get(j).getValueDate(), "yyyyMM").equals(listMonth.get(m)))
						list1.set(m, list.get(j).getIndexValue());
			}
			// Key i matches the position of this group's series entry in lineList.
			mapLine2.put(i, list1);
		}
		
		// The file sits under data/gj below the web root and is overwritten on each call.
		String  webpath = request.getRealPath("/");
		XmlUtil.writeDocument(XmlUtil.createDocument(mapLine,listMonth,lineList,mapLine2),
				            webpath+"/data/gj/GroupLine.xml");

	}
	
	/**
	 * Returns six random hex digits with no leading '#', for example "3FA09C".
	 */
	public String getRanColor() 

    { 
        String base = "0123456789ABCDEF"; 
        Random random = new Random(); 
        StringBuffer sb = new StringBuffer(); 
        for(int i = 0 ; i < 6; i ++) 
        { 
            int number = random.nextInt(base.length()); 
            sb.append(base.charAt(number));
        } 

        return sb.toString(); 
    } 
	/**
	 * Both arguments must start with yyyyMM, and the result lists every month from mon1 to mon2
	 * inclusive as yyyyMM strings; a start after the end yields an empty list.
	 */
	public List getlistMonth(String mon1,String mon2)
	{
		int mon = Integer.parseInt(mon1.substring(4,6));
		int year = Integer.parseInt(mon1.substring(0,4));
		int mon_end = Integer.parseInt(mon2.substring(4,6));
		int year_end = Integer.parseInt(mon2.substring(0,4));
		Calendar calendar = Calendar.getInstance(); 
		// The day is set to 1 before the month, so a current date such as the 31st cannot roll a
		// short month into the next one.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH,mon-1);
		calendar.set(Calendar.YEAR, year);
		Calendar calendar2 = Calendar.getInstance(); 
		calendar2.set(Calendar.DAY_OF_MONTH, 1);
		calendar2.set(Calendar.MONTH,mon_end-1);	
		calendar2.set(Calendar.YEAR, year_end);
        List list = new ArrayList(); 
        // calendar2 is created after calendar, so its time of day is never earlier; when the
        // months meet, calendar is not after calendar2 and the end month is included. Example:
        // 202211 to 202302 gives 202211, 202212, 202301, 202302.
        while(!calendar.after(calendar2))
        {
            list.add(DateUtil.dateFormat(calendar.getTime(), "yyyyMM")); 
            calendar.add(Calendar.MONTH, 1); 
        } 
        return list; 
		
	}

}
