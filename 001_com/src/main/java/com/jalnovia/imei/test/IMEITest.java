/*
 * Groups the regex, cache and TAC test classes into one suite so a runner can execute them
 * together through suite().
 */
package com.jalnovia.imei.test;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class IMEITest extends TestCase {
	public static Test suite() {
		TestSuite suite = new TestSuite();

		suite.addTestSuite(RegMatcherTest.class);
		suite.addTestSuite(IMEICacheTest.class);
	    suite.addTestSuite(IMEITacTest.class);
		return suite;
	}

}
