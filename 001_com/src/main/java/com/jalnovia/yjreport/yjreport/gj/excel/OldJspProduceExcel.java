/*
 * Fills an Excel template with report data for the MK026 report and streams the result.
 * inputDataToSheet_MK026 opens the template file with jxl, builds a writable copy bound to the
 * output stream, sets a heading cell, then walks a fixed block of rows and columns, passing each
 * value to insertV. insertV picks the cell type from the text: a number, a percentage scaled to a
 * fraction, or a label. The workbook is written before it is closed, and the template workbook is
 * closed last.
 */
package com.jalnovia.yjreport.yjreport.gj.excel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class OldJspProduceExcel {

    //---------------------- MK026 --------------------------

    //    把查询得到的信息数据输到模版Excel中（MK026专用）
    public void inputDataToSheet_MK026(String str,
                                       OutputStream out,
                                       ArrayList result,
                                       int headRN, int headCN, String headS,
                                       int startRN, int startCN, int rowN, int colN, int offset) {
        // 生成一个工作簿
        WritableWorkbook wwb = null;
        Workbook rwb = null;
        try {
            try {
                // Reads the template at path str; a read failure is only printed, which leaves rwb
                // null for the copy below.
                rwb = Workbook.getWorkbook(new File(str));
            } catch (BiffException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The writable workbook is a copy of the template whose bytes go to out when write is
            // called.
            wwb = Workbook.createWorkbook(out, rwb);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ArrayList sheetData = result; // 数据表的内容
        // 工作表
        WritableSheet ws = null;


        try {
            ws = wwb.getSheet(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WritableCell wc = null;
        Label l = null;

        // 把标题写入
        if (headS != null) {
            // The heading goes into column headCN, row headRN. The cast to Label throws if the
            // template cell there holds no text; that error is only printed, so the heading is
            // skipped.
            wc = (WritableCell) ws.getCell(headCN, headRN);
            try {
                l = (Label) wc;
                l.setString(headS);
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }

        //把数据写入
        for (int i = startRN; i < rowN + startRN; i++) {
            // A String as the first element of result marks an empty query, and then every cell in
            // the block gets a single space.
            if (sheetData.get(0).getClass().toString().equals("class java.lang.String")) { // 说明没有数据

                for (int j = startCN; j < colN + startCN; j++) {
                    wc = (WritableCell) ws.getCell(j, i);
                    String value = " ";
                    ws = this.insertV(ws, wc, value, j, i);
                }
            } else {
                ArrayList rowDate = null;
                // Sheet rows 4 to 17 each take a fixed element of result, so the sheet's row order
                // differs from the list order. For example, row 4 reads element 16 and row 5 reads
                // element 3.
                if (i == 4)
                    rowDate = (ArrayList) sheetData.get(16);
                if (i == 5)
                    rowDate = (ArrayList) sheetData.get(3);
                if (i == 6)
                    rowDate = (ArrayList) sheetData.get(4);
                if (i == 7)
                    rowDate = (ArrayList) sheetData.get(17);
                if (i == 8)
                    rowDate = (ArrayList) sheetData.get(5);
                if (i == 9)
                    rowDate = (ArrayList) sheetData.get(6);
                if (i == 10)
                    rowDate = (ArrayList) sheetData.get(7);
                if (i == 11)
                    rowDate = (ArrayList) sheetData.get(18);
                if (i == 12)
                    rowDate = (ArrayList) sheetData.get(11);
                if (i == 13)
                    rowDate = (ArrayList) sheetData.get(12);
                if (i == 14)
                    rowDate = (ArrayList) sheetData.get(19);
                if (i == 15)
                    rowDate = (ArrayList) sheetData.get(13);
                if (i == 16)
                    rowDate = (ArrayList) sheetData.get(14);
                if (i == 17)
                    rowDate = (ArrayList) sheetData.get(15);
                for (int j = startCN; j < colN + startCN; j++) {
                    wc = (WritableCell) ws.getCell(j, i);
                    String value = "";
                    // Columns are shifted by offset into the row list: with startCN 2 and offset
                    // 1, sheet column 2 reads element 1 and column 3 reads element 2.
                    value = rowDate.get(j - startCN + offset).toString();
                    if (value.equals(null))
                        value = " ";
                    ws = this.insertV(ws, wc, value, j, i);
                }
            }
        }

        try {
            // write comes before close, because close ends the output. An error here is wrapped in
            // a RuntimeException.
            wwb.write();
            wwb.close();
        } catch (Exception ex) {
            System.out.print(ex.toString());
            throw new RuntimeException(ex);
        } finally {
            // The template workbook is closed whether or not writing succeeded.
            rwb.close();
        }
    }

    //把各种类型的数据插入表
    public WritableSheet insertV(WritableSheet ws, WritableCell wc, String value, int col, int row) {

        // Every cell written by insertV gets this format: Arial 10, black, not bold, a thin border
        // on all sides and a white background. The same sheet object is returned.
        WritableFont wf1 = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        WritableCellFormat wcf = new WritableCellFormat(wf1);
        try {
            wcf.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException ex1) {
            ex1.printStackTrace();
        }
        try {
            wcf.setBackground(Colour.WHITE);
        } catch (WriteException ex3) {
            ex3.printStackTrace();
        }

        //向该表格里写入数据
        try {
            // Text that parses as a double, such as 3.5, becomes a numeric cell.
            double dd = Double.parseDouble(value);
            wc = new jxl.write.Number(col, row, dd, wcf);
            try {
                ws.addCell(wc);
            } catch (WriteException ex) {
                ex.printStackTrace();
            }
        } catch (Exception nfe) { //当含非法字符时，判断是否含"%"
            // Null or the HTML non-breaking space entity becomes a label holding one space.
            if (value == null || value.equals("&nbsp;")) {
                value = " ";
                wc = new Label(col, row, value, wcf);
                try {
                    ws.addCell(wc);
                } catch (WriteException ex) {
                    ex.printStackTrace();
                }
            } else if (value.endsWith("%")) {
                // A trailing percent sign is stripped and the rest is divided by 100, so 12.5% is
                // stored as the number 0.125. If the rest is not a number, the parse exception
                // leaves insertV.
                value = value.substring(0, value.length() - 1);
                double dd = Double.parseDouble(value);
                dd = dd / 100;
                wc = new jxl.write.Number(col, row, dd, wcf);
                try {
                    ws.addCell(wc);
                } catch (WriteException ex) {
                    ex.printStackTrace();
                }
            } else {
                // Any other text is stored unchanged as a label.
                wc = new Label(col, row, value, wcf);
                try {
                    ws.addCell(wc);
                } catch (WriteException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return ws;
    }
}
