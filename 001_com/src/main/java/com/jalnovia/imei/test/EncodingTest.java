/*
 * Prints the default file.encoding property first, then every system property as key:value, so the
 * JVM's character settings can be inspected by running main.
 */
package com.jalnovia.imei.test;

import java.util.Iterator;
import java.util.Properties;

public class EncodingTest {
	
	public static void test() {
		Properties p = System.getProperties();
		System.out.println(p.get("file.encoding"));
		for(Iterator  it=p.keySet().iterator();it.hasNext();){
			String key=it.next().toString();
			System.out.println(key+":"+p.getProperty(key));
		}
	}

	public static void main(String[] args) {
		test();
	}

}
