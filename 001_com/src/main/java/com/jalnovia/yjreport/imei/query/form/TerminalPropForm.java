/*
 * Struts form bean that carries the criteria and attribute values of a terminal query. Struts
 * fills it by calling the setters with request parameters, and other code reads it back through
 * the matching getters. Multi-valued attributes are kept as a display-text list plus a code list.
 * The single-string setters append one entry per call, while each ...CdArr setter clears its list
 * and refills it from an array, and the ...CdArr getters copy the list into a new String array.
 * Yes/no attributes go through a two-way swap between the digits 1/0 and the words 是/否, and
 * display texts pass through Utilities.UnicodeToGBK before being stored. validate and reset do no
 * work, so list contents stay on the same instance until an Arr setter clears them.
 */
package com.jalnovia.yjreport.imei.query.form;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.imei.form.ImeiActionForm;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Every single-valued setter trims its input but treats null in one of two ways: some store null,
 * others store an empty string. A getter can therefore return null or "" for "not given",
 * depending on the property.
 */
public class TerminalPropForm extends ImeiActionForm {
    /**
     * Runs the empty jbInit and prints any exception instead of throwing it. It then sets action
     * to "", so getAction returns "" rather than null until setAction is called.
     */
    public TerminalPropForm() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        action = "";
    }

    /**
     * Non-static inner list, so an instance can only be created through an enclosing
     * TerminalPropForm. itemClass must have an accessible no-argument constructor for the list to
     * grow.
     */
    public class AutoArrayList extends ArrayList {
        private Class itemClass;

        public AutoArrayList(Class itemClass) {
            this.itemClass = itemClass;
        }

        @Override
        public Object get(int index) {
            try {
                while (index >= size()) {
                    add(itemClass.newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.get(index);
        }
    }

    /**
     * Display-text list filled by setNetFrequency, while the code list below is filled by its own
     * setters. Nothing in this class keeps the two lists the same length or in matching order.
     */
    private ArrayList netFrequency = new ArrayList(); // 支持频段
    private ArrayList netFrequencyCd = new ArrayList(); // 支持频段代码

    public ArrayList getNetFrequencyCd() {
        return netFrequencyCd;
    }

    /**
     * Unlike the other code setters, this appends the value untrimmed and leaves trimming to
     * getNetFrequencyCdArr. A null still adds one empty-string entry, so the list grows by exactly
     * one per call.
     */
    public void setNetFrequencyCd(String netFrequencyCd) {
        if (netFrequencyCd != null) {
            this.netFrequencyCd.add(netFrequencyCd);
        } else {
            this.netFrequencyCd.add("");
        }
    }

    /**
     * Replaces rather than appends: earlier entries are dropped and the elements are stored as
     * given, without trimming. A null arr makes arr.length throw NullPointerException.
     */
    public void setNetFrequencyCdArr(String[] arr) {
        this.netFrequencyCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.netFrequencyCd.add(arr[i]);
        }
    }

    /**
     * Builds a new array, so changing the result leaves the list untouched. Each element is
     * trimmed here, so an entry " 900 " added through setNetFrequencyCd comes back as "900".
     */
    public String[] getNetFrequencyCdArr() {
        String b[] = new String[this.netFrequencyCd.size()];
        for (int i = 0; i < this.netFrequencyCd.size(); i++) {
            b[i] = ((String) this.netFrequencyCd.get(i)).trim();
        }
        return b;
    }

    private ArrayList screenPara = new ArrayList(); // 屏幕像素
    private ArrayList screenParaCd = new ArrayList(); // 屏幕像素代码
    private String chooseColor; // 外屏填彩

    public ArrayList getScreenParaCd() {
        return screenParaCd;
    }

    /**
     * Trims before appending. Because calls add up, binding the same parameter twice leaves two
     * entries, and only setScreenParaCdArr starts the list afresh.
     */
    public void setScreenParaCd(String screenParaCd) {
        if (screenParaCd != null) {
            this.screenParaCd.add(screenParaCd.trim());
        } else {
            this.screenParaCd.add("");
        }
    }

    public void setScreenParaCdArr(String[] arr) {
        this.screenParaCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.screenParaCd.add(arr[i]);
        }
    }

    /**
     * Copies the entries in list order. An empty list gives a zero-length array, not null.
     */
    public String[] getScreenParaCdArr() {
        String b[] = new String[this.screenParaCd.size()];
        for (int i = 0; i < this.screenParaCd.size(); i++) {
            b[i] = (String) this.screenParaCd.get(i);
        }
        return b;
    }

    private ArrayList colorDegree = new ArrayList(); // 色彩数
    private ArrayList colorDegreeCd = new ArrayList(); // 色彩数代码

    public ArrayList getColorDegreeCd() {
        return colorDegreeCd;
    }

    /**
     * Same append-per-call pattern as the other code lists. A null value keeps its position as "",
     * so indexes still match the order of the calls.
     */
    public void setColorDegreeCd(String colorDegreeCd) {
        if (colorDegreeCd != null) {
            this.colorDegreeCd.add(colorDegreeCd.trim());
        } else {
            this.colorDegreeCd.add("");
        }
    }

    public void setColorDegreeCdArr(String[] arr) {
        this.colorDegreeCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.colorDegreeCd.add(arr[i]);
        }
    }

    public String[] getColorDegreeCdArr() {
        String b[] = new String[this.colorDegreeCd.size()];
        for (int i = 0; i < this.colorDegreeCd.size(); i++) {
            b[i] = (String) this.colorDegreeCd.get(i);
        }
        return b;
    }

    private ArrayList carrierFrequency = new ArrayList(); // 载波频率
    private ArrayList carrierFrequencyCd = new ArrayList(); // 载波频率代码
    private String isCustomize;// 客户化
    private String isCustomizeCd;// 客户化代码
    private String uAprofile;// UA Profile
    private String netMode; // 网络制式
    private String netModeCd; // 网络制式代码

    public ArrayList getCarrierFrequencyCd() {
        return carrierFrequencyCd;
    }

    /**
     * Appends the trimmed code. The matching display text goes through setCarrierFrequency, which
     * converts its value with UnicodeToGBK; codes are only trimmed.
     */
    public void setCarrierFrequencyCd(String carrierFrequencyCd) {
        if (carrierFrequencyCd != null) {
            this.carrierFrequencyCd.add(carrierFrequencyCd.trim());
        } else {
            this.carrierFrequencyCd.add("");
        }
    }

    public void setCarrierFrequencyCdArr(String[] arr) {
        this.carrierFrequencyCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.carrierFrequencyCd.add(arr[i]);
        }
    }

    public String[] getCarrierFrequencyCdArr() {
        String b[] = new String[this.carrierFrequencyCd.size()];
        for (int i = 0; i < this.carrierFrequencyCd.size(); i++) {
            b[i] = (String) this.carrierFrequencyCd.get(i);
        }
        return b;
    }

    public String getIsCustomizeCd() {
        return isCustomizeCd;
    }

    /**
     * Single-valued, unlike most code properties, and null is stored as null. setIsCustomize, by
     * contrast, turns null into "".
     */
    public void setIsCustomizeCd(String isCustomizeCd) {
        if (isCustomizeCd != null) {
            this.isCustomizeCd = isCustomizeCd.trim();
        } else {
            this.isCustomizeCd = null;
        }
    }

    private ArrayList chordNum = new ArrayList(); // 和弦数
    private ArrayList chordNumCd = new ArrayList(); // 和弦数代码

    public ArrayList getChordNumCd() {
        return chordNumCd;
    }

    public void setChordNumCd(String chordNumCd) {
        if (chordNumCd != null) {
            this.chordNumCd.add(chordNumCd.trim());
        } else {
            this.chordNumCd.add("");
        }
    }

    public void setChordNumCdArr(String[] arr) {
        this.chordNumCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.chordNumCd.add(arr[i]);
        }
    }

    public String[] getChordNumCdArr() {
        String b[] = new String[this.chordNumCd.size()];
        for (int i = 0; i < this.chordNumCd.size(); i++) {
            b[i] = (String) this.chordNumCd.get(i);
        }
        return b;
    }

    private ArrayList os = new ArrayList(); // 操作系统
    private ArrayList osCd = new ArrayList(); // 操作系统代码

    public ArrayList getOsCd() {
        return osCd;
    }

    public void setOsCd(String osCd) {
        if (osCd != null) {
            this.osCd.add(osCd.trim());
        } else {
            this.osCd.add("");
        }
    }

    public void setOsCdArr(String[] arr) {
        this.osCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.osCd.add(arr[i]);
        }
    }

    /**
     * With no codes it returns the one-element array {"1"} instead of an empty array. Otherwise
     * the loop fills every slot from the list, so the "0" put in b[0] is always overwritten by the
     * first code. For example, ["A","B"] gives {"A","B"}.
     */
    public String[] getOsCdArr() {
        if (this.osCd.size() > 0) {
            String b[] = new String[this.osCd.size()];
            b[0] = "0";
            for (int i = 0; i < this.osCd.size(); i++) {
                b[i] = (String) this.osCd.get(i);
            }
            return b;
        } else {
            String b[] = { "1" };
            return b;
        }
    }

    private ArrayList wap = new ArrayList(); // 浏览器
    private ArrayList wapCd = new ArrayList(); // 浏览器代码
    private String gprs; // gprs

    public ArrayList getWapCd() {
        return wapCd;
    }

    public void setWapCd(String wapCd) {
        if (wapCd != null) {
            this.wapCd.add(wapCd.trim());
        } else {
            this.wapCd.add("");
        }
    }

    /**
     * Keeps only the text between the brackets before storing. "abc[12]" becomes "12]" after the
     * first cut and "12" after the second, and "ab]c" becomes "ab". The stripped values are also
     * written back into the caller's arr.
     */
    public void setWapCdArr(String[] arr) {
        this.wapCd.clear();
        for (int i = 0; i < arr.length; i++) {
            // The cut uses the first "[" and starts one character after it, so text before the
            // bracket and the bracket itself are dropped.
            if (arr[i].indexOf("[") > -1) {
                arr[i] = arr[i].substring(arr[i].indexOf("[") + 1, arr[i].length());
            }
            if (arr[i].indexOf("]") > -1) {
                arr[i] = arr[i].substring(0, arr[i].indexOf("]"));
            }
            this.wapCd.add(arr[i]);
        }
    }

    public String[] getWapCdArr() {
        String b[] = new String[this.wapCd.size()];
        for (int i = 0; i < this.wapCd.size(); i++) {
            b[i] = (String) this.wapCd.get(i);
        }
        return b;
    }

    private ArrayList camera = new ArrayList(); // 摄像
    private ArrayList cameraCd = new ArrayList(); // 摄像代码
    private String javaVersion;// Java版本
    private String javaVersionCd;// Java版本代码
    private String memory; // 内存

    public ArrayList getCameraCd() {
        return cameraCd;
    }

    public void setCameraCd(String cameraCd) {
        if (cameraCd != null) {
            this.cameraCd.add(cameraCd.trim());
        } else {
            this.cameraCd.add("");
        }
    }

    public void setCameraCdArr(String[] arr) {
        this.cameraCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.cameraCd.add(arr[i]);
        }
    }

    public String[] getCameraCdArr() {
        String b[] = new String[this.cameraCd.size()];
        for (int i = 0; i < this.cameraCd.size(); i++) {
            b[i] = (String) this.cameraCd.get(i);
        }
        return b;
    }

    private ArrayList connectMode = new ArrayList(); // 同步接口
    private ArrayList connectModeCd = new ArrayList(); // 同步接口代码
    private String handInput; // 手写输入

    public ArrayList getConnectModeCd() {
        return connectModeCd;
    }

    public void setConnectModeCd(String connectModeCd) {
        if (connectModeCd != null) {
            this.connectModeCd.add(connectModeCd.trim());
        } else {
            this.connectModeCd.add("");
        }
    }

    public void setConnectModeCdArr(String[] arr) {
        this.connectModeCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.connectModeCd.add(arr[i]);
        }
    }

    public String[] getConnectModeCdArr() {
        String b[] = new String[this.connectModeCd.size()];
        for (int i = 0; i < this.connectModeCd.size(); i++) {
            b[i] = (String) this.connectModeCd.get(i);
        }
        return b;
    }

    /**
     * Both start as "" and their setters map null to "", so getRadio and getRadioCd never return
     * null.
     */
    private String radio = ""; // 收音
    private String radioCd = ""; // 收音代码

    public String getRadioCd() {
        return radioCd;
    }

    /**
     * Radio is single-valued, so each call replaces the previous code instead of adding to a list.
     */
    public void setRadioCd(String radioCd) {
        if (radioCd != null) {
            this.radioCd = radioCd.trim();
        } else {
            this.radioCd = "";
        }
    }

    private ArrayList mediaType = new ArrayList(); // 媒体类型
    private ArrayList mediaTypeCd = new ArrayList(); // 媒体类型代码
    private String mms; // mms
    private String ussd; // ussd
    private String poc; // poc
    private String wlan; // wlan
    private String streamMedia; // 流媒体
    private String imps; // imps
    private String syncML; // SyncML

    public ArrayList getMediaTypeCd() {
        return mediaTypeCd;
    }

    public void setMediaTypeCd(String mediaTypeCd) {
        if (mediaTypeCd != null) {
            this.mediaTypeCd.add(mediaTypeCd.trim());
        } else {
            this.mediaTypeCd.add("");
        }
    }

    public void setMediaTypeCdArr(String[] arr) {
        this.mediaTypeCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.mediaTypeCd.add(arr[i]);
        }
    }

    public String[] getMediaTypeCdArr() {
        String b[] = new String[this.mediaTypeCd.size()];
        for (int i = 0; i < this.mediaTypeCd.size(); i++) {
            b[i] = (String) this.mediaTypeCd.get(i);
        }
        return b;
    }

    private ArrayList mediaFormat = new ArrayList(); // 媒体文件格式
    private ArrayList mediaFormatCd = new ArrayList(); // 媒体文件格式代码
    private String drm; // Drm
    private String speaker; // 扬声器

    public ArrayList getMediaFormatCd() {
        return mediaFormatCd;
    }

    public void setMediaFormatCd(String mediaFormatCd) {
        if (mediaFormatCd != null) {
            this.mediaFormatCd.add(mediaFormatCd.trim());
        } else {
            this.mediaFormatCd.add("");
        }
    }

    public void setMediaFormatCdArr(String[] arr) {
        this.mediaFormatCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.mediaFormatCd.add(arr[i]);
        }
    }

    public String[] getMediaFormatCdArr() {
        String b[] = new String[this.mediaFormatCd.size()];
        for (int i = 0; i < this.mediaFormatCd.size(); i++) {
            b[i] = (String) this.mediaFormatCd.get(i);
        }
        return b;
    }

    private ArrayList style = new ArrayList(); // 终端类型
    private ArrayList styleCd = new ArrayList(); // 终端类型代码
    private String edge; // edge
    private String gps; // gps
    private String producer;
    private String deviceType; // 设备类型代码
    private String startDate; // 发布时间起
    private String endDate; // 发布时间止
    private String state; // 状态
    private String tradeMark; // 商标关键字
    private String tradeMarkID; // 商标ID
    public ArrayList getStyleCd() {
        return styleCd;
    }

    public void setStyleCd(String styleCd) {
        if (styleCd != null) {
            this.styleCd.add(styleCd.trim());
        } else {
            this.styleCd.add("");
        }
    }

    public void setStyleCdArr(String[] arr) {
        this.styleCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.styleCd.add(arr[i]);
        }
    }

    public String[] getStyleCdArr() {
        String b[] = new String[this.styleCd.size()];
        for (int i = 0; i < this.styleCd.size(); i++) {
            b[i] = (String) this.styleCd.get(i);
        }
        return b;
    }

    /**
     * Starts as "" and setTerminalID maps null to "", so this getter never returns null.
     */
    private String terminalID = ""; // 终端品牌ID
    private String tac; // tac
    /**
     * List shared by three setters. setTac replaces it when its input holds a comma, setTacArr
     * replaces it from an array, and setOldtac adds one entry per call.
     */
    private ArrayList tacArr = new ArrayList(); // tacArr
    private String queryType = ""; // 查询类型
    private String inputDatabaseTime;
    private String enterDate;
    /**
     * Left uninitialised here because the constructor sets it to "".
     */
    private String action;
    public ArrayList getCamera() {
        return camera;
    }

    /**
     * Display texts such as this one are converted with Utilities.UnicodeToGBK before being added,
     * so later comparisons see the converted form.
     */
    public void setCamera(String camera) {
        if (camera != null) {
            this.camera.add(Utilities.UnicodeToGBK(camera.trim()));
        } else {
            this.camera.add("");
        }
    }

    /**
     * Two-way swap: a digit becomes a word and a word becomes a digit. "1" is stored as 是 and "0"
     * as 否. A value that equals 是 or 否 after UnicodeToGBK is stored as "1" or "0". Any other
     * value, such as "2", is stored as "". Null stays null.
     */
    public void setWlan(String wlan) {
        if (wlan != null) {
            String wlan_new = "";
            if ("1".equals(wlan.trim())) {
                wlan_new = "是";
            }
            if ("0".equals(wlan.trim())) {
                wlan_new = "否";
            }
            // The word checks compare the converted text, while the digit checks compare the raw
            // trimmed text. Since the four ifs run in sequence, a later match would override an
            // earlier one.
            if ("是".equals(Utilities.UnicodeToGBK(wlan.trim()))) {
                wlan_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(wlan.trim()))) {
                wlan_new = "0";
            }
            this.wlan = wlan_new;
        } else {
            this.wlan = null;
        }
    }

    public void setWap(String wap) {
        if (wap != null) {
            this.wap.add(Utilities.UnicodeToGBK(wap.trim()));
        } else {
            this.wap = null;
        }
    }

    /**
     * Same swap as setWlan. "0" is stored as 否, the word 否 as "0", and unrecognised input as "".
     */
    public void setUssd(String ussd) {
        if (ussd != null) {
            String ussd_new = "";
            if ("1".equals(ussd.trim())) {
                ussd_new = "是";
            }
            if ("0".equals(ussd.trim())) {
                ussd_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(ussd.trim()))) {
                ussd_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(ussd.trim()))) {
                ussd_new = "0";
            }
            this.ussd = ussd_new;
        } else {
            this.ussd = null;
        }
    }

    public void setUAprofile(String uAprofile) {
        if (uAprofile != null) {
            this.uAprofile = uAprofile.trim();
        } else {
            this.uAprofile = null;
        }
    }

    /**
     * Stored trimmed but not converted, unlike the display texts that go through UnicodeToGBK.
     */
    public void setTradeMark(String tradeMark) {
        if (tradeMark != null) {
            this.tradeMark = tradeMark.trim();
        } else {
            this.tradeMark = null;
        }
    }

    public void setSyncML(String syncML) {
        if (syncML != null) {
            String syncML_new = "";
            if ("1".equals(syncML.trim())) {
                syncML_new = "是";
            }
            if ("0".equals(syncML.trim())) {
                syncML_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(syncML.trim()))) {
                syncML_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(syncML.trim()))) {
                syncML_new = "0";
            }
            this.syncML = syncML_new;
        } else {
            this.syncML = null;
        }
    }

    public void setStyle(String style) {
        if (style != null) {
            this.style.add(Utilities.UnicodeToGBK(style.trim()));
        } else {
            this.style.add("");
        }
    }

    public void setStreamMedia(String streamMedia) {
        if (streamMedia != null) {
            String streamMedia_new = "";
            if ("1".equals(streamMedia.trim())) {
                streamMedia_new = "是";
            }
            if ("0".equals(streamMedia.trim())) {
                streamMedia_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(streamMedia.trim()))) {
                streamMedia_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(streamMedia.trim()))) {
                streamMedia_new = "0";
            }
            this.streamMedia = streamMedia_new;
        } else {
            this.streamMedia = null;
        }
    }

    /**
     * The state filter uses the same swap. Depending on whether the request sends a digit or a
     * word, the stored value comes out in the other form.
     */
    public void setState(String state) {
        if (state != null) {
            String state_new = "";
            if ("1".equals(state.trim())) {
                state_new = "是";
            }
            if ("0".equals(state.trim())) {
                state_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(state.trim()))) {
                state_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(state.trim()))) {
                state_new = "0";
            }
            this.state = state_new;
        } else {
            this.state = null;
        }
    }

    public void setStartDate(String startDate) {
        if (startDate != null) {
            this.startDate = startDate.trim();
        } else {
            this.startDate = null;
        }
    }

    public void setSpeaker(String speaker) {
        if (speaker != null) {
            String speaker_new = "";
            if ("1".equals(speaker.trim())) {
                speaker_new = "是";
            }
            if ("0".equals(speaker.trim())) {
                speaker_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(speaker.trim()))) {
                speaker_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(speaker.trim()))) {
                speaker_new = "0";
            }
            this.speaker = speaker_new;
        } else {
            this.speaker = null;
        }
    }

    public void setScreenPara(String screenPara) {
        if (screenPara != null) {
            this.screenPara.add(Utilities.UnicodeToGBK(screenPara.trim()));
        } else {
            this.screenPara = null;
        }
    }

    public void setRadio(String radio) {
        if (radio != null) {
            this.radio = Utilities.UnicodeToGBK(radio.trim());
        } else {
            this.radio = "";
        }
    }

    /**
     * Converted with UnicodeToGBK, and null stays null.
     */
    public void setProducer(String producer) {
        if (producer != null) {
            this.producer = Utilities.UnicodeToGBK(producer.trim());
        } else {
            this.producer = null;
        }
    }

    public void setPoc(String poc) {
        if (poc != null) {
            String poc_new = "";
            if ("1".equals(poc.trim())) {
                poc_new = "是";
            }
            if ("0".equals(poc.trim())) {
                poc_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(poc.trim()))) {
                poc_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(poc.trim()))) {
                poc_new = "0";
            }
            this.poc = poc_new;
        } else {
            this.poc = null;
        }
    }

    /**
     * Unlike setCamera or setStyle, this appends the trimmed text without UnicodeToGBK conversion.
     */
    public void setOs(String os) {
        if (os != null) {
            this.os.add(os.trim());
        } else {
            this.os.add("");
        }
    }

    public void setNetMode(String netMode) {
        if (netMode != null) {
            this.netMode = Utilities.UnicodeToGBK(netMode.trim());
        } else {
            this.netMode = null;
        }
    }

    /**
     * Trimmed but not converted. The code list for this attribute is the one whose getter does the
     * trimming.
     */
    public void setNetFrequency(String netFrequency) {
        if (netFrequency != null) {
            this.netFrequency.add(netFrequency.trim());
        } else {
            this.netFrequency.add("");
        }
    }

    public void setMms(String mms) {
        if (mms != null) {
            String mms_new = "";
            if ("1".equals(mms.trim())) {
                mms_new = "是";
            }
            if ("0".equals(mms.trim())) {
                mms_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(mms.trim()))) {
                mms_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(mms.trim()))) {
                mms_new = "0";
            }
            this.mms = mms_new;
        } else {
            this.mms = null;
        }
    }

    public void setMemory(String memory) {
        if (memory != null) {
            this.memory = memory.trim();
        } else {
            this.memory = null;
        }
    }

    public void setMediaType(String mediaType) {
        if (mediaType != null) {
            this.mediaType.add(mediaType.trim());
        } else {
            this.mediaType.add("");
        }
    }

    public void setMediaFormat(String mediaFormat) {
        if (mediaFormat != null) {
            this.mediaFormat.add(mediaFormat.trim());
        } else {
            this.mediaFormat.add("");
        }
    }

    public void setJavaVersion(String javaVersion) {
        if (javaVersion != null) {
            this.javaVersion = Utilities.UnicodeToGBK(javaVersion.trim());
        } else {
            this.javaVersion = "";
        }
    }

    public void setIsCustomize(String isCustomize) {
        if (isCustomize != null) {
            this.isCustomize = isCustomize.trim();
        } else {
            this.isCustomize = "";
        }
    }

    /**
     * Same swap as setWlan, but null is stored as "" instead of null. Code testing imps for null
     * will therefore never match.
     */
    public void setImps(String imps) {
        if (imps != null) {
            String imps_new = "";
            if ("1".equals(imps.trim())) {
                imps_new = "是";
            }
            if ("0".equals(imps.trim())) {
                imps_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(imps.trim()))) {
                imps_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(imps.trim()))) {
                imps_new = "0";
            }
            this.imps = imps_new;
        } else {
            this.imps = "";
        }
    }

    public void setHandInput(String handInput) {
        if (handInput != null) {
            String handInput_new = "";
            if ("1".equals(handInput.trim())) {
                handInput_new = "是";
            }
            if ("0".equals(handInput.trim())) {
                handInput_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(handInput.trim()))) {
                handInput_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(handInput.trim()))) {
                handInput_new = "0";
            }
            this.handInput = handInput_new;
        } else {
            this.handInput = "";
        }
    }

    /**
     * Same swap, with null stored as "". The final trim cannot change the result, because it is
     * always one of 是, 否, "1", "0" or "".
     */
    public void setGprs(String gprs) {
        if (gprs != null) {
            String gprs_new = "";
            if ("1".equals(gprs.trim())) {
                gprs_new = "是";
            }
            if ("0".equals(gprs.trim())) {
                gprs_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(gprs.trim()))) {
                gprs_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(gprs.trim()))) {
                gprs_new = "0";
            }
            this.gprs = gprs_new.trim();
        } else {
            this.gprs = "";
        }
    }

    public void setEnterDate(String enterDate) {
        if (enterDate != null) {
            this.enterDate = enterDate.trim();
        } else {
            this.enterDate = "";
        }
    }

    public void setEndDate(String endDate) {
        if (endDate != null) {
            this.endDate = endDate.trim();
        } else {
            this.endDate = "";
        }
    }

    public void setEdge(String edge) {
        if (edge != null) {
            this.edge = Utilities.UnicodeToGBK(edge.trim());
        } else {
            this.edge = "";
        }
    }

    /**
     * Same swap. A null input becomes "" here as well, matching setImps and setHandInput rather
     * than setWlan.
     */
    public void setDrm(String drm) {
        if (drm != null) {
            String drm_new = "";
            if ("1".equals(drm.trim())) {
                drm_new = "是";
            }
            if ("0".equals(drm.trim())) {
                drm_new = "否";
            }
            if ("是".equals(Utilities.UnicodeToGBK(drm.trim()))) {
                drm_new = "1";
            }
            if ("否".equals(Utilities.UnicodeToGBK(drm.trim()))) {
                drm_new = "0";
            }
            this.drm = drm_new;
        } else {
            this.drm = "";
        }
    }

    /**
     * Trimmed only. Null becomes "", not null.
     */
    public void setDeviceType(String deviceType) {
        if (deviceType != null) {
            this.deviceType = deviceType.trim();
        } else {
            this.deviceType = "";
        }
    }

    public void setConnectMode(String connectMode) {
        if (connectMode != null) {
            this.connectMode.add(Utilities.UnicodeToGBK(connectMode.trim()));
        } else {
            this.connectMode.add("");
        }
    }

    public void setColorDegree(String colorDegree) {
        if (colorDegree != null) {
            this.colorDegree.add(colorDegree.trim());
        } else {
            this.colorDegree.add("");
        }
    }

    public void setChordNum(String chordNum) {
        if (chordNum != null) {
            this.chordNum.add(chordNum.trim());
        } else {
            this.chordNum.add("");
        }
    }

    public void setChooseColor(String chooseColor) {
        if (chooseColor != null) {
            this.chooseColor = chooseColor.trim();
        } else {
            this.chooseColor = "";
        }
    }

    public void setCarrierFrequency(String carrierFrequency) {
        if (carrierFrequency != null) {
            this.carrierFrequency.add(Utilities.UnicodeToGBK(carrierFrequency.trim()));
        } else {
            this.carrierFrequency.add("");
        }
    }

    public void setTerminalID(String terminalID) {
        if (terminalID != null) {
            this.terminalID = terminalID.trim();
        } else {
            this.terminalID = "";
        }
    }

    public void setGps(String gps) {
        if (gps != null) {
            this.gps = Utilities.UnicodeToGBK(gps.trim());
        } else {
            this.gps = "";
        }
    }

    /**
     * Always stores the trimmed text in tac. tacArr changes only when the raw input holds a comma.
     * In that case the list is rebuilt from each piece that is followed by a comma, skipping empty
     * pieces. For example, "111,,222," gives [111, 222].
     */
    public void setTac(String tac) {
        if (tac != null) {
            this.tac = tac.trim();
            // Checks the untrimmed argument, not the trimmed field. With no comma, tacArr keeps
            // whatever it already held.
            if (tac.indexOf(",") > -1) {
                this.tacArr.clear();
                String tmptac = tac;
                int tmptacindex = tmptac.indexOf(",");
                while (tmptacindex > -1) {
                    String ttmptac = tmptac.substring(0, tmptacindex);
                    // Leaves out empty pieces, so consecutive commas add nothing.
                    if (!ttmptac.equals("") && ttmptac != null) {
                        this.tacArr.add(ttmptac);
                    }
                    // Moves past the comma just handled and looks for the next one. The loop ends
                    // once the remaining text has no comma.
                    tmptac = tmptac.substring(tmptacindex + 1, tmptac.length());
                    tmptacindex = tmptac.indexOf(",");
                }
            }
        } else {
            this.tac = null;
        }
    }

    public ArrayList getTacArr() {
        return tacArr;
    }

    /**
     * Null maps to "", matching the field's initial value.
     */
    public void setQueryType(String queryType) {
        if (queryType != null) {
            this.queryType = queryType.trim();
        } else {
            this.queryType = "";
        }
    }

    public ArrayList getCarrierFrequency() {
        return carrierFrequency;
    }

    public String getChooseColor() {
        return chooseColor;
    }

    public ArrayList getChordNum() {
        return chordNum;
    }

    public ArrayList getColorDegree() {
        return colorDegree;
    }

    public ArrayList getConnectMode() {
        return connectMode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDrm() {
        return drm;
    }

    public String getEdge() {
        return edge;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public String getGprs() {
        return gprs;
    }

    public String getHandInput() {
        return handInput;
    }

    public String getImps() {
        return imps;
    }

    public String getIsCustomize() {
        return isCustomize;
    }

    public String getJavaVersion() {
        return javaVersion;
    }

    public ArrayList getMediaFormat() {
        return mediaFormat;
    }

    public ArrayList getMediaType() {
        return mediaType;
    }

    public String getMemory() {
        return memory;
    }

    public String getMms() {
        return mms;
    }

    public ArrayList getNetFrequency() {
        return netFrequency;
    }

    public String getNetMode() {
        return netMode;
    }

    public ArrayList getOs() {
        return os;
    }

    public String getPoc() {
        return poc;
    }

    public String getProducer() {
        return producer;
    }

    public String getRadio() {
        return radio;
    }

    public ArrayList getScreenPara() {
        return screenPara;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getState() {
        return state;
    }

    public String getStreamMedia() {
        return streamMedia;
    }

    public ArrayList getStyle() {
        return style;
    }

    public String getSyncML() {
        return syncML;
    }

    public String getTradeMark() {
        return tradeMark;
    }

    public String getUAprofile() {
        return uAprofile;
    }

    public String getUssd() {
        return ussd;
    }

    public ArrayList getWap() {
        return wap;
    }

    public String getWlan() {
        return wlan;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public String getGps() {
        return gps;
    }

    public String getTac() {
        return tac;
    }

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        return null;
    }

    @Override
    public void reset(ActionMapping actionMapping, HttpServletRequest servletRequest) {
    }

    /**
     * Empty; the constructor calls it inside a try block that only prints exceptions.
     */
    private void jbInit() throws Exception {
    }

    public String getQueryType() {
        return queryType;
    }
    public String getTradeMarkID() {
        return tradeMarkID;
    }
    /**
     * Trimmed, with null kept as null. It is set separately from tradeMark.
     */
    public void setTradeMarkID(String tradeMarkID) {
        if (tradeMarkID != null) {
            this.tradeMarkID = tradeMarkID.trim();
        } else {
            this.tradeMarkID = null;
        }
    }
    public String getInputDatabaseTime() {
        return inputDatabaseTime;
    }
    public void setInputDatabaseTime(String inputDatabaseTime) {
        if (inputDatabaseTime != null) {
            this.inputDatabaseTime = inputDatabaseTime.trim();
        } else {
            this.inputDatabaseTime = null;
        }
    }
    public String getAction() {
        return action;
    }
    /**
     * Trims the value. Null is stored as null, which replaces the constructor's "".
     */
    public void setAction(String action) {
        if (action != null) {
            this.action = action.trim();
        } else {
            this.action = null;
        }
    }

    public String getNetModeCd() {
        return netModeCd;
    }

    public void setNetModeCd(String netModeCd) {
        if (netModeCd != null) {
            this.netModeCd = netModeCd.trim();
        } else {
            this.netModeCd = null;
        }
    }

    public String getJavaVersionCd() {
        return javaVersionCd;
    }

    public void setJavaVersionCd(String javaVersionCd) {
        if (javaVersionCd != null) {
            this.javaVersionCd = javaVersionCd.trim();
        } else {
            this.javaVersionCd = "";
        }
    }

    /**
     * queryTypecheckArr is the working list. queryTypecheck is rebuilt from it every time
     * getQueryTypecheck is called.
     */
    private ArrayList queryTypecheckArr = new ArrayList(); //查询类型
    private String[] queryTypecheck ;
    private String reason ; // 重置原因
    private String prov ; // 省份
    private String oldtac ; // tac


    public ArrayList getQueryTypecheckArr() {
        return queryTypecheckArr;
    }

    /**
     * Appends one trimmed entry per call. Because getQueryTypecheck rebuilds its array from this
     * list, appended values show up in that getter.
     */
    public void setQueryTypecheckArr(String queryTypecheckArr) {
        if (queryTypecheckArr != null) {
            this.queryTypecheckArr.add(queryTypecheckArr.trim());
        } else {
            this.queryTypecheckArr.add("");
        }
    }

    /**
     * Keeps a reference to the caller's array until the next getQueryTypecheck replaces it. The
     * list is refilled from the same elements without trimming. A null arr throws
     * NullPointerException at arr.length.
     */
    public void setQueryTypecheck(String[] arr) {
        this.queryTypecheck = arr;
        this.queryTypecheckArr.clear();
        for (int i = 0; i < arr.length; i++) {
            this.queryTypecheckArr.add(arr[i]);
        }
    }

    /**
     * Rebuilds the array from the list and stores it in queryTypecheck before returning it. The
     * returned array is therefore always in step with the list, whichever setter ran last.
     */
    public String[] getQueryTypecheck() {
        String b[] = new String[this.queryTypecheckArr.size()];
        for (int i = 0; i < this.queryTypecheckArr.size(); i++) {
            b[i] = (String) this.queryTypecheckArr.get(i);
        }
        this.queryTypecheck =b;
        return this.queryTypecheck;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Stored exactly as given: no trim, and null stays null.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Replaces tacArr and keeps only the text before the first comma of each element. For example,
     * "123,abc" becomes "123".
     */
    public void setTacArr(String[] tacArr) {
        this.tacArr.clear();
        for(int i=0;i<tacArr.length;i++){
            // The test is > 0, not > -1, so an element that starts with a comma, such as ",abc",
            // is added whole.
            if(tacArr[i].indexOf(",")>0){
                this.tacArr.add(tacArr[i].substring(0,tacArr[i].indexOf(",")));
            }else{
                this.tacArr.add(tacArr[i]);
            }
        }
    }

    public String getProv() {
        return prov;
    }

    /**
     * Not trimmed, unlike most setters. Null becomes "".
     */
    public void setProv(String prov) {
        if(prov != null){
            this.prov = prov;
        } else {
            this.prov = "";
        }
    }

    public String getOldtac() {
        return oldtac;
    }

    /**
     * Adds the value to tacArr on every call, null included, without clearing the list. It then
     * records the value in oldtac.
     */
    public void setOldtac(String oldtac) {
        this.tacArr.add(oldtac);
        this.oldtac = oldtac;
    }
}
