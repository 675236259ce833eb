/*
 * Wires device messaging together. init creates the EventDispatcher and subscribes a
 * MessageReceiver to "Device Messaging" bus events. It then loads alert settings from the
 * AlertDictServiceServer, registers the alert dictionaries and filters listed in
 * conf/defaultAlertDicts.xml under the home directory, and applies time windows to the filters.
 * objectAdded, objectUpdated and objectDeleted wrap data changes as KMEvents inside "Device
 * Messaging" GEvents and hand them to EventHandler, which returns them through the receiver to the
 * dispatcher. The alert handler and the delegates are injected through setters, and the alert
 * handler must be set before init runs.
 */
package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.group.delegate.DeviceGroupCriteriaDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.messaging.interfaces.EventFilter;
import com.galmerio.netadmin.device.messaging.interfaces.EventObserver;
import com.galmerio.netadmin.device.messaging.interfaces.IMessagingManager;
import com.galmerio.netadmin.device.messaging.interfaces.INpdmMessagingConst;
import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.messaging.interfaces.MessagingException;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.alert.AlertHandler;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.ds.api.ValueObject;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.model.ManagedObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 *
 * 
 * Messaging Manager is the Facade to the Messaging Sub-system.
 * Any object capable of generating events can do so by registering to the
 * Messaging Manager and it will relieve the object, of the burden
 * of event generation and event tracking. Rather the Messaging Manager,
 * or events will take care of these.
 * 
 */
public class MessagingManager implements IMessagingManager, INpdmMessagingConst, ApplicationContextAware {
	
    private static final Log LOG = LogFactory.getLog("MessagingManager");
    
    public static final String MODULE_ID = "device_manager";
    
    /**
     * This field is static and set by setApplicationContext, so every instance shares it. get
     * throws NullPointerException while it is unset, and getDevicePropService returns null while
     * it is unset.
     */
    public static ApplicationContext context;
    
    private AlertHandler alertHandler;
    
    private AlertDictServiceServer alertDictServiceServer;
    
    private AdminManagerDelegate adminManagerDelegate;
    
    private DeviceGroupDelegate deviceGroupDelegate;
    
    private DeviceGroupCriteriaDelegate deviceGroupCriteriaDelegate;
    
    private Properties alertDetailsProps = new Properties();

    private EventDispatcher eventDispatcher;
    
    /**
     * These three filters are kept in fields so that setMaintenanceValues can change their
     * thresholds later. They stay null until init reaches their creation.
     */
    private PageCountFilter minorFilter;
    private PageCountFilter mediumFilter;
    private PageCountFilter majorFilter;
    
    private SAXBuilder builder;
    
    /**
     * Maps each filter name used in the XML file to its filter object. setTimeFilterValue also
     * uses it to reach every filter, and it casts each value except "Not Connected" to BaseFilter.
     * It is null until init fills it.
     */
    private HashMap filterMap;
    
    private NotConnectedFilter notConnectedFilter;

    private PropRmiServer devicePropService;
    
    

    public void setApplicationContext(
			ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;		
	}
    
    public static Object get (String name){
		return context.getBean(name);
	}



    public PropRmiServer getDevicePropService() {
        // Fetches the "propRmiServer" bean once and caches it. Without a context it returns null
        // and caches nothing.
        if ( context != null ) {
            if ( devicePropService == null ) {
                devicePropService = (PropRmiServer)context.getBean("propRmiServer");
            }
            return devicePropService;
        }
        return null;
    }

    public void init() {
    	try {
            eventDispatcher = new EventDispatcher(this);

            // Unregister existing device messaging observers
			EventHandler.removeObserverByType("Device Messaging");

            EventHandler.registerObserver("Device Messaging",
                    new MessageReceiver(eventDispatcher));

			LOG.info("init: registerObserver: Device Messaging");

        } catch (Exception ex) {
            LOG.error( "init: registerObserver: Device Messaging: "+ex.getMessage() , ex);
        }
    	
    	// Each setup stage has its own try, so a failure in one stage does not stop the others.
    	// Inside this last block, the first exception abandons every later step, leaving the
    	// remaining filters and time windows unset.
    	try {
    		EventHandler.registerObserver("Alert Observer", new AlertEvent());
			LOG.info("init: registerObserver: Alert Observer");
    	} catch (Exception ex) {
    		LOG.error( "init: registerObserver: Alert Observer: "+ex.getMessage() , ex);
    	}
 
    	try{
    		
    		// An injected server is kept as it is. Only a newly created server gets the alert
    		// handler here, and that handler is null unless setAlertHandler already ran.
    		if (alertDictServiceServer == null){
    			alertDictServiceServer = new AlertDictServiceServer();
    			alertDictServiceServer.setAlertHandler(getAlertHandler());
    		}
    		    	    		
    		alertDictServiceServer.loadAlertDetailsprops();
    		alertDictServiceServer.loadSpecialAlerts();
    		alertDictServiceServer.loadCustAlertSets();
    		
    		alertDetailsProps = alertDictServiceServer.getAlertDetailsprops();
    		
    		// Each maintenance level gets its own page count filter, with a threshold read from
    		// the server.
    		minorFilter = new PageCountFilter(alertDictServiceServer.getMinorMaint());
    		mediumFilter = new PageCountFilter(alertDictServiceServer.getMediumMaint());
    		majorFilter = new PageCountFilter(alertDictServiceServer.getMajorMaint());
    		
    		String d1 = alertDictServiceServer.getDay1();
    		String d2 = alertDictServiceServer.getDay2();
    		String t1 = alertDictServiceServer.getTime1();
    		String t2 = alertDictServiceServer.getTime2();
    		String rbVal = alertDictServiceServer.getRbVal();
    		
    		// The constructor parses these strings. A non-numeric value throws
    		// NumberFormatException, which the catch below logs, skipping the rest of this block.
    		notConnectedFilter = new NotConnectedFilter(d1, d2, t1, t2, rbVal);
    		
			if (builder == null) {
				builder = new SAXBuilder();
			}
			
			String defaultAlertDicts = NetAdmin.getString("home") + File.separator +
			"conf" + File.separator + "defaultAlertDicts.xml";
    		
			// Example: with home "/opt/app" the path is "/opt/app/conf/defaultAlertDicts.xml". A
			// missing file or a missing "alert-dicts" element throws, and the exception is caught
			// at the end of the block.
			Document doc = builder.build(defaultAlertDicts);
			Element root = doc.getRootElement();
			
			Element dicts = root.getChild("alert-dicts");
			List dictList = dicts.getChildren("alert-dict");
			Iterator ite = dictList.iterator();
			String alertDictName = null;
			while (ite.hasNext()) {
				Element dictEle = (Element) ite.next();
				alertDictName = dictEle.getChildText("name");
				// Registers each alert-dict element under this module id, with severity parsed as
				// an int. A non-numeric severity stops registration of any dictionaries that
				// follow.
				getAlertHandler().registerAlertDict(dictEle.getChildText("id"),
						MODULE_ID, alertDictName,
						dictEle.getChildText("alert-set"),
						Integer.parseInt(dictEle.getChildText("severity")));
			}
			
			// map each filter name used in the configuration to its alert filter
			filterMap = new HashMap();
			// These keys must match the "name" text of the alert-filter elements exactly,
			// including case.
			filterMap.put("Add Paper", new DeviceStatusFilter("Add Paper"));
			filterMap.put("Low Paper", new DeviceStatusFilter("Low Paper"));
			filterMap.put("Add Toner", new DeviceStatusFilter("Add Toner"));			
			filterMap.put("Low Toner", new DeviceStatusFilter("Low Toner"));
			filterMap.put("Cover Open", new DeviceStatusFilter("Cover Open"));
			filterMap.put("Paper Jam", new DeviceStatusFilter("Paper Jam"));
			filterMap.put("Needs Attention", new DeviceStatusFilter("Needs Attention"));
			filterMap.put("Call for service", new DeviceStatusFilter("Call for service"));
			filterMap.put("Offline", new DeviceStatusFilter("Offline"));
			filterMap.put("Waste Toner", new DeviceStatusFilter("Waste Toner"));
			filterMap.put("Not Connected", notConnectedFilter);
			filterMap.put("Minor Maintenance", minorFilter);
    		filterMap.put("Medium Maintenance", mediumFilter);
    		filterMap.put("Major Maintenance", majorFilter);
    		
    		Element filters = root.getChild("alert-filters");
			List filterList = filters.getChildren("alert-filter");
			ite = filterList.iterator();
			Object filter = null;
			while (ite.hasNext()) {
				Element filterEle = (Element) ite.next();
				// Names that are not in the map are skipped silently. One filter object may be
				// registered under several dictionary ids.
				filter = filterMap.get(filterEle.getChildText("name"));
				if (filter != null) {
					registerEventFilter(filterEle.getChildText("alert-dict-id"),
							(EventFilter) filter);
				}
			}
    		
    		// The toner and Replace MK filters are registered under fixed keys whatever the XML
    		// says. The dispatcher asks these two filters for the real dictionary id of each
    		// alert.
    		TonerLevelFilter tonerLevelFilter = new TonerLevelFilter(this);
    		filterMap.put("toner_level_", tonerLevelFilter);
            registerEventFilter( "toner_level_", tonerLevelFilter );

            ReplaceMKFilter replaceMKFilter = new ReplaceMKFilter(this);
            filterMap.put("NPDM.All Alerts.Replace MK", replaceMKFilter);            
            registerEventFilter( "NPDM.All Alerts.Replace MK", replaceMKFilter );
            
            // change time limitation for alert dictionaries other than Not Connected
            d1 = alertDictServiceServer.getOtherDay1();
    		d2 = alertDictServiceServer.getOtherDay2();
    		t1 = alertDictServiceServer.getOtherTime1();
    		t2 = alertDictServiceServer.getOtherTime2();
    		rbVal = alertDictServiceServer.getOtherRbVal();
    		// This runs after every filter is in filterMap, so all filters except Not Connected
    		// get the "other" window. That includes toner, Replace MK and filters the XML never
    		// registered.
    		setTimeFilterValue(d1, d2, t1, t2, rbVal);

    	}catch (Exception e) {
    		LOG.error("Messaging Manager could not start AlertDict Service", e);
    	}
    }

    /**
     * Parses the strings, and a non-numeric value throws NumberFormatException.
     */
    private void setTimeFilterValue(String d1, String d2, String t1, String t2, String rbVal) {
    	int day1 = Integer.parseInt(d1);
		int day2 = Integer.parseInt(d2);
		int time1 = Integer.parseInt(t1);
		int time2 = Integer.parseInt(t2);
		int rbValInt = Integer.parseInt(rbVal);
		setTimeFilterValue(day1, day2, time1, time2, rbValInt);
    }
    
    /**
     * Updates each filter in filterMap in place. Putting the same value back under an existing key
     * is not a structural change, so the iteration does not fail.
     */
    private void setTimeFilterValue(int d1, int d2, int t1, int t2, int rbVal) {
    	Iterator<Map.Entry> it = filterMap.entrySet().iterator();
    	BaseFilter baseFilter = null;
    	while ( it.hasNext() ) {
    		Map.Entry e = it.next();
    		String key = (String)e.getKey();
    		Object value = e.getValue();
    		if ( key.equals("Not Connected") ) {
    			// Not Connected keeps its own time settings
    		} else {
    			baseFilter = ((BaseFilter)value);
    			baseFilter.setValues(d1, d2, t1, t2, rbVal);
    			filterMap.put(key, value);
    		}
    	}
    }
    
    public AlertHandler getAlertHandler(){
       return alertHandler;
    }
    
    public void setAlertHandler(AlertHandler alertHandler) {
        this.alertHandler = alertHandler;
     }
    
    public void setAlertDictServiceServer(AlertDictServiceServer alertDictServiceServer) {
        this.alertDictServiceServer = alertDictServiceServer;
    }

    public AdminManagerDelegate getAdminManagerDelegate() {
		return adminManagerDelegate;
	}

	public void setAdminManagerDelegate(
			AdminManagerDelegate adminManagerDelegate) {
		this.adminManagerDelegate = adminManagerDelegate;
	}
	
	
	public DeviceGroupDelegate getDeviceGroupDelegate(){
		return deviceGroupDelegate;
	}
	
	public void setDeviceGroupDelegate(DeviceGroupDelegate deviceGroupDelegate){
		this.deviceGroupDelegate = deviceGroupDelegate;
	}



	public DeviceGroupCriteriaDelegate getDeviceGroupCriteriaDelegate(){
		return deviceGroupCriteriaDelegate;
	}
	
	public void setDeviceGroupCriteriaDelegate(DeviceGroupCriteriaDelegate deviceGroupCriteriaDelegate){
		this.deviceGroupCriteriaDelegate = deviceGroupCriteriaDelegate;
	}
	
    /**
     * register an EventObserver to this subject     
     * @param observer An EventObserver to be added to the observers of this subject
     */
    public void registerEventObserver(EventObserver observer) throws MessagingException {       
    	// Before init creates the dispatcher, this call does nothing.
    	if (eventDispatcher != null)
    		eventDispatcher.registerEventObserver(observer);
    }


    /**
     * remove an EventObserver to this subject from the list of observers     
     * @param observer An EventObserver to be removed from to the observers of this subject
     */
    public void removeEventObserver(EventObserver observer) throws MessagingException {
        // Unlike registration, there is no null check here, so init must have run first.
        eventDispatcher.removeEventObserver(observer);
    }
    
    /**
     * register an EventFilter for the alert dictionary id to this subject 
     * @param alertDictId
     * @param filter An EventFilter for the specified alertDictId
     */
    public void registerEventFilter(String alertDictId, EventFilter filter) throws MessagingException {
    	if (eventDispatcher != null)
    		eventDispatcher.registerEventFilter(alertDictId,filter);
    }
    
    /**
     * remove the EventFilter for the alert dictionary id     
     * @param alertDictId
     */
    public void removeEventFilter(String alertDictId) throws MessagingException {    	    	
        // Has no null check either, so it also needs init to have run first.
        eventDispatcher.removeEventFilter(alertDictId);
    }

    /**
	 * Handles the addition of a newly added ManagedObject to the managed space
	 * Creates an Event for the add operation and assigns it to the GEventHandler
	 * @param obj ManagedObject that has been added to the system
	 */
	public void objectAdded(Object obj) throws MessagingException {
        // Any object that is neither a ValueObject nor a ManagedObject fails the cast before the
        // try. It therefore escapes as ClassCastException rather than MessagingException.
        String moId;
        if (obj instanceof ValueObject )
            moId = ((ValueObject)obj).getMoId();
        else
            moId = ((ManagedObject)obj).getMoId();
		try {
			KMEvent event = new KMEvent();
			event.setEventId(generateId(obj));
			event.setEventType("ADD");
			event.setSourceMoId(moId);
			event.setSource("DBManager");
			event.setNewValue(obj);
			send(event);
		} catch (Exception ex) {
			LOG.error("Exception caught during MessagingManager.objectAdded()", ex);
			throw new MessagingException("Failed to create objectAdded event... ",
			ex);
		}    
	}
	
	/**
	 * Handles the update of an existing ManagedObject in the Managed Space
	 * Creates an Event for this operation and assigns it to the GEventHandler
	 * @param oldObj ManagedObject - The old object
	 * @param newObj ManagedObject that has replaced the previous
	 */
	public void objectUpdated(Object oldObj, Object newObj) throws MessagingException {
        String moId;
        
        // For a toner list, or an array of them, the device id comes from the first element's key.
        // An empty array throws outside the try.
        if (newObj instanceof TonerList){
        	moId = ((TonerList)newObj).getKey().getMoId();
        	
        }
        else if (newObj instanceof TonerList[]){

        	TonerList[] tonerListArray = (TonerList[])newObj;
        	moId = tonerListArray[0].getKey().getMoId();
        }
        
        else if (newObj instanceof ValueObject ){
            moId = ((ValueObject)newObj).getMoId();
        } else
            moId = ((ManagedObject)newObj).getMoId();
		try {
			KMEvent event = new KMEvent();
			event.setEventId(generateId(newObj));
			event.setEventType("UPDATE");
			event.setSourceMoId(moId);
			event.setSource("DBManager");
			event.setOldValue(oldObj);
			event.setNewValue(newObj);
			send(event);
		} catch (Exception ex) {
            // The failure is logged at debug and trace level only, then wrapped and rethrown.
            LOG.debug ( "MessageManager failed to create event... for "+newObj);
            LOG.trace(ex);
			throw new MessagingException("Failed to create objectUpdated event... ",
			ex);
		}    
	}
	
	
	/**
	 * Handles the Deletion of an existing ManagedObject in the Managed Space
	 * Creates an Event for this operation and assigns it to the GEventHandler
	 * @param obj ManagedObject that was removed from the system
	 */
	public void objectDeleted(Object obj) throws MessagingException {
		// The deletion event carries only the old value, so filters that need both values, such as
		// NotConnectedFilter, never pass it.
		String moId;
		if (obj instanceof ValueObject )
			moId = ((ValueObject)obj).getMoId();
		else
			moId = ((ManagedObject)obj).getMoId();

		try {
			KMEvent event = new KMEvent();
			event.setEventId(generateId(obj));
			event.setEventType("DELETE");
			event.setSourceMoId(moId);
			event.setSource("DBManager");
			event.setOldValue(obj);
			send(event);
		} catch (Exception ex) {
			throw new MessagingException("Failed to create objectDeleted event... ",
			ex);
		}    
	}
	
	/**
	 * A ValueObject or ManagedObject gives "dev7.<typeCode>.<millis>" for moId "dev7". Toner lists
	 * leave out the type code.
	 */
	private String generateId (Object obj) throws Exception {
		String eventId;
		if (obj instanceof TonerList) {
			TonerList toner = (TonerList)obj;
			eventId = toner.getKey().getMoId()+ "."+System.currentTimeMillis();
		} else if (obj instanceof TonerList[]) {
			TonerList[] tonerListArray = (TonerList[])obj;
			eventId = tonerListArray[0].getKey().getMoId() + "."+System.currentTimeMillis();
		} else if (obj instanceof ValueObject) {
			ValueObject vo = (ValueObject)obj;
			eventId= vo.getMoId()+"."+vo.getTypeCode()+"."+System.currentTimeMillis();
		} else {
			ManagedObject mo = (ManagedObject)obj;
			eventId= mo.getMoId()+"."+mo.getTypeCode()+"."+System.currentTimeMillis();
		}
		return eventId;
	}
	
	/**
	 * The type and the "payload" key must match what init subscribed the receiver to and what
	 * MessageReceiver reads.
	 */
	private void send (KMEvent event) throws Exception {
		
        // wrap the event in a GEvent and hand it to the EventHandler
        GEvent ge = new GEvent();
        ge.setId(event.getEventId());
        ge.setType("Device Messaging");
        ge.setProperty("payload", event);
        EventHandler.handleEvent(ge);
	}

    public void setAlertDetailProperties(Properties alertDetailsProps) {
       
    	try{           
            // A null argument makes toString throw. The error is logged at debug, and null is
            // still stored below.
            LOG.info("Selected properties are == "+ alertDetailsProps.toString());
            
    	}catch(Exception exc){
    		LOG.debug(exc);
    	}
    	this.alertDetailsProps = alertDetailsProps;
    	LOG.debug("########### MessagingManager ############ setAlertDetailProperties() id="+this);
    }

    public Properties getAlertDetailProperties() {
        return alertDetailsProps;
    }
    
    /**
     * Needs init to have created the three filters, otherwise it throws NullPointerException.
     */
    public void setMaintenanceValues(int minor, int medium, int major) {
    	minorFilter.setMaintenanceValues(minor);
    	mediumFilter.setMaintenanceValues(medium);
    	majorFilter.setMaintenanceValues(major);
    }
    
    public void setNotConnectedHours(int day1, int day2, int time1, int time2, int rbVal) {
    	// Only the Not Connected window changes. setTimeFilterHours covers every other filter.
    	notConnectedFilter.setValues(day1, day2, time1, time2, rbVal);
    }

    public void setTimeFilterHours(int d1, int d2, int t1, int t2, int rbVal) {
    	setTimeFilterValue(d1, d2, t1, t2, rbVal);
    }
}
