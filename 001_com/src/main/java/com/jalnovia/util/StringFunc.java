package com.jalnovia.util;

public class StringFunc {

	/** Replaces every occurrence of find in src by repl; a null repl counts as "". */
	public static String replace2(String src, String find, String repl) {
		return src.replace(find, repl == null ? "" : repl);
	}
}
