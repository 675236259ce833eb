/*
 * Wraps a JAX-WS client stub for one agent's device property service, turning property ids, values
 * and adaptor parameters into SOAP requests and returning the agent's Result objects. Each get or
 * set call builds Property objects with createProperty, converts adaptorParams into
 * CommunicationInfo, calls the stub, and passes every returned Result to checkToErrorResult, which
 * only logs. A per-instance ExpiryCache keyed by moid holds a map from property id to Result.
 * getProperties, getPropertiesEx with isPutToCache and putPropertiesResults2Cache replace that
 * map, single getProperty calls read it before contacting the agent, and
 * clearPropertiesResultsFromCache drops it. Most failures come back as error Results instead of
 * exceptions; getPropertiesEx returns null instead.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.cache.ExpiryCache;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.ArrayOfParameter;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.ArrayOfProperty;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.ArrayOfResult;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.DevicePropertyService;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.IDevicePropertyService;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.Parameter;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.Property;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.PropertyServiceResponse;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.Result;
import com.galmerio.netadmin.device.service.util.CommunicationConverter;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.core.PollingActivityLog;
import com.galmerio.netadmin.framework.model.Agent;
import com.sun.xml.ws.client.ClientTransportException;
import com.sun.xml.ws.developer.JAXWSProperties;

import java.net.ConnectException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DevicePropertyDispatcher {

    private static final Log LOG = LogFactory.getLog("DevicePropertyDispatcher");
    /**
     * Every error report in this class goes through this polling log, with this class name as
     * source, an operation label, a category and an "[address|modelName|moid]" context string.
     */
    private static final PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();
    private static final String DEVICE_PROPERTY_DISPATCHER = "DevicePropertyDispatcher";

    private static final String WS_URL = "/ws/km-device-agent/device-property/";

    private static final String SERVICE_QNAME = "DevicePropertyService";

    private static final String WSDL_LOC = "http://tempuri.org/";

    /**
     * Error codes written into or compared with Result.error: DC_GENERALERROR marks a caught
     * exception, DC_INVALIDPARAMETER a rejected argument, and the two not-supported codes are
     * never logged by checkToErrorResult.
     */
    private static final int DC_GENERALERROR = 8001;

    private static final int DC_NOTSUPPORTED = 8002;
    private static final int DC_USB_NOTSUPPORTED = 33693700;
    private static final int DC_INVALIDPARAMETER = 8003;
    private static final int DC_AUTHENTICATIONFAILED = 8004;

    /**
     * Built once in the constructor and used by every remote call, so all requests from one
     * instance go to the same endpoint.
     */
    private IDevicePropertyService stub;

    /**
     * Read only to put the agent's address and name into error log messages.
     */
    private Agent agent;

    // Cached results per moid, keyed by property id
    private ExpiryCache<String, HashMap<Integer, Result>> propertyCache = new ExpiryCache<String, HashMap<Integer, Result>>(1000);

    /**
     * The proxy is created from the agent before the field is stored; a null agent still yields a
     * stub, bound to the service's default location.
     */
    public DevicePropertyDispatcher(Agent agent) {

        this.stub = DevicePropertyDispatcher.createDevicePropertyServiceProxy(agent);
        this.agent = agent;
    }

    public IDevicePropertyService getDevicePropertyService() {
        return this.stub;
    }


    // Creates the web service proxy for the given agent
    public static IDevicePropertyService createDevicePropertyServiceProxy(Agent agent) {

        // Without an agent the stub keeps the generated service's default location and returns
        // before the timeouts and security context below are applied.
        if (agent == null) {
            DevicePropertyService service = new DevicePropertyService();
            return service.getCustomBindingIDevicePropertyService();
        }

        // The URL can come back null, so both branches below fall back to the default service
        // constructor.
        URL address = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL);

        DevicePropertyService service;
        // With a URL the service is built from that location plus the namespace and local name in
        // the QName; otherwise the generated defaults apply.
        if (address != null) {
            service = new DevicePropertyService(address, new QName(WSDL_LOC, SERVICE_QNAME));
        } else {
            service = new DevicePropertyService();
        }
        IDevicePropertyService stub = service.getCustomBindingIDevicePropertyService();

        // Only remote agents get the endpoint address overridden; a local agent keeps whatever
        // endpoint the service resolved.
        if (!agent.isLocal() && address != null) {
            ((BindingProvider) stub).getRequestContext().put(
                    BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
                    address.toString());
        }

        // Adjust service timeout for 3 minutes
        ((BindingProvider) stub).getRequestContext().put(JAXWSProperties.CONNECT_TIMEOUT, 1000 * 180);
        ((BindingProvider) stub).getRequestContext().put(JAXWSProperties.REQUEST_TIMEOUT, 1000 * 180);

        // set security context 
        SecurityTools.initSecurityContext(((BindingProvider) stub).getRequestContext());

        return stub;
    }

    /**
     * Same as the six-argument overload with caching on, so a cached Result for this moid and id
     * is returned without a remote call.
     */
    public Result getProperty(String moid, String modelName, Hashtable adaptorParams, Integer id, Hashtable additionalParams) {

        return getProperty(moid, modelName, adaptorParams, id, additionalParams, true);
    }

    public Result getProperty(String moid, String modelName, Hashtable adaptorParams, Integer id, Hashtable additionalParams, boolean withCaching) {
        // Check whether values for "moid" were in the cache
        if (withCaching) {
            // A cache hit needs both a map for the moid and an entry for the id. Whatever Result
            // was stored is returned, including one that carries an error, because the batch
            // methods cache every Result they receive.
            HashMap<Integer, Result> properties = propertyCache.get(moid);
            if (properties != null) {
                Result result = properties.get(id);
                if (result != null) {
                    return result;
                }
            }
        }
        Result result;
        // A null value becomes a "no-value" parameter. The id is unboxed to int here, before the
        // try block.
        Property property = createProperty(id, null, additionalParams);

        try {
        	
            // A null model name is rejected with DC_INVALIDPARAMETER and logged, and the agent is
            // never contacted.
            if (modelName == null) {
                LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetProperty", "ErrorParameter", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", "Invalid modelName. Property " + id, null);
                return this.createErrorResult(DevicePropertyDispatcher.DC_INVALIDPARAMETER, "Model name parameter was null.");
            }
            if (property == null) {
                LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetProperty", "ErrorParameter", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", "Property is NULL. Property " + id, null);
                return this.createErrorResult(DevicePropertyDispatcher.DC_INVALIDPARAMETER, "Property parameter was null.");
            }
            // Hashtable entries such as "address" are turned into the transport description the
            // agent expects for this device.
            CommunicationInfo commInfo = CommunicationConverter.createCommunicationInfo(adaptorParams);

            // Call the agent service; errors in the result are logged
            result = stub.getPropertyAllProtocolsSupport(commInfo, property);
            // The check only logs; the Result is returned unchanged even when it carries an error.
            this.checkToErrorResult(result, modelName, (String)adaptorParams.get("address"), moid);
        	
        } catch (Exception ex) {

            LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetProperty", "Exception", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", "Property " + id + " Agent " + this.agent.getAddress() + " | " + this.agent.getName(), ex);
            // Any exception, including timeouts and SOAP faults, becomes a Result with
            // DC_GENERALERROR and the exception message, so callers never see it thrown.
            result = createErrorResult(DevicePropertyDispatcher.DC_GENERALERROR, ex.getMessage());
        }

        return result;
    }

    /**
     * networkId is not used. Unlike the withCaching overload, this one always consults the cache
     * first. Its log labels, "GetPropertyNet" and "GetProperty2", tell its entries apart in the
     * polling log.
     */
    public Result getProperty(String moid, String networkId, String modelName, Hashtable adaptorParams, Integer id, Hashtable additionalParams) {

        // Check whether values for "moid" were in the cache
        HashMap<Integer, Result> properties = propertyCache.get(moid);
        if (properties != null) {
            Result result = properties.get(id);
            if (result != null) {
                return result;
            }
        }
        Result result;
        Property property = createProperty(id, null, additionalParams);

        try {
            if (modelName == null) {
                LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetPropertyNet", "ErrorParameter", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", "Invalid modelName. Property " + id, null);
                return this.createErrorResult(DevicePropertyDispatcher.DC_INVALIDPARAMETER, "Model name parameter was null.");
            }
            if (property == null) {
                LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetPropertyNet", "ErrorParameter", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", "Property is NULL. Property " + id, null);
                return this.createErrorResult(DevicePropertyDispatcher.DC_INVALIDPARAMETER, "Property parameter was null.");
            }

            CommunicationInfo commInfo = CommunicationConverter.createCommunicationInfo(adaptorParams);

            // Call the agent service; errors in the result are logged
            result = stub.getPropertyAllProtocolsSupport(commInfo, property);
            this.checkToErrorResult(result, modelName, (String)adaptorParams.get("address"), moid);

        } catch (Exception ex) {

            LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetProperty2", "Exception", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", "Property " + id + " Agent " + this.agent.getAddress() + " | " + this.agent.getName(), ex);
            result = createErrorResult(DevicePropertyDispatcher.DC_GENERALERROR, ex.getMessage());
        }

        return result;
    }

    /**
     * Does not read or update the cache, so getProperty may keep returning a previously cached
     * Result for this id until the moid's map is replaced or cleared.
     */
    public Result setProperty(String moid, String modelName, Hashtable adaptorParams, Integer id, Object value, Hashtable additionalParams) {

        Result result;
        Property property = createProperty(id, value, additionalParams);

        try {

            CommunicationInfo commInfo = CommunicationConverter.createCommunicationInfo(adaptorParams);

            result = stub.setPropertyAllProtocolsSupport(commInfo, property);
            this.checkToErrorResult(result, modelName, (String)adaptorParams.get("address"), moid);

        } catch (Exception ex) {

            LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "SetProperty", "Exception", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", "Property " + id + " Agent " + this.agent.getAddress() + " | " + this.agent.getName(), ex);
            // Only the error string is set here, not the DC_GENERALERROR code that getProperty
            // uses.
            result = new Result();
            result.setErrorString(ex.getMessage());
        }

        return result;
    }

    /**
     * networkId is not used, and no additional parameters are sent with these properties. The
     * results always replace the moid's cached map.
     */
    public Result[] getProperties(String moid, String networkId, String modelName, Hashtable adaptorParams, Integer[] ids) {

        ArrayOfResult result = null;
        ArrayOfProperty properties = new ArrayOfProperty();

        for (int id : ids) {
        	
            // Each id is unboxed, and null is passed as the value, so each request carries a
            // "no-value" parameter.
            properties.getProperty().add(createProperty(id, null, null));
        	
        }

        try {

            CommunicationInfo commInfo = CommunicationConverter.createCommunicationInfo(adaptorParams);

            result = stub.getPropertiesAllProtocolsSupport(commInfo, properties);

        } catch (Exception ex) {

            LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetProperties", "Exception", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", "Properties " + Arrays.toString(ids) + " Agent: " + this.agent.getName(), ex);
            // On failure the response is a single Result holding only the exception message, so
            // the returned array has length 1 whatever the number of ids.
            result = new ArrayOfResult();
            Result temp = new Result();
            temp.setErrorString(ex.getMessage());
            result.getResult().add(temp);
        }

        // A fresh map replaces the old one for the moid, so ids missing from this response
        // disappear from the cache; with duplicate ids the last Result wins.
        HashMap<Integer, Result> hashValues = new HashMap<Integer, Result>();  //set id,value

        for (Result r : result.getResult()) {
            
            this.checkToErrorResult(r, modelName, (String)adaptorParams.get("address"), moid);
            hashValues.put(r.getPropertyId(), r);
        }

        // property values are stored into the property cache
        this.propertyCache.put(moid, hashValues);

        // Results come back in the agent's response order, not necessarily the order of ids.
        return result.getResult().toArray(new Result[result.getResult().size()]);
    }

    public PropertyServiceResponse getPropertiesEx(String moid, String modelName, Hashtable adaptorParams, Integer[] ids) {
        // Defaults to not caching, so results are only checked and logged.
        return getPropertiesEx(moid, modelName, adaptorParams, ids, false);
    }

    /**
     * Returns null whenever the call fails or the response has no result list, and the cache is
     * then left untouched.
     */
    public PropertyServiceResponse getPropertiesEx(String moid, String modelName, Hashtable adaptorParams, Integer[] ids, boolean isPutToCache) {

        PropertyServiceResponse result = null;

        ArrayOfProperty properties = new ArrayOfProperty();

        for (int id : ids) {

            properties.getProperty().add(createProperty(id, null, null));
        }

        try {

            CommunicationInfo commInfo = CommunicationConverter.createCommunicationInfo(adaptorParams);

            // calling of agent services
            result = stub.getPropertiesEx(commInfo, properties);

        } catch (ClientTransportException ex) {

            // Transport failures, SOAP faults and connection refusals are logged without a stack
            // trace; any other exception is logged with it.
            LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetPropertiesEx", "ClientTransportException", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", " Agent " + this.agent.getAddress() + " | " + this.agent.getName(), null);

        } catch (SOAPFaultException ex) {

            LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetPropertiesEx", "SOAPFaultException", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", " Agent " + this.agent.getAddress() + " | " + this.agent.getName(), null);
        } catch (Exception ex) {

            // ConnectException is matched by instanceof inside the generic handler rather than by
            // its own catch clause.
            if (ex instanceof ConnectException) {

                LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetPropertiesEx", "ConnectException", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", " Agent " + this.agent.getAddress() + " | " + this.agent.getName(), null);

            } else {

                LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "GetPropertiesEx", "Exception", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", " Agent " + this.agent.getAddress() + " | " + this.agent.getName(), ex);
            }
        }

        // result is still null after any caught exception, so every failure path ends here.
        if (result == null) {
            return null;
        }

        ArrayOfResult resultProperty = result.getResults();
        if (resultProperty == null) {
            return null;
        }

        // save received results into cache if needed    
        if (isPutToCache) {

            // As in getProperties, the new map replaces the moid's whole cached entry.
            HashMap<Integer, Result> hashValues = new HashMap<Integer, Result>();

            for (Result r : resultProperty.getResult()) {

                // Checking for errors
                this.checkToErrorResult(r, modelName, (String)adaptorParams.get("address"), moid);
                hashValues.put(r.getPropertyId(), r);
            }

            this.propertyCache.put(moid, hashValues);
            
            
        } else {

            // Without caching, the results are still passed to checkToErrorResult so that
            // agent-side errors are logged.
            for (Result r : resultProperty.getResult()) {
                
                this.checkToErrorResult(r, modelName, (String)adaptorParams.get("address"), moid);
            }
        }

        return result;
    }

    /**
     * Lets a caller that fetched results another way store them under a moid, replacing any
     * previous map; each Result is first checked for errors and logged against the given address.
     */
    public void putPropertiesResults2Cache(String moid, String modelName, String address, List<Result> listProperty) {

        HashMap<Integer, Result> hashValues = new HashMap<Integer, Result>();

            //writing the properties into the cache 
            for (Result r : listProperty) {
            	
                // Checking for errors
                this.checkToErrorResult(r, modelName, address, moid);
                hashValues.put(r.getPropertyId(), r);
            }

        this.propertyCache.put(moid, hashValues);
    }

    /**
     * Returns how many property results were cached for the moid, e.g. 3 after a getProperties
     * call for three ids, or 0 when nothing was cached.
     */
    public int clearPropertiesResultsFromCache(String moid) {

        int result = 0;

        // Removing the entry first means later getProperty calls for this moid go to the agent.
        HashMap<Integer, Result> hashValues = propertyCache.remove(moid);
        if (hashValues == null) {
            return result;
        }

        result = hashValues.size();
        hashValues.clear();

        return result;
    }

    /**
     * One Property is built per map entry, in HashMap key order, each carrying the same
     * additionalParams.
     */
    public Result[] setProperties(String moid, String modelName, Hashtable adaptorParams, HashMap<Integer, Object> values, Hashtable additionalParams) {

        ArrayOfResult result = null;

        ArrayOfProperty properties = new ArrayOfProperty();

        for (Integer id : values.keySet()) {
            Property property = createProperty(id, values.get(id), additionalParams);
            properties.getProperty().add(property);
        }

        try {

            CommunicationInfo commInfo = CommunicationConverter.createCommunicationInfo(adaptorParams);

            result = stub.setPropertiesAllProtocolsSupport(commInfo, properties);

            // A null response skips the error check and yields an empty array below.
            if (result != null) {
                for (Result r : result.getResult()) {
                    this.checkToErrorResult(r, modelName, (String)adaptorParams.get("address"), moid);
                }
            }

        } catch (Exception ex) {

            LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "SetProperties", "Exception", "[" + (String)adaptorParams.get("address") + "|" + modelName + "|" + moid + "]", " Agent " + this.agent.getAddress() + " | " + this.agent.getName(), ex);
            // On exception the caller gets a single Result holding only the exception message.
            result = new ArrayOfResult();
            Result temp = new Result();
            temp.setErrorString(ex.getMessage());
            result.getResult().add(temp);
        }

        if (result == null) {
            return new Result[0];
        }

        return result.getResult().toArray(new Result[result.getResult().size()]);
    }

    // Builds the request property with its value and additional parameters
    private Property createProperty(int id, Object value, Hashtable additionalParams) {

        Property result = new Property();

        result.setId(id);
        result.setValue(createValueParameter(value));
        result.setParameters(createAdditionalParameters(additionalParams));

        return result;
    }

    /**
     * For example, Integer 5 becomes name "set-value", type "java.lang.Integer", value "5". A null
     * value becomes "no-value" with empty type and value.
     */
    private Parameter createValueParameter(Object value) {

        Parameter result = new Parameter();

        if (value == null) {
            result.setName("no-value");
            result.setType("");
            result.setValue("");
        } else {
            result.setName("set-value");
            result.setType(value.getClass().getCanonicalName());
            result.setValue(value.toString());
        }

        return result;
    }

    /**
     * Keys must be Strings or the cast throws ClassCastException. Values cannot be null because
     * Hashtable rejects null values, so getClass and toString are always reachable.
     */
    private ArrayOfParameter createAdditionalParameters(Hashtable additionalParams) {

        ArrayOfParameter result = new ArrayOfParameter();

        if (additionalParams != null && !additionalParams.isEmpty()) {

            for (Object key : additionalParams.keySet()) {

                Parameter p = new Parameter();

                p.setName((String) key);
                p.setType(additionalParams.get(key).getClass().getCanonicalName());
                p.setValue(additionalParams.get(key).toString());
                result.getParameter().add(p);
            }
        }

        return result;
    }

    /**
     * Only the code and message are set; the property id stays unset.
     */
    private Result createErrorResult(Integer error, String message) {
        Result r = new Result();
        r.setError(error);
        r.setErrorString(message);

        return r;
    }

    /**
     * Logs an error Result only when both the code and the message are present; a Result with a
     * code but no message, or neither, is ignored.
     */
    private void checkToErrorResult(Result result, String modelName, String address, String moid) {

        // For example, error 8002 with any message returns without logging, while error 8003 with
        // a message on property 10 is logged with its type, value, index and exception type.
        if (result != null && result.getError() != null && result.getErrorString() != null) {

            // These errors are not logged
            if (result.getError() == DevicePropertyDispatcher.DC_NOTSUPPORTED || result.getError() == DevicePropertyDispatcher.DC_USB_NOTSUPPORTED) {
                return;
            }

            // The property id is unboxed here, so it must be set on any Result that reaches this
            // point.
            int propId = result.getPropertyId();
            
            // Errors of properties 5144, 5145 and 5146 are not logged
            if (propId == 5144 || propId == 5145 || propId == 5146) { 
            	return; 
            }

            LOG_POLLING.error(DEVICE_PROPERTY_DISPATCHER, "Property", "ErrorResult", "[" + address + "|" + modelName + "|" + moid + "]",
                "{Num. " + propId + ", Error: " + result.getError() + " '" + result.getErrorString()
                + "', Type: " + result.getType() + ", Value: " + result.getValue() + ", Index: " + result.getIndex()
                + ", Exception: " + result.getExceptionType() + "}", null);
        }
    }
}
