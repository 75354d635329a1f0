/*
 * Loads three kinds of XML configuration file with JDOM into lists of string maps. Each method
 * parses the whole file with external entities turned off and closes the stream. It then walks the
 * root's children by position. The OLAP reader yields one flat map per child. The KPI and
 * dynamic-report readers yield one inner list per child, and each map in it is tagged with that
 * child's Name attribute as parentName. Read and parse errors are printed and rethrown as
 * RuntimeException.
 */
package com.jalnovia.ext.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class XMLReader {
	//读取olap.xml
	public static List GetOLAPData(String fileName) {
		SAXBuilder sb = new SAXBuilder();
		//禁止外部实体
		sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		List treelist = new ArrayList();
		Document doc = null;
		try {
			// Read and parse failures are printed to stdout and thrown to the caller.
			FileInputStream in = new FileInputStream(fileName);
			try {
				// The finally block closes the stream whether or not build succeeds; a failure to
				// close also surfaces as IOException.
				doc = sb.build(in);
			} finally {
				in.close();
			}
		} catch (IOException ex) {
			System.out.print("Read XMLfile Error;     ");
			System.out.println(ex.getMessage());
			throw new RuntimeException(ex);
		} catch (JDOMException ex) {
			System.out.println(ex.getMessage());
			throw new RuntimeException(ex);
		}
		Element root = null;
		try {
			root = doc.getRootElement();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// getChildren returns every child element whatever its tag name, so each one must have
		// code, name and link children; if one is missing, getChild returns null and getText
		// throws NullPointerException.
		List list = root.getChildren();
		for (int t = 0; t < list.size(); t++) {
			// Builds one HashMap per child, keyed code, name and link.
			Map map = new HashMap();
			Element item2 = (Element) list.get(t);
			Element sub2 = item2.getChild("code");
			String code = sub2.getText();
			map.put("code",code);
			Element sub3 = item2.getChild("name");
			String name = sub3.getText();
			map.put("name", name);
			Element sub4 = item2.getChild("link");
			String link = sub4.getText();
			map.put("link", link);
			treelist.add(map);
		}
		return treelist;
	}
	
	//读取KPI配置
	public static List getKPIData(String fileName) {
		SAXBuilder sb = new SAXBuilder();
		//禁止外部实体
		sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		List KPIList = new ArrayList();
		Document doc = null;
		try {
			FileInputStream in = new FileInputStream(fileName);
			try {
				doc = sb.build(in);
			} finally {
				in.close();
			}
		} catch (IOException ex) {
			System.out.print("Read XMLfile Error;     ");
			System.out.println(ex.getMessage());
			throw new RuntimeException(ex);
		} catch (JDOMException ex) {
			System.out.println(ex.getMessage());
			throw new RuntimeException(ex);
		}
		Element root = null;
		try {
			root = doc.getRootElement();
		} catch (Exception e) {
			e.printStackTrace();
		}
		List list = root.getChildren();
		for (int i = 0; i < list.size(); i++) {
			Element item = (Element) list.get(i);
			// Each top-level child needs a Name attribute; otherwise getAttribute returns null and
			// this line throws.
			String name = item.getAttribute("Name").getValue();
			List list2 = item.getChildren();
			// Gathers one map per grandchild, and all eight elements from department to endDate
			// must be present; each map repeats the group's name as parentName.
			List subKPIList = new ArrayList();
			for(int t=0;t<list2.size();t++){
				Map map = new HashMap();
				map.put("parentName", name);
				Element item2 = (Element) list2.get(t);
				Element sub2 = item2.getChild("department");
				String department = sub2.getText();
				map.put("department", department);
				Element sub3 = item2.getChild("KPINo");
				String KPINo = sub3.getText();
				map.put("KPINo", KPINo);
				Element sub4 = item2.getChild("KPIName");
				String KPIName = sub4.getText();
				map.put("KPIName", KPIName);
				Element sub5 = item2.getChild("frequency");
				String frequency = sub5.getText();
				map.put("frequency", frequency);
				Element sub6 = item2.getChild("KPILink");
				String KPILink = sub6.getText();
				map.put("KPILink", KPILink);
				Element sub7 = item2.getChild("effDate");
				String effDate = sub7.getText();
				map.put("effDate", effDate);
				Element sub8 = item2.getChild("endDate");
				String endDate = sub8.getText();
				map.put("endDate", endDate);
				subKPIList.add(map);
			}
			// The outer list holds one inner list per top-level child, in document order, so a
			// child with no children adds an empty list.
			KPIList.add(subKPIList);
		}
		return KPIList;
	}
	//读取动态报表配置
	public static List getDyReportData(String fileName) {
		SAXBuilder sb = new SAXBuilder();
		//禁止外部实体
		sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		List dyReportList = new ArrayList();
		Document doc = null;
		try {
			FileInputStream in = new FileInputStream(fileName);
			try {
				doc = sb.build(in);
			} finally {
				in.close();
			}
		} catch (IOException ex) {
			System.out.print("Read XMLfile Error;     ");
			System.out.println(ex.getMessage());
			throw new RuntimeException(ex);
		} catch (JDOMException ex) {
			System.out.println(ex.getMessage());
			throw new RuntimeException(ex);
		}
		Element root = null;
		try {
			root = doc.getRootElement();
		} catch (Exception e) {
			e.printStackTrace();
		}
		List list = root.getChildren();
		for (int i = 0; i < list.size(); i++) {
			Element item = (Element) list.get(i);
			// As in getKPIData, a top-level child without a Name attribute makes this line throw.
			String parName = item.getAttribute("Name").getValue();
			List list2 = item.getChildren();
			List subdyList = new ArrayList();
			for(int t=0;t<list2.size();t++){
				Map map = new HashMap();
				map.put("parentName",parName);
				Element item2 = (Element) list2.get(t);
				// The element names Code and Name are matched case-sensitively but stored under
				// the lower-case keys code and name.
				Element sub2 = item2.getChild("Code");
				String code = sub2.getText();
				map.put("code",code);
				Element sub3 = item2.getChild("Name");
				String name = sub3.getText();
				map.put("name",name);
				subdyList.add(map);
			}
			dyReportList.add(subdyList);
		}
		return dyReportList;
	}

	/**
	 * Prints how many entries are read from a fixed local olap.xml path.
	 */
	public static void main(String[] args) {
		XMLReader reader = new XMLReader();
		List result = reader.GetOLAPData("D:/liferayWorkspace/ext/conf/olap.xml");
		System.out.println(result.size());
	}
}
