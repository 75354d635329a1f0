/*
 * Plain data holder for a TAC-to-device record: TAC, brand, style, equipment id, source type,
 * batch code, serial number, province and trade-mark id, each with a getter and setter that do no
 * checks or conversions.
 */
package com.jalnovia.imei.update.form;

public class FinalTacDeviceForm
{
    	private String tac;
    	private String trmnl_brand;
    	private String trmnl_style;
    	/**
    	 * Spelled trmnl_eqpmt_id here but trmnl_eqmnt_id in InsertTacBatchForm, so copying between
    	 * the two forms by property name will not match this field.
    	 */
    	private String trmnl_eqpmt_id;
    	private String source_type;
    	private String batch_code;
		/**
		 * Being an int, the serial number reads as 0 until set, while each String field reads as
		 * null.
		 */
		private int serial_number;
		private String prov;
		private String trademarkid;
		
       
	   public String getTac() 
	   	{
	   		return tac;
	   	}
	   	public String getTrademarkid() {
			return trademarkid;
		}
		public void setTrademarkid(String trademarkid) {
			this.trademarkid = trademarkid;
		}
		public String getProv() {
			return prov;
		}
		public String getTrmnl_style() 
		{
			return trmnl_style;
		}
		public int getSerial_number() 
	   	{
	   		return serial_number;
	   	}
		public String getTrmnl_eqpmt_id() 
		{
			return trmnl_eqpmt_id;
		}	
		public String getTrmnl_brand() 
		{
			return trmnl_brand;
		}
		public String getSource_type()
		{
			return source_type;
		}
	   	public void setBatch_code(String batch_code) {
			this.batch_code = batch_code;
		}
		public void setTac(String tac) 
	   	{
	   		this.tac=tac;
	   	}
	   	public void setProv(String prov) 
	   	{
	   		this.prov=prov;
	   	
	   	}
	   	
	   	
	   	public void setTrmnl_style(String trmnl_style) {
			this.trmnl_style = trmnl_style;
		}
		public void setSerial_number(int serial_number) 
	   	{
	   		this.serial_number=serial_number;
	   	}
		public void setTrmnl_eqpmt_id(String trmnl_eqpmt_id) 
		{
			this.trmnl_eqpmt_id = trmnl_eqpmt_id;
		}
		public void setTrmnl_brand(String trmnl_brand) 
		{
			this.trmnl_brand = trmnl_brand;
		}
		public void setSource_type(String source_type) 
		{
			this.source_type = source_type;
		}
		public String getBatch_code() {
			return batch_code;
		    }
		
		
}
