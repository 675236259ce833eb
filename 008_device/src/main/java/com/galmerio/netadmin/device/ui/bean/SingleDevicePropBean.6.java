package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.model.NetworkInterface;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.vo.EventLog;
import com.galmerio.netadmin.device.properties.vo.Monitoring;
import com.galmerio.netadmin.device.target.delegate.TargetDelegateException;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.admin.interfaces.DeviceCommValue;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Property page bean for a single device. It holds the polling settings, the address used to reach
 * the device and the code of the last connection attempt, which getErrorPage turns into the next
 * page.
 */
public class SingleDevicePropBean extends DevicePropBean {

    private static final Log logger = LogFactory.getLog("SingleDevicePropBean");
    

    private ArrayList          dists              = new ArrayList();
    
    private String             moId               = "";
    private Monitoring         monitoring         = null;

    private EventLog eventLog = null; 

    // address
    private String hostName = "";
    private String ipAddress = "";
    private String hostNameOld = "";
    private boolean domainVisible = false;

    // images
    private String             image              = null;

    private boolean manageDevice       = true; // Default value

    // polling to be used
    private String             statusPolling      = "2";
    private String             counterPolling     = "30";
    private String             tonerPolling       = "5";
    private String             firmwarePolling    = "24";

    /**
     * The *Old fields only ever receive what the matching getter last read from monitoring, never
     * user input.
     */
    private String statusPollingOld = "2";
    private String counterPollingOld = "30";
    private String tonerPollingOld = "5";
    private String firmwarePollingOld = "24";

    // unit for pollings
    private String             statusPollingUnit    = "SECOND";
    private String             counterPollingUnit   = "MINUTE";
    private String             tonerPollingUnit     = "HOUR";
    private String             firmwarePollingUnit  = "HOUR";

    private String statusPollingUnitOld = "SECOND";
    private String counterPollingUnitOld = "MINUTE";
    private String tonerPollingUnitOld = "HOUR";
    private String firmwarePollingUnitOld = "HOUR";

    // state variables
    private String settable          = "1";
    private String nonsettable       = "0";
    private String custom            = "1";
    private String firmware          = "0";
    private String firmwaredetails   = "0";
    private String counters          = "0";
    private String features          = "0";

    private String cacheDisplayName = "";
    private String lookUpaddress = "";
    private String address = "";
    private String nextPage = "";
    
    /**
     * Holds "true" or "false". It is compared in getErrorPage, so setting null here makes that
     * method throw.
     */
    private String showNotConnectMsg = "true";

    public void setEnableFirmwarePolling(String newValue) {
    }
    
    // status polling
    public String getMainStatusPolling() {
        // Always returns the "nochange" marker. The matching setter ignores that marker, so a form
        // posting it back keeps the current value.
        return "nochange";
    }

    public void setMainStatusPolling(String newValue) {
        logger.debug("SingleDevicePropBean::setMainStatusPolling()");
        logger.debug("newValue = " + newValue);
        
        // Null, empty and "nochange" in any case all leave the stored value untouched.
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase("nochange")) {
            return;
        } 
        
        this.statusPolling = newValue;
    }

    /**
     * Re-reads from monitoring on every call and overwrites the field. A value stored by
     * setMainStatusPolling is therefore replaced once this getter runs.
     */
    public String getStatusPolling() {
        if (monitoring == null) {
            // The result of isManaged() is ignored here, and monitoring is checked again right
            // after.
            isManaged();
        }

        // Still null means there is no monitoring data, so "0" is reported.
        if (monitoring == null) {
            return "0";
        }
        
        statusPolling = (monitoring.getstatusTime() == null ? "0" : monitoring.getstatusTime().toString());
        statusPollingOld = statusPolling;
        return statusPolling;
    }

    /**
     * Values posted to this property are discarded; changes go through setMainStatusPolling.
     */
    public void setStatusPolling(String newValue) {
    }

    // counter polling
    public String getMainCounterPolling() {
        return "nochange";
    }

    public void setMainCounterPolling(String newValue) {
        logger.debug("SingleDevicePropBean::setCounterPolling()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase("nochange")) {
            return;
        }

        this.counterPolling = newValue;
    }

    public String getCounterPolling() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "0";
        }

        counterPolling = (monitoring.getcountersTIme() == null ? "0" : monitoring.getcountersTIme().toString());
        counterPollingOld = counterPolling;
        return counterPolling;
    }

    public void setCounterPolling(String newValue) {
    }

    // toner polling
    public String getMainTonerPolling() {
        return "nochange";
    }

    public void setMainTonerPolling(String newValue) {
        logger.debug("SingleDevicePropBean::setTonerPolling()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase("nochange")) {
            return;
        }

        this.tonerPolling = newValue;
    }

    public String getTonerPolling() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "0";
        }

        tonerPolling = (monitoring.gettonerTime() == null ? "0" : monitoring.gettonerTime().toString());
        tonerPollingOld = tonerPolling;
        return tonerPolling;
    }

    public void setTonerPolling(String newValue) {
    }

    // firmware polling
    public String getMainFirmwarePolling() {
        return "nochange";
    }

    public void setMainFirmwarePolling(String newValue) {
        logger.debug("SingleDevicePropBean::setMainFirmwarePolling()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase("nochange")) {
            return;
        }
        
        this.firmwarePolling = newValue;
    }

    public String getFirmwarePolling() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "0";
        }

        firmwarePolling = (monitoring.getfwTime() == null ? "0" : monitoring.getfwTime().toString());
        firmwarePollingOld = firmwarePolling;
        return firmwarePolling;
    }

    public void setFirmwarePolling(String newValue) {
    }

    // status unit
    public String getMainStatusPollingUnit() {
        return "nochange";
    }

    public void setMainStatusPollingUnit(String newValue) {
        logger.debug("SingleDevicePropBean::setMainStatusPollingUnit()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase("nochange")) {
            return;
        }

        this.statusPollingUnit = newValue;
    }

    public String getStatusPollingUnit() {
        if (monitoring == null) {
            isManaged();
        }

        // With no monitoring data this reports "MINUTE", not the field's initial "SECOND".
        if (monitoring == null) {
            return "MINUTE";
        }

        statusPollingUnit = (monitoring.getstatusUnit() == null ? "MINUTE" : monitoring.getstatusUnit());
        statusPollingUnitOld = statusPollingUnit;
        return statusPollingUnit;
    }

    public void setStatusPollingUnit(String newValue) {
    }

    // counter unit
    public String getMainCounterPollingUnit() {
        return "nochange";
    }

    public void setMainCounterPollingUnit(String newValue) {
        logger.debug("SingleDevicePropBean::setMainCounterPollingUnit()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase("nochange")) {
            return;
        }
        
        this.counterPollingUnit = newValue;
    }

    public String getCounterPollingUnit() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "MINUTE";
        }

        counterPollingUnit = (monitoring.getcounterUnit() == null ? "MINUTE" : monitoring.getcounterUnit());
        counterPollingUnitOld = counterPollingUnit;
        return counterPollingUnit;
    }

    public void setCounterPollingUnit(String newValue) {
    }

    // toner unit
    public String getMainTonerPollingUnit() {
        return "nochange";
    }

    public void setMainTonerPollingUnit(String newValue) {
        logger.debug("SingleDevicePropBean::setMainTonerPollingUnit()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase("nochange")) {
            return;
        }
        
        this.tonerPollingUnit = newValue;
    }

    public String getTonerPollingUnit() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "HOUR";
        }

        tonerPollingUnit = (monitoring.gettonerUnit() == null ? "HOUR" : monitoring.gettonerUnit());
        tonerPollingUnitOld = tonerPollingUnit;
        return tonerPollingUnit;
    }

    public void setTonerPollingUnit(String newValue) {
    }

    // firmware unit
    public String getMainFirmwarePollingUnit() {
        return "nochange";
    }

    public void setMainFirmwarePollingUnit(String newValue) {
        logger.debug("SingleDevicePropBean::setMainFirmwarePollingUnit()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase("nochange")) {
            return;
        }
        
        this.firmwarePollingUnit = newValue;
    }

    public String getFirmwarePollingUnit() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "HOUR";
        }

        firmwarePollingUnit = (monitoring.getfwUnit() == null ? "HOUR" : monitoring.getfwUnit());
        firmwarePollingUnitOld = firmwarePollingUnit;
        return firmwarePollingUnit;
    }

    public void setFirmwarePollingUnit(String newValue) {
    }

    // get information about next uploads
    public String getNextStatusPolling() {
    	// Returns an empty string when the device is not connected, has no monitoring data, is not
    	// managed or has no next time.
    	if(!isConnected()) {
            logger.debug("device is not connected. error code: " + communicationErr);
    		return "";
    	}

        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "";
        }

        if (manageDevice == false) {
            return "";
        }

        if (monitoring.getnexttatusTime() == null) {
            return "";
        }

    	// The next time is read as decimal epoch milliseconds; for example "60000" is one minute
    	// after 1970-01-01 UTC. A non-numeric value throws NumberFormatException out of this
    	// getter.
    	Timestamp time = new Timestamp(Long.parseLong(monitoring.getnexttatusTime().toString()));
    	String s = DeviceMgnBean.getTimeString(time);
    	time = null;
    	
    	return s;
    }

    public String getNextCounterPolling() {
    	if(!isConnected()) {
            logger.debug("device is not connected. error code: " + communicationErr);
    		return "";
    	}

        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "";
        }

        if (manageDevice == false) {
            return "";
        }

        if (monitoring.getnextcountersTime() == null) {
            return "";
        }
        
    	Timestamp time = new Timestamp(Long.parseLong(monitoring.getnextcountersTime().toString()));
    	String s = DeviceMgnBean.getTimeString(time);
    	time = null;
    	return s;
    }

    public String getNextTonerPolling() {
    	if(!isConnected()) {
            logger.debug("device is not connected. error code: " + communicationErr);
    		return "";
    	}

        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "";
        }

        if (manageDevice == false) {
            return "";
        }

        if (monitoring.getnexttonerTime() == null) {
            return "";
        }

    	Timestamp time = new Timestamp(Long.parseLong(monitoring.getnexttonerTime().toString()));
    	String s = DeviceMgnBean.getTimeString(time);
    	time = null;
    	return s;
    }

    public String getNextFirmwarePolling() {
    	if(!isConnected()) {
            logger.debug("device is not connected. error code:" + communicationErr);
    		return "";
    	}

        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "";
        }

        if (manageDevice == false) {
            return "";
        }

        if (monitoring.getnextfwTime() == null) {
            return "";
        }

    	Timestamp time = new Timestamp(Long.parseLong(monitoring.getnextfwTime().toString()));
    	String s = DeviceMgnBean.getTimeString(time);
    	time = null;
    	return s;
    }
    
    /**
     * @return image
     */
    public String getImage() {
        return image;
    }

    /**
     * @return dist members list
     */
    public ArrayList getDistList() {
        return dists;
    }

    /**
     * Set list of distributions to dist members list
     */
    public void setDistList(ArrayList newValue) {
        // Stores the given list itself rather than a copy.
        dists = newValue;
    }

    /**
     * @return settable true
     */
    public String getSettable() {
        return settable;
    }

    /**
     * set to settable true or false
     */
    public void setSettable(String newValue) {
        settable = newValue;
    }

    /**
     * @return settable false
     */
    public String getNonsettable() {
        return nonsettable;
    }

    /**
     * set to settable false
     */
    public void setNonsettable(String newValue) {
        nonsettable = newValue;
    }

    /**
     * @return custom icon usage true
     */
    public String getCustom() {
        return custom;
    }

    /**
     * set to custom icon usage true or false
     */
    public void setCustom(String newValue) {
        custom = newValue;
    }

    /**
     * @return firmware view selected
     */
    public String getFirmware() {
        return firmware;
    }

    /**
     * set to firmware view selected
     */
    public void setFirmware(String newValue) {
        firmware = newValue;
    }

    /**
     * @return firmware details view selected
     */
    public String getFirmwaredetails() {
        return firmwaredetails;
    }

    /**
     * set to firmware details view selected
     */
    public void setFirmwaredetails(String newValue) {
        firmwaredetails = newValue;
    }

    /**
     * @return counters view selected
     */
    public String getCounters() {
        return counters;
    }

    /**
     * set to counters view selected
     */
    public void setCounters(String newValue) {
        counters = newValue;
    }

    /**
     * @return features view selected
     */
    public String getFeatures() {
        return features;
    }

    /**
     * set to features view selected
     */
    public void setFeatures(String newValue) {
        features = newValue;
    }

    /**
     * @return address
     */
    public String getAddress() {
        // Once address picks up a non-empty lookUpaddress it keeps it. Later setDeviceAddress
        // calls change getDeviceAddress but not this. For example, after a first call with
        // "host-a" and then setDeviceAddress("host-b"), this still returns "host-a", and refresh
        // checks the connection against "host-a".
        if(address == null || address.length() <= 0) {
            address = this.lookUpaddress;
        }
        
        return address;
    }
    
    /**
     * deviceAddress
     */
    public String getDeviceAddress() {
        return this.lookUpaddress;
    }

    /**
     * set deviceAddress
     */
    public void setDeviceAddress(String newDeviceAddress) {
        logger.info("setDeviceAddress: "+newDeviceAddress);

        this.lookUpaddress = newDeviceAddress;
    }
    
    /**
     * submitCommunication
     */
    public String getSubmitCommunication() {
        return "";
    }

    /**
     * set submitCommunication
     */
    public void setSubmitCommunication(String newValue) {
        // newValue must not be null, since equalsIgnoreCase is called on it. An unrecognised value
        // leaves nextPage unchanged.
        logger.info("setSubmitCommunication: newValue: " + newValue);

        // The flag is cleared before the session's deviceMgn bean saves user preferences.
        if(newValue.equalsIgnoreCase("no_connect_err_msg")) { // No Show It Again checkbox
            showNotConnectMsg = "false";
            
            DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
            devMgn.saveToUserPreferences();

            nextPage = "deviceProp.faces";
        } else if(newValue.equalsIgnoreCase("skip")) {
            nextPage = "deviceProp.faces";
            
        } else if(newValue.equalsIgnoreCase("retry")) {
            logger.info("Retry: "+lookUpaddress);

            // The branch below depends on communicationErr as it stands after this lookUp.
            this.propServer = lookUp(lookUpaddress);

            if(this.communicationErr == 80) {
                // device is not connected
                nextPage = "devicePropErrNC2.faces";

            } else if(this.communicationErr == 1) {
                // On code 1, the stored device record is rewritten with the address that was just
                // reached.
                DeviceAccessor accessorRetry = null;
                
                MOClassFactory mofactory = MOClassFactory.getInstance();

                try {
                    // Property 5016 is read before any set, so its existing value is written back
                    // unchanged.
                    accessorRetry = (DeviceAccessor)mofactory.getAccessor(moId, true);
                    String macAddress = (String)accessorRetry.getProperty(5016, null);
                    
                    accessorRetry.setProperty(1, null, moId);
                    accessorRetry.setProperty(5016, null, macAddress);
                    accessorRetry.setProperty(4003, null, lookUpaddress);

                    // Failures here are only logged, and nextPage still becomes deviceProp.faces.
                    accessorRetry.updateObject();
                } catch(Exception ex) {
                    logger.error("Retry: address:"+lookUpaddress+" commErr: "+communicationErr+" Error: "+ex.getMessage(), ex);
                } finally {
                    // The accessor is freed whenever one was obtained, including after a failure.
                    if(accessorRetry != null && mofactory != null) {
                        mofactory.freeAccessor(accessorRetry);
                    }
                }

                nextPage = "deviceProp.faces";

            } else {
                // go back to error page
                nextPage = getErrorPage();
            }
        }
    }
    
    

    /**
     * nextPage
     */
    public String getNextPage() {
        return nextPage;
    }
    
    public void setNextPage(String newValue) {
        nextPage = newValue;
    }

    

    /*
     *  Get ErrorPage for the current error code
     */
    public String getErrorPage() {
        // Maps communicationErr to a page. 120 gives the RMI error page. 80 and 1000 give the
        // not-connected page unless the user opted out. 81, 82 and 83 each have their own page,
        // and any other code gives the property page.
        if(this.communicationErr == 120) {
            String plugname = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "device_prop", null);
            if(plugname != null && plugname.length() > 0) {
                // If encoding fails, the name is appended unencoded.
                try {
                    plugname = URLEncoder.encode(plugname, "UTF-8");
                } catch(UnsupportedEncodingException e) {
                    logger.error(e);
                }

                return "msgGeneralRMIErr.faces?plugname="+plugname;

            } else {
                return "msgGeneralRMIErr.faces";
            }
            
        } else if (this.communicationErr == 80) {
            // device is not connected
            if(showNotConnectMsg.equalsIgnoreCase("true")) {
                return "devicePropErrNC.faces";
            } else {
                return "deviceProp.faces";
            }

        } else if(this.communicationErr == 81) {
            return "devicePropErrNC2.faces";

        } else if(this.communicationErr == 82) {
            // invalid IP address
            return "devicePropErrIVD.faces";

        } else if(this.communicationErr == 83) {
            // name resolution failed
            return "devicePropErrNR.faces";
        
        } else if(this.communicationErr == 1000) {
            // unknown connection error
            if(showNotConnectMsg.equalsIgnoreCase("true")) {
                return "devicePropErrNC.faces";
            } else {
                return "deviceProp.faces";
            }

        } else {
            // all other errors
            return "deviceProp.faces";
        }
    }

    /**
     * showNotConnectMsg
     */
    public String getShowNotConnectMsg() {
        return this.showNotConnectMsg;
    }
    
    public void setShowNotConnectMsg(String newValue) {
        showNotConnectMsg = newValue;
    }

    
    
    public boolean isPropServerLoaded() {
    	return propServer == null;
    }
    
    /**
     * Returns a style class name that is gray when the view is view-only, the device is not
     * managed or polling is paused.
     */
    public String getPollingCtrlStyle() {
        if(!isMonitoringViewOnly() && this.manageDevice && !isPollingInPause()) {
            return "text";
        } else {
            return "graytext";
        }
    }

    @Override
    public boolean isEventLogAvailable() {
        // The parent's check comes first, so the event log is never loaded when the parent reports
        // it unavailable.
        if(!super.isEventLogAvailable()) {
            return false;
        }
        
        try {
            // Loaded once and cached; a null after loadEventLog counts as unavailable.
            if (eventLog==null) {
                loadEventLog();
            }
            if (eventLog == null) {
                return false;
            } 

            // An absent log with either of these two messages counts as unsupported. Any other
            // error message still reports the log as available.
            if (eventLog.geteventLog() == null 
                    && eventLog.geterrorMessage() != null
                    && (eventLog.geterrorMessage().equalsIgnoreCase("Not supported value")
                        || eventLog.geterrorMessage().equalsIgnoreCase("General Error"))) {
                logger.debug("eventLog.geteventLog() return null && eventLog.geterrorMessage() == Not supported property");
                return false;
            } 
        }
        catch(Exception ex){
            logger.error("propServer.getEventLog(" + moId + ") Exception.", ex);
            return false;
        }
        return true;
    }

    /**
     * The delegate must return a Printer for moId; its fields are read without a null check.
     */
    public void startCommunication(String moId) {
        this.moId = moId;
        Printer printer = DelegateManager.getPDeviceDelegate().getPrinter(moId);
        
        this.ipAddress = printer.getIpAddress();

        this.cacheDisplayName = printer.getDisplayName() == null ? "" : printer.getDisplayName();

        logger.info("startComm: "+moId+"|"+ipAddress+"|"+cacheDisplayName+"|"+printer.getBasedModelName() + "|" + printer.getHostName() + "|" + printer.getSysName() + "|"+ printer.getFullyQualifiedName());

        //-- check the device communication mode
        DeviceCommValue deviceCommValue = null;
        
        try {
            deviceCommValue = DelegateManager.getAdminManagerDelegate().getDeviceComm();
            
            if(deviceCommValue == null) {
                logger.error("startComm: deviceCommValue is NULL");
            }
        } catch(Exception ex) {
            logger.error("startComm: getDeviceComm: "+ex.getMessage(), ex);
        }


        // Reset on every call, so a device now in static-IP mode hides the domain field.
        this.domainVisible = false;
        // A null deviceCommValue, for example after the lookup threw, falls through to the
        // static-IP branch.
        if(deviceCommValue != null && 
                (deviceCommValue.getDeviceCommMode() != DeviceCommValue.DEVICE_COMM_STATIC_IP)) {
        	
        	
            // not static IP mode
            this.domainVisible = true;

            // Hostname fallback order is the printer's host name, then the host of the network
            // interface with the same MAC, then SysName.
            String hostname = printer.getHostName();

            if(hostname == null || hostname.isEmpty()) {
                logger.error("startComm: Host is EMPTY");

                // try get hostname from NetworkInterface
                String mac = printer.getMacAddress();
                NetworkInterface netInterfaceCurrent = null;
                Collection<NetworkInterface> netInterfaceSet = null;
	        	try {
					netInterfaceSet = DelegateManager.getNetworkInterfaceDelegate().getNetworkInterfaces(printer.getMoId());
				} catch (TargetDelegateException e) {
					logger.error("Cannot load networkInterfaces list", e);
					e.printStackTrace();
				}
	        	// netInterfaceSet stays null if the delegate threw, leaving no match. mac must be
	        	// non-null whenever the set has entries.
	        	if (netInterfaceSet!=null) {
		        	for (NetworkInterface netInterface : netInterfaceSet) {
		                if (mac.equals(netInterface.getMacAddress())) {
		                    netInterfaceCurrent = netInterface;
		                    break;
		                }
		            }
	        	}
                if(netInterfaceCurrent != null) {
                    hostname = netInterfaceCurrent.getHostName();
                    logger.info("startComm: Host found: "+hostname);
                }
            }

            if(hostname == null || hostname.isEmpty()) {
                // if the host name is empty, use the SysName
                hostname = printer.getSysName();
                logger.warn("startComm: Host is EMPTY. Using SysName: "+hostname);
            }

            this.hostName = hostname;
            // Both values are made equal, so no host name change is pending right after start.
            this.hostNameOld = this.hostName;
            this.lookUpaddress = hostname;

            logger.info("startComm: Volatile mode: "+this.lookUpaddress);

            
        } else {
            // static IP 
            this.lookUpaddress = this.ipAddress;
            logger.info("startComm: Static mode: "+this.lookUpaddress);
        }

        // Every start performs a fresh lookup of the chosen address.
        propServer = lookUp(lookUpaddress);
    }
    
    private Map<String, Boolean> connectionStatusMap = new HashMap<String, Boolean >();
    public void refresh(String pollingid) {    	        	        	
    	logger.info("Refresh: "+moId+"|"+this.lookUpaddress+"|"+pollingid+"|"+cacheDisplayName);
    	
		// With no propServer, this call only performs the lookup and refreshes nothing.
		if(propServer == null) {
			propServer = lookUp(lookUpaddress);
		}	        
		
		else {
			try {
				String connectMsg = null;
				
				// When this map holds Boolean.TRUE for moId, the connection check is skipped for
				// one refresh and the flag is then cleared. The test is by identity, so only the
				// Boolean.TRUE instance matches, not an equal Boolean created some other way.
				if(connectionStatusMap.get(moId) ==Boolean.TRUE){
					try {
						communicationErr = 1;		
						logger.info("Refresh: DB: Starting... "+moId+"|"+this.getAddress());
						long timeStart = System.currentTimeMillis();
						propServer.refreshDB(moId,pollingid);                                            
						long time = System.currentTimeMillis() - timeStart;
						logger.info("Refresh: DB: Finished: "+moId+"|"+this.getAddress()+" Time: "+time + " ms");
					} catch(RemoteException ex) {
						logger.error("Refresh: DB: RemoteException: "+moId+"|"+this.getAddress());					
					} catch(Exception ex) {
						logger.error("Refresh: DB: "+moId+"|"+this.getAddress()+" "+ex.getMessage(), ex);
	                }	                
					
					// Cleared even when refreshDB failed, so the next refresh checks the
					// connection again.
					connectionStatusMap.put(moId,Boolean.FALSE);					
				}else {
					
				
				logger.info("Refresh: Check connection: "+moId+"|"+this.getAddress());
				// A null reply means the device answered. The three known messages are matched
				// ignoring case, and any other text maps to 1000.
				connectMsg = (String)propServer.checkConnection(this.getAddress(), moId);
				if(connectMsg == null) {
					try {
	                	// Set to 1 before refreshDB. A failing refreshDB is only logged, so
	                	// communicationErr stays 1.
	                	communicationErr = 1;
	                		                	
	                	logger.info("Refresh: DB: Starting... "+moId+"|"+this.getAddress());
	                	long timeStart = System.currentTimeMillis();
	                	propServer.refreshDB(moId,pollingid);	        
	                	long time = System.currentTimeMillis() - timeStart;
	                	logger.info("Refresh: DB: Finished: "+moId+"|"+this.getAddress()+" Time: "+time + " ms");
	                } catch(RemoteException ex) {
	                	logger.error("Refresh: DB: RemoteException: "+moId+"|"+this.getAddress());
	                } catch(Exception ex) {
	                	logger.error("Refresh: DB: "+moId+"|"+this.getAddress()+" "+ex.getMessage(), ex);
	                }
				} else if (connectMsg.equalsIgnoreCase("Communication Error")) {
	            	communicationErr = 80;
	            }
	            else if (connectMsg.equalsIgnoreCase("Invalid IP Address Error")) {
	            	communicationErr = 82;
	            } else if (connectMsg.equalsIgnoreCase("Name Resolution Error")) {
	            	communicationErr = 83;
	            } else {
	            	communicationErr = 1000;
	            }
				
				}
				
			} catch(RemoteException e1) { // rmi error
                logger.error("Refresh: ERR_SERVER_NOTFOUND");
                communicationErr = 120;
            } 
		}        
    }
}
