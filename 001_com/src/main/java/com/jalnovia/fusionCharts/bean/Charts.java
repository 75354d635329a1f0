/*
 * Holds chart captions, axis names and data points. It renders an opening chart tag whose
 * attributes come from the object's string fields by reflection, and getCloseNode supplies the
 * matching end tag.
 */
package com.jalnovia.fusionCharts.bean;

import java.lang.reflect.Field;
import java.util.List;

public class Charts{
	private String caption;
	private String subCaption;
	private String xAxisName;
	private String yAxisName;
	private List<SetData> setDataList;
	
	/**
	 * Only non-null String fields become name='value' attributes, named as the field is written,
	 * so xAxisName prints as xAxisName and setDataList is never written; values are inserted as
	 * they are. With caption and subCaption set, main prints <chart caption='caption'
	 * subCaption='subcaption'>.
	 */
	public String toString(){
		 StringBuffer sb = new StringBuffer();
		 sb.append("<chart");
		 try{
	    	 // Attribute order follows getDeclaredFields, whose order the platform does not
	    	 // guarantee.
	    	 Field[] fb = this.getClass().getDeclaredFields();
	    	 Class[] type = new Class[fb.length];
	    	 String [] paramName = new String[fb.length];
	    	 for (int j = 0; j<fb.length; j++) {
	    		 type[j] = fb[j].getType();
	    		 Object object = fb[j].get(this);
	    		 paramName[j] = fb[j].getName();
	    		 //只输出字符串属性
	    		 if(object instanceof String){
	    			 sb.append(" ").append(fb[j].getName()).append("=").append("'").append(object).append("'");
	    		 }
	    	 }
	    	 sb.append(">");
		 } catch (Exception e){
			 e.printStackTrace();
		 }
		 return sb.toString();
	}
	
	public String getCloseNode(){
		return "</chart>";
	}
	
	public static void main(String[] args) {
		 Charts charts = new Charts();
		 charts.setCaption("caption");
		 charts.setSubCaption("subcaption");
		 System.out.print(charts.toString());

	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getSubCaption() {
		return subCaption;
	}

	public void setSubCaption(String subCaption) {
		this.subCaption = subCaption;
	}

	public String getXAxisName() {
		return xAxisName;
	}

	public void setXAxisName(String axisName) {
		xAxisName = axisName;
	}

	public String getYAxisName() {
		return yAxisName;
	}

	public void setYAxisName(String axisName) {
		yAxisName = axisName;
	}

	public List<SetData> getSetDataList() {
		return setDataList;
	}

	public void setSetDataList(List<SetData> setDataList) {
		this.setDataList = setDataList;
	}
	
}
