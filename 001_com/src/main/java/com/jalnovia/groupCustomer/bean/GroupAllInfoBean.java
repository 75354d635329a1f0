/*
 * Holds one flat row of group figures, all as strings: identity and name, industry and province
 * pairs, user and branch counts, overall and info income, off-user count and rate, a set of
 * income-only categories, and, for most products, a count, an info income and a total income.
 * Values enter only through the setters and leave only through the getters. No method reads one
 * field to compute another, so totals and rates are exactly what the caller stored. GroupIndusBean
 * and GroupMonthResult extend it without adding members, so they carry this same field set.
 */
package com.jalnovia.groupCustomer.bean;

import java.io.Serializable;

public class GroupAllInfoBean implements Serializable 
{
    /**
     * Fixed at 1 so a stream written before fields were added or removed still reads back; a field
     * absent from the stream comes back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No field here has an initializer, so every getter returns null until its setter runs, unlike
     * GroupDetailBean whose strings start as empty text; any code that formats these values must
     * handle null.
     */
    private String indusId; 
    
    /**
     * Paired with indusId only by convention: the two have separate setters, so changing the id
     * leaves the old name in place until setIndusName is also called.
     */
    private String indusName; 
    
    /**
     * groupID and groupEntityID are independent values; neither is derived from the other, and a
     * null or blank id is accepted like any other string.
     */
    private String groupID; 

    private String groupEntityID; 

    private String groupName; 
     
    /**
     * Province id and name form another independent pair; a caller that sets one without the other
     * leaves the bean holding a mismatched pair.
     */
    private String cmccProvPrvdID; 
         
    private String cmccProvPrvdNM; 
     
    /**
     * Counts are held as text, so no arithmetic happens in this class; a value such as "1200" has
     * to be parsed by whoever reads it, and a non-numeric string is stored without complaint.
     */
    private String groupUserCnt; 

    private String provGroupCnt; 
        
    private String provBranchCnt; 
    
    /**
     * Overall income and info income are separate strings with no check between them, so whatever
     * pairing the caller supplies is what the getters return.
     */
    private String totIncm; 

    private String infoIncm; 

    private String userOffCnt; 

    /**
     * The rate is stored, not derived: with groupUserCnt "200" and userOffCnt "10", getUserOffRate
     * still returns whatever rate text was last set, since no method divides 10 by 200.
     */
    private String userOffRate; 

    /**
     * Because the first two letters of MASIncm are upper case, the JavaBeans Introspector leaves
     * the property name as "MASIncm" instead of lowering its first letter, so expression languages
     * and reflection-based mappers must use that exact case.
     */
    private String MASIncm; 

    /**
     * Same naming rule as MASIncm: getADCIncm maps to the property "ADCIncm", not "aDCIncm".
     */
    private String ADCIncm; 
    
    /**
     * moneyIncm through cityIncm are income-only figures with no matching count field, unlike the
     * product groups that follow.
     */
    private String moneyIncm; 

    private String schoolIncm; 

    private String policeIncm; 

    private String farmIncm; 

    private String bankIncm; 

    private String cityIncm; 
    
    /**
     * From here on most products come as a triple of count, info income and total income, each
     * with its own getter and setter; adding a product means adding three fields and six
     * accessors.
     */
    private String normalVpmnCnt; 

    private String normalVpmnInfoIncm; 

    private String normalVpmnTotIncm; 

    /**
     * The integrated triple is kept apart from the normal one; no method sums the two into a
     * combined count or income.
     */
    private String integVpmnCnt; 

    private String integVpmnInfoIncm; 

    private String integVpmnTotIncm; 

    private String ipCnt; 
     
    private String ipInfoIncm; 

    private String ipTotIncm; 

    private String shortSmsCnt; 

    private String shortSmsInfoIncm; 

    private String shortSmsTotIncm; 

    private String areaSmsCnt; 

    private String areaSmsInfoIncm; 

    private String areaSmsTotIncm; 
       
    private String infoCnt; 

     /**
      * The doubled word gives the product called info its own info income, distinct from the
      * group-level infoIncm field, so getInfoIncm and getInfoInfoIncm return different figures.
      */
     private String infoInfoIncm; 
    
    private String infoTotIncm; 

    private String orgMmsCnt; 

    private String orgMmsInfoIncm; 

    private String orgMmsTotIncm; 

    private String orgSmsCnt; 

    private String orgSmsInfoIncm; 

    private String orgSmsTotIncm; 
    /**
     * The org prefix gives these names lower-case properties (orgECnt, orgEInfoIncm, orgETotIncm),
     * which differ from the upper-case ECnt triple further down only by that prefix.
     */
    private String orgECnt; 

    private String orgEInfoIncm; 

    private String orgETotIncm; 

    private String mobileWholeCnt; 

    /**
     * mobileWhole is the only product with four fields: besides its count and two incomes it has
     * this subscriber-style count, also stored as plain text.
     */
    private String mobileWholeSubsCnt; 

    private String mobileWholeInfoIncm; 

    private String mobileWholeTotIncm; 
    private String orgRingCnt; 

    private String orgRingInfoIncm; 

    private String orgRingTotIncm; 
    private String mobile800Cnt; 

    private String mobile800InfoIncm; 

    private String mobile800TotIncm; 
    private String callcenterCnt; 

    private String callcenterInfoIncm; 

    private String callcenterTotIncm; 
    
    private String meetingCnt; 

    private String meetingInfoIncm; 

    private String meetingTotIncm; 
    private String videoCnt; 

    private String videoInfoIncm; 

    private String videoTotIncm; 
    
    private String orgAddrCnt; 
    
    private String orgAddrInfoIncm; 
   
    private String orgAddrTotIncm; 

    private String idcCnt; 

    private String idcInfoIncm; 
       
    private String idcTotIncm; 
    
    /**
     * Its first two letters are capitals, so the JavaBeans property names stay ECnt, EInfoIncm and
     * ETotIncm; binding code that writes eCnt will not find them.
     */
    private String ECnt; 

    private String EInfoIncm; 
       
    private String ETotIncm; 
    private String mobileMailCnt; 

    private String mobileMailInfoIncm; 
       
    private String mobileMailTotIncm; 
    private String blackBerryCnt; 

    private String blackBerryInfoIncm; 
       
    private String blackBerryTotIncm; 

    private String mailCnt; 

    private String mailInfoIncm; 
       
    private String mailTotIncm; 

    private String cardCnt; 

    private String cardInfoIncm; 
       
    private String cardTotIncm; 

    /**
     * Accessors for provGroupCnt and provBranchCnt come first; from getADCIncm onward the rest run
     * in alphabetical order of property name, which makes a missing getter or setter easier to
     * spot.
     */
    public String getProvGroupCnt() 
    {
        return provGroupCnt;
    }
    /**
     * Strings are immutable, so storing the reference as given needs no defensive copy; no
     * trimming, parsing or null check is applied here or in any other setter.
     */
    public void setProvGroupCnt(String cnt) 
    {
        this.provGroupCnt = cnt;
    }
    public String getProvBranchCnt() 
    {
        return provBranchCnt;
    }
    public void setProvBranchCnt(String cnt) 
    {
        this.provBranchCnt = cnt;
    }
    public String getADCIncm() 
    {
        return ADCIncm;
    }
    /**
     * Assigns the field without this because the parameter is named incm; renaming the parameter
     * to ADCIncm would make the line assign the parameter to itself and leave the field unchanged.
     */
    public void setADCIncm(String incm) 
    {
        ADCIncm = incm;
    }
    public String getAreaSmsCnt() 
    {
        return areaSmsCnt;
    }
    public void setAreaSmsCnt(String areaSmsCnt) 
    {
        this.areaSmsCnt = areaSmsCnt;
    }
    public String getAreaSmsInfoIncm() 
    {
        return areaSmsInfoIncm;
    }
    public void setAreaSmsInfoIncm(String areaSmsInfoIncm) 
    {
        this.areaSmsInfoIncm = areaSmsInfoIncm;
    }
    public String getAreaSmsTotIncm() 
    {
        return areaSmsTotIncm;
    }
    public void setAreaSmsTotIncm(String areaSmsTotIncm) 
    {
        this.areaSmsTotIncm = areaSmsTotIncm;
    }
    public String getBankIncm() 
    {
        return bankIncm;
    }
    public void setBankIncm(String bankIncm) 
    {
        this.bankIncm = bankIncm;
    }
    public String getBlackBerryCnt() 
    {
        return blackBerryCnt;
    }
    public void setBlackBerryCnt(String blackBerryCnt) 
    {
        this.blackBerryCnt = blackBerryCnt;
    }
    public String getBlackBerryInfoIncm() 
    {
        return blackBerryInfoIncm;
    }
    public void setBlackBerryInfoIncm(String blackBerryInfoIncm) 
    {
        this.blackBerryInfoIncm = blackBerryInfoIncm;
    }
    public String getBlackBerryTotIncm() 
    {
        return blackBerryTotIncm;
    }
    public void setBlackBerryTotIncm(String blackBerryTotIncm) 
    {
        this.blackBerryTotIncm = blackBerryTotIncm;
    }
    public String getCallcenterCnt() 
    {
        return callcenterCnt;
    }
    public void setCallcenterCnt(String callcenterCnt) 
    {
        this.callcenterCnt = callcenterCnt;
    }
    public String getCallcenterInfoIncm() 
    {
        return callcenterInfoIncm;
    }
    public void setCallcenterInfoIncm(String callcenterInfoIncm) 
    {
        this.callcenterInfoIncm = callcenterInfoIncm;
    }
    public String getCallcenterTotIncm() 
    {
        return callcenterTotIncm;
    }
    public void setCallcenterTotIncm(String callcenterTotIncm) 
    {
        this.callcenterTotIncm = callcenterTotIncm;
    }
    public String getCardCnt() 
    {
        return cardCnt;
    }
    public void setCardCnt(String cardCnt) 
    {
        this.cardCnt = cardCnt;
    }
    public String getCardInfoIncm() 
    {
        return cardInfoIncm;
    }
    public void setCardInfoIncm(String cardInfoIncm) 
    {
        this.cardInfoIncm = cardInfoIncm;
    }
    public String getCardTotIncm() 
    {
        return cardTotIncm;
    }
    public void setCardTotIncm(String cardTotIncm) 
    {
        this.cardTotIncm = cardTotIncm;
    }
    public String getCityIncm() 
    {
        return cityIncm;
    }
    public void setCityIncm(String cityIncm) 
    {
        this.cityIncm = cityIncm;
    }
    public String getCmccProvPrvdID() 
    {
        return cmccProvPrvdID;
    }
    public void setCmccProvPrvdID(String cmccProvPrvdID) 
    {
        this.cmccProvPrvdID = cmccProvPrvdID;
    }
    public String getCmccProvPrvdNM() 
    {
        return cmccProvPrvdNM;
    }
    public void setCmccProvPrvdNM(String cmccProvPrvdNM) 
    {
        this.cmccProvPrvdNM = cmccProvPrvdNM;
    }
    public String getECnt() 
    {
        return ECnt;
    }
    /**
     * Writes through this, so the assignment stays correct even if the parameter is later renamed
     * to ECnt.
     */
    public void setECnt(String cnt) 
    {
        this.ECnt = cnt;
    }
    public String getEInfoIncm() 
    {
        return EInfoIncm;
    }
    public void setEInfoIncm(String infoIncm) 
    {
        this.EInfoIncm = infoIncm;
    }
    public String getETotIncm() 
    {
        return ETotIncm;
    }
    public void setETotIncm(String totIncm) 
    {
        this.ETotIncm = totIncm;
    }
    public String getFarmIncm() 
    {
        return farmIncm;
    }
    public void setFarmIncm(String farmIncm) 
    {
        this.farmIncm = farmIncm;
    }
    public String getGroupEntityID() 
    {
        return groupEntityID;
    }
    public void setGroupEntityID(String groupEntityID) 
    {
        this.groupEntityID = groupEntityID;
    }
    public String getGroupID() 
    {
        return groupID;
    }
    public void setGroupID(String groupID) 
    {
        this.groupID = groupID;
    }
    public String getGroupName() 
    {
        return groupName;
    }
    public void setGroupName(String groupName) 
    {
        this.groupName = groupName;
    }
    public String getGroupUserCnt() 
    {
        return groupUserCnt;
    }
    public void setGroupUserCnt(String groupUserCnt) 
    {
        this.groupUserCnt = groupUserCnt;
    }
    public String getIdcCnt() 
    {
        return idcCnt;
    }
    public void setIdcCnt(String idcCnt) 
    {
        this.idcCnt = idcCnt;
    }
    public String getIdcInfoIncm() 
    {
        return idcInfoIncm;
    }
    public void setIdcInfoIncm(String idcInfoIncm) 
    {
        this.idcInfoIncm = idcInfoIncm;
    }
    public String getIdcTotIncm() 
    {
        return idcTotIncm;
    }
    public void setIdcTotIncm(String idcTotIncm) 
    {
        this.idcTotIncm = idcTotIncm;
    }
    public String getIndusId() 
    {
        return indusId;
    }
    public void setIndusId(String indusId) 
    {
        this.indusId = indusId;
    }
    public String getIndusName() 
    {
        return indusName;
    }
    public void setIndusName(String indusName) 
    {
        this.indusName = indusName;
    }
    public String getInfoCnt() 
    {
        return infoCnt;
    }
    public void setInfoCnt(String infoCnt) 
    {
        this.infoCnt = infoCnt;
    }
    /**
     * Returns the group-level info income, not the info product's figure, which comes from
     * getInfoInfoIncm.
     */
    public String getInfoIncm() 
    {
        return infoIncm;
    }
    public void setInfoIncm(String infoIncm) 
    {
        this.infoIncm = infoIncm;
    }
    public String getInfoInfoIncm() 
    {
        return infoInfoIncm;
    }
    public void setInfoInfoIncm(String infoInfoIncm) 
    {
        this.infoInfoIncm = infoInfoIncm;
    }
    public String getInfoTotIncm() 
    {
        return infoTotIncm;
    }
    public void setInfoTotIncm(String infoTotIncm) 
    {
        this.infoTotIncm = infoTotIncm;
    }
    public String getIntegVpmnCnt() 
    {
        return integVpmnCnt;
    }
    public void setIntegVpmnCnt(String integVpmnCnt) 
    {
        this.integVpmnCnt = integVpmnCnt;
    }
    public String getIntegVpmnInfoIncm() 
    {
        return integVpmnInfoIncm;
    }
    public void setIntegVpmnInfoIncm(String integVpmnInfoIncm) 
    {
        this.integVpmnInfoIncm = integVpmnInfoIncm;
    }
    public String getIntegVpmnTotIncm() 
    {
        return integVpmnTotIncm;
    }
    public void setIntegVpmnTotIncm(String integVpmnTotIncm) 
    {
        this.integVpmnTotIncm = integVpmnTotIncm;
    }
    public String getIpCnt() 
    {
        return ipCnt;
    }
    public void setIpCnt(String ipCnt) 
    {
        this.ipCnt = ipCnt;
    }
    public String getIpInfoIncm() 
    {
        return ipInfoIncm;
    }
    public void setIpInfoIncm(String ipInfoIncm) 
    {
        this.ipInfoIncm = ipInfoIncm;
    }
    public String getIpTotIncm() 
    {
        return ipTotIncm;
    }
    public void setIpTotIncm(String ipTotIncm) 
    {
        this.ipTotIncm = ipTotIncm;
    }
    public String getMailCnt() 
    {
        return mailCnt;
    }
    public void setMailCnt(String mailCnt) 
    {
        this.mailCnt = mailCnt;
    }
    public String getMailInfoIncm() 
    {
        return mailInfoIncm;
    }
    public void setMailInfoIncm(String mailInfoIncm) 
    {
        this.mailInfoIncm = mailInfoIncm;
    }
    public String getMailTotIncm() 
    {
        return mailTotIncm;
    }
    public void setMailTotIncm(String mailTotIncm) 
    {
        this.mailTotIncm = mailTotIncm;
    }
    public String getMASIncm() 
    {
        return MASIncm;
    }
    /**
     * Same shadowing rule as setADCIncm: the parameter must keep a name other than MASIncm for
     * this unqualified assignment to reach the field.
     */
    public void setMASIncm(String incm) 
    {
        MASIncm = incm;
    }
    public String getMeetingCnt() 
    {
        return meetingCnt;
    }
    public void setMeetingCnt(String meetingCnt) 
    {
        this.meetingCnt = meetingCnt;
    }
    public String getMeetingInfoIncm() 
    {
        return meetingInfoIncm;
    }
    public void setMeetingInfoIncm(String meetingInfoIncm) 
    {
        this.meetingInfoIncm = meetingInfoIncm;
    }
    public String getMeetingTotIncm() 
    {
        return meetingTotIncm;
    }
    public void setMeetingTotIncm(String meetingTotIncm) 
    {
        this.meetingTotIncm = meetingTotIncm;
    }
    public String getMobile800Cnt() 
    {
        return mobile800Cnt;
    }
    public void setMobile800Cnt(String mobile800Cnt) 
    {
        this.mobile800Cnt = mobile800Cnt;
    }
    public String getMobile800InfoIncm() 
    {
        return mobile800InfoIncm;
    }
    public void setMobile800InfoIncm(String mobile800InfoIncm) 
    {
        this.mobile800InfoIncm = mobile800InfoIncm;
    }
    public String getMobile800TotIncm() 
    {
        return mobile800TotIncm;
    }
    public void setMobile800TotIncm(String mobile800TotIncm) 
    {
        this.mobile800TotIncm = mobile800TotIncm;
    }
    public String getMobileMailCnt() 
    {
        return mobileMailCnt;
    }
    public void setMobileMailCnt(String mobileMailCnt) 
    {
        this.mobileMailCnt = mobileMailCnt;
    }
    public String getMobileMailInfoIncm() 
    {
        return mobileMailInfoIncm;
    }
    public void setMobileMailInfoIncm(String mobileMailInfoIncm) 
    {
        this.mobileMailInfoIncm = mobileMailInfoIncm;
    }
    public String getMobileMailTotIncm() 
    {
        return mobileMailTotIncm;
    }
    public void setMobileMailTotIncm(String mobileMailTotIncm) 
    {
        this.mobileMailTotIncm = mobileMailTotIncm;
    }
    public String getMobileWholeCnt() 
    {
        return mobileWholeCnt;
    }
    public void setMobileWholeCnt(String mobileWholeCnt) 
    {
        this.mobileWholeCnt = mobileWholeCnt;
    }
    public String getMobileWholeInfoIncm() 
    {
        return mobileWholeInfoIncm;
    }
    public void setMobileWholeInfoIncm(String mobileWholeInfoIncm) 
    {
        this.mobileWholeInfoIncm = mobileWholeInfoIncm;
    }
    /**
     * Sorted by property name, this accessor pair falls between the info-income and total-income
     * pairs of the same product.
     */
    public String getMobileWholeSubsCnt() 
    {
        return mobileWholeSubsCnt;
    }
    public void setMobileWholeSubsCnt(String mobileWholeSubsCnt) 
    {
        this.mobileWholeSubsCnt = mobileWholeSubsCnt;
    }
    public String getMobileWholeTotIncm() 
    {
        return mobileWholeTotIncm;
    }
    public void setMobileWholeTotIncm(String mobileWholeTotIncm) 
    {
        this.mobileWholeTotIncm = mobileWholeTotIncm;
    }
    public String getMoneyIncm() 
    {
        return moneyIncm;
    }
    public void setMoneyIncm(String moneyIncm) 
    {
        this.moneyIncm = moneyIncm;
    }
    public String getNormalVpmnCnt() 
    {
        return normalVpmnCnt;
    }
    public void setNormalVpmnCnt(String normalVpmnCnt) 
    {
        this.normalVpmnCnt = normalVpmnCnt;
    }
    public String getNormalVpmnInfoIncm() 
    {
        return normalVpmnInfoIncm;
    }
    public void setNormalVpmnInfoIncm(String normalVpmnInfoIncm) 
    {
        this.normalVpmnInfoIncm = normalVpmnInfoIncm;
    }
    public String getNormalVpmnTotIncm() 
    {
        return normalVpmnTotIncm;
    }
    public void setNormalVpmnTotIncm(String normalVpmnTotIncm) 
    {
        this.normalVpmnTotIncm = normalVpmnTotIncm;
    }
    public String getOrgAddrCnt() 
    {
        return orgAddrCnt;
    }
    public void setOrgAddrCnt(String orgAddrCnt) 
    {
        this.orgAddrCnt = orgAddrCnt;
    }
    public String getOrgAddrInfoIncm() 
    {
        return orgAddrInfoIncm;
    }
    public void setOrgAddrInfoIncm(String orgAddrInfoIncm) 
    {
        this.orgAddrInfoIncm = orgAddrInfoIncm;
    }
    public String getOrgAddrTotIncm() 
    {
        return orgAddrTotIncm;
    }
    public void setOrgAddrTotIncm(String orgAddrTotIncm) 
    {
        this.orgAddrTotIncm = orgAddrTotIncm;
    }
    public String getOrgECnt() 
    {
        return orgECnt;
    }
    public void setOrgECnt(String orgECnt) 
    {
        this.orgECnt = orgECnt;
    }
    public String getOrgEInfoIncm() 
    {
        return orgEInfoIncm;
    }
    public void setOrgEInfoIncm(String orgEInfoIncm) 
    {
        this.orgEInfoIncm = orgEInfoIncm;
    }
    public String getOrgETotIncm() 
    {
        return orgETotIncm;
    }
    public void setOrgETotIncm(String orgETotIncm) 
    {
        this.orgETotIncm = orgETotIncm;
    }
    public String getOrgMmsCnt() 
    {
        return orgMmsCnt;
    }
    public void setOrgMmsCnt(String orgMmsCnt) 
    {
        this.orgMmsCnt = orgMmsCnt;
    }
    public String getOrgMmsInfoIncm() 
    {
        return orgMmsInfoIncm;
    }
    public void setOrgMmsInfoIncm(String orgMmsInfoIncm) 
    {
        this.orgMmsInfoIncm = orgMmsInfoIncm;
    }
    public String getOrgMmsTotIncm() 
    {
        return orgMmsTotIncm;
    }
    public void setOrgMmsTotIncm(String orgMmsTotIncm) 
    {
        this.orgMmsTotIncm = orgMmsTotIncm;
    }
    public String getOrgRingCnt() 
    {
        return orgRingCnt;
    }
    public void setOrgRingCnt(String orgRingCnt) 
    {
        this.orgRingCnt = orgRingCnt;
    }
    public String getOrgRingInfoIncm() 
    {
        return orgRingInfoIncm;
    }
    public void setOrgRingInfoIncm(String orgRingInfoIncm) 
    {
        this.orgRingInfoIncm = orgRingInfoIncm;
    }
    public String getOrgRingTotIncm() 
    {
        return orgRingTotIncm;
    }
    public void setOrgRingTotIncm(String orgRingTotIncm) 
    {
        this.orgRingTotIncm = orgRingTotIncm;
    }
    public String getOrgSmsCnt() 
    {
        return orgSmsCnt;
    }
    public void setOrgSmsCnt(String orgSmsCnt) 
    {
        this.orgSmsCnt = orgSmsCnt;
    }
    public String getOrgSmsInfoIncm() 
    {
        return orgSmsInfoIncm;
    }
    public void setOrgSmsInfoIncm(String orgSmsInfoIncm) 
    {
        this.orgSmsInfoIncm = orgSmsInfoIncm;
    }
    public String getOrgSmsTotIncm() 
    {
        return orgSmsTotIncm;
    }
    public void setOrgSmsTotIncm(String orgSmsTotIncm) 
    {
        this.orgSmsTotIncm = orgSmsTotIncm;
    }
    public String getPoliceIncm() 
    {
        return policeIncm;
    }
    public void setPoliceIncm(String policeIncm) 
    {
        this.policeIncm = policeIncm;
    }
    public String getSchoolIncm() 
    {
        return schoolIncm;
    }
    public void setSchoolIncm(String schoolIncm) 
    {
        this.schoolIncm = schoolIncm;
    }
    public String getShortSmsCnt() 
    {
        return shortSmsCnt;
    }
    public void setShortSmsCnt(String shortSmsCnt) 
    {
        this.shortSmsCnt = shortSmsCnt;
    }
    public String getShortSmsInfoIncm() 
    {
        return shortSmsInfoIncm;
    }
    public void setShortSmsInfoIncm(String shortSmsInfoIncm) 
    {
        this.shortSmsInfoIncm = shortSmsInfoIncm;
    }
    public String getShortSmsTotIncm() 
    {
        return shortSmsTotIncm;
    }
    public void setShortSmsTotIncm(String shortSmsTotIncm) 
    {
        this.shortSmsTotIncm = shortSmsTotIncm;
    }
    /**
     * Returns the stored overall income unchanged; it is never summed from the per-product total
     * incomes.
     */
    public String getTotIncm() 
    {
        return totIncm;
    }
    public void setTotIncm(String totIncm) 
    {
        this.totIncm = totIncm;
    }
    public String getUserOffCnt() 
    {
        return userOffCnt;
    }
    public void setUserOffCnt(String userOffCnt) 
    {
        this.userOffCnt = userOffCnt;
    }
    public String getUserOffRate() 
    {
        return userOffRate;
    }
    /**
     * Any text is accepted, including values above one hundred percent or an empty string, since
     * nothing here parses the rate.
     */
    public void setUserOffRate(String userOffRate) 
    {
        this.userOffRate = userOffRate;
    }
    public String getVideoCnt() 
    {
        return videoCnt;
    }
    public void setVideoCnt(String videoCnt) 
    {
        this.videoCnt = videoCnt;
    }
    public String getVideoInfoIncm() 
    {
        return videoInfoIncm;
    }
    public void setVideoInfoIncm(String videoInfoIncm) 
    {
        this.videoInfoIncm = videoInfoIncm;
    }
    public String getVideoTotIncm() 
    {
        return videoTotIncm;
    }
    public void setVideoTotIncm(String videoTotIncm) 
    {
        this.videoTotIncm = videoTotIncm;
    }
}
