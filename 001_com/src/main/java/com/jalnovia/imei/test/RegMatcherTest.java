/*
 * Fixes the style-matching rules of RegUtil, RegMatcher and CheckRepeatedTac. getFormatStyle drops
 * a leading brand prefix, whatever its case, along with outer blanks and a following hyphen, then
 * uppercases the rest. RegMatcher decides whether two styles of one brand count as one model, and
 * getRepeatedTermis applies it to the cached styles. The counts and province asserted in
 * testGetRepeatedTermis depend on the current cache contents.
 */
package com.jalnovia.imei.test;

import com.jalnovia.imei.RegMatcher;
import com.jalnovia.imei.RegUtil;
import com.jalnovia.imei.cache.IMEICacheTrmnlForm;
import com.jalnovia.imei.update.CheckRepeatedTac;

import java.util.List;

import junit.framework.TestCase;

public class RegMatcherTest extends TestCase {
	public void testRegUtil() {

		assertEquals("C600", RegUtil.getFormatStyle("LG", "C600"));
		assertEquals("C600", RegUtil.getFormatStyle("LG", "c600"));

		assertEquals("C600", RegUtil.getFormatStyle("LG", "LG C600"));
		assertEquals("C600", RegUtil.getFormatStyle("LG", "LG c600"));
		assertEquals("C600", RegUtil.getFormatStyle("LG", " LG c600  "));
		assertEquals("C600", RegUtil.getFormatStyle("LG", " lg c600  "));
		// Only the brand prefix and the outer blanks are removed, so an inner blank survives and
		// "c 600" becomes "C 600".
		assertEquals("C 600", RegUtil.getFormatStyle("lg", " LG c 600  "));
		assertEquals("C600", RegUtil.getFormatStyle("lg", " LG c600  "));
		// A hyphen between the brand and the style is removed together with the brand.
		assertEquals("C600", RegUtil.getFormatStyle("lg", " LG -c600  "));
	}

	public void testRegMatcher() {
		RegMatcher styleMatcher = new RegMatcher("LG", "LG 100");
		assertTrue(styleMatcher.isMatch("LG 100"));
		// A blank, a hyphen or lower case on the candidate still matches the stored style.
		assertTrue(styleMatcher.isMatch("LG-100"));
		assertTrue(styleMatcher.isMatch("lg-100"));
		RegMatcher styleMatcher1 = new RegMatcher("LG", "LG TCN");
		assertTrue(styleMatcher1.isMatch(RegUtil.getFormatStyle("LG",
				"lg-tcn")));

		// A bare number as the stored style matches a candidate that adds letters and a hyphen in
		// front of it.
		RegMatcher styleMatcher2 = new RegMatcher("三星", "2100");
		assertTrue(styleMatcher2.isMatch("SGH-2100"));

		RegMatcher sm3 = new RegMatcher("摩托罗拉", "A200");
		// Here the leading letters need not agree: "c200" matches "A200" because the digits are
		// equal.
		assertTrue(sm3.isMatch("c200"));

	}

	public void testGetRepeatedTermis() throws Exception {
		{
			String trademarkid = "AEGMobileComms";
			String tradestyle = "AT901";
			List tms = CheckRepeatedTac.getRepeatedTermis(trademarkid, tradestyle);
			assertEquals(2, tms.size());
		}
		{
			String trademarkid = "三星";
			String tradestyle = "SGH-2100";
			List tms = CheckRepeatedTac.getRepeatedTermis(trademarkid, tradestyle);
			assertEquals(3, tms.size());
		}
		{
			String brand = "LG";
			String style = "C600";
			List tms = CheckRepeatedTac.getRepeatedTermis(brand, style);
			assertEquals(3, tms.size());

			IMEICacheTrmnlForm curData = (IMEICacheTrmnlForm) tms.get(0);
			assertEquals("广东", curData.getProv());
		}
		{
			String trademarkid = "三星";
			String tradestyle = "2100";
			List tms = CheckRepeatedTac.getRepeatedTermis(trademarkid, tradestyle);
			assertEquals(3, tms.size());
		}

	}

	public void testCheckReg() {
		{
			String target = "100";
			// Trailing letters are accepted but extra digits are not: "V100" and "V100A" match,
			// while "V1000" and "V111000" do not.
			String reg = "\\b\\D*" + target + "\\D*";
			assertEquals(true, RegUtil.checkReg(reg, target, "SGH-V100"));
			assertEquals(false, RegUtil.checkReg(reg, target, "SGH-V1000"));
			assertEquals(false, RegUtil.checkReg(reg, target, "SGH-V111000"));
			assertEquals(true, RegUtil.checkReg(reg, target, "SGH-V100A"));
            assertEquals(true, RegUtil.checkReg(reg, target, "S100"));
            assertEquals(true, RegUtil.checkReg(reg, target, "100"));
		}
		{
			String target = "10-78";
			String reg = "\\b\\D*" + target + "\\D*";
			// A hyphenated target behaves the same way: extra digits before or after "10-78"
			// reject the candidate, and a trailing letter does not.
			assertEquals(false, RegUtil.checkReg(reg, target, "SGH-V110-780"));
			assertEquals(true, RegUtil.checkReg(reg, target, "SGH-V10-78"));
			assertEquals(false, RegUtil.checkReg(reg, target, "SGH-V10-78000"));
			assertEquals(true, RegUtil.checkReg(reg, target, "SGH-V10-78A"));
		}
		{
			String target = "2100";
			String reg = "\\b\\D*" + target + "\\D*";
			assertEquals(true, RegUtil.checkReg(reg, target, "2100"));
			assertEquals(true, RegUtil.checkReg(reg, target, "SGH-2100c"));

		}
	}

	public void testGetDigitString() {
		{
			String source = "SGH-V10-78A";
			String digit = "10-78";
			// getDigitString keeps everything from the first digit onward, letters included, so
			// "SGH-V10-78Afds1" gives "10-78Afds1".
			assertEquals(digit, RegUtil.getDigitString(source));
			assertEquals("10-78Afds1", RegUtil.getDigitString("SGH-V10-78Afds1"));
		}
		{
			String source = "v86";
			assertEquals("86", RegUtil.getDigitString(source));
			assertEquals("8", RegUtil.getDigitString("V8"));
		}
		{
			assertEquals("100", RegUtil.getDigitString("LG 100"));
		}
		{
			assertEquals("2100", RegUtil.getDigitString("2100"));
		}
	}

	public void testFormatStyle() {
		assertEquals("TCN", RegUtil.getFormatStyle("LG", "LG TCN"));
	}

}
