package com.galmerio.netadmin.device.ui.bean;

/**
 * One row of a name and value table, such as a firmware category and its version.
 */
public class DataTableBean
{
	private String name;
	private String setValue;

	public String getName() {return name;}
	public void setName(String newValue) {name = newValue;}
	public String getSetValue() {return setValue;}
	public void setSetValue(String newValue) {setValue = newValue;}
}
