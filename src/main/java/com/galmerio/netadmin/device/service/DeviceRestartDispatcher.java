/*
 * Wraps a SOAP port for the agent's device-restart web service. The constructor builds the port
 * once and keeps it, together with the agent it targets, for the life of the dispatcher. The
 * static factory takes the WSDL location and endpoint from that agent. Both call wrappers time the
 * remote call in wall-clock milliseconds and log calls slower than 30000 ms as errors. No failure
 * reaches the caller: the support check falls back to false, and the restart call returns a
 * one-element error result instead.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.devicerestart.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicerestart.ArrayOfKeyValueOfanyTypeanyType;
import com.galmerio.netadmin.device.service.stubs.devicerestart.ArrayOfSessionResult;
import com.galmerio.netadmin.device.service.stubs.devicerestart.DeviceRestartService;
import com.galmerio.netadmin.device.service.stubs.devicerestart.IDeviceRestartService;
import com.galmerio.netadmin.device.service.stubs.devicerestart.SessionResult;
import com.galmerio.netadmin.device.service.stubs.devicerestart.Status;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeviceRestartDispatcher {
	private static final Log logger = LogFactory.getLog(DeviceRestartDispatcher.class);

    private static final String WS_URL = "/ws/km-device-agent/device-restart/";
    private static final String SERVICE_QNAME = "DeviceRestartService";
    private static final String WSDL_LOC = "http://tempuri.org/";

    private IDeviceRestartService stub;
    private Agent agent;

    public DeviceRestartDispatcher(Agent agent) {
        // The port is built from the argument before the field is set, so the factory does not
        // depend on instance state and can also be called statically.
        this.stub = createDeviceRestartServiceProxy(agent);
        this.agent = agent;
    }

    public IDeviceRestartService getDeviceRestartService() {
        return stub;
    }

    /**
     * A null agent gets the generated service's default port, with no endpoint override and no
     * security context. Otherwise the WSDL is read from the URL built from the agent's address,
     * port and WS_URL, falling back to the default service when that URL is null. The endpoint is
     * overridden only for non-local agents that have a built URL, and every non-null agent's port
     * gets a security context.
     */
    public static IDeviceRestartService createDeviceRestartServiceProxy(Agent agent) {
		if (agent == null) {
			DeviceRestartService service = new DeviceRestartService();
			return service.getCustomBindingIDeviceRestartService();
		}else {
            URL url = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL);
            DeviceRestartService service;
	    	if (url != null) {
	            // The QName, with namespace WSDL_LOC and local part SERVICE_QNAME, names the
	            // service element looked up in the WSDL at that URL.
	            service = new DeviceRestartService(url, new QName(WSDL_LOC, SERVICE_QNAME));
	    	}else {
	            service = new DeviceRestartService();
	    	}
			IDeviceRestartService port = service.getCustomBindingIDeviceRestartService();
	        // remote agents are reached through their own address
	        if (!agent.isLocal() && url != null) {
	    		((BindingProvider)port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url.toString());
	        }
			// Runs after any endpoint override and works on the same request context map, so both
			// settings travel with each call on this port.
			SecurityTools.initSecurityContext(((BindingProvider)port).getRequestContext());
			return port;
		}
	}

	/**
	 * A false result means either that the agent reported no support or that the call threw; the
	 * caller cannot tell the two apart.
	 */
	public boolean isRestartSupported(String modelName, String systemFirmware) {
		boolean ret = false;
		try {
			long st = System.currentTimeMillis();
			ret = stub.isRestartSupported(modelName, systemFirmware);
			long tm = System.currentTimeMillis() - st;
			// A call taking 31000 ms is logged as an error, but its answer is still returned.
			if(tm > 30000) {
				logger.error("isRestartSupported(): Exceeded Response Time: " + tm + ", Agent address: " + agent.getAddress() + ", ModelName: " + modelName + ", SystemFirmware: " + systemFirmware);
			}
		} catch (Exception e) {
			logger.error("isRestartSupported() Error: " + e.getMessage() + ", Agent address: " + agent.getAddress() + ", ModelName: " + modelName + ", SystemFirmware: " + systemFirmware, e);
		}
		return ret;
	}

	public List<SessionResult> restartDevices(ArrayOfCommunicationInfo devicesInfo) {
		// The list is taken from an empty array up front, so a null response returns an empty list
		// rather than null.
		ArrayOfSessionResult ret = new ArrayOfSessionResult();
		List<SessionResult> listSessionResult = ret.getSessionResult();
		try {
	    	long st = System.currentTimeMillis();
			ret = stub.restartDevices(devicesInfo);
			long tm = System.currentTimeMillis() - st;
			if(ret != null) {
				listSessionResult = ret.getSessionResult();
				if(tm > 30000) {
					logger.error("restartDevices(): Exceeded Response Time: " + tm + ", Agent address: " + agent.getAddress());
				}
			}else {
				logger.error("restartDevices(): Response is NULL. Time: " + tm + ", Agent address: " + agent.getAddress());
			}
		} catch (Exception e) {
			logger.error("restartDevices() Error: " + e.getMessage() + ", Agent address: " + agent.getAddress(), e);
			// On an exception, builds one ERROR session result whose device-results map has a
			// single entry. The entry is keyed by the agent address and holds the message and
			// stack trace, so callers receive the failure as data.
			SessionResult sessionResult = new SessionResult();
			sessionResult.setSessionStatus(Status.ERROR);
			ArrayOfKeyValueOfanyTypeanyType value = new ArrayOfKeyValueOfanyTypeanyType();
			List<ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType> list = value.getKeyValueOfanyTypeanyType();
			ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType key = new ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType();
			key.setKey(agent.getAddress());
			key.setValue(" Agent Service Error: " + e.getMessage() + "\nAgent address: " + agent.getAddress() + "\nStack: " + Arrays.toString(e.getStackTrace()));
			list.add(key);
			sessionResult.setDeviceResults(value);
			// A fresh array replaces ret, so the returned list holds exactly the synthesized error
			// entry.
			ret = new ArrayOfSessionResult();
			listSessionResult = ret.getSessionResult();
			listSessionResult.add(sessionResult);
		}
		return listSessionResult;
	}
}
