/*
 * Reads a device's MAC address over SNMP from the interface physical-address table and, when
 * needed, the interface description table. getProperty sends the first request through
 * sendMessage, which stores the reply in cxDataArray at the key's position and reports errors
 * taken from the context. getMacAddress turns each raw address into an uppercase hex string. If
 * exactly one non-empty address comes back, that address is returned. Otherwise the description
 * table is fetched, and getIndexForCorrectAddr finds the position of the eth0 entry, which picks
 * the address to return.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class MacAddressOp extends OperatorImpl {
	/**
	 * SNMP keys, indexed by INDEX_PHYSADDR and INDEX_DESCR; cxDataArray uses the same positions
	 * for the replies.
	 */
	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;
	
	private final static String ETH0 = "eth0";

	private final static int INDEX_PHYSADDR = 0;
	private final static int INDEX_DESCR = 1;
	
	public MacAddressOp() {
		this.propID = DEV_MACADDRESS;
		keyArray = new String[] {
			"ifPhysAddress",
			"ifDescr"
		};
	}
	
	public String[] getAdaptorType() {
		return (new String[] { "SNMP" });
	}

	/**
	 * Get property
	 *
	 * @param idparam Object
	 * @return RequestResult
	 */
	public RequestResult getProperty(Object idparam) {
		if (isValid()) {
			// A fresh array is made on each call, so replies from an earlier request are not
			// reused.
			cxDataArray = new ContextData[keyArray.length];
			RequestResult reqResult = (RequestResult)null;
			
			reqResult = sendMessage(INDEX_PHYSADDR, (Hashtable)idparam, target);
			if (reqResult != null) {
				return reqResult;
			}
			
			Vector addrList = new Vector(1, 1);
			Vector allAddrList = new Vector(1, 1);
			Enumeration e = cxDataArray[0].elements();
			byte[] byteArray = (byte[])null;
			String physAddr = (String)null;
			while (e.hasMoreElements()) {
				byteArray = cxDataArray[0].getBytes(e);
				physAddr = getMacAddress(byteArray);
				allAddrList.addElement(physAddr);
				// Empty byte arrays produce "" and are left out of addrList.
				if (physAddr != null && !"".equals(physAddr)) {
					addrList.addElement(physAddr);
				}
				physAddr = null;
			}
			
			// One usable address needs no choice; with none or several, the eth0 entry decides.
			if (addrList.size() == 1) {
				return new RequestResult(addrList.firstElement());	
			} else {
				reqResult = sendMessage(INDEX_DESCR, (Hashtable)idparam, target);
				if (reqResult != null) {
					return reqResult;
				}
				
				// The ifDescr position is used directly as an allAddrList index, so both tables have
				// to list the interfaces in the same order.
				int index = getIndexForCorrectAddr();
				if (index != -1) {
					return new RequestResult(allAddrList.get(index));
				} else {
					return new ErrorResult(OP_UNEXPECTED_RESPONSE);	
				}
			}
		}

		return (RequestResult)null;
	}
	
	/**
	 * Get mac-address
	 * 
	 * @param byteArray byte[]
	 * @return String
	 */
	private String getMacAddress(byte[] byteArray) {
		String physAddr = (String)null;
		StringBuffer strBuffer = new StringBuffer();
		String s;
		int length;
		
		// Each byte becomes two hex digits. A negative byte such as -1 gives "FFFFFFFF" from
		// toHexString and is cut to its last two, "FF". The byte 10 gives "A" and is padded to
		// "0A".
		for (int i = 0; i < byteArray.length; i++) {
			s = Integer.toHexString((int)byteArray[i]).toUpperCase();
			length = s.length();
			if (2 < length) {
				strBuffer.append(s.substring(length-2, length));
			} else if (length == 2) {
				strBuffer.append(s);
			} else if (length == 1) {
				strBuffer.append("0");
				strBuffer.append(s);
			}
		}
		physAddr = strBuffer.toString();		
		
		return physAddr;
	}
	
	/**
	 * Get index for correct mac-address
	 * 
	 * @return int
	 */
	private int getIndexForCorrectAddr() {
		// Counts entries up to the first eth0 description, so descriptions lo, eth0 give 1. If no
		// entry matches, the result is -1.
		int index = 0;
		Enumeration e = cxDataArray[1].elements();
		String desc = (String)null;
		boolean isFound = false;
		while(e.hasMoreElements()) {
			desc = cxDataArray[1].getString(e);
			if (desc != null && desc.equals(MacAddressOp.ETH0)) {
				isFound = true;
				break;
			} else {
				index++;
			}
		}
		
		if (isFound) {
			return index;
		} else {
			return -1;
		}	
	}
	
	/**
	 * Send message
	 * 
	 * @param index int
	 * @param idparam Hashtable
	 * @param target Target
	 * @return ErrorResult
	 */
	private ErrorResult sendMessage(int index, Hashtable idparam, Target target) {
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		message.setType(AdaptorMessage.GET);
		message.setParameter(idparam);
		// The error check below reads the context, not this reply, so it has to follow the send.
		this.cxDataArray[index] = context.sendMessage(adaptor, target, message);
		
		// error
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		
		return (ErrorResult)null;
	}
}
