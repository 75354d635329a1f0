/*
 * Builds a "javascript:" link from a method name and a parameter array that subclasses supply
 * through setMethod and setParams.
 */
package com.jalnovia.ziyou;

import com.jalnovia.ziyou.vo.OwnBusiPrefecture;

public abstract class FunsionCharsLink {
	private static String PRE_FIX = "javascript:";
	protected String method;
	protected String[] params;
	
	public abstract void setParams(OwnBusiPrefecture obpf);
	
	public abstract void setMethod(String method);
	
	/**
	 * Params go in verbatim, joined by ", ", so method "show" with {"1", "'a'"} gives
	 * "javascript:show(1, 'a')", and a null or empty method gives "". params must be non-null
	 * whenever method is set, because its length is read.
	 */
	public String getJavascriptLink(){
		if(method!=null&&!"".equals(method)){
			StringBuffer sb = new StringBuffer();
			sb.append(PRE_FIX);
			sb.append(method + "(");
			if(params.length > 0){
				for(int i = 0; i < params.length -1;i++){
					sb.append(params[i] + ", ");
				}
				sb.append(params[params.length-1]);
			}
			sb.append(")");
			return sb.toString();
		}
		return "";
	}
}
