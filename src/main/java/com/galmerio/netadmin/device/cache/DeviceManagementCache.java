/*
 * Keeps an ordered list of device keys taken from the shared managed-object cache, plus a filtered
 * list derived from it, and serves printers from either list whole, by page or by managed flag.
 * applyCriteria rebuilds the main list from a group's criteria and then rebuilds the filtered list
 * through applySearchFilter or applyFilter. The sort methods reorder one of the lists by a
 * column's values, and toggleSortOrder reverses both. Saved search filters are kept per group id,
 * so applying criteria with search on can reapply the group's last search. The refill methods are
 * synchronized, but the readers and sorts are not.
 */
package com.galmerio.netadmin.device.cache;

import com.galmerio.netadmin.device.group.delegate.DeviceGroupCriteriaDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.bean.SearchBean;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.log4j.Logger;

public class DeviceManagementCache {

	/**
	 * The logger instance for class DeviceManagementCache.
	 */
	private static final Logger LOG = Logger
			.getLogger(DeviceManagementCache.class.getSimpleName());

	/**
	 * Search type where every criterion must match; it is compared case-insensitively in
	 * searchFilterCriteriaMatched.
	 */
	public static final String SEARCH_TYPE_AND = "typeand";

	/**
	 * Search type where one matching criterion is enough; any type other than these two behaves
	 * like AND at the end of the check.
	 */
	public static final String SEARCH_TYPE_OR = "typeor";
	/**
	 * Scope value handed to applySearchFilter along with the criteria.
	 */
	public static final String SEARCH_SCOPE_ALL_DEVICES = "alldevices";

	/**
	 * Scope that applyCriteria passes with the empty filter when a group has no saved search.
	 */
	public static final String SEARCH_SCOPE_CUR_GROUP = "currentgroup";

	/**
	 * Shared cache instance; every printer lookup in this class goes through getObject into it.
	 */
	ManagedObjectCache managedObjectCache = ManagedObjectCache.getInstance();
	/**
	 * Device keys of the current group in display order; applyCriteria and the sorts replace it
	 * with a new list, and toggleSortOrder reverses it in place.
	 */
	List<Object> keyList = new ArrayList<Object>();
	/**
	 * Subset of keyList left by the last filter or search, kept as its own copy so that filtering
	 * never changes keyList.
	 */
	List<Object> filteredKeyList = new ArrayList<Object>();
	/**
	 * Property id of the last sorted column; it starts at the MO id column.
	 */
	private int sortColumn = Property.MO_ID.getId();
	/**
	 * Read by every sort comparator when it runs and flipped by toggleSortOrder, so it always
	 * matches the current list direction.
	 */
	private boolean ascending = true;

	DeviceGroupCriteriaDelegate gcDelegate = null;
	DeviceGroupDelegate deviceGroupDelegate = null;
	/**
	 * Copy of the last criteria given to applyFilter or applySearchFilter; applyCriteria with
	 * search off passes it back to applyFilter when it is not empty.
	 */
	Hashtable<String, List<String>> filterCriteria = new Hashtable<String, List<String>>(
			20);

	/**
	 * Saved search bean per group id, read by applyCriteria when search is on.
	 */
	@SuppressWarnings({ "rawtypes" })
	Map<String, SearchBean> searchFilter4Group =

	new Hashtable();

	/**
	 * Maps a property id, written as a decimal string, to its column key; it is filled once in the
	 * static block below.
	 */
	public static Hashtable<String, String> mapping = new Hashtable<String, String>(
			20);

	/**
	 * Count of printers whose managed flag reads "true"; applyCriteria, applyFilter and each sort
	 * reset it and count it again over the list they build, while applySearchFilter leaves it
	 * unchanged.
	 */
	private int managedPrinterSize;

	static {
		/**
		 * Fill column mapping from property id to column key
		 */
		for(Property p : Property.values()) {
			// The sorting-only IP property shares the column key of the plain IP address, so both
			// ids resolve to the same column.
			if (Property.IP_ADDRESS_FOR_SORTING == p) {
				mapping.put(Integer.toString(p.getId()), Property.IP_ADDRESS.getColumnKey());
			}
			else {
				mapping.put(Integer.toString(p.getId()), p.getColumnKey());
			}
		}
	}

	/**
	 * Pairs a device key with its value in the sort column; a null in either becomes "", so the
	 * comparators never get a null string.
	 */
	class KeyVal {
		public String key = "";
		public String val = "";

		public KeyVal(String key, String val) {
			this.key = key != null ? key : "";
			this.val = val != null ? val : "";
		}

		public String toString() {
			StringBuffer str = new StringBuffer("{");
			str.append("key=").append(key).append(" val=").append(val)
					.append("}");

			return str.toString();
		}
	}

	/**
	 * Constructor.
	 */
	public DeviceManagementCache() {
		// Both delegates are fetched once here; applyCriteria stops early when gcDelegate is null.
		gcDelegate = DelegateManager.getDeviceGroupCriteriaDelegate();
		deviceGroupDelegate = DelegateManager.getDeviceGroupDelegate();
		// A new instance starts unfiltered, with every cached key in both lists.
		initKeyList();
	}

	@SuppressWarnings("unchecked")
	private void initKeyList() {
		// keyList takes the cache's key list as given, and filteredKeyList gets a separate copy of
		// it.
		keyList = managedObjectCache.getKeys();
		filteredKeyList = new ArrayList<Object>();
		filteredKeyList.addAll(keyList);
	}

	/**
	 * Return device mo by key.
	 * 
	 * @param key
	 * @return
	 */
	public Object getObject(String key) {
		// A null or empty key returns null without touching the cache.
		if (key == null || key.isEmpty()) {
			return null;
		}
		// A key that already ends in ".P" is looked up unchanged; otherwise the suffix is added,
		// so both "42" and "42.P" look up "42.P".
		if (key.endsWith(".P")) {
			return managedObjectCache.getObject(key);
		}
		return managedObjectCache.getObject(key + ".P");
	}

	/**
	 * Return all loaded or managed devices list.
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Collection getObjects() {
		// One printer per key, in keyList order; the extra slot in the capacity is never needed.
		ArrayList<Printer> alData = new ArrayList<Printer>(keyList.size() + 1);
		int count = keyList.size();
		for (int i = 0; i < count; i++) {
			String pk = (String) keyList.get(i);
			Printer dmData = (Printer) getObject(pk);
			alData.add(dmData);
		}

		return alData;
	}

	/**
	 * Same as getObjects, but walks filteredKeyList and keeps its order.
	 */
	@SuppressWarnings("unchecked")
	public Collection getFilteredObjects() {
		ArrayList<Printer> alData = new ArrayList<Printer>(
				filteredKeyList.size() + 1);
		int count = filteredKeyList.size();
		for (int i = 0; i < count; i++) {
			String pk = (String) filteredKeyList.get(i);
			Printer dmData = (Printer) getObject(pk);
			alData.add(dmData);
		}
		return alData;
	}

	/**
	 * Return managed or unmanaged devices list.
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Collection getManagedObjects(boolean managed) {
		// Boolean.valueOf on the managed string is true only for "true" in any case, so a null or
		// any other text counts as unmanaged.
		ArrayList<Printer> alData = new ArrayList<Printer>(keyList.size() + 1);
		for (Object key : keyList) {
			Printer dmData = (Printer) getObject((String) key);
			if (Boolean.valueOf(dmData.getManaged()) == managed) {
				alData.add(dmData);
			}
		}
		return alData;
	}

	/**
	 * get total device cache size.
	 */

	public int getCacheSize() {
		if (keyList != null) {
			return keyList.size();
		} else {
			return 0;
		}
	}

	/**
	 * Filtered counterpart of getManagedObjects(boolean), keeping filteredKeyList order.
	 */
	@SuppressWarnings("unchecked")
	public Collection getManagedFilteredObjects(boolean managed) {
		ArrayList<Printer> alData = new ArrayList<Printer>(
				filteredKeyList.size() + 1);
		int count = filteredKeyList.size();
		for (int i = 0; i < count; i++) {
			String pk = (String) filteredKeyList.get(i);
			Printer dmData = (Printer) getObject(pk);
			if (Boolean.valueOf(dmData.getManaged()) == managed) {
				alData.add(dmData);
			}
		}

		return alData;
	}

	/**
	 * Return devices list according to start and end positions. Note! start and
	 * end positions start in 0.
	 * 
	 * @param start
	 * @param end
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Collection getObjects(int start, int end) {
		// The requested count is capped at the list size and only sizes the array; start 10 and
		// end 19 over 25 keys gives 10.
		int size = (end - start + 1 < keyList.size()) ? end - start + 1
				: keyList.size();

		ArrayList<Printer> alData = new ArrayList<Printer>(size + 1);

		// end is clamped to the last index: start 20 and end 29 over 25 keys reads indexes 20 to
		// 24, five printers. A start past end, or an empty list (end becomes -1), returns an empty
		// list.
		end = (end < (keyList.size() - 1)) ? end : keyList.size() - 1;
		for (int i = start; i <= end; i++) {
			String pk = (String) keyList.get(i);
			Printer dmData = (Printer) getObject(pk);
			alData.add(dmData);
		}

		return alData;
	}

	@SuppressWarnings("unchecked")
	public Collection getFilteredObjects(int start, int end) {
		// Same paging as getObjects(int, int), applied to filteredKeyList.
		int size = (end - start + 1 < filteredKeyList.size()) ? end - start + 1
				: filteredKeyList.size();

		ArrayList<Printer> alData = new ArrayList<Printer>(size + 1);

		end = (end < (filteredKeyList.size() - 1)) ? end
				: filteredKeyList.size() - 1;
		for (int i = start; i <= end; i++) {
			String pk = (String) filteredKeyList.get(i);
			Printer dmData = (Printer) getObject(pk);
			alData.add(dmData);
		}

		return alData;
	}

	/**
	 * Return managed or unmanaged devices list according to start and end
	 * positions. Note! start and end positions start in 0.
	 * 
	 * @param managed
	 * @param start
	 * @param end
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Collection getManagedObjects(boolean managed, int start, int end) {
		// Here start and end count only printers with the requested flag, not positions in
		// keyList, so every call scans from the head of the list.
		long timeStart = System.currentTimeMillis();
		int newstart = 0;

		int len = end - start + 1;

		int countBeforeStart = 0;
		int count = keyList.size();
		// Skips until start matching printers are passed. With flags true, false, true, true,
		// managed true and start 2, the matches at 0 and 2 are counted and the loop ends with
		// newstart 3.
		for (newstart = 0; (countBeforeStart < start) && (newstart < count); newstart++) {
			String pk = (String) keyList.get(newstart);
			Printer dmData = (Printer) getObject(pk);
			if (Boolean.valueOf(dmData.getManaged()) == managed) {
				countBeforeStart++;
			}
		}
		if (newstart < 0) {
			newstart = 0;
		}

		ArrayList<Printer> alData = new ArrayList<Printer>(len + 1);
		int countNew = 0;
		int i = 0;
		// Collects up to len matching printers from newstart; it returns fewer when the list runs
		// out first.
		for (i = newstart; (i < count) && (countNew < len); i++) {
			String pk = (String) keyList.get(i);
			Printer dmData = (Printer) getObject(pk);
			if (Boolean.valueOf(dmData.getManaged()) == managed) {
				alData.add(dmData);
				countNew++;
			}
		}
		long resultTime = System.currentTimeMillis() - timeStart;
		// Only calls slower than 100 ms are logged.
		if (resultTime > 100L) {
			LOG.info("Load managed: " + managed + " " + start + " -> " + end
					+ " = " + len + " (from " + count + ") in " + resultTime
					+ " ms");
		}

		return alData;
	}

	/**
	 * Return filtered managed or unmanaged devices list according to start and
	 * end positions. Note! start and end positions start in 0.
	 * 
	 * @param managed
	 * @param start
	 * @param end
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Collection getManagedFilteredObjects(boolean managed, int start,
			int end) {
		long timeStart = System.currentTimeMillis();
		int newstart = 0;

		int len = end - start + 1;

		int countBeforeStart = 0;
		int count = filteredKeyList.size();
		for (newstart = 0; (countBeforeStart < start) && (newstart < count); newstart++) {
			String pk = (String) filteredKeyList.get(newstart);
			Printer dmData = (Printer) getObject(pk);
			// Same test as Boolean.valueOf in the unfiltered version: only "true" in any case
			// counts as managed, and null does not.
			if ("true".equalsIgnoreCase(dmData.getManaged()) == managed) {
				countBeforeStart++;
			}
		}
		// newstart now lies just after the start-th matching key, or at count. A start of 0
		// always begins at index 0.

		ArrayList<Printer> alData = new ArrayList<Printer>(len + 1);
		alData.ensureCapacity(len + 1);
		int countNew = 0;
		for (int i = newstart; (i < count) && (countNew < len); i++) {
			String pk = (String) filteredKeyList.get(i);
			Printer dmData = (Printer) getObject(pk);
			if ("true".equalsIgnoreCase(dmData.getManaged()) == managed) {
				alData.add(dmData);
				countNew++;
			}
		}
		long resultTime = System.currentTimeMillis() - timeStart;
		// This variant logs only above 300 ms.
		if (resultTime > 300L) {
			LOG.info("Load filtered managed: " + managed + " " + start + " -> "
					+ end + " = " + len + " " + resultTime + "ms" + " all: "
					+ count);
		}
		return alData;
	}

	/**
	 * Return devices list for specfied node id.
	 * 
	 * @param nodeId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Collection getObjects(String nodeId) {
		ArrayList<Printer> alData = new ArrayList<Printer>(keyList.size() + 1);

		try {

			// Any failure in this block, such as an unknown node id that leaves deviceGroup null,
			// is logged by the catch, and the printers gathered so far are returned.
			DeviceGroup deviceGroup = (DeviceGroup) DelegateManager
					.getDeviceGroupDelegate().getObject(nodeId);
			String attr = deviceGroup.getGroupUiAttrib();
			String groupType = "";
			if (attr != null) {
				// If neither marker is found, groupType stays empty.
				if (attr.indexOf("type=m") >= 0) {
					groupType = "m";
				} else if (attr.indexOf("type=d") >= 0) {
					groupType = "d";
				}
			}
			// The delegate turns the node id and group type into the group's member keys.
			Collection objects = gcDelegate.getObjects(nodeId, groupType);

			Iterator it = objects.iterator();
			while (it.hasNext()) {
				String pk = (String) it.next();
				Printer dmData = (Printer) getObject(pk);
				// as in applyCriteria, a member not cached as a printer is left out
				if (dmData != null) {
					alData.add(dmData);
				}
			}

		} catch (Exception e) {
			LOG.error("getObjects: ", e);
		}

		return alData;
	}

	/**
	 * Return IDs of devices for sub group specified node id.
	 * 
	 * @param nodeId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Collection getMOIdsForSubgroup(String nodeId) {
		// Capacity is sized for the whole cache; the result holds only the subgroup's keys.
		ArrayList<String> alData = new ArrayList<String>();
		alData.ensureCapacity(keyList.size() + 1);

		try {
			// A null type is passed here, unlike getObjects(String), which derives one from the
			// group's attribute.
			Collection objects = gcDelegate.getObjects(nodeId, null);

			Iterator it = objects.iterator();
			while (it.hasNext()) {
				String pk = (String) it.next();
				// contains scans the list each time, so duplicate keys from the delegate are
				// dropped at a cost that grows with the square of the count.
				if (!alData.contains(pk)) {
					alData.add(pk);
				}
			}

		} catch (Exception e) {
			LOG.error("getMOIdsForSubgroup: ", e);
		}

		return alData;
	}

	/**
	 * Returns true if printer belongs to the sub group specified by node id.
	 * 
	 * @param nodeId
	 * @param moId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public boolean isDeviceInSubGroup(String nodeId, String moId) {

		try {
			// Same null-type lookup as getMOIdsForSubgroup; a null result or any exception gives
			// false.
			Collection objects = gcDelegate.getObjects(nodeId, null);

			Iterator it = null;
			if (objects == null) {
				return false;
			}

			it = objects.iterator();
			while (it.hasNext()) {
				String pk = (String) it.next();
				// Exact, case-sensitive comparison with the stored keys.
				if (pk.equals(moId)) {
					return true;
				}
			}

		} catch (Exception e) {
			LOG.error("isDeviceInSubGroup: ", e);
		}
		return false;
	}

	public int size() {
		return keyList.size();
	}

	public int filteredSize() {
		return filteredKeyList.size();
	}

	/**
	 * Returns internal array of values for specified property number and list
	 * of indexes. Need this method for sorting object by column.
	 * 
	 * @param column
	 * @param index
	 * @param localizedValues
	 * @return
	 */
	public KeyVal[] getColumnArray(int column, List index,
			Hashtable localizedValues) {
		/**
		 * To initialize column array for sorting we need to extract values by
		 * column from appropriate index list
		 */
		KeyVal[] kvCol = new KeyVal[index.size()];
		// Raw values of these properties are replaced with localized text before sorting, so the
		// order follows the text the user sees.
		EnumSet<Property> propertiesWithlocalization = EnumSet.of(
				Property.DUPLEX_MODE, Property.PANEL_LOCK,
				Property.DEFAULT_INPUT_NAME,
				Property.OPERATION_PANEL_LANG_NAME, Property.STAPLER,
				Property.PUNCH, Property.ECO_PRINT, Property.BUZZER,
				Property.KIR, Property.AUTO_SLEEP, Property.HARD_DISK,
				Property.COLOR_MONO, Property.DUPLEXER, Property.MANAGED,
				Property.DEVICE_STATUS);
		Object propValue = null;

		// For an unknown column the error is logged once, and every entry then falls back to the
		// device's MO id.
		Property property = Property.getById(column);
		if (property == null) {
			LOG.error("getColumnArray: property cannot be found for column: "
					+ column);
		}

		String pk;
		Printer dmData;
		int count = index.size();
		for (int i = 0; i < count; i++) {
			pk = (String) index.get(i);
			dmData = (Printer) getObject(pk);
			if (property != null) {
				// Values become strings: null gives "", localized properties go through getString,
				// a Date gives its epoch milliseconds, and anything else uses String.valueOf.
				propValue = property.getValue(dmData);
				if (propValue == null) {
					kvCol[i] = new KeyVal(pk, "");
				} else if (propertiesWithlocalization.contains(property)) {
					kvCol[i] = new KeyVal(pk, getString(localizedValues,
							String.valueOf(propValue)));
				} else if (propValue instanceof Date) {
					kvCol[i] = new KeyVal(pk, String
							.valueOf(((Date) propValue).getTime()));
				} else {
					kvCol[i] = new KeyVal(pk, String.valueOf(propValue));
				}

				// Connection type always overrides the value set above: "USB" looks up
				// "connection_type_usb", and with no table or no entry that built key itself
				// becomes the sort value.
				if (Property.CONNECTION_TYPE.equals(property)) {
					String connectionType = dmData.getConnectionType()
							.toLowerCase();
					kvCol[i] = new KeyVal(pk, getString(localizedValues,
							"connection_type_" + connectionType));
				}
			} else {
				kvCol[i] = new KeyVal(pk, dmData.getMoId());
			}
		}

		return kvCol;
	}

	/**
	 * Refills all printer MOs according to specified criteria.
	 * 
	 * @param nodeId
	 * @param search
	 */
	public synchronized void applyCriteria(String nodeId, boolean search) {
		// Shorthand that passes true for dynamicGroup.
		applyCriteria(nodeId, search, true);
	}

	/**
	 * Refill all printer MOs according to specified criteria. It also has
	 * parameter for switching between the search filter and the filter.
	 * 
	 * @param nodeId
	 * @param search
	 * @param dynamicGroup
	 */
	public synchronized void applyCriteria(String nodeId, boolean search,
			boolean dynamicGroup) {
		// The node id is passed through DESCrypto.encryptLog before it goes into the log.
		LOG.info("applyCriteria: " + DESCrypto.encryptLog(nodeId) + ", search: "
				+ search);

		// A missing node id resets both lists to every cached key instead of a group's keys.
		if (nodeId == null || nodeId.length() <= 0) {

			LOG.error("applyCriteria: nodeId is NULL or empty");
			initKeyList();
			return;
		}

		// clear current keys
		keyList = new ArrayList<Object>();

		try {
			if (gcDelegate == null) {
				LOG.error("applyCriteria: gcDelegate is NULL");
				return;
			}

			// The delegate gets the node id together with all device groups and returns the
			// candidate keys.
			Collection objects = gcDelegate.getCriteriaObjects(nodeId,
					deviceGroupDelegate.getObjects());

			// The managed count restarts here and grows for each key accepted below.
			clearManagedPrinterSize();

			Iterator it = objects.iterator();
			while (it.hasNext()) {
				String pk = (String) it.next();

				// A key counts as cached only if its printer (".P") entry exists. Keys already
				// added are skipped, so a duplicate from the delegate appears once.
				boolean incache = managedObjectCache.containsKey(pk + ".P");

				if (incache && !keyList.contains(pk)) {
					keyList.add(pk);
					// getObject adds the ".P" suffix, the same entry whose presence was just
					// checked.
					countManagedPrinterSize((Printer) getObject(pk));
				}
			}

			objects.clear();

		} catch (Exception ex) {

			LOG.error("applyCriteria: getCriteriaObjects: " + ex.getMessage(),
					ex);

		}
		// With search on, the group's saved search is applied again; without one, empty criteria
		// make applySearchFilter copy all of keyList into filteredKeyList.
		if (search) {
			if (searchFilter4Group.containsKey(nodeId)) {
				SearchBean searchFilter = searchFilter4Group
						.get(nodeId);
				applySearchFilter(searchFilter.getFilter(),
						searchFilter.getScope(), searchFilter.getType());
			} else {
				// apply the empty filter to refill the filtered key list
				applySearchFilter(new Hashtable(20),

				SEARCH_SCOPE_CUR_GROUP, SEARCH_TYPE_OR);
			}

		} else {
			// applyFilter empties filterCriteria first, so this refills filteredKeyList with every
			// key, also after a search; the callers apply their status filter again afterwards.
			if (!filterCriteria.isEmpty()) {
				applyFilter(filterCriteria);
			}
		}

	}

	/**
	 * The value reflects whichever of applyCriteria, applyFilter or a sort last rebuilt a list.
	 */
	public int getManagedPrinterSize() {
		return managedPrinterSize;
	}

	private void clearManagedPrinterSize() {
		managedPrinterSize = 0;
	}

	private void countManagedPrinterSize(Printer printer) {
		// Counts a printer only when its managed string reads "true" in any case.
		if (Boolean.valueOf(printer.getManaged())) {
			managedPrinterSize++;
		}
	}

	/**
	 * Refills filtered printer MOs list according to specified criteria.
	 * 
	 * @param criteria
	 */
	public synchronized void applyFilter(Hashtable criteria) {
		LOG.info("applyFilter: " + criteria);

		filterCriteria.clear();
		filteredKeyList = new ArrayList<Object>();

		// Null or empty criteria copy keyList into filteredKeyList and leave the managed count
		// unchanged.
		if (criteria == null || criteria.size() <= 0) {

			filteredKeyList.addAll(keyList);
			return;
		} else {
			// Printers are checked in keyList order, so the filtered list keeps that order.
			Collection devices = getObjects();

			// Saved so that applyCriteria can reapply the filter after a group change.
			filterCriteria.putAll(criteria);

			// From here on, the managed count covers only printers that pass the filter.
			clearManagedPrinterSize();

			Iterator it = devices.iterator();
			while (it.hasNext()) {

				Printer dmData = (Printer) it.next();

				String pk = dmData.getMoId();

				if (filterCriteriaMatched(criteria, dmData)) {
					// Keys are the printers' MO ids; one already added is skipped.
					if (!filteredKeyList.contains(pk)) {
						filteredKeyList.add(pk);
						countManagedPrinterSize((Printer) getObject(pk));
					}
				}
			}

			devices.clear();
		}
	}

	/**
	 * Only a "Status" key, in any case, is tested; any other key leaves matched unchanged, so
	 * criteria with no status key match every printer.
	 */
	boolean filterCriteriaMatched(Hashtable criteria, Printer dmData) {
		boolean matched = true;

		String key;
		String val;
		Set keySet = criteria.keySet();
		Iterator it = keySet.iterator();
		while (it.hasNext()) {
			key = (String) it.next();
			val = (String) criteria.get(key);
			if ("Status".equalsIgnoreCase(key)) {
				// The value is a semicolon-separated list, and a printer matches if its status
				// equals any token in any case: "Ready;Sleep" matches "sleep". An empty value
				// yields no tokens and leaves matched as it was.
				StringTokenizer st = new StringTokenizer(val, ";");
				while (st.hasMoreTokens()) {
					String status = st.nextToken();
					matched = status.equalsIgnoreCase(dmData.getDeviceStatus());
					if (matched) {
						break;
					}
				}
			}
			// The first key that fails ends the loop with false.
			if (!matched) {
				break;
			}
		}

		return matched;
	}

	public void putSearchFilter(String curGroupId, SearchBean filterBean) {
		// Replaces any search already saved for the group.
		searchFilter4Group.put(curGroupId, filterBean);
	}

	public SearchBean getSearchFilter(String curGroupId) {
		return searchFilter4Group.get(curGroupId);
	}

	public boolean isSearchFilterExist(String curGroupId) {
		return searchFilter4Group.containsKey(curGroupId);
	}

	public void removeSearchFilter(String curGroupId) {
		searchFilter4Group.remove(curGroupId);
	}

	/**
	 * Filling filtered printer MOs list according to specified criteria.
	 * 
	 * @param criteria
	 * @param scope
	 * @param type
	 */

	public synchronized void applySearchFilter(Hashtable criteria,
			String scope, String type) {
		LOG.info("applySearchFilter: criteria: " + criteria + ", scope: "
				+ scope + ", type: " + type);

		filterCriteria.clear();
		filteredKeyList = new ArrayList<Object>();

		// Empty criteria copy keyList into filteredKeyList, as in applyFilter.
		if (criteria == null || criteria.size() <= 0) {
			filteredKeyList.addAll(keyList);
			return;
		} else {
			Collection devices = getObjects();

			// Unlike applyFilter, this method does not reset or recount managedPrinterSize.
			filterCriteria.putAll(criteria);

			Iterator it = devices.iterator();
			while (it.hasNext()) {
				Printer dmData = (Printer) it.next();

				String pk = dmData.getMoId();
				// Printers are checked in keyList order, and a key already added is skipped.
				if (searchFilterCriteriaMatched(criteria, type, dmData)) {
					if (!filteredKeyList.contains(pk)) {
						filteredKeyList.add(pk);
					}
				}
			}
			devices.clear();
		}
	}

	boolean searchFilterCriteriaMatched(Hashtable criteria, String type,
			Printer dmData) {
		boolean matched = false;

		String key;
		String val;
		String condition;
		Set keySet = criteria.keySet();
		Iterator it = keySet.iterator();
		while (it.hasNext()) {
			key = (String) it.next();
			// Each criteria value is a list holding the condition at index 0 and the search value
			// at index 1.
			ArrayList array = (ArrayList) criteria.get(key);
			condition = (String) array.get(0);
			val = (String) array.get(1);

			// The key's last character is dropped before the column lookup, so "abc1" looks up
			// "abc"; this lets one column appear under several keys.
			key = key.substring(0, key.length() - 1);
			Property property = Property.getByColumnKey(key);

			// A key with no matching column keeps the previous criterion's result, which is false
			// for the first.
			if (property != null) {
				if (Property.MAC_ADDRESS.equals(property)) {
					// MAC values are compared in dashed form; a stored value other than 12
					// characters compares as "".
					matched = property.checkMatching(dmData, condition, val, new Property.ValueGetter() {

                        @Override
                        public Object getValue(Printer printer) {
                            String result = "";
                            String macAddress  = printer.getMacAddress();;
                            if ( macAddress != null && !macAddress.isEmpty() ){
                                result = correctMACAddress(macAddress);
                            }
                            return result;
                        }
                    });
				}
				else if (Property.MEMORY.equals(property)) {
				    // A missing printer or memory value compares as 0.
				    matched = property.checkMatching(dmData, condition, val, new Property.ValueGetter() {

				        @Override
				        public Object getValue(Printer printer) {
				            Long memory;
				            memory =  printer != null && printer.getMemory() != null?printer.getMemory().longValue():0L;
				            return memory;
				        }
				    });
				}
				else {
					matched = property.checkMatching(dmData, condition, val);
				}
			}

			// OR returns on the first match and AND on the first miss, so later criteria are
			// skipped.
			if (type.equalsIgnoreCase(SEARCH_TYPE_OR) && matched == true) {
				return true;
			}
			if (type.equalsIgnoreCase(SEARCH_TYPE_AND) && matched == false) {
				return false;
			}
		}
		// Reaching the end means no OR criterion matched, so false; for AND, none failed, so true.
		if (type.equalsIgnoreCase(SEARCH_TYPE_OR)) {
			return false;
		}
		return true;
	}

	/**
	 * Helper method for mac address search, application automatically inserts
	 * "-" in mac address.
	 * 
	 * @param mac
	 * @return
	 */
	private String correctMACAddress(String mac) {
		// Each position accounts for the dashes already inserted: "001122AABBCC" becomes
		// "00-11-22-AA-BB-CC". Any other length returns "".
		char separator = '-';
		if (mac.length() == 12) {
			StringBuilder sb = new StringBuilder(mac);
			try {
				sb.insert(2, separator);
				sb.insert(5, separator);
				sb.insert(8, separator);
				sb.insert(11, separator);
				sb.insert(14, separator);
			} catch (Exception ex) {
				LOG.error("correctMACAddress: ", ex);
			}
			return sb.toString();
		}
		return "";
	}

	private boolean checkStringMatching(String cache, String condition,
			String val, boolean rtrim) {
		boolean matched = false;

		if (cache != null && cache.length() > 0) {
			// ignore lower/upper case
			cache = cache.toUpperCase();
			val = val.toUpperCase();

			if (condition.equalsIgnoreCase("equal")) {
				if (rtrim) {
					cache = cache.replaceAll("\\s+$", "");
					val = val.replaceAll("\\s+$", "");
				}
				if (cache.equalsIgnoreCase(val)) {
					matched = true;
				} else if (val.contains("||") && val.indexOf(cache) > -1) {
					matched = true;
				} else {
					matched = false;
				}
			} else if (condition.equalsIgnoreCase("notequal")) {
				if (rtrim) {
					cache = cache.replaceAll("\\s+$", "");
					val = val.replaceAll("\\s+$", "");
				}
				if (!cache.equalsIgnoreCase(val)) {
					matched = true;
				} else {
					matched = false;
				}
			} else if (condition.equalsIgnoreCase("startwith")) {
				if (cache.indexOf(val) == 0) {
					matched = true;
				} else {
					matched = false;
				}
			} else if (condition.equalsIgnoreCase("notstartwith")) {
				if (cache.indexOf(val) == 0) {
					matched = false;
				} else {
					matched = true;
				}
			} else if (condition.equalsIgnoreCase("contain")) {
				if (cache.indexOf(val) == -1) {
					matched = false;
				} else {
					matched = true;
				}
			} else if (condition.equalsIgnoreCase("notcontain")) {
				if (cache.indexOf(val) != -1) {
					matched = false;
				} else {
					matched = true;
				}
			}
		} else {
			if (condition.equalsIgnoreCase("equal")) {
				if (rtrim) {
					val = val.replaceAll("\\s+$", "");
				}
				if (val != null && val.length() > 0) {
					matched = false;
				} else {
					matched = true;
				}
			} else if (condition.equalsIgnoreCase("notequal")) {
				if (rtrim) {
					val = val.replaceAll("\\s+$", "");
				}
				if (val != null && val.length() > 0) {
					matched = true;
				} else {
					matched = false;
				}
			} else if (condition.equalsIgnoreCase("startwith")) {
				if (val != null && val.length() > 0) {
					matched = false;
				} else {
					matched = true;
				}
			} else if (condition.equalsIgnoreCase("notstartwith")) {
				if (val != null && val.length() > 0) {
					matched = true;
				} else {
					matched = false;
				}
			} else if (condition.equalsIgnoreCase("contain")) {
				if (val != null && val.length() > 0) {
					matched = false;
				} else {
					matched = true;
				}
			} else if (condition.equalsIgnoreCase("notcontain")) {
				if (val != null && val.length() > 0) {
					matched = true;
				} else {
					matched = false;
				}
			}
		}

		return matched;
	}

	private boolean checkNumberMatching(float cache, String condition,
			float val, boolean isCacheNull) {
		boolean matched = false;

		if (condition.equalsIgnoreCase("equal")) {
			if (isCacheNull) {
				matched = false;
			} else if (cache == val) {
				matched = true;
			} else {
				matched = false;
			}
		} else if (condition.equalsIgnoreCase("notequal")) {
			if (isCacheNull) {
				matched = true;
			} else if (cache != val) {
				matched = true;
			} else {
				matched = false;
			}
		} else if (condition.equalsIgnoreCase("lessthan")) {
			if (isCacheNull) {
				matched = false;
			} else if (cache < val) {
				matched = true;
			} else {
				matched = false;
			}
		} else if (condition.equalsIgnoreCase("morethan")) {
			if (isCacheNull) {
				matched = false;
			} else if (cache > val) {
				matched = true;
			} else {
				matched = false;
			}
		}

		return matched;
	}

	/**
	 * Helper method to compare numbers being getting as strings.
	 * 
	 * @param s1
	 * @param s2
	 * @return
	 */
	int compareStrings(String s1, String s2) {
		// Values that both parse as int compare numerically, so "9" sorts before "10". A value
		// that parses as int sorts before one that does not, and two other values compare as
		// case-insensitive text.
		Integer i1 = parseInteger(s1);
		Integer i2 = parseInteger(s2);
		if (i1 != null && i2 != null) {
			return i1.compareTo(i2);
		}
		if (i1 != null || i2 != null) {
			return (i1 != null) ? -1 : 1;
		}
		// KeyVal never holds null, so this text comparison is reached only with non-null strings.
		return s1.compareToIgnoreCase(s2);
	}

	private Integer parseInteger(String s) {
		try {
			// Integer.parseInt throws NumberFormatException for null, for text with spaces and for
			// values outside int range, so each of these returns null.
			return Integer.valueOf(Integer.parseInt(s));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Method sorting devices according to specified column.
	 * 
	 * @param column
	 */
	@SuppressWarnings("unchecked")
	public void sortByColumn(int column) {
		// The comparator reads ascending when it runs, so one method serves both directions.
		Comparator myComparator = new Comparator() {
			@SuppressWarnings("unused")
			public int compare(Object o1, Object o2) {
				DeviceManagementCache.KeyVal kv1 = (DeviceManagementCache.KeyVal) o1;
				DeviceManagementCache.KeyVal kv2 = (DeviceManagementCache.KeyVal) o2;
				int result = compareStrings(kv1.val, kv2.val);

				return (ascending ? result : -result);
			}
		};
		// Passing null localizedValues makes localized properties sort by their raw values,
		// because getString returns the key unchanged.
		sortColumn = column;
		// Fill internal array with column values
		DeviceManagementCache.KeyVal[] col = getColumnArray(sortColumn,
				keyList, /* localizedValues= */null);

		// Sort internal array with custom comparator
		Arrays.sort(col, myComparator);

		// Finally refresh keylist according to re-ordered column array
		clearManagedPrinterSize();

		// Arrays.sort on objects is stable, so keys with equal values keep their previous relative
		// order. The managed count is rebuilt over the new keyList, and filteredKeyList is left as
		// it was.
		keyList = new ArrayList<Object>();
		for (int i = 0; i < col.length; i++) {
			keyList.add(col[i].key);
			countManagedPrinterSize((Printer) getObject(col[i].key));
		}
	}

	@SuppressWarnings("unchecked")
	public void sortByLocalizedColumn(int column, final Hashtable localizedValues) {
		// Same as sortByColumn, except that localized properties sort by the text found in
		// localizedValues.
		Comparator myComparator = new Comparator() {
			@SuppressWarnings("unused")
			public int compare(Object o1, Object o2) {
				KeyVal kv1 = (KeyVal) o1;
				KeyVal kv2 = (KeyVal) o2;
				int result = compareStrings(kv1.val, kv2.val);

				return (ascending ? result : -result);
			}
		};

		sortColumn = column;

		// Fill internal array with column values
		DeviceManagementCache.KeyVal[] col = getColumnArray(sortColumn,
				keyList, localizedValues);

		// Sort internal array with custom comparator
		Arrays.sort(col, myComparator);

		// Finally refresh keylist according to re-ordered column array
		clearManagedPrinterSize();
		keyList = new ArrayList<Object>();
		for (int i = 0; i < col.length; i++) {
			keyList.add(col[i].key);
			countManagedPrinterSize((Printer) getObject(col[i].key));
		}
	}

	/**
	 * Helper method sorting filtered keys.
	 * 
	 * @param column
	 */
	@SuppressWarnings("unchecked")
	public void sortFilteredListByColumn(int column) {
		// Sorts only filteredKeyList; keyList keeps its order.
		Comparator myComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				KeyVal kv1 = (KeyVal) o1;
				KeyVal kv2 = (KeyVal) o2;
				int result = compareStrings(kv1.val, kv2.val);

				return (ascending ? result : -result);
			}
		};

		sortColumn = column;

		// Fill internal array with column values
		DeviceManagementCache.KeyVal[] col = getColumnArray(sortColumn,
				filteredKeyList, /* localizedValues= */null);

		// Sort internal array with custom comparator
		Arrays.sort(col, myComparator);

		// Finally refresh keylist according to re-ordered column array
		clearManagedPrinterSize();
		// The managed count is rebuilt over the filtered list alone, so it now covers only
		// filtered printers.
		filteredKeyList = new ArrayList<Object>();
		for (int i = 0; i < col.length; i++) {
			filteredKeyList.add(col[i].key);
			countManagedPrinterSize((Printer) getObject(col[i].key));
		}
	}

	@SuppressWarnings("unchecked")
	public void sortFilteredListByLocalizedColumn(int column, final Hashtable localizedValues) {
		// Localized counterpart of sortFilteredListByColumn.
		Comparator myComparator = new Comparator() {
			@SuppressWarnings("unused")
			public int compare(Object o1, Object o2) {
				KeyVal kv1 = (KeyVal) o1;
				KeyVal kv2 = (KeyVal) o2;
				int result = compareStrings(kv1.val, kv2.val);

				return (ascending ? result : -result);
			}
		};

		sortColumn = column;

		// Fill internal array with column values
		DeviceManagementCache.KeyVal[] col = getColumnArray(sortColumn,
				filteredKeyList, localizedValues);

		// Sort internal array with custom comparator
		Arrays.sort(col, myComparator);

		// Finally refresh keylist according to re-ordered column array
		clearManagedPrinterSize();
		filteredKeyList = new ArrayList<Object>();
		for (int i = 0; i < col.length; i++) {
			filteredKeyList.add(col[i].key);
			countManagedPrinterSize((Printer) getObject(col[i].key));
		}
	}

	@SuppressWarnings("unchecked")
	public void toggleSortOrder() {
		// Both lists are reversed rather than sorted again, so the order of keys with equal values
		// is reversed as well.
		Collections.reverse(keyList);
		Collections.reverse(filteredKeyList);
		// The flag flips together with the lists so that the next sort keeps the new direction.
		this.ascending = !ascending;
	}

	public void setSortOrder(boolean ascending) {
		// Does nothing when the direction already matches; otherwise the current order of both
		// lists is reversed.
		if (this.ascending != ascending) {
			toggleSortOrder();
		}
	}

	public String getString(Hashtable localizedValues, String key) {
		// A null table, or a null or empty key, returns the key unchanged.
		if ((localizedValues == null) || (key == null) || key.length() <= 0) {
			return key;
		}

		String lookupKey = key.toLowerCase();

		// Lookup keys are lower-cased with spaces turned into underscores: "Power Save" looks up
		// "power_save", and missing or empty text returns the original key.
		lookupKey = lookupKey.replace(' ', '_');

		String text = (String) localizedValues.get(lookupKey);

		if (text == null || text.length() <= 0) {
			return key;
		}

		return text;
	}

	/**
	 * Clean up cache. This method does not remove printer MOs from data base,
	 * it only removes them from memory/cache.
	 */
	public void clean() {
		// Both lists are emptied and the criteria delegate is dropped; the shared cache is not
		// touched.
		keyList = new ArrayList<Object>();
		filteredKeyList = new ArrayList<Object>();
		gcDelegate = null;
		filterCriteria.clear();

		// The current group id comes from the session bean "deviceMgn", and only that group's
		// saved search is removed.
		DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
				.findBeanInSession("deviceMgn");

		removeSearchFilter(devMgn.getCurGroupId());
	}

	/**
	 * Removes criteria for specified criteria property and all related to it
	 * search filters.
	 * 
	 * @param criteriaPropertyName
	 */
	public synchronized void removeCriteriasFromSearch(
			final String criteriaPropertyName) {
		Set<String> searchFiltersToRemove = new HashSet<String>();
		for (Map.Entry<String, SearchBean> e : searchFilter4Group.entrySet()) {
			SearchBean searchBean = e.getValue();
			// get criteria starting from criteriaPropertyName
			Collection<String> keysToRemove = CollectionUtils
					.select(searchBean.getFilter().keySet(), new Predicate() {

						@Override
						public boolean evaluate(Object o) {
							return o.toString().startsWith(criteriaPropertyName);
						}
					});
			// remove filters
			for (String key : keysToRemove) {
				searchBean.getFilter().remove(key);
			}
			// remove filter from map if empty
			if (searchBean.getFilter().isEmpty()) {
				// Empty groups are collected here and removed after the loop, because removing
				// from the Hashtable while its entry iterator runs would throw
				// ConcurrentModificationException.
				searchFiltersToRemove.add(e.getKey());
			}
		}

		// remove empty search filters
		for (String key : searchFiltersToRemove) {
			searchFilter4Group.remove(key);
		}
		// remove same criteria as they match

		if (filterCriteria.containsKey(criteriaPropertyName)) {
			filterCriteria.remove(criteriaPropertyName);
		}
	}

}
