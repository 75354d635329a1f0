/*
 * Calls WirelessMusicService.createMap once with fixed arguments: a null first argument, dates
 * 20110131 and 20110531, a code-ordered TreeMap of two indicator codes to labels, and the national
 * province ID.
 */
package com.test;

import com.jalnovia.ziyou.ZiYouConstant;
import com.jalnovia.ziyou.service.WirelessMusicService;

import java.util.SortedMap;
import java.util.TreeMap;

public class Test {
	public static void main(String[] args) {
		WirelessMusicService service = new WirelessMusicService();
		SortedMap<String,String> zbMap=new TreeMap<String,String>();
		zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_COLORRING,"彩铃");
		zbMap.put(ZiYouConstant.ZB_CODE_WIRELESS_MUSIC_DL_VIBRATERING,"振铃");
		service.createMap(null, "20110131", "20110531",zbMap,ZiYouConstant.CMCC_PROV_ID_NATIONAL,"哈哈哈哈",1,"jeTest");
	}

}
