/*
 * Builds JFreeChart charts for market reports: a stacked 3D bar chart with an overlaid ratio line,
 * grouped either by month or by province, and a 3D two-slice pie chart. The create methods turn
 * model objects into configured JFreeChart instances. The getChartName and getProvChartName
 * wrappers render those charts to a temporary PNG through ServletUtilities and return its file
 * name, or null when writing fails. Overloads without colorOffset pass 0. Each instance holds five
 * gradient bar paints and five matching solid colours, and hands both arrays to every renderer it
 * creates.
 */
package com.jalnovia.ext.marketService.service;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.marketService.chart.BaseChart;
import com.jalnovia.ext.marketService.chart.PieChart;
import com.jalnovia.ext.marketService.model.MillionCustomerData;
import com.jalnovia.ext.marketService.model.MillionIntegerData;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer3D;
import org.jfree.chart.servlet.ServletUtilities;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.ui.GradientPaintTransformType;
import org.jfree.ui.StandardGradientPaintTransformer;
import org.jfree.util.Rotation;

public class ChartService {
	private static Logger log = Logger.getLogger(ChartService.class.getName());
	/**
	 * Gradient fill per bar series; CustomerStackBarRender3D picks an entry by series plus colour
	 * offset, modulo 5.
	 */
	private Paint[] barPaints=new Paint[5];
	/**
	 * Solid colours in the same order as barPaints, returned by the renderer as the series paint.
	 */
	private Paint[] labelPaint=new Paint[5];
	
	/**
	 * Each gradient runs from its colour at x=0 to white at x=20 and, being cyclic, repeats that
	 * band; the renderer's CENTER_VERTICAL transformer then re-aims the band to each bar.
	 */
	public ChartService(){
		barPaints[0] = new GradientPaint(0.0f, 0.0f,Color.orange, 
	            20.0f, 0.0f, Color.white, true);
		
		barPaints[1] = new GradientPaint(0.0f, 0.0f,Color.blue, 
	             20.0f, 0.0f, Color.white, true);
		
		barPaints[2] = new GradientPaint(0.0f, 0.0f,Color.green, 
					             20.0f, 0.0f, Color.white, true);
		
		
		barPaints[3] = new GradientPaint(0.0f, 0.0f,Color.magenta, 
							             20.0f, 0.0f, Color.white, true);
		barPaints[4] = new GradientPaint(0.0f, 0.0f,Color.cyan, 
			             20.0f, 0.0f, Color.white, true);
		
		// Entry i must name the same base colour as barPaints[i], because the renderer picks both
		// with the same index.
		labelPaint[0]=Color.orange;
		labelPaint[1]=Color.blue;
		labelPaint[2]=Color.green;
		labelPaint[3]=Color.magenta;
		labelPaint[4]=Color.cyan;
	}
	
	 public JFreeChart createIntegerChart(final List datas,BaseChart chart){
		 return createIntegerChart(datas, chart, 0);
	 }
	
	 /**
	  * Builds a chart with one category per month: savingValue and newValue stack into one 3D bar
	  * per month, and increaseRatio is drawn as a line against a second value axis. Every list
	  * element must be a MillionIntegerData, or the cast throws ClassCastException. An empty list
	  * leaves both datasets empty, so the plot shows its no-data message instead.
	  */
	 public JFreeChart createIntegerChart(final List datas,BaseChart chart,int colorOffset) {   
		 DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		 DefaultCategoryDataset dataset_line = new DefaultCategoryDataset();
		
		 int size=datas.size();
		 for(int i=0;i<size;i++){
			 MillionIntegerData data=(MillionIntegerData)datas.get(i);
			 String curMonth=data.getMonth();
			 // Rows are series keys and columns are months, so saving 120 and new 30 in one month
			 // give a bar topping out at 150. A repeated month replaces the earlier values rather
			 // than adding to them. If savingStr equals newStr, the second call overwrites the
			 // first.
			 dataset.addValue(data.getSavingValue(), chart.getSavingStr(), curMonth);
			 dataset.addValue(data.getNewValue(), chart.getNewStr(), curMonth);
			 dataset_line.addValue(data.getIncreaseRatio(), chart.getIncreaseRatioStr(), curMonth);
		 }
 	    
		StandardCategoryItemLabelGenerator labelGenerator=new StandardCategoryItemLabelGenerator();
			
		// colorOffset shifts which palette entry series 0 gets; with offset 1 the saving series is
		// blue and the new series green.
		StackedBarRenderer3D barRenderer = new CustomerStackBarRender3D(barPaints,labelPaint,colorOffset);

		// Labels each bar segment with its own value.
		barRenderer.setBaseItemLabelGenerator(labelGenerator);
		barRenderer.setBaseItemLabelsVisible(true);
		barRenderer.setGradientPaintTransformer(new StandardGradientPaintTransformer(GradientPaintTransformType.CENTER_VERTICAL));
		
		// The plot is assembled by hand, not through ChartFactory, so that a second dataset,
		// renderer and axis can be attached at index 1.
		CategoryPlot plot=new CategoryPlot();
		plot.setDataset(dataset);
		plot.setRenderer(barRenderer);
		

		CategoryAxis domainAxis = new CategoryAxis(chart.getDomainAxisStr());
		plot.setDomainAxis(domainAxis);
		
		NumberAxis rangeAxis=new NumberAxis(chart.getRangeAxisStr());
		plot.setRangeAxis(rangeAxis);
	
		plot.setOrientation(PlotOrientation.VERTICAL);
		plot.setRangeGridlinesVisible(true);
		plot.setDomainGridlinesVisible(true);
		plot.setBackgroundPaint(null);
	
		
		//折线图
		LineAndShapeRenderer lineRenderer = new LineAndShapeRenderer();
		// Index 1 pairs the ratio dataset with the line renderer; the axis mapping below binds it
		// to the second axis, which scales ratios apart from the bar counts.
		plot.setDataset(1,dataset_line);
		plot.setRenderer(1,lineRenderer);
		
		NumberAxis rangeAxis1=new NumberAxis(chart.getRangeAxis1Str());
		plot.setRangeAxis(1,rangeAxis1);
		plot.mapDatasetToRangeAxis(1, 1);
		// FORWARD draws dataset 0 before dataset 1, which keeps the ratio line on top of the bars.
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		//字体倾斜
		plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		
		// The JFreeChart(Plot) constructor creates a legend, which the getLegend() call below
		// relies on being non-null.
		JFreeChart jFreeChart = new JFreeChart(plot);
		jFreeChart.setTitle(chart.getTitle());
		
		plot.setNoDataMessage("暂时还没有数据");
		// Both the no-data text and the labels use CJK font families so that Chinese text can
		// render; if a family is missing, Java falls back to a default font.
		plot.setNoDataMessageFont(new Font("黑体", Font.PLAIN, 20));
		
		
		//关闭文本抗锯齿
		jFreeChart.getRenderingHints().put(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		TextTitle textTitle = jFreeChart.getTitle();
		textTitle.setFont(new Font("黑体", Font.PLAIN, 14));
		domainAxis.setTickLabelFont(new Font("宋体", Font.PLAIN, 10));
		domainAxis.setLabelFont(new Font("宋体", Font.PLAIN, 10));
		rangeAxis.setLabelFont(new Font("宋体", Font.PLAIN, 10));
		rangeAxis.setTickLabelFont(new Font("宋体", Font.PLAIN, 10));
		rangeAxis1.setLabelFont(new Font("宋体", Font.PLAIN, 10));
		jFreeChart.getLegend().setItemFont(new Font("宋体", Font.PLAIN,10)); 
		jFreeChart.setBorderVisible(true);
		jFreeChart.setBorderPaint(Color.BLACK);
    	jFreeChart.setBackgroundPaint(Color.white);
    	return jFreeChart;  

    }
	 public String  getChartName(final List datas,BaseChart chart,int width,int height){
		
		 return getChartName(datas, chart, width, height, 0);
	 }
	 
	 /**
	  * Renders the month chart to a PNG in the servlet temporary directory and returns that file's
	  * name. With a null session the file is not registered for removal when a session ends. If
	  * writing fails, the stack trace is printed and null is returned.
	  */
	 public String  getChartName(final List datas,BaseChart chart,int width,int height,int colorOffset){
		 
		  try {
	                JFreeChart  jFreeChart= createIntegerChart(datas,chart,colorOffset);
	                return ServletUtilities.saveChartAsPNG(jFreeChart, width, height, null);
	            } catch (IOException e) {
	                 e.printStackTrace();
	            }
	     	return null;
	 }
	
	 /**
	  * Same rendering path as the month chart, for the two-slice pie built from one
	  * MillionCustomerData.
	  */
	 public String  getChartName(final MillionCustomerData customerData,PieChart pieChart,int width,int height){
		  try {
	                JFreeChart  jFreeChart= createCustomerRatioChart(customerData,pieChart);
	                return ServletUtilities.saveChartAsPNG(jFreeChart, width, height, null);
	            } catch (IOException e) {
	                 e.printStackTrace();
	            }
	     	return null;
	 }
	 
	 public String  getProvChartName(final List datas,BaseChart chart,int width,int height){
		 return getProvChartName(datas, chart, width, height,0);
	 }

	 /**
	  * createProvChart declares UnsupportedEncodingException, a subclass of IOException, so this
	  * catch handles it as well.
	  */
	 public String  getProvChartName(final List datas,BaseChart chart,int width,int height,int colorOffset){
		  try {
	                JFreeChart  jFreeChart= createProvChart(datas,chart,colorOffset);
	                return ServletUtilities.saveChartAsPNG(jFreeChart, width, height, null);
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	           
	     	return null;
	 }
	 
    /**
     * Builds a 3D pie of the customers outside the million-level plan against those inside it. The
     * first slice is derived, not stored: customerOfAll 1000 and customerOfMillionPlan 250 give
     * slices of 750 and 250, which the percentage label shows as 75% and 25%.
     */
    public JFreeChart createCustomerRatioChart(final MillionCustomerData customerData,PieChart pieChart)   { 
        DefaultPieDataset dataset = new DefaultPieDataset();
        dataset.setValue(pieChart.getSection1Name(), customerData.getCustomerOfAll()-customerData.getCustomerOfMillionPlan());
        dataset.setValue(pieChart.getSection2Name(), customerData.getCustomerOfMillionPlan());
        
        // Legend and tooltips are on and URLs are off; the returned plot is a PiePlot3D, which
        // makes the cast below hold.
        JFreeChart jFreeChart=ChartFactory.createPieChart3D(pieChart.getTitle(), dataset, true, true, false);
        PiePlot3D  piePlot = (PiePlot3D) jFreeChart.getPlot();
        piePlot.setDepthFactor(0.1);//设置绘图的深度
        piePlot.setCircular(false);//true圆，false椭圆 
        // Starting at 290 degrees and running clockwise fixes where the first slice begins.
        piePlot.setStartAngle(290);//设置开始角度
        piePlot.setDirection(Rotation.CLOCKWISE);//设置旋转的方向
        // An alpha of 0.5 draws the slices half transparent.
        piePlot.setForegroundAlpha(0.5f); 
	    // {0} is the slice name, {1} its value and {2} its percentage, so a slice named Other with
	    // 750 of 1000 and unit U reads "Other,750U(75%)". The unit is pasted into a MessageFormat
	    // pattern, so braces or single quotes in it are read as pattern syntax.
	    piePlot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0},{1}"+pieChart.getUnit()+"({2})")); 
        piePlot.setBackgroundPaint(null);
        piePlot.setNoDataMessage("暂时还没有数据");
        piePlot.setNoDataMessageFont(new Font("黑体", Font.PLAIN, 20));
        
        piePlot.setLabelFont(new Font("宋体", Font.PLAIN, 10));
        jFreeChart.getTitle().setFont(new Font("黑体", Font.PLAIN, 14));
        jFreeChart.getLegend().setItemFont(new Font("宋体", Font.PLAIN,10)); 
    	jFreeChart.setBorderVisible(true);
    	jFreeChart.setBorderPaint(Color.BLACK);
    	jFreeChart.setBackgroundPaint(Color.white);
 	   
    	return jFreeChart;  

    }

    public JFreeChart createProvChart(final List datas,BaseChart chart) throws UnsupportedEncodingException   {
    	return createProvChart(datas, chart, 0);
    }
    
    /**
     * Same chart as createIntegerChart, but with one category per province instead of per month.
     */
    public JFreeChart createProvChart(final List datas,BaseChart chart,int colorOffset) throws UnsupportedEncodingException   {   
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        DefaultCategoryDataset dataset_line = new DefaultCategoryDataset();
        
        int size=datas.size();
		 for(int i=0;i<size;i++){
			 MillionIntegerData data=(MillionIntegerData)datas.get(i);
			 // The category key is the name that ExtConstant returns for the row's provID. Rows
			 // whose IDs yield the same name share one category, and the later row's values
			 // replace the earlier ones.
			 String curProv=ExtConstant.getProvNameByProvID(data.getProvID());
			 dataset.addValue(data.getSavingValue(), chart.getSavingStr(), curProv);
			 dataset.addValue(data.getNewValue(), chart.getNewStr(), curProv);
			 dataset_line.addValue(data.getIncreaseRatio(), chart.getIncreaseRatioStr(), curProv);
		 }
 	    
		// From here the setup matches createIntegerChart step for step, so a styling change has to
		// be made in both methods.
		StandardCategoryItemLabelGenerator labelGenerator=new StandardCategoryItemLabelGenerator();
			
		StackedBarRenderer3D barRenderer = new CustomerStackBarRender3D(barPaints,labelPaint,colorOffset);

		barRenderer.setBaseItemLabelGenerator(labelGenerator);
		barRenderer.setBaseItemLabelsVisible(true);
		barRenderer.setGradientPaintTransformer(new StandardGradientPaintTransformer(GradientPaintTransformType.CENTER_VERTICAL));
		
		CategoryPlot plot=new CategoryPlot();
		plot.setDataset(dataset);
		plot.setRenderer(barRenderer);
		

		CategoryAxis domainAxis = new CategoryAxis(chart.getDomainAxisStr());
		plot.setDomainAxis(domainAxis);
		
		NumberAxis rangeAxis=new NumberAxis(chart.getRangeAxisStr());
		plot.setRangeAxis(rangeAxis);
	
		plot.setOrientation(PlotOrientation.VERTICAL);
		plot.setRangeGridlinesVisible(true);
		plot.setDomainGridlinesVisible(true);
		plot.setBackgroundPaint(null);
	
		
		//折线图
		LineAndShapeRenderer lineRenderer = new LineAndShapeRenderer();
		plot.setDataset(1,dataset_line);
		plot.setRenderer(1,lineRenderer);
		
		NumberAxis rangeAxis1=new NumberAxis(chart.getRangeAxis1Str());
		plot.setRangeAxis(1,rangeAxis1);
		plot.mapDatasetToRangeAxis(1, 1);
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		//字体倾斜
		plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		
		JFreeChart jFreeChart = new JFreeChart(plot);
		jFreeChart.setTitle(chart.getTitle());
		
		plot.setNoDataMessage("暂时还没有数据");
		plot.setNoDataMessageFont(new Font("黑体", Font.PLAIN, 20));
		
		
		//关闭文本抗锯齿
		jFreeChart.getRenderingHints().put(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		TextTitle textTitle = jFreeChart.getTitle();
		textTitle.setFont(new Font("黑体", Font.PLAIN, 14));
		domainAxis.setTickLabelFont(new Font("宋体", Font.PLAIN, 10));
		domainAxis.setLabelFont(new Font("宋体", Font.PLAIN, 10));
		rangeAxis.setLabelFont(new Font("宋体", Font.PLAIN, 10));
		rangeAxis.setTickLabelFont(new Font("宋体", Font.PLAIN, 10));
		rangeAxis1.setLabelFont(new Font("宋体", Font.PLAIN, 10));
		jFreeChart.getLegend().setItemFont(new Font("宋体", Font.PLAIN,10)); 
		jFreeChart.setBorderVisible(true);
		jFreeChart.setBorderPaint(Color.BLACK);
    	jFreeChart.setBackgroundPaint(Color.white);
    	return jFreeChart;  
    }
}
