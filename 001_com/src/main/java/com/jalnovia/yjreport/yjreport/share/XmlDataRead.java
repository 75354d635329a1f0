/*
 * Parses an XML file with JDOM into a list of lists of maps. Each child of the root becomes one
 * inner list, and each of its children becomes a map with id (the parent's Name attribute),
 * item_name (text of Caption) and item_Link (text of Link). Read or parse errors are printed,
 * leave root null and give an empty list. main reads a fixed path and prints the sizes and values.
 */
package com.jalnovia.yjreport.yjreport.share;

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

public class XmlDataRead {
	public List GetXMLdata(String XMLfile_FullPathName)
	{
		String	para_text="";
		
		SAXBuilder sb= new SAXBuilder();
		
		System.out.println("XMLfile_FullPathName="+XMLfile_FullPathName);
		List treelist= new ArrayList(); //return不定维数的数据

		Document doc = null;
		FileInputStream in = null;
        try {
        	
        	in = new FileInputStream(XMLfile_FullPathName);
        	doc = sb.build(in);
        } catch (IOException ex) {
           System.out.print("Read XMLfile Error;     ");
           System.out.println( ex.getMessage());
         
        } catch (JDOMException ex) {
          System.out.println( ex.getMessage());
        } finally {
          // Closes the stream whether or not parsing succeeded; a close error is ignored.
          try { if (in != null) in.close(); } catch (IOException ex) {}
        }
        Element root = null;
		try{
		    // The file must exist and parse. Otherwise the error is only printed, root stays null
		    // and an empty list is returned below.
		    root = doc.getRootElement();
			}
		catch(Exception e){
			e.printStackTrace();

			}

        if (root == null) {
            return treelist;
        }
        // getChildren returns only element children, so text and comments between elements are
        // skipped.
        List list = root.getChildren();
        
        for(int i=0;i < list.size();i++){
            
        	Element item = (Element)list.get(i);
            
            // Every root child needs a Name attribute, since getAttribute gives null without one
            // and getValue is called on it.
            String name = item.getAttribute("Name").getValue();
            List list2 = item.getChildren();
            List sub_treelist= new ArrayList(); //return不定维数的数据
            
            for(int t=0;t < list2.size();t++){
            	
                Map map = new HashMap();
                // Each map repeats the group's Name, so an entry can be matched to its group
                // without its outer index.
                map.put("id",name);
                
                Element item2 = (Element)list2.get(t);
                // Example: a child with Name A holding an item whose Caption is X and whose Link
                // is y gives [[{id=A, item_name=X, item_Link=y}]]; both Caption and Link must be
                // present.
                Element sub2 = item2.getChild("Caption");
                String item_name = sub2.getText();
                map.put("item_name",item_name);
                
                Element sub3 = item2.getChild("Link");
                String item_Link= sub3.getText();
                map.put("item_Link",item_Link);
                 
                sub_treelist.add(map);
                }
            // A child with no items still adds an empty inner list, which keeps outer positions
            // aligned with root children.
            treelist.add(sub_treelist);
        }
          
		return treelist;
	}
	

	  public static void main(String[] arg) {
		  XmlDataRead aa=new XmlDataRead();
				 
			List tt=aa.GetXMLdata("D:\\work\\project\\yjReport\\conf\\menu.xml") ;
			System.out.println(tt.size());
			
			for(int i=0;i<tt.size();i++)
			{
				// Every entry of the result is an ArrayList, so this cast holds.
				List kk=(ArrayList)tt.get(i);
				System.out.println(kk.size());
				
				for(int t=0;t<kk.size();t++)
				{
					Map yy=(Map)kk.get(t);
					System.out.println("yy.size: "+yy.size());
					System.out.print(yy.get("id"));
					System.out.print(yy.get("item_name"));
					System.out.print(yy.get("item_Link"));
					
				}
			}
			
			 

		} 

}
