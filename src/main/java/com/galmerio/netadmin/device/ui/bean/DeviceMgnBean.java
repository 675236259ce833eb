/*
 * Backs the device management screens for one session: it holds the device list, the map and the
 * view tabs, all built over one shared device cache, plus the left and right tool bars. Selection,
 * group, status filter, search and data updates go to the list or to the map, depending on the id
 * of the right bar's current display tool. Permissions come from the session user's roles and are
 * cached briefly. They decide the read-only and edit rights and which tool bars and consoles are
 * counted. List view layout is saved either to a per-user XML preference file or to a shared
 * default config, and is read back by searching that XML by element name. The bean also fills
 * localized drop-down lists, loads the console list from the module table and the version file,
 * and can bulk-insert polling rows for every printer.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.cache.DeviceManagementCache;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.ui.core.Console;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.core.MapDevice;
import com.galmerio.netadmin.device.ui.core.TabItem;
import com.galmerio.netadmin.device.ui.core.ToolList;
import com.galmerio.netadmin.device.ui.core.ViewTabList;
import com.galmerio.netadmin.device.ui.messaging.DeviceObserver;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.model.Module;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.framework.model.Role;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.framework.security.delegate.PermissionDelegate;
import com.galmerio.netadmin.framework.security.delegate.RoleDelegate;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.faces.el.VariableResolver;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * Most members need a current FacesContext, because they read the session user, session beans and
 * servlet paths through it, so the bean only works inside a Faces request.
 */
public class DeviceMgnBean 
{
    /**
     * Logger named by the class's simple name, shared by the static and instance methods.
     */
    private static final Log LOG = LogFactory.getLog(DeviceMgnBean.class.getSimpleName());
    /**
     * Value of the "any" entry in the panel-language and default-input lists. removeAnyOption
     * drops items by this value, so changing it changes which entries the plain item arrays leave
     * out.
     */
    private static String ANY_OPTION_VALUE = "";
    public static String LOGIN_WEB_APP = "netadmin";
	public static String WEB_APP = "npdm-web";
	public static String MODULE_ID = "device_manager";
	public static String ENCODING = "UTF-8";
	/**
	 * Path relative to the web app root. loadVersion resolves it with getRealPath and reads
	 * netadmin.properties inside it.
	 */
	public final static String VERSION_PATH = File.separator + "conf" + File.separator + "version";

	private static final String CONF = "conf";
	private static final String USERPROFILE = "userProfile";
	private static final String TRUE = "true";
	private static final String FALSE = "false";
	
	private static final String BUNDLE = "com.galmerio.netadmin.device.ui.npdm";
	
	public static final String CONF_PATH = File.separator + "conf" + File.separator;
	public static final String TAB_XML_PATH = File.separator + "conf" + File.separator + "tabs" + File.separator;
	public static final String PREDEFTAB_GENERAL = "general_view";
	public static final String PREDEFTAB_FEATURE = "features_view";
	public static final String PREDEFTAB_INVENTORY = "inventory_view";
	public static final String PREDEFTAB_COUNTER = "counter_view";
	public static final String PREDEFTAB_SUPPORT = "support_view";
	/**
	 * This order decides the order in which loadPreDefinedTabs creates the built-in tabs.
	 */
	private static final String[] PREDEF_TABS = {
		PREDEFTAB_GENERAL, PREDEFTAB_FEATURE, PREDEFTAB_INVENTORY, PREDEFTAB_COUNTER, PREDEFTAB_SUPPORT
	};
	/**
	 * Shared default list view file under CONF_PATH. saveToDefLVConfig writes it, and
	 * getDefLVConfigText and getDefLVConfigElem read it.
	 */
	public static final String DEFLV_LV_XML = "DefLVConfig.xml";
	public static final String DEFLV_LV = "LISTVIEW";
	
	/**
	 * Element names of the preference and default-config XML. writeLVConfig and keepUserLVSettings
	 * write them, while the readers below match names ignoring case.
	 */
	public static final String USERPREF_USER = "USER";
	public static final String USERPREF_ID = "ID";
	public static final String USERPREF_CUR_RIGHTVIEW = "CUR_RIGHTVIEW";
	public static final String USERPREF_LISTVIEW_TABS = "LISTVIEW_TABS";
	public static final String USERPREF_TAB_START = "TAB_START";
	public static final String USERPREF_TAB_ACTIVE = "TAB_ACTIVE";
	public static final String USERPREF_TABS = "TABS";
	public static final String USERPREF_TAB = "TAB";
	public static final String USERPREF_NAME = "NAME";
	public static final String USERPREF_XML = "XML";
	public static final String USERPREF_COLUMNS = "COLUMNS";
	public static final String USERPREF_COLUMN = "COLUMN";
	public static final String USERPREF_VALUE = "VALUE";
	public static final String USERPREF_SORTED = "SORTED";
	public static final String USERPREF_WIDTH = "WIDTH";
	public static final String USERPREF_TABLE_WIDTH = "TABLE_WIDTH";
	public static final String USERPREF_LV_PAGE_LENGTH = "LV_PAGE_LENGTH";
	public static final String USERPREF_LV_SORTED_COLUMN = "LV_SORTED_COLUMN";
	public static final String USERPREF_LV_SORTED_ASCENDING = "LV_SORTED_ASCENDING";
	public static final String USERPREF_REPORT = "REPORT";
	public static final String USERPREF_TYPE = "TYPE";
	public static final String USERPREF_SHOW_DEVICE_NC_MSG = "SHOW_DEVICE_NC_MSG";

	public static final String LOG_OPTION = "LOG";
    public static final String LOG_OPTION_TYPE = "LOGOPTION";
    public static final String LOG_FORMAT_TYPE = "LOGFORMAT";
	
	/**
	 * Ids the right tool bar reports for its current display. They are compared ignoring case to
	 * route calls to the device list or the map.
	 */
	public static final String LISTVIEW = "LISTVIEW";
	public static final String MAPVIEW = "MAPVIEW";
	
    /**
     * Group id used whenever the tree gives no usable current node. Group ids also become XML
     * element names, with spaces replaced by underscores.
     */
    public static final String DEF_TREE_NODE = "KMNETADMIN.ALLDEVICES";
    public static final String DEVICEMGN_ADMIN_NODE = "KMNETADMIN.DEVICEMGN";
	/**
	 * Built from DEF_TREE_NODE plus a suffix, so it is an id beneath the all-devices node id.
	 */
	public static final String NEW_DEVICE_NODE = DEF_TREE_NODE + ".NEWDEVICES";
	public static final String USERID_ADMIN = "admin";
	public static final String USERID_GUEST = "guest";
	
	/**
	 * Filled lazily by getVersion, and stays empty until the version file yields a value.
	 */
	private String version = "";
	
	/**
	 * One cache is handed to both the device list and the map, so both views work on the same
	 * data. The search filters checked and removed below live in it.
	 */
	private DeviceManagementCache dmCache = null; 
	private DeviceList devices = null;
	private ViewTabList viewTabs = null;
	private MapBean map = null;
	
	//for login page selection console
	private ArrayList<Console> consoles = new ArrayList<Console>();
	/**
	 * Starts at this module's id. getSelConsole falls back to the current console when no loaded
	 * console has this id.
	 */
	private String selConsoleId = MODULE_ID;
	private String preferredConsole = "";
	
	//tools
	private ToolList leftTools = null;
	private ToolList rightTools = null;
	private String leftToolsXML = "LeftTools.xml";
	private String rightToolsXML = "RightTools.xml";
	private String sessiontimeOut = "";
	/**
	 * "no_status" is the off value. isStatusFilterSet, setStatusFilter and updateShowSearch all
	 * treat it that way.
	 */
	private String statusFilter = "no_status";
	/**
	 * Raised when the status or search filter changes. It stays raised until someone calls
	 * setFilterUpdated(false).
	 */
	private boolean filterUpdated = false;
	
	/**
	 * When true, list view layout saves go to the shared default config instead of the user's own
	 * file, and tab indexes are read from that config.
	 */
	private boolean editDefLVMode = false;
	/**
	 * Raised only by a real change of editDefLVMode and cleared through setLvModeChanged, so it
	 * marks one pending switch.
	 */
	private boolean lvModeChanged = false;
	
	/**
	 * Filled by loadLocalizedValues. Each lookup key maps to its bundle text, or to the key itself
	 * when no text is found.
	 */
	private Hashtable<String, String> localizedValues = new Hashtable<String, String>();
	
	// drop-down list values for panel language
	private ArrayList<SelectItem> panelLangs = new ArrayList<SelectItem>();
	// drop-down list values for printer status
	private ArrayList<SelectItem> statuslist = new ArrayList<SelectItem>();
    // drop-down list values for tray default input
    private ArrayList<SelectItem> defInputlist = new ArrayList<SelectItem>();
	
	// Permissions
	private ArrayList lastPermissions = null;
	/**
	 * Time in ms of the previous getPermissions call. Together with permActualTimeout it decides
	 * when the cached list is built again.
	 */
	private long lastPermTime = 0;
	/**
	 * Milliseconds. A getPermissions call more than 1000 ms after the previous call rebuilds the
	 * list.
	 */
	private static final long permActualTimeout = 1000;
	
	/**
	 * Session user read once at construction. Most methods read the session again through
	 * getUserProfile instead of using this field.
	 */
	private User userProfile = null;
	/**
	 * Compared with DeviceObserver's timestamp in checkLatestAdded. Starting at construction time
	 * means only devices added afterwards are reported.
	 */
	private long latestAdded;
	
	public DeviceMgnBean()
	{
		try
		{
			// Taken first, so any device the observer records after this point counts as new for
			// this bean.
			latestAdded = System.currentTimeMillis();
			FacesContext fc = FacesContext.getCurrentInstance();
			userProfile = (User) fc.getExternalContext().getSessionMap().get(USERPROFILE);
			if (userProfile == null)
			{
				LOG.error("User profile cannot be found in session");
			}
			// Runs before any getPermissions call, so the session user already holds fresh role
			// data when the tool bars ask for permissions.
			reloadPermissions();
			
			// Consoles must be loaded before getAvaiConsoleCount runs below, or that count would
			// be zero.
			loadconsolesFromDB();
			String groupId = DEF_TREE_NODE;
			// The cache is created before the list and the map because both take it. The map must
			// exist before rightTools, because its current zoom is passed in.
			dmCache = new DeviceManagementCache();
			viewTabs = new ViewTabList(this, editDefLVMode, groupId);
			devices = new DeviceList(dmCache, editDefLVMode);
			map = new MapBean(dmCache);
			
			// A failed preferred-console lookup only resets that value to empty, and the rest of
			// the setup still runs.
			try
			{
				if (userProfile != null)	
				{
					UserDelegate userDelegate = DelegateManager.getUserDelegate();
					preferredConsole = userDelegate.getPreferredConsole(userProfile.getId());
				}
		    } catch (Exception ex) {
		    		LOG.error("Constructor: getPreferredConsole: " + ex.getMessage(), ex);
		    		preferredConsole = "";
		    }
			
			// Number of other consoles the user may open. Both tool bars get it; the right bar
			// also gets the status filter, the current-view key and the map zoom.
			int count = getAvaiConsoleCount();
			leftTools = new ToolList(leftToolsXML, getPermissions(), groupId, null, null, count);
			rightTools = new ToolList(rightToolsXML, getPermissions(), groupId, statusFilter, USERPREF_CUR_RIGHTVIEW, map.getZoomCur(), count);
			// The drop-down lists are filled last. If any earlier step throws, the outer catch
			// logs it and these lists stay empty, and the tools may stay null.
			loadStatusList();
			loadPanelLangsList();
			loadDefInputList();
		}
		catch (Exception e)
		{
			LOG.error("Constructor: " + e.getMessage(), e);
		}
	}
	
	
	public DeviceManagementCache getDmCache()
	{
		return dmCache;
	}
	
	
	public DeviceList getDevices()
	{
		return devices;
	}
	
	public ViewTabList getViewTabs()
	{
		return viewTabs;
	}
	
	public MapBean getMap()
	{
		return map;
	}
	
	// for right click
	public Device getSelectDevice()
	{
		// Returns the first selected device of the current view. An empty selection makes get(0)
		// throw IndexOutOfBoundsException, so callers need at least one device selected.
		ArrayList selList = getSelectDeviceList();
		return (Device) selList.get(0);
	}
	
	public ArrayList getSelectDeviceMOIds()
	{
		// Collects the MO ids of the selection in its order. Entries whose device, data or id is
		// null are skipped, so the result can be shorter than the selection.
		ArrayList selList = getSelectDeviceList();
		ArrayList<String> moids = new ArrayList<String>();
		Device d;
		for (int i = 0; i < selList.size(); i++)
		{
			d = (Device) selList.get(i);
			if (d != null && d.getDmData() != null && d.getDmData().getMoId() != null)
				moids.add(d.getDmData().getMoId());
		}
		return moids; 
	}
	
	/**
	 * Uses the map's selection only when the current display tool id is MAPVIEW. A null id, a
	 * LISTVIEW id, any other id, or any exception while reading the tool falls back to the device
	 * list's selection.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList getSelectDeviceList()
	{
		String curDisplay;
		try {
		    curDisplay = rightTools.getCurDisplayTool().getId();
		} catch (Exception ex) {
		    LOG.error("getSelectDeviceList: ", ex);
		    return devices.getSelectDeviceDataList();
		}
		if (curDisplay == null)
			return devices.getSelectDeviceDataList();
		if (curDisplay.equalsIgnoreCase(LISTVIEW))
			return devices.getSelectDeviceDataList();
		else if (curDisplay.equalsIgnoreCase(MAPVIEW))
			return map.getSelectDeviceDataList();
		return devices.getSelectDeviceDataList();
	}
	
	/**
	 * Same routing as getSelectDeviceList, but returns the data objects of the selected devices
	 * rather than the devices.
	 */
	@SuppressWarnings("unchecked")
    public ArrayList getSelectDeviceDmDataList()
	{
		String curDisplay;
		try {
		    curDisplay = rightTools.getCurDisplayTool().getId();
		} catch (Exception ex) {
		    LOG.error("getSelectDeviceDmDataList: ", ex);
		    return devices.getSelectDeviceDmDataList();
		}
        if (curDisplay == null)
			return devices.getSelectDeviceDmDataList();
		if (curDisplay.equalsIgnoreCase(LISTVIEW))
			return devices.getSelectDeviceDmDataList();
		else if (curDisplay.equalsIgnoreCase(MAPVIEW))
			return map.getSelectDeviceDmDataList();
		return devices.getSelectDeviceDmDataList();
	}
	
	// setter from jsp, only for creating ListView/MapView object
	public void setCurGroupId(String newValue)
	{
	    LOG.info("setCurGroupId: " + DESCrypto.encrypt(newValue));
		// Does nothing while the cache is null, which is the case after a constructor that failed
		// before creating it.
		if (dmCache != null)
		{
			String curDisplay;
			try {
			    curDisplay = rightTools.getCurDisplayTool().getId();
			} catch (Exception ex) {
			    LOG.error("setCurGroupId: ", ex);
			    devices.updateGroupIdFromDeviceMgn(newValue);
			    return;
			}
			// In list view, or when the display id is null, only the device list takes the new
			// group. The map keeps its own group.
			if (curDisplay == null)
				devices.updateGroupIdFromDeviceMgn(newValue);
			else if (curDisplay.equalsIgnoreCase(LISTVIEW))
			{
			    devices.updateGroupIdFromDeviceMgn(newValue);	
			}
			else if (curDisplay.equalsIgnoreCase(MAPVIEW))
			{
			    // In map view the map always takes the new group. The device list takes it only
			    // when it has no group yet, so a group already set there is kept. A null list is
			    // logged and only the map is updated.
			    if (devices == null)
			        LOG.error("setCurGroupId: " + MAPVIEW + ": DeviceList is NULL");
			    else if (devices.getGroupId() == null || devices.getGroupId().isEmpty())
			    {
			        LOG.info("setCurGroupId: " + MAPVIEW + ": updateGroupIdFromDeviceMgn...");
			        devices.updateGroupIdFromDeviceMgn(newValue);
			    }
                map.updateGroupIdFromDeviceMgn(newValue);
			}
		}
	}
	
	public String getCurGroupId()
	{
		try
		{
			// get current node from TreeBackingBean for tree or device list
    		TreeBackingBean tree = (TreeBackingBean) findBeanInSession("treeBackingBean");
    		// A missing tree bean, an empty node id and any exception all yield DEF_TREE_NODE, so
    		// callers always get a non-null group id.
    		if (tree == null)
    		{
    		    LOG.error("getCurGroupId: tree is NULL, return DEF_TREE_NODE");
    			return DEF_TREE_NODE;
    		}
    		else
    		{
    			String curNodeId = tree.getCurNodeId();
    			if (curNodeId == null || curNodeId.isEmpty())
    			{
    			    LOG.error("getCurGroupId: curNodeId is NULL or Empty, return DEF_TREE_NODE");
    				return DEF_TREE_NODE;
    			}
    			else
    				return curNodeId;
            }
		}
		catch (Exception ex)
		{
		    LOG.error("getCurGroupId: " + ex.getMessage(), ex);
			return DEF_TREE_NODE;
		}
	}
	
	public String getCurGroupText()
	{
		try {
			// Returns a fixed title when there is no tree bean, null when the current node id has
			// no node, and the node's description otherwise. Exceptions are logged and also give
			// null.
			TreeBackingBean tree = (TreeBackingBean) findBeanInSession("treeBackingBean");
			if (tree == null)
			    return "GALMERIO Net Admin";
			else if (tree.getTreeNode(tree.getCurNodeId()) == null)
			    return null;
			return tree.getTreeNode(tree.getCurNodeId()).getDescription();
        } catch (Exception e) {
            LOG.error("getCurGroupText: ", e);
        }
		return null;
	}
	
	public static User getUserProfile()
	{
		// Reads the session on every call, so a user object replaced by reloadPermissions is seen
		// at once. A missing user is logged and null is returned.
		FacesContext fc = FacesContext.getCurrentInstance();
		User user = (User) fc.getExternalContext().getSessionMap().get(USERPROFILE);
		if (user == null)
			LOG.error("getUserProfile: user cannot be found in session");
		return user;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList getPermissions()
	{
		// The list is rebuilt when nothing is cached yet, or when more than permActualTimeout ms
		// have passed since the previous call. lastPermTime is refreshed on every call, including
		// cached ones. So calls at 0, 800 and 1600 ms fetch only once, because each gap is 800 ms.
		if (lastPermissions == null || (System.currentTimeMillis() - lastPermTime) > permActualTimeout)
		{
			User p = getUserProfile();
			if (p == null)
	        {
				// Without a session user the cache holds an empty list rather than null, so
				// callers can iterate it.
				lastPermissions = new ArrayList();
			}
	        else
	        {
				ArrayList permissions = new ArrayList();
				RoleDelegate rd = DelegateManager.getRoleDelegate();
				PermissionDelegate pd = DelegateManager.getPermissionDelegate();
				Collection<Role> roles = rd.getRolesByUserId(p.getId());
				
				// Appends the permissions of every role. A permission reached through two roles
				// appears twice; the lookups below stop at the first match, so the duplicate does
				// no harm there.
				for (Role r : roles)
				{
					Collection<Permission> permissionSet = pd.getPermissionsByRoleId(r.getId());
					permissions.addAll(permissionSet);
				}
				lastPermissions = permissions;
			}
		}
		lastPermTime = System.currentTimeMillis();
		return lastPermissions;
	}
	
	public String getPermissionString()
	{
		// Joins permission ids with commas and no trailing comma. Ids a, b and c give "a,b,c", and
		// no permissions give an empty string.
		StringBuffer s = new StringBuffer();
		ArrayList permissions = getPermissions();
		for (int i = 0; i < permissions.size(); i++)
		{
			Permission p = (Permission) permissions.get(i);
			s.append(p.getId());
			if (i < permissions.size() - 1)
				s.append(",");
		}
		
		return s.toString();
	}
	
	public String getUserId()
	{
		// Needs a user in the session; getUserProfile returns null otherwise.
		return getUserProfile().getId();
	}

	public String getRoleId()
	{
		// Returns the string form of the first role that the roles collection's iterator yields,
		// or an empty string when the user has no roles. Needs a session user.
		User p = getUserProfile();
		if (p.getRoles().size() > 0)
			return ((Role) p.getRoles().iterator().next()).toString();
		return "";
	}
	
	// get handler by jsp
	public String getShowSearch()
	{
		// Reports whether the cache holds a search filter for the current tree group. The value is
		// sent to the page as the text "true" or "false".
		return isSearchCriteriaSet() ? TRUE : FALSE;
	}

	// set handler by jsp
	public void setShowSearch(String searchStatus)
	{
	    LOG.info("setShowSearch: " + searchStatus);
		// Null or empty input is ignored. "true" in any letter case switches search on. Any other
		// text switches it off, which also clears the current group's search filter in
		// updateShowSearch.
		if (searchStatus == null || searchStatus.length() <= 0)
			return;
		updateShowSearch(searchStatus.equalsIgnoreCase(TRUE));
	}

	// set handler from the onchange javascript of left menu status filter
	public String getStatusFilter()
	{
		return statusFilter;
	}

	public void setStatusFilter(String newValue)
	{
	    LOG.info("setStatusFilter: " + newValue);
		// Choosing "no_status" again while it is already set is ignored, but choosing any other
		// filter that is already active runs again and reapplies it. For example, current
		// "no_status" with new "NO_STATUS" returns at once, while current "ready" with new "ready"
		// goes on.
		if (newValue == null || newValue.length() <= 0)
			return;
		else if (newValue.equalsIgnoreCase(statusFilter))
		{
			if (statusFilter.equals("no_status"))
				return;
		}
		
		statusFilter = newValue;
		// set filter value to cache and devices
		String curDisplayId = rightTools.getCurDisplayTool().getId();
		if (curDisplayId == null)
		{
			map.setStatusFilterValue(statusFilter);
			devices.setStatusFilter(statusFilter, true);
		}
		else if (curDisplayId.equalsIgnoreCase(LISTVIEW))
		{
			map.setStatusFilterValue(statusFilter);
			devices.setStatusFilter(statusFilter, true);
		}
		else if (curDisplayId.equalsIgnoreCase(MAPVIEW))	
		{
			map.setStatusFilter(statusFilter, true);
			devices.setStatusFilter(statusFilter, false);
		}
		// set status filter currently selected
		rightTools.updateStatusFilterIcon(statusFilter);
		// Tells the page that a reload is due. It stays true until setFilterUpdated(false) is
		// called.
		filterUpdated = true;
	}
	
	public boolean isFilterUpdated() 
	{
		return filterUpdated;
	}

	public void setFilterUpdated(boolean newValue) 
	{
		filterUpdated = newValue;
	}

	// get handler by jsp for available consoles (for menu)
	public ArrayList getConsoleList()
	{
		return consoles;
	}
	
	public int getAvaiConsoleCount()
	{
	    // Counts consoles other than this module's for which the user holds at least one
	    // permission starting with the console's prefix. For example, a console with prefix "fwk"
	    // counts if any permission id starts with "fwk".
	    int consoleCount = 0;
		for (int i = 0; i < consoles.size(); i++)
		{
			Console item = consoles.get(i);
			if (!item.getId().equals(MODULE_ID) && hasPermissionGroup(item.getPrefix()))
				consoleCount++;
		}
		return consoleCount;
	}
	
	// get handler by jsp
	public ToolList getLeftTools()
	{
		return leftTools;
	}
	
	// get handler by jsp
	public ToolList getRightTools()
	{
		if (rightTools == null)
		    LOG.error("getRightTools: NULL");
		return rightTools;
	}
	
	// get handler by jsp
	public String getWebApp()
	{
		return WEB_APP;
	}
	
	// get handler by jsp
	public int getConsoleSize()
	{
		return consoles.size();
	}
	
	// get handler by jsp
	public Console getCurConsole()
	{
		// The current console is the first whose main page path contains WEB_APP. The result is
		// null when none does, and getConsoleName then fails.
		for (int i = 0; i < consoles.size(); i++)
		{
			Console item = consoles.get(i);
			if (item.getMainPage().indexOf(WEB_APP) >= 0)
				return item;
		}
		return null;
	}

	public Console getSelConsole()
	{
		// Matches selConsoleId ignoring case. When nothing matches, it falls back to
		// getCurConsole, which can itself return null.
		for (int i = 0; i < consoles.size(); i++)
		{
			Console item = consoles.get(i);
			if (item.getId().equalsIgnoreCase(selConsoleId))
				return item;
		}
		// if not found, set current one
		return getCurConsole();
	}

	// get handler by jsp
	public String getSelConsoleMainPage()
	{
		// The empty case returns early so the fallback console, which would be null, is never
		// dereferenced.
		if (consoles.size() <= 0)
			return "";
		return getSelConsole().getMainPage();
	}
	
	// set handler by jsp
	public void setSelConsoleMainPage(String newValue)
	{
	    LOG.info("setSelConsoleMainPage: " + newValue);
		// An empty value is ignored. A value matching no console's main page (ignoring case)
		// leaves selConsoleId unchanged; the first match wins.
		if (newValue.length() <= 0)
			return;
		for (int i = 0; i < consoles.size(); i++)
		{
			Console item = consoles.get(i);
			if (item.getMainPage().equalsIgnoreCase(newValue))
			{
				selConsoleId = item.getId();
				break;
			}
		}
	}

	// get handler by jsp
	public String getSelConsoleId()
	{
		// Same guard as getSelConsoleMainPage: with no consoles loaded it returns an empty id.
		if (consoles.size() <= 0)
			return "";
		return getSelConsole().getId();
	}

	// set handler by jsp
	public void setSelConsoleId(String newValue)
	{
	    LOG.info("setSelConsoleId: " + newValue);
		// Stores the id as given, without checking it. getSelConsole compares it with the loaded
		// consoles later.
		if (newValue == null || newValue.length() <= 0)
			return;
		selConsoleId = newValue;
	}

	// get handler by jsp for current console name
	public String getConsoleName()
	{
		// Looks up a translation keyed by the current console's id and uses the console's stored
		// name when the lookup returns null. Needs a console whose main page contains WEB_APP.
		String text = LocalizeString.getString(getCurConsole().getId(), "translate", 0, BUNDLE, getCurConsole().getId(), null, true);
		if (text == null)
			text = getCurConsole().getName();
		return text;
	}
	
	// set handler by jsp
	public void setConsoleName(String newValue)
	{
		// No need to implement
	}
	
	public String getSessiontimeOut() {
		return sessiontimeOut;
	}
	
	public void setSessiontimeOut(String newValue) {
	    LOG.info("setSessiontimeOut: " + newValue);
		sessiontimeOut = newValue;
	}
	
	// get handler by jsp of login page
	public String getPreferredConsole() 
	{
		return preferredConsole;
	}

	// set handler by jsp of login page
	public void setPreferredConsole(String newValue) 
	{
	    LOG.info("setPreferredConsole: " + newValue);
		// Only the presence of a value matters. Any non-empty value sets the preferred console to
		// the first console whose main page contains WEB_APP, then stores that id for the session
		// user. A storage failure is logged and the in-memory value is kept.
		if (newValue == null || newValue.length() <= 0)
			return;
		for (int i = 0; i < consoles.size(); i++)
		{
			Console c = consoles.get(i);
			if (c.getMainPage().indexOf(WEB_APP) >= 0)
			{
				preferredConsole = c.getId();
				try
				{
					FacesContext fc = FacesContext.getCurrentInstance();
					User p = (User) fc.getExternalContext().getSessionMap().get(USERPROFILE);
					UserDelegate userDelegate = DelegateManager.getUserDelegate();
					userDelegate.setPreferredConsole(p.getId(), preferredConsole);
				} catch (Exception ex) {
		    		LOG.error("setPreferredConsole: " + ex.getMessage(), ex);
		    }
				break;
			}
		}
		LOG.info("setPreferredConsole: set: " + preferredConsole);
	}
	
	public boolean getEditDefLVMode() 
	{
		return editDefLVMode; 
	}

	public void setEditDefLVMode(boolean editDefLVMode) 
	{
		// Setting the current value again changes nothing, so lvModeChanged is raised only on a
		// real switch.
		if (this.editDefLVMode == editDefLVMode)
			return;
		
		LOG.info("setEditDefLVMode: " + editDefLVMode);
		this.editDefLVMode = editDefLVMode;
		this.lvModeChanged = true;
	}
	
	public boolean isLvModeChanged() 
	{
		return lvModeChanged;
	}

	public void setLvModeChanged(boolean newValue) 
	{
		this.lvModeChanged = newValue;
	}
	
	// set handler from the onchange javascript of ListView div
	public void setSelectList(String newValue)
	{
	    LOG.info("setSelectList: " + newValue);
		if (newValue == null || newValue.length() <= 0)
			return;
		// Null and LISTVIEW display ids send the selection to the device list, and MAPVIEW sends
		// it to the map. A display id matching neither view drops the selection.
		String curDisplay = rightTools.getCurDisplayTool().getId();
		if (curDisplay == null)
			devices.setSelectList(newValue);
		else if (curDisplay.equalsIgnoreCase(LISTVIEW))
			devices.setSelectList(newValue);
		else if (curDisplay.equalsIgnoreCase(MAPVIEW))
			map.setSelectList(newValue);
	}
	
	// get handler for right tools
	public String getCurDisplay()
	{
		// Falls back to LISTVIEW when the tools report no current display id.
		return (rightTools.getCurDisplayId() == null) ? LISTVIEW : rightTools.getCurDisplayId();
	}
	
	// get handler for version
	public String getVersion()
	{
		// A null or empty version triggers loadVersion. So a missing or empty version file is
		// retried on every call, while a loaded value is kept.
		if (version == null || version.length() <= 0)
			loadVersion();
		return version;
	}
	
	// get handler for panel langs
	public ArrayList<SelectItem> getPanelLangs()
	{
		return panelLangs;
	}

	// get handler for status list
	public ArrayList<SelectItem> getStatuslist()
	{
		return statuslist;
	}

    // get handler for tray default input list
    public ArrayList<SelectItem> getDefInputlist()
    {
        return defInputlist;
    }
    
    /**
     * Works on a copy, so the backing list keeps its "any" entry for the WithAny getters. Every
     * item whose value equals ANY_OPTION_VALUE is removed from the copy.
     */
    private List<SelectItem> removeAnyOption(List<SelectItem> options) {
        List<SelectItem> result = new ArrayList<SelectItem>(options);
        Iterator<SelectItem> it = result.iterator();
        while (it.hasNext()) {
            if (ANY_OPTION_VALUE.equals(it.next().getValue())) {
                it.remove();
            }
        }
        return result;
    }
	
	// get handler for panel langs JSP items by jsp
	public SelectItem[] getPanelLangItems()
	{
	    // Language items without the "any" entry, in the same sorted order as the backing list.
	    return removeAnyOption(panelLangs).toArray(new SelectItem[0]);
	}

    public SelectItem[] getPanelLangItemsWithAny()
    {
        // Returns every language entry, the "any" one included, in list order.
        int nCount = panelLangs.size();
        SelectItem[] items = new SelectItem[nCount];
        for (int i = 0; i < nCount; i++)
        {
            items[i] = panelLangs.get(i);
        }
        return items;
    }
	
	// get handler for status list JSP items by jsp
	public SelectItem[] getStatusItems()
	{
		// The status list has no "any" entry, so a single getter returns all of it in insertion
		// order.
		int nCount = statuslist.size();
		SelectItem[] items = new SelectItem[nCount];
		for (int i = 0; i < nCount; i++)
		{
			items[i] = statuslist.get(i);
		}
		return items;
	}

    // get handler for tray default input JSP items by jsp
    public SelectItem[] getDefInputItems()
    {
        // Default-input items without the "any" entry. The rest keep their insertion order.
        return removeAnyOption(defInputlist).toArray(new SelectItem[0]);
    }
    
    public SelectItem[] getDefInputItemsWithAny()
    {
        // Returns every default-input entry, with the "any" entry first.
        int nCount = defInputlist.size();
        SelectItem[] items = new SelectItem[nCount];
        for (int i = 0; i < nCount; i++)
        {
            items[i] = defInputlist.get(i);
        }
        return items;
    }
	
    public boolean updateDeviceData(String moId, Printer data)
    {
    	LOG.info("DeviceMgnBean::updateDeviceData()");
    	LOG.info("moId = " + moId);
        // Returns false for a null or empty id, an id not found in the current view, or a display
        // id that is neither view. Returns true once the data is set on the found device; the map
        // form also takes the map's icon width.
        if (moId == null || moId.length() <= 0)
            return false;
        String curDisplay = rightTools.getCurDisplayTool().getId();
        LOG.info("curDisplay = " + curDisplay);
        if (curDisplay == null)
        {
            Device d = devices.getDevice(moId);
            if (d == null)
                return false;
            d.setDmData(data);
        }
        else if (curDisplay.equalsIgnoreCase(LISTVIEW))
        {
            Device d = devices.getDevice(moId);
            if (d == null)
                return false;
            d.setDmData(data);
        }
        else if (curDisplay.equalsIgnoreCase(MAPVIEW))  
        {
            MapDevice md = map.getMapDevice(moId);
            if (md == null)
                return false;
            md.setDmData(data, map.getIconWidth()); 
        }
        else
            return false;
        
        return true;
    }
    
	public static Object findBeanInSession(String name)
	{
		try {
		    // Returns null when there is no Faces context, when the name is not already in the
		    // session map, when there is no application or resolver, or when resolving throws.
		    // Because of the session-map check, only beans already stored in the session are ever
		    // returned.
		    FacesContext context = FacesContext.getCurrentInstance();
	        if (context == null)
	            return null;
	        if (context.getExternalContext().getSessionMap().get(name) == null)
	            return null;
	        Application app = context.getApplication();
	        if (app == null) return null;
	        VariableResolver resolver = app.getVariableResolver();
	        if (resolver == null) return null;
	        return resolver.resolveVariable(context, name);
		} catch (Exception e) {
		    LOG.warn("findBeanInSession exception(returned null)for " + name);
		    return null;
		}
	}
	
	public static void reloadUIByPermission()
	{
		LOG.info("reloadUIByPermission...");
		
		// Clearing the tree and its current node makes the tree rebuild under the new permissions.
		// getCurGroupId then returns DEF_TREE_NODE until a node is chosen again.
		TreeBackingBean tree = (TreeBackingBean) findBeanInSession("treeBackingBean");
		if (tree != null)
		{
			tree.clearTree();
			tree.clearCurNodeId();
		}
		
		DeviceMgnBean devMgn = (DeviceMgnBean) findBeanInSession("deviceMgn");
		if (devMgn != null)
		{
			// Order matters here. Permissions are reloaded before the tools are cleared, and the
			// display count is reloaded with the old edit mode before edit mode is switched off.
			// Needs a session user.
			devMgn.reloadPermissions();
			if (devMgn.getRightTools() != null)
				devMgn.getRightTools().clearTools();
			if (devMgn.getLeftTools() != null)
				devMgn.getLeftTools().clearTools();
			String userId = getUserProfile().getId();
			devMgn.getDevices().reloadDisplayCount(userId, devMgn.getEditDefLVMode());
			devMgn.getDevices().reloadSorting(userId);		
			devMgn.setEditDefLVMode(false);
			devMgn.setLvModeChanged(false);
			resetStatusFilterAndSearch();
		}
		resetStatusFilterAndSearch();
	}
	
	public static String getTimeString(Timestamp time) 
	{
		String s = "";
		if (time != null) 
		{
		    // drop the fractional seconds
		    s = time.toString();
		    // Timestamp.toString ends with fractional seconds after the last dot. A string ending
		    // "10:15:30.5" is cut to "10:15:30", and a string with no dot is returned whole.
		    int n = s.lastIndexOf(".");
		    if (n >= 0)
		    	s = s.substring(0, n);
		}
		return s;
	}	

	public void resetSelConsole()
	{
		// Points the selection back at this web app's console. When no such console exists, the
		// selection is left as it was.
		Console c = getCurConsole();
		if (c != null)
		{
			LOG.info("Resetting console to: " + c.getName());
			selConsoleId = c.getId();
		}
	}
	
	public void reloadPermissions()
	{
		LOG.info("reloadPermissions...");
		// Replaces the session user with a fresh copy loaded by id, carrying over the logged-in
		// flag and password from the old object, so later role reads see current data. The
		// permission cache is not cleared here; getPermissions rebuilds it once its timeout
		// passes.
		FacesContext fc = FacesContext.getCurrentInstance();
		User p = (User) fc.getExternalContext().getSessionMap().get(USERPROFILE);
		if (p != null)
		{
			UserDelegate userDelegate = DelegateManager.getUserDelegate();
			User updated = userDelegate.getUser(p.getId());
			updated.setLoggedIn(p.isLoggedIn());
			updated.setPassword(p.getPassword());
			fc.getExternalContext().getSessionMap().put(USERPROFILE, updated);
		}
		else
		{
			LOG.error("reloadPermissions: user cannot be found in session");
		}
	}
	
	public static boolean hasPermission(String permissionId, ArrayList permissions)
	{
	    // Exact id match ignoring case, ending at the first hit. An empty list gives false.
	    for (int i = 0; i < permissions.size(); i++)
		{
			Permission p = (Permission) permissions.get(i);
			if (p.getId().equalsIgnoreCase(permissionId))
				return true;
		}
		return false;
	}
	
	@SuppressWarnings("unchecked")
	public boolean hasPermission(String permissionId)
	{
		return hasPermission(permissionId, getPermissions());
	}
	
	// get whether a permission starting with specified string exists
	    public boolean hasPermissionGroup(String permissionIdStart)
	{
	    @SuppressWarnings("unchecked")
        ArrayList permissions = getPermissions();
	    return hasPermissionGroup(permissionIdStart, permissions);    
	}
	
	public boolean hasPermissionGroup(String permissionIdStart, ArrayList permissions)
	{
	    // Prefix test that is case-sensitive. "npdm" matches "npdm_admin" but not "NPDM_admin" or
	    // "x_npdm".
	    for (int i = 0; i < permissions.size(); i++)
		{
			Permission p = (Permission) permissions.get(i);
			if (p.getId().indexOf(permissionIdStart) == 0)
		    return true;
		}
		return false;
	}
	
	@SuppressWarnings("unchecked")
	public void loadconsolesFromDB()
	{
		LOG.info("loadconsolesFromDB...");
		// The list is cleared first, so a failed load leaves it empty or holding only the modules
		// read before the error.
		consoles.clear();
		// load from DB
		try
		{
			FrameworkDelegate fwkDelegate = DelegateManager.getFrameworkDelegate();
			Collection<Module> modules = fwkDelegate.getAllModules();
			
			Module m;
			for (Iterator it = modules.iterator(); it.hasNext();)
			{
				m = (Module)it.next();
				// Modules without a main page are skipped. A module is kept when its managed value
				// is null or is anything other than "false" in any letter case.
				if (m.getMainPage() == null || m.getMainPage().length() <= 0)
					continue;
				if (m.getManaged() == null || !m.getManaged().equalsIgnoreCase("false"))
		    consoles.add(new Console(m));
		    }
		}
		catch (Exception ex)
		{
		    LOG.error("loadconsolesFromDB: ", ex);
		}
	}
	
	private void saveToDefLVConfig(String startUpdate, String activeUpdate)
	{
		LOG.info("saveToDefLVConfig...");
		// Writes the current tab layout to the shared default config. writeLVConfig reads the old
		// file before saveToFile overwrites it, so start and active entries of other groups carry
		// over.
		String path = CONF_PATH + DEFLV_LV_XML;
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletcontext = (ServletContext)context.getExternalContext().getContext();
		path = servletcontext.getRealPath(path);
		
		Document doc = DocumentHelper.createDocument();
		doc.setXMLEncoding(ENCODING);
		
		Element root = doc.addElement(DEFLV_LV);
		
		writeLVConfig(root, path, startUpdate, activeUpdate);
		saveToFile(path, doc);
	}
	
	public void keepUserLVSettings(Element root)
	{
		// Copies the user's own list view settings from their existing preference file into the
		// new document, so saving the default config in edit mode keeps them. Returns without
		// adding anything when that file has no LISTVIEW_TABS element.
		Element tabsGroupCur = getUserPreferencesElem(getUserProfile().getId(), USERPREF_LISTVIEW_TABS);
		if (tabsGroupCur == null)
			return;
		
		Element tabsGroupNew = root.addElement(USERPREF_LISTVIEW_TABS);
		@SuppressWarnings("rawtypes")
		Iterator tabsGroupProps = tabsGroupCur.elementIterator();
		// TAB_START, TAB_ACTIVE, TABS
		while (tabsGroupProps.hasNext())
		{
			Element tabsGroupProp = (Element) tabsGroupProps.next();
			if (tabsGroupProp.getName().equalsIgnoreCase(USERPREF_TAB_START))
			{
				Element start = tabsGroupNew.addElement(USERPREF_TAB_START);
				@SuppressWarnings("rawtypes")
				Iterator startTabsCur = tabsGroupProp.elementIterator();
				while (startTabsCur.hasNext())
				{
					Element startCur = (Element) startTabsCur.next();
					// Start entries with empty text are dropped rather than copied.
					if (startCur.getText() == null || startCur.getText().length() <= 0)
						continue;
					Element e = start.addElement(startCur.getName());
					e.setText(startCur.getText());
				}
			}
			else if (tabsGroupProp.getName().equalsIgnoreCase(USERPREF_TAB_ACTIVE))
			{
				Element active = tabsGroupNew.addElement(USERPREF_TAB_ACTIVE);
				@SuppressWarnings("rawtypes")
				Iterator activeTabsCur = tabsGroupProp.elementIterator();
				while (activeTabsCur.hasNext())
				{
					Element activeCur = (Element) activeTabsCur.next();
					// Active entries with empty text are dropped the same way.
					if (activeCur.getText() == null || activeCur.getText().length() <= 0)
						continue;
					Element e = active.addElement(activeCur.getName());
					e.setText(activeCur.getText());
				}
			}
			else if (tabsGroupProp.getName().equalsIgnoreCase(USERPREF_TABS))
			{
				Element tabsElemNew = tabsGroupNew.addElement(USERPREF_TABS);
				@SuppressWarnings("rawtypes")
				Iterator tabsElemOld = tabsGroupProp.elementIterator();
				while (tabsElemOld.hasNext())
				{
					// A TAB is created for every child of TABS. Only its ID, NAME, XML, COLUMNS
					// and TABLE_WIDTH children are copied, and any other child is left out.
					Element tabElemNew = tabsElemNew.addElement(USERPREF_TAB);
					Element tabElemOld = (Element) tabsElemOld.next();
					@SuppressWarnings("rawtypes")
					Iterator tabProps = tabElemOld.elementIterator();
					while (tabProps.hasNext())
					{
						Element tabProp = (Element) tabProps.next();
						if (tabProp.getName().equalsIgnoreCase(USERPREF_ID))
						{
							Element e = tabElemNew.addElement(USERPREF_ID);
							e.setText(tabProp.getText());
						}
						else if (tabProp.getName().equalsIgnoreCase(USERPREF_NAME))
						{
							Element e = tabElemNew.addElement(USERPREF_NAME);
							e.setText(tabProp.getText());
						}
						else if (tabProp.getName().equalsIgnoreCase(USERPREF_XML))
						{
							Element e = tabElemNew.addElement(USERPREF_XML);
							e.setText(tabProp.getText());
						}
						else if (tabProp.getName().equalsIgnoreCase(USERPREF_COLUMNS))
						{
							Element colsElemNew = tabElemNew.addElement(USERPREF_COLUMNS);
							@SuppressWarnings("rawtypes")
							Iterator colsElemOld = tabProp.elementIterator();
							while (colsElemOld.hasNext())
							{
								Element colElemOld = (Element) colsElemOld.next();
								// Only COLUMN children are copied, each with its ID, NAME, VALUE,
								// SORTED and WIDTH.
								if (colElemOld.getName().equalsIgnoreCase(USERPREF_COLUMN))
								{
									Element colElemNew = colsElemNew.addElement(USERPREF_COLUMN);
									@SuppressWarnings("rawtypes")
									Iterator colProps = colElemOld.elementIterator();
									while (colProps.hasNext())
									{
										Element colProp = (Element) colProps.next();
										if (colProp.getName().equalsIgnoreCase(USERPREF_ID))
										{
											Element e = colElemNew.addElement(USERPREF_ID);
											e.setText(colProp.getText());
										}
										else if (colProp.getName().equalsIgnoreCase(USERPREF_NAME))
										{
											Element e = colElemNew.addElement(USERPREF_NAME);
											e.setText(colProp.getText());
										}
										else if (colProp.getName().equalsIgnoreCase(USERPREF_VALUE))
										{
											Element e = colElemNew.addElement(USERPREF_VALUE);
											e.setText(colProp.getText());
										}
										else if (colProp.getName().equalsIgnoreCase(USERPREF_SORTED))
										{
											Element e = colElemNew.addElement(USERPREF_SORTED);
											e.setText(colProp.getText());
										}
										else if (colProp.getName().equalsIgnoreCase(USERPREF_WIDTH))
										{
											Element e = colElemNew.addElement(USERPREF_WIDTH);
											e.setText(colProp.getText());
										}
									}
								}
							}
						}
						else if (tabProp.getName().equalsIgnoreCase(USERPREF_TABLE_WIDTH))
						{
							Element tableWElem = tabElemNew.addElement(USERPREF_TABLE_WIDTH);
							tableWElem.setText(tabProp.getText());
						}
					}
				}
			}
		}
		
		// length
		String text = getUserPreferencesText(getUserProfile().getId(), USERPREF_LV_PAGE_LENGTH);
		Element length = root.addElement(USERPREF_LV_PAGE_LENGTH);
		length.setText(text);
		
		// sorted
		text = getUserPreferencesText(getUserProfile().getId(), USERPREF_LV_SORTED_COLUMN);
		Element sorted = root.addElement(USERPREF_LV_SORTED_COLUMN);
		sorted.setText(text);
		
		// ascending
		text = getUserPreferencesText(getUserProfile().getId(), USERPREF_LV_SORTED_ASCENDING);
		Element ascending = root.addElement(USERPREF_LV_SORTED_ASCENDING);
		ascending.setText(text);
	}
	
	public static String getDefLVConfigText(String propertyName)
	{
		// Resolves the default config file through the servlet context. The result is null when
		// the file or element is missing or the file cannot be parsed.
		String path = CONF_PATH + DEFLV_LV_XML;
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletcontext = (ServletContext)context.getExternalContext().getContext();
		path = servletcontext.getRealPath(path);
		return getElemTextFromXML(path, propertyName);
	}
	
	public static Element getDefLVConfigElem(String propertyName)
	{
		String path = CONF_PATH + DEFLV_LV_XML;
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletcontext = (ServletContext)context.getExternalContext().getContext();
		path = servletcontext.getRealPath(path);
		return getElemFromXML(path, propertyName);
	}
	
	public boolean isUserPreferencesExists() throws Exception
	{
		User u = getUserProfile();
		if (u == null)
			throw new Exception("isUserPreferencesExists: user is NULL");
		String userId = u.getId();

		String path = File.separator + "preferences" + File.separator + "index.jsp";
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletcontext = (ServletContext) context.getExternalContext().getContext();
		path = servletcontext.getRealPath(path);

		// The real path of preferences/index.jsp is cut at "index.jsp" and the user id plus ".xml"
		// is appended. A path ending ".../preferences/index.jsp" for user u1 becomes
		// ".../preferences/u1.xml".
		int n = path.indexOf("index.jsp");
		if (n < 0)
			throw new Exception("isUserPreferencesExists: index.jsp NOT found in " + path);
		else
			path = path.substring(0, n) + userId + ".xml";

		File file = new File(path);
		return file.exists();
	}

	// --------------------------------------------- save to preferences
	// WITHOUT updating Start and Active tab
	public void saveToUserPreferences()
	{
	    LOG.info("saveToUserPreferences...");
		// Users without list view edit or framework permissions never write a preference file.
		if (isReadOnlyListView()) 
		{
			LOG.warn("saveToUserPreferences: skipped for read only user");
			return;
		}
		User u = getUserProfile();
		if (u == null) 
		{
			LOG.error("saveToUserPreferences: user is NULL");
			return;
		}
		String userId = u.getId();

		String path = File.separator + "preferences" + File.separator + "index.jsp";
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletcontext = (ServletContext) context.getExternalContext().getContext();
		path = servletcontext.getRealPath(path);

		// Without "index.jsp" in the resolved path the save is abandoned and logged.
		int n = path.indexOf("index.jsp");
		if (n < 0)
		{
		    LOG.error("saveToUserPreferences: index.jsp NOT found in " + path);
			return;
		}
		else
			path = path.substring(0, n) + userId + ".xml";

		Document doc = DocumentHelper.createDocument();
		doc.setXMLEncoding(ENCODING);

		Element root = doc.addElement(USERPREF_USER);
		root.addAttribute(USERPREF_ID, userId);

		Element curView = root.addElement(USERPREF_CUR_RIGHTVIEW);
		// A failure reading the current display leaves CUR_RIGHTVIEW empty, but the save still
		// goes ahead.
		try {
		    curView.setText(rightTools.getCurDisplayById());
		} catch (Exception ex) {
		    LOG.error("saveToUserPreferences: rightTools.getCurDisplayById: " + ex.getMessage(), ex);
		}

		// In edit mode the layout goes to the shared default config and the user file keeps its
		// previous list view part. Otherwise the layout goes into the user file. The null
		// arguments mean no stored start or active entry is matched for rewriting.
		if (editDefLVMode) 
		{
			saveToDefLVConfig(null, null);
			keepUserLVSettings(root);
		} 
		else 
			writeLVConfig(root, path, null, null); // no update for start and active tab

		// report
		Element report = root.addElement(USERPREF_REPORT);
		Element type = report.addElement(USERPREF_TYPE);
		// The report type is always saved as "0".
		type.setText("0");

		// device dialog
		SingleDevicePropBean devicePropBean = (SingleDevicePropBean) findBeanInSession("devicePropBean");
		// The not-connected message flag is saved only when that dialog bean already exists in the
		// session.
		if (devicePropBean != null) 
		{
			Element msg = root.addElement(USERPREF_SHOW_DEVICE_NC_MSG);
			msg.setText(devicePropBean.getShowNotConnectMsg());
		}

        LOG.info("saveToUserPreferences: save into " + DESCrypto.encrypt(path));
		saveToFile(path, doc);
	}

	// --------------------------------------------- save to preferences
	// WITH updating start and active tab
	public void saveToUserPreferences(String startUpdate, String activeUpdate)
	{
		// Builds the same document as the other overload. The difference is that start and active
		// entries whose stored value equals startUpdate or activeUpdate are rewritten to the
		// current start index or active tab id. A path without "index.jsp" returns silently.
		if (isReadOnlyListView())
		{
		    LOG.warn("saveToUserPreferences - skipped for read only user");
			return;
		}
		User u = getUserProfile();
		if (u == null)
		{
		    LOG.warn("Unable to save user preferences, user is null.");
			return;
		}
		String userId = u.getId();

		String path = File.separator + "preferences" + File.separator + "index.jsp";
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletcontext = (ServletContext) context.getExternalContext().getContext();
		path = servletcontext.getRealPath(path);

		int n = path.indexOf("index.jsp");
		if (n < 0)
			return;
		else
			path = path.substring(0, n) + userId + ".xml";

		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement(USERPREF_USER);
		root.addAttribute(USERPREF_ID, userId);

		Element curView = root.addElement(USERPREF_CUR_RIGHTVIEW);
		try
		{
		    curView.setText(rightTools.getCurDisplayById());
		}
		catch (Exception ex)
		{
		    LOG.error("saveToUserPreferences(2): rightTools.getCurDisplayById: " + ex.getMessage(), ex);
		}

		if (editDefLVMode)
		{
			saveToDefLVConfig(startUpdate, activeUpdate);
			keepUserLVSettings(root);
		}
		else
			writeLVConfig(root, path, startUpdate, activeUpdate);

		// report
		Element report = root.addElement(USERPREF_REPORT);
		Element type = report.addElement(USERPREF_TYPE);
		type.setText("0");
		
		// device dialog
		SingleDevicePropBean devicePropBean = (SingleDevicePropBean) findBeanInSession("devicePropBean");
		if (devicePropBean != null)
		{
			Element msg = root.addElement(USERPREF_SHOW_DEVICE_NC_MSG);
			msg.setText(devicePropBean.getShowNotConnectMsg());
		}

		saveToFile(path, doc);
	}
	
	public static String getUserPreferencesText(String userId, String propertyName)
	{
		// Reads preferences/<userId>.xml directly. The result is null when the file or the element
		// is missing or the file cannot be parsed.
		String path = File.separator + "preferences" + File.separator + userId + ".xml";
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletcontext = (ServletContext)context.getExternalContext().getContext();
		path = servletcontext.getRealPath(path);
		return getElemTextFromXML(path, propertyName);
	}
	
	public static String getElemTextFromXML(String realPath, String propertyName)
	{
		File file = new File(realPath);
		String result = null;
        SAXReader reader = new SAXReader();
        
        try {
        	// The parser refuses documents with a DOCTYPE declaration. That, a missing file, or
        	// malformed XML all end in null with nothing logged.
        	reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        	//Read XML by SAX
        	Document doc = reader.read(file);
        	result = getElementText(doc.getRootElement(), propertyName);
        } catch (DocumentException | SAXException e) {
        }
        
        return result;
	}

	/**
	 * Pre-order depth-first search. Each child is tested before its own children, and those before
	 * later siblings; the starting element itself is never tested. Under
	 * <A><B><C>x</C></B><C>y</C></A>, searching "c" from A returns "x". Names match ignoring case.
	 */
	public static String getElementText(Element parentElem, String propertyName)
	{
		@SuppressWarnings("rawtypes")
		Iterator iterator = parentElem.elementIterator();
		while (iterator.hasNext()) {
			Element elem = (Element) iterator.next();
			if (elem.getName().equalsIgnoreCase(propertyName))
				return elem.getText();
			String s = getElementText(elem, propertyName);
			if (s != null)
				return s;
		}
		return null;
	}		
	
	/**
	 * Returns the element from preferences/<userId>.xml, or null on the same conditions as
	 * getUserPreferencesText.
	 */
	public static Element getUserPreferencesElem(String userId, String propertyName)
	{
		String path = File.separator + "preferences" + File.separator + userId + ".xml";
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletcontext = (ServletContext)context.getExternalContext().getContext();
		path = servletcontext.getRealPath(path);
		return getElemFromXML(path, propertyName);
	}
	
	/**
	 * Same as getElemTextFromXML but returns the element. It belongs to a freshly parsed document,
	 * so changes to it are not saved anywhere.
	 */
	public static Element getElemFromXML(String realPath, String propertyName)
	{
		File file = new File(realPath);
		Element result = null;
        SAXReader reader = new SAXReader();
        
        try {
        	reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        	//Read XML by SAX
        	Document doc = reader.read(file);
        	result = getElem(doc.getRootElement(), propertyName);
        } catch (DocumentException | SAXException e) {
        }
        
        return result;
	}
	
	/**
	 * Same search order as getElementText, returning the first matching element, or null.
	 */
	private static Element getElem(Element parentElem, String propertyName)
	{
		@SuppressWarnings("rawtypes")
		Iterator iterator = parentElem.elementIterator();
		while (iterator.hasNext()) {
			Element elem = (Element) iterator.next();
			if (elem.getName().equalsIgnoreCase(propertyName))
				return elem;
			Element e = getElem(elem, propertyName);
			if (e != null)
				return e;
		}
		return null;
	}		

	public boolean isEditPollingDefNotAllowed()
	{
		@SuppressWarnings("rawtypes")
		ArrayList permissions = getPermissions();
		// Returns false, meaning editing is allowed, when the user holds "npdm", "npdm_admin" or
		// the polling full-control permission, each matched exactly ignoring case. Returns true
		// otherwise.
		if (  hasPermission("npdm", permissions) || 
			  hasPermission("npdm_admin", permissions) ||
			  hasPermission("npdm_admin_full_ctrl_polling", permissions))
			return false;
		return true;		
	}

	public boolean isEditAlertMgnNotAllowed()
	{
		@SuppressWarnings("rawtypes")
		ArrayList permissions = getPermissions();
		// Same rule as above, with the alert full-control permission as the third choice.
		if (  hasPermission("npdm", permissions) || 
			  hasPermission("npdm_admin", permissions) ||
			  hasPermission("npdm_admin_full_ctrl_alert", permissions))
			return false;
		return true;		
	}

	public boolean isEditCustomPropNotAllowed()
	{
		@SuppressWarnings("rawtypes")
		ArrayList permissions = getPermissions();
		// Same rule, with the custom-property full-control permission as the third choice.
		if (  hasPermission("npdm", permissions) || 
			  hasPermission("npdm_admin", permissions) ||
			  hasPermission("npdm_admin_full_ctrl_cus_prop", permissions))
			return false;
		return true;
	}
	
	public boolean isEditDefaultLVNotAllowed()
	{
		@SuppressWarnings("rawtypes")
		ArrayList permissions = getPermissions();
		// Same rule, with the default list view full-control permission as the third choice.
		if (  hasPermission("npdm", permissions) || 
			  hasPermission("npdm_admin", permissions) ||
			  hasPermission("npdm_admin_full_ctrl_def_lv", permissions))
			return false;
		return true;		
	}
	
	public boolean isReadOnlyListView()
	{
        @SuppressWarnings("rawtypes")
        ArrayList permissions = getPermissions();
        // Not read-only when the user holds any of the list view edit permissions, or any of the
        // six listed framework permissions. Read-only only when none match exactly, so for example
        // "npdm_view" alone leaves the user read-only.
        if (  hasPermission("npdm", permissions) || 
              hasPermission("npdm_admin", permissions) ||
              hasPermission("npdm_admin_full_ctrl_def_lv", permissions))
            return false;
        if (  hasPermission("fwk", permissions) || 
              hasPermission("fwk_user_admin", permissions) || 
              hasPermission("fwk_login", permissions) ||
              hasPermission("fwk_login_full_ctrl", permissions) ||
              hasPermission("fwk_login_modify", permissions) ||
              hasPermission("fwk_login_modify_self", permissions))
            return false;
        return true;        
	}
	
	private void writeLVConfig(Element root, String realPath, String startUpdate, String activeUpdate)
	{
		// Read once, because it decides which parts of the layout are written.
		boolean isReadOnlyListView = isReadOnlyListView();
		Hashtable<String, String> groupTabs = new Hashtable<String, String>();
		// current group
		String groupId = getCurGroupId();
		// <LISTVIEW_TABS>
		Element tabsGroup = root.addElement(USERPREF_LISTVIEW_TABS);
		// <TAB_START>
		groupTabs.clear();
		// Old start entries are read from realPath, the file about to be overwritten, keyed by
		// element name, which is the group id. Entries of other groups therefore carry over.
		Element startOld = getElemFromXML(realPath, USERPREF_TAB_START);
		if (startOld != null)
		{
			Iterator startTabsOld = startOld.elementIterator();
			while (startTabsOld.hasNext())
			{
				Element startTab = (Element)startTabsOld.next();
				if (startTab != null)
					groupTabs.put(startTab.getName(), startTab.getText());
			}
		}

		// The current group's entry is replaced with the current start view index. For read-only
		// users the entry is only removed.
		String startTabIdx = viewTabs.getStartViewIdx() + "";
		if (groupId != null)
		{
    		// Spaces become underscores so the group id can be an element name. "Floor 2" becomes
    		// "Floor_2".
    		groupId = groupId.replace(' ' , '_');
    		if (groupTabs.containsKey(groupId) == true)
    			groupTabs.remove(groupId);
    		if (isReadOnlyListView == false)
    			groupTabs.put(groupId, startTabIdx);
		}
		Element start = tabsGroup.addElement(USERPREF_TAB_START);
		// Hashtable keys come out in no fixed order, so entry order in the file may change between
		// saves.
		Enumeration startTabs = groupTabs.keys();
		while (startTabs.hasMoreElements())
		{
		            String groupIdForTab = (String)startTabs.nextElement();
			Element startTab = start.addElement(groupIdForTab);
			String startTabNameOld = groupTabs.get(groupIdForTab);
			// An entry whose old value equals startUpdate is set to the current start index. With
			// startUpdate "2", old values g1="2" and g2="3", and start index 0, g1 becomes "0" and
			// g2 stays "3".
			if (startUpdate != null && startUpdate.equals(startTabNameOld))
				startTab.setText(startTabIdx);
			else
				startTab.setText(groupTabs.get(groupIdForTab));
		}
		
		// <TAB_ACTIVE>
		groupTabs.clear();
		// Same scheme for active tabs, except that the current group's entry is written even for
		// read-only users.
		Element activeOld = getElemFromXML(realPath, USERPREF_TAB_ACTIVE);
		if (activeOld != null)
		{
			Iterator activeTabsOld = activeOld.elementIterator();
			while (activeTabsOld.hasNext())
			{
				Element activeTab = (Element)activeTabsOld.next();
				if (activeTab != null)
					groupTabs.put(activeTab.getName(), activeTab.getText());
			}
		}

		// Needs a current view in viewTabs; its id becomes the current group's active entry.
		String curActiveTabId = viewTabs.getCurView().getId();
		if (groupId != null)
		{
    		groupId = groupId.replace(' ' , '_');
    		if (groupTabs.containsKey(groupId) == true)
    			groupTabs.remove(groupId);
    		groupTabs.put(groupId, curActiveTabId);
		}
		Element active = tabsGroup.addElement(USERPREF_TAB_ACTIVE);
		Enumeration activeTabs = groupTabs.keys();
		while (activeTabs.hasMoreElements())
		{
            String groupIdForTab = (String)activeTabs.nextElement();
			Element activeTab = active.addElement(groupIdForTab);
			String activeTabNameOld = groupTabs.get(groupIdForTab);
			// An entry whose old value equals activeUpdate is set to the current active tab id;
			// other entries keep their old values.
			if (activeUpdate != null && activeUpdate.equals(activeTabNameOld))
				activeTab.setText(curActiveTabId);
			else
				activeTab.setText(groupTabs.get(groupIdForTab));
		}
		
		// <TABS>
		groupTabs.clear();
		// Tabs, page length and sorting are written only for users who are not read-only.
		if (isReadOnlyListView == false)
		{
			Element tabs = tabsGroup.addElement(USERPREF_TABS);
			TabItem vt;
			Element tab;
			Element idElem;
			Element nameElem;
			Element xmlElem;
			Element colElem;
			Element idElem1;
			Element nameElem1;
			Element value;
			Element sort;
			Element columnsElem;
			Element w;
			Element tableWElem;
			// Each tab is written with its id, name id and XML file name, then every column with
			// id, name id, value, sort state and width, and finally the table width.
			for (int i = 0; i < viewTabs.getTabs().size(); i++)
			{
				vt = viewTabs.getTabs().get(i);

				tab = tabs.addElement(USERPREF_TAB);

				idElem = tab.addElement(USERPREF_ID);
				idElem.setText(vt.getId());

				nameElem = tab.addElement(USERPREF_NAME);
				nameElem.setText(vt.getNameSId());

				xmlElem = tab.addElement(USERPREF_XML);
				xmlElem.setText(vt.getXmlFileName());

				LVColumnItem col;
				columnsElem = tab.addElement(USERPREF_COLUMNS);
				for (int j = 0; j < vt.getColumns().size(); j++) {
					col = vt.getColumns().get(j);
					colElem = columnsElem.addElement(USERPREF_COLUMN);
					idElem1 = colElem.addElement(USERPREF_ID);
					idElem1.setText(col.getId());
					nameElem1 = colElem.addElement(USERPREF_NAME);
					nameElem1.setText(col.getNameSId());
					value = colElem.addElement(USERPREF_VALUE);
					value.setText(col.getValue());
					sort = colElem.addElement(USERPREF_SORTED);
					sort.setText(col.getSorted());
					if (isReadOnlyListView == false)
					{
						w = colElem.addElement(USERPREF_WIDTH);
						w.setText(col.getWidth());
					}
				}
				
				if (isReadOnlyListView == false)
				{
					tableWElem = tab.addElement(USERPREF_TABLE_WIDTH);
					tableWElem.setText(vt.getTableWidth());
				}
			}
			
			// <LV_PAGE_LENGTH>
            Element length = root.addElement(USERPREF_LV_PAGE_LENGTH);
            // The page length is taken from the device list and sits directly under the root.
            length.setText(devices.getDisplayCountS());
		}
		// Read-only users stop here, so no sorting entries are written for them.
		if (isReadOnlyListView == true)
			return;
		
		// <LV_SORTED_COLUMN>
		Element sorted = root.addElement(USERPREF_LV_SORTED_COLUMN);
		sorted.setText(devices.getSortColumn());
		// <LV_SORTED_ASCENDING>
		Element ascending = root.addElement(USERPREF_LV_SORTED_ASCENDING);
		// Ascending is saved as the text "true" or "false".
		if (devices.isAscending())
			ascending.setText(TRUE);
		else
			ascending.setText(FALSE);
	}

	private void saveToFile(String path, Document doc)
	{
		// Overwrites path with a pretty-printed UTF-8 rendering. Errors are only logged, so
		// callers get no sign of failure. Closing the XMLWriter also closes the stream; the
		// finally block closes it again and ignores errors.
		File file = new File(path);
		OutputStreamWriter osw = null;
		try {
			osw = new OutputStreamWriter(new FileOutputStream(file), ENCODING);
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding(ENCODING);
			XMLWriter writer = new XMLWriter(osw, format);
			writer.write(doc);
			writer.close();
		} catch (Exception ex) {
		    LOG.error("saveToFile: " + ex.getMessage(), ex);
		} finally {
			if (osw != null) 
			{
				try {
					osw.close();
				} catch (IOException e) {
				}
				osw = null;
			}
		}
	}
	
	public int getActiveTabIdxByGroup(String groupId)
	{
		// Outside edit mode, users who are not read-only read their own preference file first. A
		// missing element there falls back to the default config, and a missing default gives
		// index 0. Read-only users and edit mode read only the default config.
		boolean isReadOnlyListView = isReadOnlyListView();
		if (editDefLVMode == false && isReadOnlyListView == false)
		{
			// load from user preference
			Element active = getUserPreferencesElem(getUserProfile().getId(), USERPREF_TAB_ACTIVE);
			if (active == null) // if not found use default config
			{
			    LOG.info("cannot find active in user preference: " + DESCrypto.encrypt(getUserProfile().getId()));
				active = getDefLVConfigElem(USERPREF_TAB_ACTIVE);
				LOG.info("cannot find active in defLV");
				if (active == null)
					return 0;
			}
			// Looks up the entry named after the group with spaces turned into underscores;
			// getTabIdxByTabId turns that tab id into an index.
			String tabId = getElementText(active, groupId.replace(' ' , '_'));
			return viewTabs.getTabIdxByTabId(0, tabId);
		}
		else
		{
			// load from default configuration
			Element active = getDefLVConfigElem(USERPREF_TAB_ACTIVE);
			if (active == null)
				return 0;
			String tabId = getElementText(active, groupId.replace(' ' , '_'));
			return viewTabs.getTabIdxByTabId(0, tabId);
		}
	}
	
	public int getStartTabIdxByGroup(String groupId)
	{
		// In edit mode only the default config is read. Otherwise the user file is tried first,
		// then the default config, and a missing element or entry gives 0.
		if (editDefLVMode)
		{
			// load from default configuration
			Element start = getDefLVConfigElem(USERPREF_TAB_START);
			if(start == null)
				return 0;
			String tabIdx = getElementText(start, groupId.replace(' ' , '_'));
			if (tabIdx == null)
				return 0;
			// The stored text is parsed as an int, so non-numeric text throws
			// NumberFormatException. writeLVConfig always stores decimal indexes.
			return Integer.parseInt(tabIdx);
		}
		
		// load from user preference
		Element start = getUserPreferencesElem(getUserProfile().getId(), USERPREF_TAB_START);
		if (start == null)	//if not found use default config
		{
			start = getDefLVConfigElem(USERPREF_TAB_START);
			if (start == null)
				return 0;
		}
		String tabIdx = getElementText(start, groupId.replace(' ' , '_'));
		if (tabIdx == null)
			return 0;
		return Integer.parseInt(tabIdx); 
	}
	
	public static boolean isPreDefinedTab(String tabId)
	{
		// Exact, case-sensitive comparison against the predefined ids; null gives false.
		if (tabId == null)
			return false;
		for (String id : PREDEF_TABS)
		{
			if (tabId.equals(id))
				return true;
		}
		return false;
	}
	
	public static String[] getPredefinedTabIds()
	{
		// Returns the array itself, not a copy, so writes by a caller change PREDEF_TABS for every
		// later use.
		return PREDEF_TABS;
	}
	
	public static void loadPreDefinedTabs(List<TabItem> defTabs)
	{
		// Replaces the list's content with one tab per predefined id, in PREDEF_TABS order. Each
		// tab is built from the id passed twice and the file name "<id>.xml", for example
		// general_view.xml.
		defTabs.clear();
		for (String id : PREDEF_TABS)
		{
			defTabs.add(new TabItem(id, id, true, id + ".xml"));
		}
	}
	
	public void loadLocalizedValues() 
	{
	    LOG.info("loadLocalizedValues...");
		// Cleared first so a reload replaces every entry. Each key maps to its bundle text, or to
		// the key itself when the lookup returns null.
		localizedValues.clear();
		String text = LocalizeString.getString(BUNDLE, "ready", null);
		localizedValues.put("ready", text == null ? "ready" : text);
		text = LocalizeString.getString(BUNDLE, "printing", null);
		localizedValues.put("printing", text == null ? "printing" : text);
		text = LocalizeString.getString(BUNDLE, "configuring", null);
		localizedValues.put("configuring", text == null ? "configuring" : text);
		text = LocalizeString.getString(BUNDLE, "upgrading", null);
		localizedValues.put("upgrading", text == null ? "upgrading" : text);
		text = LocalizeString.getString(BUNDLE, "paper_jam", null);
		localizedValues.put("paper_jam", text == null ? "paper_jam" : text);
		text = LocalizeString.getString(BUNDLE, "cover_open", null);
		localizedValues.put("cover_open", text == null ? "cover_open" : text);
		text = LocalizeString.getString(BUNDLE, "not_connected", null);
		localizedValues.put("not_connected", text == null ? "not_connected" : text);
		text = LocalizeString.getString(BUNDLE, "needs_attention", null);
		localizedValues.put("needs_attention", text == null ? "needs_attention" : text);
		text = LocalizeString.getString(BUNDLE, "off_line", null);
		localizedValues.put("off_line", text == null ? "off_line" : text);
		text = LocalizeString.getString(BUNDLE, "offline", null);
		localizedValues.put("offline", text == null ? "offline" : text);
		text = LocalizeString.getString(BUNDLE, "add_paper", null);
		localizedValues.put("add_paper", text == null ? "add_paper" : text);
		text = LocalizeString.getString(BUNDLE, "add_toner", null);
		localizedValues.put("add_toner", text == null ? "add_toner" : text);
		text = LocalizeString.getString(BUNDLE, "add_staples", null);
		localizedValues.put("add_staples", text == null ? "add_staples" : text);
		text = LocalizeString.getString(BUNDLE, "low_paper", null);
		localizedValues.put("low_paper", text == null ? "low_paper" : text);
		text = LocalizeString.getString(BUNDLE, "low_toner", null);
		localizedValues.put("low_toner", text == null ? "low_toner" : text);
		text = LocalizeString.getString(BUNDLE, "low_staples", null);
		localizedValues.put("low_staples", text == null ? "low_staples" : text);
		text = LocalizeString.getString(BUNDLE, "on", null);
		localizedValues.put("on", text == null ? "on" : text);
		text = LocalizeString.getString(BUNDLE, "off", null);
		localizedValues.put("off", text == null ? "off" : text);
		text = LocalizeString.getString(BUNDLE, "yes", null);
		localizedValues.put("yes", text == null ? "yes" : text);
		text = LocalizeString.getString(BUNDLE, "no", null);
		localizedValues.put("no", text == null ? "no" : text);
		text = LocalizeString.getString(BUNDLE, "none", null);
		localizedValues.put("none", text == null ? "none" : text);
		text = LocalizeString.getString(BUNDLE, "long_edge", null);
		localizedValues.put("long_edge", text == null ? "long_edge" : text);
		text = LocalizeString.getString(BUNDLE, "short_edge", null);
		localizedValues.put("short_edge", text == null ? "short_edge" : text);
		text = LocalizeString.getString(BUNDLE, "partial_lock", null);
		localizedValues.put("partial_lock", text == null ? "partial_lock" : text);
		text = LocalizeString.getString(BUNDLE, "default_cassette", null);
		localizedValues.put("default_cassette", text == null ? "default_cassette" : text);
		text = LocalizeString.getString(BUNDLE, "mp_tray", null);
		localizedValues.put("mp_tray", text == null ? "mp_tray" : text);
		text = LocalizeString.getString(BUNDLE, "multi_purpose_tray", null);
		localizedValues.put("multi_purpose_tray", text == null ? "multi_purpose_tray" : text);
		text = LocalizeString.getString(BUNDLE, "cassette_1", null);
		localizedValues.put("cassette_1", text == null ? "cassette_1" : text);
		text = LocalizeString.getString(BUNDLE, "cassette_2", null);
		localizedValues.put("cassette_2", text == null ? "cassette_2" : text);
		text = LocalizeString.getString(BUNDLE, "cassette_3", null);
		localizedValues.put("cassette_3", text == null ? "cassette_3" : text);
		text = LocalizeString.getString(BUNDLE, "cassette_4", null);
		localizedValues.put("cassette_4", text == null ? "cassette_4" : text);
		text = LocalizeString.getString(BUNDLE, "cassette_5", null);
		localizedValues.put("cassette_5", text == null ? "cassette_5" : text);
		text = LocalizeString.getString(BUNDLE, "cassette_6", null);
		localizedValues.put("cassette_6", text == null ? "cassette_6" : text);
		text = LocalizeString.getString(BUNDLE, "cassette_1_(500)", null);
		localizedValues.put("cassette_1_(500)", text == null ? "cassette_1_(500)" : text);
		text = LocalizeString.getString(BUNDLE, "cassette_2_(500)", null);
		localizedValues.put("cassette_2_(500)", text == null ? "cassette_2_(500)" : text);
		text = LocalizeString.getString(BUNDLE, "cassette_3_(250)", null);
		localizedValues.put("cassette_3_(250)", text == null ? "cassette_3_(250)" : text);
		text = LocalizeString.getString(BUNDLE, "cassette_4_(250)", null);
		localizedValues.put("cassette_4_(250)", text == null ? "cassette_4_(250)" : text);
		text = LocalizeString.getString(BUNDLE, "envelope_feeder", null);
		localizedValues.put("envelope_feeder", text == null ? "envelope_feeder" : text);
		text = LocalizeString.getString(BUNDLE, "bulk_feeder", null);
		localizedValues.put("bulk_feeder", text == null ? "bulk_feeder" : text);
		text = LocalizeString.getString(BUNDLE, "bypass_tray", null);
		localizedValues.put("bypass_tray", text == null ? "bypass_tray" : text);
		text = LocalizeString.getString(BUNDLE, "english", null);
		localizedValues.put("english", text == null ? "english" : text);
		text = LocalizeString.getString(BUNDLE, "french", null);
		localizedValues.put("french", text == null ? "french" : text);
		text = LocalizeString.getString(BUNDLE, "german", null);
		localizedValues.put("german", text == null ? "german" : text);
		text = LocalizeString.getString(BUNDLE, "italian", null);
		localizedValues.put("italian", text == null ? "italian" : text);
		text = LocalizeString.getString(BUNDLE, "spanish", null);
		localizedValues.put("spanish", text == null ? "spanish" : text);
		text = LocalizeString.getString(BUNDLE, "swedish", null);
		localizedValues.put("swedish", text == null ? "swedish" : text);
		text = LocalizeString.getString(BUNDLE, "danish", null);
		localizedValues.put("danish", text == null ? "danish" : text);
		text = LocalizeString.getString(BUNDLE, "norwegian", null);
		localizedValues.put("norwegian", text == null ? "norwegian" : text);
		text = LocalizeString.getString(BUNDLE, "dutch", null);
		localizedValues.put("dutch", text == null ? "dutch" : text);
		text = LocalizeString.getString(BUNDLE, "finnish", null);
		localizedValues.put("finnish", text == null ? "finnish" : text);
		text = LocalizeString.getString(BUNDLE, "portuguese", null);
		localizedValues.put("portuguese", text == null ? "portuguese" : text);
		text = LocalizeString.getString(BUNDLE, "turkish", null);
		localizedValues.put("turkish", text == null ? "turkish" : text);
		text = LocalizeString.getString(BUNDLE, "polish", null);
		localizedValues.put("polish", text == null ? "polish" : text);
		text = LocalizeString.getString(BUNDLE, "japanese", null);
		localizedValues.put("japanese", text == null ? "japanese" : text);
		text = LocalizeString.getString(BUNDLE, "chinese", null);
		localizedValues.put("chinese", text == null ? "chinese" : text);
		text = LocalizeString.getString(BUNDLE, "russian", null);
		localizedValues.put("russian", text == null ? "russian" : text);
		text = LocalizeString.getString(BUNDLE, "romanian", null);
		localizedValues.put("romanian", text == null ? "romanian" : text);
		text = LocalizeString.getString(BUNDLE, "malay", null);
		localizedValues.put("malay", text == null ? "malay" : text);
		text = LocalizeString.getString(BUNDLE, "korean", null);
		localizedValues.put("korean", text == null ? "korean" : text);
		text = LocalizeString.getString(BUNDLE, "hebrew", null);
		localizedValues.put("hebrew", text == null ? "hebrew" : text);
		text = LocalizeString.getString(BUNDLE, "irish", null);
		localizedValues.put("irish", text == null ? "irish" : text);
		text = LocalizeString.getString(BUNDLE, "greek", null);
		localizedValues.put("greek", text == null ? "greek" : text);
		text = LocalizeString.getString(BUNDLE, "czech", null);
		localizedValues.put("czech", text == null ? "czech" : text);
		text = LocalizeString.getString(BUNDLE, "hungarian", null);
		localizedValues.put("hungarian", text == null ? "hungarian" : text);
		text = LocalizeString.getString(BUNDLE, "lithuanian", null);
		localizedValues.put("lithuanian", text == null ? "lithuanian" : text);
		
		text = LocalizeString.getString(BUNDLE, "color", null);
		localizedValues.put("color", text == null ? "color" : text);
		// The "monochrome" translation is stored under the key "black_&_white", so readers must
		// use that key.
		text = LocalizeString.getString(BUNDLE, "monochrome", null);
		localizedValues.put("black_&_white", text == null ? "black_&_white" : text);
		
		// The two connection-mode keys follow the same key-or-translation rule as the rest.
		text = LocalizeString.getString(BUNDLE, "connection_mode_manage", null);
		localizedValues.put("connection_mode_manage", text == null ? "connection_mode_manage" : text);
		text = LocalizeString.getString(BUNDLE, "connection_mode_monitor", null);
		localizedValues.put("connection_mode_monitor", text == null ? "connection_mode_monitor" : text);
	}

	public Hashtable getLocalizedValues() 
	{
		return localizedValues;
	}
	
	public void loadVersion()
	{
		// Reset first, so a failed read leaves the version empty and getVersion tries again on its
		// next call.
		version = "";
		
        // Load file
        FacesContext context = FacesContext.getCurrentInstance();
        ServletContext servletContext = ((ServletContext)context.getExternalContext().getContext());
        String versionFilePath = servletContext.getRealPath(VERSION_PATH);
        // Adds a trailing separator when the resolved directory path lacks one. ".../conf/version"
        // then joins to ".../conf/version/netadmin.properties".
        if (versionFilePath.lastIndexOf(File.separator) < (versionFilePath.length() - 1))
        	versionFilePath += File.separator; 
        File versionFile = new File(versionFilePath + "netadmin.properties");
        if (versionFile.isFile() && versionFile.exists()) {
            Properties properties = new Properties();
            try (FileInputStream in = new FileInputStream(versionFile)) {
                properties.load(in); 
                // getProperty returns null when the key is absent. getVersion then treats the
                // version as unloaded and reloads on its next call.
                version = properties.getProperty("version");
                LOG.info("loadVersion: " + version);
            } catch (Exception e) {
                LOG.error("Failed to load file: " + versionFilePath + "netadmin.properties", e);
            }
        }
        else {
            LOG.error("Failed to open file: " + versionFilePath + "netadmin.properties");
        }	       
	}

	public void updateShowSearch(boolean searchStatus)
	{
		// Any search change also resets the status filter to its off value, "no_status".
		statusFilter = "no_status";
		// Switching search off removes the current group's search filter from the shared cache and
		// raises filterUpdated. Switching it on leaves the cache as it is.
		if (!searchStatus) {
			dmCache.removeSearchFilter(getCurGroupId());
			filterUpdated = true;
		}
		// Both views receive the reset filter value and the device list is reloaded. In map view
		// the reload uses the map's group, and the map is then marked to reload from the new
		// device data.
		String curDisplay = rightTools.getCurDisplayTool().getId();
		if (curDisplay == null) {
			map.setStatusFilterValue(statusFilter);
			devices.setStatusFilterValue(statusFilter);
			devices.loadDevicesByCriteria(true);
		} else if (curDisplay.equalsIgnoreCase(LISTVIEW)) {
			map.setStatusFilterValue(statusFilter);
			devices.setStatusFilterValue(statusFilter);
			devices.loadDevicesByCriteria(true);
		} else if (curDisplay.equalsIgnoreCase(MAPVIEW)) {
			map.setStatusFilterValue(statusFilter);
			devices.setStatusFilterValue(statusFilter);
			devices.loadDevicesByCriteria(map.getGroupId());
			// map needs reload after loading devices
			map.setReloadNeeded(TRUE);
		}

		// Keeps the status filter icon in step with the reset value.
		rightTools.updateStatusFilterIcon(statusFilter);
	}

    // method used for restoring status filter to 'no_status'
    public static void resetStatusFilterAndSearch()
    {
        // Does nothing when no deviceMgn bean is in the session. Otherwise it turns search off,
        // then clears filterUpdated, so the flag raised by updateShowSearch ends up false.
        DeviceMgnBean devMgn = (DeviceMgnBean)findBeanInSession("deviceMgn");
        if (devMgn != null) {
            devMgn.updateShowSearch(false);
            devMgn.setFilterUpdated(false);
        }
    }

	private void loadPanelLangsList()
	{
		// Cleared first so repeated loads do not add duplicates. Every entry, the "any" one
		// included, is inserted sorted by label, so the translations decide the final order.
		panelLangs.clear();
		String label = LocalizeString.getString("com.galmerio.netadmin.device.ui.group", "any", null);
        if (label == null)
            label = "any";
        insertToValuesList(panelLangs, ANY_OPTION_VALUE, label, true);
		// Each language's label falls back to its lookup key when the bundle has no text. The
		// value stored is always that key.
		label = LocalizeString.getString(BUNDLE, "english", null);
		if (label == null)
			label = "english";
		insertToValuesList(panelLangs, "english", label, true);
		label = LocalizeString.getString(BUNDLE, "french", null);
		if (label == null)
			label = "french";
		insertToValuesList(panelLangs, "french", label, true);
		label = LocalizeString.getString(BUNDLE, "german", null);
		if (label == null)
			label = "german";
		insertToValuesList(panelLangs, "german", label, true);
		label = LocalizeString.getString(BUNDLE, "italian", null);
		if (label == null)
			label = "italian";
		insertToValuesList(panelLangs, "italian", label, true);
		label = LocalizeString.getString(BUNDLE, "spanish", null);
		if (label == null)
			label = "spanish";
		insertToValuesList(panelLangs, "spanish", label, true);
		label = LocalizeString.getString(BUNDLE, "swedish", null);
		if (label == null)
			label = "swedish";
		insertToValuesList(panelLangs, "swedish", label, true);
		label = LocalizeString.getString(BUNDLE, "danish", null);
		if (label == null)
			label = "danish";
		insertToValuesList(panelLangs, "danish", label, true);
		label = LocalizeString.getString(BUNDLE, "norwegian", null);
		if (label == null)
			label = "norwegian";
		insertToValuesList(panelLangs, "norwegian", label, true);
		label = LocalizeString.getString(BUNDLE, "dutch", null);
		if (label == null)
			label = "dutch";
		insertToValuesList(panelLangs, "dutch", label, true);
		label = LocalizeString.getString(BUNDLE, "finnish", null);
		if (label == null)
			label = "finnish";
		insertToValuesList(panelLangs, "finnish", label, true);
		label = LocalizeString.getString(BUNDLE, "portuguese", null);
		if (label == null)
			label = "portuguese";
		insertToValuesList(panelLangs, "portuguese", label, true);
		label = LocalizeString.getString(BUNDLE, "turkish", null);
		if (label == null)
			label = "turkish";
		insertToValuesList(panelLangs, "turkish", label, true);
		label = LocalizeString.getString(BUNDLE, "polish", null);
		if (label == null)
			label = "polish";
		insertToValuesList(panelLangs, "polish", label, true);
		label = LocalizeString.getString(BUNDLE, "japanese", null);
		if (label == null)
			label = "japanese";
		insertToValuesList(panelLangs, "japanese", label, true);
		label = LocalizeString.getString(BUNDLE, "chinese", null);
		if (label == null)
			label = "chinese";
		insertToValuesList(panelLangs, "chinese", label, true);
		label = LocalizeString.getString(BUNDLE, "russian", null);
		if (label == null)
			label = "russian";
		insertToValuesList(panelLangs, "russian", label, true);
		label = LocalizeString.getString(BUNDLE, "romanian", null);
		if (label == null)
			label = "romanian";
		insertToValuesList(panelLangs, "romanian", label, true);
		label = LocalizeString.getString(BUNDLE, "malay", null);
		if (label == null)
			label = "malay";
		insertToValuesList(panelLangs, "malay", label, true);
		label = LocalizeString.getString(BUNDLE, "korean", null);
		if (label == null)
			label = "korean";
		insertToValuesList(panelLangs, "korean", label, true);
		label = LocalizeString.getString(BUNDLE, "hebrew", null);
		if (label == null)
			label = "hebrew";
		insertToValuesList(panelLangs, "hebrew", label, true);
		label = LocalizeString.getString(BUNDLE, "irish", null);
		if (label == null)
			label = "irish";
		insertToValuesList(panelLangs, "irish", label, true);
		label = LocalizeString.getString(BUNDLE, "greek", null);
		if (label == null)
			label = "greek";
		insertToValuesList(panelLangs, "greek", label, true);
		label = LocalizeString.getString(BUNDLE, "czech", null);
		if (label == null)
			label = "czech";
		insertToValuesList(panelLangs, "czech", label, true);
		label = LocalizeString.getString(BUNDLE, "hungarian", null);
		if (label == null)
			label = "hungarian";
		insertToValuesList(panelLangs, "hungarian", label, true);
		label = LocalizeString.getString(BUNDLE, "lithuanian", null);
		if (label == null)
			label = "lithuanian";
		insertToValuesList(panelLangs, "lithuanian", label, true);
	}

	private void loadStatusList()
	{
		// Inserted unsorted, so entries keep the order shown. Values are fixed strings, while
		// labels come from the bundle or fall back to the lookup key.
		statuslist.clear();
		String label = LocalizeString.getString(BUNDLE, "ready", null);
		if (label == null)
			label = "ready";
		insertToValuesList(statuslist, "Ready", label, false);
		label = LocalizeString.getString(BUNDLE, "paper_jam", null);
		if (label == null)
			label = "paper_jam";
		insertToValuesList(statuslist, "Paper Jam", label, false);
		label = LocalizeString.getString(BUNDLE, "cover_open", null);
		if (label == null)
			label = "cover_open";
		insertToValuesList(statuslist, "Cover Open", label, false);
		label = LocalizeString.getString(BUNDLE, "add_toner", null);
		if (label == null)
			label = "add_toner";
		insertToValuesList(statuslist, "Add Toner", label, false);
		label = LocalizeString.getString(BUNDLE, "add_paper", null);
		if (label == null)
			label = "add_paper";
		insertToValuesList(statuslist, "Add Paper", label, false);
		label = LocalizeString.getString(BUNDLE, "off_line", null);
		if (label == null)
			label = "off_line";
		insertToValuesList(statuslist, "Offline", label, false);
		label = LocalizeString.getString(BUNDLE, "needs_attention", null);
		if (label == null)
			label = "needs_attention";
		insertToValuesList(statuslist, "Needs Attention", label, false);
		label = LocalizeString.getString(BUNDLE, "low_toner", null);
		if (label == null)
			label = "low_toner";
		insertToValuesList(statuslist, "Low Toner", label, false);
		label = LocalizeString.getString(BUNDLE, "low_paper", null);
		if (label == null)
			label = "low_paper";
		insertToValuesList(statuslist, "Low Paper", label, false);
		label = LocalizeString.getString(BUNDLE, "not_connected", null);
		if (label == null)
			label = "not_connected";
		insertToValuesList(statuslist, "Not Connected", label, false);
		label = LocalizeString.getString(BUNDLE, "printing", null);
		if (label == null)
			label = "printing";
		insertToValuesList(statuslist, "Printing", label, false);
		label = LocalizeString.getString(BUNDLE, "configuring", null);
		if (label == null)
			label = "configuring";
		insertToValuesList(statuslist, "Configuring", label, false);
		label = LocalizeString.getString(BUNDLE, "upgrading", null);
		if (label == null)
			label = "upgrading";
		insertToValuesList(statuslist, "Upgrading", label, false);
		label = LocalizeString.getString(BUNDLE, "waste_toner", null);
		if (label == null)
			label = "waste_toner";
		insertToValuesList(statuslist, "Waste Toner", label, false);
		label = LocalizeString.getString(BUNDLE, "call_for_service", null);
		if (label == null)
			label = "call_for_service";
		insertToValuesList(statuslist, "Call for service", label, false);
	}

	private void loadDefInputList()
	{
		// The "any" entry goes first into the emptied list. The remaining entries are appended
		// unsorted, in the order shown, so "any" stays first.
		defInputlist.clear();
		String label = LocalizeString.getString("com.galmerio.netadmin.device.ui.group", "any", null);
        if (label == null)
            label = "any";
        insertToValuesList(defInputlist, ANY_OPTION_VALUE, label, true);
		label = LocalizeString.getString(BUNDLE, "mp_tray", null);
		if (label == null)
			label = "mp_tray";
		insertToValuesList(defInputlist, "MP Tray", label, false);
		label = LocalizeString.getString(BUNDLE, "cassette_1", null);
		if (label == null)
			label = "cassette_1";
		insertToValuesList(defInputlist, "Cassette 1", label, false);
		label = LocalizeString.getString(BUNDLE, "cassette_2", null);
		if (label == null)
			label = "cassette_2";
		insertToValuesList(defInputlist, "Cassette 2", label, false);
		label = LocalizeString.getString(BUNDLE, "cassette_3", null);
		if (label == null)
			label = "cassette_3";
		insertToValuesList(defInputlist, "Cassette 3", label, false);
		label = LocalizeString.getString(BUNDLE, "cassette_4", null);
		if (label == null)
			label = "cassette_4";
		insertToValuesList(defInputlist, "Cassette 4", label, false);
		label = LocalizeString.getString(BUNDLE, "cassette_5", null);
		if (label == null)
			label = "cassette_5";
		insertToValuesList(defInputlist, "Cassette 5", label, false);
		label = LocalizeString.getString(BUNDLE, "cassette_6", null);
		if (label == null)
			label = "cassette_6";
		insertToValuesList(defInputlist, "Cassette 6", label, false);
		label = LocalizeString.getString(BUNDLE, "cassette_7", null);
		if (label == null)
			label = "cassette_7";
		insertToValuesList(defInputlist, "Cassette 7", label, false);
		label = LocalizeString.getString(BUNDLE, "envelope_feeder", null);
		if (label == null)
			label = "envelope_feeder";
		insertToValuesList(defInputlist, "Envelope Feeder", label, false);
		label = LocalizeString.getString(BUNDLE, "bulk_feeder", null);
		if (label == null)
			label = "bulk_feeder";
		insertToValuesList(defInputlist, "Bulk Feeder", label, false);
	}

	private void insertToValuesList(ArrayList<SelectItem> values, String value, String label, boolean sorted)
	{
		// Sorted mode inserts before the first label that compares greater ignoring case, so equal
		// labels land after existing ones. Unsorted mode, or no greater label, appends. With
		// labels [any, german], inserting "french" sorted goes to index 1.
		boolean insert = false;
		if (sorted) 
		{
			for (int i = 0; i < values.size(); i++) 
			{
				if (label.compareToIgnoreCase(values.get(i).getLabel()) < 0) 
				{
					insert = true;
					values.add(i, new SelectItem(value, label));
					break;
				}
			}
		}
		if (!insert)
			values.add(new SelectItem(value, label));
	}
	
	public boolean isSearchCriteriaSet()
	{
		// Checked against the current tree group as returned by getCurGroupId, so it can change
		// when the tree selection changes.
		return dmCache.isSearchFilterExist(getCurGroupId());
	}

	public String getLastLoginTime() 
	{
		// Returns an empty string when there is no session user or no previous login time.
		// Otherwise it returns the localized label, a space, and the time formatted as yyyy-MM-dd
		// HH:mm:ss.
		FacesContext fc = FacesContext.getCurrentInstance();
		User p = (User) fc.getExternalContext().getSessionMap().get(USERPROFILE);
		if (p == null)
			LOG.error("getLastLoginTime: user cannot be found in session");
		if (p != null && p.getPreviousLoginTime() != null) 
		{
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return LocalizeString.getString(BUNDLE, "last_login_time", null) +" " + df.format(p.getPreviousLoginTime());
		}
		return "";
	}	
	
	public boolean isStatusFilterSet()
	{
		// True for any value other than null and "no_status".
		return (statusFilter != null && !statusFilter.equals("no_status"));
	}
	
	public boolean checkLatestAdded()
	{
		// Returns true once for each newer timestamp the observer reports, and remembers it. With
		// latestAdded 100 and observer 150 it returns true and stores 150; the next call returns
		// false until the observer moves on.
		long observerLatestAdded = DeviceObserver.getLatestAdded();

		if (latestAdded < observerLatestAdded) {
			latestAdded = observerLatestAdded;
			return true;
		}
		return false;
	}
	
	public void insertFwpEntries()
	{
		try
		{
			// One scrollable, updatable Statement serves both the query and all the inserts.
			Statement statement = KdbManager.getInstance().getDbu().getConnection().createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);       	
	    	String sqlQuery = null;
	    	String sqlQueryAddFWP = null;
	    	ArrayList<String> moids = new ArrayList<String>();
	    	
	    	ResultSet resultSet = null;
	    	
	        try 
	        {
	        	// All ids are read into memory before any insert, because executing another
	        	// statement on the same Statement closes its open ResultSet.
	        	sqlQuery = "SELECT mo_id FROM npdm_printer";
				resultSet = statement.executeQuery(sqlQuery);
				while ( resultSet.next() )
		        {
					moids.add(resultSet.getString("mo_id"));					
		        }
				
				for (int i = 0; i < moids.size(); i++)
				{
					// escape quotes so the id stays a string literal
					String moId = moids.get(i) == null ? null : moids.get(i).replace("'", "''");
					// The NOT EXISTS guard skips devices that already have this polling entry, so
					// running the method again adds no duplicate rows.
					sqlQueryAddFWP =  "INSERT INTO npdm_polling_entry (polling_id, mo_id, schedule_index, use_default_schedule, last_polling, enable, start_time, end_time, cycle_duration, cycle_unit, cron_expression ) " +
	    			"SELECT 'PID_NPDMFIRMWARE', '" + moId + "', 0, 'false', NULL, 'true', '2016-10-25 13:43:35.843', NULL, 24, 'HOUR', NULL " +
					"WHERE NOT EXISTS (SELECT mo_id FROM npdm_polling_entry WHERE polling_id = 'PID_NPDMFIRMWARE' AND mo_id = '" + moId + "')";
					statement.execute(sqlQueryAddFWP);
				}
	        }
	        catch (SQLException se)
	        {
	        	// An SQL error is printed to standard output and ends the remaining inserts; rows
	        	// already inserted are not removed here.
	        	System.out.println("SQLException " + se.getMessage());
	        }
	        catch (Exception ex1) 
	        {
	        	System.out.println("Exception " + ex1.getMessage());
	        }
	        finally
	        {
	        	// The ResultSet and the Statement are closed whatever happened, and errors while
	        	// closing are ignored.
	        	if (resultSet != null)
	        	{
	        		try { resultSet.close(); } catch (SQLException e) { }
	        	}
	        	try { statement.close(); } catch (SQLException e) { }
	        }
		}
		catch (Exception ex)
		{
			// The outer catch covers failures while getting the connection or creating the
			// statement.
			System.out.println("Exception " + ex.getMessage());
		}
        	
	}

}
