/*
 * Holds shared, class-level constants for device-profile work: schema-qualified table names, two
 * action keywords, six-digit attribute codes, and Vectors of LabelValueBean pairs that each map a
 * display label to a nine-digit value code. The Vectors are created by their field initializers
 * and filled once by the static block at the end when the class is first initialized, so any
 * reader sees them already populated. Every member is public, static and not final, so any code in
 * the program can reassign a field or add to or remove from a shared Vector, and every other user
 * sees the change.
 */
package com.jalnovia.imei;

import java.util.Vector;

import org.apache.struts.util.LabelValueBean;

/**
 * <p>Title: IMEI constants</p>
 */
public class ImeiConstant {
	/**
	 * Plain keyword strings with no behavior in this class; because they are not final they are
	 * not compile-time constants, so they are read at run time rather than inlined into callers,
	 * and reassigning one changes what every later reader sees.
	 */
	public static String action_updateprop ="updateprop";
	public static String action_deleteprop ="deleteprop";



     /**
      * The constructor does nothing; all members are static, so an instance carries no state of
      * its own and every field is reached through the class.
      */
     public ImeiConstant() {

     }

	 /**
	  * Table names in SCHEMA.TABLE form. TABLE_DEVICE_PROFILE and TB_IMEI_FINAL_DEVICE_PROFILE
	  * differ only in letter case, and TABLE_TAC_RLTN and TB_IMEI_FINAL_TAC_DEVICE_RLTN differ in
	  * case and a trailing space; several values here keep a leading or trailing space inside the
	  * quotes, and that space stays part of the string.
	  */
	 public static String TABLE_DEVICE_PROFILE= "AIPMART.tb_imei_final_device_profile";
	 public static String TABLE_TAC_RLTN="AIPMART.tb_imei_final_tac_device_rltn ";
	 public static String TABLE_DEVICE_IMEI_EMUN_CODE_VALUE="AIPDATA.tb_imei_enum_value_code ";
	 public static String TABEL_TB_IMEI_DEVICE_INFO="AIPMART.TB_imei_device_info";
	 public static String TB_IMEI_TRADE_DEVICE_PROFILE = "AIPMART.TB_IMEI_TRADE_DEVICE_PROFILE";
	 public static String TB_IMEI_TRADE_TAC_DEVICE_RLTN=" AIPMART.TB_IMEI_TRADE_TAC_DEVICE_RLTN";
	 public static String TB_IMEI_RESULT_TAC_DEVICE_RLTN="AIPMART.TB_IMEI_RESULT_TAC_DEVICE_RLTN";
	 public static String TB_IMEI_RESULT_DEVICE_PROFILE="AIPMART.TB_IMEI_RESULT_DEVICE_PROFILE";
	 public static String TB_IMEI_FINAL_TAC_DEVICE_RLTN="AIPMART.TB_IMEI_FINAL_TAC_DEVICE_RLTN";
	 public static String TB_IMEI_FINAL_DEVICE_PROFILE="AIPMART.TB_IMEI_FINAL_DEVICE_PROFILE";


	 /**
	  * The same six table names as the TB_ group above, with the AIBVIEW schema prefix in place of
	  * AIPMART; the TAC relation name keeps the same leading space as its counterpart.
	  */
	 public static String VTB_IMEI_TRADE_DEVICE_PROFILE = "AIBVIEW.TB_IMEI_TRADE_DEVICE_PROFILE";
	 public static String VTB_IMEI_TRADE_TAC_DEVICE_RLTN=" AIBVIEW.TB_IMEI_TRADE_TAC_DEVICE_RLTN";
	 public static String VTB_IMEI_RESULT_TAC_DEVICE_RLTN="AIBVIEW.TB_IMEI_RESULT_TAC_DEVICE_RLTN";
	 public static String VTB_IMEI_RESULT_DEVICE_PROFILE="AIBVIEW.TB_IMEI_RESULT_DEVICE_PROFILE";
	 public static String VTB_IMEI_FINAL_TAC_DEVICE_RLTN="AIBVIEW.TB_IMEI_FINAL_TAC_DEVICE_RLTN";
	 public static String VTB_IMEI_FINAL_DEVICE_PROFILE="AIBVIEW.TB_IMEI_FINAL_DEVICE_PROFILE";

	 /*
	  * property codes
	  */
	 public static Vector propcdNetfrequency=new Vector();
	 /**
	  * Each attribute code is six digits followed by trailing spaces; the first three digits group
	  * related attributes (001, 002, 003, 006, 999). A trimmed code that has a propcd Vector is
	  * the prefix of every value code in that Vector: trimmed netFrequencyAtt is 001001, and each
	  * frequency value such as 001001003 starts with it. With the spaces kept, a prefix test
	  * fails, because 001001003 does not start with 001001 followed by spaces.
	  */
	 public static String netFrequencyAtt="001001          ";
	 public static Vector propcdScreenPara=new Vector();
	 public static String screenParaAtt="001002          ";
	 /**
	  * ChooseColorAtt has no Vector of choices in this class, and neither do uAprofileCdAtt,
	  * gprsCdAtt, memoryCdAtt, handInputCdAtt, most codes from mmsCdAtt onward, or the 006 and 999
	  * codes other than tradeMark.
	  */
	 public static String ChooseColorAtt="001003          ";
	 public static Vector propcdColorDegree=new Vector();
	 /**
	  * Color-depth choices; see the static block for how their list order departs from code order.
	  */
	 public static String colorDegreeCdAtt="001006          ";
	 public static Vector propcdCarrierFrequency=new Vector();
	 public static String  carrierFrequencyCdAtt="001007          ";
	 /**
	  * The value codes 001008001 to 001008003 follow the same prefix rule as the other lists.
	  */
	 public static Vector propcdIsCustomize =new Vector();
	 public static String isCustomizeCdAtt="001008          ";
	 public static String uAprofileCdAtt="001009          ";
	 public static Vector propcdNetMode=new Vector();
	 public static String netModeCdAtt="001012          ";
	 public static Vector propcdChordNum=new Vector();
	 /**
	  * The 002 group has a single attribute, chordNumCdAtt, with its own list of values.
	  */
	 public static String   chordNumCdAtt="002001          ";
	 public static Vector propcdOs=new Vector();
	 /**
	  * The 003 group starts here; its value lists use the same prefix rule with 003xxx as the
	  * first six digits.
	  */
	 public static String osCdAtt="003001          ";
	 public static Vector propcdWap=new Vector();
	 public static String wapCdAtt="003002          ";
	 public static String gprsCdAtt="003003          ";
	 public static Vector propcdCameras=new Vector();
	 public static String camerasCdAtt="003004          ";
	 public static Vector propcdJavaVersion=new Vector();
	 public static String javaVersionCdAtt="003005          ";
	 public static String memoryCdAtt="003006          ";
	 public static Vector propcdConnectMode=new Vector();
	 public static String connectModeCdAtt="003007          ";
	 public static String handInputCdAtt="003008          ";
	 public static Vector propcdRadio=new Vector();
	 public static String  radioCdAtt="003009          ";
	 public static Vector propcdSMediaType=new Vector();
	 public static String  mediaTypeCdAtt="003010          ";
	 public static String  mmsCdAtt="003011          ";
	 public static String  ussdCdAtt="003012          ";
	 public static String  pocCdAtt="003013          ";
	 public static String  wlanCdAtt="003014          ";
	 public static String  streamMediaCdAtt="003015          ";
	 public static String  impsCdAtt="003016          ";
	 public static String  syncMLCdAtt="003017          ";
	 public static Vector propcdMediaFormat=new Vector();
	 public static String  mediaFormatCdAtt="003018          ";
	 public static String  drmCdAtt="003019          ";
	 public static String  speakerCdAtt="003020          ";
	 public static Vector propcdStyle=new Vector();
	 public static String  styleCdAtt="003021          ";
	 public static String  edgeCdAtt="003022          ";
	 /**
	  * The 003 group jumps from 003022 to 003036 here; no codes between them are defined in this
	  * class.
	  */
	 public static String  gpsCdAtt="003036          ";


	 /**
	  * Codes in the 006 group; only tradeMark, 006010, has a Vector of values. Apart from
	  * stateCdAtt, 006008, the codes 006005 through 006009 are not defined here.
	  */
	 public static String  producerCdAtt="006001          ";
	 public static String  deviceTypeCdAtt="006002          ";
	 public static String  startDateCdAtt="006003          ";
	 public static String  endDateCdAtt="006004          ";


	 public static String  stateCdAtt="006008          ";
	 /**
	  * 999000 stands outside the numbered groups above; like stateCdAtt it has no list of values.
	  */
	 public static String  inputDatabaseTimeCdAtt="999000          ";
	 public static Vector propcdTradeMark=new Vector();
	 /**
	  * tradeMark breaks the CdAtt naming used by the other codes but follows the same
	  * six-digits-plus-spaces format and is the trimmed prefix of every propcdTradeMark value
	  * code.
	  */
	 public static String  tradeMark="006010          ";

    static{
		// Runs once at class initialization, after the field initializers above, because static
		// initializers execute in textual order; the Vectors must stay declared before this block,
		// since reading them by simple name earlier is an illegal forward reference. Vector keeps
		// insertion order, so this is the order a caller iterating a list sees: 1800, 1900, 900,
		// 800, 850 here, sorted neither by label nor by code.
		propcdNetfrequency.add(new LabelValueBean("1800","001001003"));
		propcdNetfrequency.add(new LabelValueBean("1900","001001005"));
		propcdNetfrequency.add(new LabelValueBean("900","001001002"));
		propcdNetfrequency.add(new LabelValueBean("800","001001001"));
		propcdNetfrequency.add(new LabelValueBean("850","001001004"));

		// Labels written as Unicode escapes are ordinary string literals; the compiler turns each
		// escape into one character, so such a label's length equals its number of escapes.
		propcdScreenPara.add(new LabelValueBean("\u5355\u5c4f","001002001"));
		propcdScreenPara.add(new LabelValueBean("\u53cc\u5c4f","001002002"));

		propcdColorDegree.add(new LabelValueBean("0K","001006001"));
		propcdColorDegree.add(new LabelValueBean("0.25K","001006002"));
		propcdColorDegree.add(new LabelValueBean("0.5K","001006003"));
		propcdColorDegree.add(new LabelValueBean("1K","001006004"));
		propcdColorDegree.add(new LabelValueBean("4K","001006005"));
		propcdColorDegree.add(new LabelValueBean("16K","001006006"));
		propcdColorDegree.add(new LabelValueBean("32K","001006007"));
		propcdColorDegree.add(new LabelValueBean("64K","001006008"));
		propcdColorDegree.add(new LabelValueBean("262K","001006009"));
		// The 56K entry carries the last code, 001006010, and sits after 262K, so list order here
		// is not ascending by label.
		propcdColorDegree.add(new LabelValueBean("56K","001006010"));

		// Four entries, coded 001007001 to 001007004 in insertion order, paired with
		// carrierFrequencyCdAtt.
		propcdCarrierFrequency.add(new LabelValueBean("\u5355\u9891","001007001"));
		propcdCarrierFrequency.add(new LabelValueBean("\u53cc\u9891","001007002"));
		propcdCarrierFrequency.add(new LabelValueBean("\u4e09\u9891","001007003"));
		propcdCarrierFrequency.add(new LabelValueBean("\u56db\u9891","001007004"));

		propcdIsCustomize.add(new LabelValueBean("1","001008001"));
		propcdIsCustomize.add(new LabelValueBean("1.1","001008002"));
		propcdIsCustomize.add(new LabelValueBean("2","001008003"));

		// Two net-mode entries; only the first label is plain ASCII, and the codes 001012001 and
		// 001012002 pair with netModeCdAtt.
		propcdNetMode.add(new LabelValueBean("GSM","001012001"));
		propcdNetMode.add(new LabelValueBean("\u53cc\u6a21","001012002"));

		// Chord-number labels ascend from 0 to 128 and their codes ascend with them, from
		// 002001001 to 002001010.
		propcdChordNum.add(new LabelValueBean("0","002001001"));
		propcdChordNum.add(new LabelValueBean("2","002001002"));
		propcdChordNum.add(new LabelValueBean("4","002001003"));
		propcdChordNum.add(new LabelValueBean("8","002001004"));
		propcdChordNum.add(new LabelValueBean("16","002001005"));
		propcdChordNum.add(new LabelValueBean("24","002001006"));
		propcdChordNum.add(new LabelValueBean("32","002001007"));
		propcdChordNum.add(new LabelValueBean("40","002001008"));
		propcdChordNum.add(new LabelValueBean("64","002001009"));
		propcdChordNum.add(new LabelValueBean("128","002001010"));

		// Linux is added first but carries code 003001002, and Windows second with 003001001, so
		// list order and code order differ from the first entry onward.
		propcdOs.add(new LabelValueBean("Linux","003001002"));
		propcdOs.add(new LabelValueBean("Windows","003001001"));
		propcdOs.add(new LabelValueBean("Symbian","003001003"));
		propcdOs.add(new LabelValueBean("Pocket PC","003001004"));
		propcdOs.add(new LabelValueBean("Palm","003001005"));
		propcdOs.add(new LabelValueBean("public OS","003001006"));
		propcdOs.add(new LabelValueBean("AMX","003001007"));
		propcdOs.add(new LabelValueBean("MTK","003001008"));
		propcdOs.add(new LabelValueBean("NUCLEUS","003001009"));
		propcdOs.add(new LabelValueBean("OSE","003001010"));


		propcdWap.add(new LabelValueBean("WAP1.2\u53ca\u4ee5\u4e0b","003002001"));
		propcdWap.add(new LabelValueBean("Wap 2.0","003002002"));

		// The first two labels have no leading digits; the rest begin with a number followed by
		// the same escaped suffix, all coded in order 003004001 to 003004011.
		propcdCameras.add(new LabelValueBean("\u5185\u7f6e","003004001"));
		propcdCameras.add(new LabelValueBean("\u5916\u7f6e","003004002"));
		propcdCameras.add(new LabelValueBean("10\u4e07\u8c61\u7d20","003004003"));
		propcdCameras.add(new LabelValueBean("30\u4e07\u8c61\u7d20","003004004"));
		propcdCameras.add(new LabelValueBean("100\u4e07\u8c61\u7d20","003004005"));
		propcdCameras.add(new LabelValueBean("130\u4e07\u8c61\u7d20","003004006"));
		propcdCameras.add(new LabelValueBean("200\u4e07\u8c61\u7d20","003004007"));
		propcdCameras.add(new LabelValueBean("300\u4e07\u8c61\u7d20","003004008"));
		propcdCameras.add(new LabelValueBean("500\u4e07\u8c61\u7d20","003004009"));
		propcdCameras.add(new LabelValueBean("600\u4e07\u8c61\u7d20","003004010"));
		propcdCameras.add(new LabelValueBean("700\u4e07\u8c61\u7d20","003004011"));

		// The second label is the first label followed by an escaped suffix, so a prefix match on
		// labels would match both entries; match on the value code instead.
		propcdJavaVersion.add(new LabelValueBean("MIDP2.0","003005001"));
		propcdJavaVersion.add(new LabelValueBean("MIDP2.0\u4ee5\u4e0b","003005002"));

		propcdConnectMode.add(new LabelValueBean("\u7ea2\u5916","003007001"));
		propcdConnectMode.add(new LabelValueBean("\u84dd\u7259","003007002"));
		propcdConnectMode.add(new LabelValueBean("USB","003007003"));
		propcdConnectMode.add(new LabelValueBean("RS232","003007004"));

		// These two labels are the same escapes as the first two camera labels but carry codes
		// 003009001 and 003009002, so a label alone does not identify a value across lists.
		propcdRadio.add(new LabelValueBean("\u5185\u7f6e","003009001"));
		propcdRadio.add(new LabelValueBean("\u5916\u7f6e","003009002"));

		// Pairs with mediaTypeCdAtt, 003010, even though the Vector is named propcdSMediaType.
		propcdSMediaType.add(new LabelValueBean("Real Player","003010001"));
		propcdSMediaType.add(new LabelValueBean("WMP","003010002"));
		propcdSMediaType.add(new LabelValueBean("Pocket Video","003010003"));
		propcdSMediaType.add(new LabelValueBean("O Player","003010004"));

		// Media formats run in code order 003018001 to 003018009 and pair with mediaFormatCdAtt.
		propcdMediaFormat.add(new LabelValueBean("3GP","003018001"));
		propcdMediaFormat.add(new LabelValueBean("RM","003018002"));
		propcdMediaFormat.add(new LabelValueBean("JPG","003018003"));
		propcdMediaFormat.add(new LabelValueBean("GIF","003018004"));
		propcdMediaFormat.add(new LabelValueBean("WAV","003018005"));
		propcdMediaFormat.add(new LabelValueBean("AMR","003018006"));
		propcdMediaFormat.add(new LabelValueBean("MP3","003018007"));
		propcdMediaFormat.add(new LabelValueBean("MPEG-4","003018008"));
		propcdMediaFormat.add(new LabelValueBean("MID","003018009"));

		// Style values run 003021001 to 003021005 and pair with styleCdAtt.
		propcdStyle.add(new LabelValueBean("\u7ffb\u76d6","003021001"));
		propcdStyle.add(new LabelValueBean("\u76f4\u677f","003021002"));
		propcdStyle.add(new LabelValueBean("\u63a8\u62c9","003021003"));
		propcdStyle.add(new LabelValueBean("\u6298\u53e0","003021004"));
		propcdStyle.add(new LabelValueBean("\u65cb\u8f6c","003021005"));


		
		// Trade mark codes run from 006010001 to 006010076 in insertion order but skip 006010035
		// and 006010036, so the list holds 74 entries and an entry's position does not give its
		// code: index 34 holds 006010037, not 006010035. Look entries up by value.
		propcdTradeMark.add(new LabelValueBean("LG","006010001"));
		propcdTradeMark.add(new LabelValueBean("NEC","006010002"));
		propcdTradeMark.add(new LabelValueBean("PANTECH","006010003"));
		propcdTradeMark.add(new LabelValueBean("TCL","006010004"));
		propcdTradeMark.add(new LabelValueBean("\u963f\u5c14\u5361\u7279","006010005"));
		propcdTradeMark.add(new LabelValueBean("\u7231\u7acb\u4fe1","006010006"));
		propcdTradeMark.add(new LabelValueBean("\u6ce2\u5bfc","006010007"));
		propcdTradeMark.add(new LabelValueBean("\u5927\u5510","006010008"));
		propcdTradeMark.add(new LabelValueBean("\u5927\u663e","006010009"));
		propcdTradeMark.add(new LabelValueBean("\u8fea\u6bd4\u7279","006010010"));
		propcdTradeMark.add(new LabelValueBean("\u4e1c\u65b9\u901a\u4fe1","006010011"));
		propcdTradeMark.add(new LabelValueBean("\u98de\u5229\u6d66","006010012"));
		propcdTradeMark.add(new LabelValueBean("\u56fd\u5a01","006010013"));
		propcdTradeMark.add(new LabelValueBean("\u6d77\u5c14","006010014"));
		propcdTradeMark.add(new LabelValueBean("\u6d77\u4fe1","006010015"));
		propcdTradeMark.add(new LabelValueBean("\u4eac\u74f7","006010016"));
		propcdTradeMark.add(new LabelValueBean("\u5eb7\u4f73","006010017"));
		propcdTradeMark.add(new LabelValueBean("\u79d1\u5065","006010018"));
		propcdTradeMark.add(new LabelValueBean("\u6d6a\u6f6e","006010019"));
		propcdTradeMark.add(new LabelValueBean("\u8054\u60f3","006010020"));
		propcdTradeMark.add(new LabelValueBean("\u6469\u6258\u7f57\u62c9","006010021"));
		propcdTradeMark.add(new LabelValueBean("\u5357\u65b9\u9ad8\u79d1","006010022"));
		propcdTradeMark.add(new LabelValueBean("\u8bfa\u57fa\u4e9a","006010023"));
		propcdTradeMark.add(new LabelValueBean("\u666e\u5929\u738b\u829d","006010024"));
		propcdTradeMark.add(new LabelValueBean("\u4e09\u83f1","006010025"));
		propcdTradeMark.add(new LabelValueBean("\u4e09\u661f","006010026"));
		propcdTradeMark.add(new LabelValueBean("\u4e09\u6d0b","006010027"));
		propcdTradeMark.add(new LabelValueBean("\u6851\u83f2","006010028"));
		propcdTradeMark.add(new LabelValueBean("\u9996\u4fe1","006010029"));
		propcdTradeMark.add(new LabelValueBean("\u677e\u4e0b","006010030"));
		propcdTradeMark.add(new LabelValueBean("\u7d22\u9e3f","006010031"));
		propcdTradeMark.add(new LabelValueBean("\u7d22\u5c3c\u7231\u7acb\u4fe1","006010032"));
		propcdTradeMark.add(new LabelValueBean("\u5929\u65f6\u8fbe","006010033"));
		propcdTradeMark.add(new LabelValueBean("\u897f\u95e8\u5b50","006010034"));
		propcdTradeMark.add(new LabelValueBean("\u53a6\u534e","006010037"));
		propcdTradeMark.add(new LabelValueBean("\u53a6\u65b0","006010038"));
		propcdTradeMark.add(new LabelValueBean("\u718a\u732b","006010039"));
		propcdTradeMark.add(new LabelValueBean("\u4e2d\u7535","006010040"));
		propcdTradeMark.add(new LabelValueBean("\u4e2d\u6865","006010041"));
		propcdTradeMark.add(new LabelValueBean("\u4e2d\u5174","006010042"));
		propcdTradeMark.add(new LabelValueBean("\u5965\u514b\u65af","006010043"));
		propcdTradeMark.add(new LabelValueBean("\u552f\u5f00","006010044"));
		propcdTradeMark.add(new LabelValueBean("\u91d1\u7acb","006010045"));
		propcdTradeMark.add(new LabelValueBean("\u9ad8\u901a","006010046"));
		propcdTradeMark.add(new LabelValueBean("\u660e\u57fa","006010047"));
		propcdTradeMark.add(new LabelValueBean("\u82f1\u534e\u8fbe","006010048"));
		propcdTradeMark.add(new LabelValueBean("\u4e2d\u5929","006010049"));
		propcdTradeMark.add(new LabelValueBean("\u6cdb\u6cf0","006010050"));
		propcdTradeMark.add(new LabelValueBean("\u521b\u7ef4","006010051"));
		propcdTradeMark.add(new LabelValueBean("\u6b65\u6b65\u9ad8","006010052"));
		propcdTradeMark.add(new LabelValueBean("\u957f\u8679","006010053"));
		propcdTradeMark.add(new LabelValueBean("\u4e07\u5229\u8fbe","006010054"));
		propcdTradeMark.add(new LabelValueBean("\u534e\u4e3a","006010055"));
		propcdTradeMark.add(new LabelValueBean("UT\u65af\u8fbe\u5eb7","006010056"));
		propcdTradeMark.add(new LabelValueBean("\u5b87\u9633","006010057"));
		propcdTradeMark.add(new LabelValueBean("\u5fb7\u8d5b","006010058"));
		propcdTradeMark.add(new LabelValueBean("\u534e\u7acb","006010059"));
		propcdTradeMark.add(new LabelValueBean("\u91d1\u9e4f","006010060"));
		propcdTradeMark.add(new LabelValueBean("\u591a\u666e\u8fbe","006010061"));
		propcdTradeMark.add(new LabelValueBean("\u9ad8\u65b0\u5947","006010062"));
		propcdTradeMark.add(new LabelValueBean("\u6d77\u4ebf","006010063"));
		propcdTradeMark.add(new LabelValueBean("\u6052\u57fa\u4f1f\u4e1a","006010064"));
		propcdTradeMark.add(new LabelValueBean("\u534e\u79b9","006010065"));
		propcdTradeMark.add(new LabelValueBean("\u60e0\u666e","006010066"));
		propcdTradeMark.add(new LabelValueBean("\u6606\u8fbe","006010067"));
		propcdTradeMark.add(new LabelValueBean("\u4fa8\u5174","006010068"));
		propcdTradeMark.add(new LabelValueBean("\u4e03\u559c","006010069"));
		propcdTradeMark.add(new LabelValueBean("\u897f\u51ef","006010070"));
		propcdTradeMark.add(new LabelValueBean("\u5929\u5b87\u6717\u901a","006010071"));
		propcdTradeMark.add(new LabelValueBean("\u53cb\u5229\u901a","006010072"));
		propcdTradeMark.add(new LabelValueBean("\u5b87\u9f99","006010073"));
		propcdTradeMark.add(new LabelValueBean("\u632f\u534e","006010074"));
		propcdTradeMark.add(new LabelValueBean("\u5c79\u4e1c","006010075"));
		// Last entry; a new one appended after it keeps list order and code order aligned only if
		// it takes 006010077.
		propcdTradeMark.add(new LabelValueBean("\u677e\u8baf\u8fbe","006010076"));
    }
}
