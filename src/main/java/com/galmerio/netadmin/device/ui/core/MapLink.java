/*
 * Map link marker with an id, a name, an x and y position and an icon file name built from a
 * width. getZoomIcon swaps the width part of the current icon for another width.
 */
package com.galmerio.netadmin.device.ui.core;

public class MapLink
{
	private String id;
	private String name;
	int posX = -1;
	int posY = -1;
	private String icon = "maplink_30.png";
	
	/**
	 * Leaves the position at -1; the call and the id and name are printed to standard output.
	 */
	public MapLink(String id, String name, String width)
	{
		System.out.println("MapLink::MapLink()");
		this.id = id;
		this.name = name;
		updateIcon(width);
		
		System.out.println(this.id + ", " + this.name);
	}

	public MapLink(String id, String name, int posX, int posY, String width)
	{
		System.out.println("MapLink::MapLink()");
		this.id = id;
		this.name = name;
		this.posX = posX;
		this.posY = posY;
		
		updateIcon(width);
	}
	
	public String getId() { return id; }
	public void setId(String newValue) { id = newValue; }
	public String getName() { return name; }
	public void setName(String newValue) { name = newValue; }
	public int getPosX() { return posX; }
	public void setPosX(int newValue) { posX = newValue; }
	public int getPosY() { return posY; }
	public void setPosY(int newValue) { posY = newValue; }
	public String getIcon() {return icon;}
	public void setIcon(String newValue) {icon = newValue;}
	
	

	/**
	 * For example, maplink_30.png at width 60 gives maplink_60.png; names lacking a dot or an
	 * underscore come back as they are.
	 */
	public String getZoomIcon(int width)
	{
		int n = icon.lastIndexOf(".");
		if (n < 0) return icon;
		String ext = icon.substring(n);
		n = icon.lastIndexOf("_");
		if (n < 0) return icon;
		String base = icon.substring(0, n + 1);
		
		return base + width + ext;
	}
	
	/**
	 * Replaces any icon set earlier through setIcon or the field default.
	 */
	public void updateIcon(String width)
	{
		icon = "maplink_" + width + ".png";
	}
}
