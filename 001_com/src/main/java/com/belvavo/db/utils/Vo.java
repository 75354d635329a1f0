package com.belvavo.db.utils;

/** One chart set: a is the label, b the value (XmlUtil.createDocument(Map, List)). */
public class Vo {

	private String a;

	private String b;

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}

	public String getB() {
		return b;
	}

	public void setB(String b) {
		this.b = b;
	}
}
