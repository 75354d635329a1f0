/*
 * Turns KPI query rows into JFreeChart charts and saves them as PNG images for a web session.
 * createBarDataset pivots a list of KPIBean rows into a category dataset, using either provinces
 * or months as the series. generateChart builds an area, line, 3D bar, pie or horizontal bar chart
 * from that dataset and sets its colours, grid lines and fonts. generateChartName writes the chart
 * to a temporary PNG through ServletUtilities and returns the file name. Chart types and axis keys
 * are the KPIConstant strings.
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

public class ChartUtil {
	 /*
         * 创建和生成Chart （名称，X轴，Y轴）
	  */

    //create the dataset of Bar chart
    public static CategoryDataset createBarDataset(List kpiData,String row,String column) throws UnsupportedEncodingException {
        // A null list gives null rather than an empty dataset, so callers must check the result
        // before charting it.
        if(kpiData==null)
            return null;
        // Equal row and column keys cannot form a pivot; the method prints a message and returns
        // null.
        if(row.equals(column)){
            System.out.println("row and column can't be the same!");
            return null;
        }
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        //如果行是省，列是月份
        if(row.equals(KPIConstant.PROV)&&column.equals(KPIConstant.MONTH)){
            for(int j=0;j<kpiData.size();j++){
                KPIBean bean = (KPIBean)kpiData.get(j);
                // The series key is the province name and the category is the month.
                // DefaultCategoryDataset replaces the value for a repeated (series, category)
                // pair, so two rows for the same province and month keep only the last one.
                dataset.addValue(bean.getValue(), ExtConstant.getProvNameByProvID(bean.getProvID()), bean.getMonth());
            }
            return dataset;
        }
        //如果行是月份，列是省
        if(row.equals(KPIConstant.MONTH)&&column.equals(KPIConstant.PROV)){
            for(int j=0;j<kpiData.size();j++){
                KPIBean bean = (KPIBean)kpiData.get(j);
                // This is the swapped pivot: each month becomes a series and each province name
                // becomes a category.
                dataset.addValue(bean.getValue(), bean.getMonth(), ExtConstant.getProvNameByProvID(bean.getProvID()));
            }
            return dataset;
        }
        // Any other pair of keys returns an empty dataset, not null.
        return dataset;
    }

    public static JFreeChart generateChart(CategoryDataset dataset,String chartName ,String xName ,String yName ,String chartType) {
        JFreeChart chart = null;
        if(chartType.equals(KPIConstant.AREACHART)){
            chart = ChartFactory.createAreaChart(chartName ,xName ,yName ,dataset,
                                                         PlotOrientation.VERTICAL, true, false, false);
        }
        else  if(chartType.equals(KPIConstant.TIMESERIESCHART)){
            chart = ChartFactory.createLineChart(chartName ,xName ,yName ,dataset,
                                                PlotOrientation.VERTICAL, true, false, false);
        }

        else  if(chartType.equals(KPIConstant.BARCHART)){
            chart = ChartFactory.createBarChart3D(chartName ,xName ,yName ,dataset,
                                                 PlotOrientation.VERTICAL, true, false, false);
        }
        else  if(chartType.equals(KPIConstant.PIECHART)){
            // A pie uses only row 0, the first series, so any other series in the dataset are not
            // drawn.
            PieDataset pieData = DatasetUtilities.createPieDatasetForRow(dataset, 0);
            chart = ChartFactory.createPieChart(chartName ,pieData,
                                                true, false, false);
            chart.setBackgroundPaint(Color.decode("#D4E5F8"));
            PiePlot plot = (PiePlot) chart.getPlot();
            plot.setBackgroundPaint(Color.WHITE);
            plot.setInteriorGap(0.15);
            plot.setLabelGap(0);

            TextTitle tl= chart.getTitle();
            tl.setFont(new Font("黑体", Font.PLAIN, 12 ));
            plot.setSectionOutlinesVisible(false);
            plot.setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
            plot.setNoDataMessage("sorry ,no data");
            plot.setCircular(true);

            // Labels read as name(percent); for example, a section holding 25 of a total of 100
            // shows as name(25.00%).
            plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0}({2})", NumberFormat.getInstance(),new DecimalFormat("#0.00%")));
            // Zero and null sections are left out instead of being drawn as empty slices.
            plot.setIgnoreZeroValues(true);
            plot.setIgnoreNullValues(true);

        }
        else
            chart = ChartFactory.createBarChart(chartName ,xName ,yName ,dataset,
                                                PlotOrientation.HORIZONTAL, true, false, false);

        //set the background color of entire chart
        chart.setBackgroundPaint(Color.decode("#D4E5F8"));
        // The pie branch has already styled its PiePlot, and a PiePlot is not a CategoryPlot, so
        // the cast below is skipped for pies.
        if(!chartType.equals(KPIConstant.PIECHART)){
            //获取plot 对象
            CategoryPlot plot = (CategoryPlot) chart.getPlot();
            //set the area color of the chart
            plot.setBackgroundPaint(Color.WHITE);
            //set the domain grid
            plot.setDomainGridlinePaint(Color.lightGray);
            plot.setDomainGridlinesVisible(true);
            if(chartType.equals(KPIConstant.BARCHART)){
                //set the range grid
                plot.setRangeGridlinePaint(Color.lightGray);

                // The 3D bar chart's renderer is a BarRenderer subclass, so this cast holds for
                // BARCHART.
                BarRenderer renderer = (BarRenderer) plot.getRenderer();
                renderer.setItemMargin(0);            //同一分类内条状图之间的间距
                // Caps each bar at 8% of the axis length, so a few bars are not stretched across
                // the whole plot.
                renderer.setMaximumBarWidth(0.08);

                CategoryAxis categoryaxis = plot.getDomainAxis();
                categoryaxis.setLowerMargin(0.02);
                categoryaxis.setUpperMargin(0.02);
                // Category labels are turned 90 degrees so that long month or province names do
                // not overlap.
                categoryaxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);
            }
            if(chartType.equals(KPIConstant.TIMESERIESCHART)){
                //set the range grid
                plot.setRangeGridlinePaint(Color.lightGray);
                // createLineChart uses a LineAndShapeRenderer; turning shapes on marks each data
                // point.
                LineAndShapeRenderer renderer = (LineAndShapeRenderer) plot.getRenderer();
                renderer.setShapesFilled(true);
                renderer.setShapesVisible(true);
            }

        }
        //chart.setTitle Font
        TextTitle tl= chart.getTitle();
        // Every chart type gets this title font; for pies it repeats the font that was set
        // earlier.
        tl.setFont(new Font("黑体", Font.PLAIN, 12 ));
        return chart;
    }

    //将图表保存为PNG文件并返回文件名
    public static String generateChartName(JFreeChart chart ,int width ,int height,HttpSession session) {
        String fileName="";
        try {
            // saveChartAsPNG writes a temporary file tied to the session and returns its name.
            fileName = ServletUtilities.saveChartAsPNG(chart ,width,height, session );
        } catch (IOException e) {
            // On a write error the stack trace is printed and the initial empty name is returned,
            // so callers must treat that as a failure.
            e.printStackTrace();
        }
        return fileName;
    }
}
