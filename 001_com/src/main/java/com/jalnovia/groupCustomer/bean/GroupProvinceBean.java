package com.jalnovia.groupCustomer.bean;

/**
 *功能说明：各省收入统计
 * 
 */
public class GroupProvinceBean extends GroupAllInfoBean{
}
