/*
 * Holds the status and last error text of the batch approval run, written through synchronized
 * setters and read through plain getters.
 */
package com.jalnovia.imei.approve;

public class ApproveBatchConstant {
    public static String success = "success";
    public static String failed = "failed";
    public static String running = "running";
    public static String idle = "idle";
    
    /**
     * Volatile fields let the getters see the latest value without locking.
     */
    private static volatile String errorLog = "";
    
    /**
     * Stays idle until a run sets it to running.
     */
    private static volatile String status = idle;
    public static String getStatus() {
        return status;
    }
    public synchronized static void setStatus(String status) {
        ApproveBatchConstant.status = status;
    }
    public static String getErrorLog() {
        return errorLog;
    }
    public synchronized static void setErrorLog(String errorLog) {
        ApproveBatchConstant.errorLog = errorLog;
    }
    
}
