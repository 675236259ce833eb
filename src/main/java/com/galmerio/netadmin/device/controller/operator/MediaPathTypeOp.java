/*
 * Reads and writes a device's media path type over SNMP, translating between the device codes 0
 * and 1 and the labels Enable and Disable. getProperty sends a GET, with device index 1 only when
 * the parameters hold an index key. getMediaPathType then maps the reply into labels. setProperty
 * turns a label back into its code with setMediaPathType, sends a SET at index 1 and returns the
 * reply mapped the same way.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;
import java.util.Vector;

public class MediaPathTypeOp extends OperatorImpl {
	private static final String PARAM_INDEX = "index";
	
	private static final String ENABLE = "Enable";
	private static final String DISABLE = "Disable";
	
	/**
	 * Device codes for the labels above; getMediaPathType and setMediaPathType must keep the same
	 * pairing.
	 */
	private static final int VALUE_ENABLE = 0;
	private static final int VALUE_DISABLE = 1;
	
	private String key = null;
	
	private int hrDeviceIndex = 1;	// if don't set, default value is 1 
	/**
	 * Shared by reads and writes. It holds the latest reply, which getMediaPathType converts.
	 */
	private ContextData cxData = null;
	private boolean containsIndex = false;
	
	public MediaPathTypeOp() {
		this.propID = DEV_MEDIAPATHTYPE;
		key = "kcprtMediaPathType";
	}
	
	public String[] getAdaptorType() {
		return (new String[] { "SNMP" });
	}

	public RequestResult getProperty(Object idparam) {
		RequestResult reqResult = (RequestResult)null;
		
		if (isValid()) {
			// index
			containsIndex = false;
			if (idparam != null) {
				// Only the presence of "index" matters. The flag is set afresh on every read.
				if (((Hashtable)idparam).containsKey(PARAM_INDEX)) {
					containsIndex = true;
				}
			}
			
			AdaptorMessage message = AdaptorMessage.create(adaptor);
			message.setKey(key);
			message.setType(AdaptorMessage.GET);
			if (containsIndex) {
				message.addIndex(hrDeviceIndex);
			}
			message.setParameter((Hashtable)idparam);
			
			// Errors are read from the context afterwards, so the check has to follow the send.
			cxData = context.sendMessage(adaptor, target, message);
			
			// error
			ErrorObject errObj = context.getError();
			if (errObj.isError()) {
				reqResult = new ErrorResult(errObj);
				return reqResult;
            }
			
			reqResult = new RequestResult(getMediaPathType());
		}
		
		return reqResult;
	}
	
	/**
	 * One label per reply entry, in reply order, so codes 0, 1 and 5 give Enable, Disable and
	 * "unknown".
	 */
	private Vector getMediaPathType() {
		int count = 0;
		Vector pathList = new Vector(count, 1);
		String path = (String)null;
		
		count = cxData.getCount();
		for (int i = 0; i < count; i++) {
			switch (cxData.getIntegerAt(i)) {
			case VALUE_ENABLE:
				path = ENABLE;
				break;
				
			case VALUE_DISABLE:
				path = DISABLE;
				break;
				
			default:
				path = "unknown";
				break;
			}
			
			pathList.add(path);
		}
		
		return pathList;
	}
	
	
	/**
	 * Set property.
	 *
	 * @param idparam property
	 * @param value Object
	 * @return RequestResult
	 */
	public RequestResult setProperty(Object idparam, Object value) {
		RequestResult reqResult = (RequestResult)null;
		
		// Checks run in this order: validity (null when invalid), then writability (OP_READ_ONLY),
		// then the value, which must be a known String label (OP_INVALID_PARAMETER).
		if (isValid()) {
			if (isWritable) {
				if (value instanceof String) {
					value = setMediaPathType((String)value);
					
					if (value == null) {
						reqResult = new ErrorResult(OP_INVALID_PARAMETER);
						return reqResult;
					}
					
					AdaptorMessage message = AdaptorMessage.create(adaptor);
					message.setKey(key);
					message.setType(AdaptorMessage.SET);
					// Writes always go to device index 1, whether or not the parameters carry an
					// index key.
					message.addIndex(hrDeviceIndex);
					message.setParameter((Hashtable)idparam);
					message.setValue(value);
					
					cxData = context.sendMessage(adaptor, target, message);
					
					// error
					ErrorObject errObj = context.getError();
					if (errObj.isError()) {
						reqResult = new ErrorResult(errObj);
						return reqResult;
	                }
					
					reqResult = new RequestResult(getMediaPathType());
				} else {
					reqResult = new ErrorResult(OP_INVALID_PARAMETER);
					return reqResult;					
				}
			} else {
				reqResult = new ErrorResult(OP_READ_ONLY);
				return reqResult;
			}
		}
		
		return reqResult;
	}
	
	/**
	 * Matching is exact and case-sensitive, so "enable" or "unknown" returns null and the write is
	 * refused.
	 */
	private Integer setMediaPathType(String value) {
	    if (ENABLE.equals(value)) {
	    	return VALUE_ENABLE;	    	
	    } else if (DISABLE.equals(value)) {
	    	return VALUE_DISABLE;
	    } else {
	    	return null;
	    }
	}
}
