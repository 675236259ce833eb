package com.galmerio.netadmin.device.ui.bean;

/**
 * An id with a name: the base of the alert and alert set beans, and the map's cache of positions
 * (the name then holds "x,y").
 */
public class BackingBean
{
	private String id;
	private String name;

	public BackingBean()
	{
	}

	public BackingBean(String id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public String getId() {return id;}
	public void setId(String newValue) {id = newValue;}
	public String getName() {return name;}
	public void setName(String newValue) {name = newValue;}
}
