/*
 * Reads the terminal-type options from QueryExtDB and checks that there are exactly four, with the
 * first label and value equal to fixed entries, so the test depends on the current database rows.
 */
package com.jalnovia.imei.test;

import com.jalnovia.imei.query.QueryExtDB;

import java.util.List;

import junit.framework.TestCase;

import org.apache.struts.util.LabelValueBean;

public class TerminalTypeTest extends TestCase {
	public void testGetTerminalType() {
		QueryExtDB extdb = QueryExtDB.getInstance();
		List list = extdb.getTerminalType();
		assertTrue(list.size() == 4);
		
		LabelValueBean value=(LabelValueBean)list.get(0);
		assertEquals("手机",value.getLabel());
		assertEquals("006099001",value.getValue());
	}
}
