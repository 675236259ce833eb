/*
 * Device placed on a map: it keeps the inherited Printer data and icon, the ids of the groups it
 * belongs to, and an x and y position that stay -1 until set. Setting Printer data through the
 * constructor or setDmData recomputes the icon from the device status and an icon width.
 * getZoomIcon derives the same icon at another width. getDataValue returns a column value with
 * separators and markup characters replaced.
 */
package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.device.model.Printer;

import java.util.ArrayList;

public class MapDevice extends Device
{
	private ArrayList<String> groups = new ArrayList<String>();
	int posX = -1;
	int posY = -1;
	
	public MapDevice(Printer dmData, String width)
	{
		super();
		
		this.dmData = dmData;
		updateMapIcon(width, dmData.getDeviceStatus());
	}

	/**
	 * Joins group ids with commas and no spaces, e.g. [g1, g2] gives "g1,g2"; no groups give an
	 * empty string.
	 */
	public String getGroupString()
	{
		String g = "";
		for (int i = 0; i < groups.size(); i++)
		{
			g += groups.get(i).toString();
			if (i < groups.size() - 1)
				g += ",";
		}
		
		return new String(g);
	}
	
	public ArrayList<String> getGroup() { return groups; }
	public void setGroup(ArrayList<String> newValue) { groups = newValue; }
	
	public int getPosX() { return posX; }
	public void setPosX(int newValue) { posX = newValue; }
	public int getPosY() { return posY; }
	public void setPosY(int newValue) { posY = newValue; }
	
	// escapes separators and markup characters in the value
	public String getDataValue(String id)
	{
		String data = super.getData(Integer.parseInt(id));
		if (data == null) return "";
		data = data.replace(";", "\\u003b");
		data = data.replace("&", "&amp;");
		data = data.replace("\"", "&quot;");
		data = data.replace("'", "\\u00b4");
		data = data.replace(",", "\\u002c");
		data = data.replace("<", "&lt;");
		data = data.replace(">", "&gt;");
		return data;
	}
	
	public void setDmData(Printer newValue, String width)
	{
		dmData = newValue;
		updateMapIcon(width, dmData.getDeviceStatus());
	}
	
	/**
	 * Adds groupId only if it is not already present, so the list keeps one copy of each id in
	 * first-added order.
	 */
	public void addGroup(String groupId)
	{
		boolean find = false;
		for (int i = 0; i < groups.size(); i++)
		{
			if (groups.get(i).toString().equals(groupId))
			{
				find = true;
				break;
			}
		}
		
		if (!find)
			groups.add(new String(groupId));
	}
	
	public boolean isInSubGroup(String groupId)
	{
		for (int i = 0; i < groups.size(); i++)
		{
			if (groups.get(i).toString().equals(groupId))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Replaces the text between the last underscore and the extension with width, e.g.
	 * mapprinter_r_30.png at 48 gives mapprinter_r_48.png; a name without a dot or an underscore
	 * comes back unchanged.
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
	public void updateMapIcon(String width, String dmStatus) {
		icon = getIconByStatus(width, dmStatus);
	}
	
	@Override
	public String getIconByStatus(String width, String dmStatus) {
		String ret;
		String statusGroup = getStatusGroup(dmStatus); 
		
		if (statusGroup.equalsIgnoreCase(STATUS_FILTER_READY))
			ret = "mapprinter_r_" + width + ".png";  
		else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_CRITICAL))
			ret = "mapprinter_e_" + width + ".png";
		else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_NOT_CONNECTED))
			ret = "mapprinter_nc_" + width + ".png";
		else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_WARNING))
			ret = "mapprinter_w_" + width + ".png";
		else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_UPGRADING))
			ret = "mapprinter_ug_" + width + ".png";
		else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_CONFIGURING))
			ret = "mapprinter_c_" + width + ".png";
		else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_PRINTING))
			ret = "mapprinter_p_" + width + ".png";
		else
			ret = "mapprinter_" + width + ".png";

		return ret;
	}	
	
}
