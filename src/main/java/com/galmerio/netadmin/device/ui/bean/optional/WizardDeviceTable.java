package com.galmerio.netadmin.device.ui.bean.optional;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.mw.mo.InvalidHostException;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Class WizardDeviceTable.
 */
public class WizardDeviceTable {
	
	/** The Constant LOG. */
	private final static Log LOG = LogFactory.getLog(WizardDeviceTable.class.getSimpleName());
	
	/** The Constant BUNDLE_APPS. */
	public static final String BUNDLE_APPS = "com.galmerio.netadmin.device.ui.manageapps";
	
	/** The Constant COL_DISPLAY_NAME. */
	public static final int COL_DISPLAY_NAME = 500;
	
	/** The Constant COL_IP_ADDRESS. */
	public static final int COL_IP_ADDRESS = 600;
	
	/** The Constant COL_HOST_NAME. */
	public static final int COL_HOST_NAME = 700;
	
	/** The Constant COL_MODEL_NAME. */
	public static final int COL_MODEL_NAME = 800;
	
	/** The Constant COL_LICENSE_KEY. */
	public static final int COL_LICENSE_KEY = 900;
	
	/** The Constant COL_SERIAL_NUMBER. */
	public static final int COL_SERIAL_NUMBER = 1000;
	
	/** The row items. */
	private ArrayList<RowItem> rowItems = new ArrayList<RowItem>();
	
	/** The columns. */
	private ArrayList<LVColumnItem> columns = new ArrayList<LVColumnItem>();
	
	/** The table width. */
	private String tableWidth = "";
	
	/** The sort column. */
	private String sortColumn = Integer.toString(COL_DISPLAY_NAME);
	
	/** The ascending. */
	private boolean ascending = true;
	
	/** The is new sort col. */
	private boolean isNewSortCol = true;
	
	/** The selected device id. */
	private String selectedDeviceId = "";
	
	/** The import result. */
	private String importResult = "";
	
	/** The lines csv. */
	private ArrayList<String> linesCSV = null;
	
	/** The mofactory. */
	private MOClassFactory mofactory = MOClassFactory.getInstance();
	
	/** The is dsk supported. */
	private boolean isDSKSupported = false;
	
	/** The is all selected devices standard dsk supported. */
	public boolean isAllSelectedDevicesStandardDSKSupported = true;
	
	/**
	 * Instantiates a new wizard device table.
	 */
	public WizardDeviceTable()
	{
		loadColumns();
	}
	
	/**
	 * Gets the exported keys.
	 *
	 * @return the exported keys
	 */
	public String getExportedKeys()
	{
		if (rowItems == null || rowItems.size() == 0)
		{
			return "";
		}
		String buf = "";
		for (RowItem row: rowItems)
		{
			// Rows without a key are left out of the export. Each exported line is "serial,key",
			// which the import parser accepts back.
			if ("".equals(row.getLicenseKey()))
			{
				continue;
			}
			buf += row.getSerialNumber() + "," + row.getLicenseKey() + "\n";
		}
		return buf;
	}
	
	/**
	 * Load row items.
	 */
	public void loadRowItems()
	{
		// Clearing also resets the sort to ascending by display name and marks the rows for
		// re-sorting.
		clearValues();
		DeviceMgnBean dmgBean = null;

		dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		if (dmgBean == null)
		{
			LOG.error("loadRowItems: DeviceMgnBean is NULL");
			return;
		}
		ArrayList listCache = dmgBean.getSelectDeviceList();
		Iterator it = listCache.iterator();
		while (it.hasNext())
		{
			Device device = (Device)it.next();
			Printer printer = device.getDmData();
			String correctModelName = FeatureSupport.getCorrectModelName(printer);
			
			// A device is listed only if it is managed, network-connected, identified as Galmerio
			// by its corrected model name, and supports optional functions.
			if ("true".equalsIgnoreCase(printer.getManaged())
					&& printer.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name())
					&& FeatureSupport.isManufacturerGALMERIO(correctModelName)
					&& FeatureSupport.isOptionalFunctionSupported(FeatureSupport.getSimpleController(correctModelName)))
			{
				// New rows start with an empty license key and take the DSK flag left by the most
				// recent support check.
				rowItems.add(new RowItem(printer.getMoId(), printer.getSerialNumber(), printer.getDisplayName(), printer.getIpAddress(), printer.getHostName(), printer.getModelName(), "", isDSKSupported));
			}
		}
	}
	
	/**
	 * Sets the selected device id.
	 *
	 * @param selectedDeviceId the new selected device id
	 */
	public void setSelectedDeviceId(String selectedDeviceId)
	{
		this.selectedDeviceId = selectedDeviceId;
	}
	
	/**
	 * Gets the selected device id.
	 *
	 * @return the selected device id
	 */
	public String getSelectedDeviceId()
	{
		return selectedDeviceId;
	}
	
	/**
	 * Sets the selected device license.
	 *
	 * @param license the new selected device license
	 */
	public void setSelectedDeviceLicense(String license)
	{
		for (RowItem item : rowItems) {
			// The id is matched ignoring case and only the first match is updated. With no match
			// nothing changes.
			if (item.getId().equalsIgnoreCase(selectedDeviceId)) {
				item.setLicenseKey(license);
				break;
			}
		}
	}
	
	/**
	 * Gets the selected device license.
	 *
	 * @return the selected device license
	 */
	public String getSelectedDeviceLicense()
	{
		// This always returns "". Keys are written through the setter only.
		return "";
	}
	
	/**
	 * Gets the import result.
	 *
	 * @return the import result
	 */
	public String getImportResult()
	{
		// Reading the result also clears it, so the message is reported once. A second read
		// returns "".
		String tmp = importResult;
		importResult = "";
		return tmp;
	}
	
	/**
	 * Sets the import result.
	 *
	 * @param value the new import result
	 */
	public void setImportResult(String value)
	{
	
	}
	
	/**
	 * Gets the import csv file.
	 *
	 * @return the import csv file
	 */
	public Object getImportCSVFile()
	{
		// This always returns null. The setter is only used to receive the uploaded FileItem.
		return null;
	}
	
	/**
	 * Sets the import csv file.
	 *
	 * @param value the new import csv file
	 */
	public void setImportCSVFile(Object value)
	{
		if (value == null)
		{
			return;
		}
		FileItem fileItem = (FileItem) value;
		// The extension check is case-sensitive, so a name ending ".CSV" is rejected as "not_CSV".
		if (!fileItem.getName().endsWith(".csv"))
		{
			importResult = "not_CSV";
			return;
		}
		
		InputStream in = null;
		File file = null;
		FileOutputStream fos = null;
		FileInputStream fstream = null;
		try
		{
			in = fileItem.getInputStream();
			// The whole upload is held in memory, sized by casting the reported size to int.
			byte[] data = new byte[(int) fileItem.getSize()];
			int checker = IOUtils.read(in, data);
			if (checker != fileItem.getSize())
			{
				importResult = "cannot_read";
				return;
			}
			
			file = File.createTempFile("123", "098");
			fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
			fos.close();
			
			fstream = new FileInputStream(file);
			DataInputStream dis = new DataInputStream(fstream);
			// Bytes are decoded with the platform default charset.
			BufferedReader br = new BufferedReader(new InputStreamReader(dis));
			ArrayList<String> lines = new ArrayList<String>();
			String line = "";
			while ((line = br.readLine()) != null)
			{
				lines.add(line);
			}
			br.close();
			dis.close();
			fstream.close();
			
			// The temporary file is removed once its lines are in memory.
			file.delete();
			
			if (linesCSV != null){
				linesCSV.clear();
			}			
			// The previous list is cleared before being replaced, so a caller still holding it
			// from getLinesCSV sees it emptied.
			linesCSV = lines;
			
			importResult = parseLicenseKeysFile(linesCSV);
		}
		catch (Exception e)
		{
			LOG.error("Cannot read file to import: " + e.getMessage(), e);
			// Any exception during reading or parsing is reported as "cannot_read".
			importResult = "cannot_read";
		}
		finally
		{
			try
			{
				if (in != null)
				{
					in.close();
				}
			}
			catch (Exception ignore)
			{
			}
			try
			{
				if (fos != null)
				{
					fos.close();
				}
			}
			catch (Exception ignore)
			{
			}
			try
			{
				if (fstream != null)
				{
					fstream.close();
				}
			}
			catch (Exception ignore)
			{
			}
			if (file != null)
			{
				file.delete();
			}
		}
	}
	
	/**
	 * Gets the lines csv.
	 *
	 * @return the lines csv
	 */
	public ArrayList<String> getLinesCSV()
	{
			return linesCSV;
	}
	
	/**
	 * Parses the license keys file.
	 *
	 * @param lines the lines
	 * @return the string
	 */
	@SuppressWarnings("unused")
	private String parseLicenseKeysFile(ArrayList<String> lines)
	{
		//read file to hastable
		Hashtable<String, String> deviceKeys = new Hashtable<String, String>();
		boolean foundMultipleRows = false;
		for (String line : lines)
		{
			// Only truly empty lines are skipped. A whitespace-only line splits into one field and
			// fails as "incorrect_format".
			if(line.isEmpty()){
				continue;
			}
			String serialNumber = "";
			String licenseKey = "";
			// A line must split into 2 or 3 fields on a comma or semicolon. The serial is the
			// first field and the key the last, so any middle field is dropped. Example:
			// "AB12;x;1234-5678-9012-3456-7890" gives serial "AB12".
			String[] string = line.split("[,;]");
			if ((string.length != 2) && (string.length !=3))
			{
				return "incorrect_format";
			}
			serialNumber = string[0].trim();
			licenseKey = string[string.length - 1].trim();
			
			Pattern patternWithoutHyphens = Pattern.compile("^[0-9]{20,20}$");
			Pattern patterWithHyphens = Pattern.compile("^[0-9]{4,4}(-[0-9]{4,4}){4,4}$");
			
			
			Matcher matcherWithoutHyphens = patternWithoutHyphens.matcher(licenseKey);
			
			
			// A bare 20-digit key is regrouped before validation, so "12345678901234567890"
			// becomes "1234-5678-9012-3456-7890". Both written forms then share one check.
			if((!licenseKey.isEmpty()) && (matcherWithoutHyphens.find())){
				//if license key came without "-", add "-"
				licenseKey = licenseKey.substring(0, 4)
						+ "-" + licenseKey.substring(4, 8) 
						+ "-" + licenseKey.substring(8, 12) 
						+ "-" + licenseKey.substring(12, 16) 
						+ "-" + licenseKey.substring(16, 20);
				
			}
			Matcher matcherWithHyphens = patterWithHyphens.matcher(licenseKey);
			
			
			// After regrouping, the key must be exactly five hyphen-joined groups of four digits.
			// One bad line rejects the whole file before any row is changed.
			if (serialNumber == null || serialNumber.isEmpty() || licenseKey == null || licenseKey.isEmpty() || (!matcherWithHyphens.find()))
			{
				return "incorrect_format";
			}
			// For a repeated serial only the first key is stored. Any repeat makes the import
			// return "multiple_sn" and apply no keys at all.
			if (!deviceKeys.containsKey(serialNumber))
			{
				//add new line
				deviceKeys.put(serialNumber, licenseKey);
			}
			else
			{
				foundMultipleRows = true;
			}
		}
		if (foundMultipleRows)
		{
			return "multiple_sn";
		}
		
		boolean flagNotImportedKeys = false;
		String serialNumber = "";
		String licenseKey = "";
		// Serials match exactly and case-sensitively against the file. Matched rows take their key
		// even when others are missing. Unmatched rows keep their previous key and set
		// "some_not_imported".
		for (RowItem rowItems : getRowItems())
	    {
			serialNumber = rowItems.getSerialNumber();
			if (deviceKeys.containsKey(serialNumber))
			{
				licenseKey = deviceKeys.get(serialNumber);
				rowItems.setLicenseKey(licenseKey);
			}
			else
			{
				flagNotImportedKeys = true;
			}
	    }
		
		if (flagNotImportedKeys)
		{
			return "some_not_imported";
		}
		return "OK";
	}
	
	/**
	 * Gets the export visible.
	 *
	 * @return the export visible
	 */
	public boolean getExportVisible()
	{
		for (RowItem rowItems : getRowItems())
	    {
			String key = rowItems.getLicenseKey();
			if (key != null && !key.isEmpty())
			{
				// Export is offered only while no row holds a key. One filled key hides it.
				return false;
			}
	    }
		return true;
	}
	
	/**
	 * Gets the row items.
	 *
	 * @return the row items
	 */
	public ArrayList<RowItem> getRowItems()
	{
		// Sorting is lazy and runs only after the sort column changes or after clearValues.
		// Direction changes are handled by setAscending instead.
		if (isNewSortCol)
		{
			sortRows();
			isNewSortCol = false;
		}
		return rowItems;
	}
	
	/**
	 * Get IsAllSelectedDevicesStandardDSKSupported
	 * @return isAllSelectedDevicesStandardDSKSupported
	 */
	public boolean getIsAllSelectedDevicesStandardDSKSupported()
	{
		String deviceId = "";
		String modelName = "";
		isAllSelectedDevicesStandardDSKSupported = true;
		for (RowItem rowItems : getRowItems())
		{
			deviceId = rowItems.getId();
			modelName = rowItems.getModelName();
			// Each call queries every device over the network. The shared flag is reset to true on
			// each call and goes to false for any unsupported device.
			isDSKSupported = isStandardDataSecurityKitSupported(deviceId);
			rowItems.isDeviceStandardDSKSupported = isDSKSupported;
			System.out.println("[WizardDeviceTable] [" + deviceId + "][" + modelName + "] isDSKSupported: " + isDSKSupported);
			if (!isDSKSupported)
			{
				isAllSelectedDevicesStandardDSKSupported = false;
			}
		}
		System.out.println("[WizardDeviceTable] isAllSelectedDevicesStandardDSKSupported: " + isAllSelectedDevicesStandardDSKSupported);
		return isAllSelectedDevicesStandardDSKSupported;
	}
	
	/**
	 * Check standard Data Security Kit support
	 * @param moid
	 * @return true - support, false - no
	 */
	public boolean isStandardDataSecurityKitSupported(String moid)
	{
		DeviceController controller = null;
		String datasecurity = "";
		try {
			controller = (DeviceController) (Object) mofactory.getController(moid); 
			// device property id of the Data Security Kit information
			datasecurity = getPropFromDeviceAsString(2157330, controller);
			System.out.println("[WizardDeviceTable] Data Security Kit Support: " + datasecurity);
			// A device counts as supported only when the property text contains "Data Security
			// Kit". A failed read yields "", which counts as unsupported.
			if (datasecurity.equals("") || !datasecurity.contains("Data Security Kit"))
			{
				return false;	//don't support
			}		
		return true;	//support
		}
		catch (ConnectException e) {
			LOG.error("[WizardDeviceTable] ConnectException: " + e);
			e.printStackTrace();
			return false;
		} 
		catch (UnknownHostException e) {
			LOG.error("[WizardDeviceTable] UnknownHostException: " + e);
			e.printStackTrace();
			return false;
		} 	
		catch (InvalidHostException e) {
			LOG.error("[WizardDeviceTable] InvalidHostException: " + e);
			e.printStackTrace();
			return false;
		}
	}
	
	/** Returns the string property of the given device property id. 
	 *  The property value is read from the managed device. 
	 *  @param propid device property id
	 *  @param dc controller of the device
	 *  @return property string for the device property id
	*/

	public String getPropFromDeviceAsString(int propid, DeviceController dc) {
		String value = "";
		try {
			@SuppressWarnings("unchecked")
			RequestResult req = (RequestResult) dc.getProperty(propid, new java.util.Hashtable());
			// An error result or any exception leaves the value as "". Callers cannot tell a
			// failure from an empty property.
			if (!req.isError()) {
				value = req.getValue().toString();				
			}
		} catch (Exception e) {
			LOG.error("[WizardDeviceTable] getPropFromDeviceAsString exception: " + e.getMessage());
		}
		return value;
	}
	
	/**
	 * Clear values.
	 */
	public void clearValues()
	{
		rowItems.clear();
		sortColumn = Integer.toString(COL_DISPLAY_NAME);
		ascending = true;
		isNewSortCol = true;
	}
	
	/**
	 * Load columns.
	 */
	private void loadColumns()
	{
		// The order columns are added here sets their display order and their position in the
		// width string. Serial number comes before license key.
		LinkedHashMap<String, String> map = readColumnWidths("LIST_VIEW");
		columns.add(new LVColumnItem(Integer.toString(COL_DISPLAY_NAME),
				LocalizeString.getString(BUNDLE_APPS, "apps_dispname", null),
				"", "apps_dispname", "true", map.get(Integer.toString(COL_DISPLAY_NAME))));
		columns.add(new LVColumnItem(Integer.toString(COL_IP_ADDRESS),
				LocalizeString.getString(BUNDLE_APPS, "apps_idpadd", null),
				"", "apps_idpadd", "true", map.get(Integer.toString(COL_IP_ADDRESS))));
		columns.add(new LVColumnItem(Integer.toString(COL_HOST_NAME),
				LocalizeString.getString(BUNDLE_APPS, "apps_hostname", null),
				"", "apps_hostname", "true", map.get(Integer.toString(COL_HOST_NAME))));
		columns.add(new LVColumnItem(Integer.toString(COL_MODEL_NAME),
				LocalizeString.getString(BUNDLE_APPS, "apps_modelname", null),
				"", "apps_modelname", "true", map.get(Integer.toString(COL_MODEL_NAME))));
		columns.add(new LVColumnItem(Integer.toString(COL_SERIAL_NUMBER),
				LocalizeString.getString(BUNDLE_APPS, "apps_serialnumber", null),
				"", "apps_serialnumber", "true", map.get(Integer.toString(COL_SERIAL_NUMBER))));
		columns.add(new LVColumnItem(Integer.toString(COL_LICENSE_KEY),
				LocalizeString.getString(BUNDLE_APPS, "apps_license", null),
				"", "apps_license", "true", map.get(Integer.toString(COL_LICENSE_KEY))));
	}
	
	/**
	 * Read column widths.
	 *
	 * @param listView the list view
	 * @return the linked hash map
	 */
	private LinkedHashMap<String, String> readColumnWidths(String listView)
	{
		// These are fixed default widths keyed by column id.
		LinkedHashMap<String, String> retVal = new LinkedHashMap<String, String>();
		
		retVal.put(Integer.toString(COL_DISPLAY_NAME), "140");
		retVal.put(Integer.toString(COL_IP_ADDRESS), "120");
		retVal.put(Integer.toString(COL_HOST_NAME), "140");
		retVal.put(Integer.toString(COL_MODEL_NAME), "140");
		retVal.put(Integer.toString(COL_SERIAL_NUMBER), "180");
		retVal.put(Integer.toString(COL_LICENSE_KEY), "220");
		
	return retVal;
	}
	
	/**
	 * Gets the column width.
	 *
	 * @return the column width
	 */
	public String getColumnWidth()
	{
		// This builds the same format setColumnWidth reads, with the table width last, so the two
		// round-trip.
		if (columns.size() <= 0)
		{
			return "";
		}
		
		StringBuilder sb = new StringBuilder();
		
		for (int i=0; i<columns.size(); i++)
		{
			sb.append(columns.get(i).getWidth());
			sb.append(",");
		}
		sb.append(tableWidth);
		
		return sb.toString();
	}
	
	/**
	 * Sets the column width.
	 *
	 * @param newValue the new column width
	 */
	public void setColumnWidth(String newValue)
	{
		// The expected format is one width per column in display order, then the table width. With
		// six columns that is "140,120,140,140,180,220,940", which has 7 parts. Any other count is
		// logged and ignored.
		String[] columnWs = newValue.split(",");
		
		if (columnWs.length != columns.size()+1)
		{
			LOG.error("columnWs.length = " + columnWs.length + ", columns.size() = " + columns.size());
			return;
		}
		
		for (int i=0; i<columns.size(); i++)
		{
			columns.get(i).setWidth(columnWs[i]);
		}
		tableWidth = "" + columnWs[columns.size()];
	}
	
	/**
	 * Gets the columns.
	 *
	 * @return the columns
	 */
	public ArrayList<LVColumnItem> getColumns()
	{
		return columns;
	}
	
	/**
	 * Sets the columns.
	 *
	 * @param columns the new columns
	 */
	public void setColumns(ArrayList<LVColumnItem> columns)
	{
		this.columns = columns;
	}
	
	/**
	 * Gets the sort column.
	 *
	 * @return the sort column
	 */
	public String getSortColumn()
	{
		return sortColumn;
	}
	
	/**
	 * Sets the sort column.
	 *
	 * @param newValue the new sort column
	 */
	public void setSortColumn(String newValue)
	{
		if (newValue != null && newValue.length() > 0)
		{
			if (!newValue.equalsIgnoreCase(sortColumn))
			{
				sortColumn = newValue;
				isNewSortCol = true;
			}
		}
	}
	
	/**
	 * Checks if is ascending.
	 *
	 * @return true, if is ascending
	 */
	public boolean isAscending()
	{
		return ascending;
	}
	
	/**
	 * Sets the ascending.
	 *
	 * @param newValue the new ascending
	 */
	public void setAscending(boolean newValue)
	{
		if (ascending != newValue)
		{
			ascending = newValue;
			// The order is reversed in place rather than re-sorted. This relies on the list
			// already being sorted in the old direction. The comparator reads the same field, so a
			// later sortRows follows the new direction.
			Collections.reverse(rowItems);
		}
	}
	
	/**
	 * Sort rows.
	 */
	private void sortRows()
	{
		if (rowItems == null)
		{
			return;
		}
		Comparator<KeyVal> comparator = new Comparator<KeyVal>() {
			public int compare(KeyVal kv1, KeyVal kv2)
			{
				// The comparison ignores case, and the values being compared must be non-null.
				int result = kv1.val.compareToIgnoreCase(kv2.val);
				return ascending ? result : -result;
			}
		};
		int nSortCol = COL_DISPLAY_NAME;
		try
		{
			// A sort column that is not a number falls back to display name. Only the COL_ values
			// fill every slot of the array to be sorted.
			nSortCol = Integer.parseInt(sortColumn);
		}
		catch (Exception e)
		{
		
		}
		KeyVal[] col = getColumnArray(nSortCol, rowItems);
		Arrays.sort(col, comparator);
		ArrayList<RowItem> tmpList = new ArrayList<RowItem>();
		// Rows are rebuilt by id, which assumes ids are unique. A shared id would add that row
		// once per matching entry, and the nested loop costs rows squared.
		for (KeyVal kv : col)
		{
			for (RowItem item : rowItems)
			{
				if (item.getId().equals(kv.key))
				{
					tmpList.add(item);
				}
			}
		}
		// The field now points to a new list. A list returned earlier by getRowItems keeps the old
		// order.
		rowItems = tmpList;
	}
	
	/**
	 * Gets the column array.
	 *
	 * @param column the column
	 * @param index the index
	 * @return the column array
	 */
	private KeyVal[] getColumnArray(int column, List<RowItem> index)
	{
		KeyVal[] kvCol = new KeyVal[index.size()];
		int count = index.size();
		for (int i = 0; i < count; i++)
		{
			RowItem rowItem = index.get(i);
			String id = rowItem.getId();
			
			if (COL_DISPLAY_NAME == column)
			{
				kvCol[i] = new KeyVal(id, rowItem.getDisplayName());
			}
			else if (COL_IP_ADDRESS == column)
			{
				kvCol[i] = new KeyVal(id, rowItem.getIpAddress());
			}
			else if (COL_HOST_NAME == column)
			{
				kvCol[i] = new KeyVal(id, rowItem.getHostName());
			}
			else if (COL_MODEL_NAME == column)
			{
				kvCol[i] = new KeyVal(id, rowItem.getModelName());
			}
			else if (COL_SERIAL_NUMBER == column)
			{
				kvCol[i] = new KeyVal(id, rowItem.getSerialNumber());
			}
			else if (COL_LICENSE_KEY == column)
			{
				kvCol[i] = new KeyVal(id, rowItem.getLicenseKey());
			}
		}
		
		return kvCol;
	}
	
	/**
	 * The Class KeyVal.
	 */
	class KeyVal
	{
		
		/** The key. */
		public String key = "";
		
		/** The val. */
		public String val = "";
		
		/**
		 * Instantiates a new key val.
		 *
		 * @param key the key
		 * @param val the val
		 */
		public KeyVal(String key, String val)
		{
			this.key = key;
			this.val = val;
		}
	}
	
	/**
	 * The Class RowItem.
	 */
	public class RowItem
	{
		
		/** The id. */
		private String id = "";
		
		/** The is device standard ds k supported. */
		private boolean isDeviceStandardDSKSupported;
		
		/** The serial number. */
		private String serialNumber = "";
		
		/** The display name. */
		private String displayName = "";
		
		/** The ip address. */
		private String ipAddress = "";
		
		/** The host name. */
		private String hostName = "";
		
		/** The model name. */
		private String modelName = "";
		
		/** The license key. */
		private String licenseKey = "";
		
		/**
		 * Instantiates a new row item.
		 *
		 * @param id the id
		 * @param serialNumber the serial number
		 * @param displayName the display name
		 * @param ipAddress the ip address
		 * @param hostName the host name
		 * @param modelName the model name
		 * @param licenseKey the license key
		 * @param isDeviceStandardDSKSupported the is device standard ds k supported
		 */
		public RowItem(String id, String serialNumber, String displayName,
				String ipAddress, String hostName, String modelName, String licenseKey, boolean isDeviceStandardDSKSupported)
		{
			this.id = id;
			this.serialNumber = serialNumber;
			this.displayName = displayName;
			this.ipAddress = ipAddress;
			this.hostName = hostName;
			this.modelName = modelName;
			this.licenseKey = licenseKey;
			this.isDeviceStandardDSKSupported = isDeviceStandardDSKSupported;
		}
		
		/**
		 * Gets the id.
		 *
		 * @return the id
		 */
		public String getId()
		{
			return id;
		}
		
		/**
		 * Sets the id.
		 *
		 * @param id the new id
		 */
		public void setId(String id)
		{
			this.id = id;
		}
		
		/**
		 * Gets the serial number.
		 *
		 * @return the serial number
		 */
		public String getSerialNumber()
		{
			return serialNumber;
		}
		
		/**
		 * Sets the serial number.
		 *
		 * @param serialNumber the new serial number
		 */
		public void setSerialNumber(String serialNumber)
		{
			this.serialNumber = serialNumber;
		}
		
		/**
		 * Gets the display name.
		 *
		 * @return the display name
		 */
		public String getDisplayName()
		{
			return displayName;
		}
		
		/**
		 * Sets the display name.
		 *
		 * @param displayName the new display name
		 */
		public void setDisplayName(String displayName)
		{
			this.displayName = displayName;
		}
		
		/**
		 * Gets the ip address.
		 *
		 * @return the ip address
		 */
		public String getIpAddress()
		{
			return ipAddress;
		}
		
		/**
		 * Sets the ip address.
		 *
		 * @param ipAddress the new ip address
		 */
		public void setIpAddress(String ipAddress)
		{
			this.ipAddress = ipAddress;
		}
		
		/**
		 * Gets the host name.
		 *
		 * @return the host name
		 */
		public String getHostName()
		{
			return hostName;
		}
		
		/**
		 * Sets the host name.
		 *
		 * @param hostName the new host name
		 */
		public void setHostName(String hostName)
		{
			this.hostName = hostName;
		}
		
		/**
		 * Gets the model name.
		 *
		 * @return the model name
		 */
		public String getModelName()
		{
			return modelName;
		}
		
		/**
		 * Sets the model name.
		 *
		 * @param modelName the new model name
		 */
		public void setModelName(String modelName)
		{
			this.modelName = modelName;
		}
		
		/**
		 * Gets the license key.
		 *
		 * @return the license key
		 */
		public String getLicenseKey()
		{
			return licenseKey;
		}
		
		/**
		 * Sets the license key.
		 *
		 * @param licenseKey the new license key
		 */
		public void setLicenseKey(String licenseKey)
		{
			this.licenseKey = licenseKey;
		}
		
		/**
		 * Is device standard ds k supported.
		 *
		 * @return true, if successful
		 */
		public boolean getIsDeviceStandardDSKSupported()
		{
			return isDeviceStandardDSKSupported;
		}
		
		/**
		 * Sets the device standard ds k supported.
		 *
		 * @param isDeviceStandardDSKSupported the new device standard ds k supported
		 */
		public void setIsDeviceStandardDSKSupported(boolean isDeviceStandardDSKSupported)
		{
			this.isDeviceStandardDSKSupported = isDeviceStandardDSKSupported;
		}
	}
	
}
