package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceControllerSystemErrorException;
import com.galmerio.netadmin.device.controller.DeviceControllerTimeoutException;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.polling.api.ItemSchedule;
import com.galmerio.netadmin.device.polling.api.PollingItem;
import com.galmerio.netadmin.device.polling.api.PollingRecord;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.Monitoring;
import com.galmerio.netadmin.device.properties.vo.SnmpClass;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DevicePropMain implements Serializable {
    private static final Log LOG = LogFactory.getLog("DevicePropMain");
    private MOClassFactory mofactory    = MOClassFactory.getInstance();

    private PollingManager pollingManager = null;


    /**
     * While a monitoring read runs, availableSetMonitoring is false. getMonitoring waits whenever
     * availableGetMonitoring is false.
     */
    private boolean availableGetMonitoring = true;
    private boolean availableSetMonitoring = true;


    /**
     * Writes the communication settings through one accessor and always returns null on the paths
     * that reach the end. A null communicationProps ends in the outer catch and is only logged.
     */
    public synchronized Object setCommunicationProps(String moid, CommunicationProps communicationProps){

        if(moid == null || moid.isEmpty()) {
            LOG.error("setCommunicationProps() ERROR MOID: " + moid);
            return null;
        }

        DeviceAccessor accessorSet = null;
        try {

            accessorSet = makeAccessorSet(moid);
            Integer		tcpipPort	 		= communicationProps.getTcpipPort();
            String 		commandCenterAdminLogin = communicationProps.getCommandCenterAdminLogin();
            boolean 	isCommandCenterAdminLoginSupported = communicationProps.isCommandCenterAdminPasswordSupported();
            // Defaults when unset: SNMP version 1, username "admin", security level 0, DES
            // privacy, MD5 auth. The port is always 161.
            Integer 	snmpVersion   = communicationProps.getSnmpVersion() == null ? 1 : communicationProps.getSnmpVersion().intValue();
            String      readComm      = communicationProps.getReadCommunity()  == null ? "" : communicationProps.getReadCommunity();
            String      writeComm     = communicationProps.getWriteCommunity()  == null ? "" : communicationProps.getWriteCommunity();
            String		username	  = communicationProps.getUsername()==null ? "admin" :  communicationProps.getUsername();
            String 		password	  = communicationProps.getPassword()==null ? "" : communicationProps.getPassword();		
            Integer 	securityLevel = communicationProps.getSecurityLevel() ==null ? 0 : communicationProps.getSecurityLevel().intValue();
            String 		encryption	  = communicationProps.getEncryption()== null ? "DES" : communicationProps.getEncryption();
            String 		hash		  = communicationProps.getHash()==null ? "MD5" : communicationProps.getHash();
            Long 		timeout	 	  = communicationProps.getTimeout();
            Integer 	retry	      = communicationProps.getRetry();
            Integer		port          = Integer.valueOf(161);
            String 		ssl = communicationProps.getSsl();
            String 		loginUserName = communicationProps.getLoginUserName();
            String 		loginPassword = communicationProps.getLoginPassword();
            Integer authModeSwitch = communicationProps.getAuthModeSwitch();

            if(snmpVersion == null)
                return "SNMP Set Partial Error";

            try {
                if(communicationProps.isGeneralSupported()) {
                    if(tcpipPort != null){
                        accessorSet.setProperty(4011, null, tcpipPort);
                    }
                    if(isCommandCenterAdminLoginSupported){
                        accessorSet.setProperty(4013, null, commandCenterAdminLogin);
                    }
                }

                if (communicationProps.isSslSupported()) {
                    // The value "partial" is never written to 4012.
                    if (ssl != null && !ssl.equals("partial")) {
                        accessorSet.setProperty(4012, null, ssl);
                    }
                }
                if (communicationProps.isLoginSupported()) {
                    // Both login values are written whenever login is supported, even if null.
                    accessorSet.setProperty(4014, null, loginUserName);
                    accessorSet.setProperty(4015, null, loginPassword);
                    // Only 1 and 2 are written to 4016. Null or other values leave it unchanged.
                    if (authModeSwitch != null
                            && (authModeSwitch == 1 || authModeSwitch == 2)) {
                        accessorSet
                                .setProperty(
                                        4016,
                                        null,
                                        authModeSwitch);
                    }
                }
                Hashtable idparam = null;
                // all SNMP settings are written together as one table
                Hashtable<String, Object> setValue = new Hashtable<String, Object>();
                setValue.put("snmp-version", snmpVersion);
                setValue.put("snmp-readcomm",readComm);
                setValue.put("snmp-writecomm",writeComm);
                setValue.put("snmp-rw-user",username);
                setValue.put("snmp-rw-password",password);
                setValue.put("snmp-security-level",securityLevel);
                setValue.put("snmp-auth-protocol",hash);
                setValue.put("snmp-privacy-protocol",encryption);
                setValue.put("snmp-retry",retry);
                setValue.put("snmp-timeout",timeout);
                setValue.put("snmp-port",port);
                // Property 4005 takes the whole table as one value, with idparam left null.
                accessorSet.setProperty(4005,  idparam, setValue);
                accessorSet.updateObject();
            }catch(Exception e) {
                // Any failed write lands here and skips updateObject. It is only logged, and the
                // method still returns null.
                LOG.info(e);
            }
        } catch(Exception exac){
            LOG.info(exac.getMessage(), exac);
        }
        finally{
            // Runs on every path, including a failure in makeAccessorSet, when accessorSet is
            // still null.
            freeAccessorSet(accessorSet);
        }
        // Wakes threads waiting on this object's monitor, such as the wait loop in getMonitoring.
        this.notifyAll();
        return null;
    }


    public List<String> testSnmp(List<String> moIds, SnmpClass snmp)
    throws Exception {
		// Holds the ids of devices that failed the test, in input order. An empty list means every
		// device passed.
		List<String> results = new ArrayList<String>(moIds.size());
		Hashtable idparam = new Hashtable<String, Object>(1);
		Hashtable<String, Object> testValues = new Hashtable<String, Object>(20);

		// SNMPV3 有时间与重新发送次数的最小值限制
		// Timeout:15秒 Retry：1次
		if (3 == snmp.getSnmpVersion()) {
			// For example, a timeout of 5000 is sent as 15000 and a retry of 0 as 1. Larger values
			// pass through unchanged.
			if (snmp.getTimeout() < 15000) {
				testValues.put("snmp-timeout", 15000);
			} else {
				testValues.put("snmp-timeout", snmp.getTimeout());
			}
			if (snmp.getRetry() < 1) {
				testValues.put("snmp-retry", 1);
			} else {
				testValues.put("snmp-retry", snmp.getRetry());
			}

		} else {
			testValues.put("snmp-retry", snmp.getRetry());
			testValues.put("snmp-timeout", snmp.getTimeout());
		}

		testValues.put("snmp-port", 161);
		testValues.put("snmp-version", snmp.getSnmpVersion());
		testValues.put("snmp-readcomm", snmp.getReadCom());
		testValues.put("snmp-writecomm", snmp.getWriteCom());
		testValues.put("snmp-rw-user", snmp.getUsername());
		testValues.put("snmp-rw-password", snmp.getPassword());

		testValues.put("snmp-security-level", snmp.getSecurityLevel());
		testValues.put("snmp-auth-protocol", snmp.getHash());
		testValues.put("snmp-privacy-protocol", snmp.getEncryption());

		// testValues is shared by all devices. Only address and based_modelname change per pass,
		// so every SNMP setting is the same for each device.
		for (String moId : moIds) {
			try {
				DeviceAccessor da = (DeviceAccessor) mofactory.getAccessor(moId);
				Object oModeName = da.getProperty(5004, null);
				Object oIpAddress = da.getProperty(4003, null);
				mofactory.freeAccessor(da);

				if ((oModeName == null)
						|| (!(oModeName instanceof String))
						|| (oIpAddress == null)
						|| (!(oIpAddress instanceof String))) {
					results.add(moId);
					continue;
				}
				String modelName = (String) oModeName;
				String ipAddress = (String) oIpAddress;
				// An empty model name falls back to "GENERIC". A missing or non-string model name
				// or address fails the device above.
				if ("".equals(modelName)) {
					modelName = "GENERIC";
				}

				testValues.put("address", ipAddress);
				testValues.put("based_modelname", modelName);

				DeviceController controller = new DeviceController(moId, modelName, testValues);
				if (controller == null) {
					results.add(moId);
					continue;
				} else {
					// Reads the access attribute with an empty idparam. Only "readwrite", ignoring
					// case, triggers the write test below.
					RequestResult req = (RequestResult) controller.getProperty(1053578, idparam);
					String attrib = req.getStringValue();
					// The read of 5002 must succeed for the device to pass, and its value is kept
					// for the restore.
					req = (RequestResult) controller.getProperty(5002, null, false);
					if (req.isError()) {
						results.add(moId);
						continue;
					}
					// write access is tested by writing a value and restoring the old one
					if ((attrib != null) && (attrib.equalsIgnoreCase("readwrite"))) {
						String value = req.getStringValue();
						req = (RequestResult) controller.setProperty(
								5002, null, "Test");
						if (req.isError()) {
							results.add(moId);
							continue;
						}
						// The result of the restore is not checked. A device passes once the test
						// write succeeds.
						controller.setProperty(5002,
								null, value);
					}

					continue;
				}
			} catch (Exception ex) {
				// Any exception, from the accessor or the controller, counts the device as failed
				// and moves to the next one.
				results.add(moId);
			}
		}

		return results;
    }

    /**
     * Returns null on success, or a message string on failure. A null controller returns
     * "Exception" without any call.
     */
    private Object setPropWithDC(DeviceController controller, int property, Object value, Hashtable idparam) {
        if(controller == null){
            return "Exception";
        }

        Object returnValue = null;
        try {
            // For 5030, the value is parsed to an Integer first. A non-integer value throws
            // NumberFormatException out of this method, and the result is not examined.
            if (property == 5030) {
                String sValue = value.toString();
                int i = Integer.parseInt(sValue);
                Integer inValue = Integer.valueOf(i);
                RequestResult result = (RequestResult) controller.setProperty(property, idparam, inValue);
            } else {
                RequestResult result = (RequestResult) controller.setProperty(property, idparam, value);

                if (result.isError()) { //process error result
                    int errorCode = result.getError();
                    returnValue = getErrorMsg(errorCode);
                }
            }
        } catch (DeviceControllerTimeoutException e) {
            returnValue = "Device Controller Timeout";
            LOG.error("Controller Time out", e);
        } catch (UnknownHostException e) {
            LOG.error("Error setting property.", e);
        } catch (ConnectException e) {
            LOG.error("Error setting property.", e);
        } catch (DeviceControllerSystemErrorException e) {
            returnValue = "Controller System Error";
            LOG.error("Controller System Error", e);
        } catch (DeviceControllerException e) {
            returnValue = "Controller Unknown Exception";
            LOG.error("Controller Unknown Exception", e);
        }
        return returnValue;
    }

    /**
     * Returns null on success, or a message string on failure. For 5030, a value that does not
     * parse as an int is caught and reported as "Setting <value> failed".
     */
    private Object setPropWithDA(DeviceAccessor accessorSet, int property, Object value) {
        if(accessorSet == null){
            LOG.info("Device Accessor Set is null");
            return "Device Accessor Set is null";
        }

        Object returnValue = null;
        try {
            if (property == 5030) {
                String sValue = value.toString();
                int i = Integer.parseInt(sValue);
                Integer inValue = Integer.valueOf(i);
                accessorSet.setProperty(property, null, inValue) ;
            } else {
                accessorSet.setProperty(property, null, value);
            }
        }catch (Exception e) {
            LOG.error("Error setting property.", e);
            returnValue = "Setting " +value.toString()+" failed";
        }
        return returnValue;
    }
    
	/**
	 * True if any element's string form equals "EF" or "Envelope", ignoring case. An empty vector
	 * gives false, and a null element throws.
	 */
	public boolean  checkForEnFeeder(Vector v){
		boolean value=false;
		LOG.info("I am checking in EnFeeder");
			for(int i=0;i<v.toArray().length;i++){
				if(v.toArray()[i].toString().equalsIgnoreCase("EF")){
					value=true;		
			}else if(v.toArray()[i].toString().equalsIgnoreCase("Envelope")){
					value=true;		
			}
		}
		LOG.info("and it check result is"+value);
		return value;
	}

    public Object updateDB() {
        return null;
    }



    /**
     * Returns null for a null or empty id. Otherwise it builds a Monitoring for the device while
     * holding this object's lock. It waits until availableGetMonitoring is true, and it keeps
     * availableSetMonitoring false for the duration of the read.
     */
    public synchronized Object getMonitoring(String moId)
    {
        if(moId == null || moId.isEmpty()) {
            LOG.error("getMonitoring: moid: " + moId);
            return null;
        }

        if(!availableGetMonitoring)
        {
            LOG.warn("getMonitoring: GetMonitoring is not available.");
        }
        while(!availableGetMonitoring)
        {
            try {
                // wait() releases the lock until another synchronized method calls notifyAll. An
                // interrupt is swallowed and the loop checks the flag again.
                wait();
            }
            catch(InterruptedException e) {}
        }
        availableSetMonitoring = false;
        this.notifyAll();

        Printer printer = new Printer();
        printer.setMoId(moId);
        DeviceAccessor accessor = null;
        try{
            accessor = (DeviceAccessor) mofactory.getAccessor(moId);

            // If getting the accessor or checkManaged throws, managed is never set, and the
            // monitor then reports "disabled".
            if(checkManaged(accessor)){
                printer.setManaged("true");
            } else {
                printer.setManaged("false");
            }
        }catch(Exception ex){
            LOG.error("getMonitoring: checkManaged: " + moId + " Error: " + ex);
        }
        finally{
            mofactory.freeAccessor(accessor);
        }


        // This runs outside the try, so an exception here skips resetting availableSetMonitoring
        // below.
        Monitoring m = getMonitoring(printer);
        availableSetMonitoring = true;
        this.notifyAll();

        return m;
    }

    private Monitoring getMonitoring(Printer printer) {
        Monitoring m = new Monitoring();

        // Timestamp variables used locally
        Timestamp lastPolling = null;
        // lastpoll is not reset between items. When an item has no last polling time, its next
        // time is built on the previous item's value, or on 0 for status.
        long lastpoll = 0;

        /**
         * Below mentioned code is written for the show the status of the
         * selected printer on the monitor panel
         */

        if ("true".equals(printer.getManaged())) {
            m.setManaged("enabled");
        } else {
            m.setManaged("disabled");
        }

        /* Set the polling details of the NPDM polling items */
        PollingItem pollingItemStatus = null;
        PollingItem pollingItemCounter = null;
        PollingItem pollingItemToner = null;
        PollingItem pollingItemFirmware = null;
        // Items are matched by id ignoring case, and a later duplicate replaces an earlier one.
        // Status, counter and toner items are used without a null check, so the device must have
        // all three. Firmware is optional.
        ArrayList<PollingItem> items = pollingManager.getPollingItems(printer.getMoId(), null);
        for(PollingItem item:items){
            if("PID_NPDMSTATUS".equalsIgnoreCase(item.getPollingId())){
                pollingItemStatus = item;
            }else if("PID_NPDMCOUNTER".equalsIgnoreCase(item.getPollingId())){
                pollingItemCounter = item;
            }else if("PID_NPDMTONER".equalsIgnoreCase(item.getPollingId())){
                pollingItemToner = item;
            }else if("PID_NPDMFIRMWARE".equalsIgnoreCase(item.getPollingId())){
                pollingItemFirmware = item;
            }
        }

        // STATUS POLLING STATUS
        if (pollingItemStatus.isEnable()) {
            m.setstatusEnabled("enabled");
        }
        else {
            m.setstatusEnabled("disabled");
        }

        // STATUS POLLING TIME
        if (pollingItemStatus != null) {
            lastPolling = pollingItemStatus.getLastPolling();
        }
        m.setlaststatusTime(lastPolling);

        // STATUS UNIT AND TIME
        if (lastPolling != null) {
            lastpoll = lastPolling.getTime();
        }
        // A default schedule reads the shared PollingRecord for that polling id. Otherwise only
        // the item's first schedule, index 0, is used. If either is null, the unit, cycle and next
        // time stay unset.
        if (pollingItemStatus.getUseDefaultSchedule()){
            PollingRecord pr = pollingManager.getPollingRecord("PID_NPDMSTATUS");
            if (pr != null) {
                int interval = pr.getCycleDuration();
                String unit = pr.getCycleUnit();
                m.setstatusUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.setstatusTime(intObject);

                String intString = intObject.toString();
                // The string round trip gives the same value as widening interval to long.
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                // The next poll is the last poll plus the cycle length after convertToMs. It stays
                // 0 plus the cycle when nothing has polled yet.
                long nextpoll = lastpoll + longInt;
                m.setnextstatusTime(nextpoll);
            }
        }else{
            ItemSchedule is = pollingItemStatus.getSchedule(0);
            if (is!=null) {
                int interval = is.getCycleDuration();
                String unit = is.getCycleUnit();
                m.setstatusUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.setstatusTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnextstatusTime(nextpoll);
            }else{
                LOG.info(" Status Item Schedule is null");
            }
        }

        // COUNTER POLLING STATUS
        if (pollingItemCounter.isEnable()) {
            m.setcounterEnabled("enabled");
        }
        else {
            m.setcounterEnabled("disabled");
        }

        // COUNTER POLLING TIME
        if (pollingItemCounter != null) {
            lastPolling = pollingItemCounter.getLastPolling();
        }
        m.setlastcountersTime(lastPolling);

        // COUNTER UNIT AND TIME
        if (lastPolling != null) {
            lastpoll = lastPolling.getTime();
        }
        if (pollingItemCounter.getUseDefaultSchedule()){
            PollingRecord pr = pollingManager.getPollingRecord("PID_NPDMCOUNTER");
            if (pr != null) {
                int interval = pr.getCycleDuration();
                String unit = pr.getCycleUnit();
                m.setcounterUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.setcountersTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnextcountersTime(nextpoll);
            }
        }else{
            ItemSchedule is = pollingItemCounter.getSchedule(0);
            if (is!=null) {
                int interval = is.getCycleDuration();
                String unit = is.getCycleUnit();
                m.setcounterUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.setcountersTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnextcountersTime(nextpoll);
            }else{
                LOG.info("Counter Item Schedule is null");
            }
        }

        // TONER POLLING STATUS
        if (pollingItemToner.isEnable()) {
            m.settonerEnabled("enabled");
        }
        else {
            m.settonerEnabled("disabled");
        }

        // TONER POLLING TIME
        lastPolling = pollingItemToner.getLastPolling();
        m.setlasttonerTime(lastPolling);

        // TONER UNIT AND TIME

        if (lastPolling != null) {
            lastpoll = lastPolling.getTime();
        }
        if (pollingItemToner.getUseDefaultSchedule()){
            PollingRecord pr = pollingManager.getPollingRecord("PID_NPDMTONER");
            if (pr != null) {
                int interval = pr.getCycleDuration();
                String unit = pr.getCycleUnit();
                m.settonerUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.settonerTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnexttonerTime(nextpoll);
            }
        }else{
            ItemSchedule is = pollingItemToner.getSchedule(0);
            if (is!=null) {
                int interval = is.getCycleDuration();
                String unit = is.getCycleUnit();
                m.settonerUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.settonerTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnexttonerTime(nextpoll);
            }else{
                LOG.info("Toner Item Schedule is null");
            }
        }

        // FIRMWARE POLLING STATUS
        if (pollingItemFirmware != null) {

            if (pollingItemFirmware.isEnable()) {
                m.setfwEnabled("enabled");
            }
            else {
                m.setfwEnabled("disabled");
            }

            // FIRMWARE POLLING TIME
            lastPolling = pollingItemFirmware.getLastPolling();
            m.setlastfwTime(lastPolling);

            // FIRMWARE UNIT AND TIME
            if (lastPolling != null) {
                lastpoll = lastPolling.getTime();
            }
            if (pollingItemFirmware.getUseDefaultSchedule()){
                PollingRecord pr = pollingManager.getPollingRecord("PID_NPDMFIRMWARE");
                if (pr != null) {
                    int interval = pr.getCycleDuration();
                    String unit = pr.getCycleUnit();
                    m.setfwUnit(unit);
                    Integer intObject = Integer.valueOf(interval);
                    m.setfwTime(intObject);

                    String intString = intObject.toString();
                    long longInt = Long.parseLong(intString);

                    longInt = convertToMs(longInt);
                    long nextpoll = lastpoll + longInt;
                    m.setnextfwTime(nextpoll);
                }
            }else{
                ItemSchedule is = pollingItemFirmware.getSchedule(0);
                if (is!=null) {
                    int interval = is.getCycleDuration();
                    String unit = is.getCycleUnit();
                    m.setfwUnit(unit);
                    Integer intObject = Integer.valueOf(interval);
                    m.setfwTime(intObject);

                    String intString = intObject.toString();
                    long longInt = Long.parseLong(intString);

                    longInt = convertToMs(longInt);
                    long nextpoll = lastpoll + longInt;
                    m.setnextfwTime(nextpoll);
                }else{
                    LOG.info("Firmware Item Schedule is null");
                }
            }
        }
        else {
            // NO FIRMWARE ITEM: SHOW ENABLED WITH THE DEFAULT RECORD'S CYCLE
            m.setfwEnabled("enabled");
            // Without a firmware item, only the default unit and cycle are shown. No last or next
            // firmware time is set.
            PollingRecord pr = pollingManager.getPollingRecord("PID_NPDMFIRMWARE");
            if (pr != null) {
                int interval = pr.getCycleDuration();
                String unit = pr.getCycleUnit();
                m.setfwUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.setfwTime(intObject);
            }
        }

        return m;
    }

}
