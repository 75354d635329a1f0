/*
 * Inserts four rows into the VIP org-customer summary: three on 2011-04-30 across groups G1 and
 * G2, and one a month earlier for G3. It then runs JdbcTest.main with standard output captured and
 * checks the printed size.
 */
package com.jalnovia;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.test.JdbcTest;

/** JdbcTest's query runs through Db.executeQuery and BaseDaoSupport.query: one row per group of the day. */
public class DevprogJdbcTest {

	@Test
	public void jdbcTestCountsTheGroupsOfTheDay() throws Exception {
		PortalServer.sql("insert into aibview.esop_sum_vip_org_cust (data_dt, group1, group_nm, id, tot_inc, info_inc, org_memb_qty, member_off_cnt)"
				+ " values (date '2011-04-30', 'G1', '甲', '1', 100, 10, 5, 3), (date '2011-04-30', 'G1', '甲', '2', 50, 5, 2, 1),"
				+ " (date '2011-04-30', 'G2', '乙', '3', 30, 3, 1, 7), (date '2011-03-31', 'G3', '丙', '4', 1, 1, 1, 1)");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Autoflush is on so everything main prints reaches the buffer.
		System.setOut(new PrintStream(out, true));
		try {
			JdbcTest.main(new String[0]);
		} finally {
			// Restored in finally so a throwing main does not leave later tests writing into the
			// buffer.
			System.setOut(stdout);
		}
		// Two groups, G1 and G2, fall on 2011-04-30; the March row for G3 stays out.
		assertTrue(out.toString(), out.toString().contains("size()==2"));
	}
}
