/*
 * Turns KpiIncome figures into chart XML files under the web root's data/gj folder, plus one
 * formatted number for display. createPie and createColumn fetch values, format them to at most
 * two decimals, pair them with labels and chart attribute maps, and hand them to XmlUtil to build
 * and write the document. The pie attributes live in an instance map built once in the constructor
 * and reused, with the caption overwritten per call; the column attributes are rebuilt on every
 * call.
 */
package com.jalnovia.gj;

import com.belvavo.db.utils.Vo;
import com.belvavo.db.utils.XmlUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class KpiIncomeFunc {

	/**
	 * Shared pie chart attributes; the caption entry persists between createPie calls on the same
	 * instance.
	 */
	HashMap mapPie = null;
	
	/**
	 * Pie labels by index, matching pieValueArr's slots 0, 1 and 2.
	 */
	final String[] categoreArr = new String[]{"漫游来出访","短信和彩信","VOIP和IDD"};
	/**
	 * Column captions are picked by type minus 1, so type "1" takes index 0; only types "1" to "3"
	 * fall inside the array.
	 */
	final String[] categoreColumnArr = new String[]{"漫游来和出访收入(万元)","VOIP和IDD收入(万元)","短信和彩信收入(万元)"};
	
	public KpiIncomeFunc(){
		mapPie = new HashMap();
		mapPie.put("formatNumberScale", "0");
		mapPie.put("baseFont", "宋体");
		mapPie.put("baseFontSize", "12");
		mapPie.put("palette", "4");
		mapPie.put("decimals", "2");
		mapPie.put("enableRotation", "0");
		mapPie.put("imageSave", "1");
		mapPie.put("imageSaveURL","FusionCharts/FusionChartsSave.jsp");
	}

	public void createPie(HttpServletRequest request, String mon,String type) {
		Vo vo = null;
		List list = new ArrayList();
		KpiIncome kpiIncome = new KpiIncome();
		// "#.##" drops trailing zeros: 1234.567 becomes "1234.57" and 5.0 becomes "5".
		DecimalFormat formater = new DecimalFormat("#.##");
		double douArr[] = kpiIncome.pieValueArr(mon,type);
		for (int i=0; i<douArr.length; i++)
		{
			vo = new Vo();
			vo.setLabel(categoreArr[i]);
			vo.setValue(formater.format(douArr[i]));
			list.add(vo);
		}
		String webpath = request.getRealPath("/");
		// The caption is set only for types "1" and "3"; for any other type the map keeps whatever
		// caption it already had.
		if (type.equals("1")){
			mapPie.put("caption", "收入结构（万元）");
		}else if (type.equals("3")){
			mapPie.put("caption", "客户数占比");
		}
		
		
		// Both pie types write the same file, so the latest call replaces the earlier one.
		XmlUtil.writeDocument(XmlUtil.createDocument(mapPie, list), webpath + "/data/gj/Pie3D.xml");

	}
	
	/**
	 * 总收入\客户数\MOU 值
	 * @param mon
	 * @param type
	 * @return
	 */
	public String createValue(String mon,String type){
		// Formats the figure from getValue to at most two decimals; 0 comes back as "0".
		DecimalFormat formater = new DecimalFormat("#.##");
		double value=0;
		KpiIncome kpiIncome = new KpiIncome();
		value=kpiIncome.getValue(mon,type);
		return formater.format(value);
	}
	
	public void createColumn(HttpServletRequest request, String mon,String type){
		
		HashMap mapColumn = new HashMap();
		mapColumn.put("formatNumberScale", "0");
		mapColumn.put("shownames", "1");
		mapColumn.put("baseFont", "宋体");
		mapColumn.put("caption", categoreColumnArr[Integer.parseInt(type)-1]);
		mapColumn.put("baseFontSize", "12");
		mapColumn.put("showvalues", "0");
		mapColumn.put("decimals", "2");
		mapColumn.put("imageSave", "1");
		mapColumn.put("imageSaveURL","FusionCharts/FusionChartsSave.jsp");
		
		// Each pair of series maps is used for one type: 1 and 2 for type "1", 3 and 4 for type
		// "2", 5 and 6 for any other type.
		HashMap mapColumn1 = new HashMap();
		mapColumn1.put("seriesName", "出访");
		mapColumn1.put("color", "AF66F8");
		mapColumn1.put("showValues", "0");
		
		HashMap mapColumn2 = new HashMap();
		mapColumn2.put("seriesName","来访");
		mapColumn2.put("color", "6666F8");
		mapColumn2.put("showValues", "0");
		
		HashMap mapColumn3 = new HashMap();
		mapColumn3.put("seriesName","去话");
		mapColumn3.put("color", "66D8F8");
		mapColumn3.put("showValues", "0");
		
		HashMap mapColumn4 = new HashMap();
		mapColumn4.put("seriesName","来话");
		mapColumn4.put("color", "6666F8");
		mapColumn4.put("showValues", "0");
		
		
		HashMap mapColumn5 = new HashMap();
		mapColumn5.put("seriesName","出境");
		mapColumn5.put("color", "AFD866");
		mapColumn5.put("showValues", "0");
		
		HashMap mapColumn6 = new HashMap();
		mapColumn6.put("seriesName","入境");
		mapColumn6.put("color", "AF6666");
		mapColumn6.put("showValues", "0");
        

		List listMonth = new ArrayList();
		List list1 = new ArrayList();
		List list2 = new ArrayList();
		//取数
		KpiIncome kpiIncome = new KpiIncome();
		double[] intarr =kpiIncome.GetColumnValue(mon, type);
		
		// The last two digits of the month give the number of months so far, e.g. "201103" gives 3
		// labels from "1月" to "3月".
		int times=Integer.parseInt(mon.substring(4));//月份个数
		for(int i=0;i < times;i++){
			listMonth.add(new StringBuilder(String.valueOf(i+1)).append("月").toString());
		}
		DecimalFormat formater = new DecimalFormat("#.##");
		// The first times values go to series 1 and the next times values to series 2, matching
		// GetColumnValue's typ-then-month order.
		for (int i=1; i<=times*2;i++)
		{
			if (i<=times){
				list1.add(formater.format(intarr[i-1]));
			}else {
				list2.add(formater.format(intarr[i-1]));
			}
		}

		String webpath = request.getRealPath("/");
	
		// Each type writes its own incomeColumn file, so the three column charts do not overwrite
		// each other.
		if (type.equals("1")){
			XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn,listMonth,mapColumn1,list1,mapColumn2,list2,null,null), webpath + "/data/gj/incomeColumn1.xml");
		}else if(type.equals("2")){
			XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn,listMonth,mapColumn3,list1,mapColumn4,list2,null,null), webpath + "/data/gj/incomeColumn2.xml");
		}else {
			XmlUtil.writeDocument(XmlUtil.createDocument(mapColumn,listMonth,mapColumn5,list1,mapColumn6,list2,null,null), webpath + "/data/gj/incomeColumn3.xml");
		}
		
	}
	
	
}
