package com.jalnovia.ext.portlet.SMS.util;

import com.jalnovia.ext.ExtConstant;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers for SMS text: trimming and lowercasing, finding configured keys, and swapping
 * table names with their mapped names from ExtConstant.SMSSchemaMap.
 */
public class SMSUtil {
	
	public static String getLowerString(String str) {
		return str.trim().toLowerCase();
	}
	
	/**
	 * Returns every entry of ExtConstant.keys that occurs anywhere in str, comma-joined in array
	 * order, or null when none occurs.
	 */
	public static String checkIllegalKeys(String str) {		
		String keys[] = ExtConstant.keys;
		String illegalKeys = "";
		
		for(int j = 0; j< keys.length; j++) {										
			if(-1 != str.indexOf(keys[j])) {
				illegalKeys += keys[j] + ",";
			}
		}
		
		if("".equals(illegalKeys)) {
			return null;
		}
		
		// Drops the trailing comma, so "a,b," becomes "a,b".
		illegalKeys = illegalKeys.substring(0, illegalKeys.length() - 1);
		return illegalKeys;
	}
	
	public static String replaceLegalTable(String str) {
		return replaceTable(str, false);
	}
	
	public static String replaceTableInErrorMsg(String str) {
		return replaceTable(str, true);
	}
	
	/**
	 * When isHiddenTable is true, mapped names are turned back into keys. Otherwise keys become
	 * mapped names, each table of the text in turn. Each replacement is padded with spaces, and
	 * replaceAll reads the search text as a regular expression.
	 */
	private static String replaceTable(String str, boolean isHiddenTable) {
		String tempStr = str;
		
		Map tableMap = ExtConstant.SMSSchemaMap;
		Set keys = ExtConstant.SMSSchemaMap.keySet();
		Iterator tables = keys.iterator();
		
		while(tables.hasNext()) {
			String tableName = (String)tables.next();
			String realZhTableName = (String)tableMap.get(tableName);			
			
			if(isHiddenTable) {
				if(-1 != tempStr.indexOf(realZhTableName)) {
					tempStr = tempStr.replaceAll(realZhTableName,  " " + tableName + " ");
				}
			} else {
				if(-1 != tempStr.indexOf(tableName)) {
					tempStr = tempStr.replaceAll(tableName,  " " + realZhTableName + " ");
				}
			}
			
		}
		
		return tempStr;
	}


}
