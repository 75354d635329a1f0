/*
 * Common interface for the product queries: getSize gives the unpaged total, and getData returns
 * the rows or a page of them.
 */
package com.jalnovia.ext.groupProduct.service;

import java.util.List;

public interface ProductService {
	public int getSize(String queryDate,String provID,String groupCode,String[] gpName, String indusCd,
			String orgSclCd,String orgSvcTypCd);

	public List getData(String queryDate, String provID, String groupCode,
			String[] gpName, String indusCd,String orgSclCd,String orgSvcTypCd, int startRecord,
			int endRecord);
	

}
