/*
 * Reads a three-level XML menu file into nested lists: one inner list per second-level element,
 * with one map per third-level element. Each map holds the keys id (the parent's Name attribute),
 * item_name (the Caption text) and item_Link (the Link text). If the file cannot be read or
 * parsed, the error is printed and an empty list is returned.
 */
package com.jalnovia.yjreport.share;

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

public class XMLdata_read {

	public XMLdata_read() {
	}

	/**
	 * GetXMLData
	 * 读XMLfile文件读数据, DOC 树结构关系如下：
	 * 树根
	 * 第二层：各子菜单，带Name属性
	 * 第三层：各项，含Caption和Link子元素
	 * @return List
	 * @param XMLfile_FullPathName String
	 */
	public  List GetXMLdata(String XMLfile_FullPathName) {
		String para_text = "";
		SAXBuilder sb = new SAXBuilder();
		// 不加载外部实体和外部DTD
		sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		List treelist = new ArrayList();
    Document doc=null;
    FileInputStream in=null;
    try{
    	in=new FileInputStream(XMLfile_FullPathName);
    	doc=sb.build(in);
    }catch(IOException ex){
    	System.out.print("Read XMLfile Error;");
    	System.out.print("     ");
    	System.out.println(ex.getMessage());
		}catch(JDOMException ex){
			System.out.println(ex.getMessage());
		}finally{
			if(in!=null){
				try{
					in.close();
				}catch(IOException ex){
				}
			}
		}
    if(doc==null){
    	return treelist;
    }
    Element root = doc.getRootElement();
    List list = root.getChildren();//得到根的子元素列表
    for(int i=0;i<list.size();i++){
      Element item = (Element)list.get(i);
      // Each second-level element must have a Name attribute, because getAttribute's result is
      // used without a null check.
      String name = item.getAttribute("Name").getValue();//得到各submenu name
      List list2 = item.getChildren();//从子元素再一次获得子元素列表即第三层
      List sub_treelist = new ArrayList();//新增list
      for(int t=0;t<list2.size();t++){
        // A new map per item repeats the parent name, so each entry carries its group id. For
        // example, <menu Name="A"><item><Caption>X</Caption><Link>y</Link></item></menu> gives
        // [[{id=A, item_name=X, item_Link=y}]].
        Map map = new HashMap();//新建map
        map.put("id",name);
        Element item2 = (Element)list2.get(t);
        // Caption and Link children are required: a missing one makes getChild return null and the
        // getText call fail.
        Element sub2 = item2.getChild("Caption");
        String item_name = sub2.getText();
        map.put("item_name",item_name);
        Element sub3 = item2.getChild("Link");
        String item_Link = sub3.getText();
        map.put("item_Link",item_Link);
        sub_treelist.add(map);
      }
      treelist.add(sub_treelist);
    }

		return treelist;
  }
}
