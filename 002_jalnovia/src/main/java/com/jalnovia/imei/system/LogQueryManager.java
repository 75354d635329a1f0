/*
 * Holds one shared LogQueryManager instance, created when the class loads and handed out by
 * getInstance.
 */
package com.jalnovia.imei.system;

public class LogQueryManager {
    private static LogQueryManager manager = new LogQueryManager();
    public static LogQueryManager getInstance() {
        if(manager==null) {
            manager = new LogQueryManager();
        }
        return manager;

    }
}
