/*
 * Checks the brand-to-styles map built by IMEICacheData against fixed database contents: one
 * brand's list must hold 82 entries, and its first entry must carry the expected brand, style,
 * equipment id, province and derived digit and format styles.
 */
package com.jalnovia.imei.test;

import com.jalnovia.imei.cache.IMEICacheData;
import com.jalnovia.imei.cache.IMEICacheTrmnlForm;

import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class IMEICacheTest extends TestCase {
	public void testCacheData() throws Exception {
		Map brandStyles = IMEICacheData.getBrandSytles();
		assertNotNull(brandStyles);
		List LGStyles = (List) brandStyles.get("LG");
		assertNotNull(LGStyles);
		assertEquals(82, LGStyles.size());
		IMEICacheTrmnlForm lg = (IMEICacheTrmnlForm) LGStyles.get(0);
		assertEquals(lg.getTrmnl_brand(), "LG");
		assertEquals("6268", lg.getTrmnl_style());
		assertEquals("3000000000000184", lg.getTrmnl_eqpmt_id());
		assertEquals("集团公司", lg.getProv());
		assertEquals("6268", lg.getDigitStyle());
		assertEquals("6268", lg.getFormatStyle());
	}
}
