/*
 * Holds shared lookup data as public static fields: qualified table and view names, space-padded
 * attribute codes for device properties, and for many of those properties a Vector of Struts
 * LabelValueBean options that pair a display label with a nine-digit value code. No field is
 * final, so every read of ImeiConstant.x triggers class initialization and any code may reassign a
 * field. Two static blocks fill the data at initialization, in source order: the first replaces
 * terminalType with the list returned by QueryExtDB, and the second populates the option Vectors
 * declared above it. Callers read the fields directly; the class has no methods of its own.
 */
package com.jalnovia.imei;

import com.jalnovia.imei.query.QueryExtDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.struts.util.LabelValueBean;


/**
 * Because nothing here is a compile-time constant, the first access to any field, even a plain
 * table name, runs both static blocks, including the QueryExtDB call.
 */
public class ImeiConstant {
    public static String action_updateprop = "updateprop";

    public static String action_deleteprop = "deleteprop";

    /**
     * Lower-case schema name; the table constants below spell out their own upper-case schema
     * prefix and do not use this value.
     */
    public static String Schema_prefix = "aipmart";

    /**
     * Each table constant is already qualified as schema.table, so it can be placed as-is wherever
     * a table name is expected in SQL text.
     */
    public static String TABLE_DEVICE_PROFILE = "AIPMART.tb_imei_final_device_profile";

    /**
     * This value ends in a space, which is part of the string and so appears in any text joined
     * with it and makes it unequal to the same name without the space.
     */
    public static String TABLE_TAC_RLTN = "AIPMART.tb_imei_final_tac_device_rltn ";

    /**
     * Like TABLE_TAC_RLTN, this value ends in a space, and it is the only name here under the
     * AIPDATA schema.
     */
    public static String TABLE_DEVICE_IMEI_EMUN_CODE_VALUE = "AIPDATA.tb_imei_enum_value_code ";

    public static String TABEL_TB_IMEI_DEVICE_INFO = "AIPMART.TB_imei_device_info";

    public static String TB_IMEI_TRADE_DEVICE_PROFILE = "AIPMART.TB_IMEI_TRADE_DEVICE_PROFILE";

    /**
     * The leading space is part of the value, so the string does not start with "AIPMART" and a
     * startsWith or equals check against the bare name fails.
     */
    public static String TB_IMEI_TRADE_TAC_DEVICE_RLTN = " AIPMART.TB_IMEI_TRADE_TAC_DEVICE_RLTN";

    public static String TB_IMEI_RESULT_TAC_DEVICE_RLTN = "AIPMART.TB_IMEI_RESULT_TAC_DEVICE_RLTN";

    public static String TB_IMEI_RESULT_DEVICE_PROFILE = "AIPMART.TB_IMEI_RESULT_DEVICE_PROFILE";

    /**
     * Same table text as TABLE_TAC_RLTN apart from letter case and its trailing space, so the two
     * strings are not equal under String.equals.
     */
    public static String TB_IMEI_FINAL_TAC_DEVICE_RLTN = "AIPMART.TB_IMEI_FINAL_TAC_DEVICE_RLTN";

    /**
     * Same table text as TABLE_DEVICE_PROFILE apart from letter case; String.equals treats them as
     * different strings, while equalsIgnoreCase treats them as the same.
     */
    public static String TB_IMEI_FINAL_DEVICE_PROFILE = "AIPMART.TB_IMEI_FINAL_DEVICE_PROFILE";

    /**
     * The VTB_ constants repeat the six TB_IMEI_ names under the AIBVIEW schema instead of
     * AIPMART, and VTB_IMEI_TRADE_TAC_DEVICE_RLTN keeps the same leading space as its AIPMART
     * counterpart.
     */
    public static String VTB_IMEI_TRADE_DEVICE_PROFILE = "AIBVIEW.TB_IMEI_TRADE_DEVICE_PROFILE";

    public static String VTB_IMEI_TRADE_TAC_DEVICE_RLTN = " AIBVIEW.TB_IMEI_TRADE_TAC_DEVICE_RLTN";

    public static String VTB_IMEI_RESULT_TAC_DEVICE_RLTN = "AIBVIEW.TB_IMEI_RESULT_TAC_DEVICE_RLTN";

    public static String VTB_IMEI_RESULT_DEVICE_PROFILE = "AIBVIEW.TB_IMEI_RESULT_DEVICE_PROFILE";

    public static String VTB_IMEI_FINAL_TAC_DEVICE_RLTN = "AIBVIEW.TB_IMEI_FINAL_TAC_DEVICE_RLTN";

    public static String VTB_IMEI_FINAL_DEVICE_PROFILE = "AIBVIEW.TB_IMEI_FINAL_DEVICE_PROFILE";

    public static String TB_IMEI_TRADE_REPORT = "AIPMART.TB_IMEI_TRADE_REPORT";

    /**
     * Raw List that starts empty; the static block just below overwrites the reference during
     * class initialization, so callers only ever see what QueryExtDB.getTerminalType() returned,
     * element type included.
     */
    public static List terminalType = new ArrayList();

    /**
     * Attribute codes are six digits padded with trailing spaces to sixteen characters, e.g.
     * "006099" plus ten spaces; an unpadded "006099" is not equal to it, so comparisons need the
     * padding kept or trimmed on both sides.
     */
    public static String terminalTypeAtt = "006099          ";

    static {
        // Runs once, after the terminalType initializer above. If getInstance or getTerminalType
        // throws an unchecked exception, initialization fails with ExceptionInInitializerError and
        // every later access to ImeiConstant throws NoClassDefFoundError.
        QueryExtDB extDB = QueryExtDB.getInstance();

        terminalType = extDB.getTerminalType();
    }

    /**
     * Option Vectors are declared next to the attribute code they belong to, here netFrequencyAtt,
     * and stay empty until the last static block fills them.
     */
    public static Vector propcdNetfrequency = new Vector();

    /**
     * Each non-empty option value below begins with the six digits of its attribute code. For
     * example, 1800M has value 001001003, which is 001001 followed by 003, so the first six digits
     * show which property an option belongs to.
     */
    public static String netFrequencyAtt = "001001          ";

    public static Vector propcdScreenPara = new Vector();

    public static String screenParaAtt = "001002          ";

    /**
     * ChooseColorAtt has no option Vector in this class. The same holds for the other codes
     * declared without a neighbouring Vector, such as uAprofileCdAtt, gprsCdAtt, memoryCdAtt, the
     * 003011 to 003017 codes and the 006001 to 006008 codes.
     */
    public static String ChooseColorAtt = "001003          ";

    public static Vector propcdColorDegree = new Vector();

    /**
     * Attribute codes are not contiguous: 001003 is followed by 001006 here, and 001012 comes
     * after 001009, so no code can be derived by counting from its neighbour.
     */
    public static String colorDegreeCdAtt = "001006          ";

    public static Vector propcdCarrierFrequency = new Vector();

    public static String carrierFrequencyCdAtt = "001007          ";

    public static Vector propcdIsCustomize = new Vector();

    public static String isCustomizeCdAtt = "001008          ";

    public static String uAprofileCdAtt = "001009          ";

    public static Vector propcdNetMode = new Vector();

    public static String netModeCdAtt = "001012          ";

    public static Vector propcdChordNum = new Vector();

    public static String chordNumCdAtt = "002001          ";

    public static Vector propcdOs = new Vector();

    public static String osCdAtt = "003001          ";

    public static Vector propcdWap = new Vector();

    public static String wapCdAtt = "003002          ";

    public static String gprsCdAtt = "003003          ";

    public static Vector propcdCameras = new Vector();

    public static String camerasCdAtt = "003004          ";

    public static Vector propcdJavaVersion = new Vector();

    public static String javaVersionCdAtt = "003005          ";

    public static String memoryCdAtt = "003006          ";

    public static Vector propcdConnectMode = new Vector();

    public static String connectModeCdAtt = "003007          ";

    public static String handInputCdAtt = "003008          ";

    public static Vector propcdRadio = new Vector();

    public static String radioCdAtt = "003009          ";

    /**
     * Pairs with mediaTypeCdAtt rather than a field of matching name; its option values carry the
     * 003010 prefix.
     */
    public static Vector propcdSMediaType = new Vector();

    public static String mediaTypeCdAtt = "003010          ";

    public static String mmsCdAtt = "003011          ";

    public static String ussdCdAtt = "003012          ";

    public static String pocCdAtt = "003013          ";

    public static String wlanCdAtt = "003014          ";

    public static String streamMediaCdAtt = "003015          ";

    public static String impsCdAtt = "003016          ";

    public static String syncMLCdAtt = "003017          ";

    public static Vector propcdMediaFormat = new Vector();

    public static String mediaFormatCdAtt = "003018          ";

    public static String drmCdAtt = "003019          ";

    public static String speakerCdAtt = "003020          ";

    public static Vector propcdStyle = new Vector();

    public static String styleCdAtt = "003021          ";

    public static String edgeCdAtt = "003022          ";

    /**
     * The 003 group jumps from 003022 to 003036 here, so the codes in a group are not a dense
     * range.
     */
    public static String gpsCdAtt = "003036          ";

    public static String producerCdAtt = "006001          ";

    public static String deviceTypeCdAtt = "006002          ";

    public static String startDateCdAtt = "006003          ";

    public static String endDateCdAtt = "006004          ";

    public static String stateCdAtt = "006008          ";

    /**
     * This is the only code with a 999 group prefix; no option list uses it.
     */
    public static String inputDatabaseTimeCdAtt = "999000          ";

    /**
     * Pairs with the code field named tradeMark, which lacks the CdAtt suffix the other codes use;
     * its options use the 006010 prefix.
     */
    public static Vector propcdTradeMark = new Vector();

    public static String tradeMark = "006010          ";

    static {
        // Entries are not sorted by value code: 1800M (001001003) comes first and 2G (001001006)
        // last, so code that expects ascending codes must sort the list itself.
        propcdNetfrequency.add(new LabelValueBean("1800M", "001001003"));
        propcdNetfrequency.add(new LabelValueBean("1900M", "001001005"));
        propcdNetfrequency.add(new LabelValueBean("900M", "001001002"));
        propcdNetfrequency.add(new LabelValueBean("800M", "001001001"));
        propcdNetfrequency.add(new LabelValueBean("850M", "001001004"));
        propcdNetfrequency.add(new LabelValueBean("TDCDMA", "001001008"));
        propcdNetfrequency.add(new LabelValueBean("WCDMA", "001001009"));
        propcdNetfrequency.add(new LabelValueBean("2G", "001001006"));

        propcdScreenPara.add(new LabelValueBean("单屏", "001002001"));
        propcdScreenPara.add(new LabelValueBean("双屏", "001002002"));

        propcdColorDegree.add(new LabelValueBean("0K", "001006001"));
        propcdColorDegree.add(new LabelValueBean("0.25K", "001006002"));
        propcdColorDegree.add(new LabelValueBean("0.5K", "001006003"));
        propcdColorDegree.add(new LabelValueBean("1K", "001006004"));
        propcdColorDegree.add(new LabelValueBean("4K", "001006005"));
        propcdColorDegree.add(new LabelValueBean("16K", "001006006"));
        propcdColorDegree.add(new LabelValueBean("32K", "001006007"));
        propcdColorDegree.add(new LabelValueBean("64K", "001006008"));
        propcdColorDegree.add(new LabelValueBean("262K", "001006009"));
        // 56K is added after 262K with the next free code 001006010, so neither list order nor
        // code order follows the numeric colour count in the labels.
        propcdColorDegree.add(new LabelValueBean("56K", "001006010"));

        propcdCarrierFrequency.add(new LabelValueBean("单频", "001007001"));
        propcdCarrierFrequency.add(new LabelValueBean("双频", "001007002"));
        propcdCarrierFrequency.add(new LabelValueBean("三频", "001007003"));
        propcdCarrierFrequency.add(new LabelValueBean("四频", "001007004"));

        propcdIsCustomize.add(new LabelValueBean("1", "001008001"));
        propcdIsCustomize.add(new LabelValueBean("1.1", "001008002"));
        propcdIsCustomize.add(new LabelValueBean("2", "001008003"));

        propcdNetMode.add(new LabelValueBean("GSM", "001012001"));
        propcdNetMode.add(new LabelValueBean("双模", "001012002"));
        propcdNetMode.add(new LabelValueBean("CDMA", "001012003"));
        // The four net-mode codes run 001012001 to 001012004 in insertion order.
        propcdNetMode.add(new LabelValueBean("TC-SCDMA/GSM双模", "001012004"));

        propcdChordNum.add(new LabelValueBean("0", "002001001"));
        propcdChordNum.add(new LabelValueBean("2", "002001002"));
        propcdChordNum.add(new LabelValueBean("4", "002001003"));
        propcdChordNum.add(new LabelValueBean("8", "002001004"));
        propcdChordNum.add(new LabelValueBean("16", "002001005"));
        propcdChordNum.add(new LabelValueBean("24", "002001006"));
        propcdChordNum.add(new LabelValueBean("32", "002001007"));
        propcdChordNum.add(new LabelValueBean("40", "002001008"));
        propcdChordNum.add(new LabelValueBean("64", "002001009"));
        propcdChordNum.add(new LabelValueBean("128", "002001010"));

        // Linux carries 003001002 yet is added before Windows with 003001001, so the first entry
        // of the list is not the lowest code.
        propcdOs.add(new LabelValueBean("Linux", "003001002"));
        propcdOs.add(new LabelValueBean("Windows", "003001001"));
        propcdOs.add(new LabelValueBean("Symbian", "003001003"));
        propcdOs.add(new LabelValueBean("Pocket PC", "003001004"));
        propcdOs.add(new LabelValueBean("Palm", "003001005"));
        propcdOs.add(new LabelValueBean("public OS", "003001006"));
        propcdOs.add(new LabelValueBean("AMX", "003001007"));
        propcdOs.add(new LabelValueBean("MTK", "003001008"));
        propcdOs.add(new LabelValueBean("NUCLEUS", "003001009"));
        propcdOs.add(new LabelValueBean("OSE", "003001010"));

        propcdWap.add(new LabelValueBean("WAP1.2及以下", "003002001"));
        propcdWap.add(new LabelValueBean("Wap 2.0", "003002002"));
        // This entry's value is empty instead of a 003002-prefixed code, so it is the one option
        // in this list that breaks the prefix rule and cannot be matched against wapCdAtt by
        // prefix.
        propcdWap.add(new LabelValueBean("不支持", ""));


        propcdCameras.add(new LabelValueBean("内置", "003004001"));
        propcdCameras.add(new LabelValueBean("外置", "003004002"));
        propcdCameras.add(new LabelValueBean("10万象素", "003004003"));
        propcdCameras.add(new LabelValueBean("30万象素", "003004004"));
        propcdCameras.add(new LabelValueBean("100万象素", "003004005"));
        propcdCameras.add(new LabelValueBean("130万象素", "003004006"));
        propcdCameras.add(new LabelValueBean("200万象素", "003004007"));
        propcdCameras.add(new LabelValueBean("300万象素", "003004008"));
        propcdCameras.add(new LabelValueBean("500万象素", "003004009"));
        propcdCameras.add(new LabelValueBean("600万象素", "003004010"));
        propcdCameras.add(new LabelValueBean("700万象素", "003004011"));

        propcdJavaVersion.add(new LabelValueBean("MIDP2.0", "003005001"));
        propcdJavaVersion.add(new LabelValueBean("MIDP2.0以下", "003005002"));
        // As in propcdWap, the last Java option has an empty value instead of a 003005-prefixed
        // code.
        propcdJavaVersion.add(new LabelValueBean("不支持", ""));


        propcdConnectMode.add(new LabelValueBean("红外", "003007001"));
        propcdConnectMode.add(new LabelValueBean("蓝牙", "003007002"));
        propcdConnectMode.add(new LabelValueBean("USB", "003007003"));
        propcdConnectMode.add(new LabelValueBean("RS232", "003007004"));


        propcdRadio.add(new LabelValueBean("内置", "003009001"));
        propcdRadio.add(new LabelValueBean("外置", "003009002"));

        propcdSMediaType.add(new LabelValueBean("Real Player", "003010001"));
        propcdSMediaType.add(new LabelValueBean("WMP", "003010002"));
        propcdSMediaType.add(new LabelValueBean("Pocket Video", "003010003"));
        propcdSMediaType.add(new LabelValueBean("O Player", "003010004"));


        // Media-format options run 003018001 to 003018009 without gaps and in insertion order.
        propcdMediaFormat.add(new LabelValueBean("3GP", "003018001"));
        propcdMediaFormat.add(new LabelValueBean("RM", "003018002"));
        propcdMediaFormat.add(new LabelValueBean("JPG", "003018003"));
        propcdMediaFormat.add(new LabelValueBean("GIF", "003018004"));
        propcdMediaFormat.add(new LabelValueBean("WAV", "003018005"));
        propcdMediaFormat.add(new LabelValueBean("AMR", "003018006"));
        propcdMediaFormat.add(new LabelValueBean("MP3", "003018007"));
        propcdMediaFormat.add(new LabelValueBean("MPEG-4", "003018008"));
        propcdMediaFormat.add(new LabelValueBean("MID", "003018009"));


        // Style codes 003021001 to 003021005 follow insertion order.
        propcdStyle.add(new LabelValueBean("翻盖", "003021001"));
        propcdStyle.add(new LabelValueBean("直板", "003021002"));
        propcdStyle.add(new LabelValueBean("推拉", "003021003"));
        propcdStyle.add(new LabelValueBean("折叠", "003021004"));
        propcdStyle.add(new LabelValueBean("旋转", "003021005"));


        // Trade-mark codes mostly rise by one per entry, but 006010035 and 006010036 are absent:
        // the sequence goes from 006010034 straight to 006010037, so the list size does not equal
        // the highest suffix.
        propcdTradeMark.add(new LabelValueBean("LG", "006010001"));
        propcdTradeMark.add(new LabelValueBean("NEC", "006010002"));
        propcdTradeMark.add(new LabelValueBean("PANTECH", "006010003"));
        propcdTradeMark.add(new LabelValueBean("TCL", "006010004"));
        propcdTradeMark.add(new LabelValueBean("阿尔卡特", "006010005"));
        propcdTradeMark.add(new LabelValueBean("爱立信", "006010006"));
        propcdTradeMark.add(new LabelValueBean("波导", "006010007"));
        propcdTradeMark.add(new LabelValueBean("大唐", "006010008"));
        propcdTradeMark.add(new LabelValueBean("大显", "006010009"));
        propcdTradeMark.add(new LabelValueBean("迪比特", "006010010"));
        propcdTradeMark.add(new LabelValueBean("东方通信", "006010011"));
        propcdTradeMark.add(new LabelValueBean("飞利浦", "006010012"));
        propcdTradeMark.add(new LabelValueBean("国威", "006010013"));
        propcdTradeMark.add(new LabelValueBean("海尔", "006010014"));
        propcdTradeMark.add(new LabelValueBean("海信", "006010015"));
        propcdTradeMark.add(new LabelValueBean("京瓷", "006010016"));
        propcdTradeMark.add(new LabelValueBean("康佳", "006010017"));
        propcdTradeMark.add(new LabelValueBean("科健", "006010018"));
        propcdTradeMark.add(new LabelValueBean("浪潮", "006010019"));
        propcdTradeMark.add(new LabelValueBean("联想", "006010020"));
        propcdTradeMark.add(new LabelValueBean("摩托罗拉", "006010021"));
        propcdTradeMark.add(new LabelValueBean("南方高科", "006010022"));
        propcdTradeMark.add(new LabelValueBean("诺基亚", "006010023"));
        propcdTradeMark.add(new LabelValueBean("普天王芝", "006010024"));
        propcdTradeMark.add(new LabelValueBean("三菱", "006010025"));
        propcdTradeMark.add(new LabelValueBean("三星", "006010026"));
        propcdTradeMark.add(new LabelValueBean("三洋", "006010027"));
        propcdTradeMark.add(new LabelValueBean("桑菲", "006010028"));
        propcdTradeMark.add(new LabelValueBean("首信", "006010029"));
        propcdTradeMark.add(new LabelValueBean("松下", "006010030"));
        propcdTradeMark.add(new LabelValueBean("索鸿", "006010031"));
        propcdTradeMark.add(new LabelValueBean("索尼爱立信", "006010032"));
        propcdTradeMark.add(new LabelValueBean("天时达", "006010033"));
        propcdTradeMark.add(new LabelValueBean("西门子", "006010034"));
        propcdTradeMark.add(new LabelValueBean("厦华", "006010037"));
        propcdTradeMark.add(new LabelValueBean("厦新", "006010038"));
        propcdTradeMark.add(new LabelValueBean("熊猫", "006010039"));
        propcdTradeMark.add(new LabelValueBean("中电", "006010040"));
        propcdTradeMark.add(new LabelValueBean("中桥", "006010041"));
        propcdTradeMark.add(new LabelValueBean("中兴", "006010042"));
        propcdTradeMark.add(new LabelValueBean("奥克斯", "006010043"));
        propcdTradeMark.add(new LabelValueBean("唯开", "006010044"));
        propcdTradeMark.add(new LabelValueBean("金立", "006010045"));
        propcdTradeMark.add(new LabelValueBean("高通", "006010046"));
        propcdTradeMark.add(new LabelValueBean("明基", "006010047"));
        propcdTradeMark.add(new LabelValueBean("英华达", "006010048"));
        propcdTradeMark.add(new LabelValueBean("中天", "006010049"));
        propcdTradeMark.add(new LabelValueBean("泛泰", "006010050"));
        propcdTradeMark.add(new LabelValueBean("创维", "006010051"));
        propcdTradeMark.add(new LabelValueBean("步步高", "006010052"));
        propcdTradeMark.add(new LabelValueBean("长虹", "006010053"));
        propcdTradeMark.add(new LabelValueBean("万利达", "006010054"));
        propcdTradeMark.add(new LabelValueBean("华为", "006010055"));
        propcdTradeMark.add(new LabelValueBean("UT斯达康", "006010056"));
        propcdTradeMark.add(new LabelValueBean("宇阳", "006010057"));
        propcdTradeMark.add(new LabelValueBean("德赛", "006010058"));
        propcdTradeMark.add(new LabelValueBean("华立", "006010059"));
        propcdTradeMark.add(new LabelValueBean("金鹏", "006010060"));
        propcdTradeMark.add(new LabelValueBean("多普达", "006010061"));
        propcdTradeMark.add(new LabelValueBean("高新奇", "006010062"));
        propcdTradeMark.add(new LabelValueBean("海亿", "006010063"));
        propcdTradeMark.add(new LabelValueBean("恒基伟业", "006010064"));
        propcdTradeMark.add(new LabelValueBean("华禹", "006010065"));
        propcdTradeMark.add(new LabelValueBean("惠普", "006010066"));
        propcdTradeMark.add(new LabelValueBean("昆达", "006010067"));
        propcdTradeMark.add(new LabelValueBean("侨兴", "006010068"));
        propcdTradeMark.add(new LabelValueBean("七喜", "006010069"));
        propcdTradeMark.add(new LabelValueBean("西凯", "006010070"));
        propcdTradeMark.add(new LabelValueBean("天宇朗通", "006010071"));
        propcdTradeMark.add(new LabelValueBean("友利通", "006010072"));
        propcdTradeMark.add(new LabelValueBean("宇龙", "006010073"));
        propcdTradeMark.add(new LabelValueBean("振华", "006010074"));
        propcdTradeMark.add(new LabelValueBean("屹东", "006010075"));
        // Highest trade-mark code is 006010076. A new brand appended after this line keeps the
        // list's insertion order, and its code has to be unique within the 006010 prefix.
        propcdTradeMark.add(new LabelValueBean("松讯达", "006010076"));
    }
}
