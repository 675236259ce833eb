/*
 * Plain holder for one column of an imported comma-separated file; MappingStep sets the column
 * label, the column's cell values keyed by line number, and the displayed column number, which it
 * also uses as this item's key in its own map.
 */
package com.galmerio.netadmin.device.ui.bean.mappingstep;

import java.util.HashMap;

public class MappedBoundItem {
	private String displayedValue;
	/** column key */
	private int columnKey;
	/** HashMap of <line no, column value> */
	private HashMap<Integer, String> mappedValue;
	/** Displayed number column*/
	private int mValue;
	
	
	public int getColumnKey() {
		return columnKey;
	}
	
	public String getDisplayedValue() {
		return displayedValue;
	}
	
	public HashMap<Integer, String> getMappedValue() {
		return mappedValue;
	}

	public int getmValue() {
		return mValue;
	}

	public void setColumnKey(int columnKey) {
		this.columnKey = columnKey;
	}

	public void setDisplayedValue(String displayedValue) {
		this.displayedValue = displayedValue;
	}

	public void setMappedValue(HashMap<Integer, String> mappedValue) {
		this.mappedValue = mappedValue;
	}


	/**
	 * MappingStep numbers shown columns from 1, skipping columns with no non-empty value, and puts
	 * an empty item under key 0.
	 */
	public void setmValue(int mValue) {
		this.mValue = mValue;
	}
}
