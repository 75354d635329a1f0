/*
 * Runs TAC checks on the live database: the two-character prefix of one TAC must already exist and
 * another's must not, and getTradeTacsNotInFinal(null) must not throw.
 */
package com.jalnovia.imei.test;

import com.jalnovia.imei.approve.ApproveDB;
import com.jalnovia.imei.update.CheckRepeatedTac;

import java.sql.SQLException;

import junit.framework.TestCase;

public class IMEITacTest extends TestCase {
	public void testTac() throws SQLException{
		assertTrue(CheckRepeatedTac.isTacPreExist("053378"));
		assertFalse(CheckRepeatedTac.isTacPreExist("483378"));
	}
	public void testApproveTac() {
		ApproveDB db=ApproveDB.getInstance();
		db.getTradeTacsNotInFinal(null);
	}
}
