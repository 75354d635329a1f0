/*
 * Exposes the full GroupAllInfoBean field set under another type name, adding nothing.
 */
package com.jalnovia.groupCustomer.bean;

public class GroupMonthResult extends GroupAllInfoBean 
{
    
    
    
    
    
    
    
}
