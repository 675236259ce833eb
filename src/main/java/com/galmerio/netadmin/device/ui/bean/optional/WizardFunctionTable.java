/*
 * Holds the rows and the single column of a list view that offers eight optional functions, each
 * with an id and a display name. loadRowItems fills the rows and resets sorting to the name column
 * in ascending order. getRowItems sorts them lazily by name when the sort column has changed.
 * setAscending reverses the current order in place. Column widths travel to and from the UI as one
 * comma-separated string that ends with the table width.
 */
package com.galmerio.netadmin.device.ui.bean.optional;

import com.galmerio.netadmin.device.service.stubs.optional.OptionalFunctionType;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WizardFunctionTable {
	private static final Log LOG = LogFactory.getLog(WizardFunctionTable.class
			.getSimpleName());

	private static final String BUNDLE_MULTISET = "com.galmerio.netadmin.device.ui.multiset";

	//*************** Columns ***************//
	public static final int COL_FUNCTION_NAME = 500;

	//*************** Values ***************//
	private ArrayList<RowItem> rowItems = new ArrayList<RowItem>();
	/**
	 * Holds one entry, keyed by the string form of COL_FUNCTION_NAME; its width comes from
	 * readColumnWidths.
	 */
	private ArrayList<LVColumnItem> columns = new ArrayList<LVColumnItem>();
	/**
	 * Stays empty until setColumnWidth stores the last value of a width string.
	 */
	private String tableWidth = "";
	private String sortColumn = "" + COL_FUNCTION_NAME;
	private boolean ascending = true;
	/**
	 * Set when the rows need sorting; getRowItems clears it after it sorts, so repeated reads do
	 * not sort again.
	 */
	private boolean isNewSortCol = true;

	public WizardFunctionTable() {
		loadColumns();
	}

	/**
	 * Calling clearValues first drops any earlier rows and marks the list for sorting. Each id is
	 * the enum constant's name, which sortRows uses to match sorted names back to rows.
	 */
	public void loadRowItems() {
		clearValues();

		rowItems.add(new RowItem(OptionalFunctionType.CARD_AUTHENTICATION_KIT.name(),
				LocalizeString.getString(BUNDLE_MULTISET,
						"opt_kit_card_authentication", null)));
		rowItems.add(new RowItem(OptionalFunctionType.DATA_SECURITY_KIT.name(),
				"Data Security Kit"));
		rowItems.add(new RowItem(OptionalFunctionType.DATA_SECURITY_KIT_F.name(),
				"Data Security Kit (F)"));
		rowItems.add(new RowItem(OptionalFunctionType.INTERNET_FAX_KIT.name(),
				"Internet FAX Kit"));
		rowItems.add(new RowItem(OptionalFunctionType.PRINTED_DOCUMENT_GUARD_KIT.name(),
				LocalizeString.getString(BUNDLE_MULTISET,
						"opt_kit_document_guard", null)));
		rowItems.add(new RowItem(OptionalFunctionType.SCAN_EXTENSION_KIT.name(),
				"Scan Extension Kit"));
		rowItems.add(new RowItem(OptionalFunctionType.UG_33.name(),
				"UG-33"));
		rowItems.add(new RowItem(OptionalFunctionType.UG_34.name(),
				"UG-34"));

	}

	public ArrayList<RowItem> getRowItems() {
		if (isNewSortCol) {
			sortRows();
			isNewSortCol = false;
		}
		return rowItems;
	}

	public void clearValues() {
		rowItems.clear();
		sortColumn = "" + COL_FUNCTION_NAME;
		ascending = true;
		isNewSortCol = true;
	}

	private void loadColumns() {
		// The width lookup uses the same key as the column id, so the column starts with the width
		// "600".
		LinkedHashMap<String, String> map = readColumnWidths("LIST_VIEW");
		columns.add(new LVColumnItem(
				"" + COL_FUNCTION_NAME,
				LocalizeString.getString(BUNDLE_MULTISET, "opt_func_col_name", null),
				"",
				"opt_func_col_name", "true", map.get("" + COL_FUNCTION_NAME)
				));

	}


    private LinkedHashMap<String, String> readColumnWidths(String listView) {
    	// LinkedKey:Width
    	LinkedHashMap<String, String> retVal = new LinkedHashMap<String, String>();
    	retVal.put("" + COL_FUNCTION_NAME, "600");
    	return retVal;
    }


	//*************** Columns ***************//
	/**
	 * 按照UI中提供的顺序排列的列宽,末尾一个为table的宽度,逗号分隔.如10,248,69,435,159,84,...
	 */
	public String getColumnWidth() {
		// With one column of width "600" and an empty table width, the result is "600,".
		if (this.columns.size() <= 0) {
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < columns.size(); i++) {
			sb.append(columns.get(i).getWidth());
			sb.append(",");
		}
		sb.append(this.tableWidth);
		return sb.toString();
	}

	/**
	 * 接受UI列表列宽的修改值. 传入按实际显示排列的修改值,末尾一个为table修改的值. 不一定和默认值次序相同.
	 */
	public void setColumnWidth(final String newValue) {
		final String[] columnWs = newValue.split(",");
		// With one column, the string needs two parts. For example, "650,800" sets the column to
		// 650 and the table to 800, while "650" is logged and ignored.
		if (columnWs.length != this.columns.size() + 1) {
			LOG.error("columnWs.length = " + columnWs.length
					+ ", columns.size() = " + columns.size());
			return;
		}
		for (int i = 0; i < columns.size(); i++) {
			columns.get(i).setWidth(columnWs[i]);
		}
		this.tableWidth = "" + columnWs[this.columns.size()];
	}

	public ArrayList<LVColumnItem> getColumns() {
		return columns;
	}

	public void setColumns(ArrayList<LVColumnItem> columns) {
		this.columns = columns;
	}

	public String getSortColumn() {
		return sortColumn;
	}

	/**
	 * Null, empty, or case-insensitively equal values leave the sort state alone, so no re-sort is
	 * triggered.
	 */
	public void setSortColumn(String newValue) {
		if (newValue != null && newValue.length() > 0) {
			if (!newValue.equalsIgnoreCase(sortColumn)) {
				sortColumn = newValue;
				isNewSortCol = true;
			}
		}
	}

	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean newValue) {
		// The rows are already ordered for the old direction, so reversing them gives the new
		// order without sorting. The comparator also reads ascending, so a later sortRows produces
		// the same order.
		if (this.ascending != newValue) {
			this.ascending = newValue;
			Collections.reverse(this.rowItems);
		}
	}

	class KeyVal {
		public String key = "";
		public String val = "";

		public KeyVal(String key, String val) {
			this.key = key;
			this.val = val;
		}

	}


	/**
	 * Pairs each row id with its name, sorts the pairs by name case-insensitively and in the
	 * current direction, then rebuilds the list by looking up each sorted id among the rows.
	 */
	private void sortRows() {
		if (this.rowItems == null) {
			return;
		}
		Comparator<KeyVal> comparator = new Comparator<KeyVal>() {
			@Override
			public int compare(KeyVal kv1, KeyVal kv2) {
				int result = kv1.val.compareToIgnoreCase(kv2.val);
				return ascending ? result : -result;
			}
		};

		int nSortCol = COL_FUNCTION_NAME;
		try {
			// A non-numeric sort column leaves nSortCol at COL_FUNCTION_NAME, so sorting still
			// goes by name.
			nSortCol = Integer.parseInt(sortColumn);
		} catch (Exception e) {
		}

		KeyVal[] col = getColumnArray(nSortCol, rowItems);
		Arrays.sort(col, comparator);

		ArrayList<RowItem> tmpList = new ArrayList<RowItem>();
		for (KeyVal kv : col) {
			for (RowItem item : rowItems) {
				if (item.getId().equals(kv.key)) {
					tmpList.add(item);
				}
			}
		}

		// A new list replaces the field, so a list reference returned earlier by getRowItems keeps
		// the old order.
		rowItems = tmpList;
	}


	/**
	 * Fills a slot only when column is COL_FUNCTION_NAME, pairing the row id with its name at the
	 * same index.
	 */
	private KeyVal[] getColumnArray(int column, List<RowItem> index) {
		KeyVal[] kvCol = new KeyVal[index.size()];
		int count = index.size();
		for (int i = 0; i < count; i++) {
			RowItem rowItem = index.get(i);
			String id = rowItem.getId();
			if (column == COL_FUNCTION_NAME) {
				kvCol[i] = new KeyVal(id, rowItem.getName());
			}
		}
		return kvCol;
	}

	/**
	 * As an inner class, each RowItem is created through an instance of the table.
	 */
	public class RowItem {
		private String id = "";
		private String name = "";

		public RowItem(String id, String name) {
			this.id = id;
			this.name = name;
		}

		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}

	}
}
