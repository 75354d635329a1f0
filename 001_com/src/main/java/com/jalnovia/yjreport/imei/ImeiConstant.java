/*
 * Holds shared lookup data for IMEI device reporting: database table names, two action keywords,
 * and a 16-character attribute code for each device attribute. Many attributes also get a Vector
 * of label/value pairs listing their selectable options. Everything is static and is set when the
 * class initializes, with each static block filling the Vector declared just before it. Each
 * option value is a 9-digit code whose first six digits repeat the digits of its attribute code,
 * which ties an option to its attribute by prefix. No field is final, so any assignment or Vector
 * change is seen by every user of the class.
 */
package com.jalnovia.yjreport.imei;

import java.util.Vector;

import org.apache.struts.util.LabelValueBean;

/**
 * Has only static members, so it is used through the class name; an instance created with the
 * implicit public constructor carries no state of its own.
 */
public class ImeiConstant {
	
	/**
	 * Keyword values with no behavior in this class; code that matches on them depends on the
	 * exact spelling, including letter case.
	 */
	public static String action_updateprop = "updateprop";
	public static String action_deleteprop = "deleteprop";
	
	/**
	 * Schema-qualified table names. TABLE_DEVICE_PROFILE and TB_IMEI_FINAL_DEVICE_PROFILE differ
	 * only in letter case, which unquoted SQL identifiers ignore, so both name the same table.
	 */
	public static String TABLE_DEVICE_PROFILE = "AIPMART.tb_imei_final_device_profile";
	/**
	 * The trailing space is part of the value. It does no harm when the name is placed between SQL
	 * keywords, but it shows up in any equality test or length check. Ignoring case and that
	 * space, this names the same table as TB_IMEI_FINAL_TAC_DEVICE_RLTN.
	 */
	public static String TABLE_TAC_RLTN = "AIPMART.tb_imei_final_tac_device_rltn ";
	/**
	 * Also ends in a space, so comparing it with the bare name fails unless one side is trimmed.
	 */
	public static String TABLE_DEVICE_IMEI_EMUN_CODE_VALUE = "AIPDATA.tb_imei_enum_value_code ";
	public static String TABEL_TB_IMEI_DEVICE_INFO = "AIPMART.TB_imei_device_info";
	
	/**
	 * The TRADE, RESULT and FINAL groups each pair a TAC-to-device relation table with a device
	 * profile table, all under the AIPMART schema.
	 */
	public static String TB_IMEI_TRADE_DEVICE_PROFILE = "AIPMART.TB_IMEI_TRADE_DEVICE_PROFILE";
	/**
	 * The leading space belongs to the value, so a plain equals against the unspaced name returns
	 * false unless the value is trimmed first.
	 */
	public static String TB_IMEI_TRADE_TAC_DEVICE_RLTN = " AIPMART.TB_IMEI_TRADE_TAC_DEVICE_RLTN";	
	
	public static String TB_IMEI_RESULT_TAC_DEVICE_RLTN = "AIPMART.TB_IMEI_RESULT_TAC_DEVICE_RLTN";
	public static String TB_IMEI_RESULT_DEVICE_PROFILE = "AIPMART.TB_IMEI_RESULT_DEVICE_PROFILE";
	
	public static String TB_IMEI_FINAL_TAC_DEVICE_RLTN = "AIPMART.TB_IMEI_FINAL_TAC_DEVICE_RLTN";
	public static String TB_IMEI_FINAL_DEVICE_PROFILE = "AIPMART.TB_IMEI_FINAL_DEVICE_PROFILE";
	
	/**
	 * Same table names as the AIPMART groups above but under the AIBVIEW schema; the V prefix on
	 * each field name keeps the two sets apart.
	 */
	public static String VTB_IMEI_TRADE_DEVICE_PROFILE = "AIBVIEW.TB_IMEI_TRADE_DEVICE_PROFILE";
	/**
	 * Starts with a space, like its AIPMART counterpart on the trade relation table.
	 */
	public static String VTB_IMEI_TRADE_TAC_DEVICE_RLTN = " AIBVIEW.TB_IMEI_TRADE_TAC_DEVICE_RLTN";	
	public static String VTB_IMEI_RESULT_TAC_DEVICE_RLTN = "AIBVIEW.TB_IMEI_RESULT_TAC_DEVICE_RLTN";
	public static String VTB_IMEI_RESULT_DEVICE_PROFILE = "AIBVIEW.TB_IMEI_RESULT_DEVICE_PROFILE";
	public static String VTB_IMEI_FINAL_TAC_DEVICE_RLTN = "AIBVIEW.TB_IMEI_FINAL_TAC_DEVICE_RLTN";
	public static String VTB_IMEI_FINAL_DEVICE_PROFILE = "AIBVIEW.TB_IMEI_FINAL_DEVICE_PROFILE";
	
	/**
	 * Each option Vector holds Struts LabelValueBean objects built as (label, value): the label is
	 * the text shown for the choice and the value is its 9-digit code. The Vector is raw, so
	 * readers must cast each element to LabelValueBean.
	 */
	public static Vector propcdNetfrequency = new Vector();//无线工作频段,001
	static {
		// Entries stay in insertion order, not code order: "1800" has code 001001003 yet comes
		// first. Code that needs sorted options must sort them itself. The code 001001003 splits
		// into the attribute part "001001" and the option number "003".
		propcdNetfrequency.add(new org.apache.struts.util.LabelValueBean("1800", "001001003"));
		propcdNetfrequency.add(new org.apache.struts.util.LabelValueBean("1900", "001001005"));
		propcdNetfrequency.add(new org.apache.struts.util.LabelValueBean("900", "001001002"));
		propcdNetfrequency.add(new org.apache.struts.util.LabelValueBean("800", "001001001"));
		propcdNetfrequency.add(new org.apache.struts.util.LabelValueBean("850", "001001004"));
	}
	/**
	 * An attribute code is six digits padded with ten spaces to 16 characters. The padding is part
	 * of the value, so comparing it with an unpadded "001001" fails unless one side is trimmed.
	 * The six digits match the start of every code in propcdNetfrequency.
	 */
	public static String netFrequencyAtt = "001001          ";
	
	/**
	 * Each Vector is declared above its static block because Java rejects reading a static field
	 * by simple name before its declaration; moving a block above its field stops compilation.
	 */
	public static Vector propcdScreenPara = new Vector();//屏幕参数
	static {
		propcdScreenPara.add(new org.apache.struts.util.LabelValueBean("单屏", "001002001"));
		propcdScreenPara.add(new org.apache.struts.util.LabelValueBean("双屏", "001002002"));
	}
	public static String screenParaAtt = "001002          ";
	
	/**
	 * Attributes like this one have only an attribute code and no option Vector in this class, so
	 * no fixed choice list is offered for them here.
	 */
	public static String ChooseColorAtt = "001003          ";//选配色码灰度
	
	/**
	 * Codes run from 001006001 to 001006010, each starting with the digits of colorDegreeCdAtt.
	 */
	public static Vector propcdColorDegree = new Vector();//灰度
	static {
		propcdColorDegree.add(new org.apache.struts.util.LabelValueBean("0K", "001006001"));
		propcdColorDegree.add(new org.apache.struts.util.LabelValueBean("0.25K", "001006002"));
		propcdColorDegree.add(new org.apache.struts.util.LabelValueBean("0.5K", "001006003"));
		propcdColorDegree.add(new org.apache.struts.util.LabelValueBean("1K", "001006004"));
		propcdColorDegree.add(new org.apache.struts.util.LabelValueBean("4K", "001006005"));
		propcdColorDegree.add(new org.apache.struts.util.LabelValueBean("16K", "001006006"));
		propcdColorDegree.add(new org.apache.struts.util.LabelValueBean("32K", "001006007"));
		propcdColorDegree.add(new org.apache.struts.util.LabelValueBean("64K", "001006008"));
		propcdColorDegree.add(new org.apache.struts.util.LabelValueBean("262K", "001006009"));
		// "56K" is added last with code 001006010, after "262K", so the list order does not follow
		// the sizes written in the labels.
		propcdColorDegree.add(new org.apache.struts.util.LabelValueBean("56K", "001006010"));
	}
	public static String colorDegreeCdAtt = "001006          ";
	
	
	/**
	 * Four options with codes 001007001 to 001007004, paired with carrierFrequencyCdAtt by their
	 * shared "001007" prefix.
	 */
	public static Vector propcdCarrierFrequency = new Vector();//频点支持
	static {
		propcdCarrierFrequency.add(new org.apache.struts.util.LabelValueBean("单频", "001007001"));
		propcdCarrierFrequency.add(new org.apache.struts.util.LabelValueBean("双频", "001007002"));
		propcdCarrierFrequency.add(new org.apache.struts.util.LabelValueBean("三频", "001007003"));
		propcdCarrierFrequency.add(new org.apache.struts.util.LabelValueBean("四频", "001007004"));
	}
	public static String carrierFrequencyCdAtt = "001007          ";
	
	public static Vector propcdIsCustomize = new Vector(); //是否定制机
	static {
		// The labels here are numeric strings used exactly as given; this class never parses them.
		propcdIsCustomize.add(new org.apache.struts.util.LabelValueBean("1", "001008001"));
		propcdIsCustomize.add(new org.apache.struts.util.LabelValueBean("1.1", "001008002"));
		propcdIsCustomize.add(new org.apache.struts.util.LabelValueBean("2", "001008003"));
	}
	public static String isCustomizeCdAtt = "001008          ";
	
	/**
	 * No option list. Attribute codes jump from 001009 to 001012 for netModeCdAtt, so attribute
	 * codes are not contiguous and cannot be produced by counting.
	 */
	public static String uAprofileCdAtt = "001009          ";//UAPROFILE
	
	public static Vector propcdNetMode = new Vector();//网络模式
	static {
		propcdNetMode.add(new org.apache.struts.util.LabelValueBean("GSM", "001012001"));
		propcdNetMode.add(new org.apache.struts.util.LabelValueBean("双模", "001012002"));
	}
	public static String netModeCdAtt = "001012          ";
	
	/**
	 * The only attribute under prefix 002. For example, value 002001005 belongs to the label "16".
	 */
	public static Vector propcdChordNum = new Vector();//和弦
	static {
		propcdChordNum.add(new org.apache.struts.util.LabelValueBean("0", "002001001"));
		propcdChordNum.add(new org.apache.struts.util.LabelValueBean("2", "002001002"));
		propcdChordNum.add(new org.apache.struts.util.LabelValueBean("4", "002001003"));
		propcdChordNum.add(new org.apache.struts.util.LabelValueBean("8", "002001004"));
		propcdChordNum.add(new org.apache.struts.util.LabelValueBean("16", "002001005"));
		propcdChordNum.add(new org.apache.struts.util.LabelValueBean("24", "002001006"));
		propcdChordNum.add(new org.apache.struts.util.LabelValueBean("32", "002001007"));
		propcdChordNum.add(new org.apache.struts.util.LabelValueBean("40", "002001008"));
		propcdChordNum.add(new org.apache.struts.util.LabelValueBean("64", "002001009"));
		propcdChordNum.add(new org.apache.struts.util.LabelValueBean("128", "002001010"));
	}
	/**
	 * Same 16-character padded form; its six digits "002001" start every value in propcdChordNum.
	 */
	public static String chordNumCdAtt = "002001          ";
	 
	/**
	 * Linux is listed before Windows even though its code 003001002 is higher than 003001001;
	 * lookups must match on the value code, not on position.
	 */
	public static Vector propcdOs = new Vector();//OS
	static {
		propcdOs.add(new org.apache.struts.util.LabelValueBean("Linux", "003001002"));
		propcdOs.add(new org.apache.struts.util.LabelValueBean("Windows", "003001001"));
		propcdOs.add(new org.apache.struts.util.LabelValueBean("Symbian", "003001003"));
		propcdOs.add(new org.apache.struts.util.LabelValueBean("Pocket PC", "003001004"));
		propcdOs.add(new org.apache.struts.util.LabelValueBean("Palm", "003001005"));
		propcdOs.add(new org.apache.struts.util.LabelValueBean("public OS", "003001006"));
		propcdOs.add(new org.apache.struts.util.LabelValueBean("AMX", "003001007"));
		propcdOs.add(new org.apache.struts.util.LabelValueBean("MTK", "003001008"));
		propcdOs.add(new org.apache.struts.util.LabelValueBean("NUCLEUS", "003001009"));
		propcdOs.add(new org.apache.struts.util.LabelValueBean("OSE", "003001010"));
	}
	public static String osCdAtt = "003001          ";
	
	public static Vector propcdWap = new Vector();//支持Wap
	static {
		propcdWap.add(new org.apache.struts.util.LabelValueBean("WAP1.2及以下", "003002001"));
		propcdWap.add(new org.apache.struts.util.LabelValueBean("Wap 2.0", "003002002"));
	}
	public static String wapCdAtt = "003002          ";
	
	/**
	 * Code 003003 has no option list here, which leaves a gap between propcdWap (003002) and
	 * propcdCameras (003004).
	 */
	public static String gprsCdAtt = "003003          ";//GPRS支持
	
	
	/**
	 * Eleven options with codes 003004001 to 003004011, mixing placement labels and pixel-count
	 * labels in one list.
	 */
	public static Vector propcdCameras = new Vector();//Cameras
	static {
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("内置", "003004001"));
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("外置", "003004002"));
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("10万象素", "003004003"));
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("30万象素", "003004004"));
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("100万象素", "003004005"));
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("130万象素", "003004006"));
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("200万象素", "003004007"));
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("300万象素", "003004008"));
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("500万象素", "003004009"));
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("600万象素", "003004010"));
		propcdCameras.add(new org.apache.struts.util.LabelValueBean("700万象素", "003004011"));
	}
	public static String camerasCdAtt = "003004          ";
	
	public static Vector propcdJavaVersion = new Vector();//JAVA版本
	static {
		propcdJavaVersion.add(new org.apache.struts.util.LabelValueBean("MIDP2.0", "003005001"));
		propcdJavaVersion.add(new org.apache.struts.util.LabelValueBean("MIDP2.0以下", "003005002"));
	}
	public static String javaVersionCdAtt = "003005          ";
	
	/**
	 * Attribute code only; like the others without a Vector, its values are not restricted by a
	 * list in this class.
	 */
	public static String memoryCdAtt = "003006          ";//内存
	
	public static Vector propcdConnectMode = new Vector();//连接方式
	static {
		propcdConnectMode.add(new org.apache.struts.util.LabelValueBean("红外", "003007001"));
		propcdConnectMode.add(new org.apache.struts.util.LabelValueBean("蓝牙", "003007002"));
		propcdConnectMode.add(new org.apache.struts.util.LabelValueBean("USB", "003007003"));
		propcdConnectMode.add(new org.apache.struts.util.LabelValueBean("RS232", "003007004"));
	}
	public static String connectModeCdAtt = "003007          ";
	
	/**
	 * Code 003008 sits between connectModeCdAtt (003007) and radioCdAtt (003009) and has no option
	 * list here.
	 */
	public static String handInputCdAtt = "003008          ";
	
	public static Vector propcdRadio = new Vector();//收音机
	static {
		propcdRadio.add(new org.apache.struts.util.LabelValueBean("内置", "003009001"));
		propcdRadio.add(new org.apache.struts.util.LabelValueBean("外置", "003009002"));
	}
	public static String radioCdAtt = "003009          ";
	
	public static Vector propcdSMediaType = new Vector();//支持流媒体类型
	static {
		propcdSMediaType.add(new org.apache.struts.util.LabelValueBean("Real Player", "003010001"));
		propcdSMediaType.add(new org.apache.struts.util.LabelValueBean("WMP", "003010002"));
		propcdSMediaType.add(new org.apache.struts.util.LabelValueBean("Pocket Video", "003010003"));
		propcdSMediaType.add(new org.apache.struts.util.LabelValueBean("O Player", "003010004"));
	}
	public static String mediaTypeCdAtt = "003010          ";
	
	public static String mmsCdAtt = "003011          ";//彩信
	
	public static String ussdCdAtt = "003012          ";//USSD
	
	public static String pocCdAtt = "003013          ";//POC
	
	public static String wlanCdAtt = "003014          ";//WLAN
	
	public static String streamMediaCdAtt = "003015          ";//流媒体
	
	public static String impsCdAtt = "003016          ";//IMPS
	
	public static String syncMLCdAtt = "003017          ";//SyncML
	
	/**
	 * Nine formats with codes 003018001 to 003018009, tied to mediaFormatCdAtt by the "003018"
	 * prefix.
	 */
	public static Vector propcdMediaFormat = new Vector();//支持多媒体格式
	static {
		propcdMediaFormat.add(new org.apache.struts.util.LabelValueBean("3GP", "003018001"));
		propcdMediaFormat.add(new org.apache.struts.util.LabelValueBean("RM", "003018002"));
		propcdMediaFormat.add(new org.apache.struts.util.LabelValueBean("JPG", "003018003"));
		propcdMediaFormat.add(new org.apache.struts.util.LabelValueBean("GIF", "003018004"));
		propcdMediaFormat.add(new org.apache.struts.util.LabelValueBean("WAV", "003018005"));
		propcdMediaFormat.add(new org.apache.struts.util.LabelValueBean("AMR", "003018006"));
		propcdMediaFormat.add(new org.apache.struts.util.LabelValueBean("MP3", "003018007"));
		propcdMediaFormat.add(new org.apache.struts.util.LabelValueBean("MPEG-4", "003018008"));
		propcdMediaFormat.add(new org.apache.struts.util.LabelValueBean("MID", "003018009"));
	}
	public static String mediaFormatCdAtt = "003018          ";
	
	public static String drmCdAtt = "003019          ";//DRM
	
	public static String speakerCdAtt = "003020          ";//外置扬声器
	
	public static Vector propcdStyle = new Vector();//外形
	static {
		propcdStyle.add(new org.apache.struts.util.LabelValueBean("翻盖", "003021001"));
		propcdStyle.add(new org.apache.struts.util.LabelValueBean("直板", "003021002"));
		propcdStyle.add(new org.apache.struts.util.LabelValueBean("推拉", "003021003"));
		propcdStyle.add(new org.apache.struts.util.LabelValueBean("折叠", "003021004"));
		propcdStyle.add(new org.apache.struts.util.LabelValueBean("旋转", "003021005"));
	}
	public static String styleCdAtt = "003021          ";
	
	public static String edgeCdAtt = "003022          ";//Edge
	
	/**
	 * Jumps from 003022 for edgeCdAtt to 003036, so codes in the 003 group are not consecutive.
	 */
	public static String gpsCdAtt = "003036          ";//GPS
	
	/**
	 * The 006 prefix covers producer, device type, start and end dates, state and trade mark, and
	 * none of the codes up to stateCdAtt has an option list.
	 */
	public static String producerCdAtt = "006001          ";//生产商
	
	public static String deviceTypeCdAtt = "006002          ";//设备型号
	
	/**
	 * Start and end date codes are adjacent (006003 and 006004); no option list restricts their
	 * values.
	 */
	public static String startDateCdAtt = "006003          ";
	
	public static String endDateCdAtt = "006004          ";
	
	public static String stateCdAtt = "006008          ";//STATE
	
	/**
	 * Keeps the same six digits plus ten spaces layout as every other attribute code, under a
	 * prefix outside the 001 to 006 groups.
	 */
	public static String inputDatabaseTimeCdAtt = "999000          ";//入库时间
	
	
	 
	/**
	 * The longest list: 74 entries, with codes from 006010001 to 006010076 except 006010035 and
	 * 006010036.
	 */
	public static Vector propcdTradeMark = new Vector();//商标
	static {
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("LG", "006010001"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("NEC", "006010002"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("PANTECH", "006010003"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("TCL", "006010004"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("阿尔卡特", "006010005"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("爱立信", "006010006"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("波导", "006010007"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("大唐", "006010008"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("大显", "006010009"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("迪比特", "006010010"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("东方通信", "006010011"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("飞利浦", "006010012"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("国威", "006010013"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("海尔", "006010014"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("海信", "006010015"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("京瓷", "006010016"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("康佳", "006010017"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("科健", "006010018"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("浪潮", "006010019"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("联想", "006010020"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("摩托罗拉", "006010021"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("南方高科", "006010022"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("诺基亚", "006010023"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("普天王芝", "006010024"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("三菱", "006010025"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("三星", "006010026"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("三洋", "006010027"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("桑菲", "006010028"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("首信", "006010029"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("松下", "006010030"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("索鸿", "006010031"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("索尼爱立信", "006010032"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("天时达", "006010033"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("西门子", "006010034"));
		// Codes jump from 006010034 to 006010037, so a position in the list is not the option
		// number. The 35th entry carries code 006010037.
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("厦华", "006010037"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("厦新", "006010038"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("熊猫", "006010039"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("中电", "006010040"));

		// Numbering continues without gaps from here: 006010041 onward up to 006010076.
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("中桥", "006010041"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("中兴", "006010042"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("奥克斯", "006010043"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("唯开", "006010044"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("金立", "006010045"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("高通", "006010046"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("明基", "006010047"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("英华达", "006010048"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("中天", "006010049"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("泛泰", "006010050"));

		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("创维", "006010051"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("步步高", "006010052"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("长虹", "006010053"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("万利达", "006010054"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("华为", "006010055"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("UT斯达康", "006010056"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("宇阳", "006010057"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("德赛", "006010058"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("华立", "006010059"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("金鹏", "006010060"));

		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("多普达", "006010061"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("高新奇", "006010062"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("海亿", "006010063"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("恒基伟业", "006010064"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("华禹", "006010065"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("惠普", "006010066"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("昆达", "006010067"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("侨兴", "006010068"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("七喜", "006010069"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("西凯", "006010070"));

		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("天宇朗通", "006010071"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("友利通", "006010072"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("宇龙", "006010073"));
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("振华", "006010074"));

		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("屹东", "006010075"));
		// Last entry, code 006010076, the highest option number in the list.
		propcdTradeMark.add(new org.apache.struts.util.LabelValueBean("松讯达", "006010076"));		
	}
	
	/**
	 * Attribute code for propcdTradeMark. Every value in that list begins with these six digits,
	 * padded to 16 characters like the other attribute codes.
	 */
	public static String tradeMark = "006010          ";
	
}
