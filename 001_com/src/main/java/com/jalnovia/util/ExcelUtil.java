/*
 * Helpers that write one text cell into a JExcelApi WritableSheet at a given column and row. The
 * overload that takes a format uses it for the label and falls back to the plain version when the
 * format is null. A null text writes nothing, and write errors are printed to the console instead
 * of thrown, so callers cannot tell whether the cell was added.
 */
package com.jalnovia.util;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class ExcelUtil {
    public static void addHead(String head, WritableSheet ws, int headCN,
            int headRN) {
        // 检查表头是否存在，如果存在则添加到WritableSheet对象中
        if (!(head == null)) {
            // Label takes the column first and then the row, so headCN is the 0-based column index
            // and headRN the 0-based row.
            WritableCell wc = new Label(headCN, headRN, head);
            try {
                ws.addCell(wc);
            } catch (RowsExceededException e) {// 捕获RowsExceededException异常
                System.out.println("添加报表头时出现错误");
                e.printStackTrace();
            } catch (WriteException e) {// 捕获WriteException异常
                System.out.println("添加报表头时出现错误");
                e.printStackTrace();
            }
        }
    }

    public static void addHead(String head, WritableSheet ws, int headCN,
            int headRN, WritableCellFormat format) {
        if (format == null) {
            // A null format delegates to the unformatted overload, which builds a Label without a
            // format.
            addHead(head, ws, headCN, headRN);
            return;
        }
        // 检查表头是否存在，如果存在则添加到WritableSheet对象中
        if (!(head == null)) {
            WritableCell wc = new Label(headCN, headRN, head, format);
            try {
                ws.addCell(wc);
            } catch (RowsExceededException e) {// 捕获RowsExceededException异常
                System.out.println("添加报表头时出现错误");
                e.printStackTrace();
            } catch (WriteException e) {// 捕获WriteException异常
                System.out.println("添加报表头时出现错误");
                e.printStackTrace();
            }
        }
    }
}
