/*
 * Turns KPI data into province charts with JFreeChart and saves them as PNG files for a web
 * session. Besides month/province bar datasets and generic styled charts, it builds charts from a
 * map keyed by date text, "_" and province id. createDataset gives one bar series of values,
 * Linedataset gives one line series per selected legend code, and generateMutiChart picks a bar,
 * line or combined chart from those codes. In these map-based methods the province id "19999" is
 * never a category and is read only for legend codes 3 and 4. generateChartName then writes the
 * chart and returns its file name.
 */
package com.jalnovia.data;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.KPI.KPIObj;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.servlet.ServletUtilities;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.category.DefaultIntervalCategoryDataset;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.general.PieDataset;

/**
 *
 *日期型 KIP 折线图
 */
public class KPIDatasetMakers {

    /**
     * 制作统计图表柱形数据集(地市、指标)
     * @param kpiData List 统计指标数据
     * @param row String 行显示类型
     * @param column String 列显示类型
     * @return CategoryDataset 统计图表数据集
     */
    public static CategoryDataset createBarDataset(List kpiData, String row, String column) throws UnsupportedEncodingException {
        // A null list or equal row and column types give null, and unmatched type pairs give an
        // empty dataset, so callers must handle both before charting.
        if (kpiData == null) return null;
        if (row.equals(column)) {
            System.out.println("row and column can't be the same!");
            return null;
        } else {
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            // Provinces become series and months become categories. A repeated province and month
            // pair keeps only the later value, since the dataset replaces an existing cell.
            if (row.equals(KPIConstant.PROV) && column.equals(KPIConstant.MONTH)) {
                for (int j = 0; j < kpiData.size(); j++) {
                    KPIBean bean = (KPIBean)kpiData.get(j);
                    dataset.addValue(bean.getValue(), ExtConstant.getProvNameByProvID(bean.getProvID()), bean.getMonth());
                }
                return dataset;
            } else
                if (row.equals(KPIConstant.MONTH) && column.equals(KPIConstant.PROV)) {
                    for (int j = 0; j < kpiData.size(); j++) {
                        KPIBean bean = (KPIBean)kpiData.get(j);
                        dataset.addValue(bean.getValue(), bean.getMonth(), ExtConstant.getProvNameByProvID(bean.getProvID()));
                    }
                    return dataset;
                } else {
                    return dataset;
                }
        }
    }

    /**
     * 创建图表
     * @param dataset CategoryDataset 统计图表数据集
     * @param chartName String 图表名称
     * @param xName String x坐标名称
     * @param yName String y坐标名称
     * @param chartType String 图表类型
     * @return JFreeChart 统计图表
     */
    public static JFreeChart generateChart(CategoryDataset dataset, String chartName, String xName, String yName, String chartType) {
        JFreeChart chart = null;
        // Any chartType other than the four constants falls through to a horizontal plain bar
        // chart, with the legend on and tooltips and URLs off.
        if (chartType.equals(KPIConstant.AREACHART)) {
            chart = ChartFactory.createAreaChart(chartName, xName, yName, dataset, PlotOrientation.VERTICAL, true, false, false);
        } else if (chartType.equals(KPIConstant.TIMESERIESCHART)) {
            chart = ChartFactory.createLineChart(chartName, xName, yName, dataset, PlotOrientation.VERTICAL, true, false, false);
        } else if (chartType.equals(KPIConstant.BARCHART)) {
            chart = ChartFactory.createBarChart3D(chartName, xName, yName, dataset, PlotOrientation.VERTICAL, true, false, false);
        } else if (chartType.equals(KPIConstant.PIECHART)) {
            // Only the first row of the dataset feeds the pie, and the other rows are ignored.
            PieDataset pieData = DatasetUtilities.createPieDatasetForRow(dataset, 0);
            chart = ChartFactory.createPieChart(chartName, pieData, true, false, false);
            chart.setBackgroundPaint(Color.decode("#D4E5F8"));
            PiePlot plot = (PiePlot)chart.getPlot();
            plot.setBackgroundPaint(Color.WHITE);
            // Sections 0 to 3 get fixed colours in key order, and any further sections keep the
            // plot's default colours.
            plot.setSectionPaint(0, Color.YELLOW);
            plot.setSectionPaint(1, Color.BLUE);
            plot.setSectionPaint(2, Color.GREEN);
            plot.setSectionPaint(3, Color.decode("#FF5555"));
            plot.setInteriorGap(0.15);
            plot.setLabelGap(0);
            TextTitle tl = chart.getTitle();            //设置字体
            tl.setFont(new Font("黑体", Font.PLAIN, 12));//图片的标题
            plot.setSectionOutlinesVisible(false);
            plot.setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
            plot.setNoDataMessage("sorry ,no dates");

            plot.setCircular(true);
            // Each label is the section key plus its share, e.g. 3 of a total of 12 shows
            // "(25.00%)".
            plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0}({2})",
                            NumberFormat.getInstance(),
                            new DecimalFormat("#0.00%")));
            // Zero and null sections are skipped instead of being drawn as empty slices.
            plot.setIgnoreZeroValues(true);
            plot.setIgnoreNullValues(true);
        } else {
            chart = ChartFactory.createBarChart(chartName, xName, yName, dataset, PlotOrientation.HORIZONTAL, true, false, false);
        }
        // Applied after the branches so every chart type ends up with the same outer background.
        chart.setBackgroundPaint(Color.decode("#D4E5F8"));

        if (!chartType.equals(KPIConstant.PIECHART)) {
            // Safe to cast because every non-pie branch creates a category plot.
            CategoryPlot plot = (CategoryPlot)chart.getPlot();
            plot.setBackgroundPaint(Color.WHITE); //背影色（内部）

            plot.setDomainGridlinePaint(Color.lightGray);                                  //X轴网线色
            plot.setDomainGridlinesVisible(true);                                          //X轴网格线是否可见

            if (chartType.equals(KPIConstant.BARCHART)) {
                plot.setRangeGridlinePaint(Color.lightGray);                               //Y轴网线色
                // The 3D bar renderer from createBarChart3D is a BarRenderer, and this branch only
                // runs for BARCHART.
                BarRenderer renderer = (BarRenderer)plot.getRenderer();
                renderer.setItemMargin(0);                                             //粒度间距
                renderer.setMaximumBarWidth(0.08);                                     //粒度大小
            }
            if (chartType.equals(KPIConstant.TIMESERIESCHART)) {
                plot.setRangeGridlinePaint(Color.lightGray);                               //Y轴网线色

                // createLineChart installs a LineAndShapeRenderer, and showing filled shapes marks
                // each data point.
                LineAndShapeRenderer renderer = (LineAndShapeRenderer)plot.getRenderer();
                renderer.setShapesFilled(true);                                        //设置拐点为实心点
                renderer.setShapesVisible(true);                                       //设置拐点是否为可见的
            }
        }
        // Runs for every chart type, so all titles end with this font.
        TextTitle tl = chart.getTitle();            //设置字体
        tl.setFont(new Font("黑体", Font.PLAIN, 12));//图片的标题
        return chart;
    }


    /**
     *
     * 创建统计图表柱形数据集(省份、指标、比较值)
     * @param result Map 请求月份指标数据
     * @param provs String[] 省份名称
     * @param dates String[] 日期
     * @return CategoryDataset 统计图表数据集
     * @throws UnsupportedEncodingException
     */
    private static CategoryDataset createDataset(Map result, String[] provs, String[] dates) throws UnsupportedEncodingException {
        DefaultCategoryDataset dataset1 = new DefaultCategoryDataset();
        // Index 0 of dates is never read, so a one-element array gives an empty dataset.
        for (int i = 1; i < dates.length; i++) {
            for (int j = 0; j < provs.length; j++) {
                // The "19999" entry is left out of the per-province bars.
                if (!"19999".equals(provs[j])) {
                    // Every value goes to the single row key Compl_value with the province name as
                    // column. With more than two dates, each later date therefore overwrites the
                    // earlier one and only the last date's value remains. A province with no entry
                    // is charted as 0. For example, with dates {A, B} and provs {"11", "19999"},
                    // only the key "B_11" is looked up.
                    if (result.containsKey(dates[i] + "_" + provs[j]))
                        dataset1.addValue(((KPIObj)result.get(dates[i] + "_" + provs[j])).getComValue().doubleValue(), ExtConstant.Compl_value, ExtConstant.getProvNameByProvID(provs[j]));
                    else
                        dataset1.addValue(0, ExtConstant.Compl_value, ExtConstant.getProvNameByProvID(provs[j]));
                }
            }
        }
        return dataset1;
    }

    /**
     * 创建统计图表折线数据集（省份、指标、完成值/完成值比例）
     * @param result Map 请求月份指标数据
     * @param provs String[] 省份名称
     * @param dates String[] 日期
     * @param lengeds String[] 数字标识
     * @return DefaultIntervalCategoryDataset 统计图表数据集
     * @throws UnsupportedEncodingException
     */
    public static DefaultIntervalCategoryDataset Linedataset(Map result, String[] provs, String[] dates, String[] lengeds) throws UnsupportedEncodingException {
        String tempvalue = null;
        List provslist = new ArrayList();
        List lengedlist = new ArrayList();
        // Province list without "19999"; its order sets the category order, matching the columns
        // of createDataset so bars and lines line up in the combined chart.
        for (int i = 0; i < provs.length; i++) {
            if (!"19999".equals(provs[i]))
                provslist.add(provs[i]);
        }
        // Code "0" stands for the bar series in generateMutiChart and has no line, so it is
        // dropped, and each remaining code becomes one series.
        for (int i = 0; i < lengeds.length; i++) {
            if (!"0".equals(lengeds[i]))
                lengedlist.add(lengeds[i]);
        }

        String[] category = new String[provslist.size()];
        for (int i = 0; i < category.length; i++) {
            category[i] = ExtConstant.getProvNameByProvID(provslist.get(i).toString());
        }
        String[] seriesNames = new String[lengedlist.size()];
        for (int i = 0; i < seriesNames.length; i++) {
            String lenged = lengedlist.get(i).toString();
            // Series names come from ExtConstant.KPILenged, and a code absent from that map gives
            // a null name.
            seriesNames[i] = (String)ExtConstant.KPILenged.get(lenged);
        }

        // Start values hold only the category index, while end values hold the plotted number,
        // because a line renderer reads a cell's value and this dataset reports the end value as
        // that value.
        Integer[][] startValues = new Integer[seriesNames.length][category.length];
        Double[][] endValues = new Double[seriesNames.length][category.length];
        // Row k belongs to the code lengedlist.get(k), and a code other than 1 to 4 leaves its row
        // of nulls.
        for (int k = 0; k < seriesNames.length; k++) {
            if ("1".equals(lengedlist.get(k))) {
                for (int i = 0; i < category.length; i++) {//省份
                    // Only dates[1] is read, so dates needs at least two entries and any later
                    // dates are ignored. A missing entry becomes "0.00", and a non-numeric percent
                    // string makes new Double throw NumberFormatException.
                    tempvalue = result.containsKey(dates[1] + "_" + provslist.get(i)) ? ((KPIObj)result.get(dates[1] + "_" + provslist.get(i))).getPercent() : "0.00";
                    startValues[k][i] = new Integer(i);
                    endValues[k][i] = new Double(tempvalue);

                }
            } else if ("2".equals(lengedlist.get(k))) {   //月完成值比例
                for (int i = 0; i < category.length; i++) {//省份
                    tempvalue = result.containsKey(dates[1] + "_" + provslist.get(i)) ? ((KPIObj)result.get(dates[1] + "_" + provslist.get(i))).getMonthPercent() : "0.00";
                    startValues[k][i] = new Integer(i);
                    endValues[k][i] = new Double(tempvalue);
                }
            } else if ("3".equals(lengedlist.get(k))) {   //全省值
                for (int i = 0; i < category.length; i++) {
                    // Every province gets the same "19999" figure, so codes 3 and 4 draw a flat
                    // reference line across all provinces. The int 19999 concatenates to the same
                    // key text as the string.
                    tempvalue = result.containsKey(dates[1] + "_" + 19999) ? ((KPIObj)result.get(dates[1] + "_" + 19999)).getPercent() : "0.00";
                    startValues[k][i] = new Integer(i);
                    endValues[k][i] = new Double(tempvalue);

                }
            } else if ("4".equals(lengedlist.get(k))) {   //全省比例
                for (int i = 0; i < category.length; i++) {
                    tempvalue = result.containsKey(dates[1] + "_" + 19999) ? ((KPIObj)result.get(dates[1] + "_" + 19999)).getMonthPercent() : "0.00";
                    startValues[k][i] = new Integer(i);
                    endValues[k][i] = new Double(tempvalue);
                }
            }
        }
        // The arrays are sized series by category, matching seriesNames and category as this
        // constructor expects.
        return new DefaultIntervalCategoryDataset(seriesNames, category, startValues, endValues);
    }

    /**
     *
     * 柱型图
     * 创建统计图表柱形数据集(省份、指标、比较值)
     * 制作统计图表数据集
     * @param result Map 请求月份指标数据
     * @param provs String[] 省份名称
     * @param dates String[] 日期
     * @param chartname String 图表名称
     * @return JFreeChart 统计图表
     * @throws UnsupportedEncodingException
     */
    public static JFreeChart createBarChart(Map result, String[] provs, String[] dates, String chartname) throws UnsupportedEncodingException {
        JFreeChart chart = null;
        Iterator it_temp = result.keySet().iterator();
        String tempkey = null;
        String unit = null;
        int count = 0;
        // Takes the unit from the first key the map's iterator returns, so the map's iteration
        // order decides which entry labels the value axis. An empty map leaves unit null, and an
        // entry with a null unit throws NullPointerException.
        while (it_temp.hasNext() && count < 1) {
            tempkey = (String)it_temp.next();
            unit = ((KPIObj)result.get(tempkey)).getUnit().toString();
            count++;
        }

        CategoryDataset dataset1 = createDataset(result, provs, dates);
        // Vertical bar chart with provinces as categories and tooltips turned on.
        chart = ChartFactory.createBarChart(chartname, "省份", unit, dataset1, PlotOrientation.VERTICAL, true, true, false);
        chart.setBackgroundPaint(Color.decode("#D4E5F8"));
        CategoryPlot plot = (CategoryPlot)chart.getPlot();
        plot.setBackgroundPaint(Color.WHITE); //背影色（内部）

        plot.setDomainGridlinePaint(Color.lightGray);                                  //X轴网线色
        plot.setDomainGridlinesVisible(true);                                          //X轴网格线是否可见

        // For a vertical plot this keeps the province axis at the bottom.
        plot.setDomainAxisLocation(AxisLocation.BOTTOM_OR_RIGHT);

        CategoryAxis categoryaxis = plot.getDomainAxis();
        categoryaxis.setLowerMargin(0.02);
        categoryaxis.setUpperMargin(0.02);
        categoryaxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);  //X轴标注标签旋转角度
        return chart;
    }

    /**
     * 制作统计图表数据集
     * @param result Map 请求月份指标数据
     * @param provs String[] 省份名称
     * @param dates String[] 日期
     * @param lengeds String[] 数字标识
     * @param chartname String 图表名称
     * @return JFreeChart 统计图表
     * @throws UnsupportedEncodingException
     */
    public static JFreeChart createLineChart(Map result, String[] provs, String[] dates, String[] lengeds, String chartname) throws UnsupportedEncodingException {
        JFreeChart chart = null;
        // Line-only chart, so the ratio series use the single value axis, titled as a ratio.
        CategoryDataset dataset2 = Linedataset(result, provs, dates, lengeds);

        chart = ChartFactory.createLineChart(chartname, "省份", "比例", dataset2, PlotOrientation.VERTICAL, true, true, false);
        chart.setBackgroundPaint(Color.decode("#D4E5F8"));
        CategoryPlot plot = (CategoryPlot)chart.getPlot();
        plot.setBackgroundPaint(Color.WHITE); //背影色（内部）

        plot.setDomainGridlinePaint(Color.lightGray);                                  //X轴网线色
        plot.setDomainGridlinesVisible(true);                                          //X轴网格线是否可见

        plot.setDomainAxisLocation(AxisLocation.BOTTOM_OR_RIGHT);

        CategoryAxis categoryaxis = plot.getDomainAxis();
        categoryaxis.setLowerMargin(0.02);
        categoryaxis.setUpperMargin(0.02);
        categoryaxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);  //X轴标注标签旋转角度

        // The factory's line renderer is a LineAndShapeRenderer, and the shapes mark each
        // province's point.
        LineAndShapeRenderer renderer = (LineAndShapeRenderer)plot.getRenderer();
        renderer.setShapesFilled(true);                                        //设置拐点为实心点
        renderer.setShapesVisible(true);

        return chart;
    }


    /**
     *
     * 创建统计图表柱形数据集(省份、指标)柱形数据集
     * 制作统计图表数据集
     * @param result Map 请求月份指标数据
     * @param provs String[] 省份
     * @param dates String[] 日期
     * @param lengeds String[] 数字标识
     * @param chartname String 图表名称
     * @return JFreeChart 统计图表
     * @throws UnsupportedEncodingException
     */
    public static JFreeChart createMutiChart(Map result, String[] provs, String[] dates, String[] lengeds, String chartname) throws UnsupportedEncodingException {
        JFreeChart chart = null;
        Iterator it_temp = result.keySet().iterator();
        String tempkey = null;
        String unit = null;
        int count = 0;
        // Same unit lookup as in createBarChart: the first key the iterator returns, null when the
        // map is empty.
        while (it_temp.hasNext() && count < 1) {
            tempkey = (String)it_temp.next();
            unit = ((KPIObj)result.get(tempkey)).getUnit().toString();
            count++;
        }

        // Both datasets are built from the same map and share province names as categories, so
        // each line point sits over its province's bar.
        CategoryDataset dataset1 = createDataset(result, provs, dates);
        CategoryDataset dataset2 = Linedataset(result, provs, dates, lengeds);


        chart = ChartFactory.createBarChart(chartname, "省份", unit, dataset1, PlotOrientation.VERTICAL, true, true, false);
        chart.setBackgroundPaint(Color.decode("#D4E5F8"));
        CategoryPlot plot = (CategoryPlot)chart.getPlot();
        plot.setBackgroundPaint(Color.WHITE); //背影色（内部）

        plot.setDomainGridlinePaint(Color.lightGray);                                  //X轴网线色
        plot.setDomainGridlinesVisible(true);                                          //X轴网格线是否可见

        plot.setDomainAxisLocation(AxisLocation.BOTTOM_OR_RIGHT);
        // The line dataset becomes dataset 1 and is tied to range axis 1, so the ratios get their
        // own scale instead of sharing the bars' value axis.
        plot.setDataset(1, dataset2);
        plot.mapDatasetToRangeAxis(1, 1);

        NumberAxis axis2 = new NumberAxis("比例(%)");
        plot.setRangeAxis(1, axis2);
        // For a vertical plot this puts the ratio axis on the right, opposite the bars' value
        // axis.
        plot.setRangeAxisLocation(1, AxisLocation.BOTTOM_OR_RIGHT);
        // Dataset 1 needs its own renderer because the factory only set one for dataset 0.
        LineAndShapeRenderer lineandshaperenderer = new LineAndShapeRenderer();
        lineandshaperenderer.setToolTipGenerator(new StandardCategoryToolTipGenerator());
        plot.setRenderer(1, lineandshaperenderer);
        // FORWARD draws dataset 0 before dataset 1, so the lines are painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        CategoryAxis categoryaxis = plot.getDomainAxis();
        categoryaxis.setLowerMargin(0.02);
        categoryaxis.setUpperMargin(0.02);
        categoryaxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);  //X轴标注标签旋转角度
        return chart;
    }


    /**
     * 根据所选月份的指标中,是否在图例中全选0,或者只选择0
     * @param result Map 请求月份指标数据
     * @param provs String[] 省份名称
     * @param dates String[] 日期
     * @param lengeds String[] 数字标识
     * @param chartname String 图表名称
     * @return JFreeChart 统计图表
     * @throws UnsupportedEncodingException
     */
    public static JFreeChart generateMutiChart(Map result, String[] provs, String[] dates, String[] lengeds, String chartname) throws UnsupportedEncodingException {
        JFreeChart chart = null;
        String[] newdates = new String[dates.length];
        for (int i = 0; i < newdates.length; i++) {
            // Only the first six characters of each date are kept, so the map keys must start with
            // that six-character form. A shorter date throws StringIndexOutOfBoundsException.
            newdates[i] = dates[i].substring(0, 6);
        }
        // Only the first code is tested for "0": {"0"} gives bars only, {"0","1","3"} gives bars
        // with lines for codes 1 and 3, and {"2"} gives a line chart. A "0" later in the array is
        // dropped by Linedataset, so no bars appear. An empty array throws at lengeds[0].
        if (lengeds.length == 1 && "0".equals(lengeds[0])) {
            chart = createBarChart(result, provs, newdates, chartname);
        } else if (lengeds.length > 1 && "0".equals(lengeds[0])) {
            chart = createMutiChart(result, provs, newdates, lengeds, chartname);
        } else if (!"0".equals(lengeds[0])) {
            chart = createLineChart(result, provs, newdates, lengeds, chartname);
        }
        return chart;
    }

    /**
     * 生成图表名称
     * @param chart JFreeChart 统计图表
     * @param width int 图表宽度
     * @param height int 图表高度
     * @param session HttpSession 会话
     * @return String 图表名称
     */
    public static String generateChartName(JFreeChart chart, int width, int height, HttpSession session) {
        String fileName = "";
        try {
            // Writes a temporary PNG tied to the session and returns its file name for the page to
            // load.
            fileName = ServletUtilities.saveChartAsPNG(chart, width, height, session);
        } catch (IOException e) {
            // An I/O failure is only printed, and the initial empty name is returned instead of an
            // exception.
            e.printStackTrace();
        }
        return fileName;
    }
}
