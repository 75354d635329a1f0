/*
 * Static, lazily loaded cache of brand and terminal data read once through
 * QueryDB.QueryTrademarkDevicetypeList. The raw result is a list of groups: element 0 of each
 * group is the brand entry and the following elements are its terminals. getBrand and
 * getBrandSytles build their caches from that raw list. Each clear method nulls only its own
 * cache, so the next matching getter rebuilds it. A separate map records TAC prefixes already
 * seen.
 */
package com.jalnovia.imei.cache;

import com.jalnovia.imei.RegUtil;
import com.jalnovia.imei.query.QueryDB;
import com.jalnovia.imei.query.form.TerminalPropForm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMEICacheData {
	public IMEICacheData() {
	}
	
	
	private static List brand = null;
		
	private static List trademakeDevicetype = null;
	
	private static Map brandSytles = null;
	
	/**
	 * A single QueryDB shared by every load.
	 */
	private static QueryDB querydb = new QueryDB();
	
	/**
	 * The prefix is stored as both key and value, and only the keys are checked.
	 */
	private static Map TacPreExist = new HashMap();
	
	public static synchronized  List getBrand() throws Exception{
		// 按列表长度降序比较，null 排在最后
		class ListComparator implements Comparator{
			public int compare(Object o1, Object o2){
				if(o1==null){
					return 1;
				}
				if(o2==null){
					return -1;
				}
				List list1 = (List)o1;
				List list2 = (List)o2;
				if(list1.size()>list2.size()){
					return -1;
				}
				if(list1.size()<list2.size()){
					return 1;
				}
				return 0;
			}
		}
		// The list is built in a temporary and assigned only after the loop, so a failure leaves
		// brand null and the next call retries.
		if(brand==null){
			System.out.println("get the brandSytles from db");
			List tmpBrand = new ArrayList();
			// Re-enters the class monitor already held by this synchronized method, which Java
			// allows.
			List tmpTrademakeDevicetype = getTrademakeDevicetype();
			int size = tmpTrademakeDevicetype.size();
			ArrayList tmparr = null;
			for(int i=0;i<size;i++){
				tmparr = (ArrayList)tmpTrademakeDevicetype.get(i);
				TerminalPropForm terminalPropForm2=(TerminalPropForm)tmparr.get(0);
				
				tmpBrand.add(terminalPropForm2);
				}
			brand = tmpBrand;
		}
		return brand;
	}
	public static synchronized void clearBrandStyles(){
		brandSytles = null;
	}
	public static synchronized Map getBrandSytles() throws Exception{
		if(brandSytles==null){
			System.out.println("get the brandSytles from db");
			Map tmpBrandSytles = new HashMap();
			List tmpTrademakeDevicetype = getTrademakeDevicetype();
			int size = tmpTrademakeDevicetype.size();
			ArrayList tmparr = null;
		
			
			for(int i=0;i<size;i++){
				tmparr = (ArrayList)tmpTrademakeDevicetype.get(i);
	
				TerminalPropForm terminalPropForm2=(TerminalPropForm)tmparr.get(0);
				String brand = terminalPropForm2.getTradeMark();
				String trademarkid = terminalPropForm2.getTradeMarkID();
				List styles = new ArrayList();
				// Keyed by trademark name, so a later group with the same name replaces an earlier
				// one.
				tmpBrandSytles.put(brand, styles);
				// Starts at 1 to skip the brand entry at index 0.
				for(int j=1;j<tmparr.size();j++){					
					terminalPropForm2=(TerminalPropForm)tmparr.get(j);
					
					// The device type must have the form "style##id". For example, "S1##T9" gives
					// style S1 and id T9. A value without "##" throws at index 1.
					String[] tmpstyle = terminalPropForm2.getDeviceType().split("##");
					String style = tmpstyle[0];
					String trmnlID = tmpstyle[1];
					String prov = terminalPropForm2.getProv();
					String sourceType =terminalPropForm2.getSourceType();
					IMEICacheTrmnlForm curTrmnl = new IMEICacheTrmnlForm();
					curTrmnl.setTrmnl_brand(brand);
					curTrmnl.setTrmnl_style(style);
					curTrmnl.setProv(prov.trim());
					curTrmnl.setTrmnl_eqpmt_id(trmnlID);
					curTrmnl.setTrademarkid(trademarkid);
					// The RegUtil forms are computed once per terminal at load time, so readers of
					// the cache reuse them.
					curTrmnl.setDigitStyle(RegUtil.getDigitString(style));
					curTrmnl.setFormatStyle(RegUtil.getFormatStyle(brand,style));
					curTrmnl.setSource_type(sourceType);
					styles.add(curTrmnl);
					
				}
				
			}
			brandSytles = tmpBrandSytles;
		}
		return brandSytles;
	}
	
	public static void clearBrand(){
		brand = null;
	}
	
	public static synchronized List getTrademakeDevicetype() throws Exception{
		if(trademakeDevicetype==null){
			System.out.println("get the trademakeDevicetype from db");
			trademakeDevicetype = querydb.QueryTrademarkDevicetypeList();
		}
		return trademakeDevicetype;
	}
	
	/**
	 * The brand and brandSytles caches are left as they are, still built from the old list, until
	 * their own clear methods run.
	 */
	public static void clearTrademakeDevicetype(){
		trademakeDevicetype=null;
	}
	
	
	public static void main(String[] args) {
	}
	
	public static boolean isPreTacExist(String preTac){
		
		if(TacPreExist.containsKey(preTac)){
			return true;
		}
		
		return false;
	}
	
	
	public static void addPreTac(String preTac){
		TacPreExist.put(preTac, preTac);
	}

}
