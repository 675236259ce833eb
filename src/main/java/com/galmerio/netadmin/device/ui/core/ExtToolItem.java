/*
 * Tool bar item that adds one boolean availability flag, false by default, to the ToolItem fields;
 * each constructor passes all its arguments unchanged to the matching ToolItem constructor.
 */
package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.util.ui.toolbar.ToolItem;

public class ExtToolItem extends ToolItem
{
	/**
	 * Held only for callers, which read and write it through isAvailable and setAvailable; nothing
	 * else in this class uses it.
	 */
	private boolean available = false;//flag for any conditions
	
	public ExtToolItem() {super();};
	
	public ExtToolItem(String id, String name, String group, String type,
			String icon, String link, String target, String onclick,
			String show, String enabled, String selected, String wndWidth,
			String wndHeight, String maxLength, String styleClass, String width,
			String dropIndex) {
		super(id, name, group, type, icon, link, target, onclick,
				show, enabled, selected, wndWidth, wndHeight, maxLength,
				styleClass, width, dropIndex);
	}
	
	/**
	 * Same as the constructor above, plus a value argument after icon that is passed to the parent
	 * in the same position.
	 */
	public ExtToolItem(String id, String name, String group, String type,
			String icon, String value, String link, String target,
			String onclick, String show, String enabled, String selected,
			String wndWidth, String wndHeight, String maxLength,
			String styleClass, String width, String dropIndex) {
		super(id, name, group, type,
				icon, value, link, target,
				onclick, show, enabled, selected,
				wndWidth, wndHeight, maxLength,
				styleClass, width, dropIndex);
	}
	
	public boolean isAvailable() {return available;}
	public void setAvailable(boolean newValue) {available = newValue;}
}
