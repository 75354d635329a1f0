/*
 * Exposes one shared LogQueryManager through getInstance and holds no other fields or behavior.
 */
package com.jalnovia.yjreport.imei.system;

public class LogQueryManager {

	private static LogQueryManager manager = new LogQueryManager();

	public static LogQueryManager getInstance() {
		if (manager == null) {
			manager = new LogQueryManager();
		}
		return manager;
	}

}
