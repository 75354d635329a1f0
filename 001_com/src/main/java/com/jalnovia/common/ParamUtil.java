/*
 * Static helpers that read request parameters, falling back to a default when a parameter is
 * absent, and that store values as request attributes.
 */
package com.jalnovia.common;

import javax.servlet.http.HttpServletRequest;

/**
 * <p> Title: 获取request对象作用域的参数值 </p>
 *
 */
public class ParamUtil
{
  public static String getString(HttpServletRequest req, String param)
  {
    return req.getParameter(param)==null?"":req.getParameter(param);
  }

  /**
   * This writes an attribute, not a parameter, so getString will not see the value; read it back
   * with getAttribute.
   */
  public static void setParameter(HttpServletRequest req, String param, String value)
  {
    req.setAttribute(param, value);
  }

  public static String getString(HttpServletRequest req, String param, String defaultValue)
  {
    return req.getParameter(param)==null?defaultValue:req.getParameter(param);
  }

  /**
   * Boolean.valueOf is true only for "true" in any case; a missing parameter becomes "" and so
   * gives false.
   */
  public static Boolean getBoolean(HttpServletRequest req, String param)
  {
    return Boolean.valueOf(req.getParameter(param)==null?"":req.getParameter(param));
  }

}
