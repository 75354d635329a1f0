/*
 * Stacked 3D bar renderer that takes its colours from two caller-supplied palettes, rotated by an
 * offset, in place of its own per-series paint settings.
 */
package com.jalnovia.ext.marketService.service;

import java.awt.Paint;

import org.jfree.chart.renderer.category.StackedBarRenderer3D;

public class CustomerStackBarRender3D extends StackedBarRenderer3D{
	private Paint[] colors;
	private Paint[] labelPaint;
	private int offset=0;
	
	/**
	 * Leaves offset at 0.
	 */
	public CustomerStackBarRender3D(Paint[] colors,Paint[] labelPaint){
		this.colors=colors;
		this.labelPaint=labelPaint;
	}
	public CustomerStackBarRender3D(Paint[] colors,Paint[] labelPaint,int offset){
		this.colors=colors;
		this.labelPaint=labelPaint;
		this.offset=offset;
	}

	//重写父类的getItemPaint方法
	public Paint getItemPaint(int series, int item) {
		int cur = (series+offset) % colors.length;
	    return colors[cur];
	}
	
	/**
	 * Uses the same index rule over labelPaint, so series-level lookups such as legend entries get
	 * the solid colour matching the bar's gradient.
	 */
	public Paint getSeriesPaint(int series) {
		int cur = (series+offset) % labelPaint.length;
	    return labelPaint[cur];
    }
	
}
