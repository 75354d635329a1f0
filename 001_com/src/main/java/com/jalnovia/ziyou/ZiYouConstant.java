/*
 * Holds string codes grouped by the section comments, plus three arrays that list per-channel
 * download codes in one shared channel order. Every member is public static and not final, so
 * other classes read each current value at run time. Any class can also reassign a field or an
 * array element.
 */
package com.jalnovia.ziyou;

public class ZiYouConstant {
	
	
	/**
	 * Five digits with no letter prefix, unlike every VA code in this class.
	 */
	public static String       CMCC_PROV_ID_NATIONAL = "19999"; //across in all province

	// ----wireless music---//
	// ---------------------
	public static String 	   ZB_CODE_WIRELESS_MUSIC = "VA0010001";

	/**
	 * These three download codes take consecutive VA001 suffixes 0003 to 0005. The per-channel
	 * breakdowns below use the separate groups VA003, VA002 and VA004.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_DL_COLORRING = "VA0010003";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_DL_VIBRATERING = "VA0010004";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_DL_FULLSONG = "VA0010005";
	/**
	 * The user and member counts continue the VA001 group, and like the other summary codes none
	 * of them belongs to a channel array.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_NUM_USERS = "VA0010007";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_NUM_CHARGEUSERS = "VA0010008";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_NUM_JUNIORMEMBERS = "VA0010010";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_NUM_SENIORMEMBERS = "VA0010011";
	
	/**
	 * These are plain VA001 codes outside any array, so code that needs them names each field
	 * directly.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_PROV_INCOME = "VA0010013";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_PROV_BUSINESS = "VA0010014";
	
	public static String 	   ZB_CODE_WIRELESS_MUSIC_INCOME_FULLSONG = "VA0010023";
	
	/**
	 * Full-song channel codes form group VA003 with suffixes 0001 to 0018. The vibrate-ring group
	 * VA002 and the colour-ring group VA004 use the same channel names at the same suffixes.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_WWW = "VA0030001";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_WAP = "VA0030002";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_IVR = "VA0030003";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_SMS = "VA0030004";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_USSD = "VA0030005";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_CP = "VA0030006";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_KF = "VA0030007";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_SMAP = "VA0030008";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_BOSS = "VA0030009";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_NETMANAGE = "VA0030010";
	
	/**
	 * The sequence runs on unbroken from 0011 to the total at 0018.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_SMP = "VA0030011";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_VSEARCH = "VA0030012";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_COLORPP = "VA0030013";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_PHONE = "VA0030014";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_FETION = "VA0030015";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_12580 = "VA0030016";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_OTHER = "VA0030017";
	/**
	 * A field used in the array below must be declared above it, because a simple-name forward
	 * reference in a static initializer does not compile. The array holds suffix i+1 at index i,
	 * so index 3 is VA0030004 and index 16, the last of its 17 entries, is VA0030017.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_GENERAL = "VA0030018";//total
	
	/**
	 * Channel codes in suffix order, the slices of the channel pie; the total is no slice. The
	 * vibrate-ring and colour-ring arrays use the same order, so index i is the same channel in all
	 * three.
	 */
	public static String[]     ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_ANALYZE_ = {
		ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_WWW,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_WAP,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_IVR,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_SMS,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_USSD,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_CP,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_KF,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_SMAP,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_BOSS,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_NETMANAGE,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_SMP,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_VSEARCH,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_COLORPP,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_PHONE,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_FETION,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_12580,
    	ZB_CODE_WIRELESS_MUSIC_FULLSONG_DL_OTHER
	};
	
	/**
	 * Declared after the full-song array and not part of it. Reassigning a field named in an array
	 * later does not change that array's element, which keeps the old reference.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_INCOME = "VA0010017";
	
	public static String 	   ZB_CODE_WIRELESS_MUSIC_INCOME_ALL = "VA0010018";
	
	// ----vibrate ring---//
	// --------------------
	public static String ZB_CODE_WIRELESS_MUSIC_VIBRATERING_BUSINESS = "VA0010019";
	/**
	 * The vibrate-ring summary codes run VA0010019 to VA0010022 in the order BUSINESS, DL_NUM,
	 * DL_NUM_ALL, DL_TYPE_ALL. The colour-ring summary uses the same order at 0030 to 0033.
	 */
	public static String ZB_CODE_WIRELESS_MUSIC_DL_NUM_VIBRATERING = "VA0010020";
	public static String ZB_CODE_WIRELESS_MUSIC_DL_NUM_VIBRATERING_ALL = "VA0010021";
	public static String ZB_CODE_WIRELESS_MUSIC_DL_TYPE_VIBRATERING_ALL = "VA0010022";

	/**
	 * Group VA002 mirrors the full-song group suffix for suffix. A channel added to one group and
	 * array needs the same suffix and index in the other two, or the shared order breaks.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_WWW = "VA0020001";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_WAP = "VA0020002";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_IVR = "VA0020003";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_SMS = "VA0020004";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_USSD = "VA0020005";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_CP = "VA0020006";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_KF = "VA0020007";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_SMAP = "VA0020008";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_BOSS = "VA0020009";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_NETMANAGE = "VA0020010";
	
	/**
	 * As in the full-song group, numbering continues unbroken from 0011 after the blank line.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_SMP = "VA0020011";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_VSEARCH = "VA0020012";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_COLORPP = "VA0020013";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_PHONE = "VA0020014";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_FETION = "VA0020015";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_12580 = "VA0020016";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_OTHER = "VA0020017";
	/**
	 * The total stays outside the array below, which ends at index 16 with VA0020017.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_GENERAL = "VA0020018";//total
	
	/**
	 * Same channel order as the full-song array, without the total.
	 */
	public static String[]     ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_ANALYZE_ = {
		ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_WWW,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_WAP,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_IVR,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_SMS,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_USSD,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_CP,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_KF,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_SMAP,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_BOSS,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_NETMANAGE,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_SMP,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_VSEARCH,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_COLORPP,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_PHONE,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_FETION,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_12580,
    	ZB_CODE_WIRELESS_MUSIC_VIBRATERING_DL_OTHER
	};
	
	/**
	 * These colour-ring income codes sit in VA001 ahead of the colour-ring section comment. Their
	 * position has no effect, because no initializer here refers to them.
	 */
	public static String       ZB_CODE_WIRELESS_MUSIC_COLORRING_INCOME = "VA0010028";
	public static String       ZB_CODE_WIRELESS_MUSIC_INCOME_COLORRING_ALL = "VA0010029";
	
	// ----colorring---//
	// -----------------
	public static String ZB_CODE_WIRELESS_MUSIC_COLORRING_BUSINESS = "VA0010030";
	/**
	 * These sit eleven suffixes above the matching vibrate-ring codes, so 0019 plus 11 gives 0030
	 * and 0022 plus 11 gives 0033.
	 */
	public static String ZB_CODE_WIRELESS_MUSIC_DL_NUM_COLORRING = "VA0010031";
	public static String ZB_CODE_WIRELESS_MUSIC_DL_NUM_COLORRING_ALL = "VA0010032";
	public static String ZB_CODE_WIRELESS_MUSIC_DL_TYPE_COLORRING_ALL = "VA0010033";
	
	/**
	 * Group VA004 uses the same suffix per channel as VA003 and VA002, so suffix 0004 is SMS in
	 * all three groups.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_WWW = "VA0040001";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_WAP = "VA0040002";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_IVR = "VA0040003";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_SMS = "VA0040004";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_USSD = "VA0040005";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_CP = "VA0040006";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_KF = "VA0040007";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_SMAP = "VA0040008";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_BOSS = "VA0040009";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_NETMANAGE = "VA0040010";
	
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_SMP = "VA0040011";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_VSEARCH = "VA0040012";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_COLORPP = "VA0040013";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_PHONE = "VA0040014";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_FETION = "VA0040015";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_12580 = "VA0040016";
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_OTHER = "VA0040017";
	/**
	 * The total stays outside the array below, where index 5 is VA0040006, the CP channel.
	 */
	public static String 	   ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_GENERAL = "VA0040018";//total
	
	/**
	 * Same channel order as the other two channel arrays, without the total.
	 */
	public static String[]     ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_ANALYZE_ = {
		ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_WWW,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_WAP,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_IVR,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_SMS,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_USSD,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_CP,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_KF,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_SMAP,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_BOSS,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_NETMANAGE,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_SMP,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_VSEARCH,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_COLORPP,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_PHONE,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_FETION,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_12580,
    	ZB_CODE_WIRELESS_MUSIC_COLORRING_DL_OTHER
	};
	
	//wap acc
	public static String   ZB_CODE_WIRELESS_MUSIC_WAP_ACC_NUM= "VA0010034";
	/**
	 * The WAP access counts stay in the VA001 group and belong to no array.
	 */
	public static String   ZB_CODE_WIRELESS_MUSIC_WAP_JUNIOR_ACC_NUM= "VA0010036";
	public static String   ZB_CODE_WIRELESS_MUSIC_WAP_SENIOR_ACC_NUM= "VA0010037";
	
	
	// -----------------------
	// -----^^^^^wireless music^^^^^-------
	
    
	// -----vvvvvv fetion ----------------///
	//----total fetion business customers,total fetion psc customers,active customers,activity rate
	//----new increase  customers increase rate of customers
	public static String       ZB_CODE_FETION_USER_NUM  = "VA0050001";
	public static String       ZB_CODE_FETION_USER_NUM_ACTIVE  = "VA0050004";
	public static String       ZB_CODE_FETION_INCOME  = "VA0050004";
	/**
	 * None of the codes in this group is in a channel array, so readers name each field directly.
	 */
	public static String       ZB_CODE_FETION_SMS  = "VA0050006";
	public static String       ZB_CODE_FETION_IVR_CALL  = "VA0050007";
	public static String       ZB_CODE_FETION_CALL_TIME  = "VA0050008";
	public static String       ZB_CODE_FETION_ONLINE  = "VA0050010";
	public static String       ZB_CODE_FETION_LOGIN  = "VA0050011";


}
