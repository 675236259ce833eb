/*
 * Reads a device's media names over SNMP. getProperty decides whether device index 1 is sent, then
 * sendMessage issues the GET and stores the reply in cxDataArray. toRequestResult decodes each
 * entry into a name with getMediaName and attaches the reply's sub-list index to the result.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Vector;

public class MediaNameOp extends OperatorImpl {
	private static final String PARAM_INDEX = "index";
	
	private static final int INDEX_MEDIANAME = 0;
	
	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;
	
	/**
	 * The only device index ever sent; nothing in this class changes it.
	 */
	private int hrDeviceIndex = 1;	// if don't set, default value is 1 
	private boolean containsIndex = false;
	
	public MediaNameOp() {
		this.propID = DEV_MEDIANAME;
		keyArray = new String[] {
			"kcprtMediaName"
		};
	}
	
	public String[] getAdaptorType() {
		return (new String[] { "SNMP" });
	}
	
	public RequestResult getProperty(Object idparam) {
		if (isValid()) {
			cxDataArray = new ContextData[keyArray.length];
			RequestResult reqResult = (RequestResult)null;
			
			// index
			containsIndex = false;
			if (idparam != null) {
				// Only the key's presence matters. The flag is set afresh on every call.
				if (((Hashtable)idparam).containsKey(PARAM_INDEX)) {
					containsIndex = true;
				}
			}

			// get(SNMP)
			reqResult = sendMessage(INDEX_MEDIANAME, (Hashtable)idparam, target);
			if (reqResult != null) {
    			return reqResult;
			}
			
			// success
            return toRequestResult();
		}

		return (RequestResult)null;
	}
		
	private RequestResult toRequestResult() {
		RequestResult reqResult;
		
		// The reply's sub-list index is attached to the result alongside the names.
		Vector indexList = cxDataArray[0].getSubList();
		Vector mediaNameList = getMediaName();
		
		if (mediaNameList != null) {
			reqResult = new RequestResult(mediaNameList);
			reqResult.setIndex(indexList);
		} else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		
		return reqResult;
	}
	
	private ErrorResult sendMessage(int index, Hashtable idparam, Target target) {
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		message.setType(AdaptorMessage.GET);
		if (containsIndex) {
			message.addIndex(hrDeviceIndex);
		}
		message.setParameter((Hashtable)idparam);

		cxDataArray[index] = context.sendMessage(adaptor, target, message);
		
		// error
		ErrorObject errObj = context.getError();
		// Errors come from the context after the send; a non-null return tells getProperty to
		// stop.
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		
		return (ErrorResult)null;
	}
	
	/**
	 * trayNum is the number of reply entries. Each entry's bytes become one string, so the list
	 * size equals the reply count.
	 */
	private Vector getMediaName() {
		int trayNum = 0;
		String mediaName = (String)null;
		
		trayNum = cxDataArray[INDEX_MEDIANAME].getCount();
		Vector mediaNameList = new Vector(trayNum, 1);
		byte[] cxBytes = null;

		for (int i = 0; i < trayNum; i++) {
			cxBytes = cxDataArray[INDEX_MEDIANAME].getBytesAt(i);
			
			try {
				// UTF8 names a charset that every Java platform must support, so the catch is not
				// expected to run.
				mediaName = new String(cxBytes, "UTF8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			mediaNameList.add(mediaName);
		}
		
		return mediaNameList;
	}
}
