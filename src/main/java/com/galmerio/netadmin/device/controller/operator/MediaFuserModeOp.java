/*
 * Reads and writes a device's media fuser mode over SNMP, translating between the device's numeric
 * codes and the labels High, Middle, Low and Vellum. getProperty sends a GET, adding device index
 * 1 only when the parameters hold an index key. getMediaFuserMode then maps each reply value to
 * its label. setProperty maps a label back to its code with setFuserMode, sends a SET at index 1
 * and returns the reply mapped the same way.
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

public class MediaFuserModeOp extends OperatorImpl {
	private static final String PARAM_INDEX = "index";
	
	private static final String HIGH = "High";
	private static final String MIDDLE = "Middle";
	private static final String LOW = "Low";
	private static final String VELLUM = "Vellum";
	
	/**
	 * Device codes paired with the labels above; getMediaFuserMode and setFuserMode must keep this
	 * pairing in step.
	 */
	private static final int VALUE_H = 0;
	private static final int VALUE_M = 1;
	private static final int VALUE_L = 2;
	private static final int VALUE_V = 3;
	
	private String key = null;
	
	private int hrDeviceIndex = 1;	// if don't set, default value is 1 
	/**
	 * Holds the latest reply from either a read or a write; getMediaFuserMode reads from it.
	 */
	private ContextData cxData = null;
	private boolean containsIndex = false;
	
	public MediaFuserModeOp() {
		this.propID = DEV_MEDIAFUSERMODE;
		key = "kcprtMediaFuserMode";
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
				// Only the presence of "index" counts. The flag is set afresh on every read.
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
			
			cxData = context.sendMessage(adaptor, target, message);
			
			// error
			ErrorObject errObj = context.getError();
			if (errObj.isError()) {
				reqResult = new ErrorResult(errObj);
				return reqResult;
            }
			
			reqResult = new RequestResult(getMediaFuserMode());
		}
		
		return reqResult;
	}
	
	/**
	 * Each reply entry maps to a label in reply order, so codes 0, 2 and 7 give High, Low and
	 * "unknown".
	 */
	private Vector getMediaFuserMode() {
		int count = 0;
		Vector fuserList = new Vector(count, 1);
		String fuser = (String)null;
		
		count = cxData.getCount();
		for (int i = 0; i < count; i++) {
			switch (cxData.getIntegerAt(i)) {
			case VALUE_H:
				fuser = HIGH;
				break;
				
			case VALUE_M:
				fuser = MIDDLE;
				break;
				
			case VALUE_L:
				fuser = LOW;
				break;
				
			case VALUE_V:
				fuser = VELLUM;
				break;
				
			default:
				fuser = "unknown";
				break;
			}
			
			fuserList.add(fuser);
		}
		
		return fuserList;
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
		
		// An invalid operator returns null. A read-only one returns OP_READ_ONLY before the value
		// is looked at.
		if (isValid()) {
			if (isWritable) {
				// Only String labels are accepted. Any other type, or a label setFuserMode does
				// not know, yields OP_INVALID_PARAMETER before anything is sent.
				if (value instanceof String) {
					value = setFuserMode((String)value);
					
					if (value == null) {
						reqResult = new ErrorResult(OP_INVALID_PARAMETER);
						return reqResult;
					}
					
					AdaptorMessage message = AdaptorMessage.create(adaptor);
					message.setKey(key);
					message.setType(AdaptorMessage.SET);
					message.addIndex(hrDeviceIndex);
					message.setParameter((Hashtable)idparam);
					message.setValue(value);
					
					// The reply is converted back to labels below, so a successful write returns
					// the device's values.
					cxData = context.sendMessage(adaptor, target, message);
					
					// error
					ErrorObject errObj = context.getError();
					if (errObj.isError()) {
						reqResult = new ErrorResult(errObj);
						return reqResult;
	                }
					
					reqResult = new RequestResult(getMediaFuserMode());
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
	 * Matching is exact and case-sensitive, so "high" or "unknown" returns null and the write is
	 * refused.
	 */
	private Integer setFuserMode(String value) {
	    if (HIGH.equals(value)) {
	    	return VALUE_H;	    	
	    } else if (MIDDLE.equals(value)) {
	    	return VALUE_M;
	    } else if (LOW.equals(value)) {
	    	return VALUE_L;    	
	    } else if (VELLUM.equals(value)) {
	    	return VALUE_V;    	
	    } else {
	    	return null;
	    }
	}
}
