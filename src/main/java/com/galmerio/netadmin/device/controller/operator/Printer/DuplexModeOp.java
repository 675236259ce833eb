package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

/**
  * Class for creating messages to the adaptor with the keys "prtMediaPathDefaultIndex"
  * and "prtMediaPathType" and the result is parsed to return the result as a RequestResult.
  *
  */
public class DuplexModeOp extends OperatorImpl {

	////////////////////////////String VALUE/////////////////////////////
	private static final String SIMPLEX			= "Off";
	private static final String LONG_EDGE		= "Long edge";
	private static final String SHORT_EDGE		= "Short edge";
	////////////////////////////Settable VALUE/////////////////////////////
	private static final Integer VALUE_LONG		= new Integer(3);
	private static final Integer VALUE_SHORT	= new Integer(4);
	/**
	 * Device path type codes: 3 is long edge, 4 is short edge and 5 is simplex ("Off"). Any other
	 * type gives OP_UNEXPECTED_RESPONSE.
	 */
	private static final Integer VALUE_SIMPLEX	= new Integer(5);
	////////////////////////////Index/////////////////////////////
	private static final int INDEX_DEFAULTINDEX = 0;
	private static final int INDEX_PATHTYPE		= 1;
	////////////////////////////Key/////////////////////////////
	private String[] keyArray 					= null;
	////////////////////////////Array/////////////////////////////
	private ContextData[] cxDataArray 			= null;
	/**
	 * Filled by pathTypeToPathIndex from the path type read. pathIndexToPathType reads it back, so
	 * the list has to be filled before the result is converted.
	 */
	private Vector pathTypeList 				= new Vector(1,1);
	////////////////////////////Index/////////////////////////////
	private int hrDeviceIndex					= 1;
	/**
	 * When true, reads add hrDeviceIndex and the default path index fetched earlier. Writes ignore
	 * this flag.
	 */
	private boolean containsIndex				= false;

	/**
	  * Constructor. Sets propID and keyArray.
	  */
	public DuplexModeOp() {
		propID = DEV_DUPLEXMODE;
		keyArray = new String[] {
			"prtMediaPathDefaultIndex",
			"prtMediaPathType",
		};
	}
	
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}

	/**
	  * Generates a RequestResult based on the property key passed in.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @return RequestResult depending on the key value.
	  */
	public RequestResult getProperty(Object idparam) {
		RequestResult reqResult = null;
		if(isValid())
		{
			// A fresh array on each call keeps data from an earlier call from being used.
			cxDataArray = new ContextData[keyArray.length];
			containsIndex = false;
			// The default index has to be read first, because the path type read below takes its
			// second index from cxDataArray[INDEX_DEFAULTINDEX].
			reqResult = sendMessage(INDEX_DEFAULTINDEX, (Hashtable)idparam, target, null);
			if(reqResult != null) return reqResult;
			containsIndex = true;
			reqResult = sendMessage(INDEX_PATHTYPE, (Hashtable)idparam, target, null);
			if(reqResult != null) return reqResult;
			// Example: default index 2 and path type 3 at [1, 2] give "Long edge".
			return toRequestResult((cxDataArray[INDEX_PATHTYPE].getIntegerAt(0)));
		}
		else return null;
	}
	/**
	  * Set property with specific argument lists.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @param value an object holding the value to be set.
	  * @return RequestResult depending on the key value.
	  */
	public RequestResult setProperty(Object idparam, Object value) {
		if(isValid()){
			if(isWritable) {
				if(value instanceof String){
					cxDataArray = new ContextData[keyArray.length];
					containsIndex = false;
					RequestResult reqResult = null;
					// Read without an index; pathTypeToPathIndex walks every value returned.
					reqResult = sendMessage(INDEX_PATHTYPE, (Hashtable)idparam, target, null);
					if(reqResult != null) return reqResult;
					// Example: with path types [5, 3, 4], "Long edge" gives type 3 at position 1,
					// which is written as the one-based index 2.
					value = setDuplexMode(value);
					if(value == null) {
						// Either the text is unknown or that path type is not among the device's
						// paths.
						return new ErrorResult(OP_UNEXPECTED_RESPONSE);
					}
					reqResult = sendMessage(INDEX_DEFAULTINDEX, (Hashtable)idparam, target, value);
					if(reqResult != null) return reqResult;
					// The default index from the set reply is mapped back through pathTypeList,
					// e.g. 2 to element 1, which is 3, giving "Long edge".
					return toRequestResult(pathIndexToPathType(cxDataArray[INDEX_DEFAULTINDEX].getIntegerAt(0)));
				} else {
					return new ErrorResult(OP_INVALID_PARAMETER);
				}
			}else {
				return new ErrorResult(OP_READ_ONLY);
			}
		}else return null;
	}
	/**
	  * Called by setProperty to receive the integer value.
	  * @param value string value to be converted to an int.
	  * @return Integer the int value mapping to the String.
	  */
	private Integer setDuplexMode(Object value) {
		value = stringToPathType(value);
		int pathIndex = pathTypeToPathIndex(value);
		if (pathIndex == -1) return null;
		// Converts the zero-based list position into the one-based path index.
		return new Integer(pathIndex + 1);
	}
	/**
	  * Returns a RequestResult with the RequestResult value and an index.
	  * @param pathType the pathType to be sent to pathTypeToString(pathType).
	  * @return RequestResult with the RequestResult value and an index.
	  */  
	private RequestResult toRequestResult(Integer pathType)
	{
		// The sub list of the default-index data is attached to the result as its index.
		Vector indexList = cxDataArray[INDEX_DEFAULTINDEX].getSubList();
		String result = pathTypeToString(pathType);
		RequestResult reqResult;
		if(result != null) {
			reqResult = new RequestResult(result);
			reqResult.setIndex(indexList);
		} else
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);

		return reqResult;
	}
	/**
	  * Generates a RequestResult base don a predefined message configuration.
	  * @param index argument which holds the index in the keyArray[index] to use to generate the message.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @param dt argument for the target.
	  * @param value the value to be set.
	  * @return RequestResult depending on the key value.
	  */   
	private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value)
	{
		AdaptorMessage message = null;
		message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		// A null value selects a type 1 read. A non-null value selects a type 2 write that carries
		// only hrDeviceIndex.
		if (value == null) {
			message.setType(AdaptorMessage.GET);
			if (containsIndex) {
				message.addIndex(hrDeviceIndex);
				Integer iIndex = cxDataArray[INDEX_DEFAULTINDEX].getIntegerAt(0);
				message.addIndex(iIndex.intValue());
			}
			message.setParameter(idparam);
		} else {
			message.setType(AdaptorMessage.SET);
			message.addIndex(hrDeviceIndex);
			message.setParameter(idparam);
			message.setValue(value);
		}
		// Stored at the key's position so later steps can find it.
		cxDataArray[index] = context.sendMessage(adaptor,dt,message);
		ErrorObject errObj = context.getError();
		if (errObj.isError()) { 
			return new ErrorResult(errObj);
		}
		// null means success; callers treat any non-null return as the error to pass on.
		return null;
	}
	/**
	  * Compares the input integer value against a list of predefined values and
	  * creates the coressponding string value.
	  * @param pathType the integer value to be converted.
	  * @return String the String value corresponding to integer pathType.
	  */   
	private String pathTypeToString(Integer pathType) {
		String result = null;
		if (VALUE_LONG.equals(pathType)) {
			result = LONG_EDGE;
		} else if (VALUE_SHORT.equals(pathType)) {
			result = SHORT_EDGE;
		} else if (VALUE_SIMPLEX.equals(pathType)) {
			result = SIMPLEX;
		}
		return result;
	}
	/**
	  * Return the index of the pathType.
	  * @param value the pathType object.
	  * @return int the index of the pathType.
	  */  
	private int pathTypeToPathIndex(Object value){
		pathTypeList.clear();
		for(int i = 0; i < cxDataArray[INDEX_PATHTYPE].getCount(); i++)
		{
			Integer pathType = cxDataArray[INDEX_PATHTYPE].getIntegerAt(i);
			pathTypeList.add(pathType);
		}
		// indexOf gives the first match, or -1 when the type is not among the path types.
		return pathTypeList.indexOf(value);
	}
	/**
	  * Compares the string part of a list of values and returns the integer value that
	  * for the list.
	  * @param value parameter which only accepts Strings.
	  * @return Integer the integer value that coressponds to the string in list.
	  *  
	  */  
	private Integer stringToPathType(Object value){
		Integer pathType = null;
		if(LONG_EDGE.equals(value)) {
			 pathType = VALUE_LONG;
		} else if (SHORT_EDGE.equals(value)) {
			 pathType = VALUE_SHORT;
		} else if (SIMPLEX.equals(value)) {
			 pathType = VALUE_SIMPLEX;
		}
		return pathType;
	}
	/**
	  * index of path type.
	  * @param pathIndex the one-based media path index.
	  * @return Integer the path type stored at that index.
	  */  
	private Integer pathIndexToPathType(Integer pathIndex){
		int i = pathIndex.intValue();
		Integer pathType = null;
		// Converts the one-based index back to a list position, e.g. pathIndex 1 reads element 0.
		pathType = (Integer)pathTypeList.get(i - 1);
		return pathType;
	}
}
