package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.util.ui.local.LocalizeString;

/**
 * One list-view column: its property id, the string id of its name, the sort action, the value
 * key, the sort state and the width. The shown name is the text of the string id in the npdm
 * bundle, or the string id itself when the bundle has none. Two columns are equal when their ids
 * are.
 */
public class LVColumnItem
{
	private static final String BUNDLE_NPDM = "com.galmerio.netadmin.device.ui.npdm";

	private String id;
	private String nameSId;
	private String action;
	private String value;
	private String sorted;
	private String width;

	public LVColumnItem(String id, String nameSId, String action, String value, String sorted, String width)
	{
		this.id = id;
		this.nameSId = nameSId;
		this.action = action;
		this.value = value;
		this.sorted = sorted;
		this.width = width;
	}

	public LVColumnItem(LVColumnItem item)
	{
		this(item.id, item.nameSId, item.action, item.value, item.sorted, item.width);
	}

	public String getId() {return id;}

	/**
	 * The id as a number, or -1 when it is not one.
	 */
	public int getIdInt()
	{
		try {
			return Integer.parseInt(id.trim());
		} catch (Exception e) {
			return -1;
		}
	}

	public String getNameSId() {return nameSId;}

	public String getName()
	{
		String name = nameSId == null || nameSId.length() == 0 ? null : LocalizeString.getString(BUNDLE_NPDM, nameSId, null);
		return name != null ? name : nameSId;
	}

	public String getAction() {return action;}
	public void setAction(String newValue) {action = newValue;}
	public String getValue() {return value;}
	public String getSorted() {return sorted;}
	public void setSorted(String newValue) {sorted = newValue;}
	public String getWidth() {return width;}
	public void setWidth(String newValue) {width = newValue;}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof LVColumnItem && id != null && id.equals(((LVColumnItem) o).id);
	}

	@Override
	public int hashCode()
	{
		return id == null ? 0 : id.hashCode();
	}
}
