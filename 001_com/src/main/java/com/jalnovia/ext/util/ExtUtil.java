/*
 * Re-reads a string's characters as ISO-8859-1 bytes and decodes those bytes as GBK text.
 */
package com.jalnovia.ext.util;

import java.io.UnsupportedEncodingException;

public class ExtUtil {
	public static String getGBKString(String content) throws UnsupportedEncodingException {
		return new String(content.getBytes("iso-8859-1"), "GBK");
	}

}
