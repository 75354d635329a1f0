/*
 * Fills copies of an Excel template sheet with report values, using the jxl library. Each fill
 * method opens the template file at mdlEF, builds a writable copy that streams to newEF, clones
 * the template's sheet 0 once per output sheet, and can write a heading string into a fixed cell.
 * It then walks the copy's cells and replaces marked slots with values from Indi records, through
 * insertV and addCell. In most fill methods a slot is a cell whose text starts with "c" and is
 * compared with a key built from a record; a "###" ends the current column, and a "###" at the top
 * of the next column ends the sheet. Each fill method removes the template sheet before writing,
 * so the copies move down one index; copySheet only clones sheets from file to file without
 * filling them.
 */
package com.jalnovia.yjreport.excel;

import com.jalnovia.yjreport.YJReportConstant;
import com.jalnovia.yjreport.bean.Indi;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import jxl.CellType;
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

/**
 * Has no fields; every method works only on its arguments and on the province list in
 * YJReportConstant.
 */
public class produceExcel {

    public produceExcel() {
    }

    /**
     * Copies the workbook at modelEF to the file newEF and appends one clone of its first sheet
     * per name in sheetName, in list order, keeping the original first sheet. An empty list gives
     * a plain copy of the model. Errors reading the model or writing the copy reach the caller as
     * BiffException or IOException.
     */
    public void copySheet(String newEF,
                          String modelEF,
                          ArrayList sheetName) throws BiffException,
    IOException {
        Workbook w1 = Workbook.getWorkbook(new File(modelEF));
        WritableWorkbook w2 = null;
        try {
            // The new workbook starts as a copy of all sheets in the model, so the clones below
            // come after them.
            w2 = Workbook.createWorkbook(new File(newEF), w1);
            WritableSheet sheet = w2.getSheet(0);
            String sheetN = "";

            for (int i = 0; i < sheetName.size(); i++) {
                sheetN = (String) sheetName.get(i);
                // Target index i + 1 keeps the source at 0; for names A and B the first sheets
                // become [source, A, B].
                w2.copySheet(0, sheetN, i + 1);
            }

            w2.write();

            // w2 is cleared before close so the finally block cannot close it a second time; a
            // close failure is rethrown, with a WriteException wrapped as IOException to fit the
            // throws clause.
            WritableWorkbook done = w2;
            w2 = null;
            try {
                done.close();
            } catch (WriteException ex) {
                throw new IOException(ex.toString());
            } catch (IOException ex) {
                throw ex;
            }
        } finally {
            // w2 is still set here only when a step before the final close threw; its own close
            // error is dropped so that first exception propagates.
            if (w2 != null) {
                try {
                    w2.close();
                } catch (Exception ex) {
                }
            }
            // The model workbook is closed whether or not the copy succeeded.
            w1.close();
        }
    }

    /**
     * Builds one sheet per province in REP_PROVINCE_LIST that has records in sheetAllData under
     * its prov_id, names it with prov_name, and fills it column by column from row 4. Unlike the
     * other fill methods, a column is matched by comparing its row-4 text with each record's
     * ZbCode, and a run of matching records is written down that column, one row each.
     * sheetAllData is expected to hold a list, possibly empty, under every prov_id. An unreadable
     * template or a failed final write surfaces as RuntimeException.
     */
    public void inputDA007DataTosheet(String mdlEF,
                                      OutputStream newEF,
                                      HashMap sheetAllData,
                                      int headRN,
                                      int headCN,
                                      String headS) {

        WritableWorkbook excel_MR = null;
        Workbook excel_MR1 = null;

        try {
            try {
                // A read failure becomes RuntimeException here so it is not caught by the
                // IOException handler below and escapes the method.
                excel_MR1 = Workbook.getWorkbook(new File(mdlEF));
            } catch (BiffException ex6) {
                throw new RuntimeException(ex6);
            } catch (IOException ex6) {
                throw new RuntimeException(ex6);
            }

            // If creating the output fails the error is only printed and excel_MR stays null.
            excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        ArrayList rep_brd_prv_val = null;

        // Counts only the sheets actually created, so province sheets sit at consecutive indexes
        // 1, 2, ... even when provinces without data are skipped.
        int sheet_N0 = 0;

        for (int ii = 0; ii < YJReportConstant.REP_PROVINCE_LIST.size();
                         ii++) {
            HashMap hMap =
                (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(ii);
            String prov_N = hMap.get("prov_name").toString();
            rep_brd_prv_val = (ArrayList) sheetAllData.get(hMap.get("prov_id").toString());

            // A province with an empty list gets no sheet.
            if (rep_brd_prv_val.size() > 0) {
                sheet_N0=sheet_N0+1;
                excel_MR.copySheet(0, prov_N, sheet_N0);
                WritableSheet ws = null;

                try {
                    ws = excel_MR.getSheet(sheet_N0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                WritableCell wc = null;
                Label label = null;

                // The heading cell must hold a text label in the template; any other cell type
                // fails the cast and only a message is printed.
                if (headS != null) {
                    wc = (WritableCell) ws.getCell(headCN, headRN);

                    try {
                        label = (Label) wc;
                        label.setString(headS);
                    } catch (Exception ex) {
                        System.out.println(ex.toString());
                    }
                }

                int colN = 0;
                // Values start at row 4; the code cell at row 4 of each column is read once and
                // then overwritten by the first value written in that column.
                int rowN = 4;
                int zrrN = 0;
                boolean ready = true;
                wc = (WritableCell) ws.getCell(colN, rowN);

                Indi dataV = null;
                String arr_data = "";
                String flag = "";

                while (ready) {
                    try {
                        // zrrN carries over from column to column, so records must come in the
                        // same order as the columns they belong to; a column whose code does not
                        // match the current record is skipped without using the record.
                        dataV = (Indi) rep_brd_prv_val.get(zrrN);
                        flag = dataV.getZbCode();

                    } catch (Exception ex) {
                        // Used when no record can be read at zrrN, for example with an empty list;
                        // the column is then skipped unless its row-4 text is exactly this string.
                        flag = "0000000";
                    }

                    // wcflag is the column's code and stays fixed while flag advances, so the loop
                    // writes a run of consecutive records that share it. Example: records coded A,
                    // A, B and columns A, B give column A rows 4 and 5 from records 0 and 1, then
                    // column B row 4 from record 2.
                    String wcflag = wc.getContents();

                    while (wcflag.equals(flag)) {
                        // Same style as insertV builds: Arial 10, black, not bold, thin border on
                        // all sides, white background; a new font and format are made for every
                        // value.
                        WritableFont wfc = new WritableFont(WritableFont.ARIAL,
                                10, WritableFont.NO_BOLD, false,
                                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
                        WritableCellFormat wcfFC =
                                new WritableCellFormat(wfc);

                        try {
                            wcfFC.setBorder(Border.ALL,
                                            BorderLineStyle.THIN);
                        } catch (WriteException ex2) {
                            ex2.printStackTrace();
                        }

                        try {
                            wcfFC.setBackground(Colour.WHITE);
                        } catch (WriteException ex3) {
                            ex3.printStackTrace();
                        }

                        arr_data = " ";

                        try {
                            arr_data = dataV.getZbValue().toString();
                            // Encodes the value's characters as ISO-8859-1 bytes and decodes those
                            // bytes with the platform default charset; a character above U+00FF
                            // becomes '?' in the byte step.
                            arr_data =
                                    new String(arr_data.getBytes("ISO8859_1"));
                        } catch (UnsupportedEncodingException ex5) {
                            ex5.printStackTrace();
                        }

                        try {
                            // Text that parses as a double, such as "12.5", is stored as a numeric
                            // cell; anything else, such as "n/a", becomes a text cell with the
                            // same format.
                            double dd = Double.parseDouble(arr_data);
                            wc = new jxl.write.Number(colN, //列号
                                    rowN,
                                    dd, wcfFC); // jxl.write.Number
                        } catch (Exception ex) {
                            wc =
                                    new Label(colN, rowN, arr_data, wcfFC); // jxl.write.Label

                        }

                        try {
                            ws.addCell(wc);
                        } catch (WriteException ex4) {
                            ex4.printStackTrace();
                        }

                        rowN = rowN + 1;

                        // Reaching the last record ends the run and resets zrrN to 0, so later
                        // columns are compared against the first record again.
                        if (zrrN >= rep_brd_prv_val.size() - 1) {
                            zrrN = 0;
                            break;
                        }

                        zrrN = zrrN + 1;
                        // The next record is read before the loop test so the run stops at the
                        // first record with a different code.
                        dataV = (Indi) rep_brd_prv_val.get(zrrN);
                        flag = dataV.getZbCode();
                    }

                    colN = colN + 1;
                    rowN = 4;
                    // Moves to row 4 of the next column; a "###" there is blanked and ends this
                    // province's sheet.
                    wc = (WritableCell) ws.getCell(colN, rowN);

                    if (wc.getContents().equals("###")) {

                        try {
                            label = (Label) wc;
                            label.setString(" ");
                        } catch (Exception ex) {
                            System.out.println(ex.toString());
                        }

                        ready = false;
                    }

                }
            }

        }


        // Removing the template at index 0 shifts every province sheet down one index, leaving
        // only the filled copies.
        excel_MR.removeSheet(0);

        // Write and close failures are printed and then rethrown as RuntimeException.
        try {
            excel_MR.write();
            excel_MR.close();
        } catch (Exception ex1) {
            System.out.print(ex1.toString());
            throw new RuntimeException(ex1);
        }

    }

    /**
     * Builds four sheets with fixed names; sheet k is filled from sheetAllData.get(k - 1), a list
     * holding one record list per province at the same index as in REP_PROVINCE_LIST. Slots have
     * the form cn_ + province id + _ + ZbCode: the characters after the cn_ prefix choose the
     * record list and the whole text is compared with keys built from each record. sheetAllData
     * must have at least four elements; template read errors are dropped and write errors only
     * printed.
     */
    public void inputDataToSheet(String mdlEF,
                                 OutputStream newEF,
                                 ArrayList sheetAllData,
                                 int headRN,
                                 int headCN,
                                 String headS) {

        WritableWorkbook excel_MR = null;
        Workbook excel_MR1 = null;

        try {
            try {
                excel_MR1 = Workbook.getWorkbook(new File(mdlEF));
            } catch (BiffException ex6) {
            } catch (IOException ex6) {
            }

            excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }


        ArrayList sheetData = null;

        ArrayList sheetN = new ArrayList();
        // Names of the four copies, in the same order as the four lists in sheetAllData.
        sheetN.add("全部品牌");
        sheetN.add("全球通");
        sheetN.add("神州行");
        sheetN.add("动感地带");


        // ii runs 1 to 4, placing copy ii at index ii after the template at 0.
        for (int ii = 1; ii < 5; ii++) {
            sheetData = (ArrayList) sheetAllData.get(ii - 1);
            excel_MR.copySheet(0, sheetN.get(ii - 1).toString(), ii);

            WritableSheet ws = null;

            try {
                ws = excel_MR.getSheet(ii);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            WritableCell wc = null;
            Label label = null;

            // The heading cell must be a text label in each copy, or only a message is printed.
            if (headS != null) {
                wc = (WritableCell) ws.getCell(headCN, headRN);

                try {
                    label = (Label) wc;
                    label.setString(headS);
                } catch (Exception ex) {
                    System.out.println(ex.toString());
                }
            }

            // Scanning starts at column 1, row 0; column 0 is never searched for slots.
            int colN = 1;
            int rowN = 0;
            int zrrN = 0;
            boolean ready = true;
            wc = (WritableCell) ws.getCell(colN, rowN);
            Indi dataV = null;
            ArrayList rep_brd_prv_val = null;
            String arr_data = "";
            String flag = "";

            while (ready) {

                // One pass per slot in the current column, until the cell read after a slot is
                // "###".
                while (!wc.getContents().equals("###")) {

                    // Skips cells that are empty or do not start with "c". A "###" met while
                    // skipping is blanked and moves the scan to row 0 of the next column; if that
                    // column also starts with "###", it is blanked too and the sheet is done. The
                    // equals("") test comes first so substring(0, 1) never runs on empty text.
                    while (wc.getContents().equals("") ||
                           wc.getContents().equals(null) ||
                           (!wc.getContents().substring(0, 1).equals("c"))) {
                        rowN = rowN + 1;

                        if (wc.getContents().equals("###")) {
                            if (wc.getType() == CellType.LABEL) {

                                try {
                                    label = (Label) wc;
                                    label.setString(" ");
                                } catch (Exception ex) {
                                    System.out.println(ex.toString());
                                }
                            }

                            colN = colN + 1;
                            rowN = 0;
                            wc = (WritableCell) ws.getCell(colN, rowN);

                            if (wc.getContents().equals("###")) {
                                if (wc.getType() == CellType.LABEL) {

                                    try {
                                        label = (Label) wc;
                                        label.setString(" ");
                                    } catch (Exception ex) {
                                        System.out.println(ex.toString());
                                    }
                                }

                                ready = false;
                                break;
                            }
                        }

                        wc = (WritableCell) ws.getCell(colN, rowN);
                    }

                    if (!ready) {
                        break;
                    }

                    // Characters 3 to 7 of the slot text, right after the "cn_" prefix, name the
                    // province; for "cn_ABCDE_X9" this is "ABCDE". Slot text shorter than eight
                    // characters throws here.
                    String prov_id = wc.getContents().substring(3, 8);

                    // Finds the province's position in REP_PROVINCE_LIST and takes the list at
                    // that same position in sheetData.
                    for (int i = 0;
                                    i < YJReportConstant.REP_PROVINCE_LIST.size();
                                    i++) {
                        HashMap hMap =
                            (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(i);

                        if (prov_id.equals(hMap.get("prov_id").toString())) {

                            try {
                                rep_brd_prv_val =
                                        (ArrayList) sheetData.get(i);
                            } catch (Exception e) {
                                // If sheetData has no usable list at index i, the search runs once
                                // more with sheetData set to the whole sheetAllData; if that also
                                // fails the province gets an empty list. The switch to
                                // sheetAllData holds for the rest of this sheet, because sheetData
                                // is only reassigned for the next sheet.
                                if (sheetData == sheetAllData) {
                                    rep_brd_prv_val = new ArrayList();
                                    break;
                                }
                                sheetData = sheetAllData;
                                // -1 so the loop's increment restarts the search at index 0.
                                i = -1;
                                continue;
                            }

                            break;
                        }
                    }

                    // zrrN is where this slot's search starts; it is not reset per slot but set
                    // from the previous match.
                    try {
                        dataV = (Indi) rep_brd_prv_val.get(zrrN);
                        flag = "cn_" + dataV.getProvinceID() + "_" + dataV.getZbCode();

                    } catch (Exception ex) {
                        // Used when no record can be read at zrrN; a slot matches it only if its
                        // text is exactly this string.
                        flag = "cn_0000000_00000";
                    }

                    // Searches forward from zrrN for the record whose key equals the slot text;
                    // records before the start are not tried for this slot. Example: 6 records,
                    // start at 2, match at 4: keys 2, 3 and 4 are compared and record 4 is
                    // written. Reaching the end instead resets zrrN to 0 and blanks the slot.
                    while (!wc.getContents().equals(flag)) {

                        if (zrrN < rep_brd_prv_val.size() - 1) {
                            zrrN = zrrN + 1;

                            try {
                                dataV = (Indi) rep_brd_prv_val.get(zrrN);
                                flag =
                                        "cn_" + dataV.getProvinceID() + "_" +
                                        dataV.getZbCode();
                            } catch (Exception ex) {
                                flag = "cn_0000000_00000";
                                continue;
                            }
                        } else {

                            zrrN = 0;
                            arr_data = " ";

                            if (wc.getType() == CellType.LABEL) {
                                // insertV with a single space gives a blank bordered text cell,
                                // since " " does not parse as a number; addCell then puts it on
                                // the sheet in place of the slot.
                                wc = insertV(wc, arr_data, colN, rowN);

                                try {
                                    ws.addCell(wc);
                                } catch (WriteException ex4) {
                                    ex4.printStackTrace();
                                }
                            }

                            break;

                        }
                    }


                    // After the search the slot text equals flag only if a record matched; a
                    // blanked slot holds " " and is skipped here.
                    if (wc.getContents().equals(flag)) {
                        arr_data = dataV.getZbValue();

                        if (wc.getType() == CellType.LABEL) {
                            wc = insertV(wc, arr_data, colN, rowN);

                            try {
                                ws.addCell(wc);
                            } catch (WriteException ex4) {
                                ex4.printStackTrace();
                            }
                        }

                        // The next slot's search starts one record before this match, or at 0 when
                        // the match was the first or last record. Example with 6 records: a match
                        // at 3 starts the next search at 2, a match at 5 starts it at 0.
                        if ((zrrN < rep_brd_prv_val.size() - 1) &&
                            (zrrN > 0)) {
                            zrrN = zrrN - 1;
                        } else {
                            zrrN = 0;
                        }
                    }

                    rowN = rowN + 1;

                    wc = (WritableCell) ws.getCell(colN, rowN);

                }

                // Reached when the scan lands on the "###" that ends a column; the marker is
                // blanked before moving right.
                if (wc.getType() == CellType.LABEL) {

                    try {
                        label = (Label) wc;
                        label.setString(" ");
                    } catch (Exception ex) {
                        System.out.println(ex.toString());
                    }
                }

                // Next column, from row 0; a "###" at its top ends this sheet.
                colN = colN + 1;
                rowN = 0;
                wc = (WritableCell) ws.getCell(colN, rowN);

                if (wc.getContents().equals("###")) {

                    if (wc.getType() == CellType.LABEL) {

                        try {
                            label = (Label) wc;
                            label.setString(" ");
                        } catch (Exception ex) {
                            System.out.println(ex.toString());
                        }
                    }

                    ready = false;
                }

            }


        }

        // Dropping the template at index 0 moves the four filled copies to indexes 0 to 3.
        excel_MR.removeSheet(0);

        // Write and close errors are only printed to standard output, not thrown.
        try {
            excel_MR.write();
            excel_MR.close();
        } catch (Exception ex1) {
            System.out.print(ex1.toString());
        }

    }

    /**
     * Writes all provinces into one copy of the template named "sheet1", in blocks of 30 rows:
     * list ii - 1 of sheetAllData fills the block of the ii-th province. Each block gets a heading
     * made of headS, a space and the province name, in column 0. Slots use the same cn_ + province
     * id + _ + ZbCode key as inputDataToSheet, but only the block's own list is searched. Every
     * list must hold at least one record, since its first record names the province.
     */
    public void inputDataToSheet_MK007(String mdlEF,
                                       OutputStream newEF,
                                       ArrayList sheetAllData,
                                       String headS) {

        int zrrN = 0;
        int rowN = 0;
        WritableWorkbook excel_MR = null;
        Workbook excel_MR1 = null;

        String headSS;

        try {
            try {
                excel_MR1 = Workbook.getWorkbook(new File(mdlEF));
            } catch (BiffException ex6) {
            } catch (IOException ex6) {
            }

            excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        ArrayList rep_brd_prv_val = null;

        // All output goes to this single copy at index 1, which becomes index 0 once the template
        // is removed at the end.
        excel_MR.copySheet(0, "sheet1", 1);

        WritableSheet ws = null;

        try {
            ws = excel_MR.getSheet(1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // ii runs from 1 to the number of provinces, so sheetAllData needs at least that many
        // lists.
        for (int ii = 1; ii < YJReportConstant.REP_PROVINCE_LIST.size() + 1;
                         ii++) {
            rep_brd_prv_val = (ArrayList) sheetAllData.get(ii - 1);
            // The first record's province id is looked up in REP_PROVINCE_LIST for the heading
            // name; with no match the name stays empty.
            Indi dataT = (Indi) rep_brd_prv_val.get(0);
            String flat = dataT.getProvinceID();
            String prov_N = "";

            for (int kk = 0;
                            kk < YJReportConstant.REP_PROVINCE_LIST.size();
                            kk++) {
                HashMap hMap =
                    (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(kk);

                if (flat.equals(hMap.get("prov_id").toString())) {
                    prov_N = hMap.get("prov_name").toString();
                    break;
                }
            }

            // If headS is null the combined text is built but, because of the check below, never
            // written.
            headSS = headS + " " + prov_N;
            WritableCell wc = null;
            Label label = null;

            int colN = 1;
            // Block start row is 30 * (ii - 1) - 1: the heading goes to row 29 for the second
            // province and 59 for the third; the first province would get -1 and uses row 2
            // instead.
            rowN = 30 * (ii - 1) - 1;

            if (rowN < 0) {
                rowN = 2;
            }

            if (headS != null) {
                wc = (WritableCell) ws.getCell(colN - 1, rowN);

                try {
                    label = (Label) wc;
                    label.setString(headSS);
                } catch (Exception ex) {
                    System.out.println(ex.toString());
                }
            }

            // Slots are searched from the row after the heading: 3, 30, 60 and so on.
            rowN = rowN + 1;

            zrrN = 0;
            boolean ready = true;
            boolean breakflag = false;
            wc = (WritableCell) ws.getCell(colN, rowN);

            Indi dataV = null;
            String arr_data = "";
            String flag = "";

            while (ready) {

                while (!wc.getContents().equals("###")) {

                    // Same skip rule as in inputDataToSheet: empty cells and text not starting
                    // with "c" are passed over, and "###" moves to the next column.
                    while (wc.getContents().equals("") ||
                           (!wc.getContents().substring(0, 1).equals("c"))) {
                        rowN = rowN + 1;

                        if (wc.getContents().equals("###")) {
                            if (wc.getType() == CellType.LABEL) {

                                try {
                                    label = (Label) wc;
                                    label.setString(" ");
                                } catch (Exception ex) {
                                    System.out.println(ex.toString());
                                }
                            }

                            colN = colN + 1;
                            // When a column ends, the next one is scanned from the block's start
                            // row; for the first province that is row 0, not row 2 as used for the
                            // heading.
                            rowN = 30 * (ii - 1) - 1;

                            if (rowN < 0) {
                                rowN = 0;
                            }

                            wc = (WritableCell) ws.getCell(colN, rowN);

                            if (wc.getContents().equals("###")) {
                                if (wc.getType() == CellType.LABEL) {

                                    try {
                                        label = (Label) wc;
                                        label.setString(" ");
                                    } catch (Exception ex) {
                                        System.out.println(ex.toString());
                                    }
                                }

                                ready = false;
                                breakflag = true;

                                break;
                            }

                        }

                        if (breakflag == true) {
                            break;
                        }

                        wc = (WritableCell) ws.getCell(colN, rowN);
                    }

                    try {
                        dataV = (Indi) rep_brd_prv_val.get(zrrN);
                        flag = "cn_" + dataV.getProvinceID() + "_" +
                               dataV.getZbCode();

                    } catch (Exception ex) {
                        // Used when no record can be read at zrrN; only a slot with exactly this
                        // text would match it.
                        flag = "000000";
                    }


                    // Forward search from zrrN; at the end of the list zrrN returns to 0 and the
                    // slot is blanked with a single space.
                    while (!wc.getContents().equals(flag)) {
                        if (zrrN < rep_brd_prv_val.size() - 1) {
                            zrrN = zrrN + 1;
                            dataV = (Indi) rep_brd_prv_val.get(zrrN);
                            flag =
                                    "cn_" + dataV.getProvinceID() + "_" + dataV.getZbCode();
                        } else {

                            zrrN = 0;
                            arr_data = " ";

                            if (wc.getType() == CellType.LABEL) {
                                wc = insertV(wc, arr_data, colN, rowN);

                                try {
                                    ws.addCell(wc);
                                } catch (WriteException ex4) {
                                    ex4.printStackTrace();
                                }
                            }

                            break;

                        }
                    }


                    if (wc.getContents().equals(flag)) {
                        arr_data = dataV.getZbValue();

                        if (wc.getType() == CellType.LABEL) {
                            wc = insertV(wc, arr_data, colN, rowN);

                            try {
                                ws.addCell(wc);
                            } catch (WriteException ex4) {
                                ex4.printStackTrace();
                            }
                        }


                        // After every slot, matched or blanked, zrrN is 0 again, so each search
                        // starts at the first record and records may come in any order within a
                        // block.
                        zrrN = 0;

                    }

                    rowN = rowN + 1;

                    wc = (WritableCell) ws.getCell(colN, rowN);
                }

                if (wc.getType() == CellType.LABEL) {

                    try {
                        label = (Label) wc;
                        label.setString(" ");
                    } catch (Exception ex) {
                        System.out.println(ex.toString());
                    }
                }

                colN = colN + 1;

                // Next column starts again at the block's start row, or row 0 for the first
                // province.
                rowN = 30 * (ii - 1) - 1;

                if (rowN < 0) {
                    rowN = 0;
                }

                // zrrN is 0 on reaching this step, so the adjustment leaves it at 0.
                if ((zrrN < rep_brd_prv_val.size() - 1) && (zrrN > 0)) {
                    zrrN = zrrN - 1;
                } else {
                    zrrN = 0;
                }

                wc = (WritableCell) ws.getCell(colN, rowN);

                if (wc.getContents().equals("###")) {

                    if (wc.getType() == CellType.LABEL) {

                        try {
                            label = (Label) wc;
                            label.setString(" ");
                        } catch (Exception ex) {
                            System.out.println(ex.toString());
                        }
                    }

                    ready = false;
                }

            }


        }

        // Removing the template leaves "sheet1" as the only sheet.
        excel_MR.removeSheet(0);

        try {
            excel_MR.write();
            excel_MR.close();
        } catch (Exception ex1) {
            System.out.print(ex1.toString());
        }

    }

    /**
     * Fills one copy named "sheet1" in which slots of any province may appear in any column.
     * Characters 3 to 7 of a slot choose, from sheetAllData, the list whose first record has that
     * ProvinceID; the lookup is repeated only when the id differs from the previous slot's. Slot
     * keys are cn_ + ProvinceID + _ + ZbCode, and the search for a key may wrap around the list
     * once. Every list in sheetAllData must hold at least one record.
     */
    public void inputDataToSheet_STD(String mdlEF, OutputStream newEF,
                                     ArrayList sheetAllData,
                                     int headRN, int headCN,
                                     String heads) {
        WritableWorkbook excel_MR = null;
        Workbook excel_MR1 = null;

        int colN;
        int rowN;
        int zrrN;
        String old_provid = "";
        boolean ready;
        String arr_data;
        String flag;
        String prov_id;
        String cell_prov;

        ArrayList rep_brd_prv_val;

        Indi dataV;
        WritableCell wc;
        Label label;

        try {
            try {
                excel_MR1 = Workbook.getWorkbook(new File(mdlEF));
            } catch (BiffException ex6) {
            } catch (IOException ex6) {
            }
            excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // All slots are filled in this single copy at index 1.
        excel_MR.copySheet(0, "sheet1", 1);

        WritableSheet ws = null;
        wc = null;
        label = null;

        try {
            ws = excel_MR.getSheet(1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The heading is written once for the whole sheet and must go to a text label cell.
        if (heads != null) {
            wc = (WritableCell) ws.getCell(headCN, headRN);

            try {
                label = (Label) wc;
                label.setString(heads);
            } catch (Exception ex) {
                System.out.println(ex.toString());
            }
        }

        colN = 1;
        rowN = 0;
        zrrN = 0;
        // Empty so the first slot's five-character id differs and triggers a lookup.
        old_provid="";
        ready = true;
        wc = (WritableCell) ws.getCell(colN, rowN);

        dataV = null;
        rep_brd_prv_val = null;
        arr_data = "";
        flag = "";

        while (ready) {

            while (!wc.getContents().equals("###")) {
                boolean breakflag = false;

                // Same skip rule as the other fill methods; the breakflag set inside ends this
                // column's slot loop once the sheet's last column is passed.
                while (wc.getContents().equals("") ||
                       (!wc.getContents().substring(0, 1).equals("c"))) {
                    rowN = rowN + 1;

                    if (wc.getContents().equals("###")) {
                        if (wc.getType() == CellType.LABEL) {

                            try {
                                label = (Label) wc;
                                label.setString(" ");
                            } catch (Exception ex) {
                                System.out.println(ex.toString());
                            }
                        }

                        colN = colN + 1;
                        rowN = 0;

                        wc = (WritableCell) ws.getCell(colN, rowN);

                        if (wc.getContents().equals("###")) {
                            if (wc.getType() == CellType.LABEL) {

                                try {
                                    label = (Label) wc;
                                    label.setString(" ");
                                } catch (Exception ex) {
                                    System.out.println(ex.toString());
                                }
                            }

                            ready = false;
                            breakflag = true;

                            break;
                        }
                    }

                    wc = (WritableCell) ws.getCell(colN, rowN);
                }

                if (breakflag == true) {
                    break;
                }

                prov_id = wc.getContents().substring(3, 8);

                // zrrN resets only when the province changes, so consecutive slots of one province
                // continue from the previous match.
                if (!old_provid.equals(prov_id)) {
                    zrrN = 0;
                    old_provid=prov_id;
                    // Linear search by each list's first ProvinceID; if nothing matches, the last
                    // list examined stays selected.
                    for (int i = 0; i < sheetAllData.size(); i++) {
                        rep_brd_prv_val = (ArrayList) sheetAllData.get(i);
                        dataV = (Indi) rep_brd_prv_val.get(0);
                        cell_prov = dataV.getProvinceID();
                        if (prov_id.equals(cell_prov)) {
                            break;
                        }
                    }
                }

                if (rep_brd_prv_val.size()>0) {
                    dataV = (Indi) rep_brd_prv_val.get(zrrN);
                    flag = "cn_" + dataV.getProvinceID() + "_" +
                           dataV.getZbCode();

                }

                boolean dublefind=false;
                // Forward search from zrrN; unlike the other methods the end of the list is not
                // final the first time it is reached.
                while (!wc.getContents().equals(flag)) {

                    if (zrrN < rep_brd_prv_val.size() - 1) {
                        zrrN = zrrN + 1;

                        dataV = (Indi) rep_brd_prv_val.get(zrrN);
                        flag =
                                "cn_" + dataV.getProvinceID() + "_" +
                                dataV.getZbCode();
                    } else {
                        zrrN = 0;
                        // dublefind lets the search wrap once. The first time the end of the list
                        // is reached, zrrN goes back to 0 and the search goes on. The second time,
                        // the cell is blanked. For example, with 5 records, zrrN 3 and a match at
                        // index 2, the search steps 4, wraps, then tries 0, 1 and 2.
                        if(dublefind==false){
                            dublefind=true;
                        } else {
                            dublefind=false;
                        }
                        if(dublefind==true){
                            // -1 so the increment on the next pass lands on index 0.
                            zrrN = -1;
                            continue;
                        }

                        arr_data = " ";

                        if (wc.getType() == CellType.LABEL) {
                            wc = insertV(wc, arr_data, colN, rowN);

                            try {
                                ws.addCell(wc);
                            } catch (WriteException ex4) {
                                ex4.printStackTrace();
                            }
                        }
                        dublefind=false;
                        break;
                    }
                }

                // Writes only if the search ended on a match; zrrN is left at the matched record,
                // so the next slot of the same province starts its search there.
                if (wc.getContents().equals(flag)) {
                    arr_data = dataV.getZbValue();

                    if (wc.getType() == CellType.LABEL) {
                        wc = insertV(wc, arr_data, colN, rowN);

                        try {
                            ws.addCell(wc);
                        } catch (WriteException ex4) {
                            ex4.printStackTrace();
                        }
                    }
                }

                rowN = rowN + 1;

                wc = (WritableCell) ws.getCell(colN, rowN);
            }

            if (wc.getType() == CellType.LABEL) {

                try {
                    label = (Label) wc;
                    label.setString(" ");
                } catch (Exception ex) {
                    System.out.println(ex.toString());
                }
            }

            colN = colN + 1;
            rowN = 0;

            // On a new column the search start steps back one record, unless it is at the first or
            // last record, where it returns to 0.
            if ((zrrN < rep_brd_prv_val.size() - 1) && (zrrN > 0)) {
                zrrN = zrrN - 1;
            } else {
                zrrN = 0;
            }

            wc = (WritableCell) ws.getCell(colN, rowN);

            if (wc.getContents().equals("###")) {

                if (wc.getType() == CellType.LABEL) {

                    try {
                        label = (Label) wc;
                        label.setString(" ");
                    } catch (Exception ex) {
                        System.out.println(ex.toString());
                    }
                }

                ready = false;
            }

        }

        excel_MR.removeSheet(0);

        try {
            excel_MR.write();
            excel_MR.close();
        } catch (Exception ex1) {
            System.out.print(ex1.toString());
        }
    }

    /**
     * Creates one sheet per non-empty list in sheetAllData, named after the province of the list's
     * first record, and fills its slots from that list alone. Slot keys here are cn_ + ZbCode with
     * no province part, since each sheet holds one province. Sheets take consecutive indexes
     * because empty lists are skipped before a copy is made.
     */
    public void inputDataToSheet_prov(String mdlEF,
                                      OutputStream newEF,
                                      ArrayList sheetAllData,
                                      int headRN,
                                      int headCN,
                                      String headS) {

        WritableWorkbook excel_MR = null;
        Workbook excel_MR1 = null;

        try {
            try {
                excel_MR1 = Workbook.getWorkbook(new File(mdlEF));
            } catch (BiffException ex6) {
            } catch (IOException ex6) {
            }

            excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        ArrayList rep_brd_prv_val = null;


        int sheetNo = 0;

        for (int ii = 1; ii < sheetAllData.size() + 1; ii++) {
            rep_brd_prv_val = (ArrayList) sheetAllData.get(ii - 1);
            // Empty lists are skipped before record 0 is read, so they neither throw nor get a
            // sheet.
            if (rep_brd_prv_val.size() == 0) {
                continue;
            }
            Indi dataT = (Indi) rep_brd_prv_val.get(0);
            String flat = dataT.getProvinceID();
            String prov_N = "";

            for (int kk = 0;
                            kk < YJReportConstant.REP_PROVINCE_LIST.size();
                            kk++) {
                HashMap hMap =
                    (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(kk);

                // With no match in REP_PROVINCE_LIST the sheet name stays empty.
                if (flat.equals(hMap.get("prov_id").toString())) {
                    prov_N = hMap.get("prov_name").toString();
                    break;
                }
            }


            if (rep_brd_prv_val.size() > 0) {
                sheetNo = sheetNo + 1;
                excel_MR.copySheet(0, prov_N, sheetNo);

                WritableSheet ws = null;

                try {
                    ws = excel_MR.getSheet(sheetNo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                WritableCell wc = null;
                Label label = null;

                if (headS != null) {
                    wc = (WritableCell) ws.getCell(headCN, headRN);

                    try {
                        label = (Label) wc;
                        label.setString(headS);
                    } catch (Exception ex) {
                        System.out.println(ex.toString());
                    }
                }

                int colN = 1;
                int rowN = 0;
                int zrrN = 0;
                boolean ready = true;
                wc = (WritableCell) ws.getCell(colN, rowN);
                Indi dataV = null;
                String arr_data = "";
                String flag = "";

                while (ready) {

                    while (!wc.getContents().equals("###")) {

                        while (wc.getContents().equals("") ||
                               (!wc.getContents().substring(0, 1).equals("c"))) {
                            rowN = rowN + 1;

                            // Here the column index moves before the marker is blanked; wc still
                            // refers to the old "###" cell, so the same cell is blanked as in the
                            // other methods.
                            if (wc.getContents().equals("###")) {
                                colN = colN + 1;
                                rowN = 0;

                                if (wc.getType() == CellType.LABEL) {

                                    try {
                                        label = (Label) wc;
                                        label.setString(" ");
                                    } catch (Exception ex) {
                                        System.out.println(ex.toString());
                                    }
                                }

                                wc = (WritableCell) ws.getCell(colN, rowN);

                                if (wc.getContents().equals("###")) {
                                    if (wc.getType() == CellType.LABEL) {

                                        try {
                                            label = (Label) wc;
                                            label.setString(" ");
                                        } catch (Exception ex) {
                                            System.out.println(ex.toString());
                                        }
                                    }

                                    ready = false;
                                    break;
                                }
                            }

                            wc = (WritableCell) ws.getCell(colN, rowN);
                        }

                        if (!ready) {
                            break;
                        }

                        try {
                            dataV = (Indi) rep_brd_prv_val.get(zrrN);
                            // Key without a province part; "cn_000000" is used when no record can
                            // be read at zrrN.
                            flag = "cn_" + dataV.getZbCode();

                        } catch (Exception ex) {
                            flag = "cn_000000";
                        }

                        // Forward search from zrrN; at the end of the list zrrN returns to 0 and
                        // the slot is blanked.
                        while (!wc.getContents().equals(flag)) {

                            if (zrrN < rep_brd_prv_val.size() - 1) {
                                zrrN = zrrN + 1;
                                dataV = (Indi) rep_brd_prv_val.get(zrrN);
                                flag = "cn_" + dataV.getZbCode();

                            } else {
                                zrrN = 0;
                                arr_data = " ";

                                if (wc.getType() == CellType.LABEL) {
                                    wc = insertV(wc, arr_data, colN, rowN);

                                    try {
                                        ws.addCell(wc);
                                    } catch (WriteException ex4) {
                                        ex4.printStackTrace();
                                    }
                                }

                                break;

                            }
                        }


                        if (wc.getContents().equals(flag)) {
                            arr_data = dataV.getZbValue();

                            if (wc.getType() == CellType.LABEL) {
                                wc = insertV(wc, arr_data, colN, rowN);

                                try {
                                    ws.addCell(wc);
                                } catch (WriteException ex4) {
                                    ex4.printStackTrace();
                                }
                            }


                            // After every slot, matched or blanked, the search restarts at the
                            // first record, so slot order and record order need not agree.
                            zrrN = 0;

                        }

                        rowN = rowN + 1;

                        wc = (WritableCell) ws.getCell(colN, rowN);
                    }

                    if (wc.getType() == CellType.LABEL) {

                        try {
                            label = (Label) wc;
                            label.setString(" ");
                        } catch (Exception ex) {
                            System.out.println(ex.toString());
                        }
                    }

                    colN = colN + 1;

                    rowN = 0;

                    // zrrN is 0 on reaching this step, so it stays 0.
                    if ((zrrN < rep_brd_prv_val.size() - 1) && (zrrN > 0)) {
                        zrrN = zrrN - 1;
                    } else {
                        zrrN = 0;
                    }

                    wc = (WritableCell) ws.getCell(colN, rowN);

                    if (wc.getContents().equals("###")) {

                        if (wc.getType() == CellType.LABEL) {

                            try {
                                label = (Label) wc;
                                label.setString(" ");
                            } catch (Exception ex) {
                                System.out.println(ex.toString());
                            }
                        }

                        ready = false;
                    }

                }
            }

        }

        excel_MR.removeSheet(0);

        try {
            excel_MR.write();
            excel_MR.close();
        } catch (Exception ex1) {
            System.out.print(ex1.toString());
        }

    }


    /**
     * Creates one sheet per province in REP_PROVINCE_LIST, in list order and named prov_name,
     * including provinces with no data. sheetAllData maps prov_id to a second map whose keys are
     * the text of a slot between the "cn_" prefix and the first "_GP"; that key picks the record
     * list searched for the slot. Slot keys are cn_ + BaradID + _ + ZbCode. Template and output
     * errors are printed rather than thrown.
     */
    public void inputGP001DataToSheet(String mdlEF, OutputStream newEF,
                                      HashMap sheetAllData,
                                      int headRN, int headCN,
                                      String headS) throws WriteException {
        ArrayList rep_brd_prv_val = null;

        WritableWorkbook excel_MR = null;
        Workbook excel_MR1 = null;

        try {
            try {
                excel_MR1 = Workbook.getWorkbook(new File(mdlEF));
            } catch (BiffException ex6) {
                ex6.printStackTrace();
            }catch (IOException ex6) {
                ex6.printStackTrace();
            }

            excel_MR = Workbook.createWorkbook(newEF, excel_MR1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        String prov_N,prov_id;
        HashMap hMap,grpMap;

        for (int ii = 1; ii < YJReportConstant.REP_PROVINCE_LIST.size() + 1;ii++) {
            hMap = (HashMap) YJReportConstant.REP_PROVINCE_LIST.get(ii - 1);
            prov_N = hMap.get("prov_name").toString();
            prov_id = hMap.get("prov_id").toString();
            grpMap = (HashMap)sheetAllData.get(prov_id);
            // A province without data gets an empty map, so every slot on its sheet is blanked
            // rather than filled.
            if (grpMap == null) {
                grpMap = new HashMap();
            }

            // Sheet index ii equals the province's 1-based position, since no province is skipped.
            excel_MR.copySheet(0, prov_N, ii);

            WritableSheet ws = null;
            try {
                ws = excel_MR.getSheet(ii);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            WritableCell wc = null;
            Label label = null;

            if (headS != null) {
                wc = (WritableCell) ws.getCell(headCN, headRN);
                try {
                    label = (Label) wc;
                    label.setString(headS);
                } catch (Exception ex) {
                    System.out.println(ex.toString());
                }
            }

            // Scanning of each province sheet starts at column 1, row 0.
            int colN = 1;
            int rowN = 0;
            int zrrN = 0;
            boolean ready = true;
            wc = (WritableCell) ws.getCell(colN, rowN);
            Indi dataV = null;
            String arr_data = "";
            String flag = "";

            while (ready) {
                while (!wc.getContents().equals("###")) {
                    // Same skip rule as the other fill methods: empty or non-"c" cells are passed
                    // over, and "###" moves to the next column or ends the sheet.
                    while (wc.getContents().equals("") || (!wc.getContents().substring(0, 1).equals("c"))) {
                        rowN = rowN + 1;

                        if (wc.getContents().equals("###")) {
                            colN = colN + 1;
                            rowN = 0;

                            if (wc.getType() == CellType.LABEL) {
                                try {
                                    label = (Label) wc;
                                    label.setString(" ");
                                } catch (Exception ex) {
                                    System.out.println(ex.toString());
                                }
                            }

                            wc = (WritableCell) ws.getCell(colN, rowN);
                            if (wc.getContents().equals("###")) {
                                if (wc.getType() == CellType.LABEL) {
                                    try {
                                        label = (Label) wc;
                                        label.setString(" ");
                                    } catch (Exception ex) {
                                        System.out.println(ex.toString());
                                    }
                                }
                                ready = false;
                                break;
                            }
                        }

                        wc = (WritableCell) ws.getCell(colN, rowN);
                    }

                    if (!ready) {
                        break;
                    }

                    // For slot text "cn_B7_GP01" the key is "B7". Each slot must contain "_GP"
                    // after the prefix, or indexOf gives -1 and substring throws.
                    rep_brd_prv_val = (ArrayList)grpMap.get(wc.getContents().substring(3,
                                            wc.getContents().indexOf("_GP")));
                    // A key missing from the map gives an empty list; the slot is then blanked,
                    // since zrrN 0 is not below size - 1 = -1.
                    if (rep_brd_prv_val == null) {
                        rep_brd_prv_val = new ArrayList();
                    }
                    try {
                        dataV = (Indi) rep_brd_prv_val.get(zrrN);
                        flag = "cn_" + dataV.getBaradID() + "_" +dataV.getZbCode();
                    } catch (Exception ex) {
                        // An empty flag cannot equal slot text, which starts with "c", so the
                        // search below goes straight to blanking.
                        flag = "";
                    }

                    while (!wc.getContents().equals(flag)) {

                        if (zrrN < rep_brd_prv_val.size() - 1) {
                            zrrN = zrrN + 1;
                            dataV = (Indi) rep_brd_prv_val.get(zrrN);
                            flag = "cn_" + dataV.getBaradID() + "_" +dataV.getZbCode();
                        } else {
                            zrrN = 0;
                            arr_data = " ";

                            if (wc.getType() == CellType.LABEL) {
                                wc = insertV(wc, arr_data, colN, rowN);

                                try {
                                    ws.addCell(wc);
                                } catch (WriteException ex4) {
                                    ex4.printStackTrace();
                                }
                            }
                            break;

                        }
                    }

                    if (wc.getContents().equals(flag)) {
                        arr_data = dataV.getZbValue();
                        if (wc.getType() == CellType.LABEL) {
                            wc = insertV(wc, arr_data, colN, rowN);
                            try {
                                ws.addCell(wc);
                            } catch (WriteException ex4) {
                                ex4.printStackTrace();
                            }
                        }
                        // Each slot's search restarts at index 0 of its own list, which may differ
                        // from the previous slot's list.
                        zrrN = 0;
                    }

                    rowN = rowN + 1;
                    wc = (WritableCell) ws.getCell(colN, rowN);
                }

                if (wc.getType() == CellType.LABEL) {
                    try {
                        label = (Label) wc;
                        label.setString(" ");
                    } catch (Exception ex) {
                        System.out.println(ex.toString());
                    }
                }

                colN = colN + 1;
                rowN = 0;

                // zrrN is 0 on reaching this step, so it stays 0.
                if ((zrrN < rep_brd_prv_val.size() - 1) && (zrrN > 0)) {
                    zrrN = zrrN - 1;
                } else {
                    zrrN = 0;
                }

                wc = (WritableCell) ws.getCell(colN, rowN);
                if (wc.getContents().equals("###")) {
                    if (wc.getType() == CellType.LABEL) {
                        try {
                            label = (Label) wc;
                            label.setString(" ");
                        } catch (Exception ex) {
                            System.out.println(ex.toString());
                        }
                    }
                    ready = false;
                }
            }
        }
        excel_MR.removeSheet(0);

        try {
            excel_MR.write();
            excel_MR.close();
        } catch (Exception ex1) {
            System.out.print(ex1.toString());
        }
    }

    /**
     * Returns a styled replacement for a text slot: for a Label, a new cell at column i, row j
     * with Arial 10, black, thin borders and a white background, numeric if arr_data parses as a
     * double and text otherwise; any other cell type comes back unchanged. The new cell is only
     * placed on the sheet when the caller passes it to addCell, as each caller here does.
     */
    public WritableCell insertV(WritableCell wc, String arr_data, int i,
                                int j) {
        if (wc.getType() == CellType.LABEL) {
            WritableFont wfc = new WritableFont(WritableFont.ARIAL, 10,
                    WritableFont.NO_BOLD, false,
                    UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
            WritableCellFormat wcfFC = new WritableCellFormat(wfc);
            try {
                wcfFC.setBorder(Border.ALL, BorderLineStyle.THIN);
            } catch (WriteException ex2) {
                ex2.printStackTrace();
            }
            try {
                wcfFC.setBackground(Colour.WHITE);
            } catch (WriteException ex3) {
                ex3.printStackTrace();
            }

            try {
                // parseDouble trims surrounding spaces, so " 42 " becomes the number 42, while " "
                // alone fails and gives a text cell; a null value also reaches the text branch
                // through the catch.
                double dd = Double.parseDouble(arr_data);
                wc = new jxl.write.Number(i, //列号
                                          j,
                                          dd, wcfFC); // jxl.write.Number
            } catch (Exception ex) {
                wc =
                        new Label(i, j, arr_data, wcfFC); // jxl.write.Label

            }

        }
        return wc;
    }

    public static void main(String[] args) {
    }
}
