package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.CurrentStatus;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.properties.vo.SupplyProps;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.mo.MOInitializer;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads device properties by moid. Each public read takes an accessor or controller and releases
 * it in a finally block.
 */
public class DevicePropMain implements Serializable {
    
    private static final Log LOG = LogFactory.getLog("DevicePropMain");
    
    private PDeviceDelegate printerDelegate;
    /**
     * A moid mapped to FALSE marks a device that gave no usable controller. Here entries are only
     * ever set to FALSE. A missing entry means the device has not been marked yet.
     */
    private Map<String, Boolean> statusTable = new ConcurrentHashMap<>();

    public Object getCurProps(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("getCurProps: wrong moid: " + moid);
            return null;
        }
        
        DeviceAccessor accessor = null;
        CurrentStatus currentStatus = null;
        try {
            accessor = grabAccessor(moid);
            currentStatus = new CurrentStatus();
            if (checkManaged(accessor)) {
                if (accessor.getObject() == null) {
					Boolean b = statusTable.get(moid);
					// A device already marked unreachable is reported as "Not Connected" without
					// reading property 5001. A missing or TRUE entry falls through to the read.
					if(b != null && !b.booleanValue()) {
						currentStatus.setDevStatus("Not Connected");
					} else {
	                    String dbStatus = (String) accessor.getProperty(5001, null);
	                    currentStatus.setDevStatus(dbStatus);
					}
                    Object sysUptime = accessor.getProperty(5017, null);
                    currentStatus.setSysUptime(sysUptime);
                }
                else {
                    currentStatus.setErrorMessage("getting current status failed");
                }
            }
        } catch (Exception e) {
            LOG.error("getCurProps: " + moid + ": " + e.getMessage(), e);
        } finally {
            // The accessor is released on every path, including when grabAccessor or a read
            // throws.
            freeGrabAccessor(accessor);
        }
        LOG.error("getCurProps status="+currentStatus.getDevStatus());
        return currentStatus;
    }

    @SuppressWarnings("unchecked")
    public Object getSupProps(String moid) {
        if (moid==null || moid.isEmpty()) {
            LOG.error("getSupProps() ERROR MOID: " + moid);
            return null;
        }
        
        DeviceAccessor accessor = null;
        SupplyProps supplyProps = new SupplyProps();
        Hashtable idparam = null;
        
        try {
            accessor = grabAccessor(moid);
            Object result = accessor.getProperty(5500, idparam);
            Vector tempmediaName = (Vector)result;
            result = accessor.getProperty(5402, idparam);
            Vector mediaType = (Vector)result;
            supplyProps.setinMediaType((Vector)result);
            
            Vector mediaName = matchMediaName(tempmediaName, mediaType);
            supplyProps.setmediaName(mediaName);

            Vector<String> inputModelNames = null;
            // A failure while mapping input names leaves the model names unset but lets the
            // remaining supply fields load.
            try {
                result = accessor.getProperty(5400, idparam);
                inputModelNames = (Vector<String>)result;
                result = mapInputModelNameToCassetteX(result, isOEMDevice(accessor));
                supplyProps.setinModelName((Vector)result);
            } catch(Exception ex) {
                LOG.error("getSupProps: mapInputModelNameToCassetteX: " + ex.getMessage() + " :: " + inputModelNames, ex);
            } 
			
            result = accessor.getProperty(5426, idparam);
            supplyProps.setinPaperSize((Vector)result);
            result = accessor.getProperty(5403, idparam);
            supplyProps.setinLevel((Vector)result);
            
            result = accessor.getProperty(5404, idparam);
            supplyProps.setinMax((Vector)result);

            result = accessor.getProperty(5007, idparam);
            // The stapler field is left unset when the device returns no value.
            if(result != null) {
                supplyProps.setstapler((String)result);
            }
            
                result = accessor.getProperty(5550, idparam);
		LOG.info("Toner Level Vector is: " + result);
                supplyProps.settonerLevel((Vector)result);
        } catch (Exception e) {
            LOG.error("getSupProps() error", e);
            // On failure the props are returned partly filled: fields set before the exception
            // keep their values.
            return supplyProps;
            
        } finally {
            freeGrabAccessor(accessor);
        }
        return supplyProps;
    }


    public Object getTonerContainerName(String moid) {        
        if(moid == null || moid.isEmpty())  {
            LOG.error("getTonerContainerName() ERROR MOID: " + moid);
            return new Vector<String>();
        }
        
        DeviceController deviceController = null;
        
		// Devices already marked unreachable skip the controller lookup and get an empty list.
		Boolean b = statusTable.get(moid);
		if(b != null && !b.booleanValue()) {
			return new Vector<String>();
		}
		
		Object dcObject = getController(moid);
		// A null result or a String in place of a controller marks the moid unreachable, so later
		// calls here and in getCurProps skip the device.
		if(dcObject == null || dcObject instanceof String) {
			statusTable.put(moid, Boolean.FALSE);
			return new Vector<String>();
		}
		deviceController = (DeviceController)dcObject;
		
        RequestResult result;
        try {
            result = (RequestResult)deviceController.getProperty(5552, null);
        } catch(UnknownHostException e) {
            LOG.error("UnknownHostException MOID: " + moid);
            return new Vector<String>();
        } catch(ConnectException e) {
            LOG.error("ConnectException MOID: " + moid);
            return new Vector<String>();
        } catch(DeviceControllerException e) {
            LOG.error("DeviceControllerException MOID: " + moid);
            return new Vector<String>();
        } finally {
            // The controller is released before the result is examined. Only the three listed
            // exceptions are turned into an empty list; any other exception propagates.
            freeController(deviceController);
        }
        if(result.getVectorValue() == null) {
            return new Vector<String>();
        } else {    
            return result.getVectorValue();
        }
    }

    // Optional feeders are renamed after the cassette number that precedes them.
    public Collection<String> mapInputModelNameToCassetteX(Object inputModelNames, boolean isOEMDevice) {
        LOG.info("mapInputModelNameToCassetteX: inputModelNames: " + inputModelNames + ", isOEMDevice: " + isOEMDevice);
        final Vector<String> result = new Vector<String>();
        if(inputModelNames == null) {
            LOG.error("mapInputModelNameToCassetteX: inputModelNames is NULL");
            return result;
        }
        
        // The cast sits outside the try below, so input that is not a Vector throws to the caller,
        // while failures inside the loop return only the names mapped so far.
        Vector<String> modelNames = (Vector<String>)inputModelNames;
        String name;
        int i, lastCassetteIndex = 0;
        try {
            // Example: ["Cassette 1", "Cassette 2", "PF-470", "PF-470"] gives ["Cassette 1",
            // "Cassette 2", "Cassette 3(PF-470)", "Cassette 4(PF-470)"]. Null entries are dropped,
            // so the result can be shorter than the input and positions can shift.
            for(i = 0; i < modelNames.size(); i++) {
                name = (String)modelNames.get(i);
                if (name == null) {
                    continue;
                }
                if(name.indexOf("Cassette") != -1) {
                    lastCassetteIndex = getLastCassetteIndex(name);
                }
                if(hasOptionInputModelName(name)) {
                    name = padInputModelNameWithCassette(lastCassetteIndex, name, isOEMDevice);
                    // The counter advances for every option feeder, including bulk feeders and OEM
                    // blanks, so later feeders keep their numbering.
                    lastCassetteIndex++;
                }
                LOG.info("mapInputModelNameToCassetteX: resuilt[i]: " + name);
                result.add(name);
            }
        } catch(Exception ex) {
            LOG.error("mapInputModelNameToCassetteX: " + ex.getMessage(), ex);
        }
        return result;
    }

	private int getLastCassetteIndex(String name) {
        int index = -1;
        if(name != null && name.equalsIgnoreCase("Default Cassette")) {
            return 1;
        } else if(name != null && name.indexOf("Cassette") != -1) {
            // The name must be "Cassette", one separator character and a number. "Cassette" alone
            // or a non-numeric tail throws, which ends the caller's loop.
            String cassetteIndex = name.substring("Cassette".length() + 1, name.length());
            index =  Integer.parseInt(cassetteIndex.trim());
        } 
        return index;
	}
    
    private boolean hasOptionInputModelName(String name) {
        // Substring matches are case-sensitive, so any name containing EF, BF or PF counts as an
        // option feeder.
        return name.indexOf("EF") != -1 || name.indexOf("BF") != -1 || name.indexOf("PF") != -1;
    }
    
    private String padInputModelNameWithCassette(int index, String name, boolean isOEMDevice) {
        StringBuilder sb = new StringBuilder();
        // The bulk feeder names are exact, case-insensitive matches and are checked before the OEM
        // case, so OEM devices still show "Bulk Feeder".
        if("PF-315+".equalsIgnoreCase(name) || "PF-3100".equalsIgnoreCase(name)) {
            sb.append("Bulk Feeder");
        } else if(isOEMDevice) {
            // OEM devices get an empty name
        } else { 
            sb.append("Cassette").append(" ").append(index+1);
            sb.append("(").append(name).append(")");
        }
        return sb.toString();
    }
    
    public CommunicationProps getCommunicationProps(String moId) {
        if(moId == null || moId.isEmpty()) {
            LOG.error("getCommunicationProps: moId: " + moId);
            return null;
        }
        Printer printer = ManagedObjectCache.getPrinter(moId);
        CommunicationProps comm = getCommunicationProps(printer);
        return comm;
    }
    private CommunicationProps getCommunicationProps(Printer printer) {
        if(printer == null) {
            LOG.error("getCommunicationProps: Printer is NULL");
            return null;
        }
        CommunicationProps communicationProps = new CommunicationProps();
        try {
			DeviceController controller = FeatureSupport.getSimpleController(printer.getBasedModelName());
            // Capabilities are set before the init params are read, so they survive a failure
            // while reading the params.
            checkModelCapabilities(communicationProps, controller);
            
            MOInitializer moinitializer = new MOInitializer(printer.getMoId());
            Hashtable params = moinitializer.getInitparam();
            communicationProps.setMacAddress((String)params.get("address_mac"));
            communicationProps.setTcpipPort((Integer)params.get("port_tcpip"));
            String sval = (String) params.get("is_use_ssl");
            // A missing or empty flag is stored as "false".
            communicationProps.setSsl(sval == null || sval.isEmpty() ? "false" : sval );
            communicationProps.setCommandCenterAdminLogin((String) params.get("commandcenter_password"));
            communicationProps.setLoginUserName((String) params.get("login_id"));
            communicationProps.setLoginPassword((String) params.get("login_password"));
			// GDI3 devices always use mode 2. Otherwise only the exact string "true" selects mode
			// 1, and a missing value gives 2.
			if(FeatureSupport.Generation.GDI3 == FeatureSupport.getGeneration(controller)) {
				communicationProps.setAuthModeSwitch(2);
			} else {
	            Integer mode = "true".equals((String) params.get("is_local_autentincation")) ? 1 : 2;
				communicationProps.setAuthModeSwitch(mode);
            }
            communicationProps.setReadCommunity((String)params.get("snmp-readcomm"));
            communicationProps.setWriteCommunity((String)params.get("snmp-writecomm"));
            // Absent keys give null, but a value of another type throws ClassCastException, and
            // every field after it stays unset.
            communicationProps.setTimeout((Long)params.get("snmp-timeout"));
            communicationProps.setRetry((Integer)params.get("snmp-retry"));
            
            // Missing SNMP settings default to version 1, security level 0, user "admin", MD5 and
            // DES.
            communicationProps.setSnmpVersion(params.get("snmp-version") == null ? 
                   1 : (Integer) params.get("snmp-version"));
            communicationProps.setSecurityLevel(params.get("snmp-security-level") == null ?
                   0 : (Integer) params.get("snmp-security-level"));
            communicationProps.setUsername(params.get("snmp-rw-user") == null ?
                   "admin" : (String) params.get("snmp-rw-user"));
            communicationProps.setPassword((String) params.get("snmp-rw-password"));
            communicationProps.setHash(params.get("snmp-auth-protocol") == null ?
                   "MD5" : (String) params.get("snmp-auth-protocol"));
            communicationProps.setEncryption(params.get("snmp-privacy-protocol") == null ?
                   "DES" : (String) params.get("snmp-privacy-protocol"));

            communicationProps.setSysFirmware((String) params.get("system_firmware"));
            communicationProps.setNicFirmware((String) params.get("nic_firmware"));
            communicationProps.setIpAddress((String) params.get("address"));
            
        } catch (Exception exac) {
            LOG.error("getCommunicationProps: " + printer.getMoId() + ": " + exac.getMessage(), exac);
        }
        
        return communicationProps;
    }
    private void checkModelCapabilities(CommunicationProps props, DeviceController controller) {

		// These three flags are preset to false so that an exception part-way leaves the remaining
		// ones false. The last two flags are not preset here.
		props.setGeneralSupported(false);
        props.setSslSupported(false);
		props.setLoginSupported(false);
		try {
			props.setGeneralSupported(FeatureSupport.isGeneralSettingsSupported(controller));
			props.setSslSupported(FeatureSupport.isSSLSupported(controller));
			props.setLoginSupported(FeatureSupport.isLoginSupported(controller));
			props.setAuthModeSwitchSupported(FeatureSupport.isAuthModeSwitchSupported(controller));
			props.setCommandCenterAdminPasswordSupported(FeatureSupport.isCommandCenterPasswordSupported(controller));
		} catch (Exception e) {
			LOG.error("Exception caught while checking for support.", e);
		}
    }	

    public Object getDeviceProp(String moid, int prop) {
        if (moid==null || moid.isEmpty()) {
            LOG.error("getDeviceProp() ERROR MOID: " + moid);
            return null;
        }
        
        DeviceAccessor accessor = null;
        
        try {
            accessor = grabAccessor(moid);
            // Null is returned both when the property is null and on failure. The failure log
            // omits the stack trace.
            return accessor.getProperty(prop, null);
        } catch (Exception exac) {
            LOG.error("getDeviceProp: " + moid + ": " + prop + ": " + exac.getMessage());
            return null;
        } finally {
            freeGrabAccessor(accessor);
        }
    }
    

    private void loadAdditionalInfo(String moid, DeviceSetting devSet) {
        LOG.info("loadAdditionalInfo: " + moid);
        if (moid==null || moid.isEmpty()) {
            LOG.error("loadAdditionalInfo: ERROR MOID: " + moid);
            return;
        }
        Printer p = printerDelegate.getPrinter(moid);
        
        if(p != null) {
            if(p.getNetwork() != null) {
                Network n = p.getNetwork();
                devSet.setNetworkName(n.getAlias());
                if(n.getAgent() != null) {
                    devSet.setAgentName(n.getAgent().getName());
                    devSet.setLocalAgent(n.getAgent().isLocal());
                    devSet.setAgentAddress(n.getAgent().getAddress());
                }
            }
			
            // This try only guards the log line, so a formatting failure still lets the connection
            // type and last-connected value be set. Style 0 is DateFormat.FULL.
            try {
                LOG.info("loadAdditionalInfo: " + moid + ": status: " + p.getDeviceStatus() + 
                    " lastConnected: " + (p.getLastConnected() != null ? SimpleDateFormat.getDateInstance(0).format(p.getLastConnected()) : "null"));
            } catch(Exception ex) {
                LOG.error("loadAdditionalInfo: " + moid + " ERROR: " + ex.getMessage() + 
                    " lastConnected: "+p.getLastConnected());
            }
            String connectionType = p.getConnectionType();
            devSet.setConnectionType(connectionType);

            devSet.setLastConnected(p.getLastConnectedStatusDependant());

        } else {
            LOG.error("loadAdditionalInfo: " + moid + " Printer is NULL");
        }
    }
    
    protected boolean isOEMDevice(DeviceAccessor accessor) {
        String brandName = (String) accessor.getProperty(5041, null); 
        String basedModelName = (String) accessor.getProperty(5004, null); 
        LOG.info("isOEMDevice() brandName: " + brandName + ", basedModelName: " + basedModelName);
        String modelName = (String)accessor.getProperty(5003, null);
        // Model name is compared without the vendor prefix
        if(modelName != null && modelName.startsWith("Galmerio ")) {
            // replace removes every occurrence of the prefix text, not only the leading one.
            modelName = modelName.replace("Galmerio ", "");
        }
        String correctModelName = FeatureSupport.getCorrectModelName(basedModelName, modelName);
        boolean isManufacturerGALMERIO = FeatureSupport.isManufacturerGALMERIO(correctModelName);
        // A brand that is null or differs from "GALMERIO" in any way, case included, counts as OEM
        // once the manufacturer check passes.
        boolean result = isManufacturerGALMERIO && !"GALMERIO".equals(brandName);
        LOG.info("isOEMDevice: " + result + ", correctModelName: " + correctModelName + ", isManufacturerGALMERIO: " + isManufacturerGALMERIO);
        return result;
    }
    

} // End of Class
