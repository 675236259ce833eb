/*
 * Backs a paged, sortable, filterable device table for a JSF page. It holds one page of Device
 * rows read from a DeviceManagementCache, plus the user's row selection and the paging, sorting
 * and filter settings. The setters for group, page start, page size, sorting, status filter and
 * unmanaged visibility call loadDevicesFromCache. That method applies search criteria and the
 * status filter to the cache, sorts it, recomputes totalCount and the [start, end] window, and
 * rebuilds the rows from that slice; the selection is usually cleared afterwards. The devices and
 * selectList collections are guarded by locking on themselves, with devices taken before
 * selectList wherever both are held. Session beans looked up by name supply tree state, search
 * state, localized values, view tabs and preference saving.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.accessor.Accessor;
import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.cache.DeviceManagementCache;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegateException;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.interfaces.PropRmiInterface;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.DeviceListReport;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.core.TabItem;
import com.galmerio.netadmin.device.ui.core.ViewTabList;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.StringUtils;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.mw.mo.MOProperty;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Session-level state for one device table; the cache itself keeps the filtered and sorted view,
 * so what a read returns depends on the settings used in the last load.
 */
public class DeviceList  {
	private static final Log LOG  = LogFactory.getLog(DeviceList.class.getSimpleName());
	
	public static final String ATTR_LV              = "com.galmerio.netadmin.device.ui.bean.devicelist";
    
    /**
     * Shared source of rows; applyCriteria, applyFilter and the sort calls change its internal
     * view, which later getObjects-style reads return.
     */
    private DeviceManagementCache dmCache = null;
    private String groupId = "";
    /**
     * Holds only the rows of the current page, rebuilt by loadDevicesFromCache; code that iterates
     * it under contention locks on it.
     */
    private ArrayList<Device> devices = new ArrayList<Device>();
    /**
     * Selected MO ids as strings, in the order they arrived from setSelectList.
     */
    private ArrayList<String> selectList = new ArrayList<String>();
    
    /**
     * Number of rows matching the current group, filter and unmanaged setting, not just the page;
     * it starts as the whole cache size.
     */
    private int totalCount = 0;
    /**
     * Zero-based; loadDevicesFromCache may move it back to the start of the last page.
     */
    private int start = 0; //first displayed value row
    /**
     * Zero-based inclusive index of the last displayed row, recomputed on every load.
     */
    private int end = 20;
    /**
     * Page size; when "All" is chosen it is set to the totalCount of that moment.
     */
    private int displayCount = 20; //default value
    private boolean displayCountUpdated = false;
    
    /**
     * Column id kept as a decimal string, because loadDevicesFromCache parses it with
     * Integer.parseInt.
     */
    private String sortColumn = "" + Property.IP_ADDRESS_FOR_SORTING.getId(); //default column for sort
    
    private boolean ascending = true;
    private boolean pagerUpdated = false;
    /**
     * Keyword matched in applyStatusFilter; "no_status" means no status filter.
     */
    private String statusFilter = "no_status";
    /**
     * Result of the last applyStatusFilter; it decides whether the filtered or the full cache view
     * is read.
     */
    boolean filterApplied = false;
    private String scrollH = "0";
    /**
     * Compared case-insensitively to "true"; any other value means only managed devices are
     * listed.
     */
    private String showUnmanaged = "false"; //show unmanaged devices
    private boolean showUnmanagedUpdated = false;
    private boolean reloadNeeded = false;
    /**
     * Command string from the page: "true", "all" or "update:" followed by an MO id; getList
     * resets it to "false".
     */
    private String refresh = "false";
    /**
     * Set while refreshSelectList runs so a second call returns at once.
     */
    private boolean refreshing = false;
    
    /**
     * Remembers that "All" was chosen, so getDisplayCountS echoes "All" instead of the number.
     */
    private boolean isAll = false;
    /**
     * Set by reloadDisplayCount and reloadSorting when the page size or sort order changed from
     * what this bean held.
     */
    private boolean resetDevicesList = false;
    
    // constant for all devices per page !!!
    private String ALL = "All";
    
    private DeviceListReport lvreport = new DeviceListReport();
    
    /**
     * Constructor
     *
     * @param dmCache the device management cache the list is read from
     * @param editDefLVMode whether the default list view layout is being edited
     */
    public DeviceList(DeviceManagementCache dmCache, boolean editDefLVMode) {
        // No rows are loaded here; devices stays empty until a load method runs.
        this.dmCache = dmCache;
        // Taken before any filtering, so an "All" page length read in reloadDisplayCount equals
        // the whole cache size.
        this.totalCount = dmCache.size();
        User user = DeviceMgnBean.getUserProfile();
        // Without a user profile, the defaults of 20 rows and IP address sorting stay in force.
        if(user != null) {
        	reloadDisplayCount(user.getId(), editDefLVMode);
        	reloadSorting(user.getId());
        }
        LOG.info("Created new DeviceList.");
    }    
    
    /** 
     * Return current GroupId, which is used to get filter the list of devices 
     * from the cache 
     */
    public String getGroupId() {
        return this.groupId;
    }    
    
    public boolean isReloadNeeded() {
		return reloadNeeded;
	}
    
	/**
	 * @param reloadNeeded the reloadNeeded to set
	 */
	public void setReloadNeeded(boolean reloadNeeded) {
	    LOG.info("setReloadNeeded: " + reloadNeeded);
		this.reloadNeeded = reloadNeeded;
	}

	/** 
     * Set GroupId that is used to get filter the list of devices from the cache 
     */
    public void setGroupId(String newValue) {
        // The new group gets a full load with criteria, and the selection is dropped because its
        // ids may not be on the new page.
        this.groupId = null;
        this.groupId = newValue;
        loadDevicesFromCache(true);
        clearSelectList();
    }

    /** 
     * Return a group size 
     */
    public int getItemCount() {
        // Reports the match count from the last load, which can be smaller than the group when a
        // filter or search is active.
        return totalCount;
    }
    
    /* 
     * Return array of devices (with a boolean of selection flag)
     */
    public ArrayList<Device> getList() { //this is for JSF
             // The devices lock keeps a concurrent load from rebuilding the list during the
             // refresh loop below.
             synchronized (devices) {
                 refresh = "false";
                 
                 //with an empty group id the devices list and selection list are reset
                 if(groupId == null || groupId.length() <= 0){
                 	LOG.info("getList: Group ID is not valid resetting device list.");
                 	devices.clear();
                 	clearSelectList(); //we have devices list cleared
                 	resetGroupData();
                 }
                 
                  // Each row is re-pointed at the cache's current Printer for its MO id, so status
                  // changes show without a reload; rows whose id is gone from the cache keep their
                  // old data.
                  for (Device device : devices) {
                    Printer printer = (Printer) dmCache.getObject(device.getDmData().getMoId());
                    if (printer != null) {
                      device.setDmData(printer);
                    }
                  }
             }
        return devices;
    }

    /** 
     * Return the address of the first device in the selection list
     */
    public String getFirstSelectDeviceAddress() {
        // Only the first selected id is used. The result is "" when the selection is empty, the
        // first id is null, or that device is not on the current page.
        synchronized(devices) {
        synchronized(selectList) {
            Device d;
            if (selectList.size() <= 0) 
                return "";
            if (selectList.get(0) == null)
                return "";
          
             d = getDevice(selectList.get(0).toString());
             if (d == null)
                return "";
             
             return d.getAddress();
        }
        }
    }
    
    /**
     * Gets the selectDeviceDataList attribute of the DeviceList object
     * 
     * @return The selectDeviceDataList value
     */
    public ArrayList getSelectDeviceDataList() {
        // Builds new Device wrappers around each selected row's Printer and icon, in selection
        // order; ids not on the current page are skipped.
        ArrayList<Device> selectDeviceList = new ArrayList<Device>();
        synchronized(devices) {
        synchronized(selectList) {
        	for (int i = 0; i < selectList.size(); i++) {
        		Device d = getDevice(selectList.get(i).toString());
        		if(d != null){
        			Device newDevice = new Device(d.getDmData());
        			newDevice.setIcon(d.getIcon());
        			selectDeviceList.add(newDevice);
        		}
        	}
        }
        }
        return selectDeviceList;
    }
    
    /**
     * Gets the selectDeviceDmDataList attribute of the DeviceList object
     * 
     * @return The selectDeviceDmDataList value
     */
    public ArrayList getSelectDeviceDmDataList() {
    	// Returns Printer objects for selected ids found on the current page; only selectList is
    	// locked here.
    	ArrayList<Printer> selectDeviceList = new ArrayList<Printer>();
        synchronized(selectList) {
        	for (int i = 0; i < selectList.size(); i++) {
        		Printer dmData = getDeviceDmData(selectList.get(i).toString());
        		if(dmData != null){
        			selectDeviceList.add(dmData);
        		}
        	}
        }
        return selectDeviceList; 
    }

    /* 
     * Return list of selected device MOD Ids
     */
    public String getSelectList() {
        // Joins the ids with commas and no trailing comma, e.g. [m1, m2] gives "m1,m2"; an empty
        // selection gives "".
        StringBuffer sb = new StringBuffer();
        synchronized(selectList) {
            for (int i = 0; i < selectList.size(); i++) {
                sb = sb.append(selectList.get(i).toString());
                if (i < (selectList.size() - 1)) 
                    sb = sb.append(",");
            }
        }
        return sb.toString();
    }
    
    /* 
     * Set list of selected device MOD Ids;
     * "nochange" keeps the current selection
     */
    public void setSelectList(String newValue) {
        // A non-empty value other than "nochange" replaces the whole selection; String.split drops
        // trailing empty parts, so "m1,m2," gives [m1, m2].
        if(newValue == null || newValue.length() <= 0) return;
        if (newValue.equalsIgnoreCase("nochange")) {
			return;
		}
        
        String[] deviceArr = newValue.split(",");
        
        synchronized(selectList) {
            selectList.clear();
            
            for (int i = 0; i < deviceArr.length; i++) {
                selectList.add(new String(deviceArr[i].toString()));
            }
        }
    }

    /* 
     * Return the first displayed row.
     */
    public int getStart() {
        return start;
    }

    
    /* 
     * Set the first displayed row to a new group of records.
     */
    public void setStart(int newValue) {
        // The same value only raises pagerUpdated and does no reload.
        if (start == newValue) {
            pagerUpdated = true;
            return;
        } 
    
        start = newValue;
        // Reloads without criteria, so the cache's existing group and search view is paged; the
        // load may move start to the last page's start if it lies past the end.
        loadDevicesFromCache(false); //do not apply filter from search bean
        clearSelectList();
        
        pagerUpdated = true;
    }
    
    public int getEnd() {
        return end;        
    }

    /**
     * Overwritten by the next loadDevicesFromCache.
     */
    public void setEnd(int newValue) {
        end = newValue;        
    }

    public boolean isPagerUpdated() {
        return pagerUpdated;       
    }

    /* 
     * Set the variable that store whether the pager is updated
     */
    public void setPagerUpdated(boolean newValue) {
        pagerUpdated  = newValue;
    }  
    
    /**
     * An empty value changes nothing. Otherwise the selection is cleared and refresh reset even
     * when the filter is unchanged.
     */
    public void setStatusFilter(String newValue, boolean applyCriteria) {
    	LOG.info("setStatusFilter: " + newValue + "; " + applyCriteria);
        if(newValue == null || newValue.length() <= 0) return;
        clearSelectList();
        refresh = "false";
        
        // Only a repeat of "no_status" skips the reload; choosing the same real filter again
        // reloads so that changed statuses are picked up.
        if(newValue.equalsIgnoreCase(statusFilter) && statusFilter.equals("no_status")) {
            return;
        }
        statusFilter=null;
        statusFilter = newValue;
        loadDevicesFromCache(applyCriteria);
        clearSelectList();
    }
    
    /**
     * Stores the filter without reloading; it takes effect at the next loadDevicesFromCache. The
     * selection is cleared even when the value is unchanged.
     */
    public void setStatusFilterValue(String newValue) {
    	if(newValue == null || newValue.length() <= 0) return;
    	clearSelectList();
    	refresh = "false";
    	
    	if(newValue.equalsIgnoreCase(statusFilter)) {
    		return;
    	}
    	statusFilter=null;
    	statusFilter = newValue;
    }


    public int getDisplayCount() {
        return displayCount;        
    }
    
    public void setDisplayCount(int newValue) {
        displayCount = newValue;        
    }
    
    /** 
     * Return the string representation of the number knows as displayCount 
     * that show the number of devices per page or returns "All"
     */
    public String getDisplayCountS() {
    	String toReturn = "";
    	if (isAll)
    		toReturn = ALL;
    	else
    		toReturn = displayCount + "";
    	
        return toReturn;
    } 
    
    /**
     * A value other than "All" goes through Integer.parseInt, so a non-numeric string throws
     * NumberFormatException out of this setter.
     */
    public void setDisplayCountS(String newValue) {
        if(newValue == null || newValue.length() <= 0) return;
 
        if (newValue.equalsIgnoreCase(ALL)) {
        	displayCount = totalCount;
        	isAll = true;
        } else {
        	displayCount = Integer.parseInt(newValue);
        	isAll = false;
        }
        
        // Snaps start down to a page boundary so the page holding the current first row is shown,
        // e.g. start 45 with 20 per page becomes 40; a size of 0 resets start to 0 instead of
        // dividing by zero.
        if (displayCount > 0)
        	start = (start/displayCount)*displayCount;
        else
        	start = 0;
        loadDevicesFromCache(true); //apply filter and criteria
        clearSelectList();

        // Signals the page that the page size, not the pager, changed.
        pagerUpdated = false;         
    	displayCountUpdated = true;
            
    	// persist the page length in the user preferences
		DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession( "deviceMgn" );
		devMgn.saveToUserPreferences();
    }
    
    public boolean isDisplayCountUpdated() {
        return displayCountUpdated;      
    }
    
    public void setDisplayCountUpdated(boolean newValue) {
        displayCountUpdated = newValue;       
    }
    
	  public SelectItem[] getDisplayCountList() {
	        // "All" matches the ALL value tested in setDisplayCountS.
	        String[] paths = {"20", "50", "100", "150", "200", "250", "All"};
	        List<SelectItem> available = new ArrayList<SelectItem>();
	        for (String item : paths) {
	            available.add(new SelectItem(item, item));
	        }
	        return available.toArray(new SelectItem[0]);
	  }
    
    /** 
     * Return the pager text 
     */
    public String getPagerText() {
        String pager = "";
        
        // This local end shadows the field and is clamped to totalCount; e.g. start 40, 20 per
        // page and 55 rows give "41-55 : 55".
        int end = start + displayCount;
        if (end > totalCount)
            end = totalCount;
         
        if (totalCount <= 0) 
           pager = "0-0 : 0";
        else if (displayCount <= 0)
           pager = "0-0 : " + totalCount;
        else
           pager = (start + 1) + "-" + end + " : " + totalCount;

        return pager;
    }
    
	/**
	 * Unlike getPagerText this is not clamped to totalCount; e.g. start 40 with 20 per page gives
	 * "41-60".
	 */
	public String getDisplaying() {
		StringBuffer sb = new StringBuffer();
		if (displayCount == 0)
			sb.append("0-0");
		else
			sb.append( start + 1 ).append("-").append( start + displayCount );

		return sb.toString();
	}    
    
    private boolean isNewSortColumn = false;
    public String getSortColumn() {
        return sortColumn;
    }

    /**
     * Only records the change; the re-sort happens when setSorting is called later in the same
     * request.
     */
    public void setSortColumn(String newValue) {
        if(newValue == null || newValue.length() <= 0) return;
     	if (!sortColumn.equalsIgnoreCase(newValue)) {
    		sortColumn = newValue;
    		isNewSortColumn = true;
    	}
    }
    
    private boolean isNewAscending = false;
    public boolean isAscending() {
        return ascending;
    }
    
    /**
     * Like setSortColumn, this only marks a change for setSorting to act on.
     */
    public void setAscending(boolean newValue) {
    	if (ascending != newValue) {
        	ascending = newValue;
    		isNewAscending = true;
    	}
        
    }
    
    private String sorting;
    public String getSorting(){
    	return sorting;
    }
    
    /**
     * The argument is not stored; the call acts as a trigger that reloads without criteria, saves
     * preferences and resets both change flags, and it does nothing if neither flag is set.
     */
    public void setSorting(final String newSorting){
    	
    	if (isNewSortColumn || isNewAscending) { //sort column or direction has changed
    		loadDevicesFromCache(false);  
    		clearSelectList();
    		// persist the sorting in the user preferences
        	DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession( "deviceMgn" );
        	devMgn.saveToUserPreferences();
        	isNewAscending = false;
        	isNewSortColumn = false;
    	}
 		
    }
   

	public String getRefresh() {
		return refresh;
	}

	/**
	 * "true" and "all" are matched case-insensitively, but the "update:" prefix is case-sensitive;
	 * any other value is stored and has no other effect.
	 */
	public void setRefresh(String newValue) {
        if(newValue == null || newValue.length() <= 0) return;
        refresh = newValue;
        
        if (refresh != null && refresh.equalsIgnoreCase("true")) {
        	LOG.info("setRefresh: " + newValue);
	        // With no selection, the request becomes a full reload and refresh turns into "all";
	        // with a selection, only the selected devices are polled again.
	        if (isSelectListEmptyOrNull()) {
	        	loadDevicesFromCache(true);
	        	refresh = "all"; //full refresh!!!!!
	        }
	        else
	        	refreshSelectList();
        }
        else if (refresh != null && refresh.equalsIgnoreCase("all")) {
        	loadDevicesFromCache(true);
        }
        else if (refresh != null && refresh.startsWith("update:")) {
        	// Skips the seven characters of "update:", e.g. "update:m42" gives "m42"; the row
        	// changes only if that id is both in the cache and on the current page.
        	String moId = refresh.substring(7);
        	Printer dmData = (Printer) dmCache.getObject(moId);
        	if (dmData != null) {
        		Device d = getDevice(moId);
        		if (d != null)
        			d.setDmData(dmData);
        	}
        }
	}
	
	public String getScrollH() {
		return scrollH;
	}

	public void setScrollH(String newValue) {
		scrollH = null;
		scrollH = newValue;
	}

	public boolean isShowSearch() {
		// A set search makes loads read the filtered cache view and bypass the status filter.
		DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
		return devMgn.isSearchCriteriaSet();
	}
	
	/**
	 * The label names the opposite action: "hide" while unmanaged devices are shown, "show"
	 * otherwise; a missing translation falls back to the key itself.
	 */
	public String getShowUnmanagedText() {
		String text = "";
		if (showUnmanaged.equalsIgnoreCase("true")) {
			text = com.galmerio.netadmin.util.ui.local.LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "hide_unmanaged", null);
			if (text == null)
				return "hide_unmanaged";
		} else {
			text = com.galmerio.netadmin.util.ui.local.LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "show_unmanaged", null);
			if (text == null)
				return "show_unmanaged";
		}
		
		return text;
	}
	
	/**
	 * @return the showUnmanaged
	 */
	public String getShowUnmanaged() {
		return showUnmanaged;
	}

	/**
	 * @param newValue the showUnmanaged to set
	 */
	public void setShowUnmanaged(String newValue) {
	    // An empty value or one equal to the current value (ignoring case) is ignored; otherwise
	    // the list is reloaded with criteria and the selection cleared.
	    LOG.info("setShowUnmanaged: " +  newValue);
        if(newValue == null || newValue.length() <= 0) return;
        
        if(showUnmanaged.equalsIgnoreCase(newValue)) {
            return;
        }
        showUnmanaged = newValue;
        showUnmanagedUpdated = true;
        LOG.info("setShowUnmanaged: reload devices list...");
        loadDevicesFromCache(true);
        clearSelectList();
	}
	
    public boolean isShowUnmanagedUpdated() {
        return showUnmanagedUpdated;      
    }
    
    public void setShowUnmanagedUpdated(boolean newValue) {
    	showUnmanagedUpdated = newValue;       
    }

	public boolean isResetDevicesList() {
		return resetDevicesList;
	}
	/**
	 * @param newValue the resetDevicesList to set
	 */
	public void setResetDevicesList(boolean newValue) {
		LOG.info("setResetDevicesList: " + newValue);
		this.resetDevicesList = newValue;
	}
	
	/**
	 * Does not reload; a missing tree bean leaves groupId as it was.
	 */
	private void resetGroupData(){
		LOG.info("resetGroupData...");
		TreeBackingBean tree = (TreeBackingBean)DeviceMgnBean.findBeanInSession( "treeBackingBean" );
		if(tree == null) {
		    LOG.error("resetGroupData: TreeBackingBean is NULL in session");
			return;
		}
		this.groupId = tree.getCurNodeId();
	}
    	
    public void updateGroupIdFromDeviceMgn(String newValue) {
        // The id is written to the log only after passing through DESCrypto.encrypt.
        LOG.info("updateGroupIdFromDeviceMgn: " + DESCrypto.encrypt(newValue));
        // A null argument is stored as "", so getList later treats it as no group.
        this.groupId = newValue == null ? "" : newValue; //need not null value !!!
        loadDevicesFromCache(true);
        clearSelectList();
	}
    
    /**
     * Unlike updateGroupIdFromDeviceMgn, a null argument is stored as is.
     */
    public void loadDevicesByCriteria(final String groupId) {
        this.groupId = groupId;
        loadDevicesFromCache(true);
        clearSelectList();
    }
    
    public void loadDevicesByCriteria(final boolean applyCriteria) {
        loadDevicesFromCache(applyCriteria);
        clearSelectList();
    }
    
    public boolean isCurrentGroupDynamic(){
    	// A missing tree bean or tree node gives false.
    	TreeBackingBean treeBackingBean = (TreeBackingBean) DeviceMgnBean.findBeanInSession( "treeBackingBean" );
    	if ( treeBackingBean == null ) {
    		LOG.error("isCurrentGroupDynamic: TreeBackingBean is NULL in session.");
    		return false;
    	}
        KTreeNodeBase treeNode = treeBackingBean.getTreeNode( groupId );
        if(treeNode != null) {
        	// any non-empty UI attribute other than a manual group marks a dynamic group
        	if  (treeNode.getUiAttrib() != null && !treeNode.getUiAttrib().isEmpty()
        			&& !treeNode.getUiAttrib().contains("type=m")) {
        			return true;
        	}
        }
    	
    	return false;
    }
    
    /** 
     * Refresh the list of devices from the cache. 
     * The list is always for the current group ID 
     */
    public void loadDevicesFromCache(final boolean applyCriteria) {
        LOG.info("loadDevicesFromCache: " + applyCriteria);
        long timeStart = System.currentTimeMillis();
        ArrayList devicesCache ;
        
        // The whole rebuild runs under the devices lock so getList and getDevice never see a
        // half-built page. Any exception is logged and swallowed, leaving the rows as they were at
        // the point of failure.
        synchronized (devices) {
        	try {
        		// When false, the cache keeps the group and search selection from the previous
        		// load, which paging and sorting rely on.
        		if(applyCriteria) {
        			TreeBackingBean treeBackingBean = (TreeBackingBean) DeviceMgnBean.findBeanInSession( "treeBackingBean" );
        			boolean isGroupDynamic = false;
        			// Without the tree bean the group is treated as static, but criteria are still
        			// applied.
        			if ( treeBackingBean == null ) {
        				LOG.error("loadDevicesFromCache: TreeBackingBean is NULL in session.");
        			} else {
        				isGroupDynamic = treeBackingBean.isTreeNodeDynamic( groupId );
        			}
        			dmCache.applyCriteria( groupId, isShowSearch(), isGroupDynamic );
        		}

        		// Runs on every load regardless of applyCriteria; its result chooses between the
        		// full and the filtered cache view below.
        		filterApplied = applyStatusFilter();

        		// A non-numeric sortColumn throws here, which lands in the catch and leaves the
        		// old rows.
        		int sortCol = Integer.parseInt(sortColumn);
        		// isEmptyColumn scans the whole cache, so each load costs time linear in the cache
        		// size; for an all-empty column the cache keeps its previous direction.
        		if (!isEmptyColumn(sortCol))
        			dmCache.setSortOrder(ascending);
        		DeviceMgnBean deviceMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession( "deviceMgn" );
        		// With no filter and no search the whole cache is sorted, and the total is either
        		// every object or only the managed count, depending on showUnmanaged.
        		if(!filterApplied && !isShowSearch()) {
        			dmCache.sortByLocalizedColumn(sortCol, deviceMgn.getLocalizedValues());
        			if(showUnmanaged.equalsIgnoreCase("true")){
        				totalCount = dmCache.size();
        			}else{
        				totalCount = dmCache.getManagedPrinterSize();
        			}
        		} else {
        			// Otherwise the filtered list is sorted, and the total comes from the filtered
        			// size when unmanaged devices are shown.
        			dmCache.sortFilteredListByLocalizedColumn(sortCol, deviceMgn.getLocalizedValues());
        			if(showUnmanaged.equalsIgnoreCase("true")){
        				totalCount = dmCache.filteredSize();
        			}else{
        				totalCount = dmCache.getManagedPrinterSize();
        			}

        		}
        		// An empty result resets paging and the selection and returns early; the finally
        		// block still logs the time taken.
        		if (totalCount == 0) {
        			start = 0;
        			devices.clear();
        			clearSelectList();
        			return;
        		}
        		end = 0;
        		//calculate new index of first displayed row
        		if (totalCount <= displayCount) {  //only single page is required
        			start = 0; //to display list of devices from the beginning (after refresh)
        			end = totalCount - 1;
        		} else {
        			// E.g. start 40, 20 per page and 100 rows give end 59. With start 100, 20 per
        			// page and 55 rows, end 119 is clamped to 54, n = 54/20 = 2, and start becomes
        			// 40, showing the last page.
        			end = start + displayCount - 1;
        			if (end > totalCount - 1)
        			{
        				end = totalCount - 1;
        				// n is number of whole pages
        				int n = end / displayCount;
        				start = n * displayCount;
        			}
        		}

        		//get devices from the cache within range [start, end]
        		devicesCache = getDevicesListFromCache(start, end); 

        		devices.clear();
        		for (int i = 0; i < devicesCache.size(); i++) {
        			Printer dmData = (Printer)devicesCache.get(i);
        			// The host name is replaced by SysName when the brand name is null or the
        			// manufacturer check on the corrected model name fails.
        			if((dmData.getBrandName() == null) || !FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(dmData.getBasedModelName(), dmData.getModelName())) ) {
        				//non-Galmerio devices use SysName as host name
        				dmData.setHostName(dmData.getSysName());
        			} 
       			
        			// Cleared before the Printer is wrapped, so every column read from the Device
        			// sees the blanked fields.
        			if(dmData.getProdLinePlatFormFirmware() != null) { //platform firmware replaces browser and panel firmware
        				dmData.setBrowserFirmware("");
        				dmData.setPanelFirmware("");
        			}
        			Device device = new Device(dmData);
        			devices.add(device); 
        		}
        		devicesCache.clear();
        	} catch (Exception e) {
        		LOG.error("loadDevicesFromCache() exception caught", e );
        	} finally {
        		long resultTime = System.currentTimeMillis() - timeStart;
        		// Timing is logged only when a load takes over 100 ms.
        		if(resultTime > 100)
        			LOG.info("loadDevicesFromCache: " + devices.size() + " in " + resultTime + " ms");
        	}
        }
    }
    
	/**
	 * Returns true only when no managed device, and also no unmanaged device when those are shown,
	 * has a non-empty value for the column according to Device.getData. The scan uses the
	 * unfiltered cache.
	 */
	private boolean isEmptyColumn(int sortCol) {
		Collection<Printer> printers = dmCache.getManagedObjects(true, 0, dmCache.size());
		for (Printer printer : printers) {
	    	Device device = new Device(printer);
    		if (!StringUtils.isEmpty(device.getData(sortCol))) {
    			return false;
    		}
		}

		// Find in unmanaged
		boolean isShowUnmanaged = "true".equalsIgnoreCase(showUnmanaged);
		if (isShowUnmanaged) {
			LOG.info("isEmptyColumn: Show Unmanaged");
        	Collection<Printer> printersUnmanaged = dmCache.getManagedObjects(false, 0, dmCache.size());
    		for (Printer printer : printersUnmanaged) {
    	    	Device device = new Device(printer);
        		if (!StringUtils.isEmpty(device.getData(sortCol))) {
        			return false;
        		}
    		}
		}
		
		return true;
	}
    
    /** 
     * Apply status filter to the cache.
     * Return true if a filter (or the search criteria) is in effect, false otherwise
     */
    public boolean applyStatusFilter() {
    	// An active search returns true without touching the status filter, so the search result
    	// set from applyCriteria is read.
    	if (isShowSearch())
    		return true;
    	
    	Hashtable<String,String> filter = new Hashtable<String,String>(); //filter for criteria
    	
    	// No filter is set and the cache's filtered view is left as it is; the false result makes
    	// loads use the full view.
    	if(statusFilter.equalsIgnoreCase("no_status")){
            //there is no status filter
    		return false;
    	
    	}else if(statusFilter.equalsIgnoreCase("ready")){
        	// Each keyword maps to a semicolon-separated list of status texts under the "Status"
        	// key, e.g. "warning" gives "Low Toner;Low Paper". An unknown keyword passes an empty
        	// filter and still returns true.
        	filter.put("Status", "Ready");
        }else if(statusFilter.equalsIgnoreCase("critical")){
        	filter.put("Status", "Paper Jam;Cover Open;Offline;Needs Attention;Add Paper;Add Toner;Waste Toner;Call for service");
        }else if(statusFilter.equalsIgnoreCase("not_connected")){
        	filter.put("Status", "Not Connected");
        }else if(statusFilter.equalsIgnoreCase("warning")){
        	filter.put("Status", "Low Toner;Low Paper");
        }else if(statusFilter.equalsIgnoreCase("printing")){
        	filter.put("Status", "Printing");
        }else if(statusFilter.equalsIgnoreCase("configuring")){
        	filter.put("Status", "Configuring");
        }else if(statusFilter.equalsIgnoreCase("upgrading")){
        	filter.put("Status", "Upgrading");
        }else if(statusFilter.equalsIgnoreCase("any_alert")){
        	filter.put("Status", "Paper Jam;Cover Open;Offline;Needs Attention;Add Paper;Add Toner;Not Connected;Low Toner;Low Paper;Waste Toner;Call for service");
        }
                
        dmCache.applyFilter(filter);
        filter.clear();
        return true;
    }
        
    /**
     * Gets the moIdListFromCache attribute of the DeviceList object.
     * @return The moIdListFromCache value
     */
    public ArrayList getMoIdListFromCache() {
            // Reads the range 0 to totalCount-1 from the cache's getObjects, whatever filter view
            // the last load used.
            ArrayList<String> moids = new ArrayList<String>();
            ArrayList devicesCache;
                    devicesCache = (ArrayList)dmCache.getObjects(0, totalCount - 1);
                    for (int i = 0; i < devicesCache.size(); i++) {
                            moids.add(((Printer) devicesCache.get(i)).getMoId());
                    }
            return moids;
    }
    
    /**
     * Returns the column's value for each row of the current page in display order; the list is
     * not locked here.
     */
    public ArrayList getColumnDataList(int colId) {
        ArrayList<String> moids = new ArrayList<String>();
        for (int i = 0; i < devices.size(); i++) {
            moids.add(devices.get(i).getData(colId));
        }
        return moids;
    }
        
    /* 
     * Check if device with given MOD Id is displayed in the list.
     * return true if device found, false otherwise.
     */
    public boolean isDeviceInList(String moId) {
        // A null id gives false; a row with no data or no MO id also ends the scan with false.
        if (moId == null) 
            return false;
            
        for (int i = 0; i < devices.size(); i++) {
            if(devices.get(i).getDmData()==null) return false;
            if(devices.get(i).getDmData().getMoId()==null) return false;
            if(devices.get(i).getDmData().getMoId().equals(moId)) {
                return true;
            }
        }
        return false;
    }
    
    /* 
     * Return the instance of Device class with the given MOD Id.
     * return null if not found
     */
	public Device getDevice(String moId) {
		// A linear scan under the devices lock that returns the first row whose MO id equals moId;
		// a null moId finds nothing.
		synchronized (devices) {
			Device device = null;
			Printer printer = null;
			String pmoid = null;
			for (int i = 0; i < devices.size(); i++) {
				device = devices.get(i);
				printer = device.getDmData();
				pmoid = printer.getMoId();
				if (pmoid.equals(moId))
					return device;
			}
			return null;
		}
	}
    
	/**
	 * The same scan as getDevice without taking the lock, returning the row's Printer;
	 * getSelectDeviceDmDataList calls it while holding selectList.
	 */
	private Printer getDeviceDmData(String moId) {
		for (int i = 0; i < devices.size(); i++) {
			Device d = devices.get(i);
			if (d.getDmData().getMoId().equals(moId))
				return d.getDmData();
		}
		return null;
	}
	
    /**
     * Gets the rowIndex attribute of the DeviceList object
     * 
     * @param moId the MO Id of the device
     * @return The rowIndex value if found, the size of the list otherwise
     */
    public int getRowIndex(String moId) {
        // A result equal to the list size means not found, e.g. 20 for a missing id on a 20-row
        // page.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getDmData().getMoId().equals(moId)) 
                return i;
	  }
      return devices.size();
    }

    /**
     * Refresh the status of all selected devices in the list
     */
    private void refreshSelectList() {
        // The selection is copied first so the remote calls below do not hold the selectList lock.
        LOG.info("REFRESH " + selectList  + " - " + refreshing);
        if (refreshing)
        	return;
        
        refreshing = true;
        List<String> moids4refresh = new ArrayList<String>();
        if (!isSelectListEmptyOrNull())
        	moids4refresh.addAll(selectList);
        
        // set status to Refreshing       
        for (String moid : moids4refresh) { //only for selected devices       
            setDeviceStatus( moid, "Refreshing" );
        }
        
        for (String moid : moids4refresh) { //only for selected devices       
            try {
				// A failed refresh is logged and skipped, so that row keeps the "Refreshing"
				// status set above.
				DelegateManager.getPropRmiServer().refreshDB( moid, "PID_NPDMREFRESH" );
			} catch (Exception ex) {
	            LOG.error( "refreshSelectList: refreshDB: " + moid + " - " + ex.getMessage(), ex );
	            continue;
			}
			
            Device device = getDevice( moid );
            if (device == null)
              continue;

            // Copies the refreshed cache data into the row after the server call returns.
            Printer dmData = (Printer) dmCache.getObject( moid );
            device.setDmData( dmData );
        }
        refreshing = false;
    }
    
    /* 
     * Set the device with the moid to a given status and update the displayed device
     * with the data from the DeviceManagement cache.
     */
    public void setDeviceStatus( String moid, String status ) {
       // Writes the status through a DeviceAccessor keyed by MO id, then puts the same status into
       // the cached Printer and onto the row. The accessor is freed in the finally block on every
       // path where it was obtained.
       MOClassFactory mofactory = MOClassFactory.getInstance();
       DeviceAccessor accessorSet = null;
		
		try {
			accessorSet = ( DeviceAccessor )mofactory.getAccessor( "DEVICE", null );
			accessorSet.setProperty( MOProperty.MO_ID, null, moid );
			accessorSet.setProperty( DeviceProperty.DEV_STATUS, null, status );
			accessorSet.updateObject();
			
			Device device = getDevice( moid );
			if ( device != null ) {
				Printer dmData = (Printer) dmCache.getObject( moid );
				LOG.info("setDeviceStatus: " + moid + ": status: " + dmData.getDeviceStatus());
				if (!status.equalsIgnoreCase(dmData.getDeviceStatus())) {
					dmData.setDeviceStatus( status );
				}
				device.setDmData( dmData );
			}
		} catch ( Exception ex ) {
			LOG.error("setDeviceStatus: " + moid + ": " + status + ": " + ex.getMessage(), ex);
		} finally {
			if ( accessorSet != null )
				mofactory.freeAccessor(accessorSet);
		}
    }

     /**
     * Gets the property server interface and checks the connection to the device
     * @return The propServerInterface value
     */
     public PropRmiInterface lookUp( String address, String moId ) {
  	  // Returns the server interface even when checkConnection reports an error or throws; the
  	  // result is null only when getPropRmiServer itself failed.
  	  PropRmiInterface propServerInterface = null;
  	  try {
  		  propServerInterface = DelegateManager.getPropRmiServer();
		  String err = (String) propServerInterface.checkConnection( address, moId );
		  if ( err == null ) {
			  LOG.debug("propServerInterface.checkConnection() or setMoid() success!");
		  }
  	  } catch(Exception e) {
  		  LOG.warn("Device Prop connections can not be established");
  		  e.printStackTrace();
  	  }
  	  return propServerInterface;
     }


    /** 
     * Check if device with the given MO Id existing in cache 
     * @return true if found, false otherwise.
     */
    public boolean isDeviceInCache(String moId) {
        // Scans the whole cache and stops with false at the first entry with no MO id.
        if (moId == null) 
            return false;
            
        ArrayList devicesCache;
                devicesCache = (ArrayList) dmCache.getObjects();
                for (int i = 0; i < devicesCache.size(); i++) {
                        if(((Printer) devicesCache.get(i)).getMoId()==null) return false;
                        if (((Printer) devicesCache.get(i)).getMoId().equals(moId)) 
                                return true;
                }
        
        return false;
    }
    
    /**
     * Edit mode and the guest user read the default layout config, other users their own
     * preferences. "All" becomes the current totalCount, a missing value becomes 20, and any
     * change sets resetDevicesList. userId must be non-null when not in edit mode.
     */
    public void reloadDisplayCount(String userId, boolean editDefLVMode) {
    	int displayCountOld=displayCount;
    	
    	//editing the default LV layout uses the default configuration
    	String count;
    	if(editDefLVMode)
    		count = DeviceMgnBean.getDefLVConfigText(DeviceMgnBean.USERPREF_LV_PAGE_LENGTH);
    	else if(userId.equals(DeviceMgnBean.USERID_GUEST))
    		count = DeviceMgnBean.getDefLVConfigText(DeviceMgnBean.USERPREF_LV_PAGE_LENGTH);
		else
    		count = DeviceMgnBean.getUserPreferencesText(userId, DeviceMgnBean.USERPREF_LV_PAGE_LENGTH);
    	
        if(count != null && count.length() > 0){
        	if (count.equalsIgnoreCase(ALL)) {
        		displayCount = totalCount;
        	} else {
        		displayCount = Integer.parseInt(count);
        	}
        }
        else{
        	displayCount = 20; //set initial settings to 20
        }
        
        if(displayCount != displayCountOld){
        	LOG.debug("displayCount chagned from " + displayCountOld + " to " + displayCount);
        	resetDevicesList = true;
        }
    }
	   
    /**
     * A missing column preference falls back to IP address sorting, and the order is ascending
     * unless "false" is stored. A change in either sets resetDevicesList; the early return only
     * skips a check whose outcome is already set.
     */
    public void reloadSorting(String userId) {
    	String sortedcolOld = sortColumn;
		boolean ascendingOld = ascending;
		
		String sortedcol = DeviceMgnBean.getUserPreferencesText(userId, DeviceMgnBean.USERPREF_LV_SORTED_COLUMN);
        if(sortedcol != null){
            sortColumn = sortedcol;
        }
        else{
            sortColumn = ""+Property.IP_ADDRESS_FOR_SORTING.getId(); //default column for sort
        }
                
        String ascend = DeviceMgnBean.getUserPreferencesText(userId, DeviceMgnBean.USERPREF_LV_SORTED_ASCENDING);
    
        if(ascend != null){
            ascending = !ascend.equalsIgnoreCase("false");
        }
        else{
            ascending = true;
        }
        
        if(!sortColumn.equals(sortedcolOld)) { 
        	//user change cols in sorting page
        	resetDevicesList = true;
        	return;
        }
        
        if(ascending != ascendingOld) {
        	//user change cols in sorting page
        	resetDevicesList = true;
        }


    }
    
	/**
	 * Picks one of four cache views, full or filtered crossed with all or managed only, matching
	 * the view loadDevicesFromCache sorted; an endIdx of 0 or less fetches the entire view.
	 */
	private ArrayList getDevicesListFromCache(int startIdx, int endIdx) {
		ArrayList devicesCache = null;
		if(!filterApplied && !isShowSearch()){
			if(showUnmanaged.equalsIgnoreCase("true")){
				if (endIdx <= 0) {
					devicesCache = (ArrayList) dmCache.getObjects();
				} else {
					devicesCache = (ArrayList) dmCache.getObjects(startIdx, endIdx);
				}
			}else{ //for only managed
				if (endIdx <= 0) {
					devicesCache = (ArrayList) dmCache.getManagedObjects(true);
				} else {
					devicesCache = (ArrayList) dmCache.getManagedObjects(true, startIdx, endIdx);
				}

			}
		}else{
			if(showUnmanaged.equalsIgnoreCase("true")){
				if (endIdx <= 0) {
					devicesCache = (ArrayList) dmCache.getFilteredObjects();
				} else {
					devicesCache = (ArrayList) dmCache.getFilteredObjects(startIdx, endIdx);
				}
			}else{
				if (endIdx <= 0) {
					devicesCache = (ArrayList) dmCache.getManagedFilteredObjects(true);
				} else {
					devicesCache = (ArrayList) dmCache.getManagedFilteredObjects(true, startIdx, endIdx);
				}

			}
		}
		return devicesCache;
	}
	
	/**
	 * "xml", matched case-insensitively, exports every view tab; any other type exports CSV of the
	 * current tab's columns.
	 */
	public Reader generateLVReport(String type, String fileName) {
		ViewTabList viewTabs = getViewTabs();
		TabItem curView = getCurrentTab( viewTabs );
		ArrayList<LVColumnItem> columns = curView.getColumns();
		ArrayList<?> devicesList = getDeviceList();
		if ( !StringUtils.isEmpty( type ) && type.equalsIgnoreCase( "xml" ) ) {
			return lvreport.getXMLReportInputStream( viewTabs, devicesList, fileName );
		}
		return lvreport.generateCSVReport( columns, devicesList, fileName );
	}
	
	public TabItem getCurrentTab() {
		return getCurrentTab( getViewTabs() );
	} 
	
	private TabItem getCurrentTab(ViewTabList viewTabs) {
		return viewTabs.getCurView();
	}
	
	private ViewTabList getViewTabs() {
		DeviceMgnBean deviceMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession( "deviceMgn" );
		return deviceMgn.getViewTabs();
	}	
	
	/**
	 * With a selection, only selected rows on the current page are exported; otherwise the whole
	 * current cache view is, through the endIdx of -1.
	 */
	private ArrayList<?> getDeviceList() {
        ArrayList<?> devicesList;
        // get devices list (all or selected)
        if ( isSelectListEmptyOrNull() )
        	devicesList = getDevicesListFromCache( 0, -1 );
        else
        	devicesList = getSelectDeviceDmDataList();
		return devicesList;
	}
	
    public void clearSelectList() {
        synchronized(selectList) {
            selectList.clear();
        }
    }	
    
    private boolean isSelectListEmptyOrNull() {
        synchronized(selectList) {
    		if (selectList == null)
    			return true;
		    if (selectList.size() > 0) {
		        return false;
		    }
            return true;
        }
    }	    

	public String generateReportFileName(String extension) {
		return lvreport.generateReportFileName(extension);
	} 
    
	/**
	 * Does not delete devices: each comma-separated MO id gets DB_ISNEWDEVICE set to "false"
	 * through parallel one-element arrays. A failure for one id is logged and the loop goes on,
	 * then the list reloads with criteria.
	 */
	public void deleteNewDevices(String newValue) {
		LOG.info("deleteNewDevices: " + newValue);
		String[] deviceArr = newValue.split(",");
		int[] idArray = new int[1];
		idArray[0] = DeviceProperty.DB_ISNEWDEVICE;
		String[] params = new String[1];
		params[0] = null;
		String[] values = new String[1];
		values[0] = new String("false");
		for (int i = 0; i < deviceArr.length; i++) {
			try {
				Accessor.setProperty(deviceArr[i], idArray, params, values);
			} catch (Exception ex) {
				LOG.warn("deleteNewDevices: " + ex.getMessage(), ex);
			}
		}
		loadDevicesFromCache(true);
		clearSelectList();
	}
	
	/**
	 * The same charset getEncodeString passes to URLEncoder.
	 */
	public String getEncoding() {
		return "UTF-8";
	}
	
    public String generateResponseFileName(boolean isCSV, String groupId) {
        // The console name comes from key "device_manager" in the "npdm" bundle and falls back to
        // the key text.
        final String consoleName = getLocalizeString("device_manager", "npdm");
        final String groupName = getLocalizedGroupName(groupId);
        final String delimiter = "-";
        
        // E.g. console "Device Manager", group "Office", tab "Tab" and tab name "Status" give
        // "Device Manager-Office-Tab-Status.csv", which getEncodeString turns into
        // "Device_Manager-Office-Tab-Status.csv".
        StringBuilder fileNameSB = new StringBuilder(consoleName).append(delimiter).append(groupName).append(delimiter);
        
        if (!isCSV) {
            final String allTabs = getLocalizeString("all_tabs");
            fileNameSB.append(allTabs).append(".xml");
        } else {
            final String tabName = getLocalizeString(getCurrentTab().getName());
            final String tab = getLocalizeString("tab");
            fileNameSB.append(tab).append(delimiter).append(tabName).append(".csv");
        }
        
        return getEncodeString(fileNameSB.toString());
    }
	
	private String getLocalizedGroupName(String groupId) {
		final String groupName = getGroupName(groupId);
		// E.g. "My Group" gives the key "my_group". getLocalizeString returns the key itself when
		// no translation exists, so the raw group name is used only when the key is empty.
		final String key = groupName.toLowerCase().replace(' ', '_');
		String grName = getLocalizeString(key);
		if (!StringUtils.isEmpty(grName)) {
			return removeInvalidChars(grName);		
		}
		return removeInvalidChars(groupName);
	}
	
    private String getGroupName(String groupId) {
        String groupName = "";
        final DeviceGroupDelegate deviceGroupDelegate = DelegateManager.getDeviceGroupDelegate();
        
        // A DeviceGroupDelegateException is logged, and "" is returned.
        try {
           DeviceGroup group = (DeviceGroup) deviceGroupDelegate.getObject(groupId);
           groupName = group.getGroupName();
        } catch (DeviceGroupDelegateException e) {
           LOG.error("#NPDM-Web::DeviceList# getGroupName()# Error of deviceGroupDelegate.getObject # groupId = " + groupId, e);
        }
        
        return groupName;
    }   
    
	private String getEncodeString(String str) {
		try {
			// Whitespace is replaced before encoding so names show underscores rather than plus
			// signs.
			str = replaceSeparators(str);
			str = URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LOG.error("#NPDM-Web::DeviceList# getEncodeString# Error of URLEncoder.encode() string : " + str, e);
		}
		return str;
	}	
	
	private String removeInvalidChars(String input) {
		if (StringUtils.isEmpty(input))
			return "";
		// Strips characters that are unsafe in file names, e.g. "Floor 2.West" becomes "Floor
		// 2West".
		return input.replaceAll("[/\\\\:*?\"<>|\\[\\]=+,.;]", "");
	}
	
	private String replaceSeparators(String input) {
		if (StringUtils.isEmpty(input))
			return "";
		// Each run of whitespace becomes one underscore, e.g. "a  b" gives "a_b".
		return input.replaceAll("\\s+", "_");
	}	
    
	private String getLocalizeString(String key) {
		return getLocalizeString(key, "common");
	}
	
	/**
	 * The bundle name is the UI package prefix plus the short bundle name. An empty key gives "",
	 * and a missing translation returns the key itself.
	 */
	private String getLocalizeString(String key, String bundle) {
		if (StringUtils.isEmpty(key))
			return "";

		String result = LocalizeString.getString("com.galmerio.netadmin.device.ui." + bundle, key, null);
    	if (!StringUtils.isEmpty(result))
    		return result;
    	
    	return key;
	}
}
