/*
 * Opens a desktop Swing window showing a JFreeChart that ChartService builds from
 * MillionCustomerService data for "201001" and "19999". The constructor builds the panel, sets its
 * preferred size to 500 by 300 and installs it as the content pane. main packs, centers and shows
 * the frame.
 */
package com.jalnovia.ext.marketService;

import com.jalnovia.ext.marketService.chart.BaseChart;
import com.jalnovia.ext.marketService.service.ChartService;
import com.jalnovia.ext.marketService.service.MillionCustomerService;
import com.jalnovia.ext.marketService.service.MillionIntegerService;

import java.awt.Dimension;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.ui.ApplicationFrame;
import org.jfree.ui.RefineryUtilities;

public class ChartView extends ApplicationFrame {

	public ChartView(String title) {
		super(title);
		JPanel jpanel= null;
		try {
			jpanel = createDemoPanel();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		jpanel.setPreferredSize(new Dimension(500, 300));   
		setContentPane(jpanel);
	} 

	public JPanel createDemoPanel() throws UnsupportedEncodingException {  
		ChartService  chartService  =  new ChartService();
		MillionIntegerService millPlanService = new MillionCustomerService();
		List datas = millPlanService.getMillionIntegerData("201001","19999");
		
		// The BaseChart strings supply the series, axis and title labels that ChartService uses
		// together with the fetched rows.
		BaseChart chart = new BaseChart("百万计划存量客户","百万计划新增客户","客户增长率", "月份","万家","增长率","百万计划客户发展情况");
		JFreeChart jfreechart = chartService.createIntegerChart( datas,chart);
		return new ChartPanel(jfreechart);
	}

	public static void main(String[] args) {
		ChartView stackedbarchartdemo1 = new ChartView(
		"Stacked Bar Chart Demo 1");
		// pack sizes the frame to the panel's preferred size before centering, so centering uses
		// the final size.
		stackedbarchartdemo1.pack();
		RefineryUtilities.centerFrameOnScreen(stackedbarchartdemo1);
		stackedbarchartdemo1.setVisible(true);
		}
	

}
