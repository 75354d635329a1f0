/*
 * Runs one batch approval pass for a user. Terminals from the manager are committed one at a time,
 * and rows that clash with existing or just-committed terminals are collected as
 * batch-code-plus-serial keys. Those keys are then passed to the manager's TAC query, and the
 * returned TACs are committed. The outcome and any error text go to ApproveBatchConstant, and
 * three IMEICacheData caches are cleared at the end.
 */
package com.jalnovia.imei.approve;

import com.jalnovia.imei.RegMatcher;
import com.jalnovia.imei.approve.form.ApproveActionForm;
import com.jalnovia.imei.cache.IMEICacheData;
import com.jalnovia.imei.cache.IMEICacheTrmnlForm;
import com.jalnovia.imei.system.form.LogDBForm;
import com.jalnovia.imei.update.CheckRepeatedTac;
import com.jalnovia.util.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("unchecked")
public class ApproveBatchDataThread implements Runnable {

    /**
     * Recorded as the admin in every log form built by getLogDBForm.
     */
    private String userName;
    
    public ApproveBatchDataThread(String userName){
        this.userName = userName;
    }
    public void run(){
        // Set before any work, so a poller sees running for the whole pass.
        ApproveBatchConstant.setStatus(ApproveBatchConstant.running);
        ApproveManager manager = ApproveManager.getInstance();
        
        List conflictTerminalBatch_code;
        try {
            // Terminals go first because their conflict keys are the input to the TAC query.
            conflictTerminalBatch_code = processTerminals(userName,manager);
            processTacs(userName,manager, conflictTerminalBatch_code);
            ApproveBatchConstant.setStatus(ApproveBatchConstant.success);
        } catch (Exception e) {
            e.printStackTrace();
            ApproveBatchConstant.setStatus(ApproveBatchConstant.failed);
            // Calendar.MONTH is zero-based, hence the +1 before the error text is stored as
            // year-month-day:message.
            Calendar calendar = Calendar.getInstance();
            ApproveBatchConstant
                    .setErrorLog(calendar.get(Calendar.YEAR) + "-"
                            + (calendar.get(Calendar.MONTH) + 1)
                            + "-"
                            + calendar.get(Calendar.DAY_OF_MONTH)
                            + ":"+ e.getMessage());
        }

        // Outside the try, so the caches are cleared after both success and failure.
        IMEICacheData.clearTrademakeDevicetype();
        IMEICacheData.clearBrand();
        IMEICacheData.clearBrandStyles();
    }
    private void processTacs(String userName,ApproveManager manager,List conflictTerminalBatch_code) throws Exception{
        List tradeTacsNotInFinal = manager.getTradeTacsNotInFinal(conflictTerminalBatch_code);
           int size = 0;
        if(tradeTacsNotInFinal != null)
            size = tradeTacsNotInFinal.size();
        String currentTac = "";
        // A null list leaves size at 0, so nothing is committed.
        for(int k=0;k<size;k++){
            ApproveActionForm curTacForm = (ApproveActionForm)tradeTacsNotInFinal.get(k);
            String curTac= curTacForm.getTac();
            // Only 8-character TACs are committed.
            if(curTac.length() != 8){
                System.out.println("the length of tac is not 8 :" + curTac);
                continue;
            }
            // Skips a TAC when CheckRepeatedTac.isTacPreExist returns false.
            if(!CheckRepeatedTac.isTacPreExist(curTac)){
                System.out.println("the first 2 of tac is not exist:" + curTac);
                continue;
            }
            // Compares only with the most recently committed TAC, so a duplicate is skipped only
            // when it directly follows that commit.
            if(curTac.equals(currentTac)){
                System.out.println("approve data,tac conflict :" + curTac);
                continue;
            }
            
            LogDBForm logform= getLogDBForm(userName,curTacForm);
            manager.commitApproveResult(new ApproveActionForm[]{curTacForm},logform);
            // Updated only after a commit, so skipped TACs never become the reference.
            currentTac = curTac;
        }
    }
    
    private List processTerminals(String userName,ApproveManager manager) throws Exception {
        // Keys are batch code followed by serial number, collected from both conflict branches.
        List conflictTerminalBatchCode = new ArrayList();
        List allTradeTerminals = manager.getTradeTerminals();
           int size =0 ;
        if (allTradeTerminals != null)
            size = allTradeTerminals.size();
        String currentBrand = "";
        String currentStyle = "";
        // Null until the first commit, so the first terminal never enters the conflict branch.
        RegMatcher curMatcher = null;
        for (int j = 0; j < size; j++) {
            ApproveActionForm curTerminalForm = (ApproveActionForm) allTradeTerminals.get(j);
            String trmnl_brand = curTerminalForm.getTrmnl_brand().trim();
            String trmnl_style = curTerminalForm.getTrmnl_style().trim();
            
            // The converted brand and style are used for every later comparison, match and repeat
            // lookup.
            String strTrmnl_brand = Utilities.UnicodeToGBK(trmnl_brand);
            String strTrmnl_style = Utilities.UnicodeToGBK(trmnl_style);
            System.out.println(trmnl_brand+","+trmnl_style+","+strTrmnl_brand+","+strTrmnl_style);
            // batch data matching the last committed terminal is treated as a conflict
            if (curMatcher != null && currentBrand.equals(strTrmnl_brand)
                    && curMatcher.isMatch(strTrmnl_style)
                    && !"1".equals(curTerminalForm.getSource_type())) {
                // Source type 1 rows bypass this check; unlike the later conflict branch, the key
                // parts are not trimmed here.
                conflictTerminalBatchCode.add(curTerminalForm.getBatch_code()
                        + curTerminalForm.getSerial_number());
                System.out.println("batch data,conflict terminal:"+ strTrmnl_brand + ","
                        + strTrmnl_style);
                continue;
            }
            // Looks up terminals that already exist for this brand and style; a non-empty result
            // blocks a normal commit.
            List rptedTermis = CheckRepeatedTac.getRepeatedTermis(
                    strTrmnl_brand, strTrmnl_style);
            if (rptedTermis != null && rptedTermis.size() > 0) {
                if ("1".equals(curTerminalForm.getSource_type())) {
                    // source type 1 may cover the repeated terminals only if none of them is source type 1
                    // and all of them have the same style
                    boolean realyCoverData = true;
                    // IDs of every repeated terminal are gathered for commitRepeatedTrmnl, even if
                    // the cover is later refused.
                    String[] trmnl_eqpmt_ids = new String[rptedTermis.size()];
                    for (int i = 0; i < rptedTermis.size(); i++) {
                        IMEICacheTrmnlForm trmnlForm = (IMEICacheTrmnlForm) rptedTermis.get(i);
                        trmnl_eqpmt_ids[i] = trmnlForm.getTrmnl_eqpmt_id();
                        if (!"1".equals(trmnlForm.getSource_type())
                                && !trmnlForm.getTrmnl_style().equals(
                                        strTrmnl_style))
                            realyCoverData = false;
                        // Example: repeats with source types "2" and "1" and the same style fail
                        // on the second one, so the row is logged as a conflict.
                        if ("1".equals(trmnlForm.getSource_type()))
                            realyCoverData = false;
                    }
                    // A covered terminal becomes the new reference for the conflict check on the
                    // following rows.
                    if (realyCoverData) {
                        LogDBForm logform = getLogDBForm(userName,
                                curTerminalForm);
                        manager.commitRepeatedTrmnl(curTerminalForm,
                                logform, trmnl_eqpmt_ids);
                        currentBrand = strTrmnl_brand;
                        currentStyle = strTrmnl_style;
                        // Later rows with the same brand whose style this matcher accepts are
                        // collected as conflicts instead of committed.
                        curMatcher = new RegMatcher(currentBrand, currentStyle);
                        System.out.println("cover conflict data:"+ strTrmnl_brand + ","
                                + strTrmnl_style);
                        continue;
                    }
                }
                // Reached when repeats exist and the row either is not source type 1 or may not
                // cover them.
                conflictTerminalBatchCode.add(curTerminalForm.getBatch_code()
                        .trim()
                        + curTerminalForm.getSerial_number().trim());
                System.out.println("conflict terminal:" + strTrmnl_brand + ","
                        + strTrmnl_style);
                continue;
            }
            // No repeats found, so the row is committed on its own and becomes the reference.
            LogDBForm logform = getLogDBForm(userName, curTerminalForm);
            manager.commitApproveResult(
                    new ApproveActionForm[] { curTerminalForm }, logform);
            currentBrand = strTrmnl_brand;
            currentStyle = strTrmnl_style;
            curMatcher = new RegMatcher(currentBrand, currentStyle);
        }
        return conflictTerminalBatchCode;
    }

    /**
     * Copies batch, type, remark, result, source and province from the form, converts the user
     * name, and leaves both proposer fields empty.
     */
    private LogDBForm getLogDBForm(String userName,ApproveActionForm curTerminalForm){
        LogDBForm logform = new LogDBForm();
        logform.setAdmin_man(Utilities.UnicodeToUTF8(userName));
        logform.setBatch_code(curTerminalForm.getBatch_code());
        logform.setData_type(curTerminalForm.getDatatype());
        logform.setRemark(curTerminalForm.getRemark());
        logform.setProposer("");
        logform.setProposer_add("");
        logform.setResult_type(curTerminalForm.getResult_type());
        logform.setSource_type(curTerminalForm.getSource_type());
        logform.setProv(curTerminalForm.getProv());
        return logform;
    }
}
