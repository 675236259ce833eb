/*
 * Keeps two id/value string pairs, one for a label and one for its data, with unchecked getters
 * and setters.
 */
package com.galmerio.netadmin.device.properties.vo;

/**
 * a value object holding label and data ids with their values
 *
 */
public class Serial 
{
	/**
	 * Every field starts null, and the setters accept null or empty strings without complaint.
	 */
	private String labelId;
	private String dataId;
	private String labelValue;
	private String dataValue;
	
	public String getLabelId()
	{
		return labelId;
	}
	
	public void setLabelId( String labelId )
	{
		this.labelId = labelId;
	}
	
	public String getDataId()
	{
		return dataId;
	}
	
	public void setDataId( String dataId )
	{
		this.dataId = dataId;
	}
	
	public String getLabelValue()
	{
		return labelValue;
	}
	
	public void setLabelValue( String labelValue )
	{
		this.labelValue = labelValue;
	}
	
	public String getDataValue()
	{
		return dataValue;
	}
	
	public void setDataValue( String dataValue )
	{
		this.dataValue = dataValue;
	}

}
