/*
 * Downloads indicator report workbooks from the three Excel endpoints and checks sheet names and
 * cell values against rows seeded once for month 200801. The seed builds the month tables from
 * their empty templates and reloads a province code table; only three of its four codes get a
 * sheet. Every check signs in afresh through download, which asserts a 200 before reading the
 * bytes with jxl. Cell addresses are column then row, both 0-based.
 */
package com.jalnovia;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jalnovia.PortalServer.Browser;
import com.jalnovia.PortalServer.Response;

/** The indicator reports' Excel downloads: DownloadExcel, TDDownExcel, CreatExcel. */
public class YjreportExcelTest {

	@BeforeClass
	public static void seed() throws Exception {
		// Rows are date, province code, '99' or '1', value, report code and indicator code; create
		// or replace makes the seed repeatable.
		PortalServer.sql("create or replace table aibview.stat_rep_content_200801 as select * from aibview.stat_rep_content_ where 1=0",
				"insert into aibview.stat_rep_content_200801 values (date '2008-01-31', '10100', '99', 12, 'GJ001', 'GJ0010001'),"
						+ " (date '2008-01-31', '19999', '99', 40, 'GJ001', 'GJ0010001'), (date '2008-01-31', '19999', '99', 41, 'GJ001', 'GJ0010002'),"
						+ " (date '2008-01-30', '19999', '99', 99, 'GJ001', 'GJ0010002'),"
						+ " (date '2008-01-31', '10200', '99', 7, 'GJ003', 'GJ0030002'),"
						+ " (date '2008-01-31', '10100', '99', 5, 'MK007', 'MK0070001'), (date '2008-01-31', '10100', '1', 6, 'MK007', 'MK0070001'),"
						+ " (date '2008-01-31', '19999', '99', 9, 'MK007', 'MK0070001'), (date '2008-01-31', '10200', '99', 8, 'MK007', 'MK0070002'),"
						+ " (date '2008-01-15', '19999', '99', 77, 'TD001', 'TD0010001'), (date '2008-01-16', '19999', '99', 78, 'TD001', 'TD0010001'),"
						+ " (date '2008-01-31', '10100', '99', 3, 'MK001', 'MK0010002'), (date '2008-01-31', '10200', '99', 4, 'MK001', 'MK0010001')",
				"create or replace table aibview.stat_dimrep_content_200801 as select * from aibview.stat_dimrep_content_ where 1=0",
				"insert into aibview.stat_dimrep_content_200801 values (date '2008-01-31', '19999', 1, 1, 'GJ002', 'GJ0020001'),"
						+ " (date '2008-01-31', '19999', 2, 2, 'GJ002', 'GJ0020001'), (date '2008-01-31', '19999', 3, 1, 'GJ002', 'GJ0020002')",
				"delete from aippara.ref_dm_cmcc_all_prov_prvd_cd",
				"insert into aippara.ref_dm_cmcc_all_prov_prvd_cd values ('19999', '0'), ('10100', '1'), ('10200', '2'), ('30100', '9')");
	}

	private static Workbook download(String path, String... form) throws Exception {
		// With no form pairs it sends a GET, otherwise a GBK form POST.
		Response r = form.length == 0 ? Browser.signIn("王五", "10100").get(path) : Browser.signIn("王五", "10100").post(path, form);
		assertEquals(200, r.status);
		return Workbook.getWorkbook(new ByteArrayInputStream(r.bytes));
	}

	@Test
	public void gjReportHasASheetPerProvinceFilledFromItsMarkers() throws Exception {
		// Only three sheets appear although four codes are seeded, so 30100 gets none.
		Workbook book = download("/yjreport/download/downloadExcel.jsp?rptNo=GJ001&date=200801");
		assertEquals("[全国, 北京, 上海]", Arrays.toString(book.getSheetNames()));
		Sheet beijing = book.getSheet("北京");
		assertEquals("时间：200801  省份：北京", beijing.getCell(0, 2).getContents());
		// Indicator ...0001 lands on row 4 and ...0002 on row 5; 10100 has no GJ0010002 row, so
		// row 5 stays empty.
		assertEquals("12", beijing.getCell(1, 4).getContents());
		assertEquals("", beijing.getCell(1, 5).getContents());
		// 41 is the 2008-01-31 value for 19999; the 99 dated 2008-01-30 must not be read.
		assertEquals("41", book.getSheet("全国").getCell(1, 5).getContents());
		assertEquals(2, book.getSheet("全国").getColumns()); // the ### column is gone
	}

	@Test
	public void gjDimensionalAndProvinceColumnReports() throws Exception {
		// The seeded values 1, 2 and 3 sit at column 0 rows 0 and 1, and column 1 row 0.
		Sheet two = download("/yjreport/download/downloadExcel.jsp?rptNo=GJ002&date=200801").getSheet(0);
		assertEquals("1 2 3", two.getCell(0, 0).getContents() + " " + two.getCell(0, 1).getContents() + " " + two.getCell(1, 0).getContents());
		Workbook three = download("/yjreport/download/downloadExcel.jsp?rptNo=GJ003&date=200801");
		// The only GJ003 row is province 10200 with 7, so it shows on the 上海 sheet and not on 北京.
		assertEquals("7", three.getSheet("上海").getCell(1, 5).getContents());
		assertEquals("", three.getSheet("北京").getCell(1, 5).getContents());
	}

	@Test
	public void mk007ByBrandReadsAllBrandsRowsOfTheProvinceTable() throws Exception {
		Workbook book = download("/yjreport/download/downloadExcel.jsp?rptNo=MK007&date=200801&brand=1");
		// Asking for brand 1 still yields 5, the value seeded under '99', not the 6 seeded under
		// '1'.
		assertEquals("5", book.getSheet("北京").getCell(1, 4).getContents());
	}

	@Test
	public void creatExcelOfMk007ByBrandPutsEachProvinceInItsBand() throws Exception {
		// Brand 99 and the next call with no brand must fill the same band, rows 29 and 30.
		Sheet sheet = download("/yjreport/download/creatExcel.jsp", "rptNo", "MK007", "date", "200801", "head", "市场", "brand", "99").getSheet(0);
		assertEquals("市场 品牌:全部 北京 5", sheet.getCell(0, 29).getContents() + " " + sheet.getCell(1, 30).getContents());
		sheet = download("/yjreport/download/creatExcel.jsp", "rptNo", "MK007", "date", "200801", "head", "市场").getSheet(0); // all brands
		assertEquals("市场 品牌:全部 北京 5", sheet.getCell(0, 29).getContents() + " " + sheet.getCell(1, 30).getContents());
	}

	@Test
	public void tdReportOfADay() throws Exception {
		// A day date picks the 2008-01-15 row, 77, not the next day's 78.
		Sheet sheet = download("/yjreport/download/tdDownExcel.jsp?rptNo=TD001&date=20080115").getSheet(0);
		assertEquals("时间：20080115", sheet.getCell(0, 2).getContents());
		assertEquals("77", sheet.getCell(1, 4).getContents());
	}

	@Test
	public void creatExcelFillsASheetPerProvinceWithData() throws Exception {
		Workbook book = download("/yjreport/download/creatExcel.jsp", "rptNo", "MK001", "date", "200801", "head", "市场");
		// Unlike downloadExcel, creatExcel makes no sheet for 19999 here.
		assertEquals("[北京, 上海]", Arrays.toString(book.getSheetNames()));
		assertEquals("市场", book.getSheet("北京").getCell(0, 2).getContents());
		// Same row rule: 10100's MK0010002 value 3 sits on row 5, and 10200's MK0010001 value 4 on
		// row 4.
		assertEquals("3", book.getSheet("北京").getCell(1, 5).getContents());
		assertEquals("4", book.getSheet("上海").getCell(1, 4).getContents());
	}

	@Test(timeout = 60000)
	public void creatExcelOfABrandReportGivesItsConnectionBackWhenARowIsOfAProvinceOffTheList() throws Exception {
		// One DA001 row belongs to 30100, which has a code but no sheet.
		PortalServer.sql("create or replace table aibview.stat_rep_content_200802 as select * from aibview.stat_rep_content_ where 1=0",
				"insert into aibview.stat_rep_content_200802 values (date '2008-02-29', '10100', '99', 1, 'DA001', 'DA0010001'),"
						+ " (date '2008-02-29', '30100', '99', 2, 'DA001', 'DA0010001')");
		Browser user = Browser.signIn("王五", "10100");
		for (int i = 0; i < 12; i++) // more than the pool's 10 connections
			assertEquals(200, user.post("/yjreport/download/creatExcel.jsp", "rptNo", "DA001", "date", "200802", "head", "日报").status);
		// A download after the loop that still works shows the earlier requests released their
		// connections.
		assertEquals("3", download("/yjreport/download/creatExcel.jsp", "rptNo", "MK001", "date", "200801", "head", "市场").getSheet("北京").getCell(1, 5).getContents());
	}
}
