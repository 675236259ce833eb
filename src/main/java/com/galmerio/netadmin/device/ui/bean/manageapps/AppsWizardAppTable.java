/*
 * Holds the application rows shown for one device in the apps wizard. loadApps fetches the
 * installed applications of the device set through setSelectedDeviceId and wraps each one in an
 * ApplicationHyPAS row. Sorting is lazy: clearValues and setSortColumn only raise isNewSortCol,
 * and the next getInstalledApps call runs sortRows once. setAscending reverses the already sorted
 * list instead of sorting again, so the list order and the ascending flag must stay in step.
 * getPackageInfo builds a PackageInfo from a loaded row, so it only finds applications from the
 * last loadApps.
 */
package com.galmerio.netadmin.device.ui.bean.manageapps;

import com.galmerio.netadmin.device.application.interfaces.IManageApplicationService;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.ApplicationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.GetApplicationsResult;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.PackageInfo;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppsWizardAppTable {
	
	private static final Log LOG = LogFactory.getLog( AppsWizardAppTable.class.getSimpleName() );

	private static final String BUNDLE_MANAGEAPPS = "com.galmerio.netadmin.device.ui.manageapps";
	
	/**
	 * Raw state names as the device reports them, compared case-insensitively in
	 * getApplicationStateLocale.
	 */
	private static final String APP_STATE_ACTIVATED = "Activated";

	private static final String APP_STATE_TRIAL_MODE = "Trial_Mode";

	/**
	 * Localized labels are looked up per instance at construction; the inner row class reads them
	 * through its enclosing table.
	 */
	private final String APP_STATE_OFFICIAL  = LocalizeString.getString( BUNDLE_MANAGEAPPS, "app_state_official", null );

	private final String APP_STATE_TRIAL = LocalizeString.getString( BUNDLE_MANAGEAPPS, "app_state_trial", null );

	/**
	 * Must be set before loadApps, which passes it unchanged to both the property server and the
	 * application service.
	 */
	private String selectedDeviceId = "";

    /**
     * Row order is the display order: sortRows replaces this list and setAscending reverses it in
     * place.
     */
    private ArrayList <ApplicationHyPAS> installedApps;
	
    private ArrayList <LVColumnItem> columns;
    private String sortColumn;
    private boolean ascending;
    /**
     * True while the list does not yet match sortColumn; getInstalledApps consumes it.
     */
    private boolean isNewSortCol;

    /**
     * Column IDs; their decimal strings, such as "500", are the LVColumnItem keys and the values
     * stored in sortColumn.
     */
    public static final int COL_APP_NAME = 500;
    public static final int COL_APP_VERSION = 501;
    public static final int COL_APP_LICENSE = 502;

    public AppsWizardAppTable() {
		installedApps = new ArrayList <ApplicationHyPAS> ();
		columns = new ArrayList<LVColumnItem>();
		initLVColumns();
    }
       
	public void loadApps() {
		// Clearing first means a failed fetch leaves an empty list, and it resets sorting to name
		// ascending with a sort pending.
		clearValues();
		LOG.info( "loadApps: " + selectedDeviceId );
		IManageApplicationService manageApplicationService = DelegateManager.getManageApplicationService();
		PropRmiServer propServer = DelegateManager.getPropRmiServer();
		CommunicationProps commProps = propServer.getCommunicationProps( selectedDeviceId );
		GetApplicationsResult result = manageApplicationService.getApplicationsFromDevice( selectedDeviceId, commProps );
		// Each level of the nested result may be null; any null takes the error branch and leaves
		// the table empty.
		if ((result != null) && (result.getApplicationInfo() != null) && (result.getApplicationInfo().getApplicationInfo() != null)) {
			List <ApplicationInfo> appsInfo = result.getApplicationInfo().getApplicationInfo();
			for ( ApplicationInfo ai : appsInfo ) {
				// The state is stored in its string form so getApplicationStateLocale can match it
				// against the raw state names.
				installedApps.add(new ApplicationHyPAS(ai.getApplicationID(), ai.getApplicationName()
						, ai.getApplicationVersion(), ai.getApplicationState().toString()));
				LOG.info( "app: " + ai.getApplicationID() + ", " + ai.getApplicationName() + ", " + ai.getApplicationVersion() + ", " + ai.getApplicationState().toString() );
			}
		} else {
			LOG.error( "loadApps: Applications cannot be loaded from " + selectedDeviceId );
		}
	}

	public ArrayList <ApplicationHyPAS> getInstalledApps() {
		// The sort runs at most once per change of sort column, on the first read after that
		// change.
		if ( isNewSortCol ) {
			sortRows();
			isNewSortCol = false;
		}
		return installedApps;
	}

	/**
	 * Returns PackageInfo object of the application
	 * @param appId ID of application to find
	 * @return PackageInfo if app with the specified ID is found. Otherwise returns null.
	 */
	public PackageInfo getPackageInfo( String appId ) {
		ApplicationHyPAS targetApp = null;
		// Linear scan; the first row with an equal ID wins.
		for ( ApplicationHyPAS app : installedApps ) {
			if ( app.getId().equals( appId ) ) {
				targetApp = app;
				break;
			}
		}
		if ( targetApp == null ) {
			LOG.error( "getPackageInfo: " + appId + " cannot be found" );
			return null;
		}
		// Only ID, name and version come from the row; activation is always marked as not required
		// and the package as valid.
		PackageInfo packageInfo = new PackageInfo();
		packageInfo.setApplicationID( targetApp.getId() );
		packageInfo.setApplicationName( targetApp.getName() );
		packageInfo.setApplicationVersion( targetApp.getVersion() );
		packageInfo.setIsActivationRequired(false);
		packageInfo.setIsValidPackage( true );
		return packageInfo;
	}

	public void clearValues() {
		installedApps.clear();
		// Back to the defaults of name column and ascending, with a sort pending so the new rows
		// get ordered.
		sortColumn = "" + COL_APP_NAME;
		ascending = true;
		isNewSortCol = true;
	}
	
    private void initLVColumns() {
    	LinkedHashMap kvMap = readColumnWidths ("LIST_VIEW");
    	columns.add(new LVColumnItem("" + COL_APP_NAME, LocalizeString.getString(BUNDLE_MANAGEAPPS, "col_app_name",null),
    			"", "col_app_name", "true", (String) kvMap.get("" + COL_APP_NAME)));
    	columns.add(new LVColumnItem("" + COL_APP_VERSION, LocalizeString.getString(BUNDLE_MANAGEAPPS, "col_app_version",null),
    			"", "col_app_version", "true", (String) kvMap.get("" + COL_APP_VERSION)));
    	columns.add(new LVColumnItem("" + COL_APP_LICENSE, LocalizeString.getString(BUNDLE_MANAGEAPPS, "col_app_license",null),
    			"", "col_app_license", "true", (String) kvMap.get("" + COL_APP_LICENSE)));
    }

    /**
     * The view name is not consulted; every column gets the fixed width "60".
     */
    private LinkedHashMap readColumnWidths( String listView ) {
    	LinkedHashMap retVal = new LinkedHashMap();
    	retVal.put( "" + COL_APP_NAME, "60" );
    	retVal.put( "" + COL_APP_VERSION, "60" );
    	retVal.put( "" + COL_APP_LICENSE, "60" );
    	return retVal;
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
		// Null, empty or case-insensitively equal values are ignored, so choosing the current
		// column again never triggers a re-sort.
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
		// Reversing is enough because the list is already sorted on the current column; a pending
		// sort on a new column reads the updated flag in its comparator instead.
		if (ascending != newValue) {
			ascending = newValue;
			Collections.reverse(this.installedApps);
		}
	}

	/**
	 * Pairs a row's ID with its value in the sort column, so the sort moves only these pairs and
	 * not the rows.
	 */
	class KeyVal {
		public String key = "";
		public String val = "";
		public KeyVal(String key, String val) {
			this.key = key;
			this.val = val;
		}
	}

    private void sortRows() {
    	if (installedApps == null) {
    		return;
    	}
	
    	// Values compare as text ignoring case, so a version "1.10" sorts before "1.9"; the
    	// ascending flag is read at compare time.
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
    	
    	int nSortCol = COL_APP_NAME;
    	try {
    		// A non-numeric sortColumn keeps the name column as the fallback.
    		nSortCol = Integer.parseInt(sortColumn);
    	} catch (Exception ex) {}
    	// create an array with info about sort column
    	KeyVal [] col = this.getColumnArray(nSortCol, installedApps);
    	
    	// sort the array
    	Arrays.sort(col, c);

    	// fill the array by rows in right order
    	ArrayList <ApplicationHyPAS> tmpList = new ArrayList <ApplicationHyPAS> ();
    	// Rows are rebuilt by looking up each sorted pair's ID in the old list, which costs rows ×
    	// rows comparisons.
    	for (KeyVal kv : col) {
			for ( ApplicationHyPAS app : installedApps ) {
				if ( app.getId().equals( kv.key ) ) {
					tmpList.add(app);
				}
			}
    	}
    	
    	installedApps = tmpList;
    }

    /**
     * Builds one pair per row, in list order, for the column given by its numeric ID.
     */
    private KeyVal[] getColumnArray(int column, List <ApplicationHyPAS> index) {
    	KeyVal [] kvCol = new KeyVal [index.size()];
    	ApplicationHyPAS rowItem;
    	String id;

    	int count = index.size();
    	for (int i = 0; i < count; i++) {
    		rowItem = index.get(i);
			id = rowItem.getId();
			if ( column == COL_APP_NAME ) {
				kvCol [i] = new KeyVal(id, rowItem.getName());
			} else if ( column == COL_APP_VERSION ) {
				kvCol [i] = new KeyVal(id, rowItem.getVersion());
			} else if ( column == COL_APP_LICENSE ) {
				kvCol [i] = new KeyVal( id, rowItem.getApplicationState());
			}
		}

    	return kvCol;
    }

	/**
	 * Row model for one installed application; it is an inner class so that it can reach the
	 * table's localized state labels.
	 */
	public class ApplicationHyPAS {
		
    	private String id = "";
    	private String name = "";
    	private String version = "";
    	private String applicationState = "";
    	
    	public ApplicationHyPAS(String id, String name, String version, String applicationState) {
			this.id = id;
			this.name = name;
			this.version = version;
			this.applicationState = applicationState;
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

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public String getApplicationState() {
			return applicationState;
		}
		
		/**
		 * Maps "Activated" to the official label and "Trial_Mode" to the trial label, ignoring
		 * case; any other state shows as an empty string.
		 */
		public String getApplicationStateLocale() {
			if ( APP_STATE_ACTIVATED.equalsIgnoreCase(applicationState)) {
				return APP_STATE_OFFICIAL;
			} else if ( APP_STATE_TRIAL_MODE.equalsIgnoreCase(applicationState)) {
				return APP_STATE_TRIAL;
			}
			return "";
		}

		public void setApplicationState(String applicationState) {
			this.applicationState = applicationState;
		}
	}

	public String getSelectedDeviceId() {
		return selectedDeviceId;
	}

	public void setSelectedDeviceId( String selectedDeviceId ) {
		this.selectedDeviceId = selectedDeviceId;
		LOG.info( "setSelectedDeviceId: " + selectedDeviceId );
	}

}
