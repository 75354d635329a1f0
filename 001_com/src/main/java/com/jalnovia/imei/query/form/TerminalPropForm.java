/*
 * Holds terminal query criteria sent from a form, in single strings and in multi-valued lists.
 * Most list attributes come in pairs: a value list filled one entry per call by setX, and a code
 * list (XCd) that setXCd appends to or setXCdArr replaces, read back as an array through
 * getXCdArr. Yes/no flags pass through a two-way mapping between "1"/"0" and the words 是/否. TAC
 * values gather in tacArr from setTac, setTacArr and setOldtac, so the order of those calls
 * decides what the list holds. Since reset clears nothing, appended entries stay until an array
 * setter clears that list.
 */
package com.jalnovia.imei.query.form;

import com.jalnovia.imei.form.ImeiActionForm;
import com.jalnovia.util.Utilities;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Struts calls validate and reset with an ActionMapping and the request; every other member here
 * is a plain holder whose setters normalise input on the way in.
 */
public class TerminalPropForm extends ImeiActionForm {

    /**
     * Stored exactly as given, with no trimming or null replacement, like terminalType below.
     */
    private String sourceType;
    private String terminalType;

    /**
     * Stored without trimming, unlike most single-value codes in this form.
     */
    private String terminalTypeCd;
    public String getTerminalTypeCd() {
        return terminalTypeCd;
    }

    public void setTerminalTypeCd(String terminalTypeCd) {
        this.terminalTypeCd = terminalTypeCd;
    }
    /**
     * jbInit has an empty body, so the try block cannot fail in practice; afterwards action starts
     * as "" so getAction returns an empty string, not null, until setAction is called.
     */
    public TerminalPropForm() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The action field is declared further down, but field initialisers run before the
        // constructor body, so this assignment holds.
        action="";
    }

    /**
     * A list that grows on demand: reading an index past the end first fills the gap with new
     * itemClass instances made through the no-argument constructor, so an indexed property can be
     * set at any position.
     */
    public class AutoArrayList extends ArrayList {
        private Class itemClass;

        public AutoArrayList(Class itemClass) {
            this.itemClass = itemClass;
        }

        public Object get(int index) {
            try {
                // Example: get(2) on an empty list adds three instances and returns the third; if
                // newInstance throws, the exception is printed, the loop stops, and super.get then
                // throws for the missing index.
                while (index >= size()) {
                    add(itemClass.newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.get(index);
        }
    }


    //频率
    private ArrayList netFrequency = new ArrayList();
    /**
     * Code values paired with netFrequency; filled one at a time by setNetFrequencyCd or replaced
     * wholesale by setNetFrequencyCdArr.
     */
    private ArrayList netFrequencyCd = new ArrayList();
    public ArrayList getNetFrequencyCd() {
        return netFrequencyCd;
    }
    /**
     * Unlike the other list code setters, this one appends the value untrimmed; trimming happens
     * only when getNetFrequencyCdArr reads the entries out.
     */
    public void setNetFrequencyCd(String netFrequencyCd) {
        if (netFrequencyCd != null)
            this.netFrequencyCd.add(netFrequencyCd);
        else
            this.netFrequencyCd.add("");
    }
    /**
     * Clearing first makes the array form replace earlier entries instead of adding to them, so a
     * resubmitted array does not pile up on old values.
     */
    public void setNetFrequencyCdArr(String[] arr) {
        this.netFrequencyCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.netFrequencyCd.add(arr[i]);
        }
    }
    /**
     * Copies the list into a fresh array and trims each entry, e.g. [" 900 ", "1800"] becomes
     * ["900", "1800"]; an empty list gives an empty array.
     */
    public String[] getNetFrequencyCdArr() {
        String[] b = new String[this.netFrequencyCd.size()];
        for (int i = 0; i < this.netFrequencyCd.size(); i++) {
            b[i] = (String) this.netFrequencyCd.get(i);
            b[i] = b[i].trim();
        }
        return b;

    }



    //屏幕分辨率
    private ArrayList screenPara = new ArrayList();
    /**
     * Code values for screenPara; chooseColor below is a separate single value set by
     * setChooseColor.
     */
    private ArrayList screenParaCd = new ArrayList();
    private String chooseColor;

    public ArrayList getScreenParaCd() {
        return screenParaCd;
    }
    /**
     * Trims before appending and turns a null into an empty string, so the list never holds null
     * from this path.
     */
    public void setScreenParaCd(String screenParaCd) {
        if (screenParaCd != null)
            this.screenParaCd.add(screenParaCd.trim());
        else
            this.screenParaCd.add("");
    }
    /**
     * Replaces the list with the array entries as given; unlike the single setter, entries here
     * are not trimmed.
     */
    public void setScreenParaCdArr(String[] arr) {
        this.screenParaCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.screenParaCd.add(arr[i]);
        }
    }
    /**
     * The returned array is a copy, so changing it leaves screenParaCd untouched.
     */
    public String[] getScreenParaCdArr() {
        String[] b = new String[this.screenParaCd.size()];
        for (int i = 0; i < this.screenParaCd.size(); i++) {
            b[i] = (String) this.screenParaCd.get(i);
        }
        return b;

    }
    //彩色度
    private ArrayList colorDegree = new ArrayList();
    /**
     * Code values for colorDegree, filled by the two setters below.
     */
    private ArrayList colorDegreeCd = new ArrayList();

    public ArrayList getColorDegreeCd() {
        return colorDegreeCd;
    }
    /**
     * Each call adds one entry; calling it twice with "a" leaves ["a", "a"], since duplicates are
     * kept.
     */
    public void setColorDegreeCd(String colorDegreeCd) {
        if (colorDegreeCd != null)
            this.colorDegreeCd.add(colorDegreeCd.trim());
        else
            this.colorDegreeCd.add("");
    }
    /**
     * Clears before copying, so after this call the list holds exactly the array's entries.
     */
    public void setColorDegreeCdArr(String[] arr) {
        this.colorDegreeCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.colorDegreeCd.add(arr[i]);
        }
    }
    /**
     * Returns a new array in list order; an empty list gives a zero-length array.
     */
    public String[] getColorDegreeCdArr() {
        String[] b = new String[this.colorDegreeCd.size()];
        for (int i = 0; i < this.colorDegreeCd.size(); i++) {
            b[i] = (String) this.colorDegreeCd.get(i);
        }
        return b;

    }


    // 载波频率
    private ArrayList carrierFrequency = new ArrayList();
    /**
     * Code values for carrierFrequency; isCustomizeCd, netModeCd and the chordNum lists that
     * follow are separate criteria.
     */
    private ArrayList carrierFrequencyCd = new ArrayList();
    //是否定制机
    private String  isCustomize;
    /**
     * Single code for the customised-device flag; kept null when set with null.
     */
    private String  isCustomizeCd;
    //UAprofile
    private String uAprofile;

    //数据业务支持方式
    private String netMode;
    /**
     * Single code for the data service mode, set by setNetModeCd.
     */
    private String netModeCd;

    /**
     * Value list for chordNum, filled by setChordNum.
     */
    private ArrayList chordNum = new ArrayList();
    /**
     * Code list for chordNum, filled by setChordNumCd or replaced by setChordNumCdArr.
     */
    private ArrayList chordNumCd = new ArrayList();
    public ArrayList getCarrierFrequencyCd() {
        return carrierFrequencyCd;
    }
    /**
     * Trims and appends; a null adds "" so the list length still counts one entry per call.
     */
    public void setCarrierFrequencyCd(String carrierFrequencyCd) {
        if (carrierFrequencyCd != null)
            this.carrierFrequencyCd.add(carrierFrequencyCd.trim());
        else
            this.carrierFrequencyCd.add("");
    }
    /**
     * Replaces the whole code list with the array entries as given.
     */
    public void setCarrierFrequencyCdArr(String[] arr) {
        this.carrierFrequencyCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.carrierFrequencyCd.add(arr[i]);
        }
    }
    /**
     * Copies the code list into a new array in the same order.
     */
    public String[] getCarrierFrequencyCdArr() {
        String[] b = new String[this.carrierFrequencyCd.size()];
        for (int i = 0; i < this.carrierFrequencyCd.size(); i++) {
            b[i] = (String) this.carrierFrequencyCd.get(i);
        }
        return b;

    }

    public String getIsCustomizeCd() {
        return isCustomizeCd;
    }

    /**
     * Unlike the list code setters, a null here leaves the field null instead of "".
     */
    public void setIsCustomizeCd(String isCustomizeCd) {
        if (isCustomizeCd != null)
            this.isCustomizeCd = isCustomizeCd.trim();
        else
            this.isCustomizeCd = null;
    }

    public ArrayList getChordNumCd() {
        return chordNumCd;
    }
    /**
     * Appends one trimmed code, or "" for null.
     */
    public void setChordNumCd(String chordNumCd) {
        if (chordNumCd != null)
            this.chordNumCd.add(chordNumCd.trim());
        else
            this.chordNumCd.add("");
    }
    /**
     * Clears first, so chordNumCd mirrors the array exactly.
     */
    public void setChordNumCdArr(String[] arr) {
        this.chordNumCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.chordNumCd.add(arr[i]);
        }
    }
    /**
     * Snapshot of chordNumCd as an array.
     */
    public String[] getChordNumCdArr() {
        String[] b = new String[this.chordNumCd.size()];
        for (int i = 0; i < this.chordNumCd.size(); i++) {
            b[i] = (String) this.chordNumCd.get(i);
        }
        return b;

    }

    //OS
    private ArrayList os = new ArrayList();
    /**
     * Code list for os; getOsCdArr differs from the other array getters in its empty case.
     */
    private ArrayList osCd = new ArrayList();
    public ArrayList getOsCd() {
        return osCd;
    }
    /**
     * Trims and appends; null adds "".
     */
    public void setOsCd(String osCd) {
        if (osCd != null)
            this.osCd.add(osCd.trim());
        else
            this.osCd.add("");
    }
    /**
     * Clears and copies the array entries untrimmed.
     */
    public void setOsCdArr(String[] arr) {
        this.osCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.osCd.add(arr[i]);
        }
    }
    /**
     * Never returns an empty array: with codes present it returns them in list order, and with
     * none it returns {"1"}, e.g. an empty osCd yields ["1"] while ["5"] yields ["5"].
     */
    public String[] getOsCdArr() {
        if(this.osCd.size()>0){
            String[] b = new String[this.osCd.size()];
            b[0] = "0";
            for (int i = 0; i < this.osCd.size(); i++) {
                b[i] = (String) this.osCd.get(i);
            }
            return b;
        }else {
            String[] b = {"1"};
            return b;
        }

    }

    //WAP 移动互联网
    private ArrayList wap = new ArrayList();
    /**
     * Code list for wap; its array setter strips brackets before storing.
     */
    private ArrayList wapCd = new ArrayList();
    public ArrayList getWapCd() {
        return wapCd;
    }
    /**
     * Trims and appends; null adds "".
     */
    public void setWapCd(String wapCd) {
        if (wapCd != null)
            this.wapCd.add(wapCd.trim());
        else
            this.wapCd.add("");
    }
    /**
     * Keeps only the text between brackets and writes it back into the caller's array as well as
     * the list; e.g. "x[5]y" becomes "5y" after the first cut at the first "[", then "5" after the
     * cut at the first "]"; a value with no brackets is stored unchanged.
     */
    public void setWapCdArr(String[] arr) {
        this.wapCd.clear();
        for (int i = 0; i < arr.length; i++) {
            if(arr[i].indexOf("[")>-1){
                arr[i] = arr[i].substring(arr[i].indexOf("[")+1,arr[i].length());
            }
            if(arr[i].indexOf("]")>-1){
                arr[i] = arr[i].substring(0,arr[i].indexOf("]"));
            }
            this.wapCd.add(arr[i]);
        }
    }
    /**
     * Returns the stored, already bracket-stripped codes as a new array.
     */
    public String[] getWapCdArr() {
        String[] b = new String[this.wapCd.size()];
        for (int i = 0; i < this.wapCd.size(); i++) {
            b[i] = (String) this.wapCd.get(i);
        }
        return b;

    }

    //GPRS
    private String gprs;
    //camera 摄像头
    private ArrayList camera = new ArrayList();
    /**
     * Code list for camera, paired with the camera value list.
     */
    private ArrayList cameraCd = new ArrayList();
    public ArrayList getCameraCd() {
        return cameraCd;
    }

    /**
     * Trims and appends; null adds "".
     */
    public void setCameraCd(String cameraCd) {
        if (cameraCd != null)
            this.cameraCd.add(cameraCd.trim());
        else
            this.cameraCd.add("");
    }

    /**
     * Clears and copies the array entries as given.
     */
    public void setCameraCdArr(String[] arr) {
        this.cameraCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.cameraCd.add(arr[i]);
        }
    }

    /**
     * New array holding the camera codes in list order.
     */
    public String[] getCameraCdArr() {
        String[] b = new String[this.cameraCd.size()];
        for (int i = 0; i < this.cameraCd.size(); i++) {
            b[i] = (String) this.cameraCd.get(i);
        }
        return b;
    }

    //无线接入方式
    private ArrayList connectMode = new ArrayList();
    /**
     * Code list for connectMode; handInput below is an unrelated yes/no flag.
     */
    private ArrayList connectModeCd = new ArrayList();
    //手写输入 handInput
    private String handInput;

    public ArrayList getConnectModeCd() {
        return connectModeCd;
    }
    /**
     * Trims and appends; null adds "".
     */
    public void setConnectModeCd(String connectModeCd) {
        if (connectModeCd != null)
            this.connectModeCd.add(connectModeCd.trim());
        else
            this.connectModeCd.add("");
    }

    /**
     * Replaces the code list with the array entries.
     */
    public void setConnectModeCdArr(String[] arr) {
        this.connectModeCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.connectModeCd.add(arr[i]);
        }
    }

    /**
     * Copies connectModeCd into a new array.
     */
    public String[] getConnectModeCdArr() {
        String[] b = new String[this.connectModeCd.size()];
        for (int i = 0; i < this.connectModeCd.size(); i++) {
            b[i] = (String) this.connectModeCd.get(i);
        }
        return b;

    }
    //无线电功能
    private String radio="";
    /**
     * Both radio fields start as "" so their getters return "" before any setter runs.
     */
    private String radioCd="";

    public String getRadioCd() {
        return radioCd;
    }
    /**
     * Null becomes "", matching the initial value, so a null request value cannot turn this field
     * null.
     */
    public void setRadioCd(String radioCd) {
        if (radioCd != null)
            this.radioCd = radioCd.trim();
        else
            this.radioCd = "";
    }
    //媒体类型
    private ArrayList mediaType = new ArrayList();
    /**
     * Code list for mediaType.
     */
    private ArrayList mediaTypeCd = new ArrayList();

    public ArrayList getMediaTypeCd() {
        return mediaTypeCd;
    }
    /**
     * Trims and appends; null adds "".
     */
    public void setMediaTypeCd(String mediaTypeCd) {
        if (mediaTypeCd != null)
            this.mediaTypeCd.add(mediaTypeCd.trim());
        else
            this.mediaTypeCd.add("");
    }
    /**
     * Clears and copies the array entries.
     */
    public void setMediaTypeCdArr(String[] arr) {
        this.mediaTypeCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.mediaTypeCd.add(arr[i]);
        }
    }
    /**
     * Returns mediaTypeCd as a new array.
     */
    public String[] getMediaTypeCdArr() {
        String[] b = new String[this.mediaTypeCd.size()];
        for (int i = 0; i < this.mediaTypeCd.size(); i++) {
            b[i] = (String) this.mediaTypeCd.get(i);
        }
        return b;

    }

    //POC
    private String poc;
    //ussd
    private String ussd;
    //WLAN
    private String wlan;
    //StreamMedia
    private String streamMedia;
    //IMPS
    private String imps;


    //SyncML
    private String syncML;

    //媒体文件存储格式
    private ArrayList mediaFormat = new ArrayList();
    /**
     * Code list for mediaFormat; drm and speaker below are yes/no flags.
     */
    private ArrayList mediaFormatCd = new ArrayList();
    //硬件数字版权
    private String drm;
    //扬声器
    private String speaker;

    public ArrayList getMediaFormatCd() {
        return mediaFormatCd;
    }
    /**
     * Trims and appends; null adds "".
     */
    public void setMediaFormatCd(String mediaFormatCd) {
        if (mediaFormatCd != null)
            this.mediaFormatCd.add(mediaFormatCd.trim());
        else
            this.mediaFormatCd.add("");
    }
    /**
     * Clears and copies the array entries.
     */
    public void setMediaFormatCdArr(String[] arr) {
        this.mediaFormatCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.mediaFormatCd.add(arr[i]);
        }
    }
    /**
     * Returns mediaFormatCd as a new array.
     */
    public String[] getMediaFormatCdArr() {
        String[] b = new String[this.mediaFormatCd.size()];
        for (int i = 0; i < this.mediaFormatCd.size(); i++) {
            b[i] = (String) this.mediaFormatCd.get(i);
        }
        return b;
    }

    //样式设计
    private ArrayList style = new ArrayList();
    /**
     * Code list for style; mms and the fields after it are single values.
     */
    private ArrayList styleCd = new ArrayList();
    private String mms; // mms
    //边缘功能部件
    private String edge;
    //GPS
    private String gps;
    //设备制造商 producer
    private String producer;
    //终端型号deviceType
    private String deviceType;
    //入网开始日期
    private String startDate;
    //入网结束日期
    private String endDate;
    //状态
    private String state;
    //商标
    private String tradeMark;

    /**
     * Set by setTradeMarkID, which trims and keeps null.
     */
    private String tradeMarkID;
    //TAC
    private String terminalID="";
    /**
     * tac holds the raw trimmed input, while tacArr collects the individual TAC values parsed from
     * it or set directly.
     */
    private String tac;
    private ArrayList tacArr = new ArrayList();
    //查询类型
    private String queryType="";
    /**
     * Trimmed on set; null stays null.
     */
    private String inputDatabaseTime;
    //入库日期
    private String enterDate;
    /**
     * Starts as "" from the constructor; setAction may later set it back to null.
     */
    private String action;

    public ArrayList getCamera() {
        return camera;
    }
    /**
     * Passes the trimmed value through Utilities.UnicodeToGBK before appending to the camera value
     * list; null adds "".
     */
    public void setCamera(String camera) {
        if (camera != null)
            this.camera.add(Utilities.UnicodeToGBK(camera.trim()));
        else
            this.camera.add("");
    }

    /**
     * Maps in both directions: "1" stores 是, "0" stores 否, input whose converted form is 是 stores
     * "1" and 否 stores "0"; the checks run in order with the last match winning, and input
     * matching none of them stores "". Null keeps the field null.
     */
    public void setWlan(String wlan) {
        if (wlan != null){
            String wlan_new="";
            if("1".equals(wlan.trim())){
                wlan_new="是";
            }
            if("0".equals(wlan.trim())){
                wlan_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(wlan.trim()))){
                wlan_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(wlan.trim()))){
                wlan_new="0";
            }
            this.wlan = wlan_new;
        }else
            this.wlan = null;
    }

    /**
     * Converts with UnicodeToGBK and appends to the wap value list; null adds "".
     */
    public void setWap(String wap) {
        if (wap != null)
            this.wap.add(Utilities.UnicodeToGBK(wap.trim()));
        else
            this.wap.add("");
    }

    /**
     * Same two-way mapping as setWlan: a code gives the word form, a word gives the code, anything
     * else gives "", and null stays null.
     */
    public void setUssd(String ussd) {
        if (ussd != null){
            String ussd_new="";
            if("1".equals(ussd.trim())){
                ussd_new="是";
            }
            if("0".equals(ussd.trim())){
                ussd_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(ussd.trim()))){
                ussd_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(ussd.trim()))){
                ussd_new="0";
            }
            this.ussd = ussd_new;
        }else
            this.ussd = null;
    }

    /**
     * Trimmed; null stays null.
     */
    public void setUAprofile(String uAprofile) {
        if (uAprofile != null)
            this.uAprofile = uAprofile.trim();
        else
            this.uAprofile = null;
    }

    /**
     * Trimmed; null stays null.
     */
    public void setTradeMark(String tradeMark) {
        if (tradeMark != null)
            this.tradeMark = tradeMark.trim();
        else
            this.tradeMark = null;
    }

    /**
     * Same yes/no mapping as setWlan; unmatched input stores "", null stays null.
     */
    public void setSyncML(String syncML) {
        if (syncML != null){
            String syncML_new="";
            if("1".equals(syncML.trim())){
                syncML_new="是";
            }
            if("0".equals(syncML.trim())){
                syncML_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(syncML.trim()))){
                syncML_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(syncML.trim()))){
                syncML_new="0";
            }
            this.syncML = syncML_new;
        }else
            this.syncML = null;
    }

    /**
     * Converts with UnicodeToGBK and appends to the style value list; null adds "".
     */
    public void setStyle(String style) 
    {
		if (style != null)
			this.style.add(Utilities.UnicodeToGBK(style.trim()));
		else
			this.style.add("");
	}
    /**
     * Same yes/no mapping; e.g. "1" stores 是 and "0" stores 否; null stays null.
     */
    public void setStreamMedia(String streamMedia) {
        if (streamMedia != null){
            String streamMedia_new="";
            if("1".equals(streamMedia.trim())){
                streamMedia_new="是";
            }
            if("0".equals(streamMedia.trim())){
                streamMedia_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(streamMedia.trim()))){
                streamMedia_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(streamMedia.trim()))){
                streamMedia_new="0";
            }
            this.streamMedia = streamMedia_new;
        }else
            this.streamMedia = null;
    }
    /**
     * The state filter uses the same yes/no mapping, so a submitted "1" reads back from getState
     * as 是.
     */
    public void setState(String state) {
        if (state != null){
            String state_new="";
            if("1".equals(state.trim())){
                state_new="是";
            }
            if("0".equals(state.trim())){
                state_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(state.trim()))){
                state_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(state.trim()))){
                state_new="0";
            }
            this.state = state_new;
        }else
            this.state = null;
    }

    /**
     * Trimmed; unlike endDate and enterDate, a null start date stays null rather than becoming "".
     */
    public void setStartDate(String startDate) {
        if (startDate != null)
            this.startDate = startDate.trim();
        else
            this.startDate = null;
    }

    /**
     * Same yes/no mapping; unmatched input stores "", null stays null.
     */
    public void setSpeaker(String speaker) {
        if (speaker != null){
            String speaker_new="";
            if("1".equals(speaker.trim())){
                speaker_new="是";
            }
            if("0".equals(speaker.trim())){
                speaker_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(speaker.trim()))){
                speaker_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(speaker.trim()))){
                speaker_new="0";
            }
            this.speaker = speaker_new;
        }else
            this.speaker = null;
    }

    /**
     * Converts with UnicodeToGBK and appends to the screenPara value list.
     */
    public void setScreenPara(String screenPara) {
        if (screenPara != null)
            this.screenPara.add(Utilities.UnicodeToGBK(screenPara.trim()));
        else
            this.screenPara.add("");
    }

    /**
     * Converted with UnicodeToGBK; null becomes "".
     */
    public void setRadio(String radio) {
        if (radio != null)
            this.radio = Utilities.UnicodeToGBK(radio.trim());
        else
            this.radio = "";
    }

    /**
     * Converted with UnicodeToGBK; null stays null.
     */
    public void setProducer(String producer) {
        if (producer != null)
            this.producer = Utilities.UnicodeToGBK(producer.trim());
        else
            this.producer = null;
    }

    /**
     * Same yes/no mapping; null stays null.
     */
    public void setPoc(String poc) {
        if (poc != null){
            String poc_new="";
            if("1".equals(poc.trim())){
                poc_new="是";
            }
            if("0".equals(poc.trim())){
                poc_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(poc.trim()))){
                poc_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(poc.trim()))){
                poc_new="0";
            }
            this.poc = poc_new;
        }else
            this.poc = null;
    }

    /**
     * Appends the trimmed value without the UnicodeToGBK conversion the camera and wap setters
     * apply.
     */
    public void setOs(String os) {
        if (os != null)
            this.os.add(os.trim());
        else
            this.os.add("");
    }

    /**
     * Converted with UnicodeToGBK; null stays null.
     */
    public void setNetMode(String netMode) {
        if (netMode != null)
            this.netMode = Utilities.UnicodeToGBK(netMode.trim());
        else
            this.netMode = null;
    }

    /**
     * Trimmed and appended without conversion; null adds "".
     */
    public void setNetFrequency(String netFrequency) {
        if (netFrequency != null)
            this.netFrequency.add(netFrequency.trim());
        else
            this.netFrequency.add("");
    }

    public ArrayList getStyleCd() {
        return styleCd;
    }

    /**
     * Trims and appends; null adds "".
     */
    public void setStyleCd(String styleCd) {
        if (styleCd != null) {
            this.styleCd.add(styleCd.trim());
        } else {
            this.styleCd.add("");
        }
    }

    /**
     * Clears and copies the array entries as given.
     */
    public void setStyleCdArr(String[] arr) {
        this.styleCd.clear();
        for (int i = 0; i < arr.length; i++) {
            this.styleCd.add(arr[i]);
        }
    }

    /**
     * Returns styleCd as a new array in list order.
     */
    public String[] getStyleCdArr() {
        String b[] = new String[this.styleCd.size()];
        for (int i = 0; i < this.styleCd.size(); i++) {
            b[i] = (String) this.styleCd.get(i);
        }
        return b;
    }

    /**
     * Same yes/no mapping as setWlan; null stays null.
     */
    public void setMms(String mms) {
        if (mms != null){
            String mms_new="";
            if("1".equals(mms.trim())){
                mms_new="是";
            }
            if("0".equals(mms.trim())){
                mms_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(mms.trim()))){
                mms_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(mms.trim()))){
                mms_new="0";
            }
            this.mms = mms_new;
        }else
            this.mms = null;
    }


    /**
     * Writes the memory field declared near the end of the class; trimmed, null stays null.
     */
    public void setMemory(String memory) {
        if (memory != null)
            this.memory = memory.trim();
        else
            this.memory = null;
    }

    /**
     * Trims and appends without conversion; null adds "".
     */
    public void setMediaType(String mediaType) {
        if (mediaType != null)
            this.mediaType.add(mediaType.trim());
        else
            this.mediaType.add("");
    }

    /**
     * Trims and appends without conversion; null adds "".
     */
    public void setMediaFormat(String mediaFormat) {
        if (mediaFormat != null)
            this.mediaFormat.add(mediaFormat.trim());
        else
            this.mediaFormat.add("");
    }

    /**
     * Converted with UnicodeToGBK; null becomes "".
     */
    public void setJavaVersion(String javaVersion) {
        if (javaVersion != null)
            this.javaVersion = Utilities.UnicodeToGBK(javaVersion.trim());
        else
            this.javaVersion = "";
    }


    /**
     * Trimmed; unlike isCustomizeCd, a null here becomes "".
     */
    public void setIsCustomize(String isCustomize) {
        if (isCustomize != null)
            this.isCustomize = isCustomize.trim();
        else
            this.isCustomize = "";
    }

    /**
     * Same yes/no mapping, but a null input stores "" instead of null.
     */
    public void setImps(String imps) {
        if (imps != null){
            String imps_new="";
            if("1".equals(imps.trim())){
                imps_new="是";
            }
            if("0".equals(imps.trim())){
                imps_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(imps.trim()))){
                imps_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(imps.trim()))){
                imps_new="0";
            }
            this.imps = imps_new;
        }else
            this.imps = "";
    }


    /**
     * Same yes/no mapping; null stores "".
     */
    public void setHandInput(String handInput) {
        if (handInput != null){
            String handInput_new="";
            if("1".equals(handInput.trim())){
                handInput_new="是";
            }
            if("0".equals(handInput.trim())){
                handInput_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(handInput.trim()))){
                handInput_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(handInput.trim()))){
                handInput_new="0";
            }
            this.handInput = handInput_new;
        }else
            this.handInput = "";
    }

    /**
     * Same yes/no mapping; null stores "".
     */
    public void setGprs(String gprs) {
        if (gprs != null){
            String gprs_new="";
            if("1".equals(gprs.trim())){
                gprs_new="是";
            }
            if("0".equals(gprs.trim())){
                gprs_new="否";
            }
            if("是".equals(Utilities.UnicodeToGBK(gprs.trim()))){
                gprs_new="1";
            }
            if("否".equals(Utilities.UnicodeToGBK(gprs.trim()))){
                gprs_new="0";
            }
            this.gprs = gprs_new.trim();
        }else
            this.gprs = "";
    }

    /**
     * Trimmed; null becomes "".
     */
    public void setEnterDate(String enterDate) {
        if (enterDate != null)
            this.enterDate = enterDate.trim();
        else
            this.enterDate = "";
    }

    /**
     * Trimmed; null becomes "", so getEndDate never returns null after a set.
     */
    public void setEndDate(String endDate) {
        if (endDate != null)
            this.endDate = endDate.trim();
        else
            this.endDate = "";
    }

    /**
     * Converted with UnicodeToGBK; null becomes "".
     */
    public void setEdge(String edge) {
        if (edge != null)
            this.edge = Utilities.UnicodeToGBK(edge.trim());
        else
            this.edge = "";
    }

    /**
     * Same yes/no mapping; null stores "".
     */
    public void setDrm(String drm) {
        if (drm != null){
            String drm_new = "";
        if("1".equals(drm.trim())){
        	drm_new="是";
        }
        if("0".equals(drm.trim())){
        	drm_new="否";
        }
        if("是".equals(Utilities.UnicodeToGBK(drm.trim()))){
        	drm_new="1";
        }
        if("否".equals(Utilities.UnicodeToGBK(drm.trim()))){
        	drm_new="0";
        }
        this.drm = drm_new;
        }else
            this.drm = "";
    }

    /**
     * Trimmed; null becomes "".
     */
    public void setDeviceType(String deviceType) {
        if (deviceType != null)
            this.deviceType = deviceType.trim();
        else
            this.deviceType = "";
    }

    /**
     * Converts with UnicodeToGBK and appends to the connectMode value list.
     */
    public void setConnectMode(String connectMode) {
        if (connectMode != null)
            this.connectMode.add(Utilities.UnicodeToGBK(connectMode.trim()));
        else
            this.connectMode.add("");
    }

    /**
     * Trims and appends without conversion.
     */
    public void setColorDegree(String colorDegree) {
        if (colorDegree != null)
            this.colorDegree.add(colorDegree.trim());
        else
            this.colorDegree.add("");
    }

    /**
     * Trims and appends without conversion.
     */
    public void setChordNum(String chordNum) {
        if (chordNum != null)
            this.chordNum.add(chordNum.trim());
        else
            this.chordNum.add("");
    }

    /**
     * Trimmed; null becomes "".
     */
    public void setChooseColor(String chooseColor) {
        if (chooseColor != null)
            this.chooseColor = chooseColor.trim();
        else
            this.chooseColor = "";
    }

    /**
     * Converts with UnicodeToGBK and appends to the carrierFrequency value list.
     */
    public void setCarrierFrequency(String carrierFrequency) {
        if (carrierFrequency != null)
            this.carrierFrequency.add(Utilities.UnicodeToGBK(carrierFrequency.trim()));
        else
            this.carrierFrequency.add("");
    }
    /**
     * Trimmed; null becomes "", matching the initial value.
     */
    public void setTerminalID(String terminalID) {
        if (terminalID != null)
            this.terminalID = terminalID.trim();
        else
            this.terminalID = "";
    }


    /**
     * Converted with UnicodeToGBK; null becomes "".
     */
    public void setGps(String gps) {
        if (gps != null)
            this.gps = Utilities.UnicodeToGBK(gps.trim());
        else
            this.gps = "";
    }

    /**
     * Splitting runs only when the input contains a comma; a single TAC with no comma leaves
     * tacArr unchanged. Only text that is followed by a comma is collected, empty pieces are
     * skipped and pieces are not trimmed; e.g. "A,,B," gives [A, B].
     */
    public void setTac(String tac) {
        if (tac != null){
            this.tac = tac.trim();
            if(tac.indexOf(",")>-1){
                this.tacArr.clear();
                String tmptac = tac;
                int tmptacindex  = tmptac.indexOf(",");
                String ttmptac;
                while(tmptacindex>-1){
                    ttmptac = tmptac.substring(0,tmptacindex);
                    if(!ttmptac.equals("")){
                        if(ttmptac!=null){
                            this.tacArr.add(ttmptac);
                        }
                    }
                    // Moves past the comma just consumed so the next search starts in the rest of
                    // the string.
                    tmptac = tmptac.substring(tmptacindex+1,tmptac.length());
                    tmptacindex = tmptac.indexOf(",");
                }
            }
        }else
            this.tac = null;
    }
    /**
     * Returns the live list, so callers that add to it change this form's state.
     */
    public ArrayList getTacArr() {
        return tacArr;
    }
    /**
     * Trimmed; null becomes "", matching the initial value.
     */
    public void setQueryType(String queryType) {
        if (queryType != null)
            this.queryType = queryType.trim();
        else
            this.queryType = "";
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

    /**
     * Struts treats a null result as no errors, so this form never blocks a request on validation.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        return null;
    }

    /**
     * Does nothing, so the list fields keep earlier entries until an array setter or setTac clears
     * them.
     */
    public void reset(ActionMapping actionMapping, HttpServletRequest servletRequest) {
    }

    /**
     * Empty; the constructor calls it and prints anything it throws.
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
     * Trimmed; null stays null.
     */
    public void setTradeMarkID(String tradeMarkID) {
        if (tradeMarkID != null)
            this.tradeMarkID = tradeMarkID.trim();
        else
            this.tradeMarkID = null;
    }

    public String getInputDatabaseTime() {
        return inputDatabaseTime;
    }

    /**
     * Trimmed; null stays null.
     */
    public void setInputDatabaseTime(String inputDatabaseTime) {
        if (inputDatabaseTime != null)
            this.inputDatabaseTime = inputDatabaseTime.trim();
        else
            this.inputDatabaseTime = null;
    }
    public String getAction() {
        return action;
    }
    /**
     * A null here replaces the constructor's "" with null.
     */
    public void setAction(String action) {
        if (action != null)
            this.action = action.trim();
        else
            this.action = null;
    }
    public String getNetModeCd() {
        return netModeCd;
    }
    /**
     * Trimmed; null stays null.
     */
    public void setNetModeCd(String netModeCd) {
        if (netModeCd != null)
            this.netModeCd = netModeCd.trim();
        else
            this.netModeCd = null;
    }
    //memory
    private String memory;
    //javaVersion
    private String javaVersion;
    /**
     * Code for javaVersion; setJavaVersionCd stores "" for null.
     */
    private String javaVersionCd;
    public String getJavaVersionCd() {
        return javaVersionCd;
    }

    /**
     * Trimmed; null becomes "".
     */
    public void setJavaVersionCd(String javaVersionCd) {
        if (javaVersionCd != null)
            this.javaVersionCd = javaVersionCd.trim();
        else
            this.javaVersionCd = "";
    }

    /**
     * The list is the source of truth; queryTypecheck is rebuilt from it each time
     * getQueryTypecheck runs.
     */
    private ArrayList queryTypecheckArr = new ArrayList();
    private String[] queryTypecheck;

    //原因
    private String reason;

    public ArrayList getQueryTypecheckArr() {
        return queryTypecheckArr;
    }

    /**
     * Takes one string and appends it, so repeated calls build the list one entry at a time.
     */
    public void setQueryTypecheckArr(String queryTypecheckArr) {

        if (queryTypecheckArr != null)
            this.queryTypecheckArr.add(queryTypecheckArr.trim());
        else
            this.queryTypecheckArr.add("");

    }

    /**
     * Keeps the caller's array and copies its entries into the list after clearing it.
     */
    public void setQueryTypecheck(String[] arr) {
        this.queryTypecheck = arr;
        this.queryTypecheckArr.clear();
        for (int i = 0; i < arr.length; i++) {
            this.queryTypecheckArr.add(arr[i]);
        }
    }
    /**
     * Rebuilds the array from the list, so entries added through setQueryTypecheckArr show up
     * here, and replaces the stored array with the new one.
     */
    public String[] getQueryTypecheck() {
        String[] b = new String[this.queryTypecheckArr.size()];
        for (int i = 0; i < this.queryTypecheckArr.size(); i++) {
            b[i] = (String) this.queryTypecheckArr.get(i);
        }
        this.queryTypecheck = b;
        return this.queryTypecheck;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Stored as given, without trimming or null handling.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Keeps each entry up to its first comma when that comma is not at position 0; e.g. ["A,B",
     * ",C", "D"] gives [A, ",C", D].
     */
    public void setTacArr(String[] tacArr) {
        this.tacArr.clear();
        for (int i = 0; i < tacArr.length; i++) {
            if(tacArr[i].indexOf(",")>0){
                this.tacArr.add(tacArr[i].substring(0,tacArr[i].indexOf(",")));
            }else{
                this.tacArr.add(tacArr[i]);
            }
        }
    }

    /**
     * prov is stored untrimmed; oldtac also feeds tacArr when set.
     */
    private String prov;
    private String oldtac;
    public String getProv() {
        return prov;
    }
    /**
     * Not trimmed; null becomes "".
     */
    public void setProv(String prov) {
        if (prov != null)
            this.prov = prov;
        else
            this.prov = "";
    }

    public String getOldtac() {
        return oldtac;
    }

    /**
     * Appends to tacArr, null included, so the old TAC is kept only if neither setTacArr nor a
     * comma-containing setTac runs afterwards, since both clear tacArr.
     */
    public void setOldtac(String oldtac) {
        //旧TAC也加入TAC列表
        this.tacArr.add(oldtac);
        this.oldtac = oldtac;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Stored as given; no trimming or null replacement.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTerminalType() {
        return terminalType;
    }

    /**
     * Stored as given, like sourceType.
     */
    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

}
