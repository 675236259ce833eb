/*
 * Reads and writes a device's media density values over SNMP under a single key. getProperty and
 * setProperty both build an AdaptorMessage, send it through the context and check the context's
 * error. Each then turns the reply held in cxData into a list with getMediaDensity. A read targets
 * device index 1 only when the parameters carry an index key; a write always targets it.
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

public class MediaDensityOp extends OperatorImpl {
	private static final String PARAM_INDEX = "index";
	
	private String key = null;
	
	/**
	 * The only device index ever sent; nothing in this class changes it.
	 */
	private int hrDeviceIndex = 1;	// if don't set, default value is 1 
	private ContextData cxData = null;
	private boolean containsIndex = false;
	
	public MediaDensityOp() {
		this.propID = DEV_MEDIADENSITY;
		key = "kcprtMediaDensity";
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
				if (((Hashtable)idparam).containsKey(PARAM_INDEX)) {
					// The flag is reset on every get, so only this request sends index 1.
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
			
			reqResult = new RequestResult(getMediaDensity());
		}
		
		return reqResult;
	}
	
	/**
	 * Returns one Integer per reply entry, in reply order. A reply with no entries gives an empty
	 * list.
	 */
	private Vector getMediaDensity() {
		int count = 0;
		// count is still zero here, so the list starts empty and grows one slot at a time.
		Vector densityList = new Vector(count, 1);
		Integer density = (Integer)null;
		
		count = cxData.getCount();
		for (int i = 0; i < count; i++) {
			density = cxData.getIntegerAt(i);
			densityList.add(density);
		}

		return densityList;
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
		
		// Checks run in this order: validity, then writability (OP_READ_ONLY), then value type
		// (OP_INVALID_PARAMETER). An invalid operator returns null.
		if (isValid()) {
			if (isWritable) {
				if (value instanceof Integer) {
					AdaptorMessage message = AdaptorMessage.create(adaptor);
					message.setKey(key);
					message.setType(AdaptorMessage.SET);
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
					
					// The SET reply is converted the same way as a read, so the caller sees the
					// values the device returned.
					reqResult = new RequestResult(getMediaDensity());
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
}
