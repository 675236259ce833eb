/*
 * Reads and writes device properties for one managed object, choosing one of two paths per
 * property ID with isXMLProperty. IDs outside its ranges go to the device property dispatcher of a
 * cached agent client, and createRequestResult turns the agent's Result into a RequestResult: it
 * raises exceptions first, then builds an error result, then converts the typed value. IDs inside
 * the ranges are served locally: ModelHandler names an operator class, getOperator creates and
 * caches it, initOperator gives it targets and adaptors built from merged parameters, and the
 * operator's result is checked. Fatal operator errors become timeout or system-error exceptions,
 * and other errors become error results carrying DC_ codes.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.Result;
import com.galmerio.netadmin.mw.adaptor.Adaptor;
import com.galmerio.netadmin.mw.adaptor.AdaptorFactory;
import com.galmerio.netadmin.mw.adaptor.Target;
import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.mw.mo.MOController;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DeviceController gets and sets device properties for a managed object.
 */
public class DeviceController extends MOController implements DeviceProperty {
	private static final Log LOG = LogFactory.getLog("DeviceController");
	
	/**
	 * Holds operators created by getOperator, keyed by "operatorClassName_propertyID", and reused
	 * across calls on this controller.
	 */
	private ConcurrentMap<String, Object> cacheOperator = null;
	/**
	 * Init code from the most recent operator creation in getOperator; callers read it only right
	 * after getOperator returns null.
	 */
	protected int lastError;
	private MOClassFactory moclassFactory = MOClassFactory.getInstance();

	/**
	 * constructor for MOController sub class
	 */
	public DeviceController(String moId, String modelName, Hashtable adaptorParams) {
		super(moId, modelName, adaptorParams);
		// replace removes every occurrence of the marker, so "LOCALUSBDEVICE:X100" becomes "X100";
		// getModelName() must be non-null here or contains throws.
		String localUSBDeviceIdentifier = "LOCALUSBDEVICE:";
		if (getModelName().contains(localUSBDeviceIdentifier)) {
			String newBMN = getModelName().replace(localUSBDeviceIdentifier, "");
			setModelName(newBMN);
		}
		// Only the initial capacity of the operator cache depends on moId: 100 with a non-empty
		// ID, 5 otherwise.
		if (moId != null && !moId.isEmpty()) {
			cacheOperator = new ConcurrentHashMap<String, Object>(100);			
		} else {
			cacheOperator = new ConcurrentHashMap<String, Object>(5);
		}
	}
	
	/**
	 * Method to get a property value
	 * 
	 * @param id
	 *            property ID
	 * @param idparam
	 *            parameter hashtable
	 * @return property value object
	 */
	public Object getProperty(int id, Hashtable idparam) throws DeviceControllerException, UnknownHostException, ConnectException {
		// Same lookup with caching enabled.
		return getProperty(id, idparam, true);
	}

	/**
	 * Method to get a property value
	 * 
	 * @param id
	 *            property ID
	 * @param idparam
	 *            parameter hashtable
	 * @param withCaching
	 *            true to use cache if exists, false otherwise
	 * @return property value object
	 */
	public Object getProperty(int id, Hashtable idparam, boolean withCaching) throws DeviceControllerException, UnknownHostException,
			ConnectException {
		Operator op = null;
		// Agent path: the property is not in any local-operator range.
		if (!isXMLProperty(id)) {
			Result result = null;
			Hashtable adaptorParams = getAdaptorParams();
			if (adaptorParams != null) {
				if (adaptorParams.containsKey("network_id")) {
					String networkID = (String) adaptorParams.get("network_id");
					// Three agent routes: a non-empty network_id picks the client through the
					// agent cached for that network and passes the network ID but no caching flag;
					// an empty or missing network_id, or no adaptor params at all, picks the
					// client by moId and passes withCaching.
					if (networkID != null && networkID.length() > 0) {
						result = AgentClientFactory.getCachedClient(AgentClientFactory.getCachedAgentByNetworkId(networkID)).getDevicePropertyDispatcher().getProperty(getMoId(), networkID, getModelName(),
								getAdaptorParams(), id, idparam);
					} else {
						result = AgentClientFactory.getCachedClient(getMoId()).getDevicePropertyDispatcher().getProperty(getMoId(), getModelName(), getAdaptorParams(), id, 
								idparam, withCaching);
					}
				} else {
					result = AgentClientFactory.getCachedClient(getMoId()).getDevicePropertyDispatcher().getProperty(getMoId(), getModelName(), getAdaptorParams(), id,
							idparam, withCaching);
				}
			} else {
				result = AgentClientFactory.getCachedClient(getMoId()).getDevicePropertyDispatcher().getProperty(getMoId(), getModelName(), getAdaptorParams(), id, 
						idparam, withCaching);
			}
			// May throw instead of returning when the Result is null or carries an exception type.
			return createRequestResult(id, result);
		}

		// Local path: the operator class comes from the model handler, not from the agent.
		ModelHandler modelHandler = ModelHandler.getModelHandler();
		if (modelHandler == null) {
			throw new DeviceControllerSystemErrorException();
		}
		String opName = modelHandler.getOperatorName(id);
		if (opName == null) {
			// An unknown operator yields an error result; createErrorResult maps the code by its
			// type unless it already equals one of the four DC_ codes.
			return createErrorResult(Operator.OP_INVALID_PARAMETER);
		}
		try {
			// Reflection failures, such as an unknown class name or no public no-arg constructor,
			// are logged and reported as a system error.
			op = getOperator(opName, id);
		} catch (Exception e) {
			LOG.error("Exception caught in DeviceController.getProperty.", e);
			throw new DeviceControllerSystemErrorException();
		}
		if (op == null) {
			// A null operator means its init returned non-zero, and that code is in lastError.
			return createErrorResult(lastError);
		}

		// initOperator returns false only when no AdaptorFactory instance is available.
		if (!initOperator(op, idparam)) {
			throw new DeviceControllerSystemErrorException();
		}

		RequestResult res = op.getProperty(idparam);

		if (res == null) {
			// An operator that returns no result counts as not supporting the property.
			return createErrorResult(Operator.OP_NOT_SUPPORTED);
		}
		if (res.isError()) {
			ErrorObject errObj = (ErrorObject) res.getErrorObject();
			// Only fatal errors throw; lighter errors keep the operator's result object and get a
			// mapped DC_ code.
			if (errObj.getSeverity() == ErrorObject.SEVERITY_FATAL) {
				if (errObj.getType() == ErrorObject.TYPE_TIMEOUT) {
					throw new DeviceControllerTimeoutException();
				} else {
					throw new DeviceControllerSystemErrorException();
				}
			}
			return createErrorResult(res, errObj);
		}
		return res;
	}

	/**
	 * Method to set a property value
	 * 
	 * @param propID
	 *            property ID
	 * @param idparam
	 *            parameter hashtable
	 * @param value
	 *            property value object
	 */
	public Object setProperty(int propID, Hashtable idparam, Object value) throws DeviceControllerException, UnknownHostException, ConnectException {
		if (!isXMLProperty(propID)) {
			// Unlike getProperty, the agent path here always picks the client by moId and ignores
			// network_id and caching.
			Result result = AgentClientFactory.getCachedClient(getMoId()).getDevicePropertyDispatcher().setProperty(getMoId(), getModelName(), getAdaptorParams(), propID, value, idparam);
			return createRequestResult(propID, result);
		}

		ModelHandler mh = ModelHandler.getModelHandler();
		if (mh == null) {
			throw new DeviceControllerSystemErrorException();
		}
		String opName = mh.getOperatorName(propID);
		if (opName == null) {
			return createErrorResult(Operator.OP_INVALID_PARAMETER);
		}
		Operator op = null;
		try {
			op = getOperator(opName, propID);
		} catch (Exception e) {
			// Same as in getProperty, but the cause is not logged.
			throw new DeviceControllerSystemErrorException();
		}
		if (op == null) {
			return createErrorResult(lastError);
		}

		if (!initOperator(op, idparam)) {
			throw new DeviceControllerSystemErrorException();
		}

		RequestResult res = op.setProperty(idparam, value);

		if (res == null) {
			return createErrorResult(Operator.OP_NOT_SUPPORTED);
		}
		if (res.isError()) {
			ErrorObject errObj = (ErrorObject) res.getErrorObject();
			if (errObj.getSeverity() == ErrorObject.SEVERITY_FATAL) {
				if (errObj.getType() == ErrorObject.TYPE_TIMEOUT) {
					throw new DeviceControllerTimeoutException();
				} else {
					throw new DeviceControllerSystemErrorException();
				}
			}
			return createErrorResult(res, errObj);
		}
		return res;
	}

	/**
	 * Method to get or create an operator instance.
	 * 
	 * @param opName
	 *            Name of operator class
	 * @param propID
	 *            Property ID
	 * @return Operator instance if create succeeded, otherwise, return null and
	 *         store error code in local variable.
	 */
	protected Operator getOperator(String opName, int propID) throws Exception {
		// For example opName "a.b.Op" with propID 7101 gives the key "a.b.Op_7101", so one class
		// serving several IDs gets one instance per ID.
		String keyPropOp = opName + "_" + propID;
		Operator op = (Operator) cacheOperator.get(keyPropOp);
		if (op == null) {
			Class<Operator> c = (Class<Operator>) Class.forName(opName);
			op = c.newInstance();
			// A non-zero init code leaves the new instance out of the cache, so the next call
			// builds and initializes it again.
			lastError = op.init(getModelName(), propID);
			if (lastError != 0) {
				return null;
			}
			cacheOperator.put(keyPropOp, op);
		}
		// Runs for cached and new instances alike.
		op.setPropertyID(propID);
		return op;
	}

	/**
	 * Method to initialize the operator by setting an adaptor .<BR>
	 * The DeviceController tries to load an adaptor classes. If the adaptor
	 * class could be loaded, the adaptor instance is set to the operator.
	 * @return true: init sucess / false: init fail
	 */
	protected boolean initOperator(Operator op, Hashtable temporary) throws UnknownHostException {
		String[] adpType = op.getAdaptorType();
		// An operator that declares no adaptor types needs no target or adaptor.
		if (adpType.length == 0) {
			return true;
		}

		Hashtable hinit = getAdaptorParams();
		Hashtable htarget = null;
		// The caller's parameters win over the controller's adaptor params, which only fill
		// missing keys: temporary {address=A} with adaptor params {address=B, port=9100} gives
		// {address=A, port=9100}. The copy keeps the caller's table unmodified.
		if (temporary == null) {
			htarget = hinit;
		} else {
			htarget = new Hashtable(temporary);
			if (hinit != null) {
				Enumeration keys = hinit.keys();
				while (keys.hasMoreElements()) {
					String key = (String) keys.nextElement();
					if (htarget.containsKey(key)) {
						continue;
					}
					htarget.put(key, hinit.get(key));
				}
			}
		}

		AdaptorFactory adpFactory = AdaptorFactory.getInstance();
		if (adpFactory == null) {
			return false;
		}
		String typeName;
		Target devTarget;
		Adaptor adp;
		// setTarget and setAdaptor are called once for each non-null type, in array order; null
		// entries are skipped.
		for (int i = 0; i < adpType.length; i++) {
			typeName = adpType[i];
			if (typeName != null) {
				devTarget = adpFactory.getTarget(typeName, htarget);
				op.setTarget(devTarget);
				adp = adpFactory.getAdaptor(typeName);
				op.setAdaptor(adp);
			}
		}
		return true;
	}

	/**
	 * Method to create a ErrorResult by error code.
	 * 
	 * @param errorCode
	 *            Error code to create result
	 * @return ErrorResult instance
	 */
	protected RequestResult createErrorResult(int errorCode) {
		// The ErrorObject splits the code into type and other fields, which the two-argument
		// overload then maps.
		RequestResult res = new ErrorResult();
		ErrorObject errObj = new ErrorObject(errorCode);
		return createErrorResult(res, errObj);
	}

	/**
	 * Method to create a ErrorResult by ErrorObject.
	 * 
	 * @param res
	 *            RequestResult instance
	 * @param errObj
	 *            Error object to create result
	 * @return ErrorResult instance
	 */
	protected RequestResult createErrorResult(RequestResult res, ErrorObject errObj) {
		// Codes already in 8001–8004 pass through unchanged. Any other code is mapped by its type,
		// and an unknown type maps to DC_GENERALERROR.
		if (errObj.getCode() == DC_NOTSUPPORTED || errObj.getCode() == DC_INVALIDPARAMETER
				|| errObj.getCode() == DC_AUTHENTICATIONFAILED || errObj.getCode() == DC_GENERALERROR) {
			res.setError(errObj.getCode());
		} else {
			switch (errObj.getType()) {
			case ErrorObject.TYPE_NOT_SUPPORTED:
				res.setError(DC_NOTSUPPORTED);
				break;
			case ErrorObject.TYPE_INVALID_PARAM:
				res.setError(DC_INVALIDPARAMETER);
				break;
			case ErrorObject.TYPE_AUTHENTICATION:
				res.setError(DC_AUTHENTICATIONFAILED);
				break;
			default:
				res.setError(DC_GENERALERROR);
			}
		}
		return res;
	}

	/**
	 * Method to create a ErrorResult by DeviceProperty Result from Agent.
	 * 
	 * @param result
	 *            Result returned from the agent
	 * @return ErrorResult instance
	 */
	protected RequestResult createErrorResult(Result result) {
		// Only called when the agent's error code and error string are both non-null; the agent's
		// error string is carried over as the message.
		RequestResult errorResult = createErrorResult(result.getError());
		errorResult.setErrorMsg(result.getErrorString());
		return errorResult;
	}

	/**
	 * Checks run in a fixed order: a null Result throws, then any exception type throws, then an
	 * error code with an error string gives an error result, and only then is the value converted.
	 * An error code without a string falls through to value conversion. A conversion failure is
	 * caught and logged, and the partly filled result is returned: type 1 with value "abc" gives a
	 * result whose type is set but whose value is not.
	 */
	public RequestResult createRequestResult(int id, Result result) throws DeviceControllerException {
		if (result == null) {
			throw new DeviceControllerException("Property " + id + ": Result is NULL");
		}
		
		checkForException(result);

		RequestResult rr= new RequestResult();
		try {
			if (result.getError() != null && result.getErrorString() != null) {
				return createErrorResult(result);
			}
			
			Vector<Integer> index = null;
			if (result.getIndex() != null) {
				// The index is copied out of the agent's integer list into a new Vector.
				index = new Vector(result.getIndex().getInt());
				rr.setIndex(index);
			}

			Integer value = null;
			rr.setType(result.getType());
			// Type 1: integer parsed from the value string. Type 2: raw string. Types 16–18: lists
			// split on "~". Type -1: map, only for KMWS_SERIAL_NUMBER_SUBUNITS. Type 0: null. Other types leave
			// the value unset.
			switch (result.getType()) {
			case RequestResult.VALUE_INTEGER:
				value = Integer.valueOf(result.getValue());
				rr.setValue(value);
				break;
			case RequestResult.VALUE_STRING:
				rr.setValue(result.getValue());
				break;
			case RequestResult.VALUE_LIST:
			case RequestResult.VALUE_INTEGER_LIST:
			case RequestResult.VALUE_STRING_LIST:
				Vector list = new Vector();
				// "a:b~c:d" gives [[a, b], [c, d]] and "x~y" gives [x, y]; only the first segment
				// decides whether the segments are split on ":".
				String[] split = result.getValue().split("~");
				if (split[0].contains(":")) {
					// DEV_MEDIANAME keeps only the first two segments, each as a fixed-size list.
					if (id == DEV_MEDIANAME) {
						list.add(Arrays.asList(split[0].split(":")));
					    list.add(Arrays.asList(split[1].split(":")));
					} else {
						for (String s : split) {
					    	Vector sub = new Vector(Arrays.asList(s.split(":")));	
					    	list.add(sub);
						}
					}
				} else {
					list.addAll(Arrays.asList(split));
				}
				rr.setValue(list);
				break;
			case RequestResult.VALUE_UNKNOWN:
				// "S1:111~S2:222" gives {S1=111, S2=222}; a type -1 result for any other property
				// ID is left without a value.
				HashMap<String, String> serials = new HashMap<String, String>();
				if (id == KMWS_SERIAL_NUMBER_SUBUNITS) {
					String val = result.getValue();
					if (val.contains("~")) {
						String[] split1 = val.split("~");
						for (String sp : split1) {
							String[] serialKeyValue = sp.split(":");
							serials.put(serialKeyValue[0], serialKeyValue[1]);
						}
					} else {
						String[] serialKeyValue = val.split(":");
						serials.put(serialKeyValue[0], serialKeyValue[1]);
					}
					rr.setValue(serials);	
				}
				break;
			case RequestResult.VALUE_NULL:
				rr.setValue(null);
				break;
			default:
				break;
			}
		} catch (Exception ex) {
			// Logs the agent's raw fields, with null property ID and type shown as empty text.
			LOG.error("Cannot create RequestResult for property: " + id);
			StringBuilder sb = new StringBuilder();
			sb.append("Agent's Result object: ");
			sb.append("{propID=").append(result.getPropertyId() == null ? "" : result.getPropertyId()).append(";");
			sb.append("type=").append(result.getType() == null ? "" : result.getType()).append(";");
			sb.append("value=").append(result.getValue()).append(";");
			sb.append("error=").append(result.getErrorString()).append("}");
			LOG.error(sb.toString());
		}
		return rr;
	}
	
	/**
	 * Exception types 1 and 2 raise a system error, 3 raises a timeout, 4 raises a plain
	 * DeviceControllerException, and any higher type raises one with the agent's error string; a
	 * null or non-positive type returns normally.
	 */
	private void checkForException(Result result) throws DeviceControllerException {
		if (result == null) {
			throw new DeviceControllerException("Result is NULL");
		}
		if (result.getExceptionType() != null && result.getExceptionType() > 0) {
			if (result.getExceptionType() == 1){
				throw new DeviceControllerSystemErrorException();
			}else if (result.getExceptionType() == 2) {
				throw new DeviceControllerSystemErrorException();
			} else if (result.getExceptionType() == 3) {
				throw new DeviceControllerTimeoutException();
			} else if (result.getExceptionType() == 4) {
				throw new DeviceControllerException();
			} else {
				throw new DeviceControllerException(result.getErrorString());
			}
		}
	}
	
	/**
	 * Properties in these ranges are handled by local operators instead of the agent.
	 */
	public static boolean isXMLProperty(int propertyId) {
		boolean result = false;
		// All three ranges are inclusive: 7101 and 7103 are local, 7104 goes to the agent.
		if (propertyId >= 7101 && propertyId <= 7103) {
			result = true;
		} else if (propertyId >= 1053578 && propertyId <= 1108608) {
			result = true;
		} else if (propertyId >= 2104152 && propertyId <= 2147165) {
			result = true;
		}

		return result;
	}
	
	/**
	 * Builds a table of connection settings from the managed object's stored properties, putting a
	 * default in place of each missing value. Defaults include port 9100, SNMP communities
	 * "public", retry 0, version 1, security level 0, MD5 and DES. Any exception stops filling, is
	 * logged, and the table is returned with only the keys set so far; the accessor is freed in
	 * every case.
	 */
	private Hashtable loadCommunication() {
		Hashtable hashtable = new Hashtable();
		MOAccessor accessor = moclassFactory.getAccessor(getMoId());

		try {
			String stemp = null;
			Integer itemp = null;
			Hashtable idparam = null;
			
			// The capability flags go in first, so they are present even if a later read fails.
			checkModelCapabilities(hashtable);
			
			// ip addesss
			stemp = (String) accessor.getProperty(DB_IPADDRESS,
					idparam);
			if (stemp == null) {
				stemp = ""; // never null
				LOG.error("loadCommunication(): Accessor DB_IPADDRESS is NULL.");
			}
			hashtable.put("address_ip", stemp);
			hashtable.put("address", stemp);

			//port
			itemp = (Integer) accessor.getProperty(DB_TCPIPPORT, idparam);
			if (itemp == null) {
				itemp = 9100;
			}
			hashtable.put("port_tcpip", itemp);

			// mac address
			stemp = (String) accessor.getProperty(
					DEV_MACADDRESS, idparam);
			if (stemp == null) {
				stemp = "";
			}
			hashtable.put("address_mac", stemp);

			// is use ssl
			stemp = (String) accessor.getProperty(
					DB_SSL, idparam);
			if (stemp == null) {
				stemp = "";
			}
			hashtable.put("is_use_ssl", stemp);
			
			//password
			stemp = (String) accessor.getProperty(DB_COMMANDCENTERADMINLOGIN,
					idparam);
			if (stemp == null) {
				stemp = "";
			}
			hashtable.put("commandcenter_password", stemp);

			// Login ID
			stemp = (String) accessor.getProperty(
					DB_LOGINUSERNAME, idparam);
			if (stemp == null) {
				stemp = "";
			}
			hashtable.put("login_id", stemp);

			// Login Password
			stemp = (String) accessor.getProperty(DB_LOGINPASSWORD, idparam);
			if (stemp == null) {
				stemp = "";
			}
			hashtable.put("login_password", stemp);
			
			//Is local authentication
			itemp = (Integer)accessor.getProperty(DB_AUTHMODESWITCH, idparam);
			// Local authentication is "true" when the switch is 1 or unset, "false" for any other
			// value.
			if (itemp != null) {
				if (itemp == 1) {
					hashtable.put("is_local_autentincation", "true");
				}else {
					hashtable.put("is_local_autentincation", "false");
				}
			}else{
				hashtable.put("is_local_autentincation", "true");
			}
			
			//Based model name
			stemp = (String) accessor.getProperty(DEV_BASEDMODELNAME,
					idparam);
			if (stemp == null) {
				stemp = "";
				LOG.error("loadCommunication(): Accessor DEV_BASEDMODELNAME is NULL.");
			}
			hashtable.put("based_modelname", stemp);
			//Serial Number
			stemp = (String)accessor.getProperty(DEV_SERIALNUMBER,idparam);
			if (stemp == null) {
				stemp = "";
			}
			hashtable.put("serialnumber", stemp);
			
			// SNMP extension field
			Hashtable table = (Hashtable) accessor.getProperty(DB_SNMPTARGET, idparam);
			
			// A null SNMP target table throws here, leaving only the earlier keys in the returned
			// table.
			stemp = (String) table.get("snmp-readcomm");
			if (stemp == null) {
				stemp = "public";
			}
			hashtable.put("snmp-readcomm", stemp);

			stemp = (String) table.get("snmp-writecomm");
			if (stemp == null) {
				stemp = "public";
			}
			hashtable.put("snmp-writecomm", stemp);

			Object temp = table.get("snmp-timeout");
			// The timeout is always stored as a Long; a missing value or one of any other type
			// leaves the key out.
			if (temp instanceof Long) {
				hashtable.put("snmp-timeout", (Long) temp);
			} else if (temp instanceof Integer) {
				hashtable.put("snmp-timeout", ((Integer) temp).longValue());
			}
			
			itemp = (Integer) table.get("snmp-retry");
			if (itemp == null) {
				itemp = Integer.valueOf(0);
			}
			hashtable.put("snmp-retry", itemp);

			itemp = (Integer) table.get("snmp-version");
			if (itemp == null) {
				itemp = Integer.valueOf(1);
			}
			hashtable.put("snmp-version", itemp);
			
			itemp = (Integer) table.get("snmp-security-level");
			if (itemp == null) {
				itemp = Integer.valueOf(0);
			}
			hashtable.put("snmp-security-level", itemp);
			
			stemp = (String) table.get("snmp-rw-user");
			if (stemp == null) {
				stemp = "";
			}
			hashtable.put("snmp-rw-user", stemp);
			
			stemp = (String) table.get("snmp-rw-password");
			if (stemp == null) {
				stemp = "";
			}
			hashtable.put("snmp-rw-password", stemp);
			
			stemp = (String) table.get("snmp-auth-protocol");
			if (stemp == null) {
				stemp = "MD5";
			}
			hashtable.put("snmp-auth-protocol", stemp);
			
			stemp = (String) table.get("snmp-privacy-protocol");
			if (stemp == null) {
				stemp = "DES";
			}
			hashtable.put("snmp-privacy-protocol", stemp);
		} catch (Exception e) {
			LOG.error("loadCommunication(): ERROR: " + e.getMessage(), e);
		} finally {
			moclassFactory.freeAccessor(accessor);
		}
		return hashtable;
	}

	/**
	 * Each flag starts as "false" and is raised only when its test passes. General needs a
	 * function type containing "KM"; SSL needs generation wc2 or wc3; login needs wc1 to wc3 plus
	 * "KM"; auth mode needs wc2 or wc3 plus a first user-list entry containing "Yes". An exception
	 * stops the checks, and flags raised before it stay raised.
	 */
	private void checkModelCapabilities(Hashtable hashtable) {
		// initialize with default value false
		hashtable.put("is_general_supported", "false");
		hashtable.put("is_ssl_supported", "false");
		hashtable.put("is_login_supported", "false");
		hashtable.put("is_authmode_supported", "false");
		
		String generation = null, function = null;
		try {
			RequestResult result = (RequestResult) getProperty(
					XML_DEVICEGENERATION_PARAM, null); 
					
			if (!result.isError()) {
				// The first vector element is read only when the result is not an error.
				generation = (String) result.getVectorValue().get(0);
			}
	
			result = (RequestResult) getProperty(
					XML_DEVICEFUNCTIONTYPE_PARAM, null); 
			if (!result.isError()) {
				function = (String) result.getVectorValue().get(0);
			}

			if (function != null && function.contains("KM")){
				hashtable.put("is_general_supported", "true");
			}
			
			if (generation != null && (generation.equalsIgnoreCase("wc2") || generation.equalsIgnoreCase("wc3"))) {
				hashtable.put("is_ssl_supported", "true");
			}
			
			if (generation != null && 
					(generation.equalsIgnoreCase("wc1") || generation.equalsIgnoreCase("wc2") || generation.equalsIgnoreCase("wc3")) 
					&& function != null && function.contains("KM")){
				hashtable.put("is_login_supported", "true");
			}
			
			String userListSupported = "";
			RequestResult rr = (RequestResult)getProperty( XML_USERLIST_PARAM, null );
			if (rr != null) {
				Vector vector = rr.getVectorValue();
				if (vector != null && vector.size() > 0) {
					userListSupported = vector.get(0).toString();
				}
			}
			
			if (generation != null && 
					(generation.equalsIgnoreCase("wc2") || generation.equalsIgnoreCase("wc3")) 
					&& userListSupported.contains("Yes")){
				hashtable.put("is_authmode_supported", "true");
			} else {
				hashtable.put("is_authmode_supported", "false");
			}
		} catch (Exception e) {
			// capability flags keep their current values
		}
	}

}
