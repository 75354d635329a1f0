/*
 * Reads dbConfig.properties from the classpath into a static Properties table and serves values by
 * key. The stream is opened when the single instance is built, loaded on the first getProperty
 * call, then closed and set to null, so later calls only look up keys.
 */
package com.belvavo.db.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyHelper {

	InputStream inStream = this.getClass().getClassLoader().getResourceAsStream(
	"dbConfig.properties");

	private static Properties property = new Properties();

	private static PropertyHelper newPorperty = null;

	/**
	 * 禁止创建对象（单例模式）
	 */
	private PropertyHelper() {
	}

	/**
	 * 
	 * 返回对象实例
	 */
	public static PropertyHelper getInstance() {
		if (newPorperty == null) {
			newPorperty = new PropertyHelper();
		}
		return newPorperty;
	}

	/**
	 * 
	 * 通过key得到value值
	 */
	public String getProperty(String key) {
	    try {
			if (inStream != null) {
				try {
					property.load(inStream);
				} finally {
					inStream.close();
					inStream = null;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Gives null when the key is absent, when the file was not found, or when loading failed
		// and only a stack trace was printed.
		return property.getProperty(key);
	}

}
