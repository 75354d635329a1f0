/*
 * Builds JFreeChart category datasets from lists of KPI beans, turns them into styled charts and
 * saves the charts as PNG files for a web session. The usual path is three calls. createBarDataset
 * lays the beans out by province and month, generateChart builds and styles a chart of the chosen
 * type from that dataset, and generateChartName writes the image and returns its file name. The
 * methods keep no state, but a null result from createBarDataset must not be passed on to
 * generateChart.
 */
package com.jalnovia.data;

import com.jalnovia.ext.ExtConstant;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.servlet.ServletUtilities;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.general.PieDataset;

/**
 * KPI图表数据集生成类
 */
public class KPIDatasetMaker {

    /**
     * 制作统计图表柱形数据集(地市、指标)
     * @param kpiData List 统计指标数据
     * @param row String 行显示类型
     * @param column String 列显示类型
     * @return CategoryDataset 统计图表数据集
     */
    public static CategoryDataset createBarDataset(List kpiData, String row, String column) throws UnsupportedEncodingException {
        // A null list yields a null dataset rather than an empty one, as do equal row and column
        // types below, so callers must check for null before charting.
        if (kpiData == null) return null;
        // row is dereferenced first, so a null row throws NullPointerException, while a null
        // column only fails the equality tests and ends in the empty-dataset branch.
        if (row.equals(column)) {
            System.out.println("row and column can't be the same!");
            return null;
        } else {
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            // Row keys become series (legend entries) and column keys become axis categories, so
            // here each province is a series and months run along the axis. Adding the same
            // province and month twice keeps only the later value, because DefaultCategoryDataset
            // replaces an existing cell.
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
                    // Any other pairing of row and column types returns an empty dataset, not
                    // null.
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
        // chartType picks the factory, and any value other than the four named constants falls
        // through to a horizontal plain bar chart. Every factory call turns the legend on and
        // tooltips and URLs off.
        if (chartType.equals(KPIConstant.AREACHART)) {
            chart = ChartFactory.createAreaChart(chartName, xName, yName, dataset, PlotOrientation.VERTICAL, true, false, false);
        } else if (chartType.equals(KPIConstant.TIMESERIESCHART)) {
            chart = ChartFactory.createLineChart(chartName, xName, yName, dataset, PlotOrientation.VERTICAL, true, false, false);
        } else if (chartType.equals(KPIConstant.BARCHART)) {
            chart = ChartFactory.createBarChart3D(chartName, xName, yName, dataset, PlotOrientation.VERTICAL, true, false, false);
        } else if (chartType.equals(KPIConstant.PIECHART)) {
            // A pie has a single series, so only the dataset's first row is used and all other
            // rows are dropped.
            PieDataset pieData = DatasetUtilities.createPieDatasetForRow(dataset, 0);
            chart = ChartFactory.createPieChart(chartName, pieData, true, false, false);
            chart.setBackgroundPaint(Color.decode("#D4E5F8"));
            PiePlot plot = (PiePlot)chart.getPlot();
            plot.setBackgroundPaint(Color.WHITE);
            plot.setInteriorGap(0.15);
            plot.setLabelGap(0);
            TextTitle tl = chart.getTitle();            //设置字体
            tl.setFont(new Font("黑体", Font.PLAIN, 12));//图片的标题
            plot.setSectionOutlinesVisible(false);
            plot.setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
            plot.setNoDataMessage("sorry ,no data");

            plot.setCircular(true);
            // Labels show the section key followed by its share, {2} being the percentage
            // formatted by the DecimalFormat: a section holding 1 of a total of 8 shows
            // "(12.50%)".
            plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0}({2})",
                            NumberFormat.getInstance(),
                            new DecimalFormat("#0.00%")));
            // Zero and null sections are left out of the pie instead of being drawn as empty
            // slices with labels.
            plot.setIgnoreZeroValues(true);
            plot.setIgnoreNullValues(true);
        } else {
            chart = ChartFactory.createBarChart(chartName, xName, yName, dataset, PlotOrientation.HORIZONTAL, true, false, false);
        }
        // Set after the branches so that every chart type, the pie included, gets the same outer
        // background.
        chart.setBackgroundPaint(Color.decode("#D4E5F8"));

        if (!chartType.equals(KPIConstant.PIECHART)) {
            // The cast holds because each non-pie branch produces a category plot, and the pie's
            // PiePlot is kept out by the test above.
            CategoryPlot plot = (CategoryPlot)chart.getPlot();
            plot.setBackgroundPaint(Color.WHITE); //背影色（内部）

            plot.setDomainGridlinePaint(Color.lightGray);                                  //X轴网线色
            plot.setDomainGridlinesVisible(true);                                          //X轴网格线是否可见

            if (chartType.equals(KPIConstant.BARCHART)) {
                plot.setRangeGridlinePaint(Color.lightGray);                               //Y轴网线色
                // createBarChart3D installs a 3D bar renderer, which is a BarRenderer, so this
                // cast is reached only in the BARCHART case where it matches.
                BarRenderer renderer = (BarRenderer)plot.getRenderer();
                renderer.setItemMargin(0);                                             //粒度间距
                // Caps each bar at 8% of the available width so that a dataset with few categories
                // does not draw very wide bars.
                renderer.setMaximumBarWidth(0.08);                                     //粒度大小
                CategoryAxis categoryaxis = plot.getDomainAxis();
                categoryaxis.setLowerMargin(0.02);
                categoryaxis.setUpperMargin(0.02);
                categoryaxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);  //X轴标注标签旋转角度
            }
            if (chartType.equals(KPIConstant.TIMESERIESCHART)) {
                plot.setRangeGridlinePaint(Color.lightGray);                               //Y轴网线色

                // The renderer set up by createLineChart is a LineAndShapeRenderer, and turning
                // shapes on marks every data point on the lines.
                LineAndShapeRenderer renderer = (LineAndShapeRenderer)plot.getRenderer();
                renderer.setShapesFilled(true);                                        //设置拐点为实心点
                renderer.setShapesVisible(true);                                       //设置拐点是否为可见的
            }
        }
        // Runs for every chart type, so this title font applies to all charts, including the pie
        // that already set it.
        TextTitle tl = chart.getTitle();            //设置字体
        tl.setFont(new Font("黑体", Font.PLAIN, 12));//图片的标题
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
            // ServletUtilities writes the chart to a temporary PNG tied to the session and returns
            // its file name, by which a page can then refer to the image.
            fileName = ServletUtilities.saveChartAsPNG(chart, width, height, session);
        } catch (IOException e) {
            // On an I/O failure the error is only printed and the initial empty name is returned,
            // so callers get no exception to react to.
            e.printStackTrace();
        }
        return fileName;
    }
}
