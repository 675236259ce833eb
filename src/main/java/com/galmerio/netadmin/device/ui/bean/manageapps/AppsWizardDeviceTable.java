/*
 * From the devices selected in the session's device management bean, collects those that can take
 * application management and presents them as a sortable, resizable table. init filters the
 * selection into supportedDevices. Sorting is deferred as in the application table: setSortColumn
 * raises a flag, getSupportedDevices sorts once, and setAscending reverses the sorted list. Column
 * widths travel as one comma-separated string whose last element is the overall table width.
 */
package com.galmerio.netadmin.device.ui.bean.manageapps;

import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppsWizardDeviceTable {

	private static final Log LOG = LogFactory.getLog( AppsWizardDeviceTable.class.getSimpleName() );

	private static final String BUNDLE_MANAGEAPPS = "com.galmerio.netadmin.device.ui.manageapps";

	private static final String BUNDLE_MULTISET = "com.galmerio.netadmin.device.ui.multiset";

	/**
	 * Column IDs are the reporting property IDs, so the column keys and the parsed sortColumn
	 * share one numbering.
	 */
	private static final int COL_DISPLAY_NAME = Property.DEVICE_DISPLAY_NAME.getId();

	private static final int COL_IP_ADDRESS = Property.IP_ADDRESS.getId();

	private static final int COL_HOST_NAME = Property.HOST_NAME.getId();

	private static final int COL_MODEL_NAME = Property.MODEL_NAME.getId();

	public static final int COL_SERIAL_NUMBER = Property.SERIAL_NUMBER.getId();

	/**
	 * Display order of the filtered printers; it is replaced on sort and reversed when the
	 * direction changes.
	 */
	private ArrayList <Printer> supportedDevices;
	/**
	 * Last element of the width string, kept apart from the per-column widths.
	 */
	private String tableWidth = "";
	private ArrayList<LVColumnItem> columns;
	private String sortColumn;
	private boolean ascending;
	private boolean isNewSortCol;

	public AppsWizardDeviceTable() {
		supportedDevices = new ArrayList <Printer> ();
		columns = new ArrayList <LVColumnItem> ();
		initLVColumns();
	}

	public void init() {
		// Clears first, so a missing session bean leaves an empty table rather than stale rows.
		clearValues();
		DeviceMgnBean dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		if ( dmgBean == null ) {
			LOG.error( "init: DeviceMgnBean is NULL" );
			return;
		}
		ArrayList listCache = dmgBean.getSelectDeviceList();
		for ( Iterator it = listCache.iterator(); it.hasNext(); ) {
			Device device = (Device) it.next();
			Printer printer = device.getDmData();
			String correctModelName = FeatureSupport.getCorrectModelName( printer );
			// A printer is kept only if it is neither upgrading nor not connected (ignoring case),
			// is managed, uses a network connection, and its model's controller supports
			// application management.
			if ( !"upgrading".equalsIgnoreCase( printer.getDeviceStatus() )
					&& !"not connected".equalsIgnoreCase( printer.getDeviceStatus() )
					&& "true".equalsIgnoreCase( printer.getManaged() )
					&& printer.getConnectionType().equals( Printer.CONNECTION_TYPE.NETWORK.name() )
					&& FeatureSupport.isManageAppSupported( FeatureSupport.getSimpleController( correctModelName ) ) ) {
				supportedDevices.add( printer );
			}
		}
	}

	public ArrayList <Printer> getSupportedDevices() {
		// Sorts once after each change of sort column.
		if ( isNewSortCol ) {
			sortSupportedDevices();
			isNewSortCol = false;
		}
		return supportedDevices;
	}

	public void clearValues() {
		supportedDevices.clear();
		// Default sort: display name, ascending, with the sort pending.
		sortColumn = "" + COL_DISPLAY_NAME;
		ascending = true;
		isNewSortCol = true;
	}

	private void initLVColumns() {
		LinkedHashMap kvMap = readColumnWidths("DEVICES_LIST_VIEW");
		columns.add( new LVColumnItem("" + COL_DISPLAY_NAME,
				LocalizeString.getString( BUNDLE_MANAGEAPPS, "apps_dispname",null),
				"", "apps_dispname", "true", (String) kvMap.get( "" + COL_DISPLAY_NAME ) ) );
		columns.add( new LVColumnItem( "" + COL_IP_ADDRESS,
				LocalizeString.getString( BUNDLE_MANAGEAPPS, "apps_idpadd", null),
				"", "apps_idpadd", "true", (String) kvMap.get( "" + COL_IP_ADDRESS ) ) );
		columns.add( new LVColumnItem( "" + COL_HOST_NAME,
				LocalizeString.getString( BUNDLE_MULTISET, "mset_hostname", null),
				"", "mset_hostname", "true", (String) kvMap.get( "" + COL_HOST_NAME ) ) );
		columns.add( new LVColumnItem( "" + COL_MODEL_NAME,
				LocalizeString.getString( BUNDLE_MANAGEAPPS, "apps_modelname", null),
				"", "apps_modelname", "true", (String) kvMap.get( "" + COL_MODEL_NAME ) ) );
		columns.add( new LVColumnItem( "" + COL_SERIAL_NUMBER,
				LocalizeString.getString( BUNDLE_MANAGEAPPS, "apps_serialnumber", null),
				"", "apps_serialnumber", "true", (String) kvMap.get( "" + COL_SERIAL_NUMBER ) ) );
	}

	/**
	 * The view name is not consulted; fixed widths are returned in column order.
	 */
	private LinkedHashMap readColumnWidths( String listView ) {
		LinkedHashMap retVal = new LinkedHashMap();
		retVal.put( "" + COL_DISPLAY_NAME, "140" );
		retVal.put( "" + COL_IP_ADDRESS, "120" );
		retVal.put( "" + COL_HOST_NAME, "140" );
		retVal.put( "" + COL_MODEL_NAME, "140" );
		retVal.put( "" + COL_SERIAL_NUMBER, "180" );
		return retVal;
	}

	/**
	 * With the default widths and a table width of "900", this returns "140,120,140,140,180,900".
	 */
	public String getColumnWidth() {
		if ((columns.size() <= 0)) {
			return "";
		} else {
			StringBuilder sb = new StringBuilder();
			for ( int i=0; i<columns.size(); i++) {
				sb.append(columns.get(i).getWidth());
				sb.append(",");
			}
			sb.append(tableWidth);
			return sb.toString();
		}
	}
	
	public void setColumnWidth(String newValue) {
		// String.split drops trailing empty strings, so the table width must be non-empty: five
		// columns need six parts, and "140,120,140,140,180," yields only five and is rejected with
		// an error log.
		String [] columnWs = newValue.split( "," );
		if (columnWs.length != columns.size() +1) {
			LOG.error( "columnWs.length = " + columnWs.length + ", columns.size() = " + columns.size() );
			return;
		}
		// Widths are applied by position, so the order of the string must match the column order.
		for (int i=0; i<columns.size(); i++) {
			columns.get(i).setWidth(columnWs[i]);
		}
		tableWidth = "" + columnWs[columns.size()];
	}

	public ArrayList <LVColumnItem> getColumns() {
		return columns;
	}

	public void setColumns(ArrayList <LVColumnItem> columns) {
		this.columns = columns;
	}

	public String getSortColumn() {
		return sortColumn;
	}

	public void setSortColumn(String newValue) {
		// Ignores null, empty and case-insensitively equal values, so only a real change of column
		// marks a re-sort.
		if ((newValue != null) && (newValue.length() > 0)) {
			if (newValue.equalsIgnoreCase(this.sortColumn) == false) {
				this.sortColumn = newValue;
				isNewSortCol = true;
			}
		}
	}

	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean newValue) {
		// Reversal relies on the list already being sorted on the current column.
		if (ascending != newValue) {
			ascending = newValue;
			Collections.reverse(this.supportedDevices);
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

	private void sortSupportedDevices() {
		if (supportedDevices == null) {
			return;
		}
	
		// Compares the extracted values as text ignoring case, with the ascending flag read at
		// compare time.
		Comparator c = new Comparator () {
			public int compare(Object arg0, Object arg1) {
				String data1 = ((KeyVal)arg0).val;
				String data2 = ((KeyVal)arg1).val;
				int retVal = data1.compareToIgnoreCase(data2);
				if (ascending) {
					return retVal;
				}
				return -1*retVal;
			}
		};
	
		int nSortCol = COL_DISPLAY_NAME;
		try {
			// A non-numeric sortColumn falls back to the display name column.
			nSortCol = Integer.parseInt(sortColumn);
		} catch (Exception ex) {}
		// create an array with info about sort column
		KeyVal [] col = this.getColumnArray(nSortCol, supportedDevices);
	
		// sort the array
		Arrays.sort(col, c);
	
		// fill the array by rows in right order
		ArrayList <Printer> tmpList = new ArrayList <Printer> ();
		// Printers are matched back to the sorted pairs by managed-object ID.
		for (KeyVal kv : col) {
			for ( Printer printer : supportedDevices ) {
				if ( printer.getMoId().equals( kv.key ) ) {
					tmpList.add( printer );
				}
			}
		}
	
		supportedDevices = tmpList;
	}

	private KeyVal[] getColumnArray( int column, List <Printer> index) {
		KeyVal [] kvCol = new KeyVal [index.size()];
		Printer printer;
		String id;

		int count = index.size();
		for (int i = 0; i < count; i++) {
			printer = index.get(i);
			id = printer.getMoId();
			if ( column == COL_DISPLAY_NAME ) {
				kvCol [i] = new KeyVal( id, printer.getDisplayName() );
			} else if ( column == COL_IP_ADDRESS ) {
				// The IP column sorts on getIpAddressForSorting, not on the displayed address
				// value.
				kvCol [i] = new KeyVal( id, printer.getIpAddressForSorting() );
			} else if ( column == COL_MODEL_NAME ) {
				kvCol [i] = new KeyVal( id, printer.getModelName() );
			} else if ( column == COL_HOST_NAME ) {
				kvCol [i] = new KeyVal( id, printer.getHostName() );
			} else if ( column == COL_SERIAL_NUMBER ) {
				kvCol [i] = new KeyVal( id, printer.getSerialNumber() );
			}
		}

		return kvCol;
	}
}
