/*
 * Struts form bean that carries one terminal's properties between the request and the page. It
 * holds plain strings, yes/no flags, and pairs of value and code lists. Scalar setters trim and
 * replace their value. Single-String list setters append one entry per call, while the String[]
 * *Arr setters clear and refill a code list, and the *Arr getters copy it back out as a new array.
 * Only the constructor allocates os, osCd, wap, wapCd, camera, cameraCd, connectMode,
 * connectModeCd, mediaType, mediaTypeCd, mediaFormat, mediaFormatCd, style and styleCd, so their
 * setters need it to have run. reset and validate change nothing, so list contents keep
 * accumulating for as long as one instance is reused.
 */
package com.jalnovia.imei.query.form;

import com.jalnovia.imei.form.ImeiActionForm;
import com.jalnovia.util.Utilities;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Extends ImeiActionForm and adds no behaviour beyond accessors, value conversion in the setters,
 * and list/array copying.
 */
public class TerminalPropForm extends ImeiActionForm {

	/**
	 * Non-static inner list whose get creates missing elements on demand, so an index past the end
	 * is filled in instead of failing.
	 */
	public class AutoArrayList extends ArrayList {

		/**
		 * Type instantiated through its no-argument constructor to pad the list; it needs an
		 * accessible no-arg constructor.
		 */
		private Class itemClass;

		public AutoArrayList(Class itemClass) {

			this.itemClass = itemClass;

		}

		/**
		 * Grows the list to size index+1 before reading. For example, get(3) on an empty list adds
		 * four new itemClass instances and returns the fourth. An index already in range returns
		 * the existing element untouched.
		 */
		public Object get(int index) {

			try {

				while (index >= this.size()) { // 是否越界

					add(itemClass.newInstance()); // 自动扩容

				}

			} catch (Exception e) {

				e.printStackTrace();

			}

			return super.get(index);

		}

	}

	/**
	 * Starts as "", and setTerminalID stores "" for null, so this field is never null.
	 */
	private String terminalID = ""; // 终端ID

	private String imps; //IMPS

	private String poc; //PoC

	private String mms; //MMS

	private String handInput; //手写输入

	private String gprs; //GPRS

	private String drm; //DRM

	/**
	 * Has no trim or null handling; its setter also appends the raw value to tacArr.
	 */
	private String oldtac;

	private String ussd; //USSD

	private String syncML; //SyncML

	private String streamMedia; //流媒体

	private String edge; //edge

	private String speaker; //扬声器

	private String javaVersion; //JAVA版本号

	private String chooseColor; //选择颜色

	private String wlan; //wlan

	private String memory; //存储器

	private String reason; //原因

	private String state; //状态

	private String uAprofile; //ＵＡprofile

	private String producer; //生产商

	private String tac; //TAC

	/**
	 * Filled three ways: comma-splitting in setTac, replacement in setTacArr, and an append from
	 * setOldtac.
	 */
	private ArrayList tacArr = new ArrayList();

	private String radio = ""; //FM radio

	private String radioCd = ""; //FM radio Cd

	private String tradeMark; //商标

	private String tradeMarkID; //商标ID

	private String deviceType; //手机类型/制式

	private String netMode; //网络模式

	/**
	 * Grows by one entry per setNetFrequency call; no method here removes entries.
	 */
	private ArrayList netFrequency = new ArrayList(); //网络频率

	private ArrayList screenPara = new ArrayList(); //屏幕参数

	private String inputDatabaseTime; //录入数据库时间

	private String startDate; //起始日期

	private String endDate; //终止日期

	private String isCustomize;

	private String isCustomizeCd;

	private String action;

	/**
	 * Cache rebuilt from queryTypecheckArr on every getQueryTypecheck call, so the list is the
	 * real source of truth.
	 */
	private String[] queryTypecheck;

	private String queryType = "";

	private ArrayList queryTypecheckArr = new ArrayList();

	private String prov; // 省份

	private String netModeCd;

	private ArrayList screenParaCd = new ArrayList();

	private ArrayList netFrequencyCd = new ArrayList();

	/**
	 * Has no initializer, unlike most list fields; it is only non-null after the constructor runs.
	 */
	private ArrayList os;

	private ArrayList osCd;

	private ArrayList colorDegree = new ArrayList();

	private ArrayList colorDegreeCd = new ArrayList();

	private ArrayList carrierFrequency = new ArrayList();

	private ArrayList carrierFrequencyCd = new ArrayList();

	private ArrayList chordNum = new ArrayList();

	private ArrayList chordNumCd = new ArrayList();

	private ArrayList wap;

	private ArrayList wapCd;

	private ArrayList camera;

	private ArrayList cameraCd;

	private ArrayList connectMode;

	private ArrayList connectModeCd;

	private ArrayList mediaType;

	private ArrayList mediaTypeCd;

	private ArrayList mediaFormat;

	private ArrayList mediaFormatCd;

	private String javaVersionCd;

	private ArrayList style;

	private ArrayList styleCd;

	private String enterDate; //录入时间

	public String getTerminalID() {

		return terminalID;

	}

	/**
	 * Stores the trimmed value, or "" for null. For example, " 123 " becomes "123".
	 */
	public void setTerminalID(String terminalID) {

		if (terminalID != null) {

			this.terminalID = terminalID.trim();

		} else {

			this.terminalID = "";

		}

	}

	public String getProv() {

		return prov;

	}

	/**
	 * Unlike most setters, the value is stored untrimmed; null becomes "".
	 */
	public void setProv(String prov) {

		if (prov != null) {

			this.prov = prov;

		} else {

			this.prov = "";

		}

	}

	public String getQueryType() {

		return queryType;

	}

	/**
	 * Trims, mapping null to "", so queryType stays non-null after the constructor sets it to "".
	 */
	public void setQueryType(String queryType) {

		if (queryType != null) {

			this.queryType = queryType.trim();

		} else {

			this.queryType = "";

		}

	}

	/**
	 * Copies queryTypecheckArr into a fresh array and also stores it in queryTypecheck before
	 * returning it. Elements must be Strings, or the cast throws.
	 */
	public String[] getQueryTypecheck() {

		String[] b = new String[queryTypecheckArr.size()];

		for (int i = 0; i < queryTypecheckArr.size(); i++) {

			b[i] = (String) queryTypecheckArr.get(i);

		}

		queryTypecheck = b;

		return queryTypecheck;

	}

	/**
	 * Replaces the list contents with the array elements in order. A null array throws
	 * NullPointerException after the field is assigned and the list is cleared.
	 */
	public void setQueryTypecheck(String[] queryTypecheck) {

		this.queryTypecheck = queryTypecheck;

		queryTypecheckArr.clear();

		for (int i = 0; i < queryTypecheck.length; i++) {

			queryTypecheckArr.add(queryTypecheck[i]);

		}

	}

	public ArrayList getQueryTypecheckArr() {

		return queryTypecheckArr;

	}

	/**
	 * Appends one trimmed entry, or "" for null, rather than replacing. Repeated calls therefore
	 * build the list.
	 */
	public void setQueryTypecheckArr(String queryTypecheckArr) {

		if (queryTypecheckArr != null) {

			this.queryTypecheckArr.add(queryTypecheckArr.trim());

		} else {

			this.queryTypecheckArr.add("");

		}

	}

	public String getImps() {

		return imps;

	}

	/**
	 * Converts between the two yes/no forms in both directions. "1" becomes "是" and "0" becomes
	 * "否". Input that reads "是" or "否" after Utilities.UnicodeToGBK becomes "1" or "0". Any other
	 * text becomes "". For example, " 1 " is trimmed to "1" and stored as "是".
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

			// Both directions are tested one after another, and at most one of them can match a
			// given input. The digit cases are compared on the raw trimmed text, while the Chinese
			// cases are compared on the converted text.
			if ("是".equals(Utilities.UnicodeToGBK(imps.trim()))) {

				imps_new = "1";

			}

			if ("否".equals(Utilities.UnicodeToGBK(imps.trim()))) {

				imps_new = "0";

			}

			this.imps = imps_new;

		} else {

			// Null is stored as "", whereas several sibling flag setters store null.
			this.imps = "";

		}

	}

	public String getPoc() {

		return poc;

	}

	/**
	 * Uses the same two-way yes/no conversion as setImps, but null input leaves poc null.
	 */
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

	public String getMms() {

		return mms;

	}

	/**
	 * Uses the same two-way "1"/"0" ↔ "是"/"否" conversion; null keeps mms null.
	 */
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

	public String getHandInput() {

		return handInput;

	}

	/**
	 * Uses the same yes/no conversion; null input becomes "".
	 */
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

	public String getGprs() {

		return gprs;

	}

	/**
	 * Uses the same yes/no conversion. The extra trim on the result has no effect, since every
	 * possible result is already trimmed. Null becomes "".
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

	public String getDrm() {

		return drm;

	}

	/**
	 * Uses the same yes/no conversion; null becomes "".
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

	public String getUssd() {

		return ussd;

	}

	/**
	 * Uses the same yes/no conversion; null keeps ussd null.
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

	public String getSyncML() {

		return syncML;

	}

	/**
	 * Uses the same yes/no conversion; null keeps syncML null.
	 */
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

	public String getStreamMedia() {

		return streamMedia;

	}

	/**
	 * Uses the same yes/no conversion; null keeps streamMedia null.
	 */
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

	public String getEdge() {

		return edge;

	}

	/**
	 * Free text rather than a flag. The value is trimmed and passed through
	 * Utilities.UnicodeToGBK, and null becomes "".
	 */
	public void setEdge(String edge) {

		if (edge != null) {

			this.edge = Utilities.UnicodeToGBK(edge.trim());

		} else {

			this.edge = "";

		}

	}

	public String getSpeaker() {

		return speaker;

	}

	/**
	 * Uses the same yes/no conversion; null keeps speaker null.
	 */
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

	public String getJavaVersion() {

		return javaVersion;

	}

	/**
	 * Stores the trimmed text after Utilities.UnicodeToGBK; null becomes "".
	 */
	public void setJavaVersion(String javaVersion) {

		if (javaVersion != null) {

			this.javaVersion = Utilities.UnicodeToGBK(javaVersion.trim());

		} else {

			this.javaVersion = "";

		}

	}

	public String getChooseColor() {

		return chooseColor;

	}

	/**
	 * Trimmed as is, without conversion; null becomes "".
	 */
	public void setChooseColor(String chooseColor) {

		if (chooseColor != null) {

			this.chooseColor = chooseColor.trim();

		} else {

			this.chooseColor = "";

		}

	}

	public String getWlan() {

		return wlan;

	}

	/**
	 * Uses the same yes/no conversion; null keeps wlan null.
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

	public String getMemory() {

		return memory;

	}

	/**
	 * Trims the value without conversion; null stays null.
	 */
	public void setMemory(String memory) {

		if (memory != null) {

			this.memory = memory.trim();

		} else {

			this.memory = null;

		}

	}

	public String getReason() {

		return reason;

	}

	/**
	 * Stored exactly as given, with no trim and no null substitution.
	 */
	public void setReason(String reason) {

		this.reason = reason;

	}

	public String getState() {

		return state;

	}

	/**
	 * Uses the same two-way yes/no conversion as the other flags; null keeps state null.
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

	public String getUAprofile() {

		return uAprofile;

	}

	/**
	 * Trims, and null stays null.
	 */
	public void setUAprofile(String aprofile) {

		if (aprofile != null) {

			this.uAprofile = aprofile.trim();

		} else {

			this.uAprofile = null;

		}

	}

	public String getProducer() {

		return producer;

	}

	/**
	 * Trims and converts via Utilities.UnicodeToGBK; null stays null.
	 */
	public void setProducer(String producer) {

		if (producer != null) {

			this.producer = Utilities.UnicodeToGBK(producer.trim());

		} else {

			this.producer = null;

		}

	}

	public String getTac() {

		return tac;

	}

	// 含逗号时按逗号拆分到 tacArr
	public void setTac(String tac) {

		// tac always receives the trimmed string. Splitting below works on the untrimmed argument,
		// so spaces around commas stay inside the pieces.
		if (tac != null) {

			this.tac = tac.trim();

			// Without a comma, tacArr is left exactly as it was, neither cleared nor appended to.
			if (tac.indexOf(",") > -1) {

				this.tacArr.clear();

				String tmptac = tac;

				int tmptacindex = tmptac.indexOf(",");

				// Each pass takes the text before the next comma and drops it plus the comma from
				// tmptac. Text after the last comma is never added. For example, "460,461," yields
				// tacArr [460, 461], and "460,461" yields only [460].
				while (tmptacindex > -1) {

					String ttmptac = tmptac.substring(0, tmptacindex);

					// Empty pieces, such as the one between two adjacent commas in "460,,461,",
					// are skipped.
					if (!(ttmptac.equals("") || ttmptac == null))

						this.tacArr.add(ttmptac);

					tmptac = tmptac.substring(tmptacindex + 1,
							tmptac.length());

					tmptacindex = tmptac.indexOf(",");

				}

			}

		} else {

			this.tac = null;

		}

	}

	public String getOldtac() {

		return this.oldtac;

	}

	/**
	 * Appends the value to tacArr unconditionally, so each call adds an entry, including null.
	 */
	public void setOldtac(String oldtac) {

		tacArr.add(oldtac);

		this.oldtac = oldtac;

	}

	public String getTradeMark() {

		return this.tradeMark;

	}

	public void setTradeMark(String tradeMark) {

		if (tradeMark != null) {

			this.tradeMark = tradeMark.trim();

		} else {

			this.tradeMark = null;

		}

	}

	public String getTradeMarkID() {

		return this.tradeMarkID;

	}

	public void setTradeMarkID(String tradeMarkID) {

		if (tradeMarkID != null) {

			this.tradeMarkID = tradeMarkID.trim();

		} else {

			this.tradeMarkID = null;

		}

	}

	public String getDeviceType() {

		return this.deviceType;

	}

	/**
	 * Trims, and null becomes "".
	 */
	public void setDeviceType(String deviceType) {

		if (deviceType != null) {

			this.deviceType = deviceType.trim();

		} else {

			this.deviceType = "";

		}

	}

	public String getNetMode() {

		return this.netMode;

	}

	/**
	 * Trims and converts via Utilities.UnicodeToGBK; null stays null.
	 */
	public void setNetMode(String netMode) {

		if (netMode != null) {

			this.netMode = Utilities.UnicodeToGBK(netMode.trim());

		} else {

			this.netMode = null;

		}

	}

	public String getNetModeCd() {

		return this.netModeCd;

	}

	public void setNetModeCd(String netModeCd) {

		if (netModeCd != null) {

			this.netModeCd = netModeCd.trim();

		} else {

			this.netModeCd = null;

		}

	}

	public ArrayList getNetFrequency() {

		return this.netFrequency;

	}

	/**
	 * Appends one trimmed entry per call, or "" for null.
	 */
	public void setNetFrequency(String netFrequency) {

		if (netFrequency != null) {

			this.netFrequency.add(netFrequency.trim());

		} else {

			this.netFrequency.add("");

		}

	}

	public ArrayList getNetFrequencyCd() {

		return this.netFrequencyCd;

	}

	/**
	 * Appends untrimmed. getNetFrequencyCdArr trims each entry when copying out.
	 */
	public void setNetFrequencyCd(String netFrequencyCd) {

		if (netFrequencyCd != null) {

			this.netFrequencyCd.add(netFrequencyCd);

		} else {

			this.netFrequencyCd.add("");

		}

	}

	public ArrayList getScreenPara() {

		return this.screenPara;

	}

	public void setScreenPara(String screenPara) {

		if (screenPara != null) {

			// Non-null input is trimmed, converted via Utilities.UnicodeToGBK, and appended.
			this.screenPara.add(Utilities.UnicodeToGBK(screenPara.trim()));

		} else {

			this.screenPara = null;

		}

	}

	public ArrayList getScreenParaCd() {

		return this.screenParaCd;

	}

	/**
	 * Appends a trimmed code, or "" for null.
	 */
	public void setScreenParaCd(String screenParaCd) {

		if (screenParaCd != null) {

			this.screenParaCd.add(screenParaCd.trim());

		} else {

			this.screenParaCd.add("");

		}

	}

	public String getInputDatabaseTime() {

		return this.inputDatabaseTime;

	}

	public void setInputDatabaseTime(String inputDatabaseTime) {

		if (inputDatabaseTime != null) {

			this.inputDatabaseTime = inputDatabaseTime.trim();

		} else {

			this.inputDatabaseTime = null;

		}

	}

	public String getStartDate() {

		return this.startDate;

	}

	/**
	 * Trims; null stays null, while setEndDate maps null to "".
	 */
	public void setStartDate(String startDate) {

		if (startDate != null) {

			this.startDate = startDate.trim();

		} else {

			this.startDate = null;

		}

	}

	public String getEndDate() {

		return this.endDate;

	}

	public void setEndDate(String endDate) {

		if (endDate != null) {

			this.endDate = endDate.trim();

		} else {

			this.endDate = "";

		}

	}

	public String getAction() {

		return this.action;

	}

	public void setAction(String action) {

		if (action != null) {

			this.action = action.trim();

		} else {

			this.action = null;

		}

	}

	public String getIsCustomize() {

		return this.isCustomize;

	}

	/**
	 * Trims; null becomes "", while setIsCustomizeCd keeps null.
	 */
	public void setIsCustomize(String isCustomize) {

		if (isCustomize != null) {

			this.isCustomize = isCustomize.trim();

		} else {

			this.isCustomize = "";

		}

	}

	public String getIsCustomizeCd() {

		return this.isCustomizeCd;

	}

	public void setIsCustomizeCd(String isCustomizeCd) {

		if (isCustomizeCd != null) {

			this.isCustomizeCd = isCustomizeCd.trim();

		} else {

			this.isCustomizeCd = null;

		}

	}

	public ArrayList getOs() {

		return os;

	}

	/**
	 * Appends to a list created only in the constructor; null becomes an "" entry.
	 */
	public void setOs(String os) {

		if (os != null) {

			this.os.add(os.trim());

		} else {

			this.os.add("");

		}

	}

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

	public ArrayList getColorDegree() {

		return colorDegree;

	}

	public void setColorDegree(String colorDegree) {

		if (colorDegree != null) {

			this.colorDegree.add(colorDegree.trim());

		} else {

			this.colorDegree.add("");

		}

	}

	public ArrayList getColorDegreeCd() {

		return colorDegreeCd;

	}

	public void setColorDegreeCd(String colorDegreeCd) {

		if (colorDegreeCd != null) {

			this.colorDegreeCd.add(colorDegreeCd.trim());

		} else {

			this.colorDegreeCd.add("");

		}

	}

	public ArrayList getCarrierFrequency() {

		return carrierFrequency;

	}

	/**
	 * Appends the trimmed value after Utilities.UnicodeToGBK, or "" for null.
	 */
	public void setCarrierFrequency(String carrierFrequency) {

		if (carrierFrequency != null) {

			this.carrierFrequency.add(Utilities
					.UnicodeToGBK(carrierFrequency.trim()));

		} else {

			this.carrierFrequency.add("");

		}

	}

	public ArrayList getCarrierFrequencyCd() {

		return carrierFrequencyCd;

	}

	public void setCarrierFrequencyCd(String carrierFrequencyCd) {

		if (carrierFrequencyCd != null) {

			this.carrierFrequencyCd.add(carrierFrequencyCd.trim());

		} else {

			this.carrierFrequencyCd.add("");

		}

	}

	public ArrayList getChordNum() {

		return chordNum;

	}

	public void setChordNum(String chordNum) {

		if (chordNum != null) {

			this.chordNum.add(chordNum.trim());

		} else {

			this.chordNum.add("");

		}

	}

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

	public ArrayList getWap() {

		return wap;

	}

	public void setWap(String wap) {

		if (wap != null) {

			// Non-null input is trimmed, converted via Utilities.UnicodeToGBK, and appended.
			this.wap.add(Utilities.UnicodeToGBK(wap.trim()));

		} else {

			this.wap = null;

		}

	}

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

	public ArrayList getCamera() {

		return camera;

	}

	/**
	 * Appends a converted, trimmed value, or "" for null.
	 */
	public void setCamera(String camera) {

		if (camera != null) {

			this.camera.add(Utilities.UnicodeToGBK(camera.trim()));

		} else {

			this.camera.add("");

		}

	}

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

	public ArrayList getConnectMode() {

		return connectMode;

	}

	/**
	 * Appends a converted, trimmed value, or "" for null.
	 */
	public void setConnectMode(String connectMode) {

		if (connectMode != null) {

			this.connectMode.add(Utilities.UnicodeToGBK(connectMode.trim()));

		} else {

			this.connectMode.add("");

		}

	}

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

	public String getRadio() {

		return radio;

	}

	/**
	 * Scalar field, unlike its list neighbours. It is converted via Utilities.UnicodeToGBK, and
	 * null becomes "".
	 */
	public void setRadio(String radio) {

		if (radio != null) {

			this.radio = Utilities.UnicodeToGBK(radio.trim());

		} else {

			this.radio = "";

		}

	}

	public String getRadioCd() {

		return radioCd;

	}

	public void setRadioCd(String radioCd) {

		if (radioCd != null) {

			this.radioCd = radioCd.trim();

		} else {

			this.radioCd = "";

		}

	}

	public ArrayList getMediaType() {

		return mediaType;

	}

	/**
	 * Appends the trimmed value without conversion, or "" for null.
	 */
	public void setMediaType(String mediaType) {

		if (mediaType != null) {

			this.mediaType.add(mediaType.trim());

		} else {

			this.mediaType.add("");

		}

	}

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

	public ArrayList getMediaFormat() {

		return mediaFormat;

	}

	/**
	 * Appends the trimmed value without conversion, or "" for null.
	 */
	public void setMediaFormat(String mediaFormat) {

		if (mediaFormat != null) {

			this.mediaFormat.add(mediaFormat.trim());

		} else {

			this.mediaFormat.add("");

		}

	}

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

	public ArrayList getStyle() {

		return style;

	}

	/**
	 * Appends the converted, trimmed value, or "" for null.
	 */
	public void setStyle(String style) {

		if (style != null) {

			this.style.add(Utilities.UnicodeToGBK(style.trim()));

		} else {

			this.style.add("");

		}

	}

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

	/**
	 * Copies wapCd into a new String array of the same size, so changing the array does not touch
	 * the list.
	 */
	public String[] getWapCdArr() {

		String[] b = new String[wapCd.size()];

		for (int i = 0; i < wapCd.size(); i++) {

			b[i] = (String) wapCd.get(i);

		}

		return b;

	}

	/**
	 * Replaces wapCd, stripping surrounding brackets from each element, and writes the stripped
	 * text back into the caller's array. For example, "[12]" first loses the part through "[" to
	 * become "12]", then the part from "]" to become "12". A null element throws
	 * NullPointerException.
	 */
	public void setWapCdArr(String[] wapcdArr) {

		this.wapCd.clear();

		for (int i = 0; i < wapcdArr.length; i++) {

			if (wapcdArr[i].indexOf("[") > -1) {

				wapcdArr[i] = wapcdArr[i].substring(
						wapcdArr[i].indexOf("[") + 1, wapcdArr[i].length());

			}

			// Runs after the "[" step, so it cuts at the first "]" left in the remaining text.
			if (wapcdArr[i].indexOf("]") > -1) {

				wapcdArr[i] = wapcdArr[i].substring(0, wapcdArr[i]
						.indexOf("]"));

			}

			this.wapCd.add(wapcdArr[i]);

		}

	}

	public String[] getStyleCdArr() {

		String[] b = new String[styleCd.size()];

		for (int i = 0; i < styleCd.size(); i++) {

			b[i] = (String) styleCd.get(i);

		}

		return b;

	}

	/**
	 * Clears styleCd and then adds each element as given, without trimming.
	 */
	public void setStyleCdArr(String[] styleCdArr) {

		this.styleCd.clear();

		for (int i = 0; i < styleCdArr.length; i++) {

			this.styleCd.add(styleCdArr[i]);

		}

	}

	public String[] getMediaTypeCdArr() {

		String[] b = new String[mediaTypeCd.size()];

		for (int i = 0; i < mediaTypeCd.size(); i++) {

			b[i] = (String) mediaTypeCd.get(i);

		}

		return b;

	}

	public void setMediaTypeCdArr(String[] mediaTypeCdArr) {

		this.mediaTypeCd.clear();

		for (int i = 0; i < mediaTypeCdArr.length; i++) {

			this.mediaTypeCd.add(mediaTypeCdArr[i]);

		}

	}

	public String[] getMediaFormatCdArr() {

		String[] b = new String[mediaFormatCd.size()];

		for (int i = 0; i < mediaFormatCd.size(); i++) {

			b[i] = (String) mediaFormatCd.get(i);

		}

		return b;

	}

	public void setMediaFormatCdArr(String[] mediaFormatCdArr) {

		this.mediaFormatCd.clear();

		for (int i = 0; i < mediaFormatCdArr.length; i++) {

			this.mediaFormatCd.add(mediaFormatCdArr[i]);

		}

	}

	public String[] getConnectModeCdArr() {

		String[] b = new String[connectModeCd.size()];

		for (int i = 0; i < connectModeCd.size(); i++) {

			b[i] = (String) connectModeCd.get(i);

		}

		return b;

	}

	public void setConnectModeCdArr(String[] connectModeCdArr) {

		this.connectModeCd.clear();

		for (int i = 0; i < connectModeCdArr.length; i++) {

			this.connectModeCd.add(connectModeCdArr[i]);

		}

	}

	public String[] getCameraCdArr() {

		String[] b = new String[cameraCd.size()];

		for (int i = 0; i < cameraCd.size(); i++) {

			b[i] = (String) cameraCd.get(i);

		}

		return b;

	}

	public void setCameraCdArr(String[] cameraCdArr) {

		this.cameraCd.clear();

		for (int i = 0; i < cameraCdArr.length; i++) {

			this.cameraCd.add(cameraCdArr[i]);

		}

	}

	public String[] getChordNumCdArr() {

		String[] b = new String[chordNumCd.size()];

		for (int i = 0; i < chordNumCd.size(); i++) {

			b[i] = (String) chordNumCd.get(i);

		}

		return b;

	}

	public void setChordNumCdArr(String[] chordNumCdArr) {

		this.chordNumCd.clear();

		for (int i = 0; i < chordNumCdArr.length; i++) {

			this.chordNumCd.add(chordNumCdArr[i]);

		}

	}

	public String[] getColorDegreeCdArr() {

		String[] b = new String[colorDegreeCd.size()];

		for (int i = 0; i < colorDegreeCd.size(); i++) {

			b[i] = (String) colorDegreeCd.get(i);

		}

		return b;

	}

	public void setColorDegreeCdArr(String[] colorDegreeCdArr) {

		this.colorDegreeCd.clear();

		for (int i = 0; i < colorDegreeCdArr.length; i++) {

			this.colorDegreeCd.add(colorDegreeCdArr[i]);

		}

	}

	/**
	 * Returns the codes in list order. When osCd is empty it returns the single-element array
	 * {"1"} instead of an empty array.
	 */
	public String[] getOsCdArr() {

		if (osCd.size() > 0) {

			String[] b = new String[osCd.size()];

			b[0] = "0";

			for (int i = 0; i < osCd.size(); i++) {

				b[i] = (String) osCd.get(i);

			}

			return b;

		} else {

			String[] b = { "1" };

			return b;

		}

	}

	public void setOsCdArr(String[] osCdArr) {

		this.osCd.clear();

		for (int i = 0; i < osCdArr.length; i++) {

			this.osCd.add(osCdArr[i]);

		}

	}

	public String[] getScreenParaCdArr() {

		String[] b = new String[screenParaCd.size()];

		for (int i = 0; i < screenParaCd.size(); i++) {

			b[i] = (String) screenParaCd.get(i);

		}

		return b;

	}

	public void setScreenParaCdArr(String[] screenParaCdArr) {

		this.screenParaCd.clear();

		for (int i = 0; i < screenParaCdArr.length; i++) {

			this.screenParaCd.add(screenParaCdArr[i]);

		}

	}

	public String[] getNetFrequencyCdArr() {

		String[] b = new String[netFrequencyCd.size()];

		for (int i = 0; i < netFrequencyCd.size(); i++) {

			// Trims on the way out because setNetFrequencyCd stores values untrimmed.
			b[i] = ((String) netFrequencyCd.get(i)).trim();

		}

		return b;

	}

	public void setNetFrequencyCdArr(String[] netFrequencyCdArr) {

		this.netFrequencyCd.clear();

		for (int i = 0; i < netFrequencyCdArr.length; i++) {

			this.netFrequencyCd.add(netFrequencyCdArr[i]);

		}

	}

	public String[] getCarrierFrequencyCdArr() {

		String[] b = new String[carrierFrequencyCd.size()];

		for (int i = 0; i < carrierFrequencyCd.size(); i++) {

			b[i] = (String) carrierFrequencyCd.get(i);

		}

		return b;

	}

	public void setCarrierFrequencyCdArr(String[] carrierFrequencyCdArr) {

		this.carrierFrequencyCd.clear();

		for (int i = 0; i < carrierFrequencyCdArr.length; i++) {

			this.carrierFrequencyCd.add(carrierFrequencyCdArr[i]);

		}

	}

	/**
	 * Returning null tells Struts there are no validation errors, so every submission passes this
	 * form's validation.
	 */
	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {

		return null;

	}

	public ArrayList getTacArr() {

		return tacArr;

	}

	/**
	 * Replaces tacArr and keeps only the part before the first comma of each element. For example,
	 * "4601,abc" becomes "4601", while ",abc" is kept whole because its comma sits at index 0.
	 */
	public void setTacArr(String[] tacArr) {

		this.tacArr.clear();

		for (int i = 0; i < tacArr.length; i++) {

			if (tacArr[i].indexOf(",") > 0) {

				this.tacArr.add(tacArr[i].substring(0, tacArr[i]
						.indexOf(",")));

			} else {

				this.tacArr.add(tacArr[i]);

			}

		}

	}

	private void jbInit() throws Exception {

	}

	/**
	 * Clears nothing, so lists and values from earlier population remain on this instance.
	 */
	public void reset(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {

	}

	/**
	 * Allocates every list field, including the ones with no field initializer. The field-declared
	 * lists and strings are replaced with fresh empty values.
	 */
	public TerminalPropForm() {

		colorDegree = new ArrayList();

		colorDegreeCd = new ArrayList();

		carrierFrequency = new ArrayList();

		carrierFrequencyCd = new ArrayList();

		chordNum = new ArrayList();

		chordNumCd = new ArrayList();

		os = new ArrayList();

		osCd = new ArrayList();

		wap = new ArrayList();

		wapCd = new ArrayList();

		camera = new ArrayList();

		cameraCd = new ArrayList();

		connectMode = new ArrayList();

		connectModeCd = new ArrayList();

		radio = "";

		radioCd = "";

		mediaType = new ArrayList();

		mediaTypeCd = new ArrayList();

		mediaFormat = new ArrayList();

		mediaFormatCd = new ArrayList();

		style = new ArrayList();

		styleCd = new ArrayList();

		terminalID = "";

		tacArr = new ArrayList();

		queryType = "";

		queryTypecheckArr = new ArrayList();

		// jbInit has an empty body; any exception would only be printed, and construction would
		// continue.
		try {

			jbInit();

		} catch (Exception ex) {

			ex.printStackTrace();

		}

		// action starts as "", though setAction(null) later stores null.
		action = "";

	}

	public String getEnterDate() {

		return enterDate;

	}

	/**
	 * Trims; null becomes "".
	 */
	public void setEnterDate(String enterDate) {

		if (enterDate != null) {

			this.enterDate = enterDate.trim();

		} else {

			this.enterDate = "";

		}

	}

}
