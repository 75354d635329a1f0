/*
 * One cached terminal entry: FinalTacDeviceForm plus the digit and format style strings that
 * IMEICacheData.getBrandSytles derives through RegUtil when it loads.
 */
package com.jalnovia.imei.cache;

import com.jalnovia.imei.update.form.FinalTacDeviceForm;

public class IMEICacheTrmnlForm extends FinalTacDeviceForm{
	
	private String formatStyle;
	private String digitStyle;
	
	public String getDigitStyle() {
		return digitStyle;
	}
	public void setDigitStyle(String digitStyle) {
		this.digitStyle = digitStyle;
	}
	public String getFormatStyle() {
		return formatStyle;
	}
	public void setFormatStyle(String formatStyle) {
		this.formatStyle = formatStyle;
	}
	public IMEICacheTrmnlForm() {
	}
	
	

}
