/*
 * Holds only a shared LogManager instance, returned by getInstance, with no other behavior.
 */
package com.jalnovia.yjreport.imei.system;

public class LogManager {

	private static LogManager manager = new LogManager();

	public static LogManager getInstance() {
		if (manager == null) {
			manager = new LogManager();
		}
		return manager;
	}

}
