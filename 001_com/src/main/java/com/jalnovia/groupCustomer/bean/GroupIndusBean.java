/*
 * Reuses every GroupAllInfoBean field and accessor unchanged, adding nothing.
 */
package com.jalnovia.groupCustomer.bean;

public class GroupIndusBean extends GroupAllInfoBean 
{
    
    
    
    
}
