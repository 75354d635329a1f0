/*
 * Produces a 14-digit yyyyMMddHHmmss timestamp ID. The method is synchronized and first waits one
 * second, so consecutive calls in one JVM fall in different seconds and get different IDs.
 */
package com.jalnovia.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 生成14位时间戳ID
 *
 */
public class GenerateIDUtil
{
    public static synchronized String getID()
    {
        long end = System.currentTimeMillis() + 1000;
        boolean interrupted = false;
        while (System.currentTimeMillis() < end)
        {
        try
      {
          // Loops until the full second has passed, even if sleep wakes early or is interrupted;
          // the interrupt flag is set again after the loop.
          Thread.sleep(Math.max(1, end - System.currentTimeMillis()));
      }
      catch(InterruptedException ex)
      {
          System.out.println("Error in getID()");
          interrupted = true;
      }
        }
        if (interrupted)
        {
            Thread.currentThread().interrupt();
        }
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        return df.format(date).toString();
    }

}
