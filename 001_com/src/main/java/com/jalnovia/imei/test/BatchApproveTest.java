/*
 * Runs a batch-approval lookup against live data: it takes the first trade terminal from
 * ApproveManager and joins its batch code and serial number into one key. It then prints every TAC
 * that getTradeTacsNotInFinal returns for that key, and passes unless a call throws.
 */
package com.jalnovia.imei.test;

import com.jalnovia.imei.approve.ApproveManager;
import com.jalnovia.imei.approve.form.ApproveActionForm;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class BatchApproveTest extends TestCase {
	public void testTerminalConflictTacNot() {
		ApproveManager manager=ApproveManager.getInstance();
		List allTradeTerminals=manager.getTradeTerminals();
		// Needs at least one trade terminal, because an empty list makes get(0) throw.
		ApproveActionForm curTerminalForm=(ApproveActionForm)allTradeTerminals.get(0);
		 List conflictTerminalBatchCode=new ArrayList();
		 conflictTerminalBatchCode.add(curTerminalForm.getBatch_code()+curTerminalForm.getSerial_number());
		 System.out.println("BatchCode and serialNumber:"+curTerminalForm.getBatch_code()+curTerminalForm.getSerial_number());
		 List tradeTacsNotInFinal=manager.getTradeTacsNotInFinal(conflictTerminalBatchCode);
		 for(int j=0;j<tradeTacsNotInFinal.size();j++){
			 System.out.println("tradeTacsNotInFinal is:"+((ApproveActionForm)tradeTacsNotInFinal.get(j)).getTac());
		 }
	}
}
