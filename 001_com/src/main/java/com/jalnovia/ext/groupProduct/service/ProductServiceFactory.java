/*
 * Maps a case-sensitive product type name to a new service instance. It returns null for a null or
 * unknown type.
 */
package com.jalnovia.ext.groupProduct.service;

public class ProductServiceFactory {
	public static ProductService getProductService(String type) {
		if("mail".equals(type)) {
			return new MailService();
		}else if("blackberry".equals(type)){
			return new BlackberryService();
		}else if("spelline".equals(type)){
			return new SpellineService();
		}else if("mas".equals(type)){
			return new MasService();
		}
		return null;
	}
}
