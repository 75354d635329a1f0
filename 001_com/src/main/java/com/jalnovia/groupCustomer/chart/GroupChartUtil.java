/*
 * Builds JFreeChart datasets from monthly, province and product records and turns them into styled
 * line, 3D bar and pie charts. The generateChartName-style methods pick a dataset builder, choose
 * title and unit from a type constant, style the chart through generateChart, then save it with
 * ServletUtilities.saveChartAsPNG and return the file name, or the empty string when saving throws
 * IOException. Product and province labels come from the static maps GroupProductBean.productMap
 * and GroupConstant.provIDNameMap. Most bar builders first add a null value under empty row and
 * column keys, and several scale incomes to units of 10000 or 100000000 with BigDecimal division.
 */
package com.jalnovia.groupCustomer.chart;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.bean.GroupMonthData;
import com.jalnovia.groupCustomer.bean.GroupProductBean;
import com.jalnovia.groupCustomer.bean.GroupProvinceBean;
import com.jalnovia.groupCustomer.bean.GroupSingleProductBean;
import com.jalnovia.groupCustomer.service.GroupService;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.servlet.ServletUtilities;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.TextAnchor;

/**
 * Utilities for generating charts and their datasets.
 */
public class GroupChartUtil {
	
	/**
	 * Shared by all methods; it writes parsed months at debug level and save failures from the
	 * product chart methods.
	 */
	private static Logger logger = Logger.getLogger(GroupChartUtil.class);

	/**
	 * Fetch dataset for Time Series Dataset
	 */
	public static XYDataset getDataset(List result, String type) {
		// One series keyed by Month. Records whose date is null or not six characters, or whose
		// type matches none of the four constants, add nothing.
		TimeSeries s1 = new TimeSeries("月份", Month.class);
		if (result != null && result.size() > 0) {
			for (int j = 0; j < result.size(); j++) {
				GroupMonthData currMonthData = (GroupMonthData) result.get(j);
				String currDate = currMonthData.getDate();
				int currYear = 0;
				int currMonth = 0;
				// Dates are read as yyyyMM, so "201403" gives year 2014 and month 3. Non-digit
				// text throws NumberFormatException, and a month outside 1 to 12 is rejected by
				// the Month constructor.
				if ((currDate != null) && (currDate.length() == 6)) {
					currYear = Integer.parseInt(currDate.substring(0, 4));
					currMonth = Integer.parseInt(currDate.substring(4, 6));
					logger.debug(currYear+":"+currMonth+":"+currMonthData.getGroupNum());
					if (type.equals(GroupConstant.groupNum)) {
						s1.add(new Month(currMonth, currYear), currMonthData
								.getGroupNum());
					} else if (type.equals(GroupConstant.organizationNum)) {
						s1.add(new Month(currMonth, currYear), currMonthData
								.getOrganizationNum());
					} else if (type.equals(GroupConstant.totIncm)) {
						// A null income string counts as "0". Any other text must parse as a
						// BigDecimal.
						s1.add(new Month(currMonth, currYear), new BigDecimal(
								currMonthData.getTotIncm() == null ? "0"
										: currMonthData.getTotIncm()));
					} else if (type.equals(GroupConstant.infoIncm)) {
						s1.add(new Month(currMonth, currYear), new BigDecimal(
								currMonthData.getInfoIncm() == null ? "0"
										: currMonthData.getInfoIncm()));
					}
				}
			}
		}
		// The collection always holds exactly this one series, which may be empty.
		TimeSeriesCollection dataset = new TimeSeriesCollection();
		dataset.addSeries(s1);
		return dataset;
	}

	/**
	 * Generate Dataset for Chart
	 */
	public static CategoryDataset createBarDataset(List result, String type) {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		if (result != null && result.size() > 0) {
			// The null value under empty keys reserves a blank first category on the chart. It is
			// added only when the list has records.
			dataset.addValue(null, "", "");
			for (int j = 0; j < result.size(); j++) {
				GroupMonthData currMonthData = (GroupMonthData) result.get(j);
				String currDate = currMonthData.getDate();
				if ((currDate != null) && (currDate.length() == 6)) {
					if (type.equals(GroupConstant.groupNum)) {
						// The row key and column key are both the date, so each month is its own
						// series as well as its own category. This gives every bar its own series
						// paint. Adding a repeated month replaces the earlier value.
						dataset.addValue(currMonthData.getGroupNum(), currDate,
								currDate);
					} else if (type.equals(GroupConstant.organizationNum)) {
						dataset.addValue(currMonthData.getOrganizationNum(),
								currDate, currDate);
					} else if (type.equals(GroupConstant.totIncm)) {
						dataset.addValue(new BigDecimal(currMonthData
								.getTotIncm() == null ? "0" : currMonthData
								.getTotIncm()), currDate, currDate);
					} else if (type.equals(GroupConstant.infoIncm)) {
						dataset.addValue(new BigDecimal(currMonthData
								.getInfoIncm() == null ? "0" : currMonthData
								.getInfoIncm()), currDate, currDate);
					}

				}
			}
			// Both branches return the same object. A null or empty list yields a dataset with no
			// rows at all, not even the placeholder.
			return dataset;
		} else {
			return dataset;
		}
	}

	/**
	 * Bar dataset from monthly values
	 */
	public static CategoryDataset createBarDataset(String[] months,
			BigDecimal[] result) {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		dataset.addValue(null, "", "");
		// months and result are parallel arrays. A result array shorter than months throws
		// ArrayIndexOutOfBoundsException, and extra results are ignored.
		for (int j = 0; j < months.length; j++) {
			dataset.addValue(result[j], months[j], months[j]);
		}
		return dataset;
	}
	
	/**
	 * Bar dataset of a product's monthly income, in units of 10000
	 */
	public static CategoryDataset createBarDataset(String[] months,
			List data, String productID) {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		dataset.addValue(null, "", "");
		int size = data.size();
		// Maps month to income string. If the same month appears twice, the later record wins.
		Map map = new HashMap();
		
		for (int i=0;i<size;i++){
			GroupSingleProductBean temp = (GroupSingleProductBean) data.get(i);
			map.put(temp.getMon(),temp.getInfoIncm());
		}
		// Months absent from the data plot as zero rather than being dropped.
		for (int j = 0; j < months.length; j++) {
			String infoIncm = (String) map.get(months[j]);
			String value = (infoIncm == null)?"0":infoIncm;
			// The HTML non-breaking-space placeholder is treated as zero, so BigDecimal parsing
			// does not fail on it.
			value = ("&nbsp;".equals(value))?"0":value;
			// The result is rounded half up and keeps the scale of the stored string. For
			// example, "123456.00" gives 12.35 and "123456" gives 12.
			dataset.addValue(new BigDecimal(value).divide(
					new BigDecimal("10000.00"),BigDecimal.ROUND_HALF_UP), months[j], months[j]);
		}
		return dataset;
	}
	
	/**
	 * Bar dataset from a month-to-value map
	 */
	public static CategoryDataset createBarDataset(String[] months, Map map){
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		dataset.addValue(null, "", "");
        for (int j = 0; j < months.length; j++) {
        	// The value's toString text must parse as a number. Missing months become "0", and
        	// values are charted unscaled.
        	String value = (map.get(months[j])==null)?"0":map.get(months[j]).toString();
            dataset.addValue(new BigDecimal(value), months[j], months[j]);
        }
		return dataset;
	}
	
	/**
	 * Bar dataset of at most 5 products from a product-to-income map
	 */
	public static CategoryDataset createBarDataset(Map incmStra){
        	DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		dataset.addValue(null, "", "");
    		// Takes the first five keys in the map's own iteration order. Only an ordered map,
    		// such as a LinkedHashMap sorted by income, yields a meaningful top five.
    		Iterator products = incmStra.keySet().iterator();
    		for(int rowNum=0;products.hasNext() && rowNum<5; rowNum++){
    			String productId = (String)products.next();
    			// A product id absent from productMap makes toString throw NullPointerException.
    			// Two ids with the same display name share one bar, and the later value replaces
    			// the earlier one.
    			dataset.addValue(new BigDecimal(incmStra.get(productId).toString()), 
    					GroupProductBean.productMap.get(productId).toString(),
    					GroupProductBean.productMap.get(productId).toString());
    		}
		return dataset;
	}

	
	/**
	 * Generate Line-Chart
	 */
	public static JFreeChart generateLineChart(CategoryDataset dataset,
			String title, String xName, String yName) {
		JFreeChart chart = null;
		// The three false flags turn off legend, tooltips and URL generation.
		chart = ChartFactory
				.createLineChart(title, 
						xName,
						yName, 
						dataset, 
						PlotOrientation.VERTICAL,
						false, 
						false, 
						false);

		//背景色
		chart.setBackgroundPaint(Color.decode("#D4E5F8"));
		// 获取图表区域对象
		CategoryPlot plot = (CategoryPlot) chart.getPlot();
		//背景色
		plot.setBackgroundPaint(Color.WHITE);
		//横坐标线
		plot.setDomainGridlinePaint(Color.lightGray);
		// Draws a vertical grid line at each category.
		plot.setDomainGridlinesVisible(true);
		//纵坐标线
		plot.setRangeGridlinePaint(Color.lightGray);

		CategoryAxis categoryaxis = plot.getDomainAxis();
		// Leaves 2% of the axis length empty at each end.
		categoryaxis.setLowerMargin(0.02D);
		categoryaxis.setUpperMargin(0.02D);
		// Category labels such as "201403" are turned 45 degrees so that long runs of months do
		// not overlap.
		categoryaxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

		TextTitle tl = chart.getTitle();
		tl.setFont(new Font("黑体", Font.PLAIN, 14));

		// Replaces the renderer created by ChartFactory with one that prints each point's value
		// beside it.
		LineAndShapeRenderer renderer = new LineAndShapeRenderer();
		renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
		renderer.setBaseItemLabelsVisible(true);
		renderer.setBaseItemLabelFont(new Font("宋体", Font.PLAIN, 12));
		renderer.setItemLabelAnchorOffset(10D);
		// Positive value labels sit outside the point, 10 units away, with the text ending at the
		// anchor.
		renderer.setBasePositiveItemLabelPosition(new ItemLabelPosition(
				ItemLabelAnchor.OUTSIDE1, TextAnchor.CENTER_RIGHT));
		plot.setRenderer(renderer);

		// 获取其renderer并进行设置
		LineAndShapeRenderer linerenderer = (LineAndShapeRenderer) plot
				.getRenderer();
		// The plot's renderer is the one set just above, so the cast at the previous step always
		// succeeds.
		linerenderer.setBaseLinesVisible(true);
		linerenderer.setBaseShapesFilled(true);
		linerenderer.setBaseShapesVisible(true);
		return chart;
	}

	/**
	 * Generate Bar-Chart
	 */
	public static JFreeChart generateChart(CategoryDataset dataset,
			String title, String xName, String yName, boolean labelVisible) {
		JFreeChart chart = null;
		// The 3D factory installs a BarRenderer3D, which is a BarRenderer, so the cast below
		// holds.
		chart = ChartFactory.createBarChart3D(title, 
				 xName,
				 yName,
				 dataset, 
				 PlotOrientation.VERTICAL,
				 false, 
				 false, 
				 false);

		//背景色
		chart.setBackgroundPaint(Color.decode("#D4E5F8"));
		// 获取图表区域对象
		CategoryPlot plot = (CategoryPlot) chart.getPlot();
		//背景色
		plot.setBackgroundPaint(Color.WHITE);
		//横坐标线
		plot.setDomainGridlinePaint(Color.lightGray);
		plot.setDomainGridlinesVisible(true);
		//纵坐标线
		plot.setRangeGridlinePaint(Color.lightGray);

		CategoryAxis categoryaxis = plot.getDomainAxis();
		categoryaxis.setLowerMargin(0.02D);
		categoryaxis.setUpperMargin(0.02D);
		categoryaxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		BarRenderer renderer = (BarRenderer) (plot.getRenderer());
		// With zero item margin, the one non-null bar in each category is not separated from its
		// empty series neighbours by gaps.
		renderer.setItemMargin(0D);

		TextTitle tl = chart.getTitle();
		tl.setFont(new Font("黑体", Font.PLAIN, 16));

		// When labels are wanted, the factory renderer is swapped for a fresh BarRenderer3D that
		// starts from its own defaults. The item margin set above therefore applies only when
		// labels are off.
		if (labelVisible) {
			BarRenderer3D custombarrenderer3d = new BarRenderer3D();
			custombarrenderer3d
					.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
			custombarrenderer3d.setBaseItemLabelsVisible(true);
			custombarrenderer3d.setBaseItemLabelFont(new Font("黑体", Font.PLAIN,
					14));
			custombarrenderer3d.setItemLabelAnchorOffset(10D);
			custombarrenderer3d
					.setBasePositiveItemLabelPosition(new ItemLabelPosition(
							ItemLabelAnchor.OUTSIDE1, TextAnchor.CENTER_RIGHT));
			plot.setRenderer(custombarrenderer3d);
		}

		return chart;
	}

	/**
	 * Generate Pie-Chart
	 */
	public static JFreeChart generateChart(PieDataset dataset, String title) {
		// Legend and tooltips are on and URLs are off.
		JFreeChart chart = ChartFactory.createPieChart(title, dataset, true,
				true, false);
		chart.setBackgroundPaint(Color.decode("#D4E5F8"));// 设置背景色

		PiePlot plot = (PiePlot) (chart.getPlot());
		plot.setSectionOutlinesVisible(false);
		plot.setLabelFont(new Font("SansSerif", Font.PLAIN, 14));
		plot.setNoDataMessage("没有数据显示");
		plot.setCircular(true);
		// Each label shows the key, then the share with two decimals, for example a slice of 25
		// out of 100 reads "Name(25.00%)".
		plot.setLabelGenerator(new StandardPieSectionLabelGenerator(
				"{0}({2})", NumberFormat.getInstance(),
				new DecimalFormat("#0.00%")));
		// Zero and null sections are left out. An "其他" slice that sums to zero therefore draws
		// nothing.
		plot.setIgnoreZeroValues(true);
		plot.setIgnoreNullValues(true);

		TextTitle tl = chart.getTitle();
		tl.setFont(new Font("黑体", Font.PLAIN, 16));

		return chart;
	}

	/**
	 * Generate Chart Into File
	 */
	public static String generateChartName(String[] months, String productID,
			int width, int height, HttpSession session) {
		String fileName = "";
		// String concatenation turns a missing product name into "null" at the start of the title.
		String title = GroupProductBean.productMap.get(productID)
				+ "信息化收入(万元)";
		// Loads the product's monthly records, then charts them in units of 10000.
		List data = GroupService.getProductDatas(months, productID);
		CategoryDataset dataset = createBarDataset(months, data, productID);
		JFreeChart customerChart = generateChart(dataset, title, "", "单位：万元",
				true);

		try {
			// Writes the PNG through JFreeChart's servlet utility and returns the generated file
			// name for the page to reference.
			fileName = ServletUtilities.saveChartAsPNG(customerChart, width,
					height, session);
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
		return fileName;
	}

	/**
	 * Generate Chart Into File from a month-to-value map
	 */
	public static String generateChartNameProv(String[] months, Map map,
			String produceID, int width, int height, HttpSession session) {
		String fileName = "";
		String title = GroupProductBean.productMap.get(produceID)
				+ "信息化收入(万元)";
		// The map's values are charted as stored. produceID is used only for the title.
		CategoryDataset dataset = createBarDataset(months, map);
		JFreeChart customerChart = generateChart(dataset, title, "", "单位：万元",
				true);

		try {
			fileName = ServletUtilities.saveChartAsPNG(customerChart, width,
					height, session);
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
		return fileName;
	}

	/**
	 * Generate Group Chart Name
	 */
	public static String generateChartName(List result, String type, int width,
			int height, HttpSession session) {
		String fileName = "";
		CategoryDataset dataset = createBarDataset(result, type);
		JFreeChart customerChart = null;
		// The same type string decides both which field createBarDataset reads and the title and
		// unit used here.
		if (type.equals(GroupConstant.groupNum)) {
			customerChart = generateChart(dataset, "双跨集团到达数(家)", "", "单位：家",
					true);
		} else if (type.equals(GroupConstant.organizationNum)) {
			customerChart = generateChart(dataset, "分支机构(个)", "", "单位：个",
					true);
		} else if (type.equals(GroupConstant.totIncm)) {
			customerChart = generateChart(dataset, "整体收入(亿元)", "", "单位：亿元",
					true);
		} else if (type.equals(GroupConstant.infoIncm)) {
			customerChart = generateChart(dataset, "信息化收入（万元）", "", "单位：万元",
					true);
		}

		try {
			fileName = ServletUtilities.saveChartAsPNG(customerChart, width,
					height, session);
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
		return fileName;
	}

	/**
	 * Generate Chart For Industry
	 */
	public static String generateChartName(BigDecimal[] result,
			String[] months, String type, int width, int height,
			HttpSession session) {
		String fileName = "";
		CategoryDataset dataset = createBarDataset(months, result);
		JFreeChart customerChart = null;
		// The values in result are charted as given. type only selects the title.
		if (type.equals(GroupConstant.indusInfoIncm)) {
			customerChart = generateChart(dataset, "行业信息化收入(万元)", "",
					"单位：万元", true);
		} else if (type.equals(GroupConstant.indusTotIncm)) {
			customerChart = generateChart(dataset, "行业整体收入（亿元）", "", "单位：亿元",
					true);
		}

		try {
			fileName = ServletUtilities.saveChartAsPNG(customerChart, width,
					height, session);
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
		return fileName;
	}
	
	/**
	 * Generate Chart For Province
	 */
	public static String generateChartName(Map incmStra,
			 String type, int width, int height,
			HttpSession session) {
		String fileName = "";
		CategoryDataset dataset = createBarDataset(incmStra);
		JFreeChart customerChart = null;
		// Both accepted types draw a bar chart from the same dataset of at most five products.
		// Only the title differs.
		if (type.equals(GroupConstant.provinceProdIncm)) {
			customerChart = generateChart(dataset, "该省份前5个产品当月收入", "",
					"单位：万元", true);
		} else if (type.equals(GroupConstant.provinceProdPerc)) {
			customerChart = generateChart(dataset, "该省份前五个产品占所有产品的饼图", "", "单位：万元",
					true);
		}

		try {
			fileName = ServletUtilities.saveChartAsPNG(customerChart, width,
					height, session);
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
		return fileName;
	}
	
	/**
	 * Generate Bar Chart for Product
	 */
	public static String generateBarChartNameForProduct(List datas, String curDate, 
			int width, int height, HttpSession session) {
		String fileName = "";
		CategoryDataset dataset = createBarDatasetForProduct(datas, curDate);
		JFreeChart customerChart = null;
		customerChart = generateChart(dataset, "收入最高的前5个产品当月收入", "",
				"单位：万元", true);
		try {
			fileName = ServletUtilities.saveChartAsPNG(customerChart, width,
					height, session);
		} catch (IOException ioEx) {
			// Unlike the older methods, which print the stack trace, a save failure here is logged
			// and the empty string is returned.
			logger.error(ioEx);
		}
		return fileName;
	}
	
	/**
	 * Generate Pie Chart for Product
	 */
	public static String generatePieChartNameForProduct(List datas, String curDate, 
			int width, int height, HttpSession session){
		String fileName = "";
		PieDataset dataset = createPieDatasetForProduct(datas,curDate);
		JFreeChart customerChart = null;
		// Slices are the first five list entries plus an "其他" slice, as built by
		// createPieDatasetForProduct.
		customerChart = generateChart(dataset, "收入最高的前5个产品当月收入");
		try {
			fileName = ServletUtilities.saveChartAsPNG(customerChart, width,
					height, session);
		} catch (IOException ioEx) {
			logger.error(ioEx);
		}
		return fileName;
	}
	
	/**
	 * Generate Pie Chart for Product from a product-to-income map
	 */
	public static String generatePieChartNameForProduct(Map datas, 
			int width, int height, HttpSession session){
		String fileName = "";
		PieDataset dataset = createPieDatasetForProduct(datas);
		JFreeChart customerChart = null;
		// The map version decides whether to add an "其他" slice by map size rather than list
		// position.
		customerChart = generateChart(dataset, "收入最高的前5个产品当月收入");
		try {
			fileName = ServletUtilities.saveChartAsPNG(customerChart, width,
					height, session);
		} catch (IOException ioEx) {
			logger.error(ioEx);
		}
		return fileName;
	}
	
	/**
	 * Generate Group Chart Name
	 * Product
	 */
	public static String generateChartNameForProduct(List result, String type,
			int width, int height, HttpSession session, String title) {
		String fileName = "";
		CategoryDataset dataset = createProductBarDataset(result, type);
		JFreeChart customerChart = null;
		// Only productProvIncm gets value labels. totIncm uses the 亿元 unit, and every other type
		// falls to the last branch with the 万元 unit.
		if (GroupConstant.productProvIncm.equals(type)) {
			customerChart = generateChart(dataset, title+"信息化收入(万元)",
					"", "单位：万元", true);
		} else if (GroupConstant.totIncm.equals(type)) {
			customerChart = generateChart(dataset, title, "", "单位：亿元",
					false);
		} else {
			customerChart = generateChart(dataset, title, "", "单位：万元",
					false);
		}

		try {
			fileName = ServletUtilities.saveChartAsPNG(customerChart, width,
					height, session);
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
		return fileName;
	}
	
	/**
	 * Generate Dataset for Chart
	 * Product
	 */
	public static CategoryDataset createProductBarDataset(List result, String type) {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		if (result != null && result.size() > 0) {
			dataset.addValue(null, "", "");
			// totIncm divides by 100000000, so values are in 亿. infoIncm below divides by 10000,
			// so values are in 万. A null income string makes the BigDecimal constructor throw.
			if (GroupConstant.totIncm.equals(type)) {
				for (int j = 0; j < result.size(); j++) {
					GroupProvinceBean currData = (GroupProvinceBean) result.get(j);
					String provName = currData.getCmccProvPrvdNM();
					// ROUND_HALF_UP is the rounding mode, not a scale. The quotient keeps the
					// dividend's scale, so "123456" gives 1 for 10000 and 0 for 1e8, while
					// "123456.00" gives 12.35 for 10000.
					dataset.addValue(new BigDecimal(currData.getTotIncm()).divide(
							new BigDecimal("100000000.00"), BigDecimal.ROUND_HALF_UP), provName,
							provName);
				}
				return dataset;
			} else if (GroupConstant.infoIncm.equals(type)) {
				for (int j = 0; j < result.size(); j++) {
					GroupProvinceBean currData = (GroupProvinceBean) result.get(j);
					String provName = currData.getCmccProvPrvdNM();
					// Rounding half up, at the scale of the stored string.
					dataset.addValue(new BigDecimal(currData.getInfoIncm()).divide(
							new BigDecimal("10000.00"), BigDecimal.ROUND_HALF_UP), provName,
							provName);
				}
				return dataset;
			} else if (GroupConstant.productProvIncm.equals(type)) {
				
				// Province names come from provIDNameMap by id, and values are charted unscaled.
				for (int j = 0; j < result.size(); j++) {
					GroupSingleProductBean currData = (GroupSingleProductBean) result.get(j);
					String provName = (String) GroupConstant.provIDNameMap.get(currData.getProvID());
					dataset.addValue(new BigDecimal(currData.getInfoIncm()), provName,
							provName);
				}
				return dataset;
			}

		} else {
			return dataset;
		}
		// Reached only for a non-empty list whose type matches no branch. The dataset then holds
		// only the null placeholder.
		return dataset;
	}
	
	/**
	 * Generate Dataset for Bar Chart 
	 * Product
	 */
	public static CategoryDataset createBarDatasetForProduct(List datas, String curDate) {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		dataset.addValue(null, "", "");
		for (int j = 0; j < datas.size(); j++) {
			GroupSingleProductBean groupSPB = (GroupSingleProductBean) datas.get(j);
			// The name is both series and category key, so two products sharing a display name
			// collapse into one bar.
			String name = (String) GroupProductBean.productMap.get(groupSPB.getProductNo());
			// transform the unit to 10000
			dataset.addValue(new BigDecimal(
					groupSPB.getInfoIncm()).divide(
					new BigDecimal("10000.00"), BigDecimal.ROUND_HALF_UP), 
					name,name);
		}
		return dataset;
	}

	/**
	 * Generate Dataset for Pie Chart, Product; items after the first 5 are summed as "其他"
	 */
	public static PieDataset createPieDatasetForProduct(List datas, String curDate){
		DefaultPieDataset dataset = new DefaultPieDataset();
		BigDecimal restInfoIncm = new BigDecimal("0");
		// Position alone decides which items get their own slice, so the list must already be in
		// the order wanted, for example income descending.
		for (int j = 0; j < datas.size(); j++) {
			GroupSingleProductBean groupSPB = (GroupSingleProductBean) datas.get(j);
			
			// For 7 items, indexes 0 to 4 become slices and indexes 5 and 6 are summed into
			// restInfoIncm.
			if (j>=5){
				restInfoIncm = restInfoIncm.add(new BigDecimal(groupSPB.getInfoIncm()));
			}else{
				dataset.setValue(
						(String) GroupProductBean.productMap.get(groupSPB.getProductNo()), 
						new BigDecimal(groupSPB.getInfoIncm())
				);
			}
		}
		// When the list has exactly five items, "其他" is added with value 0, and the pie plot's
		// zero filter hides it.
		if (datas.size()>=5){
			dataset.setValue("其他", restInfoIncm);
		}
		return dataset;
	}
	/**
	 * Generate Dataset for Pie Chart, Product, from a product-to-income map
	 */
	public static PieDataset createPieDatasetForProduct(Map datas){
		DefaultPieDataset dataset = new DefaultPieDataset();
		// Two iterators over the same key set: iter picks the first five products, and iter1 walks
		// every product to get the grand total.
		Iterator iter = datas.keySet().iterator();
		Iterator iter1 = datas.keySet().iterator();
		// Five products or fewer each get their own slice, and no "其他" slice is added.
		if (datas.size() <= 5){
			while (iter.hasNext()){
				String productId = (String)iter.next();
				dataset.setValue(GroupProductBean.productMap.get(productId).toString(),
					new BigDecimal(datas.get(productId).toString()));
			}
			return dataset;
		}else{
			BigDecimal prodIncm = new BigDecimal("0");
			BigDecimal totIncm = new BigDecimal("0");
			// The first five keys in the map's iteration order become slices, and their incomes
			// are summed into prodIncm.
			for(int prodNum=0; iter.hasNext() && prodNum<5; prodNum++){
				/*五行产品收入*/
				String productId = (String)iter.next();
				dataset.setValue(GroupProductBean.productMap.get(productId).toString(),
					new BigDecimal(datas.get(productId).toString()));
				prodIncm = new BigDecimal(datas.get(productId).toString()).add(prodIncm);
			}
			while (iter1.hasNext()){
				/*产品总收入*/
				String productId = (String)iter1.next();
				totIncm = new BigDecimal(datas.get(productId).toString()).add(totIncm);
			}
			System.out.println("Incm1:"+totIncm);
			System.out.println("Incm2:"+prodIncm);
			// "其他" is the grand total minus the five shown. For example, a total of 100 with 80
			// across the five slices gives 20.
			dataset.setValue("其他", totIncm.subtract(prodIncm));
		}
		return dataset;
	}
	/**
	 * Prints only the class and builds no chart.
	 */
	public static void main(String[] args) {
		System.out.println(GroupChartUtil.class);
	}
}
