package com.galmerio.netadmin.util.ui;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

/**
 * Helpers shared by the UI beans.
 */
public class Common
{
	/**
	 * The items as an array, for a select list's items.
	 */
	public static SelectItem[] ArrayListToSelectItems(ArrayList<SelectItem> list)
	{
		return list == null ? new SelectItem[0] : list.toArray(new SelectItem[list.size()]);
	}
}
