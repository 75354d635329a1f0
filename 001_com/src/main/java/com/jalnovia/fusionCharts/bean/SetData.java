package com.jalnovia.fusionCharts.bean;

/** A set of a chart (Charts.setList); no member of it is used yet. */
public class SetData {

}
