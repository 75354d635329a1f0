/*
 * Serializable holder for a parameter's id and name, both plain strings that start null, with a
 * multi-line text dump for logging.
 */
package com.jalnovia.yjreport.yjreport.bean;

import java.io.Serializable;

public class Param implements Serializable {
   private String paramId;

   private String paramName;

   public Param() {
   }

   public String getParamId() {
      return paramId;
   }

   public String getParamName() {
      return paramName;
   }

   public static void main(String[] args) {

   }

   public void setParamId(String paramId) {
      this.paramId = paramId;
   }

   public void setParamName(String paramName) {
      this.paramName = paramName;
   }

   /**
    * Each field goes on its own line after four tabs, so the text reads as a nested block when
    * embedded in a larger dump.
    */
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("\n\t\t\t\tparamId: " + paramId)
            .append("\n\t\t\t\tparamName: " + paramName);
      return sb.toString();
   }
}
