package com.belvavo.db.utils;

/** One chart set: its label and its value (XmlUtil.createDocument(Map, List)). */
public class Vo {

	private String label;

	private String value;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
