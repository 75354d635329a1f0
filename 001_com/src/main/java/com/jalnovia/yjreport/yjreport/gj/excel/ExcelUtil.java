/*
 * Static cell helpers used by the report makers: read a cell's text, add a header label, and write
 * a value as a formatted number, blank or text cell.
 */
package com.jalnovia.yjreport.yjreport.gj.excel;

import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Blank;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * Excel工具类,处理Excel的添加和替换操作
 */
public class ExcelUtil {
    
    /**
     * 取单元格内容
     * @param col
     * @param row
     * @param ws
     * @return
     */
    public static String getContent(int col, int row, WritableSheet ws) {
        // Gives "" when the sheet returns no cell, else the cell's displayed text, which callers
        // test for "cn" codes and "###".
        WritableCell wcTemp = (WritableCell)ws.getCell(col, row);
        String content = "";
        if (wcTemp != null) {
            content = wcTemp.getContents();
        }
        return content;
    }
    
    /**
     * 添加excel文件的头
     * @param head
     * @param ws
     * @param headCN
     * @param headRN
     */
    public static void addHead(String head, WritableSheet ws, int headCN, int headRN) {
        // A null header is skipped; add errors are only printed, so generation goes on without the
        // header.
        if (head != null) {
            WritableCell wc = new Label(headCN, headRN, head);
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
    
    /**
     * 替换每个数据的值
     * @param content
     * @param colN
     * @param rowN
     * @param ws
     */
    public static void replaceData(String content, int colN, int rowN, WritableSheet ws) {
        content = ExcelUtil.UnicodeToGBK(content);
        WritableFont wfc = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        WritableCellFormat wcfFC = new WritableCellFormat(wfc);
        WritableCell wc = null;
        try {
            wcfFC.setBorder(Border.ALL, BorderLineStyle.THIN);
            wcfFC.setBackground(Colour.WHITE);
            wc = new Label(colN, rowN, content, wcfFC);
        } catch (WriteException writeEx) {
            writeEx.printStackTrace();
        }
        // After conversion, null, "" and " " become a blank cell, which is how fillZBCode clears
        // codes. Text that Double.parseDouble accepts, such as "12.5", becomes a number cell and
        // anything else a label, all Arial 10 black on white with thin borders.
        if (content == null || "".equals(content) || " ".equals(content))
            wc = new Blank(colN, rowN, wcfFC);
        else {
            try {
                double doubleData = Double.parseDouble(content);
                wc = new jxl.write.Number(colN, rowN, doubleData, wcfFC);
            } catch (Exception ex) {
                wc = new Label(colN, rowN, content, wcfFC);
            }
        }
        try {
            // The new cell takes the place of the template's code cell at colN, rowN.
            ws.addCell(wc);
        } catch (WriteException e) {}
    }
    
    /**
     * Unicode转GBK
     * @param unicode
     * @return
     */
    public static String UnicodeToGBK(String unicode) {
        String gb = null;
        try {
            // Each character is encoded as one ISO-8859-1 byte and the bytes are decoded with the
            // platform default charset; a null input ends in the catch and yields null.
            byte[] bytes = unicode.getBytes("ISO8859_1");
            gb = new String(bytes);
        } catch (Exception e) {}
        return gb;
    }
}
