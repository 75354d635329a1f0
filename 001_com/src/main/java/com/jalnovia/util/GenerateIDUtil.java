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
        try
      {
          Thread.sleep(1000);
      }
      catch(InterruptedException ex)
      {
          System.out.println("Error in getID()");
      }
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        return df.format(date).toString();
    }

}
