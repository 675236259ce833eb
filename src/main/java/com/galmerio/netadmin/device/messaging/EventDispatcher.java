/*
 * Turns each incoming device event into alerts. Every registered observer sees the event first.
 * Then each filter, stored under an alert dictionary id, tests the event, and a filter that passes
 * yields one alert for each device group that contains the event's source device. Alerts go to the
 * manager's alert handler with a single notice generator that the constructor builds. Observers
 * are kept once each in a Vector, and filters are kept one per id in a Hashtable, so registering a
 * second filter under the same id replaces the first.
 */
package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.messaging.interfaces.EventFilter;
import com.galmerio.netadmin.device.messaging.interfaces.EventObserver;
import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.framework.alert.interfaces.IAlertHandler;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of the EventDispatcher object.
 */
public class EventDispatcher {
    protected final Log logger = LogFactory.getLog(getClass());
    private MessagingManager mgr;
    /**
     * Vector is synchronized, and registerEventObserver skips an observer that is already present,
     * so each observer gets one update call per event.
     */
    private Vector eventObserverList;
    /**
     * Maps each alert dictionary id to its EventFilter. Hashtable rejects null keys and null
     * values, so registering with either one as null throws NullPointerException.
     */
    private Hashtable filterTable;
    private NpdmAlertNoticeGenerator noticeGenerator;
    
    
    public EventDispatcher(MessagingManager mgr) throws Exception{
    	this.mgr = mgr;
        eventObserverList = new Vector();
        filterTable = new Hashtable();
        // One notice generator is built here and shared by every alert this dispatcher submits.
        noticeGenerator = new NpdmAlertNoticeGenerator (mgr);
    }
    
    public void registerEventObserver(EventObserver observer){
    	if (!eventObserverList.contains(observer))
    		eventObserverList.addElement(observer);
    }

    public void removeEventObserver(EventObserver observer){
    	if (eventObserverList.contains(observer))
    		eventObserverList.removeElement(observer);
    }

    public void registerEventFilter(String alertDictId, EventFilter filter){
		// Any filter already stored under this id is replaced.
		filterTable.put(alertDictId,filter);
    }

    public void removeEventFilter(String alertDictId){
    	if (filterTable.containsKey(alertDictId))
    		filterTable.remove(alertDictId);
    }


	public void dispatchEvent(KMEvent ke) throws Exception {
		// Notify the registered observers of the event.
		// Run the event through the registered filters and create a KMAlert
		// for every matching filter and device group.
		// Call the AlertHandler to submit the alerts.

		if (ke == null)
			return;

		// The loop walks a snapshot array, so an observer can register or remove observers inside
		// update without disturbing it. An exception from update ends the whole dispatch, and
		// later observers and all filters are then skipped.
		Object[] observers = eventObserverList.toArray();
		for (int i = 0; i < observers.length; i++) {
			EventObserver observer = (EventObserver) observers[i];
			observer.update(ke);
		}

		// Pass the events Filters to decide whether or not it should be an alert
		Enumeration filters = filterTable.keys();

		// Hashtable gives no defined key order, so filters run in no fixed order. One event can
		// raise alerts from several filters.
		while (filters.hasMoreElements()) {
			Integer featureIndex = null;
			Object alertDictId = filters.nextElement();
			EventFilter alertFilter = (EventFilter) filterTable.get(alertDictId);
			// Skips a key whose filter can no longer be found in the table.
			if (alertFilter == null)
				continue;

			// The filter stays locked from passThrough until its alerts are built. Concurrent
			// dispatches therefore cannot interleave on one filter between the test and the
			// getAlertDictId read.
			synchronized (alertFilter) {
				if (alertFilter.passThrough(ke)) {

					// These filters determine the alert dictionary id themselves
					if (alertFilter instanceof TonerLevelFilter) {
						TonerLevelFilter tonerFilter = (TonerLevelFilter) alertFilter;
						// The id this filter reports replaces the registration key, and the
						// event's feature index goes on the alert. For every other kind of filter,
						// featureIndex stays null.
						alertDictId = tonerFilter.getAlertDictId();
						featureIndex = ke.getFeatureIndex();
					} else if (alertFilter instanceof ReplaceMKFilter) {
						ReplaceMKFilter replaceMKFilter = (ReplaceMKFilter) alertFilter;
						alertDictId = replaceMKFilter.getAlertDictId();
					}

					// A device that belongs to no group yields no alert, even when the filter
					// passed.
					List<String> moGroupIds = getMoGroupIds(ke.getSourceMoId());
					// When the event names a group, only that group is alerted, but a null group
					// id in the list is never skipped. Example: the event names group "g2" and the
					// device is in g1 and g2, so one alert is made, for g2.
					for (String moGroupId : moGroupIds) {
						// if sent to a specific group
						if (ke.getGroupMoid() != null && moGroupId != null && !moGroupId.equals(ke.getGroupMoid()))
							continue;
						KMAlert alert = new KMAlert();
						// The id joins dictionary id, group id, device id and the current
						// milliseconds, for example "dictA.g1.dev7.<millis>".
						alert.setAlertId(alertDictId + "." + moGroupId + "." + ke.getSourceMoId() + "." + System.currentTimeMillis());
						alert.setAlertDictId(alertDictId.toString());
						alert.setSourceMoId(ke.getSourceMoId());
						alert.setMoGroupId(moGroupId);
						alert.setAlertTime(new java.util.Date());
						alert.setFeatureIndex(featureIndex);
						String alertText = ke.getAlertText();
						// An event without text gets the alert's generated default text.
						if (alertText == null) {
							alert.generateDefaultText();
						} else {
							alert.setAlertText(alertText);
						}

						// The handler is fetched again for each alert. If there is none, the alert
						// is dropped and only an error is logged.
						IAlertHandler alertHandler = mgr.getAlertHandler();
						if (alertHandler != null)
							 alertHandler.submitAlert(alert, noticeGenerator);
						else
							logger.error("Couldn't find the Alert Handler service...");
					}
				}
			}
		}
	}

	/**
	 * Scans every group from the group delegate and keeps, in the collection's own order, the ids
	 * of the groups that contain sourceMoId. It makes one criteria query per group on each
	 * dispatch.
	 */
	private List<String> getMoGroupIds(String sourceMoId) throws Exception {

		List<String> moGroupIds = new ArrayList<String>();

		// Get all device groups
		Collection groups = mgr.getDeviceGroupDelegate().getObjects();

		Iterator ite = groups.iterator();
		while (ite.hasNext()) {
			DeviceGroup deviceGroup = (DeviceGroup) ite.next();
			if (inGroup(sourceMoId, deviceGroup))
				moGroupIds.add(deviceGroup.getMoGroupId());
		}

		return moGroupIds;
	}

	/**
	 * Group type is "m" when the UI attribute contains "type=m" anywhere, and "d" otherwise,
	 * including when the attribute is null. Example: "type=m" gives "m", and an attribute with no
	 * such text gives "d".
	 */
	private boolean inGroup(String moId, DeviceGroup deviceGroup) throws Exception {
		String attr = deviceGroup.getGroupUiAttrib();
		// check if group type is mfp
		String groupType = "d";
		if (attr != null && attr.indexOf("type=m") >= 0)
			groupType = "m";

		Collection objects = mgr.getDeviceGroupCriteriaDelegate().getObjects(deviceGroup.getMoGroupId(), groupType);

		// No criteria collection means the device is not a member. Each entry is compared through
		// its toString value.
		if (objects != null) {
			Iterator ite = objects.iterator();
			while (ite.hasNext()) {
				String id = ite.next().toString();
				// Only an entry equal to moId counts as membership.
				if (id.equals(moId)) {
					return true;
				}
			}

		}

		return false;
	}

}
