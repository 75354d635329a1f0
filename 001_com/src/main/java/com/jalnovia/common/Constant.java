package com.jalnovia.common;

public class Constant
{
  /** The c3p0 properties file C3P0DB reads when JNDI has no PROPERTIES_PATH. */
  public static String dbPath;

  /** Rows per page of the customer lists; the portal pages by 14 (ExtConstant.pageNum). */
  public static int pageSize = 14;
}
