/*
 * Writes header cells into a jxl WritableSheet and percent-encodes text. The styled addHead hands
 * over to the plain one when no format is given, and both overloads write nothing for a null head.
 */
package com.jalnovia.groupCustomer.util;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.apache.log4j.Logger;

/**
 * @description Excel下载工具类
 */
public class DownExcelUtil {
	private static Logger log = Logger.getLogger(DownExcelUtil.class);
	/**
	 * 为Excel报表添加表头
	 * @param head
	 * @param ws
	 * @param headCN
	 * @param headRN
	 */
	public static void addHead(String head, WritableSheet ws, int headCN,
			int headRN) {
		
		// An "&nbsp;" placeholder becomes an empty cell rather than literal text.
		if("&nbsp;".equals(head))
		{
			head = "";
		}
		if (head == null) {
			// nothing
		} else {

			// 生成表头
			WritableCell wc = new Label(headCN, headRN, head);
			// 添加表头
			try {
				// The cell lands at column headCN, row headRN, following jxl Label's (column, row,
				// text) argument order.
				ws.addCell(wc);
			} catch (RowsExceededException e) {
				// Write failures are printed and swallowed, so the caller carries on and the cell
				// is simply absent.
				System.out.println("添加报表头时出现错误");
				e.printStackTrace();
			} catch (WriteException e) {
				System.out.println("添加报表头时出现错误");
				e.printStackTrace();
			}
		}
	}
	/**
	 * 添加Excel 报表表头并添加样式
	 * @param head
	 * @param ws
	 * @param headCN
	 * @param headRN
	 * @param format
	 */
	public static void addHead(String head, WritableSheet ws, int headCN,
			int headRN, WritableCellFormat format) {
		
		if("&nbsp;".equals(head))
		{
			head = "";
		}
		
		// A null format delegates to the unstyled overload, which repeats the "&nbsp;" and null
		// checks on the already-converted head.
		if (format == null) {
			addHead(head, ws, headCN, headRN);
		} else {

			if (head == null) {
				// nothing
			} else {

				// 生成表头
				WritableCell wc = new Label(headCN, headRN, head, format);
				// 添加表头
				try {
					ws.addCell(wc);
				} catch (RowsExceededException e) {
					System.out.println("添加报表头时出现错误");
					e.printStackTrace();
				} catch (WriteException e) {
					System.out.println("添加报表头时出现错误");
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 将字符转换成utf-8编码
	 * @param s
	 * @return
	 */
	public static String toUtf8String(String s) {   
        StringBuffer sb = new StringBuffer();   
        for (int i = 0; i < s.length(); i++) {   
            char c = s.charAt(i);   
            // Characters from 0 to 255 are copied as they are; only characters above that range
            // are encoded.
            if (c >= 0 && c <= 255) {   
                sb.append(c);   
            } else {   
                byte[] b;   
                try {   
                    // Each other character is turned into its UTF-8 bytes, written as %XX groups;
                    // a CJK character yields three such groups.
                    b = Character.toString(c)   
                            .getBytes("utf-8");   
                } catch (Exception ex) {   
                    b = new byte[0];   
                }   
                for (int j = 0; j < b.length; j++) {   
                    int k = b[j];   
                    // Java bytes are signed, so adding 256 maps -128..-1 to 128..255 before hex
                    // formatting.
                    if (k < 0)   
                        k += 256;   
                    sb.append("%" + Integer.toHexString(k).toUpperCase());   
                }   
            }   
        }   
        return sb.toString();   
    } 
}
