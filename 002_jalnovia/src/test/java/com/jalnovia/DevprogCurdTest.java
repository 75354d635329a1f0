/*
 * Runs one ordered sequence against the live pool after PortalServer.start: it inserts five rows,
 * updates one, queries a filtered range, reads a page and deletes. Each assertion depends on the
 * rows the earlier steps left.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.apache.commons.beanutils.DynaBean;
import org.junit.Test;

import com.belvavo.db.dao.CurdTestDao;
import com.belvavo.db.dao.impl.CurdTestImpl;

/** The generic CRUD DAO's five calls on the CurdTest table, through BaseDaoSupport and Db's pool. */
public class DevprogCurdTest {

	private static final String[] COLUMNS = { "tid", "name", "cdate" };

	@Test
	public void addModifyQueryPageDelete() throws Exception {
		PortalServer.start();
		CurdTestDao dao = new CurdTestImpl();
		for (int tid = 1; tid <= 5; tid++) {
			// cdate runs from 2010-12-11 to 2010-12-15 as tid goes from 1 to 5.
			assertTrue(dao.addCurdTest("CurdTest", COLUMNS, new Object[] { tid, "名" + tid, "2010-12-1" + tid }));
		}
		assertTrue(dao.modifyCurdTest("CurdTest", new String[] { "name" }, new Object[] { "改" }, "where tid = 2"));
		// No row has tid 9, so the update reports false.
		assertEquals(false, dao.modifyCurdTest("CurdTest", new String[] { "name" }, new Object[] { "无" }, "where tid = 9"));

		List rows = dao.queryCurdTest("CurdTest", new String[] { "tid", "name" }, "where 1=1 and cdate>'2010-12-11' and tid < 4 order by tid");
		// cdate > 2010-12-11 drops tid 1 and tid < 4 keeps 2 and 3, giving two rows; the first
		// carries the name modified above.
		assertEquals(2, rows.size());
		assertEquals("改", ((DynaBean) rows.get(0)).get("name"));
		assertEquals("名3", ((DynaBean) rows.get(1)).get("name"));

		// Rows after 2010-12-11 are tids 2 to 5; page 2 of size 2 binds ranks 3 and 4, which are
		// tids 4 and 5.
		List page = dao.queryCurdTestByPage("CurdTest", COLUMNS, "where cdate>'2010-12-11'", "tid", 2, 2);
		assertEquals(2, page.size());
		assertEquals(4, ((Number) ((DynaBean) page.get(0)).get("tid")).intValue());
		assertEquals(5, ((Number) ((DynaBean) page.get(1)).get("tid")).intValue());

		assertTrue(dao.delCurdTest("CurdTest", "where tid > 3"));
		// Deleting tids 4 and 5 leaves 1 to 3; repeating the delete then matches nothing and
		// returns false.
		assertEquals(3, dao.queryCurdTest("CurdTest", COLUMNS, null).size());
		assertEquals(false, dao.delCurdTest("CurdTest", "where tid > 3"));
	}
}
