package com.belvavo.db.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Builds FusionCharts (v3) data XML: a chart element carrying the chart map as attributes,
 * categories, datasets and sets. writeDocument saves one for a page's dataURL.
 */
public class XmlUtil {

	private static Element chart(Document doc, Map chartAttrs) {
		Element chart = doc.addElement("chart");
		attributes(chart, chartAttrs);
		return chart;
	}

	private static void attributes(Element element, Map attrs) {
		for (Iterator it = attrs.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (!(entry.getValue() instanceof List)) {
				element.addAttribute(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
			}
		}
	}

	private static void categories(Element chart, List labels) {
		Element categories = chart.addElement("categories");
		for (int i = 0; i < labels.size(); i++) {
			categories.addElement("category").addAttribute("label", String.valueOf(labels.get(i)));
		}
	}

	/** One dataset; at most one set per category. */
	private static void dataset(Element chart, Map attrs, List values, int categories) {
		Element dataset = chart.addElement("dataset");
		attributes(dataset, attrs);
		for (int i = 0; i < values.size() && i < categories; i++) {
			dataset.addElement("set").addAttribute("value", String.valueOf(values.get(i)));
		}
	}

	/** Single series (pie): one set per Vo. */
	public static Document createDocument(Map chartAttrs, List sets) {
		Document doc = DocumentHelper.createDocument();
		Element chart = chart(doc, chartAttrs);
		for (int i = 0; i < sets.size(); i++) {
			Vo vo = (Vo) sets.get(i);
			chart.addElement("set").addAttribute("label", vo.getLabel()).addAttribute("value", vo.getValue());
		}
		return doc;
	}

	/** N series: dataset i takes datasetAttrs.get(i) and valuesByIndex.get(new Integer(i)). */
	public static Document createDocument(Map chartAttrs, List categories, List datasetAttrs, Map valuesByIndex) {
		Document doc = DocumentHelper.createDocument();
		Element chart = chart(doc, chartAttrs);
		categories(chart, categories);
		for (int i = 0; i < datasetAttrs.size(); i++) {
			dataset(chart, (Map) datasetAttrs.get(i), (List) valuesByIndex.get(new Integer(i)), categories.size());
		}
		return doc;
	}

	/** Up to three series; a null pair is no series. */
	public static Document createDocument(Map chartAttrs, List categories, Map ds1, List v1, Map ds2, List v2,
			Map ds3, List v3) {
		Document doc = DocumentHelper.createDocument();
		Element chart = chart(doc, chartAttrs);
		categories(chart, categories);
		Map[] attrs = { ds1, ds2, ds3 };
		List[] values = { v1, v2, v3 };
		for (int i = 0; i < attrs.length; i++) {
			if (attrs[i] != null && values[i] != null) {
				dataset(chart, attrs[i], values[i], categories.size());
			}
		}
		return doc;
	}

	/**
	 * categoriesMap holds the labels under "categoryList"; each dataset map holds its attributes
	 * and, under "setList", maps of value and link (an empty link is left out).
	 */
	public static Document createDocumentWithLink(Map chartAttrs, Map categoriesMap, List dataSets) {
		Document doc = DocumentHelper.createDocument();
		Element chart = chart(doc, chartAttrs);
		categories(chart, (List) categoriesMap.get("categoryList"));
		for (int i = 0; i < dataSets.size(); i++) {
			Map attrs = (Map) dataSets.get(i);
			Element dataset = chart.addElement("dataset");
			attributes(dataset, attrs);
			List setList = (List) attrs.get("setList");
			for (int j = 0; j < setList.size(); j++) {
				Map set = (Map) setList.get(j);
				Element element = dataset.addElement("set").addAttribute("value", (String) set.get("value"));
				String link = (String) set.get("link");
				if (link != null && link.length() > 0) {
					element.addAttribute("link", link);
				}
			}
		}
		return doc;
	}

	/** Pie: one set per map of label and value. */
	public static Document createPieDocument(Map chartAttrs, List sets) {
		Document doc = DocumentHelper.createDocument();
		Element chart = chart(doc, chartAttrs);
		for (int i = 0; i < sets.size(); i++) {
			Map set = (Map) sets.get(i);
			chart.addElement("set").addAttribute("label", String.valueOf(set.get("label")))
					.addAttribute("value", String.valueOf(set.get("value")));
		}
		return doc;
	}

	/** Writes UTF-8 with a byte-order mark, which the chart player needs for non-ASCII text. */
	public static void writeDocument(Document doc, String path) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF });
			XMLWriter writer = new XMLWriter(out, OutputFormat.createCompactFormat());
			writer.write(doc);
			writer.flush();
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
